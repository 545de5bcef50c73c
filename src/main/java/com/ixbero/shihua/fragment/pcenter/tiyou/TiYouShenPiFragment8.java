/*
 * Hosts the approval step for form 8 inside TiYouDaiBanShenHeActivity, where the approver confirms
 * the actual distance and freight and adds an opinion before approving, rejecting or cancelling.
 * initData copies action from the host and prefills both fields from the loaded form. initView
 * then shows the buttons allowed for that action, and the listeners check input before request
 * posts it. The post carries the host's order, job, approve and level ids plus a JSON data string.
 * A successful post refreshes the registered list screens and finishes the host activity.
 */
package com.ixbero.shihua.fragment.pcenter.tiyou;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.tiyou.shenpi.TiYouDaiBanShenHeActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_tiyou_shenpi10)
public class TiYouShenPiFragment8 extends BaseFragment
{

    @ViewInject(R.id.fg_shenpi_tiyou_caozuo)
    private TextView       textCZ;

    @ViewInject(R.id.ac_kehumingcheng_et)
    private EditText       textSJYJ;
    @ViewInject(R.id.ac_shijiyunfei_et)
    private EditText       textSJYF;

    @ViewInject(R.id.fg_shenpi_tiyou_yijian)
    private EditText       textYijian;
    @ViewInject(R.id.fg_shenpi_ok)
    private Button         mButtonOk;
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button         mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button         mButtonCx;

    /**
     * Set in init by casting the host; every request reads the order identifiers from it, so the
     * host must be a TiYouDaiBanShenHeActivity.
     */
    private TiYouDaiBanShenHeActivity context;
    private int            action;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init()
    {
        context = (TiYouDaiBanShenHeActivity) getActivity();
        // initData runs before initView because initView reads the action value it copies.
        initData();
        initView();
        initLisener();
    }


    private void initLisener()
    {
        mButtonOk.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Unlike form 7, distance and freight are required on every approval whatever the
                // order type; both checks trim, so input made only of spaces is rejected.
                if (TextUtils.isEmpty(textSJYJ.getText().toString().trim()))
                {
                    ToastUtils.show(getActivity(), "实际运距不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(textSJYF.getText().toString().trim()))
                {
                    ToastUtils.show(getActivity(), "实际运费不能为空！");
                    return;
                }
                // A blank opinion on approval becomes the OK button's label, so content is never
                // empty for code 1.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim()))
                    textYijian.setText(mButtonOk.getText().toString());
                request(toJson(textSJYJ.getText().toString().trim(), textSJYF.getText().toString().trim(), textYijian.getText().toString().trim()), 1);
            }
        });

        mButtonNotOk.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Reject, code 2, and cancel, code 3, need only a typed opinion; distance and
                // freight are still sent as they stand, possibly empty.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim()))
                {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                request(toJson(textSJYJ.getText().toString().trim(), textSJYF.getText().toString().trim(), textYijian.getText().toString().trim()), 2);
            }
        });

        mButtonCx.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim()))
                {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                request(toJson(textSJYJ.getText().toString().trim(), textSJYF.getText().toString().trim(), textYijian.getText().toString().trim()), 3);
            }
        });
    }

    private void initView()
    {
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData()
    {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
        EdittextUtils.to2(textSJYF);
        // Because both fields are prefilled from guess_distance and trans_cost, approving without
        // edits sends the form's own values back as the actual ones.
        textSJYJ.setText(context.mForm.getData().getGuess_distance());
        textSJYF.setText(context.mForm.getData().getTrans_cost());

    }

    /**
     * The action parameter shadows the field, so the posted action is the button code, while
     * form_id 8 and order_type 2 stay fixed for this fragment.
     */
    private void request(String str, int action)
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_type", 2);
        params.put("form_id", 8);
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", action);
        params.put("data", str);
        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(getActivity())
        {

            @Override
            public void onSuccess(String s, Approve approve) throws IOException
            {
                refresh();
                ToastUtils.show(context, approve.getStatus().getMessage());
                // Guards against the fragment having been detached before the response arrived;
                // the toast above uses the stored host reference instead.
                if (getActivity()!=null){
                    getActivity().finish();
                }
            }

        });
    }

    /**
     * Produces the data JSON with no station_id, unlike form 7, and keeps the values as strings.
     * On a JSONException the partly filled object is still returned.
     */
    private String toJson(String yunju, String yunfei, String yijian)
    {
        JSONObject obj = new JSONObject();
        try
        {
            obj.put("guess_distance", yunju);
            obj.put("amount", yunfei);
            obj.put("content", yijian);
            return obj.toString();
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Only passes the call to the base class; this fragment launches no activity for a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Refreshes each list screen registered on SHApplication, skipping any that is null.
     */
    private void refresh()
    {

        if (SHApplication.getInstance().mTiYouFragment != null)
        {
            SHApplication.getInstance().mTiYouFragment.refresh();
        }

        if (SHApplication.getInstance().mToExamineActivity != null)
        {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }

        if (SHApplication.getInstance().mNewTiYouShenHeListActivity != null)
        {
            SHApplication.getInstance().mNewTiYouShenHeListActivity.refresh();
        }
    }

}
