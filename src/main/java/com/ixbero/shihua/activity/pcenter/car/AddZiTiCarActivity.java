/*
 * Collects a vehicle record and its linked drivers, then posts them in two steps: the vehicle
 * first and, only after a "200" reply, the driver links. initData picks add or edit mode from the
 * "car" extra, and edit mode fetches the drivers already linked before it builds the list. The
 * list's footer holds the whole form. Once the form options arrive, each option grid keeps one
 * selected item and writes its item id into a field, and the cabin-count choice decides how many
 * compartment rows show. Submission reads those fields, the compartment flags and inputs, and the
 * shared driver list.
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
import com.ixbero.shihua.adapter.AddZiTiCarAdapter;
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
 * 添加自提车辆
 */

public class AddZiTiCarActivity extends BaseActivity{
    /**
     * Shows the linked drivers; the form is attached to it as a footer view.
     */
    @ViewInject(R.id.ac_guanlianjiashiyuan_lv)
    private ListView listView;
    @ViewInject(R.id.ac_guanlianjiashiyuan_title)
    private CustomTitle mCustomTitle;
    /**
     * Inflated footer holding the whole form; every findViewById in this class looks up views
     * inside it, so nothing that uses it may run before initListView has built it.
     */
    private View view;
    /**
     * Option grids for loading mode, belong flag, pump, cabin count and tanker type, in that
     * order; they stay empty until the form request succeeds.
     */
    private RecyclerView mRecyclerViewSZXZ,mRecyclerViewType,mRecyclerViewDB,mRecyclerViewSC,mRecyclerViewDS;

