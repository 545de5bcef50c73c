/*
 * Binds pickup orders to list rows and lets each row start a geofence check; the check's result
 * picks which message the user sees. convert fills labels for the vehicle or delivery mode,
 * settlement type, volume and unit, grab badge and customer level. It also wires the get-code
 * button to build an AMapGeoFence from the shared handler and that row's item. The handler turns
 * message codes 0, 1 and 2 into drawing the fence, a failure toast, or a toast plus a dialog. The
 * adapter also serves as a map location source: activate starts a location client,
 * onLocationChanged forwards successful fixes, and deactivate stops and releases the client.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.TiYouOrder;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.map.dianziweilan.AMapGeoFence;

import java.util.List;

public class TiYouYZMAdapter extends SimpleAdapter<TiYouOrder> implements LocationSource, AMapLocationListener {

    /**
     * Kept for toasts, dialogs, resource lookups and for building the location client and geofence
     * objects.
     */
    private Context context;
    /**
     * Map callback supplied by activate and cleared by deactivate; while it is null, location
     * updates are dropped.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created lazily by activate and set back to null by deactivate, so each activate after a
     * deactivate builds a fresh client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * built the adapter. This handler is passed to every AMapGeoFence the adapter creates. Code 2
     * expects msg.obj to be a String and picks the dialog text by whether it contains the
     * entered-fence phrase; any other text gets the not-within-1-km message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://绘制围栏
                    mAMapGeoFence.drawFenceToMap();
                    break;
                case 1://添加围栏失败
                    int errorCode = msg.arg1;
                    ToastUtils.show(context, "添加围栏失败");
                    break;
                case 2://显示围栏状态信息
                    String str = (String) msg.obj;
                    ToastUtils.show(context, str);
                    if (str.contains("进入围栏")) {
                        showDialog("二维码信息已发至您的个人消息内，请查收！");
                    } else {
                        showDialog("不在油库1公里范围内！");
                    }
                    break;
            }
        }
    };
    /**
     * Holds only the most recent geofence built from a button tap, shared by all rows. Fence
     * drawing and the dialog's confirm button act on whichever row was tapped last.
     */
    private AMapGeoFence mAMapGeoFence;

    public TiYouYZMAdapter(Context context, int layoutId, List<TiYouOrder> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    /**
     * Decides the delivery label in two steps. is_since "1" gives social-vehicle pickup, else
     * delivery_type "1" gives social-vehicle delivery, else the company delivery label. Inside
     * each branch, buy_order_type 11 or 12 then overrides the label. For example, is_since "1"
     * with type 11 ends as the gas-station delivery text on the red_s background.
     */
    @Override
    protected void convert(BaseViewHolder holder, final TiYouOrder item) {

        // Looked up once and hidden for every row, yet its text is still set near the end of
        // convert.
        TextView item_shenhe_gouyou_zffs = holder.getTextView(R.id.item_shenhe_gouyou_zffs);
        item_shenhe_gouyou_zffs.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.getIs_since()) && item.getIs_since().equals("1")) {//自提

            holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("社会车辆自提");
            holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            //加油站
            if (item.getBuy_order_type() == 11) {
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站配送");
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.red_s));
            } else if (item.getBuy_order_type() == 12) {
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站自提");
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            }
        } else if (!TextUtils.isEmpty(item.getDelivery_type()) && item.getDelivery_type().equals("1")) {//社会车辆配送
            holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("社会车辆配送");
            holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));

            //加油站
            if (item.getBuy_order_type() == 11) {
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站配送");
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.red_s));
            } else if (item.getBuy_order_type() == 12) {
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站自提");
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            }
        } else {
            holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("示例公司车辆配送");
            holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.red_s));

            //加油站
            if (item.getBuy_order_type() == 11) {
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站配送");
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.red_s));
            } else if (item.getBuy_order_type() == 12) {
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站自提");
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            }
        }

        // Settlement types 1 and 2 show the volume in tons, and 11 and 12 show it in liters; the
        // volume is turned into a string and passed through FloatUtil.subZeroAndDot before the
        // unit is appended. For any other type these three views keep whatever text and colour
        // they already held.
        if (item.getBuy_order_type() == 1) {//一票结算
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setText("一票结算");
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getBuy_volume() + "") + "吨");
        } else if (item.getBuy_order_type() == 2) {//两票自提
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setText("两票自提");
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getBuy_volume() + "") + "吨");
        } else if (item.getBuy_order_type() == 11) {//加油站配送
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setText("加油站配送");
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getBuy_volume() + "") + "升");
        } else if (item.getBuy_order_type() == 12) {//加油站自提
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setText("加油站自提");
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getBuy_volume() + "") + "升");
        }
        // Only "1" shows the grab badge; any other value hides it.
        if (item.getIs_grab().equals("1")) {
            holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.qiang);

        } else {
            holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
        }
        // A null level hides the level icon. Values outside "1" to "5" make the icon
        // visible without setting an image.
        if (item.getCustomer_level() == null) {
            holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.GONE);

        } else {
            holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.VISIBLE);
            if (item.getCustomer_level().equals("1")) {
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing1);
            } else if (item.getCustomer_level().equals("2")) {
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing2);
            } else if (item.getCustomer_level().equals("3")) {
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing3);
            } else if (item.getCustomer_level().equals("4")) {
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing4);
            } else if (item.getCustomer_level().equals("5")) {
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.vip);
            }
        }


        // These fields are bound for every row whatever the order type; the order number and
        // payment mode get fixed prefixes.
        holder.getTextView(R.id.item_shenhe_oil_type).setText(item.getBuy_oil_type());
        holder.getTextView(R.id.item_tiyou_gouyou_custom).setText(item.getCustomer_name());
        holder.getTextView(R.id.item_tiyou_gouyou_tiyounum).setText("提油单号："+item.getApply_order_no());
        holder.getTextView(R.id.item_tiyou_gouyou_date).setText(item.getCreate_time());
        holder.getTextView(R.id.item_tiyou_gouyou_fgs).setText(item.getAccept_branch());
        item_shenhe_gouyou_zffs.setText("支付方式：" + item.getLa_mode_str());

        // Each tap builds a new AMapGeoFence for this row's item and replaces the one stored in
        // the shared field. Its results come back through the handler.
        holder.getButton(R.id.item_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAMapGeoFence = new AMapGeoFence(context, handler, item);

            }
        });


    }

    /**
     * Failed fixes are logged with their error code and text, not forwarded. Nothing happens while
     * no listener is registered.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                mListener.onLocationChanged(amapLocation);
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * The client is built only when none exists, so repeated activate calls just swap the
     * listener. If construction throws, the method returns with the client still null, so no
     * location starts and a later activate tries again. The listener and the high-accuracy option
     * are set before startLocation.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(context);
            } catch (Exception e) {
                // 定位服务不可用时不定位
                e.printStackTrace();
                return;
            }
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }


    /**
     * The listener is cleared first so late callbacks are ignored; then the client is stopped,
     * destroyed and dropped.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Confirming the dialog calls removeAll on the stored geofence before dismissing, so both
     * dialog messages end the check.
     */
    protected void showDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(message);
        builder.setTitle("提示");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                mAMapGeoFence.removeAll();
                dialog.dismiss();
            }
        });

        builder.create().show();
    }
}
