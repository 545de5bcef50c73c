package com.ixbero.shihua.activity.pcenter.jiandang;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import chihane.jdaddressselector.OnAddressSelectedListener;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.bean.CRMCustomerForm;
import com.ixbero.shihua.bean.KeHuJianDangV2;
import com.ixbero.shihua.bean.ModifyKeHuJianDangV3;
import com.ixbero.shihua.utils.LogU;
import java.util.ArrayList;
import java.util.List;
import org.xutils.view.annotation.ViewInject;

/**
 * Screen that fills server-defined input and select rows and takes address and customer picks back
 * from other screens, keyed by request code in onActivityResult.
 */
public class ModifyQianZaiKeHuJianDangActivity extends BaseActivity implements OnAddressSelectedListener {
	@ViewInject(R.id.ac_input1_tv)
	private TextView tvInput1;
	@ViewInject(R.id.ac_input2_tv)
	private TextView tvInput2;
	@ViewInject(R.id.ac_input3_tv)
	private TextView tvInput3;
	@ViewInject(R.id.ac_input4_tv)
	private TextView tvInput4;
	@ViewInject(R.id.ac_input5_tv)
	private TextView tvInput5;
	@ViewInject(R.id.ac_txdz_tv)
	private TextView tvZCDZ;
	@ViewInject(R.id.ac_yyd_tv)
	private TextView textYYD;
	@ViewInject(R.id.ac_yyd_qu_tv)
	private TextView textYYDQu;

	@ViewInject(R.id.ac_select1_tv)
	private TextView tvTitleSelect1;
	@ViewInject(R.id.ac_select2_tv)
	private TextView tvTitleSelect2;
	@ViewInject(R.id.ac_select3_tv)
	private TextView tvTitleSelect3;
	@ViewInject(R.id.ac_select4_tv)
	private TextView tvTitleSelect4;
	@ViewInject(R.id.ac_select5_tv)
	private TextView tvTitleSelect5;

	@ViewInject(R.id.ac_select1_text)
	private TextView tvSelect1;
	@ViewInject(R.id.ac_select2_text)
	private TextView tvSelect2;
	@ViewInject(R.id.ac_select3_text)
	private TextView tvSelect3;
	@ViewInject(R.id.ac_select4_text)
	private TextView tvSelect4;
	@ViewInject(R.id.ac_select5_text)
	private TextView tvSelect5;

	@ViewInject(R.id.ac_input1_et)
	private EditText etInput1;
	@ViewInject(R.id.ac_input2_et)
	private EditText etInput2;
	@ViewInject(R.id.ac_input3_et)
	private EditText etInput3;
	@ViewInject(R.id.ac_input4_et)
	private EditText etInput4;
	@ViewInject(R.id.ac_input5_et)
	private EditText etInput5;
	@ViewInject(R.id.text_add_tupian6)
	private TextView tvSWKHCLH;
	@ViewInject(R.id.ac_kehumingcheng_et)
	private EditText etKHMC;
	@ViewInject(R.id.ac_kehubianhao_et)
	private EditText etKHBH;

	@ViewInject(R.id.layout_add_tupian6)
	private LinearLayout layoutSWKHCLH;

	@ViewInject(R.id.input_layout1)
	private LinearLayout layoutInput1;
	@ViewInject(R.id.input_layout2)
	private LinearLayout layoutInput2;
	@ViewInject(R.id.input_layout3)
	private LinearLayout layoutInput3;
	@ViewInject(R.id.input_layout4)
	private LinearLayout layoutInput4;
	@ViewInject(R.id.input_layout5)
	private LinearLayout layoutInput5;

	@ViewInject(R.id.layout_select1_rl)
	private LinearLayout layoutSelect1;
	@ViewInject(R.id.layout_select2_rl)
	private LinearLayout layoutSelect2;
	@ViewInject(R.id.layout_select3_rl)
	private LinearLayout layoutSelect3;
	@ViewInject(R.id.layout_select4_rl)
	private LinearLayout layoutSelect4;
	@ViewInject(R.id.layout_select5_rl)
	private LinearLayout layoutSelect5;

