/*
 * Reads a script of calls and runs it against the component. Each entry's method name is looked up
 * among MZLivePusher's public methods marked @JSMethod, and the method is invoked by reflection
 * with its options and a printing callback. An unknown name, or an exception thrown inside a
 * method, is printed and the loop goes on to the next entry.
 */
package com.dorbefen.aliyunlivepusher;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Does the Weex host's part, and no more: makes an Activity, the page instance, the MZLivePusher component and its
 * host view, then calls the component's JS methods as listed in the file named by -Dcalls, printing every reply
 * ("->" for invoke, "~>" for invokeAndKeepAlive).
 * Run: mvn -B test -Dtest=LivePusherExample -Dcalls=examples/calls.json
 */
@RunWith(RobolectricTestRunner.class)
public class LivePusherExample {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The component's view is made by createView and then set as the Activity's content, so it
        // is attached to a window as it would be on a page.
        MZLivePusher pusher = new MZLivePusher(new WXSDKInstance(activity), null, new BasicComponentData());
        pusher.createView();
        activity.setContentView(pusher.getHostView());

        // Reads the whole file as UTF-8 and parses it as a JSON array. Without the calls property,
        // Paths.get receives null and throws, which ends the run before any call.
        JSONArray calls = JSON.parseArray(new String(Files.readAllBytes(Paths.get(System.getProperty("calls"))), StandardCharsets.UTF_8));
        for (int i = 0; i < calls.size(); i++) {
            JSONObject call = calls.getJSONObject(i);
            String name = call.getString("method");
            // An entry without an options key gets an empty object, so the method never sees a
            // missing argument; for example {"method":"getSDKVersion"} runs getSDKVersion({},
            // printer).
            JSONObject options = call.containsKey("options") ? call.getJSONObject("options") : new JSONObject();
            Method method = jsMethod(name);
            if (method == null) {
                System.out.println(name + " !! no such JS method");
                continue;
            }
            try {
                // Every JS method is called as (JSONObject, JSCallback). An exception inside the
                // method arrives wrapped in InvocationTargetException and is printed by its cause;
                // a signature mismatch raises IllegalArgumentException, which is not caught and
                // ends the test.
                method.invoke(pusher, options, printer(name));
            } catch (InvocationTargetException e) {
                System.out.println(name + " !! " + e.getCause());
            }
        }
    }

    private static Method jsMethod(String name) {
        for (Method method : MZLivePusher.class.getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(JSMethod.class)) {
                return method;
            }
        }
        return null;
    }

    /**
     * Each call gets its own callback labelled with the method name, so later keep-alive events
     * can be traced back to the call that registered them.
     */
    private static JSCallback printer(String name) {
        return new JSCallback() {
            @Override
            public void invoke(Object data) {
                System.out.println(name + " -> " + JSON.toJSONString(data));
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                System.out.println(name + " ~> " + JSON.toJSONString(data));
            }
        };
    }
}
