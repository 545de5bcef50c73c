/*
 * Keeps a list of the app's live activities, adding each one on create and removing it on destroy.
 * On pause it passes the activity to SHApplication's pause method. When a destroy leaves the list
 * empty and the destroyed activity is one of seven listed screens, it starts IndexActivity from
 * that activity, so the user lands on the index screen instead of leaving the app. The other
 * callbacks only write debug logs.
 */
package com.ixbero.shihua.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixbero.shihua.activity.helper.HuiYouPeiActivity;
import com.ixbero.shihua.activity.helper.WebViewActivity;
import com.ixbero.shihua.activity.helper.YouHuiQuanWebViewActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.NewGouYouActivity1;
import com.ixbero.shihua.activity.pcenter.jingliguanli.QianDaoActivity;
import com.ixbero.shihua.activity.pcenter.jingliguanli.RiBaoActivity;
import com.ixbero.shihua.activity.qiangdan.QiangDanMapActivity;

import java.util.ArrayList;
import java.util.List;

public class XYActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds activities in creation order. setActivities swaps in a whole new list, and all later
     * add, remove and size checks use that list.
     */
    List<Activity> activities = new ArrayList<>();
    public XYActivityLifecycleCallbacks() {

    }

    public List<Activity> getActivities() {
        return activities;
    }

    public void setActivities(List<Activity> activities) {
        this.activities = activities;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Log.d("test_onActivityCreated", activity.toString());
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d("test_onActivityStarted", activity.toString());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d("test_onActivityResumed", activity.toString());

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d("test_onActivityPaused", activity.toString());
        // Relies on SHApplication.getInstance() returning a live instance by the time any activity
        // pauses.
        SHApplication.getInstance().pause(activity);

    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d("test_onActivityStopped", activity.toString());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Log.d("test_onActivitySave", activity.toString());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d("test_onActivityDestroy", activity.toString());
        // Removal is by equals. If the activity is not in the list, nothing is removed, but the
        // size check below still runs.
        activities.remove(activity);
        // An empty list means the destroyed activity was the last one tracked. Example: the list
        // holds only a WebViewActivity; removing it gives size 0, so IndexActivity is started from
        // it.
        if(activities.size() == 0){
            if(activity instanceof WebViewActivity ||
                    activity instanceof QiangDanMapActivity||
                    activity instanceof QianDaoActivity||
                    activity instanceof RiBaoActivity ||
                    activity instanceof YouHuiQuanWebViewActivity||
                    activity instanceof HuiYouPeiActivity||
                    activity instanceof NewGouYouActivity1 ){
                activity.startActivity(new Intent(activity, IndexActivity.class));
            }
        }
    }

    /**
     * Returns true only when the list is empty (size 0), not when exactly one activity remains.
     */
    public boolean isOnlyActivity(){
        return activities.size() == 0;
    }
}
