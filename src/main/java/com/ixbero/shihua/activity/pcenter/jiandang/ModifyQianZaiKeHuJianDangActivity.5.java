package com.ixbero.shihua.activity.pcenter.jiandang;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import chihane.jdaddressselector.OnAddressSelectedListener;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.bean.KeHuJianDangV2;
import java.util.ArrayList;
import java.util.List;
import org.xutils.view.annotation.ViewInject;

/**
 * Edits a potential customer's record. Each picker dialog shows the chosen name in a TextView and
 * stores the chosen id in a String field.
 */
public class ModifyQianZaiKeHuJianDangActivity extends BaseActivity implements OnAddressSelectedListener {
    @ViewInject(R.id.ac_use_fk_recycleview5)
    private RecyclerView recyclerViewTP6;
    @ViewInject(R.id.ac_use_fk_recycleview4)
    private RecyclerView recyclerViewTP4;
    @ViewInject(R.id.text_add_tupian4)
    private TextView tvPFXKZ;
    @ViewInject(R.id.layout_add_tupian4)
    private LinearLayout layoutPFXKZ;

    /**
     * isFlag follows the strategic-customer item id and isFlag1 the group-customer item id. Both
     * stay "0" until the user picks in the matching dialog.
     */
    private String isFlag="0";
    private String isFlag1="0";
    /**
     * These stay null until a customer type other than "1" is picked, which replaces all three
     * with empty lists.
     */
    private List<String> data2=null;
    private List<String> data3=null;
    private List<String> data6=null;

    @ViewInject(R.id.layout_add_tupian3)
    private LinearLayout layoutAddTP3;

    @ViewInject(R.id.text_add_tupian3)
    private TextView textAddTP3;

    @ViewInject(R.id.ac_use_fk_recycleview3)
    private RecyclerView recyclerViewTP3;

    @ViewInject(R.id.ac_ypjs_youpin2)
    private TextView tvXZZJYXQ3;

    @ViewInject(R.id.ac_ypjs_youpin2_rl)
    private RelativeLayout layoutXZZJYXQ3;

    @ViewInject(R.id.ac_ypjs_youpin1)
    private TextView tvXZZJYXQ2;

    @ViewInject(R.id.ac_ypjs_youpin1_rl)
    private RelativeLayout layoutXZZJYXQ2;

    @ViewInject(R.id.ac_ssjtkhmc_et)
    private EditText etSSJTKHMC;

    @ViewInject(R.id.layout_show_ssjtkhmc)
    private LinearLayout layoutSSJTKHMC;

    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView tvXZZJYXQ1;

    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutXZZJYXQ1;

    @ViewInject(R.id.layout_add_tupian2)
    private LinearLayout layoutAddTP2;

    @ViewInject(R.id.text_add_tupian2)
    private TextView textAddTP2;

    @ViewInject(R.id.ac_show_tjgxfgs_tv)
    private TextView tvERP;

    @ViewInject(R.id.layout_tjgxfgs_rl)
    private RelativeLayout layoutERP;

    @ViewInject(R.id.ac_youbian_et)
    private EditText etZXKH;
    @ViewInject(R.id.layout_show_zxkh)
    private LinearLayout layoutShowZXKH;

    @ViewInject(R.id.ac_jituankehu1_tv)
    private TextView tvJTKH;//选择是否是集团客户
    @ViewInject(R.id.ac_zhongdiankehu1_tv)
    private TextView tvZXKH;//选择是否是战略客户
    @ViewInject(R.id.ac_fengongsi1_tv)
    private TextView tvFGS;//分公司
    @ViewInject(R.id.ac_khdl_tv)
    private TextView tvKHDL;//客户大类
    @ViewInject(R.id.ac_xuanze_kehujingli_tv)
    private TextView tvXZKHJL;//选择客户经理
    @ViewInject(R.id.ac_qyxz_tv)
    private TextView tvKHXZ;//请选择客户性质


    private String isJTKH;//是否是集团客户，"1"为是
    private String isZLKH;//是否是战略客户，"1"为是
    private String fengongsiID;
    private String kehudaleiID;//客户大类的ID
    private String kehuxingzhiID;//客户性质的ID
    private String kehuJLID;//客户经理的ID
    private String erpID;//erp的id

    private List<KeHuJianDangV2.DataBean.BranchListBean> branchListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.IsOrNotListBean> isOrNotListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean> customerTypeListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean> customerChildtypeListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.ManagerListBean> managerListBeanList = new ArrayList<>();

