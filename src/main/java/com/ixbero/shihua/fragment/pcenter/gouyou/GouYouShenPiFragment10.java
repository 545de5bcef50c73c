/*
 * Shows the approval form for a form-10 buy order inside GouYouDaiBanShenHeActivity and posts the
 * approver's decision to the FINANCESH endpoint. init reads the host first; initData copies its
 * action code and job name, and initView uses that code to choose the visible buttons. The
 * decision JSON carries an empty pay_mode and the opinion text. On success the buy-order and
 * approval lists are refreshed; an approval then opens KunLunBankActivity with the url handed to
 * the callback, any other decision shows the server message, and the host activity closes.
 */
package com.ixbero.shihua.fragment.pcenter.gouyou;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.kunlunbank.KunLunBankActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.shenpi.GouYouDaiBanShenHeActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.GouYouForm;
import com.ixbero.shihua.bean.KunLunBankForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_gouyou_shenpi10)
public class GouYouShenPiFragment10 extends BaseFragment {
    private int action;
    private GouYouDaiBanShenHeActivity context;
    @ViewInject(R.id.fg_shenpi1_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi1_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi1_chexiao)
    private Button mButtonCx;
    @ViewInject(R.id.fg_shenpi1_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi1_yijian)
    private EditText editYJ;


    @ViewInject(R.id.seclet_zhifufangshi)
    private LinearLayout layoutSecletZFFS;

    @ViewInject(R.id.fg_shenpi1_money_type)
    private TextView textZFFS;
    /**
     * Holds the payment-method id picked in showPayDialog, taken from ids at the same index as the
     * label shown.
     */
    private String id;

    @ViewInject(R.id.fg_shenpi_gouyou_zfll_1)
    private LinearLayout linearLayout1;
    @ViewInject(R.id.fg_shenpi_gouyou_zfll_2)
    private LinearLayout linearLayout2;
    @ViewInject(R.id.fg_shenpi_gouyou_zfll_3)
    private LinearLayout linearLayout3;
    private LinearLayout[] linearLayouts;
    @ViewInject(R.id.fg_shenpi_gouyou_zftv_1)
    private TextView textView1;
    @ViewInject(R.id.fg_shenpi_gouyou_zftv_2)
    private TextView textView2;
    @ViewInject(R.id.fg_shenpi_gouyou_zftv_3)
    private TextView textView3;
    private TextView[] textViews;
    @ViewInject(R.id.fg_shenpi_gouyou_zfimg_1)
    private ImageView imageView1;
    @ViewInject(R.id.fg_shenpi_gouyou_zfimg_2)
    private ImageView imageView2;
    @ViewInject(R.id.fg_shenpi_gouyou_zfimg_3)
    private ImageView imageView3;

    /**
     * items holds the dialog labels and ids the matching ids; both are read with the same index,
     * so they must have the same length and order.
     */
    private String[] items;
    private String[] ids;

    private List<GouYouForm.DataBean.PayListBean> listBeen;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        context = (GouYouDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        layoutSecletZFFS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty opinion on approval is replaced by the button's label before sending.
                if (TextUtils.isEmpty(editYJ.getText().toString().trim()))
                    editYJ.setText(mButtonOk.getText().toString());
                String json = toJson("", editYJ.getText().toString().trim());
                request(json, 1);//审核通过
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting requires a typed reason; without one a toast is shown and no request
                // is made.
                if (TextUtils.isEmpty(editYJ.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                String json = toJson("", editYJ.getText().toString().trim());
                request(json, 2);//审核不通过
            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Revoking also needs a typed reason before anything is sent.
                if (TextUtils.isEmpty(editYJ.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                String json = toJson("", editYJ.getText().toString().trim());
                request(json, 3);//撤销
            }
        });
    }

    private void initView() {
        // isShow decides visibility from the host's action value and the button index 0, 1 or 2.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());//职责

    }

    /**
     * action is final because the success callback reads it to choose between opening the bank
     * page and showing a toast; the code is 1 approve, 2 reject or 3 revoke, and form_id is 10
     * while order_type stays 1.
     */
    private void request(String jsonData, final int action) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("order_type", 1);
        map.put("form_id", 10);
        map.put("order_id", context.orderId);
        map.put("job_id", context.jobId);
        map.put("approve_id", context.approveId);
        map.put("level_id", context.levelId);
        map.put("action", action);
        map.put("data", jsonData);
        okHttpHelper.post(Contants.API.FINANCESH, map, new SpotsCallback<KunLunBankForm>(getActivity()) {
            @Override
            public void onSuccess(String url, KunLunBankForm form) throws IOException {
                refresh();
                if (action == 1) {
                    // Only approval continues to KunLunBankActivity, passing the callback's url
                    // under the key url; no message toast is shown on that path.
                    Intent intent = new Intent(context, KunLunBankActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else
                    ToastUtils.show(context, form.getStatus().getMessage());//提示信息
                // Finishing is skipped if the fragment is already detached when the response
                // arrives.
                if (getActivity() != null)
                    getActivity().finish();//返回上层Activity
            }
        });
    }

    /**
     * Builds an object with pay_mode and content; every call in this class passes an empty
     * pay_mode, so "" and ok give {"pay_mode":"","content":"ok"}.
     */
    private String toJson(String pay, String content) {
        JSONObject json = new JSONObject();
        try {
            json.put("pay_mode", pay);
            json.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private void showPayDialog() {
        // With no payment methods the dialog is not shown at all.
        if (items.length <= 0) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("付款方式");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen label is displayed and the id at the same index stored, so a later
                // request can read it from id.
                dialog.dismiss();
                textZFFS.setText(items[which]);//显示支付方式
                id = ids[which];//获取支付方式的id
            }
        });
        builder.create().show();
    }

    private void refresh() {//更新购油主页面 和 审批列表界面
        // Each reference is optional; GouYouFragment clears its own when its view is destroyed, so
        // the null checks skip it then.
        if (SHApplication.getInstance().mGouYouFragment != null)
            SHApplication.getInstance().mGouYouFragment.refresh();
        if (SHApplication.getInstance().mToExamineActivity != null)
            SHApplication.getInstance().mToExamineActivity.refresh();
    }

}
