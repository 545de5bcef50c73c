/*
 * Collects a customer's card details, monthly consumption and current and requested discount
 * terms, then submits them as one JSON string. After xUtils injects the views, init() fetches base
 * data, and its consume-type, oil-type and preferential-form lists feed three single-choice button
 * grids and two form-picker dialogs. Taps, date pickers and picker dialogs write the chosen ids
 * and names into fields, which request() later reads. Prompt strings and "0" act as "nothing
 * chosen" markers that request() compares against, so the initial values and those checks must
 * change together. Only when every check passes does requestBuy() post the data and move on to a
 * confirmation screen.
 */
package com.ixbero.shihua.fragment.pcenter.jiayouka;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jiayouzhan.JiaYouKaActivity;
import com.ixbero.shihua.activity.pcenter.zijin.XinXiTiJiaoActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.JiaYouKaYHLX1;
import com.ixbero.shihua.adapter.JiaYouKaYHLXAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JiaYouKaBean;
import com.ixbero.shihua.bean.JiaYouKaOld;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.EditTextUtil;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.Validation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//原客户
@ContentView(R.layout.fragment_oldkehu)
public class OldKeHuFragment extends BaseFragment {

    @ViewInject(R.id.ac_add_new_adr_phone_num)
    private EditText etKXTBH;//卡系统编号
    @ViewInject(R.id.fg_kehumingcheng_et)
    private EditText etKHMC;//客户名称

    //开卡时间
    @ViewInject(R.id.layout_sbsj_rl)
    private RelativeLayout layoutKKSJ;
    @ViewInject(R.id.ac_sbsj_tv)
    private TextView tvKKSJ;//开卡时间

    @ViewInject(R.id.fg_lianxidianhua_et)
    private EditText etLXDH;//联系电话
    @ViewInject(R.id.fg_yjxfje_et)
    private EditText etYJXFJE;//月均消费金额;
    @ViewInject(R.id.fg_yjxfl_et)
    private EditText etYJXFL;//月均消费量
    /**
     * The String fields below are snapshots that request() fills from the inputs just before
     * validating. requestBuy() then sends these fields rather than the live views.
     */
    private String lianxidianhua;
    private String kehumingcheng;

    /**
     * Neither the item name nor the item id written here is sent; the grid click handler stores
     * its choice in xflxypID and xiaofeileixing instead.
     */
    private String itemNameXFLX;
    private String itemIDXFLX;
    @ViewInject(R.id.fg_xiaofeileixing_recycler)
    private RecyclerView recyclerXFLX;
    /**
     * This list is replaced wholesale by the server response in getData(). The grid built from it
     * keeps a reference to the new list and toggles each bean's selected flag.
     */
    private List<JiaYouKaOld.DataBean.ConsumeTypeListBean> consumeTypeList = new ArrayList<>();

    private String itemNameMQXFED;
    private String itemIDMQXFED;
    @ViewInject(R.id.fg_muqianyouhuiedu_recycler)
    private RecyclerView recyclerMQYHED;
    private List<JiaYouKaOld.DataBean.OilTypeListBean> oilTypeList = new ArrayList<>();

    private String itemNameNSQED;
    private String itemIDNSQED;
    private String nsqyhed;
    @ViewInject(R.id.fg_niyouhuiedu_recycler)
    private RecyclerView recyclerNSQYHED;
    //优惠详述1
    @ViewInject(R.id.fg_yhxs_rl)
    private RelativeLayout layoutYHXS;
    @ViewInject(R.id.fg_zklj_tv)
    private TextView tvYHXS;
    //    2
    @ViewInject(R.id.fg_yhyxq_rl)
    private RelativeLayout layoutYHYXQ;
    @ViewInject(R.id.fg_ygy_tv)
    private TextView tvYHYXQ;
    //    3
    @ViewInject(R.id.fg_yhdqr_rl)
    private RelativeLayout layoutYHDQR;
    @ViewInject(R.id.fg_xzrq_tv)
    private TextView tvYHDQR;
    //更多条件
    @ViewInject(R.id.fg_tijiao_btn)
    private Button btnTiJiao;

