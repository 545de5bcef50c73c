/*
 * Shows the waiting screen after a fuel purchase order is placed, and unlocks the fuel pickup
 * button once the server reports the order approved. Intent extras set the wait time, the pickup
 * type and the hint texts. A Handler ticks once a second to show the remaining seconds, and a
 * 30-second CountDownTimer polls the order status. An approved status enables the button and stops
 * both the ticks and the polling; running out of time first shows a failure state instead. The
 * pickup button then opens one of two pickup screens, selected by is_gouyou_type and passing the
 * returned apply order number.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.OrderChaXunActivity;
import com.ixbero.shihua.activity.pcenter.newtiyou.NewYPJSTiYouActivity;
import com.ixbero.shihua.activity.pcenter.newtiyou.NewZiTiActivity;
import com.ixbero.shihua.bean.AdResult;
import com.ixbero.shihua.bean.DataBaseBean;
import com.ixbero.shihua.bean.GetOrderStatusForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * Both the countdown display and the status polling run on the main thread, so the fields below
 * are only read and written from UI callbacks.
 */
public class OneKeyTiYouActivity extends BaseActivity {

    @ViewInject(R.id.ac_order_ok_succes_title)
    private CustomTitle customTitle;

    @ViewInject(R.id.textview_tishi)
    private TextView tvTiShi;

    @ViewInject(R.id.text_show_youfenzi99)
    private TextView textShowYFZ;

    @ViewInject(R.id.text_show_tishi)
    private TextView textShowTiShi;

    @ViewInject(R.id.ac_order_order_jixuxiadan)
    private Button mButtonJX;
    @ViewInject(R.id.ac_order_order_jixuxiadan1)
    private Button mButtonJX1;
    @ViewInject(R.id.ac_order_order_chaxun)
    private Button mButtonCX;
    @ViewInject(R.id.ac_order_order_tiyou)
    private Button btnTiYou;

    @ViewInject(R.id.image)
    private ImageView imageView;
    @ViewInject(R.id.show_text)
    private LinearLayout layoutShowText;
    @ViewInject(R.id.show_layout)
    private LinearLayout showLayout;
    @ViewInject(R.id.text_1)
    private TextView text1;
    @ViewInject(R.id.text_2)
    private TextView text2;
    @ViewInject(R.id.text_3)
    private TextView text3;
    @ViewInject(R.id.text_4)
    private TextView text4;

    private BigDecimal bigDecimal1;
    /**
     * Whole seconds left before the screen gives up; stays 0 when wait_time is empty, which makes
     * the first tick fail at once.
     */
    private int time;
    private String waitTime;
    private String orderId;
    /**
     * Any value other than 1 or 2 leaves the pickup button with no action.
     */
    private String isFlag;  //点击提油跳转页面 1 2
    /**
     * Filled only when the status response reports approve_state 2, which is also the only place
     * the pickup button is enabled.
     */
    private String apply_order_no;   //提油单号
    private String expect_gain_score;//预计得油分子
    private String remark;//提示文字
    private String is_first_order;//是否为首次下单  0：非首次    1 首次（需弹出身份证号弹窗）
    private String lowest_price_count;
    private String lowest_price_validdays;
    private String customer_level_name; //客户积分罚油等级名称
    private String storage_info;//罚油提示信息
    @ViewInject(R.id.kehujibie)
    private TextView tvKeHuJiBie;
    @ViewInject(R.id.linearLayout)
    private LinearLayout linearLayout;
    @ViewInject(R.id.tiyou_layout)
    View tiyou_layout;

