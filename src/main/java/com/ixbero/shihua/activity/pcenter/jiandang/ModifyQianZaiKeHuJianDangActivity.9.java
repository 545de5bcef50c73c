package com.ixbero.shihua.activity.pcenter.jiandang;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import chihane.jdaddressselector.OnAddressSelectedListener;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.DangAnTiBaoV3;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Form screen whose fields are gathered into a DangAnTiBaoV3 and posted as a multipart request
 * together with image files.
 */
public class ModifyQianZaiKeHuJianDangActivity extends BaseActivity implements OnAddressSelectedListener {

    @ViewInject(R.id.ac_xylb_tv)
    private TextView KHDJ;
    @ViewInject(R.id.ac_peisong_show_tv)
    private TextView textPS;
    @ViewInject(R.id.ac_qianhetong1_tv)
    private TextView textQHT;
    @ViewInject(R.id.ac_kehujingli_show_tv)
    private TextView textQZ;

    @ViewInject(R.id.ac_tydd1_tv)
    private TextView textTYDD;
    @ViewInject(R.id.ac_cwlxrxm_et)
    private EditText etCWLXRXM;
    @ViewInject(R.id.ac_cwlxrdh_et)
    private EditText etCWLXRDH;
    @ViewInject(R.id.ac_cwlxrwx_et)
    private EditText etCWLXRWX;

    @ViewInject(R.id.ac_ydqyxql_et)
    private EditText etNXQL;
    @ViewInject(R.id.ac_ydcyxql_et)
    private EditText etQYNXQL;
    @ViewInject(R.id.ac_ydrlyxql_et)
    private EditText etCYNXQL;
    @ViewInject(R.id.ac_kurong_et)
    private EditText etYGRJ;
    @ViewInject(R.id.ac_data_yongyou_et)
    private EditText etYYS;
    @ViewInject(R.id.ac_kehumingcheng_et)
    private EditText etKHMC;
    @ViewInject(R.id.ac_kehubianhao_et)
    private EditText etKHBH;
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
    @ViewInject(R.id.ac_ssjtkhmc_et)
    private EditText etSSJTKHMC;
    @ViewInject(R.id.ac_thlxr_et)
    private EditText etKHRCLXR;
    @ViewInject(R.id.ac_dhhm_et)
    private EditText etKHRCLXRDH;
    @ViewInject(R.id.ac_xdywlxrxm_et)
    private EditText etXDYWLXRXM;
    @ViewInject(R.id.ac_xdywlxrdh_et)
    private EditText etXDYWLXRDH;
    @ViewInject(R.id.ac_xdywlxrwxh_et)
    private EditText etXDYWLXRWXH;
    @ViewInject(R.id.ac_qyzzjgdm_et)
    private EditText etQYZZJGDM;
    @ViewInject(R.id.ac_frxm_et)
    private EditText etFRXM;
    @ViewInject(R.id.ac_tyshxydm_et)
    private EditText etTYSHXYDM;
    @ViewInject(R.id.ac_kaihuhang_et1)
    private EditText etKHMC1;
    @ViewInject(R.id.ac_youbian_et)
    private EditText etZXKH;
    @ViewInject(R.id.ac_tuijianrenphone_et)
    private EditText etTJRPhone;
    @ViewInject(R.id.ac_yhzh_et1)
    private EditText etYHZH1;
    @ViewInject(R.id.ac_yhzh_et2)
    private EditText etYHZH2;
    @ViewInject(R.id.ac_yhzh_et3)
    private EditText etYHZH3;
    private String kehuJL;
    private String caiwuLXRXM;
    private String caiwuLXRDH;
    private String caiwuLXRWX;
    private String kehuMC;
    private String kehuBH;
    private String fengongsiID;
    private String jituanKH;
    private String suoshuJTKH;
    private String gouyouNXQL;
    private String qiyouNXQL;
    private String chaiyouNXQL;
    private String kehuJLID;
    private String kehudaleiID;
    private String lianxirenXM;
    private String lianxirenDH;
    private String lianxirenWX;
    private String isJTKH;
    private String isZLKH;
    private String seleceTime1;
    private String seleceTime2;
    private String seleceTime3;
    private String province;
    private String city;
    private String district;
    private String jingdu;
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

    private String erpID;
    private String kehuxingzhiID;
    private String khdjID;
    private String kaihuMC1;
    private String kaihuhang1;
    private String kaihuhang2;
    private String kaihuhang3;
    private String farenxingming;
    private String shehuixinyongdaima;
    private String kehudalei;

    /**
     * These ids, not the labels shown in the matching text views, are what the archive carries for
     * these choices; this class never assigns them in the code here.
     */
    private String tyddID;
    private String qianhetongID;
    private String qiaozhuangID;
    private String peisongID;

    private String kehuRCLXR;
    private String kehuRCLXRDH;
    /**
     * Sent as order_id with every upload from request1, so it has to be set before a submit.
     */
    private String orderId;

