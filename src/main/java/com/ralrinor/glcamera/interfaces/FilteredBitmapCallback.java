package com.ralrinor.glcamera.interfaces;

import android.graphics.Bitmap;

/**
 * Receives a taken picture, with the filter and beauty setting of the camera view applied, on the
 * main thread.
 */
public interface FilteredBitmapCallback {
    /**
     * Each call gets a newly made bitmap, never the one the view shows.
     */
    void onData(Bitmap bitmap);
}
