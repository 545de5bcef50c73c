/*
 * Fills one potential-customer row from a QianZaiKeHuJianDangForm and wires its three buttons; the
 * bind type decides which of two action layouts is visible. The two dialog buttons go through
 * showDialog1 with op_type "1" or "2". On OK, bindCustomer posts the order id and op type, then on
 * success shows the server message and has the hosting NewQianZaiKeHuJianDangActivity refresh. The
 * third button opens QianZaiKeHuLZJLActivity for the record.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jiandang.NewQianZaiKeHuJianDangActivity;
import com.ixbero.shihua.activity.pcenter.jiandang.QianZaiKeHuLZJLActivity;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.QianZaiKeHuJianDangForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.CustomAlertDialog;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class NewQianZaiKeHuJianDangAdapter extends SimpleAdapter<QianZaiKeHuJianDangForm> {


    public NewQianZaiKeHuJianDangAdapter(Context context, int layoutId, List<QianZaiKeHuJianDangForm> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final QianZaiKeHuJianDangForm item) {
        final LinearLayout layout1 = (LinearLayout) holder.getView(R.id.layout1);
        final LinearLayout layout2 = (LinearLayout) holder.getView(R.id.layout2);
        final LinearLayout layout3 = (LinearLayout) holder.getView(R.id.layout3);
        holder.getTextView(R.id.item_shenhe_dangan_name).setText(item.getAccept_branch_name());
        // A null or empty type name makes the tag INVISIBLE rather than GONE, so it still takes up
        // its space in the row.
        if (TextUtils.isEmpty(item.getCustomer_type_name())) {
            holder.getTextView(R.id.item_shenhe_dangan_hy).setVisibility(View.INVISIBLE);
        } else {
            holder.getTextView(R.id.item_shenhe_dangan_hy).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.item_shenhe_dangan_hy).setText(item.getCustomer_type_name());
        }
        holder.getTextView(R.id.item_shenhe_dangan_ltd).setText(item.getCustomer_name());
        holder.getTextView(R.id.item_shenhe_dangan_sqr).setText("创建人：" + item.getCreate_user_name());
        holder.getTextView(R.id.item_shenhe_dangan_date).setText(item.getCreate_date());


        // Null or empty, "0" and any unrecognised value hide both layouts; "1" shows only layout1
        // and "2" only layout2. The isEmpty check comes first so that equals is never called on
        // null.
        if (TextUtils.isEmpty(item.getBind_type())) {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
        } else if (item.getBind_type().equals("0")) {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
        } else if (item.getBind_type().equals("1")) {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
        } else if (item.getBind_type().equals("2")) {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
        } else {
            // layout1，layout2都隐藏
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
        }

        // 给按钮加监听器
        holder.getTextView(R.id.item_gl_car_dadianhua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button confirms with op_type "1".
                showDialog1(item, "1", "我要开发", "确定要开发该潜在客户？");

            }
        });
        holder.getTextView(R.id.item_gl_jiechubangding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button confirms with op_type "2".
                showDialog1(item, "2", "放弃开发", "确定要放弃开发该潜在客户？");

            }
        });
        holder.getTextView(R.id.item_gl_car_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens QianZaiKeHuLZJLActivity with this record's order id under the key
                // order_id.
                Intent intent = new Intent(context, QianZaiKeHuLZJLActivity.class);
                intent.putExtra("order_id", item.getOrder_id());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Builds and shows a cancelable confirm dialog with the given title and message. Only OK does
     * any work: it calls bindCustomer with the record's order id and the op_type chosen by the
     * button. Cancel's listener is empty.
     */
    private void showDialog1(final QianZaiKeHuJianDangForm qianZaiKeHuJianDangForm, final String op_type, String title, String msg) {
        CustomAlertDialog builder = new CustomAlertDialog(context).builder()
                .setCancelable(true)
                .setTitle(title)
                .setMsg(msg)
                .setOkButton("确定", "1", 0, "", "", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bindCustomer(qianZaiKeHuJianDangForm.getOrder_id(), op_type);
                    }
                }).setCancleButton("取消", 0, "", "", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        builder.show();
    }

    /**
     * Posts order_id and op_type as a map through OkHttpHelper to Contants.API.QIANZAIKEHUBIND. On
     * success it toasts the response's status message, then casts context to
     * NewQianZaiKeHuJianDangActivity to call refresh. The adapter must therefore be built with
     * that activity as its context, or the cast throws ClassCastException.
     */
    private void bindCustomer(String order_id, String op_type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("op_type", op_type);
        OkHttpHelper.getInstance().post(Contants.API.QIANZAIKEHUBIND, map, new SpotsCallback<BaseBean<Object>>(context) {
            @Override
            public void onSuccess(String response, BaseBean<Object> baseBean) throws IOException {
                ToastUtils.show(context, baseBean.getStatus().getMessage());
                ((NewQianZaiKeHuJianDangActivity)context).refresh();

            }
        });

    }
}
