/*
 * Tests the 站发运距 and 运费审批 forms through three helpers: openForm reaches the form and waits for its
 * data request, pickAddress feeds a fixed location to DiZhiSelectActivity and returns its result,
 * and fillAndSend types the common fields, submits and parses the sent data. Each test first
 * submits an empty form and expects the address toast, then sets the address and the station or
 * depot before calling fillAndSend. Request counts taken before a step are used as the index of
 * the request that step adds, so a test finds its own request even when the same list already
 * holds earlier ones.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.app.Activity;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.ditu.DiZhiSelectActivity;
import com.ixbero.shihua.activity.pcenter.jiandang.JianDangTestSupport;
import com.ixbero.shihua.view.CustomTitle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 站发运距 and 运费审批 applications: opened from the menu for a customer, refused without a delivery
 * address, then sent with the located address, the station (found by a search that a blank query
 * leaves in place) or depot, distance, carrier and remark.
 */
@RunWith(RobolectricTestRunner.class)
public class FreightApplicationTest {

    @Test
    public void stationDistanceApplication() throws Exception {
        Activity form = openForm("站发运距", "xepsyj_form");
        // This count is the index that fillAndSend reads for this submit's request.
        int before = StandInServer.requests("xepsyj_tijiao").size();
        form.findViewById(R.id.ac_ypjs_btn).performClick();
        assertEquals("请选择配送地址", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.ac_ypjs_select_address).performClick();
        pickAddress(form);
        form.findViewById(R.id.ac_ypjs_youku_rl).performClick();
        // Robolectric only records the started-for-result intent, so the station picker is built
        // from that intent here and its result is fed back by hand.
        ShadowActivity.IntentForResult open = shadowOf(form).getNextStartedActivityForResult();
        SelectJYZActivity stations = Robolectric.buildActivity(SelectJYZActivity.class, open.intent).setup().get();
        EditText query = stations.findViewById(R.id.ac_jiashiyuanguanli_serach);
        query.setText("中山");
        stations.findViewById(R.id.ac_sousuo_text).performClick();
        // The second search has only a space in it; row 0 must still be there afterwards for the
        // tap below.
        query.setText(" ");
        stations.findViewById(R.id.ac_sousuo_text).performClick();
        DepotTestSupport.tapWhenLoaded(stations.findViewById(R.id.ac_select_user_rlv), 0);
        // The result goes back under the original request intent, so the form sees it as the
        // answer to the station pick.
        shadowOf(form).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(stations).getResultIntent());
        JSONObject sent = fillAndSend(form, "xepsyj_tijiao", before);
        // ST1 is the id of the first station row, and 12 is the distance typed in fillAndSend.
        assertEquals("ST1", sent.getString("buy_station_id"));
        assertEquals("12", sent.getString("guess_distance"));
    }

    @Test
    public void freightApplication() throws Exception {
        Activity form = openForm("运费审批", "qzyfsp_data");
        int before = StandInServer.requests("ypjs_yunfei").size();
        form.findViewById(R.id.ac_ypjs_btn).performClick();
        assertEquals("请选择配送地址", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.ac_ypjs_select_address).performClick();
        pickAddress(form);
        form.findViewById(R.id.ac_ypjs_youku_rl).performClick();
        // In this form the depot comes from a list dialog instead of a separate picker screen.
        GouYouTestSupport.pick(0);
        form.findViewById(R.id.ac_ypjs_yunfei1_add).performClick();
        // A photo is attached before submitting, using the yunfei1 add button.
        JianDangTestSupport.pickPhoto();
        JSONObject sent = fillAndSend(form, "ypjs_yunfei", before);
        // This form numbers its fields, so the depot and distance go out as buy_store_id1 and
        // guess_distance1.
        assertEquals("S1", sent.getString("buy_store_id1"));
        assertEquals("12", sent.getString("guess_distance1"));
    }

    /** Opens the menu page, taps the first customer and the title's add button; waits for the form data. */
    private static Activity openForm(String page, final String formPath) throws Exception {
        Activity customers = DepotTestSupport.openFromMenu(page);
        DepotTestSupport.tapWhenLoaded(customers.findViewById(R.id.ac_gysh_rlv), 0);
        Activity records = DepotTestSupport.next(customers);
        // Counted before the add button is tapped, so the wait below only ends on the form's own
        // data request.
        final int forms = StandInServer.requests(formPath).size();
        ((CustomTitle) records.findViewById(R.id.ac_ypjs_yunfei_title)).getRightButton().performClick();
        Activity form = DepotTestSupport.next(records);
        StandInServer.waitFor(() -> StandInServer.requests(formPath).size() > forms);
        return form;
    }

    private static void pickAddress(Activity form) {
        // Takes the intent the address button started for its result.
        ShadowActivity.IntentForResult open = shadowOf(form).getNextStartedActivityForResult();
        DiZhiSelectActivity select = Robolectric.buildActivity(DiZhiSelectActivity.class, open.intent).setup().get();
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(32.06);
        here.setLongitude(118.78);
        here.setAddress("江苏省南京市鼓楼区中山北路30号");
        // Calling onLocationChanged directly supplies the position and address without a location
        // service.
        select.onLocationChanged(here);
        select.findViewById(R.id.ac_dizhi_select_ok).performClick();
        // The picker's own result code is passed on instead of a fixed RESULT_OK, so a picker that
        // refused would show up here.
        shadowOf(form).receiveResult(open.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** Types distance and remark, picks the first carrier, submits a second later; returns the request's data. */
    private static JSONObject fillAndSend(Activity form, String path, int before) throws Exception {
        ((EditText) form.findViewById(R.id.ac_yugujuli)).setText("12");
        form.findViewById(R.id.ac_ypjs_chengyunshang_rl).performClick();
        GouYouTestSupport.pick(0);
        ((EditText) form.findViewById(R.id.ac_ypjs_beizhu)).setText("夜间卸油");
        // Keeps at least a second between this click and the earlier refused click on the same
        // button.
        Thread.sleep(1000);
        form.findViewById(R.id.ac_ypjs_btn).performClick();
        StandInServer.waitFor(() -> StandInServer.requests(path).size() > before);
        // Index before is the first request added after the count, which is this submit's.
        String line = StandInServer.requests(path).get(before);
        // The request's params.data holds JSON as a string, so it is parsed a second time.
        JSONObject data = new JSONObject(new JSONObject(line).getJSONObject("params").getString("data"));
        // The located address text travels in address_id; the whole request line is the failure
        // message.
        assertEquals(line, "江苏省南京市鼓楼区中山北路30号", data.getString("address_id"));
        assertEquals("C1001", data.getString("customer_id"));
        assertEquals("T1", data.getString("trans_companys"));
        assertEquals("夜间卸油", data.getString("remark"));
        return data;
    }
}
