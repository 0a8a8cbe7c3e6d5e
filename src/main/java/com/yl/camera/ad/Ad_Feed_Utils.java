/*
 * Requests, caches and renders one express feed ad into a caller's FrameLayout. show_ad checks
 * ADUtils and the per-tag skip set. It then either reuses a cached ad from CacheADManager or loads
 * a new one, and both paths end in show, which renders the express view and swaps it into the
 * container. Two static maps are shared across all instances: map marks tags that may still be
 * shown, and locationMap records tags the user dismissed through the dislike dialog, so later
 * show_ad calls for that tag do nothing.
 */
package com.yl.camera.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.yl.camera.ad.util.ADUtils;
import com.yl.camera.ad.util.UIUtils;
import com.yl.camera.utils.LogK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Ad_Feed_Utils {
    private Context mContext;//上下文
    private String mAdUnitId;//广告ID
    private TTFeedAd mTTFeedAd;
    private FrameLayout mFeedContainer;
    private int width = 0;
    private boolean mIsLoadedAndShow;
    private Listener listener;
    /**
     * Shared by every instance: setTag maps a tag to true and cancelTag to false, and a freshly
     * loaded ad is only shown while its tag maps to true.
     */
    public static Map<String, Boolean> map = new HashMap<>();
    private String tag;
    /**
     * Created lazily by addSkip. A tag mapped to true here blocks show_ad for that tag until the
     * process ends.
     */
    public static Map<String, Boolean> locationMap;

    private static void addSkip(String location) {
        if (locationMap == null)
            locationMap = new HashMap<>();
        // Null or empty locations are ignored, so an untagged slot is never blocked.
        if (!TextUtils.isEmpty(location))
            locationMap.put(location, true);
    }

    public void show_ad(Context context, FrameLayout mFeedContainer, String mAdUnitId, String tag) {
        show_ad(context, mFeedContainer, mAdUnitId, tag, 0);
    }

    /**
     * width is subtracted from the screen width in dp to size the express view; e.g. a 360 dp
     * screen with width 32 requests 328 dp. Every call overwrites the fields, so one instance
     * serves one container at a time.
     */
    public void show_ad(Context context, FrameLayout mFeedContainer, String mAdUnitId, String tag, int width) {
        if (new ADUtils("GMNativeAd", context).shouldRequestAd()) {
            if (isNoSkip(tag)) {
                this.mAdUnitId = mAdUnitId;
                this.mContext = context;
                this.mFeedContainer = mFeedContainer;
                this.width = width;
                this.tag = tag;
                mIsLoadedAndShow = true;
                // The tag is marked showable before any request so the load callback can check it;
                // a cancelTag that arrives while loading stops the later show.
                setTag(tag);
                // Returns the cached bean for this unit, or null. On a miss it also records an
                // entry in the cache that holds no ad.
                GMNativeADBean bean = CacheADManager.requestHaveAD("feed", mAdUnitId);
                if (bean == null)
                    load();
                else {
                    // A cached bean may carry no ad; in that case show logs and returns.
                    mTTFeedAd = bean.getmGMNativeAD();
                    show();
                }
            }
        }
    }

    private boolean isNoSkip(String location_tag) {
        // True unless locationMap holds this tag mapped to true; an empty tag always passes.
        return null == locationMap || TextUtils.isEmpty(location_tag) || locationMap.size() == 0 || !locationMap.containsKey(location_tag) || !locationMap.get(location_tag);
    }

    public static void cancelTag(String tag) {
        Ad_Feed_Utils.map.put(tag, false);
    }

    private void load() {
        AdSlot adSlot;
        adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setExpressViewAcceptedSize((int) (UIUtils.getScreenWidthDp(mContext) - width), 0)
                .setAdCount(1)
                .build();
        // Only one ad is requested, and only the first element of the result is used.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int code, String message) {
                LogK.e("onError code = " + code + " msg = " + message);
                // A failed load drops this unit's cache entry, including one that requestHaveAD
                // recorded without an ad.
                removeAD();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (null == ads || ads.isEmpty()) {
                    removeAD();
                    return;
                }
                mTTFeedAd = ads.get(0);
                // The ad is cached before the tag check, so it is kept even when the tag was
                // cancelled and can be picked up by the next show_ad for this unit.
                CacheADManager.addAdLoaded("feed", mAdUnitId, mTTFeedAd);
                if (mIsLoadedAndShow && map.get(tag)) {
                    if (mFeedContainer != null)
                        show();
                }
            }
        });
    }

    private void removeAD() {
        if (mAdUnitId != null)
            CacheADManager.removeAD("feed", mAdUnitId);
    }

    private void removeAdView() {
        LogK.e("removeAdView");
        if (mFeedContainer != null) {
            mFeedContainer.removeAllViews();
        }
    }

    private void show() {
        if (mTTFeedAd == null || mTTFeedAd.getMediationManager() == null) {
            LogK.e("请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // Only express-rendered ads are handled; any other kind leaves the container as it was.
        if (mTTFeedAd.getMediationManager().isExpress()) {
            if (mFeedContainer != null) {
                mFeedContainer.setVisibility(View.VISIBLE);
                showExpressView(mFeedContainer, mTTFeedAd);
            }
        }
    }

    private void showExpressView(final FrameLayout mFeedContainer, final TTFeedAd mTTFeedAd) {
        mTTFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                LogK.e("onAdClick");
            }

            @Override
            public void onAdShow() {
                LogK.e("onAdShow");
                if (listener != null) {
                    listener.success(true);
                    listener = null;
                }
                if (mFeedContainer != null)
                    mFeedContainer.setVisibility(View.VISIBLE);
                removeAD();
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                LogK.e("onRenderFail");
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1, boolean b) {
                // The dislike dialog needs an Activity, so mContext must be one here or the cast
                // throws.
                mTTFeedAd.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                        LogK.e("express dislike 点击show");
                    }

                    @Override
                    public void onSelected(int i, String s, boolean b) {
                        LogK.e("\"express 点击 " + s);
                        // Dismissing clears and hides the container and records the tag in
                        // locationMap, so future show_ad calls with this tag are skipped.
                        removeAdView();
                        if (mFeedContainer != null)
                            mFeedContainer.setVisibility(View.GONE);
                        addSkip(tag);
                    }

                    @Override
                    public void onCancel() {
                        LogK.e("express dislike 点击了取消");
                    }
                });
                removeAdView();
                View expressView = mTTFeedAd.getAdView();
                // The view is detached from any earlier parent first, because addView throws if
                // the child already has a parent.
                if (expressView.getParent() != null) {
                    ((ViewGroup) expressView.getParent()).removeView(expressView);
                }
                mFeedContainer.addView(expressView);
                if (listener != null) {
                    listener.success(true);
                    listener = null;
                }
            }
        });
        // The ad leaves the cache as it is rendered into this container, so no other show_ad is
        // handed the same object.
        removeAD();
        mTTFeedAd.render();
    }

    public static void setTag(String tag) {
        map.put(tag, true);
    }

    public interface Listener {
        void success(boolean code);
    }
}
