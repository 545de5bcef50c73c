// Working replacement for GalleryFinal's picker screens (not served): an invisible activity that starts the
// system picker or camera, copies what comes back into the cache folder and reports the files to GalleryFinal.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class PhotoPickActivity extends Activity {
    static final String EXTRA_CAMERA = "cn.finalteam.galleryfinal.camera";
    private static final int REQUEST_PICK = 1;

    /** Where the camera was asked to write its full-size photo; null when only its thumbnail comes back. */
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            } catch (RuntimeException e) {
                cameraUri = null;
            }
            if (cameraUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, GalleryFinal.maxSize > 1);
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            finishWith(null, "没有可用的相册或相机");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            // A cancelled pick reports nothing, as no photo was chosen.
            if (cameraUri != null) {
                getContentResolver().delete(cameraUri, null, null);
            }
            GalleryFinal.callback = null;
            finish();
            return;
        }
        List<PhotoInfo> photos = new ArrayList<>();
        try {
            if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
                Bitmap thumbnail = data == null ? null : data.getParcelableExtra("data");
                if (cameraUri != null) {
                    photos.add(copy(cameraUri));
                } else if (thumbnail != null) {
                    File file = newFile();
                    OutputStream out = new FileOutputStream(file);
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                    photos.add(new PhotoInfo(file.getAbsolutePath()));
                }
            } else if (data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    // The system picker cannot cap how many photos are chosen, so any past maxSize
                    // are dropped without notice, whereas GalleryFinal's own grid stops the choice
                    // at the limit.
                    for (int i = 0; i < clip.getItemCount() && photos.size() < GalleryFinal.maxSize; i++) {
                        photos.add(copy(clip.getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    photos.add(copy(data.getData()));
                }
            }
        } catch (IOException | RuntimeException e) {
            finishWith(null, "读取照片失败");
            return;
        }
        if (photos.isEmpty()) {
            finishWith(null, "没有选择照片");
        } else {
            finishWith(photos, null);
        }
    }

    private void finishWith(List<PhotoInfo> photos, String errorMsg) {
        finish();
        GalleryFinal.deliver(photos, errorMsg);
    }

    private File newFile() {
        File dir = new File(getCacheDir(), "galleryfinal");
        dir.mkdirs();
        return new File(dir, "photo_" + System.nanoTime() + ".jpg");
    }

    /** A file path is used as it is; any other uri is copied into a cache file so callers get a path. */
    private PhotoInfo copy(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new PhotoInfo(uri.getPath());
        }
        File file = newFile();
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return new PhotoInfo(file.getAbsolutePath());
    }
}
