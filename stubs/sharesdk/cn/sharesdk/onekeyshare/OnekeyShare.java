// Stand-in for ShareSDK (not served): lets the app's code run; nothing is shared, the last share shown is kept for reading.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.HashMap;

/**
 * Collects what is to be shared; show() keeps this share in {@link #lastShown} instead of opening a panel.
 * Values are read back with get("title"), get("titleUrl"), get("text"), get("imageUrl"), get("url"), get("siteUrl").
 */
public class OnekeyShare {
    public static OnekeyShare lastShown;

    private final HashMap<String, String> params = new HashMap<>();

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public String get(String name) {
        return params.get(name);
    }

    public void show(Context context) {
        lastShown = this;
    }
}
