package com.ixbero.shihua.activity.pcenter.jiandang;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import chihane.jdaddressselector.OnAddressSelectedListener;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.bumptech.glide.Glide;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.bean.ModifyKeHuJianDangV3;
import java.util.List;
import org.xutils.view.annotation.ViewInject;

/**
 * Form that is filled from a ModifyKeHuJianDangV3.DataBean and lets the user replace the attached
 * document images. Each image section has its own picker and its own grid.
 */
public class ModifyQianZaiKeHuJianDangActivity extends BaseActivity implements OnAddressSelectedListener {

    //录入栏
    @ViewInject(R.id.ac_kehubianhao_et)
    private EditText etKHBH;//kehubianhao
    @ViewInject(R.id.ac_kehumingcheng_et)
    private EditText etKHMC;//kehumingcheng
    @ViewInject(R.id.ac_address_et)
    private EditText etXXDZ;
    @ViewInject(R.id.ac_frxm_et)
    private EditText etFRXM;
    @ViewInject(R.id.ac_qyzzjgdm_et)
    private EditText etQYZZJGDM;
    @ViewInject(R.id.ac_tyshxydm_et)
    private EditText etTYSHXYDM;
    @ViewInject(R.id.ac_tuijianrenphone_et)
    private EditText etTJRPhone;
    @ViewInject(R.id.ac_cwlxrxm_et)
    private EditText etCWLXRXM;
    @ViewInject(R.id.ac_cwlxrdh_et)
    private EditText etCWLXRDH;
    @ViewInject(R.id.ac_cwlxrwx_et)
    private EditText etCWLXRWX;
    @ViewInject(R.id.ac_ydqyxql_et)
    private EditText etNXQL;
    @ViewInject(R.id.ac_ydcyxql_et)
    private EditText etQYNXQL;
    @ViewInject(R.id.ac_ydrlyxql_et)
    private EditText etCYNXQL;
    @ViewInject(R.id.ac_xdywlxrxm_et)
    private EditText etXDYWLXRXM;
    @ViewInject(R.id.ac_xdywlxrdh_et)
    private EditText etXDYWLXRDH;
    @ViewInject(R.id.ac_xdywlxrwxh_et)
    private EditText etXDYWLXRWXH;
    @ViewInject(R.id.ac_thlxr_et)
    private EditText etKHRCLXR;
    @ViewInject(R.id.ac_dhhm_et)
    private EditText etKHRCLXRDH;
    @ViewInject(R.id.ac_ssjtkhmc_et)
    private EditText etSSJTKHMC;

    @ViewInject(R.id.ac_kurong_et)
    private EditText etYGRJ;
    @ViewInject(R.id.ac_data_yongyou_et)
    private EditText etYYS;
    @ViewInject(R.id.ac_kaihuhang_et1)
    private EditText etKHMC1;
    @ViewInject(R.id.ac_yhzh_et1)
    private EditText etYHZH1;
    @ViewInject(R.id.ac_yhzh_et2)
    private EditText etYHZH2;
    @ViewInject(R.id.ac_yhzh_et3)
    private EditText etYHZH3;
    @ViewInject(R.id.ac_xylb_tv)
    private TextView KHDJ;
    @ViewInject(R.id.layout_tjgxfgs_rl)
    private RelativeLayout layoutERP;
    @ViewInject(R.id.ac_youbian_et)
    private EditText etZXKH;
    @ViewInject(R.id.layout_add_tupian2)
    private LinearLayout layoutAddTP2;
    @ViewInject(R.id.layout_add_tupian3)
    private LinearLayout layoutAddTP3;
    @ViewInject(R.id.layout_add_tupian4)
    private LinearLayout layoutPFXKZ;
    @ViewInject(R.id.add_bank1)
    private LinearLayout layoutADDBank1;
    @ViewInject(R.id.add_bank2)
    private LinearLayout layoutADDBank2;
    @ViewInject(R.id.show_image1)
    private ImageView image1;
    @ViewInject(R.id.show_image2)
    private ImageView image2;
    @ViewInject(R.id.show_image3)
    private ImageView image3;
    @ViewInject(R.id.show_image4)
    private ImageView image4;
    @ViewInject(R.id.show_image5)
    private ImageView image5;
    @ViewInject(R.id.show_image6)
    private ImageView image6;
    @ViewInject(R.id.show_image7)
    private ImageView image7;
    @ViewInject(R.id.ac_use_fk_recycleview4)
    private RecyclerView recyclerViewTP4;
    @ViewInject(R.id.ac_use_fk_recycleview5)
    private RecyclerView recyclerViewTP6;
    @ViewInject(R.id.ac_use_fk_recycleview7)
    private RecyclerView recyclerViewTP7;

