package com.ralrinor.glcamera.grafika.my;

import android.media.MediaFormat;

/**
 * Codec helpers for HWEncorder.
 */
public class HWCodec {
    /**
     * 1 for a video format, 2 for anything else (the encoder's only other track is audio).
     */
    public static int getMediaType(MediaFormat format) {
        // Only the mime prefix counts: "video/avc" gives 1, and any "audio/..." mime gives 2.
        return format.getString(MediaFormat.KEY_MIME).startsWith("video/") ? 1 : 2;
    }
}