    @ViewInject(R.id.adImg)
    ImageView adImg;
    /**
     * Created while the activity is constructed, so it uses the main thread's looper and may
     * update views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Decrements before checking, so with time = 95 the n-th tick leaves 95 - n, and the
            // failure branch runs on the 94th tick, about 94 seconds after start.
            time--;
            // Also catches a time of 0 or less from an empty wait_time, which drops to -1 on the
            // first tick.
            if (time <= 1) {
                layoutShowText.setVisibility(View.INVISIBLE);
                showLayout.setVisibility(View.VISIBLE);
                tiyou_layout.setVisibility(View.INVISIBLE);
                btnTiYou.setClickable(false);
                btnTiYou.setEnabled(false);
                btnTiYou.setTextColor(getResources().getColor(R.color.gray));
                btnTiYou.setBackgroundResource(R.drawable.draw_btn_gray);
                imageView.setImageResource(R.mipmap.failure);
                text1.setText("   抱歉，订单处理中。 请您稍后到在线提油中操作。");
                // Stops the 30-second polling once waiting has failed, so no new status request is
                // started.
                oncancel1();
            } else {
                layoutShowText.setVisibility(View.VISIBLE);
                text1.setText("下单已完成，系统正在审批");
                text2.setText("约");
                showLayout.setVisibility(View.GONE);
                tiyou_layout.setVisibility(View.VISIBLE);
                btnTiYou.setClickable(false);
                btnTiYou.setEnabled(false);
                btnTiYou.setTextColor(getResources().getColor(R.color.gray));
                btnTiYou.setBackgroundResource(R.drawable.draw_btn_gray);
                imageView.setImageResource(R.mipmap.success);
                text3.setText(" " + time + " ");
                text4.setText(" 秒后可提油");
                // Re-posting message 1 keeps the countdown going; requestBuy checks for this
                // pending message to decide whether polling should continue.
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };
    private CountDownTimer timer = new CountDownTimer(time, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            timer1.start();
            layoutShowText.setVisibility(View.VISIBLE);
            text1.setText("下单已完成，系统正在审批");
            text2.setText("约");
            showLayout.setVisibility(View.GONE);
            tiyou_layout.setVisibility(View.VISIBLE);
            btnTiYou.setClickable(false);
            btnTiYou.setEnabled(false);
            btnTiYou.setTextColor(getResources().getColor(R.color.gray));
            btnTiYou.setBackgroundResource(R.drawable.draw_btn_gray);
            imageView.setImageResource(R.mipmap.success);
            text3.setText(millisUntilFinished / 1000 + " 秒 ");
            text4.setText(" 秒后可提油");
        }

        @Override
        public void onFinish() {
            layoutShowText.setVisibility(View.INVISIBLE);
            showLayout.setVisibility(View.VISIBLE);
            tiyou_layout.setVisibility(View.INVISIBLE);
            btnTiYou.setClickable(false);
            btnTiYou.setEnabled(false);
            btnTiYou.setTextColor(getResources().getColor(R.color.gray));
            btnTiYou.setBackgroundResource(R.drawable.draw_btn_gray);
            imageView.setImageResource(R.mipmap.failure);
            text1.setText("抱歉，订单处理中。请您稍后到在线提油中操作。");
            oncancel1();
        }
    };
    /**
     * 定时校验
     */
    private CountDownTimer timer1 = new CountDownTimer(30 * 1000L, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        // Each 30-second period ends in one status request; requestBuy restarts this timer when
        // the order is still unapproved and the countdown is still running.
        @Override
        public void onFinish() {
            requestBuy();
        }
    };

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_onekeytiyou);
        // Keeps the display on while the user waits through the countdown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("立即提油");
    }

    @Override
    protected void initData() {
        // The extras are read without a null check, so this screen expects to be opened with an
        // extras bundle.
        Bundle b = getIntent().getExtras();
        orderId = b.getString("order_id");
        waitTime = b.getString("wait_time");
        isFlag = b.getString("is_gouyou_type");
        expect_gain_score = b.getString("expect_gain_score");
        remark = b.getString("remark");
        //是否为首次下单  0：非首次    1 首次（需弹出身份证号弹窗）
        is_first_order = getIntent().getExtras().getString("is_first_order");
        lowest_price_count = getIntent().getExtras().getString("lowest_price_count");
        lowest_price_validdays = getIntent().getExtras().getString("lowest_price_validdays");
        customer_level_name = getIntent().getExtras().getString("customer_level_name");
        storage_info = getIntent().getExtras().getString("storage_info");
        LogU.e("OneKeyTiYouActivity=", "is_first_order=" + is_first_order);
        LogU.e("OneKeyTiYouActivity=", "lowest_price_count=" + lowest_price_count);
        LogU.e("OneKeyTiYouActivity=", "lowest_price_validdays=" + lowest_price_validdays);
        // Only the value 1 opens the dialog; a missing extra counts as not the first order.
        if ("1".equals(is_first_order)) {
            showIDCard("" + lowest_price_count, "" + lowest_price_validdays);
        }
        LogU.e("OneKeyTiYouActivity", "orderId=" + orderId);
        LogU.e("OneKeyTiYouActivity", "waitTime=" + waitTime);
        //文字显示
        if (expect_gain_score != null) {
            // Reached only for a non-null score; a null score leaves the view's layout visibility
            // as it is.
            if (expect_gain_score.equals("0") || TextUtils.isEmpty(expect_gain_score)) {
                textShowYFZ.setVisibility(View.INVISIBLE);
            } else {
                textShowYFZ.setVisibility(View.VISIBLE);
                textShowYFZ.setText("本次购油预计可得油分子：" + expect_gain_score + " 个");
            }
        }
        //文字提示显示
        if (TextUtils.isEmpty(remark)) {
            // The remark line is hidden for a missing or empty remark and shows it verbatim
            // otherwise.
            textShowTiShi.setVisibility(View.GONE);
        } else {
            textShowTiShi.setVisibility(View.VISIBLE);
            textShowTiShi.setText(remark);
        }
        // The penalty block appears only when storage_info has text; the level name is shown
        // alongside it, even if that name is empty.
        if (!TextUtils.isEmpty(storage_info)) {
            linearLayout.setVisibility(View.VISIBLE);
            tvKeHuJiBie.setText(customer_level_name);
            tvTiShi.setText(storage_info);
        } else {
            linearLayout.setVisibility(View.GONE);
            tvKeHuJiBie.setText("");
            tvTiShi.setText("");
        }

        // For example, wait_time "95.5" gives time = 95, because intValue drops the fraction.
        if (!TextUtils.isEmpty(waitTime)) {
            BigDecimal bigDecimal = new BigDecimal(waitTime);
            bigDecimal1 = bigDecimal.multiply(new BigDecimal("1000"));
            time = bigDecimal.intValue();
        }
        // The first tick comes one second from now; after that the handler schedules each later
        // tick itself.
        handler.sendEmptyMessageDelayed(1, 1000);
        // Polling starts together with the countdown, so the first status check happens about 30
        // seconds in.
        timer1.start();

        // The ad request runs independently of the countdown and only affects the ad image.
        requestAd();
    }


    @Override
    protected void initListener() {
        // Hands the collected ads to the ad screen and closes this one, which also stops the
        // countdown through onDestroy.
        adImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OneKeyTiYouActivity.this, AdsActivity.class);
                intent.putExtra("ads", adBeanList);
                startActivity(intent);
                finish();
            }
        });
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //立即提油
        btnTiYou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 goes to the manager pickup screen and type 2 to the self-pickup screen;
                // both pass the same order data and differ only in the target and the yporlp flag.
                if (isFlag.equals("1")) {
                    //提油申请-业务经理提油
                    Intent intent = new Intent(OneKeyTiYouActivity.this, NewYPJSTiYouActivity.class);
                    //提油赋值
                    if (TextUtils.isEmpty(apply_order_no)) {

                        // Guards against an approved response whose apply order number was empty;
                        // the screen stays open so the user can still leave another way.
                        ToastUtils.show(OneKeyTiYouActivity.this, "付油单号为空无法提油");
                        return;
                    }
                    // Both pickup screens receive the apply order number from the status response
                    // and the order id from this screen's own extras.
                    intent.putExtra("tiyou_order", apply_order_no);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("yporlp", "1");
                    startActivity(intent);
                    finish();
                } else if (isFlag.equals("2")) {
                    //提油，自提
                    Intent intent = new Intent(OneKeyTiYouActivity.this, NewZiTiActivity.class);
                    if (TextUtils.isEmpty(apply_order_no)) {

                        ToastUtils.show(OneKeyTiYouActivity.this, "付油单号为空无法提油");
                        return;
                    }
                    intent.putExtra("tiyou_order", apply_order_no);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("yporlp", "2");
                    startActivity(intent);
                    finish();
                }
            }
        });

        mButtonCX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OneKeyTiYouActivity.this, OrderChaXunActivity.class);
                // Passes the launch mode as an extra for the order query screen to read.
                intent.putExtra("qidongmoshi", "singleTask");
                startActivity(intent);
                finish();
            }
        });

        mButtonJX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both continue buttons open the same purchase screen and close this one.
                startActivity(new Intent(OneKeyTiYouActivity.this, NewGouYouActivity1.class));
                finish();
            }
        });
        mButtonJX1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OneKeyTiYouActivity.this, NewGouYouActivity1.class));
                finish();

            }
        });
    }

    /**
     * Cancels the timer field; called only from onDestroy.
     */
    public void oncancel() {
        timer.cancel();
    }

    /**
     * Cancels status polling; called on timeout, on approval and on destroy.
     */
    public void oncancel1() {
        timer1.cancel();
    }

    /**
     * Asks the server for this order's approval state; the response decides whether the pickup
     * button is enabled and whether polling continues.
     */
    private void requestBuy() {
        dismissDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        okHttpHelper.post(Contants.API.BUYORDERSTATUS, params, new SpotsCallback<GetOrderStatusForm>(this) {
            @Override
            public void onSuccess(String response, GetOrderStatusForm getOrderStatusForm) throws IOException {
                // Approval state 2 is the only state treated as ready for pickup; every other
                // value keeps the button disabled.
                if (getOrderStatusForm.getData().getApprove_state().equals("2")) {
                    btnTiYou.setTextColor(getResources().getColor(R.color.white));
                    btnTiYou.setBackgroundResource(R.drawable.button_green);
                    btnTiYou.setClickable(true);
                    btnTiYou.setEnabled(true);
                    text1.setVisibility(View.INVISIBLE);
                    layoutShowText.setVisibility(View.INVISIBLE);
                    // Stored before the button can be clicked, so the click handler reads the
                    // number from this response.
                    apply_order_no = getOrderStatusForm.getData().getApply_order_no();
                    oncancel1();
                    // Removing the pending tick stops the countdown text and the later failure
                    // branch, leaving the green button as the final state.
                    handler.removeMessages(1);
                } else {
                    btnTiYou.setTextColor(getResources().getColor(R.color.gray));
                    btnTiYou.setBackgroundResource(R.drawable.draw_btn_gray);
                    btnTiYou.setClickable(false);
                    btnTiYou.setEnabled(false);
                    text1.setVisibility(View.VISIBLE);
                    layoutShowText.setVisibility(View.VISIBLE);
                    // A pending tick means the wait has not run out, so another 30-second poll is
                    // scheduled; after a timeout no message is pending and polling ends here.
                    if (handler.hasMessages(1)) {
                        timer1.start();
                    }
                }
            }
        });
    }

    /**
     * Stopping the timers and the pending tick prevents callbacks from touching views of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.oncancel();
        this.oncancel1();
        handler.removeMessages(1);
    }

    /**
     * Shows the first-order notice with the lowest-price count and validity days; both buttons
     * only dismiss it, and string concatenation turns a null argument into the text null.
     */
    private void showIDCard(String lowest_price_count, String lowest_price_validdays) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.item_dialog_gouyou_out, null);
        builder.setView(view);
        final AlertDialog dialog = builder.show();
        TextView textView1 = (TextView) view.findViewById(R.id.text1);
        TextView textView2 = (TextView) view.findViewById(R.id.text2);
        Button btn_cancel = (Button) view.findViewById(R.id.fg_shenpi_not_ok);
        Button btn_submit = (Button) view.findViewById(R.id.item_btn_code);
        textView1.setText("" + lowest_price_count);
        textView2.setText("" + lowest_price_validdays);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit button sends nothing and only closes the dialog, the same as the
                // cancel button.
                dialog.dismiss();

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Holds the ads from the latest response, cleared before each refill; the ad image click sends
     * this list to the ad screen.
     */
    ArrayList<AdResult.AdBean> adBeanList = new ArrayList<>();

    /**
     * Loads the ad links for the customer and unit from the intent extras; a failure or error
     * response leaves the ad image as it was.
     */
    private void requestAd() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", getIntent().getStringExtra("customer_id"));
        params.put("c_belong_unit", getIntent().getStringExtra("c_belong_unit"));
        okHttpHelper.post(Contants.API.CURR_USER_REC_LINK, params, new SpotsCallback<DataBaseBean<AdResult>>(this) {
            @Override
            public void onSuccess(String response, DataBaseBean<AdResult> adResultDataBaseBean) throws IOException {
                // Clearing first keeps repeated responses from adding the same ads twice.
                adBeanList.clear();
                // Each list has its own try block, so an exception from one list, such as a
                // missing list, still lets the other list be read.
                try {
                    for (AdResult.AdBean adBean : adResultDataBaseBean.getData().getAssProRecLinkConfigList()) {
                        // Only entries whose is_del is 0 are kept; entries with any other value
                        // are skipped.
                        if (adBean.getIs_del().equals("0")) {
                            adBeanList.add(adBean);
                        }
                    }
                } catch (Exception e) {
                }
                try {
                    for (AdResult.AdBean adBean : adResultDataBaseBean.getData().getPrePurRecLinkConfigList()) {
                        if (adBean.getIs_del().equals("0")) {
                            adBeanList.add(adBean);
                        }
                    }
                } catch (Exception e) {
                }
                // The image is only ever made visible here; an empty result leaves its layout
                // visibility unchanged.
                if (adBeanList.size() > 0) {
                    adImg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call request, Exception e) {

            }

            @Override
            public void onError(String code, int errorCode) {

            }
        });
    }
}
