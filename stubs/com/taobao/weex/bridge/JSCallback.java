// Stand-in for the Weex host: the reply channel to a JavaScript callback.
package com.taobao.weex.bridge;

public interface JSCallback {
    /** Replies once; the JS callback is released afterwards. */
    void invoke(Object data);

    /** Replies and keeps the JS callback for further replies. */
    void invokeAndKeepAlive(Object data);
}
