/*
 * Exercises the JS methods of MZLivePusher on a Robolectric Activity and reads what comes back
 * through JSCallback. Replies collects both kinds of callback. call, ok and fails check the shape
 * of one-shot replies: ok means exactly {status:true}, and a failure has no status and a non-zero
 * code other than 911 and 110. listen registers a listener; its first keep-alive reply is the
 * registration answer and any later ones are events. Most tests must call init first, which needs
 * docPath. setUp builds a fresh Activity and component for every test.
 */
package com.dorbefen.aliyunlivepusher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

/** The component on an Activity through the Weex host stand-in, as LivePusherExample joins it. */
@RunWith(RobolectricTestRunner.class)
public class MZLivePusherTest {
    /**
     * Loopback URLs only. Tests expect the rtmp URL to be accepted by startPush and the artc URL
     * by subscribeStream, while http, ftp and empty URLs fail.
     */
    private static final String PUSH_URL = "rtmp://127.0.0.1/live/test";
    private static final String STREAM_URL = "artc://127.0.0.1/live/guest";

    private Activity activity;
    private MZLivePusher pusher;
    private RelativeLayout container;

    /** What reaches JS: replies by invoke, and replies and events by invokeAndKeepAlive. */
    private static class Replies implements JSCallback {
        /**
         * Replies sent by invoke; an ordinary method sends exactly one.
         */
        final List<JSONObject> once = new ArrayList<>();
        /**
         * Keep-alive replies; for a listener, the first one is the registration answer
         * {status:true}.
         */
        final List<JSONObject> alive = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            once.add((JSONObject) data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            alive.add((JSONObject) data);
        }

        /** The events after the registration reply, removed as they are read. */
        List<JSONObject> events() {
            // Index 0 is kept, so a later events() call returns only what arrived since the
            // previous one, and alive.size() still counts the registration. Call it only after
            // listen: on an empty list, subList(1, 0) throws.
            List<JSONObject> events = new ArrayList<>(alive.subList(1, alive.size()));
            // Clearing through the sublist view removes those entries from alive itself.
            alive.subList(1, alive.size()).clear();
            return events;
        }
    }

    /** The value of one key in each event. */
    private static List<Object> each(List<JSONObject> events, String key) {
        // A missing key adds null, so the list has exactly one value per event, in event order.
        List<Object> values = new ArrayList<>();
        for (JSONObject event : events) {
            values.add(event.get(key));
        }
        return values;
    }

    @Before
    public void setUp() {
        // A fresh Activity and component for every test, with the host view set as the content, so
        // each test starts with an empty, attached container.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        pusher = new MZLivePusher(new WXSDKInstance(activity), null, new BasicComponentData());
        pusher.createView();
        activity.setContentView(pusher.getHostView());
        // The preview and remote views are expected to appear as children of this container, and
        // tests read them by index.
        container = pusher.getHostView().findViewById(R.id.container);
    }

    private static JSONObject opts(Object... keysAndValues) {
        JSONObject options = new JSONObject();
        // Even positions are keys and odd positions are values; an odd count makes keysAndValues[i
        // + 1] throw. For example, opts("url", PUSH_URL) gives {"url": PUSH_URL}.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            options.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return options;
    }

    private static JSONObject rect(int x, int y, int w, int h) {
        // The rect shape JS sends for a view: x and y become the left and top margins, and w and h
        // become the size.
        return opts("x", x, "y", y, "w", w, "h", h);
    }

    /** Calls a JS method and gives its one reply. */
    private static JSONObject call(BiConsumer<JSONObject, JSCallback> method, JSONObject options) {
        Replies replies = new Replies();
        method.accept(options, replies);
        // An ordinary method must answer exactly once and only by invoke, never by
        // invokeAndKeepAlive.
        assertTrue(replies.alive.isEmpty());
        assertEquals(1, replies.once.size());
        return replies.once.get(0);
    }

