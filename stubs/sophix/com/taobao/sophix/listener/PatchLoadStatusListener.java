// Stand-in for the Alibaba Sophix hot-fix SDK (not served): lets the app's code run; no patch is loaded.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
