/*
 * Lets the user pick a car from a server-filtered list and submit it as added for the customer
 * passed in the launching intent. initData reads the intent extras, then requestCarForm loads the
 * cabin-count and pump option lists and chains into the first requestCar. The fields carNum,
 * textScId and textDbId hold the current filters. The search box and the two drop-down popups each
 * update one filter and then re-run requestCar with all of them. Tapping a row posts that car as
 * JSON to ADDCAR, and a successful post closes the screen.
 */
package com.ixbero.shihua.activity.pcenter.car;

import android.content.Context;
import android.os.Bundle;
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

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.PopDbAdapter;
import com.ixbero.shihua.adapter.PopScAdapter;
import com.ixbero.shihua.adapter.TuijianCarAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.AddTuiJianCar;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.CarForm;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class TuiJianCarActivity extends BaseActivity {


    @ViewInject(R.id.ac_select_car_search)
    private EditText editSearch;
    @ViewInject(R.id.ac_select_car_sc)
    private TextView textSC;
    @ViewInject(R.id.ac_select_car_db)
    private TextView textDB;
    @ViewInject(R.id.ac_select_car_listview)
    private ListView listView;

    @ViewInject(R.id.ac_kehujl_back)
    private ImageView mBack;
    /**
     * Plate-number filter: null until the user searches, and "" after the box is cleared;
     * requestCar sends it only when it is non-empty.
     */
    private String carNum;

    /**
     * Cabin-count options for the first popup; the list stays empty until requestCarForm succeeds,
     * so a popup opened earlier shows no rows.
     */
    private List<CarForm.DataBean.CabinCountListBean> scData = new ArrayList<>();
    private List<CarForm.DataBean.PumpListBean> dbData = new ArrayList<>();
    /**
     * Item ids chosen in the two popups; they stay null until a choice is made and are never
     * reset, so a chosen filter persists across later searches.
     */
    private String textScId;
    private String textDbId;
    public String customerId;
    private PopupWindow scPopupWindow;
    private PopupWindow dbPopupWindow;
    /**
     * Value of the "belong_flag" extra; it is sent as a filter in requestCar and also copied into
     * the AddTuiJianCar payload.
     */
    public String belongFlag;
    private String managerId;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_car);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        customerId = extras.getString("customer_id");
        belongFlag = extras.getString("belong_flag");
        managerId = extras.getString("managerid");
        // Field initializers run when the object is built, before initData, so this value replaces
        // the "" default; a missing extra leaves null, which TextUtils.isEmpty treats as "no
        // trans_id".
        trans_id = getIntent().getExtras().getString("transid");
        // Without a customer id neither the option lists nor the car list are loaded from here;
        // only onResume can still fill the list.
        if (TextUtils.isEmpty(customerId)) {
            return;
        }
        requestCarForm();
    }

    private void requestCarForm() {
        // The form request sends no parameters.
        HashMap<String, Object> mapcar = new HashMap<>();
        // On success both option lists are replaced and the car list is requested right away, so
        // the first list load follows the option load.
        okHttpHelper.post(Contants.API.CARFORM, mapcar, new SpotsCallback<CarForm>(this) {
            @Override
            public void onSuccess(String info, CarForm data) throws IOException {
                //仓腔
                scData = data.getData().getCabin_count_list();
                //下装车泵
                dbData = data.getData().getPump_list();
                //请求车辆信息
                requestCar(null, carNum, textScId, textDbId, belongFlag);

            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }


    @Override
    protected void initListener() {
        editSearch.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Matching only ACTION_UP runs the search once per Enter press, not once for the
                // down event and again for the up event.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(TuiJianCarActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    carNum = editSearch.getText().toString().trim();
                    // An empty plate shows a toast and consumes the key, so no request is sent
                    // with a blank search.
                    if (TextUtils.isEmpty(carNum)) {
                        ToastUtils.show(TuiJianCarActivity.this, "车牌号输入为空");
                        return true;
                    }
                    requestCar(null, carNum, textScId, textDbId, belongFlag);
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
                // Typing does not trigger a search; only when the box becomes empty is the list
                // reloaded without the plate filter. Non-empty text waits for Enter.
                carNum = s.toString().trim();
                if (TextUtils.isEmpty(carNum)) {
                    carNum = "";
                    requestCar(null, carNum, textScId, textDbId, belongFlag);
                }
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

    /**
     * Declared after initData but still assigned at construction, so the value from initData is
     * the one requests see.
     */
    private String trans_id = "";

    /**
     * 车辆列表请求
     *
     * @param type        车型
     * @param plateNumber 牌照号
     * @param cabinCount  仓腔数
     * @param has_pump    是否有泵
     * @param belongFlag  车辆归属
     */
    private void requestCar(String type, String plateNumber, String cabinCount, String has_pump, String belongFlag) {
        // Each parameter goes into the map only when non-empty, so null and "" both mean "no
        // filter". Every call here passes null for type, so tanker_type is not sent. Example:
        // carNum "AB12", textScId "3", textDbId null, belongFlag "2" gives belong_flag,
        // plate_number and cabin_count, plus manager_id and trans_id when those are set.
        HashMap<String, Object> mapcar = new HashMap<>();
        if (!TextUtils.isEmpty(managerId)) {
            mapcar.put("manager_id", managerId);
        }
        if (!TextUtils.isEmpty(belongFlag))
            mapcar.put("belong_flag", belongFlag);


        if (!TextUtils.isEmpty(type))
            mapcar.put("tanker_type", type);

        if (!TextUtils.isEmpty(plateNumber))
            mapcar.put("plate_number", plateNumber);

        if (!TextUtils.isEmpty(cabinCount))
            mapcar.put("cabin_count", cabinCount);


        if (!TextUtils.isEmpty(has_pump))
            mapcar.put("has_pump", has_pump);

        if(!TextUtils.isEmpty(trans_id))
            mapcar.put("trans_id",trans_id);

        okHttpHelper.post(Contants.API.TUIJIANCAR, mapcar, new SpotsCallback<BaseBean<JiChuCar>>(this) {
            @Override
            public void onSuccess(String info, BaseBean<JiChuCar> data) throws IOException {
                // Each response rebuilds the list through initListView with a fresh adapter.
                initListView(data.getData());
            }
        });

    }


    /**
     * The click listener captures this response's list, and the ListView has no header here, so
     * the clicked position indexes straight into data.
     */
    private void initListView(final List<JiChuCar> data) {
        TuijianCarAdapter adapter = new TuijianCarAdapter(this, data, R.layout.item_car, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //item点击事件 提交将车信息给后台
                JiChuCar bean = data.get(position);

                // Merges this screen's customerId and belongFlag with the row's plate, driver,
                // pump, cabin-count and tanker fields.
                AddTuiJianCar tuijianCar = new AddTuiJianCar(customerId, bean.getPlate_number(), belongFlag, bean.getDriver_name(), bean.getDriver_phone(), bean.getDriver_id(), bean.getHas_pump(), bean.getCabin_count(), bean.getTanker_type());
                String json = JSONUtil.toJSON(tuijianCar);
                addCar(json);

            }
        });

    }

    private void addCar(String data) {
        HashMap<String, Object> mapcar = new HashMap<>();
        // The car is sent as a JSON string under "data", with "type" fixed to "0".
        mapcar.put("type", "0");
        mapcar.put("data", data);
        OkHttpHelper.getInstance().post(Contants.API.ADDCAR, mapcar, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String info, BaseBean<Object> data) throws IOException {
                // Closing returns to the screen that opened this one, whose onResume can then
                // reload its own list.
                finish();
            }
        });
    }

    /**
     * Builds a new popup on every tap from the current scData. Picking a row sets the label and
     * textScId, closes the popup, and re-queries with the new cabin filter plus the other current
     * filters.
     */
    private void scPopupWindow(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_order_type, null);
        ListView lv = (ListView) view.findViewById(R.id.lv);
        PopScAdapter adapter = new PopScAdapter(this, scData, R.layout.item_pop);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CarForm.DataBean.CabinCountListBean countListBean = scData.get(position);
                textSC.setText(countListBean.getItem_name());
                textScId = countListBean.getItem_id();
                dismissScPopupWindow();

                requestCar(null, carNum, textScId, textDbId, belongFlag);
            }

        });
        // The final argument makes the popup focusable, so it takes key and touch focus while it
        // is shown.
        scPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置 点击外部取消
        scPopupWindow.setTouchable(true);
        scPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false leaves touches to the popup's normal handling, including the
                // outside-touch dismissal.
                return false;
            }
        });
        scPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));//必须设置背景 不然点击外部无效
        scPopupWindow.showAsDropDown(v);
    }


    /**
     * Same structure as scPopupWindow, but for the pump options; a pick sets textDbId.
     */
    private void dbPopupWindow(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_order_type, null);
        ListView lv = (ListView) view.findViewById(R.id.lv);
        PopDbAdapter adapter = new PopDbAdapter(this, dbData, R.layout.item_pop);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CarForm.DataBean.PumpListBean pumpListBean = dbData.get(position);
                textDB.setText(pumpListBean.getItem_name());
                textDbId = pumpListBean.getItem_id();
                dismissDbPpupWindow();
                requestCar(null, carNum, textScId, textDbId, belongFlag);
            }

        });
        dbPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置 点击外部取消
        dbPopupWindow.setTouchable(true);
        dbPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        dbPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));//必须设置背景 不然点击外部无效
        dbPopupWindow.showAsDropDown(v);
    }

    private void dismissScPopupWindow() {
        // Guards against the popup not existing yet, before the first tap, and against one that is
        // already hidden.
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
    protected void onResume() {
        super.onResume();
        // Skips the reload when the application reports that this activity needs no refresh;
        // otherwise it re-queries with the filters already chosen.
        if (SHApplication.getInstance().isNoNeedFlush(this))
            return;
        requestCar(null, carNum, textScId, textDbId, belongFlag);
    }
}
