/*
 * Loads an existing order's station delivery data, lets the user edit up to three stations with
 * their distances and a variable number of carriers, then submits the changes and approves the
 * order. initData starts a chain of calls. requestForm fetches the order detail and fills the form
 * through initDetail, then requestForm1 loads the carrier choices and the carrier limit for that
 * order's customer. Each station pick starts GetThread, which converts coordinates and hands a
 * distance-page URL to MyHandler; a hidden WebView loads that page and writes the parsed distance
 * into the slot named by the shared field isFlag. Submitting runs request, requestYunFei and then
 * requestBuy, in that order, each step only after the previous one succeeds.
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
import com.ixbero.shihua.bean.SmallFreightForm;
import com.ixbero.shihua.bean.XEPSYJDetailForm;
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

// 修改站发运距
public class ModifySmallFreightActivity extends BaseActivity {

    /**
     * Request code handed to GalleryFinal when the multi-photo picker opens; the result comes back
     * through mOnHanlderResultCallback, not onActivityResult.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;
    /**
     * Log tag used by the submit path for the outgoing JSON and the raw server reply.
     */
    public static final String TAG = "ModifySmallFreightActivity";

    @ViewInject(R.id.ac_ypjs_yunfei1_title)
    private CustomTitle customTitle;

    @ViewInject(R.id.ac_ypjs_yunfei1_recycleview)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_addcar1_gl)
    private TextView tvADDCYS;

    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView tvKHMC;

    @ViewInject(R.id.ac_ypjs_address)
    private TextView tvDZ;

    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutCGYK1;

    @ViewInject(R.id.ac_ypjs_youku)
    private TextView tvCGYK1;

    @ViewInject(R.id.ac_ypjs_youku1)
    private TextView tvCGYK2;

    @ViewInject(R.id.ac_ypjs_youku2)
    private TextView tvCGYK3;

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
    private TextView tvYGJL1;

    @ViewInject(R.id.ac_ypjs_juli1)
    private TextView tvYGJL2;

    @ViewInject(R.id.ac_ypjs_juli2)
    private TextView tvYGJL3;

    @ViewInject(R.id.ac_ypjs_btn)
    private Button btnTJ;

    @ViewInject(R.id.ac_addcar_gl)
    private TextView tvADDYK;

    @ViewInject(R.id.layout_youku1)
    private LinearLayout layoutYK1;

    @ViewInject(R.id.layout_youku2)
    private LinearLayout layoutYK2;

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

    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView tvXZDZ;

    @ViewInject(R.id.ac_ypjs_beizhu)
    private EditText etBZ;

    @ViewInject(R.id.ac_ypjs_yunfei1_add)
    private ImageView imageADDTP;

    @ViewInject(R.id.ac_web)
    private WebView mWebView;

    /**
     * Coordinates of the most recently picked station, set in onActivityResult just before
     * GetThread starts, and read by GetThread as the second point to convert.
     */
    private String youkuJD, youkuWD;

    /**
     * Converted coordinates written by GetThread: index 0 of the conversion result goes to the
     * address pair and index 1 to the station pair, and both pairs become the distance-page query.
     */
    private double dizhiJD, dizhiWD, youku1JD, youku1WD;

    /**
     * Progress dialog closed by the three distance-page handlers once the page reports a result.
     */
    private Dialog mWeiboDialog;  //显示Dialog

    /**
     * Final URL of the distance page, read in onPageFinished; the distance and message are taken
     * from its query string.
     */
    private String resultURL;

    /**
     * Key/value pairs parsed from resultURL's query, rebuilt from scratch on every finished page
     * load.
     */
    private Map<String, String> map;

    /**
     * Stations and carriers already saved on the order, as returned by the detail request;
     * initDetail uses them only to fill the form on first load.
     */
    private List<XEPSYJDetailForm.DataBean.StationListBean> oilStoreListBeen1 = new ArrayList<XEPSYJDetailForm.DataBean.StationListBean>();
    /**
     * Carriers already saved on the order, in saved order; row N of the carrier section is filled
     * from element N-1.
     */
    private List<XEPSYJDetailForm.DataBean.TransCompanyListBean> transCompanyListBeen1 = new ArrayList<XEPSYJDetailForm.DataBean.TransCompanyListBean>();

    /**
     * Number of visible station rows, kept between 1 and 3 by the add button, initDetail and
     * showDialog1.
     */
    private int num = 1;
    /**
     * Number of visible carrier rows; the add button caps it at company_count, and initDetail caps
     * the saved count at 7 because only seven rows exist.
     */
    private int num1 = 1;

    private String kehuMC, peisongDZ, caigouYK1, caigouYK2, caigouYK3, yuguJL1, yuguJL2, yuguJL3,
            chengyunshang1, chengyunshang2, chengyunshang3, chengyunshang4, chengyunshang5, chengyunshang6, chengyunshang7, beizhu, chengyunshangID, approveId, adrId, companyCount;

    /**
     * Compressed image paths from the last gallery pick; stays null until the user picks photos,
     * and requestYunFei then sends an empty imgs field instead of files.
     */
    private List<String> data = null;

    /**
     * Carrier ID per row. Row 1 holds a bare ID, and rows 2 to 7 hold the ID with a leading comma,
     * so joining all seven yields a comma-separated list. Cleared rows hold "" and add nothing.
     * Example: "5", ",8" and five empty rows join to "5,8".
     */
    private String chengyunshangID1 = "", chengyunshangID2 = "", chengyunshangID3 = "", chengyunshangID4 = "",
            chengyunshangID5 = "", chengyunshangID6 = "", chengyunshangID7 = "";

    // 站发运费模型
    private List<SmallFreightForm.DataBean.StationListBean> oilStoreListBeen = new ArrayList<SmallFreightForm.DataBean.StationListBean>();
    /**
     * Choice lists from the form request for the order's customer. Every carrier dialog builds its
     * names from transCompanyListBeen and maps the tapped index back into it, so both steps must
     * read the same list.
     */
    private List<SmallFreightForm.DataBean.TransCompanyListBean> transCompanyListBeen = new ArrayList<SmallFreightForm.DataBean.TransCompanyListBean>();
    private List<SmallFreightForm.DataBean.DeliverAddrListBean> deliverAddrListBeen = new ArrayList<SmallFreightForm.DataBean.DeliverAddrListBean>();

    /**
     * Taken from the order detail and required both by requestForm1 and by the address picker;
     * also sent as customer_id on submit.
     */
    private String customerId;
    /**
     * Delivery address longitude and latitude, first from the order detail and later from the
     * address picker; GetThread uses them as the first point to convert.
     */
    private String jingdu, weidu;

    /**
     * Raw address text returned by the address picker; the shown address strips the leading label
     * before display.
     */
    private String dizhi;

    /**
     * Job, level and order identifiers from the launching Intent, passed to the approval request;
     * orderId is also sent with the freight form.
     */
    private String jobId;
    private int levelId;
    private String orderId;

    /**
     * Station slot, 1 to 3, that the running distance lookup should fill. It is set in
     * onActivityResult before GetThread starts and read by MyHandler only when the message
     * arrives, so a later pick before then redirects the result.
     */
    private int isFlag = 1;   //确定是哪个线程发送的消息

    /**
     * Station IDs sent as buy_station_id, buy_station_id2 and buy_station_id3; an empty string
     * means the slot was cleared.
     */
    private String youkuID1, youkuID2, youkuID3;

    /**
     * Created in initLayout, so its handleMessage runs on that thread's looper; background threads
     * reach the WebView only through it.
     */
    MyHandler handler;

    /**
     * Builds the handler together with the layout so it exists before any station pick can start
     * GetThread.
     */
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_xepsyj);
        handler = new MyHandler();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("修改站发运距");
    }

    /**
     * Reads the order keys from the launching Intent and starts the load chain. getInt returns 0
     * when level_id is missing.
     */
    @Override
    protected void initData() {
        Bundle bundle = this.getIntent().getExtras();
        orderId = bundle.getString("order_id");
        approveId = bundle.getString("approve_id");
        jobId = bundle.getString("JOBID");
        levelId = bundle.getInt("level_id");
        // The detail request must run first, because the carrier choice request needs the customer
        // ID it returns.
        requestForm();

    }

    /**
     * Posts the order ID to the detail endpoint and, on success, stores the saved stations,
     * carriers, customer and coordinates before filling the form. Does nothing when no order ID
     * was passed, so the form then stays empty.
     */
    private void requestForm() {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        okHttpHelper.post(Contants.API.XEPSYJDETAIL, params, new SpotsCallback<XEPSYJDetailForm>(this) {
            @Override
            public void onSuccess(String s, XEPSYJDetailForm data) throws IOException {
                // The lists are replaced before initDetail runs, because initDetail reads these
                // fields rather than its parameter.
                oilStoreListBeen1 = data.getData().getStation_list();
                transCompanyListBeen1 = data.getData().getTrans_company_list();
                customerId = data.getData().getCustomer_id();
                jingdu = data.getData().getAddress_longitude();
                weidu = data.getData().getAddress_latitude();
                initDetail(data.getData());
                // Chained here so customerId is already set when the choice request is built.
                requestForm1();
            }
        });
    }

    /**
     * Fetches the carrier choices, the station list and the carrier limit (company_count) for the
     * order's customer. Until this returns, carrier dialogs show no items and the add-carrier
     * button allows no extra rows.
     */
    private void requestForm1() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", customerId);
        okHttpHelper.post(Contants.API.XEPSYJFORM, params, new SpotsCallback<SmallFreightForm>(this) {
            @Override
            public void onSuccess(String s, SmallFreightForm data) throws IOException {
                oilStoreListBeen = data.getData().getStation_list();
                transCompanyListBeen = data.getData().getTrans_company_list();
                companyCount = data.getData().getCompany_count();
                // The station list is also stored on the application singleton, in addition to
                // this screen's own field.
                SHApplication.getInstance().stationListBeanList = data.getData().getStation_list();
            }
        });
    }

    /**
     * Fills the form from the saved order: customer, address, up to three stations with distances,
     * up to seven carriers, images and the remark. It also sets num and num1 to the number of rows
     * it shows, so the add and delete handlers start from the right count.
     */
    private void initDetail(XEPSYJDetailForm.DataBean data) {
        tvKHMC.setText(data.getCustomer_name());
        tvDZ.setText(data.getBuy_address());

        if (oilStoreListBeen1.size() > 0) {
            tvCGYK1.setText(oilStoreListBeen1.get(0).getStation_name());
            tvYGJL1.setText(oilStoreListBeen1.get(0).getGuess_distance());
            youkuID1 = oilStoreListBeen1.get(0).getStation_id();
            // A saved list longer than three still shows only three rows; for example, 5 stations
            // give num = 3.
            num = Math.min(oilStoreListBeen1.size(), 3);
            // Only the last visible row shows its delete link. Row 2 shows tvSC0 here, and when a
            // third row follows it is hidden again and tvSC1 is shown instead, so rows can only be
            // removed from the bottom up.
            if (oilStoreListBeen1.size() > 1) {
                layoutYK1.setVisibility(View.VISIBLE);
                tvCGYK2.setText(oilStoreListBeen1.get(1).getStation_name());
                tvYGJL2.setText(oilStoreListBeen1.get(1).getGuess_distance());
                youkuID2 = oilStoreListBeen1.get(1).getStation_id();
                tvSC0.setVisibility(View.VISIBLE);
            }
            if (oilStoreListBeen1.size() > 2) {
                layoutYK2.setVisibility(View.VISIBLE);
                tvCGYK3.setText(oilStoreListBeen1.get(2).getStation_name());
                tvYGJL3.setText(oilStoreListBeen1.get(2).getGuess_distance());
                youkuID3 = oilStoreListBeen1.get(2).getStation_id();
                tvSC0.setVisibility(View.GONE);
                tvSC1.setVisibility(View.VISIBLE);
            }
        }

        if (transCompanyListBeen1.size() > 0) {
            tvCYS1.setText(transCompanyListBeen1.get(0).getCompany_name());
            chengyunshangID1 = transCompanyListBeen1.get(0).getCompany_id();
            // Same rule for carriers: with 4 saved carriers, num1 becomes 4, rows 2 to 4 are
            // shown, and only tvSC4 stays visible because each later block hides the earlier
            // delete links.
            num1 = Math.min(transCompanyListBeen1.size(), 7);
            if (transCompanyListBeen1.size() > 1) {
                layoutCYS2.setVisibility(View.VISIBLE);
                tvCYS2.setText(transCompanyListBeen1.get(1).getCompany_name());
                // Rows after the first store their ID with a leading comma so request can join all
                // seven IDs into one list.
                chengyunshangID2 = "," + transCompanyListBeen1.get(1).getCompany_id();
                tvSC2.setVisibility(View.VISIBLE);
            }
            if (transCompanyListBeen1.size() > 2) {
                layoutCYS3.setVisibility(View.VISIBLE);
                tvCYS3.setText(transCompanyListBeen1.get(2).getCompany_name());
                chengyunshangID3 = "," + transCompanyListBeen1.get(2).getCompany_id();
                tvSC2.setVisibility(View.GONE);
                tvSC3.setVisibility(View.VISIBLE);
            }
            if (transCompanyListBeen1.size() > 3) {
                layoutCYS4.setVisibility(View.VISIBLE);
                tvCYS4.setText(transCompanyListBeen1.get(3).getCompany_name());
                chengyunshangID4 = "," + transCompanyListBeen1.get(3).getCompany_id();
                tvSC2.setVisibility(View.GONE);
                tvSC3.setVisibility(View.GONE);
                tvSC4.setVisibility(View.VISIBLE);
            }
            if (transCompanyListBeen1.size() > 4) {
                layoutCYS5.setVisibility(View.VISIBLE);
                tvCYS5.setText(transCompanyListBeen1.get(4).getCompany_name());
                chengyunshangID5 = "," + transCompanyListBeen1.get(4).getCompany_id();
                tvSC2.setVisibility(View.GONE);
                tvSC3.setVisibility(View.GONE);
                tvSC4.setVisibility(View.GONE);
                tvSC5.setVisibility(View.VISIBLE);
            }
            if (transCompanyListBeen1.size() > 5) {
                layoutCYS6.setVisibility(View.VISIBLE);
                tvCYS6.setText(transCompanyListBeen1.get(5).getCompany_name());
                chengyunshangID6 = "," + transCompanyListBeen1.get(5).getCompany_id();
                tvSC2.setVisibility(View.GONE);
                tvSC3.setVisibility(View.GONE);
                tvSC4.setVisibility(View.GONE);
                tvSC5.setVisibility(View.GONE);
                tvSC6.setVisibility(View.VISIBLE);
            }
            if (transCompanyListBeen1.size() > 6) {
                layoutCYS7.setVisibility(View.VISIBLE);
                tvCYS7.setText(transCompanyListBeen1.get(6).getCompany_name());
                chengyunshangID7 = "," + transCompanyListBeen1.get(6).getCompany_id();
                tvSC2.setVisibility(View.GONE);
                tvSC3.setVisibility(View.GONE);
                tvSC4.setVisibility(View.GONE);
                tvSC5.setVisibility(View.GONE);
                tvSC6.setVisibility(View.GONE);
                tvSC7.setVisibility(View.VISIBLE);
            }
        }

        // Saved image URLs are shown in a grid only when there is at least one.
        if (data.getImgs() != null && data.getImgs().size() > 0) {
            initRecyclerView22(data.getImgs());
        }

        // Filled last, after every slot is set, so the remark holds whatever the detail returned,
        // including null text.
        etBZ.setText(data.getRemark());
    }


    /**
     * Shows the saved order images in a grid. Tapping any cell opens the viewer with the whole
     * list, not just the tapped image.
     */
    private void initRecyclerView22(final List<String> data) {
        // The guard matters because the span count below is the list size when that size is three
        // or less, and GridLayoutManager does not accept a span count under 1.
        if (data == null || data.size() == 0) return;
        ImgAdapter adapter = new ImgAdapter(this, R.layout.item_use_fk, data, true);
        mRecyclerView.setHasFixedSize(true);
        // One column per image up to three: 2 images give 2 columns, and 5 images give 3 columns
        // over 2 rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ModifySmallFreightActivity.this, ImgChaKanActivity.class);
                // The viewer always receives every image in list order; the tapped position is not
                // passed.
                intent.putExtra("img", listToArray(data));
                ModifySmallFreightActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Copies the list into a String array of the same order and length, the type the viewer
     * expects under the "img" extra.
     */
    private String[] listToArray(List<String> list) {
        String[] str = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            str[i] = list.get(i);
        }
        return str;
    }

    /**
     * Wires every control on the screen. Station pickers return through onActivityResult with a
     * request code per slot. Carrier pickers use in-place dialogs, the add buttons reveal hidden
     * rows, the delete links confirm and hide rows, and the submit button starts request.
     */
    @Override
    protected void initListener() {
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The picked address replaces the saved one and resets all station slots, because their
        // distances depend on it.
        tvXZDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Address selection requires a customer. The result comes back with request code
                // ADDRESS.
                if (TextUtils.isEmpty(customerId)) {
                    ToastUtils.show(ModifySmallFreightActivity.this, "请选择客户");
                } else {
                    Intent intent = new Intent(ModifySmallFreightActivity.this, DiZhiSelectActivity.class);
                    startActivityForResult(intent, ActivitySign.Result.ADDRESS);
                }
            }
        });


        // Codes JIAYOUZHAN1, JIAYOUZHAN2 and JIAYOUZHAN3 tell onActivityResult which station slot to fill.
        layoutCGYK1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ModifySmallFreightActivity.this, SelectJYZActivity.class);
                startActivityForResult(intent, ActivitySign.Result.JIAYOUZHAN1);
            }
        });
        // Slot 1 reacts to a tap on its whole row, while slots 2 and 3 react only to taps on their
        // name text.
        tvCGYK2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ModifySmallFreightActivity.this, SelectJYZActivity.class);
                startActivityForResult(intent, ActivitySign.Result.JIAYOUZHAN2);
            }
        });
        tvCGYK3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ModifySmallFreightActivity.this, SelectJYZActivity.class);
                startActivityForResult(intent, ActivitySign.Result.JIAYOUZHAN3);
            }
        });
        // Carrier row 1 reacts to a tap on its whole row and rows 2 to 7 to their name text; each
        // opens a dialog listing the customer's carriers at the time of the tap.
        layoutCYS1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilStoreList1(oilStoreListBeanListDataToArray1());
            }
        });

        tvCYS2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilStoreList12(oilStoreListBeanListDataToArray12());
            }
        });
        tvCYS3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilStoreList13(oilStoreListBeanListDataToArray13());
            }
        });
        tvCYS4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilStoreList14(oilStoreListBeanListDataToArray14());
            }
        });
        tvCYS5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilStoreList15(oilStoreListBeanListDataToArray15());
            }
        });
        tvCYS6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilStoreList16(oilStoreListBeanListDataToArray16());
            }
        });
        tvCYS7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilStoreList17(oilStoreListBeanListDataToArray17());
            }
        });
        // Reveals the next hidden station row. num 1 becomes 2 and shows row 2 with its delete
        // link; 2 becomes 3 and shows row 3, moving the delete link to it. At 3 a toast reports
        // the limit.
        tvADDYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                    ToastUtils.show(ModifySmallFreightActivity.this, "最多只可以添加三条加油站信息!");
                }

            }
        });

        // Reveals the next carrier row, up to the limit the server gave as company_count. The
        // branches mirror initDetail, so after the step only the newest row's delete link is
        // visible.
        tvADDCYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Parsed on each click. A missing or non-numeric company_count throws
                // NumberFormatException and leaves the limit at 0, so no row can be added and the
                // toast reports 0.
                int maxCompnay = 0;
                try {
                    maxCompnay = Integer.valueOf(companyCount);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Example: with company_count "4" and num1 = 3, num1 becomes 4, row 4 appears and
                // only tvSC4 stays visible; a further click shows the limit toast.
                if (num1 < maxCompnay) {
                    num1 += 1;
                    if (num1 == 2) {
                        layoutCYS2.setVisibility(View.VISIBLE);
                        tvSC2.setVisibility(View.VISIBLE);
                        tvSC3.setVisibility(View.GONE);
                        tvSC4.setVisibility(View.GONE);
                        tvSC5.setVisibility(View.GONE);
                        tvSC6.setVisibility(View.GONE);
                        tvSC7.setVisibility(View.GONE);
                    } else
                        if (num1 == 3) {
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
                    ToastUtils.show(ModifySmallFreightActivity.this, "最多只可以添加 " + maxCompnay + " 条承运商信息!");

                }

            }
        });

        // Each delete link passes its own row to the confirm dialog, which identifies the row by
        // its view ID.
        tvSC0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog1(layoutYK1);
            }
        });
        tvSC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog1(layoutYK2);
            }
        });
        tvSC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog2(layoutCYS2);
            }
        });
        tvSC3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog2(layoutCYS3);
            }
        });
        tvSC4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog2(layoutCYS4);
            }
        });
        tvSC5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog2(layoutCYS5);
            }
        });
        tvSC6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog2(layoutCYS6);
            }
        });
        tvSC7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog2(layoutCYS7);
            }
        });

        // Opens the multi-photo picker; the picked photos replace any previously picked set.
        imageADDTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryMuti();
            }
        });

        // Submit runs validation first and sends nothing if a required field is missing.
        btnTJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                request();
            }
        });
    }


    //将结果传递到主线程
    public void showRes(String res) {
        // Carries the distance-page URL under the key "res" in a Message, because the WebView may
        // only be touched from the handler's thread while the caller is GetThread.
        Bundle resBundle = new Bundle();
        resBundle.putString("res", res);
        Message message = handler.obtainMessage();
        message.setData(resBundle);
        handler.sendMessage(message);

    }

    /**
     * Lets the user choose carrier row 1 from the names built by oilStoreListBeanListDataToArray1.
     * The tapped index is mapped back into transCompanyListBeen, so the names array must come from
     * the same list in the same order.
     */
    private void showOilStoreList1(String[] items) {
        new AlertDialog.Builder(this)
                .setTitle("选择承运商")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmallFreightForm.DataBean.TransCompanyListBean oilStoreListBean = transCompanyListBeen.get(which);
                        tvCYS1.setText(oilStoreListBean.getCompany_name());
                        // Row 1 stores a bare ID with no leading comma, because it always begins
                        // the joined list.
                        chengyunshangID1 = oilStoreListBean.getCompany_id();
                    }
                })
                .show();
    }


    /**
     * Builds one name per carrier in list order, so array index N names transCompanyListBeen
     * element N.
     */
    private String[] oilStoreListBeanListDataToArray1() {
        String[] str = new String[transCompanyListBeen.size()];
        for (int i = 0; i < transCompanyListBeen.size(); i++) {
            str[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return str;
    }

    /**
     * Same as the row-1 dialog but for row 2; the ID is stored with a leading comma so it appends
     * cleanly after row 1's ID.
     */
    private void showOilStoreList12(String[] items) {
        new AlertDialog.Builder(this)
                .setTitle("选择承运商")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmallFreightForm.DataBean.TransCompanyListBean oilStoreListBean = transCompanyListBeen.get(which);
                        tvCYS2.setText(oilStoreListBean.getCompany_name());
                        // Example: picking a carrier whose ID is "8" stores ",8", and the joined
                        // list becomes "5,8" when row 1 holds "5".
                        chengyunshangID2 = "," + oilStoreListBean.getCompany_id();
                    }
                })
                .show();
    }

    private String[] oilStoreListBeanListDataToArray12() {
        String[] str = new String[transCompanyListBeen.size()];
        for (int i = 0; i < transCompanyListBeen.size(); i++) {
            str[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return str;
    }

    /**
     * Carrier row 3 dialog; it writes the name into tvCYS3 and a comma-prefixed ID into
     * chengyunshangID3.
     */
    private void showOilStoreList13(String[] items) {
        new AlertDialog.Builder(this)
                .setTitle("选择承运商")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmallFreightForm.DataBean.TransCompanyListBean oilStoreListBean = transCompanyListBeen.get(which);
                        tvCYS3.setText(oilStoreListBean.getCompany_name());
                        chengyunshangID3 = "," + oilStoreListBean.getCompany_id();
                    }
                })
                .show();
    }

    private String[] oilStoreListBeanListDataToArray13() {
        String[] str = new String[transCompanyListBeen.size()];
        for (int i = 0; i < transCompanyListBeen.size(); i++) {
            str[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return str;
    }

    /**
     * Carrier row 4 dialog; it writes the name into tvCYS4 and a comma-prefixed ID into
     * chengyunshangID4.
     */
    private void showOilStoreList14(String[] items) {
        new AlertDialog.Builder(this)
                .setTitle("选择承运商")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmallFreightForm.DataBean.TransCompanyListBean oilStoreListBean = transCompanyListBeen.get(which);
                        tvCYS4.setText(oilStoreListBean.getCompany_name());
                        chengyunshangID4 = "," + oilStoreListBean.getCompany_id();
                    }
                })
                .show();
    }

    private String[] oilStoreListBeanListDataToArray14() {
        String[] str = new String[transCompanyListBeen.size()];
        for (int i = 0; i < transCompanyListBeen.size(); i++) {
            str[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return str;
    }

    /**
     * Carrier row 5 dialog; it writes the name into tvCYS5 and a comma-prefixed ID into
     * chengyunshangID5.
     */
    private void showOilStoreList15(String[] items) {
        new AlertDialog.Builder(this)
                .setTitle("选择承运商")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmallFreightForm.DataBean.TransCompanyListBean oilStoreListBean = transCompanyListBeen.get(which);
                        tvCYS5.setText(oilStoreListBean.getCompany_name());
                        chengyunshangID5 = "," + oilStoreListBean.getCompany_id();
                    }
                })
                .show();
    }

    private String[] oilStoreListBeanListDataToArray15() {
        String[] str = new String[transCompanyListBeen.size()];
        for (int i = 0; i < transCompanyListBeen.size(); i++) {
            str[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return str;
    }

    /**
     * Carrier row 6 dialog; it writes the name into tvCYS6 and a comma-prefixed ID into
     * chengyunshangID6.
     */
    private void showOilStoreList16(String[] items) {
        new AlertDialog.Builder(this)
                .setTitle("选择承运商")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmallFreightForm.DataBean.TransCompanyListBean oilStoreListBean = transCompanyListBeen.get(which);
                        tvCYS6.setText(oilStoreListBean.getCompany_name());
                        chengyunshangID6 = "," + oilStoreListBean.getCompany_id();
                    }
                })
                .show();
    }

    private String[] oilStoreListBeanListDataToArray16() {
        String[] str = new String[transCompanyListBeen.size()];
        for (int i = 0; i < transCompanyListBeen.size(); i++) {
            str[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return str;
    }

    /**
     * Carrier row 7 dialog; it writes the name into tvCYS7 and a comma-prefixed ID into
     * chengyunshangID7.
     */
    private void showOilStoreList17(String[] items) {
        new AlertDialog.Builder(this)
                .setTitle("选择承运商")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmallFreightForm.DataBean.TransCompanyListBean oilStoreListBean = transCompanyListBeen.get(which);
                        tvCYS7.setText(oilStoreListBean.getCompany_name());
                        chengyunshangID7 = "," + oilStoreListBean.getCompany_id();
                    }
                })
                .show();
    }

    private String[] oilStoreListBeanListDataToArray17() {
        String[] str = new String[transCompanyListBeen.size()];
        for (int i = 0; i < transCompanyListBeen.size(); i++) {
            str[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return str;
    }


    /**
     * 删除加油站条目对话框
     */
    protected void showDialog1(final LinearLayout linearLayout) {
        // Asks for confirmation before removing station row 2 (layout_youku1) or row 3
        // (layout_youku2). Cancel only closes the dialog and changes nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Keeps the row count in step with the rows shown, so the next add reveals the row
                // just removed.
                num -= 1;

                // Row 2's name and distance are cleared to empty text rather than the placeholder,
                // and its ID becomes "", so the submitted station 2 fields are empty.
                if (linearLayout.getId() == R.id.layout_youku1) {
                    tvCGYK2.setText("");
                    tvYGJL2.setText("");
                    youkuID2 = "";
                } else if (linearLayout.getId() == R.id.layout_youku2) {
                    // Removing row 3 gives row 2 its delete link back, since it is again the last
                    // row.
                    tvCGYK3.setText("");
                    tvYGJL3.setText("");
                    youkuID3 = "";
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
     * 删除承运商条目对话框
     */
    protected void showDialog2(final LinearLayout linearLayout) {
        // Asks for confirmation before removing one of carrier rows 2 to 7, matched by layout ID.
        // Row 1 has no delete link and can never be removed here.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Keeps num1 in step so the add button reveals the removed row next time.
                num1 -= 1;
                // Each branch resets the row to the placeholder text, which request turns into "",
                // and empties its ID so the joined carrier list skips it. Every branch except row
                // 2 also re-shows the previous row's delete link.
                if (linearLayout.getId() == R.id.ac_ypjs_chengyunshang1_rl) {
                    tvCYS2.setText("请选择承运商");
                    chengyunshangID2 = "";
                } else if (linearLayout.getId() == R.id.ac_ypjs_chengyunshang2_rl) {
                    tvCYS3.setText("请选择承运商");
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
     * Handles results from the address picker, a customer picker and the three station pickers.
     * Each branch acts only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new address invalidates every station distance, so all three station names return to
        // the placeholder and the IDs and distances are emptied. Row visibility and num stay as
        // they were.
        if (requestCode == ActivitySign.Result.ADDRESS && resultCode == RESULT_OK) {
            jingdu = data.getExtras().getString("jingdu");
            weidu = data.getExtras().getString("weidu");
            dizhi = data.getExtras().getString("dizhi");

            String dingwei = "请选择加油站";
            tvCGYK1.setText(dingwei);
            tvCGYK2.setText(dingwei);
            tvCGYK3.setText(dingwei);
            youkuID1 = "";
            youkuID2 = "";
            youkuID3 = "";
            tvYGJL1.setText("");
            tvYGJL2.setText("");
            tvYGJL3.setText("");

            // Removes the "当前地址： " label that the picker text starts with, leaving only the
            // address itself for display and submission.
            String address = dizhi.replaceAll("当前地址： ", "");
            tvDZ.setText(address);
        } else if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK) {
            // Replaces the customer used by the address picker and by the submitted JSON.
            BuyForm.DataBean.CustomerListBean customerListBean = (BuyForm.DataBean.CustomerListBean)
                    data.getExtras().getSerializable("customer");
            customerId = customerListBean.getCustomer_id();
            tvKHMC.setText(customerListBean.getCustomer_name());
        } else if (requestCode == ActivitySign.Result.JIAYOUZHAN1 && resultCode == RESULT_OK) {
            // All three station slots read the picked station from the same extra key,
            // "jiayouzhan1".
            SmallFreightForm.DataBean.StationListBean customerListBean = (SmallFreightForm.DataBean.StationListBean)
                    data.getExtras().getSerializable("jiayouzhan1");
            // The slot is cleared before it is refilled, so its old distance is not shown while
            // the new one is being computed.
            tvYGJL1.setText("");
            tvCGYK1.setText("请选择加油站");
            youkuID1 = "";


            // These coordinates are what GetThread reads; they must be set before the thread
            // starts.
            youkuJD = customerListBean.getStore_longitude();
            youkuWD = customerListBean.getStore_latitude();
            tvCGYK1.setText(customerListBean.getStation_name());
            youkuID1 = customerListBean.getStation_id();
            // Selects which distance field MyHandler fills. It is written before start so the
            // thread's message is routed to slot 1.
            isFlag = 1;
            // The coordinate conversion runs on a new thread, because Android forbids network I/O
            // on the main thread.
            new GetThread().start();
        } else if (requestCode == ActivitySign.Result.JIAYOUZHAN2 && resultCode == RESULT_OK) {
            // Same as slot 1, but the distance result is routed to slot 2 through isFlag = 2.
            SmallFreightForm.DataBean.StationListBean customerListBean = (SmallFreightForm.DataBean.StationListBean)
                    data.getExtras().getSerializable("jiayouzhan1");
            tvYGJL2.setText("");
            tvCGYK2.setText("请选择加油站");
            youkuID2 = "";


            youkuJD = customerListBean.getStore_longitude();
            youkuWD = customerListBean.getStore_latitude();
            tvCGYK2.setText(customerListBean.getStation_name());
            youkuID2 = customerListBean.getStation_id();
            isFlag = 2;
            new GetThread().start();
        } else if (requestCode == ActivitySign.Result.JIAYOUZHAN3 && resultCode == RESULT_OK) {
            // Same as slot 1, but any isFlag other than 1 or 2 routes to slot 3 in MyHandler.
            SmallFreightForm.DataBean.StationListBean customerListBean = (SmallFreightForm.DataBean.StationListBean)
                    data.getExtras().getSerializable("jiayouzhan1");
            tvYGJL3.setText("");
            tvCGYK3.setText("请选择加油站");
            youkuID3 = "";


            youkuJD = customerListBean.getStore_longitude();
            youkuWD = customerListBean.getStore_latitude();
            tvCGYK3.setText(customerListBean.getStation_name());
            youkuID3 = customerListBean.getStation_id();
            isFlag = 3;
            new GetThread().start();
        }
    }

    /**
     * Opens the GalleryFinal picker with camera, square crop, rotate and preview enabled, allowing
     * up to 6 photos.
     */
    private void openGalleryMuti() {
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(6)
                .build(), mOnHanlderResultCallback);
    }


    /**
     * Receives the picked photos. Each pick builds a fresh path list, so the images submitted are
     * only those from the latest pick.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            data = new ArrayList<String>();
            ysImage(resultList);
        }

        // Compresses each photo through BitMapUtils and keeps the returned path, in pick order,
        // for both the grid and the upload.
        private void ysImage(List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                String strPic = resultList.get(i).getPhotoPath();
                String path = BitMapUtils.zoomBitMapFromPath(ModifySmallFreightActivity.this, strPic);
                data.add(path);
                LogU.e("ModifySmallFreightActivity", "压缩之后的图片路径" + path);
            }
            // The grid is rebuilt with the compressed paths, replacing any saved images shown
            // before.
            initRecyclerView(data);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the picker's error text as it is; data stays as it was before.
            Toast.makeText(ModifySmallFreightActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Shows newly picked images with the same column rule as the saved images: one column per
     * image, up to three.
     */
    private void initRecyclerView(final List<String> data) {
        ImgAdapter adapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, data.size() <= 3 ? data.size() : 3));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Reads and checks the form in display order and stops at the first problem with a toast.
     * Required fields are the customer, address, station 1 with its distance, and carrier 1.
     * Optional stations and carriers that still show the placeholder become "". It then sends the
     * joined data through requestYunFei.
     */
    private void request() {
        kehuMC = tvKHMC.getText().toString().trim();
        // The customer is treated as missing only while its text equals the placeholder "请选择客户名称".
        if (kehuMC.equals("请选择客户名称")) {
            ToastUtils.show(this, "请选择客户名称");
            return;
        }
        peisongDZ = tvDZ.getText().toString().trim();
        if (TextUtils.isEmpty(peisongDZ)) {
            ToastUtils.show(this, "请选择配送地址");
            return;
        }

        // A station counts as unselected while its text is the placeholder "请选择加油站"; only slot 1
        // is required.
        caigouYK1 = tvCGYK1.getText().toString().trim();
        if (caigouYK1.equals("请选择加油站")) {
            ToastUtils.show(this, "请选择加油站1");
            return;
        }

        // Distance 1 must be present; it is empty until the distance page sets it or when the
        // address or station changes.
        yuguJL1 = tvYGJL1.getText().toString().trim();
        if (TextUtils.isEmpty(yuguJL1)) {
            ToastUtils.show(this, "预估距离为空，请填写预估距离1");
            return;
        }

        caigouYK2 = tvCGYK2.getText().toString().trim();
        yuguJL2 = tvYGJL2.getText().toString().trim();
        caigouYK3 = tvCGYK3.getText().toString().trim();
        yuguJL3 = tvYGJL3.getText().toString().trim();

        if (caigouYK2.equals("请选择加油站")) {
            caigouYK2 = "";
        }
        if (caigouYK3.equals("请选择加油站")) {
            caigouYK3 = "";
        }

        chengyunshang1 = tvCYS1.getText().toString().trim();
        if (chengyunshang1.equals("请选择承运商")) {
            ToastUtils.show(this, "请选择承运商1");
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

        // Joins the per-row IDs. For example, "5", ",8", "" and ",12" give "5,8,12"; empty rows
        // add nothing because only the non-empty IDs after the first carry a comma.
        chengyunshangID = chengyunshangID1 + chengyunshangID2 + chengyunshangID3 + chengyunshangID4 + chengyunshangID5 + chengyunshangID6 + chengyunshangID7;
        // The displayed address text goes into address_id, and the station IDs rather than the
        // station names are sent. data holds the latest picked photo paths, or null if none were
        // picked.
        requestYunFei(Contants.API.XEPSYJTIJIAO, toJson(customerId, peisongDZ, youkuID1, yuguJL1, youkuID2, yuguJL2, youkuID3, yuguJL3, chengyunshangID, beizhu, jingdu, weidu), data);
    }

    /**
     * Sends the form as a signed multipart POST and, when the server answers with status code
     * "200", goes on to approve the order. Headers and signature derive from the JSON body, so
     * json must not change after content_md5 is computed.
     */
    private void requestYunFei(String url, String json, List<String> paths) {
        // Opens the progress dialog that onFinished closes, whether the request succeeds or fails.
        showDialog();
        String data = json;
        // The MD5 covers the exact JSON string later sent as the data field, and the same value
        // goes out in the Content-MD5 header.
        String content_md5 = MD5Util.getMD5String(data);//根据请求体参数data进行md5加密得到的字符串
        // This one date value feeds both the signed text and the Date header; a second call here
        // would make them differ.
        String date = CalendarUtils.getGLDate();  //当前GMT时间

        //生成Proxy-Authorization认证信息
        //1.摘要signature各个参数：date、content-md5、authorization三个值用换行分割得到摘要原文
        String originSrc = "date: " + date + "\n" + "content-md5: " + content_md5 + "\n" + "authorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();

        //2.对摘要原文签名
        String signature = HMACTest.stringToSign(originSrc);
        //3.拼接auth_header

        String str = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + signature + "\"";

        // xUtils request carrying the bearer token, the HMAC Proxy-Authorization header and the
        // Content-MD5 and Date headers used in the signature.
        RequestParams requestParams = new RequestParams(url);
        // Multipart is required so the image files can be sent alongside the text fields.
        requestParams.setMultipart(true);
        requestParams.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        requestParams.addHeader("Proxy-Authorization", str);
        requestParams.addHeader("Content-MD5", content_md5);
        requestParams.addHeader("Date", date);
        // The order type is taken from the logged-in user, whereas the approval request later
        // sends a fixed type.
        requestParams.addBodyParameter("order_type", SHApplication.getInstance().getUser_2().getUser_type());
        requestParams.addBodyParameter("data", json);
        LogU.e(TAG, "data" + json);
        // Each path becomes a separate file part named imgs, so three photos produce three imgs
        // parts.
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                requestParams.addBodyParameter("imgs", new File(paths.get(i)));
            }
        } else {
            // With no picked photos, an empty text part is sent in place of files.
            requestParams.addBodyParameter("imgs", "");
        }
        requestParams.addBodyParameter("order_id", orderId);

        // The callbacks run on the main thread under xUtils, so they update the UI directly.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String str) {
                LogU.e(TAG, str);
                // The reply is parsed only for its status block; any data payload is ignored.
                BaseBean baseBean = (BaseBean) JSONUtil.fromJson(str, new TypeToken<BaseBean<Object>>() {
                }.getType());
                // Approval runs only after the form is accepted, with the fixed content "同意".
                if (baseBean.getStatus().getCode().equals("200")) {
                    requestBuy(toJson1("同意"));
                } else {
                    // A non-200 reply shows the server's message and leaves the form open for
                    // another attempt.
                    ToastUtils.show(ModifySmallFreightActivity.this, baseBean.getStatus().getMessage());
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or error, so the progress dialog closes either way. An error
                // is reported by onError.
                dismissDialog();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Network or parse failures show a generic failure toast; the dialog still closes
                // in onFinished.
                ToastUtils.show(ModifySmallFreightActivity.this, "提交失败");
            }

            // Cancellation needs no handling; onFinished still closes the dialog.
            @Override
            public void onCancelled(Callback.CancelledException e) {

            }
        });
    }

    /**
     * 拼接提交的表单JSON
     */
    private String toJson(String customer_id, String buy_address,
                          String buy_station_id, String guess_distance,
                          String buy_station_id2, String guess_distance2,
                          String buy_station_id3, String guess_distance3,
                          String trans_companys, String remark,
                          String jingdu, String weidu) {
        // Builds the form JSON from the given values. With org.json, a null value removes the key,
        // so a station slot never filled from the order (youkuID2 left null) is omitted rather
        // than sent as null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customer_id", customer_id);
            jsonObject.put("address_id", buy_address);
            jsonObject.put("buy_station_id", buy_station_id);
            jsonObject.put("guess_distance", guess_distance);
            jsonObject.put("buy_station_id2", buy_station_id2);
            jsonObject.put("guess_distance2", guess_distance2);
            jsonObject.put("buy_station_id3", buy_station_id3);
            jsonObject.put("guess_distance3", guess_distance3);
            jsonObject.put("trans_companys", trans_companys);
            jsonObject.put("remark", remark);
            jsonObject.put("address_longitude", jingdu);
            jsonObject.put("address_latitude", weidu);
            // If a put throws, the JSON built so far is still returned by the fallback below.
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //必须要加载在主线程
    private void initWebView(String url) {
        // Loads the distance page for station slot 1. Each of the three initWebView methods
        // installs its own client on the single shared WebView, so whichever page finishes reports
        // to the slot of the most recent call.
        mWebView.loadUrl(url);
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true); //支持缩放
        // The Chrome client only passes progress on to the default behaviour.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Redirects stay in this WebView, so the final URL, which carries the result, is
                // the one onPageFinished reads.
                view.loadUrl(url);
                return false;
            }

            @Override    //加载完成方法
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The result comes back in the page URL's query string, not in the page content.
                resultURL = mWebView.getUrl();
                //打印结果并解码
                String s = null;
                try {
                    // Decoded first, so Chinese text in the message compares and displays
                    // correctly.
                    s = URLDecoder.decode(resultURL, "utf-8");
                    LogU.e("将字符串转成汉字 ===", s);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }


                //截取最后一个"?"后面的字符串进行打印出来即可获取到完整的返回值
                int index = s.lastIndexOf("?");
                // Takes the text after the last "?"; when no "?" is present the index is -1 and
                // the whole string is used.
                String str = s.substring(index + 1, s.length());

                // Splits into key=value pairs. For example, "message=成功&finally_dis=12.5" gives
                // message "成功" and finally_dis "12.5".
                String arr[] = str.split("&");


                //这里需要定义一个map集合
                map = new HashMap<String, String>();

                for (int i = 0; i < arr.length; i++) {
                    String a = arr[i];
                    // Each pair is split at "="; the first part is the key and the second part is
                    // the value.
                    String key = a.split("=")[0];
                    String value = a.split("=")[1];
                    map.put(key, value);
                }
                //打印集合中的值
                LogU.e("打印集合中的值", "message=" + map.get("message") + "\n" + "finally_dis=" + map.get("finally_dis"));

                // Nothing changes when the query has no message key, such as for a page that does
                // not report a result.
                if (map.get("message") != null) {
                    // A success message with a distance fills slot 1, so "finally_dis=12.5" shows
                    // 12.5. Any other message is shown in a toast and the distance is set to "0".
                    if (map.get("message").equals("成功")) {
                        if (map.get("finally_dis") != null) {
                            WeiboDialogUtils.closeDialog(mWeiboDialog);
                            tvYGJL1.setText(map.get("finally_dis"));
                        }
                    } else {
                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                        ToastUtils.show(ModifySmallFreightActivity.this, map.get("message"));
                        tvYGJL1.setText("0");
                    }
                }
            }
        });
    }


    //必须要加载在主线程
    private void initWebView1(String url) {
        // Slot 2 version of the distance page handler; it is identical to initWebView except that
        // the result goes to tvYGJL2.
        mWebView.loadUrl(url);
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true); //支持缩放
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            @Override    //加载完成方法
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Final URL after redirects; its query string is parsed exactly as in the slot 1
                // handler.
                resultURL = mWebView.getUrl();
                //打印结果并解码
                String s = null;
                try {
                    s = URLDecoder.decode(resultURL, "utf-8");
                    LogU.e("将字符串转成汉字 ===", s);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }


                //截取最后一个"?"后面的字符串进行打印出来即可获取到完整的返回值
                int index = s.lastIndexOf("?");
                String str = s.substring(index + 1, s.length());

                String arr[] = str.split("&");


                //这里需要定义一个map集合
                map = new HashMap<String, String>();

                for (int i = 0; i < arr.length; i++) {
                    String a = arr[i];
                    String key = a.split("=")[0];
                    String value = a.split("=")[1];
                    map.put(key, value);
                }
                //打印集合中的值
                LogU.e("打印集合中的值", "message=" + map.get("message") + "\n" + "finally_dis=" + map.get("finally_dis"));

                if (map.get("message") != null) {
                    if (map.get("message").equals("成功")) {
                        if (map.get("finally_dis") != null) {
                            WeiboDialogUtils.closeDialog(mWeiboDialog);
                            // Successful result for station slot 2.
                            tvYGJL2.setText(map.get("finally_dis"));
                        }
                    } else {
                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                        ToastUtils.show(ModifySmallFreightActivity.this, map.get("message"));
                        // A failed lookup shows the server message and puts "0" into slot 2's
                        // distance, which counts as non-empty at submit.
                        tvYGJL2.setText("0");
                    }
                }
            }
        });
    }

    //必须要加载在主线程
    private void initWebView2(String url) {
        // Slot 3 version of the distance page handler; it is identical to initWebView except that
        // the result goes to tvYGJL3.
        mWebView.loadUrl(url);
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true); //支持缩放
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            @Override    //加载完成方法
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                resultURL = mWebView.getUrl();
                //打印结果并解码
                String s = null;
                try {
                    s = URLDecoder.decode(resultURL, "utf-8");
                    LogU.e("将字符串转成汉字 ===", s);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }


                //截取最后一个"?"后面的字符串进行打印出来即可获取到完整的返回值
                int index = s.lastIndexOf("?");
                String str = s.substring(index + 1, s.length());

                String arr[] = str.split("&");


                //这里需要定义一个map集合
                map = new HashMap<String, String>();

                for (int i = 0; i < arr.length; i++) {
                    String a = arr[i];
                    String key = a.split("=")[0];
                    String value = a.split("=")[1];
                    map.put(key, value);
                }
                //打印集合中的值
                LogU.e("打印集合中的值", "message=" + map.get("message") + "\n" + "finally_dis=" + map.get("finally_dis"));

                if (map.get("message") != null) {
                    if (map.get("message").equals("成功")) {
                        if (map.get("finally_dis") != null) {
                            WeiboDialogUtils.closeDialog(mWeiboDialog);
                            // Successful result for station slot 3.
                            tvYGJL3.setText(map.get("finally_dis"));
                        }
                    } else {
                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                        ToastUtils.show(ModifySmallFreightActivity.this, map.get("message"));
                        // A failed lookup shows the server message and puts "0" into slot 3's
                        // distance.
                        tvYGJL3.setText("0");
                    }
                }
            }
        });
    }


    /**
     * Background task that converts the address and station coordinates with the Baidu Maps
     * geoconv service, builds the distance-page URL from the converted pairs, and passes it to the
     * main thread through showRes. Nothing is sent on a non-200 response, a missing result array
     * or an exception.
     */
    class GetThread extends Thread {
        @Override
        public void run() {
            // Both points are sent in one call as "lng,lat;lng,lat", address first, so the result
            // order is address then station.
            String zuobiao1 = jingdu + "," + weidu;  //坐标
            String zuobiao2 = youkuJD + "," + youkuWD;  //坐标
            String root_url = "http://api.map.baidu.com/geoconv/v1/?coords=" + zuobiao1 + ";" + zuobiao2 + "&from=3&to=5&ak=YOUR_BAIDU_AK";
            // 百度地图坐标转换
            try {
                URL url = new URL(root_url);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // 设置请求类型为Get类型
                urlConnection.setRequestMethod("GET");
                // 判断请求Url是否成功
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // Reads the whole response body line by line into one string before parsing it
                    // as JSON.
                    InputStream inputStream = urlConnection.getInputStream();
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader reader = new BufferedReader(inputStreamReader);
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    String coord = sb.toString();
                    // 解析JSON数据
                    double cood_x[] = new double[2];
                    double cood_y[] = new double[2];
                    JSONObject jsonObject = new JSONObject(coord);
                    // optJSONArray returns null instead of throwing when result is absent, and the
                    // thread then ends without updating anything.
                    JSONArray jsonArray = jsonObject.optJSONArray("result");
                    if (jsonArray == null) return;
                    // Element 0 holds the converted address and element 1 the converted station;
                    // the inner loops copy both slots into the fields again on each pass.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jo = jsonArray.optJSONObject(i);
                        cood_x[i] = jo.optDouble("x");
                        cood_y[i] = jo.optDouble("y");
                        for (int j = 0; j < 2; j++) {
                            dizhiJD = cood_x[0];
                            youku1JD = cood_x[1];
                        }
                        for (int j = 0; j < 2; j++) {
                            dizhiWD = cood_y[0];
                            youku1WD = cood_y[1];
                        }
                    }
                    // Logs the converted coordinates; for example, results (116.40, 39.91) and
                    // (116.50, 39.95) become lng_s=116.4, lat_s=39.91, lng_e=116.5, lat_e=39.95 in
                    // the page URL.
                    LogU.e("地址经度 = ", dizhiJD + "");
                    LogU.e("地址纬度 = ", dizhiWD + "");
                    LogU.e("加油站的经度 = ", youku1JD + "");
                    LogU.e("加油站的纬度 = ", youku1WD + "");

                    //计算经度之间的距离
                    String road = Contants.API.WEB + "/retail/station/sumDistance.html?lng_s=" + dizhiJD + "&lat_s=" + dizhiWD +
                            "&lng_e=" + youku1JD + "&lat_e=" + youku1WD + "&v=1.0";

                    //显示WebView
                    showRes(road);


                }
            } catch (IOException e) {
                // Network and JSON failures are only printed, so the slot keeps its cleared
                // distance until another station is picked.
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 按isFlag把距离页面加载到对应的WebView处理方法
    class MyHandler extends Handler {
        /**
         * Runs on the handler's thread and routes the URL to the WebView method of the slot in
         * isFlag, as read at the moment the message is handled.
         */
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            if (isFlag == 1) {
                LogU.e("打印子线程向主线程传递消息 11== ", bundle.getString("res"));
                initWebView(bundle.getString("res"));
            } else if (isFlag == 2) {
                LogU.e("打印子线程向主线程传递消息 22== ", bundle.getString("res"));
                initWebView1(bundle.getString("res"));
            } else {
                // Any value other than 1 or 2 goes to slot 3.
                LogU.e("打印子线程向主线程传递消息 33== ", bundle.getString("res"));
                initWebView2(bundle.getString("res"));
            }

        }
    }


    /**
     * Wraps the approval text as {"content": text} for the data parameter of the approval request.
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

    /**
     * Posts the approval for this order with the approve, job and level IDs from the Intent. On
     * success it shows the server message, opens the submission-success screen and closes this
     * one.
     */
    private void requestBuy(String data) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("approve_id", approveId);
        // The order type, action and form ID are fixed values here, unlike the user-derived order
        // type in requestYunFei.
        params.put("order_type", "14");
        params.put("order_id", orderId);
        params.put("action", "1");
        params.put("job_id", jobId);
        params.put("level_id", levelId);
        params.put("form_id", "100");
        params.put("data", data);
        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String s, BaseBean<Object> data) throws IOException {
                ToastUtils.show(ModifySmallFreightActivity.this, data.getStatus().getMessage());
                // The success screen opens before finish, so the user lands on it instead of the
                // previous screen.
                startActivity(new Intent(ModifySmallFreightActivity.this, XinXiTJOKActivity.class));
                finish();
            }
        });
    }

}
