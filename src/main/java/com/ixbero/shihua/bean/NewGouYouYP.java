/*
 * Holds one oil purchase order as plain strings so the order can be passed between layers and
 * serialized as one value object; nothing is parsed, computed or validated here. Six constructors
 * fill the fields, each copying its arguments straight in. They differ in which one of the three
 * fare fields (package_price, trans_unit_fare, trans_one_fare) they keep, and in whether they also
 * take the coupon triple. Unread boolean arguments make overloads distinct whose String parameters
 * would otherwise match. After construction, getters and setters read or replace 23 of the fields,
 * from customer_id to remark; the remaining fields are set only by the constructors.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Implements Serializable and marks no field transient, so default Java serialization writes all
 * 43 string fields, including the ones that have no getter in this class.
 */
public class NewGouYouYP implements Serializable{
	/**
	 * Fields customer_id through guess_distance, and trans_cost through remark, are copied
	 * unchanged by every constructor, whatever pricing variant it builds.
	 */
	private String customer_id;//采购商id
	private String manager_id;//业务经理id
	private String contact_tel;//客户联系方式
	private String accept_branch;//接单单位id
	private String buy_oil_type;//采购油品id
	private String buy_volume;//采购数量(吨)
	private String tanker_type;//车船类型
	private String buy_store_id;//提油仓库id
	private String oil_price;//成交价
	private String buy_address;//交货地点
	private String guess_distance;//运输里程
	/**
	 * The constructors keep package_price, trans_unit_fare and trans_one_fare mutually exclusive:
	 * each one copies exactly one of them from its arguments and sets the other two to null. Right
	 * after construction, at most one of the three is non-null. Only setters called later can
	 * break that.
	 */
	private String package_price;//打包费单价
	private String trans_unit_fare;//运费单价
	private String trans_one_fare;//合并一口价运费
	private String trans_cost;//运输费用
	private String sale_price;//销售价
	/**
	 * Stored as the caller passes it; nothing here recomputes it from sale_price, buy_volume or
	 * any discount, so callers must keep these values consistent themselves.
	 */
	private String total_amount;//销售总额
	private String pay_mode;//付款方式
	private String pay_company;//代收款公司
	private String pay_account;//代收款账号
	private String invoice_type;//发票类型
	private String referee_id;//推荐人id
	private String referee_unit;//推荐人单位id
	private String remark;//订单备注
	/**
	 * coupon_id, discount_amount and discount_price are assigned only by the three constructors
	 * that take them. Objects built by the other three keep Java's default null here.
	 */
	private String coupon_id;//代金券id
	private String discount_amount;//代金券抵用数量
	private String discount_price;//代金券抵用金额(元)
	/**
	 * From here down, all six constructors set every field from the argument of the same name, and
	 * none of these fields has a getter or setter in this class.
	 */
	private String trans_cost_type;//收费类型
	private String trans_fee_cost;//运费
	private String trans_fee_unit_price;//运费单价
	private String oil_ton_fare;//油吨运费(元/吨)
	private String trans_company;//运费付款公司
	private String transcost_coupon_id;//运费优惠券ID
	private String transcost_discount_amount;//运费优惠券抵用数量
	private String transcost_discount_price;//运费优惠券抵用金额
	private String use_score;//使用积分
	private String score_discount_amount;//积分抵用数量
	private String score_discount_price;//积分抵用金额(元)
	private String pre_oil_ton_fare;//优惠油吨运费
	private String promotion_id;//促销id
	private String is_forced_order;//是否强制下单
	private String transcost_orderid;//原订单ID
	private String lowest_price_id;//最低价表ID
	/**
	 * Keeps trans_one_fare and sets package_price and trans_unit_fare to null, so the
	 * package_price argument is accepted but not stored. tempflag and flag are never read. Their
	 * positions, after remark and after trans_fee_unit_price, give this overload a different
	 * signature from the next one, whose String parameters are the same. The coupon fields stay
	 * null. Example: passing "12" as package_price and "3000" as trans_one_fare yields
	 * getTrans_one_fare() == "3000" and drops the "12".
	 */
	public NewGouYouYP(String customer_id, String manager_id,
			String contact_tel, String accept_branch, String buy_oil_type,
			String buy_volume, String tanker_type, String buy_store_id,
			String oil_price, String buy_address, String guess_distance,
			String package_price, String trans_one_fare, String trans_cost,
			String sale_price, String total_amount, String pay_mode,
			String pay_company, String pay_account, String invoice_type,
			String referee_id, String referee_unit, String remark,
			boolean tempflag,String trans_cost_type,String trans_fee_cost,
			String trans_fee_unit_price,boolean flag,String oil_ton_fare,String trans_company,String transcost_coupon_id,
			String transcost_discount_amount,String transcost_discount_price,String use_score,
			String score_discount_amount,String score_discount_price,String pre_oil_ton_fare,String promotion_id,String is_forced_order,String transcost_orderid,String lowest_price_id) {
		// Only invokes Object's constructor, which Java would do implicitly anyway; removing it
		// changes nothing.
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
		this.trans_cost_type=trans_cost_type;
		this.trans_fee_cost=trans_fee_cost;
		this.trans_fee_unit_price=trans_fee_unit_price;
		this.oil_ton_fare=oil_ton_fare;
		this.trans_company=trans_company;
		this.transcost_coupon_id=transcost_coupon_id;
		this.transcost_discount_amount=transcost_discount_amount;
		this.transcost_discount_price=transcost_discount_price;
		this.use_score=use_score;
		this.score_discount_amount=score_discount_amount;
		this.score_discount_price=score_discount_price;
		this.pre_oil_ton_fare=pre_oil_ton_fare;
		this.promotion_id=promotion_id;
		this.is_forced_order=is_forced_order;
		this.transcost_orderid=transcost_orderid;
		this.lowest_price_id=lowest_price_id;
	}
	/**
	 * Keeps package_price and sets trans_unit_fare and trans_one_fare to null, so the
	 * trans_one_fare argument is accepted but not stored. fflag and zflag sit together right after
	 * remark and are never read. They only separate this parameter list from the constructor
	 * above. The coupon fields stay null.
	 */
	public NewGouYouYP(String customer_id, String manager_id,
			String contact_tel, String accept_branch, String buy_oil_type,
			String buy_volume, String tanker_type, String buy_store_id,
			String oil_price, String buy_address, String guess_distance,
			String package_price,
			String trans_one_fare, String trans_cost, String sale_price,
			String total_amount, String pay_mode, String pay_company,
			String pay_account, String invoice_type, String referee_id,
			String referee_unit, String remark, boolean fflag,boolean zflag,String trans_cost_type,String trans_fee_cost,
			String trans_fee_unit_price,String oil_ton_fare,String trans_company,
			String transcost_coupon_id,String transcost_discount_amount,String transcost_discount_price,String use_score,
			String score_discount_amount,String score_discount_price,String pre_oil_ton_fare,String promotion_id,String is_forced_order,String transcost_orderid,String lowest_price_id) {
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
		// trans_one_fare is nulled even when the caller passed a value, so with this overload a
		// combined fare can only be attached afterwards through setTrans_one_fare.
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
		this.trans_cost_type=trans_cost_type;
		this.trans_fee_cost=trans_fee_cost;
		this.trans_fee_unit_price=trans_fee_unit_price;
		this.oil_ton_fare=oil_ton_fare;
		this.trans_company=trans_company;
		this.transcost_coupon_id=transcost_coupon_id;
		this.transcost_discount_amount=transcost_discount_amount;
		this.transcost_discount_price=transcost_discount_price;
		this.use_score=use_score;
		this.score_discount_amount=score_discount_amount;
		this.score_discount_price=score_discount_price;
		this.pre_oil_ton_fare=pre_oil_ton_fare;
		this.promotion_id=promotion_id;
		this.is_forced_order=is_forced_order;
		this.transcost_orderid=transcost_orderid;
		this.lowest_price_id=lowest_price_id;
	}
	/**
	 * Same fare handling as the first constructor: trans_one_fare is kept and the package_price
	 * argument is dropped. It also stores the coupon triple. Its three unread booleans come after
	 * remark, after discount_price and after trans_fee_unit_price. Callers must put them exactly
	 * there, because every String slot between them is bound only by position.
	 */
	public NewGouYouYP(String customer_id, String manager_id,
			String contact_tel, String accept_branch, String buy_oil_type,
			String buy_volume, String tanker_type, String buy_store_id,
			String oil_price, String buy_address, String guess_distance,
			String package_price, String trans_one_fare, String trans_cost,
			String sale_price, String total_amount, String pay_mode,
			String pay_company, String pay_account, String invoice_type,
			String referee_id, String referee_unit, String remark,
			boolean fflag,String coupon_id,String discount_amount,String discount_price,boolean ffflag,String trans_cost_type,
			String trans_fee_cost,String trans_fee_unit_price,boolean fxflag,String oil_ton_fare,String trans_company,String transcost_coupon_id,
			String transcost_discount_amount,String transcost_discount_price,String use_score,String score_discount_amount,
			String score_discount_price,String pre_oil_ton_fare,String promotion_id,String is_forced_order,String transcost_orderid,String lowest_price_id) {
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
		//代金券参数
		this.coupon_id=coupon_id;
		this.discount_amount=discount_amount;
		this.discount_price=discount_price;
		this.trans_cost_type=trans_cost_type;
		this.trans_fee_cost=trans_fee_cost;
		this.trans_fee_unit_price=trans_fee_unit_price;
		this.oil_ton_fare=oil_ton_fare;
		this.trans_company=trans_company;
		this.transcost_coupon_id=transcost_coupon_id;
		this.transcost_discount_amount=transcost_discount_amount;
		this.transcost_discount_price=transcost_discount_price;
		this.use_score=use_score;
		this.score_discount_amount=score_discount_amount;
		this.score_discount_price=score_discount_price;
		this.pre_oil_ton_fare=pre_oil_ton_fare;
		this.promotion_id=promotion_id;
		this.is_forced_order=is_forced_order;
		this.transcost_orderid=transcost_orderid;
		this.lowest_price_id=lowest_price_id;
		
	}
	/**
	 * Same fare handling as the second constructor: package_price is kept and the trans_one_fare
	 * argument is dropped. It also stores the coupon triple. The four unread booleans come in
	 * pairs, one pair just before coupon_id and one just before trans_cost_type.
	 */
	public NewGouYouYP(String customer_id, String manager_id,
			String contact_tel, String accept_branch, String buy_oil_type,
			String buy_volume, String tanker_type, String buy_store_id,
			String oil_price, String buy_address, String guess_distance,
			String package_price, String trans_one_fare, String trans_cost,
			String sale_price, String total_amount, String pay_mode,
			String pay_company, String pay_account, String invoice_type,
			String referee_id, String referee_unit, String remark,
			boolean ffflag,boolean fffflag,String coupon_id,String discount_amount,String discount_price,boolean fdflag,boolean ffdflag,String trans_cost_type,
			String trans_fee_cost,String trans_fee_unit_price,String oil_ton_fare,String trans_company,String transcost_coupon_id,
			String transcost_discount_amount,String transcost_discount_price,String use_score,
			String score_discount_amount,String score_discount_price,String pre_oil_ton_fare,String promotion_id,String is_forced_order,String transcost_orderid,String lowest_price_id) {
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
		//代金券参数
		this.coupon_id=coupon_id;
		this.discount_amount=discount_amount;
		this.discount_price=discount_price;
		this.trans_cost_type=trans_cost_type;
		this.trans_fee_cost=trans_fee_cost;
		this.trans_fee_unit_price=trans_fee_unit_price;
		this.oil_ton_fare=oil_ton_fare;
		this.trans_company=trans_company;
		this.transcost_coupon_id=transcost_coupon_id;
		this.transcost_discount_amount=transcost_discount_amount;
		this.transcost_discount_price=transcost_discount_price;
		this.use_score=use_score;
		this.score_discount_amount=score_discount_amount;
		this.score_discount_price=score_discount_price;
		this.pre_oil_ton_fare=pre_oil_ton_fare;
		this.promotion_id=promotion_id;
		this.is_forced_order=is_forced_order;
		this.transcost_orderid=transcost_orderid;
		this.lowest_price_id=lowest_price_id;
	}
	/**
	 * This constructor and the next one are the only overloads without a package_price parameter.
	 * Here the twelfth argument is trans_unit_fare, which is kept, while package_price and
	 * trans_one_fare are set to null. A caller switching from the first constructor must not reuse
	 * its argument list as is: there the twelfth String slot is package_price and is discarded.
	 * The single unread xflag follows trans_fee_unit_price.
	 */
	public NewGouYouYP(String customer_id, String manager_id,
			String contact_tel, String accept_branch, String buy_oil_type,
			String buy_volume, String tanker_type, String buy_store_id,
			String oil_price, String buy_address, String guess_distance,
			String trans_unit_fare, String trans_one_fare,
			String trans_cost, String sale_price, String total_amount,
			String pay_mode, String pay_company, String pay_account,
			String invoice_type, String referee_id, String referee_unit,
			String remark,String trans_cost_type,
			String trans_fee_cost,String trans_fee_unit_price,boolean xflag,String oil_ton_fare,String trans_company,String transcost_coupon_id,
			String transcost_discount_amount,String transcost_discount_price,String use_score,
			String score_discount_amount,String score_discount_price,String pre_oil_ton_fare,String promotion_id,String is_forced_order,String transcost_orderid,String lowest_price_id) {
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
		this.trans_cost_type=trans_cost_type;
		this.trans_fee_cost=trans_fee_cost;
		this.trans_fee_unit_price=trans_fee_unit_price;
		this.oil_ton_fare=oil_ton_fare;
		this.trans_company=trans_company;
		this.transcost_coupon_id=transcost_coupon_id;
		this.transcost_discount_amount=transcost_discount_amount;
		this.transcost_discount_price=transcost_discount_price;
		this.use_score=use_score;
		this.score_discount_amount=score_discount_amount;
		this.score_discount_price=score_discount_price;
		this.pre_oil_ton_fare=pre_oil_ton_fare;
		this.promotion_id=promotion_id;
		this.is_forced_order=is_forced_order;
		this.transcost_orderid=transcost_orderid;
		this.lowest_price_id=lowest_price_id;
	}
	/**
	 * Like the constructor above, it keeps trans_unit_fare and nulls package_price and
	 * trans_one_fare. It also takes coupon_id, discount_amount and discount_price directly after
	 * remark, with no boolean before them. xflag is never read.
	 */
	public NewGouYouYP(String customer_id, String manager_id,
			String contact_tel, String accept_branch, String buy_oil_type,
			String buy_volume, String tanker_type, String buy_store_id,
			String oil_price, String buy_address, String guess_distance,
			String trans_unit_fare, String trans_one_fare,
			String trans_cost, String sale_price, String total_amount,
			String pay_mode, String pay_company, String pay_account,
			String invoice_type, String referee_id, String referee_unit,
			String remark,String coupon_id,String discount_amount,String discount_price,String trans_cost_type,
			String trans_fee_cost,String trans_fee_unit_price,boolean xflag,String oil_ton_fare,String trans_company,String transcost_coupon_id,
			String transcost_discount_amount,String transcost_discount_price,String use_score,
			String score_discount_amount,String score_discount_price,String pre_oil_ton_fare,String promotion_id,String is_forced_order,String transcost_orderid,String lowest_price_id) {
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
		//代金券参数
		this.coupon_id=coupon_id;
		this.discount_amount=discount_amount;
		this.discount_price=discount_price;
		
		this.trans_cost_type=trans_cost_type;
		this.trans_fee_cost=trans_fee_cost;
		this.trans_fee_unit_price=trans_fee_unit_price;
		this.oil_ton_fare=oil_ton_fare;
		this.trans_company=trans_company;
		this.transcost_coupon_id=transcost_coupon_id;
		this.transcost_discount_amount=transcost_discount_amount;
		this.transcost_discount_price=transcost_discount_price;
		this.use_score=use_score;
		this.score_discount_amount=score_discount_amount;
		this.score_discount_price=score_discount_price;
		this.pre_oil_ton_fare=pre_oil_ton_fare;
		this.promotion_id=promotion_id;
		this.is_forced_order=is_forced_order;
		this.transcost_orderid=transcost_orderid;
		this.lowest_price_id=lowest_price_id;
	}
	/**
	 * The accessors below are plain reads and writes with no checks. A setter stores null, empty
	 * or any text as given, and numeric values such as buy_volume or oil_price stay unparsed
	 * strings.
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
	 * Returns null unless the object came from one of the two constructors that take
	 * trans_unit_fare without package_price, or setTrans_unit_fare was called afterwards.
	 */
	public String getTrans_unit_fare() {
		return trans_unit_fare;
	}
	public void setTrans_unit_fare(String trans_unit_fare) {
		this.trans_unit_fare = trans_unit_fare;
	}
	/**
	 * Is non-null right after construction only for the first and third constructors, which keep
	 * trans_one_fare. A later call to setTrans_one_fare can make it coexist with trans_unit_fare.
	 */
	public String getTrans_one_fare() {
		return trans_one_fare;
	}
	public void setTrans_one_fare(String trans_one_fare) {
		this.trans_one_fare = trans_one_fare;
	}
	/**
	 * trans_cost is copied by every constructor, independent of which fare field that constructor
	 * keeps.
	 */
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
	/**
	 * Replaces the remark as given. Like every setter here, it does nothing to keep the
	 * one-fare-field rule that the constructors follow.
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
