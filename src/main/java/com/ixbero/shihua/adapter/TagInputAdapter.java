/*
 * Binds an editable field to each TagInputListBean and writes what the user types straight back
 * into that bean's tag value, so the list itself holds the form state. Each bind detaches the
 * previous watcher kept in the EditText's tag, sets the text, then attaches a fresh watcher tied
 * to the current item.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.KeHuJianDangV2;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.LogU;

import java.util.List;

public class TagInputAdapter extends SimpleAdapter<KeHuJianDangV2.DataBean.TagInputListBean> {

    public TagInputAdapter(Context context, int layoutId, List<KeHuJianDangV2.DataBean.TagInputListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, final KeHuJianDangV2.DataBean.TagInputListBean item) {
        holder.getTextView(R.id.ac_tongxundizhi_tv).setText(item.getTag_name());
        EditText editText = (EditText) holder.getView(R.id.ac_kehumingcheng_et);

        // Drop the watcher left over from a recycled row before setting the text
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // A null or empty tag value gives an empty field. Otherwise the value goes through
        // FloatUtil.subZeroAndDot before it is shown.
        if (!TextUtils.isEmpty(item.getTag_value())) {
            editText.setText(FloatUtil.subZeroAndDot(item.getTag_value() + ""));
        } else {
            editText.setText("");
        }

        // Attached only after the setText above, so filling the field from the bean does not write
        // back into it.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text is trimmed before it is stored: whitespace-only input stores "", and " 12 "
                // stores "12".
                if (charSequence.toString().trim().length() == 0) {
                    item.setTag_value("");
                    LogU.e(TAG, item.toString());
                } else {
                    item.setTag_value(charSequence.toString().trim());
                    LogU.e(TAG, item.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        editText.addTextChangedListener(watcher);
        // Kept in the tag so the next bind of this view can find and remove it; otherwise a
        // recycled field would keep updating the bean of the row it showed before.
        editText.setTag(watcher);
    }
}
