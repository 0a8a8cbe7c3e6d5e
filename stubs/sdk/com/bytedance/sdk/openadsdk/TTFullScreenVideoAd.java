/*
 * Stand-in for the Pangle (CSJ) ad SDK (not served by Maven): a full-screen ad shown as a
 * full-window dialog; onAdShow when it shows, onAdClose when it is dismissed ("关闭" or back).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(TTAdNative.adView(activity, 0xFF90CAF9, "关闭", v -> dialog.dismiss()));
        dialog.setOnShowListener(d -> {
            if (listener != null)
                listener.onAdShow();
        });
        dialog.setOnDismissListener(d -> {
            if (listener != null)
                listener.onAdClose();
        });
        dialog.show();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
