package com.ixbero.shihua.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.HWCaptureActivity;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.cuxiao.CuXiaoGouYouActivity;
import com.ixbero.shihua.activity.index.cuxiao.jingjia.GouYouJingJiaJieShuActivity;
import com.ixbero.shihua.activity.index.cuxiao.jingjia.GouYouJingjiaActivity;
import com.ixbero.shihua.activity.index.cuxiao.miaosha.GouYouMiaoShaActivity;
import com.ixbero.shihua.activity.index.cuxiao.zongchou.GouYouZongChouActivity;
import com.ixbero.shihua.activity.index.cuxiao.zuhe.GouYouZuHeActivity;
import com.ixbero.shihua.activity.message.MessageActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.FenLeiAdapter;
import com.ixbero.shihua.adapter.HGYJingJiaAdapter;
import com.ixbero.shihua.adapter.HGYMiaoShaAdapter;
import com.ixbero.shihua.adapter.HGYZongChouAdapter;
import com.ixbero.shihua.adapter.HGYZuHeAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.Icon1;
import com.ixbero.shihua.bean.JingJia;
import com.ixbero.shihua.bean.MessageEvent;
import com.ixbero.shihua.bean.MiaoSha;
import com.ixbero.shihua.bean.Msg;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.StartBean;
import com.ixbero.shihua.bean.ZongChou;
import com.ixbero.shihua.bean.ZuHe;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.FullyGridLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_huigouyou)
public class HuiGouYouFragment extends BaseFragment {

    @ViewInject(R.id.fg_home_ll_message)
    private LinearLayout linearMessage; //跳转到“消息”页面
    @ViewInject(R.id.fg_img_message_status)
    private ImageView mImageViewST;//小红点

    @ViewInject(R.id.fg_huigouyou_rlv1)
    private RecyclerView mRecyclerView1;
    /**
     * Sent as the "state" extra to the bidding screen; nothing in this class ever changes it from
     * "1".
     */
    private String queryType = "1";

    //回购友-商品模块
    @ViewInject(R.id.fg_huigouyou_ms)
    private RecyclerView mRecyclerViewMS;
    @ViewInject(R.id.fg_huigouyou_ms_tv)
    private TextView textMS;
    @ViewInject(R.id.fg_huigouyou_zuhe)
    private RecyclerView mRecyclerViewZuHe;
    @ViewInject(R.id.fg_huigouyou_zuhe_tv)
    private TextView textZUHE;
    @ViewInject(R.id.fg_huigouyou_jj)
    private RecyclerView mRecyclerViewJJ;
    @ViewInject(R.id.fg_huigouyou_jj_tv)
    private TextView textJJ;
    @ViewInject(R.id.fg_huigouyou_zc)
    private RecyclerView mRecyclerViewZC;
    @ViewInject(R.id.fg_huigouyou_zc_tv)
    private TextView textZC;

