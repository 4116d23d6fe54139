// Stand-in for the AliLive SDK (not served by any registry): the result of an engine call.
package com.alivc.live;

public class AliLiveError {
    public static final int AliLiveSdkErrorCodeNone = 0;

    public int errorCode;
    public String errorDescription;

    public AliLiveError(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }
}
