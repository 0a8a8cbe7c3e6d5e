/*
 * Stand-in for StickerView's ZoomIconEvent (com.xiaopo.flying:sticker, not served by Maven): dragging
 * the icon scales the current sticker about its centre.
 */
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onTouch(StickerView stickerView, MotionEvent event) {
        // Scales only; the library's zoom icon also rotates the sticker.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            stickerView.zoomCurrentSticker(event);
        }
    }
}
