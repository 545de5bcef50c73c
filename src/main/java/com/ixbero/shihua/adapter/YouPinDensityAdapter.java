/*
 * Builds a three-level nested list. Each outer row shows a store address and a collapsible section
 * holding a vertical list of oil depots, and each depot row holds a two-column grid of oil items
 * with their densities. Outer convert passes the item's depot list to YouStoreAdapter, whose
 * convert passes each depot's price list to YouPropertyAdapter.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.YouPinDensity;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.util.List;

public class YouPinDensityAdapter extends SimpleAdapter<YouPinDensity> {
    public YouPinDensityAdapter(Context context, int layoutId, List<YouPinDensity> list) {
        super(context, layoutId, list);
    }

    private String flag="0";

    @Override
    protected void convert(BaseViewHolder holder, final YouPinDensity youPinDensity) {
        holder.getTextView(R.id.item_youpindensity_oil_address).setText(youPinDensity.getStore_address());
        // These views are captured as finals so that the click listener below acts on this row's
        // own section, label and arrow.
        final View view=holder.getView(R.id.item_youpindensity_oil_rl);
        final TextView textView=holder.getTextView(R.id.textview);
        final ImageView imageView =holder.getImageView(R.id.imageview);
        holder.getView(R.id.item_youpindensity_oil_layout).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Visibility flips from its own current state, while the label and arrow are
                  // chosen from the label text. The two stay in step only if the label reads "展开"
                  // whenever the section is hidden.
                  view.setVisibility(view.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                  // The trimmed label text picks the direction. "展开" switches to "收起" with the up
                  // arrow, and any other text switches back to "展开" with the down arrow.
                  if (textView.getText().toString().trim().equals("展开")) {
                      textView.setText("收起");
                      imageView.setImageResource(R.mipmap.shang_jiantou_tiyou);
                  }else {
                      textView.setText("展开");
                      imageView.setImageResource(R.mipmap.xia_jiantou_tiyou);
                  }
              }
          }
                );
        RecyclerView rv = (RecyclerView) holder.getView(R.id.item_youpindensity_lcv_layout_rv);
        rv.setHasFixedSize(true);
        // Every bind gives the nested list a new layout manager and a new YouStoreAdapter over
        // this item's depot list.
        rv.setLayoutManager(new FullyLinearLayoutManager(context));
        rv.setAdapter(new YouStoreAdapter(context,R.layout.item_youpin_density_youku, youPinDensity.getOilStoreList()));
    }

    /**
     * 油品属性
     */
    private class YouPropertyAdapter extends SimpleAdapter<YouPinDensity.OilPriceList> {
        public YouPropertyAdapter(Context context, int layoutId, List<YouPinDensity.OilPriceList> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, YouPinDensity.OilPriceList bean) {
            holder.getTextView(R.id.you_name).setText(bean.getOil_item_name());
            // The unit is appended to the density, so a value of 835 reads "835kg/m³".
            holder.getTextView(R.id.you_density).setText(bean.getOil_density()+"kg/m³");
        }
    }

    /**
     * 油库
     */
    private class YouStoreAdapter extends SimpleAdapter<YouPinDensity.OilStoreList> {

        public YouStoreAdapter(Context context, int layoutId, List<YouPinDensity.OilStoreList> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, YouPinDensity.OilStoreList bean) {
            holder.getTextView(R.id.store_name).setText(bean.getStore_name());
            RecyclerView rv = (RecyclerView) holder.getView(R.id.store_you_property);
            rv.setHasFixedSize(true);
            // Each depot's oil items are laid out two per row, so five items fill three rows.
            rv.setLayoutManager(new GridLayoutManager(context,2));
            rv.setAdapter(new YouPropertyAdapter(context,R.layout.item_you_property, bean.getOil_price_list()));
        }
    }
}
