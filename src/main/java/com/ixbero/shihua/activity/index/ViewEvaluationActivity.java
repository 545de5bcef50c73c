/*
 * Displays read-only evaluations for one order. initData reads the order id, a display name and
 * the order type from the launching intent, then posts the id to the evaluation-detail endpoint.
 * The success callback stores the returned lists and chooses which sections to show. The manager
 * section depends on is_manager, and the driver and oil store sections need a non-null list and an
 * order type other than 1. remarks fills the opinion boxes and locks them, kehuData fills the
 * manager card, and each initRecyclerView variant binds one list to its own RecyclerView with the
 * shared item layout.
 */
package com.ixbero.shihua.activity.index;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ChaXunPJAdapter;
import com.ixbero.shihua.adapter.ChaXunPJAdapter1;
import com.ixbero.shihua.adapter.ChaXunPJAdapter2;
import com.ixbero.shihua.adapter.ChaXunPJAdapter3;
import com.ixbero.shihua.bean.ChaXunPJ;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.PhoneUtils;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 查看评价
 */
public class ViewEvaluationActivity extends BaseActivity{
    @ViewInject(R.id.ac_sale_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.recycler)
    private RecyclerView dingdanRecycler;
    @ViewInject(R.id.recycler_layout2)
    private RecyclerView kehuJLRecycler;
    @ViewInject(R.id.recycler_youku)
    private RecyclerView recyclerViewYK;
    @ViewInject(R.id.recycler_jiayouzhan)
    private RecyclerView recyclerViewJSY;
    @ViewInject(R.id.layout_view_manager)
    private LinearLayout layoutViewManager;
    @ViewInject(R.id.layout_jiashiyuan)//驾驶员
    private LinearLayout layoutJSY;
    @ViewInject(R.id.layout_youku)//油库
    private LinearLayout layoutYK;
    @ViewInject(R.id.item_kehujl_name)//客户经理---姓名
    private TextView textKHJLName;
    @ViewInject(R.id.item_kehujl_bianhao)//客户经理---编号
    private TextView textKHJLBH;
    @ViewInject(R.id.item_kehujl_level)//客户经理---等级
    private TextView textKHJLDJ;
    @ViewInject(R.id.item_kehujl_xiaqu)//客户经理---责任辖区
    private TextView textKHJLXQ;
    @ViewInject(R.id.item_kehujl_phone)//客户经理---电话
    private TextView textKHJLDH;
    @ViewInject(R.id.item_kehujl_touxiang)
    private ImageView imageKHJL;
    @ViewInject(R.id.tv_name)
    private TextView textName;
    @ViewInject(R.id.ac_sale_order_num)//单号
    private EditText editOrderNum;
    @ViewInject(R.id.ac_sale_bar_shenpi)//订单 意见
    private EditText editShenPi;
    @ViewInject(R.id.ac_sale_bar_shenpi1)//客户经理 意见
    private EditText etKHJL;
    @ViewInject(R.id.ac_sale_bar_jiashiyuan)//驾驶员 意见
    private EditText editJSYYJ;
    @ViewInject(R.id.ac_sale_bar_youku)//油库 意见
    private EditText editYKYJ;
    @ViewInject(R.id.checkbox)
    private CheckBox checkBox;
    @ViewInject(R.id.ac_sale_ok)
    private Button buttonOk;
    @ViewInject(R.id.ac_use_fk_add)
    private ImageView addImage;
    @ViewInject(R.id.tv_jiashiyuan)
    private TextView textJYZName;
    @ViewInject(R.id.tv_youku)
    private TextView textYKName;

