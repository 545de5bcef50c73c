package com.ixbero.shihua.bean;

/**
 * Approval history of a pickup order; the same reply as ShenPi (data.history_list).
 */
public class NewShenPi extends ShenPi {
}
