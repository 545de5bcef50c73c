/*
 * Edits an existing one-ticket freight distance application: it loads the saved order by order_id,
 * fills up to three oil-store rows and up to seven carrier rows, then lets the user change stores,
 * carriers, address, remark and photos before resubmitting. Loading is chained: requestForm fills
 * the rows from the order detail and sets customerId, and only then does requestForm1 fetch the
 * store and carrier lists that every picker dialog indexes into. Row state lives in shared fields:
 * num and num1 count the visible rows, youkuID1-3 and chengyunshangID1-7 hold the picked IDs, and
 * the text views hold placeholders that request checks. Submitting posts a signed multipart form
 * with the JSON and any picked photos; a "200" status then triggers a second approval call and
 * closes the screen.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.ditu.DiZhiSelectActivity;
import com.ixbero.shihua.activity.pcenter.jiandang.XinXiTJOKActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.NewQianZhiShenPiForm;
import com.ixbero.shihua.bean.NewYPJSYunFeiDetail;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.WeiboDialogUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 一票结算运费申请
 */

public class ModifyYPJSYunFeiActivity extends BaseActivity {
    @ViewInject(R.id.ac_ypjs_yunfei1_title)
    private CustomTitle customTitle;

    public static final String TAG = "ModifyYPJSYunFeiActivity";
    @ViewInject(R.id.ac_web)
    private WebView mWebView;

