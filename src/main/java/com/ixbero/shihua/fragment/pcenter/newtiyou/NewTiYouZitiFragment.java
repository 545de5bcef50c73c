/*
 * Drives the form NewZiTiActivity hosts for submitting a self-pickup take-oil request. It
 * downloads the form from an endpoint picked by the activity's mergeFlag and is_distribution_order
 * and fills the read-only labels. The user then picks a depot, a date and an hourly slot, and a
 * vehicle; onResume downloads the form again each time the fragment resumes. The vehicle comes
 * from the server's tanker data, from SheHuiCarPSActivity through onActivityResult, or from the
 * recommended list. The submit handler checks the inputs, chooses among those vehicle sources
 * using flag1, car and plate_number, and posts the JSON that toJson builds. Several fields are
 * shared between the network callbacks and the click handlers.
 */
package com.ixbero.shihua.fragment.pcenter.newtiyou;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.kunlunbank.KunLunBankActivity;
import com.ixbero.shihua.activity.pcenter.car.SheHuiCarPSActivity;
import com.ixbero.shihua.activity.pcenter.newtiyou.NewZiTiActivity;
import com.ixbero.shihua.adapter.TiTouTuiJianCarAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.bean.KunLunBankForm;
import com.ixbero.shihua.bean.NewZTQiangDan;
import com.ixbero.shihua.bean.TiYouCarFrom;
import com.ixbero.shihua.bean.TiYouForm;
import com.ixbero.shihua.bean.TiYouResult;
import com.ixbero.shihua.dialog.NoticeDialog;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.PhoneUtils;
import com.ixbero.shihua.utils.TiYouResultUtils;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_new_tiyou_ziti)
public class NewTiYouZitiFragment extends BaseFragment {
    @ViewInject(R.id.text_click)
    private TextView textClick;
    /**
     * Most recent form response, replaced on each successful requestBuyForm; null until the first
     * response with data arrives, and read later by the vehicle picker buttons for the manager id.
     */
    private TiYouForm tiYouForm;
    @ViewInject(R.id.ac_shehuicar_tiyouyk)
    private TextView textTYYK;
    @ViewInject(R.id.ac_shehuicar_cx)
    private TextView textCX;
    @ViewInject(R.id.ac_shehuicar_car_type)
    private TextView textCarType;//油罐容量
    @ViewInject(R.id.ac_shehuicar_songdadate)
    private TextView textSDDate;
    @ViewInject(R.id.ac_shehuicar_songdatime)
    private TextView textSDTIME;
    @ViewInject(R.id.ac_shehuicar_thcys)
    private TextView tvTHCYS;
    @ViewInject(R.id.ac_shehuicar_ll)
    private LinearLayout carlinearLayout;
    @ViewInject(R.id.ac_shehuicar_tiyouyk_rl)
    private RelativeLayout layoutTYYK;
    @ViewInject(R.id.ac_shehuicar_thcys_rl)
    private RelativeLayout layoutTHCYS;

    @ViewInject(R.id.ac_shehuicar_chepai)
    private TextView textCP;//车牌号
    @ViewInject(R.id.ac_shehuicar_sc)
    private TextView textSC;//舱数
    @ViewInject(R.id.ac_shehuicar_db)
    private TextView textDB;//带泵
    @ViewInject(R.id.ac_shehuicar_phone)
    private TextView textPhone;//驾驶员联系电话
    /**
     * Starts as the activity's tiyouOrderNum0 and is overwritten with apply_order_no by every form
     * response; each submission carries the current value.
     */
    private String tiyouOrderNum;//申请单号
    @ViewInject(R.id.ac_shehuicar_addcar)
    private TextView textAddCar;

    @ViewInject(R.id.ac_shehuicar_tiyounum)
    private TextView textTYDH;
    @ViewInject(R.id.ac_shehuicar_goumai_youpin)
    private TextView textGMYP;
    @ViewInject(R.id.ac_shehuicar_kecunliang)
    private TextView textKCL;
    @ViewInject(R.id.ac_shehuicar_caigouyk)
    private TextView textCGYK;
    @ViewInject(R.id.ac_shehuicar_tiyouliang)
    private EditText eidtTYL;
    @ViewInject(R.id.ac_shehuicar_beizhu)
    private EditText editBZ;
    @ViewInject(R.id.ac_shehuicar_dadianhua)
    private TextView textDDH;
    @ViewInject(R.id.ac_shehuicar_manager)
    private TextView textManager;
    @ViewInject(R.id.ac_shehuicar_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_shehuicar_kehu)
    private TextView textKH;
    @ViewInject(R.id.ac_shehuicar_btn)
    private Button mOk;

    @ViewInject(R.id.ac_shehuicar_jiashiyuan)
    private TextView textJSY;
    @ViewInject(R.id.fg_tiyou_car_ltd)
    private TextView textltd;//承运商
    @ViewInject(R.id.ac_shehuicar_idcard)
    private TextView textIDCard;
    @ViewInject(R.id.ac_shehuicar_tihuan)
    private TextView textTH;
    @ViewInject(R.id.layout_dongjieyouliang)
    private RelativeLayout layoutDJYL;
    @ViewInject(R.id.ac_shehuicar_dongjieyouliang)
    private TextView textDJYL;
    @ViewInject(R.id.ac_shehuicar_jigou)
    private TextView textLtd;

