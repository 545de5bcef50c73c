/*
 * Shows a paged list of oil orders that can be narrowed by order type, customer manager and one
 * chosen query condition, and opens an approval screen for a tapped row. On init it posts for a
 * form holding the order types, query conditions and managers, and only when that reply arrives
 * does it fetch the first page of rows. Three drop-down popups write the shared filter fields
 * (orderType, managerId, query_condition, queryValue, queryValue1), and each finished choice calls
 * requestData again. The condition popup either shows a text box or a date range directly, or
 * first fetches an option list through requsetparams and fills its inner container from the reply.
 * Pager sends rows back through load, refresh and loadMore, and load must run before the other two
 * because it creates the adapter they use.
 */
package com.ixbero.shihua.fragment.pcenter.newtiyou;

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
import android.util.Log;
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
import com.ixbero.shihua.adapter.PopChaXunAdapter;
import com.ixbero.shihua.adapter.PopConditionAdapter;
import com.ixbero.shihua.adapter.PopManagerAdapter;
import com.ixbero.shihua.adapter.PopOrderTypeAdapter;
import com.ixbero.shihua.adapter.TiYouOrderChaXunAdapter;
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

/**
 * 提油订单查询
 */

@ContentView(R.layout.fragment_goutiyouorderchaxun)
public class NewTiYouOrderChaXunFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager
        .OnPageListener {

    /**
     * Bundle key that newInstance writes and onCreate reads back into queryType.
     */
    public static final String ARGUMENT = "argument";
    /**
     * Sent as query_type in the form request and in every list request; load compares it with "1"
     * and "2" to choose which detail screen a row opens.
     */
    private String queryType;
    /**
     * Sent as order_type on every list request and as query_type when condition options are
     * fetched; "-1" stays in place until the user picks an order type.
     */
    private String orderType = "-1";
    /**
     * query_condition holds the label of the chosen condition, queryValue its value (or the start
     * date) and queryValue1 only the end date; requestData leaves out any of these, and managerId,
     * while empty.
     */
    private String query_condition, queryValue, queryValue1, managerId;
    /**
     * Starts empty and is replaced by the form reply, so a popup opened before that reply shows no
     * rows.
     */
    private List<OrderQueryForm.DataBean.OrderTypeListBean> orderTypeData = new ArrayList<>();
    private List<OrderQueryForm.DataBean.QueryTypeListBean> queryTypeData = new ArrayList<>();
    private List<OrderQueryForm.DataBean.ManagerListBean> managerData = new ArrayList<>();
    /**
     * Holds the result of the latest manager search; it is cleared and refilled on each search
     * instead of being reallocated.
     */
    private List<OrderQueryForm.DataBean.ManagerListBean> managerTempData = new ArrayList<>();
    private TiYouOrderChaXunAdapter mAdatper;
    /**
     * Each popup is rebuilt on every show; the fields keep the latest one so the dismiss helpers
     * can close it from item handlers.
     */
    private PopupWindow orderTypePopupWindow, chaXunPopupWindow, managerPopupWindow;
    /**
     * editTiYouOrderNum is shared by the order-number box and the customer box, since both build
     * the same layout; only the most recently built box is referenced.
     */
    private EditText editTiYouOrderNum, editTuijianren;
    private TextView startDate, endDate;

    /**
     * Handed to Pager in requestData so the pull-to-refresh state follows each page request.
     */
    @ViewInject(R.id.fg_gty_order_mrl)
    private MaterialRefreshLayout mRefreshLayout;

    @ViewInject(R.id.fg_gty_order_refresh_recyclerView)
    private RecyclerView mRecyclerView;

    /**
     * Tapping it opens the condition popup; its text is set to the chosen condition label.
     */
    @ViewInject(R.id.fg_gty_chaxun_tiaojian)
    private TextView textChaXun;

    @ViewInject(R.id.fg_gty_order_khjl)
    private TextView textKHJL;

    @ViewInject(R.id.fg_gty_order_type)
    private TextView textOrderType;

    /**
     * Points into the condition popup built by showChaXunPopupWindow; the condition helpers swap
     * their input views in here, so that popup must have been shown before any of them runs.
     */
    private LinearLayout groupViewLL;

    /**
     * Factory that stores the query type string in the arguments, where it survives fragment
     * re-creation and is read back in onCreate.
     */
    public static NewTiYouOrderChaXunFragment newInstance(String str) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, str);
        NewTiYouOrderChaXunFragment ngf = new NewTiYouOrderChaXunFragment();
        ngf.setArguments(bundle);
        return ngf;
    }

    /**
     * Reads queryType before init, so both requests and the row-click branching see it; without
     * arguments it stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            queryType = bundle.getString(ARGUMENT);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    /**
     * The form request starts first, but the listeners are attached at once, so the popups can
     * open while the form lists are still empty.
     */
    @Override
    public void init() {
        Log.e("跳转所在界面", "NewTiYouOrderChaXunFragment");
        initData();
        initListener();
    }

    private void initData() {
        requestBuyOilForm();
    }

    /**
     * Each label opens its own popup anchored just below that label.
     */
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
     * 获取订单查询表单（订单类型、查询条件、客户经理）
     */
    private void requestBuyOilForm() {
        // user_type is added only when a user object exists; query_type is always sent, even when
        // null.
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("query_type", queryType);
        // The reply replaces all three form lists and then starts the first list request, so
        // results appear only after the form loads.
        okHttpHelper.post(Contants.API.QUERYBUYORDERFORM, params, new SpotsCallback<OrderQueryForm>(getActivity()) {
            @Override
            public void onSuccess(String msg, OrderQueryForm data) throws IOException {
                orderTypeData = data.getData().getOrder_type_list();
                queryTypeData = data.getData().getQuery_type_list();
                managerData = data.getData().getManager_list();
                requestData();
            }
        });

    }

    /**
     * 订单类型
     *
     * @param view
     */
    private void showOrderTypePopupWindow(View view) {
        // A new list and popup are built on every tap, bound to whatever orderTypeData holds at
        // that moment.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_type, null);
        ListView lv = (ListView) contentView.findViewById(R.id.lv);
        lv.setAdapter(new PopOrderTypeAdapter(getActivity(), orderTypeData, R.layout.item_pop));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter was given, so the row shown and
                // the item read match.
                OrderQueryForm.DataBean.OrderTypeListBean orderTypeListBean = orderTypeData.get(position);
                textOrderType.setText(orderTypeListBean.getItem_name());
                // The new type is kept together with the current manager and condition filters,
                // and page 1 is requested again.
                orderType = orderTypeListBean.getItem_id();
                dismissOrderTypePopupWindow();
                requestData();
            }
        });

        // The fourth argument makes the popup focusable, so it takes key input and closes when the
        // user touches outside it.
        orderTypePopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT, true);
        orderTypePopupWindow.setTouchable(true);
        orderTypePopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false passes the touch on to the PopupWindow, which keeps outside
                // touches able to dismiss it.
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // A background drawable is set because on older Android versions a PopupWindow without one
        // does not close on outside touches.
        orderTypePopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        orderTypePopupWindow.showAsDropDown(view);
    }

    /**
     * 客户经理
     *
     * @param view
     */
    private void showManagerPopupWindow(View view) {
        // Reuses the order-type layout and reveals its search row; contentView is final so the
        // listeners below can rebind its list.
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_type, null);
        contentView.findViewById(R.id.ll).setVisibility(View.VISIBLE);
        final EditText mEditSearch = (EditText) contentView.findViewById(R.id.ac_gouyou_order_search);
        // Only Enter key-up is handled; the key-down half returns false and is left to the
        // EditText.
        mEditSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断是否是回车键
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    // getCurrentFocus() must be non-null here; the search box is focused while
                    // typing, which supplies the window token.
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // 请求数据
                    String edit = mEditSearch.getText().toString().trim();
                    // A blank search consumes the key and leaves the list as it is; clearing the
                    // box is handled by the TextWatcher, which restores the full list.
                    if (TextUtils.isEmpty(edit)) {
                        return true;
                    }
                    // Plain substring match on the manager name: for names "张三", "张四" and "李五",
                    // typing "张" keeps the first two, and managers with empty names never match.
                    managerTempData.clear();
                    if (managerData != null && managerData.size() > 0) {
                        if (!TextUtils.isEmpty(edit)) {
                            for (int i = 0; i < managerData.size(); i++) {
                                String name = managerData.get(i).getmanager_name();
                                if (!TextUtils.isEmpty(name) && name.contains(edit)) {
                                    managerTempData.add(managerData.get(i));
                                }
                            }
                        }
                    }
                    // Rebinding hands the filtered list to both adapter and click handler, so a
                    // tapped position maps to the filtered manager and not to the full list.
                    initManagerListView(contentView, managerTempData);
                    return true;
                }
                return false;
            }
        });
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the box becomes empty, whether by deleting text or by any other means, the
                // full manager list is shown again.
                if (TextUtils.isEmpty(s.toString())) {
                    initManagerListView(contentView, managerData);
                }
            }
        });
        // The popup opens showing every manager from the form reply.
        initManagerListView(contentView, managerData);

        managerPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT, true);
        managerPopupWindow.setTouchable(true);
        managerPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        managerPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        managerPopupWindow.showAsDropDown(view);
    }


    /**
     * 客户经理列表
     */
    private void initManagerListView(View contentView, final List<OrderQueryForm.DataBean.ManagerListBean>
            managerData) {
        // The parameter hides the field of the same name; the click handler closes over the list
        // passed in, which is either the full list or the search result.
        final ListView lv = (ListView) contentView.findViewById(R.id.lv);
        lv.setAdapter(new PopManagerAdapter(getActivity(), managerData, R.layout.item_pop));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderQueryForm.DataBean.ManagerListBean managerListBean = managerData.get(position);
                textKHJL.setText(managerListBean.getmanager_name());
                // The chosen manager's id becomes a filter that lasts for all later requests, and
                // page 1 is requested again.
                managerId = managerListBean.getmanager_id();
                dismissManagerPopupWindow();
                requestData();
            }
        });

    }

    /**
     * 查询
     *
     * @param view
     */
    private void showChaXunPopupWindow(View view) {
        // Builds the condition popup: a list of condition labels above the groupViewLL container,
        // which the chosen condition fills with its own input.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_chaxun, null);
        groupViewLL = (LinearLayout) contentView.findViewById(R.id.pop_order_ll);
        ListView lv = (ListView) contentView.findViewById(R.id.lv);
        lv.setAdapter(new PopChaXunAdapter(getActivity(), queryTypeData, R.layout.item_pop));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Labels are matched against fixed strings; a label with no case leaves
                // query_condition, the title and the container unchanged.
                OrderQueryForm.DataBean.QueryTypeListBean queryTypeListBean = queryTypeData.get(position);
                final String item_name = queryTypeListBean.getItem_name();
                final String previousCondition = query_condition;
                switch (item_name) {
                    // Customer, order number and recommender show a text box, application date
                    // shows a date range, and the other labels fetch their options from the
                    // server; none of them requests rows until a value is given.
                    case "客户":
                        query_condition = "客户";
                        textChaXun.setText(item_name);
                        kehu();
                        break;
                    case "客存订单类型":
                        textChaXun.setText(item_name);
                        query_condition = "客存订单类型";
                        // orderType is passed so the options fetched match the current order type.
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
                    case "受理单位":
                        query_condition = "受理单位";
                        textChaXun.setText(item_name);
                        requsetparams(orderType, item_name);
                        break;
                    case "申请日期":
                        query_condition = "申请日期";
                        textChaXun.setText(item_name);
                        shenpiDate();
                        break;
                    case "审批状态":
                        query_condition = "审批状态";
                        textChaXun.setText(item_name);
                        requsetparams(orderType, item_name);
                        break;
                    case "审批结果":
                        query_condition = "审批结果";
                        textChaXun.setText(item_name);
                        requsetparams(orderType, item_name);
                        break;
                    case "提油单号":
                        query_condition = "提油单号";
                        textChaXun.setText(item_name);
                        tiyouNum();
                        break;
                    case "提油情况":
                        query_condition = "提油情况";
                        textChaXun.setText(item_name);
                        requsetparams(orderType, item_name);
                        break;
                    case "推荐人":
                        query_condition = "推荐人";
                        textChaXun.setText(item_name);
                        tuijianren();
                        break;
                }
                // Switching to a different condition drops the old values, so, for example, dates
                // picked under 申请日期 are not sent with 油品; picking the same condition again keeps
                // them.
                if (!TextUtils.equals(previousCondition, query_condition)) {
                    queryValue = null;
                    queryValue1 = null;
                }
            }
        });

        groupViewLL = (LinearLayout) contentView.findViewById(R.id.pop_order_ll);

        // Same focusable drop-down setup as the other popups, so the text boxes added to
        // groupViewLL can take keyboard input.
        chaXunPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT, true);
        chaXunPopupWindow.setTouchable(true);
        chaXunPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        chaXunPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        chaXunPopupWindow.showAsDropDown(view);
    }

    /**
     * 申请日期
     */
    private void shenpiDate() {
        // Replaces the container contents with a start field (tv1) and an end field (tv2); each
        // opens a date dialog that writes back into the same TextView.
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
     * 审批日期选择器
     *
     * @param textDate
     * @param name
     */
    private void showDateDialog(final TextView textDate, String name) {
        // The picker opens on today, and setMaxDate prevents choosing a future day.
        Calendar calendar = Calendar.getInstance();
        int startYear = calendar.get(Calendar.YEAR);
        int startMonthOfYear = calendar.get(Calendar.MONTH);
        int startDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        View view = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(startYear, startMonthOfYear, startDayOfMonth, null);
        datePicker.setMaxDate(System.currentTimeMillis());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(name)
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months are 0-based, so getMonth() of 2 is shown as 3; month
                        // and day are not zero-padded.
                        textDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker
                                .getDayOfMonth());
                        // Only the end-date pick triggers a request, so the start date must be
                        // picked first to be sent along with it; the popup stays open after either
                        // pick.
                        if (textDate.getId() == R.id.tv1) {
                            queryValue = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" +
                                    datePicker.getDayOfMonth();
                        } else {
                            queryValue1 = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" +
                                    datePicker.getDayOfMonth();
                            requestData();
                        }
                    }
                })
                .show();
    }

    /**
     * 审批状态
     */
    private void shenpiStatus(List<Condition> condition_name) {
        // Fills the container with the fetched approval-state options; a tap stores the item id in
        // queryValue, closes the condition popup and requests page 1.
        final List<Condition> data = condition_name;
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView lv = (ListView) view.findViewById(R.id.lv);
        lv.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();

            }
        });
        groupViewLL.addView(view);
    }

    /**
     * 审批结果
     */
    private void shenpiResult(List<Condition> condition_name) {
        // Same flow as the approval-state list, built from the fetched approval-result options.
        final List<Condition> data = condition_name;
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView lv = (ListView) view.findViewById(R.id.lv);
        lv.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * 提油情况
     */
    private void tiyouStatus(List<Condition> condition_name) {
        // Same flow, built from the fetched loading-status options.
        final List<Condition> data = condition_name;
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView lv = (ListView) view.findViewById(R.id.lv);
        lv.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * 推荐人
     */
    private void tuijianren() {
        // Fills the container with a recommender text box; Enter stores the trimmed text in
        // queryValue and requests page 1.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_tuijianren, null);
        editTuijianren = (EditText) view.findViewById(R.id.et);
        groupViewLL.addView(view);
        editTuijianren.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断是否是回车键
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // 请求数据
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
     * 提油单号
     */
    private void tiyouNum() {
        // Text box for an order number; it shares editTiYouOrderNum with the customer box and
        // submits on Enter in the same way.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_tiyounum, null);
        editTiYouOrderNum = (EditText) view.findViewById(R.id.et);
        groupViewLL.addView(view);
        editTiYouOrderNum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断是否是回车键
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // 请求数据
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
     * 客户
     */
    private void kehu() {
        // Reuses the order-number layout with a customer-name hint; on Enter the typed name
        // becomes queryValue.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_tiyounum, null);
        editTiYouOrderNum = (EditText) view.findViewById(R.id.et);
        editTiYouOrderNum.setHint("请输入客户名称");
        groupViewLL.addView(view);
        editTiYouOrderNum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断是否是回车键
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // 请求数据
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
     * 油库
     */
    private void youku(List<Condition> condition_name) {
        final List<Condition> data = condition_name;
        groupViewLLRemoveAllViews();
        // Fetched oil-depot options; a tap stores the item id and re-queries.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView lv = (ListView) view.findViewById(R.id.lv);
        lv.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * 受理单位
     */
    private void shoulidanwei(List<Condition> condition_name) {
        final List<Condition> data = condition_name;
        groupViewLLRemoveAllViews();
        // Fetched accepting-unit options; a tap stores the item id and re-queries.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView lv = (ListView) view.findViewById(R.id.lv);
        lv.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * 油品
     */
    private void youpin(List<Condition> condition_name) {
        final List<Condition> data = condition_name;
        groupViewLLRemoveAllViews();
        // Fetched oil-product options; a tap stores the item id and re-queries.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView lv = (ListView) view.findViewById(R.id.lv);
        lv.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * 客存订单类型
     */
    private void kecun(List<Condition> condition_name) {
        final List<Condition> data = condition_name;
        groupViewLLRemoveAllViews();
        // Fetched customer-stock order type options; a tap stores the item id and re-queries.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView lv = (ListView) view.findViewById(R.id.lv);
        lv.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * Clears the previous condition's input so the container holds at most the one just added.
     */
    private void groupViewLLRemoveAllViews() {
        if (groupViewLL.getChildCount() > 0) {
            groupViewLL.removeAllViews();
        }
    }

    /**
     * Builds a new Pager for every filter change, always starting at page 1 with load-more on, and
     * hands it this fragment as its page listener.
     */
    private void requestData() {
        // order_type and query_type are always sent; every other filter goes in only when it is
        // set.
        HashMap<String, Object> params = new HashMap<String, Object>();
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
        new Pager().newBuidler()
                .setUrl(Contants.API.QUERYLIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .putParams(params)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<GYOrder>>() {}.getType())
                .request();
    }

    /**
     * Left empty because row clicks go to the listener that load attaches to the adapter.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * Creates a fresh adapter for every new query, which refresh and loadMore then reuse; rows are
     * passed in without copying.
     */
    @Override
    public void load(List datas, int totalPage) {
        mAdatper = new TiYouOrderChaXunAdapter(getActivity(), R.layout.item_chaxun_gouyou, datas, false);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // queryType "1" opens the buy-oil approval screen with four extras, "2" opens the
                // lift-oil approval screen with more; any other value opens nothing.
                if (queryType.equals("1")) {
                    Intent intent = new Intent(getActivity(), GouYouShenHedActivity.class);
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
                    // isPiLing is true only when buy_mode is non-null and equals "A".
                    intent.putExtra("isPiLing", mAdatper.getDatas().get(position).getBuy_mode() != null && mAdatper.getDatas().get(position).getBuy_mode().equals("A"));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Replaces the rows in the adapter that load created and jumps back to the top.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        // Appends the new page and scrolls to the last row, index size - 1.
        mAdatper.loadMoreData(datas);
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    /**
     * The null check covers taps made before this popup was first shown, and isShowing skips
     * windows already closed.
     */
    private void dismissOrderTypePopupWindow() {
        if (orderTypePopupWindow != null && orderTypePopupWindow.isShowing()) {
            orderTypePopupWindow.dismiss();
        }
    }

    private void dismissChaXunPopupWindow() {
        if (chaXunPopupWindow != null && chaXunPopupWindow.isShowing()) {
            chaXunPopupWindow.dismiss();
        }
    }

    private void dismissManagerPopupWindow() {
        if (managerPopupWindow != null && managerPopupWindow.isShowing()) {
            managerPopupWindow.dismiss();
        }
    }

    /**
     * 动态加载条件列表
     *
     * @param condition_name
     */
    private void requsetparams(String order_type, final String condition_name) {
        // The order type goes under the key query_type here, and condition_name is the Chinese
        // label chosen in the condition popup.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("query_type", order_type);
        params.put("condition_name", condition_name);
        okHttpHelper.post(Contants.API.CONDITION, params, new SpotsCallback<BaseBean<Condition>>(getActivity()) {
            @Override
            public void onSuccess(String msg, BaseBean<Condition> data) throws IOException {
                List<Condition> content = data.getData();
                // Sends the option list to the builder for the same label, which replaces the
                // container contents; the seven cases cover every label that showChaXunPopupWindow
                // passes here.
                switch (condition_name) {
                    case "客存订单类型":
                        kecun(content);
                        break;
                    case "油品":
                        youpin(content);
                        break;
                    case "油库":
                        youku(content);
                        break;
                    case "受理单位":
                        shoulidanwei(content);
                        break;
                    case "审批状态":
                        shenpiStatus(content);
                        break;
                    case "审批结果":
                        shenpiResult(content);
                        break;
                    case "提油情况":
                        tiyouStatus(content);
                        break;
                }
            }
        });
    }
}
