/*
 * Builds an editable price form with one row per oil type, where three EditTexts write the ccj,
 * jnj and xsj values straight back into the bean through TextWatchers. A row whose competitor_id
 * matches the item before it hides its header layout, so consecutive items of one competitor
 * appear under a single heading; the list has to be ordered by competitor for this grouping to
 * hold. When an item's price type list has exactly one entry, only the xsj field is shown. The
 * caller reads the entered prices from the beans afterwards.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.DailyNewspaper;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.LogU;

import java.util.List;

public class MeiRiYiBaoTiJiaoAdapter extends SimpleAdapter<DailyNewspaper.DataBean.OilTypeListBean> {

    public MeiRiYiBaoTiJiaoAdapter(Context context, int layoutId, List<DailyNewspaper.DataBean.OilTypeListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(BaseViewHolder holder, final DailyNewspaper.DataBean.OilTypeListBean data) {
        final LinearLayout layout = (LinearLayout) holder.getView(R.id.item_kecunqianren2_linearlayout1);
        final TextView youku = holder.getTextView(R.id.item_kecunqianren2_youku);
        final TextView oil_type = holder.getTextView(R.id.oil_type);

        youku.setText(data.getCompetitor_name());
        oil_type.setText(data.getUnit_name());
        final EditText et_chuchangjia = holder.getView(R.id.et_chuchangjia);
        final EditText et_jinningjia = holder.getView(R.id.et_jinningjia);
        final EditText et_xiaoshoujia = holder.getView(R.id.et_xiaoshoujia);
        EdittextUtils.to3(et_chuchangjia);
        EdittextUtils.to3(et_jinningjia);
        EdittextUtils.to3(et_xiaoshoujia);

        final LinearLayout layout_chuchangjia = holder.getView(R.id.layout_chuchangjia);
        final LinearLayout layout_jinningjia = holder.getView(R.id.layout_jinningjia);
        final LinearLayout layout_xiaoshoujia = holder.getView(R.id.layout_xiaoshoujia);
        // A size of exactly 1 shows only the xsj field; any other size, including 0, shows all
        // three.
        if(data.getPrice_type_list().size() == 1){
            layout_chuchangjia.setVisibility(View.GONE);
            layout_jinningjia.setVisibility(View.GONE);
            layout_xiaoshoujia.setVisibility(View.VISIBLE);
        }else{
            layout_chuchangjia.setVisibility(View.VISIBLE);
            layout_jinningjia.setVisibility(View.VISIBLE);
            layout_xiaoshoujia.setVisibility(View.VISIBLE);
        }

        //先移除复用的edittext上保存在tag中的旧textWatcher
        if ((et_chuchangjia.getTag() instanceof TextWatcher)) {
            et_chuchangjia.removeTextChangedListener((TextWatcher) et_chuchangjia.getTag());
        }
        if ((et_jinningjia.getTag() instanceof TextWatcher)) {
            et_jinningjia.removeTextChangedListener((TextWatcher) et_jinningjia.getTag());
        }
        if ((et_xiaoshoujia.getTag() instanceof TextWatcher)) {
            et_xiaoshoujia.removeTextChangedListener((TextWatcher) et_xiaoshoujia.getTag());
        }

        // Zero or negative stored values show as an empty field, so an unset price appears blank
        // rather than as 0.
        if (data.getCcj() > 0) {
            et_chuchangjia.setText(FloatUtil.subZeroAndDot(data.getCcj() + ""));
        }else {
            et_chuchangjia.setText("");
        }
        if (data.getJnj() > 0) {
            et_jinningjia.setText(FloatUtil.subZeroAndDot(data.getJnj() + ""));
        }else {
            et_jinningjia.setText("");
        }
        if (data.getXsj() > 0) {
            et_xiaoshoujia.setText(FloatUtil.subZeroAndDot(data.getXsj() + ""));
        }else {
            et_xiaoshoujia.setText("");
        }

        // Each bind creates new watchers that capture this item's data, so edits always land in
        // the bean now shown in the row.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the field stores 0, which the bind above shows as blank again.
                if (s.toString().trim().length() == 0) {
                    data.setCcj(0);
                    LogU.e(TAG, data.toString());
                } else {
                    // Non-empty text is parsed as a double and stored on every keystroke; typing
                    // 12.5 stores 1, then 12, then 12.5.
                    double quantity = new Double(s.toString().trim());

                    data.setCcj(quantity);
                    LogU.e(TAG, data.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };


        //然后设置edittext的textwath
        et_chuchangjia.addTextChangedListener(textWatcher);

        //再把textWatcher保存到edittext的tag中
        et_chuchangjia.setTag(textWatcher);

        // Same pattern as the ccj watcher, writing into jnj.
        TextWatcher textWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().trim().length() == 0) {
                    data.setJnj(0);
                    LogU.e(TAG, data.toString());
                } else {
                    double quantity = new Double(s.toString().trim());

                    data.setJnj(quantity);
                    LogU.e(TAG, data.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };


        //然后设置edittext的textwath
        et_jinningjia.addTextChangedListener(textWatcher1);

        //再把textWatcher1保存到edittext的tag中
        et_jinningjia.setTag(textWatcher1);

        // Same pattern again, writing into xsj.
        final TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().trim().length() == 0) {
                    data.setXsj(0);
                    LogU.e(TAG, data.toString());
                } else {
                    double quantity = new Double(s.toString().trim());

                    data.setXsj(quantity);
                    LogU.e(TAG, data.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        //然后设置edittext的textwath
        et_xiaoshoujia.addTextChangedListener(textWatcher2);

        //再把textWatcher2保存到edittext的tag中
        et_xiaoshoujia.setTag(textWatcher2);

        // The first row always shows its header because there is no earlier item to compare with.
        if (position == 0) {
            layout.setVisibility(View.VISIBLE);
        } else {

            // The header check compares with the item one place earlier in datas and calls equals
            // on this item's competitor_id, so that id is expected to be non-null.
            String lastCompetitor_id = datas.get(position - 1).getCompetitor_id();
            String competitor_id = data.getCompetitor_id();
            if (competitor_id.equals(lastCompetitor_id)) {//如果本条记录的competitor_id与上一条一致则隐藏抬头
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

}
