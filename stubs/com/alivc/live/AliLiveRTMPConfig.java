// Stand-in for the AliLive SDK (not served by any registry): the push settings. Bitrates are in kbit/s.
package com.alivc.live;

public class AliLiveRTMPConfig {
    public int videoInitBitrate = 1000;
    public int videoTargetBitrate = 1500;
    public int videoMinBitrate = 600;
    public AliLiveConstants.AliLivePushAudioChannel audioChannel;
    public AliLiveConstants.AliLivePushAudioSampleRate audioSampleRate;
    public AliLiveConstants.AliLiveAudioEncoderProfile audioEncoderProfile;
    public int autoReconnectRetryCount;
    public int autoReconnectRetryInterval;
}
