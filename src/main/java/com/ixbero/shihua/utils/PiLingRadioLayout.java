/*
 * Compound view that inflates piling_radio_layout into itself and mirrors its radio group as a
 * string flag: "1" when the yes button is checked, "0" for any other id. The flag starts at "0"
 * with no as the last checked id. A listener set through setCheckedListener is told only when the
 * checked id actually changes.
 */
package com.ixbero.shihua.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.ixbero.shihua.R;

public class PiLingRadioLayout extends LinearLayout {
    String is_retail_wholesale = "0";
    int lastCheckId = R.id.no;
    public PiLingRadioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.piling_radio_layout, this, true);
        init();
    }

    CheckedListener checkedListener;

    public void setCheckedListener(CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    private void init() {
        RadioGroup radio_group = (RadioGroup) findViewById(R.id.radio_group);
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (lastCheckId != i) {
                    is_retail_wholesale = i == R.id.yes ? "1":"0";
                    lastCheckId = i;
                    // The listener is called without a null check, so it must be set before the
                    // first change.
                    checkedListener.onCheckedChanged(is_retail_wholesale);
                }
            }
        });
    }

    public String getIs_retail_wholesale() {
        return is_retail_wholesale;
    }


    public interface  CheckedListener {

        void onCheckedChanged(String checked);
    }

}
