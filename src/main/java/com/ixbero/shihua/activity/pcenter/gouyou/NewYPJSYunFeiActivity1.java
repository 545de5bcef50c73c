/*
 * Screen for filling in and submitting a transport-fee application: it reads the customer from the
 * launching intent, fetches that customer's oil stores, carriers and allowed carrier count, then
 * lets the user pick a delivery address, up to three purchase stores with estimated distances, a
 * growing list of carriers and up to six photos. Each pick is held twice, as text in a TextView
 * and as an id in a field; the row's placeholder text or an empty id means nothing is chosen
 * there. num and num1 count the visible store rows and carrier rows: the add handlers reveal the
 * next row, and the delete dialogs hide the newest row again and reset its id. Choosing a new
 * address clears every store row, so stores must be picked after the address. request() checks the
 * form, builds a JSON body and passes it with the compressed image paths to requestYunFei, which
 * signs the body and posts it as a multipart upload.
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
import com.ixbero.shihua.bean.NewQianZhiShenPiForm;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.RxViewUtils;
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
 * The lifecycle hooks below are overrides, so the base class sets the order they run in.
 * initLayout sets the content view, initView titles the screen and creates the image list,
 * initData reads the customer and starts the form fetch, and initListener wires every click
 * handler.
 */
public class NewYPJSYunFeiActivity1 extends BaseActivity {

    public static final String TAG = "NewYPJSYunFeiActivity1";
    /**
     * Passed to GalleryFinal when the picker opens; mOnHanlderResultCallback receives the request
     * code but ignores it.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;

    @ViewInject(R.id.ac_ypjs_yunfei1_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_ypjs_yunfei1_recycleview)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_ypjs_yunfei1_add)
    private ImageView imageADDTP;

    /**
     * Shows the customer name from the launching intent or the customer result; request() compares
     * this text with its prompt string to tell whether a customer is set.
     */
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView tvKHMC;
    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView tvXZDZ;
    /**
     * Holds the chosen delivery address text. The three store pickers refuse to open while it is
     * empty, and request() sends its trimmed text under address_id.
     */
    @ViewInject(R.id.ac_ypjs_address)
    private TextView tvDZ;
    /**
     * Store name for row one. It holds the prompt text until a store is picked, and request() uses
     * that prompt to reject the form.
     */
    @ViewInject(R.id.ac_ypjs_youku)
    private TextView tvCGYK1;
    /**
     * Estimated distance for row one. It is editable, cleared whenever a new store or address is
     * chosen, and must be non-empty on submit.
     */
    @ViewInject(R.id.ac_yugujuli)
    private EditText tvYGJL1;
    @ViewInject(R.id.ac_ypjs_chengyunshang)
    private TextView tvCYS1;

    /**
     * The whole first store row is the click target for its picker; rows two and three use their
     * name TextViews instead.
     */
    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutCGYK1;

    /**
     * Second store row, hidden until the add-store button raises num to 2, and hidden again by its
     * delete dialog.
     */
    @ViewInject(R.id.layout_youku1)
    private LinearLayout layoutYK1;
    @ViewInject(R.id.ac_ypjs_youku1)
    private TextView tvCGYK2;
    @ViewInject(R.id.ac_ypjs_juli1)
    private EditText tvYGJL2;
    @ViewInject(R.id.ac_ypjs_chengyunshang1)
    private TextView tvCYS2;
    /**
     * Delete button of carrier row two; the add and delete handlers toggle the carrier delete
     * buttons so that one sits on the newest row.
     */
    @ViewInject(R.id.ac_ypjs_shanchu2)
    private TextView tvSC2;

    /**
     * Third store row, shown when num reaches 3.
     */
    @ViewInject(R.id.layout_youku2)
    private LinearLayout layoutYK2;
    @ViewInject(R.id.ac_ypjs_youku2)
    private TextView tvCGYK3;
    @ViewInject(R.id.ac_ypjs_juli2)
    private EditText tvYGJL3;
    @ViewInject(R.id.ac_ypjs_chengyunshang2)
    private TextView tvCYS3;
    @ViewInject(R.id.ac_ypjs_shanchu3)
    private TextView tvSC3;


    /**
     * Add-store button; each click reveals one more store row, up to three.
     */
    @ViewInject(R.id.ac_addcar_gl)
    private TextView tvADDYK;
    /**
     * Page host for the initWebView methods, which read a distance back out of the query string of
     * the finished page's URL.
     */
    @ViewInject(R.id.ac_web)
    private WebView mWebView;
    @ViewInject(R.id.ac_ypjs_beizhu)
    private EditText etBZ;
    @ViewInject(R.id.ac_ypjs_btn)
    private Button btnTJ;
    /**
     * Delete button for store row two (layoutYK1); tvSC1 below deletes row three (layoutYK2).
     */
    @ViewInject(R.id.ac_ypjs_select1)
    private TextView tvSC0;//删除要用到的TextView
    @ViewInject(R.id.ac_ypjs_select3)
    private TextView tvSC1;//删除要用到的TextView

    //承运商UI的初始化
    @ViewInject(R.id.ac_ypjs_chengyunshang_rl)
    private LinearLayout layoutCYS1;
    /**
     * Carrier rows two to seven, shown one at a time by tvADDCYS as num1 grows; row one
     * (layoutCYS1) has no delete button.
     */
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

    /**
     * Add-carrier button; its limit comes from companyCount returned by requestForm.
     */
    @ViewInject(R.id.ac_addcar1_gl)
    private TextView tvADDCYS;
    @ViewInject(R.id.ac_ypjs_shanchu4)
    private TextView tvSC4;
    @ViewInject(R.id.ac_ypjs_shanchu5)
    private TextView tvSC5;
    @ViewInject(R.id.ac_ypjs_shanchu6)
    private TextView tvSC6;
    @ViewInject(R.id.ac_ypjs_shanchu7)
    private TextView tvSC7;


    /**
     * Name fields of carrier rows four to seven, each clickable to open its own carrier picker.
     */
    @ViewInject(R.id.ac_ypjs_chengyunshang3)
    private TextView tvCYS4;
    @ViewInject(R.id.ac_ypjs_chengyunshang4)
    private TextView tvCYS5;
    @ViewInject(R.id.ac_ypjs_chengyunshang5)
    private TextView tvCYS6;
    @ViewInject(R.id.ac_ypjs_chengyunshang6)
    private TextView tvCYS7;



