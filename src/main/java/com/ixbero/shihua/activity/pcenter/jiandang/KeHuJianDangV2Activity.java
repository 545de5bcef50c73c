/*
 * Runs a new-customer filing form. On start it posts to the FILEREPORT endpoint and keeps the
 * returned lists in fields: branches, yes/no answers, customer types, levels, managers, tags and
 * oil areas. These lists feed single-choice dialogs and decide which tag rows are shown. Each
 * dialog writes a display name into a TextView and an id into a field, while address, customer and
 * photo pickers report back through onActivityResult and GalleryFinal callbacks. On submit,
 * request reads every view back, checks required values against emptiness or the "请选择"
 * placeholder, and serializes a DangAnTiBaoV3. request1 then posts that JSON with the image files
 * as a signed multipart request, and a 6241 reply offers a resubmit with is_forced_order "1".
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
import android.widget.DatePicker;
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

import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.adapter.TagInputAdapter;
import com.ixbero.shihua.adapter.TagSelectAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.CRMCustomerForm;
import com.ixbero.shihua.bean.DangAnTiBaoV3;
import com.ixbero.shihua.bean.KeHuJianDangV2;
import com.ixbero.shihua.helper.ActivitySign;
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
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 客户建档
 */
public class KeHuJianDangV2Activity extends BaseActivity implements OnAddressSelectedListener {

    public static final String TAG = "KeHuJianDangV2Activity";

    /**
     * Title bar of the screen; initView sets its text and initListener makes its back view finish
     * the activity.
     */
    @ViewInject(R.id.ac_zhuce_titles)
    private CustomTitle mCustomTitle;
    /**
     * Row that opens the date dialog for validity date 1. showCustomerTypeList makes it visible
     * only when the chosen customer type id is "1" and hides it for any other type.
     */
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutXZZJYXQ1;//选择证件有效期1
    /**
     * Row for validity date 2; showCustomerTypeList1 shows it only for customer category "7", and
     * every other type or category hides it again.
     */
    @ViewInject(R.id.ac_ypjs_youpin1_rl)
    private RelativeLayout layoutXZZJYXQ2;//选择证件有效期2
    /**
     * Row for validity date 3; showCustomerTypeList1 shows it only for customer category "4".
     */
    @ViewInject(R.id.ac_ypjs_youpin2_rl)
    private RelativeLayout layoutXZZJYXQ3;//选择证件有效期3
    /**
     * Shows the date picked for validity date 1 in year-month-day form, or the "请选择" placeholder;
     * request sends the placeholder as an empty string.
     */
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView tvXZZJYXQ1;//证件有效期1
    @ViewInject(R.id.ac_ypjs_youpin1)
    private TextView tvXZZJYXQ2;//证件有效期2
    @ViewInject(R.id.ac_ypjs_youpin2)
    private TextView tvXZZJYXQ3;//证件有效期3
    /**
     * Daily contact phone; request reads its trimmed text into kehuRCLXRDH, which goes into the
     * JSON with no validation.
     */
    @ViewInject(R.id.ac_dhhm_et)
    private EditText etKHRCLXRDH;
    /**
     * One of the five quantity fields that initView passes to EdittextUtils.to3; its trimmed text
     * is sent as youguanKR.
     */
    @ViewInject(R.id.ac_kurong_et)
    private EditText etYGRJ;
    /**
     * Tapping this opens a list built from useOilAreaListBeanList; a choice stores shiId and loads
     * that city's districts into childListBeanList.
     */
    @ViewInject(R.id.ac_yyd_shi_tv)
    private TextView textYYDShi;//用油所在地：市
    /**
     * Tapping this opens the district list, but only after a city has filled childListBeanList;
     * before that it shows a toast instead.
     */
    @ViewInject(R.id.ac_yyd_qu_tv)
    private TextView textYYDQu;//用油所在地：区
    /**
     * Opens JianDangDiZhiSelectActivity with request code YYDADDRESS; the result fills textYYD and
     * the jingdu1/weidu1 coordinates.
     */
    @ViewInject(R.id.ac_yyd_select)
    private TextView textYYDSelect;//选择用油点地址
    /**
     * Quantity field passed to EdittextUtils.to3 in initView; its trimmed text is sent as yys.
     */
    @ViewInject(R.id.ac_data_yongyou_et)
    private EditText etYYS;
    /**
     * Row that opens the yes/no dialog for one-ticket settlement; the chosen item id ends up in
     * yipiaojiesuanID.
     */
    @ViewInject(R.id.layout_yipiaojiesuan_rl)
    private RelativeLayout layoutYPJS; // 一票结算rl
    @ViewInject(R.id.ac_yipiaojiesuan1_tv)
    private TextView textYPJS; //一票结算
    /**
     * Second bank block. The add button makes it visible when num becomes 2, and showDialog1 hides
     * it again and clears its account and bank fields.
     */
    @ViewInject(R.id.add_bank1)
    private LinearLayout layoutADDBank1; // 银行数据item1
    /**
     * Third bank block, made visible when num becomes 3; its delete button is tvSC2.
     */
    @ViewInject(R.id.add_bank2)
    private LinearLayout layoutADDBank2; // 银行数据item2
    /**
     * Add-bank button; each tap raises num by one up to a maximum of 3 visible bank blocks.
     */
    @ViewInject(R.id.ac_addcar_gl)
    private TextView tvADDBank; // 添加银行数据
    /**
     * Row for free-text tag CUSTOMER_TAG1. showInputLayout shows it with the server's tag name as
     * title, or hides it when that name is empty.
     */
    @ViewInject(R.id.input_layout1)
    private LinearLayout layoutInput1; // 输入框个数1
    @ViewInject(R.id.input_layout2)
    private LinearLayout layoutInput2; // 输入框个数2
    @ViewInject(R.id.input_layout3)
    private LinearLayout layoutInput3; // 输入框个数3
    @ViewInject(R.id.input_layout4)
    private LinearLayout layoutInput4; // 输入框个数4
    @ViewInject(R.id.input_layout5)
    private LinearLayout layoutInput5; // 输入框个数5
    /**
     * Row for selectable tag CUSTOMER_TAG6. showSelectLayout shows it and loads its options into
     * tagDataBeanList6 only when the tag has a name.
     */
    @ViewInject(R.id.layout_select1_rl)
    private LinearLayout layoutSelect1; // 下拉框1
    @ViewInject(R.id.layout_select2_rl)
    private LinearLayout layoutSelect2; // 下拉框2
    @ViewInject(R.id.layout_select3_rl)
    private LinearLayout layoutSelect3; // 下拉框3
    @ViewInject(R.id.layout_select4_rl)
    private LinearLayout layoutSelect4; // 下拉框4
    @ViewInject(R.id.layout_select5_rl)
    private LinearLayout layoutSelect5; // 下拉框5

    /**
     * Free-text tag input 1; request sends its trimmed text as customerTag1, and inputs 2 to 5 map
     * to customerTag2 to customerTag5 in the same way.
     */
    @ViewInject(R.id.ac_input1_et)
    private EditText etInput1; //输入框1
    @ViewInject(R.id.ac_input1_tv)
    private TextView tvInput1; //输入框1
    /**
     * Add button for the customer notification images held in data5; these are capped at three and
     * required on submit.
     */
    @ViewInject(R.id.ac_use_fk_gaokehushu)
    private ImageView imageTP5; //告客户书
    /**
     * Grid that shows the data5 thumbnails; initRecyclerView22 rebuilds its adapter after every
     * pick.
     */
    @ViewInject(R.id.ac_use_fk_recycleview22)
    private RecyclerView recyclerViewTP5; // 告客户书
    @ViewInject(R.id.ac_input2_et)
    private EditText etInput2; //输入框2
    @ViewInject(R.id.ac_input2_tv)
    private TextView tvInput2; //输入框2
    @ViewInject(R.id.ac_input3_et)
    private EditText etInput3;  //输入框3
    @ViewInject(R.id.ac_input3_tv)
    private TextView tvInput3;//输入框3
    @ViewInject(R.id.ac_input4_et)
    private EditText etInput4; //输入框4
    @ViewInject(R.id.ac_input4_tv)
    private TextView tvInput4;//输入框4
    @ViewInject(R.id.ac_input5_et)
    private EditText etInput5; //输入框5
    @ViewInject(R.id.ac_input5_tv)
    private TextView tvInput5; //输入框5
    /**
     * Title of selectable tag row 1, set from the server's tag name; tvSelect1 below holds the
     * option the user picked.
     */
    @ViewInject(R.id.ac_select1_tv)
    private TextView tvTitleSelect1; //下拉框1
    /**
     * Picked option for tag row 1. request sends its text as customerTag6 and turns the
     * placeholder into an empty string.
     */
    @ViewInject(R.id.ac_select1_text)
    private TextView tvSelect1; //下拉框1
    @ViewInject(R.id.ac_select2_tv)
    private TextView tvTitleSelect2; //下拉框2
    @ViewInject(R.id.ac_select2_text)
    private TextView tvSelect2; //下拉框2
    @ViewInject(R.id.ac_select3_tv)
    private TextView tvTitleSelect3; //下拉框3
    @ViewInject(R.id.ac_select3_text)
    private TextView tvSelect3;  //下拉框3
    @ViewInject(R.id.ac_select4_tv)
    private TextView tvTitleSelect4;//下拉框4
    @ViewInject(R.id.ac_select4_text)
    private TextView tvSelect4;  //下拉框4
    @ViewInject(R.id.ac_select5_tv)
    private TextView tvTitleSelect5;//下拉框5
    @ViewInject(R.id.ac_select5_text)
    private TextView tvSelect5;  //下拉框5
    /**
     * Display text for the signed-contract answer; only qianhetongID, set by showQDHTList, goes
     * into the JSON.
     */
    @ViewInject(R.id.ac_qianhetong1_tv)
    private TextView textQHT; //是否签订合同
    @ViewInject(R.id.ac_kehujingli_show_tv)
    private TextView textQZ; //是否橇装客户
    @ViewInject(R.id.ac_peisong_show_tv)
    private TextView textPS;//是否配送
    /**
     * Opens CRMCustomerActivity; the returned CRMCustomerForm fills the customer name and number
     * fields.
     */
    @ViewInject(R.id.ac_ypjs_select)
    private TextView tvSelectKeHu;//选择客户
    /**
     * Customer number; it is filled from a CRM pick or typed in, and it is optional on submit.
     */
    @ViewInject(R.id.ac_kehubianhao_et)
    private EditText etKHBH;
    /**
     * Customer name; it is required on submit and must be filled before the registration-address
     * picker will open.
     */
    @ViewInject(R.id.ac_kehumingcheng_et)
    private EditText etKHMC;
    /**
     * Submit button; it always starts with a non-forced request, and only the 6241 dialog
     * resubmits with force.
     */
    @ViewInject(R.id.ac_tijiao_btn)
    private Button btnTJ;

