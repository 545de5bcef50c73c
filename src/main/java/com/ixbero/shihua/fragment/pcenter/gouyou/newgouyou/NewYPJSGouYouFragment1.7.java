package com.ixbero.shihua.fragment.pcenter.gouyou.newgouyou;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.NewKeYongYouHuiQuan;
import com.ixbero.shihua.bean.NewKeYongYouHuiQuan1;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.SwitchButton;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_new_ypjs_gouyou1)
public class NewYPJSGouYouFragment1 extends BaseFragment {
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textYP;
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;
    private BigDecimal countMoney1;
    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textCountMoney;

    @ViewInject(R.id.fg_shenpi3_yhmoney1)
    private TextView textSelectYHQ;

    @ViewInject(R.id.layout41)
    private LinearLayout linearLayout41;
    @ViewInject(R.id.layout40)
    private LinearLayout layout40;
    @ViewInject(R.id.layout30)
    private LinearLayout layout30;
    @ViewInject(R.id.text32)
    private TextView textView32;
    @ViewInject(R.id.text34)
    private TextView textView34;
    @ViewInject(R.id.text92)
    private TextView textView42;
    @ViewInject(R.id.text44)
    private TextView textView44;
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

    @ViewInject(R.id.text46)
    private TextView text46;
    @ViewInject(R.id.text47)
    private TextView text47;
    @ViewInject(R.id.layout_gouyou_lijian)
    private LinearLayout layoutGouYouLiJian;
    @ViewInject(R.id.text_gouyou_lijian)
    private TextView textGouYouLiJian;

    @ViewInject(R.id.layout_gouyou_zuidijia)
    private LinearLayout layoutGouYouZuiDiJia;
    @ViewInject(R.id.text_gouyou_zuidijia)
    private TextView textGouYouZuiDiJia;

    private String keHuId, youPinId;
    private String youKuId = "";
    private NewKeYongYouHuiQuan keYongYouHuiQuanYHQ;
    private NewKeYongYouHuiQuan keYongYouHuiQuanYFQ;
    private String youhuiquanId = "";
    @ViewInject(R.id.switchButton)
    private SwitchButton switchButton;
    private String total_amount = "0";
    private String distance = "0";
    private String amount = "0";


    @ViewInject(R.id.layout_show_youfenzi)
    private LinearLayout layoutShowYFZ;
    @ViewInject(R.id.layout_show_youfenzi1)
    private LinearLayout layoutShowYFZ1;
    @ViewInject(R.id.text_show_youfenzi)
    private TextView textShowYFZ;
    @ViewInject(R.id.text_show_youfenzi1)
    private TextView textShowYFZ1;
    @ViewInject(R.id.text_youfenzi)
    private TextView textYouFenZi;
    @ViewInject(R.id.text_youfenzi_yuan)
    private TextView textYouFenZiYuan;
    @ViewInject(R.id.text_youfenzi_dun)
    private TextView textYouFenZiDun;

    private String total_youfenzi = "";
    private String score_discount_amount = "";
    private String score_discount_price = "";



    /**
     * These flags are kept as strings. They start at "0" and every full reset puts them back to
     * "0".
     */
    private String flagYHQ = "0";
    private String flagYFZ = "0";
    private String flagYFQ = "0";

    private String yunfeiquanId = "";
    private String yunfeiquanTotalAmount = "0";
    private String yunfeiquanDistance = "0";
    private String yunfeuquanAmount = "0";


    private String promotionId = "0";//礼尖的ID和最低价ID默认为0
    private String lowestPriceId = "0";
    private String gmsl;
    private String belongUnit;


    /**
     * Both flags start at "0", and initClearData13, 14 and 15 return them to "0" together with
     * promotionId and lowestPriceId.
     */
    private String gouyoulijianflag = "0";
    private String gouyouzuidijiaflag = "0";



