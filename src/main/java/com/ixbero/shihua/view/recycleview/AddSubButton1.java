/*
 * Stepper control: inflated plus and minus buttons change a number in a text view by a fixed step,
 * bounded by max above and zero below. The running value lives in the min field, which setMin also
 * writes to the text; clicks read the displayed number only to check the bounds, then step min and
 * display it. getValues reads the number back from the text.
 */
package com.ixbero.shihua.view.recycleview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.R;

public class AddSubButton1 extends LinearLayout implements View.OnClickListener {

    /**
     * Holds the current value rather than a lower bound: onClick steps it and shows it.
     */
    private int min = 0;
    private int max = 10000;
    /**
     * Amount added or subtracted per click, 100 by default.
     */
    private int fudu = 100;
    private TextView editSL;

    private int topPrice = 0;
    private int buttomPrice = 0;

    public AddSubButton1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddSubButton1(Context context) {
        this(context, null);
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.add_sub_view, this);
        LinearLayout sub = (LinearLayout) view.findViewById(R.id.sub);
        LinearLayout add = (LinearLayout) view.findViewById(R.id.add);
        editSL = (TextView) view.findViewById(R.id.sl);
        sub.setOnClickListener(this);
        add.setOnClickListener(this);
        initListener();
    }

    private void initListener() {
        editSL.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setTopPrice(int price) {
        topPrice = price;
    }

    public void setButtom(int price) {
        buttomPrice = price;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add: // +
                // Empty text is replaced with "0" so the parse below has digits; text with
                // non-digits would make the Integer constructor throw NumberFormatException.
                if (TextUtils.isEmpty(editSL.getText().toString().trim())) {
                    editSL.setText("0");
                }
                Integer currentNum = new Integer(editSL.getText().toString().trim());
                // Strict bound: with step 100 and max 10000, a display of 9900 gives 10000, which
                // is not below max, so no step happens.
                if (currentNum + fudu < max) {
                    min += fudu;
                    editSL.setText("" + min);
                }
                break;
            case R.id.sub: // -
                if (TextUtils.isEmpty(editSL.getText().toString().trim())) {
                    editSL.setText("0");
                }
                Integer currentNum1 = new Integer(editSL.getText().toString().trim());
                // Zero is the floor here: a display of 100 with step 100 gives 0 and steps down,
                // while 50 gives -50 and is refused.
                if (currentNum1 - fudu >= 0) {
                    min -= fudu;
                    editSL.setText("" + min);
                }
                break;
        }
    }

    public void setAddFuDu(int fudu) {
        this.fudu = fudu;
    }

    public void setMin(int min) {
        this.min = min;
        editSL.setText("" + min);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getValues() {
        // Empty text reads as 0 instead of failing the parse.
        if (TextUtils.isEmpty(editSL.getText().toString().trim())) {
            return 0;
        }
        return new Integer(editSL.getText().toString().trim());
    }
}
