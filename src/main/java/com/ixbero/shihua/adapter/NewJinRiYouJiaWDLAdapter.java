/*
 * Shows oil items as rows in a RecyclerView. Tapping a row expands its chart area and collapses
 * the row that was open before, which is tracked by the shared opened position. The tap itself
 * posts a price-trend request for that row's item id, plus the store id when one was given;
 * binding only shows or hides the chart area. The response refills adapter-level point and label
 * lists in place, and initLineChart draws them as a smoothed line into the chart view of the row
 * that was tapped.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class NewJinRiYouJiaWDLAdapter extends RecyclerView.Adapter<NewJinRiYouJiaWDLAdapter.MainViewHolder> {

    private Context context;
    private List<JinRiYouJia.OilPriceListBean> oilPriceListBeanList;
    private String oilStoreId;

    /**
     * Keeps the caller's list by reference; oilStoreId may be null or empty, in which case
     * requests omit store_id.
     */
    public NewJinRiYouJiaWDLAdapter(Context context, List<JinRiYouJia.OilPriceListBean> oilPriceListBeanList, String oilStoreId) {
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
        holder.bind(position, oilPriceListBeanList.get(position).getOil_tag(), oilPriceListBeanList.get(position).getOil_item_name(), oilPriceListBeanList.get(position).getNormal_price() + "", oilPriceListBeanList.get(position).getOil_item_id());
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
            // The price unit is per ton when SHApplication has a user_2 and per litre when it is
            // null; the user id text is empty in the null case.
            if (SHApplication.getInstance().getUser_2() != null) {
                normalPriceTV.setText(FloatUtil.subZeroAndDot("" + normal_price) + "元/吨");
            } else {
                normalPriceTV.setText(FloatUtil.subZeroAndDot("" + normal_price) + "元/升");
            }
            userIdTV.setText(SHApplication.getInstance().getUser_2() != null ? SHApplication.getInstance().getUser_2().getUser_id() : "");
            oilItemIdTV.setText(oil_item_id);

            // Binding only sets visibility, because the chart is filled by the request made on
            // tap. Rebinding the open row later therefore sends no new request.
            if (position == opened) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Tapping the open row collapses it without sending a request.
            if (opened == getLayoutPosition()) {
                opened = -1;
                notifyItemChanged(getLayoutPosition());
            } else {
                // Sent only when a row is being opened. The request captures this holder's chart
                // view at tap time and draws into it whenever the response arrives.
                request(TextUtils.isEmpty(oilStoreId) ? "" : oilStoreId, oilItemIdTV.getText().toString().trim(), lineChartView);
                int temp = opened;
                opened = getLayoutPosition();
                notifyItemChanged(temp);
                notifyItemChanged(opened);
            }
        }
    }

    /**
     * Position of the one expanded row, shared by every holder; -1 means none is expanded.
     */
    int opened = -1;

    private List<String> xValue = new ArrayList<>();
    private List<Integer> yValue = new ArrayList<>();
    private Map<String, Float> value = new HashMap<>();//数据集合

    //折线的所有小圆点的坐标集合
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    //X轴的显示
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();

    /**
     * Always sends oil_item_id and adds store_id only when it is non-empty.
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
                // The adapter-level lists are emptied and refilled in place, so they hold only the
                // latest response's labels and points.
                mAxisXValues.clear();
                mPointValues.clear();
                // Labels and points are built in separate loops over the same indices, so label i
                // matches point i. An entry that fails to convert throws out of onSuccess before
                // initLineChart runs, and the chart is not drawn.
                for (int i = 0; i < newJinRiYouJiaBaseBean.getData().size(); i++) {
                    mAxisXValues.add(new AxisValue(i).setLabel(newJinRiYouJiaBaseBean.getData().get(i).getEffe_time()));
                }
                for (int i = 0; i < newJinRiYouJiaBaseBean.getData().size(); i++) {
                    mPointValues.add(new PointValue(i, new Float(newJinRiYouJiaBaseBean.getData().get(i).getNormal_price())));
                }
                initLineChart(lineChartView);
            }
        });
    }


    /**
     * Draws mPointValues as one smoothed orange line with circular points, and uses mAxisXValues
     * as the bottom-axis labels; it must run after onSuccess has refilled those lists.
     */
    private void initLineChart(LineChartView lineChartView) {
        Line line = new Line(mPointValues).setColor(Color.parseColor("#FF6800"));  //折线的颜色
        List<Line> lines = new ArrayList<Line>();
        // Point labels are formatted with two decimal places.
        line.setFormatter(new SimpleLineChartValueFormatter(2));
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状，这里是圆形
        line.setCubic(true);//曲线是否平滑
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
        yAxis.setTextSize(11);//设置字体大小
        data.setAxisYLeft(yAxis);  //Y轴设置在左边

        //设置行为属性，支持缩放、滑动以及平移
        lineChartView.setInteractive(true);//设置图表是否可以与用户互动
        lineChartView.setZoomType(ZoomType.HORIZONTAL);//设置缩放方向
        // Zoom works only along x, up to three times.
        lineChartView.setMaxZoom((float) 3);//最大放大比例
        lineChartView.setLineChartData(data);
        lineChartView.setVisibility(View.VISIBLE);
        // 当前视窗固定为X轴前5个单位
        Viewport v = new Viewport(lineChartView.getMaximumViewport());
        v.left = 0;
        v.right = 5;
        lineChartView.setCurrentViewport(v);
    }


}
