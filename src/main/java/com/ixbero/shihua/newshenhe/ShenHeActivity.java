/*
 * Shows a grid of pending-approval categories fetched from the server and sends a tap to the
 * matching approval list screen or to a web page. initView sets the title and clears the
 * application's is_modify flag. initData calls request, which posts to DINDANCOUNTV2. On success
 * request stores the returned list in the data field and rebuilds the grid through
 * initRecyclerView. onResume calls request again unless SHApplication.isNoNeedFlush(this) is true.
 * In the click handler a page_url of at least two characters wins over order_type, and order_type
 * then picks one of the fixed list activities.
 */
package com.ixbero.shihua.newshenhe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity;
import com.ixbero.shihua.activity.pcenter.newtiyou.NewTiYouShenHeListActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ShenHeAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.NewOrderCount;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.FullyGridLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

public class ShenHeActivity extends BaseActivity {

    @ViewInject(R.id.ac_shenhe_title)
    private CustomTitleText mCustomTitle;
    @ViewInject(R.id.ac_shenhe_list)
    private RecyclerView mRecyclerView;
    /**
     * Latest category list from DINDANCOUNTV2, replaced on each successful request; the click
     * listener reads the same list object through the captured parameter of initRecyclerView.
     */
    private List<NewOrderCount.DataBean> data;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("待办审核");
        mCustomTitle.setRightTitle("");
        // Resets the shared is_modify flag on the application singleton each time this screen's
        // views are set up.
        SHApplication.getInstance().is_modify=false;
    }

    @Override
    protected void initData() {
        request();
    }

    /**
     * Sends user_type only when getUser_2() is non-null; otherwise the post goes out with an empty
     * parameter map.
     */
    private void request(){
        HashMap<String, Object> params = new HashMap<>();
        if(SHApplication.getInstance().getUser_2()!=null){
            params.put("user_type",SHApplication.getInstance().getUser_2().getUser_type());
        }
        okHttpHelper.post(Contants.API.DINDANCOUNTV2,params,new SpotsCallback<NewOrderCount>(this){
            @Override
            public void onSuccess(String msg, NewOrderCount data) throws IOException {
                // Each success passes the new list to initRecyclerView, which builds a fresh
                // adapter, so every reload redraws the whole grid from scratch.
                ShenHeActivity.this.data = data.getData();
                initRecyclerView(ShenHeActivity.this.data);

            }
        });
    }

    /**
     * Lays the categories out four per row with item_index_hot cells; the click listener is
     * attached to the new adapter, so each rebuild also rebinds the click handler.
     */
    private void initRecyclerView(final List<NewOrderCount.DataBean> data){
        ShenHeAdapter adapter = new ShenHeAdapter(this, R.layout.item_index_hot,data);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both values are read from the tapped row; for example a row with page_url "" and
                // order_type "3" skips the web branch and opens YiKuShenHeListActivity.
                String order_type = data.get(position).getOrder_type();

                final String page_url=data.get(position).getPage_url();

                // A URL of two or more characters, such as "ab", opens NewWebViewActivity under
                // the "newweburl" extra regardless of order_type; an empty or one-character URL
                // falls through to order_type.
                if (!TextUtils.isEmpty(page_url)&&page_url.length()>=2) {
                    Intent intent = new Intent(ShenHeActivity.this,NewWebViewActivity.class);
                    intent.putExtra("newweburl",data.get(position).getPage_url());
                    startActivity(intent);
                }else {
                    // With no usable URL and no order_type the tap is ignored.
                    if (TextUtils.isEmpty(order_type) ){
                        return;
                    }else {
                        // Matches the exact string codes; the case order does not matter, so "9"
                        // placed before "8" has no effect, and any code not listed, such as "12",
                        // goes to default.
                        switch (order_type) {
                            case "1":
                                //购油
                                startActivity(new Intent(ShenHeActivity.this, GouYouShenHeListActivity.class));
                                break;
                            case "2":
                                //提油
                                startActivity(new Intent(ShenHeActivity.this, NewTiYouShenHeListActivity.class));
                                break;
                            case "3":
                                //移库
                                startActivity(new Intent(ShenHeActivity.this, YiKuShenHeListActivity.class));
                                break;
                            case "4":
                                //运费
                                startActivity(new Intent(ShenHeActivity.this, YunFeiShenHeListActivity.class));
                                break;
                            case "5":
                                //资金
                                startActivity(new Intent(ShenHeActivity.this, ZiJinShenHeListActivity.class));
                                break;
                            case "6":
                                //加油卡
                                startActivity(new Intent(ShenHeActivity.this, JiaYouKaShenHeListActivity.class));
                                break;
                            case "7":
                                //加油站会签
                                startActivity(new Intent(ShenHeActivity.this, JiaYouZhanHuiQianShenHeListActivity.class));
                                break;
                            case "9":
                                //优惠申请
                                startActivity(new Intent(ShenHeActivity.this, YouHuiShenHeListActivity.class));
                                break;
                            case "8":
                                //站发运距
                                startActivity(new Intent(ShenHeActivity.this, ZhanFaShenHeListActivity.class));
                                break;
                            case "10":
                                //车辆申请
                                startActivity(new Intent(ShenHeActivity.this, CheLueShenHeListActivity.class));
                                break;
                            case "11":
                                //档案建档
                                startActivity(new Intent(ShenHeActivity.this, DangAnShenHeListActivity.class));
                                break;
                            case "14":
                                startActivity(new Intent(ShenHeActivity.this, SmallFreightShenHeListActivity.class));
                                break;
                            case "19":
                                //修改建档
                                startActivity(new Intent(ShenHeActivity.this, ModifyJianDangShenHeListActivity.class));
                                break;
                            case "22":
                                startActivity(new Intent(ShenHeActivity.this, DaDanYiKuShenHeListActivity.class));
                                break;
                            default:
                                // Only reached when page_url is empty or one character long, so a
                                // single non-space character such as "x" opens the web page, while
                                // "" or " " shows the in-development toast.
                                if (!TextUtils.isEmpty(data.get(position).getPage_url()) && !data.get(position).getPage_url().equals(" ")){
                                    Intent intent = new Intent(ShenHeActivity.this,NewWebViewActivity.class);
                                    intent.putExtra("newweburl",data.get(position).getPage_url());
                                    startActivity(intent);
                                }else{
                                    ToastUtils.show(ShenHeActivity.this,"模块在开发中");
                                }
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // When isNoNeedFlush(this) returns false the counts are fetched again, so coming back from
        // a list screen reloads the grid.
        if(SHApplication.getInstance().isNoNeedFlush(this)){
            return;
        }
        request();
    }


}
