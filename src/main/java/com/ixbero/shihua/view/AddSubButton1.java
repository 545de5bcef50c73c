/*
 * A counter view that inflates add_sub_view1 and keeps its value in the currentValue field, not in
 * the text. Each add or sub click moves the value by 1, clamps it to min and max, writes it into
 * the TextEditTextView, and then passes min, max and the value to the OnAddSubListener if one is
 * set. Text typed into the field is never read back, so callers sync it with setCurrentValue1 or
 * setCurrentValue.
 */
package com.ixbero.shihua.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixbero.shihua.R;

public class AddSubButton1 extends LinearLayout implements View.OnClickListener{
	private TextEditTextView textSL;
	private int min=0;
	private int max=100000;
	/**
	 * The value the buttons step from; starts at 0 and does not follow edits made in textSL.
	 */
	private int currentValue;
	private OnAddSubListener onAddSubListener;
	public AddSubButton1(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AddSubButton1(Context context) {
		this(context,null);
	}


	private void init() {
		View view = View.inflate(getContext(), R.layout.add_sub_view1, this);
		LinearLayout sub = (LinearLayout)view.findViewById(R.id.sub);
		LinearLayout add = (LinearLayout)view.findViewById(R.id.add);
		textSL = (TextEditTextView)view.findViewById(R.id.sl_num);
		sub.setOnClickListener(this);
		add.setOnClickListener(this);
		initListener();
	}

	private void initListener() {

	}

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public int getCurrentValue() {
		return currentValue;
	}

	public TextEditTextView getTextSL() {
		return textSL;
	}

	public void setTextSL(TextEditTextView textSL) {
		this.textSL = textSL;
	}

	/**
	 * Updates both the stored value and the shown text.
	 */
	public void setCurrentValue(int currentValue) {
		this.currentValue = currentValue;
		textSL.setText(currentValue+"");
	}
	
	/**
	 * Updates only the stored value and leaves the text as it is, for when the text already shows
	 * the new number.
	 */
	public void setCurrentValue1(int currentValue) {
		this.currentValue = currentValue;
	}

	public void setOnAddSubListener(OnAddSubListener onAddSubListener) {
		this.onAddSubListener = onAddSubListener;
	}

	@Override
	public void onClick(View v){
		int i = v.getId();
		if (i == R.id.add) {
			// At or past max the value is set to max, so if max was lowered below the current
			// value, the next add click drops it to max.
			if(currentValue>=max){
				currentValue = max;
				textSL.setText(currentValue+"");
			}else{
				currentValue=currentValue+1;
				textSL.setText(currentValue+"");
			}
			// The listener is called after every add click, including one that did not change the
			// value.
			if (onAddSubListener != null) {
				onAddSubListener.onBack(min,max,currentValue);
			}
		} else if (i == R.id.sub) {
			// Same clamp on the low end: at or below min the value becomes min.
			if(currentValue<=min){
				currentValue = min;
				textSL.setText(currentValue+"");
			}else{
				currentValue=currentValue-1;
				textSL.setText(currentValue+"");
			}
			if (onAddSubListener != null) {
				onAddSubListener.onBack(min,max,currentValue);
			}
		}
	}

	/**
	 * Callback for clicks: receives the bounds and the value after the click.
	 */
	public interface OnAddSubListener
	{
		public void onBack(int min, int max, int value);
	}

}
