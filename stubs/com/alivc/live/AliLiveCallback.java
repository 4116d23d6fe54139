// Stand-in for the AliLive SDK (not served by any registry): the listeners the engine reports to.
package com.alivc.live;

import com.alivc.live.bean.AliLiveLocalVideoStats;
import com.alivc.live.bean.AliLiveRemoteAudioStats;
import com.alivc.live.bean.AliLiveRemoteVideoStats;
import com.alivc.live.bean.AliLiveResult;
import com.alivc.live.bean.AliLiveStats;

public class AliLiveCallback {
    public interface StatusCallback {
        void onLiveSdkError(AliLiveEngine engine, AliLiveError error);
        void onLiveSdkWarning(AliLiveEngine engine, int warning);
        void onPreviewStarted(AliLiveEngine engine);
        void onPreviewStopped(AliLiveEngine engine);
        void onFirstVideoFramePreviewed(AliLiveEngine engine);
        void onLivePushStarted(AliLiveEngine engine);
        void onLivePushStopped(AliLiveEngine engine);
        void onAudioFocusChanged(int focusChange);
        void onBGMStateChanged(AliLiveEngine engine, AliLiveConstants.AliLiveAudioPlayingStateCode playingStateCode,
                               AliLiveConstants.AliLiveAudioPlayingErrorCode playingErrorCode);
    }

    public interface RtsCallback {
        void onSubscribeResult(AliLiveResult result, String url);
        void onUnSubscribeResult(AliLiveResult result, String url);
        void onFirstPacketReceivedWithUid(String url);
        void onFirstRemoteVideoFrameDrawn(String url, AliLiveConstants.AliLiveVideoTrack track);
    }

    public interface NetworkCallback {
        void onNetworkStatusChange(AliLiveConstants.AliLiveNetworkStatus networkStatus);
        void onNetworkPoor();
        void onConnectRecovery();
        void onReconnectStart();
        void onConnectionLost();
        void onReconnectStatus(boolean isReconnect);
    }

    public interface StatsCallback {
        void onLiveTotalStats(AliLiveStats stats);
        void onLiveLocalVideoStats(AliLiveLocalVideoStats videoStats);
        void onLiveRemoteVideoStats(AliLiveRemoteVideoStats videoStats);
        void onLiveRemoteAudioStats(AliLiveRemoteAudioStats stats);
    }
}
