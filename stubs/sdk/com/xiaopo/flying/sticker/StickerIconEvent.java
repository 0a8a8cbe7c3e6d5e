/*
 * Stand-in for StickerView's StickerIconEvent (com.xiaopo.flying:sticker, not served by Maven): what
 * a touch on a sticker icon does.
 */
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * One method gets every event, where the library's interface has separate down, move and up
 * methods.
 */
public interface StickerIconEvent {
    /**
     * Gets every event of a touch that started on the icon.
     */
    void onTouch(StickerView stickerView, MotionEvent event);
}
