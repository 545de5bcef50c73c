/*
 * Picker for a gas station from the list held in SHApplication.jyzList. The full list is shown at
 * start. Pressing Enter in the search box shows only the entries whose pay_name contains the typed
 * text, and clearing the box shows the full list again. Every display goes through load, which
 * builds a fresh adapter. Tapping a row returns that item to the caller as the Serializable extra
 * "jyz" with RESULT_OK and finishes, so the caller is expected to start this screen for a result.
 */
package com.ixbero.shihua.activity.pcenter.tiyou;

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
import android.widget.ImageView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SelectJiaYouZhanAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.TiYouShenPiForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class SelectJiaYouZhanActivity extends BaseActivity {

	@ViewInject(R.id.ac_kehujl_back)
	private ImageView imageViewBack;
	
	@ViewInject(R.id.ac_kehujl_recyclerView)
	private RecyclerView mRecyclerView;
	
	@ViewInject(R.id.ac_kehujl_search)
	private EditText editSearch;
	
	private SelectJiaYouZhanAdapter mAdatper;
	
	private String areaName;
	
	
	/**
	 * A reference to the application-wide list, not a copy; filtering never modifies it and only
	 * writes into tempList.
	 */
	private List<TiYouShenPiForm.DataBean.ReserveListBean> list;
	/**
	 * Reused buffer for search hits, cleared at the start of each search so results never pile up
	 * across searches.
	 */
	private List<TiYouShenPiForm.DataBean.ReserveListBean> tempList = new ArrayList<>();
	private String queryStr;

	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_kehukaifaltd);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
	}

	@Override
	protected void initData() {
		list = SHApplication.getInstance().jyzList;
		load(list, 0);
	}

	@Override
	protected void initListener() {
		imageViewBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		editSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Restores the full list as soon as the box becomes empty, without needing Enter.
				if (TextUtils.isEmpty(s.toString())) {
					load(list, 0);
				}
			}
		});
		editSearch.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Acts only on the Enter key's release; the key-down event and every other key
				// fall through with false, so the EditText still handles them.
				if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

					// The text is trimmed, so "  East " searches for "East".
					queryStr = editSearch.getText().toString().trim();

					// A blank or all-space query is consumed and the shown list is left as it is.
					if (TextUtils.isEmpty(queryStr)) {
						return true;
					}
					tempList.clear();
					if (list != null && list.size() > 0) {
						if (!TextUtils.isEmpty(queryStr)) {
							for (int i = 0; i <list.size() ; i++) {
								String pay_name = list.get(i).getPay_name();
								// Case-sensitive substring match: the query "East" keeps "North
								// East 2" but not "east gate", and entries with a null or empty
								// pay_name are skipped.
								if (!TextUtils.isEmpty(pay_name) && pay_name.contains(queryStr)) {
									tempList.add(list.get(i));
								}
							}
						}
					}

					// With no matches, tempList is empty and the list shows no rows.
					load(tempList, 0);

					return true;
				}
				return false;
			}
		});
	}
	
	/**
	 * Replaces the adapter, layout manager and animator on each call rather than updating data in
	 * place, so each search binds a new adapter to the given list.
	 */
	public void load(List list,int datatype) {
		
		mAdatper = new SelectJiaYouZhanAdapter(this,R.layout.item_kaifaltd,list);

        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置item动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view,int position) {
				Intent data = new Intent();
				// The cast needs the item to implement Serializable for this putExtra overload;
				// the caller reads it back under the key "jyz".
				data.putExtra("jyz", (Serializable) mAdatper.getItem(position));
				setResult(RESULT_OK,data);
				finish();

			}
		});
     }

	@Override
	protected void onDestroy() {
		SHApplication.getInstance().unitList = null;
		super.onDestroy();
	}
}
