/*
 * Shows the full detail of one order as a read-only form. When the fragment initialises, it takes
 * the order id from the hosting YikuShenHedActivity and posts it to the YIKUORDERDETAIL endpoint
 * through the inherited okHttpHelper. On a successful response, it copies each field of the
 * returned DataBean into its bound TextView. The only interactive view is the contact phone
 * number, which is coloured and dials the number when tapped.
 */
package com.ixbero.shihua.fragment.pcenter.yikued;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.yiku.shenpied.YikuShenHedActivity;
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
public class YiKuDindanedDetailFragment extends BaseFragment {

    @ViewInject(R.id.fg_tiyou_sh_lp_order)
    private TextView textDDBH;
    @ViewInject(R.id.fg_tiyou_sh_lp_status)
    private TextView textSPZT;
    @ViewInject(R.id.fg_tiyou_sh_lp_cydw)
    private TextView textCYDW;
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
    @ViewInject(R.id.fg_tiyou_sh_lp_tiyounum)
    private TextView textTYL;
    @ViewInject(R.id.fg_tiyou_sh_lp_cartype)
    private TextView textCX;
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
    @ViewInject(R.id.fg_tiyou_sh_lp_sqdate)
    private TextView textSQRQ;
    @ViewInject(R.id.fg_tiyou_sh_lp_dktime)
    private TextView textDKSJ;

    /**
     * The hosting activity, kept from the cast in init, supplies orderId here and the Resources
     * for the phone colour in initDetail.
     */
    private YikuShenHedActivity context;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The cast requires this fragment to be attached to a YikuShenHedActivity, and any other
        // host throws ClassCastException here.
        context=(YikuShenHedActivity)getActivity();
        String order_id=context.orderId;
        request(order_id);
    }

    private void request(String ordder_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id",ordder_id);
        // The response is parsed into TiYouOrderDetail for SpotsCallback, and only onSuccess is
        // overridden, so every other outcome is left to SpotsCallback.
        okHttpHelper.post(Contants.API.YIKUORDERDETAIL, params, new SpotsCallback<TiYouOrderDetail>(getActivity()) {
            @Override
            public void onSuccess(String code, TiYouOrderDetail data) throws IOException {
                // Only the inner DataBean is used, and the views are filled once for each
                // successful response.
                initDetail(data.getData());
            }
        });

    }

    /**
     * Values are copied into the views without formatting, except the two volumes; a null string
     * from a getter leaves its TextView empty.
     */
    private void initDetail(TiYouOrderDetail.DataBean data) {
        textDDBH.setText(data.getOrder_id());//订单编号
        textSPZT.setText(data.getApprove_state());//审批状态
        textCYDW.setText(data.getTrans_company());//承运单位
        textSPJG.setText(data.getApprove_result());//审批结果
        textTYDH.setText(data.getApply_order_no() );//提油单号
        textFQR.setText(data.getCreate_user_name());//发起人
        textKHJL.setText(data.getManager_name() );//客户经理
        textKHMC.setText(data.getCustomer_name());//客户名称
        textLXDH.setText(data.getContact_tel() );//联系电话
        // This uses the host activity's Resources, so context must already have been set by init.
        textLXDH.setTextColor(context.getResources().getColor(R.color.blue_vcode));
        textLXDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read back from the view at click time and trimmed, so the dialled
                // number is whatever the TextView shows at that moment.
                PhoneUtils.startPhone(getActivity(), textLXDH.getText().toString().trim() );
            }
        });
        textSLDW.setText(data.getAccept_branch());//受理单位
        textGMYP.setText(data.getBuy_oil_name());//购买信息——购买油品
        textCGYK.setText(data.getBuy_store_name());//购买信息——采购油库
        textTYYK.setText(data.getTake_store_name());//购买信息——提油油库
        // The volume is turned into a string by concatenation and passed through
        // FloatUtil.subZeroAndDot, then the unit 吨 is appended; the take volume on the next line
        // follows the same pattern.
        textGMSL.setText(FloatUtil.subZeroAndDot(data.getBuy_volume()+"")+"吨");//购买信息——购买数量
        textTYL.setText(FloatUtil.subZeroAndDot(data.getTake_volume()+"")+"吨");//购买信息——提油量
        textCX.setText(data.getTanker_name() );//物流运送——车型
        textYPSJ.setText(data.getSchdule_time());//物流运送——预排时间
        textYKSJ.setText(data.getStore_time() );//物流运送——预库时间
        textJSYXM.setText(data.getDriver_name()  );//司机信息——驾驶员姓名
        textSFZH.setText(data.getDriver_id()  );//司机信息——身份证号
        textJSYDH.setText(data.getDriver_phone()  );//司机信息——驾驶员电话
        textCPH.setText(data.getPlate_number());//司机信息——车牌号
        textSQRQ.setText(data.getCreate_time());//申请日期
        textSPTGRQ.setText(data.getApprove_date());//审批通过日期
        textISYKD.setText(data.getInvoice_flag());//是否开具发票
        // The confirm_flag and update_order_flag values are shown exactly as their getters return
        // them.
        textISQRSH.setText(data.getConfirm_flag());
        textISSFL.setText(data.getUpdate_order_flag());
        textBZ.setText(data.getRemark());//备注

    }

}
