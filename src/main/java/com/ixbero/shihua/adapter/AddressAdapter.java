/*
 * Binds saved delivery addresses to list rows and turns row taps into edits, deletions and default
 * changes. The full address line is province, city, area and detail joined with no separator.
 * Delete and default changes post to the server at once with the address id and the host's kehuId,
 * and each success toasts the server's status message and asks the host to reload through
 * refreshHost. Editing opens AddNewAdrActivity with the Address and the customer id as extras.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.yidanyiti.NewShouHuoAdrActivity;
import com.ixbero.shihua.activity.pcenter.setting.AddNewAdrActivity;
import com.ixbero.shihua.activity.pcenter.setting.ShouHuoAdrActivity;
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

/**
 * Address rows hosted by ShouHuoAdrActivity or NewShouHuoAdrActivity; kehuId and refresh() come
 * from whichever of the two is the context.
 */
public class AddressAdapter extends CommonAdapter<Address>
{
    public AddressAdapter(Context context, List<Address> data, int layoutId)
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
                // The request goes out straight away on tap, with no confirmation step.
                requestDeleteAddress(address.getAddr_id(), kehuId());
            }
        });

        ((TextView)viewHolder.getView(R.id.item_shouhuo_edit)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(context, AddNewAdrActivity.class);
                intent.putExtra("address_bean",address);
                intent.putExtra("customer_id",kehuId());
                context.startActivity(intent);
            }
        });
        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.item_shouhuo_moren);
        // addr_default must be non-null; only "1" shows as checked.
        checkBox.setChecked(address.getAddr_default().equals("1"));
        checkBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The list is updated before the request so the tick moves at once: clear sets
                // every entry to "0", the tapped one is set to "1", and the rows are redrawn;
                // after a success the host is asked to reload as well.
                clear();
                address.setAddr_default("1");
                notifyDataSetChanged();
                requestDefaultAddress(address.getAddr_id(),kehuId());
            }
        });

    }

    private String kehuId()
    {
        // Any context that is not a NewShouHuoAdrActivity is cast to ShouHuoAdrActivity, so a
        // third kind of host throws ClassCastException here.
        return context instanceof NewShouHuoAdrActivity ? ((NewShouHuoAdrActivity) context).kehuId : ((ShouHuoAdrActivity) context).kehuId;
    }

    private void refreshHost()
    {
        // Follows the same two-host rule as kehuId.
        if (context instanceof NewShouHuoAdrActivity) ((NewShouHuoAdrActivity) context).refresh(); else ((ShouHuoAdrActivity) context).refresh();
    }

    private void clear()
    {
        for(Address address : data)
        {
            address.setAddr_default("0");
        }
    }

    /**
     * Posts addr_id as an int and customer_id as a string to DELETEADDRESS; only the success
     * callback is overridden, so what a failed call does is left to SpotsCallback.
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
                        refreshHost();
                    }
                });
    }
    private void requestDefaultAddress(int id,String kehuid)
    {
        HashMap<String, Object> param = new HashMap<>();
        param.put("addr_id", id);
        param.put("customer_id", kehuid);
        // addr_default is always "1" here; the request names only the tapped address, so the other
        // entries' "0" values exist only in the local list.
        param.put("addr_default", "1");
        OkHttpHelper.getInstance().post(Contants.API.DEFAULTADDRESS,
                param, new SpotsCallback<BaseBean<Object>>(context)
                {
                    @Override
                    public void onSuccess(String response, BaseBean<Object> addressBaseBean) throws IOException
                    {
                        ToastUtils.show(context, addressBaseBean.getStatus().getMessage());
                        refreshHost();
                    }
                });
    }
}