    @ViewInject(R.id.fg_txbl_et)
    private EditText etYHBFB;//优惠百分比
    @ViewInject(R.id.fg_txdj_et)
    private EditText etYHSJ;//优惠升价
    @ViewInject(R.id.fg_beizhu1_et)
    private EditText etBeiZhu;//备注


    @ViewInject(R.id.fg_xzbl_et)
    private EditText etYHBFB1;//优惠百分比
    @ViewInject(R.id.fg_txdj_et1)
    private EditText etYHSJ1;//优惠升价
    @ViewInject(R.id.fg_beizhu2_et)
    private EditText etBeiZhu1;//备注

    //选择优惠形式
    @ViewInject(R.id.fg_yhxs1_rl)
    private RelativeLayout layoutYHXS1;
    @ViewInject(R.id.fg_zklj1_tv)
    private TextView tvYHXS1;

    private String kabianhao;
    private String youhuiBFB;
    private String youhuiSJ;
    private String beizhu;

    private String yuejunXFJE;
    private String yuejunXFL;
    private String xiaofeileixing;
    private String nishenqingyouhuiedu;
    private String muqianxiaofeiedu;

    private String youhuiBFB1;
    private String youhuiSJ1;
    private String beizhu1;

    /**
     * These are the server item ids of the current choices. Each stays null until its grid cell or
     * dialog item is tapped. request() checks only xflxypID, dqyhlxID and nyhlxID directly.
     */
    private String xflxypID;
    private String dqyhlxID;
    private String nyhlxID;
    private String dqyhxsID;
    private String sqyhxsID;

    /**
     * Each default is the exact prompt text that request() tests with equals(), meaning "not
     * chosen yet". Editing the text here without editing the matching check would let an unchosen
     * value pass.
     */
    private String youhuiXS = "请选择优惠形式";
    private String youhuiDQR = "选择日期";
    private String youhuiYXQ = "1";
    private String youhuiXS1 = "请选择优惠形式";

    private String kaikaSJ = "选择开卡时间";

    private String itemYHXS;
    /**
     * These three values are sent with every submission; nothing in this class changes them.
     */
    private String isNewCustomer = "0";
    private String isOpenCard = "1";
    private String chongzhijine = "";

    /**
     * Holds "0" until showTimeList() stores a month count of 1 to 12. request() rejects "0".
     */
    private String youhuiYXQID = "0";//优惠有效期类型

    //自定义添加优惠形式请求标记
    private final String YHXSFLAG = "100";
    /**
     * These hold the amount typed for the custom form in each picker. They stay "" when a fixed
     * form is picked and are sent as the last two JSON values.
     */
    private String cur_money = "";
    private String apply_money = "";

    /**
     * These are the upper bounds for the percentage and per-litre inputs. request() compares the
     * whole-number part of the typed value against them, so any value whose integer part is at
     * least 10 (or at least 1) exceeds its bound.
     */
    private Double YHBFB = 9.9999;
    private Double YHSJ = 0.9999;

    /**
     * The entries are in order, so a list index maps to a month count of index plus one in
     * showTimeList().
     */
    String time[] = new String[]{" 一个月", " 二个月", " 三个月", " 四个月", " 五个月", " 六个月",
            " 七个月", " 八个月", " 九个月", " 十个月", " 十一个月", " 十二个月"};

    /**
     * This is set by a cast in init(), so the fragment must be hosted by JiaYouKaActivity or
     * init() throws ClassCastException.
     */
    private JiaYouKaActivity context;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        context = (JiaYouKaActivity) getActivity();
        // getData() returns before the response arrives, so the three grids stay empty until the
        // callback runs. The listeners wired below can fire in that window; the form pickers then
        // show no items.
        getData();
        EdittextUtils.to3(etYJXFJE);
        EdittextUtils.to3(etYJXFL);

        EdittextUtils.to2(etYHBFB);
        EdittextUtils.to2(etYHSJ);

        EdittextUtils.to2(etYHBFB1);
        EdittextUtils.to2(etYHSJ1);

