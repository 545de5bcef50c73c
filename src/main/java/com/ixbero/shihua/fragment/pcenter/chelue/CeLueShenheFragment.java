/*
 * Shows the approval step for an order and sends the user's decision. It reads action, ids and the
 * job name from the CeLueDaiBanShenHeActivity host, so init must cast the activity before
 * initData, and initData must set action before initView uses it to show or hide the three
 * buttons. Agree, reject and revoke each wrap the comment text as JSON and post it with action 1,
 * 2 or 3, and a successful reply shows the server message and closes the host activity.
 */
package com.ixbero.shihua.fragment.pcenter.chelue;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.celue.CeLueDaiBanShenHeActivity;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 审批
 */
@ContentView(R.layout.fragment_yiku_shenpi)
public class CeLueShenheFragment extends BaseFragment {

	@ViewInject(R.id.fg_shenpi_not_ok)
	private Button mButtonNotOk;
	@ViewInject(R.id.fg_shenpi_yijian)
	private EditText textYijian;
	@ViewInject(R.id.fg_shenpi_ok)
	private Button mButtonOk;

	@ViewInject(R.id.fg_shenpi_caozuo)
	private TextView textCZ;
	@ViewInject(R.id.fg_shenpi_chexiao)
	private Button mButtonCx;//撤销按钮

	/**
	 * Host activity, cast in init; it supplies the order, job, approve and level ids sent with
	 * each decision.
	 */
	private CeLueDaiBanShenHeActivity context;

	/**
	 * Copied from the host in initData and read only by initView.
	 */
	private int action;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return x.view().inject(this, inflater, container);// 注解注入
	}

	@Override
	public void init() {
		context = (CeLueDaiBanShenHeActivity) getActivity();
		initData();
		initView();
		initLisener();
	}

	private void initLisener() {
		mButtonOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
					// An empty comment is replaced by the agree button's own label, so agreeing
					// never sends an empty comment.
					textYijian.setText(mButtonOk.getText().toString());
				}
				request(toJson(textYijian.getText().toString().trim()), 1);
			}
		});
		mButtonNotOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rejecting needs a written reason; without one a toast is shown and nothing is
				// sent.
				if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
					ToastUtils.show(getActivity(),"请填写不同意的理由");
					return ;
				}
				request(toJson(textYijian.getText().toString().trim()), 2);
			}
		});
		//撤销按钮的点击事件
		mButtonCx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Revoking also needs a written reason, checked the same way.
				if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
					ToastUtils.show(getActivity(),"请填写撤销订单的理由");
					return ;
				}
				request(toJson(textYijian.getText().toString().trim()), 3);
			}
		});
	}

	private void initView() {
		// Each button's visibility comes from isShow with the host's action and index 0, 1 or 2.
		mButtonOk.setVisibility(isShow(action,0)  ? View.VISIBLE
				: View.GONE);
		mButtonNotOk.setVisibility(isShow(action,1)? View.VISIBLE
				: View.GONE);
		mButtonCx.setVisibility(isShow(action,2)   ? View.VISIBLE
				: View.GONE);

	}

	private void initData() {
		action = context.action;
		// Shows the job name from the form held by the host activity.
		textCZ.setText(context.mForm.getData().getJob_name());
	}

	
	/**
	 * The action parameter hides the field of the same name: it is the decision code, not the
	 * host's action.
	 */
	private void request(String data, final int action) {
		HashMap<String, Object> query = new HashMap<>();
		// order_type 10 and form_id 1 are fixed for every decision sent from here.
		query.put("order_type", 10);
		query.put("form_id", 1);
		query.put("order_id", context.orderId);
		query.put("job_id", context.jobId);
		query.put("approve_id", context.approveId);
		query.put("level_id", context.levelId);
		query.put("action",  action);//1同意 2不同意 3撤销
		query.put("data", data);//意见
		okHttpHelper.post(Contants.API.APPROVE, query,
				new SpotsCallback<Approve>(getActivity()) {

					@Override
					public void onSuccess(String response, Approve res)
							throws IOException {
						// Shows the server's status message, then closes the host only if the
						// fragment is still attached.
						ToastUtils.show(context, res.getStatus().getMessage());
						if ((getActivity())!= null){
							getActivity().finish();
						}

					}
				});
	}

	/**
	 * Wraps the text as {"content": s}; if put fails, the object is returned as it stands after
	 * the exception is printed.
	 */
	private String toJson(String s) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("content", s);
			return jo.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			
		}
		return jo.toString();
	}
}
