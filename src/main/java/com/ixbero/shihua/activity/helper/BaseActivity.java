/*
 * Base Activity for the app's screens, giving subclasses one startup sequence and shared login,
 * navigation and logout behaviour. onCreate loads the "Datadefault" preferences, registers with
 * EventBus, takes the OkHttpHelper singleton and marks the window secure. It then runs the
 * subclass hooks in a fixed order: initLayout, xUtils view injection, initView, initData,
 * initListener. Screens that need a login or that are forbidden go through start and warnLogin,
 * which show a dialog instead of opening the target. startActivityForPageName maps StartBean page
 * names to screens or web pages. Login and logout state is shared through SHApplication, the
 * "Datadefault" keys "keyname"/"keyname1", and a "login_or_out" EventBus message.
 */
package com.ixbero.shihua.activity.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.HomeGuideActivity;
import com.ixbero.shihua.activity.index.AddressGuanLiActivity;
import com.ixbero.shihua.activity.index.ChooseKeHuActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.index.KuZhanNaviActivity;
import com.ixbero.shihua.activity.index.MeiRiYiBaoActivity;
import com.ixbero.shihua.activity.index.MoreActivity;
import com.ixbero.shihua.activity.index.OilStoreYouPinMiDuActivity;
import com.ixbero.shihua.activity.index.OrderChaXunActivity;
import com.ixbero.shihua.activity.index.YouJiaActivity;
import com.ixbero.shihua.activity.index.YouPinDensityActivity;
import com.ixbero.shihua.activity.index.YouYiDaiMoreActivity;
import com.ixbero.shihua.activity.index.cuxiao.CuXiaoGouYouActivity;
import com.ixbero.shihua.activity.index.dianpin.DianPinForSelectFenGSActivity;
import com.ixbero.shihua.activity.index.dianpin.KehuManagerPaiHanActivity;
import com.ixbero.shihua.activity.index.kecunguanli.KeCunGuanLiActivity;
import com.ixbero.shihua.activity.index.kecunqianren.keCunQianRenActivity;
import com.ixbero.shihua.activity.index.zijinqianren.ZiJinQianRenActivity;
import com.ixbero.shihua.activity.kunlunbank.BankZHActivity;
import com.ixbero.shihua.activity.message.LingShouActivity;
import com.ixbero.shihua.activity.message.MessageActivity;
import com.ixbero.shihua.activity.pcenter.DailyNewspaperActivity;
import com.ixbero.shihua.activity.pcenter.JiFenChouJiangActivity;
import com.ixbero.shihua.activity.pcenter.MeiRiQianDaoActivity;
import com.ixbero.shihua.activity.pcenter.MySCActivity;
import com.ixbero.shihua.activity.pcenter.MyYouHuiQuanActivity;
import com.ixbero.shihua.activity.pcenter.ZhuDongFuWuActivity;
import com.ixbero.shihua.activity.pcenter.car.CarGuanLianActivity;
import com.ixbero.shihua.activity.pcenter.car.MyHeZuoCarActivity;
import com.ixbero.shihua.activity.pcenter.edit.MenuManageActivity;
import com.ixbero.shihua.activity.pcenter.fapiao.FaPiaoXinxiWeiHuActivity;
import com.ixbero.shihua.activity.pcenter.gongzuotongji.GongZuoTongJiActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.NewGouYouActivity1;
import com.ixbero.shihua.activity.pcenter.gouyou.NewQZSPCustomerForNewLCActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.SmallFreightCustomerActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.WoYaoGouYouActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.yidanyiti.NewJiaYouZhanPSActivity;
import com.ixbero.shihua.activity.pcenter.jiandang.JianDangCustomerActivity;
import com.ixbero.shihua.activity.pcenter.jiandang.KeHuJianDangV2Activity;
import com.ixbero.shihua.activity.pcenter.jiandang.NewQianZaiKeHuJianDangActivity;
import com.ixbero.shihua.activity.pcenter.jiayoukarecharge.JiaYouKaRechargeActivity;
import com.ixbero.shihua.activity.pcenter.jiayouzhan.JiaYouKaActivity;
import com.ixbero.shihua.activity.pcenter.jiayouzhan.JiaYouZhanHQActivity;
import com.ixbero.shihua.activity.pcenter.jingliguanli.CustomerManagerActivity;
import com.ixbero.shihua.activity.pcenter.jingliguanli.LocationUploadActivity;
import com.ixbero.shihua.activity.pcenter.jingliguanli.QianDaoActivity;
import com.ixbero.shihua.activity.pcenter.jingliguanli.RiBaoActivity;
import com.ixbero.shihua.activity.pcenter.kunlunyinhang.MyCustomerForCaiwuActivity;
import com.ixbero.shihua.activity.pcenter.maptrack.KuHuFenBuActivity;
import com.ixbero.shihua.activity.pcenter.maptrack.MapTrackActivity;
import com.ixbero.shihua.activity.pcenter.maptrack.MyZuJiActivity;
import com.ixbero.shihua.activity.pcenter.maptrack.ShowMapPathActivity;
import com.ixbero.shihua.activity.pcenter.myorder.MyOrderActivity;
import com.ixbero.shihua.activity.pcenter.mytiyouorder.MyTiYouOrderActivity;
import com.ixbero.shihua.activity.pcenter.newtiyou.NewQRSHOrderActivity1;
import com.ixbero.shihua.activity.pcenter.newtiyou.NewQfSelectGouYouOrderActivity;
import com.ixbero.shihua.activity.pcenter.newtiyou.NewTiYouListActivity;
import com.ixbero.shihua.activity.pcenter.orderpingjia.OrderPJActivity;
import com.ixbero.shihua.activity.pcenter.peixun.PeiXunActivity;
import com.ixbero.shihua.activity.pcenter.qitachaxun.NewQiTaChaXunActivity;
import com.ixbero.shihua.activity.pcenter.zhanfa.ZhanFaXEPSActivity;
import com.ixbero.shihua.activity.pcenter.zhanghaojiebang.ZHJBOneActivity;
import com.ixbero.shihua.activity.pcenter.zijin.CaiWuZiJinSqActivity;
import com.ixbero.shihua.activity.qiangdan.MyCarActivity;
import com.ixbero.shihua.activity.qiangdan.NewMyCarActivity;
import com.ixbero.shihua.activity.qiangdan.PeiSongDingDanActivity;
import com.ixbero.shihua.activity.qiangdan.QiangDanMapActivity;
import com.ixbero.shihua.activity.start.MyqqStartActivity;
import com.ixbero.shihua.activity.wait.JiFenLiuShuiActivity;
import com.ixbero.shihua.activity.wait.jiashiyuan.JiaShiYuanGuanLiActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.MessageEvent;
import com.ixbero.shihua.bean.MessageNull;
import com.ixbero.shihua.bean.PjLtd;
import com.ixbero.shihua.bean.StartBean;
import com.ixbero.shihua.bean.TokenData;
import com.ixbero.shihua.dialog.DialogListenr;
import com.ixbero.shihua.dialog.XYDialog;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.newshenhe.ShenHeActivity;
import com.ixbero.shihua.utils.Config;
import com.ixbero.shihua.utils.EventBusUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.SP;
import com.ixbero.shihua.utils.ScrUtils;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

