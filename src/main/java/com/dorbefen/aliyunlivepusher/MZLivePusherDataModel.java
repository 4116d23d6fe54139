/*
 * Converts between plain integer codes and the AliLive SDK's enums and result beans. Methods whose
 * names start with "hy" turn an integer code into an SDK enum constant and return null for any
 * code they do not list. Methods whose names start with "js" go the other way: enums become
 * integers, with -1 for anything unmatched, and stats, error and result beans become fastjson
 * JSONObjects. The bean converters call the enum converters, so nested values come out as integers
 * too. The only state is the shared instance behind getInstance; every conversion works on its
 * arguments alone.
 */
package com.dorbefen.aliyunlivepusher;

import com.alibaba.fastjson.JSONObject;
import com.alivc.live.AliLiveBeautyManager;
import com.alivc.live.AliLiveConstants;
import com.alivc.live.AliLiveError;
import com.alivc.live.bean.AliLiveLocalVideoStats;
import com.alivc.live.bean.AliLiveRemoteAudioStats;
import com.alivc.live.bean.AliLiveRemoteVideoStats;
import com.alivc.live.bean.AliLiveResult;
import com.alivc.live.bean.AliLiveStats;

public class MZLivePusherDataModel {

    /**
     * Creates the shared instance on the first call and hands back that same object on every later
     * call. The field is public, so assigning it directly replaces what this method returns.
     */
    public static MZLivePusherDataModel getInstance() {
        if (instance == null) {
            instance = new MZLivePusherDataModel();
        }

        return instance;
    }

    /**
     * Null until getInstance first runs. It is the only field of the class, so the conversion
     * methods carry no state between calls.
     */
    public static MZLivePusherDataModel instance;

    /////////////// 【常量】 ///////////////
    /**
     * 【前后摄像头】类型定义
     * 0: 后置
     * 1: 前置
     * 2: 无设备（无前后摄像头，如某些平板）
     */
    AliLiveConstants.AliLiveCameraPosition hyCameraPosition(int jsCameraPosition) {
        // Starts as null, so any code other than 0, 1 or 2 matches no case and the method returns
        // null instead of throwing. For example, -1 or 3 both give null.
        AliLiveConstants.AliLiveCameraPosition cameraPosition = null;
        switch (jsCameraPosition) {
            case 0: cameraPosition = AliLiveConstants.AliLiveCameraPosition.AliLiveCameraPositionBack; break;
            case 1: cameraPosition = AliLiveConstants.AliLiveCameraPosition.AliLiveCameraPositionFront; break;
            case 2: cameraPosition = AliLiveConstants.AliLiveCameraPosition.AliLiveCameraPositionInvalid; break;
        }
        return cameraPosition;
    }

    int jsCameraPosition(AliLiveConstants.AliLiveCameraPosition hyCameraPosition) {
        // Inverse of hyCameraPosition, so a round trip such as 1 to Front and back gives 1 again.
        // A null argument or any position other than the three listed leaves the result at -1.
        int cameraPosition = -1;
        if (AliLiveConstants.AliLiveCameraPosition.AliLiveCameraPositionBack == hyCameraPosition) cameraPosition = 0;
        else if (AliLiveConstants.AliLiveCameraPosition.AliLiveCameraPositionFront == hyCameraPosition) cameraPosition = 1;
        else if (AliLiveConstants.AliLiveCameraPosition.AliLiveCameraPositionInvalid == hyCameraPosition) cameraPosition = 2;
        return cameraPosition;
    }

