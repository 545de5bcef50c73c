/*
 * Screen titled for editing a one-ticket settlement's transport distance. It inflates its layout
 * and sets the title; initData and initListener do nothing. The annotated fields are view
 * references that xUtils binds from the layout ids. The plain String, int and List fields are held
 * alongside them, but none of the shown methods reads or writes them.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.bean.QianZhiShenPiForm;
import com.ixbero.shihua.view.CustomTitle;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class XiuGaiNewYPJSYunFeiActivity1 extends BaseActivity {
    public static final String TAG = "NewYPJSYunFeiActivity1";
    private static final int REQUEST_CODE_GALLERY = 10000;
    @ViewInject(R.id.ac_ypjs_btn)
    private Button btnTJ;
    @ViewInject(R.id.ac_ypjs_yunfei1_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_ypjs_yunfei1_recycleview)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_ypjs_yunfei1_add)
    private ImageView imageADDTP;

    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView tvKHMC;
    private String kehuMC;
    private String customerId;
    private String peisongDZ;

    /**
     * Starts as an empty list rather than null, so code that iterates it needs no null check.
     */
    private List<QianZhiShenPiForm.OilStoreListBean> mOilStorelistListBeanListData = new ArrayList<>();
    @ViewInject(R.id.ac_addcar1_gl)
    private TextView tvADDCYS;
    @ViewInject(R.id.ac_ypjs_chengyunshang)
    private TextView tvCYS1;
    private String chengyunshang1;
    private String chengyunshangID1;
    @ViewInject(R.id.ac_ypjs_juli)
    private EditText etYGJL1;
    private String yuguJL1;
    @ViewInject(R.id.ac_ypjs_chengyunshang2_rl)
    private LinearLayout layoutCYS3;
    @ViewInject(R.id.ac_ypjs_chengyunshang1_rl)
    private LinearLayout layoutCYS2;
    @ViewInject(R.id.ac_ypjs_chengyunshang_rl)
    private RelativeLayout layoutCYS1;
    @ViewInject(R.id.ac_ypjs_shanchu2)
    private TextView tvSC2;
    @ViewInject(R.id.ac_ypjs_chengyunshang1)
    private TextView tvCYS2;
    private String chengyunshang2;
    @ViewInject(R.id.ac_ypjs_juli1)
    private EditText etYGJL2;
    private String yuguJL2;

    @ViewInject(R.id.ac_ypjs_chengyunshang2)
    private TextView tvCYS3;
    private String chengyunshang3;
    @ViewInject(R.id.ac_ypjs_shanchu3)
    private TextView tvSC3;
    @ViewInject(R.id.ac_ypjs_chengyunshang3_rl)
    private LinearLayout layoutCYS4;
    @ViewInject(R.id.ac_ypjs_juli2)
    private EditText etYGJL3;
    private String yuguJL3;
    @ViewInject(R.id.ac_ypjs_chengyunshang3)
    private TextView tvCYS4;
    private String chengyunshang4;
    @ViewInject(R.id.ac_ypjs_shanchu4)
    private TextView tvSC4;
    @ViewInject(R.id.ac_ypjs_chengyunshang4_rl)
    private LinearLayout layoutCYS5;
    @ViewInject(R.id.ac_ypjs_chengyunshang4)
    private TextView tvCYS5;
    private String chengyunshang5;
    @ViewInject(R.id.ac_ypjs_shanchu5)
    private TextView tvSC5;
    @ViewInject(R.id.ac_ypjs_chengyunshang5_rl)
    private LinearLayout layoutCYS6;
    @ViewInject(R.id.ac_ypjs_chengyunshang5)
    private TextView tvCYS6;
    private String chengyunshang6;
    @ViewInject(R.id.ac_ypjs_shanchu6)
    private TextView tvSC6;
    @ViewInject(R.id.ac_ypjs_chengyunshang6_rl)
    private LinearLayout layoutCYS7;
    @ViewInject(R.id.ac_ypjs_chengyunshang6)
    private TextView tvCYS7;
    private String chengyunshang7;
    @ViewInject(R.id.ac_ypjs_shanchu7)
    private TextView tvSC7;

    @ViewInject(R.id.ac_ypjs_select3)
    private TextView tvSC1;

    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutCGYK1;
    @ViewInject(R.id.ac_ypjs_youku)
    private TextView tvCGYK1;
    private String caigouYK1;
    @ViewInject(R.id.ac_addcar_gl)
    private TextView tvADDYK;
    @ViewInject(R.id.ac_ypjs_youku2)
    private TextView tvCGYK3;
    @ViewInject(R.id.ac_ypjs_youku1)
    private TextView tvCGYK2;
    @ViewInject(R.id.ac_ypjs_select1)
    private TextView tvSC0;

    private String youkuID1;
    @ViewInject(R.id.ac_ypjs_address)
    private TextView tvDZ;
    private String adrId;
    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView tvXZDZ;
    @ViewInject(R.id.ac_ypjs_beizhu)
    private EditText etBZ;
    private String beizhu;
    /**
     * Both counters start at 1; no shown method changes them.
     */
    private int num = 1;
    private int num1 = 1;
    /**
     * Left null; nothing in the shown methods assigns it.
     */
    private List<String> data;
    @ViewInject(R.id.layout_youku1)
    private LinearLayout layoutYK1;
    @ViewInject(R.id.layout_youku2)
    private LinearLayout layoutYK2;
    private String caigouYK2;
    private String caigouYK3;

    @Override
    protected void initLayout(Bundle savedIns) {
        setContentView(R.layout.activity_xiugai_new_ypjs);
    }

    @Override
    protected void initView(Bundle savedIns) {
        // The title is set in code, not taken from the layout.
        customTitle.setTitle("修改一票结算运距");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
