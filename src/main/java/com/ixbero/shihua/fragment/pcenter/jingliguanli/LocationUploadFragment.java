/*
 * Field visit screen. It locates the user once with address lookup and shows the address. A button
 * tap then opens NewLocationUpload1Activity with the address and coordinates. The button is
 * blocked until a successful fix is stored, and a tap without one restarts the lookup. The
 * location client lives from init until onDestroyView.
 */
package com.ixbero.shihua.fragment.pcenter.jingliguanli;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jingliguanli.NewLocationUpload1Activity;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 外勤拜访：定位当前位置，再带着地址 "location"、经度 "longitude"、纬度 "latitude" 去 NewLocationUpload1Activity 填写拜访
 */
@ContentView(R.layout.fragment_location_upload)
public class LocationUploadFragment extends BaseFragment implements AMapLocationListener {

    @ViewInject(R.id.fg_location_upload_dizhi)
    private TextView textDiZhi;
    @ViewInject(R.id.fg_location_upload_baifang)
    private Button buttonBaiFang;

    /**
     * Created in init and destroyed in onDestroyView; stays null if its constructor throws.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Last successful fix; null until one arrives, and the button waits for it.
     */
    private AMapLocation location;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        textDiZhi.setText("正在定位…");
        try {
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // An address is requested because it is shown and passed on. Once mode makes each
            // startLocation deliver a single result.
            option.setNeedAddress(true);
            option.setOnceLocation(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
            mLocationClient.startLocation();
        } catch (Exception e) {
            LogU.e(TAG, "定位不可用：" + e.getMessage());
            textDiZhi.setText("定位失败");
        }
        buttonBaiFang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a fix, a tap restarts the one-shot lookup when a client exists and asks
                // the user to wait. With no client, it only reports failure.
                if (location == null) {
                    if (mLocationClient != null) {
                        textDiZhi.setText("正在定位…");
                        mLocationClient.startLocation();
                    }
                    ToastUtils.show(getActivity(), mLocationClient == null ? "定位失败" : "正在定位，请稍后");
                    return;
                }
                Intent intent = new Intent(getActivity(), NewLocationUpload1Activity.class);
                intent.putExtra("location", location.getAddress());
                // Coordinates are passed as strings, built from the doubles with String.valueOf.
                intent.putExtra("longitude", String.valueOf(location.getLongitude()));
                intent.putExtra("latitude", String.valueOf(location.getLatitude()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a success code stores the result. A failed result changes the text but keeps any
        // earlier fix.
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            location = aMapLocation;
            textDiZhi.setText(aMapLocation.getAddress());
        } else {
            textDiZhi.setText("定位失败");
        }
    }

    @Override
    public void onDestroyView() {
        if (mLocationClient != null) {
            // Releases the location client together with the view, before the superclass tears the
            // view down.
            mLocationClient.onDestroy();
        }
        super.onDestroyView();
    }
}
