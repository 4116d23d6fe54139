// Stand-in for the AliLive SDK (not served by any registry): the SDK's enums, as its callers name them.
package com.alivc.live;

public class AliLiveConstants {
    public enum AliLiveCameraPosition { AliLiveCameraPositionBack, AliLiveCameraPositionFront, AliLiveCameraPositionInvalid }

    public enum AliLiveVideoPushProfile {
        AliLiveVideoProfile_180P, AliLiveVideoProfile_360P, AliLiveVideoProfile_480P, AliLiveVideoProfile_540P,
        AliLiveVideoProfile_720P, AliLiveVideoProfile_1080P, AliLiveVideoPushProfile_Max
    }

    public enum AliLivePushVideoEncodeGOP {
        AliLivePushVideoEncodeGOP_1, AliLivePushVideoEncodeGOP_2, AliLivePushVideoEncodeGOP_3,
        AliLivePushVideoEncodeGOP_4, AliLivePushVideoEncodeGOP_5
    }

    public enum AliLivePushAudioChannel { AliLivePushAudioChannel_1, AliLivePushAudioChannel_2 }

    public enum AliLivePushAudioSampleRate {
        AliLivePushAudioSampleRate16000, AliLivePushAudioSampleRate32000,
        AliLivePushAudioSampleRate44100, AliLivePushAudioSampleRate48000
    }

    public enum AliLiveAudioEncoderProfile {
        AliLiveAudioEncoderProfile_AAC_LC, AliLiveAudioEncoderProfile_HE_AAC, AliLiveAudioEncoderProfile_HE_AAC_V2
    }

    public enum AliLiveLogLevel {
        AliLiveLogLevelDump, AliLiveLogLevelDebug, AliLiveLogLevelVerbose, AliLiveLogLevelInfo,
        AliLiveLogLevelWarn, AliLiveLogLevelError, AliLiveLogLevelFatal, AliLiveLogLevelNone
    }

    public enum AliLiveResultStatusType { AliLiveResultStatusTypeFailed, AliLiveResultStatusTypeSuccess }

    public enum AliLiveNetworkStatus { AliLiveNetworkStatusNoNetwork, AliLiveNetworkStatusWiFi, AliLiveNetworkStatusWWAN }

    public enum AliLiveVideoTrack { AliLiveVideoTrackNo, AliLiveVideoTrackCamera, AliLiveVideoTrackScreen, AliLiveVideoTrackBoth }

    public enum AliLiveAudioTrack { AliLiveAudioTrackNo, AliLiveAudioTrackMic }

    public enum AliLiveAudioPlayingStateCode {
        AliLiveAudioPlayingStarted, AliLiveAudioPlayingStopped, AliLiveAudioPlayingPaused, AliLiveAudioPlayingResumed,
        AliLiveAudioPlayingEnded, AliLiveAudioPlayingBuffering, AliLiveAudioPlayingBufferingEnd, AliLiveAudioPlayingFailed
    }

    public enum AliLiveAudioPlayingErrorCode { AliLiveAudioPlayingNoError, AliLiveAudioPlayingOpenFailed }

    public enum AliLiveRenderMode { AliLiveRenderModeAuto, AliLiveRenderModeStretch, AliLiveRenderModeFill, AliLiveRenderModeCrop }

    public enum AliLiveOrientationMode {
        AliLiveOrientationModePortrait, AliLiveOrientationModeLandscapeLeft,
        AliLiveOrientationModeLandscapeRight, AliLiveOrientationModeAuto
    }

    public enum AliLiveRenderMirrorMode {
        AliLiveRenderMirrorModeOnlyFront, AliLiveRenderMirrorModeAllEnabled, AliLiveRenderMirrorModeAllDisable
    }

    public enum AliLiveReverbMode {
        AliLiveReverbMode_Off, AliLiveReverbMode_Vocal_I, AliLiveReverbMode_Vocal_II, AliLiveReverbMode_Bathroom,
        AliLiveReverbMode_Small_Room_Bright, AliLiveReverbMode_Small_Room_Dark, AliLiveReverbMode_Medium_Room,
        AliLiveReverbMode_Large_Room, AliLiveReverbMode_Church_Hall, AliLiveReverbMode_Cathedral
    }

    public enum AliLiveVoiceChangerMode {
        AliLiveVoiceChanger_OFF, AliLiveVoiceChanger_Oldman, AliLiveVoiceChanger_Babyboy, AliLiveVoiceChanger_Babygirl,
        AliLiveVoiceChanger_Robot, AliLiveVoiceChanger_Daimo, AliLiveVoiceChanger_Ktv, AliLiveVoiceChanger_Echo
    }
}
