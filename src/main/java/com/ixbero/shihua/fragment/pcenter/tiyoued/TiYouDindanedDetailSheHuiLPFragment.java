/*
 * Shows the full detail of one oil pickup order, fetched by order id, in read-only text fields.
 * The host activity supplies the order id and must be a TiYouShenHedActivity, because init casts
 * to it. createView binds the layout and fields, and then init calls request. request posts the id
 * to the order-detail API, and on success initDetail copies each field of the returned data bean
 * into its TextView. The contact phone view is also made tappable to start a call.
 */
package com.ixbero.shihua.fragment.pcenter.tiyoued;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.tiyou.shenpied.TiYouShenHedActivity;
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

@ContentView(R.layout.fragment_tiyoudindandetail_shehui_lp)
public class TiYouDindanedDetailSheHuiLPFragment extends BaseFragment {

    @ViewInject(R.id.fg_tiyou_sh_lp_order)                  //订单编号
            private TextView textDDBH;
    @ViewInject(R.id.fg_tiyou_sh_lp_faqiren)                //申请人
            private TextView textFQR;
    @ViewInject(R.id.fg_tiyou_sh_lp_cgyk)                 //购买油库
            private TextView textCGYK;
    @ViewInject(R.id.fg_tiyou_sh_lp_goumaiyp)   //购买油品
            private TextView textGMYP;
    @ViewInject(R.id.fg_tiyou_sh_lp_status)                     //审批状态
            private TextView textSPZT;
    @ViewInject(R.id.fg_tiyou_sh_lp_lianxiphone) //联系电话
            private TextView textLXDH;
    @ViewInject(R.id.fg_tiyou_sh_lp_tyyk)                     //提油油库
            private TextView textTYYK;
    @ViewInject(R.id.fg_tiyou_sh_lp_tiyounum)                         //提油量
            private TextView textTYL;
    @ViewInject(R.id.fg_tiyou_sh_lp_yukutime)                //要求入库时间
            private TextView textYKSJ;
    @ViewInject(R.id.fg_tiyou_sh_lp_yupaitime)                //预排装车时间
            private TextView textYPSJ;
    @ViewInject(R.id.fg_tiyou_sh_lp_phone)                 //驾驶员电话
            private TextView textJSYDH;
    @ViewInject(R.id.fg_tiyou_sh_lp_sqdate)                  //申请日期
            private TextView textSQRQ;
    @ViewInject(R.id.fg_tiyou_sh_lp_idcard)                       //驾驶员身份证
            private TextView textSFZH;
    @ViewInject(R.id.fg_tiyou_sh_lp_isykd)                  //是否已出开票单
            private TextView textISYKD;
    @ViewInject(R.id.fg_tiyou_sh_lp_sldw)                        //受理单位
            private TextView textSLDW;
    @ViewInject(R.id.fg_tiyou_sh_lp_cartype)                    //车型
            private TextView textCX;
    @ViewInject(R.id.fg_tiyou_sh_lp_isqrsh)                  //订单是否客户确认
            private TextView textISQRSH;
    @ViewInject(R.id.fg_tiyou_sh_lp_issfl)
            private TextView textISSFL;
    @ViewInject(R.id.fg_tiyou_sh_lp_cydw)                       //承运单位
            private TextView textCYDW;
    @ViewInject(R.id.fg_tiyou_sh_lp_beizhu)
    private TextView textBZ;              //备注
    @ViewInject(R.id.fg_tiyou_sh_lp_gmsl)    //购买数量
            private TextView textGMSL;
    @ViewInject(R.id.fg_tiyou_sh_lp_cph)      //车牌号
            private TextView textCPH;
    @ViewInject(R.id.fg_tiyou_sh_lp_tiyoudanhao)             //提油单号
            private TextView textTYDH;
    @ViewInject(R.id.fg_tiyou_sh_lp_dktime)
            private TextView textDKSJ;
    @ViewInject(R.id.fg_tiyou_sh_lp_jieguo)            //审批结果
            private TextView textSPJG;
    @ViewInject(R.id.fg_tiyou_sh_lp_sptgdate)                 //审批时间
            private TextView textSPTGRQ;
    @ViewInject(R.id.fg_tiyou_sh_lp_kehuname)              //客户名称
            private TextView textKHMC;
    @ViewInject(R.id.fg_tiyou_sh_lp_kehujl)                  //客户经理
            private TextView textKHJL;
    @ViewInject(R.id.fg_tiyou_sh_lp_jsyname)                //驾驶员
            private TextView textJSYXM;
    @ViewInject(R.id.fg_tiyou_sh_lp_leixing)                  //类型
            private TextView textLeXing;
    @ViewInject(R.id.fg_tiyou_sh_lp_chulijieguo)              //处理结果
            private TextView textCLJG;
    @ViewInject(R.id.fg_tiyou_sh_lp_XHSJ)             //回复时间
            private TextView textXHSJ;
    @ViewInject(R.id.fg_tiyou_sh_lp_psdd)             //配送地点
            private TextView textPSDD;
    @ViewInject(R.id.fg_tiyou_sh_lp_ZTJHH)
            private TextView textZTJHH;

