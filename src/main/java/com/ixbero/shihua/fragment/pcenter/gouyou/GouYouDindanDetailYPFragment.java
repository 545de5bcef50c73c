/*
 * Loads one purchase order for the GouYouDaiBanShenHeActivity host and shows it field by field.
 * xUtils inflates the layout and binds the TextView fields in createView, init reads the order id
 * from the host, request posts it to BUYORDERDETAIL, and the success callback passes the parsed
 * DataBean to initDetail. Numbers are formatted through FloatUtil.subZeroAndDot and given ton,
 * yuan or kilometre units. The freight line switches between a per-ton and a per-ton-kilometre
 * rate. The injected views are the state shared between these steps.
 */
package com.ixbero.shihua.fragment.pcenter.gouyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.shenpi.GouYouDaiBanShenHeActivity;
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
public class GouYouDindanDetailYPFragment extends BaseFragment {

    @ViewInject(R.id.fg_dindandetail_address)
    private TextView textAddress;
    @ViewInject(R.id.fg_dindandetail_beizhu)
    private TextView textBeizhu;
    @ViewInject(R.id.fg_dindandetail_chukunum)
    private TextView textChuKuNum;
    @ViewInject(R.id.fg_dindandetail_countmoney)
    private TextView textCountMoney;
    @ViewInject(R.id.fg_dindandetail_order)
    private TextView textDDBH;
    @ViewInject(R.id.fg_dindandetail_tiyoudanhao)
    private TextView textDanHao;
    @ViewInject(R.id.fg_dindandetail_danjia)
    private TextView textDanJia;
    @ViewInject(R.id.fg_dindandetail_daozhang)
    private TextView textDaoZhang;
    @ViewInject(R.id.fg_dindandetail_dunyouyunfei)
    private TextView textDunYouYunFei;
    @ViewInject(R.id.fg_dindandetail_fapiaotype)
    private TextView textFaPiaoType;
    @ViewInject(R.id.fg_dindandetail_faqiren)
    private TextView textFaqiren;
    @ViewInject(R.id.fg_dindandetail_fmis)
    private TextView textFmis;
    @ViewInject(R.id.fg_dindandetail_goumainum)
    private TextView textGouMaiNum;
    @ViewInject(R.id.fg_dindandetail_goumaiyoupin)
    private TextView textGouMaiYouPin;
    @ViewInject(R.id.fg_dindandetail_jieguo)
    private TextView textJieGuo;
    @ViewInject(R.id.fg_dindandetail_juli)
    private TextView textJuli;
    @ViewInject(R.id.fg_dindandetail_kehujinli)
    private TextView textKeHuJL;
    @ViewInject(R.id.fg_dindandetail_kehuname)
    private TextView textKeHuName;
    @ViewInject(R.id.fg_dindandetail_paymoney)
    private TextView textPayMoney;
    @ViewInject(R.id.fg_dindandetail_paytype)
    private TextView textPayType;
    @ViewInject(R.id.fg_dindandetail_payzh)
    private TextView textPayZh;
    @ViewInject(R.id.fg_dindandetail_lianxidianhua)
    private TextView textPhone;
    @ViewInject(R.id.fg_dindandetail_shouliltd)
    private TextView textShouLiLtd;
    @ViewInject(R.id.fg_dindandetail_status)
    private TextView textStatus;
    @ViewInject(R.id.fg_dindandetail_tuijianren)
    private TextView textTJR;
    @ViewInject(R.id.fg_dindandetail_tuijianrenltd)
    private TextView textTJRltd;
    @ViewInject(R.id.fg_dindandetail_tiyouyouku)
    private TextView textTiYouYouKu;
    @ViewInject(R.id.fg_dindandetail_xiaoshoudanjia)
    private TextView textXSDanjia;
    /**
     * Freight total, filled from trans_cost in initDetail with a 元 suffix.
     */
    @ViewInject(R.id.fg_dindandetail_yunfei)
    private TextView textYunFei;
    @ViewInject(R.id.fg_dindandetail_yunfeidanjia)
    private TextView textYunFeiDanjia;
    @ViewInject(R.id.fg_dindandetail_shenqinriqi)
    private TextView textSQRiqi;
    @ViewInject(R.id.fg_dindandetail_shenpitongguo)
    private TextView textSPTGDate;
    @ViewInject(R.id.fg_dindandetail_sf_money)
    private TextView textSFMoney;
    @ViewInject(R.id.fg_dindandetail_yixiadannum)
    private TextView textYiXiaDanNum;
    @ViewInject(R.id.fg_dindandetail_kecunnum)
    private TextView textkeCunNum;
    @ViewInject(R.id.fg_dindandetail_youhuiquan)
    private TextView textYHQ;
    @ViewInject(R.id.fg_dindandetail_youpinyuanjia)
    private TextView textYPYJ;

