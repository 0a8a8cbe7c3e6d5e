package com.yl.camera.utils.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.core.content.ContextCompat;

/**
 * Puts a plain border around a picture.
 */
public class BitmapDraFrame {

    /**
     * Returns a new bitmap: the picture inside a border of colour colorRes, each side progress
     * percent of the picture's shorter side wide (progress 0 gives no border).
     */
    public Bitmap newBitmap(Context context, int colorRes, int progress, Bitmap bitmap) {
        // Integer maths. A 1000×800 picture at 5 gets 800 * 5 / 100 = 40 px each side, so the
        // result is 1080×880.
        int border = Math.min(bitmap.getWidth(), bitmap.getHeight()) * progress / 100;
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + 2 * border, bitmap.getHeight() + 2 * border,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Fills the whole result first; the picture then covers everything but the border.
        canvas.drawColor(ContextCompat.getColor(context, colorRes));
        canvas.drawBitmap(bitmap, border, border, null);
        return result;
    }
}