    @ViewInject(R.id.image_click)
    private ImageView imageClick;
    @ViewInject(R.id.imageview)
    private ImageView imageview;
    @ViewInject(R.id.layout_show_car)
    private LinearLayout layoutShowCar;
    @ViewInject(R.id.ac_kecunguanlidetail_rlv)
    private ListView mListView;

    /**
     * Depot choices from the form; list order is what the depot dialog index maps back into.
     */
    private List<TiYouForm.DataBean.OilStoreListBean> oilStoreListBeenData;
    /**
     * Tanker type ranges that initCheXing scans to turn the typed quantity into a tanker type.
     */
    private List<TiYouForm.DataBean.TankerTypeListBean> tankerTypeListBeenData;
    /**
     * Carrier choices from the form; the carrier dialog's item index maps straight into this list.
     */
    private List<TiYouForm.DataBean.TransCompanyListBean> transCompanyListBeenData = new ArrayList<>();
    /**
     * Sent as the belong_flag extra to the vehicle picker; nothing in this class assigns it, so it
     * stays empty.
     */
    private String belongFlag = "";

    /**
     * "0" means the vehicle panel follows the server's tanker_data. "1" means the user has acted
     * on the vehicle: tapped add, changed the carrier, or got a picker result. Once it is "1",
     * refreshes from onResume no longer overwrite the panel, and submit reads car instead of
     * tankerDataBean.
     */
    private String flag1 = "0";
    /**
     * Recommended list state: flagCar is "1" while the list is expanded, flagCar1 and flagCar2
     * become "1" after recommendations load, and both fall back to "0" on failure so the next tap
     * fetches again.
     */
    private String flagCar = "0";
    private String flagCar1 = "0";
    private String flagCar2 = "0";

    /**
     * Vehicle the server attached to the order; used on submit only while flag1 is "0" and no
     * recommended vehicle is selected.
     */
    private TiYouForm.DataBean.TankerDataBean tankerDataBean;

    /**
     * Oil item and branch ids come only from initView, and requestData refuses to run until both
     * are non-empty.
     */
    private String oilItemId = "", unitCode = "";
    /**
     * Tanker type code from the typed quantity; stays 0 until a range matches and keeps its last
     * value when a later quantity matches no range.
     */
    private int tanker_type;
    /**
     * Customer id from the form; an empty value makes the add-vehicle and recommendation actions
     * ask the user to wait.
     */
    private String customId;

    /**
     * Numeric quantity the text watcher keeps up to date, checked on submit to be above 0.
     */
    private double tysl;
    /**
     * tyl is the raw quantity text that is submitted; store_id is the chosen depot id, first set
     * to the first depot by initForm.
     */
    private String tyl, store_id;

    private List<TiYouCarFrom.DataBean.RecommendedTankerListBean> recommendedTankerListBeanList = new ArrayList<>();
    /**
     * Driver and plate of the selected recommended vehicle, all empty when none is selected. A
     * non-empty plate_number overrides every other vehicle source on submit.
     */
    private String driver_name = "", driver_phone = "", driver_id = "", plate_number = "";


    /**
     * Order id from the activity; sent with merged or distribution form requests, in every
     * submission and in the unfreeze request.
     */
    private String orderId;//订单id

    /**
     * Host activity, assigned by casting in init, so hosting this fragment in any other activity
     * throws ClassCastException there.
     */
    private NewZiTiActivity context;

    /**
     * Vehicle returned by the picker, read on submit only after flag1 is "1"; choosing a carrier
     * sets it back to null.
     */
    private JiChuCar car;

    private String cheLiangType;
    private String jzDate;
    private String yporlp;


    /**
     * Fifteen hourly slots, 08:00 through 22:00, that showTimeList offers; the chosen label is
     * written unchanged into the time view.
     */
    String[] time = {"08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00",
            "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00"};
    private boolean isSince;

