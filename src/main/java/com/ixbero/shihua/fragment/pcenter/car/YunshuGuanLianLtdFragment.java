/*
 * Shows a paged, filterable list of vehicles for belong_flag "4". It mirrors the other fragment in
 * this package: plate-number search plus two popup filters fed by the CARFORM options request.
 * init registers the fragment on the application singleton, requests the list and the form
 * options, then wires the listeners. Each filter change updates a string field and calls
 * requestData, which builds and fires a new Pager right away without keeping it. Because no Pager
 * is kept, the public refresh() re-runs both requests instead of reloading an existing Pager.
 */
package com.ixbero.shihua.fragment.pcenter.car;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.GuanLianCarAdapter;
import com.ixbero.shihua.adapter.PopDbAdapter;
import com.ixbero.shihua.adapter.PopScAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.CarForm;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_yunshultdpeisong)
public class YunshuGuanLianLtdFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    @ViewInject(R.id.ac_yunshucar_rlv)
    private RecyclerView mRecyclerView;
    private GuanLianCarAdapter mAdapter;
    @ViewInject(R.id.ac_yunshucar_trl)
    private MaterialRefreshLayout mRefreshLayout;

    @ViewInject(R.id.ac_jiashiyuanguanli_serach)
    private EditText editSearch;
    @ViewInject(R.id.ac_yunshucar_dsc)
    private TextView textDSC;
    @ViewInject(R.id.ac_yunshucar_db)
    private TextView textDB;

    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;

    /**
     * Sent as belong_flag on every list request and passed to the adapter. Here it is fixed to
     * "4".
     */
    private String belongFlag = "4";

    /**
     * These are filter values. An empty string keeps the matching parameter out of the request
     * map.
     */
    private String tankerType = "";
    private String plateNumber = "";
    private String cabinCount = "";
    private String hasPump = "";


    /**
     * Popup options, replaced by the CARFORM reply. They stay empty lists until it arrives.
     */
    private List<CarForm.DataBean.CabinCountListBean> scData = new ArrayList<>();
    private List<CarForm.DataBean.PumpListBean> dbData = new ArrayList<>();


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Makes this instance reachable through the application singleton until onDestroyView
        // clears it.
        SHApplication.getInstance().mYunshuGuanLianLtdFragment = this;

        initData();
        initListener();
    }

    private void initData() {
        requestData();
        requestFormData();
    }

    private void requestFormData() {
        // Posts with no parameters. On success it swaps in the server's cabin-count and pump
        // lists.
        okHttpHelper.post(Contants.API.CARFORM, null, new SpotsCallback<CarForm>(getActivity()) {
            @Override
            public void onSuccess(String response, CarForm carForm) throws IOException {

                scData = carForm.getData().getCabin_count_list();
                dbData = carForm.getData().getPump_list();

            }
        });
    }

    private void requestData() {

        // Only non-empty filters are added. For example, hasPump "1" with everything else empty
        // sends {belong_flag=4, has_pump=1}.
        HashMap<String,Object> map = new HashMap<>();
        map.put("belong_flag", belongFlag);
        if(!TextUtils.isEmpty(tankerType)){
            map.put("tanker_type", tankerType);
        }
        if(!TextUtils.isEmpty(plateNumber)){
            map.put("plate_number", plateNumber);
        }
        if(!TextUtils.isEmpty(cabinCount)){
            map.put("cabin_count", cabinCount);
        }
        if(!TextUtils.isEmpty(hasPump)){
            map.put("has_pump", hasPump);
        }
        // The Pager is built and fired in one chain and not stored. Each call starts a fresh
        // paging run with the current map.
        new Pager().newBuidler()
                .putParams(map)
                .setUrl(Contants.API.JICHUCAR)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<JiChuCar>>() {
                }.getType())
                .request();
    }

    private void initListener() {
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter's key-up triggers a search, so each press reloads once. Other keys
                // return false and pass through.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    String searchText = editSearch.getText().toString().trim();
                    // Stores the trimmed text as the plate filter. Returning true consumes the
                    // event.
                    plateNumber = searchText;

                    requestData();
                    return true;
                }
                return false;
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit updates plateNumber, but the list reloads here only once the box is
                // empty or holds only spaces, which clears the plate filter.
                plateNumber = s.toString().trim();
                if(TextUtils.isEmpty(plateNumber)){
                    plateNumber = "";
                    requestData();
                }
            }
        });

        textDSC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scPopupWindow(textDSC);
            }
        });

        textDB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbPopupWindow(textDB);
            }
        });


        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same search as Enter, except that the keyboard is not hidden.
                plateNumber = editSearch.getText().toString().trim();
                requestData();
            }
        });

    }

    /**
     * Row clicks are accepted but ignored.
     */
    @Override
    public void onItemClick(View view, int position) {

    }


    @Override
    public void load(List list, int totalPage) {
        // Runs for the first page. This fragment fills the second fragment argument and leaves the
        // first null, the reverse of the other fragment, and passes belongFlag.
        mAdapter = new GuanLianCarAdapter(getActivity(), R.layout.item_gl_car, list, null,this,belongFlag);

        mAdapter.setOnItemClickListener(this);

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    public void refresh(List list, int totalPage) {
        // Replaces the rows and scrolls to the top. mAdapter must already exist from load.
        mAdapter.refreshData(list);
        mRecyclerView.scrollToPosition(0);

    }

    @Override
    public void loadMore(List list, int totalPage) {
        // With 15 rows after the append, this scrolls to position 14.
        mAdapter.loadMoreData(list);
        // Uses the last index after appending.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    /**
     * Reloads the list through a new Pager and fetches the popup options again, so server-side
     * option changes show up too.
     */
    public void refresh() {
        requestData();
        requestFormData();
    }


    @Override
    public void onDestroyView() {
        // Removes the application-level reference before the view is torn down.
        SHApplication.getInstance().mYunshuGuanLianLtdFragment = null;
        super.onDestroyView();
    }

    private PopupWindow scPopupWindow;
    private PopupWindow dbPopupWindow;

    /**
     * Builds a fresh popup on each tap. Picking a row sets textDSC and cabinCount, closes the
     * popup and reloads.
     */
    private void scPopupWindow(View anchor) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_type, null);

        ListView listView = (ListView) view.findViewById(R.id.lv);

        PopScAdapter popScAdapter = new PopScAdapter(getActivity(), scData , R.layout.item_pop);

        listView.setAdapter(popScAdapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CarForm.DataBean.CabinCountListBean bean = scData.get(position);

                textDSC.setText(bean.getItem_name());

                cabinCount = bean.getItem_id();

                dismissScPopupWindow();

                requestData();
            }
        });

        // Full width, height wrapped to the rows, and focusable through the fourth argument.
        scPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        scPopupWindow.setTouchable(true);

        // Returning false leaves every touch to the popup's normal handling.
        scPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        // The background is set before showing, which for a focusable PopupWindow lets an outside
        // tap close it.
        scPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        // 设置好参数之后再show
        scPopupWindow.showAsDropDown(anchor);
    }

    /**
     * Works like scPopupWindow but reads dbData and writes the chosen id into hasPump.
     */
    private void dbPopupWindow(View anchor) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_type, null);

        ListView listView = (ListView) view.findViewById(R.id.lv);

        PopDbAdapter popDbAdapter = new PopDbAdapter(getActivity(), dbData , R.layout.item_pop);

        listView.setAdapter(popDbAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CarForm.DataBean.PumpListBean bean = dbData.get(position);

                textDB.setText(bean.getItem_name());


                hasPump = bean.getItem_id();

                dismissDbPopupWindow();

                requestData();

            }
        });

        dbPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        dbPopupWindow.setTouchable(true);

        dbPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        dbPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        // 设置好参数之后再show
        dbPopupWindow.showAsDropDown(anchor);
    }

    /**
     * 关闭popWindow
     */
    private void dismissDbPopupWindow() {
        // Safe to call whether or not the popup was created or is still open, thanks to the null
        // and isShowing checks.
        if (dbPopupWindow != null && dbPopupWindow.isShowing()) {
            dbPopupWindow.dismiss();
        }
    }

    /**
     * 关闭popWindow
     */
    private void dismissScPopupWindow() {
        if (scPopupWindow != null && scPopupWindow.isShowing()) {
            scPopupWindow.dismiss();
        }
    }
}
