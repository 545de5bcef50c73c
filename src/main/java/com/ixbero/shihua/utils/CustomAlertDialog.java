/*
 * Builds a dialog in code. builder must be called first, because it creates the views, the buttons
 * and the Dialog that every other method uses. Title and message stay hidden until given non-empty
 * text, and each button stays hidden until its setter runs, so the dialog can have one button or
 * two. The setters return this for chaining, and show displays the result.
 */
package com.ixbero.shihua.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;

/**
 * 居中的提示框：标题、内容，下面一个或两个按钮（取消在左、确定在右）。按钮的参数依次为：
 * 文字、(确定按钮) "1" 表示点后关闭、文字颜色的资源 id（0 用默认色）、字号 sp（空用默认）、
 * 颜色 "#RRGGBB"（空用前一项）、点击监听
 */
public class CustomAlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView msgView;
    private TextView okButton;
    private TextView cancelButton;

    public CustomAlertDialog(Context context) {
        this.context = context;
    }

    public CustomAlertDialog builder() {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 16 dp to pixels: at density 3.0 this is 48 px, and the 44 dp button height
        // becomes 132 px.
        int padding = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, 0);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        msgView = new TextView(context);
        msgView.setTextSize(15);
        msgView.setTextColor(Color.DKGRAY);
        msgView.setGravity(Gravity.CENTER);
        msgView.setPadding(padding, padding, padding, padding);
        msgView.setVisibility(View.GONE);
        root.addView(msgView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = createButton();
        okButton = createButton();
        // Zero width with weight 1 splits the row evenly between the visible buttons. A GONE
        // button takes no space, so a single button fills the whole row.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, (int) (44 * density), 1));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, (int) (44 * density), 1));
        root.addView(buttons);

        dialog = new Dialog(context, R.style.MyDialog);
        // The dialog is 80 percent of the screen width, for example 864 px on a 1080 px screen,
        // and as tall as its content.
        dialog.setContentView(root, new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(context) * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    private TextView createButton() {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(context.getResources().getColor(R.color.main_orgen));
        button.setVisibility(View.GONE);
        return button;
    }

    public CustomAlertDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomAlertDialog setMsg(String msg) {
        msgView.setText(msg);
        msgView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomAlertDialog setCancelable(boolean cancel) {
        // Needs builder first; with false, the back key does not close the dialog.
        dialog.setCancelable(cancel);
        return this;
    }

    public CustomAlertDialog setOkButton(String text, final String dismiss, int colorRes, String textSize, String color,
                                         final View.OnClickListener listener) {
        style(okButton, text, colorRes, textSize, color);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact string "1" dismisses, and it does so before the listener runs.
                // With null or any other value the dialog stays open.
                if ("1".equals(dismiss)) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public CustomAlertDialog setCancleButton(String text, int colorRes, String textSize, String color,
                                             final View.OnClickListener listener) {
        style(cancelButton, text, colorRes, textSize, color);
        // With neither a color resource nor a color string, the cancel text turns gray instead of
        // the default orange; otherwise the color that style set is kept.
        cancelButton.setTextColor(colorRes == 0 && TextUtils.isEmpty(color) ? Color.GRAY : cancelButton.getCurrentTextColor());
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button always dismisses, before its listener runs.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    private void style(TextView button, String text, int colorRes, String textSize, String color) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // A color string is applied after the resource, so when both are given the string wins. An
        // unknown color string makes parseColor throw IllegalArgumentException.
        if (colorRes != 0) {
            button.setTextColor(context.getResources().getColor(colorRes));
        }
        if (!TextUtils.isEmpty(color)) {
            button.setTextColor(Color.parseColor(color));
        }
        if (!TextUtils.isEmpty(textSize)) {
            // The one-argument setTextSize takes sp, so "18" means 18 sp. A size that is not a
            // number makes parseFloat throw NumberFormatException.
            button.setTextSize(Float.parseFloat(textSize));
        }
    }

    public void show() {
        dialog.show();
    }
}
