/*
 * Loads one order's detail form and fills a read-only screen with it. init stores the host
 * activity, and request posts the host intent's order_id extra to QIANZHISPFORMDETAIL. On success
 * the data bean goes to initDetail, which writes each text view and builds an image grid when
 * images exist. Tapping any grid cell opens ImgChaKanActivity with every entry of the image list,
 * whichever cell was tapped.
 */
package com.ixbero.shihua.fragment.pcenter.yunfei;

import android.content.Intent;
import android.app.Activity;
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

/**
 * 运费 订单 详情
 */

@ContentView(R.layout.fragment_yunfeidindandetail)
public class YunFeiDindanDetailFragment extends BaseFragment {
    /**
     * Set in init; used to read the order_id extra and to start the image viewer.
     */
    private Activity context;

    @ViewInject(R.id.fg_yunfeidindandetail_status)
    private TextView textSPZT;  //审批状态

    @ViewInject(R.id.fg_yunfeidindandetail_order)
    private TextView textDDBH;  //订单编号

    @ViewInject(R.id.fg_yunfeidindandetail_jieguo)
    private TextView textSPJG;  //审批结果

    @ViewInject(R.id.fg_yunfeidindandetail_youku)
    private TextView textYouKu;///油库

   @ViewInject(R.id.fg_yunfeidindandetail_juli)
    private TextView textJuLi; //距离

    @ViewInject(R.id.fg_yunfeidindandetail_dunyou)
    private TextView textDunYou; ///元/吨

    @ViewInject(R.id.fg_yunfeidindandetail_yunfei)
    private TextView textYunFei;  ///运费

    @ViewInject(R.id.fg_yunfeidindandetail_adr)
    private TextView textAdr;   ///收货地址

    @ViewInject(R.id.fg_yunfeidindandetail_ordernum)
    private TextView textOrderNum; ///订单号

    @ViewInject(R.id.fg_yunfeidindandetail_beizhu)
    private TextView textBeiZhu;///备注


    @ViewInject(R.id.ac_ypjs_yunfei1_recycleview)
    private RecyclerView mRecyclerView;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Any approval screen of this kind hosts it (the newdetail fragments extend it); the order
        // id is the host's order_id extra.
        context = getActivity();
        initData();
    }

    private void initData() {
        request();
    }


    private void request() {
        HashMap<String, Object> map = new HashMap<>();
        // getStringExtra returns null when the extra is absent, and that null goes into the map as
        // is.
        map.put("order_id",context.getIntent().getStringExtra("order_id"));
        okHttpHelper.post(Contants.API.QIANZHISPFORMDETAIL,
                map, new SpotsCallback<QianZhiShenPiFormDetail>(getActivity()) {
                    @Override
                    public void onSuccess(String url, QianZhiShenPiFormDetail entity) throws IOException {
                        initDetail(entity.getData());


                    }
                });
    }

    private void initDetail(QianZhiShenPiFormDetail.DataBean data) {
        // The status and result views are both filled from approve_state.
        textSPZT.setText(data.getApprove_state());
        textDDBH.setText(data.getOrder_id());
        textSPJG.setText(data.getApprove_state());
        textYouKu.setText(data.getBuy_store());
        // Units are added by string concatenation, so a null value from a getter shows as the text
        // "null" followed by the unit.
        textJuLi.setText(data.getGuess_distance() + "公里");
        textDunYou.setText(data.getOil_ton_fare()+"元/吨");
        textAdr.setText(data.getBuy_address());
        textOrderNum.setText(data.getOrder_id());
        textBeiZhu.setText(data.getRemark());



       // A non-empty trans_unit_fare takes priority and is shown per ton-kilometre, e.g. "2" shows
       // as "2元/吨.公里". When it is null or empty, trans_one_fare is shown per ton instead.
       if(TextUtils.isEmpty(data.getTrans_unit_fare())){
           textYunFei.setText(data.getTrans_one_fare() + "元/吨");
       }else{
           textYunFei.setText(data.getTrans_unit_fare() + "元/吨.公里");
       }


        // The grid is built only when at least one image exists; otherwise the RecyclerView keeps
        // no adapter.
        if (data.getImgs()!=null&&data.getImgs().size()>0){
            initRecyclerView(data.getImgs());
        }
    }


    private void initRecyclerView(final List<String> data) {
        // Repeats the caller's check, so this method can also be called directly with null or
        // empty input.
        if (data == null || data.size() == 0) {
            return;
        }
        ImgAdapter adapter = new ImgAdapter(getActivity(), R.layout.item_use_fk, data,true);
        mRecyclerView.setHasFixedSize(true);
        // The column count is the image count capped at 3: 2 images give 2 columns, and 5 images
        // give 3 columns over two rows. The guard above keeps it at least 1, which
        // GridLayoutManager requires.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), data.size() <= 3 ? data.size() : 3));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Copies the list into a String array, the form the "img" extra carries. position
                // is not read, so the viewer always gets the full set.
                String[] img = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    img[i] = data.get(i);
                }
                Intent it = new Intent(getActivity(),ImgChaKanActivity.class);
                it.putExtra("img",img);
                context.startActivity(it);
            }
        });

    }

}
