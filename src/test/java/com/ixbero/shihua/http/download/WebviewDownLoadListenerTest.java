/*
 * Calls WebviewDownLoadListener.onDownloadStart with a StandInServer URL whose name parameter ends
 * in /notice.txt, then waits for a view Intent on the host activity. The file must be saved as
 * notice.txt in the activity's attach external files directory. The Intent must carry ACTION_VIEW,
 * type text/plain, and the Uri that FileUtils.getUri gives for that file.
 */
package com.ixbero.shihua.http.download;

import android.app.Activity;
import android.content.Intent;

import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A file a page offers for download is saved under attach/ and opened for viewing by its type. */
@RunWith(RobolectricTestRunner.class)
public class WebviewDownLoadListenerTest {

    @Test
    public void downloadIsSavedAndOpened() throws Exception {
        String server = StandInServer.start();
        final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // User agent, content disposition and MIME type are passed empty with length 0, so the
        // file name and text/plain type come from the URL.
        new WebviewDownLoadListener(screen).onDownloadStart(server + "files/notice?token=123456&name=/notice.txt", "", "", "", 0);
        final Intent[] view = new Intent[1];
        // A one-element array lets the lambda keep the Intent it found, since a lambda cannot
        // assign a local variable.
        StandInServer.waitFor(() -> (view[0] = shadowOf(screen).getNextStartedActivity()) != null);
        File saved = new File(screen.getExternalFilesDir("attach"), "notice.txt");
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("text/plain", view[0].getType());
        assertEquals(FileUtils.getUri(screen, saved), view[0].getData());
        // The saved text holds a code 200 field, showing the server's reply was written to disk.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).contains("\"code\": \"200\""));
    }
}
