/*
 * Shows the personal-center screen: avatar, user name and type, a server-driven menu list, a fixed
 * local menu list, a four-column icon grid, and a title bar that fades in while scrolling. init
 * registers this fragment in the application singleton, wires the scroll view, runs refresh to
 * issue every load, then attaches the avatar click. onResume reloads the avatar and icon grid and
 * fills the name labels from the cached user. Every list click hands a page name and URL to
 * startActivityForPageName, and onDestroyView clears the singleton reference.
 */
package com.ixbero.shihua.fragment.pcenter;

import com.ixbero.shihua.http.Contants;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.setting.NewPersonCenterActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.FenLeiAdapter;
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

/**
 * 我的
 **/
@ContentView(R.layout.fragment_mine)
public class MineFragment extends BaseFragment implements TranslucentScrollView.TranslucentChangedListener {
    /**
     * Filled by xUtils during createView's inject call, so these views are null until createView
     * has run.
     */
    @ViewInject(R.id.fg_mine_center)
    private RelativeLayout mRelativeLayout;
    @ViewInject(R.id.fg_mine_scrollview)
    private TranslucentScrollView mTranslucentScrollView;
    @ViewInject(R.id.fg_mine_title)
    private TranslucentMineTitle textTitle;
    @ViewInject(R.id.fg_mine_gn_rl)
    private RecyclerView mRecyclerViewGN;
    @ViewInject(R.id.fg_mine_gn_rl1)
    private RecyclerView mRecyclerViewGN1;
    @ViewInject(R.id.fg_mine_rl_power)
    private RecyclerView mRecyclerViewPower;
    @ViewInject(R.id.fg_mine_name)
    private TextView textName;
    @ViewInject(R.id.fg_mine_ltd)
    private TextView textLtd;

    @ViewInject(R.id.fg_mine_cimg)
    private CircleImageView mCircleImageView;

