/*
 * Two-tab pager for social-vehicle self pickup. initData copies the launch extras into public
 * fields, then builds two fragments and binds them to the ViewPagerCompat through
 * ToExamineAdapter, and the TabLayout follows the pager. Being public, the pickup flag, yporlp,
 * order number, order id and flag can be read by any class holding a reference to the activity.
 * flag starts as "0" and becomes "1" once the activity is restarted after being stopped.
 */
package com.ixbero.shihua.activity.pcenter.tiyou;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYouQiangDanFragment;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYouZitiFragment;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class NewZTQiangDanActivity extends BaseActivity {

	@ViewInject(R.id.ac_to_examine_title)
	private CustomTitle mCustomTitle;

	@ViewInject(R.id.ac_to_ex_tab_layout)
	private TabLayout mTabLayout;
	
	@ViewInject(R.id.ac_to_ex_cvp)
	private ViewPagerCompat mViewPagerCompat;
	
	/**
	 * Tab labels are matched by index to mArrayFragments: position 0 pairs with TiYouZitiFragment
	 * and position 1 with TiYouQiangDanFragment, so reordering one list means reordering the
	 * other.
	 */
	private String[] titles = { "我有车", "我要找车"};
	
	private List<BaseFragment> mArrayFragments;
	
	private TiYouZitiFragment tiYouZitiFragment;
	private TiYouQiangDanFragment tiYouQiangDanFragment;
	
	public String yporlp;
	
	public String tiyouOrderNum0;

	public String orderId;
	
	public boolean isSince;
	
	/**
	 * Stays "0" until onRestart first runs, then stays "1" for the rest of this instance's life,
	 * since nothing here resets it.
	 */
	public String flag ="0";

	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_new_ziti_qiangdan);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mCustomTitle.setTitle("社会车辆自提");
	}

	@Override
	protected void initData() {
		// getBoolean gives false when the shehuiziti key is absent, so a caller that omits it
		// leaves isSince false.
		isSince = getIntent().getExtras().getBoolean("shehuiziti");
		yporlp = getIntent().getExtras().getString("yporlp");
		tiyouOrderNum0 = getIntent().getExtras().getString("tiyou_order");
		orderId = getIntent().getExtras().getString("order_id");

		// Order matters: initTabLayout hands mArrayFragments to the adapter, so initFragments must
		// fill the list first or the adapter would get null.
		initFragments();
		initTabLayout();
	}

	/**
	 * 注入数据
	 */
	private void initTabLayout() {
		mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
		mTabLayout.setupWithViewPager(mViewPagerCompat);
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

	/**
	 * 填充数据
	 */
	private void initFragments() {
		mArrayFragments = new ArrayList<>();
		tiYouZitiFragment = new TiYouZitiFragment();
		tiYouQiangDanFragment = new TiYouQiangDanFragment();
		mArrayFragments.add(tiYouZitiFragment);
		mArrayFragments.add(tiYouQiangDanFragment);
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
	

	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart runs when the activity comes back after being stopped, for example on
		// returning from a screen opened on top of it, and not on first launch.
		flag = "1";
	}
}
