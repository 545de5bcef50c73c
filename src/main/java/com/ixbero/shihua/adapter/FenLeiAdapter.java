/*
 * Shows a grid of icons, each with a title and image, where some entries also fetch a count or
 * status from the server and show it on a badge. convert resets every badge to hidden and tags the
 * badge views with the bound item. It then picks a request by page name. Each request keeps the
 * tag it saw before posting and compares it by identity on success. This lets a recycled holder
 * that now shows another item ignore a late reply. The pending-work count also writes
 * SHApplication.shenhecount and the launcher badge number.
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
import com.ixbero.shihua.bean.MyTiYouOrderCode;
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
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class FenLeiAdapter extends SimpleAdapter<Icon1.DataBean> {
    public FenLeiAdapter(Context context, int layoutId, List<Icon1.DataBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Each call starts from a hidden state, so badges left over from a holder's earlier item never
     * linger while a new request is still in flight.
     */
    @Override
    protected void convert(final BaseViewHolder holder, final Icon1.DataBean item) {
        holder.getTextView(R.id.item_hot_cart_title).setText(item.getIcon_title());
        ImageView iv = holder.getImageView(R.id.iv);
        ImageView item_hot_cart_iv = holder.getImageView(R.id.item_hot_cart_iv);
        ImageView fg_img_message_status=holder.getImageView(R.id.fg_img_message_status);
        // The item object becomes the identity token that each request callback compares against,
        // so a rebound holder ignores late replies.
        holder.getTextView(R.id.item_hot_cart_msg).setTag(R.id.item_hot_cart_msg, item);
        holder.getTextView(R.id.item_hot_cart_msg).setVisibility(View.GONE);
        item_hot_cart_iv.setVisibility(View.GONE);
        fg_img_message_status.setVisibility(View.GONE);
        fg_img_message_status.setTag(R.id.fg_img_message_status, item);
        // An empty image url clears the image view.
        if (!TextUtils.isEmpty(item.getIcon_img_url())) {
            Glide.with(context).load(item.getIcon_img_url()).into(iv);
        } else {
            iv.setImageDrawable(null);
        }
        // Page name "10000": the route after '#' in the action url decides whether coupons are shown
        if(item.getPage_name().equals("10000")){
            String url=item.getIcon_act_url();
            if(!TextUtils.isEmpty(url)){
                // With no '#', indexOf gives -1 and substring(0) keeps the whole url; for example
                // "page#/Coupon/list" becomes "/Coupon/list", which matches "/Coupon".
                int lastIndex=url.indexOf("#");
                String smallUrl=url.substring(lastIndex+1);
                LogU.e("FenLeiAdapter======",smallUrl);
                if(smallUrl.contains("/Coupon")){
                    LogU.e("FenLeiAdapter======","包含优惠券相关界面");
                    requestYouHuiQuanData(holder.getTextView(R.id.item_hot_cart_msg));
                }else{
                    LogU.e("FenLeiAdapter======","不包含优惠券相关界面");
                }
            }
        }else{
            // These checks are independent equals tests, so each page name starts at most one
            // request and any unmatched name leaves every badge hidden.
            if (item.getPage_name().equals("领券中心")) {
                requestYouHuiQuanData(holder.getTextView(R.id.item_hot_cart_msg));
            }
            if (item.getPage_name().equals("待办事项")) {
                requestOrderCount(holder.getTextView(R.id.item_hot_cart_msg),item_hot_cart_iv);
            }
            if (item.getPage_name().equals("其他审核")) {
                requestQiTaCount(holder.getTextView(R.id.item_hot_cart_msg),item_hot_cart_iv);
            }
            if (item.getPage_name().equals("我的提油单")) {
                requestCustomerListData(fg_img_message_status);
            }
        }



    }

    /**
     * Posts the user type, or no params without a user, to the version-two order-count endpoint.
     * It sums the count of every returned entry. The badge shows the number for 1 to 99 and the
     * overflow icon above 99, and it hides when there are no entries or the total is 0.
     */
    private void requestOrderCount(final TextView tv,final ImageView item_hot_cart_iv) {
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        // Captured before the request; compared by identity in onSuccess to tell whether the
        // holder was rebound meanwhile.
        final Object tag = tv.getTag(R.id.item_hot_cart_msg);
        OkHttpHelper.getInstance().post(Contants.API.DINDANCOUNTV2, params, new SpotsCallback<NewOrderCount>(context) {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(String message, NewOrderCount newOrderCount) throws IOException {
                try {
                    int count = 0;
                    List<NewOrderCount.DataBean> datas = newOrderCount.getData();
                    // An empty or null list hides the count views and resets shenhecount and the
                    // launcher badge to 0.
                    if (datas == null || datas.size() == 0) {
                        if (tv.getTag(R.id.item_hot_cart_msg) == tag) {
                            item_hot_cart_iv.setVisibility(View.GONE);
                            tv.setVisibility(View.GONE);
                        }
                        SHApplication.getInstance().shenhecount = count;
                        LogU.e("华为应用图标显示未读信息", count + "");
                        BadgeUtil.setBadgeNum(context, count);
                        LogU.e("调用到这个界面了=======", "调用到这个界面了");
                        return;
                    }
                    // For example, entries with counts 3, 0 and 4 add up to 7, which the badge
                    // then shows as "7".
                    for (int i = 0; i < datas.size(); i++) {
                        Integer integer = new Integer(datas.get(i).getCount());
                        count += integer.intValue();
                    }
                    if (count > 0) {
                        // A total over 99 swaps the number for the overflow icon, so only counts
                        // of one or two digits are written as text.
                        if (count > 99 && tv.getTag(R.id.item_hot_cart_msg) == tag) {
                            item_hot_cart_iv.setVisibility(View.VISIBLE);
                            tv.setVisibility(View.GONE);
                        } else if (count >= 0 && count <= 99 && tv.getTag(R.id.item_hot_cart_msg) == tag) {
                            tv.setText(count + "");
                            item_hot_cart_iv.setVisibility(View.GONE);
                            tv.setVisibility(View.VISIBLE);
                        }
                        // The shared count and the launcher badge update even when the tag check
                        // failed, since they do not belong to this row.
                        SHApplication.getInstance().shenhecount = count;
                        LogU.e("华为应用图标显示未读信息", count + "");
                        BadgeUtil.setBadgeNum(context, count);
                        LogU.e("调用到这个界面了=======", "调用到这个界面了");
                    } else {
                        if (tv.getTag(R.id.item_hot_cart_msg) == tag) {
                            item_hot_cart_iv.setVisibility(View.GONE);
                            tv.setVisibility(View.GONE);
                        }
                        SHApplication.getInstance().shenhecount = count;
                        LogU.e("华为应用图标显示未读信息", count + "");
                        BadgeUtil.setBadgeNum(context, 0);
                        LogU.e("调用到这个界面了=======", "调用到这个界面了");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onJsonError(Response response, int position, Exception e) {
            }
        });
    }

    /**
     * Sums five category counts from a single object and applies the same display rule as
     * requestOrderCount: 1 to 99 as text, above 99 as the icon, 0 or less hidden. Unlike that
     * method, it touches no shared count or launcher badge.
     */
    private void requestQiTaCount(final TextView tv,final ImageView item_hot_cart_iv) {
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        final Object tag = tv.getTag(R.id.item_hot_cart_msg);
        OkHttpHelper.getInstance().post(Contants.API.DINDANCOUNT, params, new SpotsCallback<OrderCount>(context) {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(String message, OrderCount orderCount) throws IOException {
                // A mismatch means this holder now shows another item, so the whole reply is
                // dropped.
                if (tv.getTag(R.id.item_hot_cart_msg) != tag) {
                    return;
                }
                OrderCount.DataBean dataBean = orderCount.getData();
                int count = 0;
                // For example, capital 40, card 30, station 20, small 10 and icrecharge 5 total
                // 105, which shows the overflow icon rather than the text.
                count = dataBean.getCapital() + dataBean.getCard() + dataBean.getStation() + dataBean.getSmall() + dataBean.getIcrecharge();
                if (count > 0) {
                    if (count > 99) {
                        item_hot_cart_iv.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.GONE);
                    } else if (count >= 0 && count <= 99) {
                        tv.setText(count + "");
                        item_hot_cart_iv.setVisibility(View.GONE);
                        tv.setVisibility(View.VISIBLE);
                    }

                } else {
                    item_hot_cart_iv.setVisibility(View.GONE);
                    tv.setVisibility(View.GONE);
                }


            }

            @Override
            public void onJsonError(Response response, int position, Exception e) {
            }
        });
    }

    /**
     * Without a current user no request is sent, so the badge stays hidden from convert. Otherwise
     * it shows the available coupon count, with no cap at 99, and hides it at 0.
     */
    private void requestYouHuiQuanData(final TextView textView) {
        HashMap<String, Object> map = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() == null) {
            return;
        } else {
            map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
            map.put("customer_id", "");
        }

        final Object tag = textView.getTag(R.id.item_hot_cart_msg);
        OkHttpHelper.getInstance().post(Contants.API.GETMYYOUHUIQUAN, map, new SpotsCallback<GetYouHuiQuanCountForm>(context) {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onError(String message, int code) {
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(String message, GetYouHuiQuanCountForm data) throws IOException {
                if (textView.getTag(R.id.item_hot_cart_msg) != tag) {
                    return;
                }
                int num = 0;
                num = data.getData().getAvailable_coupon_count();
                if (num == 0) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setText(num + "");
                    textView.setVisibility(View.VISIBLE);
                }
            }

        });

    }

    /**
     * Fetches the user's oil-pickup orders and lights the status dot if any order is unverified or
     * has no electronic order number.
     */
    private void requestCustomerListData(final ImageView imageView) {
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        final Object tag = imageView.getTag(R.id.fg_img_message_status);
        OkHttpHelper.getInstance().post(Contants.API.GETTAKEOILLIST, params, new SpotsCallback<MyTiYouOrderCode>(context) {
            @Override
            public void onSuccess(String message, MyTiYouOrderCode myTiYouOrderCode) throws IOException {
                if (imageView.getTag(R.id.fg_img_message_status) != tag) {
                    return;
                }
                List<MyTiYouOrderCode.DataBean.TakeoilListBean> list = myTiYouOrderCode.getData().getTakeoil_list();
                // Hidden before the loop, so the dot ends visible only if at least one order
                // matches; a later non-matching order does not hide it again.
                imageView.setVisibility(View.GONE);
                // Mark orders that are unverified or still lack an electronic order number
                for (MyTiYouOrderCode.DataBean.TakeoilListBean bean : list) {
                    if ("未校验".equals(bean.getVerify_result())) {
                        notifymImageViewST(imageView);
                    } else if (TextUtils.isEmpty(bean.getElectronic_order_no())) {
                        notifymImageViewST(imageView);
                    }
                }
            }

        });
    }

    /**
     * Shows the dot only while a user is present, and hides it otherwise.
     */
    public void notifymImageViewST(ImageView imageView) {
        if (SHApplication.getInstance().getUser_2() == null) {
            imageView.setVisibility(View.GONE);
            return;
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
    }

}
