/*
 * Lists a customer's branches for one month and sends each tap either to the signing flow or to
 * the signed view. initData shows the name and total from the intent, then starts a Pager request
 * to ZIJINFENLTD with the user type, customer id and time. Pager calls load with the parsed FenLtd
 * list, and load builds the adapter. onItemClick sends a branch whose is_sign is "0" to
 * ZiJinKuanXiangActivity and every other branch to NewZiJinQianRenedActivity. Both screens receive
 * the customer id, the branch code as ltdcode, and the time.
 */
package com.ixbero.shihua.activity.index.zijinqianren;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SelectLtdAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.FenLtd;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class SelectFenLtdForZiJinActivity extends BaseActivity implements Pager.OnPageListener, BaseAdapter.OnItemClickListener {

    @ViewInject(R.id.ac_selectfenltd_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_selectfenltd_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_selectfenltd_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_selectfenltd_mrl_name)
    private TextView textName;
    @ViewInject(R.id.show_total_jine)
    private TextView textTotalJE;


    private SelectLtdAdapter mAdapter;
    /**
     * Kept as fields because onItemClick forwards both to the next screen.
     */
    private String customerId;
    private String time;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_selectfenltd);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("资金签认");
    }

    @Override
    protected void initData() {
        customerId = getIntent().getExtras().getString("customer_id");
        time = getIntent().getExtras().getString("time");
        String name = getIntent().getExtras().getString("name");
        String totaljine = getIntent().getExtras().getString("totaljine");

        textName.setVisibility(View.VISIBLE);
        textName.setText(name);
        // totaljine is joined as a string, so a missing extra shows as "null 元".
        textTotalJE.setText(totaljine + " 元");
        requestData(customerId, time);
    }

    @Override
    protected void initListener() {
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void requestData(String customer_id, String time) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.put("customer_id", customer_id);
        params.put("time", time);

        // The TypeToken subclass preserves the generic type Page<FenLtd> through erasure, so Pager
        // can parse each page into FenLtd items; load-more is enabled and this activity receives
        // the page callbacks.
        new Pager().newBuidler().putParams(params).setUrl(Contants.API.ZIJINFENLTD)
                .setLoadMore(true).setOnPageListener(this).setRefreshLayout(mRefreshLayout).
                build(this, new TypeToken<Page<FenLtd>>() {
                }.getType()).request();
    }

    /**
     * Each call builds a new adapter over the given list and replaces the previous one, along with
     * the layout manager and animator.
     */
    @Override
    public void load(List data, int totalPage) {
        mAdapter = new SelectLtdAdapter(SelectFenLtdForZiJinActivity.this, R.layout.item_select_fenltd, data, false);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(SelectFenLtdForZiJinActivity.this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    public void refresh(List data, int totalPage) {

    }

    @Override
    public void loadMore(List data, int totalPage) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Only "0" counts as unsigned; any other value, such as "1", opens the read-only signed
        // view.
        if (mAdapter.getItem(position).getIs_sign().equals("0")) {
            FenLtd bean = mAdapter.getItem(position);
            Intent intent = new Intent(SelectFenLtdForZiJinActivity.this, ZiJinKuanXiangActivity.class);
            intent.putExtra("customer_id", customerId);
            intent.putExtra("ltdcode", bean.getBranch_code());
            intent.putExtra("time", time);
            startActivity(intent);
        } else {
            FenLtd bean = mAdapter.getItem(position);
            Intent intent = new Intent(SelectFenLtdForZiJinActivity.this, NewZiJinQianRenedActivity.class);
            intent.putExtra("customer_id", customerId);
            intent.putExtra("ltdcode", bean.getBranch_code());
            intent.putExtra("time", time);
            // This "2" reaches the server as sign_type when NewZiJinQianRenedActivity requests the
            // record.
            intent.putExtra("type", "2");
            startActivity(intent);
        }
    }
}
