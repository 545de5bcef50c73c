/*
 * Edits a saved customer filing and sends it back into approval. initData takes the order,
 * approval, job and level ids from the launching Intent and starts two posts: one fills the option
 * lists that the picker dialogs index into, the other loads the saved record that initDetail
 * writes into the form. Picker dialogs, gallery callbacks and onActivityResult then update shared
 * fields: chosen ids, placeholder-checked texts and the upload lists data to data9. request
 * validates the form and packs it into a DangAnTiBaoV3 JSON; request1 signs and posts it with the
 * files, and a 200 reply leads to requestBuy posting the approval step.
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements OnAddressSelectedListener so that selectAddress can pass the activity itself to
 * BottomDialog and receive the pick in onAddressSelected. The ViewInject fields below refer to
 * views by their id in activity_modify_kehujiandang_v2, so each field must stay paired with the
 * right id.
 */
public class ModifyKeHuJianDangV2Activity extends BaseActivity implements OnAddressSelectedListener {
    @ViewInject(R.id.ac_zhuce_titles)
    private CustomTitle mCustomTitle;
    /**
     * Tapping btnTJ always calls request with "0" as is_forced_order; a "1" is only sent from the
     * dialog built in show.
     */
    @ViewInject(R.id.ac_tijiao_btn)
    private Button btnTJ;//提交
    /**
     * Holds the business licence pictures picked in the gallery (list data); a pick hides image1,
     * which shows the saved licence.
     */
    @ViewInject(R.id.ac_use_fk_recycleview1)
    private RecyclerView recyclerViewTP1;//营业执照
    /**
     * Shows either the saved bank account images, built by initRecyclerView, or the picked list
     * data1, built by initRecyclerView1, whichever was set last.
     */
    @ViewInject(R.id.ac_use_fk_recycleview2)
    private RecyclerView recyclerViewTP2;//银行账号
    /**
     * Shows newly picked dangerous-chemicals licence images (data2); showCustomerTypeList clears
     * its adapter whenever the nature changes.
     */
    @ViewInject(R.id.ac_use_fk_recycleview3)
    private RecyclerView recyclerViewTP3;//危险化学品经营许可证
    /**
     * recyclerViewTP4 shows newly picked retail licence images (data3); both the nature and class
     * pickers clear its adapter.
     */
    @ViewInject(R.id.ac_use_fk_recycleview4)
    private RecyclerView recyclerViewTP4;//成品油零售经营批准证书
    /**
     * Despite its number, recyclerViewTP6 shows the wholesale licence picks (data6), bound to the
     * id ac_use_fk_recycleview5.
     */
    @ViewInject(R.id.ac_use_fk_recycleview5)
    private RecyclerView recyclerViewTP6;//成品油批发经营批准证书
    /**
     * recyclerViewTP5 shows customer notification images: the saved ones through
     * initRecyclerView10, or the picked list data5 through initRecyclerView22.
     */
    @ViewInject(R.id.ac_use_fk_recycleview22)
    private RecyclerView recyclerViewTP5;//客户通知书
    /**
     * recyclerViewTP7 shows the other-province pledge picks (data7) and takes the place of image5
     * once a pick is made.
     */
    @ViewInject(R.id.ac_use_fk_recycleview7)
    private RecyclerView recyclerViewTP7;//其他省份客户承诺
    /**
     * Shows contact confirmation images, the saved ones via initRecyclerView11 or the picks in
     * data4 via initRecyclerView4.
     */
    @ViewInject(R.id.ac_use_fk_recycleview0)
    private RecyclerView recyclerViewXXQR;//联系人信息确认书
    /**
     * recyclerView8 and recyclerView9 show the invoice (data8) and taxpayer application (data9)
     * picks and hide image6 and image7 when filled.
     */
    @ViewInject(R.id.ac_use_fk_recycleview11)
    private RecyclerView recyclerView8;//预留发票图片
    @ViewInject(R.id.ac_use_fk_recycleview12)
    private RecyclerView recyclerView9;
    @ViewInject(R.id.ac_select_user_rlv)
    private RecyclerView recyclerViewTXDDBQ;
    @ViewInject(R.id.ac_select_user_rlv1)
    private RecyclerView recyclerViewXZDDBQ;
    @ViewInject(R.id.layout_zhongdiankehu_rl)
    private RelativeLayout layoutZXKH;//战略客户
    @ViewInject(R.id.layout_show_zxkh)
    private LinearLayout layoutShowZXKH;//所属战略集团
    @ViewInject(R.id.ac_zhongdiankehu1_tv)
    private TextView tvZXKH;//战略客户
    @ViewInject(R.id.ac_youbian_et)
    private EditText etZXKH;//所属战略集团
    @ViewInject(R.id.layout_jituankehu_rl)
    private RelativeLayout layoutJTKH;//集团客户
    @ViewInject(R.id.layout_show_ssjtkhmc)
    private LinearLayout layoutSSJTKHMC;//所属集团客户名称
    @ViewInject(R.id.ac_ssjtkhmc_et)
    private EditText etSSJTKHMC;//所属集团客户名称
    @ViewInject(R.id.ac_show_tjgxfgs_tv)
    private TextView tvERP;//ERP行业
    @ViewInject(R.id.ac_qyzzjgdm_et)
    private EditText etQYZZJGDM;//企业组织结构代码
    @ViewInject(R.id.ac_frxm_et)
    private EditText etFRXM;//法人姓名
    @ViewInject(R.id.ac_tyshxydm_et)
    private EditText etTYSHXYDM;//统一社会信用代码证书
    /**
     * Level text; request refuses the form while it still reads "请选择", but only khdjID is sent.
     */
    @ViewInject(R.id.ac_xylb_tv)
    private TextView KHDJ;//客户等级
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
    @ViewInject(R.id.ac_input2_tv)
    private TextView tvInput2;
    @ViewInject(R.id.ac_input3_tv)
    private TextView tvInput3;
    @ViewInject(R.id.ac_input4_tv)
    private TextView tvInput4;
    @ViewInject(R.id.ac_input5_tv)
    private TextView tvInput5;
    @ViewInject(R.id.ac_input1_et)
    private EditText etInput1;
    @ViewInject(R.id.ac_input2_et)
    private EditText etInput2;
    @ViewInject(R.id.ac_input3_et)
    private EditText etInput3;
    @ViewInject(R.id.ac_input4_et)
    private EditText etInput4;
    @ViewInject(R.id.ac_input5_et)
    private EditText etInput5;
    @ViewInject(R.id.layout_select1_rl)
    private LinearLayout layoutSelect1;
    @ViewInject(R.id.layout_select2_rl)
    private LinearLayout layoutSelect2;
    @ViewInject(R.id.layout_select3_rl)
    private LinearLayout layoutSelect3;
    @ViewInject(R.id.layout_select4_rl)
    private LinearLayout layoutSelect4;
    @ViewInject(R.id.layout_select5_rl)
    private LinearLayout layoutSelect5;
    @ViewInject(R.id.ac_select1_tv)
    private TextView tvTitleSelect1;
    @ViewInject(R.id.ac_select2_tv)
    private TextView tvTitleSelect2;
    @ViewInject(R.id.ac_select3_tv)
    private TextView tvTitleSelect3;
    @ViewInject(R.id.ac_select4_tv)
    private TextView tvTitleSelect4;
    @ViewInject(R.id.ac_select5_tv)
    private TextView tvTitleSelect5;
    @ViewInject(R.id.ac_select1_text)
    private TextView tvSelect1;
    @ViewInject(R.id.ac_select2_text)
    private TextView tvSelect2;
    @ViewInject(R.id.ac_select3_text)
    private TextView tvSelect3;
    @ViewInject(R.id.ac_select4_text)
    private TextView tvSelect4;
    @ViewInject(R.id.ac_select5_text)
    private TextView tvSelect5;
    @ViewInject(R.id.ac_kehumingcheng_et)
    private EditText etKHMC;//客户名称
    @ViewInject(R.id.ac_kehubianhao_et)
    private EditText etKHBH;//客户编号
    @ViewInject(R.id.ac_ypjs_select)
    private TextView tvSelectKeHu;//选择客户
    @ViewInject(R.id.layout_txdz_rl)
    private LinearLayout layoutZCDZ;//注册地址
    @ViewInject(R.id.ac_txdz_tv)
    private TextView tvZCDZ;//注册地址
    @ViewInject(R.id.ac_data_yongyou_et)
    private EditText etYYS;//用油数据
    @ViewInject(R.id.ac_xdywlxrxm_et)
    private EditText etXDYWLXRXM;//联系人姓名
    @ViewInject(R.id.ac_xdywlxrdh_et)
    private EditText etXDYWLXRDH;//联系人电话
    @ViewInject(R.id.ac_xdywlxrwxh_et)
    private EditText etXDYWLXRWXH;//联系人微信
    @ViewInject(R.id.ac_kurong_et)
    private EditText etYGRJ;//库容
    @ViewInject(R.id.ac_ydqyxql_et)
    private EditText etNXQL;//购油年需求量
    @ViewInject(R.id.ac_ydcyxql_et)
    private EditText etQYNXQL;//汽油年营需求量
    @ViewInject(R.id.ac_ydrlyxql_et)
    private EditText etCYNXQL;//柴油年营需求量
    @ViewInject(R.id.ac_fengongsi1_tv)
    private TextView tvFGS;//分公司
    @ViewInject(R.id.ac_jituankehu1_tv)
    private TextView tvJTKH;//集团客户
    @ViewInject(R.id.ac_khdl_tv)
    private TextView tvKHDL;//客户分类
    @ViewInject(R.id.layout_qyxz_rl)
    private RelativeLayout layoutKHXZ;//客户性质
    @ViewInject(R.id.ac_qyxz_tv)
    private TextView tvKHXZ;//客户性质
    @ViewInject(R.id.ac_xuanze_kehujingli_tv)
    private TextView tvXZKHJL;//客户经理
    @ViewInject(R.id.ac_tuijianrenphone_et)
    private EditText etTJRPhone;//推荐人手机号码
    @ViewInject(R.id.ac_dhhm_et)
    private EditText etKHRCLXRDH;//客户日常联系人电话
    @ViewInject(R.id.ac_thlxr_et)
    private EditText etKHRCLXR;//客户日常联系人
    @ViewInject(R.id.ac_cwlxrxm_et)
    private EditText etCWLXRXM;//财务联系人姓名
    @ViewInject(R.id.ac_cwlxrwx_et)
    private EditText etCWLXRWX;//财务联系人微信
    @ViewInject(R.id.ac_cwlxrdh_et)
    private EditText etCWLXRDH;//财务联系人电话
    //银行账户信息
    @ViewInject(R.id.ac_kaihuhang_et1)
    private EditText etKHMC1;//开户名称
    @ViewInject(R.id.ac_yhzh_et1)
    private EditText etYHZH1;//银行账号
    @ViewInject(R.id.ac_kaihuhang_et3)
    private EditText etKHMC3;
    @ViewInject(R.id.ac_yhzh_et2)
    private EditText etYHZH2;//银行账号
    @ViewInject(R.id.ac_kaihuhang2_tv1)
    private EditText tvKHH1;//开户行
    @ViewInject(R.id.ac_kaihuhang2_tv2)
    private EditText tvKHH2;//开户行
    @ViewInject(R.id.ac_yhzh_et3)
    private EditText etYHZH3;//银行账号
    @ViewInject(R.id.ac_kaihuhang2_tv3)
    private EditText tvKHH3;
    @ViewInject(R.id.ac_address_et)
    private EditText etXXDZ;//地址
    //账号个数
    private int num = 1;
    @ViewInject(R.id.ac_addcar_gl)
    private TextView tvADDBank;//添加银行账号
    //删除
    @ViewInject(R.id.ac_ypjs_select1)
    private TextView tvSC1;
    @ViewInject(R.id.ac_ypjs_select3)
    private TextView tvSC2;
    @ViewInject(R.id.add_bank1)
    private LinearLayout layoutADDBank1;
    @ViewInject(R.id.add_bank2)
    private LinearLayout layoutADDBank2;
    @ViewInject(R.id.ac_tydd1_tv)
    private TextView textTYDD;//提油网点
    @ViewInject(R.id.ac_tyfs1_tv)
    private TextView textTYFS;//提油方式
    @ViewInject(R.id.ac_yyd_tv)
    private TextView textYYD;//用油地
    @ViewInject(R.id.ac_yyd_select)
    private TextView textYYDSelect;//选择用油地
    @ViewInject(R.id.ac_yyd_shi_tv)
    private TextView textYYDShi;//用油所在地：市
    @ViewInject(R.id.ac_yyd_qu_tv)
    private TextView textYYDQu;//用油所在地：区
    @ViewInject(R.id.layout_tyfs_rl)
    private RelativeLayout layoutTYFS;//提油方式
    @ViewInject(R.id.layout_tydd_rl)
    private RelativeLayout layoutTYDD;//提油网点
    @ViewInject(R.id.layout_yipiaojiesuan_rl)
    private RelativeLayout layoutYPJS;//一票结算
    @ViewInject(R.id.layout_qianhetong_rl)
    private RelativeLayout layoutQHT;//签订合同
    @ViewInject(R.id.layout_kehujingli_rl)
    private RelativeLayout layoutQZ;//撬装客户
    @ViewInject(R.id.layout_peisong_rl)
    private RelativeLayout layoutPS;//配送
    @ViewInject(R.id.ac_yipiaojiesuan1_tv)
    private TextView textYPJS;//一票结算
    @ViewInject(R.id.ac_qianhetong1_tv)
    private TextView textQHT;//签订合同
    @ViewInject(R.id.ac_kehujingli_show_tv)
    private TextView textQZ;//撬装客户
    @ViewInject(R.id.ac_peisong_show_tv)
    private TextView textPS;//配送
    @ViewInject(R.id.layout_tjgxfgs_rl)
    private RelativeLayout layoutERP;
    @ViewInject(R.id.layout_xylb_rl)
    private RelativeLayout layoutKHDJ;//客户等级
    @ViewInject(R.id.layout_khdl_rl)
    private RelativeLayout layoutKHDL;//客户分类
    @ViewInject(R.id.layout_xuanze_kehujingli_rl)
    private RelativeLayout layoutXZKHJL;//客户经理
    @ViewInject(R.id.layout_fengongsi_rl)
    private RelativeLayout layoutFGS;//分公司
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutXZZJYXQ1;//选择证件有效期
    @ViewInject(R.id.ac_ypjs_youpin1_rl)
    private RelativeLayout layoutXZZJYXQ2;//选择证件有效期
    @ViewInject(R.id.ac_ypjs_youpin2_rl)
    private RelativeLayout layoutXZZJYXQ3;//选择证件有效期
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView tvXZZJYXQ1;//选择证件有效期
    @ViewInject(R.id.ac_ypjs_youpin1)
    private TextView tvXZZJYXQ2;//选择证件有效期
    @ViewInject(R.id.ac_ypjs_youpin2)
    private TextView tvXZZJYXQ3;//选择证件有效期
    @ViewInject(R.id.ac_use_fk_gaokehushu)
    private ImageView imageTP5;//客户通知书添加图片
    @ViewInject(R.id.layout_add_tupian6)
    private LinearLayout layoutSWKHCLH;
    @ViewInject(R.id.text_add_tupian6)
    private TextView tvSWKHCLH;
    @ViewInject(R.id.ac_use_fk_add5)
    private ImageView imageTP6;
    @ViewInject(R.id.ac_use_fk_add7)
    private ImageView imageTP7;
    @ViewInject(R.id.ac_use_fk_add0)
    private ImageView imageXXQR;//联系人信息确认书
    @ViewInject(R.id.ac_use_fk_add11)
    private ImageView imageTP8;//发票图片
    @ViewInject(R.id.ac_use_fk_add12)
    private ImageView imageTP9;
    //添加图片
    @ViewInject(R.id.ac_use_fk_add1)
    private ImageView imageTP1;//选择营业执照图片
    /**
     * Shows the saved business licence loaded by Glide; tapping opens image1Str in
     * NewImgChaKanActivity. A new gallery pick hides it in favour of recyclerViewTP1.
     */
    @ViewInject(R.id.show_image1)
    private ImageView image1;
    //添加银行账号图片
    @ViewInject(R.id.ac_use_fk_add2)
    private ImageView imageTP2;//选择银行账号图片
    @ViewInject(R.id.ac_use_fk_add3)
    private ImageView imageTP3;//选择危险化学品经营许可证图片
    @ViewInject(R.id.ac_use_fk_add4)
    private ImageView imageTP4;//选择成品油零售经营批准证书图片
    @ViewInject(R.id.text_add_tupian1)
    private TextView textAddTP1;
    @ViewInject(R.id.layout_add_tupian1)
    private LinearLayout layoutAddTP1;
    @ViewInject(R.id.text_add_tupian2)
    private TextView textAddTP2;
    @ViewInject(R.id.layout_add_tupian2)
    private LinearLayout layoutAddTP2;
    @ViewInject(R.id.text_add_tupian3)
    private TextView textAddTP3;
    @ViewInject(R.id.layout_add_tupian3)
    private LinearLayout layoutAddTP3;
    @ViewInject(R.id.text_add_tupian4)
    private TextView tvPFXKZ;

