/*
 * Runs a screen titled for adding a delivery vehicle, in one of two modes. With no JiChuCar under
 * "car" in the launching intent it starts empty; with one, it pre-selects that car's values and
 * loads its linked drivers from GLJSY. Linked drivers fill a ListView whose footer, inflated once
 * in initListView, holds the rest of the form; inflating it requests NEWCARFORM, whose option
 * lists become single-choice button grids that each write an item_id into a field. Picking a
 * transport medium and then a cabin count reveals up to five cabin rows through initCW.
 * requestAddCar validates every field in order, serialises a NewZiTiCar, and request1 posts it as
 * a signed multipart request with drivers and pictures.
 */
package com.ixbero.shihua.activity.pcenter.car;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.NewImgChaKanActivity;
import com.ixbero.shihua.activity.pcenter.jiandang.XinXiTJOKActivity;
import com.ixbero.shihua.activity.wait.jiashiyuan.JiaShiYuanGuanLiActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.CarTypeAdapter;
import com.ixbero.shihua.adapter.DbAdapter;
import com.ixbero.shihua.adapter.DsAdapter;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.adapter.ManageTypeAdapter;
import com.ixbero.shihua.adapter.NewAddPeiSongCarAdapter;
import com.ixbero.shihua.adapter.ScAdapter;
import com.ixbero.shihua.adapter.SzxzAdapter;
import com.ixbero.shihua.adapter.YSJZAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.CarForm;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.bean.JiaShiYuan;
import com.ixbero.shihua.bean.NewZiTiCar;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Fills the BaseActivity hooks initLayout, initView, initData and initListener. Form state lives
 * in fields that grid click listeners, gallery callbacks and dialogs write and that requestAddCar
 * and request1 later read.
 */
public class NewAddPeiSongCarActivity extends BaseActivity {
    public static final String TAG = "NewAddPeiSongCarActivity";

    /**
     * Footer view holding the whole vehicle form; null until the first initListView call, and that
     * null check decides whether the footer is built and the form options requested.
     */
    private View view;

    @ViewInject(R.id.ac_guanlianjiashiyuan_lv)
    private ListView listView;
    @ViewInject(R.id.ac_guanlianjiashiyuan_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_select_carType_rl)
    private RelativeLayout layoutSelectCarType;
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutSelectCYS;
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textCYS;

    /**
     * Overwritten in initData from the "belong_flag" intent extra in both modes, then by the
     * category grid; initCar uses it to pre-select the matching category option.
     */
    private String belongFlag = "1";
    /**
     * Non-null only when an existing car was passed in; it supplies the plate and the values that
     * initCar pre-selects.
     */
    private JiChuCar car;
    /**
     * 0 for a new car, 1 for an existing one; sent as the "type" body parameter, and 1 also locks
     * the plate field and triggers initCar.
     */
    private int type = 0;

    /**
     * The option lists below start empty and are replaced wholesale by the NEWCARFORM response
     * before their grids are built.
     */
    private List<CarForm.DataBean.BelongFlagListBean> flagListData = new ArrayList<>();
    private List<CarForm.DataBean.PumpListBean> pumpListData = new ArrayList<>();
    private List<CarForm.DataBean.CabinCountListBean> cabinCountListData = new ArrayList<>();
    private List<CarForm.DataBean.TankerTypeListBean> tankerTypeListData = new ArrayList<>();
    /**
     * Replaced by the chosen car type's company_list in showCarTypeList1 and may become null; the
     * carrier dialog indexes it by the tapped position.
     */
    private List<CarForm.DataBean.BelongFlagListBean.CompanyListBean> companyListData = new ArrayList<>();
    private List<CarForm.DataBean.DeliveryOilTypeListBean> deliveryOilTypeListData = new ArrayList<>();
    /**
     * Linked drivers, shared by the list adapter, refresh, onActivityResult, checkMRJSY and both
     * places that rebuild the drivers JSON.
     */
    private List<JiaShiYuan> data = new ArrayList<>();
    /**
     * Scratch values written on each pass of the driver loops before toJsonArray is called.
     */
    private String driverId;
    private String driverDefault;
    /**
     * In edit mode these three start from the passed car; afterwards the pump, cabin-count and
     * tanker grids overwrite them, and clearSC sets cabinCount back to null.
     */
    private String hasPump;
    private String cabinCount;
    private String tankerType;
    private String jsyType = "1";

    private List<CarForm.DataBean.LoadingModeListBean> loadingModeListBeenData = new ArrayList<>();
    /**
     * item_id of the chosen transport medium; "" means none chosen yet, which blocks the
     * cabin-count grid, and "1" or "2" decides how initCW styles and files each cabin row.
     */
    private String flag = "";
    /**
     * Same item_id as flag, kept separately for the submit check that a medium was chosen.
     */
    private String deliveryFlag;
    private String loading_mode;
    @ViewInject(R.id.ac_select_carType)
    private TextView textCarType;
    /**
     * Company id of the chosen carrier; reset to "" whenever a car type is picked, so submit fails
     * until a carrier is chosen again or auto-filled.
     */
    private String chengyunshangID1 = "";
    /**
     * Assigned from the same getter as flagListData; it supplies the names and company lists for
     * the car type dialog.
     */
    private List<CarForm.DataBean.BelongFlagListBean> belongFlagListBeen = new ArrayList<>();
    /**
     * item_id chosen in the car type dialog; while "" both the carrier dialog and submit refuse to
     * proceed.
     */
    private String carType = "";

    /**
     * Management type item_id; the value "1" shows the commitment-picture section and makes a
     * commitment picture required at submit.
     */
    String manage_type = "";
    private List<CarForm.DataBean.ManageTypeListBean> manageTypeListBeans = new ArrayList<>();

    /**
     * Cabin rows one to five; their visibility, set in initCW, decides which capacity fields
     * requestAddCar demands.
     */
    View cw1_layout;
    View cw2_layout;
    View cw3_layout;
    View cw4_layout;
    View cw5_layout;
    private EditText editCPH;
    private EditText editDS;
    private EditText editYHMC;
    private RecyclerView mRecyclerViewSZXZ;
    private RecyclerView mRecyclerViewType;
    private RecyclerView mRecyclerViewDB;
    private RecyclerView mRecyclerViewYSJZ;
    private RecyclerView mRecyclerViewSC;
    private RecyclerView mRecyclerViewDS;
    private RecyclerView mRecyclerViewDLYSZ;

    /**
     * Per-row medium marker: true after initCW saw flag "2" and false after flag "1"; at submit it
     * sends that row's text to diesel_cap_N when true and petrol_cap_N when false.
     */
    private boolean cw1;
    private boolean cw2;
    private boolean cw3;
    private boolean cw4;
    private boolean cw5;
    /**
     * Shared by both gallery pickers; the two are told apart by the callback object passed in, not
     * by this code.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;

    /**
     * Paths returned after resizing the picked images: data7 for the road-transport picture,
     * required at submit, and data8 for the commitment picture; both are null until a pick
     * succeeds.
     */
    private List<String> data7;
    private List<String> data8;

    private ImageView image2;
    /**
     * Passed as "img" to NewImgChaKanActivity, and when non-empty it lets submit skip the
     * commitment-picture requirement for manage type "1".
     */
    private String image2Str;
    private ImageView addCLH;

    /**
     * Commitment-picture picker result: each success starts a fresh data8, so a new pick replaces
     * the earlier one rather than adding to it.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback8 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            data8 = new ArrayList<>();
            ysImage8(resultList);
        }

        private void ysImage8(List<PhotoInfo> resultList) {
            // The preview image is hidden so the picked pictures shown in clh_rc take its place.
            image2.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                // The path returned here, not the original photo path, is what gets listed and
                // later uploaded.
                String newPathAuto = BitMapUtils.zoomBitMapFromPath(NewAddPeiSongCarActivity.this, path);
                data8.add(newPathAuto);
                LogU.e(TAG, "压缩之后的图片路径" + newPathAuto);
            }
            initRecyclerView8(data8);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(NewAddPeiSongCarActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Reused for every drivers payload; it is emptied before each rebuild so repeated submits do
     * not duplicate drivers.
     */
    private JSONArray array = new JSONArray();

