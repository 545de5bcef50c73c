/*
 * Shows oil density figures. init posts to OILDENSITY with no parameters. When the response holds
 * a non-empty list, the fragment builds an adapter with the item_youpin_density row layout, a
 * FullyLinearLayoutManager and a fixed-size RecyclerView. Row taps are ignored.
 */
package com.ixbero.shihua.fragment.index;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbero.shihua.R;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.YouPinDensityAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.YouPinDensity;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_youpin_density)
public class YouPinDensityFragment extends BaseFragment {

    @ViewInject(R.id.ac_youpin_density_rlv)
    private RecyclerView mRecyclerView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        initData();
    }

    private void initData(){
        requestOilDensityData();
    }

    private void requestOilDensityData() {
        // The typed callback hands the parsed BaseBean to onSuccess.
        okHttpHelper.post(Contants.API.OILDENSITY, null, new SpotsCallback<BaseBean<YouPinDensity>>(getActivity()) {
            @Override
            public void onSuccess(String response, BaseBean<YouPinDensity> mBeanList) throws IOException {

                List<YouPinDensity> youPinDensityList = mBeanList.getData();
                // A null or empty result leaves the list without an adapter, so nothing is shown.
                if (youPinDensityList != null && youPinDensityList.size() > 0) {
                    initRecyclerView(youPinDensityList);
                }
            }
        });
    }

    private void initRecyclerView(List<YouPinDensity> datas) {

        // A new adapter is built for each successful response, replacing any earlier one.
        YouPinDensityAdapter adapter = new YouPinDensityAdapter(getActivity(), R.layout.item_youpin_density, datas);
        // The list's size is taken as independent of adapter content changes, so item updates skip
        // a full relayout of the RecyclerView.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // Row taps are ignored.
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }
}
