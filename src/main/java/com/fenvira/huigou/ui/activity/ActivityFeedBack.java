/*
 * Reachable through the route /user/feed. One listener handles back and submit. Submit stops with
 * a toast when the text is empty; otherwise it calls doFeedBack, which posts the text with the
 * user id and closes the screen on success.
 */
package com.fenvira.huigou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.global.Global;

/**
 * Sends the user's feedback text.
 */
@Route(path = "/user/feed")
public class ActivityFeedBack extends BaseActivity {

    private EditText text_content;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_feed_back);
        text_content = findViewById(R.id.text_content);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back:
                        finish();
                        break;
                    case R.id.btn_submit:
                        String content = text_content.getText().toString();
                        // Only an empty string is refused; text made only of spaces is sent as it
                        // is.
                        if (content.isEmpty()) {
                            Toast.makeText(ActivityFeedBack.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        doFeedBack(content);
                        break;
                }
            }
        };
        findViewById(R.id.back).setOnClickListener(listener);
        findViewById(R.id.btn_submit).setOnClickListener(listener);
    }

    public void doFeedBack(String content) {
        // Requires a user in Global; only onNext is overridden, so failures are left to
        // HttpSubscriber.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doFeedBack(Global.getUser().getId(), content)).subscribe(new HttpSubscriber<String>() {
            @Override
            public void onNext(String s) {
                Toast.makeText(ActivityFeedBack.this, "反馈成功，感谢您的意见", Toast.LENGTH_SHORT).show();
                // The screen closes only after a successful reply.
                finish();
            }
        });
    }
}
