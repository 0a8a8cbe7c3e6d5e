package com.yl.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Environment;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.ralrinor.glcamera.grafika.my.HWEncorder;
import com.umeng.commonsdk.UMConfigure;
import com.yl.camera.ad.LoopAd;
import com.yl.camera.app.Constant;
import com.yl.camera.app.MyApplication;
import com.yl.camera.filler.FillerActivity;
import com.yl.camera.filler.FillerUtilA;
import com.yl.camera.main.bean.AdConfigBean;
import com.yl.camera.utils.SDUtils;
import com.yl.camera.utils.SpManager;
import com.yl.camera.utils.aes.AESSecurityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Analytics, the video encoder, the ad configuration with AES, and the small helpers. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The consent's agree runs UMConfigure.init; the splash's events land in the SDK's own store.
     * The package named below has no classes: it only gives this test its own sandbox, so the SDK, which
     * keeps the first Application of the JVM in its statics, starts as in a new process.
     */
    @Test
    @Config(instrumentedPackages = "com.yl.camera.analytics")
    public void analyticsEventsReachTheSdk() throws Exception {
        assertEquals(context.getString(R.string.umId), UMConfigure.sAppkey); // preInit in MyApplication
        assertEquals("yl", UMConfigure.sChannel);
        AppHost.startServer();
        try {
            Activity splash = AppHost.launch();
            AppHost.run(300);
            AppHost.dialog().findViewById(R.id.tv_agree).performClick();
            // Up to 50 runs of 200 ms, about 10 s of looper time, for the splash ad and the guide.
            for (int i = 0; i < 50 && !splash.isFinishing(); i++) AppHost.run(200); // splash ad, then the guide
            // Agreeing must have initialised the SDK, or its events would not be stored.
            assertTrue(UMConfigure.getInitStatus());
            // Going to the background makes the SDK write its event cache to its database.
            Instrumentation host = InstrumentationRegistry.getInstrumentation();
            // Lifecycle calls must run on the main thread; runOnMainSync runs them there and
            // waits.
            host.runOnMainSync(() -> {
                host.callActivityOnPause(splash);
                host.callActivityOnStop(splash);
            });
            List<String> events = new ArrayList<>();
            // The SDK writes its cache off the main thread, so the store is polled up to 30 times
            // until the last expected event shows.
            for (int i = 0; i < 30 && !events.contains("into_guide"); i++) {
                AppHost.run(100);
                events = sdkEvents();
            }
            // The list as message shows what did arrive when an event is missing.
            assertTrue(events.toString(), events.containsAll(Arrays.asList("agree_security", "splash_ad_finish", "into_guide")));
        } finally {
            AppHost.server.stop();
        }
    }

    private List<String> sdkEvents() {
        List<String> events = new ArrayList<>();
        File db = context.getDatabasePath("ua.db");
        // No database yet means no events, not a failure.
        if (!db.exists()) return events;
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery("select __e from __et order by id", null)) {
            while (c.moveToNext()) events.add(c.getString(0));
        } catch (RuntimeException e) {
            // the SDK may not have created the table yet
        }
        return events;
    }

    /**
     * Init, video and audio samples, stop; the device's encoders are Robolectric's shadow codecs
     * (passing input through) and its muxer the shadow muxer, which writes the samples to the file.
     */
    @Test(timeout = 60000)
    public void encoderWritesVideoAndAudioSamples() throws Exception {
        // Both mime types the recorder asks for must be registered before init.
        encoder(MediaFormat.createVideoFormat("video/avc", 320, 240));
        encoder(MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1));
        File mp4 = new File(context.getFilesDir(), "out.mp4");
        HWEncorder recorder = new HWEncorder();
        // Same size and audio rate as the registered formats.
        recorder.init(320, 240, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface, 1000000, 44100, 1, mp4.getPath());
        recorder.recordImage(); // video format -> video track
        byte[] audio = new byte[256];
        Arrays.fill(audio, (byte) 'a');
        recorder.recordSample(audio); // audio format -> audio track, muxer starts, sample written
        // The device renders frames into the input surface (GL, absent here): queue one as it would.
        Field f = HWEncorder.class.getDeclaredField("mVideoEncoder");
        f.setAccessible(true);
        MediaCodec video = (MediaCodec) f.get(recorder);
        int in = video.dequeueInputBuffer(10000); // first the codec's config, not written
        // Two bytes flagged CODEC_CONFIG: the expected file shows they are left out.
        video.queueInputBuffer(in, 0, 2, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
        recorder.recordImage();
        in = video.dequeueInputBuffer(10000);
        video.getInputBuffers()[in].put(new byte[]{'v', 'v', 'v'});
        // Three bytes at time 1 with no flags: the one video sample, written after the audio one.
        video.queueInputBuffer(in, 0, 3, 1, 0);
        recorder.recordImage();
        int free = 0;
        while (video.dequeueInputBuffer(0) >= 0) free++;
        assertEquals(10, free); // every buffer back with the codec
        recorder.stop();
        byte[] written = Files.readAllBytes(mp4.toPath());
        // The 256 'a' bytes of audio, then the 3 'v' bytes: 259 in all, without the config bytes.
        byte[] expected = Arrays.copyOf(audio, 259);
        Arrays.fill(expected, 256, 259, (byte) 'v');
        assertArrayEquals(expected, written);
        recorder.recordSample(audio); // after stop: ignored

        HWEncorder early = new HWEncorder(); // stopped before any sample: its muxer is released all the same
        early.init(320, 240, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface, 1000000, 44100, 1, mp4.getPath());
        early.stop();
        // mMuxer is null after stop, so the release runs even when no track was ever added.
        assertNull(ReflectionHelpers.getField(early, "mMuxer"));
    }

    /**
     * Registers a pass-through encoder for the format's mime type: in the codec list for lookup
     * and in ShadowMediaCodec for its work, with 1024-byte buffers copying input to output.
     */
    private static void encoder(MediaFormat format) {
        boolean video = format.containsKey(MediaFormat.KEY_WIDTH);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(format.getString(MediaFormat.KEY_MIME)).setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
                        .setColorFormats(video ? new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface} : null)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]).build()).build());
        ShadowMediaCodec.addEncoder(format.getString(MediaFormat.KEY_MIME), new ShadowMediaCodec.CodecConfig(1024, 1024, (i, o) -> o.put(i)));
    }

    /** The empty adList gives "0" for every unit; AES round trip of own text. */
    @Test
    public void adConfigFallsBackToZeroAndAesRoundTrips() {
        assertNull(MyApplication.getInstances().getAdList());
        assertEquals("0", Constant.CSJ_AD_Splash);
        assertEquals("0", Constant.CSJ_AD_Screen);
        assertEquals("0", Constant.CSJ_AD_Feed_01);
        String text = "[{\"adUnitType\":\"GMSplashAd\",\"adUnitId\":\"1001\",\"adUnitName\":\"开屏\"}]";
        String secret = AESSecurityUtil.getInstance().encrypt(text);
        assertNotEquals(text, secret);
        // Only Base64 characters, so the secret can travel as text.
        assertTrue(secret.matches("[A-Za-z0-9+/=]+"));
        assertEquals(text, AESSecurityUtil.getInstance().decrypt(secret));
        assertNull(AESSecurityUtil.getInstance().decrypt("AAAA")); // not a whole block
    }

    /** LoopAd sorts units by type; the feed prefers the unit named 信息流大图 for key 0. */
    @Test
    public void loopAdPicksUnitsByType() throws Exception {
        // These lists are static, so entries from an earlier test would linger.
        for (String list : new String[]{"feedAD", "screenAD", "splashAD", "drawAD", "mapFeedAD"}) {
            Field f = LoopAd.class.getDeclaredField(list);
            f.setAccessible(true);
            Object v = f.get(null);
            if (v instanceof List) ((List<?>) v).clear(); else ((Map<?, ?>) v).clear();
        }
        // fastjson accepts unquoted keys and single quotes.
        List<AdConfigBean> units = JSON.parseArray("[{adUnitType:'GMNativeAd',adUnitId:'f1',adUnitName:'small'},"
                + "{adUnitType:'GMNativeAd',adUnitId:'f2',adUnitName:'信息流大图'},{adUnitType:'GMSplashAd',adUnitId:'s1'}]", AdConfigBean.class);
        Field adList = MyApplication.class.getDeclaredField("adList");
        adList.setAccessible(true);
        adList.set(MyApplication.getInstances(), units);
        LoopAd loop = new LoopAd();
        // Key 0 takes the big-image unit; other keys, even beyond the list, take the other native
        // unit.
        assertEquals("f2", loop.GMNativeAd(0));
        assertEquals("f1", loop.GMNativeAd(1));
        assertEquals("f1", loop.GMNativeAd(5));
        assertEquals("s1", loop.GMSplashAd());
        // No screen unit in the list gives "0".
        assertEquals("0", loop.GMScreenAd());
        // Restores the null list the other tests start from.
        adList.set(MyApplication.getInstances(), null);
    }

    /** Storage path and free space, preferences, the filler screen and a filler helper. */
    @Test
    public void smallHelpersAndFiller() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String sd = Environment.getExternalStorageDirectory().getPath();
        assertEquals(sd, SDUtils.getSDCardPath());
        // 100 blocks, 20 free, 10 available: the available count times BLOCK_SIZE is the size
        // reported.
        ShadowStatFs.registerStats(sd, 100, 20, 10);
        assertEquals(10L * ShadowStatFs.BLOCK_SIZE, SDUtils.getAvailableSize());
        // Without mounted storage the path is null and the size 0.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertNull(SDUtils.getSDCardPath());
        assertEquals(0, SDUtils.getAvailableSize());

        // commit writes synchronously, so the read below sees the value.
        SpManager.startWrite(context, "helpers").putString("k", "v").commit();
        assertEquals("v", SpManager.startRead(context, "helpers").getString("k", null));

        Intent open = new Intent().setClassName(context, FillerActivity.class.getName());
        Activity filler = Robolectric.buildActivity(FillerActivity.class, open).setup().get();
        ViewGroup content = filler.findViewById(android.R.id.content);
        // The filler shows the app name as its only text.
        assertEquals(context.getString(R.string.app_name) + "\n", AppHost.text(content.getChildAt(0)));
        Method wrapped = FillerUtilA.class.getDeclaredMethod("throwWrapped");
        wrapped.setAccessible(true);
        try {
            wrapped.invoke(new FillerUtilA());
            fail();
        } catch (InvocationTargetException e) {
            // The helper wraps a cause with message Failed in a plain RuntimeException; reflection
            // adds the InvocationTargetException around it.
            assertEquals(RuntimeException.class, e.getCause().getClass());
            assertEquals("Failed", e.getCause().getCause().getMessage());
        }
    }
}
