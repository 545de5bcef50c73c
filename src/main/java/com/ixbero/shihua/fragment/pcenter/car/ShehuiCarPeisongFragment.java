/*
 * Shows a paged, pull-to-refresh list of tankers from the JICHUCAR endpoint, filtered by cabin
 * count and pump options chosen from dropdown popups. Filter state lives in string fields;
 * requestData copies each non-empty one into the request and builds a new Pager with this fragment
 * as its page listener, whose load, refresh and loadMore callbacks fill a HezuoCarAdapter. Tapping
 * either filter label opens a ListView popup, and picking an entry updates the label and its
 * field, closes the popup and requests again. init publishes the fragment on the application
 * singleton and onDestroyView clears it.
 */
package com.ixbero.shihua.fragment.pcenter.car;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.HezuoCarAdapter;
import com.ixbero.shihua.adapter.PopDscAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.utils.LogU;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_shehuicarpeisong)
public class ShehuiCarPeisongFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener  {
    private HezuoCarAdapter mAdapter;

    @ViewInject(R.id.ac_shehuicar_trl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_shehuicar_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_shehuicar_dsc)
    private TextView textDSC;
    @ViewInject(R.id.ac_shehuicar_db)
    private TextView textDB;

    private PopupWindow dscPopupWindow;

    /**
     * Sent as belong_flag on every request and also handed to the adapter in load; nothing in this
     * class changes it.
     */
    private String belongFlag = "1";
    private String tankerType = "";
    private String plateNumber = "";
    /**
     * An empty filter field is left out of the request, so "" means no filter rather than a value
     * to match.
     */
    private String cabinCount = "";
    private String hasPump = "";

    /**
     * The order of entries matters because the picked index, not the label text, becomes the
     * request value; index 0 always clears the filter.
     */
    private List<String> dscData = Arrays.asList("全部", "单仓", "双仓", "多仓");
    private List<String> dbData = Arrays.asList("全部", "带泵", "不带泵");

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        SHApplication.getInstance().mShehuiCarPeisongFragment = this;
        initData();
        initListener();
    }

    private void initData() {
        requestData();
    }

    private void requestData() {
        // belong_flag is put unconditionally; each other key is added only when its field is
        // non-empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("belong_flag", belongFlag);
        if(!TextUtils.isEmpty(tankerType)){
            params.put("tanker_type", tankerType);
        }
        if(!TextUtils.isEmpty(plateNumber)){
            params.put("plate_number", plateNumber);
        }
        if(!TextUtils.isEmpty(cabinCount)){
            params.put("cabin_count", cabinCount);
        }
        if(!TextUtils.isEmpty(hasPump)){
            params.put("has_pump", hasPump);
        }
        new Pager()
                .newBuidler()
                .putParams(params)
                .setUrl(Contants.API.JICHUCAR)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<JiChuCar>>(){}.getType())
                .request();
    }

    private void initListener() {
        textDSC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDscPopupWindow(textDSC);
            }
        });
        textDB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDbPopupWindow(textDB);
            }
        });
    }

    @Override
    public void load(List datas, int totalPage) {
        // The adapter is created here from the first page; refresh and loadMore call into
        // mAdapter, so they rely on this callback having run.
        mAdapter = new HezuoCarAdapter(getActivity(), R.layout.item_hz_car, datas, this, null, belongFlag);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        mAdapter.refreshData(datas);
        // Refreshed data replaces the earlier rows, so the list jumps back to the top.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdapter.loadMoreData(datas);
        // Scrolls to the last row of the combined list, e.g. 15 old rows plus 5 new ones lands on
        // index 19.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    public void refresh() {
        // Re-requests with the current filter fields unchanged.
        LogU.e(TAG, "ShehuiCarPeisongFragment刷新");
        requestData();
    }

    @Override
    public void onDestroyView() {
        // Clears the global reference before the view goes so refresh is not called on a fragment
        // without views.
        SHApplication.getInstance().mShehuiCarPeisongFragment = null;
        super.onDestroyView();
    }

    private void showDscPopupWindow(View anchor) {
        // Inflated with a null parent because the view belongs to the popup, not to any layout of
        // the fragment.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_type, null);
        ListView listView = (ListView)popView.findViewById(R.id.lv);
        PopDscAdapter popOrderTypeAdapter = new PopDscAdapter(getActivity(), dscData, R.layout.item_pop);
        listView.setAdapter(popOrderTypeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String text = dscData.get(position);
                textDSC.setText(text);
                // The index doubles as the cabin count: picking index 2 sends cabin_count "2", and
                // index 0 removes the filter.
                cabinCount = position == 0 ? "" : String.valueOf(position);

                dismissDscPopupWindow();
                // The field is set before this call because requestData reads the fields, not
                // arguments.
                requestData();
            }
        });

        // Full width, sized to its content, and focusable so the popup takes key input while open.
        dscPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dscPopupWindow.setTouchable(true);
        dscPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets every touch continue to the popup's normal handling.
                return false;
            }
        });
        dscPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        // Opens directly below the tapped label.
        dscPopupWindow.showAsDropDown(anchor);
    }

    private void dismissDscPopupWindow() {
        // Guards against closing a popup that was never created or is already closed.
        if (null != dscPopupWindow && dscPopupWindow.isShowing()) {
            dscPopupWindow.dismiss();
        }
    }

    private void showDbPopupWindow(View anchor) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_type, null);
        ListView listView = (ListView)popView.findViewById(R.id.lv);
        PopDscAdapter popOrderTypeAdapter = new PopDscAdapter(getActivity(), dbData, R.layout.item_pop);
        listView.setAdapter(popOrderTypeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String text = dbData.get(position);
                textDB.setText(text);
                // Index 0 clears the pump filter, index 1 sends has_pump "1" and index 2 sends
                // "0".
                hasPump = position == 0 ? "" : position == 1 ? "1" : "0";

                dismissDbPopupWindow();
                // hasPump is assigned first because requestData builds its parameters from the
                // fields.
                requestData();
            }
        });

        // the pump filter shares the popup window field with the cabin filter
        dscPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dscPopupWindow.setTouchable(true);
        dscPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        dscPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        dscPopupWindow.showAsDropDown(anchor);
    }

    private void dismissDbPopupWindow() {
        // Closes whatever popup is currently held in dscPopupWindow, which after showDbPopupWindow
        // is the pump popup.
        if (null != dscPopupWindow && dscPopupWindow.isShowing()) {
            dscPopupWindow.dismiss();
        }
    }

}
