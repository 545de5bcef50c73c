/*
 * Binds personal-centre function entries: each row shows a title and an icon. The icon comes
 * either from a remote URL loaded with Picasso or from a local resource id, depending on a flag
 * fixed at construction.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.PersonItem;

import java.util.List;

public class ToolAdapter extends SimpleAdapter<PersonItem> {

    /**
     * Stays false when the three-argument constructor is used, so those adapters always take the
     * remote-URL path.
     */
    private boolean isGD;

    public ToolAdapter(Context context, int layoutId, List<PersonItem> datas, boolean isGD) {
        super(context, layoutId, datas);
        this.isGD = isGD;
    }
    public ToolAdapter(Context context, int layoutId, List<PersonItem> datas) {
        super(context, layoutId, datas);
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param personItem
     */
    @Override
    protected void convert(BaseViewHolder holder, PersonItem personItem) {
        holder.getTextView(R.id.item_person_center_gn_text).setText(personItem.getTitle());
        ImageView mImg = holder.getImageView(R.id.item_person_center_gn_iv);
        // When the URL is empty the image view is left as it was.
        if (!isGD) {
            if (!TextUtils.isEmpty(personItem.getPic_url())) {
                Picasso.with(context).load(personItem.getPic_url()).into(mImg);
            }
        } else {
            mImg.setImageResource(personItem.getImg());
        }
    }
}
