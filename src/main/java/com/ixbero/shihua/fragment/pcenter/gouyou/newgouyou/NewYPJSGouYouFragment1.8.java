package com.ixbero.shihua.fragment.pcenter.gouyou.newgouyou;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.NewGouYouActivity1;
import com.ixbero.shihua.adapter.HuoDongsAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.HuoDongBean;
import com.ixbero.shihua.bean.NewKeYongYouHuiQuan;
import com.ixbero.shihua.bean.NewKeYongYouHuiQuan1;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_new_ypjs_gouyou1)
public class NewYPJSGouYouFragment1 extends BaseFragment {
    @ViewInject(R.id.huodong_rc)
    RecyclerView huodong_rc;
    @ViewInject(R.id.text36)
    private TextView text36;
    @ViewInject(R.id.text37)
    private TextView text37;
    private String keHuId;
    private String youKuId = "";
    private String belongUnit;
    private String youPinId;
    private String chengYunSId = "";
    private float ypdj1;
    private float topjg;
    private float buttomjg;
    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;
    private boolean isClear;
    private NewKeYongYouHuiQuan keYongYouHuiQuanYHQ;
    private String tempamount = "0";
    private String flagYFZ = "0";
    private String promotionId = "0";
    private String lowestPriceId = "0";
    private String original_oiltonfare = "";
    private String dunyouYF1 = "";
    /**
     * Handler() binds to the looper of the thread that builds the fragment. The delayed runnables
     * in DjListener touch views, so the fragment must be constructed on the main thread.
     */
    Handler handler = new Handler();
    /**
     * Delay in milliseconds before a DjListener created with isDelay refreshes; 1500 means the
     * refresh runs 1.5 s after the last edit.
     */
    long time = 1500;
    List<HuoDongBean> huoDongBeans = new ArrayList<>();
    List<HuoDongBean> beanList = new ArrayList<>();
    @ViewInject(R.id.layout31)
    private LinearLayout linearLayout31;

    @ViewInject(R.id.layout30)
    private LinearLayout layout30;

    /**
     * 新版 查询可用优惠券统计
     *
     * @param ss           距离
     * @param dunyouYF     吨油运费
     * @param totalAmount  货值
     * @param buyVolume    购油量
     */

