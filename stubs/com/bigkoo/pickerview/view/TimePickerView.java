// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: wheels for year, month, day, hour, minute and second.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Six wheels, the ones setType turned off are hidden and keep the value of setDate. Each wheel
 * only offers values inside setRangDate: a month wheel in the start year begins at the start
 * month, a day wheel ends at the month's last day, and so on. Confirm reports the chosen Date.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    /** Chosen year, month (1-12), day, hour, minute, second. */
    private final int[] selected = new int[6];
    /** First value each wheel shows now (its index 0). */
    private final int[] lowest = new int[6];
    private final int[] start = new int[6];
    private final int[] end = new int[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        initViews(6);
        Calendar startDate = pickerOptions.startDate;
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1, 0, 0, 0);
        }
        Calendar endDate = pickerOptions.endDate;
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2100, 11, 31, 23, 59, 59);
        }
        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        if (date.before(startDate)) {
            date = startDate;
        } else if (date.after(endDate)) {
            date = endDate;
        }
        fill(startDate, start);
        fill(endDate, end);
        fill(date, selected);

        List<WheelView> wheels = getWheels();
        for (int i = 0; i < 6; i++) {
            final int field = i;
            WheelView wheel = wheels.get(i);
            boolean shown = pickerOptions.type == null || pickerOptions.type.length <= i || pickerOptions.type[i];
            wheel.setVisibility(shown ? WheelView.VISIBLE : WheelView.GONE);
            if (pickerOptions.labels != null && pickerOptions.labels.length > i) {
                wheel.setLabel(pickerOptions.labels[i]);
            }
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    selected[field] = lowest[field] + index;
                    refresh(field + 1);
                    if (mPickerOptions.timeSelectChangeListener != null) {
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
                    }
                }
            });
        }
        refresh(0);
    }

    private static void fill(Calendar calendar, int[] values) {
        for (int i = 0; i < 6; i++) {
            values[i] = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
    }

    /** Recomputes the values of wheel from and the ones below it, keeping each choice in range. */
    private void refresh(int from) {
        List<WheelView> wheels = getWheels();
        for (int i = from; i < 6; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= selected[j] == start[j];
                atEnd &= selected[j] == end[j];
            }
            int lo = atStart ? start[i] : minimum(i);
            int hi = atEnd ? end[i] : maximum(i);
            if (hi < lo) {
                hi = lo;
            }
            selected[i] = Math.max(lo, Math.min(hi, selected[i]));
            lowest[i] = lo;
            List<Integer> values = new ArrayList<>();
            for (int v = lo; v <= hi; v++) {
                values.add(v);
            }
            WheelView wheel = wheels.get(i);
            wheel.setAdapter(new ArrayWheelAdapter<>(values));
            wheel.setCurrentItem(selected[i] - lo);
        }
    }

    private static int minimum(int field) {
        return field == 1 || field == 2 ? 1 : 0;
    }

    private int maximum(int field) {
        switch (field) {
            case 0:
                return end[0];
            case 1:
                return 12;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(selected[0], selected[1] - 1, 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** The time the wheels show now. */
    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selected[0], selected[1] - 1, selected[2], selected[3], selected[4], selected[5]);
        return calendar.getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }
}
