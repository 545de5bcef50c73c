/*
 * Screen that lists the drivers linked to a tanker's plate number and lets the user link more or
 * release one. initData reads the "car" extra: with a car it fetches the linked drivers, then the
 * tanker form options, and pre-selects the car's current values; without one it shows an empty
 * list. A footer view, inflated once, holds the plate field, the option grids and the buttons. A
 * driver picked on another screen comes back through onActivityResult and is merged into data.
 * Confirm posts the whole list with type "1"; refresh(bean) posts one driver with type "0" and
 * then re-fetches the list.
 */
package com.ixbero.shihua.activity.pcenter.car;

import android.annotation.TargetApi;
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
import com.ixbero.shihua.adapter.AddCarAdapter;
import com.ixbero.shihua.adapter.CarTypeAdapter;
import com.ixbero.shihua.adapter.DbAdapter;
import com.ixbero.shihua.adapter.DsAdapter;
import com.ixbero.shihua.adapter.ScAdapter;
import com.ixbero.shihua.adapter.SzxzAdapter;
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

/**
 * 或则关联司机Activity
 */

public class GuanLianJiaShiYuanForNotClickActivity extends BaseActivity {

    @ViewInject(R.id.ac_guanlianjiashiyuan_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_guanlianjiashiyuan_lv)
    private ListView listView;
    /**
     * These grids live in the footer, so they stay null until initListView first inflates it;
     * requestCarForm only runs after that, so they exist when it fills them.
     */
    private RecyclerView mRecyclerViewSZXZ;
    private RecyclerView mRecyclerViewType;
    private RecyclerView mRecyclerViewDB;
    private RecyclerView mRecyclerViewSC;
    private RecyclerView mRecyclerViewDS;
    private EditText editCPH;

    /**
     * belongFlag always comes from the intent extra; the other three are copied from car in edit
     * mode and stay "" when creating.
     */
    private String belongFlag = "";
    private String hasPump = "";
    private String cabinCount = "";
    private String tankerType = "";
    /**
     * 0 means a new car and 1 means editing one; it locks the plate field, decides whether initCar
     * runs, and is sent as "type" by requestAddCar.
     */
    private int type = 0;

    /**
     * Footer view, inflated once; the null check in initListView relies on it so the footer is not
     * added to the ListView a second time.
     */
    private View view;
    private JiChuCar car;

    private List<CarForm.DataBean.LoadingModeListBean> loadingModeListBeenData;

    private List<CarForm.DataBean.BelongFlagListBean> flagListData = new ArrayList<>();
    private List<CarForm.DataBean.PumpListBean> pumpListData = new ArrayList<>();
    private List<CarForm.DataBean.CabinCountListBean> cabinCountListData = new ArrayList<>();
    private List<CarForm.DataBean.TankerTypeListBean> tankerTypeListData = new ArrayList<>();
    /**
     * Current driver list. requestData replaces it with the server's list, onActivityResult
     * appends to it, and the five-driver cap, the confirm request and checkMRJSY all read it.
     */
    private List<JiaShiYuan> data = new ArrayList<>();

