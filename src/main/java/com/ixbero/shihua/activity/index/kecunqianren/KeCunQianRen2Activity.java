/*
 * Shows one branch's sign-off detail for a customer and period, and lets the user either go on to
 * sign or send a disagreement reason. initData reads the extras set by SelectFenLtdActivity and
 * passes them to requestData. On success, the response list becomes the group rows, each item's
 * oil type list becomes that group's child rows, and the first item's signature image URL is kept.
 * initRecyclerView then builds the adapter and a one-time footer whose buttons depend on the isqr
 * flag. The footer's disagree button opens showEditDialog, which hands a non-empty reason to
 * requestBTY.
 */
package com.ixbero.shihua.activity.index.kecunqianren;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.adapter.KeCunQianRenAdapter2;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.KeCunQianRen2;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class KeCunQianRen2Activity extends BaseActivity {

    private static final String TAG = "KeCunQianRen2";
    @ViewInject(R.id.ac_kecunqianren2_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_kecunqianren2_listview)
    private ExpandableListView mListView;
    @ViewInject(R.id.ac_kecunqianren2_ltd)
    private TextView textLtd;
    /**
     * customerId, code and time are kept so that the sign screen and the disagreement request
     * reuse the same identifiers that loaded this page.
     */
    private String customerId;
    private String code;
    private String time;
    /**
     * Shown as-is in the footer with a 吨 suffix, so any string passed in appears unchanged.
     */
    private String countSl;
    /**
     * "0" means the page can still be signed; any other value renders the signed state with the
     * signature image.
     */
    private String isSign;
    /**
     * Disagreement reason; the footer's reason row is filled only when this is non-empty.
     */
    private String liyou;

    private List<KeCunQianRen2> gData;
    /**
     * Child rows: index i holds the oil type list of gData.get(i), appended in the same loop so
     * both lists stay aligned by position.
     */
    private List<List<KeCunQianRen2.OilTypeListBean>> iData = new ArrayList<>();
    /**
     * Signature image URL taken from the first response item; it stays empty when the response has
     * no items, which hides the image block.
     */
    private String url = "";


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kecunqianren2);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("客存签认");
    }

    @Override
    protected void initData() {
        // The keys here must match those put by SelectFenLtdActivity.onItemClick; "ltd" is only
        // displayed, so it is not kept in a field.
        Bundle extras = getIntent().getExtras();
        customerId = extras.getString("customer_id");
        time = extras.getString("time");
        code = extras.getString("ltdcode");
        String ltd = extras.getString("ltd");
        countSl = extras.getString("countsl");
        isSign = extras.getString("isqr");
        liyou = extras.getString("liyou");
        textLtd.setText(ltd);
        requestData(customerId, code, time);
    }

    private void requestData(String customer_id, String branch_code, String time2) {
        HashMap<String, Object> parames = new HashMap<>();
        parames.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        parames.put("customer_id", customer_id);
        parames.put("branch_code", branch_code);
        parames.put("time", time2);
        // SpotsCallback parses the response into BaseBean<KeCunQianRen2>, and onSuccess receives
        // the parsed bean.
        okHttpHelper.post(Contants.API.SIGNDETAIL, parames, new SpotsCallback<BaseBean<KeCunQianRen2>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<KeCunQianRen2> keCunQianRen2BaseBean) throws IOException {
                gData = keCunQianRen2BaseBean.getData();
                for (KeCunQianRen2 item : gData) {
                    List<KeCunQianRen2.OilTypeListBean> list = item.getOil_type_list();
                    iData.add(list);
                }
                // Only the first item's image URL is used, even when several items come back.
                if (gData.size() > 0) {
                    url = gData.get(0).getLinkman_sign_img();
                } else {
                    url = "";
                }
                // The list is built only after both gData and iData are filled, since the adapter
                // takes both.
                initRecyclerView();
            }
        });
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        KeCunQianRenAdapter2 mAdapter = new KeCunQianRenAdapter2(this, gData, iData);
        // The footer is inflated and wired only when none is present, so the list keeps at most
        // one footer if this method runs again.
        if (mListView.getFooterViewsCount() == 0) {
            View view = View.inflate(this, R.layout.item_buttom_kecunqianren, null);
            TextView textCountSl = (TextView) view.findViewById(R.id.item_kecunqianren2_countsl);
            TextView textLiyou = (TextView) view.findViewById(R.id.item_buttom_butongyi_liyou);
            LinearLayout mImageViewLayout = (LinearLayout) view.findViewById(R.id.imageView_layout);
            ImageView mImageView = (ImageView) view.findViewById(R.id.imageView);
            if (!TextUtils.isEmpty(liyou)) {
                textLiyou.setVisibility(View.VISIBLE);
                SpannableStringBuilder ssb = new SpannableStringBuilder("不同意理由：" + liyou);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                // The span 0 to 6 covers exactly the six characters of the 不同意理由： label, so only
                // the label is red. For example, with a four-character reason the text is ten
                // characters long, and characters 6 to 9 keep the default colour.
                ssb.setSpan(colorSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textLiyou.setText(ssb);
            }
            textCountSl.setText(countSl + "吨");
            Button button = (Button) view.findViewById(R.id.item_buttom_butongyi_btn);
            // The disagree button gets its listener in both states, but the signed branch below
            // hides it.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showEditDialog();
                }
            });
            if (isSign.equals("0")) {//可以签认
                button.setVisibility(View.VISIBLE);
                Button mButton = (Button) view.findViewById(R.id.item_buttom_kecunqianren_btn);
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the three identifiers that QianRenQueRenActivity reads in its
                        // initData.
                        Intent intent = new Intent(KeCunQianRen2Activity.this, QianRenQueRenActivity.class);
                        intent.putExtra("customer_id", customerId);
                        intent.putExtra("ltdcode", code);
                        intent.putExtra("time", time);
                        startActivity(intent);
                    }
                });
            } else {//已签认
                // Signed state: the main button is greyed out and relabelled, and no click
                // listener is attached to it here.
                Button button1 = (Button) view.findViewById(R.id.item_buttom_kecunqianren_btn);
                button1.setBackground(getResources().getDrawable(R.drawable.draw_btn_gray));
                button1.setText("已签认");
                button.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(url)) {
                    mImageViewLayout.setVisibility(View.VISIBLE);
                    Picasso.with(this).load(url).into(mImageView);
                } else {
                    mImageViewLayout.setVisibility(View.GONE);
                }
                // The URL is wrapped in a one-element array and sent as a String[] extra under
                // "img" for the image viewer.
                final String[] finalUrl = {url};
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(KeCunQianRen2Activity.this, ImgChaKanActivity.class);
                        intent.putExtra("img", finalUrl);
                        startActivity(intent);
                    }
                });
            }
            mListView.addFooterView(view);
        }
        // A new adapter is set on every call; the footer added above stays on the list.
        mListView.setAdapter(mAdapter);
    }

    private void showEditDialog() {
        final EditText text = new EditText(this);
        text.setMinLines(3);
        new AlertDialog.Builder(this).setTitle("请输入不同意理由").setView(text).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Blank or whitespace-only input only shows a toast. The AlertDialog still closes
                // on the positive button, so the user must reopen it to try again.
                if (TextUtils.isEmpty(text.getText().toString().trim())) {
                    ToastUtils.show(KeCunQianRen2Activity.this, "请输入不同意理由");
                    return;
                }
                // The trimmed reason is what gets sent to the server.
                requestBTY(customerId, code, text.getText().toString().trim(), time);
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * Sends the disagreement with customer, branch, reason and time; unlike requestData, it adds
     * no user_type.
     */
    private void requestBTY(String cus_id, String bra_code, String reason, String time_bty) {
        HashMap<String, Object> parames = new HashMap<>();
        parames.put("customer_id", cus_id);
        parames.put("branch_code", bra_code);
        parames.put("disagree_reason", reason);
        parames.put("time", time_bty);

        okHttpHelper.post(Contants.API.KECUNGUANLINO, parames, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<Object> objectBaseBean) throws IOException {
                // Only the server's status message is shown; the page is not reloaded after
                // disagreeing.
                ToastUtils.show(KeCunQianRen2Activity.this, objectBaseBean.getStatus().getMessage());
            }
        });
    }

}
