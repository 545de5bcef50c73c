/*
 * Lets the user choose one customer from a paged, searchable list and returns that customer to the
 * calling screen as the activity result. requestList sends the user type and search text to the
 * customer endpoint through a new Pager starting at page 1, and rows come back through load,
 * refresh and loadMore. Tapping a row puts it into the result Intent under "customer", sets
 * RESULT_OK and closes the screen. onResume sends no request, so data is fetched only in initData
 * and when a search is triggered.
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
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.CRMCustomerAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.CRMCustomerForm;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 选择客户列表，点击条目返回所选客户
 */
public class NewGouYouShenHeListTest extends BaseActivity implements Pager.OnPageListener {
	@ViewInject(R.id.ac_gouyoushenhe_title)
	private CustomTitle					mCustomTitle;
	@ViewInject(R.id.ac_gysh_rlv)
	private RecyclerView				mRecyclerView;
	@ViewInject(R.id.ac_gysh_mrl)
	private MaterialRefreshLayout		mRefreshLayout;
	/**
	 * Null until the first rows arrive; refresh and loadMore rely on that to decide whether load
	 * must build the list.
	 */
	private CRMCustomerAdapter			mAdatper;

	@ViewInject(R.id.ac_gouyou_order_search)
	private EditText					editSearch;// 搜索编辑框
	@ViewInject(R.id.ac_sousuo_text)
	private TextView					textSearch;// 搜索按钮
	/**
	 * Search text shared by every trigger; null or empty sends no query_str.
	 */
	private String						queryStr;

	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_new_gouyou_shenhe_list_test);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mCustomTitle.setTitle("选择客户");

	}

	@Override
	protected void initData() {
		requestList();
	}

	/**
	 * Each call starts a new Pager at page 1, so a search always restarts the list from the top.
	 */
	private void requestList() {
		HashMap<String, Object> map = new HashMap<>();
		// user_type is added only when a logged-in user object exists.
		if (SHApplication.getInstance().getUser_2() != null) {
			map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
		}
		if (!TextUtils.isEmpty(queryStr)) {
			map.put("query_str", queryStr);
		}
		new Pager().newBuidler().setUrl(Contants.API.CRMCUSTOMER).putParams(map).setLoadMore(true).setOnPageListener(this)
				.setPage_no(1).setRefreshLayout(mRefreshLayout)
				.build(NewGouYouShenHeListTest.this, new TypeToken<Page<CRMCustomerForm>>() {}.getType()).request();
	}

	// end method requestList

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
				// Fires only on key release, so one Enter press sends one request; returning true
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
				// The text is stored on each edit, but a request goes out only when the box is
				// empty, which brings back the unfiltered list; other text waits for Enter or the
				// search button.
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
	public void load(final List datas, int state) {//这里页面初始化数据
		// datas is final so the click handler below can read the tapped row from it.
		mAdatper = new CRMCustomerAdapter(this, R.layout.item_crm_customer, datas);
		mRecyclerView.setAdapter(mAdatper);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent data = new Intent();
				// The cast selects the putExtra overload for the customer type; the caller reads
				// it under the key customer once RESULT_OK comes back.
				data.putExtra("customer", (CRMCustomerForm) datas.get(position));
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		// Only calls super, so returning to this screen keeps the list as it was, without a new
		// request.
		super.onResume();
	}

	@Override
	public void refresh(List data, int state) {
		// Falls back to load before any adapter exists; otherwise replaces the rows and scrolls to
		// the top.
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
			// After loadMoreData, scrolls to the adapter's last index; for example, size 15 gives
			// position 14.
			mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
		}
	}

}
