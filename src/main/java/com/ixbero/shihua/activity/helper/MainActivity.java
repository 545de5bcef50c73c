/*
 * Splash screen that fades its layout in and then routes by the server's version check. initLayout
 * goes full screen and starts any installed activity that handles the link it builds. initData
 * requests the unread count and starts LoadAdService. When the three-second fade ends,
 * getVersionData posts the current version, and its reply fills the update fields that checkUpdate
 * and the update dialog's callback read. Every shown path closes this screen with finish(),
 * opening IndexActivity first unless an update is required.
 */
package com.ixbero.shihua.activity.helper;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.GetWeiDuCountForm;
import com.ixbero.shihua.bean.MessageEvent;
import com.ixbero.shihua.bean.VersionApp;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.service.LoadAdService;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.NavigationUtil;
import com.ixbero.shihua.utils.UpdateManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 启动页
 */
public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    @ViewInject(R.id.ac_main_version)
    private TextView textVc;
    private Animation animation;
    private View view;
    /*请求获取升级中心*/
    private String is_forced_update;/*是否强制更新：1-强制更 0-可忽略*/
    private String download_url;/*下载地址*/
    private String is_new_version;/*有新版本： 1-有，0-没有*/
    private String platForm;/*平台*/
    private String description;/*更新内容*/
    /**
     * Lowest version allowed to run; checkUpdate reads it as an integer and clears stored login
     * data for an older app.
     */
    private String limit_use_version;
    private List<VersionApp.DataBean> appVersionList;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        view = View.inflate(this, R.layout.activity_main, null);
        setContentView(view);

        // setNavigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,
                    R.color.white));
        }
        SHApplication.isNavigationBarExist = NavigationUtil
                .isNavigationBarExist(this);
        isNeedCheck = false;

        //启动时判断
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("hgy://huigouyou"));
        // An empty result means nothing can open the link, so the splash continues alone.
        // Otherwise the handling activity is started while this screen still runs its own flow.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent,0);
        boolean isValid = !activities.isEmpty();
        if(isValid){
            startActivity(intent);
        }


    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Fades from 30% to full opacity over 3000 ms. setAnimation ties the end of the fade to
        // the version request, so the check never starts before the fade completes.
        animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(3000);
        view.setAnimation(animation);
        setAnimation();
    }

    @Override
    protected void initData() {
		getWeiDuCount();
        textVc.setText(SHApplication.getInstance().getVersionName());
        //启动广告页
        startAdService();
    }


    private void startAdService() {
        Intent i = new Intent(MainActivity.this, LoadAdService.class);
        startService(i);
    }

    /*请求获取升级中心*/
    private void getVersionData() {

        RequestParams requestParams = new RequestParams(Contants.API.UPDATAVERSION);
        requestParams.addBodyParameter("plat_form", "android");/*平台*/
        requestParams.addBodyParameter("version", SHApplication.getInstance().getVersion());/*版本*/
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogU.e(TAG, result);
                VersionApp versionApp = JSONUtil.fromJson(result, new TypeToken<VersionApp>() {
                }.getType());

                // These fields must be filled before checkUpdate runs, since it reads them
                // straight away.
                download_url = versionApp.getData().getDownload_url();
                is_forced_update = versionApp.getData().getIs_forced_update();
                is_new_version = versionApp.getData().getIs_new_version();
                limit_use_version = versionApp.getData().getLimit_use_version();/*最小启用版本*/
                description = versionApp.getData().getDescription();/*更新内容*/
                String hot_fix_flag = versionApp.getData().getHot_fix_flag();/*热修复标志*/
                SHApplication.getInstance().setTinker(hot_fix_flag);
                checkUpdate();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed or cancelled version request skips the update check and opens the home
                // screen.
                ex.printStackTrace();
                Intent intent = new Intent(MainActivity.this,IndexActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Intent intent = new Intent(MainActivity.this,IndexActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void setAnimation() {

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getVersionData();
            }
        });
    }


    private void checkUpdate() {

        try {
            // Both values must parse as integers; any failure, including a null limit, silently
            // skips the clearing. For example, version 5 with limit 7 clears the stored user and
            // isShowView data, forcing a new login.
            int version = Integer.parseInt(SHApplication.getInstance().getVersion());
            int limit_use_version_i = Integer.parseInt(limit_use_version);
            if (version < limit_use_version_i) {/*如果当前版本号 小于 配置中的版本号，则清除所有数据，重新登录*/
                SHApplication.getInstance().clearUser();
                SHApplication.getInstance().clearIsShowView();
            }
        } catch (Exception e) {

        }

        if (is_new_version.equals("1")) {/*有新版本*/
            // A new version without a download URL is treated like no update and goes straight
            // home.
            if (TextUtils.isEmpty(download_url)) {
                Intent intent = new Intent(MainActivity.this, IndexActivity.class);
                startActivity(intent);
                finish();
                return;
            }

            UpdateManager manager = new UpdateManager(this, new UpdateManager.IDialogOnClickListener() {
                @Override
                public void onClick() {
                    // -1 marks a missing or unparsable limit, so the comparison below is skipped.
                    int limitUseVersion = -1;/*最小启用版本*/
                    if (!TextUtils.isEmpty(limit_use_version)) {
                        try {
                            limitUseVersion = Integer.parseInt(limit_use_version);
                        } catch (Exception e) {

                        }
                    }

                    if ("1".equals(is_forced_update)) {/*是否强制更新：1-强制更 0-可忽略*/
                        finish();
                    } else {/*可忽略*/
                        // An optional update still closes the app when the running version is
                        // under the limit. Version 5 with limit 7 finishes, while version 7 with
                        // limit 7 sets isIgnoreUpdate and goes home.
                        if (limitUseVersion != -1 && Integer.parseInt(SHApplication.getInstance().getVersion()) < limitUseVersion) {
                            finish();
                        } else {
                            SHApplication.isIgnoreUpdate = true;
                            Intent intent = new Intent(MainActivity.this, IndexActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                }
            });
            manager.showNoticeDialog(description, download_url);

        } else {/*没有新版本*/

            Intent intent = new Intent(MainActivity.this, IndexActivity.class);
            startActivity(intent);
            finish();
        }

    }
    public void getWeiDuCount(){
        HashMap<String, Object> params = new HashMap<>();
        // Sends no parameters. The reply's count is broadcast on EventBus as a MessageEvent and
        // kept in SHApplication.weiDuCount; errors and bad JSON are ignored.
        okHttpHelper.post(Contants.API.GETWEIDUCOUNT,  null, new SpotsCallback<GetWeiDuCountForm>(this) {

            @Override
            public void onSuccess(String response, GetWeiDuCountForm getWeiDu) throws IOException {
                EventBus.getDefault().post(new MessageEvent(getWeiDu.getCount()));
               SHApplication.getInstance().weiDuCount = getWeiDu.getCount();
                LogU.e("获取惠政策未读信息=======", getWeiDu.getCount() + "");
            }

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onError(String response, int code) {

            }

            @Override
            public void onJsonError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    protected void initListener() {

    }

}
