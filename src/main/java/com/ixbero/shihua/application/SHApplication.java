/*
 * Process-wide Android application object that holds a static singleton, shared mutable state for
 * screens, and startup of third-party SDKs. onCreate does light setup: preferences, activity
 * lifecycle tracking, xUtils and a UMeng pre-init. The heavier setup runs in init(Context), which
 * a caller must invoke and which runs once: Bugly crash reporting, JPush token registration with a
 * server bind, GalleryFinal, ShareSDK, a StrictMode VM policy, the X5 web core, the crash screen
 * and full UMeng init. Logged-in user data and push ids are read and written through UserLocalData
 * with this application as context.
 */
package com.ixbero.shihua.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSRegisterCallBack;
import cn.sharesdk.framework.ShareSDK;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.GuidePagesWebActivity;
import com.ixbero.shihua.activity.helper.HuiYouPeiActivity;
import com.ixbero.shihua.activity.helper.LoginActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity1;
import com.ixbero.shihua.activity.helper.NewWebViewActivity4;
import com.ixbero.shihua.activity.helper.WebViewActivity;
import com.ixbero.shihua.activity.helper.YouHuiQuanWebViewActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.index.querenshouhuo.QRSHOrderActivity;
import com.ixbero.shihua.activity.pcenter.MyYouHuiQuanActivity;
import com.ixbero.shihua.activity.pcenter.car.AddJiChuCarActivity;
import com.ixbero.shihua.activity.pcenter.car.SheHuiCarPSActivity;
import com.ixbero.shihua.activity.pcenter.car.YunshuLtdPSActivity;
import com.ixbero.shihua.activity.pcenter.gongzuotongji.GongZuoTongJiActivity;
import com.ixbero.shihua.activity.pcenter.gongzuotongji.JumpH5Activity;
import com.ixbero.shihua.activity.pcenter.gouyou.SmallFreightActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.YPJSYunFeiActivity;
import com.ixbero.shihua.activity.pcenter.newtiyou.NewQRSHOrderActivity;
import com.ixbero.shihua.activity.pcenter.newtiyou.NewTiYouShenHeListActivity;
import com.ixbero.shihua.activity.pcenter.shenpi.QiTaToExamineActivity;
import com.ixbero.shihua.activity.pcenter.shenpi.ToExamineActivity;
import com.ixbero.shihua.activity.qiangdan.NewMyCarActivity;
import com.ixbero.shihua.activity.wait.jiashiyuan.JiaShiYuanGuanLiActivity;
import com.ixbero.shihua.bean.GouYouForm;
import com.ixbero.shihua.bean.JiaYouZhanHuiQianForm;
import com.ixbero.shihua.bean.NewZuHeYp;
import com.ixbero.shihua.bean.SmallFreightForm;
import com.ixbero.shihua.bean.TiYouShenPiForm;
import com.ixbero.shihua.bean.TokenData;
import com.ixbero.shihua.bean.ZhanFaXEPSForm;
import com.ixbero.shihua.fragment.HuiGouYouFragment;
import com.ixbero.shihua.fragment.index.HomeFragment;
import com.ixbero.shihua.fragment.index.cuxiao.zuihui.ZHChildFragment;
import com.ixbero.shihua.fragment.pcenter.car.JiaShiYuanGuanLiFragment;
import com.ixbero.shihua.fragment.pcenter.car.ShehuiCarPeisongFragment;
import com.ixbero.shihua.fragment.pcenter.car.ShehuiGuanLianCarFragment;
import com.ixbero.shihua.fragment.pcenter.car.YunshuGuanLianLtdFragment;
import com.ixbero.shihua.fragment.pcenter.car.YunshuLtdCarPeisongFragment;
import com.ixbero.shihua.fragment.pcenter.MineFragment;
import com.ixbero.shihua.fragment.pcenter.NewMineFragment;
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouka.shenpi.JiaYouKaFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouzhan.shenpi.JiaYouZhanFragment;
import com.ixbero.shihua.fragment.pcenter.jingliguanli.GongZuoJiLuFragment;
import com.ixbero.shihua.fragment.pcenter.jingliguanli.NewGongZuoJiLuFragment;
import com.ixbero.shihua.fragment.pcenter.jingliguanli.NewUploadJiLuFragment;
import com.ixbero.shihua.fragment.pcenter.jingliguanli.UploadJiLuFragment;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYouFragment;
import com.ixbero.shihua.fragment.pcenter.yiku.YikuFragment;
import com.ixbero.shihua.fragment.pcenter.youhui.YouHuiFragment;
import com.ixbero.shihua.fragment.pcenter.yunfei.YunFeiFragment;
import com.ixbero.shihua.fragment.pcenter.zhanfa.shenpi.ZhanFaFragment;
import com.ixbero.shihua.fragment.pcenter.zijin.ZiJinFragment;
import com.ixbero.shihua.github.activity.ErrorActivity;
import com.ixbero.shihua.github.ereza.CustomActivityOnCrash;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.SP;
import com.ixbero.shihua.utils.UserLocalData;
import com.ixbero.shihua.utils.time.GlideImageLoader;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.xutils.x;

