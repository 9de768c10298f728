package com.fenvira.huigou.ui.activity;

import android.view.View;

import com.fenvira.huigou.R;
import com.fenvira.huigou.fragment.FragmentCar;

/**
 * The cart as a screen of its own: FragmentCar under a back bar.
 */
public class ActivitySupplierCar extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_supplier_car);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // replace leaves exactly one fragment in the container. onCreate does not check for saved
        // state, so a recreate swaps the restored fragment for a new FragmentCar.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new FragmentCar()).commit();
    }
}
