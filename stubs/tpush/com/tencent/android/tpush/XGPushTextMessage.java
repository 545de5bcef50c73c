// Stand-in for the Tencent XG push SDK (not served): lets the app's code run; no push is delivered.
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private final String customContent;

    public XGPushTextMessage(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage{customContent=" + customContent + "}";
    }
}
