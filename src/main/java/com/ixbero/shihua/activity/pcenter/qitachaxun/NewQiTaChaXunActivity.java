/*
 * Fetches a menu list from the server and shows it as a four-column grid. Tapping an item opens
 * NewWebViewActivity when its page_url has at least two characters. Otherwise the tap is
 * dispatched by menu_id: ids 5 to 11 and 19 open NewQiTaChaXunDetailsActivity with the menu name
 * and id. Any other id either opens the page URL or shows a "module in development" toast. Each
 * onResume repeats the request unless the application reports that no refresh is needed, and each
 * response replaces the list and rebuilds the adapter.
 */
package com.ixbero.shihua.activity.pcenter.qitachaxun;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.NewQiTaChaXunAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.Menu;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.FullyGridLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class NewQiTaChaXunActivity extends BaseActivity {
    @ViewInject(R.id.ac_shenhe_title)
    private CustomTitleText mCustomTitle;
    @ViewInject(R.id.ac_shenhe_list)
    private RecyclerView mRecyclerView;
    /**
     * Replaced as a whole by each response rather than appended to.
     */
    private List<Menu> mList = new ArrayList<>();

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_qitachaxun);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("其他查询");
        mCustomTitle.setRightTitle("");
    }

    @Override
    protected void initData() {
        request();
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewQiTaChaXunActivity.this.finish();
            }
        });
    }

    private void request() {
        okHttpHelper.post(Contants.API.QITACHAXUNMENU, null, new SpotsCallback<BaseBean<Menu>>(NewQiTaChaXunActivity.this) {
            @Override
            public void onSuccess(String info, BaseBean<Menu> form) throws IOException {
                // Adopts the response's list as is, so repeated requests never duplicate items.
                mList = form.getData();
                initRecyclerView();
            }
        });
    }

    private void initRecyclerView() {
        // The click listener reads this local reference, so it stays tied to the list this adapter
        // was built from.
        final List<Menu> data = mList;
        // A new adapter is created on every response, which replaces the old one on the
        // RecyclerView.
        NewQiTaChaXunAdapter adapter = new NewQiTaChaXunAdapter(this, R.layout.item_index_hot, mList);
        mRecyclerView.setHasFixedSize(true);
        // Four spans give four menu icons per row.
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String menuId = data.get(position).getMenu_id();
                String newweburl = data.get(position).getPage_url();
                // The length check sends a one-character page_url such as " " to the menu-id
                // dispatch below instead of opening it as a web page.
                if (!TextUtils.isEmpty(newweburl) && newweburl.length() >= 2) {
                    Intent intent = new Intent(NewQiTaChaXunActivity.this, NewWebViewActivity.class);
                    intent.putExtra("newweburl", data.get(position).getPage_url());
                    startActivity(intent);
                } else {
                    // An item with neither a usable URL nor an id does nothing when tapped.
                    if (TextUtils.isEmpty(menuId)) {
                        return;
                    }
                    // Switching on a String compares with equals, so ids must match exactly, with
                    // no padding.
                    switch (menuId) {
                        // Every listed case opens the same details screen with the same two
                        // extras; the screen itself uses "menuid" to tell the queries apart.
                        case "5":
                            Intent intent1 = new Intent(NewQiTaChaXunActivity.this, NewQiTaChaXunDetailsActivity.class);
                            intent1.putExtra("qitachaxuntitle", data.get(position).getMenu_name());
                            intent1.putExtra("menuid", menuId);
                            startActivity(intent1);
                            break;
                        case "6":
                            Intent intent2 = new Intent(NewQiTaChaXunActivity.this, NewQiTaChaXunDetailsActivity.class);
                            intent2.putExtra("qitachaxuntitle", data.get(position).getMenu_name());
                            intent2.putExtra("menuid", menuId);
                            startActivity(intent2);
                            break;
                        case "7":
                            Intent intent3 = new Intent(NewQiTaChaXunActivity.this, NewQiTaChaXunDetailsActivity.class);
                            intent3.putExtra("qitachaxuntitle", data.get(position).getMenu_name());
                            intent3.putExtra("menuid", menuId);
                            startActivity(intent3);
                            break;
                        case "8":
                            Intent intent4 = new Intent(NewQiTaChaXunActivity.this, NewQiTaChaXunDetailsActivity.class);
                            intent4.putExtra("qitachaxuntitle", data.get(position).getMenu_name());
                            intent4.putExtra("menuid", menuId);
                            startActivity(intent4);
                            break;
                        case "9":
                            Intent intent5 = new Intent(NewQiTaChaXunActivity.this, NewQiTaChaXunDetailsActivity.class);
                            intent5.putExtra("qitachaxuntitle", data.get(position).getMenu_name());
                            intent5.putExtra("menuid", menuId);
                            startActivity(intent5);
                            break;
                        case "10":
                            Intent intent6 = new Intent(NewQiTaChaXunActivity.this, NewQiTaChaXunDetailsActivity.class);
                            intent6.putExtra("qitachaxuntitle", data.get(position).getMenu_name());
                            intent6.putExtra("menuid", menuId);
                            startActivity(intent6);
                            break;
                        case "11":
                            Intent intent7 = new Intent(NewQiTaChaXunActivity.this, NewQiTaChaXunDetailsActivity.class);
                            intent7.putExtra("qitachaxuntitle", data.get(position).getMenu_name());
                            intent7.putExtra("menuid", menuId);
                            startActivity(intent7);
                            break;
                        case "19":
                            Intent intent8 = new Intent(NewQiTaChaXunActivity.this, NewQiTaChaXunDetailsActivity.class);
                            intent8.putExtra("qitachaxuntitle", data.get(position).getMenu_name());
                            intent8.putExtra("menuid", menuId);
                            startActivity(intent8);
                            break;
                        default:
                            // Here page_url is null, empty or one character long, so " " or empty
                            // shows the toast, while a single non-space character such as "x"
                            // still opens the web page.
                            if (TextUtils.isEmpty(data.get(position).getPage_url()) || data.get(position).getPage_url().equals(" ")) {
                                ToastUtils.show(NewQiTaChaXunActivity.this, "模块在开发中");
                            } else {
                                Intent intent = new Intent(NewQiTaChaXunActivity.this, NewWebViewActivity.class);
                                intent.putExtra("newweburl", data.get(position).getPage_url());
                                startActivity(intent);
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the application reports that no refresh is needed for this activity, the grid is
        // left as it is; otherwise the menu is fetched again and the grid is rebuilt.
        if (SHApplication.getInstance().isNoNeedFlush(NewQiTaChaXunActivity.this)) return;
        request();
    }

}
