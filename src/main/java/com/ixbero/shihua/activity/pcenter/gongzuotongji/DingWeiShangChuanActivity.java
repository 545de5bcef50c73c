/*
 * Shows one branch's field-visit records in two tabs, 已拜访 and 未拜访, under a custom title bar.
 * initData copies the branch code, time and menu id from the launching intent into public fields.
 * It then builds both fragments, and only after that binds them with their titles to the pager and
 * tab strip. The title bar's back button just finishes the activity.
 */
package com.ixbero.shihua.activity.pcenter.gongzuotongji;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.gongzuotongji.WeiDingWeiShangChuanFragment;
import com.ixbero.shihua.fragment.pcenter.gongzuotongji.YiDingWeiShangChuanFragment;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class DingWeiShangChuanActivity extends BaseActivity {

    @ViewInject(R.id.ac_location_upload_title)
    private  CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_location_upload_tab_layout)
    private  TabLayout mTabLayout;
    @ViewInject(R.id.ac_location_upload_cvp)
    private  ViewPagerCompat mViewPagerCompat;
    /**
     * Public, so any code holding this activity can read them; this class only writes them, in
     * initData.
     */
    public String fengongsiCode;
    public String time;
    public String menuId;
    /**
     * Kept in the same order as the fragments added in initFragments, and both are passed to the
     * adapter together.
     */
    private String[] titles={"已拜访","未拜访"};
    private List<BaseFragment> mArrayFragments;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dingweishangchuan);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("外勤拜访详情");
    }

    @Override
    protected void initData() {
        // The intent must carry extras, since getExtras() returns null otherwise and this chained
        // call throws; a missing key only leaves the field null.
        fengongsiCode = getIntent().getExtras().getString("branch_code");
        time = getIntent().getExtras().getString("time");
        menuId = getIntent().getExtras().getString("menu_id");
        // Order matters: initTabLayout passes mArrayFragments to the adapter, and that list would
        // still be null if initFragments had not run.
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
        mArrayFragments.add(new YiDingWeiShangChuanFragment());
        mArrayFragments.add(new WeiDingWeiShangChuanFragment());

    }
}