	/**
	 * Location picked for request code 108; shown in tvZCDZ and used to decide whether the
	 * tvSWKHCLH section is visible.
	 */
	private String jingdu;// 经度
	private String weidu;// 纬度
	private String dizhi;// 地址
	private String province;// 省
	private String city;// 市
	private String district;// 县/区
	private String town;// 镇/乡

	/**
	 * Location picked for request code 145; kept apart from the 108 set so the two picks never
	 * overwrite each other. Starts as "" rather than null.
	 */
	private String jingdu1="";// 经度
	private String weidu1="";// 纬度
	private String dizhi1="";// 地址
	private String province1="";// 省
	private String city1="";// 市
	private String district1="";// 县/区
	private String town1="";// 镇/乡

	/**
	 * Stays null until a request-108 result has a province containing 云南, which sets it to a new
	 * empty list.
	 */
	private List<String> data7=null;
	/**
	 * Option lists for select rows 1 to 5, from tags CUSTOMER_TAG6 to CUSTOMER_TAG10. They start
	 * empty and are replaced by showSelectLayout with the server's tag_data.
	 */
	private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList6=new ArrayList<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean>();
	private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList7=new ArrayList<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean>();
	private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList8=new ArrayList<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean>();
	private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList9=new ArrayList<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean>();
	private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList10=new ArrayList<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean>();

	/**
	 * Server tag rows that drive showInputLayout and showSelectLayout.
	 */
	private List<ModifyKeHuJianDangV3.DataBean.TagInputListBean> tagInputListBeanListModify=new ArrayList<ModifyKeHuJianDangV3.DataBean.TagInputListBean>();
	private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean> tagSelectListBeanListModify=new ArrayList<ModifyKeHuJianDangV3.DataBean.TagSelectListBean>();

	/**
	 * Ids of the chosen use-oil city and district; "" means nothing chosen yet.
	 */
	private String shiId="";
	private String quId="";

	/**
	 * Id of the option last picked in select row 5 (CUSTOMER_TAG10).
	 */
	public String selectID;

