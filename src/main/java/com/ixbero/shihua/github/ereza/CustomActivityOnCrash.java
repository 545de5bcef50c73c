/*
 * Turns uncaught exceptions into an error screen that carries the stack trace, then ends the
 * process. install must run first: it stores the application, counts resumed activities through
 * lifecycle callbacks and replaces the process-wide default handler. The setters fill static flags
 * and the error and restart activity classes, which the handler and the error screen read later.
 * With no error activity class set, a crash goes on to the handler that was in place before
 * install.
 */
package com.ixbero.shihua.github.ereza;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 崩溃界面：install 后未捕获的异常改为打开错误页（ErrorActivity），可从那里重启应用
 */
public final class CustomActivityOnCrash {
    private static final String TAG = "CustomActivityOnCrash";
    private static final String EXTRA_STACK_TRACE = "com.ixbero.shihua.github.ereza.EXTRA_STACK_TRACE";

    private static Application application;
    private static boolean enableAppRestart = true;
    private static boolean launchErrorActivityWhenInBackground = true;
    private static boolean showErrorDetails = true;
    private static Class<? extends Activity> errorActivityClass;
    private static Class<? extends Activity> restartActivityClass;
    /**
     * Rises on each resume and falls on each pause, so 0 or less means no activity is in the
     * foreground. It only changes after install has registered the callbacks.
     */
    private static int resumedActivities;

    private CustomActivityOnCrash() {
    }

    public static void install(Context context) {
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                resumedActivities++;
            }

            public void onActivityPaused(Activity activity) {
                resumedActivities--;
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
        // The previous handler is kept so that crashes not turned into the error screen still
        // reach it. When there was none, such a crash is only logged and the handler returns.
        final Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e(TAG, "App has crashed", throwable);
                // Falls back when no error screen is configured. It also falls back when no
                // activity is resumed and launching from the background is turned off.
                if (errorActivityClass == null || (!launchErrorActivityWhenInBackground && resumedActivities <= 0)) {
                    if (oldHandler != null) {
                        oldHandler.uncaughtException(thread, throwable);
                    }
                    return;
                }
                StringWriter sw = new StringWriter();
                throwable.printStackTrace(new PrintWriter(sw));
                // The intent starts from the application context stored by install. NEW_TASK is
                // needed for a non-activity context, and CLEAR_TASK drops the crashed activities
                // from that task.
                Intent intent = new Intent(application, errorActivityClass);
                intent.putExtra(EXTRA_STACK_TRACE, sw.toString());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                application.startActivity(intent);
                // The process ends right after startActivity, so the error screen starts in a new
                // process where this class's static fields begin from their initial values.
                Process.killProcess(Process.myPid());
                System.exit(10);
            }
        });
    }

    public static void setEnableAppRestart(boolean enable) {
        enableAppRestart = enable;
    }

    public static boolean isEnableAppRestart() {
        // Restart is offered only when it is enabled and a restart activity class has been set.
        return enableAppRestart && restartActivityClass != null;
    }

    public static void setLaunchErrorActivityWhenInBackground(boolean launch) {
        launchErrorActivityWhenInBackground = launch;
    }

    public static void setShowErrorDetails(boolean show) {
        showErrorDetails = show;
    }

    public static boolean isShowErrorDetails() {
        return showErrorDetails;
    }

    public static void setErrorActivityClass(Class<? extends Activity> clazz) {
        errorActivityClass = clazz;
    }

    public static void setRestartActivityClass(Class<? extends Activity> clazz) {
        restartActivityClass = clazz;
    }

    public static String getStackTraceFromIntent(Intent intent) {
        // Returns null when the intent carries no stack trace, as when the error screen was opened
        // in some other way.
        return intent.getStringExtra(EXTRA_STACK_TRACE);
    }

    /**
     * 关闭错误页，重新打开 restartActivityClass
     */
    public static void restartApplication(Activity activity) {
        // Finishes the error screen and starts the restart activity in a cleared new task, then
        // ends this process so the app comes up from scratch.
        Intent intent = new Intent(activity, restartActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.startActivity(intent);
        Process.killProcess(Process.myPid());
        System.exit(10);
    }

    public static void closeApplication(Activity activity) {
        activity.finish();
        Process.killProcess(Process.myPid());
        System.exit(10);
    }
}
