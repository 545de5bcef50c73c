/*
 * Shows a paged list of orders filtered by order type, a manager and one chosen query condition,
 * and has a mode for ticking orders and opening a web page for them. On init it posts the form
 * request and stores the order-type, query-type and manager option lists from the reply. Only then
 * does it issue the first list request. Each popup choice writes into the shared filter fields
 * (orderType, managerId, query_condition, queryValue, queryValue1) and calls requestData, which
 * rebuilds every parameter from those fields and starts a Pager at page 1. Page results come back
 * through load, refresh and loadMore; load builds a fresh adapter, so the ticking mode and its
 * buttons reset whenever a first page arrives.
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
import com.ixbero.shihua.activity.helper.NewWebViewActivity4;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.GouYouChaXunAdapter;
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
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_goutiyouorderchaxun)
public class GouYouOrderChaXunFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {
    @ViewInject(R.id.fg_gty_order_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_gty_order_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.fg_gty_order_type)
    private TextView textOrderType;
    @ViewInject(R.id.fg_gty_order_khjl)
    private TextView textKHJL;
    @ViewInject(R.id.fg_gty_chaxun_tiaojian)
    private TextView textChaXun;
    /**
     * Each popup is built anew every time it opens; these fields keep only the latest one so the
     * dismiss helpers can close it.
     */
    private PopupWindow orderTypePopupWindow;
    private PopupWindow chaXunPopupWindow;
    private PopupWindow managerPopupWindow;
    /**
     * Container inside the query popup that holds one condition-specific panel at a time; it
     * points at the most recently opened query popup and every panel builder empties it before
     * adding its own view.
     */
    private LinearLayout groupViewLL;
    /**
     * Sent as order_type until the user picks an order type, and also passed as query_type when
     * condition choices are fetched.
     */
    private String orderType = "-1";
    /**
     * Taken from the fragment arguments; sent unchanged as query_type with both the form and list
     * requests and handed to the adapter.
     */
    private String queryType;
    /**
     * Null until load runs; yanqi does nothing until then, and all, none and next dereference it.
     */
    private GouYouChaXunAdapter mAdatper;
    public static final String ARGUMENT = "argument";
    /**
     * Replaced by the lists in the form reply; until that reply arrives, the popups show these
     * empty lists.
     */
    private List<OrderQueryForm.DataBean.OrderTypeListBean> orderTypeData = new ArrayList<>();
    private List<OrderQueryForm.DataBean.QueryTypeListBean> queryTypeData = new ArrayList<>();
    private List<OrderQueryForm.DataBean.ManagerListBean> managerData = new ArrayList<>();
    /**
     * Reused buffer for manager search hits; it is cleared before each search so hits from earlier
     * searches never pile up.
     */
    private List<OrderQueryForm.DataBean.ManagerListBean> managerTempData = new ArrayList<>();
    /**
     * Shared by the order-number and customer panels; each of those panel builders rebinds it to
     * its own newly inflated field.
     */
    private EditText editTiYouOrderNum;
    private EditText editTuijianren;
    /**
     * Main filter value for query_condition: a picked item id, typed text or the start date;
     * requestData sends it only when non-empty.
     */
    private String queryValue;
    /**
     * End of the date range; only the second date field sets it.
     */
    private String queryValue1;
    /**
     * Name of the chosen query item, sent as query_condition; an item name the switch does not
     * know leaves it unchanged.
     */
    private String query_condition;
    private TextView startDate;
    private TextView endDate;
    /**
     * Chosen manager's id; once set it goes out with every later list request until another
     * manager is picked.
     */
    private String managerId;
    /**
     * The visibility of this layout is the ticking-mode flag: the yanqi handler reads it to decide
     * whether to switch the mode on or off.
     */
    @ViewInject(R.id.button_layout)
    View button_layout;
    @ViewInject(R.id.all)
    View all;
    @ViewInject(R.id.none)
    View none;
    @ViewInject(R.id.next)
    View next;
    @ViewInject(R.id.yanqi)
    TextView yanqi;
    @ViewInject(R.id.yanqi_notice)
    View yanqi_notice;
    /**
     * Shown by init only for certain sinopec_flag values; otherwise it keeps the visibility the
     * layout gives it.
     */
    @ViewInject(R.id.order_control_layout)
    View order_control_layout;

    /**
     * Factory that stores queryType under ARGUMENT so onCreate reads it back from the arguments,
     * including when the system recreates the fragment.
     */
    public static GouYouOrderChaXunFragment newInstance(String queryType) {
        GouYouOrderChaXunFragment fragment = new GouYouOrderChaXunFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, queryType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, queryType stays null and requests then carry a null query_type value.
        Bundle bundle = getArguments();
        if (bundle != null) {
            queryType = bundle.getString(ARGUMENT);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the inflated layout and fills the @ViewInject fields in one step.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // order_control_layout becomes visible only when sinopec_flag is non-empty and not "4".
        if (!TextUtils.isEmpty(SHApplication.getInstance().sinopec_flag)) {
            if (!SHApplication.getInstance().sinopec_flag.equals("4")) {
                order_control_layout.setVisibility(View.VISIBLE);
            }
        }
        // The form request is asynchronous, so the listeners below are in place before any reply
        // can call requestData.
        initData();
        initListener();
    }

    /**
     * Styles yanqi as active (main_orgen text on orange_corners) or inactive (white text on
     * yanqi_corners); it only changes the look, while the mode itself lives in button_layout's
     * visibility.
     */
    public void setSelected(boolean selected) {
        yanqi.setTextColor(getResources().getColor(selected ? R.color.main_orgen : R.color.white));
        yanqi.setBackgroundResource(selected ? R.drawable.orange_corners : R.drawable.yanqi_corners);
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
        yanqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdatper == null) return;
                // visibility is true when the mode is on, and each step below uses its negation,
                // so one tap flips the button row, yanqi style, notice and checkboxes together;
                // going from on to off hides the row, the notice and the checkboxes.
                boolean visibility = button_layout.getVisibility() == View.VISIBLE;
                button_layout.setVisibility(visibility ? View.INVISIBLE : View.VISIBLE);
                setSelected(!visibility);
                yanqi_notice.setVisibility(visibility ? View.INVISIBLE : View.VISIBLE);
                mAdatper.setShowCheckbox(!visibility);
                // Clearing every tick both on entering and on leaving the mode means a new round
                // never starts with old selections.
                setAll(false);
            }
        });
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticks every order the adapter holds, including rows appended by loadMore.
                setAll(true);
            }
        });
        none.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the mode the same way a second tap on yanqi would, and also unticks every
                // order.
                setSelected(false);
                button_layout.setVisibility(View.INVISIBLE);
                yanqi_notice.setVisibility(View.INVISIBLE);
                mAdatper.setShowCheckbox(false);
                setAll(false);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a comma-separated id list in adapter order: with ids 12 and 15 ticked it
                // becomes "12,15,", and the trailing comma is cut below, leaving "12,15".
                String order_nos = "";
                for (GYOrder order : mAdatper.getDatas()) {
                    if (order.isSelected())
                        order_nos += order.getOrder_id() + ",";
                }

                // An empty string here means no order was ticked, so a toast is shown instead of
                // opening the page.
                if (TextUtils.isEmpty(order_nos))
                    ToastUtils.show(getActivity(), "未选中任何订单");
                else {
                    order_nos = order_nos.substring(0, order_nos.length() - 1);
                    Intent intent = new Intent(getActivity(), NewWebViewActivity4.class);
                    // The id list is appended to the page path passed under the newweburl4 extra.
                    intent.putExtra("newweburl4", "/hgy_h5/index.html#/StorageDelay/" + order_nos);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Writes the flag onto every GYOrder, then redraws the whole list once rather than row by row.
     */
    public void setAll(boolean select) {
        for (GYOrder order : mAdatper.getDatas()) {
            order.setSelected(select);
        }
        mAdatper.notifyDataSetChanged();
    }

    /**
     * Fetches the option lists for the three popups; the first list request is made only from
     * onSuccess, so the list is not loaded until this reply succeeds.
     */
    private void requestBuyOilForm() {
        HashMap<String, Object> mapParams = new HashMap<>();
        // user_type is sent only when a user object is present; otherwise the key is left out.
        if (SHApplication.getInstance().getUser_2() != null) {
            mapParams.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        mapParams.put("query_type", queryType);
        okHttpHelper.post(Contants.API.QUERYBUYORDERFORM, mapParams, new SpotsCallback<OrderQueryForm>(getActivity()) {
            @Override
            public void onSuccess(String msg, OrderQueryForm buyOilForm) throws IOException {
                // The lists are replaced, not merged, and popups opened afterwards read these new
                // references.
                orderTypeData = buyOilForm.getData().getOrder_type_list();
                queryTypeData = buyOilForm.getData().getQuery_type_list();
                managerData = buyOilForm.getData().getManager_list();

                requestData();
            }
        });
    }

    /**
     * Builds a new popup from orderTypeData each time; picking a row updates the label and
     * orderType, closes the popup and reloads page 1 with the other filters kept.
     */
    private void showOrderTypePopupWindow(View v) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_type, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopOrderTypeAdapter(getActivity(), orderTypeData, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderQueryForm.DataBean.OrderTypeListBean orderTypeListBean = orderTypeData.get(position);
                textOrderType.setText(orderTypeListBean.getItem_name());
                orderType = orderTypeListBean.getItem_id();

                dismissOrderTypePopupWindow();
                requestData();
            }
        });
        // The popup is focusable and gets a background below, which lets it take input and close
        // on an outside touch; its touch interceptor returns false, so touches go on to the
        // popup's own handling.
        orderTypePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        orderTypePopupWindow.setTouchable(true);
        orderTypePopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        orderTypePopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        orderTypePopupWindow.showAsDropDown(v);
    }

    /**
     * Reuses pop_order_type but reveals its search row; the list starts with every manager and can
     * be narrowed by a search.
     */
    private void showManagerPopupWindow(View v) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_type, null);
        View ll = view.findViewById(R.id.ll);
        ll.setVisibility(View.VISIBLE);
        final EditText mEditSearch = (EditText) view.findViewById(R.id.ac_gouyou_order_search);
        mEditSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to Enter's release, so one press is handled once instead of on both
                // down and up.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏键盘
                    ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    String searchString = mEditSearch.getText().toString().trim();

                    // An empty search consumes the key but leaves the list as it is.
                    if (TextUtils.isEmpty(searchString)) return true;

                    managerTempData.clear();

                    if (managerData != null && managerData.size() > 0) {
                        if (!TextUtils.isEmpty(searchString)) {
                            for (int i = 0; i < managerData.size(); i++) {
                                String manager = managerData.get(i).getmanager_name();
                                if (!TextUtils.isEmpty(manager)) {
                                    // Matching is a case-sensitive substring test, so searching
                                    // "an" keeps a name containing "an" but not one with only
                                    // "AN"; managers with an empty name are skipped.
                                    if (manager.contains(searchString)) {
                                        managerTempData.add(managerData.get(i));
                                    }
                                }
                            }
                        }
                    }
                    // If nothing matched, the list is shown with the empty buffer.
                    initManagerListView(view, managerTempData);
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
                // Clearing the field brings back the full list without pressing Enter; other edits
                // change nothing until Enter.
                if (TextUtils.isEmpty(s.toString())) {
                    initManagerListView(view, managerData);
                }
            }
        });
        initManagerListView(view, managerData);
        managerPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        managerPopupWindow.setTouchable(true);
        managerPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        managerPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        managerPopupWindow.showAsDropDown(v);
    }

    /**
     * Sets a new adapter each time; the click handler indexes the same list it was given, so a
     * tapped position in a filtered view picks the filtered entry, not the one at that index in
     * the full list.
     */
    private void initManagerListView(View view, final List<OrderQueryForm.DataBean.ManagerListBean> list) {
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopManagerAdapter(getActivity(), list, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderQueryForm.DataBean.ManagerListBean managerListBean = list.get(position);
                textKHJL.setText(managerListBean.getmanager_name());
                managerId = managerListBean.getmanager_id();
                dismissManagerPopupWindow();
                requestData();
            }
        });
    }

    /**
     * Opens the query-condition popup; tapping a condition does not reload on its own but puts a
     * value panel into groupViewLL, and the choice made in that panel triggers requestData.
     */
    private void showChaXunPopupWindow(View v) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_chaxun, null);
        groupViewLL = (LinearLayout) view.findViewById(R.id.pop_order_ll);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        listView.setAdapter(new PopChaXunAdapter(getActivity(), queryTypeData, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderQueryForm.DataBean.QueryTypeListBean queryTypeListBean = queryTypeData.get(position);
                String item_name = queryTypeListBean.getItem_name();
                // The earlier condition is kept so the values can be cleared after the switch if
                // the condition changed.
                final String previousCondition = query_condition;
                switch (item_name) {
                    case "油库":
                        query_condition = "油库";
                        textChaXun.setText(item_name);
                        // Conditions whose values come from a server list fetch them first; their
                        // panel appears when that reply arrives.
                        requsetparams(orderType, item_name);
                        break;
                    case "油品":
                        query_condition = "油品";
                        textChaXun.setText(item_name);
                        requsetparams(orderType, item_name);
                        break;
                    case "受理单位":
                        query_condition = "受理单位";
                        textChaXun.setText(item_name);
                        requsetparams(orderType, item_name);
                        break;
                    case "付油单号":
                        query_condition = "付油单号";
                        textChaXun.setText(item_name);
                        // 付油单号 and 提油单号 use the same text panel; only query_condition tells them
                        // apart in the request.
                        tiyouNum();
                        break;
                    case "推荐人":
                        query_condition = "推荐人";
                        textChaXun.setText(item_name);
                        tuijianren();
                        break;
                    case "提油单号":
                        query_condition = "提油单号";
                        textChaXun.setText(item_name);
                        tiyouNum();
                        break;
                    case "客存订单类型":
                        query_condition = "客存订单类型";
                        textChaXun.setText(item_name);
                        requsetparams(orderType, item_name);
                        break;
                    case "客户":
                        query_condition = "客户";
                        textChaXun.setText(item_name);
                        kehu();
                        break;
                    case "申请日期":
                        query_condition = "申请日期";
                        textChaXun.setText(item_name);
                        // The date panel needs two picks, and the list reloads only once the end
                        // date is chosen.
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
                    case "提油情况":
                        query_condition = "提油情况";
                        textChaXun.setText(item_name);
                        requsetparams(orderType, item_name);
                        break;
                    // An unknown item name changes nothing, so previousCondition still equals
                    // query_condition and the values survive.
                    default:
                        break;
                }
                // Values are cleared only when the condition changes: picking 油品 after 油库 drops
                // the old id, while picking 油库 again keeps it until a new value is chosen. Panels
                // set values only on later user input, so clearing after the switch loses nothing
                // new.
                if (!TextUtils.equals(previousCondition, query_condition)) {
                    queryValue = null;
                    queryValue1 = null;
                }
            }
        });
        groupViewLL = (LinearLayout) view.findViewById(R.id.pop_order_ll);
        chaXunPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        chaXunPopupWindow.setTouchable(true);
        chaXunPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        chaXunPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        chaXunPopupWindow.showAsDropDown(v);
    }

    /**
     * Opens the picker on today and caps it at the current time, so later days cannot be chosen.
     */
    private void showDateDialog(final TextView textDate, String title) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        View dateView = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) dateView.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, month, day, null);
        datePicker.setMaxDate(System.currentTimeMillis());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setView(dateView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getMonth is zero-based, hence the +1; month and day are not zero-padded,
                        // so a single-digit month is written as one digit.
                        textDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                        // tv1 is the start field and only stores queryValue; the other field
                        // stores queryValue1 and reloads, so picking only a start date never sends
                        // a request.
                        if (textDate.getId() == R.id.tv1) {
                            queryValue = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                        } else {
                            queryValue1 = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                            requestData();
                        }
                    }
                })
                .show();
    }

    /**
     * Builds every parameter from the current fields and leaves out empty optional ones, so each
     * call sends the full query rather than a change to the last one.
     */
    private void requestData() {
        HashMap<String, Object> mapParams = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            mapParams.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        // order_type and query_type are always sent; orderType is "-1" until an order type is
        // picked.
        mapParams.put("order_type", orderType);
        mapParams.put("query_type", queryType);
        if (!TextUtils.isEmpty(queryValue)) {
            mapParams.put("query_value", queryValue);
        }
        if (!TextUtils.isEmpty(queryValue1)) {
            mapParams.put("query_value1", queryValue1);
        }
        if (!TextUtils.isEmpty(query_condition)) {
            mapParams.put("query_condition", query_condition);
        }
        if (!TextUtils.isEmpty(managerId)) {
            mapParams.put("manager_id", managerId);
        }


        // Each call starts a new Pager at page 1 with load-more enabled and this fragment as its
        // page listener, so results come back through load, refresh and loadMore; mRefreshLayout
        // is handed to it as well.
        new Pager().newBuidler()
                .setUrl(Contants.API.QUERYLIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .putParams(mapParams)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<GYOrder>>() {
                }.getType())
                .request();
    }

    /**
     * Handles the first page: it resets the ticking-mode visuals and builds a new adapter, which
     * drops any earlier ticks.
     */
    @Override
    public void load(List datas, int totalPages) {
        setSelected(false);
        button_layout.setVisibility(View.INVISIBLE);
        yanqi_notice.setVisibility(View.INVISIBLE);

        // The false argument starts the rows with checkboxes hidden, matching the reset above.
        mAdatper = new GouYouChaXunAdapter(getActivity(), R.layout.item_chaxun_gouyou, datas, false, queryType);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // This later listener replaces the fragment as the click handler, so item taps run the
        // empty body below.
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    /**
     * Swaps the rows in the existing adapter and jumps to the top; it needs load to have run
     * first.
     */
    @Override
    public void refresh(List datas, int totalPages) {
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Appends the next page and scrolls to the last row; with 20 rows plus 20 more, it scrolls to
     * index 39.
     */
    @Override
    public void loadMore(List datas, int totalPages) {
        mAdatper.loadMoreData(datas);
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Fetches the choices for a list-type condition. The current orderType arrives here as
     * query_type, and the captured condition_name picks which panel builder handles the reply; a
     * name with no case is ignored.
     */
    private void requsetparams(String query_type, final String condition_name) {
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("query_type", query_type);
        mapParams.put("condition_name", condition_name);
        okHttpHelper.post(Contants.API.CONDITION, mapParams, new SpotsCallback<BaseBean<Condition>>(getActivity()) {
            @Override
            public void onSuccess(String msg, BaseBean<Condition> oilType) throws IOException {
                List<Condition> data = oilType.getData();
                switch (condition_name) {
                    case "油库":
                        youku(data);
                        break;
                    case "油品":
                        youpin(data);
                        break;
                    case "受理单位":
                        shoulidanwei(data);
                        break;
                    case "客存订单类型":
                        kecun(data);
                        break;
                    case "审批状态":
                        shenpiStatus(data);
                        break;
                    case "审批结果":
                        shenpiResult(data);
                        break;
                    case "提油情况":
                        tiyouStatus(data);
                        break;
                }
            }
        });
    }

    /**
     * Every list-type panel follows this pattern: empty groupViewLL, inflate pop_youpin, list the
     * Condition items, and on a tap store that item's item_id in queryValue, close the popup and
     * reload.
     */
    private void kecun(final List<Condition> data) {
        groupViewLLRemoveAllViews();
        View youpinView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) youpinView.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(youpinView);
    }

    /**
     * Empties the container when it has children; since each builder empties it and then adds one
     * view, it holds one panel after a builder runs.
     */
    private void groupViewLLRemoveAllViews() {
        if (groupViewLL.getChildCount() > 0) {
            groupViewLL.removeAllViews();
        }
    }

    /**
     * Text panel: on Enter it stores the trimmed text as queryValue, closes the popup and reloads.
     * Empty text is stored too, and requestData then leaves query_value out.
     */
    private void tiyouNum() {
        groupViewLLRemoveAllViews();
        View tiyouNumView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_tiyounum, null);
        editTiYouOrderNum = (EditText) tiyouNumView.findViewById(R.id.et);
        groupViewLL.addView(tiyouNumView);

        editTiYouOrderNum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏键盘
                    ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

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
     * Same text panel and flow as tiyouNum but with a customer hint; it rebinds editTiYouOrderNum
     * to its own field.
     */
    private void kehu() {
        groupViewLLRemoveAllViews();
        View kehuView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_tiyounum, null);
        editTiYouOrderNum = (EditText) kehuView.findViewById(R.id.et);
        editTiYouOrderNum.setHint("请输入客户名称");
        groupViewLL.addView(kehuView);

        editTiYouOrderNum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏键盘
                    ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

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
     * Same Enter-to-search flow as tiyouNum, using the pop_tuijianren layout and editTuijianren.
     */
    private void tuijianren() {
        groupViewLLRemoveAllViews();
        View tuijianrenView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_tuijianren, null);
        editTuijianren = (EditText) tuijianrenView.findViewById(R.id.et);
        groupViewLL.addView(tuijianrenView);

        editTuijianren.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏键盘
                    ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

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
     * Does nothing if the popup was never opened or is already closed.
     */
    private void dismissOrderTypePopupWindow() {
        if (orderTypePopupWindow != null && orderTypePopupWindow.isShowing()) {
            orderTypePopupWindow.dismiss();
        }
    }

    /**
     * Closes the query popup after a panel choice; calling it when the popup is absent or hidden
     * has no effect.
     */
    private void dismissChaXunPopupWindow() {
        if (chaXunPopupWindow != null && chaXunPopupWindow.isShowing()) {
            chaXunPopupWindow.dismiss();
        }
    }

    /**
     * List panel for 受理单位; the tapped item's item_id becomes queryValue.
     */
    private void shoulidanwei(final List<Condition> data) {
        groupViewLLRemoveAllViews();
        View youpinView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) youpinView.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(youpinView);
    }

    /**
     * List panel for 油库; same flow as kecun.
     */
    private void youku(final List<Condition> data) {
        groupViewLLRemoveAllViews();
        View youpinView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) youpinView.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(youpinView);
    }

    /**
     * List panel for 油品; same flow as kecun.
     */
    private void youpin(final List<Condition> data) {
        groupViewLLRemoveAllViews();
        View youpinView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) youpinView.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(youpinView);
    }

    /**
     * List panel for 审批状态; same flow as kecun.
     */
    private void shenpiStatus(final List<Condition> data) {
        groupViewLLRemoveAllViews();
        View youpinView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) youpinView.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(youpinView);
    }

    /**
     * List panel for 审批结果; same flow as kecun.
     */
    private void shenpiResult(final List<Condition> data) {
        groupViewLLRemoveAllViews();
        View youpinView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) youpinView.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(youpinView);
    }

    /**
     * Two date fields; showDateDialog tells start from end by the view id and stores them in
     * queryValue and queryValue1.
     */
    private void shenpiDate() {
        groupViewLLRemoveAllViews();
        View shenpiDateView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_shenpi_date, null);
        startDate = (TextView) shenpiDateView.findViewById(R.id.tv1);
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(startDate, "开始时间");
            }
        });
        endDate = (TextView) shenpiDateView.findViewById(R.id.tv2);
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(endDate, "结束时间");
            }
        });
        groupViewLL.addView(shenpiDateView);
    }

    /**
     * List panel for 提油情况; same flow as kecun.
     */
    private void tiyouStatus(final List<Condition> data) {
        groupViewLLRemoveAllViews();
        View youpinView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_youpin, null);
        ListView listView = (ListView) youpinView.findViewById(R.id.lv);
        listView.setAdapter(new PopConditionAdapter(getActivity(), data, R.layout.item_pop));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                queryValue = data.get(position).getItem_id();
                dismissChaXunPopupWindow();
                requestData();
            }
        });
        groupViewLL.addView(youpinView);
    }

    /**
     * Does nothing if the manager popup was never opened or is already closed.
     */
    private void dismissManagerPopupWindow() {
        if (managerPopupWindow != null && managerPopupWindow.isShowing()) {
            managerPopupWindow.dismiss();
        }
    }

}
