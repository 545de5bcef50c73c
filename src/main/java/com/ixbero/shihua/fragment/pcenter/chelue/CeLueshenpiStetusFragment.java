/*
 * Shows the approval history and flow of an order. It accepts either CeLueDaiBanShenHeActivity or
 * CeLueShenHedActivity as host and takes approveId and orderId from whichever one it is. Those ids
 * are posted with order_type 10 to the approval-state endpoint, and the history and flow lists in
 * the reply fill a ListView through a new adapter.
 */
package com.ixbero.shihua.fragment.pcenter.chelue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.celue.CeLueDaiBanShenHeActivity;
import com.ixbero.shihua.activity.pcenter.celue.CeLueShenHedActivity;
import com.ixbero.shihua.adapter.ShenpiStutesAdapter;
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
 * 展示订单 审批状态（未完成）
 */
@ContentView(R.layout.fragment_tiyou_shenpi_stetus)
public class CeLueshenpiStetusFragment extends BaseFragment {

	@ViewInject(R.id.fg_shenpi_listview)
	private ListView mListView;

	/**
	 * Exactly one of context and context1 is set by init, depending on the host type.
	 */
	private CeLueDaiBanShenHeActivity context;
	private CeLueShenHedActivity context1;

	private ShenpiStutesAdapter mAdapter;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return x.view().inject(this, inflater, container);// 注解注入
	}

	@Override
	public void init() {
		// Any host that is not CeLueDaiBanShenHeActivity is cast to CeLueShenHedActivity, so
		// another host type would throw a ClassCastException.
		if (getActivity() instanceof CeLueDaiBanShenHeActivity) {
			context = (CeLueDaiBanShenHeActivity) getActivity();
		} else {
			context1 = (CeLueShenHedActivity) getActivity();
		}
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
		// A null context means the host is CeLueShenHedActivity, so its ids are used instead.
		query.put("approve_id", context != null ? context.approveId
				: context1.approveId);
		// order_type 10 matches the value the decision request sends.
		query.put("order_type",  10);
		query.put("order_id", context!=null?context.orderId:context1.orderId);
		okHttpHelper.post(Contants.API.APPROVESTATE, query,
				new SpotsCallback<ShenPi>(getActivity()){

					@Override
					public void onSuccess(String response, ShenPi res)
							throws IOException {
						// Both lists from the reply go straight to the adapter.
						initListViewShenpi(res.getData().getHistory_list(),res.getData().getFlow_list());
					}});
	}

	private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> historyListBeens, List<String> flow_list) {
		// A new adapter is made for every reply, replacing any earlier one.
		mAdapter = new ShenpiStutesAdapter(getContext(), historyListBeens,flow_list);
		mListView.setAdapter(mAdapter);
	}
}
