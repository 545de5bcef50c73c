/*
 * Builds a bottom sheet dialog in code. builder() creates the Dialog, a column for items and a
 * separate cancel row. It must run before setCancelable, setCanceledOnTouchOutside, addSheetItem
 * or show, because all of them use the dialog and content fields it sets. addSheetItem appends
 * rows in call order, and show() displays the result. Tapping any row, cancel included, dismisses
 * the dialog.
 */
package com.ixbero.shihua.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;

/**
 * 底部弹出的选项菜单（如"相机""相册"）：每项一行，最下面"取消"；点某项先关闭菜单再回调该项的序号（从 1 开始）
 */
public class ActionSheetDialog {

    /**
     * Text colours for item rows; getName returns the hex string that createItem passes to
     * Color.parseColor.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getName() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    /**
     * Both dialog and content are created in builder() and stay null until it runs.
     */
    private Dialog dialog;
    private LinearLayout content;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        // dp values are turned into pixels with the screen density. At density 2.0 the 8dp padding
        // becomes 16px and each 48dp row becomes 96px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding((int) (8 * density), 0, (int) (8 * density), (int) (8 * density));
        // Items go into content, but cancel is added to root below it, so cancel never counts
        // toward item numbers.
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = createItem("取消", "#333333");
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density));
        // Gap between the block of items and the cancel row.
        cancelParams.topMargin = (int) (8 * density);
        root.addView(cancel, cancelParams);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The dialog style comes from resources. The window is then pinned to the bottom-left at
        // full screen width, so the sheet spans the bottom edge.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(lp);
        }
        return this;
    }

    private TextView createItem(String text, String color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor(color));
        textView.setBackgroundColor(Color.WHITE);
        return textView;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Numbers follow the current item count, starting at 1: the first item added gets 1 and
        // the third gets 3. The number is captured when the item is added, so its listener always
        // receives that fixed value.
        final int index = content.getChildCount() + 1;
        // A null color falls back to Blue.
        TextView item = createItem(strItem, (color == null ? SheetItemColor.Blue : color).getName());
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs; with a null listener the tap
                // only closes the sheet.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(index);
                }
            }
        });
        content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * context.getResources().getDisplayMetrics().density)));
        return this;
    }

    public void show() {
        dialog.show();
    }
}