public class SHApplication extends MultiDexApplication {

    /**
     * Log tag used by sHA1 and getEmuiVersion.
     */
    private static final String TAG = "SHApplication";
    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static SHApplication mInstance;
    /**
     * Static and empty until the JPush registration callback in init delivers a non-null token.
     */
    public static String jPushRegistrationId = "";
    /**
     * These public lists have no initializer, so they stay null until some caller assigns them.
     */
    public List<SmallFreightForm.DataBean.StationListBean> stationListBeanList;
    public List<GouYouForm.DataBean.CreateUnitListBean> unitList;
    public List<TiYouShenPiForm.DataBean.ReserveListBean> jyzList;
    public List<ZhanFaXEPSForm.DataBean.StationListBean> xzjyzList;
    public List<JiaYouZhanHuiQianForm.DataBean.StationListBean> jyzhqList;
    public List<NewZuHeYp> zuheList;
    public String url = "";
    public int shenhecount = 0;
    /**
     * Activity last paused while no user was logged in; maintained by pause and read by
     * isNoNeedFlush.
     */
    public Activity noLoginPauseActivity;
    /**
     * True when the most recent logged-out pause came from LoginActivity.
     */
    public boolean lastPauseLogin;
    public String date;
    public boolean isDisplay = false;
    public String huiyuandengji = "";
    public String membership_right_url = "";
    /**
     * Unread count kept as a string, starting at "0".
     */
    public String weiDuCount = "0";
    public String weiduShu = "";
    public String dingdanID;
    /**
     * Public slots through which other code reaches specific activity or fragment instances; they
     * start null and this class never assigns them.
     */
    public MyYouHuiQuanActivity mMyYouHuiQuanActivity;
    public AddJiChuCarActivity mAddJiChuCarActivity;
    public JumpH5Activity mJumpH5Activity;
    public SheHuiCarPSActivity mSheHuiCarPSActivity;
    public YunshuLtdPSActivity mYunshuLtdPSActivity;
    public GongZuoTongJiActivity mGongZuoTongJiActivity;
    public WebViewActivity mWebViewActivity;
    public NewWebViewActivity mNewWebViewActivity;
    public NewWebViewActivity1  mNewWebViewActivity1;
    public NewQRSHOrderActivity mNewQRSHOrderActivity;
    public NewWebViewActivity4 mNewWebViewActivity4;
    public QRSHOrderActivity mQRSHOrderActivity;
    public ToExamineActivity mToExamineActivity;
    public QiTaToExamineActivity mQiTaToExamineActivity;
    public JiaShiYuanGuanLiActivity mJiaShiYuanGuanLiActivity;
    public NewMyCarActivity mNewMyCarActivity;
    public NewTiYouShenHeListActivity mNewTiYouShenHeListActivity;
    public SmallFreightActivity mSmallFreightActivity;
    public YPJSYunFeiActivity mYpjsYunFeiActivity;
    public JiaShiYuanGuanLiFragment mJiaShiYuanGuanLiFragment;
    public ShehuiGuanLianCarFragment mShehuiGuanLianCarFragment;
    public ShehuiCarPeisongFragment mShehuiCarPeisongFragment;
    public YunshuGuanLianLtdFragment mYunshuGuanLianLtdFragment;
    public YunshuLtdCarPeisongFragment mYunshuLtdCarPeisongFragment;
    public YikuFragment mYikuFragment;
    public ZhanFaFragment mZhanFaFragment;
    public JiaYouKaFragment mJiaYouKaFragment;
    public JiaYouZhanFragment mJiaYouZhanFragment;

