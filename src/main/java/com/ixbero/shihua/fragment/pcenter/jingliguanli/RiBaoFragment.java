/*
 * Collects a daily report and posts it as a multipart request. The report holds up to three work
 * entries, unfinished work, items needing coordination, a remark and up to three pictures. num
 * counts the visible work rows: the add link raises it to reveal layout2 and then layout3, and a
 * confirmed delete lowers it and clears that row's text. Pictures from the gallery are compressed,
 * their paths are kept in data, shown in a grid, and attached as "imgs" files on submit. request
 * signs the JSON body with an HMAC over the date, Content-MD5 and bearer token, and closes the
 * host RiBaoActivity when the status code is "200".
 */
package com.ixbero.shihua.fragment.pcenter.jingliguanli;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixbero.shihua.activity.pcenter.jingliguanli.RiBaoActivity;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 日报
 */
@ContentView(R.layout.fragment_ribao)
public class RiBaoFragment extends BaseFragment {
    @ViewInject(R.id.fg_ribao_gz1)
    private EditText textGZ1;
    @ViewInject(R.id.fg_ribao_gz2)
    private EditText textGZ2;
    @ViewInject(R.id.fg_ribao_gz2_del)
    private ImageView imageDel2;
    @ViewInject(R.id.fg_ribao_gz3)
    private EditText textGZ3;
    @ViewInject(R.id.fg_ribao_gz3_del)
    private ImageView imageDel3;
    @ViewInject(R.id.fg_ribao_wwc)
    private EditText editWWC;
    @ViewInject(R.id.fg_ribao_xxt)
    private EditText editXXT;
    @ViewInject(R.id.fg_ribao_bz)
    private EditText editBZ;
    @ViewInject(R.id.fg_ribao_add)
    private ImageView mImageAdd;
    @ViewInject(R.id.ac_ribao_recycleview)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_ribao_layout2)
    private LinearLayout layout2;
    @ViewInject(R.id.fg_ribao_layout3)
    private LinearLayout layout3;
    @ViewInject(R.id.fg_ribao_add1)
    private TextView textAddGZ;
    @ViewInject(R.id.fg_ribao_tijiao)
    private Button mButtonOk;

    /**
     * Starts at 1 because the first work row is always shown. The add link never takes it above 3,
     * and each confirmed delete subtracts one.
     */
    private int num = 1;
    /**
     * Null until the gallery returns. Each successful pick replaces it with a new list, so only
     * the latest selection is shown and submitted.
     */
    private List<String> data;
    /**
     * Passed to GalleryFinal. The result callback receives it but does not check it.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        initListener();
    }


    /**
     * 监听事件
     */
    private void initListener() {
        mImageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti();
            }
        });
        imageDel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(layout2);
            }
        });
        imageDel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(layout3);
            }
        });
        textAddGZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked example: num 1 becomes 2 and shows layout2; 2 becomes 3 and shows both
                // rows; at 3 a toast refuses. If layout2 was deleted while layout3 stayed, num is
                // 2, and the next add shows both rows again.
                if (num < 3) {
                    num += 1;
                    if (num == 2) {
                        layout2.setVisibility(View.VISIBLE);
                    } else if (num == 3) {
                        layout2.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.show(getActivity(), "最多只可以添加三条工作记录!");
                }
            }
        });
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String gz1 = textGZ1.getText().toString().trim();
                // Only the first entry is required. Hidden rows still send their text, but
                // deleting a row clears it, so a removed entry goes out as "".
                if (TextUtils.isEmpty(gz1)) {
                    ToastUtils.show(getActivity(), "请填写工作记录");
                    return;
                }
                String gz2 = textGZ2.getText().toString().trim();
                String gz3 = textGZ3.getText().toString().trim();
                String wwc = editWWC.getText().toString().trim();
                String xxt = editXXT.getText().toString().trim();
                String bz = editBZ.getText().toString().trim();
                // data is null when no pictures were picked; request then sends the form without
                // any files.
                request(Contants.API.RIBAO, toJson(gz1, gz2, gz3, wwc, xxt, bz), data);
            }
        });
    }

    /**
     * 提交日报（带HMAC签名请求头）
     */
    private void request(String url, String json, List<String> data) {
        // The cast requires the host activity to be a RiBaoActivity. Every callback below uses
        // this reference to hide the dialog and show toasts.
        final RiBaoActivity activity = (RiBaoActivity) getActivity();
        activity.showDialog();
        // The MD5 is taken over the same json string that is sent as the "data" field, so the two
        // must come from one value.
        String content_md5 = MD5Util.getMD5String(json);
        // One date value goes into both the signed string and the Date header, so the two always
        // carry the same text.
        String date = CalendarUtils.getGLDate();
        // The lines are joined with "\n" in the order date, content-md5, authorization. This
        // matches the order of the headers list in the signature header built next.
        String stringToSign = "date: " + date + "\n"
                + "content-md5: " + content_md5 + "\n"
                + "authorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String signature = "hmac username=\"HMAC_USERNAME_PLACEHOLDER\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\""
                + HMACTest.stringToSign(stringToSign) + "\"";
        RequestParams params = new RequestParams(url);
        // Multipart is needed so the picture files can go as file parts next to the text fields.
        params.setMultipart(true);
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", signature);
        params.addHeader("Content-MD5", content_md5);
        params.addHeader("Date", date);
        params.addBodyParameter("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.addBodyParameter("data", json);
        LogU.e(TAG, "data" + json);
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // Every compressed picture becomes its own file part under the same name "imgs".
                // The gallery limit keeps this to at most three parts.
                params.addBodyParameter("imgs", new File(data.get(i)));

            }
        }
        // Every callback uses the RiBaoActivity taken above, so this fragment must be hosted by
        // that activity. onFinished hides the loading dialog as well.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                activity.dismissDialog();
                LogU.e(TAG, s);
                BaseBean<Object> baseBean = JSONUtil.fromJson(s, new TypeToken<BaseBean<Object>>() {
                }.getType());
                // The status code is compared as the string "200". On success the activity closes.
                // Otherwise the server message is shown and the form stays filled so it can be
                // sent again.
                if (baseBean.getStatus().getCode().equals("200")) {
                    ToastUtils.show(activity, baseBean.getStatus().getMessage());
                    activity.finish();
                } else {
                    ToastUtils.show(activity, baseBean.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                activity.dismissDialog();
                ToastUtils.show(activity, "日报提交失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException e) {
                activity.dismissDialog();
            }

            @Override
            public void onFinished() {
                activity.dismissDialog();
            }
        });
    }

    /**
     * 日报内容转为JSON
     */
    private String toJson(String gz1, String gz2, String gz3, String wwc, String xxt, String bz) {
        // All six keys are always put, with empty strings for blank fields. If a put fails, the
        // object is returned with the keys added so far.
        JSONObject object = new JSONObject();
        try {
            object.put("work_content1", gz1);
            object.put("work_content2", gz2);
            object.put("work_content3", gz3);
            object.put("unfinished_work", wwc);
            object.put("need_coordinate_work", xxt);
            object.put("remark", bz);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * 打开多选框
     */
    private void openGalleryMuti() {
        // Allows up to three pictures, with camera, square crop, rotation and preview enabled.
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(3)
                .build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, config, mOnHanlderResultCallback);
    }

    /**
     * 选择之后
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> list) {
            // A fresh list each time, so pictures from an earlier pick are dropped, not added to.
            data = new ArrayList<>();
            ysImage(list);
        }

        /**
         * 压缩图片
         */
        private void ysImage(List<PhotoInfo> result) {
            for (int i = 0; i < result.size(); i++) {
                String path = result.get(i).getPhotoPath();
                // The compressed file's path is stored, not the original photo's path, in the
                // order the photos were selected.
                String testPath = BitMapUtils.zoomBitMapFromPath(getActivity(), path);
                data.add(testPath);
                LogU.e(TAG, "压缩之后的图片路径" + testPath);
            }
            initRecyclerView(data);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView(List<String> list) {
        ImgAdapter adapter = new ImgAdapter(getActivity(), R.layout.item_use_fk, list);
        mRecyclerView.setHasFixedSize(true);
        // One column per picture, so the pictures sit in a single row. For example, three picks
        // give a span count of 3.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), list.size()));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 提示是否删除
     */
    protected void showDialog(final LinearLayout layout) {
        // On confirm, num is lowered and the matching EditText is chosen by the layout's id and
        // cleared. This keeps a hidden row from submitting stale text, and then the row is hidden.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        num -= 1;
                        if (layout.getId() == R.id.fg_ribao_layout2) {
                            textGZ2.setText("");
                        } else if (layout.getId() == R.id.fg_ribao_layout3) {
                            textGZ3.setText("");
                        }
                        layout.setVisibility(View.GONE);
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
