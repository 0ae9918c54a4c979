/*
 * One Robolectric test drives a meeting object through entering, audio on, audio off, exiting and
 * release. A dynamic proxy stands in for the callback interface and queues each callback as its
 * method name, followed by its arguments when there are any. The test polls that queue, at most 5
 * seconds per event. It grants RECORD_AUDIO first and ends by checking that no thread named
 * MyRenderer stays alive after release.
 */
package com.oblatix.videotalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.oblatix.videotalk.videomeeting.VideoMeetingParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EZVideoMeetingImplTest {

    @Test
    public void entersMeetingTurnsAudioOnAndOffAndLeaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted through the shadow application, so a check for the microphone permission passes
        // under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();
        EZVideoMeetingImpl meeting = new EZVideoMeetingImpl(app);
        // With no arguments a callback gives its bare name, as in "onJoinSucceed"; onQuitRoom
        // called with 1001 and 7 gives "onQuitRoom[1001, 7]" through Arrays.toString.
        meeting.setMsgCallBack((EZVideoMeetingCallBack) Proxy.newProxyInstance(EZVideoMeetingCallBack.class.getClassLoader(),
                new Class<?>[]{EZVideoMeetingCallBack.class},
                (proxy, method, args) -> events.add(method.getName() + (args == null ? "" : Arrays.toString(args)))));

        VideoMeetingParam param = new VideoMeetingParam();
        param.roomId = 1001;
        param.clientId = 7;
        param.stsServer = "127.0.0.1";
        param.vcServer = "127.0.0.1";
        assertEquals(0, meeting.enterMeeting(param));
        // poll gives null after 5 seconds, which fails the comparison, so the join callback must
        // come first and in time.
        assertEquals("onJoinSucceed", events.poll(5, TimeUnit.SECONDS));

        meeting.startAudio();
        meeting.stopAudio();
        meeting.exitMeeting();
        // The next event polled must be the quit with the room and client ids set above, so any
        // other callback queued after the join fails here.
        assertEquals("onQuitRoom[1001, 7]", events.poll(5, TimeUnit.SECONDS));
        meeting.release();
        // The renderer's GL thread ends with the meeting.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // A thread with this name that still runs after release must end within 5 seconds; if
            // there is none, the loop checks nothing.
            if (thread.getName().equals("MyRenderer")) {
                thread.join(5000);
                assertFalse(thread.isAlive());
            }
        }
    }
}
