/*
 * Main screen with five bottom tabs held in one RadioGroup. A tab's position in TAB_IDS picks its
 * fragment, which is created on first selection and afterwards only hidden and shown, so each tab
 * keeps its state. The 惠政策 tab label also shows an unread count, taken from SHApplication at
 * start. The count is updated from MessageEvent messages delivered on the main thread whose text
 * is all digits.
 */
package com.ixbero.shihua.activity.index;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.MessageEvent;
import com.ixbero.shihua.fragment.HuiLeYuanFragment;
import com.ixbero.shihua.fragment.HuiShangPinFragment;
import com.ixbero.shihua.fragment.HuizhengceFragment;
import com.ixbero.shihua.fragment.index.HomeFragment;
import com.ixbero.shihua.fragment.pcenter.NewMineFragment1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;

/**
 * 首页：底部五个标签（首页、惠政策、惠商品、惠乐园、我的），各标签的 fragment 第一次选中时创建
 */
public class IndexActivity extends BaseActivity {
    /**
     * Order matters: index i here must match case i in createTab and slot i in fragments.
     */
    private static final int[] TAB_IDS = {R.id.index_tab_home, R.id.index_tab_huizhengce,
            R.id.index_tab_huishangpin, R.id.index_tab_huileyuan, R.id.index_tab_mine};

    @ViewInject(R.id.index_tabs)
    private RadioGroup tabs;
    @ViewInject(R.id.index_tab_huizhengce)
    private RadioButton tabHuizhengce;

    /**
     * 各标签的 fragment 创建时自己登记到这里
     */
    public HomeFragment homeFragment;
    public HuizhengceFragment huizhengceFragment;
    public HuiShangPinFragment huiShangPinFragment;
    public HuiLeYuanFragment huiLeYuanFragment;
    public NewMineFragment1 newMineFragment1;

    /**
     * One slot per tab, null until that tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private Fragment current;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_index);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showTab(0);
    }

    @Override
    protected void initData() {
        showWeiDuCount(SHApplication.getInstance().weiDuCount);
    }

    @Override
    protected void initListener() {
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            // The previous tab is hidden, not removed, so its views and state survive the switch.
            transaction.hide(current);
        }
        // A tab is created only on first use; after that the same instance is shown again.
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.index_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        current = fragments[index];
        // Allows the commit after state has been saved, so a late tab switch does not throw,
        // though the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 1:
                return new HuizhengceFragment();
            case 2:
                return new HuiShangPinFragment();
            case 3:
                return new HuiLeYuanFragment();
            case 4:
                return new NewMineFragment1();
            // Index 0, and any index outside 1 to 4, falls back to the home fragment.
            default:
                return new HomeFragment();
        }
    }

    /**
     * 惠政策未读条数显示在标签上
     */
    private void showWeiDuCount(String count) {
        // Null, empty and "0" all show the plain label; "3" shows 惠政策(3).
        boolean hasUnread = !TextUtils.isEmpty(count) && !"0".equals(count);
        tabHuizhengce.setText(hasUnread ? "惠政策(" + count + ")" : "惠政策");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String message = event.getMessage();
        // Only all-digit messages are treated as counts, so other MessageEvent texts are ignored
        // here. An empty string would pass isDigitsOnly, so it is checked first.
        if (!TextUtils.isEmpty(message) && TextUtils.isDigitsOnly(message)) {
            showWeiDuCount(message);
        }
    }
}