        // This extra watcher is added on top of the to3 setup for the two monthly-consumption
        // inputs.
        etYJXFJE.addTextChangedListener(new EditTextUtil(6, etYJXFJE));
        etYJXFL.addTextChangedListener(new EditTextUtil(6, etYJXFL));


        initListener();
    }

    /**
     * Posts with no parameters. On success it swaps in the three server lists and builds the
     * grids, so every selection the user makes refers to the ids from this response.
     */
    private void getData() {
        okHttpHelper.post(Contants.API.JIAYOUKABASEDATA, null, new SpotsCallback<JiaYouKaOld>(getActivity()) {
            @Override
            public void onSuccess(String msg, JiaYouKaOld response) throws IOException {
                // A null response leaves the empty initial lists in place, so the grids are never
                // built and the pickers stay empty.
                if (response == null)
                    return;
                consumeTypeList = response.getData().getConsume_type_list();
                oilTypeList = response.getData().getOil_type_list();//油品
                // This list backs both form-picker dialogs and the array of labels they display.
                perferTypeList = response.getData().getPerfer_type_list();//优惠方式
                initRecyclerViewXFLX(consumeTypeList);
                // Both discount grids are built over the same oilTypeList, but each grid has its
                // own adapter and writes a different id field.
                initRecyclerViewYHED(oilTypeList, recyclerMQYHED);
                initRecyclerViewYHED1(oilTypeList, recyclerNSQYHED);
            }
        });
    }

    /**
     * Wires the consume-type grid as a single choice: a tap clears every bean's flag, marks the
     * tapped one, stores its id and name, and redraws the whole grid.
     */
    private void initRecyclerViewXFLX(final List<JiaYouKaOld.DataBean.ConsumeTypeListBean> data) {
        final JiaYouKaYHLXAdapter xflxAdapter = new JiaYouKaYHLXAdapter(getActivity(), R.layout.item_btn, data);
        recyclerXFLX.setHasFixedSize(true);
        // The span count equals the item count, so all items sit in one row. GridLayoutManager
        // needs a span count of at least one, so the list must not be empty.
        recyclerXFLX.setLayoutManager(new GridLayoutManager(getActivity(), data.size()));
        recyclerXFLX.setAdapter(xflxAdapter);
        xflxAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (JiaYouKaOld.DataBean.ConsumeTypeListBean bean : data) {
                    bean.setSelected(false);
                }
                // request() only tests this id, so a tap here is what clears the "请选择消费类型" check.
                xflxypID = data.get(position).getItem_id();
                xiaofeileixing = data.get(position).getItem_name();
                data.get(position).setSelected(true);
                xflxAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the current-discount grid with the same single-choice pattern. The tapped id goes to
     * dqyhlxID and its name to muqianxiaofeiedu.
     */
    private void initRecyclerViewYHED(final List<JiaYouKaOld.DataBean.OilTypeListBean> data, RecyclerView recyclerView) {
        final JiaYouKaYHLX1 yhlxAdapter = new JiaYouKaYHLX1(getActivity(), R.layout.item_btn, data);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), data.size()));
        recyclerView.setAdapter(yhlxAdapter);
        yhlxAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (JiaYouKaOld.DataBean.OilTypeListBean bean : data) {
                    bean.setSelected(false);
                }
                dqyhlxID = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                yhlxAdapter.notifyDataSetChanged();
                muqianxiaofeiedu = data.get(position).getItem_name();
            }
        });
    }

    //拟申请优惠类型
    private void initRecyclerViewYHED1(final List<JiaYouKaOld.DataBean.OilTypeListBean> data, RecyclerView recyclerView) {
        final JiaYouKaYHLX1 yhlxAdapter = new JiaYouKaYHLX1(getActivity(), R.layout.item_btn, data);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), data.size()));
        recyclerView.setAdapter(yhlxAdapter);
        yhlxAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (JiaYouKaOld.DataBean.OilTypeListBean bean : data) {
                    bean.setSelected(false);
                }
                nyhlxID = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                yhlxAdapter.notifyDataSetChanged();
                nishenqingyouhuiedu = data.get(position).getItem_name();
            }
        });
    }

    /**
     * Attaches each row to its picker and the submit button to request(). The two form rows read
     * perferTypeList when they are tapped, so they pick up the list from the server once it has
     * arrived.
     */
    private void initListener() {
        layoutKKSJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
        layoutYHDQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog1();
            }
        });
        layoutYHYXQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeList();
            }
        });
        layoutYHXS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYouhuiForm(oilTypeListBeanListDataToArray());
            }
        });

        layoutYHXS1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYouhuiForm1(oilTypeListBeanListDataToArray());
            }
        });
        btnTiJiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });
    }

    /**
     * Opens a date picker that starts on today and is capped just before now, so a future
     * card-opening date cannot be picked.
     */
    private void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        View view = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, month, day, null);
        datePicker.setMaxDate(System.currentTimeMillis() - 5000);

        new AlertDialog.Builder(getActivity()).setTitle("选择日期").setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months are zero-based, hence +1, and nothing pads the
                        // numbers, so month 3 day 7 comes out as "-3-7". Only the displayed copy
                        // has the leading space.
                        tvKKSJ.setText(" " + datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                        // Overwriting the prompt text is what lets request() pass the "请选择开卡时间"
                        // check.
                        kaikaSJ = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                    }
                }).show();

    }

    /**
     * Opens a date picker limited to today and later, for the discount end date. The value is
     * stored in youhuiDQR with the same unpadded year-month-day format as showDateDialog().
     */
    private void showDateDialog1() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        View view = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);

        // The minimum date is set both before and after init(), with the same value each time.
        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        datePicker.init(year, month, day, null);
        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        new AlertDialog.Builder(getActivity()).setTitle("选择日期").setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvYHDQR.setText(" " + datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                        youhuiDQR = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                    }
                }).show();
    }

    /**
     * Shows the twelve month labels. The tapped index becomes a 1-based month count, so tapping "
     * 三个月" (index 2) stores "3".
     */
    private void showTimeList() {
        new AlertDialog.Builder(getActivity()).setTitle("选择优惠有效期")
                .setItems(time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvYHYXQ.setText(time[which]);
                        youhuiYXQID = String.valueOf(which + 1);
                    }
                }).show();
    }

    /**
     * Filled by getData() with the preferential-form items that both form pickers list.
     */
    private List<JiaYouKaOld.DataBean.PerferTypeListBean> perferTypeList = new ArrayList<>();

    /**
     * Despite the method name, the labels come from perferTypeList, not the oil-type list. Index i
     * of the array matches perferTypeList.get(i), which the pickers rely on when they turn a
     * tapped position back into a bean.
     */
    private String[] oilTypeListBeanListDataToArray() {
        String[] array = new String[perferTypeList.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = perferTypeList.get(i).getItem_name();
        }
        return array;
    }

    /**
     * Handles the first (current-discount) form choice. A normal item is taken as is. The item
     * whose id is YHXSFLAG opens a second dialog for an amount, and that amount replaces every "X"
     * in the item's label for display.
     */
    private void showYouhuiForm(final String[] array) {
        new AlertDialog.Builder(getActivity()).setTitle("选择优惠形式")
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final JiaYouKaOld.DataBean.PerferTypeListBean bean = perferTypeList.get(which);
                        final String itemStr = bean.getItem_name();
                        LogU.e(TAG, "------>" + bean.getItem_id());
                        // The custom item is recognised only by its id being exactly "100"; its
                        // label is never checked.
                        if (bean.getItem_id().equals(YHXSFLAG)) {

                            final View tempView = LayoutInflater.from(getActivity()).inflate(R.layout.dialogview, null);
                            new AlertDialog.Builder(getActivity()).setTitle("填写优惠折扣条件")
                                    .setView(tempView)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int b12) {

                                            EditText et = (EditText) tempView.findViewById(R.id.username_edit);
                                            String text = et.getText().toString();
                                            // The amount is stored before the empty check, so an
                                            // empty confirm leaves cur_money as "".
                                            cur_money = text;
                                            if (TextUtils.isEmpty(cur_money)) {
                                                ToastUtils.show(getActivity(), "请输入正确的优惠形式");
                                                youhuiXS = "";
                                                return;
                                            }
                                            // If the label contains an "X" and the user types 5,
                                            // every X is shown as 5. youhuiXS keeps the raw label,
                                            // while the number travels separately in cur_money.
                                            tvYHXS.setText(itemStr.replace("X", cur_money));
                                            youhuiXS = itemStr;
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                }
                                            }
                                    )
                                    .create().show();
                        } else {
                            tvYHXS.setText(bean.getItem_name());
                            // Clears an amount left over from an earlier custom choice, so it is
                            // not sent with a fixed form.
                            cur_money = "";
                        }
                        // This runs as soon as the item is tapped, before the nested dialog is
                        // answered. A custom form starts as "", which request() rejects, and only
                        // a confirmed non-empty entry sets the item name. Cancelling keeps "".
                        youhuiXS = bean.getItem_id().equals(YHXSFLAG) ? "" : bean.getItem_name();

                        // The id is stored on every tap, including a custom pick whose amount
                        // dialog is later cancelled.
                        dqyhxsID = bean.getItem_id();

                    }
                }).show();
    }

    /**
     * The same flow as showYouhuiForm for the requested-discount form. It writes tvYHXS1,
     * youhuiXS1, apply_money and sqyhxsID, so the two choices never overwrite each other.
     */
    private void showYouhuiForm1(final String[] array) {
        new AlertDialog.Builder(getActivity()).setTitle("选择优惠形式")
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final JiaYouKaOld.DataBean.PerferTypeListBean bean = perferTypeList.get(which);
                        final String itemStr = bean.getItem_name();
                        if (bean.getItem_id().equals(YHXSFLAG)) {

                            final View tempView = LayoutInflater.from(getActivity()).inflate(R.layout.dialogview, null);
                            new AlertDialog.Builder(getActivity()).setTitle("填写优惠折扣条件")
                                    .setView(tempView)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int b12) {

                                                    EditText et = (EditText) tempView.findViewById(R.id.username_edit);
                                                    String text = et.getText().toString();
                                                    apply_money = text;
                                                    if (TextUtils.isEmpty(apply_money)) {
                                                        ToastUtils.show(getActivity(), "请输入正确的优惠形式");
                                                        youhuiXS1 = "";
                                                        return;
                                                    }
                                                    // As in the first picker, the display gets the
                                                    // amount in place of "X", while youhuiXS1 keeps the
                                                    // raw label and apply_money keeps the amount.
                                                    tvYHXS1.setText(itemStr.replace("X", apply_money));
                                                    youhuiXS1 = itemStr;
                                                }
                                            }
                                    )
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                }
                                            }
                                    )
                                    .create().show();
                        } else {
                            tvYHXS1.setText(bean.getItem_name());
                            // Drops a custom amount from an earlier choice, so a fixed form is
                            // sent without one.
                            apply_money = "";
                        }
                        // Same ordering as showYouhuiForm: a custom form starts as "" and only a
                        // confirmed non-empty entry sets the item name, so cancelling keeps "".
                        youhuiXS1 = bean.getItem_id().equals(YHXSFLAG) ? "" : bean.getItem_name();
                        sqyhxsID = bean.getItem_id();
                    }
                }).show();
    }


    /**
     * Reads every text input first, then checks the fields in form order. Each failed check shows
     * one toast and returns, and only a run through every check reaches requestBuy().
     */
    private void request() {

        kehumingcheng = etKHMC.getText().toString().trim();
        lianxidianhua = etLXDH.getText().toString().trim();
        kabianhao = etKXTBH.getText().toString().trim();
        yuejunXFJE = etYJXFJE.getText().toString().trim();
        yuejunXFL = etYJXFL.getText().toString().trim();

        youhuiBFB = etYHBFB.getText().toString().trim();
        youhuiSJ = etYHSJ.getText().toString().trim();
        beizhu = etBeiZhu.getText().toString().trim();

        youhuiBFB1 = etYHBFB1.getText().toString().trim();
        youhuiSJ1 = etYHSJ1.getText().toString().trim();
        beizhu1 = etBeiZhu1.getText().toString().trim();

        if (TextUtils.isEmpty(kehumingcheng)) {
            ToastUtils.show(getActivity(), "请输入客户名称");
            return;
        }
        if (TextUtils.isEmpty(lianxidianhua)) {
            ToastUtils.show(getActivity(), "请输入联系电话");
            return;
        }
        // The emptiness check comes first, so this format check always gets a non-empty string.
        if (!Validation.isPhone(lianxidianhua)) {
            ToastUtils.show(getActivity(), "请输入正确的电话号码");
            return;
        }
        if (TextUtils.isEmpty(kabianhao)) {
            ToastUtils.show(getActivity(), "请输入卡系统客户编号");
            return;
        }
        // Compares against the untouched default, so a date chosen in showDateDialog() always
        // passes.
        if (kaikaSJ.equals("选择开卡时间")) {
            ToastUtils.show(getActivity(), "请选择开卡时间");
            return;
        }
        if (TextUtils.isEmpty(yuejunXFJE)) {
            ToastUtils.show(getActivity(), "请输入月均消费金额");
            return;
        }
        if (TextUtils.isEmpty(yuejunXFL)) {
            ToastUtils.show(getActivity(), "请输入月均消费量");
            return;
        }
        if (TextUtils.isEmpty(xflxypID)) {
            ToastUtils.show(getActivity(), "请选择消费类型");
            return;
        }
        if (TextUtils.isEmpty(dqyhlxID)) {
            ToastUtils.show(getActivity(), "请选择目前优惠类型");
            return;
        }

        // isEmpty short-circuits, so Double.valueOf only parses non-empty text. Empty text then
        // fails the "10" test and is rejected. "9.5" gives intValue 9, which is not above 9.9999,
        // so it passes. "10" exceeds the bound but is let through by the exact-match branch.
        // "10.0" or "12" is rejected.
        if (TextUtils.isEmpty(youhuiBFB) || Double.valueOf(youhuiBFB).intValue() > YHBFB) {
            if (youhuiBFB.equals("10")) {
                etYHBFB.setText("10");
            } else {
                ToastUtils.show(getActivity(), "优惠百分比范围在10%以内");
                return;
            }
        }

        // Same pattern with a bound of 0.9999: "0.5" gives 0 and passes, "1" is allowed by the
        // exact match, and "1.2" gives 1 and is rejected.
        if (TextUtils.isEmpty(youhuiSJ) || Double.valueOf(youhuiSJ).intValue() > YHSJ) {
            if (youhuiSJ.equals("1")) {
                etYHSJ.setText("1");
            } else {
                ToastUtils.show(getActivity(), "优惠升价范围在1元/升以内");
                return;
            }
        }
        // The prompt text means no form was picked, and "" means the custom-amount entry was left
        // empty or not confirmed.
        if (youhuiXS.equals("请选择优惠形式")) {
            ToastUtils.show(getActivity(), "请选择优惠形式");
            return;
        }
        if (youhuiXS.equals("")) {
            ToastUtils.show(getActivity(), "请选择正确的优惠形式");
            return;
        }
        // The end date counts as missing until showDateDialog1() replaces the default prompt text.
        if (youhuiDQR.equals("选择日期")) {
            ToastUtils.show(getActivity(), "请选择优惠到期日期");
            return;
        }

        // nyhlxID is set only by a tap in the requested-discount grid.
        if (TextUtils.isEmpty(nyhlxID)) {
            ToastUtils.show(getActivity(), "请选择拟申请优惠类型");
            return;
        }

        // The same range rules as the first percentage, applied to the requested-discount inputs.
        if (TextUtils.isEmpty(youhuiBFB1) || Double.valueOf(youhuiBFB1).intValue() > YHBFB) {
            if (youhuiBFB1.equals("10")) {
                etYHBFB1.setText("10");
            } else {
                ToastUtils.show(getActivity(), "优惠百分比范围在10%以内");
                return;
            }
        }

        if (TextUtils.isEmpty(youhuiSJ1) || Double.valueOf(youhuiSJ1).intValue() > YHSJ) {
            if (youhuiSJ1.equals("1")) {
                etYHSJ1.setText("1");
            } else {
                ToastUtils.show(getActivity(), "优惠升价范围在1元/升以内");
                return;
            }
        }
        if (youhuiXS1.equals("请选择优惠形式")) {
            ToastUtils.show(getActivity(), "请选择优惠形式");
            return;
        }

        if (youhuiXS1.equals("")) {
            ToastUtils.show(getActivity(), "请选择正确的优惠形式");
            return;
        }

        // Checked last. "0" is the initial value, and showTimeList() is the only way to replace
        // it.
        if (youhuiYXQID.equals("0")) {
            ToastUtils.show(getActivity(), "请选择优惠有效期");
            return;
        }


        requestBuy();
    }

    /**
     * Wraps every value in one JSON string under the single key "data". On success it shows the
     * server's status message, opens XinXiTiJiaoActivity and finishes the host activity, so the
     * form cannot be sent twice from the same screen.
     */
    private void requestBuy() {
        HashMap<String, Object> params = new HashMap<>();

        // Arguments bind to toJson by position, not by name. For example youhuiDQR lands in
        // new_invalid, youhuiYXQID in select_invalid, nyhlxID in s_sel_revenue_type_id, cur_money
        // in if_repeat and apply_money in money1. Reordering either list changes what the server
        // receives.
        params.put("data", toJson(kehumingcheng, kabianhao, lianxidianhua, isNewCustomer,
                isOpenCard, kaikaSJ, yuejunXFJE, yuejunXFL, chongzhijine, xflxypID, dqyhlxID,
                youhuiBFB, youhuiSJ, beizhu, youhuiDQR, dqyhxsID, youhuiBFB1, youhuiSJ1, beizhu1, youhuiYXQID, sqyhxsID, nyhlxID, cur_money, apply_money));
        okHttpHelper.post(Contants.API.JIAYOUKATIJIAOOLD, params, new SpotsCallback<BaseBean<Object>>(getActivity()) {
            @Override
            public void onSuccess(String msg, BaseBean<Object> response) throws IOException {
                ToastUtils.show(getActivity(), response.getStatus().getMessage());
                startActivity(new Intent(getActivity(), XinXiTiJiaoActivity.class));
                getActivity().finish();
            }
        });
    }

    /**
     * Passes its twenty-four strings straight, in the same order, to the JiaYouKaBean constructor
     * and serialises the bean with JSONUtil.
     */
    private String toJson(String ky_title, String managerNo, String phone, String is_new, String is_has,
                          String di_checkin_date, String avg_revenue, String avg_amount, String money,
                          String di_revenue_type_id, String di_brand_id, String brand_low_price, String brand_high_price, String advise,
                          String new_invalid, String select_id, String new_condition_low_price, String new_condition_high_price, String select_advise, String select_invalid,
                          String s_sel_brand_id, String s_sel_revenue_type_id, String if_repeat, String money1) {
        return JSONUtil.toJSON(new JiaYouKaBean(ky_title, managerNo, phone, is_new, is_has, di_checkin_date, avg_revenue, avg_amount, money,
                di_revenue_type_id, di_brand_id, brand_low_price, brand_high_price, advise, new_invalid,
                select_id, new_condition_low_price, new_condition_high_price, select_advise, select_invalid, s_sel_brand_id, s_sel_revenue_type_id, if_repeat, money1));
    }


    /**
     * Attaches a watcher that clears the field whenever the integer part of its number exceeds
     * condPrice. The clearing setText("") fires afterTextChanged again with length 0, which the
     * length check skips.
     */
    private void EditListener(final EditText et, final Double condPrice) {

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                int length = s.length();
                if (length > 0) {
                    String inpttext = s.toString().trim();
                    // The trimmed text is parsed as a Double, so for example "12.5" becomes 12
                    // once intValue() drops the fraction.
                    Double etPrice = Double.valueOf(inpttext);

                    // The whole-number part is compared with the bound. With condPrice 9.9999,
                    // "9.8" stays (9 is not above it) and "10" is cleared.
                    if (etPrice.intValue() > condPrice) {
                        ToastUtils.show(getActivity(), "输入的优惠百分比超过上限");
                        et.setText("");
                    }
                }
            }
        });
    }


}