    @ViewInject(R.id.layout_add_tupian4)
    private LinearLayout layoutPFXKZ;
    @ViewInject(R.id.show_image2)
    private ImageView image2;//危险化学品经营许可证图片展示
    @ViewInject(R.id.show_image3)
    private ImageView image3;//成品油零售经营批准证书图片展示
    @ViewInject(R.id.show_image4)
    private ImageView image4;//成品油批发经营批准证书图片展示
    @ViewInject(R.id.show_image5)
    private ImageView image5;
    @ViewInject(R.id.show_image6)
    private ImageView image6;//发票图片
    @ViewInject(R.id.show_image7)
    private ImageView image7;
    /**
     * Every gallery call in this class passes this same code; results reach the right list through
     * the callback object handed to openGalleryMuti, not through the code.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;

    /**
     * Upload lists of local image paths, one per multipart field in request1: data
     * business_licence_img, data1 bank_account_img, data2 dangerous_chemicals_img, data3
     * oil_retail_img, data4 linkman_letter_img, data5 customer_notification_img, data6
     * oil_wholesale_img, data7 other_province_customer_pledge, data8 invoice_img, data9
     * taxpayer_apply_img. A null list sends an empty string for its field; an empty list sends no
     * part at all. Images loaded from the record are never added, so only fresh picks are
     * uploaded.
     */
    private List<String> data = null;
    private List<String> data1 = null;
    private List<String> data2 = null;
    private List<String> data3 = null;
    private List<String> data4 = null;
    private List<String> data5 = null;
    private List<String> data6 = null;
    private List<String> data7 = null;
    private List<String> data8 = null;
    private List<String> data9 = null;
    private List<String> urlPic;
    /**
     * URLs of the saved single images from the record, opened in NewImgChaKanActivity when image1
     * to image7 are tapped. Gallery picks do not change them; a pick hides the matching image view
     * instead.
     */
    private String image1Str;
    private String image2Str;
    private String image3Str;
    private String image4Str;
    private String image5Str;
    private String image6Str;
    private String image7Str;
    public static final String TAG = "ModifyKeHuJianDangV2Activity";
    /**
     * Validity dates read from tvXZZJYXQ1 to tvXZZJYXQ3 (dangerous chemicals, retail, wholesale)
     * in request; the placeholder becomes "" before sending.
     */
    private String seleceTime1;
    private String seleceTime2;
    private String seleceTime3;
    /**
     * These text copies start as "请选择", but request overwrites each one with the current view text
     * before any check, so the initial value is never what gets compared or sent.
     */
    private String tiyouFS = "请选择";
    private String tiyouDD = "请选择";
    private String yipiaoJS = "请选择";
    private String qianhetong = "请选择";
    private String qiaozhuang = "请选择";
    private String peisong = "请选择";
    private String kehuJL;
    private String kehudalei;
    private String fengongsi = "请选择";
    /**
     * Trade id sent as the ERP industry; initDetail and the nature and class pickers reset it to
     * "" whenever the trade row is hidden or a new class is picked.
     */
    private String erpID;//ERP行业
    private String ERPHY = "请选择";
    private String zhuceDZ = "请选择";
    private String kehuDJ = "请选择";
    /**
     * Branch code sent to the server; set from the record's accept_branch or from showBranchList.
     */
    private String fengongsiID;//分公司id
    private String kehuXZ = "请选择";
    private String khdjID;
    /**
     * Manager id sent in the form; getRequestData1 only fills it while it is empty, and initDetail
     * and showManagerList99 overwrite it.
     */
    private String kehuJLID;
    private String kehuMC;
    private String kehuBH;//客户编号
    private String kaihuMC1;//开户名称1
    private String kaihuMC2;
    private String kaihuMC3;
    private String yinhangZH1;//银行账号1
    private String kaihuhang1;//开户行
    private String yinhangZH2;//银行账号2
    private String kaihuhang2;//开户行
    private String yinhangZH3;//银行账号3
    private String kaihuhang3;//开户行
    private String kehuRCLXR;
    private String kehuRCLXRDH;
    private String yyd;//用油地

    private String tuijianrenPhone;//推荐人电话
    private String lianxirenXM;//业务联系人姓名
    private String lianxirenDH;//业务联系人电话
    private String lianxirenWX;//业务联系人微信
    private String qiyouNXQL;//汽油年需求量
    private String chaiyouNXQL;
    private String caiwuLXRXM;
    private String caiwuLXRDH;
    private String caiwuLXRWX;
    private String gouyouNXQL;//购油年需求量
    private String jituanKH;//集团客户
    private String suoshuJTKH;//所属集团客户
    private String youguanKR;//油罐库容
    private String zhanlvKH;//战略客户
    /**
     * Strategic flag actually sent in the form; isFlag holds the same value and only drives the
     * strategic group name check.
     */
    private String isZLKH;//是否属于战略客户
    private String zhanlvJT;//所属战略集团
    private String yys;
    /**
     * Customer nature id. Any value other than "1" makes request empty data2, data3 and data6
     * before sending, so those licence images are not uploaded.
     */
    private String kehuxingzhiID;
    private String tyfsID;
    /**
     * Customer class id; showCustomerTypeList clears it to "" and showCustomerTypeList1 sets it
     * from the picked class.
     */
    private String kehudaleiID;
    private String tyddID;
    private String yipiaojiesuanID;
    private String qianhetongID;
    private String qiaozhuangID;
    private String peisongID;
    private String levelId;
    private String orderId;
    private String jobId;
    private String zuzhijigoudaima;
    private String farenxingming;
    private String shehuixinyongdaima;
    /**
     * Group flag actually sent in the form; isFlag1 mirrors it and only gates the group name
     * check.
     */
    private String isJTKH;
    /**
     * Adapter for recyclerViewTP7, kept in a field by initRecyclerView7.
     */
    private ImgAdapter mAdatper7;
    private ImgAdapter mAdatper6;
    private String address;
    /**
     * Option lists start empty and are replaced as a whole by getRequestData1. Each picker dialog
     * builds its labels from one list and maps the tapped position back into that same list, so
     * label arrays and lists must stay in the same order.
     */
    private List<KeHuJianDangV2.DataBean.BranchListBean> branchListBeanList = new ArrayList<>();//分公司
    private List<KeHuJianDangV2.DataBean.IsOrNotListBean> isOrNotListBeanList = new ArrayList<>();//是或不是
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean> customerTypeListBeanList = new ArrayList<>();//客户性质
    /**
     * Filled only by showCustomerTypeList from the chosen nature, and read by the class picker.
     */
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean> customerChildtypeListBeanList = new ArrayList<>();//客户分类
    /**
     * Filled by showCustomerTypeList1 from the chosen class; a non-empty list makes the trade row
     * visible.
     */
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean.CustomerTradeListBean> customerTradeListBeanList = new ArrayList<>();//所属行业
    private List<KeHuJianDangV2.DataBean.CustomerLevelListBean> customerLevelListBeanList = new ArrayList<>();//客户等级
    private List<KeHuJianDangV2.DataBean.IsContractListBean> isContractListBeanList = new ArrayList<>();//是否签合同
    private List<KeHuJianDangV2.DataBean.ManagerListBean> managerListBeanList = new ArrayList<>();//客户经理
    private List<KeHuJianDangV2.DataBean.UseOilAreaListBean> useOilAreaListBeanList = new ArrayList<>();//用油区域
    /**
     * Districts of the chosen use-oil city, filled only by showOilList; while it is empty the
     * district picker refuses to open.
     */
    private List<KeHuJianDangV2.DataBean.UseOilAreaListBean.ChildListBean> childListBeanList = new ArrayList<>();//用油区域
    private String mark = "0";//标记
    /**
     * Set from the loaded record and by the strategic (isFlag) and group (isFlag1) pickers. request
     * uses them to decide whether the related name is required.
     */
    private String isFlag = "0";
    private String isFlag1 = "0";
    /**
     * Use-oil location from request code YYDADDRESS. Only the coordinates go into the submission; the
     * use-oil city and district are sent as shiId and quId instead.
     */
    private String jingdu1 = "";
    private String weidu1 = "";
    private String dizhi1 = "";
    private String province1 = "";
    private String city1 = "";
    private String district1 = "";
    private String town1 = "";
    /**
     * Registered address from request code ADDRESS, or from the loaded record. province is also used
     * for the "云南" checks.
     */
    private String jingdu;
    private String weidu;
    private String dizhi;
    private String province;
    private String city;
    private String district;
    private String town;

