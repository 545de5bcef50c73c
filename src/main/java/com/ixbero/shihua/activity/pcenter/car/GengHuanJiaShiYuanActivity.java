/*
 * Lets a user change the drivers tied to a tanker, identified by plate number. When a JiChuCar
 * arrives in the "car" extra, the screen runs in edit mode (type 1): it loads the drivers already
 * linked to that plate, then fetches the tanker form options and preselects the car's values.
 * Without a car, type stays 0 and the list starts empty. The driver list is a ListView whose
 * single footer, inflated once, holds the plate field and four option grids. Submitting starts in
 * requestAddCar, which saves the tanker and, only when drivers are listed, chains to requestGLJSY
 * to post the driver links.
 */
package com.ixbero.shihua.activity.pcenter.car;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.wait.jiashiyuan.JiaShiYuanGuanLiActivity;
import com.ixbero.shihua.adapter.CarTypeAdapter;
import com.ixbero.shihua.adapter.DbAdapter;
import com.ixbero.shihua.adapter.DsAdapter;
import com.ixbero.shihua.adapter.GHCarAdapter;
import com.ixbero.shihua.adapter.ScAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.AddCar;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.CarForm;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.bean.JiaShiYuan;
import com.ixbero.shihua.bean.TokenData;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.Validation;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class GengHuanJiaShiYuanActivity extends BaseActivity {

    @ViewInject(R.id.ac_guanlianjiashiyuan_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_guanlianjiashiyuan_lv)
    private ListView listView;

    /**
     * Mode flag: 1 when a car was passed in, 0 otherwise. It locks the plate field, triggers
     * preselection in initCar and is sent as the type parameter when saving.
     */
    private int type = 0;

    /**
     * Option lists for the four footer grids. requestCarForm replaces them wholesale with the
     * server response, so these initial empty lists only matter before that reply arrives.
     */
    private List<CarForm.DataBean.BelongFlagListBean> flagListData = new ArrayList<>();
    private List<CarForm.DataBean.PumpListBean> pumpListData = new ArrayList<>();
    private List<CarForm.DataBean.CabinCountListBean> cabinCountListData = new ArrayList<>();
    private List<CarForm.DataBean.TankerTypeListBean> tankerTypeListData = new ArrayList<>();
    /**
     * Current tanker values. In edit mode hasPump, cabinCount and tankerType come from the car,
     * while belongFlag always comes from the belong_flag extra. requestAddCar refuses to save
     * while any of the last three is empty.
     */
    private String belongFlag, hasPump, cabinCount, tankerType;

    public JiChuCar car;

    /**
     * Drivers shown in the list. Each adapter built in initListView wraps this same list, and
     * drivers added from the picker are kept unique by driver_id.
     */
    private List<JiaShiYuan> data = new ArrayList<>();

    private EditText editCPH;
    /**
     * Sent unchanged as the type parameter of the driver-link request.
     */
    private String jsyType = "1";
    /**
     * Overwritten for each driver while the request is built, so after the loop both hold the last
     * driver's values. That last driverDefault also goes out as the top-level driver_default.
     */
    private String driverId;
    private String driverDefault;

    /**
     * Reused across submissions and emptied at the start of requestGLJSY, so a repeated submit
     * does not send earlier drivers twice.
     */
    private JSONArray array = new JSONArray();


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_guanlianjiashxiyuan);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mCustomTitle.setTitle("更换驾驶员");
    }

    @Override
    protected void initData() {
        // getExtras() is dereferenced directly, so the launching intent must carry extras even
        // when no car is passed.
        car = (JiChuCar) getIntent().getExtras().getSerializable("car");
        if (car != null) {
            type = 1;
            belongFlag = getIntent().getExtras().getString("belong_flag");
            hasPump = car.getHas_pump();
            cabinCount = car.getCabin_count();
            tankerType = car.getTanker_type();
            //请求已经存在的司机
            requestData(car.getPlate_number());
        } else {
            type = 0;
            belongFlag = getIntent().getExtras().getString("belong_flag");
            // With no car there is nothing to fetch, so the list and footer are built right away
            // from the empty list.
            initListView(data);
        }
    }

    private void requestData(String plate_number) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("plate_number", plate_number);
        okHttpHelper.post(Contants.SERVER + "hgy/v1/associated_driver_list", params, new SpotsCallback<BaseBean<JiaShiYuan>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<JiaShiYuan> body) throws IOException {
                // Clearing first makes a repeated call replace the list with the server's drivers
                // for this plate instead of duplicating entries.
                data.clear();
                data.addAll(0, body.getData());
                initListView(data);
            }
        });

    }

    /**
     * Builds a fresh adapter over the given list on every call. The footer is created only on the
     * first call, while view is still null, and that first call also starts requestCarForm. Later
     * calls just swap in the new adapter and keep the existing footer and grids.
     */
    private void initListView(List<JiaShiYuan> data) {
        GHCarAdapter mAdapter = new GHCarAdapter(this, data, R.layout.item_ghcar);
        if (view == null) {
            view = View.inflate(this, R.layout.item_item_car, null);
            mRecyclerViewType = view.findViewById(R.id.ac_addcar_type);
            view.findViewById(R.id.ac_addcar_sxz_ll).setVisibility(View.GONE);
            mRecyclerViewDB = view.findViewById(R.id.ac_addcar_db);
            mRecyclerViewSC = view.findViewById(R.id.ac_addcar_sc);
            mRecyclerViewDS = view.findViewById(R.id.ac_addcar_ds);

            editCPH = view.findViewById(R.id.ac_add_car_cph);
            // In edit mode the plate identifies the existing tanker, so the field is made
            // non-editable.
            if (type == 1) {
                editCPH.setFocusableInTouchMode(false);
                editCPH.clearFocus();
            }
            if (car != null) {
                editCPH.setText(car.getPlate_number());
            }
            // The link-driver button is hidden but still wired. With five or more drivers listed
            // it only shows a toast; otherwise it opens the driver picker, whose result returns
            // through onActivityResult.
            view.findViewById(R.id.ac_addcar_gl).setVisibility(View.GONE);
            view.findViewById(R.id.ac_addcar_gl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GengHuanJiaShiYuanActivity.this.data.size() >= 5) {
                        ToastUtils.show(GengHuanJiaShiYuanActivity.this, "一次最多只能关联5个驾驶员");
                    } else {
                        startActivityForResult(new Intent(GengHuanJiaShiYuanActivity.this, JiaShiYuanGuanLiActivity.class), ActivitySign.Result.GLCAR);
                    }
                }
            });
            // The confirm button is also hidden; a click starts the save chain through
            // requestAddCar.
            view.findViewById(R.id.ac_add_car_ok).setVisibility(View.GONE);
            view.findViewById(R.id.ac_add_car_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestAddCar();
                }
            });
            // The footer is added before setAdapter, which ListView requires on Android versions
            // before KitKat.
            listView.addFooterView(view);
            listView.setAdapter(mAdapter);
            requestCarForm();
        } else {
            listView.setAdapter(mAdapter);
        }
    }

    private void requestCarForm() {
        HashMap<String, Object> hashMap = new HashMap<>();
        TokenData.DataBean user = SHApplication.getInstance().getUser_2();
        if (user != null) {
            hashMap.put("manager_id", user.getUser_id());
        }
        // manager_id is included only when a logged-in user is available; the request is sent
        // either way.
        okHttpHelper.post(Contants.SERVER + "hgy/v1/save_used_tanker_form", hashMap, new SpotsCallback<CarForm>(this) {
            @Override
            public void onSuccess(String response, CarForm body) throws IOException {
                flagListData = body.getData().getBelong_flag_list();
                pumpListData = body.getData().getPump_list();
                cabinCountListData = body.getData().getCabin_count_list();
                tankerTypeListData = body.getData().getTanker_type_list();

                // Selection flags are set on the fresh lists before the grids are bound, so the
                // adapters see the car's current values as selected.
                if (type == 1) {
                    initCar();
                }

                initRecyclerViewType(flagListData);
                initRecyclerViewDB(pumpListData);
                initRecyclerViewSC(cabinCountListData);
                initRecyclerViewDS(tankerTypeListData);
            }
        });
    }

    /**
     * Marks each option as selected whose item id equals the matching value: belongFlag from the
     * intent extra, the other three read again from the car. Every matching entry is marked, and a
     * list with no match stays unselected.
     */
    private void initCar() {
        String hasPupm = car.getHas_pump();
        String cabinCount = car.getCabin_count();
        String tankerType = car.getTanker_type();
        for (
                CarForm.DataBean.BelongFlagListBean flagListBean : flagListData) {
            if (flagListBean.getItem_id().equals(belongFlag)) {
                flagListBean.setSelected(true);
            }
        }

        for (
                CarForm.DataBean.PumpListBean pumpListBean : pumpListData) {
            if (pumpListBean.getItem_id().equals(hasPupm)) {
                pumpListBean.setSelected(true);
            }
        }
        for (
                CarForm.DataBean.CabinCountListBean cabinCountListBean : cabinCountListData) {
            if (cabinCountListBean.getItem_id().equals(cabinCount)) {
                cabinCountListBean.setSelected(true);
            }
        }
        for (
                CarForm.DataBean.TankerTypeListBean tankerTypeListBean : tankerTypeListData) {
            if (tankerTypeListBean.getItem_id().equals(tankerType)) {
                tankerTypeListBean.setSelected(true);
            }
        }
    }

    /**
     * 挂靠类型
     */
    private RecyclerView mRecyclerViewType;

    /**
     * 是否带泵
     */
    private RecyclerView mRecyclerViewDB;

    /**
     * 车仓数
     */
    private RecyclerView mRecyclerViewSC;

    /**
     * 车型
     */
    private RecyclerView mRecyclerViewDS;

    private View view;

    /**
     * The span count equals the number of options, so all options sit in one row; for example,
     * three belong types give a single row of three columns.
     */
    private void initRecyclerViewType(List<CarForm.DataBean.BelongFlagListBean> data) {
        CarTypeAdapter mAdatper = new CarTypeAdapter(this, R.layout.item_btn, data);
        mRecyclerViewType.setHasFixedSize(true);
        mRecyclerViewType.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewType.setAdapter(mAdatper);
    }

    private void initRecyclerViewDB(List<CarForm.DataBean.PumpListBean> data) {
        DbAdapter mAdatper1 = new DbAdapter(this, R.layout.item_btn, data);
        mRecyclerViewDB.setHasFixedSize(true);
        mRecyclerViewDB.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewDB.setAdapter(mAdatper1);
    }

    private void initRecyclerViewSC(List<CarForm.DataBean.CabinCountListBean> data) {
        ScAdapter mAdatper2 = new ScAdapter(this, R.layout.item_btn, data);
        mRecyclerViewSC.setHasFixedSize(true);
        mRecyclerViewSC.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewSC.setAdapter(mAdatper2);
    }

    /**
     * Unlike the other grids, tanker types use a fixed three columns, so a fourth option wraps
     * onto a second row.
     */
    private void initRecyclerViewDS(List<CarForm.DataBean.TankerTypeListBean> data) {
        DsAdapter mAdatper3 = new DsAdapter(this, R.layout.item_btn, data);
        mRecyclerViewDS.setHasFixedSize(true);
        mRecyclerViewDS.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewDS.setAdapter(mAdatper3);
    }

    @Override
    protected void initListener() {

        // Back in the title bar closes the screen without saving.
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * KitKat is targeted because JSONArray.remove is only available from API 19.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void requestGLJSY() {
        String cph = editCPH.getText().toString().trim();
        // The plate must be non-empty and pass Validation.isChePaiHao; otherwise only a toast is
        // shown and nothing is sent.
        if (!TextUtils.isEmpty(cph) && Validation.isChePaiHao(cph)) {

            // At least one driver is required; with an empty list the request is skipped after a
            // toast.
            if (data == null || data.size() == 0) {
                ToastUtils.show(this, "请添加驾驶员");
                return;
            }
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("plate_number", cph);

            // 清空上次的数组，从后往前删避免跳过元素
            for (int i = array.length() - 1; i >= 0; i--) {
                array.remove(i);
            }
            // Each driver becomes one object holding driver_default and driver_id; for example,
            // two drivers produce a two-element array, posted as a string under drivers.
            for (JiaShiYuan jiashiyuan : data) {
                driverId = jiashiyuan.getDriver_id();
                driverDefault = jiashiyuan.getDriver_default();
                toJsonArray(driverId, driverDefault);
            }

            hashMap.put("drivers", array.toString());

            hashMap.put("driver_default", driverDefault);

            hashMap.put("type", jsyType);


            okHttpHelper.post(Contants.SERVER + "hgy/v1/associated_driver", hashMap, new SpotsCallback<BaseBean<Object>>(this) {
                @Override
                public void onSuccess(String response, BaseBean<Object> body) throws IOException {
                    // Only a status code of "200" refreshes the two fragments held by the
                    // application (when they exist), shows the server message and closes the
                    // screen. Any other code leaves the screen open.
                    if (body.getStatus().getCode().equals("200")) {

                        if (SHApplication.getInstance().mShehuiGuanLianCarFragment != null) {
                            SHApplication.getInstance().mShehuiGuanLianCarFragment.refresh();
                        }
                        if (SHApplication.getInstance().mYunshuGuanLianLtdFragment != null) {
                            SHApplication.getInstance().mYunshuGuanLianLtdFragment.refresh();
                        }

                        ToastUtils.show(GengHuanJiaShiYuanActivity.this, body.getStatus().getMessage());
                        finish();
                    }

                }
            });

        } else {
            ToastUtils.show(this, "车牌号不正确");
        }
    }

    /**
     * 刷新listview
     */
    public void refresh(final JiaShiYuan item) {
        // Removal uses the item's equals, so an item not in the list leaves it unchanged; the list
        // is rebuilt either way.
        data.remove(item);
        initListView(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GLCAR is the request code used when opening the driver picker.
        if (requestCode == ActivitySign.Result.GLCAR && resultCode == Activity.RESULT_OK) {
            // The Intent parameter shadows the driver list, hence this.data below. The picked
            // driver arrives under the idcard extra and counts as a duplicate when its driver_id
            // matches any listed driver. Duplicates are not added.
            boolean isCf = false;
            JiaShiYuan jasyuan = (JiaShiYuan) data.getExtras().getSerializable("idcard");
            for (JiaShiYuan shiyuan : this.data) {
                if (jasyuan.getDriver_id().equals(shiyuan.getDriver_id())) {
                    isCf = true;
                }
            }

            if (!isCf) {
                this.data.add(jasyuan);
            }
            // The list is rebuilt even when nothing was added.
            initListView(this.data);
        }
    }

    /**
     * Checks plate, pump, cabin count and tanker type in that order and stops at the first failure
     * with a toast. Only when all pass does it save the tanker.
     */
    private void requestAddCar() {
        String cph = editCPH.getText().toString().trim();

        if (TextUtils.isEmpty(cph) || !Validation.isChePaiHao(cph)) {
            ToastUtils.show(this, "车牌号不正确");
            return;
        }
        if (TextUtils.isEmpty(hasPump)) {
            ToastUtils.show(this, "请选择是否带泵");
            return;
        }
        if (TextUtils.isEmpty(cabinCount)) {
            ToastUtils.show(this, "请选择单双仓");
            return;
        }
        if (TextUtils.isEmpty(tankerType)) {
            ToastUtils.show(this, "请选择车型");
            return;
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", type);//修改1，添加0
        if (SHApplication.getInstance().getUser_2() != null) {
            hashMap.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        // The tanker fields are serialized into one JSON string, sent under the data parameter.
        String data = JSONUtil.toJSON(new AddCar(belongFlag, cph, hasPump, cabinCount, tankerType));

        hashMap.put("data", data);
        okHttpHelper.post(Contants.SERVER + "public/v2/save_base_tanker", hashMap, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<Object> body) throws IOException {
                if (body.getStatus().getCode().equals("200")) {
                    if (SHApplication.getInstance().mShehuiGuanLianCarFragment != null) {
                        SHApplication.getInstance().mShehuiGuanLianCarFragment.refresh();
                    }
                    if (SHApplication.getInstance().mYunshuGuanLianLtdFragment != null) {
                        SHApplication.getInstance().mYunshuGuanLianLtdFragment.refresh();
                    }

                    ToastUtils.show(GengHuanJiaShiYuanActivity.this, body.getStatus().getMessage());

                    // The outer class's data is named explicitly because the local String data
                    // shadows it. Success chains to the driver-link request only when drivers are
                    // listed; with none, the screen closes immediately.
                    if (GengHuanJiaShiYuanActivity.this.data.size() > 0) {
                        requestGLJSY();
                    } else {
                        finish();
                    }

                }
            }
        });
    }

    /**
     * Appends one driver object to the shared array. A JSONException from put is printed, and the
     * object is appended anyway.
     */
    private void toJsonArray(String driver_id, String driver_default) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("driver_default", driver_default);
            jsonObject.put("driver_id", driver_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        array.put(jsonObject);
    }
}
