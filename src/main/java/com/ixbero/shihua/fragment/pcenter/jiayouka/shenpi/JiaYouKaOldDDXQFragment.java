/*
 * Loads one fuel-card order's details from the server and shows them in read-only text views. init
 * finds out which of two approval activities hosts the fragment, then initData reads that host's
 * orderId and passes it to request. request posts it as order_id, and on success initDetail fills
 * every view from the returned data. The host must be one of those two activity types, because any
 * other type makes the cast in init throw.
 */
package com.ixbero.shihua.fragment.pcenter.jiayouka.shenpi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jiayouka.JiaYouKaShenHedActivity;
import com.ixbero.shihua.activity.pcenter.jiayouka.JiaYoukaDaiBanShenHeActivity;
import com.ixbero.shihua.bean.JiaYouKaDDXQ;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.PhoneUtils;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 加油卡老订单详情
 */
@ContentView(R.layout.fragment_jiayouka_old_ddxq)
public class JiaYouKaOldDDXQFragment extends BaseFragment {
    /**
     * Only one of these two is set in init: context when the host is the pending-approval
     * activity, context1 otherwise. initData relies on that to choose where the order id comes
     * from.
     */
    private JiaYoukaDaiBanShenHeActivity context;
    private JiaYouKaShenHedActivity context1;
    @ViewInject(R.id.fg_dingdanbianhao)
    private TextView fg_dingdanbianhao;
    @ViewInject(R.id.fg_dindandetail_order)
    private TextView tvSPZT;
    @ViewInject(R.id.fg_dindandetail_status)
    private TextView tvSPJG;
    @ViewInject(R.id.fg_dindandetail_jieguo)
    private TextView tvKLX;
    @ViewInject(R.id.fg_dindandetail_tiyoudanhao)
    private TextView tvKHMC;
    @ViewInject(R.id.fg_dindandetail_faqiren)
    private TextView tvLXDH;
    @ViewInject(R.id.fg_dindandetail_kehujinli)
    private TextView tvFQR;
    @ViewInject(R.id.fg_dindandetail_kehuname)
    private TextView tvKXTBH;
    @ViewInject(R.id.fg_dindandetail_kaikashijian)
    private TextView tvKKSJ;
    @ViewInject(R.id.fg_dindandetail_yjxfje)
    private TextView tvYJXFJE;
    @ViewInject(R.id.fg_dindandetail_yjxfl)
    private TextView tvYJXFL;
    @ViewInject(R.id.fg_dindandetail_zyxflx)
    private TextView tvXFLX;

