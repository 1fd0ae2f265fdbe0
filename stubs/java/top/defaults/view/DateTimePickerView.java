// Stand-in for top.defaults.view.DateTimePickerView (PickerView, served by no registry): a small
// picker of year, month and day, plus hour and minute for type 1, kept between the start and end
// dates when they are set.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DateTimePickerView extends LinearLayout {

    private static final int TYPE_DATE_TIME = 1;
    /** How many years either side of the selection the year wheel offers without a bound. */
    private static final int OPEN_YEARS = 100;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;

    private Calendar startDate;
    private Calendar endDate;
    private Calendar selectedDate = Calendar.getInstance();

    private final NumberPicker.OnValueChangeListener onValueChange = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            Calendar date = (Calendar) selectedDate.clone();
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(Calendar.YEAR, yearPicker.getValue());
            date.set(Calendar.MONTH, monthPicker.getValue() - 1);
            date.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
            date.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
            date.set(Calendar.MINUTE, minutePicker.getValue());
            setSelectedDate(date);
        }
    };

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
        hourPicker = addPicker(context);
        minutePicker = addPicker(context);
        setType(0);
        showSelectedDate();
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(onValueChange);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = (Calendar) startDate.clone();
        setSelectedDate(selectedDate);
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = (Calendar) endDate.clone();
        setSelectedDate(selectedDate);
    }

    /** Selects the date, moved into the start and end dates when it falls outside them. */
    public void setSelectedDate(Calendar date) {
        selectedDate = (Calendar) date.clone();
        if (startDate != null && selectedDate.before(startDate)) {
            selectedDate = (Calendar) startDate.clone();
        }
        if (endDate != null && selectedDate.after(endDate)) {
            selectedDate = (Calendar) endDate.clone();
        }
        showSelectedDate();
    }

    public Calendar getSelectedDate() {
        return (Calendar) selectedDate.clone();
    }

    /** Type 1 picks a date and a time; any other type a date only. */
    public void setType(int type) {
        int timeVisibility = type == TYPE_DATE_TIME ? VISIBLE : GONE;
        hourPicker.setVisibility(timeVisibility);
        minutePicker.setVisibility(timeVisibility);
    }

    private void showSelectedDate() {
        int year = selectedDate.get(Calendar.YEAR);
        show(yearPicker, startDate != null ? startDate.get(Calendar.YEAR) : year - OPEN_YEARS,
                endDate != null ? endDate.get(Calendar.YEAR) : year + OPEN_YEARS, year);
        show(monthPicker, 1, 12, selectedDate.get(Calendar.MONTH) + 1);
        show(dayPicker, 1, selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        show(hourPicker, 0, 23, selectedDate.get(Calendar.HOUR_OF_DAY));
        show(minutePicker, 0, 59, selectedDate.get(Calendar.MINUTE));
    }

    private static void show(NumberPicker picker, int min, int max, int value) {
        // The minimum goes to 0 first, so that no step leaves it above the maximum.
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
    }
}
