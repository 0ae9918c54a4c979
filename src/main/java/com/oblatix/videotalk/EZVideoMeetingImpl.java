/*
 * Connects an Android app to a native meeting engine: it creates the native meeting handle, feeds
 * it local camera, small-stream, microphone and screen capture through recorder objects, and turns
 * native events back into app callbacks. Public start/stop methods create or drop recorders,
 * report each stream's bitrate to the native side and sync the resulting stream state, while onMsg
 * runs on the native callback thread, copies the event struct from its pointer and posts the work
 * to a single handler thread. That handler thread also runs the camera restart after a capture
 * error and owns remoteViewDataMap, which first-frame events fill and remote-stats events read.
 * Screen sharing takes an ordered path: initShareScreen, then requestShareScreenPermission, then
 * onActivityResult creates the projection, and capture starts only when share event 17 reports
 * result 1. Encoder settings must be set before the matching start call, and release tears down
 * recorders, renderer and listeners at the end.
 */
package com.oblatix.videotalk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;
import android.view.WindowManager;

import com.oblatix.mediarecoder.camera.CameraHolder;
import com.oblatix.mediarecoder.configuration.AudioConfiguration;
import com.oblatix.mediarecoder.configuration.CameraConfiguration;
import com.oblatix.mediarecoder.configuration.VideoConfiguration;
import com.oblatix.mediarecoder.controller.EZMediaRecorder;
import com.oblatix.mediarecoder.utils.LogUtil;
import com.oblatix.mediarecoder.video.MyRenderer;
import com.oblatix.mediarecoder.video.effect.BeautyParams;
import com.oblatix.mediarecoder.video.effect.FilterType;
import com.oblatix.videotalk.bean.RemoteViewData;
import com.oblatix.videotalk.custom.SoftAudioController;
import com.oblatix.videotalk.jna.BavClientAudioAbr;
import com.oblatix.videotalk.jna.BavClientAudioAvailable;
import com.oblatix.videotalk.jna.BavClientJoinInfo;
import com.oblatix.videotalk.jna.BavClientMoveOut;
import com.oblatix.videotalk.jna.BavClientNetQuality;
import com.oblatix.videotalk.jna.BavClientSBavCmd;
import com.oblatix.videotalk.jna.BavClientSBavCustomMsg;
import com.oblatix.videotalk.jna.BavClientSBavLocalAudioStats;
import com.oblatix.videotalk.jna.BavClientSBavLocalVideoStats;
import com.oblatix.videotalk.jna.BavClientSBavRemoteAudioStats;
import com.oblatix.videotalk.jna.BavClientSBavRemoteVideoStats;
import com.oblatix.videotalk.jna.BavClientScreenShare;
import com.oblatix.videotalk.jna.BavClientShareAvailable;
import com.oblatix.videotalk.jna.BavClientSpeedTestParams;
import com.oblatix.videotalk.jna.BavClientSpeedTestResult;
import com.oblatix.videotalk.jna.BavClientStatistics;
import com.oblatix.videotalk.jna.BavClientStructureConfluenceParam;
import com.oblatix.videotalk.jna.BavClientVideoAvailable;
import com.oblatix.videotalk.jna.BavClientVideoTalkVideoSize;
import com.oblatix.videotalk.jna.BavClientVolume;
import com.oblatix.videotalk.jna.BavClientVolumeList;
import com.oblatix.videotalk.jna.DisplayCallback;
import com.oblatix.videotalk.jna.PCMCallback;
import com.oblatix.videotalk.videomeeting.ConstVideoMeeting;
import com.oblatix.videotalk.videomeeting.SpeedTestParam;
import com.oblatix.videotalk.videomeeting.VideoMeetingParam;
import com.sun.jna.Pointer;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Registered as the native message callback in the constructor, so every engine event arrives
 * through onMsg on the engine's own thread rather than the app's thread.
 */
public class EZVideoMeetingImpl implements JNAApi.MsgCallback {
    private static final String TAG = "EZVideoMeetingImpl";
    static {
        EZVideoTalk.getSdkVersionInfo();
    }
    /**
     * BAV_STREAM_INVALID means no camera stream is being sent. startVideo and
     * enableDualVideoStreamMode move it to BIG or BOTH, and stopVideo resets it; this value is
     * what gets synced to peers.
     */
    private ConstVideoMeeting.StreamState mStreamState = ConstVideoMeeting.StreamState.BAV_STREAM_INVALID;
    /**
     * Handle returned by ez_meeting_create and passed to every native call. Several methods return
     * -1 (getLastScale returns 1.0) when it is 0, instead of calling the engine.
     */
    private long mNative;
    private EZVideoMeetingCallBack mCallBack;
    private EZLogCallback mEZLogCallback;
    private EZSpeedTestCallBack mSpeedTestCallBack;

    private EZCameraRecorder mVideoRecorder;
    private VideoConfiguration videoConfiguration;
    private VideoConfiguration shareScreenConfig;
    private EZScreenRecorder mEzScreenRecorder;
    /**
     * Bound to the TaskManager looper, so posted event dispatch and the error-driven camera
     * restart run one at a time on that thread, not on the native thread.
     */
    private Handler mHandler;
    private MyRenderer myRenderer;
    /**
     * When true, startVideo also starts the 320x240 small stream. Setting it while the camera is
     * off only stores the flag until the next startVideo.
     */
    private boolean enableDualVideoStreamMode;
    private VideoConfiguration smallVideoConfiguration;
    private AudioConfiguration mAudioConfiguration;
    private EZVideoMeeting.OnCameraDataCallback mOnCameraDataCallback;
    private EZMicPhoneRecorder mAudioRecorder;
    private EZCameraRecorder mSmallVideoRecorder;
    private String debugPath;
    private String mShareScreenName;
    private Context mContext;
    private TaskManager mTaskManager;
    private WindowManager windowManager;
    private int mRotation;
    private BroadcastReceiver mOrientationReceiver;
    private EZVideoMeeting.OnScreenStartListener onScreenStartListener;
    /**
     * Request code stored by requestShareScreenPermission; onActivityResult accepts a projection
     * result only when its request code matches this value.
     */
    private int requestMediaProjection;
    /**
     * Guards the screen-share recorder and listener across stopShareScreen, onActivityResult and
     * the runnable posted for event 17. It is separate from the instance monitor that the
     * synchronized methods use.
     */
    private final Object applyLock = new Object();

