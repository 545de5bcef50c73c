/*
 * Shows a paged, searchable list of items awaiting approval from NEWYOUFEIORDERLIST. A tap opens
 * SmallFreightDaiBanShenHeActivity for the chosen row. requestList builds a new Pager from page 1
 * with user_type and an optional query_str. The Pager reports results back through the
 * OnPageListener methods load, refresh and loadMore implemented here. The queryStr field is shared
 * by the Enter key, the search button and the text watcher, and each of them triggers requestList.
 * onResume reloads unless SHApplication.isNoNeedFlush(this) is true.
 */
package com.ixbero.shihua.newshenhe;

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
import com.ixbero.shihua.activity.pcenter.smallfreight.shenpi.SmallFreightDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SmallFreightShenHeListAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.SmallFreightShenHeList;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class SmallFreightShenHeListActivity extends BaseActivity implements Pager.OnPageListener{


    @ViewInject(R.id.ac_gouyoushenhe_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_gysh_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_gysh_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;

    /**
     * Kept so load can read the raw response text through pager.json when setting the search hint.
     */
    private Pager pager;
    private  SmallFreightShenHeListAdapter mAdatper;

    /**
     * Current search filter; null until the user types or searches, and sent only when non-empty.
     */
    private String queryStr;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_smallfreight_shenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("站发运距审核");
    }

    @Override
    protected void initData() {
        requestList();
    }


    /**
     * Every call discards the previous Pager and starts again at page 1, so a new search or resume
     * resets paging.
     */
    private void requestList(){
        HashMap<String,Object> map =new HashMap<>();
        if(SHApplication.getInstance().getUser_2()!=null){
            map.put("user_type",SHApplication.getInstance().getUser_2().getUser_type());
        }
        // TextUtils.isEmpty treats null and "" alike, so clearing the search leaves query_str out
        // of the request entirely.
        if(!TextUtils.isEmpty(queryStr)){
            map.put("query_str",queryStr);
        }
        pager=new Pager()
                .newBuidler()
                .putParams(map)
                .setUrl(Contants.API.NEWYOUFEIORDERLIST)
                .setLoadMore(true)
                .setOnPageListener(SmallFreightShenHeListActivity.this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<SmallFreightShenHeList>>(){}.getType());


        pager.request();
    }
    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断事件类型为按下发送键
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr = editSearch.getText().toString().trim();
                    requestList();
                    return true;
                }
                return false;

            }
        });




        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied box (including one holding just spaces, because of trim) reloads
                // at once; other edits just update queryStr until Enter or the search button is
                // used.
                queryStr = editable.toString().trim();
                if (TextUtils.isEmpty(queryStr)) {
                    queryStr = "";
                    requestList();
                }
            }
        });
        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                queryStr = editSearch.getText().toString().trim();
                requestList();
            }
        });
    }

    @Override
    public void load(List datas, int totalPage) {
        initHint(pager.json);

        mAdatper = new SmallFreightShenHeListAdapter(SmallFreightShenHeListActivity.this,R.layout.item_shenhe_zhanfayunju,datas);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SmallFreightShenHeListActivity.this,SmallFreightDaiBanShenHeActivity.class);
                // Extras are read from the adapter's current data list, so rows appended by
                // loadMore resolve to the right order at the tapped position.
                intent.putExtra("order_id",mAdatper.getDatas().get(position).getOrder_id());
                intent.putExtra("JOBID",mAdatper.getDatas().get(position).getJob_id());
                intent.putExtra("approve_id",mAdatper.getDatas().get(position).getApprove_id());
                intent.putExtra("level_id",mAdatper.getDatas().get(position).getLevel_id());
                intent.putExtra("customer_id",mAdatper.getDatas().get(position).getCustomer_id());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }



    /**
     * getString throws when "query_name" is absent or the text is not a JSON object, which skips
     * setHint; the key is only tested for presence.
     */
    private void initHint(String json) {
        try {
            JSONObject object = new JSONObject(json);
            object.getString("query_name");
            editSearch.setHint("请输入客户姓名或编号查询");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void refresh(List datas, int totalPage) {
        // The first result can arrive before any adapter exists, so it is routed to load; later
        // refreshes replace the data and jump to the top.
        if(mAdatper==null){
            load(datas, totalPage);
            return;
        }
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        if(mAdatper==null){
            load(datas, totalPage);
            return;
        }
        mAdatper.loadMoreData(datas);
        // Scrolls to the last row after appending, for example to position 29 when 20 rows become
        // 30.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true result from isNoNeedFlush keeps the current list; otherwise the list is requested
        // again from page 1 with the current queryStr.
        if(SHApplication.getInstance().isNoNeedFlush(this)){
            return;
        }
        requestList();
    }
}
