// Stand-in for the Weex host: the base of a native component. The host calls createView() to build the host view.
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

public abstract class WXComponent {
    private final WXSDKInstance instance;
    private View hostView;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        this.instance = instance;
    }

    public Context getContext() {
        return instance.getContext();
    }

    protected abstract View initComponentHostView(Context context);

    public void createView() {
        hostView = initComponentHostView(getContext());
    }

    public View getHostView() {
        return hostView;
    }
}
