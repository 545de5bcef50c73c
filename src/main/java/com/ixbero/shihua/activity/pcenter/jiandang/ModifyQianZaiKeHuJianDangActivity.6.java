package com.ixbero.shihua.activity.pcenter.jiandang;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import chihane.jdaddressselector.OnAddressSelectedListener;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.bean.KeHuJianDangV2;
import java.util.ArrayList;
import java.util.List;
import org.xutils.view.annotation.ViewInject;

/**
 * Edit screen for a prospective customer's record. Each picker shows a name from a server list and
 * keeps the matching id in a String field, and the visible image sections depend on the chosen
 * customer type.
 */
public class ModifyQianZaiKeHuJianDangActivity extends BaseActivity implements  OnAddressSelectedListener{


    @ViewInject(R.id.ac_xylb_tv)
    private TextView KHDJ;
    /**
     * Holds the id of the level picked in the dialog; the TextView only shows its name.
     */
    private String khdjID;

    //客户类型
    @ViewInject(R.id.ac_khdl_tv)
    private TextView tvKHDL;
    private String kehudaleiID;

    //所属行业
    @ViewInject(R.id.layout_tjgxfgs_rl)
    private RelativeLayout layoutERP;
    @ViewInject(R.id.ac_show_tjgxfgs_tv)
    private TextView tvERP;
    private String erpID;

    @ViewInject(R.id.layout_add_tupian3)
    private LinearLayout layoutAddTP3;
    @ViewInject(R.id.text_add_tupian3)
    private TextView textAddTP3;
    @ViewInject(R.id.ac_use_fk_recycleview22)
    private RecyclerView recyclerViewTP5;
    /**
     * Stays null until assigned, and openGalleryMuti122 reads its size, so it must be set before
     * that picker opens.
     */
    private List<String> data5 = null;

    @ViewInject(R.id.ac_ypjs_youpin1_rl)
    private RelativeLayout layoutXZZJYXQ2;
    @ViewInject(R.id.ac_ypjs_youpin1)
    private TextView tvXZZJYXQ2;

    //批发许可证
    @ViewInject(R.id.layout_add_tupian4)
    private LinearLayout layoutPFXKZ;
    @ViewInject(R.id.text_add_tupian4)
    private TextView tvPFXKZ;
    @ViewInject(R.id.ac_use_fk_recycleview4)
    private RecyclerView recyclerViewTP4;
    private List<String> data3 = null;

    @ViewInject(R.id.ac_ypjs_youpin2_rl)
    private RelativeLayout layoutXZZJYXQ3;
    @ViewInject(R.id.ac_ypjs_youpin2)
    private TextView tvXZZJYXQ3;

    @ViewInject(R.id.ac_use_fk_recycleview5)
    private RecyclerView recyclerViewTP6;
    private List<String> data6 = null;

    @ViewInject(R.id.ac_use_fk_recycleview1)
    private RecyclerView recyclerViewTP1;
    @ViewInject(R.id.ac_use_fk_recycleview2)
    private RecyclerView recyclerViewTP2;
    @ViewInject(R.id.ac_use_fk_recycleview3)
    private RecyclerView recyclerViewTP3;
    private List<String> data1 = null;

    /**
     * These lists back the pickers and start empty, so a dialog offers no options until its list
     * is filled.
     */
    private List<KeHuJianDangV2.DataBean.IsOrNotListBean> isOrNotListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean> customerChildtypeListBeanList = new ArrayList<>();
    /**
     * Replaced on every customer type choice, so it always holds the trades of the last chosen
     * type.
     */
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean.CustomerTradeListBean> customerTradeListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.CustomerLevelListBean> customerLevelListBeanList = new ArrayList<>();


