/*
 * Draws a line of text in the middle of a mutable copy of a bitmap. The text is sized so it looks
 * about as large on the image as it would on screen.
 */
package com.ixbero.shihua.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 图片加水印文字
 */
public class ImageUtil {

    /**
     * 在图片正中画一行文字（字号 size 以 dp 计，再按图片宽度与屏幕宽度之比放大，使文字在图上大小相近），
     * 返回画好的新图；原图为空时为 null
     */
    public static Bitmap drawTextToCenter(Context context, Bitmap bitmap, String text, int size, int color) {
        if (bitmap == null) {
            return null;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // This is the ratio of image width to screen width, never below 1. A 2160 px wide image on
        // a 1080 px screen doubles the text size, while a 540 px image keeps the plain dp size.
        float scale = Math.max(1f, (float) bitmap.getWidth() / context.getResources().getDisplayMetrics().widthPixels);
        paint.setTextSize(DensityUtil.dip2px(context, size) * scale);
        Rect bounds = new Rect();
        // The measured bounds centre the text. x leaves equal space on both sides, and the
        // baseline sits half the text height below the middle so the glyphs straddle the centre
        // line.
        paint.getTextBounds(text, 0, text.length(), bounds);
        // copy needs a config, and getConfig can return null, so ARGB_8888 is used in that case.
        // The copy is mutable, so drawing never touches the caller's bitmap.
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = bitmap.copy(config, true);
        Canvas canvas = new Canvas(result);
        canvas.drawText(text, (result.getWidth() - bounds.width()) / 2f,
                (result.getHeight() + bounds.height()) / 2f, paint);
        return result;
    }
}
