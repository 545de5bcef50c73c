/*
 * Fills an approval row from one ZiJinShenHe record. The piling image is shown only for an
 * is_wholesale_retail value of exactly "1"; customer, fmis, pay mode, amount, branch, type, date
 * and remark fill text views, and the parsed approve percentage drives a RoundProgressBar and its
 * label.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ZiJinShenHe;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

/**
 * 资金审核
 */
public class ZiJinListAdapter extends SimpleAdapter<ZiJinShenHe> {
    public ZiJinListAdapter(Context context, int layoutId, List<ZiJinShenHe> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(final BaseViewHolder viewHoder, final ZiJinShenHe item) {
        ImageView piling =viewHoder.getImageView(R.id.piling);
        // Checking for empty first keeps equals off a null value; null, empty and anything other
        // than "1" all hide the image, and both paths set visibility.
        if(TextUtils.isEmpty(item.getIs_wholesale_retail())){
            piling.setVisibility(View.GONE);
        }else {
            piling.setVisibility(item.getIs_wholesale_retail().equals("1") ? View.VISIBLE : View.GONE);
        }

        viewHoder.getTextView(R.id.item_shenhe_zijin_ltd).setText(item.getCustomer_name());
        viewHoder.getTextView(R.id.item_shenhe_zijin_fmis).setText(item.getFmis());
        viewHoder.getTextView(R.id.item_shenhe_zijin_paymode).setText(item.getPay_mode_name());
        viewHoder.getTextView(R.id.item_shenhe_zijin_money).setText(FloatUtil.subZeroAndDot(item.getPay_amount()) + "元");
        viewHoder.getTextView(R.id.item_shenhe_zijin_fqr).setText(item.getBranch_name());
        viewHoder.getTextView(R.id.item_shenhe_zijin_type).setText(item.getI_type());
        viewHoder.getTextView(R.id.item_shenhe_zijin_date).setText(item.getCreate_time());
        viewHoder.getTextView(R.id.item_shenhe_zijin_zhaiyao).setText(item.getRemark());
        // A value that fails to parse, such as "" or "40.5", leaves progress at 0; "40" sets both
        // bar and label to 40.
        int progress = 0;
        try {
            progress = Integer.valueOf(item.getApprove_percent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RoundProgressBar prb = (RoundProgressBar) viewHoder.getView(R.id.item_shenhe_jiayouka_prb);
        prb.setProgress(progress);

        viewHoder.getTextView(R.id.item_shenhe_jiayouka_jd_text).setText(progress + "%");
    }
}