    //客户类别
    private void showCustomerTypeList1(String[] words) {
        new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this).setTitle("选择客户分类")
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is a position in the names array, so that array must come from
                        // this same list in the same order.
                        KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean model = customerChildtypeListBeanList.get(which);
                        // Hide every type-specific section and reset both date labels first, so
                        // nothing from the previous type stays visible.
                        layoutAddTP3.setVisibility(View.GONE);
                        textAddTP3.setVisibility(View.GONE);
                        layoutXZZJYXQ2.setVisibility(View.GONE);
                        tvXZZJYXQ2.setVisibility(View.GONE);
                        layoutPFXKZ.setVisibility(View.GONE);
                        tvPFXKZ.setVisibility(View.GONE);
                        layoutXZZJYXQ3.setVisibility(View.GONE);
                        tvXZZJYXQ3.setVisibility(View.GONE);
                        tvXZZJYXQ2.setText("请选择");
                        tvXZZJYXQ3.setText("请选择");
                        tvKHDL.setText(model.getCustomer_type_name());
                        kehudaleiID = model.getCustomer_type();

                        // The industry picker reads this list, so an industry chosen before the
                        // type change no longer applies.
                        customerTradeListBeanList = model.getCustomer_trade_list();
                        // Drop the images shown for the previous type from these two grids.
                        recyclerViewTP4.setAdapter(null);
                        recyclerViewTP6.setAdapter(null);
                        // The industry row is shown only when the new type has trades. The
                        // previous industry id is cleared either way because it belonged to the
                        // old type.
                        if (customerTradeListBeanList != null && customerTradeListBeanList.size() != 0) {
                            layoutERP.setVisibility(View.VISIBLE);
                            tvERP.setText("请选择");
                            erpID = "";
                        } else {
                            layoutERP.setVisibility(View.GONE);
                            tvERP.setText("请选择");
                            erpID = "";
                        }

