/*
 * Lists today's oil prices, one row per oil type, each with an expandable price-trend line chart.
 * When SHApplication holds a user_2 record, the price shows as 元/吨 with density; otherwise it
 * shows as 元/升. Tapping a row toggles its chart. Opening posts the oil item id, plus store_id when
 * set, to the trend endpoint. The reply becomes axis labels, y ticks and a point map, which are
 * stored on the item and drawn. Open state and trend data live on the item, so a recycled row
 * redraws from the item on each bind.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JinRiYouJia;
import com.ixbero.shihua.bean.TokenData;
import com.ixbero.shihua.bean.YouJiaQuShi;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.view.LineChartView;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class JinRiYouJiaAdapter extends SimpleAdapter<JinRiYouJia.OilPriceListBean> {
    /**
     * Store filter fixed at construction; null or empty means the trend request leaves out
     * store_id.
     */
    private  final  String oilStoreId;

    public JinRiYouJiaAdapter(Context context, int layoutResId, List<JinRiYouJia.OilPriceListBean> datas,String oilStoreId) {
        super(context, layoutResId, datas);
        this.oilStoreId=oilStoreId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final JinRiYouJia.OilPriceListBean item) {

        helper.getTextView(R.id.item_jinriyoujia_oil_tag).setText(item.getOil_tag());
        helper.getTextView(R.id.item_jinriyoujia_oil_name).setText(item.getOil_item_name());

        TokenData.DataBean dataBean= SHApplication.getInstance().getUser_2();
        // A user_2 record switches the unit from per litre to per ton and appends the density as
        // reference.
        if (dataBean!=null){
            helper.getTextView(R.id.item_jinriyoujia_oil_price).setText(FloatUtil.subZeroAndDot(item.getNormal_price()+"")+"元/吨        "+item.getOil_density()+"kg/m³（仅供参考）");
        }else {

            helper.getTextView(R.id.item_jinriyoujia_oil_price).setText(FloatUtil.subZeroAndDot(item.getNormal_price()+"")+"元/升");

        }

        String id="";
        // Shows user_2's user_id, or an empty string when there is no such record.
        helper.getTextView(R.id.item_jinriyoujia_id).setText(SHApplication.getInstance().getUser_2()!=null?SHApplication.getInstance().getUser_2().getUser_id():id);
        final View view=helper.getView(R.id.item_jinriyoujia_lcv_layout);
        final LineChartView lineChartView=(LineChartView) helper.getView(R.id.item_jinriyoujia_lcv);
        // Visibility follows the item's open flag, not the view's past state, so a recycled row
        // shows or hides the chart correctly.
        view.setVisibility(item.isOpen()?View.VISIBLE:View.GONE);
        // Redraws from the item's cached x, y and params on every bind; an item never opened
        // passes whatever values it was created with.
        initLineChartView(item.getX(),item.getY(),item.getParams(),lineChartView);

        helper.getView(R.id.item_jinriyoujia_oil_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the chart; no request is made.
                if (item.isOpen()){
                    item.setOpen(false);
                    view.setVisibility(View.GONE);
                }else {

                    item.setOpen(true);
                    view.setVisibility(View.VISIBLE);

                    // Each opening fetches again even if trend data is already cached. A null
                    // store id becomes "", which request then omits.
                    request(item,TextUtils.isEmpty(oilStoreId)?"":oilStoreId,item.getOil_item_id(),lineChartView);
                }
            }
        });
    }

    private void initLineChartView(String[] x, int[] y, HashMap<Integer,Float> params, LineChartView lineChartView) {
        lineChartView.setValues(x,y,params);
    }

    private void request(final JinRiYouJia.OilPriceListBean item,  String oilStoreId, String oilTypeId,final LineChartView lineChartView) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(oilStoreId)) {
            map.put("store_id", oilStoreId);
        }

        map.put("oil_item_id", oilTypeId);
        OkHttpHelper.getInstance().post(Contants.API.JIAGEQUSHI, map, new SpotsCallback<BaseBean<YouJiaQuShi>>(context) {
            @Override
            public void onSuccess(String response, BaseBean<YouJiaQuShi> youJiaQuShiQuShiBaseBean) throws IOException {
                // The three derived values are stored on the item before drawing, so later binds
                // of this row reuse them without a new request.
                int [] y=getY(youJiaQuShiQuShiBaseBean.getData());
                String [] x=getX(youJiaQuShiQuShiBaseBean.getData());
                for (int z=0;z<y.length;z++){
                    LogU.e(TAG,y[z]+"");
                }
                HashMap<Integer,Float> params=getPoint(youJiaQuShiQuShiBaseBean.getData());
                item.setParams(params);
                item.setX(x);
                item.setY(y);
                initLineChartView(x,y,params,lineChartView);
            }
        });
    }

    /**
     * Builds y-axis ticks, not data points. Prices are cut to int and sorted, the lowest is
     * floored to a hundred and the highest floored plus 100. The step is (top minus bottom)
     * divided by the count, and all slots are then overwritten with evenly spaced values. Example:
     * 7350, 7120, 7480 sorts to 7120, 7350, 7480, giving 7100 and 7500 and a step of 400/3=133, so
     * the ticks are 7100, 7233, 7366. With one price of 7120, that slot becomes 7100 and then
     * 7200, the step is 0, and the result is [7200].
     */
    private int[] getY(List<YouJiaQuShi> data) {
        if (data==null||data.size()==0)
            return new int[0];
        int [] y=new int[data.size()];
        for (int i=0;i<data.size();i++){
            y[i]=(int)data.get(i).getNormal_price();
        }
        Arrays.sort(y);
        y[0]=y[0]/100*100;
        y[y.length-1]=y[y.length-1]/100*100+100;
        int n=(y[y.length-1]-y[0])/y.length;
        for (int i=0;i<y.length;i++){
            y[i]=y[0]+i*n;
        }
        return y;
    }

    /**
     * Maps each index to its price in response order, unsorted, so point i pairs with label i from
     * getX. An empty list gives an empty map.
     */
    private HashMap<Integer, Float> getPoint(List<YouJiaQuShi> data) {
        HashMap<Integer,Float> params=new HashMap<>();
        for (int i=0;i<data.size();i++){
            params.put(i,new Float(data.get(i).getNormal_price()));
        }
        return params;
    }

    /**
     * Labels are the effe_time strings in response order, one per point.
     */
    private String[] getX(List<YouJiaQuShi> data) {
        String [] x=new String[data.size()];
        for (int i=0;i<data.size();i++){
            x[i]=data.get(i).getEffe_time();
        }
        return x;
    }
}
