/*
 * Loads one stock-move order by the host intent's order_id extra and fills the detail text views
 * from the response. init keeps the host activity, initData reads the id from its intent, and
 * request posts it to the order-detail API. initDetail then copies each field of the returned data
 * onto its view. The contact phone view is also colored and made clickable to start a call.
 */
package com.ixbero.shihua.fragment.pcenter.yiku;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.YiKuOrderDetail;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.PhoneUtils;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 移库订单详情
 */
@ContentView(R.layout.fragment_tiyoudindandetail_shehui_yp)
public class YikuDindanDetailFragment extends BaseFragment {

    @ViewInject(R.id.fg_tiyou_sh_lp_order)
    private TextView textDDBH;

    @ViewInject(R.id.fg_tiyou_sh_lp_status)
    private TextView textSPZT;

    @ViewInject(R.id.fg_tiyou_sh_lp_jieguo)
    private TextView textSPJG;

    @ViewInject(R.id.fg_tiyou_sh_lp_cydw)
    private TextView textCYDW;

    @ViewInject(R.id.fg_tiyou_sh_lp_faqiren)
    private TextView textFQR;

    @ViewInject(R.id.fg_tiyou_sh_lp_tiyoudanhao)
    private TextView textTYDH;

    @ViewInject(R.id.fg_tiyou_sh_lp_goumaiyp)
    private TextView textGMYP;

    @ViewInject(R.id.fg_tiyou_sh_lp_cartype)
    private TextView textCX;

    @ViewInject(R.id.fg_tiyou_sh_lp_kehuname)
    private TextView textKHMC;

    @ViewInject(R.id.fg_tiyou_sh_lp_lianxiphone)
    private TextView textLXDH;

    @ViewInject(R.id.fg_tiyou_sh_lp_kehujl)
    private TextView textKHJL;

    @ViewInject(R.id.fg_tiyou_sh_lp_cgyk)
    private TextView textCGYK;

    @ViewInject(R.id.fg_tiyou_sh_lp_tyyk)
    private TextView textTYYK;

    @ViewInject(R.id.fg_tiyou_sh_lp_jsyname)
    private TextView textJSYXM;

    @ViewInject(R.id.fg_tiyou_sh_lp_cph)
    private TextView textCPH;

    @ViewInject(R.id.fg_tiyou_sh_lp_phone)
    private TextView textJSYDH;

    @ViewInject(R.id.fg_tiyou_sh_lp_idcard)
    private TextView textSFZH;

    @ViewInject(R.id.fg_tiyou_sh_lp_beizhu)
    private TextView textBZ;

    @ViewInject(R.id.fg_tiyou_sh_lp_yjdktime)
    private TextView textYJDLTIME;

    @ViewInject(R.id.fg_tiyou_sh_lp_cldktime)
    private TextView textCLDKSJ;

    @ViewInject(R.id.fg_tiyou_sh_lp_sptgdate)
    private TextView textSPTGRQ;

    @ViewInject(R.id.fg_tiyou_sh_lp_sldw)
    private TextView textSLDW;

    @ViewInject(R.id.fg_tiyou_sh_lp_gmsl)
    private TextView textGMSL;

    @ViewInject(R.id.fg_tiyou_sh_lp_yupaitime)
    private TextView textYPSJ;

    @ViewInject(R.id.fg_tiyou_sh_lp_yukutime)
    private TextView textYKSJ;

    @ViewInject(R.id.fg_tiyou_sh_lp_tiyounum)
    private TextView textTYL;

    @ViewInject(R.id.fg_tiyou_sh_lp_psdd)
    private TextView textPSDD;

    @ViewInject(R.id.fg_tiyou_sh_lp_ypdj)
    private TextView textYPDJ;

    @ViewInject(R.id.fg_tiyou_sh_lp_sqdate)
    private TextView textSQRQ;

    @ViewInject(R.id.fg_tiyou_sh_lp_isqrsh)
    private TextView textISQRSH;

    @ViewInject(R.id.fg_tiyou_sh_lp_isykd)
    private TextView textISYKD;

    @ViewInject(R.id.fg_tiyou_sh_lp_issfl)
    private TextView textISSFL;

    /**
     * Set in init and used later both for the intent extra and, in initDetail, for the color
     * resource.
     */
    private Activity context;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Any approval screen of this kind hosts it (the newdetail fragments extend it); the order
        // id is the host's order_id extra.
        context = getActivity();
        initData();
    }

    private void initData() {
        // The id is read as a String extra; if the host intent has no order_id, null is put into
        // the request map.
        request(context.getIntent().getStringExtra("order_id"));
    }

    private void request(String orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        okHttpHelper.post(Contants.API.YIKUORDERDETAIL, map, new SpotsCallback<YiKuOrderDetail>(getActivity()) {
            @Override
            public void onSuccess(String response, YiKuOrderDetail shenpiState) throws IOException {
                initDetail(shenpiState.getData());//刷新数据
            }
        });
    }

    private void initDetail(YiKuOrderDetail.DataBean data) {
        textDDBH.setText(data.getOrder_id());
        textSPZT.setText(data.getApprove_state());
        textSPJG.setText(data.getApprove_result());
        textCYDW.setText(data.getTrans_company());
        textTYDH.setText(data.getApply_order_no());
        textFQR.setText(data.getCreate_user_name());
        textKHJL.setText(data.getManager_name());
        textKHMC.setText(data.getCustomer_name());
        textLXDH.setText(data.getContact_tel());
        // The contact number is tinted and made clickable as a visual hint that it can be dialed.
        textLXDH.setTextColor(context.getResources().getColor(R.color.blue_vcode));
        textLXDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the number from the view when clicked, not from data, so the dialed number
                // is whatever text the view shows at that time.
                PhoneUtils.startPhone(getActivity(),textLXDH.getText().toString().trim());
            }
        });
        textSLDW.setText(data.getAccept_branch());
        textGMYP.setText(data.getBuy_oil_name());
        textCGYK.setText(data.getBuy_store_name());
        textTYYK.setText(data.getTake_store_name());
        // Volumes are turned into strings by concatenating with "", passed through
        // FloatUtil.subZeroAndDot, and then given the ton unit, so buy and take volumes are shown
        // the same way.
        textGMSL.setText(FloatUtil.subZeroAndDot(data.getBuy_volume() + "") + "吨");
        textTYL.setText(FloatUtil.subZeroAndDot(data.getTake_volume() + "") + "吨");
        textCX.setText(data.getTanker_name());
        textYPSJ.setText(data.getSchdule_time());
        textYKSJ.setText(data.getStore_time());
        textJSYXM.setText(data.getDriver_name());
        textSFZH.setText(data.getDriver_id());
        textJSYDH.setText(data.getDriver_phone());
        textCPH.setText(data.getPlate_number());
        textSPTGRQ.setText(data.getApprove_date());
        // The invoice, confirm and update flags are shown as the server's text, with no mapping on
        // this side.
        textISYKD.setText(data.getInvoice_flag());
        textISQRSH.setText(data.getConfirm_flag());
        textISSFL.setText(data.getUpdate_order_flag());
        textBZ.setText(data.getRemark());
        textPSDD.setText(data.getBuy_address());
        textYJDLTIME.setText(data.getSchdule_time());
    }
}
