/*
 * Shows the detail of one delivery order identified by the "order_id" extra. initData sends two
 * independent POST requests: DRIVERSTATE fills the latest status note and icon, and
 * QIANGDANDETAILS passes its data to init, which fills the remaining views. init also stores
 * coordinates, addresses, distance, cost and button state in fields that the click listeners later
 * forward to ShowLuXIanActivity or YunShuYPMapActivity. Those fields stay null until the details
 * response arrives. The action button either opens the map screen directly or first posts
 * CHANGESTATE and then opens it.
 */
package com.ixbero.shihua.activity.qiangdan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.qiangdan.stetus.QiangDanStetusActivity;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.QiangDanDetailsForm;
import com.ixbero.shihua.bean.QiangDanStetusForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.PhoneUtils;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;

/**
 * 配送订单详情
 */

public class PeiSongDingDanDetailsActivity extends BaseActivity {
    @ViewInject(R.id.ac_shehuicarps_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_shehuicar_btn)
    private Button btnZT;
    @ViewInject(R.id.ac_time_line)
    private LinearLayout layoutTimeLine;
    /**
     * Read from the extras and used by every request and by every screen this one opens.
     */
    private String orderID;
    @ViewInject(R.id.ac_dianhua)
    private ImageView imageDH;
    @ViewInject(R.id.ac_dingdanzhuangtai_image)
    private ImageView imageDDZT;
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKHMC;
    @ViewInject(R.id.ac_ypjs_kehujingli)
    private TextView textKHJL;
    @ViewInject(R.id.ac_ypjs_dianhua)
    private TextView textDH;
    @ViewInject(R.id.ac_ypjs_youku)
    private TextView textTYL;
    @ViewInject(R.id.ac_ypjs_chexing)
    private TextView textCX;
    @ViewInject(R.id.ac_ypjs_tiyoushijian)
    private TextView textTYSJ;
    @ViewInject(R.id.ac_ypjs_chexiao_rl)
    private RelativeLayout layoutCXYY;
    @ViewInject(R.id.ac_ypjs_chexiao)
    private TextView textCXYY;
    @ViewInject(R.id.ac_ypjs_order_number)
    private TextView textOrderNumber;
    @ViewInject(R.id.ac_ypjs_kehujingli1)
    private TextView textKHJL1;
    @ViewInject(R.id.ac_ypjs_kehujingli_phone)
    private TextView textKHJLDH;
    @ViewInject(R.id.ac_ypjs_beizhu)
    private TextView textBZ;
    @ViewInject(R.id.ac_dingdanzhuangtai_1)
    private TextView textDDZT1;
    @ViewInject(R.id.ac_querensongdashijian)
    private TextView textQRSDSJ;
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textGMYP;
    @ViewInject(R.id.yugufeiyong)
    private TextView textYGFY;


    @ViewInject(R.id.yugujuli)
    private TextView textYGJL;
    @ViewInject(R.id.qiangdan_address)
    private TextView textZD;


    @ViewInject(R.id.qiangdan_youku_name)
    private TextView textQD;
    @ViewInject(R.id.ac_dingdanzhuangtai_4)
    private TextView textDDZT4;
    @ViewInject(R.id.ac_dingdanzhuangtai_5)
    private TextView textDDZT5;
    @ViewInject(R.id.chakanluxian)
    private TextView textCKLX;
    /**
     * Store and delivery-address longitude/latitude as strings, set only by init and forwarded
     * unchanged as intent extras.
     */
    private String youkuJD;
    private String youkuWD;
    private String dizhiJD;
    private String dizhiWD;
    @ViewInject(R.id.fg_tiyou_car_chepai)
    private TextView textCP;
    @ViewInject(R.id.fg_tiyou_car_sc)
    private TextView textSC;
    @ViewInject(R.id.fg_tiyou_car_shuliang)
    private TextView textSL;
    @ViewInject(R.id.fg_tiyou_car_db)
    private TextView textDB;

    @ViewInject(R.id.fg_tiyou_car_ltd)
    private TextView textLtd;

