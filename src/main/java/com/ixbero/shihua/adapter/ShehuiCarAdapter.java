/*
 * Binds one JiChuCar per list row, showing the vehicle details, the optional transport company and
 * the driver's name, phone and ID. It also wires three row buttons: edit, call and delete. Delete
 * asks for confirmation, then posts the plate number with a customer_id taken from whichever host
 * screen was passed in. After a successful delete it refreshes the host screens. Edit opens one of
 * two driver-association screens, passing the car and its belong_flag.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.car.SheHuiCarPSActivity;
import com.ixbero.shihua.activity.pcenter.car.YunshuLtdPSActivity;
import com.ixbero.shihua.activity.pcenter.newcheliang.GuanLianJiaShiYuanActivity1;
import com.ixbero.shihua.activity.pcenter.newcheliang.NewGuanLianJiaShiYuanForNotClickActivity;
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

public class ShehuiCarAdapter extends CommonAdapter<JiChuCar> {
    /**
     * Host screens; either may be null. deleteCar takes customerId from activity1 when it is set,
     * else from activity2, and after a successful delete it refreshes every one that is non-null.
     */
    private SheHuiCarPSActivity activity1;
    private YunshuLtdPSActivity activity2;
    /**
     * Passed in by the caller; it chooses which screen the edit button opens.
     */
    private boolean isSince = false;

    public ShehuiCarAdapter(Context context, List<JiChuCar> datas, int layoutId, SheHuiCarPSActivity activity1, YunshuLtdPSActivity activity2, boolean isSince) {
        super(context, datas, layoutId);
        this.activity1 = activity1;
        this.activity2 = activity2;
        this.isSince = isSince;
    }

    @Override
    public void current(ViewHolder holder, Object object, int position) {
        // The row's car is final so the click listeners below capture this row's item; listeners
        // are reassigned on every bind, so a recycled row never keeps another car.
        final JiChuCar car = (JiChuCar) object;
        ((TextView) holder.getView(R.id.item_car_chepai)).setText(car.getPlate_number());
        ((TextView) holder.getView(R.id.item_car_shuliang)).setText(car.getTanker_type_name());
        ((TextView) holder.getView(R.id.item_car_sc)).setText(car.getCabin_count_name());
        ((TextView) holder.getView(R.id.item_car_db)).setText(car.getHas_pump_name());
        // The company line is set back to VISIBLE when present because a recycled row may have
        // been hidden by an earlier item with no company.
        if (!TextUtils.isEmpty(car.getTrans_company())) {
            ((TextView) holder.getView(R.id.item_car_ltd)).setText(car.getTrans_company());
            ((TextView) holder.getView(R.id.item_car_ltd)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) holder.getView(R.id.item_car_ltd)).setVisibility(View.GONE);
        }
        ((TextView) holder.getView(R.id.item_car_jiashiyuan)).setText("驾驶员：" + car.getDriver_name());
        ((TextView) holder.getView(R.id.item_car_phone)).setText("联系电话：" + car.getDriver_phone());
        ((TextView) holder.getView(R.id.item_car_idcard)).setText("证件号：" + car.getDriver_id());
        ((TextView) holder.getView(R.id.item_car_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(car);
            }
        });
        if (isSince) {
            ((TextView) holder.getView(R.id.item_car_edit)).setText("编辑");
        } else {
            ((TextView) holder.getView(R.id.item_car_edit)).setText("编辑");
        }
        ((TextView) holder.getView(R.id.item_car_edit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With isSince set and no transport company, edit opens
                // GuanLianJiaShiYuanActivity1. With a company, or without isSince, it opens
                // NewGuanLianJiaShiYuanForNotClickActivity. Both receive the car under "car" and
                // its belong_flag.
                if (isSince) {
                    if (TextUtils.isEmpty(car.getTrans_company())) {
                        Intent intent = new Intent(context, GuanLianJiaShiYuanActivity1.class);
                        intent.putExtra("car", car);
                        intent.putExtra("belong_flag", car.getBelong_flag());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, NewGuanLianJiaShiYuanForNotClickActivity.class);
                        intent.putExtra("car", car);
                        intent.putExtra("belong_flag", car.getBelong_flag());
                        context.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, NewGuanLianJiaShiYuanForNotClickActivity.class);
                    intent.putExtra("car", car);
                    intent.putExtra("belong_flag", car.getBelong_flag());
                    context.startActivity(intent);
                }
            }
        });
        //打电话
        ((TextView) holder.getView(R.id.item_car_dadianhua)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the driver's phone number to PhoneUtils.startPhone with this adapter's
                // context.
                PhoneUtils.startPhone(context, car.getDriver_phone());
            }
        });
    }

    /**
     * 确认删除对话框
     */
    protected void showDialog(final JiChuCar car) {
        // Only the confirm button calls deleteCar, passing the plate number; cancel just dismisses
        // the dialog, so nothing is sent.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isSince) {
                    deleteCar(car.getPlate_number());
                } else {
                    deleteCar(car.getPlate_number());
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Builds the request for DELETECAR: customer_id comes from the first non-null host, and if
     * both are null it is left out. The plate number is sent as "plate_number".
     */
    private void deleteCar(String car) {
        HashMap<String, Object> map = new HashMap<>();
        if (activity1 != null) {
            map.put("customer_id", activity1.customerId);
        } else {
            if (activity2 != null) {
                map.put("customer_id", activity2.customerId);
            }
        }

        map.put("plate_number", car);
        OkHttpHelper.getInstance().post(Contants.API.DELETECAR, map, new SpotsCallback<BaseBean<Object>>(context) {
            @Override
            public void onSuccess(String response, BaseBean<Object> listBaseBean) throws IOException {
                // The list is not edited locally; the deleted car disappears only when the host
                // screen reloads through refresh().
                if (activity1 != null) {
                    activity1.refresh();
                }
                if (activity2 != null) {
                    activity2.refresh();
                }
            }
        });
    }

    /**
     * Posts to DELETEJICHUCAR with the plate number, plus user_type from the application's
     * getUser_2() when that user is present. On success it refreshes the hosts in the same way as
     * deleteCar.
     */
    private void deleteCar1(String car) {
        HashMap<String, Object> map = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }

        map.put("plate_number", car);
        OkHttpHelper.getInstance().post(Contants.API.DELETEJICHUCAR, map, new SpotsCallback<BaseBean<Object>>(context) {
            @Override
            public void onSuccess(String response, BaseBean<Object> listBaseBean) throws IOException {
                if (activity1 != null) {
                    activity1.refresh();
                }
                if (activity2 != null) {
                    activity2.refresh();
                }
            }
        });
    }
}
