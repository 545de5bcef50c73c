/*
 * Shows a paged list of fund approval items loaded from ZIJINLIST in a RecyclerView, with a search
 * box that filters by a query string. init registers the fragment on the application singleton,
 * requests page 1 and attaches the search listeners. requestData hands a Pager this fragment as
 * its OnPageListener, so results come back through load, refresh and loadMore. load must run
 * first, because it creates the adapter that the other two use. queryStr is shared between the
 * search listeners and requestData.
 */
package com.ixbero.shihua.fragment.pcenter.zijin;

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

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.zijin.ZiJinDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ZiJinListAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.ZiJinShenHe;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_purchase_of_oil)
public class ZiJinFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    @ViewInject(R.id.fg_pur_of_oil_refresh_view)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.fg_pur_of_oil_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;

    /**
     * Created anew in each load call and null until then; refresh and loadMore assume load has
     * already set it.
     */
    private ZiJinListAdapter mAdatper;

    /**
     * Null until the user types; requestData sends query_str only when this is non-empty, so null
     * and "" both request the unfiltered list.
     */
    private String queryStr;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }


    @Override
    public void init() {
        // Stores this instance so the approval screen can reach it after submitting; onDestroyView
        // clears it again.
        SHApplication.getInstance().mZiJinFragment = this;
        requestData();
        initListener();
    }

    // Called after an approval is submitted; intentionally does nothing.
    public void refresh() {
    }

    private void initListener(){
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP counts, so a search runs once per Enter press. Returning
                // true consumes the Enter key.
                if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    // Hides the keyboard using the token of the currently focused view's window
                    // before searching.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr = editSearch.getText().toString().trim();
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
                // Only an empty box triggers a reload, so clearing "abc" brings back the full
                // list, while non-empty text waits for the Enter key.
                queryStr = s.toString().trim();
                if (TextUtils.isEmpty(queryStr)) {
                    queryStr = "";
                    requestData();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Every call restarts from page 1 with load-more enabled, so a new search or a cleared box
     * replaces the list rather than appending to it.
     */
    private void requestData(){
        HashMap<String, Object> params = new HashMap<>();
        if(!TextUtils.isEmpty(queryStr)){
            params.put("query_str", queryStr);
        }
        // The TypeToken gives the parser the full generic type Page<ZiJinShenHe>, which a plain
        // class literal cannot express.
        new Pager().newBuidler()
                .setUrl(Contants.API.ZIJINLIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .putParams(params)
                .build(getActivity(), new TypeToken<Page<ZiJinShenHe>>() {}.getType())
                .request();

    }

    @Override
    public void load(List datas, int totalPage) {
        // Builds a fresh adapter and layout manager from the first page each time; the click
        // listener looks up the clicked row by position and passes its order, job, approve and
        // level ids to the approval screen.
        mAdatper = new ZiJinListAdapter(getContext(), R.layout.item_shenhe_zijin, datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ZiJinDaiBanShenHeActivity.class);
                intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
                intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
                intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
                intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
                startActivity(intent);
            }
        });

    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Replaces the adapter's rows with the new first page and jumps back to the top.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);

    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdatper.loadMoreData(datas);
        // The index is the last item of the new size, which scrolls to the end after appending.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);

    }
    @Override
    public void onDestroyView() {
        // Cleared before the view goes away so the approval screen no longer calls into this
        // fragment.
        SHApplication.getInstance().mZiJinFragment = null;
        super.onDestroyView();
    }
}
