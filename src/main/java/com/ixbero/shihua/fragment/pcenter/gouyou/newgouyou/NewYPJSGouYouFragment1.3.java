package com.ixbero.shihua.fragment.pcenter.gouyou.newgouyou;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.umeng.analytics.MobclickAgent;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.OneKeyTiYouActivity;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.DataBaseBean;
import com.ixbero.shihua.bean.GouYouEvent;
import com.ixbero.shihua.bean.NewGouYouYP;
import com.ixbero.shihua.bean.NewKeYongYouHuiQuan;
import com.ixbero.shihua.bean.NotSettleOrder;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.CustomAlertDialog;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.NumUtil;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.Validation;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 新的加油购油子表
 */
@ContentView(R.layout.fragment_new_ypjs_gouyou1)
public class NewYPJSGouYouFragment1 extends BaseFragment {

	@ViewInject(R.id.ac_ypjs_kehu)
	private TextView textKeHu;
	//配送地址
	@ViewInject(R.id.ac_ypjs_address)
	private TextView textPSDZ;


	@ViewInject(R.id.ac_ypjs_youpin)
	private TextView textYP;


	@ViewInject(R.id.ac_ypjs_goumai_num)
	private EditText editGMSL;

	//油品单价
	@ViewInject(R.id.ac_ypjs_jiage)
	private EditText editYPDJ;

	@ViewInject(R.id.ac_ypjs_kehu_manager)
	private TextView textKeHuJL;//客户经理

	@ViewInject(R.id.ac_ypjs_phone_num)
	private TextView textPhoneNum;//联系电话

	@ViewInject(R.id.ac_ypjs_jigou)
	private TextView textJG;//受理单位


	//私有字段
	private String jg;
	private String yp;
	private String ypdj;
	private String kehu;
	private String psdz;
	private String xsdj;
	private String juLi;
	private String yunfei;
	private String bz;
	private String gmsl;
	private String khjlId;
	private String fapiaoType;
	private String fpType;
	private String dyyf1;
	private String phoneNum;
	private String youPinId;
	private String belongUnit;
	private String countMoney;
	private String payItd;
	private String payType;
	private String payType1;
	private String payZh;
	private String tjr;
	private String tjrLtd;
	private String unit_code;
	private NewKeYongYouHuiQuan keYongYouHuiQuanYHQ;

	private String trans_cost_type;//运费方式
	private String trans_fee_cost;//总运费
	private String trans_fee_unit_price;//运费单价
	private String jgid;
	private String kehuJl;
	/**
	 * Freight rate kept as a float and turned into text only when the order is built.
	 */
	private float yunfeidanjia;
	private String yunfeidj;

	/**
	 * Empty until chosen. request() refuses to submit while the warehouse or carrier id is still
	 * empty.
	 */
	private String youKuId = "";
	private String chengYunSId = "";
	private String chexingType = "";

	@ViewInject(R.id.ac_ypjs_yunfei_danjia)
	private TextView textYunFeiDJ;

	@ViewInject(R.id.ac_ypjs_juli)
	private TextView textJuLi;



	@ViewInject(R.id.ac_ypjs_yunfei_dyyf)
	private TextView textDYYF;

	@ViewInject(R.id.ac_ypjs_xiaoshou_jiage)
	private TextView textXSDJ;


	@ViewInject(R.id.ac_ypjs_count_money)
	private TextView textCountMoney;//总金额

	@ViewInject(R.id.ac_ypjs_yunfei)
	private TextView textYunFei;//运费

	@ViewInject(R.id.ac_ypjs_pay_type)
	private TextView textPayType;//付款方式

	@ViewInject(R.id.ac_ypjs_pay_ltd)
	private EditText textPayLTD;//付款单位

	@ViewInject(R.id.ac_ypjs_pay_zh)
	private EditText textPayZH;//付款账号


	@ViewInject(R.id.ac_ypjs_fapiao_type)
	private TextView textFPType;


	//推荐人ID
	private String tuijianrenId;
	@ViewInject(R.id.ac_ypjs_tuijianren)
	private EditText textTJR;

	@ViewInject(R.id.ac_ypjs_tuijianren_ltd)
	private TextView textTJRLTD;

	@ViewInject(R.id.ac_ypjs_beizhu)
	private TextView textBZ;


	/**
	 * 客户id
	 */
	private String keHuId;


	private boolean isClear;
	/**
	 * 选择的优惠券通过add相加的值
	 */
	private String tempyoufenzi = "0";
	private String total_youfenzi = "";

	private String score_discount_amount = "";

