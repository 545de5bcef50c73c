/*
 * Shows today's oil prices for one depot. init posts to OILSTORE with no parameters. On success it
 * keeps the returned depot list, takes the first depot, records its store id, and lists that
 * depot's prices. showOilStoreList and oilStoreListBeanListDataToArray form a depot picker: the
 * array holds the names in list order, so the index of the tapped dialog item picks the same depot
 * from the list.
 */
package com.ixbero.shihua.fragment.index;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.JinRiYouJiaAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JinRiYouJia;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_jinriyoujia)
public class JinriYouJiaFragment extends BaseFragment {

    @ViewInject(R.id.ac_jinriyoujia_rlv)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_jinriyoujia_oil_store)
    private TextView textOilStore;

    /**
     * Depots from the last successful response. Its order must match the dialog's item order,
     * because the selected index is used on both.
     */
    private List<JinRiYouJia> mOilStorelistListBeanListData;

    /**
     * Id of the depot now shown. It is passed into each new adapter, so it must be updated before
     * initRecyclerView runs.
     */
    public String oilStoreId;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        initData();
    }

    private void initData(){
        requestOilStoreData();
    }

    private void requestOilStoreData() {
        // Null parameters mean the request carries no depot filter.
        okHttpHelper.post(Contants.API.OILSTORE, null, new SpotsCallback<BaseBean<JinRiYouJia>>(getActivity()) {
            @Override
            public void onSuccess(String response, BaseBean<JinRiYouJia> mBeanList) throws IOException {
                mOilStorelistListBeanListData = mBeanList.getData();

                // A null or empty result changes nothing: the list, id and rows keep their earlier
                // values.
                if (mOilStorelistListBeanListData != null && mOilStorelistListBeanListData.size() > 0) {

                    JinRiYouJia jinRiYouJia = mOilStorelistListBeanListData.get(0);
                    // Set before initRecyclerView because the adapter takes the id when it is
                    // constructed.
                    oilStoreId = jinRiYouJia.getStore_id();
                    initRecyclerView(jinRiYouJia.getOil_price_list());
                }
            }
        });
    }

    private void initRecyclerView(List<JinRiYouJia.OilPriceListBean> datas) {

        // Each call builds a new adapter that replaces the previous one, so switching depots
        // redraws the whole list.
        JinRiYouJiaAdapter adapter = new JinRiYouJiaAdapter(getActivity(), R.layout.item_jinriyoujia, datas, oilStoreId);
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

    /**
     * Shows the given names as a dialog. The tapped index is used both for the label and for
     * mOilStorelistListBeanListData, so oil must come from oilStoreListBeanListDataToArray on the
     * same list.
     */
    private void showOilStoreList(final String[] oil) {

        new AlertDialog.Builder(getActivity())
                .setTitle("选择油库")
                .setItems(oil, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textOilStore.setText(oil[which]);

                        // Same order as the initial load: id first, then the rows for that depot.
                        JinRiYouJia jinRiYouJia = mOilStorelistListBeanListData.get(which);
                        oilStoreId = jinRiYouJia.getStore_id();
                        initRecyclerView(jinRiYouJia.getOil_price_list());
                    }
                }).show();
    }

    private String[] oilStoreListBeanListDataToArray() {

        // Needs a list already loaded by a successful response; for example, three depots give a
        // three-name array indexed 0 to 2.
        int sunFloatNum = mOilStorelistListBeanListData.size();

        String[] oils = new String[sunFloatNum];

        for (int i = 0; i < sunFloatNum; i++) {
            oils[i] = mOilStorelistListBeanListData.get(i).getStore_name();
        }

        return oils;
    }
}
