/*
 * Hosts one approval step inside TiYouDaiBanShenHeActivity. The approver picks a station, enters
 * the actual distance and freight when the order type calls for it, writes an opinion and then
 * approves, rejects or cancels. init pulls action, mForm and orderType from the host activity, and
 * every submit reads orderId, jobId, approveId and levelId from it, so the fragment only works
 * under that activity. The chosen station comes back from SelectJiaYouZhanActivity through
 * onActivityResult into jyzId, which request sends inside a JSON string. A successful post
 * refreshes the list screens held by SHApplication and finishes the host.
 */
package com.ixbero.shihua.fragment.pcenter.tiyou;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.tiyou.SelectJiaYouZhanActivity;
import com.ixbero.shihua.activity.pcenter.tiyou.shenpi.TiYouDaiBanShenHeActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.bean.TiYouShenPiForm.DataBean.ReserveListBean;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_tiyou_shenpi9)
public class TiYouShenPiFragment7 extends BaseFragment
{

    @ViewInject(R.id.fg_shenpi_tiyou_caozuo)
    private TextView       textCZ;
    @ViewInject(R.id.fg_shenpi_tiyou_mc)
    private TextView       textMC;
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
     * jyzId is written only by onActivityResult and must be set before approving; jiayouzhanID is
     * written only by the dialog in showOilStoreList10.
     */
    private String         jyzId, jiayouzhanID;
    private TiYouDaiBanShenHeActivity context;
    /**
     * Copy of context.action taken in initData; initView passes it to isShow to decide which of
     * the three buttons appear.
     */
    private int            action;

    @ViewInject(R.id.show_yunju)
    private LinearLayout   yfll;

    /**
     * Starts empty and is replaced by the form's reserve list in initData; the dialog helpers
     * index into it by position.
     */
    private List<ReserveListBean> carInfoBeanList = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init()
    {
        // The cast throws ClassCastException if the fragment sits in any other activity; the
        // reference is kept for later reads of the host's order fields.
        context = (TiYouDaiBanShenHeActivity) getActivity();
        // initData must run before initView, because it copies the action value that initView
        // reads.
        initData();
        initView();
        initLisener();
    }


    private void initLisener()
    {
        textMC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The list reaches the picker through the application singleton, not the Intent,
                // and is set again from the current form on every tap.
                SHApplication.getInstance().jyzList = context.mForm.getData().getReserve_list();
                startActivityForResult(new Intent(getActivity(), SelectJiaYouZhanActivity.class), REQUEST_CODE);
            }
        });

        mButtonOk.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // jyzId stays null until a station comes back from the picker, so approving is
                // blocked until then; reject and cancel skip this check.
                if (TextUtils.isEmpty(jyzId))
                {
                    ToastUtils.show(getActivity(), "请选择加油站");
                    return;
                }
                // Distance and freight are demanded only when orderType is 11, the same case in
                // which initData shows the yfll block holding those fields; otherwise blank values
                // are sent.
                if(context.orderType == 11) {
                    if (TextUtils.isEmpty(textSJYJ.getText().toString().trim())) {
                        ToastUtils.show(getActivity(), "请填写实际运距");
                        return;
                    }
                    if (TextUtils.isEmpty(textSJYF.getText().toString().trim())) {
                        ToastUtils.show(getActivity(), "请填写实际运费");
                        return;
                    }
                }
                // An empty opinion is filled with the OK button's own label, so an approval always
                // carries content, while a reject or cancel must be typed.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim()))
                    textYijian.setText(mButtonOk.getText().toString());
                // Code 1 marks approval; the reject and cancel listeners send 2 and 3 through the
                // same request path.
                request(toJson(jyzId, textSJYJ.getText().toString().trim(), textSJYF.getText().toString().trim(), textYijian.getText().toString().trim()), 1);
            }
        });

        mButtonNotOk.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim()))
                {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                // If no station was picked, jyzId is null and JSONObject.put removes station_id
                // from the payload instead of sending a null value.
                request(toJson(jyzId, textSJYJ.getText().toString().trim(), textSJYF.getText().toString().trim(), textYijian.getText().toString().trim()), 2);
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
                request(toJson(jyzId, textSJYJ.getText().toString().trim(), textSJYF.getText().toString().trim(), textYijian.getText().toString().trim()), 3);
            }
        });
    }

    private void initView()
    {
        // isShow gets index 0, 1 and 2 for approve, reject and cancel, each checked against the
        // copied action value.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData()
    {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
        EdittextUtils.to2(textSJYF);
        carInfoBeanList = context.mForm.getData().getReserve_list();
        if (context.orderType == 11){
            yfll.setVisibility(View.VISIBLE);
        }else{
            yfll.setVisibility(View.GONE);
        }

    }

    /**
     * The action parameter shadows the field, so the posted action is the button code 1, 2 or 3,
     * not the value copied from the host. The order identifiers are read from the host at the
     * moment of the call.
     */
    private void request(String str, int action)
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_type", 2);
        params.put("form_id", 7);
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
                // The response may arrive after the fragment is detached, when getActivity returns
                // null; the toast above uses the stored context so it still has an activity.
                if (getActivity()!=null){
                    getActivity().finish();
                }
            }

        });
    }

    /**
     * Builds the data field as a JSON object string. yunju and yunfei go in as trimmed text, not
     * parsed numbers. If a put throws, the keys added before it are still returned.
     */
    private String toJson(String jyzId, String yunju, String yunfei, String yijian)
    {
        JSONObject obj = new JSONObject();
        try
        {
            obj.put("station_id", jyzId);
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
     * Used both when launching the picker and to match its result in onActivityResult.
     */
    private static final int REQUEST_CODE = 129;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case REQUEST_CODE:
                switch (resultCode)
                {
                    // Only RESULT_OK updates the station; any other result leaves the previous
                    // choice and jyzId as they were. The extras are expected to hold a
                    // ReserveListBean under the key jyz.
                    case Activity.RESULT_OK:
                        ReserveListBean jyz = (ReserveListBean) data.getExtras().getSerializable("jyz");
                        textMC.setText(jyz.getPay_name());
                        jyzId = jyz.getPay_id();
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each of the three screens held by SHApplication is refreshed only when it is currently set,
     * so null entries are skipped.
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

    private void showOilStoreList10(String[] filesList)
    {
        // The tapped position indexes carInfoBeanList directly, so filesList must list names in
        // that list's order, as oilStoreListBeanListDataToArray10 builds it.
        new AlertDialog.Builder(context).setTitle("选择加油站").setItems(filesList, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                ReserveListBean oilStoreListBean = carInfoBeanList.get(which);
                textMC.setText(oilStoreListBean.getPay_name());
                jiayouzhanID = oilStoreListBean.getPay_id();
            }
        }).show();
    }

    /**
     * Builds one name per reserve entry, position for position, so index i in the array and in
     * carInfoBeanList refer to the same station; an empty list gives an empty array.
     */
    private String[] oilStoreListBeanListDataToArray10()
    {
        int size = carInfoBeanList.size();
        String[] arl = new String[size];


        for (int i = 0; i < size; i++)
        {
            arl[i] = carInfoBeanList.get(i).getPay_name();
        }
        return arl;
    }

}
