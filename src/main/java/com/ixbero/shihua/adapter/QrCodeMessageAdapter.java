/*
 * Binds Msg1 messages to rows that show date, title and content, plus a QR image and a link built
 * from the last '|'-separated segment of the full content. Copy and forward actions appear only
 * for a user of type "2". Forwarding pulls the driver name, phone and QR link out of the content
 * text, confirms them in a dialog, then posts them to the ZHUANFACODE API. The result is stored in
 * the item's display_type, which the next bind reads to pick the forward label.
 */
package com.ixbero.shihua.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.WebViewActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.Msg1;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.Config;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.ZXingUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class QrCodeMessageAdapter extends SimpleAdapter<Msg1> {

    public QrCodeMessageAdapter(Context mContext, int mLayoutId, List<Msg1> mList) {
        super(mContext, mLayoutId, mList);
    }

    @Override
    protected void convert(BaseViewHolder holder, final Msg1 item) {
        holder.getTextView(R.id.item_tgyou_date_text).setText(item.getCreate_time());
        holder.getTextView(R.id.item_tgyou_title_text).setText(item.getTitle());
        holder.getTextView(R.id.item_tgyou_msg_text).setText(item.getContent());
        TextView tvFuzhi = holder.getTextView(R.id.item_tgyou_msg_fuzhi);
        final LinearLayout clickZone = (LinearLayout) holder.getView(R.id.click_zhuanfa);
        final TextView textDJZF = holder.getTextView(R.id.text_dianjizhuanfa);
        // If there is no second user, or its user_type is not "2", both the forward label and the
        // copy action are hidden.
        if (SHApplication.getInstance().getUser_2() != null){
            if (SHApplication.getInstance().getUser_2().getUser_type().equals("2")){
                textDJZF.setVisibility(View.VISIBLE);
                tvFuzhi.setVisibility(View.VISIBLE);
            }else{
                textDJZF.setVisibility(View.GONE);
                tvFuzhi.setVisibility(View.GONE);
            }
        }else{
            textDJZF.setVisibility(View.GONE);
            tvFuzhi.setVisibility(View.GONE);
        }

        // Only display_type "1" shows the gray 已转发 label; null, empty or any other value shows the
        // orange 点击转发 prompt.
        if (TextUtils.isEmpty(item.getDisplay_type())){
            textDJZF.setText("点击转发");
            textDJZF.setTextColor(context.getResources().getColor(R.color.main_orgen));
        }else{
            if (item.getDisplay_type().equals("1")){
                textDJZF.setText("已转发");
                textDJZF.setTextColor(context.getResources().getColor(R.color.gray));
            }else{
                textDJZF.setText("点击转发");
                textDJZF.setTextColor(context.getResources().getColor(R.color.main_orgen));
            }
        }
        // The pipe is escaped because split takes a regex. Content made only of separators, such
        // as "||", splits into an empty array, and binding stops before the QR code and listeners
        // are set; the '/' split below behaves the same way.
        final String[] parts = item.getContentAll().split("\\|");
        if (parts == null || parts.length == 0){
            return;
        }
        ImageView view = holder.getImageView(R.id.item_tgyou_msg_erweima);
        String[] parts1 = parts[parts.length - 1].split("\\/");

        if (parts1 == null || parts1.length == 0){
            return;
        }
        // Only the final '/'-separated piece is encoded, e.g. content "t|h/p/K9" gives code "K9",
        // while the address line shows "h/p/K9".
        String code = parts1[parts1.length - 1];
        LogU.e(TAG, "验证码：" + code);
        ZXingUtils.Create2QR(code, view);
        holder.getTextView(R.id.item_tgyou_msg_dizhi).setText(parts[parts.length - 1]);
        holder.getTextView(R.id.item_tgyou_msg_dizhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳到地址页面
                Intent intent = new Intent(context, WebViewActivity.class);
                // The whole last segment, not just the code, is passed as the page address.
                intent.putExtra(Config.URL,parts[parts.length - 1]);
                context.startActivity(intent);
            }
        });
        holder.getTextView(R.id.item_tgyou_msg_fuzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The copy action takes the full content with every '|' segment, not the content
                // text shown in the row.
                onClickCopy(item.getContentAll());
            }
        });

        textDJZF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 驾驶员姓名，电话，二维码链接
                 */
                String content = item.getContent();
                String name = content.substring(content.indexOf("驾驶员:"),content.indexOf("电"));
                LogU.e("截取字符串后的字符串",name);
                String number = content.substring(content.indexOf("电话:"),content.indexOf("配"));
                LogU.e("截取字符串后的字符串",number);
                String url = content.substring(content.indexOf("二维码:"));
                LogU.e("截取字符串后的字符串",url);
                String verify_url = url.substring(url.lastIndexOf(":")+1);
                LogU.e("截取字符串后的字符串",verify_url);

                // The TextView and the item are handed on so that the request callback can update
                // both.
                showIDCard(name,number,verify_url,""+item.getMsg_id(),textDJZF,item);

            }
        });

    }

    /**
     * 复制
     *
     * @param text
     */
    public void onClickCopy(String text) {
        // Puts the text on the system clipboard and confirms with a long toast.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
        Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
    }


    /**
     * Shows a dialog with the parsed name and phone. Confirming starts the forward request and
     * closes the dialog; cancelling only closes it.
     */
    private void showIDCard(final String name, String number, final String url, final String msg_id, final TextView textView, final Msg1 msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_erweima_dialog, null);
        builder.setView(view);
        // show() builds and displays the dialog, and the returned instance is kept so that both
        // buttons can dismiss it.
        final AlertDialog dialog = builder.show();
        TextView text_name = (TextView) view.findViewById(R.id.text_name);
        TextView text_number = (TextView) view.findViewById(R.id.text_phone);
        Button btn_cancel = (Button) view.findViewById(R.id.item_btn_cancel_code);
        Button btn_sure = (Button) view.findViewById(R.id.item_btn_code);
        final String strUrl = "http:" + url;
        text_name.setText("" + name);
        text_number.setText("" + number);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(strUrl)) {
                    ToastUtils.show(context, "二维码链接为空无法转发！");
                    return;
                } else {
                    requestBuy(strUrl,msg_id,textView,msg);
                    dialog.dismiss();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts verify_url and msg_id. On success, display_type becomes "1" and the label turns gray;
     * on error, it becomes "0" and the orange prompt returns, so the item and the row stay in
     * step.
     */
    private void requestBuy(String url,String msg_id,final TextView textView, final Msg1 msg) {
        //请求网络
        HashMap<String, Object> params = new HashMap<>();
        params.put("verify_url", url);
        params.put("msg_id", msg_id);
        OkHttpHelper.getInstance().post(Contants.API.ZHUANFACODE, params, new SpotsCallback<BaseBean<Object>>(context) {
            @Override
            public void onSuccess(String url, BaseBean<Object> response) throws IOException {
                ToastUtils.show(context, response.getStatus().getMessage());
                msg.setDisplay_type("1");
                textView.setText("已转发");
                textView.setTextColor(context.getResources().getColor(R.color.gray));
            }

            @Override
            public void onError(String url, int error) {
                // super.onError keeps SpotsCallback's own error handling before the label is
                // reset.
                super.onError(url, error);
                msg.setDisplay_type("0");
                textView.setText("点击转发");
                textView.setTextColor(context.getResources().getColor(R.color.main_orgen));

            }
        });

    }

}
