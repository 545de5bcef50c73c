/*
 * Shows a paged list of orders that the user narrows down by an account manager and by one query
 * condition. On start it posts the query type to fetch the form options (condition types and
 * managers), and only after they arrive does it send the first list request. Two drop-down popups
 * handle the filters. Picking a condition type fills the condition popup's container with one of
 * three inputs: a list of server-supplied options, a text box read on Enter, or two date fields.
 * Every pick writes to the shared fields queryValue, queryValue1, query_condition and managerId,
 * which requestData turns into parameters for a fresh Pager. Pager reports results back through
 * load, refresh and loadMore, and tapping a row opens the detail activity.
 */
package com.ixbero.shihua.activity.index;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.yiku.shenpied.YikuShenHedActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.PopChaXunAdapter;
import com.ixbero.shihua.adapter.PopConditionAdapter;
import com.ixbero.shihua.adapter.PopManagerAdapter;
import com.ixbero.shihua.adapter.SHYiKuAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.Condition;
import com.ixbero.shihua.bean.OrderQueryForm;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.YiKuOrder;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * Serves as both the Pager page listener and the adapter row-click listener, so list results and
 * detail navigation are both handled in this class.
 */
public class QiTaChaXunActivity extends BaseActivity implements Pager.OnPageListener, BaseAdapter.OnItemClickListener {

    @ViewInject(value = R.id.fg_yk_order_mrl)
    private MaterialRefreshLayout mRefreshLayout;

    @ViewInject(value = R.id.rl_back)
    private RelativeLayout imageBack;

    @ViewInject(value = R.id.rl_right)
    private RelativeLayout imageSearch;

    /**
     * Its text is replaced with the chosen manager's name, and tapping it opens the manager popup
     * below it.
     */
    @ViewInject(value = R.id.fg_yk_order_khjl)
    private TextView textKHJL;

    /**
     * Shows the name of the chosen condition type, and tapping it opens the condition popup below
     * it.
     */
    @ViewInject(value = R.id.fg_yk_chaxun_tiaojian)
    private TextView textChaXun;

    @ViewInject(value = R.id.fg_yk_order_refresh_recyclerView)
    private RecyclerView mRecyclerView;

    /**
     * A new window is built on every tap of the manager label and replaces this reference; the
     * dismiss helper acts only while it is showing.
     */
    private PopupWindow managerPopupWindow;

    /**
     * Rebuilt on every tap of the condition label. List-option picks dismiss it, but text entry
     * and date picks leave it open so the user can keep editing.
     */
    private PopupWindow chaXunPopupWindow;

    /**
     * Null until the first load callback, and replaced on each load; refresh, loadMore and
     * onItemClick all read it.
     */
    private SHYiKuAdapter mAdatper;

    //查询类型
    private String queryType = "3";
    /**
     * Sent as order_type on every list request and passed as query_type when condition options are
     * fetched; neither it nor queryType is reassigned anywhere in this class.
     */
    private String orderType = "-1";

    /**
     * Empty until the form response replaces it. A popup opened before that response shows no
     * condition types, because its adapter was built from the list held at that moment.
     */
    private List<OrderQueryForm.DataBean.QueryTypeListBean> queryTypeData = new ArrayList<>();
    /**
     * Replaced by the form response. Manager clicks index this list by row position, so it must
     * match the list the popup adapter was built from.
     */
    private List<OrderQueryForm.DataBean.ManagerListBean> managerData = new ArrayList<>();