    private List<KeHuJianDangV2.DataBean.TagInputListBean> tagInputListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.TagSelectListBean> tagSelectListBeanList = new ArrayList<>();

    /**
     * Choices for the five select tags CUSTOMER_TAG6 to CUSTOMER_TAG10, replaced by
     * showSelectLayout from the record and read by showSelectTypeList6 to showSelectTypeList10.
     */
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList6 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList7 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList8 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList9 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList10 = new ArrayList<>();
    /**
     * Tag values sent in the form: customerTag1 to customerTag5 from the input rows, customerTag6
     * to customerTag10 from the select rows with "请选择" turned into "".
     */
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
    /**
     * Id of the last choice in any of the five select-tag dialogs; every one of them overwrites
     * it, and request sends the tag text rather than this id.
     */
    public String selectID;
    /**
     * Names written by onAddressSelected for each non-empty address level; mStreet starts as ""
     * while the other three start null.
     */
    private String mCity;
    private String mProvince;
    private String mPrea;
    private String mStreet = "";
    /**
     * Approval record id from the launching Intent, sent as approve_id by requestBuy.
     */
    private String approveId;

    /**
     * Tag definitions with their saved values from the record, read by showInputLayout and
     * showSelectLayout.
     */
    private List<ModifyKeHuJianDangV3.DataBean.TagInputListBean> tagInputListBeanListModify = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean> tagSelectListBeanListModify = new ArrayList<>();
    /**
     * Use-oil city and district ids sent as the last two form values; the record sets them,
     * showOilList resets quId to "" whenever the city changes.
     */
    private String shiId = "";
    private String quId = "";


