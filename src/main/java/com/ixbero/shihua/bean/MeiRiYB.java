/*
 * Read-only report entry whose four Strings are filled reflectively, because there are no setters.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * One daily report: title, company, time and detail address.
 */
public class MeiRiYB implements Serializable {

    private String title;
    private String company_name;
    /**
     * Kept as raw text, so sorting by it compares characters, not times.
     */
    private String create_time;
    private String detail_url;

    public String getTitle() {
        return title;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDetail_url() {
        return detail_url;
    }
}
