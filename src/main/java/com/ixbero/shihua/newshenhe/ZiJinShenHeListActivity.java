/*
 * Shows a paged, searchable list of fund approval items and opens a detail screen for the tapped
 * one. requestList builds a new Pager for page 1 from the current queryStr and the fixed list URL,
 * and the Pager hands rows back through the OnPageListener methods load, refresh and loadMore.
 * queryStr is the state shared by the search box listeners: pressing enter, tapping the search
 * text, or clearing the box each update it and then call requestList. onResume also calls
 * requestList. load reads the raw response JSON kept on the pager to set the search hint.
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
import com.ixbero.shihua.activity.pcenter.zijin.ZiJinDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ZiJinListAdapter;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.ZiJinShenHe;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class ZiJinShenHeListActivity extends BaseActivity implements Pager.OnPageListener{
	@ViewInject(R.id.ac_gysh_mrl)
	private MaterialRefreshLayout mRefreshLayout;
	@ViewInject(R.id.ac_gysh_rlv)
	private RecyclerView mRecyclerView;
	@ViewInject(R.id.ac_gouyoushenhe_title)
	private CustomTitle mCustomTitle;
	private Pager pager;
	/**
	 * Null until the user searches; null or empty means no filter is sent.
	 */
	private String queryStr;
	private ZiJinListAdapter mAdatper;
	@ViewInject(R.id.ac_gouyou_order_search)
	private EditText editSearch;
	@ViewInject(R.id.ac_sousuo_text)
	private TextView textSearch;
	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_zijinshenhe);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mCustomTitle.setTitle("资金待办审核");
	}

	@Override
	protected void initData() {
		requestList();
	}

	/**
	 * A new Pager is built on every call, so each search or resume starts again from page 1 with
	 * the params as they are at that moment.
	 */
	private void requestList() {
		HashMap<String, Object> params = new HashMap<>();
		// Only a non-empty query is sent, so an empty query asks for the unfiltered list.
		if (!TextUtils.isEmpty(queryStr))
			params.put("query_str", queryStr);
		pager = new Pager().newBuidler().setUrl(Contants.API.ZIJINLIST)
				.putParams(params).setLoadMore(true)
				.setOnPageListener(this).setPage_no(1).setRefreshLayout(mRefreshLayout)
				.build(this, new TypeToken<Page<ZiJinShenHe>>() {
				}.getType());
		pager.request();
	}

	@Override
	protected void initListener() {
		mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		editSearch.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// The key listener gets both the down and up events of one press, so acting only
				// on ACTION_UP sends one request per press; returning true consumes it.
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
				// queryStr follows every edit, but a request is made only when the box is emptied,
				// which restores the full list; typed text waits for enter or the search tap.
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
	public void load(List datas, int total_page) {
		// pager.json is the raw response of the request that produced these rows.
		initHint(pager.json);
		// Every load builds a fresh adapter around datas and replaces the old one, so the click
		// listener below always reads from the current mAdatper.
		mAdatper = new ZiJinListAdapter(ZiJinShenHeListActivity.this, R.layout.item_shenhe_zijin, datas);
		mRecyclerView.setAdapter(mAdatper);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent=new Intent(ZiJinShenHeListActivity.this,ZiJinDaiBanShenHeActivity.class);
				// All extras come from the row at the clicked position, read from the adapter's
				// list at click time.
				intent.putExtra("order_id",mAdatper.getDatas().get(position).getOrder_id());
				intent.putExtra("JOBID",mAdatper.getDatas().get(position).getJob_id());
				intent.putExtra("approve_id",mAdatper.getDatas().get(position).getApprove_id());
				intent.putExtra("level_id",mAdatper.getDatas().get(position).getLevel_id());
				intent.putExtra("remark",mAdatper.getDatas().get(position).getRemark());
				startActivity(intent);
			}
		});
	}

	@Override
	public void refresh(List datas, int total_page) {
		// Falls back to load when no adapter exists yet, for example on the first result.
		if (mAdatper == null) {
			load(datas, total_page);
		} else {
			mAdatper.refreshData(datas);
			mRecyclerView.scrollToPosition(0);
		}
	}

	@Override
	public void loadMore(List datas, int total_page) {
		if (mAdatper == null) {
			load(datas, total_page);
		} else {
			mAdatper.loadMoreData(datas);
			// Scrolls to the last row after appending, e.g. 20 rows after the append gives
			// position 19.
			mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Returning from the detail screen reloads page 1 with the current query.
		requestList();
	}
	/**
	 * The JSONObject constructor and getString throw when the JSON is invalid or the key is
	 * absent; the catch then skips setHint. The value of query_name is not used and the hint text
	 * is fixed.
	 */
	private void initHint(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			// The hint is only set when the response carries "query_name"
			jsonObject.getString("query_name");
			editSearch.setHint("请输入客户姓名或编号查询");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
