/*
 * Lists cooperating vehicles, showing the plate number, tonnage, pump and cabin labels, with edit
 * and delete actions on each row. Edit opens AddCarActivity with the vehicle and the belong flag.
 * Delete first goes through the confirmation dialog in showDialog, which calls deleteCar.
 * deleteCar posts the plate number to the delete API, and on success asks whichever of the two
 * fragments was supplied to refresh. The adapter never removes a row from its own data; the row
 * disappears only once a fragment reloads.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.car.AddCarActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.fragment.pcenter.car.ShehuiCarPeisongFragment;
import com.ixbero.shihua.fragment.pcenter.car.YunshuLtdCarPeisongFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HezuoCarAdapter extends SimpleAdapter<JiChuCar> {
    /**
     * Either fragment may be null. deleteCar refreshes only the ones that are set, so the same
     * adapter works for both screens.
     */
    private ShehuiCarPeisongFragment shehuiCarPeisongFragment;
    private YunshuLtdCarPeisongFragment yunshuLtdCarPeisongFragment;
    /**
     * Not read by the adapter itself; it is passed to AddCarActivity unchanged as the
     * "belong_flag" extra.
     */
    private String belongFlag;

    public HezuoCarAdapter(Context context, int layoutId,
                           List<JiChuCar> datas, ShehuiCarPeisongFragment
                                   shehuiCarPeisongFragment, YunshuLtdCarPeisongFragment
                                   yunshuLtdCarPeisongFragment, String belongFlag) {
        super(context, layoutId, datas);
        this.shehuiCarPeisongFragment = shehuiCarPeisongFragment;
        this.yunshuLtdCarPeisongFragment = yunshuLtdCarPeisongFragment;
        this.belongFlag = belongFlag;
    }

    @Override
    protected void convert(BaseViewHolder holder, final JiChuCar item) {
        // Each label is prefixed text plus the server-supplied name string; no conversion happens
        // here.
        holder.getTextView(R.id.item_hz_car_cp).setText(item.getPlate_number());
        holder.getTextView(R.id.item_hz_car_ds).setText("承载吨数:" + item
                .getTanker_type_name());
        holder.getTextView(R.id.item_hz_car_db).setText("是否带泵:" + item
                .getHas_pump_name());
        holder.getTextView(R.id.item_hz_car_sc).setText("单双仓:" + item
                .getCabin_count_name());
        holder.getTextView(R.id.item_hz_car_edit).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole vehicle goes into the "car" extra, which needs JiChuCar to be
                // Serializable or Parcelable for putExtra to accept it.
                Intent intent = new Intent(context, AddCarActivity.class);
                intent.putExtra("car", item);
                intent.putExtra("belong_flag", belongFlag);
                context.startActivity(intent);
            }
        });
        holder.getTextView(R.id.item_hz_car_del).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(item);
            }
        });

    }

    /**
     * Shows a confirmation prompt. Only the positive button triggers deleteCar; cancelling just
     * dismisses the dialog and sends nothing.
     */
    protected void showDialog(final JiChuCar car) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The delete request is keyed by plate number only.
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
        builder.create().show();
    }

    private void deleteCar(String plate_number) {
        HashMap<String, Object> params = new HashMap<>();
        // user_type is added only when a second-level user object exists; otherwise the request
        // carries just the plate number.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("plate_number", plate_number);
        OkHttpHelper.getInstance().post(Contants.API.DELETEJICHUCAR, params, new
                SpotsCallback<BaseBean<Object>>(context) {
                    @Override
                    public void onSuccess(String message, BaseBean<Object> response) throws
                            IOException {
                        // Runs only in the success callback, so after a failed request both lists
                        // keep showing the vehicle.
                        if (shehuiCarPeisongFragment != null) {
                            shehuiCarPeisongFragment.refresh();
                        }
                        if (yunshuLtdCarPeisongFragment != null) {
                            yunshuLtdCarPeisongFragment.refresh();
                        }
                    }
                });
    }
}
