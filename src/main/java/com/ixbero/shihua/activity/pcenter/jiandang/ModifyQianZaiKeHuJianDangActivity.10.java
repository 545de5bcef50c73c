package com.ixbero.shihua.activity.pcenter.jiandang;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import chihane.jdaddressselector.OnAddressSelectedListener;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.ModifyKeHuJianDangV3;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ModifyQianZaiKeHuJianDangActivity extends BaseActivity implements OnAddressSelectedListener {

    @ViewInject(R.id.ac_yhzh_et2)
    private EditText etYHZH2;
    @ViewInject(R.id.ac_kaihuhang2_tv2)
    private EditText tvKHH2;
    @ViewInject(R.id.ac_yhzh_et3)
    private EditText etYHZH3;
    @ViewInject(R.id.ac_kaihuhang2_tv3)
    private EditText tvKHH3;
    @ViewInject(R.id.ac_ypjs_select1)
    private TextView tvSC1;

    private String orderId;

    @ViewInject(R.id.ac_use_fk_recycleview11)
    private RecyclerView recyclerView8;

    @ViewInject(R.id.ac_use_fk_recycleview12)
    private RecyclerView recyclerView9;


    /**
     * data1, data4 and data5 stay null until the matching confirm dialog replaces them with empty
     * lists.
     */
    private List<String> data1 = null;
    private List<String> data4 = null;
    private List<String> data5 = null;
    private int num = 1;
  public String selectID;

    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList6 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList7 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList8 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList9 = new ArrayList<>();

    /**
     * Sends the form and up to ten image groups as one multipart POST, signed with HMAC over the
     * date, the MD5 of the data field and the bearer token. The user's token must be available
     * before this is called.
     */
    private void request22(String url, String data, List<String> business_licence_img, List<String> bank_account_img, List<String> dangerous_chemicals_img, List<String> oil_retail_img, List<String> linkman_letter_img, List<String> customer_notification_img, List<String> oil_wholesale_img, List<String> other_province_customer_pledge_img, List<String> invoice_img, List<String> taxpayer_apply_img) {
        showDialog();
        HashMap<String, String> body = new HashMap<>();
        body.put("data", data);
        // The MD5 covers the JSON of {"data": data}, not the multipart body with the image files.
        // The files are never part of the signature.
        String Bodymd5 = MD5Util.getMD5String(JSONUtil.toJSON(body));
        // One timestamp feeds both the signed string and the Date header, so the two always agree.
        String data1 = CalendarUtils.getGLDate();
        // The signed string is the date, content MD5 and bearer token, one per line in that order,
        // matching the headers list "date content-md5 authorization" in Proxy-Authorization.
        // Changing either side alone breaks the signature.
        String sign = "date: " + data1 + "\ncontent-md5: " + Bodymd5 + "\nauthorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String authorization = HMACTest.stringToSign(sign);
        String proxyAuthorization = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + authorization + "\"";
        RequestParams params = new RequestParams(url);
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", proxyAuthorization);
        params.addHeader("Content-MD5", Bodymd5);
        params.addHeader("Date", data1);
        params.addBodyParameter("data", data);

        // A null list sends the field as an empty string so the field is still present. An empty
        // non-null list sends nothing for that field.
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
                // The form field is other_province_customer_pledge, without the parameter's _img
                // suffix.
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
        // orderId is sent as given, including when it is null.
        params.addBodyParameter("order_id", orderId);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogU.e("ModifyQianZaiKeHuJianDangActivity", result);
                dismissDialog();
                Type type = new TypeToken<com.ixbero.shihua.bean.BaseBean<Object>>() {
                }.getType();
                BaseBean resultObject = (BaseBean) JSONUtil.fromJson(result, type);
                if (resultObject.getStatus().getCode().equals("200")) {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, resultObject.getStatus().getMessage());
                    finish();
                } else if (resultObject.getStatus().getCode().equals("6241")) {
                    show("提示", resultObject.getStatus().getMessage());
                } else {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, resultObject.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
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

    /**
     * Wraps str as {"content": str}. If put fails, the object is returned as it stood before the
     * put.
     */
    private String toJson(String str) {
        JSONObject jo = new JSONObject();

        try {
            jo.put("content", str);
            return jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return jo.toString();
        }
    }

    private void show(final String title, final String message) {
        // Posted to the UI thread because it is called from the network callback.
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
                                request("1");
                            }
                        })
                        .create()
                        .show();
            }
        });
    }

    /**
     * Asks before removing one of the extra bank rows, add_bank1 or add_bank2. Cancelling changes
     * nothing.
     */
    protected void showDialog1(final LinearLayout linearLayout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // num counts the bank rows shown and starts at 1; each confirmed delete
                        // lowers it by one.
                        num -= 1;
                        // Deleting the first extra bank row clears its account and bank fields.
                        // Deleting the second also shows tvSC1 again.
                        if (linearLayout.getId() == R.id.add_bank1) {
                            etYHZH2.setText("");
                            tvKHH2.setText("");
                        } else if (linearLayout.getId() == R.id.add_bank2) {
                            etYHZH3.setText("");
                            tvKHH3.setText("");
                            tvSC1.setVisibility(View.VISIBLE);
                        }
                        // The row is only hidden and its fields emptied, so it can be shown again
                        // later.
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
    /**
     * Confirming empties data1 and then opens the picker for it.
     */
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
                                // data1 starts over as an empty list before the picker opens, so
                                // earlier picks are not kept.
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
                                // data5 starts over as an empty list before the picker opens.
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
                                // data4 starts over as an empty list before the picker opens.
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
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true) //拍照
                .setEnableCrop(true) //裁剪
                .setEnableRotate(true) //旋转
                .setCropSquare(true)//方形截取
                .setEnablePreview(true)//预览
                .setMutiSelectMaxSize(1) //最大选择数量
                .build();
        // Both pickers use request code 10000. Results are told apart only by the callback passed
        // in, mOnHanlderResultCallback8 or mOnHanlderResultCallback9.
        GalleryFinal.openGalleryMuti(10000, functionConfig, mOnHanlderResultCallback8);
    }

    /**
     * Span count equals the image count up to 3, then stays at 3. Two images give 2 columns, and
     * five give 3 columns over 2 rows. An empty list gives span count 0, which GridLayoutManager
     * rejects, so data must hold at least one path.
     */
    private void initRecyclerView81(final List<String> data) {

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
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true) //拍照
                .setEnableCrop(true) //裁剪
                .setEnableRotate(true) //旋转
                .setCropSquare(true)//方形截取
                .setEnablePreview(true)//预览
                .setMutiSelectMaxSize(1) //最大选择数量
                .build();
        GalleryFinal.openGalleryMuti(10000, functionConfig, mOnHanlderResultCallback9);
    }
    /**
     * Same layout rule as initRecyclerView81, applied to recyclerView9.
     */
    private void initRecyclerView12(final List<String> data) {

        ImgAdapter imgAdapter = new ImgAdapter(ModifyQianZaiKeHuJianDangActivity.this, R.layout.item_use_fk, data);

        recyclerView9.setHasFixedSize(true);
        if (data.size() <= 3) {
            recyclerView9.setLayoutManager(new GridLayoutManager(ModifyQianZaiKeHuJianDangActivity.this, data.size()));
        } else {
            recyclerView9.setLayoutManager(new GridLayoutManager(ModifyQianZaiKeHuJianDangActivity.this, 3));
        }
        recyclerView9.setAdapter(imgAdapter);

    }
    /**
     * The picker opens on today's date, not on the date already shown in tv.
     */
    private void showDateDialog1(final TextView tv) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        View dialogView = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, month, day, null);
        new AlertDialog.Builder(this)
                .setTitle("选择证件有效期")
                .setView(dialogView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // DatePicker months are 0-based, hence the +1. Parts are not zero-padded,
                        // so the fifth of March is written with month 3 and day 5, not 03 and 05.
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
                        // The index is taken straight from tagDataBeanList6, so data must be built
                        // from that list in the same order, as selectTypeListBeanListDataToArray6
                        // does.
                        ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean dataBean = tagDataBeanList6.get(i);
                        textView.setText(dataBean.getText());
                        // All four pickers write the same selectID, so the most recent pick in any
                        // of them wins.
                        selectID = dataBean.getId();
                    }
                })
                .show();
    }

    /**
     * Keeps the list order so a dialog index maps back to the same bean. An empty list gives an
     * empty array.
     */
    private String[] selectTypeListBeanListDataToArray6() {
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
                        // Index must line up with tagDataBeanList7; see
                        // selectTypeListBeanListDataToArray7.
                        ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean dataBean = tagDataBeanList7.get(i);
                        textView.setText(dataBean.getText());
                        selectID = dataBean.getId();
                    }
                })
                .show();
    }

    private String[] selectTypeListBeanListDataToArray7() {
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
                        // Index must line up with tagDataBeanList8; see
                        // selectTypeListBeanListDataToArray8.
                        ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean dataBean = tagDataBeanList8.get(i);
                        textView.setText(dataBean.getText());
                        selectID = dataBean.getId();
                    }
                })
                .show();
    }

    private String[] selectTypeListBeanListDataToArray8() {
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
                        // Index must line up with tagDataBeanList9; see
                        // selectTypeListBeanListDataToArray9.
                        ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean dataBean = tagDataBeanList9.get(i);
                        textView.setText(dataBean.getText());
                        selectID = dataBean.getId();
                    }
                })
                .show();
    }

    private String[] selectTypeListBeanListDataToArray9() {
        int size = tagDataBeanList9.size();
        String[] array = new String[size];
        for (int i = 0; i < size; i++) {
            array[i] = tagDataBeanList9.get(i).getText();
        }
        return array;
    }
}