    @ViewInject(R.id.ac_use_fk_recycleview0)
    private RecyclerView recyclerViewXXQR;

    private String jingdu, province, city, district;
    private String fengongsiID, isJTKH, isZLKH, kehuxingzhiID, khdjID, kehudaleiID, erpID, qianhetongID, peisongID;
    private String image1Str, image2Str, image3Str, image4Str, image5Str, image6Str, image7Str;
    private ImgAdapter mAdatper7;
    private String kehuJLID;
    private List<String> data4 = null;

    private void openGalleryMuti13() {
        // All four pickers share request code 10000. Each result is told apart by the callback
        // passed here, not by the code. Only one image is picked per call.
        GalleryFinal.openGalleryMuti(10000, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build(), mOnHanlderResultCallback3);
    }

    /**
     * One column per image, all in a single row. An empty list would give GridLayoutManager a span
     * count of 0, which it rejects, so callers must pass at least one entry.
     */
    private void initRecyclerView3(List<String> data) {
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerViewTP4.setHasFixedSize(true);
        recyclerViewTP4.setLayoutManager(new GridLayoutManager(this, data.size()));
        recyclerViewTP4.setAdapter(imgAdapter);
    }


    private void openGalleryMuti66() {
        GalleryFinal.openGalleryMuti(10000, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build(), mOnHanlderResultCallback6);
    }

    private void initRecyclerView6(List<String> data) {
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerViewTP6.setHasFixedSize(true);
        recyclerViewTP6.setLayoutManager(new GridLayoutManager(this, data.size()));
        recyclerViewTP6.setAdapter(imgAdapter);
    }


    private void openGalleryMuti77() {
        GalleryFinal.openGalleryMuti(10000, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build(), mOnHanlderResultCallback7);
    }

    private void initRecyclerView7(List<String> data) {
        mAdatper7 = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerViewTP7.setHasFixedSize(true);
        recyclerViewTP7.setLayoutManager(new GridLayoutManager(this, data.size()));
        recyclerViewTP7.setAdapter(mAdatper7);
    }

    private void openGalleryMuti14() {
        // Caps the whole section at two images. The limit subtracts those already in data4, so one
        // held image leaves one slot and two held images leave none.
        GalleryFinal.openGalleryMuti(10000, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(2 - data4.size())
                .build(), mOnHanlderResultCallback4);
    }

    /**
     * The span count equals the list size, so every image sits in a single row. The list must not
     * be empty, because GridLayoutManager rejects a span count below 1.
     */
    private void initRecyclerView4(List<String> data) {
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        recyclerViewXXQR.setHasFixedSize(true);
        recyclerViewXXQR.setLayoutManager(new GridLayoutManager(this, data.size()));
        recyclerViewXXQR.setAdapter(imgAdapter);
    }


