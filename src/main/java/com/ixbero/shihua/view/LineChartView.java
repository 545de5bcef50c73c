/*
 * Custom view that draws a line chart: onDraw derives a plot area from the rate fraction, then
 * drawAxis draws the axes, x labels, y ticks and grid lines, and drawChart joins one point per x
 * position. The x, y and left fields are cursors that both drawing passes advance, so onDraw
 * resets them before each draw. setValues replaces the labels, tick values and data map and
 * requests a redraw; data are keyed by x position index, not by label.
 */
package com.ixbero.shihua.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.ixbero.shihua.R;

import java.util.HashMap;

public class LineChartView extends View {
	private Paint paint;
	private float screenW;
	private float screenH;
	float x;
	float y;
	float left;
	private Context context;

	/**
	 * Point values keyed by x position index; a position with no entry is drawn at the first y
	 * tick.
	 */
	HashMap<Integer, Float> values = new HashMap<Integer, Float>();
	private int[] xaxis = new int[] { 0 };
	private int[] yaxis = new int[] { 0 };

	private String units;// 单位
	private float treeW;// 矩形宽

	private float treeGapW;// 矩形间隔
	private int textSize = 14;
	/**
	 * With 0.9 the plot starts at 10% of the width and spans 80% of the height, leaving room on
	 * the left and bottom for labels and at the top for the unit.
	 */
	private float rate = 0.9F;

