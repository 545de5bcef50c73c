/*
 * Shows one combination offer that arrives in the launching Intent's extras, and lets the user go
 * on to buy it. initData fills the title, one inflated row per item with its name and price, and
 * the combination, discount and original prices, each with a "元" suffix. initListener wires the
 * back button and, unless the state is "2", the buy button, which forwards the same ZuHe to
 * ZuHeTianXieComterActivity for users of type "2". initListener reads the state that initData
 * sets, so it relies on initData having run first.
 */
package com.ixbero.shihua.activity.index.cuxiao.zuhe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.ZuHe;
import com.ixbero.shihua.utils.ToastUtils;

import org.xutils.view.annotation.ViewInject;

public class GouYouZuHeActivity extends BaseActivity {

    @ViewInject(R.id.rl_back)
    private RelativeLayout layoutBack;

    @ViewInject(R.id.ac_gouyouzuhe_title)
    private TextView textBT;
    @ViewInject(R.id.ac_gouyouzuhe_layout)
    private LinearLayout linearLayout;
    @ViewInject(R.id.ac_gouyouzuhe_jiage)
    private TextView textZHJG;


    @ViewInject(R.id.ac_gouyouzuhe_yhfd)
    private TextView textYHFD;


    @ViewInject(R.id.ac_gouyouzuhe_ysjg)
    private TextView textYSJG;


    @ViewInject(R.id.ac_gouyouzuhe_woyaogoumai)
    private TextView textWYGM;


    /**
     * The offer read from the "zuhe" extra; it is displayed here and passed on unchanged as the
     * "zuhe" extra of the next screen.
     */
    private ZuHe zuHe;

    /**
     * Read from the "state" extra; equals is called on it, so a missing extra would throw in
     * initListener.
     */
    private String state;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gouyouzuhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The caller must supply extras, with a Serializable ZuHe under "zuhe" and a String under
        // "state"; otherwise these lines throw.
        zuHe = (ZuHe) getIntent().getExtras().getSerializable("zuhe");
        state=getIntent().getExtras().getString("state");
        textBT.setText(zuHe.getOil_name());

        for (ZuHe.CombinationitemlistBean c : zuHe.getCombinationitemlist()) {
            // Inflated with no parent and then attached by addView, one row per item; an empty
            // item list leaves the layout empty.
            View convertView = TextView.inflate(this, R.layout.item_item_cuxiaogouyou, null);
            TextView textViewName = (TextView) convertView.findViewById(R.id.name);
            textViewName.setText(c.getItem_name());
            TextView textViewPrice = (TextView) convertView.findViewById(R.id.price);
            textViewPrice.setText(c.getItem_price() + "元");
            linearLayout.addView(convertView);
        }
        textZHJG.setText(zuHe.getCombination_price() + "元");
        textYHFD.setText(zuHe.getDiscount_count() + "元");

        textYSJG.setText(zuHe.getOriginal_price() + "元");
    }

    @Override
    protected void initListener() {
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // State "2" disables buying; otherwise only contact users (type "2") may proceed
        if(!state.equals("2")){
            textWYGM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The null check on user_2 comes first so that getUser_type is never called on
                    // a missing user.
                    if(SHApplication.getInstance().getUser_2()!=null&&SHApplication.getInstance().getUser_2().getUser_type().equals("2")){
                        Intent intent=new Intent(GouYouZuHeActivity.this,ZuHeTianXieComterActivity.class);
                        intent.putExtra("zuhe",zuHe);
                        startActivity(intent);
                    }else{
                        ToastUtils.show(GouYouZuHeActivity.this,"该功能暂时只对联系人开放");
                    }


                }
            });
        }else{
            // No click listener is attached in this branch, so the greyed button does nothing when
            // tapped.
            textWYGM.setBackgroundColor(getResources().getColor(R.color.light_gray));
        }


    }
}
