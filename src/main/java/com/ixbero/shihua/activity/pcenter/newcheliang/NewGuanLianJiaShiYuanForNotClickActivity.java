/*
 * Edits a delivery car and the drivers tied to it, then submits the whole form as one signed
 * multipart upload. initData picks the mode from the "car" extra. With a car, it loads that car's
 * drivers by plate number; without one, it starts from an empty driver list. In both cases
 * initListView then builds a footer form under the driver list and asks requestCarForm for the
 * option lists. The option grids, the compartment rows drawn by initCW and the two image pickers
 * write their choices into shared fields, which requestAddCar validates and request1 sends. The
 * drivers JSONArray is shared, and every method that fills it empties it first.
 */
package com.ixbero.shihua.activity.pcenter.newcheliang;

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

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.NewImgChaKanActivity;
import com.ixbero.shihua.activity.wait.jiashiyuan.JiaShiYuanGuanLiActivity;
import com.ixbero.shihua.adapter.AddPeiSongCarAdapter;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.CarTypeAdapter;
import com.ixbero.shihua.adapter.DbAdapter;
import com.ixbero.shihua.adapter.DsAdapter;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.adapter.ManageTypeAdapter;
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

/**
 * Runs in one of two modes held in type: 1 when an existing car was passed in and its values
 * pre-fill the form, 0 otherwise. Most state lives in fields that click listeners write and
 * requestAddCar or request1 read. A new input therefore needs both a writer among the listeners
 * and a read in the send path.
 */
public class NewGuanLianJiaShiYuanForNotClickActivity extends BaseActivity {
    public static final String TAG = "NewGuanLianJiaShiYuanForNotClickActivity";

    @ViewInject(value = R.id.ac_guanlianjiashiyuan_title)
    private CustomTitle mCustomTitle;

    @ViewInject(value = R.id.ac_guanlianjiashiyuan_lv)
    private ListView listView;

    /**
     * Footer form inflated on the first initListView call. Staying null until then is what tells
     * initListView that the footer still has to be built and wired. The compartment, image, grid
     * and edit fields below are looked up from it, so they are null before that first call.
     */
    private View view;

    /**
     * Shows the road transport image stored for an edited car. It is hidden when the car has none
     * or once a new image is picked.
     */
    private ImageView image1;

    /**
     * Shows the stored commitment image of an edited car. Picking a new one hides it, and the pick
     * is shown in clh_rc instead.
     */
    private ImageView image2;
    private EditText editYHMC;

    /**
     * Shows the chosen carrier name; chengyunshangID1 holds the matching id that is actually sent.
     */
    @ViewInject(value = R.id.ac_ypjs_youpin)
    private TextView textCYS;

