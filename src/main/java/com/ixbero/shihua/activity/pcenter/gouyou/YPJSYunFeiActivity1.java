/*
 * A form screen that collects a freight-fee request for one customer and posts it to the server as
 * a signed multipart upload. initData reads the customer from the launching Intent and loads the
 * oil-depot list. Click listeners fill in the depot, the delivery address (from
 * ShouHuoAdrActivity) and the contract photos, and two TextViews act as a toggle between
 * distance-based and flat pricing. Text watchers keep juli and priceUnit current and call refresh,
 * which recomputes dyyf and shows it. The submit button runs request, which validates the form,
 * builds the JSON with toJson and sends it through requestYunFei; on success the screen refreshes
 * SHApplication's mYpjsYunFeiActivity and closes.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.ixbero.shihua.activity.pcenter.setting.ShouHuoAdrActivity;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.QianZhiShenPiForm;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.NumUtil;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class YPJSYunFeiActivity1 extends BaseActivity {
    public static final String TAG = "YPJSYunFeiActivity1";
    @ViewInject(R.id.ac_ypjs_yunfei1_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutYouku;
    @ViewInject(R.id.ac_ypjs_yunfei1_add)
    private ImageView mImageViewAdd;
    /**
     * Paths of the compressed contract images. The field stays null until the first successful
     * gallery pick, and each new pick replaces the whole list. request refuses to submit while it
     * is null or empty.
     */
    private List<String> data;
    @ViewInject(R.id.ac_ypjs_yunfei1_recycleview)
    private RecyclerView mRecyclerView;
    /**
     * Depot list filled by requestForm's response. Until that response arrives the list is empty,
     * so the depot dialog shows no items.
     */
    private List<QianZhiShenPiForm.OilStoreListBean> mOilStorelistListBeanListData = new ArrayList<>();

    @ViewInject(R.id.ac_ypjs_youku)
    private TextView textYK;
    /**
     * Id of the depot picked in showOilStoreList, sent as buy_store_id.
     */
    private String youKuId;

    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView textPSDZSelect;
    @ViewInject(R.id.ac_ypjs_address)
    private TextView textPSDZ;
    /**
     * Address id returned by ShouHuoAdrActivity, sent as address_id. request requires it to be
     * non-empty.
     */
    private String adrId;

    /**
     * textYDGL and textYD work as a two-way toggle. Each one's tag holds a Boolean, and textYDGL's
     * tag being true selects distance pricing (distance × unit price) rather than flat pricing.
     */
    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text)
    private TextView textYDGL;
    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text1)
    private TextView textYD;
    @ViewInject(R.id.ac_ypjs_juli)
    private EditText editJuLi;//距离
    @ViewInject(R.id.ac_ypjs_yunfei_danjia)
    private EditText editYFDJ;//运费单价
    @ViewInject(R.id.ac_ypjs_yunfei_dyyf)
    private TextView textDYYF;

    @ViewInject(R.id.ac_ypjs_beizhu)
    private EditText editBZ;

    @ViewInject(R.id.ac_ypjs_btn)
    private Button mButtonOk;
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textCustomer;

    /**
     * Parsed distance, kept in step with editJuLi by its watcher. It is 0 when the field is empty.
     */
    private int juli;
    /**
     * Parsed unit price, kept in step with editYFDJ by its watcher. It is 0 when the field is
     * empty or holds only ".".
     */
    private float priceUnit;
    /**
     * Computed fee that refresh shows in textDYYF and request sends as oil_ton_fare.
     */
    private double dyyf;

    private String customerId;



    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ypjs_yunfei1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("一票结算运距");
        EdittextUtils.to2(editYFDJ);
        // Both tags must be Booleans before refresh or request runs, because those methods cast
        // textYDGL's tag to boolean. Distance pricing is the starting mode.
        textYDGL.setTag(true);
        textYD.setTag(false);
    }
    @Override
    protected void initData() {
        // The caller must start this screen with extras that carry customer_id and customer.
        // Without extras, getExtras returns null and these calls fail.
        customerId = getIntent().getExtras().getString("customer_id");
        String customerName = getIntent().getExtras().getString("customer");
        textCustomer.setText(customerName);
        requestForm();//获取下拉框，加油库数据
    }

    /**
     * Posts with no parameters and only stores the returned depot list. Nothing on screen changes
     * until the user opens the depot dialog.
     */
    private void requestForm() {
        okHttpHelper
                .post(Contants.API.QIANZHISPFORM, null,
                        new SpotsCallback<QianZhiShenPiForm>(this) {
                            @Override
                            public void onSuccess(String response, QianZhiShenPiForm qianZhiShenPiForm) throws IOException {
                                mOilStorelistListBeanListData = qianZhiShenPiForm.getOil_store_list();
                            }
                        });
    }

    @Override
    protected void initListener() {
        layoutYouku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name array is rebuilt from the current list on every click, so a dialog
                // index maps straight back to mOilStorelistListBeanListData.
                showOilStoreList(oilStoreListBeanListDataToArray());//加油库
            }
        });
        mImageViewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti();//图片
            }
        });
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textPSDZSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address picker is scoped to a customer, so it cannot open without
                // customerId.
                if (TextUtils.isEmpty(customerId)) {
                    ToastUtils.show(YPJSYunFeiActivity1.this, "请选择客户");
                    return;
                }
                Intent in = new Intent(YPJSYunFeiActivity1.this, ShouHuoAdrActivity.class);
                in.putExtra("customer_id", customerId);
                // Request code ADDRESS is matched in onActivityResult to read the chosen address.
                startActivityForResult(in, ActivitySign.Result.ADDRESS);
            }
        });
        textYDGL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting this mode sets the tags, swaps the highlight styling and recalculates
                // the fee under the new mode.
                textYDGL.setTag(true);
                textYD.setTag(false);
                textYDGL.setTextColor(getResources().getColor(R.color.white));
                textYDGL.setBackground(getResources().getDrawable(R.drawable.oranges));
                textYD.setTextColor(getResources().getColor(R.color.gray));
                textYD.setBackgroundColor(getResources().getColor(R.color.transparent));
                refresh();
            }
        });
        textYD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textYDGL.setTag(false);
                textYD.setTag(true);
                textYD.setTextColor(getResources().getColor(R.color.white));
                textYD.setBackground(getResources().getDrawable(R.drawable.oranges));
                textYDGL.setTextColor(getResources().getColor(R.color.gray));
                textYDGL.setBackgroundColor(getResources().getColor(R.color.transparent));
                refresh();
            }
        });
        editJuLi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whenever the field changes, juli is re-parsed as an integer. For example, "12"
                // gives juli = 12, and clearing the field resets it to 0. In both cases the fee is
                // recalculated.
                if (editable.length() > 0) {
                    juli = new Integer(editJuLi.getText().toString().trim());//距离
                    refresh();
                } else {
                    juli = 0;
                    refresh();
                }
            }
        });
        editYFDJ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    if (editable.length() > 0) {
                        String s = editYFDJ.getText().toString().trim();
                        // Drops one trailing "." before parsing, so "3." is read as 3. A lone "."
                        // becomes empty and maps to 0.
                        String substring = s.substring(s.length() - 1, s.length());
                        if (substring.equals(".")) {
                            s = s.substring(0, s.length() - 1);
                        }
                        priceUnit = s.isEmpty() ? 0 : new Float(s);
                        refresh();
                    }
                } else {
                    priceUnit = 0;
                    refresh();
                }
            }
        });
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });
    }

    /**
     * The checks run in order, and the first one that fails shows a toast and stops. The depot
     * check compares the label with its prompt text, so it relies on textYK keeping that prompt
     * until a depot is picked.
     */
    private void request() {
        if (textYK.getText().toString().trim().equals("请选择采购油库")) {
            ToastUtils.show(this, "请选择采购油库");
            return;
        }
        String distance = editJuLi.getText().toString().trim();
        if (TextUtils.isEmpty(distance)) {
            ToastUtils.show(this, "请输入距离");
            return;
        }
        if (TextUtils.isEmpty(adrId)) {
            ToastUtils.show(this, "请选择地址");
            return;
        }
        String unit = editYFDJ.getText().toString().trim();
        // The unit price must parse to a value above zero. An entry of "0" is rejected with the
        // same prompt as an empty field.
        if (TextUtils.isEmpty(unit) || new Float(unit) <= 0) {
            ToastUtils.show(this, "请填写运费单价");
            return;
        }
        if (data == null || data.size() <= 0) {
            ToastUtils.show(this, "请上传客户合同文本");
            return;
        }
        String beizhu = editBZ.getText().toString().trim();
        // priceUnit fills exactly one of the two fare slots, chosen by the mode. The other slot
        // gets "", and toJson leaves it out. For example, with distance pricing, juli 10 and
        // priceUnit 2.5, the call passes "2.5" and "" and dyyf is 25.0.
        requestYunFei(Contants.API.YPJSYUNFEI, toJson(customerId,
                youKuId,
                adrId,
                distance,
                ((boolean) textYDGL.getTag()) ? priceUnit + "" : "",
                ((boolean) textYDGL.getTag()) ? "" : priceUnit + "",
                FloatUtil.subZeroAndDot(NumUtil.etostr(dyyf + "")),
                beizhu), data);
    }

    /**
     * 运费接口
     */
    private void requestYunFei(String http, String json, List<String> list) {
        // The body is signed by taking the MD5 of the JSON string, combining it with the date and
        // the user's bearer token, and passing the result to HMACTest.stringToSign. The same date,
        // MD5 and token go out as headers so the receiver can rebuild the signed text. Only the
        // "data" JSON is covered by the hash; the image parts are not.
        showDialog();
        String md5 = MD5Util.getMD5String(json);
        String date = CalendarUtils.getGLDate();
        String key = "date: " + date + "\ncontent-md5: " + md5 +
                "\nauthorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String mCrypto = HMACTest.stringToSign(key);
        String proxy = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + mCrypto + "\"";
        RequestParams params = new RequestParams(http);
        params.setMultipart(true);
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", proxy);
        params.addHeader("Content-MD5", md5);
        params.addHeader("Date", date);
        // order_type is read from the logged-in user's type rather than from the form.
        params.addBodyParameter("order_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.addBodyParameter("data", json);
        LogU.e(TAG, "data" + json);

        // Every image is added under the same field name "imgs", so the server receives one
        // repeated part per file.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                params.addBodyParameter("imgs", new File(list.get(i)));
            }
        }

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogU.e(TAG, result);
                // The response is parsed into a generic BaseBean. Only status code "200" counts as
                // success; any other code shows the server's message and keeps the form open.
                BaseBean baseBean = (BaseBean) JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());
                if (baseBean.getStatus().getCode().equals("200")) {
                    // Before closing, this asks the mYpjsYunFeiActivity held on SHApplication to
                    // refresh, so the screen beneath it shows the new record.
                    if (SHApplication.getInstance().getUser_2() != null) {
                        SHApplication.getInstance().mYpjsYunFeiActivity.refresh();
                    }
                    ToastUtils.show(YPJSYunFeiActivity1.this, baseBean.getStatus().getMessage());
                    finish();
                } else {
                    ToastUtils.show(YPJSYunFeiActivity1.this, baseBean.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogU.e(TAG, "onError" + ex);
                ToastUtils.show(YPJSYunFeiActivity1.this, "请求失败，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error and cancel, so the loading dialog always
                // closes here. Errors show a message in onError.
                dismissDialog();
            }
        });

    }

    /**
     * Builds the request's "data" object from the form values. If a put throws JSONException, the
     * stack trace is printed and whatever keys were already added are still returned.
     */
    private String toJson(String customerId, String oil, String adid, String distance, String wean_distance, String aw_distance, String oweano, String remark) {
        JSONObject object = new JSONObject();
        try {
            object.put("customer_id", customerId);
            object.put("buy_store_id", oil);
            object.put("address_id", adid);
            object.put("guess_distance", distance);
            // Only the fare that matches the current mode is written, so the JSON carries either
            // trans_unit_fare or trans_one_fare, never both.
            if (!TextUtils.isEmpty(wean_distance)) {
                object.put("trans_unit_fare", NumUtil.etostr(FloatUtil.subZeroAndDot(wean_distance)));
            }
            if (!TextUtils.isEmpty(aw_distance)) {
                object.put("trans_one_fare", NumUtil.etostr(FloatUtil.subZeroAndDot(aw_distance)));
            }
            object.put("oil_ton_fare", NumUtil.etostr(FloatUtil.subZeroAndDot(oweano)));
            object.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Recomputes dyyf from the current mode. Distance mode multiplies juli by priceUnit and skips
     * the update if either value is negative. Flat mode uses priceUnit as the fee.
     */
    private void refresh() {
        if ((boolean) textYDGL.getTag()) {//距离
            if (juli >= 0 && priceUnit >= 0) {
                // int × float gives a float, which is then widened to double. For example, juli 20
                // and priceUnit 1.5 give dyyf 30.0.
                dyyf = juli * priceUnit;
                initDYYF();
            }
        } else {//吨
            dyyf = priceUnit;
            initDYYF();
        }
    }

    private void initDYYF() {
        // Shows "0" whenever the unit price is not positive, whatever dyyf holds.
        if (priceUnit <= 0) {
            textDYYF.setText("0");
        } else {
            textDYYF.setText(FloatUtil.subZeroAndDot(NumUtil.etostr(dyyf + "")));
        }
    }

    /**
     * Opens the gallery with camera, square crop, rotation and preview enabled, and a limit of 6
     * selected photos. Results go to mOnHanlderResultCallback.
     */
    private void openGalleryMuti() {
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY,
                new FunctionConfig.Builder()
                        .setEnableCamera(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setEnablePreview(true)
                        .setMutiSelectMaxSize(6)
                        .build(),
                mOnHanlderResultCallback);
    }

    /**
     * Passed to GalleryFinal, which returns it to the callback; the callback does not check it.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // A fresh list on every successful pick means a new selection replaces earlier images
            // instead of being added to them.
            data = new ArrayList<>();
            ysImage(resultList);

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(YPJSYunFeiActivity1.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

        private void ysImage(List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                PhotoInfo photoInfo = resultList.get(i);
                String photoPath = photoInfo.getPhotoPath();
                // Each photo is compressed through BitMapUtils, and the returned path, not the
                // original, is what gets shown and uploaded.
                String s = BitMapUtils.zoomBitMapFromPath(YPJSYunFeiActivity1.this, photoPath);
                data.add(s);
                LogU.e(TAG, "压缩之后的图片路径" + s);
            }
            initRecyclerView(data);
        }
    };

    private void initRecyclerView(List<String> data) {
        ImgAdapter adapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        mRecyclerView.setHasFixedSize(true);
        // The column count equals the image count, capped at 3. For example, 2 images give 2
        // columns and 5 images give 3.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ADDRESS returns the address text and its id. CUSTOMER returns a Serializable customer that
        // replaces customerId.
        if (requestCode == ActivitySign.Result.ADDRESS && resultCode == RESULT_OK) {
            String address = data.getExtras().getString("address");
            adrId = data.getExtras().getString("addressid");
            textPSDZ.setText(address);
        } else if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK) {
            // The extra must hold a Serializable CustomerListBean under "customer". The selected
            // customer then replaces both the id and the shown name.
            BuyForm.DataBean.CustomerListBean customer = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
            customerId = customer.getCustomer_id();
            textCustomer.setText(customer.getCustomer_name());
        }
    }

    /**
     * 加油库
     */

    private void showOilStoreList(final String[] oilStoreListName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择油库");
        builder.setItems(oilStoreListName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index is valid because the dialog items were built from this same list in
                // the same order.
                QianZhiShenPiForm.OilStoreListBean selectItem = mOilStorelistListBeanListData.get(which);//选择定点加油库
                textYK.setText(selectItem.getStore_name());
                youKuId = selectItem.getStore_id();
            }
        });
        builder.show();
    }

    /**
     * Copies the depot names in list order, giving one dialog entry per depot.
     */
    private String[] oilStoreListBeanListDataToArray() {
        String[] oilStoreListName;
        int size = mOilStorelistListBeanListData.size();
        oilStoreListName = new String[size];
        for (int i = 0; i < size; i++) {
            oilStoreListName[i] = mOilStorelistListBeanListData.get(i).getStore_name();
        }
        return oilStoreListName;
    }

}