    /**
     * Sent as the only request parameter; it comes from the intent extra with the same key.
     */
    private String orderId;//订单ID
    private String name;
    /**
     * Read with getInt, so a missing extra gives 0; the value 1 keeps the driver and oil store
     * sections hidden.
     */
    private int orderType;//订单类型
    /**
     * Replaced by the server's list on success; the empty default covers only the time before the
     * response arrives.
     */
    private List<ChaXunPJ.DataBean.OrderAssessListBean> orderAssessListBeen = new ArrayList<>();//订单评价
    private List<ChaXunPJ.DataBean.ManagerAssessListBean> managerAssessListBeanList = new ArrayList<>();
    private List<ChaXunPJ.DataBean.DriverAssessListBean> driverAssessListBeanList = new ArrayList<>();
    private List<ChaXunPJ.DataBean.OilstoreAssessListBean> oilstoreAssessListBeanList = new ArrayList<>();
    private String remark1;
    private String remark2;
    private String remark3;
    String point;
    private ChaXunPJ.DataBean.ManagerDetailBean managerDetailBeanList;//客户经理
    private ChaXunPJ.DataBean.AssessDetailBean assessDetailBean;//评论
    //订单
    int orderRating1 = 0;
    int orderRating2 = 0;
    int orderRating3 = 0;

    //客户经理
    int managerRating1 = 0;
    int managerRating2 = 0;
    //驾驶员
    int driverRating1 = 0;
    int driverRating2 = 0;
    int driverRating3 = 0;
    /**
     * "0" means the viewer is not a customer manager. It must be non-null once the response
     * arrives, because equals is called on it directly.
     */
    private String isManager;
    private String isAnonymous="0";

