/*
 * Collects a fuel-card discount application for a new customer in one of two modes, 已开卡 or 未办卡,
 * and posts it to the server as JSON. init loads option lists from the server into two
 * single-choice grids and a discount-form list, then wires the listeners. The two tab labels clear
 * the text inputs and show or hide the card-only rows. Grid taps and dialog choices store their
 * results in fields, and the submit button reads those fields along with the text boxes. Submit
 * validates for the current mode, packs everything into a JiaYouKaBean through toJson or toJson1,
 * and on success opens XinXiTiJiaoActivity and finishes the host activity.
 */
package com.ixbero.shihua.fragment.pcenter.jiayouka;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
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

@ContentView(R.layout.fragment_newkehu)
public class NewKeHuFragment extends BaseFragment {
    private JiaYouKaActivity context;

    /**
     * Tab label for 已开卡 mode; tapping it or textWBK sets isYBK and decides which card-only rows
     * are visible.
     */
    @ViewInject(R.id.ac_fapiaoxinxiweihu_zz_tv)
    private TextView textYKK;  //已开卡
    /**
     * Tab label for 未办卡 mode.
     */
    @ViewInject(R.id.ac_fapiaoxinxiweihu_zzs_tv)
    private TextView textWBK;

    //客户名称
    private String kehumingcheng;
    @ViewInject(R.id.fg_kehumingcheng_et)
    private EditText etKHMC;
    //联系电话
    private String lianxidianhua;
    @ViewInject(R.id.fg_lianxidianhua_et)
    private EditText etLXDH;
    //卡系统编号
    private String kabianhao;
    /**
     * Card system customer number, required only in 已开卡 mode; it sits inside layoutKXTBH, so it
     * hides with the other card-only rows.
     */
    @ViewInject(R.id.ac_add_new_adr_phone_num)
    private EditText etKXTBH;
    @ViewInject(R.id.layout_kaoxitongbianhao)
    private LinearLayout layoutKXTBH;

    //选择开卡时间
    private String kaikaSJ = "选择开卡时间";
    @ViewInject(R.id.ac_sbsj_tv)
    private TextView tvKKSJ;
    @ViewInject(R.id.ac_sbsj_rl)
    private RelativeLayout textKKSJ;
    //充值金额
    private String chongzhijine;
    @ViewInject(R.id.fg_scczje_layout)
    private RelativeLayout textSCCZJE;
    @ViewInject(R.id.fg_scczje_et)
    private EditText etSCCZJE;
    //月均消费金额
    private String yuejunXFJE;
    @ViewInject(R.id.fg_yjxfje_et)
    private EditText etYJXFE;
    private String yuejunXFL;
    @ViewInject(R.id.fg_yjxfl_et)
    private EditText etYJXFL;
    // 消费类型
    private String itemIDXFLX;
    private String itemNameXFLX;
    /**
     * Item id of the chosen consumption type; it stays null until a grid cell is tapped, and both
     * submit paths reject a null or empty value.
     */
    private String xflxypID;
    private String xiaofeileixing;
    @ViewInject(R.id.fg_xiaofeileixing_recycler)
    private RecyclerView recyclerXFLX;
    /**
     * Replaced by the server's list in getData; it starts empty, so nothing is shown before the
     * response arrives.
     */
    private List<JiaYouKaOld.DataBean.ConsumeTypeListBean> consumeTypeList = new ArrayList<>();

    //目前消费额度
    private String itemIDMQXFED;
    private String itemNameMQXFED;
    private String muqianxiaofeiedu;
    @ViewInject(R.id.fg_muqianyouhuiedu_recycler)
    private RecyclerView recyclerMQYHED;
    private List<JiaYouKaOld.DataBean.OilTypeListBean> oilTypeList = new ArrayList<>();

    //拟申请优惠类型
    private String nyhlxID;
    private String itemIDNSQED;
    private String itemNameNSQED;
    // 是否新客户
    private String isNewCustomer = "1";
    //是否已开卡
    private String isOpenCard = "";
    /**
     * Chooses the submit path: true runs requestYKK, false runs requestWBK; it starts true.
     */
    private boolean isYBK = true;

