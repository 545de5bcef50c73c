package com.ixbero.shihua.activity.index.cuxiao;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.newcuxiao.SelectYPJSYunFeiCuXiaoActivity;
import com.ixbero.shihua.bean.BuyForm;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the promotion tests share: following started screens, tabs and lists, reading what was sent. */
public final class PromoSteps {

    private PromoSteps() {
    }

    /** A view inside the promotion screen's tab of the given fragment class (its first list page). */
    public static <V extends View> V inTab(FragmentActivity promos, Class<? extends Fragment> tab, int id) {
        for (Fragment fragment : promos.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("tab not shown: " + tab.getSimpleName());
    }

    /** The list of the tab's running page once the stand-in's records show in it. */
    public static RecyclerView tabList(final FragmentActivity promos, final Class<? extends Fragment> tab) throws Exception {
        final RecyclerView[] list = new RecyclerView[1];
        StandInServer.waitFor(() -> (list[0] = inTab(promos, tab, R.id.fg_jj_child_rlv)) != null && list[0].getChildCount() > 0);
        return list[0];
    }

    /** The promotion screen as the home page opens it. */
    public static CuXiaoGouYouActivity openPromotions() {
        return Robolectric.buildActivity(CuXiaoGouYouActivity.class, new Intent().putExtra("zuxiaoindex", 0)).setup().get();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the view shows the text. */
    public static void waitText(final Activity activity, final int id, final String text) throws Exception {
        StandInServer.waitFor(() -> text.equals(text(activity, id)));
    }

    /** Picks the stand-in's approved delivery address on the freight address screen the one-bill page opens. */
    public static void chooseAddress(FragmentActivity form) throws Exception {
        View page = null;
        for (Fragment fragment : form.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getView().findViewById(R.id.text_get_yunfeidata) != null) {
                page = fragment.getView();
            }
        }
        page.findViewById(R.id.ac_ypjs_select_address).performClick();
        Intent ask = shadowOf(form).getNextStartedActivity();
        SelectYPJSYunFeiCuXiaoActivity addresses = Robolectric.buildActivity(SelectYPJSYunFeiCuXiaoActivity.class, ask).setup().get();
        final RecyclerView list = addresses.findViewById(R.id.ac_ypjs_yunfei_rlv);
        StandInServer.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        assertTrue(addresses.isFinishing());
        shadowOf(form).receiveResult(ask, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        waitText(form, R.id.ac_ypjs_youpin_cys, "鲁通危险品运输");
    }

    /** Asks the stand-in for the freight of the chosen carrier and waits for the order total. */
    public static void fetchFreight(final Activity form) throws Exception {
        form.findViewById(R.id.text_get_yunfeidata).performClick();
        StandInServer.waitFor(() -> !text(form, R.id.ac_ypjs_count_money).isEmpty());
    }

    /** The JSON order ("data") of the last request to the path. */
    public static JSONObject lastOrder(String path) throws Exception {
        List<String> lines = StandInServer.requests(path);
        return new JSONObject(new JSONObject(lines.get(lines.size() - 1)).getJSONObject("params").getString("data"));
    }

    /** The first record of a list the stand-in serves, as the list screens hand it on. */
    public static <T> T standInRecord(String path, Class<T> type) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/" + path + ".json")), StandardCharsets.UTF_8);
        return new Gson().fromJson(new JSONObject(json).getJSONArray("data").getJSONObject(0).toString(), type);
    }

    /** The customer the customer picker hands back, as the stand-in's customer record. */
    public static Intent pickedCustomer() {
        return new Intent().putExtra("customer", new Gson().fromJson("{\"customer_id\":\"C2601\",\"customer_name\":\"东方物流有限公司\","
                + "\"manager_id\":\"U1001\",\"manager_name\":\"张三\",\"manager_phone\":\"13800000001\",\"unit_code\":\"3701\","
                + "\"unit_name\":\"东城分公司\",\"pay_company\":\"东方物流有限公司\",\"pay_account\":\"6222020200112233\","
                + "\"invoice_type\":\"1\",\"pay_mode\":\"2\"}", BuyForm.DataBean.CustomerListBean.class));
    }
}
