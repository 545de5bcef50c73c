package com.ixbero.shihua.fragment.pcenter.gouyou.newgouyou;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.GouYouJiFenForm;
import com.ixbero.shihua.bean.GouYouLiJianForm;
import com.ixbero.shihua.bean.GouYouZuiDiJiaForm;
import com.ixbero.shihua.bean.Manager1;
import com.ixbero.shihua.bean.NewKeYongYouHuiQuan;
import com.ixbero.shihua.bean.QianZhiShenPi;
import com.ixbero.shihua.bean.TuiJianRen;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.LogU;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_new_ypjs_gouyou1)
public class NewYPJSGouYouFragment1 extends BaseFragment {
    /**
     * Float copy of the per-ton freight shown in textDYYF. It is parsed again each time a freight
     * coupon result changes that text.
     */
    private float dyyf;
    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;
    @ViewInject(R.id.ac_ypjs_goumai_num)//输入购买的数量
    private EditText editGMSL;
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKeHu;//客户名称
    @ViewInject(R.id.ac_ypjs_pay_ltd)
    private EditText textPayLTD;//汇款公司
    @ViewInject(R.id.ac_ypjs_pay_zh)
    private EditText textPayZH;//汇款账号
    @ViewInject(R.id.ac_ypjs_kehu_manager)
    private TextView textKeHuJL;//客户经理
    @ViewInject(R.id.ac_ypjs_jigou)
    private TextView textJG;//机构
    @ViewInject(R.id.ac_ypjs_phone_num)
    private TextView textPhoneNum;//手机号
    @ViewInject(R.id.ac_ypjs_address)
    private TextView textPSDZ;//配送地址
    @ViewInject(R.id.ac_ypjs_tuijianren)
    private EditText textTJR;//推荐人
    @ViewInject(R.id.ac_ypjs_tuijianren_ltd)
    private TextView textTJRLTD;//推荐人所属公司
    @ViewInject(R.id.ac_ypjs_yunfei)
    private TextView textYunFei;//单吨运费
    @ViewInject(R.id.ac_ypjs_yunfei_sfc)
    private TextView textSFC;//含税差
    @ViewInject(R.id.ac_ypjs_yunfei_dyyf)
    private TextView textDYYF;//单吨运费

    //运费券
    @ViewInject(R.id.text31)
    private TextView textView31;
    @ViewInject(R.id.text32)
    private TextView textView32;
    @ViewInject(R.id.text33)
    private TextView textView33;
    @ViewInject(R.id.text34)
    private TextView textView34;
    @ViewInject(R.id.text35)
    private TextView textView35;
    @ViewInject(R.id.layout30)
    private LinearLayout layout30;
    @ViewInject(R.id.layout31)
    private LinearLayout linearLayout31;
    //优惠券
    @ViewInject(R.id.text_gouyou_lijian)
    private TextView textGouYouLiJian;//勾油立减
    @ViewInject(R.id.text_gouyou_zuidijia)
    private TextView textGouYouZuiDiJia;//勾油最低价
    //勾油立减或最低价
    private GouYouLiJianForm gouYouLiJianForm;
    private GouYouZuiDiJiaForm gouYouZuiDiJiaForm;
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
    @ViewInject(R.id.fg_shenpi3_yhmoney1)
    private TextView textSelectYHQ;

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
    private List<QianZhiShenPi.OilStoreListBean> mOilStoreListBeanData = new ArrayList<>();
    private List<QianZhiShenPi.TransCompanyListBean> mTransCompanyListBeenData = new ArrayList<>();
    private List<BuyForm.DataBean.CustomerListBean.BankAccountListBean> bankAccountListBeanList = new ArrayList<>();

