package com.yl.camera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers of the camera and the editors: view captures, saving, turning and mirroring.
 */
public class BitmapUtils {

    /**
     * Draws the view, with its children, into a bitmap of the view's size.
     */
    public static Bitmap getViewToBitmap(View view) {
        // createBitmap throws while the view has no size yet, so this works only after layout.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The picture at its own size with the view's drawing (for example its stickers) stretched
     * over it.
     */
    public static Bitmap getViewToBitmap(View view, Bitmap bitmap) {
        // A mutable copy, so the caller's bitmap is never drawn on.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // Maps view coordinates onto the picture. A 1080-wide view over a 4320-wide picture draws
        // at 4×.
        canvas.scale((float) result.getWidth() / view.getWidth(), (float) result.getHeight() / view.getHeight());
        view.draw(canvas);
        return result;
    }

    /**
     * Writes the bitmap into the device's Pictures folder, as PNG when png is set and as JPEG
     * otherwise, and has the media scanner add it to the gallery.
     */
    public static void saveBitmap(Bitmap bitmap, Context context, boolean png) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs returns false when the folder already exists, hence the isDirectory check first.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 applies to JPEG; PNG is lossless and ignores it.
            if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("cannot write " + file);
            }
        }
        // The scan runs asynchronously; the file is already closed and complete when it starts.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
    }

    /**
     * Turns the bitmap by degrees (positive is clockwise) into a new bitmap large enough for the
     * turned picture.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // filter true smooths the turned pixels. A 90° turn of 400×300 gives 300×400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Mirrors the bitmap left to right.
     */
    public static Bitmap getRotateBitmapH(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Mirrors the bitmap top to bottom.
     */
    public static Bitmap getRotateBitmapV(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(1, -1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A copy for the crop view, scaled down to fit the screen when it is larger, so the view can
     * show it whole.
     */
    public static Bitmap getBitmap(Context context, Bitmap bitmap) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Never above 1, so small pictures keep their size. For example, a 4000×3000 picture on a
        // 1080×2340 screen gets min(0.27, 0.78) = 0.27, which gives 1080×810.
        float scale = Math.min(1f, Math.min((float) dm.widthPixels / bitmap.getWidth(),
                (float) dm.heightPixels / bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        // The copy is mutable and ARGB_8888, whatever the source's config.
        return scaled.copy(Bitmap.Config.ARGB_8888, true);
    }
}
