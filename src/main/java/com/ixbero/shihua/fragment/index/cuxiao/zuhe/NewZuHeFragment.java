/*
 * Builds a combo-purchase screen. Four product categories, requested with goods_type 1 to 4 from
 * one list endpoint, appear as horizontal rows, and taps on them fill the shared cart `list`. Taps
 * on type 2, 3 and 4 items fly a cart icon toward the cart button and add one unit each. The type
 * 1 row is single-select: its quantity comes from the edit field, and jsCountPrice keeps at most
 * one type 1 entry in the cart. Every cart change ends in setCountPrice and then setYHPrice, which
 * refresh the total and saving labels on the page and, once it has been opened, in the bottom cart
 * dialog. Both confirm buttons check the user type and the quantity, publish the cart on the
 * application object and open a follow-up screen with the price split.
 */
package com.ixbero.shihua.fragment.index.cuxiao.zuhe;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.cuxiao.zuhe.NewZuHeTianXieComterActivity1;
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewZuHeCuXiaoActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.NewZuHeAdapter;
import com.ixbero.shihua.adapter.NewZuHeYPAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.NewZuHeYp;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.helper.SoftKeyboardStateHelper;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.NumUtil;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_newzuhe)
public class NewZuHeFragment extends BaseFragment {

    @ViewInject(R.id.fg_newzuhe_sl)
    private EditText editSl;

    @ViewInject(R.id.fg_newzuhe_ll_yp)
    private LinearLayout layoutYP;

    @ViewInject(R.id.fg_newzuhe_yp)
    private RecyclerView recyclerViewYP;

    @ViewInject(R.id.fg_newzuhe_ll_fysp)
    private LinearLayout layoutFYSP;

    @ViewInject(R.id.fg_newzuhe_fysp)
    private RecyclerView recyclerViewFYSP;

    @ViewInject(R.id.fg_newzuhe_ll_rhy)
    private LinearLayout layoutRHY;

    @ViewInject(R.id.fg_newzuhe_rhy)
    private RecyclerView recyclerViewRHY;

    @ViewInject(R.id.fg_newzuhe_ll_jyk)
    private LinearLayout layoutJYK;

    @ViewInject(R.id.fg_newzuhe_jyk)
    private RecyclerView recyclerViewJYK;

    @ViewInject(R.id.fg_newzuhe_img_yp)
    private ImageView imageYP;

    @ViewInject(R.id.fg_newzuhe_img_fysp)
    private ImageView imageFYSP;

    @ViewInject(R.id.fg_newzuhe_img_rhy)
    private ImageView imageRHY;

    @ViewInject(R.id.fg_newzuhe_img_gwc)
    private ImageView imageGWC;

    /**
     * Type 1 items from the last successful response. The quantity watcher searches this list for
     * the selected item, and it only does so once newZuHeYp is non-null, which can only happen
     * after this list has been shown.
     */
    private List<NewZuHeYp> ypList;

    /**
     * Cart contents: each entry is an item object whose quantity is kept in countSl. The same
     * instance is handed to NewZuHeAdapter and to SHApplication.zuheList, so code there works on
     * this very list.
     */
    public List<NewZuHeYp> list = new ArrayList<>();

    @ViewInject(R.id.fg_newzuhe_qrgm)
    private TextView textQRGM;

    @ViewInject(R.id.fg_newzuhe_countPrice)
    private TextView textCountPrice;

    @ViewInject(R.id.fg_newzuhe_rl)
    private RelativeLayout relativeLayout;

    @ViewInject(R.id.fg_newzuhe_rl_gwc)
    private RelativeLayout layoutGWC;

    /**
     * Currently selected type 1 item. It is null until the user taps one, and both confirm buttons
     * and the quantity watcher refuse to act while it is null.
     */
    private NewZuHeYp newZuHeYp;