    /**
     * 【推流视频质量】类型定义
     * 0: 180p
     * 1: 360p
     * 2: 480p
     * 3: 540p
     * 4: 720p
     * 5: 1080p
     * 6: 支持的最大推流视频质量
     */
    AliLiveConstants.AliLiveVideoPushProfile hyVideoProfile(int jsVideoProfile) {
        // Only codes 0 to 6 are mapped, as listed in the comment above. Any other value, such as
        // 7, leaves the result null, and the caller receives null rather than a default profile.
        AliLiveConstants.AliLiveVideoPushProfile videoProfile = null;
        switch (jsVideoProfile) {
            case 0: videoProfile = AliLiveConstants.AliLiveVideoPushProfile.AliLiveVideoProfile_180P; break;
            case 1: videoProfile = AliLiveConstants.AliLiveVideoPushProfile.AliLiveVideoProfile_360P; break;
            case 2: videoProfile = AliLiveConstants.AliLiveVideoPushProfile.AliLiveVideoProfile_480P; break;
            case 3: videoProfile = AliLiveConstants.AliLiveVideoPushProfile.AliLiveVideoProfile_540P; break;
            case 4: videoProfile = AliLiveConstants.AliLiveVideoPushProfile.AliLiveVideoProfile_720P; break;
            case 5: videoProfile = AliLiveConstants.AliLiveVideoPushProfile.AliLiveVideoProfile_1080P; break;
            case 6: videoProfile = AliLiveConstants.AliLiveVideoPushProfile.AliLiveVideoPushProfile_Max; break;
        }
        return videoProfile;
    }

    /**
     * 【GOP大小】类型定义
     * 0: GOP_1
     * 1: GOP_2
     * 2: GOP_3
     * 3: GOP_4
     * 4: GOP_5
     */
    AliLiveConstants.AliLivePushVideoEncodeGOP hyVideoEncodeGOP(int jsGOP) {
        // The code is offset by one from the constant name: 0 gives GOP_1, 2 gives GOP_3 and 4
        // gives GOP_5. Codes outside 0 to 4 give null.
        AliLiveConstants.AliLivePushVideoEncodeGOP hyGOP = null;
        switch (jsGOP) {
            case 0: hyGOP = AliLiveConstants.AliLivePushVideoEncodeGOP.AliLivePushVideoEncodeGOP_1; break;
            case 1: hyGOP = AliLiveConstants.AliLivePushVideoEncodeGOP.AliLivePushVideoEncodeGOP_2; break;
            case 2: hyGOP = AliLiveConstants.AliLivePushVideoEncodeGOP.AliLivePushVideoEncodeGOP_3; break;
            case 3: hyGOP = AliLiveConstants.AliLivePushVideoEncodeGOP.AliLivePushVideoEncodeGOP_4; break;
            case 4: hyGOP = AliLiveConstants.AliLivePushVideoEncodeGOP.AliLivePushVideoEncodeGOP_5; break;
        }
        return hyGOP;
    }

    /**
     * 【音频声道】类型定义
     * 1: 单声道
     * 2: 双声道（立体声）
     */
    AliLiveConstants.AliLivePushAudioChannel hyAudioChannel(int jsChannel) {
        // Unlike the other converters, the codes here start at 1 and equal the channel count. So 1
        // gives channel 1 and 2 gives channel 2, while 0, 3 or any other value gives null.
        AliLiveConstants.AliLivePushAudioChannel channel = null;
        switch (jsChannel) {
            case 1: channel = AliLiveConstants.AliLivePushAudioChannel.AliLivePushAudioChannel_1; break;
            case 2: channel = AliLiveConstants.AliLivePushAudioChannel.AliLivePushAudioChannel_2; break;
        }
        return channel;
    }

