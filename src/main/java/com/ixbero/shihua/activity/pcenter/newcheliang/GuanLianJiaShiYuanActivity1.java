/*
 * Edits a vehicle record and the drivers linked to it. The "car" intent extra decides the mode.
 * When it is present, type becomes 1, the linked drivers are fetched by plate number and the form
 * is prefilled from the car. When it is absent, type is 0 and the form starts empty. The driver
 * list sits in a ListView, and one footer view holds the whole form: single-choice option grids
 * loaded from the CARFORM call, up to five cabin inputs, tonnage, owner name, vice plate and a
 * road-transport photo. Drivers are added through a picker activity and removed one at a time by a
 * server call. Saving validates the form, serializes a NewZiTiCar and sends it with every driver
 * and any picked photo as a signed multipart request. The option-id strings, the per-cabin petrol
 * and diesel strings, the cw flags and the shared JSON array are fields written by several
 * methods, so the order of calls below matters.
 */
package com.ixbero.shihua.activity.pcenter.newcheliang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.NewImgChaKanActivity;
import com.ixbero.shihua.activity.wait.jiashiyuan.JiaShiYuanGuanLiActivity;
import com.ixbero.shihua.adapter.AddCarAdapter;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.CarTypeAdapter;
import com.ixbero.shihua.adapter.DbAdapter;
import com.ixbero.shihua.adapter.DsAdapter;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.adapter.ScAdapter;
import com.ixbero.shihua.adapter.SzxzAdapter;
import com.ixbero.shihua.adapter.YSJZAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.CarForm;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.bean.JiaShiYuan;
import com.ixbero.shihua.bean.NewZiTiCar;
import com.ixbero.shihua.bean.SaveCarEvent;
import com.ixbero.shihua.bean.TokenData;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.Validation;
import com.ixbero.shihua.view.CustomTitle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class GuanLianJiaShiYuanActivity1 extends BaseActivity {
    @ViewInject(R.id.ac_guanlianjiashiyuan_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_guanlianjiashiyuan_lv)
    private ListView listView;
    /**
     * Footer form inflated once on the first initListView call; null means it has not been built
     * yet, and every later call reuses it, so all the form views below are looked up only once.
     */
    private View view;
    private RecyclerView mRecyclerViewSZXZ;
    private RecyclerView mRecyclerViewType;
    private RecyclerView mRecyclerViewDB;
    private RecyclerView mRecyclerViewYSJZ;
    private RecyclerView mRecyclerViewSC;
    private RecyclerView mRecyclerViewDS;


    /**
     * 1 when a car extra was passed in (edit), 0 otherwise; initListView uses it to lock the plate
     * input and requestCarForm uses it to decide whether to preselect options from the car.
     */
    private int type = 0;
    private JiChuCar car;

    /**
     * Selected option ids for owner type, pump, cabin count and tanker type. Edit mode seeds them
     * from the car, and each tap in the matching grid overwrites them; requestAddCar refuses to
     * save while hasPump, cabinCount or tankerType is empty.
     */
    private String belongFlag;
    private String hasPump;
    private String cabinCount;
    private String tankerType;
    /**
     * Per-cabin capacity strings sent on save. For each cabin index, requestAddCar leaves at most
     * one of the petrol or diesel values non-empty, chosen by the matching cw flag.
     */
    String diesel_cap_1, diesel_cap_2, diesel_cap_3, diesel_cap_4, diesel_cap_5;
    String petrol_cap_1, petrol_cap_2, petrol_cap_3, petrol_cap_4, petrol_cap_5;
    private EditText editCPH, editDS, editYHMC;
    private EditText editSL, editSL2, editSL3, editSL4, editSL5;
    View cw1_layout, cw2_layout, cw3_layout, cw4_layout, cw5_layout;
    private EditText fu_car_cph;
    /**
     * Per-cabin medium flags: true sends that cabin's input as the diesel value, false as the
     * petrol value. initCW sets them from flag ("2" gives true, "1" gives false), and they start
     * false, so cabins never styled count as petrol.
     */
    private boolean cw1, cw2, cw3, cw4, cw5;
    /**
     * Looked up only to be hidden in initListView; this screen does not show that section.
     */
    View manager_type_layout;


    /**
     * Option lists for each grid, replaced wholesale by the CARFORM response. initListView treats
     * an empty flagListData as "options not loaded yet" and requests them again.
     */
    private List<CarForm.DataBean.BelongFlagListBean> flagListData = new ArrayList<>();
    private List<CarForm.DataBean.PumpListBean> pumpListData = new ArrayList<>();
    private List<CarForm.DataBean.CabinCountListBean> cabinCountListData = new ArrayList<>();
    private List<CarForm.DataBean.TankerTypeListBean> tankerTypeListData = new ArrayList<>();
    private List<CarForm.DataBean.DeliveryOilTypeListBean> deliveryOilTypeListData = new ArrayList<>();

    /**
     * Drivers linked to the car. requestData replaces this list with the server's,
     * onActivityResult appends to it, and requestAddCar and request1 read it to validate and to
     * build the drivers payload.
     */
    private List<JiaShiYuan> data = new ArrayList<>();

    private String jsyType = "1";
    /**
     * Sent as "type" in the single-driver removal request.
     */
    private String jcType = "0";
    /**
     * Selected loading-mode and delivery-type ids; requestAddCar requires both to be non-empty
     * before saving.
     */
    private String loading_mode;
    private String deliveryFlag;
    private String driverId;
    private String driverDefault;

    private List<CarForm.DataBean.LoadingModeListBean> loadingModeListBeenData = new ArrayList<>();

    /**
     * Current delivery-type id used for cabin styling: "1" marks cabins as petrol and "2" as
     * diesel in initCW. The delivery-type grid also compares against it to ignore a tap on the
     * option that is already selected.
     */
    private String flag = "";
    /**
     * "0" until a gallery pick succeeds, then "1". initCar shows the car's stored road-transport
     * image only while it is still "0".
     */
    private String flag1 = "0";

    public static final String TAG = "GuanLianJiaShiYuanActivity1";
    private String flag2 = "0";

    /**
     * JSON array reused for every drivers payload. Both the removal request and request1 empty it
     * before filling it, because toJsonArray only appends.
     */
    private JSONArray array = new JSONArray();

    @Override
    protected void initLayout(final Bundle savedInstanceState) {

        // Keeps the keyboard hidden on entry and pans rather than resizes the window, so the long
        // footer form is not squeezed when an input takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_guanlianjiashxiyuan);
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {

        mCustomTitle.setTitle("编辑车辆信息");
        Log.e("GuanLianJiaShiYuan1=", "修改后的编辑自提车辆");
    }

    @Override
    protected void initData() {

        // A missing "car" extra selects new-vehicle mode; getExtras() itself must be non-null in
        // both branches, because belong_flag is read from it as well.
        car = (JiChuCar) getIntent().getExtras().getSerializable("car");
        if (car != null) {
            type = 1;
            belongFlag = getIntent().getExtras().getString("belong_flag");
            // flag and deliveryFlag both start from the car's delivery type, so the cabin styling
            // in initCW and the value submitted agree until the user picks a different type.
            flag = car.getDelivery_oil_type();
            hasPump = car.getHas_pump();
            cabinCount = car.getCabin_count();
            tankerType = car.getTanker_type();
            loading_mode = car.getLoading_mode();
            deliveryFlag = car.getDelivery_oil_type();
            // In edit mode the list and footer are built only after the car's drivers arrive from
            // the server; new mode builds them at once from the empty list.
            requestData(car.getPlate_number());
        } else {
            type = 0;
            belongFlag = getIntent().getExtras().getString("belong_flag");
            initListView(data);
        }

    }

    /**
     * Fetches the drivers linked to a plate number and rebuilds the list with them. It is called
     * on entry in edit mode and again after each successful removal.
     */
    private void requestData(final String plate_number) {

        HashMap<String, Object> mHashMap = new HashMap<>();

        mHashMap.put("plate_number", plate_number);

        okHttpHelper.post(Contants.API.GLJSY, mHashMap, new SpotsCallback<BaseBean<JiaShiYuan>>(GuanLianJiaShiYuanActivity1.this) {
            @Override
            public void onSuccess(String response, BaseBean<JiaShiYuan> jiaShiYuanBaseBean) throws IOException {


                // Replaces the field with the server's list object, so drivers added later through
                // onActivityResult are appended to this new list.
                data = jiaShiYuanBaseBean.getData();
                initListView(data);
            }
        });

    }

    /**
     * Rebuilds the driver list with a fresh adapter on each call. The first call also inflates and
     * wires the footer form, adds it to the ListView and requests the form options; later calls
     * reuse the footer and request options only if they have not loaded.
     */
    private void initListView(List<JiaShiYuan> data) {

        AddCarAdapter mAdapter = new AddCarAdapter(this, data, R.layout.item_addcar);
        // The footer and its listeners are set up only on the first pass; the else branch just
        // swaps the adapter, keeping entered text and selections.
        if (view == null) {
            view = View.inflate(this, R.layout.item_item_car1, null);
            manager_type_layout = view.findViewById(R.id.manager_type_layout);
            manager_type_layout.setVisibility(View.GONE);
            mRecyclerViewSZXZ = (RecyclerView) view.findViewById(R.id.ac_addcar_sxz);
            mRecyclerViewType = (RecyclerView) view.findViewById(R.id.ac_addcar_type);
            mRecyclerViewDB = (RecyclerView) view.findViewById(R.id.ac_addcar_db);
            mRecyclerViewYSJZ = (RecyclerView) view.findViewById(R.id.ac_addcar_yunshujiezhi);
            mRecyclerViewSC = (RecyclerView) view.findViewById(R.id.ac_addcar_sc);
            mRecyclerViewDS = (RecyclerView) view.findViewById(R.id.ac_addcar_ds);
            mRecyclerViewDLYSZ = (RecyclerView) view.findViewById(R.id.ac_use_fk_recycleview0);
            editDS = (EditText) view.findViewById(R.id.ac_add_car_dunshu);
            editYHMC = (EditText) view.findViewById(R.id.ac_add_car_yehumingcheng);
            addTP = (ImageView) view.findViewById(R.id.ac_use_fk_add0);
            editCPH = (EditText) view.findViewById(R.id.ac_add_car_cph);
            cw1_layout = view.findViewById(R.id.cw1);
            cw2_layout = view.findViewById(R.id.cw2);
            cw3_layout = view.findViewById(R.id.cw3);
            cw4_layout = view.findViewById(R.id.cw4);
            cw5_layout = view.findViewById(R.id.cw5);

            fu_car_cph = (EditText) view.findViewById(R.id.fu_car_cph);

            editSL = (EditText) view.findViewById(R.id.cw1_sl);
            editSL2 = (EditText) view.findViewById(R.id.cw2_sl);
            editSL3 = (EditText) view.findViewById(R.id.cw3_sl);
            editSL4 = (EditText) view.findViewById(R.id.cw4_sl);
            editSL5 = (EditText) view.findViewById(R.id.cw5_sl);

            // In edit mode the plate cannot be typed over, because it is the key used to reload
            // drivers and to unlink them.
            if (type == 1) {
                editCPH.setFocusableInTouchMode(false);
                editCPH.clearFocus();
            }
            if (car != null) {
                editCPH.setText(car.getPlate_number());

                // Shows an empty vice plate when the car has none, rather than leaving an earlier
                // value in place.
                fu_car_cph.setText(TextUtils.isEmpty(car.getVice_plate_number()) ? "" : car.getVice_plate_number());

            }
            view.findViewById(R.id.ac_addcar_gl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the activity's own list, not the method parameter, and blocks opening
                    // the picker at five drivers. The limit is checked only here, before the
                    // picker opens.
                    if (GuanLianJiaShiYuanActivity1.this.data.size() >= 5) {
                        ToastUtils.show(GuanLianJiaShiYuanActivity1.this, "一次最多只能关联5个驾驶员");
                        return;
                    }
                    Intent intent = new Intent(GuanLianJiaShiYuanActivity1.this, JiaShiYuanGuanLiActivity.class);
                    // The result comes back through onActivityResult with request code GLCAR.
                    startActivityForResult(intent, ActivitySign.Result.GLCAR);
                }
            });
            view.findViewById(R.id.ac_add_car_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestAddCar();
                }
            });


            // Opens the full-screen viewer with image1Str, which initCar sets to the stored image
            // URL or to an empty string.
            image1 = (ImageView) view.findViewById(R.id.show_image1);
            image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(GuanLianJiaShiYuanActivity1.this, NewImgChaKanActivity.class);
                    mIntent.putExtra("img", image1Str);
                    startActivity(mIntent);
                }
            });

            addTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGalleryMuti77();
                }
            });
            // The footer is added to the ListView only on this first pass; adding it again would
            // show a second copy of the form.
            listView.addFooterView(view);
            listView.setAdapter(mAdapter);
            requestCarForm();
        } else {
            listView.setAdapter(mAdapter);
            // Later rebuilds fetch options again only if the first request has not filled the
            // lists, so selections the user already made are kept.
            if (flagListData.isEmpty()) {
                requestCarForm();
            }
        }
    }

    private void initView() {
    }

    /**
     * Loads the option lists for every selector. manager_id is sent only when a user is present.
     * initListView calls this only until the options have loaded, so later driver list changes
     * keep the current selections and cabin inputs.
     */
    private void requestCarForm() {
        HashMap<String, Object> mHashMap = new HashMap<>();
        TokenData.DataBean user = SHApplication.getInstance().getUser_2();
        if (user!=null){
            mHashMap.put("manager_id",user.getUser_id());
        }
        okHttpHelper.post(Contants.API.CARFORM, mHashMap, new SpotsCallback<CarForm>(GuanLianJiaShiYuanActivity1.this) {
            @Override
            public void onSuccess(String response, CarForm carForm) throws IOException {


                // Each list is replaced by the server's list object; the grids built below hold
                // these same lists, so selected marks set on them show up in the grids.
                loadingModeListBeenData = carForm.getData().getLoading_mode_list();
                flagListData = carForm.getData().getBelong_flag_list();
                pumpListData = carForm.getData().getPump_list();
                cabinCountListData = carForm.getData().getCabin_count_list();
                tankerTypeListData = carForm.getData().getTanker_type_list();
                deliveryOilTypeListData = carForm.getData().getDelivery_oil_type_list();

                // initCar must run before the grids are built. It marks the car's options as
                // selected and fills the cabin inputs, and initRecyclerViewSC then finds the
                // selected cabin count and calls initCW, which reads those inputs into the
                // capacity fields.
                if (type == 1) {
                    initCar();
                }

                initRecyclerViewSZXZ(loadingModeListBeenData);
                initRecyclerViewType(flagListData);
                initRecyclerViewDB(pumpListData);
                initRecyclerViewYSJZ(deliveryOilTypeListData);
                initRecyclerViewSC(cabinCountListData);
                initRecyclerViewDS(tankerTypeListData);
            }
        });

    }

    /**
     * Prefills the form from the car. It marks every option whose item id equals the car's stored
     * id, shows each cabin whose stored capacity is set, and fills tonnage, owner name and the
     * stored photo. A null stored id matches no option, so nothing is marked in that grid.
     */
    private void initCar() {
        String has_pump = car.getHas_pump();
        String cabin_count = car.getCabin_count();
        String tanker_type = car.getTanker_type();
        String loading_mode = car.getLoading_mode();
        String delivery_oil_type = car.getDelivery_oil_type();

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

        for (CarForm.DataBean.LoadingModeListBean bean : loadingModeListBeenData) {
            if (bean.getItem_id().equals(loading_mode)) {
                bean.setSelected(true);
            }
        }
        for (CarForm.DataBean.DeliveryOilTypeListBean bean : deliveryOilTypeListData) {
            if (bean.getItem_id().equals(delivery_oil_type)) {
                bean.setSelected(true);
            }
        }


        // Delivery type "1" fills the cabins from the petrol capacities and any other value from
        // the diesel ones. A cabin is shown only when its value is non-empty and not "0". For
        // example, petrol caps "8", "6", "0" show cabins 1 and 2 holding 8 and 6 and hide cabin 3
        // with a blank input.
        if (car.getDelivery_oil_type().equals("1")) {
            view.findViewById(R.id.cw).setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(car.getPetrol_cap_1()) || car.getPetrol_cap_1().equals("0")) {
                cw1_layout.setVisibility(View.GONE);
                editSL.setText("");
            } else {
                cw1_layout.setVisibility(View.VISIBLE);
                editSL.setText("" + car.getPetrol_cap_1());
            }
            if (TextUtils.isEmpty(car.getPetrol_cap_2()) || car.getPetrol_cap_2().equals("0")) {
                cw2_layout.setVisibility(View.GONE);
                editSL2.setText("");
            } else {
                cw2_layout.setVisibility(View.VISIBLE);
                editSL2.setText("" + car.getPetrol_cap_2());
            }
            if (TextUtils.isEmpty(car.getPetrol_cap_3()) || car.getPetrol_cap_3().equals("0")) {
                cw3_layout.setVisibility(View.GONE);
                editSL3.setText("");
            } else {
                cw3_layout.setVisibility(View.VISIBLE);
                editSL3.setText("" + car.getPetrol_cap_3());
            }
            if (TextUtils.isEmpty(car.getPetrol_cap_4()) || car.getPetrol_cap_4().equals("0")) {
                cw4_layout.setVisibility(View.GONE);
                editSL4.setText("");
            } else {
                cw4_layout.setVisibility(View.VISIBLE);
                editSL4.setText("" + car.getPetrol_cap_4());
            }
            if (TextUtils.isEmpty(car.getPetrol_cap_5()) || car.getPetrol_cap_5().equals("0")) {
                cw5_layout.setVisibility(View.GONE);
                editSL5.setText("");
            } else {
                cw5_layout.setVisibility(View.VISIBLE);
                editSL5.setText("" + car.getPetrol_cap_5());
            }




        } else {
            view.findViewById(R.id.cw).setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(car.getDiesel_cap_1()) || car.getDiesel_cap_1().equals("0")) {
                cw1_layout.setVisibility(View.GONE);
                editSL.setText("");
            } else {
                cw1_layout.setVisibility(View.VISIBLE);
                editSL.setText("" + car.getDiesel_cap_1());
            }
            if (TextUtils.isEmpty(car.getDiesel_cap_2()) || car.getDiesel_cap_2().equals("0")) {
                cw2_layout.setVisibility(View.GONE);
                editSL2.setText("");
            } else {
                cw2_layout.setVisibility(View.VISIBLE);
                editSL2.setText("" + car.getDiesel_cap_2());
            }
            if (TextUtils.isEmpty(car.getDiesel_cap_3()) || car.getDiesel_cap_3().equals("0")) {
                cw3_layout.setVisibility(View.GONE);
                editSL3.setText("");
            } else {
                cw3_layout.setVisibility(View.VISIBLE);
                editSL3.setText("" + car.getDiesel_cap_3());
            }
            if (TextUtils.isEmpty(car.getDiesel_cap_4()) || car.getDiesel_cap_4().equals("0")) {
                cw4_layout.setVisibility(View.GONE);
                editSL4.setText("");
            } else {
                cw4_layout.setVisibility(View.VISIBLE);
                editSL4.setText("" + car.getDiesel_cap_4());
            }
            if (TextUtils.isEmpty(car.getDiesel_cap_5()) || car.getDiesel_cap_5().equals("0")) {
                cw5_layout.setVisibility(View.GONE);
                editSL5.setText("");
            } else {
                cw5_layout.setVisibility(View.VISIBLE);
                editSL5.setText("" + car.getDiesel_cap_5());
            }



        }




        // Tonnage and owner name are set only when present, leaving the inputs empty otherwise.
        if (car.getTonnage() != null) {
            editDS.setText(car.getTonnage());
        }

        if (car.getOwner_name() != null) {
            editYHMC.setText(car.getOwner_name());
        }

        // The stored photo is shown only when a URL exists and no new photo has been picked (flag1
        // still "0"); in every other case it is hidden and the viewer path is cleared.
        if (!TextUtils.isEmpty(car.getRoad_transport_img())) {
            if ("0".equals(flag1)) {
                image1.setVisibility(View.VISIBLE);
                image1Str = car.getRoad_transport_img();
                Glide.with(getApplicationContext()).load(car.getRoad_transport_img()).into(image1);
            } else {
                image1.setVisibility(View.GONE);
                image1Str = "";
            }

        } else {
            image1.setVisibility(View.GONE);
            image1Str = "";
        }

    }


    /**
     * Loading-mode grid with single choice: a tap clears every item's mark, marks the tapped one,
     * stores its id in loading_mode and redraws. The span count equals the list size, so all
     * options sit in one row.
     */
    private void initRecyclerViewSZXZ(final List<CarForm.DataBean.LoadingModeListBean> data) {
        final SzxzAdapter mAdatper = new SzxzAdapter(this, R.layout.item_btn, data);
        mRecyclerViewSZXZ.setHasFixedSize(true);
        mRecyclerViewSZXZ.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewSZXZ.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                for (CarForm.DataBean.LoadingModeListBean bean : data) {
                    bean.setSelected(false);
                }
                loading_mode = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    /**
     * Owner-type grid with the same single-choice pattern, storing the tapped id in belongFlag.
     */
    private void initRecyclerViewType(final List<CarForm.DataBean.BelongFlagListBean> data) {
        final CarTypeAdapter mAdatper = new CarTypeAdapter(this, R.layout.item_btn, data);
        mRecyclerViewType.setHasFixedSize(true);
        mRecyclerViewType.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewType.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                for (CarForm.DataBean.BelongFlagListBean bean : data) {
                    bean.setSelected(false);
                }
                belongFlag = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    private void initRecyclerViewManageType(final List<CarForm.DataBean.ManageTypeListBean> list) {
    }

    /**
     * Pump grid with the same single-choice pattern, storing the tapped id in hasPump.
     */
    private void initRecyclerViewDB(final List<CarForm.DataBean.PumpListBean> data) {
        final DbAdapter mAdatper = new DbAdapter(this, R.layout.item_btn, data);
        mRecyclerViewDB.setHasFixedSize(true);
        mRecyclerViewDB.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewDB.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                for (CarForm.DataBean.PumpListBean bean : data) {
                    bean.setSelected(false);
                }
                hasPump = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    /**
     * Delivery-type grid. Choosing a different type resets the whole cabin section, because every
     * cabin's medium depends on the type. It hides the cabin area, blanks all five inputs and
     * capacity fields, and clears the cabin-count choice, so the user must pick the cabins again.
     */
    private void initRecyclerViewYSJZ(final List<CarForm.DataBean.DeliveryOilTypeListBean> data) {
        final YSJZAdapter mAdatper = new YSJZAdapter(this, R.layout.item_btn, data);
        mRecyclerViewYSJZ.setHasFixedSize(true);
        mRecyclerViewYSJZ.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewYSJZ.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {


                // A tap on the type that is already current returns early, so the cabin values
                // already entered are not wiped.
                if (flag.equals(data.get(position).getItem_id())) {
                    return;
                }
                flag = data.get(position).getItem_id();

                for (CarForm.DataBean.DeliveryOilTypeListBean bean : data) {
                    bean.setSelected(false);
                }
                deliveryFlag = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();


                // The cabin inputs are looked up again through the footer rather than the editSL
                // fields, but they are the same views, so both paths blank the same text.
                GuanLianJiaShiYuanActivity1.this.view.findViewById(R.id.cw).setVisibility(View.GONE);
                ((TextView) GuanLianJiaShiYuanActivity1.this.view.findViewById(R.id.cw1_sl)).setText("");
                ((TextView) GuanLianJiaShiYuanActivity1.this.view.findViewById(R.id.cw2_sl)).setText("");
                ((TextView) GuanLianJiaShiYuanActivity1.this.view.findViewById(R.id.cw3_sl)).setText("");
                ((TextView) GuanLianJiaShiYuanActivity1.this.view.findViewById(R.id.cw4_sl)).setText("");
                ((TextView) GuanLianJiaShiYuanActivity1.this.view.findViewById(R.id.cw5_sl)).setText("");

                petrol_cap_1 = "";
                petrol_cap_2 = "";
                petrol_cap_3 = "";
                petrol_cap_4 = "";
                petrol_cap_5 = "";
                diesel_cap_1 = "";
                diesel_cap_2 = "";
                diesel_cap_3 = "";
                diesel_cap_4 = "";
                diesel_cap_5 = "";

                // Clearing cabinCount here makes requestAddCar stop with a prompt until a cabin
                // count is chosen again.
                clearSC();


            }
        });
    }

    /**
     * Unmarks every cabin-count option and rebuilds its grid. Because nothing is marked,
     * initRecyclerViewSC does not call initCW, so the cabin area stays hidden. cabinCount is then
     * set to null.
     */
    private void clearSC() {
        for (CarForm.DataBean.CabinCountListBean bean : cabinCountListData) {
            bean.setSelected(false);
        }
        initRecyclerViewSC(cabinCountListData);
        cabinCount = null;
    }

    /**
     * Cabin-count grid. Before building it, the first marked option's position goes to initCW so
     * the prefilled cabins appear. A tap uses the single-choice pattern, stores the id in
     * cabinCount and calls initCW with the tapped position.
     */
    private void initRecyclerViewSC(final List<CarForm.DataBean.CabinCountListBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                initCW(i);
                break;
            }
        }
        final ScAdapter mAdatper = new ScAdapter(this, R.layout.item_btn, data);
        mRecyclerViewSC.setHasFixedSize(true);
        mRecyclerViewSC.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewSC.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                for (CarForm.DataBean.CabinCountListBean bean : data) {
                    bean.setSelected(false);
                }
                cabinCount = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
                initCW(position);

            }
        });
    }

    /**
     * Shows the first i+1 cabins for a 0-based grid position i, and hides and blanks the rest. For
     * each shown cabin it highlights the petrol or diesel label by flag, copies the cabin's
     * current text into the matching capacity field and sets its cw flag. For example, i=2 shows
     * cabins 1–3 and empties caps 4 and 5. Any i outside 0–4 hides and clears all five.
     */
    private void initCW(int i) {
        view.findViewById(R.id.cw).setVisibility(View.VISIBLE);

        // Position 0: one cabin. When flag is neither "1" nor "2", the labels, cw1 and the
        // capacity fields are left as they were.
        if (i == 0) {
            cw1_layout.setVisibility(View.VISIBLE);

            TextView textView1Q = (TextView) view.findViewById(R.id.cw1_yp_q);
            TextView textView1C = (TextView) view.findViewById(R.id.cw1_yp_c);
            editSL = (EditText) view.findViewById(R.id.cw1_sl);


            // Petrol: the petrol label gets the white-on-selected style and the diesel label the
            // plain style, and cw1=false routes this cabin's value to petrol_cap_1 on save.
            if (flag.equals("1")) {
                textView1Q.setTextColor(getResources().getColor(R.color.white));
                textView1Q.setBackgroundResource(R.drawable.luse_s);
                textView1C.setTextColor(getResources().getColor(R.color.lu));
                textView1C.setBackgroundResource(R.drawable.luse);

                cw1 = false;
                petrol_cap_1 = editSL.getText().toString().trim();
                diesel_cap_1 = "";
            } else if (flag.equals("2")) {
                textView1C.setTextColor(getResources().getColor(R.color.white));
                textView1C.setBackgroundResource(R.drawable.luse_s);
                textView1Q.setTextColor(getResources().getColor(R.color.lu));
                textView1Q.setBackgroundResource(R.drawable.luse);

                diesel_cap_1 = editSL.getText().toString().trim();
                petrol_cap_1 = "";
                cw1 = true;
            }

            // Cabins above the chosen count are hidden and their inputs and both capacity fields
            // emptied, so stale values from a larger earlier choice are never sent.
            cw2_layout.setVisibility(View.GONE);
            cw3_layout.setVisibility(View.GONE);
            cw4_layout.setVisibility(View.GONE);
            cw5_layout.setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.cw2_sl)).setText("");
            ((TextView) view.findViewById(R.id.cw3_sl)).setText("");
            ((TextView) view.findViewById(R.id.cw4_sl)).setText("");
            ((TextView) view.findViewById(R.id.cw5_sl)).setText("");

            petrol_cap_2 = "";
            petrol_cap_3 = "";
            petrol_cap_4 = "";
            petrol_cap_5 = "";
            diesel_cap_2 = "";
            diesel_cap_3 = "";
            diesel_cap_4 = "";
            diesel_cap_5 = "";
        } else if (i == 1) {

            // Position 1: cabins 1 and 2, each styled and captured the same way as in the
            // single-cabin case.
            cw1_layout.setVisibility(View.VISIBLE);

            TextView textView1Q = (TextView) view.findViewById(R.id.cw1_yp_q);
            TextView textView1C = (TextView) view.findViewById(R.id.cw1_yp_c);
            editSL = (EditText) view.findViewById(R.id.cw1_sl);


            if (flag.equals("1")) {
                textView1Q.setTextColor(getResources().getColor(R.color.white));
                textView1Q.setBackgroundResource(R.drawable.luse_s);
                textView1C.setTextColor(getResources().getColor(R.color.lu));
                textView1C.setBackgroundResource(R.drawable.luse);

                petrol_cap_1 = editSL.getText().toString().trim();
                diesel_cap_1 = "";
                cw1 = false;
            } else if (flag.equals("2")) {
                textView1C.setTextColor(getResources().getColor(R.color.white));
                textView1C.setBackgroundResource(R.drawable.luse_s);
                textView1Q.setTextColor(getResources().getColor(R.color.lu));
                textView1Q.setBackgroundResource(R.drawable.luse);

                diesel_cap_1 = editSL.getText().toString().trim();
                petrol_cap_1 = "";
                cw1 = true;
            }

            cw2_layout.setVisibility(View.VISIBLE);

            TextView textView2Q = (TextView) view.findViewById(R.id.cw2_yp_q);
            TextView textView2C = (TextView) view.findViewById(R.id.cw2_yp_c);
            editSL2 = (EditText) view.findViewById(R.id.cw2_sl);

            if (flag.equals("1")) {
                textView2Q.setTextColor(getResources().getColor(R.color.white));
                textView2Q.setBackgroundResource(R.drawable.luse_s);
                textView2C.setTextColor(getResources().getColor(R.color.lu));
                textView2C.setBackgroundResource(R.drawable.luse);

                petrol_cap_2 = editSL2.getText().toString().trim();
                diesel_cap_2 = "";
                cw2 = false;
            } else if (flag.equals("2")) {
                textView2C.setTextColor(getResources().getColor(R.color.white));
                textView2C.setBackgroundResource(R.drawable.luse_s);
                textView2Q.setTextColor(getResources().getColor(R.color.lu));
                textView2Q.setBackgroundResource(R.drawable.luse);

                diesel_cap_2 = editSL2.getText().toString().trim();
                petrol_cap_2 = "";
                cw2 = true;
            }


            // Cabins 3–5 are hidden and cleared for a two-cabin choice.
            cw3_layout.setVisibility(View.GONE);
            cw4_layout.setVisibility(View.GONE);
            cw5_layout.setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.cw3_sl)).setText("");
            ((TextView) view.findViewById(R.id.cw4_sl)).setText("");
            ((TextView) view.findViewById(R.id.cw5_sl)).setText("");

            petrol_cap_3 = "";
            petrol_cap_4 = "";
            petrol_cap_5 = "";
            diesel_cap_3 = "";
            diesel_cap_4 = "";
            diesel_cap_5 = "";
        } else if (i == 2) {

            // Position 2: cabins 1–3 are shown and captured.
            cw1_layout.setVisibility(View.VISIBLE);

            TextView textView1Q = (TextView) view.findViewById(R.id.cw1_yp_q);
            TextView textView1C = (TextView) view.findViewById(R.id.cw1_yp_c);
            editSL = (EditText) view.findViewById(R.id.cw1_sl);


            if (flag.equals("1")) {
                textView1Q.setTextColor(getResources().getColor(R.color.white));
                textView1Q.setBackgroundResource(R.drawable.luse_s);
                textView1C.setTextColor(getResources().getColor(R.color.lu));
                textView1C.setBackgroundResource(R.drawable.luse);

                petrol_cap_1 = editSL.getText().toString().trim();
                diesel_cap_1 = "";
                cw1 = false;
            } else if (flag.equals("2")) {
                textView1C.setTextColor(getResources().getColor(R.color.white));
                textView1C.setBackgroundResource(R.drawable.luse_s);
                textView1Q.setTextColor(getResources().getColor(R.color.lu));
                textView1Q.setBackgroundResource(R.drawable.luse);

                diesel_cap_1 = editSL.getText().toString().trim();
                petrol_cap_1 = "";
                cw1 = true;
            }

            cw2_layout.setVisibility(View.VISIBLE);

            TextView textView2Q = (TextView) view.findViewById(R.id.cw2_yp_q);
            TextView textView2C = (TextView) view.findViewById(R.id.cw2_yp_c);
            editSL2 = (EditText) view.findViewById(R.id.cw2_sl);

            if (flag.equals("1")) {
                textView2Q.setTextColor(getResources().getColor(R.color.white));
                textView2Q.setBackgroundResource(R.drawable.luse_s);
                textView2C.setTextColor(getResources().getColor(R.color.lu));
                textView2C.setBackgroundResource(R.drawable.luse);

                petrol_cap_2 = editSL2.getText().toString().trim();
                diesel_cap_2 = "";
                cw2 = false;
            } else if (flag.equals("2")) {
                textView2C.setTextColor(getResources().getColor(R.color.white));
                textView2C.setBackgroundResource(R.drawable.luse_s);
                textView2Q.setTextColor(getResources().getColor(R.color.lu));
                textView2Q.setBackgroundResource(R.drawable.luse);

                diesel_cap_2 = editSL2.getText().toString().trim();
                petrol_cap_2 = "";
                cw2 = true;
            }


            cw3_layout.setVisibility(View.VISIBLE);

            TextView textView3Q = (TextView) view.findViewById(R.id.cw3_yp_q);
            TextView textView3C = (TextView) view.findViewById(R.id.cw3_yp_c);
            editSL3 = (EditText) view.findViewById(R.id.cw3_sl);

            if (flag.equals("1")) {
                textView3Q.setTextColor(getResources().getColor(R.color.white));
                textView3Q.setBackgroundResource(R.drawable.luse_s);
                textView3C.setTextColor(getResources().getColor(R.color.lu));
                textView3C.setBackgroundResource(R.drawable.luse);

                petrol_cap_3 = editSL3.getText().toString().trim();
                diesel_cap_3 = "";
                cw3 = false;
            } else if (flag.equals("2")) {
                textView3C.setTextColor(getResources().getColor(R.color.white));
                textView3C.setBackgroundResource(R.drawable.luse_s);
                textView3Q.setTextColor(getResources().getColor(R.color.lu));
                textView3Q.setBackgroundResource(R.drawable.luse);

                diesel_cap_3 = editSL3.getText().toString().trim();
                petrol_cap_3 = "";
                cw3 = true;
            }

            // Cabins 4 and 5 are hidden and cleared for a three-cabin choice.
            cw4_layout.setVisibility(View.GONE);
            cw5_layout.setVisibility(View.GONE);


            ((TextView) view.findViewById(R.id.cw4_sl)).setText("");
            ((TextView) view.findViewById(R.id.cw5_sl)).setText("");

            petrol_cap_4 = "";
            petrol_cap_5 = "";
            diesel_cap_4 = "";
            diesel_cap_5 = "";

        } else if (i == 3) {
            // Position 3: cabins 1–4 are shown and captured; only cabin 5 is hidden and cleared.
            cw1_layout.setVisibility(View.VISIBLE);

            TextView textView1Q = (TextView) view.findViewById(R.id.cw1_yp_q);
            TextView textView1C = (TextView) view.findViewById(R.id.cw1_yp_c);
            editSL = (EditText) view.findViewById(R.id.cw1_sl);


            if (flag.equals("1")) {
                textView1Q.setTextColor(getResources().getColor(R.color.white));
                textView1Q.setBackgroundResource(R.drawable.luse_s);
                textView1C.setTextColor(getResources().getColor(R.color.lu));
                textView1C.setBackgroundResource(R.drawable.luse);

                petrol_cap_1 = editSL.getText().toString().trim();
                diesel_cap_1 = "";
                cw1 = false;
            } else if (flag.equals("2")) {
                textView1C.setTextColor(getResources().getColor(R.color.white));
                textView1C.setBackgroundResource(R.drawable.luse_s);
                textView1Q.setTextColor(getResources().getColor(R.color.lu));
                textView1Q.setBackgroundResource(R.drawable.luse);

                diesel_cap_1 = editSL.getText().toString().trim();
                petrol_cap_1 = "";
                cw1 = true;
            }

            cw2_layout.setVisibility(View.VISIBLE);

            TextView textView2Q = (TextView) view.findViewById(R.id.cw2_yp_q);
            TextView textView2C = (TextView) view.findViewById(R.id.cw2_yp_c);
            editSL2 = (EditText) view.findViewById(R.id.cw2_sl);

            if (flag.equals("1")) {
                textView2Q.setTextColor(getResources().getColor(R.color.white));
                textView2Q.setBackgroundResource(R.drawable.luse_s);
                textView2C.setTextColor(getResources().getColor(R.color.lu));
                textView2C.setBackgroundResource(R.drawable.luse);

                petrol_cap_2 = editSL2.getText().toString().trim();
                diesel_cap_2 = "";
                cw2 = false;
            } else if (flag.equals("2")) {
                textView2C.setTextColor(getResources().getColor(R.color.white));
                textView2C.setBackgroundResource(R.drawable.luse_s);
                textView2Q.setTextColor(getResources().getColor(R.color.lu));
                textView2Q.setBackgroundResource(R.drawable.luse);

                diesel_cap_2 = editSL2.getText().toString().trim();
                petrol_cap_2 = "";
                cw2 = true;
            }


            cw3_layout.setVisibility(View.VISIBLE);

            TextView textView3Q = (TextView) view.findViewById(R.id.cw3_yp_q);
            TextView textView3C = (TextView) view.findViewById(R.id.cw3_yp_c);
            editSL3 = (EditText) view.findViewById(R.id.cw3_sl);

            if (flag.equals("1")) {
                textView3Q.setTextColor(getResources().getColor(R.color.white));
                textView3Q.setBackgroundResource(R.drawable.luse_s);
                textView3C.setTextColor(getResources().getColor(R.color.lu));
                textView3C.setBackgroundResource(R.drawable.luse);

                petrol_cap_3 = editSL3.getText().toString().trim();
                diesel_cap_3 = "";
                cw3 = false;
            } else if (flag.equals("2")) {
                textView3C.setTextColor(getResources().getColor(R.color.white));
                textView3C.setBackgroundResource(R.drawable.luse_s);
                textView3Q.setTextColor(getResources().getColor(R.color.lu));
                textView3Q.setBackgroundResource(R.drawable.luse);

                diesel_cap_3 = editSL3.getText().toString().trim();
                petrol_cap_3 = "";
                cw3 = true;
            }

            cw4_layout.setVisibility(View.VISIBLE);

            TextView textView4Q = (TextView) view.findViewById(R.id.cw4_yp_q);
            TextView textView4C = (TextView) view.findViewById(R.id.cw4_yp_c);
            editSL4 = (EditText) view.findViewById(R.id.cw4_sl);

            if (flag.equals("1")) {
                textView4Q.setTextColor(getResources().getColor(R.color.white));
                textView4Q.setBackgroundResource(R.drawable.luse_s);
                textView4C.setTextColor(getResources().getColor(R.color.lu));
                textView4C.setBackgroundResource(R.drawable.luse);

                petrol_cap_4 = editSL4.getText().toString().trim();
                diesel_cap_4 = "";
                cw4 = false;
            } else if (flag.equals("2")) {
                textView4C.setTextColor(getResources().getColor(R.color.white));
                textView4C.setBackgroundResource(R.drawable.luse_s);
                textView4Q.setTextColor(getResources().getColor(R.color.lu));
                textView4Q.setBackgroundResource(R.drawable.luse);

                diesel_cap_4 = editSL4.getText().toString().trim();
                petrol_cap_4 = "";
                cw4 = true;
            }

            cw5_layout.setVisibility(View.GONE);


            ((TextView) view.findViewById(R.id.cw5_sl)).setText("");
            petrol_cap_5 = "";
            diesel_cap_5 = "";
        } else if (i == 4) {
            // Position 4: all five cabins are shown and captured, so nothing is hidden.
            cw1_layout.setVisibility(View.VISIBLE);

            TextView textView1Q = (TextView) view.findViewById(R.id.cw1_yp_q);
            TextView textView1C = (TextView) view.findViewById(R.id.cw1_yp_c);
            editSL = (EditText) view.findViewById(R.id.cw1_sl);


            if (flag.equals("1")) {
                textView1Q.setTextColor(getResources().getColor(R.color.white));
                textView1Q.setBackgroundResource(R.drawable.luse_s);
                textView1C.setTextColor(getResources().getColor(R.color.lu));
                textView1C.setBackgroundResource(R.drawable.luse);

                petrol_cap_1 = editSL.getText().toString().trim();
                diesel_cap_1 = "";
                cw1 = false;
            } else if (flag.equals("2")) {
                textView1C.setTextColor(getResources().getColor(R.color.white));
                textView1C.setBackgroundResource(R.drawable.luse_s);
                textView1Q.setTextColor(getResources().getColor(R.color.lu));
                textView1Q.setBackgroundResource(R.drawable.luse);

                diesel_cap_1 = editSL.getText().toString().trim();
                petrol_cap_1 = "";
                cw1 = true;
            }

            cw2_layout.setVisibility(View.VISIBLE);

            TextView textView2Q = (TextView) view.findViewById(R.id.cw2_yp_q);
            TextView textView2C = (TextView) view.findViewById(R.id.cw2_yp_c);
            editSL2 = (EditText) view.findViewById(R.id.cw2_sl);

            if (flag.equals("1")) {
                textView2Q.setTextColor(getResources().getColor(R.color.white));
                textView2Q.setBackgroundResource(R.drawable.luse_s);
                textView2C.setTextColor(getResources().getColor(R.color.lu));
                textView2C.setBackgroundResource(R.drawable.luse);

                petrol_cap_2 = editSL2.getText().toString().trim();
                diesel_cap_2 = "";
                cw2 = false;
            } else if (flag.equals("2")) {
                textView2C.setTextColor(getResources().getColor(R.color.white));
                textView2C.setBackgroundResource(R.drawable.luse_s);
                textView2Q.setTextColor(getResources().getColor(R.color.lu));
                textView2Q.setBackgroundResource(R.drawable.luse);

                diesel_cap_2 = editSL2.getText().toString().trim();
                petrol_cap_2 = "";
                cw2 = true;
            }


            cw3_layout.setVisibility(View.VISIBLE);

            TextView textView3Q = (TextView) view.findViewById(R.id.cw3_yp_q);
            TextView textView3C = (TextView) view.findViewById(R.id.cw3_yp_c);
            editSL3 = (EditText) view.findViewById(R.id.cw3_sl);

            if (flag.equals("1")) {
                textView3Q.setTextColor(getResources().getColor(R.color.white));
                textView3Q.setBackgroundResource(R.drawable.luse_s);
                textView3C.setTextColor(getResources().getColor(R.color.lu));
                textView3C.setBackgroundResource(R.drawable.luse);

                petrol_cap_3 = editSL3.getText().toString().trim();
                diesel_cap_3 = "";
                cw3 = false;
            } else if (flag.equals("2")) {
                textView3C.setTextColor(getResources().getColor(R.color.white));
                textView3C.setBackgroundResource(R.drawable.luse_s);
                textView3Q.setTextColor(getResources().getColor(R.color.lu));
                textView3Q.setBackgroundResource(R.drawable.luse);

                diesel_cap_3 = editSL3.getText().toString().trim();
                petrol_cap_3 = "";
                cw3 = true;
            }

            cw4_layout.setVisibility(View.VISIBLE);

            TextView textView4Q = (TextView) view.findViewById(R.id.cw4_yp_q);
            TextView textView4C = (TextView) view.findViewById(R.id.cw4_yp_c);
            editSL4 = (EditText) view.findViewById(R.id.cw4_sl);

            if (flag.equals("1")) {
                textView4Q.setTextColor(getResources().getColor(R.color.white));
                textView4Q.setBackgroundResource(R.drawable.luse_s);
                textView4C.setTextColor(getResources().getColor(R.color.lu));
                textView4C.setBackgroundResource(R.drawable.luse);

                petrol_cap_4 = editSL4.getText().toString().trim();
                diesel_cap_4 = "";
                cw4 = false;
            } else if (flag.equals("2")) {
                textView4C.setTextColor(getResources().getColor(R.color.white));
                textView4C.setBackgroundResource(R.drawable.luse_s);
                textView4Q.setTextColor(getResources().getColor(R.color.lu));
                textView4Q.setBackgroundResource(R.drawable.luse);

                diesel_cap_4 = editSL4.getText().toString().trim();
                petrol_cap_4 = "";
                cw4 = true;
            }

            cw5_layout.setVisibility(View.VISIBLE);

            TextView textView5Q = (TextView) view.findViewById(R.id.cw5_yp_q);
            TextView textView5C = (TextView) view.findViewById(R.id.cw5_yp_c);
            editSL5 = (EditText) view.findViewById(R.id.cw5_sl);

            if (flag.equals("1")) {
                textView5Q.setTextColor(getResources().getColor(R.color.white));
                textView5Q.setBackgroundResource(R.drawable.luse_s);
                textView5C.setTextColor(getResources().getColor(R.color.lu));
                textView5C.setBackgroundResource(R.drawable.luse);

                petrol_cap_5 = editSL5.getText().toString().trim();
                diesel_cap_5 = "";
                cw5 = false;
            } else if (flag.equals("2")) {
                textView5C.setTextColor(getResources().getColor(R.color.white));
                textView5C.setBackgroundResource(R.drawable.luse_s);
                textView5Q.setTextColor(getResources().getColor(R.color.lu));
                textView5Q.setBackgroundResource(R.drawable.luse);

                diesel_cap_5 = editSL5.getText().toString().trim();
                petrol_cap_5 = "";
                cw5 = true;
            }
        } else {
            // Fallback for any other position: all cabins are hidden and every input and capacity
            // field is cleared.
            cw1_layout.setVisibility(View.GONE);
            cw2_layout.setVisibility(View.GONE);
            cw3_layout.setVisibility(View.GONE);
            cw4_layout.setVisibility(View.GONE);
            cw5_layout.setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.cw1_sl)).setText("");
            ((TextView) view.findViewById(R.id.cw2_sl)).setText("");
            ((TextView) view.findViewById(R.id.cw3_sl)).setText("");
            ((TextView) view.findViewById(R.id.cw4_sl)).setText("");
            ((TextView) view.findViewById(R.id.cw5_sl)).setText("");

            petrol_cap_1 = "";
            petrol_cap_2 = "";
            petrol_cap_3 = "";
            petrol_cap_4 = "";
            petrol_cap_5 = "";
            diesel_cap_1 = "";
            diesel_cap_2 = "";
            diesel_cap_3 = "";
            diesel_cap_4 = "";
            diesel_cap_5 = "";
        }

    }

    /**
     * Tanker-type grid with the same single-choice pattern storing tankerType. Unlike the other
     * grids it always uses three columns, so its options wrap onto several rows.
     */
    private void initRecyclerViewDS(final List<CarForm.DataBean.TankerTypeListBean> data) {
        final DsAdapter mAdatper = new DsAdapter(this, R.layout.item_btn, data);
        mRecyclerViewDS.setHasFixedSize(true);
        mRecyclerViewDS.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewDS.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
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
            public void onClick(final View v) {
                finish();
            }
        });
    }


    /**
     * Delegates removal of one driver to the server call; the local list changes only when that
     * call succeeds and the list is reloaded.
     */
    public void refresh(JiaShiYuan jiaShiYuan) {
        requestGLJSYForDelete(jiaShiYuan);
    }


    /**
     * Removes one driver's association by sending the current plate, that single driver and type
     * jcType. The plate in the input must pass validation first. On status "200" the related
     * screens refresh and the driver list is reloaded from the saved car's plate, or from the
     * typed plate when no car was passed in.
     */
    private void requestGLJSYForDelete(final JiaShiYuan jiaShiYuan) {
        if (jiaShiYuan == null) {
            return;
        }
        HashMap<String, Object> mHashMap = new HashMap<>();

        final String plate_number = editCPH.getText().toString().trim();
        if (TextUtils.isEmpty(plate_number) || !Validation.isChePaiHao(plate_number)) {
            ToastUtils.show(this, "车牌号不正确");
            return;
        }


        mHashMap.put("plate_number", plate_number);


        // Empties the shared array so the payload carries only this one driver, never drivers left
        // over from an earlier save.
        while (array.length() > 0) {
            array.remove(0);
        }
        toJsonArray(jiaShiYuan.getDriver_id(), jiaShiYuan.getDriver_default());
        mHashMap.put("drivers", array.toString());


        mHashMap.put("type", jcType);

        okHttpHelper.post(Contants.API.CARGLJSY, mHashMap, new SpotsCallback<BaseBean<Object>>(GuanLianJiaShiYuanActivity1.this) {
            @Override
            public void onSuccess(String response, BaseBean<Object> jiaShiYuanBaseBean) throws IOException {

                // Only status "200" refreshes the dependent screens and reloads the list. Other
                // statuses show nothing here, and the list stays as it was.
                if (jiaShiYuanBaseBean.getStatus().getCode().equals("200")) {
                    if (SHApplication.getInstance().mShehuiGuanLianCarFragment != null) {
                        SHApplication.getInstance().mShehuiGuanLianCarFragment.refresh();
                    }
                    if (SHApplication.getInstance().mYunshuGuanLianLtdFragment != null) {
                        SHApplication.getInstance().mYunshuGuanLianLtdFragment.refresh();
                    }

                    ToastUtils.show(GuanLianJiaShiYuanActivity1.this, jiaShiYuanBaseBean.getStatus().getMessage());
                    // Reloads using the car's plate in edit mode, or the typed plate for a new
                    // vehicle.
                    requestData(car != null ? car.getPlate_number() : plate_number);
                }

            }
        });


    }


    /**
     * Request code GLCAR matches the driver picker started from the footer. The returned "idcard"
     * extra is the chosen driver.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data1) {
        super.onActivityResult(requestCode, resultCode, data1);
        if (requestCode == ActivitySign.Result.GLCAR && resultCode == RESULT_OK) {
            // This local flag shadows the delivery-type field of the same name. It only records
            // whether the picked driver is already in the list.
            boolean flag = false;
            JiaShiYuan jiaShiYuan = (JiaShiYuan) data1.getExtras().getSerializable("idcard");

            // Duplicates are detected by driver id. A driver already listed is not added again,
            // though the list is still rebuilt.
            for (JiaShiYuan jiaShiYuan1 : data) {
                if (jiaShiYuan.getDriver_id().equals(jiaShiYuan1.getDriver_id())) {
                    flag = true;
                }
            }

            if (!flag) {
                data.add(jiaShiYuan);
            }
            initListView(data);
        }
    }

    /**
     * Validates the form in a fixed order: drivers present, a default driver, the plate, each
     * option choice, tonnage, owner name, then each visible cabin. The first failure shows its
     * message and stops. It then builds the car JSON and passes it with any picked photos to
     * request1.
     */
    private void requestAddCar() {
        if (data == null || data.size() <= 0) {
            ToastUtils.show(this, "必须关联驾驶员");
            return;
        }
        // At least one linked driver must carry driver_default "1".
        if (!checkMRJSY()) {
            ToastUtils.show(this, "必须选择一个默认驾驶员");
            return;
        }
        String plate_number = editCPH.getText().toString().trim();

        if (TextUtils.isEmpty(plate_number) || !Validation.isChePaiHao(plate_number)) {
            ToastUtils.show(this, "车牌号不正确");
            return;
        }
        if (TextUtils.isEmpty(loading_mode)) {
            ToastUtils.show(this, "请选择上下装");
            return;
        }
        if (TextUtils.isEmpty(hasPump)) {
            ToastUtils.show(this, "请选择是否带泵");
            return;
        }
        if (TextUtils.isEmpty(deliveryFlag)) {
            ToastUtils.show(this, "请选择运输介质");
            return;
        }
        if (TextUtils.isEmpty(cabinCount)) {
            ToastUtils.show(this, "请选择仓位数");
            return;
        }
        if (TextUtils.isEmpty(tankerType)) {
            ToastUtils.show(this, "请选择车型");
            return;
        }

        String Tonnage = editDS.getText().toString().trim();
        if (TextUtils.isEmpty(editDS.getText().toString().trim())) {
            ToastUtils.show(this, "请填写吨位");
            return;
        }

        String Ownername = editYHMC.getText().toString().trim();
        if (TextUtils.isEmpty(editYHMC.getText().toString().trim())) {
            ToastUtils.show(this, "请填写业户名称");
            return;
        }

        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("type", type);
        if (SHApplication.getInstance().getUser_2() != null) {
            mHashMap.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }

        // Reads each cabin's current text into either the diesel or the petrol field according to
        // its cw flag and empties the other one. For example, cw2=true with input "10" gives
        // diesel_cap_2="10" and petrol_cap_2="".
        if (cw1) {
            diesel_cap_1 = editSL.getText().toString().trim();
            petrol_cap_1 = "";
        } else {
            petrol_cap_1 = editSL.getText().toString().trim();
            diesel_cap_1 = "";
        }

        if (cw2) {
            diesel_cap_2 = editSL2 != null ? editSL2.getText().toString().trim() : "";
            petrol_cap_2 = "";
        } else {
            petrol_cap_2 = editSL2 != null ? editSL2.getText().toString().trim() : "";
            diesel_cap_2 = "";
        }

        if (cw3) {
            diesel_cap_3 = editSL3 != null ? editSL3.getText().toString().trim() : "";
            petrol_cap_3 = "";
        } else {
            petrol_cap_3 = editSL3 != null ? editSL3.getText().toString().trim() : "";
            diesel_cap_3 = "";
        }

        if (cw4) {
            diesel_cap_4 = editSL4 != null ? editSL4.getText().toString().trim() : "";
            petrol_cap_4 = "";
        } else {
            petrol_cap_4 = editSL4 != null ? editSL4.getText().toString().trim() : "";
            diesel_cap_4 = "";

        }

        if (cw5) {
            diesel_cap_5 = editSL5 != null ? editSL5.getText().toString().trim() : "";
            petrol_cap_5 = "";
        } else {
            petrol_cap_5 = editSL5 != null ? editSL5.getText().toString().trim() : "";
            diesel_cap_5 = "";
        }

        // Only visible cabins must be non-empty; hidden cabins were already blanked by initCW or
        // the delivery-type reset.
        if (cw1_layout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(editSL.getText().toString().trim())) {
                ToastUtils.show(GuanLianJiaShiYuanActivity1.this, "仓位一不能为空");
                return;
            }
        }
        if (cw2_layout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(editSL2.getText().toString().trim())) {
                ToastUtils.show(GuanLianJiaShiYuanActivity1.this, "仓位二不能为空");
                return;
            }
        }

        if (cw3_layout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(editSL3.getText().toString().trim())) {
                ToastUtils.show(GuanLianJiaShiYuanActivity1.this, "仓位三不能为空");
                return;
            }
        }

        if (cw4_layout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(editSL4.getText().toString().trim())) {
                ToastUtils.show(GuanLianJiaShiYuanActivity1.this, "仓位四不能为空");
                return;
            }
        }
        if (cw5_layout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(editSL5.getText().toString().trim())) {
                ToastUtils.show(GuanLianJiaShiYuanActivity1.this, "仓位五不能为空");
                return;
            }
        }




        // The car fields are positional constructor arguments, so their order must match
        // NewZiTiCar's constructor; the three empty strings are passed in their fixed slots.
        NewZiTiCar carJson = null;
        carJson = new NewZiTiCar(belongFlag, plate_number, hasPump, cabinCount, tankerType, "", "", "",
                petrol_cap_1, petrol_cap_2, petrol_cap_3, petrol_cap_4, petrol_cap_5,
                diesel_cap_1, diesel_cap_2, diesel_cap_3, diesel_cap_4, diesel_cap_5,
                loading_mode, deliveryFlag, Tonnage, Ownername);
        carJson.setVice_plate_number(fu_car_cph.getText().toString());

        // This local string shadows the driver-list field; it holds the serialized car sent as the
        // "data" body part.
        String data = JSONUtil.toJSON(carJson);

        // data7 is null when no photo was picked in this session, and request1 then sends an empty
        // road_transport_img.
        request1(Contants.API.ADDJICHUCAR, data, data7);

    }


    /**
     * Appends one {driver_default, driver_id} object to the shared array. Callers must empty the
     * array first, because nothing here removes earlier entries.
     */
    private void toJsonArray(String id, String defaultValue) {

        JSONObject object = new JSONObject();
        try {
            object.put("driver_default", defaultValue);
            object.put("driver_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        array.put(object);

    }

    /**
     * Returns true as soon as any linked driver has driver_default "1"; an empty list returns
     * false.
     */
    private boolean checkMRJSY() {

        for (JiaShiYuan jiaShiYuan : data) {
            if (jiaShiYuan.getDriver_default().equals("1")) {
                return true;
            }
        }

        return false;
    }


    /**
     * Opens the gallery with camera, square crop, rotation and preview enabled and a limit of one
     * selected image; the result arrives in mOnHanlderResultCallback7.
     */
    private void openGalleryMuti77() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback7);
    }

    private static final int REQUEST_CODE_GALLERY = 10000;
    /**
     * Compressed paths of the picked photos; null until a pick succeeds, and replaced by each new
     * successful pick.
     */
    private List<String> data7;
    private RecyclerView mRecyclerViewDLYSZ;
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback7 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            // A fresh list on each success, so a new pick replaces the earlier photo rather than
            // adding to it.
            data7 = new ArrayList<>();
            ysImage7(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failed or cancelled pick only shows the library's message; data7 and the shown
            // image are left unchanged.
            Toast.makeText(GuanLianJiaShiYuanActivity1.this, errorMsg, Toast.LENGTH_SHORT).show();
        }


        // Marks that a new photo was chosen, hides the stored image, compresses each picked file
        // and shows the compressed paths in the photo grid.
        private void ysImage7(List<PhotoInfo> resultList) {

            flag1 = "1";
            image1.setVisibility(View.GONE);

            for (int i = 0; i < resultList.size(); i++) {
                String photoPath = resultList.get(i).getPhotoPath();

                photoPath = BitMapUtils.zoomBitMapFromPath(GuanLianJiaShiYuanActivity1.this, photoPath);
                data7.add(photoPath);

                LogU.e(TAG, "压缩之后的图片路径" + photoPath);
            }
            initRecyclerView7(data7);
        }
    };
    private ImageView addTP;
    private ImageView image1;
    private String image1Str;

    /**
     * Shows the picked photos in one row, with the span count equal to the number of photos.
     */
    private void initRecyclerView7(List<String> data) {
        ImgAdapter adapter = new ImgAdapter(this, R.layout.item_use_fk, data);
        mRecyclerViewDLYSZ.setHasFixedSize(true);
        mRecyclerViewDLYSZ.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewDLYSZ.setAdapter(adapter);

    }

    /**
     * Sends the save as a signed multipart request. Content-MD5 is the MD5 of the JSON of a map
     * holding only the data part. The string to sign joins the date, content-md5 and authorization
     * lines in that order, matching the header list named in Proxy-Authorization. Changing either
     * the lines or that list without the other breaks the match.
     */
    private void request1(String url, String ModelJSON, List<String> list) {
        // The progress dialog opened here is closed in onFinished.
        showDialog();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("data", ModelJSON);
        String ContentMd5 = MD5Util.getMD5String(JSONUtil.toJSON(hashMap));

        String dateFormat = CalendarUtils.getGLDate();
        String Authorization = "Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String signStrReplace = HMACTest.stringToSign("date: " + dateFormat + "\ncontent-md5: " + ContentMd5 + "\nauthorization: " + Authorization);
        String giaocz = "hmac username=\"HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + signStrReplace + "\"";
        final RequestParams pRequest = new RequestParams(url);
        pRequest.setMultipart(true);
        pRequest.addHeader("Authorization", Authorization);
        pRequest.addHeader("Proxy-Authorization", giaocz);
        pRequest.addHeader("Content-MD5", ContentMd5);
        pRequest.addHeader("Date", dateFormat);
        pRequest.addBodyParameter("data", ModelJSON);
        if (SHApplication.getInstance().getUser_2() != null) {
            pRequest.addBodyParameter("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        // The type body part is always "1" here, whichever mode the screen is in.
        pRequest.addBodyParameter("type", "1");
        // Rebuilds the drivers payload from scratch with every linked driver; driverId and
        // driverDefault are left holding the last driver's values.
        while (array.length() > 0) {
            array.remove(0);
        }
        for (JiaShiYuan jiaShiYuan : data) {
            driverId = jiaShiYuan.getDriver_id();
            driverDefault = jiaShiYuan.getDriver_default();
            toJsonArray(driverId, driverDefault);
        }


        pRequest.addBodyParameter("drivers", array.toString());

        // Each picked photo is added as a file under the same road_transport_img part name; with
        // no pick, an empty string is sent under that name instead.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i));
                pRequest.addBodyParameter("road_transport_img", file);
            }
        } else {
            pRequest.addBodyParameter("road_transport_img", "");
        }


        x.http().post(pRequest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogU.e(TAG, response);
                BaseBean<Object> baseBean = (BaseBean<Object>) JSONUtil.fromJson(response, new TypeToken<BaseBean<Object>>() {
                }.getType());
                // Status "200" refreshes any registered screens that are present, shows the server
                // message, logs an analytics event, posts SaveCarEvent and closes this screen.
                // Status "6241" shows nothing, and every other status shows the server message and
                // keeps the form open.
                if (baseBean.getStatus().getCode().equals("200")) {
                    if (SHApplication.getInstance().mAddJiChuCarActivity != null) {
                        SHApplication.getInstance().mAddJiChuCarActivity.refresh();
                    }
                    if (SHApplication.getInstance().mShehuiGuanLianCarFragment != null) {
                        SHApplication.getInstance().mShehuiGuanLianCarFragment.refresh();
                    }
                    if (SHApplication.getInstance().mYunshuGuanLianLtdFragment != null) {

                        SHApplication.getInstance().mYunshuGuanLianLtdFragment.refresh();
                    }

                    ToastUtils.show(GuanLianJiaShiYuanActivity1.this, baseBean.getStatus().getMessage());
                    MobclickAgent.onEventObject(GuanLianJiaShiYuanActivity1.this, "edit_ziti_car", null);
                    EventBus.getDefault().post(new SaveCarEvent());
                    finish();
                } else if (!baseBean.getStatus().getCode().equals("6241")) {
                    ToastUtils.show(GuanLianJiaShiYuanActivity1.this, baseBean.getStatus().getMessage());
                }
            }

            // Transport or parsing failures show a generic save-failed message; the form stays
            // open for another try.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                ToastUtils.show(GuanLianJiaShiYuanActivity1.this, "保存失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            // The progress dialog opened in request1 is dismissed here because onFinished runs
            // after success, error and cancel alike. onError prints the stack trace and shows a
            // failure message.
            @Override
            public void onFinished() {
                dismissDialog();
            }


        });

    }
}
