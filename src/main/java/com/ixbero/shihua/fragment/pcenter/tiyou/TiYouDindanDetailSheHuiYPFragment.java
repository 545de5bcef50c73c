/*
 * Loads one order's detail into the layout that ends in _yp, through the same flow as the _lp
 * screen. init casts the host activity to TiYouDaiBanShenHeActivity and calls initData. initData
 * reads the activity's orderId and calls request, which posts it as order_id. On success,
 * initDetail fills the bound TextViews from the returned DataBean. The view ids keep the
 * fg_tiyou_sh_lp_ prefix, so this layout must declare ids with those exact names for the fields to
 * bind. Views are written without null checks, so binding in createView has to finish before the
 * response arrives.
 */
package com.ixbero.shihua.fragment.pcenter.tiyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.tiyou.shenpi.TiYouDaiBanShenHeActivity;
import com.ixbero.shihua.bean.TiYouOrderDetail;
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

@ContentView(R.layout.fragment_tiyoudindandetail_shehui_yp)
public class TiYouDindanDetailSheHuiYPFragment extends BaseFragment {

    @ViewInject(R.id.fg_tiyou_sh_lp_order)
    private TextView textDDBH;
    @ViewInject(R.id.fg_tiyou_sh_lp_status)
    private TextView textSPZT;
    @ViewInject(R.id.fg_tiyou_sh_lp_cydw)
    private TextView textCYDW;
    @ViewInject(R.id.fg_tiyou_sh_lp_tiyounum)
    private TextView textTYL;
    @ViewInject(R.id.fg_tiyou_sh_lp_jieguo)
    private TextView textSPJG;
    @ViewInject(R.id.fg_tiyou_sh_lp_tiyoudanhao)
    private TextView textTYDH;
    @ViewInject(R.id.fg_tiyou_sh_lp_faqiren)
    private TextView textFQR;
    @ViewInject(R.id.fg_tiyou_sh_lp_kehujl)
    private TextView textKHJL;
    @ViewInject(R.id.fg_tiyou_sh_lp_kehuname)
    private TextView textKHMC;
    @ViewInject(R.id.fg_tiyou_sh_lp_lianxiphone)
    private TextView textLXDH;
    @ViewInject(R.id.fg_tiyou_sh_lp_sldw)
    private TextView textSLDW;
    @ViewInject(R.id.fg_tiyou_sh_lp_goumaiyp)
    private TextView textGMYP;
    @ViewInject(R.id.fg_tiyou_sh_lp_cgyk)
    private TextView textCGYK;
    @ViewInject(R.id.fg_tiyou_sh_lp_tyyk)
    private TextView textTYYK;
    @ViewInject(R.id.fg_tiyou_sh_lp_gmsl)
    private TextView textGMSL;
    @ViewInject(R.id.fg_tiyou_sh_lp_cartype)
    private TextView textCX;
    @ViewInject(R.id.fg_tiyou_sh_lp_psdd)
    private TextView textPSDD;
    @ViewInject(R.id.fg_tiyou_sh_lp_yupaitime)
    private TextView textYPSJ;
    @ViewInject(R.id.fg_tiyou_sh_lp_yukutime)
    private TextView textYKSJ;
    @ViewInject(R.id.fg_tiyou_sh_lp_jsyname)
    private TextView textJSYXM;
    @ViewInject(R.id.fg_tiyou_sh_lp_idcard)
    private TextView textSFZH;
    @ViewInject(R.id.fg_tiyou_sh_lp_phone)
    private TextView textJSYDH;
    @ViewInject(R.id.fg_tiyou_sh_lp_cph)
    private TextView textCPH;
    @ViewInject(R.id.fg_tiyou_sh_lp_sqdate)
    private TextView textSQRQ;
    @ViewInject(R.id.fg_tiyou_sh_lp_sptgdate)
    private TextView textSPTGRQ;
    @ViewInject(R.id.fg_tiyou_sh_lp_isykd)
    private TextView textISYKD;
    @ViewInject(R.id.fg_tiyou_sh_lp_isqrsh)
    private TextView textISQRSH;
    @ViewInject(R.id.fg_tiyou_sh_lp_issfl)
    private TextView textISSFL;
    @ViewInject(R.id.fg_tiyou_sh_lp_beizhu)
    private TextView textBZ;
    /**
     * Filled with the scheduled time in initDetail, so it always matches the value shown in
     * textYPSJ.
     */
    @ViewInject(R.id.fg_tiyou_sh_lp_yjdktime)
    private TextView textYJDLTIME;
    @ViewInject(R.id.fg_tiyou_sh_lp_cldktime)
    private TextView textCLDKSJ;
    @ViewInject(R.id.fg_tiyou_sh_lp_ypdj)
    private TextView textYPDJ;

