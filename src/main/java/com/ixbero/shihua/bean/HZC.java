/*
 * Holds one information item as Strings: ids, title, image, thumbnail and action URLs, source,
 * creation time, favorite and looked-over flags, a linked policy id and name, and a display color.
 * Every accessor stores or returns the reference with no conversion, so flags stay strings and
 * null means the value was never set.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class HZC implements Serializable {

	private String info_id;
	private String info_title;
	private String info_img_url;
	private String info_thumb_url;
	private String info_act_url;
	private String info_sourse;
	private String create_time;
	/**
	 * Kept as text rather than a boolean; whatever string the caller supplies is returned
	 * unchanged by getIs_favorite.
	 */
	private String is_favorite;
	/**
	 * policy_id and policy_name are set independently, and nothing here keeps them matching.
	 */
	private String policy_id;
	private String policy_name;
	/**
	 * Stored as an arbitrary string; no color format is checked here.
	 */
	private String showColor;
	private String is_look_over;

	public String getIs_look_over() {
		return is_look_over;
	}

	public void setIs_look_over(String is_look_over) {
		this.is_look_over = is_look_over;
	}

	public String getShowColor() {
		return showColor;
	}

	public void setShowColor(String showColor) {
		this.showColor = showColor;
	}

	public String getPolicy_id() {
		return policy_id;
	}

	public void setPolicy_id(String policy_id) {
		this.policy_id = policy_id;
	}

	public String getPolicy_name() {
		return policy_name;
	}

	public void setPolicy_name(String policy_name) {
		this.policy_name = policy_name;
	}

	public String getInfo_id() {
		return info_id;
	}

	public void setInfo_id(String info_id) {
		this.info_id = info_id;
	}

	public String getInfo_title() {
		return info_title;
	}

	public void setInfo_title(String info_title) {
		this.info_title = info_title;
	}

	public String getInfo_img_url() {
		return info_img_url;
	}

	public void setInfo_img_url(String info_img_url) {
		this.info_img_url = info_img_url;
	}

	public String getInfo_thumb_url() {
		return info_thumb_url;
	}

	public void setInfo_thumb_url(String info_thumb_url) {
		this.info_thumb_url = info_thumb_url;
	}

	public String getInfo_act_url() {
		return info_act_url;
	}

	public void setInfo_act_url(String info_act_url) {
		this.info_act_url = info_act_url;
	}

	public String getInfo_sourse() {
		return info_sourse;
	}

	public void setInfo_sourse(String info_sourse) {
		this.info_sourse = info_sourse;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getIs_favorite() {
		return is_favorite;
	}

	public void setIs_favorite(String is_favorite) {
		this.is_favorite = is_favorite;
	}

}
