/*
 * Stand-in for StickerView's DeleteIconEvent (com.xiaopo.flying:sticker, not served by Maven):
 * lifting the finger on the icon removes the current sticker.
 */
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onTouch(StickerView stickerView, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            stickerView.removeCurrentSticker();
        }
    }
}
