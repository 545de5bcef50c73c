/*
 * Screen for picking at most one lowest-price benefit for an oil purchase. initData reads the
 * order parameters from the launching intent and posts them to the lowest-price list endpoint. The
 * reply replaces data, and initRecyclerView pre-marks the benefit passed in, binds the adapter and
 * makes rows single-choice. The confirm button looks up the marked row and either just finishes or
 * returns it under "gouyouzuidijia" with RESULT_OK. The sel flags on the list items are the state
 * shared by the tap and confirm handlers.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.SelectGouYouZuiDiJiaAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.GouYouZuiDiJiaForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitleText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class GouYouZuiDiJiaActivity extends BaseActivity {

    @ViewInject(R.id.ac_select_youhuiquan_title)
    private CustomTitleText mCustomTitle;//标题

    @ViewInject(R.id.lv_main)
    ListView mListView;

    /**
     * Empty until the server replies, so confirming early finds no marked row; onSuccess replaces
     * it with the returned list.
     */
    private List<GouYouZuiDiJiaForm> data = new ArrayList<>();

    //获取传递过来的参数
    private String kehuId;//客户id
    private String volume;//购油量
    private String ypId;//油品id
    private String ykId;//油库id
    private String fengongsiId;//分公司id
    /**
     * Benefit already chosen by the caller; it goes into the request, selects the row to pre-mark,
     * and on confirm decides whether the choice changed.
     */
    public String lowestPriceId;
    private String buyOrderType;

    @Override
    protected void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_gouyoudanxuan);
    }

    @Override
    protected void initView(Bundle bundle) {
        mCustomTitle.setTitle("选择底价权益");
        mCustomTitle.setRightTitle("确定");
    }

    @Override
    protected void initData() {
        //获取传递过来的参数
        Bundle b = getIntent().getExtras();
        kehuId = b.getString("customer_id");
        volume = b.getString("volume");
        ypId = b.getString("youpinid");
        ykId = b.getString("youkuid");
        fengongsiId = b.getString("branch_code");
        lowestPriceId = b.getString("lowest_price_id");
        buyOrderType = b.getString("buy_order_type");

        // Runs after the fields above are read, since the request map is built from them.
        requestYouHuiQuanData();
    }

    private void requestYouHuiQuanData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customer_id", kehuId);
        map.put("belong_unit", fengongsiId);
        map.put("buy_volume", volume);
        map.put("store_id", ykId);
        map.put("oil_type", ypId);
        map.put("lowest_price_id", lowestPriceId);
        map.put("buy_order_type", buyOrderType);
        okHttpHelper.post(Contants.API.GOUYOUZUIDIJIALIST, map, new SpotsCallback<BaseBean<GouYouZuiDiJiaForm>>(this) {
            @Override
            public void onSuccess(String msg, BaseBean<GouYouZuiDiJiaForm> formBaseBean) throws IOException {
                data = formBaseBean.getData();
                initRecyclerView();
            }
        });
    }

    private void initRecyclerView() {
        // Only the first row with a matching lowest_price_id is marked; a null or empty incoming
        // id leaves every row unselected.
        if (!TextUtils.isEmpty(lowestPriceId)) {
            for (int i = 0; i < data.size(); i++) {
                if (lowestPriceId.equals(data.get(i).getLowest_price_id())) {
                    data.get(i).setSel(true);
                    break;
                }
            }
        }
        final SelectGouYouZuiDiJiaAdapter mAdatper = new SelectGouYouZuiDiJiaAdapter(this, this);
        mAdatper.setDatas(data);
        mListView.setAdapter(mAdatper);

        // Each tap flips the tapped row and clears all others, so at most one row is selected and
        // tapping the selected row clears it. Example with row 0 marked: tap 0 leaves none; tap 1
        // then marks only row 1.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            int currentNum = -1;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSel(!data.get(i).isSel());
                    } else {
                        data.get(i).setSel(false);
                    }
                }
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initListener() {
        //左上角的返回
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //确定
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GouYouZuiDiJiaForm gouYouLiJianForm = null;
                for (GouYouZuiDiJiaForm form : data) {
                    if (form.isSel()) {
                        gouYouLiJianForm = form;
                        break;
                    }
                }
                // && binds tighter than ||, so the screen finishes without a result when nothing
                // is marked and no id came in, or when the marked row keeps the incoming id. Any
                // other case sets RESULT_OK, including a null extra when a passed-in benefit was
                // deselected.
                if (gouYouLiJianForm == null && TextUtils.isEmpty(lowestPriceId) || !TextUtils.isEmpty(lowestPriceId) && gouYouLiJianForm != null && gouYouLiJianForm.getLowest_price_id().equals(lowestPriceId)) {
                    finish();
                } else {
                    Intent intent = new Intent();
                    // The local is named like its counterpart in GouYouDanXuanActivity but holds a
                    // GouYouZuiDiJiaForm, and it goes out under its own key.
                    intent.putExtra("gouyouzuidijia", gouYouLiJianForm);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
