/*
 * Holds one oil purchase order as String fields: customer, manager, branch, oil type, volume,
 * tanker, depot, price, address, distance, freight, totals, payment, invoice, referrer, remark,
 * optional coupon data and fee settings. It is built through six overloaded constructors that
 * differ in which price-mode value they keep. Each constructor stores exactly one of
 * package_price, trans_one_fare and trans_unit_fare and sets the other two to null. Only the
 * third, fourth and sixth also set coupon_id, discount_amount and discount_price. A caller picks
 * an overload by argument count and boolean positions and may then adjust fields through setters;
 * no method computes or checks a value.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * All fields are Strings, prices and volumes included, so a value such as "12.50" is kept as text
 * and any parsing, rounding or empty-string handling is left to whoever reads it.
 */
public class GouYouYP implements Serializable {

	private String customer_id;// 客户id
	private String manager_id;// 客户经理id
	private String contact_tel;// 联系电话
	private String accept_branch;// 受理支行
	private String buy_oil_type;// 购物油品种类
	private String buy_volume;// 购油量
	private String tanker_type;// 油罐车车型
	private String buy_store_id;// 选购卫星油库id
	private String oil_price;// 油品单价
	private String buy_address;// 指定购买地点
	private String guess_distance;// 预估运输距离
	/**
	 * Kept only by the second and fourth constructors, which take it in the twelfth slot; the
	 * other four store null, and no accessor in this class reads or writes it.
	 */
	private String package_price;
	/**
	 * Kept only by the fifth and sixth constructors, where it is the twelfth argument; every other
	 * constructor sets it to null, though setTrans_unit_fare can fill it later.
	 */
	private String trans_unit_fare;// 运输单价
	/**
	 * Kept only by the first and third constructors from their thirteenth argument; the other four
	 * constructors set it to null.
	 */
	private String trans_one_fare;// 总运费
	private String trans_cost;// 运输费
	private String sale_price;// 销售价格
	private String total_amount;// 总金额
	private String pay_mode;// 付款方式
	private String pay_company;// 支付单位
	private String pay_account;// 付款帐号
	private String invoice_type;// 发票类型
	private String referee_id;// 推荐人id
	private String referee_unit;// 推荐单位
	private String remark;// 备注
	/**
	 * coupon_id, discount_amount and discount_price are set only by the third, fourth and sixth
	 * constructors; after the other three they keep Java's default null.
	 */
	private String coupon_id;// 优惠券id
	private String discount_amount;// 优惠金额
	private String discount_price;// 优惠单价（活动油）
	/**
	 * This field and those below it, like the coupon fields above and package_price, have no
	 * getter or setter here, so once built their values cannot be read or changed through this
	 * class's methods.
	 */
	private String trans_cost_type;// 运输费计算方式1-按吨运费2-运输费用
	private String trans_fee_cost;// 税点
	private String trans_fee_unit_price;// 金融费用
	private String oil_ton_fare;// 装油台运费
	private String trans_company;// 运输公司

	// The unused package_price and boolean parameters only distinguish the overloads.
	public GouYouYP(String customer_id, String manager_id, String contact_tel,
			String accept_branch, String buy_oil_type, String buy_volume,
			String tanker_type, String buy_store_id, String oil_price,
			String buy_address, String guess_distance, String package_price,
			String trans_one_fare, String trans_cost, String sale_price,
			String total_amount, String pay_mode, String pay_company,
			String pay_account, String invoice_type, String referee_id,
			String referee_unit, String remark, boolean isJiaYouStation,
			String trans_cost_type, String trans_fee_cost,
			String trans_fee_unit_price, boolean useInTanker,
			String oil_ton_fare, String trans_company) {
		// First overload, 30 parameters with booleans at positions 24 and 28. It keeps
		// trans_one_fare, nulls package_price and trans_unit_fare, and leaves the coupon fields
		// null. It shares its parameter count with the second overload, so the compiler tells the
		// two apart only by where the second boolean falls.
		super();
		this.customer_id = customer_id;
		this.manager_id = manager_id;
		this.contact_tel = contact_tel;
		this.accept_branch = accept_branch;
		this.buy_oil_type = buy_oil_type;
		this.buy_volume = buy_volume;
		this.tanker_type = tanker_type;
		this.buy_store_id = buy_store_id;
		this.oil_price = oil_price;
		this.buy_address = buy_address;
		this.guess_distance = guess_distance;
		this.package_price = null;
		this.trans_unit_fare = null;
		this.trans_one_fare = trans_one_fare;
		this.trans_cost = trans_cost;
		this.sale_price = sale_price;
		this.total_amount = total_amount;
		this.pay_mode = pay_mode;
		this.pay_company = pay_company;
		this.pay_account = pay_account;
		this.invoice_type = invoice_type;
		this.referee_id = referee_id;
		this.referee_unit = referee_unit;
		this.remark = remark;
		this.trans_cost_type = trans_cost_type;
		this.trans_fee_cost = trans_fee_cost;
		this.trans_fee_unit_price = trans_fee_unit_price;
		this.oil_ton_fare = oil_ton_fare;
		this.trans_company = trans_company;
	}