    private String keHuId;
    private String khjlId;
    private String jgid;
    private String tuijianrenId;
    private NewKeYongYouHuiQuan keYongYouHuiQuanYHQ;
    private NewKeYongYouHuiQuan keYongYouHuiQuanYFQ;
    private String youhuiquanId = "";
    private String total_amount = "0";
    private String distance = "0";
    private String amount = "0";
    /**
     * Amount of the last applied coupon. On the next coupon result it is added back to
     * youpinDanJia1 before the new amount is subtracted. It keeps its value when the coupon is
     * cleared.
     */
    private String tempamount = "0";
    private String tempyoufenzi = "0";
    private String total_youfenzi = "";
    private String score_discount_amount = "";
    private String score_discount_price = "";
    private String youpinDanJia1 = "";//原始的计算单价
    private String youpinDanJia2 = "";//加减完油分子后的单价

    private String youPinId;
    private String unit_code;
    /**
     * "0" until a coupon or oil-molecule result has been applied. While "0", tempamount is not
     * added back. It is reset to "0" when a customer is chosen.
     */
    private String flagYHQ = "0";
    private String flagYFZ = "0";
    private String youKuId = "";
    private boolean isClear;
    private String belongUnit;
    /**
     * "0" until a freight coupon result has been handled. After that, yunfeiquanTempAmount is
     * added back to the shown freight on every later result.
     */
    private String flagYFQ = "0";
    private String dunyouyunfei = "";
    private String yunfeiquanId = "";
    private String trans_fee_unit_price;//单吨含税差
    private String trans_fee_cost;//运费券含税差
    private double countYunfei1;
    private QianZhiShenPi qianZhiShenPi;

