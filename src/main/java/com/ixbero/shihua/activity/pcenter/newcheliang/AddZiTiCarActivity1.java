/*
 * Adds or edits a self-pickup tanker vehicle with its linked drivers and posts it to the server as
 * a signed multipart request. The drivers are the rows of a ListView. Every form control sits in
 * one footer view that initListView inflates once, and that initListener, initCW and requestAddCar
 * later look up by id. The option lists come from the server in requestCarForm, and each tap on an
 * option stores its item id in a field such as hasPump or cabinCount. A delivery medium must be
 * picked before a cabin count, because initCW colours and binds the cabin inputs according to that
 * medium. requestAddCar then validates the form and hands the serialised car to request1.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.jiandang.XinXiTJOKActivity;
import com.ixbero.shihua.activity.wait.jiashiyuan.JiaShiYuanGuanLiActivity;
import com.ixbero.shihua.adapter.AddZiTiCarAdapter;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * okHttpHelper, showDialog and dismissDialog, used below, come from BaseActivity. The form state
 * lives in the fields below and is shared by the tap handlers, initCW and requestAddCar.
 */
public class AddZiTiCarActivity1 extends BaseActivity {

    /**
     * Log tag for the LogU calls in ysImage7 and request1.
     */
    public static final String TAG = "AddZiTiCarActivity1";
    /**
     * Filled by xUtils view injection from the activity layout. initView sets its title text and
     * initListener wires its back button.
     */
    @ViewInject(R.id.ac_guanlianjiashiyuan_title)
    private CustomTitle mCustomTitle;
    /**
     * editCPH holds the plate number and editDS the tonnage. fu_car_cph holds the second plate,
     * sent as vice_plate_number. All three are found in the footer view, not in the activity
     * layout.
     */
    private EditText editCPH, editDS,fu_car_cph;
    /**
     * Capacity inputs for cabins one to five. initCW binds them only for the cabins it shows, so
     * editSL2 to editSL5 stay null until a cabin count that large has been chosen, which is why
     * requestAddCar null-checks them.
     */
    private EditText editSL, editSL2, editSL3, editSL4, editSL5;
    /**
     * Customer name input in the footer; requestAddCar rejects an empty trimmed value.
     */
    private EditText editYHMC;
    /**
     * Scratch values that request1 overwrites for each driver just before calling toJsonArray.
     */
    private String driverId, driverDefault;
    /**
     * Footer view that holds the whole form. It is null until the first initListView call, and
     * that null test is how initListView knows to inflate and wire it exactly once.
     */
    private View view;
    /**
     * Vehicle category item id. initData replaces this default with the belong_flag extra in both
     * modes, and a tap in the type list replaces it again.
     */
    private String belongFlag = "3";
    /**
     * Selected pump option id. It is seeded from the car in edit mode, otherwise null until a tap,
     * and requestAddCar rejects an empty value.
     */
    private String hasPump;
    /**
     * Vehicle passed in under the car extra for editing, or null when adding a new one.
     */
    private JiChuCar car;
    /**
     * 0 for a new vehicle and 1 when editing. It is sent as the type body parameter and also locks
     * the plate field in initListView.
     */
    private int type = 0;
    /**
     * Selected cabin count id. clearSC sets it back to null whenever the delivery medium changes,
     * so a count must be picked again after each medium change.
     */
    private String cabinCount;
    /**
     * Selected tanker type id, seeded from the car in edit mode and changed by taps in the
     * three-column type grid.
     */
    private String tankerType;
    /**
     * 上下装
     */
    private String loading_mode;
    /**
     * Row containers for cabins one to five. requestAddCar requires a cabin's input only while its
     * row is visible, and initCW decides which rows are visible.
     */
    View cw1_layout, cw2_layout, cw3_layout, cw4_layout, cw5_layout;
    /**
     * 上下装
     */
    private List<CarForm.DataBean.LoadingModeListBean> loadingModeListBeenData;
    /**
     * This RecyclerView and the others below are looked up in the footer by initListView. They are
     * filled only after requestCarForm gets its answer.
     */
    private RecyclerView mRecyclerViewSZXZ;
    /**
     * 车辆类型
     */
    private List<CarForm.DataBean.BelongFlagListBean> flagListData = new ArrayList<>();
    private RecyclerView mRecyclerViewType;
    /**
     * 带泵
     */
    private List<CarForm.DataBean.PumpListBean> pumpListData = new ArrayList<>();
    private RecyclerView mRecyclerViewDB;
    /**
     * 仓位数
     */
    private List<CarForm.DataBean.CabinCountListBean> cabinCountListData = new ArrayList<>();
    private RecyclerView mRecyclerViewSC;
    /**
     * 车辆类型
     */
    private List<CarForm.DataBean.TankerTypeListBean> tankerTypeListData = new ArrayList<>();
    private RecyclerView mRecyclerViewDS;

    /**
     * 运输介质
     */
    private List<CarForm.DataBean.DeliveryOilTypeListBean> deliveryOilTypeListData = new ArrayList<>();
    private RecyclerView mRecyclerViewYSJZ;
    /**
     * Shows the compressed road transport certificate image picked through GalleryFinal.
     */
    private RecyclerView mRecyclerViewDLYSZ;
    /**
     * Linked drivers shown as list rows. requestAddCar checks this same list, and request1 turns
     * it into the drivers parameter.
     */
    private List<JiaShiYuan> data = new ArrayList<>();
    private String jsyType = "1";
    /**
     * Selected delivery medium id sent to the server. flag holds the same id and also acts as the
     * guard for cabin taps.
     */
    private String deliveryFlag;
    /**
     * Empty until a medium is tapped. initRecyclerViewSC refuses cabin taps while it is empty.
     * initCW treats "1" as the case that fills petrol_cap values and "2" as the case that fills
     * diesel_cap values.
     */
    private String flag = "";
    /**
     * Drivers payload sent as the drivers parameter. request1 empties and refills it on every
     * submit.
     */
    private JSONArray array = new JSONArray();
    /**
     * Per-cabin flags: true means the cabin's capacity is sent as diesel_cap_N, false as
     * petrol_cap_N. initCW sets them for each shown cabin.
     */
    private boolean cw1, cw2, cw3, cw4, cw5;
    /**
     * Paths of the compressed certificate images. It is null until the first successful pick and
     * replaced by a new list on each later pick. requestAddCar refuses to submit unless it holds
     * at least one path.
     */
    private List<String> data7;
    /**
     * For any cabin, at most one of its diesel and petrol values is non-empty. Cabins that are
     * hidden or never shown carry empty strings.
     */
    String diesel_cap_1, diesel_cap_2, diesel_cap_3, diesel_cap_4, diesel_cap_5;
    String petrol_cap_1, petrol_cap_2, petrol_cap_3, petrol_cap_4, petrol_cap_5;

