/*
 * Renders an approval history list: an optional header row at position 0 built from a list of
 * strings, followed by one row per history entry. getCount, getItem and getView share one rule: a
 * data index equals the list position minus one, so the header takes position 0 whenever
 * headerTexts is non-null. Header rows and history rows use different layouts, and the adapter
 * declares no separate view types. Because of that, getView checks the class of a recycled view
 * before reusing it. A row whose entry has images opens ImgChaKanActivity when tapped.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.bean.ShenPi;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ViewHolderUtils;

import java.util.List;

public class ShenpiedStutesAdapter extends android.widget.BaseAdapter {
    private static final String TAG = "ShenpiedStutesAdapter";
    private List<ShenPi.DataBean.HistoryListBean> data;
    private Context context;
    /**
     * Header labels, in order: person, opinion, date, then up to five status texts. Element i is
     * shown in the i-th of these eight views.
     */
    private List<String> headerTexts;


    public ShenpiedStutesAdapter(Context context, List<ShenPi.DataBean.HistoryListBean> data, List<String> headerTexts) {
        this.context = context;
        this.data = data;
        this.headerTexts = headerTexts;
    }

    @Override
    public int getCount() {
        // Example: a non-null header list and 3 history entries give 1 + 3 = 4 rows. The header is
        // always a single row, however many strings headerTexts holds.
        int count = 0;
        if (headerTexts != null) {
            count++;
        }
        if (data != null) {
            count += data.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 is treated as the header, so callers are expected to pass a non-null
        // headerTexts. History entry k sits at position k + 1.
        if (position == 0) {
            return headerTexts;
        } else {
            return data.get(position - 1);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (position == 0) {//第一条数据

            // Any recycled view may arrive here. A view that isn't a RelativeLayout, such as a
            // history row's LinearLayout, is replaced by a fresh header inflation.
            if (view == null || !(view instanceof RelativeLayout)) {
                view = View.inflate(context, R.layout.item_shenpi_header, null);
            }
            //下面的日期和文字
            TextView day = ViewHolderUtils.getView(view, R.id.item_shenpi_header_status_date);
            TextView text_1 = ViewHolderUtils.getView(view, R.id.item_shenpi_header_status_1);
            TextView text_2 = ViewHolderUtils.getView(view, R.id.item_shenpi_header_status_2);
            TextView text_3 = ViewHolderUtils.getView(view, R.id.item_shenpi_header_status_3);
            TextView text_4 = ViewHolderUtils.getView(view, R.id.item_shenpi_header_status_4);
            TextView text_5 = ViewHolderUtils.getView(view, R.id.item_shenpi_header_status_5);

            //上面的人名和意见
            TextView name = ViewHolderUtils.getView(view, R.id.item_shenpi_status_header_person);
            TextView yijian = ViewHolderUtils.getView(view, R.id.item_shenpi_status_header_yijian);

            final TextView[] texts = {name, yijian, day, text_1, text_2, text_3, text_4, text_5};

            // All eight views are hidden first, so slots left over from an earlier binding don't
            // keep stale text.
            for (int i = 0; i < 8; i++) {
                texts[i].setVisibility(View.GONE);
            }

            // Entry i goes to texts[i]. For example, three entries fill name, opinion and date and
            // leave the five status texts hidden. headerTexts must therefore hold at most eight
            // strings.
            for (int i = 0; i < headerTexts.size(); i++) {
                texts[i].setText(headerTexts.get(i));
                texts[i].setVisibility(View.VISIBLE);
                LogU.e(TAG, headerTexts.toString());
            }
        } else {

            // This mirrors the header check: a recycled header view is replaced by the history row
            // layout.
            if (view == null || !(view instanceof LinearLayout)) {
                view = View.inflate(context, R.layout.item_shenpi_status, null);
            }
            // This skips the header row. position0 is also compared with data.size() - 1 below:
            // the last entry's img1 becomes INVISIBLE, which keeps its space, and every other row
            // shows it. With 3 entries, position 3 gives position0 2, which is the last.
            final int position0 = position - 1;
            // Approve types "1", "2" and "3" add a bracketed suffix to the node label, and any
            // other type shows the job name alone. getApprove_type() must not return null.
            final ShenPi.DataBean.HistoryListBean bean = data.get(position0);

            //审批节点
            if (bean.getApprove_type().equals("1")) {
                ((TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_jiedian)).setText("审批节点：" + data.get(position0).getJob_name() + "（购油）");
            } else if (bean.getApprove_type().equals("2")) {
                ((TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_jiedian)).setText("审批节点：" + data.get(position0).getJob_name() + "（提油）");
            } else if (bean.getApprove_type().equals("3")) {
                ((TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_jiedian)).setText("审批节点：" + data.get(position0).getJob_name() + "（换库）");
            } else {
                ((TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_jiedian)).setText("审批节点：" + data.get(position0).getJob_name());
            }

            //审批人
            ((TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_person)).setText("审批人：" + data.get(position0).getUser_name());

            //内容
            ((TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_yijian)).setText(data.get(position0).getRemark());
            //时间
            ((TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_date)).setText(data.get(position0).getAction_date());

            //是否选择查看图片
            if (bean.getImgs() != null && bean.getImgs().size() > 0) {
                // The image link is shown only when the entry has at least one image. The else
                // branch hides it again because a recycled row may have shown it.
                final TextView text = ViewHolderUtils.getView(view, R.id.item_shenpi_status_chakan_img);
                text.setVisibility(View.VISIBLE);
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The array is copied when the link is tapped, so it holds the entry's
                        // image list at that moment. It is sent as a String[] under the extra key
                        // "img".
                        String[] imgs = new String[bean.getImgs().size()];
                        for (int i = 0; i < bean.getImgs().size(); i++) {
                            imgs[i] = bean.getImgs().get(i);
                        }
                        Intent intent = new Intent(context, ImgChaKanActivity.class);
                        intent.putExtra("img", imgs);
                        context.startActivity(intent);
                    }
                });
            } else {
                ((TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_chakan_img)).setVisibility(View.GONE);
            }


            //最后一条路径隐藏
            if (position0 == data.size() - 1) {
                ((ImageView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_img1)).setVisibility(View.INVISIBLE);
            } else {

                ((ImageView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_img1)).setVisibility(View.VISIBLE);
            }

        }

        return view;
    }
}
