/*
 * Lists vehicles from a paged endpoint and lets the user filter them by cabin count and by pump
 * through two popup lists. requestData builds a query from the current filter fields and hands it
 * to a new Pager, which reports results back through load, refresh and loadMore; load creates the
 * adapter, and refresh and loadMore then use it. Picking a popup entry updates the label and the
 * matching filter field, closes the popup and requests again. The instance is stored on the
 * application singleton while its view exists, so other code can call refresh().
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

/**
 * 合作车辆
 */
@ContentView(R.layout.fragment_yunshultdpeisong)
public class YunshuLtdCarPeisongFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    @ViewInject(R.id.ac_yunshucar_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_yunshucar_trl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_yunshucar_dsc)
    private TextView textDSC;//单双仓、全仓选择
    @ViewInject(R.id.ac_yunshucar_db)
    private TextView textDB;//带泵、不带泵选择
    /**
     * Holds whichever filter popup was shown last: both show methods assign this one field and
     * both dismiss methods read it.
     */
    private PopupWindow dscPopupWindow;
    /**
     * Always sent as belong_flag and also passed to the adapter in load.
     */
    private String belongFlag = "2";
    /**
     * An empty filter value is left out of the query in requestData, so empty means no filter on
     * that field.
     */
    private String tankerType = "" ;
    private String plateNumber  = "" ;
    private String cabinCount = "" ;
    private String hasPump = "";
    private HezuoCarAdapter mAdapter;
    /**
     * The index of each label is the value sent: position 1 to 3 becomes cabin_count "1" to "3",
     * and position 0 ("全部") clears the filter.
     */
    private List<String> dscData = Arrays.asList("全部", "单仓","双仓","多仓");
    /**
     * Position 1 sends has_pump "1", position 2 sends "0", and position 0 ("全部") clears the
     * filter.
     */
    private List<String> dbData = Arrays.asList("全部", "带泵","不带泵");

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Lets other code reach this fragment and call refresh(); onDestroyView sets it back to
        // null.
        SHApplication.getInstance().mYunshuLtdCarPeisongFragment = this;
        initData();
        initListener();
    }

    private void initData() {
        requestData();
    }


    //请求网络数据
    private void requestData() {
        // belong_flag is always present, while each optional filter is added only when non-empty.
        HashMap<String, Object> query = new HashMap<>();
        query.put("belong_flag", belongFlag);
        if (!TextUtils.isEmpty(tankerType)){//车辆类型
            query.put("tanker_type", tankerType);
        }
        if (!TextUtils.isEmpty(plateNumber)){//车牌号
            query.put("plate_number", plateNumber);
        }
        if (!TextUtils.isEmpty(cabinCount)){//仓口
            query.put("cabin_count", cabinCount);
        }
        if (!TextUtils.isEmpty(hasPump)){//有泵
            query.put("has_pump", hasPump);
        }
        // A new Pager is built on every call with the current filters; the TypeToken carries the
        // generic type Page<JiChuCar>, and results come back through the OnPageListener methods
        // below.
        new Pager().newBuidler()
                .putParams(query)
                .setUrl(Contants.API.JICHUCAR)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<JiChuCar>>() {
                }.getType())
                .request();
    }

    private void initListener(){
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
    /**
     * Item clicks are received but do nothing.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void load(List datas, int totalPage) {

        // Each call builds a new adapter and reattaches the layout manager and animator, so the
        // list shows only the data passed in.
        mAdapter = new HezuoCarAdapter(getActivity(), R.layout.item_hz_car, datas,null,this,belongFlag);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Uses the adapter made in load, so load must have run first; replaces the rows and jumps
        // back to the top.
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdapter.loadMoreData(datas);
        // After appending, scrolls to the last row; with 25 rows the index is 24.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    /**
     * Public entry point used through the application reference; reruns the query with the filters
     * currently chosen.
     */
    public void refresh(){
        LogU.e(TAG,"YunshuLtdCarPeisongFragment刷新");
        requestData();
    }

    @Override
    public void onDestroyView() {
        // Clears the shared reference before the view goes away, so refresh() is not reached
        // through a fragment with no view.
        SHApplication.getInstance().mYunshuLtdCarPeisongFragment = null;
        super.onDestroyView();
    }

    /*仓口筛选*/
    private void showDscPopupWindow(View view) {
        // The popup content is inflated afresh each time the cabin filter is tapped.
        View pview = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_type,
                null);
        ListView lv = (ListView) pview.findViewById(R.id.lv);
        lv.setAdapter(new PopDscAdapter(getActivity(), dscData,R.layout.item_pop));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String type  = dscData.get(position);
                textDSC.setText(type);
                // Example: tapping "双仓" at position 2 sets cabinCount to "2" and the label to
                // "双仓".
                cabinCount = position == 0 ? "" : String.valueOf(position);
                // The popup is closed before the new request starts.
                dismissDscPopupWindow();
                requestData();
            }
        });
        // Passing true as the focusable flag lets a tap outside or Back close the popup.
        dscPopupWindow = new PopupWindow(pview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dscPopupWindow.setTouchable(true);
        dscPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // 如果不设置PopupWindow的背景，有些版本就会出现一个问题：无论是点击外部区域还是Back键都无法dismiss弹框
        dscPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        // 设置好参数之后再show
        dscPopupWindow.showAsDropDown(view);
    }

    /**
     * Does nothing if no popup was shown yet or it is already closed.
     */
    private void dismissDscPopupWindow() {
        if (dscPopupWindow != null && dscPopupWindow.isShowing()) {
            dscPopupWindow.dismiss();
        }
    }

    /*带泵筛选*/
    private void showDbPopupWindow(View view) {
        View pview = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_type,
                null);
        ListView lv = (ListView) pview.findViewById(R.id.lv);
        lv.setAdapter(new PopDscAdapter(getActivity(), dbData,R.layout.item_pop));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String type  = dbData.get(position);
                textDB.setText(type);
                // Example: tapping "不带泵" at position 2 sets hasPump to "0".
                hasPump = position == 0 ? "" : position == 1 ? "1" : "0";
                dismissDbPopupWindow();
                requestData();
            }
        });
        // Assigns the same field as the cabin popup, so only the latest popup is tracked.
        dscPopupWindow = new PopupWindow(pview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dscPopupWindow.setTouchable(true);
        dscPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // 如果不设置PopupWindow的背景，有些版本就会出现一个问题：无论是点击外部区域还是Back键都无法dismiss弹框
        dscPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        // 设置好参数之后再show
        dscPopupWindow.showAsDropDown(view);
    }

    /**
     * Reads the same shared field as dismissDscPopupWindow.
     */
    private void dismissDbPopupWindow() {
        if (dscPopupWindow != null && dscPopupWindow.isShowing()) {
            dscPopupWindow.dismiss();
        }
    }
}
