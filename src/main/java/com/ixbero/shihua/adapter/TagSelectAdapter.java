package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jiandang.KeHuJianDangV2Activity;
import com.ixbero.shihua.bean.KeHuJianDangV2;

import java.util.ArrayList;
import java.util.List;

public class TagSelectAdapter extends SimpleAdapter<KeHuJianDangV2.DataBean.TagSelectListBean> {
    /**
     * Options for the next dialog. Every bind and every click replaces this list.
     */
    private List<KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList = new ArrayList<>();

    private KeHuJianDangV2Activity keHuJianDangV2Activity = new KeHuJianDangV2Activity();

    public TagSelectAdapter(Context context, int layoutId, List<KeHuJianDangV2.DataBean.TagSelectListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, final KeHuJianDangV2.DataBean.TagSelectListBean item) {
        // After a scroll this holds the options of the last bound row, not of any particular
        // visible one.
        tagDataBeanList = item.getTag_data();
        holder.getTextView(R.id.ac_tongxundizhi_tv).setText(item.getTag_name());

        final TextView textview = holder.getTextView(R.id.select_textview);
        holder.getView(R.id.select_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Use the options of the clicked row, not of the last bound row
                tagDataBeanList = item.getTag_data();
                showSelectTypeList(selectTypeListBeanListDataToArray(), textview, item);
            }
        });

    }

    /**
     * Shows one entry per option. The chosen option's text goes into the TextView of the row that
     * opened the dialog and its id into that row's tag_value. which indexes tagDataBeanList, so
     * that list must not change between building the labels and the pick.
     */
    private void showSelectTypeList(String[] typeListStrings, final TextView textview, final KeHuJianDangV2.DataBean.TagSelectListBean item) {

        new AlertDialog.Builder(context).setTitle("选择").setItems(typeListStrings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean bean = tagDataBeanList.get(which);
                textview.setText(bean.getText());
                item.setTag_value(bean.getId());

            }
        }).show();
    }

    /**
     * Labels are built in list order, so dialog index i matches tagDataBeanList.get(i). An empty
     * list gives a dialog with no entries.
     */
    private String[] selectTypeListBeanListDataToArray() {
        String[] strings = new String[tagDataBeanList.size()];

        for (int i = 0; i < strings.length; i++) {
            strings[i] = tagDataBeanList.get(i).getText();
        }
        return strings;
    }
}
