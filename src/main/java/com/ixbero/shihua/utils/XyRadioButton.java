/*
 * A radio button that forces each compound drawable to one fixed size taken from XML attributes.
 * The two-argument constructor reads the width and height, with a default of 25dp each. onMeasure
 * then sets those bounds on every drawable that exists. A button built with only a Context keeps
 * both sizes at 0.
 */
package com.ixbero.shihua.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.ixbero.shihua.R;

public class XyRadioButton extends RadioButton {
private float mImg_height;
private float mImg_width;
	public XyRadioButton(Context context) {
		super(context);
	}

	public XyRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The TypedArray must be recycled after the reads, as done below, before it can be reused.
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.XyRadioButton);
		// styleable index 1: image width, index 0: image height
		mImg_width = mTypedArray.getDimension(1, SizeUtils.dip2px(context, 25));
		mImg_height = mTypedArray.getDimension(0, SizeUtils.dip2px(context, 25));
		mTypedArray.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The array order is left, top, right, bottom. A missing side is null and is skipped
		// below.
		Drawable left = getCompoundDrawables()[0];
		Drawable top = getCompoundDrawables()[1];
		Drawable right = getCompoundDrawables()[2];
		Drawable bottom = getCompoundDrawables()[3];

		if (left != null) {
			// The bounds start at 0,0, so the image is drawn mImg_width by mImg_height pixels. For
			// example, the default 25dp at density 2.0 gives 50px. The cast drops any fraction.
			left.setBounds(0, 0, (int) mImg_width, (int) mImg_height);
		}
		if (right != null) {
			right.setBounds(0, 0, (int) mImg_width, (int) mImg_height);
		}
		if (top != null) {
			top.setBounds(0, 0, (int) mImg_width, (int) mImg_height);
		}
		if (bottom != null) {
			bottom.setBounds(0,0,(int) mImg_width, (int) mImg_height);
		}
		if (left != null || top != null || right != null || bottom != null) {
			// setCompoundDrawables keeps the bounds set above, so the forced size sticks.
			// Re-setting is skipped when there are no drawables.
			setCompoundDrawables(left, top, right, bottom);
		}

	}
}
