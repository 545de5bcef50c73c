package com.ixbero.shihua.activity.pcenter.jiandang;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.bean.DangAnTiBaoV3;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.ToastUtils;
import java.util.ArrayList;
import java.util.List;
import org.xutils.view.annotation.ViewInject;

//修改潜在客户建档
public class ModifyQianZaiKeHuJianDangActivity extends BaseActivity implements OnAddressSelectedListener {

    @ViewInject(value = R.id.ac_use_fk_recycleview22)
    private RecyclerView recyclerViewTP5;
    @ViewInject(value = R.id.ac_use_fk_recycleview0)
    private RecyclerView recyclerViewXXQR;

    /**
     * Starts as "" so the street is never null even if no street is chosen; mPrea, mCity and
     * mProvince start as null.
     */
    private String mStreet = "";

    /**
     * Result of the BottomDialog opened in selectAddress. A level that is null or has an empty
     * name keeps whatever value its field already held, so choosing only a province leaves the old
     * city and county in place.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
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
                // mPrea holds the county name.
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
    }

    /**
     * Image URLs; this list is the first image group handed to request1.
     */
    private List<String> data = null;//图片集合

    @ViewInject(value = R.id.ac_xylb_tv)
    private TextView KHDJ;//客户等级
    @ViewInject(value = R.id.ac_cwlxrdh_et)
    private EditText etCWLXRDH;
    @ViewInject(value = R.id.ac_cwlxrwx_et)
    private EditText etCWLXRWX;
    @ViewInject(value = R.id.ac_cwlxrxm_et)
    private EditText etCWLXRXM;
    @ViewInject(value = R.id.ac_ydrlyxql_et)
    private EditText etCYNXQL;
    @ViewInject(value = R.id.ac_frxm_et)
    private EditText etFRXM;
    @ViewInject(value = R.id.ac_input1_et)
    private EditText etInput1;
    @ViewInject(value = R.id.ac_input2_et)
    private EditText etInput2;
    @ViewInject(value = R.id.ac_input3_et)
    private EditText etInput3;
    @ViewInject(value = R.id.ac_input4_et)
    private EditText etInput4;
    @ViewInject(value = R.id.ac_input5_et)
    private EditText etInput5;
    @ViewInject(value = R.id.ac_kehubianhao_et)
    private EditText etKHBH;
    @ViewInject(value = R.id.ac_kehumingcheng_et)
    private EditText etKHMC;
    @ViewInject(value = R.id.ac_kaihuhang_et1)
    private EditText etKHMC1;
    @ViewInject(value = R.id.ac_thlxr_et)
    private EditText etKHRCLXR;
    @ViewInject(value = R.id.ac_dhhm_et)
    private EditText etKHRCLXRDH;
    @ViewInject(value = R.id.ac_ydqyxql_et)
    private EditText etNXQL;
    @ViewInject(value = R.id.ac_ydcyxql_et)
    private EditText etQYNXQL;
    @ViewInject(value = R.id.ac_qyzzjgdm_et)
    private EditText etQYZZJGDM;
    @ViewInject(value = R.id.ac_ssjtkhmc_et)
    private EditText etSSJTKHMC;
    @ViewInject(value = R.id.ac_tuijianrenphone_et)
    private EditText etTJRPhone;
    @ViewInject(value = R.id.ac_tyshxydm_et)
    private EditText etTYSHXYDM;
    @ViewInject(value = R.id.ac_xdywlxrdh_et)
    private EditText etXDYWLXRDH;
    @ViewInject(value = R.id.ac_xdywlxrwxh_et)
    private EditText etXDYWLXRWXH;
    @ViewInject(value = R.id.ac_xdywlxrxm_et)
    private EditText etXDYWLXRXM;
    @ViewInject(value = R.id.ac_kurong_et)
    private EditText etYGRJ;
    @ViewInject(value = R.id.ac_yhzh_et1)
    private EditText etYHZH1;
    @ViewInject(value = R.id.ac_yhzh_et2)
    private EditText etYHZH2;
    @ViewInject(value = R.id.ac_yhzh_et3)
    private EditText etYHZH3;
    @ViewInject(value = R.id.ac_data_yongyou_et)
    private EditText etYYS;
    @ViewInject(value = R.id.ac_youbian_et)
    private EditText etZXKH;
    @ViewInject(value = R.id.ac_peisong_show_tv)
    private TextView textPS;//配送方式