	/**
	 * Second overload, also 30 parameters but with booleans at 24 and 25; it keeps package_price
	 * and clears both fare fields, with no coupon data. Example: passing true, false in slots 24
	 * and 25 and a String in slot 28 selects this one, while a String at 25 and a boolean at 28
	 * selects the first.
	 */
	public GouYouYP(String customer_id, String manager_id, String contact_tel,
			String accept_branch, String buy_oil_type, String buy_volume,
			String tanker_type, String buy_store_id, String oil_price,
			String buy_address, String guess_distance, String package_price,
			String trans_unit_fare, String trans_cost, String sale_price,
			String total_amount, String pay_mode, String pay_company,
			String pay_account, String invoice_type, String referee_id,
			String referee_unit, String remark, boolean isJiaYouStation,
			boolean useInTanker, String trans_cost_type,
			String trans_fee_cost, String trans_fee_unit_price,
			String oil_ton_fare, String trans_company) {
		super();
		this.customer_id = customer_id;
		this.manager_id = manager_id;
		this.contact_tel = contact_tel;
		this.accept_branch = accept_branch;
		this.buy_oil_type = buy_oil_type;
		this.buy_volume = buy_volume;
		this.tanker_type = tanker_type;
		this.buy_store_id = buy_store_id;
		this.oil_price = oil_price;
		this.buy_address = buy_address;
		this.guess_distance = guess_distance;
		this.package_price = package_price;
		// Both fare fields end up null here, so after this overload getTrans_unit_fare and
		// getTrans_one_fare return null until a setter fills them.
		this.trans_unit_fare = null;
		this.trans_one_fare = null;
		this.trans_cost = trans_cost;
		this.sale_price = sale_price;
		this.total_amount = total_amount;
		this.pay_mode = pay_mode;
		this.pay_company = pay_company;
		this.pay_account = pay_account;
		this.invoice_type = invoice_type;
		this.referee_id = referee_id;
		this.referee_unit = referee_unit;
		this.remark = remark;
		this.trans_cost_type = trans_cost_type;
		this.trans_fee_cost = trans_fee_cost;
		this.trans_fee_unit_price = trans_fee_unit_price;
		this.oil_ton_fare = oil_ton_fare;
		this.trans_company = trans_company;
	}

