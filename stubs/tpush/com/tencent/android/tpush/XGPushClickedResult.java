// Stand-in for the Tencent XG push SDK (not served): lets the app's code run; no push is delivered.
package com.tencent.android.tpush;

/** A tapped (action type 0) or cleared (2) notification and its custom JSON content. */
public class XGPushClickedResult {
    private final long actionType;
    private final String customContent;

    public XGPushClickedResult(long actionType, String customContent) {
        this.actionType = actionType;
        this.customContent = customContent;
    }

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult{actionType=" + actionType + ", customContent=" + customContent + "}";
    }
}
