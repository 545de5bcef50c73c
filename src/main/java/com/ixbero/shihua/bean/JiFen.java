/*
 * Read-only holder for one points record. All three values are Strings, so amount must be parsed
 * before any arithmetic, and created_time keeps whatever format it arrives in.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * One points entry: description, amount and time.
 */
public class JiFen implements Serializable {

    private String description;
    private String amount;
    private String created_time;

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreated_time() {
        return created_time;
    }
}
