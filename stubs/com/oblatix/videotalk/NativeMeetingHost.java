// Stand-in for the native meeting library (libezvideotalk) behind JNAApi, used where the .so is
// missing: keeps each meeting's room state in memory and, from its own callback thread, sends the
// events the library sends (join succeeded on enter, the client's quit on exit, the share answer).
package com.oblatix.videotalk;

import com.oblatix.videotalk.jna.BavClientScreenShare;
import com.oblatix.videotalk.jna.BavClientSpeedTestParams;
import com.oblatix.videotalk.jna.BavClientStatusParam;
import com.oblatix.videotalk.jna.BavClientStructureConfluenceParam;
import com.oblatix.videotalk.jna.DisplayCallback;
import com.oblatix.videotalk.jna.PCMCallback;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class NativeMeetingHost implements JNAApi {

    /** One meeting created by ez_meeting_create. */
    static final class Meeting {
        final MsgCallback msgCallback;
        volatile boolean inRoom;
        volatile int roomId;
        volatile int clientId;
        volatile int streamState;
        volatile boolean muted = true;
        volatile PCMCallback pcmCallback;
        volatile DisplayCallback displayCallback;
        final Map<Integer, Long> bytesByChannel = new ConcurrentHashMap<>();
        final Map<Integer, Integer> bitrateByStream = new ConcurrentHashMap<>();

        Meeting(MsgCallback msgCallback) {
            this.msgCallback = msgCallback;
        }
    }

    static final Map<Long, Meeting> MEETINGS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final ExecutorService CALLBACK_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ezvideotalk-callback");
        thread.setDaemon(true);
        return thread;
    });

    static boolean inRoom(long handle) {
        Meeting meeting = MEETINGS.get(handle);
        return meeting != null && meeting.inRoom;
    }

    private static int ok(long handle) {
        return MEETINGS.containsKey(handle) ? 0 : -1;
    }

    private static int okInRoom(long handle) {
        return inRoom(handle) ? 0 : -1;
    }

    private static void send(Meeting meeting, int type, int code, Pointer data, int clientId) {
        CALLBACK_THREAD.execute(() -> meeting.msgCallback.onMsg(type, code, data, 0, 0, clientId));
    }

    @Override
    public long ez_meeting_create(MsgCallback msgCallback, LogCallback logCallback) {
        long handle = NEXT_HANDLE.getAndIncrement();
        MEETINGS.put(handle, new Meeting(msgCallback));
        return handle;
    }

    /** A room id of 0 or less is no room: error 50011. Otherwise the join succeeds (event 21). */
    @Override
    public int ez_meeting_enter(long handle, BavClientStructureConfluenceParam.ByReference param) {
        Meeting meeting = MEETINGS.get(handle);
        if (meeting == null || meeting.inRoom) {
            return -1;
        }
        if (param.m_iRoomId <= 0) {
            send(meeting, 1, 50011, null, param.m_uClientId);
            return 0;
        }
        meeting.roomId = param.m_iRoomId;
        meeting.clientId = param.m_uClientId;
        meeting.inRoom = true;
        send(meeting, 0, 21, null, meeting.clientId);
        return 0;
    }

    /** Leaving reports this client's quit (event 5); the room id stays readable. */
    @Override
    public int ez_meeting_exit(long handle, int reason) {
        Meeting meeting = MEETINGS.get(handle);
        if (meeting == null || !meeting.inRoom) {
            return -1;
        }
        meeting.inRoom = false;
        meeting.bytesByChannel.clear();
        send(meeting, 0, 5, null, meeting.clientId);
        return 0;
    }

    @Override
    public int ez_meeting_dissolve(long handle) {
        return ez_meeting_exit(handle, 0);
    }

    @Override
    public int ez_meeting_input_data(long handle, int channel, byte[] data, int length, long timestampUs) {
        Meeting meeting = MEETINGS.get(handle);
        if (meeting == null || !meeting.inRoom) {
            return -1;
        }
        meeting.bytesByChannel.merge(channel, (long) length, Long::sum);
        return 0;
    }

    @Override
    public int ez_meeting_send_transport_bitrate(long handle, int streamType, int bps) {
        Meeting meeting = MEETINGS.get(handle);
        if (meeting == null) {
            return -1;
        }
        meeting.bitrateByStream.put(streamType, bps);
        return 0;
    }

    @Override
    public int ez_meeting_sync_stream_state(long handle, int streamState) {
        Meeting meeting = MEETINGS.get(handle);
        if (meeting == null) {
            return -1;
        }
        meeting.streamState = streamState;
        return 0;
    }

    /** 0: software decoding, the only engine here. */
    @Override
    public int ez_meeting_get_decode_engine(long handle, int clientId) {
        return 0;
    }

    /** There are no other clients here to subscribe to. */
    @Override
    public int ez_meeting_subscribe(long handle, int clientId, int streamType, int subscribe) {
        return -1;
    }

    @Override
    public int ez_meeting_setRemoteVideoStreamType(long handle, int clientId, int streamType) {
        return -1;
    }

    @Override
    public int ez_meeting_setPCMCallback(long handle, PCMCallback callback) {
        Meeting meeting = MEETINGS.get(handle);
        if (meeting == null) {
            return -1;
        }
        meeting.pcmCallback = callback;
        return 0;
    }

    @Override
    public int ez_meeting_setDisplayCallback(long handle, DisplayCallback callback) {
        Meeting meeting = MEETINGS.get(handle);
        if (meeting == null) {
            return -1;
        }
        meeting.displayCallback = callback;
        return 0;
    }

    @Override
    public int ez_meeting_enable_room_sound(long handle, int enable) {
        return ok(handle);
    }

    @Override
    public String ez_meeting_get_statistics(long handle) {
        Meeting meeting = MEETINGS.get(handle);
        if (meeting == null) {
            return "{}";
        }
        return "{\"roomId\":" + meeting.roomId + ",\"inRoom\":" + meeting.inRoom + ",\"streamState\":"
                + meeting.streamState + ",\"muted\":" + meeting.muted + ",\"sentBytes\":\"" + meeting.bytesByChannel
                + "\",\"bitrates\":\"" + meeting.bitrateByStream + "\"}";
    }

    @Override
    public int ez_meeting_enableAudioVolumeEvaluation(long handle, int interval) {
        return ok(handle);
    }

    @Override
    public int ez_meeting_startSpeedTest(long handle, BavClientSpeedTestParams.ByReference param) {
        return ok(handle);
    }

    @Override
    public int ez_meeting_stopSpeedTest(long handle) {
        return ok(handle);
    }

    @Override
    public int ez_meeting_setScaleType(long handle, int clientId, int scaleType) {
        return ok(handle);
    }

    @Override
    public int ez_talk_setSoundMode(long handle, int mode, int audioSessionId) {
        return ok(handle);
    }

    @Override
    public int ez_talk_syncMuteStat(long handle, boolean mute) {
        Meeting meeting = MEETINGS.get(handle);
        if (meeting == null) {
            return -1;
        }
        meeting.muted = mute;
        return 0;
    }

    @Override
    public int ez_talk_refreshWindow(long handle, int clientId) {
        return ok(handle);
    }

    /** There are no remote streams here to record. */
    @Override
    public boolean ez_talk_startRecordingRemote(long handle, String path, int clientId) {
        return false;
    }

    @Override
    public boolean ez_talk_stopRecordingRemote(long handle, int clientId) {
        return false;
    }

    /** In a room, a request to share (share 1) is granted: event 17 with result 1. */
    @Override
    public int ez_talk_shareScreen(long handle, String name, int share) {
        Meeting meeting = MEETINGS.get(handle);
        if (meeting == null || !meeting.inRoom) {
            return -1;
        }
        if (share == 1) {
            BavClientScreenShare answer = new BavClientScreenShare();
            answer.m_sResult = 1;
            answer.write();
            send(meeting, 0, 17, answer.getPointer(), meeting.clientId);
        }
        return 0;
    }

    @Override
    public int ez_talk_zoom_move(long handle, int clientId, int streamType, float offsetX, float offsetY, int frameW, int frameH) {
        return okInRoom(handle);
    }

    @Override
    public int ez_talk_zoom_scale(long handle, int clientId, int streamType, float scale, float centreX, float centreY, int frameW, int frameH) {
        return okInRoom(handle);
    }

    @Override
    public BavClientStatusParam ez_talk_getStatusParam(long handle) {
        BavClientStatusParam status = new BavClientStatusParam();
        Meeting meeting = MEETINGS.get(handle);
        if (meeting != null) {
            status.iRoomId = meeting.roomId;
            status.iClientId = meeting.clientId;
            status.iInRoom = meeting.inRoom ? 1 : 0;
        }
        return status;
    }

    @Override
    public float ez_get_last_scale(long handle, int clientId, int streamType) {
        return 1.0f;
    }

    @Override
    public int ez_set_bavLogLevel(long handle, int level) {
        return ok(handle);
    }
}
