/*
 * Binds a vehicle row with its plate, tanker details, carrier, driver and association count, and
 * wires three actions on each row. Edit opens one of two activities carrying the car, call dials
 * the driver, and delete asks for confirmation before posting the plate to the delete endpoint.
 * After a successful delete the adapter asks whichever of its two fragment references is set to
 * refresh. belongFlag, fixed at construction, decides both the row layout and which edit activity
 * opens.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.newcheliang.GuanLianJiaShiYuanActivity1;
import com.ixbero.shihua.activity.pcenter.newcheliang.NewGuanLianJiaShiYuanForNotClickActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.fragment.pcenter.car.ShehuiGuanLianCarFragment;
import com.ixbero.shihua.fragment.pcenter.car.YunshuGuanLianLtdFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.PhoneUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class GuanLianCarAdapter extends SimpleAdapter<JiChuCar> {
    /**
     * After a delete the first non-null fragment reference is refreshed, and if both are null the
     * list is not reloaded.
     */
    private ShehuiGuanLianCarFragment shehuiGuanLianCarFragment;
    private YunshuGuanLianLtdFragment yunshuGuanLianLtdFragment;
    /**
     * Compared with "4" on every bind and click by calling equals on it directly, so it must be
     * non-null.
     */
    private String belongFlag;
    public GuanLianCarAdapter(Context context, int itemLayoutId, List<JiChuCar> datas,ShehuiGuanLianCarFragment shehuiGuanLianCarFragment,YunshuGuanLianLtdFragment yunshuGuanLianLtdFragment,String belongFlag) {
        super(context, itemLayoutId, datas);
        this.shehuiGuanLianCarFragment = shehuiGuanLianCarFragment;
        this.yunshuGuanLianLtdFragment = yunshuGuanLianLtdFragment;
        this.belongFlag = belongFlag;
    }

    @Override
    protected void convert(BaseViewHolder holder, JiChuCar car) {
        holder.getTextView(R.id.item_gl_car_chepai).setText(car.getPlate_number());
        holder.getTextView(R.id.item_gl_car_shuliang).setText(car.getTanker_type_name());
        holder.getTextView(R.id.item_gl_car_db).setText(car.getHas_pump_name());
        holder.getTextView(R.id.item_gl_car_sc).setText(car.getCabin_count_name());
        //设置是否显示承运商
        if (TextUtils.isEmpty(car.getTrans_company())) {
            holder.getTextView(R.id.chengyunshang).setVisibility(View.GONE);
        } else {
            holder.getTextView(R.id.chengyunshang).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.chengyunshang).setText(car.getTrans_company());
        }
        holder.getTextView(R.id.item_gl_car_jsy).setText("驾驶员：" +car.getDriver_name());
        holder.getTextView(R.id.item_gl_car_phone).setText("电话：" +car.getDriver_phone());
        holder.getTextView(R.id.item_gl_car_idcard).setText("证件号：" +car.getDriver_id());
        // The association count sits between 关联： and 人, e.g. 2 becomes 关联：2人.
        holder.getTextView(R.id.item_gl_car_gl).setText("关联：" + car.getAssociated_driver_count() + "人");

        // With belongFlag "4" the item_gl_car_ll group is hidden. Both branches set the same edit
        // label.
        if (belongFlag.equals("4")) {
            holder.getTextView(R.id.item_gl_car_edit).setText("编辑");
            holder.getView(R.id.item_gl_car_ll).setVisibility(View.GONE);
        } else {
            holder.getTextView(R.id.item_gl_car_edit).setText("编辑");
            holder.getView(R.id.item_gl_car_ll).setVisibility(View.VISIBLE);
        }
        //编辑
        holder.getTextView(R.id.item_gl_car_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(belongFlag.equals("4")) {
                    Intent intent = new Intent(context, NewGuanLianJiaShiYuanForNotClickActivity.class);
                    // The whole car object goes into the intent, so JiChuCar must be Serializable
                    // or Parcelable. The belong_flag extra comes from the car, not from the
                    // adapter's belongFlag.
                    intent.putExtra("car",car);
                    intent.putExtra("belong_flag",car.getBelong_flag());
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, GuanLianJiaShiYuanActivity1.class);
                    intent.putExtra("car",car);
                    intent.putExtra("belong_flag",car.getBelong_flag());
                    context.startActivity(intent);
                }
            }
        });
        //点击打电话
        holder.getTextView(R.id.item_gl_car_dadianhua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneUtils.startPhone(context,car.getDriver_phone());
            }
        });
        //删除
        holder.getTextView(R.id.item_gl_car_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting is deferred to the dialog, and nothing is sent until the user confirms.
                showDialog(car);
            }
        });

    }
        /*删除 （基础车辆）
    * */
        private void deleteCar(String plate_number){
        // Builds the request body. user_type is added only when SHApplication returns a user from
        // getUser_2, and plate_number identifies the car to delete.
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() !=null){
            params.put("user_type" , SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("plate_number" , plate_number);
        OkHttpHelper.getInstance().post(Contants.API.DELETEJICHUCAR , params, new SpotsCallback<BaseBean<Object>>(context) {
            @Override
            public void onSuccess(String response, BaseBean<Object> baseBean) throws IOException {
                // Only onSuccess is overridden, so the list refreshes only after a successful
                // delete. The ShehuiGuanLianCarFragment reference wins when both are set.
                if (shehuiGuanLianCarFragment!=null){
                    shehuiGuanLianCarFragment.refresh();
                }else if (yunshuGuanLianLtdFragment!=null){
                    yunshuGuanLianLtdFragment.refresh();
                }
            }
        });
    }
    /**
     * 显示删除提示框
     */
    protected void showDialog(final JiChuCar car) {
        // Builds and shows a new confirm dialog on each call. Confirm runs deleteCar with the
        // car's plate and then dismisses, while cancel only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                deleteCar(car.getPlate_number());
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
