/*
 * Lists, one month at a time, the days on which a manager has track records, and returns the
 * tapped day to ShowMapPathActivity. initData reads the manager id from the intent and sets the
 * month label from offset i. The arrow buttons move i by one and request again. Each request posts
 * manager_id and the label text as time to the DATALIST endpoint, and the reply rebuilds the list.
 */
package com.ixbero.shihua.activity.pcenter.maptrack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.DataListAdapter;
import com.ixbero.shihua.bean.DataListedBean;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 查看轨迹的日期列表
 */
public class ShowPathListActivity extends BaseActivity {

    @ViewInject(R.id.ac_kecunqianren_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_kecunqianren_date)
    private TextView textDate;

    @ViewInject(R.id.ac_kecunqianren_you)
    private ImageView imageViewYou;

    @ViewInject(R.id.ac_kecunqianren_zuo)
    private ImageView imageViewZuo;

    @ViewInject(R.id.ac_kecunqianren_rlv)
    private RecyclerView mRecyclerView;
    //根据此 ID查询获得数据列表
    private String managerId;
    //显示月份
    private int i = 0;

    private String month;

    private List<DataListedBean.DataBean> dataBeen = new ArrayList<>();

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_showpathlist);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("选择日期");
    }

    @Override
    protected void initData() {
        // ShowMapPathActivity puts this extra when it opens the screen, and the first request
        // follows at once.
        managerId = getIntent().getExtras().getString("managerid");
        textDate.setText(CalendarUtils.getBeforeDateForMonth(i));
        requestData();
    }

    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(managerId)) {
            params.put("manager_id", managerId);
        }

        // The shown month label is exactly the value sent as time, so the label and the query
        // always match.
        params.put("time", textDate.getText().toString().toString().trim());

        okHttpHelper.post(Contants.API.DATALIST, params, new SpotsCallback<DataListedBean>(this) {
            @Override
            public void onSuccess(String result, DataListedBean s) throws IOException {
                dataBeen = s.getData();

                // After the toast an empty reply still falls through, so the list is rebuilt
                // rather than left showing the previous month's rows.
                if (dataBeen == null || dataBeen.size() == 0) {
                    Toast.makeText(ShowPathListActivity.this, "该月没有轨迹", Toast.LENGTH_SHORT).show();
                }
                initRecyclerView(dataBeen);
            }
        });
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 搜索按钮
        mCustomTitle.setRightButtonBgRes(R.mipmap.chaxun_sousuo);
        mCustomTitle.getRightButton().setVisibility(View.GONE);
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        imageViewZuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left arrow decrements the offset and the right arrow increments it; both
                // relabel and then reload.
                i--;
                textDate.setText(CalendarUtils.getBeforeDateForMonth(i));
                requestData();
            }
        });

        imageViewYou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                i++;
                textDate.setText(CalendarUtils.getBeforeDateForMonth(i));
                requestData();
            }
        });
    }

    /**
     * Rebuilds the adapter on every response, replacing the previous month's items. A click
     * returns the chosen item under "datalist" with RESULT_OK, matching the DATA branch in
     * ShowMapPathActivity, and closes this screen.
     */
    private void initRecyclerView(final List<DataListedBean.DataBean> datas) {
        final DataListAdapter adapter = new DataListAdapter(this, R.layout.item_datalist, datas);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The bean travels as an intent extra, so DataListedBean.DataBean has to be
                // Serializable or Parcelable for this call to compile.
                intent.putExtra("datalist", datas.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