    @ViewInject(R.id.fg_tiyou_car_jiashiyuan)
    private TextView textJSY;
    @ViewInject(R.id.fg_tiyou_car_idcard)
    private TextView textIdCard;
    @ViewInject(R.id.fg_tiyou_car_phone)
    private TextView textPhone;

    @ViewInject(R.id.fg_tiyou_car_tihuan)
    private TextView textTH;
    @ViewInject(R.id.fg_tiyou_car_dadianhua)
    private TextView textDDH;

    @ViewInject(R.id.show_kehujingli)
    private LinearLayout layoutKHJL;
    @ViewInject(R.id.ac_show_kehujingli)
    private LinearLayout layoutShowKHJL;
    @ViewInject(R.id.ac_show_querenxinxi)
    private LinearLayout layoutXXQR;
    @ViewInject(R.id.fg_shenpi_tiyou_sddate)
    private TextView textDate;
    /**
     * Estimated distance and transport cost from basic_info, forwarded as "querenyunju" and
     * "querenyunfei" to the map screen.
     */
    private String juli;
    private String yunfei;
    /**
     * Stays null until the details response arrives; the button click handler returns early while
     * it is null.
     */
    private String btnState;
    //从哪个界面跳转过来
    private String flag;
    /**
     * Start store name and delivery address, passed as "qidian" and "zhongdian" to the route and
     * map screens.
     */
    private String qidian;
    private String zhongdian;
    @ViewInject(R.id.ac_shijiyunfei_et)
    private EditText editQRYF;
    @ViewInject(R.id.ac_kehumingcheng_et)
    private EditText editQRYJ;

    @ViewInject(R.id.fg_tiyou_car_ll)
    private LinearLayout carlinearLayout;
    @ViewInject(R.id.fg_shenpi_tiyou_sddate)
    private TextView textSDDate;