    /**
     * Assigned in init. initData takes orderId from it, and initDetail takes Resources from it for
     * the phone color.
     */
    private TiYouDaiBanShenHeActivity context;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and binds every annotated field, which must happen before initDetail
        // runs.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Throws ClassCastException if the fragment is attached to any activity other than
        // TiYouDaiBanShenHeActivity.
        context = (TiYouDaiBanShenHeActivity) getActivity();
        initData();
    }

    //初始化数据
    private void initData() {
        // Reads the id from the host activity once. A later change to orderId does not trigger a
        // new request.
        String orderId = context.orderId;
        //请求详情
        request(orderId);
    }

    //请求详情
    private void request(String orderId) {
        // The request body carries only order_id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        // Views are filled only from onSuccess. If the call does not succeed, the layout's initial
        // text stays in place.
        okHttpHelper.post(Contants.API.TIYOUORDERDETAIL, params, new SpotsCallback<TiYouOrderDetail>(getActivity()) {
            @Override
            public void onSuccess(String msg, TiYouOrderDetail o) throws IOException {
                TiYouOrderDetail.DataBean data = o.getData();
                // Every displayed value comes from this DataBean.
                initDetail(data);
            }
        });
    }

    //设置视图内容
    private void initDetail(TiYouOrderDetail.DataBean bean) {
        textDDBH.setText(bean.getOrder_id());//订单编号
        textSPZT.setText(bean.getApprove_state());//审批状态
        textCYDW.setText(bean.getTrans_company());//承运单位
        textSPJG.setText(bean.getApprove_result());//审批结果
        textTYDH.setText(bean.getApply_order_no());//提油单号
        textFQR.setText(bean.getCreate_user_name());//发起人
        textKHJL.setText(bean.getManager_name());//客户经理
        textKHMC.setText(bean.getCustomer_name());//客户名称
        textLXDH.setText(bean.getContact_tel());//联系电话
        // The blue color marks the phone number as tappable.
        textLXDH.setTextColor(context.getResources().getColor(R.color.blue_vcode));
        textLXDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the trimmed text currently shown, read at the moment of the tap.
                PhoneUtils.startPhone(getActivity(), textLXDH.getText().toString().trim());
            }
        });
        textSLDW.setText(bean.getAccept_branch());//受理单位
        textGMYP.setText(bean.getBuy_oil_name());//购买油品
        textCGYK.setText(bean.getBuy_store_name());//采购油库
        textTYYK.setText(bean.getTake_store_name());//提油油库
        // The value is concatenated into a String, run through FloatUtil.subZeroAndDot, and
        // suffixed with 吨. The take volume below follows the same steps.
        textGMSL.setText(FloatUtil.subZeroAndDot(bean.getBuy_volume() + "") + "吨");//购买数量
        textTYL.setText(FloatUtil.subZeroAndDot(bean.getTake_volume() + "") + "吨");//提油量
        textCX.setText(bean.getTanker_name());//车型
        textYPSJ.setText(bean.getSchdule_time());//预派送时间
        // This field uses store_time, which is a different bean field from the schedule_time shown
        // just above.
        textYKSJ.setText(bean.getStore_time());//预裝卡時間
        textJSYXM.setText(bean.getDriver_name());//驾驶员姓名
        textSFZH.setText(bean.getDriver_id());//身份证号
        textJSYDH.setText(bean.getDriver_phone());//驾驶员电话
        textCPH.setText(bean.getPlate_number());//车牌号
        textSQRQ.setText(bean.getCreate_time());//申请日期
        textSPTGRQ.setText(bean.getApprove_date());//审批通过日期
        textISYKD.setText(bean.getInvoice_flag());//是否有开单
        textISQRSH.setText(bean.getConfirm_flag());//是否确认收货
        textISSFL.setText(bean.getUpdate_order_flag());//是否改单
        textBZ.setText(bean.getRemark());//备注

        // The delivery view takes buy_address from the bean.
        textPSDD.setText(bean.getBuy_address());//配送地址-提油电子单
        // Both this view and textYPSJ are filled from getSchdule_time, so they always show the
        // same value.
        textYJDLTIME.setText(bean.getSchdule_time());//预计到达时间--》预派送时间
    }
}
