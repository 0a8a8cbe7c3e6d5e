/*
 * Inflates the splash layout and hands its frame container to Ad_Splash_Utils with a listener.
 * When the helper reports success with a delay, the activity posts its own finish to the main
 * looper after that many milliseconds. onDestroy then releases the helper.
 */
package com.yl.camera.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.yl.camera.R;
import com.yl.camera.ad.Ad_Splash_Utils;

/**
 * Splash ad shown when the app comes back from the background; finishes after the delay the ad
 * answers with.
 */
public class AdSplashActivity extends Activity {
    private Ad_Splash_Utils mAdSplashManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_splash);
        FrameLayout container = findViewById(R.id.splash_container);
        // The helper is kept in a field only so that onDestroy can release it.
        mAdSplashManager = new Ad_Splash_Utils(this, container, new Ad_Splash_Utils.Listener() {
            @Override
            public void success(long delay_time) {
                // postDelayed counts delay_time in milliseconds. A delay of 0 still goes through
                // the message queue, so finish runs on a later main-loop turn.
                new Handler(Looper.getMainLooper()).postDelayed(AdSplashActivity.this::finish, delay_time);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is created in onCreate, so it is set here whenever onCreate has completed.
        mAdSplashManager.onDestroy();
    }
}