    private String nishenqingyouhuiedu;

    private String dqyhlxID;
    private String dqyhxsID;
    /**
     * Preference-type item id whose form needs an amount, so choosing it opens a second input
     * dialog.
     */
    private final String YHXSFLAG = "100";
    private String itemYHXS;

    @ViewInject(R.id.fg_yhxs1_rl)
    private RelativeLayout layoutYHXS1;
    @ViewInject(R.id.fg_zklj1_tv)
    private TextView tvYHXS1;
    @ViewInject(R.id.fg_xzbl_et)
    private EditText etYHBFB1;
    @ViewInject(R.id.fg_txdj_et1)
    private EditText etYHSJ1;
    // 优惠有效期
    private String youhuiYXQ;
    @ViewInject(R.id.fg_yhyxq_rl)
    private RelativeLayout layoutYHYXQ;
    @ViewInject(R.id.fg_ygy_tv)
    private TextView tvYHYXQ;
    // 优惠有效期ID
    private String youhuiYXQID = "0";
    /**
     * The tapped index plus one becomes youhuiYXQID, so " 三个月" at index 2 is sent as "3".
     */
    String[] time = new String[]{" 一个月", " 二个月", " 三个月", " 四个月", " 五个月", " 六个月", " 七个月", " 八个月", " 九个月", " 十个月", " 十一个月", " 十二个月"};
    //     申请优惠形式
    private String sqyhxsID;
    /**
     * Source of both the dialog labels and the item looked up by the tapped index in
     * showYouhuiForm.
     */
    private List<JiaYouKaOld.DataBean.PerferTypeListBean> perferTypeList = new ArrayList<>();
    /**
     * "请选择" means no form chosen, and "" means the amount dialog was confirmed empty; the submit
     * checks reject both.
     */
    private String youhuiXS = "请选择";
    /**
     * Not assigned anywhere else in this class, so it is sent as an empty string.
     */
    private String cur_money ="";
    /**
     * Amount typed in the second dialog for the YHXSFLAG form; it is emptied when any other form
     * is picked.
     */
    private String apply_money ="";
    private String youhuiXS1 = "请选择";

    private String beizhu1;
    @ViewInject(R.id.fg_beizhu2_et)
    private EditText etBeiZhu1;

    @ViewInject(R.id.fg_tijiao_btn)
    private Button btnTiJiao;
    private String beizhu;
    private String nsqyhed;

    /**
     * Compared with the integer part of the typed percentage. An integer part of 10 or more
     * exceeds it, so only values below 10, or exactly "10", pass.
     */
    private Double YHBFB = 9.9999;
    private String youhuiBFB;
    private String youhuiBFB1;
    /**
     * Compared with the integer part of the typed per-litre value: "0.8" gives 0 and passes, while
     * "1.5" gives 1, exceeds it, and is rejected.
     */
    private Double YHSJ = 0.9999;
    private String youhuiSJ;
    private String youhuiSJ1;
    private String youhuiDQR;


