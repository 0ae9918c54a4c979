/*
 * Declares the app-facing callbacks for membership, media and share availability, network quality,
 * volume, statistics, custom messages, notices and errors. Most hand over the event structures
 * from the jna package directly, and an implementation must return quickly to avoid holding up the
 * thread that delivers them.
 */
package com.oblatix.videotalk;

import com.oblatix.videotalk.jna.BavClientAudioAvailable;
import com.oblatix.videotalk.jna.BavClientJoinInfo;
import com.oblatix.videotalk.jna.BavClientSBavLocalAudioStats;
import com.oblatix.videotalk.jna.BavClientSBavLocalVideoStats;
import com.oblatix.videotalk.jna.BavClientSBavRemoteAudioStats;
import com.oblatix.videotalk.jna.BavClientSBavRemoteVideoStats;
import com.oblatix.videotalk.jna.BavClientShareAvailable;
import com.oblatix.videotalk.jna.BavClientStatistics;
import com.oblatix.videotalk.jna.BavClientVideoAvailable;
import com.oblatix.videotalk.videomeeting.ConstVideoMeeting;

/**
 * The meeting's events for the app. All but onBadNet and onFirstFrameDisplayed for the local
 * picture arrive on the meeting's task thread.
 */
public interface EZVideoMeetingCallBack {
    void onJoinSucceed();

    void onJoinRoom(BavClientJoinInfo joinInfo);

    void onClientUpdated(BavClientJoinInfo joinInfo);

    /**
     * Carries the room and client ids rather than a structure.
     */
    void onQuitRoom(int roomId, int clientId);

    void onMoveOut(ConstVideoMeeting.MoveRoomReason reason);

    /**
     * Reports the picture size of the client's first displayed frame.
     */
    void onFirstFrameDisplayed(int width, int height, int clientId);

    void onBadNet(int delayMs, int clientId);

    /**
     * Up and down are given as separate quality values for one client.
     */
    void onClientNetQuality(int clientId, ConstVideoMeeting.NetQuality up, ConstVideoMeeting.NetQuality down);

    void onClientVolume(int clientId, int volume);

    /**
     * Reports several clients' volumes at once in parallel arrays, with counts alongside.
     */
    void onClientVolumeList(int[] clientIds, int[] volumes, int clientNum, int total);

    void onClientAudioAvailable(BavClientAudioAvailable audioAvailable);

    void onClientVideoAvailable(BavClientVideoAvailable videoAvailable);

    void onShareStateChange(BavClientShareAvailable shareAvailable);

    void onNetStatistics(BavClientStatistics statistics);

    void onLocalAudioStats(BavClientSBavLocalAudioStats stats);

    /**
     * Width and height accompany the statistics structure as separate arguments.
     */
    void onLocalVideoStats(BavClientSBavLocalVideoStats stats, int width, int height);

    void onRemoteAudioStats(BavClientSBavRemoteAudioStats stats);

    void onRemoteVideoStats(BavClientSBavRemoteVideoStats stats, int width, int height);

    /**
     * Size is passed beside the byte array rather than taken from its length.
     */
    void onRecvCustomMsg(int clientId, byte[] msg, int size);

    /** A notice (type 0 event, or a capture or encode error code). */
    void onNotify(int code);

    /** An error (type 1 event). */
    void onError(int code);
}
