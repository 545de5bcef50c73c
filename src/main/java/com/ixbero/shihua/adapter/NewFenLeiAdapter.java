/*
 * Binds menu icons (Icon1.DataBean) to grid rows, setting the title and a Glide-loaded icon. For
 * some page_name values it also posts a count request whose callback fills the row's badge views.
 * The three requests fetch coupons, pending tasks and other audits. Counts from 1 to 99 appear as
 * text in item_hot_cart_msg. Above 99, item_hot_cart_iv shows instead, except the coupon badge,
 * which has only the text view. The pending-task total is also stored in SHApplication.shenhecount
 * and passed to BadgeUtil.setBadgeNum. Each bind of a matching row posts a new request, and its
 * callback writes into the views captured at that moment.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixbero.shihua.R;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.GetYouHuiQuanCountForm;
import com.ixbero.shihua.bean.Icon1;
import com.ixbero.shihua.bean.NewOrderCount;
import com.ixbero.shihua.bean.OrderCount;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.BadgeUtil;
import com.ixbero.shihua.utils.LogU;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class NewFenLeiAdapter extends SimpleAdapter<Icon1.DataBean> {
    public NewFenLeiAdapter(Context context, int layoutId, List<Icon1.DataBean> dataList) {
        super(context, layoutId, dataList);
    }

    /**
     * Badge requests are chosen by page_name; getPage_name() must not be null, since equals is
     * called on it.
     */
    @Override
    protected void convert(BaseViewHolder holder, Icon1.DataBean bean) {
        holder.getTextView(R.id.item_hot_cart_title).setText(bean.getIcon_title());
        ImageView iv = holder.getImageView(R.id.iv);
        ImageView iv1 = holder.getImageView(R.id.item_hot_cart_iv);
        if (!TextUtils.isEmpty(bean.getIcon_img_url())) {
            Glide.with(context).load(bean.getIcon_img_url()).into(iv);
        }
        // page_name "10000" marks an icon driven by its action URL. The text after the first # is
        // tested for /Coupon, so a URL ending in #/Coupon/list triggers the coupon count. With no
        // #, indexOf gives -1 and the whole URL is tested.
        if (bean.getPage_name().equals("10000")) {
            String url = bean.getIcon_act_url();
            if(!TextUtils.isEmpty(url)){
                String page = url.substring(url.indexOf("#") + 1);
                LogU.e("NewFenLeiAdapter======",page);
                if(page.contains("/Coupon")){
                    LogU.e("NewFenLeiAdapter======","包含优惠券相关界面");
                    requestYouHuiQuanData(holder.getTextView(R.id.item_hot_cart_msg));
                }else{
                    LogU.e("NewFenLeiAdapter======","不包含优惠券相关界面");
                }

            }
        } else {
            // These are separate exact matches, so at most one request runs per row.
            if (bean.getPage_name().equals("领券中心")) {
                requestYouHuiQuanData(holder.getTextView(R.id.item_hot_cart_msg));
            }
            if (bean.getPage_name().equals("待办事项")) {
                requestOrderCount(holder.getTextView(R.id.item_hot_cart_msg), iv1);
            }
            if(bean.getPage_name().equals("其他审核")){
                requestQiTaCount(holder.getTextView(R.id.item_hot_cart_msg), iv1);
            }
        }
    }

    /**
     * 获得菜单消息数
     */
    private void requestOrderCount(final TextView textview, final ImageView imageView) {
        HashMap<String, Object> params = new HashMap<>();
        // user_type is added only when a user is stored; otherwise the post goes out with empty
        // params, unlike the coupon request, which is skipped.
        if (SHApplication.getInstance().getUser_2() != null)
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());

        OkHttpHelper.getInstance().post(Contants.API.DINDANCOUNTV2, params, new SpotsCallback<NewOrderCount>(context) {
            @Override
            public void onSuccess(String response, NewOrderCount orderCount) throws IOException {
                try {
                    List<NewOrderCount.DataBean> data = orderCount.getData();
                    // A missing or empty list hides both badge views and resets shenhecount and
                    // the BadgeUtil count to 0.
                    if (data == null || data.size() == 0) {
                        int num = 0;
                        imageView.setVisibility(View.GONE);
                        textview.setVisibility(View.GONE);
                        SHApplication.getInstance().shenhecount = num;
                        LogU.e("华为应用图标显示未读信息", num + "");
                        BadgeUtil.setBadgeNum(context, num);
                        LogU.e("调用到这个界面了=======", "调用到这个界面了");
                        return;
                    } else {
                        int sum = 0;
                        // Each count is a string parsed as an int and summed; counts "3" and "40"
                        // give 43. A non-numeric count throws NumberFormatException, caught below,
                        // and the views, shenhecount and badge stay unchanged.
                        for (int i = 0; i < data.size(); i++) {
                            String count = data.get(i).getCount();
                            int countNum = new Integer(count).intValue();
                            sum += countNum;
                        }
                        if (sum > 0) {
                            // 110 shows the image and hides the text; 43 shows the text "43".
                            if (sum > 99) {
                                imageView.setVisibility(View.VISIBLE);
                                textview.setVisibility(View.GONE);
                            } else if (sum >= 0 && sum <= 99) {
                                textview.setText(sum + "");
                                imageView.setVisibility(View.GONE);
                                textview.setVisibility(View.VISIBLE);
                            }
                            // shenhecount and BadgeUtil get the full sum even when the row shows
                            // only the image.
                            SHApplication.getInstance().shenhecount = sum;
                            LogU.e("华为应用图标显示未读信息", sum + "");
                            BadgeUtil.setBadgeNum(context, sum);
                            LogU.e("调用到这个界面了=======", "调用到这个界面了");
                        } else {
                            imageView.setVisibility(View.GONE);
                            textview.setVisibility(View.GONE);
                            SHApplication.getInstance().shenhecount = sum;
                            LogU.e("华为应用图标显示未读信息", sum + "");
                            BadgeUtil.setBadgeNum(context, 0);
                            LogU.e("调用到这个界面了=======", "调用到这个界面了");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The remaining hooks are empty, so in this callback only onSuccess changes the views.
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onJsonError(Response response, int code, Exception exception) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });

    }

    /**
     * 获得菜单消息数
     */
    private void requestQiTaCount(final TextView textview, final ImageView imageView) {
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null)
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());

        OkHttpHelper.getInstance().post(Contants.API.DINDANCOUNT, params, new SpotsCallback<OrderCount>(context) {
            @Override
            public void onSuccess(String response, OrderCount orderCount) throws IOException {
                OrderCount.DataBean dtatBean = orderCount.getData();
                // The badge is the sum of five int counters, so 2 + 0 + 5 + 1 + 0 gives 8, shown
                // as text. This result is neither stored in shenhecount nor passed to BadgeUtil.
                int num = dtatBean.getCapital() + dtatBean.getCard() + dtatBean.getStation() + dtatBean.getSmall() + dtatBean.getIcrecharge();
                // Same rule as the order count: above 99 the image shows, 1 to 99 the number, and
                // 0 or less hides both.
                if (num > 0) {
                    if (num > 99) {
                        imageView.setVisibility(View.VISIBLE);
                        textview.setVisibility(View.GONE);
                    } else if (num >= 0 && num <= 99) {
                        textview.setText(num + "");
                        imageView.setVisibility(View.GONE);
                        textview.setVisibility(View.VISIBLE);
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                    textview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onJsonError(Response response, int code, Exception exception) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });

    }

    /**
     * 可用优惠券的数量
     */
    private void requestYouHuiQuanData(final TextView textView) {
        final HashMap<String, Object> params = new HashMap<>();
        // With no stored user, no request is made and the text view keeps its earlier state;
        // customer_id is sent as an empty string.
        if (SHApplication.getInstance().getUser_2() == null)
            return;
        params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.put("customer_id", "");

        OkHttpHelper.getInstance().post(Contants.API.GETMYYOUHUIQUAN, params, new SpotsCallback<GetYouHuiQuanCountForm>(context) {
            @Override
            public void onSuccess(String response, GetYouHuiQuanCountForm getYouHuiQuanCountForm) throws IOException {
                int num = getYouHuiQuanCountForm.getData().getAvailable_coupon_count();
                // Only zero hides the text; any other count, even above 99, is shown as a number.
                if (num == 0) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setText(num + "");
                    textView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String error, int code) {

            }

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }
}
