/*
 * Shows a paged, searchable list of pending review items under the title 建档修改待办审核, and opens the
 * review screen for a tapped row. requestList sends the user type and search text through a new
 * Pager starting at page 1. It keeps that Pager in a field, because load reads the Pager's raw
 * JSON response to decide the search hint. Search triggers share queryStr, and onResume reloads
 * the list. Tapping a row starts the detail screen and closes this one.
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
import com.ixbero.shihua.activity.pcenter.jiandang.ModifyJianDangDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SHModifyJianDangAdapter;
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

/**
 * 建档修改待办审核
 */
public class ModifyJianDangShenHeListActivity extends BaseActivity implements Pager.OnPageListener {
	@ViewInject(R.id.ac_gouyoushenhe_title)
	private CustomTitle					mCustomTitle;
	@ViewInject(R.id.ac_gysh_rlv)
	private RecyclerView				mRecyclerView;

	@ViewInject(R.id.ac_gysh_mrl)
	private MaterialRefreshLayout		mMaterialRefreshLayout;
	/**
	 * Latest Pager, replaced on every requestList. load reads its json, so it must be assigned
	 * before the response callback arrives.
	 */
	private Pager						pager;
	/**
	 * Null until the first rows arrive; refresh and loadMore use it to choose between load and an
	 * in-place update.
	 */
	private SHModifyJianDangAdapter		mAdatper;

	@ViewInject(R.id.ac_gouyou_order_search)
	private EditText					editSearch;// 搜索编辑框
	@ViewInject(R.id.ac_sousuo_text)
	private TextView					textSearch;// 搜索按钮
	/**
	 * Search text shared by all triggers; null or empty means no query_str is sent.
	 */
	private String						queryStr;
	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_modify_jiandang_shenhe);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mCustomTitle.setTitle("建档修改待办审核");
	}

	@Override
	protected void initData() {
		requestList();
	}
	private void requestList(){
		HashMap<String, Object> map = new HashMap<>();
		if (SHApplication.getInstance().getUser_2() != null) {
			map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
		}
		// isEmpty treats the initial null and a cleared "" alike, so neither adds a filter.
		if (!TextUtils.isEmpty(queryStr)) {
			map.put("query_str", queryStr);
		}
		// The Pager is stored before request() is called, so the callback started by that request
		// finds this Pager's json in load.
		pager = new Pager().newBuidler().setUrl(Contants.API.JIANDANGXIUGAI4).putParams(map).setLoadMore(true)
				.setOnPageListener(this).setPage_no(1).setRefreshLayout(mMaterialRefreshLayout)
				.build(this, new TypeToken<Page<DangAnOrder>>() {}.getType());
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
				// Reacts only on key release, giving one request per Enter press; returning true
				// consumes the key.
				if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
					InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
				// The text is stored on every edit, but a request is sent only once the box is
				// empty. Clearing therefore restores the unfiltered list, while typed text waits
				// for Enter, the search button or the next resume.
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
	public void load(List datas, int state) {
		// The hint is decided from the raw response before the adapter is built.
		initHint(pager.json);
		mAdatper = new SHModifyJianDangAdapter(this, R.layout.item_shenhe_modify_jiandang, datas);
		mRecyclerView.setAdapter(mAdatper);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent=new Intent(ModifyJianDangShenHeListActivity.this,ModifyJianDangDaiBanShenHeActivity.class);
				intent.putExtra("order_id",mAdatper.getDatas().get(position).getOrder_id());
				intent.putExtra("JOBID",mAdatper.getDatas().get(position).getJob_id());
				intent.putExtra("approve_id",mAdatper.getDatas().get(position).getApprove_id());
				intent.putExtra("level_id",mAdatper.getDatas().get(position).getLevel_id());
				startActivity(intent);
				// Closes this list after starting the detail screen, so it is removed from the
				// back stack.
				finish();
			}
		});
	}
	/**
	 * Only the presence of query_name matters, and its value is never used. A missing key or any
	 * parse failure is caught here, leaving the current hint as it was.
	 */
	private void initHint(String json){
		try {
			JSONObject jsonObject = new JSONObject(json);
			// 响应中缺少 query_name 时不设置提示
			jsonObject.getString("query_name");
			editSearch.setHint("请输入客户姓名或编号查询");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requests page 1 again every time the screen returns to the foreground.
		requestList();
	}

	@Override
	public void refresh(List data, int state) {
		// Builds the list through load when no adapter exists yet; otherwise replaces the rows and
		// scrolls to the top.
		if (mAdatper == null) {
			load(data, state);
		} else {
			mAdatper.refreshData(data);
			mRecyclerView.scrollToPosition(0);
		}

	}

	@Override
	public void loadMore(List data, int state) {
		if (mAdatper == null) {
			load(data, state);
		} else {
			mAdatper.loadMoreData(data);
			// After loadMoreData, scrolls to the last index; for example, 25 rows gives position
			// 24.
			mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
		}
	}
}
