/*
 * Builds and submits a self-pickup oil purchase order on an Android screen. On start it posts to
 * the BUYFORM endpoint and keeps the returned customer, manager, oil type, pay mode and invoice
 * lists, which feed the pick dialogs and the auto-fill of a single customer. The user picks a
 * customer, then an oil, then a depot, and types a quantity; a unit price is then fetched from
 * NORMALPRICE or typed in. Text watchers on the quantity and price fields keep ypsl, ypdj1 and the
 * shown total in step, and picking a coupon rewrites the unit price. The submit button follows the
 * agreement checkbox; it validates the form in request() and posts the order through requestBuy().
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.activity.helper.ManagerActivity;
import com.ixbero.shihua.activity.pcenter.SelectYouHuiQuanForLXRActivity;
import com.ixbero.shihua.activity.pcenter.setting.ShouHuoAdrActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.GouYouLP;
import com.ixbero.shihua.bean.KeYongYouHuiQuan;
import com.ixbero.shihua.bean.Manager1;
import com.ixbero.shihua.bean.NormalPrice;
import com.ixbero.shihua.bean.TuiJianRen;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.NumUtil;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

/**
 * Screen state lives in the fields below. The picked ids are sent with the order, while the
 * placeholder texts of the TextViews show whether a choice has been made yet.
 */
