/*
 * Fetches a customer file by the host intent's order_id and fills nine text views with it. init
 * posts to one endpoint. request is protected and takes the URL as a parameter, so a subclass can
 * reuse the same parameters and display with another endpoint, as ModifyJianDangfDetailFragment
 * does.
 */
package com.ixbero.shihua.fragment.newdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ModifyKeHuJianDangV3;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 档案详情: the customer file of the hosting approval screen's order_id extra (name, number,
 * address, branch, type, level, manager, contact and who filed it when).
 */
@ContentView(R.layout.fragment_dangan_detail)
public class DangAnDetailFragment extends BaseFragment {

    @ViewInject(R.id.fg_dangan_detail_kehumc)
    private TextView textKHMC;
    @ViewInject(R.id.fg_dangan_detail_kehubh)
    private TextView textKHBH;
    @ViewInject(R.id.fg_dangan_detail_zcdz)
    private TextView textZCDZ;
    @ViewInject(R.id.fg_dangan_detail_fgs)
    private TextView textFGS;
    @ViewInject(R.id.fg_dangan_detail_khxz)
    private TextView textKHXZ;
    @ViewInject(R.id.fg_dangan_detail_khdj)
    private TextView textKHDJ;
    @ViewInject(R.id.fg_dangan_detail_khjl)
    private TextView textKHJL;
    @ViewInject(R.id.fg_dangan_detail_lxr)
    private TextView textLXR;
    @ViewInject(R.id.fg_dangan_detail_tbr)
    private TextView textTBR;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        request(Contants.API.MODIFYFILEREPORT);
    }

    protected void request(String url) {
        HashMap<String, Object> params = new HashMap<>();
        // The order_id extra is the only parameter sent.
        params.put("order_id", getActivity().getIntent().getStringExtra("order_id"));
        okHttpHelper.post(url, params, new SpotsCallback<ModifyKeHuJianDangV3>(getActivity()) {
            @Override
            public void onSuccess(String response, ModifyKeHuJianDangV3 form) throws IOException {
                // When the response or its data is null, nothing is filled and the views keep
                // their layout text.
                if (form != null && form.getData() != null) {
                    initDetail(form.getData());
                }
            }
        });
    }

    private void initDetail(ModifyKeHuJianDangV3.DataBean data) {
        textKHMC.setText(data.getCustomer_name());
        textKHBH.setText(data.getCustomer_id());
        textZCDZ.setText(data.getRegister_address());
        textFGS.setText(data.getAccept_branch_name());
        // Type and child type are joined with a space. A null child type becomes empty, so a type
        // X alone shows as "X " with a trailing space.
        textKHXZ.setText(data.getCustomer_type_name() + " " + (data.getCustomer_childtype_name() == null ? "" : data.getCustomer_childtype_name()));
        textKHDJ.setText(data.getCustomer_level_name());
        textKHJL.setText(data.getManager_name());
        // Contact name and phone share one view, joined by a space; the next line does the same
        // for the creator and the creation date.
        textLXR.setText(data.getContacts_name() + " " + data.getContacts_phone());
        textTBR.setText(data.getCreate_user_name() + " " + data.getCreate_date());
    }
}