    /**
     * Branch name. It is prefilled when the server returns exactly one branch, and otherwise left
     * for showBranchList to fill.
     */
    @ViewInject(R.id.ac_fengongsi1_tv)
    private TextView tvFGS;// 分公司
    @ViewInject(R.id.layout_fengongsi_rl)
    private RelativeLayout layoutFGS;// 分公司
    /**
     * Registration address text, written by the ADDRESS result handler (and by onAddressSelected).
     * request rejects it while it still reads "请选择".
     */
    @ViewInject(R.id.ac_txdz_tv)
    private TextView tvZCDZ;// 注册地址
    /**
     * Tapping this opens the address picker with request code ADDRESS, but only once a customer
     * name is present.
     */
    @ViewInject(R.id.layout_txdz_rl)
    private LinearLayout layoutZCDZ;// 注册地址
    @ViewInject(R.id.ac_address_et)
    private EditText etXXDZ;
    /**
     * Group-customer answer text; request rejects submission while it still shows "请选择".
     */
    @ViewInject(R.id.ac_jituankehu1_tv)
    private TextView tvJTKH;// 是否集团客户
    @ViewInject(R.id.layout_jituankehu_rl)
    private RelativeLayout layoutJTKH;// 是否集团客户
    @ViewInject(R.id.ac_zhongdiankehu1_tv)
    private TextView tvZXKH;// 是否战略客户
    @ViewInject(R.id.layout_zhongdiankehu_rl)
    private RelativeLayout layoutZXKH;// 是否战略客户
    /**
     * Pickup-method text; request copies it into tiyouFS, while the JSON carries tyfsID instead.
     */
    @ViewInject(R.id.ac_tyfs1_tv)
    private TextView textTYFS; //提油方式
    @ViewInject(R.id.layout_tyfs_rl)
    private RelativeLayout layoutTYFS; //提油方式
    @ViewInject(R.id.ac_tydd1_tv)
    private TextView textTYDD; //提油点
    @ViewInject(R.id.layout_tydd_rl)
    private RelativeLayout layoutTYDD; //提油点
    @ViewInject(R.id.layout_qianhetong_rl)
    private RelativeLayout layoutQHT; //是否签订合同
    @ViewInject(R.id.layout_kehujingli_rl)
    private RelativeLayout layoutQZ; //是否橇装客户
    @ViewInject(R.id.layout_peisong_rl)
    private RelativeLayout layoutPS; //是否配送
    /**
     * Delete button for the second bank block. It is visible only while that block is the last one
     * shown, so blocks are removed from the end.
     */
    @ViewInject(R.id.ac_ypjs_select1)
    private TextView tvSC1; //删除添加银行账号
    /**
     * Delete button for the third bank block; it is visible only when all three blocks are shown.
     */
    @ViewInject(R.id.ac_ypjs_select3)
    private TextView tvSC2; //删除添加银行账号
    @ViewInject(R.id.layout_xuanze_kehujingli_rl)
    private RelativeLayout layoutXZKHJL; // 选择客户经理
    /**
     * Grid of selectable tags that initRecyclerView10 fills with a TagSelectAdapter.
     */
    @ViewInject(R.id.ac_select_user_rlv1)
    private RecyclerView recyclerViewXZDDBQ; // 选择客户标签列表
    /**
     * List of free-text tags that initRecyclerView9 fills with a TagInputAdapter.
     */
    @ViewInject(R.id.ac_select_user_rlv)
    private RecyclerView recyclerViewTXDDBQ; // 填写客户标签列表
    /**
     * Account manager name. It is prefilled with the first manager from the server, and request
     * requires it to be non-empty.
     */
    @ViewInject(R.id.ac_xuanze_kehujingli_tv)
    private TextView tvXZKHJL; // 选择客户经理
    /**
     * Customer type text; the ERP row's click handler compares it with "请选择" to check that a type
     * was picked.
     */
    @ViewInject(R.id.ac_qyxz_tv)
    private TextView tvKHXZ; // 客户性质
    @ViewInject(R.id.layout_qyxz_rl)
    private RelativeLayout layoutKHXZ; // 客户性质
    /**
     * Customer category text; it is reset to "请选择" whenever the customer type changes, which
     * forces the category to be chosen again.
     */
    @ViewInject(R.id.ac_khdl_tv)
    private TextView tvKHDL; // 客户分类
    @ViewInject(R.id.layout_khdl_rl)
    private RelativeLayout layoutKHDL; // 客户分类
    /**
     * ERP industry text; it is reset to "请选择" on any change of type or category.
     */
    @ViewInject(R.id.ac_show_tjgxfgs_tv)
    private TextView tvERP; // ERP
    /**
     * ERP row. It is visible only when the chosen category has a non-empty trade list, and it is
     * hidden again whenever the type changes.
     */
    @ViewInject(R.id.layout_tjgxfgs_rl)
    private RelativeLayout layoutERP; // ERP
    /**
     * Customer level text; request rejects it while it still reads "请选择".
     */
    @ViewInject(R.id.ac_xylb_tv)
    private TextView KHDJ; // 客户等级
    @ViewInject(R.id.layout_xylb_rl)
    private RelativeLayout layoutKHDJ; // 客户等级
    /**
     * Oil point address text set by the YYDADDRESS result; request sends it as yyd and turns the
     * placeholder into an empty string.
     */
    @ViewInject(R.id.ac_yyd_tv)
    private TextView textYYD; // 用油点
    /**
     * Account name of the first bank block; request requires it.
     */
    @ViewInject(R.id.ac_kaihuhang_et1)
    private EditText etKHMC1; // 开户名称
    @ViewInject(R.id.ac_kaihuhang_et3)
    private EditText etKHMC3;
    /**
     * Account number of the first bank block; request requires it.
     */
    @ViewInject(R.id.ac_yhzh_et1)
    private EditText etYHZH1; // 银行数据1银行账号
    @ViewInject(R.id.ac_yhzh_et2)
    private EditText etYHZH2; // 银行数据2银行账号
    @ViewInject(R.id.ac_yhzh_et3)
    private EditText etYHZH3; // 银行数据3银行账号
    /**
     * Bank of the first block. Although it is an EditText, request rejects it when it is empty and
     * also when it reads "请选择".
     */
    @ViewInject(R.id.ac_kaihuhang2_tv1)
    private EditText tvKHH1; // 银行数据1开户行
    @ViewInject(R.id.ac_kaihuhang2_tv2)
    private EditText tvKHH2; // 银行数据2开户行
    @ViewInject(R.id.ac_kaihuhang2_tv3)
    private EditText tvKHH3; // 银行数据3开户行
    /**
     * Yearly demand in tons; this and the petrol and diesel demand fields below pass through
     * EdittextUtils.to3 in initView.
     */
    @ViewInject(R.id.ac_ydqyxql_et)//年需求量
    private EditText etNXQL;
    @ViewInject(R.id.ac_ydcyxql_et)// 汽油需求量
    private EditText etQYNXQL;
    @ViewInject(R.id.ac_ydrlyxql_et)// 柴油需求量
    private EditText etCYNXQL;
    /**
     * Strategic-customer name row, shown only while the strategic answer id is "1".
     */
    @ViewInject(R.id.layout_show_zxkh)
    private LinearLayout layoutShowZXKH; //是否显示战略客户
    @ViewInject(R.id.ac_youbian_et)
    private EditText etZXKH; //战略客户名称
    /**
     * Group-customer name row, shown only while the group answer id is "1".
     */
    @ViewInject(R.id.layout_show_ssjtkhmc)
    private LinearLayout layoutSSJTKHMC; //是否显示所属集团客户名称
    @ViewInject(R.id.ac_ssjtkhmc_et)
    private EditText etSSJTKHMC; //所属集团客户名称
    /**
     * Ordering contact name; request requires this and the phone below, while the WeChat field is
     * optional.
     */
    @ViewInject(R.id.ac_xdywlxrxm_et)
    private EditText etXDYWLXRXM; //下单业务联系人姓名
    @ViewInject(R.id.ac_xdywlxrdh_et)
    private EditText etXDYWLXRDH; //下单业务联系人电话
    @ViewInject(R.id.ac_xdywlxrwxh_et)
    private EditText etXDYWLXRWXH; //下单业务联系人微信
    @ViewInject(R.id.ac_qyzzjgdm_et)
    private EditText etQYZZJGDM; //组织机构代码
    @ViewInject(R.id.ac_frxm_et)
    private EditText etFRXM; //法人姓名
    @ViewInject(R.id.ac_tyshxydm_et)
    private EditText etTYSHXYDM; //统一社会信用代码
    @ViewInject(R.id.ac_cwlxrxm_et)
    private EditText etCWLXRXM; //财务联系人
    @ViewInject(R.id.ac_cwlxrdh_et)
    private EditText etCWLXRDH; //财务联系电话
    @ViewInject(R.id.ac_cwlxrwx_et)
    private EditText etCWLXRWX; //财务联系微信
    @ViewInject(R.id.ac_thlxr_et)
    private EditText etKHRCLXR; //客户日常联系人
    @ViewInject(R.id.ac_tuijianrenphone_et)
    private EditText etTJRPhone; //推荐人电话
    /**
     * Business licence block; the images picked for it live in data, which request requires to be
     * non-empty.
     */
    @ViewInject(R.id.layout_add_tupian1)
    private LinearLayout layoutAddTP1; //营业执照
    @ViewInject(R.id.text_add_tupian1)
    private TextView textAddTP1;//营业执照
    /**
     * Opens the single-image picker for the business licence; each new pick replaces the previous
     * one.
     */
    @ViewInject(R.id.ac_use_fk_add1)
    private ImageView imageTP1;//营业执照
    @ViewInject(R.id.ac_use_fk_recycleview1)
    private RecyclerView recyclerViewTP1;
    /**
     * Bank account licence block, shown together with textAddTP2 only for customer type "1".
     */
    @ViewInject(R.id.layout_add_tupian2)
    private LinearLayout layoutAddTP2;
    @ViewInject(R.id.text_add_tupian2)
    private TextView textAddTP2;
    /**
     * Opens the bank licence picker; data1 holds at most three images and grows with each pick.
     */
    @ViewInject(R.id.ac_use_fk_add2)
    private ImageView imageTP2;//银行开户许可
    @ViewInject(R.id.ac_use_fk_recycleview2)
    private RecyclerView recyclerViewTP2;
    /**
     * Block made visible for customer category "7" and hidden for every other category and for
     * non-"1" types.
     */
    @ViewInject(R.id.layout_add_tupian3)
    private LinearLayout layoutAddTP3;
    @ViewInject(R.id.text_add_tupian3)
    private TextView textAddTP3;
    /**
     * Opens the single-image picker whose result replaces data2 and fills recyclerViewTP3.
     */
    @ViewInject(R.id.ac_use_fk_add3)
    private ImageView imageTP3;//危化品经营许可证
    @ViewInject(R.id.ac_use_fk_recycleview3)
    private RecyclerView recyclerViewTP3;
    /**
     * Last adapter built by initRecyclerView2 for recyclerViewTP3.
     */
    private ImgAdapter mAdatper2;
    /**
     * Wholesale-licence block, shown only for customer category "4".
     */
    @ViewInject(R.id.layout_add_tupian4)
    private LinearLayout layoutPFXKZ; // 批发许可证
    @ViewInject(R.id.text_add_tupian4)
    private TextView tvPFXKZ;//批发许可证
    /**
     * Opens the single-image picker whose result replaces data3 and fills recyclerViewTP4.
     */
    @ViewInject(R.id.ac_use_fk_add4)
    private ImageView imageTP4;//成品油零售经营资格证
    @ViewInject(R.id.ac_use_fk_recycleview4)
    private RecyclerView recyclerViewTP4;
    /**
     * Opens the confirmation-letter picker; data4 holds at most two images and is required on
     * submit.
     */
    @ViewInject(R.id.ac_use_fk_add0)
    private ImageView imageXXQR; // 购油客户业务关联信息确认函
    @ViewInject(R.id.ac_use_fk_recycleview0)
    private RecyclerView recyclerViewXXQR; // 购油客户业务关联信息确认函
    private ImgAdapter mAdatper3;
    /**
     * Block for images kept in data7. The ADDRESS result hides it when the province contains "云南"
     * and shows it for any other province.
     */
    @ViewInject(R.id.layout_add_tupian6)
    private LinearLayout layoutSWKHCLH; //外省客户承诺书
    @ViewInject(R.id.text_add_tupian6)
    private TextView tvSWKHCLH;//外省客户承诺书
    /**
     * Opens the single-image picker whose result replaces data6, which is sent as
     * oil_wholesale_img.
     */
    @ViewInject(R.id.ac_use_fk_add5)
    private ImageView imageTP6;//批发许可证
    @ViewInject(R.id.ac_use_fk_recycleview5)
    private RecyclerView recyclerViewTP6;
    private ImgAdapter mAdatper6;
    /**
     * Opens the single-image picker whose result replaces data7, which is sent as
     * other_province_customer_pledge.
     */
    @ViewInject(R.id.ac_use_fk_add7)
    private ImageView imageTP7;//外省客户承诺书
    @ViewInject(R.id.ac_use_fk_recycleview7)
    private RecyclerView recyclerViewTP7;
    private ImgAdapter mAdatper7;
    /**
     * Opens the single-image picker whose result replaces data8, which is sent as invoice_img.
     */
    @ViewInject(R.id.ac_use_fk_add11)
    private ImageView imageTP8;//发票
    @ViewInject(R.id.ac_use_fk_recycleview11)
    private RecyclerView recyclerView8;
    /**
     * Opens the single-image picker whose result replaces data9, which is sent as
     * taxpayer_apply_img.
     */
    @ViewInject(R.id.ac_use_fk_add12)
    private ImageView imageTP9;//一般纳税人申请表
    @ViewInject(R.id.ac_use_fk_recycleview12)
    private RecyclerView recyclerView9;
    //选取地址回传
    private String address; //地址
    /**
     * Latitude of the registration address from the ADDRESS result; it goes into the JSON as weidu
     * next to jingdu.
     */
    private String weidu; //纬度
    private String jingdu;//经度
    /**
     * Latitude of the oil point address from the YYDADDRESS result; it is kept apart from weidu so
     * the two addresses never overwrite each other.
     */
    private String weidu1; //纬度
    private String jingdu1;//经度
    /**
     * Full address string from the picker; the "当前地址： " prefix is stripped only in the copy shown
     * on screen.
     */
    private String dizhi; //当前地址信息
    /**
     * Province of the registration address; the JSON sends it, and it also decides whether the
     * data7 block is shown.
     */
    private String province; //省份
    private String city; //城市
    private String district; //区
    private String town; //乡/镇
    private String dizhi1; //当前地址信息
    private String province1; //省份
    private String city1; //城市
    private String district1; //区
    private String town1; //乡/镇
    /**
     * Item id of the strategic-customer answer, sent in the JSON; showZLKH sets it along with
     * isFlag.
     */
    private String isZLKH; //是否是战略客户
    /**
     * Item id of the group-customer answer, sent in the JSON; showJTKH sets it along with isFlag1.
     */
    private String isJTKH; //是否是集团客户
    private String jituanKH; //是否是集团客户名称
    private String suoshuJTKH; //所属集团客户名称
    private String zhanlvKH; //战略客户
    private String zhanlvJT; //战略客户名称
    /**
     * Branch display text. request overwrites it from tvFGS and uses it only for the placeholder
     * check, while the JSON carries fengongsiID.
     */
    private String fengongsi = "请选择"; //分公司名称
    /**
     * Branch code sent in the JSON; it stays null until a branch is prefilled or picked.
     */
    private String fengongsiID; //分公司ID
    private String kehuXZ = "请选择"; //客户性质名称
    /**
     * Customer type id. request compares it with "1" to decide which licence images are required
     * or dropped.
     */
    private String kehuxingzhiID; //客户性质id
    /**
     * ERP item id; it is set back to "" whenever the type or category changes, so a stale industry
     * is never sent.
     */
    private String erpID; // erp id
    private String ERPHY = "请选择";//erp名称
    private String kehudalei; // 客户分类名称
    /**
     * Customer category id. The values "7" and "4" open the extra licence slots, and request
     * checks "4" for the wholesale images.
     */
    private String kehudaleiID; // 客户分类id
    private String kehuDJ = "请选择"; // 客户等级
    private String khdjID; // 客户等级id
    private String kaihuMC1; // 开户名称
    private String kaihuMC2;
    private String kaihuMC3;
    private String yinhangZH1; // 银行账号
    private String kaihuhang1; // 银行
    private String yinhangZH2; // 银行账号
    private String kaihuhang2; // 银行
    private String yinhangZH3; // 银行账号
    private String kaihuhang3; // 银行
    private String lianxirenXM; //联系人
    private String lianxirenDH; //联系电话
    private String lianxirenWX; //联系微信
    private String zuzhijigoudaima; //组织机构代码
    private String farenxingming; // 法人姓名
    private String shehuixinyongdaima; //社会信用代码
    private String caiwuLXRXM; //财务联系人
    private String caiwuLXRDH; //财务联系电话
    private String caiwuLXRWX; //财务联系微信
    private String kehuBH; //客户编号
    private String kehuMC; //客户名称
    private String kehuRCLXR; //客户日常联系人
    private String kehuRCLXRDH; //客户日常联系电话
    private String gouyouNXQL; //年需求量(吨/年)
    private String qiyouNXQL; //汽油需求量(吨/年)
    private String chaiyouNXQL; //柴油需求量(吨/年)
    private String youguanKR;
    private String yys;
    private String yyd; //用油点
    private String tyfsID;
    private String tyddID;
    private String tiyouFS = "请选择"; //提油方式
    private String tiyouDD = "请选择"; //提油点
    private String yipiaoJS = "请选择"; //一票结算
    /**
     * Business licence image paths. The list stays null until the first pick, is replaced on every
     * pick, and must be non-empty to submit.
     */
    private List<String> data; //营业执照
    /**
     * Bank licence image paths. initView creates the list empty; picks append to it up to three
     * entries, or restart it when over.
     */
    private List<String> data1; //银行开户许可
    /**
     * Image paths sent as dangerous_chemicals_img; they are required only for customer type "1"
     * and dropped for any other type.
     */
    private List<String> data2; //危化品经营许可证
    /**
     * Image paths sent as oil_retail_img; changing type or category can reset this list.
     */
    private List<String> data3; //成品油零售
    /**
     * Confirmation-letter image paths. The list starts empty from initView, holds at most two
     * entries, and is required on submit.
     */
    private List<String> data4; //购油客户业务关联信息确认函
    /**
     * Image paths sent as other_province_customer_pledge; they are dropped when the registration
     * province contains "云南".
     */
    private List<String> data7;//外省客户承诺书

