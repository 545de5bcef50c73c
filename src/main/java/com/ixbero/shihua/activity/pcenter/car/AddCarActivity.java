/*
 * Shows a form for adding a vehicle, or editing one when the intent carries a car, whose plate
 * number is then filled in and cannot be focused by touch. initData picks the mode and title, then
 * calls initListView, whose first call builds the footer form and fetches the option lists from
 * the car-form API. When those arrive, four button grids are built with single-select clicks that
 * write the chosen item_id into belongFlag, hasPump, cabinCount or tankerType. The OK button
 * checks those fields and the plate, posts them, and on a 200 code refreshes the two car list
 * fragments held by the application and closes. Linked drivers are kept in data, capped at five,
 * and added through a picker activity.
 */
package com.ixbero.shihua.activity.pcenter.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.wait.jiashiyuan.JiaShiYuanGuanLiActivity;
import com.ixbero.shihua.adapter.AddCarAdapter;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.CarTypeAdapter;
import com.ixbero.shihua.adapter.DbAdapter;
import com.ixbero.shihua.adapter.DsAdapter;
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

import org.xutils.view.annotation.ViewInject;

public class AddCarActivity extends BaseActivity {

    @ViewInject(R.id.ac_add_car_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_addcar_lv)
    private ListView listView;
    /**
     * Drivers shown as the list's rows; onActivityResult adds to it without duplicates by
     * driver_id and refresh removes from it.
     */
    private List<JiaShiYuan> data = new ArrayList<>();
    private RecyclerView mRecyclerViewType;
    private RecyclerView mRecyclerViewDB;
    private RecyclerView mRecyclerViewSC;
    private RecyclerView mRecyclerViewDS;
    private EditText editCPH;
    /**
     * Each of these four holds the item_id of the chosen option, or null while nothing is picked;
     * requestAddCar refuses to post while any is empty. In edit mode they start from the car and
     * the intent.
     */
    private String belongFlag;
    private String hasPump;
    private String cabinCount;
    private String tankerType;
    /**
     * Start empty and are replaced as a whole in requestCarForm, so the grids and initCar work on
     * the server's lists, not these initial ones.
     */
    private List<CarForm.DataBean.BelongFlagListBean> flagListData = new ArrayList<>();
    private List<CarForm.DataBean.PumpListBean> pumpListData = new ArrayList<>();
    private List<CarForm.DataBean.CabinCountListBean> cabinCountListData = new ArrayList<>();
    private List<CarForm.DataBean.TankerTypeListBean> tankerTypeListData = new ArrayList<>();
    private int type = 0;//0添加  1编辑
    private JiChuCar car;
    /**
     * Footer holding the form; null until the first initListView call, which uses it as a guard so
     * the footer is added and the form requested once.
     */
    private View view;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_addcar);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // getExtras() must be non-null and carry belong_flag in both modes, because
        // belongFlag.equals is called with no null check; a missing car extra means add mode.
        car = (JiChuCar) getIntent().getExtras().getSerializable("car");
        if (car != null) {
            type = 1;
            belongFlag = getIntent().getExtras().getString("belong_flag");
            hasPump = car.getHas_pump();
            cabinCount = car.getCabin_count();
            tankerType = car.getTanker_type();
            // Only "1" and "2" pick a title; any other flag leaves the title as the layout set it.
            if (belongFlag.equals("1")) {
                mCustomTitle.setTitle("编辑社会车辆");
            } else if (belongFlag.equals("2")) {
                mCustomTitle.setTitle("编辑中油车辆");
            }
        } else {
            type = 0;
            belongFlag = getIntent().getExtras().getString("belong_flag");
            if (belongFlag.equals("1")) {
                mCustomTitle.setTitle("添加社会车辆");
            } else if (belongFlag.equals("2")) {
                mCustomTitle.setTitle("添加中油车辆");
            }
        }

        initListView(data);
    }

    /**
     * A new adapter is built on every call, but only the first call, while view is still null,
     * inflates the footer, finds its widgets, adds the footer and sets the adapter. The footer is
     * added before setAdapter, which older ListView versions require.
     */
    private void initListView(List<JiaShiYuan> list) {
        AddCarAdapter adapter = new AddCarAdapter(this, list, R.layout.item_addcar);
        if (view == null) {
            view = View.inflate(this, R.layout.item_item_car, null);
            mRecyclerViewType = (RecyclerView) view.findViewById(R.id.ac_addcar_type);
            mRecyclerViewDB = (RecyclerView) view.findViewById(R.id.ac_addcar_db);
            mRecyclerViewSC = (RecyclerView) view.findViewById(R.id.ac_addcar_sc);
            mRecyclerViewDS = (RecyclerView) view.findViewById(R.id.ac_addcar_ds);
            editCPH = (EditText) view.findViewById(R.id.ac_add_car_cph);
            if (car != null) {
                editCPH.setText(car.getPlate_number());
                // Edit mode keeps the plate out of touch focus, so the plate sent back is the
                // car's own.
                editCPH.setFocusableInTouchMode(false);
                editCPH.clearFocus();
            }
            TextView tvgl = (TextView) view.findViewById(R.id.ac_addcar_gl);
            tvgl.setVisibility(View.GONE);
            tvgl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Five is the cap: with five drivers already listed the picker is not opened.
                    if (data.size() >= 5) {
                        ToastUtils.show(AddCarActivity.this, "最多只能关联5个驾驶员");
                        return;
                    }
                    // Request code GLCAR is matched in onActivityResult.
                    startActivityForResult(new Intent(AddCarActivity.this, JiaShiYuanGuanLiActivity.class), ActivitySign.Result.GLCAR);
                }
            });
            view.findViewById(R.id.ac_add_car_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestAddCar();
                }
            });
            listView.addFooterView(view);
            listView.setAdapter(adapter);
            // Sent only after the footer exists, since the callback builds grids inside it.
            requestCarForm();
        }
    }


    private void requestCarForm() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // manager_id is added only when a logged-in user exists; otherwise the request goes out
        // with no parameters.
        TokenData.DataBean dataBean = SHApplication.getInstance().getUser_2();
        if (dataBean != null) {
            params.put("manager_id", dataBean.getUser_id());
        }
        okHttpHelper.post(Contants.API.CARFORM, params, new SpotsCallback<CarForm>(this) {
            @Override
            public void onSuccess(String string, CarForm carForm) throws IOException {
                flagListData = carForm.getData().getBelong_flag_list();
                pumpListData = carForm.getData().getPump_list();
                cabinCountListData = carForm.getData().getCabin_count_list();
                tankerTypeListData = carForm.getData().getTanker_type_list();
                // initCar must run before the grids are built so their adapters bind with the
                // saved options already marked selected.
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
     * In each option list, marks every item whose item_id equals the stored value; belong_flag
     * comes from the intent rather than the car. A value with no match leaves that group unmarked
     * on screen while the field still holds it, so saving without touching the group resends it.
     */
    private void initCar() {
        String has_pump = car.getHas_pump();
        String cabin_count = car.getCabin_count();
        String tanker_type = car.getTanker_type();
        for (CarForm.DataBean.BelongFlagListBean bean : flagListData) {
            if (bean.getItem_id().equals(belongFlag)) {
                bean.setSelected(true);
            }
        }
        for (CarForm.DataBean.PumpListBean bean : pumpListData) {
            if (bean.getItem_id().equals(has_pump)) {
                bean.setSelected(true);
            }
        }
        for (CarForm.DataBean.CabinCountListBean bean : cabinCountListData) {
            if (bean.getItem_id().equals(cabin_count)) {
                bean.setSelected(true);
            }
        }
        for (CarForm.DataBean.TankerTypeListBean bean : tankerTypeListData) {
            if (bean.getItem_id().equals(tanker_type)) {
                bean.setSelected(true);
            }
        }
    }

    /**
     * Span count equals the item count, so all options sit in one row, e.g. two options give two
     * columns; the list needs at least one item, since GridLayoutManager rejects a span count
     * below 1.
     */
    private void initRecyclerViewType(final List<CarForm.DataBean.BelongFlagListBean> data) {
        final CarTypeAdapter mAdatper = new CarTypeAdapter(this, R.layout.item_btn, data);
        mRecyclerViewType.setHasFixedSize(true);
        mRecyclerViewType.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewType.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice: clear every flag, mark the tapped item, store its id in the
                // field, then redraw the whole grid.
                for (CarForm.DataBean.BelongFlagListBean bean : data) {
                    bean.setSelected(false);
                }
                belongFlag = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    private void initRecyclerViewDB(final List<CarForm.DataBean.PumpListBean> data) {
        final DbAdapter mAdatper = new DbAdapter(this, R.layout.item_btn, data);
        mRecyclerViewDB.setHasFixedSize(true);
        mRecyclerViewDB.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewDB.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same single-select pattern, storing the tapped id in hasPump.
                for (CarForm.DataBean.PumpListBean bean : data) {
                    bean.setSelected(false);
                }
                hasPump = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    private void initRecyclerViewSC(final List<CarForm.DataBean.CabinCountListBean> data) {
        final ScAdapter mAdatper = new ScAdapter(this, R.layout.item_btn, data);
        mRecyclerViewSC.setHasFixedSize(true);
        mRecyclerViewSC.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewSC.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same single-select pattern, storing the tapped id in cabinCount.
                for (CarForm.DataBean.CabinCountListBean bean : data) {
                    bean.setSelected(false);
                }
                cabinCount = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    private void initRecyclerViewDS(final List<CarForm.DataBean.TankerTypeListBean> data) {
        final DsAdapter mAdatper = new DsAdapter(this, R.layout.item_btn, data);
        mRecyclerViewDS.setHasFixedSize(true);
        // Unlike the other grids this one wraps at three columns, e.g. seven types fill rows of 3,
        // 3 and 1.
        mRecyclerViewDS.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewDS.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same single-select pattern, storing the tapped id in tankerType.
                for (CarForm.DataBean.TankerTypeListBean bean : data) {
                    bean.setSelected(false);
                }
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
                // Back just closes the screen; nothing typed or picked is sent.
                finish();
            }
        });
    }

    private void requestAddCar() {
        // Checks run in form order and stop at the first failure with a toast: type, plate
        // (non-empty after trim and accepted by Validation.isChePaiHao), pump, cabin count, tanker
        // type.
        if (TextUtils.isEmpty(belongFlag)) {
            ToastUtils.show(this, "请选择车辆类型");
            return;
        }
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

        HashMap<String, Object> params = new HashMap<String, Object>();
        // The mode flag set in initData goes out as type; the option ids and plate travel together
        // as one JSON string under data.
        params.put("type", type);
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("data", JSONUtil.toJSON(new AddCar(belongFlag, cph, hasPump, cabinCount, tankerType)));

        okHttpHelper.post(Contants.API.ADDJICHUCAR, params, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String string, BaseBean<Object> baseBean) throws IOException {
                // Only code "200" refreshes the lists and closes the screen; any other code leaves
                // the form open and shows the returned message.
                if (baseBean.getStatus().getCode().equals("200")) {
                    // Each list fragment is refreshed only if the application currently holds a
                    // reference to it.
                    if (SHApplication.getInstance().mYunshuLtdCarPeisongFragment != null) {
                        SHApplication.getInstance().mYunshuLtdCarPeisongFragment.refresh();
                    }
                    if (SHApplication.getInstance().mShehuiCarPeisongFragment != null) {
                        SHApplication.getInstance().mShehuiCarPeisongFragment.refresh();
                    }
                    ToastUtils.show(AddCarActivity.this, baseBean.getStatus().getMessage());
                    finish();
                } else {
                    ToastUtils.show(AddCarActivity.this, baseBean.getStatus().getMessage());
                }
            }
        });
    }

    /**
     * Removes the given driver by equals and calls initListView again; a driver not in the list
     * leaves it unchanged.
     */
    public void refresh(JiaShiYuan yuan) {
        data.remove(yuan);
        initListView(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter data shadows the driver list field, hence this.data below; the picked
        // driver comes back as a JiaShiYuan under the idcard extra.
        if (requestCode == ActivitySign.Result.GLCAR && resultCode == RESULT_OK) {
            boolean flag = false;
            JiaShiYuan jiaShiYuan = (JiaShiYuan) data.getExtras().getSerializable("idcard");
            // Duplicates are matched by driver_id, not by object identity, so picking an already
            // linked driver again adds nothing.
            for (JiaShiYuan yuan : this.data) {
                if (jiaShiYuan.getDriver_id().equals(yuan.getDriver_id())) {
                    flag = true;
                }
            }
            if (!flag) {
                this.data.add(jiaShiYuan);
            }
            initListView(this.data);
        }
    }
}
