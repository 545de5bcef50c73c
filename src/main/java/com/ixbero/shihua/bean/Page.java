/*
 * A generic page of results: a status, the current page number, the total page count and the items
 * of type T, all read-only here because no setters exist.
 */
package com.ixbero.shihua.bean;

import java.util.List;

/**
 * 分页结果：当前页、总页数和本页数据
 */
public class Page<T> {
    private BaseBean.StatusBean status;
    /**
     * An int, so page_no and total_page read 0, not null, when never filled.
     */
    private int page_no;
    private int total_page;
    private List<T> data;

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public int getPage_no() {
        return page_no;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<T> getData() {
        return data;
    }
}
