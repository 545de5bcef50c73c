/*
 * Lists the user's cars from the QIANGDANJSY endpoint in a ListView topped by a search bar.
 * requestData posts the query and passes each response to initListView, which builds a fresh
 * adapter, adds the search header once and wires row taps. When the "flag" extra is anything but
 * "1", tapping a car returns it to the caller as the "car" extra with RESULT_OK and closes the
 * screen. The search text lives in queryStr, which the search listeners, onResume and refresh
 * share, so reloads keep the current filter. onDestroy clears mSheHuiCarPSActivity in
 * SHApplication.
 */
package com.ixbero.shihua.activity.qiangdan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.car.AddJiChuCarActivity;
import com.ixbero.shihua.adapter.MyCarAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 我的车辆列表
 */
public class MyCarActivity extends BaseActivity {
    @ViewInject(R.id.ac_shehuicarps_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_shehuicarps_listview)
    private ListView mListView;

    //就是判断是否有点击事件  没有的话就点击车辆管理  有的话就点击选择车辆
    private String flag;

    private String queryStr;
    /**
     * This value is passed to AddJiChuCarActivity together with belongFlag, customerId, managerId
     * and isSince; within this class only trans_id and belongFlag are given values.
     */
    private String trans_id = "";
    public String customerId;
    private String managerId;
    private String belongFlag = "1";
    private String deliveryType;
    private static final String TAG = "MyCarActivity";
    private boolean isSince;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_car);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        Bundle bundle=getIntent().getExtras();
        // flag is read once here, and the row-tap listener compares it with "1", so the launching
        // intent must supply it.
        flag  = bundle.getString("flag");

        mCustomTitle.setTitle("我的车辆");
    }

    @Override
    protected void initData() {
        requestData("");
    }

    private void requestData(String plate_number) {
        HashMap<String, Object> params = new HashMap<>();
        // The plate filter is added only when queryStr is non-empty, and its value is the
        // argument. Entering "ABC" sets queryStr to "ABC" and sends plate_number=ABC, while the
        // first load from initData, with queryStr still null, sends no filter.
        if (!TextUtils.isEmpty(queryStr)) {
            params.put("plate_number", plate_number);
        }

        okHttpHelper.post(Contants.API.QIANGDANJSY, params, new SpotsCallback<BaseBean<JiChuCar>>(MyCarActivity.this) {

            @Override
            public void onSuccess(String response, BaseBean<JiChuCar> listBaseBean) throws IOException {
                initListView(listBaseBean.getData());

            }
        });
    }

    private void initListView(final List<JiChuCar> data) {
        final MyCarAdapter adapter = new MyCarAdapter(this, data, R.layout.item_cy_car);
       mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!flag.equals("1")) {//用于判断是否选择
                    // Row 0 is the search header, so rows are shifted by one: with three cars,
                    // tapping row 2 gives data index 1. The header (index -1) and an index equal
                    // to the list size are ignored.
                    int positionTrue = position - 1;
                    if (positionTrue < 0 || positionTrue == data.size()) {
                        return;
                    } else {
                        Log.e(TAG, "position" + positionTrue);
                        Intent intent = new Intent();
                        // The cast requires JiChuCar to implement Serializable; otherwise the tap
                        // throws ClassCastException.
                        intent.putExtra("car", (Serializable) data.get(positionTrue));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });

        // initListView runs on every response, so this check keeps a single search header, with a
        // single set of its listeners, instead of adding one per reload.
        if (mListView.getHeaderViewsCount() == 0) {
            View topView = View.inflate(this, R.layout.top_search, null);
            final EditText editSearch = (EditText) topView.findViewById(R.id.ac_gouyou_order_search);
            editSearch.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        //隐藏软键盘
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(MyCarActivity.this.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        // Key-up of Enter searches with the trimmed text; typing alone sends no
                        // request.
                        queryStr = editSearch.getText().toString().trim();
                        requestData(queryStr);
                        return true;
                    }

                    return false;
                }
            });
            editSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    queryStr = editable.toString().trim();
                    // Only a cleared box triggers a request here, and it reloads the unfiltered
                    // list.
                    if (TextUtils.isEmpty(queryStr)) {
                        queryStr = "";
                        requestData(queryStr);
                    }
                }
            });
            mListView.addHeaderView(topView);
        }


        // The header is added before the adapter is set, an order that older Android versions
        // require for ListView headers.
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyCarActivity.this, AddJiChuCarActivity.class);
                intent.putExtra("belong_flag", belongFlag);
                intent.putExtra("customer_id", customerId);
                intent.putExtra("managerid", managerId);
                intent.putExtra("transid", trans_id);
                intent.putExtra("shehuiziti", isSince);
                startActivity(intent);

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the reload when SHApplication.isNoNeedFlush says so for this activity; otherwise
        // the list reloads with the current search text.
        if (SHApplication.getInstance().isNoNeedFlush(this)) {
            return;
        } else {
            requestData(queryStr);
        }
    }

    public void refresh() {
        requestData(queryStr);
    }

    @Override
    protected void onDestroy() {
        SHApplication.getInstance().mSheHuiCarPSActivity = null;
        super.onDestroy();
    }
}