    /**
     * Overlay of the most recent cart-icon animation; each animation creates a layer of its own.
     */
    private ViewGroup animMaskLayout;
    /**
     * Adapter of the cart dialog's list. It is null until the dialog is first shown, hence the
     * null checks before notifyPrice.
     */
    private NewZuHeAdapter adapter;
    /**
     * Saving label inside the cart dialog. Each showDialog rebinds it, and it keeps pointing at
     * the latest dialog's view after that dialog closes; it is null only before the first dialog.
     */
    private TextView textYHJ;
    /**
     * Total label inside the cart dialog, rebound on each showDialog and null before the first
     * one.
     */
    public TextView textView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout named by @ContentView and binds the annotated fields, so those
        // fields are null until this returns.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        /**
         * 监听软键盘输入状态（是否开启）
         */
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(relativeLayout);
        //添加监听器
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogU.e(TAG, "键盘展开了");
            }

            @Override
            public void onSoftKeyboardClosed() {
                LogU.e(TAG, "键盘关闭了");
                // The adapter is created only by showDialog, so before the first dialog there is
                // nothing to refresh when the keyboard closes.
                if (adapter != null) {
                    adapter.notifyPrice();
                }
            }
        });
    }

    private void initData() {
        // The four requests differ only in goods_type. Each callback fills or hides its own row,
        // so the rows do not depend on the order in which the answers arrive.
        requestYPData();
        requestRHYData();
        requestFYSPData();
        requestJYKData();
    }

    private void requestJYKData() {
        // 精油卡
        HashMap<String, Object> params1 = new HashMap<>();
        // goods_type 4 selects this row's items; a null or empty data list hides the whole
        // section.
        params1.put("goods_type", 4);
        okHttpHelper.post(Contants.API.ZIXUANZUHELIST, params1, new SpotsCallback<BaseBean<NewZuHeYp>>(getActivity()) {
            @Override
            public void onSuccess(String msg, BaseBean<NewZuHeYp> baseBean) throws IOException {
                List<NewZuHeYp> list = baseBean.getData();
                if (list != null && list.size() > 0) {
                    initJYKList(list);
                } else {
                    // Only the section is hidden here, while the type 1, 2 and 3 rows also hide
                    // their icon; no icon field is tied to this category.
                    layoutJYK.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initJYKList(List<NewZuHeYp> list) {
        // Same setup as the type 2 and 3 rows: a horizontal FullyLinearLayoutManager and a tap
        // handler that animates and then adds one unit.
        final NewZuHeYPAdapter mAdatper = new NewZuHeYPAdapter(getActivity(), R.layout.item_newzuhe_yp, list);
        recyclerViewJYK.setHasFixedSize(true);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayout.HORIZONTAL);
        recyclerViewJYK.setLayoutManager(layoutManager);
        recyclerViewJYK.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The flying icon starts at the tapped item and ends at imageGWC.
                playReadingAnimation(view, imageGWC);
                NewZuHeYp yp = mAdatper.getItem(position);
                // An item with count 0 starts at 1 so that jsCountPrice appends it. If the cart
                // already holds an entry with the same goods_id, jsCountPrice raises that entry by
                // one instead. Example: the first tap takes the count from 0 to 1 and adds the
                // item, and a second tap makes it 2.
                if (yp.getCountSl() == 0) {
                    yp.setCountSl(1);
                }
                jsCountPrice(yp);
            }
        });
    }

    private void requestFYSPData() {
        // 辅油商品
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("goods_type", 3);
        okHttpHelper.post(Contants.API.ZIXUANZUHELIST, params1, new SpotsCallback<BaseBean<NewZuHeYp>>(getActivity()) {
            @Override
            public void onSuccess(String msg, BaseBean<NewZuHeYp> baseBean) throws IOException {
                List<NewZuHeYp> list = baseBean.getData();
                if (list != null && list.size() > 0) {
                    initFYSPList(list);
                } else {
                    // Besides the row, the category's icon is hidden as well.
                    layoutFYSP.setVisibility(View.GONE);
                    imageFYSP.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initFYSPList(List<NewZuHeYp> list) {
        final NewZuHeYPAdapter mAdatper = new NewZuHeYPAdapter(getActivity(), R.layout.item_newzuhe_yp, list);
        recyclerViewFYSP.setHasFixedSize(true);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayout.HORIZONTAL);
        recyclerViewFYSP.setLayoutManager(layoutManager);
        recyclerViewFYSP.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                playReadingAnimation(view, imageGWC);
                NewZuHeYp yp = mAdatper.getItem(position);
                if (yp.getCountSl() == 0) {
                    yp.setCountSl(1);
                }
                jsCountPrice(yp);
            }
        });
    }

    private void requestRHYData() {
        HashMap<String, Object> params = new HashMap<>();
        // goods_type 2 selects this row's items; it is hidden together with its icon when the list
        // comes back null or empty.
        params.put("goods_type", 2);
        okHttpHelper.post(Contants.API.ZIXUANZUHELIST, params, new SpotsCallback<BaseBean<NewZuHeYp>>(getActivity()) {
            @Override
            public void onSuccess(String msg, BaseBean<NewZuHeYp> baseBean) throws IOException {
                List<NewZuHeYp> list = baseBean.getData();
                if (list != null && list.size() > 0) {
                    initRHYList(list);
                } else {
                    layoutRHY.setVisibility(View.GONE);
                    imageRHY.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRHYList(List<NewZuHeYp> list) {
        final NewZuHeYPAdapter mAdatper = new NewZuHeYPAdapter(getActivity(), R.layout.item_newzuhe_yp, list);
        recyclerViewRHY.setHasFixedSize(true);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayout.HORIZONTAL);
        recyclerViewRHY.setLayoutManager(layoutManager);
        recyclerViewRHY.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                playReadingAnimation(view, imageGWC);
                NewZuHeYp yp = mAdatper.getItem(position);
                if (yp.getCountSl() == 0) {
                    yp.setCountSl(1);
                }
                jsCountPrice(yp);
            }
        });
    }

    /**
     * Merges one item into the cart and refreshes both totals. A type 1 item first evicts the
     * existing type 1 entry, so the cart holds at most one. The loop breaks right after the
     * removal because continuing a for-each over a list that was just modified would throw
     * ConcurrentModificationException.
     */
    public void jsCountPrice(NewZuHeYp yp) {
        if (yp.getGoods_type().equals("1")) {
            for (NewZuHeYp zuHeYp : list) {
                if (zuHeYp.getGoods_type().equals("1")) {
                    list.remove(zuHeYp);
                    break;
                }
            }
        }
        // Every cart entry with the same goods_id gets one more unit. For a type 1 item nothing
        // matches after the eviction, so its count stays whatever the caller set. Example: tapping
        // a type 3 item that is already in the cart with count 2 leaves it at 3.
        boolean isSelect = false;
        for (NewZuHeYp zuHeYp : list) {
            if (yp.getGoods_id().equals(zuHeYp.getGoods_id())) {
                LogU.e(TAG, "传递的商品ID：" + yp.getGoods_id());
                LogU.e(TAG, "列表的商品ID：" + zuHeYp.getGoods_id());
                zuHeYp.setCountSl(zuHeYp.getCountSl() + 1);
                isSelect = true;
            }
        }
        // Only a non-matching item with a positive count is appended. A type 1 item whose count
        // was set to 0 by clearing the field is therefore just dropped from the cart.
        if (!isSelect && yp.getCountSl() > 0) {
            list.add(yp);
        }
        // setYHPrice reads countPrice, so it must run after setCountPrice.
        setCountPrice();
        setYHPrice();
    }

    private void requestYPData() {
        // 油品
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_type", 1);
        okHttpHelper.post(Contants.API.ZIXUANZUHELIST, params, new SpotsCallback<BaseBean<NewZuHeYp>>(getActivity()) {
            @Override
            public void onSuccess(String msg, BaseBean<NewZuHeYp> baseBean) throws IOException {
                // Kept in a field because the quantity watcher searches it for the selected item.
                ypList = baseBean.getData();
                if (ypList != null && ypList.size() > 0) {
                    initYPList(ypList);
                } else {
                    layoutYP.setVisibility(View.GONE);
                    imageYP.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initYPList(List<NewZuHeYp> list) {
        final NewZuHeYPAdapter mAdatper = new NewZuHeYPAdapter(getActivity(), R.layout.item_newzuhe_yp, list);
        recyclerViewYP.setHasFixedSize(true);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayout.HORIZONTAL);
        recyclerViewYP.setLayoutManager(layoutManager);
        recyclerViewYP.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: every item in this row is cleared first and then the tapped
                // one is marked, so at most one of them carries isSel.
                for (NewZuHeYp yp2 : mAdatper.getDatas()) {
                    yp2.setSel(false);
                }
                // newZuHeYp and isSel must be set before the setText below. setText fires the
                // quantity watcher, which returns while newZuHeYp is null and finds the item to
                // update by isSel.
                newZuHeYp = mAdatper.getItem(position);
                newZuHeYp.setSel(true);
                mAdatper.notifyDataSetChanged();
                // Prefills the minimum volume, and the watcher then sets the item's count to it
                // and calls jsCountPrice. Because the watcher parses the field with
                // Integer.valueOf, the text written here has to be a whole-number string.
                editSl.setText(FloatUtil.subZeroAndDot("" + newZuHeYp.getMin_volume()));
                editSl.setSelection(editSl.getText().length());
                // If the field ended at 0, the watcher left the count at 0, and this raises it to
                // 1. Otherwise the next jsCountPrice just evicts and re-adds the same type 1
                // entry, leaving the cart as the watcher set it.
                if (newZuHeYp.getCountSl() == 0) {
                    newZuHeYp.setCountSl(1);
                }
                jsCountPrice(newZuHeYp);
            }
        });
    }

    private void initListener() {
        layoutGWC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        textQRGM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a user whose user_type is "2" may buy; anyone else, including no user, gets
                // a toast and nothing else happens.
                if (SHApplication.getInstance().getUser_2() == null || !SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {
                    ToastUtils.show(getActivity(), "暂只对联系人开放");
                    return;
                }
                // Checks run in order. First an empty or non-positive quantity, or no type 1 item;
                // then a quantity below the item's min_volume. Example: with min_volume 100, a
                // field of 50 shows the minimum-volume toast, while 150 proceeds.
                if (TextUtils.isEmpty(editSl.getText().toString().trim()) || new Integer(editSl.getText().toString().trim()) <= 0 || newZuHeYp == null) {
                    ToastUtils.show(getActivity(), "请选择油品");
                } else if (new Integer(editSl.getText().toString().trim()) < newZuHeYp.getMin_volume()) {
                    ToastUtils.show(getActivity(), "购油量不可低于最小购油量");
                } else {
                    // notifyPrice runs before the cart is handed over, and only once the dialog
                    // has created its adapter.
                    if (adapter != null) {
                        adapter.notifyPrice();
                    }
                    // The cart is passed by reference through the application object, not the
                    // intent. The extras carry the total without the oil part, the oil part itself
                    // and the saving. Example: countPrice 550 with an oil subtotal of 500 gives
                    // countprice 50 and ypprice 500.
                    SHApplication.getInstance().zuheList = list;
                    Intent intent = new Intent(getActivity(), NewZuHeTianXieComterActivity1.class);
                    intent.putExtra("countprice", getCountPrice1());
                    intent.putExtra("ypprice", getYpPrice());
                    intent.putExtra("yhj", YCountPrice - countPrice);
                    startActivity(intent);
                }
            }
        });

        editSl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty field sets the selected item's count to the typed number once the
                // max_volume check has passed.
                if (s.length() > 0) {
                    int sl = Integer.valueOf(s.toString().trim());
                    if (newZuHeYp == null)
                        return;
                    // Clearing the field re-enters this watcher with empty text, which zeroes the
                    // selected item and drops it from the cart before the toast appears. Example:
                    // max_volume 1000 and a typed 1200.
                    if (sl > newZuHeYp.getMax_volume()) {
                        editSl.setText("");
                        ToastUtils.show(getActivity(), "超过了最大购油数量");
                        return;
                    }
                    // The selected item is looked up by isSel in ypList rather than taken from
                    // newZuHeYp.
                    for (NewZuHeYp yp : ypList) {
                        if (yp.isSel()) {
                            yp.setCountSl(sl);
                            jsCountPrice(yp);
                            break;
                        }
                    }
                } else {
                    // Empty text sets the count to 0, so jsCountPrice evicts the type 1 entry and
                    // does not add it back.
                    if (newZuHeYp == null)
                        return;
                    for (NewZuHeYp yp : ypList) {
                        if (yp.isSel()) {
                            yp.setCountSl(0);
                            jsCountPrice(yp);
                            break;
                        }
                    }
                }
            }
        });
    }


    /**
     * 显示购物车动画
     */
    public void playReadingAnimation(View view, View view2) {
        final ImageView moveingIV = new ImageView(getActivity());
        moveingIV.setImageResource(R.mipmap.gouwu_che);
        // A new full-window transparent layer is added to the decor view on each call. The icon
        // and the layer are removed when the shrink ends.
        final ViewGroup maskLayout = createAnimLayout();
        animMaskLayout = maskLayout;
        animMaskLayout.addView(moveingIV);
        //起点坐标
        int[] location = new int[2];
        view.getLocationInWindow(location);
        final int startX = location[0];
        final int startY = location[1];
        // The layer fills the decor view, whose origin is the window's, so margins in window
        // coordinates place the icon exactly over the tapped view.
        addViewToAnimLayout(moveingIV, location);

        //终点坐标
        final int[] location1 = new int[2];
        view2.getLocationInWindow(location1);
        final int endX = location1[0];
        final int endY = location1[1];
        // Both translations run from 0 to end minus start. Example: a start of (600, 300) and a
        // cart at (40, 1700) give translationX 0 to -560 and translationY 0 to 1400. Linear X with
        // accelerating Y bends the path into a falling curve.
        ObjectAnimator mAnimatorX = ObjectAnimator.ofFloat(moveingIV, "translationX", 0, -(startX - endX));
        mAnimatorX.setDuration(800);
        mAnimatorX.setInterpolator(new LinearInterpolator());
        ObjectAnimator mAnimatorY = ObjectAnimator.ofFloat(moveingIV, "translationY", 0, endY - startY);
        mAnimatorY.setInterpolator(new AccelerateInterpolator());
        mAnimatorY.setDuration(800);
        //小到看不见
        ObjectAnimator mAnimatorScaleX = ObjectAnimator.ofFloat(moveingIV, "scaleX", 1.0f, 0.0f);
        mAnimatorScaleX.setDuration(200);
        ObjectAnimator mAnimatorScaleY = ObjectAnimator.ofFloat(moveingIV, "scaleY", 1.0f, 0.0f);
        mAnimatorScaleY.setDuration(200);
        // When the shrink ends, the icon is removed and then its layer is detached from the decor
        // view. The null check skips a layer that no longer has a parent.
        mAnimatorScaleY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                maskLayout.removeView(moveingIV);
                ViewGroup parent = (ViewGroup) maskLayout.getParent();
                if (parent != null) {
                    parent.removeView(maskLayout);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        //同时执行移动动画
        AnimatorSet mAnimatorSetPlay = new AnimatorSet();
        // Both moves take 800 ms and start together. The 200 ms shrink begins when the X move
        // ends, so the icon vanishes about one second after the tap.
        mAnimatorSetPlay.play(mAnimatorX).with(mAnimatorY);
        //在执行消失动画
        mAnimatorSetPlay.play(mAnimatorScaleX).with(mAnimatorScaleY).after(mAnimatorX);
        mAnimatorSetPlay.start();
    }

    /**
     * Adds a full-size transparent LinearLayout to the activity's decor view so the icon is drawn
     * above all of the fragment's content. The animation's end listener removes it again.
     */
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();

        LinearLayout animLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * 按给定坐标设置view在动画层中的位置
     */
    private void addViewToAnimLayout(final View view, int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each layer holds only this icon, so these margins alone decide where it starts.
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
    }


    /**
     * Builds a new bottom cart dialog on every call. It rebinds textYHJ, textView and adapter to
     * its own views, fills them from the current totals, and lists the shared cart through a fresh
     * NewZuHeAdapter.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zuhe, null);
        v.findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The cart button inside the dialog shares the page's view id and here only closes the
        // dialog.
        v.findViewById(R.id.fg_newzuhe_rl_gwc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        textYHJ = (TextView) v.findViewById(R.id.tv);

        // Same checks as the page's confirm button, but this one opens NewZuHeCuXiaoActivity.
        v.findViewById(R.id.fg_newzuhe_qrgm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SHApplication.getInstance().getUser_2() == null || !SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {
                    ToastUtils.show(getActivity(), "暂只对联系人开放");
                    return;
                }
                if (TextUtils.isEmpty(editSl.getText().toString().trim()) || new Integer(editSl.getText().toString().trim()) <= 0 || newZuHeYp == null) {
                    ToastUtils.show(getActivity(), "请选择油品");
                } else if (new Integer(editSl.getText().toString().trim()) < newZuHeYp.getMin_volume()) {
                    ToastUtils.show(getActivity(), "购油量不可低于最小购油量");
                } else {
                    if (adapter != null) {
                        adapter.notifyPrice();
                    }
                    SHApplication.getInstance().zuheList = list;
                    Intent intent = new Intent(getActivity(), NewZuHeCuXiaoActivity.class);
                    intent.putExtra("countprice", getCountPrice1());
                    intent.putExtra("ypprice", getYpPrice());
                    intent.putExtra("yhj", YCountPrice - countPrice);
                    startActivity(intent);
                }
            }
        });

        textView = (TextView) v.findViewById(R.id.fg_newzuhe_countPrice);
        // Runs after both dialog labels are bound, so the new dialog shows the current totals at
        // once.
        setCountPrice();
        setYHPrice();

        ListView listView = (ListView) v.findViewById(R.id.lv);
        // The adapter receives the fragment itself and the same list instance, so anything it
        // changes acts on the cart directly.
        adapter = new NewZuHeAdapter(this, getActivity(), list, R.layout.item_zuhe);
        listView.setAdapter(adapter);


        dialog.setContentView(v);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = getActivity().getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        // Full width, wrapped height and bottom gravity make the dialog sit along the bottom edge
        // as a sheet.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Cart totals cached by setCountPrice and setYHPrice. The confirm buttons and getCountPrice1
     * read them, so they are only as current as the last recomputation.
     */
    private double countPrice;
    private double YCountPrice;

    /**
     * Sums goods_price, parsed from a string as a Float, times countSl over the cart. Example:
     * "12.5" × 2 plus "30" × 1 gives 55, shown with the ￥： prefix and 元 suffix. A zero total hides
     * the labels with INVISIBLE, so they keep their space.
     */
    public void setCountPrice() {
        countPrice = 0;
        for (NewZuHeYp yp : list) {
            countPrice = countPrice + new Float(yp.getGoods_price()) * yp.getCountSl();
        }
        if (countPrice > 0) {
            textCountPrice.setVisibility(View.VISIBLE);
            textCountPrice.setText("￥：" + FloatUtil.subZeroAndDot(NumUtil.etostr("" + countPrice)) + "元");
            // The dialog's label exists only after showDialog has run.
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("￥：" + FloatUtil.subZeroAndDot(NumUtil.etostr("" + countPrice)) + "元");
            }
        } else {
            textCountPrice.setVisibility(View.INVISIBLE);
            if (textView != null)
                textView.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Sums original_price × countSl in the same way and shows the difference from countPrice as
     * the saving. Example: originals of 15 × 2 plus 35 × 1 give 65, and with countPrice 55 the
     * label shows a saving of 10.
     */
    public void setYHPrice() {
        YCountPrice = 0;
        for (NewZuHeYp yp : list) {
            YCountPrice = YCountPrice + yp.getOriginal_price() * yp.getCountSl();
        }
        if (YCountPrice > 0) {
            if (textYHJ != null) {
                textYHJ.setVisibility(View.VISIBLE);
                textYHJ.setText("共优惠：" + FloatUtil.subZeroAndDot("" + (YCountPrice - countPrice)) + "元");
            }
        } else {
            if (textYHJ != null) {
                textYHJ.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Cart total minus the first selected entry's subtotal. In this fragment only the type 1 row
     * sets isSel, so this is everything except the chosen oil. Example: 550 − "5" × 100 = 50. With
     * no selected entry it returns 0, not the full total.
     */
    private double getCountPrice1() {
        for (NewZuHeYp yp : list) {
            if (yp.isSel()) {
                return countPrice - new Float(yp.getGoods_price()) * yp.getCountSl();
            }
        }
        return 0;
    }

    /**
     * Subtotal of the first selected cart entry. It is 0 when none is selected, for example after
     * clearing the quantity field has dropped the oil from the cart.
     */
    private double getYpPrice() {
        for (NewZuHeYp yp : list) {
            if (yp.isSel()) {
                return new Float(yp.getGoods_price()) * yp.getCountSl();
            }
        }
        return 0;
    }

}
