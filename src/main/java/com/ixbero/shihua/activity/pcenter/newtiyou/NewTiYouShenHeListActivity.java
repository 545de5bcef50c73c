/*
 * Shows a paged list of tiyou orders awaiting approval, loaded through Pager from the TIYOUORDER
 * endpoint with the user's user_type and an optional query_str filter. requestList builds a new
 * Pager on page 1 every time. Pager then calls back load, refresh or loadMore, which create the
 * adapter when the first data arrives and afterwards replace or append its rows. Pressing enter,
 * tapping the search button or clearing the search box each set queryStr and call requestList.
 * onResume also calls it, unless SHApplication says no refresh is needed. Tapping a row opens
 * TiYouDaiBanShenHeActivity with that order's fields as extras.
 */
package com.ixbero.shihua.activity.pcenter.newtiyou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.tiyou.shenpi.TiYouDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.NewSHTiYouAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.TiYouOrder;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class NewTiYouShenHeListActivity extends BaseActivity implements Pager.OnPageListener {

    public static final String TAG = "NewTiYouShenHeListActivity";
    @ViewInject(R.id.ac_gouyoushenhe_title)
    private
    CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_gysh_mrl)
    private
    MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_gysh_rlv)
    private
    RecyclerView mRecyclerView;
    private NewSHTiYouAdapter mAdatper;

    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;//搜索的关键词
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;//搜索按钮
    /**
     * Shared by all three search listeners and read by requestList; null or empty means no
     * query_str is sent, so the list is unfiltered.
     */
    private String queryStr;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tiyoushenhe);//提油审核页面
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("提油待办审核");
    }

    @Override
    protected void initData() {

        requestList();//请求数据
    }

    /**
     * Each call starts again from page 1 with a new Pager bound to mRefreshLayout, so any paging
     * done so far is dropped; user_type is left out when getUser_2() returns null.
     */
    private void requestList() {
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        // TextUtils.isEmpty is true for both null and "", so the cleared-box path that sets
        // queryStr to "" also requests the full list.
        if (!TextUtils.isEmpty(queryStr)) {
            params.put("query_str", queryStr);
        }
        new Pager().newBuidler().putParams(params)
                .setUrl(Contants.API.TIYOUORDER)//提油订单列表的接口
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<TiYouOrder>>() {
                }.getType())
                .request();
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //监听键盘搜索按钮(只监听了回车键)
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Matching only ACTION_UP means one enter press runs one search rather than one
                // for the down event and one for the up event; returning true consumes the key.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    /*隐藏软键盘*/
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
//这是查询的关键字
                    queryStr = editSearch.getText().toString().trim();

                    requestList();
                    return true;
                }
                return false;
            }
        });
//搜索框的文字变化监听
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit updates queryStr, but only an empty box triggers a request. For
                // example, deleting the last letter of "abc" reloads the full list right away,
                // while typing "ab" waits for enter or the button.
                queryStr = editable.toString().trim();//搜索关键字
                if (TextUtils.isEmpty(queryStr)) {
                    queryStr = "";
                    requestList();//如果为空值，则直接开始查询
                }
            }
        });
//        这里是搜索列表里面的搜索按钮，点击
        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryStr = editSearch.getText().toString().trim();
                requestList();
            }
        });
    }

    @Override
    public void load(List list, int pageNo) {
        // Builds a fresh adapter over the page list and installs it; row taps later read
        // mAdatper.getDatas(), so a position indexes whatever rows the adapter holds at that
        // moment, including appended pages.
        mAdatper = new NewSHTiYouAdapter(NewTiYouShenHeListActivity.this, R.layout.item_shenhe_tiyou, list);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(NewTiYouShenHeListActivity.this, TiYouDaiBanShenHeActivity.class);
                // Every extra is read from the same tapped row, so the detail screen receives one
                // order's type, ids, pickup flag and transport company data together.
                intent.putExtra("order_type", mAdatper.getDatas().get(position).getBuy_order_type());
                intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());

                intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
                intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
                intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
                intent.putExtra("shehuiziti", mAdatper.getDatas().get(position).getIs_since());//是否是社会自提

                intent.putExtra("car_type", mAdatper.getDatas().get(position).getDelivery_type());
                intent.putExtra("is_trans_company", mAdatper.getDatas().get(position).getIs_trans_company());
                intent.putExtra("trans_company", mAdatper.getDatas().get(position).getTrans_company());
                intent.putExtra("trans_company_userid", mAdatper.getDatas().get(position).getTrans_company_userid());//货运公司的userid
                intent.putExtra("trans_company_username", mAdatper.getDatas().get(position).getTrans_company_username());//货运公司name名称
                intent.putExtra("trans_company_usertel", mAdatper.getDatas().get(position).getTrans_company_usertel());//货运公司电话
                startActivity(intent);
            }
        });
    }

    @Override
    public void refresh(List list, int pageNo) {
        // Falls back to load when no adapter exists yet, for example when the first callback Pager
        // makes is refresh; otherwise it replaces the rows and jumps to the top.
        if (mAdatper == null) {
            load(list, pageNo);
        } else {
            mAdatper.refreshData(list);
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void loadMore(List list, int pageNo) {
        // Same fallback as refresh; once an adapter exists, new rows are appended to the current
        // ones rather than replacing them.
        if (mAdatper == null) {
            load(list, pageNo);
        } else {
            mAdatper.loadMoreData(list);
            // Jumps to the last index after appending, so with 20 rows it scrolls to position 19.
            mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
        }
    }
//生命周期
    @Override
    protected void onResume() {
        super.onResume();
        // When this check does not skip, coming back to the screen reloads page 1 using the
        // queryStr that was last set.
        boolean isNoNeedFlush = SHApplication.getInstance().isNoNeedFlush(this);//判断回到页面时是否无需刷新
        if (isNoNeedFlush) {
            return;
        }
        requestList();
    }
//重新请求请求列表
    public void refresh() {
        LogU.e("NewTiYouShenHeListActivity", "审核刷新调用啦");
        requestList();//刷新时候的请求数据
    }
}
