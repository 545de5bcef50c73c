/*
 * Shows one flash-sale oil offer handed over by the launching Intent and lets eligible users go on
 * to buy it. initData reads the serialized MiaoSha under "miaosha" and a state string under
 * "state". It then fills the price, tonnage, limit, progress and image views, starts a countdown
 * and decides whether the buy button gets a click listener. initListener makes the back button
 * finish the activity. The miaoSha field is set once in initData and later read by the buy
 * button's listener.
 */
package com.ixbero.shihua.activity.index.cuxiao.miaosha;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewMiaoShaCuXiaoActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.MiaoSha;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.time.utils.TimerUtils;

import org.xutils.view.annotation.ViewInject;

/**
 * function:购油秒杀
 */

public class GouYouMiaoShaActivity extends BaseActivity {

    @ViewInject(R.id.ac_gouyoumiaosha_time_ll)
    private LinearLayout linearTime;
    @ViewInject(R.id.rl_back)
    private RelativeLayout layoutBack;
    @ViewInject(R.id.ac_gouyoumiaosha_woyaoqg)
    private TextView textWYQG;
    @ViewInject(R.id.ac_gouyoumiaosha_jiage)
    private TextView textJiaGe;
    @ViewInject(R.id.ac_gouyoumiaosha_sl)
    private TextView textSL;
    @ViewInject(R.id.ac_gouyoumiaosha_title)
    private TextView textBT;
    @ViewInject(R.id.ac_gouyoumiaosha_yuanshijiage)
    private TextView textYSJG;
    @ViewInject(R.id.ac_gouyoumiaosha_xiangoudunshu)
    private TextView textXGDS;
    @ViewInject(R.id.ac_gouyoumiaosha_qianggouyl)
    private TextView textQGYL;
    @ViewInject(R.id.ac_gouyoumiaosha_yiqiangyl)
    private TextView textYQYL;
    @ViewInject(R.id.ac_gouyoumiaosha_jindu)
    private ProgressBar barJinDu;
    @ViewInject(R.id.ac_gouyoumiaosha_jindu_num)
    private TextView textJinDuNum;
    @ViewInject(R.id.ac_gouyoumiaosha_img)
    private ImageView imageView;
    /**
     * Set in initData from the "miaosha" extra; the buy button's listener forwards this same
     * object to NewMiaoShaCuXiaoActivity under the same key.
     */
    private MiaoSha miaoSha;
    /**
     * State code from the "state" extra. "1" labels the countdown as time to end, and "2" labels
     * it as time to start and counts down to effe_date instead of exp_date. Both "2" and "3"
     * disable buying.
     */
    private String state;
    @ViewInject(R.id.ac_miaosha_time)
    private TextView mTimeIsShow;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gouyoumiaosha);
    }

    /**
     * 倒计时
     * @param time
     */
    private void initTimeDown(long time){
        // TimerUtils supplies the countdown view for the given time, with a days, hours, minutes
        // and seconds pattern. The view is recoloured and appended to linearTime, so each call
        // adds one more timer to the row.
        TextView mDateTv = TimerUtils.getTimer(3, this, time,"dd天HH时mm分ss秒", 0).getmDateTv();
        mDateTv.setTextColor(getResources().getColor(R.color.gray));
        mDateTv.setBackgroundResource(R.color.red);
        // Wrap-content sizing with zero margins keeps the timer at its text size inside the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,0,0,0);
        mDateTv.setLayoutParams(layoutParams);
        linearTime.addView(mDateTv);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // getExtras() is dereferenced directly, so the screen must be started with both the
        // "miaosha" and "state" extras present.
        miaoSha = (MiaoSha) getIntent().getExtras().getSerializable("miaosha");
        state = getIntent().getExtras().getString("state");
        textJiaGe.setText("￥" + FloatUtil.subZeroAndDot(""+miaoSha.getSeckill_price()));
        //倒计时
        initTimeDown(TimeUtils.dateToTimec2(state.equals("2")?miaoSha.getEffe_date() : miaoSha.getExp_date()));
        textBT.setText(miaoSha.getOil_name());
        textSL.setText(FloatUtil.subZeroAndDot(miaoSha.getVolume()) + "吨");
        textYSJG.setText(FloatUtil.subZeroAndDot("" + miaoSha.getOriginal_price()) + "元/吨");
        textXGDS.setText("每人限购：" + FloatUtil.subZeroAndDot("" +miaoSha.getLimit_share()) + "份");
        // Total and sold tonnage are share count times per-share volume. For example, total_share
        // 10 and volume "2.5" give 25.0, which is turned into a string and passed through
        // FloatUtil.subZeroAndDot before 吨 is appended.
        textQGYL.setText(FloatUtil.subZeroAndDot("" + miaoSha.getTotal_share() * new Float(miaoSha.getVolume()).floatValue()) + "吨");//秒杀总份数*油品量
        textYQYL.setText(FloatUtil.subZeroAndDot("" + miaoSha.getSaled_share() * new Float(miaoSha.getVolume()).floatValue()) + "吨");//已秒杀份数*油品量
        if (!TextUtils.isEmpty(miaoSha.getSale_percent())){
            // sale_percent is parsed as a decimal number; "12.5" fills the bar to 12.
            // Null or empty leaves the bar and label untouched.
            barJinDu.setProgress((int) Double.parseDouble(miaoSha.getSale_percent()));
            textJinDuNum.setText(miaoSha.getSale_percent()+"%");
        }
        // The image is requested only when a URL is present; otherwise imageView is left as it is.
        if (!TextUtils.isEmpty(miaoSha.getGoods_img_url()))Picasso.with(this).load(miaoSha.getGoods_img_url()).into(imageView);
        // When sale_state is "0" or state is "2" or "3", the button is greyed out and gets no
        // listener, so taps do nothing. In every other case it becomes clickable.
        if (miaoSha.getSale_state().equals("0") || state.equals("2") || state.equals("3")){
            textWYQG.setBackgroundColor(getResources().getColor(R.color.light_gray));
        }else {
            textWYQG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a user_2 whose user_type is "2" may go on to the purchase screen.
                    // Anyone else, including the case where getUser_2() returns null, gets a toast
                    // instead.
                    if(SHApplication.getInstance().getUser_2() != null&&SHApplication.getInstance().getUser_2().getUser_type().equals("2")){//联系人跳转
                        Intent intent = new Intent(GouYouMiaoShaActivity.this, NewMiaoShaCuXiaoActivity.class);
                        intent.putExtra("miaosha",miaoSha);
                        startActivity(intent);
                    }else{
                        ToastUtils.show(GouYouMiaoShaActivity.this,"该功能暂时只对联系人开放");
                    }
                }
            });
        }
        /**
         *  结束时间显示
         */
        if (TextUtils.isEmpty(miaoSha.getExp_date())) {
            // With no end date, the label keeps the text and visibility the layout gave it,
            // although the countdown was already added above.
            return;
        }
        // State picks the label first. The end-date check below then replaces it with the ended
        // text whenever the end date is not in the future, whatever the state.
        if (state.equals("1")){
            mTimeIsShow.setText("距结束：");
        }else if (state.equals("2")){
            mTimeIsShow.setText("距开始：");
        }else {
            mTimeIsShow.setText("活动已结束");
        }
        // The end date in milliseconds is compared with the device clock. Only a future end date
        // makes the label visible; for a past one, its visibility stays as the layout set it.
        if (TimeUtils.dateToTime(miaoSha.getExp_date()) <= System.currentTimeMillis()) { // 结束时间
            mTimeIsShow.setText("活动已结束");
        }else {
            mTimeIsShow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
