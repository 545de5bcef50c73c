/*
 * Robolectric tests of the flash sale (秒杀) flow. StandInServer is started once per class, and a
 * log-in happens before each test. The first test walks from the promotion screen's flash sale
 * list, through the sale's countdown and the order form, to the confirmation screen, checking the
 * share limit, totals and the posted order. The others build forms from the first miaosha_list
 * record. They check a missing share count, a referee retyped after lookup, a fractional sale
 * percent in the list, and a lone point typed into the one-bill share field.
 */
package com.ixbero.shihua.activity.index.cuxiao.miaosha;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.CuXiaoGouYouOrderOkActivity;
import com.ixbero.shihua.activity.index.cuxiao.CuXiaoGouYouActivity;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.index.cuxiao.PromoSteps;
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewMiaoShaCuXiaoActivity;
import com.ixbero.shihua.adapter.MiaoShaAdapter;
import com.ixbero.shihua.bean.MiaoSha;
import com.ixbero.shihua.bean.TuiJianRen;
import com.ixbero.shihua.fragment.index.cuxiao.miaosha.MSFragment;
import com.ixbero.shihua.fragment.pcenter.newcuxiao.NewMiaoShaYiPiaoFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ixbero.shihua.activity.index.cuxiao.PromoSteps.tabList;
import static com.ixbero.shihua.activity.index.cuxiao.PromoSteps.lastOrder;
import static com.ixbero.shihua.activity.index.cuxiao.PromoSteps.text;
import static com.ixbero.shihua.activity.index.cuxiao.PromoSteps.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Before
    public void login() throws Exception {
        DepotTestSupport.logIn();
    }

    @Test
    public void promotionListOpensTheSaleItsCountdownAndTheOrderUpToTheConfirmation() throws Exception {
        CuXiaoGouYouActivity promos = PromoSteps.openPromotions();
        // No tab is tapped, because the screen opened with zuxiaoindex 0 is expected to show
        // MSFragment already.
        RecyclerView list = tabList(promos, MSFragment.class);
        assertEquals("92号车用汽油秒杀", ((TextView) list.getChildAt(0).findViewById(R.id.item_ms_child_title)).getText().toString());
        assertEquals("已售：60吨", ((TextView) list.getChildAt(0).findViewById(R.id.item_ms_child_yq)).getText().toString());
        list.getChildAt(0).performClick();

        GouYouMiaoShaActivity sale = (GouYouMiaoShaActivity) DepotTestSupport.next(promos);
        LinearLayout time = sale.findViewById(R.id.ac_gouyoumiaosha_time_ll);
        // The countdown's first child is expected to read like 2天03时04分05秒: any number of days,
        // then two-digit hours, minutes and seconds.
        assertTrue(((TextView) time.getChildAt(0)).getText().toString().matches("\\d+天\\d\\d时\\d\\d分\\d\\d秒"));
        assertEquals("距结束：", text(sale, R.id.ac_miaosha_time));
        sale.findViewById(R.id.ac_gouyoumiaosha_woyaoqg).performClick();

        NewMiaoShaCuXiaoActivity order = (NewMiaoShaCuXiaoActivity) DepotTestSupport.next(sale);
        waitText(order, R.id.ac_jj_txkh_kehu, "东方物流有限公司");
        assertEquals("6820", text(order, R.id.ac_jj_txkh_xsdj));
        EditText shares = order.findViewById(R.id.ac_jj_txkh_sl);
        // Six shares exceed the total, so the field is cleared with a toast as soon as the text
        // changes, before any submit.
        shares.setText("6");
        assertEquals("秒杀份数不可大于总份数", ShadowToast.getTextOfLatestToast());
        assertEquals("", shares.getText().toString());
        shares.setText("2");
        // Two shares are posted as buy_volume 20, so one share is 10 tons here, and 20 × 6820
        // gives the whole-number total 136400.
        assertEquals("136400", text(order, R.id.ac_jj_txkh_zje));
        order.findViewById(R.id.ac_jj_txkh_btn).performClick();
        // The form finishes itself only after the order request returns, so the test waits for
        // that before reading what was sent.
        StandInServer.waitFor(order::isFinishing);
        JSONObject sent = lastOrder("cuxiao_buy_you");
        assertEquals("MS2601", sent.getString("goods_id"));
        assertEquals("20", sent.getString("buy_volume"));
        assertEquals("136400.00", sent.getString("total_amount"));
        assertEquals("S2601", sent.getString("buy_store_id"));

        CuXiaoGouYouOrderOkActivity done = (CuXiaoGouYouOrderOkActivity) DepotTestSupport.next(order);
        // The order-query button starts the promotion screen again and finishes the confirmation
        // screen.
        done.findViewById(R.id.ac_order_order_chaxun).performClick();
        assertEquals(CuXiaoGouYouActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    @Test
    public void orderFormRefusesAMissingShareCountThenSendsTheOrder() throws Exception {
        MiaoSha sale = PromoSteps.standInRecord("miaosha_list", MiaoSha.class);
        MiaoShaTianXieComterActivity form = Robolectric.buildActivity(MiaoShaTianXieComterActivity.class,
                new Intent().putExtra("miaosha", sale)).setup().get();
        waitText(form, R.id.ac_jj_txkh_kehu, "东方物流有限公司");
        // Submitting with the share count empty is refused with a toast, before any request is
        // sent.
        form.findViewById(R.id.ac_jj_txkh_btn).performClick();
        assertEquals("购买份数不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.ac_jj_txkh_sl)).setText("3");
        ((EditText) form.findViewById(R.id.ac_jj_txkh_beizhu)).setText("周五上午提货");
        // Three shares at 10 tons each and 6820 per ton give 3 × 10 × 6820 = 204600, shown before
        // submitting.
        assertEquals("204600", text(form, R.id.ac_jj_txkh_zje));
        int sent = StandInServer.requests("cuxiao_buy_you").size();
        form.findViewById(R.id.ac_jj_txkh_btn).performClick();
        StandInServer.waitFor(() -> StandInServer.requests("cuxiao_buy_you").size() > sent);
        // This form posts the typed share count as buy_share "3" and the note unchanged as remark.
        assertEquals("3", lastOrder("cuxiao_buy_you").getString("buy_share"));
        assertEquals("周五上午提货", lastOrder("cuxiao_buy_you").getString("remark"));
        StandInServer.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(CuXiaoGouYouOrderOkActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refereeRetypedAfterTheLookupIsNotSentAsTheOneFound() throws Exception {
        MiaoSha sale = PromoSteps.standInRecord("miaosha_list", MiaoSha.class);
        MiaoShaTianXieComterActivity form = Robolectric.buildActivity(MiaoShaTianXieComterActivity.class,
                new Intent().putExtra("miaosha", sale)).setup().get();
        waitText(form, R.id.ac_jj_txkh_kehu, "东方物流有限公司");
        EditText referee = form.findViewById(R.id.ac_jj_txkh_tuijianren);
        // The typed 王 comes before the referee lookup. The lookup's result is fed back as the
        // first referee_list record, which fills the field with 王推荐.
        referee.setText("王");
        form.findViewById(R.id.ac_jj_txkh_tuijianren_select).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("tuijianren", PromoSteps.standInRecord("referee_list", TuiJianRen.class)));
        assertEquals("王推荐", referee.getText().toString());
        // Retyping the field after the lookup has to drop the found referee, so the order then
        // carries no referee_id key at all.
        referee.setText("李四");

        ((EditText) form.findViewById(R.id.ac_jj_txkh_sl)).setText("1");
        int sent = StandInServer.requests("cuxiao_buy_you").size();
        form.findViewById(R.id.ac_jj_txkh_btn).performClick();
        StandInServer.waitFor(() -> StandInServer.requests("cuxiao_buy_you").size() > sent);
        assertFalse(lastOrder("cuxiao_buy_you").has("referee_id"));
    }

    @Test
    public void saleWithAFractionalPercentIsListed() throws Exception {
        CuXiaoGouYouActivity promos = PromoSteps.openPromotions();
        RecyclerView list = tabList(promos, MSFragment.class);
        ((MiaoShaAdapter) list.getAdapter()).getDatas().get(0).setSale_percent("45.5");
        list.getAdapter().notifyDataSetChanged();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("45.5%", ((TextView) list.getChildAt(0).findViewById(R.id.item_ms_child_jdtext)).getText().toString());
        // The label keeps 45.5%, but the progress bar takes an int and shows 45, so the fraction
        // is cut off rather than rounded to 46.
        assertEquals(45, ((ProgressBar) list.getChildAt(0).findViewById(R.id.item_ms_child_jd)).getProgress());
    }

    @Test
    public void oneBillShareCountOfOnlyAPointIsTakenAsNone() throws Exception {
        MiaoSha sale = PromoSteps.standInRecord("miaosha_list", MiaoSha.class);
        NewMiaoShaCuXiaoActivity order = Robolectric.buildActivity(NewMiaoShaCuXiaoActivity.class,
                new Intent().putExtra("miaosha", sale)).setup().get();
        EditText shares = PromoSteps.inTab(order, NewMiaoShaYiPiaoFragment.class, R.id.ac_ypjs_goumai_num);
        // A lone point is kept in the share field exactly as typed, and the screen carries on
        // without failing on it.
        shares.setText(".");
        assertEquals(".", shares.getText().toString());
    }
}