    public EZVideoMeetingImpl(Context context) {
        mContext = context;
        mTaskManager = new TaskManager();
        mHandler = new Handler(mTaskManager.getLooper());
        // Field initializers run before this constructor body, so mLogCallback is already set when
        // it is passed to the native side here.
        mNative = JNAApi.sJNAApi.ez_meeting_create(this,mLogCallback);
        myRenderer = new MyRenderer(context.getApplicationContext());
        myRenderer.setLocalFirstFrameListener(mLocalFirstFrameListener);
        // Default encoder settings. The main stream keeps codecOnPreview false. The small stream
        // is fixed at 320x240 with a bitrate range of 200*1024 = 204800 to 800*1024 = 819200, and
        // setSmallVideoConfig can replace it.
        videoConfiguration = (new VideoConfiguration.Builder()).setIfi(2).setCodecOnPreview(false).build();
        smallVideoConfiguration =(new VideoConfiguration.Builder()).setSize(320,240).setBps(200 * 1024,800* 1024).setIfi(2).build();
        shareScreenConfig = (new VideoConfiguration.Builder()).setIfi(2).build();
        EZAudioManager.getInstance().init(mContext);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Rotation is read once up front so the renderer starts with the correct orientation
        // before any configuration-change broadcast arrives.
        mRotation = getVideoRotation();
        myRenderer.setOrientation(mRotation);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.CONFIGURATION_CHANGED");
        // On each configuration change the rotation is recomputed. The screen recorder is told it
        // is portrait when the angle is 0 or 180, for example 90 gives landscape.
        mOrientationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mRotation = getVideoRotation();
                if(mEzScreenRecorder != null){
                    mEzScreenRecorder.setPortrait((mRotation == 0 || mRotation == 180));
                }
                if(myRenderer != null) {
                    myRenderer.setOrientation(mRotation);
                }
            }
        };
        // Registered on the application context, and release unregisters it on the same context
        // and nulls the field, so release must run once per instance.
        mContext.getApplicationContext().registerReceiver(mOrientationReceiver,filter);
        // The error listener is static on EZMediaRecorder, so a newer instance replaces this one;
        // release sets it back to null.
        EZMediaRecorder.setOnErrorListener(new EZMediaRecorder.OnCaptureAndEncodeErrorListener() {
            @Override
            public void onError(final int recode) {
                // Code 30252 is handled by restarting the camera on the handler thread, with
                // syncState false so peers are not told about the short stop. Any other code goes
                // straight to onNotify on the thread that reported it.
                if(recode == 30252){
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                                // stopVideo nulls mVideoRecorder, which is what lets the following
                                // startVideo build a fresh recorder instead of returning -1.
                                stopVideo(false);
                                startVideo(false);
                        }
                    });
                }else {
                    if (mCallBack != null) {
                        mCallBack.onNotify(recode);
                    }
                }
            }
        });
    }
    /**
     * 方法描述：启动摄像头
     * @param syncState 是否同步给对端
     */
    public synchronized int startVideo(boolean syncState) {
        // A second call while a recorder exists returns -1 and leaves the running stream
        // untouched. Configuration must therefore be set before the first call.
        if (mVideoRecorder == null) {
            mVideoRecorder = new EZCameraRecorder(myRenderer);
            // Channel argument 1 marks the main camera stream; the small stream uses 11 and audio
            // uses 2 on the same handle and handler.
            mVideoRecorder.setHandler(mNative, mHandler, 1);
            if (videoConfiguration != null) {
                mVideoRecorder.setVideoConfiguration(videoConfiguration);
            }
            mVideoRecorder.setCanPushData(true);
            mVideoRecorder.start();
            // The main stream's bps is reported only after capture has started. videoConfiguration
            // is never null here, because the constructor sets it and setVideoConfig ignores null.
            JNAApi.sJNAApi.ez_meeting_send_transport_bitrate(mNative,ConstVideoMeeting.StreamState.BAV_SUB_STREAM_BIG_VIDEO.getValue(),videoConfiguration.bps);
            if(enableDualVideoStreamMode){
                startSmallVideo();
                mStreamState = ConstVideoMeeting.StreamState.BAV_SUB_STREAM_BOTH_VIDEO;
            }else {
                mStreamState = ConstVideoMeeting.StreamState.BAV_SUB_STREAM_BIG_VIDEO;
            }
            // Peers are told the new state only on request. The error-driven restart passes false,
            // while exitMeeting's stop and dual-stream toggling always sync.
            if(syncState){
                JNAApi.sJNAApi.ez_meeting_sync_stream_state(mNative,mStreamState.getValue());
            }
            return 0;
        }

        return -1;
    }
    /**
     * Stays true from startVideo until stopVideo, including while only the dual-stream mode
     * changes between BIG and BOTH.
     */
    public boolean isVideoStarted(){
        return mStreamState != ConstVideoMeeting.StreamState.BAV_STREAM_INVALID;
    }

    private int startSmallVideo() {
        if (mSmallVideoRecorder == null) {
            // The second constructor argument true and channel 11 set this recorder apart from the
            // main camera recorder. Both render through the same myRenderer.
            mSmallVideoRecorder = new EZCameraRecorder(myRenderer,true);
            mSmallVideoRecorder.setHandler(mNative, mHandler, 11);
            if(smallVideoConfiguration != null){
                mSmallVideoRecorder.setVideoConfiguration(smallVideoConfiguration);
            }
            mSmallVideoRecorder.setCanPushData(true);
            mSmallVideoRecorder.start();
            // smallVideoConfiguration.bps is reported for the MIN sub-stream, matching the bitrate
            // range set in the constructor or in setSmallVideoConfig.
            JNAApi.sJNAApi.ez_meeting_send_transport_bitrate(mNative,ConstVideoMeeting.StreamState.BAV_SUB_STREAM_MIN_VIDEO.getValue(),smallVideoConfiguration.bps);
            return 0;
        }
        return -1;
    }
    /**
     * 方法描述：停止摄像头
     * @param syncState 是否同步给对端
     */
    public synchronized int stopVideo(boolean syncState) {
        // The small stream is stopped first. The state becomes INVALID and 0 is returned even when
        // no recorder was running, so repeated calls are harmless.
        stopSmallVideo();
        if (mVideoRecorder != null) {
            mVideoRecorder.stop();
            mVideoRecorder = null;
        }
        mStreamState = ConstVideoMeeting.StreamState.BAV_STREAM_INVALID;
        if(syncState){
            JNAApi.sJNAApi.ez_meeting_sync_stream_state(mNative,mStreamState.getValue());
        }
        return 0;
    }

    private int stopSmallVideo() {
        if (mSmallVideoRecorder != null) {
            mSmallVideoRecorder.stop();
            mSmallVideoRecorder = null;
            return 0;
        }
        return  -1;
    }

    public synchronized void enableDualVideoStreamMode(boolean enable){
        // An unchanged value returns early, so no duplicate state sync is sent.
        if(enableDualVideoStreamMode == enable){
            return;
        }
        enableDualVideoStreamMode = enable;
        if(mVideoRecorder != null){
           // The state is changed and synced only when the start or stop really happened (code 0),
           // for example enabling when a small recorder already exists returns -1 and sends
           // nothing.
           int code = enableDualVideoStreamMode ? startSmallVideo() : stopSmallVideo();
            if(code == 0){
                mStreamState = enableDualVideoStreamMode ? ConstVideoMeeting.StreamState.BAV_SUB_STREAM_BOTH_VIDEO:ConstVideoMeeting.StreamState.BAV_SUB_STREAM_BIG_VIDEO;
                JNAApi.sJNAApi.ez_meeting_sync_stream_state(mNative,mStreamState.getValue());
            }
        }
    }
    /**
     * 方法描述：入会
     * @param enterParam 入会参数
     */
    public synchronized int enterMeeting(VideoMeetingParam enterParam) {
        LogUtil.i(TAG,"enterConfluence");
        // A 0 handle means ez_meeting_create failed, so joining is refused with -1.
        if (mNative == 0){
            return -1;
        }
        // Stored before the join so a later startAudio passes this path to SoftAudioController;
        // startAudio called earlier gets whatever path was stored before.
        debugPath = enterParam.debugFilePath;
        BavClientStructureConfluenceParam.ByReference structureConfluenceParam = new BavClientStructureConfluenceParam.ByReference();
        // The narrowing cast keeps only the low 8 bits, for example 300 becomes 44.
        structureConfluenceParam.m_iCltType = (byte) enterParam.iCltType;
        if (!TextUtils.isEmpty(enterParam.appId)) {
            copyBytes(enterParam.appId, structureConfluenceParam.m_szAppId);
        }
        if (!TextUtils.isEmpty(enterParam.userRoomId)) {
            copyBytes(enterParam.userRoomId, structureConfluenceParam.m_szUserRoomId);
        }
        structureConfluenceParam.m_iAuthType = enterParam.authType;
        structureConfluenceParam.m_iRoomId = enterParam.roomId;
        structureConfluenceParam.m_uClientId = enterParam.clientId;
        if (!TextUtils.isEmpty(enterParam.password)) {
            copyBytes(enterParam.password, structureConfluenceParam.m_szPassword);
        }
        if (!TextUtils.isEmpty(enterParam.customerId)){
            copyBytes(enterParam.customerId, structureConfluenceParam.m_szCustomId);
        }
        // The server addresses are copied without an emptiness check, so they are required; a null
        // value throws inside copyBytes when getBytes is called.
        copyBytes(enterParam.stsServer, structureConfluenceParam.m_szStsAddr);
        copyBytes(enterParam.vcServer, structureConfluenceParam.m_szVcAddr);

        // Ports are narrowed to short with the same 16 bits, so 65535 is stored as -1 in Java and
        // passes through to the native field unchanged in bit pattern.
        structureConfluenceParam.m_iStsPort = ((short) enterParam.stsPort);
        structureConfluenceParam.m_iVcPort = ((short) enterParam.vcPort);
        if (!TextUtils.isEmpty(enterParam.extensions)) {
            copyBytes(enterParam.extensions, structureConfluenceParam.m_szExtensionParas);
        }
        if (!TextUtils.isEmpty(enterParam.debugFilePath)) {
            copyBytes(enterParam.debugFilePath, structureConfluenceParam.m_szFilePath);
        }
        // The audio type comes from setAudioConfiguration, which must therefore run before
        // enterMeeting; without it 0 is sent.
        structureConfluenceParam.m_audioType = mAudioConfiguration == null ? 0 : mAudioConfiguration.audioType;
        structureConfluenceParam.m_iPublicKeyVersion = enterParam.publicKeyVersion;
        if (!TextUtils.isEmpty(enterParam.szPublicKey)) {
            copyBytes(enterParam.szPublicKey, structureConfluenceParam.m_szPublicKey);
        }
        // JNA Structure.write copies the Java fields into native memory, which must happen before
        // the reference is handed to ez_meeting_enter.
        structureConfluenceParam.write();
        LogUtil.i(TAG,"enterConfluence" + structureConfluenceParam.toJson());
        int code = JNAApi.sJNAApi.ez_meeting_enter(mNative,structureConfluenceParam);
        return code;
    }
    /**
     * 方法描述：发送自定义数据
     * @param msg 自定义字符串
     */
    public synchronized int sendCustomMsg(String msg) {
        // String.getBytes uses the platform default charset (UTF-8 on Android); an empty string
        // sends a zero-length array and null throws.
        byte[] bytes = msg.getBytes();
        return sendCustomMsg(bytes);
    }
    /**
     * 方法描述：发送自定义数据
     */
    public synchronized int sendCustomMsg(byte[] data) {
        if(mNative == 0){
            return -1;
        }
        // The array length is passed explicitly, so the whole array is sent as given.
        return NativeAPI.sendCustomMsg(mNative,data,data.length);
    }
    /**
     * 方法描述：退出房间
     */
    public synchronized void exitMeeting() {
        // Local media is stopped before leaving. Video stops with sync on, so peers receive the
        // invalid stream state while the native session is still in the room, and MediaProcessor
        // is told last.
        stopAudio();
        stopVideo(true);
        stopShareScreen();
        CameraHolder.instance().reset();
        JNAApi.sJNAApi.ez_meeting_exit(mNative,0);
        MediaProcessor.onExitRoom();
    }
    /**
     * 方法描述：设置显示窗口
     * @param surface SurfaceView
     * @param clientId 客户端ID
     * @param streamType 码流类型
     */
    public int setRemoteWindow(Surface surface, int clientId, ConstVideoMeeting.StreamState streamType) {
        // A null stream type returns -1 before reaching native code. The int overload below passes
        // its raw value without this check.
        if(streamType == null){
            return -1;
        }
        return NativeAPI.setDisplay(mNative,surface, clientId, streamType.getValue());
    }

    public synchronized int setRemoteWindow(Surface surface, int clientId, int streamType) {
        return NativeAPI.setDisplayEx(mNative,surface,clientId,streamType);
    }
    /**
     * 方法描述：获取解码器类型
     * @param clientId 客户端ID
     */
    public int getDecodeEngine(int clientId) {
        return JNAApi.sJNAApi.ez_meeting_get_decode_engine(mNative, clientId);
    }
    /**
     * 方法描述：申请发送分享
     */
    public void requestShareScreenPermission(Activity activity,int requestMediaProjection) {
        LogUtil.i(TAG,"requestShareScreenPermission");
        this.requestMediaProjection = requestMediaProjection;
        // Uses the recorder built by initShareScreen, so that method must run first; the request
        // code is saved so onActivityResult can match the reply.
        mEzScreenRecorder.requestPermission(activity,requestMediaProjection);

    }
    /**
     * 方法描述：添加订阅
     * @param clientId 客户端ID
     * @param streamType 码流类型
     */
    public synchronized int subScribe(int clientId, ConstVideoMeeting.StreamState streamType,boolean subscribe) {
        if(streamType == null){
            return -1;
        }
        LogUtil.i(TAG,"subScribe clientId " + clientId + " streamType " + streamType + "subscribe " + subscribe);
        // The boolean becomes 1 for subscribe and 0 for unsubscribe.
        return JNAApi.sJNAApi.ez_meeting_subscribe(mNative, clientId, streamType.getValue(), subscribe ? 1 : 0);
    }
    /**
     * 方法描述：重新设置远端订阅的码流
     * @param clientId 客户端ID
     * @param streamType 码流类型
     */
    public synchronized int reSubscribeStream(int clientId, ConstVideoMeeting.StreamState streamType) {
        if(streamType == null){
            return -1;
        }
        return JNAApi.sJNAApi.ez_meeting_setRemoteVideoStreamType(mNative,clientId,streamType.getValue());
    }

    public void setSmallVideoConfig(VideoConfiguration videoConfiguration) {
        // Null is ignored. The new values take effect when the next small recorder is created and
        // are also used to size MIN-stream local stats.
        if(videoConfiguration != null){
            smallVideoConfiguration = videoConfiguration;
        }
    }


    public void setAudioConfiguration(AudioConfiguration audioConfiguration) {
        // Null is ignored. The value is read by enterMeeting for the audio type and applied to the
        // microphone recorder only when startAudio creates it.
        if (audioConfiguration != null) {

            mAudioConfiguration = audioConfiguration;
        }
    }

    public void startAudio(){
        // The recorder is built once and reused by later calls until stopAudio drops it, so a new
        // configuration or debug path is picked up only after a stop.
        if(mAudioRecorder == null){
            mAudioRecorder = new EZMicPhoneRecorder(mContext,new SoftAudioController(mContext,debugPath));
            mAudioRecorder.setHandler(mNative, mHandler, 2,true);
            if(mAudioConfiguration != null){
                mAudioRecorder.setAudioConfig(mAudioConfiguration);
            }
        }
        mAudioRecorder.setCanPushData(true);
        mAudioRecorder.start();
        // With no configuration, or when both captureInner and aec are set, the native sound mode
        // is set using the recorder's session id. Otherwise the PCM callback is installed so the
        // native side feeds played audio back to the recorder as a reference signal.
        if(mAudioConfiguration == null || (mAudioConfiguration.captureInner && mAudioConfiguration.aec)) {
            JNAApi.sJNAApi.ez_talk_setSoundMode(mNative, 0, mAudioRecorder.getSessionId());
        }else {
            JNAApi.sJNAApi.ez_meeting_setPCMCallback(mNative, pcmCallback);
        }
        // The unmuted state is synced only after capture has started. stopAudio reverses the
        // order, syncing mute before capture stops.
        JNAApi.sJNAApi.ez_talk_syncMuteStat(mNative,false);
    }

    public void stopAudio(){
        JNAApi.sJNAApi.ez_talk_syncMuteStat(mNative,true);
        if(mAudioRecorder != null){
            mAudioRecorder.stop();
            mAudioRecorder = null;
        }
        // The PCM callback is removed after the recorder is dropped; pcmCallback also checks for a
        // null recorder, so data arriving in between is ignored.
        JNAApi.sJNAApi.ez_meeting_setPCMCallback(mNative,null);
    }

    public void muteLocal(boolean mute){
        // Does nothing when audio has not been started; the mute is not synced to the native side
        // here.
        if(mAudioRecorder != null){
            mAudioRecorder.mute(mute);
        }
    }

    public void enableRoomSound(boolean enable) {
        JNAApi.sJNAApi.ez_meeting_enable_room_sound(mNative,enable ? 1:0);
    }

    public void setSpeakerPhoneOn(boolean enable) {
        EZAudioManager.getInstance().setSpeakerPhoneOn(enable);
    }

    public void inputAudioCaptureData(byte[] buffer, int size) {
        if(mAudioRecorder != null){
            mAudioRecorder.inputCaptureData(buffer,size);
        }
    }

    public void setVideoConfig(VideoConfiguration config) {
        // codecOnPreview is forced to false on the caller's own object, and the configuration is
        // used only when startVideo next creates a recorder.
        if(config != null){
            videoConfiguration = config;
            //控制回调的数据为裸数据
            videoConfiguration.codecOnPreview = false;
        }
    }

    public void setShareScreenConfig(VideoConfiguration videoConfig) {
        if(videoConfig != null){
            shareScreenConfig = videoConfig;
        }
    }

    public int setSensorMode(int mode) {
        // myRenderer is built in the constructor and never nulled, so this relies on that instance
        // even after release.
        return myRenderer.setSensorMode(mode);
    }

    public void setBeautyParam(BeautyParams beautyParams) {
        if(myRenderer != null) {
            myRenderer.setBeautyParam(beautyParams);
        }
    }

    public void setFilter(FilterType filterType, float value) {
        if(myRenderer != null) {
            myRenderer.setFilter(filterType,value);
        }
    }

    public void setLocalView(Surface view,int inputTextureId) {
        // release calls this with null for texture ids 0 to 3 to detach every preview target.
        myRenderer.setPreviewSurface(view,inputTextureId);
    }

    public void refreshWindow(int clientId) {
        if(mNative == 0){
            return;
        }
        JNAApi.sJNAApi.ez_talk_refreshWindow(mNative,clientId);
    }

    public synchronized boolean startRemoteVideoRecord(String path,int clientId) {
        File file = new File(path);
        // Missing parent directories are created first; false is returned when mkdirs fails,
        // otherwise the native recorder's result is returned.
        File parent = file.getParentFile();
        if (!parent.exists()) {
            if (!parent.mkdirs()) {
                return false;
            }
        }
        return JNAApi.sJNAApi.ez_talk_startRecordingRemote(mNative,path,clientId);
    }

    public synchronized boolean startLocalVideoRecord(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (!parent.exists()) {
            if (!parent.mkdirs()) {
                return false;
            }
        }
        // The directory is created even when the camera is off, but recording then returns false
        // because it needs a running camera recorder.
        if (mVideoRecorder == null) {
            return false;
        }
       return  mVideoRecorder.startLocalVideoRecord(path);
    }

    public synchronized boolean stopLocalVideoRecord() {

        // Returns true whether or not a camera recorder existed.
        if (mVideoRecorder != null) {
            mVideoRecorder.stopLocalVideoRecord();
        }
        return true;
    }

    public synchronized boolean stopRemoteVideoRecord(int clientId) {
       return JNAApi.sJNAApi.ez_talk_stopRecordingRemote(mNative,clientId);
    }

    public void initShareScreen(String name,EZVideoMeeting.OnScreenStartListener onScreenStartListener) {
        LogUtil.i(TAG,"initShareScreen");
        this.onScreenStartListener = onScreenStartListener;
        mShareScreenName = name;
        // The recorder is created once and reused, while the share name and listener are replaced
        // on every call.
        if(mEzScreenRecorder == null){
            mEzScreenRecorder = new EZScreenRecorder(mNative,mHandler);
        }
    }

    public void stopShareScreen() {
        // Clearing the listener first means an event-17 runnable still waiting on applyLock
        // neither starts capture nor reports a result. The native side is told the share ended
        // with flag 0, and the recorder object is kept for reuse.
        synchronized (applyLock) {
            onScreenStartListener = null;
            if (mEzScreenRecorder != null) {
                mEzScreenRecorder.stop();
                JNAApi.sJNAApi.ez_talk_shareScreen(mNative, mShareScreenName, 0);
            }
        }
    }



    /**
     * 方法描述：Zoom中的拖动操作
     * @param clientId 客户端ID
     * @param streamType 码流类型
     */
    public synchronized int zoomMove(int clientId, int streamType, float offset_x, float offset_y,int frameW, int frameH) {
        if(mNative == 0){
            return -1;
        }
        // Returns -1 without a native handle; otherwise the offsets and frame size go to the
        // engine unchanged.
        return JNAApi.sJNAApi.ez_talk_zoom_move(mNative, clientId, streamType, offset_x, offset_y,frameW,frameH);
    }

    /**
     * 方法描述：Zoom中的缩放操作
     * @param clientId 客户端ID
     * @param streamType 码流类型
     */
    public synchronized int zoomScale(int clientId, int streamType, float scale, float scaleCentreX, float scaleCentreY,int frameW, int frameH) {
        if(mNative == 0){
            return -1;
        }
        return JNAApi.sJNAApi.ez_talk_zoom_scale(mNative, clientId, streamType, scale, scaleCentreX, scaleCentreY,frameW,frameH);
    }

    /**
     * 方法描述：获取多人转视频的最近一次的缩放比例
     * @param clientId 客户端ID
     * @param streamType 码流类型
     */
    public synchronized float getLastScale(int clientId, int streamType) {
        // Without a native handle the neutral scale 1.0 is returned.
        if(mNative == 0){
            return 1.0f;
        }
        return JNAApi.sJNAApi.ez_get_last_scale(mNative,clientId,streamType);
    }
    /**
     * 方法描述：设置相机相关参数
     * @param configuration 相机
     */
    public void setPreviewConfig(CameraConfiguration configuration) {
        if(configuration != null){
            // Null is ignored; the camera configuration is global on CameraHolder, so it affects
            // every recorder that opens the camera afterwards.
            CameraHolder.instance().setConfiguration(configuration);
        }
    }
    /**
     * 方法描述：设置日志打印等级
     * @param logLevel 日志等级
     */
    public void setBavLogLevel(ConstVideoMeeting.BavLogLevel logLevel) {
        // A null level throws when getValue is called.
        JNAApi.sJNAApi.ez_set_bavLogLevel(mNative,logLevel.getValue());
    }
    /**
     * 方法描述：获取当前码流的信息
     */
    public synchronized String getStatistics() {
        return JNAApi.sJNAApi.ez_meeting_get_statistics(mNative);
    }

    /**
     * 方法描述：使能平均振幅回调
     * @param mInterval 设置回调周期
     */
    public synchronized void enableAudioVolumeEvaluation(final int mInterval) {
        JNAApi.sJNAApi.ez_meeting_enableAudioVolumeEvaluation(mNative,mInterval);
    }
    /**
     * 方法描述：释放资源
     */
    public synchronized void release() {
        // Clears preview targets for texture ids 0 through 3 before the renderer is released.
        setLocalView(null,0);
        setLocalView(null,1);
        setLocalView(null,2);
        setLocalView(null,3);
        // Recorders are stopped directly here without syncing state to peers or leaving the
        // meeting; exitMeeting handles that part.
        if(mSmallVideoRecorder != null){
            mSmallVideoRecorder.stop();
            mSmallVideoRecorder = null;
        }
        if (mVideoRecorder != null){
            mVideoRecorder.stop();
            mVideoRecorder = null;
        }
        if(mAudioRecorder != null)
        {
            mAudioRecorder.stop();
            mAudioRecorder = null;
        }
        // The renderer is released but the reference stays set, so renderer calls after this reach
        // a released object.
        myRenderer.release();
        EZAudioManager.getInstance().uninit();
        if(mOrientationReceiver != null) {
            mContext.getApplicationContext().unregisterReceiver(mOrientationReceiver);
            mOrientationReceiver = null;
        }
        EZMediaRecorder.setOnErrorListener(null);
        // Clears the global LogUtil callback installed by setLogCallback.
        LogUtil.setLogCallback(null);
    }
    /**
     * 方法描述：解散会议
     */
    public synchronized void dissolveMeeting() {
        JNAApi.sJNAApi.ez_meeting_dissolve(mNative);
    }
    /**
     * 方法描述：开始测速
     * @param enterParam 测速参数
     */
    public int startSpeedTest(SpeedTestParam enterParam) {
        LogUtil.i(TAG,"startSpeedTest");
        // Returns -1 without a native handle, the same as enterMeeting.
        if (mNative == 0){
            return -1;
        }
        BavClientSpeedTestParams.ByReference testParams = new BavClientSpeedTestParams.ByReference();
        testParams.m_iStsPort = (short) enterParam.stsPort;
        // The server address and ticket are copied without emptiness checks, so both are required;
        // null throws in copyBytes.
        copyBytes(enterParam.stsServer, testParams.m_szStsAddr);
        copyBytes(enterParam.ticket, testParams.m_szPassword);
        testParams.m_expectedUpBandwidth =enterParam.upBandwidth;
        testParams.m_expectedDownBandwidth = enterParam.downBandwidth;
        testParams.m_testInterval = enterParam.testInterval;
        testParams.m_iPublicKeyVersion = enterParam.publicKeyVersion;
        if (!TextUtils.isEmpty(enterParam.szPublicKey)) {
            copyBytes(enterParam.szPublicKey, testParams.m_szPublicKey);
        }
        // Writes the Java fields into native memory before the reference is passed to the engine.
        testParams.write();
        LogUtil.i(TAG,"startSpeedTest" + testParams.toJson());
        int code = JNAApi.sJNAApi.ez_meeting_startSpeedTest(mNative,testParams);
        return code;
    }
    /**
     * 方法描述：停止测速
     */
    public int stopSpeedTest() {
        if(mNative == 0){
            return -1;
        }
        LogUtil.i(TAG,"stopSpeedTest");
        return JNAApi.sJNAApi.ez_meeting_stopSpeedTest(mNative);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        synchronized (applyLock){
            // Only an OK result for the stored request code with a recorder present creates the
            // projection. The recorder may adjust the configuration, and the returned one replaces
            // shareScreenConfig for the bitrate report and share-stream stats.
            if (mEzScreenRecorder != null && resultCode == Activity.RESULT_OK && requestCode == requestMediaProjection) {
                LogUtil.i(TAG,"startShareScreen");
                mEzScreenRecorder.createMediaProjection(data);
                if(shareScreenConfig != null) {
                    shareScreenConfig = mEzScreenRecorder.setVideoConfiguration(shareScreenConfig);
                }
                // This only announces sharing with flag 1; capture itself starts later, when event
                // 17 arrives with result 1 and the listener is still set.
                JNAApi.sJNAApi.ez_talk_shareScreen(mNative,mShareScreenName,1);
                JNAApi.sJNAApi.ez_meeting_send_transport_bitrate(mNative,ConstVideoMeeting.StreamState.BAV_SUB_STREAM_SHARE_VEDIO.getValue(),shareScreenConfig.bps);

            }else {
                // Any other result, including an unrelated request code, drops the recorder, so
                // initShareScreen must run again before a new request.
                mEzScreenRecorder = null;
            }
        }
    }

    /**
     * 方法描述：设置会议日志回调
     * @param callBack 日志回调对象
     */
    public void setLogCallback(EZLogCallback callBack) {
        mEZLogCallback = callBack;
        // Java-side logs from LogUtil reach the app with level 0, while native logs from
        // mLogCallback use level 1. The field is read at log time, so a later null callback
        // silences both.
        LogUtil.setLogCallback(new LogUtil.LogCallback() {
            @Override
            public void onRcvLog(String log) {
                if (mEZLogCallback != null) {
                    mEZLogCallback.onRcvLog(0, log);
                }
            }
        });

    }
    /**
     * 方法描述：设置会议音视频回调
     * @param callBack 消息回调对象
     */
    public void setMsgCallBack(EZVideoMeetingCallBack callBack){
        mCallBack = callBack;
    }
    /**
     * 方法描述：设置远端画面的缩放类型
     * @param scaleType 缩放类型
     */
    public synchronized void setScaleType(int clientId, ConstVideoMeeting.ScaleType scaleType) {
        // A null scale type throws when getValue is called.
        JNAApi.sJNAApi.ez_meeting_setScaleType(mNative, clientId,scaleType.getValue());
    }

    @Override
    public int onMsg(int type, int msgCode, Pointer lReserved, int dwDelay, long dwStreamID,final int clientId) {
        if (type == 0) {
            LogUtil.i(TAG,"meeting onMsg eventCode = "+msgCode);
            // Code 1 is only logged and never passed to the app.
            if (msgCode == 1) {
                LogUtil.i(TAG,"开始推流");
                return 0;
            } else if(msgCode == 4) {
               final BavClientJoinInfo joinInfo = new BavClientJoinInfo(lReserved);
                joinInfo.read();
                LogUtil.i(TAG,"onMsg----有客户端加入房间" + joinInfo.toString());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCallBack != null){
                            mCallBack.onJoinRoom(joinInfo);
                        }
                    }
                });
                return 0;
            } else if(msgCode == 5){
                LogUtil.i(TAG,"onMsg----有客户端退出房间");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCallBack != null){
                            // The room id is fetched from the native status when the runnable
                            // runs, not taken from the event itself.
                            int roomId = JNAApi.sJNAApi.ez_talk_getStatusParam(mNative).iRoomId;
                            mCallBack.onQuitRoom(roomId,clientId);
                        }
                    }
                });
                return 0;
            }
            else if(msgCode == 17){
                final BavClientScreenShare screenShare = new BavClientScreenShare(lReserved);
                screenShare.read();
                    // The listener is checked on the native thread, so no runnable is posted when
                    // sharing was not set up or was already stopped.
                    if(onScreenStartListener != null){
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Uses applyLock so this cannot interleave with stopShareScreen or
                                // onActivityResult. The listener is checked again because
                                // stopShareScreen may clear it after the post. Capture starts only
                                // when m_sResult is 1 and the share was not stopped.
                                synchronized (applyLock){
                                    if(screenShare.m_sResult ==1 && onScreenStartListener != null){
                                        mEzScreenRecorder.setCanPushData(true);
                                        mEzScreenRecorder.start();
                                    }
                                    if(onScreenStartListener != null){
                                        onScreenStartListener.onScreenShareResult(screenShare.m_sResult);
                                    }
                                }
                            }
                        });
                    }
                return 0;
            }
            else if(msgCode == 31){
                final BavClientAudioAbr audioAbr = new BavClientAudioAbr(lReserved);
                audioAbr.read();
                LogUtil.i(TAG,"onMsg----AudioAbr uBitratePercent = " + audioAbr.uBitratePercent);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                       if(mAudioRecorder != null){
                           // Fewer than 95 percent selects 32000 bps and anything else 64000, for
                           // example 94 gives 32000 and 95 gives 64000.
                           mAudioRecorder.setAudioBps(audioAbr.uBitratePercent<95? 32* 1000:64*1000);
                       }
                    }
                });
                return 0;
            }
            else if (msgCode == 1003) {
                LogUtil.i(TAG,"onMsg----首帧显示");
                final BavClientVideoTalkVideoSize videoInfo = new BavClientVideoTalkVideoSize(lReserved);
                videoInfo.read();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCallBack != null){
                            RemoteViewData remoteViewData = new RemoteViewData();
                            remoteViewData.clientId = clientId;
                            remoteViewData.height = videoInfo.height;
                            remoteViewData.width = videoInfo.width;
                            // The size is stored under the client id as a string, but only when a
                            // callback is set; event 26 needs this entry before it reports remote
                            // video stats.
                            remoteViewDataMap.put(String.valueOf(clientId),remoteViewData);
                            mCallBack.onFirstFrameDisplayed(remoteViewData.width,remoteViewData.height,clientId);
                            LogUtil.i(TAG,"首帧显示:width = " + remoteViewData.width+",height = " + remoteViewData.height);
                        }
                    }
                });
                return 0;
            } else if (msgCode == 1004) {
                // Unlike the other events, this callback runs directly on the native thread
                // without posting to the handler.
                if(mCallBack != null) {
                    mCallBack.onBadNet(dwDelay, clientId);
                    LogUtil.w(TAG,"onMsg----onBadNet "+dwDelay+"ms");
                }
                return 0;
            } else if(msgCode == 9){
                final BavClientJoinInfo updateInfo = new BavClientJoinInfo(lReserved);
                updateInfo.read();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCallBack != null){
                            mCallBack.onClientUpdated(updateInfo);
                        }
                    }
                });
                return 0;
            } else if(msgCode ==19){
                final BavClientNetQuality netQuality = new BavClientNetQuality(lReserved);
                netQuality.read();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCallBack != null){
                            // The raw up and down quality codes are converted with NetQuality.make
                            // before being handed to the app.
                            mCallBack.onClientNetQuality(netQuality.m_uClientId, ConstVideoMeeting.NetQuality.make(netQuality.m_sUpType),ConstVideoMeeting.NetQuality.make(netQuality.m_sDownType));
                        }
                    }
                });
                return 0;
            } else if (msgCode == 25) {
                final BavClientSBavLocalAudioStats bavLocalAudioStats = new BavClientSBavLocalAudioStats(lReserved);
                bavLocalAudioStats.read();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (mCallBack != null) {
                            mCallBack.onLocalAudioStats(bavLocalAudioStats);
                        }
                    }
                });
                return 0;
            } else if (msgCode == 24){
                final BavClientSBavLocalVideoStats bavLocalVideoStats = new BavClientSBavLocalVideoStats(lReserved);
                bavLocalVideoStats.read();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCallBack != null){
                            int width = 0;
                            int height = 0;
                            // Local stats carry no frame size, so it comes from the configuration
                            // matching the stream type. For example a MIN stream reports the small
                            // config's 320x240 unless replaced, and an unmatched type reports 0x0.
                            if(bavLocalVideoStats.streamType == ConstVideoMeeting.StreamState.BAV_SUB_STREAM_BIG_VIDEO.getValue()){
                                width = videoConfiguration.width;
                                height = videoConfiguration.height;
                            }else if(bavLocalVideoStats.streamType == ConstVideoMeeting.StreamState.BAV_SUB_STREAM_MIN_VIDEO.getValue()){
                                width = smallVideoConfiguration.width;
                                height = smallVideoConfiguration.height;
                            }else if(bavLocalVideoStats.streamType == ConstVideoMeeting.StreamState.BAV_SUB_STREAM_SHARE_VEDIO.getValue()){
                                width = shareScreenConfig.width;
                                height = shareScreenConfig.height;
                            }
                            mCallBack.onLocalVideoStats(bavLocalVideoStats,width,height);
                        }
                    }
                });
                return 0;
            } else if (msgCode == 27){
                final BavClientSBavRemoteAudioStats bavRemoteAudioStats = new BavClientSBavRemoteAudioStats(lReserved);
                bavRemoteAudioStats.read();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reports with a received bitrate of 0 are dropped.
                        if(mCallBack != null && bavRemoteAudioStats.receivedBitrate !=0){
                            mCallBack.onRemoteAudioStats(bavRemoteAudioStats);
                        }
                    }
                });
                return 0;
            } else if (msgCode == 26){
                final BavClientSBavRemoteVideoStats bavRemoteVideoStats = new BavClientSBavRemoteVideoStats(lReserved);
                bavRemoteVideoStats.read();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if(mCallBack != null){
                            RemoteViewData remoteViewData = null;
                            // Share-stream stats look up the entry stored under key "0", while
                            // other streams use the reporting client's id. Nothing is reported
                            // until a first frame has filled that key and the frame rate is
                            // non-zero.
                            if(bavRemoteVideoStats.streamType == ConstVideoMeeting.StreamState.BAV_SUB_STREAM_SHARE_VEDIO.getValue()){
                                remoteViewData = remoteViewDataMap.get(String.valueOf(0));
                            }else {
                                remoteViewData = remoteViewDataMap.get(String.valueOf(bavRemoteVideoStats.clientId));
                            }
                            if(remoteViewData != null && bavRemoteVideoStats.receivedFrameRate != 0) {
                                mCallBack.onRemoteVideoStats(bavRemoteVideoStats,remoteViewData.width,remoteViewData.height);
                            }
                        }
                    }
                });
                return 0;
            }else if (msgCode == 23) {
                final BavClientVolumeList clientVolumeList = new BavClientVolumeList(lReserved);
                clientVolumeList.read();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCallBack != null){
                            // The list fields are passed to the app as received, with the count
                            // and total alongside the id and volume arrays.
                            mCallBack.onClientVolumeList(clientVolumeList.m_uClientId,clientVolumeList.m_sVolume,clientVolumeList.m_uClientNum,clientVolumeList.m_uTotal);
                        }
                    }
                });
                return 0;
            } else if (msgCode == 10) {
                final BavClientVolume mClientVolume = new BavClientVolume(lReserved);
                mClientVolume.read();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCallBack != null){
                            mCallBack.onClientVolume(mClientVolume.m_uClientId,mClientVolume.m_sVolume);
                        }
                    }
                });
                return 0;
            } else if (msgCode == 11) {
                final BavClientAudioAvailable mAudioAvailable = new BavClientAudioAvailable(lReserved);
                mAudioAvailable.read();
                // Locale.CHINA only fixes number formatting for the log line; it does not change
                // what the callback receives.
                LogUtil.i(TAG,"onMsg----"+ String.format(Locale.CHINA,"音频状态变更[用户%d][%d]",mAudioAvailable.m_uClientId,mAudioAvailable.m_sAvailable));
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCallBack != null){
                            mCallBack.onClientAudioAvailable(mAudioAvailable);
                        }
                    }
                });
                return 0;
            }else if(msgCode==12){
                final BavClientVideoAvailable mVideoAvailable = new BavClientVideoAvailable(lReserved);
                mVideoAvailable.read();
                LogUtil.i(TAG,"onMsg----"+ String.format(Locale.CHINA,"视频状态变更[用户%d][%d]",mVideoAvailable.m_uClientId,mVideoAvailable.m_sAvailable));
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCallBack != null){
                            mCallBack.onClientVideoAvailable(mVideoAvailable);
                        }
                    }
                });
                return 0;
            }else if(msgCode==13){
                final BavClientShareAvailable mShareAvailable = new BavClientShareAvailable(lReserved);
                mShareAvailable.read();
                LogUtil.i(TAG,"onMsg----"+ String.format(Locale.CHINA,"分享状态变更[用户%d][%d]",mShareAvailable.m_uClientId,mShareAvailable.m_sAvailable));
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCallBack != null){
                            mCallBack.onShareStateChange(mShareAvailable);
                        }
                    }
                });
                return 0;
            }else if (msgCode==20){
                final BavClientStatistics mclientStatistics = new BavClientStatistics(lReserved);
                mclientStatistics.read();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCallBack != null){
                            mCallBack.onNetStatistics(mclientStatistics);
                        }
                    }
                });
                return 0;
            }else if(msgCode == 21){
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCallBack != null){
                            mCallBack.onJoinSucceed();
                        }
                        // MediaProcessor is told about the join even when no app callback is set.
                        MediaProcessor.onEnterRoom();
                    }
                });
                return 0;
            }else if (msgCode == 22){
                final BavClientMoveOut bavClientMoveOut = new BavClientMoveOut(lReserved);
                bavClientMoveOut.read();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCallBack != null){
                            mCallBack.onMoveOut(ConstVideoMeeting.MoveRoomReason.make(bavClientMoveOut.m_sReason));
                        }
                    }
                });
                return 0;
            }
            else if (msgCode == 28){
                LogUtil.i(TAG,"onMsg----通话前测速结果");
                final BavClientSpeedTestResult bavClientSpeedTestResult = new BavClientSpeedTestResult(lReserved);
                bavClientSpeedTestResult.read();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This event goes to the speed-test callback instead of mCallBack.
                        if(mSpeedTestCallBack != null){
                            mSpeedTestCallBack.onSpeedTestResult(bavClientSpeedTestResult);
                        }
                    }
                });
                return 0;
            }else if(msgCode == 29){
                LogUtil.i(TAG,"收到用户自定义数据");
                final BavClientSBavCustomMsg customMsg= new BavClientSBavCustomMsg(lReserved);
                customMsg.read();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCallBack != null){
                            // The message bytes and their size are handed over as read from the
                            // struct.
                            mCallBack.onRecvCustomMsg(customMsg.uClientId,customMsg.szMsg,customMsg.uMsgSize);
                        }
                    }
                });
                return 0;
            }
            else if(msgCode == 2){
                final BavClientSBavCmd cmd = new BavClientSBavCmd(lReserved);
                cmd.read();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i(TAG,"meeting onMsg m_enInfoType = " + cmd.m_enInfoType + " cmd.m_eStreamType = " + cmd.m_eStreamType);
                        // Info type 0 sets the maximum bitrate of the encoder for the named
                        // stream, and type 1 requests a sync frame from it. Streams whose recorder
                        // is not running are skipped.
                        if(cmd.m_enInfoType == 0){
                            if(cmd.m_eStreamType == ConstVideoMeeting.StreamState.BAV_SUB_STREAM_BIG_VIDEO.getValue()){
                                 if(mVideoRecorder != null){
                                     mVideoRecorder.setVideoBps(cmd.m_struEncode.m_iMaxBitRate);
                                 }
                            } else if (cmd.m_eStreamType == ConstVideoMeeting.StreamState.BAV_SUB_STREAM_MIN_VIDEO.getValue()){
                                if(mSmallVideoRecorder != null){
                                    mSmallVideoRecorder.setVideoBps(cmd.m_struEncode.m_iMaxBitRate);
                                }
                            }else if (cmd.m_eStreamType == ConstVideoMeeting.StreamState.BAV_SUB_STREAM_SHARE_VEDIO.getValue()){
                                if (mEzScreenRecorder != null){
                                    mEzScreenRecorder.setScreenBps(cmd.m_struEncode.m_iMaxBitRate);
                                }
                            }
                            LogUtil.i(TAG,"调整编码器参数 m_iMaxBitRate = "+ cmd.m_struEncode.m_iMaxBitRate);
                        }else if (cmd.m_enInfoType == 1){
                            LogUtil.i(TAG,"强制I帧 m_eStreamType =" + cmd.m_eStreamType);
                            if(cmd.m_eStreamType == ConstVideoMeeting.StreamState.BAV_SUB_STREAM_BIG_VIDEO.getValue()){
                                if(mVideoRecorder != null){
                                    mVideoRecorder.requestSyncFrame();
                                }
                            } else if (cmd.m_eStreamType == ConstVideoMeeting.StreamState.BAV_SUB_STREAM_MIN_VIDEO.getValue()){
                                if(mSmallVideoRecorder != null){
                                    mSmallVideoRecorder.requestSyncFrame();
                                }
                            }else if (cmd.m_eStreamType == ConstVideoMeeting.StreamState.BAV_SUB_STREAM_SHARE_VEDIO.getValue()){
                                if (mEzScreenRecorder != null){
                                    mEzScreenRecorder.requestSyncFrame();
                                }
                            }
                        }
                    }
                });
                return 0;
            }
        } else if(type == 1) {
            // Code 50011 is posted to sendEventCodeToApp, which posts again, so the app's onError
            // runs two handler hops after this call.
            if (msgCode == 50011) {
                LogUtil.i(TAG,"onMsg----房间号无效");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        sendEventCodeToApp(type,msgCode);
                    }
                });
                return 0;
            }
        }
        // Events not handled above end up here: type 0 codes with no branch and any other type.
        // Codes listed in filteredBySDK are dropped and the rest reach onNotify or onError.
        if (!filteredBySDK(type, msgCode)) {
            LogUtil.i(TAG,"onMsg----msg type is: " + type +", msg code is " + msgCode);
            EZVideoMeetingImpl.this.sendEventCodeToApp(type,msgCode);
        }
        return 0;
    }
    /**
     * 过滤这些SDK内部使用的消息
     */
    private boolean filteredBySDK(int msgType, int msgCode) {
        // Type 0 drops only codes 7 and 8; every other type uses the second switch. For example
        // type 0 with code 1001 is delivered, while type 1 with code 1001 is dropped.
        if (msgType == 0) {
            switch (msgCode) {
                case 7:
                    // 有推流
                    return true;
                case 8:
                    // 执行断流
                    return true;
                default:
                    return false;
            }
        }
        switch (msgCode) {
            case 1001:
                // 流头达到
                LogUtil.i(TAG,"流头达到");
                return true;
            case 50001:
                // 连接服务器超时
                return true;
            case 50032:
                // 帐号无效
                return true;
            case 60032:
                // 启动推流失败，流通道有流
                return true;
            default:
                return false;
        }
    }
    /**
     * 方法描述：回调消息给应用层
     */
    private void sendEventCodeToApp(final int type, final int eventCode) {
        // The callback is checked before posting and again inside the runnable because
        // setMsgCallBack may clear it in between. Types other than 0 and 1 are dropped.
        if (mCallBack == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallBack == null) {
                    return;
                }
                if (type == 0) {
                    mCallBack.onNotify(eventCode);
                } else if (type == 1) {
                    mCallBack.onError(eventCode);
                }
            }
        });
    }
    /**
     * 方法描述：获取当前屏幕旋转角度
     */
    private int getVideoRotation() {
        // Android's Surface.ROTATION_0..3 values 0 to 3 become degrees, for example 3 gives 270,
        // and any unexpected value falls back to 0.
        int rotation = windowManager.getDefaultDisplay().getRotation();
        LogUtil.i(TAG,"getVideoRotation = "+ rotation);
        switch(rotation){
            case 1:
                return 90;

            case 2:
               return 180;

            case 3:
                return  270;

            case 0:
            default:
                return 0;
        }
    }
    /**
     * Kept in a field so the native side's callback object stays reachable. It is initialized
     * before the constructor body that passes it to ez_meeting_create.
     */
    private JNAApi.LogCallback mLogCallback = new JNAApi.LogCallback() {
        @Override
        public void onLog(Pointer message, int length, long streamId) {
            // Reads a NUL-terminated string from offset 0 of the native buffer.
            String logStr = message.getString(0);
            if (logStr != null) {
                if (mEZLogCallback != null) {
                    mEZLogCallback.onRcvLog(1,logStr);
                }
            }
        }
    };

    public void setOnDisplayListener(EZVideoMeeting.OnDisplayListener onDisplayListener) {
        // The listener is stored before the native callback is registered, so the first onData
        // already finds it.
        this.onDisplayListener = onDisplayListener;
        JNAApi.sJNAApi.ez_meeting_setDisplayCallback(mNative, mDisplayCallback);
    }

    private EZVideoMeeting.OnDisplayListener onDisplayListener;

    /**
     * Held in a field so the object registered with the native side stays reachable; display sizes
     * are forwarded only while a listener is set.
     */
    private DisplayCallback mDisplayCallback = new DisplayCallback() {
        @Override
        public void onData(int w, int h, long id) {
            if (onDisplayListener != null)
                onDisplayListener.onDisplay(w, h);
        }
    };

    /**
     * The local preview's first frame is reported with client id 0, the same callback used for
     * remote first frames.
     */
    private MyRenderer.LocalFirstFrameListener mLocalFirstFrameListener = new MyRenderer.LocalFirstFrameListener() {
        @Override
        public void onLocalFirstFrameDisplayed(int w, int h) {
            if(mCallBack != null){
                mCallBack.onFirstFrameDisplayed(w,h,0);
                LogUtil.i(TAG,"本地首帧显示:width = " + w + ",height = " + h);
            }
        }
    };

    private PCMCallback pcmCallback = new PCMCallback() {
        @Override
        public void onAudioData(Pointer message, int length) {
            // Each call copies length bytes out of the native buffer into a new array before
            // handing it to the recorder as reference audio.
            byte[] audioData = new byte[length];
            message.read(0, audioData, 0, length);
            if(mAudioRecorder != null){
                mAudioRecorder.inputAudioRefData(audioData,length);
            }

        }
    };

    /**
     * Written by event 1003 and read by event 26, both inside runnables on mHandler, so it is only
     * touched from the handler thread.
     */
    private Map<String,RemoteViewData> remoteViewDataMap = new HashMap<>();


    /** Copies the string's bytes into a fixed-size native field, cut to the field's size. */
    private static void copyBytes(String value, byte[] field) {
        byte[] bytes = value.getBytes();
        // Copies at most the field's size, for example a 10-byte value into a 64-byte field fills
        // bytes 0 to 9 and leaves the rest as they were.
        System.arraycopy(bytes, 0, field, 0, Math.min(bytes.length, field.length));
    }
}