	private String score_discount_price = "";


	private String youpinDanJia2 = "";

	/**
	 * 使用的优惠券ID
	 */
	private String youhuiquanId = "";
	private String total_amount = "0";
	private String amount = "0";


	/**
	 * 使用的运费类型优惠券id
	 */
	private String yunfeiquanId="";
	private String yunfeiquanTotalAmount="0";
	private String yunfeuquanAmount="0";

	private String dunyouYF="";

	/**
	 * "0" marks no selection and is turned into "" before submission.
	 */
	private String promotionId="0";

	private String lowestPriceId="0";

	private String transcost_orderid = "";

	/**
	 * A notice dialog whose confirm handler does nothing beyond the dialog's own handling.
	 */
	private void showDialog1(String title, String tipMsg) {
		new CustomAlertDialog(getActivity()).builder().setCancelable(true).setTitle(title)
				.setMsg(tipMsg)
				.setOkButton("知道了", "1",0,"","",new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				}).show();
	}

	/**
	 * Folds the pending coupon-value sum into the displayed unit price and clears the sum.
	 */
	private void initYouFenZi(){
		String danJia = editYPDJ.getText().toString().trim();
		if (TextUtils.isEmpty(danJia)){
			danJia = "0";
		}
		//返回计算后的金额
		youpinDanJia2 =  new BigDecimal(danJia).add(new BigDecimal(tempyoufenzi)).toString();
		double amount1 = new Double(youpinDanJia2);

		// Resets the accumulator right after it is applied, so a second call without new additions
		// leaves the price unchanged instead of adding the same amount again.
		tempyoufenzi = "0";
		isClear=false;
		setDJ(FloatUtil.subZeroAndDot(amount1+""));
	}

	/**
	 * Reads every form field and validates it in screen order, then starts either the repayment
	 * notice or the unsettled-order check.
	 */
	private void request() {
		kehu = textKeHu.getText().toString().trim();
		// Unchosen selections are detected by comparing against the placeholder text, so changing
		// a prompt string in the layout also requires changing it here. Each failed check shows a
		// toast and returns before any network call.
		if (kehu.equals("请选择客户名称")) {
			ToastUtils.show(getActivity(), "请选择客户名称");
			return;
		}
		psdz = textPSDZ.getText().toString().trim();
		if (TextUtils.isEmpty(psdz)) {
			ToastUtils.show(getActivity(), "请选择配送地址");
			return;
		}
		// The warehouse and carrier ids default to "", so an empty value means nothing was picked.
		if (TextUtils.isEmpty(youKuId)) {
			ToastUtils.show(getActivity(), "请选择采购油库");
			return;
		}
		if (TextUtils.isEmpty(chengYunSId)) {
			ToastUtils.show(getActivity(), "请选择承运商");
			return;
		}
		yp = textYP.getText().toString().trim();
		if (yp.equals("请选择油品")) {
			ToastUtils.show(getActivity(), "请选择油品");
			return;
		}
		gmsl = editGMSL.getText().toString().trim();
		if (TextUtils.isEmpty(gmsl)) {
			ToastUtils.show(getActivity(), "购买数量不能为空");
			return;
		}
		ypdj = editYPDJ.getText().toString().trim();
		if (TextUtils.isEmpty(ypdj)) {
			ToastUtils.show(getActivity(), "油品单价不能为空");
			return;
		}
		// A stored "0" means no promotion or lowest-price entry was chosen, and the request sends
		// "" instead. This rewrite runs before the later checks, so the fields stay "" even if
		// validation stops further down.
		if ("0".equals(promotionId)) {
			promotionId = "";
		}
		if ("0".equals(lowestPriceId)) {
			lowestPriceId = "";
		}
		kehuJl = textKeHuJL.getText().toString().trim();
		if (kehuJl.equals("请选择客户经理")) {
			ToastUtils.show(getActivity(), "请选择客户经理");
			return;
		}
		phoneNum = textPhoneNum.getText().toString().trim();
		// The contact number passes if it is either a mobile number or a landline number.
		if (!Validation.isMobile(phoneNum) && !Validation.isPhone(phoneNum)) {
			ToastUtils.show(getActivity(), "联系电话格式不正确");
			return;
		}
		jg = textJG.getText().toString().trim();
		if (TextUtils.isEmpty(jg)) {
			ToastUtils.show(getActivity(), "受理单位不能为空");
			return;
		}
		juLi = textJuLi.getText().toString().trim();
		if (TextUtils.isEmpty(juLi)) {
			ToastUtils.show(getActivity(), "预估距离必须大于0km");
			return;
		}
		yunfeidj = textYunFeiDJ.getText().toString().trim();
		if (TextUtils.isEmpty(yunfeidj)) {
			ToastUtils.show(getActivity(), "运费单价必须大于0");
			return;
		}
		yunfei = textYunFei.getText().toString().trim();
		if (TextUtils.isEmpty(yunfei)) {
			ToastUtils.show(getActivity(), "运费不能为空");
			return;
		}
		xsdj = textXSDJ.getText().toString().trim();
		if (TextUtils.isEmpty(xsdj)) {
			ToastUtils.show(getActivity(), "销售单价不能为空");
			return;
		}
		countMoney = textCountMoney.getText().toString().trim();
		if (TextUtils.isEmpty(countMoney)) {
			ToastUtils.show(getActivity(), "总金额不能为空");
			return;
		}
		dyyf1 = textDYYF.getText().toString().trim();
		if (TextUtils.isEmpty(dyyf1)) {
			ToastUtils.show(getActivity(), "吨油运费不能为空");
			return;
		}
		payType1 = textPayType.getText().toString().trim();
		if (payType1.equals("请选择付款方式")) {
			ToastUtils.show(getActivity(), "请选择付款方式");
			return;
		}
		// Payer unit and account are optional and are sent as "" when left blank.
		payItd = textPayLTD.getText().toString().trim();
		if (TextUtils.isEmpty(payItd)) {
			payItd = "";
		} else {
			payItd = textPayLTD.getText().toString().trim();
		}
		payZh = textPayZH.getText().toString().trim();
		if (TextUtils.isEmpty(payZh)) {
			payZh = "";
		} else {
			payZh = textPayZH.getText().toString().trim();
		}
		fpType = textFPType.getText().toString().trim();
		if (fpType.equals("请选择发票类型")) {
			ToastUtils.show(getActivity(), "请选择发票类型");
			return;
		}
		tjr = textTJR.getText().toString().trim();
		tjrLtd = textTJRLTD.getText().toString().trim();
		bz = textBZ.getText().toString().trim();
		//付款方式100时先弹出还款解冻提示
		if (payType.equals("100")) {
			showIDCard1("惠购油提示：每笔油易贷订单油品一天只能还款解冻一次，如需一天还款解冻多次，您可以分批小单购买。",
					"", "", "", "", "", "");
		} else {
			getNotSettleOrder("0");
		}
	}

	/**
	 * Asks the server how many unsettled orders the customer has under unit_code before placing a
	 * new one.
	 */
	private void getNotSettleOrder(final String is_forced_order) {
		HashMap<String,Object> map = new HashMap<>();
		map.put("unit_code",unit_code);
		map.put("customer_id",keHuId);
		okHttpHelper.post( Contants.API.getNotSettleOrder,map,new SpotsCallback<DataBaseBean<NotSettleOrder>>(getContext()) {
			@Override
			public void onSuccess(String responseBody, DataBaseBean<NotSettleOrder> notSettleOrderDataBaseBean) throws IOException {
				super.onSuccess(responseBody, notSettleOrderDataBaseBean);

				// With no unsettled orders the purchase is sent at once. Otherwise the user must
				// confirm in the dialog. Only the confirm button continues with the same
				// is_forced_order; the other button just dismisses, and nothing is submitted.
				if (notSettleOrderDataBaseBean.getData().getNot_settle_order_count() == 0){
					requestBuy(is_forced_order);
				}else{
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					View view = LayoutInflater.from(getActivity()).inflate(R.layout.not_pay_dialog, null);
					builder.setView(view);
					final AlertDialog dialog = builder.show();
					TextView textView = (TextView) view.findViewById(R.id.textview);
					Button send_card = (Button) view.findViewById(R.id.fg_shenpi_not_ok);
					Button  btn_card_ok = (Button) view.findViewById(R.id.item_btn_code);

					btn_card_ok.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							requestBuy(is_forced_order);
						}
					});

					send_card.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();

						}
					});
					dialog.show();
				}
			}
		});
	}

	/**
	 * Builds the order payload and posts it. On success it opens the pickup screen, and on failure
	 * it shows the server message.
	 */
	private void requestBuy(String is_forced_order) {

		HashMap<String,Object> map=new HashMap<String,Object>();
		// Purchase orders always send buy_order_type 1.
		map.put("buy_order_type",1);//购油参数固定为1


		String countMoney1=NumUtil.etostr(textCountMoney.getText().toString().trim());
		String yunfei1=textYunFei.getText().toString().trim();

		String lowestPriceId1 = changeLowestPriceId(lowestPriceId);

		// Without a selected coupon, toJson is used. With one, toJson1 also carries youhuiquanId,
		// total_amount and amount. Freight-coupon and score fields go out in both cases.
		if(keYongYouHuiQuanYHQ==null) {
			map.put("data",
					toJson(keHuId, khjlId, phoneNum, jgid, youPinId,
							gmsl, chexingType, youKuId, ypdj, psdz, juLi,
                            yunfeidanjia + "", yunfeidanjia + "",
                            yunfeidanjia + "", yunfei1, xsdj, countMoney1, payType,
							payItd, payZh, fapiaoType, tuijianrenId,tjrLtd, bz,
							yunfeiquanId,yunfeiquanTotalAmount,yunfeuquanAmount,total_youfenzi,
							score_discount_amount,score_discount_price
							,promotionId,is_forced_order,transcost_orderid,lowestPriceId1));
		}else{
			map.put("data",
					toJson1(keHuId, khjlId, phoneNum, jgid,
							youPinId, gmsl, chexingType, youKuId, ypdj, psdz,
                            juLi, yunfeidanjia+"",yunfeidanjia+"",yunfeidanjia+"", yunfei1, xsdj,
							countMoney1, payType, payItd, payZh, fapiaoType,
							tuijianrenId,tjrLtd, bz,
							youhuiquanId,total_amount,amount,
							yunfeiquanId,yunfeiquanTotalAmount,yunfeuquanAmount,
							total_youfenzi,score_discount_amount,score_discount_price
			                ,promotionId,is_forced_order,transcost_orderid,lowestPriceId1));
		}

		okHttpHelper.post( Contants.API.BUYV4, map, new SpotsCallback<BaseBean<Object>>(getActivity()) {

			@Override
			public void onSuccess(String responseBody, BaseBean<Object> rechargePreOrderBean) throws IOException {
				LogU.e("打印接口调用code ==== ",""+rechargePreOrderBean.getStatus().getCode());
				// The status code is compared as a string. Only "200" counts as an order placed,
				// and it is the only path that leaves this screen.
				if (rechargePreOrderBean.getStatus().getCode().equals("200")) {
					MobclickAgent.onEventObject(getActivity(), "buyoil2", null);

					ToastUtils.show(getActivity(),rechargePreOrderBean.getStatus().getMessage());

					String orderid = rechargePreOrderBean.getStatus().getOrder_id();
					String waittime = rechargePreOrderBean.getStatus().getWait_time();
					String remark = rechargePreOrderBean.getStatus().getRemark();
					String expect_gain_score = rechargePreOrderBean.getStatus().getExpect_gain_score();
					String is_first_order = rechargePreOrderBean.getStatus().getIs_first_order();
					String lowestPriceCount = rechargePreOrderBean.getStatus().getLowest_price_count();
					String lowestPriceValidDays = rechargePreOrderBean.getStatus().getLowest_price_validdays();
					String customer_level_name = rechargePreOrderBean.getStatus().getCustomer_level_name();
					String storageInfo = rechargePreOrderBean.getStatus().getStorage_info();

					// Everything the next screen needs comes from the response status, plus the
					// customer and unit already held here. is_gouyou_type is fixed at "1".
					Intent intent = new Intent(getActivity(),OneKeyTiYouActivity.class);
					intent.putExtra("customer_id", keHuId);
					intent.putExtra("c_belong_unit", belongUnit);
					intent.putExtra("order_id", orderid);
					intent.putExtra("wait_time", waittime);
					intent.putExtra("is_gouyou_type", "1");
					intent.putExtra("remark", remark);
					intent.putExtra("expect_gain_score", expect_gain_score);
					intent.putExtra("is_first_order",is_first_order);
					intent.putExtra("lowest_price_count",lowestPriceCount);
					intent.putExtra("lowest_price_validdays",lowestPriceValidDays);
					intent.putExtra("customer_level_name",customer_level_name);
					intent.putExtra("storage_info",storageInfo);
					startActivity(intent);

					// The event is posted and the host activity is finished only after the next
					// screen has been started, so the purchase flow does not return to this form.
					EventBus.getDefault().post(new GouYouEvent());
					getActivity().finish();

				} else if (rechargePreOrderBean.getStatus().getCode().equals("6241")) {
					showIDCard("" + rechargePreOrderBean.getStatus().getMessage());
				} else {
					ToastUtils.show( getActivity(),rechargePreOrderBean.getStatus().getMessage());
				}
			}

			@Override
			public void onError(String responseBody, int code) {

				// The '|' to line-break conversion feeds only the 6241 dialog. The other branches
				// show the raw body.
				String message = TextUtils.isEmpty(responseBody) ? "" : responseBody.replace("|","\n");

				if (code == 6241){
					showIDCard("" + message);
				} else if (code == 200){
					ToastUtils.show(getActivity(),""+responseBody);
				} else {
					ToastUtils.show( getActivity(),""+responseBody);
				}
			}

			@Override
			public void onJsonError(Response response, int errorCode,
									Exception e) {
				super.onJsonError(response, errorCode, e);
			}

			@Override
			public void onFailure(Call call, Exception e) {
				super.onFailure(call, e);
			}
		});
	}

	private String toJson(String kehuId, String khjlId, String phoneNum,
			String jgid, String youPinId, String gmsl, String chexingType,
                          String youKuId, String ypdj, String psdz, String juLi, String yunfeiDanjia1,
                          String yunfeiDanjia2, String yunfeiDanjia3, String yunfei,
                          String xsdj, String countMoney, String payType,
                          String payItd, String payZh,String fapiaoType,
                          String tuijianrenId,String tjrLtd, String bz,
                          String yunfeiquanId, String yunfeiquanTotalAmount, String yunfeuquanAmount,
                          String total_youfenzi,String score_discount_amount,String score_discount_price,String promotionId
			,String is_forced_order,String transcost_orderid, String lowest_price_id) {

		// Chooses the NewGouYouYP constructor by trans_cost_type. The three overloads differ in
		// where the boolean flags sit, so the branches are not interchangeable. Any value other
		// than "1", "2" or "3" falls through and sends an empty "data" string.
		if (trans_cost_type.equals("1")) {

			NewGouYouYP entity = new NewGouYouYP(kehuId, khjlId, phoneNum,
					jgid, youPinId, gmsl, chexingType, youKuId, ypdj, psdz,juLi, yunfeiDanjia2,
                    yunfeiDanjia3, yunfei, xsdj,countMoney,payType, payItd, payZh,fapiaoType,
                    tuijianrenId,tjrLtd,
                    bz, trans_cost_type, trans_fee_cost, trans_fee_unit_price,false
					,dyyf1
					,chengYunSId
					,yunfeiquanId, yunfeiquanTotalAmount, yunfeuquanAmount,
					 total_youfenzi, score_discount_amount,score_discount_price,dunyouYF,promotionId,is_forced_order,transcost_orderid,lowest_price_id);
            return JSONUtil.toJSON(entity);
		}else if (trans_cost_type.equals("2")) {

			NewGouYouYP entity = new NewGouYouYP(kehuId, khjlId, phoneNum,
					jgid, youPinId, gmsl, chexingType, youKuId, ypdj, psdz,juLi,yunfeiDanjia2,
                    yunfeiDanjia3,yunfei, xsdj,countMoney,
					payType, payItd, payZh,fapiaoType
					, tuijianrenId, tjrLtd,
					bz, false, trans_cost_type, trans_fee_cost, trans_fee_unit_price, false
			,dyyf1
			,chengYunSId
			,yunfeiquanId, yunfeiquanTotalAmount, yunfeuquanAmount,
			 total_youfenzi, score_discount_amount,score_discount_price,dunyouYF,promotionId,is_forced_order,transcost_orderid,lowest_price_id);
            return JSONUtil.toJSON(entity);
		}else if (trans_cost_type.equals("3")) {
			// Only this branch passes yunfeiDanjia1, while the other two pass yunfeiDanjia2.
			// requestBuy fills all three rate arguments from the same yunfeidanjia, so the sent
			// value is the same today.
			NewGouYouYP entity = new NewGouYouYP(kehuId, khjlId, phoneNum,
					jgid, youPinId, gmsl, chexingType, youKuId, ypdj, psdz,juLi,yunfeiDanjia1,
                    yunfeiDanjia3,yunfei, xsdj,countMoney,
					payType, payItd, payZh,fapiaoType, tuijianrenId,tjrLtd,
					bz, false, true, trans_cost_type, trans_fee_cost, trans_fee_unit_price
			,dyyf1
			,chengYunSId
			,yunfeiquanId, yunfeiquanTotalAmount, yunfeuquanAmount,
			 total_youfenzi, score_discount_amount,score_discount_price,dunyouYF,promotionId,is_forced_order,transcost_orderid,lowest_price_id);
            return JSONUtil.toJSON(entity);
		}
		return "";
	}
}
