/*
 * Loads an order's evaluation form from the server, shows the rating sections that fit the order,
 * checks that every rating item has a positive score, then posts the scores and typed opinions.
 * initData reads the intent extras and calls requestZiJinForm, whose response fills the four
 * rating lists, sets isManager and shows or hides the manager, driver and oil depot or station
 * sections. The same list objects are handed to the adapters and later read back by the submit
 * handler, request and toJson, so scores stored on those items are what get checked and sent. The
 * submit handler, request and toJson each branch the same way on isManager and orderType, so a
 * change to which sections appear must be made in all three places.
 */
package com.ixbero.shihua.activity.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.DriversAdapter;
import com.ixbero.shihua.adapter.ManagerAssessAdapter;
import com.ixbero.shihua.adapter.OilstoreAssessForm;
import com.ixbero.shihua.adapter.OrderAssessAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.ManagerEvaluation;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.PhoneUtils;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class ManagerEvaluationActivity extends BaseActivity {
    @ViewInject(R.id.ac_sale_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_use_fk_add)
    private ImageView addImage;
    @ViewInject(R.id.checkbox)
    private CheckBox checkBox;
    @ViewInject(R.id.ac_sale_bar_shenpi)
    private EditText editShenPi;
    @ViewInject(R.id.ac_sale_bar_shenpi1)
    private EditText etKHJL;
    @ViewInject(R.id.ac_sale_bar_jiashiyuan)
    private EditText editJSYYJ;
    @ViewInject(R.id.ac_sale_bar_youku)
    private EditText editYKYJ;
    @ViewInject(R.id.ac_sale_order_num)
    private EditText editOrderNum;
    @ViewInject(R.id.ac_sale_ok)
    private Button buttonOk;
    @ViewInject(R.id.tv_jiashiyuan)
    private TextView textJYZName;
    @ViewInject(R.id.tv_youku)
    private TextView textYKName;
    @ViewInject(R.id.recycler_youku)
    private RecyclerView recyclerViewYK;
    @ViewInject(R.id.recycler_jiayouzhan)
    private RecyclerView recyclerViewJSY;
    @ViewInject(R.id.recycler)
    private RecyclerView dingdanRecycler;
    @ViewInject(R.id.recycler_layout2)
    private RecyclerView kehuJLRecycler;
    @ViewInject(R.id.item_kehujl_name)
    private TextView textKHJLName;
    @ViewInject(R.id.item_kehujl_bianhao)
    private TextView textKHJLBH;
    @ViewInject(R.id.item_kehujl_level)
    private TextView textKHJLDJ;
    @ViewInject(R.id.item_kehujl_xiaqu)
    private TextView textKHJLXQ;
    @ViewInject(R.id.item_kehujl_phone)
    private TextView textKHJLDH;
    @ViewInject(R.id.item_kehujl_touxiang)
    private ImageView imageKHJL;
    @ViewInject(R.id.text_pingjiayouku)
    private TextView textPJYK;
    @ViewInject(R.id.layout_manager)
    private LinearLayout layoutManager;
    @ViewInject(R.id.layout_jiashiyuan)
    private LinearLayout layoutJSY;
    @ViewInject(R.id.layout_youku)
    private LinearLayout layoutYK;
    @ViewInject(R.id.tv_name)
    private TextView textName;
    /**
     * The four rating lists start empty and are replaced wholesale by the lists in the form
     * response. Before that, the submit handler's loops see no items.
     */
    private List<ManagerEvaluation.DataBean.OrderAssessListBean> orderAssessListBeen = new ArrayList<ManagerEvaluation.DataBean.OrderAssessListBean>();
    private List<ManagerEvaluation.DataBean.ManagerAssessListBean> managerAssessListBeanList = new ArrayList<ManagerEvaluation.DataBean.ManagerAssessListBean>();
    private List<ManagerEvaluation.DataBean.DriverAssessListBean> driverAssessListBeanList = new ArrayList<ManagerEvaluation.DataBean.DriverAssessListBean>();
    private List<ManagerEvaluation.DataBean.OilstoreAssessListBean> oilstoreAssessListBeanList = new ArrayList<ManagerEvaluation.DataBean.OilstoreAssessListBean>();
    String point;
    /**
     * Read from the "order_type" extra. The value 1 shows only the order section and, for
     * managers, the manager section; 14 adds the driver section and the section labelled as a gas
     * station; any other value adds the driver section and the section labelled as an oil depot.
     */
    private int orderType;
    private String orderId;

    //意见
    private String remark1;
    private String remark2;
    private String remark3;
    private String remark4;
    private String orderNum;
    private String name;
    /**
     * Manager card data from the response, shown by kehuData only when the manager section is
     * visible.
     */
    private ManagerEvaluation.DataBean.ManagerDetailBean managerDetailBeanList;
    /**
     * The is_manager flag from the form response. "0" hides the manager section, and any other
     * value shows it. It stays null until a response with data arrives, and the submit button
     * relies on that.
     */
    private String isManager;

    @Override
    protected void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_manager_evaluation);
    }

    @Override
    protected void initView(Bundle bundle) {

        mCustomTitle.setTitle("提交评价");
    }

    @Override
    protected void initData() {
        // Bundle.getInt returns 0 when "order_type" is absent, and 0 falls into the driver and oil
        // depot branches, not the order-only branch.
        orderId = getIntent().getExtras().getString("order_id");
        name = getIntent().getExtras().getString("gouyoupingjia");
        orderType = getIntent().getExtras().getInt("order_type");
        // The heading shows the "gouyoupingjia" extra unchanged.
        textName.setText(name);
        requestZiJinForm();
    }

    /**
     * Posts the order id to the evaluation form endpoint and builds the visible sections from the
     * reply. Everything after the post runs in the callback, so the layouts and lists are set only
     * once the response arrives.
     */
    private void requestZiJinForm() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        okHttpHelper.post(Contants.API.ORDERPJ, params, new SpotsCallback<ManagerEvaluation>(this) {
            @Override
            public void onSuccess(String response, ManagerEvaluation bean) throws IOException {
                // With no data, the lists stay empty and isManager stays null, so the submit
                // handler returns at once and nothing can be sent.
                if (bean.getData() == null) return;
                managerDetailBeanList = bean.getData().getManager_detail();
                orderAssessListBeen = bean.getData().getOrder_assess_list();

                managerAssessListBeanList = bean.getData().getManager_assess_list();
                driverAssessListBeanList = bean.getData().getDriver_assess_list();
                oilstoreAssessListBeanList = bean.getData().getOilstore_assess_list();
                isManager = bean.getData().getIs_manager();

                // The order section is built in both branches. Only the manager card and the
                // manager rating list depend on the flag.
                if (isManager.equals("0")) {
                    layoutManager.setVisibility(View.GONE);
                    initRecyclerView(orderAssessListBeen);
                } else {
                    layoutManager.setVisibility(View.VISIBLE);
                    initRecyclerView(orderAssessListBeen);
                    kehuData(managerDetailBeanList);
                    initRecyclerView1(managerAssessListBeanList);
                }


                // Only orderType 1 drops the driver section. Every other type shows it, including
                // 0 from a missing extra.
                if ( orderType == 1) {
                    layoutJSY.setVisibility(View.GONE);

                }else {
                    layoutJSY.setVisibility(View.VISIBLE);
                    textJYZName.setText("驾驶员评价");
                    initRecyclerView2(driverAssessListBeanList);
                }

                // The gas station and oil depot variants share one layout, one list and one
                // adapter. Only the two labels differ.
                if(orderType == 1){
                    layoutYK.setVisibility(View.GONE);//加油站，油库
                }
                else if(orderType == 14){
                    layoutYK.setVisibility(View.VISIBLE);
                    textYKName.setText("加油站评价");
                    textPJYK.setText("评价加油站");

                    initRecyclerView3(oilstoreAssessListBeanList);
                }else{
                    layoutYK.setVisibility(View.VISIBLE);
                    textYKName.setText("油库评价");
                    textPJYK.setText("评价油库");
                    initRecyclerView3(oilstoreAssessListBeanList);
                }
            }
        });
    }

    /**
     * Fills the manager card with labelled fields. Tapping the phone text passes the manager's
     * phone to PhoneUtils.startPhone.
     */
    private void kehuData(ManagerEvaluation.DataBean.ManagerDetailBean data) {
        textKHJLName.setText("姓名：" + data.getManager_name());
        textKHJLBH.setText("编号：" + data.getManager_id());
        textKHJLDJ.setText("等级：" + data.getManager_level());
        textKHJLXQ.setText("责任辖区：" + data.getArea_name());
        textKHJLDH.setText("电话：" + data.getManager_phone());
        // Colouring the phone number marks it as the tappable field.
        textKHJLDH.setTextColor(getResources().getColor(R.color.blue_vcode));
        textKHJLDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneUtils.startPhone(ManagerEvaluationActivity.this, data.getManager_phone());
            }
        });
        // The picture is loaded only for a non-null, non-empty URL. Otherwise the image view keeps
        // what the layout gives it.
        if (data.getPic_url() != null && !data.getPic_url().equals("")) {
            Picasso.with(ManagerEvaluationActivity.this).load(data.getPic_url()).into(imageKHJL);
        }
    }

    /**
     * 订单评价
     */
    private void initRecyclerView(List<ManagerEvaluation.DataBean.OrderAssessListBean> infosBeans) {
        // All four rating lists use the same item layout, item_khjlpj, with a different adapter
        // for each bean type.
        OrderAssessAdapter adapter = new OrderAssessAdapter(this, R.layout.item_khjlpj, infosBeans);

        dingdanRecycler.setHasFixedSize(true);
        dingdanRecycler.setLayoutManager(new FullyLinearLayoutManager(this));
        dingdanRecycler.setAdapter(adapter);
    }

    /**
     * Sent as "anonymous". It starts as "1" and changes only when the checkbox is toggled: checked
     * gives "1" and unchecked gives "0".
     */
    private String isAnonymous = "1";

    @Override
    protected void initListener() {
        //匿名提交
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAnonymous = "1";
                } else {
                    isAnonymous = "0";
                }
            }
        });

        // Checks each visible section's list in turn. The first item with a score of zero or less
        // shows a toast and returns, so no request is sent. For example, with isManager "0",
        // orderType 2 and order scores [4, 0], the order loop stops at the second item and nothing
        // is posted. The opinion texts are optional and are read only after the checks before them
        // pass.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks submission until the form response has set the flag.
                if (isManager == null) return;
                if (isManager.equals("0")) {
                    if (orderType == 1) {
                        for (int i = 0; i < orderAssessListBeen.size(); i++) {
                            if (orderAssessListBeen.get(i).getB1() <= 0) {
                                ToastUtils.show(ManagerEvaluationActivity.this, "订单评价未完成，请对订单评价");
                                return;
                            }
                        }
                        // Trimmed opinion text. An empty string is still sent.
                        remark1 = editShenPi.getText().toString().trim();
                        request();
                    } else {
                        for (int i = 0; i < orderAssessListBeen.size(); i++) {
                            if (orderAssessListBeen.get(i).getB1() <= 0) {
                                ToastUtils.show(ManagerEvaluationActivity.this, "订单评价未完成，请对订单评价");
                                return;
                            }
                        }
                        remark1 = editShenPi.getText().toString().trim();
                        for (int i = 0; i < driverAssessListBeanList.size(); i++) {
                            if (driverAssessListBeanList.get(i).getD1() <= 0) {
                                ToastUtils.show(ManagerEvaluationActivity.this, "驾驶员评价未完成，请对驾驶员评价");
                                return;
                            }
                        }
                        remark3 = editJSYYJ.getText().toString().trim();
                        // In this branch the oil depot or gas station items are checked last,
                        // after the driver items.
                        for (int i = 0; i < oilstoreAssessListBeanList.size(); i++) {
                            if (oilstoreAssessListBeanList.get(i).getO1() <= 0) {
                                ToastUtils.show(ManagerEvaluationActivity.this, "订单评价未完成，请对订单评价");
                                return;
                            }
                        }
                        remark4 = editYKYJ.getText().toString().trim();
                        request();
                    }
                } else {
                    // The manager branches also require every manager item's score to be above
                    // zero and send the manager opinion.
                    if (orderType == 1) {
                        for (int i = 0; i < orderAssessListBeen.size(); i++) {
                            if (orderAssessListBeen.get(i).getB1() <= 0) {
                                ToastUtils.show(ManagerEvaluationActivity.this, "订单评价未完成，请对订单评价");
                                return;
                            }
                        }
                        for (int i = 0; i < managerAssessListBeanList.size(); i++) {
                            if (managerAssessListBeanList.get(i).getM1() <= 0) {
                                ToastUtils.show(ManagerEvaluationActivity.this, "客户经理评价未完成，请对客户经理评价");
                                return;
                            }
                        }

                        remark1 = editShenPi.getText().toString().trim();
                        remark2 = etKHJL.getText().toString().trim();
                        request();
                    } else {
                        // Order of checks here is order, driver, manager, then oil depot or gas
                        // station items. The first incomplete section found decides which toast is
                        // shown.
                        for (int i = 0; i < orderAssessListBeen.size(); i++) {
                            if (orderAssessListBeen.get(i).getB1() <= 0) {
                                ToastUtils.show(ManagerEvaluationActivity.this, "订单评价未完成，请对订单评价");
                                return;
                            }
                        }
                        for (int i = 0; i < driverAssessListBeanList.size(); i++) {
                            if (driverAssessListBeanList.get(i).getD1() <= 0) {
                                ToastUtils.show(ManagerEvaluationActivity.this, "驾驶员评价未完成，请对驾驶员评价");
                                return;
                            }
                        }
                        for (int i = 0; i < managerAssessListBeanList.size(); i++) {
                            if (managerAssessListBeanList.get(i).getM1() <= 0) {
                                ToastUtils.show(ManagerEvaluationActivity.this, "客户经理评价未完成，请对客户经理评价");
                                return;
                            }
                        }
                        for (int i = 0; i < oilstoreAssessListBeanList.size(); i++) {
                            if (oilstoreAssessListBeanList.get(i).getO1() <= 0) {
                                ToastUtils.show(ManagerEvaluationActivity.this, "订单评价未完成，请对订单评价");
                                return;
                            }
                        }
                        remark1 = editShenPi.getText().toString().trim();
                        remark2 = etKHJL.getText().toString().trim();
                        remark3 = editJSYYJ.getText().toString().trim();
                        remark4 = editYKYJ.getText().toString().trim();
                        request();

                    }
                }

            }
        });


        // The title's back control only closes the screen. Any entered ratings are not kept.
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * 请求评价
     */
    private void request() {

        HashMap<String, Object> params = new HashMap<>();
        if (isManager.equals("0")) {
            if (orderType == 1) {
                params.put("order_id", orderId);
                params.put("order_opinion", remark1);
                params.put("anonymous", isAnonymous);
                // All scores go in one JSON string under "assess_data", built by toJson from the
                // current list items.
                params.put("assess_data", toJson());
                MobclickAgent.onEventObject(ManagerEvaluationActivity.this, "buy_oil_evaluate", null);
            } else {
                params.put("order_id", orderId);
                params.put("order_opinion", remark1);
                params.put("driver_opinion", remark3);
                params.put("oilstore_opinion", remark4);
                params.put("anonymous", isAnonymous);
                params.put("assess_data", toJson());
                MobclickAgent.onEventObject(ManagerEvaluationActivity.this, "take_oil_evaluate", null);
            }
        } else {
            if (orderType == 1) {
                params.put("order_id", orderId);
                params.put("order_opinion", remark1);
                params.put("manager_opinion", remark2);
                params.put("anonymous", isAnonymous);
                params.put("assess_data", toJson());
                MobclickAgent.onEventObject(ManagerEvaluationActivity.this, "buy_oil_evaluate", null);
            } else {
                params.put("order_id", orderId);
                params.put("order_opinion", remark1);
                params.put("manager_opinion", remark2);
                params.put("driver_opinion", remark3);
                params.put("oilstore_opinion", remark4);
                params.put("anonymous", isAnonymous);
                params.put("assess_data", toJson());
                MobclickAgent.onEventObject(ManagerEvaluationActivity.this, "take_oil_evaluate", null);
            }

        }
        // Opens the success screen when the post succeeds. This activity does not call finish
        // here.
        okHttpHelper.post(Contants.API.ADDPJ, params, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<Object> bean) throws IOException {
                startActivity(new Intent(ManagerEvaluationActivity.this, PJOkActivity.class));
            }
        });

    }

    /**
     * 客户经理评价
     */
    private void initRecyclerView1(List<ManagerEvaluation.DataBean.ManagerAssessListBean> infosBeans) {
        ManagerAssessAdapter adapter = new ManagerAssessAdapter(this, R.layout.item_khjlpj, infosBeans);

        kehuJLRecycler.setHasFixedSize(true);
        kehuJLRecycler.setLayoutManager(new FullyLinearLayoutManager(this));
        kehuJLRecycler.setAdapter(adapter);
    }

    /**
     * 驾驶员评价
     */
    private void initRecyclerView2(List<ManagerEvaluation.DataBean.DriverAssessListBean> infosBeans) {
        DriversAdapter adapter = new DriversAdapter(this, R.layout.item_khjlpj, infosBeans);

        recyclerViewJSY.setHasFixedSize(true);
        recyclerViewJSY.setLayoutManager(new FullyLinearLayoutManager(this));
        recyclerViewJSY.setAdapter(adapter);
    }

    /**
     * 油库或加油站评价
     */
    private void initRecyclerView3(List<ManagerEvaluation.DataBean.OilstoreAssessListBean> infosBeans) {
        OilstoreAssessForm adapter = new OilstoreAssessForm(this, R.layout.item_khjlpj, infosBeans);

        recyclerViewYK.setHasFixedSize(true);
        recyclerViewYK.setLayoutManager(new FullyLinearLayoutManager(this));
        recyclerViewYK.setAdapter(adapter);
    }

    int orderRating1 = 0;
    int orderRating2 = 0;
    int orderRating3 = 0;
    int managerRating1 = 0;
    int managerRating2 = 0;
    int driverRating1 = 0;
    int driverRating2 = 0;
    int driverRating3 = 0;

    /**
     * Flattens the scores of the visible sections into one JSON object, keyed by each item's
     * assess id with its score as the value. Sections are added in the order order, manager,
     * driver, then oil depot or gas station. Because all keys share one object, an assess id that
     * appears twice keeps only the score put last. For example, order items with ids "7" and "8"
     * scored 5 and 3 produce {"7":5,"8":3}.
     */
    private String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            // The four branches match request, so only scores for sections that were shown and
            // checked are included.
            if (isManager.equals("0")) {
                if (orderType == 1) {
                    for (int i = 0;i<orderAssessListBeen.size();i++){
                        jsonObject.put(orderAssessListBeen.get(i).getAssess_id(),orderAssessListBeen.get(i).getB1());
                    }

                } else {
                    for (int i = 0;i<orderAssessListBeen.size();i++){
                        jsonObject.put(orderAssessListBeen.get(i).getAssess_id(),orderAssessListBeen.get(i).getB1());
                    }

                    for (int j = 0;j<driverAssessListBeanList.size();j++){
                        jsonObject.put(driverAssessListBeanList.get(j).getAssess_id(),driverAssessListBeanList.get(j).getD1());
                    }

                    for (int z = 0;z<oilstoreAssessListBeanList.size();z++){
                        jsonObject.put(oilstoreAssessListBeanList.get(z).getAssess_id(),oilstoreAssessListBeanList.get(z).getO1());
                    }
                }
            } else {
                if (orderType == 1) {
                    for (int i = 0;i<orderAssessListBeen.size();i++){
                        jsonObject.put(orderAssessListBeen.get(i).getAssess_id(),orderAssessListBeen.get(i).getB1());
                    }

                    for (int j = 0;j<managerAssessListBeanList.size();j++){
                        jsonObject.put(managerAssessListBeanList.get(j).getAssess_id(),managerAssessListBeanList.get(j).getM1());
                    }
                } else {
                    for (int i = 0;i<orderAssessListBeen.size();i++){
                        jsonObject.put(orderAssessListBeen.get(i).getAssess_id(),orderAssessListBeen.get(i).getB1());
                    }

                    for (int j = 0;j<managerAssessListBeanList.size();j++){
                        jsonObject.put(managerAssessListBeanList.get(j).getAssess_id(),managerAssessListBeanList.get(j).getM1());
                    }

                    for (int x = 0;x<driverAssessListBeanList.size();x++){
                        jsonObject.put(driverAssessListBeanList.get(x).getAssess_id(),driverAssessListBeanList.get(x).getD1());
                    }

                    for (int z = 0;z<oilstoreAssessListBeanList.size();z++){
                        jsonObject.put(oilstoreAssessListBeanList.get(z).getAssess_id(),oilstoreAssessListBeanList.get(z).getO1());
                    }
                }
            }
        } catch (JSONException e) {
            // If a put fails, the entries added before it are kept and the partial object is still
            // returned and sent.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
