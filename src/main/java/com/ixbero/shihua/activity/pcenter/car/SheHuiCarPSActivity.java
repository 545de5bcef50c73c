/*
 * Lets the user pick one vehicle from a list loaded from Contants.API.HEZUOCAR for a customer,
 * then returns it to the caller as the "car" extra with RESULT_OK and closes. Intent extras supply
 * the customer, manager, transport id, order type and the shehuiziti mode. That mode switches
 * belongFlag to "3", hides the list's add footer and is passed to the adapter. A search header
 * filters by plate number through queryStr, and each reply rebuilds the adapter while the header
 * and footer are added only once. The activity registers itself on SHApplication while alive, so
 * refresh can be called from outside.
 */
package com.ixbero.shihua.activity.pcenter.car;

import android.app.Activity;
import android.content.Context;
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
import com.ixbero.shihua.adapter.ShehuiCarAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.dialog.NoticeDialog;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 常用车辆选择
 */
public class SheHuiCarPSActivity extends BaseActivity {

    private static final String TAG = "SheHuiCarPSActivity";

    @ViewInject(R.id.ac_shehuicarps_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_shehuicarps_listview)
    private ListView mListView;

    /**
     * Read from the launching intent in initData and reused by every request and by the screens
     * opened from here.
     */
    public String customerId;
    public int orderType;
    //默认是配送
    private String belongFlag = "1";
    private String trans_id = "";

    private String managerId;//客户经理id
    private boolean isSince;//是否为社会自提

    /**
     * 搜索的车牌号
     */
    private String queryStr;

    private String deliveryType;//配送方式

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shehuicarps);
        LogU.e(TAG, "SheHuiCarPSActivity");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getExtras() is used directly, so the launching intent must carry extras; a missing
        // boolean reads as false.
        isSince = getIntent().getExtras().getBoolean("shehuiziti");
        if (isSince) {
            mCustomTitle.setTitle("我的常用车辆");
            this.belongFlag = "3";
        } else {
            mCustomTitle.setTitle("我的常用车辆");
        }
        mCustomTitle.setRightButtonBgRes(R.mipmap.cheliang_jia);
        mCustomTitle.setNotice(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeDialog noticeDialog = new NoticeDialog(SheHuiCarPSActivity.this, "常用车辆选择", "如果您需要选择" + "的车辆不在该页面，请您点击右上角的加号进行添加。");
                noticeDialog.show();
            }
        });
    }

    @Override
    protected void initData() {
        // Stored so other code can reach this screen, for example to call refresh; cleared in
        // onDestroy.
        SHApplication.getInstance().mSheHuiCarPSActivity = this;
        customerId = getIntent().getExtras().getString("customer_id");
        managerId = getIntent().getExtras().getString("managerid");
        trans_id = getIntent().getExtras().getString("transid");
        orderType = getIntent().getExtras().getInt("order_type");
        requestData(customerId);
    }

    /**
     * 进行数据请求
     *
     * @param customerId 客户编号
     */
    private void requestData(String customerId) {
        // belong_flag is always sent empty, whatever belongFlag holds. trans_id is sent only when
        // one was passed in, and its value is kept only for order type 1: with trans_id "T" and
        // orderType 2 the request carries trans_id "".
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", customerId);
        params.put("belong_flag", "");
        if(!TextUtils.isEmpty(trans_id)){
            if (orderType == 1 ) {
                params.put("trans_id", trans_id);
            } else {
                params.put("trans_id", "");
            }
        }
        // An empty or null queryStr leaves plate_number out, so the full list is requested.
        if (!TextUtils.isEmpty(queryStr)) {
            params.put("plate_number", queryStr);
        }
        okHttpHelper.post(Contants.API.HEZUOCAR, params, new SpotsCallback<BaseBean<JiChuCar>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<JiChuCar> baseBean) throws IOException {
                // Each successful reply replaces the list by building a new adapter from it.
                final List<JiChuCar> data = baseBean.getData();
                initListView(data);
            }
        });
    }

    private void initListView(final List<JiChuCar> data) {
        // The last argument is true only in shehuiziti mode.
        final ShehuiCarAdapter cyCarAdapter = new ShehuiCarAdapter(this, data, R.layout.item_cy_car, this, null, (belongFlag.equals("3") ? true : false));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 减去搜索头部
                int index = position - 1;
                if (index < 0 || index == data.size()) {
                    return;
                }
                Log.e(TAG, "position" + index);
                Intent intent = new Intent();
                // The caller reads the chosen car from the "car" extra; the cast requires JiChuCar
                // to be Serializable.
                intent.putExtra("car", (Serializable) data.get(index));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // The count check stops the footer from being added again on later replies. In shehuiziti
        // mode the footer is never added, so this block inflates a view on each reply without
        // using it.
        if (mListView.getFooterViewsCount() == 0) {
            View view = View.inflate(this, R.layout.item_buttom_car_add, null);
            view.findViewById(R.id.item_buttom_add_car).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SheHuiCarPSActivity.this, TuiJianCarActivity.class);
                    intent.putExtra("customer_id", customerId);
                    intent.putExtra("belong_flag", belongFlag);
                    intent.putExtra("managerid", managerId);
                    intent.putExtra("shehuiziti", isSince);
                    intent.putExtra("transid", trans_id);
                    startActivity(intent);
                }
            });
            if (!belongFlag.equals("3")) {
                // 社会自提时不显示添加按钮
                mListView.addFooterView(view);
            }

        }
        // The header is added once and stays across reloads; queryStr persists as well, so later
        // refreshes keep the current filter.
        if (mListView.getHeaderViewsCount() == 0) {
            View view = View.inflate(this, R.layout.top_search, null);
            final EditText editSearch = (EditText) view.findViewById(R.id.ac_gouyou_order_search);
            editSearch.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Searching happens only when the Enter key is released, and the keyboard is
                    // hidden before the new request.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(SheHuiCarPSActivity.this.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        queryStr = editSearch.getText().toString().trim();
                        requestData(customerId);

                        return true;
                    }
                    return false;
                }
            });
            editSearch.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typing alone does not search; only clearing the box reloads, resetting
                    // queryStr to "" so the plate filter is dropped.
                    queryStr = s.toString().trim();
                    if (TextUtils.isEmpty(queryStr)) {
                        queryStr = "";
                        requestData(customerId);
                    }
                }
            });
            mListView.addHeaderView(view);
        }
        mListView.setAdapter(cyCarAdapter);
    }

    @Override
    protected void initListener() {
        // 返回
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 添加
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the footer button, this always sends belong_flag "3", and it forwards the
                // transport id only for order type 1, as requestData does.
                Intent intent = new Intent(SheHuiCarPSActivity.this, AddJiChuCarActivity.class);
                intent.putExtra("belong_flag", "3");
                intent.putExtra("customer_id", customerId);
                intent.putExtra("managerid", managerId);
                if (orderType == 1) {
                    intent.putExtra("transid", trans_id);
                } else {
                    intent.putExtra("transid", "");
                }
                intent.putExtra("shehuiziti", isSince);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume unless SHApplication reports that this activity needs no refresh.
        if (SHApplication.getInstance().isNoNeedFlush(this)) {
        } else {
            requestData(customerId);
        }
    }

    /**
     * Public entry that reloads using the current customer and search text.
     */
    public void refresh() {
        requestData(customerId);
    }

    @Override
    protected void onDestroy() {
        // Clears the registration before teardown so the application holds no reference to a
        // destroyed activity.
        SHApplication.getInstance().mSheHuiCarPSActivity = null;
        super.onDestroy();
    }
}
