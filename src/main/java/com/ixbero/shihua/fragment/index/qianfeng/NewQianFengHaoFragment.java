/*
 * Lets the user review and fill in seal numbers for one or more orders, then submits them as a
 * signed request. init counts the comma-separated order ids and loads the order details.
 * initDetail turns each filled seal_number field into a QianFengBean, kept in one list that the
 * editing adapter, the confirmation dialog and the submit handler all receive. Seals can be added
 * up to the number of seal_number fields, or filled by scanning a code through onActivityResult,
 * and a confirmation dialog posts the form. The notice line with order and seal counts is
 * rewritten after adds and on a reflush_qianfeng event.
 */
package com.ixbero.shihua.fragment.index.qianfeng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.index.qianfeng.QianFenPaiZhaoActivity;
import com.ixbero.shihua.adapter.QianFengAdapter;
import com.ixbero.shihua.adapter.QianFengNoticeAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.CodeContants;
import com.ixbero.shihua.bean.CodeQianFengResponse;
import com.ixbero.shihua.bean.MessageEvent;
import com.ixbero.shihua.bean.QianFengBean;
import com.ixbero.shihua.bean.QianFengDetails;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * @Describe: 铅封号输入
 */
@ContentView(R.layout.fragment_qianfenghao_new)
public class NewQianFengHaoFragment extends BaseFragment {

