/*
 * Hosts a conversation screen titled 在线客服 from its own layout, using findViewById instead of
 * BaseActivity injection.
 */
package com.ixbero.shihua.activity.rongcloud;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.view.CustomTitle;

/**
 * 集成通讯会话页面。
 */
public class ConversationActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        CustomTitle title = (CustomTitle) findViewById(R.id.activity_cv_title);
        title.setTitle("在线客服");
        // Only the title's back button is wired, and it finishes the activity.
        title.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
