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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ModifyJianDangActivity extends BaseActivity implements OnAddressSelectedListener {
    /**
     * Every gallery opener passes this same code. Results are still told apart, because each
     * opener hands GalleryFinal its own callback object and none of the callbacks reads
     * requestCode.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;
    public static final String TAG = "ModifyJianDangActivity";
    @ViewInject(R.id.ac_zhuce_titles)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_select_user_rlv)
    private RecyclerView recyclerViewTXDDBQ;
    @ViewInject(R.id.ac_select_user_rlv1)
    private RecyclerView recyclerViewXZDDBQ;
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


    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutXZZJYXQ1;
    @ViewInject(R.id.ac_ypjs_youpin1_rl)
    private RelativeLayout layoutXZZJYXQ2;
    @ViewInject(R.id.ac_ypjs_youpin2_rl)
    private RelativeLayout layoutXZZJYXQ3;

    @ViewInject(R.id.add_bank1)
    private LinearLayout layoutADDBank1;
    @ViewInject(R.id.add_bank2)
    private LinearLayout layoutADDBank2;
    @ViewInject(R.id.layout_show_ssjtkhmc)
    private LinearLayout layoutSSJTKHMC;
    @ViewInject(R.id.layout_show_zxkh)
    private LinearLayout layoutShowZXKH;
    @ViewInject(R.id.layout_add_tupian1)
    private LinearLayout layoutAddTP1;
    @ViewInject(R.id.layout_add_tupian2)
    private LinearLayout layoutAddTP2;
    @ViewInject(R.id.layout_add_tupian3)
    private LinearLayout layoutAddTP3;
    @ViewInject(R.id.layout_add_tupian4)
    private LinearLayout layoutPFXKZ;
    @ViewInject(R.id.layout_add_tupian6)
    private LinearLayout layoutSWKHCLH;


    @ViewInject(R.id.layout_jituankehu_rl)
    private RelativeLayout layoutJTKH;
    @ViewInject(R.id.layout_zhongdiankehu_rl)
    private RelativeLayout layoutZXKH;
    @ViewInject(R.id.layout_qyxz_rl)
    private RelativeLayout layoutKHXZ;
    @ViewInject(R.id.layout_tjgxfgs_rl)
    private RelativeLayout layoutERP;
    @ViewInject(R.id.layout_xylb_rl)
    private RelativeLayout layoutKHDJ;
    @ViewInject(R.id.layout_tyfs_rl)
    private RelativeLayout layoutTYFS;
    @ViewInject(R.id.layout_tydd_rl)
    private RelativeLayout layoutTYDD;
    @ViewInject(R.id.layout_fengongsi_rl)
    private RelativeLayout layoutFGS;
    @ViewInject(R.id.layout_khdl_rl)
    private RelativeLayout layoutKHDL;
    @ViewInject(R.id.layout_xuanze_kehujingli_rl)
    private RelativeLayout layoutXZKHJL;
    @ViewInject(R.id.layout_txdz_rl)
    private LinearLayout layoutZCDZ;

    @ViewInject(R.id.layout_yipiaojiesuan_rl)
    private RelativeLayout layoutYPJS;
    @ViewInject(R.id.layout_qianhetong_rl)
    private RelativeLayout layoutQHT;
    @ViewInject(R.id.layout_kehujingli_rl)
    private RelativeLayout layoutQZ;
    @ViewInject(R.id.layout_peisong_rl)
    private RelativeLayout layoutPS;

    @ViewInject(R.id.ac_ypjs_select)
    private TextView tvSelectKeHu;
    @ViewInject(R.id.ac_addcar_gl)
    private TextView tvADDBank;
    @ViewInject(R.id.ac_zhongdiankehu1_tv)
    private TextView tvZXKH;
    @ViewInject(R.id.ac_show_tjgxfgs_tv)
    private TextView tvERP;
    @ViewInject(R.id.ac_jituankehu1_tv)
    private TextView tvJTKH;
    @ViewInject(R.id.ac_select1_tv)
    private TextView tvTitleSelect1;
    @ViewInject(R.id.ac_select1_text)
    private TextView tvSelect1;
    @ViewInject(R.id.ac_select2_tv)
    private TextView tvTitleSelect2;
    @ViewInject(R.id.ac_select2_text)
    private TextView tvSelect2;
    @ViewInject(R.id.ac_select3_tv)
    private TextView tvTitleSelect3;
    @ViewInject(R.id.ac_select3_text)
    private TextView tvSelect3;
    @ViewInject(R.id.ac_select4_tv)
    private TextView tvTitleSelect4;
    @ViewInject(R.id.ac_select4_text)
    private TextView tvSelect4;
    @ViewInject(R.id.ac_select5_tv)
    private TextView tvTitleSelect5;
    @ViewInject(R.id.ac_select5_text)
    private TextView tvSelect5;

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

    private String StringTag1;
    private String StringTag2;
    private String StringTag3;
    private String StringTag4;
    private String StringTag5;
    private String StringTag6;
    private String StringTag7;
    private String StringTag8;
    private String StringTag9;
    private String StringTag10;

    @ViewInject(R.id.ac_fengongsi1_tv)
    private TextView tvFGS;
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView tvXZZJYXQ1;
    @ViewInject(R.id.ac_ypjs_youpin1)
    private TextView tvXZZJYXQ2;
    @ViewInject(R.id.ac_ypjs_youpin2)
    private TextView tvXZZJYXQ3;

    @ViewInject(R.id.ac_ypjs_select1)
    private TextView tvSC1;
    @ViewInject(R.id.ac_ypjs_select3)
    private TextView tvSC2;
    @ViewInject(R.id.text_add_tupian1)
    private TextView textAddTP1;
    @ViewInject(R.id.text_add_tupian2)
    private TextView textAddTP2;
    @ViewInject(R.id.text_add_tupian3)
    private TextView textAddTP3;
    @ViewInject(R.id.text_add_tupian6)
    private TextView tvSWKHCLH;
    @ViewInject(R.id.text_add_tupian4)
    private TextView tvPFXKZ;
    @ViewInject(R.id.ac_khdl_tv)
    private TextView tvKHDL;
    @ViewInject(R.id.ac_kaihuhang2_tv1)
    private EditText tvKHH1;
    @ViewInject(R.id.ac_kaihuhang2_tv2)
    private EditText tvKHH2;
    @ViewInject(R.id.ac_kaihuhang2_tv3)
    private EditText tvKHH3;
    @ViewInject(R.id.ac_qyxz_tv)
    private TextView tvKHXZ;
    @ViewInject(R.id.ac_txdz_tv)
    private TextView tvZCDZ;
    @ViewInject(R.id.ac_tyfs1_tv)
    private TextView textTYFS;
    @ViewInject(R.id.ac_tydd1_tv)
    private TextView textTYDD;
    @ViewInject(R.id.ac_yipiaojiesuan1_tv)
    private TextView textYPJS;
    @ViewInject(R.id.ac_qianhetong1_tv)
    private TextView textQHT;
    @ViewInject(R.id.ac_kehujingli_show_tv)
    private TextView textQZ;
    @ViewInject(R.id.ac_peisong_show_tv)
    private TextView textPS;


    @ViewInject(R.id.ac_yyd_select)
    private TextView textYYDSelect;
    @ViewInject(R.id.ac_yyd_shi_tv)
    private TextView textYYDShi;
    @ViewInject(R.id.ac_yyd_qu_tv)
    private TextView textYYDQu;
    @ViewInject(R.id.ac_yyd_tv)
    private TextView textYYD;

    @ViewInject(R.id.ac_xylb_tv)
    private TextView KHDJ;
    @ViewInject(R.id.ac_xuanze_kehujingli_tv)
    private TextView tvXZKHJL;
    @ViewInject(R.id.ac_tijiao_btn)
    private Button btnTJ;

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

    @ViewInject(R.id.ac_use_fk_add1)
    private ImageView imageTP1;
    @ViewInject(R.id.ac_use_fk_add2)
    private ImageView imageTP2;
    @ViewInject(R.id.ac_use_fk_add3)
    private ImageView imageTP3;
    @ViewInject(R.id.ac_use_fk_add4)
    private ImageView imageTP4;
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
    @ViewInject(R.id.ac_use_fk_add0)
    private ImageView imageXXQR;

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
    @ViewInject(R.id.ac_use_fk_recycleview11)
    private RecyclerView recyclerView8;
    @ViewInject(R.id.ac_use_fk_recycleview12)
    private RecyclerView recyclerView9;


    /**
     * 客户名称
     */
    @ViewInject(R.id.ac_kehumingcheng_et)
    private EditText etKHMC;
    /**
     * 客户编号
     */
    @ViewInject(R.id.ac_kehubianhao_et)
    private EditText etKHBH;

    /**
     * 开户名称
     */
    @ViewInject(R.id.ac_kaihuhang_et1)
    private EditText etKHMC1;
    @ViewInject(R.id.ac_kaihuhang_et3)
    private EditText etKHMC3;
    /**
     * 银行账号
     */
    @ViewInject(R.id.ac_yhzh_et1)
    private EditText etYHZH1;
    @ViewInject(R.id.ac_yhzh_et2)
    private EditText etYHZH2;
    @ViewInject(R.id.ac_yhzh_et3)
    private EditText etYHZH3;
    /**
     * 联系人姓名
     */
    @ViewInject(R.id.ac_xdywlxrxm_et)
    private EditText etXDYWLXRXM;
    /**
     * 联系人电话
     */
    @ViewInject(R.id.ac_xdywlxrdh_et)
    private EditText etXDYWLXRDH;
    /**
     * 联系人微信号
     */
    @ViewInject(R.id.ac_xdywlxrwxh_et)
    private EditText etXDYWLXRWXH;
    /**
     * 联系信函
     */
    @ViewInject(R.id.ac_use_fk_recycleview0)
    private RecyclerView recyclerViewXXQR;
    /**
     * 企业组织机构代码
     */
    @ViewInject(R.id.ac_qyzzjgdm_et)
    private EditText etQYZZJGDM;
    /**
     * 法人姓名
     */
    @ViewInject(R.id.ac_frxm_et)
    private EditText etFRXM;
    /**
     * 统一社会信用代码
     */
    @ViewInject(R.id.ac_tyshxydm_et)
    private EditText etTYSHXYDM;
    /**
     * 财务联系人姓名
     */
    @ViewInject(R.id.ac_cwlxrxm_et)
    private EditText etCWLXRXM;
    /**
     * 财务联系人电话
     */
    @ViewInject(R.id.ac_cwlxrdh_et)
    private EditText etCWLXRDH;
    /**
     * 财务联系人微信
     */
    @ViewInject(R.id.ac_cwlxrwx_et)
    private EditText etCWLXRWX;
    /**
     * 柴油年需求量
     */
    @ViewInject(R.id.ac_ydrlyxql_et)
    private EditText etCYNXQL;
    /**
     * 汽油年需求量
     */
    @ViewInject(R.id.ac_ydcyxql_et)
    private EditText etQYNXQL;
    /**
     * 购油年需求量
     */
    @ViewInject(R.id.ac_ydqyxql_et)
    private EditText etNXQL;
    /**
     * 库容
     */
    @ViewInject(R.id.ac_kurong_et)
    private EditText etYGRJ;
    /**
     * 用油量
     */
    @ViewInject(R.id.ac_data_yongyou_et)
    private EditText etYYS;


    @ViewInject(R.id.ac_thlxr_et)
    private EditText etKHRCLXR;
    @ViewInject(R.id.ac_dhhm_et)
    private EditText etKHRCLXRDH;
    @ViewInject(R.id.ac_address_et)
    private EditText etXXDZ;
    @ViewInject(R.id.ac_ssjtkhmc_et)
    private EditText etSSJTKHMC;
    @ViewInject(R.id.ac_youbian_et)
    private EditText etZXKH;
    /**
     * 推荐人
     */
    @ViewInject(R.id.ac_tuijianrenphone_et)
    private EditText etTJRPhone;

    private String approveId;
    private String orderId;
    private String jobId;
    private String levelId;
    /**
     * customerId, unitCode and managerId are read from the intent extras in initData and sent
     * unchanged as customer_id, unit_code and manager_id when the stored record is loaded.
     */
    private String customerId;
    private String unitCode;
    private String managerId;
    /**
     * Business-licence picker result. A new pick replaces the whole list, so only the one photo
     * allowed by openGalleryMuti is kept, and request1 uploads this list as business_licence_img.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Replacing rather than appending means a second pick discards the first photo. Until
            // the first pick the list is null, which makes request1 send an empty
            // business_licence_img field instead of a file.
            data = new ArrayList<>();
            ysImage(resultList);
        }

        // Swaps the stored licence preview image1 for the grid, then compresses each picked photo
        // through BitMapUtils.zoomBitMapFromPath and keeps the returned path; that compressed
        // file, not the original, is what request1 uploads.
        private void ysImage(List<PhotoInfo> resultList) {
            recyclerViewTP1.setVisibility(View.VISIBLE);
            image1.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String oldPath = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity.this, oldPath);
                data.add(newPath);
                LogU.e(TAG, "压缩之后的图片路径" + newPath);
            }
            initRecyclerView5(data);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Bank-account photo result. Unlike the licence picker it appends to data1, which initView
     * creates empty, so photos build up over several picks until the limit of three is reached.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback1 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Resets data1 when the kept count plus the new count would pass three. Example: 2
            // kept and 2 picked gives 2>1 and 2>1, so the list is cleared and ends with the 2 new
            // paths; 1 kept and 2 picked fails all three tests and ends with 3.
            if (data1.size() > 2 || (data1.size() > 1 && resultList.size() > 1) || (data1.size() > 0 && resultList.size() > 2)) {
                ToastUtils.show(ModifyJianDangActivity.this, "最多只能添加3张拍照图片！");
                data1 = new ArrayList<>();
            }
            // Runs after any reset, so the new photos are added either to the kept list or to the
            // fresh one.
            ysImage1(resultList);
        }

        private void ysImage1(List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                String oldPath = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity.this, oldPath);
                data1.add(newPath);
                LogU.e(TAG, "压缩之后的图片路径" + newPath);
            }
            // Rebuilds the grid from the whole list, replacing the adapter that initRecyclerView
            // set up for the stored bank images.
            initRecyclerView1(data1);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Customer-notification photo result. It appends to data5 under the same three-photo rule as
     * the bank photos, and request1 uploads the list as customer_notification_img.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback22 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Same limit test as for data1: 0 kept never resets, 1 kept resets only when 3 are
            // picked, 2 kept resets when 2 or more are picked, and 3 kept always resets.
            if (data5.size() > 2 || (data5.size() > 1 && resultList.size() > 1) || (data5.size() > 0 && resultList.size() > 2)) {
                ToastUtils.show(ModifyJianDangActivity.this, "最多只能添加3张拍照图片！");
                data5 = new ArrayList<>();
            }
            ysImage22(resultList);
        }

        private void ysImage22(List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                String oldPath = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity.this, oldPath);
                data5.add(newPath);
                LogU.e(TAG, "压缩之后的图片路径" + newPath);
            }
            // initRecyclerView22 replaces the adapter that initRecyclerView10 set up for the
            // stored notification images.
            initRecyclerView22(data5);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Dangerous-chemicals licence result. It replaces data2 with the one compressed photo and
     * hides the stored preview image2; request1 uploads data2 as dangerous_chemicals_img.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback2 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            data2 = new ArrayList<>();
            ysImage2(resultList);
        }

        private void ysImage2(List<PhotoInfo> resultList) {
            recyclerViewTP3.setVisibility(View.VISIBLE);
            image2.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String oldPath = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity.this, oldPath);
                data2.add(newPath);
                LogU.e(TAG, "压缩之后的图片路径" + newPath);
            }
            initRecyclerView2(data2);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Oil-retail licence result. It replaces data3, hides the stored preview image3 and shows the
     * grid recyclerViewTP4; request1 uploads data3 as oil_retail_img.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback3 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            data3 = new ArrayList<>();
            ysImage3(resultList);
        }

        private void ysImage3(List<PhotoInfo> resultList) {
            recyclerViewTP4.setVisibility(View.VISIBLE);
            image3.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String oldPath = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity.this, oldPath);
                data3.add(newPath);
                LogU.e(TAG, "压缩之后的图片路径" + newPath);
            }
            initRecyclerView3(data3);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Oil-wholesale licence result. It replaces data6, hides the stored preview image4 and fills
     * recyclerViewTP6; request1 uploads data6 as oil_wholesale_img.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback6 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            data6 = new ArrayList<>();
            ysImage6(resultList);
        }

        private void ysImage6(List<PhotoInfo> resultList) {
            recyclerViewTP6.setVisibility(View.VISIBLE);
            image4.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String oldPath = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity.this, oldPath);
                data6.add(newPath);
                LogU.e(TAG, "压缩之后的图片路径" + newPath);
            }
            initRecyclerView6(data6);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Pledge photo result. It replaces data7, hides the stored preview image5 and fills
     * recyclerViewTP7; request1 uploads data7 as other_province_customer_pledge unless request has
     * set it to null first.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback7 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            data7 = new ArrayList<>();
            ysImage7(resultList);
        }

        private void ysImage7(List<PhotoInfo> resultList) {
            recyclerViewTP7.setVisibility(View.VISIBLE);
            image5.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String oldPath = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity.this, oldPath);
                data7.add(newPath);
                LogU.e(TAG, "压缩之后的图片路径" + newPath);
            }
            initRecyclerView7(data7);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Linkman-letter photo result. It appends to data4 with a limit of two, and request1 uploads
     * the list as linkman_letter_img.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback4 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Resets when two are already kept or when more than two are picked. Example: 1 kept
            // and 1 picked fails both tests and ends with 2; 2 kept and 1 picked clears the list
            // and ends with the 1 new path.
            if (data4.size() > 1 || resultList.size() > 2) {
                ToastUtils.show(ModifyJianDangActivity.this, "最多只能添加两张拍照图片！");
                data4 = new ArrayList<>();
            }
            ysImage4(resultList);
        }

        private void ysImage4(List<PhotoInfo> resultList) {
            // The letter grid is made visible before it is filled; there is no separate preview to
            // hide, because stored letters are shown in this same grid by initRecyclerView11.
            recyclerViewXXQR.setVisibility(View.VISIBLE);
            for (int i = 0; i < resultList.size(); i++) {
                String oldPath = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity.this, oldPath);
                data4.add(newPath);
                LogU.e(TAG, "压缩之后的图片路径" + newPath);
            }
            initRecyclerView4(data4);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    private ImgAdapter mAdatper6;
    /**
     * Holds the adapter of the pledge grid, assigned each time initRecyclerView7 runs.
     */
    private ImgAdapter mAdatper7;
    /**
     * Invoice photo result. It replaces data8, hides the stored preview image6 and fills
     * recyclerView8; request1 uploads data8 as invoice_img.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback8 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            data8 = new ArrayList<>();
            ysImage8(resultList);
        }

        private void ysImage8(List<PhotoInfo> resultList) {
            recyclerView8.setVisibility(View.VISIBLE);
            image6.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String oldPath = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity.this, oldPath);
                data8.add(newPath);
                LogU.e(TAG, "压缩之后的图片路径" + newPath);
            }
            initRecyclerView81(data8);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Taxpayer-application photo result. It replaces data9, hides the stored preview image7 and
     * fills recyclerView9; request1 uploads data9 as taxpayer_apply_img.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback9 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            data9 = new ArrayList<>();
            ysImage9(resultList);
        }

        private void ysImage9(List<PhotoInfo> resultList) {
            recyclerView9.setVisibility(View.VISIBLE);
            image7.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String oldPath = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyJianDangActivity.this, oldPath);
                data9.add(newPath);
                LogU.e(TAG, "压缩之后的图片路径" + newPath);
            }
            initRecyclerView12(data9);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Lists manager names. The chosen index is looked up in managerListBeanList, so the array must
     * come from managerListBeanListDataToArray99, which is built from the same list in the same
     * order. request submits the manager id kept in kehuJLID, not the name shown in tvXZKHJL.
     */
    private void showManagerList99(String[] stringArray1) {
        new AlertDialog.Builder(this)
                .setTitle("选择客户经理")
                .setItems(stringArray1, new DialogInterface.OnClickListener() {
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
     * Builds the branch dialog items in list order, so showBranchList can treat item index i as
     * branchListBeanList entry i. An empty list gives a dialog with no items.
     */
    private String[] branchListBeanListDataToArray() {
        String[] strings = new String[branchListBeanList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = branchListBeanList.get(i).getBranch_name();
        }
        return strings;
    }

    /**
     * Manager names in list order for showManagerList99, index-aligned with managerListBeanList.
     */
    private String[] managerListBeanListDataToArray99() {
        String[] strings = new String[managerListBeanList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = managerListBeanList.get(i).getManager_name();
        }
        return strings;
    }

    /**
     * Shows branch names and, on a pick, stores the branch code in fengongsiID, the value request
     * submits; tvFGS only holds the name for display.
     */
    private void showBranchList(String[] stringArray) {
        new AlertDialog.Builder(this)
                .setTitle("选择所属分公司")
                .setItems(stringArray, new DialogInterface.OnClickListener() {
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
     * Group-customer yes/no dialog over isOrNotListBeanList. It sets isJTKH, which request
     * submits, and isFlag1, which request checks to decide whether a group name is required.
     */
    private void showJTKH(String[] stringArray) {
        new AlertDialog.Builder(this)
                .setTitle("选择是否是集团客户")
                .setItems(stringArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(which);
                        tvJTKH.setText(isOrNotListBean.getItem_name());
                        isJTKH = isOrNotListBean.getItem_id();
                        isFlag1 = isOrNotListBean.getItem_id();
                        // Item id "1" shows the group name field; any other id hides it and clears
                        // the text, so request reads an empty suoshuJTKH rather than a name left
                        // over from an earlier choice.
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
     * Strategic-customer yes/no dialog. isZLKH is the value submitted, and isFlag drives the check
     * in request that a strategic group name was entered.
     */
    private void showZLKH(String[] stringArray) {
        new AlertDialog.Builder(this)
                .setTitle("选择是否是战略客户")
                .setItems(stringArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(which);
                        tvZXKH.setText(isOrNotListBean.getItem_name());
                        isZLKH = isOrNotListBean.getItem_id();
                        isFlag = isOrNotListBean.getItem_id();
                        // As in the group dialog, any id other than "1" clears etZXKH, so an old
                        // strategic group name is not sent as zhanlvJT.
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
     * Yes/no item names for the group dialog, index-aligned with isOrNotListBeanList.
     * showZLKHToArray and the four yes/no builders further down return the same names from the
     * same list.
     */
    private String[] showJTKHoArray() {
        String[] strings = new String[isOrNotListBeanList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return strings;
    }

    private String[] showZLKHToArray() {
        String[] strings = new String[isOrNotListBeanList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return strings;
    }

    /**
     * Customer-type dialog. A new type invalidates everything chosen below it: category text and
     * kehudaleiID, trade text and erpID, the trade row and three licence grids, so the user has to
     * pick a category again.
     */
    private void showCustomerTypeList(String[] stringArray) {
        new AlertDialog.Builder(this)
                .setTitle("选择客户性质")
                .setItems(stringArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.CustomerTypeListBean customerTypeListBean = customerTypeListBeanList.get(which);
                        tvKHXZ.setText(customerTypeListBean.getCustomer_type_name());
                        kehuxingzhiID = customerTypeListBean.getCustomer_type();
                        // The category choices belong to the picked type. layoutKHDL and layoutERP
                        // read this list, so they stay blocked until a type has been picked in
                        // this dialog.
                        customerChildtypeListBeanList = customerTypeListBean.getCustomer_childtype_list();
                        layoutERP.setVisibility(View.GONE);
                        tvKHDL.setText("请选择");
                        tvERP.setText("请选择");
                        kehudaleiID = "";
                        erpID = "";
                        // Clearing the three adapters empties the licence grids on screen, keeping
                        // them in step with the cleared selection.
                        recyclerViewTP3.setAdapter(null);
                        recyclerViewTP4.setAdapter(null);
                        recyclerViewTP6.setAdapter(null);
                        // Type "1" shows the dangerous-chemicals photo and date rows. Any other
                        // type hides all three licence sections, empties their photo lists and
                        // puts the date texts back to the placeholder, which request then sends as
                        // an empty date.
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
                    }
                })
                .show();
    }

    /**
     * Type names in list order, index-aligned with showCustomerTypeList.
     */
    private String[] customerTypeListBeanListDataToArray() {
        String[] strings = new String[customerTypeListBeanList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = customerTypeListBeanList.get(i).getCustomer_type_name();
        }
        return strings;
    }

    /**
     * Customer-category dialog. It first hides the retail and wholesale licence sections and
     * resets their dates, then shows at most one of them again, depending on the picked category
     * id.
     */
    private void showCustomerTypeList1(String[] stringArray) {
        new AlertDialog.Builder(this)
                .setTitle("选择客户分类")
                .setItems(stringArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean customerChildtypeListBean = customerChildtypeListBeanList.get(which);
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

                        tvKHDL.setText(customerChildtypeListBean.getCustomer_type_name());
                        kehudaleiID = customerChildtypeListBean.getCustomer_type();
                        // The trade choices for the ERP row come from the chosen category;
                        // layoutERP opens the trade dialog only when this list is non-empty.
                        customerTradeListBeanList = customerChildtypeListBean.getCustomer_trade_list();

                        // The retail and wholesale grids are cleared because their sections are
                        // decided again below.
                        recyclerViewTP4.setAdapter(null);
                        recyclerViewTP6.setAdapter(null);

                        if (customerTradeListBeanList.size() == 0 || customerTradeListBeanList == null) {
                            layoutERP.setVisibility(View.GONE);
                            tvERP.setText("请选择");
                            erpID = "";
                        } else {
                            // Either way erpID is cleared, so a trade belonging to the previous
                            // category cannot be submitted; the row itself is shown only when the
                            // category has trades.
                            layoutERP.setVisibility(View.VISIBLE);
                            tvERP.setText("请选择");
                            erpID = "";
                        }
                        // Category "7" shows the retail licence section and drops any wholesale
                        // photos in data6; "4" shows the wholesale section and drops retail photos
                        // in data3; every other id drops both. Example: switching from "4" to "7"
                        // loses the wholesale photo picked earlier.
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
                }).show();
    }

    /**
     * Category names of the current type, index-aligned with showCustomerTypeList1.
     */
    private String[] customerTypeListBeanListDataToArray1() {
        String[] strings = new String[customerChildtypeListBeanList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = customerChildtypeListBeanList.get(i).getCustomer_type_name();
        }
        return strings;
    }

    /**
     * Trade dialog for the ERP row. It stores the trade item id in erpID, which request submits as
     * the ERP industry.
     */
    private void showIndustryTypeList(String[] stringArray) {
        new AlertDialog.Builder(this)
                .setTitle("选择所属行业")
                .setItems(stringArray, new DialogInterface.OnClickListener() {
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
     * Trade names from customerTradeListBeanList in list order, index-aligned with
     * showIndustryTypeList.
     */
    private String[] industryTypeListBeanListDataToArray() {
        String[] strings = new String[customerTradeListBeanList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = customerTradeListBeanList.get(i).getItem_name();
        }
        return strings;
    }

    /**
     * Customer-level dialog. khdjID is what request submits, while KHDJ only shows the name and is
     * checked against the placeholder.
     */
    private void showCustomerLevelList(String[] stringArray) {
        new AlertDialog.Builder(this)
                .setTitle("选择客户等级")
                .setItems(stringArray, new DialogInterface.OnClickListener() {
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
     * Level names in list order, index-aligned with showCustomerLevelList.
     */
    private String[] customerLevelListBeanListDataToArray() {
        String[] strings = new String[customerLevelListBeanList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = customerLevelListBeanList.get(i).getItem_name();
        }
        return strings;
    }

    /**
     * One-ticket-settlement yes/no dialog. yipiaojiesuanID is the value request submits; textYPJS
     * only displays the chosen name.
     */
    private void showYPJSList(String[] stringArray) {
        new AlertDialog.Builder(this)
                .setTitle("选择是否一票结算")
                .setItems(stringArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(which);
                        textYPJS.setText(isOrNotListBean.getItem_name());
                        yipiaojiesuanID = isOrNotListBean.getItem_id();
                    }
                })
                .show();
    }

    private String[] showYPJSDataToArray() {
        String[] strings = new String[isOrNotListBeanList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return strings;
    }

    /**
     * Contract yes/no dialog; it sets qianhetongID, the value submitted, and the name shown in
     * textQHT.
     */
    private void showQDHTList(String[] stringArray) {
        new AlertDialog.Builder(this)
                .setTitle("选择是否签订合同")
                .setItems(stringArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(which);
                        textQHT.setText(isOrNotListBean.getItem_name());
                        qianhetongID = isOrNotListBean.getItem_id();
                    }
                })
                .show();
    }

    private String[] showQDHTDataToArray() {
        String[] strings = new String[isOrNotListBeanList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return strings;
    }

    /**
     * Yes/no dialog whose pick sets qiaozhuangID for submission and the name shown in textQZ.
     */
    private void showQZKHList(String[] stringArray) {
        new AlertDialog.Builder(this)
                .setTitle("选择是否橇装客户")
                .setItems(stringArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(which);
                        textQZ.setText(isOrNotListBean.getItem_name());
                        qiaozhuangID = isOrNotListBean.getItem_id();
                    }
                })
                .show();
    }

    private String[] showQZKHDataToArray() {
        String[] strings = new String[isOrNotListBeanList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return strings;
    }

    /**
     * Delivery yes/no dialog; it sets peisongID for submission and the name shown in textPS.
     */
    private void showPSList(String[] stringArray) {
        new AlertDialog.Builder(this)
                .setTitle("选择是否配送")
                .setItems(stringArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(which);
                        textPS.setText(isOrNotListBean.getItem_name());
                        peisongID = isOrNotListBean.getItem_id();
                    }
                })
                .show();
    }

    private String[] showPSDataToArray() {
        String[] strings = new String[isOrNotListBeanList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return strings;
    }

    /**
     * Opens the licence picker for one photo, with camera, square crop, rotation and preview
     * enabled; the result goes to mOnHanlderResultCallback.
     */
    private void openGalleryMuti() {
        int i = REQUEST_CODE_GALLERY;
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build();
        GalleryFinal.openGalleryMuti(i, config, mOnHanlderResultCallback);
    }

    /**
     * The column count is the photo count capped at 3. Example: 1 photo gives 1 column, 5 photos
     * give 3 columns over two rows.
     */
    private void initRecyclerView5(List<String> data) {
        ImgAdapter mAdatper = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerViewTP1.setHasFixedSize(true);
        recyclerViewTP1.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
        recyclerViewTP1.setAdapter(mAdatper);
    }

    /**
     * Allows only as many photos as are still free out of three. Example: with 1 bank photo kept,
     * up to 2 more can be picked. imageTP2 sends the three-kept case to show1 instead, which
     * empties the list before calling this.
     */
    private void openGalleryMuti1() {
        int i = REQUEST_CODE_GALLERY;
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(3 - data1.size())
                .build();

        GalleryFinal.openGalleryMuti(i, config, mOnHanlderResultCallback1);
    }

    /**
     * One column per photo, so the up to three bank photos sit in a single row.
     */
    private void initRecyclerView1(List<String> data) {
        ImgAdapter mAdatper = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerViewTP2.setHasFixedSize(true);
        recyclerViewTP2.setLayoutManager(new GridLayoutManager(this, data.size()));
        recyclerViewTP2.setAdapter(mAdatper);
    }

    /**
     * Notification picker, limited to 3 minus the photos already in data5; the result goes to
     * mOnHanlderResultCallback22.
     */
    private void openGalleryMuti122() {
        int i = REQUEST_CODE_GALLERY;
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(3 - data5.size())
                .build();
        GalleryFinal.openGalleryMuti(i, config, mOnHanlderResultCallback22);
    }

    /**
     * Notification grid in recyclerViewTP5, one column per photo.
     */
    private void initRecyclerView22(List<String> data5) {
        ImgAdapter mAdatper = new ImgAdapter(this, R.layout.item_use_fk, data5);
        recyclerViewTP5.setHasFixedSize(true);
        recyclerViewTP5.setLayoutManager(new GridLayoutManager(this, data5.size()));
        recyclerViewTP5.setAdapter(mAdatper);
    }

    /**
     * Dangerous-chemicals picker for one photo; the result goes to mOnHanlderResultCallback2.
     */
    private void openGalleryMuti12() {
        int i = REQUEST_CODE_GALLERY;
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build();
        GalleryFinal.openGalleryMuti(i, config, mOnHanlderResultCallback2);
    }

    /**
     * Grid for the dangerous-chemicals photo in recyclerViewTP3, one column per path.
     */
    private void initRecyclerView2(List<String> data2) {
        ImgAdapter mAdatper = new ImgAdapter(this, R.layout.item_use_fk, data2);
        recyclerViewTP3.setHasFixedSize(true);
        recyclerViewTP3.setLayoutManager(new GridLayoutManager(this, data2.size()));
        recyclerViewTP3.setAdapter(mAdatper);
    }

    /**
     * Oil-retail picker for one photo; the result goes to mOnHanlderResultCallback3.
     */
    private void openGalleryMuti13() {
        int i = REQUEST_CODE_GALLERY;
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build();
        GalleryFinal.openGalleryMuti(i, config, mOnHanlderResultCallback3);
    }

    /**
     * Grid for the oil-retail photo in recyclerViewTP4.
     */
    private void initRecyclerView3(List<String> data2) {
        ImgAdapter mAdatper = new ImgAdapter(this, R.layout.item_use_fk, data2);
        recyclerViewTP4.setHasFixedSize(true);
        recyclerViewTP4.setLayoutManager(new GridLayoutManager(this, data2.size()));
        recyclerViewTP4.setAdapter(mAdatper);
    }

    /**
     * Oil-wholesale picker for one photo; the result goes to mOnHanlderResultCallback6.
     */
    private void openGalleryMuti66() {
        int i = REQUEST_CODE_GALLERY;
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build();
        GalleryFinal.openGalleryMuti(i, config, mOnHanlderResultCallback6);
    }

    /**
     * Grid for the oil-wholesale photo in recyclerViewTP6.
     */
    private void initRecyclerView6(List<String> data2) {
        ImgAdapter mAdatper = new ImgAdapter(this, R.layout.item_use_fk, data2);
        recyclerViewTP6.setHasFixedSize(true);
        recyclerViewTP6.setLayoutManager(new GridLayoutManager(this, data2.size()));
        recyclerViewTP6.setAdapter(mAdatper);
    }

    /**
     * Pledge picker for one photo; the result goes to mOnHanlderResultCallback7.
     */
    private void openGalleryMuti77() {
        int i = REQUEST_CODE_GALLERY;
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build();
        GalleryFinal.openGalleryMuti(i, config, mOnHanlderResultCallback7);
    }

    /**
     * Grid for the pledge photo; unlike the other grids the adapter is also kept in the field
     * mAdatper7.
     */
    private void initRecyclerView7(List<String> data2) {
        mAdatper7 = new ImgAdapter(this, R.layout.item_use_fk, data2);
        recyclerViewTP7.setHasFixedSize(true);
        recyclerViewTP7.setLayoutManager(new GridLayoutManager(this, data2.size()));
        recyclerViewTP7.setAdapter(mAdatper7);
    }

    /**
     * Linkman-letter picker, limited to 2 minus the letters already in data4. Example: 1 kept
     * allows 1 more.
     */
    private void openGalleryMuti14() {
        int i = REQUEST_CODE_GALLERY;
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(2 - data4.size())
                .build();
        GalleryFinal.openGalleryMuti(i, config, mOnHanlderResultCallback4);
    }

    /**
     * Grid for new letter photos in recyclerViewXXQR, replacing the stored-letter adapter set by
     * initRecyclerView11.
     */
    private void initRecyclerView4(List<String> data2) {
        ImgAdapter mAdatper = new ImgAdapter(this, R.layout.item_use_fk, data2);
        recyclerViewXXQR.setHasFixedSize(true);
        recyclerViewXXQR.setLayoutManager(new GridLayoutManager(this, data2.size()));
        recyclerViewXXQR.setAdapter(mAdatper);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_jiandang);
    }

    /**
     * data1, data4 and data5 start as empty lists because their pickers append to them and compute
     * the free slots from their sizes; the other photo lists stay null until a pick. The five
     * quantity fields are passed to EdittextUtils.to3.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("建档修改");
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
     * Both posts start back to back and may answer in either order. The option lists and the
     * record fill separate fields, apart from the manager, which getRequestData1 handles.
     */
    @Override
    protected void initData() {
        Bundle bundle = this.getIntent().getExtras();
        // getExtras is used directly, so the caller must pass a bundle holding customer_id,
        // unitcode and managerid.
        customerId = bundle.getString("customer_id");
        unitCode = bundle.getString("unitcode");
        managerId = bundle.getString("managerid");
        getRequestData1();
        getRequestData();
    }

    /**
     * Fetches the option lists with no parameters and stores them in the list fields that every
     * selection dialog reads.
     */
    private void getRequestData1() {
        okHttpHelper.post(Contants.API.FILEREPORT, null, new SpotsCallback<KeHuJianDangV2>(this) {
            @Override
            public void onSuccess(String s, KeHuJianDangV2 keHuJianDangV2) throws IOException {
                // A null body returns early and leaves every list empty, so the dialogs then show
                // no items.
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

                // Expects at least one manager in the list. The first list entry is preselected
                // only when initDetail has not set the record's manager yet.
                if (TextUtils.isEmpty(kehuJLID)) {
                    tvXZKHJL.setText(managerListBeanList.get(0).getManager_name());
                    kehuJLID = managerListBeanList.get(0).getManager_id();
                }


            }
        });
    }

    /**
     * Loads the stored record for the three ids read in initData and passes its data part to
     * initDetail.
     */
    private void getRequestData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customer_id", customerId);
        map.put("unit_code", unitCode);
        map.put("manager_id", managerId);
        okHttpHelper.post(Contants.API.JIANDANGXIUGAI1, map, new SpotsCallback<ModifyKeHuJianDangV3>(this) {
            @Override
            public void onSuccess(String s, ModifyKeHuJianDangV3 modifyKeHuJianDangV2) throws IOException {
                if (modifyKeHuJianDangV2 == null) {
                    return;
                }
                initDetail(modifyKeHuJianDangV2.getData());

            }
        });
    }

    /**
     * Wires each control on the screen to its dialog, picker, address screen, image viewer or the
     * submit request.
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
            }
        });
        // The picked customer comes back under request code CUSTOMER.
        tvSelectKeHu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyJianDangActivity.this, CRMCustomerActivity.class);
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });
        // The result is handled under request code ADDRESS in onActivityResult.
        layoutZCDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyJianDangActivity.this, JianDangDiZhiSelectActivity.class);
                startActivityForResult(intent, ActivitySign.Result.ADDRESS);
            }
        });

        // Same address screen as the register address, told apart by request code YYDADDRESS.
        textYYDSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyJianDangActivity.this, JianDangDiZhiSelectActivity.class);
                startActivityForResult(intent, ActivitySign.Result.YYDADDRESS);
            }
        });
        // City dialog for the oil-use place, built from useOilAreaListBeanList.
        textYYDShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showOilList(oilTypeListBeanListDataToArray());
            }
        });
        // childListBeanList is filled only when a city is picked in showOilList, so after a record
        // loads the district cannot be changed until a city has been picked again.
        textYYDQu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childListBeanList == null || childListBeanList.size() == 0) {
                    ToastUtils.show(ModifyJianDangActivity.this, "请先选择用油所在地的市！");
                } else {
                    showOilList1(oilTypeListBeanListDataToArray1());
                }
            }
        });
        // Branch dialog, built from the list loaded in getRequestData1.
        layoutFGS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBranchList(branchListBeanListDataToArray());
            }
        });
        // The group, strategic, type and level dialogs all build their items from lists loaded in
        // getRequestData1; before that reply they open with no items.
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
        layoutKHXZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomerTypeList(customerTypeListBeanListDataToArray());
            }
        });
        // Needs a type id and that type's category list. initDetail sets kehuxingzhiID but not
        // customerChildtypeListBeanList, so for a loaded record the second toast appears until a
        // type is picked again.
        layoutKHDL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(kehuxingzhiID)) {
                    ToastUtils.show(ModifyJianDangActivity.this, "请先选择客户性质！");
                    return;
                }
                if (customerChildtypeListBeanList.size() == 0 || customerChildtypeListBeanList == null) {
                    ToastUtils.show(ModifyJianDangActivity.this, "请先重新选择客户性质！");
                } else {
                    showCustomerTypeList1(customerTypeListBeanListDataToArray1());
                }
            }
        });
        // Checks the placeholder texts rather than the ids. For a loaded record the names are
        // filled, so the first two checks pass and the trade dialog then depends on the lists
        // filled by the type and category dialogs.
        layoutERP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvKHXZ.getText().toString().equals("请选择")) {
                    ToastUtils.show(ModifyJianDangActivity.this, "请先选择客户性质！");
                } else if (tvKHDL.getText().toString().equals("请选择")) {
                    ToastUtils.show(ModifyJianDangActivity.this, "请先选择客户分类！");
                } else {
                    if (customerChildtypeListBeanList.size() == 0 || customerChildtypeListBeanList == null) {
                        ToastUtils.show(ModifyJianDangActivity.this, "请先重新选择客户性质！");
                    } else {
                        if (customerTradeListBeanList.size() == 0 || customerTradeListBeanList == null) {
                            ToastUtils.show(ModifyJianDangActivity.this, "请先重新选择客户性质或客户大类！");
                        } else {
                            showIndustryTypeList(industryTypeListBeanListDataToArray());
                        }
                    }

                }
            }
        });
        layoutKHDJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomerLevelList(customerLevelListBeanListDataToArray());
            }
        });

        // The three date rows share showDateDialog1, each passing its own text view; request later
        // reads the dates back from these views.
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

        // num counts the visible bank rows, from 1 to 3. Example: at 1 a click makes 2, shows row
        // two and its delete link; at 2 a click makes 3, shows row three and moves the delete link
        // to it; at 3 it only shows the toast.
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
                    ToastUtils.show(ModifyJianDangActivity.this, "最多只可以添加三条银行信息!");
                }
            }
        });
        // Deletes bank row two after confirmation in showDialog1.
        tvSC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDialog1(layoutADDBank1);
            }
        });
        // Deletes bank row three after confirmation in showDialog1.
        tvSC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDialog1(layoutADDBank2);
            }
        });


        // Opens the one-photo licence picker; a new pick replaces any earlier one.
        imageTP1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti();
            }
        });
        // With three bank photos kept the picker would have no free slot, so show1 asks whether to
        // start over instead.
        imageTP2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data1.size() != 0 && data1.size() > 2) {
                    show1("提示", "最多可选三张图片，是否重新选择图片！");
                } else {
                    openGalleryMuti1();
                }
            }
        });

        // Dangerous-chemicals, retail, wholesale and pledge pickers each allow one photo and
        // replace the previous pick.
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
        // The same start-over prompt, for notification photos once three are kept.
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
        // Two letter photos fill the limit, so show4 offers to start over.
        imageXXQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data4.size() != 0 && data4.size() > 1) {
                    show4("提示", "最多可选两张图片，是否重新选择图片！");
                } else {
                    openGalleryMuti14();
                }
            }
        });
        // Invoice and taxpayer-application pickers, one photo each.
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
        // Yes/no dialogs for settlement, contract, the qiaozhuang flag and delivery; each writes
        // its own id field.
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


        // Each tag row opens a dialog over its own option list installed by showSelectLayout and
        // writes the picked text into its text view, which request submits as customerTag6; tags 7
        // to 10 follow the same pattern.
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


        // Opens the single-image viewer on the stored licence URL kept by initDetail; the six
        // previews below do the same with their own URL fields.
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyJianDangActivity.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image1Str);
                ModifyJianDangActivity.this.startActivity(intent);
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyJianDangActivity.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image2Str);
                ModifyJianDangActivity.this.startActivity(intent);
            }
        });
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyJianDangActivity.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image3Str);
                ModifyJianDangActivity.this.startActivity(intent);
            }
        });
        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyJianDangActivity.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image4Str);
                ModifyJianDangActivity.this.startActivity(intent);
            }
        });
        image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyJianDangActivity.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image5Str);
                ModifyJianDangActivity.this.startActivity(intent);
            }
        });
        image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyJianDangActivity.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image6Str);
                ModifyJianDangActivity.this.startActivity(intent);
            }
        });
        image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyJianDangActivity.this, NewImgChaKanActivity.class);
                intent.putExtra("img", image7Str);
                ModifyJianDangActivity.this.startActivity(intent);
            }
        });
        // Submit runs request, which validates first and only then builds and posts the form.
        btnTJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });

    }

    /**
     * Copies the stored record into the views and into the fields request submits. Values that are
     * only shown here, such as names in text views, are read back from the views at submit time,
     * while ids, locations and dates are kept in fields.
     */
    private void initDetail(ModifyKeHuJianDangV3.DataBean bean) {

        // Kept for showInputLayout and showSelectLayout, which run at the end of this method.
        tagInputListBeanListModify = bean.getTag_input_list();
        tagSelectListBeanListModify = bean.getTag_select_list();


        // These carry the stored register and oil-use locations through to submit, unless an
        // address result (ADDRESS or YYDADDRESS) replaces them.
        jingdu = bean.getLongitude();
        weidu = bean.getLatitude();
        province = bean.getProvince();
        city = bean.getCity();
        district = bean.getArea();
        jingdu1 = bean.getUseoil_longitude();
        weidu1 = bean.getUseoil_latitude();
        shiId = bean.getUseoil_city();
        quId = bean.getUseoil_area();

        // Only the names are shown here; the ids shiId and quId set just above are what request
        // submits.
        textYYDShi.setText(bean.getUseoil_city_name());
        textYYDQu.setText(bean.getUseoil_area_name());

        // Sets the record's manager, replacing a manager preselected in getRequestData1 when that
        // reply came first.
        tvXZKHJL.setText(bean.getManager_name());
        kehuJLID = bean.getManager_id();
        etTJRPhone.setText(bean.getReferrer_call());//推荐人手机号
        tuijianrenPhone = bean.getReferrer_call() + "";//推荐人手机号
        etXDYWLXRXM.setText(bean.getLinkman_name());// 姓名
        lianxirenXM = bean.getLinkman_name() + "";// 姓名
        etXDYWLXRDH.setText(bean.getLinkman_id());// 电话
        lianxirenDH = bean.getLinkman_id() + "";// 电话
        etXDYWLXRWXH.setText(bean.getLinkman_weixin());// 微信
        lianxirenWX = bean.getLinkman_weixin() + "";// 微信
        etKHMC.setText(bean.getCustomer_name());//客户名称
        etKHBH.setText(bean.getCustomer_id());//客户编号
        etXXDZ.setText(bean.getRegister_address());//详细地址
        tvFGS.setText(bean.getAccept_branch_name());//分公司
        tvJTKH.setText(bean.getIs_group_text());// 是否是集团客户
        isJTKH = bean.getIs_group();// 是否是集团客户
        isFlag1 = bean.getIs_group();
        // Whether the group name row shows depends on a stored name being present, not on the
        // group flag.
        if (!(bean.getGroup_name().equals(""))){
            layoutSSJTKHMC.setVisibility(View.VISIBLE);
            etSSJTKHMC.setText(bean.getGroup_name());
        }else {
            layoutSSJTKHMC.setVisibility(View.GONE);
            etSSJTKHMC.setText("");
        }

        tvZXKH.setText(bean.getIs_strategic_text());//是否是战略客户
        isFlag = bean.getIs_strategic();
        // The strategic group row follows the same rule, shown only when a strategic group name is
        // stored.
        if (!(bean.getStrategic_group().equals(""))){
            layoutShowZXKH.setVisibility(View.VISIBLE);
            etZXKH.setText(bean.getStrategic_group());
        }else {
            layoutShowZXKH.setVisibility(View.GONE);
            etZXKH.setText("");
        }

        // The type and category names go into the views that request checks against the
        // placeholder; kehudaleiID is set here and kehuxingzhiID further down.
        tvKHXZ.setText(bean.getCustomer_type_name());
        tvKHDL.setText(bean.getCustomer_childtype_name());
        kehudaleiID=bean.getCustomer_childtype();
        // The trade row shows only when a trade name was stored; with none, erpID is cleared so no
        // trade is sent.
        if (TextUtils.isEmpty(bean.getCustomer_trade_name()) || bean.getCustomer_trade_name() == null) {
            layoutERP.setVisibility(View.GONE);
            tvERP.setText("请选择");
            erpID = "";
        } else {
            layoutERP.setVisibility(View.VISIBLE);
            tvERP.setText(bean.getCustomer_trade_name());
            erpID = bean.getCustomer_trade();
        }

        KHDJ.setText(bean.getCustomer_level_name());// 客户等级
        etKHMC1.setText(bean.getAccount_name());//开户名
        etYHZH1.setText(bean.getBank_account1());//银行账号一
        tvKHH1.setText(bean.getBank_name1());//开户行一
        // Row two is shown when either its account or its bank name is non-empty, and num becomes
        // 2 so the add link opens row three next.
        if (!(bean.getBank_account2().equals("")) || !(bean.getBank_name2().equals(""))) {
            layoutADDBank1.setVisibility(View.VISIBLE);
            etYHZH2.setText(bean.getBank_account2());//银行账号二
            tvKHH2.setText(bean.getBank_name2());//开户行二
            num = 2;
            tvSC1.setVisibility(View.VISIBLE);

        }
        // A stored row three raises num to 3 and moves the delete link to row three.
        if (!(bean.getBank_account3().equals("")) || !(bean.getBank_name3().equals(""))) {
            layoutADDBank2.setVisibility(View.VISIBLE);
            etYHZH3.setText(bean.getBank_account3());//银行账号三
            tvKHH3.setText(bean.getBank_name3());//开户行三
            num = 3;
            tvSC1.setVisibility(View.GONE);
            tvSC2.setVisibility(View.VISIBLE);
        }
        // The stored URL is loaded into image1 with Glide and kept in image1Str for the viewer;
        // with no URL the preview is hidden, and a licence is then uploaded only if a new photo is
        // picked.
        if (bean.getBusiness_licence_img() != null && !(bean.getBusiness_licence_img().equals(""))) {
            image1Str = bean.getBusiness_licence_img();
            Glide.with(getApplicationContext())
                    .load(bean.getBusiness_licence_img()).into(image1);
        } else {
            image1.setVisibility(View.GONE);
        }
        // Stored bank images are shown in the same grid that new bank photos later replace.
        if (bean.getBank_account_imgs() != null && bean.getBank_account_imgs().size() > 0) {
            initRecyclerView(bean.getBank_account_imgs());
        }

        if (bean.getCustomer_notification_img() != null && bean.getCustomer_notification_img().size() > 0) {
            initRecyclerView10(bean.getCustomer_notification_img());
        }
        // A stored dangerous-chemicals image opens its photo and date rows and keeps the stored
        // date in seleceTime1; without one the rows are hidden and the date view goes back to the
        // placeholder.
        if (bean.getDangerous_chemicals_img() != null && !bean.getDangerous_chemicals_img().equals("")) {
            layoutAddTP2.setVisibility(View.VISIBLE);
            textAddTP2.setVisibility(View.VISIBLE);
            layoutXZZJYXQ1.setVisibility(View.VISIBLE);
            tvXZZJYXQ1.setText(bean.getDangerous_chemicals_valid_date());

            image2Str = bean.getDangerous_chemicals_img();
            seleceTime1 = bean.getDangerous_chemicals_valid_date();
            Glide.with(getApplicationContext())
                    .load(bean.getDangerous_chemicals_img()).into(image2);
        } else {
            layoutAddTP2.setVisibility(View.GONE);
            textAddTP2.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            layoutXZZJYXQ1.setVisibility(View.GONE);
            tvXZZJYXQ1.setText("请选择");
            seleceTime1 = "";
        }
        // Same handling for the oil-retail licence, using seleceTime2 and image3.
        if (bean.getOil_retail_img() != null && !bean.getOil_retail_img().equals("")) {
            layoutAddTP3.setVisibility(View.VISIBLE);
            textAddTP3.setVisibility(View.VISIBLE);
            layoutXZZJYXQ2.setVisibility(View.VISIBLE);
            tvXZZJYXQ2.setText(bean.getOil_ratail_valid_date());

            image3Str = bean.getOil_retail_img();
            seleceTime2 = bean.getOil_ratail_valid_date();
            Glide.with(getApplicationContext())
                    .load(bean.getOil_retail_img()).into(image3);
        } else {
            layoutAddTP3.setVisibility(View.GONE);
            textAddTP3.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);
            layoutXZZJYXQ2.setVisibility(View.GONE);
            tvXZZJYXQ2.setText("请选择");
            seleceTime2 = "";
        }

        // Same handling for the oil-wholesale licence, using seleceTime3 and image4.
        if (bean.getOil_wholesale_img() != null && !bean.getOil_wholesale_img().equals("")) {
            layoutPFXKZ.setVisibility(View.VISIBLE);
            tvPFXKZ.setVisibility(View.VISIBLE);
            layoutXZZJYXQ3.setVisibility(View.VISIBLE);
            tvXZZJYXQ3.setText(bean.getOil_wholesale_valid_date());

            image4Str = bean.getOil_wholesale_img();
            seleceTime3 = bean.getOil_wholesale_valid_date();
            Glide.with(getApplicationContext())
                    .load(bean.getOil_wholesale_img()).into(image4);
        } else {
            layoutPFXKZ.setVisibility(View.GONE);
            tvPFXKZ.setVisibility(View.GONE);
            layoutXZZJYXQ3.setVisibility(View.GONE);
            tvXZZJYXQ3.setText("请选择");
            image4.setVisibility(View.GONE);
            seleceTime3 = "";
        }

        // The pledge section shows only when a stored pledge image exists. After that, an ADDRESS
        // address result decides its visibility.
        if (bean.getOther_province_customer_pledge() != null && !bean.getOther_province_customer_pledge().equals("")) {
            layoutSWKHCLH.setVisibility(View.VISIBLE);
            tvSWKHCLH.setVisibility(View.VISIBLE);
            image5Str = bean.getOther_province_customer_pledge();
            Glide.with(getApplicationContext())
                    .load(bean.getOther_province_customer_pledge()).into(image5);
        } else {
            layoutSWKHCLH.setVisibility(View.GONE);
            tvSWKHCLH.setVisibility(View.GONE);
            image5.setVisibility(View.GONE);
        }
        // The invoice and taxpayer previews load like the licence preview and are hidden when no
        // URL is stored.
        if (bean.getInvoice_img() != null && !(bean.getInvoice_img().equals(""))) {

            image6Str = bean.getInvoice_img();
            Glide.with(getApplicationContext())
                    .load(bean.getInvoice_img()).into(image6);
        } else {
            image6.setVisibility(View.GONE);
        }
        if (bean.getTaxpayer_apply_img() != null && !(bean.getTaxpayer_apply_img().equals(""))) {
            image7Str = bean.getTaxpayer_apply_img();
            Glide.with(getApplicationContext())
                    .load(bean.getTaxpayer_apply_img()).into(image7);
        } else {
            image7.setVisibility(View.GONE);
        }

        etKHRCLXR.setText(bean.getContacts_name());
        etKHRCLXRDH.setText(bean.getContacts_phone());
        // Stored letters fill recyclerViewXXQR; a later letter pick replaces this adapter.
        if (bean.getLinkman_letter_img() != null && bean.getLinkman_letter_img().size() > 0) {
            recyclerViewXXQR.setVisibility(View.VISIBLE);
            initRecyclerView11(bean.getLinkman_letter_img());
        }

        etQYZZJGDM.setText(bean.getOrganization_code());
        etFRXM.setText(bean.getLegal_name());
        etTYSHXYDM.setText(bean.getCfucc());
        shehuixinyongdaima = bean.getCfucc() + "";
        etCWLXRXM.setText(bean.getLinkman_name1());
        caiwuLXRXM = bean.getLinkman_name1() + "";
        etCWLXRDH.setText(bean.getLinkman_id1());
        caiwuLXRDH = bean.getLinkman_id1() + "";
        etCWLXRWX.setText(bean.getLinkman_weixin1());
        caiwuLXRWX = bean.getLinkman_weixin1() + "";
        etNXQL.setText(bean.getYear_need());
        etQYNXQL.setText(bean.getGas_year_need());
        etCYNXQL.setText(bean.getDiesel_year_need());
        etYGRJ.setText(bean.getStroe_volume());
        etYYS.setText(bean.getDay_volume());
        textYYD.setText(bean.getUse_area());

        // These ids are what request submits; the text views set below only show the matching
        // names.
        fengongsiID = bean.getAccept_branch();//分公司id
        isZLKH = bean.getIs_strategic();//是否战略客户id
        kehuxingzhiID = bean.getCustomer_type();//客户性质id
        khdjID = bean.getCustomer_level();//客户等级id
        yipiaojiesuanID = bean.getOne_ticket_flag();//一票结算
        qianhetongID = bean.getIs_contract();//签合同id
        qiaozhuangID = bean.getSkid_flag();//橇装客户id
        peisongID = bean.getIs_delivery();//配送id

        textTYFS.setText(bean.getTake_type_name());//提油方式
        textTYDD.setText(bean.getTake_store_name());//提油地点
        textYPJS.setText(bean.getOne_ticket_flag_text());//一票结算
        textQHT.setText(bean.getIs_contract_text());//签合同
        textQZ.setText(bean.getSkid_flag_text());//橇装客户
        textPS.setText(bean.getIs_delivery_text());//配送

        // The take-type and take-store ids are sent back as loaded, since their rows open no
        // dialog.
        tyfsID = bean.getTake_type();
        tyddID = bean.getTake_store_id();

        //显示input
        showInputLayout();
        //显示select
        showSelectLayout();


    }


    /**
     * Shows stored bank images. A tap on any item opens ImgChaKanActivity with all the URLs as an
     * array, whatever position was tapped. A null or empty list leaves the grid as it was.
     */
    private void initRecyclerView(List<String> data) {


        if (data != null && data.size() != 0) {


            ImgAdapter mAdatper = new ImgAdapter(this, R.layout.item_use_fk, data, true);
            recyclerViewTP2.setHasFixedSize(true);
            // Columns are the image count capped at 3; for example 4 stored images give 3 columns
            // and two rows.
            recyclerViewTP2.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
            recyclerViewTP2.setAdapter(mAdatper);

            mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    String[] strings = new String[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        strings[i] = data.get(i);
                    }
                    Intent intent = new Intent(ModifyJianDangActivity.this, ImgChaKanActivity.class);
                    intent.putExtra("img", strings);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * The same stored-image grid, for customer notifications in recyclerViewTP5.
     */
    private void initRecyclerView10(List<String> data) {
        if (data != null && data.size() != 0) {
            ImgAdapter mAdatper = new ImgAdapter(this, R.layout.item_use_fk, data, true);
            recyclerViewTP5.setHasFixedSize(true);
            recyclerViewTP5.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
            recyclerViewTP5.setAdapter(mAdatper);
            mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    String[] strings = new String[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        strings[i] = data.get(i);
                    }
                    Intent intent = new Intent(ModifyJianDangActivity.this, ImgChaKanActivity.class);
                    intent.putExtra("img", strings);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * The same stored-image grid, for linkman letters in recyclerViewXXQR.
     */
    private void initRecyclerView11(List<String> data) {
        if (data != null && data.size() != 0) {
            ImgAdapter mAdatper = new ImgAdapter(this, R.layout.item_use_fk, data, true);
            recyclerViewXXQR.setHasFixedSize(true);
            recyclerViewXXQR.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
            recyclerViewXXQR.setAdapter(mAdatper);
            mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    String[] strings = new String[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        strings[i] = data.get(i);
                    }
                    Intent intent = new Intent(ModifyJianDangActivity.this, ImgChaKanActivity.class);
                    intent.putExtra("img", strings);
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * Opens the bottom address picker with this activity as its listener, so the choice arrives in
     * onAddressSelected.
     */
    private void selectAddress() {
        BottomDialog dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(this);
        dialog.show();
    }

    /**
     * Stores each non-empty level name in mProvince, mCity, mPrea and mStreet; a null or empty
     * level leaves its earlier value. These fields are separate from the province and city that
     * request submits.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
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
        if (street != null && !TextUtils.isEmpty(street.name)) {
            mStreet = street.name;
            sb.append(street.name);
        }
    }

    private String shehuixinyongdaima;
    private String caiwuLXRXM;
    private String caiwuLXRDH;
    private String caiwuLXRWX;

    /**
     * Reads every field back from its view, runs the checks in order and stops at the first
     * failing one with a toast. Only when all pass does it build the DangAnTiBaoV3 JSON and call
     * request1.
     */
    private void request() {

        // The text fields are read again here, so edits made after loading replace the values
        // initDetail copied into these fields.
        tuijianrenPhone = etTJRPhone.getText().toString().trim();//推荐人手机号
        kehuJL = tvXZKHJL.getText().toString().trim();//客户经理
        kehuMC = etKHMC.getText().toString().trim();//客户名称
        kehuBH = etKHBH.getText().toString().trim();//客户编号
        zhuceDZ = tvZCDZ.getText().toString().trim();//注册地址
        fengongsi = tvFGS.getText().toString().trim();//所属分公司
        jituanKH = tvJTKH.getText().toString().trim();//是否是集团客户
        suoshuJTKH = etSSJTKHMC.getText().toString().trim();//所属集团名称
        zhanlvKH = tvZXKH.getText().toString().trim();//是否是战略客户
        zhanlvJT = etZXKH.getText().toString().trim();//所属战略集团
        kehuXZ = tvKHXZ.getText().toString().trim();//客户性质
        ERPHY = tvERP.getText().toString().trim();//ERP行业
        kehuDJ = KHDJ.getText().toString().trim();//客户等级
        kaihuMC1 = etKHMC1.getText().toString().trim();//开户名称一
        yinhangZH1 = etYHZH1.getText().toString().trim();//银行账号一
        kaihuhang1 = tvKHH1.getText().toString().trim();//开户行一
        yinhangZH2 = etYHZH2.getText().toString().trim();//银行账号二
        kaihuhang2 = tvKHH2.getText().toString().trim();//开户行二
        yinhangZH3 = etYHZH3.getText().toString().trim();//银行账号三
        kaihuhang3 = tvKHH3.getText().toString().trim();//开户行三
        lianxirenXM = etXDYWLXRXM.getText().toString().trim();//联系人姓名
        lianxirenDH = etXDYWLXRDH.getText().toString().trim();//联系人电话(电话)
        lianxirenWX = etXDYWLXRWXH.getText().toString().trim();//联系人微信号(微信)
        zuzhijigoudaima = etQYZZJGDM.getText().toString().trim();//组织代码
        farenxingming = etFRXM.getText().toString().trim();//法人姓名
        shehuixinyongdaima = etTYSHXYDM.getText().toString().trim();//社会信用代码
        caiwuLXRXM = etCWLXRXM.getText().toString().trim();//财务联系人姓名
        caiwuLXRDH = etCWLXRDH.getText().toString().trim();//财务联系人电话
        caiwuLXRWX = etCWLXRWX.getText().toString().trim();//财务联系人微信号
        kehuRCLXR = etKHRCLXR.getText().toString().trim();//客户日常联系人
        kehuRCLXRDH = etKHRCLXRDH.getText().toString().trim();//客户日常联系人电话
        gouyouNXQL = etNXQL.getText().toString().trim();//购油年需求量
        qiyouNXQL = etQYNXQL.getText().toString().trim();//汽油年需求量
        chaiyouNXQL = etCYNXQL.getText().toString().trim();//柴油年需求量
        youguanKR = etYGRJ.getText().toString().trim();//有关库容
        yys = etYYS.getText().toString().trim();//用油量
        yyd = textYYD.getText().toString().trim();//用油地
        tiyouFS = textTYFS.getText().toString().trim();//提油方式
        tiyouDD = textTYDD.getText().toString().trim();//提油地点
        yipiaoJS = textYPJS.getText().toString().trim();//一票结算
        qianhetong = textQHT.getText().toString().trim();//签合同
        qiaozhuang = textQZ.getText().toString().trim();//橇装客户
        peisong = textPS.getText().toString().trim();//配送

        // The dates are read back from their text views, so a date that was never picked reads as
        // the "请选择" placeholder, which is turned into an empty string below.
        seleceTime1 = tvXZZJYXQ1.getText().toString().trim();
        seleceTime2 = tvXZZJYXQ2.getText().toString().trim();
        seleceTime3 = tvXZZJYXQ3.getText().toString().trim();
        kehudalei = tvKHDL.getText().toString().trim();
        // The checks run in this order: customer name, register address, group flag and name,
        // strategic flag and name, type, category, level, account name, account number and bank.
        if (TextUtils.isEmpty(kehuMC)) {
            ToastUtils.show(this, "请输入客户名称！");
            return;
        }
        // initDetail does not set tvZCDZ; only the ADDRESS branch of onActivityResult writes it.
        if (tvZCDZ.getText().toString().trim().equals("请选择")) {
            ToastUtils.show(this, "请选择注册地址！");
            return;
        }
        // indexOf matches the name anywhere in the province string. A match forces data7 to null,
        // so the pledge field goes out as an empty string even if a photo was picked earlier.
        // province comes from initDetail or the ADDRESS result and must be non-null here.
        if (province.indexOf("云南") != -1) {
            data7 = null;
        }
        // jituanKH is the displayed text, so the placeholder here means no group choice was loaded
        // or made.
        if (jituanKH.equals("请选择")) {
            ToastUtils.show(this, "请选择是否是集团客户！");
            return;
        }
        // isFlag1 comes from the record or the group-customer dialog. isFlag works the same way
        // for the strategic check below.
        if (isFlag1.equals("1")) {
            if (TextUtils.isEmpty(suoshuJTKH)) {
                ToastUtils.show(this, "请填写所属集团客户名称！");
                return;
            }
        }
        if (zhanlvKH.equals("请选择")) {
            ToastUtils.show(this, "请选择是否是战略客户！");
            return;
        }
        if (isFlag.equals("1")) {
            if (TextUtils.isEmpty(zhanlvJT)) {
                ToastUtils.show(this, "请填写所属战略集团名称！");
                return;
            }
        }
        if (kehuXZ.equals("请选择")) {
            ToastUtils.show(this, "请选择客户性质！");
            return;
        }
        // kehudalei is the category text read from tvKHDL; the value submitted is kehudaleiID.
        if (kehudalei.equals("请选择")) {
            ToastUtils.show(this, "请选择客户分类！");
            return;
        }

        if (kehuDJ.equals("请选择")) {
            ToastUtils.show(this, "请选择客户等级！");
            return;
        }
        // Only the first account name and number are required; rows two and three are optional and
        // sent as read, empty when hidden or deleted.
        if (TextUtils.isEmpty(kaihuMC1)) {
            ToastUtils.show(this, "请输入开户名称！");
            return;
        }
        if (TextUtils.isEmpty(yinhangZH1)) {
            ToastUtils.show(this, "请输入银行账号！");
            return;
        }
        // The first bank name must be neither empty nor the placeholder.
        if (TextUtils.isEmpty(kaihuhang1) || kaihuhang1.equals("请选择")) {
            ToastUtils.show(this, "请选择开户行！");
            return;
        }

        // For types other than "1" the three licence lists become empty lists, which request1
        // turns into no part at all, rather than the empty-string field a null list produces.
        if (!kehuxingzhiID.equals("1")) {
            data2 = new ArrayList<>();
            data3 = new ArrayList<>();
            data6 = new ArrayList<>();
        }
        // A date never picked still shows the placeholder and is sent as an empty string.
        if (seleceTime1.equals("请选择")) {
            seleceTime1 = "";
        }
        if (seleceTime2.equals("请选择")) {
            seleceTime2 = "";
        }
        if (seleceTime3.equals("请选择")) {
            seleceTime3 = "";
        }
        // The oil-use place follows the same placeholder rule; the else branch reads the same view
        // again.
        if (yyd.equals("请选择")) {
            yyd = "";
        }else {
            yyd = textYYD.getText().toString().trim();//用油地
        }

        // Input tags are sent exactly as typed, and are empty when their row stayed hidden.
        customerTag1 = etInput1.getText().toString().trim();
        customerTag2 = etInput2.getText().toString().trim();
        customerTag3 = etInput3.getText().toString().trim();
        customerTag4 = etInput4.getText().toString().trim();
        customerTag5 = etInput5.getText().toString().trim();

        // Select tags send the shown option text, with the placeholder turned into an empty
        // string.
        customerTag6 =  tvSelect1.getText().toString().trim();
        if (customerTag6.equals("请选择")){
            customerTag6="";
        }
        customerTag7 =  tvSelect2.getText().toString().trim();
        if (customerTag7.equals("请选择")){
            customerTag7="";
        }
        customerTag8 =  tvSelect3.getText().toString().trim();
        if (customerTag8.equals("请选择")){
            customerTag8="";
        }
        customerTag9 =  tvSelect4.getText().toString().trim();
        if (customerTag9.equals("请选择")){
            customerTag9="";
        }
        customerTag10 =  tvSelect5.getText().toString().trim();
        if (customerTag10.equals("请选择")){
            customerTag10="";
        }


        // The values must follow the DangAnTiBaoV3 constructor order; they are all Strings, so a
        // swap would still compile. The photo lists follow in the order request1 maps to upload
        // field names.
        request1(Contants.API.JIANDANGXIUGAI2, JSONUtil.toJSON(new DangAnTiBaoV3(kehuMC,//客户名称
                        kehuBH,//客户编号
                        zhuceDZ,//注册地址
                        fengongsiID,//所属分公司
                        isZLKH,//是否战略客户
                        zhanlvJT,//战略集团
                        kehuxingzhiID,//客户性质
                        erpID,//ERP行业ID
                        khdjID,//客户等级
                        kaihuMC1,//开户名称一
                        kaihuhang1,//开户行一
                        yinhangZH1,//银行账号一
                        kaihuhang2,//开户行二
                        yinhangZH2,//银行账号二
                        kaihuhang3,//开户行三
                        yinhangZH3,//银行账号三
                        kehuRCLXR,//客户日常联系人
                        kehuRCLXRDH,//客户日常联系人电话
                        gouyouNXQL,//购油年需求量
                        qiyouNXQL,//汽油年需求量
                        chaiyouNXQL,//柴油年需求量
                        youguanKR,//有关库容
                        yys,//用油量（日）
                        yyd,//用油地
                        tyfsID,// 提油方式
                        tyddID,// 提油地点
                        yipiaojiesuanID,//一票结算
                        qianhetongID,//是否签合同
                        qiaozhuangID,//橇装客户
                        peisongID,//配送
                        "",
                        "",
                        kehuJLID,//客户经理
                        lianxirenDH,//联系人电话(电话)
                        lianxirenXM,// 联系人姓名
                        lianxirenWX,// 联系人微信号(微信)
                        zuzhijigoudaima,//企业组织机构代码
                        farenxingming,//法人姓名
                        shehuixinyongdaima,//统一社会信用代码
                        caiwuLXRXM,//财务联系人姓名
                        caiwuLXRDH,//财务联系人电话
                        caiwuLXRWX,//财务联系人微信号
                        kehudaleiID,//客户分类  kehudaleiID
                        isJTKH,//是否是集团客户 1是 0否
                        suoshuJTKH,//所属集团客户
                        seleceTime3,//批发许可证有效日期
                        seleceTime1,//危险化学品证书有效日期
                        seleceTime2,//零售许可证有效日期
                        province,//省
                        city,//市
                        district,//区
                        jingdu,//当前经度
                        weidu,//当前纬度
                        //客户标签
                        customerTag1,
                        customerTag2,
                        customerTag3,
                        customerTag4,
                        customerTag5,
                        customerTag6,
                        customerTag7,
                        customerTag8,
                        customerTag9,
                        customerTag10,
                        //推荐人的电话
                        tuijianrenPhone,
                        jingdu1,//用油地经度
                        weidu1,//用油地纬度
                        shiId,//用油地的市
                        quId//用油地的区
                )),
                data,
                data1,
                data2,
                data3,
                data4,
                data5,
                data6,
                data7,
                data8,
                data9);

    }


    /**
     * Posts the form as multipart with signed headers. data is the JSON form; the ten lists become
     * file parts under fixed names in the order request passes them: licence, bank, dangerous
     * chemicals, retail, letter, notification, wholesale, pledge, invoice, taxpayer.
     */
    private void request1(String url, String data,
                          List<String> data11,
                          List<String> data12,
                          List<String> data13,
                          List<String> data14,
                          List<String> data15,
                          List<String> datax,
                          List<String> data16,
                          List<String> data17,
                          List<String> data18,
                          List<String> data19
    ) {
        // Shows the progress dialog that onFinished dismisses after either success or failure.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("data", data);
        // The digest is taken over the JSON of a map with the single key "data", not over the
        // multipart body.
        String str = JSONUtil.toJSON(map);
        String contentMD5 = MD5Util.getMD5String(str);

        // The same date string goes into the signed text and into the Date header, so both must
        // come from this one call.
        String date = CalendarUtils.getGLDate();//GMT格式的日期
        // The signed text has three lines, date, body digest and bearer token, in the same order
        // as the header names listed in the signature.
        String content = "date: " + date + "\ncontent-md5: " + contentMD5 + "\nauthorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String sign = HMACTest.stringToSign(content);
        // The header names the signed headers as "date content-md5 authorization", matching the
        // line order of content.
        String signature = "hmac username=" + "\"" + "HMAC_USERNAME" + "\", algorithm=" + "\"" + "hmac-sha1" + "\", headers=" + "\"" + "date content-md5 authorization" + "\", signature=" + "\"" + sign + "\"";
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        // The token is read again from the application user here; it must equal the one inside
        // content for the signature to match this header.
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", signature);
        params.addHeader("Content-MD5", contentMD5);
        params.addHeader("Date", date);
        // The form JSON also goes into the body as the text field "data".
        params.addBodyParameter("data", data);

        // A null list adds one empty text field under its name; a non-null list adds one file part
        // per path, and an empty list adds nothing under that name.
        if (data11 != null) {
            for (int i = 0; i < data11.size(); i++) {
                params.addBodyParameter("business_licence_img", new File(data11.get(i)));
            }
        } else {
            params.addBodyParameter("business_licence_img", "");
        }

        if (data12 != null) {
            for (int i = 0; i < data12.size(); i++) {
                params.addBodyParameter("bank_account_img", new File(data12.get(i)));
            }
        } else {
            params.addBodyParameter("bank_account_img", "");
        }

        if (data13 != null) {
            for (int i = 0; i < data13.size(); i++) {
                params.addBodyParameter("dangerous_chemicals_img", new File(data13.get(i)));
            }
        } else {
            params.addBodyParameter("dangerous_chemicals_img", "");
        }
        if (data14 != null) {
            for (int i = 0; i < data14.size(); i++) {
                params.addBodyParameter("oil_retail_img", new File(data14.get(i)));
            }
        } else {
            params.addBodyParameter("oil_retail_img", "");
        }
        if (data15 != null) {
            for (int i = 0; i < data15.size(); i++) {
                params.addBodyParameter("linkman_letter_img", new File(data15.get(i)));
            }
        } else {
            params.addBodyParameter("linkman_letter_img", "");
        }

        if (datax != null) {
            for (int i = 0; i < datax.size(); i++) {
                params.addBodyParameter("customer_notification_img", new File(datax.get(i)));
            }
        } else {
            params.addBodyParameter("customer_notification_img", "");
        }


        if (data16 != null) {
            for (int i = 0; i < data16.size(); i++) {
                params.addBodyParameter("oil_wholesale_img", new File(data16.get(i)));
            }
        } else {
            params.addBodyParameter("oil_wholesale_img", "");
        }
        if (data17 != null) {
            for (int i = 0; i < data17.size(); i++) {
                params.addBodyParameter("other_province_customer_pledge", new File(data17.get(i)));
            }
        } else {
            params.addBodyParameter("other_province_customer_pledge", "");
        }
        if (data18 != null) {
            for (int i = 0; i < data18.size(); i++) {
                params.addBodyParameter("invoice_img", new File(data18.get(i)));
            }
        } else {
            params.addBodyParameter("invoice_img", "");
        }
        if (data19 != null) {
            for (int i = 0; i < data19.size(); i++) {
                params.addBodyParameter("taxpayer_apply_img", new File(data19.get(i)));
            }
        } else {
            params.addBodyParameter("taxpayer_apply_img", "");
        }

        // xUtils runs the post; the callbacks below handle the reply, a failure and the final
        // cleanup.
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogU.e(TAG, result);
                // The reply is parsed as a BaseBean, and its status code string picks one of three
                // outcomes.
                BaseBean baseBean = (BaseBean) JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());

                LogU.e(TAG + "code++++", baseBean.getStatus().getCode() + "");

                // Code 200 shows the server message, opens the confirmation screen and closes this
                // one.
                if (baseBean.getStatus().getCode().equals("200")) {
                    ToastUtils.show(ModifyJianDangActivity.this, baseBean.getStatus().getMessage());
                    Intent intent = new Intent(ModifyJianDangActivity.this, XinXiTJOKActivity.class);
                    startActivity(intent);
                    finish();
                } else if (baseBean.getStatus().getCode().equals("6241")) {
                    ModifyJianDangActivity.this.show("提示", baseBean.getStatus().getMessage());
                } else {
                    ToastUtils.show(ModifyJianDangActivity.this, baseBean.getStatus().getMessage());
                }
            }

            // A network failure is printed and reported to the user, and the form stays open so
            // it can be submitted again.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                ToastUtils.show(ModifyJianDangActivity.this, "提交失败，请稍后重试！");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            // Runs after success or error, closing the progress dialog opened at the start of
            // request1.
            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }

    /**
     * Posts an approval with the form data, the approve, order, job and level ids and fixed order
     * type, action and form values; on success it shows the server message, opens the confirmation
     * screen and closes this one.
     */
    private void requestBuy(String data) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("approve_id", approveId);
        map.put("order_type", "11");
        map.put("order_id", orderId);
        map.put("action", "1");
        map.put("job_id", jobId);
        map.put("level_id", levelId);
        map.put("form_id", "100");
        map.put("data", data);
        okHttpHelper.post(Contants.API.APPROVE, map, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String s, BaseBean<Object> objectObjectBaseBean) throws IOException {
                ToastUtils.show(ModifyJianDangActivity.this, objectObjectBaseBean.getStatus().getMessage());
                Intent intent = new Intent(ModifyJianDangActivity.this, XinXiTJOKActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Wraps data under the key "content" in a JSON object; a JSONException is printed and the
     * object built so far is returned.
     */
    private String toJson(String data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Builds the dialog inside runOnUiThread, so it can be called from the network callback; the
     * positive button runs request again.
     */
    private void show(final String title, final String message) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new android.app.AlertDialog.Builder(ModifyJianDangActivity.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                request();
                            }
                        })
                        .create().show();
            }
        });
    }

    /**
     * Confirms deletion of a bank row, found by view id: row two clears account and bank two, row
     * three clears account and bank three and shows the row-two delete link again. Clearing the
     * texts matters because request reads them back.
     */
    protected void showDialog1(final LinearLayout layoutADDBank) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // num drops by one so the add link can show the row again. Example: with 3 rows,
                // deleting row three gives num 2, and the next add shows row three.
                num--;
                if (layoutADDBank.getId() == R.id.add_bank1) {
                    etYHZH2.setText("");//银行账号二
                    tvKHH2.setText("");//开户行二
                } else if (layoutADDBank.getId() == R.id.add_bank2) {
                    etYHZH3.setText("");//银行账号三
                    tvKHH3.setText("");//开户行三
                    tvSC1.setVisibility(View.VISIBLE);
                }
                layoutADDBank.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Number of visible bank rows, from 1 to 3; initDetail raises it to match the stored accounts.
     */
    private int num = 1;

    /**
     * Start-over prompt for bank photos: confirming empties data1 and reopens the picker with all
     * three slots free.
     */
    private void show1(final String title, final String message) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new android.app.AlertDialog.Builder(ModifyJianDangActivity.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                data1 = new ArrayList<>();
                                openGalleryMuti1();
                            }
                        })
                        .create().show();
            }
        });
    }

    /**
     * The same start-over prompt for notification photos, emptying data5.
     */
    private void show5(final String title, final String message) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new android.app.AlertDialog.Builder(ModifyJianDangActivity.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                data5 = new ArrayList<>();
                                openGalleryMuti122();
                            }
                        })
                        .create().show();
            }
        });
    }

    private String mark = "0";

    /**
     * Start-over prompt for letter photos: confirming empties data4 and reopens the picker with
     * both slots free.
     */
    private void show4(final String title, final String message) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new android.app.AlertDialog.Builder(ModifyJianDangActivity.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                data4 = new ArrayList<>();
                                openGalleryMuti14();
                            }
                        })
                        .create().show();
            }
        });
    }

    /**
     * Invoice picker for one photo; the result goes to mOnHanlderResultCallback8.
     */
    private void openGalleryMuti8() {
        int i = REQUEST_CODE_GALLERY;
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build();
        GalleryFinal.openGalleryMuti(i, config, mOnHanlderResultCallback8);
    }

    /**
     * Invoice grid in recyclerView8, columns capped at 3.
     */
    private void initRecyclerView81(List<String> data8) {
        ImgAdapter mAdatper = new ImgAdapter(this, R.layout.item_use_fk, data8);
        recyclerView8.setHasFixedSize(true);
        recyclerView8.setLayoutManager(new GridLayoutManager(this, data8.size() <= 3 ? data8.size() : 3));
        recyclerView8.setAdapter(mAdatper);
    }

    /**
     * Taxpayer-application picker for one photo; the result goes to mOnHanlderResultCallback9.
     */
    private void openGalleryMuti9() {
        int i = REQUEST_CODE_GALLERY;
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build();
        GalleryFinal.openGalleryMuti(i, config, mOnHanlderResultCallback9);
    }

    /**
     * Taxpayer-application grid in recyclerView9, columns capped at 3.
     */
    private void initRecyclerView12(List<String> data9) {
        ImgAdapter mAdatper = new ImgAdapter(this, R.layout.item_use_fk, data9);
        recyclerView9.setHasFixedSize(true);
        recyclerView9.setLayoutManager(new GridLayoutManager(this, data9.size() <= 3 ? data9.size() : 3));
        recyclerView9.setAdapter(mAdatper);
    }

    /**
     * The option lists start empty so every dialog builder returns an empty array, rather than
     * failing, before getRequestData1 answers.
     */
    private List<KeHuJianDangV2.DataBean.BranchListBean> branchListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.IsOrNotListBean> isOrNotListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean> customerTypeListBeanList = new ArrayList<>();
    /**
     * Filled from the chosen type in showCustomerTypeList; the trade list below is filled from the
     * chosen category.
     */
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean> customerChildtypeListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean.CustomerTradeListBean> customerTradeListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.CustomerLevelListBean> customerLevelListBeanList = new ArrayList<>();

    private List<KeHuJianDangV2.DataBean.IsContractListBean> isContractListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.ManagerListBean> managerListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.UseOilAreaListBean> useOilAreaListBeanList = new ArrayList<>();
    /**
     * Districts of the chosen oil-use city, filled in showOilList and read by the district dialog.
     */
    private List<KeHuJianDangV2.DataBean.UseOilAreaListBean.ChildListBean> childListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.TagInputListBean> tagInputListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.TagSelectListBean> tagSelectListBeanList = new ArrayList<>();
    /**
     * Tag definitions and stored values from the record, read by showInputLayout and
     * showSelectLayout.
     */
    private List<ModifyKeHuJianDangV3.DataBean.TagInputListBean> tagInputListBeanListModify = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean> tagSelectListBeanListModify = new ArrayList<>();

    /**
     * Date dialog starting at today. The confirmed date is written as year-month-day, with the
     * month raised from DatePicker's zero-based index and no zero padding; for example month index
     * 2 and day 5 end in "-3-5".
     */
    private void showDateDialog1(final TextView tvXZZJYXQ) {
        //选择日期时间
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH);
        int day = calendar.get(java.util.Calendar.DATE);
        View view = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, month, day, null);


        new AlertDialog.Builder(this)
                .setTitle("选择证件有效期")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        tvXZZJYXQ.setText((datePicker.getYear()) + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());

                    }
                })
                .show();
    }

    /**
     * Tag-six option dialog: the picked index is looked up in tagDataBeanList6, filled by
     * showSelectLayout. All five tag dialogs write the picked id into the shared selectID.
     */
    private void showSelectTypeList6(String[] stringArray, final TextView textView) {
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(stringArray, new DialogInterface.OnClickListener() {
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
     * Options for tag six, replaced by showSelectLayout with the list from the record.
     */
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList6 = new ArrayList<>();

    /**
     * Option texts for tag six, index-aligned with tagDataBeanList6.
     */
    private String[] selectTypeListBeanListDataToArray6() {
        String[] strings = new String[tagDataBeanList6.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = tagDataBeanList6.get(i).getText();
        }
        return strings;
    }

    /**
     * Tag-seven dialog, reading tagDataBeanList7.
     */
    private void showSelectTypeList7(String[] stringArray, final TextView textView) {
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(stringArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList7.get(which);
                        textView.setText(tagDataBean.getText());
                        selectID = tagDataBean.getId();
                    }
                })
                .show();
    }

    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList7 = new ArrayList<>();

    private String[] selectTypeListBeanListDataToArray7() {
        String[] strings = new String[tagDataBeanList7.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = tagDataBeanList7.get(i).getText();
        }
        return strings;
    }

    /**
     * Tag-eight dialog, reading tagDataBeanList8.
     */
    private void showSelectTypeList8(String[] stringArray, final TextView textView) {
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(stringArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList8.get(which);
                        textView.setText(tagDataBean.getText());
                        selectID = tagDataBean.getId();
                    }
                })
                .show();
    }

    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList8 = new ArrayList<>();

    private String[] selectTypeListBeanListDataToArray8() {
        String[] strings = new String[tagDataBeanList8.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = tagDataBeanList8.get(i).getText();
        }
        return strings;
    }

    /**
     * Tag-nine dialog, reading tagDataBeanList9.
     */
    private void showSelectTypeList9(String[] stringArray, final TextView textView) {
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(stringArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList9.get(which);
                        textView.setText(tagDataBean.getText());
                        selectID = tagDataBean.getId();
                    }
                })
                .show();
    }

    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList9 = new ArrayList<>();

    private String[] selectTypeListBeanListDataToArray9() {
        String[] strings = new String[tagDataBeanList9.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = tagDataBeanList9.get(i).getText();
        }
        return strings;
    }

    /**
     * Tag-ten dialog, reading tagDataBeanList10.
     */
    private void showSelectTypeList10(String[] stringArray, final TextView textView) {
        new AlertDialog.Builder(this)
                .setTitle("选择")
                .setItems(stringArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean tagDataBean = tagDataBeanList10.get(which);
                        textView.setText(tagDataBean.getText());
                        selectID = tagDataBean.getId();
                    }
                })
                .show();
    }

    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList10 = new ArrayList<>();

    private String[] selectTypeListBeanListDataToArray10() {
        String[] strings = new String[tagDataBeanList10.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = tagDataBeanList10.get(i).getText();
        }
        return strings;
    }


    /**
     * Photo path lists, one per upload field. null means the picker was never used and makes
     * request1 send an empty field; initView creates data1, data4 and data5 empty instead.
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
     * Id of the option last picked in any of the five tag dialogs.
     */
    public String selectID;

    /**
     * Oil-use location, empty until the record or a YYDADDRESS result fills it.
     */
    private String jingdu1 = "";
    private String weidu1 = "";
    private String dizhi1 = "";
    private String province1 = "";
    private String city1 = "";
    private String district1 = "";
    private String town1 = "";

    /**
     * Oil-use city and district ids sent by request; initDetail loads them, and showOilList and
     * showOilList1 replace them.
     */
    private String shiId = "";
    private String quId = "";

    /**
     * Handles three results: ADDRESS is the register address, CUSTOMER is the picked CRM customer and YYDADDRESS
     * is the oil-use place. Each acts only on RESULT_OK, so a cancelled screen leaves the previous
     * values.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Register address result: all location fields are cleared and then set from the extras,
        // so a missing extra leaves its field null instead of the older value.
        if (requestCode == ActivitySign.Result.ADDRESS && resultCode == RESULT_OK) {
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
            // The shown text drops the leading label that the address screen puts in front of
            // dizhi.
            String dizhi2 = dizhi.replaceAll("当前地址： ", "");
            tvZCDZ.setText(dizhi2);
            // A matching province hides the pledge section and empties data7; any other shows it,
            // so the section follows the latest register address.
            if (province.indexOf("云南") != -1) {
                tvSWKHCLH.setVisibility(View.GONE);
                layoutSWKHCLH.setVisibility(View.GONE);
                data7 = new ArrayList<>();
            } else {
                tvSWKHCLH.setVisibility(View.VISIBLE);
                layoutSWKHCLH.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK) {
            // Name and number are cleared first, then set from the CRMCustomerForm passed as a
            // Serializable under the key "customer".
            etKHMC.setText("");
            etKHBH.setText("");
            CRMCustomerForm customerForm = (CRMCustomerForm) data.getExtras().getSerializable("customer");
            etKHMC.setText(customerForm.getCustomer_name());
            etKHBH.setText(customerForm.getCustomer_id());
        } else if (requestCode == ActivitySign.Result.YYDADDRESS && resultCode == RESULT_OK) {
            // Oil-use address result: jingdu1, weidu1 and the shown address text reach the
            // request, while the province, city and district read here are only logged.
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
            String dizhi2 = dizhi1.replaceAll("当前地址： ", "");
            textYYD.setText(dizhi2);
        }
    }

    /**
     * Applies input tags from the record. For ids CUSTOMER_TAG1 to CUSTOMER_TAG5 an empty name
     * hides the row, otherwise the name becomes the label and the stored value fills the field.
     * Entries with other ids are skipped, and rows without an entry keep their layout visibility.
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
     * The same for select tags CUSTOMER_TAG6 to CUSTOMER_TAG10, which also install each tag's
     * option list for its dialog and show the placeholder when no value is stored.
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
     * Picking a city resets the district text and quId, since districts belong to a city, then
     * installs that city's districts for showOilList1.
     */
    private void showOilList(String[] stringArray) {
        new AlertDialog.Builder(this)
                .setTitle("选择用油所在地：市")
                .setItems(stringArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textYYDQu.setText("请选择");
                        quId = "";
                        KeHuJianDangV2.DataBean.UseOilAreaListBean useOilAreaListBean = useOilAreaListBeanList.get(which);
                        textYYDShi.setText(useOilAreaListBean.getCity_area());
                        shiId = useOilAreaListBean.getCid();
                        childListBeanList = useOilAreaListBean.getChild_list();
                    }
                })
                .show();
    }

    /**
     * City names in list order, index-aligned with showOilList.
     */
    private String[] oilTypeListBeanListDataToArray() {
        String[] strings = new String[useOilAreaListBeanList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = useOilAreaListBeanList.get(i).getCity_area();
        }
        return strings;
    }

    /**
     * District dialog; sets quId from the picked district of the current city.
     */
    private void showOilList1(String[] stringArray) {
        new AlertDialog.Builder(this)
                .setTitle("选择用油所在地：区")
                .setItems(stringArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.UseOilAreaListBean.ChildListBean childListBean = childListBeanList.get(which);
                        textYYDQu.setText(childListBean.getCity_area());
                        quId = childListBean.getCid();
                    }
                })
                .show();
    }

    /**
     * District names of the current city, index-aligned with showOilList1.
     */
    private String[] oilTypeListBeanListDataToArray1() {
        String[] strings = new String[childListBeanList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = childListBeanList.get(i).getCity_area();
        }
        return strings;
    }

    /**
     * isZLKH is the strategic id that is sent, while zhanlvKH is the shown text checked against
     * the placeholder.
     */
    private String isZLKH;//是否战略客户
    private String zhanlvKH;//是否战略客户
    private String zhanlvJT;//所属战略集团
    /**
     * isJTKH is the group id that is sent, while jituanKH is the shown text checked against the
     * placeholder.
     */
    private String isJTKH;//1是 0否
    private String jituanKH;//是否是集团客户
    private String suoshuJTKH;//所属集团客户
    private String yipiaojiesuanID;//一票结算 id
    private String qianhetongID;//签合同id
    private String qiaozhuangID;//橇装id
    private String peisongID;//配送id
    private String kehuxingzhiID;//客户性质id
    private String erpID;//ERP客户id
    private String kehudaleiID;//客户大类id
    private String khdjID;//客户等级id
    private String tyfsID;// 提油方式id
    private String tyddID;// 提油地点id
    private String fengongsiID;//分公司id
    private String kehuJLID;//客户经理id
    /**
     * Set from the loaded record and by the strategic dialog (isFlag) and the group dialog
     * (isFlag1). A value of "1" makes the matching name field required.
     */
    private String isFlag = "0";
    private String isFlag1 = "0";


    /**
     * Placeholder defaults, overwritten from the views in request before any check reads them.
     */
    private String zhuceDZ = "请选择";//注册地址
    private String fengongsi = "请选择";//所属分公司
    private String kehuXZ = "请选择";//客户性质
    private String ERPHY = "请选择";//ERP行业
    private String kehuDJ = "请选择";//客户等级
    private String tiyouFS = "请选择";//提油方式
    private String tiyouDD = "请选择";//提油地点
    private String yipiaoJS = "请选择";//一票结算
    private String qianhetong = "请选择";//签合同
    private String qiaozhuang = "请选择";//橇装客户
    private String peisong = "请选择";//配送
    /**
     * Register location sent with the form, from initDetail or an ADDRESS result.
     */
    private String jingdu;
    private String weidu;
    private String province;
    private String city;
    private String district;
    /**
     * Filled only by onAddressSelected and not sent with the form.
     */
    private String mStreet = "";
    private String town;
    private String dizhi;//地址
    private String address;
    private String mProvince, mPrea, mCity;


    /**
     * URLs of the stored images, opened in the viewer when their previews are tapped.
     */
    private String image1Str;
    private String image2Str;
    private String image3Str;
    private String image4Str;
    private String image5Str;
    private String image6Str;
    private String image7Str;
    /**
     * Certificate dates: seleceTime1 dangerous chemicals, seleceTime2 retail, seleceTime3
     * wholesale. request reads them again from the date views.
     */
    private String seleceTime1;
    private String seleceTime2;
    private String seleceTime3;
    private String yinhangZH1;//银行账号一
    private String kaihuhang1;//开户行一
    private String yinhangZH2;//银行账号二
    private String kaihuhang2;//开户行二
    private String yinhangZH3;//银行账号三
    private String kaihuhang3;//开户行三
    private String lianxirenXM;//联系人姓名
    private String lianxirenDH;//联系人电话
    private String lianxirenWX;//联系人微信号
    private String zuzhijigoudaima;//组织机构代码
    private String farenxingming;//法人姓名
    private String kaihuMC1;//开户名称
    private String kaihuMC2;
    private String kaihuMC3;
    private String kehuRCLXR;//客户日常联系人
    private String kehuRCLXRDH;//客户日常联系人电话
    private String gouyouNXQL;//购油年需求量
    private String qiyouNXQL;//汽油年需求量
    private String chaiyouNXQL;//柴油年需求量
    private String youguanKR;//有关库容
    private String yys;//用油量
    private String kehuJL;//客户经理
    private String kehuMC;
    private String kehuBH;
    private String kehudalei;
    /**
     * Tag values sent with the form, one per tag row, filled in request.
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
    private String tuijianrenPhone;
    private String yyd;
}