    @ViewInject(R.id.fg_huigouyou_rlv2)
    private RecyclerView mRecyclerView2;
    @ViewInject(R.id.fragment_huigouyou_layout)
    private LinearLayout layoutQRCode;
    @ViewInject(R.id.zhongshihua_layout)
    private LinearLayout layoutZSH;
    /**
     * Must equal the request code checked in onActivityResult; another scan-style launch must use
     * a different code.
     */
    private static final int REQUEST_CODE_SCAN = 0x0000;
    @ViewInject(R.id.fg_home_refresh)
    private MaterialRefreshLayout mRefreshLayout;//下拉刷新

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        SHApplication.getInstance().mHuiGouYouFragment = this;
        initView();
        initData();
    }

    SharedPreferences sp1 = null;

    private void initData() {
        // The flag is reread on every refresh and copied into the application-wide sinopec_flag,
        // so other screens see the same value.
        sp1 = getActivity().getSharedPreferences("Datadefault", Activity.MODE_PRIVATE);
        SHApplication.getInstance().sinopec_flag = sp1.getString("keyname1", "0");
        LogU.e("HuiGouYouFragment==sinopec_flag==", "" + SHApplication.getInstance().sinopec_flag);
        // Only "1" hides the block; a missing key reads as "0" and shows it.
        if (SHApplication.getInstance().sinopec_flag.equals("1")) {
            layoutZSH.setVisibility(View.GONE);
        } else {
            layoutZSH.setVisibility(View.VISIBLE);
        }
        // The six requests run in parallel. Only the category icon request ends the
        // pull-to-refresh spinner, so it can stop before the other lists arrive.
        requestRecyclerView1();
        requestRecyclerView2();
        requestRecyclerViewMSData();//秒杀
        requestRecyclerViewZCData();//众筹
        requestRecyclerViewJJData();//竞价
        requestRecyclerViewZuHeData();//组合
    }

    private void initView() {
        //初始化侧滑上拉下拉刷新控件
        initRefrshView();
        requestMsg();//Toolbar消息
        initListener();
    }

    private void initListener() {

        /**
         * 开放消息页面
         */
        linearMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).start(new Intent(getActivity(), MessageActivity.class), true);
            }
        });
        textMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CuXiaoGouYouActivity.class);
                // The same activity opens with a tab index per promotion: 0 flash sale, 2
                // crowdfunding, 3 bidding, 4 bundle. Index 1 is not reached from here.
                intent.putExtra("zuxiaoindex", 0);
                startActivity(intent);
            }
        });
        textZC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CuXiaoGouYouActivity.class);
                intent.putExtra("zuxiaoindex", 2);
                startActivity(intent);
            }
        });
        textJJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CuXiaoGouYouActivity.class);
                intent.putExtra("zuxiaoindex", 3);
                startActivity(intent);
            }
        });
        textZUHE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CuXiaoGouYouActivity.class);
                intent.putExtra("zuxiaoindex", 4);
                startActivity(intent);
            }
        });
        layoutQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 申请相机权限
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is the value onRequestPermissionsResult tests for.
                    requestPermissions(new String[]{
                            Manifest.permission.CAMERA}, 1);
                } else {
                    goScan();
                }
            }
        });
    }

    private void goScan() {
        Intent intent = new Intent(getActivity(), HWCaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array counts as a denial, so the scanner never opens without a
        // grant.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goScan();
            } else {
                ToastUtils.show(getActivity(), "你拒绝了权限申请，可能无法打开相机扫码哟！");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描二维码/条码回传
        if (requestCode == REQUEST_CODE_SCAN && resultCode == getActivity().RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                ToastUtils.show(getActivity(), "你扫描到的内容是：" + content);
            }
        }
    }

    /**
     * Runs on the main thread because both branches touch views. A login or logout reloads every
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage() != null && event.getMessage().equals("notifymImageViewST")) {
            notifymImageViewST();
        }
        if (event.getMessage() != null && event.getMessage().equals("login_or_out")) {
            refresh();
        }
    }


    /**
     * 小红点
     */
    public void notifymImageViewST() {
        // Mirrors the application-wide unread flag; requestMsg is what sets it.
        if (SHApplication.getInstance().getUnread()) {
            mImageViewST.setVisibility(View.VISIBLE);
        } else {
            mImageViewST.setVisibility(View.GONE);
        }
    }

    private void requestRecyclerViewMSData() { //秒杀
        HashMap<String, Object> map = new HashMap<>();
        // Only the first page of items with date_states 1 is fetched. The "state" extra "1" sent
        // on click matches this.
        map.put("date_states", 1);
        map.put("page_no", 1);
        okHttpHelper.post(Contants.API.MIAOSHALIST, map, new SpotsCallback<Page<MiaoSha>>(getActivity()) {
            @Override
            public void onSuccess(String message, Page<MiaoSha> data) throws IOException {
                initRecyclerViewMS(data.getData());
            }
        });
    }

    private void requestRecyclerViewZCData() { //众筹
        HashMap<String, Object> map = new HashMap<>();
        map.put("date_states", 1);
        map.put("page_no", 1);
        okHttpHelper.post(Contants.API.ZONGCHOULIST, map, new SpotsCallback<Page<ZongChou>>(getActivity()) {
            @Override
            public void onSuccess(String message, Page<ZongChou> data) throws IOException {
                initRecyclerViewZC(data.getData());
            }
        });
    }

    private void requestRecyclerViewJJData() { //竞价
        HashMap<String, Object> map = new HashMap<>();
        map.put("date_states", 1);
        map.put("page_no", 1);
        okHttpHelper.post(Contants.API.JINGJIAList, map, new SpotsCallback<Page<JingJia>>(getActivity()) {
            @Override
            public void onSuccess(String message, Page<JingJia> data) throws IOException {
                initRecyclerViewJJ(data.getData());
            }
        });
    }

    private void requestRecyclerViewZuHeData() { //组合
        HashMap<String, Object> map = new HashMap<>();
        map.put("date_states", 1);
        map.put("page_no", 1);
        okHttpHelper.post(Contants.API.ZUHELIST, map, new SpotsCallback<Page<ZuHe>>(getActivity()) {
            @Override
            public void onSuccess(String message, Page<ZuHe> data) throws IOException {
                initRecyclerViewZuHe(data.getData());
            }
        });
    }

    /**
     * 請求網絡>>分類>>全部
     */
    private void requestRecyclerView1() {
        HashMap<String, Object> map = new HashMap<>();
        // Both icon grids use ICONLIST and differ only in page_no ("4_1" here, "4_2" for the hot
        // grid).
        map.put("page_no", "4_1");
        okHttpHelper.post(Contants.API.ICONLIST, map, new SpotsCallback<Icon1>(getActivity()) {
            @Override
            public void onResponse(Response response) {
                // super runs first so the base callback keeps its own handling. Stopping the
                // spinner here and in onFailure ends it whether or not the call succeeds.
                super.onResponse(response);
                finishRefreshing();
            }

            @Override
            public void onSuccess(String message, Icon1 data) throws IOException {
                List<Icon1.DataBean> datas = data.getData();
                initRecyclerView1(datas);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                finishRefreshing();
            }
        });
    }

    /**
     * 回购有-热门
     */
    private void requestRecyclerView2() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_no", "4_2");
        okHttpHelper.post(Contants.API.ICONLIST, map, new SpotsCallback<Icon1>(getActivity()) {
            @Override
            public void onSuccess(String message, Icon1 data) throws IOException {
                List<Icon1.DataBean> datas = data.getData();
                initRecyclerView2(datas);
            }
        });
    }

    /**
     * 主页顶部-分类
     */
    private void initRecyclerView1(List<Icon1.DataBean> datas) {
        final FenLeiAdapter mAdatper = new FenLeiAdapter(getActivity(), R.layout.item_huigouyou_top, datas);
        mRecyclerView1.setHasFixedSize(true);
        // Five icons per row; the promotion lists use three.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivity(), 5);
        mRecyclerView1.setLayoutManager(layoutManager);
        mRecyclerView1.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ((BaseActivity) getActivity()).startActivityForPageName(new StartBean(datas.get(position).getPage_name(),
                        mAdatper.getDatas().get(position).getIcon_act_url(), mAdatper.getDatas().get(position).getIs_forbid_item()));
            }
        });
    }

    /**
     * 回购有-热门
     */
    private void initRecyclerView2(List<Icon1.DataBean> datas) {
        final FenLeiAdapter mAdatper = new FenLeiAdapter(getActivity(), R.layout.item_index_hot, datas);
        mRecyclerView2.setHasFixedSize(true);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivity(), 5);
        mRecyclerView2.setLayoutManager(layoutManager);
        mRecyclerView2.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                ((BaseActivity) getActivity()).startActivityForPageName(new StartBean(datas.get(position).getPage_name(),
                        mAdatper.getDatas().get(position).getIcon_act_url(), mAdatper.getDatas().get(position).getIs_forbid_item()));

            }
        });
    }

    /**
     * 秒杀
     */
    private void initRecyclerViewMS(List<MiaoSha> ms) {
        final HGYMiaoShaAdapter mAdatper = new HGYMiaoShaAdapter(getActivity(), R.layout.item_hgy_ms_gouyou, ms);
        mRecyclerViewMS.setHasFixedSize(true);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivity(), 3);
        mRecyclerViewMS.setLayoutManager(layoutManager);
        mRecyclerViewMS.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Intent intent = new Intent(getActivity(), GouYouMiaoShaActivity.class);
                // Putting the bean in the Intent compiles only because MiaoSha is Serializable or
                // Parcelable; the same holds for the other promotion beans.
                intent.putExtra("miaosha", mAdatper.getItem(position));
                intent.putExtra("state", "1");
                startActivity(intent);
            }
        });
    }

    /**
     * 众筹
     */
    private void initRecyclerViewZC(List<ZongChou> zongChou) {
        final HGYZongChouAdapter mAdatper = new HGYZongChouAdapter(getActivity(), R.layout.item_hgy_zc_gouyou, zongChou);
        mRecyclerViewZC.setHasFixedSize(true);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivity(), 3);
        mRecyclerViewZC.setLayoutManager(layoutManager);
        mRecyclerViewZC.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Intent intent = new Intent(getActivity(), GouYouZongChouActivity.class);
                intent.putExtra("zongchou", mAdatper.getItem(position));
                intent.putExtra("state", "1");
                startActivity(intent);
            }
        });
    }

    /**
     * 竞价
     */
    private void initRecyclerViewJJ(List<JingJia> jingJia) {
        final HGYJingJiaAdapter mAdatper = new HGYJingJiaAdapter(getActivity(), R.layout.item_hgy_jj_gouyou, jingJia);
        mRecyclerViewJJ.setHasFixedSize(true);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivity(), 3);
        mRecyclerViewJJ.setLayoutManager(layoutManager);
        mRecyclerViewJJ.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Items whose auction_states is "0" open the live bidding screen with queryType.
                // Items that fail the test open the ended-auction screen, which gets no state
                // extra.
                if (mAdatper.getItem(position).getAuction_states().equals("0") || mAdatper.getItem(position).equals("3")) {
                    Intent intent = new Intent(getActivity(), GouYouJingjiaActivity.class);
                    intent.putExtra("jingjia", mAdatper.getItem(position));
                    intent.putExtra("state", queryType);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), GouYouJingJiaJieShuActivity.class);
                    intent.putExtra("jingjia", mAdatper.getItem(position));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 组合
     */
    private void initRecyclerViewZuHe(List<ZuHe> zuHe) {
        final HGYZuHeAdapter mAdatper = new HGYZuHeAdapter(getActivity(), R.layout.item_hgy_zuhe_gouyou, zuHe);
        mRecyclerViewZuHe.setHasFixedSize(true);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivity(), 3);
        mRecyclerViewZuHe.setLayoutManager(layoutManager);
        mRecyclerViewZuHe.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Intent intent = new Intent(getActivity(), GouYouZuHeActivity.class);
                intent.putExtra("zuhe", mAdatper.getItem(position));
                intent.putExtra("state", "1");
                startActivity(intent);
            }
        });
    }

    /**
     * 请求消息Toolbar小红点
     */
    private void requestMsg() {
        // Logged-out users send no request, so the red dot keeps its last state.
        if (SHApplication.getInstance().getUser_2() == null) return;
        HashMap<String, Object> map = new HashMap<>();
        okHttpHelper.post(Contants.API.MESSAGETYPELIST, map, new SpotsCallback<BaseBean<Msg>>(getActivity()) {
            // Empty overrides turn off the base callback's pre-request and JSON-error handling for
            // this background check.
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {
            }

            @Override
            public void onSuccess(String message, BaseBean<Msg> data) throws IOException {
                List<Msg> ms = data.getData();
                // Clearing first means an empty list, or one with no unread counts, hides the dot.
                // Any type with unread_count above 0 shows it again.
                SHApplication.getInstance().clearUnread();
                notifymImageViewST();
                for (Msg m : ms) {
                    if (m.getUnread_count() > 0) {
                        SHApplication.getInstance().setUnread();
                        notifymImageViewST();
                    }
                }
            }
        });
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        // Pull-to-refresh reloads only the lists and the flag; the message dot is not requested
        // again.
        initData();
    }


    /**
     * 初始化侧滑下拉刷新控件
     */
    private void initRefrshView() {
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                refresh();
            }


            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more does nothing beyond the base class, so each promotion list stays at
                // its first page.
                super.onRefreshLoadMore(materialRefreshLayout);
            }
        });
    }

    private void finishRefreshing() {
        mRefreshLayout.finishRefresh();
    }
}
