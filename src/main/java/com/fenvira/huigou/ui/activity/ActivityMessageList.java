package com.fenvira.huigou.ui.activity;

import android.view.View;
import android.widget.ListView;

import com.fenvira.huigou.R;

/**
 * The message list. No message endpoint exists, so the list has no rows and shows its empty view.
 */
public class ActivityMessageList extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message_list);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = findViewById(R.id.listView);
        // No adapter is ever set, so the list counts as empty and empty_view stays shown.
        listView.setEmptyView(findViewById(R.id.empty_view));
    }
}