    /**
     * Customer notification image paths. The list starts empty from initView, holds at most three
     * entries, and is required on submit.
     */
    private List<String> data5; //告客户书
    /**
     * Image paths sent as oil_wholesale_img; they are required only for type "1" with category
     * "4".
     */
    private List<String> data6; //批发许可证
    private List<String> data8;//发票
    private List<String> data9;//一般纳税人申请表


    /**
     * Request code shared by every gallery opening. Each opening passes its own callback, so the
     * callback, not this code, decides which list gets the images.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;
    private String zhuceDZ = "请选择";
    /**
     * Manager id sent in the JSON; it defaults to the first manager from the server and changes in
     * showManagerList99.
     */
    private String kehuJLID; //客户经理
    private String kehuJL; //客户经理
    private String peisongID; //配送id
    private String qiaozhuangID; //橇装客户
    private String qianhetongID; //签订合同
    private String yipiaojiesuanID; //一票结算
    /**
     * Validity date 1 text read in request; the placeholder is sent as an empty string.
     */
    private String seleceTime1; //证件有效期1
    private String seleceTime2; //证件有效期2
    private String seleceTime3; //证件有效期3

    private String qianhetong = "请选择";
    private String qiaozhuang = "请选择";
    private String peisong = "请选择";
    private String mStreet = "";
    private String mPrea;
    private String mCity;
    private String mProvince;
    private String tuijianrenPhone;
    /**
     * Copy of the strategic answer id. Its starting value "0" means the strategic-name check in
     * request is skipped until "1" is chosen.
     */
    private String isFlag = "0";
    /**
     * Copy of the group answer id. With "1", request requires the group customer name, and "0"
     * skips that check.
     */
    private String isFlag1 = "0";
    private List<String> urlPic;
    /**
     * Number of bank blocks shown, from 1 to 3. The add button increments it and confirming a
     * delete decrements it.
     */
    private int num = 1;
    /**
     * Branches returned by the server. Each dialog's array is built from the same list in the same
     * order, so the tapped index maps back to the bean.
     */
    private List<KeHuJianDangV2.DataBean.BranchListBean> branchListBeanList = new ArrayList<>();//获取数据列表（分公司信息）
    /**
     * Yes/no items shared by the group, strategic, settlement, contract, skid and delivery
     * dialogs; each one stores the item id of the pick.
     */
    private List<KeHuJianDangV2.DataBean.IsOrNotListBean> isOrNotListBeanList = new ArrayList<>();//是否
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean> customerTypeListBeanList = new ArrayList<>();//客户性质1
    /**
     * Categories of the chosen customer type, replaced by showCustomerTypeList; the category
     * dialog lists these.
     */
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean> customerChildtypeListBeanList = new ArrayList<>();//客户性质2
    /**
     * Trade items of the chosen category, replaced by showCustomerTypeList1; an empty list keeps
     * the ERP row hidden.
     */
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean.CustomerTradeListBean> customerTradeListBeanList = new ArrayList<>();//客户性质3（ERP所属行业）
    private List<KeHuJianDangV2.DataBean.CustomerLevelListBean> customerLevelListBeanList = new ArrayList<>();//客户等级
    private List<KeHuJianDangV2.DataBean.ManagerListBean> managerListBeanList = new ArrayList<>();//选择客户经理
    /**
     * Cities for the oil-use location, each carrying its own list of districts.
     */
    private List<KeHuJianDangV2.DataBean.UseOilAreaListBean> useOilAreaListBeanList = new ArrayList<>();//用油区域
    /**
     * Districts of the chosen city. The list stays empty until a city is picked, and the district
     * click handler tests for that.
     */
    private List<KeHuJianDangV2.DataBean.UseOilAreaListBean.ChildListBean> childListBeanList = new ArrayList<>();//区详细

    private List<KeHuJianDangV2.DataBean.TagInputListBean> tagInputListBeanList = new ArrayList<>();//填写标签
    private List<KeHuJianDangV2.DataBean.TagSelectListBean> tagSelectListBeanList = new ArrayList<>();//选择标签
    /**
     * Options of tag row 1, loaded by showSelectLayout; lists 7 to 10 belong to rows 2 to 5.
     */
    private List<KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList6 = new ArrayList<>();//标签选择
    private List<KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList7 = new ArrayList<>();//标签选择
    private List<KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList8 = new ArrayList<>();//标签选择
    private List<KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList9 = new ArrayList<>();//标签选择
    private List<KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList10 = new ArrayList<>();//标签选择

    //标签输入框
    private String customerTag1;
    private String customerTag2;
    private String customerTag3;
    private String customerTag4;
    private String customerTag5;
    //标签选择
    private String customerTag6;
    private String customerTag7;
    private String customerTag8;
    private String customerTag9;
    private String customerTag10;
    /**
     * Id of the last tag option picked. All five tag dialogs share it, so it only ever holds the
     * most recent pick.
     */
    public String selectID;

    /**
     * City id of the oil-use location, sent as the second-to-last constructor argument; it is ""
     * until a city is picked.
     */
    private String shiId = "";
    /**
     * District id sent last in the JSON; picking a different city resets it to "".
     */
    private String quId = "";


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // Inflates the layout, which the @ViewInject fields are bound to.
        setContentView(R.layout.activity_kehu_jiandang_v2);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mCustomTitle.setTitle("新客户建档");
        data1 = new ArrayList<>();
        data4 = new ArrayList<>();
        data5 = new ArrayList<>();

