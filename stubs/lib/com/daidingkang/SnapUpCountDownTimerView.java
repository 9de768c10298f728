// Stands in for com.daidingkang.SnapUpCountDownTimerView (not served): shows the time left as HH:MM:SS and
// counts it down by one second each second until it reaches 00:00:00.
package com.daidingkang;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class SnapUpCountDownTimerView extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            showTime();
            if (secondsLeft > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int hour, int min, int sec) {
        secondsLeft = hour * 3600 + min * 60 + sec;
        showTime();
    }

    public void start() {
        handler.removeCallbacks(tick);
        if (secondsLeft > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    private void showTime() {
        setText(String.format(Locale.US, "%02d:%02d:%02d",
                secondsLeft / 3600, secondsLeft / 60 % 60, secondsLeft % 60));
    }
}
