/*
 * Edits an existing potential-customer archive. It loads option lists and the saved record for the
 * order id passed in the intent, fills the form, lets the user change fields and pick images, and
 * submits either a modification or a conversion to a new customer. initData starts two independent
 * posts: one for the option lists (branches, yes/no items, customer types with child types and
 * trades, levels, managers, tags, oil-use areas) and one for the saved record, which initDetail
 * copies into views and id fields. Each selection dialog writes a display text and a matching id,
 * and cascading pickers (nature, category, industry; oil-use city, district) reset their
 * dependants when the parent changes. Ten image-path lists filled by GalleryFinal callbacks are
 * sent as multipart file fields by request1 or request22, each signing the body with an MD5 digest
 * and an HMAC signature. A status of 6241 opens a dialog that repeats the same submit with
 * is_forced_order set to "1".
 */
package com.ixbero.shihua.activity.pcenter.jiandang;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import chihane.jdaddressselector.OnAddressSelectedListener;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.view.CustomTitle;
import java.util.List;
import org.xutils.view.annotation.ViewInject;
import android.view.View;
import android.widget.Toast;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import com.ixbero.shihua.bean.KeHuJianDangV2;
import com.ixbero.shihua.bean.ModifyKeHuJianDangV3;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;
import java.util.ArrayList;
import android.os.Bundle;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.EdittextUtils;
import java.io.IOException;
import java.util.HashMap;
import android.content.Intent;
import android.text.TextUtils;
import com.ixbero.shihua.activity.helper.NewImgChaKanActivity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import cn.finalteam.galleryfinal.FunctionConfig;
import com.bumptech.glide.Glide;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;
import com.ixbero.shihua.bean.DangAnTiBaoV3;
import com.ixbero.shihua.utils.JSONUtil;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.MD5Util;
import java.io.File;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;
import android.widget.DatePicker;
import java.lang.reflect.Type;
import java.util.Calendar;
import org.json.JSONException;
import org.json.JSONObject;
import com.ixbero.shihua.bean.CRMCustomerForm;

public class ModifyQianZaiKeHuJianDangActivity extends BaseActivity implements OnAddressSelectedListener {

    /**
     * Passed as the request code to every GalleryFinal.openGalleryMuti call in this screen.
     * onActivityResult never compares against it, because GalleryFinal delivers each result to the
     * callback object given with the call.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;
    /**
     * Holds the id of the option chosen most recently in any of the five tag selection dialogs.
     * showSelectTypeList6 through showSelectTypeList10 all overwrite it. Both submit paths read
     * the tag texts from tvSelect1 to tvSelect5 instead.
     */
    public String selectID;
    public static final String TAG = "ModifyQianZaiKeHuJianDangActivity";

