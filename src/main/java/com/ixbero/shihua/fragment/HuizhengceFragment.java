package com.ixbero.shihua.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.adapter.SimpleFragmentPagerAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.HZCTitle;
import com.ixbero.shihua.bean.MessageEvent;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.IndexLoginListener;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_huizhengce)
public class HuizhengceFragment extends BaseFragment implements IndexLoginListener {

    @ViewInject(R.id.fg_huizhengce_layout)
    private TabLayout mTabLayout;

    @ViewInject(R.id.fg_huizhengce_vpc)
    private ViewPagerCompat mViewPagerCompat;

    private String[] titles;

    private String[] titleId;
    private String[] unread_count;
    private List<BaseFragment> list;

    private String eventMessage = "0";

    private SimpleFragmentPagerAdapter simpleFragmentPagerAdapter;
    FragmentTransaction fragmentTransaction;

    HashMap<String, ContentFragment> contentFragments = new HashMap<>();


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //开启子fragment管理者的事务
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (getActivity() instanceof IndexActivity) {
            IndexActivity indexActivity = (IndexActivity) getActivity();
            indexActivity.huizhengceFragment = this;
        }
        View v = x.view().inject(this, inflater, container);

        return v;
    }

    @Override
    public void init() {
        initData();
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        Log.i("惠政策", "message is fragment" + messageEvent.getMessage());
        eventMessage = messageEvent.getMessage();
        LogU.e("eventMessage=======", "" + eventMessage);
        if (TextUtils.isEmpty(eventMessage)) {
            eventMessage = "0";
        }

        if (eventMessage.equals("click_huizhengce_msg")) {
            setUpTabBadge();
            LogU.e("点击未读惠政策信息后EventBus===", SHApplication.getInstance().weiduShu);
        } else if (eventMessage.equals("login_or_out")) {
            refresh();
        }
    }

    private void initData() {
        request();
    }

    private void initView() {
    }

    private void initListener() {
    }

    private void request() {
        okHttpHelper.post(Contants.API.HZCTITLE, null, new SpotsCallback<BaseBean<HZCTitle>>(getActivity()) {
            @Override
            public void onSuccess(String message, BaseBean<HZCTitle> huizhengcetitle) throws IOException {
                List<HZCTitle> t = huizhengcetitle.getData();
                if (t == null) {
                    return;
                }
                titles = new String[t.size()];
                for (int i = 0; i < titles.length; i++) {
                    titles[i] = t.get(i).getPolicy_name();
                }

                titleId = new String[t.size()];
                for (int i = 0; i < titleId.length; i++) {
                    titleId[i] = t.get(i).getPolicy_id();
                }
                unread_count = new String[t.size()];
                for (int i = 0; i < unread_count.length; i++) {
                    unread_count[i] = t.get(i).getUnread_count();
                }
                list = new ArrayList<>();
                for (int i = 0; i < titles.length; i++) {
                    String tiile = titles[i];
                    ContentFragment contentFragment = ContentFragment.newInstance(t.get(i));
                    list.add(contentFragment);
                }
                initTabLayout();
            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {
            }
        });

    }

    private void initTabLayout() {
        simpleFragmentPagerAdapter = new SimpleFragmentPagerAdapter(getActivity(), getChildFragmentManager(), list, titles, unread_count, titleId);
        mViewPagerCompat.setAdapter(simpleFragmentPagerAdapter);

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setupWithViewPager(mViewPagerCompat);
        setUpTabBadge();
    }

    @Override
    public void refresh() {
        initData();
    }

    private void setUpTabBadge() {
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View customView = tab.getCustomView();
            if (customView != null) {
                ViewParent parent = customView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(customView);
                }
            }

            tab.setCustomView(simpleFragmentPagerAdapter.getTabItemView(i));
            LogU.e("点击未读惠政策信息后", "" + eventMessage);
        }
        mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).getCustomView().setSelected(true);
    }
}
