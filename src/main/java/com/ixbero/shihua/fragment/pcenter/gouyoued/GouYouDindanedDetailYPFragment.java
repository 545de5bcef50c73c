/*
 * Loads one order's details and fills the screen with them. init takes the order id from the
 * hosting GouYouShenHedActivity, and request posts it with order_type 1 to the BUYORDERDETAIL
 * endpoint. On success, initDetail copies each field of the returned DataBean into its own
 * TextView, including the total transport cost. The TextViews are bound by xUtils injection in
 * createView, so initDetail relies on that having run first. The phone view is made clickable so a
 * tap passes its text to PhoneUtils.startPhone. A null DataBean ends with a toast, and no view is
 * written.
 */
package com.ixbero.shihua.fragment.pcenter.gouyoued;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.shenpied.GouYouShenHedActivity;
import com.ixbero.shihua.bean.GouYouOrderDetail;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.PhoneUtils;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_gouyou_dindandetail_yp)
public class GouYouDindanedDetailYPFragment extends BaseFragment {
    /**
     * Set in init: request reads orderId from it, and initDetail uses its resources for the phone
     * colour.
     */
    private GouYouShenHedActivity context;
    @ViewInject(R.id.fg_dindandetail_order)
    private TextView textOrderNum;
    @ViewInject(R.id.fg_dindandetail_status)
    private TextView textStatus;
    @ViewInject(R.id.fg_dindandetail_jieguo)
    private TextView textJieGuo;
    @ViewInject(R.id.fg_dindandetail_tiyoudanhao)
    private TextView textDanHao;
    @ViewInject(R.id.fg_dindandetail_faqiren)
    private TextView textFaqiren;
    @ViewInject(R.id.fg_dindandetail_kehujinli)
    private TextView textKeHuJL;
    @ViewInject(R.id.fg_dindandetail_kehuname)
    private TextView textKeHuName;
    @ViewInject(R.id.fg_dindandetail_lianxidianhua)
    private TextView textPhone;
    @ViewInject(R.id.fg_dindandetail_shouliltd)
    private TextView textShouLiLtd;
    @ViewInject(R.id.fg_dindandetail_goumaiyoupin)
    private TextView textGouMaiYouPin;
    @ViewInject(R.id.fg_dindandetail_tiyouyouku)
    private TextView textTiYouYouKu;
    @ViewInject(R.id.fg_dindandetail_goumainum)
    private TextView textGouMaiNum;
    @ViewInject(R.id.fg_dindandetail_kecunnum)
    private TextView textkeCunNum;
    @ViewInject(R.id.fg_dindandetail_chukunum)
    private TextView textChuKuNum;
    @ViewInject(R.id.fg_dindandetail_yixiadannum)
    private TextView textYiXiaDanNum;
    @ViewInject(R.id.fg_dindandetail_address)
    private TextView textAddress;
    @ViewInject(R.id.fg_dindandetail_juli)
    private TextView textJuli;
    @ViewInject(R.id.fg_dindandetail_yunfeidanjia)
    private TextView textYunFeiDanjia;
    @ViewInject(R.id.fg_dindandetail_dunyouyunfei)
    private TextView textDunYouYunFei;
    @ViewInject(R.id.fg_dindandetail_yunfei)
    private TextView textYunFei;//运费总费用
    @ViewInject(R.id.fg_dindandetail_youpinyuanjia)
    private TextView textYPYJ;//原价
    @ViewInject(R.id.fg_dindandetail_danjia)
    private TextView textDanJia;
    @ViewInject(R.id.fg_dindandetail_xiaoshoudanjia)
    private TextView textXSDanjia;
    @ViewInject(R.id.fg_dindandetail_countmoney)
    private TextView textCountMoney;
    @ViewInject(R.id.fg_dindandetail_payzh)
    private TextView textPayZh;
    @ViewInject(R.id.fg_dindandetail_sf_money)
    private TextView textSFMoney;
    @ViewInject(R.id.fg_dindandetail_paytype)
    private TextView textPayType;
    @ViewInject(R.id.fg_dindandetail_paymoney)
    private TextView textPayMoney;
    @ViewInject(R.id.fg_dindandetail_fapiaotype)
    private TextView textFaPiaoType;
    @ViewInject(R.id.fg_dindandetail_tuijianren)
    private TextView textTJR;
    @ViewInject(R.id.fg_dindandetail_tuijianrenltd)
    private TextView textTJRltd;
    @ViewInject(R.id.fg_dindandetail_shenqinriqi)
    private TextView textSQRiqi;
    @ViewInject(R.id.fg_dindandetail_beizhu)
    private TextView textBeizhu;
    @ViewInject(R.id.fg_dindandetail_fmis)
    private TextView textFmis;
    @ViewInject(R.id.fg_dindandetail_chulijieguo)
    private TextView textCLJG;
    @ViewInject(R.id.fg_dindandetail_daozhang)
    private TextView textDaoZhang;
    @ViewInject(R.id.fg_dindandetail_shenpitongguo)
    private TextView textSPTGDate;
    @ViewInject(R.id.fg_dindandetail_leixing)
    private TextView textLeiXing;
    @ViewInject(R.id.fg_dindandetail_fydhhtsj)
    private TextView textFYDHHTSJ;
    @ViewInject(R.id.fg_dindandetail_youhuiquan)
    private TextView textYHQ;
    @ViewInject(R.id.fg_dindandetail_tyjzsj)
    private TextView textTYJZSJ;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this,inflater,container);
    }

    @Override
    public void init() {
        // The cast throws ClassCastException under any other host activity. It must come before
        // initData, which reads context.orderId.
        context  = (GouYouShenHedActivity) this.getActivity();
        initData();
    }

    private void initData() {
        request(context.orderId);
    }

    private void request(String orderId) {
        HashMap<String,Object>params=new HashMap<>();
        params.put("order_id",orderId);
        // order_type is sent as the integer 1 alongside order_id.
        params.put("order_type",1);
        // SpotsCallback is built with the activity and delivers the parsed GouYouOrderDetail. Only
        // onSuccess is overridden, so any other outcome is left to SpotsCallback.
        okHttpHelper.post(Contants.API.BUYORDERDETAIL,params,new SpotsCallback<GouYouOrderDetail>(getActivity()) {
            @Override
            public void onSuccess(String msg, GouYouOrderDetail gouYouOrderDetail) throws IOException {
                // A null DataBean is not checked here; the guard at the top of initDetail handles
                // it.
                initDetail(gouYouOrderDetail.getData());

            }
        });
    }

    private void initDetail(GouYouOrderDetail.DataBean data) {
        // With no data a toast is shown and the method returns before any setText, so every view
        // keeps its inflated text.
        if(data==null){
            ToastUtils.show(getActivity(),"获取订单详情失败");
            return;
        }
        // Values prefixed with ""+ become strings by concatenation, so a null getter result shows
        // as the text "null". Values without it are passed to setText as returned.
        textOrderNum.setText(data.getOrder_id());
        textStatus.setText(data.getApprove_state());
        textJieGuo.setText(data.getApprove_result());
        textDanHao.setText(""+data.getApply_order_no());
        textFaqiren.setText(""+data.getCreate_user_name());
        textKeHuJL.setText(data.getManager_name());
        textKeHuName.setText(data.getCustomer_name());
        textPhone.setText(""+data.getContact_tel());
        // Recolours the phone view with blue_vcode and attaches a click listener.
        // setOnClickListener replaces any listener from an earlier call.
        textPhone.setTextColor(context.getResources().getColor(R.color.blue_vcode));
        textPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read and trimmed at tap time, so " 0123 " is passed to startPhone as
                // "0123".
                PhoneUtils.startPhone(getActivity(),textPhone.getText().toString().trim());
            }
        });
        textShouLiLtd.setText(""+data.getAccept_branch());
        textGouMaiYouPin.setText(data.getBuy_oil_name());
        textTiYouYouKu.setText(data.getBuy_store_name());
        // Volumes and prices are made into text with ""+, passed through FloatUtil.subZeroAndDot,
        // and then given a unit suffix, here 吨 (tons).
        textGouMaiNum.setText(FloatUtil.subZeroAndDot(""+data.getBuy_volume())+"吨");
        textkeCunNum.setText(FloatUtil.subZeroAndDot(""+data.getRest_volume())+"吨");
        textDanJia.setText(FloatUtil.subZeroAndDot(""+data.getOil_price())+"元/吨");
        textAddress.setText(""+data.getBuy_address());
        // Distance goes through subZeroAndDot before the 公里 (kilometre) suffix is appended.
        textJuli.setText(FloatUtil.subZeroAndDot(data.getEstimate_distance())+"公里");
        // Picks the fare to show. A one-off fare of zero or less, e.g. 0, shows the
        // per-ton-per-kilometre unit fare. A positive one, e.g. 80, is shown per ton instead.
        if(data.getTrans_one_fare()<=0){
            textYunFeiDanjia.setText(FloatUtil.subZeroAndDot(data.getTrans_unit_fare())+"元/吨.公里");
        }else {
            textYunFeiDanjia.setText(FloatUtil.subZeroAndDot(""+data.getTrans_one_fare())+"元/吨");
        }
        // Per-ton oil fare and the transport total below both go to subZeroAndDot without ""+, so
        // their getters are passed in as they are.
        textDunYouYunFei.setText(FloatUtil.subZeroAndDot(data.getOil_ton_fare())+"元/吨");
        // The total transport cost is shown with the 元 suffix only.
        textYunFei.setText(FloatUtil.subZeroAndDot(data.getTrans_cost())+"元");
        textXSDanjia.setText(FloatUtil.subZeroAndDot(""+data.getSale_price())+"元/吨");
        textCountMoney.setText(FloatUtil.subZeroAndDot(""+data.getTotal_amount())+"元");
        textSFMoney.setText(FloatUtil.subZeroAndDot(""+data.getPay_real_amount())+"元");
        textPayType.setText(""+data.getPay_mode_name());
        // The paid amount is shown formatted with 元, the same value and format as textSFMoney.
        textPayMoney.setText(FloatUtil.subZeroAndDot(""+data.getPay_real_amount())+"元");
        textPayZh.setText(""+data.getPay_company());
        textFaPiaoType.setText(""+data.getInvoice_type_name());
        textTJR.setText(""+data.getReferee_person());
        textTJRltd.setText(""+data.getReferee_unit());
        textSQRiqi.setText(data.getCreate_time());
        textSPTGDate.setText(data.getApprove_date());
        textBeizhu.setText(""+data.getRemark());
        textFmis.setText(""+data.getFmis());
        textDaoZhang.setText(data.getPayment_time());
        textLeiXing.setText(data.getI_type());
        textCLJG.setText(data.getDeal_flag());
        textFYDHHTSJ.setText(data.getErp_fy_time());
        textTYJZSJ.setText(data.getTake_jzsj());
        textYHQ.setText(data.getCoupon_info());
        // Original oil price goes to subZeroAndDot without ""+ and is shown per ton.
        textYPYJ.setText(FloatUtil.subZeroAndDot(data.getOrigin_oil_price())+"元/吨");
    }
}