    /**
     * 【能使用等音频采样率】类型定义
     * 0: 16k的窄带采样率（适用于只包括通话场景的）
     * 1: 32k的宽带采样率
     * 2: 44.1k的宽带采样率（适用于需要播放音乐的直播场景）
     * 3: 48k的超宽频采样率
     */
    AliLiveConstants.AliLivePushAudioSampleRate hyAudioSampleRate(int jsSampleRate) {
        // The code is an index into four rates, not the rate itself: 2 gives the 44100 constant
        // and 3 the 48000 one. Passing a rate such as 44100 directly gives null.
        AliLiveConstants.AliLivePushAudioSampleRate sampleRate = null;
        switch (jsSampleRate) {
            case 0: sampleRate = AliLiveConstants.AliLivePushAudioSampleRate.AliLivePushAudioSampleRate16000; break;
            case 1: sampleRate = AliLiveConstants.AliLivePushAudioSampleRate.AliLivePushAudioSampleRate32000; break;
            case 2: sampleRate = AliLiveConstants.AliLivePushAudioSampleRate.AliLivePushAudioSampleRate44100; break;
            case 3: sampleRate = AliLiveConstants.AliLivePushAudioSampleRate.AliLivePushAudioSampleRate48000; break;
        }
        return sampleRate;
    }

    /**
     * 【音频编码Profile】类型定义
     * 0: AAC_LC
     * 1: HE_AAC
     * 2: HE_AAC_V2
     */
    AliLiveConstants.AliLiveAudioEncoderProfile hyAudioEncoderProfile(int jsEncoderProfile) {
        // Codes 0, 1 and 2 select AAC_LC, HE_AAC and HE_AAC_V2 in that order. Anything else gives
        // null.
        AliLiveConstants.AliLiveAudioEncoderProfile encoderProfile = null;
        switch (jsEncoderProfile) {
            case 0: encoderProfile = AliLiveConstants.AliLiveAudioEncoderProfile.AliLiveAudioEncoderProfile_AAC_LC; break;
            case 1: encoderProfile = AliLiveConstants.AliLiveAudioEncoderProfile.AliLiveAudioEncoderProfile_HE_AAC; break;
            case 2: encoderProfile = AliLiveConstants.AliLiveAudioEncoderProfile.AliLiveAudioEncoderProfile_HE_AAC_V2; break;
        }
        return encoderProfile;
    }

    /**
     * 【日志输出级别】类型定义
     */
    public AliLiveConstants.AliLiveLogLevel hyLogLevel(int jsLogLevel) {
        // This is the only public converter in the class. Codes 0 to 7 run from Dump through
        // Debug, Verbose, Info, Warn, Error and Fatal to None; for example, 3 gives Info. Codes
        // outside 0 to 7 give null.
        AliLiveConstants.AliLiveLogLevel logLevel = null;
        switch (jsLogLevel) {
            case 0: logLevel = AliLiveConstants.AliLiveLogLevel.AliLiveLogLevelDump; break;
            case 1: logLevel = AliLiveConstants.AliLiveLogLevel.AliLiveLogLevelDebug; break;
            case 2: logLevel = AliLiveConstants.AliLiveLogLevel.AliLiveLogLevelVerbose; break;
            case 3: logLevel = AliLiveConstants.AliLiveLogLevel.AliLiveLogLevelInfo; break;
            case 4: logLevel = AliLiveConstants.AliLiveLogLevel.AliLiveLogLevelWarn; break;
            case 5: logLevel = AliLiveConstants.AliLiveLogLevel.AliLiveLogLevelError; break;
            case 6: logLevel = AliLiveConstants.AliLiveLogLevel.AliLiveLogLevelFatal; break;
            case 7: logLevel = AliLiveConstants.AliLiveLogLevel.AliLiveLogLevelNone; break;
        }
        return logLevel;
    }

    JSONObject jsError(AliLiveError error) {
        // A null error yields an empty object rather than null, so jsResult can always nest the
        // value under "error".
        JSONObject jsError = new JSONObject();
        if (error == null) {
            return jsError;
        }

        // The SDK's errorCode and errorDescription are copied unchanged under keys of the same
        // names.
        jsError.put("errorCode", error.errorCode);
        jsError.put("errorDescription", error.errorDescription);

        return jsError;
    }

    int jsResultStatusType(AliLiveConstants.AliLiveResultStatusType resultStatus) {
        // Failed maps to 0 and Success to 1, so 0 means failure here. A null or any other status
        // gives -1.
        int state = -1;
        if (AliLiveConstants.AliLiveResultStatusType.AliLiveResultStatusTypeFailed == resultStatus) state = 0;
        else if (AliLiveConstants.AliLiveResultStatusType.AliLiveResultStatusTypeSuccess == resultStatus) state = 1;
        return state;
    }

