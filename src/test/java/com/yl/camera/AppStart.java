package com.yl.camera;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: `mvn -q test -Dtest=AppStart` launches the app as Android would (the manifest's launcher,
 * with the ad-status stand-in on loopback), prints the screen it reaches and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHost.startServer();
        Activity activity = AppHost.launch();
        AppHost.run(3000);
        activity = AppHost.follow(activity);
        AppHost.run(500);
        // The class name, dialog text and picture are the run's output; nothing is asserted.
        System.out.println("Screen: " + activity.getClass().getName());
        Dialog dialog = AppHost.dialog();
        if (dialog != null) {
            System.out.println("Dialog:\n" + AppHost.text(dialog.getWindow().getDecorView()));
        }
        File png = new File("target/start.png");
        AppHost.screenshot(activity, png);
        System.out.println("Picture: " + png.getAbsolutePath());
        AppHost.server.stop();
    }
}