    public GuidePagesWebActivity mGuidePagesWebActivity;
    public HuiYouPeiActivity mHuiYouPeiActivity;
    public YouHuiQuanWebViewActivity mYouHuiQuanWebViewActivity;
    public String is_show_linkManPage;
    public String adUrl;

    public GouYouFragment mGouYouFragment;
    public TiYouFragment mTiYouFragment;
    public UploadJiLuFragment mUploadJiLuFragment;

    public ZiJinFragment mZiJinFragment;

    public NewUploadJiLuFragment mNewUploadJiLuFragment;
    public NewGongZuoJiLuFragment mNewGongZuoJiLuFragment;
    public GongZuoJiLuFragment mGongZuoJiLuFragment;
    public YunFeiFragment mYunFeiFragment;

    public ZHChildFragment mZhChildFragment;
    public YouHuiFragment mYouHuiFragment;
    public HomeFragment mHomeFragment;
    public HuiGouYouFragment mHuiGouYouFragment;
    public MineFragment mMineFragment;
    public NewMineFragment mNewMineFragment;

    public static boolean isNavigationBarExist;
    public boolean modify;
    public boolean is_modify;
    public String content;
    public String share_url;
    public String share_title;
    public String sharing_type;
    public static boolean isIgnoreUpdate;
    public String sinopec_flag;
    public String sinopec_flag1;
    /**
     * Gates initCrash; the crash screen is installed only when this is true.
     */
    private boolean debug = false;
    /**
     * Pending navigation target, stored by putIntent and consumed by jumpToTargetActivity.
     */
    private Intent intent;
    public Context mContext;

    public static SHApplication getInstance() {
        return mInstance;
    }
    /**
     * Registered in onCreate before any activity starts, so it sees every activity created in the
     * process.
     */
    XYActivityLifecycleCallbacks xyActivityLifecycleCallbacks = new XYActivityLifecycleCallbacks();


    /**
     * Tracks pauses only while no user is logged in. Example with no user: activity A pauses, so
     * noLoginPauseActivity becomes A and lastPauseLogin false. Then LoginActivity pauses,
     * lastPauseLogin becomes true and A is kept. Once a user exists, any pause clears the
     * remembered activity.
     */
    public void pause(Activity activity) {
        if (getInstance().getUser_2() == null) {
            if (activity instanceof LoginActivity)
                lastPauseLogin = true;
            else {
                lastPauseLogin = false;
                noLoginPauseActivity = activity;
            }
        } else {
            noLoginPauseActivity = null;
        }
    }

    /**
     * True only when the last logged-out pause came from LoginActivity and the given activity is
     * the one paused just before it. Continuing the example in pause, isNoNeedFlush(A) is true and
     * isNoNeedFlush(B) is false.
     */
    public boolean isNoNeedFlush(Activity activity) {
        if (lastPauseLogin && noLoginPauseActivity != null && noLoginPauseActivity.equals(activity)) {
            return true;
        }
        return false;
    }

    public XYActivityLifecycleCallbacks getXyActivityLifecycleCallbacks() {
        return xyActivityLifecycleCallbacks;
    }

    /**
     * Delegates to the lifecycle callbacks, which track the activities that are alive.
     */
    public boolean isOnlyActivity() {
        return xyActivityLifecycleCallbacks.isOnlyActivity();
    }


    @Override
    public void onCreate() {
        // SP.initSP runs before mInstance is set and before the callbacks are registered, so the
        // preference helper is ready before any activity can use it.
        super.onCreate();
        getTinker();
        SP.initSP(this);
        mInstance = this;
        registerActivityLifecycleCallbacks(xyActivityLifecycleCallbacks);
        x.Ext.init(this);
        // Turns on xUtils debug mode for every build, because the value is hard-coded.
        x.Ext.setDebug(true);
        // Only a pre-init here; the full UMConfigure.init happens in initUM, reached through
        // init(Context).
        UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY","正式");


    }

    /**
     * x5内核初始化
     */
    private void initX5WebView() {
        // The callback only logs whether the X5 core was loaded; onCoreInitFinished does nothing.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5內核初始化完成的回调
                Log.d("app", " onViewInitFinished is " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };

        // Uses the application context, so the X5 environment is not tied to any activity.
        QbSdk.initX5Environment(getApplicationContext(), cb);

    }

