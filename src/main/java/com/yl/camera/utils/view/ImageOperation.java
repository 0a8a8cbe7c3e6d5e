package com.yl.camera.utils.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Colour adjustments of the photo editor's sliders. Each returns a new bitmap; the source is left
 * as it is.
 */
public class ImageOperation {

    /**
     * Contrast from a 0-255 slider: 127 keeps the picture, lower flattens it towards grey, higher
     * spreads the colours apart (factor progress / 127 around the middle grey).
     */
    public static Bitmap imageoperation(Bitmap bitmap, int progress) {
        // For example, 127 gives c = 1 and t = 0, which is identity. 255 gives c ≈ 2.0 and t ≈
        // −129. 0 turns every pixel grey 128.
        float c = progress / 127f;
        // The offset keeps 128 fixed: 128·c + 128·(1 − c) = 128.
        float t = 128 * (1 - c);
        ColorMatrix matrix = new ColorMatrix(new float[]{
                c, 0, 0, 0, t,
                0, c, 0, 0, t,
                0, 0, c, 0, t,
                0, 0, 0, 1, 0});
        return draw(bitmap, matrix);
    }

    /**
     * "saturation": value is the saturation factor (1 keeps it, 0 is grey); "lum": each colour
     * channel is scaled by value; "hue": colours are turned by value degrees (about the blue axis).
     */
    public static Bitmap imageoperation(Bitmap bitmap, String type, float value) {
        ColorMatrix matrix = new ColorMatrix();
        switch (type) {
            case "saturation":
                matrix.setSaturation(value);
                break;
            case "lum":
                matrix.setScale(value, value, value, 1);
                break;
            case "hue":
                matrix.setRotate(2, value);
                break;
        }
        return draw(bitmap, matrix);
    }

    private static Bitmap draw(Bitmap bitmap, ColorMatrix matrix) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // Drawn at the same size at 0,0. The alpha row of every matrix here keeps the
        // transparency.
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}
