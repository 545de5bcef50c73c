/*
 * Hosts a two-tab daily-report screen: one tab to write a report and one for report records.
 * initFragments fills mArrayFragments in the same order as `titles`. initTabLayout passes both to
 * a ToExamineAdapter on the ViewPagerCompat and links the TabLayout so the tabs show those titles.
 * initData runs initFragments first because the adapter takes the list.
 */
package com.ixbero.shihua.activity.pcenter.jingliguanli;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.jingliguanli.NewGongZuoJiLuFragment;
import com.ixbero.shihua.fragment.pcenter.jingliguanli.NewRiBaoFragment;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class RiBaoActivity extends BaseActivity {

    @ViewInject(R.id.ac_ribao_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_ribao_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_ribao_cvp)
    private ViewPagerCompat mViewPagerCompat;


    private List<BaseFragment> mArrayFragments;
    /**
     * Tab labels, matched by index to the fragments added in initFragments.
     */
    private String[] titles={"工作日报","日报记录"};

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ribao);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("工作日报");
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
        // Each title is shown over the fragment at the same index, so reordering either list
        // changes which label sits over which page.
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(),titles,mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    private void initFragments() {
        mArrayFragments=new ArrayList<BaseFragment>();
        // Order matters: the report-entry fragment goes first to match the first title, and the
        // records fragment goes second.
        mArrayFragments.add(new NewRiBaoFragment());
        mArrayFragments.add(new NewGongZuoJiLuFragment());


    }
}
