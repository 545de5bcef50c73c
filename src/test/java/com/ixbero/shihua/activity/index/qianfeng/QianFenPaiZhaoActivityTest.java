/*
 * Covers the lead seal screens that the order web page starts through its bridge methods
 * jumpToPrimitive and jumpToJieFeng, plus the test web page and a volume key press. orderPage logs
 * in and builds NewWebViewActivity on the order address. Each test then calls a bridge method
 * directly and takes the started screen with DepotTestSupport.next. Scanning is simulated by
 * scanned, which answers the pending scan request with a seal code and the path of a temporary
 * photo. Assertions read the request last logged for a server path, such as v2/qfpz for issuing
 * and for photo uploads.
 */
package com.ixbero.shihua.activity.index.qianfeng;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.helper.NewWebViewActivity;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.index.TestWebViewActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.http.Contants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 铅封: the H5 order page opens seal issuing (numbers typed in, an empty one refused), seal photos
 * (a scanned seal's photo uploaded; none at all refused) and unsealing (photo uploaded, then the
 * seal committed).
 */
@RunWith(RobolectricTestRunner.class)
public class QianFenPaiZhaoActivityTest {
    static {
        StandInServer.start();
    }

    /**
     * A fresh folder per test holds the photo and is deleted afterwards, so the fixed name
     * seal.jpg never collides with a file from another test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Logs in before building the page, then hands the order page address over as the newweburl
     * extra.
     */
    private static NewWebViewActivity orderPage() throws Exception {
        DepotTestSupport.logIn();
        Intent page = new Intent().putExtra("newweburl", Contants.API.WEB + Contants.ORDER_URL);
        return Robolectric.buildActivity(NewWebViewActivity.class, page).setup().get();
    }

