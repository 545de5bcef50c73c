/*
 * Shows two fragments in a swipeable pager with a tab strip above it, and closes when the title
 * bar's back button is tapped. initData builds the fragment list first and then hands it, with the
 * titles array, to a ToExamineAdapter on the pager. The tab layout is bound to that pager. The
 * titles array and the fragment list are matched by index, so tab i labels fragment i.
 */
package com.ixbero.shihua.activity.pcenter.jiayouzhan;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouka.NewKeHuFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouka.OldKeHuFragment;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class JiaYouKaActivity extends BaseActivity{


    @ViewInject(R.id.ac_to_ex_cvp)
    private ViewPagerCompat mViewPagerCompat;
    @ViewInject(R.id.ac_to_ex_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_to_examine_title)
    private CustomTitle mCustomTitle;
    /**
     * Tab labels are taken by position: entry i names mArrayFragments.get(i), so this array and
     * the list built in initFragments must keep the same length and order.
     */
    private String[] titles = {"老客户","新客户"};

    private List<BaseFragment> mArrayFragments;
    private OldKeHuFragment oldKeHuFragment;
    private NewKeHuFragment newKeHuFragment;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jiayouka);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("加油卡");
    }

    @Override
    protected void initData() {
        // The order matters because initTabLayout passes mArrayFragments to the adapter. If the
        // list were not built first, the adapter would receive null.
        initFragments();
        initTabLayout();
    }

    private void initTabLayout() {
        // getSupportFragmentManager is the fragment manager this activity owns, so the adapter
        // attaches the two fragments to this activity.
        ToExamineAdapter adapter = new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments);
        mViewPagerCompat.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page and takes each label from the
        // adapter, so it has to come after setAdapter.
        mTabLayout.setupWithViewPager(mViewPagerCompat);
        // All three callbacks are empty, so switching pages does nothing beyond what the pager and
        // tab layout do themselves.
        mViewPagerCompat.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initFragments() {
        mArrayFragments = new ArrayList<>();
        oldKeHuFragment =  new OldKeHuFragment();
        newKeHuFragment = new NewKeHuFragment();
        // Adding order fixes page order: OldKeHuFragment is page 0 under titles[0], and
        // NewKeHuFragment is page 1 under titles[1].
        mArrayFragments.add(oldKeHuFragment);
        mArrayFragments.add(newKeHuFragment);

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


}
