/*
 * Shows one group-buy oil campaign handed over by the launching Intent and lets eligible users
 * join it. initData reads the serialized ZongChou under "zongchou" and a state string under
 * "state". It fills the oil name, total volume, price, target and joined tonnage, participant
 * count, progress and image, starts a countdown and decides whether the join button gets a click
 * listener. initListener makes the back button finish the activity. The countdown and end-label
 * steps follow the same order as the flash-sale screen, with different timer colours.
 */
package com.ixbero.shihua.activity.index.cuxiao.zongchou;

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
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewZhongChouCuXiaoActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.ZongChou;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.time.utils.TimerUtils;

import org.xutils.view.annotation.ViewInject;

/**
 * function:购油众筹
 */

public class GouYouZongChouActivity extends BaseActivity {

    @ViewInject(R.id.rl_back)
    private RelativeLayout layoutBack;
    @ViewInject(R.id.ac_gouyouzongchou_time_ll)
    private LinearLayout linearTime;
    @ViewInject(R.id.ac_gouyouzongchou_oil_type)
    private TextView textYP;
    @ViewInject(R.id.ac_gouyouzongchou_sl)
    private TextView textSL;
    @ViewInject(R.id.ac_gouyouzongchou_ctjiage)
    private TextView textCTJG;
    @ViewInject(R.id.ac_gouyouzongchou_xiangoudesc)
    private TextView textDESC;
    @ViewInject(R.id.ac_gouyouzongchou_mbds)
    private TextView textMBDS;
    @ViewInject(R.id.ac_gouyouzongchou_ycds)
    private TextView textTCDS;
    @ViewInject(R.id.ac_gouyouzongchou_zhichirenshu)
    private TextView textZCRS;
    @ViewInject(R.id.ac_gouyouzongchou_woyaocy)
    private TextView textWYCY;
    @ViewInject(R.id.ac_gouyouzongchou_jindu)
    private ProgressBar barJinDu;
    @ViewInject(R.id.ac_gouyouzongchou_jindu_num)
    private TextView textJinDuNum;
    @ViewInject(R.id.ac_gouyouzongchou_img)
    private ImageView imageView;
    /**
     * Set in initData from the "zongchou" extra; the join button's listener forwards this same
     * object to NewZhongChouCuXiaoActivity under the same key.
     */
    private ZongChou zongChou;
    /**
     * State code from the "state" extra. "1" labels the countdown as time to end, and "2" labels
     * it as time to start and counts to effe_date. Both "2" and "3" disable joining.
     */
    private String state;
    @ViewInject(R.id.ac_showtime)
    private TextView mTimeIsShow;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gouyouzongchou);
    }

    private void initTimeDown(long time){
        // This countdown view from TimerUtils is built like the flash-sale one but shows red text
        // on a transparent background. Each call appends one more view to linearTime.
        TextView mDateTv = TimerUtils.getTimer(3, this, time,"dd天HH时mm分ss秒", 0).getmDateTv();
        mDateTv.setTextColor(getResources().getColor(R.color.red));
        mDateTv.setBackgroundResource(R.color.transparent);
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
        // "zongchou" and "state" extras present.
        zongChou = (ZongChou) getIntent().getExtras().getSerializable("zongchou");
        state = getIntent().getExtras().getString("state");
        textYP.setText(zongChou.getOil_name());
        textSL.setText(FloatUtil.subZeroAndDot("" + zongChou.getTotal_volume()) + "吨");
        // State "2" counts down to effe_date and every other state to exp_date. The date string
        // goes through TimeUtils.dateToTimec2 before it reaches the timer.
        initTimeDown(TimeUtils.dateToTimec2(state.equals("2")?zongChou.getEffe_date() : zongChou.getExp_date()));
        textCTJG.setText(FloatUtil.subZeroAndDot("" + zongChou.getOil_price()) + "元");
        // estable_volume appears twice in this sentence and again as the target tonnage below, so
        // one field drives all three figures.
        textDESC.setText("团购满" + FloatUtil.subZeroAndDot("" + zongChou.getEstable_volume()) + "吨,即可享受满" + FloatUtil.subZeroAndDot("" + zongChou.getEstable_volume()) + "吨最大优惠");
        textMBDS.setText(FloatUtil.subZeroAndDot("" + zongChou.getEstable_volume()) + "吨");//众筹目标吨数
        textTCDS.setText(FloatUtil.subZeroAndDot("" + zongChou.getSaled_volume()) + "吨");//已参团吨数
        // person_num is shown unformatted with 人 appended.
        textZCRS.setText(zongChou.getPerson_num()+"人");
        if (!TextUtils.isEmpty(zongChou.getGoods_img_url()))Picasso.with(this).load(zongChou.getGoods_img_url()).into(imageView);
        //进度条
        if (!TextUtils.isEmpty(zongChou.getSale_percent())){
            // sale_percent is parsed as a decimal number. Values over 100 are capped, so "130" shows
            // 100% and a full bar; lower values pass through as parsed.
            if ((int) Double.parseDouble(zongChou.getSale_percent()) > 100){//进度条
                textJinDuNum.setText("100%");
                barJinDu.setProgress(100);
            }else {
                barJinDu.setProgress((int) Double.parseDouble(zongChou.getSale_percent()));
                // The label shows the truncated integer rather than the raw string, so "87.6" sets
                // the bar to 87 and the text to 87%.
                textJinDuNum.setText((int) Double.parseDouble(zongChou.getSale_percent())+"%");
            }
        }
        // The button is greyed with no listener when sale_state is "2" (failed) or "1" (ended, as
        // ZongChouAdapter badges it), or when state is "2" or "3".
        if (zongChou.getSale_state().equals("2") || state.equals("2") || state.equals("3")){
            textWYCY.setBackgroundColor(getResources().getColor(R.color.light_gray));
        }else if (zongChou.getSale_state().equals("1") || state.equals("2") || state.equals("3")){
            textWYCY.setBackgroundColor(getResources().getColor(R.color.light_gray));
        }else {
            // The join listener is attached only when sale_state is neither "2" nor "1" and state
            // is neither "2" nor "3".
            textWYCY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a user_2 whose user_type is "2" may go on to the join screen. Anyone
                    // else, including the case where getUser_2() returns null, gets a toast
                    // instead.
                    if(SHApplication.getInstance().getUser_2() != null&&SHApplication.getInstance().getUser_2().getUser_type().equals("2")){//联系人跳转
                        Intent intent = new Intent(GouYouZongChouActivity.this, NewZhongChouCuXiaoActivity.class);
                        intent.putExtra("zongchou",zongChou);
                        startActivity(intent);
                    }else{
                        ToastUtils.show(GouYouZongChouActivity.this,"该功能暂时只对联系人开放");
                    }
                }
            });
        }
         /**
         *  结束时间显示
         */
        if (TextUtils.isEmpty(zongChou.getExp_date())) {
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
        if (TimeUtils.dateToTime(zongChou.getExp_date()) <= System.currentTimeMillis()) { // 结束时间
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
