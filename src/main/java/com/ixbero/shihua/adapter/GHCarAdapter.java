/*
 * Renders each driver record as a list row where the user can phone that driver or make them the
 * default driver of the car held by the hosting GengHuanJiaShiYuanActivity. current fills the
 * row's text fields and sets two click listeners. The select listener reads activity.car when it
 * is clicked and calls requestDefualt, which posts the plate number, driver id and flag to the
 * server. On success it shows the returned status message and closes the activity. The adapter can
 * only be built with that activity as its context.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.car.GengHuanJiaShiYuanActivity;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JiaShiYuan;
import com.ixbero.shihua.helper.ViewHolder;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.PhoneUtils;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class GHCarAdapter extends CommonAdapter<JiaShiYuan> {


    /**
     * Same object as the constructor's context, kept with its concrete type so the select click
     * can read its car field and the request callback can finish it.
     */
    private GengHuanJiaShiYuanActivity activity;

    public GHCarAdapter(Context context, List<JiaShiYuan> datas, int layoutId) {
        super(context, datas, layoutId);
        // Throws ClassCastException when the adapter is created from any other context, so this
        // adapter works only inside that one screen.
        activity= (GengHuanJiaShiYuanActivity) context;
    }

    @Override
    public void current(ViewHolder holder, Object item, int position) {

        // The record is captured as final so each row's listeners keep the driver bound at this
        // position, even after the holder is reused.
        final JiaShiYuan jiaShiYuan= (JiaShiYuan) item;
        TextView jiaShiYuanName = holder.getView(R.id.item_jieshiyuanguanli_name);
        jiaShiYuanName.setText("姓名："+jiaShiYuan.getDriver_name());

        TextView jiaShiYuanSex = holder.getView(R.id.item_jieshiyuanguanli_sex);
        jiaShiYuanSex.setText("性别："+jiaShiYuan.getDriver_sex());

        TextView jiaShiYuanMingZhu = holder.getView(R.id.item_jieshiyuanguanli_mz);
        jiaShiYuanMingZhu.setText("民族："+jiaShiYuan.getDriver_nation());

        TextView jiaShiYuanPhone = holder.getView(R.id.item_jieshiyuanguanli_phone);
        jiaShiYuanPhone.setText("电话："+jiaShiYuan.getDriver_phone());

        TextView jiaShiYuanIDCardNum = holder.getView(R.id.item_jieshiyuanguanli_idcard);
        jiaShiYuanIDCardNum.setText("证件号："+jiaShiYuan.getDriver_id());

        TextView jiaShiYuanAddress = holder.getView(R.id.item_jieshiyuanguanli_address);
        // The address is shown without a label, unlike the five fields above.
        jiaShiYuanAddress.setText(jiaShiYuan.getAddress());

        View viewDaDianHua = holder.getView(R.id.item_jieshiyuanguanli_dadianhua);
        viewDaDianHua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.startPhone(context,jiaShiYuan.getDriver_phone());
            }
        });

        View viewSelect = holder.getView(R.id.item_jieshiyuanguanli_select);
        viewSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the activity has no car yet, the click does nothing and no request is sent.
                if(activity.car!=null){
                    requestDefualt(activity.car.getPlate_number(),jiaShiYuan.getDriver_id(),"1");
                }
            }
        });
    }


    /**
     * 停靠车辆更换默认驾驶员
     * @param plate_number
     * @param driver_id
     * @param driver_default
     */
    private void requestDefualt(String plate_number, String driver_id, String driver_default) {
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("plate_number", plate_number);
        parms.put("driver_id", driver_id);
        parms.put("driver_default", driver_default);
        // The three fields travel as a form map to the server path; a non-success outcome never
        // reaches onSuccess, so the screen stays open then.
        OkHttpHelper.getInstance().post(Contants.SERVER + "hgy/v1/deliver_driver_default", parms, new SpotsCallback<BaseBean<Object>>(context) {
            @Override
            public void onSuccess(String response, BaseBean<Object> ghCarBean) throws IOException {
                ToastUtils.show(context, ghCarBean.getStatus().getMessage());
                // Closes the hosting screen right after the toast, whatever message the status
                // carried.
                activity.finish();
            }
        });
    }
}