    /**
     * 各选择页面返回后的数据处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code belongs to one picker. Only RESULT_OK is handled, and on that path the
        // extras are expected to be present.
        if (requestCode == 111 && getActivity().RESULT_OK == resultCode) {
            Bundle bundle = data.getExtras();
            TuiJianRen person = (TuiJianRen) bundle.get("tuijianren");
            textTJR.setText(person.getReferee_name());
            textTJRLTD.setText(person.getReferee_unit());
            tuijianrenId = person.getReferee_id();

        } else if (requestCode == 108 && getActivity().RESULT_OK == resultCode) {
            Bundle bundle = data.getExtras();
            String address = bundle.getString("address");
            textPSDZ.setText(address);
        } else if (requestCode == 112 && getActivity().RESULT_OK == resultCode) {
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
            // When the customer has exactly one bank account, that account replaces pay_account in
            // the field.
            if (bankAccountListBeanList != null && bankAccountListBeanList.size() == 1) {
                textPayZH.setText(bankAccountListBeanList.get(0).getBank_account());
            }
            //清空数据---点击客户选项
            initClearData10();
            initFPLX(person.getInvoice_type());//开票类型
            initPayModel(person.getPay_mode());//支付方式
            // Resetting both flags stops the next coupon result from adding back an amount left
            // from the previous customer.
            flagYFZ = "0";
            flagYHQ = "0";
            requestAddressData();

        } else if (requestCode == 113 && getActivity().RESULT_OK == resultCode) {
            Bundle bundle = data.getExtras();
            Manager1 person = (Manager1) bundle.getSerializable("manager");
            textKeHuJL.setText(person.getmanager_name());
            khjlId = person.getmanager_id();
            textJG.setText(person.getUnit_name());
            jgid = person.getUnit_code();
        } else if (requestCode == 118 && getActivity().RESULT_OK == resultCode) {
            // Cleared before the new approval data replaces the oil store and transport lists.
            initClearData11();
            Bundle bundle = data.getExtras();
            qianZhiShenPi = (QianZhiShenPi) bundle.getSerializable("qianzhishenpi");
            mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();//油库列表
            mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();//运输公司列表
            //油库数据
            initXGDetail(qianZhiShenPi);
            // Runs after mOilStoreListBeanData has been replaced.
            checkYkList();//勾选油库
        } else if (requestCode == 116 && getActivity().RESULT_OK == resultCode) {
            Bundle bundle = data.getExtras();
            keYongYouHuiQuanYHQ = (NewKeYongYouHuiQuan) bundle.getSerializable("coupon");
            // Choosing or clearing a coupon resets the oil-molecule flag.
            flagYFZ = "0";
            if (keYongYouHuiQuanYHQ == null) {
                flag = "0";
                //未使用优惠券
                linearLayout41.setVisibility(View.VISIBLE);
                layout40.setVisibility(View.GONE);
                if (flagYHQ.equals("0")) {
                    // youpinDanJia1 must already hold a number here. With "", new BigDecimal
                    // throws NumberFormatException.
                    youpinDanJia1 = (new BigDecimal(youpinDanJia1)).add(new BigDecimal("0")).toString();
                } else {
                    // Example: youpinDanJia1 "5000", tempamount "100" gives "5100". With a new
                    // coupon amount of 80, the price shown below becomes 5020.
                    youpinDanJia1 = (new BigDecimal(youpinDanJia1)).add(new BigDecimal(tempamount)).toString();
                }
                // These are cleared to "", not back to their starting value "0".
                total_amount = "";
                youhuiquanId = "";
                distance = "";
                amount = "";
                LogU.e("NewGouYouActivity1", "distance = " + distance + ";youhuiquanId = " + youhuiquanId + ";total_amount = " + total_amount);
                textSelectYHQ.setText("￥0元");
                // With no coupon, the shown price equals youpinDanJia1.
                double youpinDanJia = new Double(youpinDanJia1) - new Double("0");
                setDJ(FloatUtil.subZeroAndDot(youpinDanJia + ""));
            } else {
                //使用了优惠券
                flag = "1";
                linearLayout41.setVisibility(View.GONE);
                layout40.setVisibility(View.VISIBLE);
                if (flagYHQ.equals("0")) {
                    youpinDanJia1 = (new BigDecimal(youpinDanJia1)).add(new BigDecimal("0")).toString();
                } else {
                    youpinDanJia1 = (new BigDecimal(youpinDanJia1)).add(new BigDecimal(tempamount)).toString();
                }
                youhuiquanId = keYongYouHuiQuanYHQ.getCoupon_id();//每张券的id
                total_amount = keYongYouHuiQuanYHQ.getTotal_amount();//每张券的全部金额
                distance = keYongYouHuiQuanYHQ.getDistance();//每张券的每吨油的金额
                amount = keYongYouHuiQuanYHQ.getAmount();//每张券的优惠金额的合计
                tempamount = amount;

                LogU.e("测试选择优惠券后数据===", youpinDanJia1);
                LogU.e("NewGouYouActivity1", "distance = " + distance + ";youhuiquanId = " + youhuiquanId + ";total_amount = " + total_amount);
                String coupon_type = keYongYouHuiQuanYHQ.getCoupon_type();
                // coupon_type must not be null. Type "1" shows the covered distance in 公里, and
                // type "3" adds the 元运费 suffix. Types "2", "4" and any other value share the same
                // layout.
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
                // Empty strings count as zero. youpinDanJia1 itself is left unchanged, and only
                // the shown price drops by the coupon amount. Example: "5000" and "120" give
                // 4880.0, passed as "4880.0" to FloatUtil.subZeroAndDot.
                BigDecimal bd1 = TextUtils.isEmpty(youpinDanJia1) ? new BigDecimal("0") : new BigDecimal(youpinDanJia1);
                BigDecimal bd2 = TextUtils.isEmpty(keYongYouHuiQuanYHQ.getAmount()) ? (new BigDecimal("0")) : (new BigDecimal(keYongYouHuiQuanYHQ.getAmount()));
                double youpinDanJia = bd1.subtract(bd2).doubleValue();
                setDJ(FloatUtil.subZeroAndDot(youpinDanJia + ""));
            }
            // Both choosing and clearing a coupon mark the state as changed and set flagYHQ, so
            // the next result adds tempamount back.
            isClear = true;
            flagYHQ = "1";
        } else if (requestCode == 146 && getActivity().RESULT_OK == resultCode) {
            Bundle bundle = data.getExtras();
            //优惠券优惠后更改运费
            keYongYouHuiQuanYFQ = (NewKeYongYouHuiQuan) bundle.getSerializable("coupon");
            if (keYongYouHuiQuanYFQ == null) {
                linearLayout31.setVisibility(View.VISIBLE);
                flag1 = "0";
                layout30.setVisibility(View.GONE);
                // textDYYF holds the freight left after any earlier freight coupon. Adding
                // yunfeiquanTempAmount restores the figure before that coupon. Example: 180 shown
                // after a 20 coupon gives 200. The text must parse as a number.
                if (flagYFQ.equals("0")) {
                    dunyouyunfei = (new BigDecimal(textDYYF.getText().toString().trim())).add(new BigDecimal("0")).toString();
                } else {
                    dunyouyunfei = (new BigDecimal(textDYYF.getText().toString().trim())).add(new BigDecimal(yunfeiquanTempAmount)).toString();
                }

                yunfeiquanId = "";
                yunfeiquanTotalAmount = "";//运费，随距离浮动
                yunfeiquanDistance = "";//距离抵扣
                yunfeuquanAmount = "";//总抵扣,优惠
                // Reset to "0" so a later result adds nothing back, even though flagYFQ stays "1".
                yunfeiquanTempAmount = "0";//运费临时替代品
                shuifeichaTemp = "0";//税费差临时替代品

                double jiadanjia = new Double(dunyouyunfei) - new Double("0");
                // Without a freight coupon, the tax-difference and freight texts come back from
                // shuifeicha1, shuifeichadanjia and countYunfei1 instead of coupon values.
                textSFC.setText(shuifeicha1 + "");
                trans_fee_unit_price = shuifeichadanjia;
                trans_fee_cost = shuifeicha1;
                textYunFei.setText(countYunfei1 + "");
                // Any value other than "0" becomes "1"; "0" stays "0".
                if (!yunfeiFlag.equals("0")) {
                    yunfeiFlag = "1";
                } else {
                    yunfeiFlag = "0";
                }
                textDYYF.setText(FloatUtil.subZeroAndDot(jiadanjia + ""));
                // Parsed from the formatted text, so dyyf matches what is displayed.
                dyyf = new Float(textDYYF.getText().toString().trim());
            } else {
                flag1 = "1";
                //有使用运费券
                linearLayout31.setVisibility(View.GONE);
                layout30.setVisibility(View.VISIBLE);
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
                // Tax difference and its unit price come from the coupon while it is applied.
                shuifeichaTemp = keYongYouHuiQuanYFQ.getTrans_fee_cost();//税费差临时替代品
                textSFC.setText(keYongYouHuiQuanYFQ.getTrans_fee_cost());
                trans_fee_cost = keYongYouHuiQuanYFQ.getTrans_fee_cost();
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
                BigDecimal bd1 = TextUtils.isEmpty(dunyouyunfei) ? new BigDecimal("0") : new BigDecimal(dunyouyunfei);
                BigDecimal bd2 = TextUtils.isEmpty(keYongYouHuiQuanYFQ.getAmount()) ? (new BigDecimal("0")) : (new BigDecimal(keYongYouHuiQuanYFQ.getAmount()));
                double jiadanjia = bd1.subtract(bd2).doubleValue();
                textDYYF.setText(FloatUtil.subZeroAndDot(jiadanjia + ""));
                dyyf = new Float(textDYYF.getText().toString().trim());
                // Applying a freight coupon always sets yunfeiFlag to "1".
                yunfeiFlag = "1";
            }
            flagYFQ = "1";
            // Runs after flagYFQ is set, once the freight text and tax-difference fields hold
            // their new values.
            refresh1();//含税差
        } else if (requestCode == 147 && getActivity().RESULT_OK == resultCode) {
            Bundle bundle = data.getExtras();
            GouYouJiFenForm.DataBean youfenzi = (GouYouJiFenForm.DataBean) bundle.getSerializable("youfenzi");
            String Str = bundle.getString("youfenzi1");

            textShowYFZ1.setVisibility(View.GONE);
            layoutShowYFZ1.setVisibility(View.VISIBLE);
            // An empty price field counts as zero.
            BigDecimal bd1 = TextUtils.isEmpty(editYPDJ.getText().toString().trim()) ? (new BigDecimal("0")) : new BigDecimal(editYPDJ.getText().toString().trim());//油品单价
            // Only the change in per-ton discount is taken off the current price, so switching
            // selections does not stack. Example: price 4900, previous score_discount_price "30",
            // new one "50" gives 4900 - 20 = 4880. This must run before score_discount_price is
            // overwritten below.
            BigDecimal bd2 = new BigDecimal(youfenzi.getScore_discount_price()).subtract((new BigDecimal(!TextUtils.isEmpty(score_discount_price) ? score_discount_price : "0")));
            BigDecimal bd = bd1.subtract(bd2);
            double sub = bd.doubleValue();
            youpinDanJia2 = bd.toString();

            setDJ(FloatUtil.subZeroAndDot(sub + ""));
            total_youfenzi = Str;
            score_discount_amount = youfenzi.getScore_discount_amount() + "";
            score_discount_price = youfenzi.getScore_discount_price() + "";
            textYouFenZi.setText(total_youfenzi);
            textYouFenZiYuan.setText(score_discount_amount);
            textYouFenZiDun.setText(score_discount_price);
            tempyoufenzi = score_discount_price;
            isClear = true;
            // An oil-molecule result also sets flagYHQ, so a following coupon result adds
            // tempamount back.
            flagYHQ = "1";
            flagYFZ = "1";
        } else if (requestCode == 148 && getActivity().RESULT_OK == resultCode) {
            Bundle bundle = data.getExtras();
            gouYouLiJianForm = (GouYouLiJianForm) bundle.getSerializable("gouyoulijian");
            // Clearing the promotion also sets yunfeiFlag to "0" and gouyoulijianflag to "1".
            if (gouYouLiJianForm == null) {
                textGouYouLiJian.setText("");
                promotionId = "";
                yunfeiFlag = "0";
                gouyoulijianflag = "1";
            } else {
                textGouYouLiJian.setText(gouYouLiJianForm.getPromotion_name());
                promotionId = gouYouLiJianForm.getPromotion_id();
            }
            String sl = editGMSL.getText().toString().trim();//购油数量
            // The price is requested again with both promotionId and lowestPriceId, so the
            // promotion and lowest-price selections apply together.
            requestPrice(keHuId, sl, youKuId, youPinId, belongUnit, promotionId, lowestPriceId);
            initClearData18();
        } else if (requestCode == 149 && getActivity().RESULT_OK == resultCode) {
            Bundle bundle = data.getExtras();
            gouYouZuiDiJiaForm = (GouYouZuiDiJiaForm) bundle.getSerializable("gouyouzuidijia");
            if (gouYouZuiDiJiaForm == null) {
                textGouYouZuiDiJia.setText("");
                lowestPriceId = "";
                yunfeiFlag = "0";
                gouyouzuidijiaflag = "1";
            } else {
                textGouYouZuiDiJia.setText(gouYouZuiDiJiaForm.getTitle());
                lowestPriceId = gouYouZuiDiJiaForm.getLowest_price_id();
            }
            String sl = editGMSL.getText().toString().trim();//购油数量
            // Same request as for 148, now with the updated lowestPriceId.
            requestPrice(keHuId, sl, youKuId, youPinId, belongUnit, promotionId, lowestPriceId);
            initClearData19();
        }


    }

}
