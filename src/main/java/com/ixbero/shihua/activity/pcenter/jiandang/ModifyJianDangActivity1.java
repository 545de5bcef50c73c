/*
 * Edits a saved customer record and submits it for approval. initData reads ids from the launching
 * intent and starts two independent posts. getRequestData1 loads the option lists behind every
 * picker dialog, and getRequestData loads the saved record, which initDetail writes into the views
 * and the id fields. Picker dialogs, gallery callbacks and onActivityResult then change the shown
 * text, the id fields and the data..data9 lists of compressed image paths. On submit, request
 * reads the views back, validates them and serialises a DangAnTiBaoV3; request1 uploads it with
 * the image lists as a signed multipart post, and success triggers the approval post in
 * requestBuy.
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
import com.ixbero.shihua.bean.CRMCustomerForm;
import com.ixbero.shihua.bean.DangAnTiBaoV3;
import com.ixbero.shihua.bean.KeHuJianDangV2;
import com.ixbero.shihua.bean.ModifyKeHuJianDangV3;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 建档——客户修改
 */

public class ModifyJianDangActivity1 extends BaseActivity implements OnAddressSelectedListener {

    /**
     * Log tag used in the upload callback of request1. The image compression logs pass the class
     * name as a literal instead of this constant.
     */
    public static final String TAG = "ModifyJianDangActivity1";
    /**
     * Request code passed to every GalleryFinal.openGalleryMuti call in this class. No callback
     * checks it. Results reach the right list because each picker method passes its own
     * OnHanlderResultCallback object, so adding a new picker needs a new callback rather than a
     * new code.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;
    @ViewInject(R.id.ac_zhuce_titles)
    private CustomTitle mCustomTitle;   //标题栏
    @ViewInject(R.id.ac_tijiao_btn)
    private Button btnTJ;
    @ViewInject(R.id.ac_tuijianrenphone_et)
    private EditText etTJRPhone;  //推荐人手机号码
    @ViewInject(R.id.ac_select_user_rlv)
    private RecyclerView recyclerViewTXDDBQ;
    @ViewInject(R.id.ac_select_user_rlv1)
    private RecyclerView recyclerViewXZDDBQ;
    @ViewInject(R.id.layout_xuanze_kehujingli_rl)
    private RelativeLayout layoutXZKHJL;
    @ViewInject(R.id.ac_xuanze_kehujingli_tv)
    private TextView tvXZKHJL;  //选择客户经理
    @ViewInject(R.id.ac_use_fk_recycleview1)
    private RecyclerView recyclerViewTP1;
    @ViewInject(R.id.ac_use_fk_recycleview2)
    private RecyclerView recyclerViewTP2;
    @ViewInject(R.id.ac_use_fk_recycleview3)
    private RecyclerView recyclerViewTP3;
    @ViewInject(R.id.ac_use_fk_recycleview4)
    private RecyclerView recyclerViewTP4;
    @ViewInject(R.id.ac_use_fk_recycleview22)
    private RecyclerView recyclerViewTP5;
    @ViewInject(R.id.ac_use_fk_recycleview5)
    private RecyclerView recyclerViewTP6;
    @ViewInject(R.id.ac_use_fk_recycleview7)
    private RecyclerView recyclerViewTP7;
    @ViewInject(R.id.ac_use_fk_recycleview0)
    private RecyclerView recyclerViewXXQR;
    @ViewInject(R.id.ac_use_fk_recycleview11)
    private RecyclerView recyclerView8;
    @ViewInject(R.id.ac_use_fk_recycleview12)
    private RecyclerView recyclerView9;
    @ViewInject(R.id.ac_kehumingcheng_et)
    private EditText etKHMC;
    @ViewInject(R.id.ac_kehubianhao_et)
    private EditText etKHBH;
    @ViewInject(R.id.ac_ypjs_select)
    private TextView tvSelectKeHu;  //选择客户
    @ViewInject(R.id.ac_xylb_tv)
    private TextView KHDJ;
    @ViewInject(R.id.layout_xylb_rl)
    private RelativeLayout layoutKHDJ;
    @ViewInject(R.id.show_image1)
    private ImageView image1;
    @ViewInject(R.id.show_image2)
    private ImageView image2;
    @ViewInject(R.id.show_image3)
    private ImageView image3;
    @ViewInject(R.id.show_image4)
    private ImageView image4;
    @ViewInject(R.id.show_image5)
    private ImageView image5;
    @ViewInject(R.id.show_image6)
    private ImageView image6;
    @ViewInject(R.id.show_image7)
    private ImageView image7;
    /**
     * Remote URLs of the saved single images from the record. initDetail sets them, and they are
     * passed under "img" to NewImgChaKanActivity when image1..image7 is tapped. They stay null
     * when the record lacks that image, and initDetail then hides the matching image view, so its
     * preview listener cannot fire.
     */
    private String image1Str;
    private String image2Str;
    private String image3Str;
    private String image4Str;
    private String image5Str;
    private String image6Str;
    private String image7Str;

    //联系人信息
    @ViewInject(R.id.ac_xdywlxrxm_et)
    private EditText etXDYWLXRXM;
    @ViewInject(R.id.ac_xdywlxrdh_et)
    private EditText etXDYWLXRDH;
    @ViewInject(R.id.ac_xdywlxrwxh_et)
    private EditText etXDYWLXRWXH;

    //银行信息
    @ViewInject(R.id.ac_kaihuhang_et1)
    private EditText etKHMC1;   //开户名称
    @ViewInject(R.id.ac_kaihuhang_et3)
    private EditText etKHMC3;
    @ViewInject(R.id.ac_yhzh_et1)
    private EditText etYHZH1;
    @ViewInject(R.id.ac_yhzh_et2)
    private EditText etYHZH2;
    @ViewInject(R.id.ac_yhzh_et3)
    private EditText etYHZH3;
    @ViewInject(R.id.ac_kaihuhang2_tv1)
    private EditText tvKHH1;
    @ViewInject(R.id.ac_kaihuhang2_tv2)
    private EditText tvKHH2;
    @ViewInject(R.id.ac_kaihuhang2_tv3)
    private EditText tvKHH3;
    @ViewInject(R.id.add_bank1)
    private LinearLayout layoutADDBank1;
    @ViewInject(R.id.add_bank2)
    private LinearLayout layoutADDBank2;
    @ViewInject(R.id.ac_addcar_gl)
    private TextView tvADDBank;

    @ViewInject(R.id.ac_cwlxrxm_et)
    private EditText etCWLXRXM;
    @ViewInject(R.id.ac_cwlxrdh_et)
    private EditText etCWLXRDH;
    @ViewInject(R.id.ac_cwlxrwx_et)
    private EditText etCWLXRWX;
    @ViewInject(R.id.layout_kehujingli_rl)
    private RelativeLayout layoutQZ;
    @ViewInject(R.id.ac_kehujingli_show_tv)
    private TextView textQZ;
    @ViewInject(R.id.ac_peisong_show_tv)
    private TextView textPS;
    @ViewInject(R.id.layout_peisong_rl)
    private RelativeLayout layoutPS;
    @ViewInject(R.id.layout_yipiaojiesuan_rl)
    private RelativeLayout layoutYPJS;   //一票结算
    @ViewInject(R.id.ac_yipiaojiesuan1_tv)
    private TextView textYPJS;   //一票结算
    @ViewInject(R.id.layout_qianhetong_rl)
    private RelativeLayout layoutQHT;  //签订合同
    @ViewInject(R.id.ac_qianhetong1_tv)
    private TextView textQHT;  //签订合同
    @ViewInject(R.id.layout_tyfs_rl)
    private RelativeLayout layoutTYFS;
    @ViewInject(R.id.ac_tyfs1_tv)
    private TextView textTYFS;
    @ViewInject(R.id.layout_tydd_rl)
    private RelativeLayout layoutTYDD;
    @ViewInject(R.id.ac_tydd1_tv)
    private TextView textTYDD;
    @ViewInject(R.id.ac_yyd_tv)
    private TextView textYYD;
    @ViewInject(R.id.ac_yyd_select)
    private TextView textYYDSelect;
    @ViewInject(R.id.ac_yyd_shi_tv)
    private TextView textYYDShi;
    @ViewInject(R.id.ac_yyd_qu_tv)
    private TextView textYYDQu;
    @ViewInject(R.id.ac_data_yongyou_et)
    private EditText etYYS;  //用油数
    @ViewInject(R.id.ac_kurong_et)
    private EditText etYGRJ;  //库容
    @ViewInject(R.id.ac_ydrlyxql_et)
    private EditText etCYNXQL;  //柴油年需求量
    @ViewInject(R.id.ac_ydcyxql_et)
    private EditText etQYNXQL;  //汽油年需求量
    @ViewInject(R.id.ac_ydqyxql_et)
    private EditText etNXQL;   //油品年需求量
    @ViewInject(R.id.ac_qyzzjgdm_et)
    private EditText etQYZZJGDM;
    @ViewInject(R.id.ac_frxm_et)
    private EditText etFRXM;
    @ViewInject(R.id.ac_tyshxydm_et)
    private EditText etTYSHXYDM;
    @ViewInject(R.id.ac_thlxr_et)
    private EditText etKHRCLXR;
    @ViewInject(R.id.ac_dhhm_et)
    private EditText etKHRCLXRDH;
    @ViewInject(R.id.ac_fengongsi1_tv)
    private TextView tvFGS;    //所属分公司
    @ViewInject(R.id.layout_fengongsi_rl)
    private RelativeLayout layoutFGS;
    @ViewInject(R.id.ac_zhongdiankehu1_tv)
    private TextView tvZXKH;     //是否是战略客户
    @ViewInject(R.id.layout_zhongdiankehu_rl)
    private RelativeLayout layoutZXKH;
    @ViewInject(R.id.ac_qyxz_tv)
    private TextView tvKHXZ;         //客户性质
    @ViewInject(R.id.layout_qyxz_rl)
    private RelativeLayout layoutKHXZ;
    @ViewInject(R.id.ac_khdl_tv)
    private TextView tvKHDL;         //客户大类
    @ViewInject(R.id.layout_khdl_rl)
    private RelativeLayout layoutKHDL;
    @ViewInject(R.id.layout_show_ssjtkhmc)
    private LinearLayout layoutSSJTKHMC;
    @ViewInject(R.id.layout_tjgxfgs_rl)
    private RelativeLayout layoutERP;   //ERP行业
    @ViewInject(R.id.ac_show_tjgxfgs_tv)
    private TextView tvERP;   //ERP行业
    @ViewInject(R.id.ac_jituankehu1_tv)
    private TextView tvJTKH;     //是否是集团客户
    @ViewInject(R.id.layout_jituankehu_rl)
    private RelativeLayout layoutJTKH;
    @ViewInject(R.id.ac_ssjtkhmc_et)
    private EditText etSSJTKHMC;   //所属集团客户名称
    @ViewInject(R.id.ac_txdz_tv)
    private TextView tvZCDZ;    //注册地址
    @ViewInject(R.id.ac_address_et)
    private EditText etXXDZ;    //详细地址
    @ViewInject(R.id.layout_show_zxkh)
    private LinearLayout layoutShowZXKH;
    @ViewInject(R.id.ac_youbian_et)
    private EditText etZXKH;   //所属战略集团名称

    @ViewInject(R.id.ac_use_fk_add0)
    private ImageView imageXXQR;  //信息确认书

    @ViewInject(R.id.ac_use_fk_add1)
    private ImageView imageTP1;
    @ViewInject(R.id.ac_use_fk_add2)
    private ImageView imageTP2;
    @ViewInject(R.id.ac_use_fk_add3)
    private ImageView imageTP3;
    @ViewInject(R.id.ac_use_fk_add4)
    private ImageView imageTP4; //零售经营许可证图片
    @ViewInject(R.id.ac_use_fk_gaokehushu)
    private ImageView imageTP5;
    @ViewInject(R.id.ac_use_fk_add5)
    private ImageView imageTP6;
    @ViewInject(R.id.ac_use_fk_add7)
    private ImageView imageTP7;
    @ViewInject(R.id.ac_use_fk_add11)
    private ImageView imageTP8;
    @ViewInject(R.id.ac_use_fk_add12)
    private ImageView imageTP9;
    @ViewInject(R.id.layout_add_tupian1)
    private LinearLayout layoutAddTP1;    //设置布局是否可见    营业执照
    @ViewInject(R.id.layout_add_tupian2)
    private LinearLayout layoutAddTP2;    //危险化学品
    @ViewInject(R.id.layout_add_tupian3)
    private LinearLayout layoutAddTP3;    //零售
    @ViewInject(R.id.layout_add_tupian4)
    private LinearLayout layoutPFXKZ;  //批发许可证
    @ViewInject(R.id.layout_add_tupian6)
    private LinearLayout layoutSWKHCLH;  //省外客户处理函

    @ViewInject(R.id.text_add_tupian1)
    private TextView textAddTP1;
    @ViewInject(R.id.text_add_tupian2)
    private TextView textAddTP2;
    @ViewInject(R.id.text_add_tupian3)
    private TextView textAddTP3;
    @ViewInject(R.id.text_add_tupian4)
    private TextView tvPFXKZ;
    @ViewInject(R.id.text_add_tupian6)
    private TextView tvSWKHCLH;


    //注册地址
    @ViewInject(R.id.layout_txdz_rl)
    private LinearLayout layoutZCDZ;
    //证件有效期
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutXZZJYXQ1;
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView tvXZZJYXQ1;
    @ViewInject(R.id.ac_ypjs_select1)
    private TextView tvSC1; //点击删除按钮
    @ViewInject(R.id.ac_ypjs_youpin1_rl)
    private RelativeLayout layoutXZZJYXQ2;
    @ViewInject(R.id.ac_ypjs_youpin1)
    private TextView tvXZZJYXQ2;
    @ViewInject(R.id.ac_ypjs_select3)
    private TextView tvSC2; //点击删除按钮
    @ViewInject(R.id.ac_ypjs_youpin2_rl)
    private RelativeLayout layoutXZZJYXQ3;
    @ViewInject(R.id.ac_ypjs_youpin2)
    private TextView tvXZZJYXQ3;

