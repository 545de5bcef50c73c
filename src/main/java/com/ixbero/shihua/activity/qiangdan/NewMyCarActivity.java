/*
 * Shows the user's cars in a paged RecyclerView with pull-to-refresh, a search box and a search
 * button. requestData builds a new Pager for the JICHUCAR endpoint with only the plate filter set.
 * As this class's OnPageListener, the Pager then calls load for the first page, refresh for a
 * reload and loadMore for later pages. initData registers the activity in
 * SHApplication.mNewMyCarActivity, and onDestroy clears it. When the "flag" extra is not "1",
 * tapping a car returns it as the "car" extra with RESULT_OK, and the title's right button opens
 * NewAddPeiSongCarActivity with belong_flag "3".
 */
package com.ixbero.shihua.activity.qiangdan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.car.NewAddPeiSongCarActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.NewMyCarAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class NewMyCarActivity extends BaseActivity implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    @ViewInject(R.id.ac_shehuicar_trl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_shehuicar_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_shehuicarps_title)
    private CustomTitle mCustomTitle;
    private NewMyCarAdapter mAdapter;
    //就是判断是否有点击事件  没有的话就点击车辆管理  有的话就点击选择车辆
    private String flag;
    private String carNum;
    private static final String TAG = "NewMyCarActivity";
    @ViewInject(R.id.ac_jiashiyuanguanli_serach)
    private EditText editSearch;
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_mycar);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("我的车辆");
        mCustomTitle.setRightButtonBgRes(R.mipmap.cheliang_jia);
        // Requires extras that hold "flag", because the tap listener in load compares it with "1".
        flag = getIntent().getExtras().getString("flag");

    }

    @Override
    protected void initData() {
        SHApplication.getInstance().mNewMyCarActivity = this;
        requestData("");
    }

    /**
     * This listener is set on each new adapter in load and does nothing; the selection logic is in
     * the listener that load adds after it.
     */
    @Override
    public void onItemClick(View itemView, int position) {

    }

    private void requestData(String carNum) {
        HashMap<String, Object> map = new HashMap<>();
        // All filters except the plate number go out as empty strings, so an empty carNum asks for
        // every car.
        map.put("belong_flag", "");
        map.put("tanker_type", "");
        map.put("plate_number", carNum);
        map.put("cabin_count", "");
        map.put("has_pump", "");
        map.put("trans_id", "");
        // Each request builds a new Pager with load-more on, bound to the refresh layout; the
        // TypeToken tells it to parse each response as Page<JiChuCar>.
        new Pager().newBuidler().putParams(map)
                .setUrl(Contants.API.JICHUCAR)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<JiChuCar>>() {
                }.getType())
                .request();

    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏软键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(NewMyCarActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    carNum = editSearch.getText().toString().trim();
                    // An empty search on Enter shows a toast and sends nothing; clearing the box
                    // is handled by afterTextChanged, which reloads the full list.
                    if (TextUtils.isEmpty(carNum)){
                        ToastUtils.show(NewMyCarActivity.this,"车牌号输入为空");
                        return true;
                    }
                    requestData(carNum);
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
                // This fires on every edit but sends a request only once the trimmed text is
                // empty.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    carNum = "";
                    requestData(carNum);
                }
            }
        });
        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button sends the trimmed text, or the unfiltered request when the box is
                // blank.
                if (TextUtils.isEmpty(editSearch.getText().toString().trim())){
                    carNum = "";
                    requestData(carNum);
                }else {
                    carNum = editSearch.getText().toString().trim();
                    requestData(carNum);
                }
            }
        });

        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewMyCarActivity.this, NewAddPeiSongCarActivity.class);
                intent.putExtra("belong_flag", "3");
                startActivity(intent);
            }
        });
    }


    @Override
    public void load(final List datas, int totalPage) {
        // A fresh adapter and layout manager are set on each first-page load, so earlier rows are
        // dropped.
        mAdapter = new NewMyCarAdapter(this, R.layout.item_new_mycar, datas, false);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (!flag.equals("1")) {//用于判断是否选择
                    // The car is taken at the adapter position itself, while positionTrue only
                    // feeds the size check and the log. With five cars, tapping position 2 returns
                    // the car at index 2, with positionTrue 1.
                    JiChuCar jichucar = mAdapter.getDatas().get(position);
                    int positionTrue = position - 1;
                    if (positionTrue == datas.size()) {
                        return;
                    } else {
                        Log.e(TAG, "position" + positionTrue);
                        Intent intent = new Intent();
                        intent.putExtra("car", jichucar);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // A reload replaces the rows and scrolls back to the top. Both refresh and loadMore use
        // mAdapter, so load must run first.
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdapter.loadMoreData(datas);
        // After rows are appended, the list scrolls to the new last item, for example index 19
        // when it holds 20 rows.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    /**
     * Reloads without a plate filter, so any text left in the search box is not applied.
     */
    public void refresh() {
        requestData("");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        SHApplication.getInstance().mNewMyCarActivity = null;
        super.onDestroy();
    }
}