    int jsNetworkStatus(AliLiveConstants.AliLiveNetworkStatus networkStatus) {
        // NoNetwork gives 0, WiFi 1 and WWAN 2. A null or unlisted status gives -1.
        int state = -1;
        if (AliLiveConstants.AliLiveNetworkStatus.AliLiveNetworkStatusNoNetwork == networkStatus) state = 0;
        else if (AliLiveConstants.AliLiveNetworkStatus.AliLiveNetworkStatusWiFi == networkStatus) state = 1;
        else if (AliLiveConstants.AliLiveNetworkStatus.AliLiveNetworkStatusWWAN == networkStatus) state = 2;
        return state;
    }

    JSONObject jsStats(AliLiveStats stats) {
        // A null stats bean yields an empty object with no keys at all, rather than one filled
        // with zeros.
        JSONObject jsStats = new JSONObject();
        if (stats == null) {
            return jsStats;
        }
        // Eight SDK fields are copied under their own field names with no unit conversion, so the
        // kbitrate and byte values reach the caller exactly as the SDK reports them.
        jsStats.put("sentKbitrate", stats.sentKbitrate);
        jsStats.put("rcvdKbitrate", stats.rcvdKbitrate);
        jsStats.put("sentBytes", stats.sentBytes);
        jsStats.put("rcvdBytes", stats.rcvdBytes);
        jsStats.put("videoRcvdKbitrate", stats.videoRcvdKbitrate);
        jsStats.put("videoSentKbitrate", stats.videoSentKbitrate);
        jsStats.put("callDuration", stats.callDuration);
        jsStats.put("cpuUsage", stats.cpuUsage);
        return jsStats;
    }

    int jsVideoTrack(AliLiveConstants.AliLiveVideoTrack videoTrack) {
        // No gives 0, Camera 1, Screen 2 and Both 3. A null or any other track gives -1. Both
        // video stats converters use this to turn the track into an integer.
        int track = -1;
        if (AliLiveConstants.AliLiveVideoTrack.AliLiveVideoTrackNo == videoTrack) track = 0;
        else if (AliLiveConstants.AliLiveVideoTrack.AliLiveVideoTrackCamera == videoTrack) track = 1;
        else if (AliLiveConstants.AliLiveVideoTrack.AliLiveVideoTrackScreen == videoTrack) track = 2;
        else if (AliLiveConstants.AliLiveVideoTrack.AliLiveVideoTrackBoth == videoTrack) track = 3;
        return track;
    }

    JSONObject jsLocalVideoStats(AliLiveLocalVideoStats videoStats) {
        JSONObject jsLocalVideoStats = new JSONObject();
        if (videoStats == null) {
            return jsLocalVideoStats;
        }

        // Only the track is converted, through jsVideoTrack. The three rate fields are copied as
        // they are, so a null track shows up as -1.
        jsLocalVideoStats.put("track", jsVideoTrack(videoStats.track));
        jsLocalVideoStats.put("sentBitrate", videoStats.sentBitrate);
        jsLocalVideoStats.put("sentFps", videoStats.sentFps);
        jsLocalVideoStats.put("encodeFps", videoStats.encodeFps);
        return jsLocalVideoStats;
    }
    JSONObject jsRemoteVideoStats(AliLiveRemoteVideoStats videoStats) {
        JSONObject jsRemoteVideoStats = new JSONObject();
        if (videoStats == null) {
            return jsRemoteVideoStats;
        }

        // The track is converted before the object is filled. A null track becomes -1, while the
        // other six fields are copied unchanged.
        int track = jsVideoTrack(videoStats.track);

        jsRemoteVideoStats.put("userId", videoStats.userId);
        jsRemoteVideoStats.put("track", track);
        jsRemoteVideoStats.put("width", videoStats.width);
        jsRemoteVideoStats.put("height", videoStats.height);
        jsRemoteVideoStats.put("decodeFps", videoStats.decodeFps);
        jsRemoteVideoStats.put("renderFps", videoStats.renderFps);
        jsRemoteVideoStats.put("frozenTimes", videoStats.frozenTimes);

        return jsRemoteVideoStats;
    }

