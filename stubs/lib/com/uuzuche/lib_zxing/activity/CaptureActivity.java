// Stands in for com.uuzuche.lib_zxing.activity.CaptureActivity of lib_zxing (not served), the camera QR
// scanner: no camera is driven here, so it only says so and, when left, returns RESULT_CANCELED with no
// result data.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("此处无法使用相机扫码，请返回");
        setContentView(textView);
        setResult(RESULT_CANCELED);
    }
}
