// Stand-in for the AliLive SDK (not served by any registry): the audio of a subscribed stream.
package com.alivc.live.bean;

import com.alivc.live.AliLiveConstants;

public class AliLiveRemoteAudioStats {
    public String userId;
    public AliLiveConstants.AliLiveAudioTrack track;
    public int audioLossRate;
    public int rcvdBitrate;
    public int totalFrozenTimes;
}
