/*
 * JPush's JCommonService under an app-owned class name, with no added behaviour.
 */
package com.ixbero.shihua.service;

import cn.jpush.android.service.JCommonService;

public class XYJCommonService extends JCommonService {
}
