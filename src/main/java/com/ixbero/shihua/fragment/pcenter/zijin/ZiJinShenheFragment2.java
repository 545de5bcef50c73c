/*
 * Shows one fund-approval form and sends the reviewer's decision (approve, reject or revoke) to
 * the server. init() first copies the form, action and ids from the hosting
 * ZiJinDaiBanShenHeActivity, then shows the fee rows named in pay_list, then attaches listeners.
 * Focus and text listeners on the amount inputs keep a running unallocated amount in dataBean's
 * edit_money1. When a button is pressed, getFunduse and getFunduseQT read the inputs into
 * string1..string9. request then checks those amounts against the displayed total, posts the
 * decision, and refreshes the screens held by SHApplication.
 */
package com.ixbero.shihua.fragment.pcenter.zijin;

import com.ixbero.shihua.http.Contants;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.zijin.ZiJinDaiBanShenHeActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.bean.YikuForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_zijin_shenpi2)
public class ZiJinShenheFragment2 extends BaseFragment {
    /**
     * The three buttons send action 1 (approve), 2 (reject) and 3 (revoke) to request; initView
     * shows or hides each one depending on the action received from the activity.
     */
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi_zy)
    private TextView textZY;
    @ViewInject(R.id.fg_shenpi_zje)
    private TextView textCountMoney;
    /**
     * Six fee amount inputs, one per pay_id "1" to "6". editMoney2..6 get focus and text listeners
     * that update the remaining amount; editMoney1 has none and is only read by getFunduse.
     */
    @ViewInject(R.id.item_zijin_shenhe_zhixiao_money1)
    private EditText editMoney1;
    @ViewInject(R.id.item_zijin_shenhe_ic_ka_money1)
    private EditText editMoney2;
    @ViewInject(R.id.item_zijin_shenhe_yunfei_money1)
    private EditText editMoney3;
    @ViewInject(R.id.item_zijin_shenhe_feiyou_money1)
    private EditText editMoney4;
    @ViewInject(R.id.item_zijin_shenhe_daiding1_money1)
    private EditText editMoney5;
    @ViewInject(R.id.item_zijin_shenhe_daiding2_money1)
    private EditText editMoney6;
    /**
     * Row labels filled from pay_list names; getFunduse includes a row only when its label is
     * non-empty after trimming.
     */
    @ViewInject(R.id.item_zijin_shenhe_zhixiao_name1)
    private TextView editName1;
    @ViewInject(R.id.item_zijin_shenhe_ic_ka_name1)
    private TextView editName2;
    @ViewInject(R.id.item_zijin_shenhe_yunfei_name1)
    private TextView editName3;
    @ViewInject(R.id.item_zijin_shenhe_feiyou_name1)
    private TextView editName4;
    @ViewInject(R.id.item_zijin_shenhe_daiding1_name1)
    private TextView editName5;
    @ViewInject(R.id.item_zijin_shenhe_daiding2_name1)
    private TextView editName6;
    /**
     * Free-text opinion sent as "content". Approve fills it with the button's label when it is
     * blank; reject and revoke refuse to send while it is blank.
     */
    @ViewInject(R.id.fg_shenpi_yijian)
    private EditText textYijian;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;
    @ViewInject(R.id.fg_shenpi_ll)
    private LinearLayout linearLayout;
    /**
     * Three free-form name/amount rows. getFunduseQT always includes them, whether or not they are
     * filled, and they feed string7..string9.
     */
    @ViewInject(R.id.item_zijin_shenhe_content_name1)
    private EditText textName1;
    @ViewInject(R.id.item_zijin_shenhe_content_name2)
    private EditText textName2;
    @ViewInject(R.id.item_zijin_shenhe_content_name3)
    private EditText textName3;
    @ViewInject(R.id.item_zijin_shenhe_content_money1)
    private EditText textMoney1;
    @ViewInject(R.id.item_zijin_shenhe_content_money2)
    private EditText textMoney2;
    @ViewInject(R.id.item_zijin_shenhe_content_money3)
    private EditText textMoney3;
    /**
     * Outer container for the fee rows; showInputLayout makes it visible only when pay_list has
     * entries, and layout1..layout6 are toggled per pay_id.
     */
    @ViewInject(R.id.layout)
    private LinearLayout layout;
    @ViewInject(R.id.layout1)
    private LinearLayout layout1;
    @ViewInject(R.id.layout2)
    private LinearLayout layout2;
    @ViewInject(R.id.layout3)
    private LinearLayout layout3;
    @ViewInject(R.id.layout4)
    private LinearLayout layout4;
    @ViewInject(R.id.layout5)
    private LinearLayout layout5;
    @ViewInject(R.id.layout6)
    private LinearLayout layout6;

    /**
     * Hosting activity, cast in init; it supplies action, mForm, remark and the ids put into the
     * request. Any other host fails that cast with ClassCastException.
     */
    private ZiJinDaiBanShenHeActivity context;
    /**
     * Snapshot of the remaining amount, taken when an amount input gains focus; each watcher
     * subtracts its own value from this snapshot, not from the live value.
     */
    private BigDecimal bignum1;
    /**
     * Last parsed value of each watched input (bignum2..6 for fee rows 2..6, bignum11..13 for the
     * free-form rows); they are only read inside the watcher that sets them.
     */
    private BigDecimal bignum2;
    private BigDecimal bignum3;
    private BigDecimal bignum4;
    private BigDecimal bignum5;
    private BigDecimal bignum6;
    private BigDecimal bignum11;
    private BigDecimal bignum12;
    private BigDecimal bignum13;
    /**
     * Action code copied from the activity in initData; it only decides which buttons are visible.
     * request takes its own action parameter, which shadows this field.
     */
    private int action;
    /**
     * 各费用输入框的金额
     */
    private String string1;
    /**
     * string1..string6 are set by getFunduse for named fee rows, and string7..string9 by
     * getFunduseQT for the free-form rows. request turns empty ones into "0" before summing.
     */
    private String string2;
    private String string3;
    private String string4;
    private String string5;
    private String string6;
    private String string7;
    private String string8;
    private String string9;
    /**
     * 计算差值
     */
    private BigDecimal bd;
    /**
     * bd holds the parsed total and bd1..bd9 the parsed parts, all rebuilt in request from
     * string1..string9 before each comparison.
     */
    private BigDecimal bd1;
    private BigDecimal bd2;
    private BigDecimal bd3;
    private BigDecimal bd4;
    private BigDecimal bd5;
    private BigDecimal bd6;
    private BigDecimal bd7;
    private BigDecimal bd8;
    private BigDecimal bd9;

    /**
     * Local holder, separate from the activity's form. Only edit_money1 is used: it starts at the
     * total in initData and goes down as amounts are typed.
     */
    private YikuForm.DataBean dataBean = new YikuForm.DataBean();

    /**
     * Fee types from the loaded form; null or empty means no fee rows are shown and getFunduse
     * returns an empty string.
     */
    private List<YikuForm.DataBean.PayListBean> pay_list;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the @ContentView layout and binds all @ViewInject fields in a single call.
        View view = x.view().inject(this, inflater, container);
        return view;
    }

    @Override
    public void init() {
        // The order matters: initData must run first, because initView reads action and pay_list,
        // and initLisener parses dataBean's edit_money1, which initData seeds.
        context = (ZiJinDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        // Seeds the snapshot with the total, so a watcher that fires before any input has gained
        // focus still has a value to subtract from.
        bignum1 = new BigDecimal(dataBean.getEdit_money1());
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank opinion on approval becomes the button's own text, so an approval never
                // sends empty content.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    textYijian.setText(mButtonOk.getText().toString());
                }
                // Java evaluates arguments left to right, so getFunduse and getFunduseQT fill
                // string1..string9 before request reads them. The amount sent is the displayed
                // total, not a sum of the inputs.
                request(toJson(textYijian.getText().toString().trim(), textCountMoney.getText().toString().trim(), getFunduse() + getFunduseQT()), 1);
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejection needs a reason. It sends empty amount and funduse, so string1..string9
                // are not refreshed from the inputs on this path.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                } else {
                    request(toJson(textYijian.getText().toString().trim(), "", ""), 2);
                }
            }
        });

        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Revocation follows the same rule as rejection, but posts action 3.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                } else {
                    request(toJson(textYijian.getText().toString().trim(), "", ""), 3);
                }
            }
        });

        // Taking the snapshot on focus means the amounts typed in earlier fields are already
        // deducted, and the new field's value is deducted on top of them.
        editMoney2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bignum1 = new BigDecimal(dataBean.getEdit_money1());
                }
            }
        });
        editMoney2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field counts as zero, so clearing an input restores the remaining
                // amount to the snapshot instead of failing to parse.
                if (TextUtils.isEmpty(s)) {
                    s = "0";
                }
                bignum2 = new BigDecimal(s.toString());
                // Only a non-negative result is stored. With a remaining amount of 100: typing "3"
                // stores 97, extending it to "30" stores 70 (recomputed from 100, not 97), and
                // "300" would go below zero, so 70 is kept.
                if (bignum1.subtract(bignum2).compareTo(BigDecimal.ZERO) != -1) {
                    dataBean.setEdit_money1(bignum1.subtract(bignum2).toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The third fee row uses the same focus snapshot, so with 70 left, typing 20 here stores
        // 50.
        editMoney3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bignum1 = new BigDecimal(dataBean.getEdit_money1());
                }
            }
        });
        editMoney3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    s = "0";
                }
                bignum3 = new BigDecimal(s.toString());
                // Same non-negative rule as row 2; a value larger than the snapshot leaves the
                // last stored remainder untouched.
                if (bignum1.subtract(bignum3).compareTo(BigDecimal.ZERO) != -1) {
                    dataBean.setEdit_money1(bignum1.subtract(bignum3).toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Rows 4 to 6 repeat the snapshot-on-focus and subtract-on-change pattern with their own
        // bignum field.
        editMoney4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bignum1 = new BigDecimal(dataBean.getEdit_money1());
                }
            }
        });
        editMoney4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    s = "0";
                }
                bignum4 = new BigDecimal(s.toString());
                if (bignum1.subtract(bignum4).compareTo(BigDecimal.ZERO) != -1) {
                    dataBean.setEdit_money1(bignum1.subtract(bignum4).toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editMoney5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bignum1 = new BigDecimal(dataBean.getEdit_money1());
                }
            }
        });
        editMoney5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    s = "0";
                }
                bignum5 = new BigDecimal(s.toString());
                if (bignum1.subtract(bignum5).compareTo(BigDecimal.ZERO) != -1) {
                    dataBean.setEdit_money1(bignum1.subtract(bignum5).toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editMoney6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bignum1 = new BigDecimal(dataBean.getEdit_money1());
                }
            }
        });
        editMoney6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    s = "0";
                }
                bignum6 = new BigDecimal(s.toString());
                if (bignum1.subtract(bignum6).compareTo(BigDecimal.ZERO) != -1) {
                    dataBean.setEdit_money1(bignum1.subtract(bignum6).toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The free-form amounts draw on the same remaining amount as the fee rows, so all nine
        // inputs share one running balance.
        textMoney1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bignum1 = new BigDecimal(dataBean.getEdit_money1());
                }
            }
        });
        textMoney1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    s = "0";
                }
                // Empty text becomes "0" first, as in the fee rows, so deleting the amount puts
                // the snapshot value back.
                bignum11 = new BigDecimal(s.toString());
                if (bignum1.subtract(bignum11).compareTo(BigDecimal.ZERO) != -1) {
                    dataBean.setEdit_money1(bignum1.subtract(bignum11).toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        textMoney2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bignum1 = new BigDecimal(dataBean.getEdit_money1());
                }
            }
        });
        textMoney2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    s = "0";
                }
                bignum12 = new BigDecimal(s.toString());
                if (bignum1.subtract(bignum12).compareTo(BigDecimal.ZERO) != -1) {
                    dataBean.setEdit_money1(bignum1.subtract(bignum12).toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        textMoney3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bignum1 = new BigDecimal(dataBean.getEdit_money1());
                }
            }
        });
        textMoney3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    s = "0";
                }
                bignum13 = new BigDecimal(s.toString());
                if (bignum1.subtract(bignum13).compareTo(BigDecimal.ZERO) != -1) {
                    dataBean.setEdit_money1(bignum1.subtract(bignum13).toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 计算差值
     *
     * @param sourceObj
     * @param args
     * @return
     */
    public static BigDecimal getBigDecimalDifference(BigDecimal
                                                             sourceObj, BigDecimal... args) {
        // Subtracts each argument in order from the source. For example, 100 with 30 and 20 gives
        // 50, and with no arguments the source comes back unchanged. A null source or argument
        // throws NullPointerException.
        BigDecimal reObj = sourceObj;
        for (BigDecimal arg : args) {
            reObj = reObj.subtract(arg);
        }
        return reObj;
    }

    private void initView() {
        // Each button's visibility comes from isShow with the activity's action and a fixed index
        // per button (0 approve, 1 reject, 2 revoke).
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);

        EdittextUtils.to2(textMoney1);
        EdittextUtils.to2(textMoney2);
        EdittextUtils.to2(textMoney3);

        // All nine amount inputs, fee rows and free-form rows alike, go through EdittextUtils.to2.
        EdittextUtils.to2(editMoney1);
        EdittextUtils.to2(editMoney2);
        EdittextUtils.to2(editMoney3);
        EdittextUtils.to2(editMoney4);
        EdittextUtils.to2(editMoney5);
        EdittextUtils.to2(editMoney6);

        // Runs last in initView, and initView runs before initLisener, so the setText calls it
        // makes happen before any text watcher is attached.
        showInputLayout();
    }

    /**
     * 判断费用输入框展示
     */
    private void showInputLayout() {
        // With no fee types the container keeps its layout visibility and no row is touched.
        if (pay_list == null || pay_list.size() == 0) {
            return;
        }

        // Each entry is matched by its pay_id string "1" to "6"; other ids are ignored, and if an
        // id appears twice the later entry decides the row. A blank pay_name hides that row.
        layout.setVisibility(View.VISIBLE);
        for (YikuForm.DataBean.PayListBean s1 : pay_list) {
            if (s1.getPay_id().equals("1")) {
                if (TextUtils.isEmpty(s1.getPay_name())) {
                    layout1.setVisibility(View.GONE);
                } else {
                    layout1.setVisibility(View.VISIBLE);
                    editName1.setText(s1.getPay_name());
                    // Prefilling editMoney1 with the total means a form whose only named row is
                    // this one already sums to the total without any typing.
                    if (s1.getPay_name().equals("直销")) {
                        // 直销的金额默认为总金额
                        editMoney1.setText(context.mForm.getData().getTotal_amount());
                    }
                }
            }
            if (s1.getPay_id().equals("2")) {
                if (TextUtils.isEmpty(s1.getPay_name())) {
                    layout2.setVisibility(View.GONE);
                } else {
                    layout2.setVisibility(View.VISIBLE);
                    editName2.setText(s1.getPay_name());
                }
            }
            if (s1.getPay_id().equals("3")) {
                if (TextUtils.isEmpty(s1.getPay_name())) {
                    layout3.setVisibility(View.GONE);
                } else {
                    layout3.setVisibility(View.VISIBLE);
                    editName3.setText(s1.getPay_name());
                }
            }
            if (s1.getPay_id().equals("4")) {
                if (TextUtils.isEmpty(s1.getPay_name())) {
                    layout4.setVisibility(View.GONE);
                } else {
                    layout4.setVisibility(View.VISIBLE);
                    editName4.setText(s1.getPay_name());
                }
            }
            if (s1.getPay_id().equals("5")) {
                if (TextUtils.isEmpty(s1.getPay_name())) {
                    layout5.setVisibility(View.GONE);
                } else {
                    layout5.setVisibility(View.VISIBLE);
                    editName5.setText(s1.getPay_name());
                }
            }
            if (s1.getPay_id().equals("6")) {
                if (TextUtils.isEmpty(s1.getPay_name())) {
                    layout6.setVisibility(View.GONE);
                } else {
                    layout6.setVisibility(View.VISIBLE);
                    editName6.setText(s1.getPay_name());
                }
            }
        }
    }

    /**
     * 将费用输入框的拼接字符串
     *
     * @return
     */
    private String getFunduse() {
        // Labels are read before the pay_list check; when the list is empty they are not used and
        // "" is returned.
        String str = "";
        String name1 = editName1.getText().toString().trim();
        String name2 = editName2.getText().toString().trim();
        String name3 = editName3.getText().toString().trim();
        String name4 = editName4.getText().toString().trim();
        String name5 = editName5.getText().toString().trim();
        String name6 = editName6.getText().toString().trim();
        if (pay_list == null || pay_list.size() == 0) {
            return str;
        }
        // Each block appends its own row when that row's name is non-empty, so a row after an
        // unnamed row is still listed. With names on rows 1, 2 and 4, rows 1, 2 and 4 appear, and
        // string4 is refreshed.
        if (!TextUtils.isEmpty(name1)) {
            // With labels "A" and "B" and amounts "60" and "40", the result is "A60元,B40元". An
            // empty amount still appends the label plus "元".
            str = editName1.getText().toString().trim() + editMoney1.getText().toString().trim() + "元";
            string1 = editMoney1.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(name2)) {
            str += (str.isEmpty() ? "" : ",") + editName2.getText().toString().trim() + editMoney2.getText().toString().trim() + "元";
            string2 = editMoney2.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(name3)) {
            str += (str.isEmpty() ? "" : ",") + editName3.getText().toString().trim() + editMoney3.getText().toString().trim() + "元";
            string3 = editMoney3.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(name4)) {
            str += (str.isEmpty() ? "" : ",") + editName4.getText().toString().trim() + editMoney4.getText().toString().trim() + "元";
            string4 = editMoney4.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(name5)) {
            str += (str.isEmpty() ? "" : ",") + editName5.getText().toString().trim() + editMoney5.getText().toString().trim() + "元";
            string5 = editMoney5.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(name6)) {
            str += (str.isEmpty() ? "" : ",") + editName6.getText().toString().trim() + editMoney6.getText().toString().trim() + "元";
            string6 = editMoney6.getText().toString().trim();
        }
        return str;
    }

    /**
     * funduseQT 的拼接字符串
     *
     * @return
     */
    private String getFunduseQT() {
        // The result always starts with a comma, because it is appended directly after
        // getFunduse's text. With names "X" and "Y", amounts "5" and "7", and an empty third row,
        // it returns ",X5元,Y7元,元".
        String str = ",";
        // The loop runs the three branches once each, in order, which is the same as three plain
        // statements. string7..string9 are always reassigned here, possibly to empty strings.
        for (int i = 0; i < 3; i++) {

            if (i == 0) {
                str += textName1.getText().toString().trim() + textMoney1.getText().toString().trim() + "元,";
                string7 = textMoney1.getText().toString().trim();
            } else if (i == 1) {
                str += textName2.getText().toString().trim() + textMoney2.getText().toString().trim() + "元,";
                string8 = textMoney2.getText().toString().trim();
            } else if (i == 2) {
                str += textName3.getText().toString().trim() + textMoney3.getText().toString().trim() + "元";
                string9 = textMoney3.getText().toString().trim();
            }
        }
        return str;
    }

    private void initData() {
        // Everything shown here comes from the activity's loaded form; mForm and its data must
        // already be set when the fragment initialises.
        action = context.action;
        pay_list = context.mForm.getData().getPay_list();
        textCZ.setText(context.mForm.getData().getJob_name());
        textCountMoney.setText(context.mForm.getData().getTotal_amount());
        textZY.setText(context.remark);
        // The remaining amount starts at the full total, which is the value the first focus
        // snapshot reads.
        dataBean.setEdit_money1(context.mForm.getData().getTotal_amount());
    }

    /**
     * 请求审核
     */
    private void request(String data, int action) {

        // Each empty amount becomes "0", and each non-empty one is parsed into its bd field. A
        // non-numeric string throws NumberFormatException here.
        if (TextUtils.isEmpty(string1)) {
            string1 = "0";
        } else {
            bd1 = new BigDecimal(string1);
        }
        if (TextUtils.isEmpty(string2)) {
            string2 = "0";
        } else {
            bd2 = new BigDecimal(string2);
        }
        if (TextUtils.isEmpty(string3)) {
            string3 = "0";
        } else {
            bd3 = new BigDecimal(string3);
        }
        if (TextUtils.isEmpty(string4)) {
            string4 = "0";
        } else {
            bd4 = new BigDecimal(string4);
        }
        if (TextUtils.isEmpty(string5)) {
            string5 = "0";
        } else {
            bd5 = new BigDecimal(string5);
        }
        if (TextUtils.isEmpty(string6)) {
            string6 = "0";
        } else {
            bd6 = new BigDecimal(string6);
        }
        if (TextUtils.isEmpty(string7)) {
            string7 = "0";
        } else {
            bd7 = new BigDecimal(string7);
        }
        if (TextUtils.isEmpty(string8)) {
            string8 = "0";
        } else {
            bd8 = new BigDecimal(string8);
        }
        if (TextUtils.isEmpty(string9)) {
            string9 = "0";
        } else {
            bd9 = new BigDecimal(string9);
        }

        // bd is only assigned when the total text is non-empty; every later comparison subtracts
        // from it.
        if (!TextUtils.isEmpty(textCountMoney.getText().toString().trim())) {
            bd = new BigDecimal(textCountMoney.getText().toString().trim());// 总金额
        }

        // Each branch matches one pattern of empty and non-empty captured amounts. The amounts it
        // covers must add up exactly to the total, or a toast is shown and nothing is sent.
        // compareTo ignores scale, so a total of 100.00 and parts of 60 and 40 pass, where equals
        // would not. The full nine-part check applies to approvals (action 1) only, since reject
        // and revoke send no amount.
        if (!TextUtils.isEmpty(string1) && TextUtils.isEmpty(string2)
                && TextUtils.isEmpty(string3) && TextUtils.isEmpty(string4)
                && TextUtils.isEmpty(string5) && TextUtils.isEmpty(string6)
                && TextUtils.isEmpty(string7) && TextUtils.isEmpty(string8)
                && TextUtils.isEmpty(string9)) {
            bd1 = new BigDecimal(string1);
            if (bd.subtract(bd1).compareTo(BigDecimal.ZERO) != 0) {
                ToastUtils.show(getActivity(), "分配资金与客户打款总金额不一致，请检查！");
                return;
            }
        }

        if (!TextUtils.isEmpty(string1) && !TextUtils.isEmpty(string2)
                && TextUtils.isEmpty(string3) && TextUtils.isEmpty(string4)
                && TextUtils.isEmpty(string5) && TextUtils.isEmpty(string6)
                && TextUtils.isEmpty(string7) && TextUtils.isEmpty(string8)
                && TextUtils.isEmpty(string9)) {
            bd1 = new BigDecimal(string1);
            bd2 = new BigDecimal(string2);
            if (bd.subtract(bd1.add(bd2)).compareTo(BigDecimal.ZERO) != 0) {
                ToastUtils.show(getActivity(), "分配资金与客户打款总金额不一致，请检查！");
                return;
            }
        }

        if (!TextUtils.isEmpty(string1) && !TextUtils.isEmpty(string2)
                && !TextUtils.isEmpty(string3) && TextUtils.isEmpty(string4)
                && TextUtils.isEmpty(string5) && TextUtils.isEmpty(string6)
                && TextUtils.isEmpty(string7) && TextUtils.isEmpty(string8)
                && TextUtils.isEmpty(string9)) {
            bd1 = new BigDecimal(string1);
            bd2 = new BigDecimal(string2);
            bd3 = new BigDecimal(string3);
            if (bd.subtract(bd1.add(bd2).add(bd3)).compareTo(BigDecimal.ZERO) != 0) {
                ToastUtils.show(getActivity(), "分配资金与客户打款总金额不一致，请检查！");
                return;
            }
        }

        if (!TextUtils.isEmpty(string1) && !TextUtils.isEmpty(string2)
                && !TextUtils.isEmpty(string3) && !TextUtils.isEmpty(string4)
                && TextUtils.isEmpty(string5) && TextUtils.isEmpty(string6)
                && TextUtils.isEmpty(string7) && TextUtils.isEmpty(string8)
                && TextUtils.isEmpty(string9)) {
            bd1 = new BigDecimal(string1);
            bd2 = new BigDecimal(string2);
            bd3 = new BigDecimal(string3);
            bd4 = new BigDecimal(string4);
            if (bd.subtract(bd1.add(bd2).add(bd3).add(bd4)).compareTo(BigDecimal.ZERO) != 0) {
                ToastUtils.show(getActivity(), "分配资金与客户打款总金额不一致，请检查！");
                return;
            }
        }

        if (!TextUtils.isEmpty(string1) && !TextUtils.isEmpty(string2)
                && !TextUtils.isEmpty(string3) && !TextUtils.isEmpty(string4)
                && !TextUtils.isEmpty(string5) && TextUtils.isEmpty(string6)
                && TextUtils.isEmpty(string7) && TextUtils.isEmpty(string8)
                && TextUtils.isEmpty(string9)) {
            bd1 = new BigDecimal(string1);
            bd2 = new BigDecimal(string2);
            bd3 = new BigDecimal(string3);
            bd4 = new BigDecimal(string4);
            bd5 = new BigDecimal(string5);
            if (bd.subtract(bd1.add(bd2).add(bd3).add(bd4).add(bd5)).compareTo(BigDecimal.ZERO) != 0) {
                ToastUtils.show(getActivity(), "分配资金与客户打款总金额不一致，请检查！");
                return;
            }
        }

        if (!TextUtils.isEmpty(string1) && !TextUtils.isEmpty(string2)
                && !TextUtils.isEmpty(string3) && !TextUtils.isEmpty(string4)
                && !TextUtils.isEmpty(string5) && !TextUtils.isEmpty(string6)
                && TextUtils.isEmpty(string7) && TextUtils.isEmpty(string8)
                && TextUtils.isEmpty(string9)) {
            bd1 = new BigDecimal(string1);
            bd2 = new BigDecimal(string2);
            bd3 = new BigDecimal(string3);
            bd4 = new BigDecimal(string4);
            bd5 = new BigDecimal(string5);
            bd6 = new BigDecimal(string6);
            if (bd.subtract(bd1.add(bd2).add(bd3).add(bd4).add(bd5).add(bd6)).compareTo(BigDecimal.ZERO) != 0) {
                ToastUtils.show(getActivity(), "分配资金与客户打款总金额不一致，请检查！");
                return;
            }
        }

        if (!TextUtils.isEmpty(string1) && !TextUtils.isEmpty(string2)
                && !TextUtils.isEmpty(string3) && !TextUtils.isEmpty(string4)
                && !TextUtils.isEmpty(string5) && !TextUtils.isEmpty(string6)
                && !TextUtils.isEmpty(string7) && TextUtils.isEmpty(string8)
                && TextUtils.isEmpty(string9)) {
            bd1 = new BigDecimal(string1);
            bd2 = new BigDecimal(string2);
            bd3 = new BigDecimal(string3);
            bd4 = new BigDecimal(string4);
            bd5 = new BigDecimal(string5);
            bd6 = new BigDecimal(string6);
            bd7 = new BigDecimal(string7);
            if (bd.subtract(bd1.add(bd2).add(bd3).add(bd4).add(bd5).add(bd6).add(bd7)).compareTo(BigDecimal.ZERO) != 0) {
                ToastUtils.show(getActivity(), "分配资金与客户打款总金额不一致，请检查！");
                return;
            }
        }

        if (!TextUtils.isEmpty(string1) && !TextUtils.isEmpty(string2)
                && !TextUtils.isEmpty(string3) && !TextUtils.isEmpty(string4)
                && !TextUtils.isEmpty(string5) && !TextUtils.isEmpty(string6)
                && !TextUtils.isEmpty(string7) && !TextUtils.isEmpty(string8)
                && TextUtils.isEmpty(string9)) {
            bd1 = new BigDecimal(string1);
            bd2 = new BigDecimal(string2);
            bd3 = new BigDecimal(string3);
            bd4 = new BigDecimal(string4);
            bd5 = new BigDecimal(string5);
            bd6 = new BigDecimal(string6);
            bd7 = new BigDecimal(string7);
            bd8 = new BigDecimal(string8);
            if (bd.subtract(bd1.add(bd2).add(bd3).add(bd4).add(bd5).add(bd6).add(bd7).add(bd8)).compareTo(BigDecimal.ZERO) != 0) {
                ToastUtils.show(getActivity(), "分配资金与客户打款总金额不一致，请检查！");
                return;
            }
        }

        // With a total of 250, parts of 200 and 50 and seven "0" parts, the difference is 0 and
        // the request proceeds. With 200 and 40 instead, the difference is 10, so the toast is
        // shown and nothing is posted.
        if (!TextUtils.isEmpty(string1) && !TextUtils.isEmpty(string2)
                && !TextUtils.isEmpty(string3) && !TextUtils.isEmpty(string4)
                && !TextUtils.isEmpty(string5) && !TextUtils.isEmpty(string6)
                && !TextUtils.isEmpty(string7) && !TextUtils.isEmpty(string8)
                && !TextUtils.isEmpty(string9) && action == 1) {
            bd1 = new BigDecimal(string1);
            bd2 = new BigDecimal(string2);
            bd3 = new BigDecimal(string3);
            bd4 = new BigDecimal(string4);
            bd5 = new BigDecimal(string5);
            bd6 = new BigDecimal(string6);
            bd7 = new BigDecimal(string7);
            bd8 = new BigDecimal(string8);
            bd9 = new BigDecimal(string9);
            if (bd.subtract(bd1.add(bd2).add(bd3).add(bd4).add(bd5).add(bd6).add(bd7).add(bd8).add(bd9)).compareTo(BigDecimal.ZERO) != 0) {
                ToastUtils.show(getActivity(), "分配资金与客户打款总金额不一致，请检查！");
                return;
            }
        }

        if (!TextUtils.isEmpty(string1) && !TextUtils.isEmpty(string2)
                && !TextUtils.isEmpty(string3) && !TextUtils.isEmpty(string4)
                && TextUtils.isEmpty(string5) && TextUtils.isEmpty(string6)
                && !TextUtils.isEmpty(string7) && !TextUtils.isEmpty(string8)
                && !TextUtils.isEmpty(string9)) {
            bd1 = new BigDecimal(string1);
            bd2 = new BigDecimal(string2);
            bd3 = new BigDecimal(string3);
            bd4 = new BigDecimal(string4);
            bd7 = new BigDecimal(string7);
            bd8 = new BigDecimal(string8);
            bd9 = new BigDecimal(string9);
            if (bd.subtract(bd1.add(bd2).add(bd3).add(bd4).add(bd7).add(bd8).add(bd9)).compareTo(BigDecimal.ZERO) != 0) {
                ToastUtils.show(getActivity(), "分配资金与客户打款总金额不一致，请检查！");
                return;
            }
        }

        if (!TextUtils.isEmpty(string1) && !TextUtils.isEmpty(string2)
                && !TextUtils.isEmpty(string3) && !TextUtils.isEmpty(string4)
                && TextUtils.isEmpty(string5) && TextUtils.isEmpty(string6)
                && !TextUtils.isEmpty(string7) && !TextUtils.isEmpty(string8)
                && TextUtils.isEmpty(string9)) {
            bd1 = new BigDecimal(string1);
            bd2 = new BigDecimal(string2);
            bd3 = new BigDecimal(string3);
            bd4 = new BigDecimal(string4);
            bd7 = new BigDecimal(string7);
            bd8 = new BigDecimal(string8);
            if (bd.subtract(bd1.add(bd2).add(bd3).add(bd4).add(bd7).add(bd8)).compareTo(BigDecimal.ZERO) != 0) {
                ToastUtils.show(getActivity(), "分配资金与客户打款总金额不一致，请检查！");
                return;
            }
        }

        if (!TextUtils.isEmpty(string1) && !TextUtils.isEmpty(string2)
                && !TextUtils.isEmpty(string3) && !TextUtils.isEmpty(string4)
                && TextUtils.isEmpty(string5) && TextUtils.isEmpty(string6)
                && !TextUtils.isEmpty(string7) && !TextUtils.isEmpty(string9)
                && TextUtils.isEmpty(string8)) {
            bd1 = new BigDecimal(string1);
            bd2 = new BigDecimal(string2);
            bd3 = new BigDecimal(string3);
            bd4 = new BigDecimal(string4);
            bd7 = new BigDecimal(string7);
            bd9 = new BigDecimal(string9);
            if (bd.subtract(bd1.add(bd2).add(bd3).add(bd4).add(bd7).add(bd9)).compareTo(BigDecimal.ZERO) != 0) {
                ToastUtils.show(getActivity(), "分配资金与客户打款总金额不一致，请检查！");
                return;
            }
        }

        if (!TextUtils.isEmpty(string1) && !TextUtils.isEmpty(string2)
                && !TextUtils.isEmpty(string3) && !TextUtils.isEmpty(string4)
                && TextUtils.isEmpty(string5) && TextUtils.isEmpty(string6)
                && TextUtils.isEmpty(string7) && !TextUtils.isEmpty(string8)
                && !TextUtils.isEmpty(string9)) {
            bd1 = new BigDecimal(string1);
            bd2 = new BigDecimal(string2);
            bd3 = new BigDecimal(string3);
            bd4 = new BigDecimal(string4);
            bd8 = new BigDecimal(string8);
            bd9 = new BigDecimal(string9);
            if (bd.subtract(bd1.add(bd2).add(bd3).add(bd4).add(bd8).add(bd9)).compareTo(BigDecimal.ZERO) != 0) {
                ToastUtils.show(getActivity(), "分配资金与客户打款总金额不一致，请检查！");
                return;
            }
        }

        if (!TextUtils.isEmpty(string1) && !TextUtils.isEmpty(string2)
                && !TextUtils.isEmpty(string3) && !TextUtils.isEmpty(string4)
                && TextUtils.isEmpty(string5) && TextUtils.isEmpty(string6)
                && !TextUtils.isEmpty(string7) && TextUtils.isEmpty(string8)
                && TextUtils.isEmpty(string9)) {
            bd1 = new BigDecimal(string1);
            bd2 = new BigDecimal(string2);
            bd3 = new BigDecimal(string3);
            bd4 = new BigDecimal(string4);
            bd7 = new BigDecimal(string7);
            if (bd.subtract(bd1.add(bd2).add(bd3).add(bd4).add(bd7)).compareTo(BigDecimal.ZERO) != 0) {
                ToastUtils.show(getActivity(), "分配资金与客户打款总金额不一致，请检查！");
                return;
            }
        }

        if (!TextUtils.isEmpty(string1) && !TextUtils.isEmpty(string2)
                && !TextUtils.isEmpty(string3) && !TextUtils.isEmpty(string4)
                && TextUtils.isEmpty(string5) && TextUtils.isEmpty(string6)
                && !TextUtils.isEmpty(string8) && TextUtils.isEmpty(string7)
                && TextUtils.isEmpty(string9)) {
            bd1 = new BigDecimal(string1);
            bd2 = new BigDecimal(string2);
            bd3 = new BigDecimal(string3);
            bd4 = new BigDecimal(string4);
            bd8 = new BigDecimal(string8);
            if (bd.subtract(bd1.add(bd2).add(bd3).add(bd4).add(bd8)).compareTo(BigDecimal.ZERO) != 0) {
                ToastUtils.show(getActivity(), "分配资金与客户打款总金额不一致，请检查！");
                return;
            }
        }

        if (!TextUtils.isEmpty(string1) && !TextUtils.isEmpty(string2)
                && !TextUtils.isEmpty(string3) && !TextUtils.isEmpty(string4)
                && TextUtils.isEmpty(string5) && TextUtils.isEmpty(string6)
                && !TextUtils.isEmpty(string9) && TextUtils.isEmpty(string7)
                && TextUtils.isEmpty(string8)) {
            bd1 = new BigDecimal(string1);
            bd2 = new BigDecimal(string2);
            bd3 = new BigDecimal(string3);
            bd4 = new BigDecimal(string4);
            bd9 = new BigDecimal(string9);
            if (bd.subtract(bd1.add(bd2).add(bd3).add(bd4).add(bd9)).compareTo(BigDecimal.ZERO) != 0) {
                ToastUtils.show(getActivity(), "分配资金与客户打款总金额不一致，请检查！");
                return;
            }
        }

        // Every request sends order_type 5 and form_id 2, plus the four ids taken from the
        // activity. "action" here is this method's parameter: 1, 2 or 3 from the clicked button.
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_type", 5);
        params.put("form_id", 2);
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", action);
        params.put("data", data);
        // The decision JSON goes under "data". SpotsCallback is created with the activity, and
        // only onSuccess is overridden here.
        okHttpHelper.post(Contants.SERVER + "public/v1/approve", params, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String response, Approve o) throws IOException {
                // The lists that show this item are refreshed before the message toast and before
                // the activity closes.
                refresh();
                ToastUtils.show(context, o.getStatus().getMessage());
                // The response can arrive after the fragment has been detached, when getActivity
                // returns null, so the finish is skipped in that case.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 构造请求参数
     *
     * @param textyj
     * @param amount
     * @param funduse
     * @return
     */
    private String toJson(String textyj, String amount, String funduse) {
        // Builds {"content", "amount", "funduse"}. Reject and revoke pass empty strings for the
        // last two.
        JSONObject object = new JSONObject();
        try {
            object.put("content", textyj);
            object.put("amount", amount);
            object.put("funduse", funduse);
        } catch (JSONException e) {
            // The exception is only printed, and whatever keys were put before the failure are
            // still serialised and returned.
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * 刷新界面
     */
    private void refresh() {
        // Both screens are held as application-wide references and may be absent, so each one is
        // refreshed only when it is non-null.
        if (SHApplication.getInstance().mZiJinFragment != null) {
            SHApplication.getInstance().mZiJinFragment.refresh();
        }
        if (SHApplication.getInstance().mQiTaToExamineActivity != null) {
            SHApplication.getInstance().mQiTaToExamineActivity.refresh();
        }
    }
}
