/*
 * Runs a paged list request against a signed HTTP endpoint and drives a MaterialRefreshLayout from
 * the results. Callers obtain a Builder through newBuidler, configure url, params, listener and
 * layout, then call build with a context and response Type. Pull-to-refresh, load-more and a plain
 * request() all funnel into requestData. requestData builds an HMAC-signed form POST carrying the
 * current page_no. RequestCallback then writes the server's page counters back into the shared
 * builder and routes the data to the OnPageListener method matching the current state.
 */
package com.ixbero.shihua.http;

import android.content.Context;
import android.widget.Toast;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.TokenData;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Pager {
    private static final String TAG = "Pager";

    private final static int STATE_NORMAL = 0;
    private final static int STATE_REFREH = 1;
    private final static int STATE_MORE = 2;
    /**
     * Records which kind of load is in flight so showData and onError know which listener method
     * to call and which animation to finish. It is never reset to STATE_NORMAL, so a later
     * request() reports through the same path as the last refresh or load-more.
     */
    private int state = STATE_NORMAL;
    /**
     * Only set by newBuidler, and every other method dereferences it, so newBuidler and then build
     * must run before any request.
     */
    private Builder buidler;

    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    /**
     * Raw response text of the most recent successful page, kept for callers that need fields
     * outside Page.
     */
    public String json;

    public Builder newBuidler() {
        buidler = new Builder();
        return buidler;
    }


    private void initRefreshLayout() {

        // Load-more is enabled on the layout only when the builder asked for it, while
        // pull-to-refresh is always wired.
        buidler.mRefreshLayout.setLoadMore(buidler.canLoadMore);
        buidler.mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);

                //加载更多的逻辑判断
                if (buidler.page_no <= buidler.totalPage) {
                    LogU.e(TAG, "buidler.page_no" + buidler.page_no + "^^^" + "buidler.totalPage" + buidler.totalPage);
                    loadMoreData();
                } else {
                    Toast.makeText(buidler.context, "没有更多数据咯", Toast.LENGTH_SHORT).show();
                    //加载结束必须 finish
                    buidler.mRefreshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Restarting from page 1 also makes RequestCallback show the loading dialog again.
        buidler.page_no = 1;
        state = STATE_REFREH;
        requestData();

    }

    /**
     * 加载数据
     */
    private void loadMoreData() {
        // The page is advanced before the request so the new number is what buildParams sends;
        // onError undoes this increment if the request fails.
        buidler.page_no = ++buidler.page_no;
        state = STATE_MORE;
        LogU.e(TAG, "上拉加载更多" + buidler.page_no);
        requestData();
    }

    public void request() {
        requestData();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Each request gets a fresh callback, which captures the builder's Type for parsing.
        okHttpHelper.doRequest(buidlerRequest(buidler.url, buidler.map), new RequestCallback(buidler.context));
    }

    /**
     * 构建request
     */
    private Request buidlerRequest(String url, HashMap<String, Object> map) {

        Request.Builder builder = new Request.Builder();
        // Falls back to a fixed token when no user is stored, so requests are still signed.
        TokenData.DataBean tokenData = SHApplication.getInstance().getUser_2();

        if (tokenData == null) {
            tokenData = new TokenData.DataBean();
            tokenData.setToken("123456");
        }

        //请求参数部分的字符串
        String paramsStr = buildParams(map);
        // The hash covers the same form string that buidlerFormData later rebuilds from the map,
        // so the Content-MD5 header describes the actual body.
        String md5String = MD5Util.getMD5String(paramsStr);
        String gmtDate = CalendarUtils.getGLDate();

        //拼接需要签名的字符串
        String key = "date: " + gmtDate
                + "\n" + "content-md5: " + md5String
                + "\n" + "authorization: Bearer " + tokenData.getToken();

        // Hmac加密
        //加密后的签名
        String signature = HMACTest.stringToSign(key);
        // The headers list names date, content-md5 and authorization in the same order as the
        // signed string above, so the two must be kept in step.
        String proxy_authorzation = "hmac username=\"HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + signature + "\"";

        // 签名设置到header
        builder.addHeader("Proxy-Authorization", proxy_authorzation);
        LogU.e(TAG, "Proxy-Authorization set");

        // 内容经过MD5编码过的字符串
        builder.addHeader("Content-MD5", md5String);
        LogU.e(TAG, "Content-MD5" + md5String);
        // 日期
        builder.addHeader("Date", gmtDate);
        LogU.e(TAG, "Date" + gmtDate);
        // 授权信息
        builder.addHeader("Authorization", "Bearer " + tokenData.getToken());
        LogU.e(TAG, "Authorization set");

        // Every page request is a POST with a form-encoded body.
        builder.url(url).post(buidlerFormData(map));
        return builder.build();
    }


    /**
     * 将map转字符串
     */
    private String buildParams(Map<String, Object> map) {

        if (map == null) {
            map = new HashMap<>(1);
        }
        // Writes page_no into the caller's map itself, so the builder's map always carries the
        // current page; a null map is replaced by a local one.
        map.put("page_no", buidler.page_no);
        StringBuffer buffer = new StringBuffer();
        String keyS;
        String vaules;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            keyS = entry.getKey();
            // Only '&' is escaped, and other characters pass through unchanged. Order follows
            // HashMap iteration, e.g. {page_no=2, q=a&b} can yield 'q=a%26b&page_no=2'.
            vaules = String.valueOf(entry.getValue()).replace("&", "%26");

            buffer.append(keyS + "=" + vaules)
                    .append("&");
        }

        String s = buffer.toString();
        // Strips the separator left after the last pair; since page_no is always added, the result
        // is never empty.
        if (s.endsWith("&")) {
            s = s.substring(0, s.length() - 1);
        }
        LogU.e(TAG, s);
        return s;

    }


    /**
     * 参数转RequestBody
     */
    private RequestBody buidlerFormData(HashMap<String, Object> map) {

        // A second buildParams call yields the same string as the hashed one, because page_no is
        // rewritten with an unchanged value and the map is not otherwise modified in between.
        String paramsstr = buildParams(map);

        //application/x-www-form-urlencoded
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , paramsstr);

        return body;

    }

    /**
     * Ties SpotsCallback's dialog and error handling to the pager's state and page counters.
     */
    class RequestCallback<T> extends SpotsCallback<Page<T>> {

        public RequestCallback(Context context) {
            super(context, true);
            // mType is inherited and set here from the Type passed to build.
            mType = buidler.type;
        }


        @Override
        public void onBeforeRequest(Request request) {
            // 只在第一页时显示加载窗
            if (buidler.page_no == 1) {
                // Later pages rely on the refresh layout's own indicator instead of the dialog.
                super.onBeforeRequest(request);
            }
        }

        @Override
        public void onSuccess(String s, Page<T> page) throws IOException {
            dismissDialog();
            json = s;
            buidler.totalPage = page.getTotal_page();
            buidler.page_no = page.getPage_no();
            showData(page.getData(), buidler.totalPage);

        }

        @Override
        public void onError(String msg, int code) {
            super.onError(msg, code);
            if (buidler.loadError != null) {
                buidler.loadError.error();
            }

            // The pending animation is finished for whichever gesture started the request. In the
            // load-more case page_no is stepped back so the next pull retries the same page.
            if (STATE_REFREH == state) {//刷新时
                buidler.mRefreshLayout.finishRefreshing();
            } else if (STATE_MORE == state) {//加载
                buidler.page_no--;
                buidler.mRefreshLayout.finishRefreshLoadMore();
            }
        }


    }


    /**
     * 加载完 刷新数据
     */
    private <T> void showData(List<T> data, int totalPag) {

        // STATE_NORMAL only occurs for request() before any refresh or load-more; it calls load
        // and leaves the layout untouched.
        switch (state) {
            case STATE_NORMAL:
                buidler.pageListener.load(data, totalPag);
                break;
            case STATE_REFREH:
                buidler.pageListener.refresh(data, totalPag);
                buidler.mRefreshLayout.finishRefreshing();
                break;
            case STATE_MORE:
                buidler.pageListener.loadMore(data, totalPag);
                buidler.mRefreshLayout.finishRefreshLoadMore();

                break;
        }


    }

    /**
     * 构建类
     */
    public class Builder {
        private Context context;
        private String url;
        /**
         * Starts empty so putParam works without putParams; putParams replaces this map, and the
         * pager later adds page_no to whichever map is held.
         */
        private HashMap<String, Object> map = new HashMap<>();
        /**
         * Starting at 1 means that, before any response arrives, a load-more from page 1 still
         * goes ahead.
         */
        private int totalPage = 1;
        private int page_no = 1;
        private boolean canLoadMore;
        private MaterialRefreshLayout mRefreshLayout;
        private OnPageListener pageListener;
        private LoadError loadError;
        private Type type;

        /**
         * 请求错误回调
         */
        public Builder setLoadError(LoadError loadError) {
            this.loadError = loadError;
            // Returns the outer pager's builder field, which is this same object when it was
            // created through newBuidler.
            return buidler;
        }

        /**
         * 接口url
         */
        public Builder setUrl(String url) {
            this.url = url;
            return buidler;
        }

        /**
         * 接口参数
         */
        public Builder putParams(HashMap<String, Object> map) {

            this.map = map;
            return buidler;
        }

        /**
         * 接口参数
         */
        public Builder putParam(String key, Object value) {

            this.map.put(key, value);
            return buidler;
        }

        /**
         * 起始页
         */
        public Builder setPage_no(int page_no) {
            this.page_no = page_no;
            return buidler;
        }

        /**
         * 是否能上拉加载更多
         */
        public Builder setLoadMore(boolean canLoadMore) {
            this.canLoadMore = canLoadMore;
            return buidler;
        }

        /**
         * 刷新控件
         */
        public Builder setRefreshLayout(MaterialRefreshLayout mRefreshLayout) {
            this.mRefreshLayout = mRefreshLayout;
            return buidler;
        }

        /**
         * 刷新监听
         */
        public Builder setOnPageListener(OnPageListener pageListener) {
            this.pageListener = pageListener;
            return buidler;
        }


        /**
         * 开始构建Request 并初始化控件
         */
        public Pager build(Context context, Type type) {
            // valid runs before initRefreshLayout so the layout is known to be non-null when
            // listeners are attached.
            this.context = context;
            this.type = type;
            valid();
            initRefreshLayout();
            return Pager.this;

        }

        private void valid() {
            if (context == null) {
                throw new RuntimeException("context can't be null");
            }

            if (url == null || "".equals(url)) {
                throw new RuntimeException("url can't be  null");
            }
            if (mRefreshLayout == null) {
                throw new RuntimeException("MaterialRefreshLayout can't be  null");
            }


        }
    }

    /**
     * Called after the shared error toast and before the refresh layout is finished.
     */
    public interface LoadError {
        void error();
    }

    /**
     * load answers a plain request(), refresh a pull-to-refresh, and loadMore an appended page;
     * each receives the server's total page count.
     */
    public interface OnPageListener<T> {
        void load(List<T> data, int totalPage);

        void refresh(List<T> data, int totalPage);

        void loadMore(List<T> data, int totalPage);
    }
}