    /**
     * Query parameters of the last page finished in mWebView, rebuilt from scratch on every page
     * load.
     */
    private Map<String, String> map;
    /**
     * Paths of the compressed photos, in the order picked. It is capped at six by the gallery
     * config and the checks in onHanlderSuccess, shown in mRecyclerView, and must be non-empty for
     * request() to submit.
     */
    private List<String> data;
    /**
     * Sent with requestForm and the submission; it is set from the intent extras and replaced by a
     * CUSTOMER activity result.
     */
    private String customerId;

    /**
     * Number of visible store rows, 1 to 3. It is raised by tvADDYK and lowered by showDialog1.
     */
    private int num = 1; //默认一条数据被展示出来
    /**
     * Number of visible carrier rows. It starts at 1, is raised by tvADDCYS while below
     * companyCount, and is lowered by showDialog2.
     */
    private int num1 = 1;
    //承运商 id
    private String chengyunshangID1="";
    /**
     * When picked, slots 2 to 7 store their id with a leading comma. When cleared they hold an
     * empty string, so request() can join all seven slots by concatenation.
     */
    private String chengyunshangID2="";
    private String chengyunshangID3="";
    private String chengyunshangID4="";
    private String chengyunshangID5="";
    private  String chengyunshangID6 ="";
    private String chengyunshangID7="";
    /**
     * Replaced by requestForm's response. Until the response arrives this is an empty list, so the
     * store dialogs open with no items.
     */
    private List<NewQianZhiShenPiForm.DataBean.OilStoreListBean> oilStoreListBeen = new ArrayList<>();
    /**
     * Carrier choices, filled by requestForm; every carrier picker indexes into this list with the
     * tapped position.
     */
    private List<NewQianZhiShenPiForm.DataBean.TransCompanyListBean> transCompanyListBeen = new ArrayList<>();
    private List<NewQianZhiShenPiForm.DataBean.DeliverAddrListBean> deliverAddrListBeen = new ArrayList<>();

    /**
     * Written by each of the three store dialogs, so they hold the coordinates of whichever store
     * was picked last, whatever its row.
     */
    private String youkuJD;
    private String youkuWD;
    /**
     * Set from the address picker result; jingdu and weidu are sent as address_longitude and
     * address_latitude.
     */
    private String jingdu;
    private String weidu;
    private String dizhi;
    private String kehuMC;
    private String peisongDZ;
    private String caigouYK1;
    private String caigouYK2;
    private String caigouYK3;
    private String yuguJL1;
    private String yuguJL2;
    private String yuguJL3;
    private String chengyunshang1;
    private String chengyunshang2;
    private String chengyunshang3;
    private String chengyunshang4;
    private String chengyunshang5;
    private String chengyunshang6;
    private String chengyunshang7;
    /**
     * Comma-joined carrier ids, assembled in request() just before the body is built.
     */
    private String chengyunshangID; //选择的承运商的id
    private String beizhu;
    /**
     * Store ids per row. They are empty strings after an address change or a delete, and are sent
     * as buy_store_id1 to buy_store_id3.
     */
    private String youkuID1; //采购油库第一条的id
    private String youkuID2;
    private String youkuID3;

    private double youku1JD;
    private double youku1WD;
    private double dizhiJD;
    private double dizhiWD;

    private Dialog mWeiboDialog;
    /**
     * Final URL of the page most recently finished in mWebView; its query string is parsed into
     * map.
     */
    private String resultURL;
    /**
     * Maximum number of carrier rows as a string from the server. The add-carrier handler parses
     * it, and a null or non-numeric value gives a limit of 0.
     */
    private String companyCount;
    private String adrId;

    private int isFlag=1;

