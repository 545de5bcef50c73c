/*
 * Lets the user edit an existing field-visit record and resubmit it to the server. `initData`
 * reads the record from the intent extra "waiqinbaifang", fills the form from it, then requests
 * the customer-type and visit-type option lists. The two selection dialogs build their items from
 * those lists, so until the response arrives they show no items. On submit, `checkForm` validates
 * the inputs, `toJson` serializes them, and `request` posts a multipart form with the bearer token
 * and any image files. A status code of "200" refreshes the upload-record fragment and closes the
 * screen.
 */
package com.ixbero.shihua.activity.pcenter.jingliguanli;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BfCustomer;
import com.ixbero.shihua.bean.BfJiLu;
import com.ixbero.shihua.bean.NewWaiQinBaiFangForm;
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
import java.util.ArrayList;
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
 * 修改外勤拜访
 */

public class ModifyWaiQinBaiFangActivity extends BaseActivity {

    /**
     * Log tag used for the submitted JSON, the raw server response and the compressed image paths.
     */
    private static final String TAG = "ModifyWaiQinBaiFangActivity";
    @ViewInject(R.id.ac_location_upload1_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_location_upload1_select)
    private TextView textSelect;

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
    @ViewInject(R.id.ac_qyxz_tv)
    private TextView textSelectKHXZ;
    @ViewInject(R.id.layout_qyxz_rl)
    private RelativeLayout layoutSelectKHXZ;
    @ViewInject(R.id.ac_bffs_tv)
    private TextView textSelectBFFS;
    @ViewInject(R.id.layout_bffs_rl)
    private RelativeLayout layoutSelectBFFS;
    @ViewInject(R.id.ac_location_upload1_name)
    private EditText editName;
    @ViewInject(R.id.ac_location_upload1_zhuyao)
    private EditText editZhuYao;
    @ViewInject(R.id.ac_location_upload1_jieguo)
    private EditText editJieGuo;
    @ViewInject(R.id.ac_location_upload1_beizhu)
    private EditText editBeiZhu;
    @ViewInject(R.id.ac_location_upload1_ltd)
    private TextView textLtd;
    private static final int MSG_UPDATE_CURRENT_TIME = 1;
    /**
     * Request code handed to `GalleryFinal.openCamera`; GalleryFinal passes it back to the result
     * callback as `reqeustCode`.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;
    /**
     * Compressed image paths collected by `ysImage`; `request` attaches each one as a separate
     * "imgs" file part. It starts empty in `initView(Bundle)`, so images already on the record are
     * not in it.
     */
    private List<String> data;//	传图片的

    /**
     * Selected option ids, first copied from the record in `initView()` and then replaced by the
     * dialog choices; `checkForm` rejects the form when either one is empty.
     */
    private String kehuxingzhiId;
    private String baifangfangshiId;

    /**
     * HTML hint texts that `initData` renders through `Html.fromHtml`, so the keyword part shows
     * in red.
     */
    private String string = "填写时请包含关键字：<font color='#ff0000'>对接、了解、协调、服务、价格、配送，</font>以免影响您的考核评分。";
    private String string1 = "填写时请包含关键字：<font color='#ff0000'>了解、实现、得到、协调、解决、获得、需要、进一步，</font>以免影响您的考核评分。";