    @ViewInject(R.id.ac_ypjs_yunfei1_recycleview)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_ypjs_address)
    private TextView tvDZ;

    @ViewInject(R.id.ac_ypjs_yunfei1_add)
    private ImageView imageADDTP;

    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView tvKHMC;

    @ViewInject(R.id.ac_ypjs_beizhu)
    private EditText etBZ;

    @ViewInject(R.id.ac_ypjs_btn)
    private Button btnTJ;

    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView tvXZDZ;

    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutCGYK1;

    @ViewInject(R.id.layout_youku1)
    private LinearLayout layoutYK1;

    @ViewInject(R.id.layout_youku2)
    private LinearLayout layoutYK2;

    @ViewInject(R.id.ac_ypjs_chengyunshang_rl)
    private LinearLayout layoutCYS1;

    @ViewInject(R.id.ac_ypjs_chengyunshang1_rl)
    private LinearLayout layoutCYS2;

    @ViewInject(R.id.ac_ypjs_chengyunshang2_rl)
    private LinearLayout layoutCYS3;

    @ViewInject(R.id.ac_ypjs_chengyunshang3_rl)
    private LinearLayout layoutCYS4;
    @ViewInject(R.id.ac_ypjs_chengyunshang4_rl)
    private LinearLayout layoutCYS5;

    @ViewInject(R.id.ac_ypjs_chengyunshang5_rl)
    private LinearLayout layoutCYS6;
    @ViewInject(R.id.ac_ypjs_chengyunshang6_rl)
    private LinearLayout layoutCYS7;


    @ViewInject(R.id.ac_ypjs_youku)
    private TextView tvCGYK1;


    @ViewInject(R.id.ac_ypjs_youku1)
    private TextView tvCGYK2;


    @ViewInject(R.id.ac_ypjs_youku2)
    private TextView tvCGYK3;


    @ViewInject(R.id.ac_ypjs_chengyunshang)
    private TextView tvCYS1;


    @ViewInject(R.id.ac_ypjs_chengyunshang1)
    private TextView tvCYS2;


    @ViewInject(R.id.ac_ypjs_chengyunshang2)
    private TextView tvCYS3;


    @ViewInject(R.id.ac_ypjs_chengyunshang3)
    private TextView tvCYS4;

    @ViewInject(R.id.ac_ypjs_chengyunshang4)
    private TextView tvCYS5;


    @ViewInject(R.id.ac_ypjs_chengyunshang5)
    private TextView tvCYS6;


    @ViewInject(R.id.ac_ypjs_chengyunshang6)
    private TextView tvCYS7;

    @ViewInject(R.id.ac_yugujuli)
    private EditText tvYGJL1;

    @ViewInject(R.id.ac_ypjs_juli1)
    private EditText tvYGJL2;

    @ViewInject(R.id.ac_ypjs_juli2)
    private EditText tvYGJL3;

    @ViewInject(R.id.ac_addcar_gl)
    private TextView tvADDYK;


    @ViewInject(R.id.ac_addcar1_gl)
    private TextView tvADDCYS;

    @ViewInject(R.id.ac_ypjs_select1)
    private TextView tvSC0;

    @ViewInject(R.id.ac_ypjs_select3)
    private TextView tvSC1;

    @ViewInject(R.id.ac_ypjs_shanchu2)
    private TextView tvSC2;
    @ViewInject(R.id.ac_ypjs_shanchu3)
    private TextView tvSC3;
    @ViewInject(R.id.ac_ypjs_shanchu4)
    private TextView tvSC4;
    @ViewInject(R.id.ac_ypjs_shanchu5)
    private TextView tvSC5;
    @ViewInject(R.id.ac_ypjs_shanchu6)
    private TextView tvSC6;
    @ViewInject(R.id.ac_ypjs_shanchu7)
    private TextView tvSC7;


    /**
     * Stores and carriers already saved on the order, taken from the detail response; initDetail
     * reads these fields rather than its argument to decide how many rows to show.
     */
    private List<NewYPJSYunFeiDetail.DataBean.OilStoreListBean> oilStoreListBeen1 = new ArrayList<>();
    private List<NewYPJSYunFeiDetail.DataBean.TransCompanyListBean> transCompanyListBeen1 = new ArrayList<>();
    /**
     * Visible store rows, kept between 1 and 3 by the add handler and lowered by showDialog1.
     */
    private int num = 1;//控制选择几个采购油库
    /**
     * Visible carrier rows; the add handler caps it at companyCount, and showDialog2 lowers it.
     */
    private int num1 = 1;
    private Dialog mWeiboDialog;
    /**
     * Compressed photo paths from the gallery callback; stays null until photos are picked, and
     * requestYunFei then sends an empty imgs field instead of files.
     */
    private List<String> data = null;
    private String resultURL;
    /**
     * Address coordinates, first from the order detail and replaced by the address picker result;
     * GetThread reads them and toJson sends them.
     */
    private String jingdu;
    private String weidu;
    private String dizhi;

    private String customerId;

    /**
     * Store ID for each store row; an empty string marks a cleared row.
     */
    private String youkuID1;
    private String youkuID2;
    private String youkuID3;

    /**
     * Comma-separated carrier ID list that request builds just before submitting.
     */
    private String chengyunshangID;
    /**
     * Carrier row IDs; rows 2 to 7 are stored with a leading comma and row 1 without one, so plain
     * concatenation yields a list such as "12,34". An empty string drops a row out of the list.
     */
    private String chengyunshangID1 = "";
    private String chengyunshangID2 = "";
    private String chengyunshangID3 = "";
    private String chengyunshangID4 = "";
    private String chengyunshangID5 = "";
    private String chengyunshangID6 = "";
    private String chengyunshangID7 = "";


    private String peisongDZ;
    private String yuguJL1;
    private String yuguJL2;
    private String yuguJL3;
    private String caigouYK1;
    private String caigouYK2;
    private String caigouYK3;
    private String chengyunshang1;
    private String chengyunshang2;
    private String chengyunshang3;
    private String chengyunshang4;
    private String chengyunshang5;
    private String chengyunshang6;
    private String chengyunshang7;
    private String beizhu;
    /**
     * Choice lists from requestForm1; a picker dialog's item position is used directly as an index
     * into these lists, so the name array and the list must keep the same order.
     */
    private List<NewQianZhiShenPiForm.DataBean.OilStoreListBean> oilStoreListBeen = new ArrayList<>();
    private List<NewQianZhiShenPiForm.DataBean.TransCompanyListBean> transCompanyListBeen = new ArrayList<>();
    private List<NewQianZhiShenPiForm.DataBean.DeliverAddrListBean> deliverAddrListBeen = new ArrayList<>();

    private String adrId;
    private String youkuJD;
    /**
     * Coordinates of the store picked most recently, read by GetThread after a picker starts it.
     */
    private String youkuWD;
    private String kehuMC;
    MyHandler handler;
    /**
     * Query parameters from the last loaded distance page, rebuilt on each onPageFinished.
     */
    private Map<String, String> map;
    /**
     * Store row (1, 2 or 3) whose pick started the latest GetThread; MyHandler reads it when the
     * message arrives.
     */
    private int isFlag = 1;//不同的标志位区分不同的采购库称
    /**
     * Converted address and store coordinates written by GetThread from the conversion response.
     */
    private double dizhiJD;
    private double youku1JD;
    private double dizhiWD;
    private double youku1WD;
    /**
     * Order, approval, job and level identifiers from the launching intent, sent again in
     * requestYunFei and requestBuy.
     */
    private String orderId;
    private String approveId;
    private String jobId;
    private int levelId;
    /**
     * Maximum carrier count as a string from requestForm1; it stays null until that call succeeds.
     */
    private String companyCount;

    /**
     * Request code passed to GalleryFinal for the multi-photo picker.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_ypjs_yunfei);
        // The handler is created on the main thread here, so messages from GetThread are handled
        // on the main looper.
        handler = new MyHandler();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("修改一票申请运距");

    }

    @Override
    protected void initData() {
        // getExtras() must be non-null; a missing level_id reads as 0 from getInt.
        orderId = getIntent().getExtras().getString("order_id");
        approveId = getIntent().getExtras().getString("approve_id");
        jobId = getIntent().getExtras().getString("JOBID");
        levelId = getIntent().getExtras().getInt("level_id");

        // Only the detail request starts here; the choice lists follow from its success callback.
        requestForm();
    }

    private void requestForm() {
        // Without an order ID nothing is loaded and the rows keep their layout defaults.
        if (TextUtils.isEmpty(orderId)) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);

        okHttpHelper.post(Contants.API.QIANZHISPFORMDETAIL, params, new SpotsCallback<NewYPJSYunFeiDetail>(this) {
            @Override
            public void onSuccess(String response, NewYPJSYunFeiDetail bean) throws IOException {
                // The lists are stored in fields before initDetail runs, because initDetail counts
                // rows from these fields.
                oilStoreListBeen1 = bean.getData().getOil_store_list();
                transCompanyListBeen1 = bean.getData().getTrans_company_list();
                customerId = bean.getData().getCustomer_id();
                jingdu = bean.getData().getAddress_longitude();
                weidu = bean.getData().getAddress_latitude();
                initDetail(bean.getData());
                // Chained here because requestForm1 posts the customerId set a few lines above.
                requestForm1();
            }
        });
    }

    /**
     * Until this call succeeds, every picker opens with an empty list and the add-carrier button
     * cannot add rows, because companyCount is still null.
     */
    private void requestForm1() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", customerId);

        okHttpHelper.post(Contants.API.QZYFSPDATA, params, new SpotsCallback<NewQianZhiShenPiForm>(this) {
            @Override
            public void onSuccess(String response, NewQianZhiShenPiForm bean) throws IOException {
                oilStoreListBeen = bean.getData().getOil_store_list();
                transCompanyListBeen = bean.getData().getTrans_company_list();
                companyCount = bean.getData().getCompany_count();
            }
        });
    }

    /**
     * Shows one row per saved entry and sets the counters to match. Only the last visible row
     * shows its delete button, so each extra row hides the earlier delete buttons.
     */
    private void initDetail(NewYPJSYunFeiDetail.DataBean data) {

        tvKHMC.setText(data.getCustomer_name());
        tvDZ.setText(data.getBuy_address());

        if (oilStoreListBeen1.size() > 0) {
            // Example: five saved stores give num 3, rows 1 to 3 filled, and only tvSC1 visible;
            // entries past the third are ignored.
            num = Math.min(oilStoreListBeen1.size(), 3);
            tvCGYK1.setText(oilStoreListBeen1.get(0).getStore_name());
            tvYGJL1.setText(oilStoreListBeen1.get(0).getGuess_distance());
            this.youkuID1 = oilStoreListBeen1.get(0).getStore_id();
            // Row 2 is shown together with its delete button tvSC0, which row 3 then hides in
            // favour of tvSC1.
            if (oilStoreListBeen1.size() > 1) {
                layoutYK1.setVisibility(View.VISIBLE);
                tvCGYK2.setText(oilStoreListBeen1.get(1).getStore_name());
                tvYGJL2.setText(oilStoreListBeen1.get(1).getGuess_distance());
                this.youkuID2 = oilStoreListBeen1.get(1).getStore_id();

                tvSC0.setVisibility(View.VISIBLE);
            }

            if (oilStoreListBeen1.size() > 2) {
                layoutYK2.setVisibility(View.VISIBLE);
                tvCGYK3.setText(oilStoreListBeen1.get(2).getStore_name());
                tvYGJL3.setText(oilStoreListBeen1.get(2).getGuess_distance());
                this.youkuID3 = oilStoreListBeen1.get(2).getStore_id();

                tvSC0.setVisibility(View.GONE);
                tvSC1.setVisibility(View.VISIBLE);
            }
        }

        if (transCompanyListBeen1.size() > 0) {
            // Example: four saved carriers give num1 4, layouts 2 to 4 visible, and only tvSC4
            // showing; at most seven carriers are shown.
            num1 = Math.min(transCompanyListBeen1.size(), 7);
            tvCYS1.setText(transCompanyListBeen1.get(0).getCompany_name());
            // The first carrier ID has no comma prefix, matching the format the pickers use.
            this.chengyunshangID1 = transCompanyListBeen1.get(0).getCompany_id();
            if (transCompanyListBeen1.size() > 1) {
                layoutCYS2.setVisibility(View.VISIBLE);
                tvCYS2.setText(transCompanyListBeen1.get(1).getCompany_name());
                // The leading comma lets request join all seven ID fields into one comma-separated
                // list.
                this.chengyunshangID2 = "," + transCompanyListBeen1.get(1).getCompany_id();

                tvSC2.setVisibility(View.VISIBLE);
            }

            if (transCompanyListBeen1.size() > 2) {
                layoutCYS3.setVisibility(View.VISIBLE);
                tvCYS3.setText(transCompanyListBeen1.get(2).getCompany_name());
                this.chengyunshangID3 = "," + transCompanyListBeen1.get(2).getCompany_id();

                tvSC2.setVisibility(View.GONE);
                tvSC3.setVisibility(View.VISIBLE);
            }

            if (transCompanyListBeen1.size() > 3) {
                layoutCYS4.setVisibility(View.VISIBLE);
                tvCYS4.setText(transCompanyListBeen1.get(3).getCompany_name());
                this.chengyunshangID4 = "," + transCompanyListBeen1.get(3).getCompany_id();

                tvSC2.setVisibility(View.GONE);
                tvSC3.setVisibility(View.GONE);
                tvSC4.setVisibility(View.VISIBLE);
            }

            if (transCompanyListBeen1.size() > 4) {
                layoutCYS5.setVisibility(View.VISIBLE);
                tvCYS5.setText(transCompanyListBeen1.get(4).getCompany_name());
                this.chengyunshangID5 = "," + transCompanyListBeen1.get(4).getCompany_id();

                tvSC2.setVisibility(View.GONE);
                tvSC3.setVisibility(View.GONE);
                tvSC4.setVisibility(View.GONE);
                tvSC5.setVisibility(View.VISIBLE);
            }

            if (transCompanyListBeen1.size() > 5) {
                layoutCYS6.setVisibility(View.VISIBLE);
                tvCYS6.setText(transCompanyListBeen1.get(5).getCompany_name());
                this.chengyunshangID6 = "," + transCompanyListBeen1.get(5).getCompany_id();

                tvSC2.setVisibility(View.GONE);
                tvSC3.setVisibility(View.GONE);
                tvSC4.setVisibility(View.GONE);
                tvSC5.setVisibility(View.GONE);
                tvSC6.setVisibility(View.VISIBLE);
            }

            if (transCompanyListBeen1.size() > 6) {
                layoutCYS7.setVisibility(View.VISIBLE);
                tvCYS7.setText(transCompanyListBeen1.get(6).getCompany_name());
                this.chengyunshangID7 = "," + transCompanyListBeen1.get(6).getCompany_id();

                tvSC2.setVisibility(View.GONE);
                tvSC3.setVisibility(View.GONE);
                tvSC4.setVisibility(View.GONE);
                tvSC5.setVisibility(View.GONE);
                tvSC6.setVisibility(View.GONE);
                tvSC7.setVisibility(View.VISIBLE);
            }
        }

        // Saved images are only displayed; data, which request uploads, is filled only by the
        // gallery callback.
        if (data.getImgs() != null && data.getImgs().size() > 0) {
            initRecyclerView22(data.getImgs());
        }
        etBZ.setText(data.getRemark());
    }

    /**
     * Read-only grid for the saved images; the column count is the image count up to 3, so 2
     * images give 2 columns and 5 give 3. Any tap opens the viewer with the whole list.
     */
    private void initRecyclerView22(final List<String> list) {

        if (list == null || list.size() == 0) return;
        final ImgAdapter adapter = new ImgAdapter(this, R.layout.item_use_fk, list, true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, list.size() <= 3 ? list.size() : 3));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ModifyYPJSYunFeiActivity.this, ImgChaKanActivity.class);
                intent.putExtra("img", listToArray(list));
                startActivity(intent);
            }
        });
    }

    /**
     * Copies the list into an array in the same order for the image viewer's "img" extra.
     */
    private String[] listToArray(List<String> list) {
        String[] strings = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strings[i] = list.get(i);
        }
        return strings;
    }

    @Override
    protected void initListener() {

        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //选择地址
        tvXZDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address picker needs a customer, which comes from the detail response or
                // from the result of request CUSTOMER.
                if (TextUtils.isEmpty(customerId)) {
                    ToastUtils.show(ModifyYPJSYunFeiActivity.this, "请选择客户");
                    return;
                }

                Intent intent = new Intent(ModifyYPJSYunFeiActivity.this, DiZhiSelectActivity.class);
                // Request code ADDRESS is matched in onActivityResult, which then resets every store
                // pick.
                startActivityForResult(intent, ActivitySign.Result.ADDRESS);
            }
        });

        //采购油库1的选择
        layoutCGYK1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name array is rebuilt on every tap, so the dialog reflects the lists from
                // the latest requestForm1 response.
                showOilStoreList(oilStoreListBeanListDataToArray());
            }
        });
        //采购油库2
        tvCGYK2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Store rows 2 and 3 react to taps on their name text, while row 1 reacts to taps
                // anywhere on its layout.
                showOilStoreList01(oilStoreListBeanListDataToArray01());
            }
        });
        //采购油库3的选择
        tvCGYK3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilStoreList02(oilStoreListBeanListDataToArray02());
            }
        });

        //承运商选择1
        layoutCYS1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All seven carrier pickers read the same transCompanyListBeen list and write to
                // their own row's ID field.
                showOilStoreList1(oilStoreListBeanListDataToArray1());
            }
        });
        //承运商选择2
        tvCYS2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilStoreList12(oilStoreListBeanListDataToArray12());
            }
        });
        //承运商选择3
        tvCYS3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilStoreList13(oilStoreListBeanListDataToArray13());
            }
        });
        //承运商选择4
        tvCYS4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilStoreList14(oilStoreListBeanListDataToArray14());
            }
        });
        //承运商选择5
        tvCYS5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilStoreList15(oilStoreListBeanListDataToArray15());
            }
        });
        //承运商选择6
        tvCYS6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilStoreList16(oilStoreListBeanListDataToArray16());
            }
        });
        //承运商选择7
        tvCYS7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilStoreList17(oilStoreListBeanListDataToArray17());
            }
        });

