/*
 * Lists NewZuHeYp goods in a combination, each row with a quantity stepper, a name and a line
 * total. Counts change in two ways. Typing goes through a single TextWatcher per text field, which
 * finds its item through the view tag. The stepper's add/sub callback sets the count directly and
 * removes the item when it reaches zero. After the callback or notifyPrice changes the list, the
 * owning NewZuHeFragment recomputes its totals and the adapter redraws.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.NewZuHeYp;
import com.ixbero.shihua.fragment.index.cuxiao.zuhe.NewZuHeFragment;
import com.ixbero.shihua.helper.ViewHolder;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.NumUtil;
import com.ixbero.shihua.view.AddSubButton1;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class NewZuHeAdapter extends CommonAdapter<NewZuHeYp> {

    private static final String TAG = NewZuHeAdapter.class.getSimpleName();
    private NewZuHeFragment newZuHeFragment;
    // Quantity fields that already carry a text watcher.
    private final Map<View, Boolean> watchedViews = new WeakHashMap<View, Boolean>();

    public NewZuHeAdapter(NewZuHeFragment newZuHeFragment, Context context, List<NewZuHeYp> dataList, int itemLayout) {
        super(context, dataList, itemLayout);
        this.newZuHeFragment = newZuHeFragment;
    }

    @Override
    public void current(ViewHolder holder, Object dataSource, int position) {
        final NewZuHeYp zuHeYp = ((NewZuHeYp) dataSource);

        final AddSubButton1 addSubButton = (AddSubButton1) holder.getView(R.id.item_zuhe_count_sl);
        // A watcher is added once per view, so it reads the item from this tag rather than a
        // captured one. The watcher then writes to whichever item the view shows now.
        addSubButton.getTextSL().setTag(zuHeYp);
        if (zuHeYp.getGoods_type().equals("1")) {
            addSubButton.setVisibility(View.INVISIBLE);
        } else {
            addSubButton.setVisibility(View.VISIBLE);
        }
        // This runs after the tag is updated, so if it changes the field's text, the watcher
        // writes the count back to this item and not to the row's previous one.
        addSubButton.setCurrentValue(zuHeYp.getCountSl());
        // WeakHashMap.put returns null only the first time a view is seen, so each text field gets
        // exactly one watcher. The weak keys let discarded views be collected.
        if (watchedViews.put(addSubButton.getTextSL(), Boolean.TRUE) == null) addSubButton.getTextSL().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text stores 0 but leaves the item in the list; only notifyPrice drops it
                // later. Text that is not a whole number makes new Integer throw
                // NumberFormatException.
                if (s.toString().length() == 0) {
                    ((NewZuHeYp) addSubButton.getTextSL().getTag()).setCountSl(0);
                    addSubButton.setCurrentValue1(0);
                } else {
                    ((NewZuHeYp) addSubButton.getTextSL().getTag()).setCountSl(new Integer(addSubButton.getTextSL().getText().toString().trim()));
                    addSubButton.setCurrentValue1(new Integer(addSubButton.getTextSL().getText().toString().trim()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        addSubButton.getTextSL().clearFocus();
        // Unlike the watcher, this listener is replaced on every bind and captures the item
        // directly. The fragment recomputes its totals after the list changes and before
        // notifyDataSetChanged redraws it.
        addSubButton.setOnAddSubListener(new AddSubButton1.OnAddSubListener() {
            @Override
            public void onBack(int type, int this_one_add_or_sub, int countSl) {
                zuHeYp.setCountSl(countSl);
                if (countSl == 0) {
                    data.remove(zuHeYp);
                }
                newZuHeFragment.setCountPrice();
                newZuHeFragment.setYHPrice();
                notifyDataSetChanged();
            }
        });


        ((TextView) holder.getView(R.id.item_zuhe_name)).setText(zuHeYp.getGoods_name());
        // The price string is parsed with new Float, so a count of 3 at "12.5" gives 37.5 before
        // formatting and the 元 suffix.
        float pric = zuHeYp.getCountSl() * new Float(zuHeYp.getGoods_price());

        ((TextView) holder.getView(R.id.item_zuhe_count_price)).setText(FloatUtil.subZeroAndDot(NumUtil.etostr(pric + "")) + "元");
    }

    /**
     * Removes zero-count items through the iterator, which avoids the
     * ConcurrentModificationException that list.remove would raise during iteration. It then
     * recomputes the totals and redraws.
     */
    public void notifyPrice() {
        Iterator<NewZuHeYp> iterator = data.iterator();
        while (iterator.hasNext()) {
            NewZuHeYp next = iterator.next();
            if (next.getCountSl() == 0) {
                iterator.remove();
            }
        }
        newZuHeFragment.setCountPrice();
        newZuHeFragment.setYHPrice();
        notifyDataSetChanged();
    }
}
