package com.oblatix.videotalk;

import com.oblatix.videotalk.jna.BavClientSpeedTestParams;
import com.oblatix.videotalk.jna.BavClientStatusParam;
import com.oblatix.videotalk.jna.BavClientStructureConfluenceParam;
import com.oblatix.videotalk.jna.DisplayCallback;
import com.oblatix.videotalk.jna.PCMCallback;
import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

/**
 * The native meeting library (libezvideotalk) through JNA. Every call but ez_meeting_create takes
 * the handle that create returned. Where the library is missing, NativeMeetingHost stands in.
 */
public interface JNAApi extends Library {

    /**
     * Every caller goes through this one instance, chosen once at interface initialisation.
     */
    JNAApi sJNAApi = Loader.load();

    /** Events from the library: type 0 notices, type 1 errors; lReserved points at the event's structure. */
    interface MsgCallback extends Callback {
        /**
         * dwStreamID is a 64-bit value and the other ids are 32-bit; the event structure behind
         * lReserved depends on msgCode.
         */
        int onMsg(int type, int msgCode, Pointer lReserved, int dwDelay, long dwStreamID, int clientId);
    }

    /** A NUL-terminated log line from the library. */
    interface LogCallback extends Callback {
        /**
         * The message pointer is raw native memory, and length is passed alongside it.
         */
        void onLog(Pointer message, int length, long streamId);
    }

    /**
     * Returns the handle that every other method here takes as its first argument.
     */
    long ez_meeting_create(MsgCallback msgCallback, LogCallback logCallback);

    int ez_meeting_enter(long handle, BavClientStructureConfluenceParam.ByReference param);

    int ez_meeting_exit(long handle, int reason);

    int ez_meeting_dissolve(long handle);

    /** Sends captured media: encoded video or 16-bit PCM, for the channel the recorder was given. */
    int ez_meeting_input_data(long handle, int channel, byte[] data, int length, long timestampUs);

    int ez_meeting_send_transport_bitrate(long handle, int streamType, int bps);

    int ez_meeting_sync_stream_state(long handle, int streamState);

    int ez_meeting_get_decode_engine(long handle, int clientId);

    int ez_meeting_subscribe(long handle, int clientId, int streamType, int subscribe);

    int ez_meeting_setRemoteVideoStreamType(long handle, int clientId, int streamType);

    int ez_meeting_setPCMCallback(long handle, PCMCallback callback);

    int ez_meeting_setDisplayCallback(long handle, DisplayCallback callback);

    int ez_meeting_enable_room_sound(long handle, int enable);

    /**
     * JNA converts the native string result into a Java String.
     */
    String ez_meeting_get_statistics(long handle);

    int ez_meeting_enableAudioVolumeEvaluation(long handle, int interval);

    int ez_meeting_startSpeedTest(long handle, BavClientSpeedTestParams.ByReference param);

    int ez_meeting_stopSpeedTest(long handle);

    int ez_meeting_setScaleType(long handle, int clientId, int scaleType);

    int ez_talk_setSoundMode(long handle, int mode, int audioSessionId);

    /**
     * JNA passes the boolean to the native side as an int.
     */
    int ez_talk_syncMuteStat(long handle, boolean mute);

    int ez_talk_refreshWindow(long handle, int clientId);

    boolean ez_talk_startRecordingRemote(long handle, String path, int clientId);

    boolean ez_talk_stopRecordingRemote(long handle, int clientId);

    int ez_talk_shareScreen(long handle, String name, int share);

    int ez_talk_zoom_move(long handle, int clientId, int streamType, float offsetX, float offsetY, int frameW, int frameH);

    int ez_talk_zoom_scale(long handle, int clientId, int streamType, float scale, float centreX, float centreY, int frameW, int frameH);

    /**
     * The status structure is returned by value, so JNA copies it into a new BavClientStatusParam.
     */
    BavClientStatusParam ez_talk_getStatusParam(long handle);

    float ez_get_last_scale(long handle, int clientId, int streamType);

    int ez_set_bavLogLevel(long handle, int level);

    final class Loader {
        /**
         * Only UnsatisfiedLinkError is caught, which Native.load throws when the library or a
         * needed symbol cannot be linked; any other failure propagates.
         */
        static JNAApi load() {
            try {
                return Native.load("ezvideotalk", JNAApi.class);
            } catch (UnsatisfiedLinkError e) {
                return new NativeMeetingHost();
            }
        }
    }
}