    private static void ok(BiConsumer<JSONObject, JSCallback> method, JSONObject options) {
        // Success is exactly {status:true}; any extra key breaks the equality.
        assertEquals(opts("status", true), call(method, options));
    }

    private static void fails(BiConsumer<JSONObject, JSCallback> method, JSONObject options) {
        JSONObject reply = call(method, options);
        // A failure carries no status key at all, rather than status false.
        assertFalse(reply.containsKey("status"));
        // Code 0 is excluded, and so are 911 and 110, the codes for a missing docPath and for
        // missing required keys, so the failure must come with some other code.
        assertNotEquals(0, reply.getIntValue("code"));
        assertNotEquals(911, reply.getIntValue("code"));
        assertNotEquals(110, reply.getIntValue("code"));
    }

    private static Replies listen(BiConsumer<JSONObject, JSCallback> method) {
        Replies replies = new Replies();
        // Listeners take empty options and must answer once by keep-alive, so later events can
        // follow on the same callback.
        method.accept(opts(), replies);
        assertTrue(replies.once.isEmpty());
        assertEquals(Arrays.asList(opts("status", true)), replies.alive);
        return replies;
    }

    private void init(Object... options) {
        JSONObject initOptions = opts(options);
        // docPath is put after the caller's options, so it overrides any docPath they contain and
        // init here always has one.
        initOptions.put("docPath", new File(activity.getFilesDir(), "doc").getPath());
        ok(pusher::init, initOptions);
    }

    @Test
    public void hostViewIsTheMainLayoutWithItsContainer() {
        // Before init the container has no children, and it is attached because setUp made the
        // host view the Activity's content.
        assertEquals(0, container.getChildCount());
        assertTrue(container.isAttachedToWindow());
    }

