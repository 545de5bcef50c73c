/*
 * Mutable menu entry: id, name, target page address and image address, all Strings.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class Menu implements Serializable {
    /**
     * A String id, so equality checks need equals.
     */
    private String menu_id;
    /**
     * page_url is the target and img_url the picture; neither is derived from the other.
     */
    private String page_url;
    private String menu_name;
    private String img_url;

    public String getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public String getPage_url() {
        return page_url;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
