/*
 * Launches the app through AppHost with AppHost's server running and checks that the first screen
 * is Activity_Splash, showing a consent dialog whose two clickable titles open their pages. The
 * server is stopped after each test so it does not outlive the test.
 */
package com.yl.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.yl.camera.main.Activity_Splash;
import com.yl.camera.main.mine.Activity_WebView;
import com.yl.camera.mine.Activity_Teamwork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its launcher: a first launch shows the consent dialog with its two links. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void stopServer() {
        AppHost.server.stop();
    }

    @Test
    public void firstLaunchShowsConsentWithTwoLinks() throws Exception {
        AppHost.startServer();
        Activity splash = AppHost.launch();
        AppHost.run(500);
        assertEquals(Activity_Splash.class, splash.getClass());
        Dialog dialog = AppHost.dialog();
        assertNotNull(dialog);
        TextView text = dialog.findViewById(R.id.tv_sercurity);
        Spanned spanned = (Spanned) text.getText();
        // Characters 55–61 and 62–68 of the consent text must be the two bracketed titles; these
        // fixed indices break if any text before them changes.
        assertEquals("《用户协议》", spanned.subSequence(55, 61).toString());
        assertEquals("《隐私政策》", spanned.subSequence(62, 68).toString());

        // Calling each span's onClick directly checks its target: the user agreement starts
        // Activity_Teamwork and the privacy policy starts Activity_WebView.
        spanned.getSpans(55, 61, ClickableSpan.class)[0].onClick(text);
        assertEquals(Activity_Teamwork.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        spanned.getSpans(62, 68, ClickableSpan.class)[0].onClick(text);
        assertEquals(Activity_WebView.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
