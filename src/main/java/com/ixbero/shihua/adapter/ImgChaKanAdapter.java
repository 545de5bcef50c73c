/*
 * Pages through an array of image URLs in a ViewPager. Each page is a ZoomImageView loaded by
 * Glide. Views removed in destroyItem go into a pool that instantiateItem draws from before it
 * creates new views, so only a few views are ever alive.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ixbero.shihua.view.ZoomImageView;

import java.util.LinkedList;

public class ImgChaKanAdapter extends PagerAdapter {

    private Context mContext;

    private String[] imgsUrl;

    /**
     * Pool of detached page views: filled by destroyItem and drained from the head by
     * instantiateItem.
     */
    private LinkedList<ZoomImageView> mImageViews;

    public ImgChaKanAdapter(Context context, String[] imgsUrl) {
        this.mContext = context;
        this.imgsUrl = imgsUrl;
        mImageViews = new LinkedList<>();
    }

    @Override
    public int getCount() {
        // A null or empty array gives zero pages, so instantiateItem is never called with an index
        // into it.
        return null != imgsUrl && imgsUrl.length != 0 ? imgsUrl.length : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ZoomImageView imageView;
        // Reuses a pooled view when one exists. For example, once page 0 is destroyed, its view
        // can come back as page 3 with a new image loaded into it.
        if (mImageViews.size() > 0) {
            imageView = mImageViews.remove(0);

        } else {
            imageView = new ZoomImageView(mContext);// 缓存池中没有缓存的ImageView就创建一个
        }
        // 设置ImageView的LayoutParams
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);

        // Glide loads the image for this position into the view, which may be a reused one.
        Glide.with(mContext).load(imgsUrl[position]).into(imageView);
        container.addView(imageView);
        // The view itself is the page key, which is why isViewFromObject compares by identity.
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is pooled before it is detached; the cast assumes every page object came from
        // instantiateItem.
        mImageViews.add((ZoomImageView) object);
        container.removeView((View) object);
    }
}