    /**
     * 初始化布局文件
     *
     * @param bundle
     */
    @Override
    protected void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_peisong_dingdan_details);
    }

    @Override
    protected void initView(Bundle bundle) {
        customTitle.setTitle("订单详情");
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        orderID = bundle.getString("order_id");
        flag = bundle.getString("flag_id");
        // The two responses may arrive in either order. The status request only touches textDDZT1
        // and imageDDZT, so it does not depend on init having run.
        requestShenpiStetusData(orderID);
        requestBuyForm(orderID);
    }

    private void requestBuyForm(String order_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        okHttpHelper.post(Contants.API.QIANGDANDETAILS, map, new SpotsCallback<QiangDanDetailsForm>(this) {
            @Override
            public void onSuccess(String tag, QiangDanDetailsForm qiangDanDetailsForm) throws IOException {
                // If data is null, init is skipped, so the views keep their layout defaults and
                // btnState stays null.
                if (qiangDanDetailsForm.getData() != null) {
                    init(qiangDanDetailsForm.getData());
                }
            }
        });
    }

    private void requestShenpiStetusData(String order_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        okHttpHelper.post(Contants.API.DRIVERSTATE, map, new SpotsCallback<QiangDanStetusForm>(this) {
            @Override
            public void onSuccess(String tag, QiangDanStetusForm stetusForm) throws IOException {
                // Shows the note of the first entry of the status list; an empty list leaves the
                // text unchanged.
                if (stetusForm.getData().size() > 0 && !stetusForm.getData().equals("")) {
                    textDDZT1.setText(stetusForm.getData().get(0).getNote_content());
                }
                // The icon is loaded only when the URL is non-empty; otherwise imageDDZT keeps its
                // layout image.
                if (!TextUtils.isEmpty(stetusForm.getIcon_url())) {
                    Picasso.with(PeiSongDingDanDetailsActivity.this).load(stetusForm.getIcon_url()).into(imageDDZT);
                }

            }
        });
    }

    private void init(QiangDanDetailsForm.DataBean data) {
        
    	youkuJD = data.getBasic_info().getStore_longitude();
        youkuWD = data.getBasic_info().getStore_latitude();
        dizhiJD = data.getBasic_info().getAddr_longitude();
        dizhiWD = data.getBasic_info().getAddr_latitude();
        textDDZT5.setText(data.getBasic_info().getDelivery_address());
        btnZT.setText(data.getButton_desc());
        btnState = data.getButton_state();
        // State "0" gives a greyed, disabled button. Any other state enables it, and the click
        // handler then branches on btnState.
        if (data.getButton_state().equals("0")) {
            btnZT.setBackgroundResource(R.drawable.login_h);
            btnZT.setClickable(false);
            btnZT.setEnabled(false);
        } else {
            btnZT.setBackgroundResource(R.drawable.login);
            btnZT.setClickable(true);
            btnZT.setEnabled(true);
        }
        // The disagree-reason row appears only when the reason is a non-empty string.
        if (data.getDisagree_reason().equals("")) {
            layoutCXYY.setVisibility(View.GONE);
        } else {
            layoutCXYY.setVisibility(View.VISIBLE);
            textCXYY.setText(data.getDisagree_reason());
        }
        textQD.setText("起始地址: " + data.getBasic_info().getTake_store_name());
        textZD.setText("送达地址: " + data.getBasic_info().getDelivery_address());
        qidian = data.getBasic_info().getTake_store_name();
        zhongdian = data.getBasic_info().getDelivery_address();
        textYGJL.setText("预估距离：" + data.getBasic_info().getGuess_distance() + " 公里");
        textYGFY.setText("预估费用：" + data.getBasic_info().getTrans_cost() + " 元");
        juli = data.getBasic_info().getGuess_distance();
        yunfei = data.getBasic_info().getTrans_cost();
        textKHMC.setText(data.getBasic_info().getCustomer_name());
        textGMYP.setText(data.getBasic_info().getOil_item_name());
        textTYL.setText(data.getBasic_info().getTake_volume() + " 吨");
        textCX.setText(data.getBasic_info().getTanker_type());
        textTYSJ.setText(data.getBasic_info().getSchdule_time());
        textBZ.setText(data.getBasic_info().getRemark());
        // The confirmation block appears only once a real arrival date exists. It is then
        // prefilled with the estimated distance and the transport cost.
        if (data.getReal_arrive_date().equals("")) {
            layoutXXQR.setVisibility(View.GONE);
        } else {
            layoutXXQR.setVisibility(View.VISIBLE);
            textQRSDSJ.setText(data.getReal_arrive_date());
            editQRYJ.setText(data.getBasic_info().getGuess_distance());
            editQRYF.setText(data.getBasic_info().getTrans_cost());
        }
        Log.e("哪个界面跳转过来的=", flag + "");
        // Flag "1" shows the block with the manager's name and phone from basic_info plus the
        // order id. Any other flag shows the other block, filled from the top-level manager
        // fields. textDH, which the phone icon dials, is written only in the else branch.
        if (flag.equals("1")) {
            layoutKHJL.setVisibility(View.VISIBLE);
            layoutShowKHJL.setVisibility(View.GONE);
            textKHJL1.setText(data.getBasic_info().getManager_name());
            textKHJLDH.setText(data.getBasic_info().getManager_phone());
            textOrderNumber.setText(data.getBasic_info().getOrder_id());

        } else {
            layoutKHJL.setVisibility(View.GONE);
            layoutShowKHJL.setVisibility(View.VISIBLE);
            textKHJL.setText(data.getManager_name());
            textDH.setText(data.getManager_phone());
        }


        textCP.setText(data.getCar_info().getPlate_number());
        textSC.setText(data.getCar_info().getCabin_count_name());
        textSL.setText(data.getCar_info().getTanker_type_name());
        textDB.setText(data.getCar_info().getHas_pump_name());

        // When the transport company is empty or null, its label is hidden and cleared so no stale
        // text remains.
        if (TextUtils.isEmpty(data.getCar_info().getTrans_company())) {
            textLtd.setVisibility(View.GONE);
            textLtd.setText("");
        } else {
            textLtd.setVisibility(View.VISIBLE);
            textLtd.setText(data.getCar_info().getTrans_company());
        }

        textJSY.setText("驾驶员："+data.getCar_info().getDriver_name());
        textPhone.setText("联系电话："+data.getCar_info().getDriver_phone());
        textIdCard.setText("证件号："+data.getCar_info().getDriver_id());
        textDate.setText(data.getArrive_date());

    }

    @Override
    protected void initListener() {
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutTimeLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the status-history screen for the same order.
                Intent intent = new Intent(PeiSongDingDanDetailsActivity.this, QiangDanStetusActivity.class);
                intent.putExtra("order_id", orderID);
                startActivity(intent);
            }
        });
        imageDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed first. A blank number shows a toast instead of starting
                // the dialer.
                if (TextUtils.isEmpty(textDH.getText().toString().trim())) {
                    ToastUtils.show(PeiSongDingDanDetailsActivity.this, "电话号码为空无法拨打电话！");
                } else {
                    PhoneUtils.startPhone(PeiSongDingDanDetailsActivity.this, textDH.getText().toString().trim());
                }

            }
        });

        textCKLX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coordinates and names are the values init stored, so they are null if tapped
                // before the details response arrives.
                Intent intent = new Intent(PeiSongDingDanDetailsActivity.this, ShowLuXIanActivity.class);
                intent.putExtra("youkujingdu", youkuJD);
                intent.putExtra("youkuweidu", youkuWD);
                intent.putExtra("dizhijingdu", dizhiJD);
                intent.putExtra("dizhiweidu", dizhiWD);
                intent.putExtra("order_id", orderID);
                intent.putExtra("qidian", qidian);
                intent.putExtra("zhongdian", zhongdian);
                startActivity(intent);
            }
        });
        btnZT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnState == null) {
                    return;
                }
                // State "2" opens the map screen without changing the order state and keeps this
                // screen open. Other enabled states first post CHANGESTATE with order_state "1",
                // and the map screen is opened from that request's success callback.
                if (btnState.equals("2")) {
                    Intent intent = new Intent(PeiSongDingDanDetailsActivity.this, YunShuYPMapActivity.class);
                    intent.putExtra("youkujingdu", youkuJD);
                    intent.putExtra("youkuweidu", youkuWD);
                    intent.putExtra("dizhijingdu", dizhiJD);
                    intent.putExtra("dizhiweidu", dizhiWD);
                    intent.putExtra("order_id", orderID);
                    intent.putExtra("querenyunju", juli);
                    intent.putExtra("querenyunfei", yunfei);
                    intent.putExtra("qidian", qidian);
                    intent.putExtra("zhongdian", zhongdian);
                    startActivity(intent);
                } else {
                    requestChangeStetusData(orderID, "1");
                }
            }
        });
    }

    /**
     * Only onSuccess is overridden here. It shows the server's status message, opens the map
     * screen with the same extras as the state "2" path, and finishes this screen, so going back
     * from the map does not return here. The intent uses the orderID field, which callers also
     * pass in as order_id.
     */
    private void requestChangeStetusData(final String order_id, String order_state) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("order_state", order_state);//订单状态
        okHttpHelper.post(Contants.API.CHANGESTATE, map, new SpotsCallback<BaseBean<Object>>(this) {

            @Override
            public void onSuccess(String tag, BaseBean<Object> taskCheckCallback) throws IOException {
                ToastUtils.show(PeiSongDingDanDetailsActivity.this, taskCheckCallback.getStatus().getMessage());
                Intent intent = new Intent(PeiSongDingDanDetailsActivity.this, YunShuYPMapActivity.class);
                intent.putExtra("youkujingdu", youkuJD);
                intent.putExtra("youkuweidu", youkuWD);
                intent.putExtra("dizhijingdu", dizhiJD);
                intent.putExtra("dizhiweidu", dizhiWD);
                intent.putExtra("order_id", orderID);
                intent.putExtra("querenyunju", juli);
                intent.putExtra("querenyunfei", yunfei);
                intent.putExtra("qidian", qidian);
                intent.putExtra("zhongdian", zhongdian);
                startActivity(intent);
                finish();
            }
        });
    }


}
