package com.ixbero.shihua.activity.pcenter.jiandang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ixbero.shihua.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.finalteam.galleryfinal.PhotoPickActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps shared by the customer file tests: tap a view by its text, answer the photo picker with a
 * picture, answer the address picker with a located address.
 */
public final class JianDangTestSupport {

    private JianDangTestSupport() {
    }

    /** Taps the first view under root (the latest dialog's when root is null) showing text. */
    public static void tapText(View root, String text) {
        View found = find(root != null ? root : ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("nothing shows " + text);
        }
        found.performClick();
    }

    /** Touches the middle of view as a finger would: the tap goes to what the window holds there. */
    public static void touch(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers the photo picker that a tap just opened with one picture file. */
    public static void pickPhoto() throws Exception {
        Intent open = null;
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            open = i.getComponent() != null && PhotoPickActivity.class.getName().equals(i.getComponent().getClassName()) ? i : open;
        }
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, open).setup().get();
        ShadowActivity.IntentForResult system = shadowOf(pick).getNextStartedActivityForResult();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(pick).receiveResult(system.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Answers the address picker that form just opened for a result with a place in Kunming. */
    public static void pickAddress(Activity form) {
        ShadowActivity.IntentForResult open = shadowOf(form).getNextStartedActivityForResult();
        JianDangDiZhiSelectActivity select = Robolectric.buildActivity(JianDangDiZhiSelectActivity.class, open.intent).setup().get();
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(25.04);
        here.setLongitude(102.71);
        here.setProvince("云南省");
        here.setCity("昆明市");
        here.setDistrict("五华区");
        here.setStreet("华山街道");
        here.setAddress("云南省昆明市五华区人民中路1号");
        select.onLocationChanged(here);
        select.findViewById(R.id.ac_dizhi_select_ok).performClick();
        shadowOf(form).receiveResult(open.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }
}
