/*
 * Shows a list of BuyForm customer entries in a RecyclerView inside a BaseDialog titled for
 * picking a customer. Callers pass the list through setListData and a click listener through
 * setOnItemClickListener. Both are read only when show() runs, which builds a fresh KehuAdapter
 * from them, so they must be set before show() to take effect.
 */
package com.ixbero.shihua.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.KehuAdapter;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.util.List;

public class CustomerDialog extends BaseDialog {
    private List<BuyForm.DataBean.CustomerListBean> mData;

    private BaseAdapter.OnItemClickListener onItemClickListener;

    private RecyclerView mRecyclerView;

    public CustomerDialog(Context context) {
        super(context);
    }

    public void setListData(List<BuyForm.DataBean.CustomerListBean> data) {
        mData = data;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_customer);
        mRecyclerView = findViewById(R.id.dialog_customer_rlv);
        setTitle("选择客户");
    }

    @Override
    protected void initdata() {

    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() and uses the mRecyclerView found in initView. A new adapter is
        // built on every show, so the dialog picks up a list that changed between shows.
        initRecyclerView();
    }

    private void initRecyclerView() {
        KehuAdapter adapter = new KehuAdapter(getContext(), R.layout.item_select_user, mData);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        if (onItemClickListener != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }
    }

    public void setOnItemClickListener(BaseAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void initListener() {

    }
}
