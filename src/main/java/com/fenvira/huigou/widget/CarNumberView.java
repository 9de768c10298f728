package com.fenvira.huigou.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows the count of a goods item in the cart; it starts at 1 when the layout gives no text.
 */
public class CarNumberView extends TextView {

    public CarNumberView(Context context) {
        this(context, null);
    }

    public CarNumberView(Context context, AttributeSet attrs) {
        // textViewStyle gives it the default look of a plain TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CarNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // This check runs after super has applied the layout's attributes, so a text from the
        // layout is kept and only an empty view gets "1".
        if (TextUtils.isEmpty(getText())) {
            setText("1");
        }
    }
}
