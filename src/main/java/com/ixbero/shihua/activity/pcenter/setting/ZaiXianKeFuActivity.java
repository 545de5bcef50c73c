/*
 * Runs a local customer-service chat with canned replies and no network traffic. initData creates
 * the message list and its adapter, adds a greeting with four suggested questions, then attaches
 * the adapter to the list view. Every message the user sends, by the button or by the keyboard's
 * search action, is appended as a user entry and always followed by the same fixed reply. Each
 * append goes through refreshMessage, which notifies the adapter and moves the list toward its
 * end.
 */
package com.ixbero.shihua.activity.pcenter.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.KefuAdapter;
import com.ixbero.shihua.bean.Kefu;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;

public class ZaiXianKeFuActivity extends BaseActivity {
    @ViewInject(R.id.ac_zaixiankefu_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_zaixiankefu_list)
    private ListView mListView;
    @ViewInject(R.id.ac_zaixiankefu_input)
    private EditText editInput;
    @ViewInject(R.id.ac_zaixiankefu_send)
    private Button btnSend;

    private KefuAdapter adapter;
    /**
     * Messages in display order; the adapter was built on this same list, so appending here and
     * notifying is enough to show new rows.
     */
    private ArrayList<Kefu> data;
    private String content = "您好，示例石化客服很高兴为您服务！请用一句话描述那你的问题";

    /**
     * These four suggestions are attached only to the greeting entry created in initData.
     */
    private String str1 = "1.购油流程什么样的";
    private String str2 = "2.购油之后怎么提油";
    private String str3 = "3.示例石化推荐车辆在哪";
    private String str4 = "4.客户经理怎么去提油";


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zaixiankefu);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("在线客服");
    }

    @Override
    protected void initData() {
        data = new ArrayList<>();
        adapter = new KefuAdapter(this, data);

        //给出信息列表
        addSysMessage0(content);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed first, so text made only of spaces counts as empty and is
                // refused.
                String input = editInput.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    addMessage(input);
                    editInput.setText("");
                } else {
                    ToastUtils.show(ZaiXianKeFuActivity.this, "不允许输入空内容");
                }

            }
        });

        editInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and it returns true even for empty text so
                // the key is consumed; any other action returns false and keeps its default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = v.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.show(ZaiXianKeFuActivity.this, "不允许输入空内容");
                        return true;
                    }

                    addMessage(text);
                    editInput.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    private void addMessage(String input) {
        // The last Kefu argument differs by entry kind: 2 for user text, 1 for the fixed reply and
        // 0 for the greeting with suggestions.
        data.add(new Kefu(input, TimeUtils.getCurrentTime(), 2));
        refreshMessage();
        // The reply text is the same whatever the user typed.
        addSysMessage1("在示例商城下方点击购油输入条件，等待订单审核");
    }

    private void addSysMessage0(String content) {
        data.add(new Kefu(content, TimeUtils.getCurrentTime(), str1, str2, str3, str4, 0));
        refreshMessage();
    }

    private void addSysMessage1(String monsger) {
        data.add(new Kefu(monsger, TimeUtils.getCurrentTime(),  1));
        refreshMessage();
    }

    private void refreshMessage()   {
        adapter.notifyDataSetChanged();
        // Called after every append, so each new entry, user or system, is followed by a notify
        // and a jump toward the last row.
        mListView.setSelection(data.size());
    }
}
