/*
 * Binds one driver record per list row, showing name, sex, nationality, phone and ID number with
 * Chinese labels plus the unlabelled address, and wires three row buttons. The call button dials
 * the row's phone, and the edit button opens IdCardEditActivity with the whole record as the
 * "idcard" extra. The delete button opens a confirmation dialog. Confirming posts the driver ID to
 * the delete endpoint. On success the server's status message is toasted and the hosting
 * activity's refresh is called so the list reloads.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.wait.jiashiyuan.IdCardEditActivity;
import com.ixbero.shihua.activity.wait.jiashiyuan.JiaShiYuanGuanLiActivity;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JiaShiYuan;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.PhoneUtils;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class JiaShiYuanGuanLiAdapter extends SimpleAdapter<JiaShiYuan> {
    /**
     * Taken from the constructor's context by a cast, so this adapter can only be built with a
     * JiaShiYuanGuanLiActivity as its context; any other Context throws ClassCastException at
     * construction. It is needed after a delete succeeds, to call refresh.
     */
    private JiaShiYuanGuanLiActivity activity;
    public JiaShiYuanGuanLiAdapter(Context context, int layoutResId, List<JiaShiYuan> datas) {
        super(context, layoutResId, datas);
        activity=(JiaShiYuanGuanLiActivity)context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final JiaShiYuan item) {
        helper.getTextView(R.id.item_jieshiyuanguanli_name).setText("姓名：" + item.getDriver_name());
        helper.getTextView(R.id.item_jieshiyuanguanli_sex).setText("性别：" + item.getDriver_sex());
        helper.getTextView(R.id.item_jieshiyuanguanli_mz).setText("民族：" + item.getDriver_nation());
        helper.getTextView(R.id.item_jieshiyuanguanli_phone).setText("电话：" + item.getDriver_phone());
        helper.getTextView(R.id.item_jieshiyuanguanli_idcard).setText("证件号：" + item.getDriver_id());

        helper.getTextView(R.id.item_jieshiyuanguanli_address).setText(item.getAddress());
        helper.getTextView(R.id.item_jieshiyuanguanli_dadianhua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number handed to the dialer is the same value shown in the phone row.
                PhoneUtils.startPhone(context,item.getDriver_phone());
            }
        });

        helper.getTextView(R.id.item_jieshiyuanguanli_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, IdCardEditActivity.class);
                // The record travels whole as an extra, so JiaShiYuan must be Serializable or
                // Parcelable for this putExtra call to compile.
                intent.putExtra("idcard", item);
                context.startActivity(intent);
            }
        });

        helper.getTextView(R.id.item_jieshiyuanguanli_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                showDialog(item);
            }
        });
    }
    /**
     * Only the positive button triggers the delete request; the negative button just closes the
     * dialog, and nothing changes.
     */
    protected void showDialog(final JiaShiYuan item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The request starts before the dialog closes; dismissal does not wait for the
                // server reply.
                deleteJsy(item.getDriver_id());
                dialog.dismiss();

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create().show();
    }
    /**
     * The parameter holds the value read from getDriver_id and is sent under the "driver_id" key.
     */
    private void deleteJsy(String idcard) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("driver_id", idcard);
        OkHttpHelper.getInstance().post(Contants.API.DELETEJSY, map, new SpotsCallback<BaseBean<Object>>(context) {
            @Override
            public void onSuccess(String response, BaseBean<Object> bean) throws IOException {
                // Only the success path is handled here: the server's own message is shown, then
                // the activity reloads its list so the deleted row disappears.
                ToastUtils.show(context,bean.getStatus().getMessage());
                activity.refresh();
            }
        });

    }
}