    // Signs the request and uploads the archive data with its attached images for the current order.
    private void request1(String url, String data, List<String> businessLicenceImgs, List<String> bankAccountImgs, List<String> dangerousChemicalsImgs, List<String> oilRetailImgs,
                          List<String> linkmanLetterImgs, List<String> customerNotificationImgs, List<String> oilWholesaleImgs, List<String> otherProvinceCustomerPledgeImgs,
                          List<String> invoiceImgs, List<String> taxpayerApplyImgs, String is_forced_order) {
        // The dialog opened here is closed only in onFinished, which xUtils calls after success,
        // error or cancel alike.
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("data", data);
        // The digest covers the JSON of a map holding the one key "data", not the raw data string
        // that goes into the body, so the server has to rebuild that same wrapper to check it.
        String json = JSONUtil.toJSON(params);
        String md5 = MD5Util.getMD5String(json);
        // This one date value goes both into the signed text and into the Date header; the two
        // must match or the signature will not verify.
        String stringDate = CalendarUtils.getGLDate();
        // The lines are signed in the order date, content-md5, authorization, the same order
        // listed in the headers field of Proxy-Authorization below; change one and the other must
        // change with it.
        String s = "date: " + stringDate + "\n" + "content-md5: " + md5 + "\n" + "authorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String s3 = HMACTest.stringToSign(s);
        String newString = "hmac username=\"" + "your-hmac-username" + "\", algorithm=\"" + "hmac-sha1" + "\", " + "headers=\"" + "date" + " " + "content-md5" + " " + "authorization" + "\", signature=\"" + s3 + "\"";
        RequestParams pram = new RequestParams(url);
        // The token here must be the same one signed above, so both reads go through the same user
        // object.
        pram.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        pram.addHeader("Proxy-Authorization", newString);
        pram.addHeader("Content-MD5", md5);
        pram.addHeader("Date", stringDate);
        pram.addBodyParameter("data", data);

        // A null list sends the field once with an empty string, while an empty list sends no
        // field at all; each path in a list adds the field again under the same name, one file per
        // path.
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
                // Unlike the other image fields, this name has no "_img" suffix.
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
        pram.addBodyParameter("order_id", orderId);
        // Passed through unchanged from the caller.
        pram.addBodyParameter("is_forced_order", is_forced_order);
        x.http().post(pram, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogU.e("ModifyQianZaiKeHuJianDangActivity", result);
                // The payload is read as a plain Object; only the status code and message are
                // used.
                BaseBean<Object> baseBean = (BaseBean<Object>) JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());
                LogU.e("ModifyQianZaiKeHuJianDangActivitycode++++", "" + baseBean.getStatus().getCode());
                // Codes are compared as strings, so "200" must match exactly.
                if (baseBean.getStatus().getCode().equals("200")) {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, baseBean.getStatus().getMessage());
                    // On success the confirmation screen opens and this form closes, so a second
                    // tap cannot resubmit it.
                    startActivity(new Intent(ModifyQianZaiKeHuJianDangActivity.this, XinXiTJOKActivity.class));
                    finish();
                } else if (baseBean.getStatus().getCode().equals("6241")) {
                    // Code 6241 shows its message in a titled dialog rather than a toast, so the
                    // user has to dismiss it.
                    show("提示", baseBean.getStatus().getMessage());
                } else {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, baseBean.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network and parse failures only reach the log; the user gets no message beyond
                // the dialog closing.
                ex.printStackTrace();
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

    // Reads the form, checks the required fields and submits the archive.
    private void request21() {
        // Every field is read and trimmed before any check, so the values held in the fields
        // reflect the form even when a check below stops the submit.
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

        // Only the manager and the customer name are required here; every other field may go out
        // empty.
        if (TextUtils.isEmpty(kehuJL)) {
            ToastUtils.show(this, "请选择客户经理！");
            return;
        }
        if (TextUtils.isEmpty(kehuMC)) {
            ToastUtils.show(this, "请输入客户名称！");
            return;
        }

        // "请选择" is the placeholder label of an unpicked selector; it is sent as an empty string so
        // the placeholder never reaches the server as a value.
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

        // Tags 1 to 5 are free text and go out as typed; tags 6 to 10 come from selectors and have
        // their placeholder cleared below.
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

        // The arguments are positional, so their order has to follow the DangAnTiBaoV3 constructor
        // exactly: the three dates go in as 3, 1, 2, and two empty strings fill slots between
        // peisongID and kehuJLID.
        DangAnTiBaoV3 dangAnTiBaoV3 = new DangAnTiBaoV3(kehuMC, kehuBH, zhuceDZ, fengongsiID, isZLKH, zhanlvJT, kehuxingzhiID, erpID,
                khdjID, kaihuMC1, kaihuhang1, yinhangZH1, kaihuhang2, yinhangZH2, kaihuhang3, yinhangZH3, kehuRCLXR, kehuRCLXRDH,
                gouyouNXQL, qiyouNXQL, chaiyouNXQL, youguanKR, yys, yyd, tyfsID, tyddID, yipiaojiesuanID, qianhetongID, qiaozhuangID, peisongID,
                "", "", kehuJLID, lianxirenDH, lianxirenXM, lianxirenWX, zuzhijigoudaima, farenxingming, shehuixinyongdaima, caiwuLXRXM, caiwuLXRDH,
                caiwuLXRWX, kehudaleiID, isJTKH, suoshuJTKH, seleceTime3, seleceTime1, seleceTime2, province, city, district, jingdu, weidu,
                customerTag1, customerTag2, customerTag3, customerTag4, customerTag5, customerTag6, customerTag7, customerTag8, customerTag9,
                customerTag10, tuijianrenPhone, jingdu1, weidu1, shiId, quId);
        // The archive travels as one JSON string in the "data" body field; the image lists are
        // passed on separately.
        String json = JSONUtil.toJSON(dangAnTiBaoV3);
        request22(Contants.API.QIANZAIKEHUJIANDANGTIJIAO, json, data, data1, data2, data3, data4, data5, data6, data7, data8, data9);

    }

}