    /**
     * title and imgs are parallel arrays: index i of each builds one local menu entry, so both
     * need at least four elements in matching order.
     */
    private String[] title = new String[]{"下载分享",
            "关于我们", "个人信息", "设置"};
    private int[] imgs = new int[]{R.mipmap.xiazai_fenxiang,
            R.mipmap.guanyu_women, R.mipmap.geren_xinxi, R.mipmap.she_zhi};


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inject inflates the layout named by @ContentView and fills every @ViewInject field; init
        // relies on this having happened.
        return x.view().inject(this, inflater, container);
    }


    @Override
    public void init() {

        // Publishes this instance on the application object so code holding it can reach the
        // fragment; onDestroyView sets it back to null.
        SHApplication.getInstance().mMineFragment = this;

        initBGTitle();
        refresh();
        initListener();
    }


    private void requestRecyclerViewGN1() {
        List<PersonItem> data = new ArrayList<>();
        // The bound is fixed at 4 rather than taken from the arrays, and the title doubles as the
        // item's page name, which the click handler later routes on.
        for (int i = 0; i < 4; i++) {
            data.add(new PersonItem(title[i], imgs[i], title[i]));
        }
        initRecyclerViewGN1(data);
    }


    private void requestRecyclerViewGN() {
        TokenData.DataBean user_2 = SHApplication.getInstance().getUser_2();
        // Without a cached user there is no user_type to send, so the server menu is never
        // requested and that list stays empty.
        if (user_2 == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_type", user_2.getUser_type());
        okHttpHelper.post(Contants.SERVER + "hgy/v1/personal_menu", params, new SpotsCallback<BaseBean<PersonItem>>(getActivity()) {
            @Override
            public void onSuccess(String json, BaseBean<PersonItem> baseBean) throws IOException {
                final List<PersonItem> data = baseBean.getData();
                initRecyclerViewGN(data);
            }
        });
    }

    /**
     * Each call builds a fresh adapter and replaces whatever the RecyclerView held, so repeated
     * refreshes do not stack items.
     */
    private void initRecyclerViewGN(final List<PersonItem> datas) {
        // 设置适配器
        final ToolAdapter mAdatper = new ToolAdapter(getActivity(), R.layout.item_person_center_gn, datas);
        mRecyclerViewGN.setHasFixedSize(true);
        mRecyclerViewGN.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerViewGN.setAdapter(mAdatper);
        // item点击监听
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads from the list captured when the adapter was built, so the clicked position
                // maps to the same data the row shows.
                String page_name = datas.get(position).getPage_name();
                String url = datas.get(position).getDetail_url();
                startActivityForPageName(page_name, url);
            }
        });

    }

    private void initRecyclerViewGN1(final List<PersonItem> datas) {
        // 设置适配器
        final ToolAdapter mAdatper = new ToolAdapter(getActivity(), R.layout.item_person_center_gn, datas, true);
        mRecyclerViewGN1.setHasFixedSize(true);
        mRecyclerViewGN1.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerViewGN1.setAdapter(mAdatper);
        // item点击监听
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String page_name1 = datas.get(position).getPage_name();

                // Local entries carry no detail URL, so only the page name decides where the click
                // goes.
                startActivityForPageName(page_name1, "");
            }
        });

    }


    /**
     * 初始化背景title
     */
    private void initBGTitle() {

        // The scroll view zooms the header layout on pull and fades textTitle toward main_orgen as
        // content scrolls, reporting the current alpha back through onTranslucentChanged.
        mTranslucentScrollView.setPullZoomView(mRelativeLayout);

        mTranslucentScrollView.setTransView(textTitle);

        mTranslucentScrollView.setTransColor(getResources().getColor(R.color.main_orgen));

        mTranslucentScrollView.setTranslucentChangedListener(this);

    }

    /**
     * Called by the scroll view with the title bar's alpha; with the threshold of 48, an alpha of
     * 30 hides the title text and 49 shows it.
     */
    @Override
    public void onTranslucentChanged(int transAlpha) {
        // 标题栏足够不透明时才显示标题文字
        textTitle.tvTitle.setVisibility(transAlpha > 48 ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化listener
     */
    private void initListener() {
        //个人信息

        mCircleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NewPersonCenterActivity.class));
            }
        });
    }


    /**
     * Public so it can be called from outside the fragment as well as from refresh and onResume;
     * the page_no value is sent as is.
     */
    public void requestRecyclerViewPower() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_no", "3_1");
        okHttpHelper.post(Contants.SERVER + "public/v1/icon_list", params
                , new SpotsCallback<Icon1>(getActivity()) {
                    @Override
                    public void onSuccess(String json, Icon1 icon) throws IOException {
                        final List<Icon1.DataBean> data = icon.getData();
                        initRecyclerViewPower(data);
                    }
                });
    }

    private void initRecyclerViewPower(final List<Icon1.DataBean> datas) {
        // 设置适配器
        final FenLeiAdapter mAdatper = new FenLeiAdapter(getActivity(), R.layout.item_index_hot, datas);
        mRecyclerViewPower.setHasFixedSize(true);
        // Four columns, so for example six icons lay out as one row of four and a second row of
        // two.
        mRecyclerViewPower.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        mRecyclerViewPower.setAdapter(mAdatper);
        // item点击监听
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String page_name = datas.get(position).getPage_name();
                // The page name comes from the captured list and the URL from the adapter's list;
                // both are read at the same position.
                String url = mAdatper.getDatas().get(position).getIcon_act_url();
                startActivityForPageName(page_name, url);
            }
        });

    }

    /**
     * Avatar and icon grid are requested again on every resume, while the name and type labels
     * come only from the cached user, not from the getUserInfo response.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestCapital();
        requestRecyclerViewPower();
        TokenData.DataBean user_2 = SHApplication.getInstance().getUser_2();
        if (user_2 != null) {
            textName.setText(user_2.getUser_name());
            textLtd.setText(user_2.getUser_type_name());
        }
    }

    /**
     * 刷新界面
     */
    public void refresh() {
        requestCapital();
        requestRecyclerViewPower();
        requestRecyclerViewGN();
        requestRecyclerViewGN1();
    }

    @Override
    public void onDestroyView() {
        // Cleared before the super call so the application object stops pointing at a fragment
        // whose views are being torn down.
        SHApplication.getInstance().mMineFragment = null;
        super.onDestroyView();
    }

    private void requestCapital() {
        // Sent with no parameters; the server answers for the current session.
        okHttpHelper.post(Contants.SERVER + "pri/v1/updateUserInfo/getUserInfo", null, new SpotsCallback<GetUserInfoForm>(getActivity()) {
            @Override
            public void onSuccess(String json, GetUserInfoForm baseBean) throws IOException {
                // A null or empty avatar URL falls back to the app icon instead of leaving the
                // previous image.
                if (!TextUtils.isEmpty(baseBean.getData().getAvatarUrl())) {
                    Picasso.with(getActivity())
                            .load(baseBean.getData().getAvatarUrl())
                            .into(mCircleImageView);
                } else {
                    mCircleImageView.setImageResource(R.mipmap.app_icon);
                }

            }

            // Server errors, unparseable JSON and network failures each reset the avatar to the
            // app icon, matching the empty-URL case.
            @Override
            public void onError(String message, int code) {
                mCircleImageView.setImageResource(R.mipmap.app_icon);
            }

            @Override
            public void onJsonError(Response response, int code, Exception e) {
                mCircleImageView.setImageResource(R.mipmap.app_icon);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                mCircleImageView.setImageResource(R.mipmap.app_icon);
            }
        });
    }


}
