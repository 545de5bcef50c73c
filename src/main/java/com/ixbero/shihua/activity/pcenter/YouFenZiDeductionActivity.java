/*
 * Lets the user choose how many oil-molecule points to deduct from a fuel purchase and returns
 * that choice to the caller. The caller's extras supply the volume and the maximum score. initData
 * shows these and calls requestData with an empty score. Each server reply refills the input with
 * the recommended score and updates the amount, maximum, total and remaining labels. Pressing the
 * confirm label sends the typed number to the server, and only replies that arrive after such a
 * press enable the submit button; any edit of, or focus on, the input disables it again.
 * Submitting passes the last reply's data and the typed number back through setResult.
 */
package com.ixbero.shihua.activity.pcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.bean.GouYouJiFenForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;

/**
 * 油分子抵扣
 */
public class YouFenZiDeductionActivity extends BaseActivity {

    @ViewInject(R.id.ac_select_youhuiquan_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_ypjs_select)
    private TextView determineBtn;
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editYouFenZi;
    @ViewInject(R.id.ac_shehuicar_btn)
    private Button btnTiJiao;
    @ViewInject(R.id.text_dikou_yuan)
    private TextView textDiKouYuan;
    @ViewInject(R.id.text_dikou_ge)
    private TextView textDiKouGe;
    @ViewInject(R.id.text_dikou_shengyu_ge)
    private TextView textDiKouShengYuGe;
    @ViewInject(R.id.text_dikou_shengyu_ge1)
    private TextView textDiKouShengYuGe1;
    /**
     * Both values are read from the launching intent's extras in initData. volume is resent as
     * buy_volume on every request, while maxUseScore only fills the labels until the first reply
     * replaces them.
     */
    private String maxUseScore;
    private String volume;
    private String kehuId;
    /**
     * Holds the data part of the most recent reply. It stays null until the first reply arrives,
     * and it is what submit returns under the youfenzi extra.
     */
    private GouYouJiFenForm.DataBean data = null;
    /**
     * Becomes "1" after the first confirm press with non-empty input and is never set back, so
     * from then on every reply enables submit.
     */
    private String flag="0";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_youfenzideduction);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("油分子抵扣");
    }

    @Override
    protected void initData() {
        kehuId = getIntent().getExtras().getString("customer_id");
        volume = getIntent().getExtras().getString("volume");
        maxUseScore = getIntent().getExtras().getString("max_use_score");
        textDiKouYuan.setText("0");
        textDiKouGe.setText("" + maxUseScore);
        textDiKouShengYuGe.setText("" + maxUseScore);
        // An empty use_score asks for the initial figures; flag is still "0" here, so this reply
        // leaves submit disabled.
        requestData(volume, "");
    }

    private void requestData(String buy_volume, String use_score) {
        HashMap<String,Object>Params = new HashMap<>();
        Params.put("buy_volume",buy_volume);
        Params.put("use_score",use_score);

        okHttpHelper.post(Contants.API.GOUYOUJIFEN, Params, new SpotsCallback<GouYouJiFenForm>(this) {
            @Override
            public void onSuccess(String response, GouYouJiFenForm gouYouJiFenForm) throws IOException {
            data = gouYouJiFenForm.getData();
            // Setting this text fires the watcher below, which disables submit. The flag check
            // runs afterwards, so a reply that follows a confirm press still ends with submit
            // enabled.
            editYouFenZi.setText(""+gouYouJiFenForm.getData().getRecommend_score());
            textDiKouYuan.setText("" + gouYouJiFenForm.getData().getScore_discount_amount());
            textDiKouGe.setText("" + gouYouJiFenForm.getData().getMax_use_score());
            textDiKouShengYuGe.setText("" + gouYouJiFenForm.getData().getTotal_score());
            textDiKouShengYuGe1.setText("" + gouYouJiFenForm.getData().getRemain_score());
                if (flag.equals("1")){
                    btnTiJiao.setBackgroundResource(R.drawable.login);
                    btnTiJiao.setClickable(true);
                    btnTiJiao.setEnabled(true);
                }else {
                    btnTiJiao.setBackgroundResource(R.drawable.login_h);
                    btnTiJiao.setClickable(false);
                    btnTiJiao.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        editYouFenZi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change to the count, whether typed or set by a reply, invalidates the last
                // server calculation until confirm is pressed again.
                btnTiJiao.setBackgroundResource(R.drawable.login_h);
                btnTiJiao.setClickable(false);
                btnTiJiao.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editYouFenZi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus){
                    btnTiJiao.setBackgroundResource(R.drawable.login_h);
                    btnTiJiao.setClickable(false);
                    btnTiJiao.setEnabled(false);
                }
            }
        });
        determineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input after trimming stops here with a toast and leaves flag unchanged.
                String number = editYouFenZi.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.show(YouFenZiDeductionActivity.this, "请输入油分子个数");
                    return;
                }
                flag ="1";
                requestData(volume, number);
            }
        });
        btnTiJiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btnTiJiao.isClickable()){
                    Intent intent = new Intent();
                    // The caller receives both the server's calculation and the count exactly as
                    // the input currently shows it.
                    intent.putExtra("youfenzi",data);
                    intent.putExtra("youfenzi1",editYouFenZi.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    ToastUtils.show(YouFenZiDeductionActivity.this, "请先点击确定");
                }
            }
        });
    }
}
