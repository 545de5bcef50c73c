package com.ixbero.shihua.fragment.pcenter.gouyou.newgouyou;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.NormalPrice;
import com.ixbero.shihua.bean.QianZhiShenPi;
import com.ixbero.shihua.bean.YunFei;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.LogU;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_new_ypjs_gouyou1)
public class NewYPJSGouYouFragment1 extends BaseFragment {

    //编辑购买数量
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;

    //单价
    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;

    //吨油运费
    @ViewInject(R.id.ac_ypjs_yunfei_dyyf)
    private TextView textDYYF;

    @ViewInject(R.id.ac_ypjs_yunfei_sfc)
    private TextView textSFC;

    //运输方式
    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text1)
    private TextView textYD;

    //销售单价
    @ViewInject(R.id.ac_ypjs_xiaoshou_jiage)
    private TextView textXSDJ;

    //运费
    @ViewInject(R.id.ac_ypjs_yunfei)
    private TextView textYunFei;
    //购物车页面运输方式
    @ViewInject(R.id.ac_ypjs_jjms)
    private TextView textJJMS;

    //运费单价
    @ViewInject(R.id.ac_ypjs_yunfei_danjia)
    private TextView textYunFeiDJ;

    //购物车页面客户经理
    @ViewInject(R.id.ac_ypjs_kehu_manager)
    private TextView textKeHuJL;

    //购物车页面联系机构
    @ViewInject(R.id.ac_ypjs_jigou)
    private TextView textJG;

    //联系电话
    @ViewInject(R.id.ac_ypjs_phone_num)
    private TextView textPhoneNum;

    //距离
    @ViewInject(R.id.ac_ypjs_juli)
    private TextView textJuLi;

    //购物车支付总金额一栏
    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textCountMoney;

    //油分子
    @ViewInject(R.id.text_show_youfenzi)
    private TextView textShowYFZ;
    //离减
    @ViewInject(R.id.text_gouyou_lijian)
    private TextView textGouYouLiJian;
    //最低价
    @ViewInject(R.id.text_gouyou_zuidijia)
    private TextView textGouYouZuiDiJia;

    //运费单价布局
    @ViewInject(R.id.ac_new_ypjs_yfdj_ll)
    private LinearLayout linearLayoutYF;

    //提示消息布局---购油
    @ViewInject(R.id.layout_tishi)
    private LinearLayout layoutTiShi;
    //提示消息文字---购油
    @ViewInject(R.id.text_gouyou_tishiwenzi)
    private TextView textGYTiShi;

    //提示消息布局---优惠
    @ViewInject(R.id.layout_tishi1)
    private LinearLayout layoutTiShi1;
    //提示消息文字---优惠
    @ViewInject(R.id.text_gouyou_tishiwenzi1)
    private TextView textGYTiShi1;

    //提示消息布局---油分子
    @ViewInject(R.id.layout_tishi2)
    private LinearLayout layoutTiShi2;
    //提示消息文字---油分子
    @ViewInject(R.id.text_gouyou_tishiwenzi2)
    private TextView textGYTiShi2;
    //最低价布局
    @ViewInject(R.id.layout_gouyou_zuidijia)
    private LinearLayout layoutGouYouZuiDiJia;
    //离减布局
    @ViewInject(R.id.layout_gouyou_lijian)
    private LinearLayout layoutGouYouLiJian;


    //客户经理id
    private String khjlId;
    //客户机构编码
    private String jgid;
    //油品id
    private String youPinId;
    //油库id
    private String youKuId = "";
    //油品单价
    private float ypdj1;
    //运费单价
    private float yunfeidanjia;
    //购买数量
    private double ypsl;
    //承运商id
    private String chengYunSId = "";
    //客户Id
    private String keHuId;
    //计算出来的运费
    private BigDecimal countYunfei;
    private double countYunfei1;
    //计算出来的销售单价
    private float xsdj1;
    //所属单位id
    private String belongUnit;

    /**
     * Starts as an empty list, so initKHJL does nothing until it is filled.
     */
    private List<BuyForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();

    //销售单价*购买数量;
    private BigDecimal countMoney1;
    //油品最高价,最低价
    private float topjg, buttomjg;
    //油品价格
    private float priceUnit;
    //距离
    private double juli;
    //可用油分子
    private String maxUseScore = "";
    //选择的运费优惠劵id
    private String yunfeiquanId = "";
    //前置审批
    private QianZhiShenPi qianZhiShenPi;
    //油品价格单价
    private String youpinDJ = "";
    //原吨油运费
    private String dunyouYF = "";
    private String shuifeicha1 = "";
    private String shuifeichadanjia = "";
    //运费叠加的flag-- 0:不叠加
    private String yunfeiFlag = "0";
    private String trans_cost_type;
    private String trans_fee_cost, trans_fee_unit_price;
    //优惠明细列表(提示消息)
    private String discount_detail_message = "";
    private float dyyf;
    private String promotionId = "0";
    private String lowestPriceId = "0";
    private String is_limit_coupon = "";
    private String is_limit_trans_coupon = "";
    private String is_limit_score = "";
    private String lowest_is_limit_coupon;
    private String lowest_is_limit_trans_coupon;
    private String lowest_is_limit_score;
    private String original_oiltonfare = "";
    private String dunyouYF1 = "";

    //离减
    private String flag = "0";
    //最低价
    private String flag1 = "0";
    //1提交
    private String flag2 = "0";

    /**
     * Stays attached to the price field except while setDJ writes a value.
     */
    DjListener delayTextWatcher = new DjListener(true);
    /**
     * Attached only during setDJ.
     */
    DjListener textWatcher = new DjListener(false);

    /**
     * The value "1" goes to the server as an empty string. Every other value, including "0" and
     * null, is passed through unchanged.
     */
    private String changeLowestPriceId(String lowestPriceId) {
        if (!TextUtils.isEmpty(lowestPriceId) && lowestPriceId.equals("1")) {
            return "";
        } else {
            return lowestPriceId;
        }
    }

    /**
     * Sends an empty promotion id when a lowest-price id other than "1" is present together with a
     * promotion id other than "0". This means both ids are never sent as set at once. Note that a
     * lowest-price id of "0" also counts as present here.
     */
    private String change_promotionId(String promotionId, String lowestPriceId) {
        if ((!TextUtils.isEmpty(lowestPriceId)) && (!lowestPriceId.equals("1")) && (!TextUtils.isEmpty(promotionId)) && (!promotionId.equals("0"))) {
            return "";
        } else {
            return promotionId;
        }
    }

    private void requestPrice(String customerId,
                              String buyVolume,
                              String storeId,
                              String oilType,
                              String branchCode,
                              String requestPromotionId,
                              String requestLowestPriceId) {
        //离减和最低价都未选择时为初始请求
        final boolean isInit = (!TextUtils.isEmpty(requestLowestPriceId)) && (requestLowestPriceId.equals("0"))
                && (!TextUtils.isEmpty(requestPromotionId)) && (requestPromotionId.equals("0"));
        HashMap<String, Object> map = new HashMap<>();
        map.put("customer_id", customerId);
        map.put("buy_volume", buyVolume);
        map.put("store_id", storeId);
        map.put("oil_type", oilType);
        map.put("belong_unit", branchCode);
        map.put("buy_order_type", "1");
        map.put("promotion_id", change_promotionId(requestPromotionId, requestLowestPriceId));
        map.put("lowest_price_id", changeLowestPriceId(requestLowestPriceId));
        okHttpHelper.post(Contants.API.NORMALPRICEV4, map, new SpotsCallback<NormalPrice>(getActivity()) {
            @Override
            public void onSuccess(String url, NormalPrice normalPrice) throws IOException {
                // If any of max, min or normal price is empty, the whole response is ignored. No
                // freight request follows and no field is updated.
                if (TextUtils.isEmpty(normalPrice.getOil_max_price())
                        || TextUtils.isEmpty(normalPrice.getOil_min_price())
                        || TextUtils.isEmpty(normalPrice.getNormal_price())) {
                    return;
                }
                LogU.e("onSuccess", "0000000000000000000000000000000000");
                // new Float throws NumberFormatException on text that is not numeric.
                topjg = new Float(normalPrice.getOil_max_price());
                buttomjg = new Float(normalPrice.getOil_min_price());
                priceUnit = new Float(normalPrice.getNormal_price());
                setDJ(FloatUtil.subZeroAndDot("" + priceUnit));
                youpinDJ = normalPrice.getNormal_price();
                discount_detail_message = normalPrice.getDiscount_detail_message();
                is_limit_coupon = normalPrice.getIs_limit_coupon();
                is_limit_trans_coupon = normalPrice.getIs_limit_trans_coupon();
                is_limit_score = normalPrice.getIs_limit_score();
                lowest_is_limit_coupon = normalPrice.getLowest_is_limit_coupon();
                lowest_is_limit_trans_coupon = normalPrice.getLowest_is_limit_trans_coupon();
                lowest_is_limit_score = normalPrice.getLowest_is_limit_score();


                //下次购买数量,为0的情况下,没有提示消息
                if (normalPrice.getNext_buy_volumn().equals("0")) {
                    layoutTiShi.setVisibility(View.GONE);
                    textGYTiShi.setText("");
                } else {
                    layoutTiShi.setVisibility(View.VISIBLE);
                    textGYTiShi.setText("再购买 " + normalPrice.getNext_buy_volumn() + " 吨，价格可再优惠 " + normalPrice.getNext_discount() + " 元/吨");
                }
                //优惠消息为空,没有提示消息,不为空有提示消息
                if (TextUtils.isEmpty(normalPrice.getDiscount_message())) {
                    layoutTiShi1.setVisibility(View.GONE);
                    textGYTiShi1.setText("");
                } else {
                    layoutTiShi1.setVisibility(View.VISIBLE);
                    textGYTiShi1.setText(normalPrice.getDiscount_message());
                }
                //购买完成后可获得的油分子为空，没有提示消息；不为空，则有提示消息
                if (TextUtils.isEmpty(normalPrice.getExpect_gain_score())) {
                    layoutTiShi2.setVisibility(View.GONE);
                    textGYTiShi2.setText("");
                } else {
                    layoutTiShi2.setVisibility(View.VISIBLE);
                    textGYTiShi2.setText("购油成功后可获赠 " + normalPrice.getExpect_gain_score() + " 油分子");
                }
                // These overwrite the ids held by the fragment with the server's values, and they
                // feed the next price request.
                promotionId = normalPrice.getPromotion_id();
                lowestPriceId = normalPrice.getLowest_price_id();
                if (isInit) {
                    // Row visibility is decided only by the initial request, so later choices
                    // change the row texts but never hide or show the rows.
                    layoutGouYouLiJian.setVisibility(TextUtils.isEmpty(promotionId) ? View.GONE : View.VISIBLE);
                    layoutGouYouZuiDiJia.setVisibility((TextUtils.isEmpty(lowestPriceId)) ? View.GONE : View.VISIBLE);
                }
                // An empty id or "1" shows the prompt to pick a lowest-price benefit.
                textGouYouZuiDiJia.setText((TextUtils.isEmpty(lowestPriceId) || lowestPriceId.equals("1")) ? "请点击选择最低价权益" : normalPrice.getLowest_price_title());
                textGouYouLiJian.setText(promotionId.equals("") ? "" : normalPrice.getPromotion_name());
                maxUseScore = normalPrice.getMax_use_score();
                textShowYFZ.setText("(您当前可用油分子" + maxUseScore + "个)");
                // Price must be known before freight. Here juli and ypsl are sent as double text,
                // e.g. 12.0 becomes "12.0", together with the promotion id just received.
                requestYunFei(chengYunSId, juli + "", ypsl + "", youPinId, promotionId);
            }
        });
    }

    private void requestYunFei(String companyId, String guess_distance, String buy_volume, String buy_oil_type, String promotionId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("company_id", companyId);
        hashMap.put("guess_distance", guess_distance);
        hashMap.put("buy_volume", buy_volume);
        hashMap.put("buy_oil_type", buy_oil_type);
        hashMap.put("buy_store_id", youKuId);
        hashMap.put("customer_id", keHuId);
        hashMap.put("branch_code", belongUnit);
        hashMap.put("promotion_id", promotionId);
        okHttpHelper.post(Contants.API.YUNFEIDETAILV3, hashMap, new SpotsCallback<YunFei>(getActivity()) {
            @Override
            public void onSuccess(String url, YunFei yunFei) throws IOException {
                textYD.setText(yunFei.getTrans_cost_type_name());
                textJJMS.setText(yunFei.getTrans_cost_type_name());
                textDYYF.setText(yunFei.getOil_ton_fare());

                // Parsed back from the text just set from getOil_ton_fare(), so that value must be
                // numeric.
                dyyf = new Float(textDYYF.getText().toString().trim());
                //吨油运费
                dunyouYF = yunFei.getOriginal_oiltonfare();
                dunyouYF1 = yunFei.getOil_ton_fare();
                trans_cost_type = yunFei.getTrans_cost_type();

                textSFC.setText(yunFei.getTrans_fee_cost());
                shuifeicha1 = yunFei.getTrans_fee_cost();

                trans_fee_unit_price = yunFei.getTrans_fee_unit_price();
                shuifeichadanjia = yunFei.getTrans_fee_unit_price();
                trans_fee_cost = yunFei.getTrans_fee_cost();
                original_oiltonfare = yunFei.getOriginal_oiltonfare();
                // Type 1 uses the per-ton unit fare and type 2 the per-trip fare. Type 3 hides the
                // unit-fare row and writes the package price straight into the freight text.
                if (yunFei.getTrans_cost_type().equals("1")) {
                    //运费--吨运费
                    linearLayoutYF.setVisibility(View.VISIBLE);
                    textYunFeiDJ.setText(yunFei.getTrans_unit_fare());
                    yunfeidanjia = new Float(yunFei.getTrans_unit_fare());

                } else if (yunFei.getTrans_cost_type().equals("2")) {
                    //运费--车次运费
                    linearLayoutYF.setVisibility(View.VISIBLE);
                    textYunFeiDJ.setText(yunFei.getTrans_one_fare());
                    yunfeidanjia = new Float(yunFei.getTrans_one_fare());

                } else if (yunFei.getTrans_cost_type().equals("3")) {
                    //运费--包运费
                    linearLayoutYF.setVisibility(View.GONE);
                    textYunFeiDJ.setText(yunFei.getPackage_price());
                    yunfeidanjia = new Float(yunFei.getPackage_price());
                    // Set only for type 3. Other types leave the previous value in place.
                    countYunfei1 = new Double(yunFei.getPackage_price());
                    textYunFei.setText(countYunfei1 + "");
                }
                // Runs last so every freight field above is already filled in.
                refresh1();
            }
        });
    }


    /**
     * Recomputes freight, sale unit price and total. It returns early until both the pre-approval
     * data and a transport type are present.
     */
    private void refresh1() {
        // All of the following values depend on the pre-approval data.
        if (qianZhiShenPi == null) { //计算的基础数据,必须要有前置审批数据
            return;
        }
        if (TextUtils.isEmpty(trans_cost_type)) {
            return;
        }
        //当运输方式为包运费时，总运费不参与计算，默认为包运费单价
        if (trans_cost_type.equals("3")) {
            if (!TextUtils.isEmpty(yunfeiquanId)) {
                if (yunfeidanjia >= 0 && ypsl >= 0 && juli >= 0) {
                    //计算运费
                    countYunfei = new BigDecimal(Float.toString(dyyf)).multiply(new BigDecimal(Double.toString(ypsl)));
                    if (countYunfei.compareTo(BigDecimal.ZERO) == 0) {
                        textYunFei.setText("0");
                    } else {
                        if (yunfeiFlag.equals("0")) {
                            textYunFei.setText(countYunfei1 + "");
                        } else {
                            initYunfei();
                        }
                    }
                }
            }
            //计算销售单价
            if (ypdj1 >= 0 && yunfeidanjia >= 0 && juli >= 0) {
                // Sale unit price is oil price plus per-ton freight plus the per-unit fee. For
                // example, 6500 + 85.5 + 12 gives 6597.5. new Float throws if trans_fee_unit_price
                // is not numeric.
                xsdj1 = ypdj1 + dyyf + new Float(trans_fee_unit_price);
                this.initXSDJ();
            }
        } else {
            //计算运费
            if (yunfeidanjia >= 0 && ypsl >= 0 && juli >= 0) {
                // Same freight product as the package branch, but here it is always applied.
                countYunfei = new BigDecimal(Float.toString(dyyf)).multiply(new BigDecimal(Double.toString(ypsl)));
                if (countYunfei.compareTo(BigDecimal.ZERO) == 0) {
                    textYunFei.setText("0");
                } else {
                    this.initYunfei();
                }
            }
            //销售单价
            if (ypdj1 >= 0 && yunfeidanjia >= 0 && juli >= 0) {
                xsdj1 = ypdj1 + dyyf + new Float(trans_fee_unit_price);
                this.initXSDJ();
            }

        }
        //总计金额

        if (xsdj1 >= 0 && ypsl >= 0) {
            // Multiplies the shown sale-price text rather than xsdj1, so the rounding done in
            // initXSDJ carries into the total. For example, "6597.5" × 30.0 gives 197925.0.
            countMoney1 = new BigDecimal(textXSDJ.getText().toString().trim()).multiply(new BigDecimal(Double.toString(ypsl)));
            this.initCountMoney();
        }
    }

    //销售单价
    private void initXSDJ() {
        // ".00" always prints two decimals and drops the leading zero, so 0.5 becomes ".50". No
        // rounding mode is set here, so DecimalFormat uses HALF_EVEN, unlike the two HALF_UP
        // formats below.
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        String value = decimalFormat.format(xsdj1);
        textXSDJ.setText(FloatUtil.subZeroAndDot(value));

    }

    //总计金额(购物车页面)
    private void initCountMoney() {

        // With HALF_UP, 197925.005 would print as "197925.01".
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String zjjg = decimalFormat.format(countMoney1);
        textCountMoney.setText(FloatUtil.subZeroAndDot(zjjg));

        String buy_volume = editGMSL.getText().toString().trim();
        // The first coupon request needs flag "0" and flag2 "1". The second needs flag1 "0", flag2
        // "1" and all freight fields. Both can fire from one call.
        if (!TextUtils.isEmpty(keHuId) && !TextUtils.isEmpty(youPinId) && !TextUtils.isEmpty(youKuId) && !
                TextUtils.isEmpty(belongUnit) && !TextUtils.isEmpty(zjjg) && (!TextUtils.isEmpty(buy_volume) && flag.equals("0") && flag2.equals("1"))) {
            requestYouHuiQuanData();//获取优惠券
        }
        // Read back from the views, so these carry the formatted values just displayed.
        String money = textCountMoney.getText().toString().trim();
        String distance = textJuLi.getText().toString().trim();
        String freight = textYunFei.getText().toString().trim();
        if (!TextUtils.isEmpty(keHuId) &&
                !TextUtils.isEmpty(youPinId) &&
                !TextUtils.isEmpty(youKuId) &&
                !TextUtils.isEmpty(belongUnit) &&
                !TextUtils.isEmpty(money) &&
                !TextUtils.isEmpty(buy_volume) &&
                flag1.equals("0") &&
                !TextUtils.isEmpty(distance) &&
                !TextUtils.isEmpty(freight) &&
                !TextUtils.isEmpty(dunyouYF1) &&
                !TextUtils.isEmpty(chengYunSId) &&
                !TextUtils.isEmpty(original_oiltonfare) && (flag2.equals("1"))) {
            requestYouHuiQuanData1(distance, freight, money, buy_volume);
        }
    }

    //运费(购物车页面)
    private void initYunfei() {
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // Formats the product from refresh1 to two decimals with HALF_UP rounding.
        String yf = decimalFormat.format(countYunfei);

        textYunFei.setText(FloatUtil.subZeroAndDot(yf));

    }

    //初始化客户经理信息
    private void initKHJL() {
        // Takes the first manager whose id equals khjlId. If none matches, the manager, unit and
        // phone views keep their old text and jgid is left unchanged.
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

    //设置单价时临时换用不延迟的监听
    void setDJ(String msg) {
        try {
            editYPDJ.removeTextChangedListener(delayTextWatcher);
        } catch (Exception e) {
        }
        editYPDJ.addTextChangedListener(textWatcher);
        editYPDJ.setText(msg);
        try {
            editYPDJ.removeTextChangedListener(textWatcher);
        } catch (Exception e) {
        }
        editYPDJ.addTextChangedListener(delayTextWatcher);
    }
}
