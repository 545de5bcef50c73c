/*
 * Builds the personal-center screen: it chooses which panels to show from the logged-in user and
 * two stored flags, then fills avatars, member statistics and several menus and icon rows from
 * network requests. init copies the flags from SharedPreferences into SHApplication and then calls
 * refresh, which reads them back, sets panel visibility and starts every request. onResume,
 * onPause, onHiddenChanged and EventBus messages re-run some of these requests. Each callback
 * writes straight into the injected views. requestMemberData keeps the level name and three web
 * URLs in fields, and also in SHApplication, for click handlers to read later. Two click handlers
 * slide layout1 and layout2 to expand or collapse a card area.
 */
package com.ixbero.shihua.fragment.pcenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.LoginActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity4;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.pcenter.setting.AboutActivity;
import com.ixbero.shihua.activity.pcenter.setting.NewPersonCenterActivity;
import com.ixbero.shihua.activity.pcenter.setting.SettingActivity;
import com.ixbero.shihua.activity.pcenter.setting.UseFKActivity;
import com.ixbero.shihua.activity.pcenter.setting.XiaZaiShareActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.FenLeiAdapter;
import com.ixbero.shihua.adapter.NewFenLeiAdapter;
import com.ixbero.shihua.adapter.NewFenLeiAdapter1;
import com.ixbero.shihua.adapter.ToolAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.GetUserInfoForm;
import com.ixbero.shihua.bean.HuiYuanDataForm;
import com.ixbero.shihua.bean.Icon1;
import com.ixbero.shihua.bean.MessageEvent;
import com.ixbero.shihua.bean.PersonItem;
import com.ixbero.shihua.bean.StartBean;
import com.ixbero.shihua.bean.TokenData;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.view.CircleImageView;
import com.ixbero.shihua.view.FullyGridLayoutManager;
import com.ixbero.shihua.view.FullyLinearLayoutManager;
import com.ixbero.shihua.view.TranslucentMineTitle;
import com.ixbero.shihua.view.TranslucentScrollView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_new_mine1)
public class NewMineFragment1 extends BaseFragment implements TranslucentScrollView.TranslucentChangedListener {
    /**
     * Of the four avatar views, requestCapital loads images only into circleImageView and
     * circleImageView2, and it falls back to app_icon on those two only. mCircleImageView,
     * circleImageView and circleImageView2 all open NewPersonCenterActivity when clicked.
     */
    @ViewInject(R.id.fg_mine_cimg)
    private CircleImageView mCircleImageView;
    @ViewInject(R.id.imageView2)
    private CircleImageView circleImageView;
    @ViewInject(R.id.view)
    private CircleImageView circleImageView2;
    @ViewInject(R.id.imageView23)
    private CircleImageView circleImageView23;

    /**
     * mRecyclerViewGN holds the menu returned by PERSONMENU and is shown only while a user is
     * logged in; refresh sets its visibility.
     */
    @ViewInject(R.id.fg_mine_gn_rl)
    private RecyclerView mRecyclerViewGN;

    /**
     * mRecyclerViewGN1 holds the fixed local menu built from the title, imgs and needLogin arrays,
     * and it is filled whether or not anyone is logged in.
     */
    @ViewInject(R.id.fg_mine_gn_rl1)
    private RecyclerView mRecyclerViewGN1;

    @ViewInject(R.id.fg_mine_title)
    private TranslucentMineTitle textTitle;

    @ViewInject(R.id.fg_mine_name)
    private TextView textName;

    @ViewInject(R.id.fg_mine_ltd)
    private TextView textLtd;

    /**
     * The four icon lists are filled from ICONLIST with page_no "3_1" (this grid), "3_2"
     * (recyclerView1), "3_3" (recyclerView2) and "3_4" (recyclerView3).
     */
    @ViewInject(R.id.fg_mine_rl_power)
    private RecyclerView mRecyclerViewPower;

    @ViewInject(R.id.fg_mine_rl_zhuanyoufenzi)
    private RecyclerView recyclerView1;

    @ViewInject(R.id.fg_mine_rl_yongyoufenzi)
    private RecyclerView recyclerView2;

    @ViewInject(R.id.fg_mine_rl_youdongli)
    private RecyclerView recyclerView3;

    @ViewInject(R.id.imageView7)
    private ImageView imageView7;

    @ViewInject(R.id.textView11)
    private TextView textTitle11;

    @ViewInject(R.id.title)
    private TextView textTitle10;

    @ViewInject(R.id.text_title1)
    private TextView textTitle1;

    @ViewInject(R.id.title3)
    private TextView title3;

    @ViewInject(R.id.fg_mine_center)
    private RelativeLayout mRelativeLayout;

    /**
     * refresh and the two slide animations switch layout1 to layout4 between shown and hidden;
     * when no user is logged in, refresh hides the other three and shows only layout4.
     */
    @ViewInject(R.id.layout2)
    private RelativeLayout layout2;

    @ViewInject(R.id.layout3)
    private RelativeLayout layout3;

    @ViewInject(R.id.layout4)
    private RelativeLayout layout4;

    @ViewInject(R.id.layout1)
    private RelativeLayout layout1;

    @ViewInject(R.id.imageView)
    private ImageView imageViewLv;

    @ViewInject(R.id.imageView22)
    private ImageView imageView22;

    @ViewInject(R.id.textView)
    private TextView textViewLv;

    @ViewInject(R.id.textView2)
    private TextView textViewYFZ1;

    @ViewInject(R.id.textView3)
    private TextView textViewName;

    @ViewInject(R.id.textView17)
    private TextView textViewLv1;

    @ViewInject(R.id.move_layout1)
    private TextView moveLayout1;

    @ViewInject(R.id.move_layout)
    private TextView moveLayout;

    @ViewInject(R.id.text_title2)
    private TextView textTitle2;

    @ViewInject(R.id.text_erp)
    private TextView textViewERP;

