/*
 * Hosts a two-tab sign-in screen: one tab to sign in and one for sign-in records. initFragments
 * builds the two fragments in the same order as `titles`. initTabLayout hands both to a
 * ToExamineAdapter on the ViewPagerCompat and links the TabLayout, which takes its tab labels from
 * `titles`. initData calls the two in that order because the adapter needs the fragment list.
 */
package com.ixbero.shihua.activity.pcenter.jingliguanli;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.jingliguanli.NewQianDaoFragment;
import com.ixbero.shihua.fragment.pcenter.jingliguanli.NewQianDaoJiLuFragment;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class QianDaoActivity extends BaseActivity {

    @ViewInject(R.id.ac_qiandao1_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_qiandao1_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_qiandao1_cvp)
    private ViewPagerCompat mViewPagerCompat;
    /**
     * Tab labels, matched by index to mArrayFragments.
     */
    private String[] titles={"签到","签到记录"};
    private List<BaseFragment> mArrayFragments;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qiandao1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("签到");
    }

    @Override
    protected void initData() {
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
    private void initTabLayout() {
        // The adapter pairs each title with the fragment at the same index, so both arrays must
        // keep the same length and order.
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(),titles,mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    private void initFragments() {
        mArrayFragments=new ArrayList<BaseFragment>();

        // The first position is the sign-in tab and the second is the records tab.
        mArrayFragments.add(new NewQianDaoFragment());
        mArrayFragments.add(new NewQianDaoJiLuFragment());
    }
}
