/*
 * Builds PeiXunWebViewActivity with a page address and a title in its extras. It taps the right
 * header button and reads what was last handed to OnekeyShare through its static lastShown map.
 */
package com.ixbero.shihua.activity.pcenter.peixun;

import android.content.Intent;

import com.ixbero.shihua.R;
import com.ixbero.shihua.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertEquals;

/** The share button of a training page hands its title and link to the share panel. */
@RunWith(RobolectricTestRunner.class)
public class PeiXunShareTest {

    @Test
    public void shareButtonHandsTitleAndLink() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PeiXunWebViewActivity.class)
                .putExtra(Config.URL, "http://127.0.0.1:8686/h5/px/1.html").putExtra("huizhengce_title", "安全培训");
        PeiXunWebViewActivity page = Robolectric.buildActivity(PeiXunWebViewActivity.class, open).setup().get();
        page.findViewById(R.id.rightbuttonres).performClick();
        // The share title is the app's name, and the page title is passed as the text instead.
        assertEquals(page.getString(R.string.app_name), OnekeyShare.lastShown.get("title"));
        assertEquals("安全培训", OnekeyShare.lastShown.get("text"));
        // The shared link is the same address the page was opened with.
        assertEquals("http://127.0.0.1:8686/h5/px/1.html", OnekeyShare.lastShown.get("url"));
    }
}