    int jsAudioTrack(AliLiveConstants.AliLiveAudioTrack audioTrack) {
        // No gives 0 and Mic 1. A null or any other track gives -1.
        int track = -1;
        if (AliLiveConstants.AliLiveAudioTrack.AliLiveAudioTrackNo == audioTrack) track = 0;
        else if (AliLiveConstants.AliLiveAudioTrack.AliLiveAudioTrackMic == audioTrack) track = 1;
        return track;
    }
    JSONObject jsRemoteAudioStats(AliLiveRemoteAudioStats audioStats) {
        JSONObject jsRemoteAudioStats = new JSONObject();
        if (audioStats == null) {
            return jsRemoteAudioStats;
        }
        // The track goes through jsAudioTrack. The user id, loss rate, bitrate and frozen-time
        // count are copied unchanged.
        int track = jsAudioTrack(audioStats.track);

        jsRemoteAudioStats.put("userId", audioStats.userId);
        jsRemoteAudioStats.put("track", track);
        jsRemoteAudioStats.put("audioLossRate", audioStats.audioLossRate);
        jsRemoteAudioStats.put("rcvdBitrate", audioStats.rcvdBitrate);
        jsRemoteAudioStats.put("totalFrozenTimes", audioStats.totalFrozenTimes);

        return jsRemoteAudioStats;
    }

    JSONObject jsResult(AliLiveResult result) {
        JSONObject jsResult = new JSONObject();
        // A null result yields an empty object with no statusCode key. Callers can tell this apart
        // from a result whose status did not match, which carries statusCode -1.
        if (result == null) {
            return jsResult;
        }

        // Both parts are converted by the other methods. A successful result with a null error
        // therefore becomes {"statusCode":1,"error":{}}: the error is an empty object, not null.
        JSONObject error = jsError(result.error);
        int statusCode = jsResultStatusType(result.statusCode);

        jsResult.put("statusCode", statusCode);
        jsResult.put("error", error);
        return jsResult;
    }

    int jsAudioPlayingStateCode(AliLiveConstants.AliLiveAudioPlayingStateCode state) {
        // Started through Failed map in order to 0 to 7; for example, Buffering gives 5. A null or
        // unlisted state gives -1.
        int playingStateCode = -1;
        if (AliLiveConstants.AliLiveAudioPlayingStateCode.AliLiveAudioPlayingStarted == state) playingStateCode = 0;
        else if (AliLiveConstants.AliLiveAudioPlayingStateCode.AliLiveAudioPlayingStopped == state) playingStateCode = 1;
        else if (AliLiveConstants.AliLiveAudioPlayingStateCode.AliLiveAudioPlayingPaused == state) playingStateCode = 2;
        else if (AliLiveConstants.AliLiveAudioPlayingStateCode.AliLiveAudioPlayingResumed == state) playingStateCode = 3;
        else if (AliLiveConstants.AliLiveAudioPlayingStateCode.AliLiveAudioPlayingEnded == state) playingStateCode = 4;
        else if (AliLiveConstants.AliLiveAudioPlayingStateCode.AliLiveAudioPlayingBuffering == state) playingStateCode = 5;
        else if (AliLiveConstants.AliLiveAudioPlayingStateCode.AliLiveAudioPlayingBufferingEnd == state) playingStateCode = 6;
        else if (AliLiveConstants.AliLiveAudioPlayingStateCode.AliLiveAudioPlayingFailed == state) playingStateCode = 7;
        return playingStateCode;
    }

