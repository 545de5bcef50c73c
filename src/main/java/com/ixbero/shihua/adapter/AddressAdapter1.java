/*
 * Binds saved addresses to rows for a host that must be AddressGuanLiActivity, whose customerId
 * field supplies the customer id and whose refresh reloads the list. Deletion goes through a
 * confirmation dialog before the DELETEADDRESS request; setting a default updates the local list
 * at once and then posts to DEFAULTADDRESS. After either request succeeds, the server's status
 * message is toasted and the host is refreshed. Editing opens AddNewAdrActivity with the Address
 * and the customer id.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.AddressGuanLiActivity;
import com.ixbero.shihua.activity.pcenter.setting.AddNewAdrActivity;
import com.ixbero.shihua.bean.Address;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.helper.ViewHolder;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class AddressAdapter1 extends CommonAdapter<Address>
{
    public AddressAdapter1(Context context, List<Address> data, int layoutId)
    {
        super(context, data, layoutId);
    }

    @Override
    public void current(ViewHolder viewHolder, Object object, int position)
    {
        final Address address = (Address) object;
        ((TextView)viewHolder.getView(R.id.item_shouhuo_address)).setText(address.getAddr_province()  + address.getAddr_city() + address.getAddr_area() + address.getAddr_detail());
        ((TextView)viewHolder.getView(R.id.item_shouhuo_phone)).setText(address.getAddr_tel());
        ((TextView)viewHolder.getView(R.id.item_shouhuo_name)).setText(address.getAddr_person());
        ((TextView)viewHolder.getView(R.id.item_shouhuo_delete)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The tap only opens the dialog; the delete request is made from its positive
                // button.
                showDialog(address);
            }
        });

        ((TextView)viewHolder.getView(R.id.item_shouhuo_edit)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(context, AddNewAdrActivity.class);
                intent.putExtra("address_bean",address);
                // The cast to AddressGuanLiActivity appears at every customerId read, so this
                // adapter throws ClassCastException under any other host.
                intent.putExtra("customer_id",((AddressGuanLiActivity)context).customerId);
                context.startActivity(intent);
            }
        });
        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.item_shouhuo_moren);
        // addr_default must be non-null; anything but "1" leaves the box unchecked.
        checkBox.setChecked(address.getAddr_default().equals("1"));
        checkBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clear, then mark the tapped entry, then redraw: this order leaves exactly one
                // entry at "1" in the local list, so tapping the third of four rows yields
                // "0","0","1","0" before the server is told.
                clear();
                address.setAddr_default("1");
                notifyDataSetChanged();
                requestDefaultAddress(address.getAddr_id(),((AddressGuanLiActivity) context).customerId);
            }
        });

    }

    private void clear()
    {
        for(Address address : data)
        {
            address.setAddr_default("0");
        }
    }

    /**
     * The positive button sends the delete and dismisses; the negative one only dismisses. The
     * dialog is built on the adapter's context, so it needs a live activity to show on.
     */
    protected void showDialog(final Address address) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestDeleteAddress(address.getAddr_id(),((AddressGuanLiActivity) context).customerId);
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

    /**
     * Sends addr_id as an int and customer_id as a string; only the success path is handled here,
     * refreshing the host so the removed row can go away once the host reloads.
     */
    private void requestDeleteAddress(int id,String kehuid)
    {
        HashMap<String, Object> param = new HashMap<>();
        param.put("addr_id", id);
        param.put("customer_id", kehuid);
        OkHttpHelper.getInstance().post(Contants.API.DELETEADDRESS,
                param, new SpotsCallback<BaseBean<Object>>(context)
                {
                    @Override
                    public void onSuccess(String response, BaseBean<Object> addressBaseBean) throws IOException
                    {
                        ToastUtils.show(context, addressBaseBean.getStatus().getMessage());
                        ((AddressGuanLiActivity) context).refresh();
                    }
                });
    }
    private void requestDefaultAddress(int id,String kehuid)
    {
        HashMap<String, Object> param = new HashMap<>();
        param.put("addr_id", id);
        param.put("customer_id", kehuid);
        // The request names only the tapped address; the other entries' "0" values were set
        // locally by clear.
        param.put("addr_default", "1");
        OkHttpHelper.getInstance().post(Contants.API.DEFAULTADDRESS,
                param, new SpotsCallback<BaseBean<Object>>(context)
                {
                    @Override
                    public void onSuccess(String response, BaseBean<Object> addressBaseBean) throws IOException
                    {
                        ToastUtils.show(context, addressBaseBean.getStatus().getMessage());
                        ((AddressGuanLiActivity) context).refresh();
                    }
                });
    }
}
