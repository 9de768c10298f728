// Stands in for com.bigkoo.pickerview.listener.OnTimeSelectListener of Android-PickerView 4.x (not served).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