    /**
     * Sets the screen's layout, whose ids the ViewInject fields refer to.
     */
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_kehujiandang_v2);
    }

    /**
     * Titles the screen and creates the only upload lists that exist before any pick; the other
     * upload lists stay null until their gallery callback runs.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("修改档案提报资料");
        // data1, data4 and data5 must be non-null from the start because the imageTP2, imageXXQR
        // and imageTP5 handlers call size() on them, and their gallery callbacks append rather
        // than replace.
        data1 = new ArrayList<>();
        data4 = new ArrayList<>();
        data5 = new ArrayList<>();
        EdittextUtils.to3(etNXQL);
        EdittextUtils.to3(etQYNXQL);
        EdittextUtils.to3(etCYNXQL);
        EdittextUtils.to3(etYGRJ);
        EdittextUtils.to3(etYYS);
    }

    /**
     * Reads the four ids the screen needs from the Intent extras: order_id for loading and saving
     * the record, and approve_id, JOBID and level_id for requestBuy.
     */
    @Override
    protected void initData() {
        approveId = getIntent().getExtras().getString("approve_id");
        orderId = getIntent().getExtras().getString("order_id");
        jobId = getIntent().getExtras().getString("JOBID");
        levelId = getIntent().getExtras().getString("level_id");

        // Both requests run at the same time. The option list preselects the first manager only
        // when the record has not already set one.
        getRequestData1();
        getRequestData();
    }

    private void getRequestData1() {
        // Posts to FILEREPORT with no parameters; the reply arrives as a KeHuJianDangV2 and fills
        // every option list used by the pickers.
        okHttpHelper.post(Contants.API.FILEREPORT, null, new SpotsCallback<KeHuJianDangV2>(ModifyKeHuJianDangV2Activity.this) {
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
                // If the record arrived first, kehuJLID is already set and its manager stays;
                // otherwise the first manager shows here until initDetail replaces it.
                if (TextUtils.isEmpty(kehuJLID)) {
                    tvXZKHJL.setText(managerListBeanList.get(0).getManager_name());
                    kehuJLID = managerListBeanList.get(0).getManager_id();
                }
            }
        });
    }


    private void getRequestData() {
        // Loads the saved record by order_id from MODIFYFILEREPORT and hands its data to
        // initDetail; a null body leaves the form unchanged.
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        okHttpHelper.post(Contants.API.MODIFYFILEREPORT, map, new SpotsCallback<ModifyKeHuJianDangV3>(ModifyKeHuJianDangV2Activity.this) {
            @Override
            public void onSuccess(String response, ModifyKeHuJianDangV3 modifyKeHuJianDangV2) throws IOException {
                if (modifyKeHuJianDangV2 == null) {
                    return;
                }
                initDetail(modifyKeHuJianDangV2.getData());
            }
        });
    }

    /**
     * Copies a saved record into the form and into the id fields that request sends. Visible texts
     * go to the views, ids to fields, and each optional section is shown or hidden by whether the
     * record holds a value for it. It ends with showInputLayout and showSelectLayout, which need
     * the tag lists stored at the start.
     */
    private void initDetail(ModifyKeHuJianDangV3.DataBean data) {
        tagInputListBeanListModify = data.getTag_input_list();
        tagSelectListBeanListModify = data.getTag_select_list();
        // Registered-address coordinates and province, city and area come from the record until a
        // new pick in onActivityResult replaces them; request sends them and tests province for
        // "云南".
        jingdu = data.getLongitude();
        weidu = data.getLatitude();
        province = data.getProvince();
        city = data.getCity();
        district = data.getArea();

        // Use-oil coordinates from the record; the use-oil place text in textYYD is filled further
        // down from use_area.
        jingdu1 = data.getUseoil_longitude();
        weidu1 = data.getUseoil_latitude();

        // The ids are kept so request can send them unchanged if the city and district pickers are
        // never opened.
        shiId = data.getUseoil_city();
        quId = data.getUseoil_area();

        textYYDShi.setText(data.getUseoil_city_name());
        textYYDQu.setText(data.getUseoil_area_name());
        tvXZKHJL.setText(data.getManager_name());
        kehuJLID = data.getManager_id();
        etTJRPhone.setText(data.getReferrer_call());
        tvZCDZ.setText(data.getRegister_address());
        etXDYWLXRXM.setText(data.getLinkman_name());
        etXDYWLXRDH.setText(data.getLinkman_id());
        etXDYWLXRWXH.setText(data.getLinkman_weixin());
        etKHMC.setText(data.getCustomer_name());
        // customer_id fills the customer number field, which the CRM customer picker in
        // onActivityResult can also replace.
        etKHBH.setText(data.getCustomer_id());
        // The registered address text fills both tvZCDZ, which request checks and sends, and the
        // detail field etXXDZ.
        etXXDZ.setText(data.getRegister_address());
        tvFGS.setText(data.getAccept_branch_name());
        tvJTKH.setText(data.getIs_group_text());
        // isJTKH and isFlag1 are set from the record, so the group name check in request also
        // covers a loaded group customer.
        isJTKH = data.getIs_group();
        isFlag1 = data.getIs_group();
        // A non-empty group name shows the name row; an empty one hides and clears it. The row
        // follows the saved name, not the is_group flag.
        if (!data.getGroup_name().equals("")) {
            layoutSSJTKHMC.setVisibility(View.VISIBLE);
            etSSJTKHMC.setText(data.getGroup_name());
        } else {
            layoutSSJTKHMC.setVisibility(View.GONE);
            etSSJTKHMC.setText("");
        }
        tvZXKH.setText(data.getIs_strategic_text());
        isFlag = data.getIs_strategic();
        // Same rule for the strategic group: the row shows only when a group name was saved.
        if (!data.getStrategic_group().equals("")) {
            layoutShowZXKH.setVisibility(View.VISIBLE);
            etZXKH.setText(data.getStrategic_group());
        } else {
            layoutShowZXKH.setVisibility(View.GONE);
            etZXKH.setText("");
        }
        // Nature and class names only go to the text views; kehudaleiID and kehuxingzhiID carry
        // the ids that are sent.
        tvKHXZ.setText(data.getCustomer_type_name());
        tvKHDL.setText(data.getCustomer_childtype_name());
        kehudaleiID = data.getCustomer_childtype();
        // With no saved trade name the ERP row is hidden and erpID cleared, so an empty trade is
        // sent; otherwise the saved trade name and id are restored.
        if (TextUtils.isEmpty(data.getCustomer_trade_name()) || data.getCustomer_trade_name() == null) {
            layoutERP.setVisibility(View.GONE);
            tvERP.setText("请选择");
            erpID = "";
        } else {
            layoutERP.setVisibility(View.VISIBLE);
            tvERP.setText(data.getCustomer_trade_name());
            erpID = data.getCustomer_trade();
        }

        KHDJ.setText(data.getCustomer_level_name());
        // The first bank row is always filled; only this one account name is sent for all three
        // rows.
        etKHMC1.setText(data.getAccount_name());
        etYHZH1.setText(data.getBank_account1());
        tvKHH1.setText(data.getBank_name1());
        // A second row is shown when either its account or its bank name is non-empty, and num
        // becomes 2 with the delete button on that row. For example an empty account with a saved
        // bank name still opens the row.
        if (!data.getBank_account2().equals("") || !data.getBank_name2().equals("")) {
            layoutADDBank1.setVisibility(View.VISIBLE);
            num = 2;
            etYHZH2.setText(data.getBank_account2());
            tvKHH2.setText(data.getBank_name2());
            tvSC1.setVisibility(View.VISIBLE);
        }
        // With a third account num becomes 3 and the delete button moves from the second row to
        // the third, so only the last visible row can be removed.
        if (!data.getBank_account3().equals("") || !data.getBank_name3().equals("")) {
            layoutADDBank2.setVisibility(View.VISIBLE);
            num = 3;
            etYHZH3.setText(data.getBank_account3());
            tvKHH3.setText(data.getBank_name3());
            tvSC1.setVisibility(View.GONE);
            tvSC2.setVisibility(View.VISIBLE);
        }

        // Saved single images are kept as URLs for the viewer and drawn with Glide; they are not
        // put into the upload lists.
        if (data.getBusiness_licence_img() != null) {
            image1Str = data.getBusiness_licence_img();
            Glide.with(getApplicationContext()).load(data.getBusiness_licence_img()).into(image1);
        }

        // Saved multi-image lists are turned into grids only when non-empty, which also keeps the
        // grid span count above zero.
        if (data.getBank_account_imgs() != null && data.getBank_account_imgs().size() > 0) {
            initRecyclerView(data.getBank_account_imgs());
        }
        if (data.getCustomer_notification_img() != null && data.getCustomer_notification_img().size() > 0) {
            initRecyclerView10(data.getCustomer_notification_img());
        }
        // An empty dangerous-chemicals URL hides the section and resets the date to "请选择", which
        // request later turns into "". A non-empty URL shows the section, restores the saved
        // validity date and keeps the URL for image2's viewer.
        if (!data.getDangerous_chemicals_img().equals("")) {
            layoutAddTP2.setVisibility(View.VISIBLE);
            textAddTP2.setVisibility(View.VISIBLE);
            layoutXZZJYXQ1.setVisibility(View.VISIBLE);
            tvXZZJYXQ1.setText(data.getDangerous_chemicals_valid_date());
            image2Str = data.getDangerous_chemicals_img();
            Glide.with(getApplicationContext()).load(data.getDangerous_chemicals_img()).into(image2);
        } else {
            layoutAddTP2.setVisibility(View.GONE);
            textAddTP2.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            layoutXZZJYXQ1.setVisibility(View.GONE);
            tvXZZJYXQ1.setText("请选择");
        }
        // Same pattern for the retail licence, with its date in tvXZZJYXQ2 and its URL in
        // image3Str.
        if (!data.getOil_retail_img().equals("")) {
            layoutAddTP3.setVisibility(View.VISIBLE);
            textAddTP3.setVisibility(View.VISIBLE);
            layoutXZZJYXQ2.setVisibility(View.VISIBLE);
            tvXZZJYXQ2.setText(data.getOil_ratail_valid_date());
            image3Str = data.getOil_retail_img();
            Glide.with(getApplicationContext()).load(data.getOil_retail_img()).into(image3);
        } else {
            layoutAddTP3.setVisibility(View.GONE);
            textAddTP3.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);
            layoutXZZJYXQ2.setVisibility(View.GONE);
            tvXZZJYXQ2.setText("请选择");
        }
        // Same pattern for the wholesale licence, using layoutPFXKZ, tvXZZJYXQ3 and image4Str.
        if (!data.getOil_wholesale_img().equals("")) {
            layoutPFXKZ.setVisibility(View.VISIBLE);
            tvPFXKZ.setVisibility(View.VISIBLE);
            layoutXZZJYXQ3.setVisibility(View.VISIBLE);
            tvXZZJYXQ3.setText(data.getOil_wholesale_valid_date());
            image4Str = data.getOil_wholesale_img();
            Glide.with(getApplicationContext()).load(data.getOil_wholesale_img()).into(image4);
        } else {
            layoutPFXKZ.setVisibility(View.GONE);
            tvPFXKZ.setVisibility(View.GONE);
            layoutXZZJYXQ3.setVisibility(View.GONE);
            tvXZZJYXQ3.setText("请选择");
            image4.setVisibility(View.GONE);
        }
        // The other-province pledge section shows only when the record has a pledge image; an
        // address pick in onActivityResult later shows or hides it again by whether the new
        // province contains "云南".
        if (!data.getOther_province_customer_pledge().equals("")) {
            layoutSWKHCLH.setVisibility(View.VISIBLE);
            tvSWKHCLH.setVisibility(View.VISIBLE);
            image5Str = data.getOther_province_customer_pledge();
            Glide.with(getApplicationContext()).load(data.getOther_province_customer_pledge()).into(image5);
        } else {
            layoutSWKHCLH.setVisibility(View.GONE);
            tvSWKHCLH.setVisibility(View.GONE);
            image5.setVisibility(View.GONE);
        }
        // Invoice and taxpayer images are loaded only for a non-null URL; unlike the licence
        // sections there is no branch that hides them.
        if (data.getInvoice_img() != null) {
            image6Str = data.getInvoice_img();
            Glide.with(getApplicationContext()).load(data.getInvoice_img()).into(image6);
        }
        if (data.getTaxpayer_apply_img() != null) {
            image7Str = data.getTaxpayer_apply_img();
            Glide.with(getApplicationContext()).load(data.getTaxpayer_apply_img()).into(image7);
        }
        etKHRCLXR.setText(data.getContacts_name());
        etKHRCLXRDH.setText(data.getContacts_phone());
        // The contact confirmation grid is made visible before it is filled.
        if (data.getLinkman_letter_img() != null && data.getLinkman_letter_img().size() > 0) {
            recyclerViewXXQR.setVisibility(View.VISIBLE);
            initRecyclerView11(data.getLinkman_letter_img());
        }

        etQYZZJGDM.setText(data.getOrganization_code());
        etFRXM.setText(data.getLegal_name());
        etTYSHXYDM.setText(data.getCfucc());
        etCWLXRXM.setText(data.getLinkman_name1());
        etCWLXRDH.setText(data.getLinkman_id1());
        etCWLXRWX.setText(data.getLinkman_weixin1());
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

        // Ids restored here are what request sends, whether or not the matching picker is ever
        // opened.
        fengongsiID = data.getAccept_branch();
        isZLKH = data.getIs_strategic();
        kehuxingzhiID = data.getCustomer_type();
        khdjID = data.getCustomer_level();
        tyfsID = data.getTake_type();
        tyddID = data.getTake_store_id();
        yipiaojiesuanID = data.getOne_ticket_flag();
        qianhetongID = data.getIs_contract();
        qiaozhuangID = data.getSkid_flag();
        peisongID = data.getIs_delivery();
        // Must run after tagInputListBeanListModify and tagSelectListBeanListModify are set at the
        // top of this method.
        showInputLayout();
        showSelectLayout();

    }

    /**
     * Shows the saved bank account images in a grid, built with the extra true argument to
     * ImgAdapter that the grids for new picks do not pass.
     */
    private void initRecyclerView(List<String> data) {
        if (data != null && data.size() != 0) {
            ImgAdapter mAdapter = new ImgAdapter(this, R.layout.item_use_fk, data, true);
            recyclerViewTP2.setHasFixedSize(true);
            // Columns are the image count capped at 3: two images give two columns, five give
            // three columns over two rows.
            recyclerViewTP2.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
            recyclerViewTP2.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Any tap copies the whole list into an array and opens ImgChaKanActivity with
                    // all the images; the tapped position is not passed on.
                    String[] urls = new String[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        urls[i] = data.get(i);
                    }
                    Intent intent = new Intent(ModifyKeHuJianDangV2Activity.this, ImgChaKanActivity.class);
                    intent.putExtra("img", urls);
                    startActivity(intent);
                }
            });
        }

    }


    /**
     * Same grid and viewer behaviour for the saved customer notification images in
     * recyclerViewTP5.
     */
    private void initRecyclerView10(List<String> data) {
        if (data != null && data.size() != 0) {
            ImgAdapter mAdapter = new ImgAdapter(this, R.layout.item_use_fk, data, true);
            recyclerViewTP5.setHasFixedSize(true);
            recyclerViewTP5.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
            recyclerViewTP5.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    String[] urls = new String[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        urls[i] = data.get(i);
                    }
                    Intent intent = new Intent(ModifyKeHuJianDangV2Activity.this, ImgChaKanActivity.class);
                    intent.putExtra("img", urls);
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * Same grid and viewer behaviour for the saved contact confirmation images in
     * recyclerViewXXQR.
     */
    private void initRecyclerView11(List<String> data) {
        if (data != null && data.size() != 0) {
            ImgAdapter mAdapter = new ImgAdapter(this, R.layout.item_use_fk, data, true);
            recyclerViewXXQR.setHasFixedSize(true);
            recyclerViewXXQR.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
            recyclerViewXXQR.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    String[] urls = new String[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        urls[i] = data.get(i);
                    }
                    Intent intent = new Intent(ModifyKeHuJianDangV2Activity.this, ImgChaKanActivity.class);
                    intent.putExtra("img", urls);
                    startActivity(intent);
                }
            });
        }

    }


    /**
     * Wires every tappable row to its picker, gallery or viewer. Pickers that depend on an earlier
     * choice check it first and show a toast instead of opening.
     */
    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutXZKHJL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showManagerList99(managerListBeanListDataToArray99());
            }
        });

        // Picking an existing CRM customer returns through onActivityResult with code CUSTOMER and
        // fills the name and number.
        tvSelectKeHu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyKeHuJianDangV2Activity.this, CRMCustomerActivity.class);
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });
        // The registered address can only be picked after a customer name is filled in. The result
        // comes back in onActivityResult with code ADDRESS.
        layoutZCDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etKHMC.getText().toString().trim())) {
                    ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请先填写或者选择客户名称！");
                    return;
                }
                Intent intent = new Intent(ModifyKeHuJianDangV2Activity.this, JianDangDiZhiSelectActivity.class);
                startActivityForResult(intent, ActivitySign.Result.ADDRESS);
            }
        });
        // Use-oil location picker; the result comes back with code YYDADDRESS.
        textYYDSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyKeHuJianDangV2Activity.this, JianDangDiZhiSelectActivity.class);
                startActivityForResult(intent, ActivitySign.Result.YYDADDRESS);
            }
        });
        // The city list comes from useOilAreaListBeanList, which stays empty until getRequestData1
        // returns.
        textYYDShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilList(oilTypeListBeanListDataToArray());
            }
        });
        textYYDQu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // childListBeanList is filled only by a city pick in showOilList, so even with a
                // saved district the city has to be picked again in this session before the
                // district can change.
                if (childListBeanList == null || childListBeanList.size() == 0) {
                    ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请先选择用油所在地的市！");
                    return;
                }
                showOilList1(oilTypeListBeanListDataToArray1());
            }
        });
        layoutFGS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBranchList(branchListBeanListDataToArray());
            }
        });
        // The group and strategic pickers share isOrNotListBeanList with the settlement, contract,
        // skid and delivery pickers.
        layoutJTKH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJTKH(showJTKHoArray());
            }
        });
        layoutZXKH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showZLKH(showZLKHToArray());
            }
        });
        // A new nature resets class, trade and the licence sections in showCustomerTypeList.
        layoutKHXZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomerTypeList(customerTypeListBeanListDataToArray());
            }
        });
        layoutKHDL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The class choices come from customerChildtypeListBeanList, which only a nature
                // pick in showCustomerTypeList fills; a nature id from the record passes this
                // check without filling that list.
                if (TextUtils.isEmpty(kehuxingzhiID)) {
                    ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请先选择客户性质！");
                    return;
                }
                showCustomerTypeList1(customerTypeListBeanListDataToArray1());
            }
        });
        layoutERP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These checks read the visible texts rather than ids, so initDetail and the
                // pickers must keep "请选择" as the exact unset text.
                if (tvKHXZ.getText().toString().equals("请选择")) {
                    ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请先选择客户性质！");
                    return;
                }
                if (tvKHDL.getText().toString().equals("请选择")) {
                    ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请先选择客户分类！");
                    return;
                }
                showIndustryTypeList(industryTypeListBeanListDataToArray());
            }
        });
        layoutKHDJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomerLevelList(customerLevelListBeanListDataToArray());
            }
        });
        // Each validity row opens the same date dialog, which writes straight into the given
        // TextView; request reads the date back from there.
        layoutXZZJYXQ1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog1(tvXZZJYXQ1);
            }
        });
        layoutXZZJYXQ2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog1(tvXZZJYXQ2);
            }
        });
        layoutXZZJYXQ3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog1(tvXZZJYXQ3);
            }
        });
        // Shows the next bank row per tap. With num at 1, one tap gives 2 and reveals
        // layoutADDBank1; a second tap gives 3, reveals layoutADDBank2 and moves the delete button
        // to it; a third tap only shows the toast.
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
                    ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "最多只可以添加三条银行信息!");
                }
            }
        });
        // Each delete button asks first through showDialog1, which clears that row's fields and
        // lowers num.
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


        // The licence and other single-image pickers replace their list on each pick; the bank,
        // notification and contact pickers append up to their limits.
        imageTP1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti();
            }
        });
        imageTP2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three bank images already picked the user is asked whether to start over,
                // and show1 empties data1 and reopens the gallery; otherwise the gallery allows 3
                // minus the current count.
                if (data1.size() != 0 && data1.size() > 2) {
                    show1("提示", "最多可选三张图片，是否重新选择图片！");
                } else {
                    openGalleryMuti1();
                }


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
        // Same three-image rule for customer notification images, using show5 and data5.
        imageTP5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data5.size() != 0 && data5.size() > 2) {
                    show5("提示", "最多可选三张图片，是否重新选择图片！");
                } else {
                    openGalleryMuti122();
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
                // Contact confirmation images allow two: with two already picked, show4 offers to
                // start over; otherwise the gallery allows 2 minus the current count.
                if (data4.size() != 0 && data4.size() > 1) {
                    show4("提示", "最多可选两张图片，是否重新选择图片！");
                } else {
                    openGalleryMuti14();
                }
            }
        });
        imageTP8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // These four yes/no pickers write the chosen item's id into yipiaojiesuanID, qianhetongID,
        // qiaozhuangID or peisongID, which request sends.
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

        // Each select-tag row opens its own option list and writes the choice's text into its
        // TextView; request reads that text as customerTag6 to customerTag10.
        layoutSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Image taps open the saved URL; when the record had no such image the Str field is still
        // null and is passed as it is.
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyKeHuJianDangV2Activity.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image1Str);
                startActivity(intent);
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyKeHuJianDangV2Activity.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image2Str);
                startActivity(intent);
            }
        });
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyKeHuJianDangV2Activity.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image3Str);
                startActivity(intent);
            }
        });
        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyKeHuJianDangV2Activity.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image4Str);
                startActivity(intent);
            }
        });
        image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyKeHuJianDangV2Activity.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image5Str);
                startActivity(intent);
            }
        });

        image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyKeHuJianDangV2Activity.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image6Str);
                startActivity(intent);
            }
        });
        image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyKeHuJianDangV2Activity.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image7Str);
                startActivity(intent);
            }
        });

        btnTJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                request("0");
            }
        });
    }


    /**
     * Shows manager names from managerListBeanList; the tapped index selects the bean whose name
     * is displayed and whose id becomes kehuJLID.
     */
    private void showManagerList99(String[] data) {
        new AlertDialog.Builder(this)
                .setTitle("选择客户经理")
                .setItems(data, (dialog, which) -> {
                    KeHuJianDangV2.DataBean.ManagerListBean managerListBean = managerListBeanList.get(which);
                    tvXZKHJL.setText(managerListBean.getManager_name());
                    kehuJLID = managerListBean.getManager_id();
                }).show();
    }

    /**
     * Builds the labels in list order so a dialog position maps back to the same bean.
     */
    private String[] managerListBeanListDataToArray99() {
        String[] arr = new String[managerListBeanList.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = managerListBeanList.get(i).getManager_name();
        }
        return arr;
    }


    /**
     * Branch picker: shows branch_name and stores branch_code as fengongsiID.
     */
    private void showBranchList(String[] data) {
        new AlertDialog.Builder(this)
                .setTitle("选择所属分公司")
                .setItems(data, (dialog, which) -> {
                    KeHuJianDangV2.DataBean.BranchListBean bean = branchListBeanList.get(which);
                    tvFGS.setText(bean.getBranch_name());
                    fengongsiID = bean.getBranch_code();
                }).show();
    }

    private String[] branchListBeanListDataToArray() {
        String[] arr = new String[branchListBeanList.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = branchListBeanList.get(i).getBranch_name();
        }
        return arr;
    }


    /**
     * The chosen item's id goes into both isJTKH, which is sent, and isFlag1, which request
     * checks. Only id "1" shows the group name row; any other id hides it and clears the name so
     * no stale name is sent.
     */
    private void showJTKH(String[] data) {
        new AlertDialog.Builder(this)
                .setTitle("选择是否是集团客户")
                .setItems(data, (dialog, which) -> {
                    KeHuJianDangV2.DataBean.IsOrNotListBean bean = isOrNotListBeanList.get(which);
                    tvJTKH.setText(bean.getItem_name());
                    isJTKH = bean.getItem_id();
                    isFlag1 = bean.getItem_id();
                    if (isJTKH.equals("1")) {
                        layoutSSJTKHMC.setVisibility(View.VISIBLE);
                    } else {
                        layoutSSJTKHMC.setVisibility(View.GONE);
                        etSSJTKHMC.setText("");
                    }
                }).show();
    }

    private String[] showJTKHoArray() {
        String[] arr = new String[isOrNotListBeanList.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return arr;
    }

    /**
     * Same as the group picker for the strategic flag: isZLKH and isFlag both take the id, and a
     * non-"1" id clears the strategic group name.
     */
    private void showZLKH(String[] data) {
        new AlertDialog.Builder(this)
                .setTitle("选择是否是战略客户")
                .setItems(data, (dialog, which) -> {
                    KeHuJianDangV2.DataBean.IsOrNotListBean bean = isOrNotListBeanList.get(which);
                    tvZXKH.setText(bean.getItem_name());
                    isZLKH = bean.getItem_id();
                    isFlag = bean.getItem_id();
                    if (isZLKH.equals("1")) {
                        layoutShowZXKH.setVisibility(View.VISIBLE);
                    } else {
                        layoutShowZXKH.setVisibility(View.GONE);
                        etZXKH.setText("");
                    }
                }).show();
    }

    private String[] showZLKHToArray() {
        String[] arr = new String[isOrNotListBeanList.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return arr;
    }

    /**
     * Picking a nature starts the dependent choices over: the class list is taken from the chosen
     * nature, class and trade are reset, and the three licence grids lose their adapters. Nature
     * "1" shows the dangerous-chemicals upload and date; any other nature hides all three licence
     * sections, empties data2, data3 and data6, and resets their dates to "请选择".
     */
    private void showCustomerTypeList(String[] data) {
        new AlertDialog.Builder(this)
                .setTitle("选择客户性质")
                .setItems(data, (dialog, which) -> {
                    KeHuJianDangV2.DataBean.CustomerTypeListBean bean = customerTypeListBeanList.get(which);
                    tvKHXZ.setText(bean.getCustomer_type_name());
                    kehuxingzhiID = bean.getCustomer_type();
                    customerChildtypeListBeanList = bean.getCustomer_childtype_list();
                    layoutERP.setVisibility(View.GONE);
                    tvKHDL.setText("请选择");
                    tvERP.setText("请选择");
                    kehudaleiID = "";
                    erpID = "";
                    recyclerViewTP3.setAdapter(null);
                    recyclerViewTP4.setAdapter(null);
                    recyclerViewTP6.setAdapter(null);
                    if (kehuxingzhiID.equals("1")) {
                        layoutAddTP2.setVisibility(View.VISIBLE);
                        textAddTP2.setVisibility(View.VISIBLE);
                        layoutXZZJYXQ1.setVisibility(View.VISIBLE);
                        tvXZZJYXQ1.setVisibility(View.VISIBLE);
                    } else {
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
                }).show();
    }

    private String[] customerTypeListBeanListDataToArray() {
        String[] arr = new String[customerTypeListBeanList.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = customerTypeListBeanList.get(i).getCustomer_type_name();
        }
        return arr;
    }

    /**
     * Picking a class first hides the retail and wholesale sections and resets their dates, then
     * shows at most one of them. Class "7" shows the retail section and empties data6; class "4"
     * shows the wholesale section and empties data3; any other class keeps both hidden and empties
     * both lists.
     */
    private void showCustomerTypeList1(String[] data) {
        new AlertDialog.Builder(this)
                .setTitle("选择客户分类")
                .setItems(data, (dialog, which) -> {
                    KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean bean = customerChildtypeListBeanList.get(which);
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
                    tvKHDL.setText(bean.getCustomer_type_name());
                    kehudaleiID = bean.getCustomer_type();
                    // The trade choices come from the chosen class; the ERP row appears only when
                    // that list is non-empty, and erpID is cleared either way.
                    customerTradeListBeanList = bean.getCustomer_trade_list();
                    recyclerViewTP4.setAdapter(null);
                    recyclerViewTP6.setAdapter(null);
                    if (customerTradeListBeanList != null && customerTradeListBeanList.size() != 0) {
                        layoutERP.setVisibility(View.VISIBLE);
                        tvERP.setText("请选择");
                        erpID = "";
                    } else {
                        layoutERP.setVisibility(View.GONE);
                        tvERP.setText("请选择");
                        erpID = "";
                    }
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
                }).show();
    }

    private String[] customerTypeListBeanListDataToArray1() {
        String[] arr = new String[customerChildtypeListBeanList.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = customerChildtypeListBeanList.get(i).getCustomer_type_name();
        }
        return arr;
    }

    /**
     * Trade picker, reachable only once the nature and class texts are set; stores the item id as
     * erpID.
     */
    private void showIndustryTypeList(String[] data) {
        new AlertDialog.Builder(this)
                .setTitle("选择所属行业")
                .setItems(data, (dialog, which) -> {
                    KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean.CustomerTradeListBean bean = customerTradeListBeanList.get(which);
                    tvERP.setText(bean.getItem_name());
                    erpID = bean.getItem_id();
                }).show();
    }

    private String[] industryTypeListBeanListDataToArray() {
        String[] arr = new String[customerTradeListBeanList.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = customerTradeListBeanList.get(i).getItem_name();
        }
        return arr;
    }


    /**
     * Level picker: shows item_name and stores item_id as khdjID.
     */
    private void showCustomerLevelList(String[] data) {
        new AlertDialog.Builder(this)
                .setTitle("选择客户等级")
                .setItems(data, (dialog, which) -> {
                    KeHuJianDangV2.DataBean.CustomerLevelListBean bean = customerLevelListBeanList.get(which);
                    KHDJ.setText(bean.getItem_name());
                    khdjID = bean.getItem_id();
                }).show();
    }

    private String[] customerLevelListBeanListDataToArray() {
        String[] arr = new String[customerLevelListBeanList.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = customerLevelListBeanList.get(i).getItem_name();
        }
        return arr;
    }

    /**
     * The four yes/no pickers from here on index isOrNotListBeanList; each updates its own text
     * view and its own id field.
     */
    private void showYPJSList(String[] data) {
        new AlertDialog.Builder(this)
                .setTitle("选择是否一票结算")
                .setItems(data, (dialog, which) -> {
                    KeHuJianDangV2.DataBean.IsOrNotListBean bean = isOrNotListBeanList.get(which);
                    textYPJS.setText(bean.getItem_name());
                    yipiaojiesuanID = bean.getItem_id();
                }).show();
    }

    private String[] showYPJSDataToArray() {
        String[] arr = new String[isOrNotListBeanList.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return arr;
    }


    private void showQDHTList(String[] data) {
        new AlertDialog.Builder(this)
                .setTitle("选择是否签订合同")
                .setItems(data, (dialog, which) -> {
                    KeHuJianDangV2.DataBean.IsOrNotListBean bean = isOrNotListBeanList.get(which);
                    textQHT.setText(bean.getItem_name());
                    qianhetongID = bean.getItem_id();
                }).show();
    }

    private String[] showQDHTDataToArray() {
        String[] arr = new String[isOrNotListBeanList.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return arr;
    }

    private void showQZKHList(String[] data) {
        new AlertDialog.Builder(this)
                .setTitle("选择是否橇装客户")
                .setItems(data, (dialog, which) -> {
                    KeHuJianDangV2.DataBean.IsOrNotListBean bean = isOrNotListBeanList.get(which);
                    textQZ.setText(bean.getItem_name());
                    qiaozhuangID = bean.getItem_id();
                }).show();
    }

    private String[] showQZKHDataToArray() {
        String[] arr = new String[isOrNotListBeanList.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return arr;
    }


    private void showPSList(String[] data) {
        new AlertDialog.Builder(this)
                .setTitle("选择是否配送")
                .setItems(data, (dialog, which) -> {
                    KeHuJianDangV2.DataBean.IsOrNotListBean bean = isOrNotListBeanList.get(which);
                    textPS.setText(bean.getItem_name());
                    peisongID = bean.getItem_id();
                }).show();
    }

    private String[] showPSDataToArray() {
        String[] arr = new String[isOrNotListBeanList.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return arr;
    }


    //选择营业执照照片
    private void openGalleryMuti() {
        // Business licence: one image, with camera, square crop, rotation and preview enabled; the
        // result goes to mOnHanlderResultCallback.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build();
        cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
    }

    /**
     * Each success replaces data with the new batch, so only the latest licence pick is uploaded;
     * a failure only shows the library's message.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            data = new ArrayList<>();
            ysImage(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyKeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

        // Hides the saved licence view, shows the grid, and stores the path BitMapUtils returns
        // for each picked photo; that path is what request1 later wraps in a File.
        private void ysImage(List<PhotoInfo> resultList) {
            recyclerViewTP1.setVisibility(View.VISIBLE);
            image1.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String photoStr = BitMapUtils.zoomBitMapFromPath(ModifyKeHuJianDangV2Activity.this, path);

                data.add(photoStr);
                LogU.e(TAG, "压缩之后的图片路径" + photoStr);
            }
            initRecyclerView5(data);
        }

    };

    /**
     * Grid for new picks; the span count is the image count capped at 3, and the adapter is built
     * without the extra flag used for saved images.
     */
    private void initRecyclerView5(List<String> data) {
        ImgAdapter mAdapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerViewTP1.setHasFixedSize(true);
        recyclerViewTP1.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
        recyclerViewTP1.setAdapter(mAdapter);
    }


    /**
     * The selection limit is 3 minus what data1 already holds, so picks accumulate up to three
     * bank images.
     */
    private void openGalleryMuti1() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(3 - data1.size())
                .build();
        cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback1);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback1 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // If adding this batch would pass three images, the earlier ones are dropped and only
            // the new batch is kept. For example 2 held plus 2 new gives the toast and ends with
            // 2; 1 held plus 2 new gives 3 with no toast.
            if (data1.size() > 2 || (data1.size() > 1 && resultList.size() > 1) || (data1.size() > 0 && resultList.size() > 2)) {
                ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "最多只能添加3张拍照图片！");
                data1 = new ArrayList<>();
            }
            ysImage1(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyKeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

        // Appends each compressed path to data1 and redraws the grid with all of them.
        private void ysImage1(List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String photoStr = BitMapUtils.zoomBitMapFromPath(ModifyKeHuJianDangV2Activity.this, path);
                data1.add(photoStr);
                LogU.e(TAG, "压缩之后的图片路径" + photoStr);
            }
            initRecyclerView1(data1);
        }
    };

    /**
     * Puts all bank picks in one row: the span count equals the number of images, at most 3 under
     * the limits above.
     */
    private void initRecyclerView1(List<String> data) {
        ImgAdapter mAdapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerViewTP2.setHasFixedSize(true);
        recyclerViewTP2.setLayoutManager(new GridLayoutManager(this, data.size()));
        recyclerViewTP2.setAdapter(mAdapter);
    }


    /**
     * Customer notification pick, limited to 3 minus the images already in data5.
     */
    private void openGalleryMuti122() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(3 - data5.size())
                .build();
        cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback22);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback22 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Same over-three rule as for the bank images, applied to data5.
            if (data5.size() > 2 || (data5.size() > 1 && resultList.size() > 1) || (data5.size() > 0 && resultList.size() > 2)) {
                ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "最多只能添加3张拍照图片！");
                data5 = new ArrayList<>();
            }
            ysImage22(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyKeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

        private void ysImage22(List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String photoStr = BitMapUtils.zoomBitMapFromPath(ModifyKeHuJianDangV2Activity.this, path);
                data5.add(photoStr);
                LogU.e(TAG, "压缩之后的图片路径" + photoStr);
            }
            initRecyclerView22(data5);
        }
    };

    /**
     * One row holding every notification pick, so the span count is the list size.
     */
    private void initRecyclerView22(List<String> data) {
        ImgAdapter mAdapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerViewTP5.setHasFixedSize(true);
        recyclerViewTP5.setLayoutManager(new GridLayoutManager(this, data.size()));
        recyclerViewTP5.setAdapter(mAdapter);
    }

    /**
     * Dangerous-chemicals licence: one image per pick, delivered to mOnHanlderResultCallback2.
     */
    private void openGalleryMuti12() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build();
        cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback2);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback2 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A new pick replaces data2; request also empties this list when the nature is not
            // "1".
            data2 = new ArrayList<>();
            ysImage2(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyKeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

        private void ysImage2(List<PhotoInfo> resultList) {
            // Shows the new grid and hides image2, the saved licence view.
            recyclerViewTP3.setVisibility(View.VISIBLE);
            image2.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String photoStr = BitMapUtils.zoomBitMapFromPath(ModifyKeHuJianDangV2Activity.this, path);

                data2.add(photoStr);
                LogU.e(TAG, "压缩之后的图片路径" + photoStr);
            }
            initRecyclerView2(data2);
        }
    };

    private void initRecyclerView2(List<String> data) {
        ImgAdapter mAdapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerViewTP3.setHasFixedSize(true);
        recyclerViewTP3.setLayoutManager(new GridLayoutManager(this, data.size()));
        recyclerViewTP3.setAdapter(mAdapter);
    }


    /**
     * Retail licence: one image per pick, stored in data3 and shown in recyclerViewTP4.
     */
    private void openGalleryMuti13() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build();
        cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback3);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback3 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // data3 is replaced on each pick; the class picker also empties it when it shows the
            // wholesale section or neither section.
            data3 = new ArrayList<>();
            ysImage3(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyKeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

        private void ysImage3(List<PhotoInfo> resultList) {
            recyclerViewTP4.setVisibility(View.VISIBLE);
            image3.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String photoStr = BitMapUtils.zoomBitMapFromPath(ModifyKeHuJianDangV2Activity.this, path);

                data3.add(photoStr);
                LogU.e(TAG, "压缩之后的图片路径" + photoStr);
            }
            initRecyclerView3(data3);
        }
    };

    private void initRecyclerView3(List<String> data) {

        ImgAdapter mAdapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerViewTP4.setHasFixedSize(true);
        recyclerViewTP4.setLayoutManager(new GridLayoutManager(this, data.size()));
        recyclerViewTP4.setAdapter(mAdapter);
    }


    /**
     * Wholesale licence: one image per pick, stored in data6 and shown in recyclerViewTP6 in place
     * of image4.
     */
    private void openGalleryMuti66() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build();
        cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback6);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback6 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            data6 = new ArrayList<>();
            ysImage6(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyKeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

        private void ysImage6(List<PhotoInfo> resultList) {
            recyclerViewTP6.setVisibility(View.VISIBLE);
            image4.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String photoStr = BitMapUtils.zoomBitMapFromPath(ModifyKeHuJianDangV2Activity.this, path);
                data6.add(photoStr);
                LogU.e(TAG, "压缩之后的图片路径" + photoStr);
            }
            initRecyclerView6(data6);
        }
    };

    private void initRecyclerView6(List<String> data6) {
        ImgAdapter mAdapter = new ImgAdapter(this, R.layout.item_use_fk, data6);
        recyclerViewTP6.setHasFixedSize(true);
        recyclerViewTP6.setLayoutManager(new GridLayoutManager(this, data6.size()));
        recyclerViewTP6.setAdapter(mAdapter);
    }

    /**
     * Other-province pledge: one image per pick, stored in data7 and shown in recyclerViewTP7 in
     * place of image5.
     */
    private void openGalleryMuti77() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build();
        cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback7);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback7 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // data7 set here is emptied again by an address pick in a "云南" province, and request
            // sets it to null for such a province, so the pledge field is then sent as an empty
            // string.
            data7 = new ArrayList<>();
            ysImage7(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyKeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

        private void ysImage7(List<PhotoInfo> resultList) {
            recyclerViewTP7.setVisibility(View.VISIBLE);
            image5.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String photoStr = BitMapUtils.zoomBitMapFromPath(ModifyKeHuJianDangV2Activity.this, path);
                data7.add(photoStr);
                LogU.e(TAG, "压缩之后的图片路径" + photoStr);
            }
            initRecyclerView7(data7);
        }
    };

    /**
     * Keeps its adapter in mAdatper7; otherwise the same one-row grid as the other single-image
     * picks.
     */
    private void initRecyclerView7(List<String> data7) {
        mAdatper7 = new ImgAdapter(this, R.layout.item_use_fk, data7);
        recyclerViewTP7.setHasFixedSize(true);
        recyclerViewTP7.setLayoutManager(new GridLayoutManager(this, data7.size()));
        recyclerViewTP7.setAdapter(mAdatper7);
    }

    /**
     * Contact confirmation images: up to 2 minus those already in data4.
     */
    private void openGalleryMuti14() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(2 - data4.size())
                .build();
        cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback4);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback4 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Drops earlier images when data4 already holds two or the batch is larger than two;
            // with 1 held and 1 new the list becomes 2 and no toast shows.
            if (data4.size() > 1 || resultList.size() > 2) {
                ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "最多只能添加两张拍照图片！");
                data4 = new ArrayList<>();
            }
            ysImage4(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyKeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

        // Shows the grid and appends each new path; initRecyclerView4 then sets a new adapter,
        // replacing the grid of saved images in the same view.
        private void ysImage4(List<PhotoInfo> resultList) {
            recyclerViewXXQR.setVisibility(View.VISIBLE);

            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String photoStr = BitMapUtils.zoomBitMapFromPath(ModifyKeHuJianDangV2Activity.this, path);
                data4.add(photoStr);
                LogU.e(TAG, "压缩之后的图片路径" + photoStr);

            }
            initRecyclerView4(data4);
        }
    };

    private void initRecyclerView4(List<String> data) {
        ImgAdapter mAdapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerViewXXQR.setHasFixedSize(true);
        recyclerViewXXQR.setLayoutManager(new GridLayoutManager(this, data.size()));
        recyclerViewXXQR.setAdapter(mAdapter);
    }


    /**
     * Takes the levels BottomDialog reports and copies each non-null, non-empty name into
     * mProvince, mCity, mPrea and mStreet; a missing level keeps its earlier value.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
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
     * Opens the BottomDialog address picker with this activity as its listener, so the pick
     * arrives in onAddressSelected.
     */
    private void selectAddress() {
        BottomDialog dialog = new BottomDialog(ModifyKeHuJianDangV2Activity.this);

        dialog.setOnAddressSelectedListener(ModifyKeHuJianDangV2Activity.this);
        dialog.show();
    }

    /**
     * Reads every form view into fields, then runs the checks in a fixed order; the first failing
     * check shows a toast and returns without sending. After the checks it turns placeholders into
     * empty strings, trims the upload lists by nature and province, and passes everything to
     * request1 with isForcedOrder, "0" from the submit button or "1" from the dialog in show.
     */
    private void request(String isForcedOrder) {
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
        if (TextUtils.isEmpty(kehuMC)) {
            ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请输入客户名称！");
            return;
        }
        // Compares with the placeholder text only, so any other address text from the record or
        // the picker passes, an empty one included.
        if (tvZCDZ.getText().toString().trim().equals("请选择")) {
            ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请选择注册地址！");
            return;
        }
        // A province containing "云南" sets data7 to null, so request1 sends
        // other_province_customer_pledge as an empty string with no file; the address picker
        // already hides that section for such a province.
        if (province.indexOf("云南") != -1) {
            data7 = null;
        }
        if (fengongsi.equals("请选择")) {
            ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请选择所属分公司！");
            return;
        }
        if (jituanKH.equals("请选择")) {
            ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请选择是否是集团客户！");
            return;
        }
        // isFlag1 comes from the record or a pick in showJTKH.
        if (isFlag1.equals("1") && TextUtils.isEmpty(suoshuJTKH)) {
            ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请填写所属集团客户名称！");
            return;
        }
        if (zhanlvKH.equals("请选择")) {
            ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请选择是否是战略客户！");
            return;
        }
        // isFlag works the same way for the strategic group name, from the record or showZLKH.
        if (isFlag.equals("1") && TextUtils.isEmpty(zhanlvJT)) {
            ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请填写所属战略集团名称！");
            return;
        }

        // Nature, class and level are checked by their visible text, while the values sent are
        // kehuxingzhiID, kehudaleiID and khdjID.
        if (kehuXZ.equals("请选择")) {
            ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请选择客户性质！");
            return;
        }
        if (kehudalei.equals("请选择")) {
            ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请选择客户分类！");
            return;
        }
        if (kehuDJ.equals("请选择")) {
            ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请选择客户等级！");
            return;
        }
        // Only the first bank row is required; the second and third accounts and bank names are
        // sent even when empty.
        if (TextUtils.isEmpty(kaihuMC1)) {
            ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请输入开户名称！");
            return;
        }
        if (TextUtils.isEmpty(yinhangZH1)) {
            ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请输入银行账号！");
            return;
        }
        // The bank name field is an EditText, so an empty field is refused as well.
        if (TextUtils.isEmpty(kaihuhang1) || kaihuhang1.equals("请选择")) {
            ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请选择开户行！");
            return;
        }

        // For any nature other than "1" the three licence lists are emptied, so request1 adds no
        // file part for dangerous chemicals, retail or wholesale.
        if (!kehuxingzhiID.equals("1")) {
            data2 = new ArrayList<>();
            data3 = new ArrayList<>();
            data6 = new ArrayList<>();
        }


        // Each validity date has its placeholder turned into an empty string.
        if (seleceTime1.equals("请选择")) {
            seleceTime1 = "";
        }
        if (seleceTime2.equals("请选择")) {
            seleceTime2 = "";
        }
        if (seleceTime3.equals("请选择")) {
            seleceTime3 = "";
        }
        // The business contact name and phone are the last required fields; everything after them
        // only normalises values.
        if (TextUtils.isEmpty(lianxirenXM)) {
            ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请填写下单业务联系人姓名！");
            return;
        }
        if (TextUtils.isEmpty(lianxirenDH)) {
            ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "请填写下单业务联系人电话！");
            return;
        }
        // An unset use-oil place is sent as ""; otherwise the trimmed view text is read again.
        if (yyd.equals("请选择")) {
            yyd = "";
        } else {
            yyd = textYYD.getText().toString().trim();
        }

        // Input tags are read from their EditTexts whether or not showInputLayout made the row
        // visible, so a hidden row sends whatever its field holds.
        customerTag1 = etInput1.getText().toString().trim();
        customerTag2 = etInput2.getText().toString().trim();
        customerTag3 = etInput3.getText().toString().trim();
        customerTag4 = etInput4.getText().toString().trim();
        customerTag5 = etInput5.getText().toString().trim();
        // Select tags send the chosen text; the "请选择" placeholder becomes "" so an unpicked tag is
        // sent empty.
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

        // DangAnTiBaoV3 takes its values by position, so this order must match its constructor.
        // Two fixed "" values sit between peisongID and kehuJLID, the validity dates go in as
        // seleceTime3, seleceTime1, seleceTime2, the registered address uses province, city and
        // district with jingdu and weidu, and the use-oil values jingdu1, weidu1, shiId and quId
        // come last. The upload lists follow in the order request1 maps them to field names.
        request1(Contants.API.FILEREPORTTJ, JSONUtil.toJSON(new DangAnTiBaoV3(kehuMC, kehuBH, zhuceDZ, fengongsiID, isZLKH, zhanlvJT, kehuxingzhiID, erpID, khdjID, kaihuMC1, kaihuhang1, yinhangZH1, kaihuhang2, yinhangZH2, kaihuhang3, yinhangZH3, kehuRCLXR, kehuRCLXRDH, gouyouNXQL, qiyouNXQL, chaiyouNXQL, youguanKR, yys, yyd, tyfsID, tyddID, yipiaojiesuanID, qianhetongID, qiaozhuangID, peisongID, "", "", kehuJLID, lianxirenDH, lianxirenXM, lianxirenWX, zuzhijigoudaima, farenxingming, shehuixinyongdaima, caiwuLXRXM, caiwuLXRDH, caiwuLXRWX, kehudaleiID, isJTKH, suoshuJTKH, seleceTime3, seleceTime1, seleceTime2, province, city, district, jingdu, weidu, customerTag1, customerTag2, customerTag3, customerTag4, customerTag5, customerTag6, customerTag7, customerTag8, customerTag9, customerTag10, tuijianrenPhone, jingdu1, weidu1, shiId, quId)), data, data1, data2, data3, data4, data5, data6, data7, data8, data9, isForcedOrder);


    }


    /**
     * Sends the filing as a signed multipart POST. The JSON text goes in the data field, each
     * upload list becomes repeated file parts under its own field name, and order_id and
     * is_forced_order close the body. The reply code decides between moving on to requestBuy,
     * offering a forced resend, or only showing the message.
     */
    private void request1(String url, String data1, List<String> urlPic, List<String> urlPic1, List<String> urlPic2, List<String> urlPic3, List<String> urlPic4, List<String> urlPic5, List<String> urlPic6, List<String> urlPic7, List<String> urlPic8, List<String> urlPic9, String isForcedOrder) {
        showDialog();
        Map<String, String> map_params = new HashMap<>();
        map_params.put("data", data1);
        // The MD5 covers the JSON of a map holding only the data field, not the files; the same
        // value is signed below and sent as Content-MD5, so both must come from this one string.
        String md5 = MD5Util.getMD5String(JSONUtil.toJSON(map_params));
        String time = CalendarUtils.getGLDate();
        // The string to sign has three lines in a fixed order: date, content-md5 and authorization
        // with the bearer token. The headers attribute in signString names the same three, so
        // changing one side without the other breaks the match between them.
        String signBefore = "date: " + time + "\n" +
                "content-md5: " + md5 + "\n" +
                "authorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        // HMACTest.stringToSign produces the text placed in the signature attribute of the
        // Proxy-Authorization header.
        String signStr = HMACTest.stringToSign(signBefore);
        String signString = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + signStr + "\"";

        RequestParams params = new RequestParams(url);
        // Multipart is needed because file parts travel in the same request as the text fields.
        params.setMultipart(true);
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", signString);
        // Content-MD5 and Date carry the exact md5 and time values that went into the signed
        // string.
        params.addHeader("Content-MD5", md5);
        params.addHeader("Date", time);
        // The upload blocks below follow one rule: a null list sends its field as an empty string,
        // a non-empty list adds one File part per path under the same name, and an empty list adds
        // nothing for that field.
        params.addBodyParameter("data", data1);
        //营业执照图片集合
        if (urlPic != null) {
            // Each path is the compressed copy that BitMapUtils returned in a gallery callback.
            for (int i = 0; i < urlPic.size(); i++) {
                params.addBodyParameter("business_licence_img", new File(urlPic.get(i)));
            }
        } else {
            params.addBodyParameter("business_licence_img", "");
        }
        //银行账号图片集合
        if (urlPic1 != null) {
            for (int i = 0; i < urlPic1.size(); i++) {
                params.addBodyParameter("bank_account_img", new File(urlPic1.get(i)));
            }
        } else {
            params.addBodyParameter("bank_account_img", "");
        }
        //危险化学品经营许可证图片集合
        if (urlPic2 != null) {
            for (int i = 0; i < urlPic2.size(); i++) {
                params.addBodyParameter("dangerous_chemicals_img", new File(urlPic2.get(i)));
            }
        } else {
            params.addBodyParameter("dangerous_chemicals_img", "");
        }
        //成品油零售经营批准证书图片集合
        if (urlPic3 != null) {
            for (int i = 0; i < urlPic3.size(); i++) {
                params.addBodyParameter("oil_retail_img", new File(urlPic3.get(i)));
            }
        } else {
            params.addBodyParameter("oil_retail_img", "");
        }
        //联系人信息确认书图片集合
        if (urlPic4 != null) {
            for (int i = 0; i < urlPic4.size(); i++) {
                params.addBodyParameter("linkman_letter_img", new File(urlPic4.get(i)));
            }
        } else {
            params.addBodyParameter("linkman_letter_img", "");
        }
        //客户通知书
        if (urlPic5 != null) {
            for (int i = 0; i < urlPic5.size(); i++) {
                params.addBodyParameter("customer_notification_img", new File(urlPic5.get(i)));
            }
        } else {
            params.addBodyParameter("customer_notification_img", "");
        }
        //成品油批发经营批准证书
        if (urlPic6 != null) {
            for (int i = 0; i < urlPic6.size(); i++) {
                params.addBodyParameter("oil_wholesale_img", new File(urlPic6.get(i)));
            }
        } else {
            params.addBodyParameter("oil_wholesale_img", "");
        }
        //其他省份
        if (urlPic7 != null) {
            for (int i = 0; i < urlPic7.size(); i++) {
                params.addBodyParameter("other_province_customer_pledge", new File(urlPic7.get(i)));
            }
        } else {
            params.addBodyParameter("other_province_customer_pledge", "");
        }

        // Invoice images (data8) and taxpayer application images (data9) follow the same rule;
        // both stay null until picked.
        if (urlPic8 != null) {
            for (int i = 0; i < urlPic8.size(); i++) {
                params.addBodyParameter("invoice_img", new File(urlPic8.get(i)));
            }
        } else {
            params.addBodyParameter("invoice_img", "");
        }
        if (urlPic9 != null) {
            for (int i = 0; i < urlPic9.size(); i++) {
                params.addBodyParameter("taxpayer_apply_img", new File(urlPic9.get(i)));
            }
        } else {
            params.addBodyParameter("taxpayer_apply_img", "");
        }
        // order_id ties this submission to the record loaded in getRequestData.
        params.addBodyParameter("order_id", orderId);
        params.addBodyParameter("is_forced_order", isForcedOrder);

        // x.http() sends the prepared RequestParams and reports through this callback; only the
        // status part of the reply is used.
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                LogU.e(TAG, result);
                // The status code is compared as a string, so "200" and "6241" must match the text
                // exactly.
                BaseBean<Object> baseBean = JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());
                LogU.e(TAG + "code++++", baseBean.getStatus().getCode() + "");
                // Status "200" means the filing was stored: the message is shown and the approval
                // step is sent with content "同意".
                if (baseBean.getStatus().getCode().equals("200")) {
                    ToastUtils.show(ModifyKeHuJianDangV2Activity.this, baseBean.getStatus().getMessage());
                    requestBuy(toJson("同意"));
                } else if (baseBean.getStatus().getCode().equals("6241")) {

                    // Status "6241" opens a dialog with the server's message; its confirm button
                    // resends the whole form as a forced order.
                    show("提示", baseBean.getStatus().getMessage());
                } else {
                    ToastUtils.show(ModifyKeHuJianDangV2Activity.this, baseBean.getStatus().getMessage());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error is printed and shown to the user. The progress dialog is still
                // closed in onFinished, which runs after success, error and cancel alike.
                ex.printStackTrace();
                ToastUtils.show(ModifyKeHuJianDangV2Activity.this, "网络异常，提交失败！");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }

    /**
     * Posts the approval step for this order: the approval, order, job and level ids from the
     * Intent, the fixed order_type, action and form_id values, and data holding the JSON made by
     * toJson.
     */
    private void requestBuy(String data9) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("approve_id", approveId);
        map.put("order_type", "11");
        map.put("order_id", orderId);
        map.put("action", "1");
        map.put("job_id", jobId);
        map.put("level_id", levelId);
        map.put("form_id", "100");
        map.put("data", data9);
        okHttpHelper.post(Contants.API.APPROVE, map, new SpotsCallback<BaseBean<Object>>(ModifyKeHuJianDangV2Activity.this) {
            @Override
            public void onSuccess(String response, BaseBean<Object> baseBean) throws IOException {
                // The message is shown whatever status the approval returned. Only status 200
                // opens the confirmation page and closes the screen.
                ToastUtils.show(ModifyKeHuJianDangV2Activity.this, baseBean.getStatus().getMessage());
                if (!baseBean.getStatus().getCode().equals("200")) {
                    return;
                }
                startActivity(new Intent(ModifyKeHuJianDangV2Activity.this, XinXiTJOKActivity.class));
                finish();
            }
        });

    }

    /**
     * Wraps the text in a one-key JSON object, {"content": text}; if put throws, the exception is
     * printed and the object is returned as it stands.
     */
    private String toJson(String content) {
        JSONObject job = new JSONObject();
        try {
            job.put("content", content);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return job.toString();
    }

    /**
     * Builds the forced-resend dialog on the UI thread. Cancel does nothing; confirm calls request
     * with "1", which reads and checks every field again before sending.
     */
    private void show(String title, String message) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new android.app.AlertDialog.Builder(ModifyKeHuJianDangV2Activity.this).setTitle(title).setMessage(message)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                request("1");
                            }
                        }).create().show();
            }
        });
    }

    /**
     * Asks before removing an extra bank row. On confirm num drops by one, the row's account and
     * bank name are cleared so they are sent as empty strings, and the row is hidden.
     */
    protected void showDialog1(final LinearLayout layout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ModifyKeHuJianDangV2Activity.this);//获得构造器
        builder.setMessage("确认删除吗？");//设置内容
        builder.setTitle("提示");//设置标题
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                num--;//删除时num减1
                if (layout.getId() == R.id.add_bank1) {
                    etYHZH2.setText("");
                    tvKHH2.setText("");
                } else if (layout.getId() == R.id.add_bank2) {
                    // Removing the third row shows the second row's delete button again, so after
                    // deleting row three, row two can be deleted next.
                    etYHZH3.setText("");
                    tvKHH3.setText("");
                    tvSC1.setVisibility(View.VISIBLE);
                }
                layout.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        //参数都设置完成了，创建并显示出来
        builder.create().show();
    }


    /**
     * Restart dialog for bank images: confirm empties data1 and reopens the gallery with the full
     * three-image limit.
     */
    private void show1(String title, String message) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new android.app.AlertDialog.Builder(ModifyKeHuJianDangV2Activity.this).setTitle(title).setMessage(message)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                data1 = new ArrayList<>();
                                openGalleryMuti1();
                            }
                        }).create().show();
            }
        });
    }

    /**
     * Same restart for customer notification images, emptying data5 before reopening the gallery.
     */
    private void show5(String title, String message) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new android.app.AlertDialog.Builder(ModifyKeHuJianDangV2Activity.this).setTitle(title).setMessage(message)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                data5 = new ArrayList<>();
                                openGalleryMuti122();
                            }
                        }).create().show();
            }
        });
    }

    /**
     * Same restart for contact confirmation images, emptying data4 so the gallery allows two
     * again.
     */
    private void show4(String title, String message) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new android.app.AlertDialog.Builder(ModifyKeHuJianDangV2Activity.this).setTitle(title).setMessage(message)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                data4 = new ArrayList<>();
                                openGalleryMuti14();
                            }
                        }).create().show();
            }
        });
    }

    //选择预留的发票图片
    private void openGalleryMuti8() {
        // Invoice image: one per pick, stored in data8 and shown in recyclerView8 in place of
        // image6.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build();
        cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback8);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback8 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Each pick replaces data8, so only the latest invoice image is uploaded.
            data8 = new ArrayList<>();
            ysImage8(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyKeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

        private void ysImage8(List<PhotoInfo> resultList) {
            recyclerView8.setVisibility(View.VISIBLE);
            image6.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String photoStr = BitMapUtils.zoomBitMapFromPath(ModifyKeHuJianDangV2Activity.this, path);

                data8.add(photoStr);
                LogU.e(TAG, "压缩之后的图片路径" + photoStr);
            }
            initRecyclerView81(data8);
        }
    };

    /**
     * Up to three columns, the same capped span count as the grids for saved images.
     */
    private void initRecyclerView81(List<String> data) {
        ImgAdapter mAdapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerView8.setHasFixedSize(true);
        recyclerView8.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
        recyclerView8.setAdapter(mAdapter);
    }


    //选择纳税人申请图片
    private void openGalleryMuti9() {
        // Taxpayer application image: one per pick, stored in data9 and shown in recyclerView9 in
        // place of image7.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build();
        cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback9);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback9 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            data9 = new ArrayList<>();
            ysImage9(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyKeHuJianDangV2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

        private void ysImage9(List<PhotoInfo> resultList) {
            recyclerView9.setVisibility(View.VISIBLE);
            image7.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String photoStr = BitMapUtils.zoomBitMapFromPath(ModifyKeHuJianDangV2Activity.this, path);

                data9.add(photoStr);
                LogU.e(TAG, "压缩之后的图片路径" + photoStr);
            }
            initRecyclerView12(data9);
        }
    };

    private void initRecyclerView12(List<String> data) {
        ImgAdapter mAdapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerView9.setHasFixedSize(true);
        recyclerView9.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
        recyclerView9.setAdapter(mAdapter);
    }


    /**
     * Opens a date picker preset to today and writes the picked date into the given TextView as
     * year-month-day without zero padding; request sends that text as the validity date.
     */
    private void showDateDialog1(TextView tv) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);


        View view = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, month, day, null);
        new AlertDialog.Builder(this).setTitle("选择证件有效期").setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months count from 0, so one is added: month index 2 and day 5
                        // are written as "-3-5" after the year.
                        tv.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                    }
                }).show();
    }

    /**
     * The five select-tag pickers differ only in their list: each labels from its tagDataBeanList,
     * maps the tapped position back into the same list, writes the choice's text into the passed
     * view and overwrites the shared selectID.
     */
    private void showSelectTypeList6(String[] data, TextView textView) {
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(data, (dialog, which) -> {
                    ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList6.get(which);
                    textView.setText(tagDataBean.getText());
                    selectID = tagDataBean.getId();
                }).show();
    }

    /**
     * Labels come from getText of each tag option, in list order.
     */
    private String[] selectTypeListBeanListDataToArray6() {
        String[] arr = new String[tagDataBeanList6.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = tagDataBeanList6.get(i).getText();
        }
        return arr;
    }

    private void showSelectTypeList7(String[] data, TextView textView) {
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(data, (dialog, which) -> {
                    ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList7.get(which);
                    textView.setText(tagDataBean.getText());
                    selectID = tagDataBean.getId();
                }).show();
    }

    private String[] selectTypeListBeanListDataToArray7() {
        String[] arr = new String[tagDataBeanList7.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = tagDataBeanList7.get(i).getText();
        }
        return arr;
    }

    private void showSelectTypeList8(String[] data, TextView textView) {
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(data, (dialog, which) -> {
                    ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList8.get(which);
                    textView.setText(tagDataBean.getText());
                    selectID = tagDataBean.getId();
                }).show();
    }

    private String[] selectTypeListBeanListDataToArray8() {
        String[] arr = new String[tagDataBeanList8.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = tagDataBeanList8.get(i).getText();
        }
        return arr;
    }

    private void showSelectTypeList9(String[] data, TextView textView) {
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(data, (dialog, which) -> {
                    ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList9.get(which);
                    textView.setText(tagDataBean.getText());
                    selectID = tagDataBean.getId();
                }).show();
    }

    private String[] selectTypeListBeanListDataToArray9() {
        String[] arr = new String[tagDataBeanList9.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = tagDataBeanList9.get(i).getText();
        }
        return arr;
    }

    private void showSelectTypeList10(String[] data, TextView textView) {
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(data, (dialog, which) -> {
                    ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList10.get(which);
                    textView.setText(tagDataBean.getText());
                    selectID = tagDataBean.getId();
                }).show();
    }

    private String[] selectTypeListBeanListDataToArray10() {
        String[] arr = new String[tagDataBeanList10.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = tagDataBeanList10.get(i).getText();
        }
        return arr;
    }

    /**
     * Fills the five free-text tag rows from the record. Each item is matched by tag_id
     * CUSTOMER_TAG1 to CUSTOMER_TAG5; an empty tag_name hides the row, otherwise the name becomes
     * the label and the saved value, or "", the text. Rows whose tag is absent keep the layout's
     * own visibility, and other ids are ignored.
     */
    private void showInputLayout() {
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

    /**
     * Same matching for the select tags CUSTOMER_TAG6 to CUSTOMER_TAG10, which also store each
     * tag's options for its picker. An empty saved value shows "请选择", which request sends as "". A
     * hidden row keeps its earlier option list.
     */
    private void showSelectLayout() {
        if (tagSelectListBeanListModify != null && tagSelectListBeanListModify.size() != 0) {
            for (ModifyKeHuJianDangV3.DataBean.TagSelectListBean tagSelectListBean : tagSelectListBeanListModify) {
                if (tagSelectListBean.getTag_id().equals("CUSTOMER_TAG6")) {
                    if (TextUtils.isEmpty(tagSelectListBean.getTag_name())) {
                        layoutSelect1.setVisibility(View.GONE);
                    } else {
                        layoutSelect1.setVisibility(View.VISIBLE);
                        tvTitleSelect1.setText(tagSelectListBean.getTag_name());
                        // The options list replaces the one the picker indexes, so tapped
                        // positions refer to this tag's choices.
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


    /**
     * Handles the three pickers started with startActivityForResult; a result other than RESULT_OK
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivitySign.Result.ADDRESS && resultCode == RESULT_OK) {
            // The fields are cleared and then read from the extras; Bundle.getString returns null
            // for a missing key, so a missing extra leaves null rather than "".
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
            // Removes the "当前地址： " prefix from the picker's address text before showing it as the
            // registered address.
            String address = dizhi.replaceAll("当前地址： ", "");
            tvZCDZ.setText(address);
            // A province containing "云南" hides the other-province pledge upload and empties data7;
            // any other province shows it again. request repeats the province check before
            // sending.
            if (province.indexOf("云南") != -1) {
                tvSWKHCLH.setVisibility(View.GONE);
                layoutSWKHCLH.setVisibility(View.GONE);
                data7 = new ArrayList<>();
            } else {
                tvSWKHCLH.setVisibility(View.VISIBLE);
                layoutSWKHCLH.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK) {
            // The name and number are cleared and then taken from the CRMCustomerForm passed under
            // "customer".
            etKHMC.setText("");
            etKHBH.setText("");
            CRMCustomerForm customerForm = (CRMCustomerForm) data.getExtras().getSerializable("customer");
            etKHMC.setText(customerForm.getCustomer_name());
            etKHBH.setText(customerForm.getCustomer_id());

        } else if (requestCode == ActivitySign.Result.YYDADDRESS && resultCode == RESULT_OK) {
            // Use-oil location: the coordinates go to jingdu1 and weidu1 for the form and the
            // address text to textYYD; the other values are only kept and logged.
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
            String address = dizhi1.replaceAll("当前地址： ", "");
            textYYD.setText(address);
        }
    }

    /**
     * City picker for the use-oil area. A new city resets the district text and quId, stores the
     * city id in shiId and keeps its districts for the district picker.
     */
    private void showOilList(String[] data) {
        new AlertDialog.Builder(this)
                .setTitle("选择用油所在地：市")
                .setItems(data, (dialog, which) -> {
                    textYYDQu.setText("请选择");
                    quId = "";
                    KeHuJianDangV2.DataBean.UseOilAreaListBean useOilAreaListBean = useOilAreaListBeanList.get(which);
                    textYYDShi.setText(useOilAreaListBean.getCity_area());
                    shiId = useOilAreaListBean.getCid();
                    childListBeanList = useOilAreaListBean.getChild_list();
                }).show();
    }

    /**
     * Labels in list order, so dialog positions map back into useOilAreaListBeanList.
     */
    private String[] oilTypeListBeanListDataToArray() {
        String[] arr = new String[useOilAreaListBeanList.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = useOilAreaListBeanList.get(i).getCity_area();
        }
        return arr;
    }

    /**
     * District picker over the chosen city's districts; stores the district id in quId.
     */
    private void showOilList1(String[] data) {
        new AlertDialog.Builder(this)
                .setTitle("选择用油所在地：区")
                .setItems(data, (dialog, which) -> {
                    KeHuJianDangV2.DataBean.UseOilAreaListBean.ChildListBean childListBean = childListBeanList.get(which);
                    textYYDQu.setText(childListBean.getCity_area());
                    quId = childListBean.getCid();
                }).show();
    }

    private String[] oilTypeListBeanListDataToArray1() {
        String[] arr = new String[childListBeanList.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = childListBeanList.get(i).getCity_area();
        }
        return arr;
    }

}
