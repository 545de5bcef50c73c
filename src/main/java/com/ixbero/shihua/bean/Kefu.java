/*
 * Immutable chat message built in one step through a constructor, with read-only getters and no
 * setters.
 */
package com.ixbero.shihua.bean;

/**
 * One message of the customer-service chat: 0 greeting with four questions, 1 reply, 2 user's input.
 */
public class Kefu {

    private String content;
    private String time;
    private String str1;
    private String str2;
    private String str3;
    private String str4;
    /**
     * Distinguishes the message kinds; only the seven-argument constructor fills the four extra
     * strings.
     */
    private int type;

    public Kefu(String content, String time, int type) {
        this.content = content;
        this.time = time;
        this.type = type;
    }

    /**
     * Delegates to the three-argument constructor first, then adds the four strings; with the
     * short constructor str1 to str4 stay null.
     */
    public Kefu(String content, String time, String str1, String str2, String str3, String str4, int type) {
        this(content, time, type);
        this.str1 = str1;
        this.str2 = str2;
        this.str3 = str3;
        this.str4 = str4;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getStr1() {
        return str1;
    }

    public String getStr2() {
        return str2;
    }

    public String getStr3() {
        return str3;
    }

    public String getStr4() {
        return str4;
    }

    public int getType() {
        return type;
    }
}
