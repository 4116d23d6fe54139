// Stand-in for the Weex host: the data the host keeps about a component's node on the page.
package com.taobao.weex.ui.action;

public class BasicComponentData {
}
