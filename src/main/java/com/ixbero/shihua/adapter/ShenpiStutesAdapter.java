/*
 * Feeds a ListView with an approval history. An optional header row is filled from a list of
 * strings, followed by one row per history entry. No separate view types are declared. Instead,
 * getView tells header and entry rows apart by position and data1, and reuses a recycled view only
 * when its root class matches the layout it needs. Entry rows show the approval node, approver,
 * remark and date, plus a link that opens the entry's images.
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

import java.util.ArrayList;
import java.util.List;

public class ShenpiStutesAdapter extends android.widget.BaseAdapter {

    private static final String TAG = "ShenpiStutesAdapter";

    /**
     * History entries, one list row each.
     */
    private List<ShenPi.DataBean.HistoryListBean> data;
    private Context context;
    /**
     * Header strings; when non-null they add one header row at position 0 and fill up to eight
     * header fields.
     */
    private List<String> data1;

    public ShenpiStutesAdapter(Context context, List<ShenPi.DataBean.HistoryListBean> data, List<String> data1) {
        this.context = context;
        this.data = data;
        this.data1 = data1;
    }

    @Override
    public int getCount() {
        // Example: a non-null data1 and three entries give 4 rows; with data1 null the same
        // entries give 3.
        int count = 0;
        if (data1 != null) {
            count += 1;
        }
        if (data != null) {
            count += data.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Row 0 returns the whole header list; later rows map to data at position - 1.
        if (position == 0) {
            return data1;
        }
        return data.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (position == 0 && data1 != null) {
            // A recycled view is reused only if it is a RelativeLayout, the type this branch
            // treats as a header; anything else is replaced by a newly inflated header layout.
            if (convertView != null && convertView instanceof RelativeLayout) {
                view = convertView;
            } else {
                view = View.inflate(context, R.layout.item_shenpi_header, null);
            }
            TextView textView = (TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_header_person);
            TextView textView1 = (TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_header_yijian);
            TextView textView2 = (TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_header_status_date);
            TextView textView3 = (TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_header_status_1);

            TextView textView4 = (TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_header_status_2);

            TextView textView5 = (TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_header_status_3);

            TextView textView6 = (TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_header_status_4);

            TextView textView7 = (TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_header_status_5);

            // The eight fields are kept in order so that data1 index i fills field i; data1 must
            // therefore hold at most eight strings.
            List<TextView> viewList = new ArrayList<TextView>();
            viewList.add(textView);
            viewList.add(textView1);
            viewList.add(textView2);
            viewList.add(textView3);
            viewList.add(textView4);
            viewList.add(textView5);
            viewList.add(textView6);
            viewList.add(textView7);
            // Hiding all eight first ensures a recycled header never shows leftover text from a
            // longer list; only the first data1.size() fields are then filled and shown.
            for (int i = 0; i < 8; i++) {
                viewList.get(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < data1.size(); i++) {
                viewList.get(i).setText(data1.get(i));
                viewList.get(i).setVisibility(View.VISIBLE);
                LogU.e(TAG, data1.toString());
            }
        } else {
            // Entry rows reuse only LinearLayout views, which keeps header views out of entry
            // rows.
            if (convertView != null && convertView instanceof LinearLayout) {
                view = convertView;
            } else {
                view = View.inflate(context, R.layout.item_shenpi_status, null);
            }
            // Without a header, entries start at row 0, so position is shifted up by one here.
            if (data1 == null) {
                position++;
            }
            // Entries read data at position - 1; row 0 is the header when data1 is present.
            final ShenPi.DataBean.HistoryListBean bean = data.get(position - 1);
            // Approval types "1", "2" and "3" add the 购油, 提油 and 换库 suffixes; any other value
            // shows the job name alone. getApprove_type() must not be null here because equals is
            // called on it.
            if (bean.getApprove_type().equals("1")) {
                ((TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_jiedian)).setText("审批节点：" + data.get(position - 1).getJob_name() + "（购油）");

            } else if (bean.getApprove_type().equals("2")) {
                ((TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_jiedian)).setText("审批节点：" + data.get(position - 1).getJob_name() + "（提油）");

            } else if (bean.getApprove_type().equals("3")) {
                ((TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_jiedian)).setText("审批节点：" + data.get(position - 1).getJob_name() + "（换库）");

            } else {
                ((TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_jiedian)).setText("审批节点：" + data.get(position - 1).getJob_name());
            }
            ((TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_person)).setText("审批人：" + data.get(position - 1).getUser_name());
            ((TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_yijian)).setText(data.get(position - 1).getRemark());
            ((TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_date)).setText(data.get(position - 1).getAction_date());

            // The view-images link appears only when the entry has at least one image. On click
            // the image list is copied into a String[] for the "img" extra.
            if (bean.getImgs() != null && bean.getImgs().size() > 0) {
                TextView textView = (TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_chakan_img);
                textView.setVisibility(View.VISIBLE);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] strings = new String[bean.getImgs().size()];
                        for (int i = 0; i < bean.getImgs().size(); i++) {
                            strings[i] = bean.getImgs().get(i);

                        }
                        Intent intent = new Intent(context, ImgChaKanActivity.class);
                        intent.putExtra("img", strings);
                        context.startActivity(intent);
                    }
                });
            } else {
                // The link is hidden explicitly because a recycled row may still show it from an
                // entry that had images.
                TextView textView = (TextView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_chakan_img);
                textView.setVisibility(View.GONE);
            }
            // Only the last entry hides item_shenpi_status_img1, using INVISIBLE so its space is
            // kept. Example: with three entries and a header, row 3 maps to index 2, which equals
            // data.size() - 1, so the image is hidden.
            if (position - 1 == data.size() - 1) {
                ((ImageView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_img1)).setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) ViewHolderUtils.getView(view, R.id.item_shenpi_status_img1)).setVisibility(View.VISIBLE);
            }
        }
        return view;

    }
}
