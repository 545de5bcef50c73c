/*
 * Settings screen that shows the app version name, routes row taps to password, feedback, about
 * and account-cancellation screens, and confirms logout or phone unbinding in a dialog. The update
 * check is a chain. Tapping the update row calls getVersionData, whose success callback copies the
 * response into the version fields and then calls checkUpdate. checkUpdate reads those fields to
 * choose between an update dialog and a toast. The cancellation row appears only for certain
 * users, and its target page depends on the same user flag.
 */
package com.ixbero.shihua.activity.pcenter.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.VersionApp;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.UpdateManager;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.lang.reflect.Type;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "SettingActivity";
    @ViewInject(R.id.ac_setting_modify_rl)
    private RelativeLayout mRelativeLayoutModify;
    @ViewInject(R.id.ac_setting_qc_rl)
    private RelativeLayout mRelativeLayoutClear;
    @ViewInject(R.id.ac_setting_update_rl)
    private RelativeLayout mRelativeLayoutUpdate;
    @ViewInject(R.id.ac_setting_fk_rl)
    private RelativeLayout mRelativeLayoutfk;
    @ViewInject(R.id.ac_setting_about_rl)
    private RelativeLayout mRelativeLayoutAbout;
    @ViewInject(R.id.ac_setting_jb_rl)
    private RelativeLayout mRelativeLayoutJB;
    @ViewInject(R.id.ac_setting_zx)
    private RelativeLayout ac_setting_zx;
    @ViewInject(R.id.ac_setting_btn_exit)
    private Button mButton;
    @ViewInject(R.id.ac_setting_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_setting_bb)
    private TextView textVersion;
    /**
     * Injected from the same id as mRelativeLayoutUpdate, so both fields refer to one view.
     */
    @ViewInject(R.id.ac_setting_update_rl)
    private RelativeLayout relativeLayout;
    /**
     * Opened in initLayout under the name "Datadefault" in private mode.
     */
    SharedPreferences sharedPrefs = null;

    /**
     * These hold the latest server answer from getVersionData and are read by checkUpdate. They
     * stay null until a check succeeds.
     */
    private String version;
    private String download_url;
    private String is_new_version;
    private String is_forced_update;
    private String description;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        sharedPrefs = getSharedPreferences("Datadefault", Context.MODE_PRIVATE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("设置");
    }

    @Override
    protected void initData() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textVersion.setText(SHApplication.getInstance().getVersionName());

        // The cancellation row is shown only when a user is cached, user_type is "2" and
        // sinopec_flag is not "4". For example, type "2" with flag "3" shows it, while type "2"
        // with flag "4" hides it.
        if (SHApplication.getInstance().getUser_2() != null
                && SHApplication.getInstance().getUser_2().getUser_type().equals("2") && !SHApplication.getInstance().getUser_2().getSinopec_flag().equals("4")) {
            ac_setting_zx.setVisibility(View.VISIBLE);
        } else {
            ac_setting_zx.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {
        // Every row shares onClick, which dispatches on the view id.
        mButton.setOnClickListener(this);
        mRelativeLayoutModify.setOnClickListener(this);
        mRelativeLayoutClear.setOnClickListener(this);
        mRelativeLayoutUpdate.setOnClickListener(this);
        mRelativeLayoutfk.setOnClickListener(this);
        mRelativeLayoutAbout.setOnClickListener(this);
        mRelativeLayoutJB.setOnClickListener(this);
        ac_setting_zx.setOnClickListener(this);

        // Because relativeLayout is the update row itself, this listener replaces the shared one
        // set above. A tap on that row therefore goes straight to getVersionData.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVersionData();
            }
        });
    }

    private void getVersionData() {
        // The server is given the platform and the current version, and it decides whether a newer
        // build exists.
        RequestParams entity = new RequestParams(Contants.API.UPDATAVERSION);
        entity.addBodyParameter("plat_form", "android");
        entity.addBodyParameter("version", SHApplication.getInstance().getVersion());
        x.http().post(entity, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogU.e(TAG, result);
                Type type = new TypeToken<VersionApp>() {
                }.getType();
                // The parsed response must carry a data object, since its fields are read without
                // a null check.
                VersionApp baseModel = (VersionApp) JSONUtil.fromJson(result, type);
                VersionApp.DataBean dataBean = baseModel.getData();
                download_url = dataBean.getDownload_url();   //下载地址
                is_forced_update = dataBean.getIs_forced_update();   //是否强制更新
                is_new_version = dataBean.getIs_new_version(); //是否是最新版本
                version = dataBean.getVersion();  //当前版本
                description = dataBean.getDescription();
                // Called only after all fields are set, because checkUpdate reads them.
                checkUpdate(); //检测版本是否更新
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors and cancellations both end in the same failure toast, and no update
                // dialog is shown.
                ex.printStackTrace();
                ToastUtils.show(SettingActivity.this, "检查版本失败");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                ToastUtils.show(SettingActivity.this, "检查版本失败");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_setting_btn_exit: {    //退出登录

                // Passes false so that logout is called without unbinding.
                show("安全退出", "您退出之后将无法收到推送！", false);

                break;
            }
            case R.id.ac_setting_modify_rl: {   //修改登录密码
                startActivity(new Intent(SettingActivity.this, ModifyLoginPwdActivity.class));
                break;
            }
            case R.id.ac_setting_fk_rl: { //使用反馈


                startActivity(new Intent(SettingActivity.this, UseFKActivity.class));
                break;
            }
            case R.id.ac_setting_about_rl: {  //关于我们


                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;
            }
            case R.id.ac_setting_jb_rl: {  //解绑手机

                // Passes true so that logout also unbinds the phone.
                show("温馨提示", "解除手机绑定后，账号不再与此手机绑定", true);

                break;
            }
            case R.id.ac_setting_zx: {   //账户注销

                // Reached only when the row is visible, which needs a cached user. The flag picks
                // the web page.
                final String code = SHApplication.getInstance().getUser_2().getSinopec_flag();

                Intent intent = new Intent(SettingActivity.this, NewWebViewActivity.class);
                // Flag "3" opens the personal cancellation page.
                if (code.equals("3")) {    //个人注销


                    intent.putExtra("newweburl", Contants.API.WEB + Contants.PersonCancel);

                    startActivity(intent);

                } else if (code.equals("0")||code.equals("9")) {   //企业注销

                    // Flags "0" or "9" open the company cancellation page. Any other visible flag
                    // starts nothing.
                    intent.putExtra("newweburl", Contants.API.WEB + Contants.CompanyCancel);

                    startActivity(intent);
                }

                break;
            }
        }
    }


    private void show(final String title, final String message, final boolean is_untie) {
        // Posting to the UI thread lets the dialog be built from any caller thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(SettingActivity.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the confirm button calls logout. The cancel button just
                                // closes the dialog.
                                logout(is_untie);
                            }
                        })
                        .create()
                        .show();
            }
        });
    }

    /**
     * 检测服务器版本信息
     */
    private void checkUpdate() {

        // An update dialog appears only when is_new_version is "1" and a download URL was sent.
        // For example, "1" with an empty URL still shows the up-to-date toast.
        if (is_new_version.equals("1") && !TextUtils.isEmpty(download_url)) {   //判断是否需要升级
            UpdateManager manager = new UpdateManager(SettingActivity.this, new UpdateManager.IDialogOnClickListener() {
                @Override
                public void onClick() {
                }
            });
            // 显示提示对话框
            manager.showNoticeDialog(description, download_url);
        } else {
            ToastUtils.show(SettingActivity.this, "当前是最新版本");
        }
    }


}
