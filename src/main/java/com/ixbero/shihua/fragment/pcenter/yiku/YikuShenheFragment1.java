/*
 * Runs the same approval flow for a form that also carries a changed distance and transport cost.
 * initData shows the old distance and cost from the host's form and, from its is_editable flag,
 * either locks the two new-value fields prefilled with the form's modified values or leaves them
 * editable. Each button sends the new distance, the new cost, the is_editable flag and the opinion
 * as JSON, with form_id 2 and action code 1, 2 or 3, and handles success the same way: reload the
 * registered screens, show the message, close the host. getNewTransCost asks the server for a cost
 * for a given distance and writes the answer into the cost field.
 */
package com.ixbero.shihua.fragment.pcenter.yiku;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.yiku.shenpi.YikuDaiBanShenHeActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.bean.YiKuShenheXYFForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_yiku_shenpi1)
public class YikuShenheFragment1 extends BaseFragment{

    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;
    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi_yuanyunju)
    private TextView textYYJ;
    /**
     * Its trimmed text is sent as modified_distance.
     */
    @ViewInject(R.id.fg_shenpi_xinyunju)
    private EditText editXYJ;
    @ViewInject(R.id.fg_shenpi_yuanyunfei)
    private TextView textYYF;
    /**
     * Its trimmed text is sent as modified_trans_cost.
     */
    @ViewInject(R.id.fg_shenpi_xinyunfei)
    private EditText editXYF;
    @ViewInject(R.id.fg_shenpi2_yijian)
    private EditText textYijian;

    private YikuDaiBanShenHeActivity context;
    private int action;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Throws ClassCastException under any other host; initData must run before initView reads
        // action.
        context = (YikuDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // OK needs a distance but does not check the cost, which is sent as an empty
                // string when left blank.
                if (TextUtils.isEmpty(editXYJ.getText().toString().trim())){
                    ToastUtils.show(getActivity(),"请填写新运距");
                    return;
                }
                editXYF.getText().toString().trim();
                // an empty opinion defaults to the button's label
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())){
                    textYijian.setText(mButtonOk.getText().toString());
                }

                // is_editable is echoed from the loaded form, not from the fields' focus state.
                request(toJson(editXYJ.getText().toString().trim() , editXYF.getText().toString().trim()
                        , context.mForm.getData().getIs_editable() , textYijian.getText().toString().trim()),1);
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Disagree needs only a reason; the distance and cost are sent as they stand,
                // possibly empty.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())){
                    ToastUtils.show(getActivity(),"请填写不同意的理由");
                    return;
                }
                request(toJson(editXYJ.getText().toString().trim() , editXYF.getText().toString().trim()
                        , context.mForm.getData().getIs_editable() , textYijian.getText().toString().trim()),2);
            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Revoke needs a reason too and sends action code 3.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())){
                    ToastUtils.show(getActivity(),"请填写撤销订单的理由");
                    return;
                }
                request(toJson(editXYJ.getText().toString().trim() , editXYF.getText().toString().trim()
                        , context.mForm.getData().getIs_editable() , textYijian.getText().toString().trim()),3);
            }
        });
    }

    private void initView() {
        mButtonOk.setVisibility(isShow(action,0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action,1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action,2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
        // The old values are display-only text views.
        textYYJ.setText(context.mForm.getData().getOld_distance());
        textYYF.setText(context.mForm.getData().getOld_trans_cost());
        // "0" means the new distance and cost are read-only
        if (context.mForm.getData().getIs_editable().equals("0")){
            editXYJ.setCursorVisible(false);
            editXYJ.setFocusable(false);
            editXYJ.setFocusableInTouchMode(false);
            editXYF.setCursorVisible(false);
            editXYF.setFocusable(false);
            editXYF.setFocusableInTouchMode(false);

            // In the locked branch the fields show the form's modified values; in the editable
            // branch they keep whatever text the layout gives them.
            editXYJ.setText(context.mForm.getData().getModified_distance());
            editXYF.setText(context.mForm.getData().getModified_trans_cost());
        }else {
            editXYF.setFocusable(true);
            editXYF.setCursorVisible(true);
            editXYF.setFocusableInTouchMode(true);
            editXYF.requestFocus();
            // EdittextUtils.to2 is applied to the cost field only, and only when editing is
            // allowed.
            EdittextUtils.to2(editXYF);

            editXYJ.setFocusable(true);
            editXYJ.setCursorVisible(true);
            editXYJ.setFocusableInTouchMode(true);
            // This requestFocus comes last, so focus ends on the distance field rather than the
            // cost field.
            editXYJ.requestFocus();
        }
    }

    private void request(String jsonStr, int i) {

        HashMap<String,Object> hashMap = new HashMap<String, Object>();
        hashMap.put("order_type",3);
        // form_id 2 marks this distance-and-cost form; the other keys are built the same way as in
        // the opinion-only form.
        hashMap.put("form_id",2);
        hashMap.put("order_id", context.orderId);
        hashMap.put("job_id", context.jobId);
        hashMap.put("approve_id", context.approveId);
        hashMap.put("level_id", context.levelId);
        hashMap.put("action",i);
        hashMap.put("data",jsonStr);

        okHttpHelper.post(Contants.API.APPROVE, hashMap, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String response, Approve result) throws IOException {
                refresh();
                ToastUtils.show(context,result.getStatus().getMessage());
                // The fragment can be detached before the response arrives, so finish is called
                // only if an activity is still attached.
                if(getActivity()!=null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * e.g. "12.5", "300", "1", "Agreed" give
     * {"modified_distance":"12.5","modified_trans_cost":"300","is_editable":"1","content":"Agreed"};
     * a JSONException is only logged and the partly filled object is returned.
     */
    private String toJson(String trim,String trim1,String is_editable,String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("modified_distance",trim);
            jsonObject.put("modified_trans_cost",trim1);
            jsonObject.put("is_editable",is_editable);
            jsonObject.put("content",content);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void refresh() {
        // Each of the two app-wide screens is reloaded only when its reference is set.
        if(SHApplication.getInstance().mYikuFragment!=null) {
            SHApplication.getInstance().mYikuFragment.refresh();
        }
        if(SHApplication.getInstance().mToExamineActivity!=null) {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }
    }

    /**
     * Posts the order id and the given distance; the server's answer replaces the text in the cost
     * field.
     */
    private void getNewTransCost(String xyj){

        HashMap<String,Object> hashMap = new HashMap<String, Object>();
        hashMap.put("order_id",context.orderId);
        hashMap.put("modified_distance",xyj);

        okHttpHelper.post(Contants.API.GETNEWTRANSCOST, hashMap, new SpotsCallback<YiKuShenheXYFForm>(getActivity()) {
            @Override
            public void onSuccess(String response, YiKuShenheXYFForm result) throws IOException {
                // Concatenating with "" turns the returned value into text whatever its type.
                editXYF.setText("" + result.getModified_trans_cost());
            }

            @Override
            public void onError(String msg, int code) {
                // The base handling runs first, then this toast asks the user to fetch the data
                // again.
                super.onError(msg, code);
                ToastUtils.show(getActivity(),"网络异常获取数据失败，请重新获取数据！");
            }
        });
    }
}