//添加采购油库
        tvADDYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raises num from 1 to 3 and reveals the matching row. Example: at num 2 a tap
                // sets num 3, shows layoutYK2, and moves the delete button from tvSC0 to tvSC1.
                if (num < 3) {
                    num += 1;
                    if (num == 2) {
                        layoutYK1.setVisibility(View.VISIBLE);
                        tvSC0.setVisibility(View.VISIBLE);
                        tvSC1.setVisibility(View.GONE);
                    } else if (num == 3) {
                        layoutYK2.setVisibility(View.VISIBLE);
                        tvSC0.setVisibility(View.GONE);
                        tvSC1.setVisibility(View.VISIBLE);
                    }

                } else {
                    ToastUtils.show(ModifyYPJSYunFeiActivity.this, "最多只可以添加三条采购油库信息!");
                }
            }
        });

        //承运商添加数据
        tvADDCYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or non-numeric companyCount makes Integer.valueOf throw, leaving cyscount
                // at 0, so no carrier row can be added.
                int cyscount = 0;
                try {
                    cyscount = Integer.valueOf(companyCount);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Example: with companyCount "3" and one row, two taps show rows 2 and 3; a third
                // tap shows the toast "最多只可以添加 3 条承运商信息!".
                if (num1 < cyscount) {
                    num1 += 1;
                    // Each branch reveals the new row and shows only that row's delete button.
                    if (num1 == 2) {
                        layoutCYS2.setVisibility(View.VISIBLE);
                        tvSC2.setVisibility(View.VISIBLE);
                        tvSC3.setVisibility(View.GONE);
                        tvSC4.setVisibility(View.GONE);
                        tvSC5.setVisibility(View.GONE);
                        tvSC6.setVisibility(View.GONE);
                        tvSC7.setVisibility(View.GONE);
                    } else if (num1 == 3) {
                        layoutCYS3.setVisibility(View.VISIBLE);
                        tvSC2.setVisibility(View.GONE);
                        tvSC3.setVisibility(View.VISIBLE);
                        tvSC4.setVisibility(View.GONE);
                        tvSC5.setVisibility(View.GONE);
                        tvSC6.setVisibility(View.GONE);
                        tvSC7.setVisibility(View.GONE);
                    } else if (num1 == 4) {
                        layoutCYS4.setVisibility(View.VISIBLE);
                        tvSC2.setVisibility(View.GONE);
                        tvSC3.setVisibility(View.GONE);
                        tvSC4.setVisibility(View.VISIBLE);
                        tvSC5.setVisibility(View.GONE);
                        tvSC6.setVisibility(View.GONE);
                        tvSC7.setVisibility(View.GONE);
                    } else if (num1 == 5) {
                        layoutCYS5.setVisibility(View.VISIBLE);
                        tvSC2.setVisibility(View.GONE);
                        tvSC3.setVisibility(View.GONE);
                        tvSC4.setVisibility(View.GONE);
                        tvSC5.setVisibility(View.VISIBLE);
                        tvSC6.setVisibility(View.GONE);
                        tvSC7.setVisibility(View.GONE);
                    } else if (num1 == 6) {
                        layoutCYS6.setVisibility(View.VISIBLE);
                        tvSC2.setVisibility(View.GONE);
                        tvSC3.setVisibility(View.GONE);
                        tvSC4.setVisibility(View.GONE);
                        tvSC5.setVisibility(View.GONE);
                        tvSC6.setVisibility(View.VISIBLE);
                        tvSC7.setVisibility(View.GONE);
                    } else if (num1 == 7) {
                        layoutCYS7.setVisibility(View.VISIBLE);
                        tvSC2.setVisibility(View.GONE);
                        tvSC3.setVisibility(View.GONE);
                        tvSC4.setVisibility(View.GONE);
                        tvSC5.setVisibility(View.GONE);
                        tvSC6.setVisibility(View.GONE);
                        tvSC7.setVisibility(View.VISIBLE);
                    }

                } else {
                    ToastUtils.show(ModifyYPJSYunFeiActivity.this, "最多只可以添加 " + cyscount + " 条承运商信息!");
                }
            }
        });

        //删除操作
        //采购油库
        tvSC0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvSC0 removes store row 2 and tvSC1 removes store row 3; the dialog runs only
                // after confirmation.
                showDialog1(layoutYK1);
            }
        });
        tvSC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog1(layoutYK2);
            }
        });

        //承运商
        tvSC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each carrier delete button passes its own row layout; showDialog2 matches on the
                // layout ID to know which fields to reset.
                showDialog2(layoutCYS2);
            }
        });
        tvSC3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog2(layoutCYS3);
            }
        });
        tvSC4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog2(layoutCYS4);
            }
        });
        tvSC5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog2(layoutCYS5);
            }
        });
        tvSC6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog2(layoutCYS6);
            }
        });
        tvSC7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog2(layoutCYS7);
            }
        });


        //选择照片6张照片
        imageADDTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Photos picked here replace the displayed grid and become the files request
                // uploads.
                openGalleryMuti();
            }
        });


        btnTJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // request validates the form and returns early with a toast on the first missing
                // field.
                request();
            }
        });
    }

    /**
     * Called from GetThread to hand a string to the main thread; the value travels in the message
     * Bundle under the key "res".
     */
    public void showRes(String res) {
        Bundle bundle = new Bundle();
        bundle.putString("res", res);

        Message msg = handler.obtainMessage();
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * 选择采购油库 1
     */
    private void showOilStoreList(String[] Array) {

        // The row is cleared first and filled only if the chosen store has both coordinates. If a
        // coordinate is missing, row 1 keeps the placeholder text, and request later stops at
        // "请选择采购油库1".
        new AlertDialog.Builder(this)
                .setTitle("选择油库")
                .setItems(Array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {

                        // The dialog position indexes oilStoreListBeen because the names came from
                        // that list in the same order.
                        NewQianZhiShenPiForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeen.get(position);
                        tvYGJL1.setText("");
                        tvCGYK1.setText("请选择采购油库");
                        youkuID1 = "";
                        youkuJD = oilStoreListBean.getStore_longitude();
                        youkuWD = oilStoreListBean.getStore_latitude();

                        if (youkuJD != null && youkuWD != null) {
                            tvCGYK1.setText(oilStoreListBean.getStore_name());
                            youkuID1 = oilStoreListBean.getStore_id();
                            // isFlag is set before the thread starts so the handler knows which
                            // row the result belongs to.
                            isFlag = 1;
                            GetThread mGetThread = new GetThread();
                            mGetThread.start();
                        } else {
                            ToastUtils.show(ModifyYPJSYunFeiActivity.this, "您所选的油库没有经纬度，无法计算预估距离，请重新选择油库!");
                        }
                    }
                }).show();
    }


    /**
     * Logs the string GetThread sent, labelled by isFlag. isFlag is read when the message is
     * handled, so a later pick made in the meantime decides the label.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();

            if (isFlag == 1) {
                LogU.e("打印子线程向主线程传递消息 11== ", bundle.getString("res"));
            } else if (isFlag == 2) {
                LogU.e("打印子线程向主线程传递消息 22== ", bundle.getString("res"));
            } else {
                LogU.e("打印子线程向主线程传递消息 33== ", bundle.getString("res"));
            }

        }
    }

    /**
     * Runs the network calls off the main thread: it sends the address and store coordinates,
     * separated by ";", to a coordinate-conversion service, reads the converted pair, and builds a
     * distance page URL that it passes to showRes.
     */
    class GetThread extends Thread {
        @Override
        public void run() {

            String url, res = "";
            // Coordinates are joined as "longitude,latitude" for both points.
            String Longitude_Latitude1 = jingdu + "," + weidu;//地址经纬度

            String Longitude_Latitude2 = youkuJD + "," + youkuWD;//油库经纬度
            url = "http://api.map.baidu.com/geoconv/v1/?coords=" + Longitude_Latitude1 + ";" + Longitude_Latitude2 + "&from=3&to=5&ak=YOUR_BAIDU_MAP_AK";

            URL urlr = null;
            try {
                urlr = new URL(url);

                HttpURLConnection connection = (HttpURLConnection) urlr.openConnection();//获取URL连接
                connection.setRequestMethod("GET"); //设置请求方式
                // Any status other than HTTP 200 ends the thread with no message sent.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream is = connection.getInputStream();
                    InputStreamReader isr = new InputStreamReader(is);
                    BufferedReader br = new BufferedReader(isr);

                    String str = "";
                    // The body is read line by line and rejoined with "\n" before JSON parsing.
                    while ((str = br.readLine()) != null) {
                        res += str + "\n";
                    }

                    double[] x = new double[2];
                    double[] y = new double[2];
                    JSONObject object = new JSONObject(res);
                    JSONArray array = object.optJSONArray("result");
                    // A response without a "result" array ends the thread silently.
                    if (array == null) return;
                    // Entry 0 of "result" becomes the address coordinates and entry 1 becomes the
                    // store coordinates; before entry 1 is read, the store values come from the
                    // zero-filled arrays.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject subobject = array.optJSONObject(i);
                        x[i] = subobject.optDouble("x");
                        y[i] = subobject.optDouble("y");

                        for (int ii = 0; ii < 2; ii++) {
                            dizhiJD = x[0];
                            youku1JD = x[1];
                        }

                        for (int ii = 0; ii < 2; ii++) {
                            dizhiWD = y[0];
                            youku1WD = y[1];
                        }
                    }

                    LogU.e("地址经度 = ", dizhiJD + "");
                    LogU.e("地址纬度 = ", dizhiWD + "");

                    LogU.e("油库的经度 = ", youku1JD + "");
                    LogU.e("油库的纬度 = ", youku1WD + "");

                    // Example: address 116.4/39.9 and store 116.5/40.0 give
                    // ".../retail/station/sumDistance.html?lng_s=116.4&lat_s=39.9&lng_e=116.5&lat_e=40.0&v=1.0".
                    url = Contants.API.WEB + "/retail/station/sumDistance.html?" + "lng_s=" + dizhiJD + "&" + "lat_s=" + dizhiWD + "&" + "lng_e=" + youku1JD + "&" + "lat_e=" + youku1WD + "&v=1.0";
                    showRes(url);
                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Store names in list order for the row 1 dialog; an empty list yields an empty dialog.
     */
    private String[] oilStoreListBeanListDataToArray() {
        String[] array = new String[oilStoreListBeen.size()];

        for (int i = 0; i < oilStoreListBeen.size(); i++) {
            NewQianZhiShenPiForm.DataBean.OilStoreListBean dataBean = this.oilStoreListBeen.get(i);
            String name = dataBean.getStore_name();
            array[i] = name;
        }
        return array;
    }

    /**
     * 选择采购油库 2
     */
    private void showOilStoreList01(String[] Array) {
        // Same flow as row 1, but it writes row 2's name, distance and youkuID2 and tags the
        // thread with isFlag 2.
        new AlertDialog.Builder(this)
                .setTitle("选择油库")
                .setItems(Array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {

                        NewQianZhiShenPiForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeen.get(position);

                        tvYGJL2.setText("");
                        tvCGYK2.setText("请选择采购油库");
                        youkuID2 = "";

                        youkuJD = oilStoreListBean.getStore_longitude();
                        youkuWD = oilStoreListBean.getStore_latitude();
                        if (youkuJD != null && youkuWD != null) {

                            tvCGYK2.setText(oilStoreListBean.getStore_name());
                            youkuID2 = oilStoreListBean.getStore_id();

                            isFlag = 2;
                            GetThread mGetThread = new GetThread();
                            mGetThread.start();
                        } else {
                            ToastUtils.show(ModifyYPJSYunFeiActivity.this, "您所选的油库没有经纬度，无法计算预估距离，请重新选择油库!");
                        }
                    }
                }).show();

    }

    /**
     * Store names for the row 2 dialog, built the same way as for row 1.
     */
    private String[] oilStoreListBeanListDataToArray01() {
        String[] array = new String[oilStoreListBeen.size()];

        for (int i = 0; i < oilStoreListBeen.size(); i++) {
            NewQianZhiShenPiForm.DataBean.OilStoreListBean dataBean = this.oilStoreListBeen.get(i);
            String name = dataBean.getStore_name();
            array[i] = name;
        }
        return array;
    }

    /**
     * 选择采购油库 3
     */
    private void showOilStoreList02(String[] Array) {
        // Same flow as row 1 for row 3, tagging the thread with isFlag 3.
        new AlertDialog.Builder(this)
                .setTitle("选择油库")
                .setItems(Array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {

                        NewQianZhiShenPiForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeen.get(position);

                        tvYGJL3.setText("");
                        tvCGYK3.setText("请选择采购油库");
                        youkuID3 = "";

                        youkuJD = oilStoreListBean.getStore_longitude();
                        youkuWD = oilStoreListBean.getStore_latitude();

                        if (youkuJD != null && youkuWD != null) {
                            tvCGYK3.setText(oilStoreListBean.getStore_name());
                            youkuID3 = oilStoreListBean.getStore_id();

                            isFlag = 3;
                            GetThread mGetThread = new GetThread();
                            mGetThread.start();
                        } else {
                            ToastUtils.show(ModifyYPJSYunFeiActivity.this, "您所选的油库没有经纬度，无法计算预估距离，请重新选择油库!");
                        }
                    }
                }).show();
    }

    /**
     * Store names for the row 3 dialog, built the same way as for row 1.
     */
    private String[] oilStoreListBeanListDataToArray02() {
        String[] array = new String[oilStoreListBeen.size()];

        for (int i = 0; i < oilStoreListBeen.size(); i++) {
            NewQianZhiShenPiForm.DataBean.OilStoreListBean dataBean = this.oilStoreListBeen.get(i);
            String name = dataBean.getStore_name();
            array[i] = name;
        }
        return array;
    }

    /**
     * 选择承运商 1
     */
    private void showOilStoreList1(String[] Array) {
        // The first carrier has no coordinates or clearing step; the pick simply replaces the name
        // and an ID with no comma prefix.
        new AlertDialog.Builder(this)
                .setTitle("选择承运商")
                .setItems(Array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {

                        NewQianZhiShenPiForm.DataBean.TransCompanyListBean transCompanyListBean = transCompanyListBeen.get(position);

                        tvCYS1.setText(transCompanyListBean.getCompany_name());
                        chengyunshangID1 = transCompanyListBean.getCompany_id();
                    }
                }).show();

    }

    /**
     * Carrier names in list order, so the dialog position maps to transCompanyListBeen.
     */
    private String[] oilStoreListBeanListDataToArray1() {
        String[] array = new String[transCompanyListBeen.size()];

        for (int i = 0; i < transCompanyListBeen.size(); i++) {
            NewQianZhiShenPiForm.DataBean.TransCompanyListBean dataBean = this.transCompanyListBeen.get(i);
            String name = dataBean.getCompany_name();
            array[i] = name;
        }
        return array;
    }

    /**
     * 选择承运商 2
     */
    private void showOilStoreList12(String[] Array) {
        // Carriers 2 to 7 store the ID with a leading comma so request can join them.
        new AlertDialog.Builder(this)
                .setTitle("选择承运商")
                .setItems(Array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {

                        NewQianZhiShenPiForm.DataBean.TransCompanyListBean transcompanyListBean = transCompanyListBeen.get(position);

                        tvCYS2.setText(transcompanyListBean.getCompany_name());
                        chengyunshangID2 = "," + transcompanyListBean.getCompany_id();
                    }
                }).show();

    }

    /**
     * Carrier names for row 2, in the same order as transCompanyListBeen.
     */
    private String[] oilStoreListBeanListDataToArray12() {
        String[] array = new String[transCompanyListBeen.size()];

        for (int i = 0; i < transCompanyListBeen.size(); i++) {
            NewQianZhiShenPiForm.DataBean.TransCompanyListBean dataBean = this.transCompanyListBeen.get(i);
            String name = dataBean.getCompany_name();
            array[i] = name;
        }
        return array;
    }

    /**
     * 选择承运商 3
     */
    private void showOilStoreList13(String[] Array) {
        // Same as carrier 2, writing to row 3.
        new AlertDialog.Builder(this)
                .setTitle("选择承运商")
                .setItems(Array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {

                        NewQianZhiShenPiForm.DataBean.TransCompanyListBean transcompanyListBean = transCompanyListBeen.get(position);

                        tvCYS3.setText(transcompanyListBean.getCompany_name());
                        chengyunshangID3 = "," + transcompanyListBean.getCompany_id();
                    }
                }).show();

    }

    /**
     * Carrier names for row 3.
     */
    private String[] oilStoreListBeanListDataToArray13() {
        String[] array = new String[transCompanyListBeen.size()];

        for (int i = 0; i < transCompanyListBeen.size(); i++) {
            NewQianZhiShenPiForm.DataBean.TransCompanyListBean dataBean = this.transCompanyListBeen.get(i);
            String name = dataBean.getCompany_name();
            array[i] = name;
        }
        return array;
    }

    /**
     * 选择承运商 4
     */
    private void showOilStoreList14(String[] Array) {
        // Same as carrier 2, writing to row 4.
        new AlertDialog.Builder(this)
                .setTitle("选择承运商")
                .setItems(Array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {

                        NewQianZhiShenPiForm.DataBean.TransCompanyListBean transcompanyListBean = transCompanyListBeen.get(position);

                        tvCYS4.setText(transcompanyListBean.getCompany_name());
                        chengyunshangID4 = "," + transcompanyListBean.getCompany_id();
                    }
                }).show();

    }

    /**
     * Carrier names for row 4.
     */
    private String[] oilStoreListBeanListDataToArray14() {
        String[] array = new String[transCompanyListBeen.size()];

        for (int i = 0; i < transCompanyListBeen.size(); i++) {
            NewQianZhiShenPiForm.DataBean.TransCompanyListBean dataBean = this.transCompanyListBeen.get(i);
            String name = dataBean.getCompany_name();
            array[i] = name;
        }
        return array;
    }

    /**
     * 选择承运商 5
     */
    private void showOilStoreList15(String[] Array) {
        // Same as carrier 2, writing to row 5.
        new AlertDialog.Builder(this)
                .setTitle("选择承运商")
                .setItems(Array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {

                        NewQianZhiShenPiForm.DataBean.TransCompanyListBean transcompanyListBean = transCompanyListBeen.get(position);

                        tvCYS5.setText(transcompanyListBean.getCompany_name());
                        chengyunshangID5 = "," + transcompanyListBean.getCompany_id();

                    }
                }).show();

    }

    /**
     * Carrier names for row 5.
     */
    private String[] oilStoreListBeanListDataToArray15() {
        String[] array = new String[transCompanyListBeen.size()];

        for (int i = 0; i < transCompanyListBeen.size(); i++) {
            NewQianZhiShenPiForm.DataBean.TransCompanyListBean dataBean = this.transCompanyListBeen.get(i);
            String name = dataBean.getCompany_name();
            array[i] = name;
        }
        return array;
    }

    /**
     * 选择承运商 6
     */
    private void showOilStoreList16(String[] Array) {
        // Same as carrier 2, writing to row 6.
        new AlertDialog.Builder(this)
                .setTitle("选择承运商")
                .setItems(Array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        NewQianZhiShenPiForm.DataBean.TransCompanyListBean transcompanyListBean = transCompanyListBeen.get(position);

                        tvCYS6.setText(transcompanyListBean.getCompany_name());
                        chengyunshangID6 = "," + transcompanyListBean.getCompany_id();
                    }
                }).show();

    }

    /**
     * Carrier names for row 6.
     */
    private String[] oilStoreListBeanListDataToArray16() {
        String[] array = new String[transCompanyListBeen.size()];

        for (int i = 0; i < transCompanyListBeen.size(); i++) {
            NewQianZhiShenPiForm.DataBean.TransCompanyListBean dataBean = this.transCompanyListBeen.get(i);
            String name = dataBean.getCompany_name();
            array[i] = name;
        }
        return array;
    }

    /**
     * 选择承运商 7
     */
    private void showOilStoreList17(String[] Array) {
        // Same as carrier 2, writing to row 7.
        new AlertDialog.Builder(this)
                .setTitle("选择承运商")
                .setItems(Array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        NewQianZhiShenPiForm.DataBean.TransCompanyListBean transcompanyListBean = transCompanyListBeen.get(position);

                        tvCYS7.setText(transcompanyListBean.getCompany_name());
                        chengyunshangID7 = "," + transcompanyListBean.getCompany_id();
                    }
                }).show();

    }

    /**
     * Carrier names for row 7.
     */
    private String[] oilStoreListBeanListDataToArray17() {
        String[] array = new String[transCompanyListBeen.size()];

        for (int i = 0; i < transCompanyListBeen.size(); i++) {
            NewQianZhiShenPiForm.DataBean.TransCompanyListBean dataBean = this.transCompanyListBeen.get(i);
            String name = dataBean.getCompany_name();
            array[i] = name;
        }
        return array;
    }

    /**
     * Confirms and removes a store row; the layout ID picks which name, distance and ID fields to
     * clear. The text is set to "" rather than the placeholder, so request sends an empty name and
     * ID for that row.
     */
    protected void showDialog1(final LinearLayout linearLayout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The counter drops only after confirmation; cancelling leaves num and the row
                // unchanged.
                num -= 1;

                // 采购油库
                if (linearLayout.getId() == R.id.layout_youku1) {
                    tvCGYK2.setText("");
                    tvYGJL2.setText("");
                    youkuID2 = "";
                } else if (linearLayout.getId() == R.id.layout_youku2) {
                    tvCGYK3.setText("");
                    tvYGJL3.setText("");
                    youkuID3 = "";
                    // Removing row 3 shows row 2's delete button again so the rows can be removed
                    // from the bottom up.
                    tvSC0.setVisibility(View.VISIBLE);
                }

                linearLayout.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Confirms and removes a carrier row, resets its text to the placeholder, and clears its ID.
     * Example: with IDs "12", ",34" and ",56", removing row 3 makes the joined list "12,34".
     */
    protected void showDialog2(final LinearLayout linearLayout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                num1 -= 1;

                // 承运商
                if (linearLayout.getId() == R.id.ac_ypjs_chengyunshang1_rl) {
                    tvCYS2.setText("请选择承运商");
                    chengyunshangID2 = "";
                } else if (linearLayout.getId() == R.id.ac_ypjs_chengyunshang2_rl) {
                    tvCYS3.setText("请选择承运商");
                    // Each branch shows the delete button of the row above so the new last row can
                    // be removed next.
                    tvSC2.setVisibility(View.VISIBLE);
                    chengyunshangID3 = "";
                } else if (linearLayout.getId() == R.id.ac_ypjs_chengyunshang3_rl) {
                    tvCYS4.setText("请选择承运商");
                    tvSC3.setVisibility(View.VISIBLE);
                    chengyunshangID4 = "";
                } else if (linearLayout.getId() == R.id.ac_ypjs_chengyunshang4_rl) {
                    tvCYS5.setText("请选择承运商");
                    tvSC4.setVisibility(View.VISIBLE);
                    chengyunshangID5 = "";
                } else if (linearLayout.getId() == R.id.ac_ypjs_chengyunshang5_rl) {
                    tvCYS6.setText("请选择承运商");
                    tvSC5.setVisibility(View.VISIBLE);
                    chengyunshangID6 = "";
                } else if (linearLayout.getId() == R.id.ac_ypjs_chengyunshang6_rl) {
                    tvCYS7.setText("请选择承运商");
                    tvSC6.setVisibility(View.VISIBLE);
                    chengyunshangID7 = "";
                }

                linearLayout.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Loads a distance page and reads its final URL. Example: "...?message=成功&finally_dis=12.5"
     * gives a map with message "成功" and finally_dis "12.5", so row 1 shows "12.5". Any other
     * message is shown as a toast and the distance becomes "0"; with no message key nothing
     * changes.
     */
    private void initWebView(String url) {

        mWebView.loadUrl(url);

        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setJavaScriptEnabled(true);// 设置支持Javascript
        settings.setBuiltInZoomControls(true);// 设置支持缩放
        settings.setSupportZoom(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            // Redirects are loaded in the same WebView, so onPageFinished sees the final URL that
            // carries the result.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                resultURL = mWebView.getUrl();

                String name = null;
                try {
                    name = URLDecoder.decode(resultURL, "utf-8");
                    LogU.e("将字符串转成汉字 ===", name);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // When there is no "?", lastIndexOf returns -1 and the whole decoded URL is parsed
                // as the query.
                String str = name.substring(name.lastIndexOf("?") + 1, name.length());
                String[] split = str.split("&");

                // The map is rebuilt for each page, so keys from an earlier page do not carry
                // over.
                map = new HashMap<>();
                for (int i = 0; i < split.length; i++) {
                    String srt1 = split[i];
                    String[] split1 = srt1.split("=");
                    String key = split1[0];//键
                    String value = split1[1];//值
                    map.put(key, value);
                }

                LogU.e("打印集合中的值", "message=" + map.get("message") + "\nfinally_dis=" + map.get("finally_dis"));

                if (map.get("message") != null) {
                    if (map.get("message").equals("成功")) {
                        if (map.get("finally_dis") != null) {
                            WeiboDialogUtils.closeDialog(mWeiboDialog);
                            tvYGJL1.setText(map.get("finally_dis"));
                        }
                    } else {
                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                        ToastUtils.show(ModifyYPJSYunFeiActivity.this, map.get("message"));
                        tvYGJL1.setText("0");
                    }
                }
            }
        });
    }

    /**
     * Same parsing as initWebView, but the result is written to the row 2 distance field.
     */
    private void initWebView1(String url) {

        mWebView.loadUrl(url);

        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setJavaScriptEnabled(true);// 设置支持Javascript
        settings.setBuiltInZoomControls(true);// 设置支持缩放
        settings.setSupportZoom(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                resultURL = mWebView.getUrl();

                String name = null;
                try {
                    name = URLDecoder.decode(resultURL, "utf-8");
                    LogU.e("将字符串转成汉字 ===", name);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String str = name.substring(name.lastIndexOf("?") + 1, name.length());
                String[] split = str.split("&");

                map = new HashMap<>();
                for (int i = 0; i < split.length; i++) {
                    String srt1 = split[i];
                    String[] split1 = srt1.split("=");
                    String key = split1[0];//键
                    String value = split1[1];//值
                    map.put(key, value);
                }

                LogU.e("打印集合中的值", "message=" + map.get("message") + "\nfinally_dis=" + map.get("finally_dis"));

                if (map.get("message") != null) {
                    if (map.get("message").equals("成功")) {
                        if (map.get("finally_dis") != null) {
                            WeiboDialogUtils.closeDialog(mWeiboDialog);
                            tvYGJL2.setText(map.get("finally_dis"));
                        }
                    } else {
                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                        ToastUtils.show(ModifyYPJSYunFeiActivity.this, map.get("message"));
                        tvYGJL2.setText("0");
                    }
                }
            }
        });
    }


    /**
     * Same parsing as initWebView, but the result is written to the row 3 distance field.
     */
    private void initWebView2(String url) {

        mWebView.loadUrl(url);

        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setJavaScriptEnabled(true);// 设置支持Javascript
        settings.setBuiltInZoomControls(true);// 设置支持缩放
        settings.setSupportZoom(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                resultURL = mWebView.getUrl();

                String name = null;
                try {
                    name = URLDecoder.decode(resultURL, "utf-8");
                    LogU.e("将字符串转成汉字 ===", name);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String str = name.substring(name.lastIndexOf("?") + 1, name.length());
                String[] split = str.split("&");

                map = new HashMap<>();
                for (int i = 0; i < split.length; i++) {
                    String srt1 = split[i];
                    String[] split1 = srt1.split("=");
                    String key = split1[0];//键
                    String value = split1[1];//值
                    map.put(key, value);
                }

                LogU.e("打印集合中的值", "message=" + map.get("message") + "\nfinally_dis=" + map.get("finally_dis"));

                if (map.get("message") != null) {
                    if (map.get("message").equals("成功")) {
                        if (map.get("finally_dis") != null) {
                            WeiboDialogUtils.closeDialog(mWeiboDialog);
                            tvYGJL3.setText(map.get("finally_dis"));
                        }
                    } else {
                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                        ToastUtils.show(ModifyYPJSYunFeiActivity.this, map.get("message"));
                        tvYGJL3.setText("0");
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new address resets all three stores and distances, because the saved distances were
        // measured from the old address.
        if (requestCode == ActivitySign.Result.ADDRESS && resultCode == RESULT_OK) {
            jingdu = data.getExtras().getString("jingdu");
            weidu = data.getExtras().getString("weidu");
            dizhi = data.getExtras().getString("dizhi");

            tvCGYK1.setText("请选择采购油库");
            tvCGYK2.setText("请选择采购油库");
            tvCGYK3.setText("请选择采购油库");

            youkuID1 = "";
            youkuID2 = "";
            youkuID3 = "";

            tvYGJL1.setText("");
            tvYGJL2.setText("");
            tvYGJL3.setText("");

            // replaceAll takes a regex, but this pattern has no special characters, so it removes
            // the literal label prefix.
            String replace = dizhi.replaceAll("当前地址： ", "");

            tvDZ.setText(replace);
        } else if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK) {
            // Sets the customer from a picker result; the name shown is what request checks
            // against its placeholder.
            BuyForm.DataBean.CustomerListBean bean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
            customerId = bean.getCustomer_id();
            tvKHMC.setText(bean.getCustomer_name());
        }
    }

    private void openGalleryMuti() {
        // Up to six photos, with camera, square crop, rotation and preview enabled.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(6)
                .build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Each successful pick starts a new list, so the new photos replace earlier picks
            // rather than adding to them.
            data = new ArrayList<>();
            ysImage(resultList);
        }

        private void ysImage(List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                // Each photo is compressed first, and only the compressed path is kept for upload.
                String ysPath = BitMapUtils.zoomBitMapFromPath(ModifyYPJSYunFeiActivity.this, path);
                data.add(ysPath);
                LogU.e(TAG, "压缩之后的图片路径" + ysPath);
            }
            // Replaces the grid's adapter, so the saved images from initDetail are no longer shown
            // after a pick.
            initRecyclerView(data);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyYPJSYunFeiActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Grid for newly picked photos, built without the flag and click listener used for saved
     * images; the column count is the photo count up to 3.
     */
    private void initRecyclerView(List<String> list) {
        ImgAdapter adapter = new ImgAdapter(this, R.layout.item_use_fk, list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, list.size() <= 3 ? list.size() : 3));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Reads the form in a fixed order and stops at the first failed check: customer, address,
     * store 1, distance 1, carrier 1. Empty optional rows turn their placeholder text into "".
     */
    private void request() {
        kehuMC = tvKHMC.getText().toString().trim();

        if (kehuMC.equals("请选择客户名称")) {
            ToastUtils.show(this, "请选择客户名称");
            return;
        }

        peisongDZ = tvDZ.getText().toString().trim();
        if (TextUtils.isEmpty(peisongDZ)) {
            ToastUtils.show(this, "请选择配送地址");
            return;
        }

        caigouYK1 = tvCGYK1.getText().toString().trim();
        if (caigouYK1.equals("请选择采购油库")) {
            ToastUtils.show(this, "请选择采购油库" + "1");
            return;
        }

        yuguJL1 = tvYGJL1.getText().toString().trim();
        if (TextUtils.isEmpty(yuguJL1)) {
            ToastUtils.show(this, "预估距离为空，请重新选择采购油库！");
            return;
        }

        // The JSON carries store and carrier IDs from the ID fields; these names and the carrier
        // names below are only read and normalized.
        caigouYK2 = tvCGYK2.getText().toString().trim();
        yuguJL2 = tvYGJL2.getText().toString().trim();
        caigouYK3 = tvCGYK3.getText().toString().trim();
        yuguJL3 = tvYGJL3.getText().toString().trim();

        if (caigouYK2.equals("请选择采购油库")) {
            caigouYK2 = "";
        }
        if (caigouYK3.equals("请选择采购油库")) {
            caigouYK3 = "";
        }

        chengyunshang1 = tvCYS1.getText().toString().trim();
        if (chengyunshang1.equals("请选择承运商")) {
            ToastUtils.show(this, "请选择承运商" + "1");
            return;
        }

        chengyunshang2 = tvCYS2.getText().toString().trim();
        chengyunshang3 = tvCYS3.getText().toString().trim();
        chengyunshang4 = tvCYS4.getText().toString().trim();
        chengyunshang5 = tvCYS5.getText().toString().trim();
        chengyunshang6 = tvCYS6.getText().toString().trim();
        chengyunshang7 = tvCYS7.getText().toString().trim();

        if (chengyunshang2.equals("请选择承运商")) {
            chengyunshang2 = "";
        }
        if (chengyunshang3.equals("请选择承运商")) {
            chengyunshang3 = "";
        }
        if (chengyunshang4.equals("请选择承运商")) {
            chengyunshang4 = "";
        }
        if (chengyunshang5.equals("请选择承运商")) {
            chengyunshang5 = "";
        }
        if (chengyunshang6.equals("请选择承运商")) {
            chengyunshang6 = "";
        }
        if (chengyunshang7.equals("请选择承运商")) {
            chengyunshang7 = "";
        }

        beizhu = etBZ.getText().toString().trim();

        // Example: IDs "12", ",34" and five empty rows join into "12,34".
        chengyunshangID = chengyunshangID1 + chengyunshangID2 + chengyunshangID3 + chengyunshangID4 + chengyunshangID5 + chengyunshangID6 + chengyunshangID7;

        // The address text goes under the address_id key, and the photo list in data goes along as
        // the file list.
        requestYunFei(Contants.API.YPJSYUNFEI, toJson(customerId, peisongDZ, youkuID1, yuguJL1, youkuID2, yuguJL2, youkuID3, yuguJL3, chengyunshangID, beizhu, jingdu, weidu), data);
    }

    /**
     * 上传运距 图片
     */
    private void requestYunFei(String url, String data, List<String> datas) {
        // Builds a signed multipart request. An MD5 of the JSON, a date string and the bearer
        // token are joined by newlines and HMAC-signed, and the same values are sent as headers so
        // the server can rebuild the signed string.
        showDialog();
        String contentMd5 = MD5Util.getMD5String(data);
        String date = CalendarUtils.getGLDate();
        // The line order and labels here must match the headers list in the authorization value,
        // which is "date content-md5 authorization".
        String signString = "date: " + date + "\n" +
                "content-md5: " + contentMd5 + "\n" +
                "authorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String signature = HMACTest.stringToSign(signString);
        String authorization = "hmac username=\"example_user\", " +
                "algorithm=\"hmac-sha1\", " +
                "headers=\"date content-md5 authorization\", " +
                "signature=\"" + signature + "\"";

        RequestParams params = new RequestParams(url);
        // Multipart is needed so image files can go in the same body as the text fields.
        params.setMultipart(true);
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", authorization);
        params.addHeader("Content-MD5", contentMd5);
        params.addHeader("Date", date);
        params.addBodyParameter("order_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.addBodyParameter("data", data);
        LogU.e(TAG, "data" + data);
        if (datas != null) {
            // Every file is added under the same "imgs" key, one part per photo.
            for (int i = 0; i < datas.size(); i++) {
                params.addBodyParameter("imgs", new File(datas.get(i)));
            }
        } else {
            params.addBodyParameter("imgs", "");
        }
        params.addBodyParameter("order_id", orderId);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogU.e(TAG, result);
                BaseBean bean = JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());
                // Only status code "200" moves on to the approval call; any other code shows the
                // server's message and stays on the screen.
                if (bean.getStatus().getCode().equals("200")) {
                    // A successful edit is followed at once by an approval action whose content is
                    // "同意".
                    requestBuy(toJson1("同意"));
                } else {
                    ToastUtils.show(ModifyYPJSYunFeiActivity.this, bean.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(ModifyYPJSYunFeiActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the progress dialog opened at the top is
                // always closed.
                dismissDialog();
            }
        });
    }

    /**
     * Packs the form into a JSON string under fixed keys, so the argument order in request must
     * match these parameters. A null value such as an unset youkuID2 removes that key from the
     * output, because org.json's put drops null values. Both return paths give
     * jsonObject.toString().
     */
    private String toJson(String customer_id, String address_id, String buy_store_id1
            , String guess_distance1, String buy_store_id2, String guess_distance2
            , String buy_store_id3, String guess_distance3, String trans_companys
            , String remark, String address_longitude, String address_latitude) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customer_id", customer_id);
            jsonObject.put("address_id", address_id);
            jsonObject.put("buy_store_id1", buy_store_id1);
            jsonObject.put("guess_distance1", guess_distance1);
            jsonObject.put("buy_store_id2", buy_store_id2);
            jsonObject.put("guess_distance2", guess_distance2);
            jsonObject.put("buy_store_id3", buy_store_id3);
            jsonObject.put("guess_distance3", guess_distance3);
            jsonObject.put("trans_companys", trans_companys);
            jsonObject.put("remark", remark);
            jsonObject.put("address_longitude", address_longitude);
            jsonObject.put("address_latitude", address_latitude);

            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * Posts the approval step for this order with the IDs from the intent and fixed literal values
     * for order_type, action and form_id. On success it shows the server message, opens the
     * submission result screen and finishes, so Back does not return to this form.
     */
    private void requestBuy(String data) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("approve_id", approveId);
        params.put("order_type", "4");
        params.put("order_id", orderId);
        params.put("action", "1");
        params.put("job_id", jobId);
        params.put("level_id", levelId);
        params.put("form_id", "100");
        params.put("data", data);

        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<Object> bean) throws IOException {
                ToastUtils.show(ModifyYPJSYunFeiActivity.this, bean.getStatus().getMessage());
                startActivity(new Intent(ModifyYPJSYunFeiActivity.this, XinXiTJOKActivity.class));
                finish();
            }
        });
    }

    /**
     * Wraps one string as {"content": ...}, for example {"content":"同意"} for the approval call.
     */
    private String toJson1(String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);

            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