    @ViewInject(R.id.ac_zhuce_titles)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_use_fk_add1)
    private ImageView imageTP1;
    @ViewInject(R.id.text_add_tupian1)
    private TextView  textAddTP1;
    @ViewInject(R.id.layout_add_tupian1)
    private LinearLayout  layoutAddTP1;
    @ViewInject(R.id.ac_use_fk_recycleview1)
    private RecyclerView recyclerViewTP1;

    @ViewInject(R.id.ac_use_fk_add2)
    private ImageView  imageTP2;
    @ViewInject(R.id.text_add_tupian2)
    private TextView  textAddTP2;
    @ViewInject(R.id.layout_add_tupian2)
    private LinearLayout  layoutAddTP2;
    @ViewInject(R.id.ac_use_fk_recycleview2)
    private RecyclerView  recyclerViewTP2;

    @ViewInject(R.id.ac_use_fk_add3)
    private ImageView  imageTP3;
    @ViewInject(R.id.text_add_tupian3)
    private TextView  textAddTP3;
    @ViewInject(R.id.layout_add_tupian3)
    private LinearLayout  layoutAddTP3;
    @ViewInject(R.id.ac_use_fk_recycleview3)
    private RecyclerView  recyclerViewTP3;

    @ViewInject(R.id.ac_use_fk_add4)
    private ImageView  imageTP4;
    @ViewInject(R.id.text_add_tupian4)
    private TextView  tvPFXKZ;
    @ViewInject(R.id.layout_add_tupian4)
    private LinearLayout  layoutPFXKZ;
    @ViewInject(R.id.ac_use_fk_recycleview4)
    private RecyclerView  recyclerViewTP4;

    @ViewInject(R.id.ac_use_fk_gaokehushu)
    private ImageView  imageTP5;
    @ViewInject(R.id.ac_use_fk_recycleview22)
    private RecyclerView  recyclerViewTP5;

    @ViewInject(R.id.ac_use_fk_add5)
    private ImageView  imageTP6;
    @ViewInject(R.id.text_add_tupian6)
    private TextView  tvSWKHCLH;
    @ViewInject(R.id.layout_add_tupian6)
    private LinearLayout  layoutSWKHCLH;
    @ViewInject(R.id.ac_use_fk_recycleview5)
    private RecyclerView  recyclerViewTP6;
    private ImgAdapter mAdatper6;

    @ViewInject(R.id.ac_use_fk_add7)
    private ImageView  imageTP7;
    @ViewInject(R.id.ac_use_fk_recycleview7)
    private RecyclerView  recyclerViewTP7;
    @ViewInject(R.id.ac_use_fk_add11)
    private ImageView  imageTP8;
    @ViewInject(R.id.ac_use_fk_add12)
    private ImageView  imageTP9;
    @ViewInject(R.id.ac_use_fk_add0)
    private ImageView  imageXXQR;
    @ViewInject(R.id.ac_use_fk_recycleview11)
    private RecyclerView  recyclerView8;
    @ViewInject(R.id.ac_use_fk_recycleview12)
    private RecyclerView  recyclerView9;
    @ViewInject(R.id.ac_use_fk_recycleview0)
    private RecyclerView  recyclerViewXXQR;

    private ImgAdapter mAdatper7;

    /**
     * Image-path lists, one per upload field. data4 is the linkman letter (at most two images),
     * data5 the customer notification (at most three), data6 oil wholesale, data7 the
     * other-province pledge, data8 the invoice and data9 the taxpayer application. data4 and data5
     * get empty lists in initView. The others stay null until a pick or a reset, and a null list
     * makes request1 or request22 send an empty-string part for its field.
     */
    private List<String> data4 = null;
    private List<String> data5 = null;
    private List<String> data6 = null;
    private List<String> data7 = null;
    private List<String> data8 = null;
    private List<String> data9 = null;

    @ViewInject(R.id.ac_select_user_rlv)
    private RecyclerView recyclerViewTXDDBQ;
    @ViewInject(R.id.ac_select_user_rlv1)
    private RecyclerView recyclerViewXZDDBQ;
    @ViewInject(R.id.ac_tijiao_btn)
    private Button btnTJ;//提交
    @ViewInject(R.id.ac_tijiao_btn1)
    private Button btnZHWXKH;

    @ViewInject(R.id.ac_kehubianhao_et)
    private EditText etKHBH;
    @ViewInject(R.id.ac_kehumingcheng_et)
    private EditText etKHMC;//客户名称
    @ViewInject(R.id.ac_kurong_et)
    private EditText etYGRJ;
    @ViewInject(R.id.ac_youbian_et)
    private EditText etZXKH;
    @ViewInject(R.id.ac_thlxr_et)
    private EditText etKHRCLXR;
    @ViewInject(R.id.ac_dhhm_et)
    private EditText etKHRCLXRDH;//电话号码
    @ViewInject(R.id.layout_show_zxkh)
    private LinearLayout layoutShowZXKH;
    @ViewInject(R.id.ac_data_yongyou_et)
    private EditText etYYS;
    @ViewInject(R.id.ac_qyzzjgdm_et)
    private EditText etQYZZJGDM;//企业组织机构代码
    @ViewInject(R.id.ac_tyshxydm_et)
    private EditText etTYSHXYDM;//统一社会信用代码
    @ViewInject(R.id.ac_frxm_et)
    private EditText etFRXM;//法人姓名
    @ViewInject(R.id.ac_tuijianrenphone_et)
    private EditText etTJRPhone;
    @ViewInject(R.id.ac_address_et)
    private EditText etXXDZ;
    @ViewInject(R.id.ac_yhzh_et1)
    private EditText etYHZH1;
    @ViewInject(R.id.ac_yhzh_et2)
    private EditText etYHZH2;
    @ViewInject(R.id.ac_yhzh_et3)
    private EditText etYHZH3;

    @ViewInject(R.id.add_bank1)
    private LinearLayout layoutADDBank1;
    @ViewInject(R.id.add_bank2)
    private LinearLayout layoutADDBank2;
    @ViewInject(R.id.layout_show_ssjtkhmc)
    private LinearLayout layoutSSJTKHMC;

    @ViewInject(R.id.ac_ssjtkhmc_et)
    private EditText etSSJTKHMC;//隶属集团客户名称
    @ViewInject(R.id.ac_cwlxrxm_et)
    private EditText etCWLXRXM;//财务联系人姓名
    @ViewInject(R.id.ac_cwlxrwx_et)
    private EditText etCWLXRWX;//财务联系人微信
    @ViewInject(R.id.ac_cwlxrdh_et)
    private EditText etCWLXRDH;//财务联系人电话

    @ViewInject(R.id.ac_xdywlxrxm_et)
    private EditText etXDYWLXRXM;
    @ViewInject(R.id.ac_xdywlxrwxh_et)
    private EditText etXDYWLXRWXH;
    @ViewInject(R.id.ac_xdywlxrdh_et)
    private EditText etXDYWLXRDH;

    @ViewInject(R.id.layout_txdz_rl)
    private LinearLayout layoutZCDZ;
    @ViewInject(R.id.ac_txdz_tv)
    private TextView tvZCDZ;//注册地址
    @ViewInject(R.id.ac_fengongsi1_tv)
    private TextView tvFGS;//分公司
    @ViewInject(R.id.layout_zhongdiankehu_rl)
    private RelativeLayout layoutZXKH;

    @ViewInject(R.id.ac_show_tjgxfgs_tv)
    private TextView tvERP;
    @ViewInject(R.id.layout_tjgxfgs_rl)
    private RelativeLayout layoutERP;

    @ViewInject(R.id.input_layout1)
    private LinearLayout layoutInput1;
    @ViewInject(R.id.input_layout2)
    private LinearLayout layoutInput2;
    @ViewInject(R.id.input_layout3)
    private LinearLayout layoutInput3;
    @ViewInject(R.id.input_layout4)
    private LinearLayout layoutInput4;
    @ViewInject(R.id.input_layout5)
    private LinearLayout layoutInput5;

    @ViewInject(R.id.ac_input1_tv)
    private TextView tvInput1;
    @ViewInject(R.id.ac_input1_et)
    private EditText etInput1;
    @ViewInject(R.id.ac_input2_tv)
    private TextView tvInput2;
    @ViewInject(R.id.ac_input2_et)
    private EditText etInput2;
    @ViewInject(R.id.ac_input3_tv)
    private TextView tvInput3;
    @ViewInject(R.id.ac_input3_et)
    private EditText etInput3;
    @ViewInject(R.id.ac_input4_tv)
    private TextView tvInput4;
    @ViewInject(R.id.ac_input4_et)
    private EditText etInput4;
    @ViewInject(R.id.ac_input5_tv)
    private TextView tvInput5;
    @ViewInject(R.id.ac_input5_et)
    private EditText etInput5;

    @ViewInject(R.id.ac_zhongdiankehu1_tv)
    private TextView tvZXKH;
    @ViewInject(R.id.ac_jituankehu1_tv)
    private TextView tvJTKH;
    @ViewInject(R.id.layout_jituankehu_rl)
    private RelativeLayout layoutJTKH;

    @ViewInject(R.id.ac_kaihuhang_et1)
    private EditText etKHMC1;
    @ViewInject(R.id.ac_kaihuhang2_tv1)
    private EditText tvKHH1;
    @ViewInject(R.id.ac_kaihuhang_et3)
    private EditText etKHMC3;
    @ViewInject(R.id.ac_kaihuhang2_tv3)
    private EditText tvKHH3;
    @ViewInject(R.id.ac_ypjs_select)
    private TextView tvSelectKeHu;//选择客户
    @ViewInject(R.id.ac_ypjs_select1)
    private TextView tvSC1;
    @ViewInject(R.id.ac_ypjs_select3)
    private TextView tvSC2;
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView tvXZZJYXQ1;
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutXZZJYXQ1;
    @ViewInject(R.id.ac_ypjs_youpin1)
    private TextView tvXZZJYXQ2;
    @ViewInject(R.id.ac_ypjs_youpin1_rl)
    private RelativeLayout layoutXZZJYXQ2;
    @ViewInject(R.id.ac_ypjs_youpin2)
    private TextView tvXZZJYXQ3;
    @ViewInject(R.id.ac_ypjs_youpin2_rl)
    private RelativeLayout layoutXZZJYXQ3;

    @ViewInject(R.id.ac_kaihuhang2_tv2)
    private EditText tvKHH2;

    private String mPrea;
    private String mProvince;
    private String mCity;

    @ViewInject(R.id.ac_addcar_gl)
    private TextView tvADDBank;
    @ViewInject(R.id.ac_yyd_shi_tv)
    private TextView textYYDShi;
    @ViewInject(R.id.ac_yyd_qu_tv)
    private TextView textYYDQu;
    @ViewInject(R.id.ac_yyd_select)
    private TextView textYYDSelect;
    @ViewInject(R.id.ac_yyd_tv)
    private TextView textYYD;
    @ViewInject(R.id.layout_qyxz_rl)
    private RelativeLayout layoutKHXZ;
    @ViewInject(R.id.ac_qyxz_tv)
    private TextView tvKHXZ;
    @ViewInject(R.id.layout_xylb_rl)
    private RelativeLayout layoutKHDJ;
    @ViewInject(R.id.ac_xylb_tv)
    private TextView KHDJ;

    @ViewInject(R.id.layout_khdl_rl)
    private RelativeLayout layoutKHDL;
    @ViewInject(R.id.ac_khdl_tv)
    private TextView tvKHDL;
    @ViewInject(R.id.layout_select1_rl)
    private LinearLayout layoutSelect1;
    @ViewInject(R.id.ac_select1_tv)
    private TextView tvTitleSelect1;
    @ViewInject(R.id.ac_select1_text)
    private TextView tvSelect1;
    @ViewInject(R.id.layout_select2_rl)
    private LinearLayout layoutSelect2;
    @ViewInject(R.id.ac_select2_tv)
    private TextView tvTitleSelect2;
    @ViewInject(R.id.ac_select2_text)
    private TextView tvSelect2;
    @ViewInject(R.id.layout_select3_rl)
    private LinearLayout layoutSelect3;
    @ViewInject(R.id.ac_select3_tv)
    private TextView tvTitleSelect3;
    @ViewInject(R.id.ac_select3_text)
    private TextView tvSelect3;
    @ViewInject(R.id.layout_select4_rl)
    private LinearLayout layoutSelect4;
    @ViewInject(R.id.ac_select4_tv)
    private TextView tvTitleSelect4;
    @ViewInject(R.id.ac_select4_text)
    private TextView tvSelect4;
    @ViewInject(R.id.layout_select5_rl)
    private LinearLayout layoutSelect5;
    @ViewInject(R.id.ac_select5_tv)
    private TextView tvTitleSelect5;
    @ViewInject(R.id.ac_select5_text)
    private TextView tvSelect5;

    @ViewInject(R.id.ac_ydrlyxql_et)
    private EditText etCYNXQL;
        @ViewInject(R.id.ac_ydqyxql_et)
    private EditText etNXQL;
    @ViewInject(R.id.ac_ydcyxql_et)
    private EditText etQYNXQL;
    @ViewInject(R.id.layout_peisong_rl)
    private RelativeLayout layoutPS;
    @ViewInject(R.id.ac_peisong_show_tv)
    private TextView textPS;
    @ViewInject(R.id.layout_kehujingli_rl)
    private RelativeLayout layoutQZ;
    @ViewInject(R.id.ac_kehujingli_show_tv)
    private TextView textQZ;
    @ViewInject(R.id.layout_xuanze_kehujingli_rl)
    private RelativeLayout layoutXZKHJL;
    @ViewInject(R.id.ac_xuanze_kehujingli_tv)
    private TextView tvXZKHJL;

    @ViewInject(R.id.layout_fengongsi_rl)
    private RelativeLayout layoutFGS;
    @ViewInject(R.id.layout_tyfs_rl)
    private RelativeLayout layoutTYFS;
    @ViewInject(R.id.ac_tyfs1_tv)
    private TextView textTYFS;
    @ViewInject(R.id.layout_tydd_rl)
    private RelativeLayout layoutTYDD;
    @ViewInject(R.id.ac_tydd1_tv)
    private TextView textTYDD;
    @ViewInject(R.id.layout_yipiaojiesuan_rl)
    private RelativeLayout layoutYPJS;
    @ViewInject(R.id.ac_yipiaojiesuan1_tv)
    private TextView textYPJS;
    @ViewInject(R.id.layout_qianhetong_rl)
    private RelativeLayout layoutQHT;
    @ViewInject(R.id.ac_qianhetong1_tv)
    private TextView textQHT;

    private String lianxirenXM;
    /**
     * Item id of the strategic-customer choice, set by showZLKH and initDetail. request demands
     * the strategic group name in etZXKH when this equals "1". The starting "0" lets that check
     * pass until a choice is made.
     */
    private String isFlag = "0";
    private String lianxirenWX;
    private String lianxirenDH;
    private String qianhetong = "请选择";
    private String tuijianrenPhone;
    /**
     * Order id read from the launching intent. It is sent to the detail endpoint and again as the
     * order_id part of both submits, so each submit targets the record that was loaded.
     */
    private String orderId;

    @ViewInject(R.id.show_image1)
    private ImageView image1;
    /**
     * URL of the saved business licence image, set by initDetail and handed to
     * NewImgChaKanActivity when image1 is tapped. image2Str to image7Str play the same role for
     * image2 to image7.
     */
    private String image1Str;
    @ViewInject(R.id.show_image2)
    private ImageView image2;
    private String image2Str;
    @ViewInject(R.id.show_image3)
    private ImageView image3;
    private String image3Str;
    @ViewInject(R.id.show_image4)
    private ImageView image4;
    private String image4Str;
    @ViewInject(R.id.show_image5)
    private ImageView image5;
    private String image5Str;
    @ViewInject(R.id.show_image6)
    private ImageView image6;
    private String image6Str;
    @ViewInject(R.id.show_image7)
    private ImageView image7;
    private String image7Str;
    private String city;
    private String mStreet = "";
    private String youguanKR;
    // "请选择" is the placeholder shown until the user picks a value
    private String zhuceDZ = "请选择";
    /**
     * Item id of the group-customer choice, set by showJTKH and initDetail. request requires a
     * group name in etSSJTKHMC when this equals "1". The starting "0" skips that requirement until
     * a value is set.
     */
    private String isFlag1 = "0";
    /**
     * Business licence image paths. mOnHanlderResultCallback replaces this list on every pick. It
     * stays null until then, so without a pick the submits send an empty business_licence_img
     * part.
     */
    private  List<String> data = null;
    /**
     * Bank account image paths, capped at three by openGalleryMuti1 and mOnHanlderResultCallback1.
     * initView makes it an empty list, because imageTP2's click handler reads its size before any
     * pick.
     */
    private List<String> data1 = null;
    /**
     * Dangerous-chemicals image paths (data2) and oil-retail image paths (data3). They are
     * replaced by their callbacks and emptied when the customer nature or category changes.
     */
    private List<String> data2 = null;
    private List<String> data3 = null;
    /**
     * Display text of the branch row, refreshed from tvFGS on submit and compared with 请选择. The
     * branch actually sent is fengongsiID.
     */
    private String fengongsi = "请选择";
    private String kehuJL ;
    /**
     * Manager id sent with both submits. It is set by the default pick in getRequestData1 (only
     * while empty), by initDetail from the saved record, and by showManagerList99.
     */
    private String kehuJLID ;
    private String kehudaleiID;
    private String kehuXZ = "请选择";
    private String kehuDJ = "请选择";
    private String khdjID;
    private String tiyouFS = "请选择";
    private String tiyouDD = "请选择";
    private String yipiaoJS = "请选择";
    private String qianhetongID;
    private String isZLKH;
    private String chaiyouNXQL;
    private String gouyouNXQL;
    private String qiyouNXQL;
    private String kehuRCLXR;
    private String kehuRCLXRDH;
    private String fengongsiID;
    private String kehuxingzhiID;
    private String ERPHY = "请选择";
    private String kehuBH;
    private String kehuMC;
    private String isJTKH;
    private String jituanKH;
    private String suoshuJTKH;
    private String caiwuLXRXM;
    private String caiwuLXRWX;
    private String caiwuLXRDH;
    private String yinhangZH1;
    private String yinhangZH2;
    private String yinhangZH3;
    private String zhanlvKH;
    private String zhanlvJT;
    private String weidu;
    private String jingdu;
    private String address;
    private String dizhi;
    private String farenxingming;
    private String yys;
    private String kehudalei;
    private String zuzhijigoudaima;
    private String shehuixinyongdaima;
    private String qiaozhuangID;
    private String peisongID;
    private String yipiaojiesuanID;
    private String tyfsID;
    private String tyddID;
    private String customerTag1;
    private String customerTag2;
    private String customerTag3;
    private String customerTag4;
    private String customerTag5;
    private String customerTag6;
    private String customerTag7;
    private String customerTag8;
    private String customerTag9;
    private String customerTag10;
    private String kaihuMC1;
    private String kaihuhang1;
    private String kaihuMC2;
    private String kaihuhang2;
    private String kaihuMC3;
    private String kaihuhang3;
    private String province;
    private String district;
    private String town;
    private String qiaozhuang = "请选择";
    private String peisong = "请选择";
    private List<String> urlPic;
    /**
     * Industry (trade) id sent with the form. It is cleared to "" whenever the customer nature or
     * category changes, because the trade list belongs to the chosen category.
     */
    private String erpID;
    private String seleceTime1;
    private String seleceTime2;
    private String seleceTime3;
    private String yyd;

    /**
     * Option lists start as empty lists, so the selection dialogs open with no items before
     * FILEREPORT answers. getRequestData1 replaces them with the lists from the response.
     */
    private List<KeHuJianDangV2.DataBean.BranchListBean> branchListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.IsOrNotListBean> isOrNotListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean> customerTypeListBeanList = new ArrayList<>();
    /**
     * Child types of the customer nature chosen in showCustomerTypeList. This list feeds the
     * category dialog, and its entries carry the trade lists used for the industry row.
     */
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean> customerChildtypeListBeanList = new ArrayList<>();
    /**
     * Trades of the chosen category, set in showCustomerTypeList1. The industry row is shown only
     * when this list is non-empty.
     */
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean.CustomerTradeListBean> customerTradeListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.CustomerLevelListBean> customerLevelListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.IsContractListBean> isContractListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.ManagerListBean> managerListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.UseOilAreaListBean> useOilAreaListBeanList = new ArrayList<>();
    /**
     * Districts of the oil-use city chosen in showOilList. textYYDQu refuses to open its dialog
     * while this list is null or empty.
     */
    private List<KeHuJianDangV2.DataBean.UseOilAreaListBean.ChildListBean> childListBeanList = new ArrayList<>();
    /**
     * Number of bank account rows on screen, from 1 to 3. The add button raises it, showDialog1
     * lowers it, and initDetail sets it to 2 or 3 from the saved second and third accounts.
     */
    private int num = 1;
    private String mark = "0";
    /**
     * Oil-use location taken from the YYDADDRESS result. jingdu1 and weidu1 are sent with the
     * form. initDetail seeds them from the saved useoil coordinates.
     */
    private String jingdu1 = "";
    private String weidu1 = "";
    private String dizhi1 = "";
    private String province1 = "";
    private String city1 = "";
    private String district1 = "";
    private String town1 = "";
    /**
     * Tag definitions from FILEREPORT. The visible tag rows are built from
     * tagInputListBeanListModify and tagSelectListBeanListModify, which come with the saved
     * record.
     */
    private List<KeHuJianDangV2.DataBean.TagInputListBean> tagInputListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.TagSelectListBean> tagSelectListBeanList = new ArrayList<>();
    /**
     * Options for selection tags 6 to 10, filled by showSelectLayout from the saved record's
     * tag_data. While a list stays empty, its dialog opens with no items.
     */
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList6 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList7 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList8 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList9 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList10 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagInputListBean> tagInputListBeanListModify = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean> tagSelectListBeanListModify = new ArrayList<>();
    /**
     * Oil-use city and district ids, sent as the last two values of DangAnTiBaoV3. Choosing a new
     * city in showOilList clears quId, because the old district need not belong to the new city.
     */
    private String shiId = "";
    private String quId = "";

    /*多选拍照的回调*/
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        // A successful pick replaces the business licence list instead of adding to it, which
        // matches the one-image limit set in openGalleryMuti. An earlier pick is dropped.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            data = new ArrayList<>();
            ysImage(resultList);
        }

        /**
         * @desc  图片压缩
         */
        private void ysImage(List<PhotoInfo> resultList) {
            // Shows the recycler with the new picks and hides image1, which displays the saved
            // server image, so only one licence preview is visible.
            recyclerViewTP1.setVisibility(View.VISIBLE);//显示选择图片的控件
            image1.setVisibility(View.GONE);//隐藏图标
            for (int i=0; i<resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                // The returned path, which the log labels as the path after compression, is stored
                // instead of the original. That compressed file is what the submit uploads.
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, path);
                data.add(newPath);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径"+newPath);
            }
            initRecyclerView5(data);//初始化图片数据
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failed pick only shows the library's error text. The existing list and previews
            // stay as they were.
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback1 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Restarts the list when the new picks would take it past three. Example: 2 stored
            // plus 2 picked gives a toast, data1 is emptied, and ysImage1 adds the 2 new paths,
            // ending with 2. With 1 stored plus 2 picked, nothing is cleared and the list reaches
            // 3.
            if (data1.size()>2||(data1.size()>1&&resultList.size()>1)||(data1.size()>0&&resultList.size()>2)){
                ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this,"最多只能添加3张拍照图片！");
                data1 = new ArrayList<>();
            }
            ysImage1(resultList);
        }

        /**
         * @desc  图片压缩
         */
        private void ysImage1(List<PhotoInfo> resultList) {
            // Appends to data1 instead of replacing it, so earlier bank images are kept when the
            // total stays within three.
            for (int i=0; i<resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, path);
                data1.add(newPath);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径"+newPath);
            }
            initRecyclerView1(data1);//初始化图片数据
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback22 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Same three-image rule as for the bank images, applied to the customer notification
            // list data5. Example: 1 stored plus 3 picked clears the list and keeps the 3 new
            // paths.
            if (data5.size()>2||(data5.size()>1&&resultList.size()>1)||(data5.size()>0&&resultList.size()>2)){
                ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this,"最多只能添加3张拍照图片！");
                data5 = new ArrayList<>();
            }
            ysImage22(resultList);
        }

        /**
         * @desc  图片压缩
         */
        private void ysImage22(List<PhotoInfo> resultList) {
            for (int i=0; i<resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, path);
                data5.add(newPath);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径"+newPath);
            }
            initRecyclerView22(data5);//初始化图片数据
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback2 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // The dangerous-chemicals list is replaced on each pick. openGalleryMuti12 allows one
            // image, so the list holds at most the newest pick.
            data2 = new ArrayList<>();
            ysImage2(resultList);
        }

        /**
         * @desc  图片压缩
         */
        private void ysImage2(List<PhotoInfo> resultList) {
            // recyclerViewTP3 shows the new pick, and image2, which holds the saved
            // dangerous-chemicals image, is hidden.
            recyclerViewTP3.setVisibility(View.VISIBLE);//显示选择图片的控件
            image2.setVisibility(View.GONE);//隐藏图标
            for (int i=0; i<resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, path);
                data2.add(newPath);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径"+newPath);
            }
            initRecyclerView2(data2);//初始化图片数据
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback3 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // The oil-retail list is replaced on each pick. It is shown in recyclerViewTP4, and
            // image3 with the saved retail image is hidden.
            data3 = new ArrayList<>();
            ysImage3(resultList);
        }

        /**
         * @desc  图片压缩
         */
        private void ysImage3(List<PhotoInfo> resultList) {
            recyclerViewTP4.setVisibility(View.VISIBLE);//显示选择图片的控件
            image3.setVisibility(View.GONE);//隐藏图标
            for (int i=0; i<resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, path);
                data3.add(newPath);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径"+newPath);
            }
            initRecyclerView3(data3);//初始化图片数据
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback6 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // The oil-wholesale list is replaced on each pick. It is shown in recyclerViewTP6, and
            // image4 with the saved wholesale image is hidden.
            data6 = new ArrayList<>();
            ysImage6(resultList);
        }

        /**
         * @desc  图片压缩
         */
        private void ysImage6(List<PhotoInfo> resultList) {
            recyclerViewTP6.setVisibility(View.VISIBLE);//显示选择图片的控件
            image4.setVisibility(View.GONE);//隐藏图标
            for (int i=0; i<resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, path);
                data6.add(newPath);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径"+newPath);
            }
            initRecyclerView6(data6);//初始化图片数据
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback7 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // The other-province pledge list is replaced on each pick. It is shown in
            // recyclerViewTP7, and image5 with the saved pledge image is hidden.
            data7 = new ArrayList<>();
            ysImage7(resultList);
        }

        /**
         * @desc  图片压缩
         */
        private void ysImage7(List<PhotoInfo> resultList) {
            recyclerViewTP7.setVisibility(View.VISIBLE);//显示选择图片的控件
            image5.setVisibility(View.GONE);//隐藏图标
            for (int i=0; i<resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, path);
                data7.add(newPath);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径"+newPath);
            }
            initRecyclerView7(data7);//初始化图片数据
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback4 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Starts over when two or more letters are already stored, or more than two arrive at
            // once. Example: 2 stored plus 1 picked gives a toast, an emptied list and a final
            // count of 1.
            if (data4.size()>1||resultList.size()>2){
                ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this,"最多只能添加两张拍照图片！");
                data4 = new ArrayList<>();
            }
            ysImage4(resultList);
        }

        /**
         * @desc  图片压缩
         */
        private void ysImage4(List<PhotoInfo> resultList) {
            // No saved-image view is hidden here. initDetail puts the saved letters in this same
            // recycler through initRecyclerView11, and initRecyclerView4 replaces that adapter
            // with the local picks.
            recyclerViewXXQR.setVisibility(View.VISIBLE);
            for (int i=0; i<resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, path);
                data4.add(newPath);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径"+newPath);
            }
            initRecyclerView4(data4);//初始化图片数据
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };
//第四组数据//第五组数据


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // Sets the layout whose view ids the @ViewInject fields refer to.
        setContentView(R.layout.activity_modify_qianzaikehujiandang);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("修改潜在客户建档资料");

        // data1, data4 and data5 need real lists before any pick: the click handlers for imageTP2,
        // imageXXQR and imageTP5 read their sizes, and so do openGalleryMuti1, openGalleryMuti14
        // and openGalleryMuti122 when computing the limit.
        data1 = new ArrayList<>();

        data4 = new ArrayList<>();
        data5 = new ArrayList<>();

        EdittextUtils.to3(etNXQL);
        EdittextUtils.to3(etQYNXQL);
        EdittextUtils.to3(etCYNXQL);
        EdittextUtils.to3(etYGRJ);
        EdittextUtils.to3(etYYS);
    }

    @Override
    protected void initData() {
        // Requires the launching intent to carry extras with an order_id string. getExtras() is
        // used without a null check.
        orderId = getIntent().getExtras().getString("order_id");
        // The two posts run independently and may finish in either order. Option lists and record
        // fields go to separate variables. kehuJLID is written by both, and the record's value
        // wins in either order, because the default is applied only while kehuJLID is empty.
        getRequestData1();
        getRequestData();
    }

    private void getRequestData1() {
        // FILEREPORT is posted without parameters, and SpotsCallback hands back the parsed
        // KeHuJianDangV2. getData() is used as present once the bean itself is non-null.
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
                tagInputListBeanList = keHuJianDangV2.getData().getTag_input_list();
                tagSelectListBeanList = keHuJianDangV2.getData().getTag_select_list();
                useOilAreaListBeanList = keHuJianDangV2.getData().getUse_oil_area_list();

                // Preselects the first manager as the default customer manager and keeps its id in
                // kehuJLID, unless the loaded record already set one, so manager_list must hold at
                // least one entry or get(0) throws.
                if (TextUtils.isEmpty(kehuJLID)) {
                    tvXZKHJL.setText(managerListBeanList.get(0).getManager_name());
                    kehuJLID = managerListBeanList.get(0).getManager_id();
                }

            }
        });
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback8 = new GalleryFinal.OnHanlderResultCallback() {
        // Invoice image: each pick replaces data8, recyclerView8 shows it and image6, holding the
        // saved invoice, is hidden.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            data8 = new ArrayList<>();
            ysImage8(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

        private void ysImage8(List<PhotoInfo> resultList) {
            recyclerView8.setVisibility(View.VISIBLE);
            image6.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String imagePath = resultList.get(i).getPhotoPath();
                // Despite its name, fileSize holds the path of the compressed copy, and that path
                // is what gets uploaded.
                String fileSize = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, imagePath);
                data8.add(fileSize);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径" + fileSize);
            }

            initRecyclerView81(data8);
        }
    };

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback9 = new GalleryFinal.OnHanlderResultCallback() {
        // Taxpayer application image: each pick replaces data9, recyclerView9 shows it and image7,
        // holding the saved image, is hidden.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            data9 = new ArrayList<>();
            ysImage9(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

        private void ysImage9(List<PhotoInfo> resultList) {
            recyclerView9.setVisibility(View.VISIBLE);
            image7.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String imagePath = resultList.get(i).getPhotoPath();
                String fileSize = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, imagePath);
                data9.add(fileSize);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径" + fileSize);
            }

            initRecyclerView12(data9);
        }
    };

    private void getRequestData() {
        HashMap<String, Object> params = new HashMap<>();

        // The detail endpoint is queried by the order id. A null parse result leaves the form
        // empty, while a result is copied in by initDetail.
        params.put("order_id", orderId);
        okHttpHelper.post(Contants.API.QIANZAIKEHUJIANDANGDETAIL, params, new SpotsCallback<ModifyKeHuJianDangV3>(this) {
            @Override
            public void onSuccess(String response, ModifyKeHuJianDangV3 modifyKeHuJianDangV3) throws IOException {
                if (modifyKeHuJianDangV3 == null) {
                    return;
                }
                initDetail(modifyKeHuJianDangV3.getData());
            }
        });
    }
