/*
 * Wraps a caller-supplied view in a dialog whose optional cancel and sure buttons both close it;
 * sure also calls the DialogListenr. Like NoticeDialog, show() fades the host activity's window to
 * mAlpha with the dim-behind flag, and the dismiss listener restores alpha 1 and clears the flag.
 * A single isCancell argument decides both whether an outside touch cancels and whether the back
 * key can close the dialog.
 */
package com.ixbero.shihua.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixbero.shihua.R;

/**
 * 带有确定或取消，  可通过该类显示
 */

public class XYDialog extends Dialog {


    DialogListenr dialogListenr;
    View view;
    int width, height;
    /**
     * The context must be an Activity, as its window is read here; dialogListenr may be null.
     */
    public XYDialog(DialogListenr dialogListenr, Context context, View view, int width, int height, boolean isCancell) {
        super(context, R.style.MyDialog);
        activity_window = ((Activity) context).getWindow();
        activity_window_params = activity_window.getAttributes();
        this.view = view;
        this.isCancell = isCancell;
        this.isCanBack = isCancell;
        this.width = width;
        this.height = height;
        this.dialogListenr = dialogListenr;
    }

    Context context;
    TextView notice;
    boolean isAlpha = true;
    float mAlpha = 0.8f;
    Window activity_window;
    android.view.WindowManager.LayoutParams activity_window_params;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCanceledOnTouchOutside(isCancell);
        // A 0 in either dimension keeps the window size from the MyDialog style, e.g. 600 by 0
        // changes nothing.
        if (width != 0 && height != 0) {
            getWindow().setLayout(width, height);
        }
        // isButtom is never set in this class, so this branch runs only if other code in the
        // package assigns it before onCreate.
        if (isButtom) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(lp);
        }
        setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                activity_window_params.alpha = 1f;
                activity_window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity_window.setAttributes(activity_window_params);
            }
        });
        // If the supplied view has no cancel id, findViewById returns null and the resulting
        // NullPointerException is caught here. A view without these buttons therefore still works.
        try {
            view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional; with none, sure just closes the dialog.
                    dismiss();
                    if (dialogListenr != null)
                        dialogListenr.sure();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isCanBack)
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    boolean isCanBack, isButtom, isCancell;

    @Override
    public void show() {
        // isAlpha starts true and is not changed here, so the default fade is 0.8 unless setAlpha
        // changed mAlpha before this call.
        if (isAlpha)
            activity_window_params.alpha = mAlpha;
        activity_window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        activity_window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity_window.setAttributes(activity_window_params);
        super.show();
    }

    public void setAlpha(float mAlpha) {
        this.mAlpha = mAlpha;
    }
}
