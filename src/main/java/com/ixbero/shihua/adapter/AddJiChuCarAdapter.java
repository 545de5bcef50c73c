/*
 * Binds vehicle rows with plate, tanker type, cabin count, pump and driver details. The isSince
 * flag picks which driver-linking screen the edit button opens. The add button builds an
 * AddTuiJianCar from the row and the host activity's customerId and belongFlag. It then posts that
 * record as JSON to ADDCAR and closes the host on success, so adding needs the adapter to run
 * inside AddJiChuCarActivity.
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
import com.ixbero.shihua.bean.AddTuiJianCar;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.PhoneUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddJiChuCarAdapter extends SimpleAdapter<JiChuCar> {

    /**
     * Set once at construction; true opens GuanLianJiaShiYuanActivity1 for editing, false opens
     * NewGuanLianJiaShiYuanForNotClickActivity.
     */
    private boolean isSince;

    public AddJiChuCarAdapter(Context context, int layoutId, List<JiChuCar> datas, boolean isSince) {
        super(context, layoutId, datas);
        this.isSince = isSince;
    }


    @Override
    protected void convert(BaseViewHolder holder, final JiChuCar item) {
        TextView tvCph = (TextView) holder.getView(R.id.item_car_chepai);
        tvCph.setText(item.getPlate_number());
        TextView tvSl = (TextView) holder.getView(R.id.item_car_shuliang);
        tvSl.setText(item.getTanker_type_name());
        TextView tvSc = (TextView) holder.getView(R.id.item_car_sc);
        tvSc.setText(item.getCabin_count_name());
        TextView tvDb = (TextView) holder.getView(R.id.item_car_db);
        tvDb.setText(item.getHas_pump_name());
        TextView tvGl = (TextView) holder.getView(R.id.item_car_gl);
        // The association label is always hidden in this list.
        tvGl.setVisibility(View.GONE);
        // The company line is shown only when the vehicle has a transport company; otherwise it is
        // collapsed with GONE.
        if (!TextUtils.isEmpty(item.getTrans_company())) {
            TextView tvCompony = (TextView) holder.getView(R.id.item_car_ltd);
            tvCompony.setText(item.getTrans_company());
            tvCompony.setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.item_car_ltd).setVisibility(View.GONE);
        }
        TextView tvJsy = (TextView) holder.getView(R.id.item_car_jiashiyuan);
        tvJsy.setText("驾驶员：" + item.getDriver_name());
        TextView tvPh = (TextView) holder.getView(R.id.item_car_phone);
        tvPh.setText("联系电话：" + item.getDriver_phone());
        TextView tvZjh = (TextView) holder.getView(R.id.item_car_idcard);
        tvZjh.setText("证件号：" + item.getDriver_id());

        if (isSince) {
            ((TextView) holder.getView(R.id.item_car_edit)).setText("编辑");
        } else {
            ((TextView) holder.getView(R.id.item_car_edit)).setText("编辑");
        }

        holder.getView(R.id.item_car_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑
                if (isSince) {
                    Intent intent = new Intent(context, GuanLianJiaShiYuanActivity1.class);
                    intent.putExtra("car", item);
                    intent.putExtra("belong_flag", item.getBelong_flag());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, NewGuanLianJiaShiYuanForNotClickActivity.class);
                    intent.putExtra("car", item);
                    intent.putExtra("belong_flag", item.getBelong_flag());
                    context.startActivity(intent);
                }
            }
        });
        holder.getView(R.id.item_car_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加
                if (TextUtils.isEmpty(item.getDriver_id())) return;
                // Casting the context ties the adapter to AddJiChuCarActivity; the customer id and
                // belong flag come from that screen, not from the row.
                AddTuiJianCar car = new AddTuiJianCar(((AddJiChuCarActivity) context).customerId,
                        //车牌号
                        item.getPlate_number(),
                        //该车属于什么选择项
                        ((AddJiChuCarActivity) context).belongFlag,
                        //驾驶员姓名
                        item.getDriver_name(),
                        //驾驶员电话
                        item.getDriver_phone(),
                        //驾驶员身份证号
                        item.getDriver_id(),
                        //是否带泵
                        item.getHas_pump(),
                        //舱室数量
                        item.getCabin_count(),
                        //罐车类别
                        item.getTanker_type());

                // The record travels as one JSON string inside the request parameters.
                addCar(JSONUtil.toJSON(car));
            }
        });

        //一键打电话
        holder.getView(R.id.item_car_dadianhua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.startPhone(context, item.getDriver_phone());
            }
        });

    }

    /**
     * Posts with type "0" and the JSON under "data". Only the success path is handled here, where
     * it finishes the host activity; failures are left to SpotsCallback.
     */
    private void addCar(String str) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("type", "0");
        params.put("data", str);
        OkHttpHelper.getInstance().post(Contants.API.ADDCAR, params, new SpotsCallback<BaseBean<Object>>(context) {
            @Override
            public void onSuccess(String t, BaseBean<Object> data) throws IOException {
                ((AddJiChuCarActivity) context).finish();
            }
        });
    }
}