    @ViewInject(value = R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutSelectCYS;

    /**
     * Shows the car type text of an edited car, filled by initCar from belong_flag_text.
     */
    @ViewInject(value = R.id.ac_select_carType)
    private TextView textCarType;

    @ViewInject(value = R.id.ac_select_carType_rl)
    private RelativeLayout layoutSelectCarType;
    private int type = 0;//1 编辑已有车辆
    /**
     * Set once the car form has been loaded, so later driver changes keep the edited form.
     */
    private boolean carFormLoaded = false;
    /**
     * Option lists from the car form response. requestCarForm replaces them on each successful
     * load, and the grids keep the user's choice in the selected flag of these beans.
     */
    private List<CarForm.DataBean.BelongFlagListBean> flagListData = new ArrayList<>();
    private List<CarForm.DataBean.PumpListBean> pumpListData = new ArrayList<>();
    private List<CarForm.DataBean.CabinCountListBean> cabinCountListData = new ArrayList<>();
    private List<CarForm.DataBean.TankerTypeListBean> tankerTypeListData = new ArrayList<>();
    private List<CarForm.DataBean.BelongFlagListBean.CompanyListBean> companyListData = new ArrayList<>();
    private List<CarForm.DataBean.DeliveryOilTypeListBean> deliveryOilTypeListData = new ArrayList<>();
    /**
     * Delivery medium item id sent with the car. It starts equal to flag, and the medium grid
     * changes both together.
     */
    private String deliveryFlag;
    /**
     * Car passed in by the caller, null in new-car mode. initCar reads it without a null check,
     * but it is reached only when type is 1, which initData sets only for a non-null car.
     */
    private JiChuCar car;
    /**
     * 所属性质
     */
    private String belongFlag = "1";
    /**
     * 是否带泵
     **/
    private String hasPump;
    /**
     * 仓位数量
     **/
    private String cabinCount;
    /**
     * 车辆承载吨数
     **/
    private String tankerType;
    /**
     * Drivers shown in the list and sent with the car. requestData replaces the whole list with
     * the server's answer. onActivityResult appends a picked driver unless one with the same
     * driver_id is already listed. The add button refuses once the list holds 5.
     */
    private List<JiaShiYuan> data = new ArrayList<>();
    /**
     * Scratch holders written while looping over drivers in requestAddCar and request1. Each value
     * is used only as the next toJsonArray argument.
     */
    private String driverId;

    private String driverDefault;
    private String jsyType = "1";
    /**
     * Sent as the type field of the single-driver request in requestGLJSYForDelete; nothing here
     * changes it.
     */
    private String jcType = "0";
    private List<CarForm.DataBean.LoadingModeListBean> loadingModeListBeenData = new ArrayList<>();
    /**
     * Delivery medium item id that drives the compartment rows. initCW tints each row and fills
     * petrol_cap_N when it is "1" or diesel_cap_N when it is "2". The medium grid compares a tap
     * against it to ignore re-taps of the current choice.
     */
    private String flag = "";
    /**
     * Compressed paths of the newly picked road transport image. It is null until the picker
     * succeeds, and while null request1 sends an empty road_transport_img field instead of files.
     */
    private List<String> data7 = null;
    private String flag2 = "0";
    /**
     * One flag per compartment row: true sends that row's amount as diesel_cap_N, false as
     * petrol_cap_N. initCW sets them from flag and requestAddCar reads them. They start false, so
     * a row that initCW never touched goes out as petrol.
     */
    private boolean cw1;
    private boolean cw2;
    private boolean cw3;
    private boolean cw4;
    private boolean cw5;
    private RecyclerView mRecyclerViewSZXZ;
    private RecyclerView mRecyclerViewType;
    private RecyclerView mRecyclerViewDB;
    private RecyclerView mRecyclerViewYSJZ;
    private RecyclerView mRecyclerViewSC;
    private RecyclerView mRecyclerViewDS;
    /**
     * Loading mode item id, taken from the car or the grid. requestAddCar refuses to send while it
     * is empty.
     */
    private String loading_mode;
    /**
     * Image URLs handed to the image viewer. image2Str also lets an edited car with a stored
     * commitment image pass the commitment check without a new pick.
     */
    private String image1Str;
    private String image2Str;
    /**
     * Per-compartment amounts for the diesel medium. initCW and the medium grid reset them, but
     * requestAddCar recomputes all ten diesel and petrol values from the edit fields and cw flags
     * right before sending.
     */
    String diesel_cap_1;
    String diesel_cap_2;
    String diesel_cap_3;
    String diesel_cap_4;
    String diesel_cap_5;
    /**
     * Amount inputs of compartment rows one to five. They are looked up in initListView and again
     * in initCW, and both lookups use the same ids inside the footer.
     */
    private EditText editSL;
    private EditText editSL2;
    private EditText editSL3;
    private EditText editSL4;
    private EditText editSL5;
    /**
     * Row containers for the five compartments. Their own visibility, set by initCar and initCW,
     * decides which amounts requestAddCar insists on.
     */
    View cw1_layout;
    View cw2_layout;
    private EditText editCPH;
    View cw3_layout;
    View cw4_layout;
    View cw5_layout;
    private EditText fu_car_cph;
    /**
     * Per-compartment amounts for the petrol medium. At send time, requestAddCar leaves one value
     * of each petrol and diesel pair empty.
     */
    String petrol_cap_1;
    String petrol_cap_2;
    String petrol_cap_3;
    String petrol_cap_4;
    String petrol_cap_5;
    /**
     * Free-text tonnage, separate from tankerType chosen in the grid; requestAddCar requires both.
     */
    private EditText editDS;
    private RecyclerView clh_rc;
    /**
     * Compressed paths of the newly picked commitment image, null until something is picked.
     * request1 uploads them only when manage_type is "1".
     */
    private List<String> data8;
    private ImageView addCLH;
    private ImageView addTP;
    private View clh_layout;
    /**
     * Management mode item id; empty means not chosen. The value "1" shows the commitment section,
     * makes a commitment image required and makes request1 send commitment_img.
     */
    String manage_type = "";
    private List<CarForm.DataBean.ManageTypeListBean> manageTypeListBeans = new ArrayList<CarForm.DataBean.ManageTypeListBean>();
    private RecyclerView manager_type_rc;
    /**
     * Carrier id sent with the car; empty means none is chosen. It is set from the edited car and
     * by the carrier dialogs, and showCarTypeList1 clears it when the type changes.
     */
    private String chengyunshangID1 = "";
    private List<CarForm.DataBean.BelongFlagListBean> belongFlagListBeen = new ArrayList<>();
    /**
     * Car type item id. It picks which company list the carrier dialog offers ("1" or "2") and is
     * sent as the first NewZiTiCar value. While it is empty, both the carrier dialog and the save
     * stop with a toast.
     */
    private String carType = "";
    /**
     * Company lists that showCompanyData takes from the belong flag entries with item ids "1" and
     * "2". They stay empty until the car form has loaded.
     */
    private List<CarForm.DataBean.BelongFlagListBean.CompanyListBean> companyListBeen1 = new ArrayList<>();
    private List<CarForm.DataBean.BelongFlagListBean.CompanyListBean> companyListBeen2 = new ArrayList<>();
    /**
     * Receives the commitment image picked through openGalleryMutiCNH. Each success replaces data8
     * instead of adding to it, so the last pick is what gets uploaded.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback8 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            data8 = new ArrayList<>();
            ysImage8(resultList);
        }

        // Compresses each picked photo with BitMapUtils and keeps the compressed path, so the
        // upload uses that file. It hides the stored commitment image and shows the new paths in
        // clh_rc.
        private void ysImage8(List<PhotoInfo> resultList) {
            flag2 = "1";
            image2.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String path1 = resultList.get(i).getPhotoPath();
                String path = BitMapUtils.zoomBitMapFromPath(NewGuanLianJiaShiYuanForNotClickActivity.this, path1);
                data8.add(path);
                LogU.e(TAG, "压缩之后的图片路径" + path);
            }
            initRecyclerView8(data8);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(NewGuanLianJiaShiYuanForNotClickActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Keeps the keyboard hidden when the screen opens, and pans the window instead of resizing it
     * when a field gains focus.
     */
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_new_guanlianjiashxiyuan);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("编辑车辆信息");
        Log.e("NewGuanLianJiaShiYuan=", "修改后的编辑配送车辆");
    }

    @Override
    protected void initData() {
        // getExtras() is dereferenced directly, so the starting Intent must carry extras even in
        // new-car mode, where belong_flag is the one value read from them.
        car = (JiChuCar) getIntent().getExtras().getSerializable("car");
        if (car != null) {
            type = 1;
            belongFlag = getIntent().getExtras().getString("belong_flag");
            hasPump = car.getHas_pump();
            cabinCount = car.getCabin_count();
            tankerType = car.getTanker_type();
            loading_mode = car.getLoading_mode();
            // flag and deliveryFlag start from the car's delivery type, so initCW can tint the
            // rows and the save check passes without a new tap. carType and chengyunshangID1 also
            // start from the car, so the carrier dialog and the save work before anything is
            // changed.
            flag = car.getDelivery_oil_type();
            deliveryFlag = car.getDelivery_oil_type();
            carType = car.getBelong_flag();
            chengyunshangID1 = car.getTrans_company_id();
            // In edit mode, the footer form is built only after the driver list arrives, because
            // initListView is first called from requestData's success callback.
            requestData(car.getPlate_number());
        } else {
            type = 0;
            belongFlag = getIntent().getExtras().getString("belong_flag");
            // New-car mode builds the form at once with an empty driver list. The user must add at
            // least one driver before requestAddCar will send.
            initListView(data);
        }

    }

    /**
     * Fetches the drivers tied to a plate number and rebuilds the list with them. It runs for the
     * first load in edit mode and again after requestGLJSYForDelete succeeds.
     */
    private void requestData(String plate_number) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("plate_number", plate_number);
        okHttpHelper.post(Contants.API.GLJSY, params, new SpotsCallback<BaseBean<JiaShiYuan>>(this) {

            @Override
            public void onSuccess(String url, BaseBean<JiaShiYuan> jiaShiYuanBaseBean) throws IOException {
                // The response list replaces the field outright, so drivers added on this screen
                // but not yet saved are gone after this reload.
                data = jiaShiYuanBaseBean.getData();
                initListView(data);
            }
        });
    }

    /**
     * Builds the footer form only once and rebinds the driver adapter on every call. It asks for
     * the car form again only while no load has succeeded, which builds every option grid.
     */
    private void initListView(List<JiaShiYuan> data) {

        // A new adapter is made on each call over the list passed in, so the setAdapter calls
        // below are what make added or reloaded drivers appear.
        AddPeiSongCarAdapter adapter = new AddPeiSongCarAdapter(this, data, R.layout.item_addcar);
        if (view == null) {
            view = View.inflate(this, R.layout.item_item_car1, null);

            manager_type_rc = (RecyclerView) view.findViewById(R.id.manager_type_rc);
            mRecyclerViewSZXZ = (RecyclerView) view.findViewById(R.id.ac_addcar_sxz);
            mRecyclerViewType = (RecyclerView) view.findViewById(R.id.ac_addcar_type);
            mRecyclerViewDB = (RecyclerView) view.findViewById(R.id.ac_addcar_db);
            mRecyclerViewYSJZ = (RecyclerView) view.findViewById(R.id.ac_addcar_yunshujiezhi);
            mRecyclerViewSC = (RecyclerView) view.findViewById(R.id.ac_addcar_sc);
            mRecyclerViewDS = (RecyclerView) view.findViewById(R.id.ac_addcar_ds);
            mRecyclerViewDLYSZ = (RecyclerView) view.findViewById(R.id.ac_use_fk_recycleview0);

            cw1_layout = view.findViewById(R.id.cw1);
            cw2_layout = view.findViewById(R.id.cw2);
            cw3_layout = view.findViewById(R.id.cw3);
            cw4_layout = view.findViewById(R.id.cw4);
            cw5_layout = view.findViewById(R.id.cw5);
            clh_layout = view.findViewById(R.id.clh_layout);
            clh_rc = (RecyclerView) view.findViewById(R.id.clh_rc);
            addCLH = (ImageView) view.findViewById(R.id.add_clh);

            editDS = (EditText) view.findViewById(R.id.ac_add_car_dunshu);
            editYHMC = (EditText) view.findViewById(R.id.ac_add_car_yehumingcheng);
            addTP = (ImageView) view.findViewById(R.id.ac_use_fk_add0);
            editCPH = (EditText) view.findViewById(R.id.ac_add_car_cph);
            fu_car_cph = (EditText) view.findViewById(R.id.fu_car_cph);
            editSL = (EditText) view.findViewById(R.id.cw1_sl);
            editSL2 = (EditText) view.findViewById(R.id.cw2_sl);
            editSL3 = (EditText) view.findViewById(R.id.cw3_sl);
            editSL4 = (EditText) view.findViewById(R.id.cw4_sl);
            editSL5 = (EditText) view.findViewById(R.id.cw5_sl);
            // In edit mode the plate field cannot gain focus by touch. The car is identified by
            // this plate, and requestGLJSYForDelete reloads drivers with the text in it.
            if (type == 1) {
                editCPH.setFocusableInTouchMode(false);
                editCPH.clearFocus();
            }
            if (car != null) {
                editCPH.setText(car.getPlate_number());
                // A missing vice plate is turned into an empty string before it is shown.
                String address = car.getVice_plate_number();
                if (TextUtils.isEmpty(address)) {
                    address = "";
                } else {
                    address = car.getVice_plate_number();
                }
                fu_car_cph.setText(address);

            }
            // Opens the driver picker for a result. The limit counts the activity's own data
            // field, which onActivityResult appends to, not the list this call received.
            view.findViewById(R.id.ac_addcar_gl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NewGuanLianJiaShiYuanForNotClickActivity.this.data.size() >= 5) {
                        ToastUtils.show(NewGuanLianJiaShiYuanForNotClickActivity.this, "一次最多只能关联5个驾驶员");
                        return;
                    }
                    Intent intent = new Intent(NewGuanLianJiaShiYuanForNotClickActivity.this, JiaShiYuanGuanLiActivity.class);
                    // GLCAR is the request code that onActivityResult matches.
                    startActivityForResult(intent, ActivitySign.Result.GLCAR);
                }
            });
            // Saving goes through requestAddCar, which sends nothing until every check has passed.
            view.findViewById(R.id.ac_add_car_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestAddCar();
                }
            });

            // Tapping a stored image opens it in NewImgChaKanActivity with the URL that initCar
            // saved.
            image1 = (ImageView) view.findViewById(R.id.show_image1);
            image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewGuanLianJiaShiYuanForNotClickActivity.this, NewImgChaKanActivity.class);
                    intent.putExtra("img", image1Str);
                    startActivity(intent);
                }
            });
            image2 = (ImageView) view.findViewById(R.id.show_image2);
            image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewGuanLianJiaShiYuanForNotClickActivity.this, NewImgChaKanActivity.class);
                    intent.putExtra("img", image2Str);
                    startActivity(intent);
                }
            });
            // Both pickers use the same request code. The callback object passed to GalleryFinal
            // decides which image list gets filled.
            addTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openGalleryMuti77();
                }
            });
            addCLH.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openGalleryMutiCNH();
                }
            });
            // The footer is added once and before setAdapter. ListView on older platform versions
            // does not accept a footer after an adapter is set, and adding it again would show a
            // second form.
            listView.addFooterView(view);
            listView.setAdapter(adapter);
            // The first build asks for the car form. Its success callback fills the option grids
            // inside this footer and wires their listeners.
            requestCarForm();
        } else {
            // Later calls only swap the adapter and keep whatever the user has typed or selected
            // in the footer. The car form is requested again only if no earlier load succeeded.
            listView.setAdapter(adapter);
            if (!carFormLoaded) {
                requestCarForm();
            }
        }
    }

    /**
     * Opens the picker for the commitment image with the camera allowed, a square crop and at most
     * one image. The result goes to mOnHanlderResultCallback8.
     */
    private void openGalleryMutiCNH() {
        //配置功能
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(1)
                .build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback8);
    }

    /**
     * Lays the picked images out in one row with one column per image; one picked image gives a
     * single column.
     */
    private void initRecyclerView8(List<String> data8) {
        ImgAdapter mAdatper0 = new ImgAdapter(this, R.layout.item_use_fk, data8);
        clh_rc.setHasFixedSize(true);
        clh_rc.setLayoutManager(new GridLayoutManager(this, data8.size()));
        clh_rc.setAdapter(mAdatper0);
    }

    /**
     * Builds the loading mode grid with one column per option. A tap clears every option's
     * selected flag, marks the tapped one and stores its item id in loading_mode, so exactly one
     * option is marked after any tap.
     */
    private void initRecyclerViewSZXZ(final List<CarForm.DataBean.LoadingModeListBean> data) {
        final SzxzAdapter mAdatper = new SzxzAdapter(this, R.layout.item_btn, data);
        mRecyclerViewSZXZ.setHasFixedSize(true);
        mRecyclerViewSZXZ.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewSZXZ.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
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
     * Loads every option list for the form. manager_id is added only when a logged-in user object
     * exists; otherwise the request goes out without it.
     */
    private void requestCarForm() {
        HashMap<String, Object> params = new HashMap<>();
        //传入manager_id
        TokenData.DataBean dataBean = SHApplication.getInstance().getUser_2();
        if (dataBean != null) {
            String ids = dataBean.getUser_id();
            params.put("manager_id", ids);
        }
        okHttpHelper.post(Contants.API.NEWCARFORM, params, new SpotsCallback<CarForm>(this) {
                    @Override
                    public void onSuccess(String url, CarForm carformbean) throws IOException {
                        // Each call replaces every option list with new beans, so a selection from
                        // an earlier load is lost unless initCar marks it again. This call is
                        // repeated when initListView runs again only while no load has
                        // succeeded yet.
                        loadingModeListBeenData = carformbean.getData().getLoading_mode_list();
                        flagListData = carformbean.getData().getBelong_flag_list();
                        pumpListData = carformbean.getData().getPump_list();
                        cabinCountListData = carformbean.getData().getCabin_count_list();
                        tankerTypeListData = carformbean.getData().getTanker_type_list();
                        belongFlagListBeen = carformbean.getData().getBelong_flag_list();
                        deliveryOilTypeListData = carformbean.getData().getDelivery_oil_type_list();
                        manageTypeListBeans = carformbean.getData().getManage_type_list();

                        // initCar must run before the grids are built. It marks the beans that
                        // match the edited car, initRecyclerViewSC then finds the marked cabin
                        // count and calls initCW, and initCW reads the amounts that initCar has
                        // just written into the edit fields.
                        if (type == 1) {//编辑 选中条目
                            initCar();
                        }
                        initRecyclerViewManageType(manageTypeListBeans);
                        initRecyclerViewSZXZ(loadingModeListBeenData);
                        initRecyclerViewType(flagListData);
                        initRecyclerViewDB(pumpListData);
                        initRecyclerViewYSJZ(deliveryOilTypeListData);
                        initRecyclerViewSC(cabinCountListData);
                        initRecyclerViewDS(tankerTypeListData);
                        // Splits the carrier companies by car type once the lists are in place.
                        // Until this runs, the carrier dialog offers no entries.
                        showCompanyData();
                        carFormLoaded = true;
                    }
                }
        );
    }

    /**
     * Builds the management mode grid. An empty list returns first, because the column count comes
     * from data.size() and GridLayoutManager rejects a span count below 1.
     */
    private void initRecyclerViewManageType(final List<CarForm.DataBean.ManageTypeListBean> data) {

        if (data.size() == 0) {
            return;
        }


        final ManageTypeAdapter mAdatper = new ManageTypeAdapter(this, R.layout.item_btn, data);
        manager_type_rc.setHasFixedSize(true);
        manager_type_rc.setLayoutManager(new GridLayoutManager(this, data.size()));
        manager_type_rc.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                for (CarForm.DataBean.ManageTypeListBean bean : data) {
                    bean.setSelected(false);
                }
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
                manage_type = data.get(position).getItem_id();
                // Mode "1" shows the commitment upload section and any other mode hides it. data8
                // and image2Str keep their values either way, and request1 sends the commitment
                // only for mode "1".
                clh_layout.setVisibility(manage_type.equals("1") ? View.VISIBLE : View.GONE);
            }
        });

    }

    /**
     * Copies the edited car into the form. In each option group, it marks the beans whose item_id
     * equals the car's value. It then fills the compartment amounts for the car's medium, the
     * tonnage, the owner name and the two stored images. If no bean in a group matches, nothing
     * there is marked, but the matching field set in initData still holds the car's value.
     */
    private void initCar() {

        String hasPump = car.getHas_pump();//是否带泵
        String cabinCount = car.getCabin_count();//仓位数
        String tankerType = car.getTanker_type();//车载吨数
        String loadingMode = car.getLoading_mode();//上下装方式
        String deliveryOilType = car.getDelivery_oil_type();//运输介质
        this.manage_type = car.getManage_type();//车辆管理方式
        this.chengyunshangID1 = car.getTrans_company_id();
        if (car.getTrans_company() != null)
            this.textCYS.setText(car.getTrans_company());
        this.carType = car.getBelong_flag();
        if (car.getBelong_flag_text() != null)
            this.textCarType.setText(car.getBelong_flag_text());


        // The belong flag group is matched against belongFlag from the Intent extras, not against
        // the car's own belong_flag, which carType holds.
        for (CarForm.DataBean.BelongFlagListBean bean : flagListData) {
            if (bean.getItem_id().equals(belongFlag)) {
                bean.setSelected(true);
            }
        }
        // manage_type is matched only when set, so a car without a management mode starts with no
        // mode marked.
        if (!TextUtils.isEmpty(manage_type)) {
            for (CarForm.DataBean.ManageTypeListBean bean : manageTypeListBeans) {
                if (bean.getItem_id().equals(manage_type)) {
                    bean.setSelected(true);
                }
            }
        }
        for (CarForm.DataBean.PumpListBean bean : pumpListData) {
            if (bean.getItem_id().equals(hasPump)) {
                bean.setSelected(true);
            }
        }
        for (CarForm.DataBean.CabinCountListBean bean : cabinCountListData) {
            if (bean.getItem_id().equals(cabinCount)) {
                bean.setSelected(true);
            }
        }
        for (CarForm.DataBean.TankerTypeListBean bean : tankerTypeListData) {
            if (bean.getItem_id().equals(tankerType)) {
                bean.setSelected(true);
            }
        }
        for (CarForm.DataBean.LoadingModeListBean bean : loadingModeListBeenData) {
            if (bean.getItem_id().equals(loadingMode)) {
                bean.setSelected(true);
            }
        }
        for (CarForm.DataBean.DeliveryOilTypeListBean bean : deliveryOilTypeListData) {
            if (bean.getItem_id().equals(deliveryOilType)) {
                bean.setSelected(true);
            }
        }
        // Delivery type "1" fills the rows from the petrol amounts, and any other type fills them
        // from the diesel amounts. A row is hidden and emptied when its amount is empty or "0".
        // For example, petrol amounts 8, 6, 0, empty and empty show rows one and two holding 8 and
        // 6. initCW later sets row visibility again from the cabin count and keeps the text of the
        // rows it shows.
        if (car.getDelivery_oil_type().equals("1")) {
            view.findViewById(R.id.cw).setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(car.getPetrol_cap_1()) || car.getPetrol_cap_1().equals("0")) {
                cw1_layout.setVisibility(View.GONE);
                editSL.setText("");
            } else {
                cw1_layout.setVisibility(View.VISIBLE);
                editSL.setText(car.getPetrol_cap_1() + "");

            }
            if (TextUtils.isEmpty(car.getPetrol_cap_2()) || car.getPetrol_cap_2().equals("0")) {
                cw2_layout.setVisibility(View.GONE);
                editSL2.setText("");
            } else {
                cw2_layout.setVisibility(View.VISIBLE);
                editSL2.setText(car.getPetrol_cap_2() + "");

            }
            if (TextUtils.isEmpty(car.getPetrol_cap_3()) || car.getPetrol_cap_3().equals("0")) {
                cw3_layout.setVisibility(View.GONE);
                editSL3.setText("");
            } else {
                cw3_layout.setVisibility(View.VISIBLE);
                editSL3.setText(car.getPetrol_cap_3() + "");

            }
            if (TextUtils.isEmpty(car.getPetrol_cap_4()) || car.getPetrol_cap_4().equals("0")) {
                cw4_layout.setVisibility(View.GONE);
                editSL4.setText("");
            } else {
                cw4_layout.setVisibility(View.VISIBLE);
                editSL4.setText(car.getPetrol_cap_4() + "");
            }

            if (TextUtils.isEmpty(car.getPetrol_cap_5()) || car.getPetrol_cap_5().equals("0")) {
                cw5_layout.setVisibility(View.GONE);
                editSL5.setText("");
            } else {
                cw5_layout.setVisibility(View.VISIBLE);
                editSL5.setText(car.getPetrol_cap_5() + "");
            }
        } else {
            // The container is shown in both branches, so an edited car's compartment area is
            // visible even before a cabin count is restored.
            view.findViewById(R.id.cw).setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(car.getDiesel_cap_1()) || car.getDiesel_cap_1().equals("0")) {
                cw1_layout.setVisibility(View.GONE);
                editSL.setText("");
            } else {
                cw1_layout.setVisibility(View.VISIBLE);
                editSL.setText(car.getDiesel_cap_1() + "");
            }
            if (TextUtils.isEmpty(car.getDiesel_cap_2()) || car.getDiesel_cap_2().equals("0")) {
                cw2_layout.setVisibility(View.GONE);
                editSL2.setText("");
            } else {
                cw2_layout.setVisibility(View.VISIBLE);
                editSL2.setText(car.getDiesel_cap_2() + "");
            }
            if (TextUtils.isEmpty(car.getDiesel_cap_3()) || car.getDiesel_cap_3().equals("0")) {
                cw3_layout.setVisibility(View.GONE);
                editSL3.setText("");
            } else {
                cw3_layout.setVisibility(View.VISIBLE);
                editSL3.setText(car.getDiesel_cap_3() + "");
            }
            if (TextUtils.isEmpty(car.getDiesel_cap_4()) || car.getDiesel_cap_4().equals("0")) {
                cw4_layout.setVisibility(View.GONE);
                editSL4.setText("");
            } else {
                cw4_layout.setVisibility(View.VISIBLE);
                editSL4.setText(car.getDiesel_cap_4() + "");
            }
            if (TextUtils.isEmpty(car.getDiesel_cap_5()) || car.getDiesel_cap_5().equals("0")) {
                cw5_layout.setVisibility(View.GONE);
                editSL5.setText("");
            } else {
                cw5_layout.setVisibility(View.VISIBLE);
                editSL5.setText(car.getDiesel_cap_5() + "");
            }

        }
        // Tonnage and owner name are copied only when present; requestAddCar requires both again
        // before sending.
        if (car.getTonnage() != null) {
            editDS.setText(car.getTonnage());
        }
        if (car.getOwner_name() != null) {
            editYHMC.setText(car.getOwner_name());
        }
        // A stored road transport image is loaded through Glide, and its URL is kept for the
        // viewer. Without one the view is hidden, and request1 sends an empty road_transport_img
        // unless a new image is picked.
        if (car.getRoad_transport_img() != null) {
            image1.setVisibility(View.VISIBLE);
            image1Str = car.getRoad_transport_img();
            Glide.with(getApplicationContext()).load(car.getRoad_transport_img()).into(image1);
        } else {
            image1.setVisibility(View.GONE);
        }
        // The commitment section follows the car's management mode, the same rule the management
        // grid applies on a tap.
        clh_layout.setVisibility(manage_type.equals("1") ? View.VISIBLE : View.GONE);
        // An empty or missing commitment URL leaves image2Str empty, which makes requestAddCar
        // demand a new pick for a mode "1" car.
        if (!TextUtils.isEmpty(car.getCommitment_img())) {
            if (car.getCommitment_img() != null) {
                image2.setVisibility(View.VISIBLE);
                image2Str = car.getCommitment_img();
                Glide.with(getApplicationContext()).load(car.getCommitment_img()).into(image2);

            } else {
                image2.setVisibility(View.GONE);
                image2Str = "";
            }
        } else {
            image2.setVisibility(View.GONE);
            image2Str = "";
        }
    }

    /**
     * Builds the car type grid; a tap sets belongFlag and marks one option. It does not change
     * carType, which is what the carrier dialog and the save use.
     */
    private void initRecyclerViewType(final List<CarForm.DataBean.BelongFlagListBean> data) {

        final CarTypeAdapter mAdatper = new CarTypeAdapter(this, R.layout.item_btn, data);
        mRecyclerViewType.setHasFixedSize(true);
        mRecyclerViewType.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewType.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.BelongFlagListBean bean : data) {
                    bean.setSelected(false);
                }
                belongFlag = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });

    }

    /**
     * Builds the pump grid with one column per option. A tap stores the chosen item id in hasPump,
     * which requestAddCar requires.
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
                hasPump = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });

    }

    /**
     * Builds the delivery medium grid. Choosing a different medium resets the compartment area:
     * the container is hidden, all five amount fields and ten amount values are cleared, and the
     * cabin count selection is dropped. The user then has to pick a cabin count again before
     * saving.
     */
    private void initRecyclerViewYSJZ(final List<CarForm.DataBean.DeliveryOilTypeListBean> data) {

        final YSJZAdapter mAdatper = new YSJZAdapter(this, R.layout.item_btn, data);
        mRecyclerViewYSJZ.setHasFixedSize(true);
        mRecyclerViewYSJZ.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewYSJZ.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Re-tapping the current medium returns here and keeps the entered amounts. Only a
                // real change reaches the reset below.
                if (TextUtils.equals(flag, data.get(position).getItem_id())) {
                    return;
                }

                flag = data.get(position).getItem_id();
                for (CarForm.DataBean.DeliveryOilTypeListBean bean : data) {
                    bean.setSelected(false);
                }

                // deliveryFlag is the value sent with the car, while flag is the one initCW reads
                // for tinting and for choosing petrol or diesel.
                deliveryFlag = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
/*根据运输介质去掉仓位*/
                NewGuanLianJiaShiYuanForNotClickActivity.this.view.findViewById(R.id.cw).setVisibility(View.GONE);
                ((TextView) NewGuanLianJiaShiYuanForNotClickActivity.this.view.findViewById(R.id.cw1_sl)).setText("");
                ((TextView) NewGuanLianJiaShiYuanForNotClickActivity.this.view.findViewById(R.id.cw2_sl)).setText("");
                ((TextView) NewGuanLianJiaShiYuanForNotClickActivity.this.view.findViewById(R.id.cw3_sl)).setText("");
                ((TextView) NewGuanLianJiaShiYuanForNotClickActivity.this.view.findViewById(R.id.cw4_sl)).setText("");
                ((TextView) NewGuanLianJiaShiYuanForNotClickActivity.this.view.findViewById(R.id.cw5_sl)).setText("");
                // These hold the amounts that initCW last copied. They are cleared together with
                // the edit fields, so no amount typed for the old medium remains.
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
//清空仓位数
                clearSC();
            }
        });


    }

    /**
     * 清空仓位数选择
     */
    private void clearSC() {
        // Unmarks every cabin count, rebuilds its grid and nulls cabinCount. With nothing marked,
        // the rebuild skips the initCW restore, and requestAddCar refuses to save until a cabin
        // count is picked again.
        for (CarForm.DataBean.CabinCountListBean bean : cabinCountListData) {
            bean.setSelected(false);
        }
        initRecyclerViewSC(cabinCountListData);
        this.cabinCount = null;
    }

    /**
     * Builds the cabin count grid, first restoring the compartment rows from the first marked
     * option, if any. This is how initCar's selection for an edited car reaches initCW. A tap
     * stores the item id in cabinCount and redraws the rows from the tapped position.
     */
    private void initRecyclerViewSC(final List<CarForm.DataBean.CabinCountListBean> data) {
        //遍历数据恢复仓位数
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
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.CabinCountListBean bean : data) {
                    bean.setSelected(false);
                }

                cabinCount = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
                // initCW is keyed by the option's position in the list, not by its item id, so the
                // number of rows follows the order in which the server lists the options.
                initCW(position);

            }
        });

    }

    /**
     * Shows the compartment container and the first position + 1 rows, hiding and emptying the
     * rest. For example, position 2 shows rows one to three and clears rows four and five. For
     * each shown row it tints the petrol and diesel labels by flag, copies the row's text into
     * petrol_cap_N or diesel_cap_N, and sets cwN. Any other position hides and clears all five
     * rows.
     */
    private void initCW(int position) {


        view.findViewById(R.id.cw).setVisibility(View.VISIBLE);
        if (position == 0) {//1
            cw1_layout.setVisibility(View.VISIBLE);
            TextView cw1_yp_q = (TextView) view.findViewById(R.id.cw1_yp_q);
            TextView cw1_yp_c = (TextView) view.findViewById(R.id.cw1_yp_c);
            editSL = (EditText) view.findViewById(R.id.cw1_sl);
            // With flag "1" the petrol label gets the filled style and the row counts as petrol,
            // so cw1 is false. With "2" the diesel label does and cw1 is true. With any other
            // flag, the row keeps its old colours, amounts and cw1.
            if (flag.equals("1")) {
                cw1_yp_q.setTextColor(getResources().getColor(R.color.white));
                cw1_yp_q.setBackgroundResource(R.drawable.luse_s);
                cw1_yp_c.setTextColor(getResources().getColor(R.color.lu));
                cw1_yp_c.setBackgroundResource(R.drawable.luse);
                cw1 = false;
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


            // Rows past the chosen count are hidden and emptied, so requestAddCar neither checks
            // them nor sends their old amounts.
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
        } else if (position == 1) {//2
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
        } else if (position == 2) {//3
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
        } else if (position == 3) {//4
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
        } else if (position == 4) {//5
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
        } else {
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
     * Builds the tonnage class grid with a fixed three columns rather than one per option, so
     * seven options wrap into three rows. A tap stores the item id in tankerType.
     */
    private void initRecyclerViewDS(final List<CarForm.DataBean.TankerTypeListBean> data) {
        final DsAdapter mAdatper = new DsAdapter(this, R.layout.item_btn, data);
        mRecyclerViewDS.setHasFixedSize(true);
        mRecyclerViewDS.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewDS.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.TankerTypeListBean bean : data) {
                    bean.setSelected(false);
                }
                tankerType = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    /**
     * Wires the title's back button to close the screen and the carrier row to open the carrier
     * dialog for the current car type.
     */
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
                // The carrier list depends on the car type, so an empty carType only prompts for a
                // type first.
                if (carType.equals("")) {
                    ToastUtils.show(NewGuanLianJiaShiYuanForNotClickActivity.this, "请先选择车辆类型");
                    return;
                }
                // carType "1" and "2" open the dialog for the matching company list; any other
                // value opens nothing.
                if (carType.equals("1")) {
                    showOilStoreList11(oilStoreListBeanListDataToArray11());
                } else if (carType.equals("2")) {
                    showOilStoreList12(oilStoreListBeanListDataToArray12());
                }

            }
        });
        layoutSelectCarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Public entry that sends the single-driver request for the given driver through
     * requestGLJSYForDelete. A null driver does nothing.
     */
    public void refresh(JiaShiYuan jiaShiYuan) {
        requestGLJSYForDelete(jiaShiYuan);
    }

    /**
     * Sends the plate number, a drivers array holding only the given driver, and type jcType to
     * the CARGLJSY endpoint. On code "200" it refreshes the two car fragments registered in
     * SHApplication when present, shows the server message and reloads the driver list for the
     * plate.
     */
    private void requestGLJSYForDelete(JiaShiYuan jiashiyuan) {

        if (jiashiyuan == null) {
            return;
        }

        final String plate_number = editCPH.getText().toString().trim();
        // The plate is read from the field and checked with Validation.isChePaiHao before anything
        // is sent; an invalid plate only shows a toast.
        if (TextUtils.isEmpty(plate_number) || !Validation.isChePaiHao(plate_number)) {
            ToastUtils.show(this, "车牌号不正确");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("plate_number", plate_number);
        // The shared drivers array is emptied because toJsonArray only appends, and earlier
        // requests leave their drivers in it. Removing from the last index down keeps the
        // remaining indexes valid while the loop runs.
        for (int i = array.length() - 1; i >= 0; i--) {
            array.remove(i);
        }
        toJsonArray(jiashiyuan.getDriver_id(), jiashiyuan.getDriver_default());
        params.put("drivers", array.toString());
        params.put("type", jcType);
        okHttpHelper.post(Contants.API.CARGLJSY, params, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String url, BaseBean<Object> baseBean) throws IOException {
                // Any other status code leaves the list as it is and shows nothing.
                if (baseBean.getStatus().getCode().equals("200")) {
                    if (SHApplication.getInstance().mShehuiGuanLianCarFragment != null)
                        SHApplication.getInstance().mShehuiGuanLianCarFragment.refresh();
                    if (SHApplication.getInstance().mYunshuGuanLianLtdFragment != null)
                        SHApplication.getInstance().mYunshuGuanLianLtdFragment.refresh();
                    ToastUtils.show(NewGuanLianJiaShiYuanForNotClickActivity.this, baseBean.getStatus().getMessage());
                    // The list is reloaded by the plate that was just sent with the release request.
                    requestData(plate_number);
                }
            }
        });
    }

    /**
     * Handles the driver picker result. The picked driver arrives as the "idcard" extra. A
     * cancelled pick, or any result other than RESULT_OK, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivitySign.Result.GLCAR) {
            if (resultCode == RESULT_OK) {
                JiaShiYuan jsy = (JiaShiYuan) data.getExtras().getSerializable("idcard");

                // Drivers are compared by driver_id. Picking one that is already listed leaves the
                // list as it is, but the list is still rebound.
                boolean isExist = false;
                for (JiaShiYuan jiaShiYuan : this.data) {
                    if (jsy.getDriver_id().equals(jiaShiYuan.getDriver_id())) {
                        isExist = true;
                    }
                }

                if (!isExist) {
                    this.data.add(jsy);
                }

                // Rebinding goes through initListView, which at this point only swaps the adapter
                // and requests the car form if it never loaded.
                initListView(this.data);
            }
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast. The order
     * is car type, carrier, at least one driver with a default, plate, management mode, loading
     * mode, pump, medium, cabin count, tonnage class, tonnage, owner name, commitment image for
     * mode "1", then each visible compartment amount. When all checks pass, it turns the amounts
     * into petrol or diesel values, serialises a NewZiTiCar and hands it to request1.
     */
    private void requestAddCar() {
        if (carType.equals("")) {
            ToastUtils.show(this, "请选择车辆类型");
            return;
        }
        if (chengyunshangID1.equals("")) {
            ToastUtils.show(this, "请选择承运商");
            return;
        }
        if (data == null || data.size() <= 0) {
            ToastUtils.show(this, "必须关联驾驶员");
            return;
        }

        // checkMRJSY needs a driver whose driver_default is "1". Two drivers with defaults "0" and
        // "1" pass; two with "0" and "0" are stopped here.
        boolean has1 = checkMRJSY();
        if (!has1) {
            ToastUtils.show(this, "必须选择一个默认驾驶员");
            return;
        }

        String plate_number = editCPH.getText().toString().trim();
        if (TextUtils.isEmpty(plate_number) || !Validation.isChePaiHao(plate_number)) {
            ToastUtils.show(this, "车牌号不正确");
            return;
        }
        if (TextUtils.isEmpty(manage_type)) {
            ToastUtils.show(this, "必须选择管理方式");
            return;
        } else {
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
                ToastUtils.show(this, "请选择车辆承载吨数");
                return;
            }
            String tonnage = editDS.getText().toString().trim();
            if (TextUtils.isEmpty(editDS.getText().toString().trim())) {
                ToastUtils.show(this, "请填写吨位");
                return;
            }

            String owner_name = editYHMC.getText().toString().trim();
            if (TextUtils.isEmpty(editYHMC.getText().toString().trim())) {
                ToastUtils.show(this, "请填写业户名称");
                return;
            }
            // A mode "1" car needs a commitment image, either stored in image2Str or newly picked
            // in data8. An edited car with a stored URL passes without a pick, and a new car
            // without a pick is stopped.
            if (!TextUtils.isEmpty(manage_type) && manage_type.equals("1")) {
                if (TextUtils.isEmpty(image2Str)) {
                    if (data8 == null || data8.size() == 0) {
                        ToastUtils.show(this, "挂靠车辆必须上传承诺函");
                        return;
                    }
                }

            }

            HashMap<String, Object> params = new HashMap<>();
            for (int i = array.length() - 1; i >= 0; i--) {
                array.remove(i);
            }
            for (JiaShiYuan driver : data) {
                driverId = driver.getDriver_id();
                driverDefault = driver.getDriver_default();
                toJsonArray(driverId, driverDefault);
            }
            params.put("type", type);
            params.put("drivers", array.toString());
            // The cw flags decide where each row's text goes. cw1 true sends editSL's text as
            // diesel_cap_1 with an empty petrol_cap_1, and false does the reverse. For example,
            // medium "2" with rows holding 12 and 8 sends diesel amounts 12 and 8 and empty petrol
            // amounts.
            if (cw1) {
                diesel_cap_1 = editSL.getText().toString().trim();
                petrol_cap_1 = "";
            } else {
                petrol_cap_1 = editSL.getText().toString().trim();
                diesel_cap_1 = "";
            }
            if (cw2) {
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
            // Only rows that are visible must be filled. Hidden rows were emptied by initCar or
            // initCW, so they go out as empty strings.
            if (cw1_layout.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(editSL.getText().toString().trim())) {
                    ToastUtils.show(this, "仓位一不能为空");
                    return;
                }
            }
            if (cw2_layout.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(editSL2.getText().toString().trim())) {
                    ToastUtils.show(this, "仓位二不能为空");
                    return;
                }
            }
            if (cw3_layout.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(editSL3.getText().toString().trim())) {
                    ToastUtils.show(this, "仓位三不能为空");
                    return;
                }

            }
            if (cw4_layout.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(editSL4.getText().toString().trim())) {
                    ToastUtils.show(this, "仓位四不能为空");
                    return;
                }
            }
            if (cw5_layout.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(editSL5.getText().toString().trim())) {
                    ToastUtils.show(this, "仓位五不能为空");
                    return;
                }
            }

            // Values are passed by position, so the order must match the NewZiTiCar constructor.
            // The order is type, plate, pump, cabin count, tonnage class and carrier, then two
            // nulls, then five petrol and five diesel amounts, then loading mode, medium, tonnage
            // and owner name.
            NewZiTiCar car = new NewZiTiCar(carType, plate_number, hasPump, cabinCount, tankerType, chengyunshangID1, null,
                    null, petrol_cap_1, petrol_cap_2, petrol_cap_3, petrol_cap_4, petrol_cap_5, diesel_cap_1, diesel_cap_2, diesel_cap_3, diesel_cap_4, diesel_cap_5, loading_mode, deliveryFlag, tonnage, owner_name);
            // The vice plate is sent as typed, without trimming, and may be empty.
            car.setVice_plate_number(fu_car_cph.getText().toString());
            car.setManage_type(manage_type);
            String json = JSONUtil.toJSON(car);
            // The serialised car goes to request1 together with the field data7, the newly picked
            // road transport images.
            request1(Contants.API.ADDJICHUCAR, json, data7);
        }


    }

    /**
     * Appends one object with driver_default and driver_id to the shared array, so callers empty
     * the array first. A JSONException is only printed, and the object is still appended.
     */
    private void toJsonArray(String driverId, String driverDefault) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("driver_default", driverDefault);
            json2.put("driver_id", driverId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        array.put(json2);
    }

    /**
     * Returns true at the first driver whose driver_default equals "1"; an empty list returns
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
     * Carrier dialog over companyListData, the list set by showCarTypeList1. Choosing a row shows
     * its name and stores its company id.
     */
    private void showOilStoreList1(String[] oilStoreListBeen) {
        new AlertDialog.Builder(this).setTitle("选择承运商")
                .setItems(oilStoreListBeen, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CarForm.DataBean.BelongFlagListBean.CompanyListBean bean = companyListData.get(which);
                        textCYS.setText(bean.getCompany_name());
                        chengyunshangID1 = bean.getCompany_id();
                    }
                })
                .show();
    }

    /**
     * Builds the dialog labels from companyListData in index order, so the dialog's which index
     * selects the same bean.
     */
    private String[] oilStoreListBeanListDataToArray1() {
        String[] oilStoreStr = new String[companyListData.size()];
        for (int i = 0; i < oilStoreStr.length; i++) {
            oilStoreStr[i] = companyListData.get(i).getCompany_name();
        }
        return oilStoreStr;
    }

    /**
     * Car type dialog. A choice resets the carrier text and id, because the old carrier came from
     * the previous type's list. It then stores the type id and puts that type's company list into
     * companyListData.
     */
    private void showCarTypeList1(String[] oilStoreListBeen) {
        new AlertDialog.Builder(this).setTitle("选择车辆类型")
                .setItems(oilStoreListBeen, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textCYS.setText("请选择承运商");
                        chengyunshangID1 = "";
                        CarForm.DataBean.BelongFlagListBean bean = belongFlagListBeen.get(which);
                        textCarType.setText(bean.getItem_name());
                        carType = bean.getItem_id();
                        companyListData = bean.getCompany_list();
                    }
                })
                .show();
    }

    /**
     * Labels for the car type dialog, in the same order as belongFlagListBeen, so which maps back
     * to the chosen entry.
     */
    private String[] oilCarTypeDataToArray1() {
        String[] carTypeStr = new String[belongFlagListBeen.size()];
        for (int i = 0; i < carTypeStr.length; i++) {
            carTypeStr[i] = belongFlagListBeen.get(i).getItem_name();

        }
        return carTypeStr;
    }

    /**
     * Request code shared by both gallery openers; results are told apart by the callback object,
     * not by this code.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;

    /**
     * Opens the picker for the road transport image with the same settings as the commitment
     * picker. The result goes to mOnHanlderResultCallback7.
     */
    private void openGalleryMuti77() {
        //配置功能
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

    /**
     * Receives the road transport image. Each success replaces data7, so only the latest pick is
     * uploaded.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback7 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            data7 = new ArrayList<>();
            ysImage7(resultList);

        }

        // Hides the stored road transport image, keeps the BitMapUtils-compressed path of each
        // pick so request1 uploads that file, and shows the paths in mRecyclerViewDLYSZ.
        private void ysImage7(List<PhotoInfo> resultList) {
            image1.setVisibility(View.GONE);
            for (int i = 0; i < resultList.size(); i++) {
                String path1 = resultList.get(i).getPhotoPath();
                String path = BitMapUtils.zoomBitMapFromPath(NewGuanLianJiaShiYuanForNotClickActivity.this, path1);
                data7.add(path);
                LogU.e(TAG, "压缩之后的图片路径" + path);
            }
            initRecyclerView7(data7);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failed pick only shows the picker's message, and data7 keeps any earlier pick.
            Toast.makeText(NewGuanLianJiaShiYuanForNotClickActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    private RecyclerView mRecyclerViewDLYSZ;
    /**
     * Drivers JSON shared by requestGLJSYForDelete, requestAddCar and request1. Each empties it
     * before filling, and its text form is sent as the drivers field.
     */
    private JSONArray array = new JSONArray();

    /**
     * Lays the picked road transport images out in one row with one column per image.
     */
    private void initRecyclerView7(List<String> data7) {
        ImgAdapter mAdatper0 = new ImgAdapter(this, R.layout.item_use_fk, data7);
        mRecyclerViewDLYSZ.setHasFixedSize(true);
        mRecyclerViewDLYSZ.setLayoutManager(new GridLayoutManager(this, data7.size()));
        mRecyclerViewDLYSZ.setAdapter(mAdatper0);
    }

    /**
     * Sends the car as a multipart POST through xUtils, with signed headers, the car JSON as data,
     * user_type, type "1", the drivers array and the image files. A "200" status refreshes the
     * screens registered in SHApplication, posts SaveCarEvent and closes this screen. Any other
     * status shows the server message and keeps the screen open.
     */
    private void request1(String path, String json, List<String> data7) {
        showDialog();
        RequestParams params = new RequestParams(path);
        params.setMultipart(true);

        // Content-MD5 is the MD5 of the JSON for a map that at this point holds only data. It must
        // be computed before the other keys are added to the same map, or the hash would cover
        // them too.
        HashMap<String, Object> pNumber = new HashMap<>();
        pNumber.put("data", json);
        String body = JSONUtil.toJSON(pNumber);
        pNumber.put("Content-MD5", MD5Util.getMD5String(body));

        // The Date and the MD5 are kept in the map, so the signing string and the headers below
        // read the same values.
        pNumber.put("Date", CalendarUtils.getGLDate());
        //2,signingString
        String signingString = "date: " + pNumber.get("Date") + "\ncontent-md5: " + pNumber.get("Content-MD5") + "\nauthorization: Bearer " +
                SHApplication.getInstance().getUser_2().getToken();
        //3,Signature
        String Signature = HMACTest.stringToSign(signingString);
        //4,Authorization
        pNumber.put("Authorization", "hmac username=\"HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + Signature + "\"");
        // The bearer token is sent in Authorization, while Proxy-Authorization carries the
        // hmac-sha1 line built over date, content-md5 and authorization.
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", pNumber.get("Authorization") + "");
        params.addHeader("Content-MD5", pNumber.get("Content-MD5") + "");
        params.addHeader("Date", pNumber.get("Date") + "");

        // The data part carries the same car JSON whose wrapped form was hashed above.
        params.addBodyParameter("data", json);

        // user_type is added only when a user object exists.
        if (SHApplication.getInstance().getUser_2() != null)
            params.addBodyParameter("user_type", SHApplication.getInstance().getUser_2().getUser_type());

        // type is fixed to "1" here, whatever mode this screen is in.
        params.addBodyParameter("type", "1");

        // The drivers array is rebuilt from data, emptied from the end first, so it holds exactly
        // the current list.
        for (int i = array.length() - 1; i >= 0; i--) {
            array.remove(i);

        }
        for (JiaShiYuan driver : data) {
            driverId = driver.getDriver_id();
            driverDefault = driver.getDriver_default();
            toJsonArray(driverId, driverDefault);
        }

        params.addBodyParameter("drivers", array.toString());
        // Each picked road transport path is attached as a file under the same field name. Without
        // a pick, an empty string is sent in that field.
        if (data7 != null) {
            for (int i = 0; i < data7.size(); i++) {
                params.addBodyParameter("road_transport_img", new File(data7.get(i)));
            }
        } else {
            params.addBodyParameter("road_transport_img", "");
        }
        // Commitment files are attached only for management mode "1"; other modes send no
        // commitment_img field at all.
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
            public void onSuccess(String s) {
                LogU.e(TAG, s);
                BaseBean bean = (BaseBean) JSONUtil.fromJson(s, new TypeToken<BaseBean<Object>>() {
                }.getType());
                // The body is parsed as BaseBean<Object>, and only its status code and message are
                // read.
                if (bean.getStatus().getCode().equals("200")) {
                    if (SHApplication.getInstance().mAddJiChuCarActivity != null) {
                        SHApplication.getInstance().mAddJiChuCarActivity.refresh();
                    }
                    if (SHApplication.getInstance().mShehuiGuanLianCarFragment != null) {
                        SHApplication.getInstance().mShehuiGuanLianCarFragment.refresh();
                    }
                    if (SHApplication.getInstance().mYunshuGuanLianLtdFragment != null) {
                        SHApplication.getInstance().mYunshuGuanLianLtdFragment.refresh();
                    }
                    if (SHApplication.getInstance().mNewMyCarActivity != null) {
                        SHApplication.getInstance().mNewMyCarActivity.refresh();
                    }
                    ToastUtils.show(NewGuanLianJiaShiYuanForNotClickActivity.this, bean.getStatus().getMessage());
                    // SaveCarEvent is posted to EventBus subscribers before the screen finishes.
                    EventBus.getDefault().post(new SaveCarEvent());
                    finish();
                } else {
                    ToastUtils.show(NewGuanLianJiaShiYuanForNotClickActivity.this, bean.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Errors are logged and shown. The screen stays open with the inputs intact.
                throwable.printStackTrace();
                // This handler does not finish the screen, so the user can save again.
                ToastUtils.show(NewGuanLianJiaShiYuanForNotClickActivity.this, "保存失败，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            // xUtils calls onFinished after success, error or cancel, so the progress dialog from
            // showDialog is dismissed in every case.
            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }


    /**
     * Takes the company lists of the belong flag entries with item ids "1" and "2" for the carrier
     * dialogs. Entries with other ids are ignored, and a list whose id is absent keeps its
     * previous contents.
     */
    private void showCompanyData() {

        if (belongFlagListBeen.size() == 0 || belongFlagListBeen == null) {
            return;
        }
        for (CarForm.DataBean.BelongFlagListBean bean : belongFlagListBeen) {

            if (bean.getItem_id().equals("1")) {
                companyListBeen1 = bean.getCompany_list();
            } else if (bean.getItem_id().equals("2")) {
                companyListBeen2 = bean.getCompany_list();
            }
        }
    }

    /**
     * Carrier dialog for car type "1". The which index selects the entry of companyListBeen1 that
     * supplied the label.
     */
    private void showOilStoreList11(String[] oilStoreListBeen) {
        new AlertDialog.Builder(this).setTitle("选择承运商")
                .setItems(oilStoreListBeen, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CarForm.DataBean.BelongFlagListBean.CompanyListBean bean = companyListBeen1.get(which);
                        textCYS.setText(bean.getCompany_name());
                        chengyunshangID1 = bean.getCompany_id();
                    }
                })
                .show();
    }

    /**
     * Labels for the type "1" carrier dialog, in companyListBeen1 order.
     */
    private String[] oilStoreListBeanListDataToArray11() {
        String[] oilStoreStr = new String[companyListBeen1.size()];
        for (int i = 0; i < oilStoreStr.length; i++) {
            oilStoreStr[i] = companyListBeen1.get(i).getCompany_name();
        }
        return oilStoreStr;
    }

    /**
     * Carrier dialog for car type "2". The which index selects the entry of companyListBeen2 that
     * supplied the label.
     */
    private void showOilStoreList12(String[] oilStoreListBeen) {
        new AlertDialog.Builder(this).setTitle("选择承运商")
                .setItems(oilStoreListBeen, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CarForm.DataBean.BelongFlagListBean.CompanyListBean bean = companyListBeen2.get(which);
                        textCYS.setText(bean.getCompany_name());
                        chengyunshangID1 = bean.getCompany_id();
                    }
                })
                .show();
    }

    /**
     * Labels for the type "2" carrier dialog, in companyListBeen2 order.
     */
    private String[] oilStoreListBeanListDataToArray12() {
        String[] oilStoreStr = new String[companyListBeen2.size()];
        for (int i = 0; i < oilStoreStr.length; i++) {
            oilStoreStr[i] = companyListBeen2.get(i).getCompany_name();
        }
        return oilStoreStr;
    }
}
