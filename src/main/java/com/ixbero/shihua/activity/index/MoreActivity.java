/*
 * Loads the icon list from the server and shows it as a grid of entries; tapping an icon starts
 * the page that icon names through the base activity's startActivityForPageName.
 * requestRecyclerViewHotData posts the request, and its success callback passes the icon data to
 * initRecyclerViewFL, which builds the adapter and the click handler over that same list.
 */
package com.ixbero.shihua.activity.index;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.FenLeiAdapter;
import com.ixbero.shihua.bean.Icon1;
import com.ixbero.shihua.bean.StartBean;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyGridLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

public class MoreActivity extends BaseActivity {

    @ViewInject(R.id.fg_index_recyclerview_hot)
    private RecyclerView mRecyclerViewHot; //热门

    @ViewInject(R.id.ac_more_title)
    private CustomTitle mCustomTitle;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_more);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("更多");
    }

    @Override
    protected void initData() {
        requestRecyclerViewHotData();
    }

    public void requestRecyclerViewHotData() {
        HashMap<String,Object> params = new HashMap<>();
        // Sends the fixed page_no value "1_99" with the request.
        params.put("page_no","1_99");
        // onSuccess is the only callback that fills the grid; the request, error and JSON-error
        // callbacks are empty overrides.
        okHttpHelper.post(Contants.API.ICONLIST, params, new SpotsCallback<Icon1>(MoreActivity.this) {
            @Override
            public void onSuccess(String message, final Icon1 icon) throws IOException {
                List<Icon1.DataBean> data = icon.getData();
                initRecyclerViewFL(data);
            }

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onError(String message, int code) {

            }

            @Override
            public void onJsonError(Response response, int id, Exception e) {

            }

        });
    }

    private void initRecyclerViewFL(final List<Icon1.DataBean> data) {
        final FenLeiAdapter mAdatper = new FenLeiAdapter(MoreActivity.this, R.layout.item_index_hot,data);
        mRecyclerViewHot.setHasFixedSize(true);
        // The grid manager is built with 5 as its second argument.
        mRecyclerViewHot.setLayoutManager(new FullyGridLayoutManager(MoreActivity.this,5));
        mRecyclerViewHot.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Builds a StartBean from the tapped position. The page name comes from the list
                // passed to this method, while the action URL and the forbid flag come from the
                // adapter's data at the same position.
                startActivityForPageName(new StartBean(data.get(position).getPage_name(),mAdatper.getDatas().get(position).getIcon_act_url(),mAdatper.getDatas().get(position).getIs_forbid_item()));
            }
        });
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
