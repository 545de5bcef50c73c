/*
 * Lists drivers with their name, sex, ethnicity, phone, ID number and address. Each row offers
 * call, edit and delete actions. Call dials the driver's phone. Edit opens IdCardEditActivity with
 * the driver. Delete goes through a confirmation dialog in showDialog, which calls deleteJsy.
 * deleteJsy posts the driver id, shows the server's message and asks the owning fragment to
 * refresh. The adapter never changes its own list; rows update only through that refresh.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.wait.jiashiyuan.IdCardEditActivity;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JiaShiYuan;
import com.ixbero.shihua.fragment.pcenter.car.JiaShiYuanGuanLiFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.IdCardUtil;
import com.ixbero.shihua.utils.PhoneUtils;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiaShiYuanGuanLi1Adapter extends SimpleAdapter<JiaShiYuan> {

    /**
     * Called without a null check in the delete success callback, so a non-null fragment is
     * required.
     */
    private JiaShiYuanGuanLiFragment fragment;

    public JiaShiYuanGuanLi1Adapter(Context context, int layoutId, List<JiaShiYuan> datas, JiaShiYuanGuanLiFragment fragment) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, final JiaShiYuan item) {
        holder.getTextView(R.id.item_jieshiyuanguanli_name).setText("姓名：" + item.getDriver_name());
        holder.getTextView(R.id.item_jieshiyuanguanli_sex).setText("性别：" + item.getDriver_sex());
        holder.getTextView(R.id.item_jieshiyuanguanli_mz).setText("民族：" + item.getDriver_nation());
        holder.getTextView(R.id.item_jieshiyuanguanli_phone).setText("电话：" + item.getDriver_phone());
        // The ID number is passed through IdCardUtil.iscardSub before display, while the raw value
        // is still used for deletion.
        holder.getTextView(R.id.item_jieshiyuanguanli_idcard).setText("证件号：" + IdCardUtil.iscardSub(item.getDriver_id()));
        holder.getTextView(R.id.item_jieshiyuanguanli_address).setText(item.getAddress());
        holder.getTextView(R.id.item_jieshiyuanguanli_dadianhua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PhoneUtils.startPhone receives the raw phone string read at tap time.
                PhoneUtils.startPhone(context, item.getDriver_phone());
            }
        });
        holder.getTextView(R.id.item_jieshiyuanguanli_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, IdCardEditActivity.class);
                // The whole driver goes into the "idcard" extra, which needs JiaShiYuan to be
                // Serializable or Parcelable.
                intent.putExtra("idcard", item);
                context.startActivity(intent);
            }
        });
        holder.getTextView(R.id.item_jieshiyuanguanli_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(item);
            }
        });
    }

    /**
     * Shows a confirmation prompt. Only the positive button calls deleteJsy; cancelling just
     * dismisses the dialog.
     */
    protected void showDialog(final JiaShiYuan item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The delete is keyed by the driver's ID number.
                deleteJsy(item.getDriver_id());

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

    private void deleteJsy(String driver_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("driver_id", driver_id);
        OkHttpHelper.getInstance().post(Contants.API.DELETEJSY, params, new SpotsCallback<BaseBean<Object>>(context) {
            @Override
            public void onSuccess(String message, BaseBean<Object> response) throws IOException {
                // On success the server's status message is shown, then the fragment reloads. A
                // failed request does neither.
                ToastUtils.show(context, response.getStatus().getMessage());
                fragment.refresh();
            }
        });
    }
}
