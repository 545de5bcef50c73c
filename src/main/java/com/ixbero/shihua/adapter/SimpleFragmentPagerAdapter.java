/*
 * Backs a tabbed ViewPager with a fixed list of fragments through FragmentStatePagerAdapter.
 * titles, unread_count and titleId are parallel arrays indexed by the same position as the
 * fragment list, so each must be at least as long as it. getTabItemView builds each tab's custom
 * view from its title and an unread badge. The badge is cleared for the tab whose titleId equals
 * SHApplication's weiduShu.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.utils.LogU;

import java.util.List;

/**
 * Provides the appropriate {@link Fragment} for a view pager.
 */

public class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private Context mContext;

    private List<BaseFragment> mFragmentList;
    /**
     * Tab标题
     */
    private String[] titles;
    /**
     * Unread count per tab, kept as strings; "0" hides the badge. The constructor stores the
     * caller's array itself, so writes made by getTabItemView are visible to the caller too.
     */
    private String[] unread_count;

    private String[] titleId;

    FragmentManager fm;

    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm, List<BaseFragment> list, String[] titles, String[] unread_count, String[] titleId) {
        super(fm);
        mContext = context;
        this.mFragmentList = list;
        this.titles = titles;
        this.unread_count = unread_count;
        this.titleId = titleId;
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * 设置自定义Tab的View
     */
    public View getTabItemView(int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item, null);

        TextView tv = (TextView) view.findViewById(R.id.textview);

        tv.setText(titles[position]);

        TextView item_hot_cart_msg_tv = (TextView) view.findViewById(R.id.item_hot_cart_msg);

        if (unread_count[position].equals("0")) {//未读条数为0
            item_hot_cart_msg_tv.setVisibility(View.GONE);
        } else {
            item_hot_cart_msg_tv.setVisibility(View.VISIBLE);
        }


        LogU.e("点击未读惠政策信息后position === ", position + "" + "SHApplication.getInstance().weiduShu===" + SHApplication.getInstance().weiduShu);
        // When this tab's id equals weiduShu, its count is reset to "0" in the shared array and
        // the badge is hidden, so later calls for this position hide it as well. Otherwise the
        // badge follows unread_count. weiduShu must not be null.
        if (SHApplication.getInstance().weiduShu.equals(titleId[position])) {
            unread_count[position] = "0";
            item_hot_cart_msg_tv.setVisibility(View.GONE);
        } else {
            if (unread_count[position].equals("0")) {//未读条数为0
                item_hot_cart_msg_tv.setVisibility(View.GONE);
            } else {
                item_hot_cart_msg_tv.setVisibility(View.VISIBLE);
            }
        }


        return view;
    }


    /**
     * Returns null for zero or negative counts, the number itself for 1 to 99, and "99+" from 100
     * up. For example, 7 gives "7" and 150 gives "99+".
     */
    public static String formatBadgeNumber(int cartNum) {
        if (cartNum <= 0) {
            return null;
        }
        if (cartNum < 100) {
            return Integer.toString(cartNum);
        } else {
            return "99+";
        }
    }
}
