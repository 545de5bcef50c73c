/*
 * Shows a station-delivery order read-only. init posts the order_id extra of the host activity's
 * intent to the detail API. initDetail then writes customer, address and remark, plus two
 * multi-line summaries: one of stations with their distances and one of carriers.
 */
package com.ixbero.shihua.fragment.pcenter.smallfreight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.XEPSYJDetailForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 站发运距订单详情: customer, address, stations with their distances, carriers and remark of the
 * order whose id is the hosting screen's order_id extra.
 */
@ContentView(R.layout.fragment_smallfreight_detail)
public class SmallFreightDetailFragment extends BaseFragment {

    @ViewInject(R.id.fg_smallfreight_detail_kehu)
    private TextView textKHMC;
    @ViewInject(R.id.fg_smallfreight_detail_adr)
    private TextView textAdr;
    @ViewInject(R.id.fg_smallfreight_detail_station)
    private TextView textStation;
    @ViewInject(R.id.fg_smallfreight_detail_cys)
    private TextView textCYS;
    @ViewInject(R.id.fg_smallfreight_detail_beizhu)
    private TextView textBZ;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        HashMap<String, Object> params = new HashMap<>();
        // The id comes from the host's launch Intent, not from fragment arguments, so the host
        // must be started with an "order_id" string extra.
        params.put("order_id", getActivity().getIntent().getStringExtra("order_id"));
        okHttpHelper.post(Contants.API.XEPSYJDETAIL, params, new SpotsCallback<XEPSYJDetailForm>(getActivity()) {
            @Override
            public void onSuccess(String response, XEPSYJDetailForm form) throws IOException {
                // If data is missing, the labels keep their layout text.
                if (form.getData() != null) {
                    initDetail(form.getData());
                }
            }
        });
    }

    private void initDetail(XEPSYJDetailForm.DataBean data) {
        textKHMC.setText(data.getCustomer_name());
        textAdr.setText(data.getBuy_address());
        StringBuilder stations = new StringBuilder();
        // A null station list leaves the stations label empty.
        if (data.getStation_list() != null) {
            for (int i = 0; i < data.getStation_list().size(); i++) {
                XEPSYJDetailForm.DataBean.StationListBean station = data.getStation_list().get(i);
                // Stations are numbered from 1, and each one after the first starts a new line.
                // Stations A at 3 and B at 7 give "加油站1：A    预估距离：3公里", then a line "加油站2：B
                // 预估距离：7公里".
                stations.append(i == 0 ? "" : "\n").append("加油站").append(i + 1).append("：").append(station.getStation_name())
                        .append("    预估距离：").append(station.getGuess_distance()).append("公里");
            }
        }
        textStation.setText(stations.toString());
        StringBuilder companies = new StringBuilder();
        if (data.getTrans_company_list() != null) {
            for (XEPSYJDetailForm.DataBean.TransCompanyListBean company : data.getTrans_company_list()) {
                // Carrier names are joined with line breaks. The builder's current length decides
                // whether a separator goes in front of each name.
                companies.append(companies.length() == 0 ? "" : "\n").append(company.getCompany_name());
            }
        }
        textCYS.setText(companies.toString());
        textBZ.setText(data.getRemark());
    }
}
