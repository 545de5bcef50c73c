/*
 * A title bar that inflates custom_title_two and keeps references to its parts. The right side
 * holds a TextView label instead of an icon. The setters change colours, the title and the right
 * label. setLeftButtonBgRes sets the back icon and reveals the left container. getBack and
 * getRightButton return the containers so callers can attach click handlers.
 */
package com.ixbero.shihua.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;

public class CustomTitleText extends LinearLayout {

    private RelativeLayout left, right, bgColor;
    private TextView title_text;
    private View view;
    private ImageView leftRes;
    /**
     * A TextView despite the name: the right button here shows text, not an image.
     */
    private TextView rightbuttonres;

    public CustomTitleText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        view = View.inflate(context, R.layout.custom_title_two, this);
        bgColor = (RelativeLayout) view.findViewById(R.id.rl);
        title_text = (TextView) view.findViewById(R.id.detail_tittle);
        left = (RelativeLayout) view.findViewById(R.id.rl_back);
        right = (RelativeLayout) view.findViewById(R.id.rl_right);
        leftRes = (ImageView) view.findViewById(R.id.back);
        rightbuttonres = (TextView) view.findViewById(R.id.rightbuttonres);
    }

    public void setBgColor(int color) {
        bgColor.setBackgroundColor(color);
    }

    public void setTitleColor(int color) {
        title_text.setTextColor(color);
    }

    public void setTitle(String title) {
        title_text.setText(title);
    }

    public RelativeLayout getBack() {
        return left;
    }

    /**
     * Returned so the caller can attach a click action to the right label.
     */
    public RelativeLayout getRightButton() {
        return right;
    }

    /**
     * Only changes the label text; unlike setLeftButtonBgRes it does not change visibility, so the
     * right container's visibility comes from the layout.
     */
    public void setRightTitle(String title) {
        rightbuttonres.setText(title);
    }

    /**
     * Setting the icon also makes the left container visible.
     */
    public void setLeftButtonBgRes(int resId) {
        leftRes.setImageResource(resId);
        left.setVisibility(View.VISIBLE);
    }
}
