/*
 * Holds one manager's row in an attendance tally: leave flag, manager ID, name and level, two
 * picture fields, area name and free text content. It declares no constructor, so the default one
 * leaves every field null until its setter is called.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class WeiQianDaoTongJi implements Serializable{

    /**
     * is_leave : 0
     * manager_pic_url : M00000165
     * manager_id : M00000165
     * pic_url : M00000165
     * area_name : 达州分中心
     * manager_level : 4
     */
    private String is_leave;
    private String manager_pic_url;
    private String manager_id;
    /**
     * Like every field here, a String with no default, so the getter returns null for a value that
     * was never set.
     */
    private String manager_name;
    private String pic_url;
    private String area_name;
    /**
     * Kept as text, "4" in the sample; compare it as a String or parse it with Integer.parseInt
     * first, which throws NumberFormatException on non-numeric input.
     */
    private String manager_level;
    private String content;


    public String getIs_leave() {
        return is_leave;
    }

    public void setIs_leave(String is_leave) {
        this.is_leave = is_leave;
    }

    public String getManager_pic_url() {
        return manager_pic_url;
    }

    public void setManager_pic_url(String manager_pic_url) {
        this.manager_pic_url = manager_pic_url;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getManager_level() {
        return manager_level;
    }

    public void setManager_level(String manager_level) {
        this.manager_level = manager_level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
