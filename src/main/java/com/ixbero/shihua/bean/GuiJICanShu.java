/*
 * Carries track-recording settings (point count, time interval, moving distance, moving speed and
 * a minimum interval) as Strings with plain getters and setters. Nothing here parses or
 * range-checks them, so callers must convert and validate the values themselves.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class GuiJICanShu implements Serializable{
	private String m_track_point_count ;//轨迹采集确定点数
	private String  m_track_time_interval;//轨迹时间间隔
	private String m_track_moving_distance;//轨迹移动位置距离
    private String m_track_moving_speed ;//轨迹行驶速度
	/**
	 * Stored and returned as given, like the other four, so an empty or non-numeric string passes
	 * through unchanged.
	 */
	private String m_track_min_interval;
	public String getM_track_point_count() {
		return m_track_point_count;
	}
	public void setM_track_point_count(String m_track_point_count) {
		this.m_track_point_count = m_track_point_count;
	}
	public String getM_track_time_interval() {
		return m_track_time_interval;
	}
	public void setM_track_time_interval(String m_track_time_interval) {
		this.m_track_time_interval = m_track_time_interval;
	}
	public String getM_track_moving_distance() {
		return m_track_moving_distance;
	}
	public void setM_track_moving_distance(String m_track_moving_distance) {
		this.m_track_moving_distance = m_track_moving_distance;
	}
	public String getM_track_moving_speed() {
		return m_track_moving_speed;
	}
	public void setM_track_moving_speed(String m_track_moving_speed) {
		this.m_track_moving_speed = m_track_moving_speed;
	}
	public String getM_track_min_interval() {
		return m_track_min_interval;
	}
	public void setM_track_min_interval(String m_track_min_interval) {
		this.m_track_min_interval = m_track_min_interval;
	}
}