    /**
     * Copies every field of the loaded record into the form and into the ID fields that are sent
     * back. Sections that depend on the customer type, sub-type or province are shown or hidden
     * here.
     */
    private void initDetail(ModifyKeHuJianDangV3.DataBean data) {
        tagInputListBeanListModify = data.getTag_input_list();
        tagSelectListBeanListModify = data.getTag_select_list();
        jingdu = data.getLongitude();
        weidu = data.getLatitude();
        province = data.getProvince();
        city = data.getCity();
        district = data.getArea();

        jingdu1 = data.getUseoil_longitude();
        weidu1 = data.getUseoil_latitude();
        shiId = data.getUseoil_city();
        quId = data.getUseoil_area();
        textYYDShi.setText(data.getUseoil_city_name());
        textYYDQu.setText(data.getUseoil_area_name());

        tvXZKHJL.setText(data.getManager_name());
        kehuJLID = data.getManager_id();
        etTJRPhone.setText(data.getReferrer_call());

        tvZCDZ.setText(data.getRegister_address());
        etXDYWLXRXM.setText(data.getLinkman_name());
        etXDYWLXRDH.setText(data.getLinkman_id());
        etXDYWLXRWXH.setText(data.getLinkman_weixin());

        etKHMC.setText(data.getCustomer_name());
        etKHBH.setText(data.getCustomer_id());
        etXXDZ.setText(data.getRegister_address());
        tvFGS.setText(data.getAccept_branch_name());
        tvJTKH.setText(data.getIs_group_text());
        isJTKH = data.getIs_group();
        // A non-empty group name shows its row. An empty one hides the row and clears the text, so
        // no earlier value is left behind.
        if (!data.getGroup_name().equals("")) {
            layoutSSJTKHMC.setVisibility(View.VISIBLE);
            etSSJTKHMC.setText(data.getGroup_name());
        } else {
            layoutSSJTKHMC.setVisibility(View.GONE);
            etSSJTKHMC.setText("");
        }
        tvZXKH.setText(data.getIs_strategic_text());
        if (!data.getStrategic_group().equals("")) {
            layoutShowZXKH.setVisibility(View.VISIBLE);
            etZXKH.setText(data.getStrategic_group());
        } else {
            layoutShowZXKH.setVisibility(View.GONE);
            etZXKH.setText("");
        }
        tvKHXZ.setText(data.getCustomer_type_name());
        tvKHDL.setText(data.getCustomer_childtype_name());
        kehudaleiID = data.getCustomer_childtype();
        // The ERP row appears only when a trade name is present. Otherwise erpID is reset to ""
        // and the placeholder text is restored.
        if (!TextUtils.isEmpty(data.getCustomer_trade_name()) && data.getCustomer_trade_name() != null) {
            layoutERP.setVisibility(View.VISIBLE);
            tvERP.setText(data.getCustomer_trade_name());
            erpID = data.getCustomer_trade();
        } else {
            layoutERP.setVisibility(View.GONE);
            tvERP.setText("请选择");
            erpID = "";
        }
        KHDJ.setText(data.getCustomer_level_name());
        etKHMC1.setText(data.getAccount_name());
        etYHZH1.setText(data.getBank_account1());
        tvKHH1.setText(data.getBank_name1());

        // The second bank row shows if either its account or its bank name is filled.
        if (!data.getBank_account2().equals("") || !data.getBank_name2().equals("")) {
            layoutADDBank1.setVisibility(View.VISIBLE);
            etYHZH2.setText(data.getBank_account2());
            tvKHH2.setText(data.getBank_name2());
            tvSC1.setVisibility(View.VISIBLE);
        }
        // When the third row is filled, the delete control moves from row one to row two. Only the
        // last filled row keeps a visible delete control. Neither bank block has an else branch,
        // so a row that is already visible stays visible.
        if (!data.getBank_account3().equals("") || !data.getBank_name3().equals("")) {
            layoutADDBank2.setVisibility(View.VISIBLE);
            etYHZH3.setText(data.getBank_account3());
            tvKHH3.setText(data.getBank_name3());
            tvSC1.setVisibility(View.GONE);
            tvSC2.setVisibility(View.VISIBLE);
        }
        // Only customer type "1" shows the dangerous-chemicals licence section.
        if (data.getCustomer_type().equals("1")) {
            layoutAddTP2.setVisibility(View.VISIBLE);
            textAddTP2.setVisibility(View.VISIBLE);
            layoutXZZJYXQ1.setVisibility(View.VISIBLE);
            // The expiry date, image2Str and the picture are set only when an image URL exists.
            // With no URL, the row stays visible but unfilled.
            if (!data.getDangerous_chemicals_img().equals("")) {
                tvXZZJYXQ1.setText(data.getDangerous_chemicals_valid_date());
                image2Str = data.getDangerous_chemicals_img();
                Glide.with(getApplicationContext()).load(data.getDangerous_chemicals_img()).into(image2);
            }
        } else {
            layoutAddTP2.setVisibility(View.GONE);
            textAddTP2.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            layoutXZZJYXQ1.setVisibility(View.GONE);
            tvXZZJYXQ1.setText("请选择");
        }
        // Only sub-type "7" shows the oil-retail licence section. Sub-type "4" below shows the
        // wholesale one.
        if (data.getCustomer_childtype().equals("7")) {
            layoutAddTP3.setVisibility(View.VISIBLE);
            textAddTP3.setVisibility(View.VISIBLE);
            layoutXZZJYXQ2.setVisibility(View.VISIBLE);
            if (!data.getOil_retail_img().equals("")) {
                tvXZZJYXQ2.setText(data.getOil_ratail_valid_date());
                image3Str = data.getOil_retail_img();
                Glide.with(getApplicationContext()).load(data.getOil_retail_img()).into(image3);
            }
        } else {
            layoutAddTP3.setVisibility(View.GONE);
            textAddTP3.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);
            layoutXZZJYXQ2.setVisibility(View.GONE);
            tvXZZJYXQ2.setText("请选择");
        }
        if (data.getCustomer_childtype().equals("4")) {
            layoutPFXKZ.setVisibility(View.VISIBLE);
            tvPFXKZ.setVisibility(View.VISIBLE);
            layoutXZZJYXQ3.setVisibility(View.VISIBLE);
            if (!data.getOil_wholesale_img().equals("")) {
                tvXZZJYXQ3.setText(data.getOil_wholesale_valid_date());
                image4Str = data.getOil_wholesale_img();
                Glide.with(getApplicationContext()).load(data.getOil_wholesale_img()).into(image4);
            }
        } else {
            layoutPFXKZ.setVisibility(View.GONE);
            tvPFXKZ.setVisibility(View.GONE);
            layoutXZZJYXQ3.setVisibility(View.GONE);
            tvXZZJYXQ3.setText("请选择");
            image4.setVisibility(View.GONE);
        }

