/*
 * Lets the user pick and order the icons shown on the main page. A load posts to the icon-list
 * API, stores the main-page icons in indexSelect for the draggable grid, and hands every available
 * icon to init, which marks the ones already chosen in an expandable list. The text of tv_top_sure
 * acts as the mode flag: "管理" means browsing, where taps open pages, and "完成" means editing. The
 * lists and adapters are static so the static AddMenu and DelMeun can reach the live ones. Leaving
 * edit mode calls saveData, which posts the current order of indexSelect.
 */
package com.ixbero.shihua.activity.pcenter.edit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.MenuParentAdapter;
import com.ixbero.shihua.adapter.MyAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.MenuEntity;
import com.ixbero.shihua.bean.StartBean;
import com.ixbero.shihua.drag.DragCallback;
import com.ixbero.shihua.drag.DragForScrollView;
import com.ixbero.shihua.drag.DragGridView;
import com.ixbero.shihua.github.utils.ToastUtil;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

/**
 * 编辑图标
 */
public class MenuManageActivity extends BaseActivity {
    @ViewInject(R.id.ll_top_back)
    private LinearLayout ll_top_back;
    @ViewInject(R.id.tv_top_title)
    private TextView tv_top_title;
    @ViewInject(R.id.ll_top_sure)
    private LinearLayout ll_top_sure;
    @ViewInject(R.id.tv_top_sure)
    private TextView tv_top_sure;
    /**
     * Told by the grid's DragCallback when each drag starts and ends.
     */
    @ViewInject(R.id.sv_index)
    private DragForScrollView sv_index;
    @ViewInject(R.id.gridview)
    private DragGridView dragGridView;
    @ViewInject(R.id.expandableListView)
    private ExpandableListView expandableListView;
    @ViewInject(R.id.tv_drag_tip)
    private TextView tv_drag_tip;
    private static List<MenuEntity.DataBean> menuList = new ArrayList<>(); // 所有功能按钮
    private static MenuParentAdapter menuParentAdapter;
    /**
     * Rebuilt by every saveData call, with one object appended per selected icon.
     */
    private JSONArray array = new JSONArray();

    /**
     * Grid adapter over indexSelect, replaced on each successful load; its edit state decides
     * whether grid taps navigate.
     */
    private static MyAdapter adapterSelect;
    /**
     * Icons on the main page in grid order. Each load replaces this list, and its size bounds
     * AddMenu (at most 9) and DelMeun (refuses below 2).
     */
    private static List<MenuEntity.DataBean> indexSelect = new ArrayList<>();

