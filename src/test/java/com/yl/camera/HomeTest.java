/*
 * Covers the home buttons and the permission dialogs in front of them, the exit confirmation with
 * its feed ad, and the settings entries for agreement and policy. The permission flows are stepped
 * through in a fixed order. click() and shown() act on the dialog on top, settings() checks the
 * system screen started for result and returns from it after its callback changes what is held,
 * and answer() replies to the runtime request. The setup resets static state that survives between
 * tests: ButterKnife's click gate, the all-files mode, the ad switches and the feed ad caches.
 * started() reports which app screen a flow finally opened.
 */
package com.yl.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.yl.camera.ad.Ad_Feed_Utils;
import com.yl.camera.ad.CacheADManager;
import com.yl.camera.app.BaseFragment;
import com.yl.camera.app.Constant;
import com.yl.camera.main.Activity_Guide;
import com.yl.camera.main.Activity_Main;
import com.yl.camera.main.mine.Activity_Setting;
import com.yl.camera.mine.Activity_Teamwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;

/** Home, permission requests, the confirmation dialog with its feed ad, settings, agreement and policy. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Short names for the two permissions, in the order the camera flow requests them.
     */
    static final String W = Manifest.permission.WRITE_EXTERNAL_STORAGE, C = Manifest.permission.CAMERA;
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() throws Exception {
        // ButterKnife's static click gate reopens on the main looper, which a test may end before.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        ShadowEnvironment.addExternalDir("sdcard"); // the device's storage, read by isExternalStorageManager
        // Each test starts without all-files access, so a protected button first shows the request
        // dialog.
        allFiles(false);
        // The switches as the app's fetch leaves them with the feed ad on.
        Constant.REQUEST_AD_SWITCH = Constant.ADVERTISING_CSJ = Constant.GMNativeAd = true;
        Constant.FORCE_AD = false;
        // Clearing the feed caches means an ad disliked in one test is not skipped in the next.
        Ad_Feed_Utils.map.clear();
        Ad_Feed_Utils.locationMap = null;
        // Runs after the switches and maps are reset.
        CacheADManager.init();
    }

    /** All-files access as the system settings screen leaves it. */
    void allFiles(boolean held) {
        // MODE_DEFAULT is the mode of a permission that was never granted, and it is the "not
        // held" case here.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), held ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_DEFAULT);
    }

    static void idle() {
        // idle() runs only the tasks due at the current fake time and does not move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a button of the dialog on top. */
    static void click(int id) {
        // With no dialog showing, AppHost.dialog() gives null, and this call fails with a
        // NullPointerException.
        AppHost.dialog().findViewById(id).performClick();
        idle();
    }

    /** Title and buttons of the permission dialog on top. */
    static String shown() {
        Dialog d = AppHost.dialog();
        // AppHost.text gives "" for a hidden view, so a dialog whose cancel button is hidden
        // yields two lines, e.g. a title line and then the confirm text.
        return AppHost.text(d.findViewById(R.id.tv_title)) + AppHost.text(d.findViewById(R.id.tv_cancel)) + AppHost.text(d.findViewById(R.id.tv_confirm));
    }

    /** The system screen started for result, checked, then returned from. */
    static void settings(Activity activity, String action, Runnable meanwhile) {
        // The intent's data is a "package:" URI, so its scheme-specific part is the package name,
        // checked together with the action.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(action + " com.yl.camera", intent.getAction() + " " + intent.getData().getSchemeSpecificPart());
        // The callback changes grants or the all-files mode as the user would on the system
        // screen.
        meanwhile.run();
        // The result is always RESULT_CANCELED, so the app has to check again what is now held.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
        idle();
    }

    /** Answers the system's runtime request for these permissions, granting those given. */
    void answer(Activity activity, String[] expected, String... granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Array equality checks both which permissions are requested and their order.
        assertArrayEquals(expected, request.requestedPermissions);
        int[] results = new int[expected.length];
        // 0 is PERMISSION_GRANTED and -1 PERMISSION_DENIED; for expected {W, C} with C granted the
        // results are {-1, 0}.
        for (int i = 0; i < expected.length; i++) results[i] = Arrays.asList(granted).contains(expected[i]) ? 0 : -1;
        // Granting in the shadow as well makes later permission checks agree with the results
        // passed in.
        shadowOf(app).grantPermissions(granted);
        activity.onRequestPermissionsResult(request.requestCode, expected, results);
        idle();
    }

    /** The next app screen started, with its "type" extra. */
    static String started(Activity activity) {
        Intent next; // the system screens have no component
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() == null) ;
        // Gives the short class name and the "type" extra, e.g. ".main.Activity_Camera null" when
        // no extra is set; null if no app screen started.
        return next == null ? null : next.getComponent().getShortClassName() + " " + next.getStringExtra("type");
    }

    static Activity_Main home() {
        return Robolectric.buildActivity(Activity_Main.class).setup().get();
    }

    @Test
    public void homeButtonsOpenTheirScreensOncePermissionsAreHeld() {
        // With every permission and all-files access held, each button starts its screen without a
        // dialog.
        allFiles(true);
        shadowOf(app).grantPermissions(W, C);
        Activity_Main main = home();
        int[] buttons = {R.id.iv_camera, R.id.iv_beauty_camera, R.id.iv_beautify, R.id.iv_puzzle, R.id.iv_rahmen, R.id.iv_mine};
        // The two camera buttons open the same screen with no extra, while the gallery-based
        // buttons differ only in the "type" extra.
        String[] screens = {".main.Activity_Camera null", ".main.Activity_Camera null", ".camera.activity.Activity_ImageSacn photo",
                ".camera.activity.Activity_PhotoScan photo_puzzle", ".camera.activity.Activity_ImageSacn photoRahmen", ".main.mine.Activity_Setting null"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            idle();
            assertEquals(screens[i], started(main));
        }
    }

    @Test
    public void permissionAgreeAllFilesThenRuntimeRequestThenResult() {
        Activity_Main main = home();
        // A protected button first shows the request dialog; its confirm leads to the all-files
        // settings screen.
        main.findViewById(R.id.iv_camera).performClick();
        assertEquals("权限申请\n拒绝\n同意\n", shown());
        click(R.id.tv_confirm);
        settings(main, Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, () -> allFiles(true));
        answer(main, new String[]{W, C}, C); // Android 13 on refuses W at once: all-files access holds it
        // The camera opens even though W was refused.
        assertEquals(".main.Activity_Camera null", started(main));
    }

    @Test
    public void permissionRefusalOffersSettingsWhoseReturnReportsOnlyWhenAllGranted() {
        Activity_Main main = home();
        main.findViewById(R.id.iv_puzzle).performClick();
        // Refusing the request shows the result dialog, which offers settings.
        click(R.id.tv_cancel);
        assertEquals("权限申请结果\n关闭\n前往设置\n", shown());
        Dialog reject = AppHost.dialog();
        click(R.id.tv_confirm);
        // The app details screen returns with only W granted.
        settings(main, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, () -> shadowOf(app).grantPermissions(W));
        assertTrue(reject.isShowing()); // all-files access still missing
        assertNull(started(main));
        // The same dialog offers settings again; after all-files access is granted there, it
        // closes and the puzzle screen opens.
        click(R.id.tv_confirm);
        settings(main, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, () -> allFiles(true));
        assertFalse(reject.isShowing());
        assertEquals(".camera.activity.Activity_PhotoScan photo_puzzle", started(main));
    }

    @Test
    public void permissionDeniedOrAllFilesRefusedShowTheirNotices() {
        Activity_Main main = home();
        main.findViewById(R.id.iv_rahmen).performClick();
        click(R.id.tv_confirm);
        // Returning from the all-files screen without a change shows a notice instead of making a
        // runtime request.
        settings(main, Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, () -> { });
        assertEquals("您取消了授权所有文件的管理权限\n", AppHost.text(AppHost.dialog().findViewById(R.id.tv_content)));
        assertNull(shadowOf(main).getLastRequestedPermission());

        allFiles(true); // held: the runtime request comes at once, its refusal offers only close
        main.findViewById(R.id.iv_camera).performClick();
        click(R.id.tv_confirm);
        // Nothing granted.
        answer(main, new String[]{W, C});
        assertEquals("权限申请结果\n关闭\n", shown());
        assertNull(started(main));
    }

    /** No app fragment requests permissions: a minimal test-only BaseFragment on the guide screen. */
    public static class Asking extends BaseFragment {
        /**
         * result stays -1 until onPermissionsResult runs; inits counts initData calls.
         */
        int result = -1, inits;

        @Override
        public int getLayoutResId() {
            return R.layout.fragment_guide_one;
        }

        void ask(int code, String permission) {
            requestPermission(new String[]{permission}, code, true, true);
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
            inits++;
        }

        @Override
        protected void onPermissionsResult(int requestCode) {
            result = requestCode;
        }
    }

    @Test
    public void fragmentRequestsTheSameWay() {
        Activity_Guide guide = Robolectric.buildActivity(Activity_Guide.class).setup().get();
        Asking fragment = new Asking();
        // commitNow attaches the fragment before returning, so initData has run exactly once by
        // the next line.
        guide.getSupportFragmentManager().beginTransaction().add(fragment, "asking").commitNow();
        assertEquals(1, fragment.inits);
        fragment.ask(7, W);
        click(R.id.tv_confirm);
        settings(guide, Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, () -> allFiles(true));
        // W is refused in the answer, yet the callback reports code 7, as all-files access was
        // granted in the settings step.
        answer(guide, new String[]{W});
        assertEquals(7, fragment.result);

        // Held phone state is reported at once; read storage without all-files access is not.
        allFiles(false);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A permission already held is reported at once, with no dialog.
        fragment.ask(9, Manifest.permission.READ_PHONE_STATE);
        assertEquals(9, fragment.result);
        fragment.ask(10, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Read storage counts as not held while all-files access is missing, so the request dialog
        // appears.
        assertEquals("权限申请\n拒绝\n同意\n", shown());
        AppHost.dialog().dismiss();
        allFiles(true);

        shadowOf(app).denyPermissions(W);
        // With W denied but all-files access held, cancel leads to the result dialog; its settings
        // route grants W and reports code 8.
        fragment.ask(8, W);
        click(R.id.tv_cancel);
        Dialog reject = AppHost.dialog();
        click(R.id.tv_confirm);
        settings(guide, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, () -> shadowOf(app).grantPermissions(W));
        assertEquals(8, fragment.result);
        assertFalse(reject.isShowing());
    }

    static Dialog back(Activity activity) {
        // Only a key-down event is sent; it is enough to bring up the exit dialog.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return AppHost.dialog();
    }

    @Test
    public void backShowsConfirmationWithFeedAdAndDelayedButtons() throws Exception {
        Activity_Main main = home();
        Dialog dialog = back(main);
        assertEquals("确认退出？\n取消\n确定\n", AppHost.text(dialog.getWindow().getDecorView()));
        // A confirm this early does not finish the screen; the buttons work only after a delay,
        // here somewhere between 100 and 1600 ms.
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppHost.run(100);
        assertFalse(main.isFinishing()); // too early
        assertEquals("广告\n×\n", AppHost.text(dialog.findViewById(R.id.feed_container)));
        AppHost.run(1500);
        // Past the delay, confirm finishes the activity and closes the dialog.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(main.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedAdComesBackUntilDislikedAndNoDelayWhenAdsAreOff() throws Exception {
        Activity_Guide guide = Robolectric.buildActivity(Activity_Guide.class).setup().get();
        Dialog dialog = back(guide);
        AppHost.run(1600);
        // Cancel closes the dialog and leaves the screen running.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing() || guide.isFinishing());

        dialog = back(guide); // a new ad for the same tag
        AppHost.run(100);
        ViewGroup feed = dialog.findViewById(R.id.feed_container);
        ((ViewGroup) feed.getChildAt(0)).getChildAt(1).performClick(); // the ad's "×"
        // Disliking hides the ad container and empties it.
        assertEquals(View.GONE, feed.getVisibility());
        assertEquals(0, feed.getChildCount());

        dialog = back(guide); // skipped for this tag
        AppHost.run(100);
        assertEquals(0, ((ViewGroup) dialog.findViewById(R.id.feed_container)).getChildCount());

        // With the native feed switch off, the container is hidden at once.
        Constant.GMNativeAd = false;
        dialog = back(guide);
        idle();
        assertEquals(View.GONE, dialog.findViewById(R.id.feed_container).getVisibility());
        // Confirm works without any clock time passing, so no delay applies when ads are off.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(guide.isFinishing());
    }

    /** The screen that a settings entry opens. */
    static Activity fromSettings(int entry) {
        Activity setting = Robolectric.buildActivity(Activity_Setting.class).setup().get();
        setting.findViewById(entry).performClick();
        // follow() opens each screen the entry started in turn and returns the last one.
        return AppHost.follow(setting);
    }

    @Test
    public void settingsOpensUserAgreementAndPrivacyPolicy() {
        assertEquals(Activity_Teamwork.class, fromSettings(R.id.tv_user_agreement).getClass());
        // The policy screen is told apart by its "title" extra.
        assertEquals("隐私政策", fromSettings(R.id.tv_privacy_policy).getIntent().getStringExtra("title"));
    }

    @Test
    public void userAgreementShowsValuesInPlaceAndBackCloses() {
        Activity teamwork = fromSettings(R.id.tv_user_agreement);
        String text = ((TextView) teamwork.findViewById(R.id.textview)).getText().toString();
        assertTrue(text.startsWith("YL相机 用户协议"));
        assertTrue(text.contains("YL影像科技有限公司") && text.contains("400-000-0000") && text.contains("示例省示例市示例路1号"));
        // The (?s) flag lets .* cross line breaks, so no resource-style placeholder may be left
        // anywhere in the text.
        assertFalse(text.matches("(?s).*(app_name|company_).*"));
        teamwork.findViewById(R.id.iv_back).performClick();
        assertTrue(teamwork.isFinishing());
    }

    @Test
    public void privacyPolicyIsWrittenWithValuesAndLoaded() throws Exception {
        Activity web = fromSettings(R.id.tv_privacy_policy);
        assertEquals("隐私政策\n", AppHost.text(web.findViewById(R.id.tv_title)));
        // The WebView loaded a file URI; the file must lie directly in the activity's files
        // directory.
        File file = new File(URI.create(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl()));
        assertEquals(web.getFilesDir(), file.getParentFile());
        String html = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(html.contains("<h3>YL相机 隐私政策</h3>") && html.contains("2026年12月1日") && html.contains("YL影像科技有限公司"));
        // The written page must hold no placeholder names, including the update date one.
        assertFalse(html.matches("(?s).*(app_name|company_|update_date).*"));
    }
}