    /** Answers the scan the screen asked for with a seal code and a photo of it. */
    private void scanned(Activity screen) throws Exception {
        File photo = folder.newFile("seal.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The intent of the pending scan request is read first because receiveResult must be given
        // that same intent to match it.
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        DepotTestSupport.started();
        // codedContent carries the scanned seal code and codePath the photo file; the screens then
        // look the code up, as the get_qianfeng_from_code request waited for in
        // uploadsTheScannedSealsPhoto shows.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "SC-QF880001").putExtra("codePath", photo.getPath()));
    }

    @Test
    public void issuesTypedSealNumbers() throws Exception {
        NewWebViewActivity page = orderPage();
        // The fourth argument, 1, is what reaches the issuing request as op_type.
        page.jumpToPrimitive("铅封发放", "", "", "1", "DD202612010001");
        QianFenPaiZhaoActivity seals = (QianFenPaiZhaoActivity) DepotTestSupport.next(page);
        final RecyclerView rows = seals.findViewById(R.id.recycle);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows));
        // After this click a third seal row (adapter position 2) exists but is empty, so the next
        // submit is refused with the 3# prompt.
        seals.findViewById(R.id.ac_addcar1_gl).performClick();
        seals.findViewById(R.id.tijiao).performClick();
        assertEquals("请填写3#铅封", ShadowToast.getTextOfLatestToast());
        GouYouTestSupport.hasRows(rows);
        ((EditText) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.content)).setText("QF880003");
        // With every row numbered, submitting opens a confirm dialog, and its item_btn_code button
        // sends the request.
        seals.findViewById(R.id.tijiao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_btn_code).performClick();
        assertEquals(IndexActivity.class.getName(), DepotTestSupport.nextIntent(seals).getComponent().getClassName());
        String sent = DepotTestSupport.lastRequest("v2/qfpz");
        // Only seal number 3 was typed, so seal_number2 must come from the rows the list loaded.
        assertTrue(sent, sent.contains("\"seal_number2\": \"QF880002\"") && sent.contains("\"seal_number3\": \"QF880003\"")
                && sent.contains("\"op_type\": \"1\""));
    }

    @Test
    public void testPageScriptOpensThePhotoScreen() throws Exception {
        DepotTestSupport.logIn();
        TestWebViewActivity test = Robolectric.buildActivity(TestWebViewActivity.class).setup().get();
        WebView page = test.findViewById(R.id.ac_ad_wb);
        ((TestWebViewActivity) shadowOf(page).getJavascriptInterface("JSInterface")).jumpToPrimitive("铅封施封", "", "", "2", "DD202612010001");
        // The test page's bridge starts the photo screen itself, with the op type and order id as
        // extras.
        Intent photos = DepotTestSupport.started();
        assertEquals(QianFenPaiZhaoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("2", photos.getStringExtra("op_type"));
        assertEquals("DD202612010001", photos.getStringExtra("order_id"));
        // A link to another address leaves the app as a started activity carrying that address as
        // its data, while the WebView stays on its asset page.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://other.example/a.html");
        assertEquals("https://other.example/a.html", shadowOf(test).getNextStartedActivity().getDataString());
        assertEquals("file:///android_asset/test.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void uploadsTheScannedSealsPhoto() throws Exception {
        NewWebViewActivity page = orderPage();
        page.jumpToPrimitive("铅封施封", "", "", "2", "DD202612010001");
        QianFenPaiZhaoActivity seals = (QianFenPaiZhaoActivity) DepotTestSupport.next(page);
        // Waits first for this order's detail request, then for the notice to count two seals, so
        // the submit below sees a loaded screen.
        StandInServer.waitFor(() -> DepotTestSupport.lastRequest("qfpz_details").contains("DD202612010001"));
        StandInServer.waitFor(() -> ((TextView) seals.findViewById(R.id.notice)).getText().toString().contains("2个铅封号"));
        seals.findViewById(R.id.ac_use_tijiao_btn).performClick();
        // Submitting with no photo scanned shows a dialog instead of moving on.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        seals.findViewById(R.id.scan).performClick();
        scanned(seals);
        // Waiting for the lookup of the scanned code ties the photo to a known seal before the
        // second submit.
        StandInServer.waitFor(() -> DepotTestSupport.lastRequest("get_qianfeng_from_code").contains("SC-QF880001"));
        seals.findViewById(R.id.ac_use_tijiao_btn).performClick();
        assertEquals(IndexActivity.class.getName(), DepotTestSupport.nextIntent(seals).getComponent().getClassName());
        assertEquals("铅封信息提交成功", ShadowToast.getTextOfLatestToast());
        String sent = DepotTestSupport.lastRequest("v2/qfpz");
        // The presence of imgs shows the scanned photo went into the upload.
        assertTrue(sent, sent.contains("\"op_type\": \"2\"") && sent.contains("imgs"));
    }

    @Test
    public void unsealsWithAPhotoOfTheScannedSeal() throws Exception {
        NewWebViewActivity page = orderPage();
        // The unsealing bridge takes only the op type and the order id and opens
        // QianFenJieFengActivity.
        page.jumpToJieFeng("5", "DD202612010001");
        QianFenJieFengActivity unseal = (QianFenJieFengActivity) DepotTestSupport.next(page);
        StandInServer.waitFor(() -> ((TextView) unseal.findViewById(R.id.notice)).getText().toString().contains("1个铅封号"));
        unseal.findViewById(R.id.scan).performClick();
        scanned(unseal);
        final RecyclerView photos = unseal.findViewById(R.id.ac_use_fk_recycleview);
        // One entry in the photo list means the scanned photo was attached.
        StandInServer.waitFor(() -> photos.getAdapter().getItemCount() == 1);
        unseal.findViewById(R.id.ac_use_tijiao_btn).performClick();
        // The toast and the request are read only once the screen finishes, which happens after
        // the upload and the commit.
        StandInServer.waitFor(() -> unseal.isFinishing());
        assertEquals("解封信息提交成功", ShadowToast.getTextOfLatestToast());
        String sent = DepotTestSupport.lastRequest("jiefeng/lead_seal_info/seal_pic_commit_4_5");
        // The committed body names the photo after the seal number, seal_QF880001.jpg, not after
        // the temporary file seal.jpg, and carries the plate number from the screen's data.
        assertTrue(sent, sent.contains("\"plateNumber\": \"鲁A12345\"") && sent.contains("seal_QF880001.jpg"));
    }

    @Test
    public void volumeKeyLeavesTheOrderPageOpen() throws Exception {
        NewWebViewActivity page = orderPage();
        // A volume key must not act as back, so the order page stays open.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
    }
}
