package com.ixbero.shihua.fragment.index;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.HWCaptureActivity;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.CuXiaoGouYouWebActivity;
import com.ixbero.shihua.activity.helper.HuiZhengCeWebViewActivity;
import com.ixbero.shihua.activity.helper.LoginActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity4;
import com.ixbero.shihua.activity.index.ChooseKeHuActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.index.YouJiaActivity;
import com.ixbero.shihua.activity.index.YouPinDensityActivity;
import com.ixbero.shihua.activity.index.ZuLinDetailActivity;
import com.ixbero.shihua.activity.index.ZuLinMoreActivity;
import com.ixbero.shihua.activity.index.cuxiao.CuXiaoGouYouActivity;
import com.ixbero.shihua.activity.index.cuxiao.jingjia.GouYouJingjiaActivity;
import com.ixbero.shihua.activity.index.cuxiao.miaosha.GouYouMiaoShaActivity;
import com.ixbero.shihua.activity.index.cuxiao.zongchou.GouYouZongChouActivity;
import com.ixbero.shihua.activity.index.cuxiao.zuhe.GouYouZuHeActivity;
import com.ixbero.shihua.activity.index.cuxiao.zuihui.GouYouZuiHuiActivity;
import com.ixbero.shihua.activity.index.kecunguanli.KeCunGuanLiActivity;
import com.ixbero.shihua.activity.message.MessageActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.NewGouYouActivity1;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.CuXiaoGouYouAdapter;
import com.ixbero.shihua.adapter.FenLeiAdapter;
import com.ixbero.shihua.adapter.NewCuXiaoGouYouAdapter;
import com.ixbero.shihua.adapter.ShopAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Banner;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.CuXiaoGouYouForm;
import com.ixbero.shihua.bean.GetJPushFlagForm;
import com.ixbero.shihua.bean.GetWeiDuCountForm;
import com.ixbero.shihua.bean.H5LinkAndHeightForm;
import com.ixbero.shihua.bean.Icon1;
import com.ixbero.shihua.bean.JingJia;
import com.ixbero.shihua.bean.Mall;
import com.ixbero.shihua.bean.MessageEvent;
import com.ixbero.shihua.bean.MiaoSha;
import com.ixbero.shihua.bean.Msg;
import com.ixbero.shihua.bean.NoticeOrder;
import com.ixbero.shihua.bean.OilPrice;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.PaoMaDeng;
import com.ixbero.shihua.bean.PushMsgForm;
import com.ixbero.shihua.bean.RestCapitalForm;
import com.ixbero.shihua.bean.StartBean;
import com.ixbero.shihua.bean.TSP;
import com.ixbero.shihua.bean.VersionApp;
import com.ixbero.shihua.bean.ZongChou;
import com.ixbero.shihua.bean.ZuHe;
import com.ixbero.shihua.bean.ZuiHui;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.Config;
import com.ixbero.shihua.utils.DensityUtil;
import com.ixbero.shihua.utils.DeviceUuidFactory;
import com.ixbero.shihua.utils.IndexLoginListener;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MarqueTextView;
import com.ixbero.shihua.utils.SP;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.UpdateManager;
import com.ixbero.shihua.utils.time.utils.TimerUtils;
import com.ixbero.shihua.view.DragRightBottonLinearLayout;
import com.ixbero.shihua.view.FullyGridLayoutManager;
import com.ixbero.shihua.view.FullyLinearLayoutManager;
import com.ixbero.shihua.view.TranslucentScrollView;
import com.ixbero.shihua.view.autotext.AutoTextView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 首页Fragment
 */

@ContentView(R.layout.fragment_home)
public class HomeFragment extends BaseFragment implements TranslucentScrollView.TranslucentChangedListener,IndexLoginListener {
    /**
     * Request code passed to startActivityForResult in goScan and matched in onActivityResult; the
     * camera permission request uses the separate literal code 1.
     */
    private static final int REQUEST_CODE_SCAN = 0; // 二维码

    /**
     * Header views injected by xUtils in createView; onTranslucentChanged swaps their icons, text
     * colours and the search background as the scroll offset crosses its threshold.
     */
    @ViewInject(R.id.fragment_scan_layout)private LinearLayout mLayoutScan;//扫描
    @ViewInject(R.id.fragment_index_serach)private LinearLayout mSerach;//头部搜索背景
    @ViewInject(R.id.fragment_index_saoma_img)private ImageView mImageViewSM;//扫码icon
    @ViewInject(R.id.fragment_index_xiaoxi_img)private ImageView mImageViewXX;//消息icon
    @ViewInject(R.id.fg_img_message_status)private ImageView mImageViewST;//小红点
    /**
     * Reports its scroll offset to onTranslucentChanged and fades mSerach, both registered in
     * initSearch.
     */
    @ViewInject(R.id.fg_index_scrollview)private TranslucentScrollView translucentScrollView;//scrollview
    @ViewInject(R.id.fragment_index_search_draw)private EditText mRelativeLayoutSearch;//搜索背景
    @ViewInject(R.id.fragment_index_saoma_text)private TextView mTextViewSM;//扫码
    @ViewInject(R.id.fragment_index_xiaoxi_text)private TextView mTextViewXX;//消息

    @ViewInject(R.id.fg_index_ms_gd)private TextView textMSGD;//商城更多
    @ViewInject(R.id.fg_index_zl_gd)private TextView textZLGD;//租赁更多
    @ViewInject(R.id.fg_index_youjia_type)private TextView textYJ;//油价类型显示
    @ViewInject(R.id.fg_index_jinriyoujia)private TextView textJRYJ;//今日油价
    @ViewInject(R.id.linearLayout)private LinearLayout linearLayoutCXGY;//促销购油
    @ViewInject(R.id.fg_index_ms_gd02)private ImageView imageViewCXGY;//促销购油顶部图片
    @ViewInject(R.id.fg_index_xd1)private ImageView imageXD1;
    @ViewInject(R.id.fg_index_xd2)private ImageView imageXD2;

    @ViewInject(R.id.cuxiao_text)private TextView cuxiaoTV;//跑马灯类型
    @ViewInject(R.id.fg_index_ms_gd01)private TextView textViewCXGY;//促销购油更多


    /**
     * Every init method for these lists builds a new adapter and layout manager on each successful
     * response, so a refresh replaces the list content instead of appending to it.
     */
    @ViewInject(R.id.fg_index_recyclerview_hot)private RecyclerView mRecyclerViewHot;//分类
    @ViewInject(R.id.fg_index_recyclerview_ms)private RecyclerView mRecyclerViewMs;//促销活动
    @ViewInject(R.id.fg_index_recyclerview_ms01)private RecyclerView mRecyclerViewCXGY;//促销购油
    @ViewInject(R.id.fg_index_recyclerview_shop)private RecyclerView mRecyclerViewShop;//商城
    @ViewInject(R.id.fg_index_recyclerview_service)private RecyclerView mRecyclerViewSer;//我要服务
    @ViewInject(R.id.fg_index_recyclerview_zl)private RecyclerView mRecyclerViewZl;//租赁


    /**
     * These three views are shown or hidden together from SHApplication's sinopec_flag, first in
     * init and again near the end of refresh; "1" hides them and any other value shows them.
     */
    @ViewInject(R.id.layout_zhongshihua)private LinearLayout layoutZSH;//中石化layout
    @ViewInject(R.id.layout_zhongshiyou)private RelativeLayout layoutZSH1;//中石油layout
    @ViewInject(R.id.fg_index_youjia_layout)private LinearLayout showYouJiaLayout;//显示油价


    /**
     * Pull-to-refresh container whose pull triggers refresh(); the spinner is stopped only by
     * finishRefreshing, called from the banner, second-banner and marquee callbacks.
     */
    @ViewInject(R.id.fg_index_refresh)private MaterialRefreshLayout mRefreshLayout;

    /**
     * Ticker that the runnable advances every 3 seconds through oilDatas.
     */
    @ViewInject(R.id.fg_home_mv)
    private AutoTextView mAutoText;
    @ViewInject(R.id.fg_home_ll_message)private LinearLayout mMessage;//消息布局

    @ViewInject(R.id.fg_index_slider)private SliderLayout sliderLayout;
    @ViewInject(R.id.fg_index_slider1)private SliderLayout sliderLayout1;//第二个广告通栏


    @ViewInject(R.id.layout_service)private LinearLayout mLayoutService;//我要服务
    @ViewInject(R.id.fg_layout)private LinearLayout mLayout;
    @ViewInject(R.id.fg_home_zl)private LinearLayout linearLayoutZL;//租赁板块
    @ViewInject(R.id.layout_miaosha)private LinearLayout mLayoutMiaoSha;//促销活动的父布局
    @ViewInject(R.id.layout_cuxiao)private LinearLayout cuxiaoLayout;//跑马灯Layout父布局
    @ViewInject(R.id.fg_layout1)private RelativeLayout mLayout1;

    @ViewInject(R.id.fg_home_layout)private LinearLayout layoutHome;//广告通栏父布局
    /**
     * Container whose children initTimeDown clears before adding one countdown view, so repeated
     * calls never stack timers.
     */
    @ViewInject(R.id.fg_index_ms_timedown)private LinearLayout layoutTimeDown;//秒杀倒计时
    /**
     * Push-notification switch; getJPushFlag sets it from the server, and user toggles go to
     * setJPushFlag only while isUpdatingSwitch is false.
     */
    @ViewInject(R.id.ac_add_new_adr_switch)private Switch aSwitch;//开关

    /**
     * Floating draggable buttons whose visibility flushUser decides from user_type and
     * sinopec_flag; initListener opens a web page on click.
     */
    @ViewInject(R.id.dragLayout)private DragRightBottonLinearLayout dragView1;//拖动View
    @ViewInject(R.id.order_dragLayout)private DragRightBottonLinearLayout order_dragLayout;//拖动View (待通知订单)


