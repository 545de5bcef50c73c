/*
 * Packs one form entry as nine Strings set once by the constructor, with no accessors to read
 * them. Several names differ from close names in JiaYouZhanShenHe, such as reporting_date versus
 * report_date and application_date versus apply_date, so values cannot move between the two
 * classes by name matching.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class JiaYouZhanHuiQian implements Serializable {

    private String branch_code;       // 填报分公司
    private String station_id;        // 归属站点
    private String reporting_date;     // 填报日期
    private String application_date;          // 申请日期
    private String consideration_content;        // 考虑内容
    private String countersigned_content;    // 会签内容
    private String prefer_type;    // 优惠类型
    private String prefer_margin;        // 优惠额度
    private String remark;    // 备注

    /**
     * Nine positional Strings in field order, none of them checked.
     */
    public JiaYouZhanHuiQian(String branch_code, String station_id, String reporting_date, String application_date, String consideration_content, String countersigned_content, String prefer_type, String prefer_margin, String remark) {
        this.branch_code = branch_code;
        this.station_id = station_id;
        this.reporting_date = reporting_date;
        this.application_date = application_date;
        this.consideration_content = consideration_content;
        this.countersigned_content = countersigned_content;
        this.prefer_type = prefer_type;
        this.prefer_margin = prefer_margin;
        this.remark = remark;
    }
}
