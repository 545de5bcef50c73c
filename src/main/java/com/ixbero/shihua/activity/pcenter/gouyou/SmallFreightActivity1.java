/*
 * Collects and submits a station-to-address distance request for one customer. initData reads the
 * customer from the launching intent and calls requestForm. The server response fills the station
 * list, the carrier list and the carrier row limit, and the picker dialogs and the add-carrier
 * button depend on these. Each station or carrier row keeps the text the user sees plus an ID
 * string; the counters num and num1 track how many rows are visible, the add buttons raise them
 * and the delete dialogs lower them. request() checks the fields, builds the JSON and hands it
 * with up to six compressed photos to requestYunFei, which posts one signed multipart request and
 * finishes the screen when the server returns code "200".
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixbero.shihua.activity.pcenter.gouyou.ditu.DiZhiSelectActivity;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.SmallFreightForm;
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

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * okHttpHelper, showDialog() and dismissDialog() are not declared here, so they are inherited from
 * BaseActivity's hierarchy. This activity fills its views from initLayout, initView, initData and
 * initListener.
 */
public class SmallFreightActivity1 extends BaseActivity{
    public static final String TAG = "SmallFreightActivity1";
    /**
     * Read from the "customer_id" extra and replaced by the CUSTOMER result. It is the only
     * parameter of the form request, goes into the submitted JSON, and must be non-empty before
     * the address picker can open.
     */
    private String customerId;
    private String kehuMC;
    private String peisongDZ;
    /**
     * State of the three station rows. youkuID1 to youkuID3 are "" until a station is picked, and
     * go back to "" when the delivery address changes or the row is deleted. request() sends the
     * IDs as buy_station_id, buy_station_id2 and buy_station_id3, and sends yuguJL1 to yuguJL3,
     * read from the distance fields, next to them.
     */
    private String caigouYK1,caigouYK2,caigouYK3,youkuID1,youkuID2,youkuID3,yuguJL1,yuguJL2,yuguJL3;
    private String chengyunshang1,chengyunshang2,chengyunshang3,chengyunshang4,chengyunshang5,chengyunshang6,chengyunshang7;
    /**
     * Carrier IDs for rows 1 to 7. They start as "" rather than null so that joining them in
     * request() adds nothing for a row that was never picked. Slots 2 to 7 are stored with a
     * leading comma when set.
     */
    private String chengyunshangID1="",chengyunshangID2="",chengyunshangID3="",chengyunshangID4="",chengyunshangID5="",chengyunshangID6="",chengyunshangID7="";
    private String chengyunshangID;
    private String beizhu;
    /**
     * jingdu, weidu and dizhi come from the address picker's result and are kept as strings;
     * request() sends jingdu and weidu unchanged as address_longitude and address_latitude.
     */
    private String jingdu;
    private String weidu;
    private String dizhi;
    private double dizhiJD;
    private double dizhiWD;
    /**
     * Coordinates of the most recently picked station, whatever its row. Every station pick, from
     * a dialog or from SelectJYZActivity, overwrites both strings.
     */
    private String youkuJD,youkuWD;
    private double youku1JD,youku1WD;
    private String adrId;
    /**
     * Carrier row limit as text from the form response. The add-carrier button parses it on each
     * tap, and a null or non-numeric value counts as 0.
     */
    private String companyCount;
    @ViewInject(R.id.ac_ypjs_yunfei1_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_ypjs_btn)
    private Button btnTJ;
    @ViewInject(R.id.ac_ypjs_beizhu)
    private EditText etBZ;
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView tvKHMC;
    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView tvXZDZ;
    @ViewInject(R.id.ac_ypjs_address)
    private TextView tvDZ;
    @ViewInject(R.id.ac_ypjs_youku)
    private TextView tvCGYK1;
    @ViewInject(R.id.ac_yugujuli)
    private EditText tvYGJL1;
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
    @ViewInject(R.id.ac_ypjs_youku1)
    private TextView tvCGYK2;
    @ViewInject(R.id.ac_ypjs_juli1)
    private EditText tvYGJL2;
    @ViewInject(R.id.ac_ypjs_youku2)
    private TextView tvCGYK3;
    @ViewInject(R.id.ac_ypjs_juli2)
    private EditText tvYGJL3;
    @ViewInject(R.id.ac_addcar_gl)
    private TextView tvADDYK;
    @ViewInject(R.id.ac_addcar1_gl)
    private TextView tvADDCYS;
    /**
     * Visible station rows, from 1 to 3. Row 1 has no delete button, so this count never goes
     * below 1 through the shown delete path.
     */
    private int num=1;
    /**
     * Visible carrier rows, starting at 1. tvADDCYS raises it up to the parsed companyCount, and
     * showDialog2 lowers it.
     */
    private int num1=1;
    @ViewInject(R.id.ac_ypjs_yunfei1_add)
    private ImageView imageADDTP;
    @ViewInject(R.id.ac_ypjs_yunfei1_recycleview)
    private RecyclerView mRecyclerView;
    /**
     * Request code passed to GalleryFinal. Picked photos come back through
     * mOnHanlderResultCallback, not through onActivityResult.
     */
    private static final int REQUEST_CODE_GALLERY=10000;
    /**
     * Paths of the compressed images that will be uploaded. The gallery cap is 6 minus this size.
     * The list is replaced by an empty one when the user chooses to reselect, or when a pick would
     * exceed six.
     */
    private List<String> data;
    private Dialog mWeiboDialog;
    @ViewInject(R.id.ac_web)
    private WebView mWebView;
    private String resultURL;
    /**
     * Query parameters of the last page the WebView finished loading; a new map is built for every
     * page.
     */
    private Map<String, String> map;
    /**
     * Stations from the form response. Picker dialogs turn the tapped position back into a bean by
     * indexing this list, so the name array shown must be built from it in the same order.
     */
    private List<SmallFreightForm.DataBean.StationListBean> oilStoreListBeen = new ArrayList<>();
    /**
     * Carriers from the form response, indexed the same way by the carrier pickers; empty until
     * the response arrives.
     */
    private List<SmallFreightForm.DataBean.TransCompanyListBean> transCompanyListBeen = new ArrayList<>();
    private List<SmallFreightForm.DataBean.DeliverAddrListBean> deliverAddrListBeen = new ArrayList<>();
    private int isFlag=1;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_small_freight1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("站发运距申请");
        // Created here so the image list exists before the add-photo button or any gallery
        // callback can read its size.
        data = new ArrayList<>();
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras with "customer_id" and "customer"; the customer
        // name is shown exactly as passed.
        customerId = getIntent().getExtras().getString("customer_id");
        String customer = getIntent().getExtras().getString("customer");
        tvKHMC.setText(customer);
        // The form loads asynchronously. Until it answers, the carrier pickers list nothing and
        // companyCount is null, so no carrier rows can be added.
        requestForm();
    }
    /**
     * Posts the customer ID to the form endpoint. The typed callback delivers the parsed
     * SmallFreightForm, whose lists replace the three empty defaults.
     */
    private void requestForm() {
        HashMap<String,Object> map=new HashMap<>();
        map.put("customer_id",customerId);

        okHttpHelper.post(Contants.API.XEPSYJFORM, map, new SpotsCallback<SmallFreightForm>(this) {
            @Override
            public void onSuccess(String t, SmallFreightForm smallFreightForm) throws IOException {
                oilStoreListBeen = smallFreightForm.getData().getStation_list();
                // The same station list is also stored on the application singleton, where it can
                // be read outside this activity.
                SHApplication.getInstance().stationListBeanList = smallFreightForm.getData().getStation_list();
                transCompanyListBeen = smallFreightForm.getData().getTrans_company_list();
                // Kept as text; tvADDCYS parses it on every tap rather than once here.
                companyCount = smallFreightForm.getData().getCompany_count();
            }
        });
    }
    @Override
    protected void initListener() {
        //返回
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Picking an address needs a customer first. The result arrives in the ADDRESS branch of
        // onActivityResult.
        tvXZDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(customerId)){
                    ToastUtils.show(SmallFreightActivity1.this,"请选择客户");
                    return;
                }
                Intent intent=new Intent(SmallFreightActivity1.this, DiZhiSelectActivity.class);
                startActivityForResult(intent,ActivitySign.Result.ADDRESS);
            }
        });
        // Each station row opens SelectJYZActivity with its own request code, JIAYOUZHAN1, 2 or 3,
        // so the result fills the matching row. The row opens only once a delivery address is
        // shown.
        layoutCGYK1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(tvDZ.getText().toString().toString())){
                    ToastUtils.show(SmallFreightActivity1.this,"请先选择配送地址！");
                    return;
                }
                Intent intent=new Intent(SmallFreightActivity1.this, SelectJYZActivity.class);
                startActivityForResult(intent,ActivitySign.Result.JIAYOUZHAN1);
            }
        });
        tvCGYK2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(tvDZ.getText().toString().toString())){
                    ToastUtils.show(SmallFreightActivity1.this,"请先选择配送地址！");
                    return;
                }
                Intent intent=new Intent(SmallFreightActivity1.this, SelectJYZActivity.class);
                startActivityForResult(intent,ActivitySign.Result.JIAYOUZHAN2);
            }
        });
        tvCGYK3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(tvDZ.getText().toString().toString())){
                    ToastUtils.show(SmallFreightActivity1.this,"请先选择配送地址！");
                    return;
                }
                Intent intent=new Intent(SmallFreightActivity1.this, SelectJYZActivity.class);
                startActivityForResult(intent,ActivitySign.Result.JIAYOUZHAN3);
            }
        });
        //承运商1
        layoutCYS1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOilStoreList1(oilStoreListBeanListDataToArray1());
            }
        });
        //承运商2
        tvCYS2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOilStoreList12(oilStoreListBeanListDataToArray12());
            }
        });
        //承运商3
        tvCYS3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOilStoreList13(oilStoreListBeanListDataToArray13());
            }
        });
        //承运商4
        tvCYS4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOilStoreList14(oilStoreListBeanListDataToArray14());
            }
        });
        //承运商5
        tvCYS5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOilStoreList15(oilStoreListBeanListDataToArray15());
            }
        });
        //承运商6
        tvCYS6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOilStoreList16(oilStoreListBeanListDataToArray16());
            }
        });
        //承运商7
        tvCYS7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOilStoreList17(oilStoreListBeanListDataToArray17());
            }
        });
        // Adds station rows up to three. From one row, the first tap shows row 2 with delete
        // button tvSC0. The second tap shows row 3 and moves deletion to tvSC1, so only the last
        // added row can be deleted. A third tap only shows the limit toast.
        tvADDYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(num<3){
                    num++;
                    if(num==2){
                        layoutYK1.setVisibility(View.VISIBLE);
                        tvSC0.setVisibility(View.VISIBLE);
                        tvSC1.setVisibility(View.GONE);
                    }else if(num==3){
                        layoutYK2.setVisibility(View.VISIBLE);
                        tvSC0.setVisibility(View.GONE);
                        tvSC1.setVisibility(View.VISIBLE);
                    }
                }else{
                    ToastUtils.show(SmallFreightActivity1.this,"最多只可以添加3条加油站信息!");
                }

            }
        });
        tvADDCYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Integer.valueOf throws NumberFormatException for null as well as for non-numeric
                // text, so an unanswered or malformed form gives a limit of 0.
                int count;
                try{
                    count = Integer.valueOf(companyCount);
                }catch (NumberFormatException e){
                    e.printStackTrace();
                    count = 0;
                }
                // Example: companyCount "3". Taps raise num1 from 1 to 2 and then to 3, showing
                // carrier rows 2 and 3. The next tap shows the limit 3 in a toast. Each branch
                // shows the new row and leaves only that row's delete button visible.
                if(num1<count){
                    num1++;
                    if(num1==2){
                        layoutCYS2.setVisibility(View.VISIBLE);
                        tvSC2.setVisibility(View.VISIBLE);
                        tvSC3.setVisibility(View.GONE);
                        tvSC4.setVisibility(View.GONE);
                        tvSC5.setVisibility(View.GONE);
                        tvSC6.setVisibility(View.GONE);
                        tvSC7.setVisibility(View.GONE);
                    }else if(num1==3){
                        layoutCYS3.setVisibility(View.VISIBLE);
                        tvSC2.setVisibility(View.GONE);
                        tvSC3.setVisibility(View.VISIBLE);
                        tvSC4.setVisibility(View.GONE);
                        tvSC5.setVisibility(View.GONE);
                        tvSC6.setVisibility(View.GONE);
                        tvSC7.setVisibility(View.GONE);
                    }else if(num1==4){
                        layoutCYS4.setVisibility(View.VISIBLE);
                        tvSC2.setVisibility(View.GONE);
                        tvSC3.setVisibility(View.GONE);
                        tvSC4.setVisibility(View.VISIBLE);
                        tvSC5.setVisibility(View.GONE);
                        tvSC6.setVisibility(View.GONE);
                        tvSC7.setVisibility(View.GONE);
                    }else if(num1==5){
                        layoutCYS5.setVisibility(View.VISIBLE);
                        tvSC2.setVisibility(View.GONE);
                        tvSC3.setVisibility(View.GONE);
                        tvSC4.setVisibility(View.GONE);
                        tvSC5.setVisibility(View.VISIBLE);
                        tvSC6.setVisibility(View.GONE);
                        tvSC7.setVisibility(View.GONE);
                    }else if(num1==6){
                        layoutCYS6.setVisibility(View.VISIBLE);
                        tvSC2.setVisibility(View.GONE);
                        tvSC3.setVisibility(View.GONE);
                        tvSC4.setVisibility(View.GONE);
                        tvSC5.setVisibility(View.GONE);
                        tvSC6.setVisibility(View.VISIBLE);
                        tvSC7.setVisibility(View.GONE);
                    }else if(num1==7){
                        layoutCYS7.setVisibility(View.VISIBLE);
                        tvSC2.setVisibility(View.GONE);
                        tvSC3.setVisibility(View.GONE);
                        tvSC4.setVisibility(View.GONE);
                        tvSC5.setVisibility(View.GONE);
                        tvSC6.setVisibility(View.GONE);
                        tvSC7.setVisibility(View.VISIBLE);
                    }
                }else{
                    ToastUtils.show(SmallFreightActivity1.this,"最多只可以添加 "+count+" 条承运商信息!");
                }

            }
        });
        // tvSC0 removes station row 2 and tvSC1 removes station row 3; both ask for confirmation
        // in showDialog1.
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

        // tvSC2 to tvSC7 remove carrier rows 2 to 7 through showDialog2 after confirmation.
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

        // With fewer than six images the gallery opens for the remaining slots. With six or more,
        // show1 offers to discard them and pick again.
        imageADDTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(data.size()==0){
                    openGalleryMuti();
                }else{
                    if(data.size()>5){
                        show1("提示","最多可选6张图片，是否重新选择图片！");
                    }else{
                        openGalleryMuti();
                    }
                }

            }
        });
        // All checks and the upload run in request(); nothing is sent if a required field is
        // missing.
        btnTJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                request();
            }
        });
    }
    /**
     * Confirmation dialog for reselecting photos. Confirming replaces the image list with an empty
     * one before reopening the gallery, so the picker again allows six. Cancel keeps the current
     * images.
     */
    private void show1(final String title, final String content) {
        // Posting to the UI thread lets the dialog be built safely whichever thread calls show1.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                new AlertDialog.Builder(SmallFreightActivity1.this).setTitle(title).setMessage(content)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                data=new ArrayList<>();
                                openGalleryMuti();

                            }
                        })
                        .create().show();
            }
        });
    }
    /**
     * Station picker for row 1, fed by oilStoreListBeanListDataToArray. The tapped position
     * indexes oilStoreListBeen. The row's distance and ID are cleared first, then the station's
     * coordinates, name and ID are stored.
     */
    private void showOilStoreList(String[] array) {
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择加油站")
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmallFreightForm.DataBean.StationListBean bean = oilStoreListBeen.get(which);
                        tvYGJL1.setText("");
                        tvCGYK1.setText("请选择加油站");
                        youkuID1= "";
                        youkuJD = bean.getStore_longitude();
                        youkuWD = bean.getStore_latitude();
                        tvCGYK1.setText(bean.getStation_name());
                        youkuID1=bean.getStation_id();
                    }
                }).show();
    }
    //加油站1
    private String[] oilStoreListBeanListDataToArray() {
        // Names in list order, so array position i names oilStoreListBeen entry i; an empty list
        // gives an empty dialog.
        String[] array = new String[oilStoreListBeen.size()];
        for (int i=0;i<array.length;i++){
            array[i] = oilStoreListBeen.get(i).getStation_name();
        }
        return array;
    }
    //加油站2
    private void showOilStoreList01(String[] array) {
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择加油站")
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmallFreightForm.DataBean.StationListBean bean = oilStoreListBeen.get(which);
                        tvYGJL2.setText("");
                        tvCGYK2.setText("请选择加油站");
                        youkuID2="";
                        youkuJD = bean.getStore_longitude();
                        youkuWD = bean.getStore_latitude();
                        tvCGYK2.setText(bean.getStation_name());
                        youkuID2=bean.getStation_id();
                    }
                }).show();
    }
    private String[] oilStoreListBeanListDataToArray01() {
        // Builds the same name array as the row 1 version, in list order.
        String[] array = new String[oilStoreListBeen.size()];
        for (int i=0;i<array.length;i++){
            array[i] = oilStoreListBeen.get(i).getStation_name();
        }
        return array;
    }
    //加油站3
    private void showOilStoreList02(String[] array) {
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择加油站")
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmallFreightForm.DataBean.StationListBean bean = oilStoreListBeen.get(which);
                        tvYGJL3.setText("");
                        tvCGYK3.setText("请选择加油站");
                        youkuID3="";
                        youkuJD = bean.getStore_longitude();
                        youkuWD = bean.getStore_latitude();
                        tvCGYK3.setText(bean.getStation_name());
                        youkuID3=bean.getStation_id();
                    }
                }).show();
    }
    private String[] oilStoreListBeanListDataToArray02() {
        // Builds the same name array again, so positions match oilStoreListBeen.
        String[] array = new String[oilStoreListBeen.size()];
        for (int i=0;i<array.length;i++){
            array[i] = oilStoreListBeen.get(i).getStation_name();
        }
        return array;
    }
    /**
     * Carrier picker for row 1. It stores the bare company ID, with no leading comma, because this
     * slot heads the joined list in request().
     */
    private void showOilStoreList1(String[] array) {
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择承运商")
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmallFreightForm.DataBean.TransCompanyListBean bean = transCompanyListBeen.get(which);
                        tvCYS1.setText(bean.getCompany_name());
                        chengyunshangID1 = bean.getCompany_id();
                    }
                }).show();
    }
    private String[] oilStoreListBeanListDataToArray1() {
        // Carrier names in list order; position i names transCompanyListBeen entry i.
        String[] array = new String[transCompanyListBeen.size()];
        for (int i=0;i<array.length;i++){
            array[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return array;
    }
    /**
     * Carrier pickers for rows 2 to 7 all work the same way. Each stores the ID with a leading
     * comma so the slots can be joined directly; picking again overwrites the slot.
     */
    private void showOilStoreList12(String[] array) {
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择承运商")
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmallFreightForm.DataBean.TransCompanyListBean bean = transCompanyListBeen.get(which);
                        tvCYS2.setText(bean.getCompany_name());
                        // Example: company ID "34" is stored as ",34".
                        chengyunshangID2="," + bean.getCompany_id();
                    }
                }).show();
    }
    private String[] oilStoreListBeanListDataToArray12() {
        // Each carrier row builds its own copy of the name array from the current carrier list.
        String[] array = new String[transCompanyListBeen.size()];
        for (int i=0;i<array.length;i++){
            array[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return array;
    }
    private void showOilStoreList13(String[] array) {
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择承运商")
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmallFreightForm.DataBean.TransCompanyListBean bean = transCompanyListBeen.get(which);
                        tvCYS3.setText(bean.getCompany_name());
                        chengyunshangID3="," + bean.getCompany_id();
                    }
                }).show();
    }
    private String[] oilStoreListBeanListDataToArray13() {
        String[] array = new String[transCompanyListBeen.size()];
        for (int i=0;i<array.length;i++){
            array[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return array;
    }
    private void showOilStoreList14(String[] array) {
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择承运商")
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmallFreightForm.DataBean.TransCompanyListBean bean = transCompanyListBeen.get(which);
                        tvCYS4.setText(bean.getCompany_name());
                        chengyunshangID4="," + bean.getCompany_id();
                    }
                }).show();
    }
    private String[] oilStoreListBeanListDataToArray14() {
        String[] array = new String[transCompanyListBeen.size()];
        for (int i=0;i<array.length;i++){
            array[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return array;
    }
    private void showOilStoreList15(String[] array) {
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择承运商")
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmallFreightForm.DataBean.TransCompanyListBean bean = transCompanyListBeen.get(which);
                        tvCYS5.setText(bean.getCompany_name());
                        chengyunshangID5="," + bean.getCompany_id();
                    }
                }).show();
    }
    private String[] oilStoreListBeanListDataToArray15() {
        String[] array = new String[transCompanyListBeen.size()];
        for (int i=0;i<array.length;i++){
            array[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return array;
    }
    private void showOilStoreList16(String[] array) {
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择承运商")
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmallFreightForm.DataBean.TransCompanyListBean bean = transCompanyListBeen.get(which);
                        tvCYS6.setText(bean.getCompany_name());
                        chengyunshangID6="," + bean.getCompany_id();
                    }
                }).show();
    }
    private String[] oilStoreListBeanListDataToArray16() {
        String[] array = new String[transCompanyListBeen.size()];
        for (int i=0;i<array.length;i++){
            array[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return array;
    }
    private void showOilStoreList17(String[] array) {
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择承运商")
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmallFreightForm.DataBean.TransCompanyListBean bean = transCompanyListBeen.get(which);
                        tvCYS7.setText(bean.getCompany_name());
                        chengyunshangID7="," + bean.getCompany_id();
                    }
                }).show();
    }
    private String[] oilStoreListBeanListDataToArray17() {
        String[] array = new String[transCompanyListBeen.size()];
        for (int i=0;i<array.length;i++){
            array[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return array;
    }
    /**
     * Confirmed delete hides the given station row and lowers num. It clears that row's station
     * text, distance and ID, so request() sends "" for it. Removing row 3 shows tvSC0 again, so
     * row 2 becomes the deletable one.
     */
    protected void showDialog1(final LinearLayout layout) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        num--;
                        // The row is recognised by its layout ID; only the two optional station
                        // rows are handled.
                        if(layout.getId()==R.id.layout_youku1){
                            tvCGYK2.setText("");
                            tvYGJL2.setText("");
                            youkuID2="";
                        }else if(layout.getId()==R.id.layout_youku2){
                            tvCGYK3.setText("");
                            tvYGJL3.setText("");
                            youkuID3="";
                            tvSC0.setVisibility(View.VISIBLE);
                        }
                        layout.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
    /**
     * Confirmed delete hides carrier row k and lowers num1. The row is matched by its layout ID.
     * Its text goes back to the placeholder, its ID slot becomes "", and row k-1's delete button
     * is shown, so the bottom visible row stays the deletable one.
     */
    protected void showDialog2(final LinearLayout layout){
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        num1--;
                        // Row 2 shows no other delete button, since row 1 has none.
                        if(layout.getId()==R.id.ac_ypjs_chengyunshang1_rl){
                            tvCYS2.setText("请选择承运商");
                            chengyunshangID2="";
                        }else if(layout.getId()==R.id.ac_ypjs_chengyunshang2_rl){
                            tvCYS3.setText("请选择承运商");
                            tvSC2.setVisibility(View.VISIBLE);
                            chengyunshangID3="";
                        }else if(layout.getId()==R.id.ac_ypjs_chengyunshang3_rl){
                            tvCYS4.setText("请选择承运商");
                            tvSC3.setVisibility(View.VISIBLE);
                            chengyunshangID4="";
                        }else if(layout.getId()==R.id.ac_ypjs_chengyunshang4_rl){
                            tvCYS5.setText("请选择承运商");
                            tvSC4.setVisibility(View.VISIBLE);
                            chengyunshangID5="";
                        }else if(layout.getId()==R.id.ac_ypjs_chengyunshang5_rl){
                            tvCYS6.setText("请选择承运商");
                            tvSC5.setVisibility(View.VISIBLE);
                            chengyunshangID6="";
                        }else if(layout.getId()==R.id.ac_ypjs_chengyunshang6_rl){
                            tvCYS7.setText("请选择承运商");
                            tvSC6.setVisibility(View.VISIBLE);
                            chengyunshangID7="";
                        }
                        layout.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new delivery address clears all three station rows: placeholder text, empty IDs and
        // empty distances. A station chosen for the old address is never sent with the new one.
        if(requestCode==ActivitySign.Result.ADDRESS&&resultCode==RESULT_OK){
            jingdu = data.getExtras().getString("jingdu");
            weidu = data.getExtras().getString("weidu");
            dizhi = data.getExtras().getString("dizhi");
            LogU.e("经度",jingdu);
            LogU.e("纬度",weidu);
            tvCGYK1.setText("请选择加油站");
            tvCGYK2.setText("请选择加油站");
            tvCGYK3.setText("请选择加油站");
            youkuID1= "";
            youkuID2="";
            youkuID3="";
            tvYGJL1.setText("");
            tvYGJL2.setText("");
            tvYGJL3.setText("");
            // The fixed prefix is removed from the returned address before it is shown; the shown
            // text is what request() later sends.
            String s = dizhi.replaceAll("当前地址： ","");
            tvDZ.setText(s);
        }else if(requestCode==ActivitySign.Result.CUSTOMER&&resultCode==RESULT_OK){
            // The "customer" extra must hold a serialized CustomerListBean; both the ID used in
            // requests and the shown name are replaced.
            BuyForm.DataBean.CustomerListBean customerListBean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
            customerId = customerListBean.getCustomer_id();
            tvKHMC.setText(customerListBean.getCustomer_name());
        }else if (requestCode == ActivitySign.Result.JIAYOUZHAN1 && resultCode == RESULT_OK) {  //加油站
            // Requests JIAYOUZHAN1 to JIAYOUZHAN3 fill station rows 1 to 3. All three read the same extra key,
            // "jiayouzhan1".
            SmallFreightForm.DataBean.StationListBean addressList = (SmallFreightForm.DataBean.StationListBean) data.getExtras().getSerializable("jiayouzhan1");
            tvYGJL1.setText("");
            tvCGYK1.setText("请选择加油站");
            youkuID1= "";
            youkuJD = addressList.getStore_longitude();
            youkuWD = addressList.getStore_latitude();
            tvCGYK1.setText(addressList.getStation_name());
            youkuID1=addressList.getStation_id();
        }else if (requestCode == ActivitySign.Result.JIAYOUZHAN2 && resultCode == RESULT_OK) {   //加油站
            // Row 2 receives the same "jiayouzhan1" extra and fills tvCGYK2, tvYGJL2 and youkuID2.
            SmallFreightForm.DataBean.StationListBean addressList = (SmallFreightForm.DataBean.StationListBean) data.getExtras().getSerializable("jiayouzhan1");
            tvYGJL2.setText("");
            tvCGYK2.setText("请选择加油站");
            youkuID2="";
            youkuJD = addressList.getStore_longitude();
            youkuWD = addressList.getStore_latitude();
            tvCGYK2.setText(addressList.getStation_name());
            youkuID2=addressList.getStation_id();
        }else if (requestCode == ActivitySign.Result.JIAYOUZHAN3 && resultCode == RESULT_OK) {   //加油站
            // Row 3 works the same way and fills tvCGYK3, tvYGJL3 and youkuID3.
            SmallFreightForm.DataBean.StationListBean addressList = (SmallFreightForm.DataBean.StationListBean) data.getExtras().getSerializable("jiayouzhan1");
            tvYGJL3.setText("");
            tvCGYK3.setText("请选择加油站");
            youkuID3="";
            youkuJD = addressList.getStore_longitude();
            youkuWD = addressList.getStore_latitude();
            tvCGYK3.setText(addressList.getStation_name());
            youkuID3=addressList.getStation_id();
        }
    }
    /**
     * 最多6张图片
     */
    private void openGalleryMuti() {
        // The selection cap is 6 minus the images already held; with 2 held, the picker allows 4.
        // Camera, square crop, rotation and preview are enabled.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(6-data.size())
                .build(), mOnHanlderResultCallback);
    }
    /**
     * Receives the photos picked from GalleryFinal, compresses them and appends them to the image
     * list, then redraws the grid.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Each clause catches held plus picked exceeding six, or six or more already held.
            // Example: 5 held, 2 picked: the toast shows, the held list is dropped, and only the 2
            // new images remain.
            if(data.size()>5||(data.size()>4&&resultList.size()>1)||(data.size()>3&&resultList.size()>2)||(data.size()>2&&resultList.size()>3)||(data.size()>1&&resultList.size()>4)||(data.size()>0&&resultList.size()>5)){
                ToastUtils.show(SmallFreightActivity1.this,"最多只能添加6张拍照图片！");
                data=new ArrayList<>();
            }
            // Runs after the overflow check, so new photos are added either to the kept list or to
            // the fresh empty one.
            ysImage(resultList);

        }
        // Each photo is compressed through BitMapUtils.zoomBitMapFromPath. The returned path, not
        // the original, is stored and later uploaded. The grid is then rebuilt from the whole
        // list.
        private void ysImage(List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String s = BitMapUtils.zoomBitMapFromPath(SmallFreightActivity1.this, path);
                data.add(s);
                LogU.e(TAG,"压缩之后的图片路径"+s);
            }
            initRecyclerView(data);
        }
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(SmallFreightActivity1.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * A new adapter is set on each call. The column count is the image count capped at 3: 2 images
     * give 2 columns, and 5 give 3 columns over two lines.
     */
    private void initRecyclerView(List<String> list) {
        ImgAdapter adapter = new ImgAdapter(this, R.layout.item_use_fk, list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, list.size() > 3 ? 3 : list.size()));
        mRecyclerView.setAdapter(adapter);

    }
    /**
     * 验证并检查参数
     * 通过requestYunFei请求网络
     */
    private void request() {
        //客户名称(有数据时必选)
        kehuMC = tvKHMC.getText().toString().trim();
        // Checks stop at the first problem, in this order: customer, address, station 1, distance
        // 1, carrier 1. Placeholder texts mean nothing was chosen.
        if(kehuMC.equals("请选择客户名称")){
            ToastUtils.show(SmallFreightActivity1.this,"请选择客户名称");
            return;
        }
        peisongDZ= tvDZ.getText().toString().trim();
        if(TextUtils.isEmpty(peisongDZ)){
            ToastUtils.show(SmallFreightActivity1.this,"请选择配送地址");
            return;
        }
        //加油站
        caigouYK1 = tvCGYK1.getText().toString().trim();
        // Station row 1 is required; rows 2 and 3 may stay empty.
        if(caigouYK1.equals("请选择加油站")){
            ToastUtils.show(SmallFreightActivity1.this,"请选择加油站1");
            return;
        }
        //预估距离
        yuguJL1 = tvYGJL1.getText().toString().trim();
        // The distance may be typed in or filled from a web page result; any non-empty text
        // passes, with no number check.
        if(TextUtils.isEmpty(yuguJL1)){
            ToastUtils.show(SmallFreightActivity1.this,"预估距离为空，请填写预估距离1");
            return;
        }
        caigouYK2 = tvCGYK2.getText().toString().trim();
        yuguJL2= tvYGJL2.getText().toString().trim();
        caigouYK3 = tvCGYK3.getText().toString().trim();
        yuguJL3 = tvYGJL3.getText().toString().trim();
        // Optional station rows showing the placeholder become "", matching the empty IDs sent for
        // them.
        if(caigouYK2.equals("请选择加油站")){
            caigouYK2="";
        }
        if(caigouYK3.equals("请选择加油站")){
            caigouYK3="";
        }
        //承运商
        chengyunshang1 = tvCYS1.getText().toString().trim();
        // Only carrier row 1 is required; the texts for rows 2 to 7 are normalised the same way
        // but only the IDs are sent.
        if(chengyunshang1.equals("请选择承运商")){
            ToastUtils.show(SmallFreightActivity1.this,"请选择承运商1");
            return;
        }
        chengyunshang2 = tvCYS2.getText().toString().trim();
        chengyunshang3 = tvCYS3.getText().toString().trim();
        chengyunshang4 = tvCYS4.getText().toString().trim();
        chengyunshang5 = tvCYS5.getText().toString().trim();
        chengyunshang6 = tvCYS6.getText().toString().trim();
        chengyunshang7 = tvCYS7.getText().toString().trim();
        if(chengyunshang2.equals("请选择承运商")){
            chengyunshang2="";
        }
        if(chengyunshang3.equals("请选择承运商")){
            chengyunshang3="";
        }
        if(chengyunshang4.equals("请选择承运商")){
            chengyunshang4="";
        }
        if(chengyunshang5.equals("请选择承运商")){
            chengyunshang5="";
        }
        if(chengyunshang6.equals("请选择承运商")){
            chengyunshang6="";
        }
        if(chengyunshang7.equals("请选择承运商")){
            chengyunshang7="";
        }
        // 备注
        beizhu = etBZ.getText().toString().trim();
        // Carrier slot 1 stores its ID bare, while slots 2 to 7 store it with a leading comma, so
        // joining the slots gives a comma-separated list. For example "12" + ",34" + "" + ",56"
        // gives "12,34,56". A slot that was never picked or was deleted holds "" and adds nothing.
        chengyunshangID=chengyunshangID1+chengyunshangID2+chengyunshangID3+chengyunshangID4+chengyunshangID5+chengyunshangID6+chengyunshangID7;
        // toJson fills its keys by position. This call sends peisongDZ as address_id and pairs
        // youkuID1 to 3 with yuguJL1 to 3 as the buy_station_id and guess_distance keys. The
        // joined carrier IDs go to trans_companys and jingdu/weidu to the address coordinates. The
        // image path list is passed as the third argument.
        requestYunFei(Contants.API.XEPSYJTIJIAO, toJson(customerId,peisongDZ,youkuID1,yuguJL1,youkuID2,yuguJL2,youkuID3,yuguJL3,chengyunshangID,beizhu,jingdu,
                weidu),data);
    }

    /**
     * Posts the JSON and images as one multipart request with bearer and HMAC signature headers.
     * The date, MD5 and token inside the signed text are the same values sent as headers, so the
     * receiver can rebuild the text from the request.
     */
    private void requestYunFei(final String url,String data2,final List<String> data){
        // Shows the loading dialog; onFinished dismisses it whatever the outcome.
        showDialog();
        String data1 = data2;
        //生成data的md5
        String content_md5= MD5Util.getMD5String(data1);
        //获取格林威治标准时间
        String gLDate = CalendarUtils.getGLDate();
        //拼接sign
        String signx = "date: "+gLDate+"\ncontent-md5: "+content_md5+"\nauthorization: Bearer "+SHApplication.getInstance().getUser_2().getToken();
        //生成摘要
        String stringx = HMACTest.stringToSign(signx);
        //生成签名
        String proxy_authorization = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\""+stringx+"\"";
        RequestParams params = new RequestParams(url);
        // Multipart encoding is needed so the image files can be sent alongside the text fields.
        params.setMultipart(true);
        //公共参数
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", proxy_authorization);
        params.addHeader("Content-MD5", content_md5);
        params.addHeader("Date", gLDate);

        // order_type comes from the logged-in user's type, not from anything on this screen.
        params.addBodyParameter("order_type",SHApplication.getInstance().getUser_2().getUser_type());
        params.addBodyParameter("data",data1);
        LogU.e(TAG,"data"+data1);
        // Each path becomes its own "imgs" file part, so three images send three parts under the
        // same name; a null or empty list sends none.
        if (data != null)
            for (int i = 0; i < data.size(); i++) {
                params.addBodyParameter("imgs",new File(data.get(i)));
            }
        params.addBodyParameter("order_id","");
        x.http().post(params,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogU.e(TAG,result);
                // The status code is compared as the string "200". On success another activity
                // held by the application is refreshed, the server message is shown and this
                // screen closes.
                BaseBean bean=(BaseBean)JSONUtil.fromJson(result,new TypeToken<BaseBean<Object>>(){}.getType());
                if(bean.getStatus().getCode().equals("200")){
                    if(SHApplication.getInstance().getUser_2()!=null){
                        SHApplication.getInstance().mSmallFreightActivity.refresh();
                    }
                    ToastUtils.show(SmallFreightActivity1.this,bean.getStatus().getMessage());
                    finish();
                }else{
                    // On any other code only the server message is shown, and the form stays
                    // filled for another try.
                    ToastUtils.show(SmallFreightActivity1.this,bean.getStatus().getMessage());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or parse failures only show a retry toast; the entered data is kept.
                ToastUtils.show(SmallFreightActivity1.this,"提交失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error and cancel alike, so the loading dialog is always
                // dismissed. Cancels show nothing else to the user.
                dismissDialog();
            }
        });
    }
    /**
     * Builds the submit JSON by argument position. The keys are customer_id, address_id,
     * buy_station_id, guess_distance, buy_station_id2, guess_distance2, buy_station_id3,
     * guess_distance3, trans_companys, remark, address_longitude and address_latitude, in that
     * order. org.json's put removes a key when its value is null, so a null argument leaves that
     * key out.
     */
    private String toJson(String customerId, String send_address_id,String yuguJL,String buy_depot_id1,String get_discount1,String
                          buy_depot_id2,String get_discount2,String buy_depot_id3,String get_discount3,String remark,String address_longitude,String address_latitude){
        JSONObject json=new JSONObject();
        try {
            json.put("customer_id",customerId);
            json.put("address_id",send_address_id);
            json.put("buy_station_id",yuguJL);
            json.put("guess_distance",buy_depot_id1);
            json.put("buy_station_id2",get_discount1);
            json.put("guess_distance2",buy_depot_id2);
            json.put("buy_station_id3",get_discount2);
            json.put("guess_distance3",buy_depot_id3);
            json.put("trans_companys",get_discount3);
            json.put("remark",remark);
            json.put("address_longitude",address_longitude);
            json.put("address_latitude",address_latitude);

            return json.toString();
        } catch (JSONException e) {
            // On a JSON error the object built so far is still returned, so the request goes out
            // with the keys set before the failure.
            e.printStackTrace();
            return json.toString();
        }
    }
    /**
     * Loads a URL and, each time a page finishes, reads the result from the current page URL's
     * query string. That result fills distance field 1.
     */
    private void initWebView(String url) {
        mWebView.loadUrl(url);
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setJavaScriptEnabled(true);//如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.setBuiltInZoomControls(true);//支持缩放(前提webview加载的页面支持缩放)
        webSettings.setSupportZoom(true);//设置可以支持缩放
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                //在当前的webview中跳转到新的url
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

                // getUrl() reflects the page now shown, so after in-view redirects the query
                // parsed is the final page's.
                resultURL=mWebView.getUrl();
                String resultDate = null;
                try {
                    resultDate = URLDecoder.decode(resultURL,"utf-8");
                    LogU.e("将字符串转成汉字 ===",resultDate);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Example: decoded URL ".../r?message=成功&finally_dis=12.50". The text after the
                // last "?" splits on "&" and then "=", giving message 成功 and finally_dis 12.50.
                int beginIndex = resultDate.lastIndexOf("?") + 1;
                String text = resultDate.substring(beginIndex, resultDate.length());
                String[] split = text.split("&");
                map = new HashMap<>();
                for(int i = 0;i<split.length;i++){
                    String[] split1 = split[i].split("=");
                    String key = split1[0];
                    String value = split1[1];
                    map.put(key,value);
                }
                LogU.e("打印集合中的值","message="+map.get("message")+"\n"+"finally_dis="+map.get("finally_dis"));

                // No message key leaves the field untouched. With message 成功, no finally_dis also
                // changes nothing.
                if(map.get("message")!=null){
                    if(map.get("message").equals("成功")){
                        if(map.get("finally_dis")!=null){
                            WeiboDialogUtils.closeDialog(mWeiboDialog);
                            // A distance of 0, 0.00 or NaN is shown in an enabled, focused field
                            // for the user to type over. Any other value is shown in a locked
                            // field, so the computed distance is what request() sends.
                            if(map.get("finally_dis").equals("0")||map.get("finally_dis").equals("0.00")||map.get("finally_dis").equals("NaN")){
                                tvYGJL1.setFocusableInTouchMode(true);
                                tvYGJL1.setFocusable(true);
                                tvYGJL1.setEnabled(true);
                                tvYGJL1.requestFocus();
                                tvYGJL1.setText(map.get("finally_dis"));
                            }else{
                                tvYGJL1.setFocusable(false);
                                tvYGJL1.setEnabled(false);
                                tvYGJL1.setFocusableInTouchMode(false);
                                tvYGJL1.setText(map.get("finally_dis"));
                            }

                        }
                    }else{
                        // Any message other than 成功 is shown as a toast, and the field is
                        // unlocked, focused and set to "0".
                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                        ToastUtils.show(SmallFreightActivity1.this,map.get("message"));
                        tvYGJL1.setFocusableInTouchMode(true);
                        tvYGJL1.setFocusable(true);
                        tvYGJL1.setEnabled(true);
                        tvYGJL1.requestFocus();
                        tvYGJL1.setText("0");
                    }

                }
            }
        });
    }

    /**
     * Same flow as initWebView, but the parsed distance goes to distance field 2, tvYGJL2. It
     * shares resultURL and map with the other two loaders, so the last page finished decides both.
     */
    private void initWebView1(String url) {
        mWebView.loadUrl(url);
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setJavaScriptEnabled(true);//如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.setBuiltInZoomControls(true);//支持缩放(前提webview加载的页面支持缩放)
        webSettings.setSupportZoom(true);//设置可以支持缩放
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                //在当前的webview中跳转到新的url
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

                resultURL=mWebView.getUrl();
                String resultDate = null;
                try {
                    resultDate = URLDecoder.decode(resultURL,"utf-8");
                    LogU.e("将字符串转成汉字 ===",resultDate);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Only the part after the last "?" is parsed, as key=value pairs separated by "&".
                int beginIndex = resultDate.lastIndexOf("?") + 1;
                String text = resultDate.substring(beginIndex, resultDate.length());
                String[] split = text.split("&");
                map = new HashMap<>();
                for(int i = 0;i<split.length;i++){
                    String[] split1 = split[i].split("=");
                    String key = split1[0];
                    String value = split1[1];
                    map.put(key,value);
                }
                LogU.e("打印集合中的值","message="+map.get("message")+"\n"+"finally_dis="+map.get("finally_dis"));

                if(map.get("message")!=null){
                    if(map.get("message").equals("成功")){
                        if(map.get("finally_dis")!=null){
                            WeiboDialogUtils.closeDialog(mWeiboDialog);
                            // Zero or NaN leaves field 2 editable and focused; any other distance
                            // locks it.
                            if(map.get("finally_dis").equals("0")||map.get("finally_dis").equals("0.00")||map.get("finally_dis").equals("NaN")){
                                tvYGJL2.setFocusableInTouchMode(true);
                                tvYGJL2.setFocusable(true);
                                tvYGJL2.setEnabled(true);
                                tvYGJL2.requestFocus();
                                tvYGJL2.setText(map.get("finally_dis"));
                            }else{
                                tvYGJL2.setFocusable(false);
                                tvYGJL2.setEnabled(false);
                                tvYGJL2.setFocusableInTouchMode(false);
                                tvYGJL2.setText(map.get("finally_dis"));
                            }

                        }
                    }else{
                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                        ToastUtils.show(SmallFreightActivity1.this,map.get("message"));
                        tvYGJL2.setFocusableInTouchMode(true);
                        tvYGJL2.setFocusable(true);
                        tvYGJL2.setEnabled(true);
                        tvYGJL2.requestFocus();
                        tvYGJL2.setText("0");
                    }

                }
            }
        });
    }

    /**
     * Same flow as initWebView, targeting distance field 3, tvYGJL3. Calling it replaces the
     * WebView's client, so only the loader called last fills its field when a page finishes.
     */
    private void initWebView2(String url) {
        mWebView.loadUrl(url);
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setJavaScriptEnabled(true);//如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.setBuiltInZoomControls(true);//支持缩放(前提webview加载的页面支持缩放)
        webSettings.setSupportZoom(true);//设置可以支持缩放
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                //在当前的webview中跳转到新的url
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

                resultURL=mWebView.getUrl();
                String resultDate = null;
                try {
                    resultDate = URLDecoder.decode(resultURL,"utf-8");
                    LogU.e("将字符串转成汉字 ===",resultDate);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Query parsing matches the other two loaders: text after the last "?", split on
                // "&" and then "=".
                int beginIndex = resultDate.lastIndexOf("?") + 1;
                String text = resultDate.substring(beginIndex, resultDate.length());
                String[] split = text.split("&");
                map = new HashMap<>();
                for(int i = 0;i<split.length;i++){
                    String[] split1 = split[i].split("=");
                    String key = split1[0];
                    String value = split1[1];
                    map.put(key,value);
                }
                LogU.e("打印集合中的值","message="+map.get("message")+"\n"+"finally_dis="+map.get("finally_dis"));

                if(map.get("message")!=null){
                    if(map.get("message").equals("成功")){
                        if(map.get("finally_dis")!=null){
                            WeiboDialogUtils.closeDialog(mWeiboDialog);
                            // Zero or NaN leaves field 3 editable and focused; any other distance
                            // locks it with the computed value.
                            if(map.get("finally_dis").equals("0")||map.get("finally_dis").equals("0.00")||map.get("finally_dis").equals("NaN")){
                                tvYGJL3.setFocusableInTouchMode(true);
                                tvYGJL3.setFocusable(true);
                                tvYGJL3.setEnabled(true);
                                tvYGJL3.requestFocus();
                                tvYGJL3.setText(map.get("finally_dis"));
                            }else{
                                tvYGJL3.setFocusable(false);
                                tvYGJL3.setEnabled(false);
                                tvYGJL3.setFocusableInTouchMode(false);
                                tvYGJL3.setText(map.get("finally_dis"));
                            }

                        }
                    }else{
                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                        ToastUtils.show(SmallFreightActivity1.this,map.get("message"));
                        tvYGJL3.setFocusableInTouchMode(true);
                        tvYGJL3.setFocusable(true);
                        tvYGJL3.setEnabled(true);
                        tvYGJL3.requestFocus();
                        tvYGJL3.setText("0");
                    }

                }
            }
        });
    }

}
