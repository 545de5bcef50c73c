/*
 * Shows the screen a crash leads to. The details text gets the stack trace that
 * CustomActivityOnCrash put in the launching intent, or is hidden when details are turned off. The
 * single button either restarts the app or closes it, as CustomActivityOnCrash decides.
 */
package com.ixbero.shihua.github.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.github.ereza.CustomActivityOnCrash;

/**
 * 崩溃后显示的错误页：错误详情、重启或关闭应用
 */
public class ErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);

        TextView details = (TextView) findViewById(R.id.error_details);
        if (CustomActivityOnCrash.isShowErrorDetails()) {
            details.setText(CustomActivityOnCrash.getStackTraceFromIntent(getIntent()));
        } else {
            details.setVisibility(View.GONE);
        }

        Button restart = (Button) findViewById(R.id.error_restart);
        // isEnableAppRestart is also false when no restart activity class was set, even with
        // restart enabled, so the button then falls back to closing the app.
        if (CustomActivityOnCrash.isEnableAppRestart()) {
            restart.setText("重新启动");
            restart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomActivityOnCrash.restartApplication(ErrorActivity.this);
                }
            });
        } else {
            restart.setText("关闭");
            restart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomActivityOnCrash.closeApplication(ErrorActivity.this);
                }
            });
        }
    }
}
