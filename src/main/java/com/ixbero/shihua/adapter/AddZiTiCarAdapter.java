/*
 * Binds one driver record per list row: text fields from the JiaShiYuan getters, a default
 * checkbox, and call, edit and delete actions. The default checkbox rewrites the shared data list
 * in memory so exactly one entry holds "1", then redraws; nothing is sent to a server here. Delete
 * asks for confirmation first and then hands the record to the hosting AddZiTiCarActivity1 through
 * refresh, so the adapter must be built with that activity as its context.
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
import com.ixbero.shihua.activity.pcenter.newcheliang.AddZiTiCarActivity1;
import com.ixbero.shihua.activity.wait.jiashiyuan.IdCardEditActivity;
import com.ixbero.shihua.bean.JiaShiYuan;
import com.ixbero.shihua.helper.ViewHolder;
import com.ixbero.shihua.utils.PhoneUtils;

import java.util.List;

public class AddZiTiCarAdapter extends CommonAdapter<JiaShiYuan>
{
    public AddZiTiCarAdapter(Context context, List<JiaShiYuan> data, int layoutId)
    {
        super(context, data, layoutId);
    }

    @Override
    public void current(ViewHolder viewHolder, Object object, int position)
    {
        final JiaShiYuan item = (JiaShiYuan) object;
        ((TextView) viewHolder.getView(R.id.item_jieshiyuanguanli_name)).setText("姓名：" + item.getDriver_name());
        ((TextView) viewHolder.getView(R.id.item_jieshiyuanguanli_sex)).setText("性别：" + item.getDriver_sex());
        ((TextView) viewHolder.getView(R.id.item_jieshiyuanguanli_mz)).setText("民族：" + item.getDriver_nation());
        ((TextView) viewHolder.getView(R.id.item_jieshiyuanguanli_phone)).setText("电话：" + item.getDriver_phone());
        ((TextView) viewHolder.getView(R.id.item_jieshiyuanguanli_idcard)).setText("证件号：" + item.getDriver_id());
        ((TextView) viewHolder.getView(R.id.item_jieshiyuanguanli_address)).setText(item.getAddress());
        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.item_jieshiyuanguanli_morencar);
        // getDriver_default() must be non-null; any value other than "1", including "0", leaves
        // the box unchecked.
        checkBox.setChecked(item.getDriver_default().equals("1") );
        checkBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Every entry is reset first so the tapped one ends as the only default; with
                // three rows and the second tapped, the list becomes "0","1","0" and
                // notifyDataSetChanged rebinds all rows so their checkboxes follow.
                for(JiaShiYuan jiaShiYuan : data)
                {
                    jiaShiYuan.setDriver_default("0");
                }
                item.setDriver_default("1");
                notifyDataSetChanged();
            }
        });
        viewHolder.getView(R.id.item_jieshiyuanguanli_dadianhua).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PhoneUtils.startPhone(context, item.getDriver_phone());
            }
        });
        viewHolder.getView(R.id.item_jieshiyuanguanli_edit).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(context, IdCardEditActivity.class);
                // The whole record travels as the "idcard" extra, with its picture URL sent
                // separately as "imgurl".
                intent.putExtra("idcard",item);
                intent.putExtra("imgurl",item.getId_pic_url());
                context.startActivity(intent);
            }
        });
        viewHolder.getView(R.id.item_jieshiyuanguanli_del).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showDialog(item);
            }
        });

    }
    /**
     * Shows a two-button dialog where only the positive button acts, by casting the context to
     * AddZiTiCarActivity1 and passing the record to refresh; under any other host, confirming
     * throws ClassCastException. Both buttons dismiss the dialog themselves.
     */
    protected void showDialog(final JiaShiYuan idcard) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((AddZiTiCarActivity1) context).refresh(idcard);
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
}