    @ViewInject(R.id.fg_dindandetail_mqyhed)
    private TextView tvYHED;
    @ViewInject(R.id.fg_dindandetail_yhbfb)
    private TextView tvYHBFB;
    @ViewInject(R.id.fg_dindandetail_yhsj)
    private TextView tvYHSJ;
    @ViewInject(R.id.fg_dindandetail_beizhu)
    private TextView tvBeiZhu;
    @ViewInject(R.id.fg_dindandetail_yhxs)
    private TextView tvYHXS;
    @ViewInject(R.id.fg_dindandetail_yhdqr)
    private TextView tvYHDQR;
    @ViewInject(R.id.fg_dindandetail_nsqyhed)
    private TextView tvNSQYHED;
    @ViewInject(R.id.fg_dindandetail_yhbfb1)
    private TextView tvYHBFB1;
    @ViewInject(R.id.fg_dindandetail_yhsj1)
    private TextView tvYHSJ1;
    @ViewInject(R.id.fg_dindandetail_beizhu1)
    private TextView tvBeiZhu1;
    @ViewInject(R.id.fg_dindandetail_yhxs1)
    private TextView tvYHXS1;
    @ViewInject(R.id.fg_dindandetail_yhyxq)
    private TextView tvYHYXQ;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        if (getActivity() instanceof JiaYoukaDaiBanShenHeActivity) {
            context = (JiaYoukaDaiBanShenHeActivity) getActivity();
        } else {
            context1 = (JiaYouKaShenHedActivity) getActivity();
        }
        initData();
    }

    private void initData() {
        // Uses whichever host reference init set. If context is null, context1 is the one
        // assigned.
        request(context != null ? context.orderId : context1.orderId);
    }

    private void request(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        // The callback hands onSuccess a parsed JiaYouKaDDXQ. Nothing here reacts to a failed
        // call, so the views keep their layout defaults.
        okHttpHelper.post(Contants.API.JIAYOUKADDXQ, params, new SpotsCallback<JiaYouKaDDXQ>(getActivity()) {
            @Override
            public void onSuccess(String message, JiaYouKaDDXQ bean) throws IOException {
                initDetail(bean.getData());
            }
        });
    }

    private void initDetail(JiaYouKaDDXQ.DataBean mData) {
        // With no data the method returns before touching any view, so the screen keeps its layout
        // placeholders.
        if (mData == null) return;
        fg_dingdanbianhao.setText(mData.getOrder_id());
        tvSPZT.setText(mData.getApprove_state());
        tvSPJG.setText(mData.getApprove_result());
        // Because of short-circuit evaluation, the open-card flag is only read when the
        // new-customer flag is "1". For example, flags "1"/"0" give the not-yet-carded label and
        // "1"/"1" give the card-opened label. Flags "0"/anything, or "1"/"2", fall through to the
        // existing-customer label.
        if (mData.getIs_new_customer().equals("1") && mData.getIs_open_card().equals("0")) {
            tvKLX.setText("新客户未办卡");
        } else if (mData.getIs_new_customer().equals("1") && mData.getIs_open_card().equals("1")) {
            tvKLX.setText("新客户已开卡");
        } else {
            tvKLX.setText("老客户");
        }
        tvKHMC.setText(mData.getCustomer_name());
        tvLXDH.setText(mData.getCustomer_tel());
        // The phone number is shown in the link colour and made tappable, so the user can dial the
        // customer directly.
        tvLXDH.setTextColor(tvLXDH.getContext().getResources().getColor(R.color.blue_vcode));
        tvLXDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the view when the tap happens and trimmed, so the
                // dialler gets the same text the user sees.
                PhoneUtils.startPhone(getActivity(), tvLXDH.getText().toString().trim());
            }
        });
        tvFQR.setText(mData.getCreate_user_name());
        tvKXTBH.setText(mData.getCustomer_id());
        tvKKSJ.setText(mData.getOpen_card_date());
        // Units are added by string concatenation. An average of 3.5 shows as "3.5万元", and a
        // volume of 20 shows as "20吨".
        tvYJXFJE.setText(mData.getAmount_month_avg() + "万元");
        tvYJXFL.setText(mData.getVolume_month_avg() + "吨");
        tvXFLX.setText(mData.getConsume_type());

        // The cur_ fields describe the discount the customer has now: oil type, percentage, price,
        // remark, discount form and expiry date.
        tvYHED.setText(mData.getCur_oil_type());
        tvYHBFB.setText(mData.getCur_percent_discount() + "%");
        tvYHSJ.setText(mData.getCur_oil_price() + "元/升");
        tvBeiZhu.setText(mData.getCur_remark());
        tvYHXS.setText(mData.getCur_prefer_type_name());
        tvYHDQR.setText(mData.getCur_exp_date());

        // The apply_ fields describe the discount being requested. They mirror the current block,
        // except that the last row is a duration in months, not an end date.
        tvNSQYHED.setText(mData.getApply_oil_type());
        tvYHBFB1.setText(mData.getApply_percent_discount() + "%");
        tvYHSJ1.setText(mData.getApply_oil_price() + "元/升");
        tvBeiZhu1.setText(mData.getApply_remark());
        tvYHXS1.setText(mData.getApply_prefer_type_name());
        // A delay of 6 shows as "6个月".
        tvYHYXQ.setText(mData.getApply_prefer_delay() + "个月");

    }
}
