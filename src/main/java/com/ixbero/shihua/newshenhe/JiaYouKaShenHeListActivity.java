/*
 * Shows a searchable, paged list of pending fuel card approvals from Contants.API.JIAYOUKALIST,
 * parsed as Page<JiaYouKaShenHe>, and opens JiaYoukaDaiBanShenHeActivity for the tapped row.
 * requestList is the single entry point: it builds a new Pager for page 1 from the user type and
 * queryStr. initData, onResume, the Enter key, the search button and clearing the search box all
 * call it. Parsed pages arrive through load, refresh and loadMore, and the last two fall back to
 * load while no adapter exists.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.jiayouka.JiaYoukaDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.JiaYouKaListAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.JiaYouKaShenHe;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class JiaYouKaShenHeListActivity extends BaseActivity implements Pager.OnPageListener {
	@ViewInject(R.id.ac_gysh_rlv)
	private RecyclerView mRecyclerView;
	@ViewInject(R.id.ac_gysh_mrl)
	private MaterialRefreshLayout mRefreshLayout;
	private JiaYouKaListAdapter mAdatper;

	@ViewInject(R.id.ac_gouyou_order_search)
	private EditText editSearch;
	@ViewInject(R.id.ac_sousuo_text)
	private TextView textSearch;
	/**
	 * Left out of the request when null or empty, so an untouched box and a cleared box both load
	 * every record.
	 */
	private String queryStr;//查询条件
	@ViewInject(R.id.ac_gouyoushenhe_title)
	private CustomTitle mCustomTitle;
	@ViewInject(R.id.ac_gysh_search)
	private LinearLayout linearSearch;

	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_gouyoushenhe);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mCustomTitle.setTitle("加油卡待办审核");
	}

	@Override
	protected void initData() {
		requestList();
	}

	/**
	 * Each call discards the previous Pager and asks for page 1 again; user_type is added only
	 * when getUser_2 returns a value.
	 */
	private void requestList() {
		HashMap<String, Object> map = new HashMap<>();
		if (SHApplication.getInstance().getUser_2() != null) {
			map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
		}
		if (!TextUtils.isEmpty(queryStr)) {
			map.put("query_str", queryStr);
		}
		// The TypeToken passes the generic Page<JiaYouKaShenHe> type to build, which a class
		// literal cannot carry.
		new Pager().newBuidler()
				.setUrl(Contants.API.JIAYOUKALIST)
				.putParams(map)
				.setLoadMore(true)
				.setOnPageListener(this)
				.setPage_no(1)
				.setRefreshLayout(mRefreshLayout)
				.build(this, new TypeToken<Page<JiaYouKaShenHe>>() {
				}.getType())
				.request();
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
				// Acting only on ACTION_UP of Enter keeps one key press from starting two
				// searches.
				if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					queryStr = editSearch.getText().toString().trim();
					requestList();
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
				// Each edit updates queryStr, but only an empty box triggers a reload; non-empty
				// text is sent later by Enter or the search button.
				queryStr = s.toString().trim();
				if (TextUtils.isEmpty(queryStr)) {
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
		// Replaces any previous adapter, so the shown rows and scroll position start fresh on each
		// load.
		mAdatper = new JiaYouKaListAdapter(this, R.layout.item_shenhe_jiayouka, datas);
		mRecyclerView.setAdapter(mAdatper);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {

				Intent intent = new Intent(JiaYouKaShenHeListActivity.this, JiaYoukaDaiBanShenHeActivity.class);
				// order_type is always the fixed string "6" here, not a value from the row.
				intent.putExtra("order_type", "6");
				intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
				intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
				intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
				intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
				// Besides the ids, the row's open-card and new-customer flags are passed on under
				// the keys iskaika and isxyh.
				intent.putExtra("iskaika", mAdatper.getDatas().get(position).getIs_open_card());
				intent.putExtra("isxyh", mAdatper.getDatas().get(position).getIs_new_customer());
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads page 1 each time the screen resumes, keeping the current search text.
		requestList();
	}

	@Override
	public void refresh(List datas, int totalPage) {
		// Routes a refresh to load while no adapter exists, so the first result can arrive through
		// either callback.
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
			// After appending, the list jumps to the last row; with 10 old and 10 new rows that is
			// position 19.
			mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
		}
	}
}
