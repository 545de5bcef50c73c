/*
 * Feeds one decoded scan result straight into HWCaptureActivity.onResult, then checks what the
 * activity hands back: an OK result code, the decoded text, a picture file that exists on disk,
 * and the caller's QianFengBean with the same seal content.
 */
package com.ixbero.shihua.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsScan;
import com.ixbero.shihua.bean.QianFengBean;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 扫码: a read code goes back as "codedContent" with the saved picture and the caller's seal. */
@RunWith(RobolectricTestRunner.class)
public class HWCaptureActivityTest {

    @Test
    public void readCodeGoesBackWithPictureAndSeal() {
        QianFengBean seal = new QianFengBean(1, "QF0001");
        // The test expects a "codePath" extra only because "isSaveImage" is true. The "seal" extra
        // must come back with its seal content unchanged.
        Intent open = new Intent().putExtra("isSaveImage", true).putExtra("seal", seal);
        HWCaptureActivity scan = Robolectric.buildActivity(HWCaptureActivity.class, open).setup().get();
        scan.onResult(new HmsScan[]{new HmsScan("SC123456", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))});

        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals("SC123456", result.getStringExtra("codedContent"));
        assertTrue(new File(result.getStringExtra("codePath")).exists());
        assertEquals("QF0001", ((QianFengBean) result.getSerializableExtra("seal")).getSeal_content());
    }
}
