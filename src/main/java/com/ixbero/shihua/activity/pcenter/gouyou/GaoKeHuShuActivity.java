/*
 * Loads image URLs from the same DIANZIHT endpoint used by DianZiXSHTActivity and shows them in a
 * grid of at most three columns. Only the title, the empty-result toast and the caller-supplied
 * img_type differ. initData copies the customer id, the accept branch and the "pjfgs" extra from
 * the intent, then request posts them. A non-empty img_list is passed to initRecyclerView;
 * otherwise a toast is shown and no adapter is set. Tapping an image opens ImgChaKanActivity with
 * every path.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.bean.DianZiHT;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class GaoKeHuShuActivity extends BaseActivity{

    private String keHuId;
    private String unitCode;
    private String imgType;
    @ViewInject(R.id.ac_ypjs_yunfei1_recycleview)
    private RecyclerView recyclerView;
    @ViewInject(R.id.ac_gouyoufuwuxieyi_title)
    private CustomTitle mCustomTitle;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gaokehushu);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("告客户书");
    }

    @Override
    protected void initData() {
        // Requires extras on the intent; getExtras() returns null otherwise and this chained call
        // throws.
        keHuId = getIntent().getExtras().getString("customer_id");
        unitCode = getIntent().getExtras().getString("accept_branch");
        imgType = getIntent().getExtras().getString("pjfgs");
        request();
    }

    private void request() {
        HashMap <String, Object> params = new HashMap<>();
        params.put("customer_id",keHuId);
        params.put("accept_branch",unitCode);
        params.put("img_type",imgType);
        okHttpHelper.post(Contants.API.DIANZIHT, params, new SpotsCallback<DianZiHT>(this) {
            @Override
            public void onSuccess(String response, DianZiHT result) throws IOException {
                // Checks for null before size, so an absent list goes to the toast branch instead
                // of throwing.
                if (result.getImg_list()!=null&&result.getImg_list().size()>0){
                    initRecyclerView(result.getImg_list());
                }else {
                    ToastUtils.show(GaoKeHuShuActivity.this,"没有告客户书可展示");
                }
            }
        });
    }

    /**
     * data is final so the listener can capture it; the non-empty check also keeps
     * GridLayoutManager's span count at 1 or more.
     */
    private void initRecyclerView(final List<String> data) {
        if (data !=null&& data.size()!=0){
            ImgAdapter imgAdapter=new ImgAdapter(this,R.layout.item_use_fk1,data,true);
            recyclerView.setHasFixedSize(true);
            // One image gives a single column, three give 3, and seven wrap into 3 columns over
            // three rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(imgAdapter);

            imgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // The tapped position is not used: all paths are copied in list order and sent
                    // under "img".
                    String[] img_path = new String[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        img_path[i] = data.get(i);
                    }

                    //点击查看大图
                    Intent intent=new Intent(GaoKeHuShuActivity.this, ImgChaKanActivity.class);
                    intent.putExtra("img",img_path);
                    startActivity(intent);

                }
            });
        }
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