    @ViewInject(R.id.ac_layout_my_balance)private LinearLayout layoutMyBalance;
    @ViewInject(R.id.ac_layout_my_guest_deposit)private LinearLayout layoutMyGuestDeposit;
    /**
     * Embedded H5 block configured and loaded by initWebView009 after requestData succeeds;
     * refresh hides it for logged-out users.
     */
    @ViewInject(R.id.ac_ad_wb009)private WebView feiyouWeb;
    @ViewInject(R.id.ac_text_my_balance)private TextView textMyBalance;//资金余额
    @ViewInject(R.id.ac_text_my_guest_deposit)private TextView textMyGuestDeposit;//客存余额
    @ViewInject(R.id.ac_layout_my_information)private LinearLayout layoutMyInformation;
    @ViewInject(R.id.ac_layout_my_zijinkecun)private TextView textMyZijinKecun;
    /**
     * Parent of the push switch, visible only for logged-in user_type "5" or "6".
     */
    @ViewInject(R.id.ac_layout_switch)private RelativeLayout layoutSwitch;//推送开关是否显示的父布局



    // 跑马灯
    @ViewInject(R.id.tv_marque)
    private MarqueTextView marqueeTextView;

    /**
     * File-chooser callbacks stored by feiyouWeb's WebChromeClient hooks: the single-Uri form for
     * the openFileChooser overloads and the Uri array form for onShowFileChooser.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * The three marquee fields below are taken from entry 0 of the marquee response in cuxiaoData.
     */
    private String rollingType;//跑马灯的名称
    private String rollingDescription;//跑马灯的描述内容
    private String rollingStyle;//跑马灯样式
    private List<PaoMaDeng.DataBean> paomadeng = new ArrayList<>();//跑马灯数据

    /**
     * Coupon H5 link from the latest push-message response; jumpActivity opens it as is, without
     * the token that showIDCard adds to its own copy of a URL.
     */
    private String url = "";
    /**
     * "1" or "0" from the push-message response; closeDialog and goLook read it to decide which
     * dialog to dismiss, and any other value makes them fall back to the dialog99/dialog100
     * checks.
     */
    private String pushIsBigScreen = "";//推送图片是否是全屏
    /**
     * Handler created with the looper of the thread that constructs the fragment; it schedules the
     * ticker runnable, and requestMv and onDestroyView remove pending posts.
     */
    final Handler handler = new Handler();
    /**
     * Static, so the ticker position is shared by every instance of this fragment; initMv resets
     * it to the list length before each ticker run.
     */
    private static int sCount;
    /**
     * Display strings built by requestMv, one per oil item; the ticker and oilDatasToArray read
     * them.
     */
    private List<String> oilDatas = new ArrayList<>();//轮播的购油价格数据

    /**
     * Raw push flag string from the server; "1" means the switch is shown checked.
     */
    private String getJPushFlag;//拿到推送状态
    private boolean isUpdatingSwitch;//正在按服务器状态设置开关

    /**
     * Data for the first and second banner sliders; both are reassigned on every successful banner
     * response.
     */
    private List<Banner> mBanners;//首页广告轮播条
    private List<Banner> mBanners1;//首页第二个广告轮播条

    /**
     * Pop-up built by showIDCard for full-screen push messages and the registration page from the
     * marquee response; showIDCard returns early while it is still showing, and onMessageEvent
     * nulls it after a login change.
     */
    private AlertDialog dialog99;//这是一个弹框
    /**
     * Non-cancelable pop-up built by showIDCard0; it closes only through closeDialog, goLook
     * (directly or via openUrl) or the login_or_out event.
     */
    private AlertDialog dialog100;//这是一个弹框

    /**
     * Stays "1" until a version response arrives; refresh only calls getVersionData while it is
     * "1", so a successful check is not repeated by later refreshes of this instance.
     */
    private String isUpdate = "1";

    /**
     * Preferences file "Datadefault"; init reads key "keyname1" from it into
     * SHApplication.sinopec_flag.
     */
    SharedPreferences  homePrefs = null;//中石化控制显示和隐藏
    /**
     * Alias of the first item returned by requestShopV2; the "more" text and the top image send it
     * as huizhengce_url_new, so before that request succeeds they send an empty string.
     */
    private String cuxiaogouyouUrl = "";//促销购油访问的地址

    /**
     * Mall buckets rebuilt by dataToData on every shop response: tag_type "2", "3" and "4" in that
     * order.
     */
    private List<Mall> sc;
    private List<Mall> ts;
    private List<Mall> dz;

    /**
     * Link for feiyouWeb from requestData; an empty server value is stored as "".
     */
    private String getH5Link = "";//获取H5的链接

    //版本更新的数据
    private String download_url;
    /**
     * Filled by getVersionData's success callback and read by checkUpdate; any is_forced_update
     * other than "0" makes the update dialog's callback finish the activity.
     */
    private String is_forced_update;
    private String is_new_version;
    private String version;
    private String description;

    /**
     * H5 block height in dp as text; requestData stores "0" when the server sends none, and
     * initWebView009 converts it to pixels.
     */
    private String getH5Height = "0";//获取H5的页面高度

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    /**
     * Runs once when the fragment is set up; the order matters because flushUser and refresh both
     * read SHApplication.sinopec_flag, which is loaded from preferences first.
     */
    @Override
    public void init() {
        // Publishes this instance application-wide; onDestroyView sets it back to null.
        SHApplication.getInstance().mHomeFragment = this;
        //可以控制中石化显示和隐藏
        homePrefs = getActivity().getSharedPreferences("Datadefault", Context.MODE_PRIVATE);
        //取出标记
        SHApplication.getInstance().sinopec_flag = homePrefs.getString("keyname1", "0");
        // The preference defaults to "0" when the key was never written, which leaves the three
        // sections visible.
        if (SHApplication.getInstance().sinopec_flag.equals("1")){
            layoutZSH.setVisibility(View.INVISIBLE);
            showYouJiaLayout.setVisibility(View.GONE);
            layoutZSH1.setVisibility(View.GONE);
        }else {
            layoutZSH.setVisibility(View.VISIBLE);
            showYouJiaLayout.setVisibility(View.VISIBLE);
            layoutZSH1.setVisibility(View.VISIBLE);
        }

        // Applies the login-dependent floating views and panels before any request returns;
        // refresh calls it again at its end.
        flushUser();

        //隐藏促销购油
        linearLayoutCXGY.setVisibility(View.GONE);
        // Checks the push platform cached in SHApplication against the server's value.
        getTSP();
        initListener();
        initSearch();
        refresh();
        initRefreshLayout();

        // Gives IndexActivity a direct reference to this fragment; skipped when another activity
        // hosts it.
        if (getActivity() instanceof IndexActivity){
            IndexActivity ia = (IndexActivity) getActivity();
            ia.homeFragment = this;
        }

    }