    private List<BaseFragment> mArrayFragments;
    private String[] titles = new String[]{"已开卡", "未办卡"};

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // x.view().inject uses the @ContentView layout and returns the inflated root after filling
        // the injected fields.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The request is asynchronous, so the grids are filled only when the response arrives; the
        // listeners below work before that, but their lists are still empty.
        getData();
        EdittextUtils.to3(etSCCZJE);
        EdittextUtils.to3(etYJXFL);
        EdittextUtils.to3(etYJXFE);
        EdittextUtils.to2(etYHBFB1);
        EdittextUtils.to2(etYHSJ1);
        etSCCZJE.addTextChangedListener(new EditTextUtil(6,	etSCCZJE));
        etYJXFL.addTextChangedListener(new EditTextUtil(6,	etYJXFL));
        etYJXFE.addTextChangedListener(new EditTextUtil(6,	etYJXFE));
        initlistener();

    }

    private void getData() {
        // Posts with no parameters; SpotsCallback is built with the activity, and the result is
        // parsed as JiaYouKaOld.
        okHttpHelper.post(Contants.API.JIAYOUKABASEDATA, null, new SpotsCallback<JiaYouKaOld>(getActivity()) {
            @Override
            public void onSuccess(String response, JiaYouKaOld result) throws IOException {
                // A null result leaves all three lists empty and the grids without adapters.
                if (result == null){
                    return;
                }
                consumeTypeList = result.getData().getConsume_type_list();
                oilTypeList = result.getData().getOil_type_list();
                // perferTypeList is not shown in a grid; it is read only when the discount-form
                // dialog opens.
                perferTypeList = result.getData().getPerfer_type_list();
                initRecyclerViewXFLX(consumeTypeList);
                // The oil-type list goes to recyclerMQYHED, and its selection sets nyhlxID.
                initRecyclerViewYHED(oilTypeList, recyclerMQYHED);
            }
        });
    }

    /**
     * Builds a single-choice grid for consumption types; the tapped item's id and name are stored
     * for submission.
     */
    private void initRecyclerViewXFLX(final List<JiaYouKaOld.DataBean.ConsumeTypeListBean> data) {
        final JiaYouKaYHLXAdapter xflxAdapter = new JiaYouKaYHLXAdapter(getActivity(), R.layout.item_btn, data);
        recyclerXFLX.setHasFixedSize(true);
        // The span count equals the item count, so all options sit in one row: three types give
        // three columns.
        recyclerXFLX.setLayoutManager(new GridLayoutManager(getActivity(), data.size()));
        recyclerXFLX.setAdapter(xflxAdapter);
        xflxAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Clears every flag before setting the tapped one, so only one cell shows as
                // selected; notifyDataSetChanged then redraws them all.
                for (JiaYouKaOld.DataBean.ConsumeTypeListBean consumeTypeListBean :data){
                    consumeTypeListBean.setSelected(false);
                }
                xflxypID = data.get(position).getItem_id();
                xiaofeileixing = data.get(position).getItem_name();
                data.get(position).setSelected(true);
                xflxAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same single-choice pattern as initRecyclerViewXFLX, for the oil-type list, with the target
     * RecyclerView passed in.
     */
    private void initRecyclerViewYHED(final List<JiaYouKaOld.DataBean.OilTypeListBean> data, RecyclerView recycler) {
        final JiaYouKaYHLX1 yhlxAdapter = new JiaYouKaYHLX1(getActivity(), R.layout.item_btn, data);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), data.size()));
        recycler.setAdapter(yhlxAdapter);
        yhlxAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                for (JiaYouKaOld.DataBean.OilTypeListBean oilTypeListBean :data){
                    oilTypeListBean.setSelected(false);
                }
                // This id is what submission checks and sends as applyOilTypeId; the item name is
                // kept in nishenqingyouhuiedu.
                nyhlxID = data.get(position).getItem_id();
                data.get(position).setSelected(true);
                yhlxAdapter.notifyDataSetChanged();
                nishenqingyouhuiedu = data.get(position).getItem_name();
            }
        });
    }




    /**
     * Wires the two tab labels, the three pickers and the submit button; called once from init.
     */
    protected void initlistener() {
        textYKK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps colours and backgrounds so the tapped label shows as active and the other
                // as inactive.
                textYKK.setTextColor(getResources().getColor(R.color.wheat));
                textYKK.setBackgroundResource(R.drawable.oranges);

                textWBK.setTextColor(getResources().getColor(R.color.orange));
                textWBK.setBackgroundResource(R.drawable.orange);
                isYBK = true;
                // Inputs are cleared before the rows are shown; grid selections, the chosen form,
                // the period and the date are kept.
                clearData1(); //清空数据
                showYYKView();
            }
        });

        textWBK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textWBK.setTextColor(getResources().getColor(R.color.wheat));
                textWBK.setBackgroundResource(R.drawable.oranges);

                textYKK.setTextColor(getResources().getColor(R.color.orange));
                textYKK.setBackgroundResource(R.drawable.orange);
                isYBK = false;
                // clearData2 also empties the card number and first-recharge boxes, because those
                // rows are about to be hidden.
                clearData2();
                showZZSView();
            }
        });

        layoutYHXS1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // The label array is rebuilt from perferTypeList on each tap, so array index i
                    // matches perferTypeList index i in showYouhuiForm.
                    showYouhuiForm(oilTypeListBeanListDataToArray());

            }
        });

        textKKSJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(tvKKSJ);
            }
        });

        layoutYHYXQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeList();
            }
        });

        // isOpenCard is set here, before validation, because requestBuy and requestBuy1 send it.
        btnTiJiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isYBK){
                    isOpenCard = "1";
                    requestYKK();
                } else {
                    isOpenCard = "0";
                    requestWBK();
                }

            }
        });

    }

    /**
     * Shows the three card-only rows: open date, first recharge and card number.
     */
    private void showYYKView() {
        textKKSJ.setVisibility(View.VISIBLE);
        textSCCZJE.setVisibility(View.VISIBLE);
        layoutKXTBH.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the same three rows that showYYKView shows.
     */
    private void showZZSView() {
        textKKSJ.setVisibility(View.GONE);
        textSCCZJE.setVisibility(View.GONE);
        layoutKXTBH.setVisibility(View.GONE);
    }

    /**
     * Leaves etKXTBH and etSCCZJE as they are; clearData2 empties them when switching to 未办卡.
     */
    private void clearData1() {
        etKHMC.setText("");
        etLXDH.setText("");
        etYJXFE.setText("");
        etYJXFL.setText("");
        etYHBFB1.setText("");
        etYHSJ1.setText("");
        etBeiZhu1.setText("");
    }

    private void clearData2() {
        etKHMC.setText("");
        etLXDH.setText("");
        etKXTBH.setText("");
        etSCCZJE.setText("");
        etYJXFE.setText("");
        etYJXFL.setText("");
        etYHBFB1.setText("");
        etYHSJ1.setText("");
        etBeiZhu1.setText("");
    }

    /**
     * Shows a date picker and, on confirm, writes the date to both the given TextView and kaikaSJ.
     */
    private void showDateDialog(final TextView text) {
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);// 年份
        int month = ca.get(Calendar.MONTH);// 月份
        int day = ca.get(Calendar.DATE);// 日期
        View view = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view
                .findViewById(R.id.dialog_pcenter_dp);
        // The picker starts at today, and no change listener is attached.
        datePicker.init(year, month, day, null);
        // Setting the maximum to the current time blocks future dates while today stays
        // selectable.
        datePicker.setMaxDate(System.currentTimeMillis() - 5000);

        new AlertDialog.Builder(getActivity()).setTitle("选择日期").setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months are zero-based, hence the +1. There is no zero
                        // padding, so month index 2 and day 5 give "-3-5"; the label gets a
                        // leading space and kaikaSJ does not.
                        text.setText(" " + datePicker.getYear() + "-"
                                + (datePicker.getMonth() + 1) + "-"
                                + datePicker.getDayOfMonth());
                        kaikaSJ = datePicker.getYear() + "-"
                                + (datePicker.getMonth() + 1) + "-"
                                + datePicker.getDayOfMonth();
                    }
                }).show();
    }

    /**
     * Lists the twelve periods from time and stores the choice as a one-based id string.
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
     * tpe holds perferTypeList names in list order, so `which` indexes both.
     */
    private void showYouhuiForm(final String[] tpe) {
        new AlertDialog.Builder(getActivity()).setTitle("选择优惠形式")
                .setItems(tpe, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final JiaYouKaOld.DataBean.PerferTypeListBean perferTypeListBean = perferTypeList.get(which);
                        final String itemStr = perferTypeListBean
                                .getItem_name();
                        LogU.e(TAG, "------>" + perferTypeListBean.getItem_id());
                        // Forms with the YHXSFLAG id need an amount, so a second dialog with a
                        // text field opens instead of completing the choice here.
                        if (perferTypeListBean.getItem_id().equals(YHXSFLAG)) {
                            final View textEntryView = LayoutInflater.from(getActivity())
                                    .inflate(R.layout.dialogview, null);
                            AlertDialog dialog1 = new AlertDialog.Builder(
                                    getActivity()).setTitle("填写优惠折扣条件")
                                    .setView(textEntryView)
                                    .setPositiveButton("确定",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                    EditText etUserName = (EditText) textEntryView
                                                            .findViewById(R.id.username_edit);
                                                    String input = etUserName.getText()
                                                            .toString();
                                                    // apply_money is set before the empty check, so an
                                                    // empty confirm leaves it empty and sets youhuiXS to
                                                    // "", which submission rejects with 请选择正确的优惠形式.
                                                    apply_money = input;
                                                    if (TextUtils.isEmpty(apply_money)){
                                                        ToastUtils.show(getActivity(),"请输入正确的优惠形式");
                                                        youhuiXS = "";
                                                        return;
                                                    }
                                                    // Each "X" in the form name is replaced by the typed
                                                    // amount for display only; youhuiXS keeps the raw
                                                    // name, so a name with X and input 5 shows 5 in the
                                                    // label.
                                                    tvYHXS1.setText(itemStr.replace("X", apply_money));
                                                    youhuiXS = itemStr;
                                                    sqyhxsID = perferTypeListBean.getItem_id();
                                                }
                                            })
                                    .setNegativeButton("取消",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                }
                                            }).create();
                            dialog1.show();
                            // Returning skips the assignments below, so the form counts as chosen
                            // only after the second dialog confirms.
                            return;
                        } else {
                            tvYHXS1.setText(perferTypeListBean.getItem_name());
                            // Clears any amount from an earlier amount-based choice so it is not
                            // sent with a plain form.
                            apply_money = "";
                        }
                        // show() on the nested dialog does not block, so the amount form sets these
                        // two in its confirm handler instead. A confirm with an empty field sets
                        // youhuiXS to "".
                        youhuiXS = perferTypeListBean.getItem_name();
                        sqyhxsID = perferTypeListBean.getItem_id();
                    }
                }).show();
    }

    /**
     * 将perferTypeList的名字转成字符数组
     */
    private String[] oilTypeListBeanListDataToArray() {
        // An empty perferTypeList, as before getData succeeds, gives an empty array, and the
        // dialog then lists nothing.
        int arraySize = perferTypeList.size();
        String[] results = new String[arraySize];
        for (int i = 0; i < arraySize; i++) {
            results[i] = perferTypeList.get(i).getItem_name();
        }
        return results;
    }


    /**
     * Reads every 已开卡 input, checks them in order, and stops at the first failure with a toast;
     * only a full pass reaches requestBuy.
     */
    private void requestYKK() {
        kehumingcheng = etKHMC.getText().toString().trim();
        lianxidianhua = etLXDH.getText().toString().trim();
        kabianhao = etKXTBH.getText().toString().trim();
        chongzhijine = etSCCZJE.getText().toString().trim();
        yuejunXFJE = etYJXFE.getText().toString().trim();
        yuejunXFL = etYJXFL.getText().toString().trim();
        youhuiBFB1 = etYHBFB1.getText().toString().trim();
        youhuiSJ1 = etYHSJ1.getText().toString().trim();
        beizhu1 = etBeiZhu1.getText().toString().trim();

        if (TextUtils.isEmpty(kehumingcheng)) {
            ToastUtils.show(getActivity(), "请输入客户名称");
            return;
        } else if (TextUtils.isEmpty(lianxidianhua)) {
            ToastUtils.show(getActivity(), "请输入联系电话");
            return;
        } else if (!Validation.isPhone(lianxidianhua)) {
            ToastUtils.show(getActivity(), "请输入正确的电话号码");
            return;
        } else if (TextUtils.isEmpty(kabianhao)) {
            ToastUtils.show(getActivity(), "请输入卡系统客户编号");
            return;
        } else if (kaikaSJ.equals("选择开卡时间") || TextUtils.isEmpty(kaikaSJ)) {
            ToastUtils.show(getActivity(), "请选择开卡时间");
            return;
        } else if (TextUtils.isEmpty(chongzhijine)){
            ToastUtils.show(getActivity(), "请输入首次充值金额");
            return;
        }else if (TextUtils.isEmpty(yuejunXFJE)){
            ToastUtils.show(getActivity(), "请输入月均消费金额");
            return;
        }else if (TextUtils.isEmpty(yuejunXFL)){
            ToastUtils.show(getActivity(), "请输入月均消费量");
            return;
        } else if (TextUtils.isEmpty(xflxypID)) {
            ToastUtils.show(getActivity(), "请选择消费类型");
            return;
        } else if (TextUtils.isEmpty(nyhlxID)) {
            ToastUtils.show(getActivity(), "请选择拟申请优惠类型");
            return;
        }
        // Empty input fails the outer test, and its equals("10") check is false, so it shows the
        // toast. "9.5" has integer part 9, fails the outer test and passes. "10" passes via the
        // else branch, and "10.5" is rejected.
        if (TextUtils.isEmpty(youhuiBFB1) || Double.valueOf(youhuiBFB1).intValue() > YHBFB) {
            if (!youhuiBFB1.equals("10")){
                ToastUtils.show(getActivity(), "优惠百分比范围在10%以内");
                return;
            }else {
                // youhuiBFB1 already holds "10", so this only normalises the displayed text.
                etYHBFB1.setText("10");
            }

        }
        // Same scheme with a limit of one: "0.5" gives 0 and passes, "1" passes through the else
        // branch, and "1.5" or an empty box is rejected.
        if (TextUtils.isEmpty(youhuiSJ1) || Double.valueOf(youhuiSJ1).intValue() > YHSJ) {
            if (!youhuiSJ1.equals("1")) {
                ToastUtils.show(getActivity(), "优惠升价范围在1元/升以内");
                return;
            }else {
                etYHSJ1.setText("1");
            }
        }
        // These checks rely on the sentinels in youhuiXS and youhuiYXQID set by showYouhuiForm and
        // showTimeList.
        if (youhuiXS.equals("请选择")) {
            ToastUtils.show(getActivity(), "请选择优惠形式");
            return;
        }else if(youhuiXS.equals("")){
            ToastUtils.show(getActivity(), "请选择正确的优惠形式");
            return;
        } else if (youhuiYXQID.equals("0")) {
            ToastUtils.show(getActivity(), "请选择优惠有效期");
            return;
        } else {
            requestBuy();
        }
    }

    /**
     * Wraps all collected fields as a JSON string under the single key "data" and posts it to the
     * submit endpoint.
     */
    private void requestBuy() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Arguments are positional, so their order must follow toJson's parameters. dqyhlxID,
        // youhuiBFB, youhuiSJ, beizhu, youhuiDQR and dqyhxsID are not assigned in this class, so
        // they go out as null.
        params.put("data", toJson(kehumingcheng, kabianhao, lianxidianhua,
                isNewCustomer,isOpenCard, kaikaSJ, yuejunXFJE,yuejunXFL,chongzhijine, xflxypID, dqyhlxID,
                youhuiBFB,youhuiSJ,beizhu,youhuiDQR,dqyhxsID,youhuiBFB1,
                youhuiSJ1,beizhu1,youhuiYXQID,sqyhxsID,
                nyhlxID,cur_money,apply_money));

        okHttpHelper.post(Contants.API.JIAYOUKATIJIAOOLD, params, new SpotsCallback<BaseBean<Object>>(getActivity()) {

            @Override
            public void onSuccess(String response, BaseBean<Object>o) throws IOException {
                // On success the server's status message is shown, the confirmation activity
                // opens, and the host activity finishes, so the form cannot be resubmitted from
                // here.
                ToastUtils.show(getActivity(),o.getStatus().getMessage());
                startActivity(new Intent(getActivity(), XinXiTiJiaoActivity.class));
                getActivity().finish();
            }

        });
    }

    /**
     * Passes its parameters straight into the JiaYouKaBean constructor and serialises the bean
     * with JSONUtil; the order in the constructor call decides which JSON field gets which value.
     */
    private String toJson(
            String customerName,//客户名
            String systemCode,//系统编号
            String phone,//联系电话
            String isNew,
            String isOpen,
            String kaikaSJ,//开卡时间
            String yuejunXFJE,//月均消费金额
            String yuejunXFL,//月均消费量
            String chongzhijine,//首次充值金额
            String xflxypID,//消费类型
            String oilTypeId,
            String youhuiBFB,
            String youhuiShengJia,
            String beizhu,
            String youhuiDQR,
            String dqyhxsID,
            String youhuiBFB1,
            String youhuiShengJia1,
            String beizhu1,
            String youhuiYXQID,
            String applyTypeId,
            String applyOilTypeId,
            String cur_money,
            String apply_money) {
        return JSONUtil.toJSON(new JiaYouKaBean(
                customerName,systemCode,phone,isNew,
                isOpen, kaikaSJ,yuejunXFJE,yuejunXFL,
                chongzhijine, xflxypID, oilTypeId,youhuiBFB,
                youhuiShengJia,beizhu,youhuiDQR,dqyhxsID,youhuiBFB1,youhuiShengJia1,
                beizhu1,youhuiYXQID,applyTypeId,applyOilTypeId,cur_money,apply_money));
    }

    /**
     * 未办卡 counterpart of requestYKK: it reads fewer inputs, blanks the card-only values, then
     * applies the same ordered checks minus those three fields.
     */
    private void requestWBK() {
        kehumingcheng = etKHMC.getText().toString().trim();
        lianxidianhua = etLXDH.getText().toString().trim();
        yuejunXFJE = etYJXFE.getText().toString().trim();
        yuejunXFL = etYJXFL.getText().toString().trim();
        youhuiBFB1 = etYHBFB1.getText().toString().trim();
        youhuiSJ1 = etYHSJ1.getText().toString().trim();
        beizhu1 = etBeiZhu1.getText().toString().trim();
        // The 未办卡 path sends no open-card date, card number or first recharge.
        kaikaSJ = "";
        kabianhao = null;
        chongzhijine = null;

        // Same order and messages as requestYKK, with the card number, open date and
        // first-recharge checks left out.
        if (TextUtils.isEmpty(kehumingcheng)) {
            ToastUtils.show(getActivity(), "请输入客户名称");
            return;
        } else if (TextUtils.isEmpty(lianxidianhua)) {
            ToastUtils.show(getActivity(), "请输入联系电话");
            return;
        } else if (!Validation.isPhone(lianxidianhua)) {
            ToastUtils.show(getActivity(), "请输入正确的电话号码");
            return;
        }else if (TextUtils.isEmpty(yuejunXFJE)){
            ToastUtils.show(getActivity(), "请输入月均消费金额");
            return;
        }else if (TextUtils.isEmpty(yuejunXFL)){
            ToastUtils.show(getActivity(), "请输入月均消费量");
            return;
        } else if (TextUtils.isEmpty(xflxypID)) {
            ToastUtils.show(getActivity(), "请选择消费类型");
            return;
        } else if (TextUtils.isEmpty(nyhlxID)) {
            ToastUtils.show(getActivity(), "请选择拟申请优惠类型");
            return;
        }
        // Same range rules as in requestYKK: the integer part must stay below 10, with "10"
        // accepted exactly.
        if (TextUtils.isEmpty(youhuiBFB1) || Double.valueOf(youhuiBFB1).intValue() > YHBFB) {
            if (!youhuiBFB1.equals("10")){
                ToastUtils.show(getActivity(), "优惠百分比范围在10%以内");
                return;
            }else {
                etYHBFB1.setText("10");
            }

        }
        // Same per-litre rule as in requestYKK: the integer part must be 0, with "1" accepted
        // exactly.
        if (TextUtils.isEmpty(youhuiSJ1) || Double.valueOf(youhuiSJ1).intValue() > YHSJ) {
            if (!youhuiSJ1.equals("1")){
                ToastUtils.show(getActivity(), "优惠升价范围在1元/升以内");
                return;
            }else {
                etYHSJ1.setText("1");
            }
        }
        if (youhuiXS.equals("请选择")) {
            ToastUtils.show(getActivity(), "请选择优惠形式");
            return;
        }else if(youhuiXS.equals("")){
            ToastUtils.show(getActivity(), "请选择正确的优惠形式");
            return;
        } else if (youhuiYXQID.equals("0")) {
            ToastUtils.show(getActivity(), "请选择优惠有效期");
            return;
        } else {
            // The 未办卡 path submits through requestBuy1, which serialises the same fields with the
            // card values blanked.
            requestBuy1();
        }
    }

    /**
     * Same endpoint and argument list as requestBuy; the payload differs only through the null
     * card number and recharge and the empty date set by requestWBK.
     */
    private void requestBuy1() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("data", toJson1(kehumingcheng, kabianhao, lianxidianhua,
                isNewCustomer,isOpenCard, kaikaSJ, yuejunXFJE,yuejunXFL,chongzhijine, xflxypID, dqyhlxID,
                youhuiBFB,youhuiSJ,beizhu,youhuiDQR,dqyhxsID,youhuiBFB1,
                youhuiSJ1,beizhu1,youhuiYXQID,sqyhxsID,
                nyhlxID,cur_money,apply_money));
        // Success handling matches requestBuy: show the message, open XinXiTiJiaoActivity, then
        // finish the host activity.
        okHttpHelper.post(Contants.API.JIAYOUKATIJIAOOLD, params, new SpotsCallback<BaseBean<Object>>(getActivity()) {
            @Override
            public void onSuccess(String response, BaseBean<Object> o) throws IOException {
                ToastUtils.show(getActivity(),o.getStatus().getMessage());
                startActivity(new Intent(getActivity(), XinXiTiJiaoActivity.class));
                getActivity().finish();
            }
        });
    }

    /**
     * Body is identical to toJson, so changes to the bean's field order must be made in both
     * methods.
     */
    private String toJson1(
            String customerName,//客户名
            String systemCode,//系统编号
            String phone,//联系电话
            String isNew,
            String isOpen,
            String kaikaSJ,//开卡时间
            String yuejunXFJE,//月均消费金额
            String yuejunXFL,//月均消费量
            String chongzhijine,//首次充值金额
            String xflxypID,//消费类型
            String oilTypeId,
            String youhuiBFB,
            String youhuiShengJia,
            String beizhu,
            String youhuiDQR,
            String dqyhxsID,
            String youhuiBFB1,
            String youhuiShengJia1,
            String beizhu1,
            String youhuiYXQID,
            String applyTypeId,
            String applyOilTypeId,
            String cur_money,
            String apply_money) {
        return JSONUtil.toJSON(new JiaYouKaBean(
                customerName,systemCode,phone,isNew,
                isOpen, kaikaSJ,yuejunXFJE,yuejunXFL,
                chongzhijine, xflxypID, oilTypeId,youhuiBFB,
                youhuiShengJia,beizhu,youhuiDQR,dqyhxsID,youhuiBFB1,youhuiShengJia1,
                beizhu1,youhuiYXQID,applyTypeId,applyOilTypeId,cur_money,apply_money));
    }

}
