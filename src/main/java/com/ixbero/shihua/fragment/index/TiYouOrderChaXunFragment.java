/*
 * Runs an order query screen. Setup posts the query type from the fragment arguments, plus the
 * user type, to fetch the form options: order types, query conditions and managers. Once that
 * succeeds, it loads the first page of orders. Three header labels open drop-down popups, and each
 * choice writes the shared filter fields orderType, managerId, query_condition, queryValue and
 * queryValue1, then calls requestData, which rebuilds every parameter and has a Pager fetch page
 * 1. The Pager reports back through load, refresh and loadMore; load builds the adapter that the
 * other two use. Tapping an order opens one of two detail activities, chosen by the query type.
 */
package com.ixbero.shihua.fragment.index;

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
import com.ixbero.shihua.activity.pcenter.gouyou.shenpied.GouYouShenHedActivity;
import com.ixbero.shihua.activity.pcenter.tiyou.shenpied.TiYouShenHedActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.GouYouOrderAdapter;
import com.ixbero.shihua.adapter.PopChaXunAdapter;
import com.ixbero.shihua.adapter.PopConditionAdapter;
import com.ixbero.shihua.adapter.PopManagerAdapter;
import com.ixbero.shihua.adapter.PopOrderTypeAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.Condition;
import com.ixbero.shihua.bean.GYOrder;
import com.ixbero.shihua.bean.OrderQueryForm;
import com.ixbero.shihua.bean.Page;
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

@ContentView(R.layout.fragment_goutiyouorderchaxun)
public class TiYouOrderChaXunFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {
    /**
     * Bundle key that newInstance writes and onCreate reads back into queryType.
     */
    public static final String ARGUMENT = "argument";

    @ViewInject(R.id.fg_gty_chaxun_tiaojian)
    private TextView textChaXun;
    @ViewInject(R.id.fg_gty_order_khjl)
    private TextView textKHJL;
    @ViewInject(R.id.fg_gty_order_type)
    private TextView textOrderType;
    @ViewInject(R.id.fg_gty_order_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.fg_gty_order_refresh_recyclerView)
    private RecyclerView mRecyclerView;

    /**
     * Replaced on every load call; refresh and loadMore work on whichever instance load assigned
     * last, so they depend on load having run at least once.
     */
    private GouYouOrderAdapter mAdatper;
    /**
     * Sent as order_type in every list request, and as query_type when condition values are
     * fetched; it keeps this default until a row is picked in the order type popup.
     */
    private String orderType = "-1";
    /**
     * Taken from the arguments and null when there are none. It is sent as query_type by both
     * requestBuyOilForm and requestData, and load compares it with "1" and "2" to choose the
     * detail screen.
     */
    private String queryType;
    /**
     * Label of the chosen query condition, sent as query_condition when non-empty; the value
     * before and after a pick decides whether queryValue and queryValue1 are cleared.
     */
    private String query_condition;
    /**
     * Set only by tapping a manager row; once set it is sent as manager_id with every later
     * request.
     */
    private String managerId;
    /**
     * Value for the current condition: a condition item id, typed text, or the start date. It is
     * sent as query_value only when non-empty.
     */
    private String queryValue;
    /**
     * End date, written only by the date dialog for the second date view and sent as query_value1
     * when non-empty.
     */
    private String queryValue1;

    private PopupWindow orderTypePopupWindow;
    /**
     * Starts empty and is replaced by the list from the form response, so a popup opened before
     * that response shows no rows.
     */
    private List<OrderQueryForm.DataBean.OrderTypeListBean> orderTypeData = new ArrayList<>();
    private List<OrderQueryForm.DataBean.QueryTypeListBean> queryTypeData = new ArrayList<>();
    private List<OrderQueryForm.DataBean.ManagerListBean> managerData = new ArrayList<>();
    /**
     * Scratch list for manager search results; it is cleared and refilled on each Enter search and
     * then shown in place of managerData.
     */
    private List<OrderQueryForm.DataBean.ManagerListBean> managerTempData = new ArrayList<>();
    private PopupWindow managerPopupWindow;
    /**
     * Container inside the condition popup; it is reassigned each time that popup opens, and the
     * per-condition helpers keep exactly one panel in it.
     */
    private LinearLayout groupViewLL;
    private EditText editTiYouOrderNum;
    private EditText editTuijianren;
    private PopupWindow chaXunPopupWindow;
    /**
     * Start and end date views in the date panel; showDateDialog tells them apart by view id.
     */
    private TextView startDate;
    private TextView endDate;

