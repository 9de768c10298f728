package com.fenvira.huigou.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvira.huigou.R;

/**
 * Shows the match page named by the "url" extra.
 */
public class ActivityMatchInfo extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_match_info);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        WebView webView = findViewById(R.id.webView);
        // Scripts in the loaded page run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The page comes only from the "url" extra, so every caller must send it.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