    private String qianhetongID;//签合同
    private String qiaozhuangID;
    private String erpID;//ERP客户
    private String fengongsiID;//分公司
    private String kehuxingzhiID;//客户性质
    private String khdjID;//客户等级
    private String isZLKH;//是否为战略客户
    private String isJTKH;//是否为集团客户
    private String kehudaleiID;
    private String city;
    private String district;
    private String province;
    private String customerTag1;//自定义标签1
    private String customerTag2;//自定义标签2
    private String customerTag3;//自定义标签3
    private String customerTag4;//自定义标签4
    private String customerTag5;//自定义标签5
    private String customerTag6;//自定义标签6
    private String customerTag7;//自定义标签7
    private String customerTag8;//自定义标签8
    private String customerTag9;//自定义标签9
    private String customerTag10;//自定义标签10
    private String peisongID;//配送方式id
    private String jingdu;//经度
    private String seleceTime1;//资质类型1有效期
    private String seleceTime2;//资质类型2有效期
    private String seleceTime3;//资质类型3有效期
    private String caiwuLXRXM;//财务联系人姓名
    private String caiwuLXRDH;//财务联系人电话
    private String caiwuLXRWX;//财务联系人微信
    private String kehuRCLXRDH;//客户日常联系人电话
    private String gouyouNXQL;//购油年销量
    private String qiyouNXQL;//汽油年销量
    private String chaiyouNXQL;//柴油年销量
    private String kehuBH;//客户编号，手动录入
    private String lianxirenDH;
    private String lianxirenWX;
    private String lianxirenXM;
    private String shehuixinyongdaima;//社会信用代码
    private String farenxingming;//法人姓名
    private String kehuMC;//客户名称
    private String kehuJL;
    private String kehuJLID;
    private String jituanKH;//是否是集团客户
    private String suoshuJTKH;//所属集团客户名称
    private String kehudalei;//客户大类
    private String kaihuMC1;//开户名称1
    private String kaihuhang1;//开户行1
    private String kaihuhang2;//开户行2
    private String kaihuhang3;//开户行3
    private String kehuRCLXR;//客户日常联系人


    private String mPrea;
    private String mCity;
    private String mProvince;


    //图片适配器
    private void initRecyclerView10(final List<String> data) {
        // Returning early is required: a span count of 0 would make GridLayoutManager throw. The
        // RecyclerView is then left with no adapter.
        if (data == null || data.size() == 0) {
            return;
        }
        ImgAdapter imgAdapter = new ImgAdapter(ModifyQianZaiKeHuJianDangActivity.this, R.layout.item_use_fk, data, true);
        recyclerViewTP5.setHasFixedSize(true);

        // Up to three columns, one per image when there are fewer. For example, 2 images give 2
        // columns and 7 images give 3 columns.
        recyclerViewTP5.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));

        recyclerViewTP5.setAdapter(imgAdapter);

        imgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Copied when the item is tapped, so the viewer gets the list as it is at that
                // moment. Every image is sent whatever position was tapped.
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
        // Same guard as initRecyclerView10: an empty list would give a zero span count.
        if (data == null || data.size() == 0) {
            return;
        }
        ImgAdapter imgAdapter = new ImgAdapter(ModifyQianZaiKeHuJianDangActivity.this, R.layout.item_use_fk, data, true);
        recyclerViewXXQR.setHasFixedSize(true);

        // Same column rule: min(size, 3).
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


    /**
     * The activity is its own listener, so the choice arrives in onAddressSelected.
     */
    private void selectAddress() {
        BottomDialog dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(this);
        dialog.show();
    }

    /**
     * Reads every input into fields before any check, then validates in screen order; the first
     * failed check shows its toast and returns, so only one missing item is reported per tap.
     */
    private void request(String qidinmzhi) {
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

        // Validation starts here; nothing below is sent unless every required check passes.
        if (TextUtils.isEmpty(kehuMC)) {
            ToastUtils.show(this, "请输入客户名称！");
            return;
        }
        if (tvZCDZ.getText().toString().trim().equals("请选择")) {
            ToastUtils.show(this, "请选择注册地址！");
            return;
        }
        // province must be non-null here or indexOf throws. data7 is cleared before the remaining
        // checks, so it stays null even if a later check returns early.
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
        // The group customer name is required only when isFlag1 is "1"; otherwise an empty name is
        // accepted.
        if (isFlag1.equals("1") && TextUtils.isEmpty(suoshuJTKH)) {
            ToastUtils.show(this, "请填写所属集团客户名称！");
            return;
        }
        if (zhanlvKH.equals("请选择")) {
            ToastUtils.show(this, "请选择是否是战略客户！");
            return;
        }
        // Same rule for the strategic group name, keyed on isFlag.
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
        if (kaihuhang1.equals("请选择")) {
            ToastUtils.show(this, "请选择开户行！");
            return;
        }
        // kehuxingzhiID must be non-null. When it is not "1", the three image groups become empty
        // lists rather than null, and the fields themselves are replaced, so those images are gone
        // for any later attempt too.
        if (!(kehuxingzhiID.equals("1"))) {//客户性质不为1时清空这几组图片
            data2 = new ArrayList<>();
            data3 = new ArrayList<>();
            data6 = new ArrayList<>();
        }

        // An unpicked validity date is sent as an empty string. The else branch re-reads the same
        // text view, so it keeps the value already read.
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
        if (TextUtils.isEmpty(lianxirenXM)) {
            ToastUtils.show(this, "请填写下单业务联系人姓名！");
            return;
        }
        if (TextUtils.isEmpty(lianxirenDH)) {
            ToastUtils.show(this, "请填写下单业务联系人电话！");
            return;
        }
        // An unpicked yyd is likewise sent as "".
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
        // The five select-based tags turn the placeholder into "", while the five text tags above
        // are sent as typed and may be empty.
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

        // DangAnTiBaoV3 takes its arguments by position: seleceTime3 comes before seleceTime1 and
        // seleceTime2, and two "" literals sit before kehuJLID. Keep that order when editing the
        // call. All ten image lists and qidinmzhi are passed through unchanged.
        request1(Contants.API.FILEREPORTTJ2, JSONUtil.toJSON(dangAnTiBao),
                data, data1, data2, data3, data4, data5, data6, data7, data8, data9, qidinmzhi);
    }



}