    /**
     * Null until a manager is picked; from then on it is sent as manager_id on every list request,
     * and nothing in this class clears it.
     */
    private String managerId;
    /**
     * Shared by every condition type. A list choice stores an item id, a text box stores its
     * trimmed text, and the tv1 date picker stores the start date. It is cleared, together with
     * queryValue1, whenever a different condition type is chosen.
     */
    private String queryValue;
    /**
     * Holds only the end date picked in a field other than tv1, and is sent as query_value1 when
     * non-empty.
     */
    private String queryValue1;
    /**
     * The item_name of the chosen condition type, sent as query_condition. Comparing it with the
     * previous value decides whether stale values are cleared.
     */
    private String query_condition;
    /**
     * The container inside the condition popup that each condition builder empties and refills. It
     * is reassigned every time the popup opens, so a builder running after an async response fills
     * the most recently opened popup.
     */
    private LinearLayout groupViewLL;
    /**
     * Replaced each time the 提油单号 input is built; its key listener reads it on Enter.
     */
    private EditText editTiYouOrderNum;
    /**
     * Replaced each time the 推荐人 input is built; its key listener reads it on Enter.
     */
    private EditText editTuijianren;
    /**
     * Built by shenpiDate with id tv1, so a date picked here goes into queryValue.
     */
    private TextView startDate;
    /**
     * Built by shenpiDate; its id is not tv1, so a date picked here goes into queryValue1.
     */
    private TextView endDate;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qitachaxun);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The first list request is chained to the success of the form request, so no list is
        // loaded from here unless the form request succeeds.
        requestBuyOilForm();
    }

    @Override
    protected void initListener() {

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each tap builds a new manager popup anchored under the label.
        textKHJL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showManagerPopupWindow(textKHJL);
            }
        });

        // Each tap builds a new condition popup with an empty container, which drops any condition
        // input shown before.
        textChaXun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChaXunPopupWindow(textChaXun);
            }
        });

    }

    /**
     * 请求购油订单表单
     */
    private void requestBuyOilForm() {
        // user_type is added only when a second user object exists; otherwise the server gets just
        // query_type.
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("query_type", queryType);
        // The spots callback is built with this activity; only the success path is handled here.
        okHttpHelper.post(Contants.API.QUERYBUYORDERFORM, params, new SpotsCallback<OrderQueryForm>(this) {
            @Override
            public void onSuccess(String response, OrderQueryForm orderQueryForm) throws IOException {

                // Both option lists are replaced wholesale, so popups built later use the new
                // data.
                queryTypeData = orderQueryForm.getData().getQuery_type_list();
                managerData = orderQueryForm.getData().getManager_list();

                // Loads the first page with the filters set so far, which at start are only
                // order_type, query_type and user_type.
                requestData();
            }
        });
    }

    /**
     * 显示客户经理窗体
     */
    private void showManagerPopupWindow(View anchor) {
        // Inflates a list layout and binds managerData to it.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_order_type, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopManagerAdapter(this, managerData, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i indexes managerData directly, matching the adapter built from the
                // same list.
                OrderQueryForm.DataBean.ManagerListBean managerListBean = managerData.get(i);
                textKHJL.setText(managerListBean.getmanager_name());
                managerId = managerListBean.getmanager_id();

                // The popup is closed before the reload so the refreshed list is visible under it.
                dismissManagerPopupWindow();
                requestData();

            }
        });

        // Full width, content height. The fourth argument makes the window focusable so it takes
        // input focus while shown.
        managerPopupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        managerPopupWindow.setTouchable(true);

        // Returning false leaves every touch to the popup's normal handling.
        managerPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        managerPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));

        managerPopupWindow.showAsDropDown(anchor);
    }

    private void dismissManagerPopupWindow() {
        // Guarding null and not-showing lets callers dismiss without checking state first.
        if (managerPopupWindow == null || !managerPopupWindow.isShowing()) return;
        managerPopupWindow.dismiss();
    }

    /**
     * 显示查询窗体
     */
    private void showChaXunPopupWindow(View anchor) {
        // Inflates the condition layout, whose pop_order_ll container later receives the input for
        // the chosen type.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_order_chaxun, null);
        groupViewLL = (LinearLayout) view.findViewById(R.id.pop_order_ll);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopChaXunAdapter(this, queryTypeData, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> view, View view1, int position, long l) {

                // Position indexes queryTypeData, the list the adapter was built from.
                OrderQueryForm.DataBean.QueryTypeListBean queryTypeListBean = queryTypeData.get(position);
                final String item_name = queryTypeListBean.getItem_name();
                // Captured before the switch so the reset below can tell whether the condition
                // type changed.
                final String previousCondition = query_condition;
                // Dispatches on the display name. An unknown name falls to default, changes
                // nothing, and so never clears the stored values.
                switch (item_name) {
                    case "客存订单类型":
                        textChaXun.setText(item_name);
                        query_condition = "客存订单类型";
                        // List-backed types fetch their options asynchronously, and the option
                        // list is added to the container only when the response arrives.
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

                    case "提油情况":
                        query_condition = "提油情况";
                        textChaXun.setText(item_name);
                        requsetparams(orderType, item_name);
                        break;

                    case "推荐人":
                        textChaXun.setText(item_name);
                        query_condition = "推荐人";
                        // Text types build their input at once; the value is set only when Enter
                        // is pressed.
                        tuijianren();
                        break;

                    case "提油单号":
                        textChaXun.setText(item_name);
                        query_condition = "提油单号";
                        tiyouNum();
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

                    case "申请日期":
                        query_condition = "申请日期";
                        textChaXun.setText(item_name);
                        // Builds two date fields at once; each pick sets a value and reloads.
                        shenpiDate();
                        break;
                    default:
                        break;
                }
                // This runs after the switch but before any user input, because list picks, Enter
                // presses and date picks all set values later in callbacks, so a new value is
                // never wiped. For example, after a 油品 pick leaves queryValue as an item id,
                // choosing 油库 clears it so that id is not sent under the new condition, while
                // choosing 油品 again keeps it. No reload happens here; the list refreshes only when
                // a new value is picked.
                if (!TextUtils.equals(previousCondition, query_condition)) {
                    queryValue = null;
                    queryValue1 = null;
                }
            }
        });
        groupViewLL = (LinearLayout) view.findViewById(R.id.pop_order_ll);

        // Set up the same way as the manager popup: full width, content height, focusable, with
        // touches left to the popup.
        chaXunPopupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        chaXunPopupWindow.setTouchable(true);

        chaXunPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        chaXunPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));

        chaXunPopupWindow.showAsDropDown(anchor);
    }


    /**
     * Opens a date dialog for either date field. The chosen date is written both to the field's
     * text and to the matching query value.
     */
    private void showDateDialog(final TextView textDate, String title) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        View view = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        // Starts at today's date, and setMaxDate below blocks future dates.
        datePicker.init(year, month, day, null);
        datePicker.setMaxDate(System.currentTimeMillis());
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months are zero-based, so 1 is added. Numbers are not
                        // zero-padded, so single-digit months and days appear as one digit in
                        // year-month-day order.
                        textDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                        // tv1 is the start field, and any other field counts as the end field.
                        // Picking a date stores it and reloads the list.
                        if (textDate.getId() == R.id.tv1) {
                            queryValue = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                        } else {
                            queryValue1 = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                        }
                        requestData();
                    }
                })
                .show();
    }

    /**
     * Builds list parameters from the shared filter fields. Null or empty values are left out, so
     * clearing a field removes its filter instead of sending an empty string.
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
        // A new Pager is built on every call, always starting at page 1 with load-more enabled. It
        // is given the refresh layout and a Page<YiKuOrder> type for parsing, and reports back
        // through this activity's load, refresh and loadMore.
        Pager pager = new Pager().newBuidler()
                .setUrl(Contants.API.QUERYLIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .putParams(params)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<YiKuOrder>>() {
                }.getType());

        pager.request();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        Intent intent = new Intent(QiTaChaXunActivity.this, YikuShenHedActivity.class);
        intent.putExtra("order_type", mAdatper.getDatas().get(position).getBuy_order_type());
        intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
        intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
        intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
        intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
        intent.putExtra("approvestate", mAdatper.getDatas().get(position).getApprove_state());
        startActivity(intent);
    }

    @Override
    public void load(List datas, int totalPage) {
        // Builds a new adapter over the page data, so each load replaces the whole list. The
        // layout manager and animator are reset along with it.
        mAdatper = new SHYiKuAdapter(this, R.layout.item_shenhe_yiku, (List<YiKuOrder>) datas, false);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Replaces the adapter data and scrolls back to the top. It dereferences mAdatper, so it
        // depends on load having run first.
        mAdatper.refreshData((List<YiKuOrder>) datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        // Appends the new page, then scrolls to the last item so the appended rows come into view.
        mAdatper.loadMoreData((List<YiKuOrder>) datas);
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    /**
     * 请求查询条件的可选项
     */
    private void requsetparams(String queryTypeValue, final String condition_name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("query_type", queryTypeValue);
        params.put("condition_name", condition_name);
        okHttpHelper.post(Contants.API.CONDITION, params, new SpotsCallback<BaseBean<Condition>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<Condition> baseBean) throws IOException {
                final List<Condition> data = baseBean.getData();
                // The final condition_name chooses which builder handles the response; any other
                // name is ignored and the container is left as it was.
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
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 客存订单类型
     */
    private void kecun(final List<Condition> data) {
        // Like each list-backed builder below, this empties the container, inflates the pop_youpin
        // list over the returned options, and adds it to the container. A pick stores the item id
        // in queryValue, closes the popup and reloads.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(this, data, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Stores the option's id rather than its shown text; requestData sends it as
                // query_value.
                queryValue = data.get(i).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * 油品
     */
    private void youpin(final List<Condition> data) {
        // Same flow as kecun: replace the container content with a list of the fetched options.
        groupViewLLRemoveAllViews();

        View view = LayoutInflater.from(this).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(this, data, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The picked option's id becomes queryValue, and the popup is closed before the
                // reload.
                queryValue = data.get(i).getItem_id();
                dismissChaXunPopupWindow();
                requestData();

            }
        });
        groupViewLL.addView(view);
    }

    /**
     * Keeps at most one condition input in the container. It relies on groupViewLL being set,
     * which happens whenever the condition popup opens, and every builder is reached only from
     * that popup.
     */
    private void groupViewLLRemoveAllViews() {
        if (groupViewLL.getChildCount() > 0) groupViewLL.removeAllViews();
    }

    /**
     * 提油单号
     */
    private void tiyouNum() {
        // Replaces the container content with a text box; the popup stays open while typing.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_tiyounum, null);
        editTiYouOrderNum = (EditText) view.findViewById(R.id.et);
        groupViewLL.addView(view);

        editTiYouOrderNum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                // Acts only on Enter key-up, so one press sends a single request; other keys
                // return false and type normally.
                if ((keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
                    // Hides the keyboard using the window token of the currently focused view
                    // before the reload.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(QiTaChaXunActivity.this.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Trimmed text becomes queryValue. If it is empty, requestData leaves
                    // query_value out instead of sending a blank filter.
                    queryValue = editTiYouOrderNum.getText().toString().trim();
                    requestData();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * 推荐人
     */
    private void tuijianren() {
        // Same flow as tiyouNum, but with the pop_tuijianren layout and its own edit field.
        groupViewLLRemoveAllViews();

        View view = LayoutInflater.from(this).inflate(R.layout.pop_tuijianren, null);
        editTuijianren = (EditText) view.findViewById(R.id.et);
        groupViewLL.addView(view);

        editTuijianren.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                // Enter key-up hides the keyboard, stores the trimmed text and reloads; other key
                // events pass through.
                if ((keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(QiTaChaXunActivity.this.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    queryValue = editTuijianren.getText().toString().trim();
                    requestData();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * 受理单位
     */
    private void shoulidanwei(final List<Condition> data) {
        // Same list-option flow as kecun, applied to the options fetched for 受理单位.
        groupViewLLRemoveAllViews();

        View view = LayoutInflater.from(this).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(this, data, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The picked option's id becomes queryValue, replacing any earlier value.
                queryValue = data.get(i).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * 油库
     */
    private void youku(final List<Condition> data) {
        // Same list-option flow as kecun, applied to the options fetched for 油库.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(this, data, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The picked option's id becomes queryValue before the popup closes and the list
                // reloads.
                queryValue = data.get(i).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(view);
    }

    /**
     * 提油情况
     */
    private void tiyouStatus(final List<Condition> data) {
        // Same list-option flow as kecun, applied to the options fetched for 提油情况.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(this, data, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The picked option's id becomes queryValue before the popup closes and the list
                // reloads.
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
        // Same list-option flow as kecun, applied to the options fetched for 审批状态.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(this, data, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The picked option's id becomes queryValue before the popup closes and the list
                // reloads.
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
        // Same list-option flow as kecun, applied to the options fetched for 审批结果.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(this, data, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The picked option's id becomes queryValue before the popup closes and the list
                // reloads.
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
        // Replaces the container content with two date fields. Each is filled through
        // showDateDialog, and the popup stays open.
        groupViewLLRemoveAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_shenpi_date, null);
        startDate = (TextView) view.findViewById(R.id.tv1);
        // Both date fields store values in queryValue and queryValue1, and each pick reloads the
        // list.
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(startDate, "开始时间");
            }
        });

        // This field's id differs from tv1, so showDateDialog stores its date in queryValue1.
        endDate = (TextView) view.findViewById(R.id.tv2);
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(endDate, "结束时间");
            }
        });
        groupViewLL.addView(view);
    }

    private void dismissChaXunPopupWindow() {
        // Returns quietly if the popup was never built or is already closed.
        if (chaXunPopupWindow == null || !chaXunPopupWindow.isShowing()) return;
        chaXunPopupWindow.dismiss();
    }

}