//选择客户经理//客户性质//客户分类//客户等级

    // Wires up the click listeners for the form's layouts, buttons and images.
    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without saving. Unsent edits and picked images are discarded.
                finish();
            }
        });

        //选择客户经理
        layoutXZKHJL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog items are rebuilt from managerListBeanList on each tap, so they
                // reflect the latest FILEREPORT response.
                showManagerList99(managerListBeanListDataToArray99());
            }
        });

        tvSelectKeHu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CRMCustomerActivity returns a CRMCustomerForm under the extra "customer".
                // onActivityResult copies its name and id into the form.
                Intent intent = new Intent(ModifyQianZaiKeHuJianDangActivity.this, CRMCustomerActivity.class);
                // Code CUSTOMER marks a result from the customer chooser. It must not clash with the
                // other request codes used here.
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });

        //注册地址添加
        layoutZCDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The registered address can be picked only after a customer name is typed or
                // chosen. An empty or whitespace-only name shows a toast instead.
                if (TextUtils.isEmpty(etKHMC.getText().toString().trim())) {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, "请先填写或者选择客户名称！");
                } else {
                    Intent intent = new Intent(ModifyQianZaiKeHuJianDangActivity.this, JianDangDiZhiSelectActivity.class);
                    // Request code ADDRESS marks the registered address. The same picker opens with
                    // YYDADDRESS for the oil-use point, so the two codes must stay different for the
                    // results to be told apart.
                    startActivityForResult(intent, ActivitySign.Result.ADDRESS);
                }
            }
        });

        //用油点地址选择
        textYYDSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ModifyQianZaiKeHuJianDangActivity.this, JianDangDiZhiSelectActivity.class);
                // Code YYDADDRESS keeps this result apart from the registered-address pick (ADDRESS), which
                // uses the same activity.
                startActivityForResult(i, ActivitySign.Result.YYDADDRESS);
            }
        });

        //用油点-市-展示
        textYYDShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cities come from useOilAreaListBeanList. Before FILEREPORT answers, the dialog
                // has no items.
                showOilList(oilTypeListBeanListDataToArray());
            }
        });
        //用油点-区-展示，需先选市
        textYYDQu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Districts depend on the chosen city: childListBeanList is filled only by
                // showOilList, so a district cannot be picked first.
                if ((childListBeanList == null) || (childListBeanList.size() == 0)) {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, "请先选择用油所在地的市！");
                    return;
                } else {
                    showOilList1(oilTypeListBeanListDataToArray1());
                }
            }
        });
        //分公司
        layoutFGS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branch choice sets tvFGS and fengongsiID together. request checks the text and
                // sends the id.
                showBranchList(branchListBeanListDataToArray());
            }
        });

        //集团客户
        layoutJTKH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group, strategic, one-ticket, contract, skid and delivery dialogs all list
                // the same isOrNotListBeanList, so each stores the chosen item's id in its own
                // field.
                showJTKH(showJTKHoArray());
            }
        });
        //重点客户
        layoutZXKH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showZLKH(showZLKHToArray());
            }
        });
        //客户性质
        layoutKHXZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomerTypeList(customerTypeListBeanListDataToArray());
            }
        });
        //客户分类-根据客户性质选择分类
        layoutKHDL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Category needs a nature id, because the category list comes from the chosen
                // nature's child types.
                if (TextUtils.isEmpty(kehuxingzhiID)) {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, "请先选择客户性质！");
                } else {
                    showCustomerTypeList1(customerTypeListBeanListDataToArray1());
                }
            }
        });
        //行业类型-需先选客户性质和客户分类
        layoutERP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The industry guard checks the displayed texts against 请选择 instead of the ids. A
                // record loaded with names on screen therefore passes without reselecting.
                if (tvKHXZ.getText().toString().equals("请选择")) {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, "请先选择客户性质！");
                } else if (tvKHDL.getText().toString().equals("请选择")) {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, "请先选择客户分类！");
                } else {
                    showIndustryTypeList(industryTypeListBeanListDataToArray());
                }
            }
        });
        //客户等级
        layoutKHDJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level choice writes KHDJ and khdjID. request rejects submission while KHDJ still
                // reads 请选择.
                showCustomerLevelList(customerLevelListBeanListDataToArray());
            }
        });


        //选资质有效期1
        layoutXZZJYXQ1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each validity row passes its own TextView, so showDateDialog1 writes the chosen
                // date there. request and request21 later read it back and turn 请选择 into "".
                showDateDialog1(tvXZZJYXQ1);
            }
        });
        //选资质有效期2
        layoutXZZJYXQ2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog1(tvXZZJYXQ2);
            }
        });
        //选资质有效期3
        layoutXZZJYXQ3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog1(tvXZZJYXQ3);
            }
        });

        //开户银行-添加
        tvADDBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: num starts at 1. A tap makes it 2, showing add_bank1 with its delete link
                // tvSC1. Another makes it 3, showing add_bank2 and moving the delete link to
                // tvSC2. A further tap only shows the three-row toast.
                if (num < 3) {
                    num += 1;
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
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, "最多只可以添加三条银行信息!");
                }
            }
        });
        tvSC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting row two or row three goes through the same confirmation. showDialog1
                // tells the rows apart by the layout id.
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
                // Business licence: one image per pick, and each pick replaces the previous one.
                openGalleryMuti();
            }
        });
        imageTP2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker while at most two bank images are stored, with room for the
                // rest (3 minus the count). With three stored, show1 asks whether to start over.
                if ((data1.size() == 0) || (data1.size() <= 2)) {
                    openGalleryMuti1();
                } else {
                    show1("提示", "最多可选三张图片，是否重新选择图片！");
                }
            }
        });
        imageTP3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One image each for dangerous chemicals (imageTP3), oil retail (imageTP4), oil
                // wholesale (imageTP6) and the other-province pledge (imageTP7). Each pick
                // replaces the stored one.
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
                // Customer notification images follow the bank image rule: picker while two or
                // fewer are stored, otherwise the start-over dialog show5.
                if ((data5.size() == 0) || (data5.size() <= 2)) {
                    openGalleryMuti122();
                } else {
                    show5("提示", "最多可选三张图片，是否重新选择图片！");
                }
            }
        });
        imageTP6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti66();
            }
        });
        imageTP7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti77();
            }
        });
        imageXXQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Linkman letters allow two: the picker opens while at most one is stored, limited
                // to 2 minus the count. Example: 1 stored gives a one-image picker, 2 stored opens
                // show4.
                if ((data4.size() == 0) || (data4.size() <= 1)) {
                    openGalleryMuti14();
                } else {
                    show4("提示", "最多可选两张图片，是否重新选择图片！");
                }
            }
        });
        imageTP8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invoice (imageTP8) and taxpayer application (imageTP9) pickers each take one
                // image that replaces the previous one.
                openGalleryMuti8();
            }
        });
        imageTP9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti9();
            }
        });


        layoutTYFS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        layoutTYDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        layoutYPJS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each yes/no dialog stores the chosen item's id in its own field:
                // yipiaojiesuanID, qianhetongID, qiaozhuangID and peisongID. These ids are passed
                // to DangAnTiBaoV3.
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

        layoutSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tag row hands its value TextView to the dialog. The dialog writes the
                // chosen text there, and that text is what both submits send.
                showSelectTypeList6(selectTypeListBeanListDataToArray6(), tvSelect1);
            }
        });

        layoutSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTypeList7(selectTypeListBeanListDataToArray7(), tvSelect2);
            }
        });
        layoutSelect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTypeList8(selectTypeListBeanListDataToArray8(), tvSelect3);
            }
        });
        layoutSelect4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTypeList9(selectTypeListBeanListDataToArray9(), tvSelect4);
            }
        });

        layoutSelect5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTypeList10(selectTypeListBeanListDataToArray10(), tvSelect5);
            }
        });

        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a saved image opens it full screen by URL. image1 to image7 are visible
                // only when initDetail found a URL for them.
                Intent intent1 = new Intent(ModifyQianZaiKeHuJianDangActivity.this, NewImgChaKanActivity.class);
                intent1.putExtra("img", image1Str);
                startActivity(intent1);
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(ModifyQianZaiKeHuJianDangActivity.this, NewImgChaKanActivity.class);
                intent2.putExtra("img", image2Str);
                startActivity(intent2);
            }
        });
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent(ModifyQianZaiKeHuJianDangActivity.this, NewImgChaKanActivity.class);
                intent3.putExtra("img", image3Str);
                startActivity(intent3);
            }
        });
        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent4 = new Intent(ModifyQianZaiKeHuJianDangActivity.this, NewImgChaKanActivity.class);
                intent4.putExtra("img", image4Str);
                startActivity(intent4);
            }
        });
        image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent5 = new Intent(ModifyQianZaiKeHuJianDangActivity.this, NewImgChaKanActivity.class);
                intent5.putExtra("img", image5Str);
                startActivity(intent5);
            }
        });
        image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent6 = new Intent(ModifyQianZaiKeHuJianDangActivity.this, NewImgChaKanActivity.class);
                intent6.putExtra("img", image6Str);
                startActivity(intent6);
            }
        });
        image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent7 = new Intent(ModifyQianZaiKeHuJianDangActivity.this, NewImgChaKanActivity.class);
                intent7.putExtra("img", image7Str);
                startActivity(intent7);
            }
        });

        btnTJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交修改
                request("0");
            }
        });
        btnZHWXKH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //转换为新客户
                request21("0");
            }
        });

    }
