// Stand-in for the AliLive SDK (not served by any registry): the video of a subscribed stream.
package com.alivc.live.bean;

import com.alivc.live.AliLiveConstants;

public class AliLiveRemoteVideoStats {
    public String userId;
    public AliLiveConstants.AliLiveVideoTrack track;
    public int width;
    public int height;
    public int decodeFps;
    public int renderFps;
    public int frozenTimes;
}