    @ViewInject(R.id.textView4)
    private TextView textViewYFZ;

    @ViewInject(R.id.textView5)
    private TextView textViewYDL1;

    @ViewInject(R.id.textView12)
    private TextView joinXiTongTime;

    @ViewInject(R.id.textView6)
    private TextView textViewYDL;

    @ViewInject(R.id.textView9)
    private TextView textViewKHDJ;

    @ViewInject(R.id.textView15)
    private TextView joinXiTong;

    @ViewInject(R.id.textView8)
    private TextView textViewSJJF;

    @ViewInject(R.id.imageView4)
    private ImageView imageViewYDL1;

    @ViewInject(R.id.changeRelease)
    TextView changeRelease;

    @ViewInject(R.id.title1)
    private LinearLayout title1;

    @ViewInject(R.id.title2)
    private TextView title2;

    @ViewInject(R.id.imageView3)
    private ImageView imageViewYFZ1;

    @ViewInject(R.id.textView19)
    private TextView textViewName1;

    @ViewInject(R.id.textview_login)
    private TextView textViewLogin;

    @ViewInject(R.id.textView777)
    private TextView textView777;

    @ViewInject(R.id.textView666)
    private TextView textCustomer;

    @ViewInject(R.id.textView10)
    private TextView textViewWDQY;

    @ViewInject(R.id.textView24)
    private TextView textView24;

    @ViewInject(R.id.textView21)
    private TextView textView21;

    /**
     * layoutDZHYK and layoutShouQi are swapped by the expand and collapse animations. layoutZYFZ
     * and layoutYYFZ are hidden whenever the "3_2" and "3_3" icon requests return an empty or null
     * list.
     */
    @ViewInject(R.id.layout_dianzihuiyuanka)
    private LinearLayout layoutDZHYK;

    @ViewInject(R.id.layout_zhuanyoufenzi)
    private LinearLayout layoutZYFZ;

    @ViewInject(R.id.layout_yongyoufenzi)
    private LinearLayout layoutYYFZ;

    @ViewInject(R.id.layout_shouqi)
    private LinearLayout layoutShouQi;

    @ViewInject(R.id.zhongshihua_layout)
    private LinearLayout layoutZSH;

    /**
     * Set to "1" when the moveLayout expansion starts and back to "0" when layoutShouQi starts the
     * collapse; none of the methods shown here reads it.
     */
    private String flag = "0";

    /**
     * refresh shows exactly one of qiyezhuce_layout and shengji_layout, and only in the layout1
     * branch: qiyezhuce_layout when sinopec_flag is "3", shengji_layout otherwise.
     */
    @ViewInject(R.id.qiyezhuce_layout)
    private View qiyezhuce_layout;

    @ViewInject(R.id.shengji_layout)
    private View shengji_layout;

    /**
     * data11 and data12 hold the last "3_2" and "3_3" lists. Each starts as an empty list and is
     * replaced by the response list, which may be null.
     */
    private List<Icon1.DataBean> data11 = new ArrayList<>();
    private List<Icon1.DataBean> data12 = new ArrayList<>();

    /**
     * Registers this instance on the host IndexActivity before inflating, so that activity can
     * reach the fragment; with any other host activity the registration is skipped.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getActivity() instanceof IndexActivity) {
            IndexActivity mainActivity = (IndexActivity) getActivity();
            mainActivity.newMineFragment1 = this;
        }
        // Inflates the @ContentView layout and binds all @ViewInject fields; the returned root
        // view becomes the fragment's view.
        return x.view().inject(this, inflater, container);

    }

    /**
     * title, needLogin and imgs are parallel arrays read by the same index i in
     * requestRecyclerViewGN1. Their order is the menu order, and imgs and needLogin must be at
     * least as long as title, or the loop throws ArrayIndexOutOfBoundsException.
     */
    private String[] title = {"下载分享", "关于我们", "个人信息", "使用反馈", "设置"};

    //needLogin:每个副标题对应一个值，一一对应
    private String[] needLogin = {"0", "0", "1", "0", "1"};

    /**
     * Icon resources for the local menu, matched by position to title, so "设置" gets
     * R.mipmap.she_zhi.
     */
    private int[] imgs = {R.mipmap.xiazai_fenxiang, R.mipmap.guanyu_women, R.mipmap.geren_xinxi,
            R.mipmap.feedback, R.mipmap.she_zhi};


    /**
     * These three URLs stay empty until requestMemberData succeeds. The web-page click handlers in
     * initListener do nothing while the matching URL is empty.
     */
    private String membership_right_url = "";
    private String points_detail_url = "";
    private String oil_power_history_url = "";
    /**
     * Working copies of SHApplication.is_show_linkManPage and sinopec_flag. refresh overwrites
     * them only when a user is logged in and then compares them with string literals.
     */
    private String isShowView = "0";
    private String zhongshihua = "0";

    /**
     * Opened in init on the "Datadefault" preferences file; the fragment reads only "keyname" and
     * "keyname1" from it.
     */
    SharedPreferences sp1 = null;

    @Override
    public void init() {

        // The two stored flags default to "0" when absent. They must be copied into SHApplication
        // before refresh runs, because refresh reads them from there and not from the preferences.
        sp1 = getActivity().getSharedPreferences("Datadefault", Context.MODE_PRIVATE);
        SHApplication.getInstance().is_show_linkManPage = sp1.getString("keyname", "0");
        SHApplication.getInstance().sinopec_flag = sp1.getString("keyname1", "0");

        // initBGTitle has an empty body. refresh must run before initListener only in the sense
        // that it starts the requests; the listeners themselves read the URL fields when clicked,
        // not when registered.
        initBGTitle();
        refresh();
        initListener();


    }