    /**
     * Road-transport picture picker result; like the commitment callback it replaces data7 on each
     * success and shows the paths in mRecyclerViewDLYSZ.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback7 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            data7 = new ArrayList<>();
            ysImage7(resultList);
        }

        private void ysImage7(List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String newPathAuto = BitMapUtils.zoomBitMapFromPath(NewAddPeiSongCarActivity.this, path);
                data7.add(newPathAuto);
                LogU.e(TAG, "压缩之后的图片路径" + newPathAuto);
            }
            initRecyclerView7(data7);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(NewAddPeiSongCarActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        //设置软键盘模式
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The injected views, including listView and mCustomTitle, come from this layout, so it
        // has to be set before any of them are used.
        setContentView(R.layout.activity_new_add_peisong_car);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mCustomTitle is an injected view and must be bound before this call.
        mCustomTitle.setTitle("增加配送车辆");
        Log.e("NewAddPeiSongCar=", "修改后的增加配送车辆");
    }

    @Override
    protected void initData() {
        // getExtras() is dereferenced directly, so the launching intent must carry extras even
        // when no "car" entry is present.
        car = (JiChuCar) getIntent().getExtras().getSerializable("car");
        if (car != null) {
            // Edit mode: the form footer is only built after the driver request succeeds, because
            // initListView runs from that callback.
            type = 1;
            belongFlag = getIntent().getExtras().getString("belong_flag");
            hasPump = car.getHas_pump();
            cabinCount = car.getCabin_count();
            tankerType = car.getTanker_type();
            // Linked drivers are looked up by plate number.
            requestData(car.getPlate_number());
        } else {
            type = 0;
            belongFlag = getIntent().getExtras().getString("belong_flag");
            // New mode builds the form immediately with an empty driver list.
            initListView(data);
        }
    }

    /**
     * Posts the plate number to GLJSY and inserts the returned drivers at index 0, ahead of any
     * already in data, before rebuilding the list.
     */
    private void requestData(String plate_number) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("plate_number", plate_number);
        okHttpHelper.post(Contants.API.GLJSY, params, new SpotsCallback<BaseBean<JiaShiYuan>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<JiaShiYuan> baseBean) throws IOException {
                data.addAll(0, baseBean.getData());
                initListView(data);
            }
        });
    }

    /**
     * Creates a new adapter on every call so list changes show up; the footer and its listeners
     * are created only on the first call, when view is still null.
     */
    private void initListView(List<JiaShiYuan> datas) {
        NewAddPeiSongCarAdapter adapter = new NewAddPeiSongCarAdapter(this, datas, R.layout.item_addcar);
        if (view == null) {
            // 车辆其他基本信息
            view = View.inflate(this, R.layout.item_item_car1, null);
            // Grid and field references are resolved inside the footer, not the activity layout,
            // because they live in the inflated item_item_car1 view.
            mRecyclerViewSZXZ = (RecyclerView) view.findViewById(R.id.ac_addcar_sxz);
            mRecyclerViewType = (RecyclerView) view.findViewById(R.id.ac_addcar_type);
            mRecyclerViewDB = (RecyclerView) view.findViewById(R.id.ac_addcar_db);
            mRecyclerViewYSJZ = (RecyclerView) view.findViewById(R.id.ac_addcar_yunshujiezhi);
            mRecyclerViewSC = (RecyclerView) view.findViewById(R.id.ac_addcar_sc);
            mRecyclerViewDS = (RecyclerView) view.findViewById(R.id.ac_addcar_ds);
            mRecyclerViewDLYSZ = (RecyclerView) view.findViewById(R.id.ac_use_fk_recycleview0);
            // Opens the single-picture picker for the road-transport picture, whose result lands
            // in data7.
            view.findViewById(R.id.ac_use_fk_add0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGalleryMuti77();
                }
            });
            editDS = (EditText) view.findViewById(R.id.ac_add_car_dunshu);//吨数
            editYHMC = (EditText) view.findViewById(R.id.ac_add_car_yehumingcheng);//业户名称
            cw1_layout = view.findViewById(R.id.cw1);
            cw2_layout = view.findViewById(R.id.cw2);
            cw3_layout = view.findViewById(R.id.cw3);
            cw4_layout = view.findViewById(R.id.cw4);
            cw5_layout = view.findViewById(R.id.cw5);

            // Management type grid, vice plate field and commitment-picture section; clh_layout
            // visibility follows manage_type.
            manager_type_rc = (RecyclerView) view.findViewById(R.id.manager_type_rc);
            fu_car_cph = (EditText) view.findViewById(R.id.fu_car_cph);
            clh_layout = view.findViewById(R.id.clh_layout);
            clh_rc = (RecyclerView) view.findViewById(R.id.clh_rc);

            // Opens the picker for the commitment picture, whose result lands in data8.
            addCLH = (ImageView) view.findViewById(R.id.add_clh);
            addCLH.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openGalleryMutiCNH();
                }
            });

            image2 = (ImageView) view.findViewById(R.id.show_image2);
            image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewAddPeiSongCarActivity.this, NewImgChaKanActivity.class);
                    intent.putExtra("img", image2Str);
                    startActivity(intent);
                }
            });
            editCPH = (EditText) view.findViewById(R.id.ac_add_car_cph);
            // An existing car keeps its plate, so the field cannot take touch focus.
            if (type == 1) {
                editCPH.setFocusableInTouchMode(false);
                editCPH.clearFocus();
            }
            if (car != null) {
                editCPH.setText(car.getPlate_number());
            }
            view.findViewById(R.id.ac_addcar_gl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Caps linked drivers at five: with five already in data the picker is not
                    // opened and a toast explains the limit.
                    if (data.size() >= 5) {
                        ToastUtils.show(NewAddPeiSongCarActivity.this, "一次最多只能关联5个驾驶员");
                        return;
                    }
                    Intent intent = new Intent(NewAddPeiSongCarActivity.this, JiaShiYuanGuanLiActivity.class);
                    // The picked driver comes back through onActivityResult under request code
                    // GLCAR.
                    startActivityForResult(intent, ActivitySign.Result.GLCAR);
                }
            });
            view.findViewById(R.id.ac_add_car_ok).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    requestAddCar();
                }
            });
            // The footer is added before setAdapter, the order ListView requires on older Android
            // versions.
            listView.addFooterView(view);
            listView.setAdapter(adapter);
            // The form options are requested once, after the footer grids exist for the callback
            // to fill.
            requestCarForm();
        } else {
            listView.setAdapter(adapter);
        }
    }

    /**
     * Loading-mode grid: one column per option so all sit in one row; a tap clears every flag,
     * marks the tapped option and stores its item_id in loading_mode.
     */
    private void initRecyclerViewSZXZ(final List<CarForm.DataBean.LoadingModeListBean> datas) {
        final SzxzAdapter mAdatper = new SzxzAdapter(this, R.layout.item_btn, datas);
        mRecyclerViewSZXZ.setHasFixedSize(true);
        mRecyclerViewSZXZ.setLayoutManager(new GridLayoutManager(this, datas.size()));
        mRecyclerViewSZXZ.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.LoadingModeListBean p : datas) {
                    p.setSelected(false);
                }
                loading_mode = datas.get(position).getItem_id();
                datas.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    private RecyclerView manager_type_rc;
    private EditText fu_car_cph;
    private View clh_layout;
    private RecyclerView clh_rc;

    /**
     * 车辆form表单 回调
     */
    private void requestCarForm() {

        HashMap<String,Object> params = new HashMap<>();
        // manager_id is only sent when a user is stored; otherwise the form is requested without
        // it.
        TokenData.DataBean user = SHApplication.getInstance().getUser_2();
        if(user!=null)
            params.put("manager_id",user.getUser_id());

        okHttpHelper.post(Contants.API.NEWCARFORM, params, new SpotsCallback<CarForm>(this) {

            @Override
            public void onSuccess(String response, CarForm carForm) throws IOException {

                // Every option list is replaced from the response before any grid is built, so
                // grids never show stale lists.
                loadingModeListBeenData = carForm.getData().getLoading_mode_list();

                flagListData = carForm.getData().getBelong_flag_list();

                pumpListData = carForm.getData().getPump_list();

                cabinCountListData = carForm.getData().getCabin_count_list();

                tankerTypeListData = carForm.getData().getTanker_type_list();
                belongFlagListBeen = carForm.getData().getBelong_flag_list();
                deliveryOilTypeListData = carForm.getData().getDelivery_oil_type_list();
                manageTypeListBeans = carForm.getData().getManage_type_list();
                // initCar runs before the grids are created so the selected flags it sets are
                // already in place when each adapter first draws.
                if (type == 1) {
                    initCar();
                }
                initRecyclerViewManageType(manageTypeListBeans);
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
     * Management type grid; its tap sets manage_type and shows clh_layout only for "1".
     */
    private void initRecyclerViewManageType(final List<CarForm.DataBean.ManageTypeListBean> datas) {
        // An empty list returns before the layout manager is created, since GridLayoutManager
        // rejects a span count of zero.
        if (datas.size() == 0) {
            return;
        }
        final ManageTypeAdapter mAdatper = new ManageTypeAdapter(this, R.layout.item_btn, datas);
        manager_type_rc.setHasFixedSize(true);
        manager_type_rc.setLayoutManager(new GridLayoutManager(this, datas.size()));
        manager_type_rc.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.ManageTypeListBean p : datas) {
                    p.setSelected(false);
                }
                datas.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
                manage_type = datas.get(position).getItem_id();
                clh_layout.setVisibility(manage_type.equals("1") ? View.VISIBLE : View.GONE);
            }
        });

    }

    /**
     * One picture at most, with camera, square crop, rotation and preview enabled; results go to
     * the data8 callback.
     */
    private void openGalleryMutiCNH() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)//设置开启相机
                .setEnableCrop(true)//设置开启裁剪功能
                .setEnableRotate(true)//是否支持旋转
                .setCropSquare(true)//是否方形裁剪
                .setEnablePreview(true)//是否开启预览
                .setMutiSelectMaxSize(1)
                .build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback8);
    }

    /**
     * One grid column per picture, so the commitment pictures sit in a single row.
     */
    private void initRecyclerView8(List<String> datas) {
        ImgAdapter adatper = new ImgAdapter(this, R.layout.item_use_fk, datas);
        clh_rc.setHasFixedSize(true);
        clh_rc.setLayoutManager(new GridLayoutManager(this, datas.size()));
        clh_rc.setAdapter(adatper);
    }

    /**
     * 初始化车辆数据
     */
    private void initCar() {
        String has_pump = car.getHas_pump();
        String cabin_count = car.getCabin_count();
        String tanker_type = car.getTanker_type();
        manage_type = car.getManage_type();
        for (CarForm.DataBean.BelongFlagListBean p : flagListData) {
            if (p.getItem_id().equals(belongFlag)) {
                p.setSelected(true);
            }
        }
        // Skipped when the car has no manage type, leaving every management option unselected.
        if (!TextUtils.isEmpty(manage_type)) {
            for (CarForm.DataBean.ManageTypeListBean p : manageTypeListBeans) {
                if (p.getItem_id().equals(manage_type)) {
                    p.setSelected(true);
                }
            }
        }

        for (CarForm.DataBean.PumpListBean p : pumpListData) {
            if (p.getItem_id().equals(has_pump)) {
                p.setSelected(true);
            }
        }
        for (CarForm.DataBean.CabinCountListBean p : cabinCountListData) {
            if (p.getItem_id().equals(cabin_count)) {
                p.setSelected(true);
            }
        }
        for (CarForm.DataBean.TankerTypeListBean p : tankerTypeListData) {
            if (p.getItem_id().equals(tanker_type)) {
                p.setSelected(true);
            }
        }
        // Shows the commitment section only for an existing car whose manage type is "1", matching
        // the rule the grid listener applies.
        clh_layout.setVisibility(!TextUtils.isEmpty(manage_type) && manage_type.equals("1") ? View.VISIBLE : View.GONE);
    }

    /**
     * 车辆分类回调
     */
    private void initRecyclerViewType(final List<CarForm.DataBean.BelongFlagListBean> datas) {
        // Category grid over flagListData; a tap stores the item_id in belongFlag using the same
        // clear-then-select pattern as the other grids.
        final CarTypeAdapter mAdatper = new CarTypeAdapter(this, R.layout.item_btn, datas);
        mRecyclerViewType.setHasFixedSize(true);
        mRecyclerViewType.setLayoutManager(new GridLayoutManager(this, datas.size()));
        mRecyclerViewType.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.BelongFlagListBean p : datas) {
                    p.setSelected(false);
                }
                belongFlag = datas.get(position).getItem_id();
                datas.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    /**
     * 带泵回调
     */
    private void initRecyclerViewDB(final List<CarForm.DataBean.PumpListBean> datas) {
        // Pump grid; a tap stores its item_id in hasPump, which submit requires to be non-empty.
        final DbAdapter mAdatper = new DbAdapter(this, R.layout.item_btn, datas);
        mRecyclerViewDB.setHasFixedSize(true);
        mRecyclerViewDB.setLayoutManager(new GridLayoutManager(this, datas.size()));
        mRecyclerViewDB.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.PumpListBean p : datas) {
                    p.setSelected(false);
                }
                hasPump = datas.get(position).getItem_id();
                datas.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    /**
     * 运输介质回调
     */
    private void initRecyclerViewYSJZ(final List<CarForm.DataBean.DeliveryOilTypeListBean> datas) {
        // Transport medium grid; choosing a different medium discards everything entered for
        // cabins.
        final YSJZAdapter mAdatper = new YSJZAdapter(this, R.layout.item_btn, datas);
        mRecyclerViewYSJZ.setHasFixedSize(true);
        mRecyclerViewYSJZ.setLayoutManager(new GridLayoutManager(this, datas.size()));
        mRecyclerViewYSJZ.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Re-tapping the medium already held in flag returns here, so cabin values already
                // typed survive.
                if (flag == (datas.get(position).getItem_id())) {
                    return;
                }
                flag = datas.get(position).getItem_id();
                for (CarForm.DataBean.DeliveryOilTypeListBean p : datas) {
                    p.setSelected(false);
                }
                deliveryFlag = datas.get(position).getItem_id();
                datas.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
                // Hides the whole cabin section and blanks all ten capacity strings so no value
                // typed under the previous medium is submitted.
                NewAddPeiSongCarActivity.this.view.findViewById(R.id.cw).setVisibility(View.GONE);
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
                // Cabin count has to be chosen again, which re-runs initCW and restyles the rows
                // for the new medium.
                clearSC();
            }
        });
    }


    /**
     * Unselects every cabin-count option, rebuilds that grid so the change shows, and sets
     * cabinCount to null so submit demands a new choice.
     */
    private void clearSC() {
        for (CarForm.DataBean.CabinCountListBean p : cabinCountListData) {
            p.setSelected(false);
        }
        initRecyclerViewSC(cabinCountListData);
        cabinCount = null;

    }


    /**
     * 仓位数回调
     */
    private void initRecyclerViewSC(final List<CarForm.DataBean.CabinCountListBean> datas) {
        // Cabin-count grid; the tapped position, not the item_id, decides how many cabin rows
        // initCW shows.
        final ScAdapter mAdatper = new ScAdapter(this, R.layout.item_btn, datas);
        mRecyclerViewSC.setHasFixedSize(true);
        mRecyclerViewSC.setLayoutManager(new GridLayoutManager(this, datas.size()));
        mRecyclerViewSC.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A cabin count cannot be picked before a transport medium, because initCW needs
                // flag to style and file the rows.
                if (flag.equals("")) {
                    ToastUtils.show(NewAddPeiSongCarActivity.this, "请先选择运输介质！");
                    return;
                }
                for (CarForm.DataBean.CabinCountListBean p : datas) {
                    p.setSelected(false);
                }
                cabinCount = datas.get(position).getItem_id();
                datas.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
                initCW(position);//初始化仓位号
            }
        });
    }

    /**
     * Bound lazily by initCW; editSL2 to editSL5 stay null until a count reaching that row has
     * been chosen, which is why submit null-checks them.
     */
    private EditText editSL;// 仓位一首量；
    private EditText editSL2;//仓位二首量；
    private EditText editSL3;//仓位三首量；
    private EditText editSL4;//仓位四首量；
    private EditText editSL5;//仓位五首量；
    /**
     * Capacity strings sent in NewZiTiCar; for each row exactly one of the petrol and diesel
     * values carries text and the other is "".
     */
    String petrol_cap_1, petrol_cap_2, petrol_cap_3, petrol_cap_4, petrol_cap_5;//汽油舱
    String diesel_cap_1, diesel_cap_2, diesel_cap_3, diesel_cap_4, diesel_cap_5;//柴油舱

    /**
     * 仓位编号
     *
     * @param position
     */
    private void initCW(int position) {
        // The section was hidden when the medium changed; any count choice reveals it again.
        view.findViewById(R.id.cw).setVisibility(View.VISIBLE);
        if (position == 0) {

            cw1_layout.setVisibility(View.VISIBLE);
            TextView cw1_yp_q = (TextView) view.findViewById(R.id.cw1_yp_q);
            TextView cw1_yp_c = (TextView) view.findViewById(R.id.cw1_yp_c);
            editSL = (EditText) view.findViewById(R.id.cw1_sl);
            if (flag.equals("1")) {
                cw1_yp_q.setTextColor(getResources().getColor(R.color.white));
                cw1_yp_q.setBackgroundResource(R.drawable.luse_s);
                cw1_yp_c.setTextColor(getResources().getColor(R.color.lu));

                cw1_yp_c.setBackgroundResource(R.drawable.luse);
                cw1 = false;
                // The text captured here is provisional; requestAddCar reads every shown field
                // again at submit time.
                petrol_cap_1 = editSL.getText().toString().trim();
                diesel_cap_1 = "";
            } else if (flag.equals("2")) {
                cw1_yp_c.setTextColor(getResources().getColor(R.color.white));
                cw1_yp_c.setBackgroundResource(R.drawable.luse_s);
                cw1_yp_q.setTextColor(getResources().getColor(R.color.lu));

                cw1_yp_q.setBackgroundResource(R.drawable.luse);
                diesel_cap_1 = editSL.getText().toString().trim();
                petrol_cap_1 = "";
                cw1 = true;
            }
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
        } else if (position == 1) {
            cw1_layout.setVisibility(View.VISIBLE);
            TextView cw1_yp_q = (TextView) view.findViewById(R.id.cw1_yp_q);
            TextView cw1_yp_c = (TextView) view.findViewById(R.id.cw1_yp_c);
            editSL = (EditText) view.findViewById(R.id.cw1_sl);
            if (flag.equals("1")) {
                cw1_yp_q.setTextColor(getResources().getColor(R.color.white));
                cw1_yp_q.setBackgroundResource(R.drawable.luse_s);
                cw1_yp_c.setTextColor(getResources().getColor(R.color.lu));

                cw1_yp_c.setBackgroundResource(R.drawable.luse);
                petrol_cap_1 = editSL.getText().toString().trim();
                diesel_cap_1 = "";
                cw1 = false;
            } else if (flag.equals("2")) {
                cw1_yp_c.setTextColor(getResources().getColor(R.color.white));
                cw1_yp_c.setBackgroundResource(R.drawable.luse_s);
                cw1_yp_q.setTextColor(getResources().getColor(R.color.lu));

                cw1_yp_q.setBackgroundResource(R.drawable.luse);
                diesel_cap_1 = editSL.getText().toString().trim();
                petrol_cap_1 = "";
                cw1 = true;
            }
            cw2_layout.setVisibility(View.VISIBLE);
            TextView cw2_yp_q = (TextView) view.findViewById(R.id.cw2_yp_q);
            TextView cw2_yp_c = (TextView) view.findViewById(R.id.cw2_yp_c);
            editSL2 = (EditText) view.findViewById(R.id.cw2_sl);
            if (flag.equals("1")) {
                cw2_yp_q.setTextColor(getResources().getColor(R.color.white));
                cw2_yp_q.setBackgroundResource(R.drawable.luse_s);
                cw2_yp_c.setTextColor(getResources().getColor(R.color.lu));

                cw2_yp_c.setBackgroundResource(R.drawable.luse);
                petrol_cap_2 = editSL2.getText().toString().trim();
                diesel_cap_2 = "";
                cw2 = false;
            } else if (flag.equals("2")) {
                cw2_yp_c.setTextColor(getResources().getColor(R.color.white));
                cw2_yp_c.setBackgroundResource(R.drawable.luse_s);
                cw2_yp_q.setTextColor(getResources().getColor(R.color.lu));

                cw2_yp_q.setBackgroundResource(R.drawable.luse);
                diesel_cap_2 = editSL2.getText().toString().trim();
                petrol_cap_2 = "";
                cw2 = true;
            }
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
        } else if (position == 2) {
            cw1_layout.setVisibility(View.VISIBLE);
            TextView cw1_yp_q = (TextView) view.findViewById(R.id.cw1_yp_q);
            TextView cw1_yp_c = (TextView) view.findViewById(R.id.cw1_yp_c);
            editSL = (EditText) view.findViewById(R.id.cw1_sl);
            if (flag.equals("1")) {
                cw1_yp_q.setTextColor(getResources().getColor(R.color.white));
                cw1_yp_q.setBackgroundResource(R.drawable.luse_s);
                cw1_yp_c.setTextColor(getResources().getColor(R.color.lu));

                cw1_yp_c.setBackgroundResource(R.drawable.luse);
                petrol_cap_1 = editSL.getText().toString().trim();
                diesel_cap_1 = "";
                cw1 = false;
            } else if (flag.equals("2")) {
                cw1_yp_c.setTextColor(getResources().getColor(R.color.white));
                cw1_yp_c.setBackgroundResource(R.drawable.luse_s);
                cw1_yp_q.setTextColor(getResources().getColor(R.color.lu));

                cw1_yp_q.setBackgroundResource(R.drawable.luse);
                diesel_cap_1 = editSL.getText().toString().trim();
                petrol_cap_1 = "";
                cw1 = true;
            }
            cw2_layout.setVisibility(View.VISIBLE);
            TextView cw2_yp_q = (TextView) view.findViewById(R.id.cw2_yp_q);
            TextView cw2_yp_c = (TextView) view.findViewById(R.id.cw2_yp_c);
            editSL2 = (EditText) view.findViewById(R.id.cw2_sl);
            if (flag.equals("1")) {
                cw2_yp_q.setTextColor(getResources().getColor(R.color.white));
                cw2_yp_q.setBackgroundResource(R.drawable.luse_s);
                cw2_yp_c.setTextColor(getResources().getColor(R.color.lu));

                cw2_yp_c.setBackgroundResource(R.drawable.luse);
                petrol_cap_2 = editSL2.getText().toString().trim();
                diesel_cap_2 = "";
                cw2 = false;
            } else if (flag.equals("2")) {
                cw2_yp_c.setTextColor(getResources().getColor(R.color.white));
                cw2_yp_c.setBackgroundResource(R.drawable.luse_s);
                cw2_yp_q.setTextColor(getResources().getColor(R.color.lu));

                cw2_yp_q.setBackgroundResource(R.drawable.luse);
                diesel_cap_2 = editSL2.getText().toString().trim();
                petrol_cap_2 = "";
                cw2 = true;
            }
            cw3_layout.setVisibility(View.VISIBLE);
            TextView cw3_yp_q = (TextView) view.findViewById(R.id.cw3_yp_q);
            TextView cw3_yp_c = (TextView) view.findViewById(R.id.cw3_yp_c);
            editSL3 = (EditText) view.findViewById(R.id.cw3_sl);
            if (flag.equals("1")) {
                cw3_yp_q.setTextColor(getResources().getColor(R.color.white));
                cw3_yp_q.setBackgroundResource(R.drawable.luse_s);
                cw3_yp_c.setTextColor(getResources().getColor(R.color.lu));

                cw3_yp_c.setBackgroundResource(R.drawable.luse);
                petrol_cap_3 = editSL3.getText().toString().trim();
                diesel_cap_3 = "";
                cw3 = false;
            } else if (flag.equals("2")) {
                cw3_yp_c.setTextColor(getResources().getColor(R.color.white));
                cw3_yp_c.setBackgroundResource(R.drawable.luse_s);
                cw3_yp_q.setTextColor(getResources().getColor(R.color.lu));

                cw3_yp_q.setBackgroundResource(R.drawable.luse);
                diesel_cap_3 = editSL3.getText().toString().trim();
                petrol_cap_3 = "";
                cw3 = true;
            }
            cw4_layout.setVisibility(View.GONE);
            cw5_layout.setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.cw4_sl)).setText("");
            ((TextView) view.findViewById(R.id.cw5_sl)).setText("");
            petrol_cap_4 = "";
            petrol_cap_5 = "";
            diesel_cap_4 = "";
            diesel_cap_5 = "";
        } else if (position == 3) {
            cw1_layout.setVisibility(View.VISIBLE);
            TextView cw1_yp_q = (TextView) view.findViewById(R.id.cw1_yp_q);
            TextView cw1_yp_c = (TextView) view.findViewById(R.id.cw1_yp_c);
            editSL = (EditText) view.findViewById(R.id.cw1_sl);
            if (flag.equals("1")) {
                cw1_yp_q.setTextColor(getResources().getColor(R.color.white));
                cw1_yp_q.setBackgroundResource(R.drawable.luse_s);
                cw1_yp_c.setTextColor(getResources().getColor(R.color.lu));

                cw1_yp_c.setBackgroundResource(R.drawable.luse);
                petrol_cap_1 = editSL.getText().toString().trim();
                diesel_cap_1 = "";
                cw1 = false;
            } else if (flag.equals("2")) {
                cw1_yp_c.setTextColor(getResources().getColor(R.color.white));
                cw1_yp_c.setBackgroundResource(R.drawable.luse_s);
                cw1_yp_q.setTextColor(getResources().getColor(R.color.lu));

                cw1_yp_q.setBackgroundResource(R.drawable.luse);
                diesel_cap_1 = editSL.getText().toString().trim();
                petrol_cap_1 = "";
                cw1 = true;
            }
            cw2_layout.setVisibility(View.VISIBLE);
            TextView cw2_yp_q = (TextView) view.findViewById(R.id.cw2_yp_q);
            TextView cw2_yp_c = (TextView) view.findViewById(R.id.cw2_yp_c);
            editSL2 = (EditText) view.findViewById(R.id.cw2_sl);
            if (flag.equals("1")) {
                cw2_yp_q.setTextColor(getResources().getColor(R.color.white));
                cw2_yp_q.setBackgroundResource(R.drawable.luse_s);
                cw2_yp_c.setTextColor(getResources().getColor(R.color.lu));

                cw2_yp_c.setBackgroundResource(R.drawable.luse);
                petrol_cap_2 = editSL2.getText().toString().trim();
                diesel_cap_2 = "";
                cw2 = false;
            } else if (flag.equals("2")) {
                cw2_yp_c.setTextColor(getResources().getColor(R.color.white));
                cw2_yp_c.setBackgroundResource(R.drawable.luse_s);
                cw2_yp_q.setTextColor(getResources().getColor(R.color.lu));

                cw2_yp_q.setBackgroundResource(R.drawable.luse);
                diesel_cap_2 = editSL2.getText().toString().trim();
                petrol_cap_2 = "";
                cw2 = true;
            }
            cw3_layout.setVisibility(View.VISIBLE);
            TextView cw3_yp_q = (TextView) view.findViewById(R.id.cw3_yp_q);
            TextView cw3_yp_c = (TextView) view.findViewById(R.id.cw3_yp_c);
            editSL3 = (EditText) view.findViewById(R.id.cw3_sl);
            if (flag.equals("1")) {
                cw3_yp_q.setTextColor(getResources().getColor(R.color.white));
                cw3_yp_q.setBackgroundResource(R.drawable.luse_s);
                cw3_yp_c.setTextColor(getResources().getColor(R.color.lu));

                cw3_yp_c.setBackgroundResource(R.drawable.luse);
                petrol_cap_3 = editSL3.getText().toString().trim();
                diesel_cap_3 = "";
                cw3 = false;
            } else if (flag.equals("2")) {
                cw3_yp_c.setTextColor(getResources().getColor(R.color.white));
                cw3_yp_c.setBackgroundResource(R.drawable.luse_s);
                cw3_yp_q.setTextColor(getResources().getColor(R.color.lu));

                cw3_yp_q.setBackgroundResource(R.drawable.luse);
                diesel_cap_3 = editSL3.getText().toString().trim();
                petrol_cap_3 = "";
                cw3 = true;
            }
            cw4_layout.setVisibility(View.VISIBLE);
            TextView cw4_yp_q = (TextView) view.findViewById(R.id.cw4_yp_q);
            TextView cw4_yp_c = (TextView) view.findViewById(R.id.cw4_yp_c);
            editSL4 = (EditText) view.findViewById(R.id.cw4_sl);
            if (flag.equals("1")) {
                cw4_yp_q.setTextColor(getResources().getColor(R.color.white));
                cw4_yp_q.setBackgroundResource(R.drawable.luse_s);
                cw4_yp_c.setTextColor(getResources().getColor(R.color.lu));

                cw4_yp_c.setBackgroundResource(R.drawable.luse);
                petrol_cap_4 = editSL4.getText().toString().trim();
                diesel_cap_4 = "";
                cw4 = false;
            } else if (flag.equals("2")) {
                cw4_yp_c.setTextColor(getResources().getColor(R.color.white));
                cw4_yp_c.setBackgroundResource(R.drawable.luse_s);
                cw4_yp_q.setTextColor(getResources().getColor(R.color.lu));

                cw4_yp_q.setBackgroundResource(R.drawable.luse);
                diesel_cap_4 = editSL4.getText().toString().trim();
                petrol_cap_4 = "";
                cw4 = true;
            }
            cw5_layout.setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.cw5_sl)).setText("");
            petrol_cap_5 = "";
            diesel_cap_5 = "";
        } else if (position == 4) {
            cw1_layout.setVisibility(View.VISIBLE);
            TextView cw1_yp_q = (TextView) view.findViewById(R.id.cw1_yp_q);
            TextView cw1_yp_c = (TextView) view.findViewById(R.id.cw1_yp_c);
            editSL = (EditText) view.findViewById(R.id.cw1_sl);
            if (flag.equals("1")) {
                cw1_yp_q.setTextColor(getResources().getColor(R.color.white));
                cw1_yp_q.setBackgroundResource(R.drawable.luse_s);
                cw1_yp_c.setTextColor(getResources().getColor(R.color.lu));

                cw1_yp_c.setBackgroundResource(R.drawable.luse);
                petrol_cap_1 = editSL.getText().toString().trim();
                diesel_cap_1 = "";
                cw1 = false;
            } else if (flag.equals("2")) {
                cw1_yp_c.setTextColor(getResources().getColor(R.color.white));
                cw1_yp_c.setBackgroundResource(R.drawable.luse_s);
                cw1_yp_q.setTextColor(getResources().getColor(R.color.lu));

                cw1_yp_q.setBackgroundResource(R.drawable.luse);
                diesel_cap_1 = editSL.getText().toString().trim();
                petrol_cap_1 = "";
                cw1 = true;
            }
            cw2_layout.setVisibility(View.VISIBLE);
            TextView cw2_yp_q = (TextView) view.findViewById(R.id.cw2_yp_q);
            TextView cw2_yp_c = (TextView) view.findViewById(R.id.cw2_yp_c);
            editSL2 = (EditText) view.findViewById(R.id.cw2_sl);
            if (flag.equals("1")) {
                cw2_yp_q.setTextColor(getResources().getColor(R.color.white));
                cw2_yp_q.setBackgroundResource(R.drawable.luse_s);
                cw2_yp_c.setTextColor(getResources().getColor(R.color.lu));

                cw2_yp_c.setBackgroundResource(R.drawable.luse);
                petrol_cap_2 = editSL2.getText().toString().trim();
                diesel_cap_2 = "";
                cw2 = false;
            } else if (flag.equals("2")) {
                cw2_yp_c.setTextColor(getResources().getColor(R.color.white));
                cw2_yp_c.setBackgroundResource(R.drawable.luse_s);
                cw2_yp_q.setTextColor(getResources().getColor(R.color.lu));

                cw2_yp_q.setBackgroundResource(R.drawable.luse);
                diesel_cap_2 = editSL2.getText().toString().trim();
                petrol_cap_2 = "";
                cw2 = true;
            }
            cw3_layout.setVisibility(View.VISIBLE);
            TextView cw3_yp_q = (TextView) view.findViewById(R.id.cw3_yp_q);
            TextView cw3_yp_c = (TextView) view.findViewById(R.id.cw3_yp_c);
            editSL3 = (EditText) view.findViewById(R.id.cw3_sl);
            if (flag.equals("1")) {
                cw3_yp_q.setTextColor(getResources().getColor(R.color.white));
                cw3_yp_q.setBackgroundResource(R.drawable.luse_s);
                cw3_yp_c.setTextColor(getResources().getColor(R.color.lu));

                cw3_yp_c.setBackgroundResource(R.drawable.luse);
                petrol_cap_3 = editSL3.getText().toString().trim();
                diesel_cap_3 = "";
                cw3 = false;
            } else if (flag.equals("2")) {
                cw3_yp_c.setTextColor(getResources().getColor(R.color.white));
                cw3_yp_c.setBackgroundResource(R.drawable.luse_s);
                cw3_yp_q.setTextColor(getResources().getColor(R.color.lu));

                cw3_yp_q.setBackgroundResource(R.drawable.luse);
                diesel_cap_3 = editSL3.getText().toString().trim();
                petrol_cap_3 = "";
                cw3 = true;
            }
            cw4_layout.setVisibility(View.VISIBLE);
            TextView cw4_yp_q = (TextView) view.findViewById(R.id.cw4_yp_q);
            TextView cw4_yp_c = (TextView) view.findViewById(R.id.cw4_yp_c);
            editSL4 = (EditText) view.findViewById(R.id.cw4_sl);
            if (flag.equals("1")) {
                cw4_yp_q.setTextColor(getResources().getColor(R.color.white));
                cw4_yp_q.setBackgroundResource(R.drawable.luse_s);
                cw4_yp_c.setTextColor(getResources().getColor(R.color.lu));

                cw4_yp_c.setBackgroundResource(R.drawable.luse);
                petrol_cap_4 = editSL4.getText().toString().trim();
                diesel_cap_4 = "";
                cw4 = false;
            } else if (flag.equals("2")) {
                cw4_yp_c.setTextColor(getResources().getColor(R.color.white));
                cw4_yp_c.setBackgroundResource(R.drawable.luse_s);
                cw4_yp_q.setTextColor(getResources().getColor(R.color.lu));

                cw4_yp_q.setBackgroundResource(R.drawable.luse);
                diesel_cap_4 = editSL4.getText().toString().trim();
                petrol_cap_4 = "";
                cw4 = true;
            }
            cw5_layout.setVisibility(View.VISIBLE);
            TextView cw5_yp_q = (TextView) view.findViewById(R.id.cw5_yp_q);
            TextView cw5_yp_c = (TextView) view.findViewById(R.id.cw5_yp_c);
            editSL5 = (EditText) view.findViewById(R.id.cw5_sl);
            if (flag.equals("1")) {
                cw5_yp_q.setTextColor(getResources().getColor(R.color.white));
                cw5_yp_q.setBackgroundResource(R.drawable.luse_s);
                cw5_yp_c.setTextColor(getResources().getColor(R.color.lu));

                cw5_yp_c.setBackgroundResource(R.drawable.luse);
                petrol_cap_5 = editSL5.getText().toString().trim();
                diesel_cap_5 = "";
                cw5 = false;
            } else if (flag.equals("2")) {
                cw5_yp_c.setTextColor(getResources().getColor(R.color.white));
                cw5_yp_c.setBackgroundResource(R.drawable.luse_s);
                cw5_yp_q.setTextColor(getResources().getColor(R.color.lu));

                cw5_yp_q.setBackgroundResource(R.drawable.luse);
                diesel_cap_5 = editSL5.getText().toString().trim();
                petrol_cap_5 = "";
                cw5 = true;
            }
        }
    }

    /**
     * 车辆承载吨数回调
     */
    private void initRecyclerViewDS(final List<CarForm.DataBean.TankerTypeListBean> datas) {
        // Tanker grid; unlike the other grids it uses a fixed three columns, so longer lists wrap
        // onto more rows.
        final DsAdapter mAdatper = new DsAdapter(this, R.layout.item_btn, datas);
        mRecyclerViewDS.setHasFixedSize(true);
        mRecyclerViewDS.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewDS.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.TankerTypeListBean p : datas) {
                    p.setSelected(false);
                }
                tankerType = datas.get(position).getItem_id();
                datas.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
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

        layoutSelectCYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The carrier list comes from the chosen car type, so the carrier dialog is
                // refused until a type is picked.
                if (carType.equals("")) {

                    ToastUtils.show(NewAddPeiSongCarActivity.this, "请先选择车辆类型");
                    return;
                }
                // Dialog entries are built from companyListData in list order, so the tapped index
                // maps straight back to a company.
                showOilStoreList1(oilStoreListBeanListDataToArray1());
            }
        });


        layoutSelectCarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking a car type resets the carrier and may auto-fill it; see
                // showCarTypeList1.
                showCarTypeList1(oilCarTypeDataToArray1());
            }
        });

    }

    /**
     * 删除驾驶员
     *
     * @param jsy
     */
    public void refresh(JiaShiYuan jsy) {
        data.remove(jsy);
        initListView(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data1) {
        super.onActivityResult(requestCode, resultCode, data1);
        // GLCAR matches the driver picker request. The picked driver
        // is added only if no linked driver has the same driver_id.
        if (requestCode == ActivitySign.Result.GLCAR) {
            if (resultCode == RESULT_OK) {
                boolean flag = false;
                // The driver comes back as a Serializable under "idcard", which must be present
                // when the result is RESULT_OK.
                JiaShiYuan temp = (JiaShiYuan) data1.getExtras().getSerializable("idcard");
                for (JiaShiYuan jsy : data) {
                    if (temp.getDriver_id().equals(jsy.getDriver_id())) {
                        flag = true;
                    }
                }
                if (!flag) {
                    data.add(temp);
                }
                // The list is rebuilt even when the picked driver was a duplicate, so the adapter
                // always matches data.
                initListView(data);
            }
        }

    }

    /**
     * 提交申请
     */
    private void requestAddCar() {
        if (carType.equals("")) {
            ToastUtils.show(NewAddPeiSongCarActivity.this, "请选择车辆类型");
            return;
        }
        if (chengyunshangID1.equals("")) {

            ToastUtils.show(NewAddPeiSongCarActivity.this, "请选择承运商");
            return;
        }

        // At least one linked driver is needed, and at least one of them must have driver_default
        // "1".
        if (this.data != null) {
            if (this.data.size() > 0) {
                if (!checkMRJSY()) {
                    ToastUtils.show(NewAddPeiSongCarActivity.this, "必须选择一个默认驾驶员");
                    return;
                }
            } else {
                ToastUtils.show(NewAddPeiSongCarActivity.this, "必须关联驾驶员");
                return;
            }
        } else {
            ToastUtils.show(NewAddPeiSongCarActivity.this, "必须关联驾驶员");
            return;
        }
        String cph = editCPH.getText().toString().trim();
        if (!TextUtils.isEmpty(cph)) {
            // An empty plate and a plate that fails Validation.isChePaiHao get the same message.
            if (!Validation.isChePaiHao(cph)) {
                ToastUtils.show(NewAddPeiSongCarActivity.this, "车牌号不正确");
                return;
            }
        } else {
            ToastUtils.show(NewAddPeiSongCarActivity.this, "车牌号不正确");
            return;
        }
        if (TextUtils.isEmpty(manage_type)) {
            ToastUtils.show(NewAddPeiSongCarActivity.this, "必须选择管理方式");
            return;
        }
        if (TextUtils.isEmpty(loading_mode)) {
            ToastUtils.show(NewAddPeiSongCarActivity.this, "请选择上下装");
            return;
        }
        if (TextUtils.isEmpty(hasPump)) {
            ToastUtils.show(NewAddPeiSongCarActivity.this, "请选择是否带泵");
            return;
        }
        if (TextUtils.isEmpty(deliveryFlag)) {
            ToastUtils.show(NewAddPeiSongCarActivity.this, "请选择运输介质");
            return;
        }
        if (TextUtils.isEmpty(cabinCount)) {
            ToastUtils.show(NewAddPeiSongCarActivity.this, "请选择仓位数");
            return;
        }
        if (TextUtils.isEmpty(tankerType)) {
            ToastUtils.show(NewAddPeiSongCarActivity.this, "请选择车辆承载吨数");
            return;
        }
        String dunshu = editDS.getText().toString().trim();
        if (TextUtils.isEmpty(editDS.getText().toString().trim())) {
            ToastUtils.show(NewAddPeiSongCarActivity.this, "请填写吨位");
            return;
        }
        String yehumingcheng = editYHMC.getText().toString().trim();
        if (TextUtils.isEmpty(editYHMC.getText().toString().trim())) {
            ToastUtils.show(NewAddPeiSongCarActivity.this, "请填写业户名称");
            return;
        }
        // data7 is only set by a successful road-transport pick, so submit is blocked until one
        // picture has been chosen.
        if (data7 == null || data7.size() == 0) {
            ToastUtils.show(NewAddPeiSongCarActivity.this, "请提交道路运输证");
            return;
        }
        // With manage type "1", a commitment picture is needed unless image2Str is already
        // non-empty.
        if (!TextUtils.isEmpty(manage_type) && manage_type.equals("1")) {

            if (TextUtils.isEmpty(image2Str)) {
                if (data8 == null || data8.size() == 0) {
                    ToastUtils.show(this, "挂靠车辆必须上传承诺函");
                    return;
                }
            }


        }
        Map<String, Object> params = new HashMap<>();

        // 清空驾驶员集合后重新拼接
        while (array.length() > 0) {
            array.remove(0);
        }
        for (JiaShiYuan jsy : data) {
            driverId = jsy.getDriver_id();
            driverDefault = jsy.getDriver_default();
            toJsonArray(driverId, driverDefault);
        }
        params.put("type", type);
        params.put("drivers", array.toString());

        // Capacities are re-read here because the user may edit the cabin fields after initCW ran;
        // cwN picks the target, e.g. cw2 true with "12" typed in row two gives diesel_cap_2 "12"
        // and petrol_cap_2 "".
        if (cw1) {

            diesel_cap_1 = editSL.getText().toString().trim();
            petrol_cap_1 = "";
        } else {
            petrol_cap_1 = editSL.getText().toString().trim();
            diesel_cap_1 = "";
        }

        if (cw2) {
            // A row never shown by initCW has a null field, so both of its capacities are sent as
            // "".
            if (editSL2 != null) {
                diesel_cap_2 = editSL2.getText().toString().trim();
            } else {
                diesel_cap_2 = "";
            }
            petrol_cap_2 = "";

        } else {
            if (editSL2 != null) {
                petrol_cap_2 = editSL2.getText().toString().trim();

            } else {
                petrol_cap_2 = "";
            }
            diesel_cap_2 = "";
        }

        if (cw3) {
            if (editSL3 != null) {
                diesel_cap_3 = editSL3.getText().toString().trim();
            } else {
                diesel_cap_3 = "";
            }
            petrol_cap_3 = "";
        } else {
            if (editSL3 != null) {

                petrol_cap_3 = editSL3.getText().toString().trim();
            } else {
                petrol_cap_3 = "";
            }
            diesel_cap_3 = "";
        }

        if (cw4) {
            if (editSL4 != null) {
                diesel_cap_4 = editSL4.getText().toString().trim();
            } else {
                diesel_cap_4 = "";
            }
            petrol_cap_4 = "";
        } else {
            if (editSL4 != null) {
                petrol_cap_4 = editSL4.getText().toString().trim();
            } else {
                petrol_cap_4 = "";
            }
            diesel_cap_4 = "";
        }

        if (cw5) {
            if (editSL5 != null) {
                diesel_cap_5 = editSL5.getText().toString().trim();
            } else {
                diesel_cap_5 = "";
            }
            petrol_cap_5 = "";
        } else {
            if (editSL5 != null) {
                petrol_cap_5 = editSL5.getText().toString().trim();
            } else {
                petrol_cap_5 = "";
            }
            diesel_cap_5 = "";
        }
        // Only visible rows are checked for empty text; rows hidden by a smaller count are
        // skipped.
        if (cw1_layout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(editSL.getText().toString().trim())) {
                ToastUtils.show(NewAddPeiSongCarActivity.this, "仓位一不能为空");
                return;
            }
        }
        if (cw2_layout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(editSL2.getText().toString().trim())) {
                ToastUtils.show(NewAddPeiSongCarActivity.this, "仓位二不能为空");
                return;
            }
        }
        if (cw3_layout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(editSL3.getText().toString().trim())) {
                ToastUtils.show(NewAddPeiSongCarActivity.this, "仓位三不能为空");
                return;
            }
        }
        if (cw4_layout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(editSL4.getText().toString().trim())) {
                ToastUtils.show(NewAddPeiSongCarActivity.this, "仓位四不能为空");
                return;
            }
        }
        if (cw5_layout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(editSL5.getText().toString().trim())) {
                ToastUtils.show(NewAddPeiSongCarActivity.this, "仓位五不能为空");
                return;
            }
        }
        // Everything validated above, plus the capacity strings just read, goes into one object
        // that becomes the "data" JSON.
        NewZiTiCar car = new NewZiTiCar(carType, cph, hasPump, cabinCount, tankerType, chengyunshangID1, "", "", petrol_cap_1, petrol_cap_2, petrol_cap_3, petrol_cap_4, petrol_cap_5, diesel_cap_1, diesel_cap_2, diesel_cap_3, diesel_cap_4, diesel_cap_5, loading_mode, deliveryFlag, dunshu, yehumingcheng);
        car.setManage_type(manage_type);
        // Taken as typed without trimming, and not validated above.
        car.setVice_plate_number(fu_car_cph.getText().toString());
        String json = JSONUtil.toJSON(car);

        // The road-transport paths travel with the JSON; commitment pictures are read from data8
        // inside request1.
        request1(Contants.API.ADDJICHUCAR, json, data7);
    }

    /*
     * 拼接驾驶员信息集合
     */
    private void toJsonArray(String id, String flag) {
        // Produces one driver entry such as {"driver_default":"1","driver_id":"7"} and appends it
        // to the shared array; if a put fails the trace is printed and the object is still
        // appended.
        JSONObject object = new JSONObject();
        try {
            object.put("driver_default", flag);
            object.put("driver_id", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        array.put(object);
    }

    /*
     * 驾驶员信息集合里是否有默认的驾驶员
     */
    private boolean checkMRJSY() {
        // Returns on the first driver whose driver_default equals "1"; an empty list gives false.
        // getDriver_default must not be null for any driver.
        for (JiaShiYuan p : data) {
            if (p.getDriver_default().equals("1")) {
                return true;
            }
        }
        return false;
    }

    private void showOilStoreList1(final String[] items) {
        new AlertDialog.Builder(this).setTitle("选择承运商").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes companyListData in the order used to build the dialog items.
                CarForm.DataBean.BelongFlagListBean.CompanyListBean oilCarTypesBean = companyListData.get(which);

                textCYS.setText(oilCarTypesBean.getCompany_name());
                chengyunshangID1 = oilCarTypesBean.getCompany_id();
            }
        }).show();
    }


    private String[] oilStoreListBeanListDataToArray1() {
        // A null company list yields an empty array, so the dialog opens with no entries.
        int size = companyListData == null ? 0 : companyListData.size();
        String[] data = new String[size];
        for (int i = 0; i < size; i++) {
            data[i] = companyListData.get(i).getCompany_name();
        }
        return data;
    }

    private void showCarTypeList1(final String[] items) {
        new AlertDialog.Builder(this).setTitle("选择车辆类型").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The carrier from any earlier type is cleared before the new type's company list
                // is read.
                textCYS.setText("请选择承运商");
                chengyunshangID1 = "";
                CarForm.DataBean.BelongFlagListBean oilCarTypesBean = belongFlagListBeen.get(which);
                textCarType.setText(oilCarTypesBean.getItem_name());
                carType = oilCarTypesBean.getItem_id();
                // 车辆类型回调
                companyListData = oilCarTypesBean.getCompany_list();
                // A type without a company list leaves companyListData null, and the carrier
                // dialog then shows no entries.
                if (companyListData != null) {
                    // When a type has exactly one company it is chosen at once, so submit passes
                    // the carrier check without the carrier dialog being opened.
                    if (companyListData.size() == 1) {

                        textCYS.setText(companyListData.get(0).getCompany_name());
                        chengyunshangID1 = companyListData.get(0).getCompany_id();
                    }
                }
            }
        }).show();
    }


    private String[] oilCarTypeDataToArray1() {
        int size = belongFlagListBeen.size();
        String[] data = new String[size];
        for (int i = 0; i < size; i++) {
            data[i] = belongFlagListBeen.get(i).getItem_name();
        }
        return data;
    }

    /**
     * Same picker settings as the commitment picker, but the result goes to the data7 callback.
     */
    private void openGalleryMuti77() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)//设置开启相机
                .setEnableCrop(true)//设置开启裁剪功能
                .setEnableRotate(true)//是否支持旋转
                .setCropSquare(true)//是否方形裁剪
                .setEnablePreview(true)//是否开启预览
                .setMutiSelectMaxSize(1)
                .build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback7);
    }

    private void initRecyclerView7(List<String> datas) {
        ImgAdapter adatper = new ImgAdapter(this, R.layout.item_use_fk, datas);
        mRecyclerViewDLYSZ.setHasFixedSize(true);
        // One grid column per picture, so the road-transport pictures sit in a single row.
        mRecyclerViewDLYSZ.setLayoutManager(new GridLayoutManager(this, datas.size()));
        mRecyclerViewDLYSZ.setAdapter(adatper);
    }


    /**
     * Signs and posts the car JSON: the MD5 is taken over the JSON of {"data": cars}, and the
     * signing string joins date, content-md5 and the Bearer token on separate lines. The signature
     * from HMACTest.stringToSign is closed into the Proxy-Authorization header, while the Date and
     * Content-MD5 headers carry the same values that were signed. A stored user is required,
     * because its token is read while signing.
     */
    private void request1(String url, String cars, final List<String> paths) {
        showDialog();
        Map<String, Object> data = new HashMap<>();
        data.put("data", cars);
        String md5 = MD5Util.getMD5String(JSONUtil.toJSON(data));
        String datestr = CalendarUtils.getGLDate();
        String hmacString = "hmac username=\"demo_user\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"";
        // The Date header must carry this same datestr and the Authorization header this same
        // token, or the signature will not match the request.
        String signingString = "date: " + datestr + "\n" + "content-md5: " + md5 + "\n" + "authorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String signatureBase64 = HMACTest.stringToSign(signingString);
        hmacString += signatureBase64 + "\"";
        RequestParams params = new RequestParams(url);
        // Multipart is needed because the pictures are added as File parts alongside the text
        // fields.
        params.setMultipart(true);
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", hmacString);
        params.addHeader("Content-MD5", md5);
        params.addHeader("Date", datestr);
        params.addBodyParameter("data", cars);
        if (SHApplication.getInstance().getUser_2() != null)
            params.addBodyParameter("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.addBodyParameter("type", String.valueOf(type));
        // 清空驾驶员集合后重新拼接
        while (array.length() > 0) {
            array.remove(0);
        }
        // The drivers JSON is rebuilt from data here, so the body reflects the list as it stands
        // at send time.
        for (JiaShiYuan jsy : this.data) {
            driverId = jsy.getDriver_id();
            driverDefault = jsy.getDriver_default();
            toJsonArray(driverId, driverDefault);
        }
        params.addBodyParameter("drivers", array.toString());
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                // Each path is added as its own part under the same name "road_transport_img".
                params.addBodyParameter("road_transport_img", new File(paths.get(i)));
            }
        }


        // Commitment parts are only added for manage type "1": one File part per path in data8, or
        // an empty "commitment_img" field when data8 is null.
        if (manage_type.equals("1")) {
            if (data8 != null) {
                for (int i = 0; i < data8.size(); i++) {
                    params.addBodyParameter("commitment_img", new File(data8.get(i)));
                }
            } else {
                params.addBodyParameter("commitment_img", "");
            }
        }

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogU.e(TAG, result);
                BaseBean<Object> baseBean = (BaseBean<Object>) JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());
                // Success is the status code string "200"; any other code shows the server message
                // and leaves the form open for another try.
                if (baseBean.getStatus().getCode().equals("200")) {
                    // Screens registered on SHApplication are refreshed only when present, then
                    // the confirmation activity opens and this screen closes.
                    if (SHApplication.getInstance().mAddJiChuCarActivity != null)
                        SHApplication.getInstance().mAddJiChuCarActivity.refresh();
                    if (SHApplication.getInstance().mShehuiGuanLianCarFragment != null)
                        SHApplication.getInstance().mShehuiGuanLianCarFragment.refresh();
                    if (SHApplication.getInstance().mYunshuGuanLianLtdFragment != null)
                        SHApplication.getInstance().mYunshuGuanLianLtdFragment.refresh();
                    ToastUtils.show(NewAddPeiSongCarActivity.this, baseBean.getStatus().getMessage());
                    startActivity(new Intent(NewAddPeiSongCarActivity.this, XinXiTJOKActivity.class));
                    finish();
                } else {
                    ToastUtils.show(NewAddPeiSongCarActivity.this, baseBean.getStatus().getMessage());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are printed and the user is told the submit failed. onFinished still
                // dismisses the progress dialog on every outcome.
                ex.printStackTrace();
                ToastUtils.show(NewAddPeiSongCarActivity.this, "提交失败，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }
}