    //选择框
    @ViewInject(R.id.ac_select1_tv)
    private TextView tvTitleSelect1; //标题
    @ViewInject(R.id.ac_select1_text)
    private TextView tvSelect1;  //选择类型
    @ViewInject(R.id.layout_select1_rl)
    private LinearLayout layoutSelect1;  //整个选择框的布局
    @ViewInject(R.id.ac_select2_tv)
    private TextView tvTitleSelect2; //标题
    @ViewInject(R.id.ac_select2_text)
    private TextView tvSelect2;  //选择类型
    @ViewInject(R.id.layout_select2_rl)
    private LinearLayout layoutSelect2;  //整个选择框的布局
    @ViewInject(R.id.ac_select3_tv)
    private TextView tvTitleSelect3; //标题
    @ViewInject(R.id.ac_select3_text)
    private TextView tvSelect3;  //选择类型
    @ViewInject(R.id.layout_select3_rl)
    private LinearLayout layoutSelect3;  //整个选择框的布局
    @ViewInject(R.id.ac_select4_tv)
    private TextView tvTitleSelect4; //标题
    @ViewInject(R.id.ac_select4_text)
    private TextView tvSelect4;  //选择类型
    @ViewInject(R.id.layout_select4_rl)
    private LinearLayout layoutSelect4;  //整个选择框的布局
    @ViewInject(R.id.ac_select5_tv)
    private TextView tvTitleSelect5; //标题
    @ViewInject(R.id.ac_select5_text)
    private TextView tvSelect5;  //选择类型
    @ViewInject(R.id.layout_select5_rl)
    private LinearLayout layoutSelect5;  //整个选择框的布局

    //自定义输入项1
    @ViewInject(R.id.input_layout1)
    private LinearLayout layoutInput1;
    @ViewInject(R.id.ac_input1_tv)
    private TextView tvInput1;
    @ViewInject(R.id.ac_input1_et)
    private EditText etInput1;
    //自定义输入项2
    @ViewInject(R.id.input_layout2)
    private LinearLayout layoutInput2;
    @ViewInject(R.id.ac_input2_tv)
    private TextView tvInput2;
    @ViewInject(R.id.ac_input2_et)
    private EditText etInput2;
    //自定义输入项3
    @ViewInject(R.id.input_layout3)
    private LinearLayout layoutInput3;
    @ViewInject(R.id.ac_input3_tv)
    private TextView tvInput3;
    @ViewInject(R.id.ac_input3_et)
    private EditText etInput3;
    //自定义输入项4
    @ViewInject(R.id.input_layout4)
    private LinearLayout layoutInput4;
    @ViewInject(R.id.ac_input4_tv)
    private TextView tvInput4;
    @ViewInject(R.id.ac_input4_et)
    private EditText etInput4;
    //自定义输入项5
    @ViewInject(R.id.input_layout5)
    private LinearLayout layoutInput5;
    @ViewInject(R.id.ac_input5_tv)
    private TextView tvInput5;
    @ViewInject(R.id.ac_input5_et)
    private EditText etInput5;

    /**
     * Paths of newly picked, compressed images, one list per upload field of request1: data is the
     * business licence, data1 the bank account images, data2 dangerous chemicals, data3 the retail
     * licence, data4 the information letter, data5 the customer notification, data6 the wholesale
     * licence, data7 the out-of-province pledge, data8 the invoice and data9 the taxpayer
     * application. A list that is null when request1 runs sends an empty string for its field. A
     * non-null list sends one file part per path.
     */
    private List<String> data;
    private List<String> data1 = null;
    private List<String> data2;
    private List<String> data3;
    private List<String> data4 = null;
    private List<String> data5 = null;
    private List<String> data6;
    private List<String> data7;
    private List<String> data8;
    private List<String> data9;

    /**
     * mAdatper7 receives the adapter built in initRecyclerView7 for the pledge images. The other
     * grid initialisers keep their adapters in local variables of the same names.
     */
    private ImgAdapter mAdatper6, mAdatper7;
    private List<String> urlPic;

    /**
     * Ids read from the launching intent in initData. orderId keys both the record load and the
     * upload. approveId, jobId and levelId are passed on only in the approval post of requestBuy.
     */
    private String approveId, orderId, jobId, levelId, customerId, unitCode, managerId;

    /**
     * Custom tag values collected in request. Tags 1 to 5 are the trimmed texts of
     * etInput1..etInput5. Tags 6 to 10 are the shown texts of tvSelect1..tvSelect5, with the 请选择
     * placeholder replaced by an empty string. They are the ten customerTag arguments of
     * DangAnTiBaoV3, in that order.
     */
    private String customerTag1, customerTag2, customerTag3, customerTag4, customerTag5;
    private String customerTag6, customerTag7, customerTag8, customerTag9, customerTag10;
    private String tuijianrenPhone;  //推荐人手机号
    /**
     * Fields that start as 请选择 match the placeholder text of their views. request overwrites each
     * of them from its view before validating, and the checks compare against that same
     * placeholder string, so the two must be kept identical.
     */
    private String zhuceDZ = "请选择";
    private String address;
    /**
     * Name fields such as kehuJL, fengongsi and kehuXZ are refilled from the views in request. For
     * picker choices, the paired id fields (kehuJLID, fengongsiID, kehuxingzhiID, erpID, khdjID
     * and the other ID fields) are set by initDetail and the dialogs, and it is these ids that go
     * into DangAnTiBaoV3. A picker must therefore update both the shown text and its id.
     */
    private String kehuJL, kehuJLID, kehuMC, kehuBH, fengongsi = "请选择", fengongsiID, zhanlvKH, zhanlvJT, jituanKH, suoshuJTKH;
    private String kehuXZ = "请选择", kehuxingzhiID, ERPHY = "请选择", erpID, kehuDJ = "请选择", khdjID;   //khdjID是客户等级
    private String kaihuMC1, kaihuMC2, kaihuMC3;
    private String yinhangZH1, yinhangZH2, yinhangZH3;
    private String kaihuhang1, kaihuhang2, kaihuhang3;
    private String lianxirenXM, lianxirenDH, lianxirenWX;
    private String zuzhijigoudaima, farenxingming, shehuixinyongdaima, caiwuLXRXM, caiwuLXRDH, caiwuLXRWX;
    private String kehuRCLXR, kehuRCLXRDH, gouyouNXQL, qiyouNXQL, chaiyouNXQL, youguanKR, yys, yyd;
    private String tiyouFS = "请选择", tyfsID, tiyouDD = "请选择", tyddID;
    private String yipiaoJS = "请选择", yipiaojiesuanID, qianhetong = "请选择", qianhetongID, qiaozhuang = "请选择", qiaozhuangID, peisong = "请选择", peisongID;
    /**
     * Registration address parts. initDetail seeds jingdu, weidu, province, city and district from
     * the record, and an ADDRESS result replaces all seven. dizhi only feeds the shown address
     * text, and town is only logged. request calls province.indexOf, so province has to hold a
     * string by the time the user submits.
     */
    private String jingdu, weidu, dizhi, province, city, district, town;
    /**
     * Use-oil address parts. They stay empty strings until initDetail copies jingdu1 and weidu1
     * from the record or a YYDADDRESS result refills all seven.
     */
    private String jingdu1 = "", weidu1 = "", dizhi1 = "", province1 = "", city1 = "", district1 = "", town1 = "";

    /**
     * Set by onAddressSelected from the BottomDialog opened in selectAddress. mStreet starts empty
     * because the dialog may report no street level.
     */
    private String mProvince, mCity, mPrea, mStreet = "";


    /**
     * Licence validity dates. initDetail seeds them, but request re-reads all three from
     * tvXZZJYXQ1..3 before use. The text shown in those views is therefore what is sent, with 请选择
     * turned into an empty string.
     */
    private String seleceTime1, seleceTime2, seleceTime3;    //选择的时间

    private String kehudaleiID, kehudalei;
    /**
     * Id of the last item chosen in any of the five custom select dialogs; each dialog overwrites
     * it. request sends the shown texts of tvSelect1..5, not this id.
     */
    public String selectID;
    /**
     * isFlag and isFlag1 start at "0", so request skips the strategic-group and group-name checks
     * until initDetail or a yes/no pick sets them. Only the value "1" turns a check on. isZLKH and
     * isJTKH receive the same ids, and those two are the values sent to the server.
     */
    private String isZLKH, isFlag = "0";   //战略客户是否选择是的标记
    private String isJTKH, isFlag1 = "0";     //集团客户是否选择是的标记

    /**
     * Option lists from the FILEREPORT response. Each dialog builds its labels from one list in
     * order and, on click, reads the entry at the clicked index from the same list. Labels and
     * entries stay aligned only while the list is not replaced in between. The lists are empty
     * until getRequestData1 succeeds, so a dialog opened earlier shows no rows.
     */
    private List<KeHuJianDangV2.DataBean.BranchListBean> branchListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.IsOrNotListBean> isOrNotListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean> customerTypeListBeanList = new ArrayList<>();
    /**
     * Child types of the customer type last picked in showCustomerTypeList, and trades of the
     * child type last picked in showCustomerTypeList1. Only those picks fill these lists. After a
     * record load both are empty, so the class and ERP listeners ask the user to pick the type
     * again before opening.
     */
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean> customerChildtypeListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean.CustomerTradeListBean> customerTradeListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.CustomerLevelListBean> customerLevelListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.IsContractListBean> isContractListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.ManagerListBean> managerListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.UseOilAreaListBean> useOilAreaListBeanList = new ArrayList<>();
    /**
     * Districts of the city picked in showOilList. The list is empty until a city is picked in
     * this session, which the district listener checks before opening its dialog.
     */
    private List<KeHuJianDangV2.DataBean.UseOilAreaListBean.ChildListBean> childListBeanList = new ArrayList<>();

    /**
     * Number of bank account rows in use, from 1 to 3. The add listener raises it and reveals the
     * next row. initDetail sets it to 2 or 3 when the record has a second or third account, and
     * the confirm in showDialog1 lowers it by one.
     */
    private int num = 1;
    private String mark = "0";

    //筛选列表
    private List<KeHuJianDangV2.DataBean.TagInputListBean> tagInputListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.TagSelectListBean> tagSelectListBeanList = new ArrayList<>();

    //筛选列表
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList6 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList7 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList8 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList9 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList10 = new ArrayList<>();

    /**
     * Custom tag definitions with their saved values, taken from the record in initDetail and laid
     * out by showInputLayout and showSelectLayout.
     */
    private List<ModifyKeHuJianDangV3.DataBean.TagInputListBean> tagInputListBeanListModify = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean> tagSelectListBeanListModify = new ArrayList<>();


    /**
     * Use-oil city and district ids, sent as the last two DangAnTiBaoV3 arguments. initDetail
     * seeds both from the record. Picking a new city in showOilList resets quId to empty, so a
     * district of the previous city is not sent with the new one.
     */
    private String shiId = "";
    private String quId = "";


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_jiandang1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("修改建档资料");
        // data1, data4 and data5 start as empty lists because their tap listeners and pickers call
        // size() to cap how many images may be added. The other image lists stay null until their
        // first pick, and request1 turns a null list into an empty field.
        data1 = new ArrayList<>();   //存放图片路径
        data4 = new ArrayList<>();
        data5 = new ArrayList<>();


