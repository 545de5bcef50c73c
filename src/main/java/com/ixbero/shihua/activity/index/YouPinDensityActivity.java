/*
 * Switches one frame between a price fragment and an oil density fragment using two text tabs.
 * initView adds the price fragment and colors its tab as active, and the density fragment is
 * created on the first tap of its tab. switchContent hides the outgoing fragment and either adds
 * or shows the incoming one, so after the first switch both stay attached and keep their state.
 */
package com.ixbero.shihua.activity.index;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.fragment.index.NewJinriYouJiaFragment;
import com.ixbero.shihua.fragment.index.YouPinDensityFragment;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

public class YouPinDensityActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.ac_jinriyoujia_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_jinriyoujia_oil_store)
    private TextView mOilStore;
    @ViewInject(R.id.ac_jinriyoujia_oil_density)
    private TextView mOilDensity;

    private FragmentManager mFragmentMan;
    /**
     * The fragment most recently switched to. It starts null even though the price fragment is
     * showing, so the first switch always runs.
     */
    private Fragment mContent;
    public NewJinriYouJiaFragment jinriyoujiaFragment;
    private YouPinDensityFragment youPinDensityFragment;

    @Override
    protected void initListener() {
        mOilStore.setOnClickListener(this);
        mOilDensity.setOnClickListener(this);
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_youjia_density);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("油价密度");

        jinriyoujiaFragment = new NewJinriYouJiaFragment();

        // The first color marks the active tab and the second the inactive one; onClick swaps them
        // the same way.
        mOilStore.setTextColor(Color.parseColor("#fb6800"));
        mOilDensity.setTextColor(Color.parseColor("#121212"));

        mFragmentMan = getSupportFragmentManager();
        mFragmentMan.beginTransaction()
                .add(R.id.ac_jinriyoujia_frame, jinriyoujiaFragment)
                .commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_jinriyoujia_oil_store:
                // Until the density fragment exists, the price fragment is the only one added and
                // is already visible, so this tap does nothing; the check also keeps a null out of
                // hide().
                if (youPinDensityFragment != null) {
                    switchContent(youPinDensityFragment, jinriyoujiaFragment);
                    mOilStore.setTextColor(Color.parseColor("#fb6800"));
                    mOilDensity.setTextColor(Color.parseColor("#121212"));
                }
                break;
            case R.id.ac_jinriyoujia_oil_density:
                if (youPinDensityFragment == null) {
                    youPinDensityFragment = new YouPinDensityFragment();
                }
                // A second tap on density finds mContent already equal to the target, so no
                // transaction is committed.
                switchContent(jinriyoujiaFragment, youPinDensityFragment);
                mOilStore.setTextColor(Color.parseColor("#121212"));
                mOilDensity.setTextColor(Color.parseColor("#fb6800"));
                break;
            default:
                break;
        }

    }

    public void switchContent(Fragment from, Fragment to) {
        // For example, on the first density tap mContent is null, so the price fragment is hidden
        // and the density fragment is added. A later price tap finds the price fragment already
        // added and only shows it.
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = mFragmentMan
                    .beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(from).add(R.id.ac_jinriyoujia_frame, to)
                        .commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

}
