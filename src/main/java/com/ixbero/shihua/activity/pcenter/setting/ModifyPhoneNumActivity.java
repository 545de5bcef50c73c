/*
 * Takes a new phone number and checks its format. When the number passes, the verification-code
 * countdown starts and the success page opens. Only the code button drives this path, through
 * getVcode and checkPhoneNum; the title back button just finishes.
 */
package com.ixbero.shihua.activity.pcenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.Validation;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.VCodeButton;

import org.xutils.view.annotation.ViewInject;

/**
 * 修改手机号的页面
 */

public class ModifyPhoneNumActivity extends BaseActivity {

    @ViewInject(R.id.ac_modify_phone_title)
    private CustomTitle mCustomTitle;// 自定义的标题栏

    @ViewInject(R.id.ac_modify_phone_num)
    private EditText textPhoneNum;// 手机号

    @ViewInject(R.id.ac_modify_phone_vcode)
    private EditText textVCode;// 验证码

    @ViewInject(R.id.ac_modify_phone_get_vcode)
    private VCodeButton mVCodeButton;// 获取验证码

    @ViewInject(R.id.ac_modify_phone_next)
    private Button mButtonNext;// 下一步

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_phone_num);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("修改手机号码");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mVCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVcode();
            }
        });
    }

    /**
     * 检查输入的手机号 判断格式是否正确
     */
    private boolean checkPhoneNum() {
        // Trimmed so that surrounding spaces do not fail the Validation.isMobile check.
        String str = textPhoneNum.getText().toString().trim();
        if (Validation.isMobile(str)) {
            return true;
        }
        return false;
    }

    private void getVcode() {
        // An invalid number shows a toast and neither starts the countdown nor navigates.
        if (checkPhoneNum()) {
            // The countdown starts before the success page opens. This page is not finished, so it
            // stays in the back stack.
            mVCodeButton.startTimeDown();

            startActivity(new Intent(ModifyPhoneNumActivity.this, ModifyPhoneNumSuccesActivity.class));
        } else {
            ToastUtils.show(this, "您输入的手机号码格式有误");
        }
    }
}
