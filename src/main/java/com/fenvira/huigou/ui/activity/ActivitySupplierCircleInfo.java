/*
 * Shows one supplier circle post taken from the "supplier" Serializable extra. initView sets the
 * layout and back button; initData then fills the name, title, content, a formatted date, and two
 * images loaded by Picasso.
 */
package com.fenvira.huigou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvira.huigou.R;
import com.fenvira.huigou.bean.SupplierCircle;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;

/**
 * One supplier circle post from the "supplier" extra.
 */
public class ActivitySupplierCircleInfo extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_supplier_circle_info);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs after initView, so the layout is already set when these views are looked up.
     */
    @Override
    protected void initData() {
        // The extra must be a SupplierCircle; any other type makes the cast throw.
        SupplierCircle item = (SupplierCircle) getIntent().getSerializableExtra("supplier");
        ((TextView) findViewById(R.id.text_name)).setText(item.getName());
        ((TextView) findViewById(R.id.text_title)).setText(item.getTitle());
        ((TextView) findViewById(R.id.text_content)).setText(item.getContent());
        ((TextView) findViewById(R.id.text_time)).setText(new SimpleDateFormat("yyyy年MM月dd日").format(item.getAdd_time()));
        // The default avatar shows while loading and stays if the load fails.
        Picasso.with(this).load(item.getStoreUrl()).placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into((ImageView) findViewById(R.id.imageView));
        // The main image uses the default image instead of the avatar for loading and failure.
        Picasso.with(this).load(item.getPicUrl()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into((ImageView) findViewById(R.id.mainImage));
    }
}
