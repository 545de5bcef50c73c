/*
 * Fetches one order's detail from Contants.API.JIAYOUKADDXQ and shows it, including card data:
 * customer system number, card-opening time and first recharge. The order id comes from the host
 * activity, which must be either JiaYoukaDaiBanShenHeActivity or JiaYouKaShenHedActivity. init
 * chooses the host, initData reads its orderId, and request posts it. initDetail fills the views
 * only if the fragment is still attached when the response arrives. It derives a customer-type
 * label from two flags, adds units to amounts, and makes the phone number dial on tap.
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

@ContentView(value = R.layout.fragment_jiayouka_new_ykk_ddxq)
public class JiaYouKaNewYKKDDXQFragment extends BaseFragment {

    /**
     * init assigns only one of context and context1, based on the host's type, and initData reads
     * orderId from that one.
     */
    private JiaYoukaDaiBanShenHeActivity context;
    private JiaYouKaShenHedActivity context1;

    @ViewInject(R.id.fg_dingdanbianhao)
    private TextView fg_dingdanbianhao;//订单编号
    @ViewInject(R.id.fg_dindandetail_order)
    private TextView tvSPZT;//审批状态
    @ViewInject(R.id.fg_dindandetail_status)
    private TextView tvSPJG;//审批结果
    @ViewInject(R.id.fg_dindandetail_jieguo)
    private TextView tvKLX;//客户类型
    @ViewInject(R.id.fg_dindandetail_tiyoudanhao)
    private TextView tvKHMC;//客户名称
    @ViewInject(R.id.fg_dindandetail_faqiren)
    private TextView tvLXDH;//联系电话
    @ViewInject(R.id.fg_dindandetail_kehujinli)
    private TextView tvFQR;//客户经理
    @ViewInject(R.id.fg_dindandetail_kehuname)
    private TextView tvKXTBH;//客户系统编号
    @ViewInject(R.id.fg_dindandetail_kaikashijian)
    private TextView tvKKSJ;//开卡时间
    @ViewInject(R.id.fg_dindandetail_scczje)
    private TextView tvSCCZJE;//首次充值金额
    @ViewInject(R.id.fg_dindandetail_yjxfje)
    private TextView tvYJXFJE;//预计消费金额
    @ViewInject(R.id.fg_dindandetail_yjxfl)
    private TextView tvYJXFL;//预计消费量
    @ViewInject(R.id.fg_dindandetail_zyxflx)
    private TextView tvXFLX;//主要消费类型
    @ViewInject(R.id.fg_dindandetail_nsqyhed)
    private TextView tvNSQYHED;//拟申请优惠额度
    @ViewInject(R.id.fg_dindandetail_yhbfb1)
    private TextView tvYHBFB1;//优惠百分比
    @ViewInject(R.id.fg_dindandetail_yhsj1)
    private TextView tvYHSJ1;//优惠实价
    @ViewInject(R.id.fg_dindandetail_beizhu1)
    private TextView tvBeiZhu1;//备注说明
    @ViewInject(R.id.fg_dindandetail_yhxs1)
    private TextView tvYHXS1;//优惠形式
    @ViewInject(R.id.fg_dindandetail_yhyxq)
    private TextView tvYHYXQ;//优惠有效期
    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup containerO, Bundle savedInstanceArg) {
        return x.view().inject(this, layoutInflater, containerO);
    }

    @Override
    public void init() {
        // The else branch casts unconditionally, so any other host activity throws
        // ClassCastException here.
        if (getActivity() instanceof JiaYoukaDaiBanShenHeActivity) {
            context = (JiaYoukaDaiBanShenHeActivity) getActivity();
        }else{
            context1 = (JiaYouKaShenHedActivity) getActivity();
        }

        initData();
    }

    private void initData(){
        request(context!=null?context.orderId:context1.orderId);
    }

    /**
     * 请求订单详情
     */
    private void request(String orderId){
        HashMap<String,Object> params = new HashMap<>();
        params.put("order_id",orderId);
        okHttpHelper.post(Contants.API.JIAYOUKADDXQ, params, new SpotsCallback<JiaYouKaDDXQ>(getActivity()) {
            @Override
            public void onSuccess(String url, JiaYouKaDDXQ details) throws IOException {
                // Returns when the fragment is detached, because initDetail calls
                // getActivity().getResources() and would get a null activity.
                if (getActivity() == null) {
                    return;
                }
                initDetail(details.getData());
            }
        });
    }

    /**
     * 初始化订单详情
     */
    private void initDetail(JiaYouKaDDXQ.DataBean dataBean){
        // A null data part leaves every view as the layout set it.
        if(dataBean == null){
            return;
        }
        fg_dingdanbianhao.setText(dataBean.getOrder_id());//订单编号
        tvSPZT.setText(dataBean.getApprove_state());//审批状态
        tvSPJG.setText(dataBean.getApprove_result());//审批结果
        // equals is called on both flag getters, so neither may be null. Only is_new_customer "1"
        // leads to a new-customer label, split by open card "0" or "1". Anything else, for example
        // "0" with "1", shows 老客户.
        if(dataBean.getIs_new_customer().equals("1")&&dataBean.getIs_open_card().equals("0")){
            tvKLX.setText("新客户未办卡");//客户类型
        }else if(dataBean.getIs_new_customer().equals("1")&&dataBean.getIs_open_card().equals("1")){
            tvKLX.setText("新客户已开卡");//客户类型
        }else{
            tvKLX.setText("老客户");//客户类型
        }
        tvKHMC.setText(dataBean.getCustomer_name());//客户名称
        tvLXDH.setText(dataBean.getCustomer_tel());//联系电话
        // Reaches resources through getActivity, which the check in onSuccess guarantees is
        // non-null at this point.
        tvLXDH.setTextColor(getActivity().getResources().getColor(R.color.blue_vcode));
        tvLXDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the displayed number when tapped, trimmed, and passes it to
                // PhoneUtils.startPhone.
                PhoneUtils.startPhone(getActivity(),tvLXDH.getText().toString().trim());
            }
        });
        tvFQR.setText(dataBean.getCreate_user_name());//客户经理
        // These three lines fill the fields specific to this layout: customer system number,
        // card-opening date, and first recharge amount.
        tvKXTBH.setText(dataBean.getCustomer_id());//客户系统编号
        tvKKSJ.setText(dataBean.getOpen_card_date());//开卡时间
        // The amount is concatenated with 万元, so "2" becomes "2万元". A null value would print
        // "null万元", as would the other unit-suffixed fields below.
        tvSCCZJE.setText(dataBean.getFirst_rechange()+"万元");//首次充值金额
        tvYJXFJE.setText(dataBean.getAmount_month_avg()+"万元");//预计消费金额
        tvYJXFL.setText(dataBean.getVolume_month_avg()+"吨");//预计消费量
        tvXFLX.setText(dataBean.getConsume_type());//主要消费类型
        tvNSQYHED.setText(dataBean.getApply_oil_type());//拟申请优惠额度
        tvYHBFB1.setText(dataBean.getApply_percent_discount()+"%");//优惠百分比
        // The price is shown with 元/升 appended. For example, "6.8" becomes "6.8元/升".
        tvYHSJ1.setText(dataBean.getApply_oil_price()+"元/升");//优惠实价
        tvBeiZhu1.setText(dataBean.getApply_remark());//备注说明
        tvYHXS1.setText(dataBean.getApply_prefer_type_name());//优惠形式
        tvYHYXQ.setText(dataBean.getApply_prefer_delay()+"个月");//优惠有效期
    }
}