	/**
	 * Third overload, 34 parameters with booleans at 24, 28 and 32. It takes the first overload's
	 * data plus coupon_id, discount_amount and discount_price in slots 25 to 27, keeps
	 * trans_one_fare and nulls package_price and trans_unit_fare.
	 */
	public GouYouYP(String customer_id, String manager_id, String contact_tel,
			String accept_branch, String buy_oil_type, String buy_volume,
			String tanker_type, String buy_store_id, String oil_price,
			String buy_address, String guess_distance, String package_price,
			String trans_one_fare, String trans_cost, String sale_price,
			String total_amount, String pay_mode, String pay_company,
			String pay_account, String invoice_type, String referee_id,
			String referee_unit, String remark, boolean isJiaYouStation,
			String coupon_id, String discount_amount, String discount_price,
			boolean useInHuoCheDi, String trans_cost_type,
			String trans_fee_cost, String trans_fee_unit_price,
			boolean useInTanker, String oil_ton_fare, String trans_company) {
		super();
		this.customer_id = customer_id;
		this.manager_id = manager_id;
		this.contact_tel = contact_tel;
		this.accept_branch = accept_branch;
		this.buy_oil_type = buy_oil_type;
		this.buy_volume = buy_volume;
		this.tanker_type = tanker_type;
		this.buy_store_id = buy_store_id;
		this.oil_price = oil_price;
		this.buy_address = buy_address;
		this.guess_distance = guess_distance;
		this.package_price = null;
		this.trans_unit_fare = null;
		this.trans_one_fare = trans_one_fare;
		this.trans_cost = trans_cost;
		this.sale_price = sale_price;
		this.total_amount = total_amount;
		this.pay_mode = pay_mode;
		this.pay_company = pay_company;
		this.pay_account = pay_account;
		this.invoice_type = invoice_type;
		this.referee_id = referee_id;
		this.referee_unit = referee_unit;
		this.remark = remark;
		// Coupon values are stored as passed, null included, and nothing here checks that
		// discount_amount or discount_price agree with coupon_id.
		this.coupon_id = coupon_id;
		this.discount_amount = discount_amount;
		this.discount_price = discount_price;
		this.trans_cost_type = trans_cost_type;
		this.trans_fee_cost = trans_fee_cost;
		this.trans_fee_unit_price = trans_fee_unit_price;
		this.oil_ton_fare = oil_ton_fare;
		this.trans_company = trans_company;
	}

	/**
	 * Fourth overload, 35 parameters with booleans at 24, 25, 29 and 30. It takes the second
	 * overload's data plus coupon fields in slots 26 to 28, keeps package_price and nulls both
	 * fare fields.
	 */
	public GouYouYP(String customer_id, String manager_id, String contact_tel,
			String accept_branch, String buy_oil_type, String buy_volume,
			String tanker_type, String buy_store_id, String oil_price,
			String buy_address, String guess_distance, String package_price,
			String trans_unit_fare, String trans_cost, String sale_price,
			String total_amount, String pay_mode, String pay_company,
			String pay_account, String invoice_type, String referee_id,
			String referee_unit, String remark, boolean isJiaYouStation,
			boolean isPackage, String coupon_id, String discount_amount,
			String discount_price, boolean useInHuoCheDi, boolean useInTanker,
			String trans_cost_type, String trans_fee_cost,
			String trans_fee_unit_price, String oil_ton_fare,
			String trans_company) {
		super();
		this.customer_id = customer_id;
		this.manager_id = manager_id;
		this.contact_tel = contact_tel;
		this.accept_branch = accept_branch;
		this.buy_oil_type = buy_oil_type;
		this.buy_volume = buy_volume;
		this.tanker_type = tanker_type;
		this.buy_store_id = buy_store_id;
		this.oil_price = oil_price;
		this.buy_address = buy_address;
		this.guess_distance = guess_distance;
		this.package_price = package_price;
		this.trans_unit_fare = null;
		this.trans_one_fare = null;
		this.trans_cost = trans_cost;
		this.sale_price = sale_price;
		this.total_amount = total_amount;
		this.pay_mode = pay_mode;
		this.pay_company = pay_company;
		this.pay_account = pay_account;
		this.invoice_type = invoice_type;
		this.referee_id = referee_id;
		this.referee_unit = referee_unit;
		this.remark = remark;
		this.coupon_id = coupon_id;
		this.discount_amount = discount_amount;
		this.discount_price = discount_price;
		this.trans_cost_type = trans_cost_type;
		this.trans_fee_cost = trans_fee_cost;
		this.trans_fee_unit_price = trans_fee_unit_price;
		this.oil_ton_fare = oil_ton_fare;
		this.trans_company = trans_company;
	}