	public LineChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		paint = new Paint();
		values.put(0, 0F);
		values.put(2, 0F);
		values.put(6, 0F);
		values.put(8, 0F);
		units = "元";// 默认为元
		paint.setAntiAlias(true);
	}

	@Override
	public void onDraw(Canvas canvas) {
		screenW = this.getWidth();
		screenH = this.getHeight();
		y = screenH * rate;
		// Example with width 1000, height 1000 and four labels: the x axis sits at y 900, the
		// first tick at x 100, and each x step is 800 / 4 = 200 pixels.
		left = x = screenW * (1 - rate);
		treeW = screenW * (2 * rate - 1) / xaxis.length * 9 / 10;
		treeGapW = screenW * (2 * rate - 1) / xaxis.length / 10;
		x = screenW * (1 - rate);
		drawAxis(canvas);
		drawChart(canvas);
	}

	public void drawAxis(Canvas canvas) {
		paint.setColor(getResources().getColor(R.color.black));
		paint.setStrokeWidth(2);
		paint.setTypeface(Typeface.SERIF);
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);
		// 画X轴
		canvas.drawLine(screenW * (1 - rate), screenH * rate, screenW, screenH
				* rate, paint);
		// 画Y轴;
		canvas.drawLine(screenW * (1 - rate), screenH * rate, screenW
				* (1 - rate), screenH * (1 - rate), paint);
		paint.setStrokeWidth(1);
		// 画X轴刻度和字
		for (int i = 0; i < xaxis.length; i++) {
			paint.setColor(Color.BLACK);
			float textCenterW = paint.measureText("" + xs[i]);
			canvas.drawText("" + xs[i], x - textCenterW / 2, screenH * rate
					+ textSize + 13, paint);
			// 画刻度的线
			canvas.drawLine(x, screenH * rate, x, screenH * rate + 10, paint);
			x += screenW * (2 * rate - 1) / xaxis.length;
		}
		// 画Y轴刻度和字
		for (int i = 0; i < yaxis.length; i++) {
			paint.setColor(Color.BLACK);
			float textCenterW = paint.measureText("" + yaxis[i]);
			canvas.drawText("" + yaxis[i], screenW * (1 - rate) - textCenterW
					- 10, y + textSize / 2, paint);
			// 画刻度的线
			canvas.drawLine(screenW * (1 - rate) - 10, y, screenW * (1 - rate),
					y, paint);
			// 画出背景横线，第一个不画
			if (i != 0) {
				paint.setColor(getResources().getColor(R.color.light_gray));
				canvas.drawLine(screenW * (1 - rate), y, screenW, y, paint);
			}
			// Ticks climb by 0.8 of the height divided by the tick count, so with four ticks they
			// sit 200 pixels apart on a 1000 pixel view.
			y -= screenH * (2 * rate - 1) / yaxis.length;
		}
		// 绘制单位
		float textCenterW = paint.measureText(units + "");
		paint.setColor(getResources().getColor(R.color.black));
		canvas.drawText("" + units, screenW * (1 - rate) - textCenterW / 2,
				screenH * (1 - rate) - 5, paint);
	}

	/**
	 * 绘制图表
	 * 
	 * @param canvas
	 */
	public void drawChart(Canvas canvas) {
		paint.setStrokeWidth(1);
		// y坐标
		float aY = 0;
		float aY1 = 0;
		// 画折线
		for (int i = 1; i <= xaxis.length; i++) {
			if (i < xaxis.length) {
				// 计算起点的高，X轴之上的为正，X轴之下的为负
				aY = values.containsKey(xaxis[i - 1]) ? values.get(xaxis[i - 1])
						: yaxis[0];
				// 第一种情况，大于Y轴的Y轴刻度最大值，按最高点计算
				if ((aY - yaxis[yaxis.length - 1]) > 0) {
					// Both operands are int, so the step count is an integer quotient; with ticks
					// 0, 50, 100, 150 it is 3, giving 3 * 200 = 600 pixels on a 1000 pixel view.
					float moveLevel = (yaxis[yaxis.length - 1] - yaxis[0])
							/ (yaxis[1] - yaxis[0]);
					aY = moveLevel * (screenH * (2 * rate - 1) / yaxis.length);
				} else

				// 第二种情况，大于Y轴零点
				if ((aY - yaxis[0]) > 0) {
					// 层数
					float level = (aY - yaxis[0]) / (yaxis[1] - yaxis[0]);
					// 高度刻度
					float h = screenH * (2 * rate - 1) / yaxis.length;
					// 起点的高度
					aY = h * level;
				} else

				// 第三中情况，小于零点
				{
					aY = 5;
				}

				// 计算终点的高,判断情况同上
				aY1 = values.containsKey(xaxis[i]) ? values.get(xaxis[i]) : yaxis[0];
				if ((aY1 - yaxis[yaxis.length - 1]) > 0) {
					float moveLevel1 = (yaxis[yaxis.length - 1] - yaxis[0])
							/ (yaxis[1] - yaxis[0]);
					aY1 = moveLevel1 * (screenH * (2 * rate - 1) / yaxis.length);
				} else

				if ((aY1 - yaxis[0]) > 0) {
					// 层数
					float level = (aY1 - yaxis[0]) / (yaxis[1] - yaxis[0]);
					// 高度刻度
					float h = screenH * (2 * rate - 1) / yaxis.length;
					// 终点的高度
					aY1 = h * level;
				} else {
					aY1 = 5;
				}

				paint.setColor(getResources().getColor(R.color.main_orgen));
				canvas.drawLine(left, screenH * rate - aY, left + screenW
						* (2 * rate - 1) / xaxis.length, screenH * rate - aY1,
						paint);
				// 圆点颜色
				paint.setColor(getResources().getColor(R.color.main_orgen));
				canvas.drawCircle(left, screenH * rate - aY, 8, paint);
				// left moves one x step per segment, so the next dot starts where this segment
				// ended.
				left += screenW * (2 * rate - 1) / xaxis.length;
			} else {
				canvas.drawCircle(left, screenH * rate - aY1, 8, paint);
			}
		}
	}

	String[] xs = new String[] { "0" };

	public void setValues(String[] xs, int[] yaxis, HashMap<Integer, Float> values) {
		// Any null argument leaves the current data in place and only redraws.
		if (xs == null || yaxis == null || values == null) {
			postInvalidate();
		} else {
			this.xs = xs;
			// x positions are simply 0 to n-1, matching the keys expected in the values map.
			xaxis = new int[xs.length];
			for (int i = 0; i < xs.length; i++) {
				xaxis[i] = i;
			}

			this.yaxis = yaxis;
			this.values = values;
			// postInvalidate allows this to be called from a thread other than the UI thread.
			postInvalidate();
		}
	}

}
