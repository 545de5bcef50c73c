/*
 * Fetches one order's detail from the server using the order_id extra and fills a fixed set of
 * display rows: customer name, address, up to three stations with their guessed distance, up to
 * seven company names, an image grid and the remark. requestForm posts the id. Its success
 * callback stores the station and company lists in fields before calling initDetail, which reads
 * those fields, so that order must be kept. Extra rows keep the visibility the layout gives them
 * and are switched to visible only when the list is long enough to fill them. Tapping any image
 * opens a viewer with the whole image list.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.bean.XEPSYJDetailForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class SmallFreightActivity2 extends BaseActivity {

    public static final String TAG = "SmallFreightActivity2";

    @ViewInject(R.id.ac_ypjs_yunfei1_title)
    private CustomTitle customTitle;// 标题

    private String orderId;

    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView tvKHMC;// 客户名称
    @ViewInject(R.id.ac_ypjs_address)
    private TextView tvDZ;// 地址

    @ViewInject(R.id.ac_ypjs_chengyunshang)
    private TextView tvCYS1;// 承运商--1
    @ViewInject(R.id.ac_ypjs_chengyunshang1)
    private TextView tvCYS2;// 承运商--2
    @ViewInject(R.id.ac_ypjs_chengyunshang2)
    private TextView tvCYS3;// 承运商--3
    @ViewInject(R.id.ac_ypjs_chengyunshang3)
    private TextView tvCYS4;// 承运商--4
    @ViewInject(R.id.ac_ypjs_chengyunshang4)
    private TextView tvCYS5;// 承运商--5
    @ViewInject(R.id.ac_ypjs_chengyunshang5)
    private TextView tvCYS6;// 承运商--6
    @ViewInject(R.id.ac_ypjs_chengyunshang6)
    private TextView tvCYS7;// 承运商--7

    @ViewInject(R.id.ac_ypjs_chengyunshang_rl)
    private LinearLayout layoutCYS1;// 承运商--1 layout
    @ViewInject(R.id.ac_ypjs_chengyunshang1_rl)
    private LinearLayout layoutCYS2;// 承运商--2 layout
    @ViewInject(R.id.ac_ypjs_chengyunshang2_rl)
    private LinearLayout layoutCYS3;// 承运商--3 layout
    @ViewInject(R.id.ac_ypjs_chengyunshang3_rl)
    private LinearLayout layoutCYS4;// 承运商--4 layout
    @ViewInject(R.id.ac_ypjs_chengyunshang4_rl)
    private LinearLayout layoutCYS5;// 承运商--5 layout
    @ViewInject(R.id.ac_ypjs_chengyunshang5_rl)
    private LinearLayout layoutCYS6;// 承运商--6 layout
    @ViewInject(R.id.ac_ypjs_chengyunshang6_rl)
    private LinearLayout layoutCYS7;// 承运商--7 layout

    @ViewInject(R.id.layout_youku1)
    private LinearLayout layoutYK1;// 采购尤库layout
    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutCGYK1;// 采购尤库layout
    @ViewInject(R.id.layout_youku2)
    private LinearLayout layoutYK2;// 采购尤库layout

    @ViewInject(R.id.ac_ypjs_youku)
    private TextView tvCGYK1;// 采购尤库--1
    @ViewInject(R.id.ac_ypjs_youku1)
    private TextView tvCGYK2;// 采购尤库--2
    @ViewInject(R.id.ac_ypjs_youku2)
    private TextView tvCGYK3;// 采购尤库--3

    @ViewInject(R.id.ac_yugujuli)
    private TextView tvYGJL1;// 预估距离--1
    @ViewInject(R.id.ac_ypjs_juli1)
    private TextView tvYGJL2;// 预估距离--2
    @ViewInject(R.id.ac_ypjs_juli2)
    private TextView tvYGJL3;// 预估距离--3

    @ViewInject(R.id.ac_ypjs_yunfei1_add)
    private ImageView imageADDTP;// 图片展示--选择

    @ViewInject(R.id.ac_ypjs_beizhu)
    private EditText etBZ; // 备注
    @ViewInject(R.id.ac_ypjs_btn)
    private Button btnTJ; // 提交

    private String kehuMC; //客户名称
    private String chengyunS1; //承运商1
    private String chengyunS2; //承运商2
    private String chengyunS3; //承运商3
    private String chengyunS4; //承运商4
    private String chengyunS5; //承运商5
    private String chengyunS6; //承运商6
    private String chengyunS7; //承运商7
    private String caigouYK1; //采购油库1
    private String caigouYK2; //采购油库2
    private String caigouYK3; //采购油库3
    private String yuguJL1; //预估距离1
    private String yuguJL2; //预估距离2
    private String yuguJL3; //预估距离3
    private String peisongDZ; // 配送地址

    @ViewInject(R.id.ac_ypjs_yunfei1_recycleview)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_addcar1_gl)
    private TextView tvADDCYS;// 添加承运商

    @ViewInject(R.id.ac_addcar_gl)
    private TextView tvADDYK;// 添加采购 油库

    @ViewInject(R.id.ac_ypjs_select1)
    private TextView tvSC0;
    @ViewInject(R.id.ac_ypjs_select3)
    private TextView tvSC1; //删除产品规格 1
    @ViewInject(R.id.ac_ypjs_shanchu2)
    private TextView tvSC2; //删除产品规格 2
    @ViewInject(R.id.ac_ypjs_shanchu3)
    private TextView tvSC3; //删除产品规格 3
    @ViewInject(R.id.ac_ypjs_shanchu4)
    private TextView tvSC4; //删除产品规格 4
    @ViewInject(R.id.ac_ypjs_shanchu5)
    private TextView tvSC5; //删除产品规格 5
    @ViewInject(R.id.ac_ypjs_shanchu6)
    private TextView tvSC6; //删除产品规格 6
    @ViewInject(R.id.ac_ypjs_shanchu7)
    private TextView tvSC7; //删除产品规格 7

    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView tvXZDZ;//选择地址

    /**
     * Both lists start empty and are replaced by the response lists in onSuccess. initDetail reads
     * these fields rather than the DataBean, so they must be assigned before it runs.
     */
    private List<XEPSYJDetailForm.DataBean.StationListBean> oilStoreListBeen = new ArrayList<>();
    private List<XEPSYJDetailForm.DataBean.TransCompanyListBean> transCompanyListBeen = new ArrayList<>();

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_small_freight2);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("站发运距详情");
        // The add-image control is hidden. Images shown on this screen come only from the imgs
        // list of the fetched detail.
        imageADDTP.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // If the extra is absent, orderId is null and requestForm returns without a request.
        orderId = extras.getString("order_id");
        requestForm();
    }

    private void requestForm() {
        // With no order id nothing is posted, and every view keeps its layout default.
        if(TextUtils.isEmpty(orderId)){
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId );

       okHttpHelper.post(Contants.API.XEPSYJDETAIL, params, new SpotsCallback<XEPSYJDetailForm>(SmallFreightActivity2.this) {
            @Override
            public void onSuccess(String response, XEPSYJDetailForm resultBean) throws IOException {
                // Assigned before initDetail because initDetail sizes and indexes these fields,
                // not the lists inside data.
                oilStoreListBeen = resultBean.getData().getStation_list();
                transCompanyListBeen = resultBean.getData().getTrans_company_list();
                initDetail(resultBean.getData());
            }

        });
    }

    private void initDetail(XEPSYJDetailForm.DataBean data) {
        tvKHMC.setText(data.getCustomer_name());
        tvDZ.setText(data.getBuy_address());
        // Row 1 is filled whenever there is at least one station. Rows 2 and 3 are filled and made
        // visible by their own size checks. For example, size 2 fills rows 1 and 2 and leaves
        // layoutYK2 as the layout defines it. Stations past the third are not shown.
        if(oilStoreListBeen.size() > 0){
            tvCGYK1.setText(oilStoreListBeen.get(0).getStation_name());
            tvYGJL1.setText(oilStoreListBeen.get(0).getGuess_distance());
            if(oilStoreListBeen.size() > 1){
                layoutYK1.setVisibility(View.VISIBLE);
                tvCGYK2.setText(oilStoreListBeen.get(1).getStation_name());
                tvYGJL2.setText(oilStoreListBeen.get(1).getGuess_distance());

            }
            if(oilStoreListBeen.size() > 2){
                layoutYK2.setVisibility(View.VISIBLE);
                tvCGYK3.setText(oilStoreListBeen.get(2).getStation_name());
                tvYGJL3.setText(oilStoreListBeen.get(2).getGuess_distance());
            }
        }


        // The same pattern applies to up to seven company names: the first always goes to tvCYS1,
        // and each later index i shows its row only when size > i. For example, size 3 fills
        // tvCYS1 to tvCYS3 and makes layoutCYS2 and layoutCYS3 visible. Entries past the seventh
        // are dropped.
        if(transCompanyListBeen.size() > 0){
            tvCYS1.setText(transCompanyListBeen.get(0).getCompany_name());
            if(transCompanyListBeen.size() > 1){
                layoutCYS2.setVisibility(View.VISIBLE);
                tvCYS2.setText(transCompanyListBeen.get(1).getCompany_name());
            }
            if(transCompanyListBeen.size() > 2){
                layoutCYS3.setVisibility(View.VISIBLE);
                tvCYS3.setText(transCompanyListBeen.get(2).getCompany_name());
            }
            if(transCompanyListBeen.size() > 3){
                layoutCYS4.setVisibility(View.VISIBLE);
                tvCYS4.setText(transCompanyListBeen.get(3).getCompany_name());
            }
            if(transCompanyListBeen.size() > 4){
                layoutCYS5.setVisibility(View.VISIBLE);
                tvCYS5.setText(transCompanyListBeen.get(4).getCompany_name());
            }
            if(transCompanyListBeen.size() > 5){
                layoutCYS6.setVisibility(View.VISIBLE);
                tvCYS6.setText(transCompanyListBeen.get(5).getCompany_name());
            }
            if(transCompanyListBeen.size() > 6){
                layoutCYS7.setVisibility(View.VISIBLE);
                tvCYS7.setText(transCompanyListBeen.get(6).getCompany_name());

            }
        }



        // The grid is built only when there is at least one image. Otherwise the RecyclerView is
        // left without an adapter.
        if(data.getImgs() != null && data.getImgs().size() > 0){
            initRecyclerView(data.getImgs());
        }

        // The remark is placed in the editable field, so the fetched text is what the user sees
        // and can change.
        etBZ.setText(data.getRemark());

    }

    @Override
    protected void initListener() {
        // The title's back control simply closes this screen.
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRecyclerView(final List<String> data) {
        // This guard also keeps the span count below at 1 or more, since GridLayoutManager rejects
        // a span count under 1.
        if (data == null || data.size() == 0)
            return;

        ImgAdapter mAdatper = new ImgAdapter(this, R.layout.item_use_fk, data, true);
        mRecyclerView.setHasFixedSize(true);
        // Columns equal the image count capped at 3. For example, 2 images give 2 columns in one
        // row, and 5 images give 3 columns over 2 rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, data.size() > 3 ? 3 : data.size()));
        mRecyclerView.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent i = new Intent(SmallFreightActivity2.this, ImgChaKanActivity.class);
                // Whatever item is tapped, the viewer gets the full image array. The tapped
                // position is not passed on.
                i.putExtra("img", listToArray(data));
                startActivity(i);
            }
        });


    }

    /**
     * Copies the URLs into an array in list order, because the viewer extra takes a String array.
     * An empty list gives a zero-length array.
     */
    private String[] listToArray(List<String> data) {
        String[] img = new String[data.size()];

        for (int i = 0; i < data.size(); i++){
            img[i] = data.get(i);
        }
        return img;
    }

}
