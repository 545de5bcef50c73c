/*
 * Hosts the field-visit feature as two swipeable tabs: the visit upload form first and the visit
 * record list second. It builds the fragments, hands them and the tab titles to a pager adapter,
 * then links the tab strip to the pager. The back view in the title bar closes the screen.
 */
package com.ixbero.shihua.activity.pcenter.jingliguanli;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.jingliguanli.LocationUploadFragment;
import com.ixbero.shihua.fragment.pcenter.jingliguanli.NewUploadJiLuFragment;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class LocationUploadActivity extends BaseActivity {

    @ViewInject(R.id.ac_location_upload_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_location_upload_tab_layout)
    private TabLayout mTabLayout;

    @ViewInject(R.id.ac_location_upload_cvp)
    private ViewPagerCompat mViewPagerCompat;

    /**
     * The titles match mArrayFragments by index; adding a tab means extending both in the same
     * order.
     */
    private String[] titles = {"外勤拜访","拜访记录"};

    private List<BaseFragment> mArrayFragments;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_location_upload);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("外勤拜访");
    }

    @Override
    protected void initData() {
        // The fragments must exist before initTabLayout, because the adapter takes the list when
        // it is built.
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
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(),titles,mArrayFragments));
        // This is called after the adapter is set, so the tabs are created from the adapter's page
        // titles.
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    private void initFragments() {
        mArrayFragments = new ArrayList<>();
        mArrayFragments.add(new LocationUploadFragment());
        mArrayFragments.add(new NewUploadJiLuFragment());
    }
}
