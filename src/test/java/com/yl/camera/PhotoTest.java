/*
 * Exercises the photo picker and the photo editor under Robolectric with native graphics, so edits
 * can be checked pixel by pixel. Most tests open the editor as the camera does, with a 200x150
 * picture passed through Constant.bitmap. They then press a tool button, move its seek bar or pick
 * an item, and read the bitmap behind iv_photo: close brings back the picture as it was before the
 * tool opened, and confirm keeps the edit. Each click is followed by 100 ms of main-looper time.
 * host and restore set and reset Constant's static ad switches around every test.
 */
package com.yl.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.edmodo.cropper.CropImageView;
import com.yl.camera.app.Constant;
import com.yl.camera.camera.activity.Activity_ImageSacn;
import com.yl.camera.camera.activity.Activity_Photo;
import com.yl.camera.camera.bean.Photo;
import com.yl.camera.main.Activity_Main;
import com.yl.camera.stubs.MediaStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The photo picker and the photo editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {
    /**
     * Opaque base colour of the test picture (red 0x80, green 0x60, blue 0x40); pixels an edit
     * leaves alone keep it.
     */
    private static final int BASE = 0xFF806040;

    @Before
    public void host() {
        Application app = RuntimeEnvironment.getApplication();
        // The device: OpenGL ES 2.0 (GPUImage asks for it) and no ad switches on (no feed ad, no delay).
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf(app.getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gl);
        // REQUEST_AD_SWITCH true marks the switches as already fetched, so the editor sends no
        // request for them.
        Constant.REQUEST_AD_SWITCH = true;
        Constant.ADVERTISING_CSJ = false;
    }

    @After
    public void restore() {
        // Back to the values the other tests start from; the static picture is dropped so no later
        // editor opens on it.
        Constant.REQUEST_AD_SWITCH = false;
        Constant.ADVERTISING_CSJ = true;
        Constant.bitmap = null;
    }

    @Test
    public void pickerListsNewestFirstAndOpensTheChosenPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Gives the picker external storage, the write permission and all-files access.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The third argument orders the list: blue, with 2000, comes before red, with 1000.
        File red = MediaStoreStandIn.image("red.png", Color.RED, 1000);
        File blue = MediaStoreStandIn.image("blue.png", Color.BLUE, 2000);
        MediaStoreStandIn.install(red, blue);
        Activity main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        main.findViewById(R.id.iv_rahmen).performClick();
        // getNextStartedActivity takes this start off the queue, so the next follow reaches the
        // picker and not this screen.
        assertEquals("photoRahmen", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
        idle();
        main.findViewById(R.id.iv_beautify).performClick();
        Activity scan = AppHost.follow(main);
        idle();
        assertEquals(Activity_ImageSacn.class, scan.getClass());
        GridView grid = scan.findViewById(R.id.gv_image);
        assertEquals(2, grid.getCount());
        assertEquals(blue.getAbsolutePath(), grid.getItemAtPosition(0));
        // Position 1 is red, the older photo, and the editor opens on it.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Activity photo = AppHost.follow(scan);
        assertEquals(Activity_Photo.class, photo.getClass());
        assertEquals(Color.RED, shown(photo).getPixel(20, 15));
    }

    @Test
    public void editorAdjustsAndSavesTheCameraPicture() throws Exception {
        Activity a = editor();
        click(a, R.id.iv_photo_adjust);
        bar(a, R.id.seekBar1).setProgress(254);
        click(a, R.id.iv_photo_save_ok);
        // From BASE 0xFF806040, progress 254 on seekBar1 gives 0xFF804000: red stays 0x80, green
        // drops by 0x20 and blue drops to zero.
        assertEquals(0xFF804000, shown(a).getPixel(100, 100));
        Bitmap file = save(a);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(200, file.getWidth());
        // The saved file keeps the 200 px width, and its red channel may differ from 0x80 by up to
        // 4.
        assertEquals(0x80, Color.red(file.getPixel(100, 100)), 4);
    }

    @Test
    public void adjustSlidersChangePixelsCloseDropsConfirmKeeps() {
        Activity a = editor();
        Bitmap base = shown(a);
        click(a, R.id.iv_photo_adjust);
        bar(a, R.id.seekBar1).setProgress(254);
        // A slider changes the picture at once, before confirm.
        assertNotEquals(BASE, shown(a).getPixel(100, 100));
        click(a, R.id.iv_photo_close);
        assertSame(base, shown(a));
        click(a, R.id.iv_photo_adjust);
        int[] icons = {R.id.iv_adjust_contrast, R.id.iv_adjust_saturability, R.id.iv_adjust_brightness, R.id.iv_adjust_hue};
        int[] bars = {R.id.seekBar1, R.id.seekBar2, R.id.seekBar3, R.id.seekBar4};
        int[] values = {200, 254, 60, 200};
        int pixel = BASE;
        for (int i = 0; i < 4; i++) {
            click(a, icons[i]);
            bar(a, bars[i]).setProgress(values[i]);
            // The old pixel is read before the assignment, so each slider must change the result
            // of the ones before it.
            assertNotEquals(pixel, pixel = shown(a).getPixel(100, 100));
        }
        click(a, R.id.iv_photo_save_ok);
        assertEquals(pixel, shown(a).getPixel(100, 100));
    }

    @Test
    public void rotateMirrorAndFrame() {
        Activity a = editor();
        Bitmap base = shown(a);
        click(a, R.id.iv_photo_rotate);
        bar(a, R.id.seekBar_rotate).setProgress(90);
        // A 90 degree turn of the 200x150 picture makes it 150 wide.
        assertEquals(150, shown(a).getWidth());
        click(a, R.id.iv_photo_close);
        assertSame(base, shown(a));
        // The red corner follows each quarter turn and mirror.
        click(a, R.id.iv_photo_rotate);
        // The red 10x10 block starts at the top-left; a left turn makes the picture 150x200 and
        // moves the block to the bottom-left, near (5, 195).
        click(a, R.id.iv_rotate_left);
        assertEquals(Color.RED, shown(a).getPixel(5, 195));
        // Turning right undoes it, back to 200x150 with the block at the top-left.
        click(a, R.id.iv_rotate_right);
        assertEquals(Color.RED, shown(a).getPixel(5, 5));
        // A horizontal mirror moves the block to the top-right, (195, 5); the vertical mirror then
        // moves it to the bottom-right, (195, 145), and confirm keeps that.
        click(a, R.id.iv_rotate_horizontal);
        assertEquals(Color.RED, shown(a).getPixel(195, 5));
        click(a, R.id.iv_rotate_vertical);
        click(a, R.id.iv_photo_save_ok);
        assertEquals(Color.RED, shown(a).getPixel(195, 145));
        // The white border is progress percent of the shorter side.
        click(a, R.id.iv_photo_frame);
        // 2 percent of the shorter side, 150, is 3 px on each side: 200 + 6 = 206.
        bar(a, R.id.seekBar_frame).setProgress(2);
        assertEquals(206, shown(a).getWidth());
        click(a, R.id.iv_photo_close);
        assertEquals(200, shown(a).getWidth());
        click(a, R.id.iv_photo_frame);
        // 10 percent of 150 is 15 px a side, so 200 + 30 = 230, and the corner pixel is border
        // white.
        bar(a, R.id.seekBar_frame).setProgress(10);
        click(a, R.id.iv_photo_save_ok);
        assertEquals(230, shown(a).getWidth());
        assertEquals(Color.WHITE, shown(a).getPixel(1, 1));
    }

    @Test
    public void cropRatiosAndCustom() throws Exception {
        Activity a = editor();
        Bitmap base = shown(a);
        click(a, R.id.iv_photo_clip);
        CropImageView crop = a.findViewById(R.id.CropImageView);
        // Each fixed size is the largest of its ratio inside 200x150: 1:2 gives 75x150, 2:1 gives
        // 200x100, 2:3 gives 100x150, and 3:2 gives 200x133, with 300/2 rounded down. Custom gives
        // 160x120, four fifths of each side.
        int[][] sizes = {{R.id.iv_clip_1_2, 75, 150}, {R.id.iv_clip_2_1, 200, 100}, {R.id.iv_clip_2_3, 100, 150},
                {R.id.iv_clip_3_2, 200, 133}, {R.id.iv_clip_custom, 160, 120}};
        for (int[] size : sizes) {
            click(a, size[0]);
            Bitmap cropped = crop.getCroppedImage();
            assertEquals(size[1], cropped.getWidth());
            assertEquals(size[2], cropped.getHeight());
        }
        click(a, R.id.iv_photo_close);
        assertSame(base, shown(a));
        click(a, R.id.iv_photo_clip);
        click(a, R.id.iv_clip_2_1);
        click(a, R.id.iv_photo_save_ok);
        // Confirming with 2:1 keeps the 200x100 crop.
        assertEquals(100, shown(a).getHeight());
    }

    @Test
    public void stickersAreDrawnOnConfirmAndDroppedOnClose() {
        Activity a = editor();
        click(a, R.id.iv_photo_tags);
        RecyclerView tags = a.findViewById(R.id.rv_tag);
        // The sticker picked here is dropped by close, so reopening and confirming with none
        // picked leaves the centre at BASE.
        tags.getChildAt(0).findViewById(R.id.iv_tag).performClick();
        click(a, R.id.iv_photo_close);
        click(a, R.id.iv_photo_tags);
        click(a, R.id.iv_photo_save_ok);
        Bitmap plain = shown(a);
        assertEquals(BASE, plain.getPixel(plain.getWidth() / 2, plain.getHeight() / 2));
        click(a, R.id.iv_photo_tags);
        tags.getChildAt(0).findViewById(R.id.iv_tag).performClick();
        click(a, R.id.iv_photo_save_ok);
        Bitmap tagged = shown(a);
        // The photo's own shape, no background bars, the sticker in the middle where it showed.
        assertEquals(200, tagged.getWidth());
        assertEquals(150, tagged.getHeight());
        assertEquals(Color.RED, tagged.getPixel(0, 0));
        assertEquals(BASE, tagged.getPixel(199, 149));
        // (100, 75) is the centre of 200x150.
        assertNotEquals(BASE, tagged.getPixel(100, 75));
        Bitmap file = save(a);
        assertEquals(200, file.getWidth());
        assertEquals(150, file.getHeight());
        assertNotEquals(BASE, file.getPixel(100, 75));
    }

    @Test
    public void eachFilterReachesTheGpuPassWithItsFilter() {
        Activity a = editor();
        Bitmap base = shown(a);
        // Confirming with no filter chosen keeps the image.
        click(a, R.id.iv_photo_filter);
        click(a, R.id.iv_photo_save_ok);
        assertSame(base, shown(a));
        click(a, R.id.iv_photo_filter);
        RecyclerView filters = a.findViewById(R.id.rv_filter);
        // Expected filter for each list position from 1 to 14, read as names[i - 1]; position 0 is
        // never clicked.
        String[] names = {"Brightness", "Levels", "Levels", "Levels", "Brightness", "Brightness", "Saturation",
                "Saturation", "Contrast", "Exposure", "Grayscale", "Kuwahara", "Sketch", "Emboss"};
        Object gpuImage = ReflectionHelpers.getField(a, "gpuImage");
        for (int i = 1; i < 15; i++) {
            // Scrolling and idling first gives position i a bound view holder to click.
            filters.scrollToPosition(i);
            idle();
            try {
                filters.findViewHolderForAdapterPosition(i).itemView.performClick();
                // fail throws an AssertionError, which is not a LinkageError, so a click that
                // returns normally still fails the test.
                fail("Robolectric has no OpenGL");
            } catch (LinkageError noGl) {
                // The pass itself needs OpenGL; the filter it was given is the one of this position's code.
                assertEquals("GPUImage" + names[i - 1] + "Filter",
                        ReflectionHelpers.getField(gpuImage, "filter").getClass().getSimpleName());
            }
        }
    }

    /** Opened with a chosen path, or with a list of photos, the editor edits that photo too. */
    @Test
    public void chosenPathOrPhotoListIsEdited() throws Exception {
        Photo photo = new Photo();
        photo.path = MediaStoreStandIn.image("red.png", Color.RED, 1000).getPath();
        Intent editor = new Intent(RuntimeEnvironment.getApplication(), Activity_Photo.class);
        // Two ways in: type custom_selsct with the path as a string, or a photos list of Photo
        // objects.
        for (Intent intent : new Intent[]{new Intent(editor).putExtra("type", "custom_selsct").putExtra("photos", photo.path),
                new Intent(editor).putExtra("photos", new ArrayList<>(List.of(photo)))}) {
            Activity a = Robolectric.buildActivity(Activity_Photo.class, intent).setup().get();
            idle();
            click(a, R.id.iv_photo_rotate);
            click(a, R.id.iv_rotate_left);
            click(a, R.id.iv_photo_save_ok);
            // A quarter turn swaps the sides, so the width of 30 is the image's height before the
            // turn.
            assertEquals(30, shown(a).getWidth());
            assertEquals(Color.RED, shown(a).getPixel(5, 5));
        }
    }

    /** The editor as the camera's shutter opens it: a 200x150 picture with a red top-left corner. */
    private static Activity editor() {
        Bitmap picture = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        picture.eraseColor(BASE);
        // i % 10 and i / 10 cover x and y from 0 to 9: a 10x10 red block at the top-left.
        for (int i = 0; i < 100; i++) picture.setPixel(i % 10, i / 10, Color.RED);
        // The type extra bitmap makes the editor take its picture from this static field.
        Constant.bitmap = picture;
        Intent camera = new Intent(RuntimeEnvironment.getApplication(), Activity_Photo.class).putExtra("type", "bitmap");
        Activity a = Robolectric.buildActivity(Activity_Photo.class, camera).setup().get();
        idle();
        return a;
    }

    private static Bitmap shown(Activity a) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_photo)).getDrawable()).getBitmap();
    }

    /** Saves through the editor's save button and its confirmation; the one picture written. */
    private static Bitmap save(Activity a) {
        click(a, R.id.iv_save);
        AppHost.dialog().findViewById(R.id.tv_confirm).performClick();
        // Only files named IMG_ count, and exactly one is expected, so a second save within the
        // same test fails this check.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.startsWith("IMG_"));
        assertEquals(1, saved.length);
        return BitmapFactory.decodeFile(saved[0].getPath());
    }

    private static SeekBar bar(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Clicks and lets the main looper run (ButterKnife lets the next click through after a post). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Advances the main looper clock by 100 ms and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
