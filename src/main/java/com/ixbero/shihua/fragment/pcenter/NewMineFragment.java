/*
 * Builds the personal-center screen: it fills several RecyclerViews with menu entries and icon
 * groups fetched from the server, loads the user's avatar, and animates a swap between two card
 * layouts. init registers the fragment on the application singleton, runs refresh to start every
 * request, then wires the click listeners. onResume repeats the icon and avatar requests and
 * redraws name and type from the cached user, and onDestroyView drops the registration. Each
 * request's onSuccess builds a new adapter for its list, and item clicks go to
 * startActivityForPageName with the item's page name and URL.
 */
package com.ixbero.shihua.fragment.pcenter;

import com.ixbero.shihua.http.Contants;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.setting.NewPersonCenterActivity;
import com.ixbero.shihua.activity.pcenter.setting.PersonCenterActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.FenLeiAdapter;
import com.ixbero.shihua.adapter.NewFenLeiAdapter;
import com.ixbero.shihua.adapter.ToolAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.GetUserInfoForm;
import com.ixbero.shihua.bean.Icon1;
import com.ixbero.shihua.bean.PersonItem;
import com.ixbero.shihua.bean.TokenData;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.SpotsCallback;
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

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_new_mine)
public class NewMineFragment extends BaseFragment
        implements TranslucentScrollView.TranslucentChangedListener {
    /**
     * Set to "1" when the moveLayout tap starts the swap to layout2, and back to "0" when the
     * layoutShouQi tap reverses it.
     */
    private String flag = "0";

    /**
     * Tapping this image opens PersonCenterActivity; the separate avatar view circleImageView
     * opens NewPersonCenterActivity instead.
     */
    @ViewInject(R.id.fg_mine_cimg)
    private CircleImageView mCircleImageView;

    @ViewInject(R.id.title1)
    private TextView title1;
    /**
     * Hidden together with recyclerView3 when the "3_4" icon group comes back empty, and shown
     * again when it has items.
     */
    @ViewInject(R.id.title2)
    private TextView title2;
    @ViewInject(R.id.title3)
    private TextView title3;

    /**
     * requestCapital fills this view with the server's avatar URL, or with the app icon on an
     * empty URL or any failed request.
     */
    @ViewInject(R.id.imageView2)
    private CircleImageView circleImageView;//头像

    @ViewInject(R.id.textView3)
    private TextView textViewName;//用户名
    @ViewInject(R.id.textView)
    private TextView textViewLv;//类型
    @ViewInject(R.id.imageView)
    private ImageView imageViewLv;
    @ViewInject(R.id.textView4)
    private TextView textViewYFZ;
    @ViewInject(R.id.textView10)
    private TextView textViewWDQY;
    @ViewInject(R.id.text_erp)
    private TextView textViewERP;
    @ViewInject(R.id.textView6)
    private TextView textViewYDL;
    @ViewInject(R.id.textView9)
    private TextView textViewKHDJ;
    @ViewInject(R.id.textView8)
    private TextView textViewSJJF;

    @ViewInject(R.id.fg_mine_gn_rl)
    private RecyclerView mRecyclerViewGN;//功能入口
    @ViewInject(R.id.fg_mine_gn_rl1)
    private RecyclerView mRecyclerViewGN1;//功能入口1

    @ViewInject(R.id.fg_mine_title)
    private TranslucentMineTitle textTitle;
    @ViewInject(R.id.fg_mine_name)
    private TextView textName;
    @ViewInject(R.id.fg_mine_center)
    private RelativeLayout mRelativeLayout;
    @ViewInject(R.id.fg_mine_ltd)
    private TextView textLtd;


    /**
     * Shows the "3_1" icon group as a four-column grid.
     */
    @ViewInject(R.id.fg_mine_rl_power)
    private RecyclerView mRecyclerViewPower;
    @ViewInject(R.id.fg_mine_rl_zhuanyoufenzi)
    private RecyclerView recyclerView1;
    @ViewInject(R.id.fg_mine_rl_yongyoufenzi)
    private RecyclerView recyclerView2;
    @ViewInject(R.id.fg_mine_rl_youdongli)
    private RecyclerView recyclerView3;
    /**
     * Tapping this view starts the animation that slides layout1 out and brings layout2 in.
     */
    @ViewInject(R.id.move_layout)
    private TextView moveLayout;
    @ViewInject(R.id.layout1)
    private RelativeLayout layout1;
    @ViewInject(R.id.layout2)
    private RelativeLayout layout2;
    @ViewInject(R.id.move_layout1)
    private TextView moveLayout1;
    //电子会员卡
    @ViewInject(R.id.layout_dianzihuiyuanka)
    private LinearLayout layoutDZHYK;
    /**
     * Shown only while layout2 is up; tapping it plays the reverse animation.
     */
    @ViewInject(R.id.layout_shouqi)
    private LinearLayout layoutShouQi;
    @ViewInject(R.id.layout_zhuanyoufenzi)
    private LinearLayout layoutZYFZ;
    @ViewInject(R.id.layout_yongyoufenzi)
    private LinearLayout layoutYYFZ;
    @ViewInject(R.id.text_title1)
    private TextView textTitle1;
    @ViewInject(R.id.text_title2)
    private TextView textTitle2;

    /**
     * title and imgs are parallel arrays, so entry i of one goes with entry i of the other;
     * requestRecyclerViewGN1 reads indexes 0 to 3, so both must keep at least four entries.
     */
    private String[] title = new String[]{"下载分享", "关于我们", "个人信息", "设置"};
    private int[] imgs = new int[]{R.mipmap.xiazai_fenxiang, R.mipmap.guanyu_women, R.mipmap.geren_xinxi, R.mipmap.she_zhi};

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The injected fields stay null until this call returns, so no view may be touched before
        // it.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Exposes this instance through the application singleton; onDestroyView sets it back to
        // null, so the reference lasts only while the view exists.
        SHApplication.getInstance().mNewMineFragment = this;

        initBGTitle();
        // The requests are asynchronous: init returns before any list is filled, and each list
        // appears when its own callback arrives.
        refresh();
        initListener();
    }

    /**
     * Builds the second menu from the local arrays, with no network call; each PersonItem gets the
     * same label as its first and third argument.
     */
    private void requestRecyclerViewGN1() {
        List<PersonItem> data = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            data.add(new PersonItem(title[i], imgs[i], title[i]));
        }
        initRecyclerViewGN1(data);
    }


    /**
     * 功能入口
     */
    private void requestRecyclerViewGN() {
        HashMap<String, Object> params = new HashMap<>();
        TokenData.DataBean user = SHApplication.getInstance().getUser_2();
        // With no cached user there is no user_type to send, so the method returns without a
        // request and the menu list keeps whatever it showed before.
        if (user == null) {
            return;
        }
        // The server picks the menu entries by this user type, so different kinds of user can see
        // different entries.
        params.put("user_type", user.getUser_type());
        okHttpHelper.post(Contants.SERVER + "hgy/v1/personal_menu", params, new SpotsCallback<BaseBean<PersonItem>>(getActivity()) {
            @Override
            public void onSuccess(String json, BaseBean<PersonItem> baseBean) throws IOException {
                final List<PersonItem> data = baseBean.getData();
                initRecyclerViewGN(data);
            }
        });
    }

    /**
     * Each call makes a new adapter that replaces the previous one, so a repeated refresh redraws
     * the list rather than appending to it.
     */
    private void initRecyclerViewGN(final List<PersonItem> datas) {
        ToolAdapter mAdatper = new ToolAdapter(getActivity(), R.layout.item_person_center_gn, datas);

        mRecyclerViewGN.setHasFixedSize(true);
        mRecyclerViewGN.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerViewGN.setAdapter(mAdatper);

        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click handler reads from the list captured at build time by adapter
                // position, so that list must stay in step with what the adapter shows.
                String pageName = datas.get(position).getPage_name();
                String url = datas.get(position).getDetail_url();
                startActivityForPageName(pageName, url);
            }
        });
    }

    private void initRecyclerViewGN1(final List<PersonItem> datas) {
        // Same adapter and row layout as the server menu, except for the extra true argument
        // passed to ToolAdapter.
        ToolAdapter mAdatper = new ToolAdapter(getActivity(), R.layout.item_person_center_gn, datas, true);

        mRecyclerViewGN1.setHasFixedSize(true);
        mRecyclerViewGN1.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerViewGN1.setAdapter(mAdatper);

        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String pageName = datas.get(position).getPage_name();
                // Local entries carry no detail URL, so an empty string is passed in its place.
                startActivityForPageName(pageName, "");
            }
        });
    }

    private void initBGTitle() {
    }

    private void initListener() {
        mCircleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PersonCenterActivity.class));
            }
        });
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), NewPersonCenterActivity.class));
            }
        });

        // Both layouts move for 1000 ms at the same time: layout1 slides down by 1.2 of its own
        // height (200 px tall means 240 px) while layout2 moves up by one full height. layout2 is
        // made visible first so its animation can be seen.
        moveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout2.setVisibility(View.VISIBLE);
                AnimationSet animationSet1 = new AnimationSet(true);
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 1.2f);
                translateAnimation.setDuration(1000);
                // Fill-after keeps layout1 at its end offset after the animation; without it the
                // view would jump back to its start position before the end handler hides it.
                animationSet1.setFillAfter(true);
                animationSet1.addAnimation(translateAnimation);
                layout1.startAnimation(animationSet1);
                // The listener is set just after startAnimation but in the same pass on the UI
                // thread, before the first frame is drawn, so it still receives the end callback.
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Both end handlers make the same visibility changes, so the final state
                        // is the same whichever animation finishes first.
                        layout1.setVisibility(View.GONE);
                        layoutDZHYK.setVisibility(View.GONE);
                        layoutShouQi.setVisibility(View.VISIBLE);
                        // Clearing the animation drops the filled transform, so the view's later
                        // visibility and position come from its layout alone.
                        layout1.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // layout2 moves from its resting place to one full height above it, with
                // fill-after holding it there until the end handler clears the animation.
                AnimationSet animationSet2 = new AnimationSet(true);
                TranslateAnimation translateAnimation2 = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, -1f);
                translateAnimation2.setDuration(1000);
                animationSet2.setFillAfter(true);
                animationSet2.addAnimation(translateAnimation2);
                layout2.startAnimation(animationSet2);
                translateAnimation2.setAnimationListener(new Animation.AnimationListener() {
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
                flag = "1";
            }
        });

        // Reverses the swap: layout1 is made visible and slides up from 1.2 heights below back to
        // rest, while layout2 returns from one height above to rest, both over 1000 ms.
        layoutShouQi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout1.setVisibility(View.VISIBLE);
                AnimationSet animationSet2 = new AnimationSet(true);
                TranslateAnimation translateAnimation2 = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, -1f,
                        Animation.RELATIVE_TO_SELF, 0f);
                translateAnimation2.setDuration(1000);
                animationSet2.setFillAfter(true);
                animationSet2.addAnimation(translateAnimation2);
                layout2.startAnimation(animationSet2);
                translateAnimation2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The membership-card row comes back and the collapse row is hidden, which
                        // restores the state from before the moveLayout tap.
                        layout2.setVisibility(View.GONE);
                        layoutDZHYK.setVisibility(View.VISIBLE);
                        layoutShouQi.setVisibility(View.GONE);
                        layout2.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                AnimationSet animationSet = new AnimationSet(true);
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 1.2f,
                        Animation.RELATIVE_TO_SELF, 0f);
                translateAnimation.setDuration(1000);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(translateAnimation);
                layout1.startAnimation(animationSet);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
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
                flag = "0";
            }
        });

        moveLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }

        });
    }

    /**
     * The four icon requests differ only in page_no ("3_1" to "3_4") and in the list they fill.
     * This one has no empty check, so its section stays visible even when the group is empty.
     */
    public void requestRecyclerViewPower() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_no", "3_1");
        okHttpHelper.post(Contants.SERVER + "public/v1/icon_list", params, new SpotsCallback<Icon1>(getActivity()) {
            @Override
            public void onSuccess(String json, Icon1 i) throws IOException {
                final List<Icon1.DataBean> data = i.getData();
                initRecyclerViewPower(data);
            }
        });
    }

    private void initRecyclerViewPower(final List<Icon1.DataBean> datas) {
        final FenLeiAdapter mAdatper = new FenLeiAdapter(getActivity(), R.layout.item_index_hot, datas);

        mRecyclerViewPower.setHasFixedSize(true);
        // A four-column grid, so eight icons fill two rows.
        mRecyclerViewPower.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        mRecyclerViewPower.setAdapter(mAdatper);

        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String pageName = datas.get(position).getPage_name();
                // The page name comes from the captured list and the URL from the adapter's own
                // list, both at the same position.
                String url = (mAdatper.getDatas().get(position).getIcon_act_url());
                startActivityForPageName(pageName, url);
            }
        });
    }

    @Override
    public void onTranslucentChanged(int transAlpha) {
        // The title text appears only once the alpha passes 48: 48 keeps it hidden and 49 shows
        // it.
        textTitle.tvTitle.setVisibility(transAlpha > 48 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the screen re-requests the four icon groups and the avatar, but not the
        // two menu lists, which only refresh rebuilds.
        requestRecyclerViewPower();
        requestRecyclerViewPower1();
        requestRecyclerViewPower2();
        requestRecyclerViewPower3();

        requestCapital();
        TokenData.DataBean user = SHApplication.getInstance().getUser_2();
        // Name and type come from the locally cached user without a network call, and they are
        // left unchanged when no user is cached.
        if (user != null) {
            textViewName.setText(user.getUser_name());
            textViewLv.setText(user.getUser_type_name());
        }
    }

    /**
     * Public entry that re-runs every request on this screen, including both menu lists that
     * onResume skips.
     */
    public void refresh() {
        requestRecyclerViewPower();
        requestRecyclerViewPower1();
        requestRecyclerViewPower2();
        requestRecyclerViewPower3();
        requestRecyclerViewGN();
        requestRecyclerViewGN1();
        requestCapital();
    }

    @Override
    public void onDestroyView() {
        // The registration is cleared before the base class tears down the view, so the singleton
        // never keeps pointing at this fragment after its views are gone.
        SHApplication.getInstance().mNewMineFragment = null;
        super.onDestroyView();
    }

    public void requestRecyclerViewPower1() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_no", "3_2");
        okHttpHelper.post(Contants.SERVER + "public/v1/icon_list", params, new SpotsCallback<Icon1>(getActivity()) {
            @Override
            public void onSuccess(String json, Icon1 i) throws IOException {
                final List<Icon1.DataBean> data = i.getData();
                // A null or empty group hides the whole layoutZYFZ section instead of showing an
                // empty row under its header.
                if (data != null && data.size() != 0) {
                    layoutZYFZ.setVisibility(View.VISIBLE);
                    initRecyclerViewPower1(data);
                } else {
                    layoutZYFZ.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRecyclerViewPower1(final List<Icon1.DataBean> datas) {
        final NewFenLeiAdapter mAdatper = new NewFenLeiAdapter(getActivity(), R.layout.item_new_index_hot1, datas);

        recyclerView1.setHasFixedSize(true);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        // Horizontal orientation lays the group out as a single row of icons instead of a vertical
        // column.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView1.setLayoutManager(linearLayoutManager);
        recyclerView1.setAdapter(mAdatper);

        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String pageName = datas.get(position).getPage_name();
                String url = (mAdatper.getDatas().get(position).getIcon_act_url());
                startActivityForPageName(pageName, url);
            }
        });
    }

    public void requestRecyclerViewPower2() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_no", "3_3");
        okHttpHelper.post(Contants.SERVER + "public/v1/icon_list", params, new SpotsCallback<Icon1>(getActivity()) {
            @Override
            public void onSuccess(String json, Icon1 i) throws IOException {
                final List<Icon1.DataBean> data = i.getData();
                // Same rule as the "3_2" group, applied to the layoutYYFZ section.
                if (data != null && data.size() != 0) {
                    layoutYYFZ.setVisibility(View.VISIBLE);
                    initRecyclerViewPower2(data);
                } else {
                    layoutYYFZ.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRecyclerViewPower2(final List<Icon1.DataBean> datas) {
        final NewFenLeiAdapter mAdatper = new NewFenLeiAdapter(getActivity(), R.layout.item_new_index_hot1, datas);

        recyclerView2.setHasFixedSize(true);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView2.setLayoutManager(linearLayoutManager);
        recyclerView2.setAdapter(mAdatper);

        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String pageName = datas.get(position).getPage_name();
                String url = (mAdatper.getDatas().get(position).getIcon_act_url());
                startActivityForPageName(pageName, url);
            }
        });
    }

    public void requestRecyclerViewPower3() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_no", "3_4");
        okHttpHelper.post(Contants.SERVER + "public/v1/icon_list", params, new SpotsCallback<Icon1>(getActivity()) {
            @Override
            public void onSuccess(String json, Icon1 i) throws IOException {
                final List<Icon1.DataBean> data = i.getData();
                if (data != null && data.size() != 0) {
                    // For this group the title and the list are shown or hidden one by one, since
                    // no single wrapper layout is toggled here.
                    title2.setVisibility(View.VISIBLE);
                    recyclerView3.setVisibility(View.VISIBLE);
                    initRecyclerViewPower3(data);
                } else {
                    title2.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRecyclerViewPower3(final List<Icon1.DataBean> datas) {
        final NewFenLeiAdapter mAdatper = new NewFenLeiAdapter(getActivity(), R.layout.item_new_index_hot1, datas);

        recyclerView3.setHasFixedSize(true);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView3.setLayoutManager(linearLayoutManager);
        recyclerView3.setAdapter(mAdatper);

        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String pageName = datas.get(position).getPage_name();
                String url = (mAdatper.getDatas().get(position).getIcon_act_url());
                startActivityForPageName(pageName, url);
            }
        });
    }

    /**
     * 请求用户信息并加载头像
     */
    private void requestCapital() {
        // Sends no parameters. On success a non-empty avatar URL is loaded into the avatar view
        // with Picasso, and an empty or null URL falls back to the app icon.
        okHttpHelper.post(Contants.SERVER + "pri/v1/updateUserInfo/getUserInfo", null, new SpotsCallback<GetUserInfoForm>(getActivity()) {
            @Override
            public void onSuccess(String json, GetUserInfoForm baseBean) throws IOException {
                if (!TextUtils.isEmpty(baseBean.getData().getAvatarUrl())){
                    Picasso.with(getActivity())
                            .load(baseBean.getData().getAvatarUrl())
                            .into(circleImageView);
                }else {
                    circleImageView.setImageResource(R.mipmap.app_icon);
                }
            }

            @Override
            public void onError(String message, int code) {
                // Server errors, JSON parse errors and transport failures also set the app icon,
                // so each of these outcomes leaves the avatar showing an image.
                circleImageView.setImageResource(R.mipmap.app_icon);
            }

            @Override
            public void onJsonError(Response response, int code, Exception e) {
                circleImageView.setImageResource(R.mipmap.app_icon);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                circleImageView.setImageResource(R.mipmap.app_icon);
            }
        });
    }
}
