/*
 * Binds a list of Kefu items to one of three row layouts, chosen by each item's getType() value.
 * That value serves both as the Android view type and as the switch key in getView. Because
 * getViewTypeCount reports 3, the list keeps a separate recycle pool per type, so a recycled view
 * handed to getView was inflated for the same type and can be refilled without inflating again.
 * Type 0 rows fill time, content and four extra strings, while types 1 and 2 fill only time and
 * content, each looked up through ViewHolderUtils.getView.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.Kefu;
import com.ixbero.shihua.utils.ViewHolderUtils;
import com.ixbero.shihua.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class KefuAdapter extends android.widget.BaseAdapter {
    private Context context;
    private List<Kefu> data;

    public KefuAdapter(Context context, ArrayList<Kefu> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows, so the adapter can be built before
        // any data arrives.
        return data == null || data.size() == 0 ? 0 : data.size();
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getType() can return; the switch in getView handles 0, 1 and 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Decides both the recycle pool a row goes to and the layout inflated in getView, so
        // values have to lie in 0..2.
        return data.get(position).getType();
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
    public View getView(int position, View conertView, final ViewGroup parent) {

        Kefu kefu = data.get(position);
        int type = getItemViewType(position);
        // Inflation happens only for a fresh row; a recycled view already carries the layout for
        // this type.
        if (conertView == null) {
            switch (type) {
                case 0:
                    conertView = View.inflate(context, R.layout.item_kefu1, null);
                    break;
                case 1:
                    conertView = View.inflate(context, R.layout.item_kefu2, null);
                    break;
                case 2:
                    conertView = View.inflate(context, R.layout.item_kefu3, null);
                    break;
            }
        }
        final CircleImageView img = ViewHolderUtils.getView(conertView, R.id.img);
        // Only the type 0 layout holds tv1 through tv4; the other two types set just time and
        // content.
        if (type == 0) {
            ((TextView) ViewHolderUtils.getView(conertView, R.id.tv_time)).setText(kefu.getTime());
            ((TextView) ViewHolderUtils.getView(conertView, R.id.tv_content)).setText(kefu.getContent());
            ((TextView) ViewHolderUtils.getView(conertView, R.id.tv1)).setText(kefu.getStr1());
            ((TextView) ViewHolderUtils.getView(conertView, R.id.tv2)).setText(kefu.getStr2());
            ((TextView) ViewHolderUtils.getView(conertView, R.id.tv3)).setText(kefu.getStr3());
            ((TextView) ViewHolderUtils.getView(conertView, R.id.tv4)).setText(kefu.getStr4());
        } else if (type == 1) {
            TextView tv_time = ViewHolderUtils.getView(conertView, R.id.tv_time);
            tv_time.setText(kefu.getTime());
            TextView tv_content = ViewHolderUtils.getView(conertView, R.id.tv_content);
            tv_content.setText(kefu.getContent());
        } else if (type == 2) {
            ((TextView) ViewHolderUtils.getView(conertView, R.id.tv_time)).setText(kefu.getTime());
            ((TextView) ViewHolderUtils.getView(conertView, R.id.tv_content)).setText(kefu.getContent());
        }
        return conertView;
    }
}
