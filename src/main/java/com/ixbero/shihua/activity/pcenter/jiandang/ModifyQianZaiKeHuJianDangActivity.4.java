package com.ixbero.shihua.activity.pcenter.jiandang;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import chihane.jdaddressselector.OnAddressSelectedListener;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.NewImgChaKanActivity;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;
import java.util.List;
import org.xutils.view.annotation.ViewInject;

/**
 * Screen for editing an existing customer record. It implements OnAddressSelectedListener so it
 * can take address picks from the jdaddressselector library.
 */
public class ModifyQianZaiKeHuJianDangActivity extends BaseActivity implements OnAddressSelectedListener {

    @ViewInject(R.id.ac_zhuce_titles)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.layout_xuanze_kehujingli_rl)
    private RelativeLayout layoutXZKHJL;//选择客户经理

    @ViewInject(R.id.layout_qyxz_rl)
    private RelativeLayout layoutKHXZ;//客户性质

    @ViewInject(R.id.layout_khdl_rl)
    private RelativeLayout layoutKHDL;//客户分类

    @ViewInject(R.id.layout_xylb_rl)
    private RelativeLayout layoutKHDJ;//客户等级

    @ViewInject(R.id.ac_tijiao_btn)
    private Button btnTJ;

    @ViewInject(R.id.ac_tijiao_btn1)
    private Button btnZHWXKH;

    @ViewInject(R.id.ac_kehumingcheng_et)
    private EditText etKHMC;

    @ViewInject(R.id.layout_tydd_rl)
    private RelativeLayout layoutTYDD;

    @ViewInject(R.id.layout_tyfs_rl)
    private RelativeLayout layoutTYFS;

    @ViewInject(R.id.layout_yipiaojiesuan_rl)
    private RelativeLayout layoutYPJS;

    @ViewInject(R.id.layout_qianhetong_rl)
    private RelativeLayout layoutQHT;

    @ViewInject(R.id.layout_kehujingli_rl)
    private RelativeLayout layoutQZ;

    @ViewInject(R.id.layout_peisong_rl)
    private RelativeLayout layoutPS;

    @ViewInject(R.id.layout_txdz_rl)
    private LinearLayout layoutZCDZ;

    @ViewInject(R.id.layout_tjgxfgs_rl)
    private RelativeLayout layoutERP;

    @ViewInject(R.id.layout_fengongsi_rl)
    private RelativeLayout layoutFGS;

    @ViewInject(R.id.layout_jituankehu_rl)
    private RelativeLayout layoutJTKH;

    @ViewInject(R.id.layout_zhongdiankehu_rl)
    private RelativeLayout layoutZXKH;

    @ViewInject(R.id.ac_use_fk_add1)
    private ImageView imageTP1;

    @ViewInject(R.id.ac_use_fk_add2)
    private ImageView imageTP2;

    @ViewInject(R.id.ac_use_fk_add3)
    private ImageView imageTP3;

    @ViewInject(R.id.ac_use_fk_add4)
    private ImageView imageTP4;

    @ViewInject(R.id.ac_use_fk_gaokehushu)
    private ImageView imageTP5;

    @ViewInject(R.id.ac_use_fk_add5)
    private ImageView imageTP6;

    @ViewInject(R.id.ac_use_fk_add7)
    private ImageView imageTP7;

    @ViewInject(R.id.ac_use_fk_add11)
    private ImageView imageTP8;

    @ViewInject(R.id.ac_use_fk_add12)
    private ImageView imageTP9;

    @ViewInject(R.id.ac_use_fk_add0)
    private ImageView imageXXQR;

    @ViewInject(R.id.layout_select1_rl)
    private LinearLayout layoutSelect1;

    @ViewInject(R.id.layout_select2_rl)
    private LinearLayout layoutSelect2;

    @ViewInject(R.id.layout_select3_rl)
    private LinearLayout layoutSelect3;

    @ViewInject(R.id.layout_select4_rl)
    private LinearLayout layoutSelect4;

    @ViewInject(R.id.layout_select5_rl)
    private LinearLayout layoutSelect5;

    @ViewInject(R.id.add_bank1)
    private LinearLayout layoutADDBank1;

    @ViewInject(R.id.add_bank2)
    private LinearLayout layoutADDBank2;

    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutXZZJYXQ1;

    @ViewInject(R.id.ac_ypjs_youpin1_rl)
    private RelativeLayout layoutXZZJYXQ2;

    @ViewInject(R.id.ac_ypjs_youpin2_rl)
    private RelativeLayout layoutXZZJYXQ3;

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

    /**
     * Holds the images chosen for imageTP2. Its size enforces the three-image limit.
     */
    private List<String> data1 = null;

    /**
     * Holds the images chosen for imageXXQR. Its size enforces the two-image limit.
     */
    private List<String> data4 = null;

    /**
     * Each imageNStr goes to the viewer when the matching imageN is tapped. A null value is passed
     * on as is.
     */
    private String image1Str;
    private String image2Str;
    private String image3Str;
    private String image4Str;
    private String image5Str;
    private String image6Str;
    private String image7Str;

    private String kehuxingzhiID;

    // Wires up the click listeners for the form's layouts, buttons and images.
    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //选择客户经理
        layoutXZKHJL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showManagerList99(managerListBeanListDataToArray99());
            }
        });

        tvSelectKeHu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModifyQianZaiKeHuJianDangActivity.this, CRMCustomerActivity.class);
                // Code 112 marks a result from the customer chooser. It must not clash with the
                // other request codes used here.
                startActivityForResult(intent, 112);
            }
        });

        //注册地址添加
        layoutZCDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed first, so a name of only spaces counts as empty and blocks
                // the address picker.
                if (TextUtils.isEmpty(etKHMC.getText().toString().trim())) {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, "请先填写或者选择客户名称！");
                } else {
                    Intent intent = new Intent(ModifyQianZaiKeHuJianDangActivity.this, JianDangDiZhiSelectActivity.class);
                    // Request code 108 marks the registered address. The same picker opens with
                    // 145 for the oil-use point, so the two codes must stay different for the
                    // results to be told apart.
                    startActivityForResult(intent, 108);
                }
            }
        });

        //用油点地址选择
        textYYDSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ModifyQianZaiKeHuJianDangActivity.this, JianDangDiZhiSelectActivity.class);
                // Code 145 keeps this result apart from the registered-address pick (108), which
                // uses the same activity.
                startActivityForResult(i, 145);
            }
        });

        //用油点-市-展示
        textYYDShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilList(oilTypeListBeanListDataToArray());
            }
        });
        //用油点-区-展示，需先选市
        textYYDQu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The district list is offered only once the city step has filled
                // childListBeanList with at least one entry.
                if ((childListBeanList.size() == 0) || (childListBeanList == null)) {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, "请先选择用油所在地的市！");
                    return;
                } else {
                    showOilList1(oilTypeListBeanListDataToArray1());
                }
            }
        });
        //分公司
        layoutFGS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBranchList(branchListBeanListDataToArray());
            }
        });

        //集团客户
        layoutJTKH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJTKH(showJTKHoArray());
            }
        });
        //重点客户
        layoutZXKH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showZLKH(showZLKHToArray());
            }
        });
        //客户性质
        layoutKHXZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomerTypeList(customerTypeListBeanListDataToArray());
            }
        });
        //客户分类-根据客户性质选择分类
        layoutKHDL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats both null and "" as unset. The category list stays
                // closed until a customer nature has set kehuxingzhiID.
                if (TextUtils.isEmpty(kehuxingzhiID)) {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, "请先选择客户性质！");
                } else {
                    showCustomerTypeList1(customerTypeListBeanListDataToArray1());
                }
            }
        });
        //行业类型-需先选客户性质和客户分类
        layoutERP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This gate compares the shown text with the placeholder "请选择", not a stored ID.
                // If the layout's placeholder text changes, the industry list opens without the
                // two earlier choices.
                if (tvKHXZ.getText().toString().equals("请选择")) {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, "请先选择客户性质！");
                } else if (tvKHDL.getText().toString().equals("请选择")) {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, "请先选择客户分类！");
                } else {
                    showIndustryTypeList(industryTypeListBeanListDataToArray());
                }
            }
        });
        //客户等级
        layoutKHDJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomerLevelList(customerLevelListBeanListDataToArray());
            }
        });


        //选资质有效期1
        layoutXZZJYXQ1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three validity dates use one dialog routine. The TextView argument decides
                // which field it works on.
                showDateDialog1(tvXZZJYXQ1);
            }
        });
        //选资质有效期2
        layoutXZZJYXQ2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog1(tvXZZJYXQ2);
            }
        });
        //选资质有效期3
        layoutXZZJYXQ3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog1(tvXZZJYXQ3);
            }
        });

        //开户银行-添加
        tvADDBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num counts the bank blocks on screen and never goes past three. From num 1 a
                // click makes it 2 and shows the second block; from 2 it makes it 3 and shows the
                // third. At 3, further clicks only show the toast.
                if (num < 3) {
                    num += 1;
                    if (num == 2) {
                        layoutADDBank1.setVisibility(View.VISIBLE);
                        // Only the delete control of the newest block is visible. Blocks are
                        // therefore removed last-first, and num keeps matching the visible blocks.
                        tvSC1.setVisibility(View.VISIBLE);
                        tvSC2.setVisibility(View.GONE);
                    } else if (num == 3) {
                        layoutADDBank2.setVisibility(View.VISIBLE);
                        tvSC1.setVisibility(View.GONE);
                        tvSC2.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this, "最多只可以添加三条银行信息!");
                }
            }
        });
        tvSC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The block to act on is passed in, so one dialog serves both extra bank blocks.
                showDialog1(layoutADDBank1);
            }
        });
        tvSC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog1(layoutADDBank2);
            }
        });

        imageTP1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti();
            }
        });
        imageTP2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens while fewer than three images are chosen. At three, the prompt
                // asks whether to choose again instead. data1 must be assigned before this click,
                // since it starts as null.
                if ((data1.size() == 0) || (data1.size() <= 2)) {
                    openGalleryMuti1();
                } else {
                    show1("提示", "最多可选三张图片，是否重新选择图片！");
                }
            }
        });
        imageTP3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti12();
            }
        });
        imageTP4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti13();
            }
        });
        imageTP5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same three-image limit as imageTP2, counted on data5.
                if ((data5.size() == 0) || (data5.size() <= 2)) {
                    openGalleryMuti122();
                } else {
                    show5("提示", "最多可选三张图片，是否重新选择图片！");
                }
            }
        });
        imageTP6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti66();
            }
        });
        imageTP7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti77();
            }
        });
        imageXXQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This picker allows at most two images. At two, the prompt asks whether to choose
                // again. data4 must be assigned before this click, since it starts as null.
                if ((data4.size() == 0) || (data4.size() <= 1)) {
                    openGalleryMuti14();
                } else {
                    show4("提示", "最多可选两张图片，是否重新选择图片！");
                }
            }
        });
        imageTP8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti8();
            }
        });
        imageTP9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti9();
            }
        });


        layoutTYFS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        layoutTYDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        layoutYPJS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYPJSList(showYPJSDataToArray());
            }
        });
        layoutQHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQDHTList(showQDHTDataToArray());
            }
        });
        layoutQZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQZKHList(showQZKHDataToArray());
            }
        });
        layoutPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPSList(showPSDataToArray());
            }
        });

        layoutSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each select row passes its own TextView along with its option list.
                showSelectTypeList6(selectTypeListBeanListDataToArray6(), tvSelect1);
            }
        });

        layoutSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTypeList7(selectTypeListBeanListDataToArray7(), tvSelect2);
            }
        });
        layoutSelect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTypeList8(selectTypeListBeanListDataToArray8(), tvSelect3);
            }
        });
        layoutSelect4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTypeList9(selectTypeListBeanListDataToArray9(), tvSelect4);
            }
        });

        layoutSelect5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTypeList10(selectTypeListBeanListDataToArray10(), tvSelect5);
            }
        });

        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(ModifyQianZaiKeHuJianDangActivity.this, NewImgChaKanActivity.class);
                // The extra key "img" must match the key NewImgChaKanActivity reads.
                intent1.putExtra("img", image1Str);
                startActivity(intent1);
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(ModifyQianZaiKeHuJianDangActivity.this, NewImgChaKanActivity.class);
                intent2.putExtra("img", image2Str);
                startActivity(intent2);
            }
        });
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent(ModifyQianZaiKeHuJianDangActivity.this, NewImgChaKanActivity.class);
                intent3.putExtra("img", image3Str);
                startActivity(intent3);
            }
        });
        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent4 = new Intent(ModifyQianZaiKeHuJianDangActivity.this, NewImgChaKanActivity.class);
                intent4.putExtra("img", image4Str);
                startActivity(intent4);
            }
        });
        image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent5 = new Intent(ModifyQianZaiKeHuJianDangActivity.this, NewImgChaKanActivity.class);
                intent5.putExtra("img", image5Str);
                startActivity(intent5);
            }
        });
        image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent6 = new Intent(ModifyQianZaiKeHuJianDangActivity.this, NewImgChaKanActivity.class);
                intent6.putExtra("img", image6Str);
                startActivity(intent6);
            }
        });
        image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent7 = new Intent(ModifyQianZaiKeHuJianDangActivity.this, NewImgChaKanActivity.class);
                intent7.putExtra("img", image7Str);
                startActivity(intent7);
            }
        });

        btnTJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交修改
                request("0");
            }
        });
        btnZHWXKH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //转换为新客户
                request21();
            }
        });

    }

}
