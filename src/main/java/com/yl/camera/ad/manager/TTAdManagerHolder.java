package com.yl.camera.ad.manager;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yl.camera.app.Constant;
import com.yl.camera.utils.LogK;

/**
 * Starts the ad SDK and tells a waiting caller the result. A callback set before the start has
 * finished is answered when it finishes, one set after is answered at once; either way once.
 * Called on the main thread (the SDK answers on the main looper).
 */
public class TTAdManagerHolder {
    /**
     * 0 while not finished, 1 started, 2 failed.
     */
    private static int state;
    private static InitCallBack initCallBack;

    /**
     * Constant is already loaded here: MyApplication.onCreate reads Constant.CHANNEL before
     * agreeSercurity can run.
     */
    public static void init(Context context) {
        // The SDK calls back once, with success or fail, which becomes state 1 or 2.
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(Constant.CSJ_APPID).build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        finish(1);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        LogK.e("TTAdSdk init fail code = " + code + " msg = " + msg);
                        finish(2);
                    }
                });
    }

    private static void finish(int result) {
        // State is set before answering, so a callback already waiting is told now.
        state = result;
        answer();
    }

    public static void setInitCallBack(InitCallBack callBack) {
        // Replaces any earlier unanswered callback, which is then never told.
        initCallBack = callBack;
        answer();
    }

    private static void answer() {
        InitCallBack callBack = initCallBack;
        // Before the start has finished, the callback stays waiting.
        if (callBack == null || state == 0)
            return;
        // Cleared before the call, so each registration is answered at most once, even one made
        // from inside the callback.
        initCallBack = null;
        if (state == 1)
            callBack.success();
        else
            callBack.error();
    }

    public interface InitCallBack {
        void success();

        void error();
    }
}
