/*
 * Drives an oil purchase order form hosted by NewGouYouActivity1: it loads the form options, lets
 * the user pick customer, oil type, depot, quantity, coupon, oil points, promotion and
 * lowest-price right, and submits the order. requestBuyForm fills the option lists and
 * initCustomer preselects a customer and, from a notice order, the oil type, depot and quantity.
 * requestPrice then fetches the unit price and its limits, and its setDJ call recomputes the total
 * through refresh and initCountMoney. Coupon and oil-point results adjust the price field in place
 * and remember what they took off (tempamount, tempyoufenzi) so it can be added back. Each
 * upstream change calls one of the initClearData methods, which wipe every choice that depends on
 * it. request validates the form and, directly or through getNotSettleOrder or a notice dialog,
 * reaches requestBuy, which posts the order and opens OneKeyTiYouActivity.
 */
package com.ixbero.shihua.fragment.pcenter.gouyou.newgouyou;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.ManagerActivity;
import com.ixbero.shihua.activity.pcenter.NewSelectYouHuiQuanForLXRActivity;
import com.ixbero.shihua.activity.pcenter.YouFenZiDeductionActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GaoKeHuShuActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouDanXuanActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouDianZiXiaoShouHeTongActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouFuWuXieYiActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouZuiDiJiaActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.NewCustomerActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.NewGouYouActivity1;
import com.ixbero.shihua.activity.pcenter.gouyou.OneKeyTiYouActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.TuijianrenChaXunActivity;
import com.ixbero.shihua.activity.pcenter.setting.ShouHuoAdrActivity;
import com.ixbero.shihua.adapter.HuoDongsAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.DataBaseBean;
import com.ixbero.shihua.bean.GouYouEvent;
import com.ixbero.shihua.bean.GouYouJiFenForm;
import com.ixbero.shihua.bean.GouYouLiJianForm;
import com.ixbero.shihua.bean.GouYouZuiDiJiaForm;
import com.ixbero.shihua.bean.HuoDongBean;
import com.ixbero.shihua.bean.Manager1;
import com.ixbero.shihua.bean.NewGouYouLP;
import com.ixbero.shihua.bean.NewKeYongYouHuiQuan;
import com.ixbero.shihua.bean.NewKeYongYouHuiQuan1;
import com.ixbero.shihua.bean.NormalPrice;
import com.ixbero.shihua.bean.NotSettleOrder;
import com.ixbero.shihua.bean.NoticeOrder;
import com.ixbero.shihua.bean.TuiJianRen;
import com.ixbero.shihua.bean.UnitStoreListResponse;
import com.ixbero.shihua.dialog.NoticeDialog;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.CustomAlertDialog;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.NumUtil;
import com.ixbero.shihua.utils.PiLingRadioLayout;
import com.ixbero.shihua.utils.RxViewUtils;
import com.ixbero.shihua.utils.SwitchButton;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.Validation;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_new_lpzt_gouyou1)
public class NewLPZTGouYouFragment1 extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "NewLPZTForLXRActivity";
    @ViewInject(R.id.ac_ypjs_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.huodong_rc)
    RecyclerView huodong_rc;
    @ViewInject(R.id.ac_ypjs_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_ypjs_pay_zh)
    private EditText textPayZH;
    @ViewInject(R.id.ac_ypjs_select_kehujl)
    private TextView textSelectKHJL;
    @ViewInject(R.id.ac_ypjs_youku)
    private TextView textYouKu;
    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutYK;
    @ViewInject(R.id.ac_ypjs_tuijianren_select)
    private TextView textTjrSelect;
    @ViewInject(R.id.ac_ypjs_beizhu)
    private TextView textBZ;
    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textCountMoney;
    @ViewInject(R.id.ac_lpzt_goumai_getprice)
    private TextView textGetPrice;
    @ViewInject(R.id.ac_ypjs_btn)
    private Button mButton;
    /**
     * Unit price as parsed from the price field by DjListener or set from the price response;
     * refresh multiplies it by ypsl, and requestBuy sends its float text in both unit-price slots.
     */
    private float ypdj1;
    @ViewInject(R.id.ac_ypjs_jigou)
    private TextView textJG;
    @ViewInject(R.id.ac_ypjs_pay_type)
    private TextView textPayType;
    @ViewInject(R.id.ac_ypjs_fapiao_type)
    private TextView textFPType;
    @ViewInject(R.id.ac_ypjs_select)
    private TextView textSelect;   //选择客户
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textYP;      //选择油品
    @ViewInject(R.id.ac_ypjs_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_ypjs_tuijianren_ltd)
    private TextView textTJRLTD;
    @ViewInject(R.id.ac_ypjs_kehu_manager)
    private TextView textKeHuJL;
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKeHu;
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;
    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;
    @ViewInject(R.id.ac_ypjs_jiage_jg)
    private TextView textYPDJJG;
    @ViewInject(R.id.ac_ypjs_pay_ltd)
    private EditText textPayLTD;
    @ViewInject(R.id.ac_ypjs_pay_model)
    private RelativeLayout layoutPayModel;
    @ViewInject(R.id.ac_ypjs_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;
    @ViewInject(R.id.ac_ypjs_select_youhuiquan)
    private ImageView textSelectYHQ1;
    @ViewInject(R.id.fg_shenpi3_yhmoney1)
    private TextView textSelectYHQ;
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutYP;
    @ViewInject(R.id.ac_dianzi_xiaoshouhetong)
    private TextView textDZXSHT;
    @ViewInject(R.id.ac_gaokehushu)
    private TextView textGKHS;

    @ViewInject(R.id.ac_ypjs_select9)
    private TextView selectBank;

    @ViewInject(R.id.ac_gouyou_xieyi)
    private TextView textXY;
    @ViewInject(R.id.ac_gouyou_xieyi_cb)
    private CheckBox cbXy;
    @ViewInject(R.id.text_gouyou_tishiwenzi)
    private TextView textGYTiShi;
    @ViewInject(R.id.layout_tishi)
    private LinearLayout layoutTiShi;

    @ViewInject(R.id.text_gouyou_tishiwenzi1)
    private TextView textGYTiShi1;
    @ViewInject(R.id.layout_tishi1)
    private LinearLayout layoutTiShi1;

    @ViewInject(R.id.text_gouyou_tishiwenzi2)
    private TextView textGYTiShi2;
    @ViewInject(R.id.layout_tishi2)
    private LinearLayout layoutTiShi2;
    @ViewInject(R.id.switchButton)
    private SwitchButton switchButton;
    @ViewInject(R.id.text_show_youfenzi)
    private TextView textShowYFZ;
    @ViewInject(R.id.layout_show_youfenzi)
    private LinearLayout layoutShowYFZ;
    @ViewInject(R.id.text_show_youfenzi1)
    private TextView textShowYFZ1;
    @ViewInject(R.id.layout_show_youfenzi1)
    private LinearLayout layoutShowYFZ1;
    @ViewInject(R.id.text_youfenzi)
    private TextView textYouFenZi;
    @ViewInject(R.id.text_youfenzi_yuan)
    private TextView textYouFenZiYuan;
    @ViewInject(R.id.text_youfenzi_dun)
    private TextView textYouFenZiDun;

    @ViewInject(R.id.imageview_wenhao)
    private ImageView imageViewWenHao;


    /**
     * Option lists that the BUYFORM response replaces outright; each picker dialog indexes into
     * the same list its item array was built from, so the two must stay in step.
     */
    private List<BuyForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<BuyForm.DataBean.ManagerListBean>();
    private List<BuyForm.DataBean.OilTypeListBean> mOilTypeListBeanListData = new ArrayList<BuyForm.DataBean.OilTypeListBean>();
    private List<BuyForm.DataBean.OilTypeListBean.OilstoreListBean> mOilStorelistListBeanListData = new ArrayList<BuyForm.DataBean.OilTypeListBean.OilstoreListBean>();
    private List<BuyForm.DataBean.PayModeListBean> mPayModeListBeanListData = new ArrayList<BuyForm.DataBean.PayModeListBean>();
    private List<BuyForm.DataBean.PayInvoiceListBean> mPayInvoiceListBeanListData = new ArrayList<BuyForm.DataBean.PayInvoiceListBean>();
    /**
     * Bank accounts of the current customer, set when a customer is picked or preselected and read
     * by the account picker; the picker's click handler treats null and empty alike.
     */
    private List<BuyForm.DataBean.CustomerListBean.BankAccountListBean> bankAccountListBeanList = new ArrayList<BuyForm.DataBean.CustomerListBean.BankAccountListBean>();
    private List<BuyForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<BuyForm.DataBean.CustomerListBean>();

    /**
     * Customer id; empty means no customer is chosen yet, which most pick buttons check before
     * opening their screen.
     */
    private String keHuId;
    private String khjlId;
    private String jgid;   //机构ID
    private String youPinId;
    private String youKuId;
    private String tuijianrenId;
    private String phoneNum;
    private String jg;
    private String countMoney;
    /**
     * payType holds the chosen pay mode's field_value, which request() compares with "100";
     * payType1 holds the shown text, which request() checks against the prompt.
     */
    private String payType, payType1, payItd, payZh, fapiaoType, fpType;
    private String tjr, tjrLtd, bz;
    private String gmsl;  //购买数量
    private double ypsl = 0;    // 购买油品数量 UI刷新用
    private String belongUnit, ypdj, youKu, kehu, kehuJl, yp;
    private String unit_code;
    /**
     * When true, the next recompute from the price field (DjListener) calls initClearData14 and
     * drops the applied coupon and oil points. It is set false before a coupon or points screen
     * opens and true after its result has rewritten the price, so that rewrite does not undo the
     * choice.
     */
    private boolean isClear;
    /**
     * Starts as "1"; the first failed price request retries once and sets it to "0", so from then
     * on no price failure is retried for the fragment's lifetime.
     */
    private String isFlag = "1";
    /**
     * youhuiquanId and the three fields after it mirror the chosen coupon for the picker and the
     * labels; every clear method empties them.
     */
    private String youhuiquanId = "";
    private String total_amount = "0";
    private String distance = "0";
    private String amount = "0";
    /**
     * Per-ton coupon amount currently taken off the price field; the coupon result adds it back
     * before subtracting a new amount, and DjListener resets it to "0" whenever no coupon is held.
     */
    private String tempamount = "0";
    /**
     * Per-ton oil-point discount currently taken off the price field; initYouFenZi adds it back
     * when points are switched off.
     */
    private String tempyoufenzi = "0";
    /**
     * Maximum usable oil points from the last price response; empty until then, which blocks
     * opening the points screen.
     */
    private String maxUseScore = "";
    private String total_youfenzi = "";
    private String score_discount_amount = "";
    private String score_discount_price = "";
    /**
     * youpinDanJia1 is the price field captured when the coupon picker opens, the base the coupon
     * result rebuilds from; youpinDanJia2 holds the last points-adjusted or restored price.
     */
    private String youpinDanJia1 = "";
    private String youpinDanJia2 = "";
    /**
     * Becomes "1" after a coupon or points result has changed the price field; while "1" the
     * coupon result adds tempamount back before subtracting the new amount. initClearData 11, 12,
     * 13, 15 and 16 and a new customer return it to "0".
     */
    private String flagYHQ = "0";
    private String normal_price = "";
    /**
     * Set to "1" after oil points are applied, and to "0" by a coupon result, a new customer and
     * initClearData 11, 12, 13, 15 and 16.
     */
    private String flagYFZ = "0";
    /**
     * Shown by the question-mark icon through showDialog1; empty until a price response supplies
     * it.
     */
    private String discount_detail_message = "";
    /**
     * "0" is the reset value: requestPrice treats "0" for both this and lowestPriceId as the first
     * query after a reset, and request() turns "0" into "" before submitting.
     */
    private String promotionId = "0";
    /**
     * Lowest-price right id with reset value "0"; changeLowestPriceId sends "1" as empty. In the
     * coupon, points-screen and promotion checks any non-empty id other than "1" counts as a
     * chosen right, while the points switch also exempts "0".
     */
    private String lowestPriceId = "0";
    private String gouyoulijianflag = "0";
    private String gouyouzuidijiaflag = "0";
    /**
     * Limits from the price response: "0" in is_limit_coupon or is_limit_score makes the coupon or
     * points click refuse with a message that the chosen promotion excludes them.
     */
    private String is_limit_coupon = "";
    private String is_limit_trans_coupon = "";
    private String is_limit_score = "";
    private String transcost_orderid = "";

    /**
     * The same kind of limits for the lowest-price right; null until the first price response, so
     * before it no lowest-price conflict is reported.
     */
    private String lowest_is_limit_score;
    private String lowest_is_limit_trans_coupon;
    private String lowest_is_limit_coupon;

    /**
     * Coupon chosen in the coupon screen, or null; requestBuy uses toJson1 and sends its id and
     * amounts only when it is set.
     */
    private NewKeYongYouHuiQuan keYongYouHuiQuan;
    /**
     * flag is "1" while a coupon is applied; flag2 is "1" once the quantity field has lost focus.
     * initCountMoney fetches the coupon count only for flag "0" with flag2 "1", unless asked to on
     * init.
     */
    private String flag = "0";
    private String flag2 = "0";
    private float topjg;     //最高价
    private float buttomjg;   //最低价
    /**
     * Exact total from refresh, kept as BigDecimal so the product is not rounded before
     * initCountMoney formats it.
     */
    private BigDecimal countMoney1;
    private GouYouLiJianForm gouYouLiJianForm;
    private GouYouZuiDiJiaForm gouYouZuiDiJiaForm;
    @ViewInject(R.id.layout_gouyou_lijian)
    private LinearLayout layoutGouYouLiJian;
    @ViewInject(R.id.layout_gouyou_zuidijia)
    private LinearLayout layoutGouYouZuiDiJia;
    @ViewInject(R.id.text41)
    private TextView textView41;
    @ViewInject(R.id.text42)
    private TextView textView42;
    @ViewInject(R.id.text43)
    private TextView textView43;

    @ViewInject(R.id.text44)
    private TextView textView44;
    @ViewInject(R.id.text45)
    private TextView textView45;
    @ViewInject(R.id.text46)
    private TextView text46;
    @ViewInject(R.id.text47)
    private TextView text47;

    @ViewInject(R.id.layout40)
    private LinearLayout layout40;
    @ViewInject(R.id.layout41)
    private LinearLayout linearLayout41;
    @ViewInject(R.id.text_gouyou_lijian)
    private TextView textGouYouLiJian;
    @ViewInject(R.id.text_gouyou_zuidijia)
    private TextView textGouYouZuiDiJia;

    @ViewInject(R.id.piLingRadioLayout)
    PiLingRadioLayout piLingRadioLayout;

    @ViewInject(R.id.yhq_notice)
    View yhq_notice;

    @ViewInject(R.id.yfzdk_notice)
    View yfzdk_notice;

    @ViewInject(R.id.fkfs_notice)
    View fkfs_notice;

    // 不为空时自动填充客户、油品、油库和购买数量
    NoticeOrder noticeOrder;

    /**
     * Shows the server's confirmation text (order status 6241) in a two-button dialog; confirming
     * resubmits the same form through requestBuy with is_forced_order "1", cancelling only closes
     * the dialog.
     */
    private void showIDCard(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_gouyou_yishi, null);
        builder.setView(view);
        // builder.show() both creates and displays the dialog; the returned instance is kept so
        // the button handlers can dismiss it.
        final AlertDialog dialog = builder.show();
        TextView textView = (TextView) view.findViewById(R.id.textview);
        Button btn_not_ok = (Button) view.findViewById(R.id.fg_shenpi_not_ok);
        Button btn_sure = view.findViewById(R.id.item_btn_code);
        textView.setText(str);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                requestBuy("1");

            }
        });
        btn_not_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows up to seven message lines, hiding each empty one; confirming submits with
     * is_forced_order "0" straight through requestBuy, so this path skips the unsettled-order
     * check that request() applies to other pay modes.
     */
    private void showIDCard1(String tv_1, String tv_2, String tv_3, String tv_4, String tv_5, String tv_6, String tv_7) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_new_gouyou, null);
        builder.setView(view);
        final AlertDialog dialog = builder.show();
        TextView textView1 = (TextView) view.findViewById(R.id.textview1);
        TextView textView2 = (TextView) view.findViewById(R.id.textview2);
        TextView textView3 = (TextView) view.findViewById(R.id.textview3);
        TextView textView4 = (TextView) view.findViewById(R.id.textview4);
        TextView textview5 = (TextView) view.findViewById(R.id.textview5);
        TextView textview6 = (TextView) view.findViewById(R.id.textview6);
        TextView textview7 = (TextView) view.findViewById(R.id.textview7);
        Button btn_not_ok = (Button) view.findViewById(R.id.fg_shenpi_not_ok);
        Button btn_sure = view.findViewById(R.id.item_btn_code);
        if (TextUtils.isEmpty(tv_1)) {
            textView1.setVisibility(View.GONE);
            textView1.setText("");
        } else {
            textView1.setVisibility(View.VISIBLE);
            textView1.setText("" + tv_1);
        }
        if (TextUtils.isEmpty(tv_2)) {
            textView2.setVisibility(View.GONE);
            textView2.setText("");
        } else {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText("" + tv_2);
        }
        if (TextUtils.isEmpty(tv_3)) {
            textView3.setVisibility(View.GONE);
            textView3.setText("");
        } else {
            textView3.setVisibility(View.VISIBLE);
            textView3.setText("" + tv_3);
        }
        if (TextUtils.isEmpty(tv_4)) {
            textView4.setVisibility(View.GONE);
            textView4.setText("");
        } else {
            textView4.setVisibility(View.VISIBLE);
            textView4.setText("" + tv_4);
        }
        if (TextUtils.isEmpty(tv_5)) {
            textview5.setVisibility(View.GONE);
            textview5.setText("");
        } else {
            textview5.setVisibility(View.VISIBLE);
            textview5.setText("" + tv_5);
        }
        if (TextUtils.isEmpty(tv_6)) {
            textview6.setVisibility(View.GONE);
            textview6.setText("");
        } else {
            textview6.setVisibility(View.VISIBLE);
            textview6.setText("" + tv_6);
        }
        if (TextUtils.isEmpty(tv_7)) {
            textview7.setVisibility(View.GONE);
            textview7.setText("");
        } else {
            textview7.setVisibility(View.VISIBLE);
            textview7.setText("" + tv_7);
        }
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                requestBuy("0");
            }
        });
        btn_not_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Inflates through xUtils, so every injected view field is set by the time this returns and
     * init can wire them.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    /**
     * Prepares the price and quantity inputs with EdittextUtils, starts the form and activity
     * loads, and then attaches all listeners.
     */
    @Override
    public void init() {
        EdittextUtils.to2(editYPDJ);
        EdittextUtils.to3(editGMSL);
        initData();
        initListener();
    }

    /**
     * The cast requires the host to be NewGouYouActivity1; the notice order is read before
     * requestBuyForm so that initCustomer can use it when the form data arrives.
     */
    private void initData() {

        noticeOrder = ((NewGouYouActivity1) getActivity()).getNoticeOrder();

        requestBuyForm();

        requestHuoDong();
    }


    /**
     * Loads the customer, manager, oil type, pay mode and invoice lists for order type "2", then
     * hands off to initCustomer to preselect a customer.
     */
    private void requestBuyForm() {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        param.put("one_ticket_flag", 2);
        param.put("buy_order_type", "2");
        okHttpHelper.post(Contants.API.BUYFORM, param, new SpotsCallback<BuyForm>(getActivity()) {
            @Override
            public void onSuccess(String response, BuyForm data) throws IOException {
                mCustomerListBeenData = data.getData().getCustomer_list();
                mManagerListBeenData = data.getData().getManager_list();
                mOilTypeListBeanListData = data.getData().getOil_type_list();
                mPayModeListBeanListData = data.getData().getPay_mode_list();
                mPayInvoiceListBeanListData = data.getData().getPay_invoice_list();
                // The bank account list is prefilled only when exactly one customer is offered.
                // Otherwise it comes with the customer a notice order preselects or the one chosen later.
                if (mCustomerListBeenData.size() == 1) {
                    bankAccountListBeanList = data.getData().getCustomer_list().get(0).getBank_account_list();
                }
                initCustomer();

            }
        });
    }

    /**
     * Recomputes the total from ypdj1 and ypsl; a negative input leaves the old total in place.
     * BigDecimal is built from each number's decimal text, so Float.toString(6500.5f) is "6500.5"
     * and 6500.5 × 2.5 gives exactly 16251.25. isInit is passed to initCountMoney to force a
     * coupon-count query.
     */
    private void refresh(boolean isInit) {
        if (ypdj1 < 0 || ypsl < 0)
            return;

        LogU.e(TAG, "ypdj1" + ypdj1 + "^^^^^ypsl" + ypsl);
        countMoney1 = new BigDecimal(Float.toString(ypdj1)).multiply(new BigDecimal(Double.toString(ypsl)));
        initCountMoney(isInit);

    }

    /**
     * Depot lists fetched in retail/wholesale mode "1", keyed as unit_code + "*" + oil type id; a
     * missing or empty entry is fetched again on the next open.
     */
    HashMap<String, List<BuyForm.DataBean.OilTypeListBean.OilstoreListBean>> unitOilType_stores = new HashMap<>();

    /**
     * In mode "1" of the retail/wholesale selector, depots come from UNITSTORELIST for the
     * customer's unit and the chosen oil type, cached per key; in other modes the depots bundled
     * with the chosen oil type in the form data are shown.
     */
    private void getUnitStoreList() {
        if (piLingRadioLayout.getIs_retail_wholesale().equals("1")) {
            String key = unit_code + "*" + youPinId;
            if (unitOilType_stores.get(key) != null && unitOilType_stores.get(key).size() > 0) {
                showOilStoreList(unitOilType_stores.get(key));
            } else {
                HashMap<String, Object> param = new HashMap<String, Object>();
                param.put("unit_code", unit_code);
                param.put("oil_type", youPinId);
                okHttpHelper.post(Contants.API.UNITSTORELIST, param, new SpotsCallback<UnitStoreListResponse>(getContext(), false) {
                    @Override
                    public void onSuccess(String response, UnitStoreListResponse data) throws IOException {
                        unitOilType_stores.put(key, data.getOil_store_list());
                        showOilStoreList(data.getOil_store_list());
                    }
                });
            }
        } else {
            showOilStoreList(mOilStorelistListBeanListData);
        }

    }

    /**
     * Asks how many of the customer's orders in its unit are still unsettled. With none it submits
     * at once; otherwise a dialog asks first and only its confirm button submits, passing
     * is_forced_order through unchanged.
     */
    private void getNotSettleOrder(final String is_forced_order) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("unit_code", unit_code);
        param.put("customer_id", keHuId);
        okHttpHelper.post(Contants.API.getNotSettleOrder, param, new SpotsCallback<DataBaseBean<NotSettleOrder>>(getContext()) {
            @Override
            public void onSuccess(String responses, DataBaseBean<NotSettleOrder> response) throws IOException {
                super.onSuccess(responses, response);
                if (response.getData().getNot_settle_order_count() == 0) {
                    requestBuy(is_forced_order);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.not_pay_dialog, null);
                    builder.setView(view);
                    final AlertDialog dialog = builder.show();
                    TextView textView = (TextView) view.findViewById(R.id.textview);
                    Button btn_not_ok = (Button) view.findViewById(R.id.fg_shenpi_not_ok);
                    Button btn_sure = view.findViewById(R.id.item_btn_code);
                    btn_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            requestBuy(is_forced_order);
                        }
                    });
                    btn_not_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });


    }

    /**
     * Posts the order to BUYV4. toJson and toJson1 hand their arguments positionally to
     * NewGouYouLP, so their order must match its constructors; the coupon variant inserts coupon
     * id, total, amount and three empty strings after the remark.
     */
    private void requestBuy(String is_forced_order) {
        HashMap map = new HashMap();
        map.put("buy_order_type", 2);
        // The total is read back from the displayed text that initCountMoney wrote and passed
        // through NumUtil.etostr; this local shadows the countMoney field.
        String countMoney = NumUtil.etostr(textCountMoney.getText().toString().trim());
        LogU.e(TAG, "金额：" + countMoney);
        // A lowest-price id of "1" goes out empty; ypdj1 is sent as its float text in both price
        // slots.
        String zuidijia_id = changeLowestPriceId(lowestPriceId);
        if (keYongYouHuiQuan == null) {
            map.put("data", toJson(keHuId, khjlId, phoneNum, jgid, youPinId, gmsl, youKuId, ypdj1 + "", ypdj1 + "", countMoney, payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz, total_youfenzi, score_discount_amount, score_discount_price, promotionId, is_forced_order, transcost_orderid, zuidijia_id));
        } else {
            map.put("data", toJson1(keHuId, khjlId, phoneNum, jgid, youPinId, gmsl, youKuId, ypdj1 + "", ypdj1 + "", countMoney, payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz,
                    keYongYouHuiQuan.getCoupon_id(), keYongYouHuiQuan.getTotal_amount(), keYongYouHuiQuan.getAmount(), "", "", "", total_youfenzi, score_discount_amount, score_discount_price, promotionId, is_forced_order, transcost_orderid, zuidijia_id));
        }
        okHttpHelper.post(Contants.API.BUYV4, map, new SpotsCallback<BaseBean<Object>>(getActivity()) {
            @Override
            public void onSuccess(String response, BaseBean<Object> baseResponse) throws IOException {
                // Status "200" is success: the order id and the figures returned with it go to
                // OneKeyTiYouActivity, a GouYouEvent is posted on the default EventBus, and the
                // host activity is finished. "6241" asks for confirmation through showIDCard,
                // whose confirm resubmits with is_forced_order "1".
                if (baseResponse.getStatus().getCode().equals("200")) {
                    ToastUtils.show(getActivity(), baseResponse.getStatus().getMessage());
                    MobclickAgent.onEventObject(getActivity(), "buyoil", null);
                    String order_id = baseResponse.getStatus().getOrder_id();
                    String wait_time = baseResponse.getStatus().getWait_time();
                    String expect_gain_score = baseResponse.getStatus().getExpect_gain_score();
                    String remark = baseResponse.getStatus().getRemark();
                    String is_first_order = baseResponse.getStatus().getIs_first_order();
                    String lowest_price_count = baseResponse.getStatus().getLowest_price_count();
                    String lowest_price_validdays = baseResponse.getStatus().getLowest_price_validdays();
                    String customer_level_name = baseResponse.getStatus().getCustomer_level_name();
                    String storage_info = baseResponse.getStatus().getStorage_info();
                    Intent intent = new Intent(getActivity(), OneKeyTiYouActivity.class);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("c_belong_unit", belongUnit);
                    intent.putExtra("order_id", order_id);
                    intent.putExtra("wait_time", wait_time);
                    intent.putExtra("is_gouyou_type", "2");
                    intent.putExtra("remark", remark);
                    intent.putExtra("expect_gain_score", expect_gain_score);
                    intent.putExtra("is_first_order", is_first_order);
                    intent.putExtra("lowest_price_count", lowest_price_count);
                    intent.putExtra("lowest_price_validdays", lowest_price_validdays);
                    intent.putExtra("customer_level_name", customer_level_name);
                    intent.putExtra("storage_info", storage_info);
                    startActivity(intent);
                    EventBus.getDefault().post(new GouYouEvent());
                    getActivity().finish();
                } else if (baseResponse.getStatus().getCode().equals("6241")) {
                    showIDCard("" + baseResponse.getStatus().getMessage());
                } else {
                    ToastUtils.show(getActivity(), baseResponse.getStatus().getMessage());
                }
            }

            @Override
            public void onError(String msg, int code) {
                // The 6241 case can also arrive as an error code; "|" in its message becomes a
                // line break for the dialog. Every other code only shows the raw message.
                String mes = TextUtils.isEmpty(msg) ? "" : msg.replace("|", "\n");
                if (code == 6241) {
                    showIDCard("" + mes);
                } else if (code == 200) {
                    ToastUtils.show(getActivity(), "" + msg);
                } else {
                    ToastUtils.show(getActivity(), "" + msg);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }


    /**
     * Wires every control of the form. Most pick buttons repeat one guard chain (customer, oil
     * type, depot, quantity), showing a prompt and stopping at the first gap; several fields are
     * tested against their prompt texts, so these strings must match the prompts shown in those
     * fields.
     */
    private void initListener() {

        textSelect.setOnClickListener(this);
        layoutYP.setOnClickListener(this);
        layoutYK.setOnClickListener(this);
        layoutPayModel.setOnClickListener(this);
        selectBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bankAccountListBeanList == null || bankAccountListBeanList.size() == 0) {
                    ToastUtils.show(getActivity(), "付款账户为空请先选择购油客户");
                } else {
                    showBankList(bankListBeanListDataToArray());
                }
            }
        });
        layoutFaPiaoType.setOnClickListener(this);
        textTjrSelect.setOnClickListener(this);
        // This watcher also fires when onActivityResult sets the referee name, which is why the
        // referee id is assigned after setText there.
        textTJR.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Editing the name drops the referee found by the lookup.
                tuijianrenId = null;
            }
        });
        textSelectKHJL.setOnClickListener(this);

        // Opens the coupon picker. It refuses while the promotion or the chosen lowest-price right
        // forbids coupons (limit flag "0"). The current price is saved in youpinDanJia1 so the
        // result can rebuild it, and isClear goes false so that rebuild does not clear the new
        // pick.
        textSelectYHQ1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(is_limit_coupon)) {
                    ToastUtils.show(getActivity(), "选择的立减活动不能与优惠券同时使用");
                    return;
                }

                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                    return;
                }
                if (TextUtils.isEmpty(youPinId)) {
                    ToastUtils.show(getActivity(), "请选择购买油品");
                    return;
                }
                if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(getActivity(), "请选择采购油库");
                    return;
                }
                gmsl = editGMSL.getText().toString().trim();
                if (TextUtils.isEmpty(gmsl)) {
                    ToastUtils.show(getActivity(), "请输入购买数量");
                    return;
                }
                if (TextUtils.isEmpty(editYPDJ.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "油品单价不能为空");
                    return;
                }

                if (!TextUtils.isEmpty(lowestPriceId) && !lowestPriceId.equals("1") && "0".equals(lowest_is_limit_coupon)) {
                    ToastUtils.show(getActivity(), "底价权益不能与优惠券同时使用");
                    return;
                }

                youpinDanJia1 = editYPDJ.getText().toString().trim();
                countMoney = textCountMoney.getText().toString().trim();
                if (TextUtils.isEmpty(countMoney)) {
                    ToastUtils.show(getActivity(), "总金额不能为空");
                    return;
                }
                isClear = false;
                Intent intent = new Intent(getActivity(), NewSelectYouHuiQuanForLXRActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("volume", gmsl);
                intent.putExtra("youpinid", youPinId);
                intent.putExtra("youkuid", youKuId);
                intent.putExtra("branch_code", belongUnit);
                intent.putExtra("totaljine", countMoney);
                intent.putExtra("yugujuli", "");
                intent.putExtra("yuguyunfei", "");
                intent.putExtra("youhuiquan_id", youhuiquanId);
                intent.putExtra("oil_ton_fare", "");
                intent.putExtra("chengyunshang", "");
                intent.putExtra("promotion_id", promotionId);
                intent.putExtra("lowest_price_id", changeLowestPriceId(lowestPriceId));

                startActivityForResult(intent, ActivitySign.Result.YHQ);
            }
        });

        // Fetches the price for the current selection, with the same guard chain as the quantity
        // field's focus loss.
        textGetPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                    return;
                }
                yp = textYP.getText().toString().trim();
                if (yp.equals("请选择油品")) {
                    ToastUtils.show(getActivity(), "购买油品不能为空");
                    return;
                }
                youKu = textYouKu.getText().toString().trim();
                if (youKu.equals("请选择采购油库")) {
                    ToastUtils.show(getActivity(), "采购油库不能为空");
                    return;
                }
                gmsl = editGMSL.getText().toString().trim();
                if (TextUtils.isEmpty(gmsl)) {
                    ToastUtils.show(getActivity(), "购买数量不能为空");
                    return;
                }
                requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit, promotionId, lowestPriceId);

            }
        });

        // Submit runs request(), which validates the form before anything is posted.
        RxViewUtils.click(mButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                request();

            }
        });
        // Gaining focus marks the quantity as being edited (flag2 "0") and clears flag, so totals
        // recomputed while typing do not query coupons. Losing focus sets flag2 "1" and, when
        // customer, oil type, depot and quantity are set, fetches the price; the price write that
        // follows then lets initCountMoney query the coupon count.
        editGMSL.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    flag2 = "0";
                    flag = "0";
                } else {
                    flag2 = "1";
                    if (TextUtils.isEmpty(keHuId)) {
                        ToastUtils.show(getActivity(), "请选择客户");
                        return;
                    }
                    yp = textYP.getText().toString().trim();
                    if (yp.equals("请选择油品")) {
                        ToastUtils.show(getActivity(), "购买油品不能为空");
                        return;
                    }
                    youKu = textYouKu.getText().toString().trim();
                    if (youKu.equals("请选择采购油库")) {
                        ToastUtils.show(getActivity(), "采购油库不能为空");
                        return;
                    }
                    gmsl = editGMSL.getText().toString().trim();
                    if (TextUtils.isEmpty(gmsl)) {
                        ToastUtils.show(getActivity(), "购买数量不能为空");
                        return;
                    }
                    requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit, promotionId, lowestPriceId);
                }


            }
        });
        textXY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), GouYouFuWuXieYiActivity.class);
                startActivity(intent);
            }
        });
        // Every edit blanks the price field through setDJ, which at once sets ypdj1 to 0 and
        // zeroes the total; initClearData13 then drops the promotion, lowest-price right, coupon
        // and points priced for the old quantity. A new price needs focus loss or the price
        // button.
        editGMSL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setDJ("");
                initClearData13();
                if (editable.length() > 0) {
                    String shuliang = editGMSL.getText().toString().trim();
                    // A trailing "." is cut before parsing: "12." becomes 12, and "." alone
                    // becomes empty and counts as 0.
                    String shuliang1 = shuliang.substring(shuliang.length() - 1, shuliang.length());
                    if (shuliang1.equals(".")) shuliang = shuliang.substring(0, shuliang.length() - 1);
                    ypsl = shuliang.isEmpty() ? 0 : new Double(shuliang);//购买液体数量（吨）
                } else ypsl = 0f;
                refresh(false);

            }
        });

        // The price field starts with the debounced watcher; setDJ swaps in the immediate one only
        // for the length of a programmatic write.
        editYPDJ.addTextChangedListener(delayTextWatcher);
        // The submit button is usable only while the agreement box is checked; its state before
        // the first toggle comes from the layout.
        cbXy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mButton.setBackgroundResource(R.drawable.login);
                    mButton.setClickable(true);
                    mButton.setEnabled(true);
                } else {
                    mButton.setBackgroundResource(R.drawable.login_h);
                    mButton.setClickable(false);
                    mButton.setEnabled(false);
                }
            }
        });
        // Both contract screens need a chosen customer, judged by the customer text no longer
        // showing its prompt.
        textDZXSHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(getActivity(), "请选择客户名称");
                } else {
                    Intent intent = new Intent(getActivity(), GouYouDianZiXiaoShouHeTongActivity.class);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("accept_branch", belongUnit);
                    intent.putExtra("pjfgs", "1");
                    startActivity(intent);
                }
            }
        });

        textGKHS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(getActivity(), "请选择客户名称");
                } else {
                    Intent intent = new Intent(getActivity(), GaoKeHuShuActivity.class);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("accept_branch", belongUnit);
                    intent.putExtra("pjfgs", "2");
                    startActivity(intent);
                }
            }
        });
        switchButton.setOnToggleChanged(onToggleChanged);
        // Opens the oil-point screen. It refuses when the promotion or lowest-price right excludes
        // points, when quantity or price is missing, or before a price response has supplied
        // maxUseScore. isClear is set false first, even when a check then refuses.
        layoutShowYFZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClear = false;
                if ("0".equals(is_limit_score)) {
                    ToastUtils.show(getActivity(), "选择的立减活动不能与油分子一起使用");
                    return;
                }
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                    return;
                }
                gmsl = editGMSL.getText().toString().trim();
                if (TextUtils.isEmpty(gmsl)) {
                    ToastUtils.show(getActivity(), "请输入购买数量");
                    return;
                }
                if (TextUtils.isEmpty(editYPDJ.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "油品单价不能为空");
                    return;
                }
                if (!TextUtils.isEmpty(lowestPriceId) && !lowestPriceId.equals("1") && "0".equals(lowest_is_limit_score)) {
                    ToastUtils.show(getActivity(), "底价权益不能与油分子一起使用");
                    return;
                }
                if (TextUtils.isEmpty(maxUseScore)) {
                    ToastUtils.show(getActivity(), "请先获取可用最大用分子数");
                    return;
                }
                Intent intent = new Intent(getActivity(), YouFenZiDeductionActivity.class);

                intent.putExtra("customer_id", keHuId);
                intent.putExtra("volume", gmsl);
                intent.putExtra("max_use_score", maxUseScore);
                startActivityForResult(intent, ActivitySign.Result.YOUFENZI);


            }
        });
        imageViewWenHao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog1("优惠说明", discount_detail_message);

            }
        });
        // Opens the promotion picker for the current selection; it refuses when a lowest-price
        // right is chosen, where any id that is neither empty nor "1" counts as chosen.
        layoutGouYouLiJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                    return;
                }
                yp = textYP.getText().toString().trim();
                if (yp.equals("请选择油品")) {
                    ToastUtils.show(getActivity(), "购买油品不能为空");
                    return;
                }
                youKu = textYouKu.getText().toString().trim();
                if (youKu.equals("请选择采购油库")) {
                    ToastUtils.show(getActivity(), "采购油库不能为空");
                    return;
                }
                gmsl = editGMSL.getText().toString().trim();
                if (TextUtils.isEmpty(gmsl)) {
                    ToastUtils.show(getActivity(), "购买数量不能为空");
                    return;
                }
                if (!TextUtils.isEmpty(lowestPriceId) && !lowestPriceId.equals("1")) {
                    ToastUtils.show(getActivity(), "底价权益不能与立减券同时使用");
                    return;
                }

                Intent intent = new Intent(getActivity(), GouYouDanXuanActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("volume", gmsl);
                intent.putExtra("youpinid", youPinId);
                intent.putExtra("youkuid", youKuId);
                intent.putExtra("branch_code", belongUnit);
                intent.putExtra("promotion_id", promotionId);
                intent.putExtra("buy_order_type", "2");
                startActivityForResult(intent, ActivitySign.Result.GOUYOULIJIAN);

            }
        });

        // Opens the lowest-price picker; this click has no conflict check, and the current right
        // goes along with "1" sent as empty.
        layoutGouYouZuiDiJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                    return;
                }
                yp = textYP.getText().toString().trim();
                if (yp.equals("请选择油品")) {
                    ToastUtils.show(getActivity(), "购买油品不能为空");
                    return;
                }
                youKu = textYouKu.getText().toString().trim();
                if (youKu.equals("请选择采购油库")) {
                    ToastUtils.show(getActivity(), "采购油库不能为空");
                    return;
                }
                gmsl = editGMSL.getText().toString().trim();
                if (TextUtils.isEmpty(gmsl)) {
                    ToastUtils.show(getActivity(), "购买数量不能为空");
                    return;
                }

                Intent intent = new Intent(getActivity(), GouYouZuiDiJiaActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("volume", gmsl);
                intent.putExtra("youpinid", youPinId);
                intent.putExtra("youkuid", youKuId);
                intent.putExtra("branch_code", belongUnit);
                intent.putExtra("lowest_price_id", changeLowestPriceId(lowestPriceId));
                intent.putExtra("buy_order_type", "2");
                startActivityForResult(intent, ActivitySign.Result.GOUYOUZUIDIJIA);

            }
        });
        // Three notice dialogs explain coupons, oil-point deduction and pay modes; their text
        // carries HTML tags for NoticeDialog.
        yhq_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NoticeDialog(getContext(), "优惠券",
                        "<b><font color=\"#000000\">单价券：</font></b>在优惠券有效期内，达到指定购油吨数和金额后，每吨优惠XX元<br/><br/><b><font color=\"#000000\">总价券：</font></b>在优惠券有效期内，达到指定购油吨数和金额后，总金额优惠XX元")
                        .show();
            }
        });
        yfzdk_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NoticeDialog(getContext(), "油分子抵扣",
                        "用户在购油时可以使用已获得的油分子抵扣部分购油费用，1油分子等于0.1元。具体规则如下：<br/>1、使用油分子的个数必须为购油吨数的整数倍（每吨消耗的积分金额最低精度只到角）；<br/>2、每吨油能抵扣的油分子不能超过1000个（即不超过100元）<br/>3、在黑名单中的联系人不能使用油分子抵扣")
                        .show();
            }
        });
        fkfs_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NoticeDialog(getContext(), "付款方式",
                        "付款方式有：网银支付、油易贷、批油贷<br/><br/><b><font color=\"#000000\">油易贷：</font></b>国内油气产业链首款线上自动化对公信贷产品，具有无抵押、操作简单、利率极低、秒借秒还、额度高等优点。如需了解，请联系您的专属客户经理。<br/><br/><b><font color=\"#000000\">批油贷：</font></b>为大型企业客户推出的企业购油“信用卡”，客户用银行授信额度采购油品，按日计息，利息极低。如需了解，请联系您的专属客户经理。")
                        .show();
            }
        });


        // 零售/批发切换后重置
        piLingRadioLayout.setCheckedListener(new PiLingRadioLayout.CheckedListener() {
            @Override
            public void onCheckedChanged(String is_reteil_wholesale) {
                // Switching modes changes where depots come from (see getUnitStoreList), so the
                // depot and everything priced from it are reset, while the oil type stays.
                initClearData11();
            }
        });
    }

    /**
     * delayTextWatcher handles typing with a debounce of time ms; textWatcher handles setDJ's
     * programmatic writes at once. Outside setDJ only delayTextWatcher is attached to the price
     * field.
     */
    DjListener delayTextWatcher = new DjListener(true);
    DjListener textWatcher = new DjListener(false);

    /**
     * Writes the price field with the immediate watcher attached, so ypdj1, the isClear check and
     * the total update synchronously inside setText; the debounced watcher is detached meanwhile
     * so it does not schedule a second, later recompute. Callers that must keep a choice they just
     * made set isClear false before the call and true after it.
     */
    void setDJ(String dj) {
        try {
            editYPDJ.removeTextChangedListener(delayTextWatcher);
        } catch (Exception e) {

        }
        editYPDJ.addTextChangedListener(textWatcher);
        editYPDJ.setText(dj);
        try {
            editYPDJ.removeTextChangedListener(textWatcher);
        } catch (Exception e) {

        }
        editYPDJ.addTextChangedListener(delayTextWatcher);

    }

    /**
     * Parses the price field into ypdj1 and recomputes the total. Both variants re-read the field
     * and return if it no longer equals the text seen by the callback.
     */
    class DjListener implements TextWatcher {
        boolean isDelay = false;

        public DjListener(boolean isDelay) {
            this.isDelay = isDelay;
        }

        @Override
        public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
            LogU.e("打印油品单价数据==", s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            LogU.e("打印油品单价改变数据后==", s.toString());
            final String ss = s.toString().trim();
            if (isDelay) {
                // Each keystroke posts its own runnable; after time ms only one whose snapshot
                // still equals the field goes on. Typing "65" then "650" within 1.5 s: the "65"
                // runnable finds "650" and returns, and the "650" one sets ypdj1 to 650.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!ss.equals(editYPDJ.getText().toString().trim()))
                            return;
                        if (s.length() > 0 && !ss.equals(".")) {
                            // An empty field or a lone "." gives 0; otherwise the field must hold
                            // a parsable number.
                            ypdj1 = new Float(editYPDJ.getText().toString().trim());

                        } else ypdj1 = 0f;
                        LogU.e(TAG, "最低价" + buttomjg);
                        LogU.e(TAG, "最高价" + topjg);
                        LogU.e(TAG, "单价" + ypdj1);

                        // A manual price edit after a coupon or points result drops them, because
                        // their amounts were taken off the price the user has just overwritten.
                        if (isClear)
                            initClearData14();
                        if (flagYFZ.equals(0) || keYongYouHuiQuan == null) {
                            tempamount = "0";
                        }

                        refresh(false);
                    }
                }, time);
            } else {
                // Same parsing as the delayed branch, run synchronously for setDJ.
                if (!ss.equals(editYPDJ.getText().toString().trim()))
                    return;
                if (s.length() > 0 && !ss.equals(".")) {
                    ypdj1 = new Float(editYPDJ.getText().toString().trim());

                } else ypdj1 = 0f;
                LogU.e(TAG, "最低价" + buttomjg);
                LogU.e(TAG, "最高价" + topjg);
                LogU.e(TAG, "单价" + ypdj1);

                if (isClear)
                    initClearData14();
                if (flagYFZ.equals(0) || keYongYouHuiQuan == null) {
                    tempamount = "0";
                }

                refresh(false);
            }


        }

    }

    /**
     * Bound to the looper of the thread that constructs the fragment, so the debounced runnables
     * run on that thread.
     */
    Handler handler = new Handler();
    /**
     * Debounce delay for the price field, in milliseconds.
     */
    long time = 1500;

    //刷新总金额并按需获取可用优惠券数量
    private void initCountMoney(boolean init) {

        // The ".00" pattern with HALF_UP rounds the exact total to two decimals: 6500.5 × 1.003 =
        // 6520.0015 formats as "6520.00"; FloatUtil.subZeroAndDot then shapes the shown text.
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String count = decimalFormat.format(countMoney1);
        textCountMoney.setText(FloatUtil.subZeroAndDot(count));
        gmsl = editGMSL.getText().toString().trim();
        if (!TextUtils.isEmpty(keHuId) && !TextUtils.isEmpty(youPinId) && !TextUtils.isEmpty(youKuId)
                && !TextUtils.isEmpty(belongUnit) && !TextUtils.isEmpty(count) && !TextUtils.isEmpty(gmsl)) {
            // flag "0" means no coupon is applied and flag2 "1" means quantity editing has ended;
            // init forces the query, as for a notice-order preselection.
            if ((flag.equals("0") && flag2.equals("1")) || init)
                requestYouHuiQuanData();
        }
    }


    /**
     * Validates the form in screen order and stops at the first problem with a prompt, then picks
     * the submit path: pay mode "100" shows a notice whose confirm submits, mode "1" of the
     * retail/wholesale selector submits directly, and any other mode first checks unsettled
     * orders.
     */
    private void request() {

        kehu = textKeHu.getText().toString().trim();
        if (kehu.equals("请选择客户名称")) {
            ToastUtils.show(getActivity(), "请选择客户名称");
            return;
        }

        yp = textYP.getText().toString().trim();
        if (yp.equals("请选择油品")) {
            ToastUtils.show(getActivity(), "请选择油品");
            return;
        }

        youKu = textYouKu.getText().toString().trim();
        if (youKu.equals("请选择采购油库")) {
            ToastUtils.show(getActivity(), "请选择采购油库");
            return;
        }

        gmsl = editGMSL.getText().toString().trim();
        if (TextUtils.isEmpty(gmsl)) {
            ToastUtils.show(getActivity(), "购买数量不能为空");
            return;
        }
        ypdj = editYPDJ.getText().toString().trim();
        if (TextUtils.isEmpty(ypdj)) {
            ToastUtils.show(getActivity(), "油品单价不能为空");
            return;
        }
        // "0" ids are reset values and go out empty; the conversion stays on the fields even when
        // a later check stops the submit.
        if ("0".equals(promotionId)) {
            promotionId = "";
        }
        if ("0".equals(lowestPriceId)) {
            lowestPriceId = "";
        }

        kehuJl = textKeHuJL.getText().toString().trim();
        if (kehuJl.equals("请选择客户经理")) {
            ToastUtils.show(getActivity(), "请选择客户经理");
            return;
        }
        phoneNum = textPhoneNum.getText().toString().trim();
        if (!(Validation.isMobile(phoneNum) || Validation.isPhone(phoneNum))) {
            ToastUtils.show(getActivity(), "联系电话格式不正确");
            return;
        }
        jg = textJG.getText().toString().trim();
        if (TextUtils.isEmpty(jg)) {
            ToastUtils.show(getActivity(), "受理单位不能为空");
            return;
        }
        countMoney = textCountMoney.getText().toString().trim();
        if (TextUtils.isEmpty(countMoney)) {
            ToastUtils.show(getActivity(), "总金额不能为空");
            return;
        }

        payType1 = textPayType.getText().toString().trim();
        if (payType1.equals("请选择付款方式")) {
            ToastUtils.show(getActivity(), "请选择付款方式");
            return;
        }
        if (TextUtils.isEmpty(textPayLTD.getText().toString().trim())) {
            payItd = "";
        } else {
            payItd = textPayLTD.getText().toString().trim();
        }
        if (TextUtils.isEmpty(textPayZH.getText().toString().trim())) {
            payZh = "";
        } else {
            payZh = textPayZH.getText().toString().trim();
        }
        fpType = textFPType.getText().toString().trim();
        if (fpType.equals("请选择发票类型")) {
            ToastUtils.show(getActivity(), "请选择发票类型");
            return;
        }
        tjr = textTJR.getText().toString().trim();
        tjrLtd = textTJRLTD.getText().toString().trim();
        bz = textBZ.getText().toString().trim();

        if (payType.equals("100")) {
            showIDCard1("惠购油提示：每笔油易贷订单油品一天只能还款解冻一次，如需一天还款解冻多次，您可以分批小单购买。", "", "", "", "", "", "");
        } else {
            if (piLingRadioLayout.getIs_retail_wholesale().equals("1")) {
                requestBuy("0");
            } else {
                getNotSettleOrder("0");
            }
        }
    }


    /**
     * Handles the clicks registered with this fragment as listener: customer and manager pickers,
     * referee lookup, oil and depot lists, address picker, pay mode and invoice lists. The oil
     * list needs a customer and the depot list needs an oil type with depots.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_ypjs_select:
                Intent intent = new Intent(getActivity(), NewCustomerActivity.class);
                intent.putExtra("issale", 0);
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
                break;
            case R.id.ac_ypjs_select_kehujl:
                startActivityForResult(new Intent(getActivity(), ManagerActivity.class), ActivitySign.Result.MANAGER);
                break;
            case R.id.ac_ypjs_tuijianren_select:
                // The lookup screen searches by the typed name; its result sets name, unit and id
                // together in onActivityResult.
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请输入推荐人");
                    return;
                }
                tjr = textTJR.getText().toString().trim();
                Intent intent1 = new Intent(getActivity(), TuijianrenChaXunActivity.class);
                intent1.putExtra("tuijianren", tjr);
                startActivityForResult(intent1, ActivitySign.Result.TUIJIANREN);
                break;
            case R.id.ac_ypjs_youpin_rl:
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户名称");
                    return;
                } else {
                    showOilList(oilTypeListBeanListDataToArray());
                }
                break;
            case R.id.ac_ypjs_youku_rl:
                if (mOilStorelistListBeanListData == null || mOilStorelistListBeanListData.size() == 0) {
                    ToastUtils.show(getActivity(), "请先选择油品");
                    return;
                } else {
                    getUnitStoreList();
                }
                break;
            case R.id.ac_ypjs_select_address:
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                    return;
                }
                Intent intent2 = new Intent(getActivity(), ShouHuoAdrActivity.class);
                intent2.putExtra("customer_id", keHuId);
                startActivityForResult(intent2, ActivitySign.Result.ADDRESS);
                break;
            case R.id.ac_ypjs_pay_model:
                showPayList(payModeListBeanListDataToArray());
                break;
            case R.id.ac_ypjs_fapiao_type_rl:
                showFaPiaoTypeList(payInvoiceListBeanListData());
                break;
        }
    }


    /**
     * Applies each picker's result; only RESULT_OK is handled, so a cancelled picker leaves the
     * form as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The name is set before the id because setText runs textTJR's watcher, which nulls
        // tuijianrenId.
        if (requestCode == ActivitySign.Result.TUIJIANREN && resultCode == getActivity().RESULT_OK) {
            TuiJianRen tuiJianRen = (TuiJianRen) data.getExtras().get("tuijianren");
            textTJR.setText(tuiJianRen.getReferee_name());
            textTJRLTD.setText(tuiJianRen.getReferee_unit());
            tuijianrenId = tuiJianRen.getReferee_id();
        } else if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == getActivity().RESULT_OK) {
            // A new customer resets everything below it through initClearData10 before its pay
            // mode and invoice type are preselected; when the customer has exactly one bank
            // account, that account replaces pay_account in the field.
            BuyForm.DataBean.CustomerListBean customerListBean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
            bankAccountListBeanList = customerListBean.getBank_account_list();
            unit_code = customerListBean.getUnit_code();
            keHuId = customerListBean.getCustomer_id();
            khjlId = customerListBean.getManager_id();
            belongUnit = customerListBean.getUnit_code();
            textKeHu.setText(customerListBean.getCustomer_name());
            textPayLTD.setText(customerListBean.getPay_company());
            textPayZH.setText(customerListBean.getPay_account());
            textKeHuJL.setText(customerListBean.getManager_name());
            textJG.setText(customerListBean.getUnit_name());
            jgid = customerListBean.getUnit_code();
            textPhoneNum.setText(customerListBean.getManager_phone());

            if (bankAccountListBeanList != null && bankAccountListBeanList.size() == 1) {
                textPayZH.setText(bankAccountListBeanList.get(0).getBank_account());
            }

            initClearData10();
            initPayModel(customerListBean.getPay_mode());
            initFPLX(customerListBean.getInvoice_type());
            flagYFZ = "0";
            flagYHQ = "0";
        } else if (requestCode == ActivitySign.Result.MANAGER && resultCode == getActivity().RESULT_OK) {
            Manager1 manager = (Manager1) data.getExtras().getSerializable("manager");
            textKeHuJL.setText(manager.getmanager_name());
            khjlId = manager.getmanager_id();
            textJG.setText(manager.getUnit_name());
            jgid = manager.getUnit_code();
        } else if (requestCode == ActivitySign.Result.YHQ && resultCode == getActivity().RESULT_OK) {
            // Rebuilds the price from youpinDanJia1, captured when the picker opened: if an
            // earlier coupon or points result had lowered it (flagYHQ "1"), tempamount is added
            // back, then the new amount is taken off. Base 6500 with an earlier coupon of 50 shows
            // 6450; a new coupon of 30 gives 6450 + 50 − 30 = 6470 and tempamount becomes 30,
            // while clearing the coupon gives 6500.
            keYongYouHuiQuan = (NewKeYongYouHuiQuan) data.getExtras().getSerializable("coupon");

            flagYFZ = "0";

            // A null coupon means the user cleared it: the count panel returns and the coupon
            // fields empty, and because no coupon is held the setDJ write also resets tempamount
            // to "0".
            if (keYongYouHuiQuan == null) {

                linearLayout41.setVisibility(LinearLayout.VISIBLE);
                flag = "0";
                layout40.setVisibility(LinearLayout.GONE);
                if (flagYHQ.equals("0")) {
                    youpinDanJia1 = new BigDecimal(youpinDanJia1).add(new BigDecimal("0")).toString();
                } else {
                    youpinDanJia1 = new BigDecimal(youpinDanJia1).add(new BigDecimal(tempamount)).toString();
                }
                total_amount = "";
                youhuiquanId = "";
                distance = "";
                amount = "";
                LogU.e(TAG, "distance = " + distance + ";youhuiquanId = " + youhuiquanId + ";total_amount = " + total_amount);
                textSelectYHQ.setText("￥0元");

                double count = new Double(youpinDanJia1) - new Double("0");
                setDJ(FloatUtil.subZeroAndDot("" + count));


            } else {

                flag = "1";
                linearLayout41.setVisibility(LinearLayout.GONE);
                layout40.setVisibility(LinearLayout.VISIBLE);
                if (flagYHQ.equals("0")) {
                    youpinDanJia1 = new BigDecimal(youpinDanJia1).add(new BigDecimal("0")).toString();
                } else {
                    youpinDanJia1 = new BigDecimal(youpinDanJia1).add(new BigDecimal(tempamount)).toString();
                }

                youhuiquanId = keYongYouHuiQuan.getCoupon_id();
                total_amount = keYongYouHuiQuan.getTotal_amount();
                distance = keYongYouHuiQuan.getDistance();
                amount = keYongYouHuiQuan.getAmount();
                tempamount = amount;
                LogU.e("测试选择优惠券后数据===", youpinDanJia1);
                LogU.e(TAG, "distance = " + distance + ";youhuiquanId = " + youhuiquanId + ";total_amount = " + total_amount);

                // coupon_type picks the label: type "1" shows its distance in km, type "3" labels
                // total_amount as freight, and "2", "4" and any other type show total_amount in
                // yuan; the second value is the coupon amount in each case.
                String coupon_type = keYongYouHuiQuan.getCoupon_type();
                if (coupon_type.equals("1")) {
                    textView41.setText("优惠 ");
                    textView42.setText(distance);
                    textView43.setText(" 公里");
                    textView44.setText(amount);
                    textView45.setText(" 元");
                } else if (coupon_type.equals("2")) {
                    textView41.setText("优惠 ");
                    textView42.setText(total_amount);
                    textView43.setText(" 元");
                    textView44.setText(amount);
                    textView45.setText(" 元");
                } else if (coupon_type.equals("3")) {
                    textView41.setText("优惠 ");
                    textView42.setText(total_amount);
                    textView43.setText(" 元运费");
                    textView44.setText(amount);
                    textView45.setText(" 元");
                } else if (coupon_type.equals("4")) {
                    textView41.setText("优惠 ");
                    textView42.setText(total_amount);
                    textView43.setText(" 元");
                    textView44.setText(amount);
                    textView45.setText(" 元");
                } else {
                    textView41.setText("优惠 ");
                    textView42.setText(total_amount);
                    textView43.setText(" 元");
                    textView44.setText(amount);
                    textView45.setText(" 元");
                }
                // An empty price or amount counts as 0.
                double count = (TextUtils.isEmpty(youpinDanJia1) ? new BigDecimal("0") : new BigDecimal(youpinDanJia1))
                        .subtract(TextUtils.isEmpty(keYongYouHuiQuan.getAmount()) ? new BigDecimal("0") : new BigDecimal(keYongYouHuiQuan.getAmount())).doubleValue();
                setDJ(FloatUtil.subZeroAndDot("" + count));

            }
            // Set only after setDJ, so the rewrite above kept the coupon; a later manual price
            // edit clears it.
            isClear = true;
            flagYHQ = "1";
        } else if (requestCode == ActivitySign.Result.YOUFENZI && resultCode == getActivity().RESULT_OK) {
            String zuidiyouFenZi1 = "0";
            GouYouJiFenForm.DataBean data1 = (GouYouJiFenForm.DataBean) data.getExtras().getSerializable("youfenzi");      //获取传递的数据
            String youfenzi = data.getExtras().getString("youfenzi1");

            textShowYFZ1.setVisibility(View.GONE);
            layoutShowYFZ1.setVisibility(View.VISIBLE);                 //显示优惠总金额、用吨数、抵扣金额
            // Only the change in per-ton points discount is taken off, since any earlier discount
            // is already in the field: field 6500 with a new discount of 20 gives 6480, and
            // switching later from 20 to 30 gives 6480 − (30 − 20) = 6470.
            BigDecimal youpindanjia = (!TextUtils.isEmpty(editYPDJ.getText().toString().trim()) ? new BigDecimal(editYPDJ.getText().toString().trim()) : new BigDecimal("0")).subtract(new BigDecimal(data1.getScore_discount_price()).subtract(new BigDecimal(!TextUtils.isEmpty(score_discount_price) ? score_discount_price : zuidiyouFenZi1)));
            double count = youpindanjia.doubleValue();



            youpinDanJia2 = youpindanjia.toString();

            setDJ(FloatUtil.subZeroAndDot("" + count));
            total_youfenzi = youfenzi;
            score_discount_amount = data1.getScore_discount_amount() + "";
            score_discount_price = data1.getScore_discount_price() + "";


            textYouFenZi.setText(total_youfenzi);
            textYouFenZiYuan.setText(score_discount_amount);
            textYouFenZiDun.setText(score_discount_price);
            // Remembered so initYouFenZi can add the discount back when points are switched off.
            tempyoufenzi = score_discount_price;

            isClear = true;
            flagYHQ = "1";
            flagYFZ = "1";


        } else if (requestCode == ActivitySign.Result.GOUYOULIJIAN && resultCode == getActivity().RESULT_OK) {
            // A null result clears the promotion. The price is fetched again for the new promotion
            // with the quantity last read into gmsl, while initClearData15 drops coupon and points
            // at once, before that response arrives.
            gouYouLiJianForm = (GouYouLiJianForm) data.getExtras().getSerializable("gouyoulijian");
            if (gouYouLiJianForm == null) {
                textGouYouLiJian.setText("");
                promotionId = "";
                gouyoulijianflag = "1";
            } else {
                textGouYouLiJian.setText(gouYouLiJianForm.getPromotion_name());
                promotionId = gouYouLiJianForm.getPromotion_id();
            }
            requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit, promotionId, lowestPriceId);
            initClearData15();
        } else if (requestCode == ActivitySign.Result.GOUYOUZUIDIJIA && resultCode == getActivity().RESULT_OK) {
            // Same flow for the lowest-price right; its conflicts with coupons, points and
            // promotions are checked through lowestPriceId by those pickers.
            gouYouZuiDiJiaForm = (GouYouZuiDiJiaForm) data.getExtras().getSerializable("gouyouzuidijia");
            if (gouYouZuiDiJiaForm == null) {
                textGouYouZuiDiJia.setText("");
                lowestPriceId = "";
                gouyouzuidijiaflag = "1";
            } else {
                textGouYouZuiDiJia.setText(gouYouZuiDiJiaForm.getTitle());
                lowestPriceId = gouYouZuiDiJiaForm.getLowest_price_id();
            }

            requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit, promotionId, lowestPriceId);
            initClearData16();
        }

    }

    // 最低价权益 id 为 "1" 时按空值提交
    private String changeLowestPriceId(String lowestPriceId) {
        if (!TextUtils.isEmpty(lowestPriceId) && lowestPriceId.equals("1")) {
            return "";
        }

        return lowestPriceId;
    }

    // 已选最低价权益时不再提交立减活动 id
    private String change_promotionId(String promotionId, String lowSskEditText) {
        // Any lowest id that is neither empty nor "1" triggers the rule, and it blanks a promotion
        // id unless that id is empty or "0": with ids P and L, (P, L) gives "", ("0", L) gives
        // "0", and (P, "1") gives P.
        if (!TextUtils.isEmpty(lowSskEditText) && !lowSskEditText.equals("1")) {
            if (TextUtils.isEmpty(promotionId) || promotionId.equals("0")) {
                return promotionId;
            } else {
                return "";
            }
        }

        return promotionId;
    }

    /**
     * Fetches NORMALPRICEV4 for the selection. A response carrying max, min and normal price
     * writes the price through setDJ, which recomputes the total, stores the limit flags, shows
     * the volume, discount and points tips, and takes over the server's promotion and lowest-price
     * ids; a response missing any of the three prices changes nothing.
     */
    private void requestPrice(String keHuId, String gmsl, String youKuId, String youPinId, String belongUnit, String promotionId, String lowSskEditText) {

        // 两个 id 都还是初始值 "0" 时，才按返回结果决定是否显示立减和最低价入口
        boolean isInit = !TextUtils.isEmpty(lowSskEditText) && lowSskEditText.equals("0") && !TextUtils.isEmpty(promotionId) && promotionId.equals("0");

        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("customer_id", keHuId);
        param.put("buy_volume", gmsl);
        param.put("store_id", youKuId);
        param.put("oil_type", youPinId);
        param.put("belong_unit", belongUnit);
        param.put("buy_order_type", "2");
        // The sent ids are filtered: a chosen lowest-price right blanks the promotion
        // (change_promotionId), and a lowest id of "1" goes out empty.
        param.put("promotion_id", change_promotionId(promotionId, lowSskEditText));
        param.put("lowest_price_id", changeLowestPriceId(lowSskEditText));
        LogU.e("customer_id", keHuId);
        LogU.e("buy_volume", gmsl);
        LogU.e("store_id", youKuId);
        LogU.e("oil_type", youPinId);
        LogU.e("belong_unit", belongUnit);
        LogU.e("promotion_id", promotionId);
        LogU.e("lowest_price_id", lowSskEditText);
        okHttpHelper.post(Contants.API.NORMALPRICEV4, param, new SpotsCallback<NormalPrice>(getActivity()) {
            @Override
            public void onSuccess(String response, NormalPrice data) throws IOException {
                if (!TextUtils.isEmpty(data.getOil_max_price()) && !TextUtils.isEmpty(data.getOil_min_price()) && !TextUtils.isEmpty(data.getNormal_price())) {
                    LogU.e("onSuccess", "0000000000000000000000000000000000");
                    // topjg and buttomjg are stored here and logged by DjListener on each
                    // recompute.
                    topjg = new Float(data.getOil_max_price());
                    buttomjg = new Float(data.getOil_min_price());
                    ypdj1 = new Float(data.getNormal_price());
                    normal_price = data.getNormal_price();
                    setDJ(FloatUtil.subZeroAndDot(ypdj1 + ""));
                    discount_detail_message = data.getDiscount_detail_message();
                    is_limit_coupon = data.getIs_limit_coupon();
                    is_limit_trans_coupon = data.getIs_limit_trans_coupon();
                    is_limit_score = data.getIs_limit_score();

                    lowest_is_limit_coupon = data.getLowest_is_limit_coupon();
                    lowest_is_limit_trans_coupon = data.getLowest_is_limit_trans_coupon();
                    lowest_is_limit_score = data.getLowest_is_limit_score();

                    // A next_buy_volumn of "0" means no volume tip; otherwise the tip shows how
                    // many more tons earn the next per-ton discount.
                    if (data.getNext_buy_volumn().equals("0")) {
                        layoutTiShi.setVisibility(View.GONE);
                        textGYTiShi.setText("");
                    } else {
                        layoutTiShi.setVisibility(View.VISIBLE);
                        textGYTiShi.setText("再购买 " + data.getNext_buy_volumn() + " 吨，价格可再优惠 " + data.getNext_discount() + " 元/吨");
                    }
                    if (TextUtils.isEmpty(data.getDiscount_message())) {
                        layoutTiShi1.setVisibility(View.GONE);
                        textGYTiShi1.setText("");
                    } else {
                        layoutTiShi1.setVisibility(View.VISIBLE);
                        textGYTiShi1.setText(data.getDiscount_message());
                    }
                    if (TextUtils.isEmpty(data.getExpect_gain_score())) {
                        layoutTiShi2.setVisibility(View.GONE);
                        textGYTiShi2.setText("");
                    } else {
                        layoutTiShi2.setVisibility(View.VISIBLE);
                        textGYTiShi2.setText("购油成功后可获赠 " + data.getExpect_gain_score() + " 油分子");
                    }
                    // The response's ids replace the local ones, so later queries send what the
                    // server chose; the entry rows are shown or hidden only on the first query
                    // after a reset (isInit), so an empty id later does not hide a row already
                    // shown.
                    NewLPZTGouYouFragment1.this.promotionId = data.getPromotion_id();
                    lowestPriceId = data.getLowest_price_id();
                    if (isInit) {
                        layoutGouYouLiJian.setVisibility(TextUtils.isEmpty(NewLPZTGouYouFragment1.this.promotionId) ? View.GONE : View.VISIBLE);        // 没有活动隐藏
                        layoutGouYouZuiDiJia.setVisibility(TextUtils.isEmpty(lowestPriceId) ? View.GONE : View.VISIBLE);        // 没有活动隐藏
                    }
                    // The lowest-price row shows the right's title unless the id is empty or "1",
                    // in which case it shows the prompt to choose one.
                    textGouYouZuiDiJia.setText(!TextUtils.isEmpty(lowestPriceId) && !lowestPriceId.equals("1") ? data.getLowest_price_title() : ("请点击选择最低价权益"));
                    textGouYouLiJian.setText(NewLPZTGouYouFragment1.this.promotionId.equals("") ? "" : data.getPromotion_name());
                    // Supplying maxUseScore here is what unlocks the oil-point screen.
                    maxUseScore = data.getMax_use_score();
                    textShowYFZ.setText("(您当前可用油分子" + maxUseScore + "个)");


                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Retries once per fragment: isFlag is "1" only until the first failure of any
                // kind, and the retry uses the current fields rather than the arguments of the
                // failed call.
                if (isFlag.equals("1")) {
                    NewLPZTGouYouFragment1.this.requestPrice(NewLPZTGouYouFragment1.this.keHuId, NewLPZTGouYouFragment1.this.gmsl,
                            NewLPZTGouYouFragment1.this.youKuId, NewLPZTGouYouFragment1.this.youPinId,
                            NewLPZTGouYouFragment1.this.belongUnit, NewLPZTGouYouFragment1.this.promotionId, lowestPriceId);
                    LogU.e("onFailure", "111111111111111111111111");
                }
                isFlag = "0";
            }

            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
                if (isFlag.equals("1")) {
                    NewLPZTGouYouFragment1.this.requestPrice(NewLPZTGouYouFragment1.this.keHuId, NewLPZTGouYouFragment1.this.gmsl,
                            NewLPZTGouYouFragment1.this.youKuId, NewLPZTGouYouFragment1.this.youPinId,
                            NewLPZTGouYouFragment1.this.belongUnit, NewLPZTGouYouFragment1.this.promotionId, lowestPriceId);
                    LogU.e("onFailure", "22222222222222222222222");
                }
                isFlag = "0";
            }

            @Override
            public void onJsonError(Response response, int resultCode, Exception e) {
                super.onJsonError(response, resultCode, e);
                if (isFlag.equals("1")) {
                    NewLPZTGouYouFragment1.this.requestPrice(NewLPZTGouYouFragment1.this.keHuId, NewLPZTGouYouFragment1.this.gmsl,
                            NewLPZTGouYouFragment1.this.youKuId, NewLPZTGouYouFragment1.this.youPinId,
                            NewLPZTGouYouFragment1.this.belongUnit, NewLPZTGouYouFragment1.this.promotionId, lowestPriceId);
                    LogU.e("onFailure", "333333333333333333333333333");
                }
                isFlag = "0";
            }
        });
    }

    /**
     * Preselects a customer after the form load: the one a notice order names or, without a notice
     * order, the only customer when there is exactly one; without a match it stops. With a notice
     * order it then selects the oil type and depot, fills the quantity and fetches the price;
     * filling the quantity runs its watcher, which resets promotionId and lowestPriceId to "0", so
     * requestPrice sees the first-query case.
     */
    private void initCustomer() {
        if (mCustomerListBeenData == null || mCustomerListBeenData.size() == 0) {
            return;
        }
        BuyForm.DataBean.CustomerListBean customerListBean = null;

        if (noticeOrder != null) {
            for (BuyForm.DataBean.CustomerListBean customerListBean1 : mCustomerListBeenData) {
                if (!TextUtils.isEmpty(noticeOrder.getCustomer_id()) && noticeOrder.getCustomer_id().equals(customerListBean1.getCustomer_id())) {
                    customerListBean = customerListBean1;
                    break;
                }
            }

        } else if (mCustomerListBeenData.size() == 1)
            customerListBean = mCustomerListBeenData.get(0);

        if (customerListBean != null) {
            bankAccountListBeanList = customerListBean.getBank_account_list();
            unit_code = customerListBean.getUnit_code();
            keHuId = customerListBean.getCustomer_id();
            khjlId = customerListBean.getManager_id();
            belongUnit = customerListBean.getUnit_code();
            textKeHu.setText(customerListBean.getCustomer_name());
            textPayLTD.setText(customerListBean.getPay_company());
            textPayZH.setText(customerListBean.getPay_account());
            textKeHuJL.setText(customerListBean.getManager_name());
            textJG.setText(customerListBean.getUnit_name());
            jgid = customerListBean.getUnit_code();
            textPhoneNum.setText(customerListBean.getManager_phone());
            initFPLX(customerListBean.getInvoice_type());
            initPayModel(customerListBean.getPay_mode());

        } else
            return;
        if (noticeOrder == null)
            return;
        // If the notice order's oil type is not in the list, nothing more is filled and no price
        // is fetched; a depot not found leaves youKuId as it was.
        for (BuyForm.DataBean.OilTypeListBean oilTypeListBean : mOilTypeListBeanListData) {
            if (noticeOrder.getOil_item_id().equals(oilTypeListBean.getOil_item_id())) {
                textYP.setText(oilTypeListBean.getOil_item_name());
                youPinId = oilTypeListBean.getOil_item_id();
                mOilStorelistListBeanListData = oilTypeListBean.getOilstore_list();
                for (BuyForm.DataBean.OilTypeListBean.OilstoreListBean oilstoreListBean : mOilStorelistListBeanListData) {
                    if (noticeOrder.getStore_id().equals(oilstoreListBean.getStore_id())) {
                        textYouKu.setText(oilstoreListBean.getStore_name());
                        youKuId = oilstoreListBean.getStore_id();
                        break;
                    }
                }
                editGMSL.setText(noticeOrder.getBuy_volume() + "");
                requestPrice(noticeOrder.getCustomer_id(), noticeOrder.getBuy_volume() + "", youKuId, youPinId, belongUnit, promotionId, lowestPriceId);
                // refresh(true) makes initCountMoney query coupons, once customer, oil type,
                // depot, unit and quantity are set, even though the quantity field never lost
                // focus.
                refresh(true);
                break;
            }
        }
    }

    /**
     * Fills manager name, unit and phone from the form's manager list for khjlId; khjlId must be
     * non-null, and with no match the fields stay as they were.
     */
    private void initKHJL() {
        if (mManagerListBeenData == null || mManagerListBeenData.size() <= 0) {
            return;
        }
        for (BuyForm.DataBean.ManagerListBean managerListBean : mManagerListBeenData) {
            if (khjlId.equals(managerListBean.getManager_id())) {
                textKeHuJL.setText(managerListBean.getManager_name());
                textJG.setText(managerListBean.getUnit_name());
                jgid = managerListBean.getUnit_code();
                textPhoneNum.setText(managerListBean.getManager_phone());
                break;
            }
        }
    }


    /**
     * Picking an oil type other than the current one resets depot, quantity, price and offers
     * through initClearData11; the depot list then comes from the picked type. Indices map to
     * mOilTypeListBeanListData, the list the array was built from.
     */
    private void showOilList(final String[] array) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("选择油品")
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        BuyForm.DataBean.OilTypeListBean oilTypeListBean = mOilTypeListBeanListData.get(i);
                        if (!oilTypeListBean.getOil_item_id().equals(youPinId)) {
                            initClearData11();
                        }
                        textYP.setText(oilTypeListBean.getOil_item_name());
                        youPinId = oilTypeListBean.getOil_item_id();
                        mOilStorelistListBeanListData = oilTypeListBean.getOilstore_list();

                    }
                });
        builder.show();
    }

    /**
     * Picks from the given depot list, whether cached, fetched or bundled; a different depot
     * resets quantity, price and offers through initClearData12.
     */
    private void showOilStoreList(final List<BuyForm.DataBean.OilTypeListBean.OilstoreListBean> oilstores) {
        String[] array = oilStoreListBeanListDataToArray(oilstores);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("选择油库")
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        BuyForm.DataBean.OilTypeListBean.OilstoreListBean oilstoreListBean = oilstores.get(i);
                        if (!oilstoreListBean.getStore_id().equals(youKuId)) {
                            initClearData12();
                        }
                        textYouKu.setText(oilstoreListBean.getStore_name());
                        youKuId = oilstoreListBean.getStore_id();
                    }
                });
        builder.show();
    }


    /**
     * Shows the pay mode texts; payType keeps the picked field_value that request() compares with
     * "100".
     */
    private void showPayList(final String[] array) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("付款方式")
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {


                        BuyForm.DataBean.PayModeListBean payModeListBean = mPayModeListBeanListData.get(i);
                        textPayType.setText(payModeListBean.getField_text());
                        payType = payModeListBean.getField_value();

                    }
                });
        builder.show();
    }

    /**
     * Only the shown account number changes; no account id is stored.
     */
    private void showBankList(final String[] array) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("选择付款账户")
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        BuyForm.DataBean.CustomerListBean.BankAccountListBean bankAccountListBean = bankAccountListBeanList.get(i);
                        textPayZH.setText(bankAccountListBean.getBank_account());
                    }
                });
        builder.show();
    }

    /**
     * Keeps the picked invoice field_value in fapiaoType for the submit.
     */
    private void showFaPiaoTypeList(final String[] array) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("发票类型")
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        BuyForm.DataBean.PayInvoiceListBean payInvoiceListBean = mPayInvoiceListBeanListData.get(i);
                        textFPType.setText(payInvoiceListBean.getField_text());
                        fapiaoType = payInvoiceListBean.getField_value();
                    }
                });
        builder.show();
    }

    // 油库
    private String[] oilStoreListBeanListDataToArray(List<BuyForm.DataBean.OilTypeListBean.OilstoreListBean> mOilStorelistListBeanListData) {
        // A null list yields an empty array, so the dialog shows no items.
        String[] array = new String[mOilStorelistListBeanListData == null ? 0 : mOilStorelistListBeanListData.size()];
        for (int i = 0; i < array.length; i++) {
            BuyForm.DataBean.OilTypeListBean.OilstoreListBean item = mOilStorelistListBeanListData.get(i);
            array[i] = item.getStore_name();
        }
        return array;
    }

    // 油品
    private String[] oilTypeListBeanListDataToArray() {
        String[] array = new String[mOilTypeListBeanListData.size()];
        for (int i = 0; i < array.length; i++) {
            BuyForm.DataBean.OilTypeListBean item = mOilTypeListBeanListData.get(i);
            array[i] = item.getOil_item_name();
        }
        return array;
    }

    // 付款方式
    private String[] payModeListBeanListDataToArray() {
        String[] array = new String[mPayModeListBeanListData.size()];
        for (int i = 0; i < array.length; i++) {
            BuyForm.DataBean.PayModeListBean item = mPayModeListBeanListData.get(i);
            array[i] = item.getField_text();
        }
        return array;
    }

    // 付款账户
    private String[] bankListBeanListDataToArray() {
        String[] array = new String[bankAccountListBeanList.size()];
        for (int i = 0; i < array.length; i++) {
            BuyForm.DataBean.CustomerListBean.BankAccountListBean item = bankAccountListBeanList.get(i);
            array[i] = item.getBank_account();
        }
        return array;
    }

    // 发票类型
    private String[] payInvoiceListBeanListData() {
        String[] array = new String[mPayInvoiceListBeanListData.size()];
        for (int i = 0; i < array.length; i++) {
            BuyForm.DataBean.PayInvoiceListBean item = mPayInvoiceListBeanListData.get(i);
            array[i] = item.getField_text();
        }
        return array;
    }

    //未选优惠券
    private String toJson(String t1, String t2, String t3, String t4, String t5, String t6, String t7, String y1, String y2, String t8, String t9, String t10, String t11, String t12, String t13, String t14, String t15, String t16, String t17, String t18, String t19, String t20, String t21, String t22) {
        // The two price slots and t1 to t22 go positionally to NewGouYouLP; the retail/wholesale
        // mode is set on the bean before JSONUtil converts it.
        NewGouYouLP zongEX = new NewGouYouLP(t1, t2, t3, t4, t5, t6, t7, y1, y2, t8, t9, t10, t11, t12, t13, t14, t15, t16, t17, t18, t19, t20, t21, t22);
        zongEX.setIs_retail_wholesale(piLingRadioLayout.getIs_retail_wholesale());
        return JSONUtil.toJSON(zongEX);
    }

    //已选优惠券
    private String toJson1(String t1, String t2, String t3, String t4, String t5, String t6, String t7, String y1, String y2, String t8, String t9, String t10, String t11, String t12, String t13, String t14, String t15, String t16, String t17, String t18, String t19, String t20, String t21, String t22, String t23, String t24, String t25, String t26, String t27, String t28) {

        NewGouYouLP zongEX = new NewGouYouLP(t1, t2, t3, t4, t5, t6, t7, y1, y2, t8, t9, t10, t11, t12, t13, t14, t15, t16, t17, t18, t19, t20, t21, t22, t23, t24, t25, t26, t27, t28);
        zongEX.setIs_retail_wholesale(piLingRadioLayout.getIs_retail_wholesale());
        return JSONUtil.toJSON(zongEX);
    }


    //初始化付款方式
    private void initPayModel(String pay_mode12345678) {
        // Selects the pay mode whose field_value matches the customer's default; with no match the
        // previous selection stays.
        for (BuyForm.DataBean.PayModeListBean payModeListBean : mPayModeListBeanListData) {
            if (pay_mode12345678.equals(payModeListBean.getField_value())) {
                textPayType.setText(payModeListBean.getField_text());
                payType = payModeListBean.getField_value();
                break;
            }
        }
    }

    /**
     * Same matching for the customer's default invoice type.
     */
    private void initFPLX(String invoice_type) {
        for (BuyForm.DataBean.PayInvoiceListBean payInvoiceListBean : mPayInvoiceListBeanListData) {
            if (invoice_type.equals(payInvoiceListBean.getField_value())) {
                textFPType.setText(payInvoiceListBean.getField_text());
                fapiaoType = payInvoiceListBean.getField_value();
                break;
            }
        }
    }

    /**
     * Turning points on only shows the points entry; turning them off hides the applied figures,
     * empties the points fields and restores the price through initYouFenZi.
     */
    SwitchButton.OnToggleChanged onToggleChanged = new SwitchButton.OnToggleChanged() {
        @Override
        public void onToggle(boolean on) {
            // A chosen lowest-price right (non-empty, not "1" and not the default "0") excludes oil
            // points. The switch is turned back off with the listener detached, so this callback
            // does not run again for the forced change.
            if (!TextUtils.isEmpty(lowestPriceId) && !lowestPriceId.equals("1") && !lowestPriceId.equals("0")) {
                switchButton.setOnToggleChanged(null);
                switchButton.setToggleOff();
                switchButton.setOnToggleChanged(onToggleChanged);
                ToastUtils.show(getActivity(), "底价权益不能与油分子一起使用");
                return;
            }
            if (on) {
                layoutShowYFZ.setVisibility(View.VISIBLE);
            } else {
                layoutShowYFZ.setVisibility(View.GONE);

                layoutShowYFZ.setVisibility(View.GONE);
                textShowYFZ1.setVisibility(View.VISIBLE);
                layoutShowYFZ1.setVisibility(View.GONE);        //隐藏优惠信息

                textYouFenZi.setText("");
                textYouFenZiYuan.setText("");
                textYouFenZiDun.setText("");
                total_youfenzi = "";
                score_discount_amount = "";
                score_discount_price = "";
                initYouFenZi();

            }

        }
    };

    /**
     * Adds the remembered per-ton points discount back to the price field: 6480 with tempyoufenzi
     * 20 becomes 6500. tempyoufenzi returns to "0" so a second call adds nothing, and isClear is
     * false during setDJ so an applied coupon survives.
     */
    private void initYouFenZi() {
        String tempyoufenzi1 = TextUtils.isEmpty(editYPDJ.getText().toString().trim()) ? "0" : editYPDJ.getText().toString().trim();
        youpinDanJia2 = new BigDecimal(tempyoufenzi1).add(new BigDecimal(tempyoufenzi)).toString();       //恢复回去
        double count = new Double(youpinDanJia2);       //转换油品的单价为双精度
        tempyoufenzi = "0";
        isClear = false;
        setDJ(FloatUtil.subZeroAndDot("" + count));
    }

    /**
     * Reset for a new customer: clears oil type, depot, quantity, price, total, coupon, promotion,
     * lowest-price right, tips and oil points, and returns promotionId and lowestPriceId to "0";
     * flagYFZ and flagYHQ are left to the caller.
     */
    private void initClearData10() {   //初始化清除数据
        text46.setText("0");


        textYP.setText("请选择油品");
        flag = "0";
        gouyoulijianflag = "0";
        gouyouzuidijiaflag = "0";
        youPinId = "";
        textYouKu.setText("请选择采购油库");
        youKuId = "";
        // Clearing the quantity runs its watcher, which blanks the price and calls initClearData13
        // before this method goes on.
        editGMSL.setText("");
        setDJ("");
        textCountMoney.setText("");
        // Double.toString(0.0f) is "0.0", so the stored total is zero.
        countMoney1 = new BigDecimal(Double.toString(0.0f));


        textSelectYHQ.setText("");
        keYongYouHuiQuan = null;

        textGYTiShi.setText("");
        promotionId = "0";
        lowestPriceId = "0";
        layoutTiShi.setVisibility(View.GONE);
        textGYTiShi1.setText("");
        layoutTiShi1.setVisibility(View.GONE);
        textGYTiShi2.setText("");
        layoutTiShi2.setVisibility(View.GONE);

        layoutGouYouLiJian.setVisibility(View.GONE);
        textGouYouLiJian.setText("");
        layoutGouYouZuiDiJia.setVisibility(View.GONE);
        textGouYouZuiDiJia.setText("");

        linearLayout41.setVisibility(LinearLayout.VISIBLE);
        layout40.setVisibility(LinearLayout.GONE);
        textView42.setText("");
        textView44.setText("");
        youhuiquanId = "";
        total_amount = "";
        distance = "";
        amount = "";


        switchButton.setToggleOff();
        textShowYFZ.setText("(您当前可用油分子0个)");


        textSelectYHQ.setText("");
        layoutShowYFZ.setVisibility(View.GONE);
        textShowYFZ1.setVisibility(View.VISIBLE);
        layoutShowYFZ1.setVisibility(View.GONE);


        textYouFenZi.setText("");
        textYouFenZiYuan.setText("");
        textYouFenZiDun.setText("");
        total_youfenzi = "";
        score_discount_amount = "";
        score_discount_price = "";
    }

    /**
     * Reset for a new oil type or retail/wholesale mode: the same as initClearData10 except that
     * the oil type stays and both flags return to "0".
     */
    private void initClearData11() {   //初始化清除数据
        text46.setText("0");
        textYouKu.setText("请选择采购油库");

        gouyoulijianflag = "0";
        gouyouzuidijiaflag = "0";
        flag = "0";

        youKuId = "";
        editGMSL.setText("");
        setDJ("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0.0f));


        textSelectYHQ.setText("");
        keYongYouHuiQuan = null;

        textGYTiShi.setText("");
        promotionId = "0";
        lowestPriceId = "0";
        layoutTiShi.setVisibility(View.GONE);
        textGYTiShi1.setText("");
        layoutTiShi1.setVisibility(View.GONE);
        textGYTiShi2.setText("");
        layoutTiShi2.setVisibility(View.GONE);

        layoutGouYouLiJian.setVisibility(View.GONE);
        textGouYouLiJian.setText("");
        layoutGouYouZuiDiJia.setVisibility(View.GONE);
        textGouYouZuiDiJia.setText("");

        linearLayout41.setVisibility(LinearLayout.VISIBLE);
        layout40.setVisibility(LinearLayout.GONE);
        textView42.setText("");
        textView44.setText("");
        youhuiquanId = "";
        total_amount = "";
        distance = "";
        amount = "";


        switchButton.setToggleOff();
        textShowYFZ.setText("(您当前可用油分子0个)");


        textSelectYHQ.setText("");
        layoutShowYFZ.setVisibility(View.GONE);
        textShowYFZ1.setVisibility(View.VISIBLE);
        layoutShowYFZ1.setVisibility(View.GONE);


        textYouFenZi.setText("");
        textYouFenZiYuan.setText("");
        textYouFenZiDun.setText("");
        total_youfenzi = "";
        score_discount_amount = "";
        score_discount_price = "";
        flagYFZ = "0";
        flagYHQ = "0";
    }

    /**
     * Reset for a new depot: oil type and depot stay, while quantity, price and everything priced
     * from them go.
     */
    private void initClearData12() {   //初始化清除数据
        text46.setText("0");
        gouyoulijianflag = "0";
        gouyouzuidijiaflag = "0";
        flag = "0";

        editGMSL.setText("");
        setDJ("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0.0f));


        textSelectYHQ.setText("");
        keYongYouHuiQuan = null;

        textGYTiShi.setText("");
        promotionId = "0";
        lowestPriceId = "0";
        layoutTiShi.setVisibility(View.GONE);
        textGYTiShi1.setText("");
        layoutTiShi1.setVisibility(View.GONE);
        textGYTiShi2.setText("");
        layoutTiShi2.setVisibility(View.GONE);

        layoutGouYouLiJian.setVisibility(View.GONE);
        textGouYouLiJian.setText("");
        layoutGouYouZuiDiJia.setVisibility(View.GONE);
        textGouYouZuiDiJia.setText("");

        linearLayout41.setVisibility(LinearLayout.VISIBLE);
        layout40.setVisibility(LinearLayout.GONE);
        textView42.setText("");
        textView44.setText("");
        youhuiquanId = "";
        total_amount = "";
        distance = "";
        amount = "";


        switchButton.setToggleOff();
        textShowYFZ.setText("(您当前可用油分子0个)");


        textSelectYHQ.setText("");
        layoutShowYFZ.setVisibility(View.GONE);
        textShowYFZ1.setVisibility(View.VISIBLE);
        layoutShowYFZ1.setVisibility(View.GONE);


        textYouFenZi.setText("");
        textYouFenZiYuan.setText("");
        textYouFenZiDun.setText("");
        total_youfenzi = "";
        score_discount_amount = "";
        score_discount_price = "";
        flagYFZ = "0";
        flagYHQ = "0";
    }

    /**
     * Reset run by the quantity watcher: the quantity and price fields are left alone, since the
     * watcher blanks the price itself, while promotion, lowest-price right, tips, coupon and
     * points go.
     */
    private void initClearData13() {   //初始化清除数据
        text46.setText("0");
        gouyoulijianflag = "0";
        gouyouzuidijiaflag = "0";
        flag = "0";


        textSelectYHQ.setText("");
        keYongYouHuiQuan = null;

        textGYTiShi.setText("");
        promotionId = "0";
        lowestPriceId = "0";
        layoutTiShi.setVisibility(View.GONE);
        textGYTiShi1.setText("");
        layoutTiShi1.setVisibility(View.GONE);
        textGYTiShi2.setText("");
        layoutTiShi2.setVisibility(View.GONE);

        layoutGouYouLiJian.setVisibility(View.GONE);
        textGouYouLiJian.setText("");
        layoutGouYouZuiDiJia.setVisibility(View.GONE);
        textGouYouZuiDiJia.setText("");

        linearLayout41.setVisibility(LinearLayout.VISIBLE);
        layout40.setVisibility(LinearLayout.GONE);
        textView42.setText("");
        textView44.setText("");
        youhuiquanId = "";
        total_amount = "";
        distance = "";
        amount = "";


        switchButton.setToggleOff();
        textShowYFZ.setText("(您当前可用油分子0个)");


        textSelectYHQ.setText("");
        layoutShowYFZ.setVisibility(View.GONE);
        textShowYFZ1.setVisibility(View.VISIBLE);
        layoutShowYFZ1.setVisibility(View.GONE);


        textYouFenZi.setText("");
        textYouFenZiYuan.setText("");
        textYouFenZiDun.setText("");
        total_youfenzi = "";
        score_discount_amount = "";
        score_discount_price = "";
        flagYFZ = "0";
        flagYHQ = "0";
    }

    /**
     * Reset run when the price is edited by hand after a coupon or points result: only the coupon
     * and points go, and promotion, lowest-price right and both flags stay.
     */
    private void initClearData14() {   //初始化清除数据
        text46.setText("0");
        flag = "0";

        textSelectYHQ.setText("");
        keYongYouHuiQuan = null;


        linearLayout41.setVisibility(LinearLayout.VISIBLE);
        layout40.setVisibility(LinearLayout.GONE);
        textView42.setText("");
        textView44.setText("");
        youhuiquanId = "";
        total_amount = "";
        distance = "";
        amount = "";


        switchButton.setToggleOff();


        textSelectYHQ.setText("");
        layoutShowYFZ.setVisibility(View.GONE);
        textShowYFZ1.setVisibility(View.VISIBLE);
        layoutShowYFZ1.setVisibility(View.GONE);


        textYouFenZi.setText("");
        textYouFenZiYuan.setText("");
        textYouFenZiDun.setText("");
        total_youfenzi = "";
        score_discount_amount = "";
        score_discount_price = "";
    }

    /**
     * Reset after a new promotion pick: coupon and points go and both flags return to "0"; the
     * pending price request writes the new price.
     */
    private void initClearData15() {   //初始化清除数据
        text46.setText("0");
        textSelectYHQ.setText("");
        keYongYouHuiQuan = null;
        flag = "0";

        linearLayout41.setVisibility(LinearLayout.VISIBLE);
        layout40.setVisibility(LinearLayout.GONE);
        textView42.setText("");
        textView44.setText("");
        youhuiquanId = "";
        total_amount = "";
        distance = "";
        amount = "";


        switchButton.setToggleOff();


        textSelectYHQ.setText("");
        layoutShowYFZ.setVisibility(View.GONE);
        textShowYFZ1.setVisibility(View.VISIBLE);
        layoutShowYFZ1.setVisibility(View.GONE);


        textYouFenZi.setText("");
        textYouFenZiYuan.setText("");
        textYouFenZiDun.setText("");
        total_youfenzi = "";
        score_discount_amount = "";
        score_discount_price = "";
        flagYFZ = "0";
        flagYHQ = "0";
    }

    /**
     * Same as initClearData15, run after a lowest-price pick.
     */
    private void initClearData16() {   //初始化清除数据
        flag = "0";
        text46.setText("0");
        textSelectYHQ.setText("");
        keYongYouHuiQuan = null;

        linearLayout41.setVisibility(LinearLayout.VISIBLE);
        layout40.setVisibility(LinearLayout.GONE);
        textView42.setText("");
        textView44.setText("");
        youhuiquanId = "";
        total_amount = "";
        distance = "";
        amount = "";


        switchButton.setToggleOff();


        textSelectYHQ.setText("");
        layoutShowYFZ.setVisibility(View.GONE);
        textShowYFZ1.setVisibility(View.VISIBLE);
        layoutShowYFZ1.setVisibility(View.GONE);


        textYouFenZi.setText("");
        textYouFenZiYuan.setText("");
        textYouFenZiDun.setText("");
        total_youfenzi = "";
        score_discount_amount = "";
        score_discount_price = "";
        flagYFZ = "0";
        flagYHQ = "0";
    }

//刷新可用优惠券数量

    private void requestYouHuiQuanData() {
        // Queries usable coupons for the current selection and the displayed total, with
        // coupon_type "1" and buy_mode "0" fixed and the freight fields empty. The count lands in
        // text46 and the panel switches to the count view.
        HashMap map = new HashMap();
        map.put("coupon_type", "1");
        map.put("customer_id", keHuId);
        map.put("oil_item_id", youPinId);
        map.put("store_id", youKuId);
        map.put("distance", "");
        map.put("trans_cost", "");
        map.put("unit_code", belongUnit);
        map.put("total_amount", "" + textCountMoney.getText().toString());
        map.put("buy_volume", gmsl);
        map.put("buy_mode", "0");
        map.put("oil_ton_fare", "");
        map.put("company_id", "");
        map.put("promotion_id", promotionId);
        map.put("lowest_price_id", changeLowestPriceId(lowestPriceId));

        okHttpHelper.post(Contants.API.KEYONGYOUHUIQUAN3, map, new SpotsCallback<NewKeYongYouHuiQuan1>(getActivity()) {
            @Override
            public void onSuccess(String response, NewKeYongYouHuiQuan1 data) throws IOException {
                int coupon_count = data.getCoupon_count();
                LogU.e("打印可用优惠券数量", "=" + coupon_count);

                linearLayout41.setVisibility(LinearLayout.VISIBLE);
                layout40.setVisibility(LinearLayout.GONE);

                text46.setVisibility(View.VISIBLE);
                text47.setVisibility(View.VISIBLE);
                text46.setText("" + coupon_count);

            }
        });
    }


    /**
     * Shows an info dialog with one acknowledge button whose handler does nothing itself; it
     * presents the discount details from the price response.
     */
    private void showDialog1(String msg1, String msg2) {
        new CustomAlertDialog(getActivity()).builder()
                .setCancelable(true)
                .setTitle(msg1)
                .setMsg(msg2)
                .setOkButton("知道了", "1", 0, "",
                        "", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
    }


    /**
     * huoDongBeans keeps every fetched activity that names reward units; beanList keeps the first
     * activity for each distinct reward-unit text, for the strip.
     */
    List<HuoDongBean> huoDongBeans = new ArrayList<>();
    List<HuoDongBean> beanList = new ArrayList<>();

    /**
     * Fetches active activities of tag categories 1 and 2 in one page; a page size of
     * Integer.MAX_VALUE asks for all of them at once. Exceptions while filtering are swallowed and
     * leave the strip unset.
     */
    private void requestHuoDong() {
        HashMap<String, Object> param = new HashMap<String, Object>();
        try {
            param.put("activity_status", "1");
            param.put("tag_category_list", "1,2");
            param.put("page_no", "1");
            param.put("page_size", "2147483647");
        } catch (Exception e) {
        }
        okHttpHelper.post(Contants.API.GETHUODONG, param, new SpotsCallback<BaseBean<HuoDongBean>>(getActivity(), false) {
            @Override
            public void onSuccess(String response, BaseBean<HuoDongBean> data) throws IOException {
                try {
                    huoDongBeans.clear();
                    for (int i = 0; i < data.getData().size(); i++) {
                        if (!TextUtils.isEmpty(data.getData().get(i).getReward_unit_type_names())) {
                            huoDongBeans.add(data.getData().get(i));
                        }
                    }
                    // The strip is built only when at least one activity qualifies; otherwise
                    // huodong_rc gets no adapter from here.
                    if (huoDongBeans.size() > 0) {
                        initHuoDongRC();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * De-duplicates by reward-unit text, keeping the first activity of each, and shows them as a
     * horizontal strip; a tap hands the full, undeduplicated list to the host activity's dialog.
     */
    private void initHuoDongRC() {
        beanList.clear();
        for (HuoDongBean huoDongBean : huoDongBeans) {
            boolean isHave = false;
            for (HuoDongBean bean : beanList) {
                if (huoDongBean.getReward_unit_type_names().equals(bean.getReward_unit_type_names())) {
                    isHave = true;
                    break;
                }
            }
            if (!isHave)
                beanList.add(huoDongBean);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);           //设置水平方向
        huodong_rc.setLayoutManager(linearLayoutManager);
        HuoDongsAdapter adapter = new HuoDongsAdapter(getContext(), R.layout.huodongs_item, false, beanList);
        adapter.setHuoDongListener(new HuoDongsAdapter.HuoDongListener() {
            @Override
            public void click() {
                ((NewGouYouActivity1) getActivity()).showHuoDongDialog(huoDongBeans);
            }
        });
        huodong_rc.setAdapter(adapter);
    }


}
