/*
 * Shows a searchable, paged list of orders and opens YouHuiDaiBanShenHeActivity for a tapped row.
 * requestData builds a new Pager for page 1 with the current queryStr. The Pager reports back
 * through the OnPageListener methods load, refresh and loadMore, which create, replace or extend
 * the adapter data. The fragment publishes itself in SHApplication while its view exists so
 * YouHuiShenheFragment can reach it after an approval, and it clears that reference in
 * onDestroyView.
 */
package com.ixbero.shihua.fragment.pcenter.youhui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.youhui.YouHuiDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.YouHuiListAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.YouHuiShenHe;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_purchase_of_oil)
public class YouHuiFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener{

    @ViewInject(R.id.ll_search)
    private LinearLayout llsearch;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    @ViewInject(R.id.fg_pur_of_oil_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_pur_of_oil_refresh_view)
    private MaterialRefreshLayout mRefreshLayout;
    /**
     * Replaced on every requestData call; load reads the raw response from its json field.
     */
    private Pager pager;
    /**
     * Current search text; when it is empty or null, no query_str parameter is sent.
     */
    private String queryStr;
    private YouHuiListAdapter mAdatper;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Shared reference used by other screens; it must be cleared in onDestroyView so it does
        // not outlive the view.
        SHApplication.getInstance().mYouHuiFragment = this;
        // The search bar starts hidden; the listeners below still attach to its EditText.
        llsearch.setVisibility(View.GONE);
        // The first page is requested before any search text exists, so queryStr is null and no
        // filter is sent.
        requestData();
        initListener();
    }

    private void initListener() {
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-up of Enter, so one press triggers one search; returning
                // true consumes the event.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr = editSearch.getText().toString().trim();
                    // A search starts a fresh Pager from page 1 rather than filtering the rows
                    // already loaded.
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
                queryStr = s.toString().trim();
                // Only a cleared field reloads automatically, showing the unfiltered list; typed
                // text waits for Enter.
                if(TextUtils.isEmpty(queryStr)){
                    queryStr = "";
                    requestData();
                }
            }
        });


    }

    private void requestData() {
        HashMap<String, Object> map = new HashMap<>();

        if(!TextUtils.isEmpty(queryStr))
            map.put("query_str", queryStr);
        // Each Pager gets the current params, load-more enabled and the refresh layout, and parses
        // pages as Page of YouHuiShenHe.
        pager = new Pager().newBuidler()
                .setUrl(Contants.API.YOUHUILIET)
                .putParams(map)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<YouHuiShenHe>>() {
                }.getType());
        pager.request();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void load(List datas, int total_page) {
        // The page response also carries query_name, which becomes the search hint.
        initHint(pager.json);

        // A new adapter and layout manager are set on each load, discarding any earlier list.
        mAdatper = new YouHuiListAdapter(getContext(), R.layout.item_shenhe_youhui, datas);

        mRecyclerView.setAdapter(mAdatper);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(getActivity(), YouHuiDaiBanShenHeActivity.class);
                intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
                intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
                intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
                intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void refresh(List datas, int total_page) {
        // A refreshed page replaces the rows and scrolls back to the top.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int total_page) {
        mAdatper.loadMoreData(datas);
        // After appending, the list scrolls to the last item so the newest rows are in view.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    private void initHint(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws JSONException if query_name is missing; it is caught and the hint
            // is left as it was.
            String hint = jsonObject.getString("query_name");
            editSearch.setHint("请输入" + hint);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void refresh(){

    }

    @Override
    public void onDestroyView() {
        // Cleared before super so no other screen calls into a fragment whose view is gone.
        SHApplication.getInstance().mYouHuiFragment = null;
        super.onDestroyView();
    }
}
