// Working replacement for GalleryFinal (not served): picks photos from storage (ACTION_GET_CONTENT) or takes
// one with the camera (ACTION_IMAGE_CAPTURE) through PhotoPickActivity and hands their file paths to the callback.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {
    private static CoreConfig coreConfig;

    /** The pick in progress, read by PhotoPickActivity; a new pick replaces it. */
    static int requestCode;
    static int maxSize;
    static OnHanlderResultCallback callback;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, callback, false);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, null, callback, true);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, callback, true);
    }

    private static void open(int code, FunctionConfig config, OnHanlderResultCallback resultCallback, boolean camera) {
        if (coreConfig == null) {
            if (resultCallback != null) {
                resultCallback.onHanlderFailure(code, "GalleryFinal.init was not called");
            }
            return;
        }
        if (config == null) {
            config = coreConfig.getFunctionConfig();
        }
        requestCode = code;
        maxSize = camera || config == null ? 1 : Math.max(1, config.getMaxSize());
        callback = resultCallback;
        Context context = coreConfig.getContext();
        Intent intent = new Intent(context, PhotoPickActivity.class);
        intent.putExtra(PhotoPickActivity.EXTRA_CAMERA, camera);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Hands the result to the waiting callback once, then forgets it. */
    static void deliver(List<PhotoInfo> photos, String errorMsg) {
        OnHanlderResultCallback resultCallback = callback;
        callback = null;
        if (resultCallback == null) {
            return;
        }
        if (photos != null) {
            resultCallback.onHanlderSuccess(requestCode, photos);
        } else {
            resultCallback.onHanlderFailure(requestCode, errorMsg);
        }
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
