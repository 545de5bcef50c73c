/*
 * Shows a searchable, paged list of pending approval records from Contants.API.DANGANLIST and
 * opens a detail screen for the tapped row. requestList builds a fresh Pager for page 1 from the
 * user type and the search text, and parsed pages come back through load, refresh and loadMore.
 * The Enter key, the search button and clearing the box all update queryStr before calling
 * requestList. onResume repeats the request, so each return to this screen reloads the list.
 */
package com.ixbero.shihua.newshenhe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixbero.shihua.activity.pcenter.dangan.DangAnDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SHDangAnAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.DangAnOrder;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class DangAnShenHeListActivity extends BaseActivity implements Pager.OnPageListener{
    /**
     * Replaced on every requestList call and kept only so load can hand its json text to initHint.
     */
    private Pager pager;
    @ViewInject(R.id.ac_gysh_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_gysh_mrl)
    private MaterialRefreshLayout mMaterialRefreshLayout;
    private SHDangAnAdapter mAdatper;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;
    /**
     * Null until the first search or edit; requestList leaves query_str out when this is null or
     * empty, and both mean an unfiltered list.
     */
    private String queryStr;//查询条件
    @ViewInject(R.id.ac_gouyoushenhe_title)
    private CustomTitle mCustomTitle;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gouyoushenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("档案待办审核");
    }

    @Override
    protected void initData() {
            requestList();
    }
    /**
     * Always starts again at page 1 with a new Pager, so a new search or a resume drops any extra
     * pages loaded by scrolling; user_type is sent only when getUser_2 returns a value.
     */
    private void requestList(){
        HashMap<String, Object> map = new HashMap<>();
        if(SHApplication.getInstance().getUser_2()!=null){
            map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        if(!TextUtils.isEmpty(queryStr)){
            map.put("query_str", queryStr);
        }
       // The TypeToken carries the full generic type Page<DangAnOrder>, which a plain class
       // literal cannot express.
       pager = new Pager().newBuidler()
				.setUrl(Contants.API.DANGANLIST)
				.putParams(map)
				.setLoadMore(true)
				.setOnPageListener(this)
				.setPage_no(1)
				.setRefreshLayout(mMaterialRefreshLayout)
				.build(this, new TypeToken<Page<DangAnOrder>>(){}.getType());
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
                // Checking for ACTION_UP as well as the key code makes one Enter press search
                // once, not on both the down and the up event.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr = editSearch.getText().toString().trim();
                    requestList();
                    // Returning true consumes the Enter release; every other key returns false and
                    // types normally.
                    return true;
                }
                return false;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // queryStr follows every edit, but only an emptied box sends a request: clearing
                // the text reloads the unfiltered list, while typed text waits for Enter or the
                // search button.
                queryStr = s.toString().trim();
                if(TextUtils.isEmpty(queryStr)){
                    queryStr = "";
                    requestList();
                }
            }
        });
        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryStr = editSearch.getText().toString().trim();
                requestList();
            }
        });

    }

    @Override
    public void load(List datas, int totalPage) {
        //设置查询的hint
        initHint(pager.json);
        // Each call builds a new adapter and layout manager, which replaces the list and resets
        // its scroll position.
        mAdatper = new SHDangAnAdapter( this, R.layout.item_shenhe_dangan,datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DangAnShenHeListActivity.this, DangAnDaiBanShenHeActivity.class);
                intent.putExtra("order_id",mAdatper.getDatas().get(position).getOrder_id());
                intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
                intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
                intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
                startActivity(intent);
            }
        });
    }

    /**
     * 响应中含有query_name时设置查询的hint
     */
    private void initHint(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only the presence of query_name matters: when the key is missing or the text does
            // not parse as JSON, the exception is caught and printed and the hint stays unchanged.
            jsonObject.getString("query_name");
            editSearch.setHint("请输入客户姓名或编号查询");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestList();
    }

    @Override
    public void refresh(List datas, int totalPage) {
        		// If a refresh arrives before any load, falling back to load builds the adapter
        		// instead of dereferencing null.
        		if (mAdatper == null) {
			load(datas, totalPage);
		} else {
			mAdatper.refreshData(datas);
			mRecyclerView.scrollToPosition(0);
		}
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        if (mAdatper == null) {
			load(datas, totalPage);
		} else {
			mAdatper.loadMoreData(datas);
			// Scrolls to the last row of the combined list; for example, with 20 rows shown and 10
			// appended, the position is 29.
			mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
		}
    }

}