    /**
     * 清空所有数据
     */
    private void initClearData13() {
        // Full reset. The chosen product is cleared too, so everything that depends on it goes
        // with the discounts. The counter goes back to "0", the same number-as-text form that the
        // coupon count request writes into it.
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
        // The value is built from the string "0.0", so it has scale 1. It equals BigDecimal.ZERO
        // under compareTo but not under equals, so compare it with compareTo.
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
        // These start as "0" but every reset sets them to "". Code that reads them has to accept
        // both forms.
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

        // INVISIBLE rather than GONE keeps this block's space in the layout, so the rows below it
        // do not shift.
        layout30.setVisibility(View.INVISIBLE);
        textView32.setText("");
        textView34.setText("");

        yunfeiquanId = "";
        // Like the coupon fields above, these start as "0" and become "" after a reset.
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
        // Same reset as initClearData13, except that textYP and youPinId keep their values, so the
        // chosen product survives.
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
        // Keeps the product, the quantity, the price set through setDJ, textCountMoney and
        // countMoney1. Everything else is reset: promotion, lowest price, coupons, notices, YFZ
        // and YFQ.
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
        // This reset is narrower than the others. It leaves promotionId, lowestPriceId, their two
        // flags, keYongYouHuiQuanYFQ, the yunfeiquan fields, layout30 and the flagYFZ, flagYHQ and
        // flagYFQ strings unchanged. It also leaves the text of textShowYFZ as it was.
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
        // Has the same body as initClearData19. It clears coupon, YFZ and YFQ state but keeps the
        // product, quantity, amount, promotion and lowest-price values.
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
        // Has the same body as initClearData18.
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
     * The dialog is shown before its text and buttons are set up. This still works because view is
     * the same object passed to setView, so the lookups below find the rows on screen.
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
                // This confirm sends "1", while the confirm in showIDCard1 sends "0". That
                // argument is the only difference between the two purchase calls made from these
                // dialogs.
                requestBuy("1");
            }
        });
        btnNotBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only closes the dialog and changes no state.
                dialog.dismiss();
            }
        });
    }

    /**
     * 创建对话框，空的提示行隐藏
     */
    private void showIDCard1(String content, String result, String result01, String result02, String result03, String result04, String result05) {
        // The seven strings fill textview1 to textview7 in order. A null or empty string hides its
        // row, because TextUtils.isEmpty treats both as empty. A hidden row also has its text
        // blanked, so no older text is left in it.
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
        Map<String, String> params = new HashMap<>();
        params.put("coupon_type", "1");
        params.put("customer_id", keHuId);
        params.put("oil_item_id", youPinId);
        params.put("store_id", youKuId);
        // distance and trans_cost are sent as empty strings, not left out of the request.
        params.put("distance", "");
        params.put("trans_cost", "");
        params.put("unit_code", belongUnit);
        // Sends whatever the amount label currently shows. Right after a reset that is "" rather
        // than "0".
        params.put("total_amount", "" + textCountMoney.getText().toString());
        // As a side effect, the trimmed quantity is stored in gmsl, so gmsl holds the value most
        // recently sent by this request.
        gmsl = editGMSL.getText().toString().trim();
        params.put("buy_volume", gmsl);

        params.put("buy_mode", "0");
        params.put("oil_ton_fare", "");
        params.put("company_id", "");
        params.put("promotion_id", promotionId);
        // promotionId is sent as it is, but lowestPriceId is passed through changeLowestPriceId
        // first.
        params.put("lowest_price_id", changeLowestPriceId(lowestPriceId));

        okHttpHelper.post(Contants.API.KEYONGYOUHUIQUAN3, params, new SpotsCallback<NewKeYongYouHuiQuan1>(getActivity()) {
            @Override
            public void onSuccess(String s, NewKeYongYouHuiQuan1 bean) throws IOException {
                int coupon_count = bean.getCoupon_count();
                LogU.e("打印可用优惠券数量", "=" + coupon_count);
                // A successful reply also puts linearLayout41 and layout40 back into the state the
                // clear methods use. layout40 is hidden whenever a count arrives, even if it was
                // showing before.
                linearLayout41.setVisibility(View.VISIBLE);
                layout40.setVisibility(View.GONE);
                text46.setVisibility(View.VISIBLE);
                text47.setVisibility(View.VISIBLE);
                // The integer count is written as text into the same counter that the clear
                // methods set to "0".
                text46.setText("" + coupon_count);
            }
        });
    }


}
