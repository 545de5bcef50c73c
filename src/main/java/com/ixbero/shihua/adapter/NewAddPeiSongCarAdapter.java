/*
 * Lists drivers on the delivery-vehicle screen with their details and four controls. The checkbox
 * marks one driver as the default across the whole list, and the phone control dials the driver.
 * The edit control opens IdCardEditActivity with the driver, and the delete control asks for
 * confirmation before handing the driver to NewAddPeiSongCarActivity.refresh. The adapter itself
 * only changes the default flag, and removal is left to the activity.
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
import com.ixbero.shihua.activity.pcenter.car.NewAddPeiSongCarActivity;
import com.ixbero.shihua.activity.wait.jiashiyuan.IdCardEditActivity;
import com.ixbero.shihua.bean.JiaShiYuan;
import com.ixbero.shihua.helper.ViewHolder;
import com.ixbero.shihua.utils.PhoneUtils;

import java.util.List;

/**
 * 新增配送车辆（新增、编辑）
 */
public class NewAddPeiSongCarAdapter extends CommonAdapter<JiaShiYuan> {

    public NewAddPeiSongCarAdapter(Context context, List<JiaShiYuan> data, int itemLayoutResId) {
        super(context, data, itemLayoutResId);
    }

    @Override
    public void current(ViewHolder holder, final Object item1, int position) {
        // The base class passes items untyped, so each item must be a JiaShiYuan or this cast
        // throws.
        final JiaShiYuan item = (JiaShiYuan) item1;
        ((TextView) holder.getView(R.id.item_jieshiyuanguanli_name)).setText("姓名：" + item.getDriver_name());
        ((TextView) holder.getView(R.id.item_jieshiyuanguanli_sex)).setText("性别：" + item.getDriver_sex());
        ((TextView) holder.getView(R.id.item_jieshiyuanguanli_mz)).setText("民族：" + item.getDriver_nation());
        ((TextView) holder.getView(R.id.item_jieshiyuanguanli_phone)).setText("电话：" + item.getDriver_phone());
        ((TextView) holder.getView(R.id.item_jieshiyuanguanli_idcard)).setText("证件号：" + item.getDriver_id());
        ((TextView) holder.getView(R.id.item_jieshiyuanguanli_address)).setText(item.getAddress());
        final CheckBox item_jieshiyuanguanli_morencar = (CheckBox) holder.getView(R.id.item_jieshiyuanguanli_morencar);
        // Only a driver_default of "1" checks the box. Any other value clears it, so a recycled
        // row's checkbox is always reset.
        if (item.getDriver_default().equals("1")) {
            item_jieshiyuanguanli_morencar.setChecked(true);
        } else {
            item_jieshiyuanguanli_morencar.setChecked(false);
        }
        item_jieshiyuanguanli_morencar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the flag on every driver before setting it on this one, which keeps at
                // most one default. notifyDataSetChanged then redraws every row so the previously
                // checked box turns off. For example, with drivers A(1) and B(0), clicking B
                // leaves A at 0 and B at 1.
                for (JiaShiYuan bean : data) {
                    bean.setDriver_default("0");
                }
                item.setDriver_default("1");
                NewAddPeiSongCarAdapter.this.notifyDataSetChanged();
            }
        });
        holder.getView(R.id.item_jieshiyuanguanli_dadianhua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.startPhone(context, item.getDriver_phone());
            }
        });
        holder.getView(R.id.item_jieshiyuanguanli_edit).setOnClickListener(new View.OnClickListener() {//编辑
            @Override
            public void onClick(View v) {
                // Passes the whole driver under the key idcard and its photo URL under imgurl.
                // Because putExtra accepts the bean, JiaShiYuan must be Serializable or
                // Parcelable.
                Intent intent = new Intent(context, IdCardEditActivity.class);
                intent.putExtra("idcard", item);
                intent.putExtra("imgurl", item.getId_pic_url());
                context.startActivity(intent);
            }
        });
        holder.getView(R.id.item_jieshiyuanguanli_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is removed here, because the dialog's positive button decides.
                showDialog(item);
            }
        });
    }
    /**
     * Confirm-delete dialog. Its context must be a NewAddPeiSongCarActivity, because the positive
     * button casts it and calls refresh with the driver, while the negative button only dismisses.
     */
    protected void showDialog(final JiaShiYuan item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((NewAddPeiSongCarActivity) context).refresh(item);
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