    /**
     * 照片选择初始化
     */
    private void initGalleryFinalTheme() {
        // Picker theme: the main_orgen color for the title bar, floating button and selected
        // checkmark, white for title text, icons and unchecked boxes, plus custom back, rotate,
        // crop and camera icons.
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(getResources().getColor(R.color.main_orgen))
                .setTitleBarTextColor(Color.WHITE)
                .setTitleBarIconColor(Color.WHITE)
                .setFabNornalColor(getResources().getColor(R.color.main_orgen))
                .setFabPressedColor(getResources().getColor(R.color.main_orgen))
                .setCheckNornalColor(Color.WHITE)
                .setCheckSelectedColor(getResources().getColor(R.color.main_orgen))
                .setIconBack(R.mipmap.back)
                .setIconRotate(R.mipmap.ic_action_repeat)
                .setIconCrop(R.mipmap.ic_action_crop)
                .setIconCamera(R.mipmap.ic_action_camera)
                .build();
        // Default picker behaviour, with no options changed from the builder defaults.
        FunctionConfig function = new FunctionConfig.Builder().build();

        // Combines the theme with a Glide-based image loader into the picker's global
        // configuration.
        CoreConfig coreConfig = new CoreConfig.Builder(getApplicationContext(), new GlideImageLoader(), theme)
                .setFunctionConfig(function)
                .build();
        GalleryFinal.init(coreConfig);

    }

    public TokenData.DataBean getIsShowView() {
        return UserLocalData.getIsShowView(this);
    }

    /**
     * A null result means no logged-in user. Both pause and the JPush callback in init treat null
     * as logged out.
     */
    public TokenData.DataBean getUser_2() {
        return UserLocalData.getUser(this);
    }

    /**
     * The put, get and clear methods below pass this application as context to the matching
     * UserLocalData call and keep no copy in memory.
     */
    public void putIsShowView(TokenData.DataBean showView) {
        UserLocalData.putIsShowView(this, showView);
    }

    public void putUser(TokenData.DataBean user) {
        UserLocalData.putUser(this, user);
    }

    public void clearIsShowView() {
        UserLocalData.clearIsShowView(this);
    }

    public void clearUser() {
        UserLocalData.clearUser(this);
    }

    public void putImgUrl(String img) {
        UserLocalData.putImgUrl(this, img);

    }

    public String getImgUrl() {

        return UserLocalData.getImgUrl(this);
    }
    public void setUnread() {
        UserLocalData.putUnread(this,true);
    }

    public void setJpushId(String jpush) {
        UserLocalData.putJpushId(this,jpush);
    }

    public void setTinker(String tinker) {
        UserLocalData.putTinker(this,tinker);
    }
    public String getTinker() {
        return UserLocalData.getTinker(this);
    }
    public void setXinGeId(String xinGeId) {
        UserLocalData.putXinGeId(this,xinGeId);
    }
    public String getXinGeId() {
        return UserLocalData.getXinGeId(this);
    }
    public void setTSP(String tsp) {
        UserLocalData.putTSP(this,tsp);
    }
    public String getTSP() {
        return UserLocalData.getTSP(this);
    }
    public void setHuaWeiId(String huaWeiId) {
        UserLocalData.putHuaweiId(this,huaWeiId);
    }
    public String getJpushId() {
        return UserLocalData.getJpushId(this);
    }

    public String getHuaWeiId() {
        return UserLocalData.getHuaweiId(this);
    }

    public boolean getUnread() {
        return UserLocalData.getUnread(this);
    }

    public void clearUnread() {
        UserLocalData.clearUnread(this);
    }

    /**
     * Holds only one intent, so a second call replaces the first.
     */
    public void putIntent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    /**
     * Starts the stored intent and then resets it to null, so putIntent must run again before each
     * jump.
     */
    public void jumpToTargetActivity(Context context) {
        context.startActivity(intent);
        intent = null;
    }

