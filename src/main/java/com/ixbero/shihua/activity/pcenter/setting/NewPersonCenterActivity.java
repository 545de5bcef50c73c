/*
 * Shows and edits the signed-in user's profile: name, phone, avatar, a tier label passed in by the
 * launching intent, and a list of customer entries. initView reads the intent extras and sets the
 * visibility of layoutGYZT from app-wide user state, then initData fetches user info and fills the
 * views, which may change that visibility again. Tapping the avatar opens a one-photo picker; the
 * photo is compressed, shown at once, and uploaded as multipart, and both success and error fetch
 * user info again. Other rows open the password and feedback screens, or a confirm dialog that
 * calls the inherited logout with an unbind flag. listData is shared by the fetch, the dialog item
 * array and the dialog click.
 */
package com.ixbero.shihua.activity.pcenter.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.Command;
import com.ixbero.shihua.bean.GetUserInfoForm1;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CircleImageView;
import com.ixbero.shihua.view.CustomTitleText;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NewPersonCenterActivity extends BaseActivity {
    public static final String TAG = "NewPersonCenterActivity";

    /**
     * Passed to GalleryFinal and handed back to the callback as reqeustCode, which the callback
     * does not check.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;
    /**
     * Rebuilt on every successful pick and holds the compressed file paths that uploadPic sends.
     */
    private List<String> photoPaths;

    @ViewInject(R.id.ac_person_center_title)
    private CustomTitleText customTitle;

    //修改登录密码
    @ViewInject(R.id.ac_setting_modify_rl)
    private RelativeLayout mRelativeLayoutModify;

    //用户反馈
    @ViewInject(R.id.ac_setting_fk_rl)
    private RelativeLayout mRelativeLayoutfk;

    //解绑手机号
    @ViewInject(R.id.ac_setting_jb_rl)
    private RelativeLayout mRelativeLayoutJB;

    // 退出登录
    @ViewInject(R.id.ac_setting_btn_exit)
    private Button mButton;

    @ViewInject(R.id.gender)
    private ImageView imageGender;

    @ViewInject(R.id.ac_person_center_name_text)
    private TextView textName;

    @ViewInject(R.id.ac_person_center_phone)
    private TextView textPhone;

    //会员等级
    @ViewInject(R.id.ac_ypjs_youpin_cgyk)
    private TextView textHYDJ;

    @ViewInject(R.id.icon)
    private CircleImageView circleImageView;

    private String huiyuandengji = "";
    private String membership_right_url = "";

    @ViewInject(R.id.gouyouzhuti)
    private TextView textGYZT;

    @ViewInject(R.id.ac_person_gouyouzhuti_rl)
    private LinearLayout layoutGYZT;

    /**
     * Starts as an empty list, so building the dialog array before the fetch returns gives an
     * empty dialog. Each successful fetch replaces it with the server's customer list.
     */
    private List<String> listData = new ArrayList<>();


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_person_center);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("个人信息");
        customTitle.setRightTitle("");

        // The launching intent must carry an extras bundle, because getExtras() returns null
        // otherwise and this line throws.
        huiyuandengji = getIntent().getExtras().getString("huiyuandengji");
        membership_right_url = getIntent().getExtras().getString("newweburl");

        // If the extra is missing, getString returns null and the + "" concatenation shows the
        // text null.
        textHYDJ.setText(huiyuandengji + "");

        // When the app-wide flag is "1", the row keeps its layout-defined visibility. Otherwise it
        // shows only for a stored user whose type is "2". requestCapital later sets the visibility
        // again from the customer list.
        if (!SHApplication.getInstance().sinopec_flag.equals("1")) {
            if (SHApplication.getInstance().getUser_2() != null) {
                if (SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {
                    layoutGYZT.setVisibility(View.VISIBLE);
                } else {
                    layoutGYZT.setVisibility(View.GONE);
                }
            } else {
                layoutGYZT.setVisibility(View.GONE);
            }
        }

    }

    private void initRecyclerView(List<String> photoPaths) {


    }

    @Override
    protected void initData() {
        requestCapital();
    }

    @Override
    protected void initListener() {
        //返回
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //个人头像
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });

        //购油主体
        layoutGYZT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array is rebuilt from listData on each tap, so it reflects the latest fetch.
                showOilStoreList(oilStoreListBeanListDataToArray());
            }
        });

        //修改登录密码
        mRelativeLayoutModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewPersonCenterActivity.this, ModifyLoginPwdActivity.class);
                startActivity(intent);
            }
        });


        //用户反馈
        mRelativeLayoutfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewPersonCenterActivity.this, UseFKActivity.class);
                startActivity(intent);
            }
        });

        //解绑手机号
        mRelativeLayoutJB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same confirm dialog as exit, but passes true so logout also unbinds the
                // phone.
                showLogoutDialog("温馨提示", "解除手机绑定后，账号不再与此手机绑定", true);
            }
        });


        // 退出
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog("安全退出", "您退出之后将无法收到推送！", false);
            }
        });
    }

    /**
     * runOnUiThread lets this be called from any thread. From the click listeners it is already on
     * the UI thread, so the Runnable runs at once. The negative button has a null listener, so it
     * only dismisses the dialog.
     */
    private void showLogoutDialog(final String title,final  String content, final boolean unbindPhone) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(NewPersonCenterActivity.this)
                        .setTitle(title)
                        .setMessage(content)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                logout(unbindPhone);
                            }
                        })
                        .create().show();
            }
        });
    }


    private void openGallery() {
        //配置
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build();
        // With a maximum selection size of 1, resultList holds at most one square-cropped photo,
        // and it is delivered to galleryResultCallback.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, galleryResultCallback);
    }

    private GalleryFinal.OnHanlderResultCallback galleryResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A fresh list per pick keeps earlier picks from being uploaded again.
            photoPaths = new ArrayList<String>();
            compressImages(resultList);
        }

        private void compressImages(List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                // The upload sends this compressed copy, while the preview below loads the
                // original path.
                String bitmapPath = BitMapUtils.zoomBitMapFromPath(NewPersonCenterActivity.this, path);
                photoPaths.add(bitmapPath);

                LogU.e(TAG, "压缩之后的图片路径" + bitmapPath);
            }
            // Reads the first result, so at least one photo is expected. The preview appears
            // before the upload answers; an upload error reloads the saved avatar.
            if (!TextUtils.isEmpty(resultList.get(0).getPhotoPath())) {
                Glide.with(NewPersonCenterActivity.this)
                        .load(resultList.get(0).getPhotoPath())
                        .into(circleImageView);
            }
            uploadPic(Contants.API.UPLOADHEADIMGS, photoPaths);
        }

        @Override
        public void onHanlderFailure(int reqeustCode, String errorMsg) {
            // A failed or cancelled pick only shows the picker's message; the avatar and
            // photoPaths stay unchanged.
            Toast.makeText(NewPersonCenterActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    private void requestCapital() {
        // Posts with no parameters through the inherited okHttpHelper. It runs on start, after a
        // successful upload and after an upload error, so the avatar always ends up as the
        // server's copy.
        okHttpHelper.post(Contants.API.GETUSERINFO, null, new SpotsCallback<GetUserInfoForm1>(this) {
            @Override
            public void onSuccess(String result, GetUserInfoForm1 getUserInfoForm1) throws IOException {
                textName.setText(getUserInfoForm1.getData().getUserName());
                textPhone.setText(getUserInfoForm1.getData().getUserTel());
                // The list can come back null or empty, and the check below hides the row in both
                // cases.
                listData = getUserInfoForm1.getData().getCustomer();
                if (listData != null && listData.size() > 0) {
                    layoutGYZT.setVisibility(View.VISIBLE);
                    // Only the first customer entry is shown inline; the full list appears in the
                    // dialog.
                    textGYZT.setText(listData.get(0).toString());
                } else {
                    layoutGYZT.setVisibility(View.GONE);
                }

                // With no avatar URL, the app icon replaces whatever preview Glide had drawn.
                if (!TextUtils.isEmpty(getUserInfoForm1.getData().getAvatarUrl())) {
                    Picasso.with(NewPersonCenterActivity.this).load(getUserInfoForm1.getData().getAvatarUrl()).into(circleImageView);
                } else {
                    circleImageView.setImageResource(R.mipmap.app_icon);
                }
            }

            @Override
            public void onError(String message, int code) {
                // All three failure paths only close the dialog, so the views keep their previous
                // values.
                dismissDialog();
            }

            @Override
            public void onJsonError(Response response, int code, Exception e) {
                dismissDialog();
            }

            @Override
            public void onFailure(Call request, Exception e) {
                dismissDialog();
            }
        });
    }


    /**
     * 上传头像
     */

    private void uploadPic(String url, List<String> imgList) {
        // The dialog opened here is closed in every callback below, and onFinished closes it again
        // once success, error or cancel has run.
        showDialog();
        HashMap tmpBody = new HashMap<>();
        // The signing string is three lines joined by "\n" in this order: date, MD5 of the JSON of
        // an empty map, then the bearer token. It is passed to HMACTest.stringToSign.
        String body = JSONUtil.toJSON(tmpBody);
        String date = "date: " + CalendarUtils.getGLDate();
        String md5 = MD5Util.getMD5String(body);
        String contentMd5 = "content-md5: " + md5;
        // getUser_2() must be non-null here and below, so an upload needs a stored signed-in user.
        String authorization = "authorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String content = date + "\n" + contentMd5 + "\n" + authorization;
        String key = HMACTest.stringToSign(content);

        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        // The server gets the user type and id as form fields next to the image files.
        params.addBodyParameter("type", SHApplication.getInstance().getUser_2().getUser_type());
        params.addBodyParameter("userId", SHApplication.getInstance().getUser_2().getUser_id());
        if (imgList != null) {
            // Every file goes under the same "imgs" field. A null list sends only type and userId.
            for (int i = 0; i < imgList.size(); i++) {
                params.addBodyParameter("imgs", new File(imgList.get(i)));
            }
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                BaseBean<Object> baseBean = JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());
                // The status code is compared as the string "200"; any other code just shows the
                // server's message.
                if (baseBean.getStatus().getCode().equals("200")) {
                    ToastUtils.show(NewPersonCenterActivity.this, baseBean.getStatus().getMessage());
                    EventBus eventBus = EventBus.getDefault();
                    new Command();
                    // Posts the plain String "uploadPic" on the default EventBus, so subscribers
                    // taking a String can refresh their own avatar.
                    eventBus.post("uploadPic");
                    requestCapital();
                } else {
                    ToastUtils.show(NewPersonCenterActivity.this, baseBean.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                dismissDialog();
                ToastUtils.show(NewPersonCenterActivity.this, "头像上传失败");
                // Fetching again after an error replaces the preview already drawn with the avatar
                // the server still holds.
                requestCapital();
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

    private void showOilStoreList(String[] items) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("购油主体");
        // Index which matches listData because the array was built from it in the same order.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String itemName = listData.get(which);
            }
        });
        builder.show();
    }

    private String[] oilStoreListBeanListDataToArray() {
        // listData must be non-null here. For ["A","B"] the result is {"A","B"}, and an empty list
        // gives an empty array.
        int length = listData.size();
        String[] arrays = new String[length];
        for (int i = 0; i < length; i++) {
            arrays[i] = listData.get(i).toString();
        }
        return arrays;
    }

}