                        // Type "7" reveals the first image section and its date row, and "4"
                        // reveals the licence section and its date row. Any other id leaves all of
                        // them hidden.
                        if (kehudaleiID.equals("7")) {
                            layoutAddTP3.setVisibility(View.VISIBLE);
                            textAddTP3.setVisibility(View.VISIBLE);
                            layoutXZZJYXQ2.setVisibility(View.VISIBLE);
                            tvXZZJYXQ2.setVisibility(View.VISIBLE);
                        } else if (kehudaleiID.equals("4")) {
                            layoutPFXKZ.setVisibility(View.VISIBLE);
                            tvPFXKZ.setVisibility(View.VISIBLE);
                            layoutXZZJYXQ3.setVisibility(View.VISIBLE);
                            tvXZZJYXQ3.setVisibility(View.VISIBLE);

                        } else {
                            // Only this branch replaces data3 and data6 with empty lists. For "7"
                            // and "4" they keep their earlier contents.
                            layoutAddTP3.setVisibility(View.GONE);
                            textAddTP3.setVisibility(View.GONE);
                            layoutXZZJYXQ2.setVisibility(View.GONE);
                            tvXZZJYXQ2.setVisibility(View.GONE);
                            layoutPFXKZ.setVisibility(View.GONE);
                            tvPFXKZ.setVisibility(View.GONE);
                            layoutXZZJYXQ3.setVisibility(View.GONE);
                            tvXZZJYXQ3.setVisibility(View.GONE);
                            tvXZZJYXQ2.setText("请选择");
                            tvXZZJYXQ3.setText("请选择");
                            //重新加载数组
                            data3 = new ArrayList<>();
                            data6 = new ArrayList<>();
                        }
                    }
                }).show();
    }

    private String[] customerTypeListBeanListDataToArray1() {
        // Index i of the result matches index i of the list, which the dialog's which relies on.
        int count = customerChildtypeListBeanList.size();

        String[] names = new String[count];

        for (int i = 0; i < count; i++) {
            names[i] = customerChildtypeListBeanList.get(i).getCustomer_type_name();
        }
        return names;
    }

    private void showIndustryTypeList(String[] words) {
        new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this).setTitle("选择所属行业")
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean.CustomerTradeListBean model = customerTradeListBeanList.get(which);
                        tvERP.setText(model.getItem_name());
                        erpID = model.getItem_id();
                    }
                }).show();
    }

    private String[] industryTypeListBeanListDataToArray() {
        int count = customerTradeListBeanList.size();

        String[] names = new String[count];

        for (int i = 0; i < count; i++) {
            names[i] = customerTradeListBeanList.get(i).getItem_name();
        }
        return names;
    }

    private void showCustomerLevelList(String[] words) {
        new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this).setTitle("选择客户等级")
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.CustomerLevelListBean model = customerLevelListBeanList.get(which);
                        KHDJ.setText(model.getItem_name());
                        khdjID = model.getItem_id();
                    }
                }).show();
    }

    private String[] customerLevelListBeanListDataToArray() {
        int count = customerLevelListBeanList.size();

        String[] names = new String[count];

        for (int i = 0; i < count; i++) {
            names[i] = customerLevelListBeanList.get(i).getItem_name();
        }
        return names;
    }

    @ViewInject(R.id.ac_yipiaojiesuan1_tv)
    private TextView textYPJS;
    private String yipiaojiesuanID;

    private void showYPJSList(String[] words) {
        new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this).setTitle("选择是否一票结算")
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean model = isOrNotListBeanList.get(which);
                        textYPJS.setText(model.getItem_name());
                        yipiaojiesuanID = model.getItem_id();
                    }
                }).show();
    }

    /**
     * All four yes/no pickers build their options from the same isOrNotListBeanList, so they
     * always offer the same choices.
     */
    private String[] showYPJSDataToArray() {
        int count = isOrNotListBeanList.size();

        String[] names = new String[count];

        for (int i = 0; i < count; i++) {
            names[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return names;
    }

    @ViewInject(R.id.ac_qianhetong1_tv)
    private TextView textQHT;
    private String qianhetongID;//签订合同

    private void showQDHTList(String[] words) {
        new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this).setTitle("选择是否签订合同")
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean model = isOrNotListBeanList.get(which);
                        textQHT.setText(model.getItem_name());
                        qianhetongID = model.getItem_id();
                    }
                }).show();
    }

    private String[] showQDHTDataToArray() {
        int count = isOrNotListBeanList.size();

        String[] names = new String[count];

        for (int i = 0; i < count; i++) {
            names[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return names;
    }

    @ViewInject(R.id.ac_kehujingli_show_tv)
    private TextView textQZ;
    private String qiaozhuangID;

    private void showQZKHList(String[] words) {
        new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this).setTitle("选择是否橇装客户")
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean model = isOrNotListBeanList.get(which);
                        textQZ.setText(model.getItem_name());
                        qiaozhuangID = model.getItem_id();

                    }
                }).show();
    }


    private String[] showQZKHDataToArray() {
        int count = isOrNotListBeanList.size();

        String[] names = new String[count];

        for (int i = 0; i < count; i++) {
            names[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return names;
    }

    @ViewInject(R.id.ac_peisong_show_tv)
    private TextView textPS;
    private String peisongID;//配送

    private void showPSList(String[] words) {
        new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this).setTitle("选择是否配送")
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KeHuJianDangV2.DataBean.IsOrNotListBean model = isOrNotListBeanList.get(which);
                        textPS.setText(model.getItem_name());
                        peisongID = model.getItem_id();
                    }
                }).show();
    }

    private String[] showPSDataToArray() {
        int count = isOrNotListBeanList.size();

        String[] names = new String[count];

        for (int i = 0; i < count; i++) {
            names[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return names;
    }


    /**
     * Picks exactly one image. The request code 10000 is shared by every picker, and only the
     * callback tells the results apart.
     */
    private void openGalleryMuti() {
        GalleryFinal.openGalleryMuti(10000, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1) //选择多张图片的时候，最多选择几张图片
                .build(), mOnHanlderResultCallback);/*注意这里选择多张图片的时候上面设置了setMutiSelectMaxSize，就是选择图片的上限*/
    }

    /**
     * Fills recyclerViewTP1 despite the name. Columns equal the image count up to 3: 2 images give
     * 2 columns, and 5 images give 3 columns over two rows. The list must not be empty, because
     * GridLayoutManager rejects a span count of 0.
     */
    private void initRecyclerView5(List<String> data6) {
        ImgAdapter adapter = new ImgAdapter(ModifyQianZaiKeHuJianDangActivity.this, R.layout.item_use_fk, data6);
        recyclerViewTP1.setHasFixedSize(true);
        if (data6.size() <= 3) {
            recyclerViewTP1.setLayoutManager(new GridLayoutManager(ModifyQianZaiKeHuJianDangActivity.this, data6.size()));
        } else {
            recyclerViewTP1.setLayoutManager(new GridLayoutManager(ModifyQianZaiKeHuJianDangActivity.this, 3));
        }
        recyclerViewTP1.setAdapter(adapter);

    }

    /**
     * The limit keeps the total at 3. With 1 image already in data1, up to 2 more can be picked.
     * data1 must not be null here.
     */
    private void openGalleryMuti1() {
        GalleryFinal.openGalleryMuti(10000, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(3 - data1.size()) //选择多张图片的时候，最多选择几张图片
                .build(), mOnHanlderResultCallback1);/*注意这里选择多张图片的时候上面设置了setMutiSelectMaxSize，就是选择图片的上限*/
    }

    /**
     * One column per image, so all images sit in one row. The list must not be empty, because a
     * span count of 0 is rejected.
     */
    private void initRecyclerView1(List<String> data1) {
        ImgAdapter adapter = new ImgAdapter(ModifyQianZaiKeHuJianDangActivity.this, R.layout.item_use_fk, data1);
        recyclerViewTP2.setHasFixedSize(true);
        recyclerViewTP2.setLayoutManager(new GridLayoutManager(ModifyQianZaiKeHuJianDangActivity.this, data1.size()));
        recyclerViewTP2.setAdapter(adapter);

    }

    /**
     * Same three-image total as openGalleryMuti1, counted against data5. With 3 already present
     * the limit is 0.
     */
    private void openGalleryMuti122() {
        GalleryFinal.openGalleryMuti(10000, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(3 - data5.size()) //选择多张图片的时候，最多选择几张图片
                .build(), mOnHanlderResultCallback22);/*注意这里选择多张图片的时候上面设置了setMutiSelectMaxSize，就是选择图片的上限*/
    }

    /**
     * Shows data5 in recyclerViewTP5 as a single row with one column per image. The list must be
     * non-empty.
     */
    private void initRecyclerView22(List<String> data5) {
        ImgAdapter adapter = new ImgAdapter(ModifyQianZaiKeHuJianDangActivity.this, R.layout.item_use_fk, data5);
        recyclerViewTP5.setHasFixedSize(true);
        recyclerViewTP5.setLayoutManager(new GridLayoutManager(ModifyQianZaiKeHuJianDangActivity.this, data5.size()));
        recyclerViewTP5.setAdapter(adapter);

    }

    /**
     * Single-image picker whose result goes to mOnHanlderResultCallback2.
     */
    private void openGalleryMuti12() {
        GalleryFinal.openGalleryMuti(10000, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1) //选择多张图片的时候，最多选择几张图片
                .build(), mOnHanlderResultCallback2);/*注意这里选择多张图片的时候上面设置了setMutiSelectMaxSize，就是选择图片的上限*/
    }

    /**
     * Shows the given list in recyclerViewTP3 as a single row, one column per image. The list must
     * be non-empty.
     */
    private void initRecyclerView2(List<String> data3) {
        ImgAdapter adapter = new ImgAdapter(ModifyQianZaiKeHuJianDangActivity.this, R.layout.item_use_fk, data3);
        recyclerViewTP3.setHasFixedSize(true);
        recyclerViewTP3.setLayoutManager(new GridLayoutManager(ModifyQianZaiKeHuJianDangActivity.this, data3.size()));
        recyclerViewTP3.setAdapter(adapter);

    }


}
