// Stand-in for the AliLive SDK (not served by any registry): the outcome of a subscribe or unsubscribe.
package com.alivc.live.bean;

import com.alivc.live.AliLiveConstants;
import com.alivc.live.AliLiveError;

public class AliLiveResult {
    public AliLiveConstants.AliLiveResultStatusType statusCode;
    public AliLiveError error;

    public AliLiveResult(AliLiveConstants.AliLiveResultStatusType statusCode, AliLiveError error) {
        this.statusCode = statusCode;
        this.error = error;
    }
}
