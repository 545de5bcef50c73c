/*
 * Loads one order's form details by order_id and shows them in text views, followed by a grid of
 * attached images. The host must be YunFeiShenHedActivity, whose orderId drives the single request
 * to QIANZHISPFORMDETAIL made from init. initDetail fills the views on success and hands any
 * images to initRecyclerView, whose items open ImgChaKanActivity.
 */
package com.ixbero.shihua.fragment.pcenter.yunfeied;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.activity.pcenter.yunfei.shenpied.YunFeiShenHedActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.bean.QianZhiShenPiFormDetail;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_yunfeidindandetail)
public class YunFeiDindanedDetailFragment extends BaseFragment {

    private YunFeiShenHedActivity context;
    @ViewInject(R.id.fg_yunfeidindandetail_adr)
    private TextView textAdr;
    @ViewInject(R.id.fg_yunfeidindandetail_juli)
    private TextView textJuLi;
    @ViewInject(R.id.fg_yunfeidindandetail_ordernum)
    private TextView textOrderNum;
    @ViewInject(R.id.fg_yunfeidindandetail_dunyou)
    private TextView textDunYou;
    @ViewInject(R.id.fg_yunfeidindandetail_beizhu)
    private TextView textBeiZhu;
    @ViewInject(R.id.fg_yunfeidindandetail_yunfei)
    private TextView textYunFei;
    @ViewInject(R.id.fg_yunfeidindandetail_youku)
    private TextView textYouKu;
    @ViewInject(R.id.fg_yunfeidindandetail_order)
    private TextView textDDBH;
    @ViewInject(R.id.fg_yunfeidindandetail_status)
    private TextView textSPZT;
    @ViewInject(R.id.fg_yunfeidindandetail_jieguo)
    private TextView textSPJG;
    @ViewInject(R.id.ac_ypjs_yunfei1_recycleview)
    private RecyclerView mRecyclerView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        context = (YunFeiShenHedActivity) getActivity();
        initData();
    }

    private void initData() {
        request();
    }

    private void request() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", context.orderId);
        okHttpHelper.post(Contants.API.QIANZHISPFORMDETAIL, map, new SpotsCallback<QianZhiShenPiFormDetail>(getActivity()) {
            @Override
            public void onSuccess(String response, QianZhiShenPiFormDetail qianZhiShenPiFormDetail) throws IOException {
                initDetail(qianZhiShenPiFormDetail.getData());
            }
        });
    }

    private void initDetail(QianZhiShenPiFormDetail.DataBean data) {
        // approve_state fills both the status view and the result view, and order_id likewise
        // fills two views.
        textSPZT.setText(data.getApprove_state());
        textDDBH.setText(data.getOrder_id());
        textSPJG.setText(data.getApprove_state());
        textYouKu.setText(data.getBuy_store());
        // Units are appended by string concatenation, so a null distance is shown as null公里.
        textJuLi.setText(data.getGuess_distance() + "公里");
        textDunYou.setText(data.getOil_ton_fare() + "元/吨");
        textAdr.setText(data.getBuy_address());
        textOrderNum.setText(data.getOrder_id());
        textBeiZhu.setText(data.getRemark());
        // TextUtils.isEmpty treats null and "" alike. Without a unit fare, the one-off fare is
        // shown per ton; otherwise a unit fare of 0.5, for example, shows as 0.5元/吨.公里.
        if (TextUtils.isEmpty(data.getTrans_unit_fare()))
            textYunFei.setText(data.getTrans_one_fare() + "元/吨");
        else
            textYunFei.setText(data.getTrans_unit_fare() + "元/吨.公里");
        // Without images, the grid is never configured and stays empty.
        if (data.getImgs() != null && data.getImgs().size() > 0) {
            initRecyclerView(data.getImgs());
        }
    }

    private void initRecyclerView(final List<String> data) {
        if (data == null || data.size() == 0)
            return;
        ImgAdapter adapter = new ImgAdapter(getActivity(), R.layout.item_use_fk, data, true);
        mRecyclerView.setHasFixedSize(true);
        // The column count equals the image count, capped at three: 2 images give 2 columns, and 5
        // give 3 columns over two rows. The size guard above keeps the count from ever being zero.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), data.size() <= 3 ? data.size() : 3));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every image string is copied into an array for the "img" extra. The clicked
                // position is not passed along, so each item opens the same list.
                String[] dataArr = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    dataArr[i] = data.get(i);
                }
                Intent intent = new Intent(getActivity(), ImgChaKanActivity.class);
                intent.putExtra("img", dataArr);
                // The viewer is started through the host activity rather than through the
                // fragment.
                context.startActivity(intent);
            }
        });
    }
}