    @ViewInject(R.id.show_text)
    private TextView textShow;
    @ViewInject(R.id.show_text1)
    private TextView textShow1;
    @ViewInject(R.id.ac_customer_name_et)
    private EditText editKHMC;
    private List<BfCustomer> data1 = new ArrayList<>();
    //拜访记录的pkno
    private String pkno;
    /**
     * Both lists start empty and are replaced by the `requestData` response. Dialog item i
     * corresponds to list element i, because the item arrays are built from these lists in the
     * same order.
     */
    private List<NewWaiQinBaiFangForm.DataBean.CustomerTypeListBean> customerTypeListBeanList = new ArrayList<>();
    private List<NewWaiQinBaiFangForm.DataBean.VisitTypeListBean> visitTypeListBeanList = new ArrayList<>();
    /**
     * Record deserialized from the intent; it must be set before `initView()` reads it.
     */
    private BfJiLu waiqinbaifangData;
    /**
     * Passed to `toJson`, with `jingdu` as longitude and `weidu` as latitude.
     */
    private String weidu;
    private String jingdu;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_waiqinbaifang);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("修改外勤拜访");
        data = new ArrayList<>();
    }

    @Override
    protected void initData() {
        // Assumes the starting intent carries extras holding a `BfJiLu` under "waiqinbaifang".
        waiqinbaifangData = (BfJiLu) getIntent().getExtras().getSerializable("waiqinbaifang");
        textShow.setText(Html.fromHtml(string));
        textShow1.setText(Html.fromHtml(string1));
        // Fills the form from the record before the option request starts, so the record's own
        // type names and ids show even if the request has not yet returned.
        initView();
        requestData();

    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The item array is rebuilt from the current list on every tap, so it reflects the latest
        // server response.
        layoutSelectKHXZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //"客户类型"的选择框
                showOilStoreList(oilStoreListBeanListDataToArray());
            }
        });
        layoutSelectBFFS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //"拜访方式"的选择框
                showOilStoreList1(oilStoreListBeanListDataToArray1());
            }
        });
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交
                checkForm();
            }
        });
    }

    private void initView() {
        // Copies the record into the widgets and keeps the type ids, so resubmitting without
        // opening the dialogs sends the original choices.
        pkno = waiqinbaifangData.getPkno();
        textTime.setText(waiqinbaifangData.getPosition_date());
        textAddress.setText(waiqinbaifangData.getAddress());//地址
        textSelectKHXZ.setText(waiqinbaifangData.getCustomer_type_name());//客户类型
        kehuxingzhiId = waiqinbaifangData.getCustomer_type();
        textSelectBFFS.setText(waiqinbaifangData.getVisit_type_name());//拜访类型
        baifangfangshiId = waiqinbaifangData.getVisit_type();
        editKHMC.setText(waiqinbaifangData.getVister());//客户名称
        editZhuYao.setText(waiqinbaifangData.getMatter());
        editJieGuo.setText(waiqinbaifangData.getResult());
        editBeiZhu.setText(waiqinbaifangData.getRemark());
        // Stored images are shown through the view-only grid, which opens an image viewer when
        // tapped.
        if (waiqinbaifangData.getImgs() != null && waiqinbaifangData.getImgs().size() > 0) {
            initRecyclerView1(waiqinbaifangData.getImgs());
        }
    }

    private void requestData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // `user_type` is added only when a user object exists; without one the request goes out
        // with an empty parameter map.
        if (SHApplication.getInstance().getUser_2() != null) {
            hashMap.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        okHttpHelper.post(Contants.API.JLGLWQBFFORM, hashMap, new SpotsCallback<NewWaiQinBaiFangForm>(this) {
            @Override
            public void onSuccess(String response, NewWaiQinBaiFangForm waiQinBaiFangForm) throws IOException {
                // Replaces both option lists wholesale with the server data that the dialogs index
                // into.
                customerTypeListBeanList = waiQinBaiFangForm.getData().getCustomer_type_list();
                visitTypeListBeanList = waiQinBaiFangForm.getData().getVisit_type_list();
            }
        });
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns, so the user
     * sees one message at a time. The remark field and the images are optional.
     */
    private void checkForm() {
        if (TextUtils.isEmpty(kehuxingzhiId)) {
            ToastUtils.show(this, "请选择客户类型");
            return;
        }
        if (TextUtils.isEmpty(baifangfangshiId)) {
            ToastUtils.show(this, "请选择拜访方式");
            return;
        }
        String khmc = editKHMC.getText().toString().trim();
        if (TextUtils.isEmpty(khmc)) {
            ToastUtils.show(this, "请填写客户名称");
            return;
        }
        if (TextUtils.isEmpty(editZhuYao.getText().toString().trim())) {
            ToastUtils.show(this, "请填写拜访目的");
            return;
        }
        if (TextUtils.isEmpty(editJieGuo.getText().toString().trim())) {
            ToastUtils.show(this, "请填写拜访结果");
            return;
        }
        //图片可以不上传

        String timeToSting = textTime.getText().toString().trim();
        String textAddressString = textAddress.getText().toString().trim();
        String textKHMCString = editKHMC.getText().toString().trim();
        // The customer id is always sent as an empty string; the customer is identified only by
        // the typed name.
        String customer_id = "";//客户id
        String zhuyaodiandiString = editZhuYao.getText().toString().trim();
        String jiegString = editJieGuo.getText().toString().trim();
        String beizString = editBeiZhu.getText().toString().trim();
        // Arguments follow `toJson`'s parameter order, so the typed customer name becomes
        // "visiter" and the two selected ids become "customer_type" and "visit_type".
        String toJson = toJson(timeToSting, textAddressString, textKHMCString, customer_id, zhuyaodiandiString, jiegString, beizString, jingdu, weidu, pkno, kehuxingzhiId, baifangfangshiId);
        request(Contants.API.BFCUSTOMER, toJson, data);
    }

    private void request(String url, String json, List<String> data) {
        // The progress dialog shown here is dismissed in every callback of the post below.
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("data", json);
        // Wraps the JSON as {"data": json} to build the three-line signing text "date:
        // <date>\ncontent-md5: <md5>\nauthorization: Bearer <token>". The MD5 covers this wrapper,
        // not the bare JSON.
        String json2 = JSONUtil.toJSON(params);
        String content_md5 = MD5Util.getMD5String(json2);
        String date = CalendarUtils.getGLDate();
        String SIGN = "date: " + date + "\n" + "content-md5: " + content_md5 + "\n" + "authorization: " + "Bearer " + SHApplication.getInstance().getUser_2().getToken();
        HMACTest.stringToSign(SIGN);
        RequestParams params1 = new RequestParams(url);
        // Multipart is needed because image files travel in the same request as the text fields.
        params1.setMultipart(true);
        params1.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params1.addBodyParameter("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params1.addBodyParameter("data", json);
        LogU.e(TAG, "data" + json);
        // Each path becomes its own "imgs" part; for example, two compressed photos add two "imgs"
        // entries, and a null list adds none.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                params1.addBodyParameter("imgs", new File(data.get(i)));
            }
        }
        // The operation type is sent as the fixed value "1" on every submission from this screen.
        params1.addBodyParameter("optype", "1");
        x.http().post(params1, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                LogU.e(TAG, result);
                BaseBean<Object> baseBean = (BaseBean<Object>) JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());
                // The status code is compared as the string "200"; any other code shows the
                // server's message and keeps the form open so the user can retry.
                String httpCode = baseBean.getStatus().getCode();
                if (httpCode.equals("200")) {
                    ToastUtils.show(ModifyWaiQinBaiFangActivity.this, baseBean.getStatus().getMessage());
                    //刷新上传记录页面
                    if (SHApplication.getInstance().mNewUploadJiLuFragment != null) {
                        SHApplication.getInstance().mNewUploadJiLuFragment.refresh();
                    }
                    finish();
                } else {
                    ToastUtils.show(ModifyWaiQinBaiFangActivity.this, baseBean.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissDialog();
                ToastUtils.show(ModifyWaiQinBaiFangActivity.this, "提交失败，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                dismissDialog();
            }

            // xUtils calls `onFinished` after success, error or cancel, so `dismissDialog` runs a
            // second time after whichever of those fired.
            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }

    /**
     * Receives photos from GalleryFinal, compresses them and redraws the grid.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            // When more than two paths are already held, the user is warned and the list is
            // cleared before the new photos are added. For example, with 3 held and 1 new photo,
            // the list ends with just that 1 photo.
            if (data.size() > 2) {
                ToastUtils.show(ModifyWaiQinBaiFangActivity.this, "最多只能添加3张拍照图片！");
                data = new ArrayList<>();
            }
            ysImage(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyWaiQinBaiFangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

        }


        // Each photo is compressed through `BitMapUtils.zoomBitMapFromPath`, and the returned
        // path, not the original one, is appended and later uploaded.
        private void ysImage(List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                String photoPath = resultList.get(i).getPhotoPath();
                String s = BitMapUtils.zoomBitMapFromPath(ModifyWaiQinBaiFangActivity.this, photoPath);
                data.add(s);
                LogU.e(TAG, "压缩之后的图片路径" + s);
            }
            initRecyclerView(data);
        }
    };

    /**
     * Opens the camera under `REQUEST_CODE_GALLERY`, and the result arrives in
     * `mOnHanlderResultCallback`.
     */
    private void openGalleryMuti() {

        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)//支持拍照
                .setEnableCrop(true)//支持裁剪
                .setEnableRotate(true)//支持旋转
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(3)
                .build();
        GalleryFinal.openCamera(REQUEST_CODE_GALLERY, mOnHanlderResultCallback);
    }

    /**
     * The column count equals the item count, so every image sits on one row; for example, 2 paths
     * give a 2-column grid.
     */
    private void initRecyclerView(List data) {

        ImgAdapter adapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the submission object key by key and returns it as a string. On a `JSONException` the
     * partly filled object is still returned. `JSONObject.put` with a null value removes the key,
     * so null coordinates are left out of the output.
     */
    private String toJson(String position_date, String address, String vister, String customer_id, String matter, String result, String remark, String longitude, String latitude, String pkno, String customer_type, String visit_type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pkno", pkno);
            jsonObject.put("position_date", position_date);
            jsonObject.put("address", address);
            jsonObject.put("visiter", vister);
            jsonObject.put("customer_id", customer_id);
            jsonObject.put("matter", matter);
            jsonObject.put("result", result);
            jsonObject.put("remark", remark);
            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);
            jsonObject.put("customer_type", customer_type);
            jsonObject.put("visit_type", visit_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    //用于查看图片的
    private void initRecyclerView1(List data) {

        // Nothing is shown for a null or empty list, which leaves the grid empty.
        if (data == null || data.size() == 0) {
            return;
        } else {
            ImgAdapter adapter = new ImgAdapter(this, R.layout.item_use_fk, data, true);
            mRecyclerView.setHasFixedSize(true);
            // Columns are capped at 3; for example, 5 images give 3 columns on 2 rows, and 2
            // images give 2 columns.
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    //打开全部图片查看
                    String[] img = new String[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        img[i] = (String) data.get(i);
                    }
                    Intent intent = new Intent(ModifyWaiQinBaiFangActivity.this, ImgChaKanActivity.class);
                    intent.putExtra("img", img);
                    startActivity(intent);
                }
            });
        }
    }

    //客户类型
    private void showOilStoreList(String[] strings) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ModifyWaiQinBaiFangActivity.this)
                .setTitle("选择客户类型")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The tapped index is applied to the list directly, which relies on the
                        // items having been built from this same list.
                        NewWaiQinBaiFangForm.DataBean.CustomerTypeListBean oilStoreListBean = customerTypeListBeanList.get(i);
                        textSelectKHXZ.setText(oilStoreListBean.getItem_name());
                        kehuxingzhiId = oilStoreListBean.getItem_id();
                    }
                });
        builder.show();
    }

    /**
     * Copies each option's display name in list order; an empty list gives an empty array and a
     * dialog with no items.
     */
    private String[] oilStoreListBeanListDataToArray() {
        int length = customerTypeListBeanList.size();
        String[] string = new String[length];
        for (int i = 0; i < length; i++) {
            string[i] = customerTypeListBeanList.get(i).getItem_name();
        }
        return string;
    }

    //拜访方式
    private void showOilStoreList1(String[] strings) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ModifyWaiQinBaiFangActivity.this)
                .setTitle("选择拜访方式")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        NewWaiQinBaiFangForm.DataBean.VisitTypeListBean oilStoreListBean = visitTypeListBeanList.get(i);
                        textSelectBFFS.setText(oilStoreListBean.getItem_name());
                        baifangfangshiId = oilStoreListBean.getItem_id();
                    }
                });
        builder.show();
    }

    /**
     * Same conversion for the visit-type list, whose order `showOilStoreList1` relies on when it
     * maps the chosen index back to an id.
     */
    private String[] oilStoreListBeanListDataToArray1() {
        int length = visitTypeListBeanList.size();
        String[] string = new String[length];
        for (int i = 0; i < length; i++) {
            string[i] = visitTypeListBeanList.get(i).getItem_name();
        }
        return string;
    }


}
