/*
 * Builds a home-style screen with an image banner slider, two icon grids, a horizontal list of
 * managers and a rolling notice board, each filled by its own POST request. refresh() reads a
 * stored flag from shared preferences into the application singleton, shows or hides the
 * flag-dependent sections, then fires the requests. Each success callback builds a fresh adapter
 * for its section. The notice request runs only for users of type "3" or "4", and its response
 * sets contentUrl, which the notice click handlers read. refresh() runs once from init() and again
 * whenever a "login_or_out" MessageEvent is delivered.
 */
package com.ixbero.shihua.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity;
import com.ixbero.shihua.activity.helper.WebViewActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.wait.KehujlActivity;
import com.ixbero.shihua.activity.wait.KehujlDetailActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.FenLeiAdapter;
import com.ixbero.shihua.adapter.HDAdapter;
import com.ixbero.shihua.adapter.KHJLAdapter;
import com.ixbero.shihua.adapter.RollingTextAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Banner;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.Icon1;
import com.ixbero.shihua.bean.Manager;
import com.ixbero.shihua.bean.MessageEvent;
import com.ixbero.shihua.bean.NoticeGetListForm;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.StartBean;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.helper.GridSpacingItemDecoration;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.Config;
import com.ixbero.shihua.utils.IndexLoginListener;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.FullyGridLayoutManager;
import com.ixbero.shihua.view.FullyLinearLayoutManager;
import com.ixbero.shihua.view.TextViewSwitcher;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_huileyuan)//布局
public class HuiLeYuanFragment extends BaseFragment implements IndexLoginListener {
    @ViewInject(R.id.fg_index_slider)
    private SliderLayout sliderLayout;
    private List<Banner> mBanners;
    private KHJLAdapter mKhjlAdapter;
    @ViewInject(R.id.fg_huileyuan_hd_rlv)
    private RecyclerView mRecyclerViewHD;
    private HDAdapter mHdAdapter;
    /**
     * Kept as one final instance so initRecyclerViewHD can remove it before adding it again; with
     * a new decoration on every refresh, spacing would pile up on the grid.
     */
    private final GridSpacingItemDecoration mHdDecoration = new GridSpacingItemDecoration(2, 1, true);
    @ViewInject(R.id.fg_huileyuan_kehu_rlv)
    private RecyclerView mRecyclerViewKHJL;
    @ViewInject(R.id.fg_huileyuan_tool_rlv)
    private RecyclerView mRecyclerViewTool;


    @ViewInject(R.id.fg_huileyuan_huodong)
    private ImageView imageViewHD;
    @ViewInject(R.id.fg_huileyuan_genduo)
    private TextView textGenDuo;

    @ViewInject(R.id.rolltext)
    private TextViewSwitcher rollingText;
    private Random randomColor;
    @ViewInject(R.id.fg_huileyuan_genduo1)
    private TextView textGengDuo1;
    /**
     * Empty until a notice response arrives, so notice clicks before that only show the failure
     * toast.
     */
    private String contentUrl;

    @ViewInject(R.id.layout_paomadeng)
    private LinearLayout layoutPaoMaDeng;
    @ViewInject(R.id.zhongshihua_layout)
    private LinearLayout layoutZSH;
    @ViewInject(R.id.zhongshihua_layout1)
    private RelativeLayout layoutZSH1;
    private  int[] icon = {
            R.mipmap.huigouyou_hongbao, R.mipmap.huigouyou_jinbi,
            R.mipmap.huigouyou_shangcheng, R.mipmap.huigouyou_kefu  };
    //名字利用字符串数组保存
    private  String[] name2 = {"油分子商城", "每日签到", "经理管理", "在线客服"};

    private  String[] name;
    private  String[] name1 = {"油分子商城", "每日签到", "油分子流水", "在线客服"};
    //利用字符串数组保存描述信息
    private  String[] desc = {"0元好物就在这里", "签到后获取油分子", "签到后获取油分子", "0元好物就在这里"};


