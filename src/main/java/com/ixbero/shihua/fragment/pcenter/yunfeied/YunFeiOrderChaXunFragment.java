/*
 * Shows a paged, searchable list of approval records and lets the user narrow it by free text, by
 * one account manager and by one query condition with its value. Startup posts a form request
 * whose answer fills the condition and manager lists and then triggers the first list request.
 * Every filter change writes the shared fields query, queryValue, queryValue1, query_condition or
 * managerId and calls requestData, which builds a new Pager from whatever those fields hold. The
 * Pager reports back through load, refresh and loadMore, and load must run first because it
 * creates the adapter that the other two use.
 */
package com.ixbero.shihua.fragment.pcenter.yunfeied;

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
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.yunfei.shenpied.YunFeiShenHedActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.PopChaXunAdapter;
import com.ixbero.shihua.adapter.PopConditionAdapter;
import com.ixbero.shihua.adapter.PopManagerAdapter;
import com.ixbero.shihua.adapter.YouFeiShenPiedAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.Condition;
import com.ixbero.shihua.bean.OrderQueryForm;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.QianZhiShenPi;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 运费订单-已处理-查询
 */

@ContentView(R.layout.fragment_yunfeiorderchaxun)
public class YunFeiOrderChaXunFragment extends BaseFragment implements Pager.OnPageListener, BaseAdapter.OnItemClickListener{

    /**
     * Main search box; Enter, the search button and clearing it all lead to requestData.
     */
    @ViewInject(R.id.ac_jiashiyuanguanli_serach)
    private EditText editSearch;
    /**
     * Current free-text search, trimmed. It is null until the first search, and requestData sends
     * it as query_value unless a condition value is picked.
     */
    private String query;

    /**
     * Shows the name of the condition picked in the condition popup and opens that popup when
     * tapped.
     */
    @ViewInject(R.id.fg_yk_chaxun_tiaojian)
    private TextView textChaXun;

    /**
     * Shows the picked manager's name and opens the manager popup when tapped.
     */
    @ViewInject(R.id.fg_yk_order_khjl)
    private TextView textKHJL;

    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;

    /**
     * Container inside the current condition popup; it is rebound each time that popup is
     * inflated, and each condition method swaps its children for its own input view.
     */
    private LinearLayout groupViewLL;
    /**
     * Shared by the two text conditions that inflate the same layout, so it always points at
     * whichever input was built last.
     */
    private EditText editTiYouOrderNum;  //提油单号
    private EditText editTuijianren;  //推荐人
    /**
     * Start and end date labels of the date condition; showDateDialog tells them apart by view id.
     */
    private TextView startDate;  ////开始日期
    private TextView endDate;   ////结束日期

    @ViewInject(R.id.fg_yk_order_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.fg_yk_order_refresh_recyclerView)
    private RecyclerView mRecyclerView;

    /**
     * Replaced on every requestData; load reads its raw json for the search hint.
     */
    private Pager pager;

    /**
     * Null until the first load callback, which refresh, loadMore and onItemClick depend on.
     */
    private YouFeiShenPiedAdapter mAdatper;
    /**
     * Sent as query_type with the form request; orderType below is sent as query_type when
     * condition values are fetched.
     */
    private String queryType = "4";
    private String orderType = "-1";

    /**
     * Both lists are replaced wholesale by the form response; until it arrives the popups show
     * empty lists.
     */
    private List<OrderQueryForm.DataBean.QueryTypeListBean> queryTypeData = new ArrayList<>();
    private List<OrderQueryForm.DataBean.ManagerListBean> managerData =  new ArrayList<>();
    /**
     * Filtered subset of managerData shown while a manager search term is active; cleared before
     * each filter run.
     */
    private List<OrderQueryForm.DataBean.ManagerListBean> managerTempData =   new ArrayList<>();

