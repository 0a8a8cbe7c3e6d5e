/*
 * Stand-in for StickerView (com.xiaopo.flying:sticker, not served by Maven): a FrameLayout that draws
 * its stickers over its children, so a capture of the view holds them. Dragging a sticker moves it;
 * the icons sit at the current sticker's corners and run their events when touched.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private Sticker current;
    private BitmapStickerIcon touchedIcon;
    private float lastX, lastY;

    /**
     * Starts with no icons, unlike the library, which sets delete, zoom and flip icons here.
     */
    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /**
     * Adds the sticker in the middle of the view; it becomes the current one.
     */
    public void addSticker(Sticker sticker) {
        // Keeps the sticker at its own size; the library also scales a new sticker to fit the
        // view.
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    /**
     * Removes the current sticker; afterwards no sticker is current (and no icons show).
     */
    public void removeCurrentSticker() {
        stickers.remove(current);
        current = null;
        invalidate();
    }

    public void removeAllStickers() {
        stickers.clear();
        current = null;
        invalidate();
    }

    /**
     * Scales the current sticker about its centre by how far the touch moved from or towards it.
     */
    void zoomCurrentSticker(MotionEvent event) {
        float[] centre = current.map(current.getWidth() / 2f, current.getHeight() / 2f);
        float before = (float) Math.hypot(lastX - centre[0], lastY - centre[1]);
        float after = (float) Math.hypot(event.getX() - centre[0], event.getY() - centre[1]);
        if (before > 0) {
            current.matrix.postScale(after / before, after / before, centre[0], centre[1]);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (current != null) {
            for (BitmapStickerIcon icon : icons) {
                placeIcon(icon);
                icon.draw(canvas);
            }
        }
    }

    private void placeIcon(BitmapStickerIcon icon) {
        boolean end = icon.gravity == BitmapStickerIcon.RIGHT_BOTOM;
        float[] corner = current.map(end ? current.getWidth() : 0, end ? current.getHeight() : 0);
        icon.matrix.setTranslate(corner[0] - icon.getWidth() / 2f, corner[1] - icon.getHeight() / 2f);
    }

    /**
     * Takes the touch when it lands on an icon of the current sticker or on a sticker (the topmost
     * one becomes current).
     */
    private boolean pick(float x, float y) {
        touchedIcon = null;
        if (current != null) {
            for (BitmapStickerIcon icon : icons) {
                placeIcon(icon);
                if (icon.contains(x, y)) {
                    touchedIcon = icon;
                    return true;
                }
            }
        }
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                current = stickers.get(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && pick(event.getX(), event.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One finger only: this stub has none of the library's two-finger zoom or rotation.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!pick(event.getX(), event.getY())) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon != null) {
                    touchedIcon.iconEvent.onTouch(this, event);
                } else if (current != null) {
                    current.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null) {
                    touchedIcon.iconEvent.onTouch(this, event);
                    touchedIcon = null;
                }
                break;
            default:
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return true;
    }
}
