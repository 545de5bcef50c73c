/*
 * Runs LocalFileUtils under Robolectric against the stored device config. One test saves, reads
 * and deletes a config and then finds nothing; the other serves a media store holding only an
 * unrelated song and expects no deletion reported.
 */
package com.ixbero.shihua.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The device config kept in Downloads (below API 29) or as a MediaStore audio entry (from 29). */
@RunWith(RobolectricTestRunner.class)
public class LocalFileUtilsTest {

    @Test
    public void deletingRemovesTheSavedConfig() {
        // Created first so the save has a folder to write into.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        LocalFileUtils.saveFileForJson2("{\"device\":\"D1\"}");
        assertEquals("{\"device\":\"D1\"}", LocalFileUtils.find2());
        // The returned true, and the null read that follows it, show that the saved config was
        // found and removed.
        assertTrue(LocalFileUtils.searchAllDirectory2(true));
        assertNull(LocalFileUtils.find2());
    }

    @Test
    public void anotherAudioFileIsNoConfigDeleted() {
        // Registers OneSong under the MediaStore authority, so the media store queries made by
        // searchAllDirectory3 are answered by OneSong.
        Robolectric.setupContentProvider(OneSong.class, MediaStore.AUTHORITY);
        assertFalse(LocalFileUtils.searchAllDirectory3(true));
    }

    /** A media store holding one song and no config entry. */
    public static class OneSong extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The row holds two values, so a query asking for any other number of columns would
            // make addRow throw; every query, whatever its selection, gets this same single song.
            MatrixCursor rows = new MatrixCursor(columns);
            rows.addRow(new Object[]{7, "song.mp3"});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
