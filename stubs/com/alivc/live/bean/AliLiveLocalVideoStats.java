// Stand-in for the AliLive SDK (not served by any registry): the local video of a push session.
package com.alivc.live.bean;

import com.alivc.live.AliLiveConstants;

public class AliLiveLocalVideoStats {
    public AliLiveConstants.AliLiveVideoTrack track;
    public int sentBitrate;
    public int sentFps;
    public int encodeFps;
}
