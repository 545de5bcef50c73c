/*
 * Screen for a tanker vehicle that either creates a new base vehicle with its linked drivers or
 * edits the drivers linked to an existing one, chosen by whether the launching intent carries a
 * "car" extra. In bind mode initData loads the linked driver list by plate through requestData and
 * then the option form through requestCarForm; in add mode it shows an empty list and loads the
 * form directly. The driver list and a footer holding the plate field, option grids and buttons
 * share one ListView, and each grid click writes the chosen item id into a field that
 * requestAddCar later reads. Confirming saves the vehicle first and, only after a 200 reply, posts
 * the driver association; releasing a single driver posts the same endpoint with type "0" and
 * reloads the list. The JSONArray field is a reused buffer that each association request clears
 * and refills before sending.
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
import com.ixbero.shihua.adapter.BaseAdapter;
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

public class GuanLianJiaShiYuanActivity extends BaseActivity {
    @ViewInject(R.id.ac_guanlianjiashiyuan_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_guanlianjiashiyuan_lv)
    private ListView listView;

    /**
     * Option lists start empty and are replaced by the server's lists in requestCarForm; each bean
     * carries its own selected flag, which the grid adapters are given, so selection state lives
     * in these lists rather than in the activity.
     */
    private List<CarForm.DataBean.BelongFlagListBean> flagListData = new ArrayList<>();
    private List<CarForm.DataBean.PumpListBean> pumpListData = new ArrayList<>();
    private List<CarForm.DataBean.CabinCountListBean> cabinCountListData = new ArrayList<>();
    private List<CarForm.DataBean.TankerTypeListBean> tankerTypeListData = new ArrayList<>();
    /**
     * Stays null until the form request succeeds; its grid and that grid's container are hidden in
     * initListView.
     */
    private List<CarForm.DataBean.LoadingModeListBean> loadingModeListBeenData;

    /**
     * Drivers shown in the list and sent for association; replaced wholesale by each driver-list
     * reply in requestData and grown by one per picked driver whose driver_id is new in
     * onActivityResult.
     */
    private List<JiaShiYuan> data = new ArrayList<>();
    /**
     * Shared request buffer: requestGLJSY and requestGLJSYForDelete empty it and refill it through
     * toJsonArray right before serialising it into the "drivers" parameter.
     */
    private JSONArray array;
    /**
     * These two strings are the values sent as the "type" parameter of the association endpoint.
     */
    private String jsyType = "1";//添加
    private String jcType = "0";//删除
    /**
     * Chosen option item ids, seeded from the car in bind mode and overwritten by grid clicks;
     * requestAddCar rejects an empty hasPump, cabinCount or tankerType.
     */
    private String belongFlag;//自有标识
    private String hasPump; //是否带泵
    private String cabinCount;//单双仓
    private String tankerType;//车型
    private JiChuCar car;
    /**
     * Also sent unchanged as the "type" parameter of the save request in requestAddCar.
     */
    private int type = 0; //0代表添加，1代表绑定(在基础车)
    /**
     * The footer view; it stays null until the first initListView call, and that null check is
     * what keeps the footer from being built twice.
     */
    private View view;
    private RecyclerView mRecyclerViewSZXZ;
    private RecyclerView mRecyclerViewType;
    private RecyclerView mRecyclerViewDB;
    private RecyclerView mRecyclerViewSC;
    private RecyclerView mRecyclerViewDS;
    private EditText editCPH;

    /**
     * The buffer exists from construction, so the clearing loops in the request methods can run
     * before any request has filled it.
     */
    public GuanLianJiaShiYuanActivity() {
        array = new JSONArray();
    }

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
        // getExtras must not be null here; a missing "car" extra gives null and selects add mode.
        car = (JiChuCar) getIntent().getExtras().getSerializable("car");

        if (car != null) {
            type = 1;
            //关联
            belongFlag = getIntent().getExtras().getString("belong_flag");
            // Seeding these from the car means requestAddCar's option checks pass in bind mode
            // without the user reselecting anything.
            hasPump = car.getHas_pump();
            cabinCount = car.getCabin_count();
            tankerType = car.getTanker_type();

            requestData(car.getPlate_number());
        } else {
            //添加
            type = 0;
            belongFlag = getIntent().getExtras().getString("belong_flag");
            // initListView must run before requestCarForm because it is what looks up the
            // RecyclerView fields the form callback fills; bind mode keeps the same order inside
            // requestData.
            initListView(data);
            requestCarForm();
        }
    }

    //绑定接口 & 基础车
    private void requestData(String plate_number) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("plate_number", plate_number);
        okHttpHelper.post(Contants.SERVER + "hgy/v1/associated_driver_list", params, new SpotsCallback<BaseBean<JiaShiYuan>>(this) {
            @Override
            public void onSuccess(String json, BaseBean<JiaShiYuan> jiaShiYuanBaseBean) throws IOException {
                // The reply replaces the list rather than merging, so picked drivers not yet sent
                // are dropped whenever the list reloads.
                data = jiaShiYuanBaseBean.getData();
                initListView(data);
                //绑定
                requestCarForm();
            }
        });
    }

    private void initListView(List<JiaShiYuan> data) {
        // A new adapter is made on every call, so callers pass the current list after each change
        // instead of notifying an existing adapter.
        AddCarAdapter mAdapter = new AddCarAdapter(this, data, R.layout.item_addcar);
        if (view == null) {
            view = View.inflate(this, R.layout.item_item_car, null);
            mRecyclerViewSZXZ = (RecyclerView) view.findViewById(R.id.ac_addcar_sxz);
            mRecyclerViewSZXZ.setVisibility(View.GONE);
            mRecyclerViewType = (RecyclerView) view.findViewById(R.id.ac_addcar_type);
            mRecyclerViewDB = (RecyclerView) view.findViewById(R.id.ac_addcar_db);
            mRecyclerViewSC = (RecyclerView) view.findViewById(R.id.ac_addcar_sc);
            mRecyclerViewDS = (RecyclerView) view.findViewById(R.id.ac_addcar_ds);
            view.findViewById(R.id.ac_addcar_sxz_ll).setVisibility(View.GONE);

            editCPH = (EditText) view.findViewById(R.id.ac_add_car_cph);
            // In bind mode the plate comes from the car and cannot be edited, since every request
            // about this vehicle is keyed by the plate in this field.
            if (type == 1) {
                editCPH.setFocusableInTouchMode(false);
                editCPH.clearFocus();
            }
            if (car != null) editCPH.setText(car.getPlate_number());

            //关联
            view.findViewById(R.id.ac_addcar_gl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The limit checks the current list: with 5 drivers the picker is not opened,
                    // with 4 it opens and one new pick brings the list to 5.
                    if (GuanLianJiaShiYuanActivity.this.data.size() >= 5) {
                        ToastUtils.show(GuanLianJiaShiYuanActivity.this, "一次最多只能关联5个驾驶员");
                        return;
                    }
                    // The picked driver comes back in onActivityResult under this same request
                    // code.
                    startActivityForResult(new Intent(GuanLianJiaShiYuanActivity.this, JiaShiYuanGuanLiActivity.class), ActivitySign.Result.GLCAR);
                }
            });
            //确定添加
            view.findViewById(R.id.ac_add_car_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestAddCar();
                }
            });
            // The footer is added before the first setAdapter call, the order older ListView
            // versions require.
            listView.addFooterView(view);
        }
        listView.setAdapter(mAdapter);
    }

    //获取车信息
    private void requestCarForm() {
        // In bind mode the form is requested after the driver list loads in requestData; in add
        // mode it is requested from initData.
        HashMap<String, Object> hashMap = new HashMap<>();
        TokenData.DataBean user = SHApplication.getInstance().getUser_2();
        if (user != null) hashMap.put("manager_id", user.getUser_id());
        okHttpHelper.post(Contants.SERVER + "hgy/v1/save_used_tanker_form", hashMap, new SpotsCallback<CarForm>(this) {
            @Override
            public void onSuccess(String json, CarForm baseBean) throws IOException {
                loadingModeListBeenData = baseBean.getData().getLoading_mode_list();
                flagListData = baseBean.getData().getBelong_flag_list();
                pumpListData = baseBean.getData().getPump_list();
                cabinCountListData = baseBean.getData().getCabin_count_list();
                tankerTypeListData = baseBean.getData().getTanker_type_list();
                // initCar runs before the grids are built so the beans already carry their
                // selected flags when the adapters receive them.
                if (type == 1) initCar();
                initRecyclerViewSZXZ(loadingModeListBeenData);
                initRecyclerViewType(flagListData);
                initRecyclerViewDB(pumpListData);
                initRecyclerViewSC(cabinCountListData);
                initRecyclerViewDS(tankerTypeListData);
            }
        });
    }

    //初始化车信息
    private void initCar() {
        // Values are read from the car itself; belongFlag is the exception and comes from the
        // intent extra stored in the field.
        String hasPupm = car.getHas_pump();
        String cabinCount = car.getCabin_count();
        String tankerType = car.getTanker_type();

        //自有标识
        for (CarForm.DataBean.BelongFlagListBean bl : flagListData) {
            if (bl.getItem_id().equals(this.belongFlag))
                bl.setSelected(true);
        }
        for (CarForm.DataBean.PumpListBean pl : pumpListData) {
            if (pl.getItem_id().equals(hasPupm)) {
                pl.setSelected(true);
            }
        }
        for (CarForm.DataBean.CabinCountListBean cl : cabinCountListData) {
            if (cl.getItem_id().equals(cabinCount)) {
                cl.setSelected(true);
            }
        }
        for (CarForm.DataBean.TankerTypeListBean tl : tankerTypeListData) {
            if (tl.getItem_id().equals(tankerType)) {
                tl.setSelected(true);
            }
        }
    }

    //装载方式
    private void initRecyclerViewSZXZ(final List<CarForm.DataBean.LoadingModeListBean> data) {
        final SzxzAdapter mAdatper = new SzxzAdapter(this, R.layout.item_btn, data);

        mRecyclerViewSZXZ.setHasFixedSize(true);
        mRecyclerViewSZXZ.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewSZXZ.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.LoadingModeListBean b : data) {
                    b.setSelected(false);
                }
                belongFlag = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    //自有标识
    private void initRecyclerViewType(final List<CarForm.DataBean.BelongFlagListBean> data) {
        final CarTypeAdapter mAdatper = new CarTypeAdapter(this, R.layout.item_btn, data);

        mRecyclerViewType.setHasFixedSize(true);
        // The span equals the item count, so 2 options lay out as one row of 2 columns; an empty
        // list gives a span of 0, which GridLayoutManager rejects with an exception.
        mRecyclerViewType.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewType.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice: every item is cleared, the clicked one is marked and the adapter
                // redrawn; clicking position 1 of [a, b] sets belongFlag to b's item id.
                for (CarForm.DataBean.BelongFlagListBean b : data) {
                    b.setSelected(false);
                }
                belongFlag = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    //带泵
    private void initRecyclerViewDB(final List<CarForm.DataBean.PumpListBean> data) {
        final DbAdapter mAdatper = new DbAdapter(this, R.layout.item_btn, data);
        mRecyclerViewDB.setHasFixedSize(true);
        mRecyclerViewDB.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewDB.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.PumpListBean b : data) {
                    b.setSelected(false);
                }
                // Same single-choice pattern; the clicked item's id becomes hasPump, which
                // requestAddCar requires to be non-empty.
                hasPump = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    //单双仓
    private void initRecyclerViewSC(final List<CarForm.DataBean.CabinCountListBean> data) {
        final ScAdapter mAdatper = new ScAdapter(this, R.layout.item_btn, data);
        mRecyclerViewSC.setHasFixedSize(true);
        mRecyclerViewSC.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewSC.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.CabinCountListBean b : data) {
                    b.setSelected(false);
                }
                // The clicked item's id becomes cabinCount for the save request.
                cabinCount = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    //车型
    private void initRecyclerViewDS(final List<CarForm.DataBean.TankerTypeListBean> data) {
        final DsAdapter mAdatper = new DsAdapter(this, R.layout.item_btn, data);
        mRecyclerViewDS.setHasFixedSize(true);
        // Unlike the other grids the span is fixed at 3, so 5 vehicle types wrap into rows of 3
        // and 2.
        mRecyclerViewDS.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewDS.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.TankerTypeListBean b : data) {
                    b.setSelected(false);
                }
                // The clicked item's id becomes tankerType for the save request.
                tankerType = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back leaves without saving; no request is sent.
                finish();
            }
        });
    }

    //关联驾驶员
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void requestGLJSY() {
        // The plate and list are checked again here because this method runs as the second step
        // after the vehicle save succeeds.
        final String cph = editCPH.getText().toString().trim();
        if (TextUtils.isEmpty(cph) || !Validation.isChePaiHao(cph)) {
            ToastUtils.show(this, "车牌号不正确");
            return;
        }

        if (data == null || data.size() == 0) {
            ToastUtils.show(this, "请添加驾驶员");
            return;
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("plate_number", cph);

        // Removing from the end keeps the remaining indices valid: a length of 3 removes 2, 1,
        // then 0; JSONArray.remove needs API 19, hence the @TargetApi annotation.
        for (int j = array.length() - 1; j >= 0; j--) {
            array.remove(j);
        }
        // One JSON entry per listed driver, each carrying its id and default flag.
        for (JiaShiYuan jsy : data) {
            String driver_id = jsy.getDriver_id();
            String driver_default = jsy.getDriver_default();
            toJsonArray(driver_id, driver_default);
        }

        hashMap.put("drivers", array.toString());
        hashMap.put("type", jsyType);
        okHttpHelper.post(Contants.SERVER + "hgy/v1/associated_driver", hashMap, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String json, BaseBean<Object> baseBean) throws IOException {
                // Only code 200 refreshes whichever list fragments the application currently
                // holds, shows the server message and closes the screen; other codes do nothing in
                // this callback.
                if (baseBean.getStatus().getCode().equals("200")) {
                    if (SHApplication.getInstance().mShehuiGuanLianCarFragment != null)
                        SHApplication.getInstance().mShehuiGuanLianCarFragment.refresh();
                    if (SHApplication.getInstance().mYunshuGuanLianLtdFragment != null)
                        SHApplication.getInstance().mYunshuGuanLianLtdFragment.refresh();
                    ToastUtils.show(GuanLianJiaShiYuanActivity.this, baseBean.getStatus().getMessage());
                    finish();
                }
            }
        });
    }

    /**
     * Public entry that releases one driver from this vehicle by delegating to
     * requestGLJSYForDelete.
     */
    public void refresh(JiaShiYuan item) {
        requestGLJSYForDelete(item);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void requestGLJSYForDelete(JiaShiYuan jsy) {
        // A null driver is ignored and nothing is sent.
        if (jsy == null) return;
        final String cph = editCPH.getText().toString().trim();
        if (TextUtils.isEmpty(cph) || !Validation.isChePaiHao(cph)) {
            ToastUtils.show(this, "车牌号不正确");
            return;
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("plate_number", cph);

        // After clearing, the buffer holds exactly this one driver, so only that driver is
        // released.
        for (int j = array.length() - 1; j >= 0; j--) {
            array.remove(j);
        }
        String driver_id = jsy.getDriver_id();
        String driver_default = jsy.getDriver_default();
        toJsonArray(driver_id, driver_default);

        hashMap.put("drivers", array.toString());
        // Type "0" tells the association endpoint to release rather than add.
        hashMap.put("type", jcType);
        okHttpHelper.post(Contants.SERVER + "hgy/v1/associated_driver", hashMap, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String json, BaseBean<Object> baseBean) throws IOException {
                // Unlike requestGLJSY the screen stays open; on 200 the driver list is reloaded
                // instead.
                if (baseBean.getStatus().getCode().equals("200")) {
                    if (SHApplication.getInstance().mShehuiGuanLianCarFragment != null)
                        SHApplication.getInstance().mShehuiGuanLianCarFragment.refresh();
                    if (SHApplication.getInstance().mYunshuGuanLianLtdFragment != null)
                        SHApplication.getInstance().mYunshuGuanLianLtdFragment.refresh();
                    ToastUtils.show(GuanLianJiaShiYuanActivity.this, baseBean.getStatus().getMessage());
                    // The list is reloaded by the plate that was just sent with the release request.
                    requestData(cph);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivitySign.Result.GLCAR) {
            if (resultCode == RESULT_OK) {
                // The picker returns the chosen driver under the "idcard" extra; data must be
                // non-null on RESULT_OK.
                JiaShiYuan jiaShiYuan = (JiaShiYuan) data.getExtras().getSerializable("idcard");
                boolean isCf = false;
                //绑定不能往绑定的驾驶员中，添加已存在的driver_id一样的
                for (JiaShiYuan j : this.data) {
                    if (jiaShiYuan.getDriver_id().equals(j.getDriver_id())) {
                        isCf = true;
                    }
                }
                if (isCf == false) {
                    this.data.add(jiaShiYuan);
                }
                // The list is rebuilt even when the pick was a duplicate, so a new adapter is set
                // either way.
                initListView(this.data);
            }
        }
    }

    private void requestAddCar() {
        // Checks run in order (drivers, default driver, plate, pump, cabin, type) and the first
        // failure shows its toast and stops.
        if (data == null || data.size() <= 0) {
            ToastUtils.show(this, "必须关联驾驶员");
            return;
        }

        if (!checkMRJSY()) {
            ToastUtils.show(this, "必须选择一个默认驾驶员");
            return;
        }

        final String cph = editCPH.getText().toString().trim();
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
        // The mode integer goes out as-is: 0 for adding a vehicle, 1 for binding from an existing
        // base vehicle.
        hashMap.put("type", type);
        // user_type is sent only when a user is stored on the application.
        if (SHApplication.getInstance().getUser_2() != null)
            hashMap.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());

        // The vehicle fields go out as one JSON string under "data" rather than as separate
        // parameters.
        String data = JSONUtil.toJSON(new AddCar(belongFlag, cph, hasPump, cabinCount, tankerType));
        hashMap.put("data", data);
        okHttpHelper.post(Contants.SERVER + "public/v2/save_base_tanker", hashMap, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String json, BaseBean<Object> baseBean) throws IOException {
                if (baseBean.getStatus().getCode().equals("200")) {
                    if (SHApplication.getInstance().mShehuiGuanLianCarFragment != null)
                        SHApplication.getInstance().mShehuiGuanLianCarFragment.refresh();
                    if (SHApplication.getInstance().mYunshuGuanLianLtdFragment != null)
                        SHApplication.getInstance().mYunshuGuanLianLtdFragment.refresh();
                    ToastUtils.show(GuanLianJiaShiYuanActivity.this, baseBean.getStatus().getMessage());
                    // Drivers are associated only after the save reply is 200; requestGLJSY then
                    // closes the screen on its own success.
                    requestGLJSY();
                }
            }
        });
    }

    /**
     * Appends one {driver_default, driver_id} object to the shared buffer; if a put throws, the
     * trace is printed and the object is still appended.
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
     * Returns true as soon as any driver's default flag is "1"; an empty list gives false, though
     * requestAddCar rejects an empty list before calling this.
     */
    private boolean checkMRJSY() {
        boolean result = false;
        for (JiaShiYuan j : data) {
            if (j.getDriver_default().equals("1")) {
                result = true;
                break;
            }
        }
        return result;
    }
}
