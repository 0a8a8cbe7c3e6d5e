/*
 * Stand-in for the Pangle (CSJ) ad SDK (not served by Maven): start and manager access. Start
 * answers on the main looper: success, or fail when the app id is empty.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    public static TTAdManager getAdManager() {
        return manager;
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(config.appId))
                callback.fail(4000, "app id is empty");
            else
                callback.success();
        });
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
