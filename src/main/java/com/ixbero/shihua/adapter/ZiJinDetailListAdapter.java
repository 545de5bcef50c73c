/*
 * Fills a row from one ZiJinDetail.DataBean: time, pay mode name, company, account, amount with 元
 * appended and remark go into text views, and the approve percentage drives a RoundProgressBar and
 * its label.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ZiJinDetail;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

/**
 * 资金明细详情
 */

public class ZiJinDetailListAdapter extends SimpleAdapter<ZiJinDetail.DataBean> {
    public ZiJinDetailListAdapter(Context context, int layoutId, List<ZiJinDetail.DataBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, ZiJinDetail.DataBean item) {

        viewHoder.getTextView(R.id.item_zijin_detail_time).setText(item.getCreate_time());
        viewHoder.getTextView(R.id.item_zijin_detail_type).setText
                (item.getPay_mode_name());
        viewHoder.getTextView(R.id.item_zijin_detail_ltd).setText(
                item.getPay_company());
        viewHoder.getTextView(R.id.item_zijin_detail_account).setText(item.getPay_account()+"");
        viewHoder.getTextView(R.id.item_zijin_detail_money).setText(item.getPay_amount()+"元");
        viewHoder.getTextView(R.id.item_zijin_detail_zhaiyao).setText(item.getRemark());

        // Progress starts at 0 and stays there when Integer.valueOf throws, e.g. for null, "" or
        // "62.5"; the error is only printed, and "62" gives 62.
        int progress=0;
        try {
            progress = Integer.valueOf(item.getApprove_percent());

        }catch (Exception e){
            e.printStackTrace();
        }
        RoundProgressBar prb = (RoundProgressBar) viewHoder.getView(R.id.item_zijin_detail_prb);
        prb.setProgress(progress);


        // The label uses the same parsed int as the bar, so both show 0% after a failed parse.
        viewHoder.getTextView(R.id.item_zijin_detail_text)
                .setText(progress + "%");
    }
}
