/*
 * Collects the buyer, depot, payment, invoice, referee and delivery details for a combination
 * promotion order, and submits them as one JSON payload. The items come from a list shared through
 * SHApplication. The entry of goods type "1" is the oil line, whose price gets the chosen depot's
 * markup; each other entry is sent unchanged as a sub-item. A form request loads the customer,
 * manager, depot, invoice and payment-mode lists, and its callback preselects the first depot and,
 * when there is one customer, fills the customer fields. Picker screens for customer, referee and
 * address report back through onActivityResult, list dialogs set the depot, invoice and payment
 * choices, and submission validates the labels before posting the order.
 */
package com.ixbero.shihua.activity.index.cuxiao.zuhe;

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
import com.ixbero.shihua.activity.pcenter.setting.ShouHuoAdrActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.AllGouYouForm;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.NewZuHeYp;
import com.ixbero.shihua.bean.TuiJianRen;
import com.ixbero.shihua.bean.ZuHeGouYou;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

/**
 * 组合促销：填写购油信息
 */
public class NewZuHeTianXieComterActivity1 extends BaseActivity
{
    @ViewInject(R.id.ac_jingjiatianxiecomter_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_jj_txkh_kehu_manager)
    private TextView textKeHuJL;
    @ViewInject(R.id.ac_jj_txkh_pay_model)
    private RelativeLayout layoutPayModel;
    @ViewInject(R.id.ac_jj_txkh_pay_type)
    private TextView textPayType;
    @ViewInject(R.id.ac_jj_txkh_fapiao_type)
    private TextView textFPType;
    @ViewInject(R.id.ac_jj_txkh_youku_rl)
    private RelativeLayout layoutYK;
    @ViewInject(R.id.ac_jj_txkh_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;
    @ViewInject(R.id.ac_jj_txkh_hdj)
    private TextView textHDJ;
    @ViewInject(R.id.ac_jj_txkh_btn)
    private Button mButton;
    @ViewInject(R.id.ac_jj_txkh_select)
    private TextView textSelect;
    /**
     * Editable payer account, filled from the chosen customer and read on submit.
     */
    @ViewInject(R.id.ac_jj_txkh_pay_zh)
    private EditText eidtZH;
    @ViewInject(R.id.ac_jj_txkh_youpin)
    private TextView textYP;
    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView textPSDZSelect;//配送地址
    @ViewInject(R.id.ac_ypjs_address)
    private TextView textPSDZ;//配送地址
    @ViewInject(R.id.ac_jj_txkh_sl)
    private TextView textSL;
    @ViewInject(R.id.ac_jj_txkh_pay_ltd)
    private TextView textPayLTD;
    @ViewInject(R.id.ac_jj_txkh_kehu)
    private TextView textKeHu;
    @ViewInject(R.id.ac_jj_txkh_zje)
    private TextView textZJE;
    @ViewInject(R.id.ac_jj_txkh_dqcj)
    private TextView textDQCJ;
    /**
     * Referee name the user types; the watcher set in initListener reacts to every change of it.
     */
    @ViewInject(R.id.ac_jj_txkh_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_jj_txkh_tuijianren_ltd)
    private TextView textTJRLTD;
    @ViewInject(R.id.ac_jj_txkh_youku)
    private TextView textYouKu;
    @ViewInject(R.id.ac_jj_txkh_beizhu)
    private TextView textBZ;
    @ViewInject(R.id.ac_jj_txkh_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_jj_txkh_jigou)
    private TextView textJG;
    @ViewInject(R.id.ac_jj_txkh_xsdj)
    private TextView textXSDJ;
    @ViewInject(R.id.ac_jj_txkh_tuijianren_select)
    private TextView textTjrSelect;
    /**
     * Id of the selected customer, set by initCustomer or by the customer screen result; the
     * address picker refuses to open while it is empty.
     */
    private String customerID;
    /**
     * Manager id copied from the same customer record and sent with the order.
     */
    private String managerId;
    /**
     * Unit code of the customer's accepting unit, sent in the order.
     */
    private String jgid;
    private BuyForm.DataBean.CustomerListBean bean;
    /**
     * Goods id of the oil line, used both for the form request and as the order's goods id.
     */
    private String goodsId;
    /**
     * Unit price of the oil line; the sale unit price is price plus upAmount.
     */
    private float price;
    /**
     * Markup of the selected depot. It stays 0 until initYk or the depot dialog sets it, so the
     * first labels in initData show the bare price.
     */
    private float upAmount;
    private String phoneNum;
    private String jg;
    private String yp;
    private String youKu;
    /**
     * Store id of the chosen depot, sent in the order.
     */
    private String youkuId;
    /**
     * Field value of the chosen payment mode, set from the dialog or from the customer's default
     * in initPayModel.
     */
    private String payType;
    private String payType1;
    private String payItd;
    private String payZH;
    private String fpType;
    private String tjrLtd;
    private String bz;
    /**
     * Referee id from the lookup result. It is null whenever the name has been edited since the
     * lookup, and it is sent as is.
     */
    private String tuijianrenId;
    private String tjr;
    /**
     * First entry of the shared list whose goods type is "1"; it supplies the price, count and oil
     * name of the order header.
     */
    private NewZuHeYp newZuHeYp;
    /**
     * Delivery address id returned by the address screen; submission is refused while it is empty.
     */
    private String adrId;
    /**
     * Amount of the other items, from the "countprice" extra, added to the oil line amount to give
     * the total.
     */
    private double countPrice1;
    /**
     * Oil line amount from the "ypprice" extra; it only feeds the first total shown before the
     * form response arrives.
     */
    private double ypPrice;
    /**
     * Total shown in the amount label, recomputed whenever the depot, and with it the markup,
     * changes.
     */
    private double countPrice;
    /**
     * 保存油库
     */
    private List<AllGouYouForm.DataBean.OilStoreListBean> oilStoreListBeanList = new ArrayList<>();
    /**
     * 保存发票
     */
    private List<AllGouYouForm.DataBean.PayInvoiceListBean> payInvoiceListBeanList = new ArrayList<>();
    /**
     * 保存付款方式
     */
    private List<AllGouYouForm.DataBean.PayModeListBean> payModeListBeanList = new ArrayList<>();
    /**
     * 保存客户经理
     */
    private List<AllGouYouForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();
    /**
     * 保存客户
     */
    private List<AllGouYouForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();
    /**
     * Field value of the chosen invoice type, set from the dialog or from initFPLX.
     */
    private String textFPTypeId;
    /**
     * Shared list of all items in the combination; onDestroy clears it at its source.
     */
    private List<NewZuHeYp> list;
    private double yhj;

    @Override
    protected void initLayout(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_jingjiatianxiecomter);
    }


