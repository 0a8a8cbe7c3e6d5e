/*
 * Sets up the activity's status bar through ImmersionBar according to orientation. In landscape
 * the bar becomes transparent. Otherwise it gets a solid color (white or a given one), automatic
 * dark icons and system-window padding. The context must be an Activity, because each helper casts
 * it.
 */
package com.yl.camera.utils;

import android.app.Activity;
import android.content.Context;

import com.gyf.immersionbar.ImmersionBar;
import com.yl.camera.R;

public class TitleBarUtils {
    public static void hideTitle(boolean isLandscape, Context context) {
        if (isLandscape) {
            hideTitleBar(context);
        } else {
            initTitleBar(context);
        }
    }

    /**
     * color goes to statusBarColor the same way as R.color.white in the default path, so it is a
     * color resource id.
     */
    public static void hideTitle(boolean isLandscape, Context context, int color) {
        if (isLandscape) {
            hideTitleBar(context);
        } else {
            initTitleBar(context, color);
        }
    }

    private static void hideTitleBar(Context context) {
        ImmersionBar.with((Activity) context)
                .transparentStatusBar()
                .init();
    }

    private static void initTitleBar(Context context) {
        ImmersionBar.with((Activity) context)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    private static void initTitleBar(Context context, int color) {
        ImmersionBar.with((Activity) context)
                .statusBarColor(color)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }
}