    /**
     * Values for the "type" parameter of the associated_driver endpoint: "1" links the drivers
     * sent and "0" releases them.
     */
    private String jsyType = "1";//关联驾驶员
    private String jcType = "0";//解除驾驶员
    /**
     * Reused for every request body; both association methods empty it before refilling it through
     * toJsonArray.
     */
    private JSONArray array = new JSONArray();

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guanlianjiashxiyuan);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mCustomTitle.setTitle("关联驾驶员");
    }

    @Override
    protected void initData() {
        // Assumes the starting intent carries extras; getExtras() returns null otherwise, and this
        // call would then throw.
        car = (JiChuCar) getIntent().getExtras().getSerializable("car");
        if (car != null) {
            type = 1;//修改
            belongFlag = getIntent().getExtras().getString("belong_flag");
            hasPump = car.getHas_pump();
            cabinCount = car.getCabin_count();
            tankerType = car.getTanker_type();
            // Starts the chain requestData, then initListView, then requestCarForm, in that order.
            requestData(car.getPlate_number());
        } else {
            type = 0;//新建
            belongFlag = getIntent().getExtras().getString("belong_flag");
            // On this path the form request is never made, so the option grids receive no
            // adapters.
            initListView(data);
        }
    }

    //请求驾驶员列表
    private void requestData(String plate_number) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("plate_number", plate_number);
        okHttpHelper.post(Contants.SERVER + "app/v1/associated_driver_list", params, new SpotsCallback<BaseBean<JiaShiYuan>>(this) {

            @Override
            public void onSuccess(String s, BaseBean<JiaShiYuan> stringBaseBean) throws IOException {

                // The list object is replaced by the server's, so drivers picked afterwards are
                // appended to it.
                data = stringBaseBean.getData();
                initListView(data);
                // Runs after initListView so that the footer's RecyclerViews already exist when
                // requestCarForm fills them.
                requestCarForm();
            }
        });
    }

    /**
     * Builds a fresh adapter on every call, but inflates and wires the footer only on the first
     * call.
     */
    private void initListView(List<JiaShiYuan> data) {

        AddCarAdapter mAdapter = new AddCarAdapter(this, data, R.layout.item_addcar);

        if (view == null) {
            view = View.inflate(this, R.layout.item_item_car, null);
            mRecyclerViewSZXZ = (RecyclerView) view.findViewById(R.id.ac_addcar_sxz);
            mRecyclerViewSZXZ.setVisibility(View.GONE);
            mRecyclerViewType = (RecyclerView) view.findViewById(R.id.ac_addcar_type);
            mRecyclerViewDB = (RecyclerView) view.findViewById(R.id.ac_addcar_db);
            mRecyclerViewSC = (RecyclerView) view.findViewById(R.id.ac_addcar_sc);
            mRecyclerViewDS = (RecyclerView) view.findViewById(R.id.ac_addcar_ds);
            // The loading-mode row is hidden, though its grid is still given an adapter later.
            view.findViewById(R.id.ac_addcar_sxz_ll).setVisibility(View.GONE);
            editCPH = (EditText) view.findViewById(R.id.ac_add_car_cph);
            // In edit mode the plate number cannot be edited, because it identifies the car whose
            // drivers are shown.
            if (type == 1) {
                editCPH.setFocusableInTouchMode(false);//不可编辑
                editCPH.clearFocus();
            }
            if (car != null) {
                editCPH.setText(car.getPlate_number());
            }


            //关联驾驶员 开始
            view.findViewById(R.id.ac_addcar_gl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //判断驾驶员数量
                    if (GuanLianJiaShiYuanForNotClickActivity.this.data.size() >= 5) {
                        ToastUtils.show(GuanLianJiaShiYuanForNotClickActivity.this, "一次最多只能关联5个驾驶员");
                        return;
                    }
                    // GLCAR is the request code checked in onActivityResult.
                    startActivityForResult(new Intent(GuanLianJiaShiYuanForNotClickActivity.this, JiaShiYuanGuanLiActivity.class), ActivitySign.Result.GLCAR);
                }
            });
            //关联驾驶员 结束

            view.findViewById(R.id.ac_add_car_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestGLJSY();
                }
            });

            // Added before the first setAdapter; on older ListView versions a footer added after
            // an adapter is set does not show.
            listView.addFooterView(view);

        }
        // Swapping the adapter redraws the driver rows while the footer stays attached.
        listView.setAdapter(mAdapter);


    }


    //请求接口
    private void requestCarForm() {

        HashMap<String, Object> hashMap = new HashMap<>();
        TokenData.DataBean user = SHApplication.getInstance().getUser_2();

        // When no user is logged in, manager_id is left out of the request.
        if (user != null) {//已登录状态
            hashMap.put("manager_id", user.getUser_id());
        }

        okHttpHelper.post(Contants.SERVER + "app/v1/save_used_tanker_form", hashMap, new SpotsCallback<CarForm>(this) {
            @Override
            public void onSuccess(String s, CarForm carForm) throws IOException {

                loadingModeListBeenData = carForm.getData().getLoading_mode_list();

                flagListData = carForm.getData().getBelong_flag_list();
                pumpListData = carForm.getData().getPump_list();
                cabinCountListData = carForm.getData().getCabin_count_list();
                tankerTypeListData = carForm.getData().getTanker_type_list();

                // initCar marks the selected flags before the grids are first bound, so the car's
                // current values appear selected.
                if (type == 1) { //修改车辆  就要初始化默认数据
                    initCar();
                }

                //请求成功  初始化各个RecyclerView
                initRecyclerViewSZXZ(loadingModeListBeenData);
                // Each grid gets as many columns as it has options, so all options sit in one row;
                // for example, three pump options give three columns.
                initRecyclerViewType(flagListData);
                initRecyclerViewDB(pumpListData);
                initRecyclerViewSC(cabinCountListData);
                initRecyclerViewDS(tankerTypeListData);
            }
        });
    }

    //获取车辆默认数据
    private void initCar() {

        // Reads the car's values again rather than the fields set in initData; both hold the same
        // values, and belongFlag comes from the intent.
        String hasPupm = car.getHas_pump();
        String cabinCount = car.getCabin_count();
        String tankerType = car.getTanker_type();

        // Every option whose item_id equals the car's value is marked selected; flags are only
        // set, never cleared.
        for (CarForm.DataBean.BelongFlagListBean belongFlagListBean : flagListData) {
            if (belongFlagListBean.getItem_id().equals(belongFlag)) {
                belongFlagListBean.setSelected(true);
            }
        }
        for (CarForm.DataBean.PumpListBean pumpListBean : pumpListData) {
            if (pumpListBean.getItem_id().equals(hasPupm)) {
                pumpListBean.setSelected(true);
            }
        }
        for (CarForm.DataBean.CabinCountListBean cabinCountListBean : cabinCountListData) {
            if (cabinCountListBean.getItem_id().equals(cabinCount)) {
                cabinCountListBean.setSelected(true);
            }
        }
        for (CarForm.DataBean.TankerTypeListBean tankerTypeListBean : tankerTypeListData) {
            if (tankerTypeListBean.getItem_id().equals(tankerType)) {
                tankerTypeListBean.setSelected(true);
            }
        }
    }

    /**
     * An empty list gives a span count of 0, which GridLayoutManager rejects by throwing.
     */
    private void initRecyclerViewSZXZ(List<CarForm.DataBean.LoadingModeListBean> data) {
        SzxzAdapter mAdatper = new SzxzAdapter(this, R.layout.item_btn, data);
        mRecyclerViewSZXZ.setHasFixedSize(true);
        mRecyclerViewSZXZ.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewSZXZ.setAdapter(mAdatper);
    }

    private void initRecyclerViewType(List<CarForm.DataBean.BelongFlagListBean> data) {
        CarTypeAdapter mAdatper = new CarTypeAdapter(this, R.layout.item_btn, data);
        mRecyclerViewType.setHasFixedSize(true);
        mRecyclerViewType.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewType.setAdapter(mAdatper);
    }

    private void initRecyclerViewDB(List<CarForm.DataBean.PumpListBean> data) {
        DbAdapter mAdatper = new DbAdapter(this, R.layout.item_btn, data);
        mRecyclerViewDB.setHasFixedSize(true);
        mRecyclerViewDB.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewDB.setAdapter(mAdatper);
    }

    private void initRecyclerViewSC(List<CarForm.DataBean.CabinCountListBean> data) {
        ScAdapter mAdatper = new ScAdapter(this, R.layout.item_btn, data);
        mRecyclerViewSC.setHasFixedSize(true);
        mRecyclerViewSC.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewSC.setAdapter(mAdatper);
    }

    private void initRecyclerViewDS(List<CarForm.DataBean.TankerTypeListBean> data) {
        DsAdapter mAdatper = new DsAdapter(this, R.layout.item_btn, data);
        mRecyclerViewDS.setHasFixedSize(true);
        // Unlike the other grids, this one has a fixed three columns; for example, seven tanker
        // types wrap onto three rows.
        mRecyclerViewDS.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewDS.setAdapter(mAdatper);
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


    /**
     * 请求关联驾驶员
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void requestGLJSY() {

        // Checks run in order: plate format first, then that at least one driver is listed.
        String cph = editCPH.getText().toString().trim();
        if (TextUtils.isEmpty(cph) || !Validation.isChePaiHao(cph)) {
            ToastUtils.show(this, "车牌号不正确");
            return;
        }
        if (data == null || data.size() == 0) {
            ToastUtils.show(GuanLianJiaShiYuanForNotClickActivity.this, "请添加驾驶员");
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("plate_number", cph);

        //清空上次的驾驶员
        for (int i = array.length() - 1; i >= 0; i--) {
            array.remove(i);
        }
        // Each driver becomes one {"driver_default","driver_id"} object in array.
        for (JiaShiYuan jsy : data) {
            String driver_id = jsy.getDriver_id();
            String driver_default = jsy.getDriver_default();
            toJsonArray(driver_id, driver_default);
        }
        // Sent as a JSON string, for example [{"driver_default":"1","driver_id":"12"}].
        hashMap.put("drivers", array.toString());
        hashMap.put("type", jsyType);
        okHttpHelper.post(Contants.SERVER + "app/v1/associated_driver", hashMap, new SpotsCallback<BaseBean<Object>>(GuanLianJiaShiYuanForNotClickActivity.this) {
            @Override
            public void onSuccess(String s, BaseBean<Object> statusDetailDataBaseBean) throws IOException {
                // Only a "200" status refreshes the two shared fragments, shows the server message
                // and closes the screen; any other code does nothing here.
                if (statusDetailDataBaseBean.getStatus().getCode().equals("200")) {
                    if (SHApplication.getInstance().mShehuiGuanLianCarFragment != null) {
                        SHApplication.getInstance().mShehuiGuanLianCarFragment.refresh();
                    }
                    if (SHApplication.getInstance().mYunshuGuanLianLtdFragment != null) {
                        SHApplication.getInstance().mYunshuGuanLianLtdFragment.refresh();
                    }
                    ToastUtils.show(GuanLianJiaShiYuanForNotClickActivity.this, statusDetailDataBaseBean.getStatus().getMessage());
                    finish();
                }
            }
        });
    }

    /**
     * 请求解除驾驶员关联
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void requestGLJSYForDelete(JiaShiYuan dataBean) {
        // A null driver returns before any request is made.
        if (dataBean==null){
            return;
        }

        final String cph = editCPH.getText().toString().trim();
        if (TextUtils.isEmpty(cph) || !Validation.isChePaiHao(cph)) {
            ToastUtils.show(this, "车牌号不正确");
            return;
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("plate_number", cph);

        //清空上次的驾驶员
        for (int i = array.length() - 1; i >= 0; i--) {
            array.remove(i);
        }

        String driver_id = dataBean.getDriver_id();
        String driver_default = dataBean.getDriver_default();
        // The body holds only the one driver being released, so array has a single element.
        toJsonArray(driver_id, driver_default);


        hashMap.put("drivers", array.toString());
        hashMap.put("type", jcType);
        okHttpHelper.post(Contants.SERVER + "app/v1/associated_driver", hashMap, new SpotsCallback<BaseBean<Object>>(GuanLianJiaShiYuanForNotClickActivity.this) {
            @Override
            public void onSuccess(String s, BaseBean<Object> statusDetailDataBaseBean) throws IOException {
                if (statusDetailDataBaseBean.getStatus().getCode().equals("200")) {
                    if (SHApplication.getInstance().mShehuiGuanLianCarFragment != null) {
                        SHApplication.getInstance().mShehuiGuanLianCarFragment.refresh();
                    }
                    if (SHApplication.getInstance().mYunshuGuanLianLtdFragment != null) {
                        SHApplication.getInstance().mYunshuGuanLianLtdFragment.refresh();
                    }
                    ToastUtils.show(GuanLianJiaShiYuanForNotClickActivity.this, statusDetailDataBaseBean.getStatus().getMessage());

                    // Re-fetching uses the plate that was just sent with the release request.
                    requestData(cph);//删除成功，重新请求驾驶员列表
                }
            }
        });
    }

    /**
     * Public entry point that releases one driver through requestGLJSYForDelete, which re-fetches
     * the list on success.
     */
    public void refresh(JiaShiYuan bean) {
        requestGLJSYForDelete(bean);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the GLCAR request code with RESULT_OK; cancelled picks leave the list
        // unchanged.
        if (requestCode == ActivitySign.Result.GLCAR && resultCode == RESULT_OK) {
            boolean isCf = false;
            // The picked driver arrives as a serializable extra under the key "idcard".
            JiaShiYuan dataBean = (JiaShiYuan) data.getExtras().getSerializable("idcard");
            // Looks for a duplicate by driver_id; for example, picking driver 12 when 12 is
            // already listed leaves the list unchanged, though it is still redrawn.
            for (JiaShiYuan bean : this.data) {
                if (dataBean.getDriver_id().equals(bean.getDriver_id())) {//如果列表中已经有相同的驾驶员了
                    isCf = true;
                }
            }

            if (!isCf) {
                this.data.add(dataBean);
            }
            initListView(this.data);
        }
    }


    /**
     * 请求添加车辆
     */
    private void requestAddCar() {

        // Needs at least one driver, and one of them must be marked default (driver_default "1").
        if (data != null && data.size() > 0) {//添加驾驶员
            if (!checkMRJSY()) {
                ToastUtils.show(this, "必须选择一个默认驾驶员");
                return;
            }
        } else {//不添加驾驶员
            ToastUtils.show(this, "必须关联驾驶员");
            return;
        }

        String cph = editCPH.getText().toString().trim();
        if (TextUtils.isEmpty(cph) || !Validation.isChePaiHao(cph)) {
            ToastUtils.show(this, "车牌号不正确");
            return;
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        // Sends 0 when creating a car and 1 when editing one, taken from type.
        hashMap.put("type", type);//新建车辆 0   修改车辆 1
        if (SHApplication.getInstance().getUser_2() != null) {
            hashMap.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        // This local shadows the field data: it is the car's form values serialised to JSON, not
        // the driver list.
        String data = JSONUtil.toJSON(new AddCar(belongFlag, cph, hasPump, cabinCount, tankerType));
        hashMap.put("data", data);

        // Saves the tanker itself; the drivers are sent afterwards by requestGLJSY.
        okHttpHelper.post(Contants.SERVER + "public/v2/save_base_tanker", hashMap, new SpotsCallback<BaseBean<Object>>(this) {

            @Override
            public void onSuccess(String s, BaseBean<Object> o) throws IOException {
                if (o.getStatus().getCode().equals("200")) {
                    if (SHApplication.getInstance().mShehuiGuanLianCarFragment != null) {
                        SHApplication.getInstance().mShehuiGuanLianCarFragment.refresh();
                    }
                    if (SHApplication.getInstance().mYunshuGuanLianLtdFragment != null) {
                        SHApplication.getInstance().mYunshuGuanLianLtdFragment.refresh();
                    }
                    ToastUtils.show(GuanLianJiaShiYuanForNotClickActivity.this, o.getStatus().getMessage());
                    //添加车辆成功 请求车辆关联司机
                    requestGLJSY();
                }
            }
        });
    }


    /**
     * Appends to the shared array rather than building a new one, so callers must empty it first.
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

    /**
     * Stops at the first driver whose driver_default is "1"; a driver with a null driver_default
     * would make equals throw.
     */
    private boolean checkMRJSY() {
        boolean flag = false;
        for (JiaShiYuan jsy : data) {
            if (jsy.getDriver_default().equals("1")) {
                flag = true;
                break;
            }
        }
        return flag;
    }
}
