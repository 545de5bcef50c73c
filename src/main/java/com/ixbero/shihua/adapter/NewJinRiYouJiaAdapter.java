/*
 * Lists oil items as expandable rows in a RecyclerView, with at most one row open at a time. A tap
 * changes the shared opened position and rebinds the affected rows. Binding the open row shows its
 * chart area and posts a price-trend request for that item's id, adding the store id when one was
 * given. The response becomes points and x-axis labels held in adapter fields, which initLineChart
 * then draws into that row's chart view. Each chart view is tagged with its item id, so a late
 * response for an item the row no longer shows is dropped.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JinRiYouJia;
import com.ixbero.shihua.bean.NewYouJiaQuShi;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.FloatUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class NewJinRiYouJiaAdapter extends RecyclerView.Adapter<NewJinRiYouJiaAdapter.MainViewHolder> {

    private Context context;
    private List<JinRiYouJia.OilPriceListBean> oilPriceListBeanList;
    private String oilStoreId;

    /**
     * Keeps the caller's list by reference; oilStoreId may be null or empty, in which case
     * requests omit store_id.
     */
    public NewJinRiYouJiaAdapter(Context context, List<JinRiYouJia.OilPriceListBean> oilPriceListBeanList, String oilStoreId) {
        this.context = context;
        this.oilPriceListBeanList = oilPriceListBeanList;
        this.oilStoreId = oilStoreId;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup group = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_jinriyoujia, parent, false);
        return new MainViewHolder(group);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        String oil_tag = oilPriceListBeanList.get(position).getOil_tag();
        String oil_item_name = oilPriceListBeanList.get(position).getOil_item_name();
        String normal_price = oilPriceListBeanList.get(position).getNormal_price() + "";
        oilPriceListBeanList.get(position).getOil_density();
        holder.bind(position, oil_tag, oil_item_name, normal_price, oilPriceListBeanList.get(position).getOil_item_id());
    }

    @Override
    public int getItemCount() {
        return oilPriceListBeanList.size();
    }

    public class MainViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView oilTagTV;
        public final TextView oilItemNameTV;
        public final TextView normalPriceTV;
        public final TextView userIdTV;
        public final TextView oilItemIdTV;
        public final View view;
        public final LineChartView lineChartView;

        public MainViewHolder(ViewGroup v) {
            super(v);
            oilTagTV = (TextView) v.findViewById(R.id.item_jinriyoujia_oil_tag);
            oilItemNameTV = (TextView) v.findViewById(R.id.item_jinriyoujia_oil_name);
            normalPriceTV = (TextView) v.findViewById(R.id.item_jinriyoujia_oil_price);
            userIdTV = (TextView) v.findViewById(R.id.item_jinriyoujia_id);
            oilItemIdTV = (TextView) v.findViewById(R.id.oil_item_id);
            view = v.findViewById(R.id.item_jinriyoujia_lcv_layout);
            lineChartView = (LineChartView) v.findViewById(R.id.line_chart);
            v.setOnClickListener(this);
        }


        public void bind(int position, String oil_tag, String oil_item_name, String normal_price, String oil_item_id) {
            oilTagTV.setText(oil_tag);
            oilItemNameTV.setText(oil_item_name);
            // The price unit depends on whether SHApplication has a user_2: per ton when it does,
            // per litre when it is null; the same null check makes the user id text empty when
            // there is no user.
            if (SHApplication.getInstance().getUser_2() != null) {
                normalPriceTV.setText(FloatUtil.subZeroAndDot("" + normal_price) + "元/吨");
            } else {
                normalPriceTV.setText(FloatUtil.subZeroAndDot("" + normal_price) + "元/升");
            }
            userIdTV.setText(SHApplication.getInstance().getUser_2() != null ? SHApplication.getInstance().getUser_2().getUser_id() : "");
            oilItemIdTV.setText(oil_item_id);
            // The trimmed item id doubles as the chart's tag, and onSuccess compares it with the
            // id it requested, so a response arriving after this holder was rebound to another
            // item does not redraw it.
            lineChartView.setTag(oilItemIdTV.getText().toString().trim());

            // Every bind of the open row sends a fresh request, so rebinding it, for example when
            // it scrolls back into view, reloads its chart; closed rows only hide the chart area.
            if (position == opened) {
                view.setVisibility(View.VISIBLE);
                request(TextUtils.isEmpty(oilStoreId) ? "" : oilStoreId, oilItemIdTV.getText().toString().trim(), lineChartView);
            } else {
                view.setVisibility(View.GONE);
            }

        }

        @Override
        public void onClick(View v) {
            // Tapping the row that is already open closes it by resetting opened to -1 and
            // rebinding only that row.
            if (opened == getLayoutPosition()) {
                opened = -1;
                notifyItemChanged(getLayoutPosition());
            } else {

                // Both the previously opened row and the new one are rebound, so only the new one
                // shows its chart layout, and binding it requests its chart data.
                int temp = opened;
                opened = getLayoutPosition();
                notifyItemChanged(temp);
                notifyItemChanged(opened);
            }
        }
    }

    /**
     * Position of the one expanded row, shared by every holder; -1 means none is expanded. For
     * example, with row 2 open, a tap on row 5 sets opened to 5 and rebinds rows 2 and 5.
     */
    int opened = -1;

    private List<String> xValue = new ArrayList<>();
    private List<Integer> yValue = new ArrayList<>();
    private Map<String, Integer> value = new HashMap<>();//数据集合

    //折线的所有小圆点的坐标集合
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    //X轴的显示
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();

    /**
     * Always sends oil_item_id and adds store_id only when it is non-empty; the chart view passed
     * in is the one the callback later checks and draws into.
     */
    private void request(String store, String oilItemId, LineChartView lineChartView) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(store)) {
            map.put("store_id", store);
        }
        map.put("oil_item_id", oilItemId);
        OkHttpHelper.getInstance().post(Contants.API.JIAGEQUSHI, map, new SpotsCallback<BaseBean<NewYouJiaQuShi>>(context) {
            @Override
            public void onSuccess(String response, BaseBean<NewYouJiaQuShi> newJinRiYouJiaBaseBean) throws IOException {
                if (!oilItemId.equals(lineChartView.getTag())) {
                    return;
                }
                // Fresh lists are created for each response instead of clearing the shared ones,
                // so lists already handed to an earlier chart by initLineChart are not emptied by
                // this call.
                mAxisXValues = new ArrayList<AxisValue>();
                mPointValues = new ArrayList<PointValue>();
                // Each entry's index becomes its x value, and the same index carries the entry's
                // effe_time as its axis label, so point i sits above label i.
                for (int i = 0; i < newJinRiYouJiaBaseBean.getData().size(); i++) {

                    // If converting an entry throws, it is logged and skipped without stopping the
                    // loop, but its index is still used up, leaving a gap at that x. Because the
                    // point is added before the label, a failure while labelling leaves a point
                    // without a label.
                    try {
                        mPointValues.add(new PointValue(i, new Float(newJinRiYouJiaBaseBean.getData().get(i).getNormal_price())));

                        mAxisXValues.add(new AxisValue(i).setLabel(newJinRiYouJiaBaseBean.getData().get(i).getEffe_time()));
                    } catch (Exception e) {
                        Log.d("NewJinRiYouJiaAdapter", "数据异常");
                    }
                }
                initLineChart(lineChartView);
            }
        });
    }


    /**
     * Draws mPointValues as one straight orange line with circular, labelled points and uses
     * mAxisXValues as the bottom-axis labels, then sets the viewport. It reads whatever the
     * adapter fields hold when it is called, so it must run after onSuccess has filled them.
     */
    private void initLineChart(LineChartView lineChartView) {
        Line line = new Line(mPointValues).setColor(Color.parseColor("#FF6800"));  //折线的颜色
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状，这里是圆形
        line.setCubic(false);//曲线是否平滑
        line.setStrokeWidth(1);//线条的粗细
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(true);//曲线的数据坐标是否加上备注
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);

        Axis xAxis = new Axis();  //X轴
        xAxis.setHasTiltedLabels(true);  //X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示
        xAxis.setTextColor(Color.parseColor("#b0000000"));  //设置字体颜色
        // This later call is the one in effect, so the x labels are drawn straight.
        xAxis.setHasTiltedLabels(false);
        xAxis.setName("");  //表格名称
        xAxis.setTextSize(9);//设置字体大小
        xAxis.setMaxLabelChars(5);
        xAxis.setValues(mAxisXValues);  //填充X轴的坐标名称
        data.setAxisXBottom(xAxis); //x 轴在底部
        xAxis.setHasLines(true); //x 轴分割线
        Axis yAxis = new Axis();  //Y轴
        yAxis.setName("");//y轴标注  
        yAxis.setTextColor(Color.parseColor("#b0000000"));  //设置字体颜色
        yAxis.setTextSize(9);//设置字体大小
        data.setAxisYLeft(yAxis);  //Y轴设置在左边

        //设置行为属性，支持缩放、滑动以及平移
        lineChartView.setInteractive(true);//设置图表是否可以与用户互动
        // Zoom works only along x, up to four times.
        lineChartView.setZoomType(ZoomType.HORIZONTAL);//设置缩放方向
        lineChartView.setMaxZoom((float) 4);//最大放大比例
        lineChartView.setLineChartData(data);
        lineChartView.setVisibility(View.VISIBLE);
        // 数据全部相同或最低为0时扩展Y轴范围，并将当前视窗固定为X轴前5个单位
        Viewport v = new Viewport(lineChartView.getMaximumViewport());
        // If every price is the same non-zero value, the range is widened downward to zero. For
        // example, all prices at 7.5 give 0..15, so the flat line sits at mid-height instead of on
        // an edge. When the lowest value is exactly 0 and the highest is below 1, the range is set to 0..1.
        if (v.top == v.bottom && v.top != 0) {
            v.top *= 2;
            v.bottom = 0;
        } else if (v.bottom == 0.0 && v.top < 1) {
            v.top = 1;
            v.bottom = 0;
        }
        // The maximum viewport takes the adjusted y range before left and right are narrowed. The
        // current window then shows x from 0 to 5, which is the points at indices 0 through 5, and
        // later points lie outside it.
        lineChartView.setMaximumViewport(v);
        v.left = 0;
        v.right = 5;
        lineChartView.setCurrentViewport(v);

    }
}
