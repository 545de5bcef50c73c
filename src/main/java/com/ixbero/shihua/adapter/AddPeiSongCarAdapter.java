/*
 * Lists drivers for a delivery vehicle with name, sex, nation, phone, raw ID number and address.
 * Each row has a default checkbox, a call button, an edit button that opens IdCardEditActivity,
 * and a confirmed delete that is passed to the host activity's refresh(item).
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.newcheliang.GuanLianJiaShiYuanActivity1;
import com.ixbero.shihua.activity.pcenter.newcheliang.NewGuanLianJiaShiYuanForNotClickActivity;
import com.ixbero.shihua.activity.wait.jiashiyuan.IdCardEditActivity;
import com.ixbero.shihua.bean.JiaShiYuan;
import com.ixbero.shihua.helper.ViewHolder;
import com.ixbero.shihua.utils.PhoneUtils;

import java.util.List;

public class AddPeiSongCarAdapter extends CommonAdapter<JiaShiYuan> {

    public AddPeiSongCarAdapter(Context context, List<JiaShiYuan> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void current(ViewHolder holder, final Object object, int viewType) {
        // Rows come in as Object from CommonAdapter and are expected to be JiaShiYuan.
        final JiaShiYuan item = (JiaShiYuan) object;

        TextView tvName = (TextView) holder.getView(R.id.item_jieshiyuanguanli_name);
        tvName.setText("姓名：" + item.getDriver_name());
        TextView tvSex = (TextView) holder.getView(R.id.item_jieshiyuanguanli_sex);
        tvSex.setText("性别：" + item.getDriver_sex());
        TextView tvMz = (TextView) holder.getView(R.id.item_jieshiyuanguanli_mz);
        tvMz.setText("民族：" + item.getDriver_nation());
        TextView tvPhone = (TextView) holder.getView(R.id.item_jieshiyuanguanli_phone);
        tvPhone.setText("电话：" + item.getDriver_phone());
        TextView tvIdCard = (TextView) holder.getView(R.id.item_jieshiyuanguanli_idcard);
        // Here the ID number is shown unaltered, not passed through IdCardUtil.
        tvIdCard.setText("证件号：" + item.getDriver_id());
        TextView tvAddress = (TextView) holder.getView(R.id.item_jieshiyuanguanli_address);
        tvAddress.setText(item.getAddress());
        CheckBox checkBox = (CheckBox) holder.getView(R.id.item_jieshiyuanguanli_morencar);
        //设置是否默认车
        checkBox.setChecked(item.getDriver_default().equals("1"));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting this row's keeps a single default; the full
                // rebind updates all visible checkboxes.
                for (JiaShiYuan jiaShiYuan : data) {
                    jiaShiYuan.setDriver_default("0");
                }
                //设置此项为那默认
                item.setDriver_default("1");
                notifyDataSetChanged();
            }
        });
        //一键打电话
        holder.getView(R.id.item_jieshiyuanguanli_dadianhua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.startPhone(context, item.getDriver_phone());
            }
        });
        //编辑
        holder.getView(R.id.item_jieshiyuanguanli_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑
                Intent intent = new Intent(context, IdCardEditActivity.class);
                // Passes the driver and its ID-card image URL so the edit screen can show the
                // current data.
                intent.putExtra("idcard", item);
                intent.putExtra("imgurl", item.getId_pic_url());
                context.startActivity(intent);
            }
        });
        //删除
        holder.getView(R.id.item_jieshiyuanguanli_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(item);
            }
        });
    }

    /**
     * Confirming hands the driver to the host for removal; cancelling just closes the dialog.
     */
    protected void showDialog(final JiaShiYuan item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the two linking activities act on the deletion; with any other host
                        // the dialog simply closes.
                        if (context instanceof GuanLianJiaShiYuanActivity1) {
                            ((GuanLianJiaShiYuanActivity1) context).refresh(item);
                        } else if (context instanceof NewGuanLianJiaShiYuanForNotClickActivity) {
                            ((NewGuanLianJiaShiYuanForNotClickActivity) context).refresh(item);
                        }
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
