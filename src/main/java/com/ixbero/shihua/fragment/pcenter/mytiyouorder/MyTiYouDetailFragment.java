/*
 * Shows one order's details read-only. init takes orderId from the hosting
 * MyTiYouOrderShenHedActivity and posts it to the order detail API. On success, initDetail copies
 * each field of the returned data into its injected TextView.
 */
package com.ixbero.shihua.fragment.pcenter.mytiyouorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.mytiyouorder.MyTiYouOrderShenHedActivity;
import com.ixbero.shihua.bean.TiYouOrderDetail;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.FloatUtil;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 订单详情: the detail tab of MyTiYouOrderShenHedActivity, filled from the order detail of the host's orderId.
 */
@ContentView(R.layout.fragment_tiyoudindandetail_shehui_lp)
public class MyTiYouDetailFragment extends BaseFragment {

    @ViewInject(R.id.fg_tiyou_sh_lp_order)
    private TextView textDDBH;//订单编号
    @ViewInject(R.id.fg_tiyou_sh_lp_status)
    private TextView textSPZT;//审批状态
    @ViewInject(R.id.fg_tiyou_sh_lp_tiyoudanhao)
    private TextView textTYDH;//提油单号
    @ViewInject(R.id.fg_tiyou_sh_lp_kehuname)
    private TextView textKHMC;//客户名称
    @ViewInject(R.id.fg_tiyou_sh_lp_goumaiyp)
    private TextView textGMYP;//购买油品
    @ViewInject(R.id.fg_tiyou_sh_lp_tyyk)
    private TextView textTYYK;//提油油库
    @ViewInject(R.id.fg_tiyou_sh_lp_tiyounum)
    private TextView textTYL;//提油量
    @ViewInject(R.id.fg_tiyou_sh_lp_yupaitime)
    private TextView textYPSJ;//预派送时间
    @ViewInject(R.id.fg_tiyou_sh_lp_jsyname)
    private TextView textJSYXM;//驾驶员
    @ViewInject(R.id.fg_tiyou_sh_lp_cph)
    private TextView textCPH;//车牌号
    @ViewInject(R.id.fg_tiyou_sh_lp_beizhu)
    private TextView textBZ;//备注

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the layout named in @ContentView and fills each @ViewInject field from
        // it. initDetail relies on those TextViews being non-null.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The cast ties this fragment to MyTiYouOrderShenHedActivity as its host; any other host
        // throws ClassCastException here.
        MyTiYouOrderShenHedActivity context = (MyTiYouOrderShenHedActivity) getActivity();
        HashMap<String, Object> params = new HashMap<>();
        // The lookup is keyed on order_id, read from the host's public orderId field when init
        // runs, so the host must set that field before this fragment initializes.
        params.put("order_id", context.orderId);
        okHttpHelper.post(Contants.API.TIYOUORDERDETAIL, params, new SpotsCallback<TiYouOrderDetail>(getActivity()) {
            @Override
            public void onSuccess(String msg, TiYouOrderDetail o) throws IOException {
                // SpotsCallback hands over the parsed TiYouOrderDetail, and only its data part is
                // shown.
                initDetail(o.getData());
            }
        });
    }

    /**
     * Each label is set straight from a getter, so status, schedule time and remark appear exactly
     * as the server sent them.
     */
    private void initDetail(TiYouOrderDetail.DataBean bean) {
        textDDBH.setText(bean.getOrder_id());
        textSPZT.setText(bean.getApprove_state());
        textTYDH.setText(bean.getApply_order_no());
        textKHMC.setText(bean.getCustomer_name());
        textGMYP.setText(bean.getBuy_oil_name());
        textTYYK.setText(bean.getTake_store_name());
        // The volume is made a string by concatenating it with "", passed through
        // FloatUtil.subZeroAndDot, and then given the unit 吨. The label therefore reads as that
        // formatted number followed by 吨.
        textTYL.setText(FloatUtil.subZeroAndDot(bean.getTake_volume() + "") + "吨");
        textYPSJ.setText(bean.getSchdule_time());
        textJSYXM.setText(bean.getDriver_name());
        textCPH.setText(bean.getPlate_number());
        textBZ.setText(bean.getRemark());
    }
}
