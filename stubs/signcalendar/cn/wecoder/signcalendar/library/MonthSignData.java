// Working replacement for signcalendar's MonthSignData (not served): the signed dates of one month.
package cn.wecoder.signcalendar.library;

import java.util.ArrayList;
import java.util.List;

public class MonthSignData {
    int year;
    /** 0-based, as java.util.Calendar counts months. */
    int month;
    /** java.util.Date entries are marked; entries of other types are not. */
    List<?> signDates = new ArrayList<>();

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSignDates(List<?> signDates) {
        this.signDates = signDates == null ? new ArrayList<>() : signDates;
    }
}
