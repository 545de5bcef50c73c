/*
 * Shows one discounted oil-sale item passed in through the intent and lets an eligible user go on
 * to buy it. initData reads the "zuihui" item, the "state" string and the "exp_date" end time from
 * the extras, fills the labels, progress bar and image, and builds a countdown view into the time
 * area through initTimeDown. The buy button gets a click listener only when the item's sale state
 * and the passed state allow it. The text before the countdown is picked from the state and is
 * then replaced if the end time has already passed.
 */
package com.ixbero.shihua.activity.index.cuxiao.zuihui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewZuiHuiCuXiaoActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.ZuiHui;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.time.utils.TimerUtils;

import org.xutils.view.annotation.ViewInject;

public class GouYouZuiHuiActivity extends BaseActivity {
    @ViewInject(R.id.rl_back) //返回
    private RelativeLayout layoutBack;
    @ViewInject(R.id.ac_gouyoumiaosha_img) //图片
    private ImageView imageView;
    @ViewInject(R.id.ac_gouyoumiaosha_title) //标题
    private TextView textBT;
    @ViewInject(R.id.ac_gouyoumiaosha_jiage) //价格
    private TextView textJiaGe;
    @ViewInject(R.id.ac_gouyoumiaosha_sl) //数量
    private TextView textSL;
    @ViewInject(R.id.ac_gouyoumiaosha_yuanshijiage) //原始价格
    private TextView textYSJG;
    @ViewInject(R.id.ac_gouyoumiaosha_qianggouyl) //抢购元量
    private TextView textQGYL;
    @ViewInject(R.id.ac_gouyoumiaosha_yiqiangyl) //已抢元量
    private TextView textYQYL;
    @ViewInject(R.id.ac_gouyoumiaosha_xiangoudunshu) //限购吨数
    private TextView textXGDS;
    @ViewInject(R.id.ac_gouyoumiaosha_jindu) //进度条
    private ProgressBar barJinDu;
    @ViewInject(R.id.ac_gouyoumiaosha_jindu_num) //进度条数字
    private TextView textJinDuNum;
    @ViewInject(R.id.ac_gouyoumiaosha_time_ll)//倒计时区域
    private LinearLayout linearTime;
    private ZuiHui zuihui;
    private String state;
    @ViewInject(R.id.ac_gouyoumiaosha_woyaoqg)
    private TextView textWYQG;
    @ViewInject(R.id.ac_showtime)
    private TextView  mTimeIsShow;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gouyouzuihui);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
    /**
     * Takes a countdown TextView from TimerUtils for the given end time, shown as days, hours,
     * minutes and seconds. It styles the view gray on red with no margins and appends it to the
     * countdown area, so each call adds one more view there.
     */
    private void initTimeDown(long endTime) {
        TimerUtils timerUtils = TimerUtils.getTimer(3, this, endTime, "dd天HH时mm分ss秒", 0);
        TextView mDateTv = timerUtils.getmDateTv();
        mDateTv.setTextColor(getResources().getColor(R.color.gray));
        mDateTv.setBackgroundResource(R.color.red);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,0,0);
        mDateTv.setLayoutParams(params);
        linearTime.addView(mDateTv);
    }

    @Override
    protected void initData() {
        // The extras must carry "zuihui", "state" and "exp_date"; the item and the state are used
        // below as non-null values.
        zuihui = (ZuiHui) getIntent().getExtras().getSerializable("zuihui");
        state = getIntent().getExtras().getString("state");
        String endtime= getIntent().getExtras().getString("exp_date");
        textJiaGe.setText("￥" + FloatUtil.subZeroAndDot(zuihui.getFavored_price() + ""));
        // The countdown is added here, before the empty-end-time check further down.
        initTimeDown(TimeUtils.dateToTimec2(endtime));
        textBT.setText(zuihui.getOil_name());
        textSL.setText(FloatUtil.subZeroAndDot(zuihui.getTotal_volume() + "") + "吨");
        textYSJG.setText(FloatUtil.subZeroAndDot(zuihui.getOriginal_price() + "") + "元/吨");
        textQGYL.setText(FloatUtil.subZeroAndDot(zuihui.getTotal_volume() + "") + "吨");
        textYQYL.setText(FloatUtil.subZeroAndDot(zuihui.getSaled_volume() + "") + "吨");
        // The label shows the percent string as sent, while the bar gets it parsed and truncated:
        // "45.8" displays as "45.8%" and sets progress 45.
        if (!TextUtils.isEmpty(zuihui.getSale_percent())) {
            textJinDuNum.setText(zuihui.getSale_percent() + "%");
            barJinDu.setProgress((int) Double.parseDouble(zuihui.getSale_percent()));
        }

        if (!TextUtils.isEmpty(zuihui.getGoods_img_url())) {
            Picasso.with(this).load(zuihui.getGoods_img_url()).into(imageView);
        }
        // The button is active only when sale_state is not "0" and state is neither "2" nor "3".
        // Otherwise it gets no listener and is only greyed out.
        if (!zuihui.getSale_state().equals("0") && !state.equals("2") && !state.equals("3")) {
            textWYQG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a logged-in user whose user_type is "2" may continue, and the same item
                    // is forwarded under the "zuihui" key; anyone else gets a toast.
                    if (SHApplication.getInstance().getUser_2() != null
                            && SHApplication.getInstance().getUser_2().getUser_type().equals("2")){
                        Intent intent = new Intent(GouYouZuiHuiActivity.this, NewZuiHuiCuXiaoActivity.class);
                        intent.putExtra("zuihui", zuihui);
                        startActivity(intent);
                    }else{
                        ToastUtils.show(GouYouZuiHuiActivity.this, "该功能暂时只对联系人开放");
                    }
                }
            });
        } else {
            textWYQG.setBackgroundColor(getResources().getColor(R.color.light_gray));
        }
        // With no end time, the prefix label keeps whatever text the layout gives it.
        if(TextUtils.isEmpty(endtime)){
            return;
        }
        // State "1" reads as time until the end, "2" as time until the start, and any other value
        // as ended.
        if(state.equals("1")){
            mTimeIsShow.setText("距结束：");
        }else if(state.equals("2")){
            mTimeIsShow.setText("距开始：");
        }else{
            mTimeIsShow.setText("活动已结束");
        }
        // An end time at or before now overrides the state text with the ended message; only a
        // future end time makes the label visible here.
        long end = TimeUtils.dateToTime(endtime);
        if(end<=System.currentTimeMillis()){
            mTimeIsShow.setText("活动已结束");
        }else{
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
