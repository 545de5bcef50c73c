/*
 * Holds static helpers for the manager-tool tests. fragment finds an already-added fragment of a
 * given type in a FragmentActivity. takePhoto completes a photo flow that a tap has started: it
 * drives the gallery library's PhotoPickActivity and feeds that activity's camera request a small
 * PNG.
 */
package com.ixbero.shihua.activity.pcenter.jingliguanli;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import cn.finalteam.galleryfinal.PhotoPickActivity;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the manager tools' tests: a tab's fragment, a photo from the camera. */
public final class ManagerTestSupport {

    /**
     * The private constructor keeps the class from being instantiated, since it only offers static
     * helpers.
     */
    private ManagerTestSupport() {
    }

    /** Answers the camera that a tap just opened with a small picture written where it was asked. */
    public static void takePhoto() {
        Intent open = null;
        // Drains every activity started since the last read and keeps the last one aimed at
        // PhotoPickActivity, so other activities started along the way are passed over.
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            open = i.getComponent() != null && PhotoPickActivity.class.getName().equals(i.getComponent().getClassName()) ? i : open;
        }
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, open).setup().get();
        // The picker starts the camera for a result as it is set up, and that intent names, under
        // EXTRA_OUTPUT, the Uri where the picture is expected.
        Intent camera = shadowOf(pick).getNextStartedActivityForResult().intent;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 ARGB bitmap compressed to PNG gives a small but valid image for the picker to
        // read.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registering the stream on the shadow content resolver makes opening that output Uri
        // return the PNG bytes.
        shadowOf(pick.getContentResolver()).registerInputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                new ByteArrayInputStream(png.toByteArray()));
        // Answering RESULT_OK on the same intent lets the picker carry on as if the photo had been
        // taken.
        shadowOf(pick).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    /**
     * Returns the first fragment in the support manager's current list that is an instance of
     * type, subclasses included; if none matches, the test fails with the type's simple name.
     */
    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