    /**
     * Plate number input, checked with Validation.isChePaiHao before both the save and the
     * driver-link request.
     */
    private EditText editCPH;
    /**
     * Item id of the selected belong-flag option; the "3" default is replaced by the "belong_flag"
     * extra in both branches of initData, and later by a tap in the belong-flag grid.
     */
    private String belongFlag= "3";
    /**
     * Item ids chosen in the pump, cabin-count and tanker-type grids; edit mode seeds them from
     * the car, and requestAddCar refuses to submit while any of them is empty.
     */
    private String hasPump;
    private String cabinCount;
    private String tankerType;
    /**
     * Loading-mode options from the form response; null until that response arrives, which
     * initListView uses to decide whether to request the form again.
     */
    private List<CarForm.DataBean.LoadingModeListBean> loadingModeListBeenData;
    /**
     * 0 for a new vehicle and 1 when editing; it makes the plate input read-only, triggers
     * initCar, and is sent as "type" in the save request.
     */
    private int type = 0;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mCustomTitle.setTitle("增加自提车辆");
    }

    @Override
    protected void initData() {

        // getExtras() must be non-null here in both modes; a car object under the "car" extra
        // switches to edit mode.
        car= (JiChuCar) getIntent().getExtras().getSerializable("car");
        if (car != null){
            type=1;
            belongFlag=getIntent().getExtras().getString("belong_flag");
            hasPump = car.getHas_pump();
            cabinCount = car.getCabin_count();
            tankerType = car.getTanker_type();
            // The driver list is built only in the response callback, so in edit mode the form and
            // the form request wait for the linked-driver request.
            requestData(car.getPlate_number());

        }else{
            type = 0;
            belongFlag=getIntent().getExtras().getString("belong_flag");
            // Add mode builds the list right away from the still empty driver list, so at first
            // only the footer form shows.
            initListView(data);
        }

    }

    /**
     * Fetches the drivers already linked to the given plate.
     */
    private void requestData(String plate_number) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("plate_number",plate_number);
        okHttpHelper.post(Contants.SERVER + "hgy/v1/associated_driver_list", params, new SpotsCallback<BaseBean<JiaShiYuan>>(this) {
            @Override
            public void onSuccess(String string, BaseBean<JiaShiYuan> baseBean) throws IOException {
                // Inserts at index 0, so fetched drivers come before any already in the list.
                data.addAll(0,baseBean.getData());
                initListView(data);
            }
        });
    }

    /**
     * Per-compartment quantities sent in the save. For each compartment at most one of the petrol
     * and diesel values ends up non-empty, because requestAddCar rebuilds them from the cw flags
     * and inputs right before sending. loading_mode holds the chosen loading-mode item id.
     */
    String diesel_cap_1, diesel_cap_2, diesel_cap_3, diesel_cap_4, loading_mode, petrol_cap_1, petrol_cap_2, petrol_cap_3, petrol_cap_4;
    /**
     * The car being edited; null in add mode.
     */
    private JiChuCar car;
    /**
     * Builds a fresh adapter over the given list on each call, and the first call also builds the
     * footer form.
     */
    private void initListView(List<JiaShiYuan> data){
        AddZiTiCarAdapter mAdapter = new AddZiTiCarAdapter(this,data,R.layout.item_addcar);
        // The footer is inflated and added only once, and view doubles as the built flag, because
        // adding it on every call would stack duplicate footers. Every call still makes a new
        // adapter, but the form is requested again only while no response has arrived.
        if (view == null){
            view = View.inflate(this, R.layout.item_item_car,null);
            mRecyclerViewSZXZ = ((RecyclerView) view.findViewById(R.id.ac_addcar_sxz));
            mRecyclerViewType = ((RecyclerView) view.findViewById(R.id.ac_addcar_type));
            mRecyclerViewDB = ((RecyclerView) view.findViewById(R.id.ac_addcar_db));
            mRecyclerViewSC = ((RecyclerView) view.findViewById(R.id.ac_addcar_sc));
            mRecyclerViewDS = ((RecyclerView) view.findViewById(R.id.ac_addcar_ds));
            editCPH = ((EditText) view.findViewById(R.id.ac_add_car_cph));

            // In edit mode the plate cannot be typed, because the input no longer takes focus by
            // touch; it is filled from the car just below.
            if (type == 1){
                editCPH.setFocusableInTouchMode(false);
                editCPH.clearFocus();
            }
            if (car != null){
                editCPH.setText(car.getPlate_number());
                // Restores each compartment's stored quantity and oil type. The rows stay hidden
                // until initCar calls initCW, and the returned flags are what requestAddCar uses
                // if the user never taps an oil type. Example: petrol "20" with an empty diesel
                // value puts 20 in compartment 1, highlights petrol and sets cw1 false.
                cw1 = initCarCW(R.id.cw1_sl, R.id.cw1_yp_q, R.id.cw1_yp_c, car.getPetrol_cap_1(), car.getDiesel_cap_1());
                cw2 = initCarCW(R.id.cw2_sl, R.id.cw2_yp_q, R.id.cw2_yp_c, car.getPetrol_cap_2(), car.getDiesel_cap_2());
                cw3 = initCarCW(R.id.cw3_sl, R.id.cw3_yp_q, R.id.cw3_yp_c, car.getPetrol_cap_3(), car.getDiesel_cap_3());
                cw4 = initCarCW(R.id.cw4_sl, R.id.cw4_yp_q, R.id.cw4_yp_c, car.getPetrol_cap_4(), car.getDiesel_cap_4());
            }

            view.findViewById(R.id.ac_addcar_gl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The limit counts drivers already in the list, so with five listed the picker
                    // does not open.
                    if (AddZiTiCarActivity.this.data.size() >= 5){
                        ToastUtils.show(AddZiTiCarActivity.this,"一次最多只能关联5个驾驶员");
                        return;
                    }
                    // The picked driver comes back through onActivityResult under the same request
                    // code.
                    startActivityForResult(new Intent(AddZiTiCarActivity.this, JiaShiYuanGuanLiActivity.class),ActivitySign.Result.GLCAR);
                }
            });
            view.findViewById(R.id.ac_add_car_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Runs validation and the save, which on success chains into the driver-link
                    // request.
                    requestAddCar();
                }
            });
            // The footer is added before the first setAdapter call, the order that platform
            // ListView before API level 19 requires for footers.
            listView.addFooterView(view);
            listView.setAdapter(mAdapter);
            // The form options are requested only once the footer exists, because their callback
            // fills the grids inside it.
            requestCarForm();
        }else {
            // Later calls only swap in a new adapter over the current list; the footer and the
            // values entered in it stay.
            listView.setAdapter(mAdapter);
            if (loadingModeListBeenData == null){
                requestCarForm();
            }
        }

    }

    /**
     * Loading-mode grid with one column per option, so all options sit in one row; the list must
     * not be empty, because GridLayoutManager rejects a span count below 1.
     */
    private void initRecyclerViewSZXZ(final List<CarForm.DataBean.LoadingModeListBean> data) {

        final SzxzAdapter mAdatper = new SzxzAdapter(this, R.layout.item_btn, data);
        mRecyclerViewSZXZ.setHasFixedSize(true);
        mRecyclerViewSZXZ.setLayoutManager(new GridLayoutManager(this,data.size()));
        mRecyclerViewSZXZ.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single-select: clear every flag, then mark the tapped item and store its item
                // id, so loading_mode always matches the highlighted option.
                for (CarForm.DataBean.LoadingModeListBean bean:data){
                    bean.setSelected(false);
                }
                loading_mode=data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    /**
     * Option lists from the form response; the empty initial lists are replaced wholesale on
     * success, and each grid's adapter and click handler work on the same list objects the
     * response supplied.
     */
    private List<CarForm.DataBean.BelongFlagListBean> flagListData = new ArrayList<>();
    private List<CarForm.DataBean.PumpListBean> pumpListData = new ArrayList<>();
    private List<CarForm.DataBean.CabinCountListBean> cabinCountListData = new ArrayList<>();
    private List<CarForm.DataBean.TankerTypeListBean> tankerTypeListData = new ArrayList<>();

    /**
     * Loads the option lists for the five grids in the footer.
     */
    private void requestCarForm() {
        HashMap<String,Object> hashMap = new HashMap<>();
        TokenData.DataBean dataBean = SHApplication.getInstance().getUser_2();
        if (dataBean != null){
            // manager_id is sent only when a logged-in user record exists; otherwise the request
            // goes out with no parameters.
            hashMap.put("manager_id",dataBean.getUser_id());

        }
        okHttpHelper.post(Contants.SERVER + "hgy/v1/save_used_tanker_form", hashMap, new SpotsCallback<CarForm>(this) {
            @Override
            public void onSuccess(String string, CarForm carForm) throws IOException {
                loadingModeListBeenData = carForm.getData().getLoading_mode_list();
                flagListData = carForm.getData().getBelong_flag_list();
                pumpListData = carForm.getData().getPump_list();
                cabinCountListData = carForm.getData().getCabin_count_list();
                tankerTypeListData = carForm.getData().getTanker_type_list();
                // initCar runs before the grids are built, so the adapters first draw with the
                // edited car's options already marked.
                if (type == 1){
                    initCar();
                }
                // Each grid's adapter is created here over the response lists, replacing any
                // earlier adapter when the form is loaded again.
                initRecyclerViewSZXZ(loadingModeListBeenData);
                initRecyclerViewType(flagListData);
                initRecyclerViewDB(pumpListData);
                initRecyclerViewSC(cabinCountListData);
                initRecyclerViewDS(tankerTypeListData);
            }
        });
    }

    /**
     * Marks the form options that match the edited car by item id and shows the compartments of
     * its cabin count. Pump, cabin count and tanker type come from the car record and belong flag
     * from the field. Loading mode is not preselected, so loading_mode stays empty until the user
     * taps one. The locals shadow the fields of the same name.
     */
    private void initCar() {
        String hasPupm = car.getHas_pump();
        String cabinCount = car.getCabin_count();
        String tankerType = car.getTanker_type();

        for (CarForm.DataBean.BelongFlagListBean bean:flagListData){
            if (bean.getItem_id().equals(belongFlag)){
                bean.setSelected(true);
            }
        }

        for (CarForm.DataBean.PumpListBean bean:pumpListData){
            if (bean.getItem_id().equals(hasPupm)){
                bean.setSelected(true);
            }
        }

        for (CarForm.DataBean.CabinCountListBean bean:cabinCountListData){
            if (bean.getItem_id().equals(cabinCount)){
                bean.setSelected(true);
                // indexOf gives the option's position, which initCW reads as the compartment count
                // minus one; if the car's cabin count is the second option, compartments 1 and 2
                // show.
                initCW(cabinCountListData.indexOf(bean));
            }
        }

        for (CarForm.DataBean.TankerTypeListBean bean:tankerTypeListData){
            if (bean.getItem_id().equals(tankerType)){
                bean.setSelected(true);
            }
        }

    }

    /**
     * Puts the edited car's stored quantity of one compartment into its input and marks its oil
     * type, diesel when a diesel quantity is stored. Returns the compartment's cw flag.
     */
    private boolean initCarCW(int sl, int qy, int cy, String petrol, String diesel) {
        // A non-empty diesel value wins when both values are stored.
        boolean isDiesel = !TextUtils.isEmpty(diesel);
        if (!isDiesel && TextUtils.isEmpty(petrol)){
            // With neither value stored, the compartment's views are left untouched and its flag
            // starts as petrol.
            return false;
        }
        // chosen is the highlighted oil type and other is reset, using the same colors and
        // backgrounds as the tap handlers in initCW.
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
     * Belong-flag grid, one row with a column per option; a tap overwrites belongFlag, which the
     * save sends inside the vehicle record.
     */
    private void initRecyclerViewType(final List<CarForm.DataBean.BelongFlagListBean> data) {

        final CarTypeAdapter mAdatper = new CarTypeAdapter(this, R.layout.item_btn, data);
        mRecyclerViewType.setHasFixedSize(true);
        mRecyclerViewType.setLayoutManager(new GridLayoutManager(this,data.size()));
        mRecyclerViewType.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.BelongFlagListBean bean:data){
                    bean.setSelected(false);
                }
                belongFlag=data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    /**
     * Pump grid; a tap stores the option's item id in hasPump, which requestAddCar requires before
     * saving.
     */
    private void initRecyclerViewDB(final List<CarForm.DataBean.PumpListBean> data) {

        final DbAdapter mAdatper = new DbAdapter(this, R.layout.item_btn, data);
        mRecyclerViewDB.setHasFixedSize(true);
        mRecyclerViewDB.setLayoutManager(new GridLayoutManager(this,data.size()));
        mRecyclerViewDB.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.PumpListBean bean:data){
                    bean.setSelected(false);
                }
                hasPump=data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    /**
     * Cabin-count grid; besides the usual single-select, a tap lays out the compartment rows again
     * for the chosen position.
     */
    private void initRecyclerViewSC(final List<CarForm.DataBean.CabinCountListBean> data) {

        final ScAdapter mAdatper = new ScAdapter(this, R.layout.item_btn, data);
        mRecyclerViewSC.setHasFixedSize(true);
        mRecyclerViewSC.setLayoutManager(new GridLayoutManager(this,data.size()));
        mRecyclerViewSC.setAdapter(mAdatper);

        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                for (CarForm.DataBean.CabinCountListBean bean:data){
                    bean.setSelected(false);
                }

                cabinCount=data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();

                // Position 0 shows one compartment, 1 two, 2 three and 3 four, so the option order
                // has to follow the compartment count.
                initCW(position);
            }
        });
    }

    //各仓油品：true 为柴油，false 为汽油
    private boolean cw1,cw2,cw3,cw4;
    /**
     * Quantity inputs of compartments 1 to 4; each stays null until initCW first shows its row,
     * and until then requestAddCar sends empty quantities for it.
     */
    private EditText editSL,editSL2,editSL3,editSL4;
    /**
     * Shows the compartment block and rows 1 to position+1, rebinding the petrol and diesel
     * buttons of each visible row so they set that row's cw flag and quantity strings. Rows beyond
     * the count are hidden, their inputs emptied and their quantity strings blanked, so switching
     * from four compartments to one sends nothing stale. A position above 3 only shows the empty
     * block.
     */
    private void initCW(int position) {
        view.findViewById(R.id.cw).setVisibility(View.VISIBLE);
        if (position==0){
            view.findViewById(R.id.cw1).setVisibility(View.VISIBLE);
            final TextView textCW1QY = ((TextView) view.findViewById(R.id.cw1_yp_q));
            final  TextView textCW1CY = ((TextView) view.findViewById(R.id.cw1_yp_c));
            editSL = (EditText) view.findViewById(R.id.cw1_sl);
            textCW1QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap copies the current input into the petrol slot, but requestAddCar
                    // reads every input again at submit, so the lasting effect of these handlers
                    // is the cw flag.
                    textCW1QY.setTextColor(getResources().getColor(R.color.white));
                    textCW1QY.setBackgroundResource(R.drawable.luse_s);
                    textCW1CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW1CY.setBackgroundResource(R.drawable.luse);

                    cw1=false;
                    petrol_cap_1= editSL.getText().toString().trim();
                    diesel_cap_1="";
                }
            });
            textCW1CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW1CY.setTextColor(getResources().getColor(R.color.white));
                    textCW1CY.setBackgroundResource(R.drawable.luse_s);
                    textCW1QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW1QY.setBackgroundResource(R.drawable.luse);

                    diesel_cap_1 = editSL.getText().toString().trim();
                    petrol_cap_1="";
                    cw1=true;
                }
            });
            // Hidden rows keep their input references from any earlier layout, so clearing their
            // text here is what makes their quantities empty at submit.
            view.findViewById(R.id.cw2).setVisibility(View.GONE);
            view.findViewById(R.id.cw3).setVisibility(View.GONE);
            view.findViewById(R.id.cw4).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.cw2_sl)).setText("");
            ((TextView) view.findViewById(R.id.cw3_sl)).setText("");
            ((TextView) view.findViewById(R.id.cw4_sl)).setText("");

            petrol_cap_2 ="";
            petrol_cap_3 ="";
            petrol_cap_4 ="";
            diesel_cap_2 ="";
            diesel_cap_3 ="";
            diesel_cap_4 ="";
        }else if(position==1){
            view.findViewById(R.id.cw1).setVisibility(View.VISIBLE);
            final  TextView textCW1QY = ((TextView) view.findViewById(R.id.cw1_yp_q));
            final TextView  textCW1CY = ((TextView) view.findViewById(R.id.cw1_yp_c));
            editSL = (EditText) view.findViewById(R.id.cw1_sl);
            textCW1QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW1QY.setTextColor(getResources().getColor(R.color.white));
                    textCW1QY.setBackgroundResource(R.drawable.luse_s);
                    textCW1CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW1CY.setBackgroundResource(R.drawable.luse);

                    petrol_cap_1=editSL.getText().toString().trim();
                    diesel_cap_1="";
                    cw1=false;
                }
            });
            textCW1CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW1CY.setTextColor(getResources().getColor(R.color.white));
                    textCW1CY.setBackgroundResource(R.drawable.luse_s);
                    textCW1QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW1QY.setBackgroundResource(R.drawable.luse);

                    diesel_cap_1=editSL.getText().toString().trim();
                    petrol_cap_1="";
                    cw1=true;
                }
            });

            view.findViewById(R.id.cw2).setVisibility(View.VISIBLE);
            final TextView  textCW2QY = ((TextView) view.findViewById(R.id.cw2_yp_q));
            final TextView  textCW2CY = ((TextView) view.findViewById(R.id.cw2_yp_c));
            editSL2 = (EditText) view.findViewById(R.id.cw2_sl);
            textCW2QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW2QY.setTextColor(getResources().getColor(R.color.white));
                    textCW2QY.setBackgroundResource(R.drawable.luse_s);
                    textCW2CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW2CY.setBackgroundResource(R.drawable.luse);

                    petrol_cap_2= editSL2.getText().toString().trim();
                    diesel_cap_2="";
                    cw2=false;
                }
            });
            textCW2CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW2CY.setTextColor(getResources().getColor(R.color.white));
                    textCW2CY.setBackgroundResource(R.drawable.luse_s);
                    textCW2QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW2QY.setBackgroundResource(R.drawable.luse);

                    diesel_cap_2= editSL2.getText().toString().trim();
                    petrol_cap_2="";
                    cw2=true;
                }
            });

            view.findViewById(R.id.cw3).setVisibility(View.GONE);
            view.findViewById(R.id.cw4).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.cw3_sl)).setText("");
            ((TextView) view.findViewById(R.id.cw4_sl)).setText("");
            petrol_cap_3 ="";
            petrol_cap_4 ="";
            diesel_cap_3 ="";
            diesel_cap_4 ="";
        }else if(position==2){
            view.findViewById(R.id.cw1).setVisibility(View.VISIBLE);
            final TextView   textCW1QY = ((TextView) view.findViewById(R.id.cw1_yp_q));
            final TextView   textCW1CY = ((TextView) view.findViewById(R.id.cw1_yp_c));
            editSL = (EditText) view.findViewById(R.id.cw1_sl);
            textCW1QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW1QY.setTextColor(getResources().getColor(R.color.white));
                    textCW1QY.setBackgroundResource(R.drawable.luse_s);
                    textCW1CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW1CY.setBackgroundResource(R.drawable.luse);

                    petrol_cap_1= editSL.getText().toString().trim();
                    diesel_cap_1="";
                    cw1=false;
                }
            });
            textCW1CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW1CY.setTextColor(getResources().getColor(R.color.white));
                    textCW1CY.setBackgroundResource(R.drawable.luse_s);
                    textCW1QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW1QY.setBackgroundResource(R.drawable.luse);

                    diesel_cap_1= editSL.getText().toString().trim();
                    petrol_cap_1="";
                    cw1=true;
                }
            });

            view.findViewById(R.id.cw2).setVisibility(View.VISIBLE);
            final TextView textCW2QY = ((TextView) view.findViewById(R.id.cw2_yp_q));
            final TextView textCW2CY = ((TextView) view.findViewById(R.id.cw2_yp_c));
            editSL2 = (EditText) view.findViewById(R.id.cw2_sl);
            textCW2QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW2QY.setTextColor(getResources().getColor(R.color.white));
                    textCW2QY.setBackgroundResource(R.drawable.luse_s);
                    textCW2CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW2CY.setBackgroundResource(R.drawable.luse);

                    petrol_cap_2= editSL2.getText().toString().trim();
                    diesel_cap_2="";
                    cw2=false;
                }
            });
            textCW2CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW2CY.setTextColor(getResources().getColor(R.color.white));
                    textCW2CY.setBackgroundResource(R.drawable.luse_s);
                    textCW2QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW2QY.setBackgroundResource(R.drawable.luse);

                    diesel_cap_2= editSL2.getText().toString().trim();
                    petrol_cap_2="";
                    cw2=true;
                }
            });

            view.findViewById(R.id.cw3).setVisibility(View.VISIBLE);
            final TextView   textCW3QY = ((TextView) view.findViewById(R.id.cw3_yp_q));
            final TextView   textCW3CY = ((TextView) view.findViewById(R.id.cw3_yp_c));
            editSL3 = (EditText) view.findViewById(R.id.cw3_sl);
            textCW3QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW3QY.setTextColor(getResources().getColor(R.color.white));
                    textCW3QY.setBackgroundResource(R.drawable.luse_s);
                    textCW3CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW3CY.setBackgroundResource(R.drawable.luse);

                    petrol_cap_3= editSL3.getText().toString().trim();
                    diesel_cap_3="";
                    cw3=false;
                }
            });
            textCW3CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW3CY.setTextColor(getResources().getColor(R.color.white));
                    textCW3CY.setBackgroundResource(R.drawable.luse_s);
                    textCW3QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW3QY.setBackgroundResource(R.drawable.luse);

                    diesel_cap_3= editSL3.getText().toString().trim();
                    petrol_cap_3="";
                    cw3=true;
                }
            });

            view.findViewById(R.id.cw4).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.cw4_sl)).setText("");
            petrol_cap_4 ="";
            diesel_cap_4 ="";
        }else if(position==3){
            view.findViewById(R.id.cw1).setVisibility(View.VISIBLE);
            final TextView   textCW1QY = ((TextView) view.findViewById(R.id.cw1_yp_q));
            final TextView   textCW1CY = ((TextView) view.findViewById(R.id.cw1_yp_c));
            editSL = (EditText) view.findViewById(R.id.cw1_sl);
            textCW1QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW1QY.setTextColor(getResources().getColor(R.color.white));
                    textCW1QY.setBackgroundResource(R.drawable.luse_s);
                    textCW1CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW1CY.setBackgroundResource(R.drawable.luse);

                    petrol_cap_1= editSL.getText().toString().trim();
                    diesel_cap_1="";
                    cw1=false;
                }
            });
            textCW1CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW1CY.setTextColor(getResources().getColor(R.color.white));
                    textCW1CY.setBackgroundResource(R.drawable.luse_s);
                    textCW1QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW1QY.setBackgroundResource(R.drawable.luse);

                    diesel_cap_1= editSL.getText().toString().trim();
                    petrol_cap_1="";
                    cw1=true;
                }
            });

            view.findViewById(R.id.cw2).setVisibility(View.VISIBLE);
            final  TextView  textCW2QY = ((TextView) view.findViewById(R.id.cw2_yp_q));
            final TextView  textCW2CY = ((TextView) view.findViewById(R.id.cw2_yp_c));
            editSL2 = (EditText) view.findViewById(R.id.cw2_sl);
            textCW2QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW2QY.setTextColor(getResources().getColor(R.color.white));
                    textCW2QY.setBackgroundResource(R.drawable.luse_s);
                    textCW2CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW2CY.setBackgroundResource(R.drawable.luse);

                    petrol_cap_2= editSL2.getText().toString().trim();
                    diesel_cap_2="";
                    cw2=false;
                }
            });
            textCW2CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW2CY.setTextColor(getResources().getColor(R.color.white));
                    textCW2CY.setBackgroundResource(R.drawable.luse_s);
                    textCW2QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW2QY.setBackgroundResource(R.drawable.luse);

                    diesel_cap_2= editSL2.getText().toString().trim();
                    petrol_cap_2="";
                    cw2=true;
                }
            });

            view.findViewById(R.id.cw3).setVisibility(View.VISIBLE);
            final TextView textCW3QY = ((TextView) view.findViewById(R.id.cw3_yp_q));
            final TextView textCW3CY = ((TextView) view.findViewById(R.id.cw3_yp_c));
            editSL3 = (EditText) view.findViewById(R.id.cw3_sl);
            textCW3QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW3QY.setTextColor(getResources().getColor(R.color.white));
                    textCW3QY.setBackgroundResource(R.drawable.luse_s);
                    textCW3CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW3CY.setBackgroundResource(R.drawable.luse);

                    petrol_cap_3= editSL3.getText().toString().trim();
                    diesel_cap_3="";
                    cw3=false;
                }
            });
            textCW3CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW3CY.setTextColor(getResources().getColor(R.color.white));
                    textCW3CY.setBackgroundResource(R.drawable.luse_s);
                    textCW3QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW3QY.setBackgroundResource(R.drawable.luse);

                    diesel_cap_3= editSL3.getText().toString().trim();
                    petrol_cap_3="";
                    cw3=true;
                }
            });

            view.findViewById(R.id.cw4).setVisibility(View.VISIBLE);
            final TextView   textCW4QY = ((TextView) view.findViewById(R.id.cw4_yp_q));
            final TextView   textCW4CY = ((TextView) view.findViewById(R.id.cw4_yp_c));
            editSL4 = (EditText) view.findViewById(R.id.cw4_sl);
            textCW4QY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW4QY.setTextColor(getResources().getColor(R.color.white));
                    textCW4QY.setBackgroundResource(R.drawable.luse_s);
                    textCW4CY.setTextColor(getResources().getColor(R.color.lu));
                    textCW4CY.setBackgroundResource(R.drawable.luse);

                    petrol_cap_4= editSL4.getText().toString().trim();
                    diesel_cap_4="";
                    cw4=false;
                }
            });
            textCW4CY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textCW4CY.setTextColor(getResources().getColor(R.color.white));
                    textCW4CY.setBackgroundResource(R.drawable.luse_s);
                    textCW4QY.setTextColor(getResources().getColor(R.color.lu));
                    textCW4QY.setBackgroundResource(R.drawable.luse);

                    diesel_cap_4= editSL4.getText().toString().trim();
                    petrol_cap_4="";
                    cw4=true;
                }
            });
        }


    }

    /**
     * Tanker-type grid with a fixed three columns, unlike the other grids, so its options wrap
     * onto several rows.
     */
    private void initRecyclerViewDS(final List<CarForm.DataBean.TankerTypeListBean> data) {

        final DsAdapter mAdatper = new DsAdapter(this, R.layout.item_btn, data);
        mRecyclerViewDS.setHasFixedSize(true);
        mRecyclerViewDS.setLayoutManager(new GridLayoutManager(this,3));
        mRecyclerViewDS.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (CarForm.DataBean.TankerTypeListBean bean:data){
                    bean.setSelected(false);
                }
                // The tapped item id becomes tankerType, which requestAddCar checks for emptiness
                // before saving.
                tankerType=data.get(position).getItem_id();
                data.get(position).setSelected(true);
                mAdatper.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // This layout holds the driver list and the title; the form itself comes from the footer
        // layout.
        setContentView(R.layout.activity_guanlianjiashxiyuan);
    }

    @Override
    protected void initListener() {
        // The back button in the custom title closes the screen without saving anything.
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Linked drivers shared by the list adapter, the five-driver limit, the default-driver check
     * and both requests; it can mix drivers fetched from the server with drivers picked in this
     * session.
     */
    private List<JiaShiYuan> data = new ArrayList<>();
    /**
     * Sent unchanged as "type" in the driver-link request.
     */
    private String jsyType = "1";
    /**
     * Reused JSON payload for the driver links; requestGLJSY empties and refills it on every call.
     */
    private JSONArray array = new JSONArray();
    /**
     * JSONArray.remove exists only from API level 19, which is why this method is marked for that
     * level.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void requestGLJSY() {
        // The plate is read again from the input, which is read-only in edit mode.
        String cph = editCPH.getText().toString().trim();
        if (TextUtils.isEmpty(cph) || !Validation.isChePaiHao(cph)){
            ToastUtils.show(this,"车牌号不正确");
            return;
        }
        if (data == null || data.size() == 0){
            ToastUtils.show(this,"请添加驾驶员");
            return;
        }
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("plate_number",cph);

        // Removing from the last index down keeps every remaining index valid while the array
        // empties.
        for (int i = array.length() - 1; i >= 0; i--) {
            array.remove(i);
        }
        // Each driver becomes an object with driver_id and driver_default, in list order.
        for (JiaShiYuan jiaShiYuan:data) {
            driverId = jiaShiYuan.getDriver_id();
            driverDefault = jiaShiYuan.getDriver_default();
            toJsonArray(driverId,driverDefault);
        }
        // drivers is sent as the array's string form in a single parameter.
        hashMap.put("drivers",array.toString());
        // After the loop driverDefault holds the flag of the last driver in the list. For drivers
        // A with "1" followed by B with "0", "0" is sent here while the array still marks A.
        hashMap.put("driver_default",driverDefault);
        hashMap.put("type",jsyType);
        okHttpHelper.post(Contants.SERVER + "hgy/v1/associated_driver", hashMap, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String string, BaseBean<Object> objectBaseBean) throws IOException {
                // Only a "200" code refreshes the screens registered on the application object,
                // shows the server message and closes this screen; any other code leaves the
                // screen open and this callback shows nothing.
                if (objectBaseBean.getStatus().getCode().equals("200")){
                    // Each registered screen is refreshed only if it is currently set, so null
                    // entries are skipped.
                    if (SHApplication.getInstance().mAddJiChuCarActivity != null){
                        SHApplication.getInstance().mAddJiChuCarActivity.refresh();
                    }

                    if (SHApplication.getInstance().mShehuiGuanLianCarFragment != null){
                        SHApplication.getInstance().mShehuiGuanLianCarFragment.refresh();
                    }

                    if (SHApplication.getInstance().mYunshuGuanLianLtdFragment != null){
                        SHApplication.getInstance().mYunshuGuanLianLtdFragment.refresh();
                    }
                    ToastUtils.show(AddZiTiCarActivity.this, objectBaseBean.getStatus().getMessage());
                    AddZiTiCarActivity.this.finish();
                }
            }
        });

    }
    /**
     * Removes the first element equal to item, then rebuilds the driver list.
     */
    public void refresh(JiaShiYuan item) {
        // If no element equals item, the list stays as it was but is still redrawn.
        data.remove(item);
        initListView(data);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GLCAR must match the request code used by the add-driver button. The parameter data
        // shadows the driver list, hence this.data.
        if (requestCode == ActivitySign.Result.GLCAR && resultCode == RESULT_OK){
            // The picked driver arrives as a Serializable under the "idcard" extra.
            JiaShiYuan item = ((JiaShiYuan) data.getExtras().getSerializable("idcard"));
            boolean b = false;
            // A driver whose driver_id is already listed is not added again, so picking the same
            // driver twice leaves one entry.
            for (JiaShiYuan jsy:this.data) {
                if (item.getDriver_id().equals(jsy.getDriver_id())) {
                    b = true;
                }
            }
            if (!b){
                this.data.add(item);
            }
            // The list is rebuilt even when nothing was added.
            initListView(this.data);
        }
    }

    /**
     * Scratch values reused while building the driver-link payload; driverDefault is also sent on
     * its own.
     */
    private String driverId;
    private String driverDefault;
    /**
     * Validates the form, builds the vehicle record and posts it; the driver links are posted only
     * from its success callback.
     */
    private void requestAddCar() {
        // Checks run in a fixed order, and the first failure shows its message and stops: drivers,
        // a default driver, plate, loading mode, pump, cabin count, tanker type.
        if (this.data == null || this.data.size() <= 0){
            ToastUtils.show(this,"必须关联驾驶员");
            return;
        }
        // Passes when at least one driver is marked "1"; several defaults are not rejected here.
        boolean b = checkMRJSY();
        if (!b){
            ToastUtils.show(AddZiTiCarActivity.this, "必须选择一个默认驾驶员");
            return;
        }
        final String cph = editCPH.getText().toString().trim();
        if (TextUtils.isEmpty(cph)||!Validation.isChePaiHao(cph)){
            ToastUtils.show(this,"车牌号不正确");
            return;
        }
        if (TextUtils.isEmpty(loading_mode)){
            ToastUtils.show(this, "请选择上下装");
            return;
        }
        if (TextUtils.isEmpty(hasPump)){
            ToastUtils.show(this, "请选择是否带泵");
            return;
        }
        if (TextUtils.isEmpty(cabinCount)){
            ToastUtils.show(this, "请选择单双仓");
            return;
        }
        if (TextUtils.isEmpty(tankerType)){
            ToastUtils.show(this, "请选择车型");
            return;
        }

        final HashMap<String,Object> hashMap = new HashMap<>();
        // 0 in add mode and 1 in edit mode, as set by initData.
        hashMap.put("type",type);
        // user_type is included only when a logged-in user record exists.
        if (SHApplication.getInstance().getUser_2() != null){
            hashMap.put("user_type",SHApplication.getInstance().getUser_2().getUser_type());
        }
        // Each compartment's quantity is read from its input now. It goes into the diesel slot
        // when the cw flag is true and into the petrol slot otherwise, with the other slot
        // emptied. A row never shown has a null input and sends empty values. Example: cw2 true
        // and input " 15 " give diesel_cap_2 "15" and petrol_cap_2 "".
        if (cw1){//柴油
            if (editSL != null){
                diesel_cap_1 = editSL.getText().toString().trim();
            }else{
                diesel_cap_1 = "";
            }
            petrol_cap_1 = "";
        }else{
            if (editSL != null){
                petrol_cap_1 = editSL.getText().toString().trim();
            }else{
                petrol_cap_1 = "";
            }
            diesel_cap_1 = "";
        }
        if (cw2){//柴油
            if (editSL2 != null){
               diesel_cap_2 = editSL2.getText().toString().trim();
            }else{
                diesel_cap_2 = "";
            }
            petrol_cap_2 = "";

        }else{
            if (editSL2 != null){
                petrol_cap_2 = editSL2.getText().toString().trim();
            }else{
                petrol_cap_2 = "";
            }
            diesel_cap_2 = "";
        }
        if (cw3){//柴油
            if (editSL3 != null){
                diesel_cap_3 = editSL3.getText().toString().trim();
            }else{
                diesel_cap_3 = "";
            }
            petrol_cap_3 = "";
        }else{
            if (editSL3 != null){
                petrol_cap_3 = editSL3.getText().toString().trim();
            }else{
                petrol_cap_3 = "";
            }
            diesel_cap_3 = "";
        }
        if (cw4){//柴油
            if (editSL4 != null){
                diesel_cap_4 = editSL4.getText().toString().trim();
            }else{
                diesel_cap_4 = "";
            }
            petrol_cap_4 = "";
        }else{
            if (editSL4 != null){
                petrol_cap_4 = editSL4.getText().toString().trim();
            }else{
                petrol_cap_4 = "";
            }
            diesel_cap_4 = "";
        }
        // The local data shadows the driver list field and holds the vehicle record serialized by
        // JSONUtil.
        String data = JSONUtil.toJSON(new ZiTiCar(belongFlag,cph,hasPump,cabinCount,tankerType,"","","",petrol_cap_1,petrol_cap_2,petrol_cap_3,petrol_cap_4,
                diesel_cap_1,diesel_cap_2,diesel_cap_3,diesel_cap_4,loading_mode));

        // The plate, selections and quantities travel inside this one JSON parameter; only type
        // and the optional user_type are sent beside it.
        hashMap.put("data",data);

        okHttpHelper.post(Contants.SERVER + "public/v2/save_base_tanker", hashMap, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String string, BaseBean<Object> objectBaseBean) throws IOException {
                if (objectBaseBean.getStatus().getCode().equals("200")){
                    ToastUtils.show(AddZiTiCarActivity.this, objectBaseBean.getStatus().getMessage());
                    // The driver links go out only after the vehicle save returns "200"; any other
                    // code sends no links.
                    requestGLJSY();
                }
            }
        });

    }

    /**
     * Appends one driver object to array; a JSONException is printed, and the object, possibly
     * partly filled, is still appended.
     */
    private void toJsonArray(String driver_id, String driver_default) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("driver_default",driver_default);
            jsonObject.put("driver_id",driver_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        array.put(jsonObject);
    }

    /**
     * Returns true when any driver's driver_default is "1"; an empty list gives false.
     */
    private boolean checkMRJSY(){
        boolean b = false;
        for (JiaShiYuan jiaShiYuan:data){
            if (jiaShiYuan.getDriver_default().equals("1")){
                b = true;
            }
        }
        return b;
    }
}
