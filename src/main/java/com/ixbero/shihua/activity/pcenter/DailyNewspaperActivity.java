/*
 * Builds a daily price report: on start it fetches competitors, oil types and branch units from
 * the server, expands them into one editable row per competitor and oil type, and shows those rows
 * in a list. The first unit is preselected as the branch, and tapping the branch field opens a
 * dialog that can replace it. On submit the title and branch are checked, rows with any positive
 * price are serialised to a JSON array, and the form is posted. A successful response shows the
 * server message and closes the screen. tojson reads prices from the same row objects that were
 * handed to the adapter.
 */
package com.ixbero.shihua.activity.pcenter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.MeiRiYiBaoTiJiaoAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.DailyNewspaper;
import com.ixbero.shihua.bean.EmptyPayload;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class DailyNewspaperActivity extends BaseActivity {
    @ViewInject(R.id.ac_kecunqianren2_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.expandable_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText etTitle;
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutFGS;
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView tvFGS;
    @ViewInject(R.id.ac_ypjs_btn)
    private Button btnTJ;

    /**
     * Competitor list from the last response; replaced wholesale in onSuccess and used only to
     * build rows.
     */
    private List<DailyNewspaper.DataBean.CompetitorListBean> gData = new ArrayList<>();
    /**
     * Flattened report rows, one per competitor and oil type pair; rows are only appended, and
     * this same list instance is given to the adapter.
     */
    private  List<DailyNewspaper.DataBean.OilTypeListBean> iData = new ArrayList<>();
    /**
     * Branch units; the order of this list defines dialog positions, so index i in the dialog maps
     * to element i here.
     */
    private List<DailyNewspaper.DataBean.UnitListBean> unitListBeen = new ArrayList<>();

    /**
     * Id of the chosen branch; set to the first unit when data arrives and changed by the dialog,
     * and submission stops while it is empty.
     */
    private String fengongsiID;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_daily_newspaper);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("每日一报");
    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData(){
        // Posts with no parameters; all form structure comes from the response.
        okHttpHelper.post(Contants.API.DAILYNEWSPAPER, null, new SpotsCallback<DailyNewspaper>(this) {
            @Override
            public void onSuccess(String url, DailyNewspaper daily) throws IOException {
                    gData = daily.getData().getCompetitor_list();
                    unitListBeen = daily.getData().getUnit_list();
                    //初始化二级条目数据
                    for (int i = 0; i < gData.size(); i++) {
                        // Every oil type is copied into a fresh row carrying the oil's unit id and
                        // name plus the current competitor's id, name and price types, so 2
                        // competitors and 3 oil types give 6 rows ordered competitor by
                        // competitor.
                        for (DailyNewspaper.DataBean.OilTypeListBean oil : daily.getData().getOil_type_list()) {
                            DailyNewspaper.DataBean.OilTypeListBean oilItemList = new DailyNewspaper.DataBean.OilTypeListBean();
                            oilItemList.setUnit_id(oil.getUnit_id());
                            oilItemList.setUnit_name(oil.getUnit_name());
                            oilItemList.setCompetitor_id(gData.get(i).getCompetitor_id());
                            oilItemList.setCompetitor_name(gData.get(i).getCompetitor_name());
                            oilItemList.setPrice_type_list(gData.get(i).getPrice_type_list());
                            iData.add(oilItemList);
                        }
                    }
                // Preselecting the first unit lets the user submit without opening the branch
                // dialog.
                tvFGS.setText(unitListBeen.get(0).getUnit_name());
                fengongsiID = unitListBeen.get(0).getUnit_id();
                // The adapter is created only here, after iData is filled, so the list appears
                // once the response is processed.
                initRecyclerView();
            }
        });
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutFGS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog items are rebuilt from unitListBeen on every click, so they always
                // match the current unit list.
                showOilList(oilTypeListBeanListDataToArray());
            }
        });

        btnTJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (title, branch, payload), and the first failure shows a
                // toast and stops the submit.
                String title = etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)){
                    ToastUtils.show(DailyNewspaperActivity.this,"请填写标题");
                    return;
                }
                if (TextUtils.isEmpty(fengongsiID)){
                    ToastUtils.show(DailyNewspaperActivity.this,"请选择分公司");
                    return;
                }
                String data = tojson();
                // tojson returns an empty string only after a JSONException; when no row has a
                // positive price it returns "[]", which is not empty, so the request is still
                // sent.
                if (TextUtils.isEmpty(data)){
                    ToastUtils.show(DailyNewspaperActivity.this,"数据发生错误");
                    return;
                }
                request(title,fengongsiID,data);
            }
        });
    }


    /**
     * A row is included when any one of its three prices is above zero, e.g. a factory price of 5
     * with the other two at zero still sends all three values; the oil's unit id is sent as
     * oil_item_id and prices go out as strings.
     */
    private String tojson() {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject;
        try {
            for (DailyNewspaper.DataBean.OilTypeListBean item : iData){
                if (item.getCcj()>0 || item.getJnj()>0 || item.getXsj()>0){
                    jsonObject = new JSONObject();
                    jsonObject.put("competitor_id",item.getCompetitor_id());
                    jsonObject.put("oil_item_id",item.getUnit_id());
                    jsonObject.put("factory_price",item.getCcj()+"");
                    jsonObject.put("arrive_price",item.getJnj()+"");
                    jsonObject.put("sale_price",item.getXsj()+"");
                    jsonArray.put(jsonObject);
                }
            }
            return jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Sends the title, the branch id as accept_branch and the JSON array string as data.
     */
    private void request(String title,String fengongsi,String data){
        HashMap<String, Object> params = new HashMap<>();
        params.put("title",title);
        params.put("accept_branch",fengongsi);
        params.put("data",data);
        okHttpHelper.post(Contants.API.MRYBTJ, params, new SpotsCallback<BaseBean<EmptyPayload>>(this) {
            @Override
            public void onSuccess(String url, BaseBean<EmptyPayload> emptyPayloadBaseBean) throws IOException {
                // The superclass handler runs first, then the server's status message is shown and
                // the screen closes.
                super.onSuccess(url, emptyPayloadBaseBean);
                ToastUtils.show(DailyNewspaperActivity.this,emptyPayloadBaseBean.getStatus().getMessage());
                finish();
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Passing iData itself rather than a copy is what lets tojson see the rows the list
        // displays.
        MeiRiYiBaoTiJiaoAdapter adapter = new MeiRiYiBaoTiJiaoAdapter(this, R.layout.item_child_daily_newspaper, iData);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Selecting position which reads unitListBeen.get(which), relying on typeNum having been built
     * from that list in the same order.
     */
    private void showOilList(String[] typeNum){
        new AlertDialog.Builder(this)
                .setTitle("选择分公司")
                .setItems(typeNum, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DailyNewspaper.DataBean.UnitListBean oil = unitListBeen.get(which);
                        tvFGS.setText(oil.getUnit_name());
                        fengongsiID = oil.getUnit_id();
                    }
                })
                .show();
    }

    /**
     * Converts the unit names to an array for AlertDialog.setItems, keeping the list order.
     */
    private String[] oilTypeListBeanListDataToArray(){
        int size = unitListBeen.size();
        String[] items = new String[size];
        for (int i = 0; i < size; i++){
            items[i] = unitListBeen.get(i).getUnit_name();
        }
        return items;
    }
}
