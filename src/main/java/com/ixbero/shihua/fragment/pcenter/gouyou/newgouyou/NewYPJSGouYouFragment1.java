/*
 * Runs an oil purchase order form for buy_order_type "1". The user picks a customer, a delivery
 * address record, an oil store, a carrier, an oil type and a quantity, and the form prices the
 * order and submits it. Pricing runs as a chain: when the quantity field loses focus, requestPrice
 * runs; its success calls requestYunFei, whose success calls refresh1. refresh1 recomputes
 * freight, sales unit price and total through initYunfei, initXSDJ and initCountMoney, and
 * initCountMoney may then ask for available coupon counts. Coupon, freight coupon, score and
 * promotion pages return through onActivityResult, adjust the unit price field or the per-ton
 * freight, and the same recompute runs. State lives mostly in string fields compared with "0", "1"
 * or "", and each choice higher in the form wipes its dependants through the initClearData methods
 * before request, getNotSettleOrder and requestBuy submit the order.
 */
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
import com.ixbero.shihua.helper.ActivitySign;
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
import org.xutils.x;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.application.SHApplication;
import android.view.ViewGroup;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.ixbero.shihua.dialog.NoticeDialog;
import com.ixbero.shihua.utils.RxViewUtils;
import com.ixbero.shihua.utils.SwitchButton;
import com.ixbero.shihua.utils.ToastUtils;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import com.umeng.analytics.MobclickAgent;
import com.ixbero.shihua.activity.pcenter.gouyou.OneKeyTiYouActivity;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.DataBaseBean;
import com.ixbero.shihua.bean.GouYouEvent;
import com.ixbero.shihua.bean.NewGouYouYP;
import com.ixbero.shihua.bean.NewKeYongYouHuiQuan;
import com.ixbero.shihua.bean.NotSettleOrder;
import com.ixbero.shihua.utils.CustomAlertDialog;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.NumUtil;
import com.ixbero.shihua.utils.Validation;
import okhttp3.Call;
import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;
import android.content.DialogInterface;
import com.ixbero.shihua.bean.QianZhiShenPiForm;
import android.os.Bundle;
import com.ixbero.shihua.bean.GouYouJiFenForm;
import com.ixbero.shihua.bean.GouYouLiJianForm;
import com.ixbero.shihua.bean.GouYouZuiDiJiaForm;
import com.ixbero.shihua.bean.Manager1;
import com.ixbero.shihua.bean.TuiJianRen;
import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.bean.NewKeYongYouHuiQuan1;
import java.util.Map;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.ixbero.shihua.activity.pcenter.gouyou.NewGouYouActivity1;
import com.ixbero.shihua.adapter.HuoDongsAdapter;
import com.ixbero.shihua.bean.HuoDongBean;
import java.util.Iterator;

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

    /**
     * Holds trans_fee_cost from the freight response, replaced by the freight coupon's
     * trans_fee_cost when one is chosen and restored from shuifeicha1 when that coupon is cleared.
     */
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
    /**
     * Package price from the freight response parsed as a double; it is what the freight total
     * shows for package type "3" while no freight coupon applies, and it is written back when a
     * freight coupon is removed.
     */
    private double countYunfei1;
    //计算出来的销售单价
    private float xsdj1;
    //所属单位id
    private String belongUnit;

    /**
     * Filled from the BUYFORM response; initKHJL searches it by khjlId.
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
    /**
     * Untouched copy of trans_fee_cost from the last freight response, kept so removing a freight
     * coupon can restore the cost the coupon replaced.
     */
    private String shuifeicha1 = "";
    /**
     * Untouched copy of trans_fee_unit_price from the last freight response, restored into
     * trans_fee_unit_price when a freight coupon is removed.
     */
    private String shuifeichadanjia = "";
    //运费叠加的flag-- 0:不叠加
    private String yunfeiFlag = "0";
    /**
     * Freight mode from the freight response: "1", "2" or "3". refresh1 does nothing while it is
     * empty, and toJson and toJson1 pick their constructor by it and return "" for any other
     * value.
     */
    private String trans_cost_type;
    /**
     * Current fee cost and fee unit price. The freight response sets them and a chosen freight
     * coupon overwrites them. refresh1 parses trans_fee_unit_price with new Float, so it must hold
     * a number whenever a recompute reaches that step.
     */
    private String trans_fee_cost, trans_fee_unit_price;
    //优惠明细列表(提示消息)
    private String discount_detail_message = "";
    /**
     * Per-ton freight as a float, parsed back from textDYYF after each freight response or freight
     * coupon change; refresh1 adds it to the unit price and multiplies it by the quantity.
     */
    private float dyyf;
    /**
     * "0" marks that no promotion has been picked since the last clear; with lowestPriceId also
     * "0" the next requestPrice counts as the initial one. After a price response it holds
     * whatever id the server returned, and request turns "0" into "" before submitting.
     */
    private String promotionId = "0";
    /**
     * "0" marks an initial state, "1" is treated as no floor price and sent as "" through
     * changeLowestPriceId, and any other non-empty value means a floor price is active and blocks
     * the promotion and, where the server says so, coupons and score.
     */
    private String lowestPriceId = "0";
    /**
     * Server flags from the price response: "0" in any of these blocks opening the coupon, freight
     * coupon or score page respectively.
     */
    private String is_limit_coupon = "";
    private String is_limit_trans_coupon = "";
    private String is_limit_score = "";
    /**
     * Same blocking flags as above, but checked only while a floor price is active (lowestPriceId
     * non-empty and not "1").
     */
    private String lowest_is_limit_coupon;
    private String lowest_is_limit_trans_coupon;
    private String lowest_is_limit_score;
    /**
     * Original per-ton fare from the freight response; the freight coupon count request is skipped
     * while it is empty, and it is forwarded to the freight coupon page.
     */
    private String original_oiltonfare = "";
    /**
     * Per-ton fare as returned by the freight response, sent to the freight coupon page and count
     * request as oil_ton_fare; the freight coupon count request is skipped while it is empty.
     */
    private String dunyouYF1 = "";

    //离减
    private String flag = "0";
    //最低价
    private String flag1 = "0";
    //1提交
    private String flag2 = "0";

    /**
     * Attached during normal typing: it waits 1.5 s and recomputes only if the price text has not
     * changed meanwhile.
     */
    DjListener delayTextWatcher = new DjListener(true);
    /**
     * Swapped in by setDJ only for programmatic price changes, so the recompute runs at once
     * inside the setText call.
     */
    DjListener textWatcher = new DjListener(false);

    /**
     * Turns "1" into "" and passes every other value through unchanged, so "0" stays "0", "12"
     * stays "12" and null stays null.
     */
    private String changeLowestPriceId(String lowestPriceId) {
        if (!TextUtils.isEmpty(lowestPriceId) && lowestPriceId.equals("1")) {
            return "";
        } else {
            return lowestPriceId;
        }
    }

    /**
     * Drops the promotion when a floor price id is present that is not "1" and the promotion is
     * non-empty and not "0". Examples: ("5","12") gives "", ("5","1") gives "5", ("0","0") gives
     * "0", and ("5","0") gives "" because "0" counts as a present floor id here.
     */
    private String change_promotionId(String promotionId, String lowestPriceId) {
        if ((!TextUtils.isEmpty(lowestPriceId)) && (!lowestPriceId.equals("1")) && (!TextUtils.isEmpty(promotionId)) && (!promotionId.equals("0"))) {
            return "";
        } else {
            return promotionId;
        }
    }

    /**
     * Posts the buy parameters to the price endpoint. On success it updates the unit price field,
     * the three hint rows, the promotion and floor price rows and the usable score, and then
     * chains into requestYunFei. isInit is true only when both ids are exactly "0", which is the
     * state every initClearData method up to 15 leaves behind.
     */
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
        // The promotion is filtered so it is not sent together with an active floor price, and the
        // floor id "1" is sent as "".
        map.put("promotion_id", change_promotionId(requestPromotionId, requestLowestPriceId));
        map.put("lowest_price_id", changeLowestPriceId(requestLowestPriceId));
        // Failures are left to SpotsCallback; only the success path is handled here, so on failure
        // neither the freight request nor the recompute runs.
        okHttpHelper.post(Contants.API.NORMALPRICEV4, map, new SpotsCallback<NormalPrice>(getActivity()) {
            @Override
            public void onSuccess(String url, NormalPrice normalPrice) throws IOException {
                // An empty max, min or normal price ends the chain here, leaving freight, sales
                // price and total as they were.
                if (TextUtils.isEmpty(normalPrice.getOil_max_price())
                        || TextUtils.isEmpty(normalPrice.getOil_min_price())
                        || TextUtils.isEmpty(normalPrice.getNormal_price())) {
                    return;
                }
                LogU.e("onSuccess", "0000000000000000000000000000000000");
                // new Float(String) throws NumberFormatException on text that is not a number, so
                // the server must return numeric prices once they are non-empty.
                topjg = new Float(normalPrice.getOil_max_price());
                buttomjg = new Float(normalPrice.getOil_min_price());
                priceUnit = new Float(normalPrice.getNormal_price());
                // setDJ writes the price through the immediate listener, so ypdj1 is updated and
                // refresh1 runs synchronously before the freight request below is even sent.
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
                // Both ids are overwritten with what the server chose, and later requests echo
                // these values back.
                promotionId = normalPrice.getPromotion_id();
                lowestPriceId = normalPrice.getLowest_price_id();
                // Row visibility is decided only on the initial request. After the user picks a
                // promotion or floor price, the rows keep their state even if the server returns
                // an empty id.
                if (isInit) {
                    layoutGouYouLiJian.setVisibility(TextUtils.isEmpty(promotionId) ? View.GONE : View.VISIBLE);
                    layoutGouYouZuiDiJia.setVisibility((TextUtils.isEmpty(lowestPriceId)) ? View.GONE : View.VISIBLE);
                }
                // An empty or "1" floor id shows the prompt to choose a floor price; any other id
                // shows the server's title for it.
                textGouYouZuiDiJia.setText((TextUtils.isEmpty(lowestPriceId) || lowestPriceId.equals("1")) ? "请点击选择最低价权益" : normalPrice.getLowest_price_title());
                textGouYouLiJian.setText(promotionId.equals("") ? "" : normalPrice.getPromotion_name());
                // maxUseScore stays "" until a price response arrives, and the score row refuses
                // to open while it is empty.
                maxUseScore = normalPrice.getMax_use_score();
                textShowYFZ.setText("(您当前可用油分子" + maxUseScore + "个)");
                // ypsl + "" renders a double, so a quantity of 30 is sent as "30.0" and a distance
                // of 12.5 as "12.5"; the promotion id passed is the one the server just returned.
                requestYunFei(chengYunSId, juli + "", ypsl + "", youPinId, promotionId);
            }
        });
    }

    /**
     * Posts carrier, distance, volume, oil type, store, customer, branch and promotion to the
     * freight endpoint, stores the freight mode, fares and fee values, fills the freight views and
     * finishes with refresh1.
     */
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
                // The mode name goes into two views, one in the freight section and one in the
                // summary.
                textYD.setText(yunFei.getTrans_cost_type_name());
                textJJMS.setText(yunFei.getTrans_cost_type_name());
                textDYYF.setText(yunFei.getOil_ton_fare());

                // dyyf is re-read from the text just written, so the float used in calculations is
                // exactly what the view shows.
                dyyf = new Float(textDYYF.getText().toString().trim());
                //吨油运费
                dunyouYF = yunFei.getOriginal_oiltonfare();
                // dunyouYF keeps the original fare and is sent with the order; dunyouYF1 keeps the
                // current fare and is sent to the freight coupon page and count request.
                dunyouYF1 = yunFei.getOil_ton_fare();
                trans_cost_type = yunFei.getTrans_cost_type();

                // The fee cost is stored twice: trans_fee_cost can be overwritten by a freight
                // coupon, shuifeicha1 keeps the server value for undoing that.
                textSFC.setText(yunFei.getTrans_fee_cost());
                shuifeicha1 = yunFei.getTrans_fee_cost();

                // Same pairing for the unit fee: trans_fee_unit_price is the live value,
                // shuifeichadanjia the copy restored when a freight coupon is removed.
                trans_fee_unit_price = yunFei.getTrans_fee_unit_price();
                shuifeichadanjia = yunFei.getTrans_fee_unit_price();
                trans_fee_cost = yunFei.getTrans_fee_cost();
                original_oiltonfare = yunFei.getOriginal_oiltonfare();
                // yunfeidanjia comes from a different response field for each mode. Only package
                // mode "3" hides the unit row and writes the freight total directly, because its
                // freight does not scale with the quantity.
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
                    // The package price is shown through Double.toString, so "800" appears as
                    // "800.0".
                    countYunfei1 = new Double(yunFei.getPackage_price());
                    textYunFei.setText(countYunfei1 + "");
                }
                // Runs the recompute with the new fare; it returns at once if no address record
                // has been loaded yet.
                refresh1();
            }
        });
    }


    /**
     * Recomputes freight, sales unit price and total from the fields. It needs an address record
     * and a freight mode and otherwise does nothing. Example: ypdj1 6500, dyyf 120,
     * trans_fee_unit_price "15.5", ypsl 30 gives a sales price of 6635.5 and a total of 6635.5 ×
     * 30.0 = 199065.
     */
    private void refresh1() {
        if (qianZhiShenPi == null) { //计算的基础数据,必须要有前置审批数据
            return;
        }
        // Before the first freight response there is no mode, so typing a price early only updates
        // ypdj1.
        if (TextUtils.isEmpty(trans_cost_type)) {
            return;
        }
        //当运输方式为包运费时，总运费不参与计算，默认为包运费单价
        if (trans_cost_type.equals("3")) {
            // In package mode the freight total is recomputed only while a freight coupon id is
            // set; without one it keeps the package price written by requestYunFei.
            if (!TextUtils.isEmpty(yunfeiquanId)) {
                if (yunfeidanjia >= 0 && ypsl >= 0 && juli >= 0) {
                    //计算运费
                    countYunfei = new BigDecimal(Float.toString(dyyf)).multiply(new BigDecimal(Double.toString(ypsl)));
                    // A zero freight is written as "0" directly because the ".00" format would
                    // render zero as ".00".
                    if (countYunfei.compareTo(BigDecimal.ZERO) == 0) {
                        textYunFei.setText("0");
                    } else {
                        // yunfeiFlag "0" shows the package price; any other value shows the
                        // per-ton fare times the quantity, which is what a freight coupon sets.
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
                // The sales unit price is the goods price plus the per-ton freight plus the
                // per-ton fee difference, for example 6500 + 120 + 15.5 = 6635.5.
                xsdj1 = ypdj1 + dyyf + new Float(trans_fee_unit_price);
                this.initXSDJ();
            }
        } else {
            //计算运费
            if (yunfeidanjia >= 0 && ypsl >= 0 && juli >= 0) {
                // For per-ton and per-trip modes the freight total is always the current per-ton
                // fare times the quantity, for example 120.0 × 30.0 = 3600.00.
                countYunfei = new BigDecimal(Float.toString(dyyf)).multiply(new BigDecimal(Double.toString(ypsl)));
                // Zero freight again bypasses the format that would print ".00".
                if (countYunfei.compareTo(BigDecimal.ZERO) == 0) {
                    textYunFei.setText("0");
                } else {
                    this.initYunfei();
                }
            }
            //销售单价
            if (ypdj1 >= 0 && yunfeidanjia >= 0 && juli >= 0) {
                // Same sales price rule as in package mode, so the three freight modes differ only
                // in how the freight total is produced.
                xsdj1 = ypdj1 + dyyf + new Float(trans_fee_unit_price);
                this.initXSDJ();
            }

        }
        //总计金额

        if (xsdj1 >= 0 && ypsl >= 0) {
            // The total multiplies the displayed, already rounded sales price rather than xsdj1,
            // so it matches what the user sees; this relies on textXSDJ holding the number
            // initXSDJ wrote earlier.
            countMoney1 = new BigDecimal(textXSDJ.getText().toString().trim()).multiply(new BigDecimal(Double.toString(ypsl)));
            // Formatting the total may also trigger the coupon and freight coupon count requests.
            this.initCountMoney();
        }
    }

    //销售单价
    private void initXSDJ() {
        // ".00" always prints two decimals and drops the leading zero, so 0.5 becomes ".50". Same
        // HALF_UP rounding as the two formats below.
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // xsdj1 is widened to double before formatting, so 6635.5 becomes "6635.50" before
        // FloatUtil.subZeroAndDot is applied.
        String value = decimalFormat.format(xsdj1);
        textXSDJ.setText(FloatUtil.subZeroAndDot(value));

    }

    //总计金额(购物车页面)
    private void initCountMoney() {

        // Same two-decimal HALF_UP format as initXSDJ.
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // DecimalFormat formats the BigDecimal total directly, so 199065.00 becomes "199065.00".
        String zjjg = decimalFormat.format(countMoney1);
        textCountMoney.setText(FloatUtil.subZeroAndDot(zjjg));

        // The quantity is read again from the field because ypsl is a double and the request needs
        // the typed text.
        String buy_volume = editGMSL.getText().toString().trim();
        // The total text is never empty here, since the format yields at least ".00". flag "0"
        // means no coupon is chosen yet, and flag2 "1" means the quantity field has lost focus, so
        // counts are not fetched while the user is still typing a quantity.
        if (!TextUtils.isEmpty(keHuId) && !TextUtils.isEmpty(youPinId) && !TextUtils.isEmpty(youKuId) && !
                TextUtils.isEmpty(belongUnit) && !TextUtils.isEmpty(zjjg) && (!TextUtils.isEmpty(buy_volume) && flag.equals("0") && flag2.equals("1"))) {
            // Updates the available coupon count shown in text46.
            requestYouHuiQuanData();//获取优惠券
        }
        // The freight coupon count uses the values as displayed, not the numeric fields.
        String money = textCountMoney.getText().toString().trim();
        String distance = textJuLi.getText().toString().trim();
        String freight = textYunFei.getText().toString().trim();
        // flag1 "0" means no freight coupon is chosen yet. Distance, freight, both per-ton fares
        // and the carrier must all be known, and the quantity field must have lost focus.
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
            // The second argument is the freight total shown in textYunFei; inside the method it
            // is sent as trans_cost.
            requestYouHuiQuanData1(distance, freight, money, buy_volume);
        }
    }

    //运费(购物车页面)
    private void initYunfei() {
        // Same two-decimal HALF_UP format as initXSDJ.
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // For example a product of 3600.00 formats as "3600.00" before FloatUtil.subZeroAndDot.
        String yf = decimalFormat.format(countYunfei);

        // Only the view is updated; countYunfei keeps the unrounded product.
        textYunFei.setText(FloatUtil.subZeroAndDot(yf));

    }

    //初始化客户经理信息
    private void initKHJL() {
        // The loop stops at the first manager whose id equals khjlId; with no match the manager,
        // unit and phone views keep their text and jgid is unchanged.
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
        // The delayed listener is removed first, otherwise it would also fire 1.5 s later, find
        // the text unchanged and recompute again, clearing coupon and score data when isClear is
        // set.
        try {
            editYPDJ.removeTextChangedListener(delayTextWatcher);
        } catch (Exception e) {
        }
        // With only the immediate listener attached, the setText below runs its recompute
        // synchronously.
        editYPDJ.addTextChangedListener(textWatcher);
        // Passing "" through here sets ypdj1 to 0 and recomputes with a zero goods price.
        editYPDJ.setText(msg);
        try {
            // Removing the immediate listener keeps later typing from recomputing on every
            // keystroke.
            editYPDJ.removeTextChangedListener(textWatcher);
        } catch (Exception e) {
        }
        // The delayed listener is restored so typing goes back to the 1.5 s recompute.
        editYPDJ.addTextChangedListener(delayTextWatcher);
    }



    /**
     * request and the contract buttons compare this text with the placeholder "请选择客户名称" to tell
     * whether a customer has been chosen.
     */
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKeHu;
    @ViewInject(R.id.ac_ypjs_select)
    private TextView textSelect;
    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView textSelectAdr;
    @ViewInject(R.id.ac_ypjs_tuijianren_select)
    private TextView textTjrSelect;
    /**
     * Referee name typed by the user; it is also the lookup key sent to the referee search page.
     */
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
    /**
     * Snapshots read from the views when a page is opened or the form is submitted, then sent as
     * extras or order fields.
     */
    private String countMoney;
    private String gmsl;
    private String juLi;
    private String tjr;
    private String yunfei;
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
    @ViewInject(R.id.ac_dianzi_xiaoshouhetong)
    private TextView textDZXSHT;
    @ViewInject(R.id.ac_gaokehushu)
    private TextView textGKHS;
    @ViewInject(R.id.ac_gouyou_xieyi)
    private TextView textXY;
    /**
     * Carrier list of the current address record, shown by the carrier dialog and used by
     * checkCYSList to auto-select a single carrier.
     */
    private List<QianZhiShenPi.TransCompanyListBean> mTransCompanyListBeenData = new ArrayList<>();
    private List<BuyForm.DataBean.CustomerListBean.BankAccountListBean> bankAccountListBeanList = new ArrayList<>();
    @ViewInject(R.id.ac_ypjs_select9)
    private TextView selectBank;

    /**
     * Set after a coupon or score deduction changes the price; the next price change reported by
     * DjListener then wipes coupons and score through initClearData16. It is cleared before those
     * pages open and before initYouFenZi rewrites the price, so such planned changes do not wipe
     * anything.
     */
    private boolean isClear;

    @ViewInject(R.id.switchButton)
    private SwitchButton switchButton;

    @ViewInject(R.id.layout_show_youfenzi)
    private LinearLayout layoutShowYFZ;

    @ViewInject(R.id.imageview_wenhao)
    private ImageView imageViewWenHao;

    /**
     * Id of the chosen goods coupon, sent to the coupon page as the current selection and with the
     * order.
     */
    private String youhuiquanId = "";
    //商品单价
    private String youpinDanJia1 = "";

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    /**
     * Runs once the views exist; the listeners are attached last, after the two startup requests
     * have been sent.
     */
    @Override
    public void init() {
        // Input rules are set on the price and quantity fields before any listener is attached.
        EdittextUtils.to2(editYPDJ);
        EdittextUtils.to3(editGMSL);
        // The form data request fills the manager, pay mode and invoice lists; until it returns,
        // those dialogs show empty lists and a customer choice cannot preselect pay mode or
        // invoice type.
        requestBuyForm();
        // Loads the activity strip independently of the rest of the form.
        requestHuoDong();
        // All click, focus, text and toggle listeners are attached here.
        initListener();
    }

    /**
     * Fetches form data for the current user type with one_ticket_flag 1 and keeps only the
     * manager, pay mode and invoice lists.
     */
    private void requestBuyForm() {
        HashMap<String, Object> params = new HashMap<>();
        // getUser_2() must return a logged-in user here, or the request cannot be built.
        params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.put("one_ticket_flag", 1);
        params.put("buy_order_type", "1");
        okHttpHelper.post(Contants.API.BUYFORM, params, new SpotsCallback<BuyForm>(getActivity()) {
            @Override
            public void onSuccess(String message, BuyForm buyForm) throws IOException {
                // Each list is replaced wholesale by the response; the dialogs index these lists
                // by position.
                mManagerListBeenData = buyForm.getData().getManager_list();
                mPayModeListBeanListData = buyForm.getData().getPay_mode_list();
                mPayInvoiceListBeanListData = buyForm.getData().getPay_invoice_list();
            }
        });
    }

    /**
     * Fetches the oil types offered by one store and shows them as a picker.
     */
    private void requestOilType(String storeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("store_id", storeId);
        okHttpHelper.post(Contants.API.QIANZHISPFORM, params, new SpotsCallback<QianZhiShenPiForm>(getActivity()) {
            @Override
            public void onSuccess(String message, QianZhiShenPiForm qianZhiShenPiForm) throws IOException {
                // The list replaces the previous store's oil types, so showOilList indexes into
                // the current one.
                mOilTypeListBeanListData = qianZhiShenPiForm.getOil_type_list();
                // A null list leaves no dialog and keeps the old list contents cleared to null.
                if (mOilTypeListBeanListData == null) return;
                showOilList(oilTypeListBeanListDataToArray());
            }
        });
    }

    /**
     * Request codes for results: CUSTOMER customer, QIANZHISHENPI address, TUIJIANREN referrer, YHQ
     * coupon, YFQ freight coupon, YOUFENZI score, GOUYOULIJIAN reduction, GOUYOUZUIDIJIA floor
     * price. Each must match the code checked when the result comes back.
     */
    private void initListener() {
        // Only the delayed listener is attached permanently; setDJ swaps in the immediate one for
        // its own writes.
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
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });
        //选择地址
        textSelectAdr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address page needs a customer id, so nothing opens until a customer is
                // chosen.
                if (TextUtils.isEmpty(NewYPJSGouYouFragment1.this.keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                } else {
                    Intent intent = new Intent(getActivity(), SelectYPJSYunFeiActivity.class);
                    intent.putExtra("issale", 0);
                    intent.putExtra("customer_id", NewYPJSGouYouFragment1.this.keHuId);
                    // The result returns under QIANZHISHENPI and replaces the whole address record
                    // in onActivityResult.
                    startActivityForResult(intent, ActivitySign.Result.QIANZHISHENPI);
                }
            }
        });
        //自营选择银行卡
        selectBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account list comes from the chosen customer, so it is empty until a customer
                // result arrives.
                if (bankAccountListBeanList == null || bankAccountListBeanList.size() == 0) {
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
                // The search needs a name to look up; an empty field only shows a toast.
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请输入推荐人");
                } else {
                    Intent intent = new Intent(getActivity(), TuijianrenChaXunActivity.class);
                    // The trimmed name is both cached and sent as the search key.
                    tjr = textTJR.getText().toString().trim();
                    intent.putExtra("tuijianren", tjr);
                    startActivityForResult(intent, ActivitySign.Result.TUIJIANREN);
                }
            }
        });
        // Any edit, including the setText from a lookup result, drops the stored referee id; the
        // lookup result sets the id right after setting the name, so it survives.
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
        //选择优惠券
        textSelectYHQ1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The promotion flag is checked before anything else, so a blocking promotion is
                // reported even when other fields are missing.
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
                // Each required value is checked in turn and the first missing one ends the click
                // with a toast.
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
                    // A floor price whose server flag is "0" blocks goods coupons; floor id "1"
                    // never blocks.
                    ToastUtils.show(getActivity(), "底价权益不能与优惠券同时使用");
                    return;
                }
                // The price at opening time is the base the coupon result is later applied to.
                youpinDanJia1 = editYPDJ.getText().toString().trim();
                countMoney = textCountMoney.getText().toString().trim();
                if (TextUtils.isEmpty(countMoney)) {
                    ToastUtils.show(getActivity(), "总金额不能为空");
                    return;
                }
                juLi = textJuLi.getText().toString().trim();
                yunfei = textYunFei.getText().toString().trim();
                // Cleared so the price rewrite made when the coupon returns does not wipe coupon
                // and score data.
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
                // Goods coupons are queried without a fare or carrier; only the freight coupon
                // page sends those.
                intent.putExtra("oil_ton_fare", "");
                intent.putExtra("chengyunshang", "");
                intent.putExtra("promotion_id", promotionId);
                // The floor id goes through changeLowestPriceId, so "1" is sent as "".
                intent.putExtra("lowest_price_id", changeLowestPriceId(lowestPriceId));
                startActivityForResult(intent, ActivitySign.Result.YHQ);
            }
        });
        //选择运费券
        textSelectYFQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order of checks as the coupon button, plus a required carrier and per-ton
                // fare.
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
                // Freight coupons are applied to the per-ton fare, so an empty fare blocks the
                // page.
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
                // The current fare, the carrier and the original fare let the page judge which
                // freight coupons apply.
                intent.putExtra("oil_ton_fare", dunyouYF1);
                intent.putExtra("chengyunshang", chengYunSId);
                // Original fare before any promotion, from the last freight response.
                intent.putExtra("original_oiltonfare", original_oiltonfare);
                intent.putExtra("promotion_id", promotionId);
                intent.putExtra("lowest_price_id", changeLowestPriceId(lowestPriceId));
                startActivityForResult(intent, ActivitySign.Result.YFQ);
            }
        });
        //选择油品
        layoutYP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Oil types depend on the store, so the address, store and carrier must be chosen
                // first, in that order.
                if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                } else if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(getActivity(), "请选择采购油库");
                } else if (TextUtils.isEmpty(chengYunSId)) {
                    ToastUtils.show(getActivity(), "请选择承运商");
                } else {
                    // The oil picker opens only after this request succeeds.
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
                } else if (mOilStoreListBeanData != null) {
                    // The dialog lists store names in list order, so the chosen index maps back
                    // into mOilStoreListBeanData.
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
                    // An empty carrier list does nothing at all, not even a toast.
                    showTransCompanyList(transCompanyListBeanListData());
                }
            }
        });
        //支付方式
        layoutPayModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries come from the BUYFORM response, so before it returns the dialog is
                // empty.
                showPayList(payModeListBeanListDataToArray());
            }
        });
        //发票类型
        layoutFaPiaoType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same for invoice types.
                showFaPiaoTypeList(payInvoiceListBeanListData());
            }
        });
        //购买数量失去焦点时请求价格
        editGMSL.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Pricing is tied to leaving the quantity field rather than to each keystroke.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus resets flag, flag1 and flag2 to "0", pausing both count requests
                // and marking coupon and freight coupon as unchosen while the quantity is edited.
                if (hasFocus) {
                    flag2 = "0";
                    flag = "0";
                    flag1 = "0";
                } else {
                    // Losing focus sets flag2 "1" before the checks, so count requests are allowed
                    // again even when pricing is refused below.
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
                        // The quantity is sent as a double string, so 30 tons goes out as "30.0",
                        // and the current promotion and floor ids are passed unfiltered to
                        // requestPrice.
                        requestPrice(keHuId, ypsl + "", youKuId, youPinId, belongUnit, promotionId, lowestPriceId);
                    }
                }
            }
        });
        // Every change to the quantity invalidates the price and all selections based on it.
        editGMSL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The price is blanked through the immediate listener, so ypdj1 becomes 0 and
                // refresh1 runs before the new quantity is parsed.
                setDJ("");
                // Promotions, floor price, coupons, score and freight coupons are reset; the
                // store, carrier and oil type stay.
                initClearData15();
                if (s.length() > 0) {
                    String dunshu = editGMSL.getText().toString().trim();
                    //去掉末尾的小数点
                    if (dunshu.endsWith(".")) {
                        // A trailing dot is dropped so "12." parses as 12.0, and "." alone becomes
                        // "" and then 0.
                        dunshu = dunshu.substring(0, dunshu.length() - 1);
                    }
                    // new Double throws on text that still is not a number after the dot is
                    // stripped.
                    ypsl = TextUtils.isEmpty(dunshu) ? 0 : new Double(dunshu);
                } else {
                    ypsl = 0;
                }
                // Recomputes with the new quantity and the blank price set above.
                refresh1();
            }
        });

        // Submission is possible only while the agreement box is checked.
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
        //保存
        RxViewUtils.click(mButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All validation happens inside request; this handler only starts it.
                request();
            }
        });
        //电子销售合同
        textDZXSHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The placeholder text is the sign that no customer has been chosen.
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(getActivity(), "请选择客户名称");
                } else {
                    Intent intent = new Intent(getActivity(), GouYouDianZiXiaoShouHeTongActivity.class);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("accept_branch", belongUnit);
                    // Both document buttons open their page with the same customer and branch and
                    // differ only in the pjfgs extra, "1" here and "2" below.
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

        // The same listener object is detached and reattached inside itself, so it is kept in a
        // field.
        switchButton.setOnToggleChanged(onToggleChanged);

        /**
         * 油分子抵扣
         */
        layoutShowYFZ.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Cleared before opening so the price rewrite on return does not wipe the
                // deduction.
                isClear = false;

                // The promotion flag, the customer, the quantity, the price, the floor flag and
                // the score limit are checked in that order.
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
                // maxUseScore is filled by the price response, so pricing must have run at least
                // once.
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
            public void onClick(View view) {
                // Shows the discount detail text from the last price response, or "" before any
                // response.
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
                    // A promotion cannot be chosen while a floor price other than "1" is active.
                    ToastUtils.show(getActivity(), "底价权益不能与立减券同时使用");
                } else {
                    // The raw field text is sent here, unlike the "30.0" form used by
                    // requestPrice.
                    String dunshu = editGMSL.getText().toString().trim();
                    Intent intent = new Intent(getActivity(), GouYouDanXuanActivity.class);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("volume", dunshu);
                    intent.putExtra("youpinid", youPinId);
                    intent.putExtra("youkuid", youKuId);
                    intent.putExtra("branch_code", belongUnit);
                    intent.putExtra("promotion_id", promotionId);
                    intent.putExtra("buy_order_type", "1");
                    startActivityForResult(intent, ActivitySign.Result.GOUYOULIJIAN);
                }
            }
        });

        /**
         * 购油最低价
         */
        layoutGouYouZuiDiJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same prerequisites as the promotion row but without the floor price block.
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
                    String dunshu = editGMSL.getText().toString().trim();
                    Intent intent = new Intent(getActivity(), GouYouZuiDiJiaActivity.class);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("volume", dunshu);
                    intent.putExtra("youpinid", youPinId);
                    intent.putExtra("youkuid", youKuId);
                    intent.putExtra("branch_code", belongUnit);
                    // The current floor id is sent as the page's selection, with "1" mapped to "".
                    intent.putExtra("lowest_price_id", changeLowestPriceId(lowestPriceId));
                    intent.putExtra("buy_order_type", "1");
                    startActivityForResult(intent, ActivitySign.Result.GOUYOUZUIDIJIA);
                }
            }
        });


        // Static help text for goods coupons, rendered by NoticeDialog from the inline HTML.
        yhq_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new NoticeDialog(getContext(), "优惠券", "<b><font color=\"#000000\">单价券：</font></b>在优惠券有效期内，达到指定购油吨数和金额后，每吨优惠XX元" +
                        "<br/><br/><b><font color=\"#000000\">总价券：</font></b>在优惠券有效期内，达到指定购油吨数和金额后，总金额优惠XX元")
                        .show();
            }
        });


        // Static help text on score deduction rules.
        yfzdk_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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


	//配送地址
	@ViewInject(R.id.ac_ypjs_address)
	private TextView textPSDZ;


	/**
	 * Shows the chosen oil type's name; request and showOilList1 compare against or write it, and
	 * "请选择油品" means no oil type is chosen.
	 */
	@ViewInject(R.id.ac_ypjs_youpin)
	private TextView textYP;//受理单位


	//私有字段
	private String jg;
	/**
	 * Snapshots taken by request from the views just before submission and passed into the order
	 * JSON.
	 */
	private String yp;
	private String ypdj;
	private String kehu;
	private String psdz;
	private String xsdj;
	private String bz;
	private String fapiaoType;
	private String fpType;
	private String dyyf1;
	private String phoneNum;
	private String payItd;
	private String payType;
	private String payType1;
	private String payZh;
	private String tjrLtd;
	private String unit_code;
	/**
	 * Goods coupon returned by the coupon page; requestBuy uses toJson while it is null and
	 * toJson1 otherwise.
	 */
	private NewKeYongYouHuiQuan keYongYouHuiQuanYHQ;
	private String kehuJl;
	private String yunfeidj;
	private String chexingType = "";//运费

	@ViewInject(R.id.ac_ypjs_pay_type)
	private TextView textPayType;//付款方式

	@ViewInject(R.id.ac_ypjs_pay_ltd)
	private EditText textPayLTD;//付款单位

	@ViewInject(R.id.ac_ypjs_pay_zh)
	private EditText textPayZH;//付款账号


	@ViewInject(R.id.ac_ypjs_fapiao_type)
	private TextView textFPType;


	//推荐人ID
	private String tuijianrenId;

	@ViewInject(R.id.ac_ypjs_tuijianren_ltd)
	private TextView textTJRLTD;

	@ViewInject(R.id.ac_ypjs_beizhu)
	private TextView textBZ;
	/**
	 * 选择的优惠券通过add相加的值
	 */
	private String tempyoufenzi = "0";
	/**
	 * Total score used, as returned by the score page; empty when no deduction is active.
	 */
	private String total_youfenzi = "";

	/**
	 * Score deduction total and per-ton values from the score page, sent with the order and shown
	 * in the score row.
	 */
	private String score_discount_amount = "";

	/**
	 * The per-ton value is also the previous deduction subtracted out when a new score choice
	 * returns.
	 */
	private String score_discount_price = "";


	/**
	 * Unit price after the last score change.
	 */
	private String youpinDanJia2 = "";
	/**
	 * Goods coupon amounts from the chosen coupon; cleared to "" when the coupon is removed or
	 * data is reset.
	 */
	private String total_amount = "0";
	private String amount = "0";
	/**
	 * Freight coupon total and deduction amounts, sent with the order; cleared with the freight
	 * coupon.
	 */
	private String yunfeiquanTotalAmount="0";
	private String yunfeuquanAmount="0";

	/**
	 * Order id of the chosen address record, sent with the order.
	 */
	private String transcost_orderid = "";

	/**
	 * One-button dialog; the button only closes it.
	 */
	private void showDialog1(String title, String tipMsg) {
		new CustomAlertDialog(getActivity()).builder().setCancelable(true).setTitle(title)
				.setMsg(tipMsg)
				.setOkButton("知道了", "1",0,"","",new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				}).show();
	}

    /**
     * Handles the score switch. Turning it on only shows the score row; turning it off hides it,
     * clears the deduction and restores the price through initYouFenZi.
     */
    SwitchButton.OnToggleChanged onToggleChanged = new SwitchButton.OnToggleChanged() {
        @Override
        public void onToggle(boolean on) {
            // A floor price other than "0" and "1" forbids score deduction, so the switch is
            // forced back off.
            if (!TextUtils.isEmpty(lowestPriceId) && !lowestPriceId.equals("1") && !lowestPriceId.equals("0")) {
                // The listener is detached while forcing the switch off so the forced change
                // cannot re-enter this method, then attached again.
                switchButton.setOnToggleChanged(null);
                switchButton.setToggleOff();
                switchButton.setOnToggleChanged(onToggleChanged);
                ToastUtils.show(getActivity(), "底价权益不能与油分子一起使用");
                return;
            }
            // Turning on does not change the price; only a result from the score page does.
            if (on) {
                layoutShowYFZ.setVisibility(View.VISIBLE);
            } else {
                layoutShowYFZ.setVisibility(View.GONE);
                textShowYFZ1.setVisibility(View.VISIBLE);
                layoutShowYFZ1.setVisibility(View.GONE);
                textYouFenZi.setText("");
                textYouFenZiYuan.setText("");
                textYouFenZiDun.setText("");
                total_youfenzi = "";
                score_discount_amount = "";
                score_discount_price = "";
                // Adds the last per-ton score deduction back onto the price.
                initYouFenZi();
            }
        }
    };

	/**
	 * Undoes the last score deduction on the unit price: the price field plus tempyoufenzi,
	 * written back through setDJ. Example: a shown price "6450" with tempyoufenzi "50" becomes
	 * 6500.0.
	 */
	private void initYouFenZi(){
		String danJia = editYPDJ.getText().toString().trim();
		if (TextUtils.isEmpty(danJia)){
			danJia = "0";
		}
		//返回计算后的金额
		youpinDanJia2 =  new BigDecimal(danJia).add(new BigDecimal(tempyoufenzi)).toString();
		// The sum is turned into a double so the value handed to FloatUtil.subZeroAndDot is in
		// double string form, such as "6500.0".
		double amount1 = new Double(youpinDanJia2);

		// Resetting to "0" makes a second call add nothing.
		tempyoufenzi = "0";
		// Cleared before setDJ so the restored price does not wipe coupon data.
		isClear=false;
		// Runs the immediate listener, so totals follow the restored price at once.
		setDJ(FloatUtil.subZeroAndDot(amount1+""));
	}

	/**
	 * Validates the form top to bottom, stopping at the first failure with a toast, then starts
	 * the submission path chosen by payment type.
	 */
	private void request() {
		// Customer, oil type, manager, pay type and invoice type are detected by their placeholder
		// text rather than by their ids.
		kehu = textKeHu.getText().toString().trim();
		if (kehu.equals("请选择客户名称")) {
			ToastUtils.show(getActivity(), "请选择客户名称");
			return;
		}
		psdz = textPSDZ.getText().toString().trim();
		if (TextUtils.isEmpty(psdz)) {
			ToastUtils.show(getActivity(), "请选择配送地址");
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
		yp = textYP.getText().toString().trim();
		if (yp.equals("请选择油品")) {
			ToastUtils.show(getActivity(), "请选择油品");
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
		// Mapping "0" to "" changes the fields themselves, and the change stays even when a later
		// check returns early.
		if ("0".equals(promotionId)) {
			promotionId = "";
		}
		if ("0".equals(lowestPriceId)) {
			lowestPriceId = "";
		}
		// Only the shown manager text is checked; khjlId is whatever the last customer or manager
		// result set.
		kehuJl = textKeHuJL.getText().toString().trim();
		if (kehuJl.equals("请选择客户经理")) {
			ToastUtils.show(getActivity(), "请选择客户经理");
			return;
		}
		phoneNum = textPhoneNum.getText().toString().trim();
		// The contact phone must pass either the mobile check or the landline check.
		if (!Validation.isMobile(phoneNum) && !Validation.isPhone(phoneNum)) {
			ToastUtils.show(getActivity(), "联系电话格式不正确");
			return;
		}
		jg = textJG.getText().toString().trim();
		if (TextUtils.isEmpty(jg)) {
			ToastUtils.show(getActivity(), "受理单位不能为空");
			return;
		}
		// Distance, freight unit, freight, sales price, total and per-ton fare are only checked
		// for being non-empty, despite the wording of some toasts.
		juLi = textJuLi.getText().toString().trim();
		if (TextUtils.isEmpty(juLi)) {
			ToastUtils.show(getActivity(), "预估距离必须大于0km");
			return;
		}
		// yunfeidj is validated here, but requestBuy sends the float yunfeidanjia instead.
		yunfeidj = textYunFeiDJ.getText().toString().trim();
		if (TextUtils.isEmpty(yunfeidj)) {
			ToastUtils.show(getActivity(), "运费单价必须大于0");
			return;
		}
		yunfei = textYunFei.getText().toString().trim();
		if (TextUtils.isEmpty(yunfei)) {
			ToastUtils.show(getActivity(), "运费不能为空");
			return;
		}
		xsdj = textXSDJ.getText().toString().trim();
		if (TextUtils.isEmpty(xsdj)) {
			ToastUtils.show(getActivity(), "销售单价不能为空");
			return;
		}
		countMoney = textCountMoney.getText().toString().trim();
		if (TextUtils.isEmpty(countMoney)) {
			ToastUtils.show(getActivity(), "总金额不能为空");
			return;
		}
		// dyyf1 is the fare as displayed, so it already includes any freight coupon.
		dyyf1 = textDYYF.getText().toString().trim();
		if (TextUtils.isEmpty(dyyf1)) {
			ToastUtils.show(getActivity(), "吨油运费不能为空");
			return;
		}
		// A pay type text other than the placeholder means payType was set by the pay dialog or
		// initPayModel.
		payType1 = textPayType.getText().toString().trim();
		if (payType1.equals("请选择付款方式")) {
			ToastUtils.show(getActivity(), "请选择付款方式");
			return;
		}
		payItd = textPayLTD.getText().toString().trim();
		if (TextUtils.isEmpty(payItd)) {
			payItd = "";
		} else {
			payItd = textPayLTD.getText().toString().trim();
		}
		payZh = textPayZH.getText().toString().trim();
		if (TextUtils.isEmpty(payZh)) {
			payZh = "";
		} else {
			payZh = textPayZH.getText().toString().trim();
		}
		// fapiaoType is set alongside this text by the invoice dialog or initFPLX.
		fpType = textFPType.getText().toString().trim();
		if (fpType.equals("请选择发票类型")) {
			ToastUtils.show(getActivity(), "请选择发票类型");
			return;
		}
		tjr = textTJR.getText().toString().trim();
		tjrLtd = textTJRLTD.getText().toString().trim();
		bz = textBZ.getText().toString().trim();
		//付款方式100时先弹出还款解冻提示
		if (payType.equals("100")) {
			// For pay type "100" a notice appears first, and its confirm button calls
			// requestBuy("0") directly without the unsettled order check.
			showIDCard1("惠购油提示：每笔油易贷订单油品一天只能还款解冻一次，如需一天还款解冻多次，您可以分批小单购买。",
					"", "", "", "", "", "");
		} else {
			// All other pay types check for unsettled orders first; "0" means the order is not
			// forced.
			getNotSettleOrder("0");
		}
	}

	/**
	 * Asks the server how many unsettled orders the customer has in the unit. None leads straight
	 * to requestBuy; otherwise a dialog lets the user continue or cancel. is_forced_order is
	 * passed through unchanged.
	 */
	private void getNotSettleOrder(final String is_forced_order) {
		HashMap<String,Object> map = new HashMap<>();
		map.put("unit_code",unit_code);
		map.put("customer_id",keHuId);
		okHttpHelper.post( Contants.API.getNotSettleOrder,map,new SpotsCallback<DataBaseBean<NotSettleOrder>>(getContext()) {
			@Override
			public void onSuccess(String responseBody, DataBaseBean<NotSettleOrder> notSettleOrderDataBaseBean) throws IOException {
				super.onSuccess(responseBody, notSettleOrderDataBaseBean);

				// Exactly zero unsettled orders skips the dialog.
				if (notSettleOrderDataBaseBean.getData().getNot_settle_order_count() == 0){
					requestBuy(is_forced_order);
				}else{
					// The dialog shows the layout's own text, and its two buttons either continue
					// the purchase or just close.
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					View view = LayoutInflater.from(getActivity()).inflate(R.layout.not_pay_dialog, null);
					builder.setView(view);
					final AlertDialog dialog = builder.show();
					TextView textView = (TextView) view.findViewById(R.id.textview);
					Button send_card = (Button) view.findViewById(R.id.fg_shenpi_not_ok);
					Button  btn_card_ok = (Button) view.findViewById(R.id.item_btn_code);

					btn_card_ok.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							// Continuing submits with the same forced flag this method received.
							requestBuy(is_forced_order);
						}
					});

					// Cancelling closes the dialog and leaves the form as it is.
					send_card.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();

						}
					});
					dialog.show();
				}
			}
		});
	}

	/**
	 * Builds the order payload from the snapshots taken by request and posts it. A "200" status
	 * leaves this screen, "6241" asks whether to force the order, and any other status shows the
	 * server message.
	 */
	private void requestBuy(String is_forced_order) {

		HashMap<String,Object> map=new HashMap<String,Object>();
		map.put("buy_order_type",1);//购油参数固定为1


		String countMoney1=NumUtil.etostr(textCountMoney.getText().toString().trim());
		String yunfei1=textYunFei.getText().toString().trim();

		// The floor id "1" is sent as "".
		String lowestPriceId1 = changeLowestPriceId(lowestPriceId);

		// Without a goods coupon the payload has no coupon fields; with one, toJson1 adds the
		// coupon id and its two amounts in their argument slots.
		if(keYongYouHuiQuanYHQ==null) {
			map.put("data",
					toJson(keHuId, khjlId, phoneNum, jgid, youPinId,
							gmsl, chexingType, youKuId, ypdj, psdz, juLi,
                            yunfeidanjia + "", yunfeidanjia + "",
                            yunfeidanjia + "", yunfei1, xsdj, countMoney1, payType,
							payItd, payZh, fapiaoType, tuijianrenId,tjrLtd, bz,
							yunfeiquanId,yunfeiquanTotalAmount,yunfeuquanAmount,total_youfenzi,
							score_discount_amount,score_discount_price
							,promotionId,is_forced_order,transcost_orderid,lowestPriceId1));
		}else{
			// requestBuy fills toJson1's parameters in order with the same values as toJson, with
			// the goods coupon id and its amounts inserted after the remark.
			map.put("data",
					toJson1(keHuId, khjlId, phoneNum, jgid,
							youPinId, gmsl, chexingType, youKuId, ypdj, psdz,
                            juLi, yunfeidanjia+"",yunfeidanjia+"",yunfeidanjia+"", yunfei1, xsdj,
							countMoney1, payType, payItd, payZh, fapiaoType,
							tuijianrenId,tjrLtd, bz,
							youhuiquanId,total_amount,amount,
							yunfeiquanId,yunfeiquanTotalAmount,yunfeuquanAmount,
							total_youfenzi,score_discount_amount,score_discount_price
			                ,promotionId,is_forced_order,transcost_orderid,lowestPriceId1));
		}

		// The response body is parsed as BaseBean and dispatched on status code below.
		okHttpHelper.post( Contants.API.BUYV4, map, new SpotsCallback<BaseBean<Object>>(getActivity()) {

			@Override
			public void onSuccess(String responseBody, BaseBean<Object> rechargePreOrderBean) throws IOException {
				LogU.e("打印接口调用code ==== ",""+rechargePreOrderBean.getStatus().getCode());
				// Only the status code string "200" counts as success.
				if (rechargePreOrderBean.getStatus().getCode().equals("200")) {
					// Records the analytics event "buyoil2" before leaving the screen.
					MobclickAgent.onEventObject(getActivity(), "buyoil2", null);

					ToastUtils.show(getActivity(),rechargePreOrderBean.getStatus().getMessage());

					String orderid = rechargePreOrderBean.getStatus().getOrder_id();
					String waittime = rechargePreOrderBean.getStatus().getWait_time();
					String remark = rechargePreOrderBean.getStatus().getRemark();
					String expect_gain_score = rechargePreOrderBean.getStatus().getExpect_gain_score();
					String is_first_order = rechargePreOrderBean.getStatus().getIs_first_order();
					String lowestPriceCount = rechargePreOrderBean.getStatus().getLowest_price_count();
					String lowestPriceValidDays = rechargePreOrderBean.getStatus().getLowest_price_validdays();
					String customer_level_name = rechargePreOrderBean.getStatus().getCustomer_level_name();
					String storageInfo = rechargePreOrderBean.getStatus().getStorage_info();

					// The next screen receives the customer, branch and the order details returned
					// in the status block.
					Intent intent = new Intent(getActivity(),OneKeyTiYouActivity.class);
					intent.putExtra("customer_id", keHuId);
					intent.putExtra("c_belong_unit", belongUnit);
					intent.putExtra("order_id", orderid);
					intent.putExtra("wait_time", waittime);
					intent.putExtra("is_gouyou_type", "1");
					intent.putExtra("remark", remark);
					intent.putExtra("expect_gain_score", expect_gain_score);
					intent.putExtra("is_first_order",is_first_order);
					intent.putExtra("lowest_price_count",lowestPriceCount);
					intent.putExtra("lowest_price_validdays",lowestPriceValidDays);
					intent.putExtra("customer_level_name",customer_level_name);
					intent.putExtra("storage_info",storageInfo);
					startActivity(intent);

					// Subscribers are notified of the finished purchase before the host activity
					// closes.
					EventBus.getDefault().post(new GouYouEvent());
					getActivity().finish();

				} else if (rechargePreOrderBean.getStatus().getCode().equals("6241")) {
					// Status "6241" shows a confirm dialog whose buy button resends the order with
					// is_forced_order "1".
					showIDCard("" + rechargePreOrderBean.getStatus().getMessage());
				} else {
					ToastUtils.show( getActivity(),rechargePreOrderBean.getStatus().getMessage());
				}
			}

			@Override
			public void onError(String responseBody, int code) {

				// Pipes in the error body become line breaks before it is shown in the dialog.
				String message = TextUtils.isEmpty(responseBody) ? "" : responseBody.replace("|","\n");

				// Code 6241 leads to the same forcing dialog as a 6241 status in a successful
				// response; every other code shows the raw body as a toast.
				if (code == 6241){
					showIDCard("" + message);
				} else if (code == 200){
					ToastUtils.show(getActivity(),""+responseBody);
				} else {
					ToastUtils.show( getActivity(),""+responseBody);
				}
			}

			@Override
			public void onJsonError(Response response, int errorCode,
									Exception e) {
				super.onJsonError(response, errorCode, e);
			}

			@Override
			public void onFailure(Call call, Exception e) {
				super.onFailure(call, e);
			}
		});
	}

	/**
	 * Wraps the order values in a NewGouYouYP chosen by trans_cost_type and serializes it. Freight
	 * fee values, carrier, per-ton fares and the original fare are read from fields, not
	 * parameters.
	 */
	private String toJson(String kehuId, String khjlId, String phoneNum,
			String jgid, String youPinId, String gmsl, String chexingType,
                          String youKuId, String ypdj, String psdz, String juLi, String yunfeiDanjia1,
                          String yunfeiDanjia2, String yunfeiDanjia3, String yunfei,
                          String xsdj, String countMoney, String payType,
                          String payItd, String payZh,String fapiaoType,
                          String tuijianrenId,String tjrLtd, String bz,
                          String yunfeiquanId, String yunfeiquanTotalAmount, String yunfeuquanAmount,
                          String total_youfenzi,String score_discount_amount,String score_discount_price,String promotionId
			,String is_forced_order,String transcost_orderid, String lowest_price_id) {

		// Modes "1" and "2" pass yunfeiDanjia2 in the unit price slot and mode "3" passes
		// yunfeiDanjia1; requestBuy gives all three the same value, yunfeidanjia + "".
		if (trans_cost_type.equals("1")) {

			NewGouYouYP entity = new NewGouYouYP(kehuId, khjlId, phoneNum,
					jgid, youPinId, gmsl, chexingType, youKuId, ypdj, psdz,juLi, yunfeiDanjia2,
                    yunfeiDanjia3, yunfei, xsdj,countMoney,payType, payItd, payZh,fapiaoType,
                    tuijianrenId,tjrLtd,
                    bz, trans_cost_type, trans_fee_cost, trans_fee_unit_price,false
					,dyyf1
					,chengYunSId
					,yunfeiquanId, yunfeiquanTotalAmount, yunfeuquanAmount,
					 total_youfenzi, score_discount_amount,score_discount_price,dunyouYF,promotionId,is_forced_order,transcost_orderid,lowest_price_id);
            return JSONUtil.toJSON(entity);
		}else if (trans_cost_type.equals("2")) {

			NewGouYouYP entity = new NewGouYouYP(kehuId, khjlId, phoneNum,
					jgid, youPinId, gmsl, chexingType, youKuId, ypdj, psdz,juLi,yunfeiDanjia2,
                    yunfeiDanjia3,yunfei, xsdj,countMoney,
					payType, payItd, payZh,fapiaoType
					, tuijianrenId, tjrLtd,
					bz, false, trans_cost_type, trans_fee_cost, trans_fee_unit_price, false
			,dyyf1
			,chengYunSId
			,yunfeiquanId, yunfeiquanTotalAmount, yunfeuquanAmount,
			 total_youfenzi, score_discount_amount,score_discount_price,dunyouYF,promotionId,is_forced_order,transcost_orderid,lowest_price_id);
            return JSONUtil.toJSON(entity);
		}else if (trans_cost_type.equals("3")) {
			// Package mode uses a constructor variant with extra boolean slots, and its serialized
			// output depends on that variant.
			NewGouYouYP entity = new NewGouYouYP(kehuId, khjlId, phoneNum,
					jgid, youPinId, gmsl, chexingType, youKuId, ypdj, psdz,juLi,yunfeiDanjia1,
                    yunfeiDanjia3,yunfei, xsdj,countMoney,
					payType, payItd, payZh,fapiaoType, tuijianrenId,tjrLtd,
					bz, false, true, trans_cost_type, trans_fee_cost, trans_fee_unit_price
			,dyyf1
			,chengYunSId
			,yunfeiquanId, yunfeiquanTotalAmount, yunfeuquanAmount,
			 total_youfenzi, score_discount_amount,score_discount_price,dunyouYF,promotionId,is_forced_order,transcost_orderid,lowest_price_id);
            return JSONUtil.toJSON(entity);
		}
		// An unknown mode produces "" and that empty string is sent as the order data.
		return "";
	}



    /**
     * Lists behind the pickers; each picker shows names in list order so the chosen index maps
     * back into these lists.
     */
    private List<QianZhiShenPiForm.OilTypeListBean> mOilTypeListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.PayModeListBean> mPayModeListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.PayInvoiceListBean> mPayInvoiceListBeanListData = new ArrayList<>();
    private List<QianZhiShenPi.OilStoreListBean> mOilStoreListBeanData = new ArrayList<>();
    @ViewInject(R.id.ac_ypjs_youpin_cgyk)
    private TextView textYouKu;
    @ViewInject(R.id.ac_ypjs_youpin_cys)
    private TextView textCYS;

    /**
     * Builds the names array in list order; an empty list gives an empty dialog.
     */
    private String[] payModeListBeanListDataToArray() {
        int size = mPayModeListBeanListData.size();

        String[] strArray = new String[size];

        for (int i = 0; i < strArray.length; i++) {
            strArray[i] = mPayModeListBeanListData.get(i).getField_text();
        }
        return strArray;
    }

    private String[] payInvoiceListBeanListData() {
        int size = mPayInvoiceListBeanListData.size();

        String[] strArray = new String[size];

        for (int i = 0; i < strArray.length; i++) {
            strArray[i] = mPayInvoiceListBeanListData.get(i).getField_text();
        }
        return strArray;
    }

    private String[] oilStoreListBeanListData() {
        int size = mOilStoreListBeanData.size();

        String[] strArray = new String[size];

        for (int i = 0; i < strArray.length; i++) {
            strArray[i] = mOilStoreListBeanData.get(i).getStore_name();
        }
        return strArray;
    }

    private String[] transCompanyListBeanListData() {
        int size = mTransCompanyListBeenData.size();

        String[] strArray = new String[size];

        for (int i = 0; i < strArray.length; i++) {
            strArray[i] = mTransCompanyListBeenData.get(i).getCompany_name();
        }
        return strArray;
    }


    /**
     * Shows the oil types; choosing a different type clears everything that depends on the oil
     * type, while picking the same one again keeps prior data.
     */
    private void showOilList(String[] list) {
        new AlertDialog.Builder(getActivity()).setTitle("选择油品")
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // youPinId is "" by the time this dialog opens, because every path that
                        // loads an address record runs initClearData10 or initClearData11 first.
                        if (!youPinId.equals(mOilTypeListBeanListData.get(which).getOil_item_id())) {
                            initClearData14();
                        }
                        // The id is set after the clear, so initClearData14 does not erase the new
                        // choice.
                        youPinId = mOilTypeListBeanListData.get(which).getOil_item_id();
                        textYP.setText(mOilTypeListBeanListData.get(which).getOil_item_name());
                    }
                }).show();
    }

    /**
     * Picking a different store clears the carrier, oil type and everything below, then records
     * the new store and its estimated distance. The carrier is not auto-selected here, unlike
     * checkYkList.
     */
    private void showOilStoreList(final String[] list) {
        new AlertDialog.Builder(getActivity()).setTitle("选择油库")
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // youKuId starts as "", so the first pick always counts as a change.
                        if (!youKuId.equals(mOilStoreListBeanData.get(which).getStore_id())) {
                            initClearData12();
                        }
                        youKuId = mOilStoreListBeanData.get(which).getStore_id();
                        textYouKu.setText(mOilStoreListBeanData.get(which).getStore_name());
                        textJuLi.setText(mOilStoreListBeanData.get(which).getGuess_distance());
                        // new Double throws if the store's distance is not a number.
                        juli = new Double(mOilStoreListBeanData.get(which).getGuess_distance());

                    }
                }).show();
    }


    /**
     * A different carrier clears oil type, quantity, price and all selections; the same carrier
     * keeps them.
     */
    private void showTransCompanyList(final String[] list) {
        new AlertDialog.Builder(getActivity()).setTitle("选择承运商")
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // chengYunSId starts as "", so the first pick always clears.
                        if (!chengYunSId.equals(mTransCompanyListBeenData.get(which).getCompany_id())) {
                            initClearData13();
                        }
                        chengYunSId = mTransCompanyListBeenData.get(which).getCompany_id();
                        textCYS.setText(mTransCompanyListBeenData.get(which).getCompany_name());

                    }
                }).show();
    }


    /**
     * The shown text and the submitted value come from the same entry, so they stay in step.
     */
    private void showPayList(String[] list) {
        new AlertDialog.Builder(getActivity()).setTitle("付款方式")
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textPayType.setText(mPayModeListBeanListData.get(which).getField_text());
                        // payType is what request compares with "100" and what the order sends.
                        payType = mPayModeListBeanListData.get(which).getField_value();
                    }
                }).show();
    }

    private void showFaPiaoTypeList(String[] list) {
        new AlertDialog.Builder(getActivity()).setTitle("发票类型")
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textFPType.setText(mPayInvoiceListBeanListData.get(which).getField_text());
                        // fapiaoType is the submitted invoice value.
                        fapiaoType = mPayInvoiceListBeanListData.get(which).getField_value();
                    }
                }).show();
    }


    /**
     * Names in list order, matching the index showOilList uses.
     */
    private String[] oilTypeListBeanListDataToArray() {
        int size = mOilTypeListBeanListData.size();

        String[] strArray = new String[size];

        for (int i = 0; i < strArray.length; i++) {
            strArray[i] = mOilTypeListBeanListData.get(i).getOil_item_name();
        }
        return strArray;
    }

    /**
     * Used by requestBuy when a goods coupon is chosen. Each mode builds a NewGouYouYP from the
     * arguments in order, mixing in freight fee values, carrier and fares from fields. The
     * argument list must stay in step with the call in requestBuy.
     */
    private String toJson1(
            String java_store_name,
            String java_store_id,
            String java_guess_distance, String java_oil_item_id, String java_oil_item_price1,
            String java_oil_item_price2, String java_sub_unit, String java_loss_factor,
            String java_creator, String java_loss_cost, String java_station_code,
            String java_source_serial, String java_account, String java_account_id,
            String java_order_type, String java_store_status, String java_create_time,
            String java_status, String java_warning_amount, String java_memo, String java_username,
            String java_print_amount, String java_sync_state, String java_delivery_distance,
            String java_sync_time, String java_sync_invoice_state, String java_max_leave_obstacle,
            String java_abnormity_id, String java_price_factor_switch, String java_capacity,
            String java_status_text, String java_store_price, String java_purchase_price,
            String java_extra_first, String java_extra_second, String java_extra_third,
            String java_extra_fourth) {

        // Each freight mode uses its own constructor variant with differently placed boolean
        // slots.
        if (trans_cost_type.equals("1")) {

            return JSONUtil.toJSON(new NewGouYouYP(
                    java_store_name,
                    java_store_id,
                    java_guess_distance, java_oil_item_id, java_oil_item_price1,
                    java_oil_item_price2, java_sub_unit, java_loss_factor,
                    java_creator, java_loss_cost, java_station_code,
                    java_account, java_account_id,
                    java_order_type, java_store_status, java_create_time,
                    java_status, java_warning_amount, java_memo, java_username,
                    java_print_amount, java_sync_state, java_delivery_distance,
                    java_sync_time, java_sync_invoice_state, java_max_leave_obstacle,
                    trans_cost_type, trans_fee_cost, trans_fee_unit_price,
                    false, dyyf1, chengYunSId,
                    java_abnormity_id, java_price_factor_switch, java_capacity,
                    java_status_text, java_store_price, java_purchase_price,
                    dunyouYF, java_extra_first, java_extra_second, java_extra_third,
                    java_extra_fourth));

        } else if (trans_cost_type.equals("2")) {
            return JSONUtil.toJSON(new NewGouYouYP(
                    java_store_name,
                    java_store_id,
                    java_guess_distance, java_oil_item_id, java_oil_item_price1,
                    java_oil_item_price2, java_sub_unit, java_loss_factor,
                    java_creator, java_loss_cost, java_station_code,
                    java_account, java_account_id,
                    java_order_type, java_store_status, java_create_time,
                    java_status, java_warning_amount, java_memo, java_username,
                    java_print_amount, java_sync_state, java_delivery_distance,
                    false, java_sync_time, java_sync_invoice_state, java_max_leave_obstacle,
                    false, trans_cost_type, trans_fee_cost,
                    trans_fee_unit_price, false, dyyf1, chengYunSId,
                    java_abnormity_id, java_price_factor_switch, java_capacity,
                    java_status_text, java_store_price, java_purchase_price,
                    dunyouYF, java_extra_first, java_extra_second, java_extra_third,
                    java_extra_fourth));
        } else if (trans_cost_type.equals("3")) {
            return JSONUtil.toJSON(new NewGouYouYP(
                    java_store_name,
                    java_store_id,
                    java_guess_distance, java_oil_item_id, java_oil_item_price1,
                    java_oil_item_price2, java_sub_unit, java_loss_factor,
                    java_creator, java_loss_cost, java_station_code,
                    java_source_serial, java_account_id,
                    java_order_type, java_store_status, java_create_time,
                    java_status, java_warning_amount, java_memo, java_username,
                    java_print_amount, java_sync_state, java_delivery_distance,
                    false, true, java_sync_time, java_sync_invoice_state, java_max_leave_obstacle,
                    false, true, trans_cost_type, trans_fee_cost,
                    trans_fee_unit_price, dyyf1, chengYunSId,
                    java_abnormity_id, java_price_factor_switch, java_capacity,
                    java_status_text, java_store_price, java_purchase_price,
                    dunyouYF, java_extra_first, java_extra_second, java_extra_third,
                    java_extra_fourth));
        } else {
            // An unknown mode yields "" as the order data.
            return "";
        }
    }

