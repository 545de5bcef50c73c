/*
 * Lists the drivers linked to a vehicle, with name, sex, nation, phone, an ID number passed
 * through IdCardUtil.iscardSub, and address. A checkbox picks the single default driver. Each tap
 * resets every entry to "0", marks the tapped one "1" and redraws the whole list. Call, edit and
 * delete buttons act on the row's item. Delete asks for confirmation and then hands the item to
 * the hosting activity's refresh method.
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
import com.ixbero.shihua.bean.EditCarForm;
import com.ixbero.shihua.bean.JiaShiYuan;
import com.ixbero.shihua.helper.ViewHolder;
import com.ixbero.shihua.utils.IdCardUtil;
import com.ixbero.shihua.utils.PhoneUtils;

import java.util.List;

public class EditCarAdapter extends CommonAdapter<EditCarForm.DataBean.DriverListBean> {

    public EditCarAdapter(Context context, List<EditCarForm.DataBean.DriverListBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void current(ViewHolder holder, Object obj, int position) {
        final JiaShiYuan item = (JiaShiYuan) obj;

        ((TextView) holder.getView(R.id.item_jieshiyuanguanli_name)).setText(
                "姓名：" + item.getDriver_name());
        ((TextView) holder.getView(R.id.item_jieshiyuanguanli_sex)).setText(
                "性别：" + item.getDriver_sex());
        ((TextView) holder.getView(R.id.item_jieshiyuanguanli_mz)).setText(
                "民族：" + item.getDriver_nation());
        ((TextView) holder.getView(R.id.item_jieshiyuanguanli_phone)).setText(
                "电话：" + item.getDriver_phone());
        ((TextView) holder.getView(R.id.item_jieshiyuanguanli_idcard)).setText(
                "证件号：" + IdCardUtil.iscardSub(item.getDriver_id()));
        ((TextView) holder.getView(R.id.item_jieshiyuanguanli_address)).setText(
                item.getAddress());
        final CheckBox checkBox = ((CheckBox) holder.getView(R.id.item_jieshiyuanguanli_morencar));
        // Only "1" checks the box; any other value unchecks it, so recycled rows are reset.
        checkBox.setChecked(item.getDriver_default().equals("1") ? true : false);

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All entries are cleared first, so at most one can be "1". For example, if A is
                // the default and B is tapped, A becomes "0" and B becomes "1", then the redraw
                // unchecks A's box.
                for (EditCarForm.DataBean.DriverListBean driverListBean : data) {
                    driverListBean.setDriver_default("0");
                }
                item.setDriver_default("1");
                // Without this redraw, other rows' checkboxes would still show their old state.
                EditCarAdapter.this.notifyDataSetChanged();
            }
        });

        holder.getView(R.id.item_jieshiyuanguanli_dadianhua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PhoneUtils.startPhone receives the driver's phone number exactly as stored.
                PhoneUtils.startPhone(context, item.getDriver_phone());
            }
        });
        holder.getView(R.id.item_jieshiyuanguanli_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole item goes in under "idcard" and its picture URL under "imgurl" for the
                // edit screen.
                Intent intent = new Intent(context, IdCardEditActivity.class);
                intent.putExtra("idcard", item);
                intent.putExtra("imgurl", item.getId_pic_url());
                context.startActivity(intent);
            }
        });
        holder.getView(R.id.item_jieshiyuanguanli_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete only happens after the dialog is confirmed.
                showDialog(item);
            }
        });
    }

    /**
     * Shows a confirm dialog. On confirm, only the two driver-link activities get refresh(item).
     * Any other context just closes the dialog and nothing is removed.
     */
    protected void showDialog(final JiaShiYuan item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (context instanceof GuanLianJiaShiYuanActivity1){
                    ((GuanLianJiaShiYuanActivity1)context).refresh(item);
                }else if(context instanceof NewGuanLianJiaShiYuanForNotClickActivity){
                    ((NewGuanLianJiaShiYuanForNotClickActivity)context).refresh(item);
                }
                // Dismissed after refresh, whether or not a host activity matched.
                dialog.dismiss();
            }
        });
        // Cancel only closes the dialog and leaves the item in place.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