    /**
     * Returns the SHA-1 fingerprint of the first signing certificate as uppercase hex bytes, each
     * followed by a colon, including after the last byte. For example, bytes 0x0A and 0xFF give
     * "0A:FF:". It returns null if the package lookup or the digest algorithm fails.
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF turns the signed byte into the range 0 to 255. For example,
                // byte -1 becomes 255, which gives "ff" and then "FF".
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                // Pads single-digit values so each byte takes two characters. For example, 0x0A
                // gives "A" and is written as "0A".
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            LogU.e(TAG, result);
            return result;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Flag that makes init run its body only on the first call; later calls return at once.
     */
    boolean isInited;
    /**
     * The context given here is kept by the push-bind callback for its SpotsCallback, so it is
     * used later when the server bind runs.
     */
    public void init(Context context) {
        if (isInited) {
            return;
        }
        isInited = true;
        // Bugly reports go to the app's own server base URL with "bugly" appended.
        CrashReport.setServerUrl(Contants.SERVER + "bugly");
        // The final false turns off Bugly's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        JPushInterface.setDebugMode(true);
        try {
            // The JPush app key comes from the manifest meta-data entry JPUSH_APPKEY. The
            // registration result arrives asynchronously in onResult.
            JPushUPSManager.registerToken(this, getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("JPUSH_APPKEY"), null, null, new UPSRegisterCallBack() {

                @Override
                public void onResult(TokenResult tokenResult) {
                    // Null results and null tokens are ignored, so jPushRegistrationId keeps its
                    // previous value.
                    if (tokenResult != null && tokenResult.getToken() != null) {
                        jPushRegistrationId = tokenResult.getToken();
                        Log.d("jPushRegistrationId@@", jPushRegistrationId);

                        // Once "change_jpush_bind" is true, later token callbacks skip the server
                        // bind entirely.
                        if (SP.readBoolean("change_jpush_bind")) {
                            return;
                        }

                        // With no user or an empty user token, the flag is still set to true, so
                        // this path also turns off later bind attempts.
                        if (SHApplication.getInstance().getUser_2() == null || TextUtils.isEmpty(SHApplication.getInstance().getUser_2().getToken()) || jPushRegistrationId == null) {
                            SP.write("change_jpush_bind", true);
                            return;
                        }

                        // Bind request body: platform "android", the new registration id and
                        // channel "JG".
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("plat_form", "android");
                        params.put("reg_id", jPushRegistrationId);
                        params.put("push_channel", "JG");

                        // The flag is written only on success, so a failed request leaves it false
                        // and the next token callback tries the bind again.
                        OkHttpHelper.getInstance().postOnlyDealSuccess(Contants.API.CHANGEJPUSHBIND, params, new SpotsCallback<String>(context) {
                            @Override
                            public void onSuccess(String response,String msg) throws IOException {
                                super.onSuccess(response,msg);
                                SP.write("change_jpush_bind", true);
                            }

                        });
                    }
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        initGalleryFinalTheme();
        ShareSDK.initSDK(this);
        sHA1(this);
        // On API 24 and above, this replaces the VM policy with one that has no detections set. As
        // a result, checks the platform enables by default, such as file URI exposure, no longer
        // apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder1.build());
        }

        // The X5 core loads asynchronously; its result is only logged by the callback in
        // initX5WebView.
        initX5WebView();

        // Has an effect only when debug is true.
        initCrash();

        initUM();
    }

    private void initUM() {
        // Device type 1 is the phone type in UMConfigure, and there is no push secret.
        UMConfigure.init(this, 1, null);
        // 选用手动页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.setLogEnabled(true);


    }

    /**
     * When enabled on API 14 and above, a crash opens ErrorActivity with error details, even if
     * the app is in the background. Restarting from that screen goes to IndexActivity.
     */
    public void initCrash(){
        if (debug) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) { // 4.0
                //初始化
                CustomActivityOnCrash.install(this);
                //配置
                CustomActivityOnCrash.setEnableAppRestart(true);
                CustomActivityOnCrash.setLaunchErrorActivityWhenInBackground(true);
                CustomActivityOnCrash.setShowErrorDetails(true);
                //错误界面
                CustomActivityOnCrash.setErrorActivityClass(ErrorActivity.class);
                //重启后进入的界面
                CustomActivityOnCrash.setRestartActivityClass(IndexActivity.class);
            }
        }
    }

    public String getVersion() {
        try {
            // Returns versionCode turned into a string, or "" if the package lookup fails.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
    public String getVersionName() {
        try {
            // Returns versionName as declared in the package, or "" on any failure.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Reads the ro.build.version.emui system property through reflection, because SystemProperties
     * is not a public API. Devices without the property, and any reflection failure, give "".
     */
    public String getEmuiVersion(){
        try{
            // 通过 SystemProperties.get 获取华为手机 emui 版本号
            Class<?> classType = Class.forName("android.os.SystemProperties");
            Method getMethod = classType.getDeclaredMethod("get", new Class<?>[]{ String.class });
            // SystemProperties.get is static, so the receiver passed to invoke is ignored. An
            // empty result falls through to the final return "".
            String emuiVersion = (String) getMethod.invoke(classType, new Object[]{ "ro.build.version.emui" });

            Log.d(TAG, "get EMUI version is:" + emuiVersion);
            if (!TextUtils.isEmpty(emuiVersion)) {
                return emuiVersion;
            }
        }
        catch (ClassNotFoundException e) {
            Log.e(TAG, " getEmuiVersion wrong, ClassNotFoundException");
        } catch (LinkageError e) {
            Log.e(TAG, " getEmuiVersion wrong, LinkageError");
        } catch (NoSuchMethodException e) {
            Log.e(TAG, " getEmuiVersion wrong, NoSuchMethodException");
        } catch (NullPointerException e) {
            Log.e(TAG, " getEmuiVersion wrong, NullPointerException");
        } catch (Exception e) {
            Log.e(TAG, " getEmuiVersion wrong");
        }
        return "";
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void attachBaseContext(Context base) {
        //在该方法中初始化MultiDex
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes from secondary dex files can be
        // loaded by the time any startup code refers to them.
        MultiDex.install(this);
    }
    private String certificate = "-----BEGIN CERTIFICATE-----\n" +
            "MIIDZjCCAk4CCQCyiVbi+Un49DANBgkqhkiG9w0BAQsFADB1MQswCQYDVQQGEwJV\n" +
            "UzETMBEGA1UECAwKQ2FsaWZvcm5pYTEWMBQGA1UEBwwNU2FuIEZyYW5jaXNjbzEN\n" +
            "MAsGA1UECgwES29uZzEWMBQGA1UECwwNSVQgRGVwYXJ0bWVudDESMBAGA1UEAwwJ\n" +
            "bG9jYWxob3N0MB4XDTE3MDQwODEyNTEwN1oXDTE3MDUwODEyNTEwN1owdTELMAkG\n" +
            "A1UEBhMCVVMxEzARBgNVBAgMCkNhbGlmb3JuaWExFjAUBgNVBAcMDVNhbiBGcmFu\n" +
            "Y2lzY28xDTALBgNVBAoMBEtvbmcxFjAUBgNVBAsMDUlUIERlcGFydG1lbnQxEjAQ\n" +
            "BgNVBAMMCWxvY2FsaG9zdDCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEB\n" +
            "AJxnqxomzaS8UrCohqmvofng4vKuRvv05IiP9ALho3Wkz5hAG46lySDZ4e1w+xV9\n" +
            "M8Jl0DBQg/7muh4K5yFebIpryar9WWx50eqr/kA0i9R3XV8V2qY8GsaYoi05Q/ho\n" +
            "GGFHsvZ14HMlyyqS6H+S4A27QokzXlFlctDUW8Dt2WXEfhmk+uvBD7NORLya+qpK\n" +
            "DDIn7XXoU75z30vvmULFvIk+GEz+369N0ZJiQtTn++7oy0lEOfCIgLLJ7fwbFOh3\n" +
            "SzckVsCSvaeWwiw7MR6OCz9bCtnoyIIVUeUaFp9N4GnJ60KZU6bUy9X9cTQGsF33\n" +
            "LAg3dag4aZIMFRlUBI1vuNMCAwEAATANBgkqhkiG9w0BAQsFAAOCAQEAlecukXx2\n" +
            "idlqBWhCAfnrmSgjJC64RcfywrqSKjjM5cimdsxLkvQCp656Y56w3ALtM560ID60\n" +
            "3bKdDp2QVF4mqewekaBSvBjykZgXAEP3hDbsLYTmgzm/LkkmI77mMJc6LcvPlmsf\n" +
            "q0xLblvXAEEX3m1mihiEntooczrW846r4dPtwjgEicqVseFY6Ofytmx49Y2B6wYK\n" +
            "JgJPiLb7otIHcbVREmtjeSIdOWnAGuoW1jiCHjTWZOXxIDb1aAage41pCGP7I/25\n" +
            "a2vJqF14o9ZwpVtYbXhcw6gOqK4J3R99W9Aw5F+UfuE64sgFIhWVp/tn/25n6VJI\n" +
            "iUhCoEMhpTK9sA==\n" +
            "-----END CERTIFICATE-----";
}