    /**
     * Host activity, cast in init; it supplies orderId for the request and the Resources used to
     * colour the contact phone.
     */
    private TiYouShenHedActivity context;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    /**
     * The cast throws ClassCastException if the fragment is attached to any other activity, and
     * orderId is read right away, so the host must set it before this runs.
     */
    @Override
    public void init() {
        context = (TiYouShenHedActivity) getActivity();
        request(context.orderId);
    }

    /**
     * Sends a single order_id parameter to Contants.API.TIYOUORDERDETAIL; the callback is built
     * with the current activity, and only onSuccess is overridden, so every other outcome is left
     * to SpotsCallback.
     */
    private void request(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        okHttpHelper.post(Contants.API.TIYOUORDERDETAIL, params, new SpotsCallback<TiYouOrderDetail>(getActivity()) {
            @Override
            public void onSuccess(String message, TiYouOrderDetail tiYouOrderDetail) throws IOException {
                // The views are filled only from the success path, from the bean's data section,
                // not from the message string.
                initDetail(tiYouOrderDetail.getData());
            }
        });

    }

    /**
     * Copies the bean's values onto the views one for one. Text fields get the getter's value as
     * returned, with no formatting, except the two volumes, which get a unit suffix.
     */
    private void initDetail(TiYouOrderDetail.DataBean dataBean) {
        textDDBH.setText(dataBean.getOrder_id());
        textSPZT.setText(dataBean.getApprove_state());
        textCYDW.setText(dataBean.getTrans_company());
        textSPJG.setText(dataBean.getApprove_result());
        textTYDH.setText(dataBean.getApply_order_no());
        textFQR.setText(dataBean.getCreate_user_name());
        textKHJL.setText(dataBean.getManager_name());
        textKHMC.setText(dataBean.getCustomer_name());
        textLXDH.setText(dataBean.getContact_tel());
        // The blue colour sets the contact number apart as the one tappable field on this screen.
        textLXDH.setTextColor(context.getResources().getColor(R.color.blue_vcode));
        textLXDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the number from the view at click time, trimmed of surrounding whitespace,
                // so it dials whatever the view shows then, not a value kept from the bean.
                PhoneUtils.startPhone(getActivity(), textLXDH.getText().toString().trim());
            }
        });


        textSLDW.setText(dataBean.getAccept_branch());
        textGMYP.setText(dataBean.getBuy_oil_name());  //购买油品
        textCGYK.setText(dataBean.getBuy_store_name());  //购买油库
        textTYYK.setText(dataBean.getTake_store_name());  //提油油库
        // The volume is turned into a string by concatenating it with "" and passed through
        // FloatUtil.subZeroAndDot; the ton unit 吨 is then appended to that result. The take volume
        // on the next line gets the same treatment.
        textGMSL.setText(FloatUtil.subZeroAndDot(dataBean.getBuy_volume() + "") + "吨");  //购买数量
        textTYL.setText(FloatUtil.subZeroAndDot(dataBean.getTake_volume() + "") + "吨");
        textCX.setText(dataBean.getTanker_name());//车型
        textYPSJ.setText(dataBean.getSchdule_time());  //预排时间
        textYKSJ.setText(dataBean.getStore_time());  //入库: 时间

        textJSYXM.setText(dataBean.getDriver_name());//驾驶员
        textSFZH.setText(dataBean.getDriver_id());//身份证
        textJSYDH.setText(dataBean.getDriver_phone());   //电话
        textCPH.setText(dataBean.getPlate_number());   //车牌号

        textSQRQ.setText(dataBean.getCreate_time());  //申请日期
        textSPTGRQ.setText(dataBean.getApprove_date());  //审批日期

        // These flag fields are shown exactly as the server sends them, with no mapping from codes
        // to labels here.
        textISYKD.setText(dataBean.getInvoice_flag());  //是否开票
        textISQRSH.setText(dataBean.getConfirm_flag()); //是否确认
        textISSFL.setText(dataBean.getUpdate_order_flag());
        textBZ.setText(dataBean.getRemark());//备注

        textLeXing.setText(dataBean.getI_type());  //类型
        textCLJG.setText(dataBean.getDeal_flag());  //处理结果
        textXHSJ.setText(dataBean.getI_feedback_time()); //回复时间
        // The delivery place comes from the buy address field of the bean.
        textPSDD.setText(dataBean.getBuy_address());
        textZTJHH.setText(dataBean.getZtjhh());
    }
}
