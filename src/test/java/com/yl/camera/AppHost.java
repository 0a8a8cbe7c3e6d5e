package com.yl.camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yl.camera.app.UrlCenter;
import com.yl.camera.stubs.AdStatusServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Plays the host's part for the start and the tests: the ad-status stand-in on loopback, the launcher
 * from the manifest, the main looper, and what the screen shows.
 */
public final class AppHost {
    public static AdStatusServer server;

    /** Starts the ad-status stand-in and points UrlCenter at it. */
    public static AdStatusServer startServer() throws Exception {
        server = AdStatusServer.start();
        UrlCenter.adPlatform = server.baseUrl() + "api/adStatus/getAdPlatform";
        UrlCenter.advertising = server.baseUrl() + "api/adStatus/getAdStatus";
        return server;
    }

    /** Launches the manifest's MAIN/LAUNCHER activity. */
    public static Activity launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        // Takes the first match; throws IndexOutOfBoundsException if the manifest declares no
        // launcher for this package.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so the activity is on screen when
        // returned.
        return Robolectric.buildActivity(launcher, main).setup().get();
    }

    /** Runs the main looper for about ms of clock time, letting background threads answer in real time. */
    public static void run(long ms) throws InterruptedException {
        // Each pass advances the looper clock by 50 ms but sleeps only 10 ms, so run(3000) is 60
        // passes and about 0.6 s of wall time.
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Opens each activity the given one started, in turn, and returns the last one. */
    public static Activity follow(Activity activity) {
        Intent next;
        // Stops at a started intent without a component, such as a system screen; each new
        // activity's own started intents are read next.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(c, next).setup().get();
            } catch (ClassNotFoundException e) {
                // A class not on the test classpath ends the chain, and the last activity built is
                // returned.
                break;
            }
        }
        return activity;
    }

    /** The dialog on top, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest one, so isShowing filters it out.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** All text a view tree shows, one view per line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden or gone view adds nothing, and neither do its children, even visible ones.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Writes the activity's window, with the dialog on top if one shows, as a PNG. */
    public static void screenshot(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // A decor not yet laid out has 0 size, which createBitmap rejects, so each side is at
        // least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // Half-transparent black dims the window, then the dialog is drawn centred on it.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // getParentFile is null for a bare file name, so png needs a directory part.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
