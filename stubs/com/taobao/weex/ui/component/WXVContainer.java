// Stand-in for the Weex host: the container component that the host hands in as a component's parent.
package com.taobao.weex.ui.component;

public abstract class WXVContainer {
}
