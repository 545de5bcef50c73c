package com.ixbero.shihua.fragment.pcenter.gouyou.newgouyou;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixbero.shihua.R;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.NewSelectYouHuiQuanForLXRActivity;
import com.ixbero.shihua.activity.pcenter.NewSelectYunFeiQuanForLXRActivity;
import com.ixbero.shihua.activity.pcenter.YouFenZiDeductionActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GaoKeHuShuActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouDanXuanActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouDianZiXiaoShouHeTongActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouFuWuXieYiActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouZuiDiJiaActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.NewCustomerActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.SelectYPJSYunFeiActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.TuijianrenChaXunActivity;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.QianZhiShenPi;
import com.ixbero.shihua.dialog.NoticeDialog;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.utils.RxViewUtils;
import com.ixbero.shihua.utils.SwitchButton;
import com.ixbero.shihua.utils.ToastUtils;
import java.util.ArrayList;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_new_ypjs_gouyou1)
public class NewYPJSGouYouFragment1 extends BaseFragment {

    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKeHu;
    @ViewInject(R.id.ac_ypjs_select)
    private TextView textSelect;
    @ViewInject(R.id.ac_ypjs_juli)
    private TextView textJuLi;
    @ViewInject(R.id.ac_ypjs_yunfei_dyyf)
    private TextView textDYYF;
    @ViewInject(R.id.ac_ypjs_yunfei)
    private TextView textYunFei;
    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textCountMoney;
    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView textSelectAdr;
    @ViewInject(R.id.ac_ypjs_tuijianren_select)
    private TextView textTjrSelect;
    @ViewInject(R.id.ac_ypjs_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_ypjs_select_youhuiquan)
    private ImageView textSelectYHQ1;
    @ViewInject(R.id.ac_ypjs_select_yunfeiquan)
    private ImageView textSelectYFQ;
    @ViewInject(R.id.ac_ypjs_btn)
    private Button mButton;
    @ViewInject(R.id.ac_gouyou_xieyi_cb)
    private CheckBox cbXy;
    @ViewInject(R.id.fkfs_notice)
    View fkfs_notice;
    @ViewInject(R.id.yhq_notice)
    View yhq_notice;
    @ViewInject(R.id.yfzdk_notice)
    View yfzdk_notice;
    @ViewInject(R.id.yfq_notice)
    View yfq_notice;
    private String keHuId;
    private String belongUnit;
    private String countMoney;
    private String gmsl;
    private String juLi;
    private String tjr;
    private String youPinId;
    private String yunfei;
    private QianZhiShenPi qianZhiShenPi;
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutYP;
    @ViewInject(R.id.ac_ypjs_youpin_cgyk_rl)
    private RelativeLayout layoutCGYK;
    @ViewInject(R.id.ac_ypjs_youpin_cys_rl)
    private RelativeLayout layoutCYS;
    @ViewInject(R.id.ac_ypjs_pay_model)
    private RelativeLayout layoutPayModel;
    @ViewInject(R.id.ac_ypjs_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;
    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;
    /**
     * Parsed purchase quantity. It is 0 when the field is empty or holds only ".".
     */
    private double ypsl;
    @ViewInject(R.id.ac_dianzi_xiaoshouhetong)
    private TextView textDZXSHT;
    @ViewInject(R.id.ac_gaokehushu)
    private TextView textGKHS;
    @ViewInject(R.id.ac_gouyou_xieyi)
    private TextView textXY;
    /**
     * Empty means no depot or carrier chosen. Pickers test these with TextUtils.isEmpty.
     */
    private String youKuId = "";
    private String chengYunSId = "";
    private List<QianZhiShenPi.TransCompanyListBean> mTransCompanyListBeenData = new ArrayList<>();
    private List<BuyForm.DataBean.CustomerListBean.BankAccountListBean> bankAccountListBeanList = new ArrayList<>();
    @ViewInject(R.id.ac_ypjs_select9)
    private TextView selectBank;

    private boolean isClear;

    @ViewInject(R.id.switchButton)
    private SwitchButton switchButton;

    @ViewInject(R.id.layout_show_youfenzi)
    private LinearLayout layoutShowYFZ;

    @ViewInject(R.id.imageview_wenhao)
    private ImageView imageViewWenHao;

    private String youhuiquanId = "";
    private String maxUseScore = "";
    //商品单价
    private String youpinDanJia1 = "";
    private String yunfeiquanId = "";
    private String discount_detail_message = "";
    private String promotionId = "0";
    @ViewInject(R.id.layout_gouyou_lijian)
    private LinearLayout layoutGouYouLiJian;

    @ViewInject(R.id.layout_gouyou_zuidijia)
    private LinearLayout layoutGouYouZuiDiJia;

    /**
     * Starts at "0", which the checks treat as a floor-price benefit. Only empty or "1" is treated
     * as none.
     */
    private String lowestPriceId = "0";
    private String lowest_is_limit_coupon;
    private String lowest_is_limit_score;
    private String lowest_is_limit_trans_coupon;

    /**
     * Empty until set. Only the value "0" blocks the matching picker.
     */
    private String is_limit_coupon = "";
    private String is_limit_trans_coupon = "";
    private String is_limit_score = "";

    private String original_oiltonfare = "";
    private String dunyouYF1 = "";
    private String flag = "0";
    private String flag1 = "0";
    private String flag2 = "0";
    /**
     * Watches the unit price field and is attached in initListener.
     */
    DjListener delayTextWatcher = new DjListener(true);

    /**
     * Request codes for results: 112 customer, 118 address, 111 referrer, 116 coupon, 146 freight
     * coupon, 147 score, 148 reduction, 149 floor price. Each must match the code checked when the
     * result comes back.
     */
    private void initListener() {
        editYPDJ.addTextChangedListener(delayTextWatcher);
        //协议
        textXY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GouYouFuWuXieYiActivity.class);
                startActivity(intent);
            }
        });
        //选择客户
        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewCustomerActivity.class);
                intent.putExtra("issale", 0);
                intent.putExtra("isypjs", 1);
                startActivityForResult(intent, 112);
            }
        });
        //选择地址
        textSelectAdr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(NewYPJSGouYouFragment1.this.keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                } else {
                    // An address is looked up per customer, so keHuId must be set first.
                    Intent intent = new Intent(getActivity(), SelectYPJSYunFeiActivity.class);
                    intent.putExtra("issale", 0);
                    intent.putExtra("customer_id", NewYPJSGouYouFragment1.this.keHuId);
                    startActivityForResult(intent, 118);
                }
            }
        });
        //自营选择银行卡
        selectBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no accounts, the bank picker is not shown and the user is sent to choose a
                // customer first.
                if (bankAccountListBeanList.size() == 0 || bankAccountListBeanList == null) {
                    ToastUtils.show(getActivity(), "付款账户为空请先选择购油客户");
                } else {
                    showBankList(bankListBeanListDataToArray());
                }
            }
        });
        //选择推荐人
        textTjrSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请输入推荐人");
                } else {
                    Intent intent = new Intent(getActivity(), TuijianrenChaXunActivity.class);
                    // tjr is stored only when a lookup starts, so it holds the last searched name,
                    // not the current text.
                    tjr = textTJR.getText().toString().trim();
                    intent.putExtra("tuijianren", tjr);
                    startActivityForResult(intent, 111);
                }
            }
        });
        //选择优惠券
        textSelectYHQ1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" means the chosen reduction activity forbids coupons. The initial empty value
                // never blocks.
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
                //底价权益是否能与优惠券同时使用
                if (!TextUtils.isEmpty(lowestPriceId) && !lowestPriceId.equals("1")
                        && "0".equals(lowest_is_limit_coupon)) {
                    ToastUtils.show(getActivity(), "底价权益不能与优惠券同时使用");
                    return;
                }
                // The unit price is captured only on the coupon path. The freight coupon and score
                // paths leave youpinDanJia1 as it was.
                youpinDanJia1 = editYPDJ.getText().toString().trim();
                countMoney = textCountMoney.getText().toString().trim();
                if (TextUtils.isEmpty(countMoney)) {
                    ToastUtils.show(getActivity(), "总金额不能为空");
                    return;
                }
                juLi = textJuLi.getText().toString().trim();
                yunfei = textYunFei.getText().toString().trim();
                // Cleared only after every check passes. The score path clears it before its
                // checks.
                isClear = false;
                Intent intent = new Intent(getActivity(), NewSelectYouHuiQuanForLXRActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("volume", gmsl);
                intent.putExtra("youpinid", youPinId);
                intent.putExtra("youkuid", youKuId);
                intent.putExtra("branch_code", belongUnit);
                intent.putExtra("totaljine", countMoney);
                intent.putExtra("yugujuli", juLi);
                intent.putExtra("yuguyunfei", yunfei);
                intent.putExtra("youhuiquan_id", youhuiquanId);
                // The coupon picker gets empty freight and carrier values. Only the freight coupon
                // picker sends dunyouYF1 and chengYunSId.
                intent.putExtra("oil_ton_fare", "");
                intent.putExtra("chengyunshang", "");
                intent.putExtra("promotion_id", promotionId);
                intent.putExtra("lowest_price_id", changeLowestPriceId(lowestPriceId));
                startActivityForResult(intent, 116);
            }
        });
        //选择运费券
        textSelectYFQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" means the chosen reduction activity forbids freight coupons. Empty does not
                // block.
                if ("0".equals(is_limit_trans_coupon)) {
                    ToastUtils.show(getActivity(), "选择的立减活动不能与运费券同时使用");
                    return;
                }
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                    return;
                }
                if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(getActivity(), "请选择采购油库");
                    return;
                }
                if (TextUtils.isEmpty(chengYunSId)) {
                    ToastUtils.show(getActivity(), "请选择承运商");
                    return;
                }
                if (TextUtils.isEmpty(youPinId)) {
                    ToastUtils.show(getActivity(), "请选择购买油品");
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
                //底价权益是否能与运费券同时使用
                if (!TextUtils.isEmpty(lowestPriceId) && !lowestPriceId.equals("1")
                        && "0".equals(lowest_is_limit_trans_coupon)) {
                    ToastUtils.show(getActivity(), "底价权益不能与运费券同时使用");
                    return;
                }
                countMoney = textCountMoney.getText().toString().trim();
                if (TextUtils.isEmpty(countMoney)) {
                    ToastUtils.show(getActivity(), "总金额不能为空");
                    return;
                }
                juLi = textJuLi.getText().toString().trim();
                yunfei = textYunFei.getText().toString().trim();
                // A freight coupon needs the per-ton freight shown. This check runs after distance
                // and freight are read, so those fields are updated even when it fails.
                if (TextUtils.isEmpty(textDYYF.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "吨油运费为空无法选择运费券");
                    return;
                }
                Intent intent = new Intent(getActivity(), NewSelectYunFeiQuanForLXRActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("volume", gmsl);
                intent.putExtra("youpinid", youPinId);
                intent.putExtra("youkuid", youKuId);
                intent.putExtra("branch_code", belongUnit);
                intent.putExtra("totaljine", countMoney);
                intent.putExtra("yugujuli", juLi);
                intent.putExtra("yuguyunfei", yunfei);
                intent.putExtra("youhuiquan_id", yunfeiquanId);
                intent.putExtra("oil_ton_fare", dunyouYF1);
                intent.putExtra("chengyunshang", chengYunSId);
                intent.putExtra("original_oiltonfare", original_oiltonfare);
                intent.putExtra("promotion_id", promotionId);
                intent.putExtra("lowest_price_id", changeLowestPriceId(lowestPriceId));
                startActivityForResult(intent, 146);
            }
        });
        //选择油品
        layoutYP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order address, depot, carrier. The oil list is fetched by
                // depot id, yet a carrier is still required first.
                if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                } else if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(getActivity(), "请选择采购油库");
                } else if (TextUtils.isEmpty(chengYunSId)) {
                    ToastUtils.show(getActivity(), "请选择承运商");
                } else {
                    requestOilType(youKuId);
                }
            }
        });
        //选择采购油库
        layoutCGYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                } else if (qianZhiShenPi.getTrans_company_list() == null) {
                    ToastUtils.show(getActivity(), "选择的配送地址没有承运商无效！");
                } else {
                    showOilStoreList(oilStoreListBeanListData());
                }
            }
        });
        //选择承运商
        layoutCYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                } else if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(getActivity(), "请选择采购油库");
                } else if (mTransCompanyListBeenData != null && mTransCompanyListBeenData.size() > 0) {
                    showTransCompanyList(transCompanyListBeanListData());
                }
            }
        });
        //支付方式
        layoutPayModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayList(payModeListBeanListDataToArray());
            }
        });
        //发票类型
        layoutFaPiaoType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFaPiaoTypeList(payInvoiceListBeanListData());
            }
        });
        //购买数量失去焦点时请求价格
        editGMSL.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus resets flag, flag1 and flag2 to "0". Losing focus sets flag2 to
                // "1" even when a check below fails and no price is requested.
                if (hasFocus) {
                    flag2 = "0";
                    flag = "0";
                    flag1 = "0";
                } else {
                    flag2 = "1";
                    if (TextUtils.isEmpty(NewYPJSGouYouFragment1.this.keHuId)) {
                        ToastUtils.show(getActivity(), "请选择客户");
                    } else if (qianZhiShenPi == null) {
                        ToastUtils.show(getActivity(), "请选择地址");
                    } else if (TextUtils.isEmpty(chengYunSId)) {
                        ToastUtils.show(getActivity(), "请选择承运商");
                    } else if (TextUtils.isEmpty(youPinId)) {
                        ToastUtils.show(getActivity(), "请选择油品");
                    } else if (ypsl <= 0) {
                        ToastUtils.show(getActivity(), "请填写购买数量");
                    } else {
                        // ypsl is a double, so the quantity goes out in Java's double form, e.g.
                        // typed "20" is sent as "20.0". lowestPriceId is sent raw here, while the
                        // coupon, freight and floor-price pickers get it through
                        // changeLowestPriceId.
                        requestPrice(keHuId, ypsl + "", youKuId, youPinId, belongUnit, promotionId, lowestPriceId);
                    }
                }
            }
        });
        editGMSL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit to the quantity clears the unit price and runs initClearData15 first.
                // A fresh price must then be fetched through the focus-loss path below.
                setDJ("");
                initClearData15();
                if (s.length() > 0) {
                    String dunshu = editGMSL.getText().toString().trim();
                    //去掉末尾的小数点
                    if (dunshu.endsWith(".")) {
                        dunshu = dunshu.substring(0, dunshu.length() - 1);
                    }
                    ypsl = TextUtils.isEmpty(dunshu) ? 0 : new Double(dunshu);
                } else {
                    ypsl = 0;
                }
                // Runs after ypsl is updated, so refresh1 sees the new quantity.
                refresh1();
            }
        });

        cbXy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The submit button is usable only while the agreement box is checked.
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
        //保存
        RxViewUtils.click(mButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });
        //电子销售合同
        textDZXSHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The customer check uses the placeholder text of textKeHu, not keHuId. Changing
                // that placeholder string breaks the check.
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
                // Same placeholder-text check as the sales contract link above.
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

        /**
         * 油分子抵扣
         */
        layoutShowYFZ.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Cleared before any check, so a rejected tap still resets isClear.
                isClear = false;

                // "0" means the chosen reduction activity forbids score deduction. Empty does not
                // block.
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
                //如果为底价  并不是定价销售 底价权益是否能与油分子同时使用
                if (!TextUtils.isEmpty(lowestPriceId) && !lowestPriceId.equals("1")
                        && "0".equals(lowest_is_limit_score)) {
                    ToastUtils.show(getActivity(), "底价权益不能与油分子一起使用");
                    return;
                }
                // maxUseScore starts empty, so this picker stays closed until a maximum score
                // value has been stored.
                if (TextUtils.isEmpty(maxUseScore)) {
                    ToastUtils.show(getActivity(), "请先获取可用最大用分子数");
                    return;
                }
                Intent intent = new Intent(getActivity(), YouFenZiDeductionActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("volume", gmsl);
                intent.putExtra("max_use_score", maxUseScore);
                startActivityForResult(intent, 147);
            }
        });

        imageViewWenHao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog1("优惠说明", discount_detail_message);
            }
        });

        /**
         * 购油立减
         */
        layoutGouYouLiJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                } else if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                } else if (TextUtils.isEmpty(chengYunSId)) {
                    ToastUtils.show(getActivity(), "请选择承运商");
                } else if (TextUtils.isEmpty(youPinId)) {
                    ToastUtils.show(getActivity(), "请选择油品");
                } else if (ypsl <= 0) {
                    ToastUtils.show(getActivity(), "请填写购买数量");
                } else if (!TextUtils.isEmpty(lowestPriceId) && !lowestPriceId.equals("1")) {
                    ToastUtils.show(getActivity(), "底价权益不能与立减券同时使用");
                } else {
                    // volume is the raw trimmed text, so "12." is sent as typed, unlike the parsed
                    // ypsl used for the price request.
                    String dunshu = editGMSL.getText().toString().trim();
                    Intent intent = new Intent(getActivity(), GouYouDanXuanActivity.class);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("volume", dunshu);
                    intent.putExtra("youpinid", youPinId);
                    intent.putExtra("youkuid", youKuId);
                    intent.putExtra("branch_code", belongUnit);
                    intent.putExtra("promotion_id", promotionId);
                    // Both the reduction and floor-price pickers send buy_order_type "1".
                    intent.putExtra("buy_order_type", "1");
                    startActivityForResult(intent, 148);
                }
            }
        });

        /**
         * 购油最低价
         */
        layoutGouYouZuiDiJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                } else if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                } else if (TextUtils.isEmpty(chengYunSId)) {
                    ToastUtils.show(getActivity(), "请选择承运商");
                } else if (TextUtils.isEmpty(youPinId)) {
                    ToastUtils.show(getActivity(), "请选择油品");
                } else if (ypsl <= 0) {
                    ToastUtils.show(getActivity(), "请填写购买数量");
                } else {
                    // Same raw-text volume as the reduction picker.
                    String dunshu = editGMSL.getText().toString().trim();
                    Intent intent = new Intent(getActivity(), GouYouZuiDiJiaActivity.class);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("volume", dunshu);
                    intent.putExtra("youpinid", youPinId);
                    intent.putExtra("youkuid", youKuId);
                    intent.putExtra("branch_code", belongUnit);
                    intent.putExtra("lowest_price_id", changeLowestPriceId(lowestPriceId));
                    intent.putExtra("buy_order_type", "1");
                    startActivityForResult(intent, 149);
                }
            }
        });


        yhq_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new NoticeDialog(getContext(), "优惠券", "<b><font color=\"#000000\">单价券：</font></b>在优惠券有效期内，达到指定购油吨数和金额后，每吨优惠XX元" +
                        "<br/><br/><b><font color=\"#000000\">总价券：</font></b>在优惠券有效期内，达到指定购油吨数和金额后，总金额优惠XX元")
                        .show();
            }
        });


        yfzdk_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These rules are only displayed. Nothing in this method enforces them. By the
                // text, 10 tons allow at most 10,000 scores, worth 1,000 yuan, and the count must
                // be a multiple of 10.
                new NoticeDialog(getContext(), "油分子抵扣", "用户在购油时可以使用已获得的油分子抵扣部分购油费用，1油分子等于0.1元。具体规则如下：<br/>" +
                        "1、使用油分子的个数必须为购油吨数的整数倍（每吨消耗的积分金额最低精度只到角）；<br/>" +
                        "2、每吨油能抵扣的油分子不能超过1000个（即不超过100元）<br/>" +
                        "3、在黑名单中的联系人不能使用油分子抵扣")
                        .show();
            }
        });

        fkfs_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new NoticeDialog(getContext(), "付款方式", "付款方式有：网银支付、油易贷、批油贷" +
                        "<br/><br/><b><font color=\"#000000\">油易贷：</font></b>国内油气产业链首款线上自动化对公信贷产品，具有无抵押、操作简单、利率极低、秒借秒还、额度高等优点。如需了解，请联系您的专属客户经理。" +
                        "<br/><br/><b><font color=\"#000000\">批油贷：</font></b>为大型企业客户推出的企业购油“信用卡”，客户用银行授信额度采购油品，按日计息，利息极低。如需了解，请联系您的专属客户经理。")
                        .show();
            }
        });

        yfq_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new NoticeDialog(getContext(), "运费券", "分运费里程券/运费总价券/运费吨油券。")
                        .show();
            }
        });

    }

}