    @Override
    protected void initListener() {
        //返回
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_view_evaluation);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("查看评价");
    }

    @Override
    protected void initData() {
        //订单ID
        orderId = getIntent().getExtras().getString("order_id");
        name = getIntent().getExtras().getString("gouyoupingjia");
        //订单类型
        orderType = getIntent().getExtras().getInt("order_type");
        // Shows the name passed in as gouyoupingjia before the request returns.
        textName.setText(name);
        //请求评价详情
        requestZiJinForm();
    }
    //请求评价详情
    private void requestZiJinForm() {
        HashMap<String ,Object> params = new HashMap<>();
        params.put("order_id", orderId);
        // The response is parsed into ChaXunPJ, and every view update below happens in onSuccess.
        okHttpHelper.post(Contants.API.PJDETAIL, params, new SpotsCallback<ChaXunPJ>(this) {
            @Override
            public void onSuccess(String msg, ChaXunPJ chaXunPJ) throws IOException {
                // Without a data block nothing is filled or bound, and the screen stays as it was
                // inflated.
                if (chaXunPJ.getData() == null) {
                    return;
                }

                //客户经理数据
                managerDetailBeanList = chaXunPJ.getData().getManager_detail();
                //订单评价列表
                orderAssessListBeen = chaXunPJ.getData().getOrder_assess_list();
                //客户经理列表
                managerAssessListBeanList = chaXunPJ.getData().getManager_assess_list();
                //订单评论
                assessDetailBean = chaXunPJ.getData().getAssess_detail();
                //是否为客户经理 0为不是客户经理
                isManager = chaXunPJ.getData().getIs_manager();

                //不是客户经理时，隐藏客户经理布局
                if (isManager.equals("0")) {
                    // Non-managers see only the order evaluations and opinions; the manager card
                    // and list are neither filled nor bound.
                    layoutViewManager.setVisibility(View.GONE);
                    initRecyclerView(orderAssessListBeen);
                    remarks(assessDetailBean);
                } else {
                    // Managers also get the manager card and the manager evaluation list, in
                    // addition to the order section.
                    layoutViewManager.setVisibility(View.VISIBLE);
                    initRecyclerView(orderAssessListBeen);
                    //初始化---客户经理
                    kehuData(managerDetailBeanList);
                    initRecyclerView1(managerAssessListBeanList);
                    remarks(assessDetailBean);
                }
                //驾驶员列表
                if (chaXunPJ.getData().getDriver_assess_list() != null) {
                    // A driver list alone is not enough: orderType 1 still hides the section. With
                    // orderType 2 and a non-null list, the section is shown, the opinions are
                    // refilled and the list is bound.
                    driverAssessListBeanList = chaXunPJ.getData().getDriver_assess_list();
                    if (orderType == 1) {
                        //驾驶员
                        layoutJSY.setVisibility(View.GONE);
                    }else {
                        layoutJSY.setVisibility(View.VISIBLE);
                        textJYZName.setText("驾驶员评价");
                        // remarks runs again here with the same object; it sets the same texts and
                        // focus flags, so repeating it gives the same result.
                        remarks(assessDetailBean);
                        initRecyclerView2(driverAssessListBeanList);
                    }
                }else {
                    //驾驶员
                    layoutJSY.setVisibility(View.GONE);
                }
                //油库评论不为空，显示油库评价
                if (chaXunPJ.getData().getOilstore_assess_list() != null) {
                    oilstoreAssessListBeanList = chaXunPJ.getData().getOilstore_assess_list();
                    if (orderType == 1) {
                        //油库
                        layoutYK.setVisibility(View.GONE);
                    }else {
                        layoutYK.setVisibility(View.VISIBLE);
                        textYKName.setText("油库评价");
                        remarks(assessDetailBean);
                        initRecyclerView3(oilstoreAssessListBeanList);
                    }
                } else {
                    //油库
                    layoutYK.setVisibility(View.GONE);
                }
            }
        });
    }
    //订单评价
    private void remarks(ChaXunPJ.DataBean.AssessDetailBean data) {
        // Every branch turns off focus on the boxes it fills, so they cannot be typed into. With
        // orderType 1 only the order opinion, plus the manager opinion for managers, is written.
        if (isManager.equals("0")) {
            if (orderType == 1) {
                editShenPi.setFocusable(false);
                editShenPi.setFocusableInTouchMode(false);
                editShenPi.setText(data.getOrder_opinion());

                // For non-managers this sets the oil store section's visibility from orderType
                // alone; the later oil store check in onSuccess can override it.
                layoutYK.setVisibility(View.GONE);
            } else {
                editShenPi.setFocusable(false);
                editShenPi.setFocusableInTouchMode(false);
                editShenPi.setText(data.getOrder_opinion());

                layoutYK.setVisibility(View.VISIBLE);
                //驾驶员评价
                if (data.getDriver_opinion() != null) {
                    editJSYYJ.setFocusable(false);
                    editJSYYJ.setFocusableInTouchMode(false);
                    editJSYYJ.setText(data.getDriver_opinion());
                }
                //油库评价
                if (data.getOilstore_opinion() != null) {
                    editYKYJ.setFocusable(false);
                    editYKYJ.setFocusableInTouchMode(false);
                    editYKYJ.setText(data.getOilstore_opinion());
                }
            }
        }else {
            // The manager branch never changes layoutYK; for managers its visibility comes only
            // from onSuccess.
            if (orderType == 1) {
                editShenPi.setFocusable(false);
                editShenPi.setFocusableInTouchMode(false);
                etKHJL.setFocusable(false);
                etKHJL.setFocusableInTouchMode(false);
                editShenPi.setText(data.getOrder_opinion());
                etKHJL.setText(data.getManager_opinion());
            } else {
                editShenPi.setFocusable(false);
                editShenPi.setFocusableInTouchMode(false);
                etKHJL.setFocusable(false);
                etKHJL.setFocusableInTouchMode(false);
                editShenPi.setText(data.getOrder_opinion());
                etKHJL.setText(data.getManager_opinion());

                //驾驶员评价
                if (data.getDriver_opinion() != null) {
                    editJSYYJ.setFocusable(false);
                    editJSYYJ.setFocusableInTouchMode(false);
                    editJSYYJ.setText(data.getDriver_opinion());
                }
                //油库评价
                if (data.getOilstore_opinion() != null) {
                    editYKYJ.setFocusable(false);
                    editYKYJ.setFocusableInTouchMode(false);
                    editYKYJ.setText(data.getOilstore_opinion());
                }
            }
        }
    }
    //客户经理
    private void kehuData(final ChaXunPJ.DataBean.ManagerDetailBean data) {
        //客户经理
        textKHJLName.setText("姓名：" + data.getManager_name());
        // Each label is a fixed prefix plus the raw server value, so a null field shows as the
        // prefix followed by "null".
        textKHJLBH.setText("编号："+data.getManager_id());
        textKHJLDJ.setText("等级：" + data.getManager_level());
        textKHJLXQ.setText("责任辖区：" + data.getArea_name());
        textKHJLDH.setText("电话：" + data.getManager_phone());
        // The phone number is tinted and made tappable, and a tap hands it to
        // PhoneUtils.startPhone. data is final so the anonymous listener can capture it.
        textKHJLDH.setTextColor(getResources().getColor(R.color.blue_vcode));
        textKHJLDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.startPhone(ViewEvaluationActivity.this, data.getManager_phone());
            }
        });
        // Picasso rejects an empty path, so the avatar is requested only for a non-empty URL;
        // otherwise the image from the layout stays.
        if (data.getPic_url() != null && !data.getPic_url().equals("")) {
            Picasso.with(this).load(data.getPic_url()).into(imageKHJL);
        }
    }
    private void initRecyclerView(List<ChaXunPJ.DataBean.OrderAssessListBean> orderAssessListBeen) {
        //订单详情
        ChaXunPJAdapter adapter = new ChaXunPJAdapter(this, R.layout.item_khjlpj, orderAssessListBeen);
        // Tells RecyclerView that its own size does not depend on the adapter's contents. Each
        // call builds a new adapter, replacing any earlier one.
        dingdanRecycler.setHasFixedSize(true);
        dingdanRecycler.setLayoutManager(new FullyLinearLayoutManager(this));
        dingdanRecycler.setAdapter(adapter);
    }
    //客户经理
    private void initRecyclerView1(List<ChaXunPJ.DataBean.ManagerAssessListBean> managerAssessListBeanList) {
        // Same setup as initRecyclerView, for the manager evaluations; all four lists share
        // item_khjlpj but use separate adapter classes.
        ChaXunPJAdapter1 adapter1 = new ChaXunPJAdapter1(this, R.layout.item_khjlpj, managerAssessListBeanList);
        kehuJLRecycler.setHasFixedSize(true);
        kehuJLRecycler.setLayoutManager(new FullyLinearLayoutManager(this));
        kehuJLRecycler.setAdapter(adapter1);
    }
    //驾驶员
    private void initRecyclerView2(List<ChaXunPJ.DataBean.DriverAssessListBean> driverAssessListBeanList) {
        // Binds the driver evaluations; it is reached only when the list is non-null and orderType
        // is not 1.
        ChaXunPJAdapter2 adapter2 = new ChaXunPJAdapter2(this, R.layout.item_khjlpj, driverAssessListBeanList);
        recyclerViewJSY.setHasFixedSize(true);
        recyclerViewJSY.setLayoutManager(new FullyLinearLayoutManager(this));
        recyclerViewJSY.setAdapter(adapter2);
    }
    //油库
    private void initRecyclerView3(List<ChaXunPJ.DataBean.OilstoreAssessListBean> oilstoreAssessListBeanList) {
        // Binds the oil store evaluations under the same conditions as the driver list.
        ChaXunPJAdapter3 adapter3 = new ChaXunPJAdapter3(this, R.layout.item_khjlpj, oilstoreAssessListBeanList);
        recyclerViewYK.setHasFixedSize(true);
        recyclerViewYK.setLayoutManager(new FullyLinearLayoutManager(this));
        recyclerViewYK.setAdapter(adapter3);
    }
}
