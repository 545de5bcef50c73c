/*
 * Runs the same location screen as DiZhiSelectActivity but also returns the province, city,
 * district and street. It keeps its own copy of the location result because the parent's field is
 * private. After the parent wires up its listeners, it puts a new handler on the OK button, which
 * replaces the parent's click handler.
 */
package com.ixbero.shihua.activity.pcenter.jiandang;

import android.content.Intent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.ditu.DiZhiSelectActivity;
import com.ixbero.shihua.utils.ToastUtils;

/**
 * 建档选择地址：同选择地址页定位到当前位置，确定后除经度 "jingdu"、纬度 "weidu"、"dizhi" 外，
 * 还把省 "province"、市 "city"、县/区 "district" 和镇/乡 "town" 交回建档页。
 */
public class JianDangDiZhiSelectActivity extends DiZhiSelectActivity {
    private AMapLocation location;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The parent still updates the address label; this override only records successful
        // results.
        super.onLocationChanged(aMapLocation);
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            location = aMapLocation;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // This must run after super.initListener; otherwise the parent's handler would be set last
        // and override this one.
        findViewById(R.id.ac_dizhi_select_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location == null) {
                    ToastUtils.show(JianDangDiZhiSelectActivity.this, "请等待定位完成");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("jingdu", String.valueOf(location.getLongitude()));
                intent.putExtra("weidu", String.valueOf(location.getLatitude()));
                // The address is built from the stored result, not from the label, so it is the
                // address of the recorded position.
                intent.putExtra("dizhi", "当前地址： " + location.getAddress());
                intent.putExtra("province", location.getProvince());
                intent.putExtra("city", location.getCity());
                intent.putExtra("district", location.getDistrict());
                // The street from the result is returned under the "town" key.
                intent.putExtra("town", location.getStreet());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
