package com.ixbero.shihua.fragment.pcenter.gouyou.newgouyou;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.NewGouYouYP;
import com.ixbero.shihua.bean.QianZhiShenPi;
import com.ixbero.shihua.bean.QianZhiShenPiForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.utils.JSONUtil;
import java.util.ArrayList;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_new_ypjs_gouyou1)
public class NewYPJSGouYouFragment1 extends BaseFragment {
    private String youPinId;
    private double juli;

    private String payType;
    private String fapiaoType;
    /**
     * Starts as "" and is passed as is into every payload built by toJson1.
     */
    private String dunyouYF = "";
    private String dyyf1;

    /**
     * The "" starting value keeps the equals() check in showOilStoreList from being called on
     * null.
     */
    private String youKuId = "";
    /**
     * The "" starting value keeps the equals() check in showTransCompanyList from being called on
     * null.
     */
    private String chengYunSId = "";

    private String trans_cost_type;
    private String trans_fee_cost;
    private String trans_fee_unit_price;

    private List<QianZhiShenPiForm.OilTypeListBean> mOilTypeListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.PayModeListBean> mPayModeListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.PayInvoiceListBean> mPayInvoiceListBeanListData = new ArrayList<>();
    private List<QianZhiShenPi.OilStoreListBean> mOilStoreListBeanData = new ArrayList<>();
    private List<QianZhiShenPi.TransCompanyListBean> mTransCompanyListBeenData = new ArrayList<>();

    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textYP;
    @ViewInject(R.id.ac_ypjs_youpin_cgyk)
    private TextView textYouKu;
    @ViewInject(R.id.ac_ypjs_youpin_cys)
    private TextView textCYS;
    @ViewInject(R.id.ac_ypjs_juli)
    private TextView textJuLi;
    @ViewInject(R.id.ac_ypjs_pay_type)
    private TextView textPayType;
    @ViewInject(R.id.ac_ypjs_fapiao_type)
    private TextView textFPType;

    /**
     * Array index i matches list index i. This lets the dialog's `which` index
     * mPayModeListBeanListData directly. An empty list gives an empty array, and the dialog then
     * has no items.
     */
    private String[] payModeListBeanListDataToArray() {
        int size = mPayModeListBeanListData.size();

        String[] strArray = new String[size];

        for (int i = 0; i < strArray.length; i++) {
            strArray[i] = mPayModeListBeanListData.get(i).getField_text();
        }
        return strArray;
    }

    private String[] payInvoiceListBeanListData() {
        int size = mPayInvoiceListBeanListData.size();

        String[] strArray = new String[size];

        for (int i = 0; i < strArray.length; i++) {
            strArray[i] = mPayInvoiceListBeanListData.get(i).getField_text();
        }
        return strArray;
    }

    /**
     * Names follow mOilStoreListBeanData order, so `which` in showOilStoreList maps back to the
     * same bean.
     */
    private String[] oilStoreListBeanListData() {
        int size = mOilStoreListBeanData.size();

        String[] strArray = new String[size];

        for (int i = 0; i < strArray.length; i++) {
            strArray[i] = mOilStoreListBeanData.get(i).getStore_name();
        }
        return strArray;
    }

    /**
     * Names follow mTransCompanyListBeenData order, so `which` in showTransCompanyList maps back
     * to the same bean.
     */
    private String[] transCompanyListBeanListData() {
        int size = mTransCompanyListBeenData.size();

        String[] strArray = new String[size];

        for (int i = 0; i < strArray.length; i++) {
            strArray[i] = mTransCompanyListBeenData.get(i).getCompany_name();
        }
        return strArray;
    }


