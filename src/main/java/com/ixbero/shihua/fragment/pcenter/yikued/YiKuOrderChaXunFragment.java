/*
 * Shows a filterable, paged list of orders and opens an approval screen for a tapped row. Start-up
 * first posts a form request. Its reply fills the order-type, query-type and manager option lists,
 * and only then does the first list request go out. Three header labels open drop-down popups.
 * Picking an order type or a manager, or finishing a condition value, writes one of the shared
 * filter fields and calls requestData, which rebuilds its parameters from all of those fields.
 * Paged results come back through the Pager listener callbacks, which create and feed the
 * RecyclerView adapter.
 */
package com.ixbero.shihua.fragment.pcenter.yikued;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.yiku.shenpied.YikuShenHedActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.PopChaXunAdapter;
import com.ixbero.shihua.adapter.PopConditionAdapter;
import com.ixbero.shihua.adapter.PopManagerAdapter;
import com.ixbero.shihua.adapter.PopOrderTypeAdapter;
import com.ixbero.shihua.adapter.YiKuChaXunAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.Condition;
import com.ixbero.shihua.bean.OrderQueryForm;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.YiKuOrder;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Serves as the Pager's page listener and as the row-click listener of its own adapter, so both
 * list results and row taps arrive at this instance.
 */
@ContentView(R.layout.fragment_yikuorderchaxun)
public class YiKuOrderChaXunFragment extends BaseFragment implements Pager.OnPageListener, BaseAdapter.OnItemClickListener {



    @ViewInject(R.id.fg_yk_order_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.fg_yk_order_khjl)
    private TextView textKHJL;
    @ViewInject(R.id.fg_gty_order_type)
    private TextView textOrderType;
    @ViewInject(R.id.fg_yk_chaxun_tiaojian)
    private TextView textChaXun;
    @ViewInject(R.id.fg_yk_order_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    /**
     * Created anew in each load call. refresh, loadMore and onItemClick read it, so they rely on
     * load having run first.
     */
    private YiKuChaXunAdapter mAdatper;

    //查询条件对应的值
    private String queryType = "3";
    //客户经理对应的值
    private String managerId;
    //订单类型对应的值
    private String orderType = "-1";

    //查询对应的值
    private String queryValue;
    /**
     * Label of the chosen query condition. It is sent as query_condition, and the condition popup
     * compares it to decide whether stale values must be cleared.
     */
    private String query_condition;
    /**
     * Second value, set only by the end-date picker. Under the date condition, queryValue carries
     * the start date.
     */
    private String queryValue1;

    /**
     * Starts empty and is replaced by the form reply, so a popup opened before that reply arrives
     * shows no rows.
     */
    private List<OrderQueryForm.DataBean.QueryTypeListBean> queryTypeData = new ArrayList<>();
    private List<OrderQueryForm.DataBean.ManagerListBean> managerData = new ArrayList<>();
    /**
     * Scratch list of manager search hits. Each search clears and refills this same instance.
     */
    private List<OrderQueryForm.DataBean.ManagerListBean> managerTempData = new ArrayList<>();
    private List<OrderQueryForm.DataBean.OrderTypeListBean> orderTypeData = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills the @ViewInject fields from it. The
        // listeners attached in init rely on those fields being set.
        View view =  x.view().inject(this,inflater,container);
        return view;
    }


    @Override
    public void init() {
        // The form request is asynchronous, so initListener attaches the header listeners before
        // the option lists have arrived.
        initData();
        initListener();
    }

    private void initData() {
        requestBuyOilForm();
    }

