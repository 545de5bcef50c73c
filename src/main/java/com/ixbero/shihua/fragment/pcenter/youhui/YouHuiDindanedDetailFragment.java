/*
 * Shows the details of a single order in a read-only form, for orders reached through
 * YouHuiShenHedActivity. After createView injects the views, init reads orderId from the host
 * activity and posts it as order_id to Contants.API.YOUHUIXQ. On success the response's DataBean
 * goes to initDetail, which copies its values field by field into the TextViews. Nothing is
 * cached, so every call to init sends a new request.
 */
package com.ixbero.shihua.fragment.pcenter.youhui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.youhui.YouHuiShenHedActivity;
import com.ixbero.shihua.bean.YouHuiDetail;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Reuses the layout of YouHuiDindanDetailFragment, so the view ids below must stay in step with
 * that layout.
 */
@ContentView(R.layout.fragment_youhui_dindandetail)
public class YouHuiDindanedDetailFragment extends BaseFragment {
    /**
     * Host cast in init; its orderId selects which order is fetched.
     */
    private YouHuiShenHedActivity context;

    @ViewInject(R.id.fg_youhui_order_num)
    private TextView textOrderNum;

    @ViewInject(R.id.fg_youhui_order_status)
    private TextView textStatus;

    @ViewInject(R.id.fg_youhui_order_jieguo)
    private TextView textJieGuo;

    @ViewInject(R.id.fg_youhui_order_yewutype)
    private TextView textYeWuType;

    @ViewInject(R.id.fg_youhui_order_kehuname)
    private TextView textKuHuName;

    @ViewInject(R.id.fg_youhui_order_kehu_num)
    private TextView textKeHuBianHao;

    @ViewInject(R.id.fg_youhui_order_czje)
    private TextView textCZJE;

    @ViewInject(R.id.fg_youhui_order_czsj)
    private TextView textCZSJ;

    @ViewInject(R.id.fg_youhui_order_czfs)
    private TextView textCZFS;

    @ViewInject(R.id.fg_youhui_order_jfsl)
    private TextView textJFSL;

    @ViewInject(R.id.fg_youhui_order_jfjz)
    private TextView textJFJZ;

    @ViewInject(R.id.fg_youhui_order_jykh)
    private TextView textJYKH;

    @ViewInject(R.id.fg_youhui_order_xy)
    private TextView textXY;


    @ViewInject(R.id.fg_youhui_order_beizhu)
    private TextView textBeiZhu;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The host must be a YouHuiShenHedActivity, or this cast throws.
        context = (YouHuiShenHedActivity) getActivity();
        initData();
    }

    private void initData() {
        // orderId is read at init time, so the host must have set it before the fragment is
        // initialised.
        request(context.orderId);
    }

    private void request(String orderId) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        okHttpHelper.post(Contants.API.YOUHUIXQ, map, new SpotsCallback<YouHuiDetail>(getActivity()) {
            @Override
            public void onSuccess(String message, YouHuiDetail response) throws IOException {
                // Returns early on a null body so getData is never called on null.
                if(response == null){
                    return;
                }
                initDetail(response.getData());
            }
        });
    }

    private void initDetail(YouHuiDetail.DataBean data) {
        // A null data bean leaves every TextView untouched.
        if(data == null){
            return;
        }
        textOrderNum.setText(data.getOrder_id());
        textStatus.setText(data.getApprove_state());
        textJieGuo.setText(data.getApprove_result());
        textYeWuType.setText(data.getBusiness_type());
        textKuHuName.setText(data.getCustomer_name());
        // The customer-number field shows customer_id1 alone when customer_id2 is empty, else both
        // joined by a newline and the literal 至, e.g. 100 and 199 become two lines, 100 and 至199.
        if(TextUtils.isEmpty(data.getCustomer_id2()))
            textKeHuBianHao.setText(data.getCustomer_id1());
        else
            textKeHuBianHao.setText(data.getCustomer_id1() + "\n至" + data.getCustomer_id2());
        // Amount, point quantity and point value each get a unit suffix by concatenation, e.g. a
        // recharge amount of 5 displays as 5万元.
        textCZJE.setText(data.getRecharge_amount() + "万元");
        textCZSJ.setText(data.getRecharge_date());
        textCZFS.setText(data.getRecharge_type());
        textJFSL.setText(data.getGive_point_qty()+"万分");
        textJFJZ.setText(data.getGive_point_cost() + "万元");
        textJYKH.setText(data.getGive_point_iccard());
        textXY.setText(data.getIs_sign_agreement());
        textBeiZhu.setText(data.getRemark());

    }
}
