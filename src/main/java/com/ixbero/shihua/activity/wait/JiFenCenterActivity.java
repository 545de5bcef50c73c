/*
 * Shows a points center with a fixed two-column grid of four exchange items, built from three
 * local parallel arrays without any network request. initData wires the title's back button, then
 * builds the item list and binds the adapter, layout manager, spacing decoration and item listener
 * in one pass. The flow-record text opens JiFenLiuShuiActivity. The "more" text, the banner image
 * and every grid item all open WebViewActivity with the same Config.WEBURL address.
 */
package com.ixbero.shihua.activity.wait;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.WebViewActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.JiFenJieMianAdapter;
import com.ixbero.shihua.bean.JiFenJieMian;
import com.ixbero.shihua.helper.GridSpacingItemDecoration;
import com.ixbero.shihua.utils.Config;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class JiFenCenterActivity extends BaseActivity {

    @ViewInject(R.id.ac_jifencenter)
    private CustomTitle mCustomTitle;//标题

    private JiFenJieMianAdapter mJiFenAdapter;
    @ViewInject(R.id.ac_jifencenter_rlv)
    private RecyclerView mRecyclerView;

    /**
     * image, name1 and desc1 are parallel arrays: index i of each forms one item. For example,
     * index 2 pairs the third picture with its name and "6700油分子". All three must keep the same
     * length and order.
     */
    private int[] image = {R.mipmap.jifen_tupian1, R.mipmap.jifen_tupian2, R.mipmap.jifen_tupian3, R.mipmap.jifen_tupian4};
    private String[] name1 = {"安卓手机数据线", "dobby高配套装", "iphone7 128g", "midea多功能微波炉"};
    private String[] desc1 = {"1080油分子", "3200油分子", "6700油分子", "2200油分子"};


    @ViewInject(R.id.ac_jifencenter_liushui)
    private TextView textJFLS;

    @ViewInject(R.id.ac_jifen_more)
    private TextView textMore;

    @ViewInject(R.id.ac_jifen_banner)
    private ImageView imageBanner;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jifencenter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("油分子中心");
    }

    @Override
    protected void initData() {

        // The back button is wired here in initData, not in initListener with the other clicks.
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //添加静态数据
        getJiFenData();
    }

    @Override
    protected void initListener() {
        textJFLS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(new Intent(JiFenCenterActivity.this, JiFenLiuShuiActivity.class), true);
            }
        });
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JiFenCenterActivity.this, WebViewActivity.class);
                // All three web entries on this screen pass Config.WEBURL under the Config.URL
                // key, so changing that constant moves every target at once.
                intent.putExtra(Config.URL, Config.WEBURL);
                startActivity(intent);
            }
        });
        imageBanner.setOnClickListener(new View.OnClickListener() {//banner图点击事件
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JiFenCenterActivity.this, WebViewActivity.class);
                intent.putExtra(Config.URL, Config.WEBURL);
                startActivity(intent);
            }
        });
    }

    private void getJiFenData() {
        List<JiFenJieMian> jiFenJieMianList = new ArrayList<>();
        // The bound 4 is fixed rather than taken from the arrays. A fifth array entry would be
        // skipped, and an array shorter than 4 throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) {
            jiFenJieMianList.add(new JiFenJieMian(image[i], name1[i], desc1[i]));
        }
        setJiFenData(jiFenJieMianList);
    }

    private void setJiFenData(List<JiFenJieMian> jiFenJieMianList) {
        mJiFenAdapter = new JiFenJieMianAdapter(this, R.layout.item_jifen, jiFenJieMianList);
        // Declares that adapter content changes do not change the RecyclerView's own size, which
        // lets it skip relayout of itself.
        mRecyclerView.setHasFixedSize(true);
        // Two columns, so the four items fill two rows.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // The first argument repeats the grid's column count of 2.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 1, true));

        mRecyclerView.setAdapter(mJiFenAdapter);

        //商品兑换
        mJiFenAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The clicked position is not used, so every item opens the same page.
                Intent intent = new Intent(JiFenCenterActivity.this, WebViewActivity.class);
                intent.putExtra(Config.URL, Config.WEBURL);
                startActivity(intent);
            }
        });
    }
}
