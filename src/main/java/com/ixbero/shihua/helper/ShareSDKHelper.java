/*
 * Opens the ShareSDK one-key share dialog for content fixed at construction. The constructor
 * stores the activity along with the image link, title link, page link and text. Each show method
 * copies some of these into a new OnekeyShare and shows it over that activity. showShare1 sends
 * only titleUrl, text and url. showShare also sets the app name as title and adds the image, and
 * it uses url for both the title link and the site link, so titleUrl plays no part there. A
 * private listener class reports outcomes with a toast and a log line tagged with TAG.
 */
package com.ixbero.shihua.helper;

import android.app.Activity;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixbero.shihua.R;
import com.ixbero.shihua.utils.LogU;

import java.util.HashMap;


public class ShareSDKHelper {
    private Activity context;
    private String shareImgUrl;
    private String titleUrl;
    private String url;
    private String text;

    public ShareSDKHelper (Activity context, String shareImgUrl,
                           String titleUrl, String url, String text) {
        this.context = context;
        this.shareImgUrl = shareImgUrl;
        this.titleUrl = titleUrl;
        this.url = url;
        this.text = text;
    }

    /**
     * Each call builds a new OnekeyShare, so no settings carry over between calls, and no title or
     * image is set in this variant.
     */
    public void showShare1 () {
        OnekeyShare oks = new OnekeyShare ();
        //关闭sso授权
        oks.disableSSOWhenAuthorize ();

        oks.setTitleUrl (titleUrl);
        // text是分享文本
        oks.setText (text);
        oks.setUrl (url);
        // 启动分享GUI
        oks.show (context);
    }


    public void showShare () {
        OnekeyShare oks = new OnekeyShare ();

        //关闭sso授权
        oks.disableSSOWhenAuthorize ();
        // title标题
        oks.setTitle (context.getResources ().getString (R.string.app_name));
        // titleUrl是标题的网络链接
        oks.setTitleUrl (url);
        // text是分享文本
        oks.setText (text);
        //分享网络图片
        oks.setImageUrl (shareImgUrl);
        // In this variant url fills the link, the title link and the site link alike, so all three
        // point to the same page.
        oks.setUrl (url);
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl (url);
        // 启动分享GUI
        oks.show (context);
    }

    private final class MyPlatformActionListener implements PlatformActionListener {

        @Override
        public void onError (Platform platform, int action, Throwable t) {
            Toast.makeText (context, "分享失败", Toast.LENGTH_SHORT).show ();
            LogU.e (TAG, "分享出错: action = " + action + " t = " + t);
        }

        @Override
        public void onComplete (Platform platform, int action,
                                HashMap<String, Object> map) {
            LogU.e (TAG, "分享完成");
            Toast.makeText (context, "分享成功", Toast.LENGTH_SHORT).show ();

        }

        @Override
        public void onCancel (Platform platform, int action) {
            // A cancel is shown to the user as a failure toast, with a hint to try the client app,
            // even though onComplete and onError are not involved.
            LogU.e (TAG, "取消分享");
            Toast.makeText (context, "分享失败，打开客户端试试吧", Toast.LENGTH_SHORT).show ();
        }

    }

    /**
     * This is the log tag for the LogU calls in the listener.
     */
    private static final String TAG = "ShareSDKHelper";

}
