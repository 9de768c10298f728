/*
 * Shows a coupon screen whose four coupon views only pop up a fixed message saying the coupons are
 * gone; no request is made, and back closes the screen.
 */
package com.fenvira.huigou.ui.activity;

import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvira.huigou.R;

/**
 * Registered with ARouter under /user/fee so other screens can open it by that path.
 */
@Route(path = "/user/fee")
public class ActivityGetFee extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_get_fee);
    }

    @OnClick({R.id.back, R.id.fee_a, R.id.fee_b, R.id.fee_c, R.id.fee_d})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fee_a:
            case R.id.fee_b:
            case R.id.fee_c:
            case R.id.fee_d:
                Toast.makeText(ActivityGetFee.this, "优惠券已抢光，客官明天早点来抢噢", Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
