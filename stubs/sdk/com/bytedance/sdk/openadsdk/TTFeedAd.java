/*
 * Stand-in for the Pangle (CSJ) ad SDK (not served by Maven): an express feed ad. render() posts
 * onRenderSuccess then onAdShow on the main looper; the "×" control of its view reports the
 * dislike callback's onSelected.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd {
    private final Context context;
    private final float width, height;
    private final MediationNativeManager manager = new MediationNativeManager(true);
    private MediationExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private View adView;

    TTFeedAd(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public MediationNativeManager getMediationManager() {
        return manager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (renderListener != null) {
                renderListener.onRenderSuccess(getAdView(), width, height, true);
                renderListener.onAdShow();
            }
        });
    }

    /**
     * Sized from the express size in dp; a side given as 0 takes the container width or 100 dp.
     */
    public View getAdView() {
        if (adView == null) {
            adView = TTAdNative.adView(context, 0xFFE0E0E0, "×", v -> {
                if (dislike != null)
                    dislike.onSelected(0, "不感兴趣", false);
            });
            float dp = context.getResources().getDisplayMetrics().density;
            adView.setLayoutParams(new FrameLayout.LayoutParams(width > 0 ? (int) (width * dp) : -1,
                    (int) ((height > 0 ? height : 100) * dp)));
        }
        return adView;
    }

    /**
     * The activity is ignored and no dislike dialog appears; the SDK shows its own dislike dialog
     * there.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }
}
