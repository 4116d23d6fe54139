// Stand-in for the AliLive SDK (not served by any registry): the engine settings.
package com.alivc.live;

import android.graphics.Bitmap;

public class AliLiveConfig {
    public AliLiveRTMPConfig rtmpConfig;
    public AliLiveConstants.AliLiveCameraPosition cameraPosition = AliLiveConstants.AliLiveCameraPosition.AliLiveCameraPositionFront;
    public boolean audioOnly;
    public boolean autoFocus;
    public AliLiveConstants.AliLiveVideoPushProfile videoPushProfile;
    public int videoFPS = 20;
    public boolean enableHighDefPreview;
    public boolean enableVideoEncoderHWAcceleration;
    public boolean enableVideoDecoderHWAcceleration;
    public AliLiveConstants.AliLivePushVideoEncodeGOP videoGopSize;
    public Bitmap pauseImage;
    public String accountId;
    public AliLiveConstants.AliLiveRenderMirrorMode pushMirror;
    public boolean flash;
    public int zoom;
    public String extra;

    public AliLiveConfig(AliLiveRTMPConfig rtmpConfig) {
        this.rtmpConfig = rtmpConfig;
    }
}
