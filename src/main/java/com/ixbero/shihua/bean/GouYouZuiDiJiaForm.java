/*
 * Holds one lowest-price sales option as String fields with plain getters and setters, plus a
 * boolean selection flag. The only logic is in getContent, which turns "|" separators into line
 * breaks each time the text is read.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * 最低价销售形式
 * 
 */
public class GouYouZuiDiJiaForm implements Serializable {

	private String lowest_price_id; // 最低价ID
	private String title; // 标题
	private String content; // 最低价介绍
	private String effe_time; // 有效开始时间
	private String exp_time; // 有效结束时间
	private String is_select; // 1-已选/0-未选（默认选中的最低价）
	/**
	 * Kept apart from is_select: setSel does not change is_select and setIs_select does not change
	 * this flag, so callers that need both in step must set both.
	 */
	private boolean isSel; // 是否选中
	private String lowestprice_img;

	/**
	 * The volume and amount bounds are stored as given text; nothing here parses them or checks
	 * that a minimum is at most its maximum.
	 */
	private String min_volume;
	private String max_volume;
	private String min_amount;
	private String max_amount;



	public String getMin_volume() {
		return min_volume;
	}

	public void setMin_volume(String min_volume) {
		this.min_volume = min_volume;
	}

	public String getMax_volume() {
		return max_volume;
	}

	public void setMax_volume(String max_volume) {
		this.max_volume = max_volume;
	}

	public String getMin_amount() {
		return min_amount;
	}

	public void setMin_amount(String min_amount) {
		this.min_amount = min_amount;
	}

	public String getMax_amount() {
		return max_amount;
	}

	public void setMax_amount(String max_amount) {
		this.max_amount = max_amount;
	}

	public String getLowestprice_img() {
		return lowestprice_img;
	}

	public void setLowestprice_img(String lowestprice_img) {
		this.lowestprice_img = lowestprice_img;
	}

	public boolean isSel() {
		return isSel;
	}

	public void setSel(boolean isSel) {
		this.isSel = isSel;
	}

	public String getLowest_price_id() {
		return lowest_price_id;
	}

	public void setLowest_price_id(String lowest_price_id) {
		this.lowest_price_id = lowest_price_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		// Turns every "|" into a line break on each read and leaves the stored text unchanged. If
		// content was never set, this returns null.
		return content == null ? null : content.replace("|", "\n");
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getEffe_time() {
		return effe_time;
	}

	public void setEffe_time(String effe_time) {
		this.effe_time = effe_time;
	}

	public String getExp_time() {
		return exp_time;
	}

	public void setExp_time(String exp_time) {
		this.exp_time = exp_time;
	}

	public String getIs_select() {
		return is_select;
	}

	public void setIs_select(String is_select) {
		this.is_select = is_select;
	}

}