    /**
     * 【视频渲染模式】
     * 0: (自适应模式)默认模式，按照预览窗口的宽高比例，以及视频画面的宽高，进行等比例显示。这种模式下，画面不会被拉伸，但可能会有黑边。
     * 1: (等比例模式)按照预览窗口的宽高比例显示，以保证画面不会有黑边。该模式下画面可能会被拉伸。
     * 2: (填充模式)会拉伸画面至窗口显示区域，画面虽然不会有锯齿和变形，但画面可能会被拉伸显示。
     * 3: (等比例裁剪模式)按照窗口比例铺满窗口，在预览窗口大小和推流分辨率宽高比一致时，效果和等比例模式相同。
     */
    AliLiveConstants.AliLiveRenderMode hyRenderMode(int mode) {
        // Codes 0 to 3 select Auto, Stretch, Fill and Crop in that order. Any other code gives
        // null.
        AliLiveConstants.AliLiveRenderMode renderMode = null;
        switch (mode) {
            case 0: renderMode = AliLiveConstants.AliLiveRenderMode.AliLiveRenderModeAuto; break;
            case 1: renderMode = AliLiveConstants.AliLiveRenderMode.AliLiveRenderModeStretch; break;
            case 2: renderMode = AliLiveConstants.AliLiveRenderMode.AliLiveRenderModeFill; break;
            case 3: renderMode = AliLiveConstants.AliLiveRenderMode.AliLiveRenderModeCrop; break;
        }
        return renderMode;
    }

    /**
     * 【【全局方向】】
     * 0: 竖屏
     * 1: 横屏，Home键在左侧
     * 2: 横屏，Home键在右侧
     * 3: 自动
     */
    AliLiveConstants.AliLiveOrientationMode hyOrientationMode(int mode) {
        // Codes 0 to 3 select Portrait, LandscapeLeft, LandscapeRight and Auto. Any other code
        // gives null.
        AliLiveConstants.AliLiveOrientationMode oriMode = null;
        switch (mode) {
            case 0: oriMode = AliLiveConstants.AliLiveOrientationMode.AliLiveOrientationModePortrait; break;
            case 1: oriMode = AliLiveConstants.AliLiveOrientationMode.AliLiveOrientationModeLandscapeLeft; break;
            case 2: oriMode = AliLiveConstants.AliLiveOrientationMode.AliLiveOrientationModeLandscapeRight; break;
            case 3: oriMode = AliLiveConstants.AliLiveOrientationMode.AliLiveOrientationModeAuto; break;
        }
        return oriMode;
    }

    /**
     * 【镜像】
     * 0: 前置摄像头预览镜像，码流不镜像
     * 1: 前置和后置摄像头均预览镜像，码流不镜像
     * 2: 前置和后置摄像头均预览且码流都镜像
     */
    AliLiveConstants.AliLiveRenderMirrorMode hyRenderMirrorMode(int mode) {
        // Only codes 0, 1 and 2 are mapped, each to the constant named in its case. Any other code
        // gives null.
        AliLiveConstants.AliLiveRenderMirrorMode mirrorMode = null;
        switch (mode) {
            case 0: mirrorMode = AliLiveConstants.AliLiveRenderMirrorMode.AliLiveRenderMirrorModeOnlyFront; break;
            case 1: mirrorMode = AliLiveConstants.AliLiveRenderMirrorMode.AliLiveRenderMirrorModeAllEnabled; break;
            case 2: mirrorMode = AliLiveConstants.AliLiveRenderMirrorMode.AliLiveRenderMirrorModeAllDisable; break;
        }
        return mirrorMode;
    }

