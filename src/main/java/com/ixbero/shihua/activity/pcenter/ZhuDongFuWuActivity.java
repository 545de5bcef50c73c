/*
 * Shows a fixed list of eight proactive-service entries and opens each entry's page in
 * WebViewActivity. initData pairs names and imgs by index into ZhuDongFuWu items, and
 * initRecyclerView binds them through ZhuDongFuWuAdapter. The item click handler then maps the
 * clicked item's name to a URL constant from Config. The names array and the switch cases must use
 * the same strings, because the name is the only link between a row and its URL.
 */
package com.ixbero.shihua.activity.pcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.WebViewActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ZhuDongFuWuAdapter;
import com.ixbero.shihua.bean.ZhuDongFuWu;
import com.ixbero.shihua.utils.Config;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 主动服务
 */
public class ZhuDongFuWuActivity extends BaseActivity {

    @ViewInject(R.id.ac_zhudongfuwu_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_zhudongfuwu_rlv)
    private RecyclerView mRecyclerView;
    /**
     * Parallel to imgs: entry i's title goes with icon i. Each string is also a case label in the
     * click switch below, so renaming one means changing both.
     */
    private String[] names = new String[]{"运营管理优化", "人员培训", "设备维修保养",
            "安全隐患排查", "促销指导", "商情服务", "咨询服务", "其他服务"};
    /**
     * Must be at least as long as names, or the loop in initData throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] imgs = new int[]{R.mipmap.zhudong_yunying, R.mipmap.zhudong_renyuan, R.mipmap.zhudong_shebei,
            R.mipmap.zhudong_anquan, R.mipmap.zhudong_cuxiao, R.mipmap.zhudong_shangqing, R.mipmap.zhudong_zixun, R.mipmap.zhudong_qita};

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zhudongfuwu);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("主动服务");
    }

    @Override
    protected void initData() {
        List<ZhuDongFuWu> list = new ArrayList<>();
        // Iterating over names.length builds the items in array order; for example, index 0 pairs
        // 运营管理优化 with zhudong_yunying.
        for (int i = 0; i < names.length; i++) {
            list.add(new ZhuDongFuWu(names[i], names[i], imgs[i]));
        }
        initRecyclerView(list);
    }

    @Override
    protected void initListener() {
        // The listener is set on the title view itself rather than on a back child, so a click
        // that reaches this view closes the activity.
        mCustomTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView(final List<ZhuDongFuWu> list) {
        final ZhuDongFuWuAdapter mAdatper = new ZhuDongFuWuAdapter(this, R.layout.item_zhudongfuwu, list);
        // Tells RecyclerView that its own size does not depend on the adapter's contents, which is
        // fine here because the list is built once in initData.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is looked up from the adapter by the clicked position, not from the
                // local list.
                ZhuDongFuWu zhuDongFuWu = mAdatper.getItem(position);
                // The cases differ only in the Config constant passed under Config.URL. A name
                // that matches no case opens nothing, and a null name would make this string
                // switch throw NullPointerException.
                switch (zhuDongFuWu.getName()) {
                    case "运营管理优化":
                        Intent mIntent_yunying = new Intent(ZhuDongFuWuActivity.this, WebViewActivity.class);
                        mIntent_yunying.putExtra(Config.URL, Config.YUNYINGGLYHURL);
                        startActivity(mIntent_yunying);
                        break;
                    case "人员培训":
                        Intent mIntent_renyuan = new Intent(ZhuDongFuWuActivity.this, WebViewActivity.class);
                        mIntent_renyuan.putExtra(Config.URL, Config.RENYUANPXURL);
                        startActivity(mIntent_renyuan);
                        break;
                    case "设备维修保养":
                        Intent mIntent_shebei = new Intent(ZhuDongFuWuActivity.this, WebViewActivity.class);
                        mIntent_shebei.putExtra(Config.URL, Config.SBWXBYURL);
                        startActivity(mIntent_shebei);
                        break;
                    case "安全隐患排查":
                        Intent mIntent_anquan = new Intent(ZhuDongFuWuActivity.this, WebViewActivity.class);
                        mIntent_anquan.putExtra(Config.URL, Config.ANQUANYHPCURL);
                        startActivity(mIntent_anquan);
                        break;
                    case "促销指导":
                        Intent mIntent_cuxiao = new Intent(ZhuDongFuWuActivity.this, WebViewActivity.class);
                        mIntent_cuxiao.putExtra(Config.URL, Config.CUXIAOZDURL);
                        startActivity(mIntent_cuxiao);
                        break;
                    case "商情服务":
                        Intent mIntent_shangqing = new Intent(ZhuDongFuWuActivity.this, WebViewActivity.class);
                        mIntent_shangqing.putExtra(Config.URL, Config.BUSINESSFUWUURL);
                        startActivity(mIntent_shangqing);
                        break;
                    case "咨询服务":
                        Intent mIntent_zixun = new Intent(ZhuDongFuWuActivity.this, WebViewActivity.class);
                        mIntent_zixun.putExtra(Config.URL, Config.ZIXUNFUWUURL);
                        startActivity(mIntent_zixun);
                        break;
                    case "其他服务":
                        Intent mIntent_qita= new Intent(ZhuDongFuWuActivity.this, WebViewActivity.class);
                        mIntent_qita.putExtra(Config.URL, Config.OTHERFUWUURL);
                        startActivity(mIntent_qita);
                        break;
            }
            }
        });
    }
}
