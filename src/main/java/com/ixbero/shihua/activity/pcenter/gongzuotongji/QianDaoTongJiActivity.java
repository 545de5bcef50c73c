/*
 * Presents one branch's sign-in statistics as two tabs, 已签到 and 未签到, backed by YiQianDaoFragment
 * and WeiQianDaoFragment. initData stores the branch code, time and menu id extras in public
 * fields. It then creates the fragment list and hands it, with the titles, to ToExamineAdapter on
 * the pager that the TabLayout follows. The title bar's back button finishes the activity.
 */
package com.ixbero.shihua.activity.pcenter.gongzuotongji;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.gongzuotongji.WeiQianDaoFragment;
import com.ixbero.shihua.fragment.pcenter.gongzuotongji.YiQianDaoFragment;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class QianDaoTongJiActivity extends BaseActivity {

    @ViewInject(R.id.ac_location_upload_title)
    private  CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_location_upload_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_location_upload_cvp)
    private  ViewPagerCompat mViewPagerCompat;
    /**
     * Exposed publicly for code that holds this activity; nothing in this class reads them after
     * initData sets them.
     */
    public String fengongsiCode;
    public String time;
    public String menuId;
    /**
     * Tab labels, listed in the same order as the fragment list built in initFragments.
     */
    private String[] titles={"已签到","未签到"};
    private List<BaseFragment> mArrayFragments;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qiandao_tongji);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("签到详情");
    }

    @Override
    protected void initData() {
        // getExtras() is null when the intent has no extras, so launching without them makes this
        // line throw; an absent key yields null.
        fengongsiCode = getIntent().getExtras().getString("branch_code");
        time = getIntent().getExtras().getString("time");
        menuId = getIntent().getExtras().getString("menu_id");
        // initFragments comes first because initTabLayout reads mArrayFragments and would
        // otherwise hand null to the adapter.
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
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);  //绑定TabLayout & ViewPager
    }

    private void initFragments() {
        mArrayFragments = new ArrayList<>();
        mArrayFragments.add(new YiQianDaoFragment());
        mArrayFragments.add(new WeiQianDaoFragment());

    }
}