    /**
     * Stores the query type in the arguments Bundle, which the framework keeps across fragment
     * re-creation, so onCreate can always read it back.
     */
    public static TiYouOrderChaXunFragment newInstance(String argument) {
        Bundle bundle = new Bundle();

        bundle.putString(ARGUMENT, argument);

        TiYouOrderChaXunFragment fragment = new TiYouOrderChaXunFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments queryType stays null and is still put into the request maps as a
            // null query_type.
            queryType = bundle.getString(ARGUMENT);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills the @ViewInject fields here, so those
        // views are null until this returns.
        return x.view().inject(this, inflater, container);
    }

    /**
     * Starts the form request, then wires the header listeners; the popups read the option lists,
     * which stay empty until the form request succeeds.
     */
    @Override
    public void init() {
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

    /**
     * Fetches the options for the three popups and chains the first order list request to its
     * success, so nothing is listed from here if the form request fails.
     */
    private void requestBuyOilForm() {
        HashMap<String, Object> params = new HashMap<>();

        if (SHApplication.getInstance().getUser_2() != null) {
            // user_type is added only when getUser_2 returns a user; otherwise the key is absent.
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("query_type", queryType);

        okHttpHelper.post(Contants.API.QUERYBUYORDERFORM, params, new SpotsCallback<OrderQueryForm>(getActivity()) {
            @Override
            public void onSuccess(String info, OrderQueryForm orderQueryForm) throws IOException {
                // The three fields are replaced with the response's lists rather than filled in
                // place.
                orderTypeData = orderQueryForm.getData().getOrder_type_list();
                queryTypeData = orderQueryForm.getData().getQuery_type_list();
                managerData = orderQueryForm.getData().getManager_list();

                // The first list request is sent with the default filters: order_type "-1", the
                // query type, and user_type if present.
                requestData();
            }
        });
    }

    /**
     * 订单类型弹窗
     *
     * @param view
     */
    private void showOrderTypePopupWindow(View view) {
        // A new popup and adapter are built on every click, so the rows always reflect the current
        // orderTypeData.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_type, null);
        ListView listView = (ListView) popView.findViewById(R.id.lv);
        listView.setAdapter(new PopOrderTypeAdapter(getActivity(), orderTypeData, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter was given the same list, so the tapped position i indexes
                // orderTypeData directly.
                OrderQueryForm.DataBean.OrderTypeListBean orderTypeListBean = orderTypeData.get(i);

                textOrderType.setText(orderTypeListBean.getItem_name());
                // The item id, not the shown name, becomes the order_type filter; the label only
                // displays the name.
                orderType = orderTypeListBean.getItem_id();
                dismissOrderTypePopupWindow();
                requestData();
            }
        });
        // The fourth argument makes the popup focusable, so it takes input focus while shown.
        orderTypePopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        orderTypePopupWindow.setTouchable(true);
        // Returning false lets every touch continue to the popup's normal handling instead of
        // being swallowed.
        orderTypePopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // A background drawable is set; on older platform versions a PopupWindow needs one before
        // touches outside it will dismiss it.
        orderTypePopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        orderTypePopupWindow.showAsDropDown(view);
    }

    /**
     * 客户经理弹窗
     *
     * @param view
     */
    private void showManagerPopupWindow(View view) {
        // Reuses the order type layout, but shows the search row R.id.ll that holds the search
        // field.
        final View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_type, null);

        popView.findViewById(R.id.ll).setVisibility(View.VISIBLE);

        final EditText mEditSearch = (EditText) popView.findViewById(R.id.ac_gouyou_order_search);
        // Searching happens only on the Enter key-up event; the key-down event returns false and
        // passes through.
        mEditSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断为回车键 和 keyUp事件
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    //隐藏软键盘
                    InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE));
                    // The window token comes from the activity's currently focused view, which is
                    // used to close the soft keyboard.
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    String condition = mEditSearch.getText().toString().trim();

                    // An empty or all-space query consumes the key and leaves the current list
                    // unchanged.
                    if (TextUtils.isEmpty(condition)) {
                        return true;
                    }
                    managerTempData.clear();

                    // Matching is a case-sensitive substring test on the manager name; for example
                    // "Li" matches "Li Ming" and "Bali" but not "lin". Rows with an empty name
                    // never match.
                    if (managerData != null && managerData.size() > 0 && !TextUtils.isEmpty(condition)) {
                        for (int i = 0; i < managerData.size(); i++) {
                            String name = managerData.get(i).getmanager_name();
                            if (!TextUtils.isEmpty(name) && name.contains(condition)) {
                                managerTempData.add(managerData.get(i));
                            }
                        }
                    }
                    // The list is rebound to the filtered copy, so a tap position now indexes
                    // managerTempData and not managerData.
                    initManagerListView(popView, managerTempData);

                    return true;
                }
                return false;
            }
        });

        // Only afterTextChanged acts: once the field is cleared, the full manager list is shown
        // again without pressing Enter.
        mEditSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String condition = s.toString();
                if (TextUtils.isEmpty(condition)) {
                    initManagerListView(popView, managerData);
                }
            }
        });

        // The popup opens with the full manager list before any search.
        initManagerListView(popView, managerData);

        managerPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        managerPopupWindow.setTouchable(true);
        managerPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        managerPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        managerPopupWindow.showAsDropDown(view);
    }

    /**
     * Each call replaces both the adapter and the click listener. The handler holds the list it
     * was given, so with a filtered list of [B, D], tapping row 1 selects D.
     */
    private void initManagerListView(View popView, final List<OrderQueryForm.DataBean.ManagerListBean> list) {
        ListView listView = (ListView) popView.findViewById(R.id.lv);
        listView.setAdapter(new PopManagerAdapter(getActivity(), list, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                OrderQueryForm.DataBean.ManagerListBean manager = list.get(i);

                textKHJL.setText(manager.getmanager_name());
                // The id, not the name, is stored as the manager filter; requestData then sends it
                // as manager_id.
                managerId = manager.getmanager_id();
                dismissManagerPopupWindow();
                requestData();
            }
        });
    }

    /**
     * 客户名称布局
     */
    private void kehu() {
        // Reuses the single-field layout and the editTiYouOrderNum field, changing only its hint,
        // so this panel and the one from tiyouNum share the field.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_tiyounum, null);
        editTiYouOrderNum = (EditText) view.findViewById(R.id.et);
        editTiYouOrderNum.setHint("请输入客户名称");
        groupViewLL.addView(view);

        editTiYouOrderNum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断为回车键 和 keyUp事件
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    //隐藏软键盘
                    InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE));
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Text typed here becomes queryValue on Enter; an empty entry becomes "" and
                    // requestData then leaves out query_value.
                    queryValue = editTiYouOrderNum.getText().toString().trim();
                    // The condition popup is closed before the reload.
                    dismissChaXunPopupWindow();
                    requestData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 查询条件弹窗
     *
     * @param view
     */
    private void showChaXunPopupWindow(View view) {
        // A new popup is built on each click, and groupViewLL is pointed at its container before
        // any condition helper adds a panel.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_chaxun, null);
        groupViewLL = (LinearLayout) popView.findViewById(R.id.pop_order_ll);
        ListView listView = (ListView) popView.findViewById(R.id.lv);
        listView.setAdapter(new PopChaXunAdapter(getActivity(), queryTypeData, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                OrderQueryForm.DataBean.QueryTypeListBean queryTypeListBean = queryTypeData.get(i);
                String query = queryTypeListBean.getItem_name();
                // The previous condition is kept so that a switch to a different condition can be
                // detected after the switch below.
                final String previousCondition = query_condition;
                // Labels fall into three groups: those passed to requsetparams get a list of
                // values fetched from the server, kehu, tuijianren and tiyouNum add a text field,
                // and shenpiDate adds two date fields. An unmatched label does nothing and leaves
                // query_condition as it was.
                switch (query) {
                    case "客存订单类型":
                        textChaXun.setText(query);
                        query_condition = "客存订单类型";
                        // orderType is sent as the query_type of the condition request; the value
                        // panel only appears after that request succeeds.
                        requsetparams(orderType, query);
                        break;

                    case "客户":
                        query_condition = "客户";
                        textChaXun.setText(query);
                        // Text conditions set no value yet; queryValue is filled when Enter is
                        // pressed in the field.
                        kehu();
                        break;

                    case "油品":
                        query_condition = "油品";
                        textChaXun.setText(query);
                        requsetparams(orderType, query);
                        break;

                    case "油库":
                        query_condition = "油库";
                        textChaXun.setText(query);
                        requsetparams(orderType, query);
                        break;

                    case "推荐人":
                        textChaXun.setText(query);
                        query_condition = "推荐人";
                        tuijianren();
                        break;

                    case "提油单号":
                        query_condition = "提油单号";
                        textChaXun.setText(query);
                        tiyouNum();
                        break;

                    case "受理单位":
                        query_condition = "受理单位";
                        textChaXun.setText(query);
                        requsetparams(orderType, query);
                        break;

                    case "提油情况":
                        query_condition = "提油情况";
                        textChaXun.setText(query);
                        requsetparams(orderType, query);
                        break;

                    case "申请日期":
                        query_condition = "申请日期";
                        textChaXun.setText(query);
                        // Date conditions set no value yet; the dates come later from
                        // showDateDialog.
                        shenpiDate();
                        break;

                    case "审批状态":
                        query_condition = "审批状态";
                        textChaXun.setText(query);
                        requsetparams(orderType, query);
                        break;

                    case "审批结果":
                        query_condition = "审批结果";
                        textChaXun.setText(query);
                        requsetparams(orderType, query);
                        break;

                    default:
                        break;
                }
                // Picking a different condition clears both values, so an old value is not sent
                // under the new condition; picking the same one again keeps them.
                if (!TextUtils.equals(previousCondition, query_condition)) {
                    queryValue = null;
                    queryValue1 = null;
                }
            }
        });
        groupViewLL = (LinearLayout) popView.findViewById(R.id.pop_order_ll);
        // The popup is focusable so the text fields added to its container can take keyboard
        // input.
        chaXunPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        chaXunPopupWindow.setTouchable(true);
        chaXunPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        chaXunPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        // The popup opens below the condition label that was clicked.
        chaXunPopupWindow.showAsDropDown(view);
    }

    /**
     * 选择审批日期
     */
    private void shenpiDate() {
        // Replaces the condition panel with a start and end date pair; only picking an end date
        // sends a request.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_shenpi_date, null);
        startDate = (TextView) view.findViewById(R.id.tv1);
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(startDate, "开始时间");
            }
        });
        endDate = (TextView) view.findViewById(R.id.tv2);
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(endDate, "结束时间");
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * 选择日期
     *
     * @param tv
     * @param title
     */
    private void showDateDialog(final TextView tv, String title) {
        // The picker opens on today's date, taken from the device calendar.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        View view = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, month, day, null);
        // Dates after the current time cannot be picked.
        datePicker.setMaxDate(System.currentTimeMillis());
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months count from 0, hence the +1; parts are not zero-padded,
                        // so picker month 2 is shown as "3" and a single-digit day stays one
                        // digit.
                        tv.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                        // Start and end are told apart by the view's id, not by the title passed
                        // in.
                        if (tv.getId() == R.id.tv1) {
                            // Choosing a start date only stores it; no request is sent until an
                            // end date is chosen.
                            queryValue = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                        } else {
                            queryValue1 = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                            // An end date triggers the request, even when no start date was set,
                            // in which case query_value is left out.
                            requestData();
                        }
                    }
                }).show();
    }

    /**
     * Builds the parameters from the current filter fields and always asks for page 1. order_type
     * and query_type are always put, even when null; every other key is added only when its value
     * is non-empty.
     */
    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_type", orderType);
        params.put("query_type", queryType);
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        if (!TextUtils.isEmpty(queryValue)) {
            params.put("query_value", queryValue);
        }
        if (!TextUtils.isEmpty(queryValue1)) {
            params.put("query_value1", queryValue1);
        }

        if (!TextUtils.isEmpty(query_condition)) {
            params.put("query_condition", query_condition);
        }
        if (!TextUtils.isEmpty(managerId)) {
            params.put("manager_id", managerId);
        }

        // The Pager gets this fragment as its page listener and the refresh layout for load-more
        // handling. The response is parsed as Page<GYOrder>, which is what the adapter built in
        // load expects.
        new Pager().newBuidler()
                .setUrl(Contants.API.QUERYLIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .putParams(params)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<GYOrder>>() {
                }.getType())
                .request();
    }

    /**
     * Does nothing; row taps are handled by the listener that load sets on the adapter.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void load(List datas, int totalPage) {
        // A new adapter is built from the page data and replaces any earlier one, so the list
        // starts over on each load.
        mAdatper = new GouYouOrderAdapter(getActivity(), R.layout.item_shenhe_gouyou, datas, false);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A queryType of "1" opens GouYouShenHedActivity with four order extras; "2" opens
                // TiYouShenHedActivity with nine; any other value, and a tapped row, does nothing.
                if (queryType.equals("1")) {
                    Intent intent = new Intent(getActivity(), GouYouShenHedActivity.class);
                    // Each extra is read from the row at the tapped position in the adapter's
                    // current data, which includes pages added by loadMore.
                    intent.putExtra("order_type", mAdatper.getDatas().get(position).getBuy_order_type());
                    intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
                    intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
                    intent.putExtra("approvestate", mAdatper.getDatas().get(position).getApprove_state());
                    startActivity(intent);
                } else if (queryType.equals("2")) {
                    Intent intent = new Intent(getActivity(), TiYouShenHedActivity.class);
                    intent.putExtra("order_type", mAdatper.getDatas().get(position).getBuy_order_type());
                    intent.putExtra("customer_id", mAdatper.getDatas().get(position).getCustomer_id());
                    intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
                    intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
                    intent.putExtra("approvestate", mAdatper.getDatas().get(position).getApprove_state());
                    intent.putExtra("managerid", mAdatper.getDatas().get(position).getManager_id());
                    intent.putExtra("car_type", mAdatper.getDatas().get(position).getDelivery_type());
                    intent.putExtra("shehuiziti", mAdatper.getDatas().get(position).getIs_since());
                    intent.putExtra("isgrab", mAdatper.getDatas().get(position).getIs_grab());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // The data is replaced with the refreshed page and the list jumps back to the top;
        // mAdatper must already have been built by load.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        // New items are appended, then the list scrolls to the last item in the combined data.
        mAdatper.loadMoreData(datas);
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    /**
     * Fetches the selectable values for one condition. On success it sends them to the panel
     * helper matched by condition_name; a label without a case gets no panel.
     */
    private void requsetparams(String query_type, final String condition_name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("query_type", query_type);
        params.put("condition_name", condition_name);

        okHttpHelper.post(Contants.API.CONDITION, params, new SpotsCallback<BaseBean<Condition>>(getActivity()) {
            @Override
            public void onSuccess(String info, BaseBean<Condition> conditionBaseBean) throws IOException {
                // data is final so that the panel helpers' click handlers can index it later by
                // row position.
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
     * 客存订单类型
     *
     * @param data
     */
    private void kecun(final List<Condition> data) {
        // Replaces the condition panel with a list of fetched values; tapping a row stores its
        // item id in queryValue, closes the condition popup and reloads.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                queryValue = data.get(i).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        // The panel goes into groupViewLL, which belongs to the condition popup that was open when
        // the request started.
        groupViewLL.addView(view);
    }

    /**
     * Keeps at most one panel in the condition container. It relies on showChaXunPopupWindow
     * having set groupViewLL, and every caller runs from that popup's flow.
     */
    private void groupViewLLRemoveAllViews() {
        if (groupViewLL.getChildCount() > 0) {
            groupViewLL.removeAllViews();
        }
    }

    /**
     * 提油单号
     */
    private void tiyouNum() {
        // Same single-field layout as kehu but keeps the layout's own hint; the trimmed text
        // becomes queryValue on Enter.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_tiyounum, null);
        editTiYouOrderNum = (EditText) view.findViewById(R.id.et);
        groupViewLL.addView(view);

        editTiYouOrderNum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断为回车键 和 keyUp事件
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    //隐藏软键盘
                    InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE));
                    // Closes the soft keyboard before the popup closes and the list reloads.
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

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
     * Uses its own layout and the editTiYouOrderNum-independent field editTuijianren; the trimmed
     * text becomes queryValue on Enter.
     */
    private void tuijianren() {
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_tuijianren, null);
        editTuijianren = (EditText) view.findViewById(R.id.et);
        groupViewLL.addView(view);

        editTuijianren.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断为回车键 和 keyUp事件
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    //隐藏软键盘
                    InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE));
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Empty input yields "", so the reload sends query_condition without a
                    // query_value.
                    queryValue = editTuijianren.getText().toString().trim();
                    dismissChaXunPopupWindow();
                    requestData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The null and isShowing checks make this a no-op before the popup is first built or after it
     * has closed.
     */
    private void dismissOrderTypePopupWindow() {
        if (orderTypePopupWindow != null && orderTypePopupWindow.isShowing()) {
            orderTypePopupWindow.dismiss();
        }
    }

    /**
     * Called by every panel action that commits a value; it does nothing if the condition popup is
     * already closed.
     */
    private void dismissChaXunPopupWindow() {
        if (chaXunPopupWindow != null && chaXunPopupWindow.isShowing()) {
            chaXunPopupWindow.dismiss();
        }
    }

    /**
     * 受理单位
     *
     * @param data
     */
    private void shoulidanwei(final List<Condition> data) {
        // Same list-panel flow as kecun; the tapped row's item id, not its shown name, is stored
        // as queryValue.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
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
     * 油库
     *
     * @param data
     */
    private void youku(final List<Condition> data) {
        // The list shows the values fetched for this condition, and row i maps to data.get(i).
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item id replaces any earlier queryValue; clearing on a condition change
                // already happened when the condition was picked.
                queryValue = data.get(i).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * 油品
     *
     * @param data
     */
    private void youpin(final List<Condition> data) {
        // Builds a list panel of fetched values; a tap stores the row's item id and reloads page
        // 1.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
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
     * 审批状态
     */
    private void shenpiStatus(final List<Condition> data) {
        // An empty fetched list leaves an empty panel with nothing to tap, so queryValue stays as
        // it was.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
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
     *
     * @param data
     */
    private void shenpiResult(final List<Condition> data) {
        // The panel replaces whichever one was shown before, so only the latest condition's values
        // are visible.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only queryValue is set; queryValue1 is written by the end date picker and
                // nowhere else.
                queryValue = data.get(i).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * 提油情况
     *
     * @param data
     */
    private void tiyouStatus(final List<Condition> data) {
        // Same list-panel flow; a tap closes the condition popup and reloads the orders with the
        // new value.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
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
     * Guarded like the other dismiss helpers; called after a manager row is chosen.
     */
    private void dismissManagerPopupWindow() {
        if (managerPopupWindow != null && managerPopupWindow.isShowing()) {
            managerPopupWindow.dismiss();
        }
    }
}