    /**
     * Sets user-dependent visibility without network calls except getJPushFlag: user_type "5" or
     * "6" shows the push switch and loads its state; user_type "2" shows the balance panel unless
     * sinopec_flag is "3", where dragView1 appears instead; sinopec_flag "0", "1" or "9" shows the
     * order-notice button. Logged-out users get all of these hidden.
     */
    private void flushUser(){

        if (SHApplication.getInstance().getUser_2() != null) {
            if (SHApplication.getInstance().getUser_2().getUser_type().equals("5") || SHApplication.getInstance().getUser_2().getUser_type().equals("6")){
                layoutSwitch.setVisibility(View.VISIBLE);
                getJPushFlag();
            } else {
                layoutSwitch.setVisibility(View.GONE);
            }

            if (SHApplication.getInstance().getUser_2().getUser_type().equals("2")){
                if (SHApplication.getInstance().getUser_2().getSinopec_flag().equals("3")){
                    layoutMyInformation.setVisibility(View.GONE);
                    textMyZijinKecun.setVisibility(View.GONE);
                }else{
                    layoutMyInformation.setVisibility(View.VISIBLE);
                    textMyZijinKecun.setVisibility(View.VISIBLE);
                }

            }else {
                layoutMyInformation.setVisibility(View.GONE);
                textMyZijinKecun.setVisibility(View.GONE);
            }


            //sinopec_flag为3时显示浮动的View
            if (SHApplication.getInstance().getUser_2().getUser_type().equals("2")){
                String sinopec_flag = SHApplication.getInstance().getUser_2().getSinopec_flag();
                // An empty flag matches neither branch, so both floating buttons stay invisible.
                if (!TextUtils.isEmpty(sinopec_flag) && sinopec_flag.equals("3")) {
                    dragView1.setVisibility(View.VISIBLE);
                    // Raises the floating button above the scroll content that shares its parent,
                    // so it stays tappable.
                    dragView1.bringToFront();
                } else {
                    dragView1.setVisibility(View.INVISIBLE);
                }

                //显示通知订单
                if (!TextUtils.isEmpty(sinopec_flag) && (sinopec_flag.equals("0") || sinopec_flag.equals("1")||sinopec_flag.equals("9"))){
                    order_dragLayout.setVisibility(View.VISIBLE);
                    order_dragLayout.bringToFront();
                }else {
                    order_dragLayout.setVisibility(View.INVISIBLE);
                }

            }else {
                dragView1.setVisibility(View.INVISIBLE);
                order_dragLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            layoutSwitch.setVisibility(View.GONE);
            layoutMyInformation.setVisibility(View.GONE);
            textMyZijinKecun.setVisibility(View.GONE);
            dragView1.setVisibility(View.INVISIBLE);
            order_dragLayout.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Asks for the current push setting with an empty body; "1" checks the switch and any other
     * value unchecks it, and errors leave the switch unchanged.
     */
    private void getJPushFlag() {
        if (SHApplication.getInstance().getUser_2() == null)
            return;
        //获取推送开关状态
        HashMap<String, Object> map = new HashMap<>();
        okHttpHelper.post(Contants.API.GETJPUSHFLAG, map, new SpotsCallback<GetJPushFlagForm>(getActivity()) {
            @Override
            public void onSuccess(String message, GetJPushFlagForm getJPushFlagForm) throws IOException {
                getJPushFlag = getJPushFlagForm.getData();
                // Raising the flag around setChecked makes the switch listener return early, so
                // loading the server state does not post the same value back through setJPushFlag.
                isUpdatingSwitch = true;
                if (getJPushFlag.equals("1")) {
                    aSwitch.setChecked(true);
                } else {
                    aSwitch.setChecked(false);
                }
                isUpdatingSwitch = false;
            }

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onError(String message, int errorCode) {

            }
        });


    }

    /**
     * 加载购油行情
     */
    public void requestMv() {

        // Sets up the price section before loading: logged-in user_type "6" hides it; other
        // logged-in users see the direct-sale label and the service blocks are hidden; logged-out
        // users see the retail label with the service blocks shown.
        if (SHApplication.getInstance().getUser_2() != null) {
            if (SHApplication.getInstance().getUser_2().getUser_type().equals("6")){
                showYouJiaLayout.setVisibility(View.GONE);
            } else {
                showYouJiaLayout.setVisibility(View.VISIBLE);
                textYJ.setText("直销油价");
                mRecyclerViewSer.setVisibility(View.GONE);
                mLayoutService.setVisibility(View.GONE);
                mLayout.setVisibility(View.GONE);
                mLayout1.setVisibility(View.GONE);
            }

        } else {
            showYouJiaLayout.setVisibility(View.VISIBLE);
            textYJ.setText("零售油价");

            mRecyclerViewSer.setVisibility(View.VISIBLE);
            mLayoutService.setVisibility(View.VISIBLE);
            mLayout.setVisibility(View.VISIBLE);
            mLayout1.setVisibility(View.VISIBLE);
        }


        // The request sends no body; the price list is rebuilt only on success, and errors leave
        // the previous ticker running.
        okHttpHelper.post(Contants.API.OILPRICE, null, new SpotsCallback<BaseBean<OilPrice>>(getActivity()) {
            @Override
            public void onSuccess(String message, BaseBean<OilPrice> oilPriceBase) throws IOException {
                // Stops the running ticker before oilDatas is cleared, so only one loop exists and
                // none reads the list while it is rebuilt.
                handler.removeCallbacks(runnable);
                oilDatas.clear();
                for (OilPrice oilPrice : oilPriceBase.getData()) {
                    if (SHApplication.getInstance().getUser_2()!= null){
                        // Logged-in users get the price truncated to whole units per ton, e.g.
                        // 7350.9 becomes "7350元/吨"; logged-out users get the double as printed per
                        // litre, e.g. "7.35元/升". The login check happens when the response
                        // arrives.
                        oilDatas.add(oilPrice.getOil_item_name() + " " + (int)oilPrice.getNormal_price() + "元/吨");
                    }else {
                        oilDatas.add(oilPrice.getOil_item_name() + " " + oilPrice.getNormal_price() + "元/升");
                    }

                }
                initMv();
            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onError(String message, int errorCode) {

            }

            @Override
            public void onBeforeRequest(Request request) {

            }
        });

    }

    /**
     * 购油行情步骤
     */
    Runnable runnable = new Runnable(){
        // Advances the ticker, shows entry sCount modulo the list size, and reschedules itself
        // only while more than one price exists, so a single price stays static after one tick; it
        // needs a non-empty oilDatas, which initMv checks before posting it.
        public void run() {
            LogU.e(TAG,"正在执行");
            mAutoText.next();
            sCount++;
            if (sCount >= Integer.MAX_VALUE){
                sCount = oilDatas.size();
            }
            // With three prices and sCount going from 3 to 4, this shows index 4 % 3 = 1; the
            // modulo keeps the index in range as sCount grows.
            mAutoText.setText(oilDatas.get(sCount%oilDatas.size()));//更换next tag;
            if (oilDatas.size() > 1 ){
                handler.postDelayed(this, 3000);
            }
        }
    };

    private void initMv() {

        // Resetting to the list length means the first tick shows index 1 after index 0 is shown
        // here, e.g. size 3 gives 3, then 4 % 3 = 1; an empty list shows nothing and starts no
        // loop.
        sCount = oilDatas.size();
        if (sCount >0) {
            mAutoText.setText(oilDatas.get(0));
            handler.postDelayed(runnable, 3000);
        }
    }

    /**
     * 获取消息种类
     */
    private void requestMsg() {
        // Only logged-in users have message types; clearing the unread flag and hiding the dot
        // before the scan makes a stale dot disappear once every type reads zero, and any type
        // above zero sets the flag and shows the dot again.
        if (SHApplication.getInstance().getUser_2() == null) {
            return;
        }
        // 消息
        HashMap<String, Object> map = new HashMap<>();
        okHttpHelper.post(Contants.API.MESSAGETYPELIST, map, new SpotsCallback<BaseBean<Msg>>(getActivity()) {
            @Override
            public void onSuccess(String message, BaseBean<Msg> msgBaseBean) throws IOException {
                List<Msg> data = msgBaseBean.getData();
                SHApplication.getInstance().clearUnread();
                notifymImageViewST();
                for (Msg msg : data) {
                    if (msg.getUnread_count() > 0) {
                        SHApplication.getInstance().setUnread();
                        notifymImageViewST();
                    }

                }
            }

            @Override
            public void onError(String message, int errorCode) {

            }

            @Override
            public void onBeforeRequest(Request request) {

            }
        });
    }

    /**
     * Called once from init; handlers read fields such as cuxiaogouyouUrl at click time, so they
     * use the values from the latest refresh.
     */
    private void initListener() {

        dragView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the floating button are ignored whenever isNeedDealClick returns
                // false.
                if (!dragView1.isNeedDealClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), NewWebViewActivity4.class);
                intent.putExtra("newweburl4", Contants.QIYEZHUCE_URL);
                startActivity(intent);
            }
        });

        order_dragLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!order_dragLayout.isNeedDealClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), NewWebViewActivity4.class);
                intent.putExtra("newweburl4", Contants.ORDER_URL);
                // Extra that the order-notice page receives in addition to the order URL.
                intent.putExtra("isOrderNotice",true);
                startActivity(intent);
            }
        });

        // The search box is disabled, so it never takes focus or input on this screen.
        mRelativeLayoutSearch.setEnabled(false);
        //今日油价
        textJRYJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users open the density screen and logged-out users the price screen.
                if (isLogin()){
                    startActivity(new Intent(HomeFragment.this.getActivity(), YouPinDensityActivity.class));
                }else {
                    startActivity(new Intent(HomeFragment.this.getActivity(), YouJiaActivity.class));
                }

            }
        });
        //商铺更多
        textMSGD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShopActivity();
            }
        });
        //租赁更多
        textZLGD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ZuLinMoreActivity.class));
            }
        });
        //消息界面
        mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity)  getActivity()).startJinXiang(new Intent(getActivity(), MessageActivity.class),false);
            }
        });
        //屏幕扫码
        mLayoutScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without CAMERA permission it asks with code 1, and onRequestPermissionsResult
                // then opens the scanner through goScan with a result request; with permission
                // already granted the scanner starts without one.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    requestPermissions(new String[]{Manifest.permission.CAMERA},1);
                }else {
                    startActivity(new Intent(getActivity(), HWCaptureActivity.class));
                }

            }
        });
        //开关
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips the server call while getJPushFlag is applying the server state.
                if (isUpdatingSwitch) {
                    return;
                }
                if (isChecked) {
                    setJPushFlag("1");
                } else {
                    setJPushFlag("0");
                }
            }
        });
        //点击我的余额按钮
        layoutMyBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChooseKeHuActivity.class);
                startActivity(intent);
            }

        });

        //客存管理按钮
        layoutMyGuestDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), KeCunGuanLiActivity.class);
                startActivity(intent);

            }
        });

        // The "more" text and the top image both open the promotion web screen with a fixed icon
        // and the alias stored by requestShopV2.
        textViewCXGY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(getActivity(), CuXiaoGouYouWebActivity.class);
                intent.putExtra("huizhengce_title","促销商城");
                intent.putExtra("huizhengce_url",Contants.SERVER + "web/download/app_icon.png");
                intent.putExtra("huizhengce_url_new",cuxiaogouyouUrl);//把要跳转的地址传过去
                startActivity(intent);
            }
        });


        //顶部的图片
        imageViewCXGY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(getActivity(), CuXiaoGouYouWebActivity.class);
                intent.putExtra("huizhengce_title","促销商城");
                intent.putExtra("huizhengce_url",Contants.SERVER + "web/download/app_icon.png");
                intent.putExtra("huizhengce_url_new",cuxiaogouyouUrl);//把要跳转的地址传过去
                startActivity(intent);
            }
        });
    }

    /**
     * Sends "1" or "0" under key "data" and toasts the server's status message on success; error
     * and before-request callbacks do nothing.
     */
    private void setJPushFlag(final String key) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("data", key);
        okHttpHelper.post(Contants.API.SETJPUSHFLAG, map, new SpotsCallback<BaseBean<Object>>(getActivity()) {
            @Override
            public void onSuccess(String message, BaseBean<Object> objectBaseBean) throws IOException {
                ToastUtils.show(getActivity(), objectBaseBean.getStatus().getMessage());
            }

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onError(String message, int errorCode) {

            }
        });
    }

    /**
     * Opens the promotion list screen at tab index 0.
     */
    private void startShopActivity() {
        Intent intent = new Intent(getActivity(), CuXiaoGouYouActivity.class);
        intent.putExtra("zuxiaoindex", 0);
        startActivity(intent);
    }

    private void initSearch() {
        // The listener gets the scroll offset and the scroll view fades the search header with it.
        translucentScrollView.setTranslucentChangedListener(this);
        translucentScrollView.setTransView(mSerach);
    }

    private void initRefreshLayout() {
        // Pull-to-refresh reloads everything through refresh; load-more only calls the listener's
        // default.
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
            }
        });
    }

    /**
     * 我要服务
     */
    private void requestRecyclerViewSerData() {
        // Icon list with page_no "1_2" feeds the 4-column service grid; errors leave the previous
        // grid.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_no", "1_2");
        okHttpHelper.post(Contants.API.ICONLIST, map, new SpotsCallback<Icon1>(getActivity()) {
            @Override
            public void onSuccess(String message, Icon1 icon1) throws IOException {
                List<Icon1.DataBean> data = icon1.getData();
                initRecyclerViewSer(data);//刷新界面的数据
            }

            @Override
            public void onError(String message, int errorCode) {

            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onBeforeRequest(Request request) {

            }
        });
    }

    /**
     * 秒杀商品是否显示
     */
    private void requestRecyclerViewMSData() {
        // Logged-out users never see the promotion row and no request is made.
        if (SHApplication.getInstance().getUser_2() == null) {
            mLayoutMiaoSha.setVisibility(View.GONE);
            mRecyclerViewMs.setVisibility(View.GONE);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();

        okHttpHelper.post(Contants.API.CUXIAOGOUYOULIST, null, new SpotsCallback<CuXiaoGouYouForm>(getActivity()) {
            @Override
            public void onSuccess(String message, CuXiaoGouYouForm cuXiaoGouYouForm) throws IOException {
                // A null or empty list hides the row; JSON errors and request errors hide it too,
                // so the row shows only with data.
                if (cuXiaoGouYouForm.getData() == null || cuXiaoGouYouForm.getData().size() <= 0) {
                    mLayoutMiaoSha.setVisibility(View.GONE);
                    mRecyclerViewMs.setVisibility(View.GONE);
                    return;
                }
                mLayoutMiaoSha.setVisibility(View.VISIBLE);
                mRecyclerViewMs.setVisibility(View.VISIBLE);
                initRecyclerViewMS(cuXiaoGouYouForm.getData());
            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {
                mLayoutMiaoSha.setVisibility(View.GONE);
                mRecyclerViewMs.setVisibility(View.GONE);
            }

            @Override
            public void onError(String message, int errorCode) {
                mLayoutMiaoSha.setVisibility(View.GONE);
                mRecyclerViewMs.setVisibility(View.GONE);
            }

            @Override
            public void onBeforeRequest(Request request) {

            }
        });
    }

    private void initTimeDown(long time) {
        // Builds a countdown view through TimerUtils with the pattern "dd天HH时mm分ss秒" for the given
        // time, then restyles it gray on a transparent background with zero margins.
        TextView timer = TimerUtils.getTimer(3, getActivity(), time,
                "dd天HH时mm分ss秒",
                0)
                .getmDateTv();
        timer.setTextColor(getResources().getColor(R.color.gray));
        timer.setBackgroundResource(R.color.transparent);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        timer.setLayoutParams(params);

        layoutTimeDown.removeAllViews();
        layoutTimeDown.addView(timer);
    }

    /**
     * 商铺
     */
    private void requestShop() {
        // Mall list whose items dataToData groups into up to three lists for the shop adapter.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tag_type", 2);
        okHttpHelper.post(Contants.API.MALLLIST, null, new SpotsCallback<BaseBean<Mall>>(getActivity()) {
            @Override
            public void onSuccess(String message, BaseBean<Mall> mallBase) throws IOException {
                List<Mall> data = mallBase.getData();
                initRecyclerViewShop(dataToData(data));//分为3类
            }

            @Override
            public void onError(String message, int errorCode) {

            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onBeforeRequest(Request request) {

            }
        });
    }

    /**
     * 促销购油
     */
    private void requestShopV2() {
        // Promotion mall list with tag_type 5; items show the block, and the first item's alias
        // becomes the target for the "more" link and the top image.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tag_type",5);
        okHttpHelper.post(Contants.API.MALLLISTV2, map, new SpotsCallback<BaseBean<Mall>>(getActivity()) {
            @Override
            public void onSuccess(String message, BaseBean<Mall> mallBase) throws IOException {
                List<Mall> data = mallBase.getData();
                if (data != null && data.size() > 0) {
                    linearLayoutCXGY.setVisibility(View.VISIBLE);
                    initRecyclerViewCXGY(data);
                    // Prefixing "" turns a null alias into the text "null" instead of storing
                    // null.
                    cuxiaogouyouUrl = "" + data.get(0).getAlias();
                }else {
                    linearLayoutCXGY.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message, int errorCode) {

            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onBeforeRequest(Request request) {

            }
        });
    }

    //促销购油
    private void initRecyclerViewCXGY(final List<Mall> datas) {
        // Vertical list; each item opens the promotion web screen with that item's short name,
        // picture and detail URL.
        NewCuXiaoGouYouAdapter adapter = new NewCuXiaoGouYouAdapter(getActivity(), R.layout.item_newcuxiaogouyou, datas);
        mRecyclerViewCXGY.setAdapter(adapter);
        mRecyclerViewCXGY.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewCXGY.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent =  new Intent(getActivity(), CuXiaoGouYouWebActivity.class);
                intent.putExtra("huizhengce_title",datas.get(position).getShort_name());
                intent.putExtra("huizhengce_url",datas.get(position).getPic_url());
                intent.putExtra("huizhengce_url_new",datas.get(position).getDetail_url());//把要跳转的地址传过去
                startActivity(intent);
            }
        });
    }

    /**
     * 商城
     */
    private void initRecyclerViewShop(List<List<Mall>> datas) {
        // Each adapter row receives one list of malls from dataToData.
        ShopAdapter adapter = new ShopAdapter(getActivity(), R.layout.item_index_shop, datas);
        mRecyclerViewShop.setHasFixedSize(true);
        mRecyclerViewShop.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerViewShop.setAdapter(adapter);
    }
    /**
     * 热销数据
     */
    public void requestRecyclerViewHotData() {
        // Icon list with page_no "1_1" from the V2 endpoint feeds the 5-column category grid;
        // flushApp calls this on every resume.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_no", 1+"_1");
        okHttpHelper.post(Contants.API.ICONLISTV2, map, new SpotsCallback<Icon1>(getActivity()) {
            @Override
            public void onSuccess(String message, Icon1 icon1) throws IOException {
                List<Icon1.DataBean> data = icon1.getData();
                initRecyclerViewFL(data);//刷新界面的数据
            }

            @Override
            public void onError(String message, int errorCode) {

            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onBeforeRequest(Request request) {

            }
        });
    }
    /**
     * 租赁
     */
    public void requestRecyclerViewZlData() {
        // 租赁
        HashMap<String, Object> map = new HashMap<>();
        // Icon list with page_no "1_3" feeds the horizontal rental row; an empty or null list
        // hides the whole rental block.
        map.put("page_no", "1_3");
        okHttpHelper.post(Contants.API.ICONLIST, map, new SpotsCallback<Icon1>(getActivity()) {
            @Override
            public void onSuccess(String message, Icon1 icon1) throws IOException {
                List<Icon1.DataBean> data = icon1.getData();
                if (data == null || data.size() == 0) {
                    linearLayoutZL.setVisibility(View.GONE);
                } else {
                    linearLayoutZL.setVisibility(View.VISIBLE);
                    initRecyclerViewZl(data);
                }
            }

            @Override
            public void onError(String message, int errorCode) {

            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onBeforeRequest(Request request) {

            }
        });

    }

    /**
     * 加载广告条
     */
    private void requestBanner() {
        // 广告
        HashMap<String, Object> map = new HashMap<>();
        // First slider uses page_no 1; success, error, failure and raw response all call
        // finishRefreshing, so the spinner stops whichever way the request ends.
        map.put("page_no", 1);
        okHttpHelper.post(Contants.API.BANNER, map, new SpotsCallback<BaseBean<Banner>>(getActivity()) {
            @Override
            public void onSuccess(String message, BaseBean<Banner> bannerBase) throws IOException {
                mBanners = bannerBase.getData();
                showSliderViews(mBanners);
                finishRefreshing();
            }

            @Override
            public void onError(String message, int errorCode) {
                finishRefreshing();
            }

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                finishRefreshing();
            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {
                super.onResponse(response);
                finishRefreshing();
            }
        });
    }

    /**
     * Clears old slides first so refreshes do not duplicate them; a null list leaves the slider
     * empty but still applies the indicator, animation and 5-second slide duration.
     */
    private void showSliderViews(List<Banner> banners) {
        sliderLayout.removeAllSliders();
        if (banners != null) {
            // The loop variable is final so each click listener keeps the banner of its own slide.
            for (final Banner banner : banners) {
                DefaultSliderView defaultSliderView = new DefaultSliderView(getActivity());
                defaultSliderView.image(banner.getImg_url());
                defaultSliderView.bundle(new Bundle());
                defaultSliderView.getBundle().putString("key", banner.getTitle());
                defaultSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
                defaultSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {

                        Intent intent = new Intent(getActivity(), HuiZhengCeWebViewActivity.class);
                        intent.putExtra(Config.URL, banner.getUrl());
                        intent.putExtra("huizhengce_title",banner.getTitle());
                        intent.putExtra("huizhengce_url",banner.getImg_url());
                        intent.putExtra("huizhengce_id","");
                        startActivity(intent);
                    }
                });
                sliderLayout.addSlider(defaultSliderView);
            }

        }

        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        sliderLayout.setDuration(5000);
    }


    /**
     * 5-column grid; a tap builds a StartBean from the item's page_name, icon_act_url and
     * is_forbid_item and lets BaseActivity pick the screen.
     */
    private void initRecyclerViewFL(final List<Icon1.DataBean> datas) {
        final FenLeiAdapter mAdatper = new FenLeiAdapter(getActivity(), R.layout.item_index_hot, datas);
        mRecyclerViewHot.setHasFixedSize(true);
        mRecyclerViewHot.setAdapter(mAdatper);
        mRecyclerViewHot.setLayoutManager(new FullyGridLayoutManager(getActivity(), 5));
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ((BaseActivity) getActivity()).startActivityForPageName(new StartBean(datas.get(position).getPage_name(), mAdatper.getDatas().get(position).getIcon_act_url(), mAdatper.getDatas().get(position).getIs_forbid_item()));
            }

        });
    }

    /**
     * Horizontal rental row; an item whose is_forbid_item is "1" triggers warnLogin instead of the
     * detail screen, and the detail screen gets page_name as goods_id.
     */
    private void initRecyclerViewZl(final List<Icon1.DataBean> datas) {
        final FenLeiAdapter mAdatper = new FenLeiAdapter(getActivity(), R.layout.item_index_zl, datas);
        mRecyclerViewZl.setHasFixedSize(true);
        mRecyclerViewZl.setAdapter(mAdatper);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewZl.setLayoutManager(fullyLinearLayoutManager);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!TextUtils.isEmpty(mAdatper.getDatas().get(position).getIs_forbid_item()) && mAdatper.getDatas().get(position).getIs_forbid_item().equals("1")) {
                    ((BaseActivity) getActivity()).warnLogin(null, false);
                    return;
                }
                Intent intent = new Intent(getActivity(), ZuLinDetailActivity.class);
                intent.putExtra("goods_id", mAdatper.getItem(position).getPage_name());
                intent.putExtra("title", mAdatper.getItem(position).getIcon_title());
                startActivity(intent);
            }

        });

    }

    /**
     * Same tap routing as the category grid, laid out in 4 columns.
     */
    private void initRecyclerViewSer(final List<Icon1.DataBean> datas) {
        final FenLeiAdapter mAdatper = new FenLeiAdapter(getActivity(), R.layout.item_index_hot, datas);
        mRecyclerViewSer.setHasFixedSize(true);
        mRecyclerViewSer.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        mRecyclerViewSer.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ((BaseActivity) getActivity()).startActivityForPageName(new StartBean(datas.get(position).getPage_name(),
                        mAdatper.getDatas().get(position).getIcon_act_url(), mAdatper.getDatas().get(position).getIs_forbid_item()));
            }

        });
    }

    /**
     * Horizontal promotion row; a tap dispatches on group_type "1" to "5" to the matching fetch
     * method, which opens a detail screen for the first result, and any other value does nothing.
     */
    private void initRecyclerViewMS(final List<CuXiaoGouYouForm.DataBean> datas) {
        final CuXiaoGouYouAdapter mAdatper = new CuXiaoGouYouAdapter(getActivity(), R.layout.item_index_cuxiaogouyou, datas);
        mRecyclerViewMs.setHasFixedSize(true);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewMs.setLayoutManager(fullyLinearLayoutManager);
        mRecyclerViewMs.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String group_type = mAdatper.getItem(position).getGroup_type();
                String goods_id = mAdatper.getItem(position).getGoods_id();

                if (group_type.equals("1")){//秒杀
                    getMiaoShaData(goods_id);
                }else if (group_type.equals("2")){//最惠
                    getZuiHuiData(goods_id);
                }else if (group_type.equals("3")){//众筹
                    getZhongChouData(goods_id);
                }else if (group_type.equals("4")){//竞价
                    getJingJiaData(goods_id);
                }else if (group_type.equals("5")){//组合
                    getZuHeData(goods_id);
                }

            }

        });
    }

    @Override
    public void onTranslucentChanged(int y) {
        if (y > 80) {
            mImageViewSM.setImageResource(R.mipmap.saoma);
            mImageViewXX.setImageResource(R.mipmap.xiaoxi);
            mTextViewXX.setTextColor(getActivity().getResources().getColor(R.color.gray));
            mTextViewSM.setTextColor(getActivity().getResources().getColor(R.color.gray));
            mRelativeLayoutSearch.setBackgroundResource(R.drawable.fragment_home_search_draw_gray);

        } else {
            mImageViewSM.setImageResource(R.mipmap.scancode);
            mImageViewXX.setImageResource(R.mipmap.message);
            mTextViewXX.setTextColor(getActivity().getResources().getColor(R.color.white));
            mTextViewSM.setTextColor(getActivity().getResources().getColor(R.color.white));
            mRelativeLayoutSearch.setBackgroundResource(R.drawable.fragment_home_search_draw);

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the shown transition (hidden == false) refreshes, and it runs flushApp rather than
        // a full refresh.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            flushApp();
        }
    }

    @Override
    public void onResume() {
        // Each resume refreshes the category grid, the unread dot and the unread count.
        super.onResume();
        flushApp();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage() != null && event.getMessage().equals("notifymImageViewST")) {
            notifymImageViewST();
        }

        if (event.getMessage() != null && event.getMessage().equals("login_or_out")) {
            // After login or logout, everything reloads and both pop-ups are dismissed and set to
            // null, so the next showIDCard builds a new dialog.
            refresh();
            if (dialog99 != null ){
                dialog99.dismiss();
                dialog99 = null;
            }

            if(dialog100 != null){
                dialog100.dismiss();
                dialog100 = null;
            }
        }
    }

    // 刷新小红点
    public void notifymImageViewST() {
        // The red dot reflects SHApplication's unread flag, and it is always hidden when no user
        // is logged in.
        if (SHApplication.getInstance().getUser_2() == null) {
            mImageViewST.setVisibility(View.GONE);
            return;
        }
        if (SHApplication.getInstance().getUnread()) {
            mImageViewST.setVisibility(View.VISIBLE);
        } else {
            mImageViewST.setVisibility(View.GONE);
        }
    }

    private void finishRefreshing() {
        // Stops the pull-to-refresh spinner; several callbacks call this for the same refresh.
        mRefreshLayout.finishRefresh();
    }

    /**
     * Splits malls by tag_type into "2", "3" and "4" groups and adds only non-empty groups in that
     * order; other tag types are dropped. For tags 3, 2, 3, 7 the result is [[2], [3, 3]].
     */
    private List<List<Mall>> dataToData(List<Mall> list) {
        sc = new ArrayList<>();
        ts = new ArrayList<>();
        dz = new ArrayList<>();
        List<List<Mall>> c = new ArrayList<>();

        for (Mall mall : list) {
            if (mall.getTag_type().equals("2")) {
                sc.add(mall);
            } else if (mall.getTag_type().equals("3")) {
                ts.add(mall);
            } else if (mall.getTag_type().equals("4")) {
                dz.add(mall);
            }
        }
        if (sc.size() > 0) {
            c.add(sc);
        }
        if (ts.size() > 0) {
            c.add(ts);
        }
        if (dz.size() > 0) {
            c.add(dz);
        }
        return c;

    }

    /**
     * 刷新数据
     */
    private void flushApp() {

        // Lightweight refresh used on resume and on becoming visible; refresh also calls it as its
        // first data step.
        requestRecyclerViewHotData();
        requestMsg();
        getWeiDuCount();

    }

    /**
     * 刷新数据
     */
    @Override
    public void refresh() {

        //检查APP更新
        if (!SHApplication.isIgnoreUpdate && isUpdate.equals("1")){
            // The version check runs only while the app-level ignore flag is off and no version
            // response has arrived.
            getVersionData();
        }


        if (!SP.readBoolean("isGuide") && SHApplication.getInstance().getUser_2() != null
                && SHApplication.getInstance().getUser_2().getUser_type().equals("2")
                && !SHApplication.getInstance().sinopec_flag.equals("0")
                && !SHApplication.getInstance().sinopec_flag.equals("1")) {
            SHApplication.getInstance().sinopec_flag.equals("9");
        }

        // Full reload: flushApp, both sliders and the price ticker first; the sections are filled
        // from callbacks, in whatever order the responses arrive.
        flushApp();
        requestBanner();//广告条刷新
        requestBanner1();//第二个广告位置刷新
        requestMv();//购油行情刷新

        //sinopec_flag为4时隐藏商城
        if (SHApplication.getInstance().getUser_2() != null && SHApplication.getInstance().getUser_2().getSinopec_flag().equals("4")){
            // With sinopec_flag "4" neither mall request is sent, so the promotion block keeps
            // whatever visibility it already had.
            mRecyclerViewShop.setVisibility(View.GONE);
        } else {
            mRecyclerViewShop.setVisibility(View.VISIBLE);
            requestShop();// 商城刷新
            requestShopV2();// 促销购油
        }

        //获取资金数据和客存数据
        requestCapital();

        // The H5 block and the push pop-up are loaded only for logged-in users;
        // SHApplication.is_modify set to true skips the pop-up request.
        if (SHApplication.getInstance().getUser_2() != null) {
            feiyouWeb.setVisibility(View.VISIBLE);
            requestData();

            //获取推送的弹框数据
            if (!SHApplication.getInstance().is_modify) {
                getPushMsg();
            }
        } else {
            feiyouWeb.setVisibility(View.GONE);
        }

        // Rental row is requested for every login state.
        requestRecyclerViewZlData();// 租赁

        LogU.e("refresh===sinopec_flag===", SHApplication.getInstance().sinopec_flag);
        // Runs after requestMv's synchronous visibility changes, so for sinopec_flag "1" the price
        // layout ends up hidden even for users requestMv had shown it to.
        if (SHApplication.getInstance().sinopec_flag.equals("1")){
            layoutZSH.setVisibility(View.INVISIBLE);
            showYouJiaLayout.setVisibility(View.GONE);
            layoutZSH1.setVisibility(View.GONE);
        } else {
            layoutZSH.setVisibility(View.VISIBLE);
            showYouJiaLayout.setVisibility(View.VISIBLE);
            layoutZSH1.setVisibility(View.VISIBLE);
        }

        requestRecyclerViewMSData();// 秒杀商品是否显示
        requestRecyclerViewSerData();//我要服务
        cuxiaoData();

        // Runs last so the floating buttons and balance panel match the user current at the end of
        // this refresh.
        flushUser();


    }

    // 跑马灯的数据
    private void cuxiaoData() {
        // The marquee request sends no body; error, failure and raw-response callbacks stop the
        // refresh spinner.
        okHttpHelper.post(Contants.API.Marquee, null, new SpotsCallback<PaoMaDeng>(getActivity()) {
            @Override
            public void onSuccess(String message, PaoMaDeng mPaoMaDeng) throws IOException {
                // A registration link longer than one character opens the registration pop-up, but
                // only for logged-out users.
                if (!TextUtils.isEmpty(mPaoMaDeng.getRegist_url()) && mPaoMaDeng.getRegist_url().length() > 1) {
                    //如果没有登录
                    if (SHApplication.getInstance().getUser_2() == null){
                        showIDCard(mPaoMaDeng.getRegist_url());
                    }
                }
                // With no marquee entries it returns without changing the marquee layout's current
                // visibility.
                if (mPaoMaDeng.getData() == null || mPaoMaDeng.getData().size() == 0) {
                    return;
                }
                cuxiaoLayout.setVisibility(View.VISIBLE);
                paomadeng = mPaoMaDeng.getData();
                for (int i = 0; i < paomadeng.size(); i++) {
                    // Only entry 0 is read, so the marquee shows the first item's type,
                    // description and style.
                    rollingType = paomadeng.get(0).getRolling_type();//跑马灯的名称
                    rollingDescription = paomadeng.get(0).getRolling_description();//跑马灯的描述内容
                    rollingStyle = paomadeng.get(0).getRolling_style();//跑马灯样式
                }
                LogU.e("rollingType---------->", rollingType);
                LogU.e("rollingDescription---------->", rollingDescription);
                cuxiaoTV.setText(rollingType);
                marqueeTextView.setText(rollingDescription);
                // An empty style hides the marquee layout that was just made visible; otherwise
                // the label gets the notice background.
                if (TextUtils.isEmpty(rollingStyle)) {
                    cuxiaoLayout.setVisibility(View.GONE);
                }else {
                    cuxiaoTV.setBackground(getResources().getDrawable(R.mipmap.gong_gao));
                }
            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onError(String message, int errorCode) {
                finishRefreshing();
            }

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                finishRefreshing();
            }

            @Override
            public void onResponse(Response response) {
                super.onResponse(response);
                finishRefreshing();
            }
        });
    }

    /**
     * 今日油价显示
     */
    private void showJinRiYouJiaList(String[] oilDatas) {
        // Lists the given strings in a titled dialog; tapping an item does nothing beyond the
        // dialog's default handling.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("今日油价");
        builder.setItems(oilDatas, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    private String[] oilDatasToArray() {
        // Copies oilDatas into an array of the same size for AlertDialog.setItems.
        int size = oilDatas.size();
        String[] data = new String[size];
        for (int i = 0; i < size; i++) {
            data[i] = oilDatas.get(i);
        }
        return data;
    }

    @Override
    public void onDestroyView() {
        // Clears the global reference, stops slider auto-cycling and removes pending ticker posts
        // so the runnable never touches views after they are gone.
        SHApplication.getInstance().mHomeFragment = null;
        sliderLayout.stopAutoCycle();
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    /**
     * 检查版本更新
     */
    private void getVersionData() {
        // Uses the xUtils HTTP client with platform "android" and the running version as form
        // fields.
        RequestParams params = new RequestParams(Contants.API.UPDATAVERSION);
        params.addBodyParameter("plat_form","android");
        params.addBodyParameter("version",SHApplication.getInstance().getVersion());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Set before parsing, so even a response that fails to parse stops later refreshes
                // from asking again; an onError leaves it at "1" and the next refresh retries.
                isUpdate = "0";
                LogU.e(TAG, result);
                Type type = new TypeToken<VersionApp>() {
                }.getType();
                // Parses the raw JSON through a Gson TypeToken for VersionApp and copies its data
                // fields into the version fields read by checkUpdate.
                VersionApp versionApp = (VersionApp) JSONUtil.fromJson(result, type);
                VersionApp.DataBean data = versionApp.getData();
                download_url = data.getDownload_url();
                is_forced_update = data.getIs_forced_update();
                is_new_version = data.getIs_new_version();
                version = data.getVersion();
                description = data.getDescription();
                LogU.e("HomeFragment", download_url);
                LogU.e("HomeFragment", is_forced_update);
                LogU.e("HomeFragment", is_new_version);
                LogU.e("HomeFragment", version);
                LogU.e("HomeFragment", description);
                checkUpdate();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 检查新的版本
     */
    private void checkUpdate() {
        // Shows the update dialog only when is_new_version is "1" and a download URL exists.
        if (is_new_version.equals("1") && !TextUtils.isEmpty(download_url)) {
            new UpdateManager(getActivity(), new UpdateManager.IDialogOnClickListener() {
                @Override
                public void onClick() {
                    // The comparison is written as "0".equals, so a null is_forced_update also
                    // counts as forced and the activity finishes when the dialog reports a click.
                    if (!("0".equals(is_forced_update))) {
                        getActivity().finish();
                    }
                }

            }).showNoticeDialog(description, download_url);
        }
    }

    private void getTSP() {
        // The cached platform is only logged; the server's value decides what is stored.
        String tsp = SHApplication.getInstance().getTSP();
        if (!TextUtils.isEmpty(tsp)) {
            LogU.e(TAG, "缓存的推送平台：" + tsp);
        }
        okHttpHelper.post(Contants.API.TSP, null, new SpotsCallback<TSP>(getActivity()) {
            @Override
            public void onSuccess(String message, TSP tspBean) throws IOException {
                // A non-empty getEmuiVersion() from SHApplication ends here and leaves the cached
                // platform alone.
                if (!TextUtils.isEmpty(SHApplication.getInstance().getEmuiVersion())) {
                    return;
                }

                String jpush_type = tspBean.getJpush_type();
                if (TextUtils.isEmpty(jpush_type)) {
                    return;
                }
                String tsp1 = SHApplication.getInstance().getTSP();
                // Stores the server's jpush_type only when it differs from the cached value, so an
                // identical value causes no write.
                if (!(tsp1.equals(jpush_type)) || TextUtils.isEmpty(tsp1)) {
                    SHApplication.getInstance().setTSP(jpush_type);
                }
            }
        });
    }

    /**
     * 打开扫描界面扫描条形码或二维码
     */
    private void goScan() {
        // Opens the scanner for a result identified by REQUEST_CODE_SCAN.
        Intent intent = new Intent(getActivity(), HWCaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 comes from the scan click; an empty grantResults array, as when the request is
        // interrupted, counts as denied and shows the toast.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //授权成功后，要做的事情
                    goScan();
                } else {
                    //授权失败后，要做的事情
                    ToastUtils.show(getActivity(),"你拒绝了权限申请，可能无法打开相机扫码哟！");
                }
                break;
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan result is read from the "codedContent" extra only for RESULT_OK with non-null
        // data.
        if (requestCode == REQUEST_CODE_SCAN) {
            if ((resultCode == getActivity().RESULT_OK) && (data != null)) {
                //取出扫描结果，暂未使用
                String resultUrl = data.getStringExtra("codedContent");
            }
        }
    }

    //弹框
    private void getPushMsg() {
        // No body is sent; has_pushmsg "1" stores the screen mode and coupon link, then picks
        // showIDCard for is_big_screen "1" and showIDCard0 for anything else.
        okHttpHelper.post(Contants.API.PUSHMSG, null, new SpotsCallback<PushMsgForm>(getActivity()) {
            @Override
            public void onSuccess(String message, PushMsgForm pushMsgForm) throws IOException {
                if (pushMsgForm.getData().getHas_pushmsg().equals("1")) {
                    String huodong_url = pushMsgForm.getData().getMsg_info().getHtml_link();
                    pushIsBigScreen = pushMsgForm.getData().getIs_big_screen();
                    url = pushMsgForm.getData().getCoupon_receive_h5_link();
                    if ("1".equals(pushIsBigScreen)){
                        showIDCard(huodong_url);
                    } else {
                        showIDCard0(huodong_url);
                    }
                }
            }
        });
    }


    /**
     * The url parameter shadows the field, so the token added below changes only the page loaded
     * in this dialog, not the link jumpActivity opens later.
     */
    private void showIDCard(String url) {
        ((BaseActivity)getActivity()).dismissDialog();

        // Prevents a second pop-up when both the marquee registration link and a push message
        // arrive while dialog99 is open.
        if (dialog99 != null && dialog99.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_show_h5, null);
        builder.setView(view);
        dialog99 = builder.create();

        Window window = dialog99.getWindow();
        // A transparent window background lets the H5 page draw its own frame inside the dialog.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        dialog99.show();//先显示，才能取到对话框中的控件
        ProgressBar progressBar = (ProgressBar) dialog99.getWindow().findViewById(R.id.ac_ad_progress);

        WebView webView = (WebView) dialog99.getWindow().findViewById(R.id.ac_ad_wb);
        Log.e("HomeFragment = ",""+url);
        if (SHApplication.getInstance().getUser_2() != null) {
            // Adds the token with "&" when a query already exists, e.g. "p?x=1" becomes
            // "p?x=1&token=T", and with "?" otherwise, e.g. "p" becomes "p?token=T".
            url = url + (url.contains("?") ? "&" : "?") + "token=" + SHApplication.getInstance().getUser_2().getToken();
        }
        initWebView(webView,progressBar, url);
    }

    /**
     * Same flow as showIDCard but not cancelable, so back presses and outside taps leave it open;
     * its size is set after show, when the window exists.
     */
    private void showIDCard0(String url) {
        ((BaseActivity)getActivity()).dismissDialog();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_show_h5_new, null);
        builder.setView(view);
        dialog100 = builder.show();
        //调节显示的大小
        WindowManager.LayoutParams params = dialog100.getWindow().getAttributes();
        params.width = getScreenWidth(getActivity())-45; //宽度为屏幕宽度减45
        params.height = 1100;  //高度固定为1100
        dialog100.getWindow().setAttributes(params);

        // Views come from the inflated layout directly, which is attached to the dialog once
        // builder.show has run.
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.ac_ad_progress);
        WebView webView = (WebView) view.findViewById(R.id.ac_ad_wb);
        Log.e("HomeFragment = ",""+url);
        // Token is appended to the parameter only, with "&" or "?" chosen as in showIDCard.
        if (SHApplication.getInstance().getUser_2() != null) {
            url = url + (url.contains("?") ? "&" : "?") + "token=" + SHApplication.getInstance().getUser_2().getToken();
        }
        initWebView0(webView,progressBar, url);
    }

    /**
     * 获取屏幕的宽度
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // Width in raw pixels of the default display, read through the Display.getWidth API.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * 获取屏幕的高度
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        // Height in raw pixels of the default display; showIDCard0 uses only the width
        // counterpart.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getHeight();

    }

    /**
     * Configures a pop-up page: JavaScript and DOM storage on, wide viewport fitted to the view,
     * zoom allowed, text zoom fixed at 100 percent, cross-origin access from file URLs off, and
     * this fragment exposed as "JSInterface" so the page can call the annotated methods below.
     */
    private void initWebView(WebView mWebView, ProgressBar mProgressBar, String mUrl) {

        WebSettings settings = mWebView.getSettings();
        settings.setUserAgentString(settings.getUserAgentString() + ";Sale");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);//允许与js交互
        settings.setBuiltInZoomControls(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setTextZoom(100);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        mWebView.setVerticalScrollbarOverlay(true);//设置Webview垂直滚动条是否重叠  false表示不允许重叠

        mWebView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        // Clears the alpha of the background drawable created by setBackgroundColor so the dialog
        // stays see-through.
        mWebView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        mWebView.addJavascriptInterface(this, "JSInterface");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar at 100 percent; lower values only update its progress.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mProgressBar.setProgress(newProgress);//设置进度值

                }
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links load in the same view; any other scheme goes to an
                // ACTION_VIEW intent, and a missing handler's exception is swallowed. Both
                // branches return true, so the WebView never handles a URL itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);

                    return true;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
        mWebView.loadUrl(mUrl);
    }


    /**
     * Same setup as initWebView for dialog100, except that text zoom is left at its default and no
     * transparent background is applied.
     */
    private void initWebView0(WebView mWebView, ProgressBar mProgressBar, String mUrl) {

        WebSettings settings = mWebView.getSettings();
        settings.setUserAgentString(settings.getUserAgentString() + ";Sale");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);//允许与js交互
        settings.setBuiltInZoomControls(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        mWebView.setVerticalScrollbarOverlay(true);//设置Webview垂直滚动条是否重叠  false表示不允许重叠
        mWebView.addJavascriptInterface(this, "JSInterface");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Identical routing to initWebView: web links stay in place and other schemes go
                // to ACTION_VIEW, with failures ignored.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        mWebView.loadUrl(mUrl);
    }

    @JavascriptInterface     //sdk17版本以上加上注解
    public void closeDialog() {
        // Chooses the dialog to dismiss from the last push message's mode; with no known mode it
        // dismisses whichever of the two is showing, checking for null first.
        if ("1".equals(pushIsBigScreen)){
            Log.e("弹框调用关闭的方法(优惠券)", "dialog99.dismiss()");
            dialog99.dismiss();
        } else if ("0".equals(pushIsBigScreen)){
            Log.e("弹框调用关闭的方法（客户经理离职）", "dialog100.dismiss()");
            dialog100.dismiss();
        } else {
            if (dialog99 != null && dialog99.isShowing()){
                dialog99.dismiss();
            }

            if(dialog100 !=null && dialog100.isShowing()){
                dialog100.dismiss();
            }
        }
    }

    @JavascriptInterface     //sdk17版本以上加上注解
    public void jumpActivity() {
        // Opens the stored coupon link, then dismisses dialog99.
        Log.e("弹框调用关闭的方法", "dialog99.dismiss()");
        Intent in = new Intent(getActivity(), NewWebViewActivity.class);
        in.putExtra("newweburl", url);
        startActivity(in);
        dialog99.dismiss();
    }

    /**
     * Requested for every login state; success writes total_amount and total_rest_oil into the
     * balance texts, and errors leave the previous text.
     */
    private void requestCapital() {
        //请求资金余额数据
        okHttpHelper.post(Contants.API.RESTOILAMOUNT, null, new SpotsCallback<RestCapitalForm>(getActivity()) {
            @Override
            public void onSuccess(String message, RestCapitalForm restCapitalForm) throws IOException {
                LogU.e("打印界面显示隐藏------》", "打印调用此方法");

                textMyBalance.setText(restCapitalForm.getData().getTotal_amount());
                textMyGuestDeposit.setText(restCapitalForm.getData().getTotal_rest_oil());
            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onError(String message, int errorCode) {

            }
        });
    }

    /**
     * 加载广告条
     */
    private void requestBanner1() {
        // 广告
        HashMap<String, Object> map = new HashMap<>();
        // Second slider uses page_no 3; it is shown only for a logged-in user whose user_type is
        // not "9" and only when the list is non-empty.
        map.put("page_no", 3);
        okHttpHelper.post(Contants.API.BANNER, map, new SpotsCallback<BaseBean<Banner>>(getActivity()) {
            @Override
            public void onSuccess(String message, BaseBean<Banner> bannerBase) throws IOException {
                mBanners1 = bannerBase.getData();
                if (SHApplication.getInstance().getUser_2() != null) {
                    if (mBanners1 == null || mBanners1.size() == 0) {
                        layoutHome.setVisibility(View.GONE);
                    } else {
                        //账号类型为9时隐藏，否则显示
                        if (SHApplication.getInstance().getUser_2() != null) {
                            LogU.e("登录的账号类型==", "" + SHApplication.getInstance().getUser_2().getUser_type());
                            if (SHApplication.getInstance().getUser_2().getUser_type().equals("9")) {
                                layoutHome.setVisibility(View.GONE);
                            } else {
                                layoutHome.setVisibility(View.VISIBLE);
                                showSliderViews1(mBanners1);
                                // Only this branch stops the spinner; the other paths of this
                                // callback leave it to the other requests.
                                finishRefreshing();
                            }
                        } else {
                            layoutHome.setVisibility(View.GONE);
                        }
                    }
                } else {
                    layoutHome.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFailure(Call call, Exception e) {
                // Failure and error hide the second slider instead of keeping stale slides.
                layoutHome.setVisibility(View.GONE);
            }

            @Override
            public void onError(String message, int errorCode) {
                layoutHome.setVisibility(View.GONE);
            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onBeforeRequest(Request request) {

            }
        });
    }

    /**
     * Same slide building as showSliderViews, except for the routing chosen on tap.
     */
    private void showSliderViews1(List<Banner> mBanners1) {
        sliderLayout1.removeAllSliders();
        if (mBanners1 != null) {
            for (final Banner banner : mBanners1) {
                DefaultSliderView defaultSliderView = new DefaultSliderView(getActivity());
                defaultSliderView.image(banner.getImg_url());
                defaultSliderView.bundle(new Bundle());
                defaultSliderView.getBundle().putString("key", banner.getTitle());
                defaultSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
                defaultSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        // A banner whose title equals "10000" opens its url in the generic web
                        // screen; other titles open the policy web screen with title and image.
                        if (banner.getTitle().equals("10000")){
                            Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
                            intent.putExtra("newweburl", banner.getUrl());
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(getActivity(), HuiZhengCeWebViewActivity.class);
                            intent.putExtra(Config.URL, banner.getUrl());
                            intent.putExtra("huizhengce_title",banner.getTitle());
                            intent.putExtra("huizhengce_url",banner.getImg_url());
                            intent.putExtra("huizhengce_id","");
                            startActivity(intent);
                        }
                    }
                });
                sliderLayout1.addSlider(defaultSliderView);
            }
        }

        sliderLayout1.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout1.setCustomAnimation(new DescriptionAnimation());
        sliderLayout1.setPresetTransformer(SliderLayout.Transformer.Default);
        sliderLayout1.setDuration(5000);
    }

    //秒杀接口
    private void getMiaoShaData(final String goods_id) {
        // Each detail fetcher below posts date_states 1, page_no 1 and the goods id; only the
        // first result opens the detail screen with state "1", and an empty page or any error does
        // nothing.
        HashMap<String, Object> map = new HashMap<>();
        map.put("date_states", 1);
        map.put("page_no", 1);
        map.put("goods_id", goods_id);
        okHttpHelper.post(Contants.API.MIAOSHALIST, map, new SpotsCallback<Page<MiaoSha>>(getActivity()) {
            @Override
            public void onSuccess(String message, Page<MiaoSha> miaoShas) throws IOException {
                if (miaoShas.getData() == null || miaoShas.getData().size() <= 0) {
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), GouYouMiaoShaActivity.class);
                    intent.putExtra("miaosha", miaoShas.getData().get(0));
                    intent.putExtra("state", "1");
                    startActivity(intent);
                }

            }

            @Override
            public void onError(String message, int errorCode) {

            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //最惠
    private void getZuiHuiData(final String goods_id) {
        // Same request shape as getMiaoShaData; the detail screen also receives the first item's
        // exp_date.
        HashMap<String, Object> map = new HashMap<>();
        map.put("date_states", 1);
        map.put("page_no", 1);
        map.put("goods_id", goods_id);
        okHttpHelper.post(Contants.API.ZUIHUILIST, map, new SpotsCallback<Page<ZuiHui>>(getActivity()) {
            @Override
            public void onSuccess(String message, Page<ZuiHui> zuihui) throws IOException {
                if (zuihui.getData() == null || zuihui.getData().size() <= 0) {
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), GouYouZuiHuiActivity.class);
                    intent.putExtra("zuihui", zuihui.getData().get(0));
                    intent.putExtra("state", "1");
                    intent.putExtra("exp_date",zuihui.getData().get(0).getExp_date());//过期时间
                    startActivity(intent);
                }
            }

            @Override
            public void onError(String message, int errorCode) {

            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {

            }
        });
    }


    //众筹
    private void getZhongChouData(final String goods_id) {
        // Same request shape; the first result opens the crowdfunding detail screen.
        HashMap<String, Object> map = new HashMap<>();
        map.put("date_states", 1);
        map.put("page_no", 1);
        map.put("goods_id", goods_id);
        okHttpHelper.post(Contants.API.ZONGCHOULIST, map, new SpotsCallback<Page<ZongChou>>(getActivity()) {
            @Override
            public void onSuccess(String message, Page<ZongChou> zongchou) throws IOException {
                if (zongchou.getData() == null || zongchou.getData().size() <= 0) {
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), GouYouZongChouActivity.class);
                    intent.putExtra("zongchou", zongchou.getData().get(0));
                    intent.putExtra("state", "1");
                    startActivity(intent);
                }
            }

            @Override
            public void onError(String message, int errorCode) {

            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {

            }
        });

    }

    //竞价
    private void getJingJiaData(final String goods_id) {
        // Same request shape; the first result opens the bidding detail screen.
        HashMap<String, Object> map = new HashMap<>();
        map.put("date_states", 1);
        map.put("page_no", 1);
        map.put("goods_id", goods_id);
        okHttpHelper.post(Contants.API.JINGJIAList, map, new SpotsCallback<Page<JingJia>>(getActivity()) {
            @Override
            public void onSuccess(String message, Page<JingJia> jingjia) throws IOException {
                if (jingjia.getData() == null || jingjia.getData().size() <= 0) {
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), GouYouJingjiaActivity.class);
                    intent.putExtra("jingjia", jingjia.getData().get(0));
                    intent.putExtra("state", "1");
                    startActivity(intent);
                }
            }

            @Override
            public void onError(String message, int errorCode) {

            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //组合
    private void getZuHeData(final String goods_id) {
        // Same request shape; the first result opens the bundle detail screen.
        HashMap<String, Object> map = new HashMap<>();
        map.put("date_states", 1);
        map.put("page_no", 1);
        map.put("goods_id", goods_id);
        okHttpHelper.post(Contants.API.ZUHELIST, map, new SpotsCallback<Page<ZuHe>>(getActivity()) {
            @Override
            public void onSuccess(String message, Page<ZuHe> zuhe) throws IOException {
                if (zuhe.getData() == null || zuhe.getData().size() <= 0) {
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), GouYouZuHeActivity.class);
                    intent.putExtra("zuhe", zuhe.getData().get(0));
                    intent.putExtra("state", "1");
                    startActivity(intent);
                }
            }

            @Override
            public void onError(String message, int errorCode) {

            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //获取未读信息个数
    public void getWeiDuCount() {
        // Posts a MessageEvent carrying the unread count on the default EventBus, then caches the
        // count in SHApplication.weiDuCount; errors do nothing.
        HashMap<String, Object> map = new HashMap<>();
        okHttpHelper.post(Contants.API.GETWEIDUCOUNT, null, new SpotsCallback<GetWeiDuCountForm>(getActivity()) {
            @Override
            public void onSuccess(String message, GetWeiDuCountForm getWeiDuCountForm) throws IOException {
                //Eventbus发送数据
                EventBus.getDefault().post(new MessageEvent(getWeiDuCountForm.getCount()));
                SHApplication.getInstance().weiDuCount = getWeiDuCountForm.getCount();
                LogU.e("获取惠政策未读信息=======", "" + getWeiDuCountForm.getCount());
            }

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onError(String message, int errorCode) {

            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 加载首页的H5页面
     * @param mUrl H5页面地址
     * @param height H5页面高度(dp)
     */

    private void initWebView009(String mUrl,String height) {

        // Logged-in users get "?token=T&random=HH:mm" appended, e.g. at 14:05 "h/p" becomes
        // "h/p?token=T&random=14:05", and the separator is "?" even when the URL already has a
        // query. Logged-out users load the URL unchanged.
        Date dt = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String cu_time = sdf.format(dt);
        LogU.e("HomeFragment ===", mUrl);
        if (SHApplication.getInstance().getUser_2() != null) {
            mUrl = mUrl +"?token="+ SHApplication.getInstance().getUser_2().getToken()+"&random="+cu_time;
        }
        feiyouWeb.setVerticalScrollbarOverlay(true);//设置Webview垂直滚动条是否重叠  false表示不允许重叠
        WebSettings settings = feiyouWeb.getSettings();
        settings.setUserAgentString(settings.getUserAgentString() + ";Sale");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);//允许与js交互
        settings.setBuiltInZoomControls(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        // No caching and single-column layout; otherwise the same settings as the pop-up WebViews,
        // including the JSInterface bridge.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        feiyouWeb.setVerticalScrollbarOverlay(true);//设置Webview垂直滚动条是否重叠  false表示不允许重叠
        feiyouWeb.addJavascriptInterface(this, "JSInterface");
        //获取屏幕高
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The screen height is read here but only the width is used below.
        int height1 = metric.heightPixels;
        //计算H5传过来的高度
        int dp = DensityUtil.dip2px(getActivity(), Float.parseFloat(height));
        //给网页重新赋高和宽
        feiyouWeb.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels - 45, dp));
        feiyouWeb.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // The file-chooser hooks only keep the callbacks in uploadMessage or
            // uploadMessageAboveL; onShowFileChooser returns true to tell the WebView the request
            // was taken over.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                return true;
            }
        });
        // Host of the loaded page; links keep loading inside the view only when they are http or
        // https on this same host.
        final String pageHost = Uri.parse(mUrl).getHost();
        feiyouWeb.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书有误时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link to another host, a non-web scheme, or a null pageHost all go to an
                // ACTION_VIEW intent instead, and a missing handler's exception is swallowed.
                if ((url.startsWith("http:") || url.startsWith("https:"))
                        && pageHost != null && pageHost.equals(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                    return true;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // After every finished load, the page's getIphoneCode JavaScript function is
                // called with the id from DeviceUuidFactory; the content height is only logged.
                String imei = "" + new DeviceUuidFactory(getActivity()).getUuid();
                Log.e(TAG, "设备唯一标志：" + imei);
                //执行网页传参的方法
                view.loadUrl("javascript:getIphoneCode(\"" + imei + "\")");
                int h = feiyouWeb.getContentHeight();
                Log.e(TAG, "h5界面的高度值===" + h);
            }
        });
        feiyouWeb.loadUrl(mUrl);
        // Schedules one reload 100 ms after loadUrl, so each call to this method loads the page
        // twice.
        feiyouWeb.postDelayed(new Runnable() {
            @Override
            public void run() {
                feiyouWeb.reload();
            }
        }, 100);
    }

    @JavascriptInterface
    public void resize(final float height) {
        // JavaScript bridge calls arrive off the main thread, so UI work from here must go through
        // runOnUiThread.
        System.out.println("height: " + height);
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }

        });
    }

    //首页非油商城楼层跳转
    @JavascriptInterface
    public void JumpInterface() {
        // Opens the all-goods H5 page under Contants.API.WEBV3 in the generic web screen.
        Log.e("首页非油商城跳转", "JumpInterface");
        Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
        intent.putExtra("newweburl", Contants.API.WEBV3 + "/hgy_h5/index.html#/allgoods");
        startActivity(intent);
    }

    /**
     * The link and height fetched here feed initWebView009; empty values become "" and "0" before
     * loading.
     */
    private void requestData() {
        HashMap<String, Object> map = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            map.put("user_type",SHApplication.getInstance().getUser_2().getUser_type());
        }

        okHttpHelper.post(Contants.API.GETH5LINKANDHEIGHT, null, new SpotsCallback<H5LinkAndHeightForm>(getActivity()) {
            @Override
            public void onSuccess(String message, H5LinkAndHeightForm h5LinkAndHeightForm) throws IOException {
                if (TextUtils.isEmpty(h5LinkAndHeightForm.getData().getLink())){
                    getH5Link = "";
                } else {
                    getH5Link = h5LinkAndHeightForm.getData().getLink();
                }

                if (TextUtils.isEmpty(h5LinkAndHeightForm.getData().getHeight())){
                    getH5Height = "0";
                } else {
                    getH5Height = h5LinkAndHeightForm.getData().getHeight();
                }

                LogU.e("打印接口返回h5的链接===",""+getH5Link);
                LogU.e("打印接口返回h5的高度===",""+getH5Height);
                //加载H5页面
                initWebView009( getH5Link,getH5Height);
            }
        });
    }

    //测试h5调用安卓的方法
    @JavascriptInterface
    public void jumpToPrimitive(String goodsId, String pageName, String actUrl) {
        // Routes through a StartBean built from pageName and actUrl, so BaseActivity picks the
        // target screen.
        LogU.e("测试h5调用安卓方法h5Method=", "调用成功了！");
        ((BaseActivity) getActivity()).startActivityForPageName(new StartBean(pageName, actUrl));
    }


    //跳转到外部的链接
    @JavascriptInterface
    public void jumpToOuter(String imgUrl,String title, String detailUrl) {
        // Opens the policy web screen with the page-supplied detail URL, title and image and an
        // empty id.
        Intent intent =  new Intent(getActivity(), HuiZhengCeWebViewActivity.class);
        intent.putExtra(Config.URL, detailUrl);
        intent.putExtra("huizhengce_title",title);
        intent.putExtra("huizhengce_url",imgUrl);
        intent.putExtra("huizhengce_id","");
        startActivity(intent);
    }

    //跳转到h5的新页面
    @JavascriptInterface
    public void jumpToH5Pages(String pageType) {
        // The page-supplied string is used directly as the URL of the new web screen.
        Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
        intent.putExtra("newweburl", pageType);
        startActivity(intent);
    }

    @JavascriptInterface     //sdk17版本以上加上注解
    public void goRegister(String u) {
        // Dismisses dialog99 and opens the registration URL the page passed in.
        Log.e("goRegister", "dialog99.dismiss()");
        dialog99.dismiss();
        Intent in = new Intent(getActivity(), NewWebViewActivity4.class);
        in.putExtra("newweburl4", u);
        startActivity(in);
    }

    @JavascriptInterface     //sdk17版本以上加上注解
    public void goLogin() {
        // Dismisses dialog99 before opening the login screen.
        Log.e("goLogin", "dialog99.dismiss()");
        dialog99.dismiss();
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @JavascriptInterface     //sdk17版本以上加上注解
    public void goLook() {
        // Picks the dialog to dismiss like closeDialog, but an unknown mode dismisses dialog99
        // without checks; then opens the enterprise registration page.
        Log.e("goLook", "dialog99.dismiss()");

        if ("1".equals(pushIsBigScreen)){
            Log.e("弹框调用关闭的方法(优惠券)", "dialog99.dismiss()");
            dialog99.dismiss();
        } else if ("0".equals(pushIsBigScreen)){
            Log.e("弹框调用关闭的方法（客户经理离职）", "dialog100.dismiss()");
            dialog100.dismiss();
        } else {
            dialog99.dismiss();
        }

        Intent in = new Intent(getActivity(), NewWebViewActivity4.class);
        in.putExtra("newweburl4", Contants.QIYEZHUCE_URL);
        startActivity(in);
    }

    /**
     * Two-button confirm dialog: confirm opens the enterprise registration URL for logged-in users
     * and the relative RegisterType path otherwise; cancel only closes it.
     */
    private void showIDCard1() {
        ((BaseActivity)getActivity()).dismissDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mytiyou_order_dialog11, null);
        builder.setView(view);
        final AlertDialog dialog = builder.show();

        TextView textName = (TextView) view.findViewById(R.id.text_name);
        Button button = (Button) view.findViewById(R.id.item_btn_cancel_code);
        Button button1 = (Button) view.findViewById(R.id.item_btn_code);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent in = new Intent(getActivity(), NewWebViewActivity4.class);
                in.putExtra("newweburl4", SHApplication.getInstance().getUser_2() != null ? Contants.QIYEZHUCE_URL : ("/hgy_h5/index.html#/RegisterType"));
                startActivity(in);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    //外部跳转
    @JavascriptInterface
    public void openUrl(String pageUrl, String closeFlag) {
        // closeFlag "1" closes the open pop-up through closeDialog before the new page opens; any
        // other value leaves it open.
        if (!TextUtils.isEmpty(closeFlag) && closeFlag.equals("1")) {
            closeDialog();
        }
        Intent intent= new Intent(getActivity(), NewWebViewActivity.class);
        intent.putExtra("newweburl", pageUrl);
        startActivity(intent);
    }
    //退出登录
    @JavascriptInterface
    public void logoutApp() {
        ((BaseActivity) getActivity()).logout(false);
    }

    @JavascriptInterface
    public void placeOrder(String params) {
        // The JSON from the page is parsed into a NoticeOrder; when parsing yields null, the order
        // screen still opens, only without the extra.
        NoticeOrder noticeOrder = JSONUtil.fromJson(params, NoticeOrder.class);
        Intent in = new Intent(getActivity(), NewGouYouActivity1.class);
        if(noticeOrder != null){
            in.putExtra("noticeOrder",noticeOrder);
        }
        startActivity(in);
    }
}
