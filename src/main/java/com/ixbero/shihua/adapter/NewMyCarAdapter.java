/*
 * Lists the user's vehicles with driver details and actions for each row. convert fills the plate,
 * tanker, cabin, pump, company and driver fields and then wires three buttons. The edit button
 * opens one of two driver-link screens, chosen by the isSince flag from the constructor, and
 * passes the car and its belong_flag. The add button posts a delete request for the plate when a
 * driver id is present, and the call button dials the driver's phone. After a successful delete,
 * the list screen held on the SHApplication singleton is told to refresh.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.car.AddJiChuCarActivity;
import com.ixbero.shihua.activity.pcenter.newcheliang.GuanLianJiaShiYuanActivity1;
import com.ixbero.shihua.activity.pcenter.newcheliang.NewGuanLianJiaShiYuanForNotClickActivity;
import com.ixbero.shihua.activity.qiangdan.NewMyCarActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.PhoneUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class NewMyCarAdapter extends SimpleAdapter<JiChuCar> {

    private NewMyCarActivity activity;
    /**
     * Set once at construction. It decides which driver-link screen the edit button opens.
     */
    private boolean isSince;

    public NewMyCarAdapter(Context context, int layoutId, List<JiChuCar> datas, boolean isSince) {
        super(context, layoutId, datas);
        this.isSince = isSince;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, JiChuCar car) {

        ((TextView) viewHolder.getView(R.id.item_car_chepai)).setText(car.getPlate_number());
        ((TextView) viewHolder.getView(R.id.item_car_shuliang)).setText(car.getTanker_type_name());
        ((TextView) viewHolder.getView(R.id.item_car_sc)).setText(car.getCabin_count_name());
        ((TextView) viewHolder.getView(R.id.item_car_db)).setText(car.getHas_pump_name());
        ((TextView) viewHolder.getView(R.id.item_car_gl)).setVisibility(View.GONE);
        // The company line shows only when the company name is non-empty. Otherwise it is GONE, so
        // the row collapses around it.
        if (!TextUtils.isEmpty(car.getTrans_company())) {
            ((TextView) viewHolder.getView(R.id.item_car_ltd)).setText(car.getTrans_company());
            ((TextView) viewHolder.getView(R.id.item_car_ltd)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) viewHolder.getView(R.id.item_car_ltd)).setVisibility(View.GONE);
        }

        ((TextView) viewHolder.getView(R.id.item_car_jiashiyuan)).setText("驾驶员：" + car.getDriver_name());
        ((TextView) viewHolder.getView(R.id.item_car_phone)).setText("联系电话：" + car.getDriver_phone());
        ((TextView) viewHolder.getView(R.id.item_car_idcard)).setText("证件号：" + car.getDriver_id());

        // The label is the same for both flag values. The flag changes only the target screen in
        // the click handler below.
        if (isSince) {
            ((TextView) viewHolder.getView(R.id.item_car_edit)).setText("编辑");
        } else {
            ((TextView) viewHolder.getView(R.id.item_car_edit)).setText("编辑");
        }
        ((TextView) viewHolder.getView(R.id.item_car_edit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The car object itself goes into the intent, so JiChuCar must be Serializable or
                // Parcelable for this putExtra overload to compile.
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
        ((TextView) viewHolder.getView(R.id.item_car_add)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A car with no driver id is skipped without any message. Only a car with a driver
                // id has its plate sent to deleteCar.
                if (TextUtils.isEmpty(car.getDriver_id())) {
                    return;
                } else {
                    deleteCar(car.getPlate_number());
                }



            }
        });

        ((TextView) viewHolder.getView(R.id.item_car_dadianhua)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.startPhone(context, car.getDriver_phone());
            }
        });

    }


    /**
     * Posts the data string with type "0" to the add-car endpoint. On success it casts the
     * adapter's context to AddJiChuCarActivity and finishes it, so this works only when that
     * activity is the context.
     */
    private void addCar(String data) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "0");
        params.put("data", data);
        OkHttpHelper.getInstance().post(Contants.API.ADDCAR, params, new SpotsCallback<BaseBean<Object>>(context) {
            @Override
            public void onSuccess(String url, BaseBean<Object> beanResponse) throws IOException {
                AddJiChuCarActivity currnetActivity = (AddJiChuCarActivity) context;
                currnetActivity.finish();
            }
        });
    }

    /**
     * Builds the request from the plate number and adds the user_type of the user_2 record when
     * one exists. Without that record the user_type key is left out of the request.
     */
    private void deleteCar(String data) {
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("plate_number", data);
        OkHttpHelper.getInstance().post(Contants.API.DELETEJICHUCAR, params, new SpotsCallback<BaseBean<Object>>(context) {
            @Override
            public void onSuccess(String url, BaseBean<Object> beanResponse) throws IOException {
                // The list is reloaded through the activity reference kept on SHApplication. When
                // no reference is set, the delete still succeeds but the list is not refreshed.
                if (SHApplication.getInstance().mNewMyCarActivity != null) {
                    SHApplication.getInstance().mNewMyCarActivity.refresh();
                }
            }
        });
    }
}