	/**
	 * str must come from selectTypeListBeanListDataToArray10 so that a dialog position indexes the
	 * same entry of tagDataBeanList10.
	 */
	private void showSelectTypeList10(String[] str, final TextView title) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this);
		builder.setTitle("选择");
		builder.setItems(str, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Shows the option's text on the row but keeps its id in selectID.
				ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean selectTypeListBean = tagDataBeanList10.get(which);
				title.setText(selectTypeListBean.getText());
				selectID=selectTypeListBean.getId();
			}
		});

		builder.show();
	}

	/**
	 * Labels in list order, so position i here is entry i of tagDataBeanList10. An empty list
	 * gives an empty dialog.
	 */
	private String[] selectTypeListBeanListDataToArray10() {
		int length = tagDataBeanList10.size();
		String[] str = new String[length];
		for (int i = 0; i < length; i++) {
			str[i] = tagDataBeanList10.get(i).getText();
		}
		return str;
	}

	/**
	 * Maps CUSTOMER_TAG1 to CUSTOMER_TAG5 onto input rows 1 to 5. A row whose tag id never appears
	 * keeps its current visibility. If an id repeats, the last entry wins.
	 */
	private void showInputLayout(){
		if(tagInputListBeanListModify.size()!=0&&tagInputListBeanListModify!=null){
			for (ModifyKeHuJianDangV3.DataBean.TagInputListBean inputBean:tagInputListBeanListModify) {
				// A blank tag name hides the whole row. Otherwise the name becomes the label and
				// the saved value, or "", prefills the field.
				if(inputBean.getTag_id().equals("CUSTOMER_TAG1")){
					if(TextUtils.isEmpty(inputBean.getTag_name())){
						layoutInput1.setVisibility(View.GONE);
					}else {
						layoutInput1.setVisibility(View.VISIBLE);
						tvInput1.setText(inputBean.getTag_name());
						if(TextUtils.isEmpty(inputBean.getTag_value())){
							etInput1.setText("");
						}else {
							etInput1.setText(inputBean.getTag_value());
						}
					}
				}
				if(inputBean.getTag_id().equals("CUSTOMER_TAG2")){
					if(TextUtils.isEmpty(inputBean.getTag_name())){
						layoutInput2.setVisibility(View.GONE);
					}else {
						layoutInput2.setVisibility(View.VISIBLE);
						tvInput2.setText(inputBean.getTag_name());
						if(TextUtils.isEmpty(inputBean.getTag_value())){
							etInput2.setText("");
						}else {
							etInput2.setText(inputBean.getTag_value());
						}
					}
				}
				if(inputBean.getTag_id().equals("CUSTOMER_TAG3")){
					if(TextUtils.isEmpty(inputBean.getTag_name())){
						layoutInput3.setVisibility(View.GONE);
					}else {
						layoutInput3.setVisibility(View.VISIBLE);
						tvInput3.setText(inputBean.getTag_name());
						if(TextUtils.isEmpty(inputBean.getTag_value())){
							etInput3.setText("");
						}else {
							etInput3.setText(inputBean.getTag_value());
						}
					}
				}
				if(inputBean.getTag_id().equals("CUSTOMER_TAG4")){
					if(TextUtils.isEmpty(inputBean.getTag_name())){
						layoutInput4.setVisibility(View.GONE);
					}else {
						layoutInput4.setVisibility(View.VISIBLE);
						tvInput4.setText(inputBean.getTag_name());
						if(TextUtils.isEmpty(inputBean.getTag_value())){
							etInput4.setText("");
						}else {
							etInput4.setText(inputBean.getTag_value());
						}
					}
				}
				if(inputBean.getTag_id().equals("CUSTOMER_TAG5")){
					if(TextUtils.isEmpty(inputBean.getTag_name())){
						layoutInput5.setVisibility(View.GONE);
					}else {
						layoutInput5.setVisibility(View.VISIBLE);
						tvInput5.setText(inputBean.getTag_name());
						if(TextUtils.isEmpty(inputBean.getTag_value())){
							etInput5.setText("");
						}else {
							etInput5.setText(inputBean.getTag_value());
						}
					}
				}
			}
		}
	}

	/**
	 * Maps CUSTOMER_TAG6 to CUSTOMER_TAG10 onto select rows 1 to 5, with the same
	 * hide-on-blank-name rule as the input rows.
	 */
	private void showSelectLayout(){
		if(tagSelectListBeanListModify.size()!=0&&tagSelectListBeanListModify!=null){
			for (ModifyKeHuJianDangV3.DataBean.TagSelectListBean selectBean:tagSelectListBeanListModify) {
				if(selectBean.getTag_id().equals("CUSTOMER_TAG6")){
					if(TextUtils.isEmpty(selectBean.getTag_name())){
						layoutSelect1.setVisibility(View.GONE);
					}else {
						layoutSelect1.setVisibility(View.VISIBLE);
						tvTitleSelect1.setText(selectBean.getTag_name());
						// The row's option list is taken from this bean, so a hidden row keeps its
						// previous, possibly empty, list.
						tagDataBeanList6=selectBean.getTag_data();
						// With no saved value the row shows the 请选择 placeholder instead of an
						// option.
						if(TextUtils.isEmpty(selectBean.getTag_value())){
							tvSelect1.setText("请选择");
						}else {
							tvSelect1.setText(selectBean.getTag_value());
						}
					}
				}
				if(selectBean.getTag_id().equals("CUSTOMER_TAG7")){
					if(TextUtils.isEmpty(selectBean.getTag_name())){
						layoutSelect2.setVisibility(View.GONE);
					}else {
						layoutSelect2.setVisibility(View.VISIBLE);
						tvTitleSelect2.setText(selectBean.getTag_name());
						tagDataBeanList7=selectBean.getTag_data();
						if(TextUtils.isEmpty(selectBean.getTag_value())){
							tvSelect2.setText("请选择");
						}else {
							tvSelect2.setText(selectBean.getTag_value());
						}
					}
				}
				if(selectBean.getTag_id().equals("CUSTOMER_TAG8")){
					if(TextUtils.isEmpty(selectBean.getTag_name())){
						layoutSelect3.setVisibility(View.GONE);
					}else {
						layoutSelect3.setVisibility(View.VISIBLE);
						tvTitleSelect3.setText(selectBean.getTag_name());
						tagDataBeanList8=selectBean.getTag_data();
						if(TextUtils.isEmpty(selectBean.getTag_value())){
							tvSelect3.setText("请选择");
						}else {
							tvSelect3.setText(selectBean.getTag_value());
						}
					}
				}
				if(selectBean.getTag_id().equals("CUSTOMER_TAG9")){
					if(TextUtils.isEmpty(selectBean.getTag_name())){
						layoutSelect4.setVisibility(View.GONE);
					}else {
						layoutSelect4.setVisibility(View.VISIBLE);
						tvTitleSelect4.setText(selectBean.getTag_name());
						tagDataBeanList9=selectBean.getTag_data();
						if(TextUtils.isEmpty(selectBean.getTag_value())){
							tvSelect4.setText("请选择");
						}else {
							tvSelect4.setText(selectBean.getTag_value());
						}
					}
				}
				if(selectBean.getTag_id().equals("CUSTOMER_TAG10")){
					if(TextUtils.isEmpty(selectBean.getTag_name())){
						layoutSelect5.setVisibility(View.GONE);
					}else {
						layoutSelect5.setVisibility(View.VISIBLE);
						tvTitleSelect5.setText(selectBean.getTag_name());
						tagDataBeanList10=selectBean.getTag_data();
						if(TextUtils.isEmpty(selectBean.getTag_value())){
							tvSelect5.setText("请选择");
						}else {
							tvSelect5.setText(selectBean.getTag_value());
						}
					}
				}
			}
		}
	}

	/**
	 * 108 is the location of the first set, 112 is a customer pick and 145 is the use-oil
	 * location. Results other than RESULT_OK are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 108 && resultCode == RESULT_OK) {
			// Every field is cleared and then reassigned, so no value from an earlier pick
			// survives. A key missing from the extras leaves that field null.
			jingdu = "";
			weidu = "";
			dizhi = "";
			province = "";
			city = "";
			district = "";
			town = "";

			jingdu = data.getExtras().getString("jingdu");// 经度
			weidu = data.getExtras().getString("weidu");// 纬度
			dizhi = data.getExtras().getString("dizhi");// 地址
			province = data.getExtras().getString("province");// 省
			city = data.getExtras().getString("city");// 市
			district = data.getExtras().getString("district");// 县/区
			town = data.getExtras().getString("town");// 镇/乡
			LogU.e("提交经度", jingdu);
			LogU.e("提交纬度", weidu);
			LogU.e("提交省", province);
			LogU.e("提交市", city);
			LogU.e("提交区", district);
			LogU.e("提交镇/乡", town);
			// Removes the 当前地址： label the picker puts before the address. The pattern has no regex
			// metacharacters, so it matches literally.
			String sbuf = dizhi.replaceAll("当前地址： ", "");
			tvZCDZ.setText(sbuf);
			// For a province containing 云南, the tvSWKHCLH section is hidden and data7 is reset to
			// an empty list. Any other province shows the section again.
			if (province.indexOf("云南") != -1) {
				tvSWKHCLH.setVisibility(View.GONE);
				layoutSWKHCLH.setVisibility(View.GONE);
				data7 = new ArrayList<String>();
			} else {
				tvSWKHCLH.setVisibility(View.VISIBLE);
				layoutSWKHCLH.setVisibility(View.VISIBLE);
			}

		} else if (requestCode == 112 && resultCode == RESULT_OK) {
			// Clears both fields first so that nothing from the previous customer remains.
			etKHMC.setText("");
			etKHBH.setText("");
			// The picker returns a CRMCustomerForm under the "customer" key, and its name and id
			// fill the two fields.
			CRMCustomerForm form = (CRMCustomerForm) data.getExtras().getSerializable("customer");
			etKHMC.setText(form.getCustomer_name());
			etKHBH.setText(form.getCustomer_id());
		}else if (requestCode == 145 && resultCode == RESULT_OK) {// 用油地
			jingdu1 = "";
			weidu1 = "";
			dizhi1 = "";
			province1 = "";
			city1 = "";
			district1 = "";
			town1 = "";

			jingdu1 = data.getExtras().getString("jingdu");// 经度
			weidu1 = data.getExtras().getString("weidu");// 纬度
			dizhi1 = data.getExtras().getString("dizhi");// 地址
			province1 = data.getExtras().getString("province");// 省
			city1 = data.getExtras().getString("city");// 市
			district1 = data.getExtras().getString("district");// 县/区
			town1 = data.getExtras().getString("town");// 镇/乡
			LogU.e("提交经度", jingdu1);
			LogU.e("提交纬度", weidu1);
			LogU.e("提交省", province1);
			LogU.e("提交市", city1);
			LogU.e("提交区", district1);
			LogU.e("提交镇/乡", town1);
			String sbuf = dizhi1.replaceAll("当前地址： ", "");
			textYYD.setText(sbuf);
		}
	}

	/**
	 * str must be built by oilTypeListBeanListDataToArray so positions line up with
	 * useOilAreaListBeanList.
	 */
	private void showOilList(String[] str) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this);
		builder.setTitle("选择用油所在地：市");
		builder.setItems(str, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Districts belong to a city, so choosing a city drops any earlier district text
				// and id.
				textYYDQu.setText("请选择");
				quId="";
				KeHuJianDangV2.DataBean.UseOilAreaListBean useOilArea=useOilAreaListBeanList.get(which);
				textYYDShi.setText(useOilArea.getCity_area());
				shiId=useOilArea.getCid();
				// This city's districts become the source for oilTypeListBeanListDataToArray1 and
				// showOilList1.
				childListBeanList=useOilArea.getChild_list();
			}
		});

		builder.show();
	}
	/**
	 * City labels in list order, so position i here is entry i of useOilAreaListBeanList.
	 */
	private String[] oilTypeListBeanListDataToArray() {
		int length = useOilAreaListBeanList.size();
		String[] str = new String[length];
		for (int i = 0; i < length; i++) {
			str[i] = useOilAreaListBeanList.get(i).getCity_area();
		}
		return str;
	}
	/**
	 * Lists the districts of the city last chosen in showOilList. str must come from
	 * oilTypeListBeanListDataToArray1.
	 */
	private void showOilList1(String[] str) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(ModifyQianZaiKeHuJianDangActivity.this);
		builder.setTitle("选择用油所在地：区");
		builder.setItems(str, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				KeHuJianDangV2.DataBean.UseOilAreaListBean.ChildListBean childListBean=childListBeanList.get(which);
				textYYDQu.setText(childListBean.getCity_area());
				quId=childListBean.getCid();
			}
		});

		builder.show();
	}

	/**
	 * District labels in the order of childListBeanList, matching the positions used in
	 * showOilList1.
	 */
	private String[] oilTypeListBeanListDataToArray1() {
		int length = childListBeanList.size();
		String[] str = new String[length];
		for (int i = 0; i < length; i++) {
			str[i] = childListBeanList.get(i).getCity_area();
		}
		return str;
	}
	private void requestBuy(String qx) {
	}

}
