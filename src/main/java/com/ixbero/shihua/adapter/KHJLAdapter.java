/*
 * Binds a Manager into a row. The avatar is loaded by Picasso into a CircleImageView when the
 * picture URL is non-empty, or set to the bundled touxiang mipmap otherwise. The manager name is
 * shown as is, the id after "编号：", the area after "责任辖区：", and the level followed by "客户经理".
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.Manager;
import com.ixbero.shihua.view.CircleImageView;

import java.util.List;

public class KHJLAdapter extends SimpleAdapter<Manager> {

    public KHJLAdapter(Context context, int layoutId, List<Manager> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, Manager item) {
        CircleImageView headIv = (CircleImageView) viewHoder.getView(R.id.item_huileyuan_kehujl_touxiang);
        // TextUtils.isEmpty treats both null and "" as empty, so either case selects the bundled
        // placeholder.
        if (!TextUtils.isEmpty(item.getPic_url()))
            Picasso.with(context).load(item.getPic_url()).into(headIv);
        else
            headIv.setImageResource(R.mipmap.touxiang);

        viewHoder.getTextView(R.id.item_huileyuan_kehujl_name).setText(item.getManager_name());
        viewHoder.getTextView(R.id.item_huileyuan_kehujl_bianhao).setText("编号："+item.getManager_id());
        viewHoder.getTextView(R.id.item_huileyuan_kehujl_xiaqu).setText("责任辖区："+item.getArea_name());
        viewHoder.getTextView(R.id.item_huileyuan_kehujl_level).setText(item.getManager_level()+"客户经理");

    }

}