	@ViewInject(R.id.recycle)
	private RecyclerView recycle;
	@ViewInject(R.id.tijiao)
	private Button tijiao;
	@ViewInject(R.id.text_order_id)
	private TextView textOrderId;
	@ViewInject(R.id.ac_addcar1_gl)
	private TextView addQianFengHao;
	@ViewInject(R.id.notice)
	private TextView notice;
	/**
	 * Host activity, cast in init. It supplies orderId and the dismissDialog called when
	 * submission finishes.
	 */
	private QianFenPaiZhaoActivity context;
	QianFengAdapter qianFengAdapter ;
	/**
	 * Number of comma-separated ids in orderId; stays 0 when orderId is empty.
	 */
	int  countOrder = 0 ;
    /**
     * Number of seal_number fields in the detail response, filled or not. It caps how many seals
     * can be added.
     */
    int max;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return x.view().inject(this, inflater, container);
	}

	@Override
	public void init() {
        // The cast requires this fragment to be hosted by QianFenPaiZhaoActivity.
        context= (QianFenPaiZhaoActivity) getActivity();
        if(!TextUtils.isEmpty(context.orderId)){
            countOrder = context.orderId.split(",").length;
        }
        // Appending "" turns a null orderId into text, so replacceUtil, which calls isEmpty on its
        // argument, never receives null.
        textOrderId.setText(replacceUtil(context.orderId+""));
        initData();
	}
    /**
     * The same list object is passed to the editing adapter, the confirmation dialog adapter and
     * the submit loop.
     */
    List<QianFengBean> qianFengBeans =new ArrayList<>();
    private  void  initData(){
        HashMap<String,Object> params=new HashMap<>();
        // The raw orderId, possibly several ids joined by commas, is sent as it is.
        params.put("order_id",context.orderId);
        okHttpHelper.post(Contants.API.QFPZDETAILS, params, new SpotsCallback<QianFengDetails>(getActivity()) {

            @Override
            public void onSuccess(String response, QianFengDetails tData) throws IOException {
                initDetail(tData.getData());
            }

        });
    }

    private void initDetail(QianFengDetails.DataBean dataBeen) {
        try {
            // The detail bean is serialized back to JSON so its fields can be scanned by key name
            // instead of through getters.
            JSONObject jsonObject = new JSONObject(JSONUtil.toJSON(dataBeen));
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()){
                String key = iterator.next();
                // Every seal_number key raises max, even an empty one, so max counts all seal
                // slots in the response, not just the filled ones.
                if(key.startsWith("seal_number")){
                    max++;
                    String colws = jsonObject.getString(key);
                    if(TextUtils.isEmpty(colws)){
                        // Empty slots are counted but get no bean.
                        continue;
                    }
                    // The suffix after seal_number is the seal's number: "seal_number" alone gives
                    // 1 and "seal_number3" gives 3.
                    String seal_no = key.replace("seal_number","");
                    int no=0;
                    if(TextUtils.isEmpty(seal_no)){
                        no = 1;
                    }else {
                        try{
                            // A suffix that is not an integer leaves the number at 0.
                            no=Integer.parseInt(seal_no);
                        }catch (Exception e){

                    }
                }
                    QianFengBean qianFengBean = new QianFengBean(no,colws);

                qianFengBeans.add(qianFengBean);
            }
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no filled seals, one empty seal #1 is offered so the user has a field to fill.
        if(qianFengBeans.size()==0){
            qianFengBeans.add(new QianFengBean(1, ""));
        }
        // Shows the order count from init and the current number of seal entries.
        notice.setText("共"+countOrder+"个订单，共"+qianFengBeans.size()+"个铅封号");

        FullyLinearLayoutManager fullyGridLayoutManager = new FullyLinearLayoutManager(context);
        recycle.setLayoutManager(fullyGridLayoutManager);
        qianFengAdapter = new QianFengAdapter(getActivity(), R.layout.qianfenghao_item, true,
                qianFengBeans,recycle);
        recycle.setAdapter(qianFengAdapter);

        addQianFengHao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding stops once the list holds max entries, for example 3 slots in the
                // response and 3 entries already present.
                if(qianFengBeans.size()>=max){
                    ToastUtils.show(getActivity(),"最多只能添加"+max+"个铅封");
                }else {
                    // Finds the smallest seal number from 1 to max that is not yet in the list and
                    // inserts a blank seal for it at index number-1. For example, with seals 1 and
                    // 3 and max 4, number 2 is missing and goes in at index 1, giving 1, 2, 3.
                    for(int i=1;i<max+1;i++){
                        boolean haha=false;
                        for (QianFengBean qianFengBean : qianFengBeans) {
                            if(qianFengBean.getSeal_no()==i){
                                haha =true;
                                break;
                            }
                        }
                        if(haha==false){
                            // Numbers 1 to i-1 are all present, so the list has at least i-1
                            // entries and the index is in range.
                            qianFengBeans.add(i-1,new QianFengBean(i,""));
                            break;
                        }

                    }
                    qianFengAdapter.notifyDataSetChanged();
                    notice.setText("共"+countOrder+"个订单，共"+qianFengBeans.size()+"个铅封号");

                }
            }
        });
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds fresh RequestParams, so an attempt that stopped on an empty seal
                // leaves nothing behind.
                RequestParams requestParams = new RequestParams(Contants.API.QFPZV2);

                requestParams.addBodyParameter("order_id",context.orderId);
                requestParams.addBodyParameter("op_type","1");
                // rsaMap mirrors every body parameter, so the MD5 below covers the same fields
                // that are sent.
                HashMap<String, Object> rsaMap = new HashMap<>();
                rsaMap.put("order_id",context.orderId);
                rsaMap.put("op_type","1");
                for (QianFengBean qianFengBean : qianFengBeans) {
                    // Seal 1 is sent as plain seal_number and seal N as seal_numberN, matching the
                    // key names read in initDetail.
                    rsaMap.put("seal_number"+(qianFengBean.getSeal_no()==1?"":qianFengBean.getSeal_no()),qianFengBean.getSeal_content());
                    requestParams.addBodyParameter("seal_number"+(qianFengBean.getSeal_no()==1?"":qianFengBean.getSeal_no()),qianFengBean.getSeal_content());
                    // The first empty seal stops the submit with a prompt naming its number, and
                    // no dialog is shown.
                    if(TextUtils.isEmpty(qianFengBean.getSeal_content())){
                        Toast.makeText(getActivity(),"请填写"+qianFengBean.getSeal_no()+"#铅封",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                rsaMap.put("imgs","");
                requestParams.addBodyParameter("imgs","");
                // Content-MD5 is the MD5 of rsaMap serialized to JSON, not of the encoded form
                // body.
                String md5String = MD5Util.getMD5String(JSONUtil.toJSON(rsaMap));
                String date = CalendarUtils.getGLDate();
                // The signed text has three lines, date, content-md5 and authorization, in the
                // same order given in the headers field of the Proxy-Authorization value.
                String stringSign = HMACTest.stringToSign("date: " + date + "\n" +
                        "content-md5: " + md5String + "\n" +
                        "authorization: Bearer " + SHApplication.getInstance().getUser_2().getToken());
                String s = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + stringSign + "\"";
                // The date and MD5 sent as headers are the same strings that went into the
                // signature.
                requestParams.addHeader("Authorization","Bearer " + SHApplication.getInstance().getUser_2().getToken());
                requestParams.addHeader("Proxy-Authorization",s);
                requestParams.addHeader("Content-MD5",md5String);
                requestParams.addHeader("Date", date);
                //弹窗
                showNotice(requestParams);

            }
        });
    }

    /**
     * Shows the seals for confirmation. Only the confirm button sends the prepared request; cancel
     * just closes the dialog.
     */
    private void showNotice(RequestParams requestParams) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.new_item_dialog_qianfeng, null);
        Button fg_shenpi_not_ok = (Button) view.findViewById(R.id.fg_shenpi_not_ok);
        Button item_btn_code = (Button) view.findViewById(R.id.item_btn_code);
        RecyclerView recycle = (RecyclerView) view.findViewById(R.id.recycle);
        FullyLinearLayoutManager fullyGridLayoutManager = new FullyLinearLayoutManager(getActivity());
        recycle.setLayoutManager(fullyGridLayoutManager);
        // Lists the same qianFengBeans entries that are about to be submitted, using a notice item
        // layout.
        QianFengNoticeAdapter qianFengAdapter = new QianFengNoticeAdapter(getActivity(), R.layout.qianfenghao_notice_item, true,
                qianFengBeans);
        recycle.setAdapter(qianFengAdapter);
        builder.setView(view);
        AlertDialog show = builder.show();
        item_btn_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
                x.http().post(requestParams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogU.e(TAG, result);
                        BaseBean baseBean = (BaseBean) JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                        }.getType());
                        // A status code of "200" counts as success: the message is shown, the
                        // index screen opens and this activity finishes. Any other code only shows
                        // the message.
                        if (baseBean.getStatus().getCode().equals("200")) {
                            ToastUtils.show(getActivity(), baseBean.getStatus().getMessage());
                            startActivity(new Intent(getActivity(), IndexActivity.class));
                            getActivity().finish();
                        } else {
                            ToastUtils.show(getActivity(), baseBean.getStatus().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogU.e(TAG, String.valueOf(ex));
                        ToastUtils.show(getActivity(), "铅封号提交失败，请重试");
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {    }

                    @Override
                    public void onFinished() {
                        // Runs after success or error alike and closes the host's progress dialog.
                        context.dismissDialog();
                    }
                });

            }
        });
        fg_shenpi_not_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
    }

    /**
     * Turns a comma-separated id list into one id per line for display; for example "12,34"
     * becomes "12\n34". Empty input returns an empty string, and a string whose first comma is at
     * index 0 comes back unchanged.
     */
    public  static  String replacceUtil (String s){
        String colws = "";
        if(s.isEmpty()){
            return colws;
        }
        int i = s.indexOf(",");
        if(i>0){
            colws = s.replace(",", "\n");
        }else{
            colws=s;
        }
        return colws;
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results are handled, so a cancelled scan changes nothing.
		if (resultCode == Activity.RESULT_OK)
		{
			switch (requestCode)
			{
				// SCAN_SEAL_NO is the scan result, which carries the "seal" bean and "codedContent". Null
				// extras are ignored.
				case CodeContants.SCAN_SEAL_NO:
					if (data.getExtras() != null)
					{
						final QianFengBean qianFengBean = (QianFengBean) data.getExtras().getSerializable("seal");
						// codedContent is the raw scanned text, passed on for lookup.
						String codedContent = data.getStringExtra("codedContent");
						getQianFengFromCode(qianFengBean,codedContent);

					}
			}

		}
	}

    /**
     * 根据扫码内容获取铅封号--->网络请求
     *
     * @param qianFengBean
     * @param codedContent
     */
    private void getQianFengFromCode(final QianFengBean qianFengBean, String codedContent) {
        // The scanned text is URL-encoded before being posted as securityCode, and sealState is
        // sent as "0".
        HashMap<String, Object> rsaMap = new HashMap<>();
        //二维码
        rsaMap.put("securityCode", URLEncoder.encode(codedContent));
        rsaMap.put("sealState", "0");

        okHttpHelper.post(Contants.API.GETQIANFENGFROMCODE, rsaMap, new SpotsCallback<CodeQianFengResponse>(getActivity()) {

            @Override
            public void onSuccess(String response, CodeQianFengResponse codeQianFengResponse) throws IOException {
                // The seal number comes back as blNo and is written into the bean that came back
                // with the scan result. The adapter is then told to update that item.
                String blNo = codeQianFengResponse.getData().getBlNo();
                qianFengBean.setSeal_content(blNo);
                qianFengAdapter.updateItem(qianFengBean);
            }
        });
    }
    /**
     * Runs on the main thread, so it can update the notice view directly. Any other message is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent){
        if(messageEvent.getMessage().equals("reflush_qianfeng")){
            notice.setText("共"+countOrder+"个订单，共"+qianFengBeans.size()+"个铅封号");
        }
    }


	/**
	 * Android recreates fragments through a public no-argument constructor, so this one must stay.
	 */
	public NewQianFengHaoFragment()
	{

	}
}
