/*
 * Lets a user edit an existing customer-file report and submit it again, then sends an approval
 * action for the same order. initData reads the order and approval ids from the starting intent
 * and starts two posts. One post fills the option lists behind every picker row. The other returns
 * the saved record, which initDetail writes into the views and the id fields. Picker dialogs and
 * gallery callbacks then change those fields, and request() reads them back, validates them and
 * builds a JSON payload. request1 uploads that payload and the compressed photo files as a signed
 * multipart post; a 200 reply triggers requestBuy, which posts the approval and moves on to
 * XinXiTJOKActivity.
 */
package com.ixbero.shihua.activity.pcenter.jiandang;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.activity.helper.NewImgChaKanActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.DangAnTiBao;
import com.ixbero.shihua.bean.KeHuJianDang;
import com.ixbero.shihua.bean.ModifyKeHuJianDang;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ModifyKeHuJianDangActivity extends BaseActivity implements OnAddressSelectedListener {
    /**
     * Log tag for compressed photo paths, raw submit replies and the reply status code.
     */
    public static final String TAG = "ModifyKeHuJianDangActivity";
    //客户名称
    @ViewInject(R.id.ac_kehumingcheng_et)
    private EditText etKHMC;
    //客户编号
    @ViewInject(R.id.ac_kehubianhao_et)
    private EditText etKHBH;
    //详细地址；
    @ViewInject(R.id.ac_address_et)
    private EditText etXXDZ;
    //所属分公司
    @ViewInject(R.id.layout_fengongsi_rl)
    private RelativeLayout layoutFGS;
    /**
     * Shows the branch name. request() rejects the form while this still reads the placeholder
     * 请选择.
     */
    @ViewInject(R.id.ac_fengongsi1_tv)
    private TextView tvFGS;
    //部分选择你的注册地址，
    @ViewInject(R.id.layout_txdz_rl)
    private RelativeLayout layoutZCDZ;
    //展示注册地址的
    @ViewInject(R.id.ac_txdz_tv)
    private TextView tvZCDZ;
    //是否是战略客户
    @ViewInject(R.id.layout_zhongdiankehu_rl)
    private RelativeLayout layoutZXKH;
    //展示是和否的
    @ViewInject(R.id.ac_zhongdiankehu1_tv)
    private TextView tvZXKH;
    //展示战略集团名称的布局
    @ViewInject(R.id.layout_show_zxkh)
    private LinearLayout layoutShowZXKH;
    //填写战略集团的名称
    @ViewInject(R.id.ac_youbian_et)
    private EditText etZXKH;
    //客户性质
    @ViewInject(R.id.layout_qyxz_rl)
    private RelativeLayout layoutKHXZ;
    /**
     * Shows the customer type. The ERP industry row compares this text with the placeholder to
     * decide whether its picker may open.
     */
    @ViewInject(R.id.ac_qyxz_tv)
    private TextView tvKHXZ;
    //ERP所属行业
    @ViewInject(R.id.layout_tjgxfgs_rl)
    private RelativeLayout layoutERP;
    /**
     * Shows the ERP industry. Picking a customer type resets it to the placeholder, so a new type
     * forces a new industry pick before request() accepts the form.
     */
    @ViewInject(R.id.ac_show_tjgxfgs_tv)
    private TextView tvERP;
    //客户等级
    @ViewInject(R.id.ac_xylb_tv)
    private TextView KHDJ;
    /**
     * Opens the customer-level picker; the chosen name goes to KHDJ and its id to khdjID.
     */
    @ViewInject(R.id.layout_xylb_rl)
    private RelativeLayout layoutKHDJ;
    //添加多条开户信息,添加多张银行卡
    @ViewInject(R.id.add_bank1)
    private LinearLayout layoutADDBank1;
    /**
     * Third bank row. It is shown when num reaches 3, by an add tap or by a record with a third
     * account, and hidden again by showDialog1.
     */
    @ViewInject(R.id.add_bank2)
    private LinearLayout layoutADDBank2;
    /**
     * Adds the next bank row, up to three rows in total; see the listener in initListener.
     */
    @ViewInject(R.id.ac_addcar_gl)
    private TextView tvADDBank;
    //设置删除银行行信息
    @ViewInject(R.id.ac_ypjs_select1)
    private TextView tvSC1;
    /**
     * Delete button for the third row. Only one of tvSC1 and tvSC2 is visible at a time, so only
     * the last shown row can be deleted.
     */
    @ViewInject(R.id.ac_ypjs_select3)
    private TextView tvSC2;
    //开户名称
    @ViewInject(R.id.ac_kaihuhang_et1)
    private EditText etKHMC1;
    //银行账号
    @ViewInject(R.id.ac_yhzh_et1)
    private EditText etYHZH1;
    /**
     * Account number of the second row. showDialog1 clears it when that row is deleted, so
     * request() then sends an empty string for it.
     */
    @ViewInject(R.id.ac_yhzh_et2)
    private EditText etYHZH2;
    @ViewInject(R.id.ac_yhzh_et3)
    private EditText etYHZH3;
    @ViewInject(R.id.ac_kaihuhang_et3)
    private EditText etKHMC3;
    //开户行
    @ViewInject(R.id.ac_kaihuhang2_tv1)
    private EditText tvKHH1;
    @ViewInject(R.id.ac_kaihuhang2_tv2)
    private EditText tvKHH2;
    @ViewInject(R.id.ac_kaihuhang2_tv3)
    private EditText tvKHH3;
    //图片展示的位置,显示的图片
    @ViewInject(R.id.show_image1)
    private ImageView image1;
    //图片显示的recycleView
    @ViewInject(R.id.ac_use_fk_recycleview1)
    private RecyclerView recyclerViewTP1;
    /**
     * Opens the gallery for one business licence photo; the result fills data and recyclerViewTP1.
     */
    @ViewInject(R.id.ac_use_fk_add1)
    private ImageView imageTP1;
    //危险化说品
    @ViewInject(R.id.layout_add_tupian2)
    private LinearLayout layoutAddTP2;
    /**
     * Label of the dangerous-chemicals section. It is shown or hidden together with layoutAddTP2
     * by the customer-type pick and by initDetail.
     */
    @ViewInject(R.id.text_add_tupian2)
    private TextView textAddTP2;
    @ViewInject(R.id.show_image2)
    private ImageView image2;
    /**
     * Grid for newly picked dangerous-chemicals photos; callback2 makes it visible and hides
     * image2.
     */
    @ViewInject(R.id.ac_use_fk_recycleview2)
    private RecyclerView recyclerViewTP2;
    /**
     * Opens the gallery for one dangerous-chemicals photo, which is kept in data2.
     */
    @ViewInject(R.id.ac_use_fk_add2)
    private ImageView imageTP2;
    //油品零售
    @ViewInject(R.id.text_add_tupian3)
    private TextView textAddTP3;
    @ViewInject(R.id.show_image3)
    private ImageView image3;
    @ViewInject(R.id.ac_use_fk_recycleview3)
    private RecyclerView recyclerViewTP3;
    /**
     * Opens the gallery for one oil-retail photo, which is kept in data3 and shown in
     * recyclerViewTP4.
     */
    @ViewInject(R.id.ac_use_fk_add3)
    private ImageView imageTP3;
    //告客户书
    @ViewInject(R.id.ac_use_fk_recycleview22)
    private RecyclerView recyclerViewTP5;
    /**
     * Opens the gallery for up to three customer-notification photos, kept in data5. Saved
     * notification images are echoed into the same grid, recyclerViewTP5.
     */
    @ViewInject(R.id.ac_use_fk_gaokehushu)
    private ImageView imageTP5;
    //油品零售图片
    @ViewInject(R.id.ac_use_fk_recycleview4)
    private RecyclerView recyclerViewTP4;
    /**
     * Oil-retail photos picked here go through mOnHanlderResultCallback3 into recyclerViewTP4.
     */
    @ViewInject(R.id.ac_use_fk_add4)
    private ImageView imageTP4;

    @ViewInject(R.id.layout_add_tupian1)
    private LinearLayout layoutAddTP1;
    @ViewInject(R.id.text_add_tupian1)
    private TextView textAddTP1;
    @ViewInject(R.id.layout_add_tupian3)
    private LinearLayout layoutAddTP3;
    //图片的手动上传
    @ViewInject(R.id.ac_use_fk_recycleview0)
    private RecyclerView recyclerViewXXQR;
    /**
     * Opens the gallery for up to two contact-letter photos, kept in data4. A new pick replaces
     * the adapter that holds the echoed letter images.
     */
    @ViewInject(R.id.ac_use_fk_add0)
    private ImageView imageXXQR;
    //客户联系人
    @ViewInject(R.id.ac_thlxr_et)
    private EditText etKHRCLXR;
    /**
     * Daily contact phone. It is echoed from the record and sent without any check in request().
     */
    @ViewInject(R.id.ac_dhhm_et)
    private EditText etKHRCLXRDH;
    //年需求量
    @ViewInject(R.id.ac_ydqyxql_et)
    private EditText etNXQL;
    //汽油年需求量
    @ViewInject(R.id.ac_ydcyxql_et)
    private EditText etQYNXQL;
    //柴油年需求量
    @ViewInject(R.id.ac_ydrlyxql_et)
    private EditText etCYNXQL;
    //油罐容积
    @ViewInject(R.id.ac_kurong_et)
    private EditText etYGRJ;
    //日用油量
    @ViewInject(R.id.ac_data_yongyou_et)
    private EditText etYYS;
    //用油地
    @ViewInject(R.id.ac_yongyoudi_et)
    private EditText etYYD;

    //提油方式
    @ViewInject(R.id.layout_tyfs_rl)
    private RelativeLayout layoutTYFS;
    @ViewInject(R.id.ac_tyfs1_tv)
    private TextView textTYFS;
    //提油地点
    @ViewInject(R.id.layout_tydd_rl)
    private RelativeLayout layoutTYDD;
    @ViewInject(R.id.ac_tydd1_tv)
    private TextView textTYDD;
    //一票结算
    @ViewInject(R.id.layout_yipiaojiesuan_rl)
    private RelativeLayout layoutYPJS;
    @ViewInject(R.id.ac_yipiaojiesuan1_tv)
    private TextView textYPJS;
    //签订合同
    @ViewInject(R.id.layout_qianhetong_rl)
    private RelativeLayout layoutQHT;
    @ViewInject(R.id.ac_qianhetong1_tv)
    private TextView textQHT;
    //是否橇装客户
    @ViewInject(R.id.layout_kehujingli_rl)
    private RelativeLayout layoutQZ;
    @ViewInject(R.id.ac_kehujingli_show_tv)
    private TextView textQZ;
    //配送
    @ViewInject(R.id.layout_peisong_rl)
    private RelativeLayout layoutPS;
    @ViewInject(R.id.ac_peisong_show_tv)
    private TextView textPS;
    //下单业务联系人姓名
    @ViewInject(R.id.ac_xdywlxrxm_et)
    private EditText etXDYWLXRXM;
    /**
     * Phone of the ordering contact. initDetail fills it from getLinkman_id, and request()
     * requires it to be non-empty.
     */
    @ViewInject(R.id.ac_xdywlxrdh_et)
    private EditText etXDYWLXRDH;
    @ViewInject(R.id.ac_xdywlxrwxh_et)
    private EditText etXDYWLXRWXH;
    //选择客户经理layoutXZKHJL
    @ViewInject(R.id.ac_xuanze_kehujingli_tv)
    private TextView tvXZKHJL;
    /**
     * Title bar; its back view finishes the activity without submitting.
     */
    @ViewInject(R.id.ac_zhuce_titles)
    private CustomTitle mCustomTitle;

    /**
     * Opens the manager picker; the chosen id goes to kehuJLID, which is also set from the record.
     */
    @ViewInject(R.id.layout_xuanze_kehujingli_rl)
    private RelativeLayout layoutXZKHJL;
    //提交
    @ViewInject(R.id.ac_tijiao_btn)
    private Button btnTJ;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // Inflates the form layout that every @ViewInject field refers to.
        setContentView(R.layout.activity_modify_kehujiandang);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("修改档案提报资料");
        // The same EdittextUtils.to3 helper is applied to each of the five quantity inputs: annual
        // demand, gasoline and diesel demand, tank volume and daily use.
        EdittextUtils.to3(etNXQL);
        EdittextUtils.to3(etQYNXQL);
        EdittextUtils.to3(etCYNXQL);
        EdittextUtils.to3(etYGRJ);
        EdittextUtils.to3(etYYS);
    }

    /**
     * Ids copied from the starting intent. orderId is sent with the record fetch, the multipart
     * upload and the approval post; the other three go only to the approval post.
     */
    private String orderId;
    private String approveId;
    private String jobId;
    private String levelId;

    @Override
    protected void initData() {
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with a bundle. A missing key only leaves the matching id null.
        approveId = getIntent().getExtras().getString("approve_id");
        orderId = getIntent().getExtras().getString("order_id");
        jobId = getIntent().getExtras().getString("JOBID");
        levelId = getIntent().getExtras().getString("level_id");
        // Both posts start at once and their replies arrive independently. Until the option lists
        // arrive, every picker dialog is built from an empty list and shows no items.
        getRequestData1();
        getRequestData();

    }

    /**
     * 客户建档的数据
     */
    private void getRequestData1() {
        // Fetches the option lists with no body parameters. Each list field is replaced by the
        // list from the reply, and the pickers read those fields when they open.
        okHttpHelper.post(Contants.API.FILEREPORT, null, new SpotsCallback<KeHuJianDang>(this) {
            @Override
            public void onSuccess(String response, KeHuJianDang data) throws IOException {
                // A null reply leaves every list as the empty ArrayList it was created with.
                if (data == null) {
                    return;
                }
                branchListBeanList = data.getData().getBranch_list();
                isStrategicListBeanList = data.getData().getIs_strategic_list();
                customerTypeListBeanList = data.getData().getCustomer_type_list();
                customerLevelListBeanList = data.getData().getCustomer_level_list();
                takeTypeListBeanList = data.getData().getTake_type_list();
                takeStoreListBeanList = data.getData().getTake_store_list();
                oneTicketListBeanList = data.getData().getOne_ticket_list();
                isContractListBeanList = data.getData().getIs_contract_list();
                isSkidListBeanList = data.getData().getIs_skid_list();
                isDeliveryListBeanList = data.getData().getIs_delivery_list();
                managerListBeanList = data.getData().getManager_list();

            }
        });
    }

    /**
     * 数据回显
     */
    private void getRequestData() {
        // The record is looked up by the order id from the intent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        okHttpHelper.post(Contants.API.MODIFYFILEREPORT, params, new SpotsCallback<ModifyKeHuJianDang>(this) {
            @Override
            public void onSuccess(String response, ModifyKeHuJianDang data) throws IOException {
                if (data == null) {
                    return;
                }
                // Writes the fetched record into the form; see initDetail.
                initDetail(data.getData());

            }
        });
    }


    @Override
    protected void initListener() {
        //设置点击的返回键
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //选择客户经理
        layoutXZKHJL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showManagerList99(managerListBeanListDataToArray99());
            }
        });
        //所属分公司的选择
        layoutFGS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBranchList(branchListBeanListDataToArray());
            }
        });
        //是否是战略客户的选择
        layoutZXKH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showZLKH(showZLKHToArray());
            }
        });
        //客户性质的选择
        layoutKHXZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomerTypeList(customerTypeListBeanListDataToArray());
            }
        });
        //		ERP所属的行业
        layoutERP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check compares only the displayed text. The trade list is filled only by
                // picking a customer type, so after the echo the industry dialog stays empty until
                // a type is picked on this screen.
                if (tvKHXZ.getText().toString().equals("请选择")) {
                    ToastUtils.show(ModifyKeHuJianDangActivity.this, "请先选择客户性质！");
                } else {
                    showIndustryTypeList(industryTypeListBeanListDataToArray());
                }
            }
        });
        //客户等级的选择
        layoutKHDJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomerLevelList(customerLevelListBeanListDataToArray());
            }
        });
        tvADDBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num counts the bank rows in use, from 1 to 3. This button, the delete dialog and
                // the loaded record change it. At num == 2 row 2 appears; at num == 3 row 3
                // appears, and the delete button moves to it.
                if (num < 3) {
                    num++;
                    if (num == 2) {
                        layoutADDBank1.setVisibility(View.VISIBLE);
                        tvSC1.setVisibility(View.VISIBLE);
                        tvSC2.setVisibility(View.GONE);
                    } else if (num == 3) {
                        layoutADDBank2.setVisibility(View.VISIBLE);
                        tvSC1.setVisibility(View.GONE);
                        tvSC2.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Reached when num is already 3, so a fourth row is refused.
                    ToastUtils.show(ModifyKeHuJianDangActivity.this, "最多只可以添加三条银行信息!");
                }
            }
        });
        // Both delete buttons pass their row layout, and showDialog1 uses its id to choose which
        // fields to clear.
        tvSC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog1(layoutADDBank1);
            }
        });
        tvSC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog1(layoutADDBank2);
            }
        });
        imageTP1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each add icon opens the gallery with its own config and callback. The mapping
                // is: licence max 1 to data, bank max 3 to data1, chemicals max 1 to data2, oil
                // retail max 1 to data3, letters max 2 to data4, notification max 3 to data5.
                openGalleryMuti();
            }
        });
        imageTP2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti1();
            }
        });
        imageTP3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti12();
            }
        });
        imageTP4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti13();
            }
        });
        imageTP5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti122();
            }
        });
        imageXXQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti14();
            }
        });
        layoutTYFS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showManagerList fills the take-type row from takeTypeListBeanList, and
                // ManagerListBeanDataToArray lists that same take-type list.
                showManagerList(ManagerListBeanDataToArray());
            }
        });
        layoutTYDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTiYouDiDianList(showTiYouDiDianDataToArray());
            }
        });
        layoutYPJS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYPJSList(showYPJSDataToArray());
            }
        });
        layoutQHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQDHTList(showQDHTDataToArray());
            }
        });
        layoutQZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQZKHList(showQZKHDataToArray());
            }
        });
        layoutPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPSList(showPSDataToArray());
            }
        });
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyKeHuJianDangActivity.this, NewImgChaKanActivity.class);
                // image1Str holds the URL from the echoed record, or null when the record had no
                // licence image.
                intent.putExtra("img", image1Str);
                startActivity(intent);
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyKeHuJianDangActivity.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image2Str);
                startActivity(intent);
            }
        });
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyKeHuJianDangActivity.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image3Str);
                startActivity(intent);
            }
        });
        btnTJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });
    }

    /**
     * 客户经理
     */
    private void showManagerList99(String[] array) {
        // The dialog items come from the array built from managerListBeanList, so which indexes
        // the same position in that list. Manager name goes to tvXZKHJL and the id to kehuJLID.
        new AlertDialog.Builder(ModifyKeHuJianDangActivity.this).setTitle("选择客户经理").setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                KeHuJianDang.DataBean.ManagerListBean managerListBean = managerListBeanList.get(which);
                tvXZKHJL.setText(managerListBean.getManager_name());
                kehuJLID = managerListBean.getManager_id();
            }
        }).show();
    }

    /**
     * Copies the manager names in list order. An empty list gives an empty array and a dialog with
     * no items.
     */
    private String[] managerListBeanListDataToArray99() {
        int size = managerListBeanList.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = managerListBeanList.get(i).getManager_name();
        }
        return strings;
    }

    /**
     * 展示所属的分公司
     */
    private String zhuceDZ = "请选择";
    private String fengongsi = "请选择";
    private String kehuXZ = "请选择";
    private String ERPHY = "请选择";
    private String kehuDJ = "请选择";
    private String tiyouFS = "请选择";
    private String tiyouDD = "请选择";
    private String yipiaoJS = "请选择";
    private String qianhetong = "请选择";
    private String qiaozhuang = "请选择";
    private String peisong = "请选择";
    /**
     * Branch code sent in the payload. It is set by the branch pick or copied from
     * getAccept_branch in initDetail.
     */
    private String fengongsiID;

    private void showBranchList(String[] array) {
        // Same pattern as the manager picker: the position picked indexes branchListBeanList, and
        // its name and code go to tvFGS and fengongsiID.
        new AlertDialog.Builder(ModifyKeHuJianDangActivity.this).setTitle("选择所属分公司").setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                KeHuJianDang.DataBean.BranchListBean branchListBean = branchListBeanList.get(which);
                tvFGS.setText(branchListBean.getBranch_name());
                fengongsiID = branchListBean.getBranch_code();
            }
        }).show();
    }

    /**
     * Branch options from the first post; replaced as a whole when that reply arrives.
     */
    private List<KeHuJianDang.DataBean.BranchListBean> branchListBeanList = new ArrayList<>();

    private String[] branchListBeanListDataToArray() {
        int size = branchListBeanList.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = branchListBeanList.get(i).getBranch_name();
        }
        return strings;
    }

    /**
     * 选择是否是战略客户
     */
    private String isZLKH;

    //判定是否isFlag
    private String isFlag = "0";

    private void showZLKH(String[] array) {
        new AlertDialog.Builder(ModifyKeHuJianDangActivity.this).setTitle("选择是否是战略客户").setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                KeHuJianDang.DataBean.IsStrategicListBean isStrategicListBean = isStrategicListBeanList.get(which);
                tvZXKH.setText(isStrategicListBean.getItem_name());
                isZLKH = isStrategicListBean.getItem_id();
                // isFlag is set here and by initDetail, so request() demands a group name whenever
                // the customer is strategic.
                isFlag = isStrategicListBean.getItem_id();
                // Item id "1" shows the group-name input. Any other id hides it and clears its
                // text, so a non-strategic pick submits an empty group name.
                if (isZLKH.equals("1")) {
                    layoutShowZXKH.setVisibility(View.VISIBLE);
                } else {
                    layoutShowZXKH.setVisibility(View.GONE);
                    etZXKH.setText("");
                }
            }
        }).show();
    }

    private List<KeHuJianDang.DataBean.IsStrategicListBean> isStrategicListBeanList = new ArrayList<>();

    private String[] showZLKHToArray() {
        int size = isStrategicListBeanList.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = isStrategicListBeanList.get(i).getItem_name();
        }
        return strings;
    }

    /**
     * 客户性质
     */

    private void showCustomerTypeList(String[] array) {
        new AlertDialog.Builder(ModifyKeHuJianDangActivity.this).setTitle("选择客户性质").setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Besides the type id, this pick replaces the trade list that the ERP dialog reads
                // from the chosen type's own list.
                KeHuJianDang.DataBean.CustomerTypeListBean customerTypeListBean = customerTypeListBeanList.get(which);
                tvKHXZ.setText(customerTypeListBean.getCustomer_type_name());
                kehuxingzhiID = customerTypeListBean.getCustomer_type();
                customerTradeListBeanList = customerTypeListBean.getCustomer_trade_list();
                // erpID keeps its old value, but the placeholder text makes request() refuse the
                // form until a trade from the new list is picked.
                tvERP.setText("请选择");
                // Type id "1" shows both the dangerous-chemicals and the oil-retail photo
                // sections; any other id hides them. Photos already picked into data2 and data3
                // are still uploaded.
                if (kehuxingzhiID.equals("1")) {
                    //展示危险物品
                    layoutAddTP2.setVisibility(View.VISIBLE);
                    textAddTP2.setVisibility(View.VISIBLE);
                    //展示油品零售
                    layoutAddTP3.setVisibility(View.VISIBLE);
                    textAddTP3.setVisibility(View.VISIBLE);
                } else {
                    //隐藏危险说品
                    layoutAddTP2.setVisibility(View.GONE);
                    textAddTP2.setVisibility(View.GONE);
                    //隐藏油品零售
                    layoutAddTP3.setVisibility(View.GONE);
                    textAddTP3.setVisibility(View.GONE);
                }
            }
        }).show();
    }

    private List<KeHuJianDang.DataBean.CustomerTypeListBean> customerTypeListBeanList = new ArrayList<>();

    private String[] customerTypeListBeanListDataToArray() {
        int size = customerTypeListBeanList.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = customerTypeListBeanList.get(i).getCustomer_type_name();
        }
        return strings;
    }

    /**
     * ERP所属行业 客户行业
     */
    private String erpID;

    private void showIndustryTypeList(String[] array) {
        new AlertDialog.Builder(ModifyKeHuJianDangActivity.this).setTitle("选择ERP所属行业").setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Indexes the trade list of the most recently picked customer type.
                KeHuJianDang.DataBean.CustomerTypeListBean.CustomerTradeListBean customerTradeListBean = customerTradeListBeanList.get(which);
                tvERP.setText(customerTradeListBean.getItem_name());
                erpID = customerTradeListBean.getItem_id();
            }
        }).show();
    }

    /**
     * Empty until a customer type is picked, so the ERP dialog has no items before then.
     */
    private List<KeHuJianDang.DataBean.CustomerTypeListBean.CustomerTradeListBean> customerTradeListBeanList = new ArrayList<>();

    private String[] industryTypeListBeanListDataToArray() {
        int size = customerTradeListBeanList.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = customerTradeListBeanList.get(i).getItem_name();
        }
        return strings;
    }

    /**
     * 客户等级
     */
    private String khdjID;

    private void showCustomerLevelList(String[] array) {
        new AlertDialog.Builder(ModifyKeHuJianDangActivity.this).setTitle("选择客户等级").setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Level name goes to KHDJ and its id to khdjID, which initDetail also sets from
                // getCustomer_level.
                KeHuJianDang.DataBean.CustomerLevelListBean customerLevelListBean = customerLevelListBeanList.get(which);
                KHDJ.setText(customerLevelListBean.getItem_name());
                khdjID = customerLevelListBean.getItem_id();
            }
        }).show();
    }

    private List<KeHuJianDang.DataBean.CustomerLevelListBean> customerLevelListBeanList = new ArrayList<>();

    private String[] customerLevelListBeanListDataToArray() {
        int size = customerLevelListBeanList.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = customerLevelListBeanList.get(i).getItem_name();
        }
        return strings;
    }

    /**
     * 提油方式
     */
    private String tyfsID;

    private void showManagerList(String[] array) {
        new AlertDialog.Builder(ModifyKeHuJianDangActivity.this).setTitle("选择提油方式").setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Take-type name goes to textTYFS and its id to tyfsID.
                KeHuJianDang.DataBean.TakeTypeListBean takeTypeListBean = takeTypeListBeanList.get(which);
                textTYFS.setText(takeTypeListBean.getItem_name());
                tyfsID = takeTypeListBean.getItem_id();
            }
        }).show();
    }

    private List<KeHuJianDang.DataBean.TakeTypeListBean> takeTypeListBeanList = new ArrayList<>();

    private String[] ManagerListBeanDataToArray() {
        int size = takeTypeListBeanList.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = takeTypeListBeanList.get(i).getItem_name();
        }
        return strings;
    }

    /**
     * 提油地点
     */
    private String tyddID;

    private void showTiYouDiDianList(String[] array) {
        new AlertDialog.Builder(ModifyKeHuJianDangActivity.this).setTitle("选择提油地点").setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Store name goes to textTYDD and store id to tyddID. This list uses store fields,
                // not item fields.
                KeHuJianDang.DataBean.TakeStoreListBean takeStoreListBean = takeStoreListBeanList.get(which);
                textTYDD.setText(takeStoreListBean.getStore_name());
                tyddID = takeStoreListBean.getStore_id();
            }
        }).show();
    }

    private List<KeHuJianDang.DataBean.TakeStoreListBean> takeStoreListBeanList = new ArrayList<>();

    private String[] showTiYouDiDianDataToArray() {
        int size = takeStoreListBeanList.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = takeStoreListBeanList.get(i).getStore_name();
        }
        return strings;
    }

    /**
     * 一票结算
     */
    private String yipiaojiesuanID;

    private void showYPJSList(String[] array) {
        new AlertDialog.Builder(ModifyKeHuJianDangActivity.this).setTitle("选择是否一票结算").setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The one-ticket settlement choice; the id goes to yipiaojiesuanID.
                KeHuJianDang.DataBean.OneTicketListBean oneTicketListBean = oneTicketListBeanList.get(which);
                textYPJS.setText(oneTicketListBean.getItem_name());
                yipiaojiesuanID = oneTicketListBean.getItem_id();
            }
        }).show();
    }

    private List<KeHuJianDang.DataBean.OneTicketListBean> oneTicketListBeanList = new ArrayList<>();

    private String[] showYPJSDataToArray() {
        int size = oneTicketListBeanList.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = oneTicketListBeanList.get(i).getItem_name();
        }
        return strings;
    }

    /**
     * 签订合同
     */
    private String qianhetongID;

    private void showQDHTList(String[] array) {
        new AlertDialog.Builder(ModifyKeHuJianDangActivity.this).setTitle("选择是否签订合同").setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The contract choice; the id goes to qianhetongID.
                KeHuJianDang.DataBean.IsContractListBean isContractListBean = isContractListBeanList.get(which);
                textQHT.setText(isContractListBean.getItem_name());
                qianhetongID = isContractListBean.getItem_id();
            }
        }).show();
    }

    private List<KeHuJianDang.DataBean.IsContractListBean> isContractListBeanList = new ArrayList<>();

    private String[] showQDHTDataToArray() {
        int size = isContractListBeanList.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = isContractListBeanList.get(i).getItem_name();
        }
        return strings;
    }

    /**
     * 是否是敲桩客户
     */
    private String qiaozhuangID;

    private void showQZKHList(String[] array) {
        new AlertDialog.Builder(ModifyKeHuJianDangActivity.this).setTitle("选择是否橇装客户").setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The skid-mounted choice; the id goes to qiaozhuangID.
                KeHuJianDang.DataBean.IsSkidListBean isSkidListBean = isSkidListBeanList.get(which);
                textQZ.setText(isSkidListBean.getItem_name());
                qiaozhuangID = isSkidListBean.getItem_id();
            }
        }).show();
    }

    private List<KeHuJianDang.DataBean.IsSkidListBean> isSkidListBeanList = new ArrayList<>();

    private String[] showQZKHDataToArray() {
        int size = isSkidListBeanList.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = isSkidListBeanList.get(i).getItem_name();
        }
        return strings;
    }

    /**
     * 是否配送
     */
    private String peisongID;

    private void showPSList(String[] array) {
        new AlertDialog.Builder(ModifyKeHuJianDangActivity.this).setTitle("选择是否配送").setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The delivery choice; the id goes to peisongID.
                KeHuJianDang.DataBean.IsDeliveryListBean isDeliveryListBean = isDeliveryListBeanList.get(which);
                textPS.setText(isDeliveryListBean.getItem_name());
                peisongID = isDeliveryListBean.getItem_id();
            }
        }).show();
    }

    private List<KeHuJianDang.DataBean.IsDeliveryListBean> isDeliveryListBeanList = new ArrayList<>();

    /**
     * Manager options, filled from getManager_list in the first post.
     */
    private List<KeHuJianDang.DataBean.ManagerListBean> managerListBeanList = new ArrayList<>();

    private String[] showPSDataToArray() {
        int size = isDeliveryListBeanList.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = isDeliveryListBeanList.get(i).getItem_name();
        }
        return strings;
    }

    /**
     * 选择图片
     */
    private static final int REQUEST_CODE_GALLERY = 10000;

    /**
     * Number of bank rows in use, from 1 to 3. Row 1 has no delete button, so num never drops
     * below 1 through the delete dialog.
     */
    private int num = 1;

    private String mark = "0";
    //营业执照图片
    private List<String> data = null;
    /**
     * 图片回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A fresh list is made on each success, so a new pick replaces earlier licence photos
            // instead of adding to them.
            data = new ArrayList<>();
            ysImage(resultList);
        }

        // Shows the grid and hides the echoed licence image. Each picked path is compressed by
        // BitMapUtils, and the returned path is both shown and later uploaded.
        private void ysImage(List<PhotoInfo> resultList) {
            recyclerViewTP1.setVisibility(View.VISIBLE);
            image1.setVisibility(View.GONE);
            //展示存储图片路径的集合
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String bitMap = BitMapUtils.zoomBitMapFromPath(ModifyKeHuJianDangActivity.this, path);
                data.add(bitMap);
                LogU.e(TAG, "压缩之后的图片路径" + bitMap);
            }
            //展示RecyclerView集合的适配器
            initRecyclerView5(data);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyKeHuJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 点击拍照选择图片
     */
    private void openGalleryMuti() {
        // Camera, square crop, rotate and preview are on, and only one photo may be picked.
        FunctionConfig functionConfig = new FunctionConfig.Builder().setEnableCamera(true).setEnableCrop(true).setEnableRotate(true).setCropSquare(true).setEnablePreview(true).setMutiSelectMaxSize(1).build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
    }

    /**
     * 展示图片RecycleView列表
     */
    private void initRecyclerView5(final List<String> resultList) {
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, resultList);
        recyclerViewTP1.setHasFixedSize(true);
        // The span count is the photo count, capped at 3. For example, 1 photo gives one column
        // and 5 photos give three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, resultList.size() <= 3 ? resultList.size() : 3);
        recyclerViewTP1.setLayoutManager(gridLayoutManager);
        recyclerViewTP1.setAdapter(imgAdapter);
    }

    //银行开户图片
    private List<String> data1 = null;
    /**
     * 图片回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback1 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Replaced on each success; earlier bank photos are dropped from the upload.
            data1 = new ArrayList<>();
            ysImage1(resultList);
        }

        // Unlike the licence callback, this one changes no visibility. It only replaces the
        // adapter of recyclerViewTP2, which may hold the echoed bank images.
        private void ysImage1(List<PhotoInfo> resultList) {
            //展示存储图片路径的集合
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String bitMap = BitMapUtils.zoomBitMapFromPath(ModifyKeHuJianDangActivity.this, path);
                data1.add(bitMap);
                LogU.e(TAG, "压缩之后的图片路径" + bitMap);
            }
            //展示RecyclerView集合的适配器
            initRecyclerView1(data1);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyKeHuJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 点击拍照选择图片
     */
    private void openGalleryMuti1() {
        // Allows up to three bank-account photos.
        FunctionConfig functionConfig = new FunctionConfig.Builder().setEnableCamera(true).setEnableCrop(true).setEnableRotate(true).setCropSquare(true).setEnablePreview(true).setMutiSelectMaxSize(3).build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback1);
    }

    /**
     * 展示图片RecycleView列表
     */
    private void initRecyclerView1(List<String> resultList) {
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, resultList);
        recyclerViewTP2.setHasFixedSize(true);
        // The span count equals the photo count, so 1 to 3 picked photos fill one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, resultList.size());
        recyclerViewTP2.setLayoutManager(gridLayoutManager);
        recyclerViewTP2.setAdapter(imgAdapter);
    }

    //告客户书图片
    private List<String> data5 = null;
    /**
     * 图片回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback22 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Replaced on each success; the new list is also what request() passes to request1.
            data5 = new ArrayList<>();
            ysImage22(resultList);
        }

        private void ysImage22(List<PhotoInfo> resultList) {
            //展示存储图片路径的集合
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String bitMap = BitMapUtils.zoomBitMapFromPath(ModifyKeHuJianDangActivity.this, path);
                data5.add(bitMap);
                LogU.e(TAG, "压缩之后的图片路径" + bitMap);
            }
            //展示RecyclerView集合的适配器
            initRecyclerView22(data5);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyKeHuJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 点击拍照选择图片
     */
    private void openGalleryMuti122() {
        FunctionConfig functionConfig = new FunctionConfig.Builder().setEnableCamera(true).setEnableCrop(true).setEnableRotate(true).setCropSquare(true).setEnablePreview(true).setMutiSelectMaxSize(3).build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback22);
    }

    /**
     * 展示图片RecycleView列表
     */
    private void initRecyclerView22(List<String> resultList) {
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, resultList);
        recyclerViewTP5.setHasFixedSize(true);
        // Replaces the echo adapter set by initRecyclerView10, so the grid shows only the new
        // picks.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, resultList.size());
        recyclerViewTP5.setLayoutManager(gridLayoutManager);
        recyclerViewTP5.setAdapter(imgAdapter);
    }

    //危险化学品图片
    private List<String> data2 = null;
    /**
     * 图片回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback2 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            data2 = new ArrayList<>();
            ysImage2(resultList);
        }

        private void ysImage2(List<PhotoInfo> resultList) {
            recyclerViewTP3.setVisibility(View.VISIBLE);
            // The echoed image2 is hidden once new photos exist, so a tap can no longer open the
            // saved URL.
            image2.setVisibility(View.GONE);
            //展示存储图片路径的集合
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String bitMap = BitMapUtils.zoomBitMapFromPath(ModifyKeHuJianDangActivity.this, path);
                data2.add(bitMap);
                LogU.e(TAG, "压缩之后的图片路径" + bitMap);
            }
            //展示RecyclerView集合的适配器
            initRecyclerView2(data2);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyKeHuJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 点击拍照选择图片
     */
    private void openGalleryMuti12() {
        // Only one dangerous-chemicals photo may be picked.
        FunctionConfig functionConfig = new FunctionConfig.Builder().setEnableCamera(true).setEnableCrop(true).setEnableRotate(true).setCropSquare(true).setEnablePreview(true).setMutiSelectMaxSize(1).build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback2);
    }

    /**
     * 展示图片RecycleView列表
     */
    private void initRecyclerView2(List<String> resultList) {
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, resultList);
        recyclerViewTP3.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, resultList.size());
        recyclerViewTP3.setLayoutManager(gridLayoutManager);
        recyclerViewTP3.setAdapter(imgAdapter);
    }

    //油品零售图片
    private List<String> data3 = null;
    /**
     * 图片回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback3 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            data3 = new ArrayList<>();
            ysImage3(resultList);
        }

        private void ysImage3(List<PhotoInfo> resultList) {
            recyclerViewTP4.setVisibility(View.VISIBLE);
            // Hides the echoed oil-retail image in favour of the new pick.
            image3.setVisibility(View.GONE);
            //展示存储图片路径的集合
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String bitMap = BitMapUtils.zoomBitMapFromPath(ModifyKeHuJianDangActivity.this, path);
                data3.add(bitMap);
                LogU.e(TAG, "压缩之后的图片路径" + bitMap);
            }
            //展示RecyclerView集合的适配器
            initRecyclerView3(data3);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyKeHuJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 点击拍照选择图片
     */
    private void openGalleryMuti13() {
        FunctionConfig functionConfig = new FunctionConfig.Builder().setEnableCamera(true).setEnableCrop(true).setEnableRotate(true).setCropSquare(true).setEnablePreview(true).setMutiSelectMaxSize(1).build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback3);
    }

    /**
     * 展示图片RecycleView列表
     */
    private void initRecyclerView3(List<String> resultList) {
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, resultList);
        recyclerViewTP4.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, resultList.size());
        recyclerViewTP4.setLayoutManager(gridLayoutManager);
        recyclerViewTP4.setAdapter(imgAdapter);
    }

    //下单业务联系人图片
    private List<String> data4 = null;
    /**
     * 图片回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback4 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            data4 = new ArrayList<>();
            ysImage4(resultList);

        }

        private void ysImage4(List<PhotoInfo> resultList) {
            // The letter grid is shown for new picks; echoed letters are in this same grid and are
            // replaced when initRecyclerView4 sets the new adapter.
            recyclerViewXXQR.setVisibility(View.VISIBLE);
            //展示存储图片路径的集合
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String bitMap = BitMapUtils.zoomBitMapFromPath(ModifyKeHuJianDangActivity.this, path);
                data4.add(bitMap);
                LogU.e(TAG, "压缩之后的图片路径" + bitMap);
            }
            //展示RecyclerView集合的适配器
            initRecyclerView4(data4);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyKeHuJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 点击拍照选择图片
     */
    private void openGalleryMuti14() {
        // Up to two contact-letter photos may be picked.
        FunctionConfig functionConfig = new FunctionConfig.Builder().setEnableCamera(true).setEnableCrop(true).setEnableRotate(true).setCropSquare(true).setEnablePreview(true).setMutiSelectMaxSize(2).build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback4);
    }

    /**
     * 展示图片RecycleView列表
     */
    private void initRecyclerView4(List<String> resultList) {
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, resultList);
        recyclerViewXXQR.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, resultList.size());
        recyclerViewXXQR.setLayoutManager(gridLayoutManager);
        recyclerViewXXQR.setAdapter(imgAdapter);
    }


    //数据回显
    private void initDetail(ModifyKeHuJianDang.DataBean data) {
        // Copies the saved record into the views, then into the id fields at the end. Submitting
        // without changes therefore sends the record's own ids next to its display texts.
        tvXZKHJL.setText(data.getManager_name());
        kehuJLID = data.getManager_id();
        etXDYWLXRXM.setText(data.getLinkman_name());
        etXDYWLXRDH.setText(data.getLinkman_id());
        etXDYWLXRWXH.setText(data.getLinkman_weixin());
        etKHMC.setText(data.getCustomer_name());
        etKHBH.setText(data.getCustomer_id());
        etXXDZ.setText(data.getRegister_address());
        tvFGS.setText(data.getAccept_branch_name());
        tvZXKH.setText(data.getIs_strategic_text());
        isFlag = "1".equals(data.getIs_strategic()) ? "1" : "0";
        // A non-empty saved group name shows and fills the group input; an empty one hides it.
        if (!data.getStrategic_group().equals("")) {
            layoutShowZXKH.setVisibility(View.VISIBLE);
            etZXKH.setText(data.getStrategic_group());
        } else {
            layoutShowZXKH.setVisibility(View.GONE);
        }
        tvKHXZ.setText(data.getCustomer_type_name());
        tvERP.setText(data.getCustomer_trade_name());
        KHDJ.setText(data.getCustomer_level_name());
        etKHMC1.setText(data.getAccount_name());
        etYHZH1.setText(data.getBank_account1());
        tvKHH1.setText(data.getBank_name1());
        // Row 2 is shown when either its account or its bank name is non-empty. For example,
        // account "" and name "X" still show the row; both "" keep it hidden. num is set to match
        // the rows shown.
        if (!(data.getBank_account2().equals("") && data.getBank_name2().equals(""))) {
            num = 2;
            layoutADDBank1.setVisibility(View.VISIBLE);
            etYHZH2.setText(data.getBank_account2());
            tvKHH2.setText(data.getBank_name2());
            tvSC1.setVisibility(View.VISIBLE);
        }
        if (!(data.getBank_account3().equals("") && data.getBank_name3().equals(""))) {
            num = 3;
            layoutADDBank2.setVisibility(View.VISIBLE);
            etYHZH3.setText(data.getBank_account3());
            tvKHH3.setText(data.getBank_name3());
            tvSC1.setVisibility(View.GONE);
            tvSC2.setVisibility(View.VISIBLE);
        }
        //展示营业执照
        if (data.getBusiness_licence_img() != null) {
            image1Str = data.getBusiness_licence_img();
            Glide.with(getApplicationContext()).load(data.getBusiness_licence_img()).into(image1);
        }
        // Saved bank-account images are echoed in recyclerViewTP2, the grid that new bank picks
        // also use.
        if (data.getBank_account_imgs() != null && data.getBank_account_imgs().size() > 0) {
            initRecyclerView(data.getBank_account_imgs());//展示图片的回显
        }
        if (data.getCustomer_notification_img() != null && data.getCustomer_notification_img().size() > 0) {
            initRecyclerView10(data.getCustomer_notification_img());//展示图片的回显
        }
        // A non-empty saved chemicals URL shows the section and loads the image. An empty one
        // hides the section and the image, whatever the customer type is.
        if (!data.getDangerous_chemicals_img().equals("")) {
            layoutAddTP2.setVisibility(View.VISIBLE);
            textAddTP2.setVisibility(View.VISIBLE);
            image2Str = data.getDangerous_chemicals_img();
            Glide.with(getApplicationContext()).load(data.getDangerous_chemicals_img()).into(image2);
        } else {
            layoutAddTP2.setVisibility(View.GONE);
            textAddTP2.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
        }
        // Same rule as the chemicals image, applied to the oil-retail section.
        if (!data.getOil_retail_img().equals("")) {
            layoutAddTP3.setVisibility(View.VISIBLE);
            textAddTP3.setVisibility(View.VISIBLE);
            image3Str = data.getOil_retail_img();
            Glide.with(getApplicationContext()).load(data.getOil_retail_img()).into(image3);
        } else {
            layoutAddTP3.setVisibility(View.GONE);
            textAddTP3.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);
        }
        etKHRCLXR.setText(data.getContacts_name());
        etKHRCLXRDH.setText(data.getContacts_phone());
        // Saved contact-letter images make the letter grid visible and fill it with click-to-view
        // items.
        if (data.getLinkman_letter_img() != null && data.getLinkman_letter_img().size() > 0) {
            recyclerViewXXQR.setVisibility(View.VISIBLE);
            initRecyclerView11(data.getLinkman_letter_img());
        }
        etNXQL.setText(data.getYear_need());
        etQYNXQL.setText(data.getGas_year_need());
        etCYNXQL.setText(data.getDiesel_year_need());
        etYGRJ.setText(data.getStroe_volume());
        etYYS.setText(data.getDay_volume());
        etYYD.setText(data.getUse_area());
        textTYFS.setText(data.getTake_type_name());
        textTYDD.setText(data.getTake_store_name());
        textYPJS.setText(data.getOne_ticket_flag_text());
        textQHT.setText(data.getIs_contract_text());
        textQZ.setText(data.getSkid_flag_text());
        textPS.setText(data.getIs_delivery_text());
        //初始化已选择的ID
        fengongsiID = data.getAccept_branch();
        isZLKH = data.getIs_strategic();
        kehuxingzhiID = data.getCustomer_type();
        erpID = data.getCustomer_trade();
        khdjID = data.getCustomer_level();
        tyfsID = data.getTake_type();
        tyddID = data.getTake_store_id();
        yipiaojiesuanID = data.getOne_ticket_flag();
        qianhetongID = data.getIs_contract();
        qiaozhuangID = data.getSkid_flag();
        peisongID = data.getIs_delivery();

    }


    /**
     * Echo grid for saved bank images. The span count is the image count capped at 3, and an empty
     * or null list leaves the grid untouched.
     */
    private void initRecyclerView(final List<String> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, data, true);
        recyclerViewTP2.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3);
        recyclerViewTP2.setLayoutManager(gridLayoutManager);
        recyclerViewTP2.setAdapter(imgAdapter);
        // Whichever item is tapped, the full list is copied into a String array and passed to
        // ImgChaKanActivity under "img".
        imgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String[] urls = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    urls[i] = data.get(i);
                }
                Intent intent = new Intent(ModifyKeHuJianDangActivity.this, ImgChaKanActivity.class);
                intent.putExtra("img", urls);
                startActivity(intent);
            }
        });
    }

    /**
     * Same echo logic as initRecyclerView, targeting the notification grid recyclerViewTP5.
     */
    private void initRecyclerView10(final List<String> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, data, true);
        recyclerViewTP5.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3);
        recyclerViewTP5.setLayoutManager(gridLayoutManager);
        recyclerViewTP5.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String[] urls = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    urls[i] = data.get(i);
                }
                Intent intent = new Intent(ModifyKeHuJianDangActivity.this, ImgChaKanActivity.class);
                intent.putExtra("img", urls);
                startActivity(intent);
            }
        });
    }

    /**
     * Same echo logic, targeting the contact-letter grid recyclerViewXXQR.
     */
    private void initRecyclerView11(final List<String> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, data, true);
        recyclerViewXXQR.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3);
        recyclerViewXXQR.setLayoutManager(gridLayoutManager);
        recyclerViewXXQR.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String[] urls = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    urls[i] = data.get(i);
                }
                Intent intent = new Intent(ModifyKeHuJianDangActivity.this, ImgChaKanActivity.class);
                intent.putExtra("img", urls);
                startActivity(intent);
            }
        });
    }

    /**
     * 选择地址
     */
    private String mProvince;
    private String mCity;
    private String mPrea;
    private String mStreet = "";

    private void selectAddress() {
        // Registers this activity as the listener, so a finished selection arrives in
        // onAddressSelected.
        BottomDialog dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(this);
        dialog.show();
    }

    /**
     * 展示地点对于的位置
     *
     * @param province
     * @param city
     * @param county
     * @param street
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Each part is stored and appended only when it is non-null with a non-empty name. A
        // missing part keeps its previous field value; for example, a pick with no street leaves
        // mStreet as it was.
        StringBuffer stringBuffer = new StringBuffer();
        if (province != null && !TextUtils.isEmpty(province.name)) {
            mProvince = province.name;
            stringBuffer.append(province.name);
        }
        if (city != null && !TextUtils.isEmpty(city.name)) {
            mCity = city.name;
            stringBuffer.append(city.name);
        }
        if (county != null && !TextUtils.isEmpty(county.name)) {
            mPrea = county.name;
            stringBuffer.append(county.name);
        }
        if (street != null && !TextUtils.isEmpty(street.name)) {
            mStreet = street.name;
            stringBuffer.append(street.name);
        }

    }

    /**
     * 数据请求提交
     */
    private String kehuMC;
    private String kehuBH;
    private String kehuxingzhiID;
    private String address;
    private String yys;
    private String yyd;
    private String gouyouNXQL;
    private String qiyouNXQL;
    private String chaiyouNXQL;
    private String zhanlvKH;
    private String zhanlvJT;
    private String youguanKR;
    private String kehuJLID;
    private String kehuRCLXR;
    private String kehuRCLXRDH;
    private List<String> urlPic;

    private String kaihuhang1;
    private String kaihuhang2;
    private String kaihuhang3;
    private String kaihuMC1;
    private String kaihuMC2;
    private String kaihuMC3;
    private String yinhangZH1;
    private String yinhangZH2;
    private String yinhangZH3;

    private String lianxirenXM;
    private String lianxirenDH;
    private String lianxirenWX;

    //post数据提交的地方判断数据是否合格


    private void request() {
        // Every value is read and trimmed first. The checks below then run in a fixed order, and
        // the first failure shows its toast and stops the submit.
        kehuMC = etKHMC.getText().toString().trim();
        kehuBH = etKHBH.getText().toString().trim();
        zhuceDZ = etXXDZ.getText().toString().trim();
        fengongsi = tvFGS.getText().toString().trim();
        zhanlvKH = tvZXKH.getText().toString().trim();
        zhanlvJT = etZXKH.getText().toString().trim();
        kehuXZ = tvKHXZ.getText().toString().trim();
        ERPHY = tvERP.getText().toString().trim();
        kehuDJ = KHDJ.getText().toString().trim();
        kaihuMC1 = etKHMC1.getText().toString().trim();
        yinhangZH1 = etYHZH1.getText().toString().trim();
        kaihuhang1 = tvKHH1.getText().toString().trim();
        yinhangZH2 = etYHZH2.getText().toString().trim();
        kaihuhang2 = tvKHH2.getText().toString().trim();
        yinhangZH3 = etYHZH3.getText().toString().trim();
        kaihuhang3 = tvKHH3.getText().toString().trim();
        lianxirenXM = etXDYWLXRXM.getText().toString().trim();
        lianxirenDH = etXDYWLXRDH.getText().toString().trim();
        lianxirenWX = etXDYWLXRWXH.getText().toString().trim();
        kehuRCLXR = etKHRCLXR.getText().toString().trim();
        kehuRCLXRDH = etKHRCLXRDH.getText().toString().trim();
        gouyouNXQL = etNXQL.getText().toString().trim();
        qiyouNXQL = etQYNXQL.getText().toString().trim();
        chaiyouNXQL = etCYNXQL.getText().toString().trim();
        youguanKR = etYGRJ.getText().toString().trim();
        yys = etYYS.getText().toString().trim();
        yyd = etYYD.getText().toString().trim();
        tiyouFS = textTYFS.getText().toString().trim();
        tiyouDD = textTYDD.getText().toString().trim();
        yipiaoJS = textYPJS.getText().toString().trim();
        qianhetong = textQHT.getText().toString().trim();
        qiaozhuang = textQZ.getText().toString().trim();
        peisong = textPS.getText().toString().trim();
        // Customer name and registered address must be non-empty after trimming; the customer
        // number is not checked.
        if (TextUtils.isEmpty(kehuMC)) {
            ToastUtils.show(ModifyKeHuJianDangActivity.this, "请输入客户名称！");
            return;
        }
        if (TextUtils.isEmpty(zhuceDZ)) {
            ToastUtils.show(ModifyKeHuJianDangActivity.this, "请输入详细注册地址！");
            return;
        }
        // Picker rows count as unchosen while their text still equals the placeholder; the ids
        // behind them are not checked.
        if (fengongsi.equals("请选择")) {
            ToastUtils.show(ModifyKeHuJianDangActivity.this, "请选择所属分公司！");
            return;
        }
        if (zhanlvKH.equals("请选择")) {
            ToastUtils.show(ModifyKeHuJianDangActivity.this, "请选择是否是战略客户！");
            return;
        }
        // The group name is required only when isFlag is "1", set from the echoed record or a pick.
        if (isFlag.equals("1") && TextUtils.isEmpty(zhanlvJT)) {
            ToastUtils.show(ModifyKeHuJianDangActivity.this, "请填写所属战略集团名称！");
            return;
        }
        if (kehuXZ.equals("请选择")) {
            ToastUtils.show(ModifyKeHuJianDangActivity.this, "请选择客户性质！");
            return;
        }
        if (ERPHY.equals("请选择")) {
            ToastUtils.show(ModifyKeHuJianDangActivity.this, "请选择ERP所属行业！");
            return;
        }
        if (kehuDJ.equals("请选择")) {
            ToastUtils.show(ModifyKeHuJianDangActivity.this, "请选择客户等级！");
            return;
        }
        // Only bank row 1 is required. Rows 2 and 3 are sent as whatever their inputs hold, empty
        // or not.
        if (TextUtils.isEmpty(kaihuMC1)) {
            ToastUtils.show(ModifyKeHuJianDangActivity.this, "请输入开户名称！");
            return;
        }
        if (TextUtils.isEmpty(yinhangZH1)) {
            ToastUtils.show(ModifyKeHuJianDangActivity.this, "请输入银行账号！");
            return;
        }
        // The bank name fails when empty or equal to the placeholder, because it is an EditText
        // that may hold either value.
        if (TextUtils.isEmpty(kaihuhang1) || kaihuhang1.equals("请选择")) {
            ToastUtils.show(ModifyKeHuJianDangActivity.this, "请选择开户行！");
            return;
        }
        if (TextUtils.isEmpty(lianxirenXM)) {
            ToastUtils.show(ModifyKeHuJianDangActivity.this, "请填写下单业务联系人姓名！");
            return;
        }
        if (TextUtils.isEmpty(lianxirenDH)) {
            ToastUtils.show(ModifyKeHuJianDangActivity.this, "请填写下单业务联系人电话！");
            return;
        }


        // The payload takes picker ids, not display texts, for branch, strategy, type, trade,
        // level and the six yes/no and take rows; the two literal empty strings are passed as they
        // stand.
        DangAnTiBao dangAnTiBao = new DangAnTiBao(kehuMC, kehuBH, zhuceDZ, fengongsiID, isZLKH, zhanlvJT, kehuxingzhiID, erpID, khdjID, kaihuMC1, kaihuhang1, yinhangZH1, kaihuhang2, yinhangZH2, kaihuhang3, yinhangZH3, kehuRCLXR,
                kehuRCLXRDH, gouyouNXQL, qiyouNXQL, chaiyouNXQL, youguanKR, yys, yyd, tyfsID, tyddID, yipiaojiesuanID, qianhetongID, qiaozhuangID, peisongID, "", "", kehuJLID, lianxirenDH, lianxirenXM, lianxirenWX);
        String json = JSONUtil.toJSON(dangAnTiBao);
        //将需要添加的图片传入进去
        request1(Contants.API.FILEREPORTTJ,
                json, data, data1, data2, data3, data4, data5);

    }


    private void request1(String url, String json, List<String> data, List<String> data1, List<String> data2, List<String> data3, final List<String> data4, final List<String> data5) {
        // The loading dialog opened here is closed in onFinished, which runs after success or
        // error.
        showDialog();//加载旋转框
        //请求签名
        HashMap<String, Object> map = new HashMap<>();
        // The MD5 is taken over the JSON of {"data": json}. The photo files are not part of the
        // hashed text.
        map.put("data", json);
        String rawStr = JSONUtil.toJSON(map);
        String md5 = MD5Util.getMD5String(rawStr);
        // The date and MD5 are computed once, so the signed string and the Date and Content-MD5
        // headers carry the same values.
        String glDate = CalendarUtils.getGLDate();
        // The string to sign joins the date, content-md5 and authorization lines with newlines,
        // using the current user's token, and HMACTest.stringToSign turns it into the signature
        // placed in Proxy-Authorization.
        String rawStr2 = "date: " + glDate + "\ncontent-md5: " + md5 + "\nauthorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String rawStr1 = HMACTest.stringToSign(rawStr2);
        String s = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=" + "\"" + rawStr1 + "\"";

        RequestParams requestParams = new RequestParams(url);
        // Multipart mode is needed so that File body parameters are sent as file parts next to the
        // text parts.
        requestParams.setMultipart(true);
        requestParams.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        requestParams.addHeader("Proxy-Authorization", s);
        requestParams.addHeader("Content-MD5", md5);
        requestParams.addHeader("Date", glDate);
        requestParams.addBodyParameter("data", json);

        //营业执照图片
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                //获取图片集合后再 像 网络请求提交是添加
                requestParams.addBodyParameter("business_licence_img", new File(data.get(i)));
            }
        } else {
            requestParams.addBodyParameter("business_licence_img", "");
        }
        if (data1 != null) {
            for (int i = 0; i < data1.size(); i++) {
                //获取图片集合后再 像 网络请求提交是添加
                requestParams.addBodyParameter("bank_account_img", new File(data1.get(i)));
            }
        } else {
            requestParams.addBodyParameter("bank_account_img", "");
        }
        if (data2 != null) {
            for (int i = 0; i < data2.size(); i++) {
                //获取图片集合后再 像 网络请求提交是添加
                requestParams.addBodyParameter("dangerous_chemicals_img", new File(data2.get(i)));
            }
        } else {
            requestParams.addBodyParameter("dangerous_chemicals_img", "");
        }

        if (data3 != null) {
            for (int i = 0; i < data3.size(); i++) {
                //获取图片集合后再 像 网络请求提交是添加
                requestParams.addBodyParameter("oil_retail_img", new File(data3.get(i)));
            }
        } else {
            requestParams.addBodyParameter("oil_retail_img", "");
        }
        if (data4 != null) {
            for (int i = 0; i < data4.size(); i++) {
                //获取图片集合后再 像 网络请求提交是添加
                requestParams.addBodyParameter("linkman_letter_img", new File(data4.get(i)));
            }
        } else {
            requestParams.addBodyParameter("linkman_letter_img", "");
        }
        if (data5 != null) {
            for (int i = 0; i < data5.size(); i++) {
                //获取图片集合后再 像 网络请求提交是添加
                requestParams.addBodyParameter("customer_notification_img", new File(data5.get(i)));
            }
        } else {
            requestParams.addBodyParameter("customer_notification_img", "");
        }
        // The order id goes as its own part beside the JSON, so the server can tell which record
        // is being modified.
        requestParams.addBodyParameter("order_id", orderId);
        // The post runs asynchronously through xUtils; the callbacks report the reply, an error, a
        // cancel, and finally onFinished.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogU.e(TAG, result + "");
                //服务器返回的数据
                BaseBean baseBean = JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());

                LogU.e(TAG + "code++++", baseBean.getStatus().getCode() + "");
                // Code "200" shows the message and then posts the approval with content 同意 through
                // requestBuy. Code "6241" opens the message dialog, and any other code only shows
                // a toast.
                if (baseBean.getStatus().getCode().equals("200")) {
                    ToastUtils.show(ModifyKeHuJianDangActivity.this, baseBean.getStatus().getMessage());
                    // 投稿成功
                    String toJson = toJson("同意");
                    //点击同意进行请求

                    requestBuy(toJson);

                } else if (baseBean.getStatus().getCode().equals("6241")) {
                    show("提示", baseBean.getStatus().getMessage());
                } else {
                    ToastUtils.show(ModifyKeHuJianDangActivity.this, baseBean.getStatus().getMessage());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error prints the stack trace and tells the user the submit failed.
                ex.printStackTrace();
                ToastUtils.show(ModifyKeHuJianDangActivity.this, "提交失败，请检查网络！");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismissDialog();//关闭旋转框
            }
        });
    }

    /**
     * 点击确定后的 投稿请求
     */
    private void requestBuy(String toJson) {

        // The approval post uses the intent ids plus the fixed values order_type "11", action "1"
        // and form_id "100", sent as they stand.
        HashMap<String, Object> params = new HashMap<>();
        params.put("approve_id", approveId);
        params.put("order_type", "11");
        params.put("order_id", orderId);
        params.put("action", "1");
        params.put("job_id", jobId);
        params.put("level_id", levelId);
        params.put("form_id", "100");
        params.put("data", toJson);

        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<Object> baseBean) throws IOException {
                // On success the message is shown, the result screen opens, and this activity
                // finishes so that Back does not return to the form.
                ToastUtils.show(ModifyKeHuJianDangActivity.this, baseBean.getStatus().getMessage());
                Intent intent = new Intent(ModifyKeHuJianDangActivity.this, XinXiTJOKActivity.class);
                startActivity(intent);
                ModifyKeHuJianDangActivity.this.finish();
            }

        });
    }

    /**
     * Builds {"content": reason}. If put fails, the object is returned as it stands, which is then
     * "{}".
     */
    private String toJson(String reason) {
        JSONObject json = new JSONObject();
        try {
            json.put("content", reason);//原因
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return json.toString();
        }
    }

    /**
     * Dialog creation is posted through runOnUiThread, so show may be called from a thread that is
     * not the UI thread. It uses the framework AlertDialog, not the support one.
     */
    private void show(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(ModifyKeHuJianDangActivity.this).setTitle(title).setMessage(message).setNegativeButton("取消", null).setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).create();
                dialog.show();
            }
        });
    }

    /**
     * Confirming decrements num, clears the account and bank name of the row, and hides it.
     * Deleting row 3 brings tvSC1 back, so from num 3 two deletes step down to 2 and then to 1.
     * Cancel only closes the dialog.
     */
    protected void showDialog1(final LinearLayout linearLayout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ModifyKeHuJianDangActivity.this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                num--;
                if (linearLayout.getId() == R.id.add_bank1) {
                    etYHZH2.setText("");
                    tvKHH2.setText("");
                } else if (linearLayout.getId() == R.id.add_bank2) {
                    etYHZH3.setText("");
                    tvKHH3.setText("");
                    tvSC1.setVisibility(View.VISIBLE);
                }
                linearLayout.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * URLs of the echoed licence, chemicals and oil-retail images, passed to NewImgChaKanActivity
     * when those images are tapped.
     */
    private String image1Str;
    private String image2Str;
    private String image3Str;
    private String image4Str;
    private String image5Str;
}
