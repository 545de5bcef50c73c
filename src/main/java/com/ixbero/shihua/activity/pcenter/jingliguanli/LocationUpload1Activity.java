/*
 * Records one field visit. On start it reads the address text and coordinates from the intent
 * extras. It also starts a handler loop that writes the current HH:mm time every minute and
 * fetches the customer list for the picker dialog. Photos taken through GalleryFinal are
 * compressed, kept as file paths in data and shown in a grid. On submit, the form is checked and
 * turned into a JSON string, then posted with the photos as a multipart xUtils request; a "200"
 * status refreshes the record fragment held by SHApplication and closes the screen.
 */
package com.ixbero.shihua.activity.pcenter.jingliguanli;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BfCustomer;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LocationUpload1Activity extends BaseActivity {

    private static final String TAG = "LocationUpload1";

    /**
     * Request code passed to GalleryFinal; the result callback does not branch on it.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;

    /**
     * Message what-value for the clock refresh; MyHandler posts it back to itself to repeat.
     */
    private static final int MSG_UPDATE_CURRENT_TIME = 1;

    @ViewInject(R.id.ac_location_upload1_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_location_upload1_add)
    private ImageView mImageAdd;

    @ViewInject(R.id.ac_location_upload1_recycleview)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_location_upload1_tijiao)
    private Button mButton;

    @ViewInject(R.id.ac_location_upload1_time)
    private TextView textTime;

    @ViewInject(R.id.ac_location_upload1_location)
    private TextView textAddress;

    @ViewInject(R.id.ac_location_upload1_ltd)
    private TextView textLtd;

    @ViewInject(R.id.ac_location_upload1_name)
    private EditText editName;

    @ViewInject(R.id.ac_location_upload1_beizhu)
    private EditText editBeiZhu;

    @ViewInject(R.id.ac_location_upload1_jieguo)
    private EditText editJieGuo;

    @ViewInject(R.id.ac_location_upload1_zhuyao)
    private EditText editZhuYao;

    @ViewInject(R.id.ac_location_upload1_select)
    private TextView textSelect;

    /**
     * Customers from the server, in the same order as the picker's labels, so a dialog index maps
     * to the same index here; empty until requestData succeeds.
     */
    private List<BfCustomer> data1 = new ArrayList<>();

    /**
     * Id of the customer picked in the dialog; checkForm clears it to an empty string when no
     * customer name is shown.
     */
    private String customerId;

    /**
     * Paths of the compressed photos to upload; created in initView, appended in ysImage and
     * replaced in the gallery callback.
     */
    private List<String> data;

    private MyHandler mHandler;

    /**
     * Longitude and latitude strings from the intent, copied into the JSON unchanged.
     */
    private String jingdu,weidu;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_location_upload1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("外勤拜访");
        data = new ArrayList<>();
    }

    @Override
    protected void initData() {
        // The intent must carry extras, because getExtras() is used without a check; the
        // "location" value becomes the address text that checkForm submits.
        String strTime = getIntent().getExtras().getString("location");
        jingdu = getIntent().getExtras().getString("longitude");
        weidu = getIntent().getExtras().getString("latitude");
        textAddress.setText(strTime);
        initHandler();
        requestData();
    }

    private void requestData() {
        HashMap<String, Object> map = new HashMap<>();
        // user_type is only sent when getUser_2 returns a user; otherwise the request body is
        // empty.
        if (SHApplication.getInstance().getUser_2() != null)
        map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        okHttpHelper.post(Contants.API.BFCUSTOMERLIST, map, new SpotsCallback<BaseBean<BfCustomer>>(this) {
            @Override
            public void onSuccess(String msg, BaseBean<BfCustomer> bean) throws IOException {
                // Replaces the list wholesale; the picker shows whatever has loaded by the time it
                // is tapped.
                data1 = bean.getData();
            }
        });
    }

    private void initHandler(){
        mHandler = new MyHandler(this);
        // A zero delay fills the time view straight away; handleMessage then reschedules it every
        // minute.
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_CURRENT_TIME,0);
    }

    @Override
    protected void initListener() {
        mImageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti();
            }
        });

        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels are rebuilt from data1 on each tap, so a list that arrives late still
                // shows up.
                showCustomerList(khDatasToArray());

            }
        });

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkForm();
            }
        });
    }

    private void checkForm() {
        // This is the HH:mm text written by updateCurrentTime, not a full date.
        String position_date = textTime.getText().toString().trim();
        String address = textAddress.getText().toString().trim();
        String visiter = editName.getText().toString().trim();
        // Only the visit target is required; the other fields may be sent empty.
        if ( TextUtils.isEmpty(visiter) ){
            ToastUtils.show(LocationUpload1Activity.this,"请填写拜访对象");
            return;
        }
        String temp = textLtd.getText().toString().trim();
        // An empty customer label means nothing was picked, so the id is reset rather than sending
        // an earlier value.
        if (TextUtils.isEmpty(temp)) {
            customerId = "";
        }
        String matter = editZhuYao.getText().toString().trim();
        String ljieguo = editJieGuo.getText().toString().trim();
        String lbeizhu = editBeiZhu.getText().toString().trim();
        String json = toJson(position_date, address, visiter, customerId, matter, ljieguo, lbeizhu,jingdu,weidu);

        // The current photo list goes along as file parts and may be empty.
        request(Contants.API.BFCUSTOMER,json,data);
    }

    private void request(String path,String paramsStr,List<String> data){
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("data", paramsStr);
        String json = JSONUtil.toJSON(params);
        //1.计算 Content-MD5
        String contentMD5 = MD5Util.getMD5String(json);
        //2.时间
        String time = CalendarUtils.getGLDate();
        //3.拼接成签名字符串 (authorization)
        String temp = "date: " + time +"\n" +
                "content-md5: " + contentMD5 + "\n" +
                "authorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        //4.签名
        String hash = HMACTest.stringToSign(temp);
        // The header reads the token from getUser_2 and the body reads its user type, so a
        // logged-in user must exist by the time of submit.
        RequestParams params1 = new RequestParams(path);
        params1.setMultipart(true);
        params1.addHeader("Authorization","Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params1.addBodyParameter("user_type",SHApplication.getInstance().getUser_2().getUser_type());
        params1.addBodyParameter("data", paramsStr);
        LogU.e(TAG,"data" +paramsStr);
        // Each path becomes its own part under the same name "imgs", in list order; at three
        // photos the request carries three imgs parts.
        if (data != null){
            for (int i = 0; i < data.size(); i++) {
                params1.addBodyParameter("imgs",new File(data.get(i)));
            }
        }
        x.http().post(params1, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result)
            {
                dismissDialog();
                LogU.e(TAG,result);
                // Parsed as BaseBean<Object>; only the status code and message are read.
                BaseBean baseBean = (BaseBean) JSONUtil.fromJson(result,new TypeToken<BaseBean<Object>>() {
                }.getType());
                // The code is compared as the string "200"; any other value shows the server
                // message and leaves the form open for another try.
                if (baseBean.getStatus().getCode().equals("200")){
                    ToastUtils.show(LocationUpload1Activity.this,baseBean.getStatus().getMessage());
                    // The record list fragment is refreshed only if it has registered itself in
                    // SHApplication.
                    if (SHApplication.getInstance().mNewUploadJiLuFragment != null)
                    SHApplication.getInstance().mNewUploadJiLuFragment.refresh();
                    finish();
                }else {
                    ToastUtils.show(LocationUpload1Activity.this,baseBean.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b)
            {
                dismissDialog();
                LogU.e(TAG, "upload error: " + throwable);
                ToastUtils.show(LocationUpload1Activity.this,"提交失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                dismissDialog();

            }

            @Override
            public void onFinished() {
                // In xUtils, onFinished runs after success, error or cancel, so the dialog is
                // dismissed here again on every outcome.
                dismissDialog();

            }
        });
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // The limit check runs before the new photos are added: with three stored and two new,
            // the list restarts and ends with two; with two stored and two new, it ends with four.
            if (data.size() > 2){
                ToastUtils.show(LocationUpload1Activity.this,"最多只能添加3张拍照图片！");
                data = new ArrayList<>();
            }
            ysImage(resultList);
        }
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(LocationUpload1Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    private void ysImage(List<PhotoInfo> resultList){
        for (int i = 0; i < resultList.size(); i++) {
            String path = resultList.get(i).getPhotoPath();
            // The path of the compressed copy replaces the original photo path.
            path = BitMapUtils.zoomBitMapFromPath(LocationUpload1Activity.this,path);
            data.add(path);
            LogU.e(TAG,"压缩之后的图片路径" + path);
        }
        // A new adapter is built after every batch, so the grid always shows the whole current
        // list.
        initRecyclerView(data);
    }

    private void openGalleryMuti(){
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)// 是否开启拍照功能
                .setEnableCrop(true)// 是否开启裁剪功能
                .setEnableRotate(true)// 是否开启旋转功能
                .setCropSquare(true)// 设置裁剪模式
                .setEnablePreview(true)// 是否开启预览功能
                .setMutiSelectMaxSize(3)// 设置最大照片数量
                .build();
        // Opens the camera directly; results arrive in mOnHanlderResultCallback.
        GalleryFinal.openCamera(REQUEST_CODE_GALLERY,mOnHanlderResultCallback);
    }

    private void initRecyclerView(List<String> datas) {
        // 初始化数据
        ImgAdapter mAdatper = new ImgAdapter(this, R.layout.item_use_fk, datas);
        mRecyclerView.setHasFixedSize(true);
        // The span count equals the photo count, so all photos sit in one row; three photos give
        // three columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, datas.size()));
        mRecyclerView.setAdapter(mAdatper);
    }

    public void updateCurrentTime(){
        // 24小时制格式：HH:mm
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date currentDate = new Date(System.currentTimeMillis());
        String str = simpleDateFormat.format(currentDate);
        textTime.setText(str);
    }

    /**
     * A static class with an explicit activity reference; it uses the looper of the thread that
     * creates it in initHandler.
     */
    private static class MyHandler extends Handler{

        private LocationUpload1Activity activity;

        public MyHandler(LocationUpload1Activity activity){
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_CURRENT_TIME) {
                LogU.e(TAG,"调用啦");
                activity.updateCurrentTime();
                // Re-posts itself every 60,000 ms; the loop stops only when onDestroy clears the
                // queue.
                sendEmptyMessageDelayed(MSG_UPDATE_CURRENT_TIME, 60 * 1000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and callback, ending the clock loop.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void showCustomerList ( final String[] kehu ){
        new AlertDialog.Builder(this).setTitle("选择客户").setItems(kehu, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textLtd.setText(kehu[which]);
                // The label and the id come from the same index, because khDatasToArray keeps
                // data1's order.
                customerId = data1.get(which).getCustomer_id();
            }
        }).show();
    }

    private String[] khDatasToArray (){
        // An empty customer list yields a zero-length array, so the dialog shows no items.
        int size = data1.size();
        String [] kehu = new String[size];
        for (int i = 0 ; i < size ; i++){
            BfCustomer bfCustomer = data1.get(i);
            kehu[i] =  bfCustomer.getCustomer_name();
        }
        return kehu;
    }

    /**
     * Key names are the field names sent to the API; a JSONException is caught, so the method
     * returns whatever fields were put before it.
     */
    private String toJson(String position_date, String address, String visiter, String customer_id, String matter, String result, String remark,String jingdu,String weidu) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("position_date", position_date);
            jsonObject.put("address", address);
            jsonObject.put("visiter", visiter);
            jsonObject.put("customer_id", customer_id);
            jsonObject.put("matter", matter);
            jsonObject.put("result", result);
            jsonObject.put("remark", remark);
            jsonObject.put("longitude",jingdu);
            jsonObject.put("latitude",weidu);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