        EdittextUtils.to3(etNXQL); //油品年需求量
        EdittextUtils.to3(etQYNXQL); //汽油年需求量
        EdittextUtils.to3(etCYNXQL); //柴油年需求量
        EdittextUtils.to3(etYGRJ); //库容
        EdittextUtils.to3(etYYS); //用油数
    }


    @Override
    protected void initData() {
        // getExtras() is used without a check, so the launching intent has to carry extras. A
        // missing key yields a null id, as Bundle.getString returns null for absent keys.
        approveId = getIntent().getExtras().getString("approve_id");
        orderId = getIntent().getExtras().getString("order_id");
        jobId = getIntent().getExtras().getString("JOBID");
        levelId = getIntent().getExtras().getString("level_id");
        customerId = getIntent().getExtras().getString("customer_id");
        unitCode = getIntent().getExtras().getString("unitcode");
        managerId = getIntent().getExtras().getString("managerid");
        // Both posts start together, and nothing orders their callbacks. initDetail reads only the
        // record, not the option lists, so it does not wait for getRequestData1.
        getRequestData1();
        getRequestData();
    }

    private void getRequestData1() {
        // Posts with no parameters and copies each option list out of the response. Only a null
        // bean is skipped; getData() is dereferenced directly.
        okHttpHelper.post(Contants.API.FILEREPORT, null, new SpotsCallback<KeHuJianDangV2>(this) {
            @Override
            public void onSuccess(String response, KeHuJianDangV2 keHuJianDangV2) throws IOException {
                if (keHuJianDangV2 == null) {
                    return;
                }

                branchListBeanList = keHuJianDangV2.getData().getBranch_list();
                isOrNotListBeanList = keHuJianDangV2.getData().getIs_or_not_list();
                customerTypeListBeanList = keHuJianDangV2.getData().getCustomer_type_list();
                customerLevelListBeanList = keHuJianDangV2.getData().getCustomer_level_list();
                managerListBeanList = keHuJianDangV2.getData().getManager_list();

                useOilAreaListBeanList = keHuJianDangV2.getData().getUse_oil_area_list();

                tagInputListBeanList = keHuJianDangV2.getData().getTag_input_list();
                tagSelectListBeanList = keHuJianDangV2.getData().getTag_select_list();


                //设置默认值
                if (TextUtils.isEmpty(kehuJLID)) {
                    tvXZKHJL.setText(managerListBeanList.get(0).getManager_name());
                    kehuJLID = managerListBeanList.get(0).getManager_id();
                }
            }
        });
    }

    private void getRequestData() {

        // The saved record is looked up by order_id alone.
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);

        okHttpHelper.post(Contants.API.JIANDANGXIUGAI3, map, new SpotsCallback<ModifyKeHuJianDangV3>(this) {
            @Override
            public void onSuccess(String response, ModifyKeHuJianDangV3 modifyKeHuJianDangV3) throws IOException {
                if (modifyKeHuJianDangV3 == null) {
                    return;
                }
                // A null bean leaves the form at its layout defaults. Otherwise initDetail fills
                // every section from the record.
                initDetail(modifyKeHuJianDangV3.getData());
            }
        });
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow only closes the screen; nothing entered is kept.
                finish();
            }
        });

        layoutXZKHJL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        tvSelectKeHu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ModifyJianDangActivity1.this, CRMCustomerActivity.class);
                // The chosen customer returns under request code CUSTOMER, and onActivityResult
                // fills the name and number from it.
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);

            }
        });

        //注册地址
        layoutZCDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same address screen serves both addresses. Only the request code, ADDRESS
                // here and YYDADDRESS in the use-oil listener below, tells onActivityResult which
                // set of fields to fill.
                Intent intent = new Intent(ModifyJianDangActivity1.this, JianDangDiZhiSelectActivity.class);
                startActivityForResult(intent, ActivitySign.Result.ADDRESS);
            }
        });

        textYYDSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ModifyJianDangActivity1.this, JianDangDiZhiSelectActivity.class);
                startActivityForResult(intent, ActivitySign.Result.YYDADDRESS);
            }
        });

        textYYDShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cities come from useOilAreaListBeanList in response order. The pick also loads
                // that city's districts into childListBeanList.
                showOilList(oilTypeListBeanListDataToArray());
            }
        });

        textYYDQu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No district list exists until a city has been picked in this session, even when
                // the record already shows a city and district.
                if (childListBeanList == null || childListBeanList.size() == 0) {
                    ToastUtils.show(ModifyJianDangActivity1.this, "请先选择用油所在地的市！");
                    return;
                }
                showOilList1(oilTypeListBeanListDataToArray1());
            }
        });

        //所属分公司
        layoutFGS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branch names come from branchListBeanList in order. The pick stores the branch
                // code as fengongsiID.
                showBranchList(branchListBeanListDataToArray());
            }
        });

        //是否是集团客户
        layoutJTKH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Group-customer dialog. Its labels come from the shared yes/no list
                // isOrNotListBeanList.
                showJTKH(showJTKHoArray());
            }
        });

        //是否是战略客户
        layoutZXKH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Strategic-customer dialog, built from the same yes/no list as the group dialog.
                showZLKH(showZLKHToArray());
            }
        });

        //客户性质
        layoutKHXZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Customer type dialog. A pick here resets the class, the ERP row and several
                // document sections below it.
                showCustomerTypeList(customerTypeListBeanListDataToArray());
            }
        });

        //客户大类
        layoutKHDL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The guards follow the dependency chain: first a customer type id, then a
                // non-empty child-type list. Only a type pick made in this session fills that
                // list.
                if (TextUtils.isEmpty(kehuxingzhiID)) {
                    ToastUtils.show(ModifyJianDangActivity1.this, "请先选择客户性质！");
                    return;
                } else if (customerChildtypeListBeanList.size() == 0 || customerChildtypeListBeanList == null) {
                    ToastUtils.show(ModifyJianDangActivity1.this, "请先重新选择客户性质！");
                    return;
                }

                // Opens with the children of the last picked type.
                showCustomerTypeList1(customerTypeListBeanListDataToArray1());
            }
        });

        //ERP行业
        layoutERP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The guards test the shown texts against the 请选择 placeholder, then the child-type
                // and trade lists. The ERP dialog therefore opens only after both type and class
                // have been picked in this session.
                if (tvKHXZ.getText().toString().equals("请选择")) {
                    ToastUtils.show(ModifyJianDangActivity1.this, "请先选择客户性质！");
                    return;
                } else if (tvKHDL.getText().toString().equals("请选择")) {
                    ToastUtils.show(ModifyJianDangActivity1.this, "请先选择客户分类！");
                    return;
                } else if (customerChildtypeListBeanList.size() == 0 || customerChildtypeListBeanList == null) {
                    ToastUtils.show(ModifyJianDangActivity1.this, "请先重新选择客户性质！");
                    return;
                } else if (customerTradeListBeanList.size() == 0 || customerTradeListBeanList == null) {
                    ToastUtils.show(ModifyJianDangActivity1.this, "请先重新选择客户性质或客户大类！");
                    return;
                }

                // Opens with the trades of the last picked class.
                showIndustryTypeList(industryTypeListBeanListDataToArray());

            }
        });

        //客户等级(现有类别)
        layoutKHDJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A level pick stores the item id in khdjID and the name in KHDJ.
                showCustomerLevelList(customerLevelListBeanListDataToArray());
            }
        });

        layoutXZZJYXQ1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each date row writes into its own TextView. request later reads tvXZZJYXQ1..3
                // back as the three validity dates.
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

        //添加银行账户信息
        tvADDBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reveals at most two extra rows. With num 1, a tap makes it 2 and shows row two
                // with its delete button. With num 2, a tap makes it 3, shows row three and moves
                // the delete button there, so only the last shown row can be removed. At 3 the tap
                // only shows a toast.
                if (num < 3) {   //最多添加三条银行信息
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
                    ToastUtils.show(ModifyJianDangActivity1.this, "最多只可以添加三条银行信息!");
                    return;
                }
            }
        });

        //删除银行信息
        tvSC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each delete button passes its own row layout, and showDialog1 tells the rows
                // apart by view id.
                showDialog1(layoutADDBank1);
            }
        });

        tvSC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog1(layoutADDBank2);
            }
        });

        //营业执照图片
        imageTP1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single-image pick for the business licence; a new result replaces any earlier
                // one.
                openGalleryMuti();
            }
        });

        //银行账号图片
        imageTP2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With three or more bank images already chosen, the user is asked whether to
                // start over. Otherwise the picker opens with room for 3 minus the current count,
                // so with one chosen two more may be added.
                if (data1.size() != 0 && data1.size() > 2) {
                    show1("提示", "最多可选三张图片，是否重新选择图片！");
                } else {
                    openGalleryMuti1();
                }
            }
        });

        //危险化学品图片
        imageTP3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single-image pick for the dangerous-chemicals licence; a new result replaces the
                // earlier one.
                openGalleryMuti12();
            }

        });

        //零售经营许可证图片
        imageTP4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single-image pick for the retail licence; a new result replaces the earlier one.
                openGalleryMuti13();
            }

        });

        //告客户书图片
        imageTP5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same cap as the bank images. Three or more notification images prompt a
                // start-over; fewer open the picker with the remaining room.
                if (data5.size() != 0 && data5.size() > 2) {
                    show5("提示", "最多可选三张图片，是否重新选择图片！");
                } else {
                    openGalleryMuti122();
                }
            }
        });

        //批发许可证图片
        imageTP6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single-image pick for the wholesale licence; a new result replaces the earlier
                // one.
                openGalleryMuti66();
            }
        });

        //省外客户处理函
        imageTP7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single-image pick for the pledge. onActivityResult and request may still empty
                // or null data7 by province.
                openGalleryMuti77();
            }
        });

        //信息确认书
        imageXXQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cap of two. With two or more information-letter images chosen, the user is asked
                // to start over; with one chosen, the picker allows one more.
                if (data4.size() != 0 && data4.size() > 1) {
                    show4("提示", "最多可选两张图片，是否重新选择图片！");
                } else {
                    openGalleryMuti14();
                }
            }
        });

        //发票图片
        imageTP8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single-image pick for the invoice; a new result replaces the earlier one.
                openGalleryMuti8();
            }
        });

        //纳税人申请图片
        imageTP9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single-image pick for the taxpayer application; a new result replaces the
                // earlier one.
                openGalleryMuti9();
            }
        });


        layoutTYFS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        layoutTYDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        layoutYPJS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes/no settlement pick, stored in yipiaojiesuanID.
                showYPJSList(showYPJSDataToArray());
            }
        });

        layoutQHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes/no contract pick, stored in qianhetongID.
                showQDHTList(showQDHTDataToArray());
            }
        });

        layoutQZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes/no pick stored in qiaozhuangID.
                showQZKHList(showQZKHDataToArray());
            }
        });

        layoutPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes/no delivery pick, stored in peisongID.
                showPSList(showPSDataToArray());
            }
        });

        layoutSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each custom select passes its own TextView, so the dialog method for that box
                // writes the pick back into the right view. request later reads those views.
                showSelectTypeList6(selectTypeListBeanListDataToArray6(), tvSelect1);
            }
        });

        layoutSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectTypeList7(selectTypeListBeanListDataToArray7(), tvSelect2);
            }
        });

        layoutSelect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectTypeList8(selectTypeListBeanListDataToArray8(), tvSelect3);
            }
        });

        layoutSelect4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectTypeList9(selectTypeListBeanListDataToArray9(), tvSelect4);
            }
        });

        layoutSelect5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectTypeList10(selectTypeListBeanListDataToArray10(), tvSelect5);
            }
        });

        //以下为图片预览
        //营业执照
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Previews the saved licence image only. After a new pick, image1 is hidden and
                // the grid shows the local file instead.
                Intent intent = new Intent(ModifyJianDangActivity1.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image1Str);
                startActivity(intent);

            }
        });

        //危险化学品经营许可证图片
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ModifyJianDangActivity1.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image2Str);
                startActivity(intent);
            }
        });

        //零售经营许可证图片
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ModifyJianDangActivity1.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image3Str);
                startActivity(intent);
            }
        });

        //批发许可证图片
        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ModifyJianDangActivity1.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image4Str);
                startActivity(intent);
            }
        });

        //省外客户处理函
        image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ModifyJianDangActivity1.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image5Str);
                startActivity(intent);
            }
        });

        //发票图片
        image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ModifyJianDangActivity1.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image6Str);
                startActivity(intent);
            }
        });

        //纳税人申请图片
        image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ModifyJianDangActivity1.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image7Str);
                startActivity(intent);
            }
        });


        btnTJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Submit reads everything from the views at this moment; request validates and
                // uploads.
                request();
            }
        });
    }

    /**
     * 选择客户经理
     */
    private void showManagerList99(final String[] items) {
        // Shows manager names and stores the picked manager's name and id. The clicked row index
        // selects from managerListBeanList, so the items must come from
        // managerListBeanListDataToArray99, which is built over the same list in the same order.
        new AlertDialog.Builder(this)
                .setTitle("选择客户经理")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.ManagerListBean managerListBean = managerListBeanList.get(which);
                        tvXZKHJL.setText(managerListBean.getManager_name());
                        kehuJLID = managerListBean.getManager_id();
                    }
                })
                .show();
    }

    /**
     * One label per manager in list order. An empty list gives an empty array and a dialog without
     * rows.
     */
    private String[] managerListBeanListDataToArray99() {
        int size = managerListBeanList.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = managerListBeanList.get(i).getManager_name();
        }
        return str;
    }

    /**
     * 所属分公司
     */
    private void showBranchList(final String[] items) {
        // Stores the picked branch's name on screen and its branch code in fengongsiID, which is
        // the value request sends.
        new AlertDialog.Builder(this)
                .setTitle("选择所属分公司")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.BranchListBean branchListBean = branchListBeanList.get(which);
                        tvFGS.setText(branchListBean.getBranch_name());
                        fengongsiID = branchListBean.getBranch_code();
                    }
                })
                .show();
    }

    /**
     * Labels are built in list order, so a clicked index maps straight back to branchListBeanList.
     */
    private String[] branchListBeanListDataToArray() {
        int size = branchListBeanList.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = branchListBeanList.get(i).getBranch_name();
        }
        return str;
    }

    /**
     * 是否是集团客户
     */
    private void showJTKH(final String[] items) {
        // Group-customer choice. Item id "1" shows the group-name row; any other id hides it and
        // clears the name, so request sends an empty group name. isJTKH, which is sent, and
        // isFlag1, which gates the group-name check, both take the id.
        new AlertDialog.Builder(this)
                .setTitle("选择是否是集团客户")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(which);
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
                })
                .show();
    }

    /**
     * Labels from the shared yes/no list. The group, strategic, settlement, contract, qiaozhuang
     * and delivery dialogs all index this same list, so they share choices and ids.
     */
    private String[] showJTKHoArray() {
        int size = isOrNotListBeanList.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return str;
    }

    /**
     * 是否是战略客户
     */
    private void showZLKH(final String[] items) {
        // Strategic-customer choice, handled like the group choice. Id "1" shows the group-name
        // row, and any other id hides it and clears etZXKH. isZLKH is sent, and isFlag gates the
        // name check in request.
        new AlertDialog.Builder(this)
                .setTitle("选择是否是战略客户")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(which);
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
                })
                .show();
    }

    /**
     * Same label builder over the yes/no list, kept in step with the indexes read in showZLKH.
     */
    private String[] showZLKHToArray() {
        int size = isOrNotListBeanList.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return str;
    }

    /**
     * 客户性质
     */
    private void showCustomerTypeList(final String[] items) {
        // Picking a customer type invalidates everything below it. The class and ERP texts go back
        // to 请选择, kehudaleiID and erpID are emptied, the ERP row is hidden, and the child-type
        // list is swapped for the new type's children.
        new AlertDialog.Builder(this)
                .setTitle("选择客户性质")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.CustomerTypeListBean customerTypeListBean = customerTypeListBeanList.get(which);
                        tvKHXZ.setText(customerTypeListBean.getCustomer_type_name());
                        kehuxingzhiID = customerTypeListBean.getCustomer_type();
                        customerChildtypeListBeanList = customerTypeListBean.getCustomer_childtype_list();
                        layoutERP.setVisibility(View.GONE);
                        tvKHDL.setText("请选择");
                        tvERP.setText("请选择");

                        kehudaleiID = "";
                        erpID = "";

                        // Clears the grids of newly picked dangerous, retail and wholesale images.
                        // Saved images shown by initDetail sit in separate ImageViews and are not
                        // touched here.
                        recyclerViewTP3.setAdapter(null);
                        recyclerViewTP4.setAdapter(null);
                        recyclerViewTP6.setAdapter(null);


                        // Type id "1" shows the dangerous-chemicals upload and its date row. Any
                        // other type hides the dangerous, retail and wholesale sections, empties
                        // data2, data3 and data6 and resets their dates, so none of them is
                        // uploaded.
                        if (kehuxingzhiID.equals("1")) {
                            layoutAddTP2.setVisibility(View.VISIBLE);
                            textAddTP2.setVisibility(View.VISIBLE);
                            layoutXZZJYXQ1.setVisibility(View.VISIBLE);
                            tvXZZJYXQ1.setVisibility(View.VISIBLE);
                        } else {
                            layoutAddTP2.setVisibility(View.GONE);
                            textAddTP2.setVisibility(View.GONE);
                            layoutXZZJYXQ1.setVisibility(View.GONE);  //危险化学品证件时间有效期
                            tvXZZJYXQ1.setVisibility(View.GONE);   //危险化学品证件时间有效期
                            data2 = new ArrayList<>();
                            tvXZZJYXQ1.setText("请选择");


                            //零售信息
                            textAddTP3.setVisibility(View.GONE);
                            layoutAddTP3.setVisibility(View.GONE);//零售许可证
                            layoutXZZJYXQ2.setVisibility(View.GONE);
                            tvXZZJYXQ2.setVisibility(View.GONE);
                            data3 = new ArrayList<>();
                            tvXZZJYXQ2.setText("请选择");

                            //批发信息
                            layoutPFXKZ.setVisibility(View.GONE);
                            tvPFXKZ.setVisibility(View.GONE);
                            layoutXZZJYXQ3.setVisibility(View.GONE);
                            tvXZZJYXQ3.setVisibility(View.GONE);
                            data6 = new ArrayList<>();
                            tvXZZJYXQ3.setText("请选择");
                        }


                    }
                })
                .show();
    }

    /**
     * Type names in list order. The index clicked in showCustomerTypeList reads back the same
     * entry, including its child-type list.
     */
    private String[] customerTypeListBeanListDataToArray() {
        int size = customerTypeListBeanList.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = customerTypeListBeanList.get(i).getCustomer_type_name();
        }
        return str;
    }

    /**
     * 客户大类的类别(客户大类)
     */
    private void showCustomerTypeList1(final String[] items) {
        // Picking a customer class first hides the retail and wholesale sections and resets both
        // dates. It then reopens at most one of them according to kehudaleiID.
        new AlertDialog.Builder(this)
                .setTitle("选择客户分类")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the clicked class from the list loaded by the last type pick.
                        KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean customerChildtypeListBean = customerChildtypeListBeanList.get(which);
                        layoutAddTP3.setVisibility(View.GONE);
                        textAddTP3.setVisibility(View.GONE); //零售许可证文字显示
                        layoutXZZJYXQ2.setVisibility(View.GONE);
                        tvXZZJYXQ2.setVisibility(View.GONE);

                        layoutPFXKZ.setVisibility(View.GONE);
                        tvPFXKZ.setVisibility(View.GONE);
                        layoutXZZJYXQ3.setVisibility(View.GONE);
                        tvXZZJYXQ3.setVisibility(View.GONE);

                        tvXZZJYXQ2.setText("请选择");
                        tvXZZJYXQ3.setText("请选择");

                        tvKHDL.setText(customerChildtypeListBean.getCustomer_type_name());
                        kehudaleiID = customerChildtypeListBean.getCustomer_type();
                        customerTradeListBeanList = customerChildtypeListBean.getCustomer_trade_list();

                        // New retail and wholesale previews are removed whichever class is picked.
                        recyclerViewTP4.setAdapter(null);
                        recyclerViewTP6.setAdapter(null);
                        // The ERP row appears only when the class has trades. In both branches
                        // erpID is emptied, so the previous class's trade is dropped until a new
                        // one is picked.
                        if (customerTradeListBeanList.size() == 0 || customerTradeListBeanList == null) {  //为空则不显示

                            layoutERP.setVisibility(View.GONE);
                            tvERP.setText("请选择");
                            erpID = "";
                        } else {
                            layoutERP.setVisibility(View.VISIBLE);
                            tvERP.setText("请选择");
                            erpID = "";
                        }

                        // Class id "7" reopens the retail section and "4" the wholesale section,
                        // each with its date row. Other ids leave both hidden.
                        if (kehudaleiID.equals("7")) {  //零售
                            data6 = new ArrayList<>();
                            layoutAddTP3.setVisibility(View.VISIBLE);
                            textAddTP3.setVisibility(View.VISIBLE);
                            layoutXZZJYXQ2.setVisibility(View.VISIBLE);
                            tvXZZJYXQ2.setVisibility(View.VISIBLE);
                        } else if (kehudaleiID.equals("4")) {   //批发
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

                            // For any other category the retail and wholesale picks are discarded
                            // so they are not uploaded. The "7" branch discards only the wholesale
                            // pick and the "4" branch only the retail pick.
                            data3 = new ArrayList<>();
                            data6 = new ArrayList<>();

                        }

                    }
                })
                .show();
    }

    /**
     * Labels from customerChildtypeListBeanList, which holds the children of the last picked type.
     */
    private String[] customerTypeListBeanListDataToArray1() {
        int size = customerChildtypeListBeanList.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = customerChildtypeListBeanList.get(i).getCustomer_type_name();
        }
        return str;
    }


    /**
     * 选择所属行业(ERP行业)
     */
    private void showIndustryTypeList(final String[] items) {
        // A trade pick stores the item id in erpID, which request passes as the ERP argument of
        // DangAnTiBaoV3.
        new AlertDialog.Builder(this)
                .setTitle("选择所属行业")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean.CustomerTradeListBean customerTradeListBean = customerTradeListBeanList.get(which);
                        tvERP.setText(customerTradeListBean.getItem_name());
                        erpID = customerTradeListBean.getItem_id();
                    }
                })
                .show();
    }

    /**
     * Labels from the trades of the last picked class, in list order.
     */
    private String[] industryTypeListBeanListDataToArray() {
        int size = customerTradeListBeanList.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = customerTradeListBeanList.get(i).getItem_name();
        }
        return str;
    }


    /**
     * 客户等级
     */
    private void showCustomerLevelList(final String[] items) {
        // A level pick shows the name in KHDJ and stores the item id in khdjID for the submit.
        new AlertDialog.Builder(this)
                .setTitle("选择客户等级")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.CustomerLevelListBean customerLevelListBean = customerLevelListBeanList.get(which);
                        KHDJ.setText(customerLevelListBean.getItem_name());
                        khdjID = customerLevelListBean.getItem_id();
                    }
                })
                .show();
    }

    /**
     * Level names in list order, matching the indexes read in showCustomerLevelList.
     */
    private String[] customerLevelListBeanListDataToArray() {
        int size = customerLevelListBeanList.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = customerLevelListBeanList.get(i).getItem_name();
        }
        return str;
    }


    /**
     * 一票结算
     */
    private void showYPJSList(final String[] items) {
        // The settlement pick stores the shared yes/no item id in yipiaojiesuanID. initDetail
        // seeds that id from the record.
        new AlertDialog.Builder(this)
                .setTitle("选择是否一票结算")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean1 = isOrNotListBeanList.get(which);
                        textYPJS.setText(isOrNotListBean1.getItem_name());
                        yipiaojiesuanID = isOrNotListBean1.getItem_id();
                    }
                })
                .show();
    }

    /**
     * Labels from the shared yes/no list, so the index maps back to the same entry in
     * showYPJSList.
     */
    private String[] showYPJSDataToArray() {
        int size = isOrNotListBeanList.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return str;
    }

    /**
     * The contract pick stores the yes/no item id in qianhetongID. initDetail seeds that id from
     * the record.
     */
    private void showQDHTList(final String[] items) {
        new AlertDialog.Builder(this)
                .setTitle("选择是否签订合同")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean1 = isOrNotListBeanList.get(which);
                        textQHT.setText(isOrNotListBean1.getItem_name());
                        qianhetongID = isOrNotListBean1.getItem_id();
                    }
                })
                .show();
    }

    /**
     * Same yes/no labels, kept aligned with showQDHTList.
     */
    private String[] showQDHTDataToArray() {
        int size = isOrNotListBeanList.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return str;
    }

    /**
     * 橇装客户
     */
    private void showQZKHList(final String[] items) {
        // This pick stores the yes/no item id in qiaozhuangID and shows its name in textQZ.
        new AlertDialog.Builder(this)
                .setTitle("选择是否橇装客户")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean1 = isOrNotListBeanList.get(which);
                        textQZ.setText(isOrNotListBean1.getItem_name());
                        qiaozhuangID = isOrNotListBean1.getItem_id();
                    }
                })
                .show();
    }

    /**
     * Same yes/no labels, kept aligned with showQZKHList.
     */
    private String[] showQZKHDataToArray() {
        int size = isOrNotListBeanList.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return str;
    }

    /**
     * 配送
     */
    private void showPSList(final String[] items) {
        // The delivery pick stores the yes/no item id in peisongID and shows its name in textPS.
        new AlertDialog.Builder(this)
                .setTitle("选择是否配送")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean1 = isOrNotListBeanList.get(which);
                        textPS.setText(isOrNotListBean1.getItem_name());
                        peisongID = isOrNotListBean1.getItem_id();
                    }
                })
                .show();
    }

    /**
     * Same yes/no labels, kept aligned with showPSList.
     */
    private String[] showPSDataToArray() {
        int size = isOrNotListBeanList.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return str;
    }


    //营业执照图片
    private void openGalleryMuti() {
        // Single-image picker with camera, square crop, rotation and preview. The result goes to
        // mOnHanlderResultCallback, which replaces data.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build(), mOnHanlderResultCallback);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // A fresh list per result makes a new pick replace the previous licence image rather
            // than add to it.
            data = new ArrayList<>();
            ysImage(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity1.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Swaps the saved image view for the grid. Each picked file is compressed through
     * BitMapUtils.zoomBitMapFromPath, and the returned path is kept, so the compressed copy is
     * what request1 uploads.
     */
    private void ysImage(List<PhotoInfo> resultList) {
        recyclerViewTP1.setVisibility(View.VISIBLE);
        image1.setVisibility(View.GONE);
        for (int i = 0; i < resultList.size(); i++) {
            String path = resultList.get(i).getPhotoPath();
            String path1 = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity1.this, path);
            data.add(path1);
            LogU.e("ModifyJianDangActivity1", "压缩之后的图片路径" + path1);
        }
        initRecyclerView5(data);
    }

    private void initRecyclerView5(final List<String> data) {

        ImgAdapter mAdatper5 = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerViewTP1.setHasFixedSize(true);
        // Columns follow the image count, capped at 3. One image gives one column; five would give
        // three columns over two rows.
        recyclerViewTP1.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
        recyclerViewTP1.setAdapter(mAdatper5);

    }

    //银行账号图片
    private void openGalleryMuti1() {
        // Room shrinks with what is already chosen: 3 minus data1.size(). With two chosen the
        // picker allows one more; with none it allows three.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(3 - data1.size())
                .build(), mOnHanlderResultCallback1);
    }


    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback1 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Drops the earlier picks when old plus new would exceed three: three already held,
            // two held with two or more new, or one held with three new. One held plus two new
            // passes and appends to three. Two held plus two new clears data1 and keeps only the
            // two new images.
            if (data1.size() > 2 || (data1.size() > 1 && resultList.size() > 1) || (data1.size() > 0 && resultList.size() > 2)) {
                ToastUtils.show(ModifyJianDangActivity1.this, "最多只能添加3张拍照图片！");
                data1 = new ArrayList<>();
            }
            ysImage1(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity1.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Appends rather than replaces, so bank images build up across picks. The grid then shows
     * these local paths in place of the saved bank images that initRecyclerView had put in
     * recyclerViewTP2.
     */
    private void ysImage1(List<PhotoInfo> resultList) {
        for (int i = 0; i < resultList.size(); i++) {
            String path = resultList.get(i).getPhotoPath();
            String path1 = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity1.this, path);
            data1.add(path1);
            LogU.e("ModifyJianDangActivity1", "压缩之后的图片路径" + path1);
        }
        initRecyclerView1(data1);
    }

    private void initRecyclerView1(final List<String> data1) {

        ImgAdapter mAdatper5 = new ImgAdapter(this, R.layout.item_use_fk, data1);
        recyclerViewTP2.setHasFixedSize(true);
        // One column per image; this grid has no cap of three.
        recyclerViewTP2.setLayoutManager(new GridLayoutManager(this, data1.size()));
        recyclerViewTP2.setAdapter(mAdatper5);

    }

    //告客户书图片
    private void openGalleryMuti122() {
        // Same room rule as the bank picker, counted against data5.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(3 - data5.size())
                .build(), mOnHanlderResultCallback22);
    }


    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback22 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Same overflow rule as the bank callback, applied to data5. One held plus two new
            // appends; two held plus two new keeps only the new two.
            if (data5.size() > 2 || (data5.size() > 1 && resultList.size() > 1) || (data5.size() > 0 && resultList.size() > 2)) {
                ToastUtils.show(ModifyJianDangActivity1.this, "最多只能添加3张拍照图片！");
                data5 = new ArrayList<>();
            }
            ysImage22(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity1.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Appends compressed notification images to data5 and redraws recyclerViewTP5, replacing the
     * saved notification grid shown there.
     */
    private void ysImage22(List<PhotoInfo> resultList) {

        for (int i = 0; i < resultList.size(); i++) {
            String path = resultList.get(i).getPhotoPath();
            String path1 = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity1.this, path);
            data5.add(path1);
            LogU.e("ModifyJianDangActivity1", "压缩之后的图片路径" + path1);
        }
        initRecyclerView22(data5);
    }


    private void initRecyclerView22(final List<String> data5) {

        ImgAdapter mAdatper5 = new ImgAdapter(this, R.layout.item_use_fk, data5);
        recyclerViewTP5.setHasFixedSize(true);
        recyclerViewTP5.setLayoutManager(new GridLayoutManager(this, data5.size()));
        recyclerViewTP5.setAdapter(mAdatper5);

    }


    //危险化学品图片
    private void openGalleryMuti12() {
        // Single-image dangerous-chemicals picker, routed to mOnHanlderResultCallback2.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build(), mOnHanlderResultCallback2);
    }


    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback2 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // A fresh list per result, so only the latest dangerous-chemicals image is uploaded.
            data2 = new ArrayList<>();
            ysImage2(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity1.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Hides the saved image2 and shows the new dangerous-chemicals image in recyclerViewTP3 after
     * compressing it.
     */
    private void ysImage2(List<PhotoInfo> resultList) {
        recyclerViewTP3.setVisibility(View.VISIBLE);
        image2.setVisibility(View.GONE);
        for (int i = 0; i < resultList.size(); i++) {
            String path = resultList.get(i).getPhotoPath();
            String path1 = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity1.this, path);
            data2.add(path1);
            LogU.e("ModifyJianDangActivity1", "压缩之后的图片路径" + path1);
        }
        initRecyclerView2(data2);
    }

    private void initRecyclerView2(final List<String> data2) {

        ImgAdapter mAdatper5 = new ImgAdapter(this, R.layout.item_use_fk, data2);
        recyclerViewTP3.setHasFixedSize(true);
        recyclerViewTP3.setLayoutManager(new GridLayoutManager(this, data2.size()));
        recyclerViewTP3.setAdapter(mAdatper5);

    }


    //零售经营许可证
    private void openGalleryMuti13() {
        // Single-image retail licence picker, routed to mOnHanlderResultCallback3.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build(), mOnHanlderResultCallback3);
    }


    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback3 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // A fresh list per result, so only the latest retail image is kept. A later class pick
            // other than "7", or a type other than "1", empties it again.
            data3 = new ArrayList<>();
            ysImage3(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity1.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Hides the saved image3 and shows the compressed retail image in recyclerViewTP4.
     */
    private void ysImage3(List<PhotoInfo> resultList) {
        recyclerViewTP4.setVisibility(View.VISIBLE);
        image3.setVisibility(View.GONE);
        for (int i = 0; i < resultList.size(); i++) {
            String path = resultList.get(i).getPhotoPath();
            String path1 = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity1.this, path);
            data3.add(path1);
            LogU.e("ModifyJianDangActivity1", "压缩之后的图片路径" + path1);
        }
        initRecyclerView3(data3);
    }

    private void initRecyclerView3(final List<String> data3) {

        ImgAdapter mAdatper5 = new ImgAdapter(this, R.layout.item_use_fk, data3);
        recyclerViewTP4.setHasFixedSize(true);
        recyclerViewTP4.setLayoutManager(new GridLayoutManager(this, data3.size()));
        recyclerViewTP4.setAdapter(mAdatper5);

    }


    //批发许可证图片
    private void openGalleryMuti66() {
        // Single-image wholesale licence picker, routed to mOnHanlderResultCallback6.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build(), mOnHanlderResultCallback6);
    }


    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback6 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // A fresh list per result. A class pick of "7" or another non-"4" class empties it
            // again.
            data6 = new ArrayList<>();
            ysImage6(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity1.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Hides the saved image4 and shows the compressed wholesale image in recyclerViewTP6.
     */
    private void ysImage6(List<PhotoInfo> resultList) {
        recyclerViewTP6.setVisibility(View.VISIBLE);
        image4.setVisibility(View.GONE);
        for (int i = 0; i < resultList.size(); i++) {
            String path = resultList.get(i).getPhotoPath();
            String path1 = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity1.this, path);
            data6.add(path1);
            LogU.e("ModifyJianDangActivity1", "压缩之后的图片路径" + path1);
        }
        initRecyclerView6(data6);
    }

    private void initRecyclerView6(final List<String> data6) {

        ImgAdapter mAdatper6 = new ImgAdapter(this, R.layout.item_use_fk, data6);
        recyclerViewTP6.setHasFixedSize(true);
        recyclerViewTP6.setLayoutManager(new GridLayoutManager(this, data6.size()));
        recyclerViewTP6.setAdapter(mAdatper6);

    }


    //省外客户处理函
    private void openGalleryMuti77() {
        // Single-image pledge picker, routed to mOnHanlderResultCallback7.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build(), mOnHanlderResultCallback7);
    }


    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback7 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // A fresh list per result, so only the latest pledge image is uploaded unless the
            // province rule empties it.
            data7 = new ArrayList<>();
            ysImage7(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity1.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Hides the saved image5 and shows the compressed pledge image in recyclerViewTP7 through the
     * adapter kept in mAdatper7.
     */
    private void ysImage7(List<PhotoInfo> resultList) {
        recyclerViewTP7.setVisibility(View.VISIBLE);
        image5.setVisibility(View.GONE);
        for (int i = 0; i < resultList.size(); i++) {
            String path = resultList.get(i).getPhotoPath();

            String path1 = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity1.this, path);
            data7.add(path1);
            LogU.e("ModifyJianDangActivity1", "压缩之后的图片路径" + path1);
        }
        initRecyclerView7(data7);
    }

    private void initRecyclerView7(final List<String> data7) {

        mAdatper7 = new ImgAdapter(this, R.layout.item_use_fk, data7);
        recyclerViewTP7.setHasFixedSize(true);
        recyclerViewTP7.setLayoutManager(new GridLayoutManager(this, data7.size()));
        recyclerViewTP7.setAdapter(mAdatper7);

    }

    //信息确认书
    private void openGalleryMuti14() {
        // Room is 2 minus data4.size(), so with one chosen one more may be added.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(2 - data4.size())
                .build(), mOnHanlderResultCallback4);
    }


    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback4 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Drops earlier picks when two are already held or more than two come back. One held
            // plus one new appends to two.
            if (data4.size() > 1 || resultList.size() > 2) {
                ToastUtils.show(ModifyJianDangActivity1.this, "最多只能添加两张拍照图片！");
                data4 = new ArrayList<>();
            }
            ysImage4(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity1.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Appends to data4. No saved view is hidden here because saved letters share recyclerViewXXQR
     * and are replaced by the new grid.
     */
    private void ysImage4(List<PhotoInfo> resultList) {
        recyclerViewXXQR.setVisibility(View.VISIBLE);
        for (int i = 0; i < resultList.size(); i++) {
            String path = resultList.get(i).getPhotoPath();
            String path1 = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity1.this, path);
            data4.add(path1);
            LogU.e("ModifyJianDangActivity1", "压缩之后的图片路径" + path1);
        }
        initRecyclerView4(data4);
    }

    private void initRecyclerView4(final List<String> data7) {

        ImgAdapter mAdatper7 = new ImgAdapter(this, R.layout.item_use_fk, data7);
        recyclerViewXXQR.setHasFixedSize(true);
        recyclerViewXXQR.setLayoutManager(new GridLayoutManager(this, data7.size()));
        recyclerViewXXQR.setAdapter(mAdatper7);

    }

    /**
     * Copies the saved record into the form. Texts go to the views and ids to the id fields.
     * Document sections are shown or hidden by whether the record has that document, and the
     * custom tag rows are laid out last.
     */
    private void initDetail(final ModifyKeHuJianDangV3.DataBean data) {
        // These tag lists feed showInputLayout and showSelectLayout at the end of this method.
        tagInputListBeanListModify = data.getTag_input_list();
        tagSelectListBeanListModify = data.getTag_select_list();

        // The registration coordinates and region default to the saved values. Only a new pick in
        // onActivityResult (request ADDRESS) replaces them.
        jingdu = data.getLongitude();
        weidu = data.getLatitude();

        province = data.getProvince();
        city = data.getCity();
        district = data.getArea();

        // The use-oil coordinates and the city and district ids are seeded so that an untouched
        // record resubmits them.
        jingdu1 = data.getUseoil_longitude();
        weidu1 = data.getUseoil_latitude();
        shiId = data.getUseoil_city();  //市id
        quId = data.getUseoil_area();   //区id
        textYYDShi.setText(data.getUseoil_city_name()); //市
        textYYDQu.setText(data.getUseoil_area_name());   //区

        //客户经理
        tvXZKHJL.setText(data.getManager_name());
        // getRequestData1 writes the first manager of its list only when no manager id is set yet,
        // so the saved manager is kept whichever response arrives last.
        kehuJLID = data.getManager_id();

        //推荐人手机号

        etTJRPhone.setText(data.getReferrer_call());
        // "" + value turns a null field into the text "null", but request refills this and the
        // contact fields below from the views before anything is sent.
        tuijianrenPhone = "" + data.getReferrer_call();

        //注册地址
        tvZCDZ.setText(data.getRegister_address());

        //联系人信息
        etXDYWLXRXM.setText(data.getLinkman_name());
        lianxirenXM = "" + data.getLinkman_name();

        // The contact phone is read from getLinkman_id, and the finance phone below from
        // getLinkman_id1.
        etXDYWLXRDH.setText(data.getLinkman_id());
        lianxirenDH = "" + data.getLinkman_id();

        etXDYWLXRWXH.setText(data.getLinkman_weixin());
        lianxirenWX = "" + data.getLinkman_weixin();

        //客户名称和编号
        etKHMC.setText(data.getCustomer_name());
        // The number field gets customer_id. A customer picked later through CRMCustomerActivity
        // overwrites both the name and the number.
        etKHBH.setText(data.getCustomer_id());

        //详细地址
        etXXDZ.setText(data.getRegister_address());
        //所属分公司
        tvFGS.setText(data.getAccept_branch_name());

        //是否是集团客户
        tvJTKH.setText(data.getIs_group_text());
        // isFlag1 is set from the record, so a group customer needs its group name on submit.
        isJTKH = data.getIs_group();
        isFlag1 = data.getIs_group();
        //所属集团客户名称
        if (!data.getGroup_name().equals("")) {
            // The group-name row follows whether the saved name is empty, not the saved yes/no
            // value.
            layoutSSJTKHMC.setVisibility(View.VISIBLE);
            etSSJTKHMC.setText(data.getGroup_name());
        } else {
            layoutSSJTKHMC.setVisibility(View.GONE);
            etSSJTKHMC.setText("");
        }

        //是否是战略客户
        tvZXKH.setText(data.getIs_strategic_text());
        // The same rule applies to the strategic group.
        isFlag = data.getIs_strategic();
        // Same rule for the strategic group name: an empty saved name hides the row.
        if (!data.getStrategic_group().equals("")) {
            layoutShowZXKH.setVisibility(View.VISIBLE);
            etZXKH.setText(data.getStrategic_group());
        } else {
            layoutShowZXKH.setVisibility(View.GONE);
            etZXKH.setText("");
        }
        //客户性质
        tvKHXZ.setText(data.getCustomer_type_name());
        //客户大类
        tvKHDL.setText(data.getCustomer_childtype_name());
        // The class id is restored, but its option list is not, so the class and ERP dialogs wait
        // for a fresh type pick.
        kehudaleiID = data.getCustomer_childtype();
        //ERP行业
        if (data.getCustomer_trade_name() == null || TextUtils.isEmpty(data.getCustomer_trade_name())) {
            // The ERP row is shown only when the record has a trade name; otherwise erpID is
            // emptied.
            layoutERP.setVisibility(View.GONE);
            tvERP.setText("请选择");
            erpID = "";
        } else {
            layoutERP.setVisibility(View.VISIBLE);
            tvERP.setText(data.getCustomer_trade_name());
            erpID = data.getCustomer_trade();
        }

        //客户等级
        KHDJ.setText(data.getCustomer_level_name());
        //开户名称
        etKHMC1.setText(data.getAccount_name());
        //银行账号
        etYHZH1.setText(data.getBank_account1());
        //开户行
        tvKHH1.setText(data.getBank_name1());

        // The second and third rows open when either their account or their bank name is filled.
        // Both filled gives num 3 with the delete button on row three. Only the second filled
        // gives num 2 with the delete button on row two.
        if (!data.getBank_account2().equals("") || !data.getBank_name2().equals("")) {
            layoutADDBank1.setVisibility(View.VISIBLE);
            etYHZH2.setText(data.getBank_account2());
            tvKHH2.setText(data.getBank_name2());
            num = 2;
            tvSC1.setVisibility(View.VISIBLE);
        }

        if (!data.getBank_account3().equals("") || !data.getBank_name3().equals("")) {
            layoutADDBank2.setVisibility(View.VISIBLE);
            etYHZH3.setText(data.getBank_account3());
            tvKHH3.setText(data.getBank_name3());
            num = 3;
            tvSC1.setVisibility(View.GONE);
            tvSC2.setVisibility(View.VISIBLE);
        }

        //营业执照图片
        if (data.getBusiness_licence_img() != null && !data.getBusiness_licence_img().equals("")) {
            // The saved URL is loaded by Glide into image1 and also kept for the preview. Without
            // a URL the view is hidden.
            image1Str = data.getBusiness_licence_img();
            Glide.with(getApplicationContext()).load(data.getBusiness_licence_img()).into(image1);
        } else {
            image1.setVisibility(View.GONE);
        }

        //银行账号图片
        if (data.getBank_account_imgs() != null && data.getBank_account_imgs().size() > 0) {
            // Saved bank images are listed from their URLs. initRecyclerView returns early on an
            // empty list.
            initRecyclerView(data.getBank_account_imgs());
        }


        //告客户书图片
        if (data.getCustomer_notification_img() != null && data.getCustomer_notification_img().size() > 0) {
            initRecyclerView10(data.getCustomer_notification_img());
        }

        //危险化学品图片
        if (data.getDangerous_chemicals_img() == null || data.getDangerous_chemicals_img().equals("")) {
            // The dangerous-chemicals section, its date row and seleceTime1 follow whether a saved
            // image exists. Without one, the section is hidden and the date reset to 请选择.
            layoutAddTP2.setVisibility(View.GONE);
            textAddTP2.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            layoutXZZJYXQ1.setVisibility(View.GONE);
            tvXZZJYXQ1.setText("请选择");
            seleceTime1 = "";
        } else {
            layoutAddTP2.setVisibility(View.VISIBLE);
            textAddTP2.setVisibility(View.VISIBLE);
            layoutXZZJYXQ1.setVisibility(View.VISIBLE);
            tvXZZJYXQ1.setText(data.getDangerous_chemicals_valid_date());
            image2Str = data.getDangerous_chemicals_img();
            seleceTime1 = data.getDangerous_chemicals_valid_date();
            Glide.with(getApplicationContext()).load(data.getDangerous_chemicals_img()).into(image2);
        }

        //零售经营许可证图片
        if (data.getOil_retail_img() == null || data.getOil_retail_img().equals("")) {
            // Same pattern for the retail licence, with seleceTime2 and the date from
            // getOil_ratail_valid_date.
            layoutAddTP3.setVisibility(View.GONE);
            textAddTP3.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);
            layoutXZZJYXQ2.setVisibility(View.GONE);
            tvXZZJYXQ2.setText("请选择");
            seleceTime2 = "";
        } else {
            layoutAddTP3.setVisibility(View.VISIBLE);
            textAddTP3.setVisibility(View.VISIBLE);
            layoutXZZJYXQ2.setVisibility(View.VISIBLE);
            tvXZZJYXQ2.setText(data.getOil_ratail_valid_date());
            image3Str = data.getOil_retail_img();
            seleceTime2 = data.getOil_ratail_valid_date();
            Glide.with(getApplicationContext()).load(data.getOil_retail_img()).into(image3);
        }

        //批发许可证图片
        if (data.getOil_wholesale_img() == null || data.getOil_wholesale_img().equals("")) {
            // Same pattern for the wholesale licence, with seleceTime3.
            layoutPFXKZ.setVisibility(View.GONE);
            tvPFXKZ.setVisibility(View.GONE);
            layoutXZZJYXQ3.setVisibility(View.GONE);
            tvXZZJYXQ3.setText("请选择");
            image4.setVisibility(View.GONE);
            seleceTime3 = "";
        } else {
            layoutPFXKZ.setVisibility(View.VISIBLE);
            tvPFXKZ.setVisibility(View.VISIBLE);
            layoutXZZJYXQ3.setVisibility(View.VISIBLE);
            tvXZZJYXQ3.setText(data.getOil_wholesale_valid_date());
            image4Str = data.getOil_wholesale_img();
            seleceTime3 = data.getOil_wholesale_valid_date();
            Glide.with(getApplicationContext()).load(data.getOil_wholesale_img()).into(image4);
        }

        //省外客户处理函
        if (data.getOther_province_customer_pledge() == null || data.getOther_province_customer_pledge().equals("")) {
            // The pledge section is visible only when a saved pledge exists. A later ADDRESS
            // result decides again from the new province.
            layoutSWKHCLH.setVisibility(View.GONE);
            tvSWKHCLH.setVisibility(View.GONE);
            image5.setVisibility(View.GONE);
        } else {
            layoutSWKHCLH.setVisibility(View.VISIBLE);
            tvSWKHCLH.setVisibility(View.VISIBLE);
            image5Str = data.getOther_province_customer_pledge();
            Glide.with(getApplicationContext()).load(data.getOther_province_customer_pledge()).into(image5);
        }

        //发票图片
        if (data.getInvoice_img() != null && !data.getInvoice_img().equals("")) {
            // Invoice and taxpayer images have no section toggle. Only the preview view is hidden
            // when there is no saved URL.
            image6Str = data.getInvoice_img();
            Glide.with(getApplicationContext()).load(data.getInvoice_img()).into(image6);
        } else {
            image6.setVisibility(View.GONE);
        }

        //纳税人申请图片
        if (data.getTaxpayer_apply_img() != null && !data.getTaxpayer_apply_img().equals("")) {
            image7Str = data.getTaxpayer_apply_img();
            Glide.with(getApplicationContext()).load(data.getTaxpayer_apply_img()).into(image7);
        } else {
            image7.setVisibility(View.GONE);
        }

        //客户日常联系人
        etKHRCLXR.setText(data.getContacts_name());
        //客户日常联系人电话
        etKHRCLXRDH.setText(data.getContacts_phone());


        //信息确认书
        if (data.getLinkman_letter_img() != null && data.getLinkman_letter_img().size() > 0) {
            // Saved information-letter images fill recyclerViewXXQR, the same grid that new picks
            // later replace.
            recyclerViewXXQR.setVisibility(View.VISIBLE);
            initRecyclerView11(data.getLinkman_letter_img());
        }

        //企业组织机构代码
        etQYZZJGDM.setText(data.getOrganization_code());
        //法人姓名
        etFRXM.setText(data.getLegal_name());
        //统一社会信用代码
        etTYSHXYDM.setText(data.getCfucc());
        // Like the contact copies above, these are overwritten in request from the views.
        shehuixinyongdaima = "" + data.getCfucc();
        //财务联系人姓名
        etCWLXRXM.setText(data.getLinkman_name1());
        caiwuLXRXM = "" + data.getLinkman_name1();

        //财务联系人电话
        etCWLXRDH.setText(data.getLinkman_id1());
        caiwuLXRDH = "" + data.getLinkman_id1();

        //财务联系人微信号
        etCWLXRWX.setText(data.getLinkman_weixin1());
        caiwuLXRWX = "" + data.getLinkman_weixin1();

        //油品年需求量
        etNXQL.setText(data.getYear_need());
        //汽油年需求量
        etQYNXQL.setText(data.getGas_year_need());
        //柴油年需求量
        etCYNXQL.setText(data.getDiesel_year_need());
        //库容
        etYGRJ.setText(data.getStroe_volume());
        //用油数
        etYYS.setText(data.getDay_volume());
        //用油点
        textYYD.setText(data.getUse_area());
        //提油方式
        textTYFS.setText(data.getTake_type_name());
        //提油点
        textTYDD.setText(data.getTake_store_name());
        //一票结算文字显示
        textYPJS.setText(data.getOne_ticket_flag_text());
        //是否签订合同
        textQHT.setText(data.getIs_contract_text());
        //是否橇装客户
        textQZ.setText(data.getSkid_flag_text());
        //是否配送
        textPS.setText(data.getIs_delivery_text());


        //所属分公司code
        fengongsiID = data.getAccept_branch();
        // Id fields are restored last. request sends these ids rather than the texts set above, so
        // choices the user leaves alone keep their saved values.
        isZLKH = data.getIs_strategic();  //是否是战略客户
        //客户性质
        kehuxingzhiID = data.getCustomer_type();
        //客户等级
        khdjID = data.getCustomer_level();
        //提油方式ID
        tyfsID = data.getTake_type();
        //提油点ID
        tyddID = data.getTake_store_id();
        //一票结算ID
        yipiaojiesuanID = data.getOne_ticket_flag();
        //是否签订合同ID
        qianhetongID = data.getIs_contract();
        //是否橇装
        qiaozhuangID = data.getSkid_flag();
        //是否配送
        peisongID = data.getIs_delivery();

        //筛选
        showInputLayout();
        // The custom tag rows are laid out after everything else, from the record's own tag lists.
        showSelectLayout();
    }

    //银行账号图片
    private void initRecyclerView(final List<String> data) {
        // Shows saved bank image URLs in recyclerViewTP2, with at most three columns. A tap on any
        // cell sends the whole list as a String array under "img" to ImgChaKanActivity; the tapped
        // position is not passed.
        if (data == null || data.size() == 0) {
            return;
        }
        ImgAdapter mAdatper7 = new ImgAdapter(this, R.layout.item_use_fk, data, true);
        recyclerViewTP2.setHasFixedSize(true);
        recyclerViewTP2.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
        recyclerViewTP2.setAdapter(mAdatper7);
        mAdatper7.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String[] strArr = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    strArr[i] = data.get(i);
                }
                Intent intent = new Intent(ModifyJianDangActivity1.this, ImgChaKanActivity.class);
                intent.putExtra("img", strArr);
                startActivity(intent);
            }
        });
    }

    //告客户书图片
    private void initRecyclerView10(final List<String> data) {
        // Same as initRecyclerView, for the saved notification images in recyclerViewTP5.
        if (data == null || data.size() == 0) {
            return;
        }
        ImgAdapter mAdatper7 = new ImgAdapter(this, R.layout.item_use_fk, data, true);
        recyclerViewTP5.setHasFixedSize(true);
        recyclerViewTP5.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
        recyclerViewTP5.setAdapter(mAdatper7);
        mAdatper7.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String[] strArr = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    strArr[i] = data.get(i);
                }
                Intent intent = new Intent(ModifyJianDangActivity1.this, ImgChaKanActivity.class);
                intent.putExtra("img", strArr);
                startActivity(intent);
            }
        });
    }

    //信息确认书
    private void initRecyclerView11(final List<String> data) {
        // Same as initRecyclerView, for the saved information-letter images in recyclerViewXXQR.
        if (data == null || data.size() == 0) {
            return;
        }
        ImgAdapter mAdatper7 = new ImgAdapter(this, R.layout.item_use_fk, data, true);
        recyclerViewXXQR.setHasFixedSize(true);
        recyclerViewXXQR.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
        recyclerViewXXQR.setAdapter(mAdatper7);
        mAdatper7.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String[] strArr = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    strArr[i] = data.get(i);
                }
                Intent intent = new Intent(ModifyJianDangActivity1.this, ImgChaKanActivity.class);
                intent.putExtra("img", strArr);
                startActivity(intent);
            }
        });
    }

    private void selectAddress() {
        // Opens the bottom address picker with this activity as its listener, so picks arrive in
        // onAddressSelected.
        BottomDialog dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(this);
        dialog.show();
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Keeps each level whose name is non-blank in mProvince, mCity, mPrea and mStreet. A null
        // or blank level leaves its previous value untouched.
        StringBuffer sb = new StringBuffer();
        if (province != null && !TextUtils.isEmpty(province.name)) {
            mProvince = province.name;
            sb.append(province.name);
        }
        if (city != null && !TextUtils.isEmpty(city.name)) {
            mCity = city.name;
            sb.append(city.name);
        }
        if (county != null && !TextUtils.isEmpty(county.name)) {
            mPrea = county.name;
            sb.append(county.name);
        }

        //可能为空
        if (street != null && !TextUtils.isEmpty(street.name)) {
            mStreet = street.name;
            sb.append(street.name);
        }

    }

    /**
     * Reads every view into its field, then validates in screen order and stops at the first
     * failure with a toast. Only a full pass builds the DangAnTiBaoV3 and calls request1.
     */
    private void request() {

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

        //开户信息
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

        // The registration address must have been set, either by the record or by an ADDRESS pick.
        if (tvZCDZ.getText().toString().trim().equals("请选择")) {
            ToastUtils.show(this, "请选择注册地址！");
            return;
        }

        //省内客户不提交省外客户处理函
        if (province.indexOf("云南") != -1) {
            // Setting data7 to null rather than to an empty list makes request1 send an empty
            // string for the pledge field.
            data7 = null;
        }

        // Each choice check tests the shown text, so a record whose saved texts are filled passes
        // without any new pick.
        if (fengongsi.equals("请选择")) {
            ToastUtils.show(this, "请选择所属分公司！");
            return;
        }

        if (jituanKH.equals("请选择")) {
            ToastUtils.show(this, "请选择是否是集团客户！");
            return;
        }

        // isFlag1 is "1" when the record or a pick in showJTKH says group customer.
        if (isFlag1.equals("1")) {

            // The group name is required only while isFlag1 is "1".
            if (TextUtils.isEmpty(suoshuJTKH)) {
                ToastUtils.show(this, "请填写所属集团客户名称！");
                return;
            }

        }

        if (zhanlvKH.equals("请选择")) {
            ToastUtils.show(this, "请选择是否是战略客户！");
            return;
        }

        // The strategic group name is required only while isFlag is "1".
        if (isFlag.equals("1")) {  //为1则是选择了是

            if (TextUtils.isEmpty(zhanlvJT)) {
                ToastUtils.show(this, "请填写所属战略集团名称！");
                return;
            }

        }

        // The type and class checks use the shown texts. A type pick resets the class text to 请选择,
        // which forces a new class pick.
        if (kehuXZ.equals("请选择")) {
            ToastUtils.show(this, "请选择客户性质！");
            return;
        }

        if (kehudalei.equals("请选择")) {
            ToastUtils.show(this, "请选择客户分类！");
            return;
        }


        // Only the first bank row is required. Rows two and three are sent as entered, empty or
        // not.
        if (TextUtils.isEmpty(kaihuMC1)) {
            ToastUtils.show(this, "请输入开户名称！");
            return;
        }

        if (TextUtils.isEmpty(yinhangZH1)) {
            ToastUtils.show(this, "请输入银行账号！");
            return;
        }

        // The bank name also counts as missing while it shows the placeholder.
        if (TextUtils.isEmpty(kaihuhang1) || kaihuhang1.equals("请选择")) {
            ToastUtils.show(this, "请选择开户行！");
            return;
        }

        // Any customer type other than id "1" drops new dangerous, retail and wholesale picks, so
        // only empty lists go up. kehuxingzhiID has been set by initDetail or a type pick before
        // this point.
        if (!kehuxingzhiID.equals("1")) {
            data2 = new ArrayList<>();//危险化学品经营许可证
            data3 = new ArrayList<>();//零售经营许可证
            data6 = new ArrayList<>();//批发许可证

        }

        // The else branch re-reads the same text, so yyd ends up either empty or the shown use-oil
        // address.
        if (yyd.equals("请选择")) {
            yyd = "";
        } else {
            yyd = textYYD.getText().toString().trim();
        }


        // Each date placeholder is turned into an empty string here.
        if (seleceTime1.equals("请选择")) {
            seleceTime1 = "";
        }
        if (seleceTime2.equals("请选择")) {
            seleceTime2 = "";
        }
        if (seleceTime3.equals("请选择")) {
            seleceTime3 = "";
        }

        //筛选列表
        customerTag1 = etInput1.getText().toString().trim();
        customerTag2 = etInput2.getText().toString().trim();
        customerTag3 = etInput3.getText().toString().trim();
        customerTag4 = etInput4.getText().toString().trim();
        customerTag5 = etInput5.getText().toString().trim();
        customerTag6 = tvSelect1.getText().toString().trim();
        // Unpicked custom selects send an empty string instead of the placeholder.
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

        // Arguments are positional and must line up with the DangAnTiBaoV3 constructor. The dates
        // go in as seleceTime3, seleceTime1, seleceTime2, and the two "" literals follow
        // peisongID.
        DangAnTiBaoV3 dangAnTiBaoV3 = new DangAnTiBaoV3(kehuMC, kehuBH, zhuceDZ, fengongsiID,
                isZLKH, zhanlvJT, kehuxingzhiID, erpID, khdjID, kaihuMC1, kaihuhang1, yinhangZH1, kaihuhang2,
                yinhangZH2, kaihuhang3, yinhangZH3, kehuRCLXR, kehuRCLXRDH, gouyouNXQL, qiyouNXQL, chaiyouNXQL,
                youguanKR, yys, yyd, tyfsID, tyddID, yipiaojiesuanID, qianhetongID, qiaozhuangID, peisongID,
                "", "", kehuJLID, lianxirenDH, lianxirenXM, lianxirenWX, zuzhijigoudaima,
                farenxingming, shehuixinyongdaima, caiwuLXRXM, caiwuLXRDH, caiwuLXRWX, kehudaleiID,
                isJTKH, suoshuJTKH, seleceTime3, seleceTime1, seleceTime2, province, city, district, jingdu, weidu,
                customerTag1, customerTag2, customerTag3, customerTag4, customerTag5,
                customerTag6, customerTag7, customerTag8, customerTag9, customerTag10,
                tuijianrenPhone, jingdu1, weidu1, shiId, quId);
        // The JSON goes into the multipart field "data" and is also the input to the Content-MD5
        // in request1.
        String content = JSONUtil.toJSON(dangAnTiBaoV3);

        // All ten image lists are passed as they are: null lists become empty fields and non-null
        // ones become file parts.
        request1(Contants.API.JIANDANGXIUGAI2, content, data, data1, data2, data3, data4, data5, data6, data7, data8, data9);

    }

    /**
     * Builds a signed multipart post. The signature covers the date, the MD5 of the data JSON and
     * the bearer token. Each image list then adds its parts, and the response decides whether the
     * approval post follows.
     */
    private void request1(String url, String json, List<String> data,
                          List<String> data1, List<String> data2,
                          List<String> data3, List<String> data4,
                          List<String> data5, List<String> data6,
                          List<String> data7, List<String> data8, List<String> data9) {
        // The progress dialog opened here is closed in onFinished whatever the outcome.
        showDialog();

        HashMap<String, Object> params = new HashMap<>();
        params.put("data", json);
        // The MD5 covers the JSON of a map holding only "data", not the whole multipart body with
        // its files.
        String content_md5 = MD5Util.getMD5String(JSONUtil.toJSON(params));
        String dates = CalendarUtils.getGLDate();
        // The signed text is three lines, for example "date: D\ncontent-md5: M\nauthorization:
        // Bearer T". Its HMAC from HMACTest.stringToSign goes into the Proxy-Authorization header,
        // whose headers list names the same three in the same order.
        String signs = "date: " + dates + "\n" + "content-md5: " + content_md5 + "\n" + "authorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String token = "hmac username=" + "\"" + "api_user" + "\"" + ", algorithm=" + "\"" + "hmac-sha1" + "\"" + ", headers=\"date content-md5 authorization\", signature=" + "\"" + HMACTest.stringToSign(signs) + "\"";
        RequestParams params1 = new RequestParams(url);
        params1.setMultipart(true);
        // The Authorization, Content-MD5 and Date headers carry the same values that were signed,
        // so they have to come from this single computation.
        params1.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params1.addHeader("Proxy-Authorization", token);
        params1.addHeader("Content-MD5", content_md5);
        params1.addHeader("Date", dates);
        params1.addBodyParameter("data", json);

        //营业执照
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                params1.addBodyParameter("business_licence_img", new File(data.get(i)));
            }
        } else {
            params1.addBodyParameter("business_licence_img", "");
        }

        //银行账号
        if (data1 != null) {
            for (int i = 0; i < data1.size(); i++) {
                params1.addBodyParameter("bank_account_img", new File(data1.get(i)));
            }
        } else {
            params1.addBodyParameter("bank_account_img", "");
        }

        //危险化学品经营许可证
        if (data2 != null) {
            for (int i = 0; i < data2.size(); i++) {
                params1.addBodyParameter("dangerous_chemicals_img", new File(data2.get(i)));
            }
        } else {
            params1.addBodyParameter("dangerous_chemicals_img", "");
        }

        //零售经营许可证
        if (data3 != null) {
            for (int i = 0; i < data3.size(); i++) {
                params1.addBodyParameter("oil_retail_img", new File(data3.get(i)));
            }
        } else {
            params1.addBodyParameter("oil_retail_img", "");
        }

        //信息确认书
        if (data4 != null) {
            for (int i = 0; i < data4.size(); i++) {
                params1.addBodyParameter("linkman_letter_img", new File(data4.get(i)));
            }
        } else {
            params1.addBodyParameter("linkman_letter_img", "");
        }

        //告客户书图片
        if (data5 != null) {
            for (int i = 0; i < data5.size(); i++) {
                params1.addBodyParameter("customer_notification_img", new File(data5.get(i)));
            }
        } else {
            params1.addBodyParameter("customer_notification_img", "");
        }

        //批发许可证
        if (data6 != null) {
            for (int i = 0; i < data6.size(); i++) {
                params1.addBodyParameter("oil_wholesale_img", new File(data6.get(i)));
            }
        } else {
            params1.addBodyParameter("oil_wholesale_img", "");
        }

        //省外客户处理函
        if (data7 != null) {
            for (int i = 0; i < data7.size(); i++) {
                params1.addBodyParameter("other_province_customer_pledge", new File(data7.get(i)));
            }
        } else {
            params1.addBodyParameter("other_province_customer_pledge", "");
        }

        //发票图片
        if (data8 != null) {
            for (int i = 0; i < data8.size(); i++) {
                params1.addBodyParameter("invoice_img", new File(data8.get(i)));
            }
        } else {
            params1.addBodyParameter("invoice_img", "");
        }

        //纳税人申请图片
        if (data9 != null) {
            for (int i = 0; i < data9.size(); i++) {
                params1.addBodyParameter("taxpayer_apply_img", new File(data9.get(i)));
            }
        } else {
            params1.addBodyParameter("taxpayer_apply_img", "");
        }

        // order_id goes as its own part next to the data JSON.
        params1.addBodyParameter("order_id", orderId);

        x.http().post(params1, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                LogU.e(TAG, result);
                // Parses the reply as BaseBean and reads its status code and message.
                BaseBean baseBean = JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());
                LogU.e(TAG + "code++++", "" + baseBean.getStatus().getCode());
                // Code 200 starts the approval post and closes the screen at once.
                if (baseBean.getStatus().getCode().equals("200")) {
                    ToastUtils.show(ModifyJianDangActivity1.this, baseBean.getStatus().getMessage());

                    requestBuy(toJson("同意"));
                    finish();

                } else if (baseBean.getStatus().getCode().equals("6241")) {
                    // Code 6241 shows the server message in a dialog whose 提交 button runs request
                    // again, re-reading the views and re-uploading every image.
                    show("提示", baseBean.getStatus().getMessage());
                } else {
                    ToastUtils.show(ModifyJianDangActivity1.this, baseBean.getStatus().getMessage());
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or parse errors only log and toast; the form stays open with its values,
                // so the user can submit again.
                ex.printStackTrace();
                ToastUtils.show(ModifyJianDangActivity1.this, "提交失败，请稍后重试！");
            }


            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }


            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the progress dialog always closes.
                dismissDialog();
            }
        });

    }

    /**
     * Posts the approval action for this order with fixed order_type, action and form_id values
     * plus the ids from the intent. On success it shows the server message and closes.
     */
    private void requestBuy(String data) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("approve_id", approveId);
        params.put("order_type", "19");
        params.put("order_id", orderId);
        params.put("action", "1");
        params.put("job_id", jobId);
        params.put("level_id", levelId);
        params.put("form_id", "100");
        params.put("data", data);
        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<BaseBean<Object>>(this) {

            @Override
            public void onSuccess(String response, BaseBean<Object> objectBaseBean) throws IOException {
                //提交成功后关闭页面
                ToastUtils.show(ModifyJianDangActivity1.this, objectBaseBean.getStatus().getMessage());
                finish();
            }
        });
    }

    /**
     * Wraps the text as {"content": text}; for "同意" this gives {"content":"同意"}. On JSONException
     * the object is returned as it stands.
     */
    private String toJson(String content) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
            return jsonObject.toString();
        }
        return jsonObject.toString();
    }

    /**
     * Builds the dialog on the UI thread. Cancel only closes it, and 提交 calls request again.
     */
    private void show(final String title, final String content) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new android.app.AlertDialog.Builder(ModifyJianDangActivity1.this)
                        .setTitle(title)
                        .setMessage(content)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                request();
                            }
                        })
                        .create()
                        .show();
            }
        });
    }


    /**
     * Deletes a bank row after confirmation. The second row (add_bank1) clears account and bank
     * two. The third row (add_bank2) clears three and brings the delete button back to row two.
     * With num 3, deleting row three leaves num 2 with row two deletable.
     */
    protected void showDialog1(final LinearLayout layoutADDBank) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        num = num - 1;

                        if (layoutADDBank.getId() == R.id.add_bank1) {
                            etYHZH2.setText("");
                            tvKHH2.setText("");
                        } else if (layoutADDBank.getId() == R.id.add_bank2) {
                            etYHZH3.setText("");
                            tvKHH3.setText("");
                            tvSC1.setVisibility(View.VISIBLE);
                        }
                        layoutADDBank.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                }
        );
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Start-over confirm for bank images: empties data1, then opens the picker with the full room
     * of three.
     */
    private void show1(final String title, final String content) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new android.app.AlertDialog.Builder(ModifyJianDangActivity1.this)
                        .setTitle(title)
                        .setMessage(content)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                data1 = new ArrayList<>();
                                openGalleryMuti1();
                            }
                        })
                        .create()
                        .show();
            }
        });
    }

    /**
     * Same start-over flow for notification images, emptying data5 before reopening with room for
     * three.
     */
    private void show5(final String title, final String content) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new android.app.AlertDialog.Builder(ModifyJianDangActivity1.this)
                        .setTitle(title)
                        .setMessage(content)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                data5 = new ArrayList<>();
                                openGalleryMuti122();
                            }
                        })
                        .create()
                        .show();
            }
        });
    }

    /**
     * Same start-over flow for the information letter, emptying data4 before reopening with room
     * for two.
     */
    private void show4(final String title, final String content) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new android.app.AlertDialog.Builder(ModifyJianDangActivity1.this)
                        .setTitle(title)
                        .setMessage(content)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                data4 = new ArrayList<>();
                                openGalleryMuti14();
                            }
                        })
                        .create()
                        .show();
            }
        });
    }

    //发票图片
    private void openGalleryMuti8() {
        // Single-image invoice picker, routed to mOnHanlderResultCallback8.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build(), mOnHanlderResultCallback8);
    }


    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback8 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // A fresh list per result, so only the latest invoice image is uploaded.
            data8 = new ArrayList<>();
            ysImage8(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity1.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Hides the saved image6 and shows the compressed invoice image in recyclerView8.
     */
    private void ysImage8(List<PhotoInfo> resultList) {
        recyclerView8.setVisibility(View.VISIBLE);
        image6.setVisibility(View.GONE);
        for (int i = 0; i < resultList.size(); i++) {
            String path = resultList.get(i).getPhotoPath();
            String path1 = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity1.this, path);
            data8.add(path1);
            LogU.e("ModifyJianDangActivity1", "压缩之后的图片路径" + path1);
        }
        initRecyclerView81(data8);
    }

    private void initRecyclerView81(final List<String> data8) {

        ImgAdapter mAdatper8 = new ImgAdapter(this, R.layout.item_use_fk, data8);
        recyclerView8.setHasFixedSize(true);
        // Columns follow the count, capped at three, as for the licence grid.
        recyclerView8.setLayoutManager(new GridLayoutManager(this, data8.size() <= 3 ? data8.size() : 3));
        recyclerView8.setAdapter(mAdatper8);

    }


    //纳税人申请图片
    private void openGalleryMuti9() {
        // Single-image taxpayer picker, routed to mOnHanlderResultCallback9.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build(), mOnHanlderResultCallback9);
    }


    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback9 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // A fresh list per result, so only the latest taxpayer image is uploaded.
            data9 = new ArrayList<>();
            ysImage9(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity1.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Hides the saved image7 and shows the compressed taxpayer image in recyclerView9.
     */
    private void ysImage9(List<PhotoInfo> resultList) {
        recyclerView9.setVisibility(View.VISIBLE);
        image7.setVisibility(View.GONE);
        for (int i = 0; i < resultList.size(); i++) {
            String path = resultList.get(i).getPhotoPath();
            String path1 = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity1.this, path);
            data9.add(path1);
            LogU.e("ModifyJianDangActivity1", "压缩之后的图片路径" + path1);
        }
        initRecyclerView12(data9);
    }

    private void initRecyclerView12(final List<String> data9) {

        ImgAdapter mAdatper8 = new ImgAdapter(this, R.layout.item_use_fk, data9);
        recyclerView9.setHasFixedSize(true);
        recyclerView9.setLayoutManager(new GridLayoutManager(this, data9.size() <= 3 ? data9.size() : 3));
        recyclerView9.setAdapter(mAdatper8);

    }

    /**
     * 显示选择时间
     */
    private void showDateDialog1(final TextView textView) {
        // Opens on today's date and writes year-month-day on confirm. Cancel leaves the previous
        // text.
        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int monthOfCalendar = calendar.get(Calendar.MONTH);
        final int monthOfGLYear = calendar.get(Calendar.DAY_OF_MONTH);
        View view = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, monthOfCalendar, monthOfGLYear, null);
        new AlertDialog.Builder(this)
                .setTitle("选择证件有效期")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The month is zero-based in DatePicker, hence the plus one, and nothing
                        // is zero-padded: year Y, month index 2 and day 5 give "Y-3-5".
                        textView.setText(datePicker.getYear()
                                + "-" + (datePicker.getMonth() + 1)
                                + "-" + datePicker.getDayOfMonth());
                    }
                })
                .show();
    }

    /**
     * 自定义选择项
     */
    private void showSelectTypeList6(final String[] items, final TextView textView) {
        // Writes the picked choice text into the passed TextView and its id into selectID. The
        // clicked index maps into tagDataBeanList6.
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList6.get(which);
                        textView.setText(tagDataBean.getText());
                        selectID = tagDataBean.getId();
                    }
                })
                .show();
    }

    /**
     * Choice texts in list order, matching the indexes read in showSelectTypeList6.
     */
    private String[] selectTypeListBeanListDataToArray6() {
        int size = tagDataBeanList6.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = tagDataBeanList6.get(i).getText();
        }
        return str;
    }

    /**
     * 自定义选择项
     */
    private void showSelectTypeList7(final String[] items, final TextView textView) {
        // Same as showSelectTypeList6, indexing tagDataBeanList7.
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList7.get(which);
                        textView.setText(tagDataBean.getText());
                        selectID = tagDataBean.getId();
                    }
                })
                .show();
    }

    /**
     * Choice texts of tagDataBeanList7 in list order.
     */
    private String[] selectTypeListBeanListDataToArray7() {
        int size = tagDataBeanList7.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = tagDataBeanList7.get(i).getText();
        }
        return str;
    }

    /**
     * 自定义选择项
     */
    private void showSelectTypeList8(final String[] items, final TextView textView) {
        // Same as showSelectTypeList6, indexing tagDataBeanList8.
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList8.get(which);
                        textView.setText(tagDataBean.getText());
                        selectID = tagDataBean.getId();
                    }
                })
                .show();
    }

    /**
     * Choice texts of tagDataBeanList8 in list order.
     */
    private String[] selectTypeListBeanListDataToArray8() {
        int size = tagDataBeanList8.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = tagDataBeanList8.get(i).getText();
        }
        return str;
    }

    /**
     * 自定义选择项
     */
    private void showSelectTypeList9(final String[] items, final TextView textView) {
        // Same as showSelectTypeList6, indexing tagDataBeanList9.
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList9.get(which);
                        textView.setText(tagDataBean.getText());
                        selectID = tagDataBean.getId();
                    }
                })
                .show();
    }

    /**
     * Choice texts of tagDataBeanList9 in list order.
     */
    private String[] selectTypeListBeanListDataToArray9() {
        int size = tagDataBeanList9.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = tagDataBeanList9.get(i).getText();
        }
        return str;
    }

    /**
     * 自定义选择项
     */
    private void showSelectTypeList10(final String[] items, final TextView textView) {
        // Same as showSelectTypeList6, indexing tagDataBeanList10.
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList10.get(which);
                        textView.setText(tagDataBean.getText());
                        selectID = tagDataBean.getId();
                    }
                })
                .show();
    }

    /**
     * Choice texts of tagDataBeanList10 in list order.
     */
    private String[] selectTypeListBeanListDataToArray10() {
        int size = tagDataBeanList10.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = tagDataBeanList10.get(i).getText();
        }
        return str;
    }


    //筛选输入框显示
    private void showInputLayout() {

        // For each input tag of the record, ids CUSTOMER_TAG1 to CUSTOMER_TAG5 map to boxes 1 to
        // 5. A blank tag name hides the box; otherwise the box shows the name as its title and the
        // saved value, or stays empty. Boxes with no matching tag keep their layout defaults.
        if (tagInputListBeanListModify != null && tagInputListBeanListModify.size() != 0) {

            for (ModifyKeHuJianDangV3.DataBean.TagInputListBean tagInputListBean : tagInputListBeanListModify) {

                if (tagInputListBean.getTag_id().equals("CUSTOMER_TAG1")) {

                    if (TextUtils.isEmpty(tagInputListBean.getTag_name())) {
                        layoutInput1.setVisibility(View.GONE);
                    } else {
                        layoutInput1.setVisibility(View.VISIBLE);
                        tvInput1.setText(tagInputListBean.getTag_name());
                        if (TextUtils.isEmpty(tagInputListBean.getTag_value())) {
                            etInput1.setText("");
                        } else {
                            etInput1.setText(tagInputListBean.getTag_value());
                        }

                    }
                }

                if (tagInputListBean.getTag_id().equals("CUSTOMER_TAG2")) {

                    if (TextUtils.isEmpty(tagInputListBean.getTag_name())) {
                        layoutInput2.setVisibility(View.GONE);
                    } else {
                        layoutInput2.setVisibility(View.VISIBLE);
                        tvInput2.setText(tagInputListBean.getTag_name());
                        if (TextUtils.isEmpty(tagInputListBean.getTag_value())) {
                            etInput2.setText("");
                        } else {
                            etInput2.setText(tagInputListBean.getTag_value());
                        }

                    }
                }

                if (tagInputListBean.getTag_id().equals("CUSTOMER_TAG3")) {

                    if (TextUtils.isEmpty(tagInputListBean.getTag_name())) {
                        layoutInput3.setVisibility(View.GONE);
                    } else {
                        layoutInput3.setVisibility(View.VISIBLE);
                        tvInput3.setText(tagInputListBean.getTag_name());
                        if (TextUtils.isEmpty(tagInputListBean.getTag_value())) {
                            etInput3.setText("");
                        } else {
                            etInput3.setText(tagInputListBean.getTag_value());
                        }

                    }
                }

                if (tagInputListBean.getTag_id().equals("CUSTOMER_TAG4")) {

                    if (TextUtils.isEmpty(tagInputListBean.getTag_name())) {
                        layoutInput4.setVisibility(View.GONE);
                    } else {
                        layoutInput4.setVisibility(View.VISIBLE);
                        tvInput4.setText(tagInputListBean.getTag_name());
                        if (TextUtils.isEmpty(tagInputListBean.getTag_value())) {
                            etInput4.setText("");
                        } else {
                            etInput4.setText(tagInputListBean.getTag_value());
                        }

                    }
                }

                if (tagInputListBean.getTag_id().equals("CUSTOMER_TAG5")) {

                    if (TextUtils.isEmpty(tagInputListBean.getTag_name())) {
                        layoutInput5.setVisibility(View.GONE);
                    } else {
                        layoutInput5.setVisibility(View.VISIBLE);
                        tvInput5.setText(tagInputListBean.getTag_name());
                        if (TextUtils.isEmpty(tagInputListBean.getTag_value())) {
                            etInput5.setText("");
                        } else {
                            etInput5.setText(tagInputListBean.getTag_value());
                        }

                    }
                }

            }

        }

    }

    //筛选选择框显示
    private void showSelectLayout() {

        // Maps CUSTOMER_TAG6 to CUSTOMER_TAG10 onto select boxes 1 to 5. Each box's choice list is
        // replaced with the tag's tag_data, and the box shows the saved value or 请选择. A blank tag
        // name hides the box.
        if (tagSelectListBeanListModify != null && tagSelectListBeanListModify.size() != 0) {
            for (ModifyKeHuJianDangV3.DataBean.TagSelectListBean tagSelectListBean : tagSelectListBeanListModify) {

                if (tagSelectListBean.getTag_id().equals("CUSTOMER_TAG6")) {
                    if (TextUtils.isEmpty(tagSelectListBean.getTag_name())) {
                        layoutSelect1.setVisibility(View.GONE);
                    } else {
                        layoutSelect1.setVisibility(View.VISIBLE);
                        tvTitleSelect1.setText(tagSelectListBean.getTag_name());
                        tagDataBeanList6 = tagSelectListBean.getTag_data();
                        if (TextUtils.isEmpty(tagSelectListBean.getTag_value())) {
                            tvSelect1.setText("请选择");
                        } else {
                            tvSelect1.setText(tagSelectListBean.getTag_value());
                        }

                    }
                }

                if (tagSelectListBean.getTag_id().equals("CUSTOMER_TAG7")) {

                    if (TextUtils.isEmpty(tagSelectListBean.getTag_name())) {
                        layoutSelect2.setVisibility(View.GONE);
                    } else {
                        layoutSelect2.setVisibility(View.VISIBLE);
                        tvTitleSelect2.setText(tagSelectListBean.getTag_name());
                        tagDataBeanList7 = tagSelectListBean.getTag_data();
                        if (TextUtils.isEmpty(tagSelectListBean.getTag_value())) {
                            tvSelect2.setText("请选择");
                        } else {
                            tvSelect2.setText(tagSelectListBean.getTag_value());
                        }

                    }
                }

                if (tagSelectListBean.getTag_id().equals("CUSTOMER_TAG8")) {

                    if (TextUtils.isEmpty(tagSelectListBean.getTag_name())) {
                        layoutSelect3.setVisibility(View.GONE);
                    } else {
                        layoutSelect3.setVisibility(View.VISIBLE);
                        tvTitleSelect3.setText(tagSelectListBean.getTag_name());
                        tagDataBeanList8 = tagSelectListBean.getTag_data();
                        if (TextUtils.isEmpty(tagSelectListBean.getTag_value())) {
                            tvSelect3.setText("请选择");
                        } else {
                            tvSelect3.setText(tagSelectListBean.getTag_value());
                        }

                    }
                }

                if (tagSelectListBean.getTag_id().equals("CUSTOMER_TAG9")) {

                    if (TextUtils.isEmpty(tagSelectListBean.getTag_name())) {
                        layoutSelect4.setVisibility(View.GONE);
                    } else {
                        layoutSelect4.setVisibility(View.VISIBLE);
                        tvTitleSelect4.setText(tagSelectListBean.getTag_name());
                        tagDataBeanList9 = tagSelectListBean.getTag_data();
                        if (TextUtils.isEmpty(tagSelectListBean.getTag_value())) {
                            tvSelect4.setText("请选择");
                        } else {
                            tvSelect4.setText(tagSelectListBean.getTag_value());
                        }

                    }
                }

                if (tagSelectListBean.getTag_id().equals("CUSTOMER_TAG10")) {

                    if (TextUtils.isEmpty(tagSelectListBean.getTag_name())) {
                        layoutSelect5.setVisibility(View.GONE);
                    } else {
                        layoutSelect5.setVisibility(View.VISIBLE);
                        tvTitleSelect5.setText(tagSelectListBean.getTag_name());
                        tagDataBeanList10 = tagSelectListBean.getTag_data();
                        if (TextUtils.isEmpty(tagSelectListBean.getTag_value())) {
                            tvSelect5.setText("请选择");
                        } else {
                            tvSelect5.setText(tagSelectListBean.getTag_value());
                        }

                    }
                }

            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled screen leaves every field as it was.
        super.onActivityResult(requestCode, resultCode, data);

        // Request ADDRESS returns the registration address picked in JianDangDiZhiSelectActivity. Its
        // coordinates and region replace the saved ones sent on submit.
        if (requestCode == ActivitySign.Result.ADDRESS && resultCode == RESULT_OK) {

            // The fields are blanked, then filled from the extras; a missing extra leaves null.
            jingdu = "";
            weidu = "";
            dizhi = "";
            province = "";
            city = "";
            district = "";
            town = "";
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

            // Drops the "当前地址： " prefix from the returned text before showing it. The shown text
            // is what request sends as the registration address.
            String dizhi11 = dizhi.replaceAll("当前地址： ", "");


            tvZCDZ.setText(dizhi11);

            //省外客户处理函
            if (province.indexOf("云南") != -1) {
                // A province containing 云南 hides the pledge section and empties data7; any other
                // province shows it again.
                tvSWKHCLH.setVisibility(View.GONE);
                layoutSWKHCLH.setVisibility(View.GONE);
                data7 = new ArrayList<>();
            } else {
                tvSWKHCLH.setVisibility(View.VISIBLE);
                layoutSWKHCLH.setVisibility(View.VISIBLE);
            }


        } else if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK) {

            // Clears the name and number before filling them from the returned CRMCustomerForm.
            etKHMC.setText("");
            etKHBH.setText("");

            // Request CUSTOMER: the picked customer arrives as a Serializable under "customer" and
            // fills the name and number.
            CRMCustomerForm customerForm = (CRMCustomerForm) data.getExtras().getSerializable("customer");
            etKHMC.setText(customerForm.getCustomer_name());
            etKHBH.setText(customerForm.getCustomer_id());

        } else if (requestCode == ActivitySign.Result.YYDADDRESS && resultCode == RESULT_OK) {

            // Blanked, then filled from the extras; a missing extra leaves null.
            jingdu1 = "";
            weidu1 = "";
            dizhi1 = "";
            province1 = "";
            city1 = "";
            district1 = "";
            town1 = "";
            // Request YYDADDRESS is the use-oil address. Only jingdu1, weidu1 and the displayed address
            // reach the submit; province1 and the other parts are only logged.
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

            String dizhi11 = dizhi1.replaceAll("当前地址： ", "");

            // request later reads this shown text into yyd.
            textYYD.setText(dizhi11);

        }
    }

    /**
     * 用油所在地：市
     */
    private void showOilList(final String[] items) {
        // Shows city names and, on a pick, stores the city id and loads its districts.
        new AlertDialog.Builder(this)
                .setTitle("选择用油所在地：市")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new city resets the district text and quId before the new city's
                        // districts are loaded.
                        textYYDQu.setText("请选择");
                        quId = "";
                        KeHuJianDangV2.DataBean.UseOilAreaListBean oilTypeListBean = useOilAreaListBeanList.get(which);
                        textYYDShi.setText(oilTypeListBean.getCity_area());
                        shiId = oilTypeListBean.getCid();
                        childListBeanList = oilTypeListBean.getChild_list();
                    }
                })
                .show();
    }


    /**
     * City labels in list order; the clicked index reads the city and its child list back.
     */
    private String[] oilTypeListBeanListDataToArray() {
        int size = useOilAreaListBeanList.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = useOilAreaListBeanList.get(i).getCity_area();
        }
        return str;
    }

    /**
     * 用油所在地：区
     */
    private void showOilList1(final String[] items) {
        // Shows the districts of the picked city and stores the chosen district id in quId.
        new AlertDialog.Builder(this)
                .setTitle("选择用油所在地：区")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        KeHuJianDangV2.DataBean.UseOilAreaListBean.ChildListBean oilTypeListBean = childListBeanList.get(which);
                        textYYDQu.setText(oilTypeListBean.getCity_area());
                        quId = oilTypeListBean.getCid();
                    }
                })
                .show();
    }

    /**
     * District labels from the last picked city, in list order.
     */
    private String[] oilTypeListBeanListDataToArray1() {
        int size = childListBeanList.size();
        String[] str = new String[size];
        for (int i = 0; i < size; i++) {
            str[i] = childListBeanList.get(i).getCity_area();
        }
        return str;
    }


}
