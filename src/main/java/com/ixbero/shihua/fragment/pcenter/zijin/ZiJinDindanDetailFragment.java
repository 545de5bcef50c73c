/*
 * Shows one fund order's details and attached images for the host ZiJinDaiBanShenHeActivity. init
 * reads the host's orderId, and request posts it to CAIWUZIJINXQ. On a non-null response,
 * initDetail fills the text views. When the data carries image URLs, initRecyclerView lays them
 * out in one grid row. Tapping any image opens ImgChaKanActivity with the whole URL list,
 * converted to an array by listToArray.
 */
package com.ixbero.shihua.fragment.pcenter.zijin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.activity.pcenter.zijin.ZiJinDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.bean.ZiJinShenPiDetail;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_zijin_dindandetail)
public class ZiJinDindanDetailFragment extends BaseFragment {

    private ZiJinDaiBanShenHeActivity context;
    @ViewInject(R.id.fg_dindandetail_ddbh)
    private TextView textDingDanBianHao;
    @ViewInject(R.id.fg_dindandetail_kehunum)
    private TextView textKuHuBianHao;
    @ViewInject(R.id.fg_dindandetail_status)
    private TextView textStatus;
    @ViewInject(R.id.fg_dindandetail_jieguo)
    private TextView textJieGuo;
    @ViewInject(R.id.fg_dindandetail_faqiren)
    private TextView textFaqiren;
    @ViewInject(R.id.fg_dindandetail_kehuname)
    private TextView textKeHuName;
    @ViewInject(R.id.fg_dindandetail_paytype)
    private TextView textPayType;
    @ViewInject(R.id.fg_dindandetail_payje)
    private TextView textPayMoney;
    @ViewInject(R.id.fg_dindandetail_beizhu)
    private TextView textBeizhu;
    @ViewInject(R.id.fg_dindandetail_daozhang)
    private TextView textDaoZhang;
    @ViewInject(R.id.fg_dindandetail_fmis)
    private TextView textFmis;
    @ViewInject(R.id.fg_dindandetail_leixing)
    private TextView textJieKouLeiXing;


    @ViewInject(R.id.ac_ypjs_yunfei1_recycleview)
    private RecyclerView mRecyclerView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Cast to the pending-review host; any other host activity makes this throw
        // ClassCastException.
        context = (ZiJinDaiBanShenHeActivity) getActivity();
        initData();
    }

    private void initData() {

        request(context.orderId);

    }

    private void request(String orderId) {


        HashMap<String, Object> params = new HashMap<>();

        params.put("order_id", orderId);

        okHttpHelper.post(Contants.API.CAIWUZIJINXQ, params, new SpotsCallback<ZiJinShenPiDetail>(getActivity()) {
            @Override
            public void onSuccess(String response, ZiJinShenPiDetail zijinShenPiDetail) throws IOException {

                // Stops on a null parsed result; initDetail separately returns early on a null
                // data bean.
                if (zijinShenPiDetail == null) return;

                initDetail(zijinShenPiDetail.getData());
            }
        });

    }


    private void initDetail(ZiJinShenPiDetail.DataBean data) {

        if (data == null) return;

        // Appending an empty string makes each argument a String, so setText always takes it as
        // text. An int passed bare would select the setText(int) resource overload instead, and a
        // null object becomes the text null.
        textDingDanBianHao.setText(data.getOrder_id() + "");
        textKuHuBianHao.setText(data.getCustomer_id() + "");
        textStatus.setText(data.getApprove_state());
        textJieGuo.setText(data.getApprove_result());
        textFaqiren.setText(data.getCreate_user_name() + "");
        textKeHuName.setText(data.getCustomer_name() + "");

        textPayType.setText(data.getPay_mode_name() + "");
        // The amount gets the yuan unit appended, so 120.5 shows as 120.5元.
        textPayMoney.setText(data.getPay_amount() + "元");
        textBeizhu.setText(data.getRemark() + "");
        textFmis.setText(data.getFmis() + "");
        textDaoZhang.setText(data.getPayment_time() + "");
        textJieKouLeiXing.setText(data.getI_type() + "");

        // The grid is built only for a non-empty list, which keeps the span count at 1 or more;
        // GridLayoutManager rejects a span count below 1. With no images, the recycler view stays
        // without an adapter.
        if ( data.getImgs() != null && data.getImgs().size() > 0) {
            initRecyclerView(data.getImgs());
        }

    }

    private void initRecyclerView(final List<String> data) {

        // 创建adapter
        ImgAdapter adapter = new ImgAdapter(getActivity(), R.layout.item_use_fk, data, true);

        mRecyclerView.setHasFixedSize(true);

        // The span count equals the image count, so all images sit in a single row; three images
        // give three columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), data.size()));

        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(getActivity(), ImgChaKanActivity.class);

                intent.putExtra("img", listToArray(data));

                startActivity(intent);
            }
        });

    }

    /**
     * Copies the URLs into a new array in list order, because the intent extra is put as a String
     * array. An empty list gives an empty array.
     */
    private String[] listToArray(List<String> strings) {

        String[] urlString = new String[strings.size()];

        for (int i = 0; i < strings.size(); i++) {

            urlString[i] = strings.get(i);

        }

        return urlString;
    }

}