//选择是否是集团客户//选择是否是战略客户//分公司//客户大类//选择客户经理//请选择客户性质//是否是集团客户，"1"为是//是否是战略客户，"1"为是//客户大类的ID//客户性质的ID//客户经理的ID//erp的id

    private void showManagerList99(String[] items) {
        new AlertDialog.Builder(this).setTitle("选择客户经理").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes managerListBeanList, and the items array was built from the same
                // list in the same order, so index i names manager i. This holds as long as the
                // list is not replaced while the dialog is open.
                KeHuJianDangV2.DataBean.ManagerListBean managerListBean = managerListBeanList.get(which);
                tvXZKHJL.setText(managerListBean.getManager_name());
                kehuJLID = managerListBean.getManager_id();
            }
        }).show();
    }

    private String[] managerListBeanListDataToArray99() {
        // Builds the manager names in list order so dialog indices map straight back to
        // managerListBeanList. An empty list yields an empty dialog.
        int count99 = managerListBeanList.size();
        String[] items = new String[count99];
        for (int i = 0; i < count99; i++) {
            items[i] = managerListBeanList.get(i).getManager_name();
        }
        return items;
    }


    private void showBranchList(String[] items) {
        new AlertDialog.Builder(this).setTitle("选择所属分公司").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The branch code, not the display name, becomes fengongsiID and is sent as the
                // branch.
                KeHuJianDangV2.DataBean.BranchListBean branchListBean = branchListBeanList.get(which);
                tvFGS.setText(branchListBean.getBranch_name());
                fengongsiID = branchListBean.getBranch_code();
            }
        }).show();
    }

    private String[] branchListBeanListDataToArray() {
        int count = branchListBeanList.size();
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = branchListBeanList.get(i).getBranch_name();
        }
        return items;
    }

    private void showJTKH(String[] items) {
        new AlertDialog.Builder(this).setTitle("选择是否是集团客户").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(which);
                tvJTKH.setText(isOrNotListBean.getItem_name());
                // isJTKH is the value sent, while isFlag1 drives request's group-name check. Both
                // take the same item id. For any answer other than "1", the name field is hidden
                // and emptied so a stale group name is not sent.
                isJTKH = isOrNotListBean.getItem_id();
                isFlag1=isOrNotListBean.getItem_id();
                if(isJTKH.equals("1")){
                    layoutSSJTKHMC.setVisibility(View.VISIBLE);
                }else{
                    layoutSSJTKHMC.setVisibility(View.GONE);
                    etSSJTKHMC.setText("");
                }

            }
        }).show();
    }

    private String[] showJTKHoArray() {
        int count = isOrNotListBeanList.size();
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return items;
    }

    private void showZLKH(String[] items) {
        new AlertDialog.Builder(this).setTitle("选择是否是战略客户").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(which);
                tvZXKH.setText(isOrNotListBean.getItem_name());
                // isZLKH is sent and isFlag drives the strategic-group check. An answer other than
                // "1" hides and clears etZXKH.
                isZLKH = isOrNotListBean.getItem_id();
                isFlag=isOrNotListBean.getItem_id();
                if(isZLKH.equals("1")){
                    layoutShowZXKH.setVisibility(View.VISIBLE);
                }else{
                    layoutShowZXKH.setVisibility(View.GONE);
                    etZXKH.setText("");
                }
            }
        }).show();
    }

    private String[] showZLKHToArray() {
        int count = isOrNotListBeanList.size();
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return items;
    }

    private void showCustomerTypeList(String[] items) {
        new AlertDialog.Builder(this).setTitle("选择客户性质").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking a nature also replaces customerChildtypeListBeanList, which the category
                // dialog lists next.
                KeHuJianDangV2.DataBean.CustomerTypeListBean customerTypeListBean = customerTypeListBeanList.get(which);
                tvKHXZ.setText(customerTypeListBean.getCustomer_type_name());
                kehuxingzhiID = customerTypeListBean.getCustomer_type();
                customerChildtypeListBeanList = customerTypeListBean.getCustomer_childtype_list();

                //当更换客户性质后，清空客户大类、ERP选择项和图片列表
                layoutERP.setVisibility(View.GONE);
                // A new nature invalidates category and industry: both texts return to 请选择, their
                // ids become "", and the dangerous-chemicals, oil-retail and wholesale previews
                // lose their adapters.
                tvKHDL.setText("请选择");
                tvERP.setText("请选择");
                kehudaleiID = "";
                erpID = "";
                recyclerViewTP3.setAdapter(null);
                recyclerViewTP4.setAdapter(null);
                recyclerViewTP6.setAdapter(null);

                //客户性质为"1"时显示相应的选项；否则隐藏并清空这些选项和图片信息
                if(kehuxingzhiID.equals("1")){
                    // Nature "1" shows the dangerous-chemicals upload and its validity date. Other
                    // natures hide every licence section.
                    layoutAddTP2.setVisibility(View.VISIBLE);
                    textAddTP2.setVisibility(View.VISIBLE);
                    layoutXZZJYXQ1.setVisibility(View.VISIBLE);
                    tvXZZJYXQ1.setVisibility(View.VISIBLE);
                }else{
                    layoutAddTP2.setVisibility(View.GONE);
                    textAddTP2.setVisibility(View.GONE);

                    layoutXZZJYXQ1.setVisibility(View.GONE);
                    tvXZZJYXQ1.setVisibility(View.GONE);
                    // Emptied lists (not null) mean request1 adds no file part for these fields at
                    // all, whereas a null list would add an empty-string part.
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
        }).show();
    }

    private String[] customerTypeListBeanListDataToArray() {
        int count = customerTypeListBeanList.size();
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = customerTypeListBeanList.get(i).getCustomer_type_name();
        }
        return items;
    }



    //客户类别
    private void showCustomerTypeList1(String[] words) {
        new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this).setTitle("选择客户分类")
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes customerChildtypeListBeanList, the same list
                        // customerTypeListBeanListDataToArray1 turned into the items.
                        KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean model = customerChildtypeListBeanList.get(which);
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
                        // The category id chosen here becomes kehudaleiID. It also selects which
                        // licence section appears below.
                        tvKHDL.setText(model.getCustomer_type_name());
                        kehudaleiID = model.getCustomer_type();

                        customerTradeListBeanList = model.getCustomer_trade_list();
                        recyclerViewTP4.setAdapter(null);
                        recyclerViewTP6.setAdapter(null);
                        // The industry row appears only for categories that carry trades. Either
                        // way, the previous industry choice is cleared.
                        if (customerTradeListBeanList != null && customerTradeListBeanList.size() != 0) {
                            layoutERP.setVisibility(View.VISIBLE);
                            tvERP.setText("请选择");
                            erpID = "";
                        } else {
                            layoutERP.setVisibility(View.GONE);
                            tvERP.setText("请选择");
                            erpID = "";
                        }

                        // Category "7" shows the oil-retail upload and its validity date, and
                        // empties the wholesale list. Category "4" shows the wholesale upload and
                        // empties the retail list.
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
                            // This branch replaces both data3 and data6 with empty lists. For "7"
                            // and "4" only the list of the hidden section is replaced.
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
                            //重新加载数组
                            data3 = new ArrayList<>();
                            data6 = new ArrayList<>();
                        }
                    }
                }).show();
    }

    private String[] customerTypeListBeanListDataToArray1() {
        int count = customerChildtypeListBeanList.size();

        String[] names = new String[count];

        for (int i = 0; i < count; i++) {
            names[i] = customerChildtypeListBeanList.get(i).getCustomer_type_name();
        }
        return names;
    }

    private void showIndustryTypeList(String[] words) {
        new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this).setTitle("选择所属行业")
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The trade's item id becomes erpID, and its name is shown in tvERP, which
                        // the industry guard checks.
                        KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean.CustomerTradeListBean model = customerTradeListBeanList.get(which);
                        tvERP.setText(model.getItem_name());
                        erpID = model.getItem_id();
                    }
                }).show();
    }

    private String[] industryTypeListBeanListDataToArray() {
        int count = customerTradeListBeanList.size();

        String[] names = new String[count];

        for (int i = 0; i < count; i++) {
            names[i] = customerTradeListBeanList.get(i).getItem_name();
        }
        return names;
    }

    private void showCustomerLevelList(String[] words) {
        new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this).setTitle("选择客户等级")
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Level id khdjID is what gets sent. KHDJ only carries the name for the
                        // 请选择 check.
                        KeHuJianDangV2.DataBean.CustomerLevelListBean model = customerLevelListBeanList.get(which);
                        KHDJ.setText(model.getItem_name());
                        khdjID = model.getItem_id();
                    }
                }).show();
    }

    private String[] customerLevelListBeanListDataToArray() {
        int count = customerLevelListBeanList.size();

        String[] names = new String[count];

        for (int i = 0; i < count; i++) {
            names[i] = customerLevelListBeanList.get(i).getItem_name();
        }
        return names;
    }

    private void showYPJSList(String[] words) {
        new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this).setTitle("选择是否一票结算")
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the one-ticket settlement answer. The same index mapping as the
                        // other yes/no dialogs applies.
                        KeHuJianDangV2.DataBean.IsOrNotListBean model = isOrNotListBeanList.get(which);
                        textYPJS.setText(model.getItem_name());
                        yipiaojiesuanID = model.getItem_id();
                    }
                }).show();
    }

    private String[] showYPJSDataToArray() {
        int count = isOrNotListBeanList.size();

        String[] names = new String[count];

        for (int i = 0; i < count; i++) {
            names[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return names;
    }//签订合同

    private void showQDHTList(String[] words) {
        new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this).setTitle("选择是否签订合同")
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the contract answer as qianhetongID.
                        KeHuJianDangV2.DataBean.IsOrNotListBean model = isOrNotListBeanList.get(which);
                        textQHT.setText(model.getItem_name());
                        qianhetongID = model.getItem_id();
                    }
                }).show();
    }

    private String[] showQDHTDataToArray() {
        int count = isOrNotListBeanList.size();

        String[] names = new String[count];

        for (int i = 0; i < count; i++) {
            names[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return names;
    }

    private void showQZKHList(String[] words) {
        new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this).setTitle("选择是否橇装客户")
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the skid-mounted answer as qiaozhuangID.
                        KeHuJianDangV2.DataBean.IsOrNotListBean model = isOrNotListBeanList.get(which);
                        textQZ.setText(model.getItem_name());
                        qiaozhuangID = model.getItem_id();

                    }
                }).show();
    }


    private String[] showQZKHDataToArray() {
        int count = isOrNotListBeanList.size();

        String[] names = new String[count];

        for (int i = 0; i < count; i++) {
            names[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return names;
    }//配送

    private void showPSList(String[] words) {
        new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this).setTitle("选择是否配送")
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the delivery answer as peisongID.
                        KeHuJianDangV2.DataBean.IsOrNotListBean model = isOrNotListBeanList.get(which);
                        textPS.setText(model.getItem_name());
                        peisongID = model.getItem_id();
                    }
                }).show();
    }

    private String[] showPSDataToArray() {
        int count = isOrNotListBeanList.size();

        String[] names = new String[count];

        for (int i = 0; i < count; i++) {
            names[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return names;
    }


    /**
     * Picks exactly one image. REQUEST_CODE_GALLERY is shared by every picker, and only the
     * callback tells the results apart.
     */
    private void openGalleryMuti() {
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1) //选择多张图片的时候，最多选择几张图片
                .build(), mOnHanlderResultCallback);/*注意这里选择多张图片的时候上面设置了setMutiSelectMaxSize，就是选择图片的上限*/
    }

    private void initRecyclerView5(List<String> data6) {
        // Columns equal the image count up to three. Example: 2 images make 2 columns, and 5
        // images make 3 columns over two rows. GridLayoutManager needs at least one span, so the
        // list is expected to be non-empty.
        ImgAdapter adapter = new ImgAdapter(ModifyQianZaiKeHuJianDangActivity.this, R.layout.item_use_fk, data6);
        recyclerViewTP1.setHasFixedSize(true);
        if (data6.size() <= 3) {
            recyclerViewTP1.setLayoutManager(new GridLayoutManager(ModifyQianZaiKeHuJianDangActivity.this, data6.size()));
        } else {
            recyclerViewTP1.setLayoutManager(new GridLayoutManager(ModifyQianZaiKeHuJianDangActivity.this, 3));
        }
        recyclerViewTP1.setAdapter(adapter);

    }

    private void openGalleryMuti1() {
        // The limit is the room left under three. Example: with one bank image stored, the picker
        // allows two more.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(3 - data1.size()) //选择多张图片的时候，最多选择几张图片
                .build(), mOnHanlderResultCallback1);/*注意这里选择多张图片的时候上面设置了setMutiSelectMaxSize，就是选择图片的上限*/
    }

    private void initRecyclerView1(List<String> data1) {
        // One column per image. The list is capped at three by the pick rules, so the row never
        // needs more than three columns.
        ImgAdapter adapter = new ImgAdapter(ModifyQianZaiKeHuJianDangActivity.this, R.layout.item_use_fk, data1);
        recyclerViewTP2.setHasFixedSize(true);
        recyclerViewTP2.setLayoutManager(new GridLayoutManager(ModifyQianZaiKeHuJianDangActivity.this, data1.size()));
        recyclerViewTP2.setAdapter(adapter);

    }

    private void openGalleryMuti122() {
        // Room left under three for customer notification images. Example: 3 minus 2 stored leaves
        // one slot.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(3 - data5.size()) //选择多张图片的时候，最多选择几张图片
                .build(), mOnHanlderResultCallback22);/*注意这里选择多张图片的时候上面设置了setMutiSelectMaxSize，就是选择图片的上限*/
    }

    private void initRecyclerView22(List<String> data5) {
        ImgAdapter adapter = new ImgAdapter(ModifyQianZaiKeHuJianDangActivity.this, R.layout.item_use_fk, data5);
        recyclerViewTP5.setHasFixedSize(true);
        recyclerViewTP5.setLayoutManager(new GridLayoutManager(ModifyQianZaiKeHuJianDangActivity.this, data5.size()));
        recyclerViewTP5.setAdapter(adapter);

    }

    private void openGalleryMuti12() {
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1) //选择多张图片的时候，最多选择几张图片
                .build(), mOnHanlderResultCallback2);/*注意这里选择多张图片的时候上面设置了setMutiSelectMaxSize，就是选择图片的上限*/
    }

    private void initRecyclerView2(List<String> data3) {
        // The parameter named data3 is the dangerous-chemicals list data2, shown one column per
        // image.
        ImgAdapter adapter = new ImgAdapter(ModifyQianZaiKeHuJianDangActivity.this, R.layout.item_use_fk, data3);
        recyclerViewTP3.setHasFixedSize(true);
        recyclerViewTP3.setLayoutManager(new GridLayoutManager(ModifyQianZaiKeHuJianDangActivity.this, data3.size()));
        recyclerViewTP3.setAdapter(adapter);

    }
