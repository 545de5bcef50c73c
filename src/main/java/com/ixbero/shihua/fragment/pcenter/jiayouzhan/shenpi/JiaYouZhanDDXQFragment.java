/*
 * Fetches and displays the detail of one gas-station order under review. init casts the host
 * activity to read its orderId, and request posts that ID to the JIAYOUZHANSHXQ endpoint. The
 * success callback hands the response's data bean to initDetail, which copies each field into a
 * TextView bound by xUtils view injection. A null response or a null data bean stops the flow
 * before any view is touched.
 */
package com.ixbero.shihua.fragment.pcenter.jiayouzhan.shenpi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jiayouzhan.shenpi.JiaYouZhanDaiBanShenHeActivity;
import com.ixbero.shihua.bean.JiaYouZhanHQDDXQ;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_jiayouzhan_shengedetail)
public class JiaYouZhanDDXQFragment extends BaseFragment {
    /**
     * Each view field is resolved from the id in its annotation when createView injects the
     * layout. The value each view shows is set only in initDetail, so when changing a field, check
     * the id here and the getter there together.
     */
    @ViewInject(R.id.fg_dindandetail_order)
    private TextView mShenheZT;
    @ViewInject(R.id.fg_dindandetail_status)
    private TextView mShenheJG;
    @ViewInject(R.id.fg_dindandetail_ddbh)
    private TextView mDingDanBianHao;
    @ViewInject(R.id.fg_dindandetail_jieguo)
    private TextView mFengongsi;
    @ViewInject(R.id.fg_dindandetail_tiyoudanhao)
    private TextView mJiayouzhan;
    @ViewInject(R.id.fg_dindandetail_faqiren)
    private TextView mFaqiren;
    @ViewInject(R.id.fg_dindandetail_kehuname)
    private TextView mShenqingSJ;
    @ViewInject(R.id.fg_dindandetail_kehujinli)
    private TextView mShenbaoSJ;
    @ViewInject(R.id.fg_dindandetail_lianxidianhua)
    private TextView mShenyiNR;//审议内容
    @ViewInject(R.id.fg_dindandetail_shouliltd)
    private TextView mHuiqianNR;//会签内容
    @ViewInject(R.id.fg_dindandetail_youhuileixing)
    private TextView mYouHuiLeiXing;//优惠类型
    @ViewInject(R.id.fg_dindandetail_youhuifudu)
    private TextView mYouHuiFuDu;//优惠幅度
    @ViewInject(R.id.fg_dindandetail_beizhu)
    private TextView mBeiZhu;//备注

    private JiaYouZhanDaiBanShenHeActivity context;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout named by @ContentView and fills every @ViewInject field. The views
        // must exist before initDetail writes to them.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The host must be JiaYouZhanDaiBanShenHeActivity, and its orderId must already be set,
        // because initData sends it straight away.
        context = (JiaYouZhanDaiBanShenHeActivity) getActivity();
        initData();
    }


    private void initData() {
        request(context.orderId);
    }


    private void request(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        okHttpHelper.post(Contants.API.JIAYOUZHANSHXQ, params, new SpotsCallback<JiaYouZhanHQDDXQ>(getActivity()) {
            @Override
            public void onSuccess(String response, JiaYouZhanHQDDXQ data) throws IOException {
                // A null parsed response ends the callback here, so initDetail only ever sees the
                // inner data bean.
                if (data == null) {
                    return;
                }
                initDetail(data.getData());
            }
        });
    }

    private void initDetail(JiaYouZhanHQDDXQ.DataBean data) {
        // Guards against a response whose outer object parsed but whose data part is missing. In
        // that case the views keep their layout defaults.
        if (data == null) {
            return;
        }
        mDingDanBianHao.setText(data.getOrder_id());
        mShenheZT.setText((data.getApprove_state()));//审理状态
        mShenheJG.setText((data.getApprove_result()));//审批结果
        mFengongsi.setText(data.getCompany_name());//分公司
        mJiayouzhan.setText(data.getStation_name());//加油站
        mFaqiren.setText(data.getApplicant());//发起人
        mShenbaoSJ.setText(data.getReport_date());//申报时间
        mShenqingSJ.setText(data.getApply_date());//申请时间
        mShenyiNR.setText(data.getConsiderate_content());//审议内容
        mHuiqianNR.setText(data.getSign_content());//会签内容
        mYouHuiLeiXing.setText(data.getPrefer_type_name());//优惠类型
        mYouHuiFuDu.setText(data.getPrefer_margin());//优惠幅度
        mBeiZhu.setText(data.getRemark());//备注
    }
}
