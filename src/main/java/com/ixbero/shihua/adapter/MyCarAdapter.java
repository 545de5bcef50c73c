/*
 * Renders each JiChuCar row: plate number, tanker type, cabin count, pump, an optional transport
 * company, and the driver's name, phone and ID. It also wires three row actions: delete, edit and
 * call. Delete opens a confirmation dialog; on confirm, deleteCar posts the plate number, plus the
 * user type when a user object exists, to the delete endpoint. On success it asks the hosting
 * MyCarActivity to refresh, which happens only when the adapter was built with such a context.
 * Edit opens one of two activities depending on whether the car has a transport company, passing
 * the car and its belong flag.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.activity.pcenter.newcheliang.GuanLianJiaShiYuanActivity1;
import com.ixbero.shihua.activity.pcenter.newcheliang.NewGuanLianJiaShiYuanForNotClickActivity;
import com.ixbero.shihua.activity.qiangdan.MyCarActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.helper.ViewHolder;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.PhoneUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class MyCarAdapter extends CommonAdapter<JiChuCar>{

    /**
     * Set only when the constructor's context is a MyCarActivity; otherwise it stays null and the
     * list is not refreshed after a deletion.
     */
    private MyCarActivity activity1;
    public MyCarAdapter(Context context, List<JiChuCar> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        if(context instanceof MyCarActivity){
            activity1 = (MyCarActivity) context;
        }
    }

    @Override
    public void current(ViewHolder holder, Object item, int position) {
        // Items arrive as Object and are cast, so the list must hold only JiChuCar instances or
        // this throws ClassCastException.
        final JiChuCar car = (JiChuCar)item;
        ((TextView)holder.getView(com.ixbero.shihua.R.id.item_car_chepai)).setText(car.getPlate_number());
        ((TextView)holder.getView(com.ixbero.shihua.R.id.item_car_shuliang)).setText(car.getTanker_type_name());
        ((TextView)holder.getView(com.ixbero.shihua.R.id.item_car_sc)).setText(car.getCabin_count_name());
        ((TextView)holder.getView(com.ixbero.shihua.R.id.item_car_db)).setText(car.getHas_pump_name());

        // The company line is hidden when empty or null, so a recycled row does not keep the
        // previous car's company text.
        if(!TextUtils.isEmpty(car.getTrans_company())){
            ((TextView)holder.getView(com.ixbero.shihua.R.id.item_car_ltd)).setText(car.getTrans_company());
            ((TextView)holder.getView(com.ixbero.shihua.R.id.item_car_ltd)).setVisibility(View.VISIBLE);
        }else{
            ((TextView)holder.getView(com.ixbero.shihua.R.id.item_car_ltd)).setVisibility(View.GONE);
        }

        ((TextView)holder.getView(com.ixbero.shihua.R.id.item_car_jiashiyuan)).setText("驾驶员："+car.getDriver_name());
        ((TextView)holder.getView(com.ixbero.shihua.R.id.item_car_phone)).setText("联系电话："+car.getDriver_phone());
        ((TextView)holder.getView(com.ixbero.shihua.R.id.item_car_idcard)).setText("证件号："+car.getDriver_id());
        ((TextView)holder.getView(com.ixbero.shihua.R.id.item_car_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is sent to the server from this click; deletion only starts from the
                // dialog's confirm button.
                showDialog(car);
            }
        });
        ((TextView)holder.getView(com.ixbero.shihua.R.id.item_car_edit)).setText("编辑");
        ((TextView)holder.getView(com.ixbero.shihua.R.id.item_car_edit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no transport company (empty or null), editing opens
                // GuanLianJiaShiYuanActivity1. Otherwise it opens
                // NewGuanLianJiaShiYuanForNotClickActivity. Both receive the same "car" and
                // "belong_flag" extras, and putting the car in an Intent requires JiChuCar to be
                // Serializable or Parcelable.
                if(TextUtils.isEmpty(car.getTrans_company())){//没有运输公司的车辆
                    Intent intent = new Intent(MyCarAdapter.this.context, GuanLianJiaShiYuanActivity1.class);
                    intent.putExtra("car",car);
                    intent.putExtra("belong_flag",car.getBelong_flag());
                    MyCarAdapter.this.context.startActivity(intent);
                }else{//属于运输公司的车辆
                    Intent intent = new Intent(MyCarAdapter.this.context, NewGuanLianJiaShiYuanForNotClickActivity.class);
                    intent.putExtra("car",car);
                    intent.putExtra("belong_flag",car.getBelong_flag());
                    MyCarAdapter.this.context.startActivity(intent);
                }
            }
        });
        ((TextView)holder.getView(com.ixbero.shihua.R.id.item_car_dadianhua)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the driver's phone string to PhoneUtils.startPhone with the adapter's
                // context.
                PhoneUtils.startPhone(context,car.getDriver_phone());
            }
        });
    }

    protected void showDialog(final JiChuCar car) {
        // The dialog is built from the adapter's context, so that context must be able to host a
        // window, as an Activity does.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The delete request is started first; dismissing the dialog afterwards does not
                // affect the request already sent.
                deleteCar(car.getPlate_number());
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The car is identified to the server by plate number alone.
     */
    private void deleteCar(String plate_number){
        HashMap<String, Object> map = new HashMap<>();

        // When no user object is present, "user_type" is left out of the request rather than sent
        // as null.
        if(SHApplication.getInstance().getUser_2()!=null){
            map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }

        map.put("plate_number", plate_number);
        // Only onSuccess is overridden here; any other outcome is left to SpotsCallback.
        OkHttpHelper.getInstance().post(Contants.API.DELETEJICHUCAR, map, new SpotsCallback<BaseBean<Object>>(context) {

            @Override
            public void onSuccess(String msg, BaseBean<Object> baseBean) throws IOException {
                // Reloading the list is delegated to the activity; the adapter does not remove the
                // item from its own data.
                if(activity1!=null){
                    activity1.refresh();
                }
            }
        });
    }
}
