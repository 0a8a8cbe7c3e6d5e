/*
 * Settings screen. initView sets the title, the back button and two links, and initData has
 * nothing to load.
 */
package com.yl.camera.main.mine;

import android.content.Intent;
import android.widget.TextView;

import com.yl.camera.R;
import com.yl.camera.app.BaseActivity;
import com.yl.camera.mine.Activity_Teamwork;

/**
 * Settings: the user agreement and the privacy policy.
 */
public class Activity_Setting extends BaseActivity {

    @Override
    protected int intiLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The user agreement opens Activity_Teamwork with no extras.
        findViewById(R.id.tv_user_agreement).setOnClickListener(v ->
                startActivity(new Intent(this, Activity_Teamwork.class)));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> {
            // The privacy policy opens Activity_WebView, which shows the "title" extra in its
            // header and loads its page from WebViewPath.
            Intent intent = new Intent(this, Activity_WebView.class);
            intent.putExtra("type", "assets");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
    }
}