    /**
     * Children of the single "更多功能" group that init builds.
     */
    private static List<MenuEntity.DataBean> indexLC = new ArrayList<>();
    /**
     * Holds only the most recent dialog built by showDialog99.
     */
    private Dialog loadingDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the static adapter references are dropped; menuList, indexSelect and indexLC keep
        // their contents until the next load replaces or clears them.
        menuParentAdapter = null;
        adapterSelect = null;
    }
    @Override
    protected void initLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_menu_manage);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_top_title.setText("全部功能");
        // "管理" is the browsing-mode marker that every click handler and initUrl tests.
        tv_top_sure.setText("管理");
        tv_top_sure.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        requestRecyclerViewHotData();
    }

    public void requestRecyclerViewHotData() {
        // Each callback except onBeforeRequest calls dismissDialog99, so the dialog closes on
        // success and on every failure path.
        showDialog99();
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_no", "1_99");
        okHttpHelper.post(Contants.API.ICONLISTV2, params, new SpotsCallback<MenuEntity>(MenuManageActivity.this) {
            @Override
            public void onSuccess(String msg, MenuEntity bean) throws IOException {
                dismissDialog99();
                indexSelect = new ArrayList<>();
                // The empty list from the line above is discarded at once; indexSelect becomes the
                // list the response carries.
                indexSelect = bean.getMainpage_data();
                LogU.e("----测试------->", indexSelect.size()+"");
                // A new adapter replaces the static one on every load, so AddMenu and DelMeun
                // refresh the grid that is now attached.
                adapterSelect = new MyAdapter(MenuManageActivity.this, indexSelect);
                dragGridView.setAdapter(adapterSelect);
                // Must run after indexSelect is set, because init marks children by comparing
                // their titles against it.
                init(bean.getData());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                dismissDialog99();
            }

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {
                dismissDialog99();
            }

            @Override
            public void onError(String msg, int code) {
                dismissDialog99();
            }
        });
    }

    @Override
    protected void initListener() {
        ll_top_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode switches both adapters; leaving it switches them back and
                // saves, so every "完成" tap sends the current order to the server.
                if (tv_top_sure.getText().toString().equals("管理")){//点击管理进入管理状态
                    tv_top_sure.setText("完成");
                    adapterSelect.setEdit();
                    // Stays null until init gets as far as building it.
                    if (menuParentAdapter!=null) {
                        menuParentAdapter.setEdit();
                    }
                    tv_drag_tip.setVisibility(View.VISIBLE);
                }else {
                    tv_top_sure.setText("管理");
                    tv_drag_tip.setVisibility(View.GONE);
                    adapterSelect.endEdit();
                    if (menuParentAdapter!=null) {
                        menuParentAdapter.endEdit();
                    }
                    saveData();
                }
            }
        });
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuManageActivity.this.finish();
            }
        });

        dragGridView.setDragCallback(new DragCallback() {
            @Override
            public void startDrag(final int position) {
                Logger.i("start drag at ", position + "");
                sv_index.startDrag(position);
            }

            @Override
            public void endDrag(final int position) {
                Logger.i("end drag at ", position + "");
                sv_index.endDrag(position);
            }
        });

        dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("setOnItemClickListener", adapterSelect.getEditStatue() + "");
                // Position indexes indexSelect directly because adapterSelect was built from that
                // list; in edit mode taps do nothing.
                if (!adapterSelect.getEditStatue()) {
                    MenuEntity.DataBean dataBean = indexSelect.get(position);
                    initUrl1(dataBean);
                }
            }
        });

        dragGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A single long press both enters edit mode, if not already in it, and starts
                // dragging the pressed icon.
                if (tv_top_sure.getText().toString().equals("管理")){
                    tv_top_sure.setText("完成");
                    adapterSelect.setEdit();
                    if (menuParentAdapter!=null) {
                        menuParentAdapter.setEdit();
                    }
                    tv_drag_tip.setVisibility(View.VISIBLE);
                }
                dragGridView.startDrag(position);
                // Returning false leaves the long-press event unconsumed.
                return false;
            }
        });

    }



    /**
     * Puts every available icon under one built group titled "更多功能" with id "1", marks those
     * already on the main page chosen (by icon_title), then expands all groups. Any exception here leaves the list as far as it got.
     */
    private void init(List<MenuEntity.DataBean> child) {
        // Removes the default expand/collapse arrow from group headers.
        expandableListView.setGroupIndicator(null);
        // Cleared first so a reload, such as after a 205 reply, does not stack a second group.
        menuList.clear();
        try {
            MenuEntity.DataBean dataBean0 = new MenuEntity.DataBean();
            dataBean0.setIcon_title("更多功能");
            dataBean0.setIcon_id("1");
            indexLC = new ArrayList<>();
            // Example: children titled A, B and C with B in indexSelect leave only B set to true;
            // A and C keep the select value they arrived with.
            for (int i = 0;i<child.size();i++) {
                for (MenuEntity.DataBean chosen : indexSelect) {
                    if (chosen.getIcon_title().equals(child.get(i).getIcon_title())) child.get(i).setSelect(true);
                }
                indexLC.add(child.get(i));
            }

            dataBean0.setChilds(indexLC);



            menuList.add(dataBean0);

            menuParentAdapter = new MenuParentAdapter(MenuManageActivity.this, menuList);
            expandableListView.setAdapter(menuParentAdapter);
            // With the single built group this expands exactly one group.
            for (int i = 0; i < menuParentAdapter.getGroupCount(); i++) {
                expandableListView.expandGroup(i);
            }
            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {
                    MenuEntity.DataBean dataBean = menuList.get(groupPosition);

                    // Returning true consumes the header click, so the group cannot be collapsed
                    // by tapping it.
                    return true;
                }
            });

            expandableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Pages open only in browsing mode; initUrl repeats the same check.
                    if (tv_top_sure.getText().toString().equals("管理")){
                        MenuEntity.DataBean childDataBean = menuList.get(position);
                        initUrl(childDataBean);
                    }
                }
            });

            expandableListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    if (tv_top_sure.getText().toString().equals("管理")){
                        tv_top_sure.setText("完成");
                        adapterSelect.setEdit();
                        menuParentAdapter.setEdit();
                    }
                    // Returning false leaves the event unconsumed, as on the grid.
                    return false;
                }
            });
        }catch (Exception e){

        }

    }

    /**
     * Opens the icon's page through the inherited startActivityForPageName, passing its page_name,
     * icon_act_url and is_forbid_item in a StartBean. It does nothing while in edit mode.
     */
    public void initUrl(MenuEntity.DataBean dataBean) {
        if (tv_top_sure.getText().toString().equals("管理")){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            String title = dataBean.getIcon_title();
            String iconId = dataBean.getIcon_id();
            startActivityForPageName(new StartBean(dataBean.getPage_name(),dataBean.getIcon_act_url(),dataBean.getIs_forbid_item()));
        }



    }

    /**
     * Same navigation as initUrl, used for taps on the grid.
     */
    public void initUrl1(MenuEntity.DataBean dataBean) {
        if (tv_top_sure.getText().toString().equals("管理")){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            String title = dataBean.getIcon_title();
            String iconId = dataBean.getIcon_id();
            startActivityForPageName(new StartBean(dataBean.getPage_name(),dataBean.getIcon_act_url(),dataBean.getIs_forbid_item()));
        }
    }

    /**
     * Refuses when indexSelect holds fewer than 2 icons; for example, with 1 icon it shows the
     * toast and returns. Otherwise it clears the select flag on every list child whose icon_title
     * matches, then refreshes both adapters. It changes only those flags, not indexSelect.
     */
    public static void DelMeun(MenuEntity.DataBean dataBean0, int position,Context mContext) {

        if (indexSelect.size()<2){
            ToastUtil.longAtCenter(mContext,"功能按钮必须大于等于一个");
            return;
        }


        for (int i = 0; i < menuList.size(); i++) {
            for (int ii = 0; ii < menuList.get(i).getChilds().size(); ii++) {
                // Matching is by title, so every child sharing the title is unmarked.
                if (menuList.get(i).getChilds().get(ii).getIcon_title().equals(dataBean0.getIcon_title())) {
                    menuList.get(i).getChilds().get(ii).setSelect(false);
                }
            }
        }
        if (menuParentAdapter!=null) {
            menuParentAdapter.notifyDataSetChanged();
        }
        adapterSelect.notifyDataSetChanged();
    }

    /**
     * Refuses when indexSelect already holds more than 8 icons. With 8 the add goes through and
     * the list reaches 9; with 9 only the toast shows. The new icon is appended last, so saveData
     * gives it the highest seq, and each list child with the same title is marked selected.
     */
    public static void AddMenu(MenuEntity.DataBean dataBean0, Context mContext) {
        if (indexSelect.size()>8){
            ToastUtil.longAtCenter(mContext,"添加功能按钮不能超过9个");
            return;
        }
        indexSelect.add(dataBean0);
        for (int i = 0; i < menuList.size(); i++) {
            for (int ii = 0; ii < menuList.get(i).getChilds().size(); ii++) {
                if (menuList.get(i).getChilds().get(ii).getIcon_title().equals(dataBean0.getIcon_title())) {
                    menuList.get(i).getChilds().get(ii).setSelect(true);
                }
            }
        }
        menuParentAdapter.notifyDataSetChanged();
        adapterSelect.notifyDataSetChanged();
    }

    /**
     * Adds one {icon_id, icon_seq} object to array; the object is appended even if a put fails.
     */
    private void toJsonArray(String icon_id, String icon_seq) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("icon_id", icon_id);
            jsonObject.put("icon_seq", icon_seq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        array.put(jsonObject);
    }

    private void saveData() {
        // Starts empty so repeated saves never resend earlier entries.
        array = new JSONArray();
        for (int i = 0; i < indexSelect.size(); i++) {
            String groupId = indexSelect.get(i).getIcon_id();
            String subMenuId = indexSelect.get(i).getIcon_seq();
            // The seq comes from the list position, not the icon's stored icon_seq, so the grid
            // order is what gets saved. Example: indexSelect [X, Y, Z] yields
            // [{X,"1"},{Y,"2"},{Z,"3"}].
            toJsonArray(groupId, "" + (i + 1));

        }
        HashMap<String, Object> params = new HashMap<>();
        // The array is sent as a single JSON string under "icon_data".
        params.put("icon_data", array.toString());
        okHttpHelper.post(Contants.API.SETICON, params, new SpotsCallback<BaseBean<Object>>(MenuManageActivity.this) {
            @Override
            public void onSuccess(String msg, BaseBean<Object> bean) throws IOException {
                // "200" closes the screen after the toast; "205" reloads the lists and keeps the
                // screen open; any other code only shows the server message.
                if(bean.getStatus().getCode().equals("200")){
                    ToastUtils.show(MenuManageActivity.this,bean.getStatus().getMessage());
                    MenuManageActivity.this.finish();
                }else if(bean.getStatus().getCode().equals("205")){
                    // Reloading rebuilds indexSelect, menuList and both adapters from the server
                    // response.
                    requestRecyclerViewHotData();
                    ToastUtils.show(MenuManageActivity.this,bean.getStatus().getMessage());
                }else {
                    ToastUtils.show(MenuManageActivity.this,bean.getStatus().getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // saveData shows no loading dialog of its own; each failure path defers to the
                // SpotsCallback behaviour.
                super.onFailure(call, e);
            }
            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {
                super.onJsonError(response, errorCode, e);
            }

            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
            }
        });
    }

    /**
     * Every call builds a fresh dialog and overwrites loadingDialog, and dismissDialog99 acts only
     * on the one stored there.
     */
    public void showDialog99() {
        LogU.e("MenuManageActivity======", "调用加载动画");
        View v = View.inflate(this, R.layout.loading_dialog, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.loading_dialog_img);
        imageView.setBackgroundResource(R.drawable.loading);
        // The cast holds only while R.drawable.loading is an animation drawable; any other kind
        // throws ClassCastException.
        AnimationDrawable background = (AnimationDrawable) imageView.getBackground();
        //开始播放动画
        background.start();
        loadingDialog = new Dialog(this, R.style.loading_dialog);
        // Back can close the dialog before the response arrives, after which dismissDialog99 finds
        // it not showing and does nothing.
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.show();
    }

    public void dismissDialog99() {
        LogU.e("MenuManageActivity======", "取消加载动画");
        // Guards against a dialog that was never built or is already closed.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