    /***
     * 选择图片回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            //先判断选的图片和以前图片的数量加到一起应该不能超过6张
            if (data.size() > 5 || data.size() > 4 && resultList.size() > 1 || data.size() > 3 && resultList.size() > 2
                    || data.size() > 2 && resultList.size() > 3 || data.size() > 1 && resultList.size() > 4 || data.size() > 0 && resultList.size() > 5) {
                ToastUtils.show(NewYPJSYunFeiActivity1.this, "最多只能添加6张拍照图片！");
                // Over the limit, the old list is dropped and only the new picks remain; in the 4
                // + 3 example the grid ends with the 3 new images.
                data = new ArrayList<>();
            }
            // Runs in both cases, appending the new picks to whatever list is now in data.
            ysImage(resultList);
        }

        /**
         * 压缩图片
         * @param resultList
         */
        private void ysImage(List<PhotoInfo> resultList) {
            // Each picked photo is compressed and its new path is appended. The upload sends these
            // compressed files, not the originals.
            for (int i = 0; i< resultList.size(); i++){
                String photoPath = resultList.get(i).getPhotoPath();
                String imagePaths = BitMapUtils.zoomBitMapFromPath(NewYPJSYunFeiActivity1.this,photoPath);
                data.add(imagePaths);
                LogU.e(TAG,"压缩之后的图片路径" + imagePaths);
            }
            // The grid is rebuilt with a new adapter after each batch rather than being notified
            // of the additions.
            initRecyclerView(data);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the picker's error message; data is left unchanged.
            Toast.makeText(NewYPJSYunFeiActivity1.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_ypjsyf1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("一票申请");
        // The image list must exist before any gallery callback or click handler reads
        // data.size().
        data = new ArrayList<>();
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras; customer_id becomes the id sent with the form
        // fetch and the submission, and customer is shown as the name.
        customerId = this.getIntent().getExtras().getString("customer_id");
        String khname = this.getIntent().getExtras().getString("customer");
        tvKHMC.setText(khname);
        // Started once here; the store and carrier pickers and the carrier limit depend on its
        // response.
        requestForm();
    }

    /***
     * 获取油库与承运商列表
     */
    private void requestForm(){
        // Posts the customer id to the form-data endpoint. On success it replaces both choice
        // lists and the carrier limit, and the callback's SpotsCallback base receives this
        // activity.
        HashMap<String ,Object> params = new HashMap<>();
        params.put("customer_id",customerId);
        okHttpHelper.post(Contants.API.QZYFSPDATA, params, new SpotsCallback<NewQianZhiShenPiForm>(this){

            @Override
            public void onSuccess(String response, NewQianZhiShenPiForm newQianZhiShenPiForm) throws IOException {
                // These assignments replace the lists; pickers opened before the response showed
                // the earlier empty lists.
                oilStoreListBeen = newQianZhiShenPiForm.getData().getOil_store_list();
                transCompanyListBeen = newQianZhiShenPiForm.getData().getTrans_company_list();
                companyCount=newQianZhiShenPiForm.getData().getCompany_count();//可添加的承运商个数

            }
        });
    }

    @Override
    protected void initListener() {

        // Back leaves the screen without saving anything entered.
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewYPJSYunFeiActivity1.this.finish();
            }
        });
        //添加配送的地址
        tvXZDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An address can only be chosen once a customer id is known.
                if (TextUtils.isEmpty(customerId)){
                    ToastUtils.show(NewYPJSYunFeiActivity1.this,"请选择客户");
                    return;
                }
                Intent intent = new Intent(NewYPJSYunFeiActivity1.this,DiZhiSelectActivity.class);
                // The picked address comes back in onActivityResult under request code ADDRESS.
                startActivityForResult(intent,ActivitySign.Result.ADDRESS);
            }
        });

        //采购油库
        layoutCGYK1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A store can be picked only after an address, because a new address clears every
                // store row anyway.
                if (TextUtils.isEmpty(tvDZ.getText().toString().toString())){
                    ToastUtils.show(NewYPJSYunFeiActivity1.this, "请先选择配送地址！");
                    return;
                }
                showOilStoreList(oilStoreListBeanListDataToArray());

            }
        });
        // Rows two and three open their pickers from the name TextView and need the address too.
        tvCGYK2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tvDZ.getText().toString().toString())){
                    ToastUtils.show(NewYPJSYunFeiActivity1.this, "请先选择配送地址！");
                    return;
                }
                showOilStoreList01(oilStoreListBeanListDataToArray01());

            }
        });
        tvCGYK3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tvDZ.getText().toString().toString())){
                    ToastUtils.show(NewYPJSYunFeiActivity1.this, "请先选择配送地址！");
                    return;
                }
                showOilStoreList02(oilStoreListBeanListDataToArray02());

            }
        });
        //承运商
        layoutCYS1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carrier pickers need no address; row one uses its whole layout as the click
                // target, the other rows their name TextView.
                showOilStoreList1(oilStoreListBeanListDataToArray1());
            }
        });
        // Carrier rows two to seven each have a picker that writes only that row's name and id
        // slot.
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
        //添加采购油库
        tvADDYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num counts visible rows. Going from 1 to 2 shows row two with its delete button;
                // going from 2 to 3 shows row three and moves the delete button there, so rows are
                // removed from the bottom up. At 3 a toast refuses further rows.
                if (num < 3) {
                    num++;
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
                    ToastUtils.show(NewYPJSYunFeiActivity1.this, "最多只可以添加3条采购油库信息!");
                }


            }
        });
        //承运商
        tvADDCYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or non-numeric companyCount throws NumberFormatException here, which is
                // caught, leaving hh at 0 so no carrier row can be added.
                int hh = 0;
                try {
                    hh = Integer.valueOf(companyCount);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // With companyCount "3", clicks take num1 from 1 to 2 to 3 and the next click
                // shows the limit toast. Above 7, num1 can still grow, but no branch below
                // matches, so no row appears.
                if (num1 < hh) {
                    num1++;
                    // Each branch shows the next row and makes its delete button the visible one,
                    // hiding the delete buttons of the rows above it.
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
                    ToastUtils.show(NewYPJSYunFeiActivity1.this, "最多只可以添加 " + hh + " 条承运商信息!");
                }


            }
        });
        //采购油库删除
        tvSC0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both store delete buttons share showDialog1, which uses the passed layout's id
                // to decide which row's fields to clear.
                showDialog1(layoutYK1);
            }
        });
        tvSC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog1(layoutYK2);
            }
        });

        //承运商删除
        tvSC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        imageADDTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With fewer than six images the picker opens with room for the remainder; with
                // six it asks whether to clear the list and pick again.
                if (data.size() == 0 || data.size() <= 5) {
                    openGalleryMuti();
                } else if (data.size() > 5) {
                    show1("提示", "最多可选6张图片，是否重新选择图片！");
                }

            }
        });


        // Submission goes through request(), which validates the form before anything is sent.
        RxViewUtils.click(btnTJ, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });


    }

    /**
     * 是否清空图片列表
     *
     * @param title
     * @param messgae
     */
    private void show1(String title, String messgae) {
        // Copies the parameters into final locals so the Runnable and dialog listener can capture
        // them. Confirming drops every image and reopens the picker with room for six; the grid
        // still shows the old images until new ones are picked.
        final String title1 = title;
        final String message1 = messgae;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(NewYPJSYunFeiActivity1.this).setTitle(title1).setMessage(message1).
                        setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //清空图片列表
                        data = new ArrayList<>();
                        //重新选择图片
                        openGalleryMuti();
                    }
                }).create().show();
            }
        });

    }

    /**
     * The dialog items come from the same list in the same order, so the tapped position indexes
     * the matching store bean.
     */
    private void showOilStoreList(final String[] item) {
        new android.support.v7.app.AlertDialog.Builder(NewYPJSYunFeiActivity1.this).setTitle("选择油库")
                .setItems(item, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NewQianZhiShenPiForm.DataBean.OilStoreListBean oilStoreListBean =
                                oilStoreListBeen.get(which);
                        // Resets the row before applying the new store, so a distance typed or
                        // loaded for the previous store is not submitted with the new one.
                        tvYGJL1.setText("");
                        tvCGYK1.setText("请选择采购油库");
                        youkuID1="";
                        // Shared with the other store rows; see youkuJD.
                        youkuJD=oilStoreListBean.getStore_longitude();
                        youkuWD=oilStoreListBean.getStore_latitude();

                        tvCGYK1.setText(oilStoreListBean.getStore_name());
                        youkuID1 = oilStoreListBean.getStore_id();

                    }
                }).show();
    }

    /**
     * Builds the item labels for the row-one store dialog from oilStoreListBeen in list order; an
     * empty list gives a dialog with no items.
     */
    private String[] oilStoreListBeanListDataToArray() {
        String[] item = new String[oilStoreListBeen.size()];
        int size = oilStoreListBeen.size();
        for (int i = 0; i < size; i++) {
            item[i] = oilStoreListBeen.get(i).getStore_name();
        }
        return item;
    }


    /**
     * Row-two version of the store picker; it clears tvYGJL2 and youkuID2 before taking the new
     * pick.
     */
    private void showOilStoreList01(final String[] item) {
        new android.support.v7.app.AlertDialog.Builder(NewYPJSYunFeiActivity1.this).setTitle("选择油库")
                .setItems(item, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NewQianZhiShenPiForm.DataBean.OilStoreListBean oilStoreListBean =
                                oilStoreListBeen.get(which);
                        tvYGJL2.setText("");
                        tvCGYK2.setText("请选择采购油库");
                        youkuID2="";
                        youkuJD=oilStoreListBean.getStore_longitude();
                        youkuWD=oilStoreListBean.getStore_latitude();

                        tvCGYK2.setText(oilStoreListBean.getStore_name());
                        youkuID2 = oilStoreListBean.getStore_id();

                    }
                }).show();
    }

    /**
     * Same name array as the row-one builder, used by the row-two dialog.
     */
    private String[] oilStoreListBeanListDataToArray01() {
        String[] item = new String[oilStoreListBeen.size()];
        int size = oilStoreListBeen.size();
        for (int i = 0; i < size; i++) {
            item[i] = oilStoreListBeen.get(i).getStore_name();
        }
        return item;
    }


    /**
     * Row-three version of the store picker, writing tvCGYK3, tvYGJL3 and youkuID3.
     */
    private void showOilStoreList02(final String[] item) {
        new android.support.v7.app.AlertDialog.Builder(NewYPJSYunFeiActivity1.this).setTitle("选择油库")
                .setItems(item, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NewQianZhiShenPiForm.DataBean.OilStoreListBean oilStoreListBean =
                                oilStoreListBeen.get(which);
                        tvYGJL3.setText("");
                        tvCGYK3.setText("请选择采购油库");
                        youkuID3="";
                        youkuJD=oilStoreListBean.getStore_longitude();
                        youkuWD=oilStoreListBean.getStore_latitude();

                        tvCGYK3.setText(oilStoreListBean.getStore_name());
                        youkuID3 = oilStoreListBean.getStore_id();

                    }
                }).show();
    }

    /**
     * Same name array again, used by the row-three dialog.
     */
    private String[] oilStoreListBeanListDataToArray02() {
        String[] item = new String[oilStoreListBeen.size()];
        int size = oilStoreListBeen.size();
        for (int i = 0; i < size; i++) {
            item[i] = oilStoreListBeen.get(i).getStore_name();
        }
        return item;
    }
