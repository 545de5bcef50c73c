/*
 * Binds activity rows that show only the reward unit type names, and forwards taps on that text to
 * a listener registered through setHuoDongListener.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.HuoDongBean;

import java.util.List;

public class HuoDongsAdapter extends SimpleAdapter<HuoDongBean> {

    /**
     * click() takes no arguments, so the listener cannot tell which row or item was tapped.
     */
    public interface HuoDongListener {
        void click();
    }

    /**
     * Package-private, and null until setHuoDongListener is called.
     */
    HuoDongListener huoDongListener;

    public void setHuoDongListener(HuoDongListener huoDongListener) {
        this.huoDongListener = huoDongListener;
    }

    public HuoDongsAdapter(Context context, int layoutId,
                           boolean enableEmptyView,
                           List<HuoDongBean> datas) {
        super(context, layoutId, enableEmptyView, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, HuoDongBean item) {

        holder.getTextView(R.id.name_tv).setText(item.getReward_unit_type_names());
        holder.getTextView(R.id.name_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at tap time, so the listener may be set after binding but must
                // be set before the first tap.
                huoDongListener.click();
            }
        });
    }
}
