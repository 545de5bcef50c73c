/*
 * Binds editable lead-seal rows inside sliding menus and keeps each QianFengBean's seal_content in
 * step with its EditText. convert wires each row: delete asks for confirmation, then removes the
 * bean and posts a refresh event. Scan opens a capture screen for a result, and typing writes
 * straight into the bean. updateItem is the way back in, copying a returned bean's content into
 * the matching list entry and its on-screen EditText. mItemView is shared across rows so that one
 * row can close another row's opened menu.
 */
package com.ixbero.shihua.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.HWCaptureActivity;
import com.ixbero.shihua.bean.CodeContants;
import com.ixbero.shihua.bean.MessageEvent;
import com.ixbero.shihua.bean.QianFengBean;
import com.ixbero.shihua.view.SlidingMenu;
import com.ixbero.shihua.view.SlidingMenuAdatapte;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QianFengAdapter extends SlidingMenuAdatapte<QianFengBean> {

    /**
     * This is the last SlidingMenu that reported open, shared by every row's listener so that a
     * click on a different menu can close it.
     */
    private SlidingMenu mItemView;
    /**
     * updateItem uses this to reach the visible row views, and its layout manager must be a
     * LinearLayoutManager or the cast throws.
     */
    RecyclerView recyclerView;

    public QianFengAdapter(Context context, int itemID, boolean isOpen, List<QianFengBean> datas,RecyclerView recyclerView) {
        super(context, itemID, isOpen, datas);
        this.recyclerView = recyclerView;
    }
    @Override
    protected void convert(BaseViewHolder holder, final QianFengBean item) {
        // addTextChangedListener below adds a watcher on every bind rather than replacing one.
        // Keeping holders out of recycling stops a reused EditText from writing edits into the
        // beans of earlier rows.
        holder.setIsRecyclable(false);
        holder.getTextView(R.id.name).setText(item.getSeal_no()+"#铅封");
        holder.getEditText(R.id.content).setText(item.getSeal_content());
        holder.getTextView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(item);
            }
        });
        ((SlidingMenu) holder.getView(R.id.slidingMenu)).setOnMyListener(new SlidingMenu.Mylistener() {
            @Override
            public void onlick(SlidingMenu v) {
                if (mItemView != null && mItemView != v) {//如果上一个不为空说明上一个开着，那就关闭
                    mItemView.closeMenu();
                }
            }

            @Override
            public void open(SlidingMenu v) {
                mItemView = v;//mItemView记录，下个view进行判断
            }
        });

        holder.getImageView(R.id.scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HWCaptureActivity.class);
                Bundle bundle = new Bundle();
                // The item travels as the "seal" extra with request code SCAN_SEAL_NO. context must
                // be an Activity, or the cast throws.
                bundle.putSerializable("seal", item);
                intent.putExtras(bundle);
                ((Activity) context).startActivityForResult(intent, CodeContants.SCAN_SEAL_NO);
            }
        });

        final EditText editText = holder.getEditText(R.id.content);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus copies the text back only when it is non-empty. The TextWatcher
                // below already writes every edit, including one that empties the field.
                if (!hasFocus) {
                    String content = editText.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        item.setSeal_content(content);
                    }
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                item.setSeal_content(s.toString());
            }
        });
    }

    private void showDeleteDialog(final QianFengBean qianFengBean){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This removes the first entry equal to the bean, then redraws the whole list. It
                // then posts reflush_qianfeng on the default EventBus for subscribers elsewhere.
                datas.remove(qianFengBean);
                notifyDataSetChanged();
                EventBus.getDefault().post(new MessageEvent("reflush_qianfeng"));
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public void updateItem(QianFengBean qianFengBean){

        Log.d("seal",qianFengBean.toString());
        for (int i = 0; i < datas.size(); i ++){
            // Matches by seal_no with ==, updates only the first match, then returns. The child
            // index is the list position minus the first visible position: position 5 with first
            // visible 3 is child 2. Off-screen rows change only in the data and pick up the value
            // on their next bind.
            if (datas.get(i).getSeal_no() == qianFengBean.getSeal_no()){
                datas.get(i).setSeal_content(qianFengBean.getSeal_content());
                int first =  ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int position = i - first;

                if (position >= 0 && position < recyclerView.getChildCount()){
                    View child = recyclerView.getChildAt(position);
                    EditText editText = (EditText) child.findViewById(R.id.content);
                    // Setting the text also fires the row's TextWatcher, which writes the same
                    // content into its bean again.
                    editText.setText(qianFengBean.getSeal_content());
                }
                return;
            }
        }
    }

}