    private void showOilList(String[] list) {
        new AlertDialog.Builder(getActivity()).setTitle("选择油品")
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The reset runs only when a different oil item is picked. Re-selecting
                        // the same item keeps the data that depends on it.
                        if (!youPinId.equals(mOilTypeListBeanListData.get(which).getOil_item_id())) {
                            initClearData14();
                        }
                        youPinId = mOilTypeListBeanListData.get(which).getOil_item_id();
                        textYP.setText(mOilTypeListBeanListData.get(which).getOil_item_name());
                    }
                }).show();
    }

    private void showOilStoreList(final String[] list) {
        new AlertDialog.Builder(getActivity()).setTitle("选择油库")
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // youKuId starts as "", so the first pick normally triggers
                        // initClearData12(). Later picks trigger it only when the store id
                        // changes.
                        if (!youKuId.equals(mOilStoreListBeanData.get(which).getStore_id())) {
                            initClearData12();
                        }
                        youKuId = mOilStoreListBeanData.get(which).getStore_id();
                        textYouKu.setText(mOilStoreListBeanData.get(which).getStore_name());
                        textJuLi.setText(mOilStoreListBeanData.get(which).getGuess_distance());
                        // The distance text is set before it is parsed, so the label still updates
                        // if getGuess_distance() is not numeric and new Double throws. The parsed
                        // value is unboxed into juli.
                        juli = new Double(mOilStoreListBeanData.get(which).getGuess_distance());

                    }
                }).show();
    }


    private void showTransCompanyList(final String[] list) {
        new AlertDialog.Builder(getActivity()).setTitle("选择承运商")
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Like the store id, chengYunSId starts as "", so the first carrier pick
                        // normally runs initClearData13().
                        if (!chengYunSId.equals(mTransCompanyListBeenData.get(which).getCompany_id())) {
                            initClearData13();
                        }
                        chengYunSId = mTransCompanyListBeenData.get(which).getCompany_id();
                        textCYS.setText(mTransCompanyListBeenData.get(which).getCompany_name());

                    }
                }).show();
    }


    private void showPayList(String[] list) {
        new AlertDialog.Builder(getActivity()).setTitle("付款方式")
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The label shows field_text while payType keeps field_value, which is the
                        // value sent on. No dependent data is cleared here, unlike the oil, store
                        // and carrier pickers.
                        textPayType.setText(mPayModeListBeanListData.get(which).getField_text());
                        payType = mPayModeListBeanListData.get(which).getField_value();
                    }
                }).show();
    }

    private void showFaPiaoTypeList(String[] list) {
        new AlertDialog.Builder(getActivity()).setTitle("发票类型")
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // As with the pay mode, the label shows field_text and fapiaoType stores
                        // field_value.
                        textFPType.setText(mPayInvoiceListBeanListData.get(which).getField_text());
                        fapiaoType = mPayInvoiceListBeanListData.get(which).getField_value();
                    }
                }).show();
    }


    /**
     * Names follow mOilTypeListBeanListData order, so `which` in showOilList maps back to the same
     * bean.
     */
    private String[] oilTypeListBeanListDataToArray() {
        int size = mOilTypeListBeanListData.size();

        String[] strArray = new String[size];

        for (int i = 0; i < strArray.length; i++) {
            strArray[i] = mOilTypeListBeanListData.get(i).getOil_item_name();
        }
        return strArray;
    }

    /**
     * Builds the purchase payload. The transport fields, dyyf1, dunyouYF and the carrier id
     * chengYunSId come from this fragment's current state rather than from the parameters.
     */
    private String toJson1(
            String java_store_name,
            String java_store_id,
            String java_guess_distance, String java_oil_item_id, String java_oil_item_price1,
            String java_oil_item_price2, String java_sub_unit, String java_loss_factor,
            String java_creator, String java_loss_cost, String java_station_code,
            String java_source_serial, String java_account, String java_account_id,
            String java_order_type, String java_store_status, String java_create_time,
            String java_status, String java_warning_amount, String java_memo, String java_username,
            String java_print_amount, String java_sync_state, String java_delivery_distance,
            String java_sync_time, String java_sync_invoice_state, String java_max_leave_obstacle,
            String java_abnormity_id, String java_price_factor_switch, String java_capacity,
            String java_status_text, String java_store_price, String java_purchase_price,
            String java_extra_first, String java_extra_second, String java_extra_third,
            String java_extra_fourth) {

        // trans_cost_type must be set before this is called. Only "1", "2" and "3" build a
        // payload; any other value gives an empty string rather than JSON.
        if (trans_cost_type.equals("1")) {

            // Each branch calls a different NewGouYouYP constructor, chosen by where the literal
            // booleans sit. The argument order differs between branches, so check the target
            // constructor before moving or adding an argument.
            return JSONUtil.toJSON(new NewGouYouYP(
                    java_store_name,
                    java_store_id,
                    java_guess_distance, java_oil_item_id, java_oil_item_price1,
                    java_oil_item_price2, java_sub_unit, java_loss_factor,
                    java_creator, java_loss_cost, java_station_code,
                    java_account, java_account_id,
                    java_order_type, java_store_status, java_create_time,
                    java_status, java_warning_amount, java_memo, java_username,
                    java_print_amount, java_sync_state, java_delivery_distance,
                    java_sync_time, java_sync_invoice_state, java_max_leave_obstacle,
                    trans_cost_type, trans_fee_cost, trans_fee_unit_price,
                    false, dyyf1, chengYunSId,
                    java_abnormity_id, java_price_factor_switch, java_capacity,
                    java_status_text, java_store_price, java_purchase_price,
                    dunyouYF, java_extra_first, java_extra_second, java_extra_third,
                    java_extra_fourth));

        } else if (trans_cost_type.equals("2")) {
            return JSONUtil.toJSON(new NewGouYouYP(
                    java_store_name,
                    java_store_id,
                    java_guess_distance, java_oil_item_id, java_oil_item_price1,
                    java_oil_item_price2, java_sub_unit, java_loss_factor,
                    java_creator, java_loss_cost, java_station_code,
                    java_account, java_account_id,
                    java_order_type, java_store_status, java_create_time,
                    java_status, java_warning_amount, java_memo, java_username,
                    java_print_amount, java_sync_state, java_delivery_distance,
                    false, java_sync_time, java_sync_invoice_state, java_max_leave_obstacle,
                    false, trans_cost_type, trans_fee_cost,
                    trans_fee_unit_price, false, dyyf1, chengYunSId,
                    java_abnormity_id, java_price_factor_switch, java_capacity,
                    java_status_text, java_store_price, java_purchase_price,
                    dunyouYF, java_extra_first, java_extra_second, java_extra_third,
                    java_extra_fourth));
        } else if (trans_cost_type.equals("3")) {
            // This branch passes java_source_serial where branches "1" and "2" pass java_account.
            // java_source_serial is used only here.
            return JSONUtil.toJSON(new NewGouYouYP(
                    java_store_name,
                    java_store_id,
                    java_guess_distance, java_oil_item_id, java_oil_item_price1,
                    java_oil_item_price2, java_sub_unit, java_loss_factor,
                    java_creator, java_loss_cost, java_station_code,
                    java_source_serial, java_account_id,
                    java_order_type, java_store_status, java_create_time,
                    java_status, java_warning_amount, java_memo, java_username,
                    java_print_amount, java_sync_state, java_delivery_distance,
                    false, true, java_sync_time, java_sync_invoice_state, java_max_leave_obstacle,
                    false, true, trans_cost_type, trans_fee_cost,
                    trans_fee_unit_price, dyyf1, chengYunSId,
                    java_abnormity_id, java_price_factor_switch, java_capacity,
                    java_status_text, java_store_price, java_purchase_price,
                    dunyouYF, java_extra_first, java_extra_second, java_extra_third,
                    java_extra_fourth));
        } else {
            return "";
        }
    }

}
