/*
 * Shows a three-step guide on one image. Each tap on the image swaps its background to the next
 * guide drawable, and the third tap records the "isGuide" flag through SP and closes the screen.
 * The step counter lives in the click listener, so it starts at zero again whenever the activity
 * is created.
 */
package com.ixbero.shihua.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.utils.SP;

import org.xutils.view.annotation.ViewInject;

public class HomeGuideActivity extends BaseActivity{
    @ViewInject(R.id.guide)
    ImageView guide;
    @Override
    protected void initView(Bundle saveInstanceState) {

    }

    @Override
    protected void initLayout(Bundle saveInstanceState) {
            setContentView(R.layout.home_guide);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        guide.setOnClickListener(new View.OnClickListener() {
            int guide_position=0;
            @Override
            public void onClick(View v) {
                if(guide_position==0){
                    guide.setBackgroundResource(R.drawable.tiyou_guide);
                    guide_position=1;
                }else if(guide_position==1){
                    guide.setBackgroundResource(R.drawable.chakan_guide);
                    guide_position=2;
                }else if(guide_position==2){
                    // Written only on the third tap, so leaving the screen earlier, for example
                    // with back, records nothing and the flag stays unset.
                    SP.write("isGuide", true);
                    finish();
                }
            }
        });
    }
}