    private void initListener() {
        textKHJL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showManagerPopupWindow(textKHJL);
            }
        });

        textOrderType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrderTypePopupWindow(textOrderType);
            }
        });

        textChaXun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChaXunPopupWindow(textChaXun);
            }
        });
    }

    //查询左上角数据
    private void requestBuyOilForm() {
        HashMap<String,Object> params = new HashMap<>();
        // When no user is available, user_type is left out of the request entirely rather than
        // sent blank.
        if(SHApplication.getInstance().getUser_2() != null){
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("query_type", queryType);
        // The reply replaces all three option lists and then starts the first list load, so no
        // order list is requested before the form data is in place.
        okHttpHelper.post(Contants.API.QUERYBUYORDERFORM, params, new SpotsCallback<OrderQueryForm>(getActivity()) {
            @Override
            public void onSuccess(String message, OrderQueryForm response) throws IOException {
                orderTypeData = response.getData().getOrder_type_list();
                queryTypeData = response.getData().getQuery_type_list();
                managerData = response.getData().getManager_list();
                requestData();
            }
        });
    }


    //客户经理
    private PopupWindow managerPopupWindow;
    /**
     * Builds a new popup on every tap. The managerPopupWindow field only holds the latest one, so
     * that dismissManagerPopupWindow can close it.
     */
    private void showManagerPopupWindow(View view) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_type, null);
        // The pop_order_type layout is shared with the order-type popup, and only this popup makes
        // its search row visible.
        popView.findViewById(R.id.ll).setVisibility(View.VISIBLE);
        final EditText mEditSearch = (EditText) popView.findViewById(R.id.ac_gouyou_order_search);
        mEditSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // 回车键事件
                if(keyEvent.getKeyCode()== KeyEvent.KEYCODE_ENTER&&keyEvent.getAction()== KeyEvent.ACTION_UP){
                    ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    // Acts only on the release of the enter key, so each press filters once rather
                    // than on both down and up events.
                    String searchkey = mEditSearch.getText().toString().trim();
                    // An empty key leaves the shown list as it is. Clearing the field is handled
                    // by the watcher below, which restores the full list.
                    if(TextUtils.isEmpty(searchkey)){
                        return true;
                    }
                    managerTempData.clear();
                    if(managerData != null && managerData.size() > 0){
                        if(!TextUtils.isEmpty(searchkey)){
                            // Matching is a case-sensitive substring test on the manager name, and
                            // empty or null names are skipped. For example, a two-character key
                            // keeps every manager whose name contains those two characters next to
                            // each other, in that order.
                            for(int i = 0;i < managerData.size();i ++){
                                String managerName = managerData.get(i).getmanager_name();
                                if(!TextUtils.isEmpty(managerName)){
                                    if(managerName.contains(searchkey)){
                                        managerTempData.add(managerData.get(i));
                                    }
                                }
                            }
                        }
                    }

                    // Rebinding with the filtered list makes row positions index into
                    // managerTempData, so a tap selects the manager actually shown at that row.
                    initManagerListView(popView,managerTempData);
                    return true;
                }
                return false;
            }
        });
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the field becomes empty, whether by deleting or clearing, the full
                // managerData list is shown again.
                if(TextUtils.isEmpty(editable.toString())){
                    initManagerListView(popView,managerData);
                }
            }
        });

        initManagerListView(popView,managerData);
        // The true focusable flag lets the search field inside the popup take keyboard input.
        managerPopupWindow= new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        managerPopupWindow.setTouchable(true);
        managerPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false hands every touch on to the popup's normal handling.
                return false;
            }
        });
        managerPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        managerPopupWindow.showAsDropDown(view);
    }

    /**
     * Creates a fresh adapter and click listener for whatever list is passed. The listener
     * captures that same list, so position i is always looked up in the list currently displayed.
     */
    private void initManagerListView(View popView,final List<OrderQueryForm.DataBean.ManagerListBean> list){
        ListView mListView = (ListView) popView.findViewById(R.id.lv);
        PopManagerAdapter mPopAdapter = new PopManagerAdapter(getActivity(), list, R.layout.item_pop);
        mListView.setAdapter(mPopAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                OrderQueryForm.DataBean.ManagerListBean managerBean = list.get(i);
                textKHJL.setText(managerBean.getmanager_name());
                // The id drives the next request, while the label only shows the name. The list
                // reloads straight away.
                managerId = managerBean.getmanager_id();
                dismissManagerPopupWindow();
                requestData();
            }
        });
    }

    private PopupWindow chaXunPopupWindow;
    /**
     * Container in the query popup into which each condition's option list or input view is
     * swapped. Every condition builder writes into it, so the query popup must have been shown
     * before any of them runs.
     */
    private LinearLayout groupViewLL;
    /**
     * Shared by kehu and tiyouNum, so it holds whichever of those two input views was built last.
     */
    private EditText editTiYouOrderNum;
    private EditText editTuijianren;
    private TextView startDate;
    private TextView endDate;

    /**
     * Shows the query-type list. A tap on a type sets the header label and query_condition, then
     * prepares the second stage inside groupViewLL.
     */
    private void showChaXunPopupWindow(View view) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_chaxun, null);
        groupViewLL = (LinearLayout) popView.findViewById(R.id.pop_order_ll);
        ListView mListView = (ListView) popView.findViewById(R.id.lv);
        PopChaXunAdapter mPopAdapter = new PopChaXunAdapter(getActivity(), queryTypeData, R.layout.item_pop);
        mListView.setAdapter(mPopAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String condition_name = queryTypeData.get(i).getItem_name();
                // Captured before the switch so the check after it can tell whether the user moved
                // to a different condition.
                final String previousCondition = query_condition;
                // Labels fall into two groups. List conditions fetch their options from the server
                // through requsetparams, while the order-number, referrer, customer and date
                // conditions build an input view at once. A label matching no case changes
                // nothing.
                switch (condition_name){
                    case "客存订单类型":
                        textChaXun.setText(condition_name);
                        query_condition = "客存订单类型";
                        // The current orderType is passed along, so the options fetched depend on
                        // the order type selected at that moment.
                        requsetparams(orderType,condition_name);
                        break;
                    case "油品":
                        query_condition = "油品";
                        textChaXun.setText(condition_name);
                        requsetparams(orderType,condition_name);
                        break;
                    case "油库":
                        query_condition = "油库";
                        textChaXun.setText(condition_name);
                        requsetparams(orderType,condition_name);
                        break;
                    case "受理单位":
                        query_condition = "受理单位";
                        textChaXun.setText(condition_name);
                        requsetparams(orderType,condition_name);
                        break;
                    case "提油情况":
                        query_condition = "提油情况";
                        textChaXun.setText(condition_name);
                        requsetparams(orderType,condition_name);
                        break;
                    case "提油单号":
                        textChaXun.setText(condition_name);
                        query_condition = "提油单号";
                        tiyouNum();
                        break;
                    case "推荐人":
                        textChaXun.setText(condition_name);
                        query_condition = "推荐人";
                        tuijianren();
                        break;
                    case "审批状态":
                        query_condition = "审批状态";
                        textChaXun.setText(condition_name);
                        requsetparams(orderType,condition_name);
                        break;
                    case "申请日期":
                        query_condition = "申请日期";
                        textChaXun.setText(condition_name);
                        shenpiDate();
                        break;
                    case "审批结果":
                        query_condition = "审批结果";
                        textChaXun.setText(condition_name);
                        requsetparams(orderType,condition_name);
                        break;
                    case "客户":
                        query_condition = "客户";
                        textChaXun.setText(condition_name);
                        kehu();
                        break;
                    default:
                        break;
                }
                // Moving to a different condition drops the old values so they are not sent under
                // the new one, while picking the same condition again keeps them. This runs before
                // any user entry or server reply can set a new value, so it never wipes a freshly
                // chosen one.
                if (!TextUtils.equals(previousCondition, query_condition)) {
                    queryValue = null;
                    queryValue1 = null;
                }
            }
        });
        groupViewLL = (LinearLayout) popView.findViewById(R.id.pop_order_ll);
        chaXunPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        chaXunPopupWindow.setTouchable(true);
        chaXunPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        chaXunPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        chaXunPopupWindow.showAsDropDown(view);
    }

    /**
     * Reuses the pop_tiyounum input layout with a customer-name hint. On enter it stores the
     * trimmed text, closes the query popup and reloads.
     */
    private void kehu() {
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_tiyounum, null);
        editTiYouOrderNum = (EditText) view.findViewById(R.id.et);
        editTiYouOrderNum.setHint("请输入客户名称");
        groupViewLL.addView(view);
        editTiYouOrderNum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // 回车键事件
                if(keyEvent.getKeyCode()== KeyEvent.KEYCODE_ENTER&&keyEvent.getAction()== KeyEvent.ACTION_UP){
                    ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty entry is stored as it is, and requestData then leaves query_value
                    // out because it skips empty values.
                    queryValue = editTiYouOrderNum.getText().toString().trim();
                    dismissChaXunPopupWindow();
                    requestData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Opens a date dialog set to today, with later dates blocked. On confirm it writes the chosen
     * date both to the tapped label and to one filter field.
     */
    private void showDateDialog(final TextView textDate,String title) {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        View dialogView = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(mYear, mMonth, mDay, null);
        //不能选择未来日期
        datePicker.setMaxDate(System.currentTimeMillis());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setView(dialogView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months are zero-based, hence the +1. Parts are not
                        // zero-padded, so a month index of 8 with day 5 gives text ending in -9-5.
                        textDate.setText(datePicker.getYear()+"-"+(datePicker.getMonth()+1)+"-"+datePicker.getDayOfMonth());
                        // The label's id picks the target: tv1 fills queryValue and any other
                        // label fills queryValue1. Confirming does not reload the list, so the
                        // dates travel with the next requestData call.
                        if(textDate.getId() == R.id.tv1){
                            queryValue =datePicker.getYear()+"-"+(datePicker.getMonth()+1)+"-"+datePicker.getDayOfMonth();
                        }else{
                            queryValue1 =datePicker.getYear()+"-"+(datePicker.getMonth()+1)+"-"+datePicker.getDayOfMonth();
                        }
                    }
                }).show();
    }

    /**
     * Rebuilds the whole parameter set from the current filter fields on each call. Every change
     * therefore re-sends all active filters and restarts at page 1.
     */
    private void requestData(){
        HashMap<String,Object> params = new HashMap<>();
        // order_type and query_type are always sent. Before any choice is made they hold their
        // initial values, -1 and 3.
        params.put("order_type", orderType);
        params.put("query_type", queryType);
        if(SHApplication.getInstance().getUser_2() != null){
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        // Optional values are added only when non-empty, so a null or empty field leaves that
        // filter out of the request instead of sending it blank.
        if(!TextUtils.isEmpty(queryValue)){
            params.put("query_value", queryValue);
        }
        if(!TextUtils.isEmpty(queryValue1)){
            params.put("query_value1", queryValue1);
        }
        if(!TextUtils.isEmpty(query_condition)){
            params.put("query_condition", query_condition);
        }
        if(!TextUtils.isEmpty(managerId)){
            params.put("manager_id", managerId);
        }
        // The Pager fetches the page and reports back through load, refresh and loadMore. It is
        // given mRefreshLayout and has load-more turned on.
        new Pager().newBuidler()
                .setUrl(Contants.API.QUERYLIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .putParams(params)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(),new TypeToken<Page<YiKuOrder>>(){}.getType())
                .request();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes six fields of the tapped order to YikuShenHedActivity. position indexes
        // mAdatper's current data list.
        Intent intent = new Intent(getActivity(), YikuShenHedActivity.class);
        intent.putExtra("order_type",mAdatper.getDatas().get(position).getBuy_order_type());
        intent.putExtra("order_id",mAdatper.getDatas().get(position).getOrder_id());
        intent.putExtra("JOBID",mAdatper.getDatas().get(position).getJob_id());
        intent.putExtra("approve_id",mAdatper.getDatas().get(position).getApprove_id());
        intent.putExtra("level_id",mAdatper.getDatas().get(position).getLevel_id());
        intent.putExtra("approvestate",mAdatper.getDatas().get(position).getApprove_state());
        startActivity(intent);
    }

    @Override
    public void load(List datas, int total_pages) {
        // Builds a new adapter over the delivered list on each call and attaches it together with
        // a fresh layout manager and animator.
        mAdatper = new YiKuChaXunAdapter(getActivity(), R.layout.item_chaxun_yiku,datas,false);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int total_pages) {
        // Swaps the data in the existing adapter and jumps to the top, which needs load to have
        // created mAdatper.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int total_pages) {
        // Hands the new page to the adapter and scrolls to the last index, size minus one; with 20
        // rows held, that is position 19.
        mAdatper.loadMoreData(datas);
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }


    /**
     * Fetches the options for one list condition. The order type goes out under the key query_type
     * next to the condition label. The reply is routed by that same label to its builder, and the
     * input-view labels have no case here because they never reach this method.
     */
    private void requsetparams(String order_type,final String condition_name){
        HashMap<String, Object> params = new HashMap<>();
        params.put("query_type", order_type);
        params.put("condition_name", condition_name);
        okHttpHelper.post(Contants.API.CONDITION, params, new SpotsCallback<BaseBean<Condition>>(getActivity()) {
            @Override
            public void onSuccess(String message, BaseBean<Condition> response) throws IOException {
                final List<Condition> data = response.getData();
                switch (condition_name){
                    case "客存订单类型":
                        kecun(data);
                        break;
                    case "油品":
                        youpin(data);
                        break;
                    case "油库":
                        youku(data);
                        break;
                    case "受理单位":
                        shoulidanwei(data);
                        break;
                    case "提油情况":
                        tiyouStatus(data);
                        break;
                    case "审批状态":
                        shenpiStatus(data);
                        break;
                    case "审批结果":
                        shenpiResult(data);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Each list builder follows the same steps: empty the container, inflate a list and bind the
     * fetched options. A tap on an option stores its item id in queryValue, closes the query popup
     * and reloads.
     */
    private void kecun(final List<Condition> data) {
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView mListView1 = (ListView) view.findViewById(R.id.lv);
        PopConditionAdapter mAdapter1 = new PopConditionAdapter(getActivity(), data, R.layout.item_pop);
        mListView1.setAdapter(mAdapter1);
        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Only the id is kept. The header still shows the condition label, not the chosen
                // option.
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * Skips the removal when the container is already empty. groupViewLL must exist by now, which
     * showChaXunPopupWindow ensures.
     */
    private void groupViewLLRemoveAllViews(){
        if(groupViewLL.getChildCount() > 0) {
            groupViewLL.removeAllViews();
        }
    }

    /**
     * Enter stores the trimmed text and reloads. Unlike kehu, this path does not dismiss the query
     * popup, so it stays open while the list reloads.
     */
    private void tiyouNum(){
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_tiyounum, null);
        editTiYouOrderNum = (EditText) view.findViewById(R.id.et);
        groupViewLL.addView(view);
        editTiYouOrderNum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // 回车键事件
                if(keyEvent.getKeyCode()== KeyEvent.KEYCODE_ENTER&&keyEvent.getAction()== KeyEvent.ACTION_UP){
                    ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    queryValue = editTiYouOrderNum.getText().toString().trim();
                    requestData();
                    return true;
                }
                return false;
            }
        });
    }

    //推荐人
    private void tuijianren() {
        // Same flow as tiyouNum but with its own pop_tuijianren layout and the editTuijianren
        // field. Enter stores the trimmed name in queryValue and reloads.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_tuijianren, null);
        editTuijianren = (EditText) view.findViewById(R.id.et);
        groupViewLL.addView(view);
        editTuijianren.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // 回车键事件
                if(keyEvent.getKeyCode()== KeyEvent.KEYCODE_ENTER&&keyEvent.getAction()== KeyEvent.ACTION_UP){
                    ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    queryValue = editTuijianren.getText().toString().trim();
                    requestData();
                    return true;
                }
                return false;
            }
        });
    }

    private void dismissChaXunPopupWindow() {
        // The null and showing checks let this be called whether the popup was never opened or is
        // already closed.
        if (chaXunPopupWindow != null && chaXunPopupWindow.isShowing()) {
            chaXunPopupWindow.dismiss();
        }
    }

    /**
     * Same list flow as kecun. Only the label that routed the reply here differs.
     */
    private void shoulidanwei(final List<Condition> data){
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView mListView1 = (ListView) view.findViewById(R.id.lv);
        PopConditionAdapter mAdapter1 = new PopConditionAdapter(getActivity(), data, R.layout.item_pop);
        mListView1.setAdapter(mAdapter1);
        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * Same list flow as kecun, reached from its own label in requsetparams.
     */
    private void youku(final List<Condition> data){
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView mListView1 = (ListView) view.findViewById(R.id.lv);
        PopConditionAdapter mAdapter1 = new PopConditionAdapter(getActivity(), data, R.layout.item_pop);
        mListView1.setAdapter(mAdapter1);
        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * Same list flow as kecun. The chosen option's item id becomes queryValue.
     */
    private void youpin(final List<Condition> data){
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView mListView1 = (ListView) view.findViewById(R.id.lv);
        PopConditionAdapter mAdapter1 = new PopConditionAdapter(getActivity(), data, R.layout.item_pop);
        mListView1.setAdapter(mAdapter1);
        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * Same list flow as kecun, for the approval-state label.
     */
    private void shenpiStatus(final List<Condition> data) {
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView mListView1 = (ListView) view.findViewById(R.id.lv);
        PopConditionAdapter mAdapter1 = new PopConditionAdapter(getActivity(), data, R.layout.item_pop);
        mListView1.setAdapter(mAdapter1);
        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * Same list flow as kecun, for the approval-result label.
     */
    private void shenpiResult(final List<Condition> data) {
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView mListView1 = (ListView) view.findViewById(R.id.lv);
        PopConditionAdapter mAdapter1 = new PopConditionAdapter(getActivity(), data, R.layout.item_pop);
        mListView1.setAdapter(mAdapter1);
        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }


    /**
     * Swaps in two date labels that both go through showDateDialog. tv1 feeds queryValue, tv2
     * feeds queryValue1, and neither reloads the list by itself.
     */
    private void shenpiDate() {
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_shenpi_date, null);
        startDate = (TextView) view.findViewById(R.id.tv1);
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(startDate,"开始时间");
            }
        });
        endDate = (TextView) view.findViewById(R.id.tv2);
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(endDate,"结束时间");
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * Same list flow as kecun, reached from its own label in requsetparams.
     */
    private void tiyouStatus(final List<Condition> data) {
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView mListView1 = (ListView) view.findViewById(R.id.lv);
        PopConditionAdapter mAdapter1 = new PopConditionAdapter(getActivity(), data, R.layout.item_pop);
        mListView1.setAdapter(mAdapter1);
        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    private void dismissManagerPopupWindow() {
        // Guarded like dismissChaXunPopupWindow, so a tap in a popup that is no longer showing
        // does no harm.
        if (managerPopupWindow != null && managerPopupWindow.isShowing()) {
            managerPopupWindow.dismiss();
        }
    }

    private PopupWindow orderTypePopupWindow;
    /**
     * Built afresh on each tap, like the manager popup, from the same pop_order_type layout but
     * without making its search row visible.
     */
    private void showOrderTypePopupWindow(View text) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_type, null);
        ListView mListView = (ListView) popView.findViewById(R.id.lv);
        PopOrderTypeAdapter mPopAdapter = new PopOrderTypeAdapter(getActivity(), orderTypeData, R.layout.item_pop);
        mListView.setAdapter(mPopAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                OrderQueryForm.DataBean.OrderTypeListBean orderTypeBean = orderTypeData.get(i);
                textOrderType.setText(orderTypeBean.getItem_name());
                // The chosen item id replaces orderType. It is sent as order_type in list requests
                // and as query_type when condition options are fetched later.
                orderType = orderTypeBean.getItem_id();
                dismissOrderTypePopupWindow();
                requestData();
            }
        });
        orderTypePopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        orderTypePopupWindow.setTouchable(true);
        orderTypePopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        orderTypePopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        orderTypePopupWindow.showAsDropDown(text);
    }

    private void dismissOrderTypePopupWindow() {
        // Same guard as the other dismiss helpers: it only acts on a popup that exists and is
        // still showing.
        if (orderTypePopupWindow != null && orderTypePopupWindow.isShowing()) {
            orderTypePopupWindow.dismiss();
        }
    }
}
