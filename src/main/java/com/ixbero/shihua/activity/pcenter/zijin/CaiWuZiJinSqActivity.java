/*
 * Collects a fund-entry application: the user picks a customer on another screen, which pre-fills
 * the payer, account, code and payment mode, then enters an amount, chooses a payment mode from a
 * list fetched at start-up, picks an arrival date no later than today and may attach up to three
 * compressed photos. Submitting checks the fields in order, builds a ZiJin object and posts it as
 * a multipart request with signed headers, together with the photo files. The payment-mode list,
 * customer id, branch code, payType and photo paths are shared state. Callbacks fill them, and the
 * submit step reads them. A "200" reply closes this screen and opens the confirmation screen. A
 * "6241" reply offers to resubmit with the flag set to "1".
 */
package com.ixbero.shihua.activity.pcenter.zijin;

import android.app.Activity;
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
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.NewQZSPCustomerActivity;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.NewQZSPCustomer;
import com.ixbero.shihua.bean.ZiJin;
import com.ixbero.shihua.bean.ZiJinForm;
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

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//资金录入申请表
public class CaiWuZiJinSqActivity extends BaseActivity {

    private static final String TAG = "CaiWuZiJinSqActivity";
    @ViewInject(R.id.ac_caiwuzj_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_caiwuzj_select)
    private TextView textXZKH;//选择客户
    @ViewInject(R.id.ac_caiwuzj_kehu)
    private TextView textKeHu;//客户名称
    @ViewInject(R.id.ac_caiwuzj_kehu_id)
    private TextView textKeHuId;//客户ID
    @ViewInject(R.id.ac_caiwuzj_fmis)
    private EditText editFmis;//fmis编码
    @ViewInject(R.id.ac_caiwuzj_money)
    private EditText editMoney;//金额
    @ViewInject(R.id.ac_caiwuzj_pay_mode)
    private TextView textPayMode;//交易类型
    @ViewInject(R.id.ac_caiwuzj_pay_zh)
    private EditText editPayZH;//付款账号
    @ViewInject(R.id.ac_caiwuzj_pay_dw)
    private EditText editPayDW;//付款单位
    @ViewInject(R.id.ac_caiwuzj_kxdz)
    private TextView textKXDZ;//可销到账
    @ViewInject(R.id.ac_caiwuzj_add)
    private ImageView imageAdd;//凭证上传照片
    @ViewInject(R.id.ac_caiwuzj_beizhu)
    private EditText editBeiZhu;//备注
    @ViewInject(R.id.ac_caiwuzj_tijiao_btn)
    private Button button;
    @ViewInject(R.id.ac_caiwuzj_recycleview)
    private RecyclerView mRecyclerView;
    private List<ZiJinForm.DataBean.CustomerListBean> customerListBeanData = new ArrayList<>();
    /**
     * Payment modes from the form request. Their order sets the item positions in the payment
     * dialog, so showPayList indexes this list directly. It stays empty until that request
     * succeeds.
     */
    private List<ZiJinForm.DataBean.PayModeListBean> payModeListBeanData = new ArrayList<>();
    /**
     * Set only from the chosen customer. An empty keHuId blocks submission in checkForm.
     */
    private String keHuId, branchCode;
    /**
     * Value of the chosen payment mode, sent as payType. It stays "0" until a mode is chosen or
     * pre-filled. When it is "2", the amount may be left blank.
     */
    private String payType = "0";

