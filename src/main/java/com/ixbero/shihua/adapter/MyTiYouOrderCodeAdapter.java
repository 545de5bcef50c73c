/*
 * Binds each oil pickup entry to a list row and drives two server requests from it. The row's edit
 * box writes the electronic waybill number back into the entry as the user types. The save button
 * opens a confirmation dialog; its OK button posts that number for verification and, on success,
 * asks the owning activity to refresh. The get-code link first checks that the activity has a
 * location. It then compares the straight-line distance to the entry's depot coordinates against
 * the activity's least_distance, and either shows an out-of-range dialog or requests the
 * verification code.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.mytiyouorder.MyTiYouOrderActivity;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.LngLat;
import com.ixbero.shihua.bean.MyTiYouOrderCode;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.AMapUtils;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 提油确认码
 */

public class MyTiYouOrderCodeAdapter extends SimpleAdapter<MyTiYouOrderCode.DataBean.TakeoilListBean> {
    /**
     * Owning screen. Each code request reads its location fields and least_distance, and a
     * successful verification calls its refresh.
     */
    private MyTiYouOrderActivity  myTiYouOrderActivity;
    /**
     * Most recent confirmation dialog opened by showIDCard1. Its buttons dismiss whatever dialog
     * this field holds when they are clicked.
     */
    private AlertDialog dialog;
    public MyTiYouOrderCodeAdapter(Context context, int layoutId, List<MyTiYouOrderCode.DataBean.TakeoilListBean> datas, MyTiYouOrderActivity myTiYouOrderActivity) {
        super(context, layoutId, datas);
        this.myTiYouOrderActivity=myTiYouOrderActivity;
    }
    @Override
    protected void convert(final BaseViewHolder holder, final MyTiYouOrderCode.DataBean.TakeoilListBean item) {

        // The payment-method label is hidden on every row of this list.
        holder.getTextView(R.id.item_shenhe_gouyou_zffs).setVisibility(View.GONE);

        final TextView dianziyundan = holder.getTextView(R.id.item_tiyou_gouyou_dianziyundan);
        final EditText edit= (EditText) holder.getView(R.id.ac_ypjs_goumai_num);
        final  Button save=holder.getButton(R.id.ac_shehuicar_btn);
        TextView chelian= holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang);
        final TextView item_shenhe_oil_type= holder.getTextView(R.id.item_shenhe_oil_type);
        final TextView item_shenhe_tiyou_oil_shuliang= holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang);
        // Rows are recycled, so the watcher attached for an earlier entry is kept in the tag and
        // removed here first. Otherwise the setText below would fire it and overwrite that other
        // entry's number.
        if(edit.getTag() instanceof TextWatcher){
            edit.removeTextChangedListener((TextWatcher) edit.getTag());
        }
        // An existing number labels the button 修改 (edit) and an empty one 确认 (confirm). The text
        // is set before the new watcher is attached, so filling the box does not write back into
        // the item.
        if(!TextUtils.isEmpty(item.getElectronic_order_no())){
            edit.setText(FloatUtil.subZeroAndDot(item.getElectronic_order_no()+""));
            save.setText("修改");
        }else{
            edit.setText("");
            save.setText("确认");
        }
        TextWatcher textWatcher= new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace-only input is stored as an empty string and anything else is stored
                // trimmed, so the item matches what the save button will send.
                if("".equals(charSequence.toString().trim())){
                    item.setElectronic_order_no("");
                    LogU.e(BaseAdapter.TAG,item.toString());
                }else{
                    item.setElectronic_order_no(charSequence.toString().trim());
                    LogU.e(BaseAdapter.TAG,item.toString());
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        edit.addTextChangedListener(textWatcher);
        edit.setTag(textWatcher);
        // Apply types 1 and 2 choose the label, background and text colours. Any other value sets
        // none of these.
        if (item.getApply_type().equals("1")) {
            chelian.setText("一票结算");
            chelian.setBackground(context.getResources().getDrawable(R.drawable.red_s));
            item_shenhe_oil_type.setTextColor(context.getResources().getColor(R.color.hs));
            item_shenhe_tiyou_oil_shuliang.setTextColor(context.getResources().getColor(R.color.hs));
        } else if (item.getApply_type().equals("2")) {
            chelian.setText("两票自提");
            chelian.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            item_shenhe_oil_type.setTextColor(context.getResources().getColor(R.color.qs));
            item_shenhe_tiyou_oil_shuliang.setTextColor(context.getResources().getColor(R.color.qs));
        }
        holder.getTextView(R.id.item_shenhe_oil_type).setText(item.getOil_item_name());
        holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getTake_volume()+"")+"吨");
        holder.getTextView(R.id.item_tiyou_gouyou_custom).setText(item.getCustomer_name());
        holder.getTextView(R.id.item_tiyou_gouyou_tiyounum).setText("提油单号："+item.getOrder_id());
        holder.getTextView(R.id.item_tiyou_gouyou_date).setText(item.getCreate_time());
        // An empty verify result shows the placeholder 暂无结果 (no result yet).
        if(TextUtils.isEmpty(item.getVerify_result())){
            dianziyundan.setText("电子运单校验结果：暂无结果");
        }else{
            dianziyundan.setText("电子运单校验结果："+item.getVerify_result());
        }
        holder.getTextView(R.id.item_tiyou_gouyou_fgs).setText(item.getUnit_name());
       holder.getTextView(R.id.text_get_code).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                // An empty location string means the activity has no position yet, so the request
                // is refused with a toast.
                if(TextUtils.isEmpty(myTiYouOrderActivity.location)){
                    ToastUtils.show(context,"等待当前定位完成");
                    return;
                }
                LngLat currentLnglat=new LngLat(myTiYouOrderActivity.longitude,myTiYouOrderActivity.latgitude);
                // Store coordinates arrive as strings and are parsed here, and LngLat takes
                // longitude first.
                LngLat poiLnglat=new LngLat(Double.valueOf(item.getStore_longitude()),Double.valueOf(item.getStore_latitude()));
                System.err.println(AMapUtils.calculateLineDistance(currentLnglat,poiLnglat));
                // Both values are wrapped in BigDecimal so that compare can order them. For
                // example, least_distance 5000 and a distance of 5200.3 give 第二位数大 (second is
                // larger), which blocks the request.
                BigDecimal one=new BigDecimal(Double.valueOf(myTiYouOrderActivity.least_distance));
                BigDecimal two=new BigDecimal(AMapUtils.calculateLineDistance(currentLnglat,poiLnglat));
                compare(one,two);
                // Only a distance strictly greater than least_distance is rejected, so an equal
                // distance counts as in range.
                if (compare(one,two).equals("第二位数大！")){
                    // least_distance is divided by 1000 for the kilometre message, so 5000 reads
                    // as 不在油库5公里范围内 (not within 5 km of the depot).
                    BigDecimal least=new BigDecimal(myTiYouOrderActivity.least_distance).divide(new BigDecimal("1000"));
                    showIDCard("不在油库"+least.toString()+"公里范围内！");
                }else {
                    //获取详情二维码
                    getVerificationCode(item);
                }
           }
       });
      save.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // The trimmed text is passed both as the dialog's displayed text and as the number
              // to verify. It is captured at the moment of the click, not when OK is pressed.
              showIDCard1(edit.getText().toString().trim(),item,edit.getText().toString().trim());
          }
      });
    }

    /**获取二维码*/
    protected void getVerificationCode(MyTiYouOrderCode.DataBean.TakeoilListBean item) {
        // Posts order_id and linkman_id. On success, a dialog tells the user the QR code was sent
        // to their personal messages, and errors are left to SpotsCallback's default handling.
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", item.getOrder_id());
        params.put("linkman_id", item.getLinkman_id());
        OkHttpHelper.getInstance().post(Contants.API.GETTAKEOILVERIFYCODE, params, new SpotsCallback<BaseBean<Object>>(context) {
            @Override
            public void onSuccess(String json, BaseBean<Object> data) throws IOException {
                showIDCard("二维码信息已发至您的个人消息内，请查收！");
            }
        });
    }

    /**去验证提油单号是否有效*/
    protected void verifyElectronicOrderno(MyTiYouOrderCode.DataBean.TakeoilListBean item,String orderNo) {
        // Sends the entry's order_id together with the typed number under the key orderNo. On
        // success, it shows the server's status message and reloads the list through the activity.
        // The error and failure paths keep SpotsCallback's handling and only add a log line, so no
        // refresh happens there.
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", item.getOrder_id());
        params.put("orderNo", orderNo);
        OkHttpHelper.getInstance().post(Contants.API.VERIFYELECTRONICORDERNO, params, new SpotsCallback<BaseBean<Object>>(context) {
            @Override
            public void onSuccess(String json, BaseBean<Object> data) throws IOException {
                LogU.e("MyTiYouOrderCodeAdapter === ","调用刷新界面的方法");
                ToastUtils.show(context,data.getStatus().getMessage());
                myTiYouOrderActivity.refresh();
            }
            @Override
            public void onError(final String message, final int statusCode) {
                super.onError(message, statusCode);
                LogU.e("MyTiYouOrderCodeAdapter === onError","调用刷新界面的方法");
            }
            @Override
            public void onFailure(final Call call,final Exception e) {
                super.onFailure(call,e);
                LogU.e("MyTiYouOrderCodeAdapter === onFailure","调用刷新界面的方法");
            }
        });
    }

    /** 比较位数 */
    public String compare(BigDecimal a, BigDecimal b) {
        // Exactly one of the three compareTo checks holds, so the result is never the initial
        // empty string. compareTo ignores scale, so 5.0 and 5.00 count as equal.
        String s="";
        if(a.compareTo(b) < 0) {
            s="第二位数大！";
        }
        if(a.compareTo(b) == 0) {
            s="两位数一样大！";
        }
        if(a.compareTo(b) > 0) {
            s="第一位数大！";
        }
        return s;
    }
    /**
     * 弹出对话框
     **/
    private void showIDCard(String content) {
        // Plain message dialog whose two buttons both just dismiss it. It is held in a local
        // variable, so it leaves the shared dialog field untouched.
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.item_mytiyou_order_dialog, null);
        adb.setView(view);
        final AlertDialog dialog = adb.show();
        TextView text_title = (TextView) view.findViewById(R.id.text_title);
        Button item_btn_cancel = (Button) view.findViewById(R.id.item_btn_cancel_code);
        Button item_btn_ok = (Button) view.findViewById(R.id.item_btn_code);
        text_title.setText(content);
        item_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        item_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Confirmation dialog for a waybill number. It shows name as its text, and its OK button sends
     * orderNo for verification before dismissing.
     */
    private void showIDCard1(String name,final MyTiYouOrderCode.DataBean.TakeoilListBean item,final String orderNo) {
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.item_mytiyou_order_dialog1, null);
        adb.setView(view);
        // Stored in the field so that the button listeners below dismiss this dialog.
        dialog = adb.show();
        TextView text_title = (TextView) view.findViewById(R.id.text_name);
        Button item_btn_cancel = (Button) view.findViewById(R.id.item_btn_cancel_code);
        Button item_btn_ok = (Button) view.findViewById(R.id.item_btn_code);
        text_title.setText(name);
        item_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is posted first, and the dialog closes at once without waiting for
                // the reply.
                verifyElectronicOrderno(item,orderNo);
                dialog.dismiss();
            }
        });
        item_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
