/*
 * Shows year, month and day wheels, each list cut to the builder's start and end dates. The year
 * list is fixed at construction. The month list depends on the year and the day list on both, so
 * fillMonths and fillDays rebuild them and record the first value shown in monthOffset and
 * dayOffset. Listeners rebuild the wheels below a change while carrying over the previous month
 * and day values. returnData turns the three positions back into a Date for the listener and
 * dismisses.
 */
package net.talsatix.consignor.view.pickerview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.talsatix.consignor.view.pickerview.lib.WheelView;
import net.talsatix.consignor.view.pickerview.listener.CustomLayoutListener;
import net.talsatix.consignor.view.pickerview.view.PickerDialog;

/**
 * Date picker with year, month and day wheels, limited to the builder's date range.
 */
public class TimePickerView extends PickerDialog {

    public enum TimeType {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    /**
     * First month value on the wheel; position p shows month monthOffset + p.
     */
    private int monthOffset;
    /**
     * First day value on the wheel; position p shows day dayOffset + p.
     */
    private int dayOffset;

    private TimePickerView(TimePickerBuilder builder) {
        super(builder.params);
        this.listener = builder.listener;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        // Wheels are added in year, month, day order, which is their order in the inherited wheel
        // layout.
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        yearWheel.setLabel("年");
        monthWheel.setLabel("月");
        dayWheel.setLabel("日");

        List<String> years = new ArrayList<>();
        // Both years are included, so a range from 2020 to 2024 gives five entries.
        for (int y = startDate.get(Calendar.YEAR); y <= endDate.get(Calendar.YEAR); y++) {
            years.add(String.valueOf(y));
        }
        yearWheel.setItems(years);
        yearWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Values are read before refilling because the offsets change with the year. With
                // a range starting 2020-03-15, May 2020 is month position 2; after moving to 2021
                // the list starts at 1, so May is restored at position 4.
                int month = monthOffset + monthWheel.getCurrentItem();
                int day = dayOffset + dayWheel.getCurrentItem();
                fillMonths(month);
                fillDays(day);
            }
        });
        monthWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A month change alters only the day range, so the month list stays as it is.
                fillDays(dayOffset + dayWheel.getCurrentItem());
            }
        });
        setDate(builder.date);
    }

    private void setDate(Calendar date) {
        Calendar shown = (Calendar) date.clone();
        // A date outside the range is moved to the nearer end before the wheels are positioned.
        if (shown.before(startDate)) shown = (Calendar) startDate.clone();
        if (shown.after(endDate)) shown = (Calendar) endDate.clone();
        // The year goes first because the month range reads the year wheel, and the day range
        // reads both the year and month wheels.
        yearWheel.setCurrentItem(shown.get(Calendar.YEAR) - startDate.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, while the wheels show 1 to 12.
        fillMonths(shown.get(Calendar.MONTH) + 1);
        fillDays(shown.get(Calendar.DAY_OF_MONTH));
    }

    private int getYear() {
        return startDate.get(Calendar.YEAR) + yearWheel.getCurrentItem();
    }

    private int firstMonth() {
        // Only the start year is cut at the start month; every other year begins at 1.
        return getYear() == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
    }

    private int lastMonth() {
        return getYear() == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
    }

    private int getMonth() {
        return firstMonth() + monthWheel.getCurrentItem();
    }

    private int firstDay() {
        // Days are cut only in the start month of the start year.
        return getYear() == startDate.get(Calendar.YEAR) && getMonth() == startDate.get(Calendar.MONTH) + 1
                ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
    }

    private int lastDay() {
        if (getYear() == endDate.get(Calendar.YEAR) && getMonth() == endDate.get(Calendar.MONTH) + 1) {
            return endDate.get(Calendar.DAY_OF_MONTH);
        }
        // A cleared calendar set to the first of the month makes getActualMaximum return that
        // month's length, for example 29 for February 2024.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getYear(), getMonth() - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int getDay() {
        return firstDay() + dayWheel.getCurrentItem();
    }

    /**
     * Refills the month wheel for the chosen year and keeps the given month when it is in range.
     */
    private void fillMonths(int month) {
        List<String> months = new ArrayList<>();
        for (int m = firstMonth(); m <= lastMonth(); m++) {
            months.add(String.valueOf(m));
        }
        monthWheel.setItems(months);
        // firstMonth depends only on the year wheel, so this is the same value the loop started
        // from.
        monthOffset = firstMonth();
        monthWheel.setCurrentItem(month - monthOffset);
    }

    private void fillDays(int day) {
        List<String> days = new ArrayList<>();
        for (int d = firstDay(); d <= lastDay(); d++) {
            days.add(String.valueOf(d));
        }
        dayWheel.setItems(days);
        dayOffset = firstDay();
        dayWheel.setCurrentItem(day - dayOffset);
    }

    @Override
    public void returnData(View v) {
        if (listener != null) {
            Calendar calendar = Calendar.getInstance();
            // clear() zeroes the time of day, so the Date is midnight of the chosen day in the
            // default time zone.
            calendar.clear();
            calendar.set(getYear(), getMonth() - 1, getDay());
            listener.onTimeSelect(calendar.getTime(), v);
        }
        dismiss();
    }

    public static class TimePickerBuilder {
        private final Params params = new Params();
        private final OnTimeSelectListener listener;
        private TimeType type = TimeType.YEAR_MONTH_DAY;
        private Calendar date = Calendar.getInstance();
        private Calendar startDate;
        private Calendar endDate;

        public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
            params.context = context;
            this.listener = listener;
            // The default range is 1900-01-01 to 2100-12-31, and the default date is the current
            // time.
            startDate = Calendar.getInstance();
            startDate.clear();
            startDate.set(1900, Calendar.JANUARY, 1);
            endDate = Calendar.getInstance();
            endDate.clear();
            endDate.set(2100, Calendar.DECEMBER, 31);
        }

        public TimePickerBuilder setType(TimeType type) {
            this.type = type;
            return this;
        }

        public TimePickerBuilder setDate(Calendar date) {
            // Stored by reference and read once, when the picker is built.
            this.date = date;
            return this;
        }

        public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            // Both are kept by reference and read throughout the picker's life, so later changes
            // to these Calendar objects change the range.
            this.endDate = endDate;
            return this;
        }

        public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
            // Alias of setRangeDate, as is setDateRange.
            return setRangeDate(startDate, endDate);
        }

        public TimePickerBuilder setDateRange(Calendar startDate, Calendar endDate) {
            return setRangeDate(startDate, endDate);
        }

        public TimePickerBuilder setLayoutRes(int layoutRes, CustomLayoutListener customListener) {
            params.layoutRes = layoutRes;
            params.customListener = customListener;
            return this;
        }

        public TimePickerBuilder setBackgroundColor(int color) {
            params.bgColor = color;
            return this;
        }

        public TimePickerBuilder setBgColor(int color) {
            return setBackgroundColor(color);
        }

        public TimePickerBuilder setSubmitColor(int color) {
            params.submitColor = color;
            return this;
        }

        public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
            params.outSideCancelable = cancelable;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
