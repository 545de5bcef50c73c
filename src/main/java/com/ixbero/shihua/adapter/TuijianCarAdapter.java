/*
 * Lists vehicles with their driver details and gives each row three actions. The edit button opens
 * a driver-linking screen. The add button posts the vehicle to the server and closes the host
 * screen. The phone button calls the driver. isSince, fixed at construction, sets both the edit
 * button's text and which screen it opens.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.car.TuiJianCarActivity;
import com.ixbero.shihua.activity.pcenter.newcheliang.GuanLianJiaShiYuanActivity1;
import com.ixbero.shihua.activity.pcenter.newcheliang.NewGuanLianJiaShiYuanForNotClickActivity;
import com.ixbero.shihua.bean.AddTuiJianCar;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.helper.ViewHolder;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.PhoneUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class TuijianCarAdapter extends CommonAdapter<JiChuCar> {

    /**
     * Decides both the edit button label ("编辑" or "关联驾驶员") and which activity its click starts.
     */
    private boolean isSince;//是否是自提车辆 如果是自提车辆点击编辑切换别的界面

    public TuijianCarAdapter(Context context, List<JiChuCar> mDatas, int layoutId,boolean isSince) {
        super(context, mDatas, layoutId);
        this.isSince = isSince;
    }

    @Override
    public void current(ViewHolder holder, Object o, int index) {
        final JiChuCar car = (JiChuCar) o;

        ((TextView) holder.getView(R.id.item_car_chepai)).setText(car.getPlate_number());
        ((TextView) holder.getView(R.id.item_car_shuliang)).setText(car.getTanker_type_name());//车的类型

        ((TextView) holder.getView(R.id.item_car_sc)).setText(car.getCabin_count_name());

        ((TextView) holder.getView(R.id.item_car_db)).setText(car.getHas_pump_name());//是否有泵
        ((TextView) holder.getView(R.id.item_car_gl)).setVisibility(View.GONE);

        // The carrier company is shown only when it is non-empty; otherwise the view is hidden.
        if(!TextUtils.isEmpty(car.getTrans_company())){
            ((TextView) holder.getView(R.id.item_car_ltd)).setText(car.getTrans_company());//承运单位
            ((TextView) holder.getView(R.id.item_car_ltd)).setVisibility(View.VISIBLE);
        }else{
            ((TextView) holder.getView(R.id.item_car_ltd)).setVisibility(View.GONE);
        }


        ((TextView) holder.getView(R.id.item_car_jiashiyuan)).setText("驾驶员：" + car.getDriver_name());
        ((TextView) holder.getView(R.id.item_car_phone)).setText("联系电话：" + car.getDriver_phone());
        ((TextView) holder.getView(R.id.item_car_idcard)).setText("证件号：" + car.getDriver_id());

        if(isSince){
            ((TextView) holder.getView(R.id.item_car_edit)).setText("编辑");
        }else{
            ((TextView) holder.getView(R.id.item_car_edit)).setText("关联驾驶员");

        }
        ((TextView) holder.getView(R.id.item_car_edit)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Both target screens receive the same extras, the whole car and its belong_flag,
                // so a receiving screen can rely on both keys whichever branch runs.
                if(isSince){
                    Intent intent = new Intent(context, GuanLianJiaShiYuanActivity1.class);
                    intent.putExtra("car", car);
                    intent.putExtra("belong_flag", car.getBelong_flag());
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, NewGuanLianJiaShiYuanForNotClickActivity.class);
                    intent.putExtra("car", car);
                    intent.putExtra("belong_flag", car.getBelong_flag());
                    context.startActivity(intent);
                }

            }
        });
        ((TextView) holder.getView(R.id.item_car_add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // customerId and belongFlag are read from the host activity, so this click only
                // works when the adapter's context is a TuiJianCarActivity. The remaining
                // constructor arguments come from the car in a fixed order that must match
                // AddTuiJianCar's parameters.
                String newCarJson = JSONUtil.toJSON(new AddTuiJianCar(((TuiJianCarActivity)context).customerId, car.getPlate_number(),
                        ((TuiJianCarActivity)context).belongFlag, car.getDriver_name(), car.getDriver_phone(), car.getDriver_id(), car.getHas_pump(), car.getCabin_count(), car.getTanker_type()));
                addCar(newCarJson);
            }
        });

        ((TextView) holder.getView(R.id.item_car_dadianhua)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.startPhone(context,car.getDriver_phone());
            }
        });
    }


    /**
     * Sends the vehicle JSON under "data" with type "0" to the ADDCAR endpoint. On success it
     * finishes the host activity, which must be a TuiJianCarActivity for the cast to hold.
     */
    private void addCar(String newCarjson) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "0");
        map.put("data", newCarjson);
        OkHttpHelper.getInstance().post(Contants.API.ADDCAR, map, new SpotsCallback<BaseBean<Object>>(context) {
            @Override
            public void onSuccess(String data, BaseBean<Object> objectBaseBean) throws IOException {
                ((TuiJianCarActivity)context).finish();
            }
        });
    }


}
