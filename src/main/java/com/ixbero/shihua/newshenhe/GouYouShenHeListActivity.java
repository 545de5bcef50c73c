/*
 * Shows a searchable, paged list of pending approval orders from Contants.API.BUYLIST, each of
 * type GYOrder, and opens GouYouDaiBanShenHeActivity for the tapped row. Every search path and
 * every resume goes through requestList, which sends the optional user type and search text and
 * asks for page 1. Pages come back through the OnPageListener callbacks, where refresh and
 * loadMore fall back to load until an adapter exists.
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
import com.ixbero.shihua.activity.pcenter.gouyou.shenpi.GouYouDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SHGouYouAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.GYOrder;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class GouYouShenHeListActivity extends BaseActivity implements Pager.OnPageListener {
	@ViewInject(R.id.ac_gysh_rlv)
	private RecyclerView mRecyclerView;
	@ViewInject(R.id.ac_gysh_mrl)
	private MaterialRefreshLayout mRefreshLayout;
	private SHGouYouAdapter mAdatper;

	@ViewInject(R.id.ac_gouyou_order_search)
	private EditText editSearch;
	@ViewInject(R.id.ac_sousuo_text)
	private TextView textSearch;
	/**
	 * requestList sends this as query_str only when it is non-empty, so null and "" both mean no
	 * filter.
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
		mCustomTitle.setTitle("购油待办审核");
	}

	@Override
	protected void initData() {
		requestList();
	}

	/**
	 * A new Pager is built for each call and not kept, so each search or resume restarts at page 1
	 * and drops any pages loaded by scrolling.
	 */
	private void requestList() {
		HashMap<String, Object> map = new HashMap<>();
		if (SHApplication.getInstance().getUser_2() != null) {
			map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
		}
		if (!TextUtils.isEmpty(queryStr)) {
			map.put("query_str", queryStr);
		}
		// The anonymous TypeToken subclass keeps the generic type Page<GYOrder> at runtime for the
		// Pager's build call.
		new Pager().newBuidler()
				.setUrl(Contants.API.BUYLIST)
				.putParams(map)
				.setLoadMore(true)
				.setOnPageListener(this)
				.setPage_no(1)
				.setRefreshLayout(mRefreshLayout)
				.build(this, new TypeToken<Page<GYOrder>>() {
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
				// The search fires only on the Enter key's ACTION_UP, so one press does not send
				// two requests.
				if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					queryStr = editSearch.getText().toString().trim();
					requestList();
					// true consumes the Enter release; other keys return false and reach the
					// EditText as usual.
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
				// Typing only stores the text; a request goes out when the box becomes empty,
				// which restores the unfiltered list.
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
		// Rebuilds the adapter and layout manager from scratch, so the previous rows and scroll
		// position are discarded.
		mAdatper = new SHGouYouAdapter(this, R.layout.item_shenhe_gouyou, datas, true);
		mRecyclerView.setAdapter(mAdatper);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent = new Intent(GouYouShenHeListActivity.this, GouYouDaiBanShenHeActivity.class);
				// Unlike the other extras, order_type is read from the row's own buy order type,
				// so different rows can open the detail screen with different types.
				intent.putExtra("order_type", mAdatper.getDatas().get(position).getBuy_order_type());
				intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
				intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
				intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
				intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads page 1 with the current query on every resume, for example after returning from
		// the detail screen.
		requestList();
	}

	@Override
	public void refresh(List datas, int totalPage) {
		// A refresh that arrives before the first load builds the adapter through load instead of
		// using a null mAdatper.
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
			// Moves to the last row after appending; with 15 rows plus 5 new ones, it scrolls to
			// position 19.
			mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
		}
	}
}
