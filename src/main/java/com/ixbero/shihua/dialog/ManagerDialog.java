/*
 * Shows a list of BuyForm manager entries in a RecyclerView inside a BaseDialog titled for picking
 * a customer manager. The list and an optional click listener are stored first and only used when
 * show() builds a new KehuManagerAdapter, so both must be set before show().
 */
package com.ixbero.shihua.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.KehuManagerAdapter;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.util.List;

public class ManagerDialog extends BaseDialog {
    private List<BuyForm.DataBean.ManagerListBean> mData;

    private RecyclerView mRecyclerView;

    private BaseAdapter.OnItemClickListener onItemClickListener;

    public ManagerDialog(Context context) {
        super(context);
    }

    public void setListData(List<BuyForm.DataBean.ManagerListBean> data) {
        mData = data;
    }

    @Override
    protected void initView() {
        // Reuses the customer dialog's layout and RecyclerView id. Only the title and the adapter
        // built in initRecyclerView differ from CustomerDialog.
        setContentView(R.layout.dialog_customer);
        mRecyclerView = findViewById(R.id.dialog_customer_rlv);
        setTitle("选择客户经理");
    }

    @Override
    protected void initdata() {

    }

    @Override
    public void show() {
        super.show();
        // The adapter is rebuilt on every show from the current mData and listener.
        initRecyclerView();
    }

    private void initRecyclerView() {
        KehuManagerAdapter adapter = new KehuManagerAdapter(getContext(), R.layout.item_select_user, mData);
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
