/*
 * Lets a manager add a delivery tanker, or edit one passed in the intent, and link drivers to it
 * from one screen built on a ListView. The linked drivers are the ListView rows, and the car form
 * is a footer inflated once. The footer's five option grids are filled from a form request, and
 * its compartment inputs appear according to the chosen cabin count. Taps store the choices in
 * shared fields, and initCar marks them again each time the form is fetched. Submitting validates
 * the fields and saves the car. Only after that save returns code 200 does it send the driver
 * links for the same plate in a second request, then close.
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
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.wait.jiashiyuan.JiaShiYuanGuanLiActivity;
import com.ixbero.shihua.adapter.AddPeiSongCarAdapter;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.CarTypeAdapter;
import com.ixbero.shihua.adapter.DbAdapter;
import com.ixbero.shihua.adapter.DsAdapter;
import com.ixbero.shihua.adapter.ScAdapter;
import com.ixbero.shihua.adapter.SzxzAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.CarForm;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.bean.JiaShiYuan;
import com.ixbero.shihua.bean.TokenData;
import com.ixbero.shihua.bean.ZiTiCar;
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
 * 新增配送车辆
 */
public class AddPeiSongCarActivity extends BaseActivity {

    /**
     * Title bar: initView sets its text and initListener makes its back button close the screen.
     */
    @ViewInject(R.id.ac_guanlianjiashiyuan_title)
    private CustomTitle mCustomTitle;
    /**
     * Shows the linked drivers as rows and, as its single footer, the whole car form inflated in
     * initListView.
     */
    @ViewInject(R.id.ac_guanlianjiashiyuan_lv)
    private ListView listView;
    /**
     * The five option grids live in the footer view and are only looked up on the first
     * initListView call, so they stay null until then.
     */
    private RecyclerView mRecyclerViewSZXZ;
    private RecyclerView mRecyclerViewType;
    private RecyclerView mRecyclerViewDB;
    private RecyclerView mRecyclerViewSC;
    private RecyclerView mRecyclerViewDS;

