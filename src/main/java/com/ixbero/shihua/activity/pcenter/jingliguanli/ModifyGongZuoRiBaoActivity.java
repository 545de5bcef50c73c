/*
 * Edits an existing daily work report. The report passed in the launching intent under
 * "gongzuoribao" fills the form, and a form request stores sales, price and visit values in
 * fields. The submit button packs the edited text into a JSON string and posts it as a multipart
 * request with any newly picked images. Gallery images are compressed and kept in the shared data
 * list, and the grid's delete buttons trim that same list, so the grid and the upload stay in
 * step. The pkno taken from the report is sent to name the report being changed. A response code
 * of "200" refreshes the work-record fragment held by the application and closes the screen.
 */
package com.ixbero.shihua.activity.pcenter.jingliguanli;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixbero.shihua.adapter.RiBaoImgAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.NewRiBaoForm;
import com.ixbero.shihua.bean.RiBao;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ModifyGongZuoRiBaoActivity extends BaseActivity {

    @ViewInject(R.id.ac_location_upload1_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.fg_ribao_add1)
    private TextView textAddGZ;//添加
    @ViewInject(R.id.fg_ribao_gz1)
    private EditText textGZ1;//工作内容1
    @ViewInject(R.id.fg_ribao_gz2)
    private EditText textGZ2;//工作内容2
    @ViewInject(R.id.fg_ribao_gz3)
    private EditText textGZ3;//工作内容3
    @ViewInject(R.id.fg_ribao_layout2)
    private LinearLayout layout2;//工作内容2+删除按钮
    @ViewInject(R.id.fg_ribao_layout3)
    private LinearLayout layout3;//工作内容3+删除按钮

    @ViewInject(R.id.ac_location_upload1_beizhu)
    private EditText etBeiZhu;

    @ViewInject(R.id.fg_ribao_wwc)
    private EditText editWWC;//未完成工作
    @ViewInject(R.id.fg_ribao_xxt)
    private EditText editXXT;//需協調工作
    @ViewInject(R.id.fg_ribao_bz)
    private EditText editBZ;//備註

    @ViewInject(R.id.fg_ribao_add)
    private ImageView mImageAdd;
    @ViewInject(R.id.fg_ribao_tijiao)
    private Button mButtonOk;
    @ViewInject(R.id.fg_ribao_gz2_del)
    private ImageView imageDel2;
    @ViewInject(R.id.fg_ribao_gz3_del)
    private ImageView imageDel3;
    @ViewInject(R.id.ac_ribao_recycleview)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_other_jobs)
    private EditText etOtherJobs;

    @ViewInject(R.id.ac_youpin_diqujiage)
    private EditText etDiQuJiaGe;

    /**
     * Request code handed to GalleryFinal with the multi-pick config; the result callback receives
     * it but does not check it.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;
    private static final String TAG = "ModifyGongZuoRiBaoActivity";
    /**
     * Count of work-content rows; only the delete confirmation dialog changes it, lowering it by
     * one on each confirm.
     */
    private int num = 1;
    /**
     * Compressed file paths of newly picked images; this list is shown in the editable grid and
     * uploaded as "imgs" on submit.
     */
    private List<String> data;
    private RiBao gongzuoribao;

    private String todaySales;
    private String diQuJiaGe;
    private String baiFangKeHu;
    /**
     * Set from the report in initView and sent as "pkno" in the JSON, so the server can tell which
     * report to update; stays empty until then.
     */
    private String pkno = "";//返回工作日报详情中有该字段
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Replaces the list rather than appending, so each gallery pick discards earlier
            // picks; with at most 3 selectable, at most 3 new images are uploaded.
            data = new ArrayList<>();
            ysImage(resultList);
        }

        private void ysImage(List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                PhotoInfo mPhotoInfo = resultList.get(i);
                String photoPath = mPhotoInfo.getPhotoPath();
                // The returned path is that of a compressed copy; that path, not the original
                // photo, is kept and later uploaded.
                String mYsimage = BitMapUtils.zoomBitMapFromPath(ModifyGongZuoRiBaoActivity.this, photoPath);
                data.add(mYsimage);//压缩后的图片路径
                LogU.e(TAG, "压缩之后的图片路径" + mYsimage);
            }
            // Flag true gives the grid delete buttons that edit this same list.
            initRecyclerView(data, true);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyGongZuoRiBaoActivity.this, errorMsg,
                    Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_gongzuoribao);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("修改工作日报");
        // Starts with an empty list, so submitting without picking images sends no image files.
        data = new ArrayList<>();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Precondition: the intent carries a Serializable RiBao under this key; without it, bundle
        // or gongzuoribao is null and the next calls throw.
        gongzuoribao = (RiBao) bundle.getSerializable("gongzuoribao");
        initView();
        initData1();
    }


    private void initData1() {
        // Posts with no parameters; on success the three form defaults are copied into the string
        // fields.
        okHttpHelper.post(Contants.API.JLGLGZRBFORM, null, new SpotsCallback<NewRiBaoForm>(this) {
            @Override
            public void onSuccess(String response, NewRiBaoForm body) throws IOException {
                todaySales = body.getData().getDaily_sale();
                diQuJiaGe = body.getData().getArea_price();
                baiFangKeHu = body.getData().getDaily_visit_customer();
            }
        });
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
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text1 = textGZ1.getText().toString().trim();
                String text2 = textGZ2.getText().toString().trim();
                String text3 = textGZ3.getText().toString().trim();
                String wwc = editWWC.getText().toString().trim();
                String coor = editXXT.getText().toString().trim();
                String remark = etBeiZhu.getText().toString().trim();

                String otherJobs = etOtherJobs.getText().toString().trim();
                String dailySale = etTodaySales.getText().toString().trim();
                String areaPrice = etDiQuJiaGe.getText().toString().trim();
                String visitCust = etBaiFangKeHu.getText().toString().trim();
                // Arguments are positional: otherJobs goes out as work_content1, text2 and text3
                // as work_content2 and 3, wwc, coor and remark as unfinished_work,
                // need_coordinate_work and remark, then the three number fields as daily_sale,
                // area_price and daily_visit_customer.
                request(Contants.API.RIBAO, toJson(otherJobs, text2, text3, wwc, coor, remark, pkno, dailySale, areaPrice, visitCust), data);
            }
        });
    }

    @ViewInject(R.id.ac_today_sales)
    private EditText etTodaySales;
    @ViewInject(R.id.ac_today_baifangkehu)
    private EditText etBaiFangKeHu;

    private void initView() {
        pkno = gongzuoribao.getPkno();
        etTodaySales.setText(gongzuoribao.getDaily_sale());
        etDiQuJiaGe.setText(gongzuoribao.getArea_price());
        etBaiFangKeHu.setText(gongzuoribao.getDaily_visit_customer());
        // get(0) needs at least one work content in the report; an empty list throws
        // IndexOutOfBoundsException here.
        etOtherJobs.setText(gongzuoribao.getWork_contents().get(0));
        etBeiZhu.setText(gongzuoribao.getRemark());
        // Existing server images are shown without delete buttons and are not added to data, so
        // request does not upload them again.
        if (null != gongzuoribao.getImgs() && gongzuoribao.getImgs().size() > 0) {
            initRecyclerView(gongzuoribao.getImgs(), false);
        }
    }

    private void request(String url, String data, List<String> list) {
        showDialog();
        // The MD5 of the exact JSON string goes into both the signed string and the Content-MD5
        // header, so data must not change after this point.
        String str = MD5Util.getMD5String(data);
        String dateStr = CalendarUtils.getGLDate();
        // The signed lines follow the same order as the headers attribute of the
        // Proxy-Authorization value; reordering one means reordering the other.
        String str2 = "date: " + dateStr + "\ncontent-md5: " + str + "\nauthorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String hmac_sha1 = HMACTest.stringToSign(str2);
        String authorizationStr = "hmac username=\"HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + hmac_sha1 + "\"";
        RequestParams requestParams = new RequestParams(url);
        requestParams.setMultipart(true);
        // Same token and date values as in the signed string; the headers must match what was
        // signed.
        requestParams.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        requestParams.addHeader("Proxy-Authorization", authorizationStr);
        requestParams.addHeader("Content-MD5", str);
        requestParams.addHeader("Date", dateStr);

        requestParams.addBodyParameter("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        requestParams.addBodyParameter("data", data);
        LogU.e(TAG, "data" + data);
        // A null list sends no files, and so does the empty list set up in initView.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Every file goes under the same "imgs" key, one multipart part per image.
                requestParams.addBodyParameter("imgs", new File(list.get(i)));
            }
        }
        requestParams.addBodyParameter("optype", "1");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                LogU.e(TAG, result);
                BaseBean<Object> baseBean = JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());
                // Only code "200" counts as success; any other code shows the server message and
                // leaves the form open for another try.
                if (baseBean.getStatus().getCode().equals("200")) {
                    ToastUtils.show(ModifyGongZuoRiBaoActivity.this, baseBean.getStatus().getMessage());
                    // The fragment held by the application may be null when that screen is not
                    // registered; it is refreshed only when present.
                    if (null != SHApplication.getInstance().mNewGongZuoJiLuFragment) {
                        SHApplication.getInstance().mNewGongZuoJiLuFragment.refresh();
                    }
                    finish();

                } else {
                    ToastUtils.show(ModifyGongZuoRiBaoActivity.this, baseBean.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Each callback path dismisses the progress dialog, so it closes on success, error
                // and cancel alike.
                dismissDialog();
                LogU.e(TAG, "提交失败" + ex);
                ToastUtils.show(ModifyGongZuoRiBaoActivity.this, "提交失败，请重试");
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
     * Builds the report JSON by argument position: the first three become work_content1 to 3, the
     * next three unfinished_work, need_coordinate_work and remark, then pkno, and the last three
     * daily_sale, area_price and daily_visit_customer.
     */
    private String toJson(String eightWorker1, String eightWorker2, String eightWorker3, String todayWork1, String todayWork2, String todayWork3, String pkno, String leftWork, String location, String riskLevel) {
        JSONObject object = new JSONObject();
        try {
            object.put("pkno", pkno);
            object.put("work_content1", eightWorker1);
            object.put("work_content2", eightWorker2);
            object.put("work_content3", eightWorker3);
            object.put("unfinished_work", todayWork1);
            object.put("need_coordinate_work", todayWork2);
            object.put("remark", todayWork3);
            object.put("daily_sale", leftWork);
            object.put("area_price", location);
            object.put("daily_visit_customer", riskLevel);
        } catch (JSONException e) {
            // On a JSONException the partly filled object is still returned as a string.
            e.printStackTrace();
        }
        return object.toString();
    }

    //多图片选择
    private void openGalleryMuti() {
        // Opens the picker with camera, square crop, rotate and preview enabled and at most 3
        // selections; results arrive in mOnHanlderResultCallback.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY,
                new FunctionConfig.Builder()
                        .setEnableCamera(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setEnablePreview(true)
                        .setMutiSelectMaxSize(3)
                        .build(), mOnHanlderResultCallback);
    }

    /**
     * Flag true makes images deletable; flag false passes a null delete listener to the adapter.
     */
    private void initRecyclerView(final List<String> data, boolean flag) {
        RiBaoImgAdapter.DeleteListener mDeleteListener = new RiBaoImgAdapter.DeleteListener() {
            @Override
            public void delete(String url) {
                // Removes by value from the captured list; after a gallery pick this is the data
                // field itself, so a deleted image is also dropped from the upload. A duplicate
                // path loses only its first occurrence.
                data.remove(url);
                // Rebuilds the adapter and layout manager instead of notifying, so the column
                // count follows the new size.
                initRecyclerView(data, true);
            }
        };
        if (!flag) {
            mDeleteListener = null;
        }
        RiBaoImgAdapter adapter = new RiBaoImgAdapter(this, mDeleteListener, R.layout.photo_delete_item, data);
        mRecyclerView.setHasFixedSize(true);
        // Columns: more than 3 images gives 3, none gives 3, otherwise one per image; for example
        // 2 images give 2 columns, 5 give 3 columns over two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, data.size() > 3 ? 3 : (data.size() == 0 ? 3 : data.size())));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int index) {
                // Copies the whole list into an array passed under "img"; the tapped index is not
                // sent.
                String[] str = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    str[i] = data.get(i);
                }
                Intent intent = new Intent(ModifyGongZuoRiBaoActivity.this, ImgChaKanActivity.class);
                intent.putExtra("img", str);
                startActivity(intent);
            }
        });
    }

    /**
     * 消息提示框
     */
    protected void showDialog(final LinearLayout linearLayout) {
        // Confirmation before removing a work-content row: confirm lowers num, clears the row's
        // text and hides the row, while cancel changes nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                num--;
                // Text is cleared only for layout2 and layout3; any other layout is just hidden.
                if (linearLayout.getId() == R.id.fg_ribao_layout2) {
                    textGZ2.setText("");
                } else if (linearLayout.getId() == R.id.fg_ribao_layout3) {
                    textGZ3.setText("");
                }
                linearLayout.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

}
