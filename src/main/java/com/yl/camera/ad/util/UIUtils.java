/*
 * Reads the display metrics afresh on each call, so the values follow the current configuration.
 * Nothing is cached.
 */
package com.yl.camera.ad.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size from the display metrics, for ad size requests.
 */
public class UIUtils {
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels divided by density: a 1080-pixel width at density 3 gives 360 dp.
        return dm.widthPixels / dm.density;
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