public class NewLPZTForLXRActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "NewLPZTForLXRActivity";
    @ViewInject(R.id.ac_lpzt_goumai_getprice)
    private TextView textGetPrice;
    @ViewInject(R.id.ac_ypjs_select)
    private TextView textSelect;
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutYP;
    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutYK;
    @ViewInject(R.id.ac_ypjs_pay_model)
    private RelativeLayout layoutPayModel;
    @ViewInject(R.id.ac_ypjs_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;
    @ViewInject(R.id.ac_ypjs_tuijianren_select)
    private TextView textTjrSelect;
    @ViewInject(R.id.ac_ypjs_select_kehujl)
    private TextView textSelectKHJL;
    @ViewInject(R.id.fg_shenpi3_yhmoney1)
    private TextView textSelectYHQ;
    @ViewInject(R.id.ac_ypjs_title)
    private CustomTitle customTitle;

    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKeHu;
    @ViewInject(R.id.ac_ypjs_pay_ltd)
    private EditText textPayLTD;
    @ViewInject(R.id.ac_ypjs_pay_zh)
    private EditText textPayZH;
    @ViewInject(R.id.ac_ypjs_kehu_manager)
    private TextView textKeHuJL;
    @ViewInject(R.id.ac_ypjs_jigou)
    private TextView textJG;
    @ViewInject(R.id.ac_ypjs_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textYP;
    @ViewInject(R.id.ac_ypjs_youku)
    private TextView textYouKu;
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;
    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;
    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textCountMoney;
    @ViewInject(R.id.ac_ypjs_pay_type)
    private TextView textPayType;
    @ViewInject(R.id.ac_ypjs_fapiao_type)
    private TextView textFPType;
    @ViewInject(R.id.ac_ypjs_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_ypjs_btn)
    private Button mButton;
    @ViewInject(R.id.ac_ypjs_select9)
    private TextView selectBank;
    @ViewInject(R.id.ac_ypjs_beizhu)
    private TextView textBZ;
    @ViewInject(R.id.ac_ypjs_tuijianren_ltd)
    private TextView textTJRLTD;
    @ViewInject(R.id.ac_gaokehushu)
    private TextView textGKHS;
    @ViewInject(R.id.ac_gouyou_xieyi_cb)
    private CheckBox cbXy;
    @ViewInject(R.id.ac_gouyou_xieyi)
    private TextView textXY;
    @ViewInject(R.id.ac_dianzi_xiaoshouhetong)
    private TextView textDZXSHT;

    /**
     * Id of the chosen customer, set by initCustomer or by the CUSTOMER result; the coupon, price,
     * contract and customer-count actions refuse to run while it is empty.
     */
    private String keHuId;
    /**
     * Manager id, taken first from the customer record and replaced when a manager is picked
     * through request MANAGER.
     */
    private String khjlId;
    /**
     * Unit code sent as unit_code; the customer's unit_code sets it, and a picked manager's unit
     * code overrides it.
     */
    private String jgid;
    private String kehu;
    private String kehuJl;
    private String phoneNum;
    private String gmsl;
    private String tuijianrenId;
    private String yp;
    /**
     * Oil item id from the oil dialog; set to "" by clearContent, and compared by showOilList to
     * decide whether the later choices must be cleared.
     */
    private String youPinId;
    private String youKu;
    /**
     * Depot id from the depot dialog; set to "" by clearContent and clearContent1.
     */
    private String youKuId;
    private String ypdj;

    private String jg;
    private String payType;
    private String payType1;
    private String tjr;
    private String tjrLtd;
    private String countMoney;
    private String payZh;
    private String payItd;
    private String fpType;
    private String bz;
    /**
     * Exact product of unit price and quantity, computed in refresh and reset to zero by the clear
     * methods; initCountMoney formats it for display.
     */
    private BigDecimal countMoney1;
    /**
     * Unit price parsed from editYPDJ by its watcher, and also set directly from a NORMALPRICE
     * reply; it is sent as both buy_price and transfer_price.
     */
    private float ypdj1;

    /**
     * Coupon currently applied to the unit price, or null. Its amount has already been taken off
     * the price field, so replacing it must add that amount back first.
     */
    private KeYongYouHuiQuan keYongYouHuiQuan;
    private String fapiaoType;
    /**
     * These lists start empty and are replaced by the BUYFORM reply. The pick dialogs index into
     * them with the position the user tapped, so each menu array is built from the same list the
     * dialog reads.
     */
    private List<BuyForm.DataBean.ManagerListBean> mManagerListBeenData=new ArrayList<>();
    private List<BuyForm.DataBean.OilTypeListBean> mOilTypeListBeanListData=new ArrayList<>();
    /**
     * Depots of the oil picked last. It is filled only in showOilList, so the depot row reports
     * that an oil is needed while it is empty.
     */
    private List<BuyForm.DataBean.OilTypeListBean.OilstoreListBean> mOilStorelistListBeanListData=new ArrayList<>();
    private List<BuyForm.DataBean.PayModeListBean> mPayModeListBeanListData=new ArrayList<>();
    private List<BuyForm.DataBean.PayInvoiceListBean> mPayInvoiceListBeanListData=new ArrayList<>();
    /**
     * Bank accounts of the chosen customer. The account picker refuses to open while this is null
     * or empty.
     */
    private List<BuyForm.DataBean.CustomerListBean.BankAccountListBean> bankAccountListBeanList=new ArrayList<>();
    private List<BuyForm.DataBean.CustomerListBean> mCustomerListBeenData=new ArrayList<>();
    /**
     * Quantity parsed from editGMSL, 0 when the field is empty or holds only ".".
     */
    private double ypsl=0;

    /**
     * Customer's unit code, sent as belong_unit to NORMALPRICE and as accept_branch to the
     * contract and customer-count screens.
     */
    private String belongUnit;
    private float topjg;
    private float buttomjg;
    /**
     * When true, the next change to the price field drops the applied coupon. It is set after a
     * coupon is applied and cleared while the coupon picker is open.
     */
    private boolean isClear;
    /**
     * Retry gate for requestPrice failures. Any failure callback sets it to "0" and nothing sets
     * it back here, so one retry at most happens in the life of this activity.
     */
    private String isFlag="1";

    /**
     * Layout hook from BaseActivity; the ViewInject fields refer to views in this layout.
     */
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_lpzt_for_lxr);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("两票自提");
        // EdittextUtils helpers are attached to the price and quantity fields before any watcher
        // is added in initListener.
        EdittextUtils.to2(editYPDJ);
        EdittextUtils.to3(editGMSL);
    }

    @Override
    protected void initData() {
        // The form lists come only from this request, so the dialogs show empty menus until it
        // succeeds.
        requestBuyForm();
    }

    private void requestBuyForm() {
        // one_ticket_flag 2 and buy_order_type "2" select the list variant for this order type;
        // user_type comes from the logged-in user.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        map.put("one_ticket_flag", 2);
        map.put("buy_order_type","2");
        okHttpHelper.post(Contants.API.BUYFORM, map, new SpotsCallback<BuyForm>(this) {

            @Override
            public void onSuccess(String message, BuyForm buyForm) throws IOException {
                // Each list is replaced wholesale by the reply. If a getter returns null, the
                // later size checks and loops in this class will fail on it.
                mCustomerListBeenData=buyForm.getData().getCustomer_list();
                mManagerListBeenData=buyForm.getData().getManager_list();
                mOilTypeListBeanListData=buyForm.getData().getOil_type_list();
                mPayModeListBeanListData=buyForm.getData().getPay_mode_list();
                mPayInvoiceListBeanListData=buyForm.getData().getPay_invoice_list();
                // Runs only after the lists are stored, because it looks up pay mode and invoice
                // type in them.
                initCustomer();
            }
        });
    }

    /**
     * Recomputes the total from ypdj1 and ypsl. Both watchers call it, so editing either field
     * updates the total.
     */
    private void refresh() {

        if (ypdj1 >= 0 && ypsl >= 0) {

            LogU.e(TAG, "ypdj1" + ypdj1 + "^^^^^ypsl" + ypsl);
            // Building BigDecimal from Float.toString and Double.toString keeps the short decimal
            // forms, so 6400.5 times 12.5 gives exactly 80006.25 and not a binary float
            // approximation.
            BigDecimal bigDecimal1 = new BigDecimal(Float.toString(ypdj1));
            BigDecimal bigDecimal2 = new BigDecimal(Double.toString(ypsl));
            countMoney1 = bigDecimal1.multiply(bigDecimal2);

            initCountMoney();
        }

    }

    /**
     * Posts the validated order. It reads the fields that request() has just filled, so it must be
     * called only after that validation passes.
     */
    private void requestBuy() {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("buy_order_type", 2);
        // The amount sent is taken from the shown total text, after NumUtil.etostr, not from
        // countMoney1.
        String countMoney2 = NumUtil.etostr(textCountMoney.getText().toString().trim());
        LogU.e(TAG,"金额："+countMoney2);
        // Without a coupon the order goes through toJson; with one, toJson1 also adds the coupon
        // id, its total amount and its per-unit amount.
        if (keYongYouHuiQuan == null) {
            map.put("data",toJson(keHuId, khjlId, phoneNum, jgid, youPinId, gmsl, youKuId, ypdj1 + "", ypdj1 + "", countMoney2, payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz));
        } else {
            map.put("data",toJson1(keHuId, khjlId, phoneNum, jgid, youPinId, gmsl, youKuId, ypdj1 + "", ypdj1 + "", countMoney2, payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz, keYongYouHuiQuan.getCoupon_id(),keYongYouHuiQuan.getTotal_amount(),keYongYouHuiQuan.getAmount()));
        }

        // On success it shows the server's message, opens the order-done screen and closes this
        // one, so the form cannot be sent twice from the same screen.
        okHttpHelper.post(Contants.API.BUY, map, new SpotsCallback<BaseBean<Object>>(this) {

            @Override
            public void onSuccess(String message, BaseBean<Object> baseBean) throws IOException{

                ToastUtils.show(NewLPZTForLXRActivity.this, baseBean.getStatus().getMessage());
                startActivity(new Intent(NewLPZTForLXRActivity.this,GouYouOrderOkActivity.class));
                finish();

            }
        });

    }

    @Override
    protected void initListener() {


        // The back arrow in the custom title closes the screen without saving anything.
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewLPZTForLXRActivity.this.finish();
            }
        });
        textSelect.setOnClickListener(this);
        layoutYP.setOnClickListener(this);
        layoutYK.setOnClickListener(this);
        layoutPayModel.setOnClickListener(this);

        // The account picker needs a customer with at least one bank account; otherwise a toast is
        // shown.
        selectBank.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {

                                              if (bankAccountListBeanList != null && bankAccountListBeanList.size() != 0) {
                                                  showBankList(bankListBeanListDataToArray());
                                              } else {
                                                  ToastUtils.show(NewLPZTForLXRActivity.this,"付款账户为空无法选择");
                                              }
                                          }
                                      });

        layoutFaPiaoType.setOnClickListener(this);
        textTjrSelect.setOnClickListener(this);
        textSelectKHJL.setOnClickListener(this);
        // Before the coupon picker opens, the customer, oil, depot, quantity and unit price must
        // all be set. The customer, quantity, oil and depot are passed on so the picker can filter
        // the coupons that apply.
        textSelectYHQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(NewLPZTForLXRActivity.this, "请选择用户");

                    return;
                }
                if (TextUtils.isEmpty(youPinId)) {
                    ToastUtils.show(NewLPZTForLXRActivity.this, "请选择购买油品");

                    return;
                }
                if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(NewLPZTForLXRActivity.this, "请选择采购油库");

                    return;
                }
                gmsl = editGMSL.getText().toString().trim();
                if (TextUtils.isEmpty(gmsl)) {
                    ToastUtils.show(NewLPZTForLXRActivity.this, "请输入购买数量");

                    return;
                }
                if (TextUtils.isEmpty(editYPDJ.getText().toString().trim())) {
                    ToastUtils.show(NewLPZTForLXRActivity.this, "油品单价不能为空");

                    return;
                }
                // Cleared so that the price rewrite done when the coupon result comes back does
                // not drop the new coupon through the price watcher.
                isClear=false;
                Intent intent = new Intent(NewLPZTForLXRActivity.this, SelectYouHuiQuanForLXRActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("volume", gmsl);
                intent.putExtra("youpinid", youPinId);
                intent.putExtra("youkuid", youKuId);
                startActivityForResult(intent, ActivitySign.Result.YHQ);
            }
        });
        // Manual price lookup. It needs a customer, an oil and a depot, recognised by their
        // placeholder texts being gone, plus a quantity.
        textGetPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(NewLPZTForLXRActivity.this, "请选择客户");
                    return;
                }

                yp = textYP.getText().toString().trim();
                if (yp.equals("请选择油品")) {
                    ToastUtils.show(NewLPZTForLXRActivity.this, "购买油品不能为空");
                    return;
                }
                youKu = textYouKu.getText().toString().trim();
                if (youKu.equals("请选择采购油库")) {
                    ToastUtils.show(NewLPZTForLXRActivity.this, "采购油库不能为空");
                    return;
                }
                gmsl = editGMSL.getText().toString().trim();
                if (TextUtils.isEmpty(gmsl)) {
                    ToastUtils.show(NewLPZTForLXRActivity.this, "购买数量不能为空");

                    return;
                }
                requestPrice(keHuId, gmsl,youKuId,youPinId,belongUnit);
            }
        });
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                request();
            }
        });
        // Losing focus on the quantity field runs the same checks as the price button and then
        // asks for a price, so leaving the field refreshes the unit price.
        editGMSL.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


                if (hasFocus == false) {

                    if (TextUtils.isEmpty(keHuId)) {
                        ToastUtils.show(NewLPZTForLXRActivity.this, "请选择客户");
                        return;
                    }

                    yp = textYP.getText().toString().trim();
                    if (yp.equals("请选择油品")) {
                        ToastUtils.show(NewLPZTForLXRActivity.this, "购买油品不能为空");
                        return;
                    }
                    youKu = textYouKu.getText().toString().trim();
                    if (youKu.equals("请选择采购油库")) {
                        ToastUtils.show(NewLPZTForLXRActivity.this, "采购油库不能为空");
                        return;
                    }
                    gmsl = editGMSL.getText().toString().trim();
                    if (TextUtils.isEmpty(gmsl)) {
                        ToastUtils.show(NewLPZTForLXRActivity.this, "购买数量不能为空");

                        return;
                    }

                    requestPrice(keHuId, gmsl,youKuId,youPinId,belongUnit);

                }
            }
        });
        textXY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NewLPZTForLXRActivity.this,GouYouFuWuXieYiActivity.class));
            }
        });
        // A quantity edit first blanks the unit price. The price watcher then sets ypdj1 to 0 and
        // the total to 0, and the price stays empty until a lookup or manual entry sets it again.
        editGMSL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editYPDJ.setText("");
                if (s.length()>0) {
                    String substring = editGMSL.getText().toString().trim();
                    // Takes the last character to detect input such as "12.", which is parsed as
                    // 12; a lone "." becomes "" and counts as 0.
                    String substring1 = substring.substring(substring.length() - 1, substring.length());
                    // 去掉末尾的小数点再解析
                    if (substring1.equals(".")) {
                        substring = substring.substring(0, substring.length() - 1);
                    }

                    ypsl = substring.isEmpty() ? 0 : new Double(substring);
                }else {
                    ypsl=0;
                }
                refresh();
            }
        });
        // Parses the unit price, drops the coupon when isClear is set, and recomputes the total.
        // It fires for user edits and for setText calls made by this class.
        editYPDJ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0) {
                    // An empty field maps to 0. Any other text is parsed as a float, so text that
                    // is not a number throws here.
                    ypdj1 = new Float(editYPDJ.getText().toString().trim());
                }else {
                    ypdj1=0;
                }
                LogU.e(TAG, "最低价" + buttomjg);
                LogU.e(TAG, "最高价" + topjg);
                LogU.e(TAG, "单价" + ypdj1);
                // Only a price change made after a coupon was applied removes it. The rewrite done
                // inside the coupon result runs while isClear is still false.
                if (isClear){
                    clearContent3();
                }

                refresh();

            }
        });
        // The submit button follows the agreement checkbox: checked enables it and uses the normal
        // background, unchecked disables it and greys it out.
        cbXy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    mButton.setBackgroundResource(R.drawable.login);
                    mButton.setClickable(true);
                    mButton.setEnabled(true);
                }else {
                    mButton.setBackgroundResource(R.drawable.login_h);
                    mButton.setClickable(false);
                    mButton.setEnabled(false);
                }
            }
        });
        // The electronic sales contract screen needs a chosen customer and receives its id,
        // belongUnit and pjfgs "1".
        textDZXSHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(NewLPZTForLXRActivity.this,"请选择客户名称");
                    return;
                }
                Intent intent = new Intent(NewLPZTForLXRActivity.this, GouYouDianZiXiaoShouHeTongActivity.class);
                intent.putExtra("customer_id",keHuId);
                intent.putExtra("accept_branch",belongUnit);
                intent.putExtra("pjfgs","1");
                startActivity(intent);

            }
        });
        // Keeps tuijianrenId tied to the text. Any edit, including setText from a referee result,
        // clears the id.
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

        // The customer-count screen gets the same extras as the contract screen, but with pjfgs
        // "2".
        textGKHS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(NewLPZTForLXRActivity.this,"请选择客户名称");
                    return;
                }
                Intent intent = new Intent(NewLPZTForLXRActivity.this, GaoKeHuShuActivity.class);
                intent.putExtra("customer_id",keHuId);
                intent.putExtra("accept_branch",belongUnit);
                intent.putExtra("pjfgs","2");
                startActivity(intent);

            }
        });

    }

    /**
     * Fills the customer, manager, unit, phone, payment and bank data from the single listed
     * customer, and presets invoice type and pay mode by value.
     */
    private void initCustomer() {

        // Auto-fills only when the form lists exactly one customer. With none or several, the
        // customer must be picked through request CUSTOMER.
        if (mCustomerListBeenData.size()==1) {

            BuyForm.DataBean.CustomerListBean customerListBean = mCustomerListBeenData.get(0);
            keHuId=customerListBean.getCustomer_id();
            khjlId=customerListBean.getManager_id();
            belongUnit=customerListBean.getUnit_code();
            textKeHu.setText(customerListBean.getCustomer_name());
            textPayLTD.setText(customerListBean.getPay_company());
            textPayZH.setText(customerListBean.getPay_account());
            textKeHuJL.setText(customerListBean.getManager_name());
            textJG.setText(customerListBean.getUnit_name());
            jgid=customerListBean.getUnit_code();
            textPhoneNum.setText(customerListBean.getManager_phone());
            bankAccountListBeanList = customerListBean.getBank_account_list();
            initFPLX(customerListBean.getInvoice_type());
            initPayModel(customerListBean.getPay_mode());

        }

    }

    /**
     * Asks NORMALPRICE for the unit price of the given customer, quantity, depot, oil and unit.
     * The failure handlers retry with the activity's current fields, not with these parameters.
     */
    private void requestPrice(String keHuId, String gmsl, String youKuId, String oilType, String belongUnit) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("customer_id", keHuId);
        map.put("buy_volume",gmsl);
        map.put("store_id", youKuId);

        map.put("oil_type", oilType);
        map.put("belong_unit",belongUnit);
        map.put("buy_order_type","2");
        LogU.e("customer_id", keHuId);
        LogU.e("buy_volume", gmsl);
        LogU.e("store_id", youKuId);
        LogU.e("oil_type", oilType);
        LogU.e("belong_unit", belongUnit);
        okHttpHelper.post(Contants.API.NORMALPRICE, map, new SpotsCallback<NormalPrice>(this) {

            @Override
            public void onSuccess(String message, NormalPrice normalPrice) throws IOException {
                // The reply is used only when max, min and normal price are all present; otherwise
                // the price field is left as it is.
                if (!TextUtils.isEmpty(normalPrice.getOil_max_price()) && !TextUtils.isEmpty(normalPrice.getOil_min_price()) && !TextUtils.isEmpty(normalPrice.getNormal_price())) {
                    LogU.e("onSuccess", "0000000000000000000000000000000000");
                    topjg = new Float(normalPrice.getOil_max_price());
                    buttomjg = new Float(normalPrice.getOil_min_price());
                    ypdj1 = new Float(normalPrice.getNormal_price());
                    // Writing the price fires the price watcher, which parses ypdj1 again from the
                    // shown text and recomputes the total.
                    editYPDJ.setText(FloatUtil.subZeroAndDot("" + ypdj1));
                }


            }

            // 失败时只重试一次
            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

                // Only the first failure of any kind retries. isFlag is shared by the three
                // failure callbacks, so one retry covers them all.
                if (isFlag.equals("1")){
                    requestPrice(NewLPZTForLXRActivity.this.keHuId, NewLPZTForLXRActivity.this.gmsl,NewLPZTForLXRActivity.this.youKuId,youPinId,NewLPZTForLXRActivity.this.belongUnit);
                    LogU.e("onFailure", "111111111111111111111111");
                }
                isFlag="0";
            }

            // Same single retry as onFailure, for the callback's error path.
            @Override
            public void onError(String call, int id) {
                super.onError(call, id);
                if (isFlag.equals("1")){
                    requestPrice(NewLPZTForLXRActivity.this.keHuId, NewLPZTForLXRActivity.this.gmsl,NewLPZTForLXRActivity.this.youKuId,youPinId,NewLPZTForLXRActivity.this.belongUnit);
                    LogU.e("onFailure", "22222222222222222222222");
                }
                isFlag="0";
            }

            // Same single retry, for a reply that could not be parsed as JSON.
            @Override
            public void onJsonError(Response response, int id, Exception e) {
                super.onJsonError(response, id, e);
                if (isFlag.equals("1")){
                    requestPrice(NewLPZTForLXRActivity.this.keHuId, NewLPZTForLXRActivity.this.gmsl,NewLPZTForLXRActivity.this.youKuId,youPinId,NewLPZTForLXRActivity.this.belongUnit);
                    LogU.e("onFailure", "333333333333333333333333333");
                }
                isFlag="0";
            }
        });

    }


    /**
     * Finds the manager whose id equals khjlId and shows its name, unit and phone. It stops at the
     * first match and changes nothing when no manager matches.
     */
    private void initKHJL() {
        if (mManagerListBeenData != null && mManagerListBeenData.size() > 0 ) {
            for (BuyForm.DataBean.ManagerListBean bean : mManagerListBeenData) {
                if (khjlId.equals(bean.getManager_id())) {
                    textKeHuJL.setText(bean.getManager_name());
                    textJG.setText(bean.getUnit_name());
                    jgid = bean.getUnit_code();
                    textPhoneNum.setText(bean.getManager_phone());
                    return;
                }

            }
        }
    }

    /**
     * Formats countMoney1 with two decimals, rounding half up, and passes the result through
     * FloatUtil.subZeroAndDot before showing it.
     */
    private void initCountMoney() {

        // With no integer digit in the pattern, zero prints as ".00" and 0.5 as ".50". An exact
        // BigDecimal of 1.005 becomes "1.01".
        DecimalFormat df = new DecimalFormat(".00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String s = df.format(countMoney1);
        textCountMoney.setText(FloatUtil.subZeroAndDot(s));

    }

    /**
     * 校验表单并提交购买
     */
    private void request() {

        // Each choice field is checked by comparing its text with its placeholder, so a field
        // still showing its prompt counts as not chosen.
        kehu = textKeHu.getText().toString().trim();
        if (kehu.equals("请选择客户名称")) {
            ToastUtils.show(this, "请选择客户名称");
            return;
        }
        yp = textYP.getText().toString().trim();
        if (yp.equals("请选择油品")) {
            ToastUtils.show(this, "请选择油品");
            return;
        }
        youKu = textYouKu.getText().toString().trim();
        if (youKu.equals("请选择采购油库")) {
            ToastUtils.show(this, "请选择采购油库");
            return;
        }
        gmsl = editGMSL.getText().toString().trim();
        if (TextUtils.isEmpty(gmsl)) {
            ToastUtils.show(this, "购买数量不能为空");

            return;
        }
        ypdj = editYPDJ.getText().toString().trim();
        if (TextUtils.isEmpty(ypdj)) {
            ToastUtils.show(this, "油品单价不能为空");

            return;
        }
        kehuJl = textKeHuJL.getText().toString().trim();
        if (kehuJl.equals("请选择客户经理")) {
            ToastUtils.show(this, "请选择客户经理");
            return;
        }
        phoneNum = textPhoneNum.getText().toString().trim();
        // The contact number must pass either the mobile or the landline check from Validation.
        if (!Validation.isMobile(phoneNum) && !Validation.isPhone(phoneNum)) {

            ToastUtils.show(this, "联系电话格式不正确");
            return;
        }
        jg = textJG.getText().toString().trim();
        if (TextUtils.isEmpty(jg)) {
            ToastUtils.show(this, "受理单位不能为空");
            return;
        }
        countMoney = textCountMoney.getText().toString().trim();
        if (TextUtils.isEmpty(countMoney)) {
            ToastUtils.show(this, "总金额不能为空");

            return;
        }
        payType1 = textPayType.getText().toString().trim();
        if (payType1.equals("请选择付款方式")) {
            ToastUtils.show(this, "请选择付款方式");

            return;
        }
        // Payer company and account are optional and are sent as "" when blank.
        if (TextUtils.isEmpty(textPayLTD.getText().toString().trim())) {

            payItd="";
        }else {
            payItd = textPayLTD.getText().toString().trim();
        }
        if (TextUtils.isEmpty(textPayZH.getText().toString().trim())) {

            payZh="";
        }else {
            payZh = textPayZH.getText().toString().trim();
        }
        // Invoice type is required; the invoice value itself was stored in fapiaoType when it was
        // picked.
        fpType = textFPType.getText().toString().trim();
        if (fpType.equals("请选择发票类型")) {
            ToastUtils.show(this, "请选择发票类型");

            return;
        }
        tjr=textTJR.getText().toString().trim();
        tjrLtd=textTJRLTD.getText().toString().trim();
        bz=textBZ.getText().toString().trim();
        // Reached only after every required check passes; the values gathered above are what
        // requestBuy sends.
        requestBuy();
    }

    @Override
    public void onClick(View v) {
        // Routes the rows that register this activity as their listener to their pickers.
        switch (v.getId()) {
            case R.id.ac_ypjs_select:
                // The dependent fields are reset before the customer picker opens, so a new
                // customer never keeps the old oil, depot, price or coupon.
                clearContent();
                Intent in = new Intent(this, CustomerActivity.class);
                in.putExtra("issale",0);
                startActivityForResult(in, ActivitySign.Result.CUSTOMER);
                break;

            case R.id.ac_ypjs_youku_rl:
                // Depots come from the chosen oil, so this row refuses to open until an oil has
                // been picked.
                if (mOilStorelistListBeanListData == null || mOilStorelistListBeanListData.size() == 0) {
                    ToastUtils.show(this, "请先选择油品");
                    return;
                }
                showOilStoreList(oilStoreListBeanListDataToArray());
                break;

            case R.id.ac_ypjs_youpin_rl:
                showOilList(oilTypeListBeanListDataToArray());
                break;
            case R.id.ac_ypjs_pay_model:
                showPayList(payModeListBeanListDataToArray());
                break;
            case R.id.ac_ypjs_tuijianren_select:
                // The referee lookup screen needs a name typed first and receives it as
                // "tuijianren".
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())) {
                    ToastUtils.show(this, "请输入推荐人");
                    return;
                }
                Intent intent = new Intent(this, TuijianrenChaXunActivity.class);
                tjr=textTJR.getText().toString().trim();
                intent.putExtra("tuijianren", tjr);
                startActivityForResult(intent, ActivitySign.Result.TUIJIANREN);
                break;

            case R.id.ac_ypjs_select_kehujl:
                Intent intent1 = new Intent(this, ManagerActivity.class);
                startActivityForResult(intent1, ActivitySign.Result.MANAGER);
                break;
            case R.id.ac_ypjs_fapiao_type_rl:
                showFaPiaoTypeList(payInvoiceListBeanListData());
                break;
            // Address picking needs a chosen customer, whose id is passed to ShouHuoAdrActivity.
            case  R.id.ac_ypjs_select_address:

                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(this, "请选择客户");
                    return;
                }
                Intent intent2 = new Intent(this, ShouHuoAdrActivity.class);
                intent2.putExtra("customer_id", keHuId);
                startActivityForResult(intent2, ActivitySign.Result.ADDRESS);
                break;

        }
    }

    /**
     * Widest reset, used when the customer changes: clears oil, depot, quantity, price, total and
     * coupon.
     */
    private void clearContent() {
        textYP.setText("请选择油品");
        youPinId="";
        textYouKu.setText("请选择采购油库");
        youKuId="";
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1=new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan=null;
    }
    /**
     * Reset for a new oil: keeps the oil, clears depot, quantity, price, total and coupon.
     */
    private void clearContent1() {

        textYouKu.setText("请选择采购油库");
        youKuId="";
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1=new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan=null;
    }
    /**
     * Reset for a new depot: clears quantity, price, total and coupon.
     */
    private void clearContent2() {

        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1=new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan=null;
    }
    /**
     * Drops only the coupon and its label; the price already reduced by the coupon stays as it is.
     */
    private void clearContent3() {

        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan=null;
    }

    /**
     * Applies the result of whichever picker was opened. The cases are told apart by request code,
     * and only RESULT_OK carries data, apart from the coupon picker's cancel case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivitySign.Result.TUIJIANREN && resultCode == RESULT_OK) {
            TuiJianRen t = (TuiJianRen) data.getExtras().get("tuijianren");
            // The id is assigned after setText, because the textTJR watcher clears tuijianrenId on
            // every text change; in the other order the id would be lost.
            textTJR.setText(t.getReferee_name());
            textTJRLTD.setText(t.getReferee_unit());
            tuijianrenId = t.getReferee_id();
        } else if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK) { //客户选中
            // Applies the chosen customer the same way initCustomer does, after clearContent has
            // already run from the select click.
            BuyForm.DataBean.CustomerListBean customerListBean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
            bankAccountListBeanList = customerListBean.getBank_account_list();
            keHuId=customerListBean.getCustomer_id();
            khjlId=customerListBean.getManager_id();
            belongUnit=customerListBean.getUnit_code();
            textKeHu.setText(customerListBean.getCustomer_name());
            textPayLTD.setText(customerListBean.getPay_company());
            textPayZH.setText(customerListBean.getPay_account());
            textKeHuJL.setText(customerListBean.getManager_name());
            textJG.setText(customerListBean.getUnit_name());
            jgid=customerListBean.getUnit_code();
            textPhoneNum.setText(customerListBean.getManager_phone());
            // With exactly one linked bank account, that account replaces the pay account from the
            // customer record.
            if (bankAccountListBeanList != null && bankAccountListBeanList.size() == 1) {//只关联了一个银行账号
                textPayZH.setText(bankAccountListBeanList.get(0).getBank_account());
            }
            initPayModel(customerListBean.getPay_mode());
            initFPLX(customerListBean.getInvoice_type());

        } else if (requestCode == ActivitySign.Result.MANAGER && resultCode == RESULT_OK) {

            // A picked manager updates name, id and unit but leaves the phone shown from the
            // customer.
            Manager1 manager1 = (Manager1) data.getExtras().getSerializable("manager");
            textKeHuJL.setText(manager1.getmanager_name());
            khjlId=manager1.getmanager_id();
            textJG.setText(manager1.getUnit_name());
            jgid=manager1.getUnit_code();

        } else if (requestCode == ActivitySign.Result.YHQ && resultCode == RESULT_OK) {


            // A coupon already applied is added back first, so only the new one is taken off.
            double base = new Double(editYPDJ.getText().toString().trim()) + (keYongYouHuiQuan == null ? 0 : new Double(keYongYouHuiQuan.getAmount()));
            // Replaces the earlier coupon. Its amount was already added back into base above.
            keYongYouHuiQuan = (KeYongYouHuiQuan) data.getExtras().getSerializable("coupon");
            textSelectYHQ.setText("每吨优惠"+" ￥"+keYongYouHuiQuan.getAmount()+"元");

            // The coupon is taken off the unit price: the undiscounted price minus the coupon amount,
            // e.g. 6500 - 100 gives 6400.0. That value is written back into the price field, so
            // the total is recomputed through the price watcher.
            double modify = base - new Double(keYongYouHuiQuan.getAmount());

            // Example: the field shows 6400 with a 100 coupon applied, and the new coupon is 150.
            // Base is 6500 and the new price is 6350. The watcher fires here while isClear is
            // still false, so the new coupon stays.
            editYPDJ.setText(FloatUtil.subZeroAndDot("" + modify));
            // Set after the rewrite, so only a later price change removes this coupon.
            isClear=true;

        } else if (requestCode == ActivitySign.Result.YHQ) {
            // Picker closed without a choice: a coupon still applied is dropped by the next price change.
            isClear = keYongYouHuiQuan != null;
        }

    }

    /**
     * Picking a different oil resets the depot and everything after it, then loads that oil's
     * depots. Picking the same oil again keeps them; the first pick always resets, since youPinId
     * is not yet set.
     */
    private void showOilList(String[] menu) {
        new AlertDialog.Builder(this).setTitle("选择油品").setItems(menu, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                BuyForm.DataBean.OilTypeListBean oilTypeListBean = mOilTypeListBeanListData.get(i);
                if (!oilTypeListBean.getOil_item_id().equals(youPinId)){
                    clearContent1();
                }
                textYP.setText(oilTypeListBean.getOil_item_name());

                youPinId=oilTypeListBean.getOil_item_id();
                // Replaces the depot list that the depot row and showOilStoreList read by
                // position.
                mOilStorelistListBeanListData=oilTypeListBean.getOilstore_list();
            }
        }).show();
    }

    /**
     * Picking a different depot clears quantity, price, total and coupon; picking the same one
     * keeps them.
     */
    private void showOilStoreList(String[] menu) {
        new AlertDialog.Builder(this).setTitle("选择油库").setItems(menu, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                BuyForm.DataBean.OilTypeListBean.OilstoreListBean oilstoreListBean = mOilStorelistListBeanListData.get(i);
                if (!oilstoreListBean.getStore_id().equals(youKuId)){
                    clearContent2();
                }

                textYouKu.setText(oilstoreListBean.getStore_name());


                youKuId=oilstoreListBean.getStore_id();

            }
        }).show();
    }

    /**
     * Shows the pay mode text and stores its field value in payType, which is what the order
     * sends.
     */
    private void showPayList(String[] menu) {
        new AlertDialog.Builder(this).setTitle("付款方式").setItems(menu, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                BuyForm.DataBean.PayModeListBean payModeListBean = mPayModeListBeanListData.get(i);
                textPayType.setText(payModeListBean.getField_text());
                payType=payModeListBean.getField_value();
            }
        }).show();
    }

    private void showBankList(String[] menu) {
        new AlertDialog.Builder(this).setTitle("选择付款账户").setItems(menu, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only the account number is shown; the account field's text is what request()
                // reads as payZh.
                BuyForm.DataBean.CustomerListBean.BankAccountListBean bankAccountListBean = bankAccountListBeanList.get(i);
                textPayZH.setText(bankAccountListBean.getBank_account());

            }
        }).show();
    }

    /**
     * Shows the invoice text and stores its field value in fapiaoType for the order.
     */
    private void showFaPiaoTypeList(String[] menu) {
        new AlertDialog.Builder(this).setTitle("发票类型").setItems(menu, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                BuyForm.DataBean.PayInvoiceListBean payInvoiceListBean = mPayInvoiceListBeanListData.get(i);
                textFPType.setText(payInvoiceListBean.getField_text());
                fapiaoType=payInvoiceListBean.getField_value();
            }
        }).show();
    }

    /**
     * Menu labels are built in list order, so the tapped index maps straight back to the same list
     * entry.
     */
    private String[] oilStoreListBeanListDataToArray() {
        final String[] menu = new String[mOilStorelistListBeanListData.size()];
        for (int i = 0; i < menu.length; i++) {
            BuyForm.DataBean.OilTypeListBean.OilstoreListBean oilStoreList = mOilStorelistListBeanListData.get(i);
            menu[i] = oilStoreList.getStore_name();
        }
        return menu;
    }

    private String[] oilTypeListBeanListDataToArray() {
        final String[] menu = new String[mOilTypeListBeanListData.size()];
        for (int i = 0; i < menu.length; i++) {
            BuyForm.DataBean.OilTypeListBean oilTypeList = mOilTypeListBeanListData.get(i);
            menu[i] = oilTypeList.getOil_item_name();
        }
        return menu;
    }

    private String[] payModeListBeanListDataToArray() {
        final String[] menu = new String[mPayModeListBeanListData.size()];
        for (int i = 0; i < menu.length; i++) {
            BuyForm.DataBean.PayModeListBean payModeList = mPayModeListBeanListData.get(i);
            menu[i] = payModeList.getField_text();
        }
        return menu;
    }

    /**
     * Called only after the click handler has checked that the account list is non-empty.
     */
    private String[] bankListBeanListDataToArray() {
        final String[] menu = new String[bankAccountListBeanList.size()];
        for (int i = 0; i < menu.length; i++) {
            BuyForm.DataBean.CustomerListBean.BankAccountListBean bankAccountList = bankAccountListBeanList.get(i);
            menu[i] = bankAccountList.getBank_account();
        }
        return menu;
    }


    private String[] payInvoiceListBeanListData() {
        final String[] menu = new String[mPayInvoiceListBeanListData.size()];
        for (int i = 0; i < menu.length; i++) {
            BuyForm.DataBean.PayInvoiceListBean payInvoiceList = mPayInvoiceListBeanListData.get(i);
            menu[i] = payInvoiceList.getField_text();
        }
        return menu;
    }

    /**
     * Order payload without a coupon, built as a GouYouLP and serialised by JSONUtil.
     */
    private String toJson(String customer_id, String manager_id, String manager_phone, String unit_code, String oil_item_id, String buy_volume, String store_id, String buy_price, String transfer_price, String total_price, String pay_mode, String pay_company, String pay_account, String invoice_type, String referee_id, String referee_unit, String remark) {

        GouYouLP gouYouLP = new GouYouLP(customer_id, manager_id, manager_phone, unit_code, oil_item_id, buy_volume, store_id, buy_price, transfer_price, total_price, pay_mode, pay_company, pay_account, invoice_type, referee_id, referee_unit, remark);
        return JSONUtil.toJSON(gouYouLP);
    }

    /**
     * Order payload with the coupon id, its total amount and its per-unit amount added to the same
     * fields as toJson.
     */
    private String toJson1(String customer_id, String manager_id, String manager_phone, String unit_code, String oil_item_id, String buy_volume, String store_id, String buy_price, String transfer_price, String total_price, String pay_mode, String pay_company, String pay_account, String invoice_type, String referee_id, String referee_unit, String remark, String coupon_id, String coupon_amount, String coupon_price) {

        GouYouLP gouYouLP = new GouYouLP(customer_id, manager_id, manager_phone, unit_code, oil_item_id, buy_volume, store_id, buy_price, transfer_price, total_price, pay_mode, pay_company, pay_account, invoice_type, referee_id, referee_unit, remark,coupon_id,coupon_amount,coupon_price);
        return JSONUtil.toJSON(gouYouLP);
    }

    /**
     * Selects the pay mode whose field value equals the given one. It stops at the first match and
     * leaves the current choice when none matches.
     */
    private void initPayModel(String payModel) {
        for (BuyForm.DataBean.PayModeListBean payModeList : mPayModeListBeanListData) {

            if (payModel.equals(payModeList.getField_value())) {
                textPayType.setText(payModeList.getField_text());
                payType=payModeList.getField_value();
                return;
            }
        }

    }
    /**
     * Selects the invoice type whose field value equals the given one. It stops at the first match
     * and leaves the current choice when none matches.
     */
    private void initFPLX(String fplx) {
        for (BuyForm.DataBean.PayInvoiceListBean payInvoiceList : mPayInvoiceListBeanListData) {
            if (fplx.equals(payInvoiceList.getField_value())) {
                textFPType.setText(payInvoiceList.getField_text());
                fapiaoType=payInvoiceList.getField_value();
                return;
            }
        }

    }

}
