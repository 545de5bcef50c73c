/*
 * Shows the daily oil price screen. It has a title bar whose back arrow finishes the activity and
 * a NewJinriYouJiaWDLFragment added into the frame during initView; initData does nothing.
 */
package com.ixbero.shihua.activity.index;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.fragment.index.NewJinriYouJiaWDLFragment;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 今日油价明细
 */
public class YouJiaActivity extends BaseActivity{
    @ViewInject(R.id.ac_jinriyoujia_title)
    private CustomTitle mCustomTitle;
    /**
     * Obtained when the activity object is constructed, then reused by initView to add the
     * fragment.
     */
    private FragmentManager mFragmentMan = getSupportFragmentManager();


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_youjia);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String title = "今日油价";
        mCustomTitle.setTitle(title);
        NewJinriYouJiaWDLFragment f = new NewJinriYouJiaWDLFragment();
        // The fragment is added into ac_jinriyoujia_frame, not replaced, and commit schedules the
        // transaction instead of running it at once.
        mFragmentMan.beginTransaction()
                .add(R.id.ac_jinriyoujia_frame, f)
                .commit();
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
