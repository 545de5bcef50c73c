/*
 * Shows a modal notice with a title, an HTML-formatted body and one confirm button that closes it.
 * While the notice is visible, the host activity's window is faded: show() lowers that window's
 * alpha to mAlpha and adds the dim-behind flag. The dismiss listener set in onCreate puts alpha
 * back to 1 and clears the flag. The constructor captures the activity window and its attributes
 * so both steps share them.
 */
package com.ixbero.shihua.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.utils.ScreenUtils;

public class NoticeDialog extends Dialog {


    String title;
    String content;
    TextView title_tv, content_tv;
    /**
     * The context must be an Activity, since its window is taken here; any other Context fails the
     * cast.
     */
    public NoticeDialog(Context context, String title, String content) {
        super(context, R.style.MyDialog);
        activity_window = ((Activity) context).getWindow();
        activity_window_params = activity_window.getAttributes();
        this.title = title;
        this.content = content;
    }


    boolean isAlpha = true;
    float mAlpha = 0.7f;
    Window activity_window;
    android.view.WindowManager.LayoutParams activity_window_params;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_dialog);
        title_tv = (TextView) findViewById(R.id.title_tv);
        content_tv = (TextView) findViewById(R.id.content_tv);
        title_tv.setText(title);
        content_tv.setText(Html.fromHtml(content));
        setCanceledOnTouchOutside(isCancell);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 80% of the screen width, truncated to int, e.g. 1080 px gives 864 px.
        lp.width = (int) (ScreenUtils.getScreenWidth(getContext())*0.8);
        if (isButtom) {
            lp.gravity = Gravity.BOTTOM;
        }
        getWindow().setAttributes(lp);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                activity_window_params.alpha = 1f;
                activity_window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity_window.setAttributes(activity_window_params);
            }
        });

        findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isCanBack)
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * None of these flags is assigned in this class, so each keeps its default of false. The back
     * key is swallowed, the gravity is left as the window has it, and touching outside does not
     * cancel.
     */
    boolean isCanBack, isButtom, isCancell;

    @Override
    public void show() {
        activity_window_params.alpha = mAlpha;
        activity_window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        activity_window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity_window.setAttributes(activity_window_params);
        super.show();
    }

    /**
     * Only affects a later show(), which is where mAlpha is applied to the activity window.
     */
    public void setAlpha(float mAlpha) {
        this.mAlpha = mAlpha;
    }
}
