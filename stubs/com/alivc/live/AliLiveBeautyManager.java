// Stand-in for the AliLive SDK (not served by any registry): keeps the beauty settings; it filters no frame.
package com.alivc.live;

import java.util.EnumMap;
import java.util.Map;

public class AliLiveBeautyManager {
    public enum EnableType { Off, Basic }

    public enum BeautyParam { SkinBuffing_SkinBuffing, SkinWhiting_SkinWhiting }

    private EnableType enableType = EnableType.Off;
    private final Map<BeautyParam, Float> params = new EnumMap<>(BeautyParam.class);

    public void enable(EnableType enableType) {
        this.enableType = enableType;
    }

    public EnableType getEnableType() {
        return enableType;
    }

    public void setBeautyParam(BeautyParam param, float level) {
        params.put(param, level);
    }

    public void destroy() {
        enableType = EnableType.Off;
        params.clear();
    }
}