//承运商

    private void showOilStoreList1(final String[] item) {
        // Row one stores the bare company id with no leading comma, so the joined list in
        // request() starts without a separator.
        new android.support.v7.app.AlertDialog.Builder(NewYPJSYunFeiActivity1.this).setTitle("选择承运商")
                .setItems(item, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NewQianZhiShenPiForm.DataBean.TransCompanyListBean transCompanyListBean =
                                transCompanyListBeen.get(which);
                        tvCYS1.setText(transCompanyListBean.getCompany_name());
                        chengyunshangID1=transCompanyListBean.getCompany_id();

                    }
                }).show();
    }

    /**
     * Carrier names in transCompanyListBeen order, so a tapped position maps back to the same
     * bean.
     */
    private String[] oilStoreListBeanListDataToArray1() {
        String[] item = new String[transCompanyListBeen.size()];
        int size = transCompanyListBeen.size();
        for (int i = 0; i < size; i++) {
            item[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return item;
    }
    //承运商2

    private void showOilStoreList12(final String[] item) {
        new android.support.v7.app.AlertDialog.Builder(NewYPJSYunFeiActivity1.this).setTitle("选择承运商")
                .setItems(item, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NewQianZhiShenPiForm.DataBean.TransCompanyListBean transCompanyListBean =
                                transCompanyListBeen.get(which);
                        tvCYS2.setText(transCompanyListBean.getCompany_name());
                        // The leading comma lets request() join slots by plain concatenation, as
                        // the field comment describes.
                        chengyunshangID2=","+ transCompanyListBean.getCompany_id();

                    }
                }).show();
    }

    /**
     * Carrier name array for the row-two dialog, built the same way as for row one.
     */
    private String[] oilStoreListBeanListDataToArray12() {
        String[] item = new String[transCompanyListBeen.size()];
        int size = transCompanyListBeen.size();
        for (int i = 0; i < size; i++) {
            item[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return item;
    }

    //承运商3

    private void showOilStoreList13(final String[] item) {
        new android.support.v7.app.AlertDialog.Builder(NewYPJSYunFeiActivity1.this).setTitle("选择承运商")
                .setItems(item, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NewQianZhiShenPiForm.DataBean.TransCompanyListBean transCompanyListBean =
                                transCompanyListBeen.get(which);
                        tvCYS3.setText(transCompanyListBean.getCompany_name());
                        // Row three, stored with a leading comma like rows two to seven.
                        chengyunshangID3=","+transCompanyListBean.getCompany_id();

                    }
                }).show();
    }

    /**
     * Carrier name array for the row-three dialog.
     */
    private String[] oilStoreListBeanListDataToArray13() {
        String[] item = new String[transCompanyListBeen.size()];
        int size = transCompanyListBeen.size();
        for (int i = 0; i < size; i++) {
            item[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return item;
    }

    //承运商4

    private void showOilStoreList14(final String[] item) {
        new android.support.v7.app.AlertDialog.Builder(NewYPJSYunFeiActivity1.this).setTitle("选择承运商")
                .setItems(item, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NewQianZhiShenPiForm.DataBean.TransCompanyListBean transCompanyListBean =
                                transCompanyListBeen.get(which);
                        tvCYS4.setText(transCompanyListBean.getCompany_name());
                        // Row four, stored with a leading comma.
                        chengyunshangID4=","+transCompanyListBean.getCompany_id();

                    }
                }).show();
    }

    /**
     * Carrier name array for the row-four dialog.
     */
    private String[] oilStoreListBeanListDataToArray14() {
        String[] item = new String[transCompanyListBeen.size()];
        int size = transCompanyListBeen.size();
        for (int i = 0; i < size; i++) {
            item[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return item;
    }

    //承运商5

    private void showOilStoreList15(final String[] item) {
        new android.support.v7.app.AlertDialog.Builder(NewYPJSYunFeiActivity1.this).setTitle("选择承运商")
                .setItems(item, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NewQianZhiShenPiForm.DataBean.TransCompanyListBean transCompanyListBean =
                                transCompanyListBeen.get(which);
                        tvCYS5.setText(transCompanyListBean.getCompany_name());
                        // Row five, stored with a leading comma.
                        chengyunshangID5=","+transCompanyListBean.getCompany_id();

                    }
                }).show();
    }

    /**
     * Carrier name array for the row-five dialog.
     */
    private String[] oilStoreListBeanListDataToArray15() {
        String[] item = new String[transCompanyListBeen.size()];
        int size = transCompanyListBeen.size();
        for (int i = 0; i < size; i++) {
            item[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return item;
    }

    //承运商6

    private void showOilStoreList16(final String[] item) {
        new android.support.v7.app.AlertDialog.Builder(NewYPJSYunFeiActivity1.this).setTitle("选择承运商")
                .setItems(item, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NewQianZhiShenPiForm.DataBean.TransCompanyListBean transCompanyListBean =
                                transCompanyListBeen.get(which);
                        tvCYS6.setText(transCompanyListBean.getCompany_name());
                        // Row six, stored with a leading comma.
                        chengyunshangID6=","+transCompanyListBean.getCompany_id();

                    }
                }).show();
    }

    /**
     * Carrier name array for the row-six dialog.
     */
    private String[] oilStoreListBeanListDataToArray16() {
        String[] item = new String[transCompanyListBeen.size()];
        int size = transCompanyListBeen.size();
        for (int i = 0; i < size; i++) {
            item[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return item;
    }

    //承运商7

    private void showOilStoreList17(final String[] item) {
        new android.support.v7.app.AlertDialog.Builder(NewYPJSYunFeiActivity1.this).setTitle("选择承运商")
                .setItems(item, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NewQianZhiShenPiForm.DataBean.TransCompanyListBean transCompanyListBean =
                                transCompanyListBeen.get(which);
                        tvCYS7.setText(transCompanyListBean.getCompany_name());
                        // Row seven, stored with a leading comma.
                        chengyunshangID7=","+transCompanyListBean.getCompany_id();

                    }
                }).show();
    }

    /**
     * Carrier name array for the row-seven dialog.
     */
    private String[] oilStoreListBeanListDataToArray17() {
        String[] item = new String[transCompanyListBeen.size()];
        int size = transCompanyListBeen.size();
        for (int i = 0; i < size; i++) {
            item[i] = transCompanyListBeen.get(i).getCompany_name();
        }
        return item;
    }
    //采购油库的删除

    protected void showDialog1(LinearLayout mll) {
        // Asks for confirmation, then hides the given store row. num drops by one so the next add
        // click reveals this row again.
        final LinearLayout mll1 = mll;
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(NewYPJSYunFeiActivity1.this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                num--;
                if (mll1.getId() == R.id.layout_youku1) {
                    // Row two's name is cleared to an empty string rather than the prompt;
                    // request() treats both as no store.
                    tvCGYK2.setText("");
                    tvYGJL2.setText("");
                    youkuID2="";

                } else if (mll1.getId() == R.id.layout_youku2) {
                    tvCGYK3.setText("");
                    tvYGJL3.setText("");
                    youkuID3="";
                    // After row three goes, row two becomes the newest row, so its delete button
                    // is shown again.
                    tvSC0.setVisibility(View.VISIBLE);
                }
                mll1.setVisibility(View.GONE);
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

    //承运商删除
    protected void showDialog2(LinearLayout mll) {
        final LinearLayout mll1 = mll;
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(NewYPJSYunFeiActivity1.this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // num1 drops so the next add click reveals this row again. Each branch resets the
                // row's name to the prompt and its id slot to an empty string, so the row drops
                // out of the joined id list.
                num1--;
                if (mll1.getId() == R.id.ac_ypjs_chengyunshang1_rl) {
                    // Row one has no delete button, so deleting row two re-exposes no other
                    // button.
                    tvCYS2.setText("请选择承运商");
                    chengyunshangID2="";

                }else if (mll1.getId() == R.id.ac_ypjs_chengyunshang2_rl) {
                    tvCYS3.setText("请选择承运商");
                    // Makes row two's delete button visible again now that row three is gone.
                    tvSC2.setVisibility(View.VISIBLE);
                    chengyunshangID3="";

                }else if (mll1.getId() == R.id.ac_ypjs_chengyunshang3_rl) {
                    tvCYS4.setText("请选择承运商");
                    tvSC3.setVisibility(View.VISIBLE);
                    chengyunshangID4="";

                }else if (mll1.getId() == R.id.ac_ypjs_chengyunshang4_rl) {
                    tvCYS5.setText("请选择承运商");
                    tvSC4.setVisibility(View.VISIBLE);
                    chengyunshangID5="";

                }else if (mll1.getId() == R.id.ac_ypjs_chengyunshang5_rl) {
                    tvCYS6.setText("请选择承运商");
                    tvSC5.setVisibility(View.VISIBLE);
                    chengyunshangID6="";

                }else if (mll1.getId() == R.id.ac_ypjs_chengyunshang6_rl) {
                    tvCYS7.setText("请选择承运商");
                    tvSC6.setVisibility(View.VISIBLE);
                    chengyunshangID7="";

                }
                mll1.setVisibility(View.GONE);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the address picker started with request code ADDRESS. A new address resets all
        // three store names, their ids and their distances, so each row must be chosen again for
        // the new address.
        if (requestCode == ActivitySign.Result.ADDRESS && resultCode == RESULT_OK) {
            // Inside this method data is the result Intent, not the image list field. The address
            // picker returns longitude, latitude and a display address under these keys.
            jingdu = data.getExtras().getString("jingdu");
            weidu = data.getExtras().getString("weidu");
            dizhi = data.getExtras().getString("dizhi");
            LogU.e("经度", jingdu);
            LogU.e("纬度", weidu);
            tvCGYK1.setText("请选择采购油库");
            tvCGYK2.setText("请选择采购油库");
            tvCGYK3.setText("请选择采购油库");
            youkuID1="";
            youkuID2="";
            youkuID3="";

            tvYGJL1.setText("");
            tvYGJL2.setText("");
            tvYGJL3.setText("");

            // Removes a label prefix from the returned address before it is shown and later
            // submitted.
            String ds = dizhi.replaceAll("当前地址： ", "");
            tvDZ.setText(ds);

        } else if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK) {
            // A customer result replaces both the id sent to the server and the displayed name;
            // the store and carrier lists from requestForm are not fetched again.
            BuyForm.DataBean.CustomerListBean customerListBean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
            customerId = customerListBean.getCustomer_id();
            tvKHMC.setText(customerListBean.getCustomer_name());
        }

    }

    /**
     * 选择相册
     */
    private void openGalleryMuti() {
        // Allows at most 6 minus the images already held, e.g. 2 more when 4 are held. Camera,
        // square crop, rotate and preview are turned on.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(6-data.size())
                .build();
        // Results arrive in mOnHanlderResultCallback.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig,mOnHanlderResultCallback);
    }



    /**
     * Columns equal the image count up to three: 2 images give 2 columns, 5 give 3 columns over
     * two rows.
     */
    private void initRecyclerView(List<String> list) {
        ImgAdapter adapter = new ImgAdapter(this, R.layout.item_use_fk, list);
        mRecyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, list.size() <= 3 ? list.size() : 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    private void request() {
        // Checks run in screen order and stop at the first missing item with a toast: customer,
        // address, store one, distance one, carrier one, then images.
        kehuMC = tvKHMC.getText().toString().trim();
        // The prompt text means no customer name has been set.
        if (kehuMC.equals("请选择客户名称")){
            ToastUtils.show(this,"请选择客户名称");
            return;
    }
        peisongDZ = tvDZ.getText().toString().trim();
        if (TextUtils.isEmpty(peisongDZ)){
            ToastUtils.show(this,"请选择配送地址");
            return;
        }
        // Store row one is required; the prompt text means nothing was picked.
        caigouYK1 = tvCGYK1.getText().toString().trim();
        if (caigouYK1.equals("请选择采购油库")){
            ToastUtils.show(this,"请选择采购油库1");
            return;
        }
        yuguJL1 = tvYGJL1.getText().toString().trim();
        if (TextUtils.isEmpty(yuguJL1)){
            ToastUtils.show(this,"预估距离为空，请填写预估距离1");
            return;
        }
        // Rows two and three are optional; their prompt text is turned into an empty name. Only
        // the row ids and distances go into the body, not these names.
        caigouYK2 = tvCGYK2.getText().toString().trim();
        yuguJL2= tvYGJL2.getText().toString().trim();
        caigouYK3= tvCGYK3.getText().toString().trim();
        yuguJL3 = tvYGJL3.getText().toString().trim();
        if (caigouYK2.equals("请选择采购油库")){
            caigouYK2="";
        }
        if (caigouYK3.equals("请选择采购油库")){
            caigouYK3="";
        }
        // Carrier row one is required; the other rows may stay at the prompt.
        chengyunshang1 = tvCYS1.getText().toString().trim();
        if (chengyunshang1.equals("请选择承运商")){
            ToastUtils.show(this,"请选择承运商1");
            return;
        }
        chengyunshang2 = tvCYS2.getText().toString().trim();
        chengyunshang3 = tvCYS3.getText().toString().trim();
        chengyunshang4 = tvCYS4.getText().toString().trim();
        chengyunshang5 = tvCYS5.getText().toString().trim();
        chengyunshang6 = tvCYS6.getText().toString().trim();
        chengyunshang7 = tvCYS7.getText().toString().trim();

        // The other carrier names are normalised the same way, but the body carries the joined ids
        // from the slot fields, not these names.
        if (chengyunshang2.equals("请选择承运商")){
            chengyunshang2="";
        }
        if (chengyunshang3.equals("请选择承运商")){
            chengyunshang3="";
        }
        if (chengyunshang4.equals("请选择承运商")){
            chengyunshang4="";
        }
        if (chengyunshang5.equals("请选择承运商")){
            chengyunshang5="";
        }
        if (chengyunshang6.equals("请选择承运商")){
            chengyunshang6="";
        }
        if (chengyunshang7.equals("请选择承运商")){
            chengyunshang7="";
        }

        // The form is sent only with at least one image attached; the remark is read just before
        // building the body.
        if (data != null && data.size() > 0) {
            beizhu = etBZ.getText().toString().trim();
            // Builds the carrier list sent as trans_companys. Slot 1 holds a bare id and slots 2
            // to 7 hold ids that already start with a comma, so plain concatenation gives a
            // comma-separated list. A deleted or unpicked slot is an empty string and drops out.
            // With only slots 1 and 3 picked this is "a" + "" + ",c" = "a,c".
            chengyunshangID=chengyunshangID1+chengyunshangID2+chengyunshangID3+chengyunshangID4+chengyunshangID5+chengyunshangID6+chengyunshangID7;
            // The address text is sent as address_id, and the picked coordinates as
            // address_longitude and address_latitude.
            requestYunFei(Contants.API.YPJSYUNFEI, toJson(customerId,peisongDZ,youkuID1,yuguJL1
                    ,youkuID2,yuguJL2,youkuID3,yuguJL3,chengyunshangID,beizhu,jingdu,weidu), data);

        } else {
            ToastUtils.show(this, "请上传客户合同文本");
        }
    }

    /**
     * Shows the loading dialog, signs the JSON body and uploads it with the images. onFinished
     * dismisses the dialog whether the post succeeds or fails.
     */
    private void requestYunFei(String url, String str, List<String> filePaths) {
        showDialog();
        // The MD5 of the exact JSON string sent as the data field; the same value goes into the
        // Content-MD5 header and the signed text.
        String contentMd5 = MD5Util.getMD5String(str);
        String dateString = CalendarUtils.getGLDate();
        // Three lines joined by newlines: the date, the body MD5 and the bearer token. The same
        // date and MD5 are sent as headers, so the receiver can rebuild this text and check the
        // HMAC.
        String stringToSign = "date: " + dateString + "\n" + "content-md5: " + contentMd5 + "\n"
                + "authorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String signature = HMACTest.stringToSign(stringToSign);
        // Lists the signed header names in the same order they appear in stringToSign, with the
        // HMAC-SHA1 signature of that text.
        String Proxy_Authorization = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", " + "headers=\"date content-md5 authorization\", signature=\"" + signature + "\"";
        RequestParams params = new RequestParams(url);
        // Multipart is needed because the image files go in the same request as the text fields.
        params.setMultipart(true);
        //POST请求
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", Proxy_Authorization);
        params.addHeader("Content-MD5", contentMd5);
        params.addHeader("Date", dateString);
        // The logged-in user's type is sent as order_type, next to the JSON body in data.
        params.addBodyParameter("order_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.addBodyParameter("data", str);
        LogU.e(TAG, "data" + str);
        // Each image is added under the same field name imgs, so the server receives them as
        // repeated parts in list order.
        if (filePaths != null) {
            for (int i = 0; i < filePaths.size(); i++) {
                params.addBodyParameter("imgs", new File(filePaths.get(i)));
            }
        }
        // An empty order_id is sent with every submission.
        params.addBodyParameter("order_id", "");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogU.e(TAG, s);
                // Parses the reply into a BaseBean; its status code and message decide the
                // outcome.
                BaseBean baseBean = (BaseBean) JSONUtil.fromJson(s, new TypeToken<BaseBean<Object>>() {
                }.getType());
                // Only code "200" counts as success: the application-held list screen is
                // refreshed, the server message shown and this screen closed. Any other code shows
                // the message and keeps the form for another try.
                if (baseBean.getStatus().getCode().equals("200")) {
                    if (SHApplication.getInstance().getUser_2() != null) {
                        SHApplication.getInstance().mYpjsYunFeiActivity.refresh();
                    }
                    ToastUtils.show(NewYPJSYunFeiActivity1.this, baseBean.getStatus().getMessage());
                    NewYPJSYunFeiActivity1.this.finish();
                } else {
                    ToastUtils.show(NewYPJSYunFeiActivity1.this, baseBean.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Network or parse failures inside the request only show a retry toast; the form
                // stays filled.
                ToastUtils.show(NewYPJSYunFeiActivity1.this, "提交失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Runs after onSuccess or onError, so the loading dialog shown at the start is
                // closed either way.
                dismissDialog();
            }
        });
    }

    /**
     * Builds the request body with fixed keys. On Android, put with a null value removes the key,
     * so a store id never set (still null) is left out, while an empty string is sent as "".
     */
    private String toJson(String customer_id,String address_id,String buy_store_id1,String guess_distance1,
                          String buy_store_id2,String guess_distance2,String buy_store_id3
                          ,String guess_distance3,String trans_companys,String remark,
                          String longitude,String latitude) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customer_id",customer_id);
            jsonObject.put("address_id",address_id);
            jsonObject.put("buy_store_id1",buy_store_id1);
            jsonObject.put("guess_distance1",guess_distance1);
            jsonObject.put("buy_store_id2",buy_store_id2);
            jsonObject.put("guess_distance2",guess_distance2);
            jsonObject.put("buy_store_id3",buy_store_id3);
            jsonObject.put("guess_distance3",guess_distance3);
            jsonObject.put("trans_companys",trans_companys);
            jsonObject.put("remark",remark);
            jsonObject.put("address_longitude",longitude);
            jsonObject.put("address_latitude",latitude);

        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject.toString();

    }


    /**
     * Loads a URL and, when a page finishes, reads message and finally_dis from the final URL's
     * query string. On success it fills store row one's distance; otherwise it shows the message
     * and puts "0" in the field.
     */
    private void initWebView(String url1) {

        mWebView.loadUrl(url1);
        //滚动时一闪一闪的滚动条
        mWebView.setVerticalScrollbarOverlay(true);
        // Wide viewport with overview mode fits the page to the view width; JavaScript and pinch
        // zoom are turned on.
        WebSettings webSettings = mWebView.getSettings();
        //支持viewport
        webSettings.setUseWideViewPort(true);
        //设置默认加载的可视范围是大视图
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // Links are loaded back into the same WebView, so the result page also ends up in
        // onPageFinished here.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //当点击WebView中的超链接时，实现WebView的跳转
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The view's current URL is read rather than the url parameter; it is the address
                // whose query string is parsed.
                resultURL = mWebView.getUrl();
                String decode = null;
                try {
                    decode = URLDecoder.decode(resultURL, "utf-8");
                    LogU.e("将字符串转成汉字 ===", decode);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                //将URL中的参数和值取出，放入map集合中，将message参数的值取出判断，如果是成功则，将finally_dis的值取出放到输入框中。
                String[] str = decode.substring(decode.lastIndexOf("?") + 1, decode.length()).split("&");
                map = new HashMap<>();
                for (int i = 0; i < str.length; i++) {
                    String[] str1 = str[i].split("=");
                    String Key = str1[0];
                    String Value = str1[1];
                    map.put(Key, Value);
                }
                //打印集合中的数据
                LogU.e("打印集合中的值", "message=" + map.get("message") + "\n" + "finally_dis=" + map.get("finally_dis"));
                // Nothing changes unless the page reports a message.
                if (map.get("message") != null) {
                    if (map.get("message").equals("成功")) {
                        if (map.get("finally_dis") != null) {
                            //这里往输入框中放入的是需要取出的数据
                            WeiboDialogUtils.closeDialog(mWeiboDialog);
                            // A zero or NaN distance means no usable route value, so the field
                            // stays editable and takes focus for manual entry. Any other value is
                            // filled in and the field is locked.
                            if (map.get("finally_dis").equals("0") || map.get("finally_dis").equals("0.00") || map.get("finally_dis").equals("NaN")) {
                                tvYGJL1.setFocusableInTouchMode(true);
                                tvYGJL1.setFocusable(true);
                                tvYGJL1.setEnabled(true);
                                tvYGJL1.requestFocus();
                                tvYGJL1.setText(map.get("finally_dis"));
                            } else {
                                tvYGJL1.setFocusable(false);
                                tvYGJL1.setEnabled(false);
                                tvYGJL1.setFocusableInTouchMode(false);

                                tvYGJL1.setText(map.get("finally_dis"));
                            }
                        }
                    } else {
                        // Any message other than success is shown to the user, and the distance is
                        // set to "0" with the field left editable.
                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                        ToastUtils.show(NewYPJSYunFeiActivity1.this, map.get("message"));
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
     * Same flow as initWebView, but the parsed distance goes into store row two's field tvYGJL2.
     */
    private void initWebView1(String url2) {

        mWebView.loadUrl(url2);
        //滚动时一闪一闪的滚动条
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = mWebView.getSettings();
        //支持viewport
        webSettings.setUseWideViewPort(true);
        //设置默认加载的可视范围是大视图
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //当点击WebView中的超链接时，实现WebView的跳转
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The URL is read from the view, as in initWebView.
                resultURL = mWebView.getUrl();
                String decode = null;
                try {
                    decode = URLDecoder.decode(resultURL, "utf-8");
                    LogU.e("将字符串转成汉字 ===", decode);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                //将URL中的参数和值取出，放入map集合中，将message参数的值取出判断，如果是成功则，将finally_dis的值取出放到输入框中。
                String[] str = decode.substring(decode.lastIndexOf("?") + 1, decode.length()).split("&");
                map = new HashMap<>();
                for (int i = 0; i < str.length; i++) {
                    String[] str1 = str[i].split("=");
                    String Key = str1[0];
                    String Value = str1[1];
                    map.put(Key, Value);
                }
                //打印集合中的数据
                LogU.e("打印集合中的值", "message=" + map.get("message") + "\n" + "finally_dis=" + map.get("finally_dis"));
                if (map.get("message") != null) {
                    if (map.get("message").equals("成功")) {
                        if (map.get("finally_dis") != null) {
                            //这里往输入框中放入的是需要取出的数据
                            WeiboDialogUtils.closeDialog(mWeiboDialog);
                            // Zero or NaN leaves row two editable for manual entry; other values
                            // lock it.
                            if (map.get("finally_dis").equals("0") || map.get("finally_dis").equals("0.00") || map.get("finally_dis").equals("NaN")) {
                                tvYGJL2.setFocusableInTouchMode(true);
                                tvYGJL2.setFocusable(true);
                                tvYGJL2.setEnabled(true);
                                tvYGJL2.requestFocus();
                                tvYGJL2.setText(map.get("finally_dis"));
                            } else {
                                tvYGJL2.setFocusable(false);
                                tvYGJL2.setEnabled(false);
                                tvYGJL2.setFocusableInTouchMode(false);

                                tvYGJL2.setText(map.get("finally_dis"));
                            }
                        }
                    } else {
                        // Failure message path for row two: toast, then "0" in an editable field.
                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                        ToastUtils.show(NewYPJSYunFeiActivity1.this, map.get("message"));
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
     * Same flow as initWebView, but the parsed distance goes into store row three's field tvYGJL3.
     */
    private void initWebView2(String url3) {

        mWebView.loadUrl(url3);
        //滚动时一闪一闪的滚动条
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = mWebView.getSettings();
        //支持viewport
        webSettings.setUseWideViewPort(true);
        //设置默认加载的可视范围是大视图
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //当点击WebView中的超链接时，实现WebView的跳转
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                resultURL = mWebView.getUrl();
                String decode = null;
                try {
                    decode = URLDecoder.decode(resultURL, "utf-8");
                    LogU.e("将字符串转成汉字 ===", decode);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                //将URL中的参数和值取出，放入map集合中，将message参数的值取出判断，如果是成功则，将finally_dis的值取出放到输入框中。
                String[] str = decode.substring(decode.lastIndexOf("?") + 1, decode.length()).split("&");
                map = new HashMap<>();
                for (int i = 0; i < str.length; i++) {
                    String[] str1 = str[i].split("=");
                    String Key = str1[0];
                    String Value = str1[1];
                    map.put(Key, Value);
                }
                //打印集合中的数据
                LogU.e("打印集合中的值", "message=" + map.get("message") + "\n" + "finally_dis=" + map.get("finally_dis"));
                if (map.get("message") != null) {
                    if (map.get("message").equals("成功")) {
                        if (map.get("finally_dis") != null) {
                            //这里往输入框中放入的是需要取出的数据
                            WeiboDialogUtils.closeDialog(mWeiboDialog);
                            // Zero or NaN leaves row three editable for manual entry; other values
                            // lock it.
                            if (map.get("finally_dis").equals("0") || map.get("finally_dis").equals("0.00") || map.get("finally_dis").equals("NaN")) {
                                tvYGJL3.setFocusableInTouchMode(true);
                                tvYGJL3.setFocusable(true);
                                tvYGJL3.setEnabled(true);
                                tvYGJL3.requestFocus();
                                tvYGJL3.setText(map.get("finally_dis"));
                            } else {
                                tvYGJL3.setFocusable(false);
                                tvYGJL3.setEnabled(false);
                                tvYGJL3.setFocusableInTouchMode(false);

                                tvYGJL3.setText(map.get("finally_dis"));
                            }
                        }
                    } else {
                        // Failure message path for row three: toast, then "0" in an editable
                        // field.
                        WeiboDialogUtils.closeDialog(mWeiboDialog);
                        ToastUtils.show(NewYPJSYunFeiActivity1.this, map.get("message"));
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
