/*
 * Drives the 我要购油 form under Robolectric. It types the text fields and checks that a submit with
 * no company address is refused with a toast. It then fills the company address and 所在地 through
 * the region picker dialog, one level per click, and submits. The request StandInServer records
 * under "woyao_gouyou" must carry the joined area strings, and the screen that follows must be
 * WoYaoGouYouOkActivity.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我要购油: the form typed and its company address and 所在地 picked goes out as typed and picked. */
@RunWith(RobolectricTestRunner.class)
public class WoYaoGouYouActivityTest {

    @Test
    public void sendsTypedFormWithPickedArea() throws Exception {
        GouYouTestSupport.logIn();
        WoYaoGouYouActivity form = Robolectric.buildActivity(WoYaoGouYouActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.ac_woyaogouyou_ltd)).setText("滨海能源有限公司");
        ((EditText) form.findViewById(R.id.ac_woyaogouyou_name)).setText("王五");
        ((EditText) form.findViewById(R.id.ac_woyaogouyou_phone)).setText("13900000002");
        form.findViewById(R.id.ac_woyaogouyou_tijiao).performClick();
        // This submit comes before any address is picked, so the form must stop at the address
        // check; the toast is read at once, with no wait.
        assertEquals("请选择公司地址", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.ac_woyaogouyou_ltd_address_ll).performClick();
        pick("北京市", "北京市", "海淀区", "中关村街道");
        ((EditText) form.findViewById(R.id.ac_woyaogouyou_xx_address)).setText("1号楼");
        form.findViewById(R.id.ac_woyaogouyou_szd_ll).performClick();
        pick("北京市", "北京市", "朝阳区", "望京街道");
        // The count is taken first so that get(before) reads this submit's body even if earlier
        // requests are already stored under the same key.
        final int before = StandInServer.requests("woyao_gouyou").size();
        form.findViewById(R.id.ac_woyaogouyou_tijiao).performClick();
        StandInServer.waitFor(() -> StandInServer.requests("woyao_gouyou").size() > before);
        String sent = StandInServer.requests("woyao_gouyou").get(before);
        // The quotes are escaped because the form is sent as a JSON string nested inside the body.
        // use_area joins the four picked levels with no separator (北京市 + 北京市 + 朝阳区 + 望京街道), and
        // contacts_address appends the typed 1号楼 to the company region. The untouched remark goes
        // out empty.
        assertTrue(sent, sent.contains("\\\"use_area\\\":\\\"北京市北京市朝阳区望京街道\\\"")
                && sent.contains("\\\"contacts_address\\\":\\\"北京市北京市海淀区中关村街道1号楼\\\"") && sent.contains("\\\"remark\\\":\\\"\\\""));
        // The next screen starts only after the server reply, so it is polled rather than read at
        // once.
        StandInServer.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(WoYaoGouYouOkActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /** Chooses the places level by level in the region picker just opened. */
    private static void pick(String... places) {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Assumes the dialog content's first child holds the list as its second child; every pick
        // depends on that layout.
        ListView list = (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
        for (String place : places) {
            for (int i = 0; i < list.getCount(); i++) {
                if (place.equals(list.getItemAtPosition(i))) {
                    // Each click is expected to refill the same ListView with the next level, so
                    // the loop searches the new items for the next place; a place that is not
                    // found gets no click.
                    list.performItemClick(null, i, i);
                    break;
                }
            }
        }
    }
}
