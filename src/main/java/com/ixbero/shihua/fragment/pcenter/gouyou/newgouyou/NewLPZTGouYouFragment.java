/*
 * Drives an oil purchase form. It loads customers, managers, oil types with their depots, pay
 * modes and invoice types from v1/buy_form, and lets the user pick each one. It fetches a unit
 * price from v1/normal_price and posts the order to v1/buy. Chosen ids live in fields while the
 * views show the matching names, and several checks compare label text with its prompt to tell
 * whether a choice was made. Two text watchers tie quantity, unit price and total together, and
 * the clearContent methods reset whatever depends on a changed upstream choice.
 */
package com.ixbero.shihua.fragment.pcenter.gouyou.newgouyou;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.activity.helper.ManagerActivity;
import com.ixbero.shihua.activity.pcenter.SelectYouHuiQuanForLXRActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GaoKeHuShuActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouDianZiXiaoShouHeTongActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouFuWuXieYiActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.OneKeyTiYouActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.TuijianrenChaXunActivity;
import com.ixbero.shihua.activity.pcenter.setting.ShouHuoAdrActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.GouYouLP;
import com.ixbero.shihua.bean.KeYongYouHuiQuan;
import com.ixbero.shihua.bean.Manager1;
import com.ixbero.shihua.bean.NormalPrice;
import com.ixbero.shihua.bean.TuiJianRen;
import com.ixbero.shihua.fragment.helper.BaseFragment;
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

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_new_lpzt_gouyou)
public class NewLPZTGouYouFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "NewLPZTForLXRActivity";
    @ViewInject(R.id.ac_ypjs_title)
    private CustomTitle customTitle;
    //客户名称
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKeHu;
    //付款单位
    @ViewInject(R.id.ac_ypjs_pay_ltd)
    private EditText textPayLTD;
    //客户经理
    @ViewInject(R.id.ac_ypjs_kehu_manager)
    private TextView textKeHuJL;
    //电话
    @ViewInject(R.id.ac_ypjs_phone_num)
    private TextView textPhoneNum;
    //受理单位
    @ViewInject(R.id.ac_ypjs_jigou)
    private TextView textJG;
    //支付方式
    @ViewInject(R.id.ac_ypjs_pay_type)
    private TextView textPayType;
    //账号
    @ViewInject(R.id.ac_ypjs_pay_zh)
    private EditText textPayZH;
    //选择客户名称
    @ViewInject(R.id.ac_ypjs_select)
    private TextView textSelect;
    //选择客户经理
    @ViewInject(R.id.ac_ypjs_select_kehujl)
    private TextView textSelectKHJL;
    /**
     * Tapping this opens the payment-account picker for the current customer.
     */
    @ViewInject(R.id.ac_ypjs_select9)
    private TextView selectBank;
    //选择优惠券
    @ViewInject(R.id.fg_shenpi3_yhmoney1)
    private TextView textSelectYHQ;

    //发票类型
    @ViewInject(R.id.ac_ypjs_fapiao_type)
    private TextView textFPType;

    /**
     * Referee name typed by the user and passed to the referee lookup.
     */
    @ViewInject(R.id.ac_ypjs_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_ypjs_tuijianren_select)
    private TextView textTjrSelect;
    /**
     * Referee unit, filled by the lookup result and sent as referee_unit.
     */
    @ViewInject(R.id.ac_ypjs_tuijianren_ltd)
    private TextView textTJRLTD;

    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textYP;
    @ViewInject(R.id.ac_ypjs_beizhu)
    private TextView textBZ;
    /**
     * Unit price editor; its watcher reparses the text into ypdj1 on every change.
     */
    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;
    @ViewInject(R.id.ac_ypjs_jiage_jg)
    private TextView textYPDJJG;
    /**
     * Quantity editor; its watcher parses the text into ypsl on every change.
     */
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;
    @ViewInject(R.id.ac_ypjs_youku)
    private TextView textYouKu;
    /**
     * Shows the formatted total. request() requires it to be non-empty, and requestBuy sends this
     * text as total_amount.
     */
    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textCountMoney;
    @ViewInject(R.id.ac_ypjs_btn)
    private Button mButton;
    //重新获取单价
    @ViewInject(R.id.ac_lpzt_goumai_getprice)
    private TextView textGetPrice;
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutYP;
    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutYK;
    @ViewInject(R.id.ac_ypjs_pay_model)
    private RelativeLayout layoutPayModel;
    @ViewInject(R.id.ac_ypjs_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;
    @ViewInject(R.id.ac_gouyou_xieyi_cb)
    private CheckBox cbXy;
    @ViewInject(R.id.ac_gouyou_xieyi)
    private TextView textXY;

    @ViewInject(R.id.ac_dianzi_xiaoshouhetong)
    private TextView textDZXSHT;
    @ViewInject(R.id.ac_gaokehushu)
    private TextView textGKHS;

    /**
     * Id of the chosen customer. Empty or null means none is chosen, which the coupon and
     * get-price actions check before going on.
     */
    private String keHuId;
    /**
     * Manager id sent as manager_id. It is first taken from the customer record and is replaced
     * when a manager is picked.
     */
    private String khjlId;
    private String kehu;
    private String kehuJl;
    private String phoneNum;
    private String jg;
    private String yp;
    private String youKu;
    private String ypdj;
    private String countMoney;
    private String bz;
    private String gmsl;
    private String payType;
    private String fapiaoType;
    private List<BuyForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();
    private List<BuyForm.DataBean.OilTypeListBean> mOilTypeListBeanListData = new ArrayList<>();//油品list
    /**
     * Depots of the currently chosen oil type, replaced in showOilList. It starts empty, which is
     * why the depot picker asks for an oil type first.
     */
    private List<BuyForm.DataBean.OilTypeListBean.OilstoreListBean> mOilStorelistListBeanListData = new ArrayList<>();//油库list
    private List<BuyForm.DataBean.PayModeListBean> mPayModeListBeanListData = new ArrayList<>();//支付list
    private List<BuyForm.DataBean.PayInvoiceListBean> mPayInvoiceListBeanListData = new ArrayList<>();//发票list
    /**
     * Payment accounts of the current customer, replaced on each customer choice; the account
     * picker indexes into this list.
     */
    private List<BuyForm.DataBean.CustomerListBean.BankAccountListBean> bankAccountListBeanList = new ArrayList<>();
    private String youPinId;
    private String youKuId;
    /**
     * Accepting-unit code sent as accept_branch. Both customer paths set it from unit_code, and a
     * manager pick overwrites it with that manager's unit. belongUnit keeps the customer's unit
     * for price and contract requests.
     */
    private String jgid;
    private String payZh;
    private String payItd;
    private List<BuyForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();
    /**
     * Unit price as a float. The price watcher parses it from editYPDJ, and the price response
     * also sets it directly. It is sent as both sale_price and oil_price, so after a coupon it
     * holds the reduced price.
     */
    private float ypdj1;
    /**
     * Quantity parsed from editGMSL; it is 0 while the field is empty or holds only a dot.
     */
    private double ypsl = 0;
    /**
     * Exact product of unit price and quantity, built from decimal strings in refresh and
     * formatted for display by initCountMoney.
     */
    private BigDecimal countMoney1;
    private String fpType;
    private String tuijianrenId;
    private String belongUnit;
    private String tjrLtd;
    private String tjr;
    private String payType1;
    /**
     * The coupon currently applied, or null; its presence decides whether requestBuy sends the
     * coupon fields.
     */
    private KeYongYouHuiQuan keYongYouHuiQuan;
    /**
     * When true, the next unit-price change drops the applied coupon. It is set false just before
     * the coupon picker opens, so the price rewrite done on return keeps the new coupon. It is set
     * true once that rewrite is done.
     */
    private boolean isClear;
    private float topjg;//最高价
    private float buttomjg;//最低价
    /**
     * Gate for the single automatic price retry. "1" allows the retry, and each price failure
     * callback sets it to "0"; nothing in this class sets it back.
     */
    private String isFlag = "1";
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The xUtils injection inflates the layout named by @ContentView, fills the @ViewInject
        // fields and returns the root view.
        return x.view().inject(this, inflater, container);
    }

    /**
     * Puts the input helpers on the price and quantity fields, starts the form load and attaches
     * the listeners. The load is asynchronous, so pickers opened before it answers build their
     * items from the initially empty lists.
     */
    @Override
    public void init() {
        EdittextUtils.to2(editYPDJ);
        EdittextUtils.to3(editGMSL);
        initData();
        initListener();
    }

    private void initData() {
        requestBuyForm();
    }

    /**
     * Posts the user's user_type with one_ticket_flag 2 and buy_order_type "2" to v1/buy_form. On
     * success the five option lists are replaced with the server's. initCustomer runs only after
     * that, because its pay-mode and invoice lookups search those lists.
     */
    private void requestBuyForm() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.put("one_ticket_flag", 2);
        params.put("buy_order_type","2");
        okHttpHelper.post(Contants.SERVER + "v1/buy_form", params, new SpotsCallback<BuyForm>(getActivity()) {
            @Override
            public void onSuccess(String json, BuyForm o) throws IOException {
                mCustomerListBeenData = o.getData().getCustomer_list();
                mManagerListBeenData = o.getData().getManager_list();
                mOilTypeListBeanListData = o.getData().getOil_type_list();
                mPayModeListBeanListData = o.getData().getPay_mode_list();
                mPayInvoiceListBeanListData = o.getData().getPay_invoice_list();
                initCustomer();
            }
        });
    }

    /**
     * Recomputes the total from ypdj1 and ypsl. Both pass through their decimal string forms, so
     * BigDecimal keeps the digits as written: 7100.55 × 1.333 gives exactly 9465.03315, which
     * initCountMoney then rounds to 9465.03.
     */
    private void refresh() {
        if (ypdj1 >= 0 && ypsl >= 0) {
            LogU.e(TAG, "ypdj1" + ypdj1 + "^^^^^ypsl" + ypsl);
            countMoney1 = new BigDecimal(Float.toString(ypdj1)).multiply(new BigDecimal(Double.toString(ypsl)));
            initCountMoney();
        }
    }

    /**
     * Builds the order payload from the fields request() has just filled. The total is read back
     * from the displayed text through NumUtil.etostr rather than from countMoney1, and ypdj1 fills
     * both price slots. With a coupon, toJson1 adds its id, total_amount as discount_amount and
     * amount as discount_price.
     */
    private void requestBuy() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("buy_order_type", 2);
        String countPrice = textCountMoney.getText().toString().trim();
        countPrice = NumUtil.etostr(countPrice);
        LogU.e(TAG, "金额：" + countPrice);
        if (keYongYouHuiQuan == null) {
            params.put("data", toJson(keHuId, khjlId, phoneNum, jgid, youPinId,
                    gmsl, youKuId, ypdj1 + "", ypdj1 + "", countPrice,
                    payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz));
        } else {
            params.put("data", toJson1(keHuId, khjlId, phoneNum, jgid, youPinId,
                    gmsl, youKuId, ypdj1 + "", ypdj1 + "", countPrice,
                    payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz,
                    keYongYouHuiQuan.getCoupon_id(), keYongYouHuiQuan.getTotal_amount(), keYongYouHuiQuan.getAmount()));
        }
        okHttpHelper.post(Contants.SERVER + "v1/buy", params, new SpotsCallback<BaseBean<Object>>(getActivity()) {
            @Override
            public void onSuccess(String json, BaseBean<Object> o) throws IOException {
                // On success the order counts as a "buyoil" analytics event and the server message
                // is shown. The status fields (order id, wait time, remark, expected score,
                // first-order and lowest-price values) go to OneKeyTiYouActivity with
                // is_gouyou_type "2".
                MobclickAgent.onEvent(getActivity(), "buyoil");
                ToastUtils.show(getActivity(), o.getStatus().getMessage());
                String order_id = o.getStatus().getOrder_id();
                String wait_time = o.getStatus().getWait_time();
                String expect_gain_score = o.getStatus().getExpect_gain_score();
                String remark = o.getStatus().getRemark();
                String is_first_order = o.getStatus().getIs_first_order();
                String lowest_price_count = o.getStatus().getLowest_price_count();
                String lowest_price_validdays = o.getStatus().getLowest_price_validdays();
                Intent intent = new Intent(getActivity(), OneKeyTiYouActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("wait_time", wait_time);
                intent.putExtra("is_gouyou_type","2");
                intent.putExtra("remark",remark);
                intent.putExtra("expect_gain_score",expect_gain_score);
                intent.putExtra("is_first_order",is_first_order);
                intent.putExtra("lowest_price_count",lowest_price_count);
                intent.putExtra("lowest_price_validdays",lowest_price_validdays);
                startActivity(intent);

                // Finishing the host activity takes the form off the back stack, so going back
                // from the next screen does not return to an order already submitted.
                getActivity().finish();
            }
        });
    }

    /**
     * Wires the pickers, watchers and buttons. The two editor watchers are coupled: any quantity
     * change blanks the unit price, which fires the price watcher. The price must then be fetched
     * again, on focus loss or through the get-price button, before any total other than zero
     * appears.
     */
    private void initListener() {
        textSelect.setOnClickListener(this);
        layoutYP.setOnClickListener(this);
        layoutYK.setOnClickListener(this);
        layoutPayModel.setOnClickListener(this);
        // Opens the payment-account picker only when the current customer has at least one
        // account. The picker writes the chosen account into the editable account field.
        selectBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The account list comes from the selected customer.
                if (bankAccountListBeanList != null && bankAccountListBeanList.size() != 0) {
                    showBankList(bankListBeanListDataToArray());
                } else {
                    ToastUtils.show(getActivity(), "付款账户为空无法选择");
                }
            }
        });
        layoutFaPiaoType.setOnClickListener(this);
        textTjrSelect.setOnClickListener(this);
        // This watcher also fires on a programmatic setText, which is why the referee lookup
        // result must write the name before the id.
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

        // Coupon picker. Customer, oil, depot, quantity and unit price must all be present,
        // checked in that order, and the first missing one is reported. Customer, oil and depot
        // are checked by id here, whereas the get-price button reads the oil and depot labels.
        textSelectYHQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择用户");
                } else if (TextUtils.isEmpty(youPinId)) {
                    ToastUtils.show(getActivity(), "请选择购买油品");
                } else if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(getActivity(), "请选择采购油库");
                } else {
                    gmsl = editGMSL.getText().toString().trim();
                    if (TextUtils.isEmpty(gmsl)) {
                        ToastUtils.show(getActivity(), "请输入购买数量");
                    } else {
                        String yp = editYPDJ.getText().toString().trim();
                        if (TextUtils.isEmpty(yp)) {
                            ToastUtils.show(getActivity(), "油品单价不能为空");
                        } else {
                            // Cleared so that the price rewrite done when the picker returns a
                            // coupon does not drop that coupon at once through the price watcher.
                            isClear = false;
                            Intent intent = new Intent(getActivity(), SelectYouHuiQuanForLXRActivity.class);
                            intent.putExtra("customer_id", keHuId);
                            intent.putExtra("volume", gmsl);
                            intent.putExtra("youpinid", youPinId);
                            intent.putExtra("youkuid", youKuId);
                            // The result comes back in onActivityResult under request code YHQ.
                            startActivityForResult(intent, ActivitySign.Result.YHQ);
                        }
                    }
                }
            }
        });
        // Get-price button. The customer id, oil label, depot label and quantity are checked in
        // turn, then requestPrice is sent with belongUnit, the customer's own unit, as
        // belong_unit.
        textGetPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                } else {
                    yp = textYP.getText().toString().trim();
                    if (yp.equals("请选择油品")) {
                        ToastUtils.show(getActivity(), "购买油品不能为空");
                    } else {
                        youKu = textYouKu.getText().toString().trim();
                        if (youKu.equals("请选择采购油库")) {
                            ToastUtils.show(getActivity(), "采购油库不能为空");
                        } else {
                            gmsl = editGMSL.getText().toString().trim();
                            if (TextUtils.isEmpty(gmsl)) {
                                ToastUtils.show(getActivity(), "购买数量不能为空");
                            } else {
                                requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit);
                            }
                        }
                    }
                }
            }
        });
        // Submission runs the full validation chain in request(); the button is enabled only while
        // the agreement box is checked.
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });

        // Leaving the quantity field runs the same checks as the get-price button and fetches the
        // price, which restores the price the quantity watcher blanked. Nothing is fetched when
        // the field gains focus.
        editGMSL.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(keHuId)) {
                        ToastUtils.show(getActivity(), "请选择客户");
                    } else {
                        yp = textYP.getText().toString().trim();
                        if (yp.equals("请选择油品")) {
                            ToastUtils.show(getActivity(), "购买油品不能为空");
                        } else {
                            youKu = textYouKu.getText().toString().trim();
                            if (youKu.equals("请选择采购油库")) {
                                ToastUtils.show(getActivity(), "采购油库不能为空");
                            } else {
                                gmsl = editGMSL.getText().toString().trim();
                                if (TextUtils.isEmpty(gmsl)) {
                                    ToastUtils.show(getActivity(), "购买数量不能为空");
                                } else {
                                    requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit);
                                }
                            }

                        }
                    }

                }
            }
        });
        // Opens GouYouFuWuXieYiActivity when the agreement text is tapped.
        textXY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GouYouFuWuXieYiActivity.class));
            }
        });
        // Quantity watcher. It blanks the unit price first, then parses the quantity. A trailing
        // dot is cut off, so typing "2." counts as 2 and a lone "." counts as 0.
        editGMSL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This setText fires the price watcher, which sets ypdj1 to 0 and drops the coupon
                // if isClear is set. The refresh below therefore always computes a zero total.
                editYPDJ.setText("");
                if (s.length() > 0) {
                    String sl = editGMSL.getText().toString().trim();
                    if (sl.substring(sl.length() - 1, sl.length()).equals(".")) {
                        sl = sl.substring(0, sl.length() - 1);
                    }
                    ypsl = sl.isEmpty() ? 0 : new Double(sl);
                } else {
                    ypsl = 0;
                }
                refresh();
            }
        });

        // Price watcher. Non-empty text other than a lone dot is parsed into ypdj1; otherwise
        // ypdj1 becomes 0. It then drops the coupon when isClear is set and recomputes the total.
        editYPDJ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && !s.toString().trim().equals(".")) {
                    ypdj1 = new Float(editYPDJ.getText().toString().trim());
                } else {
                    ypdj1 = 0;
                }
                LogU.e(TAG,"最低价"+buttomjg);
                LogU.e(TAG,"最高价"+topjg);
                LogU.e(TAG,"单价"+ypdj1);
                // isClear is still false while onActivityResult writes the discounted price, so
                // this branch only fires on later changes, such as a new quantity or a fetched
                // price.
                if (isClear) {
                    clearContent3();
                }
                refresh();
            }
        });
        // The agreement checkbox gates submission. Checked gives the button its active background
        // and enables it; unchecked gives the greyed background and disables it.
        cbXy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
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

        // Opens GouYouDianZiXiaoShouHeTongActivity only once the customer label is no longer its
        // prompt. It passes the customer id, the customer's unit as accept_branch and pjfgs "1";
        // the next screen differs only in pjfgs "2".
        textDZXSHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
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
    }

    /**
     * Prefills the form only when the server returns exactly one customer, copying the same fields
     * a customer pick does. Unlike a pick, it does not replace the pay account with a lone bank
     * account.
     */
    private void initCustomer() {
        if (mCustomerListBeenData.size() == 1) {
            BuyForm.DataBean.CustomerListBean bean = mCustomerListBeenData.get(0);
            keHuId = bean.getCustomer_id();
            khjlId = bean.getManager_id();
            belongUnit = bean.getUnit_code();//客户经理的单位
            textKeHu.setText(bean.getCustomer_name());
            textPayLTD.setText(bean.getPay_company());
            textPayZH.setText(bean.getPay_account());
            textKeHuJL.setText(bean.getManager_name());
            textJG.setText(bean.getUnit_name());
            jgid = bean.getUnit_code();
            textPhoneNum.setText(bean.getManager_phone());
            bankAccountListBeanList = bean.getBank_account_list();

            // Invoice type and pay mode are matched against the lists loaded just before, so their
            // labels are filled only if the customer's codes appear there.
            initFPLX(bean.getInvoice_type());
            initPayModel(bean.getPay_mode());
        }
    }

    /**
     * Asks v1/normal_price for a unit price for the customer, quantity, depot, oil type and the
     * customer's unit. A reply is used only when max, min and normal price are all non-empty. The
     * max and min go into topjg and buttomjg, and the normal price into ypdj1 and the price field.
     */
    private void requestPrice(String customer_id, String buy_volume, String store_id, String oil_type, String belong_unit) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", customer_id);
        params.put("buy_volume", buy_volume);
        params.put("store_id", store_id);
        params.put("oil_type", oil_type);
        params.put("belong_unit", belong_unit);
        params.put("buy_order_type","2");
        LogU.e("customer_id", customer_id);
        LogU.e("buy_volume", buy_volume);
        LogU.e("store_id", store_id);
        LogU.e("oil_type", oil_type);
        LogU.e("belong_unit", belong_unit);
        okHttpHelper.post(Contants.SERVER + "v1/normal_price", params, new SpotsCallback<NormalPrice>(getActivity()) {
            @Override
            public void onSuccess(String json, NormalPrice normalPrice) throws IOException {
                if (!TextUtils.isEmpty(normalPrice.getOil_max_price()) && !TextUtils.isEmpty(normalPrice.getOil_min_price()) && !TextUtils.isEmpty(normalPrice.getNormal_price())) {
                    LogU.e("onSuccess", "0000000000000000000000000000000000");
                    topjg = new Float(normalPrice.getOil_max_price());
                    buttomjg = new Float(normalPrice.getOil_min_price());
                    ypdj1 = new Float(normalPrice.getNormal_price());
                    // Writing the field is what fires the price watcher, which reparses the value
                    // and recomputes the total with the current quantity. If isClear is set, this
                    // also drops an applied coupon.
                    editYPDJ.setText(FloatUtil.subZeroAndDot("" + ypdj1));
                }
            }
            // All three failure callbacks share one retry. The first failure resends using the
            // fields' current values rather than this call's arguments, and isFlag then becomes
            // "0", so later failures are not retried.
            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (isFlag.equals("1")){
                    requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit);
                    LogU.e("onFailure","111111111111111111111111");
                }
                isFlag = "0";
            }

            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
                if (isFlag.equals("1")){
                    requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit);
                    LogU.e("onFailure","22222222222222222222222");
                }
                isFlag = "0";
            }

            @Override
            public void onJsonError(Response response, int code, Exception e) {
                super.onJsonError(response, code, e);
                if (isFlag.equals("1")){
                    requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit);
                    LogU.e("onFailure","333333333333333333333333333");
                }
                isFlag = "0";
            }
        });
    }

    private void initKHJL() {
        if (mManagerListBeenData != null && mManagerListBeenData.size() > 0) {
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
    }


    /**
     * Formats countMoney1 to two decimals with HALF_UP, so 9465.035 becomes 9465.04 and 9465.03315
     * becomes 9465.03. The text then passes through FloatUtil.subZeroAndDot. The pattern has no
     * integer digit, so a total below 1, such as 0.5, formats as ".50".
     */
    private void initCountMoney() {
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        //构造方法的字符格式这里如果小数不足2位,会以0补足.
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        //舍入模式往最近的数字舍入，如果没有一个最近的数字，则往上舍入
        String money = decimalFormat.format(countMoney1);
        //format 返回的是字符串
        textCountMoney.setText(FloatUtil.subZeroAndDot(money));
    }

    /**
     * Validates the form top to bottom and stops with a toast at the first problem. The order is:
     * customer, oil and depot by their labels; then quantity, unit price, manager label, phone
     * format, accepting unit, total, pay mode and invoice type. Only when all pass are the
     * remaining texts captured and requestBuy called.
     */
    private void request() {
        kehu = textKeHu.getText().toString().trim();
        if (kehu.equals("请选择客户名称")) {
            ToastUtils.show(getActivity(), "请选择客户名称");
        } else {
            yp = textYP.getText().toString().trim();
            if (yp.equals("请选择油品")) {
                ToastUtils.show(getActivity(), "请选择油品");
            } else {
                youKu = textYouKu.getText().toString().trim();
                if (youKu.equals("请选择采购油库")) {
                    ToastUtils.show(getActivity(), "请选择采购油库");
                } else {
                    gmsl = editGMSL.getText().toString().trim();
                    if (TextUtils.isEmpty(gmsl)) {
                        ToastUtils.show(getActivity(), "购买数量不能为空");
                    } else {
                        ypdj = editYPDJ.getText().toString().trim();
                        if (TextUtils.isEmpty(ypdj)) {
                            ToastUtils.show(getActivity(), "油品单价不能为空");
                        } else {
                            kehuJl = textKeHuJL.getText().toString().trim();
                            if (kehuJl.equals("请选择客户经理")) {
                                ToastUtils.show(getActivity(), "请选择客户经理");
                            } else {
                                phoneNum = textPhoneNum.getText().toString().trim();
                                // The phone is the one filled from the customer record; it passes
                                // if either Validation check accepts it.
                                if (Validation.isMobile(phoneNum) || Validation.isPhone(phoneNum)) {
                                    jg = textJG.getText().toString().trim();
                                    if (TextUtils.isEmpty(jg)) {
                                        ToastUtils.show(getActivity(), "受理单位不能为空");
                                    } else {
                                        countMoney = textCountMoney.getText().toString().trim();
                                        if (TextUtils.isEmpty(countMoney)) {
                                            ToastUtils.show(getActivity(), "总金额不能为空");
                                        } else {
                                            payType1 = textPayType.getText().toString().trim();
                                            if (payType1.equals("请选择付款方式")) {
                                                ToastUtils.show(getActivity(), "请选择付款方式");
                                            } else {
                                                // Pay company and pay account are optional; an empty
                                                // field is sent as an empty string.
                                                payItd = textPayLTD.getText().toString().trim();
                                                if (TextUtils.isEmpty(payItd)) {
                                                    payItd = "";
                                                } else
                                                    payItd = textPayLTD.getText().toString().trim();
                                                payZh = textPayZH.getText().toString().trim();
                                                if (TextUtils.isEmpty(payZh)) {
                                                    payZh = "";
                                                } else {
                                                    payZh = textPayZH.getText().toString().trim();
                                                }

                                                fpType = textFPType.getText().toString().trim();
                                                if (fpType.equals("请选择发票类型")) {
                                                    ToastUtils.show(getActivity(), "请选择发票类型");
                                                } else {
                                                    // tjr is read here, but the referee sent is
                                                    // tuijianrenId, which comes only from the referee
                                                    // lookup result (request TUIJIANREN).
                                                    tjr = textTJR.getText().toString().trim();
                                                    // The referee unit is taken from its label, which
                                                    // the referee lookup fills.
                                                    tjrLtd = textTJRLTD.getText().toString().trim();
                                                    bz = textBZ.getText().toString().trim();
                                                    requestBuy();
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtils.show(getActivity(), "联系电话格式不正确");
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Shared click handler for the views registered with this in initListener. Each case opens
     * either a single-choice dialog fed from the loaded lists or an activity whose result arrives
     * in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_ypjs_select://客户名称
                // Runs before the customer picker opens, so oil, depot, quantity, price, total and
                // coupon are reset even if the picker is then closed without a choice.
                clearContent();
                Intent intent = new Intent(getActivity(), CustomerActivity.class);
                intent.putExtra("issale", 0);
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
                break;
            case R.id.ac_ypjs_youpin_rl://油品
                showOilList(oilTypeListBeanListDataToArray());
                break;
            case R.id.ac_ypjs_select_kehujl://客户经理
                startActivityForResult(new Intent(getActivity(), ManagerActivity.class), ActivitySign.Result.MANAGER);
                break;
            case R.id.ac_ypjs_select_address://收货地址
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                } else {
                    Intent intent2 = new Intent(getActivity(), ShouHuoAdrActivity.class);
                    intent2.putExtra("customer_id", keHuId);
                    startActivityForResult(intent2, ActivitySign.Result.ADDRESS);
                }
                break;
            case R.id.ac_ypjs_youku_rl://采购油库
                // The depot list exists only after an oil type is picked, because it comes from
                // that oil type's entry.
                if (mOilStorelistListBeanListData == null || mOilStorelistListBeanListData.size() == 0) {
                    ToastUtils.show(getActivity(), "请先选择油品");
                } else {
                    showOilStoreList(oilStoreListBeanListDataToArray());
                }

                break;
            case R.id.ac_ypjs_pay_model://支付方式
                showPayList(payModeListBeanListDataToArray());
                break;
            case R.id.ac_ypjs_fapiao_type_rl://发票类型
                showFaPiaoTypeList(payInvoiceListBeanListData());
                break;
            case R.id.ac_ypjs_tuijianren_select://推荐人
                // The lookup needs a typed name, which it receives as the tuijianren extra.
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请输入推荐人");
                } else {
                    Intent intent1 = new Intent(getActivity(), TuijianrenChaXunActivity.class);
                    tjr = textTJR.getText().toString().trim();
                    intent1.putExtra("tuijianren", tjr);
                    startActivityForResult(intent1, ActivitySign.Result.TUIJIANREN);
                }
                break;
        }
    }

    /**
     * The clear methods form a cascade by depth: clearContent resets from the oil type down,
     * clearContent1 from the depot down, clearContent2 from the quantity down, and clearContent3
     * only the coupon. Emptying the quantity fires its watcher, which blanks the price and writes
     * a zero total, so the total text is set to empty afterwards to override it.
     */
    private void clearContent() {
        textYP.setText("请选择油品");
        youPinId = "";
        textYouKu.setText("请选择采购油库");
        youKuId = "";
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }

    private void clearContent1() {
        textYouKu.setText("请选择采购油库");
        youKuId = "";
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }

    private void clearContent2() {
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }

    private void clearContent3() {
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: TUIJIANREN referee lookup, CUSTOMER customer, MANAGER manager, YHQ coupon.
        if (requestCode == ActivitySign.Result.TUIJIANREN && getActivity().RESULT_OK == resultCode) {//推荐人
            // Each branch requires RESULT_OK and reads its object from the returned extras under a
            // fixed key: tuijianren, customer, manager or coupon.
            TuiJianRen tuiJianRen = (TuiJianRen) data.getExtras().get("tuijianren");
            // The name is set before tuijianrenId because setText fires the name watcher, which
            // nulls tuijianrenId; assigning the id first would lose it.
            textTJR.setText(tuiJianRen.getReferee_name());
            textTJRLTD.setText(tuiJianRen.getReferee_unit());
            tuijianrenId = tuiJianRen.getReferee_id();
        }
        if (requestCode == ActivitySign.Result.CUSTOMER && getActivity().RESULT_OK == resultCode) {
            // A customer pick copies the same fields as initCustomer. When the customer has
            // exactly one bank account, it then replaces the pay account with that account.
            BuyForm.DataBean.CustomerListBean bean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
            bankAccountListBeanList = bean.getBank_account_list();
            keHuId = bean.getCustomer_id();
            khjlId = bean.getManager_id();
            belongUnit = bean.getUnit_code();//客户经理的单位
            textKeHu.setText(bean.getCustomer_name());
            textPayLTD.setText(bean.getPay_company());
            textPayZH.setText(bean.getPay_account());
            textKeHuJL.setText(bean.getManager_name());
            textJG.setText(bean.getUnit_name());
            jgid = bean.getUnit_code();
            textPhoneNum.setText(bean.getManager_phone());
            if (bankAccountListBeanList != null && bankAccountListBeanList.size() == 1) {
                textPayZH.setText(bankAccountListBeanList.get(0).getBank_account());
            }
            // These lookups match against the lists from v1/buy_form; if that load has not
            // finished, the labels keep their current text.
            initPayModel(bean.getPay_mode());
            initFPLX(bean.getInvoice_type());
        }
        if (requestCode == ActivitySign.Result.MANAGER && getActivity().RESULT_OK == resultCode) {
            // A manager pick changes the manager and the accepting unit but not the phone or
            // belongUnit, so price and contract requests still use the customer's unit.
            Manager1 manager1 = (Manager1) data.getExtras().getSerializable("manager");
            textKeHuJL.setText(manager1.getmanager_name());
            khjlId = manager1.getmanager_id();
            textJG.setText(manager1.getUnit_name());
            jgid = manager1.getUnit_code();
        }
        if (requestCode == ActivitySign.Result.YHQ && getActivity().RESULT_OK == resultCode) {
            // A coupon already applied is added back first, so only the new one is taken off.
            double base = new Double(editYPDJ.getText().toString().trim()) + (keYongYouHuiQuan == null ? 0 : new Double(keYongYouHuiQuan.getAmount()));
            keYongYouHuiQuan = (KeYongYouHuiQuan) data.getExtras().getSerializable("coupon");
            textSelectYHQ.setText("每吨优惠 ￥" + keYongYouHuiQuan.getAmount() + "元");

            // The coupon amount is taken off the undiscounted unit price per ton, e.g. 7100 − 50 =
            // 7050, and the reduced price becomes the price that is submitted.
            double yhje = base - new Double(keYongYouHuiQuan.getAmount());
            editYPDJ.setText(FloatUtil.subZeroAndDot(yhje + ""));
            // Set only after the rewrite above, so the rewrite keeps the new coupon while any
            // later price change drops it. A second coupon replaces the first: with 7050 shown
            // after a 50 coupon, picking a 30 coupon gives 7050 + 50 − 30 = 7070.
            isClear = true;
        } else if (requestCode == ActivitySign.Result.YHQ) {
            // Picker closed without a choice: a coupon still applied is dropped by the next price change.
            isClear = keYongYouHuiQuan != null;
        }
    }

    /**
     * 显示油品列表
     * 单选
     *
     * @param oil
     */
    private void showOilList(String[] oil) {
        // Dialog row positions match list indexes because the item array is built from the same
        // list in order. Picking a different oil type resets depot, quantity, price and coupon;
        // this includes the first pick, while youPinId is still null or empty. Picking the same
        // type keeps them, and either way the depot list is replaced with that type's depots.
        new AlertDialog.Builder(getActivity())
                .setTitle("选择油品")
                .setItems(oil, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyForm.DataBean.OilTypeListBean oilTypeListBean = mOilTypeListBeanListData.get(which);
                        if (!oilTypeListBean.getOil_item_id().equals(youPinId)) {
                            clearContent1();
                        }
                        textYP.setText(oilTypeListBean.getOil_item_name());
                        youPinId = oilTypeListBean.getOil_item_id();
                        mOilStorelistListBeanListData = oilTypeListBean.getOilstore_list();
                    }
                }).show();
    }

    /**
     * 显示油库列表
     * 单选
     *
     * @param oilStore
     */
    private void showOilStoreList(String[] oilStore) {
        // Uses the same index mapping as the oil dialog. A different depot resets quantity, price,
        // total and coupon through clearContent2, while picking the current depot again changes
        // nothing else.
        new AlertDialog.Builder(getActivity())
                .setTitle("选择油库")
                .setItems(oilStore, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyForm.DataBean.OilTypeListBean.OilstoreListBean oilstoreListBean = mOilStorelistListBeanListData.get(which);
                        if (!oilstoreListBean.getStore_id().equals(youKuId)) {
                            clearContent2();
                        }
                        textYouKu.setText(oilstoreListBean.getStore_name());
                        youKuId = oilstoreListBean.getStore_id();// 当前的油库

                    }
                }).show();

    }

    /**
     * 显示支付列表
     * 单选
     *
     * @param paymodel
     */
    private void showPayList(String[] paymodel) {
        // Shows the chosen mode's field_text and keeps its field_value in payType, which is what
        // is sent as pay_mode.
        new AlertDialog.Builder(getActivity())
                .setTitle("付款方式")
                .setItems(paymodel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyForm.DataBean.PayModeListBean payModeListBean = mPayModeListBeanListData.get(which);
                        textPayType.setText(payModeListBean.getField_text());
                        payType = payModeListBean.getField_value();
                    }
                }).show();

    }

    /**
     * 显示银行卡号
     * 单选
     *
     * @param paymodel
     */
    private void showBankList(String[] paymodel) {
        // Only fills the account text field; the field stays editable, and its final text is what
        // request() sends.
        new AlertDialog.Builder(getActivity())
                .setTitle("选择付款账户")
                .setItems(paymodel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyForm.DataBean.CustomerListBean.BankAccountListBean oilTypeListBean = bankAccountListBeanList.get(which);
                        textPayZH.setText(oilTypeListBean.getBank_account());
                    }
                }).show();


    }

    /**
     * 显示发票类型
     * 单选
     *
     * @param fapiao
     */
    private void showFaPiaoTypeList(String[] fapiao) {
        // Shows the chosen type's field_text and keeps its field_value in fapiaoType, which is
        // sent as invoice_type; fpType only holds the label for the prompt check.
        new AlertDialog.Builder(getActivity())
                .setTitle("发票类型")
                .setItems(fapiao, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyForm.DataBean.PayInvoiceListBean payInvoiceListBean = mPayInvoiceListBeanListData.get(which);
                        textFPType.setText(payInvoiceListBean.getField_text());
                        fapiaoType = payInvoiceListBean.getField_value();
                    }
                }).show();

    }

    /**
     * Each of these builders maps a loaded list to dialog labels in list order, so a dialog
     * position is also the list index the click handler reads; an empty list yields an empty
     * array.
     */
    private String[] oilStoreListBeanListDataToArray() {
        String[] oilStore = new String[mOilStorelistListBeanListData.size()];
        for (int i = 0; i < oilStore.length; i++) {
            oilStore[i] = mOilStorelistListBeanListData.get(i).getStore_name();
        }
        return oilStore;
    }

    private String[] oilTypeListBeanListDataToArray() {
        String[] oilType = new String[mOilTypeListBeanListData.size()];
        for (int i = 0; i < oilType.length; i++) {
            oilType[i] = mOilTypeListBeanListData.get(i).getOil_item_name();
        }
        return oilType;
    }

    private String[] payModeListBeanListDataToArray() {
        String[] payType = new String[mPayModeListBeanListData.size()];
        for (int i = 0; i < payType.length; i++) {
            payType[i] = mPayModeListBeanListData.get(i).getField_text();
        }
        return payType;
    }

    private String[] bankListBeanListDataToArray() {
        String[] oilType = new String[bankAccountListBeanList.size()];
        for (int i = 0; i < oilType.length; i++) {
            oilType[i] = bankAccountListBeanList.get(i).getBank_account();
        }
        return oilType;
    }

    private String[] payInvoiceListBeanListData() {
        String[] fapiaoType = new String[mPayInvoiceListBeanListData.size()];
        for (int i = 0; i < fapiaoType.length; i++) {
            fapiaoType[i] = mPayInvoiceListBeanListData.get(i).getField_text();
        }
        return fapiaoType;
    }

    /**
     * Passes the arguments in the order the GouYouLP constructor for orders without a coupon takes
     * them, and serializes the result with JSONUtil. requestBuy passes the referee id as
     * referee_person and the referee unit text as referee_unit.
     */
    private String toJson(String customer_id, String manager_id, String contact_tel, String accept_branch, String buy_oil_type,
                          String buy_volume, String buy_store_id, String sale_price, String oil_price, String total_amount,
                          String pay_mode, String pay_company, String pay_account, String invoice_type, String referee_person,
                          String referee_unit, String remark) {
        return JSONUtil.toJSON(new GouYouLP(customer_id, manager_id, contact_tel, accept_branch, buy_oil_type,
                buy_volume, buy_store_id, sale_price, oil_price, total_amount, pay_mode, pay_company, pay_account,
                invoice_type, referee_person, referee_unit, remark));
    }

    /**
     * Same as toJson with three trailing coupon fields, using the longer GouYouLP constructor.
     */
    private String toJson1(String customer_id, String manager_id, String contact_tel, String accept_branch, String buy_oil_type,
                           String buy_volume, String buy_store_id, String sale_price, String oil_price, String total_amount,
                           String pay_mode, String pay_company, String pay_account, String invoice_type, String referee_person,
                           String referee_unit, String remark, String coupon_id, String discount_amount, String discount_price) {
        return JSONUtil.toJSON(new GouYouLP(customer_id, manager_id, contact_tel, accept_branch, buy_oil_type,
                buy_volume, buy_store_id, sale_price, oil_price, total_amount, pay_mode, pay_company, pay_account,
                invoice_type, referee_person, referee_unit, remark, coupon_id, discount_amount, discount_price));
    }

    /**
     * Shows the text of the first pay mode whose field_value equals the customer's code and stores
     * that value. With no match, payType and the label keep their previous values. pay_mode must
     * not be null, since equals is called on it.
     */
    private void initPayModel(String pay_mode) {
        for (BuyForm.DataBean.PayModeListBean bean : mPayModeListBeanListData) {
            if (pay_mode.equals(bean.getField_value())) {
                textPayType.setText(bean.getField_text());
                payType = bean.getField_value();
                break;
            }
        }
    }

    /**
     * Matches invoice types the same way: the first entry whose field_value equals fp_type sets
     * the label and fapiaoType, and no match leaves both as they were.
     */
    private void initFPLX(String fp_type) {
        for (BuyForm.DataBean.PayInvoiceListBean bean : mPayInvoiceListBeanListData) {
            if (fp_type.equals(bean.getField_value())) {
                textFPType.setText(bean.getField_text());
                fapiaoType = bean.getField_value();
                break;
            }
        }
    }
}