    private void requestYouHuiQuanData1(String ss, String dunyouYF, String totalAmount, String buyVolume) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("coupon_type", "2");
        map.put("customer_id", keHuId);
        map.put("oil_item_id", youPinId);
        map.put("store_id", youKuId);
        map.put("distance", ss);
        map.put("trans_cost", dunyouYF);
        map.put("unit_code", belongUnit);
        map.put("total_amount", totalAmount);
        map.put("buy_volume", buyVolume);
        map.put("buy_mode", "0");
        map.put("oil_ton_fare", dunyouYF1);
        map.put("company_id", chengYunSId);
        map.put("original_oiltonfare", original_oiltonfare);
        // 优惠活动id
        map.put("promotion_id", promotionId);
        // 最低价
        map.put("lowest_price_id", changeLowestPriceId(lowestPriceId));
        // On success, the coupon count replaces layout30 with linearLayout31 and shows
        // text36/text37. A null response body is not guarded here.
        okHttpHelper.post(Contants.API.KEYONGYOUHUIQUAN3, map, new SpotsCallback<NewKeYongYouHuiQuan1>(getActivity()) {

            @Override
            public void onSuccess(String response, NewKeYongYouHuiQuan1 newKeYongYouHuiQuan1) throws IOException {
                int couponCount = newKeYongYouHuiQuan1.getCoupon_count();
                LogU.e("打印可用优惠券数量", "=" + couponCount);
                linearLayout31.setVisibility(View.VISIBLE);
                layout30.setVisibility(View.GONE);
                text36.setVisibility(View.VISIBLE);
                text37.setVisibility(View.VISIBLE);
                text36.setText(couponCount + "");
            }
        });
    }


    private void requestHuoDong() {
        HashMap<String, Object> map1 = new HashMap<>();
        try {
            map1.put("activity_status", "1");
            map1.put("tag_category_list", "1,2");
            map1.put("page_no", "1");
            // Integer.MAX_VALUE ("2147483647") asks for every activity in one page, so no paging
            // follows.
            map1.put("page_size", Integer.MAX_VALUE + "");
        } catch (Exception e) {

        }
        okHttpHelper.post(Contants.API.GETHUODONG, map1, new SpotsCallback<BaseBean<HuoDongBean>>(getActivity(), false) {
            @Override
            public void onSuccess(String response, BaseBean<HuoDongBean> baseBeans) throws IOException {
                try {
                    huoDongBeans.clear();
                    // Only activities with a non-empty reward unit type name are kept.
                    // initHuoDongRC calls equals on that name and relies on it being non-null.
                    for (int i=0;i<baseBeans.getData().size();i++){
                        if(!TextUtils.isEmpty(baseBeans.getData().get(i).getReward_unit_type_names())){
                            huoDongBeans.add(baseBeans.getData().get(i));
                        }
                    }
                    // An empty result leaves huodong_rc as it was, with no adapter reset.
                    if (huoDongBeans.size() > 0) {
                        initHuoDongRC();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Builds beanList with one entry per reward unit type name, keeping the first and preserving
     * order. For example, names A, B, A show as A, B.
     */
    private void initHuoDongRC() {

        beanList.clear();
        // 按奖励单位类型名称去重
        for (HuoDongBean bean:huoDongBeans){
            boolean isHave=false;
            for (HuoDongBean bean1:beanList){
                if(bean.getReward_unit_type_names().equals(bean1.getReward_unit_type_names())) {
                    isHave=true;
                    break;
                }
            }
            if(!isHave) beanList.add(bean);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        huodong_rc.setLayoutManager(linearLayoutManager);
        HuoDongsAdapter huoDongsAdapter = new HuoDongsAdapter(getContext(), R.layout.huodongs_item, false, beanList);
        huoDongsAdapter.setHuoDongListener(new HuoDongsAdapter.HuoDongListener() {
            @Override
            public void click() {
                ((NewGouYouActivity1) getActivity()).showHuoDongDialog(huoDongBeans);
            }
        });
        huodong_rc.setAdapter(huoDongsAdapter);
    }

    /**
     * 单价监听
     */


    class DjListener implements TextWatcher {
        /**
         * When true, each edit schedules a refresh after the delay. When false, the refresh runs
         * at once.
         */
        boolean isDelay;

        public DjListener(boolean isDelay) {
            this.isDelay = isDelay;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            LogU.e("打印油品单价改变数据后==", s.toString());
            String ss = s.toString().trim();
            if (isDelay) {
                // Runnables are never cancelled, so one is queued per edit. Only those whose
                // captured text still matches the field pass the check below.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 输入已变化则忽略本次延迟刷新
                        if (!ss.equals(editYPDJ.getText().toString().trim())) return;
                        if (ss.length() > 0) {
                            // The field's text equals ss here, because the check above returned
                            // otherwise.
                            ypdj1 = new Float(editYPDJ.getText().toString()
                                    .trim());
                        } else {
                            ypdj1 = 0;
                        }

                        LogU.e("NewGouYouActivity1", "最低价"
                                + buttomjg);
                        LogU.e("NewGouYouActivity1", "最高价"
                                + topjg);
                        LogU.e("NewGouYouActivity1", "单价"
                                + ypdj1);
                        // Clearing runs before refresh1 so the refresh works from the cleared
                        // state.
                        if (isClear) {
                            initClearData16();
                        }
                        // With flagYFZ "0" or no selected coupon, tempamount is forced to "0" so
                        // refresh1 does not reuse a stale amount.
                        if (flagYFZ.equals("0") || keYongYouHuiQuanYHQ == null) {
                            tempamount = "0";
                        }
                        NewYPJSGouYouFragment1.this.refresh1();
                    }
                }, time);
            } else {
                // Compares the text this watcher saw with editYPDJ's current text. If they differ,
                // nothing is refreshed.
                if (!ss.equals(editYPDJ.getText().toString().trim())) return;
                if (ss.length() > 0) {
                    ypdj1 = new Float(editYPDJ.getText().toString()
                            .trim());
                } else {
                    ypdj1 = 0;
                }

                LogU.e("NewGouYouActivity1", "最低价"
                        + buttomjg);
                LogU.e("NewGouYouActivity1", "最高价"
                        + topjg);
                LogU.e("NewGouYouActivity1", "单价"
                        + ypdj1);
                if (isClear) {
                    initClearData16();
                }
                if (flagYFZ.equals("0") || keYongYouHuiQuanYHQ == null) {
                    tempamount = "0";
                }
                NewYPJSGouYouFragment1.this.refresh1();
            }


        }
    }
}
