/*
 * Base for the app's fragments. onCreateView registers the fragment with the default EventBus,
 * records the host activity's class name, then calls the subclass's createView and then init, in
 * that order. Because of that order, init can use the views that createView injected.
 * onDestroyView unregisters, and the class also offers a login check, a bit-flag test, page
 * navigation through BaseActivity, and a URL opener callable from scripts.
 */
package com.ixbero.shihua.fragment.helper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.MessageNull;
import com.ixbero.shihua.bean.StartBean;
import com.ixbero.shihua.http.OkHttpHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    /**
     * One static HTTP helper shared by every fragment subclass.
     */
    public static OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    /**
     * Static, so each fragment's onCreateView overwrites it, and it holds the host class name of
     * the fragment created most recently.
     */
    public static String TAG;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // onCreateView can run again on the same instance when its view is rebuilt, and EventBus
        // throws if an object is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        TAG = getActivity().getClass().getSimpleName();

        View view = createView(inflater, container, savedInstanceState);
        // Runs after createView so that injected view fields are already set.
        init();

        return view;
    }

    /**
     * Login is judged only by whether the application's getUser_2() returns a non-null user.
     */
    protected boolean isLogin() {
        if (SHApplication.getInstance().getUser_2() == null) {
            return false;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageNull e) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the registration in onCreateView so the bus holds no reference after the view
        // is gone.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * 标志位
     *
     * @param which 标志值
     * @param mark  位序号
     * @return which的第mark位为1时返回true, 否则返回false
     */
    protected boolean isShow(int which, int mark) {
        int any = which;
        // Builds a mask with only bit mark set. Example: which = 5 (binary 101) with mark = 2
        // gives mask 4, and 5 & 4 = 4, so the result is true; with mark = 1 the mask is 2, 5 & 2 =
        // 0, and the result is false.
        int i = 0x00000001 << mark;

        if (((any & i) != 0)) return true;
        else return false;
    }

    /**
     * 按页面名称打开对应的界面 (see BaseActivity.startActivityForPageName)
     */
    protected void startActivityForPageName(String pageName, String url) {
        ((BaseActivity) getActivity()).startActivityForPageName(new StartBean(pageName, url));
    }

    //初始化view
    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    //初始化数据
    public abstract void init();

    /**
     * Annotated so page scripts can call it when the fragment is added to a WebView as a
     * JavaScript interface. It opens NewWebViewActivity with the URL under the extra key
     * "newweburl".
     */
    @JavascriptInterface
    public void openUrl(String url) {
        Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
        intent.putExtra("newweburl", url);
        startActivity(intent);
    }

}
