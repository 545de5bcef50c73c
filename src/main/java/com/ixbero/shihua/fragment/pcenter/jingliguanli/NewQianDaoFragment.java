/*
 * Check-in screen. It locates the user once with an address, then on a button tap opens the camera
 * and sends the first photo's path and the address to NewQianDaoActivity. Taking a photo is
 * blocked until an address is known, and a tap without one restarts the location request. The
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
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jingliguanli.NewQianDaoActivity;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 签到：定位当前地址，拍照后带着照片 "tupianurl" 和地址 "dizhi" 去 NewQianDaoActivity 填写标题并提交
 */
@ContentView(R.layout.fragment_new_qiandao)
public class NewQianDaoFragment extends BaseFragment implements AMapLocationListener {

    /**
     * Request code handed to GalleryFinal; the callback receives it back but does not check it.
     */
    private static final int REQUEST_CODE_CAMERA = 10001;

    @ViewInject(R.id.fg_qiandao_dizhi)
    private TextView textDiZhi;
    @ViewInject(R.id.fg_qiandao_paizhao)
    private Button buttonPaiZhao;

    private AMapLocationClient mLocationClient;
    /**
     * Address of the last successful fix; null means no fix yet, which blocks the camera.
     */
    private String dizhi;

    /**
     * Camera result handler: a null or empty list does nothing. Otherwise only the first photo's
     * path is used, together with the current dizhi.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList == null || resultList.size() == 0) {
                return;
            }
            Intent intent = new Intent(getActivity(), NewQianDaoActivity.class);
            intent.putExtra("tupianurl", resultList.get(0).getPhotoPath());
            // dizhi is read when the photo returns, so it is the latest address at that moment.
            intent.putExtra("dizhi", dizhi);
            startActivity(intent);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failure shows GalleryFinal's message in a short toast.
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        textDiZhi.setText("正在定位…");
        // One-shot lookup with address. If the client cannot be created, mLocationClient stays
        // null and the screen shows failure.
        try {
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setNeedAddress(true);
            option.setOnceLocation(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
            mLocationClient.startLocation();
        } catch (Exception e) {
            LogU.e(TAG, "定位不可用：" + e.getMessage());
            textDiZhi.setText("定位失败");
        }
        buttonPaiZhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no address, the tap retries location when a client exists. The toast then
                // tells the user either to wait or that location failed.
                if (dizhi == null) {
                    if (mLocationClient != null) {
                        textDiZhi.setText("正在定位…");
                        mLocationClient.startLocation();
                    }
                    ToastUtils.show(getActivity(), mLocationClient == null ? "定位失败" : "正在定位，请稍后再签到");
                    return;
                }
                // Config with the camera enabled, passed to GalleryFinal.openCamera.
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableCamera(true)
                        .build();
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a successful result sets dizhi. A failure updates the text but leaves any earlier
        // address in place.
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            dizhi = aMapLocation.getAddress();
            textDiZhi.setText(dizhi);
        } else {
            textDiZhi.setText("定位失败");
        }
    }

    @Override
    public void onDestroyView() {
        // Stops and releases the location client when the view goes away, before super runs.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroyView();
    }
}
