/*
 * Loads the list of training categories from the server and turns each entry into one tab title
 * and one PeiXunContentFragment, keyed by its training id. The titles and fragments are kept in
 * two parallel collections. They are handed to a ToExamineAdapter on the view pager, and the tab
 * strip is then linked to that pager. Tabs are built only inside the success callback, so until a
 * response arrives both collections stay null and the pager has no adapter.
 */
package com.ixbero.shihua.activity.pcenter.peixun;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.PeiXunTitleForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.peixun.PeiXunContentFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

public class PeiXunActivity extends BaseActivity {

    /**
     * Tab titles, filled so that titles[i] names the fragment at list.get(i).
     */
    private String[] titles;
    @ViewInject(R.id.ac_ypjs_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.fg_huizhengce_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.fg_huizhengce_vpc)
    private ViewPagerCompat mViewPagerCompat;
    /**
     * Content fragments in the same order as titles; rebuilt as a new list on each successful
     * response.
     */
    private List<BaseFragment> list;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_peixun);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("平台培训");
    }

    @Override
    protected void initData() {
        // The tab layout depends entirely on this response, so there is no local default content.
        request();

    }

    @Override
    protected void initListener() {
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void request() {
        okHttpHelper.post(Contants.API.PINGTAIPEIXUN, null, new SpotsCallback<BaseBean<PeiXunTitleForm>>(PeiXunActivity.this) {
            @Override
            public void onSuccess(String info, BaseBean<PeiXunTitleForm> form) throws IOException {
                List<PeiXunTitleForm> data = form.getData();
                // Sized to the response, so an empty data list gives an empty array and the loops
                // below do nothing.
                titles = new String[data.size()];
                for (int i = 0; i < titles.length; i++) {
                    titles[i] = data.get(i).getTraining_name();
                }
                list = new ArrayList<>();
                // Bounded by titles.length rather than data.size() so the two collections always
                // end up the same length.
                for (int i = 0; i < titles.length; i++) {
                    list.add(PeiXunContentFragment.newInstance(data.get(i).getTraining_id()));
                }
                // Runs only after both titles and list are complete, because the adapter reads
                // them together.
                initTabLayout();
            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private void initTabLayout() {
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, list));
        // Scrollable mode lets any number of server-supplied categories fit without squeezing the
        // tabs.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // TabLayout builds its tabs from the pager's current adapter, so this must follow
        // setAdapter.
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

}
