/*
 * Named String keys and int codes kept as constants. The two int codes, 1201 and 1202, fall
 * outside the 1000 to 1004 range used in CodeContants, so the two sets do not collide.
 */
package com.ixbero.shihua.bean;

public class Command {

    public static final String UPLOADPIC = "uploadPic";
    public static final String LOGIN_OR_OUT = "login_or_out";
    public static final String REGISTER_SUCCESS = "registerSuccess";
    public static final String NOTIFYM_MAGEVIEW_ST = "notifymImageViewST";
    public static final String REFLSH_QIANFENG="reflush_qianfeng";
    public static final String REFLSH_QIANFENG_IMG="reflush_qianfeng_img";
    public static final  int CODE_LOGIN = 1201;
    public static final  int CODE_LOGIN_SUCCESS = 1202;
    public final static String CLICK_HUIZHENGCE_MSG = "click_huizhengce_msg";
    public final static String FLESH_HUIZHENGCE = "flesh_huizhengce";

}
