package com.ralrinor.glcamera.utils;

import android.graphics.ColorMatrix;

/**
 * The camera's filters: each type is one colour operation, given as a ColorMatrix.
 */
public class FilterFactory {
    /**
     * Every type must give exactly eight values, because getColorMatrix reads them by index 0 to
     * 7.
     */
    public enum FilterType {
        // saturation, contrast, red/green/blue gain, red/green/blue offset
        Original(1f, 1f, 1f, 1f, 1f, 0, 0, 0),
        Beauty(1f, 0.95f, 1.06f, 1f, 1f, 22, 16, 16),
        Healthy(1.25f, 1.05f, 1.1f, 1.02f, 0.9f, 6, 4, 0),
        Sakura(1f, 0.95f, 1.08f, 0.94f, 1.04f, 20, 4, 16),
        Sunrise(1.15f, 1.05f, 1.18f, 1f, 0.82f, 12, 6, 0),
        Calm(0.65f, 0.9f, 0.92f, 1f, 1.08f, 0, 6, 14),
        Amaro(1.1f, 1.2f, 1.04f, 1.06f, 0.94f, 14, 12, 0),
        WhiteCat(0.75f, 0.9f, 1f, 1.04f, 1.1f, 28, 30, 34),
        Romance(1.1f, 1f, 1.14f, 0.96f, 1.02f, 10, 0, 10),
        Sunset(1.2f, 1.1f, 1.22f, 0.92f, 0.74f, 8, -4, -10),
        Latte(0.8f, 0.92f, 1.08f, 1f, 0.86f, 18, 12, 4),
        Warm(1.05f, 1f, 1.12f, 1.02f, 0.86f, 0, 0, 0),
        Antique(0.2f, 0.95f, 1.12f, 0.98f, 0.76f, 12, 6, -4),
        Cool(1f, 1f, 0.86f, 1f, 1.16f, 0, 4, 12),
        Brannan(0.55f, 1.3f, 1.1f, 1.02f, 0.88f, 0, 0, 0);

        private final float[] look;

        FilterType(float... look) {
            this.look = look;
        }
    }

    /**
     * The 4x5 colour matrix of a type: saturation first, then contrast around mid grey, then the
     * channel gains and offsets.
     */
    public static float[] getColorMatrix(FilterType type) {
        float[] v = type.look;
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(v[0]);
        // Contrast pivots on 128: for Amaro, c = 1.2 gives shift -25.6, and 128 * 1.2 - 25.6 =
        // 128.
        float c = v[1], shift = 128 * (1 - c);
        // Gains scale the contrast shift too, and offsets are added after it. Beauty's red row has
        // scale 0.95 * 1.06 = 1.007 and offset 6.4 * 1.06 + 22 = 28.784.
        matrix.postConcat(new ColorMatrix(new float[]{
                c * v[2], 0, 0, 0, shift * v[2] + v[5],
                0, c * v[3], 0, 0, shift * v[3] + v[6],
                0, 0, c * v[4], 0, shift * v[4] + v[7],
                0, 0, 0, 1, 0}));
        // 20 floats, row-major. render reads only the RGB rows, with the offsets at 4, 9 and 14 in
        // 0..255 units.
        return matrix.getArray();
    }
}
