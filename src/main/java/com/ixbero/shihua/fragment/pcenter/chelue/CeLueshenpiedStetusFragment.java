/*
 * Shows the approval history and flow of an order whose approval is finished. The host must be
 * CeLueShenHedActivity, which supplies approveId and orderId; these are posted with order_type 10
 * to the approval-history endpoint. The reply's history and flow lists fill a ListView through a
 * new adapter.
 */
package com.ixbero.shihua.fragment.pcenter.chelue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.celue.CeLueShenHedActivity;
import com.ixbero.shihua.adapter.ShenpiedStutesAdapter;
import com.ixbero.shihua.bean.ShenPi;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 展示订单 审批状态（已完成）
 */
@ContentView(R.layout.fragment_tiyou_shenpi_stetus)
public class CeLueshenpiedStetusFragment extends BaseFragment {

	@ViewInject(R.id.fg_shenpi_listview)
	private ListView mListView;

	private CeLueShenHedActivity context;

	private ShenpiedStutesAdapter mAdapter;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return x.view().inject(this, inflater, container);// 注解注入
	}

	@Override
	public void init() {
		// Casting here means any other host activity throws a ClassCastException before a request
		// is made.
		context = (CeLueShenHedActivity) getActivity();
		initData();
	}

	private void initData() {
		requestShenpiStetusData();// 审批状态数据请求

	}

	
	/**
	 * 审批状态
	 */
	private void requestShenpiStetusData() {
		HashMap<String, Object> query = new HashMap<>();
		// Both ids come from the host activity and are read only once, when the request is built.
		query.put("approve_id", context.approveId);
		query.put("order_type",  10);
		query.put("order_id", context.orderId);
		// This view uses the history endpoint rather than the state endpoint used for pending
		// approvals.
		okHttpHelper.post(Contants.API.APPROVEHISSTATE, query,
				new SpotsCallback<ShenPi>(getActivity()){

					@Override
					public void onSuccess(String response, ShenPi res)
							throws IOException {
						initListViewShenpi(res.getData().getHistory_list(),res.getData().getFlow_list());
					}});
	}

	private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> historyListBeens, List<String> flow_list) {
		// A new adapter is built from each reply and replaces the earlier one.
		mAdapter = new ShenpiedStutesAdapter(getContext(), historyListBeens,flow_list);
		mListView.setAdapter(mAdapter);
	}
}
