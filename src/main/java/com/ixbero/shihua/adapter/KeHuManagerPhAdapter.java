/*
 * Binds a KHManagerPh ranking row: an assessment marker, serial number, name, level, monthly
 * sales, completion rate with "%", and a Picasso-loaded icon. The icon falls back to a platform
 * drawable when no URL is given.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.KHManagerPh;

import java.util.List;

public class KeHuManagerPhAdapter extends SimpleAdapter<KHManagerPh> {

    public KeHuManagerPhAdapter(Context context, int layoutId, List<KHManagerPh> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, KHManagerPh item) {

        // The marker shows only when is_assess is "1". Any other value makes it INVISIBLE, which
        // keeps its layout space, unlike GONE. getIs_assess() must not be null.
        if (item.getIs_assess().equals("1")){
            viewHoder.getTextView(R.id.item_kehujinli_shifoudp).setVisibility(View.VISIBLE);
        }else{
            viewHoder.getTextView(R.id.item_kehujinli_shifoudp).setVisibility(View.INVISIBLE);

        }
        viewHoder.getTextView(R.id.item_kehujinli_paimin).setText(item.getSerial_no());
        viewHoder.getTextView(R.id.item_kehujinli_name).setText(item.getManager_name());
        viewHoder.getTextView(R.id.item_kehujinli_zhiwei).setText(item.getManager_level());
        viewHoder.getTextView(R.id.item_kehujinli_ds).setText(item.getMonth_sale());
        // The rate is shown as returned with "%" appended; for example, "85" becomes "85%".
        viewHoder.getTextView(R.id.item_kehujinli_wcl).setText(item.getComplate_rate()+"%");
        // An empty manager URL cancels any pending Picasso request for the icon and puts back the
        // layout's default icon before returning.
        if(TextUtils.isEmpty(item.getManager_url())){
            Picasso.with(context).cancelRequest(viewHoder.getImageView(R.id.item_kehujinli_icon));
            viewHoder.getImageView(R.id.item_kehujinli_icon).setImageResource(android.R.drawable.ic_menu_myplaces);
            return;
        }
        // Only a non-empty URL reaches this line. Picasso's into() replaces any earlier request
        // bound to the same ImageView.
        Picasso.with(context).load(item.getManager_url()).into(viewHoder.getImageView(R.id.item_kehujinli_icon));
    }
}
