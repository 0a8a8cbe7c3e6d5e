package com.yl.camera.utils;

import android.util.Log;

/**
 * Error log under one fixed tag.
 */
public class LogK {
    private static final String TAG = "yl_camera";

    public static void e(String msg) {
        // Always logged at error level under the same tag.
        Log.e(TAG, msg);
    }
}
