// Stand-in for the AliLive SDK (not served by any registry): the totals of a push session.
package com.alivc.live.bean;

public class AliLiveStats {
    public int sentKbitrate;
    public int rcvdKbitrate;
    public long sentBytes;
    public long rcvdBytes;
    public int videoRcvdKbitrate;
    public int videoSentKbitrate;
    public int callDuration;
    public int cpuUsage;
}
