/*
 * Lists evaluation-type entries fetched from the server and routes a tap to a web page or a native
 * evaluation screen. requestData posts the user type when a user is present, and its callback
 * hands the returned icon list to initRecyclerView, which builds the adapter and its click
 * handler. A tap opens a web view when the entry has a URL of at least two characters and its page
 * name is empty or "10000". Without a usable URL, page_name selects NewGouYouPJActivity or
 * NewTiYouPJActivity, or shows a toast.
 */
package com.ixbero.shihua.activity.pcenter.orderpingjia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ManagerPJAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.ManagerPJForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

/**
 * 评价类型
 */
public class OrderPJActivity extends BaseActivity {

    @ViewInject(R.id.ac_message_content_title)
    protected CustomTitle customTitle;

    @ViewInject(R.id.ac_gouyou_refresh_recyclerView)
    private RecyclerView recyclerView;

    private List<ManagerPJForm.DataBean.EvaluationIconListBean> dataBeanList = new ArrayList<>();

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_pingjia);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        customTitle.setTitle("评价类型");

    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {

        HashMap<String, Object> params = new HashMap<>();
        // user_type is sent only when getUser_2 returns a user; otherwise the params map goes out
        // empty.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }

        okHttpHelper.post(Contants.API.MANAGERPJTYPE, params, new SpotsCallback<ManagerPJForm>(this) {
            @Override
            public void onSuccess(String message, ManagerPJForm response) throws IOException {
                // Each successful response replaces the list and rebuilds the adapter from it.
                dataBeanList = response.getData().getEvaluation_icon_list();
                initRecyclerView(dataBeanList);
            }
        });
    }

    private void initRecyclerView(List<ManagerPJForm.DataBean.EvaluationIconListBean> data) {

        // Declared final so the click listener can read item titles from the adapter.
        final ManagerPJAdapter mAdatper = new ManagerPJAdapter(this, R.layout.item_manager_pingjia, data);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        recyclerView.setAdapter(mAdatper);

        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                final String page_name = data.get(position).getPage_name();
                final String icon_act_url = data.get(position).getIcon_act_url();
                // A URL counts as usable only with at least two characters. With a usable URL,
                // only an empty page name or "10000" opens the web view; any other page name, for
                // example "购油评价", makes the tap do nothing.
                if (!TextUtils.isEmpty(icon_act_url) && icon_act_url.length() >= 2) {
                    if (TextUtils.isEmpty(page_name) || page_name.equals("10000")) {
                        // The analytics event is recorded before the web view starts.
                        MobclickAgent.onEventObject(OrderPJActivity.this, "manager_evaluate", null);
                        Intent intent = new Intent(OrderPJActivity.this, NewWebViewActivity.class);
                        intent.putExtra("newweburl", icon_act_url);
                        startActivity(intent);
                    }
                } else {
                    // Without a usable URL, routing goes by page_name. A null page_name is treated
                    // as empty, because a switch on a null String throws NullPointerException.
                    switch (page_name == null ? "" : page_name) {
                        case "购油评价":
                            Intent intent = new Intent(OrderPJActivity.this, NewGouYouPJActivity.class);
                            // Both native screens get the same extras: an empty tiyou_order,
                            // tiyou_type "2" and the entry's icon title.
                            intent.putExtra("tiyou_order", "");
                            intent.putExtra("tiyou_type", "2");
                            intent.putExtra("title", mAdatper.getItem(position).getIcon_title());
                            startActivity(intent);
                            break;
                        case "提油评价":
                            Intent intent1 = new Intent(OrderPJActivity.this, NewTiYouPJActivity.class);
                            intent1.putExtra("tiyou_order", "");
                            intent1.putExtra("tiyou_type", "2");
                            intent1.putExtra("title", mAdatper.getItem(position).getIcon_title());
                            startActivity(intent1);
                            break;
                        default:
                            // Also reached with a one-character URL such as "x": it is not empty,
                            // so no toast shows and the tap has no effect.
                            if(TextUtils.isEmpty(icon_act_url)){
                                ToastUtils.show(OrderPJActivity.this, "模块正在开发中");
                            }
                            break;
                    }
                }
            }
        });

    }

    @Override
    protected void initListener() {
        // The back button in the custom title closes this screen.
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
