/*
 * Shows the detail of one order as read-only text. init reads orderId from the host activity and
 * posts it as order_id to JIAYOUZHANSHXQ. The success callback then fills thirteen TextViews from
 * the returned data block. The view fields stay null until createView runs xUtils injection. The
 * host must be a JiaYouZhanShenHedActivity, because init casts to it.
 */
package com.ixbero.shihua.fragment.pcenter.jiayouzhan.shenpied;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jiayouzhan.shenpied.JiaYouZhanShenHedActivity;
import com.ixbero.shihua.bean.JiaYouZhanHQDDXQ;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_jiayouzhan_shengedetail)
public class JiaYouZhanedDDXQFragment extends BaseFragment {

    @ViewInject(R.id.fg_dindandetail_ddbh)
    private TextView mDingDanBianHao;

    @ViewInject(R.id.fg_dindandetail_order)
    private TextView mShenheZT;

    @ViewInject(R.id.fg_dindandetail_status)
    private TextView mShenheJG;

    @ViewInject(R.id.fg_dindandetail_jieguo)
    private TextView mFengongsi;

    @ViewInject(R.id.fg_dindandetail_tiyoudanhao)
    private TextView mJiayouzhan;

    @ViewInject(R.id.fg_dindandetail_faqiren)
    private TextView mFaqiren;

    @ViewInject(R.id.fg_dindandetail_kehujinli)
    private TextView mShenbaoSJ;

    @ViewInject(R.id.fg_dindandetail_kehuname)
    private TextView mShenqingSJ;

    @ViewInject(R.id.fg_dindandetail_lianxidianhua)
    private TextView mShenyiNR;

    @ViewInject(R.id.fg_dindandetail_shouliltd)
    private TextView mHuiqianNR;

    @ViewInject(R.id.fg_dindandetail_youhuileixing)
    private TextView mYouHuiLeiXing;

    @ViewInject(R.id.fg_dindandetail_youhuifudu)
    private TextView mYouHuiFuDu;

    @ViewInject(R.id.fg_dindandetail_beizhu)
    private TextView mBeiZhu;

    /**
     * Host activity, kept to read orderId. It is set in init by casting getActivity(), which
     * throws ClassCastException under any other host.
     */
    private JiaYouZhanShenHedActivity context;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout named in @ContentView and assigns every @ViewInject field, then
        // returns the root view.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        context = (JiaYouZhanShenHedActivity) getActivity();

        initData();
    }

    private void initData() {

        request(context.orderId);
    }

    private void request(String order_id) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);

        // SpotsCallback is built with the activity, and only onSuccess is overridden here.
        okHttpHelper.post(Contants.API.JIAYOUZHANSHXQ, params, new SpotsCallback<JiaYouZhanHQDDXQ>(getActivity()) {
            @Override
            public void onSuccess(String response, JiaYouZhanHQDDXQ jiaYouZhanHQDDXQ) throws IOException {


                // A null bean, or a null data block in initDetail, returns early and leaves every
                // TextView with the text it already had; nothing is cleared.
                if (jiaYouZhanHQDDXQ == null)
                    return;

                initDetail(jiaYouZhanHQDDXQ.getData());
            }

        });
    }

    private void initDetail(JiaYouZhanHQDDXQ.DataBean data) {

        if (data == null)
            return;

        // Each getter fills exactly one view. mShenbaoSJ receives the report date and mShenqingSJ
        // the apply date, so keep these two apart when editing the pairings.
        mDingDanBianHao.setText(data.getOrder_id());
        mShenheZT.setText(data.getApprove_state());
        mShenheJG.setText(data.getApprove_result());
        mFengongsi.setText(data.getCompany_name());
        mJiayouzhan.setText(data.getStation_name());
        mFaqiren.setText(data.getApplicant());
        mShenbaoSJ.setText(data.getReport_date());
        mShenqingSJ.setText(data.getApply_date());
        mShenyiNR.setText(data.getConsiderate_content());
        mHuiqianNR.setText(data.getSign_content());
        // The type name and the margin go to two separate views, and the remark follows last.
        mYouHuiLeiXing.setText(data.getPrefer_type_name());
        mYouHuiFuDu.setText(data.getPrefer_margin());

        mBeiZhu.setText(data.getRemark());

    }
}
