/*
 * Holds a page name and url to open, plus a string flag and a boolean, with getters and setters
 * for each; unlike its neighbours it is not Serializable.
 */
package com.ixbero.shihua.bean;

/**
 * Description ：启动页跳转到的页面
 */
public class StartBean {
    String pageName;
    String url;
    /**
     * Starts as "0"; the two-argument constructor keeps that, while the three-argument one
     * overwrites it, even with null.
     */
    String Is_forbid_item ="0";

    public StartBean(String pageName, String url) {
        this.pageName = pageName;
        this.url = url;
    }

    public StartBean(String pageName, String url, String is_forbid_item) {
        this.pageName = pageName;
        this.url = url;
        Is_forbid_item = is_forbid_item;
    }

    /**
     * Stays false unless setXinXi is called, since neither constructor sets it.
     */
    boolean isXinXi;

    public boolean isXinXi() {
        return isXinXi;
    }

    public void setXinXi(boolean xinXi) {
        isXinXi = xinXi;
    }

    public String getIs_forbid_item() {
        return Is_forbid_item;
    }

    public void setIs_forbid_item(String is_forbid_item) {
        Is_forbid_item = is_forbid_item;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
