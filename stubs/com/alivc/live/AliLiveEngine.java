// Stand-in for the AliLive SDK (not served by any registry): the live engine without camera, encoder or network.
// It keeps the state that its callers set and read back, and reports its own changes to the callbacks set on it.
package com.alivc.live;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alivc.live.bean.AliLiveLocalVideoStats;
import com.alivc.live.bean.AliLiveRemoteAudioStats;
import com.alivc.live.bean.AliLiveRemoteVideoStats;
import com.alivc.live.bean.AliLiveResult;
import com.alivc.live.bean.AliLiveStats;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class AliLiveEngine {
    public static class AliLivePoint {
        public int x;
        public int y;
    }

    private static final int INVALID_ARGUMENT = 0x1001;
    private static final int INVALID_STATE = 0x1002;

    private final Context context;
    private final AliLiveConfig config;
    private final AliLiveBeautyManager beautyManager = new AliLiveBeautyManager();
    private final Map<String, Object> settings = new HashMap<>();
    private final Set<String> subscribed = new LinkedHashSet<>();
    private AliLiveCallback.StatusCallback statusCallback;
    private AliLiveCallback.RtsCallback rtsCallback;
    private AliLiveCallback.NetworkCallback networkCallback;
    private AliLiveCallback.StatsCallback statsCallback;
    private AliLiveConstants.AliLiveCameraPosition cameraPosition;
    private boolean previewing;
    private String publishUrl;
    private long pushStartedAt;
    private String bgmPath;
    private int bgmDuration;
    private int bgmPosition;

    private AliLiveEngine(Context context, AliLiveConfig config) {
        this.context = context;
        this.config = config;
        this.cameraPosition = config.cameraPosition;
    }

    public static AliLiveEngine create(Context context, AliLiveConfig config) {
        return new AliLiveEngine(context, config);
    }

    /**
     * Returns a fixed string in this stub, not the version of an installed SDK build.
     */
    public static String getSdkVersion() {
        return "AliLive SDK stand-in 1.0";
    }

    public AliLiveBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void setStatusCallback(AliLiveCallback.StatusCallback callback) {
        statusCallback = callback;
    }

    public void setRtsCallback(AliLiveCallback.RtsCallback callback) {
        rtsCallback = callback;
    }

    public void setNetworkCallback(AliLiveCallback.NetworkCallback callback) {
        networkCallback = callback;
    }

    public void setStatsCallback(AliLiveCallback.StatsCallback callback) {
        statsCallback = callback;
    }

    public void destroy() {
        statusCallback = null;
        rtsCallback = null;
        networkCallback = null;
        statsCallback = null;
        previewing = false;
        publishUrl = null;
        bgmPath = null;
        subscribed.clear();
    }

    public int setLogDirPath(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs() ? keep("logDirPath", path) : INVALID_ARGUMENT;
    }

    public int setLogLevel(AliLiveConstants.AliLiveLogLevel level) {
        return keep("logLevel", level);
    }

    /**
     * The remote flag is ignored here, and the returned view never draws anything, unlike the SDK,
     * whose render views show the camera preview or a remote stream.
     */
    public AliLiveRenderView createRenderView(boolean remote) {
        return new AliLiveRenderView(context);
    }

    /**
     * Only sets a flag and fires the preview callbacks at once; the view argument is ignored and
     * no camera is opened, whereas the SDK shows the camera in the given view.
     */
    public AliLiveError startPreview(AliLiveRenderView view) {
        previewing = true;
        if (statusCallback != null) {
            statusCallback.onPreviewStarted(this);
            if (!config.audioOnly) {
                statusCallback.onFirstVideoFramePreviewed(this);
            }
        }
        return none();
    }

    public AliLiveError stopPreview() {
        previewing = false;
        if (statusCallback != null) {
            statusCallback.onPreviewStopped(this);
        }
        return none();
    }

    public AliLiveError startPush(String url) {
        if (!isStreamUrl(url)) {
            return error(INVALID_ARGUMENT, "invalid push url: " + url);
        }
        publishUrl = url;
        pushStartedAt = System.currentTimeMillis();
        if (statusCallback != null) {
            statusCallback.onLivePushStarted(this);
        }
        if (networkCallback != null) {
            networkCallback.onNetworkStatusChange(networkStatus());
        }
        return none();
    }

    public AliLiveError stopPush() {
        if (publishUrl == null) {
            return error(INVALID_STATE, "not publishing");
        }
        long durationMs = System.currentTimeMillis() - pushStartedAt;
        publishUrl = null;
        if (statsCallback != null) {
            // These stats are derived from the configured target bitrate and the elapsed time, not
            // measured as the SDK's are: e.g. 1500 kbit/s over 10000 ms gives sentBytes 1500 *
            // 10000 / 8 = 1875000 and callDuration 10.
            int kbitrate = config.audioOnly ? 0 : config.rtmpConfig.videoTargetBitrate;
            AliLiveStats stats = new AliLiveStats();
            stats.sentKbitrate = kbitrate;
            stats.videoSentKbitrate = kbitrate;
            stats.sentBytes = kbitrate * durationMs / 8;
            stats.callDuration = (int) (durationMs / 1000);
            statsCallback.onLiveTotalStats(stats);

            AliLiveLocalVideoStats videoStats = new AliLiveLocalVideoStats();
            videoStats.track = config.audioOnly ? AliLiveConstants.AliLiveVideoTrack.AliLiveVideoTrackNo
                    : AliLiveConstants.AliLiveVideoTrack.AliLiveVideoTrackCamera;
            videoStats.sentBitrate = kbitrate;
            videoStats.sentFps = config.audioOnly ? 0 : config.videoFPS;
            videoStats.encodeFps = videoStats.sentFps;
            statsCallback.onLiveLocalVideoStats(videoStats);
        }
        if (statusCallback != null) {
            statusCallback.onLivePushStopped(this);
        }
        return none();
    }

    public void pausePush() {
        settings.put("paused", true);
    }

    public void resumePush() {
        settings.put("paused", false);
    }

    public boolean isPublishing() {
        return publishUrl != null;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public AliLiveError subscribeStream(String url) {
        if (!isStreamUrl(url)) {
            return error(INVALID_ARGUMENT, "invalid stream url: " + url);
        }
        subscribed.add(url);
        if (rtsCallback != null) {
            rtsCallback.onSubscribeResult(success(), url);
            rtsCallback.onFirstPacketReceivedWithUid(url);
        }
        return none();
    }

    public AliLiveError unSubscribeStream(String url) {
        if (!subscribed.remove(url)) {
            return error(INVALID_STATE, "not subscribed: " + url);
        }
        if (statsCallback != null) {
            AliLiveRemoteVideoStats videoStats = new AliLiveRemoteVideoStats();
            videoStats.userId = url;
            videoStats.track = AliLiveConstants.AliLiveVideoTrack.AliLiveVideoTrackCamera;
            statsCallback.onLiveRemoteVideoStats(videoStats);

            AliLiveRemoteAudioStats audioStats = new AliLiveRemoteAudioStats();
            audioStats.userId = url;
            audioStats.track = AliLiveConstants.AliLiveAudioTrack.AliLiveAudioTrackMic;
            statsCallback.onLiveRemoteAudioStats(audioStats);
        }
        if (rtsCallback != null) {
            rtsCallback.onUnSubscribeResult(success(), url);
        }
        return none();
    }

    public int renderRemoteStreamWithView(AliLiveRenderView view, String url, AliLiveConstants.AliLiveRenderMode renderMode,
                                          AliLiveConstants.AliLiveRenderMirrorMode mirrorMode) {
        if (renderMode == null || mirrorMode == null || !subscribed.contains(url)) {
            return INVALID_ARGUMENT;
        }
        if (rtsCallback != null) {
            rtsCallback.onFirstRemoteVideoFrameDrawn(url, AliLiveConstants.AliLiveVideoTrack.AliLiveVideoTrackCamera);
        }
        return 0;
    }

    public int renderRemoteStreamWithView(AliLiveRenderView view, String url) {
        return renderRemoteStreamWithView(view, url, AliLiveConstants.AliLiveRenderMode.AliLiveRenderModeAuto,
                AliLiveConstants.AliLiveRenderMirrorMode.AliLiveRenderMirrorModeOnlyFront);
    }

    public boolean isCameraOn() {
        return previewing && !config.audioOnly;
    }

    public AliLiveError switchCamera() {
        if (config.audioOnly) {
            return error(INVALID_STATE, "no camera when audio only");
        }
        cameraPosition = cameraPosition == AliLiveConstants.AliLiveCameraPosition.AliLiveCameraPositionBack
                ? AliLiveConstants.AliLiveCameraPosition.AliLiveCameraPositionFront
                : AliLiveConstants.AliLiveCameraPosition.AliLiveCameraPositionBack;
        return none();
    }

    public AliLiveConstants.AliLiveCameraPosition getCurrentCameraPosition() {
        return cameraPosition;
    }

    public int setDeviceOrientationMode(AliLiveConstants.AliLiveOrientationMode mode) {
        return keep("orientationMode", mode);
    }

    /**
     * Only records zoom and flash in the settings map; no camera is changed, unlike the SDK.
     */
    public int setCameraZoom(float zoom, boolean flash) {
        keep("flash", flash);
        return keep("zoom", zoom);
    }

    public boolean isCameraFocusPointSupported() {
        return isCameraOn();
    }

    public int setCameraFocusPoint(AliLivePoint point) {
        return isCameraFocusPointSupported() ? keep("focusPoint", point) : INVALID_STATE;
    }

    public boolean isCameraExposurePointSupported() {
        return isCameraOn();
    }

    public int setCameraExposurePoint(AliLivePoint point) {
        return isCameraExposurePointSupported() ? keep("exposurePoint", point) : INVALID_STATE;
    }

    public boolean isAudioOnly() {
        return config.audioOnly;
    }

    public int setMute(boolean mute) {
        return keep("mute", mute);
    }

    public int enableSpeakerphone(boolean enable) {
        return keep("speakerphone", enable);
    }

    public boolean isEnableSpeakerphone() {
        return Boolean.TRUE.equals(settings.get("speakerphone"));
    }

    public int setPlayoutVolume(int volume) {
        return keep("playoutVolume", volume);
    }

    public int setRecordingVolume(int volume) {
        return keep("recordingVolume", volume);
    }

    public int enableEarBack(boolean enable) {
        return keep("earBack", enable);
    }

    public int setEarBackVolume(int volume) {
        return keep("earBackVolume", volume);
    }

    /**
     * Plays nothing and ignores publish and loop, unlike the SDK, which plays the file. It only
     * reads the length of a WAV file and fails with OpenFailed on any file that is not one.
     */
    public int playBGM(String path, boolean publish, boolean loop) {
        try {
            bgmDuration = wavDurationMs(path);
        } catch (IOException e) {
            bgmState(AliLiveConstants.AliLiveAudioPlayingStateCode.AliLiveAudioPlayingFailed,
                    AliLiveConstants.AliLiveAudioPlayingErrorCode.AliLiveAudioPlayingOpenFailed);
            return INVALID_ARGUMENT;
        }
        bgmPath = path;
        bgmPosition = 0;
        bgmState(AliLiveConstants.AliLiveAudioPlayingStateCode.AliLiveAudioPlayingStarted,
                AliLiveConstants.AliLiveAudioPlayingErrorCode.AliLiveAudioPlayingNoError);
        return 0;
    }

    public int stopBGM() {
        int status = changeBGM(AliLiveConstants.AliLiveAudioPlayingStateCode.AliLiveAudioPlayingStopped);
        bgmPath = null;
        return status;
    }

    public int pauseBGM() {
        return changeBGM(AliLiveConstants.AliLiveAudioPlayingStateCode.AliLiveAudioPlayingPaused);
    }

    public int resumeBGM() {
        return changeBGM(AliLiveConstants.AliLiveAudioPlayingStateCode.AliLiveAudioPlayingResumed);
    }

    public int setBGMVolume(int volume) {
        return keep("bgmVolume", volume);
    }

    public int getBGMDuration() {
        return bgmDuration;
    }

    /**
     * Never advances by itself here, since nothing plays. It changes only through playBGM, which
     * resets it to 0, and through setBGMPosition.
     */
    public int getBGMCurrentPosition() {
        return bgmPosition;
    }

    public int setBGMPosition(int position) {
        bgmPosition = position;
        return 0;
    }

    public int setPicthValue(float value) {
        return keep("pitch", value);
    }

    public int setReverbMode(AliLiveConstants.AliLiveReverbMode mode) {
        return keep("reverbMode", mode);
    }

    public int setVoiceChangerMode(AliLiveConstants.AliLiveVoiceChangerMode mode) {
        return keep("voiceChangerMode", mode);
    }

    private int keep(String name, Object value) {
        if (value == null) {
            return INVALID_ARGUMENT;
        }
        settings.put(name, value);
        return 0;
    }

    private static AliLiveError none() {
        return new AliLiveError(AliLiveError.AliLiveSdkErrorCodeNone, "");
    }

    private static AliLiveResult success() {
        return new AliLiveResult(AliLiveConstants.AliLiveResultStatusType.AliLiveResultStatusTypeSuccess, none());
    }

    private AliLiveError error(int code, String description) {
        AliLiveError error = new AliLiveError(code, description);
        if (statusCallback != null) {
            statusCallback.onLiveSdkError(this, error);
        }
        return error;
    }

    private static boolean isStreamUrl(String url) {
        return url != null && (url.startsWith("rtmp://") || url.startsWith("artc://"));
    }

    private AliLiveConstants.AliLiveNetworkStatus networkStatus() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return AliLiveConstants.AliLiveNetworkStatus.AliLiveNetworkStatusNoNetwork;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? AliLiveConstants.AliLiveNetworkStatus.AliLiveNetworkStatusWiFi
                : AliLiveConstants.AliLiveNetworkStatus.AliLiveNetworkStatusWWAN;
    }

    private int changeBGM(AliLiveConstants.AliLiveAudioPlayingStateCode state) {
        if (bgmPath == null) {
            return INVALID_STATE;
        }
        bgmState(state, AliLiveConstants.AliLiveAudioPlayingErrorCode.AliLiveAudioPlayingNoError);
        return 0;
    }

    private void bgmState(AliLiveConstants.AliLiveAudioPlayingStateCode state, AliLiveConstants.AliLiveAudioPlayingErrorCode error) {
        if (statusCallback != null) {
            statusCallback.onBGMStateChanged(this, state, error);
        }
    }

    /** The length in ms of a PCM WAV file: the data chunk's size over the fmt chunk's byte rate. */
    private static int wavDurationMs(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            if (file.readInt() != 0x52494646 || file.skipBytes(4) != 4 || file.readInt() != 0x57415645) {
                throw new IOException("not a WAV file: " + path);
            }
            long byteRate = 0;
            while (true) {
                int id = file.readInt();
                long size = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
                long next = file.getFilePointer() + size + (size & 1);
                if (id == 0x666D7420) {
                    file.skipBytes(8);
                    byteRate = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
                } else if (id == 0x64617461) {
                    if (byteRate == 0) {
                        throw new IOException("no fmt chunk before data: " + path);
                    }
                    return (int) (size * 1000 / byteRate);
                }
                file.seek(next);
            }
        }
    }
}