    /**
     * Request code handed to GalleryFinal when picking the certificate image.
     */
    private static final int REQUEST_CODE_GALLERY = 10000;
    /**
     * On success a new data7 list replaces any earlier pick before the new photos are compressed
     * into it, so only the latest pick is uploaded. On failure the library's error message is
     * shown as a toast.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback7 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            data7 = new ArrayList<>();
            ysImage7(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(AddZiTiCarActivity1.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // Pans the window instead of resizing it when the keyboard opens, and keeps the keyboard
        // hidden on entry, so the long footer form is not squeezed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |

                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_new_add_ziticar1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("增加自提车辆");
        Log.e("AddZiTiCarActivity1=","修改后的增加自提车辆");

    }

    @Override
    protected void initData() {
        // The intent must carry extras. A "car" extra switches to edit mode (type 1): its pump,
        // cabin count and vehicle type are kept, the form is built, and its linked drivers are then
        // loaded into it. Without it (type 0) the form starts with an empty driver list.
        car = (JiChuCar) getIntent().getExtras().getSerializable("car");
        if (car != null) {
            type = 1;
            belongFlag = getIntent().getExtras().getString("belong_flag");
            String plate_number = car.getPlate_number();
            hasPump = car.getHas_pump();
            cabinCount = car.getCabin_count();
            tankerType = car.getTanker_type();
            // The footer and the form option request are set up before the driver request, so
            // requestData's callback only has to rebind the list.
            initListView(data);
            requestData(plate_number);
        } else {
            type = 0;
            belongFlag = getIntent().getExtras().getString("belong_flag");
            initListView(data);
        }
    }

    /**
     * Fetches the drivers already linked to this plate from GLJSY. They are inserted at the front
     * of data, so any drivers added locally in the meantime stay after them.
     */
    private void requestData(String plate_number) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("plate_number", plate_number);
        okHttpHelper.post(Contants.API.GLJSY, params, new SpotsCallback<BaseBean<JiaShiYuan>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<JiaShiYuan> mJiaShiYuanList) throws IOException {
                data.addAll(0, mJiaShiYuanList.getData());
                // The footer already exists at this point, so initListView only swaps in a new
                // adapter.
                initListView(data);
            }
        });
    }

    @ViewInject(R.id.ac_guanlianjiashiyuan_lv)
    private ListView listView;

    //初始化列表
    private void initListView(List<JiaShiYuan> list) {
        // A fresh adapter is built on every call. This is how the list redraws after a driver is
        // loaded, added or removed.
        AddZiTiCarAdapter adapter = new AddZiTiCarAdapter(this, list, R.layout.item_addcar);
        // Only the first call inflates the footer, wires its buttons, adds it to the list and
        // requests the form options. Later calls skip all of that, so the footer is never added
        // twice and the options are not fetched again.
        if (view == null) {
            view = View.inflate(this, R.layout.item_item_car1, null);
            manager_type_layout = view.findViewById(R.id.manager_type_layout);
            // The manager type row in the footer is always hidden on this screen.
            manager_type_layout.setVisibility(View.GONE);
            mRecyclerViewSZXZ = view.findViewById(R.id.ac_addcar_sxz);
            mRecyclerViewType = view.findViewById(R.id.ac_addcar_type);
            mRecyclerViewDB = view.findViewById(R.id.ac_addcar_db);
            mRecyclerViewYSJZ = view.findViewById(R.id.ac_addcar_yunshujiezhi);
            mRecyclerViewSC = view.findViewById(R.id.ac_addcar_sc);
            mRecyclerViewDS = view.findViewById(R.id.ac_addcar_ds);
            mRecyclerViewDLYSZ = view.findViewById(R.id.ac_use_fk_recycleview0);
            editDS = view.findViewById(R.id.ac_add_car_dunshu);
            editYHMC = view.findViewById(R.id.ac_add_car_yehumingcheng);
            cw1_layout = view.findViewById(R.id.cw1);
            cw2_layout = view.findViewById(R.id.cw2);
            cw3_layout = view.findViewById(R.id.cw3);
            cw4_layout = view.findViewById(R.id.cw4);
            cw5_layout = view.findViewById(R.id.cw5);
            fu_car_cph = view.findViewById(R.id.fu_car_cph);
            editCPH = view.findViewById(R.id.ac_add_car_cph);
            // In edit mode the plate identifies the vehicle, so its field can no longer gain focus
            // by touch and cannot be typed into.
            if (type == 1) {
                editCPH.setFocusableInTouchMode(false);
                editCPH.clearFocus();
            }
            if (car != null) {
                editCPH.setText(car.getPlate_number());
            }
            view.findViewById(R.id.ac_addcar_gl).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // At most five drivers can be linked. GLCAR is the request code that
                            // onActivityResult matches.
                            if (data.size() >= 5) {
                                //一次最多只能关联5个驾驶员
                                ToastUtils.show(AddZiTiCarActivity1.this, "一次最多只能关联5个驾驶员");
                                return;
                            }
                            Intent intent = new Intent(AddZiTiCarActivity1.this, JiaShiYuanGuanLiActivity.class);
                            startActivityForResult(intent, ActivitySign.Result.GLCAR);
                        }
                    });
            view.findViewById(R.id.ac_add_car_ok).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestAddCar();
                        }
                    });
            // The footer is added before setAdapter, which older platform versions require for
            // ListView footers.
            listView.addFooterView(view);
            listView.setAdapter(adapter);
            requestCarForm();
        } else {
            listView.setAdapter(adapter);
        }
    }

    //初始化 上下装
    private void initRecyclerViewSZXZ(final List<CarForm.DataBean.LoadingModeListBean> data) {
        // Single-choice row: a tap clears every option, marks the tapped one and stores its id in
        // loading_mode.
        final SzxzAdapter mAdatper = new SzxzAdapter(this, R.layout.item_btn, data);
        mRecyclerViewSZXZ.setHasFixedSize(true);
        // The span count equals the option count, so all options sit on one row. The server list
        // must not be empty, because GridLayoutManager rejects a span count below one.
        mRecyclerViewSZXZ.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewSZXZ.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.LoadingModeListBean shipListBean : data) {
                    shipListBean.setSelected(false);
                }
                loading_mode = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }

        });
    }

    /**
     * Loads all six option lists in one call. manager_id is sent only when a second user record is
     * present.
     */
    private void requestCarForm() {
        HashMap<String, Object> params = new HashMap<>();
        TokenData.DataBean user_2 = SHApplication.getInstance().getUser_2();
        if (user_2 != null) {
            params.put("manager_id", user_2.getUser_id());
        }
        okHttpHelper.post(Contants.API.CARFORM, params, new SpotsCallback<CarForm>(this) {
            @Override
            public void onSuccess(String response, CarForm aCarFormList) throws IOException {
                loadingModeListBeenData = aCarFormList.getData().getLoading_mode_list();
                flagListData = aCarFormList.getData().getBelong_flag_list();
                pumpListData = aCarFormList.getData().getPump_list();
                cabinCountListData = aCarFormList.getData().getCabin_count_list();
                tankerTypeListData = aCarFormList.getData().getTanker_type_list();
                deliveryOilTypeListData = aCarFormList.getData().getDelivery_oil_type_list();
                // In edit mode initCar marks the stored values before the adapters are built, so
                // those options are drawn as selected from the start.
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
     * Marks, by item id, the options matching the belong_flag extra and the car's pump, cabin
     * count and tanker type. An id with no match leaves that list unselected. Loading mode and
     * delivery medium are not preset. The preset cabin count is undone by the first medium tap
     * through clearSC.
     */
    private void initCar() {
        String hasPump = car.getHas_pump();
        String cabinCount = car.getCabin_count();
        String tankerType = car.getTanker_type();
        for (CarForm.DataBean.BelongFlagListBean belongFlagListBean : flagListData) {
            if (belongFlagListBean.getItem_id().equals(belongFlag)) {
                belongFlagListBean.setSelected(true);
            }
        }
        for (CarForm.DataBean.PumpListBean pumpListBean : pumpListData) {
            if (pumpListBean.getItem_id().equals(hasPump)) {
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
     * Same single-choice pattern as the loading mode row; the tapped id goes into belongFlag and
     * is sent as the car's category.
     */
    private void initRecyclerViewType(final List<CarForm.DataBean.BelongFlagListBean> data) {
        final CarTypeAdapter mAdatper = new CarTypeAdapter(this, R.layout.item_btn, data);
        mRecyclerViewType.setHasFixedSize(true);
        mRecyclerViewType.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewType.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.BelongFlagListBean dataBean : data) {
                    dataBean.setSelected(false);
                }
                belongFlag = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }

        });
    }

    /**
     * Same single-choice pattern; the tapped id goes into hasPump, which requestAddCar requires.
     */
    private void initRecyclerViewDB(final List<CarForm.DataBean.PumpListBean> data) {
        final DbAdapter mAdatper = new DbAdapter(this, R.layout.item_btn, data);
        mRecyclerViewDB.setHasFixedSize(true);
        mRecyclerViewDB.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewDB.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.PumpListBean dataBean : data) {
                    dataBean.setSelected(false);
                }
                hasPump = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    /**
     * Choosing a medium also resets the cabins, because initCW colours and assigns each cabin
     * according to flag.
     */
    private void initRecyclerViewYSJZ(final List<CarForm.DataBean.DeliveryOilTypeListBean> data) {
        final YSJZAdapter mAdatper = new YSJZAdapter(this, R.layout.item_btn, data);
        mRecyclerViewYSJZ.setHasFixedSize(true);
        mRecyclerViewYSJZ.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewYSJZ.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Returns early when the tapped id is the very object already held in flag. The
                // values already entered for the cabins are then kept.
                if (flag == data.get(position).getItem_id()) {
                    return;
                }
                flag = data.get(position).getItem_id();
                for (CarForm.DataBean.DeliveryOilTypeListBean dataBean : data) {
                    dataBean.setSelected(false);
                }
                deliveryFlag = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
                // The cabin block is hidden and all ten capacity strings are emptied, because they
                // were assigned for the previous medium.
                AddZiTiCarActivity1.this.view.findViewById(R.id.cw).setVisibility(View.GONE);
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
                // clearSC then forces a new cabin count choice, and that choice rebuilds the cabin
                // rows for the new medium through initCW.
                clearSC();
            }

        });
    }

    /**
     * Deselects every cabin count and rebuilds the adapter to redraw the list. The null count
     * makes requestAddCar refuse to submit until a count is tapped again.
     */
    private void clearSC() {
        for (CarForm.DataBean.CabinCountListBean cabinCountListBean : cabinCountListData) {
            cabinCountListBean.setSelected(false);
        }
        initRecyclerViewSC(cabinCountListData);
        cabinCount = null;
    }

    /**
     * Cabin count row. Its tap handler is the only caller of initCW shown here.
     */
    private void initRecyclerViewSC(final List<CarForm.DataBean.CabinCountListBean> data) {
        final ScAdapter mAdatper = new ScAdapter(this, R.layout.item_btn, data);
        mRecyclerViewSC.setHasFixedSize(true);
        mRecyclerViewSC.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewSC.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A cabin count cannot be chosen before a medium, since initCW needs flag to
                // decide each cabin's colour and capacity type.
                if (flag.equals("")) {
                    ToastUtils.show(AddZiTiCarActivity1.this, "请先选择运输介质！");
                    return;
                }
                for (CarForm.DataBean.CabinCountListBean cabinCountListBean : data) {
                    cabinCountListBean.setSelected(false);
                }
                cabinCount = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
                // initCW receives the list position, not the item id. Position 0 means one cabin
                // and position 4 means five, so the server list is expected in that order.
                initCW(position);
            }

        });
    }

    /**
     * Shows the outer cabin block and cabin rows one to position+1, and hides the rest. For each
     * shown cabin, flag "1" highlights its _q button and clears its cw flag. Flag "2" highlights
     * its _c button and sets the flag. The cabin's current text is then copied into the matching
     * capacity string.
     */
    private void initCW(int position) {
        view.findViewById(R.id.cw).setVisibility(View.VISIBLE);
        // Example: flag "2" and position 2 show cabins one to three with cw1 to cw3 true, and hide
        // cabins four and five with their text and values emptied. A position above 4 matches no
        // branch and shows only the outer block.
        if (position == 0) {
            view.findViewById(R.id.cw1).setVisibility(View.VISIBLE);
            final TextView yp_q1 = view.findViewById(R.id.cw1_yp_q);
            final TextView yp_c1 = view.findViewById(R.id.cw1_yp_c);
            editSL = view.findViewById(R.id.cw1_sl);
            if (flag.equals("1")) {
                yp_q1.setTextColor(getResources().getColor(R.color.white));
                yp_q1.setBackgroundResource(R.drawable.luse_s);
                yp_c1.setTextColor(getResources().getColor(R.color.lu));
                yp_c1.setBackgroundResource(R.drawable.luse);
                cw1 = false;
                // The field is often still empty at this point. requestAddCar reads every field
                // again before sending, so these values are provisional.
                petrol_cap_1 = editSL.getText().toString().trim();
                diesel_cap_1 = "";
            } else if (flag.equals("2")) {
                yp_c1.setTextColor(getResources().getColor(R.color.white));
                yp_c1.setBackgroundResource(R.drawable.luse_s);
                yp_q1.setTextColor(getResources().getColor(R.color.lu));
                yp_q1.setBackgroundResource(R.drawable.luse);
                diesel_cap_1 = editSL.getText().toString().trim();
                petrol_cap_1 = "";
                cw1 = true;
            }

            // Hidden cabins are emptied, so their old text does not come back if a larger count is
            // chosen later. Their cw flags keep their old value, but their empty fields then yield
            // empty capacities.
            cw2_layout.setVisibility(View.GONE);
            cw3_layout.setVisibility(View.GONE);
            cw4_layout.setVisibility(View.GONE);
            cw5_layout.setVisibility(View.GONE);

            TextView cw2_sl = view.findViewById(R.id.cw2_sl);
            TextView cw3_sl = view.findViewById(R.id.cw3_sl);
            TextView cw4_sl = view.findViewById(R.id.cw4_sl);
            TextView cw5_sl = view.findViewById(R.id.cw5_sl);
            cw2_sl.setText("");
            cw3_sl.setText("");
            cw4_sl.setText("");
            cw5_sl.setText("");
            petrol_cap_2 = "";
            petrol_cap_3 = "";
            petrol_cap_4 = "";
            petrol_cap_5 = "";
            diesel_cap_2 = "";
            diesel_cap_3 = "";
            diesel_cap_4 = "";
            diesel_cap_5 = "";
        } else if (position == 1) {//两个
            view.findViewById(R.id.cw1).setVisibility(View.VISIBLE);
            final TextView yp_q1 = view.findViewById(R.id.cw1_yp_q);
            final TextView yp_c1 = view.findViewById(R.id.cw1_yp_c);
            editSL = view.findViewById(R.id.cw1_sl);
            if (flag.equals("1")) {
                yp_q1.setTextColor(getResources().getColor(R.color.white));
                yp_q1.setBackgroundResource(R.drawable.luse_s);
                yp_c1.setTextColor(getResources().getColor(R.color.lu));
                yp_c1.setBackgroundResource(R.drawable.luse);
                petrol_cap_1 = editSL.getText().toString().trim();
                diesel_cap_1 = "";
                cw1 = false;
            } else if (flag.equals("2")) {
                yp_c1.setTextColor(getResources().getColor(R.color.white));
                yp_c1.setBackgroundResource(R.drawable.luse_s);
                yp_q1.setTextColor(getResources().getColor(R.color.lu));
                yp_q1.setBackgroundResource(R.drawable.luse);
                diesel_cap_1 = editSL.getText().toString().trim();
                petrol_cap_1 = "";
                cw1 = true;
            }
            cw2_layout.setVisibility(View.VISIBLE);
            final TextView yp_q2 = view.findViewById(R.id.cw2_yp_q);
            final TextView yp_c2 = view.findViewById(R.id.cw2_yp_c);
            editSL2 = view.findViewById(R.id.cw2_sl);
            if (flag.equals("1")) {
                yp_q2.setTextColor(getResources().getColor(R.color.white));
                yp_q2.setBackgroundResource(R.drawable.luse_s);
                yp_c2.setTextColor(getResources().getColor(R.color.lu));
                yp_c2.setBackgroundResource(R.drawable.luse);
                petrol_cap_2 = editSL2.getText().toString().trim();
                diesel_cap_2 = "";
                cw2 = false;
            } else if (flag.equals("2")) {
                yp_c2.setTextColor(getResources().getColor(R.color.white));
                yp_c2.setBackgroundResource(R.drawable.luse_s);
                yp_q2.setTextColor(getResources().getColor(R.color.lu));
                yp_q2.setBackgroundResource(R.drawable.luse);
                diesel_cap_2 = editSL2.getText().toString().trim();
                petrol_cap_2 = "";
                cw2 = true;
            }
            cw3_layout.setVisibility(View.GONE);
            cw4_layout.setVisibility(View.GONE);
            cw5_layout.setVisibility(View.GONE);

            TextView cw3_sl = view.findViewById(R.id.cw3_sl);
            TextView cw4_sl = view.findViewById(R.id.cw4_sl);
            TextView cw5_sl = view.findViewById(R.id.cw5_sl);
            cw3_sl.setText("");
            cw4_sl.setText("");
            cw5_sl.setText("");

            petrol_cap_3 = "";
            petrol_cap_4 = "";
            petrol_cap_5 = "";
            diesel_cap_3 = "";
            diesel_cap_4 = "";
            diesel_cap_5 = "";
        } else if (position == 2) {
            view.findViewById(R.id.cw1).setVisibility(View.VISIBLE);
            final TextView yp_q1 = view.findViewById(R.id.cw1_yp_q);
            final TextView yp_c1 = view.findViewById(R.id.cw1_yp_c);
            editSL = view.findViewById(R.id.cw1_sl);
            if (flag.equals("1")) {
                yp_q1.setTextColor(getResources().getColor(R.color.white));
                yp_q1.setBackgroundResource(R.drawable.luse_s);
                yp_c1.setTextColor(getResources().getColor(R.color.lu));
                yp_c1.setBackgroundResource(R.drawable.luse);
                petrol_cap_1 = editSL.getText().toString().trim();
                diesel_cap_1 = "";
                cw1 = false;
            } else if (flag.equals("2")) {
                yp_c1.setTextColor(getResources().getColor(R.color.white));
                yp_c1.setBackgroundResource(R.drawable.luse_s);
                yp_q1.setTextColor(getResources().getColor(R.color.lu));
                yp_q1.setBackgroundResource(R.drawable.luse);
                diesel_cap_1 = editSL.getText().toString().trim();
                petrol_cap_1 = "";
                cw1 = true;
            }
            cw2_layout.setVisibility(View.VISIBLE);
            final TextView yp_q2 = view.findViewById(R.id.cw2_yp_q);
            final TextView yp_c2 = view.findViewById(R.id.cw2_yp_c);
            editSL2 = view.findViewById(R.id.cw2_sl);
            if (flag.equals("1")) {
                yp_q2.setTextColor(getResources().getColor(R.color.white));
                yp_q2.setBackgroundResource(R.drawable.luse_s);
                yp_c2.setTextColor(getResources().getColor(R.color.lu));
                yp_c2.setBackgroundResource(R.drawable.luse);
                petrol_cap_2 = editSL2.getText().toString().trim();
                diesel_cap_2 = "";
                cw2 = false;
            } else if (flag.equals("2")) {
                yp_c2.setTextColor(getResources().getColor(R.color.white));
                yp_c2.setBackgroundResource(R.drawable.luse_s);
                yp_q2.setTextColor(getResources().getColor(R.color.lu));
                yp_q2.setBackgroundResource(R.drawable.luse);
                diesel_cap_2 = editSL2.getText().toString().trim();
                petrol_cap_2 = "";
                cw2 = true;
            }
            // Cabin three follows the same colour and capacity rules as cabins one and two.
            cw3_layout.setVisibility(View.VISIBLE);
            final TextView yp_q3 = view.findViewById(R.id.cw3_yp_q);
            final TextView yp_c3 = view.findViewById(R.id.cw3_yp_c);
            editSL3 = view.findViewById(R.id.cw3_sl);
            if (flag.equals("1")) {
                yp_q3.setTextColor(getResources().getColor(R.color.white));
                yp_q3.setBackgroundResource(R.drawable.luse_s);
                yp_c3.setTextColor(getResources().getColor(R.color.lu));
                yp_c3.setBackgroundResource(R.drawable.luse);
                petrol_cap_3 = editSL3.getText().toString().trim();
                diesel_cap_3 = "";
                cw3 = false;
            } else if (flag.equals("2")) {
                yp_c3.setTextColor(getResources().getColor(R.color.white));
                yp_c3.setBackgroundResource(R.drawable.luse_s);
                yp_q3.setTextColor(getResources().getColor(R.color.lu));
                yp_q3.setBackgroundResource(R.drawable.luse);
                diesel_cap_3 = editSL3.getText().toString().trim();
                petrol_cap_3 = "";
                cw3 = true;
            }
            cw4_layout.setVisibility(View.GONE);
            cw5_layout.setVisibility(View.GONE);

            TextView cw4_sl = view.findViewById(R.id.cw4_sl);
            TextView cw5_sl = view.findViewById(R.id.cw5_sl);
            cw4_sl.setText("");
            cw5_sl.setText("");

            petrol_cap_4 = "";
            petrol_cap_5 = "";
            diesel_cap_4 = "";
            diesel_cap_5 = "";
        } else if (position == 3) {
            view.findViewById(R.id.cw1).setVisibility(View.VISIBLE);
            final TextView yp_q1 = view.findViewById(R.id.cw1_yp_q);
            final TextView yp_c1 = view.findViewById(R.id.cw1_yp_c);
            editSL = view.findViewById(R.id.cw1_sl);
            if (flag.equals("1")) {
                yp_q1.setTextColor(getResources().getColor(R.color.white));
                yp_q1.setBackgroundResource(R.drawable.luse_s);
                yp_c1.setTextColor(getResources().getColor(R.color.lu));
                yp_c1.setBackgroundResource(R.drawable.luse);
                petrol_cap_1 = editSL.getText().toString().trim();
                diesel_cap_1 = "";
                cw1 = false;
            } else if (flag.equals("2")) {
                yp_c1.setTextColor(getResources().getColor(R.color.white));
                yp_c1.setBackgroundResource(R.drawable.luse_s);
                yp_q1.setTextColor(getResources().getColor(R.color.lu));
                yp_q1.setBackgroundResource(R.drawable.luse);
                diesel_cap_1 = editSL.getText().toString().trim();
                petrol_cap_1 = "";
                cw1 = true;
            }
            cw2_layout.setVisibility(View.VISIBLE);
            final TextView yp_q2 = view.findViewById(R.id.cw2_yp_q);
            final TextView yp_c2 = view.findViewById(R.id.cw2_yp_c);
            editSL2 = view.findViewById(R.id.cw2_sl);
            if (flag.equals("1")) {
                yp_q2.setTextColor(getResources().getColor(R.color.white));
                yp_q2.setBackgroundResource(R.drawable.luse_s);
                yp_c2.setTextColor(getResources().getColor(R.color.lu));
                yp_c2.setBackgroundResource(R.drawable.luse);
                petrol_cap_2 = editSL2.getText().toString().trim();
                diesel_cap_2 = "";
                cw2 = false;
            } else if (flag.equals("2")) {
                yp_c2.setTextColor(getResources().getColor(R.color.white));
                yp_c2.setBackgroundResource(R.drawable.luse_s);
                yp_q2.setTextColor(getResources().getColor(R.color.lu));
                yp_q2.setBackgroundResource(R.drawable.luse);
                diesel_cap_2 = editSL2.getText().toString().trim();
                petrol_cap_2 = "";
                cw2 = true;
            }
            cw3_layout.setVisibility(View.VISIBLE);
            final TextView yp_q3 = view.findViewById(R.id.cw3_yp_q);
            final TextView yp_c3 = view.findViewById(R.id.cw3_yp_c);
            editSL3 = view.findViewById(R.id.cw3_sl);
            if (flag.equals("1")) {
                yp_q3.setTextColor(getResources().getColor(R.color.white));
                yp_q3.setBackgroundResource(R.drawable.luse_s);
                yp_c3.setTextColor(getResources().getColor(R.color.lu));
                yp_c3.setBackgroundResource(R.drawable.luse);
                petrol_cap_3 = editSL3.getText().toString().trim();
                diesel_cap_3 = "";
                cw3 = false;
            } else if (flag.equals("2")) {
                yp_c3.setTextColor(getResources().getColor(R.color.white));
                yp_c3.setBackgroundResource(R.drawable.luse_s);
                yp_q3.setTextColor(getResources().getColor(R.color.lu));
                yp_q3.setBackgroundResource(R.drawable.luse);
                diesel_cap_3 = editSL3.getText().toString().trim();
                petrol_cap_3 = "";
                cw3 = true;
            }
            cw4_layout.setVisibility(View.VISIBLE);
            final TextView yp_q4 = view.findViewById(R.id.cw4_yp_q);
            final TextView yp_c4 = view.findViewById(R.id.cw4_yp_c);
            editSL4 = view.findViewById(R.id.cw4_sl);
            if (flag.equals("1")) {
                yp_q4.setTextColor(getResources().getColor(R.color.white));
                yp_q4.setBackgroundResource(R.drawable.luse_s);
                yp_c4.setTextColor(getResources().getColor(R.color.lu));
                yp_c4.setBackgroundResource(R.drawable.luse);
                petrol_cap_4 = editSL4.getText().toString().trim();
                diesel_cap_4 = "";
                cw4 = false;
            } else if (flag.equals("2")) {
                yp_c4.setTextColor(getResources().getColor(R.color.white));
                yp_c4.setBackgroundResource(R.drawable.luse_s);
                yp_q4.setTextColor(getResources().getColor(R.color.lu));
                yp_q4.setBackgroundResource(R.drawable.luse);
                diesel_cap_4 = editSL4.getText().toString().trim();
                petrol_cap_4 = "";
                cw4 = true;
            }

            cw5_layout.setVisibility(View.GONE);

            TextView cw5_sl = view.findViewById(R.id.cw5_sl);
            cw5_sl.setText("");

            petrol_cap_5 = "";
            diesel_cap_5 = "";

        } else if (position == 4) {
            view.findViewById(R.id.cw1).setVisibility(View.VISIBLE);
            final TextView yp_q1 = view.findViewById(R.id.cw1_yp_q);
            final TextView yp_c1 = view.findViewById(R.id.cw1_yp_c);
            editSL = view.findViewById(R.id.cw1_sl);
            if (flag.equals("1")) {
                yp_q1.setTextColor(getResources().getColor(R.color.white));
                yp_q1.setBackgroundResource(R.drawable.luse_s);
                yp_c1.setTextColor(getResources().getColor(R.color.lu));
                yp_c1.setBackgroundResource(R.drawable.luse);
                petrol_cap_1 = editSL.getText().toString().trim();
                diesel_cap_1 = "";
                cw1 = false;
            } else if (flag.equals("2")) {
                yp_c1.setTextColor(getResources().getColor(R.color.white));
                yp_c1.setBackgroundResource(R.drawable.luse_s);
                yp_q1.setTextColor(getResources().getColor(R.color.lu));
                yp_q1.setBackgroundResource(R.drawable.luse);
                diesel_cap_1 = editSL.getText().toString().trim();
                petrol_cap_1 = "";
                cw1 = true;
            }
            cw2_layout.setVisibility(View.VISIBLE);
            final TextView yp_q2 = view.findViewById(R.id.cw2_yp_q);
            final TextView yp_c2 = view.findViewById(R.id.cw2_yp_c);
            editSL2 = view.findViewById(R.id.cw2_sl);
            if (flag.equals("1")) {
                yp_q2.setTextColor(getResources().getColor(R.color.white));
                yp_q2.setBackgroundResource(R.drawable.luse_s);
                yp_c2.setTextColor(getResources().getColor(R.color.lu));
                yp_c2.setBackgroundResource(R.drawable.luse);
                petrol_cap_2 = editSL2.getText().toString().trim();
                diesel_cap_2 = "";
                cw2 = false;
            } else if (flag.equals("2")) {
                yp_c2.setTextColor(getResources().getColor(R.color.white));
                yp_c2.setBackgroundResource(R.drawable.luse_s);
                yp_q2.setTextColor(getResources().getColor(R.color.lu));
                yp_q2.setBackgroundResource(R.drawable.luse);
                diesel_cap_2 = editSL2.getText().toString().trim();
                petrol_cap_2 = "";
                cw2 = true;
            }
            cw3_layout.setVisibility(View.VISIBLE);
            final TextView yp_q3 = view.findViewById(R.id.cw3_yp_q);
            final TextView yp_c3 = view.findViewById(R.id.cw3_yp_c);
            editSL3 = view.findViewById(R.id.cw3_sl);
            if (flag.equals("1")) {
                yp_q3.setTextColor(getResources().getColor(R.color.white));
                yp_q3.setBackgroundResource(R.drawable.luse_s);
                yp_c3.setTextColor(getResources().getColor(R.color.lu));
                yp_c3.setBackgroundResource(R.drawable.luse);
                petrol_cap_3 = editSL3.getText().toString().trim();
                diesel_cap_3 = "";
                cw3 = false;
            } else if (flag.equals("2")) {
                yp_c3.setTextColor(getResources().getColor(R.color.white));
                yp_c3.setBackgroundResource(R.drawable.luse_s);
                yp_q3.setTextColor(getResources().getColor(R.color.lu));
                yp_q3.setBackgroundResource(R.drawable.luse);
                diesel_cap_3 = editSL3.getText().toString().trim();
                petrol_cap_3 = "";
                cw3 = true;
            }
            cw4_layout.setVisibility(View.VISIBLE);
            final TextView yp_q4 = view.findViewById(R.id.cw4_yp_q);
            final TextView yp_c4 = view.findViewById(R.id.cw4_yp_c);
            editSL4 = view.findViewById(R.id.cw4_sl);
            if (flag.equals("1")) {
                yp_q4.setTextColor(getResources().getColor(R.color.white));
                yp_q4.setBackgroundResource(R.drawable.luse_s);
                yp_c4.setTextColor(getResources().getColor(R.color.lu));
                yp_c4.setBackgroundResource(R.drawable.luse);
                petrol_cap_4 = editSL4.getText().toString().trim();
                diesel_cap_4 = "";
                cw4 = false;
            } else if (flag.equals("2")) {
                yp_c4.setTextColor(getResources().getColor(R.color.white));
                yp_c4.setBackgroundResource(R.drawable.luse_s);
                yp_q4.setTextColor(getResources().getColor(R.color.lu));
                yp_q4.setBackgroundResource(R.drawable.luse);
                diesel_cap_4 = editSL4.getText().toString().trim();
                petrol_cap_4 = "";
                cw4 = true;
            }
            cw5_layout.setVisibility(View.VISIBLE);
            final TextView yp_q5 = view.findViewById(R.id.cw5_yp_q);
            final TextView yp_c5 = view.findViewById(R.id.cw5_yp_c);
            editSL5 = view.findViewById(R.id.cw5_sl);
            if (flag.equals("1")) {
                yp_q5.setTextColor(getResources().getColor(R.color.white));
                yp_q5.setBackgroundResource(R.drawable.luse_s);
                yp_c5.setTextColor(getResources().getColor(R.color.lu));
                yp_c5.setBackgroundResource(R.drawable.luse);
                petrol_cap_5 = editSL5.getText().toString().trim();
                diesel_cap_5 = "";
                cw5 = false;
            } else if (flag.equals("2")) {
                yp_c5.setTextColor(getResources().getColor(R.color.white));
                yp_c5.setBackgroundResource(R.drawable.luse_s);
                yp_q5.setTextColor(getResources().getColor(R.color.lu));
                yp_q5.setBackgroundResource(R.drawable.luse);
                diesel_cap_5 = editSL5.getText().toString().trim();
                petrol_cap_5 = "";
                cw5 = true;
            }

        }
    }

    private void initRecyclerViewDS(final List<CarForm.DataBean.TankerTypeListBean> data) {
        final DsAdapter mAdatper = new DsAdapter(this, R.layout.item_btn, data);
        mRecyclerViewDS.setHasFixedSize(true);
        // Unlike the other option rows, this grid always has three columns, so longer lists wrap
        // onto further rows.
        mRecyclerViewDS.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewDS.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.TankerTypeListBean tankerTypeListBean : data) {
                    tankerTypeListBean.setSelected(false);
                }
                tankerType = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }

        });
    }

    /**
     * Back closes the screen without saving. The add-image button lives in the footer, so initData
     * must already have run initListView, or view is still null here.
     */
    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        view.findViewById(R.id.ac_use_fk_add0).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryMuti77();
                    }
                }
        );
    }

    /**
     * Removes the given driver, matched by JiaShiYuan equality, and rebinds the list. A driver not
     * in the list leaves the list unchanged apart from the redraw.
     */
    public void refresh(JiaShiYuan jsy) {
        data.remove(jsy);
        initListView(data);
    }

    /**
     * Handles the driver picker launched with GLCAR. Other request codes and cancelled results
     * only reach the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivitySign.Result.GLCAR && resultCode == RESULT_OK) {
            // The picked driver arrives under the idcard extra. The parameter named data is the
            // Intent, so the driver list is reached as this.data.
            JiaShiYuan jiaShiYuan = (JiaShiYuan) data.getExtras().getSerializable("idcard");
            boolean b = false;
            // Duplicates are detected by driver_id. Picking a driver who is already linked changes
            // nothing but triggers a redraw.
            for (JiaShiYuan jsy : this.data) {
                if (jiaShiYuan.getDriver_id().equals(jsy.getDriver_id())) {
                    b = true;
                }
            }
            if (!b) {
                this.data.add(jiaShiYuan);
            }
            initListView(this.data);
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a toast: a driver is
     * linked, there is a default driver, the plate is valid, then loading mode, pump, medium,
     * cabin count, tanker type, tonnage, customer name, the certificate image and finally each
     * visible cabin.
     */
    private void requestAddCar() {
        if (data != null && data.size() > 0) {

            // A default driver is required, which checkMRJSY tests through driver_default "1".
            if (!checkMRJSY()) {
                ToastUtils.show(this, "必须选择一个默认驾驶员");
                return;
            }
            //车牌号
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
            //吨数
            String ton_number = editDS.getText().toString().trim();
            if (TextUtils.isEmpty(editDS.getText().toString().trim())) {
                ToastUtils.show(this, "请填写吨位");
                return;
            }
            //业户名称
            String customer_name = editYHMC.getText().toString().trim();
            if (TextUtils.isEmpty(editYHMC.getText().toString().trim())) {
                ToastUtils.show(this, "请填写业户名称");
                return;
            }
            // At least one compressed certificate path must exist before any request is built.
            if (data7 != null && data7.size() > 0) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", type);
                if (SHApplication.getInstance().getUser_2() != null) {
                    params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
                }
                // Capacities are read from the fields again now, because initCW captured them when
                // the cabin count was tapped. editSL needs no null check: a non-empty cabinCount
                // with a chosen medium implies a cabin tap after the last medium tap, and that tap
                // ran initCW.
                if (cw1) {
                    diesel_cap_1 = editSL.getText().toString().trim();
                    petrol_cap_1 = "";
                } else {
                    petrol_cap_1 = editSL.getText().toString().trim();
                    diesel_cap_1 = "";
                }
                // Example: cw2 true and cabin two showing "12" give diesel_cap_2 "12" and
                // petrol_cap_2 "". A cabin whose field was never bound gets "" for both.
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

                // Only visible rows are required. With two cabins, cabins three to five may stay
                // blank. A visible row was bound by initCW, so its field is not null.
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


                // The selections and the ten capacities go into a NewZiTiCar that is serialised to
                // JSON. The drivers and the image are added later by request1 as separate
                // multipart parts.
                NewZiTiCar aNewZiTiCar = new NewZiTiCar(belongFlag, plate_number, hasPump, cabinCount, tankerType, "", "", "",
                        petrol_cap_1, petrol_cap_2, petrol_cap_3, petrol_cap_4, petrol_cap_5, diesel_cap_1,
                        diesel_cap_2, diesel_cap_3, diesel_cap_4,
                        diesel_cap_5, loading_mode, deliveryFlag, ton_number,
                        customer_name);
                // The second plate is sent untrimmed and may be empty. Unlike the main plate, it
                // is not validated.
                aNewZiTiCar.setVice_plate_number(fu_car_cph.getText().toString());
                String aNewZiTiCar1 = JSONUtil.toJSON(aNewZiTiCar);
                request1(Contants.API.ADDJICHUCAR, aNewZiTiCar1, data7);
            } else
                ToastUtils.show(this, "请提交道路运输证");
        } else
            ToastUtils.show(this, "必须关联驾驶员");
    }

    /**
     * Appends one object with driver_default and driver_id to array. A JSONException is only
     * printed, and the object is appended anyway.
     */
    private void toJsonArray(String driverId, String driverDefault) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("driver_default", driverDefault);
            jsonObject.put("driver_id", driverId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        array.put(jsonObject);
    }

    /**
     * True as soon as any linked driver has driver_default "1". An empty list gives false, but
     * requestAddCar tests for emptiness before calling this.
     */
    private boolean checkMRJSY() {
        for (JiaShiYuan jsy : data) {
            if (jsy.getDriver_default().equals("1")) {
                return true;
            }
        }
        return false;
    }

    View manager_type_layout;

    /**
     * Opens the picker with camera, square crop, rotation and preview enabled, limited to one
     * image. The result reaches mOnHanlderResultCallback7 under REQUEST_CODE_GALLERY.
     */
    private void openGalleryMuti77() {
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY,
                new FunctionConfig.Builder()
                        .setEnableCamera(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setEnablePreview(true)
                        .setMutiSelectMaxSize(1)
                        .build(),
                mOnHanlderResultCallback7);
    }

    /**
     * Each picked photo is compressed by BitMapUtils. The returned path, not the original one, is
     * stored in data7, shown and later uploaded.
     */
    private void ysImage7(List<PhotoInfo> resultList) {
        for (int i = 0; i < resultList.size(); i++) {
            String path = resultList.get(i).getPhotoPath();
            String s = BitMapUtils.zoomBitMapFromPath(this, path);
            data7.add(s);
            LogU.e(TAG, "压缩之后的图片路径" + s);
        }
        initRecyclerView7(data7);
    }

    /**
     * One grid column per image keeps the images on a single row. With the one-image limit the
     * grid has one column.
     */
    private void initRecyclerView7(List<String> data) {
        ImgAdapter mAdatper = new ImgAdapter(this, R.layout.item_use_fk, data);
        mRecyclerViewDLYSZ.setHasFixedSize(true);
        mRecyclerViewDLYSZ.setLayoutManager(new GridLayoutManager(this, data.size()));
        mRecyclerViewDLYSZ.setAdapter(mAdatper);
    }

    /**
     * addjichucar is the target URL, data the car JSON and data7 the image paths. Because these
     * parameters shadow the fields of the same names, the driver list is reached as this.data.
     */
    private void request1(final String addjichucar, final String data, final List<String> data7) {
        // The progress dialog opened here is closed in onFinished, whatever the outcome.
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("data", data);

        // The MD5 is taken over the JSON of a one-entry map holding only the car JSON, not over
        // the multipart body as sent. The same digest goes into the Content-MD5 header and into
        // the signed text.
        final String json = JSONUtil.toJSON(params);
        final String md5 = MD5Util.getMD5String(json);
        final String date = CalendarUtils.getGLDate();
        // The signed text is three lowercase "name: value" lines, date, content-md5 and
        // authorization, in the order listed in the headers attribute of Proxy-Authorization. A
        // logged-in user is required, because the token is read without a null test.
        final String encrypt = "date" + ": " + date + "\n"
                + "content-md5" + ": " + md5 + "\n"
                + "authorization" + ": " + "Bearer " + SHApplication.getInstance().getUser_2().getToken();
        // HMACTest.stringToSign turns that text into the signature value embedded in the
        // Proxy-Authorization header.
        String signature = HMACTest.stringToSign(encrypt);
        final String proxyAuthorization = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + signature + "\"";
        RequestParams requestParams = new RequestParams(addjichucar);
        // Multipart is needed because the certificate images are sent as file parts next to the
        // text fields.
        requestParams.setMultipart(true);
        // The same bearer token and date used in the signed text are sent as plain headers, so the
        // receiver can rebuild the same text.
        requestParams.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        requestParams.addHeader("Proxy-Authorization", proxyAuthorization);
        requestParams.addHeader("Content-MD5", md5);
        requestParams.addHeader("Date", date);
        requestParams.addBodyParameter("data", data);
        if (SHApplication.getInstance().getUser_2() != null) {
            requestParams.addBodyParameter("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        requestParams.addBodyParameter("type", String.valueOf(type));
        // clear the drivers left over from an earlier attempt
        for (int i = array.length() - 1; i >= 0; i--) {
            array.remove(i);
        }
        // The array is rebuilt from the current driver list on every submit, so a driver removed
        // between attempts is not sent.
        for (JiaShiYuan jsy : this.data) {
            driverId = jsy.getDriver_id();
            driverDefault = jsy.getDriver_default();
            toJsonArray(driverId, driverDefault);
        }
        requestParams.addBodyParameter("drivers", array.toString());
        if (data7 != null) {
            for (int i = 0; i < data7.size(); i++) {
                // Each image becomes its own file part, all under the name road_transport_img.
                requestParams.addBodyParameter("road_transport_img", new File(data7.get(i)));
            }
        }
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogU.e(TAG, response);
                // The response is parsed into a BaseBean with an untyped payload; only its status
                // code and message are used.
                BaseBean<Object> aBaseBean = (BaseBean<Object>) JSONUtil.fromJson(response, new TypeToken<BaseBean<Object>>() {
                }.getType());
                // Only status code "200" counts as success. Any other code shows the server
                // message and keeps the form open for another attempt.
                if (aBaseBean.getStatus().getCode().equals("200")) {
                    // Screens registered on the application object are asked to reload, so they
                    // show the new or changed vehicle.
                    if (SHApplication.getInstance().mAddJiChuCarActivity != null) {
                        SHApplication.getInstance().mAddJiChuCarActivity.refresh();
                    }
                    if (SHApplication.getInstance().mShehuiGuanLianCarFragment != null) {
                        SHApplication.getInstance().mShehuiGuanLianCarFragment.refresh();
                    }
                    if (SHApplication.getInstance().mYunshuGuanLianLtdFragment != null) {
                        SHApplication.getInstance().mYunshuGuanLianLtdFragment.refresh();
                    }
                    ToastUtils.show(AddZiTiCarActivity1.this, aBaseBean.getStatus().getMessage());
                    MobclickAgent.onEventObject(AddZiTiCarActivity1.this, "add_ziti_car", null);
                    // After the toast and the analytics event, the confirmation screen opens and
                    // this screen finishes, so Back does not return to the submitted form.
                    Intent intent = new Intent(AddZiTiCarActivity1.this, XinXiTJOKActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.show(AddZiTiCarActivity1.this, aBaseBean.getStatus().getMessage());
                }
            }

            // A transport failure prints the stack trace and shows a toast. onFinished still
            // dismisses the dialog opened at the start.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                ToastUtils.show(AddZiTiCarActivity1.this, "提交失败，请稍后重试");
            }

            // Nothing is done on cancel. onFinished still closes the dialog.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            // Runs after success, error or cancel, so the dialog from showDialog does not stay
            // open.
            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }
}