    /**
     * 【混响】
     * 0: 关闭混响
     * 1: 人声I
     * 2: 人声II
     * 3: 浴室
     * 4: 明亮小房间
     * 5: 暗沉小房间
     * 6: 中等房间
     * 7: 大房间
     * 8: 教堂大厅
     * 9: 大教堂
     */
    AliLiveConstants.AliLiveReverbMode hyReverbMode(int reverbMode) {
        // Codes 0 to 9 follow the order of the list above; for example, 3 gives Bathroom and 9
        // Cathedral. Code 10 or any negative code gives null.
        AliLiveConstants.AliLiveReverbMode mode = null;
        switch (reverbMode) {
            case 0: mode = AliLiveConstants.AliLiveReverbMode.AliLiveReverbMode_Off; break;
            case 1: mode = AliLiveConstants.AliLiveReverbMode.AliLiveReverbMode_Vocal_I; break;
            case 2: mode = AliLiveConstants.AliLiveReverbMode.AliLiveReverbMode_Vocal_II; break;
            case 3: mode = AliLiveConstants.AliLiveReverbMode.AliLiveReverbMode_Bathroom; break;
            case 4: mode = AliLiveConstants.AliLiveReverbMode.AliLiveReverbMode_Small_Room_Bright; break;
            case 5: mode = AliLiveConstants.AliLiveReverbMode.AliLiveReverbMode_Small_Room_Dark; break;
            case 6: mode = AliLiveConstants.AliLiveReverbMode.AliLiveReverbMode_Medium_Room; break;
            case 7: mode = AliLiveConstants.AliLiveReverbMode.AliLiveReverbMode_Large_Room; break;
            case 8: mode = AliLiveConstants.AliLiveReverbMode.AliLiveReverbMode_Church_Hall; break;
            case 9: mode = AliLiveConstants.AliLiveReverbMode.AliLiveReverbMode_Cathedral; break;
        }
        return mode;
    }

    /**
     * 【变声】
     * 0: 关闭变声
     * 1: 老人
     * 2: 男孩
     * 3: 女孩
     * 4: 机器人
     * 5: 恶魔
     * 6: KTV
     * 7: 回声
     */
    AliLiveConstants.AliLiveVoiceChangerMode hyVoiceChangerMode(int mode) {
        // Codes 0 to 7 follow the order of the list above; for example, 4 gives Robot. Any other
        // code gives null.
        AliLiveConstants.AliLiveVoiceChangerMode changerMode = null;
        switch (mode) {
            case 0: changerMode = AliLiveConstants.AliLiveVoiceChangerMode.AliLiveVoiceChanger_OFF; break;
            case 1: changerMode = AliLiveConstants.AliLiveVoiceChangerMode.AliLiveVoiceChanger_Oldman; break;
            case 2: changerMode = AliLiveConstants.AliLiveVoiceChangerMode.AliLiveVoiceChanger_Babyboy; break;
            case 3: changerMode = AliLiveConstants.AliLiveVoiceChangerMode.AliLiveVoiceChanger_Babygirl; break;
            case 4: changerMode = AliLiveConstants.AliLiveVoiceChangerMode.AliLiveVoiceChanger_Robot; break;
            case 5: changerMode = AliLiveConstants.AliLiveVoiceChangerMode.AliLiveVoiceChanger_Daimo; break;
            case 6: changerMode = AliLiveConstants.AliLiveVoiceChangerMode.AliLiveVoiceChanger_Ktv; break;
            case 7: changerMode = AliLiveConstants.AliLiveVoiceChangerMode.AliLiveVoiceChanger_Echo; break;
        }
        return changerMode;
    }

    /**
     * 【美颜】
     * 0: 磨皮级别
     * 1: 美白级别
     */
    AliLiveBeautyManager.BeautyParam hyBeautyParam(int param) {
        // Only two beauty parameters are reachable: 0 selects skin buffing and 1 selects
        // whitening. Any other code gives null.
        AliLiveBeautyManager.BeautyParam beautyParam = null;
        switch (param) {
            case 0: beautyParam = AliLiveBeautyManager.BeautyParam.SkinBuffing_SkinBuffing; break;
            case 1: beautyParam = AliLiveBeautyManager.BeautyParam.SkinWhiting_SkinWhiting; break;
        }
        return beautyParam;
    }
}
