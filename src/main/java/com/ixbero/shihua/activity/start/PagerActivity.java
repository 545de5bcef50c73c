/*
 * Shows three fixed guide images in a ViewPager and reveals the start button only on the last one.
 * The adapter builds a full-screen ImageView for each page and uses that view as the page key.
 * Pressing the button stores the app version under "lastVersion", opens MainActivity and closes
 * this screen.
 */
package com.ixbero.shihua.activity.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.MainActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.utils.SP;

/**
 * 引导页：新安装或版本变化后显示一次，最后一页"立即体验"记下当前版本并进入启动页
 */
public class PagerActivity extends Activity {
    /**
     * Pages appear in array order, and the button check relies on the last index, here 2.
     */
    private static final int[] PAGES = {R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        final Button go = (Button) findViewById(R.id.pager_go);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the key, so an identity check is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PagerActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                image.setImageResource(PAGES[position]);
                // The adapter has to add the page to the container itself; destroyItem removes the
                // same view.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // onPageSelected does not fire for the first page at setup, so the button's
                // starting visibility comes from the layout. Swiping back from the last page hides
                // the button again.
                go.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SP.write("lastVersion", SHApplication.getInstance().getVersion());
                startActivity(new Intent(PagerActivity.this, MainActivity.class));
                // finish removes the guide from the back stack, so pressing back in MainActivity
                // does not return to it.
                finish();
            }
        });
    }
}
