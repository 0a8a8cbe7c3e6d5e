/*
 * Drives the app's launch under Robolectric: each test launches the splash screen, answers the
 * consent dialog, lets the looper run, then checks which screen opens next, whether an ad view
 * appears, and what the shared preferences and Constant's static switches hold. Replies to the
 * ad-switch request are set per path on AppHost's server, which is started before each test and
 * stopped after it. Constant's fields and TTAdManagerHolder's state are static, so setUp resets
 * them every time. tearDown cancels each splash timer so none fires into a later test.
 */
package com.yl.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.yl.camera.ad.activity.AdSplashActivity;
import com.yl.camera.ad.manager.TTAdManagerHolder;
import com.yl.camera.ad.util.ADUtils;
import com.yl.camera.app.Constant;
import com.yl.camera.app.MyApplication;
import com.yl.camera.main.Activity_Guide;
import com.yl.camera.main.Activity_Main;
import com.yl.camera.main.Activity_Splash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

/** Consent, ad switches, splash ad, guide, return from background. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Request path whose reply carries a top-level status and a posStatus list of per-position
     * entries.
     */
    private static final String STATUS = "api/adStatus/getAdStatus";
    /**
     * Each key is also the name of a public static boolean in Constant, read and written by
     * reflection, so a key renamed there breaks getField here.
     */
    private static final String[] KEYS = {"GMSplashAd", "GMNativeAd", "GMInterstitialFullAd", "GMFullVideoAd", "GMRewardAd", "GMDrawAd", "GMBannerAd"};
    /**
     * Every splash screen launched in a test, kept so tearDown can cancel its timer.
     */
    private final List<Activity> splashes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // REQUEST_AD_SWITCH false makes the next launch fetch the switches; every position flag
        // starts true and time_Foreground at 180, the value the background test counts from.
        Constant.REQUEST_AD_SWITCH = false;
        Constant.ADVERTISING_CSJ = true;
        for (String key : KEYS) Constant.class.getField(key).setBoolean(null, true);
        Constant.time_Foreground = 180;
        // Static SDK state is set back here so each test starts as a new process would.
        freshProcess();
        AppHost.startServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.server.stop();
        // task is private to Activity_Splash, so it is read by reflection; a splash whose timer
        // was never set holds null and is skipped.
        Field task = Activity_Splash.class.getDeclaredField("task");
        task.setAccessible(true);
        for (Activity splash : splashes) if (task.get(splash) != null) ((TimerTask) task.get(splash)).cancel();
    }

    @Test
    public void firstLaunchAsksConsentOnce() throws Exception {
        // A refusal finishes the splash and stores nothing, so the next launch asks again; an
        // agreement stores open_no_first, and after that a third launch shows no dialog.
        Activity refused = launch();
        AppHost.dialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(refused.isFinishing());
        assertFalse(prefs().getBoolean("open_no_first", false));

        Activity splash = launch();
        AppHost.dialog().findViewById(R.id.tv_agree).performClick();
        assertTrue(prefs().getBoolean("open_no_first", false));
        // the ad SDK answers only once agreeSercurity started it
        until(() -> adShown(splash));

        launch();
        assertNull(AppHost.dialog());
    }

    @Test
    public void adSwitchesFollowEachPosition() throws Exception {
        StringBuilder pos = new StringBuilder();
        // Even indexes send status 1 and odd ones status 0; the check below expects status 1 to
        // turn a position off and 0 to leave it on, e.g. GMSplashAd (index 0) ends false and
        // GMNativeAd (index 1) ends true.
        for (int i = 0; i < KEYS.length; i++)
            pos.append(i == 0 ? "" : ",").append("{\"positionKey\":\"").append(KEYS[i]).append("\",\"status\":").append(i % 2 == 0 ? 1 : 0).append("}");
        // an entry without its key is passed over
        AppHost.server.setReply(STATUS, "{\"code\":0,\"data\":{\"status\":0,\"posStatus\":[{\"status\":1}," + pos + "]}}");
        // A top-level status of 0 brings no stop notice, and with GMSplashAd off the splash goes
        // on to the guide without showing an ad.
        Activity splash = start();
        assertEquals(Activity_Guide.class, open(splash).getClass());
        for (int i = 0; i < KEYS.length; i++)
            assertEquals(KEYS[i], i % 2 == 1, Constant.class.getField(KEYS[i]).getBoolean(null));
        assertFalse(adShown(splash));
        // each check keeps its own position
        ADUtils splashAd = new ADUtils("GMSplashAd", splash);
        assertTrue(new ADUtils("GMNativeAd", splash).shouldRequestAd());
        assertFalse(splashAd.shouldRequestAd());
    }

    @Test
    public void stopNoticeAndFailedFetches() throws Exception {
        // A top-level status of 1 brings an AlertDialog with the stop notice; its positive button
        // finishes the splash, and nothing opens within one timer tick.
        AppHost.server.setReply(STATUS, "{\"code\":0,\"data\":{\"status\":1,\"posStatus\":[{\"positionKey\":\"GMSplashAd\",\"status\":0}]}}");
        Activity splash = start();
        until(() -> AppHost.dialog() instanceof AlertDialog);
        assertTrue(AppHost.text(AppHost.dialog().getWindow().getDecorView()).contains(splash.getString(R.string.app_stop_info)));
        ((AlertDialog) AppHost.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.run(100);
        assertTrue(splash.isFinishing());
        assertNull(started());

        // An error code, a body that is not JSON and an empty body each still lead on to the
        // guide.
        for (String reply : new String[]{"{\"code\":1}", "not json", ""}) {
            AppHost.server.setReply(STATUS, reply);
            assertEquals(Activity_Guide.class, open(start()).getClass());
        }
        assertFalse(Constant.ADVERTISING_CSJ);

        // With the server down the fetch fails, so REQUEST_AD_SWITCH stays false and the guide
        // still opens.
        Constant.REQUEST_AD_SWITCH = false;
        AppHost.server.stop();
        Activity guide = open(start());
        assertEquals(Activity_Guide.class, guide.getClass());
        assertFalse(Constant.REQUEST_AD_SWITCH);
        // ADUtils.shouldRequestAd (here from the guide's exit dialog) fetches platform and switches itself
        AppHost.startServer().setReply(STATUS, "{\"code\":0,\"data\":{\"status\":1,\"posStatus\":[{\"positionKey\":\"GMDrawAd\",\"status\":1}]}}");
        back(guide);
        until(() -> Constant.REQUEST_AD_SWITCH);
        // GMDrawAd ends false because its entry has status 1.
        assertFalse(Constant.GMDrawAd);
        until(() -> AppHost.dialog() instanceof AlertDialog);
    }

    @Test
    public void splashAdThenGuideWhicheverSideOfTheSdkStartComesFirst() throws Exception {
        // agreeing starts the SDK before the switches arrive
        Activity splash = start();
        until(() -> adShown(splash));
        // The ad stays up for at least 2000 ms with no screen started; only then does the guide
        // open.
        AppHost.run(2000);
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertEquals(Activity_Guide.class, open(splash).getClass());

        // a new process with consent stored: here the switches arrive before the SDK start
        freshProcess();
        Constant.REQUEST_AD_SWITCH = false;
        Activity again = launch();
        until(() -> Constant.REQUEST_AD_SWITCH);
        AppHost.run(1000);
        assertFalse(adShown(again));
        MyApplication.getInstances().onCreate();
        until(() -> adShown(again));
        assertEquals(Activity_Guide.class, open(again).getClass());
    }

    @Test
    public void guideLastPageOpensHomeForGood() throws Exception {
        Activity guide = open(start());
        // The back key brings the exit dialog; pressing its cancel button leaves the guide open.
        back(guide);
        assertTrue(AppHost.text(AppHost.dialog().getWindow().getDecorView()).startsWith("确认退出？"));
        AppHost.run(1600);
        AppHost.dialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(guide.isFinishing());

        // The pager has three pages, and tv_start is pressed on the last one, index 2.
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        AppHost.run(100);
        guide.findViewById(R.id.tv_start).performClick();
        assertTrue(prefs().getBoolean("no_open_guide", false));
        assertTrue(guide.isFinishing());
        assertEquals(Activity_Main.class, open(guide).getClass());

        // With no_open_guide stored, a later launch goes straight to the main screen.
        assertEquals(Activity_Main.class, open(start()).getClass());
    }

    @Test
    public void backgroundAfter28TicksShowsSplashAdOnce() throws Exception {
        // time_Foreground counts down while the app is in front. Going to the background from 160,
        // only 20 below 180, opens nothing, and the counter is set back to 180. From 153 it is
        // waited down to 152, 28 below 180, so going to the background opens AdSplashActivity.
        Activity screen = open(start());
        // 20 ticks in front are not enough
        Constant.time_Foreground = 160;
        foreground(false);
        until(() -> Constant.time_Foreground == 180);
        assertNull(started());

        foreground(true);
        Constant.time_Foreground = 153;
        until(() -> Constant.time_Foreground <= 152);
        foreground(false);
        Activity ad = open(screen);
        assertEquals(AdSplashActivity.class, ad.getClass());
        until(() -> adShown(ad));
        // After 3500 ms the ad screen has finished itself and opened nothing further.
        AppHost.run(3500);
        assertTrue(ad.isFinishing());
        assertNull(started());
    }

    /** A new process: the ad SDK not yet started. */
    private static void freshProcess() throws Exception {
        // state becomes a boxed 0 and initCallBack null; both are static fields of
        // TTAdManagerHolder.
        for (String name : new String[]{"state", "initCallBack"}) {
            Field f = TTAdManagerHolder.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.equals("state") ? (Object) 0 : null);
        }
    }

    private Activity launch() throws Exception {
        Activity splash = AppHost.launch();
        // Registered for tearDown, then given 300 ms so the consent dialog, if any, is up before
        // the caller looks for it.
        splashes.add(splash);
        AppHost.run(300);
        return splash;
    }

    /** Launches and agrees if asked. */
    private Activity start() throws Exception {
        Activity splash = launch();
        if (AppHost.dialog() != null) AppHost.dialog().findViewById(R.id.tv_agree).performClick();
        return splash;
    }

    /** Waits for the next started screen and opens it. */
    private static Activity open(Activity from) throws Exception {
        // Polls until Robolectric has recorded a start, then hands over to AppHost.follow.
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return AppHost.follow(from);
    }

    /** What opened within about one timer tick. */
    private static Intent started() throws InterruptedException {
        // Runs 6000 ms, then takes the next recorded start off the queue; null means nothing
        // opened.
        AppHost.run(6000);
        return shadowOf(app()).getNextStartedActivity();
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Polls in 50 ms steps at most 300 times, about 15 s of looper time; the final assert
        // fails the test if the condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) AppHost.run(50);
        assertTrue(done.getAsBoolean());
    }

    private static boolean adShown(Activity activity) {
        // Counts as shown once splash_container holds any child view.
        return ((ViewGroup) activity.findViewById(R.id.splash_container)).getChildCount() > 0;
    }

    private static void back(Activity activity) throws InterruptedException {
        // Calls onKeyDown directly instead of dispatching the event, then runs the looper 100 ms.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.run(100);
    }

    private static void foreground(boolean front) {
        // A single running process for the package, marked foreground or cached; this importance
        // is all that tells front from background here.
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(app().getPackageName(), 1, null);
        p.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(p));
    }

    private static SharedPreferences prefs() {
        return app().getSharedPreferences(Constant.SP_NAME, Context.MODE_PRIVATE);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