    /**
     * Replaced, not just refilled, by each notice response; the rolling adapter reads this field
     * each time it is called, so it always sees the latest list.
     */
    private List<NoticeGetListForm.DataBean.NoticeInfomationListBean> data = new ArrayList<>();
    int[] textColor = {android.R.color.holo_blue_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_purple,
            android.R.color.holo_red_light,
            android.R.color.black,
            android.R.color.holo_orange_dark};
    SharedPreferences sp1 = null;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hands the hosting IndexActivity a reference to this fragment; under any other host this
        // step is skipped.
        if (getActivity() instanceof IndexActivity) {
            IndexActivity indexActivity = (IndexActivity) getActivity();
            indexActivity.huiLeYuanFragment = this;
        }

        // xUtils inflates the layout named in @ContentView and fills every @ViewInject field here,
        // so those view fields are null until this returns and init() must run after it.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Created before refresh() because the notice adapter's getView calls randomColor and
        // would fail on null.
        randomColor = new Random();
        refresh();
        initListener();
    }

    private void initListener() {
        rollingText.setOnItemClickListener(new TextViewSwitcher.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                // Both notice entry points share this guard, so an empty contentUrl turns a click
                // into a toast instead of opening an empty page.
                if (!TextUtils.isEmpty(contentUrl)) {
                    Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
                    intent.putExtra("newweburl", contentUrl);
                    startActivity(intent);
                } else {
                    ToastUtils.show(getActivity(), "跳转公告栏详情界面失败");
                }
            }
        });

        textGengDuo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(contentUrl)) {
                    Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
                    intent.putExtra("newweburl", contentUrl);
                    ((BaseActivity) getActivity()).start(intent, true);
                } else {
                    ToastUtils.show(getActivity(), "跳转公告栏详情界面失败");
                }
            }
        });
        textGenDuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).startJinXiang(new Intent(getActivity(), KehujlActivity.class), false);
            }
        });
        imageViewHD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    //客户经理数据
    private void requestKHJLData() {
        HashMap<String, Object> params = new HashMap<>();
        // The manager list always asks for page 0; there is no paging beyond it here.
        params.put("page_no", 0);
        okHttpHelper.post(Contants.API.MANAGERYUIJIAN, params, new SpotsCallback<Page<Manager>>(getActivity()) {
            @Override
            public void onSuccess(String message, Page<Manager> managePage) throws IOException {
                initRecyclerViewKHJL(managePage.getData());
            }
        });
    }

    private void requestHDData() {
        HashMap<String, Object> params = new HashMap<>();
        // "2_2" picks this grid's icons from ICONLIST; the tool grid asks the same endpoint with
        // "2_1".
        params.put("page_no", "2_2");
        okHttpHelper.post(Contants.API.ICONLIST, params, new SpotsCallback<Icon1>(getActivity()) {
            @Override
            public void onSuccess(String message, Icon1 icon) throws IOException {
                List<Icon1.DataBean> data = icon.getData();
                // A null or empty response hides the grid, so no empty block is left on screen.
                if (data != null && data.size() != 0) {
                    mRecyclerViewHD.setVisibility(View.VISIBLE);
                    initRecyclerViewHD(data);
                } else {
                    mRecyclerViewHD.setVisibility(View.GONE);
                }
            }
        });
    }

    private void requestBanner() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_no", 2);
        okHttpHelper.post(Contants.API.BANNER, params, new SpotsCallback<BaseBean<Banner>>(getActivity()) {
            @Override
            public void onSuccess(String message, BaseBean<Banner> bannerBaseBean) throws IOException {
                // Kept in mBanners as well as shown, so the last loaded banners stay on the
                // fragment.
                mBanners = bannerBaseBean.getData();
                showSliderViews(mBanners);
            }


            // Overridden with an empty body, so SpotsCallback's own behaviour at this point is not
            // run for the banner request.
            @Override
            public void onBeforeRequest(Request request) {

            }

            // Also empty, so a JSON error on the banner request leaves the old or empty slider
            // with no message.
            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 通过bean显示广告
     *
     * @param list
     */
    private void showSliderViews(List<Banner> list) {
        // Clears earlier slides first; without it each refresh would append another copy of every
        // banner.
        sliderLayout.removeAllSliders();

        // A null list still reaches the settings below, leaving an empty slider that is configured
        // all the same.
        if (list != null) {
            // Declared final so each slide's click listener captures its own banner.
            for (final Banner banner : list) {
                DefaultSliderView sliderView = new DefaultSliderView(getActivity());
                sliderView.image(
                        banner.getImg_url());
                // The slide needs a bundle before getBundle() can be written, and the title is
                // stored under "key".
                sliderView.bundle(new Bundle());
                sliderView.getBundle().putString("key",
                        banner.getTitle());
                sliderView.setScaleType(BaseSliderView.ScaleType.Fit);
                sliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {

                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra(Config.URL, banner.getUrl());
                        startActivity(intent);
                    }
                });
                sliderLayout.addSlider(sliderView);
            }
        }
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        // Each slide stays 5000 ms, that is five seconds, before the slider moves on.
        sliderLayout.setDuration(5000);
    }

    private void initRecyclerViewKHJL(final List<Manager> datas) {
        // A new adapter is built on every response, and the click listener below reads positions
        // from the same datas list.
        mKhjlAdapter = new KHJLAdapter(getActivity(), R.layout.item_huileyuan_kuhujl, datas);

        mRecyclerViewKHJL.setHasFixedSize(true);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());
        // Horizontal, so managers scroll sideways in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewKHJL.setLayoutManager(layoutManager);

        mRecyclerViewKHJL.setAdapter(mKhjlAdapter);
        mKhjlAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), KehujlDetailActivity.class);
                // The cast assumes Manager is Serializable; if it were not, the click would throw
                // ClassCastException.
                intent.putExtra("manager", (Serializable) datas.get(position));
                startActivity(intent);

            }
        });
    }

    private void initRecyclerViewHD(final List<Icon1.DataBean> datas) {
        mHdAdapter = new HDAdapter(getActivity(), R.layout.item_huileyuan_huodong, datas);

        mRecyclerViewHD.setHasFixedSize(true);
        mRecyclerViewHD.setLayoutManager(new FullyGridLayoutManager(getActivity(), 2));
        // Removing before adding makes the call idempotent, so repeated responses leave exactly
        // one decoration.
        mRecyclerViewHD.removeItemDecoration(mHdDecoration);
        mRecyclerViewHD.addItemDecoration(mHdDecoration);
        // The adapter is stored in mHdAdapter, and the click listener reads item fields back
        // through it.
        mRecyclerViewHD.setAdapter(mHdAdapter);
        mHdAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ((BaseActivity) getActivity())
                        .startActivityForPageName(new StartBean(datas.get(position).getPage_name(),
                                mHdAdapter.getDatas().get(position).getIcon_act_url(),
                                mHdAdapter.getDatas().get(position).getIs_forbid_item()));
            }
        });


    }

    private void requestRecyclerViewToolData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_no", "2_1");
        okHttpHelper.post(Contants.API.ICONLIST, params, new SpotsCallback<Icon1>(getActivity()) {
            @Override
            public void onSuccess(String message, Icon1 icon) throws IOException {
                List<Icon1.DataBean> data = icon.getData();

                // Unlike the activity grid, no empty check is made here, so a null or empty list
                // goes straight to the adapter and the grid stays visible.
                initRecyclerViewTool(data);

            }
        });

    }

    private void initRecyclerViewTool(final List<Icon1.DataBean> datas) {
        // Final so the click listener can read the item fields back through it.
        final FenLeiAdapter mAdatper = new FenLeiAdapter(getActivity(), R.layout.item_index_hot, datas);
        mRecyclerViewTool.setHasFixedSize(true);
        // Four columns, against two in the activity grid.
        mRecyclerViewTool.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        mRecyclerViewTool.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ((BaseActivity) getActivity())
                        .startActivityForPageName(new StartBean(datas.get(position).getPage_name(),
                                mAdatper.getDatas().get(position).getIcon_act_url(),
                                mAdatper.getDatas().get(position).getIs_forbid_item()));
            }
        });
    }

    /**
     * Runs on the main thread, so refresh() may touch views; any other message text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage() != null && event.getMessage().equals("login_or_out")) {
            refresh();
        }
    }

    @Override
    public void refresh() {
        // Needs the fragment to be attached, since getActivity() is dereferenced at once.
        sp1 = getActivity().getSharedPreferences("Datadefault",  getActivity().MODE_PRIVATE);
        // A missing key gives "0", which shows the flag-dependent sections.
        SHApplication.getInstance().sinopec_flag = sp1.getString("keyname1", "0");
        LogU.e("HuiLeYuanFragment==sinopec_flag==", "" + SHApplication.getInstance().sinopec_flag);

        // Only the exact value "1" hides both sections; any other stored value shows them.
        if(SHApplication.getInstance().sinopec_flag .equals("1")){
            layoutZSH.setVisibility(View.GONE);
            layoutZSH1.setVisibility(View.GONE) ;
        }else {
            layoutZSH.setVisibility(View.VISIBLE);
            layoutZSH1.setVisibility(View.VISIBLE) ;
        }
        // These four requests are independent, so their callbacks may fill sections in any order.
        requestBanner();
        requestHDData();
        requestKHJLData();
        requestRecyclerViewToolData();
        // With no logged-in user the notice bar's visibility is left as it was.
        if (SHApplication.getInstance().getUser_2() != null) {
            // User types "3" and "4" load notices; every other type hides the notice bar and sends
            // no request.
            if ("3".equals(SHApplication.getInstance().getUser_2().getUser_type()) || "4".equals(SHApplication.getInstance().getUser_2().getUser_type())) {
                requestNoticeData();
            } else {
                layoutPaoMaDeng.setVisibility(View.GONE) ;
            }
        }

    }

    /**
     * 通知公告
     */
    public void requestNoticeData() {
        Map<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null)
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.put("sales_promotion", "0");
        params.put("one_ticket_flag", "2");
        okHttpHelper.post(Contants.API.NOTICEGETLIST, null,
                new SpotsCallback<NoticeGetListForm>(getActivity()) {
                    @Override
                    public void onSuccess(String message, NoticeGetListForm form) throws IOException {

                        // The old list is emptied before the field points at the new one.
                        data.clear();
                        data = form.getData().getNotice_infomation_list();
                        // A null list is swapped for an empty one, so getCount() below returns 0
                        // instead of throwing.
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // Flag "1" hides the notice bar whatever the response holds; otherwise it
                        // shows only when at least one notice came back, e.g. three notices with
                        // flag "0" leave it visible.
                        if(SHApplication.getInstance().sinopec_flag .equals("1")){
                            layoutPaoMaDeng.setVisibility(View.GONE);
                        }else {
                            layoutPaoMaDeng.setVisibility(View.VISIBLE) ;
                            if(data.size()!=0&&data!=null){
                                layoutPaoMaDeng.setVisibility(View.VISIBLE);
                            }else{
                                layoutPaoMaDeng.setVisibility(View.GONE);
                            }
                        }
                        // Shared with both click handlers in initListener.
                        contentUrl = form.getData().getMore_goto_url();
                        // The anonymous adapter reads the field data when called, not a copy made
                        // here.
                        rollingText.setAdapter(new RollingTextAdapter() {
                            @Override
                            public int getCount() {
                                return data.size();
                            }

                            @Override
                            public View getView(Context context, View convert, int p) {
                                // Each page is inflated fresh and shows two notices, the one at p
                                // and the one after it.
                                View view = View.inflate(context, R.layout.item_huileyuan_tongzhigonggao, null);
                                TextView textViewTitle = (TextView) view.findViewById(R.id.text_title1);
                                TextView textView = (TextView) view.findViewById(R.id.tv_1);
                                textViewTitle.setText(data.get(p).getTitle());
                                textView.setText(data.get(p).getContent());
                                randomColor.nextInt(100);
                                // With three notices, p = 2 shows notice 2 on top and notice 0
                                // below; with a single notice both rows show the same one.
                                TextView textViewTitle1 = (TextView) view.findViewById(R.id.text_title2);
                                TextView textView1 = (TextView) view.findViewById(R.id.tv_2);
                                // the second row shows the next notice, wrapping around to the first
                                textViewTitle1.setText(data.get((p + 1) % data.size()).getTitle());
                                textView1.setText(data.get((p + 1) % data.size()).getContent());
                                randomColor.nextInt(100);
                                return view;
                            }
                        });
                        // Starts the rolling only after the adapter is set, so it begins on the
                        // new list.
                        rollingText.startFlipping();

                    }
                });
    }
}