    @Test
    public void initMakesTheDocFolderAndRequestsPermissions() {
        // A nested path whose parent does not exist yet; init is expected to create the whole
        // chain.
        File doc = new File(activity.getFilesDir(), "a/b");
        ok(pusher::init, opts("docPath", doc.getPath()));
        assertTrue(doc.isDirectory());
        // Checks the requested permissions in order, together with request code 4096.
        assertEquals(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE"),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertEquals(4096, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void initWithoutDocPathFailsWith911AndMakesNoEngine() {
        // Without docPath, init answers 911 and no engine is made: isPublishing then throws
        // NullPointerException instead of replying.
        JSONObject reply = call(pusher::init, opts("cameraPosition", 0));
        assertEquals(911, reply.getIntValue("code"));
        assertFalse(reply.containsKey("status"));
        assertThrows(NullPointerException.class, () -> pusher.isPublishing(opts(), new Replies()));
    }

    @Test
    public void initOptionsReachTheEngine() {
        // Init options are read back: pure audio push makes isAudioOnly true, and camera code 0
        // comes back as 0.
        init("enablePureAudioPush", true, "cameraPosition", 0);
        assertTrue(call(pusher::isAudioOnly, opts()).getBooleanValue("isAudioOnly"));
        assertEquals(0, call(pusher::getCurrentCameraPosition, opts()).getIntValue("position"));
    }

    @Test
    public void statusEventsReachJs() {
        init();
        // The listener is registered before any action, so every status event from the sequence
        // below is captured.
        Replies status = listen(pusher::setStatusListener);
        ok(pusher::startPreview, opts("rect", rect(0, 0, 10, 10)));
        ok(pusher::startPush, opts("url", PUSH_URL));
        ok(pusher::stopPush, opts());
        ok(pusher::stopPreview, opts());
        // Five events in call order; startPreview alone produces both onPreviewStarted and
        // onFirstVideoFramePreviewed.
        assertEquals(Arrays.asList("onPreviewStarted", "onFirstVideoFramePreviewed", "onLivePushStarted",
                "onLivePushStoped", "onPreviewStopped"), each(status.events(), "eventType"));

        // A failing startPush replies with an error code and also sends onLiveSdkError with the
        // same code. The earlier five events were already drained, so this event is at index 0.
        JSONObject error = call(pusher::startPush, opts("url", "http://127.0.0.1/live"));
        JSONObject event = status.events().get(0);
        assertEquals("onLiveSdkError", event.getString("eventType"));
        assertEquals(error.getIntValue("code"), event.getIntValue("code"));
    }

    @Test
    public void rtsEventsReachJs() {
        init();
        // Subscribe, render and unsubscribe each send RTS events. Rendering gives both
        // onFirstPacketReceived and onFirstRemoteVideoFrameDrawn, between the subscribe and
        // unsubscribe events.
        Replies rts = listen(pusher::setRtsLitener);
        ok(pusher::subscribeStream, opts("url", STREAM_URL));
        ok(pusher::renderRemoteStreamWithView, opts("url", STREAM_URL, "rect", rect(0, 0, 10, 10)));
        ok(pusher::unSubscribeStream, opts("url", STREAM_URL));
        List<JSONObject> events = rts.events();
        assertEquals(Arrays.asList("onSubscribe", "onFirstPacketReceived", "onFirstRemoteVideoFrameDrawn", "onUnSubscribe"),
                each(events, "eventType"));
        assertEquals(STREAM_URL, events.get(0).getString("url"));
        // statusCode 1 is Success in the result-status table checked in MZLivePusherDataModelTest.
        assertEquals(1, events.get(0).getJSONObject("result").getIntValue("statusCode"));
        assertEquals(1, events.get(3).getJSONObject("result").getIntValue("statusCode"));
    }

    @Test
    public void networkEventsReachJs() {
        // Robolectric's ConnectivityManager is given a connected Wi-Fi network before init, so the
        // status reported later is Wi-Fi.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        init();
        Replies network = listen(pusher::setNetworkListener);
        ok(pusher::startPush, opts("url", PUSH_URL));
        // Exactly one network event is expected, with netStatus 1 from the network-status table:
        // NoNetwork 0, WiFi 1, WWAN 2.
        assertEquals(Arrays.asList(opts("eventType", "onNetworkStatusChange", "netStatus", 1)), network.events());
    }

    @Test
    public void dataStatsEventsReachJs() {
        // Bitrate and frame rate given to init reappear in the stats: 800 as sentKbitrate and 15
        // as sentFps.
        init("videoTargetBitrate", 800, "videoFPS", 15);
        Replies stats = listen(pusher::setDataStatsListener);
        ok(pusher::startPush, opts("url", PUSH_URL));
        ok(pusher::stopPush, opts());
        ok(pusher::subscribeStream, opts("url", STREAM_URL));
        ok(pusher::unSubscribeStream, opts("url", STREAM_URL));
        // Exactly four events: total stats, local video stats, remote video stats and remote audio
        // stats. The two remote ones carry the stream URL as userId.
        List<JSONObject> events = stats.events();
        assertEquals(800, events.get(0).getJSONObject("stats").getIntValue("sentKbitrate"));
        assertEquals(15, events.get(1).getJSONObject("localVideoStats").getIntValue("sentFps"));
        assertEquals("onLiveRemoteVideoStats", events.get(2).getString("eventType"));
        assertEquals(STREAM_URL, events.get(2).getJSONObject("remoteVideoStats").getString("userId"));
        assertEquals(STREAM_URL, events.get(3).getJSONObject("remoteAudioStats").getString("userId"));
        assertEquals(4, events.size());
    }

    @Test
    public void noEventsAfterAListenerIsRemoved() {
        init();
        // All four listeners are registered and then removed before any action.
        Replies status = listen(pusher::setStatusListener);
        Replies rts = listen(pusher::setRtsLitener);
        Replies network = listen(pusher::setNetworkListener);
        Replies stats = listen(pusher::setDataStatsListener);
        ok(pusher::removeStatusListener, opts());
        ok(pusher::removeRtsListener, opts());
        ok(pusher::removeNetworkListener, opts());
        ok(pusher::removeDataStatsListener, opts());
        ok(pusher::startPush, opts("url", PUSH_URL));
        ok(pusher::stopPush, opts());
        ok(pusher::subscribeStream, opts("url", STREAM_URL));
        ok(pusher::unSubscribeStream, opts("url", STREAM_URL));
        // Each callback still holds only its registration reply, so no event of any of the four
        // kinds arrived after removal.
        for (Replies replies : Arrays.asList(status, rts, network, stats)) {
            assertEquals(1, replies.alive.size());
        }
    }

    @Test
    public void destroyReleasesEngineAndBeautyManager() {
        init();
        Replies status = listen(pusher::setStatusListener);
        // Beauty is turned on first so that the effect of destroy on it can be seen.
        ok(pusher::enableBeautyEffect, opts("enable", true));
        ok(pusher::destroy, opts());
        // After destroy, beauty reads as disabled. startPreview still answers ok, yet no status
        // event reaches the listener registered before destroy.
        assertFalse(call(pusher::isBeautyEnable, opts()).getBooleanValue("enable"));
        ok(pusher::startPreview, opts("rect", rect(0, 0, 10, 10)));
        assertTrue(status.events().isEmpty());
    }

    @Test
    public void sdkVersionBeforeInit() {
        // Works without init: the reply has status true and a non-empty version string.
        JSONObject reply = call(pusher::getSDKVersion, opts());
        assertTrue(reply.getBooleanValue("status"));
        assertFalse(reply.getString("version").isEmpty());
    }

    @Test
    public void logPathAndLevel() throws Exception {
        init();
        File logs = new File(activity.getFilesDir(), "logs");
        // setLogPath creates the directory. The second call fails because the parent of its path
        // is a plain file, so the folder cannot be created.
        ok(pusher::setLogPath, opts("logDirPath", logs.getPath()));
        assertTrue(logs.isDirectory());
        File file = new File(activity.getFilesDir(), "file");
        assertTrue(file.createNewFile());
        fails(pusher::setLogPath, opts("logDirPath", new File(file, "logs").getPath()));
        // The level is a code from the log-level table; 3 is Info.
        ok(pusher::setLogLevel, opts("level", 3));
    }

    @Test
    public void previewShowsAndRemovesTheLocalView() {
        init();
        ok(pusher::startPreview, opts("rect", rect(5, 6, 70, 80)));
        View view = container.getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // At the default density the rect arrives unchanged: x and y become the left and top
        // margins, w and h the width and height.
        assertEquals(Arrays.asList(5, 6, 70, 80), Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));
        ok(pusher::stopPreview, opts());
        // stopPreview removes the view that startPreview added, leaving the container empty.
        assertEquals(0, container.getChildCount());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void rectIsScaledByDensity() {
        // hdpi has density 1.5, so 3 × 1.5 = 4.5, which is expected to come out as 4.
        assertEquals(4, pusher.pixToDip(3));
        init();
        ok(pusher::startPreview, opts("rect", rect(0, 0, 100, 40)));
        // The rect is multiplied by density: 100 × 1.5 = 150 and 40 × 1.5 = 60.
        assertEquals(150, container.getChildAt(0).getLayoutParams().width);
        assertEquals(60, container.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void pushingAStream() {
        init();
        // stopPush before any push fails, and so does an empty URL.
        fails(pusher::stopPush, opts());
        fails(pusher::startPush, opts("url", ""));
        ok(pusher::startPush, opts("url", PUSH_URL));
        assertTrue(call(pusher::isPublishing, opts()).getBooleanValue("isPublishing"));
        assertEquals(PUSH_URL, call(pusher::livePushURL, opts()).getString("url"));
        // Pause and resume answer ok while publishing; after stopPush, isPublishing reads false
        // again.
        ok(pusher::pausePush, opts());
        ok(pusher::resumePush, opts());
        ok(pusher::stopPush, opts());
        assertFalse(call(pusher::isPublishing, opts()).getBooleanValue("isPublishing"));
    }

    @Test
    public void subscribingToAStream() {
        init();
        // The ftp URL is refused; after one unsubscribe, a second unsubscribe of the same URL
        // fails.
        fails(pusher::subscribeStream, opts("url", "ftp://127.0.0.1/x"));
        ok(pusher::subscribeStream, opts("url", STREAM_URL));
        ok(pusher::unSubscribeStream, opts("url", STREAM_URL));
        fails(pusher::unSubscribeStream, opts("url", STREAM_URL));
    }

    @Test
    public void renderingARemoteStream() {
        init();
        JSONObject options = opts("url", STREAM_URL, "rect", rect(1, 2, 30, 40), "renderMode", 2, "mirrorMode", 1);
        // Rendering a stream before subscribing to it fails.
        fails(pusher::renderRemoteStreamWithViewAndMode, options);
        ok(pusher::subscribeStream, opts("url", STREAM_URL));
        ok(pusher::renderRemoteStreamWithViewAndMode, options);
        // The remote view is read at index 1, with width 30 taken from the rect at the default
        // density.
        assertEquals(30, container.getChildAt(1).getLayoutParams().width);
        // Render mode 9 is outside the table of four modes, 0 to 3, so the same options now fail.
        options.put("renderMode", 9);
        fails(pusher::renderRemoteStreamWithViewAndMode, options);
    }

    @Test
    public void camera() {
        // Camera code 1 is front; the camera reads as off until preview starts.
        init("cameraPosition", 1);
        assertFalse(call(pusher::isCameraOn, opts()).getBooleanValue("isOn"));
        ok(pusher::startPreview, opts("rect", rect(0, 0, 10, 10)));
        assertTrue(call(pusher::isCameraOn, opts()).getBooleanValue("isOn"));
        // Switching from front gives code 0, back.
        ok(pusher::switchCamera, opts());
        assertEquals(0, call(pusher::getCurrentCameraPosition, opts()).getIntValue("position"));
        // Orientation mode 3 is Auto, the last code; 4 is outside the table and fails.
        ok(pusher::setDeviceOrientationMode, opts("mode", 3));
        fails(pusher::setDeviceOrientationMode, opts("mode", 4));
        ok(pusher::setCameraZoomAndFlash, opts("zoom", 2.5, "isFlash", true));
    }

    @Test
    public void focusAndExposurePoints() {
        init();
        // Focus point support reads false, and setting a point fails, until preview has started
        // the camera.
        assertFalse(call(pusher::isCameraFocusPointSupported, opts()).getBooleanValue("isSupported"));
        fails(pusher::setCameraFocusPoint, opts("x", 1, "y", 2));
        ok(pusher::startPreview, opts("rect", rect(0, 0, 10, 10)));
        assertTrue(call(pusher::isCameraFocusPointSupported, opts()).getBooleanValue("isSupported"));
        assertTrue(call(pusher::isCameraExposurePointSupported, opts()).getBooleanValue("isSupported"));
        ok(pusher::setCameraFocusPoint, opts("x", 1, "y", 2));
        ok(pusher::setCameraExposurePoint, opts("x", 1, "y", 2));
    }

    @Test
    public void audioRoutingAndVolumes() {
        init();
        // Without enablePureAudioPush, isAudioOnly is false.
        assertFalse(call(pusher::isAudioOnly, opts()).getBooleanValue("isAudioOnly"));
        ok(pusher::setMute, opts("isMute", true));
        ok(pusher::enableSpeakerphone, opts("enable", true));
        assertTrue(call(pusher::isEnableSpeakerphone, opts()).getBooleanValue("enable"));
        ok(pusher::setPlayoutVolume, opts("volume", 50));
        ok(pusher::setRecordingVolume, opts("volume", 50));
        ok(pusher::enableEarBack, opts("enable", true));
        ok(pusher::setEarBackVolume, opts("volume", 50));
    }

    @Test
    public void backgroundMusic() {
        init();
        Replies status = listen(pusher::setStatusListener);
        // With loop on, this file's duration is expected to be 500, and a seek to 200 is read back
        // as the current position.
        ok(pusher::playBGM, opts("path", "examples/bgm.wav", "isLoop", true));
        assertEquals(500, call(pusher::getBGMDuration, opts()).getIntValue("duration"));
        ok(pusher::setBGMPosition, opts("position", 200));
        assertEquals(200, call(pusher::getBGMCurrentPosition, opts()).getIntValue("position"));
        ok(pusher::setBGMVolume, opts("volume", 30));
        ok(pusher::pauseBGM, opts());
        ok(pusher::resumeBGM, opts());
        ok(pusher::stopBGM, opts());
        // A missing file fails the call and also sends a BGM state event to the status listener.
        fails(pusher::playBGM, opts("path", "examples/missing.wav"));
        List<JSONObject> events = status.events();
        // Play states in call order: Started 0, Paused 2, Resumed 3, Stopped 1, then Failed 7 for
        // the missing file. Only the failure event carries errorCode.
        assertEquals(Arrays.asList(0, 2, 3, 1, 7),
                each(events, "playState"));
        assertFalse(events.get(0).containsKey("errorCode"));
        assertTrue(events.get(4).containsKey("errorCode"));
    }

    @Test
    public void voiceEffects() {
        init();
        // Reverb mode 9 is the last of ten and voice changer mode 7 the last of eight, so mode 8
        // fails.
        ok(pusher::setPicthValue, opts("value", 1.5));
        ok(pusher::setReverbMode, opts("mode", 9));
        ok(pusher::setVoiceChangerMode, opts("mode", 7));
        fails(pusher::setVoiceChangerMode, opts("mode", 8));
    }

    @Test
    public void beauty() {
        init();
        assertFalse(call(pusher::isBeautyEnable, opts()).getBooleanValue("enable"));
        ok(pusher::enableBeautyEffect, opts("enable", true));
        assertTrue(call(pusher::isBeautyEnable, opts()).getBooleanValue("enable"));
        // Mode 1 is skin whiting, here at level 0.5.
        ok(pusher::setBeautyParam, opts("mode", 1, "level", 0.5));
        // With no enable key, enableBeautyEffect turns beauty off, so a missing boolean counts as
        // false.
        ok(pusher::enableBeautyEffect, opts());
        assertFalse(call(pusher::isBeautyEnable, opts()).getBooleanValue("enable"));
    }

    @Test
    public void missingRequiredKeysAnswer110Alone() {
        init();
        // Each listed method is called with empty options and must answer with the missing-key
        // code 110 alone.
        List<BiConsumer<JSONObject, JSCallback>> methods = Arrays.asList(pusher::setLogPath, pusher::setLogLevel,
                pusher::startPreview, pusher::startPush, pusher::subscribeStream, pusher::unSubscribeStream,
                pusher::renderRemoteStreamWithView, pusher::setDeviceOrientationMode, pusher::setCameraZoomAndFlash,
                pusher::setCameraFocusPoint, pusher::setCameraExposurePoint, pusher::setPlayoutVolume,
                pusher::setRecordingVolume, pusher::setEarBackVolume, pusher::playBGM, pusher::setBGMVolume,
                pusher::setBGMPosition, pusher::setReverbMode, pusher::setVoiceChangerMode);
        for (BiConsumer<JSONObject, JSCallback> method : methods) {
            assertEquals(110, call(method, opts()).getIntValue("code"));
        }
        // Two partial calls: this one has url, rect and renderMode but no mirrorMode, and
        // setBeautyParam below has mode but no level. Both must still answer 110.
        assertEquals(110, call(pusher::renderRemoteStreamWithViewAndMode,
                opts("url", STREAM_URL, "rect", rect(0, 0, 1, 1), "renderMode", 0)).getIntValue("code"));
        assertEquals(110, call(pusher::setBeautyParam, opts("mode", 0)).getIntValue("code"));
        // None of the calls with missing keys added a view, not even startPreview or the render
        // methods.
        assertEquals(0, container.getChildCount());
    }
}
