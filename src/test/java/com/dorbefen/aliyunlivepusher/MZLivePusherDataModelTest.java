/*
 * Checks MZLivePusherDataModel's translation in both directions between the integer codes used on
 * the JS side and the AliLive SDK's enum values. It also checks the builders that turn SDK result
 * and statistics objects into JSONObjects. assertHy turns each JS-to-SDK mapping into a table of
 * consecutive codes and also tests the codes just past both ends. assertJs checks that an enum's
 * position in its argument list is its code and that null gives -1.
 */
package com.dorbefen.aliyunlivepusher;

import static com.alivc.live.AliLiveBeautyManager.BeautyParam.*;
import static com.alivc.live.AliLiveConstants.AliLiveAudioEncoderProfile.*;
import static com.alivc.live.AliLiveConstants.AliLiveAudioPlayingStateCode.*;
import static com.alivc.live.AliLiveConstants.AliLiveAudioTrack.*;
import static com.alivc.live.AliLiveConstants.AliLiveCameraPosition.*;
import static com.alivc.live.AliLiveConstants.AliLiveLogLevel.*;
import static com.alivc.live.AliLiveConstants.AliLiveNetworkStatus.*;
import static com.alivc.live.AliLiveConstants.AliLiveOrientationMode.*;
import static com.alivc.live.AliLiveConstants.AliLivePushAudioChannel.*;
import static com.alivc.live.AliLiveConstants.AliLivePushAudioSampleRate.*;
import static com.alivc.live.AliLiveConstants.AliLivePushVideoEncodeGOP.*;
import static com.alivc.live.AliLiveConstants.AliLiveRenderMirrorMode.*;
import static com.alivc.live.AliLiveConstants.AliLiveRenderMode.*;
import static com.alivc.live.AliLiveConstants.AliLiveResultStatusType.*;
import static com.alivc.live.AliLiveConstants.AliLiveReverbMode.*;
import static com.alivc.live.AliLiveConstants.AliLiveVideoPushProfile.*;
import static com.alivc.live.AliLiveConstants.AliLiveVideoTrack.*;
import static com.alivc.live.AliLiveConstants.AliLiveVoiceChangerMode.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.alivc.live.AliLiveError;
import com.alivc.live.bean.AliLiveRemoteVideoStats;
import com.alivc.live.bean.AliLiveResult;

import org.junit.Test;