        // Quantity inputs for yearly, petrol and diesel demand and two more fields all go through
        // the same EdittextUtils.to3 call.
        EdittextUtils.to3(etNXQL);
        EdittextUtils.to3(etQYNXQL);
        EdittextUtils.to3(etCYNXQL);
        EdittextUtils.to3(etYGRJ);
        EdittextUtils.to3(etYYS);
    }

    @Override
    protected void initData() {
        getRequestData();
    }

    private void init() {
        recyclerViewTP3 = (RecyclerView) findViewById(R.id.ac_use_fk_recycleview3);
        recyclerViewTP4 = (RecyclerView) findViewById(R.id.ac_use_fk_recycleview4);
    }

    /**
     * 获取请求数据
     */
    private void getRequestData() {
        // Posts with no parameters. On success it swaps each field list for the server's list,
        // then sets defaults and tag rows in that order, because showInputLayout and
        // showSelectLayout read the lists assigned here.
        okHttpHelper.post(Contants.API.FILEREPORT, null, new SpotsCallback<KeHuJianDangV2>(KeHuJianDangV2Activity.this) {
            @Override
            public void onSuccess(String response, KeHuJianDangV2 keHuJianDangV2) throws IOException {
                // A null body leaves every list empty and the form without defaults.
                if (keHuJianDangV2 == null) {
                    return;
                }
                branchListBeanList = keHuJianDangV2.getData().getBranch_list();
                isOrNotListBeanList = keHuJianDangV2.getData().getIs_or_not_list();
                customerTypeListBeanList = keHuJianDangV2.getData().getCustomer_type_list();
                customerLevelListBeanList = keHuJianDangV2.getData().getCustomer_level_list();
                managerListBeanList = keHuJianDangV2.getData().getManager_list();
                tagInputListBeanList = keHuJianDangV2.getData().getTag_input_list();
                tagSelectListBeanList = keHuJianDangV2.getData().getTag_select_list();
                useOilAreaListBeanList = keHuJianDangV2.getData().getUse_oil_area_list();
                // Defaults the manager to the first entry so that request's non-empty check passes
                // without opening the dialog.
                tvXZKHJL.setText(managerListBeanList.get(0).getManager_name());
                kehuJLID = managerListBeanList.get(0).getManager_id();

                // Only a single branch is prefilled. With two or more, tvFGS keeps its layout text
                // and fengongsiID stays null until a pick.
                if (branchListBeanList != null && branchListBeanList.size() == 1) {
                    tvFGS.setText(branchListBeanList.get(0).getBranch_name());
                    fengongsiID = branchListBeanList.get(0).getBranch_code();
                }

                // Both calls must run after the tag lists above have been replaced.
                showInputLayout(); //  显示输入框条目
                showSelectLayout(); // 显示选择条目
            }
        });
    }

    /**
     * 显示输入框条目
     */
    private void showInputLayout() {
        // Matches each tag id CUSTOMER_TAG1 to CUSTOMER_TAG5 to input rows 1 to 5. For example, an
        // item with id CUSTOMER_TAG3 and name "A" shows layoutInput3 titled "A", and an empty name
        // hides it. Any row whose id is missing keeps its layout visibility.
        if (tagInputListBeanList.size() != 0) {
            if (tagInputListBeanList != null) {
                for (KeHuJianDangV2.DataBean.TagInputListBean tagInputListBean : tagInputListBeanList) {
                    if (tagInputListBean.getTag_id().equals("CUSTOMER_TAG1")) {
                        if (TextUtils.isEmpty(tagInputListBean.getTag_name())) {
                            layoutInput1.setVisibility(View.GONE);
                        } else {
                            layoutInput1.setVisibility(View.VISIBLE);
                            tvInput1.setText(tagInputListBean.getTag_name());
                        }
                    }
                    if (tagInputListBean.getTag_id().equals("CUSTOMER_TAG2")) {
                        if (TextUtils.isEmpty(tagInputListBean.getTag_name())) {
                            layoutInput2.setVisibility(View.GONE);
                        } else {
                            layoutInput2.setVisibility(View.VISIBLE);
                            tvInput2.setText(tagInputListBean.getTag_name());
                        }
                    }
                    if (tagInputListBean.getTag_id().equals("CUSTOMER_TAG3")) {
                        if (TextUtils.isEmpty(tagInputListBean.getTag_name())) {
                            layoutInput3.setVisibility(View.GONE);
                        } else {
                            layoutInput3.setVisibility(View.VISIBLE);
                            tvInput3.setText(tagInputListBean.getTag_name());
                        }
                    }
                    if (tagInputListBean.getTag_id().equals("CUSTOMER_TAG4")) {
                        if (TextUtils.isEmpty(tagInputListBean.getTag_name())) {
                            layoutInput4.setVisibility(View.GONE);
                        } else {
                            layoutInput4.setVisibility(View.VISIBLE);
                            tvInput4.setText(tagInputListBean.getTag_name());
                        }
                    }
                    if (tagInputListBean.getTag_id().equals("CUSTOMER_TAG5")) {
                        if (TextUtils.isEmpty(tagInputListBean.getTag_name())) {
                            layoutInput5.setVisibility(View.GONE);
                        } else {
                            layoutInput5.setVisibility(View.VISIBLE);
                            tvInput5.setText(tagInputListBean.getTag_name());
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示选择条目
     */
    private void showSelectLayout() {
        // Matches CUSTOMER_TAG6 to CUSTOMER_TAG10 to select rows 1 to 5 and stores each named
        // tag's options in the matching tagDataBeanList. A row hidden for an empty name keeps an
        // empty option list.
        if (tagSelectListBeanList.size() != 0) {
            if (tagSelectListBeanList != null) {
                for (KeHuJianDangV2.DataBean.TagSelectListBean tagSelestListBean : tagSelectListBeanList) {
                    if (tagSelestListBean.getTag_id().equals("CUSTOMER_TAG6")) {
                        if (TextUtils.isEmpty(tagSelestListBean.getTag_name())) {
                            layoutSelect1.setVisibility(View.GONE);
                        } else {
                            layoutSelect1.setVisibility(View.VISIBLE);
                            tvTitleSelect1.setText(tagSelestListBean.getTag_name());
                            tagDataBeanList6 = tagSelestListBean.getTag_data();
                        }
                    }
                    if (tagSelestListBean.getTag_id().equals("CUSTOMER_TAG7")) {
                        if (TextUtils.isEmpty(tagSelestListBean.getTag_name())) {
                            layoutSelect2.setVisibility(View.GONE);
                        } else {
                            layoutSelect2.setVisibility(View.VISIBLE);
                            tvTitleSelect2.setText(tagSelestListBean.getTag_name());
                            tagDataBeanList7 = tagSelestListBean.getTag_data();
                        }
                    }
                    if (tagSelestListBean.getTag_id().equals("CUSTOMER_TAG8")) {
                        if (TextUtils.isEmpty(tagSelestListBean.getTag_name())) {
                            layoutSelect3.setVisibility(View.GONE);
                        } else {
                            layoutSelect3.setVisibility(View.VISIBLE);
                            tvTitleSelect3.setText(tagSelestListBean.getTag_name());
                            tagDataBeanList8 = tagSelestListBean.getTag_data();
                        }
                    }
                    if (tagSelestListBean.getTag_id().equals("CUSTOMER_TAG9")) {
                        if (TextUtils.isEmpty(tagSelestListBean.getTag_name())) {
                            layoutSelect4.setVisibility(View.GONE);
                        } else {
                            layoutSelect4.setVisibility(View.VISIBLE);
                            tvTitleSelect4.setText(tagSelestListBean.getTag_name());
                            tagDataBeanList9 = tagSelestListBean.getTag_data();
                        }
                    }
                    if (tagSelestListBean.getTag_id().equals("CUSTOMER_TAG10")) {
                        if (TextUtils.isEmpty(tagSelestListBean.getTag_name())) {
                            layoutSelect5.setVisibility(View.GONE);
                        } else {
                            layoutSelect5.setVisibility(View.VISIBLE);
                            tvTitleSelect5.setText(tagSelestListBean.getTag_name());
                            tagDataBeanList10 = tagSelestListBean.getTag_data();
                        }
                    }
                }
            }
        }
    }


    @Override
    protected void initListener() {

        // 左边返回编辑
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // 选择客户经理
        layoutXZKHJL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showManagerList99(managerListBeanListDataToArray99());
            }
        });

        // 选择客户
        tvSelectKeHu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KeHuJianDangV2Activity.this, CRMCustomerActivity.class);
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });

        //注册地址
        layoutZCDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(etKHMC.getText().toString().trim())) {
                    ToastUtils.show(KeHuJianDangV2Activity.this, "请先填写或者选择客户名称！");
                    return;
                }
                Intent intent = new Intent(KeHuJianDangV2Activity.this, JianDangDiZhiSelectActivity.class);
                startActivityForResult(intent, ActivitySign.Result.ADDRESS);
            }
        });

        /**
         * 选择用油点地址
         */
        textYYDSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KeHuJianDangV2Activity.this, JianDangDiZhiSelectActivity.class);
                startActivityForResult(intent, ActivitySign.Result.YYDADDRESS);
            }
        });
        // 选择用油点城市
        textYYDShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showOilList(oilTypeListBeanListDataToArray());

            }
        });
        // 选择用油点区
        textYYDQu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (childListBeanList != null && childListBeanList.size() != 0) {
                    showOilList1(oilTypeListBeanListDataToArray1());
                } else {
                    ToastUtils.show(KeHuJianDangV2Activity.this, "请先选择用油所在地的市！");
                }
            }
        });

        //选择分公司
        layoutFGS.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showBranchList(branchListBeanListDataToArray());
            }
        });

        // 是否集团客户
        layoutJTKH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showJTKH(showJTKHoArray());
            }
        });
        //是否战略客户
        layoutZXKH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showZLKH(showZLKHToArray());
            }
        });
        //客户性质
        layoutKHXZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomerTypeList(customerTypeListBeanListDataToArray());
            }
        });

        //客户分类
        layoutKHDL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(kehuxingzhiID)) {
                    ToastUtils.show(KeHuJianDangV2Activity.this, "请先选择客户性质！");
                    return;
                }
                showCustomerTypeList1(customerTypeListBeanListDataToArray1());
            }
        });

        // 选择ERP
        layoutERP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvKHXZ.getText().toString().equals("请选择")) {
                    ToastUtils.show(KeHuJianDangV2Activity.this, "请先选择客户性质！");
                    return;
                }
                if (tvKHDL.getText().toString().equals("请选择")) {
                    ToastUtils.show(KeHuJianDangV2Activity.this, "请先选择客户分类！");
                    return;
                }
                showIndustryTypeList(industryTypeListBeanListDataToArray());
            }
        });

        //客户等级选择
        layoutKHDJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomerLevelList(customerLevelListBeanListDataToArray());
            }
        });

        //选择证件有效期
        layoutXZZJYXQ1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog1(tvXZZJYXQ1);
            }
        });
        layoutXZZJYXQ2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog1(tvXZZJYXQ2);
            }
        });
        layoutXZZJYXQ3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog1(tvXZZJYXQ3);
            }
        });


        //添加银行数据
        tvADDBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    ToastUtils.show(KeHuJianDangV2Activity.this, "最多只可以添加三条银行信息!");
                }
            }
        });
        //删除第二条银行数据
        tvSC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog1(layoutADDBank1);
            }
        });
        //删除第三条银行数据
        tvSC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog1(layoutADDBank2);
            }
        });

        /**
         * 添加图片营业执照
         */
        imageTP1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGalleryMuti();
            }
        });
        /**
         * 添加图片银行开户许可
         */
        imageTP2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data1.size() == 0) {
                    openGalleryMuti1();
                    return;
                }

                if (data1.size() > 2) {
                    show1("提示", "最多可选三张图片，是否重新选择图片！");
                    return;
                }
                openGalleryMuti1();
            }
        });
        /**
         * 添加图片危化品经营许可证
         */
        imageTP3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti12();
            }
        });
        /**
         * 添加图片成品油零售许可证
         */
        imageTP4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti13();

            }
        });
        /**
         * 告客户书添加图片
         */
        imageTP5.setOnClickListener(new View.OnClickListener() {
            // Uses the same three-image rule for data5 as the bank licence uses for data1, with
            // show5 as the restart prompt.
            @Override
            public void onClick(View v) {
                if (data5.size() == 0) {
                    openGalleryMuti122();
                    return;
                }

                if (data5.size() > 2) {
                    show5("提示", "最多可选三张图片，是否重新选择图片！");
                    return;
                }
                openGalleryMuti122();
            }
        });
        /**
         * 添加图片批发许可证
         */
        imageTP6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti66();

            }
        });

        /**
         * 添加图片外省客户承诺书
         */
        imageTP7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti77();

            }
        });

        /**
         * 购油客户业务关联信息确认函图片
         */
        imageXXQR.setOnClickListener(new View.OnClickListener() {
            // Two-image rule for data4. With zero or one image held, the picker opens for the
            // remainder (2 minus size); with two, show4 offers to start over.
            @Override
            public void onClick(View v) {
                if (data4.size() == 0) {
                    openGalleryMuti14();
                    return;
                }

                if (data4.size() > 1) {
                    show4("提示", "最多可选两张图片，是否重新选择图片！");
                    return;
                }
                openGalleryMuti14();


            }
        });

        /**
         * 发票图片
         */
        imageTP8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti8();

            }
        });

        /**
         * 一般纳税人申请表图片
         */
        imageTP9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti9();

            }
        });

        /**
         * 选择提油方式
         */
        layoutTYFS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        /**
         * 选择提油点
         */
        layoutTYDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        /**
         * 选择一票结算
         */
        layoutYPJS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYPJSList(showYPJSDataToArray());
            }
        });
        /**
         * 选择是否签订合同
         */
        layoutQHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQDHTList(showQDHTDataToArray());
            }
        });
        /**
         * 橇装客户
         */
        layoutQZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQZKHList(showQZKHDataToArray());
            }
        });
        /**
         * 是否配送
         */
        layoutPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPSList(showPSDataToArray());
            }
        });

        /**
         * 客户标签选择1
         */
        layoutSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTypeList6(selectTypeListBeanListDataToArray6(), tvSelect1);
            }
        });
        /**
         * 客户标签选择2
         */
        layoutSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTypeList7(selectTypeListBeanListDataToArray7(), tvSelect2);
            }
        });
        /**
         * 客户标签选择3
         */
        layoutSelect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTypeList8(selectTypeListBeanListDataToArray8(), tvSelect3);
            }
        });
        /**
         * 客户标签选择4
         */
        layoutSelect4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTypeList9(selectTypeListBeanListDataToArray9(), tvSelect4);
            }
        });
        /**
         * 客户标签选择5
         */
        layoutSelect5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTypeList10(selectTypeListBeanListDataToArray10(), tvSelect5);
            }
        });

        /**
         * 提交
         */
        btnTJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0不强制添加
                request("0");
            }
        });

    }

    /**
     * 选择客户经理
     *
     * @param dataToArray
     */
    private void showManagerList99(String[] dataToArray) {
        // The tapped index i is valid for managerListBeanList because
        // managerListBeanListDataToArray99 built the array from that list in order.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("选择客户经理")
                .setItems(dataToArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        KeHuJianDangV2.DataBean.ManagerListBean managerListBean = managerListBeanList.get(i);
                        tvXZKHJL.setText(managerListBean.getManager_name());
                        kehuJLID = managerListBean.getManager_id();
                    }
                });
        builder.show();
    }

    /**
     * 选择客户经理Array
     *
     * @return
     */
    private String[] managerListBeanListDataToArray99() {
        // Builds the array of manager names in list order, one entry per manager; an empty list
        // gives an empty dialog.
        String[] dataToArray = new String[managerListBeanList.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.ManagerListBean managerListBean = managerListBeanList.get(i);
            dataToArray[i] = managerListBean.getManager_name();
        }
        return dataToArray;
    }

    /**
     * 显示分公司
     *
     * @param dataToArray
     */
    private void showBranchList(String[] dataToArray) {
        // Sets both the visible branch name and the branch code that the JSON sends.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("选择所属分公司")
                .setItems(dataToArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        KeHuJianDangV2.DataBean.BranchListBean branchListBean = branchListBeanList.get(i);
                        tvFGS.setText(branchListBean.getBranch_name());
                        fengongsiID = branchListBean.getBranch_code();
                    }
                });
        builder.show();
    }

    /**
     * 分公司Array
     *
     * @return
     */
    private String[] branchListBeanListDataToArray() {
        // Builds the branch names in list order so that dialog positions line up with
        // branchListBeanList.
        String[] dataToArray = new String[branchListBeanList.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.BranchListBean branchListbean = branchListBeanList.get(i);
            dataToArray[i] = branchListbean.getBranch_name();
        }
        return dataToArray;
    }

    /**
     * 是否是集团客户
     *
     * @param dataToArray
     */
    private void showJTKH(String[] dataToArray) {
        // Stores the answer id in both isJTKH, which is sent, and isFlag1, which request checks.
        // Id "1" shows the group name row; any other id hides it and clears the name so a stale
        // name is not sent.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("选择是否是集团客户")
                .setItems(dataToArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(i);
                        tvJTKH.setText(isOrNotListBean.getItem_name());
                        isJTKH = isOrNotListBean.getItem_id();
                        isFlag1 = isOrNotListBean.getItem_id();


                        if (isJTKH.equals("1")) {
                            layoutSSJTKHMC.setVisibility(View.VISIBLE);
                        } else {
                            layoutSSJTKHMC.setVisibility(View.GONE);
                            etSSJTKHMC.setText("");
                        }
                    }
                });
        builder.show();
    }

    /**
     * 是否是集团客户Array
     *
     * @return
     */
    private String[] showJTKHoArray() {
        // Builds the yes/no labels from isOrNotListBeanList in order; the other yes/no dialogs
        // build the same array.
        String[] dataToArray = new String[isOrNotListBeanList.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(i);
            dataToArray[i] = isOrNotListBean.getItem_name();
        }
        return dataToArray;
    }

    /**
     * 是否是战略客户
     *
     * @param dataToArray
     */
    private void showZLKH(String[] dataToArray) {
        // Stores the answer id in isZLKH, which is sent, and in isFlag, which request checks. Id
        // "1" shows the strategic name row; any other id hides it and clears the name.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("选择是否是战略客户")
                .setItems(dataToArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(i);
                        tvZXKH.setText(isOrNotListBean.getItem_name());
                        isZLKH = isOrNotListBean.getItem_id();
                        isFlag = isOrNotListBean.getItem_id();

                        if (isZLKH.equals("1")) {
                            layoutShowZXKH.setVisibility(View.VISIBLE);
                        } else {
                            layoutShowZXKH.setVisibility(View.GONE);
                            etZXKH.setText("");
                        }
                    }
                });
        builder.show();
    }

    private String[] showZLKHToArray() {
        // Same label array as showJTKHoArray, built from the shared yes/no list.
        String[] dataToArray = new String[isOrNotListBeanList.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(i);
            dataToArray[i] = isOrNotListBean.getItem_name();
        }
        return dataToArray;
    }

    /**
     * 显示客户性质列表
     *
     * @param dataToArray
     */
    private void showCustomerTypeList(String[] dataToArray) {
        // A new type invalidates everything below it. The category text, ERP text and their ids
        // are reset and the ERP row is hidden, and the three licence grids lose their adapters.
        // The type id and child list are stored first because the branch below reads the id.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("选择客户性质")
                .setItems(dataToArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        KeHuJianDangV2.DataBean.CustomerTypeListBean customerTypeListBean = customerTypeListBeanList.get(i);
                        tvKHXZ.setText(customerTypeListBean.getCustomer_type_name());
                        kehuxingzhiID = customerTypeListBean.getCustomer_type();
                        customerChildtypeListBeanList = customerTypeListBean.getCustomer_childtype_list();

                        layoutERP.setVisibility(View.GONE);
                        tvKHDL.setText("请选择");
                        tvERP.setText("请选择");
                        kehudaleiID = "";
                        erpID = "";

                        // Removing the adapters only empties these grids; the lists behind them
                        // are reset in the non-"1" branch below, not here.
                        recyclerViewTP3.setAdapter(null);
                        recyclerViewTP4.setAdapter(null);
                        recyclerViewTP6.setAdapter(null);

                        // Type "1" shows the bank licence block and validity date 1. Categories
                        // "7" and "4" can add more slots later through showCustomerTypeList1.
                        if (kehuxingzhiID.equals("1")) {
                            layoutAddTP2.setVisibility(View.VISIBLE);
                            textAddTP2.setVisibility(View.VISIBLE);
                            layoutXZZJYXQ1.setVisibility(View.VISIBLE);
                            tvXZZJYXQ1.setVisibility(View.VISIBLE);

                        } else {
                            // Any other type hides all three licence slots and their dates,
                            // empties data2, data3 and data6, and puts the placeholder back so
                            // request sends "" for those dates.
                            layoutAddTP2.setVisibility(View.GONE);
                            textAddTP2.setVisibility(View.GONE);
                            layoutXZZJYXQ1.setVisibility(View.GONE);
                            tvXZZJYXQ1.setVisibility(View.GONE);

                            data2 = new ArrayList<>();
                            tvXZZJYXQ1.setText("请选择");

                            textAddTP3.setVisibility(View.GONE);
                            layoutAddTP3.setVisibility(View.GONE);
                            layoutXZZJYXQ2.setVisibility(View.GONE);
                            tvXZZJYXQ2.setVisibility(View.GONE);
                            data3 = new ArrayList<>();
                            tvXZZJYXQ2.setText("请选择");

                            layoutPFXKZ.setVisibility(View.GONE);
                            tvPFXKZ.setVisibility(View.GONE);
                            layoutXZZJYXQ3.setVisibility(View.GONE);
                            tvXZZJYXQ3.setVisibility(View.GONE);
                            data6 = new ArrayList<>();
                            tvXZZJYXQ3.setText("请选择");
                        }
                    }
                });
        builder.show();


    }

    /**
     * 客户性质Array
     *
     * @return
     */
    private String[] customerTypeListBeanListDataToArray() {
        // Builds the type names in the order of customerTypeListBeanList, matching the index used
        // in showCustomerTypeList.
        String[] dataToArray = new String[customerTypeListBeanList.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.CustomerTypeListBean customerTypeListBean = customerTypeListBeanList.get(i);
            dataToArray[i] = customerTypeListBean.getCustomer_type_name();
        }
        return dataToArray;
    }

    /**
     * 显示客户分类列表
     *
     * @param dataToArray
     */
    private void showCustomerTypeList1(String[] dataToArray) {
        // Starts by hiding both extra licence slots and resetting dates 2 and 3, then reopens only
        // what the new category needs. Switching from "4" to "7", for example, hides the wholesale
        // slot, shows the other one, and empties data6.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("选择客户分类")
                .setItems(dataToArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean customerChildtypeListBean = customerChildtypeListBeanList.get(i);
                        layoutAddTP3.setVisibility(View.GONE);
                        textAddTP3.setVisibility(View.GONE);
                        layoutXZZJYXQ2.setVisibility(View.GONE);
                        tvXZZJYXQ2.setVisibility(View.GONE);
                        layoutPFXKZ.setVisibility(View.GONE);
                        tvPFXKZ.setVisibility(View.GONE);
                        layoutXZZJYXQ3.setVisibility(View.GONE);
                        tvXZZJYXQ3.setVisibility(View.GONE);
                        tvXZZJYXQ2.setText("请选择");
                        tvXZZJYXQ3.setText("请选择");
                        // The category name and id are stored before the trade list is read,
                        // because the branches below test kehudaleiID.
                        tvKHDL.setText(customerChildtypeListBean.getCustomer_type_name());
                        kehudaleiID = customerChildtypeListBean.getCustomer_type();
                        customerTradeListBeanList = customerChildtypeListBean.getCustomer_trade_list();
                        recyclerViewTP4.setAdapter(null);
                        recyclerViewTP6.setAdapter(null);
                        // Both branches set erpID to "" and the ERP text to the placeholder; only
                        // the row's visibility depends on whether the category has trade items.
                        if (customerTradeListBeanList.size() != 0 && customerTradeListBeanList != null) {
                            layoutERP.setVisibility(View.VISIBLE);
                            tvERP.setText("请选择");
                            erpID = "";
                        } else {
                            layoutERP.setVisibility(View.GONE);
                            tvERP.setText("请选择");
                            erpID = "";
                        }
                        // Category "7" shows layoutAddTP3 and validity date 2. Category "4" shows
                        // the 批发许可证 slot and validity date 3. The hidden slot's images are
                        // dropped; any other category hides both and drops their images.
                        if (kehudaleiID.equals("7")) {
                            data6 = new ArrayList<>();
                            layoutAddTP3.setVisibility(View.VISIBLE);
                            textAddTP3.setVisibility(View.VISIBLE);
                            layoutXZZJYXQ2.setVisibility(View.VISIBLE);
                            tvXZZJYXQ2.setVisibility(View.VISIBLE);
                        } else if (kehudaleiID.equals("4")) {
                            data3 = new ArrayList<>();
                            layoutPFXKZ.setVisibility(View.VISIBLE);
                            tvPFXKZ.setVisibility(View.VISIBLE);
                            layoutXZZJYXQ3.setVisibility(View.VISIBLE);
                            tvXZZJYXQ3.setVisibility(View.VISIBLE);
                        } else {
                            layoutAddTP3.setVisibility(View.GONE);
                            textAddTP3.setVisibility(View.GONE);
                            layoutXZZJYXQ2.setVisibility(View.GONE);
                            tvXZZJYXQ2.setVisibility(View.GONE);
                            layoutPFXKZ.setVisibility(View.GONE);
                            tvPFXKZ.setVisibility(View.GONE);
                            layoutXZZJYXQ3.setVisibility(View.GONE);
                            tvXZZJYXQ3.setVisibility(View.GONE);
                            tvXZZJYXQ2.setText("请选择");
                            tvXZZJYXQ3.setText("请选择");
                            data3 = new ArrayList<>();
                            data6 = new ArrayList<>();
                        }
                    }
                });
        builder.show();
    }

    /**
     * 客户分类Array
     *
     * @return
     */
    private String[] customerTypeListBeanListDataToArray1() {
        // Builds the category names from the chosen type's child list; it is empty when that type
        // has no categories.
        String[] dataToArray = new String[customerChildtypeListBeanList.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean customerChildtypeListBean = customerChildtypeListBeanList.get(i);
            dataToArray[i] = customerChildtypeListBean.getCustomer_type_name();
        }
        return dataToArray;
    }

    /**
     * 显示行业
     *
     * @param dataToArray
     */
    private void showIndustryTypeList(String[] dataToArray) {
        // Stores the ERP industry id; this dialog only opens once both type and category are
        // chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("选择ERP所属行业")
                .setItems(dataToArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean.CustomerTradeListBean customerTradeListBean = customerTradeListBeanList.get(i);
                        tvERP.setText(customerTradeListBean.getItem_name());
                        erpID = customerTradeListBean.getItem_id();
                    }
                });
        builder.show();
    }

    /**
     * 所属行业Array
     *
     * @return
     */
    private String[] industryTypeListBeanListDataToArray() {
        // Builds industry names from the chosen category's trade list, in the order the dialog
        // indexes.
        String[] dataToArray = new String[customerTradeListBeanList.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean.CustomerTradeListBean customerTradeListBean = customerTradeListBeanList.get(i);
            dataToArray[i] = customerTradeListBean.getItem_name();
        }
        return dataToArray;
    }

    /**
     * 显示客户等级
     *
     * @param dataToArray
     */
    private void showCustomerLevelList(String[] dataToArray) {
        // Stores the level id sent in the JSON, while the text stays for the placeholder check.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("选择客户等级")
                .setItems(dataToArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        KeHuJianDangV2.DataBean.CustomerLevelListBean customerLevelListBean = customerLevelListBeanList.get(i);
                        KHDJ.setText(customerLevelListBean.getItem_name());
                        khdjID = customerLevelListBean.getItem_id();
                    }
                });
        builder.show();
    }

    /**
     * 客户等级Array
     *
     * @return
     */
    private String[] customerLevelListBeanListDataToArray() {
        // Builds level names in list order for the level dialog.
        String[] dataToArray = new String[customerLevelListBeanList.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.CustomerLevelListBean customerLevelListBean = customerLevelListBeanList.get(i);
            dataToArray[i] = customerLevelListBean.getItem_name();
        }
        return dataToArray;
    }

    /**
     * 是否一票结算
     */
    private void showYPJSList(String[] dataToArray) {
        // Uses the shared yes/no list; only the id goes into the JSON, and the text is read but
        // not validated.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("选择是否一票结算")
                .setItems(dataToArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(i);
                        textYPJS.setText(isOrNotListBean.getItem_name());
                        yipiaojiesuanID = isOrNotListBean.getItem_id();
                    }
                });
        builder.show();
    }

    private String[] showYPJSDataToArray() {
        String[] dataToArray = new String[isOrNotListBeanList.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(i);
            dataToArray[i] = isOrNotListBean.getItem_name();
        }
        return dataToArray;
    }

    /**
     * 选择是否签订合同
     */
    private void showQDHTList(String[] dataToArray) {
        // Contract answer; the id is sent as qianhetongID and may be null if never chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("选择是否签订合同")
                .setItems(dataToArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(i);
                        textQHT.setText(isOrNotListBean.getItem_name());
                        qianhetongID = isOrNotListBean.getItem_id();
                    }
                });
        builder.show();
    }

    private String[] showQDHTDataToArray() {
        String[] dataToArray = new String[isOrNotListBeanList.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(i);
            dataToArray[i] = isOrNotListBean.getItem_name();
        }
        return dataToArray;
    }

    /**
     * 选择橇装客户
     */
    private void showQZKHList(String[] dataToArray) {
        // Skid-customer answer; the id is sent as qiaozhuangID.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("选择是否橇装客户")
                .setItems(dataToArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(i);
                        textQZ.setText(isOrNotListBean.getItem_name());
                        qiaozhuangID = isOrNotListBean.getItem_id();
                    }
                });
        builder.show();
    }

    private String[] showQZKHDataToArray() {
        String[] dataToArray = new String[isOrNotListBeanList.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(i);
            dataToArray[i] = isOrNotListBean.getItem_name();
        }
        return dataToArray;
    }

    /**
     * 选择是否配送
     */
    private void showPSList(String[] dataToArray) {
        // Delivery answer; the id is sent as peisongID.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("选择是否配送")
                .setItems(dataToArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(i);
                        textPS.setText(isOrNotListBean.getItem_name());
                        peisongID = isOrNotListBean.getItem_id();
                    }
                });
        builder.show();
    }

    private String[] showPSDataToArray() {
        String[] dataToArray = new String[isOrNotListBeanList.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(i);
            dataToArray[i] = isOrNotListBean.getItem_name();
        }
        return dataToArray;
    }

    /**
     * 选择地址
     */
    private void selectAddress() {
        // Opens a BottomDialog with this activity as listener, so the picked parts arrive in
        // onAddressSelected.
        BottomDialog dialog = new BottomDialog(KeHuJianDangV2Activity.this);
        dialog.setOnAddressSelectedListener(KeHuJianDangV2Activity.this);

        dialog.show();
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        StringBuffer result = new StringBuffer();
        if (province != null && !TextUtils.isEmpty(province.name)) {
            mProvince = province.name;
            result.append(province.name);
        }
        if (city != null && !TextUtils.isEmpty(city.name)) {
            mCity = city.name;
            result.append(city.name);
        }
        if (county != null && !TextUtils.isEmpty(county.name)) {
            mPrea = county.name;
            result.append(county.name);
        }
        if (street != null && !TextUtils.isEmpty(street.name)) {
            mStreet = street.name;
            result.append(street.name);
        }
        tvZCDZ.setText(result);
    }

    /**
     * 批量上传营业执照
     */
    private void openGalleryMuti() {
        // Camera, crop, rotate and preview are enabled, crop is square, and the selection is
        // capped at one image.
        FunctionConfig.Builder builder = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1);
        FunctionConfig functionConfig = builder.build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
    }

    /**
     * Every success replaces data, so the business licence never holds more than the latest pick.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {

            data = new ArrayList<>();
            ysImage(resultList);
        }

        // Compresses each picked photo with BitMapUtils.zoomBitMapFromPath and keeps the returned
        // path, which request1 later uploads as a File, so the compressed copy is what gets sent.
        private void ysImage(List<PhotoInfo> resultList) {
            String newPath;
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                newPath = BitMapUtils.zoomBitMapFromPath(KeHuJianDangV2Activity.this, path);
                data.add(newPath);
                LogU.e("KeHuJianDangV2Activity", "压缩之后的图片路径" + newPath);
            }
            initRecyclerView(data);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(KeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Uses as many columns as images, capped at three; for example, one image gives one column and
     * five give three.
     */
    private void initRecyclerView(List<String> mURls) {
        ImgAdapter mAdapter = new ImgAdapter(this, R.layout.item_use_fk, mURls);
        recyclerViewTP1.setHasFixedSize(true);
        recyclerViewTP1.setLayoutManager(new GridLayoutManager(this, mURls.size() <= 3 ? mURls.size() : 3));
        recyclerViewTP1.setAdapter(mAdapter);

    }


    /**
     * 批量上传银行开户许可
     */
    private void openGalleryMuti1() {
        // Limits the selection to the slots left. For example, with one image already in data1 the
        // picker allows two more.
        FunctionConfig.Builder builder = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(3 - data1.size()); //只可以传3张图片

        FunctionConfig functionConfig = builder.build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback1);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback1 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Detects a total above three: three already held, two held plus two or more new, or
            // one held plus three or more new. For example, two held and two picked gives four, so
            // data1 is reset and keeps only the two new paths. One held and two picked gives three
            // and is appended.
            if (data1.size() > 2 || (data1.size() > 1 && resultList.size() > 1) || (data1.size() > 0 && resultList.size() > 2)) {
                ToastUtils.show(KeHuJianDangV2Activity.this, "最多只能添加3张拍照图片！");
                data1 = new ArrayList<>();
            }
            ysImage1(resultList);

        }

        private void ysImage1(List<PhotoInfo> resultList) {
            String newPath;
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                newPath = BitMapUtils.zoomBitMapFromPath(KeHuJianDangV2Activity.this, path);
                data1.add(newPath);
                LogU.e("KeHuJianDangV2Activity", "压缩之后的图片路径" + newPath);
            }
            initRecyclerView1(data1);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(KeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The column count equals the number of bank licence images, which is at most three by the
     * rules above.
     */
    private void initRecyclerView1(List<String> mURls1) {
        ImgAdapter mAdapter1 = new ImgAdapter(this, R.layout.item_use_fk, mURls1);
        recyclerViewTP2.setHasFixedSize(true);
        recyclerViewTP2.setLayoutManager(new GridLayoutManager(this, mURls1.size()));
        recyclerViewTP2.setAdapter(mAdapter1);

    }

    /**
     * 批量上传告客户书
     */
    private void openGalleryMuti122() {
        // Limits the selection to the notification slots left, as 3 minus data5.size().
        FunctionConfig.Builder builder = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(3 - data5.size()); //只可以传3张图片

        FunctionConfig functionConfig = builder.build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback22);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback22 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Applies the same over-three check as the bank licence callback, but to data5.
            if (data5.size() > 2 || (data5.size() > 1 && resultList.size() > 1) || (data5.size() > 0 && resultList.size() > 2)) {
                ToastUtils.show(KeHuJianDangV2Activity.this, "最多只能添加3张拍照图片！");
                data5 = new ArrayList<>();
            }
            ysImage22(resultList);

        }

        private void ysImage22(List<PhotoInfo> resultList) {
            String newPath;
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                newPath = BitMapUtils.zoomBitMapFromPath(KeHuJianDangV2Activity.this, path);
                data5.add(newPath);
                LogU.e("KeHuJianDangV2Activity", "压缩之后的图片路径" + newPath);
            }
            initRecyclerView22(data5);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(KeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * One column per notification image.
     */
    private void initRecyclerView22(List<String> mURls) {
        ImgAdapter mAdapter = new ImgAdapter(this, R.layout.item_use_fk, mURls);
        recyclerViewTP5.setHasFixedSize(true);
        recyclerViewTP5.setLayoutManager(new GridLayoutManager(this, mURls.size()));
        recyclerViewTP5.setAdapter(mAdapter);

    }


    /**
     * 批量上传危化品经营许可证
     */
    private void openGalleryMuti12() {
        // Single-image picker whose success replaces data2.
        FunctionConfig.Builder builder = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1);
        FunctionConfig functionConfig = builder.build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback2);
    }

    /**
     * Starts a new data2 on every success, so only the latest image is sent as
     * dangerous_chemicals_img.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback2 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {

            data2 = new ArrayList<>();
            ysImage2(resultList);
        }

        private void ysImage2(List<PhotoInfo> resultList) {
            String newPath;
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                newPath = BitMapUtils.zoomBitMapFromPath(KeHuJianDangV2Activity.this, path);
                data2.add(newPath);
                LogU.e("KeHuJianDangV2Activity", "压缩之后的图片路径" + newPath);
            }
            initRecyclerView2(data2);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(KeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Keeps the adapter in mAdatper2 and uses one column per image.
     */
    private void initRecyclerView2(List<String> urls3) {
        mAdatper2 = new ImgAdapter(this, R.layout.item_use_fk, urls3);
        recyclerViewTP3.setHasFixedSize(true);
        recyclerViewTP3.setLayoutManager(new GridLayoutManager(this, urls3.size()));
        recyclerViewTP3.setAdapter(mAdatper2);

    }

    /**
     * 批量上传成品油零售经营资格证
     */
    private void openGalleryMuti13() {
        // Single-image picker whose success replaces data3.
        FunctionConfig.Builder builder = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1);
        FunctionConfig functionConfig = builder.build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback3);
    }

    /**
     * Starts a new data3 on every success.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback3 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {

            data3 = new ArrayList<>();
            ysImage3(resultList);
        }

        private void ysImage3(List<PhotoInfo> resultList) {
            String newPath;
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                newPath = BitMapUtils.zoomBitMapFromPath(KeHuJianDangV2Activity.this, path);
                data3.add(newPath);
                LogU.e("KeHuJianDangV2Activity", "压缩之后的图片路径" + newPath);
            }
            initRecyclerView3(data3);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(KeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Keeps the adapter in mAdatper3; showCustomerTypeList and showCustomerTypeList1 remove it
     * when type or category changes.
     */
    private void initRecyclerView3(List<String> urls4) {
        mAdatper3 = new ImgAdapter(this, R.layout.item_use_fk, urls4);
        recyclerViewTP4.setHasFixedSize(true);
        recyclerViewTP4.setLayoutManager(new GridLayoutManager(this, urls4.size()));
        recyclerViewTP4.setAdapter(mAdatper3);

    }

    /**
     * 批发许可证上传图片
     */
    private void openGalleryMuti66() {
        // Single-image picker whose success replaces data6.
        FunctionConfig.Builder builder = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1);
        FunctionConfig functionConfig = builder.build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback6);
    }

    /**
     * Starts a new data6 on every success; the category checks in showCustomerTypeList1 may empty
     * it again later.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback6 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {

            data6 = new ArrayList<>();
            ysImage6(resultList);
        }

        private void ysImage6(List<PhotoInfo> resultList) {
            String newPath;
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                newPath = BitMapUtils.zoomBitMapFromPath(KeHuJianDangV2Activity.this, path);
                data6.add(newPath);
                LogU.e("KeHuJianDangV2Activity", "压缩之后的图片路径" + newPath);
            }
            initRecyclerView6(data6);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(KeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Keeps the adapter in mAdatper6 and shows the images in recyclerViewTP6.
     */
    private void initRecyclerView6(List<String> urls4) {
        mAdatper6 = new ImgAdapter(this, R.layout.item_use_fk, urls4);
        recyclerViewTP6.setHasFixedSize(true);
        recyclerViewTP6.setLayoutManager(new GridLayoutManager(this, urls4.size()));
        recyclerViewTP6.setAdapter(mAdatper6);

    }

    /**
     * 外省客户承诺书上传图片
     */
    private void openGalleryMuti77() {
        // Single-image picker whose success replaces data7.
        FunctionConfig.Builder builder = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1);
        FunctionConfig functionConfig = builder.build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback7);

    }

    /**
     * Starts a new data7 on every success; a registration province containing "云南" empties it.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback7 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            data7 = new ArrayList<>();
            ysImage7(resultList);
        }

        private void ysImage7(List<PhotoInfo> resultList) {
            String newPath;
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                newPath = BitMapUtils.zoomBitMapFromPath(KeHuJianDangV2Activity.this, path);
                data7.add(newPath);
                LogU.e("KeHuJianDangV2Activity", "压缩之后的图片路径" + newPath);
            }
            initRecyclerView7(data7);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(KeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Keeps the adapter in mAdatper7 and uses one column per image.
     */
    private void initRecyclerView7(List<String> urls4) {
        mAdatper7 = new ImgAdapter(this, R.layout.item_use_fk, urls4);
        recyclerViewTP7.setHasFixedSize(true);
        recyclerViewTP7.setLayoutManager(new GridLayoutManager(this, urls4.size()));
        recyclerViewTP7.setAdapter(mAdatper7);

    }

    /**
     * 购油客户业务关联信息确认函
     */
    private void openGalleryMuti14() {
        // Limits the selection to 2 minus data4.size(), so one image held leaves one more.
        FunctionConfig.Builder builder = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(2 - data4.size());
        FunctionConfig functionConfig = builder.build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback4);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback4 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Resets data4 when it already holds two or more images or more than two were picked.
            // For example, one held plus one picked appends to two.
            if (data4.size() > 1 || resultList.size() > 2) {
                ToastUtils.show(KeHuJianDangV2Activity.this, "最多只能添加两张拍照图片！");
                data4 = new ArrayList<>();
            }
            ysImage4(resultList);
        }

        private void ysImage4(List<PhotoInfo> resultList) {
            String newPath;
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                newPath = BitMapUtils.zoomBitMapFromPath(KeHuJianDangV2Activity.this, path);
                data4.add(newPath);
                LogU.e("KeHuJianDangV2Activity", "压缩之后的图片路径" + newPath);
            }
            initRecyclerView4(data4);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(KeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * One column per confirmation-letter image.
     */
    private void initRecyclerView4(List<String> urls5) {
        ImgAdapter mAdapter4 = new ImgAdapter(this, R.layout.item_use_fk, urls5);
        recyclerViewXXQR.setHasFixedSize(true);
        recyclerViewXXQR.setLayoutManager(new GridLayoutManager(this, urls5.size()));
        recyclerViewXXQR.setAdapter(mAdapter4);

    }

    /**
     * 客户建档信息提交
     *
     * @param isForcedOrder
     */
    private void request(String isForcedOrder) {
        // Copies every view's current trimmed text into fields first, so that the checks and the
        // payload below see the same values.
        tuijianrenPhone = etTJRPhone.getText().toString().trim();
        kehuJL = tvXZKHJL.getText().toString().trim();
        kehuMC = etKHMC.getText().toString().trim();
        kehuBH = etKHBH.getText().toString().trim();
        zhuceDZ = tvZCDZ.getText().toString().trim();
        fengongsi = tvFGS.getText().toString().trim();
        jituanKH = tvJTKH.getText().toString().trim();
        suoshuJTKH = etSSJTKHMC.getText().toString().trim();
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
        zuzhijigoudaima = etQYZZJGDM.getText().toString().trim();
        farenxingming = etFRXM.getText().toString().trim();
        shehuixinyongdaima = etTYSHXYDM.getText().toString().trim();
        caiwuLXRXM = etCWLXRXM.getText().toString().trim();
        caiwuLXRDH = etCWLXRDH.getText().toString().trim();
        caiwuLXRWX = etCWLXRWX.getText().toString().trim();
        kehuRCLXR = etKHRCLXR.getText().toString().trim();
        kehuRCLXRDH = etKHRCLXRDH.getText().toString().trim();
        gouyouNXQL = etNXQL.getText().toString().trim();
        qiyouNXQL = etQYNXQL.getText().toString().trim();
        chaiyouNXQL = etCYNXQL.getText().toString().trim();
        youguanKR = etYGRJ.getText().toString().trim();
        yys = etYYS.getText().toString().trim();
        yyd = textYYD.getText().toString().trim();
        tiyouFS = textTYFS.getText().toString().trim();
        tiyouDD = textTYDD.getText().toString().trim();
        yipiaoJS = textYPJS.getText().toString().trim();
        qianhetong = textQHT.getText().toString().trim();
        qiaozhuang = textQZ.getText().toString().trim();
        peisong = textPS.getText().toString().trim();
        seleceTime1 = tvXZZJYXQ1.getText().toString().trim();
        seleceTime2 = tvXZZJYXQ2.getText().toString().trim();
        seleceTime3 = tvXZZJYXQ3.getText().toString().trim();
        kehudalei = tvKHDL.getText().toString().trim();

        // The checks run in on-screen order. The first failure shows a toast and returns, so
        // nothing is sent and the loading dialog is never opened.
        if (TextUtils.isEmpty(kehuJL)) {
            ToastUtils.show(this, "请选择客户经理！");
            return;
        }
        if (TextUtils.isEmpty(kehuMC)) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请输入客户名称！");
            return;
        }
        // Re-reads tvZCDZ rather than zhuceDZ; the two hold the same trimmed text here.
        if (tvZCDZ.getText().toString().trim().equals("请选择")) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请选择注册地址！");
            return;
        }
        if (fengongsi.equals("请选择")) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请选择所属分公司！");
            return;
        }
        if (jituanKH.equals("请选择")) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请选择是否是集团客户！");
            return;
        }

        // isFlag1 is "1" only after "1" was picked in showJTKH; the group name is then required.
        if (isFlag1.equals("1") && TextUtils.isEmpty(suoshuJTKH)) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请填写所属集团客户名称！");
            return;
        }

        if (zhanlvKH.equals("请选择")) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请选择是否是战略客户！");
            return;
        }
        // A strategic name is required only when the strategic answer id is "1".
        if (isFlag.equals("1") && TextUtils.isEmpty(zhanlvJT)) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请填写战略客户名称！");
            return;
        }
        if (kehuXZ.equals("请选择")) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请选择客户性质！");
            return;
        }
        if (kehudalei.equals("请选择")) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请选择客户分类！");
            return;
        }
        if (kehuDJ.equals("请选择")) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请选择客户等级！");
            return;
        }
        if (TextUtils.isEmpty(kaihuMC1)) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请输入开户名称！");
            return;
        }
        if (TextUtils.isEmpty(yinhangZH1)) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请输入银行账号！");
            return;
        }
        // The bank of the first block counts as missing when it is empty or when it reads "请选择".
        if (TextUtils.isEmpty(kaihuhang1) || kaihuhang1.equals("请选择")) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请选择开户行！");
            return;
        }
        // data stays null until the first licence pick, hence the null check as well as the size
        // check.
        if (data == null || data.size() <= 0) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请提交营业执照图片！");
            return;
        }

        if (data1 == null || data1.size() <= 0) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请提交银行开户许可图片！");
            return;
        }
        if (data5 == null || data5.size() <= 0) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请提交告客户书图片！");
            return;
        }
        // Type "1" requires dangerous-chemicals images, plus wholesale images when the category is
        // "4". Category "7" adds no extra requirement here.
        if (kehuxingzhiID.equals("1")) {
            if (data2 == null || data2.size() <= 0) {
                ToastUtils.show(KeHuJianDangV2Activity.this, "请提交危化品经营许可证图片！");
                return;
            }


            if (!kehudaleiID.equals("7")) {
                if (kehudaleiID.equals("4")) {

                    if (data6 == null || data6.size() <= 0) {
                        ToastUtils.show(KeHuJianDangV2Activity.this, "请提交批发许可证图片！");
                        return;
                    }
                }
            }
        } else {
            data2 = new ArrayList<>();
            data3 = new ArrayList<>();
            data6 = new ArrayList<>();
        }

        // A validity date that was never picked is sent as an empty string instead of the
        // placeholder text.
        if (seleceTime1.equals("请选择")) {
            seleceTime1 = "";
        }
        if (seleceTime2.equals("请选择")) {
            seleceTime2 = "";
        }
        if (seleceTime3.equals("请选择")) {
            seleceTime3 = "";
        }
        // Ordering contact name and phone are required; they are checked after the images.
        if (TextUtils.isEmpty(lianxirenXM)) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请填写下单业务联系人姓名！");
            return;
        }
        if (TextUtils.isEmpty(lianxirenDH)) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请填写下单业务联系人电话！");
            return;
        }


        // The confirmation letter is required for every customer type.
        if (data4 == null || data4.size() <= 0) {
            ToastUtils.show(KeHuJianDangV2Activity.this, "请提交购油客户业务关联信息确认函！");
            return;
        }
        // An oil point address that was never picked is sent as an empty string.
        if (yyd.equals("请选择")) {
            yyd = "";
        } else {
            yyd = textYYD.getText().toString().trim();
        }

        // Free-text tags are sent as typed, including empty strings from hidden rows.
        customerTag1 = etInput1.getText().toString().trim();
        customerTag2 = etInput2.getText().toString().trim();
        customerTag3 = etInput3.getText().toString().trim();
        customerTag4 = etInput4.getText().toString().trim();
        customerTag5 = etInput5.getText().toString().trim();
        //进入选择标签
        customerTag6 = tvSelect1.getText().toString().trim();
        // Each selectable tag left on "请选择" becomes an empty string; tags 7 to 10 below follow the
        // same rule.
        if (customerTag6.equals("请选择")) {
            customerTag6 = "";
        }
        customerTag7 = tvSelect2.getText().toString().trim();
        if (customerTag7.equals("请选择")) {
            customerTag7 = "";
        }
        customerTag8 = tvSelect3.getText().toString().trim();
        if (customerTag8.equals("请选择")) {
            customerTag8 = "";
        }
        customerTag9 = tvSelect4.getText().toString().trim();
        if (customerTag9.equals("请选择")) {
            customerTag9 = "";
        }
        customerTag10 = tvSelect5.getText().toString().trim();
        if (customerTag10.equals("请选择")) {
            customerTag10 = "";
        }

        // DangAnTiBaoV3 takes its values by position. Two String arguments swapped by mistake
        // still compile and end up under the wrong keys, so this order must follow the
        // constructor. The two "" entries are always sent empty from this screen. province, city,
        // district, jingdu and weidu come from the registration address (request ADDRESS), while
        // jingdu1 and weidu1 come from the oil point address (request YYDADDRESS).
        request1(Contants.API.FILEREPORTTJ, JSONUtil.toJSON(new DangAnTiBaoV3(kehuMC, kehuBH, zhuceDZ
                , fengongsiID, isZLKH, zhanlvJT, kehuxingzhiID, erpID, khdjID, kaihuMC1, kaihuhang1, yinhangZH1
                , kaihuhang2, yinhangZH2, kaihuhang3, yinhangZH3, kehuRCLXR, kehuRCLXRDH, gouyouNXQL
                , qiyouNXQL, chaiyouNXQL, youguanKR, yys, yyd, tyfsID, tyddID, yipiaojiesuanID, qianhetongID
                , qiaozhuangID, peisongID, "", "", kehuJLID, lianxirenDH, lianxirenXM, lianxirenWX, zuzhijigoudaima
                , farenxingming, shehuixinyongdaima, caiwuLXRXM, caiwuLXRDH, caiwuLXRWX, kehudaleiID, isJTKH
                , suoshuJTKH, seleceTime3, seleceTime1, seleceTime2, province, city, district, jingdu, weidu
                , customerTag1, customerTag2, customerTag3, customerTag4, customerTag5, customerTag6
                , customerTag7, customerTag8, customerTag9, customerTag10
                , tuijianrenPhone, jingdu1, weidu1, shiId, quId)), data, data1, data2, data3, data4, data5, data6, data7, data8, data9, isForcedOrder);
    }

    /**
     * 客户建档信息提交
     *
     * @param url           文件提报接口
     * @param json          需要的数据
     * @param data          营业执照
     * @param data1         银行开户许可
     * @param data2         危化品经营许可证
     * @param data3         成品油零售经营资格证
     * @param isForcedOrder 0不强制 1强制
     */
    private void request1(String url, String json, List<String> data, List<String> data1, List<String> data2, List<String> data3, List<String> data4, List<String> data5, List<String> data6, List<String> data7, List<String> data8, List<String> data9, String isForcedOrder) {
        // Opens the loading dialog; onFinished dismisses it whether the post succeeds or fails.
        showDialog();

        /**
         * 签名需要
         */
        Map<String, String> map = new HashMap<>();
        map.put("data", json);

        String data_MD5 = MD5Util.getMD5String(JSONUtil.toJSON(map));

        // The date string from CalendarUtils.getGLDate is used both in the Date header and in the
        // signed content, so both carry the same value.
        String date = CalendarUtils.getGLDate();
        // Signs three lines: date, content-md5 and authorization. The headers list in the
        // Proxy-Authorization value names them in the same order.
        String content = "date: " + date + "\ncontent-md5: " + data_MD5 + "\nauthorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        // HMACTest.stringToSign produces the signature placed inside the Proxy-Authorization
        // value.
        String signature = HMACTest.stringToSign(content);
        String software_user = "hgy";
        String algorithm = "hmac-sha1";
        String header_proxy = "date content-md5 authorization";
        String proxyAuthorization = "hmac username=\"" + software_user + "\", algorithm=\"" + algorithm + "\", headers=\"" + header_proxy + "\", signature=\"" + signature + "\"";

        // A multipart post lets the JSON and the image files travel in one body.
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        // The bearer token here is the same one already included in the signed content.
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", proxyAuthorization);
        params.addHeader("Content-MD5", data_MD5);
        params.addHeader("Date", date);
        params.addBodyParameter("data", json);

        /**
         * 营业执照
         * 客户建档必填
         */
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                params.addBodyParameter("business_licence_img", new File(data.get(i)));
            }
        }

        /**
         * 银行开户许可
         * 客户建档必填
         */
        if (data1 != null) {
            for (int i = 0; i < data1.size(); i++) {
                params.addBodyParameter("bank_account_img", new File(data1.get(i)));
            }
        }

        /**
         * 危化品经营许可证
         */
        if (data2 != null) {
            for (int i = 0; i < data2.size(); i++) {
                params.addBodyParameter("dangerous_chemicals_img", new File(data2.get(i)));
            }
        }

        /**
         * 成品油零售经营资格证
         */
        if (data3 != null) {
            for (int i = 0; i < data3.size(); i++) {
                params.addBodyParameter("oil_retail_img", new File(data3.get(i)));
            }
        }

        /**
         * 购油客户业务关联信息确认函
         * 客户建档必填
         */
        if (data4 != null) {
            for (int i = 0; i < data4.size(); i++) {
                params.addBodyParameter("linkman_letter_img", new File(data4.get(i)));
            }
        }

        /**
         * 告客户书
         */
        if (data5 != null) {
            for (int i = 0; i < data5.size(); i++) {
                params.addBodyParameter("customer_notification_img", new File(data5.get(i)));
            }
        }
        /**
         * 批发许可证
         */
        if (data6 != null) {
            for (int i = 0; i < data6.size(); i++) {
                params.addBodyParameter("oil_wholesale_img", new File(data6.get(i)));
            }
        }
        /**
         * 外省客户承诺书
         */
        if (data7 != null) {
            for (int i = 0; i < data7.size(); i++) {
                params.addBodyParameter("other_province_customer_pledge", new File(data7.get(i)));
            }
        }
        /**
         * 发票
         */
        if (data8 != null) {
            for (int i = 0; i < data8.size(); i++) {
                params.addBodyParameter("invoice_img", new File(data8.get(i)));
            }
        }
        /**
         * 一般纳税人申请表
         */
        if (data9 != null) {
            for (int i = 0; i < data9.size(); i++) {
                params.addBodyParameter("taxpayer_apply_img", new File(data9.get(i)));
            }
        }

        // order_id is always sent empty; is_forced_order carries "0" from the submit button or "1"
        // from the 6241 dialog.
        params.addBodyParameter("order_id", "");
        params.addBodyParameter("is_forced_order", isForcedOrder); // 0不强制添加  1强制添加
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogU.e("KeHuJianDangV2Activity", result);
                // Parses the reply as BaseBean and branches on the status code string.
                BaseBean baseBean = (BaseBean) JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());
                // Code "200" shows the server message, opens XinXiTJOKActivity and closes this
                // screen.
                if (baseBean.getStatus().getCode().equals("200")) {
                    ToastUtils.show(KeHuJianDangV2Activity.this, baseBean.getStatus().getMessage());
                    startActivity(new Intent(KeHuJianDangV2Activity.this, XinXiTJOKActivity.class));
                    finish();
                } else if (baseBean.getStatus().getCode().equals("6241")) {
                    show("提示", baseBean.getStatus().getMessage());
                } else {
                    ToastUtils.show(KeHuJianDangV2Activity.this, baseBean.getStatus().getMessage());
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                ToastUtils.show(KeHuJianDangV2Activity.this, "提交失败，请检查网络后重试！");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismissDialog();
            }
        });

    }

    /**
     * Builds a dialog on the UI thread with the server's message. Its "提交" button calls
     * request("1"), which re-reads and re-checks every field before the forced post.
     */
    private void show(final String titles, final String content) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                new android.app.AlertDialog.Builder(KeHuJianDangV2Activity.this).setTitle(titles).setMessage(content).setNegativeButton("取消", null).setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request("1");
                    }
                }).create().show();
            }
        });

    }

    /**
     * On confirm, num drops by one and the removed block's account number and bank are cleared.
     * Removing block 3 also shows tvSC1 again so block 2 can be removed next. Cancel leaves
     * everything unchanged.
     */
    protected void showDialog1(final LinearLayout linearLayout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
     * Confirming replaces data1 with an empty list and reopens the picker, which then allows three
     * new images.
     */
    private void show1(final String titles, final String content) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                new android.app.AlertDialog.Builder(KeHuJianDangV2Activity.this).setTitle(titles).setMessage(content).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        data1 = new ArrayList<>();
                        openGalleryMuti1();
                    }
                }).create().show();
            }
        });

    }

    /**
     * Confirming replaces data5 with an empty list and reopens the notification picker for three
     * images.
     */
    private void show5(final String titles, final String content) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                new android.app.AlertDialog.Builder(KeHuJianDangV2Activity.this).setTitle(titles).setMessage(content).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        data5 = new ArrayList<>();
                        openGalleryMuti122();
                    }
                }).create().show();
            }
        });

    }

    /**
     * Confirming replaces data4 with an empty list and reopens the picker for two images.
     */
    private void show4(final String titles, final String content) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                new android.app.AlertDialog.Builder(KeHuJianDangV2Activity.this).setTitle(titles).setMessage(content).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        data4 = new ArrayList<>();
                        openGalleryMuti14();
                    }
                }).create().show();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request ADDRESS is the registration address. The fields are blanked first and then filled
        // from the picker's extras.
        if (requestCode == ActivitySign.Result.ADDRESS && resultCode == RESULT_OK) {
            jingdu = "";
            weidu = "";
            dizhi = "";
            province = "";
            city = "";
            district = "";
            town = "";
            // Reads the extras without a null check, so RESULT_OK from the address picker is
            // expected to carry them.
            jingdu = data.getExtras().getString("jingdu");
            weidu = data.getExtras().getString("weidu");
            dizhi = data.getExtras().getString("dizhi");
            province = data.getExtras().getString("province");
            city = data.getExtras().getString("city");
            district = data.getExtras().getString("district");
            town = data.getExtras().getString("town");
            LogU.e("提交经度", jingdu);
            LogU.e("提交纬度", weidu);
            LogU.e("提交省", province);
            LogU.e("提交市", city);
            LogU.e("提交区", district);
            LogU.e("提交镇/乡", town);
            // Only the displayed text loses the "当前地址： " prefix; dizhi keeps it.
            String showDizhi = dizhi.replaceAll("当前地址： ", "");
            tvZCDZ.setText(showDizhi);
            // A province containing "云南" hides the data7 block and empties data7. Any other
            // province shows the block, and its images are kept.
            if (province.indexOf("云南") != -1) {
                tvSWKHCLH.setVisibility(View.GONE);
                layoutSWKHCLH.setVisibility(View.GONE);
                data7 = new ArrayList<>();
            } else {
                tvSWKHCLH.setVisibility(View.VISIBLE);
                layoutSWKHCLH.setVisibility(View.VISIBLE);

            }
        } else if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK) {
            // Request CUSTOMER is a customer chosen from the CRM list. Name and number are cleared,
            // then filled from the returned CRMCustomerForm.
            etKHMC.setText("");
            etKHBH.setText("");
            // The "customer" extra holds a CRMCustomerForm that provides the name and the id used
            // as the customer number.
            CRMCustomerForm  crmCustomerForm = (CRMCustomerForm) data.getExtras().getSerializable("customer");
            etKHMC.setText(crmCustomerForm.getCustomer_name());
            etKHBH.setText(crmCustomerForm.getCustomer_id());
        } else if (requestCode == ActivitySign.Result.YYDADDRESS && resultCode == RESULT_OK) {
            // The oil point result is read into the separate set of fields ending in 1, so the
            // registration coordinates stay untouched.
            jingdu1 = "";
            weidu1 = "";
            dizhi1 = "";
            province1 = "";
            city1 = "";
            district1 = "";
            town1 = "";
            jingdu1 = data.getExtras().getString("jingdu");
            weidu1 = data.getExtras().getString("weidu");
            dizhi1 = data.getExtras().getString("dizhi");
            province1 = data.getExtras().getString("province");
            city1 = data.getExtras().getString("city");
            district1 = data.getExtras().getString("district");
            town1 = data.getExtras().getString("town");

            LogU.e("提交经度", jingdu1);
            LogU.e("提交纬度", weidu1);
            LogU.e("提交省", province1);
            LogU.e("提交市", city1);
            LogU.e("提交区", district1);
            LogU.e("提交镇/乡", town1);
            // Shows the oil point address without its prefix; request sends this text as yyd.
            String showDizhi1 = dizhi1.replaceAll("当前地址： ", "");
            textYYD.setText(showDizhi1);
        }
    }

    /**
     * Shows the free-text tags in a vertical FullyLinearLayoutManager list; item clicks have no
     * action.
     */
    private void initRecyclerView9(List<KeHuJianDangV2.DataBean.TagInputListBean> tagInputListBeanList) {
        TagInputAdapter adapter = new TagInputAdapter(KeHuJianDangV2Activity.this, R.layout.item_taginput, tagInputListBeanList);
        recyclerViewTXDDBQ.setHasFixedSize(true);
        recyclerViewTXDDBQ.setLayoutManager(new FullyLinearLayoutManager(KeHuJianDangV2Activity.this));
        recyclerViewTXDDBQ.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    /**
     * Shows the selectable tags with a TagSelectAdapter in the same kind of list; item clicks have
     * no action.
     */
    private void initRecyclerView10(List<KeHuJianDangV2.DataBean.TagSelectListBean> tagSelectListBeanList) {
        TagSelectAdapter adapter = new TagSelectAdapter(KeHuJianDangV2Activity.this, R.layout.item_tagselect, tagSelectListBeanList);
        recyclerViewXZDDBQ.setHasFixedSize(true);
        recyclerViewXZDDBQ.setLayoutManager(new FullyLinearLayoutManager(KeHuJianDangV2Activity.this));
        recyclerViewXZDDBQ.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    /**
     * 选择日期
     */
    private void showDateDialog1(final TextView tvData) {
        // Starts the picker on the current day. The month from DatePicker is zero-based, hence the
        // +1 below, and no zero padding is added, so one-digit months and days stay one digit.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int monthOfYear = c.get(Calendar.MONTH);
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        View dialogView = View.inflate(KeHuJianDangV2Activity.this, R.layout.dialog_date, null);
        final DatePicker date = (DatePicker) dialogView.findViewById(R.id.dialog_pcenter_dp);
        date.init(year, monthOfYear, dayOfMonth, null);
        new AlertDialog.Builder(this)
                .setTitle("选择证件有效期")
                .setView(dialogView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Writes the picked date into the row's TextView; request reads it back
                        // from there.
                        tvData.setText(date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDayOfMonth());
                    }
                }).show();
    }

    /**
     * 标签选择
     *
     * @param dataTotxt
     * @param titleName
     */
    private void showSelectTypeList6(String[] dataTotxt, TextView titleName) {
        // Writes the picked option's text into the row's value TextView, and its id into the
        // shared selectID.
        AlertDialog.Builder builder = new AlertDialog.Builder(KeHuJianDangV2Activity.this)
                .setTitle("选择")
                .setItems(dataTotxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList6.get(i);
                        titleName.setText(tagDataBean.getText());
                        selectID = tagDataBean.getId();
                    }
                });
        builder.show();
    }

    /**
     * 客户标签选择Array
     *
     * @return
     */
    private String[] selectTypeListBeanListDataToArray6() {
        // Builds option texts from tagDataBeanList6; a hidden or unnamed row gives an empty array.
        String[] dataToArray = new String[tagDataBeanList6.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList6.get(i);
            dataToArray[i] = tagDataBean.getText();
        }
        return dataToArray;
    }

    /**
     * 标签选择
     *
     * @param dataTotxt
     * @param titleName
     */
    private void showSelectTypeList7(String[] dataTotxt, TextView titleName) {
        // Same as showSelectTypeList6 but indexes tagDataBeanList7, which matches the array built
        // from it.
        AlertDialog.Builder builder = new AlertDialog.Builder(KeHuJianDangV2Activity.this)
                .setTitle("选择")
                .setItems(dataTotxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList7.get(i);
                        titleName.setText(tagDataBean.getText());
                        selectID = tagDataBean.getId();
                    }
                });
        builder.show();
    }

    /**
     * 客户标签选择Array
     *
     * @return
     */
    private String[] selectTypeListBeanListDataToArray7() {
        // Builds option texts from tagDataBeanList7 in order.
        String[] dataToArray = new String[tagDataBeanList7.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList7.get(i);
            dataToArray[i] = tagDataBean.getText();
        }
        return dataToArray;
    }

    /**
     * 标签选择
     *
     * @param dataTotxt
     * @param titleName
     */
    private void showSelectTypeList8(String[] dataTotxt, TextView titleName) {
        // Same shape, indexing tagDataBeanList8.
        AlertDialog.Builder builder = new AlertDialog.Builder(KeHuJianDangV2Activity.this)
                .setTitle("选择")
                .setItems(dataTotxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList8.get(i);
                        titleName.setText(tagDataBean.getText());
                        selectID = tagDataBean.getId();
                    }
                });
        builder.show();
    }

    /**
     * 客户标签选择Array
     *
     * @return
     */
    private String[] selectTypeListBeanListDataToArray8() {
        // Builds option texts from tagDataBeanList8 in order.
        String[] dataToArray = new String[tagDataBeanList8.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList8.get(i);
            dataToArray[i] = tagDataBean.getText();
        }
        return dataToArray;
    }

    /**
     * 标签选择
     *
     * @param dataTotxt
     * @param titleName
     */
    private void showSelectTypeList9(String[] dataTotxt, TextView titleName) {
        // Same shape, indexing tagDataBeanList9.
        AlertDialog.Builder builder = new AlertDialog.Builder(KeHuJianDangV2Activity.this)
                .setTitle("选择")
                .setItems(dataTotxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList9.get(i);
                        titleName.setText(tagDataBean.getText());
                        selectID = tagDataBean.getId();
                    }
                });
        builder.show();
    }

    /**
     * 客户标签选择Array
     *
     * @return
     */
    private String[] selectTypeListBeanListDataToArray9() {
        // Builds option texts from tagDataBeanList9 in order.
        String[] dataToArray = new String[tagDataBeanList9.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList9.get(i);
            dataToArray[i] = tagDataBean.getText();
        }
        return dataToArray;
    }

    /**
     * 标签选择
     *
     * @param dataTotxt
     * @param titleName
     */
    private void showSelectTypeList10(String[] dataTotxt, TextView titleName) {
        // Same shape, indexing tagDataBeanList10.
        AlertDialog.Builder builder = new AlertDialog.Builder(KeHuJianDangV2Activity.this)
                .setTitle("选择")
                .setItems(dataTotxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList10.get(i);
                        titleName.setText(tagDataBean.getText());
                        selectID = tagDataBean.getId();
                    }
                });
        builder.show();
    }

    /**
     * 客户标签选择Array
     *
     * @return
     */
    private String[] selectTypeListBeanListDataToArray10() {
        // Builds option texts from tagDataBeanList10 in order.
        String[] dataToArray = new String[tagDataBeanList10.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList10.get(i);
            dataToArray[i] = tagDataBean.getText();
        }
        return dataToArray;
    }

    /**
     * 上传发票图片
     */
    private void openGalleryMuti8() {
        // Single-image picker whose success replaces data8.
        FunctionConfig.Builder builder = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1);
        FunctionConfig functionConfig = builder.build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback8);
    }

    /**
     * Starts a new data8 on every success, so only the latest invoice image is uploaded.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback8 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {

            data8 = new ArrayList<>();
            ysImage8(resultList);
        }

        private void ysImage8(List<PhotoInfo> resultList) {
            String newPath;
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                newPath = BitMapUtils.zoomBitMapFromPath(KeHuJianDangV2Activity.this, path);
                data8.add(newPath);
                LogU.e("KeHuJianDangV2Activity", "压缩之后的图片路径" + newPath);
            }
            initRecyclerView11(data8);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(KeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Uses as many columns as images, capped at three, as initRecyclerView does.
     */
    private void initRecyclerView11(List<String> data8) {
        ImgAdapter mAdapter = new ImgAdapter(this, R.layout.item_use_fk, data8);
        recyclerView8.setHasFixedSize(true);
        recyclerView8.setLayoutManager(new GridLayoutManager(this, data8.size() <= 3 ? data8.size() : 3));
        recyclerView8.setAdapter(mAdapter);

    }

    /**
     * 上传一般纳税人申请表图片
     */
    private void openGalleryMuti9() {
        // Single-image picker whose success replaces data9.
        FunctionConfig.Builder builder = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1);
        FunctionConfig functionConfig = builder.build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback9);
    }

    /**
     * Starts a new data9 on every success.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback9 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {

            data9 = new ArrayList<>();
            ysImage9(resultList);
        }

        private void ysImage9(List<PhotoInfo> resultList) {
            String newPath;
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                newPath = BitMapUtils.zoomBitMapFromPath(KeHuJianDangV2Activity.this, path);
                data9.add(newPath);
                LogU.e("KeHuJianDangV2Activity", "压缩之后的图片路径" + newPath);
            }
            initRecyclerView12(data9);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(KeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Same column rule as initRecyclerView11, applied to recyclerView9.
     */
    private void initRecyclerView12(List<String> data9) {
        ImgAdapter mAdapter = new ImgAdapter(this, R.layout.item_use_fk, data9);
        recyclerView9.setHasFixedSize(true);
        recyclerView9.setLayoutManager(new GridLayoutManager(this, data9.size() <= 3 ? data9.size() : 3));
        recyclerView9.setAdapter(mAdapter);

    }

    /**
     * 选择用油所在地市
     *
     * @param dataToArray
     */
    private void showOilList(String[] dataToArray) {
        // Resets the district text and quId before storing the new city, so a district from a
        // previous city is never sent with the new one.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("选择用油所在地：市")
                .setItems(dataToArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        textYYDQu.setText("请选择");
                        quId = "";
                        KeHuJianDangV2.DataBean.UseOilAreaListBean useOilAreaListBean = useOilAreaListBeanList.get(i);
                        textYYDShi.setText(useOilAreaListBean.getCity_area());
                        shiId = useOilAreaListBean.getCid();
                        // Replaces the district list, which the district click handler then finds
                        // non-empty if the city has districts.
                        childListBeanList = useOilAreaListBean.getChild_list();
                    }
                });
        builder.show();
    }

    /**
     * 选择用油所在地市Array
     *
     * @return
     */
    private String[] oilTypeListBeanListDataToArray() {
        // Builds city names in the order of useOilAreaListBeanList, so the dialog index matches
        // the bean.
        String[] dataToArray = new String[useOilAreaListBeanList.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.UseOilAreaListBean useOilAreaListBean = useOilAreaListBeanList.get(i);
            dataToArray[i] = useOilAreaListBean.getCity_area();
        }
        return dataToArray;
    }

    /**
     * 选择用油所在地区
     *
     * @param dataToArray
     */
    private void showOilList1(String[] dataToArray) {
        // Stores the district name for display and its id as quId for the JSON.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("选择用油所在地：区")
                .setItems(dataToArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        KeHuJianDangV2.DataBean.UseOilAreaListBean.ChildListBean childListBean = childListBeanList.get(i);
                        textYYDQu.setText(childListBean.getCity_area());
                        quId = childListBean.getCid();
                    }
                });
        builder.show();
    }

    /**
     * 选择用油所在地区Array
     *
     * @return
     */
    private String[] oilTypeListBeanListDataToArray1() {
        // Builds district names from the chosen city's child list in order.
        String[] dataToArray = new String[childListBeanList.size()];
        for (int i = 0; i < dataToArray.length; i++) {
            KeHuJianDangV2.DataBean.UseOilAreaListBean.ChildListBean childListBean = childListBeanList.get(i);
            dataToArray[i] = childListBean.getCity_area();
        }
        return dataToArray;
    }

}