//kehubianhao//kehumingcheng

    private void openGalleryMuti13() {
        // All four pickers share REQUEST_CODE_GALLERY. Each result is told apart by the callback
        // passed here, not by the code. Only one image is picked per call.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build(), mOnHanlderResultCallback3);
    }

    private void initRecyclerView3(List<String> data) {
        // Oil-retail picks shown one column per image in recyclerViewTP4.
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerViewTP4.setHasFixedSize(true);
        recyclerViewTP4.setLayoutManager(new GridLayoutManager(this, data.size()));
        recyclerViewTP4.setAdapter(imgAdapter);
    }


    private void openGalleryMuti66() {
        // Oil-wholesale picker. The result goes to mOnHanlderResultCallback6 and so to data6.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build(), mOnHanlderResultCallback6);
    }

    private void initRecyclerView6(List<String> data) {
        // Oil-wholesale picks shown in recyclerViewTP6.
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerViewTP6.setHasFixedSize(true);
        recyclerViewTP6.setLayoutManager(new GridLayoutManager(this, data.size()));
        recyclerViewTP6.setAdapter(imgAdapter);
    }


    private void openGalleryMuti77() {
        // Other-province pledge picker. The result goes to mOnHanlderResultCallback7 and so to
        // data7.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build(), mOnHanlderResultCallback7);
    }

    private void initRecyclerView7(List<String> data) {
        // The adapter is kept in mAdatper7 as well as set on recyclerViewTP7.
        mAdatper7 = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerViewTP7.setHasFixedSize(true);
        recyclerViewTP7.setLayoutManager(new GridLayoutManager(this, data.size()));
        recyclerViewTP7.setAdapter(mAdatper7);
    }

    private void openGalleryMuti14() {
        // Limit is two minus the letters already stored. Example: 1 stored gives a one-image
        // picker.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(2 - data4.size())
                .build(), mOnHanlderResultCallback4);
    }

    private void initRecyclerView4(List<String> data) {
        // Local letter picks replace whatever adapter recyclerViewXXQR had, including the saved
        // letters set by initRecyclerView11.
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerViewXXQR.setHasFixedSize(true);
        recyclerViewXXQR.setLayoutManager(new GridLayoutManager(this, data.size()));
        recyclerViewXXQR.setAdapter(imgAdapter);
    }


    private void initDetail(ModifyKeHuJianDangV3.DataBean data) {
        // Copies the saved record into views and id fields. Tag lists are kept for showInputLayout
        // and showSelectLayout, which run at the end once the other fields are set.
        tagInputListBeanListModify = data.getTag_input_list();
        tagSelectListBeanListModify = data.getTag_select_list();
        // Registered-address coordinates and region. province is read later by request's Yunnan
        // check, so a loaded record keeps that check working without a new address pick.
        jingdu = data.getLongitude();
        weidu = data.getLatitude();
        province = data.getProvince();
        city = data.getCity();
        district = data.getArea();

        // Saved oil-use point: coordinates, city and district ids, and names. A district can still
        // be changed only after a city is chosen again, because childListBeanList starts empty.
        jingdu1 = data.getUseoil_longitude();
        weidu1 = data.getUseoil_latitude();
        shiId = data.getUseoil_city();
        quId = data.getUseoil_area();
        textYYDShi.setText(data.getUseoil_city_name());
        textYYDQu.setText(data.getUseoil_area_name());

        tvXZKHJL.setText(data.getManager_name());
        // The saved manager id overrides any default set by getRequestData1, and blocks that
        // default if this response arrives first.
        kehuJLID = data.getManager_id();
        etTJRPhone.setText(data.getReferrer_call());

        // The saved register address fills both tvZCDZ, which request checks and sends, and the
        // detail field etXXDZ.
        tvZCDZ.setText(data.getRegister_address());
        etXDYWLXRXM.setText(data.getLinkman_name());
        etXDYWLXRDH.setText(data.getLinkman_id());
        etXDYWLXRWXH.setText(data.getLinkman_weixin());

        etKHMC.setText(data.getCustomer_name());
        etKHBH.setText(data.getCustomer_id());
        etXXDZ.setText(data.getRegister_address());
        tvFGS.setText(data.getAccept_branch_name());
        tvJTKH.setText(data.getIs_group_text());
        isJTKH = data.getIs_group();
        // The saved group and strategic ids seed isFlag1 and isFlag, so request's name checks
        // follow the record until the user answers again.
        isFlag1 = data.getIs_group();
        isFlag = data.getIs_strategic();
        // The group name row shows whenever the saved name is non-empty, independent of the
        // is_group value. getGroup_name() is used as non-null.
        if (!data.getGroup_name().equals("")) {
            layoutSSJTKHMC.setVisibility(View.VISIBLE);
            etSSJTKHMC.setText(data.getGroup_name());
        } else {
            layoutSSJTKHMC.setVisibility(View.GONE);
            etSSJTKHMC.setText("");
        }
        tvZXKH.setText(data.getIs_strategic_text());
        if (!data.getStrategic_group().equals("")) {
            layoutShowZXKH.setVisibility(View.VISIBLE);
            etZXKH.setText(data.getStrategic_group());
        } else {
            layoutShowZXKH.setVisibility(View.GONE);
            etZXKH.setText("");
        }
        tvKHXZ.setText(data.getCustomer_type_name());
        tvKHDL.setText(data.getCustomer_childtype_name());
        kehudaleiID = data.getCustomer_childtype();
        // A saved trade name shows the industry row with its id. Without one, erpID is "".
        if (!TextUtils.isEmpty(data.getCustomer_trade_name()) && data.getCustomer_trade_name() != null) {
            layoutERP.setVisibility(View.VISIBLE);
            tvERP.setText(data.getCustomer_trade_name());
            erpID = data.getCustomer_trade();
        } else {
            layoutERP.setVisibility(View.GONE);
            tvERP.setText("请选择");
            erpID = "";
        }
        KHDJ.setText(data.getCustomer_level_name());
        etKHMC1.setText(data.getAccount_name());
        etYHZH1.setText(data.getBank_account1());
        tvKHH1.setText(data.getBank_name1());

        // Each extra bank row appears when its account or bank name is non-empty. Trace: both
        // extra accounts saved gives num 3, with tvSC1 hidden and tvSC2 shown.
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
        // Nature "1" shows the dangerous-chemicals section. Its saved image and date load only
        // when the image URL is non-empty, and the URL is kept in image2Str for the full-screen
        // view.
        if (data.getCustomer_type().equals("1")) {
            layoutAddTP2.setVisibility(View.VISIBLE);
            textAddTP2.setVisibility(View.VISIBLE);
            layoutXZZJYXQ1.setVisibility(View.VISIBLE);
            if (!data.getDangerous_chemicals_img().equals("")) {
                tvXZZJYXQ1.setText(data.getDangerous_chemicals_valid_date());
                image2Str = data.getDangerous_chemicals_img();
                Glide.with(getApplicationContext()).load(data.getDangerous_chemicals_img()).into(image2);
            }
        } else {
            layoutAddTP2.setVisibility(View.GONE);
            textAddTP2.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            layoutXZZJYXQ1.setVisibility(View.GONE);
            tvXZZJYXQ1.setText("请选择");
        }
        // Saved category "7" shows the oil-retail section with its saved image and date. Any other
        // category hides it and resets the date to 请选择.
        if (data.getCustomer_childtype().equals("7")) {
            layoutAddTP3.setVisibility(View.VISIBLE);
            textAddTP3.setVisibility(View.VISIBLE);
            layoutXZZJYXQ2.setVisibility(View.VISIBLE);
            if (!data.getOil_retail_img().equals("")) {
                tvXZZJYXQ2.setText(data.getOil_ratail_valid_date());
                image3Str = data.getOil_retail_img();
                Glide.with(getApplicationContext()).load(data.getOil_retail_img()).into(image3);
            }
        } else {
            layoutAddTP3.setVisibility(View.GONE);
            textAddTP3.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);
            layoutXZZJYXQ2.setVisibility(View.GONE);
            tvXZZJYXQ2.setText("请选择");
        }
        // Saved category "4" shows the oil-wholesale section with its saved image and date.
        if (data.getCustomer_childtype().equals("4")) {
            layoutPFXKZ.setVisibility(View.VISIBLE);
            tvPFXKZ.setVisibility(View.VISIBLE);
            layoutXZZJYXQ3.setVisibility(View.VISIBLE);
            if (!data.getOil_wholesale_img().equals("")) {
                tvXZZJYXQ3.setText(data.getOil_wholesale_valid_date());
                image4Str = data.getOil_wholesale_img();
                Glide.with(getApplicationContext()).load(data.getOil_wholesale_img()).into(image4);
            }
        } else {
            layoutPFXKZ.setVisibility(View.GONE);
            tvPFXKZ.setVisibility(View.GONE);
            layoutXZZJYXQ3.setVisibility(View.GONE);
            tvXZZJYXQ3.setText("请选择");
            image4.setVisibility(View.GONE);
        }

        // A non-empty province other than exactly 云南省 shows the other-province pledge section with
        // its saved image. Otherwise the section and image5 are hidden.
        if (!TextUtils.isEmpty(province) && !province.equals("云南省")) {
            layoutSWKHCLH.setVisibility(View.VISIBLE);
            tvSWKHCLH.setVisibility(View.VISIBLE);
            if (!data.getOther_province_customer_pledge().equals("")) {
                image5Str = data.getOther_province_customer_pledge();
                Glide.with(getApplicationContext()).load(data.getOther_province_customer_pledge()).into(image5);
            }
        } else {
            layoutSWKHCLH.setVisibility(View.GONE);
            tvSWKHCLH.setVisibility(View.GONE);
            image5.setVisibility(View.GONE);
        }

        //证件掃描經營執照
        if (!TextUtils.isEmpty(data.getBusiness_licence_img())) {
            // Saved images are only displayed. They are not added to the local lists, so a submit
            // uploads only images picked in this session.
            image1.setVisibility(View.VISIBLE);
            image1Str = data.getBusiness_licence_img();
            Glide.with(getApplicationContext()).load(data.getBusiness_licence_img()).into(image1);
        } else {
            image1.setVisibility(View.GONE);
        }

        if (data.getBank_account_imgs() != null && data.getBank_account_imgs().size() > 0) {
            //银行账号
            initRecyclerView(data.getBank_account_imgs());
        }
        if (data.getCustomer_notification_img() != null && data.getCustomer_notification_img().size() > 0) {
            // Saved customer notification images go into recyclerViewTP5.
            initRecyclerView10(data.getCustomer_notification_img());
        }
        if (!TextUtils.isEmpty(data.getInvoice_img())) {
            // Saved invoice and taxpayer images appear in image6 and image7 when a URL is present.
            image6.setVisibility(View.VISIBLE);
            image6Str = data.getInvoice_img();
            Glide.with(getApplicationContext()).load(data.getInvoice_img()).into(image6);
        } else {
            image6.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getTaxpayer_apply_img())) {
            image7.setVisibility(View.VISIBLE);
            image7Str = data.getTaxpayer_apply_img();
            Glide.with(getApplicationContext()).load(data.getTaxpayer_apply_img()).into(image7);
        } else {
            image7.setVisibility(View.GONE);
        }

        etKHRCLXR.setText(data.getContacts_name());
        etKHRCLXRDH.setText(data.getContacts_phone());
        if (data.getLinkman_letter_img() != null && data.getLinkman_letter_img().size() > 0) {
            // Saved linkman letters go into recyclerViewXXQR, which is made visible first.
            recyclerViewXXQR.setVisibility(View.VISIBLE);
            //信息确认函
            initRecyclerView11(data.getLinkman_letter_img());
        }

        etQYZZJGDM.setText(data.getOrganization_code());
        etFRXM.setText(data.getLegal_name());
        etTYSHXYDM.setText(data.getCfucc());
        etCWLXRXM.setText(data.getLinkman_name1());
        etCWLXRDH.setText(data.getLinkman_id1());
        etCWLXRWX.setText(data.getLinkman_weixin1());
        //建档资料相关
        etNXQL.setText(data.getYear_need());
        etQYNXQL.setText(data.getGas_year_need());
        etCYNXQL.setText(data.getDiesel_year_need());
        etYGRJ.setText(data.getStroe_volume());
        etYYS.setText(data.getDay_volume());
        textYYD.setText(data.getUse_area());
        textTYFS.setText(data.getTake_type_name());
        textTYDD.setText(data.getTake_store_name());
        textYPJS.setText(data.getOne_ticket_flag_text());
        textQHT.setText(data.getIs_contract_text());
        textQZ.setText(data.getSkid_flag_text());
        textPS.setText(data.getIs_delivery_text());

        fengongsiID = data.getAccept_branch();
        // These ids are what the submit sends. Without them, a record left unchanged would be
        // posted with null ids.
        isZLKH = data.getIs_strategic();
        kehuxingzhiID = data.getCustomer_type();
        khdjID = data.getCustomer_level();
        tyfsID = data.getTake_type();
        tyddID = data.getTake_store_id();
        yipiaojiesuanID = data.getOne_ticket_flag();
        qianhetongID = data.getIs_contract();
        qiaozhuangID = data.getSkid_flag();
        peisongID = data.getIs_delivery();
        // Tags are shown last, once their definition lists were stored at the top of this method.
        showInputLayout();
        showSelectLayout();
    }






    private void initRecyclerView(List<String> data) {

        // Nothing to show for a missing or empty list. This also keeps GridLayoutManager from
        // getting zero spans.
        if (data == null || data.size() == 0) {
            return;
        }
        // A final local alias lets the anonymous click listener read the list, since the parameter
        // itself is not final.
        final List<String> data2 = data;
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, data, true);
        recyclerViewTP2.setHasFixedSize(true);
        // Columns as in the other grids: the count up to three, then three. Example: 4 images give
        // 3 columns.
        recyclerViewTP2.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
        recyclerViewTP2.setAdapter(imgAdapter);

        imgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Any tapped item opens the viewer with the whole list as a String[] under "img".
                // The tapped position is not passed.
                String[] img = new String[data2.size()];
                for (int i = 0; i < data2.size(); i++) {
                    img[i] = data2.get(i);
                }
                Intent intent = new Intent(ModifyQianZaiKeHuJianDangActivity.this, ImgChaKanActivity.class);
                intent.putExtra("img", img);
                startActivity(intent);
            }
        });

    }


    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Records each non-empty level name (province, city, county, street) in mProvince, mCity,
        // mPrea and mStreet. A null level, or one with an empty name, leaves its field at the
        // previous value.
        StringBuffer stringBuffer = new StringBuffer();
        if (province != null) {
            if (!TextUtils.isEmpty(province.name)) {
                mProvince = province.name;
                stringBuffer.append(province.name);
            }
        }
        if (city != null) {
            if (!TextUtils.isEmpty(city.name)) {
                mCity = city.name;
                stringBuffer.append(city.name);
            }
        }
        if (county != null) {
            if (!TextUtils.isEmpty(county.name)) {
                mPrea = county.name;
                stringBuffer.append(county.name);
            }
        }
        if (street != null) {
            if (!TextUtils.isEmpty(street.name)) {
                mStreet = street.name;
                stringBuffer.append(street.name);
            }
        }
    }//图片集合//客户等级//配送方式//签合同//ERP客户//分公司//客户性质//客户等级//是否为战略客户//是否为集团客户//自定义标签1//自定义标签2//自定义标签3//自定义标签4//自定义标签5//自定义标签6//自定义标签7//自定义标签8//自定义标签9//自定义标签10//配送方式id//经度//资质类型1有效期//资质类型2有效期//资质类型3有效期//财务联系人姓名//财务联系人电话//财务联系人微信//客户日常联系人电话//购油年销量//汽油年销量//柴油年销量//客户编号，手动录入//社会信用代码//法人姓名//客户名称//是否是集团客户//所属集团客户名称//客户大类//开户名称1//开户行1//开户行2//开户行3//客户日常联系人


    //图片适配器
    private void initRecyclerView10(final List<String> data) {
        // Read-only grid of saved notification images. Missing or empty lists are skipped.
        if (data == null || data.size() == 0) {
            return;
        }
        ImgAdapter imgAdapter = new ImgAdapter(ModifyQianZaiKeHuJianDangActivity.this, R.layout.item_use_fk, data, true);
        recyclerViewTP5.setHasFixedSize(true);

        recyclerViewTP5.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));

        recyclerViewTP5.setAdapter(imgAdapter);

        imgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Copies the list into a String[] for the "img" extra, the same shape
                // initRecyclerView sends.
                String[] img = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    img[i] = data.get(i);
                }
                Intent intent = new Intent(ModifyQianZaiKeHuJianDangActivity.this, ImgChaKanActivity.class);
                intent.putExtra("img", img);
                startActivity(intent);
            }
        });
    }

    //图片适配器
    private void initRecyclerView11(final List<String> data) {
        // Read-only grid of saved linkman letter images, built like initRecyclerView10.
        if (data == null || data.size() == 0) {
            return;
        }
        ImgAdapter imgAdapter = new ImgAdapter(ModifyQianZaiKeHuJianDangActivity.this, R.layout.item_use_fk, data, true);
        recyclerViewXXQR.setHasFixedSize(true);

        recyclerViewXXQR.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));

        recyclerViewXXQR.setAdapter(imgAdapter);

        imgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String[] img = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    img[i] = data.get(i);
                }
                Intent intent = new Intent(ModifyQianZaiKeHuJianDangActivity.this, ImgChaKanActivity.class);
                intent.putExtra("img", img);
                startActivity(intent);
            }
        });
    }


    private void selectAddress() {
        // Opens the address bottom sheet with this activity as listener, so the choice arrives in
        // onAddressSelected.
        BottomDialog dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(this);
        dialog.show();
    }

    private void request(String qidinmzhi) {
        // Every field is first read from its view, so the checks below and the payload see one
        // snapshot of the form.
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
        kaihuhang2 = tvKHH2.getText().toString().trim();//选填
        yinhangZH3 = etYHZH3.getText().toString().trim();//选填
        kaihuhang3 = tvKHH3.getText().toString().trim();//选填
        lianxirenXM = etXDYWLXRXM.getText().toString().trim();
        lianxirenDH = etXDYWLXRDH.getText().toString().trim();
        lianxirenWX = etXDYWLXRWXH.getText().toString().trim();//微信选填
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
        youguanKR = etYGRJ.getText().toString().trim();//选填
        yys = etYYS.getText().toString().trim();
        yyd = textYYD.getText().toString().trim();
        tiyouFS = textTYFS.getText().toString().trim();
        tiyouDD = textTYDD.getText().toString().trim();
        yipiaoJS = textYPJS.getText().toString().trim();
        qianhetong = textQHT.getText().toString().trim();
        qiaozhuang = textQZ.getText().toString().trim();
        peisong = textPS.getText().toString().trim();
        seleceTime1 = tvXZZJYXQ1.getText().toString().trim();
        seleceTime2 = tvXZZJYXQ2.getText().toString().trim();//选填
        seleceTime3 = tvXZZJYXQ3.getText().toString().trim();//选填
        kehudalei = tvKHDL.getText().toString().trim();

        // Checks run in form order, and the first failing one shows its toast and ends the submit.
        // Passing checks do not change the form, except the Yunnan step and the image-list reset
        // below.
        if (TextUtils.isEmpty(kehuMC)) {
            ToastUtils.show(this, "请输入客户名称！");
            return;
        }
        // tvZCDZ keeps 请选择 until an address is picked or loaded.
        if (tvZCDZ.getText().toString().trim().equals("请选择")) {
            ToastUtils.show(this, "请选择注册地址！");
            return;
        }
        // Clears the pledge list to null for a province containing 云南. This runs before the later
        // checks, so data7 stays null even if one of them stops the submit, and request1 then
        // sends an empty other_province_customer_pledge part.
        if (province.indexOf("云南") != -1) {
            data7 = null;//云南的不提交data7
        }
        if (fengongsi.equals("请选择")) {
            ToastUtils.show(this, "请选择所属分公司！");
            return;
        }
        if (jituanKH.equals("请选择")) {
            ToastUtils.show(this, "请选择是否是集团客户！");
            return;
        }
        // The group name is required only when the group answer id in isFlag1 is "1".
        if (isFlag1.equals("1") && TextUtils.isEmpty(suoshuJTKH)) {
            ToastUtils.show(this, "请填写所属集团客户名称！");
            return;
        }
        if (zhanlvKH.equals("请选择")) {
            ToastUtils.show(this, "请选择是否是战略客户！");
            return;
        }
        // Likewise, the strategic group name is required only when isFlag is "1".
        if (isFlag.equals("1") && TextUtils.isEmpty(zhanlvJT)) {
            ToastUtils.show(this, "请填写所属战略集团名称！");
            return;
        }
        if (kehuXZ.equals("请选择")) {
            ToastUtils.show(this, "请选择客户性质！");
            return;
        }
        if (kehudalei.equals("请选择")) {
            ToastUtils.show(this, "请选择客户分类！");
            return;
        }
        if (kehuDJ.equals("请选择")) {
            ToastUtils.show(this, "请选择客户等级！");
            return;
        }
        if (TextUtils.isEmpty(kaihuMC1)) {
            ToastUtils.show(this, "请输入开户名称！");
            return;
        }
        if (TextUtils.isEmpty(yinhangZH1)) {
            ToastUtils.show(this, "请输入银行账号！");
            return;
        }
        // The first bank name must be neither empty nor still 请选择.
        if (TextUtils.isEmpty(kaihuhang1) || kaihuhang1.equals("请选择")) {
            ToastUtils.show(this, "请选择开户行！");
            return;
        }
        // For any nature other than "1", the licence lists become empty, so request1 adds no file
        // parts for dangerous chemicals, oil retail or oil wholesale.
        if (!(kehuxingzhiID.equals("1"))) {//客户性质不为1时清空这几组图片
            data2 = new ArrayList<>();
            data3 = new ArrayList<>();
            data6 = new ArrayList<>();
        }

        // Unpicked validity dates go out as "", not as the prompt text. A picked date is the text
        // written by showDateDialog1, for example 2024-3-5.
        if (seleceTime1.equals("请选择")) {
            seleceTime1 = "";
        } else {
            seleceTime1 = tvXZZJYXQ1.getText().toString().trim();
        }
        if (seleceTime2.equals("请选择")) {
            seleceTime2 = "";
        } else {
            seleceTime2 = tvXZZJYXQ2.getText().toString().trim();
        }
        if (seleceTime3.equals("请选择")) {
            seleceTime3 = "";
        } else {
            seleceTime3 = tvXZZJYXQ3.getText().toString().trim();
        }
        // The order contact's name and phone are required, and the WeChat id is optional.
        if (TextUtils.isEmpty(lianxirenXM)) {
            ToastUtils.show(this, "请填写下单业务联系人姓名！");
            return;
        }
        if (TextUtils.isEmpty(lianxirenDH)) {
            ToastUtils.show(this, "请填写下单业务联系人电话！");
            return;
        }
        // An unpicked oil-use address is sent as "".
        if (yyd.equals("请选择")) {
            yyd = "";
        } else {
            yyd = textYYD.getText().toString().trim();
        }
        //客户动态标签
        customerTag1 = etInput1.getText().toString().trim();
        customerTag2 = etInput2.getText().toString().trim();
        customerTag3 = etInput3.getText().toString().trim();
        customerTag4 = etInput4.getText().toString().trim();
        customerTag5 = etInput5.getText().toString().trim();
        // Selection tags still reading 请选择 are sent as "". Input tags 1 to 5 are sent as typed.
        customerTag6 = tvSelect1.getText().toString().trim();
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
        //可以发网络请求了
        DangAnTiBaoV3 dangAnTiBao = new DangAnTiBaoV3(kehuMC, kehuBH, zhuceDZ, fengongsiID,
                isZLKH, zhanlvJT, kehuxingzhiID, erpID,
                khdjID, kaihuMC1, kaihuhang1, yinhangZH1,
                kaihuhang2, yinhangZH2, kaihuhang3, yinhangZH3,
                kehuRCLXR, kehuRCLXRDH, gouyouNXQL, qiyouNXQL, chaiyouNXQL,
                youguanKR, yys, yyd, tyfsID, tyddID, yipiaojiesuanID, qianhetongID, qiaozhuangID, peisongID,"","",kehuJLID,
                lianxirenDH, lianxirenXM, lianxirenWX, zuzhijigoudaima, farenxingming,
                shehuixinyongdaima, caiwuLXRXM, caiwuLXRDH, caiwuLXRWX,
                kehudaleiID, isJTKH, suoshuJTKH, seleceTime3, seleceTime1, seleceTime2,
                province, city, district, jingdu, weidu,
                customerTag1,customerTag2,customerTag3,customerTag4,customerTag5,
                customerTag6,customerTag7,customerTag8,customerTag9,customerTag10,
                tuijianrenPhone,jingdu1, weidu1,shiId, quId);

        // The DangAnTiBaoV3 built above is serialized to JSON as the data field. The lists follow
        // in the order request1 expects: licence, bank, chemicals, retail, letters, notification,
        // wholesale, pledge, invoice, taxpayer.
        request1(Contants.API.FILEREPORTTJ2, JSONUtil.toJSON(dangAnTiBao),
                data, data1, data2, data3, data4, data5, data6, data7, data8, data9, qidinmzhi);
    }


    // Signs the request and uploads the archive data with its attached images for the current order.
    private void request1(String url, String data, List<String> businessLicenceImgs, List<String> bankAccountImgs, List<String> dangerousChemicalsImgs, List<String> oilRetailImgs,
                          List<String> linkmanLetterImgs, List<String> customerNotificationImgs, List<String> oilWholesaleImgs, List<String> otherProvinceCustomerPledgeImgs,
                          List<String> invoiceImgs, List<String> taxpayerApplyImgs, String is_forced_order) {
        // The progress dialog is dismissed in onFinished, which runs after success or error.
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        // The digest covers the JSON of a one-entry map {"data": data}, not the multipart body.
        params.put("data", data);
        String json = JSONUtil.toJSON(params);
        String md5 = MD5Util.getMD5String(json);
        String stringDate = CalendarUtils.getGLDate();
        // String to sign: three lines joined by newlines, holding the date, the body MD5 and the
        // bearer token. The Date and Content-MD5 headers below carry the same values.
        String s = "date: " + stringDate + "\n" + "content-md5: " + md5 + "\n" + "authorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String s3 = HMACTest.stringToSign(s);
        // The headers list names the signed lines in the same order as s. Reordering the lines in
        // s requires the same change here.
        String newString = "hmac username=\"" + "your-hmac-username" + "\", algorithm=\"" + "hmac-sha1" + "\", " + "headers=\"" + "date" + " " + "content-md5" + " " + "authorization" + "\", signature=\"" + s3 + "\"";
        RequestParams pram = new RequestParams(url);
        // Multipart mode lets file parts be added next to the text fields.
        pram.setMultipart(true);
        pram.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        pram.addHeader("Proxy-Authorization", newString);
        pram.addHeader("Content-MD5", md5);
        // Sends the same date string that was signed, so the signature can be checked against the
        // header.
        pram.addHeader("Date", stringDate);
        pram.addBodyParameter("data", data);

        // A null list adds one empty-string part. An empty list adds nothing. Each path in a
        // non-empty list adds a File part under the same name. Example: two bank images give two
        // bank_account_img parts.
        if (businessLicenceImgs != null) {
            for (int i = 0; i < businessLicenceImgs.size(); i++) {
                pram.addBodyParameter("business_licence_img", new File(businessLicenceImgs.get(i)));
            }
        } else {
            pram.addBodyParameter("business_licence_img", "");
        }
        if (bankAccountImgs != null) {
            for (int i = 0; i < bankAccountImgs.size(); i++) {
                pram.addBodyParameter("bank_account_img", new File(bankAccountImgs.get(i)));
            }
        } else {
            pram.addBodyParameter("bank_account_img", "");
        }
        if (dangerousChemicalsImgs != null) {
            for (int i = 0; i < dangerousChemicalsImgs.size(); i++) {
                pram.addBodyParameter("dangerous_chemicals_img", new File(dangerousChemicalsImgs.get(i)));
            }
        } else {
            pram.addBodyParameter("dangerous_chemicals_img", "");
        }
        if (oilRetailImgs != null) {
            for (int i = 0; i < oilRetailImgs.size(); i++) {
                pram.addBodyParameter("oil_retail_img", new File(oilRetailImgs.get(i)));
            }
        } else {
            pram.addBodyParameter("oil_retail_img", "");
        }
        if (linkmanLetterImgs != null) {
            for (int i = 0; i < linkmanLetterImgs.size(); i++) {
                pram.addBodyParameter("linkman_letter_img", new File(linkmanLetterImgs.get(i)));
            }
        } else {
            pram.addBodyParameter("linkman_letter_img", "");
        }
        if (customerNotificationImgs != null) {
            for (int i = 0; i < customerNotificationImgs.size(); i++) {
                pram.addBodyParameter("customer_notification_img", new File(customerNotificationImgs.get(i)));
            }
        } else {
            pram.addBodyParameter("customer_notification_img", "");
        }

        if (oilWholesaleImgs != null) {
            for (int i = 0; i < oilWholesaleImgs.size(); i++) {
                pram.addBodyParameter("oil_wholesale_img", new File(oilWholesaleImgs.get(i)));
            }
        } else {
            pram.addBodyParameter("oil_wholesale_img", "");
        }
        if (otherProvinceCustomerPledgeImgs != null) {
            for (int i = 0; i < otherProvinceCustomerPledgeImgs.size(); i++) {
                pram.addBodyParameter("other_province_customer_pledge", new File(otherProvinceCustomerPledgeImgs.get(i)));
            }
        } else {
            pram.addBodyParameter("other_province_customer_pledge", "");
        }
        if (invoiceImgs != null) {
            for (int i = 0; i < invoiceImgs.size(); i++) {
                pram.addBodyParameter("invoice_img", new File(invoiceImgs.get(i)));
            }
        } else {
            pram.addBodyParameter("invoice_img", "");
        }
        if (taxpayerApplyImgs != null) {
            for (int i = 0; i < taxpayerApplyImgs.size(); i++) {
                pram.addBodyParameter("taxpayer_apply_img", new File(taxpayerApplyImgs.get(i)));
            }
        } else {
            pram.addBodyParameter("taxpayer_apply_img", "");
        }
        // order_id ties the upload to the loaded record. is_forced_order is "0" on the first try
        // and "1" after the 6241 confirmation.
        pram.addBodyParameter("order_id", orderId);
        pram.addBodyParameter("is_forced_order", is_forced_order);
        x.http().post(pram, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogU.e("ModifyQianZaiKeHuJianDangActivity", result);
                // The reply is parsed as BaseBean<Object>, and only its status code and message
                // are used.
                BaseBean<Object> baseBean = (BaseBean<Object>) JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());
                LogU.e("ModifyQianZaiKeHuJianDangActivitycode++++", "" + baseBean.getStatus().getCode());
                // "200" shows the server message, opens XinXiTJOKActivity and closes this screen.
                if (baseBean.getStatus().getCode().equals("200")) {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, baseBean.getStatus().getMessage());
                    startActivity(new Intent(ModifyQianZaiKeHuJianDangActivity.this, XinXiTJOKActivity.class));
                    finish();
                } else if (baseBean.getStatus().getCode().equals("6241")) {
                    // 6241 asks for confirmation. show with false repeats request("1"), which
                    // re-reads the form.
                    show("提示", baseBean.getStatus().getMessage(), false);
                } else {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, baseBean.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network and parse failures are logged and the user is told the submit failed.
                ex.printStackTrace();
                // On a network or parse error, the form stays as it is so the user can retry.
                ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, "提交失败，请稍后重试！");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error and removes the progress dialog opened at the start.
                dismissDialog();
            }
        });
    }

    // Reads the form, checks the required fields and submits the archive.
    private void request21(String qidinmzhi) {
        // Conversion path. It reads the same snapshot of the form as request but applies fewer
        // checks.
        tuijianrenPhone = etTJRPhone.getText().toString().trim();
        kehuJL = tvXZKHJL.getText().toString().trim();
        kehuMC = this.etKHMC.getText().toString().trim();
        kehuBH = this.etKHBH.getText().toString().trim();
        zhuceDZ = this.tvZCDZ.getText().toString().trim();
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

        // kehuJL is the manager name text from tvXZKHJL. It is filled by initDetail or by the
        // default pick, so this blocks only when neither has set it.
        if (TextUtils.isEmpty(kehuJL)) {
            ToastUtils.show(this, "请选择客户经理！");
            return;
        }
        if (TextUtils.isEmpty(kehuMC)) {
            ToastUtils.show(this, "请输入客户名称！");
            return;
        }

        // Prompt texts become "" exactly as in request, so both endpoints get the same empty
        // values.
        if (seleceTime1.equals("请选择")) {
            seleceTime1 = "";
        } else {
            seleceTime1 = tvXZZJYXQ1.getText().toString().trim();
        }

        if (seleceTime2.equals("请选择")) {
            seleceTime2 = "";
        } else {
            seleceTime2 = tvXZZJYXQ2.getText().toString().trim();
        }

        if (seleceTime3.equals("请选择")) {
            seleceTime3 = "";
        } else {
            seleceTime3 = tvXZZJYXQ3.getText().toString().trim();
        }

        if (yyd.equals("请选择")) {
            yyd = "";
        } else {
            yyd = textYYD.getText().toString().trim();
        }

        // Tags are collected first and the 请选择 selection texts cleared afterwards. The result
        // matches request's tag handling.
        customerTag1 = etInput1.getText().toString().trim();
        customerTag2 = etInput2.getText().toString().trim();
        customerTag3 = etInput3.getText().toString().trim();
        customerTag4 = etInput4.getText().toString().trim();
        customerTag5 = etInput5.getText().toString().trim();
        customerTag6 = tvSelect1.getText().toString().trim();
        customerTag7 = tvSelect2.getText().toString().trim();
        customerTag8 = tvSelect3.getText().toString().trim();
        customerTag9 = tvSelect4.getText().toString().trim();
        customerTag10 = tvSelect5.getText().toString().trim();

        if (customerTag6.equals("请选择")) {
            customerTag6 = "";
        }
        if (customerTag7.equals("请选择")) {
            customerTag7 = "";
        }
        if (customerTag8.equals("请选择")) {
            customerTag8 = "";
        }
        if (customerTag9.equals("请选择")) {
            customerTag9 = "";
        }
        if (customerTag10.equals("请选择")) {
            customerTag10 = "";
        }

        // Same field order as in request. This path leaves data2, data3, data6 and data7 as they
        // are, whatever the nature or province.
        DangAnTiBaoV3 dangAnTiBaoV3 = new DangAnTiBaoV3(kehuMC, kehuBH, zhuceDZ, fengongsiID, isZLKH, zhanlvJT, kehuxingzhiID, erpID,
                khdjID, kaihuMC1, kaihuhang1, yinhangZH1, kaihuhang2, yinhangZH2, kaihuhang3, yinhangZH3, kehuRCLXR, kehuRCLXRDH,
                gouyouNXQL, qiyouNXQL, chaiyouNXQL, youguanKR, yys, yyd, tyfsID, tyddID, yipiaojiesuanID, qianhetongID, qiaozhuangID, peisongID,
                "", "", kehuJLID, lianxirenDH, lianxirenXM, lianxirenWX, zuzhijigoudaima, farenxingming, shehuixinyongdaima, caiwuLXRXM, caiwuLXRDH,
                caiwuLXRWX, kehudaleiID, isJTKH, suoshuJTKH, seleceTime3, seleceTime1, seleceTime2, province, city, district, jingdu, weidu,
                customerTag1, customerTag2, customerTag3, customerTag4, customerTag5, customerTag6, customerTag7, customerTag8, customerTag9,
                customerTag10, tuijianrenPhone, jingdu1, weidu1, shiId, quId);
        String json = JSONUtil.toJSON(dangAnTiBaoV3);
        // Goes to the conversion endpoint QIANZAIKEHUJIANDANGTIJIAO with the same image lists.
        request22(Contants.API.QIANZAIKEHUJIANDANGTIJIAO, json, data, data1, data2, data3, data4, data5, data6, data7, data8, data9, qidinmzhi);

    }


    private void request22(String url, String data, List<String> business_licence_img, List<String> bank_account_img, List<String> dangerous_chemicals_img, List<String> oil_retail_img, List<String> linkman_letter_img, List<String> customer_notification_img, List<String> oil_wholesale_img, List<String> other_province_customer_pledge_img, List<String> invoice_img, List<String> taxpayer_apply_img, String is_forced_order) {
        // Signs and uploads exactly like request1: same digest, same signing lines and headers,
        // same rule of a null list giving an empty part.
        showDialog();
        HashMap<String, String> body = new HashMap<>();
        body.put("data", data);
        String Bodymd5 = MD5Util.getMD5String(JSONUtil.toJSON(body));
        String data1 = CalendarUtils.getGLDate();
        String sign = "date: " + data1 + "\ncontent-md5: " + Bodymd5 + "\nauthorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        // The date, the MD5 and the token are signed in the same order as the headers value below
        // lists them.
        String authorization = HMACTest.stringToSign(sign);
        String proxyAuthorization = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + authorization + "\"";
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", proxyAuthorization);
        params.addHeader("Content-MD5", Bodymd5);
        params.addHeader("Date", data1);
        params.addBodyParameter("data", data);

        if (business_licence_img != null) {
            for (int i = 0; i < business_licence_img.size(); i++) {
                params.addBodyParameter("business_licence_img", new File(business_licence_img.get(i)));
            }
        } else {
            params.addBodyParameter("business_licence_img", "");
        }

        if (bank_account_img != null) {
            for (int i = 0; i < bank_account_img.size(); i++) {
                params.addBodyParameter("bank_account_img", new File(bank_account_img.get(i)));
            }
        } else {
            params.addBodyParameter("bank_account_img", "");
        }

        if (dangerous_chemicals_img != null) {
            for (int i = 0; i < dangerous_chemicals_img.size(); i++) {
                params.addBodyParameter("dangerous_chemicals_img", new File(dangerous_chemicals_img.get(i)));
            }
        } else {
            params.addBodyParameter("dangerous_chemicals_img", "");
        }

        if (oil_retail_img != null) {
            for (int i = 0; i < oil_retail_img.size(); i++) {
                params.addBodyParameter("oil_retail_img", new File(oil_retail_img.get(i)));
            }
        } else {
            params.addBodyParameter("oil_retail_img", "");
        }

        if (linkman_letter_img != null) {
            for (int i = 0; i < linkman_letter_img.size(); i++) {
                params.addBodyParameter("linkman_letter_img", new File(linkman_letter_img.get(i)));
            }
        } else {
            params.addBodyParameter("linkman_letter_img", "");
        }

        if (customer_notification_img != null) {
            for (int i = 0; i < customer_notification_img.size(); i++) {
                params.addBodyParameter("customer_notification_img", new File(customer_notification_img.get(i)));
            }
        } else {
            params.addBodyParameter("customer_notification_img", "");
        }

        if (oil_wholesale_img != null) {
            for (int i = 0; i < oil_wholesale_img.size(); i++) {
                params.addBodyParameter("oil_wholesale_img", new File(oil_wholesale_img.get(i)));
            }
        } else {
            params.addBodyParameter("oil_wholesale_img", "");
        }

        if (other_province_customer_pledge_img != null) {
            for (int i = 0; i < other_province_customer_pledge_img.size(); i++) {
                params.addBodyParameter("other_province_customer_pledge", new File(other_province_customer_pledge_img.get(i)));
            }
        } else {
            params.addBodyParameter("other_province_customer_pledge", "");
        }

        if (invoice_img != null) {
            for (int i = 0; i < invoice_img.size(); i++) {
                params.addBodyParameter("invoice_img", new File(invoice_img.get(i)));
            }
        } else {
            params.addBodyParameter("invoice_img", "");
        }

        if (taxpayer_apply_img != null) {
            for (int i = 0; i < taxpayer_apply_img.size(); i++) {
                params.addBodyParameter("taxpayer_apply_img", new File(taxpayer_apply_img.get(i)));
            }
        } else {
            params.addBodyParameter("taxpayer_apply_img", "");
        }
        // order_id and is_forced_order as in request1. A 6241 confirmation resends through
        // request21 with "1".
        params.addBodyParameter("order_id", orderId);
        params.addBodyParameter("is_forced_order", is_forced_order);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogU.e("ModifyQianZaiKeHuJianDangActivity", result);
                dismissDialog();
                Type type = new TypeToken<com.ixbero.shihua.bean.BaseBean<Object>>() {
                }.getType();
                BaseBean resultObject = (BaseBean) JSONUtil.fromJson(result, type);
                // "200" shows the message and closes the screen without the success activity that
                // request1 opens.
                if (resultObject.getStatus().getCode().equals("200")) {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, resultObject.getStatus().getMessage());
                    finish();
                } else if (resultObject.getStatus().getCode().equals("6241")) {
                    // show with true makes confirmation call request21("1").
                    show("提示", resultObject.getStatus().getMessage(), true);
                } else {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, resultObject.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, "提交失败，请稍后重试！");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                dismissDialog();
            }

            @Override
            public void onFinished() {
                dismissDialog();
            }

        });
    }

    private String toJson(String str) {
        // Wraps str as {"content": str}. When put throws, whatever the object holds is returned
        // instead.
        JSONObject jo = new JSONObject();

        try {
            jo.put("content", str);
            return jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return jo.toString();
        }
    }

    private void show(final String title, final String message, final boolean zhuanHuan) {
        // Builds the dialog inside runOnUiThread, so the call site may be any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new android.app.AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Confirming repeats the submit that answered 6241, now forced.
                                if (zhuanHuan) {
                                    request21("1");
                                } else {
                                    request("1");
                                }
                            }
                        })
                        .create()
                        .show();
            }
        });
    }

    protected void showDialog1(final LinearLayout linearLayout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Lowers the row count before hiding. Example: num 3 and deleting row
                        // three gives 2, and tvSC1 comes back as row two's delete link.
                        num -= 1;
                        // The row is told apart by its layout id. Its account and bank fields are
                        // emptied so the deleted row sends empty strings.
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
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
    private void show1(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new android.app.AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Confirming starts over: the bank list is emptied, then the
                                // picker reopens with room for three.
                                data1 = new ArrayList<>();
                                openGalleryMuti1();
                            }
                        })
                        .create()
                        .show();
            }
        });
    }

    private void show5(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new android.app.AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Same start-over for customer notification images, reopening with
                                // room for three.
                                data5 = new ArrayList<>();
                                openGalleryMuti122();
                            }
                        })
                        .create()
                        .show();
            }
        });
    }
    private void show4(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new android.app.AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Same start-over for linkman letters, reopening with room for
                                // two.
                                data4 = new ArrayList<>();
                                openGalleryMuti14();
                            }
                        })
                        .create()
                        .show();
            }
        });
    }

    private void openGalleryMuti8() {
        // Invoice picker: camera, crop, rotate, square crop and preview on, limited to one image.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true) //拍照
                .setEnableCrop(true) //裁剪
                .setEnableRotate(true) //旋转
                .setCropSquare(true)//方形截取
                .setEnablePreview(true)//预览
                .setMutiSelectMaxSize(1) //最大选择数量
                .build();
        // Both pickers use REQUEST_CODE_GALLERY. Results are told apart only by the callback passed
        // in, mOnHanlderResultCallback8 or mOnHanlderResultCallback9.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback8);
    }

    private void initRecyclerView81(final List<String> data) {

        // Invoice picks use the same grid rule as initRecyclerView5: one column per image, at most
        // three.
        ImgAdapter imgAdapter = new ImgAdapter(ModifyQianZaiKeHuJianDangActivity.this, R.layout.item_use_fk, data);

        recyclerView8.setHasFixedSize(true);
        if (data.size() <= 3) {
            recyclerView8.setLayoutManager(new GridLayoutManager(ModifyQianZaiKeHuJianDangActivity.this, data.size()));
        } else {
            recyclerView8.setLayoutManager(new GridLayoutManager(ModifyQianZaiKeHuJianDangActivity.this, 3));
        }
        recyclerView8.setAdapter(imgAdapter);

    }



    private void openGalleryMuti9() {
        // Taxpayer application picker, with the same options as the invoice picker.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true) //拍照
                .setEnableCrop(true) //裁剪
                .setEnableRotate(true) //旋转
                .setCropSquare(true)//方形截取
                .setEnablePreview(true)//预览
                .setMutiSelectMaxSize(1) //最大选择数量
                .build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback9);
    }
    private void initRecyclerView12(final List<String> data) {

        // Taxpayer picks shown in recyclerView9 with the same column rule.
        ImgAdapter imgAdapter = new ImgAdapter(ModifyQianZaiKeHuJianDangActivity.this, R.layout.item_use_fk, data);

        recyclerView9.setHasFixedSize(true);
        if (data.size() <= 3) {
            recyclerView9.setLayoutManager(new GridLayoutManager(ModifyQianZaiKeHuJianDangActivity.this, data.size()));
        } else {
            recyclerView9.setLayoutManager(new GridLayoutManager(ModifyQianZaiKeHuJianDangActivity.this, 3));
        }
        recyclerView9.setAdapter(imgAdapter);

    }
    private void showDateDialog1(final TextView tv) {
        // The picker opens on today's date from the device calendar.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        View dialogView = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.dialog_pcenter_dp);
        // No change listener is set. The date is read only when 确定 is pressed.
        datePicker.init(year, month, day, null);
        new AlertDialog.Builder(this)
                .setTitle("选择证件有效期")
                .setView(dialogView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // DatePicker months count from 0, hence the +1. Example: month index 2,
                        // day 5 gives "-3-5" after the year, with no zero padding.
                        tv.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                    }
                })
                .show();
    }

    private void showSelectTypeList6(final String[] data, final TextView textView) {
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(data, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // i indexes tagDataBeanList6, the list selectTypeListBeanListDataToArray6
                        // turned into the items, so index i is option i.
                        ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean dataBean = tagDataBeanList6.get(i);
                        textView.setText(dataBean.getText());
                        selectID = dataBean.getId();
                    }
                })
                .show();
    }

    private String[] selectTypeListBeanListDataToArray6() {
        // Option texts in list order for tag 6. An empty tag_data gives an empty dialog.
        int size = tagDataBeanList6.size();
        String[] array = new String[size];
        for (int i = 0; i < size; i++) {
            array[i] = tagDataBeanList6.get(i).getText();
        }
        return array;
    }

    private void showSelectTypeList7(final String[] data, final TextView textView) {
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(data, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Tag 7 works the same way over tagDataBeanList7.
                        ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean dataBean = tagDataBeanList7.get(i);
                        textView.setText(dataBean.getText());
                        selectID = dataBean.getId();
                    }
                })
                .show();
    }

    private String[] selectTypeListBeanListDataToArray7() {
        // Option texts for tag 7.
        int size = tagDataBeanList7.size();
        String[] array = new String[size];
        for (int i = 0; i < size; i++) {
            array[i] = tagDataBeanList7.get(i).getText();
        }
        return array;
    }

    private void showSelectTypeList8(final String[] data, final TextView textView) {
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(data, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Tag 8 over tagDataBeanList8.
                        ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean dataBean = tagDataBeanList8.get(i);
                        textView.setText(dataBean.getText());
                        selectID = dataBean.getId();
                    }
                })
                .show();
    }

    private String[] selectTypeListBeanListDataToArray8() {
        // Option texts for tag 8.
        int size = tagDataBeanList8.size();
        String[] array = new String[size];
        for (int i = 0; i < size; i++) {
            array[i] = tagDataBeanList8.get(i).getText();
        }
        return array;
    }

    private void showSelectTypeList9(final String[] data, final TextView textView) {
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(data, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Tag 9 over tagDataBeanList9.
                        ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean dataBean = tagDataBeanList9.get(i);
                        textView.setText(dataBean.getText());
                        selectID = dataBean.getId();
                    }
                })
                .show();
    }

    private String[] selectTypeListBeanListDataToArray9() {
        // Option texts for tag 9.
        int size = tagDataBeanList9.size();
        String[] array = new String[size];
        for (int i = 0; i < size; i++) {
            array[i] = tagDataBeanList9.get(i).getText();
        }
        return array;
    }
