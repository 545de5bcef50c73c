/*
 * Shows an approval history as a vertical timeline, one row per HistoryListBean. Each bind fills
 * the node name, with a suffix chosen by approve_type, along with the approver, remark and date,
 * all looked up through ViewHolderUtils.getView. Rows that carry images get a link that starts
 * ImgChaKanActivity with those images. The connector images above and below each row are hidden at
 * the first and last positions so the line starts and ends cleanly.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.bean.NewShenPi;
import com.ixbero.shihua.utils.ViewHolderUtils;

import java.util.List;

public class NewShenpiedStutesAdapter extends android.widget.BaseAdapter {
    private List<NewShenPi.DataBean.HistoryListBean> data;
    private Context context;

    public NewShenpiedStutesAdapter(Context context, List<NewShenPi.DataBean.HistoryListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView and getItem are never reached for it.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final NewShenPi.DataBean.HistoryListBean bean = data.get(position);
        if (convertView == null) {
            // Inflates only when nothing is recycled. Every field and visibility below is set on
            // each bind because a recycled view keeps the previous row's state.
            convertView = View.inflate(context, R.layout.item_shenpi_status, null);
        }

        // 审批类型：1 购油，2 提油，3 换库
        if (bean.getApprove_type().equals("1")) {
            ((TextView) ViewHolderUtils.getView(convertView, R.id.item_shenpi_status_jiedian)).setText("审批节点：" + data.get(position).getJob_name() + "（购油）");
        } else if (bean.getApprove_type().equals("2")) {
            ((TextView) ViewHolderUtils.getView(convertView, R.id.item_shenpi_status_jiedian)).setText("审批节点：" + data.get(position).getJob_name() + "（提油）");
        } else if (bean.getApprove_type().equals("3")) {
            ((TextView) ViewHolderUtils.getView(convertView, R.id.item_shenpi_status_jiedian)).setText("审批节点：" + data.get(position).getJob_name() + "（换库）");
        } else {
            ((TextView) ViewHolderUtils.getView(convertView, R.id.item_shenpi_status_jiedian)).setText("审批节点：" + data.get(position).getJob_name());
        }
        ((TextView) ViewHolderUtils.getView(convertView, R.id.item_shenpi_status_person)).setText("审批人：" + data.get(position).getUser_name());
        ((TextView) ViewHolderUtils.getView(convertView, R.id.item_shenpi_status_yijian)).setText(data.get(position).getRemark());
        ((TextView) ViewHolderUtils.getView(convertView, R.id.item_shenpi_status_date)).setText(data.get(position).getAction_date());
        // The link is shown only when at least one image exists. Otherwise it is set GONE, so a
        // recycled row does not keep an old link.
        if (bean.getImgs() != null && bean.getImgs().size() > 0) {
            TextView textView = (TextView) ViewHolderUtils.getView(convertView, R.id.item_shenpi_status_chakan_img);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the image list into a String[] for the "img" intent extra. Every
                    // element must be a String, or the copy fails on click.
                    String[] img = new String[bean.getImgs().size()];
                    for (int i = 0; i < bean.getImgs().size(); i++) {
                        img[i] = bean.getImgs().get(i);
                    }
                    // The viewer receives the images as a String array under the "img" extra.
                    Intent intent = new Intent(context, ImgChaKanActivity.class);
                    intent.putExtra("img", img);
                    context.startActivity(intent);
                }
            });
        } else {
            ((TextView) ViewHolderUtils.getView(convertView, R.id.item_shenpi_status_chakan_img)).setVisibility(View.GONE);
        }

        // The last row hides its lower connector and the first row hides its upper one, so with a
        // single item both are hidden. INVISIBLE keeps their space so the dots stay aligned.
        if (position == data.size() - 1) {
            ((ImageView) ViewHolderUtils.getView(convertView, R.id.item_shenpi_status_img1)).setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) ViewHolderUtils.getView(convertView, R.id.item_shenpi_status_img1)).setVisibility(View.VISIBLE);
        }

        // Reset to VISIBLE for every other position, because a recycled first row would otherwise
        // keep the hidden connector.
        if (position == 0) {
            ((ImageView) ViewHolderUtils.getView(convertView, R.id.item_shenpi_status_img)).setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) ViewHolderUtils.getView(convertView, R.id.item_shenpi_status_img)).setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