    /**
     * Builds the local menu with no network call, one PersonItem per title entry, and hands it to
     * initRecyclerViewGN1.
     */
    private void requestRecyclerViewGN1() {
        List<PersonItem> personItemList = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            // The title string is passed as both the first and the third argument. The click
            // handler in initRecyclerViewGN1 compares getPage_name() with the same literal
            // strings, so renaming an entry here must be matched there.
            PersonItem item = new PersonItem(title[i], imgs[i], title[i], needLogin[i]);
            personItemList.add(item);
        }
        initRecyclerViewGN1(personItemList);
    }

    /**
     * Posts to PERSONMENU and passes the returned list unchanged to initRecyclerViewGN.
     */
    private void requestRecyclerViewGN() {
        HashMap<String, Object> params = new HashMap<>();
        // user_type is sent only when a user is logged in; otherwise the request goes out with an
        // empty parameter map.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        okHttpHelper.post(Contants.API.PERSONMENU, params, new SpotsCallback<BaseBean<PersonItem>>(getActivity()) {
            @Override
            public void onSuccess(String response, BaseBean<PersonItem> baseBean) throws IOException {
                List<PersonItem> datas = baseBean.getData();
                initRecyclerViewGN(datas);
            }
        });
    }

    /**
     * Creates a new ToolAdapter and layout manager on every call, replacing the previous adapter,
     * so repeated refreshes rebuild the list instead of appending to it.
     */
    private void initRecyclerViewGN(List<PersonItem> datas) {
        ToolAdapter adapter = new ToolAdapter(getActivity(), R.layout.item_person_center_gn, datas);
        mRecyclerViewGN.setHasFixedSize(true);
        mRecyclerViewGN.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerViewGN.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click reads page_name and detail_url from the captured list by adapter
                // position. startActivityForPageName does the routing, and the cast requires the
                // host activity to be a BaseActivity.
                String page_name = datas.get(position).getPage_name();
                String detail_url = datas.get(position).getDetail_url();

                ((BaseActivity) getActivity()).startActivityForPageName(new StartBean(page_name, detail_url));
            }
        });
    }

    /**
     * The extra true argument to ToolAdapter is the only difference in adapter setup from
     * initRecyclerViewGN. Clicks are routed here by page name instead of through
     * startActivityForPageName.
     */
    private void initRecyclerViewGN1(List<PersonItem> datas) {
        ToolAdapter adapter = new ToolAdapter(getActivity(), R.layout.item_person_center_gn, datas, true);
        mRecyclerViewGN1.setHasFixedSize(true);
        mRecyclerViewGN1.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerViewGN1.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String page_name = datas.get(position).getPage_name();

                // These three pages open without any login check.
                if (page_name.equals("下载分享")) {
                    startActivity(new Intent(getActivity(), XiaZaiShareActivity.class));
                } else if (page_name.equals("关于我们")) {
                    startActivity(new Intent(getActivity(), AboutActivity.class));
                } else if (page_name.equals("使用反馈")) {
                    startActivity(new Intent(getActivity(), UseFKActivity.class));
                } else {
                    // The login check is keyed on the page name, not on the needLogin values;
                    // every name not matched above sends a logged-out user to LoginActivity and
                    // stops there.
                    if (SHApplication.getInstance().getUser_2() == null) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        return;
                    }

                    // Passes the level name and membership URL from SHApplication, which
                    // requestMemberData fills, so both are empty strings until that request has
                    // succeeded once.
                    if (page_name.equals("个人信息")) {
                        Intent intent = new Intent(getActivity(), NewPersonCenterActivity.class);
                        intent.putExtra("huiyuandengji", SHApplication.getInstance().huiyuandengji);
                        intent.putExtra("newweburl", SHApplication.getInstance().membership_right_url);
                        startActivity(intent);
                    } else if (page_name.equals("设置")) {
                        startActivity(new Intent(getActivity(), SettingActivity.class));
                    }
                }

            }
        });
    }

    /**
     * Wires all static click handlers once per init. Several views share a target: textViewWDQY
     * opens membership_right_url, imageViewYFZ1, textViewYFZ1 and textViewYFZ open
     * points_detail_url, and imageViewYDL1, textViewYDL1 and textViewYDL open
     * oil_power_history_url.
     */
    private void initListener() {
        textViewWDQY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check makes the click a no-op before requestMemberData has stored a
                // URL. Once a URL is stored, later request errors do not clear it.
                if (!TextUtils.isEmpty(membership_right_url)) {
                    Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
                    intent.putExtra("newweburl", membership_right_url);
                    startActivity(intent);
                }
            }
        });

        imageViewYFZ1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard and target activity as the other web links; only the URL field
                // differs.
                if (!TextUtils.isEmpty(points_detail_url)) {
                    Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
                    intent.putExtra("newweburl", points_detail_url);
                    startActivity(intent);
                }
            }
        });

        textViewYFZ1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(points_detail_url)) {
                    Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
                    intent.putExtra("newweburl", points_detail_url);
                    startActivity(intent);
                }
            }
        });

        textViewYFZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(points_detail_url)) {
                    Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
                    intent.putExtra("newweburl", points_detail_url);
                    startActivity(intent);
                }
            }
        });

        imageViewYDL1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the oil-power history page; the same guard is repeated in the two
                // listeners below.
                if (!TextUtils.isEmpty(oil_power_history_url)) {
                    Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
                    intent.putExtra("newweburl", oil_power_history_url);
                    startActivity(intent);
                }


            }
        });

        textViewYDL1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(oil_power_history_url)) {
                    Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
                    intent.putExtra("newweburl", oil_power_history_url);
                    startActivity(intent);
                }


            }
        });

        textViewYDL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(oil_power_history_url)) {
                    Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
                    intent.putExtra("newweburl", oil_power_history_url);
                    startActivity(intent);
                }


            }
        });

        // Unlike the menu entry "个人信息", the avatar click has no login check, and it passes this
        // fragment's own huiyuandengji and membership_right_url fields rather than the
        // SHApplication copies.
        mCircleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewPersonCenterActivity.class);
                intent.putExtra("huiyuandengji", huiyuandengji);
                intent.putExtra("newweburl", membership_right_url);
                startActivity(intent);
            }
        });

        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewPersonCenterActivity.class);
                intent.putExtra("huiyuandengji", huiyuandengji);
                intent.putExtra("newweburl", membership_right_url);
                startActivity(intent);
            }
        });

        circleImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewPersonCenterActivity.class);
                intent.putExtra("huiyuandengji", huiyuandengji);
                intent.putExtra("newweburl", membership_right_url);
                startActivity(intent);
            }
        });

        // Expands the card area: layout2 is made visible first so its slide can be seen, while
        // layout1 slides away below.
        moveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.GONE);

                AnimationSet as = new AnimationSet(true);
                // RELATIVE_TO_SELF makes the offsets fractions of layout1's own height; 1.2f moves
                // it down by its height plus a fifth. For a 200px-tall layout that is 240px over
                // 1000 ms.
                TranslateAnimation ta = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0,//X轴初始位置
                        Animation.RELATIVE_TO_SELF, 0,//X轴结束位置
                        Animation.RELATIVE_TO_SELF, 0,//Y轴初始位置
                        Animation.RELATIVE_TO_SELF, 1.2f);//Y轴结束位置
                ta.setDuration(1000);
                // setFillAfter keeps the view at its end offset after the animation finishes; the
                // end listener calls clearAnimation to drop that offset once the visibility
                // changes have taken over.
                as.setFillAfter(true);
                as.addAnimation(ta);
                layout1.startAnimation(as);
                ta.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Both end listeners apply the same visibility changes, so the final state
                        // does not depend on which 1000 ms animation finishes first.
                        layout1.setVisibility(View.GONE);
                        layoutDZHYK.setVisibility(View.GONE);
                        layoutShouQi.setVisibility(View.VISIBLE);
                        layout1.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


                as = new AnimationSet(true);
                // layout2 moves from 0 to -1.0 of its own height, that is upward by its full
                // height, while layout1 moves down.
                ta = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0,//X轴初始位置
                        Animation.RELATIVE_TO_SELF, 0,//X轴结束位置
                        Animation.RELATIVE_TO_SELF, 0,//Y轴初始位置
                        Animation.RELATIVE_TO_SELF, -1.0f);//Y轴结束位置
                ta.setDuration(1000);
                as.setFillAfter(true);
                as.addAnimation(ta);
                layout2.startAnimation(as);
                ta.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        layout1.setVisibility(View.GONE);
                        layoutDZHYK.setVisibility(View.GONE);
                        layoutShouQi.setVisibility(View.VISIBLE);
                        layout2.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // Set as soon as the animations start, not when they end.
                flag = "1";

            }
        });

        // Collapses the card area, reversing moveLayout: layout1 is made visible again and slides
        // back from 1.2 heights below, while layout2 slides in from one height above.
        layoutShouQi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                layout1.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.GONE);

                AnimationSet as = new AnimationSet(true);
                // Starting at -1.0 and ending at 0 places layout2 one full height above its layout
                // position at first and brings it back to that position.
                TranslateAnimation ta = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0,//X轴初始位置
                        Animation.RELATIVE_TO_SELF, 0,//X轴结束位置
                        Animation.RELATIVE_TO_SELF, -1.0f,//Y轴初始位置
                        Animation.RELATIVE_TO_SELF, 0);//Y轴结束位置
                ta.setDuration(1000);
                as.setFillAfter(true);
                as.addAnimation(ta);
                layout2.startAnimation(as);
                ta.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // At the end of the collapse layout2 is hidden and layoutDZHYK shown
                        // again, the reverse of the expand listeners. Both collapse listeners
                        // apply the same changes.
                        layout2.setVisibility(View.GONE);
                        layoutDZHYK.setVisibility(View.VISIBLE);
                        layoutShouQi.setVisibility(View.GONE);
                        layout2.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                as = new AnimationSet(true);
                ta = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0,//X轴初始位置
                        Animation.RELATIVE_TO_SELF, 0,//X轴结束位置
                        Animation.RELATIVE_TO_SELF, 1.2f,//Y轴初始位置
                        Animation.RELATIVE_TO_SELF, 0);//Y轴结束位置
                ta.setDuration(1000);
                as.setFillAfter(true);
                as.addAnimation(ta);
                layout1.startAnimation(as);
                ta.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        layout2.setVisibility(View.GONE);
                        layoutDZHYK.setVisibility(View.VISIBLE);
                        layoutShouQi.setVisibility(View.GONE);
                        layout1.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // Marks the collapsed state as soon as the collapse animations start.
                flag = "0";
            }
        });

        moveLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Opens the login screen directly. Returning logged-in state reaches this fragment through
        // the "login_or_out" event handled in onMessageEvent.
        textViewLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });

        // Opens NewWebViewActivity4 with the fixed QIYEZHUCE_URL under the "newweburl4" key, which
        // differs from the "newweburl" key used for NewWebViewActivity.
        qiyezhuce_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(getActivity(), NewWebViewActivity4.class);
                intent.putExtra("newweburl4", Contants.QIYEZHUCE_URL);
                startActivity(intent);


            }
        });


    }

    //动态权限 请求功能图片资源
    public void requestRecyclerViewPower() {
        // Requests the first icon group; the "3_1" page_no selects which icon set ICONLIST
        // returns. refresh, onResume and onHiddenChanged (when shown) all call this.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_no", "3_1");
        okHttpHelper.post(Contants.API.ICONLIST, params, new SpotsCallback<Icon1>(getActivity()) {
            @Override
            public void onSuccess(String response, Icon1 baseBean) throws IOException {
                List<Icon1.DataBean> datas = baseBean.getData();
                initRecyclerViewPower(datas);
            }
        });
    }

    /**
     * Renders the "3_1" icons in a four-column grid. Like the other icon lists, it builds a fresh
     * adapter on each response.
     */
    private void initRecyclerViewPower(final List<Icon1.DataBean> datas) {


        FenLeiAdapter mAdatper = new FenLeiAdapter(getActivity(), R.layout.item_index_hot, datas);
        mRecyclerViewPower.setHasFixedSize(true);
        mRecyclerViewPower.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        mRecyclerViewPower.setAdapter(mAdatper);
        // The page name comes from datas while the URL and forbid flag come from
        // mAdatper.getDatas() at the same position, so the adapter's list must stay index-aligned
        // with datas.
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ((BaseActivity) getActivity()).startActivityForPageName(new StartBean(datas.get(position).getPage_name(), mAdatper.getDatas().get(position).getIcon_act_url(),
                        mAdatper.getDatas().get(position).getIs_forbid_item()));
            }
        });
    }

    /**
     * Called by the scroll view with the current scroll offset. Only offsets above 48 show the
     * title text, so 49 shows it and 48 or less hides it.
     */
    @Override
    public void onTranslucentChanged(int dy) {
        textTitle.tvTitle.setVisibility(dy > 48 ? View.VISIBLE : View.GONE);
    }


    /**
     * Runs on every return to the foreground. Member data, avatar and icon lists are fetched again
     * so that changes made on other screens appear.
     */
    @Override
    public void onResume() {
        super.onResume();


        // The avatar and member requests are sent only for a logged-in user; the four icon
        // requests are sent regardless.
        if (SHApplication.getInstance().getUser_2() != null) {
            requestCapital();
            requestMemberData();
        }
        requestRecyclerViewPower();
        requestRecyclerViewPower1();
        requestRecyclerViewPower2();
        requestRecyclerViewPower3();


        // For user_type "2", textViewName also gets the user name; all other types set only
        // textViewLv1 and textViewName1. The views are left unchanged when no user is logged in.
        TokenData.DataBean dataBean = SHApplication.getInstance().getUser_2();
        if (dataBean != null) {
            if (SHApplication.getInstance().getUser_2() != null) {
                if (SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {
                    textViewName.setText(dataBean.getUser_name());
                    textViewLv1.setText(dataBean.getUser_name());
                    textViewName1.setText(dataBean.getUser_type_name());
                } else {
                    textViewLv1.setText(dataBean.getUser_name());
                    textViewName1.setText(dataBean.getUser_type_name());
                }
            } else {
                textViewName.setText("");
                textViewLv.setText("");
                textViewLv1.setText("");
                textViewName1.setText("");
            }
        }
    }

    /**
     * Delivered on the main thread by EventBus, so the handlers below may touch views directly. A
     * null message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage() == null) {
            return;
        }
        // A login or logout re-runs the full refresh, including panel visibility. "uploadPic"
        // reloads only the avatar.
        if (event.getMessage().equals("login_or_out")) {
            refresh();
        } else if (event.getMessage().equals("uploadPic")) {
            requestCapital();
        }
    }

    /**
     * Recomputes panel visibility from login state and the two flags, then starts the data
     * requests. Call order matters: the flag copies must already be in SHApplication, which init
     * ensures.
     */
    public void refresh() {

        // Example trace: logged in with is_show_linkManPage "1", sinopec_flag "2" and user_type
        // "2" gives the title "会员俱乐部" and shows layoutZSH, layout1, layoutDZHYK and
        // shengji_layout, with layout2, layout3, layout4 and qiyezhuce_layout hidden.
        if (SHApplication.getInstance().getUser_2() != null) {
            isShowView = SHApplication.getInstance().is_show_linkManPage;
            zhongshihua = SHApplication.getInstance().sinopec_flag;

            // Every flag value except "3" gives the "会员俱乐部" title; "3" and the logged-out branch
            // give "个人中心".
            if (!zhongshihua.equals("3")) {
                textTitle10.setText("会员俱乐部");
            } else {
                textTitle10.setText("个人中心");
            }
            layout4.setVisibility(View.GONE);
            LogU.e("个人中心==", isShowView + "");
            // With sinopec_flag "1" only layoutZSH is hidden. layout1, layout2, layout3 and
            // layoutDZHYK keep whatever visibility they already had.
            if (zhongshihua.equals("1")) {
                layoutZSH.setVisibility(View.GONE);
            } else {
                layoutZSH.setVisibility(View.VISIBLE);
                if (isShowView.equals("1")) {
                    // layout1 is used only when all three hold: the show flag is "1", user_type is
                    // "2" and sinopec_flag is not "4". Every other combination in this branch
                    // falls back to layout3.
                    if (SHApplication.getInstance().getUser_2().getUser_type().equals("2") && (!zhongshihua.equals("4"))) {
                        layout1.setVisibility(View.VISIBLE);
                        // sinopec_flag "3" hides layoutDZHYK as well, so the expand and collapse
                        // card area is not shown for that value.
                        if (zhongshihua.equals("3")) {
                            layoutDZHYK.setVisibility(View.GONE);
                            qiyezhuce_layout.setVisibility(View.VISIBLE);
                            shengji_layout.setVisibility(View.GONE);
                        } else {
                            layoutDZHYK.setVisibility(View.VISIBLE);
                            qiyezhuce_layout.setVisibility(View.GONE);//企业注册
                            shengji_layout.setVisibility(View.VISIBLE);    //升级
                        }
                        layout3.setVisibility(View.GONE);
                        layout2.setVisibility(View.GONE);
                    } else {
                        layout1.setVisibility(View.GONE);
                        layoutDZHYK.setVisibility(View.GONE);
                        layout3.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.GONE);
                    }
                } else {
                    layout1.setVisibility(View.GONE);
                    layoutDZHYK.setVisibility(View.GONE);
                    layout3.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.GONE);
                }
            }
        } else {
            // For a logged-out user only layout4 of the four layouts remains visible. layoutZSH,
            // qiyezhuce_layout and shengji_layout keep their previous visibility.
            textTitle10.setText("个人中心");
            layout1.setVisibility(View.GONE);
            layoutDZHYK.setVisibility(View.GONE);
            layout3.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            layout4.setVisibility(View.VISIBLE);

        }


        // The server menu needs a logged-in user and is hidden otherwise. The local menu and the
        // four icon lists are requested in both cases.
        if (SHApplication.getInstance().getUser_2() != null) {
            requestCapital();
            requestMemberData();
            requestRecyclerViewGN();
            mRecyclerViewGN.setVisibility(View.VISIBLE);
        } else {
            mRecyclerViewGN.setVisibility(View.GONE);
        }
        requestRecyclerViewGN1();
        requestRecyclerViewPower();
        requestRecyclerViewPower1();
        requestRecyclerViewPower2();
        requestRecyclerViewPower3();


    }

    private void initBGTitle() {
    }

    //动态权限 请求功能图片资源
    public void requestRecyclerViewPower1() {
        // Requests the "3_2" icon group. One non-empty check controls both layoutZYFZ and title1.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_no", "3_2");
        okHttpHelper.post(Contants.API.ICONLIST, params, new SpotsCallback<Icon1>(getActivity()) {
            @Override
            public void onSuccess(String response, Icon1 baseBean) throws IOException {
                List<Icon1.DataBean> datas = baseBean.getData();
                // data11 holds the same list reference as datas, so the two checks below always
                // agree.
                data11 = baseBean.getData();
                // An empty or null list hides the section and skips the adapter, so the previous
                // adapter stays attached but out of view.
                if (datas != null && datas.size() != 0) {
                    layoutZYFZ.setVisibility(View.VISIBLE);
                    initRecyclerViewPower1(datas);
                } else {
                    layoutZYFZ.setVisibility(View.GONE);
                }
                if(data11 != null && data11.size() != 0){
                    title1.setVisibility(View.VISIBLE);
                }else {
                    title1.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Shows the "3_2" icons as a single horizontal row using NewFenLeiAdapter1 and
     * item_new_index_hot10, unlike the grid used for "3_1".
     */
    private void initRecyclerViewPower1(final List<Icon1.DataBean> datas) {


        NewFenLeiAdapter1 mAdatper = new NewFenLeiAdapter1(getActivity(), R.layout.item_new_index_hot10, datas);
        recyclerView1.setHasFixedSize(true);

        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getActivity());
        // HORIZONTAL makes this a side-scrolling row instead of a vertical list.
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView1.setLayoutManager(fullyLinearLayoutManager);

        recyclerView1.setAdapter(mAdatper);
        // Routes the click the same way as the "3_1" grid, reading the page name from datas and
        // the URL and forbid flag from the adapter's list.
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ((BaseActivity) getActivity()).startActivityForPageName(new StartBean(datas.get(position).getPage_name(), mAdatper.getDatas().get(position).getIcon_act_url(),
                        mAdatper.getDatas().get(position).getIs_forbid_item()));
            }
        });
    }

    //动态权限 请求功能图片资源
    public void requestRecyclerViewPower2() {
        HashMap<String, Object> params = new HashMap<>();
        // Requests the "3_3" icon group; its visibility rule covers only layoutYYFZ.
        params.put("page_no", "3_3");
        okHttpHelper.post(Contants.API.ICONLIST, params, new SpotsCallback<Icon1>(getActivity()) {
            @Override
            public void onSuccess(String response, Icon1 baseBean) throws IOException {
                List<Icon1.DataBean> datas = baseBean.getData();
                // The list is kept in data12 even when it is empty or null.
                data12 = baseBean.getData();
                if (datas != null && datas.size() != 0) {
                    layoutYYFZ.setVisibility(View.VISIBLE);
                    initRecyclerViewPower2(datas);
                } else {
                    layoutYYFZ.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRecyclerViewPower2(final List<Icon1.DataBean> datas) {


        NewFenLeiAdapter mAdatper = new NewFenLeiAdapter(getActivity(), R.layout.item_new_index_hot1, datas);
        recyclerView2.setHasFixedSize(true);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView2.setLayoutManager(fullyLinearLayoutManager);

        recyclerView2.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ((BaseActivity) getActivity()).startActivityForPageName(new StartBean(datas.get(position).getPage_name(), mAdatper.getDatas().get(position).getIcon_act_url(),
                        mAdatper.getDatas().get(position).getIs_forbid_item()));
            }
        });
    }

    //动态权限 请求功能图片资源
    public void requestRecyclerViewPower3() {
        // Requests the "3_4" icon group. Here title2 and recyclerView3 are hidden directly rather
        // than through a wrapping layout.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_no", "3_4");
        okHttpHelper.post(Contants.API.ICONLIST, params, new SpotsCallback<Icon1>(getActivity()) {
            @Override
            public void onSuccess(String response, Icon1 baseBean) throws IOException {
                List<Icon1.DataBean> datas = baseBean.getData();
                // Empty or null hides both the heading and the row; otherwise they are shown and a
                // fresh adapter is built.
                if (datas != null && datas.size() != 0) {
                    title2.setVisibility(View.VISIBLE);
                    recyclerView3.setVisibility(View.VISIBLE);
                    initRecyclerViewPower3(datas);
                } else {
                    title2.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.GONE);
                }


            }
        });
    }

    /**
     * Same setup as initRecyclerViewPower2, NewFenLeiAdapter with item_new_index_hot1 in a
     * horizontal row, applied to recyclerView3.
     */
    private void initRecyclerViewPower3(final List<Icon1.DataBean> datas) {


        NewFenLeiAdapter mAdatper = new NewFenLeiAdapter(getActivity(), R.layout.item_new_index_hot1, datas);
        recyclerView3.setHasFixedSize(true);

        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView3.setLayoutManager(fullyLinearLayoutManager);

        recyclerView3.setAdapter(mAdatper);

        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                        ((BaseActivity) getActivity()).startActivityForPageName(new StartBean(datas.get(position).getPage_name(), mAdatper.getDatas().get(position).getIcon_act_url(),
                                mAdatper.getDatas().get(position).getIs_forbid_item()));
            }
        });
    }


    /**
     * Fetches user info only to load the avatar. Every outcome other than a non-empty avatar URL
     * resets circleImageView and circleImageView2 to app_icon.
     */
    private void requestCapital() {
        okHttpHelper.post(Contants.API.GETUSERINFO, null, new SpotsCallback<GetUserInfoForm>(getActivity()) {

            @Override
            public void onSuccess(String response, GetUserInfoForm baseBean) throws IOException {
                // A non-empty URL is loaded with Picasso. user_type "2" fills both avatar views,
                // and any other type fills only circleImageView2.
                if (!TextUtils.isEmpty(baseBean.getData().getAvatarUrl())) {

                    // If the user logged out before the response arrived, no image is loaded and
                    // the previous avatars stay in place.
                    if (SHApplication.getInstance().getUser_2() != null) {
                        if (SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {
                            Picasso.with(getActivity()).load(baseBean.getData().getAvatarUrl()).into(circleImageView);
                            Picasso.with(getActivity()).load(baseBean.getData().getAvatarUrl()).into(circleImageView2);
                        } else {
                            Picasso.with(getActivity()).load(baseBean.getData().getAvatarUrl()).into(circleImageView2);
                        }
                    }

                } else {
                    circleImageView.setImageResource(R.mipmap.app_icon);
                    circleImageView2.setImageResource(R.mipmap.app_icon);
                }

            }

            // HTTP errors, unparsable JSON and transport failures all give the same fallback icon.
            @Override
            public void onError(String response, int errorCode) {
                circleImageView.setImageResource(R.mipmap.app_icon);
                circleImageView2.setImageResource(R.mipmap.app_icon);
            }

            @Override
            public void onJsonError(Response response, int responseCode, Exception e) {
                circleImageView.setImageResource(R.mipmap.app_icon);
                circleImageView2.setImageResource(R.mipmap.app_icon);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                circleImageView.setImageResource(R.mipmap.app_icon);
                circleImageView2.setImageResource(R.mipmap.app_icon);
            }
        });
    }

    /**
     * Level name from the last successful requestMemberData, passed by the avatar clicks to
     * NewPersonCenterActivity; it is empty until then.
     */
    private String huiyuandengji = "";

    /**
     * Fills the member statistics from GERENZHONGXIN and stores the level name and three web URLs
     * that later clicks use. Besides refresh and onResume, it is also sent from onPause for a
     * logged-in user.
     */
    private void requestMemberData() {
        okHttpHelper.post(Contants.API.GERENZHONGXIN, null, new SpotsCallback<HuiYuanDataForm>(getActivity()) {

            @Override
            public void onSuccess(String response, HuiYuanDataForm baseBean) throws IOException {

                // The level name is written to the view, to this fragment's field and to
                // SHApplication, so both the avatar clicks and the "个人信息" menu entry see it.
                textViewLv.setText(baseBean.getData().getPoints_and_level_info().getLevel_name());
                huiyuandengji = baseBean.getData().getPoints_and_level_info().getLevel_name();
                SHApplication.getInstance().huiyuandengji = baseBean.getData().getPoints_and_level_info().getLevel_name();
                textViewYFZ.setText("" + baseBean.getData().getPoints_and_level_info().getTotal_points());
                textViewYDL.setText("" + baseBean.getData().getPoints_and_level_info().getOil_power_value());
                textViewERP.setText("企业编号：" + baseBean.getData().getPoints_and_level_info().getCustomer_id());
                textViewKHDJ.setText("" + baseBean.getData().getPoints_and_level_info().getNext_level_name());
                textViewSJJF.setText("还需" + baseBean.getData().getPoints_and_level_info().getNeed_power_value() + "油动力");

                // member_level_no 1 to 5 selects lv1 to lv5. Any other value, including 0, leaves
                // the previous badge image unchanged.
                int i = baseBean.getData().getPoints_and_level_info().getMember_level_no();
                if (i == 1) {
                    imageViewLv.setImageResource(R.mipmap.lv1);
                } else if (i == 2) {
                    imageViewLv.setImageResource(R.mipmap.lv2);
                } else if (i == 3) {
                    imageViewLv.setImageResource(R.mipmap.lv3);
                } else if (i == 4) {
                    imageViewLv.setImageResource(R.mipmap.lv4);
                } else if (i == 5) {
                    imageViewLv.setImageResource(R.mipmap.lv5);
                }


                // The membership URL is kept in both places because the menu click reads the
                // SHApplication copy and the avatar and textViewWDQY clicks read the field.
                membership_right_url = baseBean.getData().getPoints_and_level_info().getMembership_right_url();
                SHApplication.getInstance().membership_right_url = baseBean.getData().getPoints_and_level_info().getMembership_right_url();


                points_detail_url = baseBean.getData().getPoints_and_level_info().getPoints_detail_url();
                oil_power_history_url = baseBean.getData().getPoints_and_level_info().getOil_power_history_url();
                // A non-null create_days is turned into text and stripped of trailing zeros by
                // rvZeroAndDot, so a value that prints as "30.0" is shown as "30". null is shown
                // as "--".
                if (baseBean.getData().getUser_login_info().getCreate_days() != null) {
                    joinXiTong.setText(rvZeroAndDot("" + baseBean.getData().getUser_login_info().getCreate_days()));
                } else {
                    joinXiTong.setText("--");
                }
                if (baseBean.getData().getUser_login_info().getLast_login_time() != null) {
                    joinXiTongTime.setText("上次登录系统时间：" + baseBean.getData().getUser_login_info().getLast_login_time());
                } else {
                    joinXiTongTime.setText("上次登录系统时间：------");
                }

                // textTitle11 and textCustomer are set here and again by the empty checks below.
                // The later assignments are the ones that remain, and they show "" instead of
                // "null" for missing values.
                textTitle11.setText("" + baseBean.getData().getPoints_and_level_info().getLevel_name());

                textCustomer.setText("" + baseBean.getData().getPoints_and_level_info().getCustomer_name());
                if (TextUtils.isEmpty(baseBean.getData().getPoints_and_level_info().getLevel_name())) {
                    textTitle11.setText("");
                } else {
                    textTitle11.setText(baseBean.getData().getPoints_and_level_info().getLevel_name());
                }
                if (TextUtils.isEmpty(baseBean.getData().getPoints_and_level_info().getCustomer_name())) {
                    textCustomer.setText("");
                } else {
                    textCustomer.setText(baseBean.getData().getPoints_and_level_info().getCustomer_name());
                }
                if (TextUtils.isEmpty(baseBean.getData().getPoints_and_level_info().getCustomer_id())) {
                    textView777.setText("");
                } else {
                    textView777.setText(baseBean.getData().getPoints_and_level_info().getCustomer_id());
                }


                // The background badge covers levels 0 to 5, one more than the lv image above.
                // Other values keep the previous background.
                if (baseBean.getData().getPoints_and_level_info().getMember_level_no() == 0) {
                    imageView7.setBackgroundResource(R.mipmap.huiyuan0);
                } else if (baseBean.getData().getPoints_and_level_info().getMember_level_no() == 1) {
                    imageView7.setBackgroundResource(R.mipmap.youzhandalao);
                } else if (baseBean.getData().getPoints_and_level_info().getMember_level_no() == 2) {
                    imageView7.setBackgroundResource(R.mipmap.youkudaka);
                } else if (baseBean.getData().getPoints_and_level_info().getMember_level_no() == 3) {
                    imageView7.setBackgroundResource(R.mipmap.youjindae);
                } else if (baseBean.getData().getPoints_and_level_info().getMember_level_no() == 4) {
                    imageView7.setBackgroundResource(R.mipmap.lianchangdawan);
                } else if (baseBean.getData().getPoints_and_level_info().getMember_level_no() == 5) {
                    imageView7.setBackgroundResource(R.mipmap.youtiandaheng);
                }
            }

            // On an HTTP error, the statistics are reset to dash placeholders and the badge to
            // lv1. The stored URLs and level name are left as they were, so earlier links stay
            // clickable.
            @Override
            public void onError(String response, int errorCode) {
                textViewLv.setText("--");
                textViewYFZ.setText("--");
                textViewYDL.setText("--");
                // The placeholder customer number is a fixed literal string, not a value from the
                // server.
                textViewERP.setText("企业编号：" + "0000000000");
                textViewKHDJ.setText("------");
                textViewSJJF.setText("还需" + "--" + "油动力");
                imageViewLv.setImageResource(R.mipmap.lv1);

                textTitle11.setText("--");
                textCustomer.setText("--");
            }

            @Override
            public void onJsonError(Response response, int responseCode, Exception e) {
                textViewLv.setText("--");
                textViewYFZ.setText("--");
                textViewYDL.setText("--");
                textViewERP.setText("企业编号：" + "0000000000");
                textViewKHDJ.setText("------");
                textViewSJJF.setText("还需" + "--" + "油动力");
                imageViewLv.setImageResource(R.mipmap.lv1);

                textTitle11.setText("--");
                textCustomer.setText("--");


            }

            // A transport failure changes nothing, so the last successfully loaded values stay on
            // screen.
            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    /**
     * Re-requests member data while the fragment is being paused, for a logged-in user only; the
     * callback still writes into this fragment's views when it arrives.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (SHApplication.getInstance().getUser_2() != null) {
            requestMemberData();
        }

    }


    /**
     * Strips trailing zeros, and then a trailing dot, from a decimal string. Example: "12.500"
     * becomes "12.5", and "3.0" becomes "3." and then "3".
     */
    public static String rvZeroAndDot(String s) {
        // An empty input returns null rather than "". A null input would throw, since isEmpty is
        // called on it.
        if (s.isEmpty()) return null;
        // indexOf > 0 requires a dot after the first character, so "100" keeps its zeros and ".50"
        // is returned unchanged.
        if (s.indexOf(".") > 0) {
            // Anchored at the end, the lazy 0+? still has to reach $, so it removes the whole run
            // of trailing zeros, not just one.
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * Called when the fragment is shown or hidden within the same activity, where onResume does
     * not run again; showing it re-fetches only the "3_1" icon grid.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            //隐藏界面
            LogU.e("打印界面显示隐藏------》", "界面隐藏");

        } else {
            //显示界面
            LogU.e("打印界面显示隐藏------》", "界面展示");
            // The return value of this call is not used.
            SHApplication.getInstance().getUser_2();

            requestRecyclerViewPower();
        }
    }


    /**
     * Shows a dialog from item_mytiyou_order_dialog11 whose confirm button opens the registration
     * page in NewWebViewActivity4 and whose cancel button only closes it.
     */
    private void showIDCard1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mytiyou_order_dialog11, null);
        builder.setView(view);
        // builder.show() both displays the dialog and returns it, so the button handlers below can
        // dismiss it.
        final AlertDialog dialog = builder.show();
        TextView name = (TextView) view.findViewById(R.id.text_name);

        Button cancelButton = (Button) view.findViewById(R.id.item_btn_cancel_code);

        Button makeSourceButton = (Button) view.findViewById(R.id.item_btn_code);


        makeSourceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

                Intent intent = new Intent(getActivity(), NewWebViewActivity4.class);
                // A logged-in user gets QIYEZHUCE_URL, and anyone else gets the literal relative
                // RegisterType path, both under the "newweburl4" key.
                String url = SHApplication.getInstance().getUser_2() != null ? Contants.QIYEZHUCE_URL : "/hgy_h5/index.html#/RegisterType";
                intent.putExtra("newweburl4", url);
                startActivity(intent);


            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });


    }

}