//单吨运费

    //运费券
    @ViewInject(R.id.text31)
    private TextView textView31;
    /**
     * Views of the freight coupon summary filled by onActivityResult for the freight coupon page.
     */
    @ViewInject(R.id.text32)
    private TextView textView32;
    @ViewInject(R.id.text33)
    private TextView textView33;
    @ViewInject(R.id.text34)
    private TextView textView34;
    @ViewInject(R.id.text35)
    private TextView textView35;
    /**
     * layout30 holds the chosen freight coupon summary and linearLayout31 the count row; exactly
     * one of them is shown after a freight coupon result.
     */
    @ViewInject(R.id.layout30)
    private LinearLayout layout30;
    /**
     * Shown when no freight coupon is chosen, including after the count request returns.
     */
    @ViewInject(R.id.layout31)
    private LinearLayout linearLayout31;//勾油最低价
    //勾油立减或最低价
    private GouYouLiJianForm gouYouLiJianForm;
    /**
     * Last floor price result; null means the user cleared it.
     */
    private GouYouZuiDiJiaForm gouYouZuiDiJiaForm;
    /**
     * layout40 holds the chosen coupon summary and linearLayout41 the coupon count row; they swap
     * visibility on coupon results.
     */
    @ViewInject(R.id.layout40)
    private LinearLayout layout40;
    @ViewInject(R.id.layout41)
    private LinearLayout linearLayout41;
    @ViewInject(R.id.text91)
    private TextView textView41;
    @ViewInject(R.id.text92)
    private TextView textView42;
    @ViewInject(R.id.text43)
    private TextView textView43;
    @ViewInject(R.id.text44)
    private TextView textView44;
    @ViewInject(R.id.text45)
    private TextView textView45;
    /**
     * Shows the coupon amount; "￥0元" after removing a coupon, "" after a clear.
     */
    @ViewInject(R.id.fg_shenpi3_yhmoney1)
    private TextView textSelectYHQ;

    /**
     * Row with the chosen score, yuan and per-ton values, shown instead of textShowYFZ1 once a
     * score result arrives.
     */
    @ViewInject(R.id.layout_show_youfenzi1)
    private LinearLayout layoutShowYFZ1;
    @ViewInject(R.id.text_youfenzi)
    private TextView textYouFenZi;
    @ViewInject(R.id.text_youfenzi_dun)
    private TextView textYouFenZiDun;
    @ViewInject(R.id.text_youfenzi_yuan)
    private TextView textYouFenZiYuan;
    @ViewInject(R.id.text_show_youfenzi1)
    private TextView textShowYFZ1;
    /**
     * Freight coupon returned by its page; null when the user chose none.
     */
    private NewKeYongYouHuiQuan keYongYouHuiQuanYFQ;
    /**
     * Per-coupon distance value from the goods coupon.
     */
    private String distance = "0";
    /**
     * Amount of the goods coupon applied last; it is added back to the base price before a new
     * coupon result is applied while flagYHQ is "1". DjListener resets it to "0" when flagYFZ is
     * "0" or no coupon is held.
     */
    private String tempamount = "0";
    /**
     * "1" once a coupon or score result has changed the price since the last clear, which makes
     * the next coupon result add tempamount back first.
     */
    private String flagYHQ = "0";
    private String flagYFZ = "0";
    private String flagYFQ = "0";
    /**
     * Per-ton fare before the freight coupon just returned is applied.
     */
    private String dunyouyunfei = "";
    /**
     * Deduction of the freight coupon applied last, added back to the fare before a new freight
     * coupon result is applied.
     */
    private String yunfeiquanTempAmount = "0";
    /**
     * Fee cost of the freight coupon applied last; "0" without one.
     */
    private String shuifeichaTemp = "0";

    /**
     * 各选择页面返回后的数据处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch acts only on RESULT_OK, so a cancelled page leaves the form unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // Referee result: name, unit and id are set in that order so the name watcher's reset of
        // tuijianrenId is undone by the last line.
        if (requestCode == ActivitySign.Result.TUIJIANREN && getActivity().RESULT_OK == resultCode) {
            Bundle bundle = data.getExtras();
            TuiJianRen person = (TuiJianRen) bundle.get("tuijianren");
            textTJR.setText(person.getReferee_name());
            textTJRLTD.setText(person.getReferee_unit());
            tuijianrenId = person.getReferee_id();

        } else if (requestCode == ActivitySign.Result.ADDRESS && getActivity().RESULT_OK == resultCode) {
            // Only the delivery address text is replaced; no dependent data is cleared.
            Bundle bundle = data.getExtras();
            String address = bundle.getString("address");
            textPSDZ.setText(address);
        } else if (requestCode == ActivitySign.Result.CUSTOMER && getActivity().RESULT_OK == resultCode) {
            // Customer result: loads ids, contact, payer and accounts from the customer, wipes the
            // whole form below the customer and looks up the address records.
            Bundle bundle = data.getExtras();
            BuyForm.DataBean.CustomerListBean person = (BuyForm.DataBean.CustomerListBean) bundle.getSerializable("customer");
            bankAccountListBeanList = person.getBank_account_list();
            unit_code = person.getUnit_code();
            keHuId = person.getCustomer_id();
            khjlId = person.getManager_id();
            belongUnit = person.getUnit_code();
            textKeHu.setText(person.getCustomer_name());
            textPayLTD.setText(person.getPay_company());
            textPayZH.setText(person.getPay_account());
            textKeHuJL.setText(person.getManager_name());
            textJG.setText(person.getUnit_name());
            jgid = person.getUnit_code();
            textPhoneNum.setText(person.getManager_phone());
            // A customer with exactly one bank account has that account filled in directly.
            if (bankAccountListBeanList != null && bankAccountListBeanList.size() == 1) {
                textPayZH.setText(bankAccountListBeanList.get(0).getBank_account());
            }
            //清空数据---点击客户选项
            initClearData10();
            // Invoice type and pay mode are preselected from the customer only if BUYFORM has
            // already filled their lists.
            initFPLX(person.getInvoice_type());//开票类型
            initPayModel(person.getPay_mode());//支付方式
            flagYFZ = "0";
            flagYHQ = "0";
            // An address record is chosen automatically only when the customer has exactly one.
            requestAddressData();

        } else if (requestCode == ActivitySign.Result.MANAGER && getActivity().RESULT_OK == resultCode) {
            // Manager result: updates manager name, id, unit and unit code without clearing
            // anything.
            Bundle bundle = data.getExtras();
            Manager1 person = (Manager1) bundle.getSerializable("manager");
            textKeHuJL.setText(person.getmanager_name());
            khjlId = person.getmanager_id();
            textJG.setText(person.getUnit_name());
            jgid = person.getUnit_code();
        } else if (requestCode == ActivitySign.Result.QIANZHISHENPI && getActivity().RESULT_OK == resultCode) {
            // The clear runs before the new record is read, since it resets ids and lists tied to
            // the previous address.
            initClearData11();
            Bundle bundle = data.getExtras();
            qianZhiShenPi = (QianZhiShenPi) bundle.getSerializable("qianzhishenpi");
            // Store and carrier lists are taken from the newly chosen record.
            mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();//油库列表
            mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();//运输公司列表
            //油库数据
            initXGDetail(qianZhiShenPi);
            // A single store, and then a single carrier, are selected automatically.
            checkYkList();//勾选油库
        } else if (requestCode == ActivitySign.Result.YHQ && getActivity().RESULT_OK == resultCode) {
            // Coupon result: the unit price is rebuilt from the price captured when the page
            // opened, plus the last applied coupon amount when flagYHQ is "1", minus the new
            // coupon's amount.
            Bundle bundle = data.getExtras();
            keYongYouHuiQuanYHQ = (NewKeYongYouHuiQuan) bundle.getSerializable("coupon");
            flagYFZ = "0";
            // A null coupon means the user chose none, so the count row comes back and the price
            // returns to its base.
            if (keYongYouHuiQuanYHQ == null) {
                flag = "0";
                //未使用优惠券
                linearLayout41.setVisibility(View.VISIBLE);
                layout40.setVisibility(View.GONE);
                // With flagYHQ "0" no earlier coupon or score result has changed the price, so
                // nothing is added back.
                if (flagYHQ.equals("0")) {
                    youpinDanJia1 = (new BigDecimal(youpinDanJia1)).add(new BigDecimal("0")).toString();
                } else {
                    youpinDanJia1 = (new BigDecimal(youpinDanJia1)).add(new BigDecimal(tempamount)).toString();
                }
                // The coupon fields are emptied so the order is sent without a coupon.
                total_amount = "";
                youhuiquanId = "";
                distance = "";
                amount = "";
                LogU.e("NewGouYouActivity1", "distance = " + distance + ";youhuiquanId = " + youhuiquanId + ";total_amount = " + total_amount);
                textSelectYHQ.setText("￥0元");
                // Subtracting "0" leaves the base, so 6500 is written back as "6500.0" through
                // FloatUtil.subZeroAndDot.
                double youpinDanJia = new Double(youpinDanJia1) - new Double("0");
                setDJ(FloatUtil.subZeroAndDot(youpinDanJia + ""));
            } else {
                //使用了优惠券
                flag = "1";
                linearLayout41.setVisibility(View.GONE);
                layout40.setVisibility(View.VISIBLE);
                // Same add-back as above before the new amount is taken off.
                if (flagYHQ.equals("0")) {
                    youpinDanJia1 = (new BigDecimal(youpinDanJia1)).add(new BigDecimal("0")).toString();
                } else {
                    youpinDanJia1 = (new BigDecimal(youpinDanJia1)).add(new BigDecimal(tempamount)).toString();
                }
                // The coupon id and amounts are stored for the order payload and the summary
                // views.
                youhuiquanId = keYongYouHuiQuanYHQ.getCoupon_id();//每张券的id
                total_amount = keYongYouHuiQuanYHQ.getTotal_amount();//每张券的全部金额
                distance = keYongYouHuiQuanYHQ.getDistance();//每张券的每吨油的金额
                amount = keYongYouHuiQuanYHQ.getAmount();//每张券的优惠金额的合计
                // Remembered for adding back on the next coupon result; the setDJ call below runs
                // DjListener, which resets it to "0" unless a score deduction is active.
                tempamount = amount;

                LogU.e("测试选择优惠券后数据===", youpinDanJia1);
                LogU.e("NewGouYouActivity1", "distance = " + distance + ";youhuiquanId = " + youhuiquanId + ";total_amount = " + total_amount);
                String coupon_type = keYongYouHuiQuanYHQ.getCoupon_type();
                // Type "1" shows a distance in kilometres; every other type shows the coupon total
                // in yuan, with type "3" labelled as freight.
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
                // Empty values count as zero, so a coupon without an amount leaves the price
                // unchanged.
                BigDecimal bd1 = TextUtils.isEmpty(youpinDanJia1) ? new BigDecimal("0") : new BigDecimal(youpinDanJia1);
                BigDecimal bd2 = TextUtils.isEmpty(keYongYouHuiQuanYHQ.getAmount()) ? (new BigDecimal("0")) : (new BigDecimal(keYongYouHuiQuanYHQ.getAmount()));
                double youpinDanJia = bd1.subtract(bd2).doubleValue();
                // Example: base "6500" minus amount "30" gives 6470.0, written back through the
                // immediate listener.
                setDJ(FloatUtil.subZeroAndDot(youpinDanJia + ""));
            }
            // Set after setDJ so this rewrite does not wipe the coupon; a later price change will.
            isClear = true;
            flagYHQ = "1";
        } else if (requestCode == ActivitySign.Result.YFQ && getActivity().RESULT_OK == resultCode) {
            // Freight coupon result: the per-ton fare is rebuilt from the shown fare plus the last
            // freight coupon deduction, minus the new deduction, then refresh1 recomputes.
            // Example: a fare shown as 100 after a 20 coupon has a base of 120, and a new 30
            // coupon leaves 90.
            Bundle bundle = data.getExtras();
            //优惠券优惠后更改运费
            keYongYouHuiQuanYFQ = (NewKeYongYouHuiQuan) bundle.getSerializable("coupon");
            // A null result removes the freight coupon: fee values and freight total go back to
            // the server's copies and the fare back to its base.
            if (keYongYouHuiQuanYFQ == null) {
                linearLayout31.setVisibility(View.VISIBLE);
                flag1 = "0";
                layout30.setVisibility(View.GONE);
                // flagYFQ "0" means no freight coupon has been applied since the last clear, so
                // nothing is added back.
                if (flagYFQ.equals("0")) {
                    dunyouyunfei = (new BigDecimal(textDYYF.getText().toString().trim())).add(new BigDecimal("0")).toString();
                } else {
                    dunyouyunfei = (new BigDecimal(textDYYF.getText().toString().trim())).add(new BigDecimal(yunfeiquanTempAmount)).toString();
                }

                // Emptied fields make the order go out without a freight coupon.
                yunfeiquanId = "";
                yunfeiquanTotalAmount = "";//运费，随距离浮动
                yunfeiquanDistance = "";//距离抵扣
                yunfeuquanAmount = "";//总抵扣,优惠
                yunfeiquanTempAmount = "0";//运费临时替代品
                shuifeichaTemp = "0";//税费差临时替代品

                double jiadanjia = new Double(dunyouyunfei) - new Double("0");
                // Fee cost, unit fee and freight total are restored from the copies kept by
                // requestYunFei.
                textSFC.setText(shuifeicha1 + "");
                trans_fee_unit_price = shuifeichadanjia;
                trans_fee_cost = shuifeicha1;
                // The package price is written back, and refresh1 below overwrites it for modes
                // "1" and "2".
                textYunFei.setText(countYunfei1 + "");
                // yunfeiFlag keeps its current value here.
                if (!yunfeiFlag.equals("0")) {
                    yunfeiFlag = "1";
                } else {
                    yunfeiFlag = "0";
                }
                // The fare returns to its base, and dyyf is re-read from it below.
                textDYYF.setText(FloatUtil.subZeroAndDot(jiadanjia + ""));
                // dyyf is the value refresh1 multiplies by the quantity.
                dyyf = new Float(textDYYF.getText().toString().trim());
            } else {
                // flag1 "1" stops the freight coupon count request while a freight coupon is
                // chosen.
                flag1 = "1";
                //有使用运费券
                linearLayout31.setVisibility(View.GONE);
                layout30.setVisibility(View.VISIBLE);
                // The previous deduction is added back only when flagYFQ is "1".
                if (flagYFQ.equals("0")) {
                    dunyouyunfei = (new BigDecimal(textDYYF.getText().toString().trim())).add(new BigDecimal("0")).toString();
                } else {
                    dunyouyunfei = (new BigDecimal(textDYYF.getText().toString().trim())).add(new BigDecimal(yunfeiquanTempAmount)).toString();
                }
                yunfeiquanId = keYongYouHuiQuanYFQ.getCoupon_id();
                yunfeiquanTotalAmount = keYongYouHuiQuanYFQ.getTotal_amount();//运费，随距离浮动
                yunfeiquanDistance = keYongYouHuiQuanYFQ.getDistance();//距离抵扣
                yunfeuquanAmount = keYongYouHuiQuanYFQ.getAmount();//总抵扣
                yunfeiquanTempAmount = yunfeuquanAmount;//运费临时替代品
                // The coupon's own fee cost and unit fee replace the server's, so the sales price
                // computed by refresh1 uses the coupon's unit fee.
                shuifeichaTemp = keYongYouHuiQuanYFQ.getTrans_fee_cost();//税费差临时替代品
                textSFC.setText(keYongYouHuiQuanYFQ.getTrans_fee_cost());
                trans_fee_cost = keYongYouHuiQuanYFQ.getTrans_fee_cost();
                // refresh1 parses this value with new Float, so the coupon must carry a numeric
                // unit fee.
                trans_fee_unit_price = keYongYouHuiQuanYFQ.getTrans_fee_unit_price();
                LogU.e("测试选择运费券后的数据===", dunyouyunfei);
                LogU.e("NewGouYouActivity1", "distance = " + yunfeiquanDistance + ";youhuiquanId = " + yunfeiquanId + ";total_amount = " + yunfeiquanTotalAmount + ";amount =" + yunfeuquanAmount);
                String coupon_type = keYongYouHuiQuanYFQ.getCoupon_type();//运费券
                if (coupon_type.equals("1")) {
                    textView31.setText("优惠 ");
                    textView32.setText(yunfeiquanDistance);
                    textView33.setText(" 公里");
                    textView34.setText(yunfeuquanAmount);
                    textView35.setText(" 元");
                } else if (coupon_type.equals("2")) {
                    textView31.setText("优惠 ");
                    textView32.setText(yunfeiquanTotalAmount);
                    textView33.setText(" 元");
                    textView34.setText(yunfeuquanAmount);
                    textView35.setText(" 元");
                } else if (coupon_type.equals("3")) {
                    textView31.setText("优惠 ");
                    textView32.setText(yunfeiquanTotalAmount);
                    textView33.setText(" 元运费");
                    textView34.setText(yunfeuquanAmount);
                    textView35.setText(" 元");
                } else if (coupon_type.equals("4")) {
                    textView31.setText("优惠 ");
                    textView32.setText(yunfeiquanTotalAmount);
                    textView33.setText(" 元");
                    textView34.setText(yunfeuquanAmount);
                    textView35.setText(" 元");
                } else {
                    textView31.setText("优惠 ");
                    textView32.setText(yunfeiquanTotalAmount);
                    textView33.setText(" 元");
                    textView34.setText(yunfeuquanAmount);
                    textView35.setText(" 元");
                }
                // Empty values count as zero, as in the goods coupon branch.
                BigDecimal bd1 = TextUtils.isEmpty(dunyouyunfei) ? new BigDecimal("0") : new BigDecimal(dunyouyunfei);
                BigDecimal bd2 = TextUtils.isEmpty(keYongYouHuiQuanYFQ.getAmount()) ? (new BigDecimal("0")) : (new BigDecimal(keYongYouHuiQuanYFQ.getAmount()));
                double jiadanjia = bd1.subtract(bd2).doubleValue();
                textDYYF.setText(FloatUtil.subZeroAndDot(jiadanjia + ""));
                dyyf = new Float(textDYYF.getText().toString().trim());
                // yunfeiFlag "1" makes package mode show fare times quantity instead of the fixed
                // package price.
                yunfeiFlag = "1";
            }
            // Marks that the next freight coupon result must add this deduction back.
            flagYFQ = "1";
            // Recomputes freight, sales price and total with the new fare and fee values.
            refresh1();//含税差
        } else if (requestCode == ActivitySign.Result.YOUFENZI && getActivity().RESULT_OK == resultCode) {
            // Score result: the unit price drops by the difference between the new and the
            // previous per-ton deduction. Example: price 6450 after a 50 deduction, then a choice
            // of 80, gives 6450 − (80 − 50) = 6420.
            Bundle bundle = data.getExtras();
            GouYouJiFenForm.DataBean youfenzi = (GouYouJiFenForm.DataBean) bundle.getSerializable("youfenzi");
            // The total score used arrives as a separate string extra.
            String Str = bundle.getString("youfenzi1");

            // The score summary replaces the prompt text.
            textShowYFZ1.setVisibility(View.GONE);
            layoutShowYFZ1.setVisibility(View.VISIBLE);
            // An empty price field counts as zero.
            BigDecimal bd1 = TextUtils.isEmpty(editYPDJ.getText().toString().trim()) ? (new BigDecimal("0")) : new BigDecimal(editYPDJ.getText().toString().trim());//油品单价
            // Only the change against the previous deduction is applied, so choosing the same
            // deduction twice leaves the price as it is.
            BigDecimal bd2 = new BigDecimal(youfenzi.getScore_discount_price()).subtract((new BigDecimal(!TextUtils.isEmpty(score_discount_price) ? score_discount_price : "0")));
            // bd2 is the change in deduction and bd the resulting unit price.
            BigDecimal bd = bd1.subtract(bd2);
            double sub = bd.doubleValue();
            youpinDanJia2 = bd.toString();

            // The price is written through the immediate listener before isClear is set, so this
            // rewrite does not wipe the new deduction.
            setDJ(FloatUtil.subZeroAndDot(sub + ""));
            // The score fields are replaced after the price, because the calculation above needs
            // the previous per-ton value.
            total_youfenzi = Str;
            score_discount_amount = youfenzi.getScore_discount_amount() + "";
            score_discount_price = youfenzi.getScore_discount_price() + "";
            textYouFenZi.setText(total_youfenzi);
            textYouFenZiYuan.setText(score_discount_amount);
            textYouFenZiDun.setText(score_discount_price);
            // Kept so initYouFenZi can add this deduction back when the switch is turned off.
            tempyoufenzi = score_discount_price;
            // From now on a price change reported by DjListener clears coupons and score.
            isClear = true;
            flagYHQ = "1";
            flagYFZ = "1";
        } else if (requestCode == ActivitySign.Result.GOUYOULIJIAN && getActivity().RESULT_OK == resultCode) {
            // Promotion result: the chosen id, or "" when none, goes into a new price request, and
            // coupons, score and freight coupons are cleared.
            Bundle bundle = data.getExtras();
            gouYouLiJianForm = (GouYouLiJianForm) bundle.getSerializable("gouyoulijian");
            // A null result removes the promotion and resets yunfeiFlag so package mode shows the
            // fixed package price again.
            if (gouYouLiJianForm == null) {
                textGouYouLiJian.setText("");
                promotionId = "";
                yunfeiFlag = "0";
                // Set to "1" when the promotion is removed on its page; the clear methods reset it
                // to "0".
                gouyoulijianflag = "1";
            } else {
                textGouYouLiJian.setText(gouYouLiJianForm.getPromotion_name());
                promotionId = gouYouLiJianForm.getPromotion_id();
            }
            String sl = editGMSL.getText().toString().trim();//购油数量
            // The quantity is sent as typed, and the current floor id goes with the new promotion
            // id.
            requestPrice(keHuId, sl, youKuId, youPinId, belongUnit, promotionId, lowestPriceId);
            // The clear runs right after the request is sent, before its response arrives.
            initClearData18();
        } else if (requestCode == ActivitySign.Result.GOUYOUZUIDIJIA && getActivity().RESULT_OK == resultCode) {
            Bundle bundle = data.getExtras();
            gouYouZuiDiJiaForm = (GouYouZuiDiJiaForm) bundle.getSerializable("gouyouzuidijia");
            // A null result removes the floor price and resets yunfeiFlag, just as for the
            // promotion.
            if (gouYouZuiDiJiaForm == null) {
                textGouYouZuiDiJia.setText("");
                lowestPriceId = "";
                yunfeiFlag = "0";
                // Set to "1" when the floor price is removed on its page; the clear methods reset
                // it to "0".
                gouyouzuidijiaflag = "1";
            } else {
                textGouYouZuiDiJia.setText(gouYouZuiDiJiaForm.getTitle());
                lowestPriceId = gouYouZuiDiJiaForm.getLowest_price_id();
            }
            String sl = editGMSL.getText().toString().trim();//购油数量
            // Same request as for GOUYOULIJIAN, now with the updated lowestPriceId.
            requestPrice(keHuId, sl, youKuId, youPinId, belongUnit, promotionId, lowestPriceId);
            // As with the promotion, selections are cleared while the price request is still
            // pending.
            initClearData19();
        }


    }



    @ViewInject(R.id.text46)
    private TextView text46;

    /**
     * Stores from requestData, used by showOilList1 and its names array.
     */
    List<QianZhiShenPi.OilStoreListBean> list = new ArrayList<>();

    /**
     * Selects the pay mode whose value equals the customer's; with no match or an empty list, the
     * placeholder and payType stay unchanged.
     */
    private void initPayModel(String type) {
        for (BuyForm.DataBean.PayModeListBean bean : mPayModeListBeanListData) {
            if (type.equals(bean.getField_value())) {
                textPayType.setText(bean.getField_text());
                payType = bean.getField_value();
                break;
            }
        }
    }

    /**
     * Same matching for the invoice type against the customer's invoice value.
     */
    private void initFPLX(String type) {
        for (BuyForm.DataBean.PayInvoiceListBean bean : mPayInvoiceListBeanListData) {
            if (type.equals(bean.getField_value())) {
                textFPType.setText(bean.getField_text());
                fapiaoType = bean.getField_value();
                break;
            }
        }
    }

    /**
     * Fills the delivery address text and keeps the record's order id for submission.
     */
    private void initXGDetail(QianZhiShenPi qianZhiShenPi) {
        textPSDZ.setText(qianZhiShenPi.getBuy_address());
        //配送地址ID
        transcost_orderid = qianZhiShenPi.getOrder_id();

        LogU.e("打印一票结算购油的地址信息", "配送地址===" + qianZhiShenPi.getBuy_address() +
                "配送地址id===" + transcost_orderid);
    }

    /**
     * Fetches the customer's address records with approve_state "2" and keeps only the store list
     * of the response.
     */
    private void requestData() {
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("customer_id", keHuId);                   //购油客户id
        // The same state value is used by requestAddressData.
        datas.put("approve_state", "2");                   //审批状态
        okHttpHelper.post(Contants.API.QIANZHISP, datas, new SpotsCallback<QianZhiShenPi>(getActivity()) {
            @Override
            public void onSuccess(String response, QianZhiShenPi qianZhiShenPi) throws IOException {
                list = qianZhiShenPi.getOil_store_list();
            }

            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
            }
        });
    }


    /**
     * Picker over list: the choice sets youKuId and writes the store name into the oil text view.
     */
    private void showOilList1(String[] names) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择油品");
        builder.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which 下标从0开始
                youKuId = list.get(which).getStore_id();
                // The store name goes into textYP, the view request checks against "请选择油品".
                textYP.setText(list.get(which).getStore_name());
            }
        });
        builder.show();
    }

    /**
     * Names in list order so the picker index maps back into list.
     */
    private String[] oilTypeListBeanListDataToArray1() {
        String[] names;
        names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getStore_name();
        }
        return names;
    }

    /**
     * Loads the customer's address records page by page through Pager and, when exactly one comes
     * back, takes it as the chosen address.
     */
    private void requestAddressData() {
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("customer_id", keHuId);
        datas.put("approve_state", "2");
        // Only the first load is handled; refresh and load-more callbacks do nothing.
        new Pager().newBuidler()
                .putParams(datas)
                .setUrl(Contants.API.QIANZHISP)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener() {
                    @Override
                    public void load(List datas, int totalPage) {
                        // No records leaves the address unchosen and the form cleared.
                        if (datas == null || datas.size() == 0)
                            return;
                        // 只处理单个地址的情况
                        if (datas.size() <= 1) {
                            // After the empty check, size <= 1 means exactly one record; with
                            // several the user must pick one on the address page.
                            qianZhiShenPi = (QianZhiShenPi) datas.get(0);
                            mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();
                            mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();
                            initXGDetail(qianZhiShenPi);
                            // The single record is then handled like an address chosen on its
                            // page.
                            checkYkList();
                        }
                    }

                    @Override
                    public void refresh(List datas, int totalPage) {

                    }

                    @Override
                    public void loadMore(List datas, int totalPage) {

                    }
                })
                .setRefreshLayout(new MaterialRefreshLayout(getActivity()))
                .build(getActivity(), new TypeToken<Page<QianZhiShenPi>>() {
                }.getType())
                .request();
    }


    /**
     * Clears the carrier and everything below it, reloads the store list from the current record
     * and auto-selects the store when there is exactly one. qianZhiShenPi must be set before
     * calling.
     */
    private void checkYkList() {
        // initClearData12 keeps the store fields but resets the carrier, so the automatic choice
        // below starts clean.
        initClearData12();
        mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();
        if (mOilStoreListBeanData == null || mOilStoreListBeanData.size() == 0)
            return;
        // With several stores nothing is chosen and the store picker must be used.
        if (mOilStoreListBeanData.size() <= 1) {
            //  只有一个仓库 刷新油库和距离
            youKuId = mOilStoreListBeanData.get(0).getStore_id();
            textYouKu.setText(mOilStoreListBeanData.get(0).getStore_name());
            textJuLi.setText(mOilStoreListBeanData.get(0).getGuess_distance());
            juli = new Double(mOilStoreListBeanData.get(0).getGuess_distance());
            //  刷新运输公司
            checkCYSList();
        }
    }


    /**
     * Sets the store, its name and distance from one entry and, when asked, auto-selects the
     * carrier. A null id or name shows a toast and stops, but youKuId has already been assigned by
     * then.
     */
    public void setOilStoreData(QianZhiShenPi.OilStoreListBean bean, boolean loadCarriers) {
        youKuId = bean.getStore_id();
        String youKuDetailName = bean.getStore_name();
        String juLiDetail = bean.getGuess_distance();
        // The id is assigned before this check, so a null id stays in youKuId.
        if (youKuId == null) {
            ToastUtils.show(getActivity(), "油库ID异常");
            return;
        }
        if (youKuDetailName == null) {
            ToastUtils.show(getActivity(), "油库名字异常");
            return;
        }
        // The distance is parsed before any view changes, so a bad distance leaves the texts and
        // juli as they were.
        try {
            // new Double throws on a null or non-numeric distance, which the catch turns into a
            // toast.
            juli = new Double(juLiDetail);
            textYouKu.setText(youKuDetailName);
            textJuLi.setText(juLiDetail);
            // checkCYSList needs qianZhiShenPi to be set.
            if (loadCarriers) {
                checkCYSList();
            }
        } catch (Exception e) {
            ToastUtils.show(getActivity(), "油库运距异常");
        }
    }


    /**
     * Clears the oil type and below, reloads the carrier list from the current record and
     * auto-selects the carrier when there is exactly one.
     */
    private void checkCYSList() {
        initClearData13();


        mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();
        if (mTransCompanyListBeenData == null || mTransCompanyListBeenData.size() == 0)
            return;
        // After the empty check, size <= 1 means exactly one carrier.
        if (mTransCompanyListBeenData.size() <= 1) {
            chengYunSId = mTransCompanyListBeenData.get(0).getCompany_id();
            textCYS.setText(mTransCompanyListBeenData.get(0).getCompany_name());
        }
    }

    /**
     * Picker over the customer's accounts; the choice fills only the account text, not the payer
     * name.
     */
    private void showBankList(String[] names) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择付款账户");
        builder.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which 下标从0开始
                BuyForm.DataBean.CustomerListBean.BankAccountListBean bean = bankAccountListBeanList.get(which);
                // The account number is read back from this view at submission.
                textPayZH.setText(bean.getBank_account());
            }
        });
        builder.show();
    }

    /**
     * Account numbers in list order, so the picker index maps back into the list.
     */
    private String[] bankListBeanListDataToArray() {
        String[] names;
        names = new String[bankAccountListBeanList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = bankAccountListBeanList.get(i).getBank_account();
        }
        return names;
    }


    /**
     * Full reset after a customer change: address, store, carrier, oil type, quantity, price,
     * promotion and floor price, hint rows, coupons, score and freight coupons. Ids go back to ""
     * and promotionId and lowestPriceId to "0", so the next price request counts as initial.
     */
    private void initClearData10() {
        text46.setText("0");
        gouyoulijianflag = "0";
        promotionId = "0";
        gouyouzuidijiaflag = "0";
        lowestPriceId = "0";
        textPSDZ.setText("");
        transcost_orderid = "";
        // Dropping the record before the quantity is cleared makes the quantity watcher's refresh1
        // return early.
        qianZhiShenPi = null;

        textYouKu.setText("请选择采购油库");
        youKuId = "";

        textCYS.setText("请选择承运商");
        chengYunSId = "";

        textYP.setText("请选择油品");
        youPinId = "";

        // Clearing the quantity goes through the quantity watcher, which also runs setDJ("") and
        // initClearData15.
        editGMSL.setText("");
        // The price is blanked through the immediate listener, setting ypdj1 to 0.
        setDJ("");

        textCountMoney.setText("");
        // The total is zero and its view is blank until the next recompute.
        countMoney1 = new BigDecimal(Double.toString(0));

        textSelectYHQ.setText("");
        keYongYouHuiQuanYHQ = null;
        keYongYouHuiQuanYFQ = null;

        textGYTiShi.setText("");
        layoutTiShi.setVisibility(View.GONE);

        textGYTiShi1.setText("");
        layoutTiShi1.setVisibility(View.GONE);
        textGYTiShi2.setText("");
        layoutTiShi2.setVisibility(View.GONE);

        layoutGouYouLiJian.setVisibility(View.GONE);
        textGouYouLiJian.setText("");

        layoutGouYouZuiDiJia.setVisibility(View.GONE);
        textGouYouZuiDiJia.setText("");

        linearLayout41.setVisibility(View.VISIBLE);
        layout40.setVisibility(View.GONE);
        textView42.setText("");
        textView44.setText("");
        youhuiquanId = "";
        total_amount = "";
        distance = "";
        amount = "";

        // The switch is forced off; textShowYFZ then shows zero usable score until a new price
        // response.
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
        // The freight coupon summary becomes invisible but keeps its space, unlike the GONE used
        // by its own handlers.
        layout30.setVisibility(View.INVISIBLE);
        textView32.setText("");
        textView34.setText("");
        yunfeiquanId = "";
        yunfeiquanTotalAmount = "";
        yunfeiquanDistance = "";
        yunfeuquanAmount = "";

        // All three add-back flags return to "0", so the next coupon results start from the shown
        // values.
        flagYFZ = "0";
        flagYHQ = "0";
        flagYFQ = "0";

    }


    /**
     * Same reset as initClearData10 but keeps the address text, its order id and the record,
     * because the address result reads the new record right after this call.
     */
    private void initClearData11() {
        text46.setText("0");
        gouyoulijianflag = "0";
        promotionId = "0";
        gouyouzuidijiaflag = "0";
        lowestPriceId = "0";
        textYouKu.setText("请选择采购油库");
        youKuId = "";
        textCYS.setText("请选择承运商");
        chengYunSId = "";

        textYP.setText("请选择油品");
        youPinId = "";

        editGMSL.setText("");
        setDJ("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));

        textSelectYHQ.setText("");
        keYongYouHuiQuanYHQ = null;
        keYongYouHuiQuanYFQ = null;

        textGYTiShi.setText("");
        layoutTiShi.setVisibility(View.GONE);

        textGYTiShi1.setText("");
        layoutTiShi1.setVisibility(View.GONE);
        textGYTiShi2.setText("");
        layoutTiShi2.setVisibility(View.GONE);

        layoutGouYouLiJian.setVisibility(View.GONE);
        textGouYouLiJian.setText("");

        layoutGouYouZuiDiJia.setVisibility(View.GONE);
        textGouYouZuiDiJia.setText("");

        linearLayout41.setVisibility(View.VISIBLE);
        layout40.setVisibility(View.GONE);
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
        layout30.setVisibility(View.INVISIBLE);
        textView32.setText("");
        textView34.setText("");
        yunfeiquanId = "";
        yunfeiquanTotalAmount = "";
        yunfeiquanDistance = "";
        yunfeuquanAmount = "";

        flagYFZ = "0";
        flagYHQ = "0";
        flagYFQ = "0";
    }

    /**
     * Keeps the address and the store and resets the carrier and everything below; used when the
     * store changes or a record is loaded.
     */
    private void initClearData12() {
        text46.setText("0");
        gouyoulijianflag = "0";
        promotionId = "0";
        gouyouzuidijiaflag = "0";
        lowestPriceId = "0";
        textCYS.setText("请选择承运商");
        chengYunSId = "";

        textYP.setText("请选择油品");
        youPinId = "";

        editGMSL.setText("");
        setDJ("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));

        textSelectYHQ.setText("");
        keYongYouHuiQuanYHQ = null;
        keYongYouHuiQuanYFQ = null;

        textGYTiShi.setText("");
        layoutTiShi.setVisibility(View.GONE);

        textGYTiShi1.setText("");
        layoutTiShi1.setVisibility(View.GONE);
        textGYTiShi2.setText("");
        layoutTiShi2.setVisibility(View.GONE);

        layoutGouYouLiJian.setVisibility(View.GONE);
        textGouYouLiJian.setText("");

        layoutGouYouZuiDiJia.setVisibility(View.GONE);
        textGouYouZuiDiJia.setText("");

        linearLayout41.setVisibility(View.VISIBLE);
        layout40.setVisibility(View.GONE);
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
        layout30.setVisibility(View.INVISIBLE);
        textView32.setText("");
        textView34.setText("");
        yunfeiquanId = "";
        yunfeiquanTotalAmount = "";
        yunfeiquanDistance = "";
        yunfeuquanAmount = "";

        flagYFZ = "0";
        flagYHQ = "0";
        flagYFQ = "0";
    }


    @ViewInject(R.id.text47)
    private TextView text47;
    /**
     * Freight coupon distance, shown for freight coupon type "1".
     */
    private String yunfeiquanDistance = "0";


    /**
     * "1" when a promotion or floor price was removed on its page, reset to "0" by the clear
     * methods.
     */
    private String gouyoulijianflag = "0";
    private String gouyouzuidijiaflag = "0";



    /**
     * 清空所有数据
     */
    private void initClearData13() {
        text46.setText("0");
        gouyoulijianflag = "0";
        promotionId = "0";

        gouyouzuidijiaflag = "0";
        lowestPriceId = "0";

        textYP.setText("请选择油品");
        youPinId = "";
        editGMSL.setText("");
        setDJ("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("");
        keYongYouHuiQuanYHQ = null;
        keYongYouHuiQuanYFQ = null;

        textGYTiShi.setText("");
        layoutTiShi.setVisibility(View.GONE);

        textGYTiShi1.setText("");
        layoutTiShi1.setVisibility(View.GONE);

        textGYTiShi2.setText("");
        layoutTiShi2.setVisibility(View.GONE);

        layoutGouYouLiJian.setVisibility(View.GONE);
        textGouYouLiJian.setText("");

        layoutGouYouZuiDiJia.setVisibility(View.GONE);
        textGouYouZuiDiJia.setText("");

        linearLayout41.setVisibility(View.VISIBLE);
        layout40.setVisibility(View.GONE);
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

        layout30.setVisibility(View.INVISIBLE);
        textView32.setText("");
        textView34.setText("");

        yunfeiquanId = "";
        yunfeiquanTotalAmount = "";
        yunfeiquanDistance = "";
        yunfeuquanAmount = "";

        flagYFZ = "0";
        flagYHQ = "0";
        flagYFQ = "0";
    }
    /**
     * 清空数据（保留所选油品）
     */
    private void initClearData14() {
        // Keeps the address, store, carrier and the newly chosen oil type; resets quantity, price
        // and everything that depends on them.
        text46.setText("0");
        gouyoulijianflag = "0";
        promotionId = "0";

        gouyouzuidijiaflag = "0";
        lowestPriceId = "0";
        editGMSL.setText("");
        setDJ("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("");
        keYongYouHuiQuanYHQ = null;
        keYongYouHuiQuanYFQ = null;

        textGYTiShi.setText("");
        layoutTiShi.setVisibility(View.GONE);

        textGYTiShi1.setText("");
        layoutTiShi1.setVisibility(View.GONE);

        textGYTiShi2.setText("");
        layoutTiShi2.setVisibility(View.GONE);

        layoutGouYouLiJian.setVisibility(View.GONE);
        textGouYouLiJian.setText("");

        layoutGouYouZuiDiJia.setVisibility(View.GONE);
        textGouYouZuiDiJia.setText("");

        linearLayout41.setVisibility(View.VISIBLE);
        layout40.setVisibility(View.GONE);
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

        layout30.setVisibility(View.INVISIBLE);
        textView32.setText("");
        textView34.setText("");

        yunfeiquanId = "";
        yunfeiquanTotalAmount = "";
        yunfeiquanDistance = "";
        yunfeuquanAmount = "";

        flagYFZ = "0";
        flagYHQ = "0";
        flagYFQ = "0";
    }

    /**
     * 清空数据（保留油品和购买数量）
     */
    private void initClearData15() {
        // Runs on every quantity keystroke: keeps everything up to the quantity and resets
        // promotion, floor price, hints, coupons, score and freight coupons.
        text46.setText("0");
        gouyoulijianflag = "0";
        promotionId = "0";

        gouyouzuidijiaflag = "0";
        lowestPriceId = "0";
        textSelectYHQ.setText("");
        keYongYouHuiQuanYHQ = null;
        keYongYouHuiQuanYFQ = null;

        textGYTiShi.setText("");
        layoutTiShi.setVisibility(View.GONE);

        textGYTiShi1.setText("");
        layoutTiShi1.setVisibility(View.GONE);

        textGYTiShi2.setText("");
        layoutTiShi2.setVisibility(View.GONE);

        layoutGouYouLiJian.setVisibility(View.GONE);
        textGouYouLiJian.setText("");

        layoutGouYouZuiDiJia.setVisibility(View.GONE);
        textGouYouZuiDiJia.setText("");

        linearLayout41.setVisibility(View.VISIBLE);
        layout40.setVisibility(View.GONE);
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

        layout30.setVisibility(View.INVISIBLE);
        textView32.setText("");
        textView34.setText("");

        yunfeiquanId = "";
        yunfeiquanTotalAmount = "";
        yunfeiquanDistance = "";
        yunfeuquanAmount = "";

        flagYFZ = "0";
        flagYHQ = "0";
        flagYFQ = "0";
    }

    /**
     * 清空优惠券和油分子数据
     */
    private void initClearData16() {
        // Removes only the goods coupon and the score deduction; promotions, floor price and
        // freight coupon stay. DjListener calls it when the price changes after a coupon or score
        // result.
        text46.setText("0");
        textSelectYHQ.setText("");
        keYongYouHuiQuanYHQ = null;
        linearLayout41.setVisibility(View.VISIBLE);
        layout40.setVisibility(View.GONE);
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
     * 清空优惠券、油分子和运费券数据
     */
    private void initClearData18() {
        // Removes goods coupon, score and freight coupon but keeps the promotion and floor price,
        // which the pending price request depends on.
        text46.setText("0");
        textSelectYHQ.setText("");
        keYongYouHuiQuanYHQ = null;
        keYongYouHuiQuanYFQ = null;
        linearLayout41.setVisibility(View.VISIBLE);
        layout40.setVisibility(View.GONE);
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

        layout30.setVisibility(View.INVISIBLE);
        textView32.setText("");
        textView34.setText("");

        yunfeiquanId = "";
        yunfeiquanTotalAmount = "";
        yunfeiquanDistance = "";
        yunfeuquanAmount = "";

        flagYFZ = "0";
        flagYHQ = "0";
        flagYFQ = "0";
    }

    /**
     * 清空优惠券、油分子和运费券数据
     */
    private void initClearData19() {
        // Same as initClearData18, used after a floor price result.
        text46.setText("0");
        textSelectYHQ.setText("");
        keYongYouHuiQuanYHQ = null;
        keYongYouHuiQuanYFQ = null;
        linearLayout41.setVisibility(View.VISIBLE);
        layout40.setVisibility(View.GONE);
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

        layout30.setVisibility(View.INVISIBLE);
        textView32.setText("");
        textView34.setText("");

        yunfeiquanId = "";
        yunfeiquanTotalAmount = "";
        yunfeiquanDistance = "";
        yunfeuquanAmount = "";

        flagYFZ = "0";
        flagYHQ = "0";
        flagYFQ = "0";
    }

    /**
     * Shows the server's message with a buy and a cancel button; buying resends the order with
     * is_forced_order "1".
     */
    private void showIDCard(String result) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_gouyou_yishi, null);
        builder.setView(view);
        final AlertDialog dialog = builder.show();
        TextView textView = (TextView) view.findViewById(R.id.textview);

        Button btnNotBuy = (Button) view.findViewById(R.id.fg_shenpi_not_ok);
        Button btnBuy = (Button) view.findViewById(R.id.item_btn_code);
        textView.setText(result);

        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The resend skips request's checks and the unsettled order check and reuses the
                // snapshots from the last submission.
                requestBuy("1");
            }
        });
        btnNotBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 创建对话框，空的提示行隐藏
     */
    private void showIDCard1(String content, String result, String result01, String result02, String result03, String result04, String result05) {
        // Shows up to seven message lines; empty ones are hidden. Confirming submits a normal,
        // unforced order.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_new_gouyou, null);
        builder.setView(view);

        final AlertDialog dialog;
        dialog = builder.show();
        TextView tip_note = (TextView) view.findViewById(R.id.textview1);
        TextView tip_note1 = (TextView) view.findViewById(R.id.textview2);
        TextView tip_note2 = (TextView) view.findViewById(R.id.textview3);
        TextView tip_note3 = (TextView) view.findViewById(R.id.textview4);
        TextView tip_note4 = (TextView) view.findViewById(R.id.textview5);
        TextView tip_note5 = (TextView) view.findViewById(R.id.textview6);
        TextView tip_note6 = (TextView) view.findViewById(R.id.textview7);
        Button btnNotBuy = (Button) view.findViewById(R.id.fg_shenpi_not_ok);
        Button btnBuy = (Button) view.findViewById(R.id.item_btn_code);
        // Each line follows the same rule: empty text hides it, anything else shows it.
        if (TextUtils.isEmpty(content)) {
            tip_note.setVisibility(View.GONE);
            tip_note.setText("");
        } else {
            tip_note.setVisibility(View.VISIBLE);
            tip_note.setText("" + content);
        }

        if (TextUtils.isEmpty(result)) {
            tip_note1.setVisibility(View.GONE);
            tip_note1.setText("");
        } else {
            tip_note1.setVisibility(View.VISIBLE);
            tip_note1.setText("" + result);
        }

        if (TextUtils.isEmpty(result01)) {
            tip_note2.setVisibility(View.GONE);
            tip_note2.setText("");
        } else {
            tip_note2.setVisibility(View.VISIBLE);
            tip_note2.setText("" + result01);
        }

        if (TextUtils.isEmpty(result02)) {
            tip_note3.setVisibility(View.GONE);
            tip_note3.setText("");
        } else {
            tip_note3.setVisibility(View.VISIBLE);
            tip_note3.setText("" + result02);
        }

        if (TextUtils.isEmpty(result03)) {
            tip_note4.setVisibility(View.GONE);
            tip_note4.setText("");
        } else {
            tip_note4.setVisibility(View.VISIBLE);
            tip_note4.setText("" + result03);
        }

        if (TextUtils.isEmpty(result04)) {
            tip_note5.setVisibility(View.GONE);
            tip_note5.setText("");
        } else {
            tip_note5.setVisibility(View.VISIBLE);
            tip_note5.setText("" + result04);
        }

        if (TextUtils.isEmpty(result05)) {
            tip_note6.setVisibility(View.GONE);
            tip_note6.setText("");
        } else {
            tip_note6.setVisibility(View.VISIBLE);
            tip_note6.setText("" + result05);
        }


        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The pay type "100" path reaches requestBuy only through this button.
                requestBuy("0");
            }
        });
        btnNotBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 优惠券个数
     */
    private void requestYouHuiQuanData() {
        // Requests the number of usable goods coupons for the current customer, oil type, store,
        // total and quantity, and shows it in text46.
        HashMap<String, Object> params = new HashMap<>();
        // coupon_type "1" is the goods coupon count; requestYouHuiQuanData1 sends "2" for freight
        // coupons to the same endpoint.
        params.put("coupon_type", "1");
        params.put("customer_id", keHuId);
        params.put("oil_item_id", youPinId);
        params.put("store_id", youKuId);
        // Freight details are left empty for goods coupons.
        params.put("distance", "");
        params.put("trans_cost", "");
        params.put("unit_code", belongUnit);
        // The total is sent as displayed, without trimming.
        params.put("total_amount", "" + textCountMoney.getText().toString());
        gmsl = editGMSL.getText().toString().trim();
        params.put("buy_volume", gmsl);

        params.put("buy_mode", "0");
        params.put("oil_ton_fare", "");
        params.put("company_id", "");
        params.put("promotion_id", promotionId);
        params.put("lowest_price_id", changeLowestPriceId(lowestPriceId));

        // Only the count is used from the response.
        okHttpHelper.post(Contants.API.KEYONGYOUHUIQUAN3, params, new SpotsCallback<NewKeYongYouHuiQuan1>(getActivity()) {
            @Override
            public void onSuccess(String s, NewKeYongYouHuiQuan1 bean) throws IOException {
                int coupon_count = bean.getCoupon_count();
                LogU.e("打印可用优惠券数量", "=" + coupon_count);
                linearLayout41.setVisibility(View.VISIBLE);
                layout40.setVisibility(View.GONE);
                text46.setVisibility(View.VISIBLE);
                text47.setVisibility(View.VISIBLE);
                // Showing the count also restores the count row and hides any chosen coupon
                // summary.
                text46.setText("" + coupon_count);
            }
        });
    }


    @ViewInject(R.id.huodong_rc)
    RecyclerView huodong_rc;
    @ViewInject(R.id.text36)
    private TextView text36;
    @ViewInject(R.id.text37)
    private TextView text37;
    /**
     * Runs the delayed price recompute posted by DjListener.
     */
    Handler handler = new Handler();
    /**
     * Delay in milliseconds before a typed price is recomputed.
     */
    long time = 1500;
    /**
     * Activities with a non-empty reward unit type name, passed whole to the host's dialog.
     */
    List<HuoDongBean> huoDongBeans = new ArrayList<>();
    /**
     * The same activities reduced to one per reward unit type name, shown in the horizontal strip.
     */
    List<HuoDongBean> beanList = new ArrayList<>();

    /**
     * 新版 查询可用优惠券统计
     *
     * @param ss           距离
     * @param dunyouYF     吨油运费
     * @param totalAmount  货值
     * @param buyVolume    购油量
     */

    private void requestYouHuiQuanData1(String ss, String dunyouYF, String totalAmount, String buyVolume) {
        // Requests the number of usable freight coupons for the current route, carrier, fares,
        // total and quantity, and shows it in text36.
        HashMap<String, Object> map = new HashMap<>();
        // coupon_type "2" is the freight coupon count.
        map.put("coupon_type", "2");
        map.put("customer_id", keHuId);
        map.put("oil_item_id", youPinId);
        map.put("store_id", youKuId);
        // ss is the displayed distance text.
        map.put("distance", ss);
        // This parameter carries the freight total from initCountMoney, sent as trans_cost.
        map.put("trans_cost", dunyouYF);
        map.put("unit_code", belongUnit);
        map.put("total_amount", totalAmount);
        map.put("buy_volume", buyVolume);
        map.put("buy_mode", "0");
        // Both the current and the original per-ton fare are sent.
        map.put("oil_ton_fare", dunyouYF1);
        map.put("company_id", chengYunSId);
        map.put("original_oiltonfare", original_oiltonfare);
        // 优惠活动id
        map.put("promotion_id", promotionId);
        // 最低价
        map.put("lowest_price_id", changeLowestPriceId(lowestPriceId));
        // Only the count is used from the response.
        okHttpHelper.post(Contants.API.KEYONGYOUHUIQUAN3, map, new SpotsCallback<NewKeYongYouHuiQuan1>(getActivity()) {

            @Override
            public void onSuccess(String response, NewKeYongYouHuiQuan1 newKeYongYouHuiQuan1) throws IOException {
                int couponCount = newKeYongYouHuiQuan1.getCoupon_count();
                LogU.e("打印可用优惠券数量", "=" + couponCount);
                linearLayout31.setVisibility(View.VISIBLE);
                layout30.setVisibility(View.GONE);
                text36.setVisibility(View.VISIBLE);
                text37.setVisibility(View.VISIBLE);
                // Showing the count also brings back the count row and hides any freight coupon
                // summary.
                text36.setText(couponCount + "");
            }
        });
    }


    /**
     * Fetches activities with activity_status "1" in tag categories 1 and 2 on a single page and
     * shows them as a strip.
     */
    private void requestHuoDong() {
        HashMap<String, Object> map1 = new HashMap<>();
        try {
            map1.put("activity_status", "1");
            map1.put("tag_category_list", "1,2");
            map1.put("page_no", "1");
            // Integer.MAX_VALUE as page size, sent as "2147483647", asks for every activity on one
            // page.
            map1.put("page_size", Integer.MAX_VALUE + "");
        } catch (Exception e) {

        }
        // The false argument is passed to SpotsCallback along with the activity.
        okHttpHelper.post(Contants.API.GETHUODONG, map1, new SpotsCallback<BaseBean<HuoDongBean>>(getActivity(), false) {
            @Override
            public void onSuccess(String response, BaseBean<HuoDongBean> baseBeans) throws IOException {
                try {
                    huoDongBeans.clear();
                    // Entries without a reward unit type name are dropped.
                    for (int i=0;i<baseBeans.getData().size();i++){
                        if(!TextUtils.isEmpty(baseBeans.getData().get(i).getReward_unit_type_names())){
                            huoDongBeans.add(baseBeans.getData().get(i));
                        }
                    }
                    // With no usable entries the strip is never set up.
                    if (huoDongBeans.size() > 0) {
                        initHuoDongRC();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Keeps the first activity for each reward unit type name, so names A, B, A give A, B. The
     * strip is horizontal, and clicking it opens the host's dialog with the full filtered list.
     */
    private void initHuoDongRC() {

        // Cleared first so a repeated load does not add duplicates.
        beanList.clear();
        // 按奖励单位类型名称去重
        for (HuoDongBean bean:huoDongBeans){
            boolean isHave=false;
            for (HuoDongBean bean1:beanList){
                if(bean.getReward_unit_type_names().equals(bean1.getReward_unit_type_names())) {
                    isHave=true;
                    break;
                }
            }
            // The inner loop compares against the entries kept so far, which keeps first-seen
            // order.
            if(!isHave) beanList.add(bean);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The strip scrolls horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        huodong_rc.setLayoutManager(linearLayoutManager);
        // The adapter shows beanList, while the click below passes huoDongBeans.
        HuoDongsAdapter huoDongsAdapter = new HuoDongsAdapter(getContext(), R.layout.huodongs_item, false, beanList);
        // The cast requires the host activity to be NewGouYouActivity1.
        huoDongsAdapter.setHuoDongListener(new HuoDongsAdapter.HuoDongListener() {
            @Override
            public void click() {
                ((NewGouYouActivity1) getActivity()).showHuoDongDialog(huoDongBeans);
            }
        });
        huodong_rc.setAdapter(huoDongsAdapter);
    }

    /**
     * 单价监听
     */


    class DjListener implements TextWatcher {
        /**
         * true for the typing listener, false for the one setDJ swaps in.
         */
        boolean isDelay;

        /**
         * The flag is fixed when the listener is created.
         */
        public DjListener(boolean isDelay) {
            this.isDelay = isDelay;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            LogU.e("打印油品单价改变数据后==", s.toString());
            // Snapshot of the text at this change, compared later to detect newer input.
            String ss = s.toString().trim();
            if (isDelay) {
                // Each keystroke posts its own callback; only the one whose snapshot still matches
                // the field after 1.5 s goes on. Example: typing "65" then "650" quickly makes the
                // "65" callback see "650" and return.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 输入已变化则忽略本次延迟刷新
                        if (!ss.equals(editYPDJ.getText().toString().trim())) return;
                        // An empty field counts as a price of 0.
                        if (ss.length() > 0) {
                            ypdj1 = new Float(editYPDJ.getText().toString()
                                    .trim());
                        } else {
                            ypdj1 = 0;
                        }

                        LogU.e("NewGouYouActivity1", "最低价"
                                + buttomjg);
                        LogU.e("NewGouYouActivity1", "最高价"
                                + topjg);
                        LogU.e("NewGouYouActivity1", "单价"
                                + ypdj1);
                        // A price change after a coupon or score result removes both, because they
                        // were applied to the old price.
                        if (isClear) {
                            initClearData16();
                        }
                        // Without a score deduction or without a held coupon, the add-back amount
                        // is reset.
                        if (flagYFZ.equals("0") || keYongYouHuiQuanYHQ == null) {
                            tempamount = "0";
                        }
                        // Recomputes freight, sales price and total with the new price.
                        NewYPJSGouYouFragment1.this.refresh1();
                    }
                }, time);
            } else {
                // Same steps as the delayed branch, run at once inside setText.
                if (!ss.equals(editYPDJ.getText().toString().trim())) return;
                if (ss.length() > 0) {
                    ypdj1 = new Float(editYPDJ.getText().toString()
                            .trim());
                } else {
                    ypdj1 = 0;
                }

                LogU.e("NewGouYouActivity1", "最低价"
                        + buttomjg);
                LogU.e("NewGouYouActivity1", "最高价"
                        + topjg);
                LogU.e("NewGouYouActivity1", "单价"
                        + ypdj1);
                if (isClear) {
                    initClearData16();
                }
                if (flagYFZ.equals("0") || keYongYouHuiQuanYHQ == null) {
                    tempamount = "0";
                }
                NewYPJSGouYouFragment1.this.refresh1();
            }


        }
    }
}