	/**
	 * Fifth overload, 29 parameters with one boolean at 27 and no package_price slot, so slot 12
	 * is trans_unit_fare, which is kept while trans_one_fare is nulled. Because slot 12 holds
	 * package_price in the first four overloads, moving a call between overloads changes what that
	 * String means without any compile error.
	 */
	public GouYouYP(String customer_id, String manager_id, String contact_tel,
			String accept_branch, String buy_oil_type, String buy_volume,
			String tanker_type, String buy_store_id, String oil_price,
			String buy_address, String guess_distance, String trans_unit_fare,
			String trans_one_fare, String trans_cost, String sale_price,
			String total_amount, String pay_mode, String pay_company,
			String pay_account, String invoice_type, String referee_id,
			String referee_unit, String remark, String trans_cost_type,
			String trans_fee_cost, String trans_fee_unit_price,
			boolean useInTanker, String oil_ton_fare, String trans_company) {
		super();
		this.customer_id = customer_id;
		this.manager_id = manager_id;
		this.contact_tel = contact_tel;
		this.accept_branch = accept_branch;
		this.buy_oil_type = buy_oil_type;
		this.buy_volume = buy_volume;
		this.tanker_type = tanker_type;
		this.buy_store_id = buy_store_id;
		this.oil_price = oil_price;
		this.buy_address = buy_address;
		this.guess_distance = guess_distance;
		this.package_price = null;
		this.trans_one_fare = null;
		this.trans_unit_fare = trans_unit_fare;
		this.trans_cost = trans_cost;
		this.sale_price = sale_price;
		this.total_amount = total_amount;
		this.pay_mode = pay_mode;
		this.pay_company = pay_company;
		this.pay_account = pay_account;
		this.invoice_type = invoice_type;
		this.referee_id = referee_id;
		this.referee_unit = referee_unit;
		this.remark = remark;
		this.trans_cost_type = trans_cost_type;
		this.trans_fee_cost = trans_fee_cost;
		this.trans_fee_unit_price = trans_fee_unit_price;
		this.oil_ton_fare = oil_ton_fare;
		this.trans_company = trans_company;
	}

	/**
	 * Sixth overload, 32 parameters with one boolean at 30. It takes the fifth overload's data
	 * plus coupon fields in slots 24 to 26, keeps trans_unit_fare and nulls package_price and
	 * trans_one_fare.
	 */
	public GouYouYP(String customer_id, String manager_id, String contact_tel,
			String accept_branch, String buy_oil_type, String buy_volume,
			String tanker_type, String buy_store_id, String oil_price,
			String buy_address, String guess_distance, String trans_unit_fare,
			String trans_one_fare, String trans_cost, String sale_price,
			String total_amount, String pay_mode, String pay_company,
			String pay_account, String invoice_type, String referee_id,
			String referee_unit, String remark, String coupon_id,
			String discount_amount, String discount_price,
			String trans_cost_type, String trans_fee_cost,
			String trans_fee_unit_price, boolean useInTanker,
			String oil_ton_fare, String trans_company) {
		super();
		this.customer_id = customer_id;
		this.manager_id = manager_id;
		this.contact_tel = contact_tel;
		this.accept_branch = accept_branch;
		this.buy_oil_type = buy_oil_type;
		this.buy_volume = buy_volume;
		this.tanker_type = tanker_type;
		this.buy_store_id = buy_store_id;
		this.oil_price = oil_price;
		this.buy_address = buy_address;
		this.guess_distance = guess_distance;
		this.package_price = null;
		this.trans_one_fare = null;
		this.trans_unit_fare = trans_unit_fare;
		this.trans_cost = trans_cost;
		this.sale_price = sale_price;
		this.total_amount = total_amount;
		this.pay_mode = pay_mode;
		this.pay_company = pay_company;
		this.pay_account = pay_account;
		this.invoice_type = invoice_type;
		this.referee_id = referee_id;
		this.referee_unit = referee_unit;
		this.remark = remark;
		this.coupon_id = coupon_id;
		this.discount_amount = discount_amount;
		this.discount_price = discount_price;
		this.trans_cost_type = trans_cost_type;
		this.trans_fee_cost = trans_fee_cost;
		this.trans_fee_unit_price = trans_fee_unit_price;
		this.oil_ton_fare = oil_ton_fare;
		this.trans_company = trans_company;
	}

