// Working replacement for signcalendar's SignCalendar (not served): a grid of today's month, its signed days
// marked with a filled circle and today in bold.
package cn.wecoder.signcalendar.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SignCalendar extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SIGNED_COLOR = 0xFFFF8C00;

    private Date today = new Date();
    private List<MonthSignData> signDatas = new ArrayList<>();

    public SignCalendar(Context context) {
        this(context, null);
    }

    public SignCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        build();
    }

    public void setToday(Date today) {
        this.today = today;
        build();
    }

    public void setSignDatas(List<MonthSignData> signDatas) {
        this.signDatas = signDatas == null ? new ArrayList<MonthSignData>() : signDatas;
        build();
    }

    /** Day cells are TextViews holding the day number; a signed day's cell is selected. */
    private void build() {
        removeAllViews();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        boolean[] signed = new boolean[32];
        Calendar signCalendar = Calendar.getInstance();
        for (MonthSignData data : signDatas) {
            if (data.year != year || data.month != month) {
                continue;
            }
            for (Object date : data.signDates) {
                if (date instanceof Date) {
                    signCalendar.setTime((Date) date);
                    if (signCalendar.get(Calendar.YEAR) == year && signCalendar.get(Calendar.MONTH) == month) {
                        signed[signCalendar.get(Calendar.DAY_OF_MONTH)] = true;
                    }
                }
            }
        }

        TextView title = cell(year + "年" + (month + 1) + "月");
        addView(title);
        LinearLayout row = newRow();
        for (String week : WEEK) {
            row.addView(cell(week), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        row = newRow();
        for (int i = 0; i < blanks; i++) {
            row.addView(cell(""), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        for (int day = 1; day <= days; day++) {
            if (row.getChildCount() == 7) {
                row = newRow();
            }
            TextView cell = cell(String.valueOf(day));
            if (signed[day]) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(SIGNED_COLOR);
                cell.setBackground(circle);
                cell.setTextColor(Color.WHITE);
                cell.setSelected(true);
            }
            if (day == todayDay) {
                cell.setTypeface(Typeface.DEFAULT_BOLD);
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        while (row.getChildCount() < 7) {
            row.addView(cell(""), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        cell.setTextColor(Color.DKGRAY);
        return cell;
    }
}