    @Override
    protected void initView(Bundle savedInstanceState)
    {
        mCustomTitle.setTitle("填写购油信息");
        textSelect.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the shared item list and the caller's amounts, shows the first prices and total, and
     * starts the form request. With a null or empty list it returns before reading anything, so
     * every label keeps its layout text. The labels are set right after requestForm is called;
     * when the response arrives, its callback runs initYk, which overwrites the price labels and
     * the total using the first depot's markup.
     */
    @Override
    protected void initData()
    {
        list = SHApplication.getInstance().zuheList;
        if (list == null || list.size() == 0)
        {
            return;
        }
        // Only the first entry of goods type "1" is kept, because the loop breaks at it.
        for (NewZuHeYp newZuHeYp : list)
        {
            if (newZuHeYp.getGoods_type().equals("1"))
            {
                this.newZuHeYp = newZuHeYp;
                break;
            }

        }
        // Bundle.getDouble returns 0.0 for any missing key, so an absent amount simply adds
        // nothing.
        countPrice1 = getIntent().getExtras().getDouble("countprice");
        ypPrice = getIntent().getExtras().getDouble("ypprice");
        yhj = getIntent().getExtras().getDouble("yhj");
        // Example: countprice 100 and ypprice 50 give a first total of 150.
        countPrice = countPrice1 + ypPrice;
        goodsId = newZuHeYp.getGoods_id();
        price = new Float(newZuHeYp.getGoods_price());
        textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));
        textHDJ.setText(FloatUtil.subZeroAndDot(price + ""));
        // With upAmount still 0 here, the sale price shown equals price.
        textXSDJ.setText(FloatUtil.subZeroAndDot((price + upAmount) + ""));
        requestForm(goodsId);
        textSL.setText(newZuHeYp.getCountSl() + "");//数量
        textZJE.setText(FloatUtil.subZeroAndDot(NumUtil.etostr(countPrice + "")));//总金额
        textYP.setText(newZuHeYp.getOil_name());//油品
    }

    /**
     * Posts sales type 5, the goods id and is_optional 1 to fetch the option lists for this order.
     * On success the five lists are replaced by the server's lists, then initYk picks the default
     * depot and initCustomer fills a single customer. The invoice and payment lists are stored
     * before initCustomer runs because initFPLX and initPayModel search them.
     */
    private void requestForm(String typeId)
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sales_type", 5);
        params.put("goods_id", typeId);
        params.put("is_optional", 1);
        okHttpHelper.post(Contants.API.ALLGOUYOUFORM, params, new SpotsCallback<AllGouYouForm>(this)
        {
            @Override
            public void onSuccess(String response, AllGouYouForm allGouYouForm) throws IOException
            {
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
     * Fills the customer section only when the server returned exactly one customer; with none or
     * several, the user must pick one through the customer screen. It copies the same fields as
     * the CUSTOMER branch of onActivityResult, from the form's own customer type, and then maps
     * the customer's invoice and payment codes onto the loaded lists.
     */
    private void initCustomer()
    {
        if (mCustomerListBeenData.size() == 1)
        {
            AllGouYouForm.DataBean.CustomerListBean customerListBean = mCustomerListBeenData.get(0);
            customerID = customerListBean.getCustomer_id();
            managerId = customerListBean.getManager_id();
            textKeHu.setText(customerListBean.getCustomer_name());
            textPayLTD.setText(customerListBean.getPay_company());
            eidtZH.setText(customerListBean.getPay_account());

            //经理
            textKeHuJL.setText(customerListBean.getManager_name());
            textJG.setText(customerListBean.getUnit_name());
            jgid = customerListBean.getUnit_code();
            textPhoneNum.setText(customerListBean.getManager_phone());
            //发票类型
            initFPLX(customerListBean.getInvoice_type());
            //付款方式
            initPayModel(customerListBean.getPay_mode());
        }
    }

    /**
     * Wires the pickers and the submit button. The customer, address and referee links start other
     * screens whose results arrive in onActivityResult under their request codes; the depot,
     * invoice and payment rows open list dialogs over the loaded lists.
     */
    @Override
    protected void initListener()
    {
        //选择客户
        textSelect.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(NewZuHeTianXieComterActivity1.this, CustomerActivity.class);
                intent.putExtra("issale", 1);
                // Request code CUSTOMER is matched in onActivityResult to read back the chosen
                // customer.
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });
        //配送地址选择
        textPSDZSelect.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The address screen is opened with one customer id, so a customer must be chosen
                // first.
                if (TextUtils.isEmpty(customerID))
                {
                    ToastUtils.show(NewZuHeTianXieComterActivity1.this, "请选择客户");
                    return;
                }
                Intent intent = new Intent(NewZuHeTianXieComterActivity1.this, ShouHuoAdrActivity.class);
                intent.putExtra("customer_id", customerID);
                startActivityForResult(intent, ActivitySign.Result.ADDRESS);
            }
        });
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        //推荐人查询
        textTjrSelect.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The typed name is the search key for the referee lookup. Its result, under
                // request code TUIJIANREN, replaces the name and sets the referee unit and id.
                if (TextUtils.isEmpty(textTJR.getText().toString().trim()))
                {
                    ToastUtils.show(NewZuHeTianXieComterActivity1.this, "请输入推荐人");
                    return;
                }
                Intent intent = new Intent(NewZuHeTianXieComterActivity1.this, TuijianrenChaXunActivity.class);
                intent.putExtra("tuijianren", textTJR.getText().toString().trim());
                startActivityForResult(intent, ActivitySign.Result.TUIJIANREN);
            }
        });
        // The watcher also fires on programmatic setText, which is why onActivityResult assigns
        // the referee id only after setting the name.
        textTJR.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Editing the name drops the referee found by the lookup.
                tuijianrenId = null;
            }
        });
        //提交
        mButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // request only validates; it calls requestBuy to send the order once every check
                // passes.
                request();
            }
        });
        //选择油库
        layoutYK.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog items are built in list order, so the tapped index also indexes
                // oilStoreListBeanList.
                showOilStoreList(oilStoreListBeanListDataToArray());
            }
        });
        layoutFaPiaoType.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showFaPiaoTypeList(payInvoiceListBeanListData());
            }
        });
        layoutPayModel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showPayList(payModeListBeanListDataToArray());
            }
        });
    }

    /**
     * Shows the payment mode texts; the tapped index picks the same entry in payModeListBeanList,
     * whose field value becomes payType. Before the form response the list is empty, so the dialog
     * shows no items.
     */
    private void showPayList(String[] payList)
    {
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("付款方式").setItems(payList, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                AllGouYouForm.DataBean.PayModeListBean payModeListBean = payModeListBeanList.get(which);
                textPayType.setText(payModeListBean.getField_text());
                payType = payModeListBean.getField_value();
            }
        }).show();
    }


    /**
     * Collects each payment mode's display text at the same index as its bean, which the dialog
     * relies on.
     */
    private String[] payModeListBeanListDataToArray()
    {
        int size = payModeListBeanList.size();
        String[] payDatas = new String[size];
        for (int i = 0; i < size; i++)
        {
            AllGouYouForm.DataBean.PayModeListBean payInvoiceListBean = payModeListBeanList.get(i);
            payDatas[i] = payInvoiceListBean.getField_text();
        }
        return payDatas;
    }

    /**
     * Applies a chosen depot by storing its name, id and markup, refreshing the three price labels
     * and recomputing the total. Example: quantity 10, price 5 and markup 0.2 give an oil amount
     * of 10 × 5.2 = 52; with countPrice1 at 100, the total becomes 152.
     */
    private void showOilStoreList(String[] oilListData)
    {
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择油库").setItems(oilListData, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                AllGouYouForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeanList.get(which);
                textYouKu.setText(oilStoreListBean.getStore_name());
                youkuId = oilStoreListBean.getStore_id();

                upAmount = oilStoreListBean.getUp_amount();
                //当前成交价格
                textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));
                //活动价
                textHDJ.setText(FloatUtil.subZeroAndDot(price + ""));
                //销售价格
                textXSDJ.setText(FloatUtil.subZeroAndDot((price + upAmount) + ""));
                // This local countPrice1 holds only the oil line amount and shadows the field, so
                // the next line reads the field through the outer this.
                double countPrice1 = new Float(newZuHeYp.getCountSl()) * (price + upAmount);//油品金额
                countPrice = countPrice1 + NewZuHeTianXieComterActivity1.this.countPrice1;
                textZJE.setText(FloatUtil.subZeroAndDot(NumUtil.etostr(countPrice + "")));//总金额
            }
        }).show();
    }

    /**
     * A null list yields an empty array, so the dialog opens with no items instead of failing.
     */
    private String[] oilStoreListBeanListDataToArray()
    {
        int size = oilStoreListBeanList == null ? 0 : oilStoreListBeanList.size();
        String[] oilListData = new String[size];
        for (int i = 0; i < size; i++)
        {
            AllGouYouForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeanList.get(i);
            oilListData[i] = oilStoreListBean.getStore_name();
        }
        return oilListData;
    }

    /**
     * Preselects the first depot once the form has loaded. With no depots it returns, so the total
     * stays countprice plus ypprice from initData. Once it runs, the total no longer includes
     * ypPrice.
     */
    private void initYk()
    {
        if (oilStoreListBeanList == null || oilStoreListBeanList.size() < 1)
        {
            return;
        }
        // The labels and the total are updated here in the same way as in the depot dialog.
        AllGouYouForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeanList.get(0);//默认选择第一个
        textYouKu.setText(oilStoreListBean.getStore_name());
        youkuId = oilStoreListBean.getStore_id();

        upAmount = oilStoreListBean.getUp_amount();
        //当前成交价格
        textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));
        //活动价
        textHDJ.setText(FloatUtil.subZeroAndDot(price + ""));
        //销售价格
        textXSDJ.setText(FloatUtil.subZeroAndDot((price + upAmount) + ""));
        countPrice = new Float(newZuHeYp.getCountSl()) * (price + upAmount) + countPrice1;
        textZJE.setText(FloatUtil.subZeroAndDot(NumUtil.etostr(countPrice + "")));//总金额
    }


    private void initKHJL()
    {
        if (mManagerListBeenData == null || mManagerListBeenData.size() <= 0)
        {
            return;
        }
        for (AllGouYouForm.DataBean.ManagerListBean managerListBean : mManagerListBeenData)
        {
            if (managerId.equals(managerListBean.getManager_id()))
            {
                textKeHuJL.setText(managerListBean.getManager_name());
                textJG.setText(managerListBean.getUnit_name());
                jgid = managerListBean.getUnit_code();
                textPhoneNum.setText(managerListBean.getManager_phone());
                return;
            }
        }
    }

    /**
     * Shows the invoice type texts; the tapped index picks the matching PayInvoiceListBean, whose
     * field value becomes textFPTypeId.
     */
    private void showFaPiaoTypeList(String[] fpList)
    {
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("发票类型").setItems(fpList, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                AllGouYouForm.DataBean.PayInvoiceListBean payInvoiceListBean = payInvoiceListBeanList.get(which);
                textFPType.setText(payInvoiceListBean.getField_text());
                textFPTypeId = payInvoiceListBean.getField_value();

            }
        }).show();
    }

    private String[] payInvoiceListBeanListData()
    {
        int size = payInvoiceListBeanList.size();
        String[] fpDatas = new String[size];
        for (int i = 0; i < size; i++)
        {
            AllGouYouForm.DataBean.PayInvoiceListBean payInvoiceListBean = payInvoiceListBeanList.get(i);
            fpDatas[i] = payInvoiceListBean.getField_text();
        }
        return fpDatas;
    }

    /**
     * Checks the form in screen order and stops at the first failure with a toast. The customer,
     * manager, oil, depot, payment and invoice checks compare the label with its layout
     * placeholder text, so a label that no choice has set fails. The accepting unit must be
     * non-empty. Each check that passes also stores its trimmed value in a field that requestBuy
     * reads.
     */
    private void request()
    {
        if (textKeHu.getText().toString().trim().equals("请选择客户名称"))
        {
            ToastUtils.show(NewZuHeTianXieComterActivity1.this, "客户名称不能为空");
            return;
        }

        if (textKeHuJL.getText().toString().trim().equals("请选择客户经理"))
        {
            ToastUtils.show(NewZuHeTianXieComterActivity1.this, "客户经理不能为空");
            return;
        }

        phoneNum = textPhoneNum.getText().toString().trim();
        // The number is refused only when it matches neither the mobile nor the landline format.
        if (!Validation.isMobile(phoneNum) && !Validation.isPhone(phoneNum))
        {
            ToastUtils.show(NewZuHeTianXieComterActivity1.this, "联系电话格式不正确");
            return;
        }


        jg = textJG.getText().toString().trim();
        if (TextUtils.isEmpty(jg))
        {
            ToastUtils.show(NewZuHeTianXieComterActivity1.this, "受理单位不能为空");
            return;
        }


        yp = textYP.getText().toString().trim();
        if (yp.equals("请选择油品"))
        {
            ToastUtils.show(NewZuHeTianXieComterActivity1.this, "购买油品不能为空");
            return;
        }

        // The address has no placeholder check. Only the id set by the address screen under
        // request code ADDRESS counts.
        if (TextUtils.isEmpty(adrId))
        {
            ToastUtils.show(NewZuHeTianXieComterActivity1.this, "请选择配送地址");
            return;
        }

        youKu = textYouKu.getText().toString().trim();
        if (youKu.equals("请选择采购油库"))
        {
            ToastUtils.show(NewZuHeTianXieComterActivity1.this, "采购油库不能为空");
            return;
        }


        payType1 = textPayType.getText().toString().trim();

        if (payType1.equals("请选择付款方式"))
        {
            ToastUtils.show(NewZuHeTianXieComterActivity1.this, "付款方式不能为空");
            return;
        }
        // Payer company and account are optional; when they are empty, they are sent as empty
        // strings.
        if (TextUtils.isEmpty(textPayLTD.getText().toString().trim()))
        {
            payItd = "";
        } else
        {
            payItd = textPayLTD.getText().toString().trim();
        }

        if (TextUtils.isEmpty(eidtZH.getText().toString().trim()))
        {
            payZH = "";
        } else
        {
            payZH = eidtZH.getText().toString().trim();
        }

        fpType = textFPType.getText().toString().trim();
        if (fpType.equals("请选择发票类型"))
        {
            ToastUtils.show(NewZuHeTianXieComterActivity1.this, "发票类型不能为空");
            return;
        }
        // Referee name, unit and remark need no check. The order carries the unit, the remark and
        // tuijianrenId, which is null unless a lookup followed the last edit of the name.
        tjr = textTJR.getText().toString().trim();
        tjrLtd = textTJRLTD.getText().toString().trim();
        bz = textBZ.getText().toString().trim();
        requestBuy();
    }

    /**
     * Builds one ZuHeGouYou whose header is the oil line and whose items are the other entries of
     * the shared list. It serialises the result to JSON and posts it as the single "data"
     * parameter. On success it opens the order confirmation screen, and this activity stays open.
     */
    private void requestBuy()
    {
        HashMap<String, Object> params = new HashMap<>();

        String xjsl = newZuHeYp.getCountSl() + "";
        // The total is read back from its label, so the posted amount is the value last displayed
        // rather than the countPrice field itself.
        String zjjg = textZJE.getText().toString().trim();
        zjjg = NumUtil.etostr(FloatUtil.subZeroAndDot(zjjg));
        // Example: price 5 and markup 1 give "6.0", which is sent both as hdj and as spcj.
        String spcj = (price + upAmount) + "";
        String hdj = spcj;

        // The fixed values "2", "5" and "" sit at their constructor positions; tuijianrenId may be
        // null here.
        ZuHeGouYou zuHeGouYou = new ZuHeGouYou(goodsId, "2", "5", customerID, managerId, phoneNum, jgid, newZuHeYp.getOil_type(), xjsl, "", youkuId, hdj, spcj, zjjg, payType, payItd, payZH, textFPTypeId, tuijianrenId, tjrLtd, bz, adrId);
        List<ZuHeGouYou.ItemBean> listItm = new ArrayList<>();

        // Each entry of goods type "1" is skipped because the header carries the oil line; every
        // other entry is sent with its own type, id, count, price and amount.
        for (NewZuHeYp newZuHeYp : list)
        {
            if (newZuHeYp.getGoods_type().equals("1"))
            {
                continue;
            }
            ZuHeGouYou.ItemBean  item = new ZuHeGouYou.ItemBean(newZuHeYp.getGoods_type(), newZuHeYp.getGoods_id(), newZuHeYp.getCountSl() + "", newZuHeYp.getGoods_price(), newZuHeYp.getCountPrice() + "");
            listItm.add(item);
        }
        zuHeGouYou.setItem(listItm);
        String json = toJson(zuHeGouYou);
        params.put("data", json);
        okHttpHelper.post(Contants.API.CUXIAOBUYYOU1, params, new SpotsCallback<BaseBean<Object>>(this)
        {
            @Override
            public void onSuccess(String response, BaseBean<Object> getValidateCode) throws IOException
            {
                //跳转
                startActivity(new Intent(NewZuHeTianXieComterActivity1.this, CuXiaoGouYouOrderOkActivity.class));
            }

        });
    }

    private String toJson(ZuHeGouYou zuHeGouYou2)
    {
        return JSONUtil.toJSON(zuHeGouYou2);
    }

    /**
     * Handles the three picker results. Each branch acts only on RESULT_OK, so a cancelled picker
     * leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivitySign.Result.TUIJIANREN && resultCode == RESULT_OK)
        {
            TuiJianRen tuiJianRen = (TuiJianRen) (data.getExtras().get("tuijianren"));
            textTJR.setText(tuiJianRen.getReferee_name());
            textTJRLTD.setText(tuiJianRen.getReferee_unit());
            // This assignment comes after the name: setText fires the watcher, which clears
            // tuijianrenId, so assigning the id first would lose it.
            tuijianrenId = tuiJianRen.getReferee_id();
        }
        //客户查询
        if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK)
        {
            // The customer screen returns a BuyForm customer, from which the same fields as in
            // initCustomer are copied. initFPLX and initPayModel below only find a match once the
            // form lists have loaded; for a customer chosen before that, the invoice and payment
            // labels stay as they were.
            BuyForm.DataBean.CustomerListBean customerListBean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
            //客户id
            customerID = customerListBean.getCustomer_id();
            //客户经理id
            managerId = customerListBean.getManager_id();

            textKeHu.setText(customerListBean.getCustomer_name());
            textPayLTD.setText(customerListBean.getPay_company());
            eidtZH.setText(customerListBean.getPay_account());

            //经理
            textKeHuJL.setText(customerListBean.getManager_name());
            textJG.setText(customerListBean.getUnit_name());
            jgid = customerListBean.getUnit_code();
            textPhoneNum.setText(customerListBean.getManager_phone());
            //发票类型
            initFPLX(customerListBean.getInvoice_type());
            //付款方式
            initPayModel(customerListBean.getPay_mode());

        }
        //选择收货地址
        if (requestCode == ActivitySign.Result.ADDRESS && resultCode == RESULT_OK)
        {

            String address = data.getExtras().getString("address");//地址
            // The address id, not the shown text, is what request checks and what the order sends.
            adrId = data.getExtras().getString("addressid");
            textPSDZ.setText(address);
        }
    }

    /**
     * Presets the payment label and payType from the first mode whose field value equals the code.
     * With no match, for instance while the list is still empty, nothing changes.
     */
    private void initPayModel(String paymodeCode)
    {
        for (AllGouYouForm.DataBean.PayModeListBean payModeListBean : payModeListBeanList)
        {
            if (paymodeCode.equals(payModeListBean.getField_value()))
            {
                textPayType.setText(payModeListBean.getField_text());
                payType = payModeListBean.getField_value();
                return;
            }
        }
    }

    /**
     * Presets the invoice label and textFPTypeId the same way; with no match, both keep their
     * previous values.
     */
    private void initFPLX(String fpCode)
    {
        for (AllGouYouForm.DataBean.PayInvoiceListBean payInvoiceListBean : payInvoiceListBeanList)
        {
            if (fpCode.equals(payInvoiceListBean.getField_value()))
            {
                textFPType.setText(payInvoiceListBean.getField_text());
                textFPTypeId = payInvoiceListBean.getField_value();
                return;
            }
        }
    }


    /**
     * Clears the shared item list before the base teardown, so a later opening of this screen
     * without a fresh list returns early from initData.
     */
    @Override
    protected void onDestroy()
    {


        SHApplication.getInstance().zuheList=null;

        super.onDestroy();
    }
}
