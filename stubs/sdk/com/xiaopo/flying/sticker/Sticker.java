/*
 * Stand-in for StickerView's Sticker (com.xiaopo.flying:sticker, not served by Maven): something
 * drawn through its own matrix, which places, moves and scales it on the StickerView.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class Sticker {
    final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Draws the sticker at its own origin; the matrix is already applied.
     */
    protected abstract void drawContent(Canvas canvas);

    void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * A point of the sticker (in its own coordinates) on the view.
     */
    float[] map(float x, float y) {
        float[] point = {x, y};
        matrix.mapPoints(point);
        return point;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