public abstract class BaseActivity extends CheckPermissionsActivity {
    /**
     * Created while the activity is constructed, which Android does on the main thread. Runnables
     * posted through it, as in toast, therefore run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Created lazily on the first showDialog call and reused after that. Stays null until then,
     * which is why dismissDialog checks for null.
     */
    private Dialog loadingDialog;
    protected OkHttpHelper okHttpHelper;
    /**
     * Null until onCreate assigns it. saveLogin and logout write through it, so neither may be
     * called before onCreate has run.
     */
    SharedPreferences sharedPrefs=null;

    /**
     * Called on every resource lookup. Each time it resets the resources' Configuration to
     * defaults, which includes a font scale of 1, so the user's system font-size setting does not
     * scale this app's text. It returns the same Resources object after updating it in place.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * The order of steps matters. Preferences and the HTTP helper must exist before the hooks that
     * may use them. initLayout has to set the content view before x.view().inject can bind
     * annotated fields, and initView runs after injection so it can use those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same file and key names that saveLogin and logout read and write.
        sharedPrefs = getSharedPreferences("Datadefault", Activity.MODE_PRIVATE);

        // EventBus rejects a second register of the same subscriber, so the call is guarded. The
        // matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        okHttpHelper = OkHttpHelper.getInstance();
        // FLAG_SECURE blocks screenshots and screen recording of every screen that extends this
        // class, and blanks its preview in the recent-apps list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Subclass hook, expected to call setContentView; nothing here sets the layout.
        initLayout(savedInstanceState);
        // Binds xUtils-annotated views and events on this activity. It needs the layout from
        // initLayout to be in place already.
        x.view().inject(this);

        initView(savedInstanceState);
        initData();
        initListener();
        // Runs last, after the subclass has finished its own initialisation.
        SHApplication.getInstance().init(BaseActivity.this);
    }

    /**
     * 保存登录信息
     *
     * @param dataBean
     */
    public void saveLogin(TokenData.DataBean dataBean, String name) {

        // The login name goes to a separate "userinfo" file and is written only when name is
        // non-null. A null name leaves any previously stored "uname" in place.
        SharedPreferences info = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        if (name != null) {
            SharedPreferences.Editor edit = info.edit();
            edit.putString("uname", name);
            edit.commit();
        }

        // dataBean must be non-null: it is read unconditionally from here on.
        MobclickAgent.onProfileSignIn(dataBean.getUser_id());
        SHApplication.getInstance().putUser(dataBean);
        SHApplication.getInstance().putIsShowView(dataBean);

        // Writes two server flags into "Datadefault" and then reads them back with a default of
        // "0". If a getter returned null, putString(null) removes the key, so the read-back yields
        // "0". For example, a null is_show_linkManPage ends up as is_show_linkManPage = "0" in
        // SHApplication.
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("keyname", dataBean.getIs_show_linkManPage());
        editor.putString("keyname1", dataBean.getSinopec_flag());
        // commit writes synchronously, so the reads that follow see the new values.
        editor.commit();
        sharedPrefs = getSharedPreferences("Datadefault", Activity.MODE_PRIVATE);
        SHApplication.getInstance().is_show_linkManPage = sharedPrefs.getString("keyname", "0");
        SHApplication.getInstance().sinopec_flag = sharedPrefs.getString("keyname1", "0");
        LogU.e("是否展示个人中心的会员界面", "" + SHApplication.getInstance().is_show_linkManPage);
        LogU.e("中石化联系人是否展示的界面", "" + SHApplication.getInstance().sinopec_flag);
        // Unlike sinopec_flag above, sinopec_flag1 keeps the raw value from dataBean, with no "0"
        // default applied.
        SHApplication.getInstance().sinopec_flag1 = dataBean.getSinopec_flag();

        // The guide opens only when all of these hold: the "isGuide" flag is not yet set,
        // user_type is "2", and sinopec_flag is "0", "1" or "9". For example, type "2" with flag
        // "9" opens HomeGuideActivity, while type "2" with flag "3" skips it.
        boolean isGuide = SP.readBoolean("isGuide");
        boolean show = !isGuide && dataBean.getUser_type().equals("2")
                && (dataBean.getSinopec_flag().equals("0") || dataBean.getSinopec_flag().equals("1")||dataBean.getSinopec_flag().equals("9"));
        if (show){
            startActivity(new Intent(this,HomeGuideActivity.class));
        }


        // Posted after all state is stored, so subscribers that react to "login_or_out" read the
        // new user. logout posts the same message.
        EventBusUtil.postLogin(new MessageEvent("login_or_out"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageNull event) {

    }

    /**
     * Posts through the main-thread handler, so this can be called from network callbacks or other
     * background threads.
     */
    public void toast(final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, content, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows one of three dialogs, each 300×150 dp. With no logged-in user it shows a login prompt;
     * confirming stores the requested intent in SHApplication and opens LoginActivity. A user
     * whose sinopec_flag is "3" gets a "link an enterprise first" prompt that opens the
     * registration web page. Any other logged-in user gets a "not yet open" notice with no action.
     * In no case is the passed intent started directly.
     */
    public void warnLogin(Intent intent, boolean isForbidItem) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog, null, false);
        TextView tv_sure = (TextView) view.findViewById(R.id.sure);
        TextView tv_cancel = (TextView) view.findViewById(R.id.cancel);
        TextView tv_content = (TextView) view.findViewById(R.id.content);
        int width = ScrUtils.dip2px(this, 300);
        int hight = ScrUtils.dip2px(this, 150);
        TokenData.DataBean user = SHApplication.getInstance().getUser_2();
        // isForbidItem only picks the wording: "this information" versus "this feature" is open to
        // registered users only. The flag-"3" branch overwrites this text.
        if (isForbidItem) {
            tv_content.setText("此信息仅对平台注册用户开放");
        } else {
            tv_content.setText("此功能仅对平台注册用户开放");
        }
        if (user != null) {
            if (user.getSinopec_flag().equals("3")) {
                tv_content.setText("请先关联企业");
                tv_sure.setText("去注册");
                XYDialog dialog = new XYDialog(new DialogListenr() {
                    @Override
                    public void sure() {
                        Intent intent = new Intent(BaseActivity.this, NewWebViewActivity4.class);
                        intent.putExtra("newweburl4", Contants.QIYEZHUCE_URL);
                        startActivity(intent);
                    }
                }, this, view, width, hight, false);
                dialog.show();
            } else {
                // Uses a different layout (R.layout.warn) from the one inflated above. The
                // XYDialog is given a null listener, so its button only closes it.
                View view1 = (LayoutInflater.from(this)).inflate(R.layout.warn, null);
                TextView tv_sure1 = (TextView) view1.findViewById(R.id.sure);
                TextView tv_content1 = (TextView) view1.findViewById(R.id.content);

                tv_content1.setText("该功能暂未开放");
                tv_sure1.setText("确定");
                XYDialog dialog1 = new XYDialog(null, this, view1, width, hight, false);
                dialog1.show();
            }
        } else {
            XYDialog dialog = new XYDialog(new DialogListenr() {
                @Override
                public void sure() {
                    // Here intent still refers to the method parameter. The local declared on the
                    // next line shadows it only from that point on.
                    if (intent != null) {
                        SHApplication.getInstance().putIntent(intent);
                    }
                    Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }, this, view, width, hight, false);
            dialog.show();
        }
    }

    /**
     * Central gate for router navigation. When isWarn is true the target is never opened and
     * warnLogin shows a dialog instead; otherwise the intent starts at once.
     */
    public void start(Intent intent, boolean isWarn) {
        if (isWarn) {
            warnLogin(intent, false);
        } else {
            super.startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause below, so Umeng can measure time spent on each screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //初始化view，findviewByid等等
    protected abstract void initLayout(Bundle savedInstanceState);

    /**
     * Called after view injection, so injected fields are already set.
     */
    protected abstract void initView(Bundle savedInstanceState);

    //填充数据
    protected abstract void initData();

    //设置点击事件
    protected abstract void initListener();

    /**
     * On first use it inflates the loading layout, starts the frame animation and builds a
     * cancelable dialog, so Back can dismiss it. Later calls reuse that dialog. The isShowing
     * check makes repeated calls harmless. Call it on the UI thread.
     */
    public void showDialog() {
        if (loadingDialog == null) {
            View view = View.inflate(this, R.layout.loading_dialog, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.loading_dialog_img);
            imageView.setBackgroundResource(R.drawable.loading);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            loadingDialog = new Dialog(this, R.style.loading_dialog);

            loadingDialog.setCancelable(true);
            loadingDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // The listener only logs. Dismissing does not reset loadingDialog, so the same
            // instance is shown again next time.
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Log.d("showDialog", loadingDialog.toString());
                }
            });
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Safe to call whether or not showDialog ever ran, and whether or not the dialog is still
     * visible.
     */
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    ///显示或隐藏键盘
    protected void showOrHideJP() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state: it shows the keyboard when hidden and hides
        // it when shown. Callers get the opposite of the current state, not a fixed result.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Blocks navigation when no user is logged in, whatever isWarn is. When isWarn is true it also
     * blocks users whose sinopec_flag is "3". For example, a logged-in user with flag "3" and
     * isWarn false goes straight to the target.
     */
    public void startJinXiang(Intent intent, boolean isWarn) {
        if (SHApplication.getInstance().getUser_2() == null ||
                (isWarn && SHApplication.getInstance().getUser_2().getSinopec_flag().equals("3"))) {
            warnLogin(intent, false);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Routes a menu entry to its screen. A usable URL with an empty or "10000" page name opens a
     * web page; otherwise an exact, case-sensitive string switch on the page name picks the
     * Activity. Almost every branch goes through start, so an entry marked is_forbid_item "1"
     * shows the warning dialog instead of navigating.
     */
    public void startActivityForPageName(StartBean startBean) {
        String pageName = startBean.getPageName();
        String url = startBean.getUrl();
        // Only the exact string "1" counts as forbidden. Any other value, such as "0" or "",
        // allows navigation.
        boolean isForbidItem = startBean.getIs_forbid_item().equals("1");
        if (!TextUtils.isEmpty(url) && url.length() >= 2 && (TextUtils.isEmpty(pageName) || pageName.equals("10000"))) {
            Intent intent = new Intent(BaseActivity.this, NewWebViewActivity.class);
            intent.putExtra("newweburl", url);
            start(intent, isForbidItem);
        } else {
            switch (pageName) {
                case "在线下单": {
                    Intent intent = new Intent(BaseActivity.this, NewGouYouActivity1.class);
                    start(intent, isForbidItem);
                    break;
                }

                // "提油服务" and "我要提油" open the same list screen and differ only in the extra
                // tiyou_type, "1" versus "2".
                case "提油服务": {
                    Intent intent = new Intent(BaseActivity.this, NewTiYouListActivity.class);
                    intent.putExtra("tiyou_order", "");
                    intent.putExtra("tiyou_type", "1");
                    start(intent, isForbidItem);
                    break;
                }
                case "我要提油": {
                    Intent intent = new Intent(BaseActivity.this, NewTiYouListActivity.class);
                    intent.putExtra("tiyou_order", "");
                    intent.putExtra("tiyou_type", "2");
                    start(intent, isForbidItem);
                    break;
                }
                case "我的提油单":
                    start(new Intent(BaseActivity.this, MyTiYouOrderActivity.class), isForbidItem);
                    break;

                // The three WebViewActivity entries that follow pass the StartBean URL on
                // unchanged. What they show depends entirely on the server-supplied url.
                case "好客商城": {
                    Intent intent = new Intent(BaseActivity.this, WebViewActivity.class);
                    intent.putExtra(Config.URL, url);
                    start(intent, isForbidItem);
                    break;
                }

                case "积分商城": {
                    Intent intent = new Intent(BaseActivity.this, WebViewActivity.class);
                    intent.putExtra(Config.URL, url);
                    start(intent, isForbidItem);
                    break;
                }
                case "使用帮助": {
                    Intent intent = new Intent(BaseActivity.this, WebViewActivity.class);
                    intent.putExtra(Config.URL, url);
                    start(intent, isForbidItem);
                    break;
                }
                case "平台培训":
                    start(new Intent(BaseActivity.this, PeiXunActivity.class), isForbidItem);
                    break;
                case "客存查询":
                    start(new Intent(BaseActivity.this, KeCunGuanLiActivity.class), isForbidItem);
                    break;
                case "客存管理":
                    start(new Intent(BaseActivity.this, KeCunGuanLiActivity.class), isForbidItem);
                    break;
                // Entries guarded like this one open only for users whose user_type is "2".
                // Everyone else, including a logged-out user, gets a "currently open to contacts
                // only" toast, and the forbid dialog never appears.
                case "客存签认":
                    if (SHApplication.getInstance().getUser_2() != null && SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {
                        start(new Intent(BaseActivity.this, keCunQianRenActivity.class), isForbidItem);
                    } else {
                        ToastUtils.show(BaseActivity.this, "暂只对联系人开放");
                    }
                    break;

                case "资金签认":
                    if (SHApplication.getInstance().getUser_2() != null && SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {
                        start(new Intent(BaseActivity.this, ZiJinQianRenActivity.class), isForbidItem);
                    } else {
                        ToastUtils.show(BaseActivity.this, "暂只对联系人开放");
                    }
                    break;
                case "日报查看":
                    start(new Intent(BaseActivity.this, MeiRiYiBaoActivity.class), isForbidItem);

                    break;
                case "每日一报":
                    start(new Intent(BaseActivity.this, DailyNewspaperActivity.class), isForbidItem);

                    break;
                // The target screen depends on a server call, so navigation happens later, inside
                // isDGLtd's callback, not before this case returns.
                case "经理排行":
                    // 是否是多公司
                    isDGLtd(isForbidItem);
                    break;

                case "个人消息":
                    start(new Intent(BaseActivity.this, MessageActivity.class), isForbidItem);
                    break;
                case "我要购油": {
                    start(new Intent(BaseActivity.this, WoYaoGouYouActivity.class), isForbidItem);
                    break;
                }
                case "确认收货":
                    start(new Intent(BaseActivity.this, NewQRSHOrderActivity1.class), isForbidItem);
                    break;
                case "我的订单":

                    start(new Intent(BaseActivity.this, MyOrderActivity.class), isForbidItem);

                    break;
                case "订单查询":
                    Intent intent = new Intent(BaseActivity.this, OrderChaXunActivity.class);
                    intent.putExtra("qidongmoshi", "singleTop");
                    start(intent, isForbidItem);

                    break;
                // Logged-in users see YouPinDensityActivity and anonymous users see
                // YouJiaActivity. Both still pass through the isForbidItem gate.
                case "今日油价":
                    if (isLogin()) {
                        start(new Intent(BaseActivity.this, YouPinDensityActivity.class), isForbidItem);
                    } else {
                        start(new Intent(BaseActivity.this, YouJiaActivity.class), isForbidItem);
                    }
                    break;

                case "我的优惠券":
                    start(new Intent(BaseActivity.this, MyYouHuiQuanActivity.class), isForbidItem);
                    break;

                case "库站导航":
                    start(new Intent(BaseActivity.this, KuZhanNaviActivity.class), isForbidItem);
                    break;
                case "配送地址":
                    start(new Intent(BaseActivity.this, AddressGuanLiActivity.class), isForbidItem);
                    break;


                case "销售评价":
                    Intent intent1 = new Intent(BaseActivity.this, OrderPJActivity.class);
                    intent1.putExtra("order_id", "");
                    start(intent1, isForbidItem);
                    break;

                case "领券中心":
                    if (SHApplication.getInstance().getUser_2() != null && SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {
                        start(new Intent(BaseActivity.this, MyYouHuiQuanActivity.class), isForbidItem);
                    } else {
                        ToastUtils.show(BaseActivity.this, "暂只对联系人开放");
                    }
                    break;
                // Both promotion entries open CuXiaoGouYouActivity and differ only in the
                // "zuxiaoindex" extra: 1 here, 0 for "促销购油".
                case "最惠星期四":
                    Intent cuxiao = new Intent(BaseActivity.this, CuXiaoGouYouActivity.class);
                    cuxiao.putExtra("zuxiaoindex", 1);
                    start(cuxiao, isForbidItem);
                    break;

                case "促销购油":

                    Intent cuxiaoGY1 = new Intent(BaseActivity.this, CuXiaoGouYouActivity.class);
                    cuxiaoGY1.putExtra("zuxiaoindex", 0);
                    start(cuxiaoGY1, isForbidItem);
                    break;
                case "零售促销":
                    start(new Intent(BaseActivity.this, LingShouActivity.class), isForbidItem);
                    break;
                // Uses the fixed Config.WJDC address and ignores the StartBean url. The "istoken"
                // extra is set to true.
                case "满意度调查":
                    Intent intentWebView = new Intent(BaseActivity.this, WebViewActivity.class);
                    intentWebView.putExtra(Config.URL, Config.WJDC);
                    intentWebView.putExtra("istoken", true);
                    start(intentWebView, isForbidItem);
                    break;

                case "车辆驾驶员":
                    start(new Intent(BaseActivity.this, CarGuanLianActivity.class), isForbidItem);

                    break;
                // Matches but does nothing. No screen opens and no toast appears.
                case "车辆管理":
                    break;
                case "中油车辆":
                    Intent in = new Intent(BaseActivity.this, MyHeZuoCarActivity.class);
                    in.putExtra("car_type", 1);
                    start(in, isForbidItem);

                    break;
                case "加油卡":
                    start(new Intent(BaseActivity.this, JiaYouKaActivity.class), isForbidItem);

                    break;
                case "加油站会签":
                    start(new Intent(BaseActivity.this, JiaYouZhanHQActivity.class), isForbidItem);
                    break;
                case "积分抽奖":
                    start(new Intent(BaseActivity.this, JiFenChouJiangActivity.class), isForbidItem);
                    break;
                // Falls through, so "其他审核" and "待办事项" both open ShenHeActivity.
                case "其他审核":
                case "待办事项":
                    start(new Intent(BaseActivity.this, ShenHeActivity.class), isForbidItem);
                    break;
                // Unlike the WebViewActivity entries, this one passes the url under the
                // "newweburl" key.
                case "审核管理":
                    Intent intentShenHe = new Intent(BaseActivity.this, NewWebViewActivity.class);
                    intentShenHe.putExtra("newweburl", url);
                    start(intentShenHe, isForbidItem);
                    break;
                case "其他查询":
                    start(new Intent(BaseActivity.this, NewQiTaChaXunActivity.class), isForbidItem);
                    break;
                case "主动服务":
                    start(new Intent(BaseActivity.this, ZhuDongFuWuActivity.class), isForbidItem);
                    break;
                case "我的收藏":
                    start(new Intent(BaseActivity.this, MySCActivity.class), isForbidItem);
                    break;
                case "铅封拍照":
                    start(new Intent(BaseActivity.this, NewQfSelectGouYouOrderActivity.class), isForbidItem);
                    break;
                case "运费审批":
                    start(new Intent(BaseActivity.this, NewQZSPCustomerForNewLCActivity.class), isForbidItem);
                    break;
                case "发票信息":
                    start(new Intent(BaseActivity.this, FaPiaoXinxiWeiHuActivity.class), isForbidItem);
                    break;
                case "站发运距":
                    start(new Intent(BaseActivity.this, SmallFreightCustomerActivity.class), isForbidItem);

                    break;
                case "站发小额":
                    start(new Intent(BaseActivity.this, NewJiaYouZhanPSActivity.class), isForbidItem);
                    break;
                case "小额配送":
                    start(new Intent(BaseActivity.this, ZhanFaXEPSActivity.class), isForbidItem);
                    break;
                case "驾驶员管理":
                    start(new Intent(BaseActivity.this, JiaShiYuanGuanLiActivity.class), isForbidItem);

                    break;
                case "财务资金":
                    start(new Intent(BaseActivity.this, CaiWuZiJinSqActivity.class), isForbidItem);
                    break;

                case "更多":
                    start(new Intent(BaseActivity.this, MoreActivity.class), isForbidItem);
                    break;
                case "更多编辑":
                    start(new Intent(BaseActivity.this, MenuManageActivity.class), isForbidItem);
                    break;
                case "yydgd"://优易贷
                    Intent oilLoan = new Intent(BaseActivity.this, YouYiDaiMoreActivity.class);
                    start(oilLoan, isForbidItem);
                    break;
                case "油库油品密度":
                    start(new Intent(BaseActivity.this, OilStoreYouPinMiDuActivity.class), isForbidItem);
                    break;
                case "客户分布":
                    start(new Intent(BaseActivity.this, KuHuFenBuActivity.class), isForbidItem);
                    break;
                case "档案提报":
                    start(new Intent(BaseActivity.this, KeHuJianDangV2Activity.class), isForbidItem);
                    break;
                case "建档修改":
                    start(new Intent(BaseActivity.this, JianDangCustomerActivity.class), isForbidItem);
                    break;
                case "潜在客户建档":
                    start(new Intent(BaseActivity.this, NewQianZaiKeHuJianDangActivity.class), isForbidItem);
                    break;
                case "轨迹上传":
                    start(new Intent(BaseActivity.this, MapTrackActivity.class), isForbidItem);
                    break;
                case "轨迹查看":
                    start(new Intent(BaseActivity.this, ShowMapPathActivity.class), isForbidItem);
                    break;
                case "我的足迹":
                    start(new Intent(BaseActivity.this, MyZuJiActivity.class), isForbidItem);
                    break;
                case "签到":
                    start(new Intent(BaseActivity.this, QianDaoActivity.class), isForbidItem);
                    break;
                case "我的账单":
                    Intent intent5 = new Intent(BaseActivity.this, CustomerZDActivity.class);
                    intent5.putExtra("issale", 0);
                    start(intent5, isForbidItem);

                    break;
                case "定位上传":
                    start(new Intent(BaseActivity.this, LocationUploadActivity.class), isForbidItem);
                    break;
                case "日报":
                    start(new Intent(BaseActivity.this, RiBaoActivity.class), isForbidItem);
                    break;
                case "卡充值":
                    start(new Intent(BaseActivity.this, JiaYouKaRechargeActivity.class), isForbidItem);
                    break;
                case "工作统计":
                    start(new Intent(BaseActivity.this, GongZuoTongJiActivity.class), isForbidItem);
                    break;
                case "资金到账":
                    start(new Intent(BaseActivity.this, ChooseKeHuActivity.class), isForbidItem);
                    break;
                // user_type "6" opens NewMyCarActivity with an empty order_id; every other case,
                // including a logged-out user, opens MyCarActivity. Both get flag "1".
                case "我的车辆":
                    if (SHApplication.getInstance().getUser_2() != null && SHApplication.getInstance().getUser_2().getUser_type().equals("6")) {
                        Intent intent_my_car = new Intent(BaseActivity.this, NewMyCarActivity.class);
                        intent_my_car.putExtra("order_id", "");
                        intent_my_car.putExtra("flag", "1");
                        start(intent_my_car, isForbidItem);
                    } else {
                        Intent intent_my_car = new Intent(BaseActivity.this, MyCarActivity.class);
                        intent_my_car.putExtra("flag", "1");
                        start(intent_my_car, isForbidItem);
                    }
                    break;
                case "订单抢单":
                    start(new Intent(BaseActivity.this, QiangDanMapActivity.class), isForbidItem);

                    break;
                case "配送订单":
                    Intent pspsddd = new Intent(BaseActivity.this, PeiSongDingDanActivity.class);
                    pspsddd.putExtra("qidongmoshi", "singleTop");
                    start(pspsddd, isForbidItem);
                    break;

                // wddk, zzzr, zzcx and yydjd all open MyCustomerForCaiwuActivity and differ only
                // in the "type" extra: 1, 3, 4 and 5.
                case "wddk": {
                    Intent intentz = new Intent(BaseActivity.this, MyCustomerForCaiwuActivity.class);
                    intentz.putExtra("type", 1);
                    start(intentz, isForbidItem);
                    break;
                }

                // The break sits outside the braces, but it still ends this case, just like the
                // neighbouring cases.
                case "wdzh": {
                    Intent intentzzxx = new Intent(BaseActivity.this, BankZHActivity.class);
                    intentzzxx.putExtra(Config.URL, url);
                    start(intentzzxx, isForbidItem);
                }
                break;
                case "zzzr": {
                    Intent intentzz = new Intent(BaseActivity.this, MyCustomerForCaiwuActivity.class);
                    intentzz.putExtra("type", 3);
                    start(intentzz, isForbidItem);
                    break;
                }
                case "zzcx": {
                    Intent intentzz = new Intent(BaseActivity.this, MyCustomerForCaiwuActivity.class);
                    intentzz.putExtra("type", 4);
                    start(intentzz, isForbidItem);
                    break;
                }
                case "yydjd": {
                    Intent intentzz = new Intent(BaseActivity.this, MyCustomerForCaiwuActivity.class);
                    intentzz.putExtra("type", 5);
                    start(intentzz, isForbidItem);
                    break;
                }

                case "经理管理": {
                    start(new Intent(BaseActivity.this, CustomerManagerActivity.class), isForbidItem);
                    break;
                }

                case "积分记录":
                    if (SHApplication.getInstance().getUser_2() != null && SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {
                        start(new Intent(BaseActivity.this, JiFenLiuShuiActivity.class), isForbidItem);
                    } else {
                        ToastUtils.show(BaseActivity.this, "暂只对联系人开放");
                    }
                    break;

                case "每日签到":
                    if (SHApplication.getInstance().getUser_2() != null && SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {
                        start(new Intent(BaseActivity.this, MeiRiQianDaoActivity.class), isForbidItem);
                    } else {
                        ToastUtils.show(BaseActivity.this, "暂只对联系人开放");
                    }
                    break;
                case "在线客服": {
                    Intent intentzaixian = new Intent(BaseActivity.this, RCloudKeFuActivity.class);
                    // The address is built from Contants.API.WEB plus a fixed page path, not taken
                    // from the StartBean url.
                    intentzaixian.putExtra(Config.URL, Contants.API.WEB + "/H5Views/html/Service.html");
                    start(intentzaixian, isForbidItem);
                    break;
                }
                case "账号解绑": {
                    Intent intentzh = new Intent(BaseActivity.this, ZHJBOneActivity.class);
                    // Passes false rather than isForbidItem, so this entry opens even when it is
                    // marked forbidden.
                    start(intentzh, false);
                    break;
                }


                default:
                    // Unknown page names still open a web page when a URL exists, under the
                    // Config.URL key. Without a URL the user gets a "feature in development"
                    // toast.
                    if (!TextUtils.isEmpty(url)) {
                        Intent intenturl = new Intent(this, NewWebViewActivity.class);
                        intenturl.putExtra(Config.URL, url);
                        start(intenturl, isForbidItem);
                    } else {
                        //不可点击
                        ToastUtils.show(BaseActivity.this, "功能正在开发中...敬请期待");
                    }
                    break;

            }
        }
    }

    /**
     * 判断是否多公司，跳转经理排行或选择分公司
     *
     * @param isForbidItem
     */
    private void isDGLtd(boolean isForbidItem) {
        // Posts an empty parameter map to the branch-list API. The JSON flag is read from the raw
        // response text, while the unit id comes from the parsed bean.
        HashMap<String, Object> params = new HashMap<>();
        okHttpHelper.post(Contants.API.DIANPINFENGSLIST, params, new SpotsCallback<BaseBean<PjLtd>>(BaseActivity.this) {

            @Override
            public void onSuccess(String s, BaseBean<PjLtd> pjLtdBaseBean) throws IOException {

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String is_multi_unit = jsonObject.getString("is_multi_unit");
                    // "0" means the user has a single branch, so the ranking screen opens directly
                    // for the first unit in data. Any other value opens the branch picker first.
                    if (is_multi_unit.equals("0")) {
                        String unit_id = pjLtdBaseBean.getData().get(0).getUnit_id();
                        Intent intent_dgld = new Intent(BaseActivity.this, KehuManagerPaiHanActivity.class);
                        intent_dgld.putExtra("pjfgs", unit_id);
                        start(intent_dgld, isForbidItem);
                    } else {
                        Intent intent_dgld = new Intent(BaseActivity.this, DianPinForSelectFenGSActivity.class);
                        start(intent_dgld, isForbidItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Intent intent_dgld = new Intent(BaseActivity.this, DianPinForSelectFenGSActivity.class);
                    start(intent_dgld, isForbidItem);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in onCreate. Unregistering stops events from being
        // delivered to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected boolean isLogin() {
        // The rest of this class uses the same test, a non-null getUser_2(), for "logged in".
        return SHApplication.getInstance().getUser_2() != null;
    }

    @JavascriptInterface
    public void goLogin() {

        // Opens LoginActivity without stashing any pending intent, unlike warnLogin's login
        // dialog.
        Log.e("goLogin", "dialog99.dismiss()");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @JavascriptInterface
    public void closePage() {
        LogU.e("调用h5界面的方法", "===调用该方法了closePage！");
        // Closes the hosting activity, not only the web page inside it.
        BaseActivity.this.finish();
    }

    @JavascriptInterface
    public void openUrl(String url) {
        Intent intent = new Intent(this, NewWebViewActivity.class);
        intent.putExtra("newweburl", url);
        startActivity(intent);
    }

    @JavascriptInterface
    public void logoutApp() {
        // Always passes isbund false to the server.
        logout(false);
    }


    /**
     * Sends the isbund flag and the "android" platform to the logout API, showing the loading
     * dialog while the request runs. Only the success path clears local login state. Each failure
     * path instead sends the user to LoginActivity. Both paths finish the current screen unless it
     * is IndexActivity, which stays as the base of the stack.
     */
    public void logout(final boolean isbund) {
        showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("isbund", isbund);
        map.put("plat_form", "android");

        okHttpHelper.post(Contants.API.LOGOUT, map, new SpotsCallback<BaseBean<Object>>(this) {

            @Override
            public void onSuccess(String response, BaseBean<Object> result) throws IOException {
                dismissDialog();
                MobclickAgent.onProfileSignOff();
                // Only "keyname1" is reset to "0"; "keyname", written by saveLogin, keeps its last
                // value.
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString("keyname1", "0");
                editor.commit();
                sharedPrefs = getSharedPreferences("Datadefault", Activity.MODE_PRIVATE);
                SHApplication.getInstance().sinopec_flag = sharedPrefs.getString("keyname1", "0");

                SHApplication.getInstance().clearUser();
                SHApplication.getInstance().clearIsShowView();

                // Posted after the user is cleared, so subscribers see a logged-out state.
                // saveLogin posts the same message.
                EventBusUtil.postLogin(new MessageEvent("login_or_out"));

                // Keeps IndexActivity open, so logging out from the home screen does not leave an
                // empty task.
                if (!(BaseActivity.this instanceof IndexActivity)) {
                    BaseActivity.this.finish();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                dismissDialog();
                ToastUtils.show(BaseActivity.this, "请重新登录");
                Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                startActivity(intent);
                if (!(BaseActivity.this instanceof IndexActivity)) {
                    BaseActivity.this.finish();
                }
            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {
                dismissDialog();
                ToastUtils.show(BaseActivity.this, "请重新登录");
                Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                startActivity(intent);
                if (!(BaseActivity.this instanceof IndexActivity)) {
                    BaseActivity.this.finish();
                }
            }

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onError(String msg, int errorCode) {
                // Calls the superclass handler first, then does the same cleanup and login
                // redirect as the other failure paths.
                super.onError(msg, errorCode);
                dismissDialog();
                ToastUtils.show(BaseActivity.this, "请重新登录");
                Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                startActivity(intent);
                if (!(BaseActivity.this instanceof IndexActivity)) {
                    BaseActivity.this.finish();
                }
            }
        });
    }

    /**
     * 如果仅仅只有一个Activity， 退后至MyqqStartActivity
     */
    public void isOnlyActivityAndStartApp() {
        // When this is the only Activity left in the app, it starts MyqqStartActivity so the user
        // returns to the app's start screen rather than leaving the app. It does not finish the
        // current activity itself.
        if (SHApplication.getInstance().isOnlyActivity()) {
            startActivity(new Intent(this, MyqqStartActivity.class));
        }
    }
}