        // The pledge section is shown for any province other than 云南省. When the province is empty,
        // the section stays hidden.
        if (!TextUtils.isEmpty(province) && !province.equals("云南省")) {
            layoutSWKHCLH.setVisibility(View.VISIBLE);
            tvSWKHCLH.setVisibility(View.VISIBLE);
            if (!data.getOther_province_customer_pledge().equals("")) {
                image5Str = data.getOther_province_customer_pledge();
                Glide.with(getApplicationContext()).load(data.getOther_province_customer_pledge()).into(image5);
            }
        } else {
            layoutSWKHCLH.setVisibility(View.GONE);
            tvSWKHCLH.setVisibility(View.GONE);
            image5.setVisibility(View.GONE);
        }

        //证件掃描經營執照
        if (!TextUtils.isEmpty(data.getBusiness_licence_img())) {
            image1.setVisibility(View.VISIBLE);
            image1Str = data.getBusiness_licence_img();
            Glide.with(getApplicationContext()).load(data.getBusiness_licence_img()).into(image1);
        } else {
            image1.setVisibility(View.GONE);
        }

        // Null and empty lists both leave this grid untouched.
        if (data.getBank_account_imgs() != null && data.getBank_account_imgs().size() > 0) {
            //银行账号
            initRecyclerView(data.getBank_account_imgs());
        }
        if (data.getCustomer_notification_img() != null && data.getCustomer_notification_img().size() > 0) {
            initRecyclerView10(data.getCustomer_notification_img());
        }
        if (!TextUtils.isEmpty(data.getInvoice_img())) {
            image6.setVisibility(View.VISIBLE);
            image6Str = data.getInvoice_img();
            Glide.with(getApplicationContext()).load(data.getInvoice_img()).into(image6);
        } else {
            image6.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getTaxpayer_apply_img())) {
            image7.setVisibility(View.VISIBLE);
            image7Str = data.getTaxpayer_apply_img();
            Glide.with(getApplicationContext()).load(data.getTaxpayer_apply_img()).into(image7);
        } else {
            image7.setVisibility(View.GONE);
        }

        etKHRCLXR.setText(data.getContacts_name());
        etKHRCLXRDH.setText(data.getContacts_phone());
        // The confirmation-letter grid is made visible only when images exist. Otherwise it keeps
        // its layout default.
        if (data.getLinkman_letter_img() != null && data.getLinkman_letter_img().size() > 0) {
            recyclerViewXXQR.setVisibility(View.VISIBLE);
            //信息确认函
            initRecyclerView11(data.getLinkman_letter_img());
        }

        etQYZZJGDM.setText(data.getOrganization_code());
        etFRXM.setText(data.getLegal_name());
        etTYSHXYDM.setText(data.getCfucc());
        etCWLXRXM.setText(data.getLinkman_name1());
        etCWLXRDH.setText(data.getLinkman_id1());
        etCWLXRWX.setText(data.getLinkman_weixin1());
        //建档资料相关
        etNXQL.setText(data.getYear_need());
        etQYNXQL.setText(data.getGas_year_need());
        etCYNXQL.setText(data.getDiesel_year_need());
        etYGRJ.setText(data.getStroe_volume());
        etYYS.setText(data.getDay_volume());
        textYYD.setText(data.getUse_area());
        textTYFS.setText(data.getTake_type_name());
        textTYDD.setText(data.getTake_store_name());
        textYPJS.setText(data.getOne_ticket_flag_text());
        textQHT.setText(data.getIs_contract_text());
        textQZ.setText(data.getSkid_flag_text());
        textPS.setText(data.getIs_delivery_text());

        fengongsiID = data.getAccept_branch();
        isZLKH = data.getIs_strategic();
        kehuxingzhiID = data.getCustomer_type();
        khdjID = data.getCustomer_level();
        tyfsID = data.getTake_type();
        tyddID = data.getTake_store_id();
        yipiaojiesuanID = data.getOne_ticket_flag();
        qianhetongID = data.getIs_contract();
        qiaozhuangID = data.getSkid_flag();
        peisongID = data.getIs_delivery();
        // Runs last, once every field above holds the loaded values.
        showInputLayout();
        showSelectLayout();
    }






    private void initRecyclerView(List<String> data) {

        // Returning early on an empty list also keeps the span count at 1 or more.
        if (data == null || data.size() == 0) {
            return;
        }
        // Final alias so the anonymous listener below can capture the list.
        final List<String> data2 = data;
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, data, true);
        recyclerViewTP2.setHasFixedSize(true);
        // Caps the grid at three columns. For example, two images give two columns, and five
        // images give three columns over two rows.
        recyclerViewTP2.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
        recyclerViewTP2.setAdapter(imgAdapter);

        imgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String[] img = new String[data2.size()];
                for (int i = 0; i < data2.size(); i++) {
                    img[i] = data2.get(i);
                }
                Intent intent = new Intent(ModifyQianZaiKeHuJianDangActivity.this, ImgChaKanActivity.class);
                intent.putExtra("img", img);
                startActivity(intent);
            }
        });

    }
}
