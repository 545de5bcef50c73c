/*
 * Variant of the oil-price list that uses NewJinRiYouJiaWDLAdapter and its own layout. init turns
 * off change animations, sets 300 ms change and move durations, and installs a LinearLayoutManager
 * before posting to OILSTORE. On a non-empty response the first depot's id and price list go into
 * a new adapter. The layout manager is set once, so later adapter swaps reuse it.
 */
package com.ixbero.shihua.fragment.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.adapter.NewJinRiYouJiaWDLAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JinRiYouJia;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_new_weidenglu_jinriyoujia)
public class NewJinriYouJiaWDLFragment extends BaseFragment {

    @ViewInject(R.id.ac_jinriyoujia_rlv)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_jinriyoujia_oil_store)
    private TextView textOilStore;

    /**
     * Depots from the last successful response; only the first is shown.
     */
    private List<JinRiYouJia> mOilStorelistListBeanListData;

    /**
     * Id of the depot shown, passed into the adapter when it is constructed.
     */
    public String oilStoreId;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {

        //设置数据时，关闭动画
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Only a SimpleItemAnimator has this switch. Disabling it stops the cross-fade when a row
        // changes in place.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        //设置动画时长
        mRecyclerView.getItemAnimator().setChangeDuration(300);
        // Both durations are in milliseconds.
        mRecyclerView.getItemAnimator().setMoveDuration(300);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // Requested only after the list is configured, so the callback just attaches an adapter.
        initData();
    }

    private void initData() {
        requestOilStoreData();
    }

    private void requestOilStoreData() {
        okHttpHelper.post(Contants.API.OILSTORE, null, new SpotsCallback<BaseBean<JinRiYouJia>>(getActivity()) {
            @Override
            public void onSuccess(String response, BaseBean<JinRiYouJia> mBeanList) throws IOException {
                mOilStorelistListBeanListData = mBeanList.getData();

                // A null or empty result leaves the screen unchanged.
                if (mOilStorelistListBeanListData != null && mOilStorelistListBeanListData.size() > 0) {

                    JinRiYouJia jinRiYouJia = mOilStorelistListBeanListData.get(0);
                    // Set before initRecyclerView because the adapter reads the id in its
                    // constructor.
                    oilStoreId = jinRiYouJia.getStore_id();
                    initRecyclerView(jinRiYouJia.getOil_price_list());
                }
            }
        });
    }

    private void initRecyclerView(List<JinRiYouJia.OilPriceListBean> datas) {

        // Each call replaces any earlier adapter with a new one.
        NewJinRiYouJiaWDLAdapter adapter = new NewJinRiYouJiaWDLAdapter(getActivity(), datas, oilStoreId);
        mRecyclerView.setAdapter(adapter);
    }
}
