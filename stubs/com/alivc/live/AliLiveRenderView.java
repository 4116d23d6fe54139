// Stand-in for the AliLive SDK (not served by any registry): the view a stream is drawn in. It draws nothing.
package com.alivc.live;

import android.content.Context;
import android.view.View;

public class AliLiveRenderView extends View {
    public AliLiveRenderView(Context context) {
        super(context);
    }
}
