/*
 * Shows the customer's frequently used cars and returns the tapped car to the caller with
 * setResult. requestData posts to HEZUOCAR with the customer id, an optional trans_id and an
 * optional plate filter, and each response rebuilds the list through initListView. The list also
 * carries a search header and an add-car footer, which are attached once. The footer opens
 * TuiJianCarActivity and the title's right button opens AddJiChuCarActivity, while onResume and
 * refresh reload the list. The activity registers itself on SHApplication in initData and clears
 * that reference in onDestroy, so other screens can call refresh while it is alive.
 */
package com.ixbero.shihua.activity.pcenter.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class YunshuLtdPSActivity extends BaseActivity {

    @ViewInject(R.id.ac_yunshultdps_listview)
    private ListView mListView;
  @ViewInject(R.id.ac_yunshultdps_title)
  private CustomTitle mCustomTitle;
    public String customerId;
    /**
     * Plate-number search text; it is sent only when non-empty and is shared by the header's
     * listeners and by refresh.
     */
    private String queryStr;
    private String managerId;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yunshultdps);
        LogU.e(YunshuLtdPSActivity.class.getSimpleName(), "YunshuLtdPSActivity");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mCustomTitle.setTitle("我的常用车辆");
        mCustomTitle.setRightButtonBgRes(R.mipmap.cheliang_jia);
        mCustomTitle.setNotice(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeDialog dialog = new NoticeDialog(YunshuLtdPSActivity.this, "常用车辆选择", "如果您需要选择的车辆不在该页面，请您点击右上角的加号进行添加。");
                dialog.show();
            }
        });
    }

    @Override
    protected void initData() {
        // Publishes this instance so other code can reach refresh; onDestroy sets it back to null.
        SHApplication.getInstance().mYunshuLtdPSActivity = YunshuLtdPSActivity.this;
        customerId = getIntent().getExtras().getString("customer_id");
        managerId = getIntent().getExtras().getString("managerid");
        trans_id = getIntent().getExtras().getString("transid");
        requestData(customerId);
    }

    /**
     * Assigned at construction, before initData runs, so the value read from the extras replaces
     * this default.
     */
    private String trans_id = "";
    private void requestData(String customer_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customer_id", customer_id);
        // belong_flag is always sent, as an empty string.
        map.put("belong_flag", "");
        if(!TextUtils.isEmpty(trans_id))
            map.put("trans_id",trans_id);
        if (!TextUtils.isEmpty(queryStr)) {
            map.put("plate_number", queryStr);
        }
        okHttpHelper.post(Contants.API.HEZUOCAR, map, new SpotsCallback<BaseBean<JiChuCar>>(this) {
            @Override
            public void onSuccess(String info, BaseBean<JiChuCar> data) throws IOException {
                initListView(data.getData());
            }
        });
    }


    /**
     * The header is added at position 0, so a car at index i appears at position i+1 and the
     * footer follows the last car.
     */
    private void initListView(final List<JiChuCar> data) {
        ShehuiCarAdapter adapter = new ShehuiCarAdapter(this, data, R.layout.item_cy_car, null, this, false);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 跳过搜索头部和底部添加按钮
                if (position < 1 || position - 1 == data.size()) {
                    return;
                }
                Intent intent = new Intent();
                JiChuCar bean = data.get(position - 1);
                // The caller receives the chosen car under the extra key "car", with RESULT_OK.
                intent.putExtra("car", bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // A footer is inflated on every response but attached only the first time, so the listener
        // of the first footer is the one that stays active.
        View foot = View.inflate(this, R.layout.item_buttom_car_add, null);
        foot.findViewById(R.id.item_buttom_add_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(YunshuLtdPSActivity.this, TuiJianCarActivity.class);
                in.putExtra("customer_id", customerId);
                // The car-picker screen is told belong_flag "2", unlike the empty flag this screen
                // sends itself.
                in.putExtra("belong_flag", "2");
                in.putExtra("managerid", managerId);
                in.putExtra("transid", trans_id);
                startActivity(in);
            }
        });
        if (mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(foot);
        }
        // The search header is built only once; its listeners read and write queryStr, which later
        // responses reuse.
        if (mListView.getHeaderViewsCount() == 0) {
            View view = View.inflate(this, R.layout.top_search, null);
            final EditText mEditText = (EditText) view.findViewById(R.id.ac_gouyou_order_search);
            mEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Unlike the picker screen, an empty search still sends a request here, and
                    // the list reloads without a plate filter.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(YunshuLtdPSActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        queryStr = mEditText.getText().toString().trim();
                        requestData(customerId);
                        return true;
                    }
                    return false;
                }
            });
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only clearing the box triggers a reload; non-empty text waits for Enter.
                    queryStr = s.toString().trim();
                    if (TextUtils.isEmpty(queryStr)) {
                        queryStr = "";
                        requestData(customerId);
                    }
                }
            });
            mListView.addHeaderView(view);
        }
        // The adapter is set after the header and footer exist, so the list shows them around the
        // cars.
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YunshuLtdPSActivity.this, AddJiChuCarActivity.class);
                intent.putExtra("belong_flag", "");
                intent.putExtra("customer_id", customerId);
                intent.putExtra("managerid", managerId);
                intent.putExtra("transid", trans_id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the reload when the application reports this activity needs no refresh; otherwise
        // it re-queries with the current search text.
        if (SHApplication.getInstance().isNoNeedFlush(this))
            return;
        requestData(customerId);
    }

    /**
     * Re-runs the query with the current search text; it is reachable through the reference stored
     * in initData.
     */
    public void refresh(){
        requestData(customerId);
    }
    @Override
    protected void onDestroy() {
        // Clears the published reference so the application does not keep hold of a destroyed
        // activity.
        SHApplication.getInstance().mYunshuLtdPSActivity = null;
        super.onDestroy();
    }
}