import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public class MZLivePusherDataModelTest {
    /**
     * The model is obtained through getInstance rather than constructed, so these tests use
     * whatever instance that call returns.
     */
    private final MZLivePusherDataModel model = MZLivePusherDataModel.getInstance();

    /** JS code first + i gives expected[i]; the codes just outside the table give null. */
    @SafeVarargs
    private static <E> void assertHy(IntFunction<E> mapper, int first, E... expected) {
        // Example: assertHy(model::hyAudioChannel, 1, Channel_1, Channel_2) checks that 1 gives
        // Channel_1 and 2 gives Channel_2, then expects null for 0 and for 3.
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], mapper.apply(first + i));
        }
        // These two bounds checks make each table exact: a mapping that accepted one more code on
        // either side would fail here.
        assertNull(mapper.apply(first - 1));
        assertNull(mapper.apply(first + expected.length));
    }

    /** values[i] gives JS code i; null gives -1. */
    @SafeVarargs
    private static <E> void assertJs(ToIntFunction<E> mapper, E... values) {
        for (int i = 0; i < values.length; i++) {
            // The order of the arguments is the contract: the first value must map to 0, the
            // second to 1, and so on.
            assertEquals(i, mapper.applyAsInt(values[i]));
        }
        // A null enum must give -1 rather than throw.
        assertEquals(-1, mapper.applyAsInt(null));
    }

    @Test
    public void jsCodesToSdkValues() {
        // Camera position has a third value, Invalid, at code 2, so 3 is the first code that must
        // give null.
        assertHy(model::hyCameraPosition, 0, AliLiveCameraPositionBack, AliLiveCameraPositionFront, AliLiveCameraPositionInvalid);
        // Seven profile codes, 0 to 6; the last one maps to the SDK's Max profile rather than to a
        // resolution.
        assertHy(model::hyVideoProfile, 0, AliLiveVideoProfile_180P, AliLiveVideoProfile_360P, AliLiveVideoProfile_480P,
                AliLiveVideoProfile_540P, AliLiveVideoProfile_720P, AliLiveVideoProfile_1080P, AliLiveVideoPushProfile_Max);
        assertHy(model::hyVideoEncodeGOP, 0, AliLivePushVideoEncodeGOP_1, AliLivePushVideoEncodeGOP_2,
                AliLivePushVideoEncodeGOP_3, AliLivePushVideoEncodeGOP_4, AliLivePushVideoEncodeGOP_5);
        // Audio channel codes start at 1, not 0, so here code 0 must give null. This is the only
        // table in this test with a non-zero start.
        assertHy(model::hyAudioChannel, 1, AliLivePushAudioChannel_1, AliLivePushAudioChannel_2);
        // Sample rates map by position, not by value: code 2 means 44100, and 44100 itself is out
        // of range.
        assertHy(model::hyAudioSampleRate, 0, AliLivePushAudioSampleRate16000, AliLivePushAudioSampleRate32000,
                AliLivePushAudioSampleRate44100, AliLivePushAudioSampleRate48000);
        assertHy(model::hyAudioEncoderProfile, 0, AliLiveAudioEncoderProfile_AAC_LC, AliLiveAudioEncoderProfile_HE_AAC,
                AliLiveAudioEncoderProfile_HE_AAC_V2);
        // Log levels run from Dump at 0 to None at 7, so -1 and 8 give null; MZLivePusherTest's
        // setLogLevel with 3 means Info.
        assertHy(model::hyLogLevel, 0, AliLiveLogLevelDump, AliLiveLogLevelDebug, AliLiveLogLevelVerbose, AliLiveLogLevelInfo,
                AliLiveLogLevelWarn, AliLiveLogLevelError, AliLiveLogLevelFatal, AliLiveLogLevelNone);
        assertHy(model::hyRenderMode, 0, AliLiveRenderModeAuto, AliLiveRenderModeStretch, AliLiveRenderModeFill,
                AliLiveRenderModeCrop);
        assertHy(model::hyOrientationMode, 0, AliLiveOrientationModePortrait, AliLiveOrientationModeLandscapeLeft,
                AliLiveOrientationModeLandscapeRight, AliLiveOrientationModeAuto);
        assertHy(model::hyRenderMirrorMode, 0, AliLiveRenderMirrorModeOnlyFront, AliLiveRenderMirrorModeAllEnabled,
                AliLiveRenderMirrorModeAllDisable);
        // Ten reverb modes, codes 0 to 9; 9 is the highest accepted code, which is the value
        // MZLivePusherTest passes to setReverbMode.
        assertHy(model::hyReverbMode, 0, AliLiveReverbMode_Off, AliLiveReverbMode_Vocal_I, AliLiveReverbMode_Vocal_II,
                AliLiveReverbMode_Bathroom, AliLiveReverbMode_Small_Room_Bright, AliLiveReverbMode_Small_Room_Dark,
                AliLiveReverbMode_Medium_Room, AliLiveReverbMode_Large_Room, AliLiveReverbMode_Church_Hall,
                AliLiveReverbMode_Cathedral);
        // Eight voice changer modes, codes 0 to 7; code 8 gives null, and MZLivePusherTest expects
        // setVoiceChangerMode to reject 8.
        assertHy(model::hyVoiceChangerMode, 0, AliLiveVoiceChanger_OFF, AliLiveVoiceChanger_Oldman, AliLiveVoiceChanger_Babyboy,
                AliLiveVoiceChanger_Babygirl, AliLiveVoiceChanger_Robot, AliLiveVoiceChanger_Daimo, AliLiveVoiceChanger_Ktv,
                AliLiveVoiceChanger_Echo);
        // Beauty params: 0 is skin buffing and 1 is skin whiting.
        assertHy(model::hyBeautyParam, 0, SkinBuffing_SkinBuffing, SkinWhiting_SkinWhiting);
    }

    @Test
    public void sdkValuesToJsCodes() {
        // This is the reverse direction. Camera position is the only type checked both ways here,
        // and the codes agree: Back 0, Front 1, Invalid 2.
        assertJs(model::jsCameraPosition, AliLiveCameraPositionBack, AliLiveCameraPositionFront, AliLiveCameraPositionInvalid);
        // Failed is 0 and Success is 1, which is why a successful subscribe reports statusCode 1
        // in MZLivePusherTest.
        assertJs(model::jsResultStatusType, AliLiveResultStatusTypeFailed, AliLiveResultStatusTypeSuccess);
        assertJs(model::jsNetworkStatus, AliLiveNetworkStatusNoNetwork, AliLiveNetworkStatusWiFi, AliLiveNetworkStatusWWAN);
        assertJs(model::jsVideoTrack, AliLiveVideoTrackNo, AliLiveVideoTrackCamera, AliLiveVideoTrackScreen, AliLiveVideoTrackBoth);
        assertJs(model::jsAudioTrack, AliLiveAudioTrackNo, AliLiveAudioTrackMic);
        // Eight playing-state codes; MZLivePusherTest reads its BGM events against these, e.g.
        // Paused 2, Resumed 3 and Failed 7.
        assertJs(model::jsAudioPlayingStateCode, AliLiveAudioPlayingStarted, AliLiveAudioPlayingStopped, AliLiveAudioPlayingPaused,
                AliLiveAudioPlayingResumed, AliLiveAudioPlayingEnded, AliLiveAudioPlayingBuffering,
                AliLiveAudioPlayingBufferingEnd, AliLiveAudioPlayingFailed);
    }

    @Test
    public void jsonBuildersGiveEmptyObjectsForNull() {
        JSONObject empty = new JSONObject();
        // Each builder turns null into an empty object rather than null, so JS receives an object
        // even when the SDK gave nothing.
        assertEquals(empty, model.jsError(null));
        assertEquals(empty, model.jsStats(null));
        assertEquals(empty, model.jsLocalVideoStats(null));
        assertEquals(empty, model.jsRemoteVideoStats(null));
        assertEquals(empty, model.jsRemoteAudioStats(null));
        assertEquals(empty, model.jsResult(null));
    }

    @Test
    public void jsonBuildersNestAndCodeTheirValues() {
        // A result with neither status nor error still has the full shape: statusCode -1 from the
        // null status and an empty object under error.
        JSONObject result = model.jsResult(new AliLiveResult(null, null));
        assertEquals(-1, result.getIntValue("statusCode"));
        assertEquals(new JSONObject(), result.getJSONObject("error"));
        // The error is nested as its own object holding errorCode and errorDescription, and Failed
        // is coded as 0.
        result = model.jsResult(new AliLiveResult(AliLiveResultStatusTypeFailed, new AliLiveError(7, "lost")));
        assertEquals(0, result.getIntValue("statusCode"));
        assertEquals(7, result.getJSONObject("error").getIntValue("errorCode"));
        assertEquals("lost", result.getJSONObject("error").getString("errorDescription"));

        AliLiveRemoteVideoStats videoStats = new AliLiveRemoteVideoStats();
        // Enum fields inside stats are coded too: Screen becomes 2 from the video track table,
        // while plain numbers such as width pass through unchanged.
        videoStats.track = AliLiveVideoTrackScreen;
        videoStats.width = 640;
        JSONObject json = model.jsRemoteVideoStats(videoStats);
        assertEquals(2, json.getIntValue("track"));
        assertEquals(640, json.getIntValue("width"));
    }
}
