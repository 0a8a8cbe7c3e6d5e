package com.ralrinor.glcamera.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralrinor.glcamera.interfaces.FilteredBitmapCallback;
import com.ralrinor.glcamera.utils.FilterFactory;

import java.io.IOException;

/**
 * Camera preview. Opens the device camera while the view is attached, keeps the latest NV21
 * preview frame and shows it upright with the chosen filter and beauty setting; takePicture renders
 * that frame into a Bitmap.
 */
public class GLCameraView extends ImageView {
    private Camera camera;
    // Preview target the device needs to run; the frames themselves come through the callback.
    private final SurfaceTexture texture = new SurfaceTexture(0);
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;

    private byte[] frame;
    /**
     * Upright sizes are the frame sizes, swapped for a 90 or 270 degree sensor.
     */
    private int frameWidth, frameHeight, rotation, uprightWidth, uprightHeight;
    private boolean mirror;
    private Bitmap shown;
    private FilteredBitmapCallback pending;

    private FilterFactory.FilterType filter = FilterFactory.FilterType.Original;
    // The camera screen starts in classic mode: beauty on at full level.
    private boolean beauty = true;
    private float beautyLevel = 1.0f;

    public GLCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Matches deliver, which crops the picture to the view's shape the same way.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void updateFilter(FilterFactory.FilterType type) {
        filter = type;
        refresh();
    }

    public void enableBeauty(boolean enable) {
        beauty = enable;
        refresh();
    }

    /**
     * 0 (none) to 1 (full); applies while beauty is enabled.
     */
    public void setBeautyLevel(float level) {
        // Not clamped; render only checks that the level is above 0.
        beautyLevel = level;
        refresh();
    }

    /**
     * Changes between the back and the front camera; stays when the device has only one side.
     */
    public void switchCamera() {
        int other = facing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // Checked first, so a one-sided device keeps its facing and its open camera.
        if (findCamera(other, new Camera.CameraInfo()) < 0) {
            return;
        }
        facing = other;
        // While detached only facing changes, and the next attach opens that side.
        if (camera != null) {
            releaseCamera();
            openCamera();
        }
    }

    /**
     * Renders the latest frame, or the next one if none came yet, and answers on the main thread.
     */
    public void takePicture(FilteredBitmapCallback callback) {
        pending = callback;
        // With no frame yet, the preview callback delivers on the next frame.
        if (frame != null) {
            deliver();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        openCamera();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Released before super, so no preview frame arrives for a detached view.
        releaseCamera();
        super.onDetachedFromWindow();
    }

    private static int findCamera(int facing, Camera.CameraInfo info) {
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private void openCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = findCamera(facing, info);
        // A second open while a camera is held is ignored. With no camera on this side, camera
        // stays null.
        if (camera != null || id < 0) {
            return;
        }
        camera = Camera.open(id);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Dropped so that a frame of the earlier camera's size is never read with the new sizes.
        frame = null;
        frameWidth = size.width;
        frameHeight = size.height;
        rotation = info.orientation;
        // For example, a 640x480 preview at 90 degrees is 480 wide and 640 high upright.
        uprightWidth = rotation % 180 == 0 ? frameWidth : frameHeight;
        uprightHeight = rotation % 180 == 0 ? frameHeight : frameWidth;
        mirror = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        try {
            camera.setPreviewTexture(texture);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        camera.setPreviewCallback((data, c) -> {
            // Stored before deliver, so a waiting picture uses this very frame.
            frame = data;
            if (pending != null) {
                deliver();
            }
            refresh();
        });
        camera.startPreview();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is removed first, so no frame comes in while the camera is stopped and
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * The picture is what the view shows: the upright frame centre-cropped to the view's shape.
     */
    private void deliver() {
        final FilteredBitmapCallback callback = pending;
        // Fits the view's shape inside the upright frame. A 480x640 frame and a 1080x1920 view
        // give min(0.444, 0.333), so 360x640. The view must be laid out, since a zero size gives a
        // zero-sized bitmap.
        float scale = Math.min((float) uprightWidth / getWidth(), (float) uprightHeight / getHeight());
        final Bitmap bitmap = renderInto(null, Math.round(getWidth() * scale), Math.round(getHeight() * scale));
        // Cleared only after rendering; the captured callback gets exactly this one picture.
        pending = null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onData(bitmap));
    }

    private void refresh() {
        if (frame == null) {
            return;
        }
        // Reuses the shown bitmap when the sizes match, so only an invalidate is needed then.
        Bitmap bitmap = renderInto(shown, uprightWidth, uprightHeight);
        if (bitmap != shown) {
            shown = bitmap;
            setImageBitmap(bitmap);
        } else {
            invalidate();
        }
    }

    /**
     * Renders the centred width x height part of the latest frame into bitmap, or into a new one
     * when bitmap is null or of another size.
     */
    private Bitmap renderInto(Bitmap bitmap, int width, int height) {
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // Start of the centred crop in the full frame: for 360x640 out of 480x640, the offset is 0
        // * 480 + 60 = 60.
        int offset = (uprightHeight - height) / 2 * uprightWidth + (uprightWidth - width) / 2;
        bitmap.setPixels(render(), offset, uprightWidth, 0, 0, width, height);
        return bitmap;
    }

    /**
     * NV21 to ARGB, turned upright (and mirrored for the front camera), with beauty and filter.
     */
    private int[] render() {
        int w = frameWidth, h = frameHeight, outWidth = uprightWidth;
        float[] m = FilterFactory.getColorMatrix(filter);
        float level = beauty ? beautyLevel : 0;
        // w * h also holds the upright frame, whichever way it is turned.
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float l = luma(x, y);
                if (level > 0) {
                    // Soft skin: blend with the mean of the neighbours, then lift towards white.
                    float mean = (luma(x - 2, y) + luma(x + 2, y) + luma(x, y - 2) + luma(x, y + 2)) / 4f;
                    l += (mean - l) * 0.6f * level;
                    // At level 1, a flat 100 stays 100 after blending, then becomes 100 + 155 *
                    // 0.15 = 123.25.
                    l += (255 - l) * 0.15f * level;
                }
                // NV21 holds w * h luma bytes, then one V,U pair per 2x2 block, with w bytes per
                // two rows. x & ~1 picks the pair.
                int uv = w * h + (y >> 1) * w + (x & ~1);
                int v = (frame[uv] & 0xff) - 128, u = (frame[uv + 1] & 0xff) - 128;
                // BT.601 full-range YUV to RGB, left unclamped until after the filter.
                float r = l + 1.402f * v, g = l - 0.344f * u - 0.714f * v, b = l + 1.772f * u;
                int dx, dy;
                // Turns clockwise by the sensor orientation into the upright frame, whose width is
                // h for 90 and 270.
                switch (rotation) {
                    case 90:
                        dx = h - 1 - y;
                        dy = x;
                        break;
                    case 180:
                        dx = w - 1 - x;
                        dy = h - 1 - y;
                        break;
                    case 270:
                        dx = y;
                        dy = w - 1 - x;
                        break;
                    default:
                        dx = x;
                        dy = y;
                        break;
                }
                if (mirror) {
                    // Mirrors after turning, so the flip is left-right on screen.
                    dx = outWidth - 1 - dx;
                }
                out[dy * outWidth + dx] = Color.rgb(clamp(m[0] * r + m[1] * g + m[2] * b + m[4]),
                        clamp(m[5] * r + m[6] * g + m[7] * b + m[9]),
                        clamp(m[10] * r + m[11] * g + m[12] * b + m[14]));
            }
        }
        return out;
    }

    private int luma(int x, int y) {
        x = Math.max(0, Math.min(frameWidth - 1, x));
        y = Math.max(0, Math.min(frameHeight - 1, y));
        return frame[y * frameWidth + x] & 0xff;
    }

    private static int clamp(float c) {
        // Truncates toward zero before clamping, so -0.9 becomes 0 and 255.7 becomes 255.
        return Math.max(0, Math.min(255, (int) c));
    }
}
