/*
 * Robolectric tests drive the puzzle flow: photos are written through MediaStoreStandIn, the home
 * screen's puzzle button opens a scan screen, grid taps fill a strip of chosen photos, and the
 * puzzle screen lays them out and saves one picture. Each test starts from reset(), which clears
 * static state that would otherwise carry over between tests: Ad_Screen_Utils' interstitial timer,
 * GridListAdapter's selection count, ButterKnife's debounce flag and the ad switches in Constant.
 * The helpers photos, openScan and puzzle build the inputs, and tap, strip and names read the grid
 * and strip back. The pixel checks rely on NATIVE graphics and the 360dp mdpi screen, which make
 * the puzzle canvas 360 by 360 pixels.
 */
package com.yl.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.yl.camera.ad.Ad_Screen_Utils;
import com.yl.camera.app.Constant;
import com.yl.camera.camera.activity.Activity_PhotoPuzzle;
import com.yl.camera.camera.adapter.PuzzleAdapter;
import com.yl.camera.camera.bean.PuzzleBean;
import com.yl.camera.camera.view.GridListAdapter;
import com.yl.camera.main.Activity_Main;
import com.yl.camera.stubs.MediaStoreStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Puzzle: choosing 2–5 photos (Activity_PhotoScan) and laying them out (Activity_PhotoPuzzle). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PuzzleTest {
    /**
     * Screen width in pixels: 360dp at mdpi, where one dp is one pixel, gives 360. Both the puzzle
     * canvas and the saved picture are expected to be W by W.
     */
    private static final int W = 360;
    /**
     * Photo i is a solid COLORS[i]. Six colours let the grid test offer one photo more than the
     * five a puzzle accepts.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.CYAN};
    /**
     * TILES[i] is the view that should show photo i; the layout test reads its bounds and centre
     * colour.
     */
    private static final int[] TILES = {R.id.mPhotoView01, R.id.mPhotoView02, R.id.mPhotoView03, R.id.mPhotoView04, R.id.mPhotoView05};
    /**
     * GROUPS[g] is the thumbnail row for g + 2 photos, so ll_02 is for two photos and ll_05 for
     * five; only the row matching the count should be visible.
     */
    private static final int[] GROUPS = {R.id.ll_02, R.id.ll_03, R.id.ll_04, R.id.ll_05};

    @Before
    public void reset() {
        // Setting lastTime to 0 puts the last interstitial far in the past, so the first scan
        // screen of every test shows the ad again.
        ReflectionHelpers.setStaticField(Ad_Screen_Utils.class, "lastTime", 0L);
        // This static selection count outlives a test; without zeroing it, taps from an earlier
        // test would count toward the five-photo limit.
        GridListAdapter.check_count_current = 0;
        // A click whose re-enabling post was dropped at the end of an earlier test would block every ButterKnife click.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Ad switches loaded with every position on.
        Constant.REQUEST_AD_SWITCH = Constant.ADVERTISING_CSJ = Constant.GMInterstitialFullAd = Constant.GMNativeAd = true;
        Constant.FORCE_AD = false;
    }

    /** Photos p0..p(n-1) of COLORS, p(i) modified at second 1000 + i. */
    private static List<File> photos(int n) throws Exception {
        List<File> files = new ArrayList<>();
        // Modification times 1000 + i make p(n-1) the newest photo, which the newest-first order
        // checks depend on.
        for (int i = 0; i < n; i++) files.add(MediaStoreStandIn.image("p" + i + ".png", COLORS[i], 1000 + i));
        return files;
    }

    /** Home's puzzle button with storage access held; returns the scan screen once its scan is in. */
    private static Activity openScan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage access is granted both as the runtime permission and as the all-files app op,
        // with an external "sdcard" directory added, so the home screen's storage checks succeed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Activity main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        main.findViewById(R.id.iv_puzzle).performClick();
        Activity scan = AppHost.follow(main);
        // Advances AppHost by 300 so the scan result and the ad dialog are in place before callers
        // look at the grid or the dialogs.
        AppHost.run(300);
        return scan;
    }

    /** The puzzle screen as the scan screen opens it, with the first n photos. */
    private static Activity puzzle(int n) throws Exception {
        // Builds the intent the way the scan screen sends it, a serializable ArrayList of
        // PuzzleBean under "bean", so the layout tests can skip the scan screen.
        ArrayList<PuzzleBean> beans = new ArrayList<>();
        for (File f : photos(n)) {
            PuzzleBean bean = new PuzzleBean();
            bean.set_path(f.getPath());
            beans.add(bean);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_PhotoPuzzle.class).putExtra("bean", beans);
        Activity puzzle = Robolectric.buildActivity(Activity_PhotoPuzzle.class, intent).setup().get();
        AppHost.run(200);
        return puzzle;
    }

    private static void tap(GridView grid, int position) throws Exception {
        // getChildAt counts on-screen children, so position matches the adapter position only
        // while the grid is scrolled to its top.
        grid.getChildAt(position).performClick();
        AppHost.run(50);
    }

    private static List<String> names(List<PuzzleBean> beans) {
        List<String> names = new ArrayList<>();
        for (PuzzleBean b : beans) names.add(new File(b.get_path()).getName());
        return names;
    }

    private static List<PuzzleBean> strip(Activity scan) {
        // Returns the strip adapter's data list, i.e. the chosen photos in strip order.
        return ((PuzzleAdapter) ((RecyclerView) scan.findViewById(R.id.rv_addlist)).getAdapter()).getData();
    }

    private static boolean near(int expected, int actual) {
        // Sums the absolute red, green and blue differences and ignores alpha. For example, pure
        // red against (250, 5, 0) gives 5 + 5 + 0 = 10, under 30, so it passes.
        return Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual)) < 30;
    }

    @Test
    public void job12_homePuzzleListsNewestFirstAndOpensPuzzleWithChosen() throws Exception {
        MediaStoreStandIn.install(photos(3).toArray(new File[0]));
        Activity scan = openScan();
        // The first dialog shown must be a ProgressDialog that has already closed, while the
        // dialog now on top carries the interstitial's 广告 text.
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        assertTrue(progress instanceof ProgressDialog && !progress.isShowing());
        assertTrue(AppHost.text(AppHost.dialog().getWindow().getDecorView()).contains("广告"));
        GridView grid = scan.findViewById(R.id.main_grid);
        List<PuzzleBean> listed = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) listed.add((PuzzleBean) grid.getItemAtPosition(i));
        // With modification times 1000, 1001 and 1002, the grid order p2, p1, p0 is newest first.
        assertEquals(List.of("p2.png", "p1.png", "p0.png"), names(listed));

        // p1 is tapped before p2, yet the strip reads p2, p1: it follows grid order, not tap
        // order.
        tap(grid, 1);
        tap(grid, 0);
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.iv_check).getVisibility());
        assertEquals(List.of("p2.png", "p1.png"), names(strip(scan)));
        scan.findViewById(R.id.iv_puzzle).performClick();
        Activity puzzle = AppHost.follow(scan);
        // The puzzle screen receives the strip's order in its "bean" extra and shows the two-photo
        // row ll_02.
        assertEquals(List.of("p2.png", "p1.png"), names((List<PuzzleBean>) puzzle.getIntent().getSerializableExtra("bean")));
        assertEquals(View.VISIBLE, puzzle.findViewById(R.id.ll_02).getVisibility());
    }

    @Test
    public void job13_firstLayoutSavedAfterConfirmation() throws Exception {
        Activity puzzle = puzzle(3);
        assertEquals(View.VISIBLE, puzzle.findViewById(R.id.ll_03).getVisibility());
        // Saving first asks for confirmation; nothing is written until tv_confirm is clicked.
        puzzle.findViewById(R.id.iv_save).performClick();
        Dialog confirm = AppHost.dialog();
        assertTrue(AppHost.text(confirm.getWindow().getDecorView()).contains("确认保存"));
        AppHost.run(1600);
        confirm.findViewById(R.id.tv_confirm).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Counts only IMG_-prefixed files in the public Pictures directory, so exactly one means a
        // single save wrote a single file.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles((d, n) -> n.startsWith("IMG_"));
        assertEquals(1, saved.length);
        // Sample points for W = 360: (180, 90) lies in the top half, (90, 270) in the lower left
        // and (270, 270) in the lower right.
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(W, picture.getWidth());
        assertEquals(W, picture.getHeight());
        // Layout 193: photo 1 across the top half, photos 2 and 3 side by side below.
        assertTrue(near(COLORS[0], picture.getPixel(W / 2, W / 4)));
        assertTrue(near(COLORS[1], picture.getPixel(W / 4, W * 3 / 4)));
        assertTrue(near(COLORS[2], picture.getPixel(W * 3 / 4, W * 3 / 4)));
    }

    @Test
    public void gridStripAndPuzzleButtonRules() throws Exception {
        // Six photos put p0 at grid position 5, the sixth choice, which must be refused.
        MediaStoreStandIn.install(photos(6).toArray(new File[0]));
        Activity scan = openScan();
        GridView grid = scan.findViewById(R.id.main_grid);
        View puzzleButton = scan.findViewById(R.id.iv_puzzle);
        // Fewer than two: the toast, nothing opens.
        puzzleButton.performClick();
        assertEquals("请选择2~5张图片", ShadowToast.getTextOfLatestToast());
        tap(grid, 0);
        puzzleButton.performClick();
        assertEquals("请选择2~5张图片", ShadowToast.getTextOfLatestToast());
        // Neither click with fewer than two photos chosen started an activity.
        assertNull(shadowOf(scan).getNextStartedActivity());
        // A sixth is refused.
        for (int i = 1; i < 6; i++) tap(grid, i);
        // Taps at positions 1 to 4 fill the selection to five, so the tap at 5 (p0) gets the
        // toast, its check stays GONE and the strip stays at five.
        assertEquals("最多选择5张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, grid.getChildAt(5).findViewById(R.id.iv_check).getVisibility());
        assertEquals(5, strip(scan).size());
        // The strip's close button unchecks the photo in the grid and frees a place.
        ((RecyclerView) scan.findViewById(R.id.rv_addlist)).getChildAt(0).findViewById(R.id.iv_close).performClick();
        // Strip item 0 is p5, the photo at grid position 0. Closing it leaves p4..p1 and clears
        // that grid check.
        AppHost.run(50);
        assertEquals(List.of("p4.png", "p3.png", "p2.png", "p1.png"), names(strip(scan)));
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.iv_check).getVisibility());
        // With a place free, p0 at position 5 is now accepted, bringing the strip back to five.
        tap(grid, 5);
        assertEquals(5, strip(scan).size());
    }

    @Test
    public void interstitialAtMostOncePer30Seconds() throws Exception {
        // One photo is enough, since only the interstitial is checked here.
        MediaStoreStandIn.install(photos(1).toArray(new File[0]));
        openScan();
        // Exactly one dialog is showing, the interstitial, because the progress dialog has already
        // closed.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count()); // shown once
        AppHost.dialog().dismiss();
        openScan();
        // A second open within 30 seconds of the first shows no dialog, so AppHost.dialog() gives
        // null.
        assertNull(AppHost.dialog());
        long lastTime = ReflectionHelpers.getStaticField(Ad_Screen_Utils.class, "lastTime");
        // Moving lastTime back by 31000 ms puts the last showing more than 30 seconds ago, so the
        // third open shows the ad again.
        ReflectionHelpers.setStaticField(Ad_Screen_Utils.class, "lastTime", lastTime - 31000);
        openScan();
        assertTrue(AppHost.text(AppHost.dialog().getWindow().getDecorView()).contains("广告"));
    }

    /** Each thumbnail of each count lays the photos, in order, over the whole square without overlap. */
    @Test
    public void everyLayoutCoversCanvasWithPhotosInOrder() throws Exception {
        for (int n = 2; n <= 5; n++) {
            Activity puzzle = puzzle(n);
            for (int g = 0; g < 4; g++) {
                // Only GROUPS[n - 2] is visible; for example, n = 3 shows ll_03 and hides the
                // other three rows.
                assertEquals(g == n - 2 ? View.VISIBLE : View.GONE, puzzle.findViewById(GROUPS[g]).getVisibility());
            }
            View canvasView = puzzle.findViewById(R.id.rl_05);
            for (int k = 1; k <= 5; k++) {
                // Thumbnail mipmaps are named image_photo_puzzle_0{n}0{j}, with _checked for the
                // chosen one. For n = 3 and k = 2, iv_03_02 must show
                // image_photo_puzzle_0302_checked and the other four their plain images.
                String code = "image_photo_puzzle_0" + n + "0";
                puzzle.findViewById(puzzle.getResources().getIdentifier("iv_0" + n + "_0" + k, "id", puzzle.getPackageName())).performClick();
                AppHost.run(200);
                String at = "count " + n + " layout " + k;
                for (int j = 1; j <= 5; j++) {
                    ImageView thumb = puzzle.findViewById(puzzle.getResources().getIdentifier("iv_0" + n + "_0" + j, "id", puzzle.getPackageName()));
                    int res = puzzle.getResources().getIdentifier(code + j + (j == k ? "_checked" : ""), "mipmap", puzzle.getPackageName());
                    assertEquals(at, res, shadowOf(thumb.getDrawable()).getCreatedFromResId());
                }
                assertEquals(at, W, canvasView.getWidth());
                assertEquals(at, W, canvasView.getHeight());
                Bitmap canvas = Bitmap.createBitmap(W, W, Bitmap.Config.ARGB_8888);
                // Draws the view into an offscreen bitmap rather than saving it, so colours
                // compare exactly, without near().
                canvasView.draw(new Canvas(canvas));
                int area = 0;
                List<Rect> rects = new ArrayList<>();
                for (int i = 0; i < n; i++) {
                    View tile = puzzle.findViewById(TILES[i]);
                    // Bounds are in the tile's parent coordinates and are checked against the
                    // canvas square.
                    Rect r = new Rect(tile.getLeft(), tile.getTop(), tile.getRight(), tile.getBottom());
                    assertTrue(at, new Rect(0, 0, W, W).contains(r) && !r.isEmpty());
                    // Rect.intersects treats shared edges as no overlap, so tiles may touch but
                    // not overlap.
                    for (Rect other : rects) assertFalse(at + " tile " + (i + 1), Rect.intersects(r, other));
                    rects.add(r);
                    area += r.width() * r.height();
                    assertEquals(at + " tile " + (i + 1), COLORS[i], canvas.getPixel(r.centerX(), r.centerY()));
                }
                // Since the tiles lie inside the square and don't overlap, a total area of W * W =
                // 129600 means they leave no gap.
                assertEquals(at, W * W, area);
            }
        }
    }
}
