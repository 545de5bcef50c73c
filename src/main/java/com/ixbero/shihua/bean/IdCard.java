/*
 * Carries five text fields of an ID card read result. No constructor or setter assigns them, so
 * they stay null unless written reflectively.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * 身份证识别结果（人像面）
 */
public class IdCard implements Serializable {
    private String id;
    private String name;
    private String sex;
    private String nation;
    private String address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNation() {
        return nation;
    }

    public String getAddress() {
        return address;
    }
}
