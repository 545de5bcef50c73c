/*
 * Loads one order's details from the server and shows them in a fixed set of text views. init
 * keeps the host activity, and initData reads the order id from that activity's launching intent
 * and posts it to the order-detail endpoint. The success callback hands the response's data bean
 * to initDetail, which writes each field into the matching view, adding unit suffixes to the two
 * numeric values. The views are filled by the xUtils injection in createView, and initDetail
 * writes to them when the response arrives.
 */
package com.ixbero.shihua.fragment.pcenter.zhanfa.shenpi;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ZhanFaDinDanDetail;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Shows the details of one order, whose id is the hosting screen's order_id extra.
 */
@ContentView(R.layout.fragment_zhanfa_dingdan_detail)
public class ZhanFaDindanDetailFragment extends BaseFragment {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    /**
     * Host activity, kept so initData can read its launching intent.
     */
    private Activity context;

    @Override
    public void init() {
        // Any approval screen of this kind hosts it (the newdetail fragments extend it); the order
        // id is the host's order_id extra.
        context = getActivity();
        // context must be set on the line above first, because initData reads the intent through
        // it.
        initData();
    }

    //==============订单详情
    //订单编号
    @ViewInject(R.id.fg_tiyou_sh_lp_order)
    private TextView textDDBH;
    //审批状态
    @ViewInject(R.id.fg_tiyou_sh_lp_status)
    private TextView textSPZT;
    //审批结果
    @ViewInject(R.id.fg_tiyou_sh_lp_jieguo)
    private TextView textSPJG;
    //所属分公司
    @ViewInject(R.id.fg_tiyou_sh_lp_tiyoudanhao)
    private TextView textSSFGS;
    //经营站
    @ViewInject(R.id.fg_tiyou_sh_lp_faqiren)
    private TextView textJYZ;
    //客户名称
    @ViewInject(R.id.fg_tiyou_sh_lp_kehujl)
    private TextView textKHMC;
    //发起人
    @ViewInject(R.id.fg_tiyou_sh_lp_kehuname)
    private TextView textFQR;
    //经营卡卡号
    @ViewInject(R.id.fg_tiyou_sh_lp_lianxiphone)
    private TextView textJYKKH;
    //提油升数
    @ViewInject(R.id.fg_tiyou_sh_lp_sldw)
    private TextView textTYSS;
    //加油次数
    @ViewInject(R.id.fg_tiyou_sh_lp_goumaiyp)
    private TextView textJYCS;
    //提油时间
    @ViewInject(R.id.fg_tiyou_sh_lp_cgyk)
    private TextView textTYSJ;

    //优惠类型
    @ViewInject(R.id.fg_tiyou_sh_lp_tyyk)
    private TextView textYHZK;
    //备注
    @ViewInject(R.id.fg_beizhu)
    private TextView textBZ;

    /**
     * getStringExtra returns null when the extra is absent, and the request is then sent with a
     * null order_id.
     */
    private void initData() {
        request(context.getIntent().getStringExtra("order_id"));
    }

    private void request(String orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        // Only onSuccess is overridden here, so the views keep their layout defaults unless a
        // parsed response arrives.
        okHttpHelper.post(Contants.API.ZFXEPSDETAIL, map, new SpotsCallback<ZhanFaDinDanDetail>(getActivity()) {
            @Override
            public void onSuccess(String url, ZhanFaDinDanDetail zhanFaDinDanDetail) throws IOException {
                // A null parsed body leaves the screen as it is.
                if (zhanFaDinDanDetail == null) {
                    return;
                }
                initDetail(zhanFaDinDanDetail.getData());
            }
        });

    }

    /**
     * A response without a data bean changes nothing; otherwise every view is overwritten, one
     * field to one view.
     */
    private void initDetail(ZhanFaDinDanDetail.DataBean data) {
        if (data == null) return;
        textDDBH.setText(data.getOrder_id());
        textSPZT.setText(data.getApprove_state());
        textSPJG.setText(data.getApprove_result());
        textSSFGS.setText(data.getCompany_name());
        textJYZ.setText(data.getStation_name());
        textKHMC.setText(data.getCustomer_name());
        textFQR.setText(data.getApplicant());
        textJYKKH.setText(data.getIccard_id());
        // Units are appended by string concatenation: a volume of 200 shows as "200升" and 3
        // refuels show as "3次".
        textTYSS.setText(data.getTake_volume() + "升");
        textJYCS.setText(data.getRefuel_times() + "次");
        textTYSJ.setText(data.getTake_date());
        textYHZK.setText(data.getPrefer_type_name());
        textBZ.setText(data.getRemark());

    }

}
