// Stand-in for the JPush SDK (not served): lets the app's code run; no push is delivered.
package cn.jpush.android.api;

public class CmdMessage {
}
