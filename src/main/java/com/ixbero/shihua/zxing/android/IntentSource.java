/*
 * Enumerates possible origins of a scan intent, with NONE for none.
 */
package com.ixbero.shihua.zxing.android;

public enum IntentSource {

  NATIVE_APP_INTENT,

  PRODUCT_SEARCH_LINK,

  ZXING_LINK,

  NONE,

}