    /**
     * Request code handed to GalleryFinal for the multi-photo picker.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;
    /**
     * Paths of the compressed photos. It is null until the first selection, and each later
     * selection replaces the whole list.
     */
    private List<String> data;
    //GalleryFinal
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A new list is made on each success, so picking photos again drops the earlier ones.
            data = new ArrayList<>();
            ysImage(resultList);
        }

        /**
         * 压缩图片并显示
         * @param resultList 备选图片集合
         */
        private void ysImage(List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                String oldPath = resultList.get(i).getPhotoPath();
                // Each picked photo is compressed to a new file, and only the new path is kept for
                // display and upload.
                String newPath = BitMapUtils.zoomBitMapFromPath(CaiWuZiJinSqActivity.this, oldPath);//压缩
                data.add(newPath);//向新集合中添加
                LogU.e(TAG, "压缩之后的" +
                        "图片路径" + newPath);
            }
            // The grid is rebuilt once, after all paths are collected, so it shows exactly the
            // current selection.
            initRecyclerView(data);//初始化acRecycleView
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(CaiWuZiJinSqActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_caiwuzijinsq);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("资金录入申请表");
    }

    @Override
    protected void initData() {
        EdittextUtils.to2(editMoney);
        requestZiJinForm();
    }


    private void requestZiJinForm() {
        // Posts with no parameters and keeps only the payment-mode list from the reply. Until the
        // reply arrives, the payment dialog is empty and a pre-filled customer mode cannot be
        // matched.
        okHttpHelper.post(Contants.API.ZIJINFORM, null, new SpotsCallback<ZiJinForm>(this) {
            @Override
            public void onSuccess(String s, ZiJinForm ziJinForm) throws IOException {
                payModeListBeanData = ziJinForm.getData().getPay_mode_list();
            }
        });
    }

    @Override
    protected void initListener() {
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        textKXDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes textKXDZ so the picked date becomes the text that checkForm reads.
                showDateDialog(textKXDZ);
            }
        });

        imageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGalleryMuti();
            }
        });

        textXZKH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CaiWuZiJinSqActivity.this, NewQZSPCustomerActivity.class);
                // 0x70 is the request code that onActivityResult checks before it reads the chosen
                // customer.
                startActivityForResult(intent, 0x70);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A normal submission passes flag "0". Only the confirm dialog in show resubmits
                // with "1".
                checkForm("0");
            }
        });

        textPayMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label array is rebuilt on every click, so it matches whatever the list holds
                // at that moment.
                showPayList(payModeListBeanListDataToArray());
            }
        });
    }

    //选择付款方式
    private void showPayList(String[] depGroup) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("付款方式")
                .setItems(depGroup, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        // The position maps straight into payModeListBeanData because the dialog
                        // items were built from that list in the same order.
                        ZiJinForm.DataBean.PayModeListBean payModeListBean = payModeListBeanData.get(position);
                        textPayMode.setText(payModeListBean.getField_text());
                        payType = payModeListBean.getField_value();
                    }
                })
                .show();
    }

    /**
     * Builds the dialog labels from each mode's field_text, in list order. An empty list gives an
     * empty array, and the dialog then has no items.
     */
    private String[] payModeListBeanListDataToArray() {
        String[] pay_mode = new String[payModeListBeanData.size()];
        for (int i = 0; i < payModeListBeanData.size(); i++) {
            pay_mode[i] = payModeListBeanData.get(i).getField_text();
        }
        return pay_mode;
    }

    //检测表单
    private void checkForm(String bz) {
        //客户id
        if (TextUtils.isEmpty(keHuId)) {
            // Checks run in a fixed order and stop at the first failing field, with a single
            // toast. bz is passed unchanged into the ZiJin object.
            ToastUtils.show(this, "请选择客户");
            return;
        }
        //fmis编码
        String fmis = editFmis.getText().toString().trim();
        if (TextUtils.isEmpty(fmis)) {
            ToastUtils.show(this, "请填写fmis编码");
            return;
        }
        //金额
        String money = editMoney.getText().toString().trim();
        // The amount is required unless payType is "2". A blank amount is then sent as "0".
        if (TextUtils.isEmpty(money) && !payType.equals("2")) {
            ToastUtils.show(this, "请填写金额");
            return;
        }
        //交易类型
        String payChoice = textPayMode.getText().toString().trim();
        // If the view still shows this label, no payment mode was chosen or pre-filled.
        if (payChoice.equals("选择付款方式")) {
            ToastUtils.show(this, "请选择付款方式");
            return;
        }
        //付款账户
        String payZH = editPayZH.getText().toString().trim();
        if (TextUtils.isEmpty(payZH)) {
            ToastUtils.show(this, "请填写付款账户");
            return;
        }
        //付款单位
        String payDW = editPayDW.getText().toString().trim();
        if (TextUtils.isEmpty(payDW)) {
            ToastUtils.show(this, "请填写付款单位");
            return;
        }
        //可销到账
        String kxdz = textKXDZ.getText().toString().trim();
        // In the same way, this label means no arrival date was picked yet.
        if (kxdz.equals("选择到账日期")) {
            ToastUtils.show(this, "选择到账日期");
            return;
        }
        //备注
        String beizhu = editBeiZhu.getText().toString().trim();

        // 请求
        ZiJin ziJin = new ZiJin(keHuId, branchCode, fmis, payType, payDW,
                payZH, TextUtils.isEmpty(money) ? "0" : money, kxdz, bz, beizhu);

        // The photo list is null when no photos were picked, and request then sends no files. The
        // JSON is logged only after the request has started.
        request(Contants.API.ZIJINSQ, JSONUtil.toJSON(ziJin), data);
        LogU.e(TAG, JSONUtil.toJSON(ziJin));
    }


    /**
     * Copies the customer's id and branch code into the fields used at submit time. It fills the
     * payer, account and code fields, overwriting anything typed there. It then selects the
     * matching payment mode.
     */
    private void initCustomer(NewQZSPCustomer.DataBean form) {
        //客户id
        keHuId = form.getCustomer_id();
        branchCode = form.getUnit_code();
        textKeHuId.setText(keHuId);
        //客户名称
        textKeHu.setText(form.getCustomer_name());
        editPayDW.setText(form.getPay_company());
        editPayZH.setText(form.getPay_account());
        editFmis.setText(form.getFmis());
        //交易类型
        initPayModel(form.getPay_mode());

    }

    /**
     * Uses the first payment mode whose field_value equals pay, and sets both the label and
     * payType. If nothing matches, both keep their previous values.
     */
    private void initPayModel(String pay) {

        for (ZiJinForm.DataBean.PayModeListBean payModeListBean : payModeListBeanData) {
            if (pay.equals(payModeListBean.getField_value())) {
                textPayMode.setText(payModeListBean.getField_text());
                payType = payModeListBean.getField_value();
                break;
            }
        }

    }


    //可销到账时间
    private void showDateDialog(final TextView view) {
        // The picker starts at today, and setMaxDate forbids later days, so only today or an
        // earlier day can be chosen.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        View mView = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) mView.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, month, day, null);
        datePicker.setMaxDate(System.currentTimeMillis());
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("选择日期")
                .setView(mView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // DatePicker months are zero-based, hence the +1. Parts are not
                        // zero-padded, so day 5 of month index 2 produces text ending in "-3-5".
                        String time = datePicker.getYear() + "-" +
                                (datePicker.getMonth() + 1) + "-" +
                                datePicker.getDayOfMonth();
                        view.setText(time);
                    }
                });
        builder.show();
    }

    //打开相册
    private void openGalleryMuti() {
        // Camera, crop, rotation and preview are enabled, the crop is square, and at most 3 photos
        // can be picked in one selection.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(3)
                .build();

        // Results arrive in mOnHanlderResultCallback, not in onActivityResult.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
    }

    /**
     * 初始化rv
     */
    private void initRecyclerView(List<String> list) {
        ImgAdapter zqPeopleListBeanCommonAdapter = new ImgAdapter(CaiWuZiJinSqActivity.this, R.layout.item_use_fk, list);
        mRecyclerView.setHasFixedSize(true);
        // Sets one column per photo, so the selected photos sit side by side in a single row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(CaiWuZiJinSqActivity.this, list.size()));
        mRecyclerView.setAdapter(zqPeopleListBeanCommonAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //请求成功
        if (requestCode == 0X70 && resultCode == Activity.RESULT_OK) {
            // The customer screen returns the customer as a Serializable extra under the key
            // "customer".
            Bundle bundle = data.getExtras();
            NewQZSPCustomer.DataBean form = (NewQZSPCustomer.DataBean) bundle.getSerializable("customer");
            initCustomer(form);
        }

    }


    /**
     * Shows the progress dialog, signs the request and posts it as multipart, with the JSON under
     * "data" and each photo under "imgs". The dialog is closed in onFinished whatever the outcome.
     */
    private void request(String url, String json, List<String> fileList) {
        showDialog();
        // The MD5 is computed over the JSON of a map that holds the payload under "content", not
        // over the multipart body.
        HashMap<String, String> params = new HashMap<>();
        params.put("content", json);
        //md5(数据)
        String md5 = MD5Util.getMD5String(JSONUtil.toJSON(params));
        //Date
        String date = CalendarUtils.getGLDate();
        // The signed string lists date, content-md5 and authorization in the same order as the
        // headers named in Proxy-Authorization. The same md5 and date are also sent as headers, so
        // each is computed once and reused.
        String pre = "date: " + date + "\n" +
                "content-md5: " + md5 + "\n" +
                "authorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        // The signature comes from HMACTest and is placed in the quoted signature field below.
        String psskey = HMACTest.stringToSign(pre);

        String Proxy_Authorization = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=" + "\"" + psskey + "\"";//头部key

        RequestParams requestParams = new RequestParams(url);
        // Multipart is needed so the photo files can travel with the data field.
        requestParams.setMultipart(true);
        requestParams.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        requestParams.addHeader("Proxy-Authorization", Proxy_Authorization);
        requestParams.addHeader("Content-MD5", md5);
        requestParams.addHeader("Date", date);
        requestParams.addBodyParameter("data", json);
        // Each path becomes another "imgs" part. A null list sends only the data field.
        if (fileList != null)
            for (int i = 0; i < fileList.size(); i++) {
                //如果有文件则图片，否则不用图片
                requestParams.addBodyParameter("imgs", new File(fileList.get(i)));
            }
        x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogU.e(TAG, result);
                BaseBean<Object> objectBaseBean = JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());
                // Code "200" shows the server message, closes this screen and opens the
                // confirmation screen. "6241" opens a dialog that can resubmit. Any other code
                // only shows the server message.
                if (objectBaseBean.getStatus().getCode().equals("200")) {

                    ToastUtils.show(CaiWuZiJinSqActivity.this, objectBaseBean.getStatus().getMessage());
                    finish();
                    // This form is finished first, so it is not left beneath the confirmation
                    // screen.
                    startActivity(new Intent(CaiWuZiJinSqActivity.this, XinXiTiJiaoActivity.class));
                } else if (objectBaseBean.getStatus().getCode().equals("6241")) {
                    show("提示", objectBaseBean.getStatus().getMessage());
                } else {
                    ToastUtils.show(CaiWuZiJinSqActivity.this, objectBaseBean.getStatus().getMessage());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are printed and the user is told the submission failed. The progress
                // dialog is still closed in onFinished.
                ex.printStackTrace();
                ToastUtils.show(CaiWuZiJinSqActivity.this, "提交失败，请稍后重试");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancellation, so the progress dialog never stays
                // open.
                dismissDialog();
            }
        });
    }


    private void show(final String s, final String message) {

        // Posted to the UI thread, so the dialog is built there whichever thread calls show.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //添加提示
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(CaiWuZiJinSqActivity.this).setTitle(s).setMessage(message)
                        .setNegativeButton("取消", null).setPositiveButton("提交", new DialogInterface.OnClickListener() {
                            // Confirming runs checkForm again with "1". It re-reads the current
                            // field values and sends a new request.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //强制提交
                                checkForm("1");
                            }
                        });
                builder.create().show();
            }
        });

    }
}
