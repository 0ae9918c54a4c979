/*
 * Two Robolectric tests run the recorders end to end and wait on latches for their callbacks,
 * failing if a callback does not come within 5 seconds. The audio test starts a recorder built
 * over a NormalAudioController, waits for the first buffer handed to its codec listener, stops it
 * and expects it to report itself no longer started. The screen test builds a MediaProjection
 * around a dynamic proxy of the hidden IMediaProjection interface. It hands that projection, with
 * a copy of the display metrics, to a ScreenRecorder set to 360 by 640. It then waits for the
 * encoder's output format and expects stopping the recorder to stop the projection.
 */
package com.oblatix.mediarecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.util.DisplayMetrics;

import com.oblatix.mediarecoder.configuration.VideoConfiguration;
import com.oblatix.mediarecoder.controller.EZAudioRecorder;
import com.oblatix.mediarecoder.controller.audio.NormalAudioController;
import com.oblatix.mediarecoder.screenrecoder.ScreenRecorder;
import com.oblatix.mediarecoder.video.OnVideoEncodeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MediaRecorderTest {

    @Test
    public void capturesAudioUntilStopped() throws Exception {
        // Counted down by the first buffer the codec listener receives; the size and data are not
        // checked, only that audio arrives at all.
        final CountDownLatch pcm = new CountDownLatch(1);
        EZAudioRecorder recorder = new EZAudioRecorder(new NormalAudioController());
        recorder.setOnCodecListener((data, size) -> pcm.countDown());
        // The test expects 0 from start; any other value fails it before waiting on the latch.
        assertEquals(0, recorder.start());
        assertTrue(pcm.await(5, TimeUnit.SECONDS));
        recorder.stop();
        assertFalse(recorder.isStarted());
    }

    @Test
    public void recordsScreenUntilStopped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final CountDownLatch projectionStopped = new CountDownLatch(1);
        Class<?> impl = Class.forName("android.media.projection.IMediaProjection");
        // The interface is loaded by name because it is not in the public SDK. Every call on the
        // proxy returns a default fitting its return type: true for boolean, 0 for int and null
        // otherwise. This lets the projection be built and used with no system service behind it,
        // and a call named stop counts down the latch checked at the end.
        Object projectionImpl = Proxy.newProxyInstance(impl.getClassLoader(), new Class<?>[]{impl}, (proxy, method, args) -> {
            if (method.getName().equals("stop")) {
                projectionStopped.countDown();
            }
            return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null;
        });
        // Calls, by reflection, the constructor that takes a Context and the proxied interface,
        // giving a projection whose calls all land in the handler above.
        MediaProjection projection = ReflectionHelpers.callConstructor(MediaProjection.class,
                ClassParameter.from(android.content.Context.class, app), ClassParameter.from(impl, projectionImpl));

        DisplayMetrics dm = new DisplayMetrics();
        // A copy, so the recorder gets its own metrics object rather than the one held by the
        // app's resources.
        dm.setTo(app.getResources().getDisplayMetrics());
        ScreenRecorder recorder = new ScreenRecorder(projection, dm, true);
        recorder.setVideoConfiguration(new VideoConfiguration.Builder().setSize(360, 640).build());
        final CountDownLatch encoding = new CountDownLatch(1);
        recorder.setOnCodecListener(new OnVideoEncodeListener() {
            @Override
            public void onVideoEncode(ByteBuffer bb, MediaCodec.BufferInfo bi, int streamIndex) {
            }

            @Override
            public void onVideoFormatChanged(MediaFormat format) {
                // The first output format is taken as the sign that encoding has started; the
                // encoded frames themselves are ignored.
                encoding.countDown();
            }
        });
        recorder.start();
        assertTrue(encoding.await(5, TimeUnit.SECONDS));
        recorder.stop(true);
        // Passes only if stopping the recorder reached the proxy's stop method within 5 seconds.
        assertTrue(projectionStopped.await(5, TimeUnit.SECONDS));
    }
}
