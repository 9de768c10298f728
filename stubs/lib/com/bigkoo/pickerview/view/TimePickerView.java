// Stands in for com.bigkoo.pickerview.view.TimePickerView of Android-PickerView 4.x (not served): picks a
// day with Android's DatePickerDialog, starting at today, and hands it to the listener at midnight of that
// day. show() has no clicked view, so the listener's view is null, as in the library.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(context, (datePicker, year, month, dayOfMonth) ->
                listener.onTimeSelect(new GregorianCalendar(year, month, dayOfMonth).getTime(), null),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
