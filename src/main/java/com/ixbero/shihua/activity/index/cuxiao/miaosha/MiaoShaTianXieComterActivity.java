/*
 * Screen for filling in a seckill oil order for the product passed in through the intent. It posts
 * the goods id to load the form options: customers, managers, oil stores, invoice types and
 * payment modes. It then preselects the first oil store, and also the customer when exactly one is
 * offered. Store, payment mode and invoice type are picked in dialogs, while customer and referee
 * come back from other screens through onActivityResult. Fields shared between the share-count
 * watcher, the store dialog and submission carry the markup, the total and the chosen ids.
 * Submitting checks the inputs in a fixed order and posts a serialized CuXiaoGouYou, then opens
 * the order confirmation screen.
 */
package com.ixbero.shihua.activity.index.cuxiao.miaosha;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.activity.index.CuXiaoGouYouOrderOkActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.TuijianrenChaXunActivity;
import com.ixbero.shihua.bean.AllGouYouForm;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.CuXiaoGouYou;
import com.ixbero.shihua.bean.MiaoSha;
import com.ixbero.shihua.bean.TuiJianRen;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.NumUtil;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.Validation;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MiaoShaTianXieComterActivity extends BaseActivity
{
    @ViewInject(R.id.ac_jingjiatianxiecomter_title)
    private CustomTitle mCustomTitle;

    /**
     * The customer views below are filled together, either from the only customer in the form
     * response or from the customer picker result.
     */
    @ViewInject(R.id.ac_jj_txkh_kehu)
    private TextView textKeHu;
    @ViewInject(R.id.ac_jj_txkh_pay_ltd)
    private TextView textPayLTD;
    @ViewInject(R.id.ac_jj_txkh_pay_zh)
    private EditText eidtZH;
    @ViewInject(R.id.ac_jj_txkh_kehu_manager)
    private TextView textKeHuJL;
    @ViewInject(R.id.ac_jj_txkh_jigou)
    private TextView textJG;
    @ViewInject(R.id.ac_jj_txkh_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_jj_txkh_youpin)
    private TextView textYP;
    /**
     * Share count typed by the user; its watcher recomputes the total shown in textZJE.
     */
    @ViewInject(R.id.ac_jj_txkh_sl)
    private EditText editSL;
    @ViewInject(R.id.ac_jj_txkh_youku)
    private TextView textYouKu;
    @ViewInject(R.id.ac_jj_txkh_pay_type)
    private TextView textPayType;
    @ViewInject(R.id.ac_jj_txkh_fapiao_type)
    private TextView textFPType;

    /**
     * These start as empty lists so the dialogs and code lookups work before the form response
     * arrives; onSuccess then replaces them with the server lists.
     */
    private List<AllGouYouForm.DataBean.OilStoreListBean> oilStoreListBeanList = new ArrayList<>();
    private List<AllGouYouForm.DataBean.PayInvoiceListBean> payInvoiceListBeanList = new ArrayList<>();
    private List<AllGouYouForm.DataBean.PayModeListBean> payModeListBeanList = new ArrayList<>();

    @ViewInject(R.id.ac_jj_txkh_btn)
    private Button mButton;

    @ViewInject(R.id.ac_jj_txkh_select)
    private TextView textSelect;
    @ViewInject(R.id.ac_jj_txkh_tuijianren_select)
    private TextView textTjrSelect;
    @ViewInject(R.id.ac_jj_txkh_youku_rl)
    private RelativeLayout layoutYK;
    @ViewInject(R.id.ac_jj_txkh_pay_model)
    private RelativeLayout layoutPayModel;
    @ViewInject(R.id.ac_jj_txkh_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;

    /**
     * Price labels: store markup, activity price, and their sum as the unit sale price; textZJE
     * holds the order total.
     */
    @ViewInject(R.id.ac_jj_txkh_dqcj)
    private TextView textDQCJ;
    @ViewInject(R.id.ac_jj_txkh_hdj)
    private TextView textHDJ;
    @ViewInject(R.id.ac_jj_txkh_xsdj)
    private TextView textXSDJ;
    @ViewInject(R.id.ac_jj_txkh_zje)
    private TextView textZJE;

    private MiaoSha miaoSha;

    /**
     * Order total, recomputed by the share watcher and the store dialog; it is 0 while the share
     * field is empty and is sent as the total amount.
     */
    private float countPrice;
    /**
     * Markup of the selected oil store, added to the activity price; it stays 0 until a store is
     * chosen, so the sale price then equals the activity price.
     */
    private float upAmount;
    private float price;//活动价
    private float oldCountPrice;
    private float originalPrice;//原价

    private String goodsId;

    private String phoneNum;
    private String jg;
    private String yp;
    private String fs;
    private String youKu;
    private String payType1;

    /**
     * Payer company and account are optional and are sent as empty strings when blank.
     */
    private String payZH;
    private String payItd;
    private String fpType;

    private String bz;//备注
    @ViewInject(R.id.ac_jj_txkh_beizhu)
    private TextView textBZ;
    @ViewInject(R.id.ac_jj_txkh_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_jj_txkh_tuijianren_ltd)
    private TextView textTJRLTD;
    private String tjr;
    private String tjrLtd;
    /**
     * Referee id, set only by the referee lookup result and cleared by any edit of the referee
     * name.
     */
    private String tuijianrenId;
    /**
     * Unit code of the accepting organisation, sent alongside the customer and manager ids.
     */
    private String jgid;
    private String youkuId;
    private String managerId;
    private String customerID;
    private BuyForm.DataBean.CustomerListBean bean;
    /**
     * Payment mode code sent to the server; payType1 only holds the shown label for validation.
     */
    private String payType;
    /**
     * Invoice type code sent to the server, set from the invoice dialog or from the customer's
     * default.
     */
    private String textFPTypeId;

    private List<AllGouYouForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();
    private List<AllGouYouForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();

    @Override
    protected void initLayout(Bundle mSavedInstanceState)
    {
        setContentView(R.layout.activity_miaoshatianxiecomter);
    }

    @Override
    protected void initView(Bundle mSavedInstanceState)
    {
        mCustomTitle.setTitle("填写购油信息");

    }

    @Override
    protected void initData()
    {
        // The caller must put a serializable MiaoSha under the key "miaosha"; price, original
        // price, goods id and oil name are read from it.
        miaoSha = (MiaoSha) getIntent()
                .getExtras()
                .getSerializable("miaosha");


        price = miaoSha.getSeckill_price();
        originalPrice = miaoSha.getOriginal_price();
        goodsId = miaoSha.getGoods_id();

        // upAmount is still 0 here, so these labels show no markup until initYk runs on the form
        // response.
        textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));
        textHDJ.setText(FloatUtil.subZeroAndDot(price + ""));
        textXSDJ.setText(FloatUtil.subZeroAndDot(price + upAmount + ""));

        // The request is asynchronous, so the oil name below is set before the lists arrive.
        requestForm(goodsId
        );

        textYP.setText(miaoSha.getOil_name());
    }

    private void requestForm(String goodsId)
    {
        HashMap<String, Object> params = new HashMap<>();
        // Form options are requested for sales type 1 and this product's goods id.
        params.put("sales_type", 1);
        params.put("goods_id", goodsId);

        okHttpHelper.post(Contants.API.ALLGOUYOUFORM, params, new SpotsCallback<AllGouYouForm>(this)
        {
            @Override
            public void onSuccess(String url, AllGouYouForm allGouYouForm) throws IOException
            {
                // Every list is assigned before initYk and initCustomer, because initCustomer
                // relies on initFPLX and initPayModel to scan the invoice and payment lists.
                mCustomerListBeenData = allGouYouForm.getData().getCustomer_list();
                mManagerListBeenData = allGouYouForm.getData().getManager_list();
                oilStoreListBeanList = allGouYouForm.getData().getOil_store_list();
                payInvoiceListBeanList = allGouYouForm.getData().getPay_invoice_list();
                payModeListBeanList = allGouYouForm.getData().getPay_mode_list();


                initYk();
                initCustomer();
            }
        });
    }

    /**
     * 当客户列表有且只有一项时，自动填写第一个
     */
    private void initCustomer()
    {
        // Only a single customer is filled in automatically; with zero or several, the fields wait
        // for the customer picker.
        if (mCustomerListBeenData.size() == 1)
        {
            AllGouYouForm.DataBean.CustomerListBean customerListBean = mCustomerListBeenData.get(0);
            customerID = customerListBean.getCustomer_id();
            managerId = customerListBean.getManager_id();
            textKeHu.setText(customerListBean.getCustomer_name());
            textPayLTD.setText(customerListBean.getPay_company());
            eidtZH.setText(customerListBean.getPay_account());
            textKeHuJL.setText(customerListBean.getManager_name());
            textJG.setText(customerListBean.getUnit_name());
            jgid = customerListBean.getUnit_code();
            textPhoneNum.setText(customerListBean.getManager_phone());
            // The customer's default invoice type and payment mode codes are turned into labels
            // and ids by matching them against the loaded lists.
            initFPLX(customerListBean.getInvoice_type());
            initPayModel(customerListBean.getPay_mode());
        }
    }

    /**
     * 初始化油库
     */
    private void initYk()
    {
        // The first store becomes the default selection, so an order can be sent without opening
        // the store dialog.
        if (oilStoreListBeanList != null && oilStoreListBeanList.size() >= 1)
        {
            AllGouYouForm.DataBean.OilStoreListBean beanOilStore = oilStoreListBeanList.get(0);
            textYouKu.setText(beanOilStore.getStore_name());
            youkuId = beanOilStore.getStore_id();
            // For example, an activity price of 6.5 and a store markup of 0.5 make the sale price
            // label show the sum, 7.
            upAmount = beanOilStore.getUp_amount();


            textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));
            textHDJ.setText(FloatUtil.subZeroAndDot(price + ""));
            textXSDJ.setText(FloatUtil.subZeroAndDot(price + upAmount + ""));
        }
    }

    /**
     * Fills manager name, unit, unit code and phone from the manager whose id equals managerId;
     * the loop stops at the first match.
     */
    private void initKHJL()
    {

        if (mManagerListBeenData != null && mManagerListBeenData.size() > 0)
        {
            for ( AllGouYouForm.DataBean.ManagerListBean manager : mManagerListBeenData)
            {
                // managerId must already be set from a customer before this comparison runs.
                if (managerId.equals(manager.getManager_id()))
                {
                    AllGouYouForm.DataBean.ManagerListBean managerListBean = manager;
                    textKeHuJL.setText(managerListBean.getManager_name());
                    textJG.setText(managerListBean.getUnit_name());
                    jgid = managerListBean.getUnit_code();
                    textPhoneNum.setText(managerListBean.getManager_phone());
                    break;
                }
            }
        }

    }

    @Override
    protected void initListener()
    {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        textTjrSelect.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // A referee name is required before the lookup screen opens, because it is passed
                // there as the search text.
                if (TextUtils.isEmpty(textTJR.getText().toString().trim()))
                {
                    ToastUtils.show(MiaoShaTianXieComterActivity.this, "请输入推荐人");
                    return;
                }
                Intent intent = new Intent(MiaoShaTianXieComterActivity.this, TuijianrenChaXunActivity.class);
                intent.putExtra("tuijianren", textTJR.getText().toString().trim());
                // Request code TUIJIANREN is matched in onActivityResult to read the referee.
                startActivityForResult(intent, ActivitySign.Result.TUIJIANREN);
            }
        });

        mButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                request();
            }
        });

        // Any change to the referee name, typed or set in code, drops the id so that a stale id is
        // not sent with a different name.
        textTJR.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable)
            {
                tuijianrenId = null;
            }
        });

        layoutYK.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The names array is rebuilt on each click, so dialog positions match the current
                // store list.
                showOilStoreList(oilStoreListBeanListDataToArray());
            }
        });
        layoutFaPiaoType.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showFaPiaoTypeList(payInvoiceListBeanListData());
            }
        });
        layoutPayModel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showPayList(payModeListBeanListDataToArray());
            }
        });

        editSL.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable)
            {
                if (editable.length() > 0)
                {
                    // Total = shares × (activity price + markup) × volume; for example 3 shares at
                    // 6.5 + 0.5 with volume 10 gives 210.
                    countPrice = (new Integer(editable.toString()) * (price + upAmount)) * new Float(miaoSha.getVolume());
                    textZJE.setText(FloatUtil.subZeroAndDot(countPrice + ""));

                    int shiliang = new Integer(editable.toString());
                    // The total is computed first and then cleared if the count exceeds the share
                    // limit; with a limit of 5, typing 6 shows the total briefly and then resets.
                    if (shiliang > miaoSha.getLimit_share())
                    {
                        //如果大于则重置
                        editSL.setText("");
                        // setText("") re-enters this watcher with empty text, and the else branch
                        // clears the total as well.
                        countPrice = 0;
                        textZJE.setText("");
                        ToastUtils.show(MiaoShaTianXieComterActivity.this, "秒杀份数不可大于总份数");

                    }
                    // A zero count only shows a warning here; request rejects it later.
                    if (shiliang == 0)
                    {
                        ToastUtils.show(MiaoShaTianXieComterActivity.this, "秒杀份数不能为0！");
                    }
                }
                else
                {
                    countPrice = 0;
                    textZJE.setText("");
                }
            }
        });
        textSelect.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //选择客户
                Intent intent = new Intent(MiaoShaTianXieComterActivity.this, CustomerActivity.class);
                intent.putExtra("issale", 1);
                // Request code CUSTOMER is matched in onActivityResult to read the chosen customer.
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });
    }


    // 选择支付方式
    private void showPayList(String[] payModeListBeanListData)
    {
        // Item positions map one to one onto payModeListBeanList, since the label array is built
        // from that list in the same order.
        new AlertDialog.Builder(this).setTitle("付款方式").setItems(payModeListBeanListData, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int position)
            {
                AllGouYouForm.DataBean.PayModeListBean payModeListBean = payModeListBeanList.get(position);
                textPayType.setText(payModeListBean.getField_text());
                // The shown label and the code are stored separately; only the code is sent with
                // the order.
                payType = payModeListBean.getField_value();
            }
        }).show();
    }

    /**
     * Builds the dialog labels from field_text; an empty list gives an empty array and an empty
     * dialog.
     */
    private String[] payModeListBeanListDataToArray()
    {
        String[] arrays = null;
        int size = payModeListBeanList.size();
        arrays = new String[size];
        for (int i = 0; i < size; i++)
        {
            arrays[i] = payModeListBeanList.get(i).getField_text();
        }
        return arrays;
    }


    private void showOilStoreList(String[] oilStoreNamesChange)
    {
        new AlertDialog.Builder(this).setTitle("选择油库").setItems(oilStoreNamesChange, new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int position)
            {
                AllGouYouForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeanList.get(position);
                textYouKu.setText(oilStoreListBean.getStore_name());
                youkuId = oilStoreListBean.getStore_id();
                // Changing the store changes the markup, so the price labels and the total below
                // are refreshed.
                upAmount = oilStoreListBean.getUp_amount();

                textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));
                textHDJ.setText(FloatUtil.subZeroAndDot(price + ""));
                textXSDJ.setText(FloatUtil.subZeroAndDot(price + upAmount + ""));


                // The total is recomputed only when a share count is present; otherwise it stays
                // 0.
                if (!TextUtils.isEmpty(editSL.getText().toString().trim()))
                {
                    countPrice = (new Integer(editSL.getText().toString().trim()) * (price + upAmount)) * new Float(miaoSha.getVolume());
                    textZJE.setText(FloatUtil.subZeroAndDot(countPrice + ""));
                }
            }
        }).show();
    }


    private String[] oilStoreListBeanListDataToArray()
    {
        String[] arrays = null;
        // A null store list yields an empty array instead of failing, since the response may not
        // have set it.
        int size = oilStoreListBeanList == null ? 0 : oilStoreListBeanList.size();
        arrays = new String[size];
        for (int i = 0; i < size; i++)
        {
            arrays[i] = oilStoreListBeanList.get(i).getStore_name();
        }
        return arrays;
    }

    private void showFaPiaoTypeList(String[] payInvoiceListBeans)
    {
        new AlertDialog.Builder(this).setTitle("发票类型").setItems(payInvoiceListBeans, new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int position)
            {
                AllGouYouForm.DataBean.PayInvoiceListBean payInvoiceListBean = payInvoiceListBeanList.get(position);
                textFPType.setText(payInvoiceListBean.getField_text());
                // The dialog overrides any invoice type taken from the customer's default.
                textFPTypeId = payInvoiceListBean.getField_value();      //发票类型
            }
        }).show();
    }

    private String[] payInvoiceListBeanListData()
    {
        String[] arrays = null;
        int size = payInvoiceListBeanList.size();
        arrays = new String[size];
        for (int i = 0; i < size; i++)
        {
            arrays[i] = payInvoiceListBeanList.get(i).getField_text();
        }
        return arrays;
    }


    private void request()
    {
        // Checks run in a fixed order, and the first failing field shows a toast and stops the
        // submission; a text still equal to its "please choose" prompt counts as unset.
        if (textKeHu.getText().toString().trim().equals("请选择客户名称"))
        {
            ToastUtils.show(MiaoShaTianXieComterActivity.this, "客户名称不能为空");
            return;
        }
        if (textKeHuJL.getText().toString().trim().equals("请选择客户经理"))
        {
            ToastUtils.show(MiaoShaTianXieComterActivity.this, "客户经理不能为空");
            return;
        }
        phoneNum = textPhoneNum.getText().toString().trim();

        // The phone number is accepted if either the mobile or the landline check passes.
        if (!Validation.isMobile(phoneNum) && !Validation.isPhone(phoneNum))
        {
            ToastUtils.show(MiaoShaTianXieComterActivity.this, "联系电话格式不正确");
            return;
        }
        jg = textJG.getText().toString().trim();
        if (TextUtils.isEmpty(jg))
        {
            ToastUtils.show(MiaoShaTianXieComterActivity.this, "受理单位不能为空");
            return;
        }
        yp = textYP.getText().toString().trim();
        if (yp.equals("请选择油品"))
        {
            ToastUtils.show(MiaoShaTianXieComterActivity.this, "购买油品不能为空");
            return;
        }
        fs = editSL.getText().toString().trim();
        if (TextUtils.isEmpty(fs))
        {
            ToastUtils.show(MiaoShaTianXieComterActivity.this, "购买份数不能为空");
            return;
        }
        youKu = textYouKu.getText().toString().trim();
        if (youKu.equals("请选择采购油库"))
        {
            ToastUtils.show(MiaoShaTianXieComterActivity.this, "采购油库不能为空");
            return;
        }
        payType1 = textPayType.getText().toString().trim();
        if (payType1.equals("请选择付款方式"))
        {
            ToastUtils.show(MiaoShaTianXieComterActivity.this, "付款方式不能为空");
            return;
        }
        if (TextUtils.isEmpty(textPayLTD.getText().toString().trim()))
        {
            payItd = "";
        }
        else
        {
            payItd = textPayLTD.getText().toString().trim();
        }

        if (TextUtils.isEmpty(eidtZH.getText().toString().trim()))
        {
            payZH = "";
        }
        else
        {
            payZH = eidtZH.getText().toString().trim();
        }

        // The zero-count check is repeated here because the watcher only warns and does not block.
        if (new Integer(editSL.getText().toString()) == 0)
        {
            ToastUtils.show(MiaoShaTianXieComterActivity.this, "秒杀份数不能为0！");
            return;
        }

        fpType = textFPType.getText().toString().trim();
        if (fpType.equals("请选择发票类型"))
        {
            ToastUtils.show(MiaoShaTianXieComterActivity.this, "发票类型不能为空");
            return;
        }
        // Only the referee name, unit and remark are read here. The referee id sent is the one set
        // by the lookup result, and is null if no lookup was done or the name was edited since.
        tjr = textTJR.getText().toString().trim();
        tjrLtd = textTJRLTD.getText().toString().trim();
        bz = textBZ.getText().toString().trim();


        requestBuy();
    }

    private void requestBuy()
    {
        HashMap<String, Object> params = new HashMap<>();
        // A float concatenated with "" switches to exponent form from 10^7 upward, for example
        // 1.0E7, and that string is what NumUtil.etostr is given.
        String priceStr = FloatUtil.subZeroAndDot(countPrice + "");
        priceStr = NumUtil.etostr(priceStr);//转换

        // Buyer type "1" and activity type "2" are sent as fixed values.
        String buyer_type = "1";

        String Activity_tyoe = "2";
        // Quantity = volume × shares computed with BigDecimal; volume 10 and 3 shares give 30, and
        // toPlainString keeps stripTrailingZeros' 3E+1 as "30". The unit price is sent twice as
        // price + upAmount.
        params.put("data", toJson(new CuXiaoGouYou(goodsId, Activity_tyoe, buyer_type, customerID, managerId, phoneNum, jgid,miaoSha.getOil_type() ,new BigDecimal(miaoSha.getVolume()).multiply(new BigDecimal(fs)).stripTrailingZeros().toPlainString(), fs, youkuId, (price + upAmount) + "", (price + upAmount) + "", priceStr, payType, payItd, payZH, textFPTypeId, tuijianrenId, tjrLtd, bz)));
        okHttpHelper.post(Contants.API.CUXIAOBUYYOU, params, new SpotsCallback<BaseBean<Object>>(this)
        {
            @Override
            public void onSuccess(String url, BaseBean<Object> objectBaseBean) throws IOException
            {
                // Only a successful response opens the confirmation screen; this screen stays in
                // the back stack.
                Intent intent = new Intent(MiaoShaTianXieComterActivity.this, CuXiaoGouYouOrderOkActivity.class);
                startActivity(intent);
            }
        });

    }

    private String toJson(CuXiaoGouYou cuXiaoGouYou)
    {
        return JSONUtil.toJSON(cuXiaoGouYou);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only with RESULT_OK, so a cancelled picker leaves the fields
        // unchanged.
        if (requestCode == ActivitySign.Result.TUIJIANREN && resultCode == Activity.RESULT_OK)
        {
            //接收数据 推荐人
            TuiJianRen tuijianren = (TuiJianRen) data.getExtras()
                    .get("tuijianren");
            // setText fires the referee watcher, which nulls tuijianrenId, so the id has to be
            // assigned after these calls.
            textTJR.setText(tuijianren.getReferee_name());
            textTJRLTD.setText(tuijianren.getReferee_unit());
            // Only this lookup sets tuijianrenId. Editing the name afterwards clears it.
            tuijianrenId = tuijianren.getReferee_id();
        }
        else if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == Activity.RESULT_OK)
        {
            //接收数据 客户
            BuyForm.DataBean.CustomerListBean customerListBeanBean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
            // This mirrors initCustomer, but reads the picker's BuyForm customer bean, and it
            // overwrites any customer that was prefilled.
            customerID = customerListBeanBean.getCustomer_id();
            managerId = customerListBeanBean.getManager_id();
            textKeHu.setText(customerListBeanBean.getCustomer_name());
            textPayLTD.setText(customerListBeanBean.getPay_company());
            eidtZH.setText(customerListBeanBean.getPay_account());
            textKeHuJL.setText(customerListBeanBean.getManager_name());
            textJG.setText(customerListBeanBean.getUnit_name());
            jgid = customerListBeanBean.getUnit_code();
            textPhoneNum.setText(customerListBeanBean.getManager_phone());

            // If the form lists have not loaded yet, these lookups find nothing and the invoice
            // and payment fields keep their previous values.
            initFPLX(customerListBeanBean.getInvoice_type());
            initPayModel(customerListBeanBean.getPay_mode());

        }

    }

    /**
     * Selects the payment mode whose field_value equals pay_mode, setting its label and code; with
     * no match, the current selection is kept.
     */
    private void initPayModel(String pay_mode)
    {

        for (AllGouYouForm.DataBean.PayModeListBean payModel : payModeListBeanList)
        {
            if (pay_mode.equals(payModel.getField_value()))
            {
                textPayType.setText(payModel.getField_text());
                payType = payModel.getField_value();
                break;
            }
        }


    }

    /**
     * Selects the invoice type whose field_value equals invoice_type; the first match wins, and
     * with no match, the previous choice remains.
     */
    private void initFPLX(String invoice_type)
    {

        for (AllGouYouForm.DataBean.PayInvoiceListBean invoice : payInvoiceListBeanList)
        {
            if (invoice_type.equals(invoice.getField_value()))
            {
                textFPType.setText(invoice.getField_text());
                textFPTypeId = invoice.getField_value();      //发票类型
                break;
            }
        }
    }

}