	/**
	 * The accessors below cover customer_id through remark in field order and only store or return
	 * the reference, with no null, empty or format check.
	 */
	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getManager_id() {
		return manager_id;
	}

	public void setManager_id(String manager_id) {
		this.manager_id = manager_id;
	}

	public String getContact_tel() {
		return contact_tel;
	}

	public void setContact_tel(String contact_tel) {
		this.contact_tel = contact_tel;
	}

	public String getAccept_branch() {
		return accept_branch;
	}

	public void setAccept_branch(String accept_branch) {
		this.accept_branch = accept_branch;
	}

	public String getBuy_oil_type() {
		return buy_oil_type;
	}

	public void setBuy_oil_type(String buy_oil_type) {
		this.buy_oil_type = buy_oil_type;
	}

	public String getBuy_volume() {
		return buy_volume;
	}

	public void setBuy_volume(String buy_volume) {
		this.buy_volume = buy_volume;
	}

	public String getTanker_type() {
		return tanker_type;
	}

	public void setTanker_type(String tanker_type) {
		this.tanker_type = tanker_type;
	}

	public String getBuy_store_id() {
		return buy_store_id;
	}

	public void setBuy_store_id(String buy_store_id) {
		this.buy_store_id = buy_store_id;
	}

	public String getOil_price() {
		return oil_price;
	}

	public void setOil_price(String oil_price) {
		this.oil_price = oil_price;
	}

	public String getBuy_address() {
		return buy_address;
	}

	public void setBuy_address(String buy_address) {
		this.buy_address = buy_address;
	}

	public String getGuess_distance() {
		return guess_distance;
	}

	public void setGuess_distance(String guess_distance) {
		this.guess_distance = guess_distance;
	}

	/**
	 * Returns null after every overload except the fifth and sixth, unless setTrans_unit_fare was
	 * called.
	 */
	public String getTrans_unit_fare() {
		return trans_unit_fare;
	}

	/**
	 * Setting a fare does not clear package_price or the other fare, so after setter calls more
	 * than one price-mode field can be non-null, unlike right after construction.
	 */
	public void setTrans_unit_fare(String trans_unit_fare) {
		this.trans_unit_fare = trans_unit_fare;
	}

	/**
	 * Returns null after every overload except the first and third, unless setTrans_one_fare was
	 * called.
	 */
	public String getTrans_one_fare() {
		return trans_one_fare;
	}

	public void setTrans_one_fare(String trans_one_fare) {
		this.trans_one_fare = trans_one_fare;
	}

	public String getTrans_cost() {
		return trans_cost;
	}

	public void setTrans_cost(String trans_cost) {
		this.trans_cost = trans_cost;
	}

	public String getSale_price() {
		return sale_price;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	/**
	 * Stored independently of sale_price, trans_cost and discount_amount, and nothing here
	 * recomputes it when those fields change.
	 */
	public String getTotal_amount() {
		return total_amount;
	}

	public void setTotal_amount(String total_amount) {
		this.total_amount = total_amount;
	}

	public String getPay_mode() {
		return pay_mode;
	}

	public void setPay_mode(String pay_mode) {
		this.pay_mode = pay_mode;
	}

	public String getPay_company() {
		return pay_company;
	}

	public void setPay_company(String pay_company) {
		this.pay_company = pay_company;
	}

	public String getPay_account() {
		return pay_account;
	}

	public void setPay_account(String pay_account) {
		this.pay_account = pay_account;
	}

	public String getInvoice_type() {
		return invoice_type;
	}

	public void setInvoice_type(String invoice_type) {
		this.invoice_type = invoice_type;
	}

	public String getReferee_id() {
		return referee_id;
	}

	public void setReferee_id(String referee_id) {
		this.referee_id = referee_id;
	}

	public String getReferee_unit() {
		return referee_unit;
	}

	public void setReferee_unit(String referee_unit) {
		this.referee_unit = referee_unit;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
