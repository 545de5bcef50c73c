package com.ixbero.shihua.activity.pcenter.jiandang;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import chihane.jdaddressselector.OnAddressSelectedListener;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.bean.KeHuJianDangV2;
import com.ixbero.shihua.bean.ModifyKeHuJianDangV3;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.view.CustomTitle;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.xutils.view.annotation.ViewInject;

/**
 * Screen for editing a potential customer's file record: option lists come from one request and
 * the saved values from another, and two photo groups can be picked and compressed.
 */
public class ModifyQianZaiKeHuJianDangActivity extends BaseActivity implements OnAddressSelectedListener {

    @ViewInject(R.id.ac_zhuce_titles)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_ydrlyxql_et)
    private EditText etCYNXQL;
    @ViewInject(R.id.ac_ydqyxql_et)
    private EditText etNXQL;
    @ViewInject(R.id.ac_ydcyxql_et)
    private EditText etQYNXQL;
    @ViewInject(R.id.ac_kurong_et)
    private EditText etYGRJ;

    @ViewInject(R.id.ac_data_yongyou_et)
    private EditText etYYS;

    private List<String> data1 = null;

    @ViewInject(R.id.ac_use_fk_recycleview11)
    private RecyclerView recyclerView8;
    private List<String> data8 = null;
    @ViewInject(R.id.ac_use_fk_recycleview12)
    private RecyclerView recyclerView9;
    private List<String> data9 = null;

    private String orderId;

    private List<KeHuJianDangV2.DataBean.BranchListBean> branchListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.IsOrNotListBean> isOrNotListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean> customerTypeListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.CustomerLevelListBean> customerLevelListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.ManagerListBean> managerListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.UseOilAreaListBean> useOilAreaListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.TagInputListBean> tagInputListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.TagSelectListBean> tagSelectListBeanList = new ArrayList<>();

    @ViewInject(R.id.show_image6)
    private ImageView image6;
    @ViewInject(R.id.ac_xuanze_kehujingli_tv)
    private TextView tvXZKHJL;


    @ViewInject(R.id.show_image7)
    private ImageView image7;


    private List<String> data4 = null;//第四组数据
    private List<String> data5 = null;//第五组数据

    private String kehuJLID;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_qianzaikehujiandang);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("修改潜在客户建档资料");

        data1 = new ArrayList<>();

        data4 = new ArrayList<>();
        data5 = new ArrayList<>();

        EdittextUtils.to3(etNXQL);
        EdittextUtils.to3(etQYNXQL);
        EdittextUtils.to3(etCYNXQL);
        EdittextUtils.to3(etYGRJ);
        EdittextUtils.to3(etYYS);
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras with "order_id"; that value is the key sent when
        // loading the record being edited.
        orderId = getIntent().getExtras().getString("order_id");
        // Loads the option lists and the existing record as two separate requests, one after the
        // other.
        getRequestData1();
        getRequestData();
    }

    private void getRequestData1() {
        okHttpHelper.post(Contants.API.FILEREPORT, null, new SpotsCallback<KeHuJianDangV2>(this) {
            @Override
            public void onSuccess(String response, KeHuJianDangV2 keHuJianDangV2) throws IOException {
                if (keHuJianDangV2 == null) {
                    return;
                }

                // Replaces the empty lists set at declaration with the server's option lists; on a
                // null response they stay empty.
                branchListBeanList = keHuJianDangV2.getData().getBranch_list();
                isOrNotListBeanList = keHuJianDangV2.getData().getIs_or_not_list();
                customerTypeListBeanList = keHuJianDangV2.getData().getCustomer_type_list();
                customerLevelListBeanList = keHuJianDangV2.getData().getCustomer_level_list();
                managerListBeanList = keHuJianDangV2.getData().getManager_list();
                tagInputListBeanList = keHuJianDangV2.getData().getTag_input_list();
                tagSelectListBeanList = keHuJianDangV2.getData().getTag_select_list();
                useOilAreaListBeanList = keHuJianDangV2.getData().getUse_oil_area_list();

                // Preselects the first manager as the default customer manager and keeps its id in
                // kehuJLID, so manager_list must hold at least one entry or get(0) throws.
                tvXZKHJL.setText(managerListBeanList.get(0).getManager_name());
                kehuJLID = managerListBeanList.get(0).getManager_id();

            }
        });
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback8 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Each successful pick starts a fresh list, so photos chosen earlier for this group
            // are dropped, not appended.
            data8 = new ArrayList<>();
            ysImage8(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the picker's own error text; the current photo list is left unchanged.
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

        // Swaps the placeholder image6 for the photo list once a result arrives. Each photo is
        // compressed, and the string returned, logged as the compressed image path, is what gets
        // listed.
        private void ysImage8(List<PhotoInfo> resultList) {
            recyclerView8.setVisibility(View.VISIBLE);
            image6.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String imagePath = resultList.get(i).getPhotoPath();
                String fileSize = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, imagePath);
                data8.add(fileSize);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径" + fileSize);
            }

            initRecyclerView81(data8);
        }
    };

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback9 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Same replace-on-pick rule as group 8: earlier photos for this group are discarded.
            data9 = new ArrayList<>();
            ysImage9(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

        // Mirrors ysImage8 for the second photo group, hiding image7 and showing recyclerView9.
        private void ysImage9(List<PhotoInfo> resultList) {
            recyclerView9.setVisibility(View.VISIBLE);
            image7.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String imagePath = resultList.get(i).getPhotoPath();
                String fileSize = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, imagePath);
                data9.add(fileSize);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径" + fileSize);
            }

            initRecyclerView12(data9);
        }
    };

    /**
     * Fetches the saved record for orderId and fills the form from its data; a null response
     * leaves the form untouched.
     */
    private void getRequestData() {
        HashMap<String, Object> params = new HashMap<>();

        params.put("order_id", orderId);
        okHttpHelper.post(Contants.API.QIANZAIKEHUJIANDANGDETAIL, params, new SpotsCallback<ModifyKeHuJianDangV3>(this) {
            @Override
            public void onSuccess(String response, ModifyKeHuJianDangV3 modifyKeHuJianDangV3) throws IOException {
                if (modifyKeHuJianDangV3 == null) {
                    return;
                }
                initDetail(modifyKeHuJianDangV3.getData());
            }
        });
    }


}
