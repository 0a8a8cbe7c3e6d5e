/*
 * Stand-in for StickerView's BitmapStickerIcon (com.xiaopo.flying:sticker, not served by Maven): an
 * icon drawn at one corner of the current sticker; a touch on it runs its event.
 */
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class BitmapStickerIcon extends DrawableSticker {
    /**
     * Only two of the library's four corners; RIGHT_TOP and LEFT_BOTTOM are missing.
     */
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_BOTOM = 3;

    final int gravity;
    StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable);
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }
}
