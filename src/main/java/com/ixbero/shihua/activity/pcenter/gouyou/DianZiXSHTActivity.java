/*
 * Fetches image URLs for a customer and accepting branch and shows them as a grid. Tapping any
 * image opens a full viewer with all of them. initData reads the customer id, accept branch and
 * image type from the intent, then calls request, which posts them to the DIANZIHT endpoint
 * through the inherited okHttpHelper. On success a non-empty img_list goes to initRecyclerView,
 * while an empty or missing one only shows a toast.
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

public class DianZiXSHTActivity extends BaseActivity{


    private String keHuId;
    private String unitCode;
    private String imgType;
    @ViewInject(R.id.ac_ypjs_yunfei1_recycleview)
    private RecyclerView recyclerView;
    @ViewInject(R.id.ac_gouyoufuwuxieyi_title)
    private CustomTitle mCustomTitle;

    @Override
    protected void initLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_dianzi_xsht);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("惠购油平台购油条款");
    }

    @Override
    protected void initData() {
        keHuId = getIntent().getExtras().getString("customer_id");
        unitCode = getIntent().getExtras().getString("accept_branch");
        // The extra named "pjfgs" is what request sends as img_type, so the caller chooses which
        // image set comes back.
        imgType = getIntent().getExtras().getString("pjfgs");
        request();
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

    private void request() {
        HashMap <String, Object> params = new HashMap<>();
        params.put("customer_id",keHuId);
        params.put("accept_branch",unitCode);
        params.put("img_type",imgType);
        okHttpHelper.post(Contants.API.DIANZIHT, params, new SpotsCallback<DianZiHT>(this) {
            @Override
            public void onSuccess(String response, DianZiHT result) throws IOException {
                if (result.getImg_list()!=null&&result.getImg_list().size()>0){
                    initRecyclerView(result.getImg_list());
                }else {
                    ToastUtils.show(DianZiXSHTActivity.this,"没有惠购油平台购油条款可展示");
                }
            }

        });

    }

    /**
     * data is final so the click listener below can capture it. The size check repeats the
     * caller's and also keeps the span count at least 1.
     */
    private void initRecyclerView(final List<String> data) {
        if (data !=null&& data.size()!=0){
            ImgAdapter imgAdapter=new ImgAdapter(this,R.layout.item_use_fk1,data,true);
            // Tells the RecyclerView that its own size does not change with the adapter's
            // contents.
            recyclerView.setHasFixedSize(true);
            // The span count is the image count capped at 3: two images give 2 columns, and five
            // give 3 columns over two rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(imgAdapter);

            imgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // Every path is copied, whatever position was tapped; the viewer receives the
                    // full set under the key "img" and no index.
                    String[] img_path = new String[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        img_path[i] = data.get(i);
                    }

                    //点击查看大图
                    Intent intent=new Intent(DianZiXSHTActivity.this, ImgChaKanActivity.class);
                    intent.putExtra("img",img_path);
                    startActivity(intent);

                }
            });
        }
    }
}
