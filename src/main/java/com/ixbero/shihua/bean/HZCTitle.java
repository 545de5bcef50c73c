package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * One policy tab: its id, name, unread count and whether its items are forbidden.
 */
public class HZCTitle implements Serializable {

    private String policy_id;
    private String policy_name;
    private String unread_count;
    private String is_forbid_item;

    public String getPolicy_id() {
        return policy_id;
    }

    public String getPolicy_name() {
        return policy_name;
    }

    public String getUnread_count() {
        return unread_count;
    }

    public String getIs_forbid_item() {
        return is_forbid_item;
    }
}
