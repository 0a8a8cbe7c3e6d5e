/*
 * Drives Activity_Camera under Robolectric with two shadow cameras. Synthetic NV21 preview frames
 * go straight into the shadow of the camera that GLCameraView holds, and each captured picture is
 * read from the static Constant.bitmap after a shutter click. Each test first calls open(), which
 * builds the activity, runs its delayed measuring and looks up the GL view that feed() needs.
 * click() and idle() advance the main looper's clock after every action, so posted work and the
 * click debounce settle before the next assertion.
 */
package com.yl.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrinor.glcamera.views.GLCameraView;
import com.yl.camera.app.Constant;
import com.yl.camera.camera.activity.Activity_Photo;
import com.yl.camera.camera.adapter.FilterAdapter;
import com.yl.camera.main.Activity_Camera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** The camera screen, with a back and a front camera that deliver 640x480 NV21 frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    /**
     * Replaced by each open(); every helper acts on the activity built most recently.
     */
    private Activity_Camera camera;
    /**
     * Set by open(); feed() reads this view's private "camera" field, so it must not be used
     * before open().
     */
    private GLCameraView view;

    /**
     * Runs before each test: camera ids and a cleared picture, since Constant.bitmap is static and
     * would otherwise hold an earlier capture.
     */
    @Before
    public void cameras() {
        // Id 0 faces back with sensor orientation 90 and id 1 faces front with 270; the reversal
        // button later must open id 1.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        Constant.bitmap = null;
    }

    @Test
    public void takesFilteredPictureWithStickerIntoEditor() {
        open();
        feed(false);
        Bitmap plain = take();
        // The 640x480 frame comes out 480 wide and 640 tall, which matches the 90-degree
        // orientation of the back camera.
        assertEquals(480, plain.getWidth());
        assertEquals(640, plain.getHeight());

        click(R.id.iv_camera_filter);
        RecyclerView strip = camera.findViewById(R.id.rv);
        // The fourth entry of the filter strip; the picture taken with it must differ from the
        // unfiltered one.
        strip.getChildAt(3).performClick();
        idle(50);
        Bitmap sakura = take();
        assertFalse(sakura.sameAs(plain));

        click(R.id.iv_camera_tags);
        RecyclerView tags = camera.findViewById(R.id.rv_bottom_tags);
        // The first tag entry's iv_tag view places a sticker on the preview.
        tags.getChildAt(0).findViewById(R.id.iv_tag).performClick();
        idle(50);
        // The shutter of the tag bar starts Activity_Photo with type "bitmap" and leaves the
        // composed picture in Constant.bitmap.
        click(R.id.iv_tag_camera);
        Intent intent = shadowOf(camera).getNextStartedActivity();
        assertEquals(Activity_Photo.class.getName(), intent.getComponent().getClassName());
        assertEquals("bitmap", intent.getStringExtra("type"));
        Bitmap picture = Constant.bitmap;
        // The sticker sits in the middle of the picture; the corners are the filtered frame.
        assertNotEquals(sakura.getPixel(240, 320), picture.getPixel(240, 320));
        // A corner pixel equal to the filtered capture shows that the same filter still applies
        // and the sticker covers only the middle.
        assertEquals(sakura.getPixel(5, 5), picture.getPixel(5, 5));

        // The editor opens with that picture (GPUImage asks the device for OpenGL ES 2).
        ConfigurationInfo gl = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 reads as 2.0.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Activity.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // The editor gets the very intent the camera started and reads the picture from the shared
        // Constant.bitmap.
        Activity photo = Robolectric.buildActivity(Activity_Photo.class, intent).setup().get();
        // assertSame requires the same Bitmap object that the camera stored, not an equal one.
        assertSame(picture, ((BitmapDrawable) ((ImageView) photo.findViewById(R.id.iv_photo)).getDrawable()).getBitmap());

        click(R.id.iv_tags_back_to_function);
        click(R.id.iv_camera_reversal);
        // Reversal reopens the camera with the front id 1.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // The front camera's picture comes with its first frame.
        Constant.bitmap = null;
        click(R.id.iv_camera_take);
        // Without a frame from the new camera, a shutter click stores nothing yet.
        assertNull(Constant.bitmap);
        feed(false);
        idle(50);
        // The first frame after the click produces the picture.
        assertFalse(Constant.bitmap.sameAs(sakura));
    }

    @Test
    public void ratioButtonsAndFrameMode() {
        // A wide preview area (320x244 px) and a tall one (320x624 px).
        int[][] sizes = {{183, 244, 244, 244, 137, 244, 320, 244}, {320, 426, 320, 320, 320, 568, 320, 624}};
        int[] buttons = {R.id.iv_ratio_3_4, R.id.iv_ratio_1_1, R.id.iv_ratio_9_16, R.id.iv_ratio_1};
        for (int[] size : sizes) {
            // Switching qualifiers before open() makes the second activity lay out on a 320x850dp
            // screen.
            if (size == sizes[1]) {
                RuntimeEnvironment.setQualifiers("w320dp-h850dp");
            }
            open();
            View preview = camera.findViewById(R.id.rl_camera);
            // Counts down, so iv_ratio_1 is chosen first and 3:4 last; pair i of the row belongs
            // to buttons[i].
            for (int i = 3; i >= 0; i--) {
                click(R.id.iv_camera_ratio);
                assertEquals(View.VISIBLE, camera.findViewById(R.id.ll_ratio).getVisibility());
                click(buttons[i]);
                assertEquals(View.GONE, camera.findViewById(R.id.ll_ratio).getVisibility());
                assertEquals(size[2 * i], preview.getWidth());
                assertEquals(size[2 * i + 1], preview.getHeight());
            }
        }

        // Frame mode: 1:1 preview and frame, the bar shrinks the preview, a frame blocks ratios.
        click(R.id.iv_camera_rahmen);
        // In frame mode the frame view and the preview are both 320x320.
        View frame = camera.findViewById(R.id.mPhotoView);
        assertEquals(320, frame.getWidth());
        assertEquals(320, frame.getHeight());
        ((SeekBar) camera.findViewById(R.id.seekBar_frame)).setProgress(10);
        idle(50);
        // Progress 10 takes 40 px from each side length: 320 becomes 280.
        assertEquals(320 - 40, view.getWidth());
        assertEquals(320 - 40, view.getHeight());
        RecyclerView frames = camera.findViewById(R.id.rv_bottom_rahmen);
        // Picking the third frame sets the frame view's drawable; while a frame is set, the ratio
        // panel is refused with a toast.
        frames.getChildAt(2).performClick();
        idle(50);
        assertTrue(((ImageView) frame).getDrawable() != null);
        click(R.id.iv_camera_ratio);
        assertEquals("相框功能暂不支持其他尺寸！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, camera.findViewById(R.id.ll_ratio).getVisibility());
        // The first entry removes the frame, and the ratio panel opens again.
        frames.getChildAt(0).performClick();
        idle(50);
        assertNull(((ImageView) frame).getDrawable());
        click(R.id.iv_camera_ratio);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.ll_ratio).getVisibility());
    }

    @Test
    public void filterChoiceAndOriginalClassic() {
        open();
        // A grey frame: the Original filter without beauty leaves it grey.
        feed(true);
        click(R.id.iv_camera_filter);
        ((RecyclerView) camera.findViewById(R.id.rv)).getChildAt(3).performClick();
        idle(50);
        // Y, U and V all 128 give neutral grey, so Original without beauty returns exactly
        // 0xff808080.
        click(R.id.tv_original);
        assertEquals(0xff808080, take().getPixel(100, 100));
        click(R.id.tv_classic);
        int classic = take().getPixel(100, 100);
        assertNotEquals(0xff808080, classic);

        // Each of the 15 entries of the strip gives its own picture.
        feed(false);
        // setPosition selects each filter directly, without the strip's views or clicks.
        FilterAdapter adapter = (FilterAdapter) ((RecyclerView) camera.findViewById(R.id.rv)).getAdapter();
        Set<Integer> pictures = new HashSet<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.setPosition(i);
            Bitmap picture = take();
            int[] pixels = new int[picture.getWidth() * picture.getHeight()];
            picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
            // The hash of all pixels stands for the picture; 15 distinct hashes mean the 15
            // entries give 15 different results.
            pictures.add(java.util.Arrays.hashCode(pixels));
        }
        assertEquals(15, pictures.size());
    }

    private static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    /** Opens the screen with the Intent home sends, and lets its 100 ms measuring run. */
    private void open() {
        // The intent matches the one home sends; 300 ms of idling covers the screen's 100 ms
        // measuring.
        camera = Robolectric.buildActivity(Activity_Camera.class, new Intent(RuntimeEnvironment.getApplication(), Activity_Camera.class)).setup().get();
        idle(300);
        view = camera.findViewById(R.id.glcamera);
    }

    /** The camera delivers a preview frame: grey, or a luma ramp with coloured chroma. */
    private void feed(boolean grey) {
        // NV21 at 640x480 holds 307200 luma bytes, then 153600 interleaved V,U bytes, 460800 in
        // all.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        for (int i = 0; i < nv21.length; i++) {
            // Luma is column/3 plus row/8, e.g. row 80, column 300 gives 100+10=110, and sums
            // above 255 wrap in the byte cast. Chroma alternates 100 at even offsets (V) and 160
            // at odd ones (U), since the chroma part starts at an even offset.
            nv21[i] = (byte) (grey ? 128 : i < 640 * 480 ? i % 640 / 3 + i / 640 / 8 : 100 + i % 2 * 60);
        }
        // The preview callback the view registered receives the frame at once, on this thread.
        shadowOf((Camera) ReflectionHelpers.getField(view, "camera")).invokePreviewCallback(nv21);
    }

    private Bitmap take() {
        click(R.id.iv_camera_take);
        // Drains the intent the shutter started, so the next getNextStartedActivity call sees only
        // later starts.
        shadowOf(camera).getNextStartedActivity();
        return Constant.bitmap;
    }

    /** Clicks pass ButterKnife's debounce only with the looper run between them. */
    private void click(int id) {
        // The 50 ms idle lets the click's posted work run and reopens the debounce before the next
        // click.
        camera.findViewById(id).performClick();
        idle(50);
    }

    private static void idle(long ms) {
        // idleFor moves the fake clock on by ms and runs every task that falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
