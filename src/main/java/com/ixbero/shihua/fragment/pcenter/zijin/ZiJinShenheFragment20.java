/*
 * Shows the fund approval form for one order and sends the approver's decision. initData copies
 * the job name, total, remark and pay list from the host activity's form, and ZJAdapter shows that
 * pay list. Watchers on three optional extra amount fields recompute what is left of the total and
 * write it into the "直销" row, undoing any edit that would push it below zero. Approve checks every
 * extra name/amount pair and requires the allocations to sum exactly to the total; reject and
 * cancel require an opinion. Each decision is posted with the activity's IDs, then the other
 * screens are refreshed and the activity closes.
 */
package com.ixbero.shihua.fragment.pcenter.zijin;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.zijin.ZiJinDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.ZJAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.bean.YikuForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.RxViewUtils;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/*
中间审批钱
 */
@ContentView(R.layout.fragment_zijin_shenpi2)
public class ZiJinShenheFragment20 extends BaseFragment {
    /**
     * Host activity, cast in init; supplies action, mForm, remark and the order, job, approve and
     * level IDs sent with every request.
     */
    private ZiJinDaiBanShenHeActivity context;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.rc)
    RecyclerView rc;
    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi_zje)
    private TextView textCountMoney;
    @ViewInject(R.id.item_zijin_shenhe_content_money1)
    private EditText textMoney1;
    @ViewInject(R.id.item_zijin_shenhe_content_money2)
    private EditText textMoney2;
    @ViewInject(R.id.item_zijin_shenhe_content_money3)
    private EditText textMoney3;
    @ViewInject(R.id.item_zijin_shenhe_content_name1)
    private EditText textName1;
    @ViewInject(R.id.item_zijin_shenhe_content_name2)
    private EditText textName2;
    @ViewInject(R.id.item_zijin_shenhe_content_name3)
    private EditText textName3;
    @ViewInject(R.id.fg_shenpi_yijian)
    private EditText textYijian;
    @ViewInject(R.id.fg_shenpi_zy)
    private TextView textZY;

    /**
     * Only receives the total as edit_money1 in initData.
     */
    private YikuForm.DataBean dataBean = new YikuForm.DataBean();
    /**
     * Total amount parsed in initData; getFunduseQT compares the allocation sum against it and
     * getZX subtracts from it, so it is null until init runs.
     */
    BigDecimal bd;
    /**
     * Copied from the host; initView tests it with isShow at indexes 0, 1 and 2 to show the
     * approve, reject and cancel buttons.
     */
    private int action;
    /**
     * Replaced in initData by the form's own list, so ZJAdapter and this fragment work on the same
     * PayListBean objects.
     */
    private List<YikuForm.DataBean.PayListBean> pay_list = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills every @ViewInject field.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Order matters: initData sets bd and pay_list, which initRC and the watchers rely on, and
        // listeners are attached last.
        context = (ZiJinDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        // 同意
        RxViewUtils.click(mButtonOk, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank opinion falls back to the approve button's label, so the approval
                // content is never empty.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    textYijian.setText(mButtonOk.getText().toString());
                }
                // An extra row with an amount but no name is refused; getFunduseQT skips unnamed
                // rows, so that amount would silently drop out of the sum.
                if ((textName1.getText().toString().trim().equals("") && !textMoney1.getText().toString().trim().equals("")
                        || (textName2.getText().toString().trim().equals("") && !textMoney2.getText().toString().trim().equals(""))
                        || (textName3.getText().toString().trim().equals("") && !textMoney3.getText().toString().trim().equals("")))) {
                    ToastUtils.show(getActivity(), "请输入其他资金用途项目名称");
                    return;
                }

                // A named extra row without an amount is refused instead of being counted as 0.
                if ((!textName1.getText().toString().trim().equals("") && textMoney1.getText().toString().trim().equals("")
                        || (!textName2.getText().toString().trim().equals("") && textMoney2.getText().toString().trim().equals(""))
                        || (!textName3.getText().toString().trim().equals("") && textMoney3.getText().toString().trim().equals("")))) {
                    ToastUtils.show(getActivity(), "请输入其他资金用途费用");
                    return;
                }

                // getFunduseQT also rebuilds result, which becomes the funduse field, so it must
                // run before toJson reads result.
                if (getFunduseQT()) {
                    // Action 1 is approve; the displayed total goes out as amount.
                    request(toJson(textYijian.getText().toString().trim(), textCountMoney.getText().toString().trim(), result), 1);
                } else {
                    ToastUtils.show(getActivity(), "分配资金与客户打款总金额不一致，请检查！");
                }
            }
        });
        // 不同意
        RxViewUtils.click(mButtonNotOk, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");

                } else {
                    // Action 2 is reject, sent with empty amount and funduse.
                    request(toJson(textYijian.getText().toString().trim(), "", ""), 2);
                }
            }
        });
        // 撤销
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                } else {
                    // Action 3 is cancel, also sent with empty amount and funduse.
                    request(toJson(textYijian.getText().toString().trim(), "", ""), 3);
                }
            }
        });
    }

    /**
     * Sums every pay_list value, with empty as 0, plus each extra row that has a name, and builds
     * result as "name+amount元," entries. It passes only when the sum equals bd. Example: total
     * 100, 直销 60, another row 20 and an extra row 运费 20 give 100, which passes, with result
     * "直销60元,<other>20元,运费20元,".
     */
    private Boolean getFunduseQT() {
        // Reset so that repeated taps don't append to the previous summary.
        result = "";
        BigDecimal b = new BigDecimal("0");
        Boolean isPass = false;
        for (int i = 0; i < pay_list.size(); i++) {
            YikuForm.DataBean.PayListBean p = pay_list.get(i);
            String s1;
            if (TextUtils.isEmpty(p.getValue())) {
                s1 = "0";
            } else {
                s1 = p.getValue();
            }
            // Any value that is not plain decimal text makes new BigDecimal throw
            // NumberFormatException.
            b = b.add(new BigDecimal(s1));
            result += (p.getPay_name() + s1 + "元,");
        }
        if (!TextUtils.isEmpty(textName1.getText().toString().trim())) {
            String s2;
            if (TextUtils.isEmpty(textMoney1.getText().toString().trim())) {
                s2 = "0";
            } else {
                s2 = textMoney1.getText().toString().trim();
            }
            b = b.add(new BigDecimal(s2));
            result += (textName1.getText().toString().trim() + s2 + "元,");
        }
        if (!TextUtils.isEmpty(textName2.getText().toString().trim())) {
            String s2;
            if (TextUtils.isEmpty(textMoney2.getText().toString().trim())) {
                s2 = "0";
            } else {
                s2 = textMoney2.getText().toString().trim();
            }
            b = b.add(new BigDecimal(s2));
            result += (textName2.getText().toString().trim() + s2 + "元,");
        }
        if (!TextUtils.isEmpty(textName3.getText().toString().trim())) {
            String s3;
            if (TextUtils.isEmpty(textMoney3.getText().toString().trim())) {
                s3 = "0";
            } else {
                s3 = textMoney3.getText().toString().trim();
            }
            b = b.add(new BigDecimal(s3));
            // The third extra row is written without a trailing comma; when it is empty, result
            // ends with ",".
            result += (textName3.getText().toString().trim() + s3 + "元");
        }
        // compareTo ignores scale, so "100.00" matches a total of "100".
        if (b.subtract(bd).compareTo(BigDecimal.ZERO) == 0) {
            isPass = true;
        }
        return isPass;
    }

    /**
     * One watcher per extra amount field. After each edit it asks getZX for the remainder with the
     * new text; a negative remainder restores the previous text, otherwise the remainder is
     * written into the 直销 row through setZX.
     */
    public class EditTextWatcher implements TextWatcher {
        EditText editText;
        private String mBefore;

        public EditTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Snapshot kept so that an edit which overshoots the total can be rolled back.
            mBefore = (s == null) ? "" : s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Passing null as the bean means every pay_list entry contributes its stored value;
            // only this field's amount is replaced by the new text.
            BigDecimal v = getZX(null, editable.toString(), editText);

            BigDecimal b = v;
            if (b.compareTo(BigDecimal.ZERO) < 0) {// 小于0，超出总额
                // 避免出现死循环
                editText.removeTextChangedListener(this);
                editText.setText(mBefore);
                // Puts the cursor at the end of the restored text.
                editText.setSelection(mBefore.length());
                editText.addTextChangedListener(this);
                ToastUtils.show(context, "总金额超过汇款总额，请重新填写");
            } else {
                // Example: total 100, non-直销 rows 30, extras 20 gives a remainder of 50 for the 直销
                // row.
                setZX(v.toString());
            }
        }
    }

    /**
     * Returns bd minus the sum of every pay_list value except the "直销" row and the three extra
     * amounts. The entry identical to b (by reference) and the field identical to editText take
     * the candidate text s instead of their stored value, which lets an edit be tested before it
     * is kept. Example: bd 100, other rows 30, s "25" for textMoney1, other extras empty: 100 − 55
     * = 45.
     */
    public BigDecimal getZX(YikuForm.DataBean.PayListBean b, String s, EditText editText) {
        BigDecimal b1 = BigDecimal.ZERO;
        for (int i = 0; i < pay_list.size(); i++) {
            // The 直销 row receives the remainder, so it is left out of the sum.
            if (pay_list.get(i).getPay_name().equals("直销")) {
                continue;
            }
            if (b == pay_list.get(i)) { // 为当前输入的
                String s1 = !TextUtils.isEmpty(s) ? s : "0";
                b1 = b1.add(new BigDecimal(s1));
            } else {
                YikuForm.DataBean.PayListBean p = pay_list.get(i);
                String s1 = !TextUtils.isEmpty(p.getValue()) ? p.getValue() : "0";
                b1 = b1.add(new BigDecimal(s1));
            }
        }
        BigDecimal q1 = BigDecimal.ZERO;
        BigDecimal q2 = BigDecimal.ZERO;
        BigDecimal q3 = BigDecimal.ZERO;
        // Empty extra fields count as zero.
        if (!TextUtils.isEmpty(textMoney1.getText().toString().trim())) {
            String s1 = TextUtils.isEmpty(textMoney1.getText().toString().trim()) ? "0" : textMoney1.getText().toString().trim();
            q1 = new BigDecimal(s1);
        }
        if (!TextUtils.isEmpty(textMoney2.getText().toString().trim())) {
            String s1 = TextUtils.isEmpty(textMoney2.getText().toString().trim()) ? "0" : textMoney2.getText().toString().trim();
            q2 = new BigDecimal(s1);
        }
        if (!TextUtils.isEmpty(textMoney3.getText().toString().trim())) {
            String s1 = TextUtils.isEmpty(textMoney3.getText().toString().trim()) ? "0" : textMoney3.getText().toString().trim();
            q3 = new BigDecimal(s1);
        }

        // The field being edited takes s in place of its current text.
        if (editText != null) {
            if (editText == textMoney1) {
                q1 = new BigDecimal(TextUtils.isEmpty(s) ? "0" : s);
            }
            if (editText == textMoney2) {
                q2 = new BigDecimal(TextUtils.isEmpty(s) ? "0" : s);
            }
            if (editText == textMoney3) {
                q3 = new BigDecimal(TextUtils.isEmpty(s) ? "0" : s);
            }
        }

        b1 = b1.add(q1).add(q2).add(q3);
        // A negative result means the allocations exceed the total.
        return bd.subtract(b1);
    }

    private void initView() {
        initRC();
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);

        EdittextUtils.to2(textMoney1);
        EdittextUtils.to2(textMoney2);
        EdittextUtils.to2(textMoney3);
        // Each watcher is bound to its own field so that getZX knows which extra amount to
        // replace.
        textMoney1.addTextChangedListener(new EditTextWatcher(textMoney1));
        textMoney2.addTextChangedListener(new EditTextWatcher(textMoney2));
        textMoney3.addTextChangedListener(new EditTextWatcher(textMoney3));
    }

    private void initRC() {
        // The adapter gets the same pay_list instance and this fragment.
        ZJAdapter zjAdapter = new ZJAdapter(getActivity(), R.layout.ziji_item, pay_list, this);
        rc.setHasFixedSize(true);
        rc.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rc.setAdapter(zjAdapter);
    }

    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
        textCountMoney.setText(context.mForm.getData().getTotal_amount());
        // A null total makes new BigDecimal throw NullPointerException; non-numeric text makes it
        // throw NumberFormatException.
        bd = new BigDecimal(context.mForm.getData().getTotal_amount());
        textZY.setText(context.remark);
        dataBean.setEdit_money1(context.mForm.getData().getTotal_amount());
        pay_list = context.mForm.getData().getPay_list();
        // Each row named 直销 starts at the full total, so when all other rows and extras are empty,
        // getFunduseQT passes at once.
        for (int i = 0; i < pay_list.size(); i++) {
            if (pay_list.get(i).getPay_name().equals("直销")) {
                pay_list.get(i).setValue(context.mForm.getData().getTotal_amount());
            }
        }


    }

    /**
     * Used by setZX both as the child index in rc and as the index into pay_list; -1 until
     * setZx_position is called.
     */
    int zx_position = -1;

    public void setZx_position(int position) {
        this.zx_position = position;
    }

    /**
     * Writes v into the row's zj_et field and then into its bean. If getChildAt returns null (for
     * example while zx_position is -1), the exception is caught before the bean is updated.
     */
    public void setZX(String v) {
        try {
            EditText e = (EditText) rc.getChildAt(zx_position).findViewById(R.id.zj_et);
            e.setText(v);
            pay_list.get(zx_position).setValue(v);
        } catch (Exception e) {
        }

    }

    /**
     * The funduse summary built by getFunduseQT and sent on approve.
     */
    String result = "";

    /**
     * Shared by all three buttons. order_type 5 and form_id 2 are fixed, and action selects
     * approve (1), reject (2) or cancel (3).
     */
    private void request(String s, int action) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_type", 5);
        params.put("form_id", 2);
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", action);
        params.put("data", s);

        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String response, Approve user) throws IOException {
                // Other screens are refreshed before this activity closes.
                ZiJinShenheFragment20.this.refresh();
                ToastUtils.show(ZiJinShenheFragment20.this.context, user.getStatus().getMessage());
                // getActivity can be null if the fragment was detached before the response
                // arrived.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Builds {"content","amount","funduse"}; every caller passes the opinion text as the first
     * argument. If a put fails, the partially filled object is returned.
     */
    private String toJson(String companyId, String amount, String amountUse) {
        JSONObject object = new JSONObject();
        try {
            object.put("content", companyId);
            object.put("amount", amount);
            object.put("funduse", amountUse);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Each screen held on SHApplication is reloaded only when it is set.
     */
    private void refresh() {
        if (SHApplication.getInstance().mZiJinFragment != null) {
            SHApplication.getInstance().mZiJinFragment.refresh();
        }
        if (SHApplication.getInstance().mQiTaToExamineActivity != null) {
            SHApplication.getInstance().mQiTaToExamineActivity.refresh();
        }
    }
}
