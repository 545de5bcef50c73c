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
import com.ixbero.shihua.view.CustomTitle;
import java.util.List;
import org.xutils.view.annotation.ViewInject;

public class ModifyQianZaiKeHuJianDangActivity extends BaseActivity implements OnAddressSelectedListener {
    /**
     * Must differ from every other request code this activity starts, or its results are routed to
     * the wrong handler.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;
    public String selectID;
    /**
     * If passed to Log.isLoggable on API levels below 24, a tag longer than 23 characters throws
     * IllegalArgumentException; this one is longer.
     */
    public static final String TAG = "ModifyQianZaiKeHuJianDangActivity";

    /**
     * Injected fields stay null until xUtils injection has run on this activity, so none of them
     * may be touched before that.
     */
    @ViewInject(R.id.ac_zhuce_titles)
    private CustomTitle mCustomTitle;

    /**
     * Picture rows 1 to 7 each pair an add button with a RecyclerView. The id suffixes do not
     * follow the row numbers, so check the id before reusing a row.
     */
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

    /**
     * Row 4: the text and layout fields carry other names but still bind the tupian4 ids.
     */
    @ViewInject(R.id.ac_use_fk_add4)
    private ImageView  imageTP4;
    @ViewInject(R.id.text_add_tupian4)
    private TextView  tvPFXKZ;
    @ViewInject(R.id.layout_add_tupian4)
    private LinearLayout  layoutPFXKZ;
    @ViewInject(R.id.ac_use_fk_recycleview4)
    private RecyclerView  recyclerViewTP4;

    /**
     * Row 5's button and list use ids outside the add/recycleview numbering.
     */
    @ViewInject(R.id.ac_use_fk_gaokehushu)
    private ImageView  imageTP5;
    @ViewInject(R.id.ac_use_fk_recycleview22)
    private RecyclerView  recyclerViewTP5;

    /**
     * Row 6 binds the add5 and recycleview5 ids, not a 6 suffix.
     */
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
    /**
     * imageTP8 and imageTP9 bind the add11 and add12 ids, and recyclerView8 and recyclerView9 bind
     * recycleview11 and recycleview12; imageXXQR and recyclerViewXXQR take the 0 ids.
     */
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
     * These lists start null and nothing here assigns them, so every reader must null-check before
     * use.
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
    /**
     * Despite the tv prefix, the tvKHH fields are EditText, so their text is editable input.
     */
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

    /**
     * Field names and ids are crossed here: etCYNXQL binds ydrlyxql, etNXQL binds ydqyxql and
     * etQYNXQL binds ydcyxql.
     */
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
     * Flags are held as strings, not booleans. Compare them with equals; == on strings tests
     * identity.
     */
    private String isFlag = "0";
    private String lianxirenWX;
    private String lianxirenDH;
    /**
     * Any test for "not yet chosen" must use this exact literal. The fields declared without a
     * default start null instead, so such a test must handle both null and the placeholder.
     */
    private String qianhetong = "请选择";
    private String tuijianrenPhone;
    private String orderId;

    @ViewInject(R.id.show_image1)
    private ImageView image1;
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
    /**
     * Starts empty rather than null, unlike the other address parts, so appending it adds no text
     * until it is set.
     */
    private String mStreet = "";
    private String youguanKR;
    // "请选择" is the placeholder shown until the user picks a value
    private String zhuceDZ = "请选择";
    private String isFlag1 = "0";
    /**
     * Same as data4 to data9: null until assigned elsewhere, and must be checked before iterating.
     */
    private  List<String> data = null;
    private List<String> data1 = null;
    private List<String> data2 = null;
    private List<String> data3 = null;
    private String fengongsi = "请选择";
    /**
     * The display name and its ID are separate fields, so changing one means updating the other.
     */
    private String kehuJL ;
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
    private String erpID;
    private String seleceTime1;
    private String seleceTime2;
    private String seleceTime3;
    private String yyd;
}
