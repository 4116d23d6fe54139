/*
 * Bridges a Weex script component to the AliLive engine for camera preview, RTMP pushing, remote
 * stream playback, background music, voice effects and beauty filters. Each JSMethod reads its
 * arguments from a fastjson JSONObject and turns integer codes into SDK values through the shared
 * MZLivePusherDataModel. It then calls the engine or the beauty manager and answers once through a
 * JSCallback, with {status:true,...} on success or {code,msg} on failure. init must run first,
 * because it creates the engine and beauty manager that nearly every other method uses, and
 * calling it again rebuilds both. The four listener setters keep their callbacks alive and forward
 * SDK events as objects tagged with eventType until the matching remove call clears them, while
 * the methods that add render views to the inflated container are flagged to run on the UI thread.
 */
package com.dorbefen.aliyunlivepusher;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSONObject;
import com.alivc.live.AliLiveBeautyManager;
import com.alivc.live.AliLiveCallback;
import com.alivc.live.AliLiveConfig;
import com.alivc.live.AliLiveConstants;
import com.alivc.live.AliLiveEngine;
import com.alivc.live.AliLiveError;
import com.alivc.live.AliLiveRTMPConfig;
import com.alivc.live.AliLiveRenderView;
import com.alivc.live.bean.AliLiveLocalVideoStats;
import com.alivc.live.bean.AliLiveRemoteAudioStats;
import com.alivc.live.bean.AliLiveRemoteVideoStats;
import com.alivc.live.bean.AliLiveResult;
import com.alivc.live.bean.AliLiveStats;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Weex component whose host view is a layout holding a RelativeLayout, into which the local
 * preview view and remote render views are placed by margins; the script reaches it only through
 * the JSMethod-annotated methods.
 */
public class MZLivePusher extends WXComponent {
    /**
     * Directory passed to init as docPath; init creates it when absent, and no other method in
     * this class reads it afterwards.
     */
    private String docPath;
    /**
     * Root view inflated from R.layout.main and handed back to Weex as this component's host view.
     */
    private View mMainViewLayout;
    /**
     * Child of the main layout with id container; every render view, local or remote, is added
     * here and positioned by top and left margins.
     */
    private RelativeLayout mContainer;
    //本地摄像头视频渲染View
    private AliLiveRenderView mLocalView;
    /**
     * Live engine built by init from the collected config; it is null until init runs and is
     * replaced on every later init, so methods that dereference it need init to have run first.
     */
    private AliLiveEngine engine;
    /**
     * Shared instance returned by MZLivePusherDataModel.getInstance(); it converts script integer
     * codes into SDK values and SDK results, enums and stats back into integers or JSONObjects.
     */
    private MZLivePusherDataModel dataModel;
    /**
     * Beauty manager taken from the current engine in init; it is destroyed together with the
     * engine, and the three beauty methods go through it instead of the engine.
     */
    private AliLiveBeautyManager beautyManager;

    // listener
    private JSCallback statusListenCallback;
    /**
     * Together with statusListenCallback, these hold the script callbacks for RTS, network and
     * stats events; each is set by its setter, invoked repeatedly with invokeAndKeepAlive, and set
     * back to null by its remove method.
     */
    private JSCallback rtsListenCallback;
    private JSCallback networkListenCallback;
    private JSCallback dataStatsListenCallback;


