/*
 * Shows a paged, filterable list of vehicles and, when the user taps one that has a driver,
 * submits it as an added car for the customer given in the launching intent, then closes. initData
 * reads the extras. requestCarForm then loads the cabin-count and pump option lists before it
 * makes the first list query, so the two filter popups have rows to show. requestData builds a
 * query from belongFlag, the typed plate number and the two chosen filter ids, and hands it to a
 * Pager, which reports back through load, refresh and loadMore. The activity stores itself in
 * SHApplication from initData until onDestroy, and onResume re-queries unless the application
 * reports that no refresh is needed.
 */
package com.ixbero.shihua.activity.pcenter.car;

import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.newcheliang.AddZiTiCarActivity1;
import com.ixbero.shihua.adapter.AddJiChuCarAdapter;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.PopDbAdapter;
import com.ixbero.shihua.adapter.PopScAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.AddTuiJianCar;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.CarForm;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class AddJiChuCarActivity extends BaseActivity implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    @ViewInject(R.id.ac_shehuicar_trl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_shehuicar_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_kehujl_back)
    private ImageView mBack;
    @ViewInject(R.id.ac_select_car_search)
    private EditText editSearch;
    @ViewInject(R.id.ac_select_car_sc)
    private TextView textSC;
    @ViewInject(R.id.ac_select_car_db)
    private TextView textDB;
    @ViewInject(R.id.ac_addjichucar_add)
    private ImageView textAdd;


    /**
     * Read from the "customer_id" extra; when it is empty, initData stops before any request.
     * Otherwise it is copied into every AddTuiJianCar that is submitted.
     */
    public String customerId;
    /**
     * Sent as "belong_flag" on every list query and to the manual add screen; load compares it
     * with "3" to get the boolean it passes to the adapter.
     */
    public String belongFlag;
    /**
     * Trimmed plate text, set when Enter is pressed and reset to "" when the field is emptied; it
     * joins the query only when non-empty.
     */
    private String carNum;
    private PopupWindow scPopupWindow;
    private PopupWindow dbPopupWindow;
    /**
     * Replaced by the server lists in requestCarForm; until that succeeds, the popups show no
     * rows.
     */
    private List<CarForm.DataBean.CabinCountListBean> scData = new ArrayList<>();
    private List<CarForm.DataBean.PumpListBean> dbData = new ArrayList<>();
    /**
     * Item ids of the chosen cabin and pump filters; null until a popup row is picked and never
     * reset here, so a chosen filter stays in every later query.
     */
    private String textScId;
    private String textDbId;
    /**
     * Starts as "" but is overwritten by the "transid" extra, which may be null; in either case
     * requestData leaves it out of the query.
     */
    private String trans_id = "";
    /**
     * Created in load; refresh and loadMore call it directly, so they depend on load having run
     * for the first page.
     */
    private AddJiChuCarAdapter mAdapter;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_addjichucar);
    }

    @Override
    protected void initData() {
        // Cleared again in onDestroy, so the stored reference only points at a live screen.
        SHApplication.getInstance().mAddJiChuCarActivity = this;
        Bundle bundle = getIntent().getExtras();
        customerId = bundle.getString("customer_id");
        trans_id = bundle.getString("transid");
        belongFlag = bundle.getString("belong_flag");
        // Only controls whether the manual add button is shown; it has no effect on the queries.
        final boolean shehuiziti = bundle.getBoolean("shehuiziti");
        if (shehuiziti) {
            textAdd.setVisibility(View.VISIBLE);
        }
        // Without a customer id, nothing is requested: the list stays empty and the filter options
        // are never loaded.
        if (TextUtils.isEmpty(customerId)) {
            return;
        }
        requestCarForm();
    }

    private void requestCarForm() {
        // The list query is chained inside onSuccess, so scData and dbData are already filled when
        // the first page arrives.
        okHttpHelper.post(Contants.API.CARFORM, null, new SpotsCallback<CarForm>(this) {
            @Override
            public void onSuccess(String msg, CarForm carForm) throws IOException {
                scData = carForm.getData().getCabin_count_list();
                dbData = carForm.getData().getPump_list();
                requestData();
            }
        });
    }

    /**
     * Each call starts a new Pager at page 1 with the current filters. Empty filters are left out,
     * so with only a cabin filter chosen the params hold just belong_flag and cabin_count (plus
     * trans_id when one was passed in).
     */
    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("belong_flag",belongFlag);
        if (!TextUtils.isEmpty(carNum)){
            params.put("plate_number",carNum);
        }
        if (!TextUtils.isEmpty(textScId)){
            params.put("cabin_count",textScId);
        }
        if (!TextUtils.isEmpty(textDbId)){
            params.put("has_pump",textDbId);
        }
        if(!TextUtils.isEmpty(trans_id)){
            params.put("trans_id",trans_id);
        }
        // The TypeToken makes the Pager parse the response as Page<JiChuCar>; because this
        // activity is the page listener, results come back through load, refresh and loadMore.
        new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.JICHUCAR)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<JiChuCar>>(){}.getType())
                .request();
    }

    @Override
    protected void initListener() {
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the release of Enter, so one press runs one search; all other
                // keys fall through unhandled.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {

                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(AddJiChuCarActivity.this.getCurrentFocus()
                                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    carNum = editSearch.getText().toString().trim();
                    // An empty plate shows a toast and consumes the key without querying; clearing
                    // the filter is handled by the TextWatcher below.
                    if (TextUtils.isEmpty(carNum)) {
                        ToastUtils.show(AddJiChuCarActivity.this,"车牌号输入为空");
                        return true;
                    }
                    requestData();
                    return true;//解决换行问题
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
            public void afterTextChanged(Editable editable) {
                // When the field becomes blank, the plate filter is dropped and the list is
                // reloaded at once; non-blank edits wait for Enter.
                if (TextUtils.isEmpty(editable.toString().trim())){
                    carNum = "";
                    requestData();
                }
            }
        });
        // Opens the manual add screen with the same belong_flag, for the case where no listed
        // vehicle fits.
        textAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddJiChuCarActivity.this,AddZiTiCarActivity1.class);
                intent.putExtra("belong_flag",belongFlag);
                startActivity(intent);
            }
        });
        textSC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scPopupWindow(textSC);
            }
        });
        textDB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbPopupWindow(textDB);
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Called with the first page. It builds a fresh adapter each time, so a new query replaces the
     * rows instead of appending to them.
     */
    @Override
    public void load(List datas, int totalPage) {
        mAdapter = new AddJiChuCarAdapter(this, R.layout.item_car, datas,belongFlag.equals("3"));
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<JiChuCar> data = mAdapter.getDatas();
                JiChuCar jiChuCar = data.get(position);
                // Rows without a driver id are ignored, so only vehicles with an assigned driver
                // can be submitted.
                if (TextUtils.isEmpty(jiChuCar.getDriver_id())){
                    return;
                }
                // Packs the customer, belongFlag and the row's plate, driver, pump, cabin and
                // tanker fields into one AddTuiJianCar, serialized to a JSON string.
                String car = JSONUtil.toJSON(new AddTuiJianCar(customerId,jiChuCar.getPlate_number(),belongFlag,jiChuCar.getDriver_name(),jiChuCar.getDriver_phone(),jiChuCar.getDriver_id(),jiChuCar.getHas_pump(),jiChuCar.getCabin_count(),jiChuCar.getTanker_type()));
                addCar(car);
            }
        });
    }

    /**
     * Posts the JSON as "data" with type "0"; the screen finishes only in onSuccess, so it stays
     * open if the server does not accept the car.
     */
    private void addCar(String car) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "0");
        params.put("data", car);
        OkHttpHelper.getInstance().post(Contants.API.ADDCAR, params, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String msg, BaseBean<Object> libaoDate) throws IOException {
               finish();
            }
        });
    }

    /**
     * Left empty because clicks are handled by the anonymous listener set in load.
     */
    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public void refresh(List datas, int totalPage) {
        mAdapter.refreshData(datas);
    }

    /**
     * Appends the next page and scrolls to the new last row; for example, 10 rows plus 10 more
     * scroll to position 19.
     */
    @Override
    public void loadMore(List datas, int totalPage) {
        mAdapter.loadMoreData(datas);
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    /**
     * Public, no-argument re-run of requestData with the current filters.
     */
    public void refresh() {
        requestData();
    }


    /**
     * Builds a new popup on every click from the current scData. Picking a row sets the label,
     * stores the item id, closes the popup and reloads from page 1.
     */
    private void scPopupWindow(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_order_type, null);

        ListView listView = (ListView) contentView.findViewById(R.id.lv);

        listView.setAdapter(new PopScAdapter(this,scData,R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CarForm.DataBean.CabinCountListBean scBean = scData.get(i);
                textSC.setText(scBean.getItem_name());
                textScId = scBean.getItem_id();
                dismissScPopupWindow();
                requestData();
            }
        });
        // The true focusable argument together with the background drawable set below lets a touch
        // outside the popup, or Back, close it.
        scPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        scPopupWindow.setTouchable(true);
        // Returning false lets every touch reach the popup normally.
        scPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        scPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        scPopupWindow.showAsDropDown(view);
    }
    /**
     * Same flow as scPopupWindow, but for the pump filter, using dbData and textDbId.
     */
    private void dbPopupWindow(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_order_type, null);

        ListView listView = (ListView) contentView.findViewById(R.id.lv);

        listView.setAdapter(new PopDbAdapter(this,dbData,R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CarForm.DataBean.PumpListBean dbBean = dbData.get(i);
                textDB.setText(dbBean.getItem_name());
                textDbId = dbBean.getItem_id();
                dismissDbPpupWindow();
                requestData();
            }
        });
        dbPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dbPopupWindow.setTouchable(true);
        dbPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        dbPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        dbPopupWindow.showAsDropDown(view);
    }

    /**
     * Reloads each time the screen returns to the foreground, unless isNoNeedFlush says otherwise,
     * so the list reflects changes made on other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SHApplication.getInstance().isNoNeedFlush(this)) {
            return ;
        }
        requestData();
    }

    /**
     * The null check is needed because the popup only exists after its label has been tapped once.
     */
    private void dismissScPopupWindow() {
        if (scPopupWindow != null && scPopupWindow.isShowing()) {
            scPopupWindow.dismiss();
        }
    }

    private void dismissDbPpupWindow() {
        if (dbPopupWindow != null && dbPopupWindow.isShowing()) {
            dbPopupWindow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the application's reference before the activity is torn down.
        SHApplication.getInstance().mAddJiChuCarActivity = null;
        super.onDestroy();
    }
}
