/*
 * Shows the end-of-auction screen for one item passed in as the Serializable "jingjia" extra.
 * Fixed details from JingJia go straight into the views. A POST to Contants.API.JINGJIAJILU with
 * goods_id and start_price then fills in the current price, the bidder count and the first record
 * as winner. When the logged-in user's id equals that record's linkman id and the auction state is
 * "1", the info link opens NewJingJiaCuXiaoActivity with the item, the winner's customer id and
 * the current price. Otherwise the link is shown grayed. The expiry date decides whether an ended
 * message appears.
 */
package com.ixbero.shihua.activity.index.cuxiao.jingjia;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewJingJiaCuXiaoActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.JingJia;
import com.ixbero.shihua.bean.JingJiaJiLu;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.TimeUtils;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;

public class GouYouJingJiaJieShuActivity extends BaseActivity {

    @ViewInject(R.id.rl_back)
    private RelativeLayout layoutBack;
    @ViewInject(R.id.ac_gouyoujingjiajieshu_img)
    private ImageView imageView;
    @ViewInject(R.id.ac_gouyoujingjiajieshu_oil_type)
    private TextView textOilType;
    @ViewInject(R.id.ac_gouyoujingjiajieshu_sl)
    private TextView textSL;
    @ViewInject(R.id.ac_gouyoujingjiajieshu_qpj)
    private TextView textQPJ;
    @ViewInject(R.id.ac_gouyoujingjiajieshu_scj)
    private TextView textSCJ;
    @ViewInject(R.id.ac_gouyoujingjiajieshu_jiajiafd)
    private TextView textJinJJFD;
    @ViewInject(R.id.ac_gouyoujingjiajieshu_jiage)
    private TextView textJiaGe;
    @ViewInject(R.id.ac_gouyoujingjiajieshu_dqrs)
    private TextView textDQRS;
    @ViewInject(R.id.ac_gouyoujingjiajieshu_yingjia)
    private TextView textYJ;
    @ViewInject(R.id.ac_gouyoujingjiajieshu_txkhxx)
    private TextView textTXKHXX;
    @ViewInject(R.id.ac_showtime)
    private TextView mTimeIsShow;

    private JingJia jingJia;
    /**
     * Price from the latest record response, kept so the click handler forwards the value the
     * response returned.
     */
    private int currentPrice;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gouyoujingjiajieshu);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // The intent extras must carry "jingjia", since every later step and the request read from
        // this object.
        jingJia = (JingJia) getIntent().getExtras().getSerializable("jingjia");
        textOilType.setText(jingJia.getOil_name());
        textSL.setText(jingJia.getVolume() + "吨");
        // Start and increment prices are made into strings by concatenating an empty string, then
        // passed through FloatUtil.subZeroAndDot before the unit is added.
        textQPJ.setText(FloatUtil.subZeroAndDot(jingJia.getStart_price() + "") + "元/吨");
        textSCJ.setText("市场价：" + FloatUtil.subZeroAndDot(jingJia.getNormal_price()) + "元/吨");
        textJinJJFD.setText("加价幅度：" + FloatUtil.subZeroAndDot(jingJia.getInc_price() + "") + "元/吨");

        // The image loads only when the URL is non-empty; otherwise the ImageView keeps what the
        // layout gives it.
        if (!TextUtils.isEmpty(jingJia.getGoods_img_url())) {
            Picasso.with(this).load(jingJia.getGoods_img_url()).into(imageView);
        }

        // The request is sent before the expiry check, so it still runs when exp_date is empty and
        // the method returns early.
        requestJingJiaListData(jingJia.getGoods_id(), jingJia.getStart_price() + "");

        // With no expiry date the method returns here and mTimeIsShow stays as the layout defines
        // it.
        if (TextUtils.isEmpty(jingJia.getExp_date()))
            return;
        // The expiry string is converted by TimeUtils.dateToTime and compared with the current
        // millis. A time equal to now or earlier counts as ended and sets the text. A future time
        // only makes the view visible and leaves its text unchanged.
        if (TimeUtils.dateToTime(jingJia.getExp_date()) <= System.currentTimeMillis()) {
            mTimeIsShow.setText("活动已结束");
        } else {
            mTimeIsShow.setVisibility(View.VISIBLE);
        }
    }

    private void requestJingJiaListData(String goods_id, String start_price) {
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("goods_id", goods_id);
        stringObjectMap.put("start_price", start_price);
        okHttpHelper.post(Contants.API.JINGJIAJILU, stringObjectMap, new SpotsCallback<JingJiaJiLu>(this) {
            @Override
            public void onSuccess(String response, JingJiaJiLu jingJiaJiLu) throws IOException {
                currentPrice = jingJiaJiLu.getCur_price();
                textJiaGe.setText("￥" + currentPrice);
                textDQRS.setText("当前人数：" + jingJiaJiLu.getPerson_num());
                // The first record in data is taken as the winner. With a null or empty list only
                // the price and bidder count are set, and the winner text and info link stay as
                // laid out.
                if (jingJiaJiLu.getData() != null
                        && jingJiaJiLu.getData().size() > 0) {
                    final JingJiaJiLu.DataBean dataBean = jingJiaJiLu.getData().get(0);
                    textYJ.setText("赢家：" + dataBean.getCustomer_name());
                    // Both checks must pass: the user's id must equal the record's linkman_id, and
                    // auction_states must be exactly "1". equals is called on the user id and on
                    // auction_states, so both are expected to be present.
                    if (SHApplication.getInstance().getUser_2().getUser_id().equals(dataBean.getLinkman_id()) && jingJia.getAuction_states().equals("1")) {
                        textTXKHXX.setVisibility(View.VISIBLE);
                        textTXKHXX.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(GouYouJingJiaJieShuActivity.this, NewJingJiaCuXiaoActivity.class);
                                intent.putExtra("jingjia", jingJia);
                                // Sends the winner's customer_id, while the comparison above used
                                // linkman_id; the price is sent as a string.
                                intent.putExtra("current_yingjia", dataBean.getCustomer_id());
                                intent.putExtra("current_price", currentPrice + "");
                                startActivity(intent);
                            }
                        });
                    } else {
                        // Any other user, or any state other than "1", sees the link in
                        // light_gray, and no click listener is set on it here.
                        textTXKHXX.setVisibility(View.VISIBLE);
                        textTXKHXX.setBackgroundColor(getResources().getColor(R.color.light_gray));
                    }

                }
            }
        });
    }

    @Override
    protected void initListener() {
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
