/*
 * Holds static web page addresses, most built by appending H5 page paths to Contants.SERVER and
 * computed once when the class loads. Only YZD is final; the others are public mutable statics.
 */
package com.ixbero.shihua.utils;

import com.ixbero.shihua.http.Contants;

public class Config {
    public static String  WEBURL="https://h5.youzan.com/v2/feature/12bgz9l84";
    /**
     * Ends with '?', so callers append a query string.
     */
    public static final String YZD = Contants.SERVER + "web/H5Views/html/MonthBill.html?";
    /**
     * Ends with 'token=', so a token value is expected to be appended.
     */
    public static String WJDC =Contants.API.WEB+"/H5/questionnaire?token=";//发起调查
    public static String SYBZ = Contants.SERVER + "web/H5Views/html/userHelp.html";//使用帮助
    public static String URL = "url";
    public static String BUSINESSFUWUURL = Contants.SERVER + "web/H5Views/html/Business.html"; //营业类服务
    public static String ZIXUNFUWUURL = Contants.SERVER + "web/H5Views/html/Consultation.html"; //咨询服务
    public static String SBWXBYURL = Contants.SERVER + "web/H5Views/html/Equipment.html"; //设备维修保养
    public static String YUNYINGGLYHURL = Contants.SERVER + "web/H5Views/html/Operate.html"; //运营管理优惠
    public static String OTHERFUWUURL = Contants.SERVER + "web/H5Views/html/Other.html"; //其他服务
    public static String CUXIAOZDURL = Contants.SERVER + "web/H5Views/html/Promotion.html"; //促销终端
    public static String ANQUANYHPCURL = Contants.SERVER + "web/H5Views/html/Security.html"; //安全用品配送
    public static String RENYUANPXURL = Contants.SERVER + "web/H5Views/html/Training.html"; //人员培训
}