    /**
     * The click position indexes managerListBeanList directly, so items must be built from that
     * same list, in the same order.
     */
    private void showManagerList99(String[] items) {
        new AlertDialog.Builder(this).setTitle("选择客户经理").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                KeHuJianDangV2.DataBean.ManagerListBean managerListBean = managerListBeanList.get(which);
                tvXZKHJL.setText(managerListBean.getManager_name());
                kehuJLID = managerListBean.getManager_id();
            }
        }).show();
    }

    /**
     * Gives one name per manager, in list order. An empty list gives an empty array, so the dialog
     * shows no rows.
     */
    private String[] managerListBeanListDataToArray99() {
        int count99 = managerListBeanList.size();
        String[] items = new String[count99];
        for (int i = 0; i < count99; i++) {
            items[i] = managerListBeanList.get(i).getManager_name();
        }
        return items;
    }


    /**
     * The click position indexes branchListBeanList, so items must come from
     * branchListBeanListDataToArray. The branch code, not the name, becomes fengongsiID.
     */
    private void showBranchList(String[] items) {
        new AlertDialog.Builder(this).setTitle("选择所属分公司").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                KeHuJianDangV2.DataBean.BranchListBean branchListBean = branchListBeanList.get(which);
                tvFGS.setText(branchListBean.getBranch_name());
                fengongsiID = branchListBean.getBranch_code();
            }
        }).show();
    }

    private String[] branchListBeanListDataToArray() {
        int count = branchListBeanList.size();
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = branchListBeanList.get(i).getBranch_name();
        }
        return items;
    }

    /**
     * The chosen item id goes into both isJTKH and isFlag1, so the two always match after a pick.
     */
    private void showJTKH(String[] items) {
        new AlertDialog.Builder(this).setTitle("选择是否是集团客户").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(which);
                tvJTKH.setText(isOrNotListBean.getItem_name());
                isJTKH = isOrNotListBean.getItem_id();
                isFlag1=isOrNotListBean.getItem_id();
                // Only id "1" shows the group-name field. Any other id hides it and clears its
                // text, so a name typed earlier is not kept.
                if(isJTKH.equals("1")){
                    layoutSSJTKHMC.setVisibility(View.VISIBLE);
                }else{
                    layoutSSJTKHMC.setVisibility(View.GONE);
                    etSSJTKHMC.setText("");
                }

            }
        }).show();
    }

    /**
     * This and showZLKHToArray both read isOrNotListBeanList, so both dialogs offer the same
     * yes/no items.
     */
    private String[] showJTKHoArray() {
        int count = isOrNotListBeanList.size();
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return items;
    }

    private void showZLKH(String[] items) {
        new AlertDialog.Builder(this).setTitle("选择是否是战略客户").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                KeHuJianDangV2.DataBean.IsOrNotListBean isOrNotListBean = isOrNotListBeanList.get(which);
                tvZXKH.setText(isOrNotListBean.getItem_name());
                isZLKH = isOrNotListBean.getItem_id();
                isFlag=isOrNotListBean.getItem_id();
                // Only id "1" shows the strategic field. Any other id hides it and clears etZXKH.
                if(isZLKH.equals("1")){
                    layoutShowZXKH.setVisibility(View.VISIBLE);
                }else{
                    layoutShowZXKH.setVisibility(View.GONE);
                    etZXKH.setText("");
                }
            }
        }).show();
    }

    private String[] showZLKHToArray() {
        int count = isOrNotListBeanList.size();
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = isOrNotListBeanList.get(i).getItem_name();
        }
        return items;
    }

    /**
     * The click position indexes customerTypeListBeanList, so items must come from
     * customerTypeListBeanListDataToArray.
     */
    private void showCustomerTypeList(String[] items) {
        new AlertDialog.Builder(this).setTitle("选择客户性质").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                KeHuJianDangV2.DataBean.CustomerTypeListBean customerTypeListBean = customerTypeListBeanList.get(which);
                tvKHXZ.setText(customerTypeListBean.getCustomer_type_name());
                kehuxingzhiID = customerTypeListBean.getCustomer_type();
                // The child type list is swapped for the chosen type's own list, so any later
                // category choice is drawn from this type only.
                customerChildtypeListBeanList = customerTypeListBean.getCustomer_childtype_list();

                //当更换客户性质后，清空客户大类、ERP选择项和图片列表
                layoutERP.setVisibility(View.GONE);
                // This reset runs for every type, including "1". The category and ERP ids become
                // "" rather than null, and removing the three adapters empties the shown picture
                // lists.
                tvKHDL.setText("请选择");
                tvERP.setText("请选择");
                kehudaleiID = "";
                erpID = "";
                recyclerViewTP3.setAdapter(null);
                recyclerViewTP4.setAdapter(null);
                recyclerViewTP6.setAdapter(null);

                //客户性质为"1"时显示相应的选项；否则隐藏并清空这些选项和图片信息
                if(kehuxingzhiID.equals("1")){
                    // For type "1", only the second picture block and the first validity picker
                    // are shown. The third picture block, PFXKZ and the other two validity pickers
                    // keep whatever visibility they already had.
                    layoutAddTP2.setVisibility(View.VISIBLE);
                    textAddTP2.setVisibility(View.VISIBLE);
                    layoutXZZJYXQ1.setVisibility(View.VISIBLE);
                    tvXZZJYXQ1.setVisibility(View.VISIBLE);
                }else{
                    layoutAddTP2.setVisibility(View.GONE);
                    textAddTP2.setVisibility(View.GONE);

                    layoutXZZJYXQ1.setVisibility(View.GONE);
                    tvXZZJYXQ1.setVisibility(View.GONE);
                    // Each hidden picker gets a fresh empty list and its label goes back to "请选择",
                    // so values from the earlier type are dropped.
                    data2 = new ArrayList<>();
                    tvXZZJYXQ1.setText("请选择");

                    textAddTP3.setVisibility(View.GONE);
                    layoutAddTP3.setVisibility(View.GONE);

                    layoutXZZJYXQ2.setVisibility(View.GONE);
                    tvXZZJYXQ2.setVisibility(View.GONE);
                    data3 = new ArrayList<>();
                    tvXZZJYXQ2.setText("请选择");

                    layoutPFXKZ.setVisibility(View.GONE);
                    tvPFXKZ.setVisibility(View.GONE);

                    layoutXZZJYXQ3.setVisibility(View.GONE);
                    tvXZZJYXQ3.setVisibility(View.GONE);
                    data6 = new ArrayList<>();
                    tvXZZJYXQ3.setText("请选择");
                }

            }
        }).show();
    }

    private String[] customerTypeListBeanListDataToArray() {
        int count = customerTypeListBeanList.size();
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = customerTypeListBeanList.get(i).getCustomer_type_name();
        }
        return items;
    }

}
