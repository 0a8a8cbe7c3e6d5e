/*
 * Stand-in for the Pangle (CSJ) ad SDK (not served by Maven): a splash ad. Its view reports
 * onAdShow when first attached to a window and onAdTimeOver SHOW_TIME_MS later (cancelled when
 * detached); the "跳过" control reports onAdSkip.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    public static final long SHOW_TIME_MS = 3000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final View view;
    private AdInteractionListener listener;
    private boolean shown;
    private final Runnable timeOver = () -> {
        if (listener != null)
            listener.onAdTimeOver();
    };

    TTSplashAd(Context context) {
        view = TTAdNative.adView(context, 0xFFFFD54F, "跳过", v -> {
            main.removeCallbacks(timeOver);
            if (listener != null)
                listener.onAdSkip();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown)
                    return;
                shown = true;
                if (listener != null)
                    listener.onAdShow(v, 0);
                main.postDelayed(timeOver, SHOW_TIME_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                main.removeCallbacks(timeOver);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