    /**
     * The host activity, set in init. initData reads the order id from it.
     */
    private GouYouDaiBanShenHeActivity context;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the @ContentView layout and fills every @ViewInject field in one call; the
        // returned view becomes the fragment's root.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The cast throws ClassCastException under any other activity, so this fragment works only
        // inside GouYouDaiBanShenHeActivity.
        context = (GouYouDaiBanShenHeActivity) getActivity();
        initData();
    }

    private void initData() {
        // Reads orderId straight from the host's field, so the activity must set it before init
        // runs.
        request(context.orderId);
    }

    /**
     * Protected, so a subclass can call it again. Each call posts a new request, and each
     * successful response rewrites all views. Only onSuccess is overridden, so a failed request
     * leaves the views as they were.
     */
    protected void request(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id",orderId);
        okHttpHelper.post(Contants.API.BUYORDERDETAIL, params, new SpotsCallback<GouYouOrderDetail>(getActivity()) {
            @Override
            public void onSuccess(String result, GouYouOrderDetail gouYouOrderDetail) throws IOException {
                // getData can be null when the response has no order, and initDetail checks for
                // that.
                GouYouOrderDetail.DataBean data = gouYouOrderDetail.getData();
                initDetail(data);
            }
        });

    }

    private void initDetail(GouYouOrderDetail.DataBean data) {
        // A missing payload shows a failure toast and leaves every view untouched.
        if (data == null) {
            ToastUtils.show(getActivity(), "获取订单详情失败");
            return;
        }
        textDDBH.setText(data.getOrder_id());
        textStatus.setText(data.getApprove_state());
        textJieGuo.setText(data.getApprove_result());
        // Appending "" turns any value into text, and a null value becomes the literal "null".
        textDanHao.setText(data.getApply_order_no() + "");
        textFaqiren.setText(data.getCreate_user_name() + "");
        textKeHuJL.setText(data.getManager_name());
        textKeHuName.setText(data.getCustomer_name());
        textPhone.setText(data.getContact_tel() + "");
        // The colour is resolved through the view's own Resources, so this line does not depend on
        // the host field.
        textPhone.setTextColor(textPhone.getResources().getColor(R.color.blue_vcode));
        textPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the view's current text at click time and trims it before handing it to
                // PhoneUtils.startPhone.
                PhoneUtils.startPhone(getActivity(), textPhone.getText().toString().trim());
            }
        });
        textShouLiLtd.setText(data.getAccept_branch() + "");
        textGouMaiYouPin.setText(data.getBuy_oil_name());
        textTiYouYouKu.setText(data.getBuy_store_name());
        // Numbers are turned into strings, passed through FloatUtil.subZeroAndDot and given a
        // unit: 吨 for volumes, 元/吨 for per-ton prices and 元 for totals.
        textGouMaiNum.setText(FloatUtil.subZeroAndDot(data.getBuy_volume() + "") + "吨");
        textkeCunNum.setText(FloatUtil.subZeroAndDot(data.getRest_volume() + "") + "吨");
        textDanJia.setText(FloatUtil.subZeroAndDot(data.getOil_price() + "") + "元/吨");
        textAddress.setText(data.getBuy_address() + "");
        // The distance goes through subZeroAndDot as returned, with no string concatenation first.
        textJuli.setText(FloatUtil.subZeroAndDot(data.getEstimate_distance()) + "公里");

        // Picks the freight rate. A one-trip fare of zero or less means the rate is per
        // ton-kilometre, so trans_unit_fare is shown with 元/吨.公里. For example, trans_one_fare 0
        // shows the unit fare, while trans_one_fare 120 shows 120 through subZeroAndDot with 元/吨.
        if (data.getTrans_one_fare()<=0) {
            textYunFeiDanjia.setText(FloatUtil.subZeroAndDot(data.getTrans_unit_fare()) +  "元/吨.公里");
        }else {
            textYunFeiDanjia.setText(FloatUtil.subZeroAndDot(data.getTrans_one_fare()+"") + "元/吨");
        }

        textDunYouYunFei.setText(FloatUtil.subZeroAndDot(data.getOil_ton_fare()) + "元/吨");
        // Total freight cost in yuan, next to the per-ton oil freight on the line above.
        textYunFei.setText(FloatUtil.subZeroAndDot(data.getTrans_cost()) + "元");
        textXSDanjia.setText(FloatUtil.subZeroAndDot(data.getSale_price() + "") + "元/吨");
        textCountMoney.setText(FloatUtil.subZeroAndDot(data.getTotal_amount() + "") + "元");
        textSFMoney.setText(FloatUtil.subZeroAndDot(data.getPay_real_amount() + "") + "元");
        textPayType.setText(data.getPay_mode_name() + "");
        // The paid amount appears twice: here and in textSFMoney, both formatted and suffixed with
        // 元.
        textPayMoney.setText(FloatUtil.subZeroAndDot(data.getPay_real_amount()+"") + "元");
        textPayZh.setText(data.getPay_company() + "");
        textFaPiaoType.setText(data.getInvoice_type_name() + "");
        textTJR.setText(data.getReferee_person() + "");
        textTJRltd.setText(data.getReferee_unit() + "");
        textSQRiqi.setText(data.getCreate_time());
        textSPTGDate.setText(data.getApprove_date());
        textBeizhu.setText(data.getRemark() + "");
        textFmis.setText(data.getFmis()+"");
        textDaoZhang.setText(data.getPayment_time());
        // Outbound volume in tons, passed to subZeroAndDot as returned.
        textChuKuNum.setText(FloatUtil.subZeroAndDot(data.getOrder_volume()) + "吨");

        textYiXiaDanNum.setText(FloatUtil.subZeroAndDot(data.getToken_volume()+"")+"吨");
        textYHQ.setText(data.getCoupon_info());
        // Original oil price per ton, alongside any coupon text shown in textYHQ.
        textYPYJ.setText(FloatUtil.subZeroAndDot(data.getOrigin_oil_price())+"元/吨");

    }
}
