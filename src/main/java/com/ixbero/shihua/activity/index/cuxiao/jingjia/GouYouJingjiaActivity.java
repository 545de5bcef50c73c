/*
 * Shows one auction item passed in through the launching Intent and lets a contact-type user bid
 * on it. initData reads the JingJia object and a state string from the extras, fills the detail
 * views, starts a countdown and requests the bid record, whose callback sets currentPrice and
 * feeds the marquee. initListener reads state and jingJia, so it relies on initData having run
 * before it, and wires the bid button only while the auction is running. The bid dialog checks
 * currentPrice and the customerId and managerId that onActivityResult fills in, then posts the bid
 * as a JSON string. Picking a customer also sets managerId and resolves the manager's name from a
 * list that is fetched once and cached in manager1List.
 */
package com.ixbero.shihua.activity.index.cuxiao.jingjia;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.JingJia;
import com.ixbero.shihua.bean.JingJiaJiLu;
import com.ixbero.shihua.bean.Manager1;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.helper.NoticeMF;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.time.utils.TimerUtils;
import com.ixbero.shihua.view.AddSubButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class GouYouJingjiaActivity extends BaseActivity {

    @ViewInject(R.id.ac_gouyoujingjia_oil_type)
    private TextView textOilType;

    @ViewInject(R.id.ac_gouyoujingjia_sl)
    private TextView textSL;

    @ViewInject(R.id.ac_gouyoujingjia_qpj)
    private TextView textQPJ;

    @ViewInject(R.id.ac_gouyoujingjia_scj)
    private TextView textSCJ;

    @ViewInject(R.id.ac_gouyoujingjia_jiajiafd)
    private TextView textJinJJFD;

    @ViewInject(R.id.ac_gouyoujingjia_wyjj)
    private TextView textWYJJ;

    @ViewInject(R.id.ac_gouyoujingjia_img)
    private ImageView imageView;

    @ViewInject(R.id.rl_back)
    private RelativeLayout layoutBack;

    @ViewInject(R.id.ac_gouyoujingjia_jiage)
    private TextView textJiaGe;

    @ViewInject(R.id.ac_gouyoujingjia_dqrs)
    private TextView textDQRS;

    @ViewInject(R.id.ac_gouyoujingjia_mv)
    private MarqueeView mMarqueeView;

    /**
     * Auction item from the "jingjia" extra; every detail label, the dialog fields and the bid
     * request read from it.
     */
    private JingJia jingJia;

    /**
     * Stays 0 until the bid record callback sets it; the dialog uses it as the stepper's minimum
     * and default and as the lower bound of the bid check.
     */
    private int currentPrice;

    private Dialog dialog;

    @ViewInject(R.id.ac_showtime)
    private TextView mTimeIsShow;

    /**
     * "1" is treated as running and "2" as not yet started; any other value is shown as ended, and
     * only "1" gets a working bid button.
     */
    private String state;

    private String customerId;//当前选中customerId

    private String managerId;//客户经理id

    private TextView textCustomer;

    private TextView textManager; //选择客户经理

    /**
     * Filled by the first successful manager list request and reused by later customer picks.
     */
    private List<Manager1> manager1List;

    @ViewInject(R.id.ac_gouyoujingjia_time_ll)
    private LinearLayout linearTime;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gouyoujingjia);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * 初始化倒计时
     */
    private void initTimeDown(long endTime) {

        // Counts down to endTime in the dd天HH时mm分ss秒 format; the timer's text view is added to
        // linearTime on each call, so calling this twice would show two countdowns.
        TextView dateTv = TimerUtils.getTimer(3, this, endTime,
                "dd天HH时mm分ss秒", 0).getmDateTv();
        dateTv.setTextColor(getResources().getColor(R.color.gray));
        dateTv.setBackgroundResource(R.color.red);
        LinearLayout.LayoutParams layoutParamsts = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsts.setMargins(0, 0, 0, 0);
        dateTv.setLayoutParams(layoutParamsts);
        linearTime.addView(dateTv);
    }

    @Override
    protected void initData() {
        // Both extras must be present, because jingJia and state are dereferenced throughout the
        // class without null checks.
        jingJia = (JingJia) getIntent().getExtras().getSerializable("jingjia");
        state = getIntent().getExtras().getString("state");

        //时间
        long endTime = TimeUtils.dateToTimec2(jingJia.getExp_date());
        // The countdown end comes from dateToTimec2, while the expiry test further down uses
        // dateToTime; these are two separate helpers.
        initTimeDown(endTime);
        textOilType.setText(jingJia.getOil_name());//产品类型
        // Numeric fields are turned into strings by appending "" before formatting; normal_price
        // is already a String and is passed as is.
        textSL.setText(FloatUtil.subZeroAndDot(jingJia.getVolume() + "") + "吨");//数量
        textQPJ.setText(FloatUtil.subZeroAndDot(jingJia.getStart_price() + "") + "元/吨");//起拍价
        textSCJ.setText("市场价：" + FloatUtil.subZeroAndDot(jingJia.getNormal_price()) + "元/吨");//市场价
        textJinJJFD.setText("加价幅度：" + FloatUtil.subZeroAndDot(jingJia.getInc_price() + "") + "元/吨");//加价幅度

        if (!TextUtils.isEmpty(jingJia.getGoods_img_url()))//产品图片
            Picasso.with(this).load(jingJia.getGoods_img_url()).into(imageView);

        //获取成交记录
        requestJingJiaListData(jingJia.getGoods_id(), jingJia.getStart_price() + "");

        // With no expiry date the label keeps its layout text and visibility; the bid record
        // request above has already been sent by then.
        if (TextUtils.isEmpty(jingJia.getExp_date())) return;

        if (state.equals("1")) {
            mTimeIsShow.setText("距结束：");
        } else if (state.equals("2")) {
            mTimeIsShow.setText("距开始：");
        } else {
            mTimeIsShow.setText("活动已结束");
        }

        // Expiry overrides the state label, so a state of "1" whose exp_date has passed still
        // shows 活动已结束; the label is made visible only on the not-expired path.
        if (TimeUtils.dateToTime(jingJia.getExp_date()) <= System.currentTimeMillis()) {
            mTimeIsShow.setText("活动已结束");
        } else {
            mTimeIsShow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts goods_id and start_price; the response supplies the current price, the bidder count
     * and the list of earlier bids.
     */
    private void requestJingJiaListData(String id, String price) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("goods_id", id);
        map.put("start_price", price);

        okHttpHelper.post(Contants.API.JINGJIAJILU, map, new SpotsCallback<JingJiaJiLu>(this) {
            @Override
            public void onSuccess(String tag, JingJiaJiLu jingJiaJiLu) throws IOException {
                //当前价格
                currentPrice = jingJiaJiLu.getCur_price();
                // currentPrice is an int, so the label shows whole yuan only.
                textJiaGe.setText("￥" + FloatUtil.subZeroAndDot(currentPrice + ""));//当前价格
                textDQRS.setText("当前人数：" + jingJiaJiLu.getPerson_num());//当前人数

                List<JingJiaJiLu.DataBean> data = jingJiaJiLu.getData();
                List<String> list = new ArrayList<>();
                //加入数据
                for (JingJiaJiLu.DataBean bean : data) {
                    // Each earlier bid becomes one marquee line of date, customer name and price,
                    // separated by four spaces.
                    list.add(bean.getAuction_date() + "    " + bean.getCustomer_name() + "    " + bean.getPrice() + "元/吨");
                }
                //初始化走马灯
                initMv(list);
            }
        });
    }

    @Override
    protected void initListener() {
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Unless the auction is running and not yet expired, the bid button gets no click listener
        // and is only greyed out.
        if (state.equals("1") && (TextUtils.isEmpty(jingJia.getExp_date())
                || TimeUtils.dateToTime(jingJia.getExp_date()) > System.currentTimeMillis())) {
            // Reaching this branch needs state "1" and either no expiry date or one still in the
            // future.
            textWYJJ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only a logged-in user whose user_type is "2" gets the dialog; any other
                    // user, including no user at all, gets a toast instead.
                    if (SHApplication.getInstance().getUser_2() != null
                            && SHApplication.getInstance().getUser_2()
                            .getUser_type().equals("2")) {
                        showJingjiaDialog();
                    } else
                        ToastUtils.show(GouYouJingjiaActivity.this,
                                "该功能暂时只对联系人开放");
                }
            });
        } else {
            textWYJJ.setBackgroundColor(getResources().getColor(R.color.light_gray));
        }
    }

    /**
     * 初始化走马灯
     */
    private void initMv(List<String> data) {
        // A new NoticeMF is built on each call and replaces the marquee's factory; tapping an item
        // toasts that item's full line.
        MarqueeFactory<TextView, String> mMarqueeFactory = new NoticeMF(this);
        //设置适配器
        mMarqueeView.setMarqueeFactory(mMarqueeFactory);
        //开始跑马灯
        mMarqueeView.startFlipping();
        //设置点击事件
        mMarqueeFactory.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<TextView, String>() {
            @Override
            public void onItemClickListener(MarqueeFactory.ViewHolder<TextView, String> holder) {
                ToastUtils.show(GouYouJingjiaActivity.this, holder.data);
            }
        });

        //设置数据
        mMarqueeFactory.setData(data);


    }

    //我要竞价
    private void showJingjiaDialog() {
        // A new Dialog is created on every tap and replaces the one held in dialog, which is the
        // one dismissJinJiaDialog closes.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_jingjia, null);

        ImageView jj_img = (ImageView) inflate.findViewById(R.id.gy_img);//产品图片
        if (!TextUtils.isEmpty(jingJia.getGoods_thumb_url()))//产品图片
            Picasso.with(this).load(jingJia.getGoods_thumb_url()).into(jj_img);

        //隐藏
        inflate.findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissJinJiaDialog();
            }
        });

        //addsub
        final AddSubButton addSubButton = (AddSubButton) inflate.findViewById(R.id.addsub);

        // The stepper runs from currentPrice up to the market price truncated to int; for example,
        // a current price of 5000 with normal_price "5600.8" gives a minimum of 5000 and a maximum
        // of 5600.
        addSubButton.setMin(currentPrice);//当前价
        addSubButton.setButtom(currentPrice);//默认价格
        // Without a market price no upper bound is set here, and the ok handler then skips its
        // upper check as well.
        if (!TextUtils.isEmpty(jingJia.getNormal_price())) {
            addSubButton.setTopPrice((int) Double.parseDouble(jingJia.getNormal_price()));//市场价格
            addSubButton.setMax((int) Double.parseDouble(jingJia.getNormal_price()));//最大值
        }
        addSubButton.setAddFuDu(jingJia.getInc_price());//加价幅度


        //隐藏
        inflate.findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissJinJiaDialog();
            }
        });

        ((TextView) inflate.findViewById(R.id.jjfd)).setText("加价幅度：" + jingJia.getInc_price() + "元/吨");//加价幅度
        ((TextView) inflate.findViewById(R.id.oil_type)).setText(jingJia.getOil_name());//产品类型
        ((TextView) inflate.findViewById(R.id.sl)).setText(jingJia.getVolume() + "吨");//数量
        ((TextView) inflate.findViewById(R.id.dqj)).setText(currentPrice + "");//当前价

        // textCustomer and textManager are kept in fields so that onActivityResult and
        // setManagerName can update them after a picker returns.
        textCustomer = (TextView) inflate.findViewById(R.id.select_customer);
        textCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GouYouJingjiaActivity.this, CustomerActivity.class);
                intent.putExtra("issale", 1);
                // Request code CUSTOMER must match the customer branch in onActivityResult.
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });

        textManager = (TextView) inflate.findViewById(R.id.select_manager);
        textManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Checks run in order: customer, then manager, then the price bounds, and the first
        // failure shows a toast and stops the submission.
        inflate.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both an id and a label other than the placeholder 选择客户 are required.
                if (TextUtils.isEmpty(customerId) || textCustomer.getText().toString().trim().equals("选择客户")) {
                    ToastUtils.show(GouYouJingjiaActivity.this, "请选择客户");
                    return;
                }
                // managerId comes either from the chosen customer's record or from the manager
                // picker result.
                if (TextUtils.isEmpty(managerId)) {
                    ToastUtils.show(GouYouJingjiaActivity.this, "请选择客户经理");
                    return;
                }

                // A bid equal to currentPrice passes; only lower values are rejected.
                if (addSubButton.getValues() < currentPrice) {
                    ToastUtils.show(GouYouJingjiaActivity.this, "竞拍价格必须大于当前价格");
                    return;
                }
                // The bid is compared with the same int truncation used for the stepper maximum,
                // so a bid equal to that truncated value is accepted.
                if (!TextUtils.isEmpty(jingJia.getNormal_price())
                        && addSubButton.getValues() > (int) Double.parseDouble(jingJia.getNormal_price())) {
                    ToastUtils.show(GouYouJingjiaActivity.this, "竞拍价格必须小于市场价格");
                    return;
                }

                // The stepper value is sent as a string inside the JSON built by toJson.
                requestJingJia(toJson(jingJia.getGoods_id(), customerId, managerId, addSubButton.getValues() + ""));

            }
        });

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        // Together with full width and BOTTOM gravity, setting y to the screen height places the
        // dialog as a sheet along the bottom edge.
        lp.y = getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialog.onWindowAttributesChanged(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void dismissJinJiaDialog() {
        // Guarded so it can be called from either close control or from the bid callback when no
        // dialog is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 竞拍请求
     */
    private void requestJingJia(String data) {

        // user_type is sent only when a user is present; the data entry carries the JSON string as
        // a single form value.
        HashMap<String, Object> map = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null)
            map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        map.put("data", data);

        okHttpHelper.post(Contants.API.JINGJIA, map, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String tag, BaseBean<Object> objectBaseBean) throws IOException {
                // The server's status message is toasted and the dialog closed; the page's price
                // label and marquee are not refreshed here.
                ToastUtils.show(GouYouJingjiaActivity.this, objectBaseBean.getStatus().getMessage());
                dismissJinJiaDialog();
            }
        });

    }

    /**
     * Builds an object with the keys goods_id, customer_id, manager_id and price, all holding
     * strings; on JSONException the partly filled object is still returned.
     */
    private String toJson(String goods_id, String customer_id, String manager_id, String price) {
        JSONObject json = new JSONObject();
        try {
            json.put("goods_id", goods_id);
            json.put("customer_id", customer_id);
            json.put("manager_id", manager_id);
            json.put("price", price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The customer branch takes both ids from the chosen customer and then looks up the
        // manager's display name for the dialog.
        if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK) {
            BuyForm.DataBean.CustomerListBean customerListBean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
            textCustomer.setText(customerListBean.getCustomer_name());
            customerId = customerListBean.getCustomer_id();
            managerId = customerListBean.getManager_id();
            requestManagerData();
        } else if (requestCode == ActivitySign.Result.MANAGER && resultCode == RESULT_OK) {
            Manager1 manager1 = (Manager1) data.getExtras().getSerializable("manager");
            textManager.setText(manager1.getmanager_name());
            managerId = manager1.getmanager_id();
        }
    }

    private void requestManagerData() {

        // The list is requested again only while it is null or empty; otherwise the cached list is
        // reused.
        if (manager1List != null && manager1List.size() > 0) {
            setManagerName();
        } else
            okHttpHelper.post(Contants.API.MANAGERLIST, null, new SpotsCallback<BaseBean<Manager1>>(this) {

                @Override
                public void onSuccess(String tag, BaseBean<Manager1> manager1BaseBean) throws IOException {

                    manager1List = manager1BaseBean.getData();
                    setManagerName();
                }
            });
    }

    private void setManagerName() {

        // managerId may be null here; when no manager in the list matches, textManager keeps
        // its earlier text while managerId still holds the new value.
        for (Manager1 manager1 : manager1List) {
            // TextUtils.equals lets a null managerId match only a manager whose id is also null.
            if (TextUtils.equals(managerId, manager1.getmanager_id())) {
                textManager.setText(manager1.getmanager_name());
                break;
            }
        }

    }
}
