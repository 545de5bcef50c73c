/*
 * Shows one order's detail on the approval screen. init casts the host to ZhanFaShenHedActivity,
 * reads its orderId and posts it to Contants.API.ZFXEPSDETAIL. The SpotsCallback result goes to
 * initDetail, which copies each field of the data bean onto a text view bound by xUtils injection.
 * Nothing is cached: each init call issues a new request and overwrites the views when the reply
 * arrives.
 */
package com.ixbero.shihua.fragment.pcenter.zhanfa.shenpied;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.zhanfa.ZhanFaShenHedActivity;
import com.ixbero.shihua.bean.ZhanFaDinDanDetail;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_zhanfa_dingdan_detail)
public class ZhanFaDindanedDetailFragment extends BaseFragment {

    /**
     * Host activity, cast in init; its orderId selects the order to load. If the fragment sits in
     * any other activity, the cast throws ClassCastException.
     */
    private ZhanFaShenHedActivity context;
    @ViewInject(R.id.fg_tiyou_sh_lp_order)
    private TextView textDDBH;
    @ViewInject(R.id.fg_tiyou_sh_lp_status)
    private TextView textSPZT;
    @ViewInject(R.id.fg_tiyou_sh_lp_jieguo)
    private TextView textSPJG;
    @ViewInject(R.id.fg_tiyou_sh_lp_tiyoudanhao)
    private TextView textSSFGS;
    @ViewInject(R.id.fg_tiyou_sh_lp_faqiren)
    private TextView textJYZ;
    @ViewInject(R.id.fg_tiyou_sh_lp_kehuname)
    private TextView textFQR;
    @ViewInject(R.id.fg_tiyou_sh_lp_kehujl)
    private TextView textKHMC;
    @ViewInject(R.id.fg_tiyou_sh_lp_sldw)
    private TextView textTYSS;
    @ViewInject(R.id.fg_tiyou_sh_lp_lianxiphone)
    private TextView textJYKKH;
    @ViewInject(R.id.fg_tiyou_sh_lp_goumaiyp)
    private TextView textJYCS;
    @ViewInject(R.id.fg_tiyou_sh_lp_cgyk)
    private TextView textTYSJ;
    @ViewInject(R.id.fg_tiyou_sh_lp_tyyk)
    private TextView textYHZK;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the @ContentView layout and assigns each @ViewInject field from its id. The
        // returned view becomes the fragment's root.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {

        context = (ZhanFaShenHedActivity) getActivity();

        initData();
    }

    private void initData() {

        request(context.orderId);
    }

    private void request(String orderId) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("order_id", orderId);

        okHttpHelper.post(Contants.API.ZFXEPSDETAIL, params, new SpotsCallback<ZhanFaDinDanDetail>(getActivity()) {
            @Override
            public void onSuccess(String response, ZhanFaDinDanDetail zhanFaDinDanDetail) throws IOException {

                // A null parsed result ends the callback without touching the views, so they keep
                // their layout defaults.
                if ( zhanFaDinDanDetail == null ) return;

                initDetail(zhanFaDinDanDetail.getData());

            }
        });

    }

    /**
     * What each view shows is decided here, not by its field name; for example, textSSFGS gets the
     * company name and textFQR gets the applicant.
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
        // Concatenation turns the value into text and appends the unit, so a take volume of 50
        // shows as 50升, and a refuel count of 3 on the next line shows as 3次.
        textTYSS.setText(data.getTake_volume() + "升");
        textJYCS.setText(data.getRefuel_times() + "次");
        textTYSJ.setText(data.getTake_date());
        textYHZK.setText(data.getPrefer_type_name());

    }


}