    /**
     * Weex supplies the instance, parent container and component data; no engine work happens
     * here, so the engine exists only once the script calls init.
     */
    public MZLivePusher(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    /**
     * Called by Weex to build the native view: inflates the main layout without a parent, keeps
     * its container for later addView calls and returns the root for Weex to attach.
     */
    @Override
    protected View initComponentHostView(Context context) {

        mMainViewLayout = View.inflate(getContext(), R.layout.main, null);
        mContainer = (RelativeLayout)mMainViewLayout.findViewById(R.id.container);
        return mMainViewLayout;
    }

    /**
     * Builds an engine configuration from options and creates the engine from it. docPath is the
     * only required key; every other key is optional and, when absent, leaves the config's own
     * default in place. Replies {status:true} on success, or {code:911,msg} through callbackFail
     * when docPath is missing.
     */
    @JSMethod(uiThread = true)
    public void init(JSONObject options, JSCallback callback) {
        // Asks for any camera, microphone and storage permission not yet granted; the Boolean
        // result is ignored and the system dialog answers asynchronously, so the engine is built
        // below whether or not the user has granted them yet.
        this.checkPermission();
        // Fetched on every init; the anonymous listener classes and all converter calls read it
        // through this field.
        this.dataModel = MZLivePusherDataModel.getInstance();

        // Checked before any engine work, so a missing docPath leaves an engine from an earlier
        // init running and unchanged.
        if (!options.containsKey("docPath")) {
            this.callbackFail(callback, "docPath参数为必填项, 必须为plus.io.convertLocalFileSystemURL('_doc')的系统路径");
            return;
        }

        this.docPath = options.getString("docPath");
        File storageDir = new File(this.docPath);
        //创建目录
        if (!storageDir.exists()){
            // mkdirs also creates any missing parent directories; its boolean result is ignored,
            // so a directory that cannot be created does not stop init.
            storageDir.mkdirs();
        }

        // The RTMP sub-config is created first and passed into the AliLiveConfig constructor, so
        // the bitrate, audio and reconnect fields set on rtmpConfig below belong to the object
        // config holds.
        AliLiveRTMPConfig rtmpConfig = new AliLiveRTMPConfig();
        AliLiveConfig config = new AliLiveConfig(rtmpConfig);

        // containsKey decides whether the default stays, not the value: fastjson's getIntValue
        // reads a present but null value as 0, and that 0 is still mapped and stored.
        if (options.containsKey("cameraPosition")) {
            int pos = options.getIntValue("cameraPosition");
            // The script sends a plain integer and dataModel.hyCameraPosition turns it into the
            // value the config field expects; video profile, GOP, audio channel, sample rate,
            // encoder profile and push mirror below follow the same pattern with their own
            // mappings.
            config.cameraPosition = this.dataModel.hyCameraPosition(pos);
        }

        if (options.containsKey("enablePureAudioPush")) {
            config.audioOnly = options.getBooleanValue("enablePureAudioPush");
        }

        if (options.containsKey("autoFocus")) {
            config.autoFocus = options.getBooleanValue("autoFocus");
        }

        if (options.containsKey("videoProfile")) {
            int videoProfile = options.getIntValue("videoProfile");
            config.videoPushProfile = this.dataModel.hyVideoProfile(videoProfile);
        }

        if (options.containsKey("videoFPS")) {
            // Frame rate is copied as the raw integer, with no mapping through dataModel.
            config.videoFPS = options.getIntValue("videoFPS");
        }

        if (options.containsKey("enableHighDefPreview")) {
            config.enableHighDefPreview = options.getBooleanValue("enableHighDefPreview");
        }

        if (options.containsKey("enableVideoHWAcceleration")) {
            config.enableVideoEncoderHWAcceleration = options.getBooleanValue("enableVideoHWAcceleration");
        }

        if (options.containsKey("enableVideoDecoderHWAcceleration")) {
            config.enableVideoDecoderHWAcceleration = options.getBooleanValue("enableVideoDecoderHWAcceleration");
        }

        if (options.containsKey("videoGopSize")) {
            int gop = options.getIntValue("videoGopSize");
            config.videoGopSize = this.dataModel.hyVideoEncodeGOP(gop);
        }

        // pauseImage is a local file path; BitmapFactory.decodeFile returns null when the file is
        // missing or cannot be decoded, and that null is stored as it is.
        if (options.containsKey("pauseImage")) {
            String imagePath = options.getString("pauseImage");
            config.pauseImage = BitmapFactory.decodeFile(imagePath);
        }

        // The three bitrate values are copied unconverted and independently, so any one of them
        // may be given without the others.
        if (options.containsKey("videoInitBitrate")) {
            rtmpConfig.videoInitBitrate = options.getIntValue("videoInitBitrate");
        }

        if (options.containsKey("videoTargetBitrate")) {
            rtmpConfig.videoTargetBitrate = options.getIntValue("videoTargetBitrate");
        }

        if (options.containsKey("videoMinBitrate")) {
            rtmpConfig.videoMinBitrate = options.getIntValue("videoMinBitrate");
        }

        if (options.containsKey("audioChannel")) {
            int audioChannel = options.getIntValue("audioChannel");
            rtmpConfig.audioChannel = this.dataModel.hyAudioChannel(audioChannel);
        }

        if (options.containsKey("audioSampleRate")) {
            int audioSampleRate = options.getIntValue("audioSampleRate");
            rtmpConfig.audioSampleRate = this.dataModel.hyAudioSampleRate(audioSampleRate);
        }

        if (options.containsKey("audioEncoderProfile")) {
            int audioEncoderProfile = options.getIntValue("audioEncoderProfile");
            rtmpConfig.audioEncoderProfile = this.dataModel.hyAudioEncoderProfile(audioEncoderProfile);
        }

        // Reconnect count and interval are passed through as plain integers, in whatever units the
        // RTMP config defines.
        if (options.containsKey("autoReconnectRetryCount")) {
            rtmpConfig.autoReconnectRetryCount = options.getIntValue("autoReconnectRetryCount");
        }

        if (options.containsKey("autoReconnectRetryInterval")) {
            rtmpConfig.autoReconnectRetryInterval = options.getIntValue("autoReconnectRetryInterval");
        }

        // accountId and extra are copied as strings; fastjson's getString returns the text form of
        // a non-string JSON value.
        if (options.containsKey("accountId")) {
            config.accountId = options.getString("accountId");
        }

        if (options.containsKey("pushMirror")) {
            int pushMirror = options.getIntValue("pushMirror");
            // Uses the same hyRenderMirrorMode mapping that renderRemoteStreamWithViewAndMode
            // applies to its mirrorMode key.
            config.pushMirror = this.dataModel.hyRenderMirrorMode(pushMirror);
        }

        if (options.containsKey("flash")) {
            config.flash = options.getBooleanValue("flash");
        }

        if (options.containsKey("zoom")) {
            // zoom is read as an integer here, so getIntValue truncates a fractional value such as
            // 1.5 to 1, while setCameraZoomAndFlash later reads zoom as a float.
            config.zoom = options.getIntValue("zoom");
        }

        if (options.containsKey("extra")) {
            config.extra = options.getString("extra");
        }

        // Assigns the same rtmpConfig instance the constructor received, leaving config pointing
        // at the object filled above.
        config.rtmpConfig = rtmpConfig;

        //创建直播引擎
        // The engine of an earlier init is released first, so it keeps no camera or audio.
        if (this.engine != null) {
            this.engine.destroy();
            // The beauty manager belongs to the old engine and is released with it; the new one is
            // fetched from the new engine after create.
            this.beautyManager.destroy();
        }
        // Settings from options reach the engine only through this call; a later init with
        // different options builds a fresh engine instead of changing this one.
        this.engine = AliLiveEngine.create(this.getContext(), config);

        // Taken only after create, so it always belongs to the engine now held in the field.
        this.beautyManager = this.engine.getBeautyManager();
        // Replies once with {status:true}; the new engine has none of the status, RTS, network or
        // stats callbacks set by this class, so listeners must be registered again after a re-init
        // even though the script callback fields still hold values.
        this.callbackSucc(callback);
    }

    /**
     * Registers one status callback on the engine and keeps the script callback alive, so each SDK
     * event becomes one message shaped {eventType,...}. Calling it again replaces both the stored
     * script callback and the engine callback. Right after registering it sends {status:true}
     * through the same callback, so the first message the script sees is this acknowledgement, not
     * an event.
     */
    @JSMethod(uiThread = false)
    public void setStatusListener(JSONObject options, JSCallback callback){
        // Stored before setStatusCallback so an event fired during or right after registration
        // already finds the callback.
        this.statusListenCallback = callback;
        this.engine.setStatusCallback(new AliLiveCallback.StatusCallback() {
            @Override
            public void onLiveSdkError(AliLiveEngine engine, AliLiveError error){
                // removeStatusListener clears this field before unregistering from the engine; an
                // event that arrives in between sees null and is dropped here instead of reaching
                // the script.
                if (MZLivePusher.this.statusListenCallback == null) {
                    return;
                }
                JSONObject params = new JSONObject();
                params.put("eventType", "onLiveSdkError");
                // Error events carry the SDK's errorCode and errorDescription under code and msg,
                // the same keys used by callbackFail replies.
                params.put("code", error.errorCode);
                params.put("msg", error.errorDescription);
                MZLivePusher.this.statusListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onLiveSdkWarning(AliLiveEngine engine, int warning){
                if (MZLivePusher.this.statusListenCallback == null) {
                    return;
                }
                JSONObject params = new JSONObject();
                params.put("eventType", "onLiveSdkWarning");
                // Warnings carry only the raw integer the SDK reports, under warn.
                params.put("warn", warning);
                MZLivePusher.this.statusListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onPreviewStarted(AliLiveEngine engine){
                if (MZLivePusher.this.statusListenCallback == null) {
                    return;
                }
                JSONObject params = new JSONObject();
                params.put("eventType", "onPreviewStarted");
                MZLivePusher.this.statusListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onPreviewStopped(AliLiveEngine engine){
                if (MZLivePusher.this.statusListenCallback == null) {
                    return;
                }
                JSONObject params = new JSONObject();
                params.put("eventType", "onPreviewStopped");
                MZLivePusher.this.statusListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onFirstVideoFramePreviewed(AliLiveEngine engine){
                if (MZLivePusher.this.statusListenCallback == null) {
                    return;
                }
                JSONObject params = new JSONObject();
                params.put("eventType", "onFirstVideoFramePreviewed");
                MZLivePusher.this.statusListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onLivePushStarted(AliLiveEngine engine){
                if (MZLivePusher.this.statusListenCallback == null) {
                    return;
                }
                JSONObject params = new JSONObject();
                params.put("eventType", "onLivePushStarted");
                MZLivePusher.this.statusListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onLivePushStopped(AliLiveEngine engine){
                if (MZLivePusher.this.statusListenCallback == null) {
                    return;
                }
                JSONObject params = new JSONObject();
                // The eventType sent when pushing stops is the literal string onLivePushStoped;
                // script handlers match on this exact text.
                params.put("eventType", "onLivePushStoped");
                MZLivePusher.this.statusListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onAudioFocusChanged(int focusChange){
                if (MZLivePusher.this.statusListenCallback == null) {
                    return;
                }
                JSONObject params = new JSONObject();
                params.put("eventType", "onAudioFocusChanged");
                // focusChange is forwarded as the raw integer the SDK passes, without mapping.
                params.put("focusChange", focusChange);
                MZLivePusher.this.statusListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onBGMStateChanged(AliLiveEngine engine, AliLiveConstants.AliLiveAudioPlayingStateCode playingStateCode, AliLiveConstants.AliLiveAudioPlayingErrorCode playingErrorCode){
                if (MZLivePusher.this.statusListenCallback == null) {
                    return;
                }
                // The playing state enum becomes a script integer through dataModel; errorCode is
                // added only when it differs from AliLiveAudioPlayingNoError, so a message without
                // errorCode means playback reported no error.
                int playState = MZLivePusher.this.dataModel.jsAudioPlayingStateCode(playingStateCode);
                JSONObject params = new JSONObject();
                params.put("eventType", "onBGMStateChanged");
                params.put("playState", playState);
                if (AliLiveConstants.AliLiveAudioPlayingErrorCode.AliLiveAudioPlayingNoError != playingErrorCode) {
                    params.put("errorCode", playingErrorCode);
                }
                MZLivePusher.this.statusListenCallback.invokeAndKeepAlive(params);
            }
        });

        // 回传一次
        JSONObject params = new JSONObject();
        // Sent with invokeAndKeepAlive rather than invoke, so the callback stays usable for the
        // events that follow the acknowledgement.
        params.put("status", true);
        this.statusListenCallback.invokeAndKeepAlive(params);
    }

    /**
     * Clears the stored listener and unregisters the engine's status callback, then replies once
     * through the callback argument of this call, not through the listener callback.
     */
    @JSMethod(uiThread = false)
    public void removeStatusListener(JSONObject options, JSCallback callback) {
        if (this.statusListenCallback != null) {
            this.statusListenCallback = null;
        }
        // Done after the field is cleared; between the two steps the null guard in each handler
        // already stops delivery.
        this.engine.setStatusCallback(null);
        this.callbackSucc(callback);
    }

    /**
     * Same pattern as setStatusListener, for subscribe, unsubscribe and first-packet or
     * first-frame events of remote streams; it acknowledges with {status:true} and needs init
     * first.
     */
    @JSMethod(uiThread = false)
    public void setRtsLitener(JSONObject options, JSCallback callback){
        this.rtsListenCallback = callback;
        this.engine.setRtsCallback(new AliLiveCallback.RtsCallback() {
            @Override
            public void onSubscribeResult(AliLiveResult result, String url){
                if (MZLivePusher.this.rtsListenCallback == null) {
                    return;
                }
                // The SDK result is converted by dataModel.jsResult and sent under result together
                // with the stream url, so the script can tell which subscription the outcome
                // belongs to.
                JSONObject res = MZLivePusher.this.dataModel.jsResult(result);
                JSONObject params = new JSONObject();
                params.put("eventType", "onSubscribe");
                params.put("result", res);
                params.put("url", url);
                MZLivePusher.this.rtsListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onUnSubscribeResult(AliLiveResult result, String url){
                if (MZLivePusher.this.rtsListenCallback == null) {
                    return;
                }
                JSONObject res = MZLivePusher.this.dataModel.jsResult(result);
                JSONObject params = new JSONObject();
                params.put("eventType", "onUnSubscribe");
                params.put("result", res);
                params.put("url", url);
                MZLivePusher.this.rtsListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onFirstPacketReceivedWithUid(String url){
                if (MZLivePusher.this.rtsListenCallback == null) {
                    return;
                }
                JSONObject params = new JSONObject();
                // Only the url is sent, under an eventType without the WithUid suffix of the SDK
                // method name.
                params.put("eventType", "onFirstPacketReceived");
                params.put("url", url);
                MZLivePusher.this.rtsListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onFirstRemoteVideoFrameDrawn(String url, AliLiveConstants.AliLiveVideoTrack track){
                if (MZLivePusher.this.rtsListenCallback == null) {
                    return;
                }
                JSONObject params = new JSONObject();
                params.put("eventType", "onFirstRemoteVideoFrameDrawn");
                // The track argument is not placed in the message; the script learns only the url
                // whose first remote frame was drawn.
                params.put("url", url);
                MZLivePusher.this.rtsListenCallback.invokeAndKeepAlive(params);
            }
        });

        // 回传一次
        JSONObject params = new JSONObject();
        params.put("status", true);
        this.rtsListenCallback.invokeAndKeepAlive(params);
    }

    /**
     * Mirrors removeStatusListener for the RTS callback: field cleared, engine callback set to
     * null, then a one-shot {status:true} reply.
     */
    @JSMethod(uiThread = false)
    public void removeRtsListener(JSONObject options, JSCallback callback) {
        if (this.rtsListenCallback != null) {
            this.rtsListenCallback = null;
        }
        this.engine.setRtsCallback(null);
        this.callbackSucc(callback);
    }

    /**
     * Forwards connection events from the engine to the script with the same keep-alive pattern
     * and initial {status:true} acknowledgement as the other listener setters.
     */
    @JSMethod(uiThread = false)
    public void setNetworkListener(JSONObject options, JSCallback callback){
        this.networkListenCallback = callback;
        this.engine.setNetworkCallback(new AliLiveCallback.NetworkCallback() {
            @Override
            public void onNetworkStatusChange(AliLiveConstants.AliLiveNetworkStatus networkStatus){
                if (MZLivePusher.this.networkListenCallback == null) {
                    return;
                }
                // The SDK network status enum is mapped to a script integer by
                // dataModel.jsNetworkStatus and sent under netStatus.
                int netStatus = MZLivePusher.this.dataModel.jsNetworkStatus(networkStatus);
                JSONObject params = new JSONObject();
                params.put("eventType", "onNetworkStatusChange");
                params.put("netStatus", netStatus);
                MZLivePusher.this.networkListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onNetworkPoor(){
                if (MZLivePusher.this.networkListenCallback == null) {
                    return;
                }
                JSONObject params = new JSONObject();
                params.put("eventType", "onNetworkPoor");
                MZLivePusher.this.networkListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onConnectRecovery(){
                if (MZLivePusher.this.networkListenCallback == null) {
                    return;
                }
                JSONObject params = new JSONObject();
                params.put("eventType", "onConnectRecovery");
                MZLivePusher.this.networkListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onReconnectStart(){
                if (MZLivePusher.this.networkListenCallback == null) {
                    return;
                }
                JSONObject params = new JSONObject();
                params.put("eventType", "onReconnectStart");
                MZLivePusher.this.networkListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onConnectionLost(){
                if (MZLivePusher.this.networkListenCallback == null) {
                    return;
                }
                JSONObject params = new JSONObject();
                params.put("eventType", "onConnectionLost");
                MZLivePusher.this.networkListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onReconnectStatus(boolean isReconnect){
                if (MZLivePusher.this.networkListenCallback == null) {
                    return;
                }
                JSONObject params = new JSONObject();
                params.put("eventType", "onReconnectStatus");
                // The SDK's isReconnect flag is sent under the key success.
                params.put("success", isReconnect);
                MZLivePusher.this.networkListenCallback.invokeAndKeepAlive(params);
            }
        });

        // 回传一次
        JSONObject params = new JSONObject();
        params.put("status", true);
        this.networkListenCallback.invokeAndKeepAlive(params);
    }

    /**
     * Mirrors the other remove methods for the network callback.
     */
    @JSMethod(uiThread = false)
    public void removeNetworkListener(JSONObject options, JSCallback callback) {
        if (this.networkListenCallback != null) {
            this.networkListenCallback = null;
        }
        this.engine.setNetworkCallback(null);
        this.callbackSucc(callback);
    }

    /**
     * Forwards statistics events; each stats object is converted by its matching dataModel method
     * and placed under a key naming its kind: stats, localVideoStats, remoteVideoStats or
     * remoteAudioStats.
     */
    @JSMethod(uiThread = false)
    public void setDataStatsListener(JSONObject options, JSCallback callback){
        this.dataStatsListenCallback = callback;
        this.engine.setStatsCallback(new AliLiveCallback.StatsCallback() {
            @Override
            public void onLiveTotalStats(AliLiveStats stats){
                if (MZLivePusher.this.dataStatsListenCallback == null) {
                    return;
                }
                // Total stats go through dataModel.jsStats; the three handlers below differ only
                // in converter and key.
                JSONObject statsJSONObject = MZLivePusher.this.dataModel.jsStats(stats);
                JSONObject params = new JSONObject();
                params.put("eventType", "onLiveTotalStats");
                params.put("stats", statsJSONObject);
                MZLivePusher.this.dataStatsListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onLiveLocalVideoStats(AliLiveLocalVideoStats videoStats){
                if (MZLivePusher.this.dataStatsListenCallback == null) {
                    return;
                }
                JSONObject vstats = MZLivePusher.this.dataModel.jsLocalVideoStats(videoStats);
                JSONObject params = new JSONObject();
                params.put("eventType", "onLiveLocalVideoStats");
                params.put("localVideoStats", vstats);
                MZLivePusher.this.dataStatsListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onLiveRemoteVideoStats(AliLiveRemoteVideoStats videoStats){
                if (MZLivePusher.this.dataStatsListenCallback == null) {
                    return;
                }
                JSONObject vStatsJSONObject = MZLivePusher.this.dataModel.jsRemoteVideoStats(videoStats);
                JSONObject params = new JSONObject();
                params.put("eventType", "onLiveRemoteVideoStats");
                params.put("remoteVideoStats", vStatsJSONObject);
                MZLivePusher.this.dataStatsListenCallback.invokeAndKeepAlive(params);
            }

            @Override
            public void onLiveRemoteAudioStats(AliLiveRemoteAudioStats stats){
                if (MZLivePusher.this.dataStatsListenCallback == null) {
                    return;
                }
                JSONObject aStatsJSONObject = MZLivePusher.this.dataModel.jsRemoteAudioStats(stats);
                JSONObject params = new JSONObject();
                params.put("eventType", "onLiveRemoteAudioStats");
                params.put("remoteAudioStats", aStatsJSONObject);
                MZLivePusher.this.dataStatsListenCallback.invokeAndKeepAlive(params);
            }
        });

        // 回传一次
        JSONObject params = new JSONObject();
        params.put("status", true);
        this.dataStatsListenCallback.invokeAndKeepAlive(params);
    }

    /**
     * Mirrors the other remove methods for the stats callback.
     */
    @JSMethod(uiThread = false)
    public void removeDataStatsListener(JSONObject options, JSCallback callback) {
        if (this.dataStatsListenCallback != null) {
            this.dataStatsListenCallback = null;
        }
        this.engine.setStatsCallback(null);
        this.callbackSucc(callback);
    }

    /**
     * Releases the engine and then its beauty manager, in the same order init uses before
     * rebuilding; it needs a prior init and replies {status:true} without checking any result.
     */
    @JSMethod(uiThread = false)
    public void destroy(JSONObject options, JSCallback callback) {
        this.engine.destroy();
        this.beautyManager.destroy();
        this.callbackSucc(callback);
    }

    /**
     * Uses the static SDK version call, so unlike the other methods it works before init.
     */
    @JSMethod(uiThread = false)
    public void getSDKVersion(JSONObject options, JSCallback callback) {
        String version = AliLiveEngine.getSdkVersion();
        JSONObject params = new JSONObject();
        params.put("status", true);
        params.put("version", version);
        callback.invoke(params);
    }

    /**
     * logDirPath is required; a missing key replies {code:110,msg} through callbackParam.
     */
    @JSMethod(uiThread = false)
    public void setLogPath(JSONObject options, JSCallback callback) {
        if (!options.containsKey("logDirPath")) {
            this.callbackParam(callback, "logDirPath参数为必填");
            return;
        }

        String logDirPath = options.getString("logDirPath");
        // Integer-status reply pattern used by many methods below: 0 gives {status:true}, any
        // other value is sent back as {code:value,msg} with a fixed message, so the script sees
        // the SDK's own number.
        int code = this.engine.setLogDirPath(logDirPath);
        if (code == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, code, "调用失败");
        }
    }

    @JSMethod(uiThread = false)
    public void setLogLevel(JSONObject options, JSCallback callback) {
        if (!options.containsKey("level")) {
            this.callbackParam(callback, "level参数为必填");
            return;
        }

        int level = options.getIntValue("level");
        // The level integer goes through dataModel.hyLogLevel; setLogLevel returns nothing here,
        // so once level is present the reply is always success.
        AliLiveConstants.AliLiveLogLevel logLevel = this.dataModel.hyLogLevel(level);
        this.engine.setLogLevel(logLevel);
        this.callbackSucc(callback);
    }

    /**
     * Places a new local render view at the given rect inside the container and starts camera
     * preview into it; rect is required. Flagged to run on the UI thread, since it adds and
     * removes views.
     */
    @JSMethod(uiThread = true)
    public void startPreview(JSONObject options, JSCallback callback){
        if (!options.containsKey("rect")) {
            this.callbackParam(callback, "rect参数为必填");
            return;
        }
        // Inside rect, any missing x, y, w or h reads as 0 through getIntValue, giving a zero-size
        // view or one placed at the container's corner rather than an error.
        JSONObject rectObj = options.getJSONObject("rect");
        // Each rect value is scaled by pixToDip; with densityDpi 480, a script x of 20 becomes 20
        // * 480 / 160 = 60 pixels.
        int x = this.pixToDip(rectObj.getIntValue("x"));
        int y = this.pixToDip(rectObj.getIntValue("y"));
        int w = this.pixToDip(rectObj.getIntValue("w"));
        int h = this.pixToDip(rectObj.getIntValue("h"));

        // Width and height become the LayoutParams size and x and y become left and top margins,
        // so the view's position is measured from the container's top-left corner.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.setMargins(x, y, 0, 0);

        //创建视频渲染View
        // The view of an earlier startPreview is removed first, so the container holds one local
        // view and stopPreview removes it.
        mContainer.removeView(this.mLocalView);
        // A new view is created on every call and kept in mLocalView, the only reference
        // stopPreview and the next startPreview use to remove it.
        this.mLocalView = this.engine.createRenderView(false);
        mContainer.addView(this.mLocalView, params);

        if (options.containsKey("renderMode")) {
            options.getIntValue("renderMode");
        }

        if (options.containsKey("mirrorMode")) {
            options.getIntValue("mirrorMode");
        }

        //调用开始预览接口
        AliLiveError error = this.engine.startPreview(this.mLocalView);
        // AliLiveError reply pattern: errorCode equal to AliLiveSdkErrorCodeNone gives
        // {status:true}; otherwise code and msg come straight from the SDK error. The new view
        // stays in the container even when the engine reports an error.
        if (AliLiveError.AliLiveSdkErrorCodeNone == error.errorCode) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, error.errorCode, error.errorDescription);
        }
    }

    @JSMethod(uiThread = true)
    public void stopPreview(JSONObject options, JSCallback callback){
        // The view leaves the container before preview stops; mLocalView still refers to it, and a
        // later removeView of a view that is no longer a child changes nothing.
        mContainer.removeView(this.mLocalView);
        //停止预览
        AliLiveError error = this.engine.stopPreview();
        if (AliLiveError.AliLiveSdkErrorCodeNone == error.errorCode) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, error.errorCode, error.errorDescription);
        }
    }

    /**
     * url is required and passed unchanged to startPush; the reply follows the AliLiveError
     * pattern.
     */
    @JSMethod(uiThread = false)
    public void startPush(JSONObject options, JSCallback callback){
        if (!options.containsKey("url")) {
            this.callbackParam(callback, "url参数为必填");
            return;
        }
        String url = options.getString("url");
        AliLiveError error = this.engine.startPush(url);
        if (AliLiveError.AliLiveSdkErrorCodeNone == error.errorCode) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, error.errorCode, error.errorDescription);
        }
    }

    /**
     * Takes no options; the reply follows the AliLiveError pattern.
     */
    @JSMethod(uiThread = false)
    public void stopPush(JSONObject options, JSCallback callback){
        AliLiveError error = this.engine.stopPush();
        if (AliLiveError.AliLiveSdkErrorCodeNone == error.errorCode) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, error.errorCode, error.errorDescription);
        }
    }

    /**
     * pausePush and resumePush return nothing here, so both always reply {status:true}.
     */
    @JSMethod(uiThread = false)
    public void pausePush(JSONObject options, JSCallback callback){
        this.engine.pausePush();
        this.callbackSucc(callback);
    }

    @JSMethod(uiThread = false)
    public void resumePush(JSONObject options, JSCallback callback){
        this.engine.resumePush();
        this.callbackSucc(callback);
    }

    /**
     * Query pattern: the reply is {status:true} plus the engine's value under a named key, sent
     * once with invoke.
     */
    @JSMethod(uiThread = false)
    public void isPublishing(JSONObject options, JSCallback callback) {
        Boolean isPublishing = this.engine.isPublishing();
        JSONObject params = new JSONObject();
        params.put("status", true);
        params.put("isPublishing", isPublishing);
        callback.invoke(params);
    }

    @JSMethod(uiThread = false)
    public void livePushURL(JSONObject options, JSCallback callback) {
        // The engine's current publish url is sent under url exactly as returned.
        String url = this.engine.getPublishUrl();
        JSONObject params = new JSONObject();
        params.put("status", true);
        params.put("url", url);

        callback.invoke(params);
    }

    /**
     * url is required; subscribing is separate from drawing, which is done by
     * renderRemoteStreamWithView or renderRemoteStreamWithViewAndMode with the same url.
     */
    @JSMethod(uiThread = false)
    public void subscribeStream(JSONObject options, JSCallback callback){
        if (!options.containsKey("url")) {
            this.callbackParam(callback, "url参数为必填");
            return;
        }
        String url = options.getString("url");
        AliLiveError error = this.engine.subscribeStream(url);
        if (AliLiveError.AliLiveSdkErrorCodeNone == error.errorCode) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, error.errorCode, error.errorDescription);
        }
    }

    /**
     * url is required; the reply follows the AliLiveError pattern.
     */
    @JSMethod(uiThread = false)
    public void unSubscribeStream(JSONObject options, JSCallback callback){
        if (!options.containsKey("url")) {
            this.callbackParam(callback, "url参数为必填");
            return;
        }
        String url = options.getString("url");
        AliLiveError error = this.engine.unSubscribeStream(url);
        if (AliLiveError.AliLiveSdkErrorCodeNone == error.errorCode) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, error.errorCode, error.errorDescription);
        }
    }

    /**
     * Adds a new render view at rect and binds the remote stream url to it with explicit render
     * and mirror modes. All four keys are checked together, so any missing one yields one combined
     * reply with code 110. The view is added before the engine call and stays in the container
     * whatever status comes back.
     */
    @JSMethod(uiThread = true)
    public void renderRemoteStreamWithViewAndMode(JSONObject options, JSCallback callback){
        if (!options.containsKey("url") || !options.containsKey("rect") || !options.containsKey("renderMode") || !options.containsKey("mirrorMode")) {
            this.callbackParam(callback, "url、rect、renderMode和mirrorMode参数为必填");
            return;
        }
        String url = options.getString("url");

        JSONObject rectObj = options.getJSONObject("rect");
        int x = this.pixToDip(rectObj.getIntValue("x"));
        int y = this.pixToDip(rectObj.getIntValue("y"));
        int w = this.pixToDip(rectObj.getIntValue("w"));
        int h = this.pixToDip(rectObj.getIntValue("h"));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.setMargins(x, y, 0, 0);

        //创建视频渲染View
        AliLiveRenderView liveRenderView = new AliLiveRenderView(this.getContext());
        // This view is not stored in a field, so neither stopPreview nor later calls here remove
        // it; each call adds another view to the container.
        mContainer.addView(liveRenderView, params);

        int renderModeCode = options.getIntValue("renderMode");
        // Both mode integers go through dataModel mappings, the mirror one being the same
        // hyRenderMirrorMode init uses for pushMirror.
        AliLiveConstants.AliLiveRenderMode renderMode = this.dataModel.hyRenderMode(renderModeCode);
        int mirrorModeCode = options.getIntValue("mirrorMode");
        AliLiveConstants.AliLiveRenderMirrorMode mirrorMode = this.dataModel.hyRenderMirrorMode(mirrorModeCode);

        // Follows the integer-status pattern: 0 replies success, any other status is returned as
        // code.
        int status = this.engine.renderRemoteStreamWithView(liveRenderView, url, renderMode, mirrorMode);
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    /**
     * Same layout steps as renderRemoteStreamWithViewAndMode, but url and rect are the only
     * required keys and the engine overload without render or mirror mode is called.
     */
    @JSMethod(uiThread = true)
    public void renderRemoteStreamWithView(JSONObject options, JSCallback callback){
        if (!options.containsKey("url") || !options.containsKey("rect")) {
            this.callbackParam(callback, "url和rect参数为必填");
            return;
        }
        String url = options.getString("url");
        JSONObject rectObj = options.getJSONObject("rect");
        int x = this.pixToDip(rectObj.getIntValue("x"));
        int y = this.pixToDip(rectObj.getIntValue("y"));
        int w = this.pixToDip(rectObj.getIntValue("w"));
        int h = this.pixToDip(rectObj.getIntValue("h"));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.setMargins(x, y, 0, 0);

        //创建视频渲染View
        AliLiveRenderView liveRenderView = new AliLiveRenderView(this.getContext());
        mContainer.addView(liveRenderView, params);

        // Follows the integer-status pattern: 0 replies success, any other status is returned as
        // code.
        int status = this.engine.renderRemoteStreamWithView(liveRenderView, url);
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    /**
     * Replies with the engine's camera state under isOn.
     */
    @JSMethod(uiThread = false)
    public void isCameraOn(JSONObject options, JSCallback callback){
        Boolean isOn = this.engine.isCameraOn();
        JSONObject params = new JSONObject();
        params.put("status", true);
        params.put("isOn", isOn);

        callback.invoke(params);
    }

    /**
     * Takes no options; the reply follows the AliLiveError pattern.
     */
    @JSMethod(uiThread = false)
    public void switchCamera(JSONObject options, JSCallback callback){
        AliLiveError error = this.engine.switchCamera();
        if (AliLiveError.AliLiveSdkErrorCodeNone == error.errorCode) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, error.errorCode, error.errorDescription);
        }
    }

    @JSMethod(uiThread = false)
    public void getCurrentCameraPosition(JSONObject options, JSCallback callback){
        AliLiveConstants.AliLiveCameraPosition position = this.engine.getCurrentCameraPosition();
        // The SDK camera position is converted to a script integer by dataModel.jsCameraPosition
        // and sent under position.
        int code = this.dataModel.jsCameraPosition(position);
        JSONObject params = new JSONObject();
        params.put("status", true);
        params.put("position", code);

        callback.invoke(params);
    }

    @JSMethod(uiThread = false)
    public void setDeviceOrientationMode(JSONObject options, JSCallback callback){
        if (!options.containsKey("mode")) {
            this.callbackParam(callback, "mode参数为必填");
            return;
        }

        int modeCode = options.getIntValue("mode");
        // The required mode integer is mapped by dataModel.hyOrientationMode before reaching the
        // engine.
        AliLiveConstants.AliLiveOrientationMode mode = this.dataModel.hyOrientationMode(modeCode);

        int status = this.engine.setDeviceOrientationMode(mode);
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            callbackFail(callback, status, "调用失败");
        }
    }

    @JSMethod(uiThread = false)
    public void setCameraZoomAndFlash(JSONObject options, JSCallback callback){
        if (!options.containsKey("zoom")) {
            this.callbackParam(callback, "zoom参数为必填");
            return;
        }

        // Read as a float here, so a value such as 1.5 stays 1.5, unlike the integer zoom key of
        // init.
        float zoom = options.getFloatValue("zoom");
        // Defaults to false, so a call without isFlash passes false to setCameraZoom along with
        // the zoom.
        Boolean isFlash = false;
        if (options.containsKey("isFlash")) {
            isFlash = options.getBooleanValue("isFlash");
        }
        int status = this.engine.setCameraZoom(zoom, isFlash);
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    /**
     * Replies with the engine's answer under isSupported; the script can check it before calling
     * setCameraFocusPoint.
     */
    @JSMethod(uiThread = false)
    public void isCameraFocusPointSupported(JSONObject options, JSCallback callback){
        Boolean isSupported = this.engine.isCameraFocusPointSupported();
        JSONObject params = new JSONObject();
        params.put("status", true);
        params.put("isSupported", isSupported);

        callback.invoke(params);
    }

    @JSMethod(uiThread = false)
    public void setCameraFocusPoint(JSONObject options, JSCallback callback){
        if (!options.containsKey("x") || !options.containsKey("y")) {
            this.callbackParam(callback, "x和y参数为必填");
            return;
        }

        // x and y are passed to the engine as raw integers, without the pixToDip scaling applied
        // to rect values.
        int x = options.getIntValue("x");
        int y = options.getIntValue("y");
        // The point is filled field by field; both keys were required above, so neither is
        // defaulted.
        AliLiveEngine.AliLivePoint point = new AliLiveEngine.AliLivePoint();
        point.x = x;
        point.y = y;

        int status = this.engine.setCameraFocusPoint(point);
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    /**
     * Replies with the engine's answer under isSupported; the script can check it before calling
     * setCameraExposurePoint.
     */
    @JSMethod(uiThread = false)
    public void isCameraExposurePointSupported(JSONObject options, JSCallback callback){
        Boolean isSupported = this.engine.isCameraExposurePointSupported();
        JSONObject params = new JSONObject();
        params.put("status", true);
        params.put("isSupported", isSupported);

        callback.invoke(params);
    }

    @JSMethod(uiThread = false)
    public void setCameraExposurePoint(JSONObject options, JSCallback callback){
        if (!options.containsKey("x") || !options.containsKey("y")) {
            this.callbackParam(callback, "x和y参数为必填");
            return;
        }

        // As in setCameraFocusPoint, the coordinates are passed raw, not scaled by pixToDip.
        int x = options.getIntValue("x");
        int y = options.getIntValue("y");
        AliLiveEngine.AliLivePoint point = new AliLiveEngine.AliLivePoint();
        point.x = x;
        point.y = y;

        int status = this.engine.setCameraExposurePoint(point);
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    /**
     * Replies with the engine's audio-only state, which init sets from enablePureAudioPush.
     */
    @JSMethod(uiThread = false)
    public void isAudioOnly(JSONObject options, JSCallback callback){
        Boolean isAudioOnly = this.engine.isAudioOnly();
        JSONObject params = new JSONObject();
        params.put("status", true);
        params.put("isAudioOnly", isAudioOnly);

        callback.invoke(params);
    }

    @JSMethod(uiThread = false)
    public void setMute(JSONObject options, JSCallback callback){
        // With no isMute key the default false is what setMute receives.
        Boolean isMute = false;
        if (options.containsKey("isMute")) {
            isMute = options.getBooleanValue("isMute");
        }
        int status = this.engine.setMute(isMute);
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "设置失败");
        }
    }

    @JSMethod(uiThread = false)
    public void enableSpeakerphone(JSONObject options, JSCallback callback){
        // With no enable key the default false is what enableSpeakerphone receives.
        Boolean enable = false;
        if (options.containsKey("enable")) {
            enable = options.getBooleanValue("enable");
        }
        int status = this.engine.enableSpeakerphone(enable);
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    /**
     * Replies with the engine's speakerphone state under enable.
     */
    @JSMethod(uiThread = false)
    public void isEnableSpeakerphone(JSONObject options, JSCallback callback){
        Boolean enable = this.engine.isEnableSpeakerphone();
        JSONObject params = new JSONObject();
        params.put("status", true);
        params.put("enable", enable);

        callback.invoke(params);
    }

    @JSMethod(uiThread = false)
    public void setPlayoutVolume(JSONObject options, JSCallback callback){
        if (!options.containsKey("volume")) {
            this.callbackParam(callback, "volume参数为必填");
            return;
        }

        // The volume integer is passed through unchanged; any range check is left to the engine,
        // whose non-zero return becomes the error reply.
        int volume = options.getIntValue("volume");
        int status = this.engine.setPlayoutVolume(volume);
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    @JSMethod(uiThread = false)
    public void setRecordingVolume(JSONObject options, JSCallback callback){
        if (!options.containsKey("volume")) {
            this.callbackParam(callback, "volume参数为必填");
            return;
        }

        // Same as setPlayoutVolume but for the recording side; the volume is passed unchanged.
        int volume = options.getIntValue("volume");
        int status = this.engine.setRecordingVolume(volume);
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    @JSMethod(uiThread = false)
    public void enableEarBack(JSONObject options, JSCallback callback){
        // With no enable key the default false is what enableEarBack receives.
        Boolean enable = false;
        if (options.containsKey("enable")) {
            enable = options.getBooleanValue("enable");
        }

        int status = this.engine.enableEarBack(enable);
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    @JSMethod(uiThread = false)
    public void setEarBackVolume(JSONObject options, JSCallback callback){
        if (!options.containsKey("volume")) {
            this.callbackParam(callback, "volume参数为必填");
            return;
        }

        // Passed unchanged, like the other volume setters.
        int volume = options.getIntValue("volume");
        int status = this.engine.setEarBackVolume(volume);
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    /**
     * path is required; isPublish and isLoop are optional and default to false when absent.
     */
    @JSMethod(uiThread = false)
    public void playBGM(JSONObject options, JSCallback callback){
        if (!options.containsKey("path")) {
            this.callbackParam(callback, "path参数为必填");
            return;
        }

        String path = options.getString("path");
        Boolean isPublish = false;
        if (options.containsKey("isPublish")) {
            isPublish = options.getBoolean("isPublish");
        }

        Boolean isLoop = false;
        if (options.containsKey("isLoop")) {
            isLoop = options.getBooleanValue("isLoop");
        }

        // The three values reach playBGM in the order path, isPublish, isLoop; playback state
        // changes also reach an active status listener as onBGMStateChanged.
        int status = this.engine.playBGM(path, isPublish, isLoop);
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    /**
     * stopBGM, pauseBGM and resumeBGM each take no options and follow the integer-status pattern.
     */
    @JSMethod(uiThread = false)
    public void stopBGM(JSONObject options, JSCallback callback){
        int status = this.engine.stopBGM();
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    @JSMethod(uiThread = false)
    public void pauseBGM(JSONObject options, JSCallback callback){
        int status = this.engine.pauseBGM();
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    @JSMethod(uiThread = false)
    public void resumeBGM(JSONObject options, JSCallback callback){
        int status = this.engine.resumeBGM();
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    @JSMethod(uiThread = false)
    public void setBGMVolume(JSONObject options, JSCallback callback){
        if (!options.containsKey("volume")) {
            this.callbackParam(callback, "volume参数为必填");
            return;
        }

        // The volume is passed unchanged to setBGMVolume.
        int volume = options.getIntValue("volume");
        int status = this.engine.setBGMVolume(volume);
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    @JSMethod(uiThread = false)
    public void getBGMDuration(JSONObject options, JSCallback callback){
        // The engine's duration is sent as a raw integer, in whatever unit the SDK uses.
        int duration = this.engine.getBGMDuration();
        JSONObject params = new JSONObject();
        params.put("status", true);
        params.put("duration", duration);

        callback.invoke(params);
    }

    @JSMethod(uiThread = false)
    public void getBGMCurrentPosition(JSONObject options, JSCallback callback){
        // The current position is sent as a raw integer in the same unit as getBGMDuration.
        int position = this.engine.getBGMCurrentPosition();
        JSONObject params = new JSONObject();
        params.put("status", true);
        params.put("position", position);

        callback.invoke(params);
    }

    @JSMethod(uiThread = false)
    public void setBGMPosition(JSONObject options, JSCallback callback){
        if (!options.containsKey("position")) {
            this.callbackParam(callback, "position参数为必填");
            return;
        }

        // position is required and passed raw, so it must be in the unit getBGMDuration and
        // getBGMCurrentPosition report.
        int position = options.getIntValue("position");
        int status = this.engine.setBGMPosition(position);
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    @JSMethod(uiThread = false)
    public void setPicthValue(JSONObject options, JSCallback callback){
        // With no value key, 1.0f is passed; a given value is read with getFloatValue and sent
        // unchanged.
        float value = 1.0f;
        if (options.containsKey("value")) {
            value = options.getFloatValue("value");
        }

        int status = this.engine.setPicthValue(value);
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    @JSMethod(uiThread = false)
    public void setReverbMode(JSONObject options, JSCallback callback){
        if (!options.containsKey("mode")) {
            this.callbackParam(callback, "mode参数为必填");
            return;
        }

        int modeCode = options.getIntValue("mode");
        // The required mode integer is mapped by dataModel.hyReverbMode before the engine call.
        AliLiveConstants.AliLiveReverbMode mode = this.dataModel.hyReverbMode(modeCode);

        int status = this.engine.setReverbMode(mode);
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    @JSMethod(uiThread = false)
    public void setVoiceChangerMode(JSONObject options, JSCallback callback){
        if (!options.containsKey("mode")) {
            this.callbackParam(callback, "mode参数为必填");
            return;
        }

        int modeCode = options.getIntValue("mode");
        // The required mode integer is mapped by dataModel.hyVoiceChangerMode before the engine
        // call.
        AliLiveConstants.AliLiveVoiceChangerMode mode = this.dataModel.hyVoiceChangerMode(modeCode);

        int status = this.engine.setVoiceChangerMode(mode);
        if (status == 0) {
            this.callbackSucc(callback);
        }else{
            this.callbackFail(callback, status, "调用失败");
        }
    }

    @JSMethod(uiThread = false)
    public void enableBeautyEffect(JSONObject options, JSCallback callback){
        Boolean enable = false;
        if (options.containsKey("enable")) {
            enable = options.getBooleanValue("enable");
        }
        // The boolean becomes a two-state type: true selects Basic, while false or an absent key
        // selects Off; enable returns nothing here, so the reply is always success.
        AliLiveBeautyManager.EnableType enableType = AliLiveBeautyManager.EnableType.Off;
        if (enable) {
            enableType = AliLiveBeautyManager.EnableType.Basic;
        }
        this.beautyManager.enable(enableType);
        this.callbackSucc(callback);
    }

    @JSMethod(uiThread = false)
    public void isBeautyEnable(JSONObject options, JSCallback callback){
        AliLiveBeautyManager.EnableType enableType = this.beautyManager.getEnableType();

        // Only Basic is reported as true; Off or any other EnableType the manager returns is
        // reported as false.
        Boolean enable = false;
        if (enableType == AliLiveBeautyManager.EnableType.Basic) {
            enable = true;
        }
        JSONObject params = new JSONObject();
        params.put("status", true);
        params.put("enable", enable);

        callback.invoke(params);
    }

    @JSMethod(uiThread = false)
    public void setBeautyParam(JSONObject options, JSCallback callback){
        if (!options.containsKey("mode") || !options.containsKey("level")) {
            this.callbackParam(callback, "mode和level参数为必填");
            return;
        }

        int modeCode = options.getIntValue("mode");
        // The required mode integer is mapped by dataModel.hyBeautyParam, and level below is sent
        // as a float unchanged; setBeautyParam returns nothing here, so the reply is always
        // success.
        AliLiveBeautyManager.BeautyParam mode = this.dataModel.hyBeautyParam(modeCode);

        float level = options.getFloatValue("level");

        this.beautyManager.setBeautyParam(mode, level);
        this.callbackSucc(callback);
    }

    /****************************** 公共方法 ******************************/

    //检查权限
    private Boolean checkPermission(){
        // Runtime permission checks apply only from API level 23 (M); on older devices the method
        // returns true without asking.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Collects every missing permission so one request covers them all; for example, with
            // only the camera granted, the list holds WRITE_EXTERNAL_STORAGE, RECORD_AUDIO and
            // READ_EXTERNAL_STORAGE in that order.
            List<String> pLists = new ArrayList<>();
            // A permission that is not granted yet is added to the request list.
            if (ActivityCompat.checkSelfPermission(this.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                pLists.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }

            if (ActivityCompat.checkSelfPermission(this.getContext(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                pLists.add("android.permission.CAMERA");
            }

            if (ActivityCompat.checkSelfPermission(this.getContext(), "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                pLists.add("android.permission.RECORD_AUDIO");
            }

            if (ActivityCompat.checkSelfPermission(this.getContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                pLists.add("android.permission.READ_EXTERNAL_STORAGE");
            }

            if(pLists.size() != 0){
                // The context must be an Activity for this cast; 4096 is passed as the request
                // code, and the user's answer goes to that activity's permission result handler,
                // which this class does not read.
                ActivityCompat.requestPermissions((Activity)this.getContext(), pLists.toArray(new String[0]), 4096);
                return false;
            }
        }
        // true means every listed permission was already granted or the device is below API 23.
        return true;
    }

    //像素精确转换
    public int pixToDip(int px) {
        // Reads display metrics on each call and multiplies the input by densityDpi / 160
        // (DENSITY_MEDIUM), so values grow with screen density.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        int densityDpi = dm.densityDpi;
        // The division is done in float and truncated only by the final cast; with densityDpi 420
        // an input of 100 gives 100 * 2.625 = 262.5, returned as 262.
        return (int) (px * (((float)densityDpi) / DisplayMetrics.DENSITY_MEDIUM));
    }

    /**
     * Builds the {code,msg} reply and sends it once with invoke; the payload has no status key,
     * which is how the script tells it from a success reply.
     */
    private void callbackParam(JSCallback callback, int errCode, String msg){
        JSONObject params = new JSONObject();
        params.put("code", errCode);
        params.put("msg", msg);
        callback.invoke(params);
    }

    private void callbackParam(JSCallback callback, String msg){
        // Missing-parameter replies use code 110, distinct from the 911 used by the message-only
        // callbackFail.
        this.callbackParam(callback, 110, msg);
    }

    /**
     * Success reply holding only status; alive chooses invokeAndKeepAlive, which lets Weex call
     * the callback again, over invoke, which is one-shot.
     */
    private void callbackSucc(JSCallback callback, Boolean status, Boolean alive){
        JSONObject params = new JSONObject();
        params.put("status", status);
        if (alive) {
            callback.invokeAndKeepAlive(params);
        }else{
            callback.invoke(params);
        }
    }

    /**
     * Shorthand for a one-shot reply with a chosen status value.
     */
    private void callbackSucc(JSCallback callback, Boolean status){
        this.callbackSucc(callback, status, false);
    }

    /**
     * Form used by every public method in this class: status true, sent once with invoke.
     */
    private void callbackSucc(JSCallback callback){
        this.callbackSucc(callback, true, false);
    }

    /**
     * Same payload as callbackParam; engine failures pass the SDK's own code and message through
     * here.
     */
    private void callbackFail(JSCallback callback, int errCode, String msg){
        JSONObject params = new JSONObject();
        params.put("code", errCode);
        params.put("msg", msg);
        callback.invoke(params);
    }

    private void callbackFail(final JSCallback callback, String msg){
        // Code 911 is used only by init's missing-docPath check in this class.
        this.callbackFail(callback, 911, msg);
    }
}
