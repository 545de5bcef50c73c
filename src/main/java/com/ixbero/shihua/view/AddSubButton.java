/*
 * Shows an integer in the sl_num text view of the inflated add_sub_view layout and steps it by
 * fudu (100 unless changed) when the add or sub container is clicked. Add raises the value while
 * the result stays below max; otherwise it replaces max with topPrice and shows that value. Sub
 * lowers the value while it stays above min by more than one step; otherwise it replaces min with
 * buttomPrice and shows that value. getValues reads the text back, so typed digits count.
 * setTopPrice and setButtom must be called before a click reaches a bound, or the bound becomes 0.
 */
package com.ixbero.shihua.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;

public class AddSubButton extends LinearLayout implements View.OnClickListener{
	/**
	 * Holds the current value as text; there is no separate int field, so every read parses this
	 * text.
	 */
	private TextView editSL;
	private int min=0;
	private int max=10000;
	/**
	 * Step size for both buttons, replaced by setAddFuDu.
	 */
	private int fudu = 100;
	private int topPrice = 0;
	private int buttomPrice = 0;
	public AddSubButton(Context context,AttributeSet attrs) {
		super(context,attrs);
		init();
	}

	public AddSubButton(Context context) {
		this(context,null);
	}

	private void init(){
		View view = View.inflate(getContext(), R.layout.add_sub_view, this);
		LinearLayout sub = (LinearLayout)view.findViewById(R.id.sub);
		LinearLayout add = (LinearLayout)view.findViewById(R.id.add);
		editSL = (TextView)view.findViewById(R.id.sl_num);
		sub.setOnClickListener(this);
		add.setOnClickListener(this);
		initListener();
	}
	
	private void initListener(){
		editSL.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
	
	public void setTopPrice(int topPrice) {
		this.topPrice = topPrice;
	}

	public void setButtom(int buttom) {
		this.buttomPrice = buttom;
	}

	@Override
	public void onClick(View v){
		int i = v.getId();
		if (i == R.id.add) {
			String s=editSL.getText().toString().trim();
			// Blank text is turned into "0" first so the Integer parse below gets digits; any
			// other non-numeric text makes the parse throw NumberFormatException.
			if(TextUtils.isEmpty(s))editSL.setText("0");
			Integer integer = new Integer(editSL.getText().toString().trim());
			// Strict check against the current max: with the default max 10000 and fudu 100, a
			// value of 9950 gives 10050, which fails, so max becomes topPrice and the display
			// jumps to it.
			if(integer+fudu<this.max){
				integer+=fudu;
				editSL.setText(integer+"");
			}else{
				max = topPrice;
				editSL.setText(max+"");
			}

		} else if (i == R.id.sub) {
			String s=editSL.getText().toString().trim();
			if(TextUtils.isEmpty(s))editSL.setText("0");
			Integer integer = new Integer(editSL.getText().toString().trim());
			// Steps down only if more than one step above min: with min 0 and fudu 100, a value of
			// 150 becomes 50, but a value of 100 gives 0, which fails, so min becomes buttomPrice.
			if(integer-min-fudu>0){
				integer-=fudu;
				editSL.setText(integer+"");
			}else{
				min = buttomPrice;
				editSL.setText(min+"");
			}

		}
	}

	public void setAddFuDu(int ff) {
		this.fudu = ff;
	}
	/**
	 * Also writes min into the display, so it sets the starting value as well as the lower bound.
	 */
	public void setMin(int min){
		this.min=min;
		editSL.setText(min+"");
	}

	public void setMax(int max){
		this.max = max;
	}

	public int getValues(){
		String string = editSL.getText().toString().trim();
		if(TextUtils.isEmpty(string))return 0;
		Integer integer = new Integer(editSL.getText().toString().trim());
		return integer;
	}
}
