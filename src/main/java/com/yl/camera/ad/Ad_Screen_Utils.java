/*
 * Loads a full-screen video ad and shows it as soon as it loads, at most once per interval seconds
 * across all instances. init is the entry point. It checks ADUtils, the app id condition and the
 * cooldown, and if any of these fails it reports false to both callbacks. lastTime is static and
 * is set when an ad appears, so the cooldown spans instances. Each callback is cleared after its
 * first call.
 */
package com.yl.camera.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yl.camera.ad.util.ADUtils;
import com.yl.camera.app.Constant;
import com.yl.camera.utils.LogK;

public class Ad_Screen_Utils {
    private String mAdUnitId = Constant.CSJ_AD_Screen;
    private CQP listener;
    private CQP_Load_Success cqp_load_success;
    /**
     * Cooldown in seconds between shown ads.
     */
    int interval = 30;
    static long lastTime;

    /**
     * With lastTime still 0 the first call passes. After an ad shows at time t, calls before t +
     * 30000 ms return false.
     */
    private boolean interval(){
       return  System.currentTimeMillis()-lastTime>interval*1000;
    }
    /**
     * 加载插屏全屏广告
     */
    private void loadInterstitialFullAd(final Context context) {
        //创建全屏广告请求参数AdSlot（竖屏）
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setOrientation(1)
                .setUserID("user123")
                .build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        //开始加载全屏广告
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                LogK.e("onError code = " + code + " message = " + message);
                // A load failure reports false through listener, the same value onAdClose sends;
                // cqp_load_success is not called on this path.
                if (listener != null) {
                    listener.success(false);
                    listener = null;
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                showInterstitialFullAd(ttFullScreenVideoAd, context);
            }

            @Override
            public void onFullScreenVideoCached() {
                LogK.e("onFullScreenVideoCached");
            }

            // The load callback has already shown this ad, so caching shows nothing more.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogK.e("onFullScreenVideoCached");
            }
        });
    }

    /**
     * 展示广告
     */
    private void showInterstitialFullAd(TTFullScreenVideoAd ad, Context context) {
        if (ad == null) {
            return;
        }
        //在获取到广告后展示
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                LogK.e( "InterstitialFullActivity onAdShow");
                if (cqp_load_success != null) {
                    cqp_load_success.success(true);
                    cqp_load_success = null;
                }
                // The cooldown starts when the ad appears, not when it closes.
                lastTime=System.currentTimeMillis();
            }

            @Override
            public void onAdVideoBarClick() {
                LogK.e( "InterstitialFullActivity onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                LogK.e( "InterstitialFullActivity onAdClose");
                if (listener != null) {
                    listener.success(false);
                    listener = null;
                }
            }

            @Override
            public void onVideoComplete() {
                LogK.e( "InterstitialFullActivity onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                LogK.e( "InterstitialFullActivity onSkippedVideo");
            }
        });
        // context must be an Activity or this cast throws.
        ad.showFullScreenVideoAd((Activity) context);
    }

    public interface CQP {
        void success(boolean code);
    }

    public interface CQP_Load_Success {
        void success(boolean code);
    }

    public void init(Context context){
        init( context,true);
    }
    public void init(Context context, boolean nowShow) {
        String appID=Constant.CSJ_APPID;
        // Loading is skipped when the app id is empty, or is longer than 7 characters and ends in
        // "0"; e.g. any 8-character id ending in 0 disables it.
        boolean isLog = TextUtils.isEmpty(appID) || (appID.length() > 7 && appID.endsWith("0"));
        // All three checks must pass; otherwise both callbacks are told false straight away.
        if (new ADUtils("GMInterstitialFullAd", context).shouldRequestAd() && !isLog && interval()) {
            loadInterstitialFullAd(context);
        } else {
            if (listener != null) {
                listener.success(false);
                listener = null;
            }
            if (cqp_load_success != null) {
                cqp_load_success.success(false);
                cqp_load_success = null;
            }
        }
    }
}