    /**
     * Loading-mode options from the latest form response, replaced on every requestCarForm success
     * together with the four lists below.
     */
    private List<CarForm.DataBean.LoadingModeListBean> loadingModeListBeenData;
    /**
     * Chosen ownership item id. Both branches of initData overwrite this default with the
     * belong_flag extra, and a tap on the type grid overwrites it again.
     */
    private String belongFlag = "3";
    /**
     * One flag per compartment: true sends that compartment's quantity as diesel, false as petrol.
     * A compartment whose oil buttons were never tapped therefore submits as petrol.
     */
    private boolean cw1, cw2, cw3, cw4;
    /**
     * Chosen item ids for the pump, cabin count and tanker type grids. Each is null until seeded
     * from an edited car or tapped, and requestAddCar refuses to submit while any is empty.
     */
    private String hasPump;
    private String cabinCount;
    private String tankerType;//罐车型号
    /**
     * Car passed in the intent for editing; null when a new car is being added.
     */
    private JiChuCar car;
    /**
     * 0 for a new car and 1 for an edited one. It is sent as the type parameter of the save
     * request and decides whether the plate input is locked.
     */
    private int type = 0;
    private List<CarForm.DataBean.BelongFlagListBean> flagListData = new ArrayList<>();
    private List<CarForm.DataBean.PumpListBean> pumpListData = new ArrayList<>();
    private List<CarForm.DataBean.CabinCountListBean> cabinCountListData = new ArrayList<>();
    private List<CarForm.DataBean.TankerTypeListBean> tankerTypeListData = new ArrayList<>();
    /**
     * Footer view holding the form. Null means it has not been built yet, which is how
     * initListView tells a first build from a rebuild.
     */
    private View view;
    /**
     * Per-compartment quantities. A tap on an oil button stores a provisional value here, but
     * requestAddCar recomputes all eight from the inputs and the cw flags just before sending.
     */
    String diesel_cap_1;
    String diesel_cap_2;
    String diesel_cap_3;
    String diesel_cap_4;
    String petrol_cap_1;
    String petrol_cap_2;
    String petrol_cap_3;
    String petrol_cap_4;
    /**
     * Quantity inputs of compartments 1 to 4, assigned only when initCW first shows that
     * compartment. While one is still null, requestAddCar sends empty strings for it.
     */
    private EditText editSL;
    private EditText editSL2;
    private EditText editSL3;
    private EditText editSL4;
    /**
     * Chosen loading mode item id. No stored value seeds it, so both a new and an edited car need
     * a tap on the loading-mode grid before they can be saved.
     */
    String loading_mode;
    /**
     * Plate number input, checked by Validation.isChePaiHao before both the car save and the
     * driver link request.
     */
    private EditText editCPH;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_peisongcheliang);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Only the title is set here; the form itself is built later, in initListView.
        mCustomTitle.setTitle("增加配送车辆");
    }

    @Override
    protected void initData() {
        // getExtras() is dereferenced directly, so every caller must start this screen with
        // extras; the belong_flag extra is read in both branches.
        car = (JiChuCar) getIntent().getExtras().getSerializable("car");
        if (car != null) {//已存在的
            type = 1;
            belongFlag = getIntent().getExtras().getString("belong_flag");
            // The stored option ids seed the fields that initCar later uses to mark the grids once
            // the form arrives.
            hasPump = car.getHas_pump();
            cabinCount = car.getCabin_count();
            tankerType = car.getTanker_type();
            // Fetches the drivers already linked to this plate; the list view is only built when
            // they return.
            requestData(car.getPlate_number());
        } else {//新增
            type = 0;
            belongFlag = getIntent().getExtras().getString("belong_flag");
            // data is still empty here, so the list starts with no driver rows and only the footer
            // form.
            initListView(data);
        }
    }

    /**
     * Loads the drivers linked to the given plate and inserts them at the front of data, so any
     * drivers added before the response come after them.
     */
    private void requestData(String plateNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("plate_number", plateNumber);
        okHttpHelper.post(Contants.SERVER + "hgy/v1/associated_driver_list", params, new SpotsCallback<BaseBean<JiaShiYuan>>(this) {
            @Override
            public void onSuccess(String s, BaseBean<JiaShiYuan> jiaShiYuanBaseBean) throws IOException {
                data.addAll(0, jiaShiYuanBaseBean.getData());
                // In edit mode this is the first initListView call, so it also builds the footer.
                initListView(data);
            }
        });
    }

    /**
     * Linked drivers shown as rows. The same list object is used by the adapter, the five-driver
     * check, the default-driver check, the duplicate check in onActivityResult and the link
     * request, so it is changed in place rather than replaced.
     */
    private List<JiaShiYuan> data = new ArrayList<>();

    /**
     * Rebinds the driver rows and, on the first call only, inflates the form footer, wires its
     * buttons and fills it from the edited car. Every call, first or not, ends in requestCarForm.
     */
    private void initListView(final List<JiaShiYuan> data) {
        // A new adapter is created on each call instead of notifying the old one, so rebinding
        // rebuilds the rows from the current data.
        AddPeiSongCarAdapter mAdapter = new AddPeiSongCarAdapter(this, data, R.layout.item_addpeisongcar);
        if (view == null) {
            // Inflated without a parent, then attached below the rows by addFooterView.
            view = View.inflate(this, R.layout.item_peisong_car, null);
            mRecyclerViewSZXZ = (RecyclerView) view.findViewById(R.id.ac_addcar_sxz);
            mRecyclerViewType = (RecyclerView) view.findViewById(R.id.ac_addcar_type);
            mRecyclerViewDB = (RecyclerView) view.findViewById(R.id.ac_addcar_db);
            mRecyclerViewSC = (RecyclerView) view.findViewById(R.id.ac_addcar_sc);
            mRecyclerViewDS = (RecyclerView) view.findViewById(R.id.ac_addcar_ds);
            editCPH = (EditText) view.findViewById(R.id.ac_add_car_cph);
            // When editing, the plate input cannot take focus by touch; the plate is the key sent
            // in the save and link requests.
            if (type == 1) {
                editCPH.setFocusableInTouchMode(false);
                editCPH.clearFocus();
            }
            // Compartment values are filled before the form request. initCW later reuses these
            // inputs, and for compartments beyond the chosen cabin count it clears their text
            // again.
            if (car != null) {
                editCPH.setText(car.getPlate_number());
                // Each call returns true only when that compartment stores a diesel quantity,
                // which seeds the matching cw flag used on submit.
                cw1 = initCarCW(R.id.cw1_sl, R.id.cw1_yp_q, R.id.cw1_yp_c, car.getPetrol_cap_1(), car.getDiesel_cap_1());
                cw2 = initCarCW(R.id.cw2_sl, R.id.cw2_yp_q, R.id.cw2_yp_c, car.getPetrol_cap_2(), car.getDiesel_cap_2());
                cw3 = initCarCW(R.id.cw3_sl, R.id.cw3_yp_q, R.id.cw3_yp_c, car.getPetrol_cap_3(), car.getDiesel_cap_3());
                cw4 = initCarCW(R.id.cw4_sl, R.id.cw4_yp_q, R.id.cw4_yp_c, car.getPetrol_cap_4(), car.getDiesel_cap_4());
            }
            //关联驾驶员
            view.findViewById(R.id.ac_addcar_gl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cap counts all rows, including drivers loaded from the server; with five
                    // already listed, the picker is not opened.
                    if (AddPeiSongCarActivity.this.data.size() >= 5) {
                        ToastUtils.show(AddPeiSongCarActivity.this, "一次最多只能关联5个驾驶员");
                    } else {
                        // GLCAR must match the request code checked in onActivityResult.
                        startActivityForResult(new Intent(AddPeiSongCarActivity.this, JiaShiYuanGuanLiActivity.class), ActivitySign.Result.GLCAR);
                    }
                }
            });
            // Submitting starts requestAddCar, which saves the car first and links the drivers
            // only after that save succeeds.
            view.findViewById(R.id.ac_add_car_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestAddCar();
                }
            });
            // The footer is added before setAdapter, because older Android versions only accept
            // footers added before the adapter is set.
            listView.addFooterView(view);
            //构造车辆选择form表单
            listView.setAdapter(mAdapter);
            // Each rebuild fetches the form again and recreates all five option grids with fresh
            // lists from the server, marking the current choices again.
            requestCarForm();
        } else {
            // Rebuild path: the footer already exists, so only the rows are rebound. Choices kept
            // in fields survive and are marked again by initCar.
            listView.setAdapter(mAdapter);
            requestCarForm();
        }
    }

    /**
     * Builds the loading-mode grid from the given list. A tap makes the tapped item the only
     * selected one and stores its id in loading_mode.
     */
    private void initRecyclerViewSZXZ(final List<CarForm.DataBean.LoadingModeListBean> data) {
        final SzxzAdapter mAdatper = new SzxzAdapter(this, R.layout.item_btn, data);

        mRecyclerViewSZXZ.setHasFixedSize(true);
        // The span count equals the option count, so all options sit in one row. The list must not
        // be empty, since GridLayoutManager rejects a span count below 1.
        mRecyclerViewSZXZ.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewSZXZ.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clearing every item first keeps at most one option selected; for example,
                // tapping the second of three options leaves only index 1 marked.
                for (CarForm.DataBean.LoadingModeListBean bean : data) {
                    bean.setSelected(false);
                }
                // The tapped option's id is the value sent as the loading mode on submit.
                AddPeiSongCarActivity.this.loading_mode = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches the option lists for the form. On success it points all five list fields at the
     * response, marks the current choices and rebuilds every grid.
     */
    private void requestCarForm() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // manager_id is only sent when a user is stored in the application; otherwise the request
        // goes out without it.
        TokenData.DataBean user = SHApplication.getInstance().getUser_2();
        if (user != null) {
            hashMap.put("manager_id", user.getUser_id());
        }
        okHttpHelper.post(Contants.SERVER + "hgy/v1/save_used_tanker_form", hashMap, new SpotsCallback<CarForm>(this) {
            @Override
            public void onSuccess(String s, CarForm carForm) throws IOException {
                // The list fields now point at this response's lists, so only the choice fields
                // carry a selection over from before; initCar marks them next.
                loadingModeListBeenData = carForm.getData().getLoading_mode_list();
                flagListData = carForm.getData().getBelong_flag_list();
                pumpListData = carForm.getData().getPump_list();
                cabinCountListData = carForm.getData().getCabin_count_list();
                tankerTypeListData = carForm.getData().getTanker_type_list();
                //默认选中值
                initCar();
                initRecyclerViewSZXZ(loadingModeListBeenData);
                initRecyclerViewType(flagListData);
                initRecyclerViewDB(pumpListData);
                initRecyclerViewSC(cabinCountListData);
                initRecyclerViewDS(tankerTypeListData);
            }
        });
    }

    /**
     * This marks the current choices, which start from the stored ones of an existing car, so the
     * grids show them on bind, and shows the compartments of the chosen cabin count. It runs before
     * the initRecyclerView calls for that reason. Loading mode has no stored value, so loading_mode
     * stays unset until the user taps an option.
     */
    private void initCar() {
        // Local copies of the chosen ids. Each loop below compares item ids against them with
        // equals, so a null choice matches nothing.
        String hasPupm = hasPump;
        String cabinCount = this.cabinCount;
        String tankerType = this.tankerType;
        //loadingMode
        for (CarForm.DataBean.LoadingModeListBean loadingModeListBean : loadingModeListBeenData) {
            // On a rebuild after a tap, loading_mode already holds an id, and that option is
            // marked again.
            if (loadingModeListBean.getItem_id().equals(loading_mode)) {
                loadingModeListBean.setSelected(true);
            }
        }
        //belongFlag
        for (CarForm.DataBean.BelongFlagListBean belongFlagListBean : flagListData) {
            if (belongFlagListBean.getItem_id().equals(belongFlag)) {
                belongFlagListBean.setSelected(true);
            }
        }
        //hasPupm
        for (CarForm.DataBean.PumpListBean pumpListBean : pumpListData) {
            if (pumpListBean.getItem_id().equals(hasPupm)) {
                pumpListBean.setSelected(true);
            }
        }
        //cabinCount
        for (CarForm.DataBean.CabinCountListBean cabinCountListBean : cabinCountListData) {
            // Matching the cabin count also shows the compartments: the matched option's index n
            // reveals compartments 1 to n+1. For example, index 1 shows compartments 1 and 2 and
            // clears 3 and 4.
            if (cabinCountListBean.getItem_id().equals(cabinCount)) {
                cabinCountListBean.setSelected(true);
                initCW(cabinCountListData.indexOf(cabinCountListBean));
            }
        }
        //tankerType
        for (CarForm.DataBean.TankerTypeListBean tankerTypeListBean : tankerTypeListData) {
            if (tankerTypeListBean.getItem_id().equals(tankerType)) {
                tankerTypeListBean.setSelected(true);
            }
        }
    }

    /**
     * This puts the edited car's stored quantity of one compartment into its input and marks its
     * oil type, diesel when a diesel quantity is stored. It returns the compartment's cw flag.
     */
    private boolean initCarCW(int sl, int qy, int cy, String petrol, String diesel) {
        // A non-empty diesel value takes priority. With petrol "20" and diesel "15" stored, diesel
        // is highlighted, the input shows 15 and the method returns true.
        boolean isDiesel = !TextUtils.isEmpty(diesel);
        // With neither value stored, the buttons and input are left untouched and the compartment
        // defaults to petrol.
        if (!isDiesel && TextUtils.isEmpty(petrol)) {
            return false;
        }
        // chosen gets the white text and luse_s background that the initCW tap listeners give the
        // active button; other gets the lu colour and luse background of the inactive one.
        TextView chosen = (TextView) view.findViewById(isDiesel ? cy : qy);
        TextView other = (TextView) view.findViewById(isDiesel ? qy : cy);
        chosen.setTextColor(getResources().getColor(R.color.white));
        chosen.setBackgroundResource(R.drawable.luse_s);
        other.setTextColor(getResources().getColor(R.color.lu));
        other.setBackgroundResource(R.drawable.luse);
        ((EditText) view.findViewById(sl)).setText(isDiesel ? diesel : petrol);
        return isDiesel;
    }

    /**
     * Builds the ownership grid. The tapped item's id replaces belongFlag, the first value passed
     * to the saved car object.
     */
    private void initRecyclerViewType(final List<CarForm.DataBean.BelongFlagListBean> data) {
        final CarTypeAdapter mAdatper = new CarTypeAdapter(this, R.layout.item_btn, data);

        mRecyclerViewType.setHasFixedSize(true);
        // One row with a column per option, as in the loading-mode grid, so the list must not be
        // empty.
        mRecyclerViewType.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewType.setAdapter(mAdatper);

        // Same single-selection pattern as the loading-mode grid: clear all, mark the tapped one,
        // notify.
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.BelongFlagListBean bean : data) {
                    bean.setSelected(false);
                }
                AddPeiSongCarActivity.this.belongFlag = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the pump grid; a tap stores the chosen id in hasPump, which requestAddCar requires to
     * be non-empty.
     */
    private void initRecyclerViewDB(final List<CarForm.DataBean.PumpListBean> data) {
        final DbAdapter mAdatper = new DbAdapter(this, R.layout.item_btn, data);
        mRecyclerViewDB.setHasFixedSize(true);
        mRecyclerViewDB.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewDB.setAdapter(mAdatper);

        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.PumpListBean bean : data) {
                    bean.setSelected(false);
                }
                AddPeiSongCarActivity.this.hasPump = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the cabin-count grid. Besides storing the chosen id in cabinCount, a tap calls initCW
     * with the tapped position, so the number of compartment inputs follows the choice.
     */
    private void initRecyclerViewSC(final List<CarForm.DataBean.CabinCountListBean> data) {
        final ScAdapter mAdatper = new ScAdapter(this, R.layout.item_btn, data);
        mRecyclerViewSC.setHasFixedSize(true);
        mRecyclerViewSC.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewSC.setAdapter(mAdatper);

        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.CabinCountListBean bean : data) {
                    bean.setSelected(false);
                }
                AddPeiSongCarActivity.this.cabinCount = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
                // Position 0 shows one compartment and position 3 shows four. The position is used
                // directly, so the option order in the form response decides how many compartments
                // appear.
                initCW(position);
            }
        });
    }

    /**
     * Shows compartments 1 to cW+1, wires their petrol and diesel buttons, and hides and clears
     * the rest. Listeners are replaced on each call, and the quantity inputs are stored in editSL
     * to editSL4 for requestAddCar. Any value other than 0 to 3 only reveals the container and
     * changes nothing else.
     */
    private void initCW(int cW) {
        view.findViewById(R.id.cw).setVisibility(View.VISIBLE);
        // Case 0: one compartment.
        if (cW == 0) {
            view.findViewById(R.id.cw1).setVisibility(View.VISIBLE);
            final TextView textCW1QY = (TextView) view.findViewById(R.id.cw1_yp_q);
            final TextView textCW1CY = (TextView) view.findViewById(R.id.cw1_yp_c);
            // Storing the input here is what lets requestAddCar read compartment 1; before any
            // initCW call, editSL is null.
            editSL = (EditText) view.findViewById(R.id.cw1_sl);

            // Tapping petrol makes it the active button, sets cw1 to false and keeps only a petrol
            // value; the diesel tap below does the reverse. Text typed after the tap is still
            // picked up, because requestAddCar reads the input again.
            textCW1QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW1QY.setTextColor(getResources().getColor(R.color.white));
                    textCW1QY.setBackgroundResource(R.drawable.luse_s);
                    textCW1CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW1CY.setBackgroundResource(R.drawable.luse);
                    cw1 = false;
                    petrol_cap_1 = editSL.getText().toString().trim();
                    diesel_cap_1 = "";
                }
            });
            textCW1CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW1CY.setTextColor(getResources().getColor(R.color.white));
                    textCW1CY.setBackgroundResource(R.drawable.luse_s);
                    textCW1QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW1QY.setBackgroundResource(R.drawable.luse);
                    diesel_cap_1 = editSL.getText().toString().trim();
                    petrol_cap_1 = "";
                    cw1 = true;
                }
            });


            // Hidden compartments lose their text and values. editSL2 to editSL4 keep pointing at
            // the emptied inputs, so a compartment that was shown earlier now submits an empty
            // quantity.
            view.findViewById(R.id.cw2).setVisibility(View.GONE);
            view.findViewById(R.id.cw3).setVisibility(View.GONE);
            view.findViewById(R.id.cw4).setVisibility(View.GONE);
            //置空
            ((TextView) view.findViewById(R.id.cw2_sl)).setText("");
            ((TextView) view.findViewById(R.id.cw3_sl)).setText("");
            ((TextView) view.findViewById(R.id.cw4_sl)).setText("");
            petrol_cap_2 = "";
            petrol_cap_3 = "";
            petrol_cap_4 = "";
            diesel_cap_2 = "";
            diesel_cap_3 = "";
            diesel_cap_4 = "";
        } else if (cW == 1) {
            view.findViewById(R.id.cw1).setVisibility(View.VISIBLE);
            final TextView textCW1QY = (TextView) view.findViewById(R.id.cw1_yp_q);
            final TextView textCW1CY = (TextView) view.findViewById(R.id.cw1_yp_c);
            editSL = (EditText) view.findViewById(R.id.cw1_sl);

            textCW1QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW1QY.setTextColor(getResources().getColor(R.color.white));
                    textCW1QY.setBackgroundResource(R.drawable.luse_s);
                    textCW1CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW1CY.setBackgroundResource(R.drawable.luse);
                    petrol_cap_1 = editSL.getText().toString().trim();
                    diesel_cap_1 = "";
                    cw1 = false;
                }
            });
            textCW1CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW1CY.setTextColor(getResources().getColor(R.color.white));
                    textCW1CY.setBackgroundResource(R.drawable.luse_s);
                    textCW1QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW1QY.setBackgroundResource(R.drawable.luse);
                    diesel_cap_1 = editSL.getText().toString().trim();
                    petrol_cap_1 = "";
                    cw1 = true;
                }
            });
            // Compartment 2 uses editSL2 and the cw2 flag the same way compartment 1 uses editSL
            // and cw1.
            view.findViewById(R.id.cw2).setVisibility(View.VISIBLE);
            final TextView textCW2QY = (TextView) view.findViewById(R.id.cw2_yp_q);
            final TextView textCW2CY = (TextView) view.findViewById(R.id.cw2_yp_c);
            editSL2 = (EditText) view.findViewById(R.id.cw2_sl);
            textCW2QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW2QY.setTextColor(getResources().getColor(R.color.white));
                    textCW2QY.setBackgroundResource(R.drawable.luse_s);
                    textCW2CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW2CY.setBackgroundResource(R.drawable.luse);
                    petrol_cap_2 = editSL2.getText().toString().trim();
                    diesel_cap_2 = "";
                    cw2 = false;
                }
            });
            textCW2CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW2CY.setTextColor(getResources().getColor(R.color.white));
                    textCW2CY.setBackgroundResource(R.drawable.luse_s);
                    textCW2QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW2QY.setBackgroundResource(R.drawable.luse);
                    diesel_cap_2 = editSL2.getText().toString().trim();
                    petrol_cap_2 = "";
                    cw2 = true;
                }
            });
            // Only compartments 3 and 4 are hidden and cleared here.
            view.findViewById(R.id.cw3).setVisibility(View.GONE);
            view.findViewById(R.id.cw4).setVisibility(View.GONE);
            //置空
            ((TextView) view.findViewById(R.id.cw3_sl)).setText("");
            ((TextView) view.findViewById(R.id.cw4_sl)).setText("");
            petrol_cap_3 = "";
            petrol_cap_4 = "";
            diesel_cap_3 = "";
            diesel_cap_4 = "";
        } else if (cW == 2) {
            view.findViewById(R.id.cw1).setVisibility(View.VISIBLE);
            final TextView textCW1QY = (TextView) view.findViewById(R.id.cw1_yp_q);
            final TextView textCW1CY = (TextView) view.findViewById(R.id.cw1_yp_c);
            editSL = (EditText) view.findViewById(R.id.cw1_sl);

            textCW1QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW1QY.setTextColor(getResources().getColor(R.color.white));
                    textCW1QY.setBackgroundResource(R.drawable.luse_s);
                    textCW1CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW1CY.setBackgroundResource(R.drawable.luse);
                    petrol_cap_1 = editSL.getText().toString().trim();
                    diesel_cap_1 = "";
                    cw1 = false;
                }
            });
            textCW1CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW1CY.setTextColor(getResources().getColor(R.color.white));
                    textCW1CY.setBackgroundResource(R.drawable.luse_s);
                    textCW1QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW1QY.setBackgroundResource(R.drawable.luse);
                    diesel_cap_1 = editSL.getText().toString().trim();
                    petrol_cap_1 = "";
                    cw1 = true;
                }
            });
            view.findViewById(R.id.cw2).setVisibility(View.VISIBLE);
            final TextView textCW2QY = (TextView) view.findViewById(R.id.cw2_yp_q);
            final TextView textCW2CY = (TextView) view.findViewById(R.id.cw2_yp_c);
            editSL2 = (EditText) view.findViewById(R.id.cw2_sl);
            textCW2QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW2QY.setTextColor(getResources().getColor(R.color.white));
                    textCW2QY.setBackgroundResource(R.drawable.luse_s);
                    textCW2CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW2CY.setBackgroundResource(R.drawable.luse);
                    petrol_cap_2 = editSL2.getText().toString().trim();
                    diesel_cap_2 = "";
                    cw2 = false;
                }
            });
            textCW2CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW2CY.setTextColor(getResources().getColor(R.color.white));
                    textCW2CY.setBackgroundResource(R.drawable.luse_s);
                    textCW2QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW2QY.setBackgroundResource(R.drawable.luse);
                    diesel_cap_2 = editSL2.getText().toString().trim();
                    petrol_cap_2 = "";
                    cw2 = true;
                }
            });
            view.findViewById(R.id.cw3).setVisibility(View.VISIBLE);
            final TextView textCW3QY = (TextView) view.findViewById(R.id.cw3_yp_q);
            final TextView textCW3CY = (TextView) view.findViewById(R.id.cw3_yp_c);
            editSL3 = (EditText) view.findViewById(R.id.cw3_sl);
            textCW3QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW3QY.setTextColor(getResources().getColor(R.color.white));
                    textCW3QY.setBackgroundResource(R.drawable.luse_s);
                    textCW3CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW3CY.setBackgroundResource(R.drawable.luse);
                    petrol_cap_3 = editSL3.getText().toString().trim();
                    diesel_cap_3 = "";
                    cw3 = false;
                }
            });
            textCW3CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW3CY.setTextColor(getResources().getColor(R.color.white));
                    textCW3CY.setBackgroundResource(R.drawable.luse_s);
                    textCW3QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW3QY.setBackgroundResource(R.drawable.luse);
                    diesel_cap_3 = editSL3.getText().toString().trim();
                    petrol_cap_3 = "";
                    cw3 = true;
                }
            });
            view.findViewById(R.id.cw4).setVisibility(View.GONE);
            //置空
            ((TextView) view.findViewById(R.id.cw4_sl)).setText("");
            petrol_cap_4 = "";
            diesel_cap_4 = "";
        } else if (cW == 3) {
            view.findViewById(R.id.cw1).setVisibility(View.VISIBLE);
            final TextView textCW1QY = (TextView) view.findViewById(R.id.cw1_yp_q);
            final TextView textCW1CY = (TextView) view.findViewById(R.id.cw1_yp_c);
            editSL = (EditText) view.findViewById(R.id.cw1_sl);

            textCW1QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW1QY.setTextColor(getResources().getColor(R.color.white));
                    textCW1QY.setBackgroundResource(R.drawable.luse_s);
                    textCW1CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW1CY.setBackgroundResource(R.drawable.luse);
                    petrol_cap_1 = editSL.getText().toString().trim();
                    diesel_cap_1 = "";
                    cw1 = false;
                }
            });
            textCW1CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW1CY.setTextColor(getResources().getColor(R.color.white));
                    textCW1CY.setBackgroundResource(R.drawable.luse_s);
                    textCW1QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW1QY.setBackgroundResource(R.drawable.luse);
                    diesel_cap_1 = editSL.getText().toString().trim();
                    petrol_cap_1 = "";
                    cw1 = true;
                }
            });
            view.findViewById(R.id.cw2).setVisibility(View.VISIBLE);
            final TextView textCW2QY = (TextView) view.findViewById(R.id.cw2_yp_q);
            final TextView textCW2CY = (TextView) view.findViewById(R.id.cw2_yp_c);
            editSL2 = (EditText) view.findViewById(R.id.cw2_sl);
            textCW2QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW2QY.setTextColor(getResources().getColor(R.color.white));
                    textCW2QY.setBackgroundResource(R.drawable.luse_s);
                    textCW2CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW2CY.setBackgroundResource(R.drawable.luse);
                    petrol_cap_2 = editSL2.getText().toString().trim();
                    diesel_cap_2 = "";
                    cw2 = false;
                }
            });
            textCW2CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW2CY.setTextColor(getResources().getColor(R.color.white));
                    textCW2CY.setBackgroundResource(R.drawable.luse_s);
                    textCW2QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW2QY.setBackgroundResource(R.drawable.luse);
                    diesel_cap_2 = editSL2.getText().toString().trim();
                    petrol_cap_2 = "";
                    cw2 = true;
                }
            });
            view.findViewById(R.id.cw3).setVisibility(View.VISIBLE);
            final TextView textCW3QY = (TextView) view.findViewById(R.id.cw3_yp_q);
            final TextView textCW3CY = (TextView) view.findViewById(R.id.cw3_yp_c);
            editSL3 = (EditText) view.findViewById(R.id.cw3_sl);
            textCW3QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW3QY.setTextColor(getResources().getColor(R.color.white));
                    textCW3QY.setBackgroundResource(R.drawable.luse_s);
                    textCW3CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW3CY.setBackgroundResource(R.drawable.luse);

                    petrol_cap_3 = editSL3.getText().toString().trim();
                    diesel_cap_3 = "";
                    cw3 = false;
                }
            });
            textCW3CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW3CY.setTextColor(getResources().getColor(R.color.white));
                    textCW3CY.setBackgroundResource(R.drawable.luse_s);
                    textCW3QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW3QY.setBackgroundResource(R.drawable.luse);
                    diesel_cap_3 = editSL3.getText().toString().trim();
                    petrol_cap_3 = "";
                    cw3 = true;
                }
            });
            // Compartment 4 is only reachable through this case, so editSL4 stays null until a
            // four-compartment option is chosen.
            view.findViewById(R.id.cw4).setVisibility(View.VISIBLE);
            final TextView textCW4QY = (TextView) view.findViewById(R.id.cw4_yp_q);
            final TextView textCW4CY = (TextView) view.findViewById(R.id.cw4_yp_c);
            editSL4 = (EditText) view.findViewById(R.id.cw4_sl);

            textCW4QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW4QY.setTextColor(getResources().getColor(R.color.white));
                    textCW4QY.setBackgroundResource(R.drawable.luse_s);
                    textCW4CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW4CY.setBackgroundResource(R.drawable.luse);

                    petrol_cap_4 = editSL4.getText().toString().trim();
                    diesel_cap_4 = "";
                    cw4 = false;
                }
            });
            textCW4CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textCW4CY.setTextColor(getResources().getColor(R.color.white));
                    textCW4CY.setBackgroundResource(R.drawable.luse_s);
                    textCW4QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW4QY.setBackgroundResource(R.drawable.luse);

                    diesel_cap_4 = editSL4.getText().toString().trim();
                    petrol_cap_4 = "";
                    cw4 = true;
                }
            });
        }
    }

    /**
     * Builds the tanker-type grid; a tap stores the chosen id in tankerType.
     */
    private void initRecyclerViewDS(final List<CarForm.DataBean.TankerTypeListBean> data) {
        final DsAdapter mAdatper = new DsAdapter(this, R.layout.item_btn, data);
        mRecyclerViewDS.setHasFixedSize(true);
        // Unlike the other grids, the span is fixed at 3, so tanker types wrap into rows of three;
        // for example, seven types take three rows.
        mRecyclerViewDS.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewDS.setAdapter(mAdatper);

        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.TankerTypeListBean bean : data) {
                    bean.setSelected(false);
                }
                AddPeiSongCarActivity.this.tankerType = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initListener() {
        // The back button only closes the screen; nothing entered is saved.
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends the driver links for the plate currently in the input and is called only after a
     * successful car save. It checks the plate and the driver list again. On code 200 it refreshes
     * other screens registered in the application and closes this one.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void requestGLJSY() {
        // The plate must be non-empty and pass Validation.isChePaiHao, the same test that guards
        // requestAddCar.
        String cph = editCPH.getText().toString().trim();
        if (!TextUtils.isEmpty(cph) && Validation.isChePaiHao(cph)) {
            // An empty driver list stops here with a prompt and no request.
            if (data != null && data.size() != 0) {
                //关联驾驶员
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("plate_number", cph);
                // This empties the shared array from the end so the remaining indexes stay valid.
                // Without it, a second call would send the drivers again. JSONArray.remove needs
                // API 19, which is why the method carries @TargetApi(KITKAT).
                for (int i = array.length() - 1; i >= 0; i--) {
                    array.remove(i);
                }
                // Each driver becomes one object in array holding driver_default and driver_id.
                // After the loop, driverId and driverDefault keep the values of the last driver.
                for (JiaShiYuan jiaShiYuan : data) {
                    driverId = jiaShiYuan.getDriver_id();
                    driverDefault = jiaShiYuan.getDriver_default();
                    toJsonArray(driverId, driverDefault);
                }
                hashMap.put("drivers", array.toString());
                // This sends the default flag of the last listed driver. For example, drivers A
                // with "1" and B with "0" send "0" here, while each driver's own flag is in the
                // drivers array.
                hashMap.put("driver_default", driverDefault);
                // jsyType is only assigned at its declaration, so this always sends "1".
                hashMap.put("type", jsyType);
                okHttpHelper.post(Contants.SERVER + "hgy/v1/associated_driver", hashMap, new SpotsCallback<BaseBean<Object>>(this) {
                    @Override
                    public void onSuccess(String s, BaseBean<Object> stringBaseBean) throws IOException {
                        // Any other status code leaves the screen open with no message.
                        if (stringBaseBean.getStatus().getCode().equals("200")) {
                            // Each registered screen is refreshed only if the application
                            // currently holds it, as any of them may be null.
                            if (SHApplication.getInstance().mAddJiChuCarActivity != null) {
                                SHApplication.getInstance().mAddJiChuCarActivity.refresh();
                            }
                            if (SHApplication.getInstance().mShehuiGuanLianCarFragment != null) {
                                SHApplication.getInstance().mShehuiGuanLianCarFragment.refresh();
                            }
                            if (SHApplication.getInstance().mYunshuGuanLianLtdFragment != null) {
                                SHApplication.getInstance().mYunshuGuanLianLtdFragment.refresh();
                            }
                            // The server's message is shown before finish closes the screen.
                            ToastUtils.show(AddPeiSongCarActivity.this, stringBaseBean.getStatus().getMessage());
                            finish();
                        }
                    }
                });
            } else {
                ToastUtils.show(this, "请添加驾驶员");
            }
        } else {
            ToastUtils.show(this, "车牌号不正确");
        }

    }

    /**
     * Scratch values for the driver loop in requestGLJSY; afterwards they hold the last driver's
     * id and default flag.
     */
    private String driverId;
    private String driverDefault;
    /**
     * Drivers array reused between calls. It is emptied at the start of each requestGLJSY and then
     * filled by toJsonArray.
     */
    private JSONArray array = new JSONArray();
    private String jsyType = "1";

    /**
     * Removes a driver row and rebuilds the list. Removal relies on the driver's equals, and the
     * rebuild also fetches the form again.
     */
    public void refresh(JiaShiYuan item) {
        data.remove(item);
        initListView(data);
    }

    /**
     * Receives a driver chosen in the driver management screen and appends it unless a driver with
     * the same id is already listed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are ignored. The parameter named data is the
        // result Intent, while this.data is the driver list.
        if (requestCode == ActivitySign.Result.GLCAR && resultCode == RESULT_OK) {
            boolean isCf = false;
            // The picked driver comes back in the idcard extra.
            JiaShiYuan jiaShiYuan = (JiaShiYuan) data.getExtras().getSerializable("idcard");
            // Duplicates are found by driver_id. Picking a driver already loaded from the server
            // leaves the list unchanged, although the list is still rebuilt.
            for (JiaShiYuan jiaShiYuan1 : this.data) {
                if (jiaShiYuan.getDriver_id().equals(jiaShiYuan1.getDriver_id())) {
                    isCf = true;
                }
            }
            if (!isCf) {
                this.data.add(jiaShiYuan);
            }
            // Rebuilding rebinds the rows and fetches the form again, marking the current choices
            // from the fields.
            initListView(this.data);
        }
    }

    /**
     * Validates the form and saves the car. The checks run in a fixed order and only the first
     * failure is shown: at least one driver, a default driver, a valid plate, then loading mode,
     * pump, cabin count and tanker type.
     */
    private void requestAddCar() {
        if (this.data != null && this.data.size() > 0) {
            boolean b = checkMRJSY();
            if (!b) {
                ToastUtils.show(this, "必须选择一个默认驾驶员");
            } else {
                String cph = editCPH.getText().toString().trim();
                if (!TextUtils.isEmpty(cph) && Validation.isChePaiHao(cph)) {
                    if (TextUtils.isEmpty(loading_mode)) {
                        ToastUtils.show(this, "请选择上下装");
                    } else if (TextUtils.isEmpty(hasPump)) {
                        ToastUtils.show(this, "请选择是否带泵");
                    } else if (TextUtils.isEmpty(cabinCount)) {
                        ToastUtils.show(this, "请选择单双仓");
                    } else if (TextUtils.isEmpty(tankerType)) {
                        ToastUtils.show(this, "请选择车型");
                    } else {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        // type is 0 for a new car and 1 for an edited one.
                        hashMap.put("type", type);
                        // user_type is only sent when a user is stored in the application.
                        if (SHApplication.getInstance().getUser_2() != null) {
                            hashMap.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
                        }
                        // Each compartment sends its trimmed input on the side chosen by its cw
                        // flag and an empty string on the other. For example, compartment 1 with
                        // cw1 true and input " 30 " sends diesel "30" and petrol "". A compartment
                        // whose input was never shown sends empty strings on both sides.
                        if (cw1) {
                            if (editSL != null)
                                diesel_cap_1 = editSL.getText().toString().trim();
                            else
                                diesel_cap_1 = "";
                            petrol_cap_1 = "";
                        } else {
                            if (editSL != null)
                                petrol_cap_1 = editSL.getText().toString().trim();
                            else
                                petrol_cap_1 = "";
                            diesel_cap_1 = "";
                        }
                        if (cw2) {
                            if (editSL2 != null)
                                diesel_cap_2 = editSL2.getText().toString().trim();
                            else
                                diesel_cap_2 = "";
                            petrol_cap_2 = "";
                        } else {
                            if (editSL2 != null)
                                petrol_cap_2 = editSL2.getText().toString().trim();
                            else
                                petrol_cap_2 = "";
                            diesel_cap_2 = "";
                        }
                        if (cw3) {
                            if (editSL3 != null)
                                diesel_cap_3 = editSL3.getText().toString().trim();
                            else
                                diesel_cap_3 = "";
                            petrol_cap_3 = "";
                        } else {
                            if (editSL3 != null)
                                petrol_cap_3 = editSL3.getText().toString().trim();
                            else
                                petrol_cap_3 = "";
                            diesel_cap_3 = "";
                        }
                        if (cw4) {
                            if (editSL4 != null)
                                diesel_cap_4 = editSL4.getText().toString().trim();
                            else
                                diesel_cap_4 = "";
                            petrol_cap_4 = "";
                        } else {
                            if (editSL4 != null)
                                petrol_cap_4 = editSL4.getText().toString().trim();
                            else
                                petrol_cap_4 = "";
                            diesel_cap_4 = "";
                        }
                        // The car is serialised to JSON from the collected values; the local data
                        // here is that JSON string, not the driver list.
                        String data = JSONUtil.toJSON(new ZiTiCar(belongFlag, cph, hasPump, cabinCount, tankerType, "", "", "", petrol_cap_1, petrol_cap_2, petrol_cap_3, petrol_cap_4, diesel_cap_1, diesel_cap_2, diesel_cap_3, diesel_cap_4, loading_mode));
                        hashMap.put("data", data);
                        // The driver links go out in a second request only after this one returns
                        // code 200; on any other code nothing more happens.
                        okHttpHelper.post(Contants.SERVER + "public/v2/save_base_tanker", hashMap, new SpotsCallback<BaseBean<Object>>(this) {
                            @Override
                            public void onSuccess(String s, BaseBean<Object> stringBaseBean) throws IOException {
                                if (stringBaseBean.getStatus().getCode().equals("200")) {
                                    ToastUtils.show(AddPeiSongCarActivity.this, stringBaseBean.getStatus().getMessage());
                                    // requestGLJSY re-reads the plate input, so the links are sent
                                    // for the plate that was just saved.
                                    requestGLJSY();
                                }
                            }
                        });
                    }
                } else {
                    ToastUtils.show(this, "车牌号不正确");
                }
            }
        } else {
            ToastUtils.show(this, "必须关联驾驶员");
        }
    }

    /**
     * Appends one driver object to the shared array. A JSONException is only printed, and the
     * object is appended even if a put failed.
     */
    private void toJsonArray(String driverId, String driver_default) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("driver_default", driver_default);
            jsonObject.put("driver_id", driverId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        array.put(jsonObject);
    }

    /**
     * Returns true as soon as one listed driver has driver_default "1"; an empty list returns
     * false.
     */
    private boolean checkMRJSY() {
        boolean isC = false;
        for (JiaShiYuan jiaShiYuan : data) {
            // The first match ends the loop; whether more than one driver is marked as default is
            // not checked here.
            if (jiaShiYuan.getDriver_default().equals("1")) {
                isC = true;
                break;
            }
        }
        return isC;
    }

}
