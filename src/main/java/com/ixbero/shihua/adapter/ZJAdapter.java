/*
 * Binds each payment line of a YikuForm into a row with a name and an amount EditText, and reports
 * edits to the owning ZiJinShenheFragment20. The fragment computes a running figure with getZX and
 * receives it through setZX. The row whose pay_name matches the direct-sale label is read-only,
 * and its position goes to the fragment. Every other row checks each change and reverts it when
 * getZX comes back negative.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.YikuForm;
import com.ixbero.shihua.fragment.pcenter.zijin.ZiJinShenheFragment20;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

public class ZJAdapter extends SimpleAdapter<YikuForm.DataBean.PayListBean>  {
    ZiJinShenheFragment20 ziJinShenheFragment20 ;
    public ZJAdapter(Context context, int layoutId, List<YikuForm.DataBean.PayListBean> datas,ZiJinShenheFragment20 ziJinShenheFragment29) {
        super(context, layoutId, datas);
        this.ziJinShenheFragment20 = ziJinShenheFragment29;
    }

    @Override
    protected void convert(BaseViewHolder holder, final YikuForm.DataBean.PayListBean item) {
        // A TextWatcher is added on every bind, so the holder is kept out of reuse. A reused
        // holder would carry a watcher tied to another item.
        holder.setIsRecyclable(false);
        TextView textView = holder.getTextView(R.id.zj_name);
        final EditText zj_et = holder.getEditText(R.id.zj_et);
        //限定两位小数
        EdittextUtils.to2(zj_et);
        textView.setText(item.getPay_name());
        zj_et.setText(item.getValue());
        // pay_name must be non-null here, because equals is called on it.
        if(item.getPay_name().equals("直销")){
            ziJinShenheFragment20.setZx_position(position);
            zj_et.setEnabled(false);

        }else{
            zj_et.setEnabled(true);
            zj_et.addTextChangedListener(new TextWatcher() {
                String mBefore;
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    mBefore = s == null ? "" : s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A negative result from getZX rejects the edit. The watcher is removed before
                    // setText restores mBefore, because otherwise setText would call
                    // afterTextChanged again, and the cursor is then put at the end of the
                    // restored text.
                    BigDecimal zx = ziJinShenheFragment20.getZX(item,s.toString(), null);
                    if(zx.compareTo(new BigDecimal(0))<0){
                        zj_et.removeTextChangedListener(this);
                        zj_et.setText(mBefore);
                        zj_et.setSelection(mBefore.length());
                        zj_et.addTextChangedListener(this);
                        ToastUtils.show(context,"总金额超过汇款总额，请重新填写");
                    }else{
                        ziJinShenheFragment20.setZX(zx.toString());
                        // Storing the accepted text on the item lets setText in convert show it
                        // again on the next bind.
                        item.setValue(s.toString());
                    }
                }
            });
        }

}}