// 经度// 纬度// 地址// 省// 市// 县/区// 镇/乡// 经度// 纬度// 地址// 省// 市// 县/区// 镇/乡

	private void showSelectTypeList10(String[] str, final TextView title) {
		// Tag 10 over tagDataBeanList10. The chosen text goes into the TextView passed as title.
		final AlertDialog.Builder builder = new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this);
		builder.setTitle("选择");
		builder.setItems(str, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean selectTypeListBean = tagDataBeanList10.get(which);
				title.setText(selectTypeListBean.getText());
				selectID=selectTypeListBean.getId();
			}
		});

		builder.show();
	}

	private String[] selectTypeListBeanListDataToArray10() {
		// Option texts for tag 10, in list order.
		int length = tagDataBeanList10.size();
		String[] str = new String[length];
		for (int i = 0; i < length; i++) {
			str[i] = tagDataBeanList10.get(i).getText();
		}
		return str;
	}

	private void showInputLayout(){
		// Each saved input tag with id CUSTOMER_TAG1 to CUSTOMER_TAG5 drives the matching row. An
		// empty tag name hides the row, otherwise the name becomes the label and the saved value
		// fills the field. Rows with no matching tag keep their layout visibility.
		if(tagInputListBeanListModify!=null&&tagInputListBeanListModify.size()!=0){
			for (ModifyKeHuJianDangV3.DataBean.TagInputListBean inputBean:tagInputListBeanListModify) {
				// Tag ids are compared exactly, so an id such as "CUSTOMER_TAG1 " with extra
				// characters matches no row.
				if(inputBean.getTag_id().equals("CUSTOMER_TAG1")){
					if(TextUtils.isEmpty(inputBean.getTag_name())){
						layoutInput1.setVisibility(View.GONE);
					}else {
						layoutInput1.setVisibility(View.VISIBLE);
						tvInput1.setText(inputBean.getTag_name());
						if(TextUtils.isEmpty(inputBean.getTag_value())){
							etInput1.setText("");
						}else {
							etInput1.setText(inputBean.getTag_value());
						}
					}
				}
				if(inputBean.getTag_id().equals("CUSTOMER_TAG2")){
					if(TextUtils.isEmpty(inputBean.getTag_name())){
						layoutInput2.setVisibility(View.GONE);
					}else {
						layoutInput2.setVisibility(View.VISIBLE);
						tvInput2.setText(inputBean.getTag_name());
						if(TextUtils.isEmpty(inputBean.getTag_value())){
							etInput2.setText("");
						}else {
							etInput2.setText(inputBean.getTag_value());
						}
					}
				}
				if(inputBean.getTag_id().equals("CUSTOMER_TAG3")){
					if(TextUtils.isEmpty(inputBean.getTag_name())){
						layoutInput3.setVisibility(View.GONE);
					}else {
						layoutInput3.setVisibility(View.VISIBLE);
						tvInput3.setText(inputBean.getTag_name());
						if(TextUtils.isEmpty(inputBean.getTag_value())){
							etInput3.setText("");
						}else {
							etInput3.setText(inputBean.getTag_value());
						}
					}
				}
				if(inputBean.getTag_id().equals("CUSTOMER_TAG4")){
					if(TextUtils.isEmpty(inputBean.getTag_name())){
						layoutInput4.setVisibility(View.GONE);
					}else {
						layoutInput4.setVisibility(View.VISIBLE);
						tvInput4.setText(inputBean.getTag_name());
						if(TextUtils.isEmpty(inputBean.getTag_value())){
							etInput4.setText("");
						}else {
							etInput4.setText(inputBean.getTag_value());
						}
					}
				}
				if(inputBean.getTag_id().equals("CUSTOMER_TAG5")){
					if(TextUtils.isEmpty(inputBean.getTag_name())){
						layoutInput5.setVisibility(View.GONE);
					}else {
						layoutInput5.setVisibility(View.VISIBLE);
						tvInput5.setText(inputBean.getTag_name());
						if(TextUtils.isEmpty(inputBean.getTag_value())){
							etInput5.setText("");
						}else {
							etInput5.setText(inputBean.getTag_value());
						}
					}
				}
			}
		}
	}

	private void showSelectLayout(){
		// Selection tags CUSTOMER_TAG6 to CUSTOMER_TAG10 map to select rows 1 to 5. A shown row
		// also gets its option list, and an empty saved value leaves the prompt 请选择, which the
		// submits turn into "".
		if(tagSelectListBeanListModify!=null&&tagSelectListBeanListModify.size()!=0){
			for (ModifyKeHuJianDangV3.DataBean.TagSelectListBean selectBean:tagSelectListBeanListModify) {
				if(selectBean.getTag_id().equals("CUSTOMER_TAG6")){
					if(TextUtils.isEmpty(selectBean.getTag_name())){
						layoutSelect1.setVisibility(View.GONE);
					}else {
						layoutSelect1.setVisibility(View.VISIBLE);
						tvTitleSelect1.setText(selectBean.getTag_name());
						// The options are stored for the row's dialog. Without this,
						// tagDataBeanList6 keeps its starting empty list.
						tagDataBeanList6=selectBean.getTag_data();
						if(TextUtils.isEmpty(selectBean.getTag_value())){
							tvSelect1.setText("请选择");
						}else {
							tvSelect1.setText(selectBean.getTag_value());
						}
					}
				}
				if(selectBean.getTag_id().equals("CUSTOMER_TAG7")){
					if(TextUtils.isEmpty(selectBean.getTag_name())){
						layoutSelect2.setVisibility(View.GONE);
					}else {
						layoutSelect2.setVisibility(View.VISIBLE);
						tvTitleSelect2.setText(selectBean.getTag_name());
						tagDataBeanList7=selectBean.getTag_data();
						if(TextUtils.isEmpty(selectBean.getTag_value())){
							tvSelect2.setText("请选择");
						}else {
							tvSelect2.setText(selectBean.getTag_value());
						}
					}
				}
				if(selectBean.getTag_id().equals("CUSTOMER_TAG8")){
					if(TextUtils.isEmpty(selectBean.getTag_name())){
						layoutSelect3.setVisibility(View.GONE);
					}else {
						layoutSelect3.setVisibility(View.VISIBLE);
						tvTitleSelect3.setText(selectBean.getTag_name());
						tagDataBeanList8=selectBean.getTag_data();
						if(TextUtils.isEmpty(selectBean.getTag_value())){
							tvSelect3.setText("请选择");
						}else {
							tvSelect3.setText(selectBean.getTag_value());
						}
					}
				}
				if(selectBean.getTag_id().equals("CUSTOMER_TAG9")){
					if(TextUtils.isEmpty(selectBean.getTag_name())){
						layoutSelect4.setVisibility(View.GONE);
					}else {
						layoutSelect4.setVisibility(View.VISIBLE);
						tvTitleSelect4.setText(selectBean.getTag_name());
						tagDataBeanList9=selectBean.getTag_data();
						if(TextUtils.isEmpty(selectBean.getTag_value())){
							tvSelect4.setText("请选择");
						}else {
							tvSelect4.setText(selectBean.getTag_value());
						}
					}
				}
				if(selectBean.getTag_id().equals("CUSTOMER_TAG10")){
					if(TextUtils.isEmpty(selectBean.getTag_name())){
						layoutSelect5.setVisibility(View.GONE);
					}else {
						layoutSelect5.setVisibility(View.VISIBLE);
						tvTitleSelect5.setText(selectBean.getTag_name());
						tagDataBeanList10=selectBean.getTag_data();
						if(TextUtils.isEmpty(selectBean.getTag_value())){
							tvSelect5.setText("请选择");
						}else {
							tvSelect5.setText(selectBean.getTag_value());
						}
					}
				}
			}
		}
	}

	/**
	 * ADDRESS is the location of the first set, CUSTOMER is a customer pick and YYDADDRESS is the use-oil
	 * location. Results other than RESULT_OK are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Requests answered with a result other than RESULT_OK fall through every branch and leave
		// the form unchanged.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ActivitySign.Result.ADDRESS && resultCode == RESULT_OK) {
			// Clears the previous registered location first, so a missing extra leaves null
			// instead of the old value.
			jingdu = "";
			weidu = "";
			dizhi = "";
			province = "";
			city = "";
			district = "";
			town = "";

			jingdu = data.getExtras().getString("jingdu");// 经度
			weidu = data.getExtras().getString("weidu");// 纬度
			dizhi = data.getExtras().getString("dizhi");// 地址
			province = data.getExtras().getString("province");// 省
			city = data.getExtras().getString("city");// 市
			district = data.getExtras().getString("district");// 县/区
			town = data.getExtras().getString("town");// 镇/乡
			LogU.e("提交经度", jingdu);
			LogU.e("提交纬度", weidu);
			LogU.e("提交省", province);
			LogU.e("提交市", city);
			LogU.e("提交区", district);
			LogU.e("提交镇/乡", town);
			// Removes the picker's "当前地址： " prefix before the address is shown and later sent as
			// zhuceDZ.
			String sbuf = dizhi.replaceAll("当前地址： ", "");
			tvZCDZ.setText(sbuf);
			// A province containing 云南 hides the pledge upload and empties data7. Any other
			// province shows it.
			if (province.indexOf("云南") != -1) {
				tvSWKHCLH.setVisibility(View.GONE);
				layoutSWKHCLH.setVisibility(View.GONE);
				data7 = new ArrayList<String>();
			} else {
				tvSWKHCLH.setVisibility(View.VISIBLE);
				layoutSWKHCLH.setVisibility(View.VISIBLE);
			}

		} else if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK) {
			// The name and id fields are cleared, then refilled from the chosen CRMCustomerForm.
			etKHMC.setText("");
			etKHBH.setText("");
			CRMCustomerForm form = (CRMCustomerForm) data.getExtras().getSerializable("customer");
			etKHMC.setText(form.getCustomer_name());
			etKHBH.setText(form.getCustomer_id());
		}else if (requestCode == ActivitySign.Result.YYDADDRESS && resultCode == RESULT_OK) {// 用油地
			// Oil-use location is kept apart from the registered one: only the fields ending in 1
			// change, and textYYD shows the address.
			jingdu1 = "";
			weidu1 = "";
			dizhi1 = "";
			province1 = "";
			city1 = "";
			district1 = "";
			town1 = "";

			jingdu1 = data.getExtras().getString("jingdu");// 经度
			weidu1 = data.getExtras().getString("weidu");// 纬度
			dizhi1 = data.getExtras().getString("dizhi");// 地址
			province1 = data.getExtras().getString("province");// 省
			city1 = data.getExtras().getString("city");// 市
			district1 = data.getExtras().getString("district");// 县/区
			town1 = data.getExtras().getString("town");// 镇/乡
			LogU.e("提交经度", jingdu1);
			LogU.e("提交纬度", weidu1);
			LogU.e("提交省", province1);
			LogU.e("提交市", city1);
			LogU.e("提交区", district1);
			LogU.e("提交镇/乡", town1);
			// Same prefix removal as for the registered address. textYYD's text is what request
			// sends as yyd.
			String sbuf = dizhi1.replaceAll("当前地址： ", "");
			textYYD.setText(sbuf);
		}
	}

	private void showOilList(String[] str) {
		// Lists the oil-use cities from FILEREPORT.
		final AlertDialog.Builder builder = new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this);
		builder.setTitle("选择用油所在地：市");
		builder.setItems(str, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A new city voids the old district: its text goes back to 请选择 and quId to "". The
				// new city's districts become the list for textYYDQu.
				textYYDQu.setText("请选择");
				quId="";
				KeHuJianDangV2.DataBean.UseOilAreaListBean useOilArea=useOilAreaListBeanList.get(which);
				textYYDShi.setText(useOilArea.getCity_area());
				shiId=useOilArea.getCid();
				childListBeanList=useOilArea.getChild_list();
			}
		});

		builder.show();
	}
	private String[] oilTypeListBeanListDataToArray() {
		// City names in list order, so a dialog index maps to useOilAreaListBeanList.
		int length = useOilAreaListBeanList.size();
		String[] str = new String[length];
		for (int i = 0; i < length; i++) {
			str[i] = useOilAreaListBeanList.get(i).getCity_area();
		}
		return str;
	}
	private void showOilList1(String[] str) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this);
		builder.setTitle("选择用油所在地：区");
		builder.setItems(str, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which indexes childListBeanList, which belongs to the city chosen last. The
				// district id becomes quId.
				KeHuJianDangV2.DataBean.UseOilAreaListBean.ChildListBean childListBean=childListBeanList.get(which);
				textYYDQu.setText(childListBean.getCity_area());
				quId=childListBean.getCid();
			}
		});

		builder.show();
	}

	private String[] oilTypeListBeanListDataToArray1() {
		// District names of the chosen city, in list order.
		int length = childListBeanList.size();
		String[] str = new String[length];
		for (int i = 0; i < length; i++) {
			str[i] = childListBeanList.get(i).getCity_area();
		}
		return str;
	}
	private void requestBuy(String qx) {
	}
}