    /**
     * Info icons that open explanatory NoticeDialogs for the pickup time and the recommended
     * vehicles.
     */
    @ViewInject(R.id.yjtysj_notice)
    View yjtysj_notice;
    @ViewInject(R.id.tjcl_notice)
    View tjcl_notice;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    /**
     * Reads context first, because every later step and network call uses the host activity's
     * fields.
     */
    @Override
    public void init() {
        context = (NewZiTiActivity) getActivity();

        // When the activity's yporlp is "1" and the logged-in user's type is "2", the add button
        // is hidden and car starts as an empty JiChuCar. initForm can still show the add button
        // again when the form has no tanker data.
        if (context.yporlp.equals("1") && SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {
            textAddCar.setVisibility(View.GONE);
            car = new JiChuCar();
        } else {
            textAddCar.setVisibility(View.VISIBLE);
        }

        // Asks for a decimal number keyboard, so the watcher mostly sees digits and at most a
        // trailing dot.
        eidtTYL.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        EdittextUtils.to3(eidtTYL);

        // Vehicle panel stays hidden until a form with tanker data or a picker result fills it.
        carlinearLayout.setVisibility(View.GONE);
        // Both ids must be copied before initData, because requestBuyForm reads them immediately.
        tiyouOrderNum = context.tiyouOrderNum0;
        orderId = context.orderId;

        initData();

        initListener();

    }


    private void initData() {
        requestBuyForm(tiyouOrderNum);
    }

    /**
     * A merged order wins over a distribution order; either one sends order_id to its own
     * take_form endpoint. Any other order sends apply_order_no to the default form endpoint.
     */
    private void requestBuyForm(String orderNum) {
        HashMap<String, Object> params = new HashMap<>();
        String url = Contants.API.TIYOUFORM;
        if (context.mergeFlag) {
            params.put("order_id", orderId);
            url = Contants.API.BASE_URL3 + "take_form";
        } else if (!TextUtils.isEmpty(context.is_distribution_order) && context.is_distribution_order.equals("1")) {
            //如果是配送单 提油用order_id
            params.put("order_id", orderId);
            url = Contants.API.BASE_URLV2 + "take_form";
        } else {
            params.put("apply_order_no", orderNum);
        }
        okHttpHelper.post(url, params, new SpotsCallback<TiYouForm>(getActivity()) {
            @Override
            public void onSuccess(String response, TiYouForm tiYouForm) throws IOException {
                // A response without data is ignored, so the previous form and the labels already
                // on screen stay as they were.
                if (tiYouForm.getData() == null) {
                    return;
                }
                // The callback parameter shadows the field, so the outer instance is named
                // explicitly before initForm reads it.
                NewTiYouZitiFragment.this.tiYouForm = tiYouForm;
                initForm();


            }
        });
    }


    /**
     * Runs after every successful form download, including the refreshes from onResume, so each
     * step here repeats on every resume.
     */
    private void initForm() {
        tiyouOrderNum = tiYouForm.getData().getApply_order_no();

        // A missing deadline is replaced by a far-future fallback, so the deadline check on submit
        // never rejects a time for it.
        jzDate = tiYouForm.getData().getTake_jzsj();
        if (TextUtils.isEmpty(jzDate)) {
            jzDate = "2099-01-01 00:00";
        }
        customId = tiYouForm.getData().getCustomer_id();
        oilStoreListBeenData = tiYouForm.getData().getOil_store_list();

        // The arrow shows only when there is more than one depot; an empty list leaves its
        // visibility as it was.
        if (oilStoreListBeenData.size() != 0) {
            if (oilStoreListBeenData.size() == 1) {
                imageview.setVisibility(View.GONE);
            } else {
                imageview.setVisibility(View.VISIBLE);
            }
        }

        tankerTypeListBeenData = tiYouForm.getData().getTanker_type_list();
        transCompanyListBeenData = tiYouForm.getData().getTrans_company_list();
        tankerDataBean = tiYouForm.getData().getTanker_data();
        // flag1 is checked because refreshes also come from onResume, which runs when control
        // returns from the picker. The add tap sets flag1 before leaving, and onActivityResult
        // sets it as well. So a returning refresh cannot swap the user's vehicle back to the
        // server's.
        if (flag1.equals("0")) {
            if (tankerDataBean != null && !tankerDataBean.equals("")) {
                carlinearLayout.setVisibility(View.VISIBLE);
                textAddCar.setVisibility(View.GONE);

                textCP.setText(tankerDataBean.getPlate_number());
                textSC.setText(tankerDataBean.getCabin_count_name());
                textCarType.setText(tankerDataBean.getTanker_type_name());
                textDB.setText(tankerDataBean.getHas_pump_name());
                textltd.setText(tankerDataBean.getTrans_company());
                textJSY.setText("驾驶员：" + tankerDataBean.getDriver_name());
                textPhone.setText("联系电话：" + tankerDataBean.getDriver_phone());
                textIDCard.setText("证件号：" + tankerDataBean.getDriver_id());
            } else {
                carlinearLayout.setVisibility(View.GONE);
                textAddCar.setVisibility(View.VISIBLE);
            }
        }

        // The activity's flag is "0" until request() sets it to "1" before the unfreeze page
        // opens. After returning from that page the refresh only updates the volumes, and the
        // depot and labels already chosen are kept.
        if (context.flag.equals("0")) {
            initView();
            //默认将第一个油库赋值
            if (oilStoreListBeenData.size() > 0) {
                // While the flag is "0", every refresh resets the depot to the first entry,
                // replacing any depot chosen earlier.
                textTYYK.setText(oilStoreListBeenData.get(0).getStore_name());
                store_id = oilStoreListBeenData.get(0).getStore_id();
            }

        } else {

            initView1();
        }

    }

    /**
     * Takes the first range whose lower bound is exclusive and upper bound inclusive. With ranges
     * (0,10] and (10,20], a quantity of 10 picks the first range and 10.5 picks the second. When
     * nothing matches, the label and tanker_type keep their earlier values.
     */
    private void initCheXing(double siliang) {
        for (TiYouForm.DataBean.TankerTypeListBean tankerTypeListBean : tankerTypeListBeenData) {
            if (siliang > tankerTypeListBean.getMin_loader() && siliang <= tankerTypeListBean.getMax_loader()) {
                textCX.setText(tankerTypeListBean.getTanker_type_name());
                tanker_type = tankerTypeListBean.getTanker_type();
                break;
            }
        }
    }

    /**
     * Reduced refresh used after the unfreeze flow, updating only the orderable and frozen
     * volumes.
     */
    private void initView1() {
        textKCL.setText(FloatUtil.subZeroAndDot(tiYouForm.getData().getCan_order_volume() + ""));
        // The frozen volume is compared as text, so only an exact "0" hides its row.
        if (tiYouForm.getData().getLa_frozen_volume().equals("0")) {
            layoutDJYL.setVisibility(View.GONE);
            textDJYL.setText("");
        } else {
            layoutDJYL.setVisibility(View.VISIBLE);
            textDJYL.setText(tiYouForm.getData().getLa_frozen_volume());
        }
    }

    /**
     * Full fill of the customer, manager, branch, order and product labels, plus the two ids that
     * requestData needs.
     */
    private void initView() {
        textKH.setText(tiYouForm.getData().getCustomer_name());
        textManager.setText(tiYouForm.getData().getManager_name());
        textPhoneNum.setText(tiYouForm.getData().getContact_tel());
        textLtd.setText(tiYouForm.getData().getAccept_branch());
        textTYDH.setText(tiYouForm.getData().getApply_order_no());
        textGMYP.setText(tiYouForm.getData().getBuy_oil_name());
        textKCL.setText(FloatUtil.subZeroAndDot(tiYouForm.getData().getCan_order_volume() + ""));
        textCGYK.setText(tiYouForm.getData().getBuy_store_name());
        if (tiYouForm.getData().getLa_frozen_volume().equals("0")) {
            layoutDJYL.setVisibility(View.GONE);
            textDJYL.setText("");
        } else {
            layoutDJYL.setVisibility(View.VISIBLE);
            textDJYL.setText(tiYouForm.getData().getLa_frozen_volume());
        }

        // Only this path sets oilItemId and unitCode, so recommendations stay unavailable if the
        // first form loads with the activity flag already "1".
        oilItemId = tiYouForm.getData().getBuy_oil_type();
        unitCode = tiYouForm.getData().getBranch_code();

    }

    /**
     * Carrier names kept in list order, so the dialog's item index maps back to
     * transCompanyListBeenData.
     */
    private String[] oilStoreListBeanListDataToArray10() {
        String[] name = new String[transCompanyListBeenData.size()];
        for (int i = 0; i < name.length; i++) {
            name[i] = transCompanyListBeenData.get(i).getCompany_name();
        }
        return name;
    }

    /**
     * Picking a carrier only updates the label, because toJson takes no carrier argument. It also
     * drops the current vehicle: car becomes null and flag1 becomes "1". Unless a recommended
     * vehicle is selected, the next submit then sends empty driver and plate values.
     */
    private void showOilStoreList10(final String[] name) {
        new AlertDialog.Builder(context)
                .setTitle("选择承运商")
                .setItems(name, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TiYouForm.DataBean.TransCompanyListBean transCompanyListBeanData = transCompanyListBeenData.get(which);
                        tvTHCYS.setText(transCompanyListBeanData.getCompany_name());
                        car = null;
                        flag1 = "1";
                        carlinearLayout.setVisibility(View.GONE);
                        textAddCar.setVisibility(View.VISIBLE);
                    }
                }).show();
    }

    /**
     * Wires every control once; all the handlers read the shared fields that the form callback
     * fills in.
     */
    private void initListener() {
        //选择日期
        textSDDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog();
            }
        });
        //选择时间
        textSDTIME.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeList();
            }
        });
        //选择承运商
        layoutTHCYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOilStoreList10(oilStoreListBeanListDataToArray10());

            }
        });
        //选择油库
        layoutTYYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single depot opens no dialog, so the default set by initForm cannot be
                // changed.
                if (oilStoreListBeenData != null && oilStoreListBeenData.size() != 0) {
                    if (oilStoreListBeenData.size() == 1) {
                        imageview.setVisibility(View.GONE);
                    } else {
                        imageview.setVisibility(View.VISIBLE);
                        showOilStoreList(oilStoreListBeanListDataToArray());
                    }
                }
            }
        });
        //选择车辆
        textAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // customId is empty until the form arrives, and the picker needs it as an extra.
                if (TextUtils.isEmpty(customId)) {
                    ToastUtils.show(getActivity(),"请等待当前数据加载完成");
                    return;
                }
                // flag1 is set before the picker opens, so even a cancelled picker stops later
                // refreshes from restoring the server vehicle.
                flag1 = "1";
                Intent intent = new Intent(NewTiYouZitiFragment.this.getActivity(), SheHuiCarPSActivity.class);
                intent.putExtra("customer_id", customId);
                intent.putExtra("managerid", tiYouForm.getData().getManager_id());
                intent.putExtra("shehuiziti", true);
                intent.putExtra("belong_flag", belongFlag);
                // Request code ADDCAR is shared with the replace button, so onActivityResult
                // handles both in the same way.
                startActivityForResult(intent, ActivitySign.Result.ADDCAR);

            }
        });
        // Keeps tysl and the tanker type in step with every edit of the quantity field.
        eidtTYL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {

                    String dataString = eidtTYL.getText().toString().trim();
                    // A trailing dot is dropped before parsing, so "12." parses as 12 and ".5"
                    // parses as 0.5.
                    if (dataString.substring(dataString.length() - 1, dataString.length()).equals(".")) {
                        dataString = dataString.substring(0, dataString.length() - 1);
                    }

                    if (dataString.length() == 0) {
                        tysl = 0;
                        return;
                    }
                    tysl = new Double(dataString);
                    // The tanker type is recomputed only for a non-empty quantity; clearing the
                    // field zeroes tysl but leaves tanker_type as it was.
                    initCheXing(tysl);
                } else {
                    tysl = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Checks run in a fixed order and each one stops at the first failure: quantity text,
        // positive quantity, depot, date, slot, a time in the future, and a time no later than the
        // deadline. Only after all of them pass is the vehicle source chosen and the request
        // posted.
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String carNum = textCP.getText().toString().trim();

                // tysl is the quantity the watcher parsed; a lone "." counts as 0.
                tyl = eidtTYL.getText().toString().trim();
                if (TextUtils.isEmpty(tyl)) {
                    ToastUtils.show(getActivity(), "提油量必须大于0");
                    return;
                }
                if (tysl <= 0) {
                    ToastUtils.show(getActivity(), "提油量必须大于0");
                    return;
                }
                String oilkuName = textTYYK.getText().toString().trim();
                // The depot, date and slot views are compared with their unpicked placeholder
                // texts to tell whether the user chose a value.
                if (oilkuName.equals("请选择油库")) {
                    ToastUtils.show(getActivity(), "请选择油库");
                    return;
                }
                String date = textSDDate.getText().toString().trim();
                if (date.equals("选择日期")) {
                    ToastUtils.show(getActivity(), "请选择日期");
                    return;
                }
                if (textSDTIME.getText().toString().trim().equals("选择时间")) {
                    ToastUtils.show(getActivity(), "请选择时间");
                    return;
                }
                // The date text is built by showDateDialog without zero padding and joined with a
                // slot label such as 08:00; TimeUtils.dateToTime turns it into milliseconds for
                // both comparisons.
                String time = textSDDate.getText().toString().trim() + " " + textSDTIME.getText().toString().trim();
                if (TimeUtils.dateToTime(time) <= System.currentTimeMillis()) {
                    ToastUtils.show(getActivity(), "提油时间无效，请重新选择");
                    return;
                }

                if (TimeUtils.dateToTime(date + " " + textSDTIME.getText().toString().toString()) > TimeUtils.dateToTime(jzDate)) {
                    ToastUtils.show(getActivity(), "提油时间不能大于截止时间");
                    return;
                }

                String bz = editBZ.getText().toString().trim();

                // In all four branches a non-empty plate_number, meaning a recommended vehicle is
                // selected, wins. Otherwise flag1 "0" uses the server tanker data when there is
                // any, and flag1 "1" uses car when it is non-null. All remaining cases send empty
                // driver and plate fields.
                String json = null;
                if (flag1.equals("0")) {

                    if (tankerDataBean != null && !tankerDataBean.equals("")) {
                        if (TextUtils.isEmpty(plate_number)) { //推荐车辆是否是选中的

                            // The tanker type is sent as text, so a quantity that matched no range
                            // sends "0".
                            json = toJson("", tiyouOrderNum, "", tanker_type + "", tankerDataBean.getDriver_name(), tankerDataBean.getDriver_phone()
                                    , tankerDataBean.getDriver_id(), tankerDataBean.getPlate_number(), tyl, store_id, time, bz, orderId);
                        } else {
                            json = toJson("", tiyouOrderNum, "", tanker_type + "", driver_name, driver_phone, driver_id, plate_number, tyl, store_id, time, bz, orderId);
                        }
                    } else {
                        if (TextUtils.isEmpty(plate_number)) {
                            json = toJson("", tiyouOrderNum, "", tanker_type + "", "", "", "", "", tyl, store_id, time, bz, orderId);
                        } else {
                            json = toJson("", tiyouOrderNum, "", tanker_type + "", driver_name, driver_phone, driver_id, plate_number, tyl, store_id, time, bz, orderId);
                        }
                    }
                } else {

                    if (car == null) {
                        if (TextUtils.isEmpty(plate_number)) {
                            json = toJson("", tiyouOrderNum, "", tanker_type + "", "", "", "", "", tyl, store_id, time, bz, orderId);
                        } else {
                            json = toJson("", tiyouOrderNum, "", tanker_type + "", driver_name, driver_phone, driver_id, plate_number, tyl, store_id, time, bz, orderId);
                        }
                    } else {
                        if (TextUtils.isEmpty(plate_number)) { //推荐车辆是否是选中的

                            json = toJson("", tiyouOrderNum, "", tanker_type + "", car.getDriver_name(), car.getDriver_phone()
                                    , car.getDriver_id(), car.getPlate_number(), tyl, store_id, time, bz, orderId);
                        } else {
                            json = toJson("", tiyouOrderNum, "", tanker_type + "", driver_name, driver_phone, driver_id, plate_number, tyl, store_id, time, bz, orderId);
                        }
                    }
                }
                // Sends the chosen pickup time string, not the parsed milliseconds.
                requestTiYou(json);

            }
        });
        //拨打电话
        textDDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read back from the label by removing the prefix that the vehicle
                // fill code adds, so it dials whichever vehicle the panel currently shows.
                String number = textPhone.getText().toString().replace("联系电话：", "").trim();
                PhoneUtils.startPhone(getActivity(), number);
            }
        });
        //替换车辆
        textTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewTiYouZitiFragment.this.getActivity(), SheHuiCarPSActivity.class);
                intent.putExtra("customer_id", customId);
                intent.putExtra("managerid", tiYouForm.getData().getManager_id());
                intent.putExtra("shehuiziti", true);
                intent.putExtra("belong_flag", belongFlag);
                startActivityForResult(intent, ActivitySign.Result.ADDCAR);
            }
        });
        // A tap while collapsed makes the list visible right away and fetches recommendations if
        // none have loaded yet. Because the fetch is asynchronous, the list fills when the
        // response arrives. After one success, later taps only show or hide the same list, even
        // when the quantity or time has changed.
        layoutShowCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flagCar.equals("0")) {
                    if (flagCar1.equals("0")) {
                        requestData();
                    }
                    if (flagCar2.equals(0)) {
                        mListView.setVisibility(View.GONE);
                        flagCar = "0";
                        textClick.setText("点击展开");
                    } else {
                        mListView.setVisibility(View.VISIBLE);
                        flagCar = "1";
                        textClick.setText("点击收起");
                    }

                } else {
                    mListView.setVisibility(View.GONE);
                    flagCar = "0";
                    textClick.setText("点击展开");
                }
            }
        });

        // Both notice icons only open an informational NoticeDialog and change no state.
        yjtysj_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NoticeDialog(getContext(), "预计提油时间", "油库正常营业时间为8：00-20：00，请您合理安排车辆。如需在营业时间外提油，请与您的客户经理联系沟通。").show();

            }
        });

        tjcl_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NoticeDialog(getContext(), "推荐车辆", "根据您提油数量、品号、提油油库、卸油地点等，为您就近匹配最合适、最划算的配送车辆。").show();

            }
        });

    }

    /**
     * Uses the same ids and time checks as submit, but does not check the deadline or a positive
     * parsed quantity; the raw quantity text is sent as take_volume.
     */
    private void requestData() {
        if (TextUtils.isEmpty(customId)) {
            ToastUtils.show(getActivity(), "客户ID为空，请等待数据加载完成");
            return;
        }
        if (TextUtils.isEmpty(unitCode)) {
            ToastUtils.show(getActivity(), "分公司ID为空，请等待数据加载完成");
            return;
        }
        if (TextUtils.isEmpty(oilItemId)) {
            ToastUtils.show(getActivity(), "购买油品ID为空，请等待数据加载完成");
            return;
        }
        String tiyouliang = eidtTYL.getText().toString().trim();
        if (TextUtils.isEmpty(tiyouliang)) {
            ToastUtils.show(getActivity(), "提油量必须大于0");
            return;
        }
        String date = textSDDate.getText().toString().trim();
        if (date.equals("选择日期")) {
            ToastUtils.show(getActivity(), "请选择日期");
            return;
        }
        if (textSDTIME.getText().toString().trim().equals("选择时间")) {
            ToastUtils.show(getActivity(), "请选择时间");
            return;
        }
        String time = textSDDate.getText().toString().trim() + " " + textSDTIME.getText().toString().trim();
        if (TimeUtils.dateToTime(time) <= System.currentTimeMillis()) {
            ToastUtils.show(getActivity(), "提油时间无效，请重新选择");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("trans_company_only", "0");
        params.put("oil_item_id", oilItemId);
        params.put("schdule_time", time);
        params.put("trans_company", "");
        params.put("customer_id", customId);
        params.put("unit_code", unitCode);
        params.put("take_volume", tiyouliang);
        okHttpHelper.post(Contants.API.TUIJIANCHELIANG, params, new SpotsCallback<TiYouCarFrom>(getActivity()) {
            @Override
            public void onSuccess(String response, TiYouCarFrom tiYouCarFrom) throws IOException {
                // Marking the data as loaded stops later expand taps from fetching again.
                flagCar1 = "1";
                flagCar2 = "1";
                recommendedTankerListBeanList = tiYouCarFrom.getData().getRecommended_tanker_list();
                initListView(recommendedTankerListBeanList);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // Both failure paths reset the loaded flags and collapse the list, so the next tap
                // retries the fetch.
                super.onFailure(call, e);
                flagCar2 = "0";
                flagCar1 = "0";
                mListView.setVisibility(View.GONE);
                flagCar = "0";
                textClick.setText("点击展开");
            }

            @Override
            public void onError(String response, int errorCode) {
                super.onError(response, errorCode);
                flagCar2 = "0";
                flagCar1 = "0";
                mListView.setVisibility(View.GONE);
                flagCar = "0";
                textClick.setText("点击展开");
            }
        });
    }


    /**
     * Each load installs a new adapter and listener, so the listener's currentNum selection memory
     * starts over at -1.
     */
    private void initListView(final List<TiYouCarFrom.DataBean.RecommendedTankerListBean> list) {
        final TiTouTuiJianCarAdapter mAdatper = new TiTouTuiJianCarAdapter(getActivity(), list);
        mListView.setAdapter(mAdatper);
        setListViewHeightBasedOnChildren(mListView);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Position of the selected row, or -1 when none is selected; it lives in this
            // listener, separate from the item sel flags.
            int currentNum = -1;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every sel flag first keeps at most one row marked, whichever branch
                // runs next.
                for (TiYouCarFrom.DataBean.RecommendedTankerListBean listData : list) {
                    listData.setSel(false);
                }
                // Tapping row 2 selects it, tapping row 2 again clears the selection and empties
                // the driver fields, and tapping row 0 and then row 3 leaves only row 3 selected.
                if (currentNum == -1) {
                    list.get(position).setSel(true);
                    currentNum = position;
                    driver_name = list.get(position).getDriver_name();
                    driver_phone = list.get(position).getDriver_phone();
                    driver_id = list.get(position).getDriver_id();
                    plate_number = list.get(position).getPlate_number();
                    LogU.e("油罐车", driver_name + ":" + driver_phone + ":" + driver_id + ":" + plate_number);
                } else if (currentNum == position) {


                    for (TiYouCarFrom.DataBean.RecommendedTankerListBean listData : list) {
                        listData.setSel(false);
                    }

                    currentNum = -1;
                    driver_name = "";
                    driver_phone = "";
                    driver_id = "";
                    plate_number = "";
                    LogU.e("油罐车", driver_name + ":" + driver_phone + ":" + driver_id + ":" + plate_number);
                } else if (currentNum != position) {


                    for (TiYouCarFrom.DataBean.RecommendedTankerListBean listData : list) {
                        listData.setSel(false);
                    }
                    list.get(position).setSel(true);
                    currentNum = position;
                    driver_name = list.get(position).getDriver_name();
                    driver_phone = list.get(position).getDriver_phone();
                    driver_id = list.get(position).getDriver_id();
                    plate_number = list.get(position).getPlate_number();
                    LogU.e("油罐车", driver_name + ":" + driver_phone + ":" + driver_id + ":" + plate_number);
                }
                // The adapter is redrawn after the sel flags change so the selection mark moves to
                // the right row.
                mAdatper.notifyDataSetChanged();


            }
        });
    }


    //动态加载ListView
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter mAdp = listView.getAdapter();
        if (mAdp == null) {
            return;
        }
        // Each row is measured with no size limit and the heights are added together, plus one
        // divider between each pair of rows. For example, three rows of 100px with 2px dividers
        // give 304px, so every row is shown without the list scrolling.
        int totalHeight = 0;
        for (int i = 0, len = mAdp.getCount(); i < len; i++) { // 遍历所有子项
            // 获取子项，添加测量
            View listView0 = mAdp.getView(i, null, listView);
            listView0.measure(0, 0);
            totalHeight += listView0.getMeasuredHeight();
        }
        // 获取ListView布局属性
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // 设置ListView布局高度
        params.height = totalHeight + (listView.getDividerHeight() * (mAdp.getCount() - 1));
        // 把高度属性添加到ListView中
        listView.setLayoutParams(params);
    }

    /**
     * The JSON goes in a single data parameter. A merged order posts to takeoil_batch on BASE_URL,
     * a distribution order posts to takeoil on BASE_URL3, and any other order posts to the default
     * endpoint.
     */
    private void requestTiYou(String data) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("data", data);

        String url = Contants.API.TIYOU;
        if (context.mergeFlag) {
            url = Contants.API.BASE_URL + "takeoil_batch";
        } else if (!TextUtils.isEmpty(context.is_distribution_order) && context.is_distribution_order.equals("1")) { //如果是配送单
            url = Contants.API.BASE_URL3 + "takeoil";
        }

        okHttpHelper.post(url, params, new SpotsCallback<TiYouResult>(getActivity()) {
            @Override
            public void onSuccess(String response, TiYouResult tiYouResult) throws IOException {
                // Result handling, including any navigation, is left to TiYouResultUtils with the
                // host activity.
                TiYouResultUtils.dealResult(context, tiYouResult);
            }

            @Override
            public void onError(String response, int errorCode) {
                // Error code 6241 shows the server's message in a dialog whose confirm button
                // starts request(5, ...); any other error is only shown as a toast.
                if (errorCode == 6241) {
                    show("提示", response);
                } else {
                    ToastUtils.show(context, response);
                }

            }
        });
    }

    //注意由于是属于AlertDialog.Builder范畴，故一下代码应放到UI线程中执行，否则报错
    private void show(final String title, final String message) {
        // The dialog is built inside runOnUiThread, as the Chinese note above requires, so it is
        // safe to call from the network callback.
        context.runOnUiThread(new Runnable() {
            public void run() {
                new android.app.AlertDialog.Builder(getActivity())
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("去解冻", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                request(5, customId, orderId);
                            }
                        }).create().show();
            }
        });
    }

    /**
     * On success the activity flag is set to "1" before the next screen opens. As a result, the
     * refresh from onResume on return takes the initView1 path and keeps the user's entries. The
     * raw response text is passed as the url extra.
     */
    private void request(int flag, String customerId, String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", flag);
        params.put("customer_id", customerId);
        params.put("order_id", orderId);
        okHttpHelper.post(Contants.API.CAIWUH5, params, new SpotsCallback<KunLunBankForm>(context) {
            @Override
            public void onSuccess(String response, KunLunBankForm kunLunBankForm) throws IOException {
                context.flag = "1";
                Intent intent = new Intent(context, KunLunBankActivity.class);
                intent.putExtra("url", response);
                startActivity(intent);
            }

        });
    }

    /**
     * The form is downloaded again on every resume, including returns from the picker and the
     * unfreeze page; flag1 and the activity flag decide which parts of the screen that refresh may
     * change.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestBuyForm(tiyouOrderNum);
    }

    ///年月日
    private void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        View view = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        // The minimum date is set five seconds in the past so that today can still be picked.
        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        datePicker.init(year, month, day, null);
        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        new AlertDialog.Builder(getActivity())
                .setTitle("选择日期")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int year = datePicker.getYear();
                        int month = datePicker.getMonth();
                        int day = datePicker.getDayOfMonth();
                        // DatePicker months start at 0, hence the +1; nothing is zero padded, so
                        // March 5 is written as year-3-5.
                        textSDDate.setText(year + "-" + (month + 1) + "-" + day);

                    }
                })
                .show();
    }

    ///时分
    private void showTimeDialog() {
        View view = View.inflate(getActivity(), R.layout.dialog_time, null);
        TimePicker timePicker = (TimePicker) view.findViewById(R.id.dialog_tp);
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {

                textSDTIME.setText(hourOfDay + ":" + minute);


            }
        });
        new AlertDialog.Builder(getActivity())
                .setTitle("选择时间")
                .setView(view)
                .setNegativeButton("确认", null)

                .show();
    }

    /**
     * Depot names kept in list order so the dialog index maps back to oilStoreListBeenData.
     */
    private String[] oilStoreListBeanListDataToArray() {
        String[] name = new String[oilStoreListBeenData.size()];
        for (int i = 0; i < name.length; i++) {
            name[i] = oilStoreListBeenData.get(i).getStore_name();
        }
        return name;
    }

    private void showOilStoreList(final String[] name) {
        new AlertDialog.Builder(getActivity())
                .setTitle("选择油库")
                .setItems(name, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Selecting a depot updates both the label and store_id, which submit
                        // sends.
                        TiYouForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeenData.get(which);
                        textTYYK.setText(oilStoreListBean.getStore_name());
                        store_id = oilStoreListBean.getStore_id();

                    }
                }).show();
    }

    private void showTimeList() {
        new AlertDialog.Builder(getActivity())
                .setTitle("选择时间")
                .setItems(time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The slot label is stored as displayed, and submit and requestData later
                        // join it with the date text.
                        textSDTIME.setText(time[which]);
                    }
                }).show();
    }


    /**
     * Fills a NewZTQiangDan with the given values plus the fixed "1" and "0" between the remark
     * and the order id, then serializes it with JSONUtil.
     */
    private String toJson(String singleCarNumber, String tiyouOrderNum, String ysType, String chexing, String siji, String lianxifangshi, String driverId, String chepai, String tiyouliang,
                          String yaokuId, String reachOilTime, String remark, String orderId) {
        NewZTQiangDan mzhangDan = new NewZTQiangDan(singleCarNumber, tiyouOrderNum, ysType, chexing, siji, lianxifangshi, driverId, chepai, tiyouliang, yaokuId, reachOilTime, remark, "1", "0", orderId);
        return JSONUtil.toJSON(mzhangDan);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the add and replace buttons use the ADDCAR request code; a cancelled picker changes
        // nothing here.
        if (requestCode == ActivitySign.Result.ADDCAR && resultCode == getActivity().RESULT_OK) {
            flag1 = "1";
            carlinearLayout.setVisibility(View.VISIBLE);
            textAddCar.setVisibility(View.GONE);
            // The panel has already been made visible; if the result has no car, the labels keep
            // showing whatever vehicle they showed before.
            car = (JiChuCar) data.getExtras().getSerializable("car");
            if (car != null) {
                textCP.setText(car.getPlate_number());
                textSC.setText(car.getCabin_count_name());
                textCarType.setText(car.getTanker_type_name());
                textDB.setText(car.getHas_pump_name());
                textltd.setText(car.getTrans_company());
                textJSY.setText("驾驶员：" + car.getDriver_name());
                textPhone.setText("联系电话：" + car.getDriver_phone());
                textIDCard.setText("证件号：" + car.getDriver_id());
            }
        }
    }
}
