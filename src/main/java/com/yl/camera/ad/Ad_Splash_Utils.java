/*
 * Drives a splash screen. The constructor requests a splash ad, and the Listener is told how many
 * milliseconds to wait before moving on. callBack delivers the delay once and then drops the
 * listener, so the first of error, timeout, skip, time-over or the 10-second fallback wins. When
 * ADUtils says not to request, the listener gets 1500 immediately. The loaded splash view is added
 * to the caller's container, and onDestroy empties it.
 */
package com.yl.camera.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.yl.camera.ad.util.ADUtils;
import com.yl.camera.ad.util.UIUtils;
import com.yl.camera.app.Constant;
import com.yl.camera.utils.LogK;

public class Ad_Splash_Utils {
    private String mAdUnitId = "";
    private FrameLayout mSplashContainer;
    private Context mContext;
    private Listener adListener;
    /**
     * Stays true until the ad is shown; the 10-second fallback only reports while it is true.
     */
    private boolean bHandle = true;

    public Ad_Splash_Utils(Context context, FrameLayout mSplashContainer, Listener _listener) {
        mContext = context;
        adListener = _listener;
        this.mSplashContainer = mSplashContainer;
        init(_listener);
    }

    private void adLoadSplashAd() {
        // Bound to the calling thread's looper, so the constructor must run on a thread that has
        // one, such as the main thread.
        Handler mainHandler = new Handler(Looper.myLooper());
        // If no ad has appeared within 10000 ms, a delay of 0 is reported so the app does not wait
        // on the splash indefinitely.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bHandle)
                    callBack(0);
            }
        }, 10000);
        TTAdSdk.getAdManager().createAdNative(mContext).loadSplashAd(
                new AdSlot.Builder()
                        .setCodeId(mAdUnitId)
                        .setImageAcceptedSize(UIUtils.getScreenWidthInPx(mContext),
                                UIUtils.getScreenHeightInPx(mContext))
                        .setMediationAdSlot(new MediationAdSlot.Builder()
                                .setMuted(true)//广告是否静音播放
                                .setVolume(0.7f)//静音播放声音大小，范围 0.0~1.0
                                .build())
                        .build()
                , new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        LogK.e("onError");
                        // Errors report 1500 ms, while timeout, skip and time-over report 0.
                        callBack(1500);
                    }

                    @Override
                    public void onTimeout() {
                        LogK.e("onTimeout");
                        callBack(0);
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                        LogK.e("onSplashAdLoad");
                        showSplashAd(ttSplashAd);
                    }
                }
        );
    }

    /**
     * Fires once; later calls find adListener null and do nothing.
     */
    private void callBack(long time) {
        if (adListener != null) {
            adListener.success(time);
            adListener = null;
        }
    }

    private void init(Listener _listener) {
        if (new ADUtils("GMSplashAd", mContext).shouldRequestAd()) {
            mAdUnitId = Constant.CSJ_AD_Splash;
            adLoadSplashAd();
        } else {
            // Calls the listener directly rather than through callBack, so adListener is not
            // cleared on this path.
            if (_listener != null)
                _listener.success(1500);
        }
    }

    public interface Listener {
        void success(long delay_time);
    }

    private void showSplashAd(TTSplashAd ttSplashAd) {
        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogK.e("onAdClicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                // Once the ad is visible, the pending fallback Runnable still runs but reports
                // nothing.
                bHandle = false;
                LogK.e("onAdShow");
            }

            @Override
            public void onAdSkip() {
                LogK.e("onAdSkip");
                callBack(0);
            }

            @Override
            public void onAdTimeOver() {
                LogK.e("splash onAdTimeOver()");
                callBack(0);
            }
        });
        LogK.e("splash onAdTimeOver");
        // mSplashContainer must be non-null here, since the view is added without a check.
        mSplashContainer.addView(ttSplashAd.getSplashView());
    }

    public void onDestroy() {
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
    }
}
