/*
 * Presents one branch's daily-report statistics in two tabs, 已写日报 and 未写日报, each a fragment in a
 * pager linked to a TabLayout. initData saves the branch code, time and menu id from the intent
 * extras in public fields. It then runs initFragments before initTabLayout, so the adapter
 * receives a filled list. Tapping back on the title finishes the activity.
 */
package com.ixbero.shihua.activity.pcenter.gongzuotongji;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.gongzuotongji.WeiRiBaoFragment;
import com.ixbero.shihua.fragment.pcenter.gongzuotongji.YiRiBaoFragment;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class RiBaoTongJiActivity extends BaseActivity {

    @ViewInject(R.id.ac_location_upload_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_location_upload_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_location_upload_cvp)
    private ViewPagerCompat mViewPagerCompat;

    /**
     * Public fields, written only in initData within this class and readable by anything holding
     * this activity.
     */
    public String fengongsiCode;
    public String time;
    public String menuId;
    /**
     * Follows the fragment order of initFragments: YiRiBaoFragment first, WeiRiBaoFragment second.
     */
    private String[] titles={"已写日报","未写日报"};
    private List<BaseFragment> mArrayFragments;

    @Override
    protected void initLayout(Bundle savedInstanceState) {

            setContentView(R.layout.activity_ribao_tongji);


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("日报详情");
    }

    @Override
    protected void initData() {
        // Needs an intent with extras; without them getExtras() returns null and this throws,
        // while a missing key just gives null.
        fengongsiCode = getIntent().getExtras().getString("branch_code");
        time = getIntent().getExtras().getString("time");
        menuId = getIntent().getExtras().getString("menu_id");
        initFragments();
        initTabLayout();

    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 设置tab(titile)
     */
    private void initTabLayout() {
        // The adapter is installed before setupWithViewPager runs, so the tabs are created from
        // this adapter.
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);  //绑定TabLayout & ViewPager
    }

    private void initFragments() {
        mArrayFragments = new ArrayList<>();
        mArrayFragments.add(new YiRiBaoFragment());
        mArrayFragments.add(new WeiRiBaoFragment());

    }
}
