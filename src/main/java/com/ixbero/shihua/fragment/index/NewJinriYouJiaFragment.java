/*
 * Lists today's oil prices per depot using NewJinRiYouJiaAdapter. init first sets up the
 * RecyclerView animator and layout manager, then posts to OILSTORE. The first returned depot
 * supplies the store id and the price rows. Because the layout manager is set once in init,
 * initRecyclerView only swaps the adapter. The dialog helper and the name-array helper keep list
 * order, so a tapped index maps to the same depot.
 */
package com.ixbero.shihua.fragment.index;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.adapter.NewJinRiYouJiaAdapter;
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

@ContentView(R.layout.fragment_new_jinriyoujia)
public class NewJinriYouJiaFragment extends BaseFragment {

    @ViewInject(R.id.ac_jinriyoujia_rlv)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_jinriyoujia_oil_store)
    private TextView textOilStore;

    /**
     * Depots from the last successful response, in the order used by the picker dialog.
     */
    private List<JinRiYouJia> mOilStorelistListBeanListData;

    /**
     * Id of the depot on screen, handed to each adapter at construction.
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
        // The check guards against a replaced animator that is not a SimpleItemAnimator. Turning
        // off change animations lets a row updated in place redraw without the cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        //设置动画时长
        mRecyclerView.getItemAnimator().setChangeDuration(300);
        // Durations are in milliseconds. The change duration still matters for animators that
        // ignore the flag above.
        mRecyclerView.getItemAnimator().setMoveDuration(300);

        // Set once here, so later adapter swaps reuse the same layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // Runs last, so the callback only needs to attach an adapter to an already configured
        // list.
        initData();
    }

    private void initData(){
        requestOilStoreData();
    }

    private void requestOilStoreData() {
        // Posts with no parameters.
        okHttpHelper.post(Contants.API.OILSTORE, null, new SpotsCallback<BaseBean<JinRiYouJia>>(getActivity()) {
            @Override
            public void onSuccess(String response, BaseBean<JinRiYouJia> mBeanList) throws IOException {
                mOilStorelistListBeanListData = mBeanList.getData();

                // A null or empty result leaves the previous depot and rows in place.
                if (mOilStorelistListBeanListData != null && mOilStorelistListBeanListData.size() > 0) {

                    JinRiYouJia jinRiYouJia = mOilStorelistListBeanListData.get(0);
                    // Set before the adapter is built, because the adapter receives the id in its
                    // constructor.
                    oilStoreId = jinRiYouJia.getStore_id();
                    initRecyclerView(jinRiYouJia.getOil_price_list());
                }
            }
        });
    }

    private void initRecyclerView(List<JinRiYouJia.OilPriceListBean> datas) {

        // A new adapter replaces the old one, so switching depots resets the whole list.
        NewJinRiYouJiaAdapter adapter = new NewJinRiYouJiaAdapter(getActivity(), datas, oilStoreId);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Builds the depot picker. oil must be the name array built from the current list, because the
     * tapped index selects from both.
     */
    private void showOilStoreList(final String[] oil) {

        new AlertDialog.Builder(getActivity())
                .setTitle("选择油库")
                .setItems(oil, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Updates the label first, then the id, then the rows, using the same
                        // order as the initial load.
                        textOilStore.setText(oil[which]);

                        JinRiYouJia jinRiYouJia = mOilStorelistListBeanListData.get(which);
                        oilStoreId = jinRiYouJia.getStore_id();
                        initRecyclerView(jinRiYouJia.getOil_price_list());
                    }
                }).show();
    }

    /**
     * Copies depot names in list order, for example three depots giving names at indexes 0, 1 and
     * 2.
     */
    private String[] oilStoreListBeanListDataToArray() {

        // Needs a non-null list, which only exists after a successful response.
        int sunFloatNum = mOilStorelistListBeanListData.size();

        String[] oils = new String[sunFloatNum];

        for (int i = 0; i < sunFloatNum; i++) {
            oils[i] = mOilStorelistListBeanListData.get(i).getStore_name();
        }

        return oils;
    }
}