    /**
     * Value chosen for the current condition: a condition item id, typed text, or the start date;
     * it overrides query in requestData.
     */
    private String queryValue;
    /**
     * End date for the date condition, sent as query_value1.
     */
    private String queryValue1;  ////查询条件值
    /**
     * The condition label text itself, sent unchanged as query_condition.
     */
    private String query_condition;  ////查询条件名称

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this,inflater,container);
    }

    @Override
    public void init() {
        // The form data request goes out before the listeners are attached; the list result
        // arrives later through load.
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

        textChaXun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChaXunPopupWindow(textChaXun);
            }
        });

        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Both key down and key up reach this listener, so testing for ACTION_UP makes one
                // Enter press search once.
                if (keyEvent.getKeyCode() == keyEvent.KEYCODE_ENTER && keyEvent.getAction() == keyEvent.ACTION_UP) {
                    ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed box text becomes the search; an empty result makes requestData
                    // leave query_value out.
                    query = editSearch.getText().toString().trim();
                    requestData();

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
                // Typing alone never reloads; only emptying the box does, so clearing the search
                // shows the unfiltered list again without pressing Enter.
                query = editable.toString().trim();
                if (TextUtils.isEmpty(query)) {
                    query = "";
                    requestData();
                }
            }
        });

        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as pressing Enter, but the keyboard is not hidden.
                query = editSearch.getText().toString().trim();
                requestData();
            }
        });
    }

    /**
     * 请求下单页的数据
     */
    private void requestBuyOilForm() {
        // user_type is added only when a user object is present; query_type is always sent.
        HashMap<String,Object> params = new HashMap<>();
        if(SHApplication.getInstance().getUser_2() != null){
            params.put("user_type",SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("query_type", queryType);

        okHttpHelper.post(Contants.API.QUERYBUYORDERFORM, params, new SpotsCallback<OrderQueryForm>(getActivity()) {
            @Override
            public void onSuccess(String url, OrderQueryForm orderQueryForm) throws IOException {
                // The first list request starts only from this success callback, after both lists
                // are stored, so the popups and the list come from one response.
                queryTypeData = orderQueryForm.getData().getQuery_type_list();
                managerData = orderQueryForm.getData().getManager_list();
                requestData();
            }
        });
    }

    /**
     * 客户经理弹出框
     */
    private PopupWindow managerPopupWindow;

    /**
     * Inflates fresh content on every tap, so any earlier search text in the popup is gone and the
     * full manager list is shown.
     */
    private void showManagerPopupWindow(View view) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_type,null);

        // The search row in this shared layout is hidden by default here and shown only for the
        // manager popup.
        contentView.findViewById(R.id.ll).setVisibility(View.VISIBLE);
        EditText mEditSearch = (EditText) contentView.findViewById(R.id.ac_gouyou_order_search);
        mEditSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == keyEvent.KEYCODE_ENTER && keyEvent.getAction() == keyEvent.ACTION_UP) {
                    ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    String key = mEditSearch.getText().toString().trim();
                    // An empty term leaves the list as it is; the text watcher below already
                    // restored the full list when the box was cleared.
                    if(TextUtils.isEmpty(key)){
                        return true;
                    }

                    managerTempData.clear();
                    // Plain case-sensitive substring match on the manager name; for example key
                    // "ab" matches "xabc" but not "aXb", and entries with empty names are skipped.
                    if(managerData!= null && managerData.size() > 0 && !TextUtils.isEmpty(key)){
                        for(int i = 0 ; i<managerData.size(); i++){
                            String name = managerData.get(i).getmanager_name();
                            if(!TextUtils.isEmpty(name) && name.contains(key)){
                                managerTempData.add(managerData.get(i));
                            }
                        }
                    }

                    // Rebuilds the adapter and click listener with the filtered list so a clicked
                    // position indexes into the list actually shown.
                    initManagerListView(contentView,managerTempData);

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
                // Clearing the popup search box restores the full manager list.
                if(TextUtils.isEmpty(editable.toString())){
                    initManagerListView(contentView,managerData);
                }
            }

        });

        initManagerListView(contentView,managerData);

        // The last argument makes the popup focusable, which lets its search box receive keyboard
        // input.
        managerPopupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        managerPopupWindow.setTouchable(true);
        // Returning false lets every touch pass on to normal handling.
        managerPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        // On older Android versions a PopupWindow dismisses on outside touch only when it has a
        // background drawable.
        managerPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        managerPopupWindow.showAsDropDown(view);
    }

    /**
     * 初始化客户经理
     */
    private void initManagerListView(View contentView ,final List<OrderQueryForm.DataBean.ManagerListBean> data) {
        // Sets a new adapter and listener on each call, so the list always matches the data passed
        // in.
        ListView listView = (ListView) contentView.findViewById(R.id.lv);
        listView.setAdapter(new PopManagerAdapter(getActivity(),data,R.layout.item_pop));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Indexes into the list passed in, which may be the filtered one, not into
                // managerData.
                OrderQueryForm.DataBean.ManagerListBean managerBean = data.get(i);
                textKHJL.setText(managerBean.getmanager_name());
                // The chosen id stays in effect for every later request; nothing in this class
                // resets it.
                managerId = managerBean.getmanager_id();
                dismissManagerPopupWindow();
                requestData();
            }
        });
    }
    /**
     * Manager id sent as manager_id; null until a manager is picked.
     */
    private String managerId;

    private PopupWindow chaXunPopupWindow;

    /**
     * 查询弹出框
     */
    private void showChaXunPopupWindow(View view) {
        // Inflated anew on each open, so groupViewLL and the popup field below refer to this
        // newest popup.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_chaxun,null);
        groupViewLL = (LinearLayout) contentView.findViewById(R.id.pop_order_ll);
        ListView listView = (ListView) contentView.findViewById(R.id.lv);
        // Uses queryTypeData as it is at open time; before the form response it is empty.
        listView.setAdapter(new PopChaXunAdapter(getActivity(),queryTypeData,R.layout.item_pop));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String item_name = queryTypeData.get(i).getItem_name();
                // Kept so the stored condition values are cleared only when the user switches to a
                // different condition.
                final String previousCondition = query_condition;
                // Matches on the item's display text; a name not listed here changes nothing, so
                // the label, condition and values stay as they were. List conditions fetch values
                // from the server and show them later, while text and date conditions build their
                // input at once.
                switch (item_name) {
                    case "客存订单类型":
                        textChaXun.setText(item_name);
                        query_condition = "客存订单类型";
                        requsetparams(orderType, item_name);
                        break;
                    case "油品":
                        query_condition = "油品";
                        textChaXun.setText(item_name);
                        requsetparams(orderType, item_name);
                        break;
                    case "油库":
                        query_condition = "油库";
                        textChaXun.setText(item_name);
                        requsetparams(orderType, item_name);
                        break;
                    case "提油单号":
                        textChaXun.setText(item_name);
                        query_condition = "提油单号";
                        tiyouNum();
                        break;
                    case "受理单位":
                        query_condition = "受理单位";
                        textChaXun.setText(item_name);
                        requsetparams(orderType, item_name);
                        break;
                    case "客户":
                        query_condition = "客户";
                        textChaXun.setText(item_name);
                        kehu();
                        break;

                    case "推荐人":
                        textChaXun.setText(item_name);
                        query_condition = "推荐人";
                        tuijianren();
                        break;

                    case "提油情况":
                        query_condition = "提油情况";
                        textChaXun.setText(item_name);
                        requsetparams(orderType, item_name);
                        break;

                    case "申请日期" :
                        query_condition = "申请日期";
                        textChaXun.setText(item_name);
                        shenpiDate();
                        break;

                    case "审批结果" :
                        query_condition = "审批结果";
                        textChaXun.setText(item_name);
                        requsetparams(orderType, item_name);
                        break;

                    case "审批状态" :
                        query_condition = "审批状态";
                        textChaXun.setText(item_name);
                        requsetparams(orderType, item_name);
                        break;
                }
                // Reselecting the same condition keeps its values; switching, for example from the
                // date condition with both dates set to a list condition, clears both so the old
                // end date is not sent.
                if (!TextUtils.equals(previousCondition, query_condition)) {
                    queryValue = null;
                    queryValue1 = null;
                }

            }
        });

        groupViewLL = (LinearLayout) contentView.findViewById(R.id.pop_order_ll);
        // Focusable so the text inputs placed in groupViewLL can take keyboard input.
        chaXunPopupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        chaXunPopupWindow.setTouchable(true);
        chaXunPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        // Background drawable for the same outside-touch dismissal as the manager popup.
        chaXunPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        chaXunPopupWindow.showAsDropDown(view);
    }

    /**
     * 客户
     */
    private void kehu() {
        //移除所有视图
        groupViewLLRemoveAllViews();
        // Reuses the text-entry layout and field of the other text condition, changing only the
        // hint.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_tiyounum, null);
        editTiYouOrderNum = (EditText) view.findViewById(R.id.et);

        editTiYouOrderNum.setHint("请输入客户名称");

        groupViewLL.addView(view);

        editTiYouOrderNum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == keyEvent.KEYCODE_ENTER && keyEvent.getAction() == keyEvent.ACTION_UP) {
                    ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Unlike the other two text conditions, this one also dismisses the popup
                    // before requesting.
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
     *日期选择
     */
    private void showDateDialog(final TextView textDate,String title) {
        // The picker opens on today's date, and setMaxDate stops a later date from being chosen.
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        View dateView = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) dateView.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, monthOfYear, dayOfMonth, null);
        datePicker.setMaxDate(System.currentTimeMillis());

        new AlertDialog.Builder(getActivity()).setTitle(title).setView(dateView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // DatePicker months count from 0, hence the +1; parts are not zero-padded,
                        // so month index 2 and day 5 give "-3-5" after the year.
                        textDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());

                        // The start label is identified by id tv1 and fills queryValue; any other
                        // label is treated as the end date. Confirming does not reload, so the
                        // dates go out with the next requestData.
                        if(textDate.getId() == R.id.tv1){
                            queryValue = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                        }else{     //R.id.tv2
                            queryValue1 = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                        }
                    }
                }).show();
    }

    /**
     * 查询接口
     */
    private void requestData() {
        // Optional values that are null or empty are left out of the request rather than sent
        // blank; a value picked under a condition is sent as query_value in place of the search.
        HashMap<String,Object> params = new HashMap<>();
        // Both blocks use the key query_value, and the later put replaces the earlier one; for
        // example query "abc" with queryValue "12" sends query_value=12.
        if(!TextUtils.isEmpty(query)){
            params.put("query_value", query);
        }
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

        // Each call starts over at page 1 with a new Pager, and this fragment receives its load,
        // refresh and loadMore callbacks.
        pager = new Pager()
            .newBuidler()
            .setUrl(Contants.API.QIANZHISP)
            .putParams(params)
            .setLoadMore(true)  //设置可以上拉加载
            .setOnPageListener(this)
            .setPage_no(1)
            .setRefreshLayout(mRefreshLayout)
            .build(getActivity(), new TypeToken<Page<QianZhiShenPi>>(){}.getType());

        pager.request();
    }

    /**
     * 列表项点击
     */
    @Override
    public void onItemClick(View view, int i) {
        // Position i indexes the adapter's current data; order_type is always "4" here, unlike the
        // orderType field.
        Intent intent = new Intent(getActivity(), YunFeiShenHedActivity.class);
        intent.putExtra("order_type","4");
        intent.putExtra("order_id", mAdatper.getDatas().get(i).getOrder_id());
        intent.putExtra("JOBID",mAdatper.getDatas().get(i).getJob_id());
        intent.putExtra("approve_id",mAdatper.getDatas().get(i).getApprove_id());
        intent.putExtra("level_id",mAdatper.getDatas().get(i).getLevel_id());
        intent.putExtra("approvestate",mAdatper.getDatas().get(i).getApprove_state());//审批状态
        intent.putExtra("is_old_data",mAdatper.getDatas().get(i).getIs_old_data());//是否是老数据
        startActivity(intent);
    }

    /**
     * 首次加载数据回调
     */
    @Override
    public void load(List datas, int totalPage) {
        // The search hint comes from the raw response of this pager, so it follows the latest
        // request.
        initHint(pager.json);

        // A new adapter is made on each first-page load, replacing the old one and its item click
        // listener.
        mAdatper = new YouFeiShenPiedAdapter(getActivity(), R.layout.item_shenhed_yunfei, datas);
        mAdatper.setOnItemClickListener(this);

        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Reads query_name from the raw response; if the JSON fails to parse or lacks that key, the
     * exception is caught and the old hint stays.
     */
    private void initHint(String hint) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(hint);
            String query_name = jsonObject.getString("query_name");

            editSearch.setHint("请输入" + query_name );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the adapter's data with the new first page and scrolls to the top.
     */
    @Override
    public void refresh(List datas, int totalPage) {
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Appends the next page and scrolls to the last item; with no items the target position is -1.
     */
    @Override
    public void loadMore(List datas, int totalPage) {
        mAdatper.loadMoreData(datas);
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    /**
     * 查询条件
     */
    private void requsetparams(String order, final String condition_name) {   //condition_name条件名称
        // Each caller passes orderType; the condition name is sent exactly as shown in the popup.
        HashMap<String,Object> params = new HashMap<>();
        params.put("query_type",order);
        params.put("condition_name",condition_name);
        okHttpHelper.post(Contants.API.CONDITION, params, new SpotsCallback<BaseBean<Condition>>(getActivity()) {
            @Override
            public void onSuccess(String url, BaseBean<Condition> conditionBaseBean) throws IOException {
                // The response is routed by the same name that was requested; a name with no case
                // here is ignored and no value list is shown.
                final List<Condition> data = conditionBaseBean.getData();
                switch (condition_name) {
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
                }
            }
        });
    }

    /**
     * 客存订单
     */
    private void kecun(final List<Condition> data) {
        //移除所有视图
        groupViewLLRemoveAllViews();

        // Value list for this condition; picking an entry stores its item id, closes the popup and
        // reloads.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(),data,R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                queryValue = data.get(i).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * Called first by every condition builder so only one condition input is in the popup at a
     * time.
     */
    private void groupViewLLRemoveAllViews() {
        if(groupViewLL.getChildCount() > 0){
            groupViewLL.removeAllViews();
        }
    }

    /**
     * 提油单号的弹出框
     */
    private void tiyouNum() {
        //移除所有视图
        groupViewLLRemoveAllViews();

        // Text condition: Enter stores the trimmed text and reloads but leaves the popup open.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_tiyounum, null);
        editTiYouOrderNum = (EditText) view.findViewById(R.id.et);

        groupViewLL.addView(view);

        editTiYouOrderNum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == keyEvent.KEYCODE_ENTER && keyEvent.getAction() == keyEvent.ACTION_UP) {
                    ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty entry sets queryValue to "", so requestData falls back to the main
                    // search text.
                    queryValue = editTiYouOrderNum.getText().toString().trim();

                    requestData();

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 推荐人的弹出框
     */
    private void tuijianren() {
        //移除所有视图
        groupViewLLRemoveAllViews();

        // Same pattern as the other text condition, with its own layout and field.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_tuijianren, null);
        editTuijianren = (EditText) view.findViewById(R.id.et);

        groupViewLL.addView(view);

        editTuijianren.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == keyEvent.KEYCODE_ENTER && keyEvent.getAction() == keyEvent.ACTION_UP) {
                    ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Trimmed text replaces queryValue and the list reloads while the popup stays
                    // open.
                    queryValue = editTuijianren.getText().toString().trim();

                    requestData();

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Safe to call when the popup was never built or is already closed.
     */
    private void dismissChaXunPopupWindow() {
        if(chaXunPopupWindow != null && chaXunPopupWindow.isShowing()){
            chaXunPopupWindow.dismiss();
        }
    }

    /**
     * Same list pattern as the other list conditions: the chosen item id becomes queryValue.
     */
    private void shoulidanwei(final List<Condition> data) {
        //移除所有视图
        groupViewLLRemoveAllViews();

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(),data,R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                queryValue = data.get(i).getItem_id();

                dismissChaXunPopupWindow();

                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * Shows the fetched value list; a tap sends the entry's item id as queryValue.
     */
    private void youku(final List<Condition> data) {
        //移除所有视图
        groupViewLLRemoveAllViews();

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(),data,R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                queryValue = data.get(i).getItem_id();

                dismissChaXunPopupWindow();

                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * Builds the fetched value list; a tap closes the popup and reloads with that id.
     */
    private void youpin(final List<Condition> data) {
        //移除所有视图
        groupViewLLRemoveAllViews();

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(),data,R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                queryValue = data.get(i).getItem_id();

                dismissChaXunPopupWindow();

                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * List of fetched values; the tapped entry's item id becomes queryValue before the reload.
     */
    private void shenpiStatus(final List<Condition> data) {
        //移除所有视图
        groupViewLLRemoveAllViews();

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(),data,R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                queryValue = data.get(i).getItem_id();

                dismissChaXunPopupWindow();

                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * 审批结果
     */
    private void shenpiResult(final List<Condition> data) {
        //移除所有视图
        groupViewLLRemoveAllViews();

        // A tap stores the entry's item id, closes the popup and requests the list again.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(),data,R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                queryValue = data.get(i).getItem_id();

                dismissChaXunPopupWindow();

                requestData();
            }
        });
        groupViewLL.addView(view);
    }


    /**
     * 申请日期
     */
    private void shenpiDate() {
        // Builds two tappable labels that open date pickers; unlike the list conditions this needs
        // no server call.
        groupViewLLRemoveAllViews();
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_shenpi_date,null);
        startDate = (TextView) contentView.findViewById(R.id.tv1);
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(startDate,"开始时间");
            }
        });
        endDate = (TextView) contentView.findViewById(R.id.tv2);
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(endDate,"结束时间");
            }
        });
        groupViewLL.addView(contentView);
    }

    /**
     * 提油情况
     */
    private void tiyouStatus(final List<Condition> data) {
        //移除所有视图
        groupViewLLRemoveAllViews();

        // Same list pattern: a tap stores the chosen item id and reloads.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(),data,R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                queryValue = data.get(i).getItem_id();

                dismissChaXunPopupWindow();

                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * Called after a manager is picked; the check makes it harmless when the popup is absent or
     * closed.
     */
    private void dismissManagerPopupWindow() {
        if(managerPopupWindow != null && managerPopupWindow.isShowing()){
            managerPopupWindow.dismiss();
        }
    }
}
