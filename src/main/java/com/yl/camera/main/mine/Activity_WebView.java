package com.yl.camera.main.mine;

import android.webkit.WebView;
import android.widget.TextView;

import com.yl.camera.R;
import com.yl.camera.app.BaseActivity;
import com.yl.camera.utils.WebViewPath;

/**
 * Shows the privacy policy page written by WebViewPath, under the "title" extra.
 */
public class Activity_WebView extends BaseActivity {

    @Override
    protected int intiLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        WebView webView = findViewById(R.id.web_view);
        // The page is a file in the app's files folder; file access is off by default from Android 11.
        webView.getSettings().setAllowFileAccess(true);
        // Needs the file access allowed above, or the page does not load.
        webView.loadUrl(WebViewPath.getPath(this));
    }
}
