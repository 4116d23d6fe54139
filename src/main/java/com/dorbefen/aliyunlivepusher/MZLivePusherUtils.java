/*
 * Checks with a remote auth endpoint whether a bucket and package name are allowed. checkAuth
 * builds a GET query from the params, runs the request on the calling thread and reads a JSON
 * reply. It returns the reply's status flag and keeps its applicationId in the shared instance
 * from getInstance.
 */
package com.dorbefen.aliyunlivepusher;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MZLivePusherUtils {
    public static MZLivePusherUtils instance;

    public static MZLivePusherUtils getInstance() {

        if (instance == null) {
            instance = new MZLivePusherUtils();
        }

        return instance;
    }

    private String authUrl = "https://auth.example";

    private String applicationId = "";

    public Boolean checkAuth(String api, JSONObject params) {
        Boolean valid = false;

        // Without both bucket and packageName, the method returns false without sending any
        // request. The module value is not checked before it is appended.
        if (!params.containsKey("bucket")) {
            return valid;
        }

        if (!params.containsKey("packageName")) {
            return valid;
        }
        String bucket = params.getString("bucket");
        String packageName = params.getString("packageName");

        String module = params.getString("module");
        String url = authUrl + api + "?bucket=" + bucket + "&packageName=" + packageName + "&module=" + module;

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .build();

        try {
            Response response = client.newCall(request).execute();
            String responseString = response.body().string();
            JSONObject responseJSON = JSON.parseObject(responseString);

            valid = responseJSON.getBoolean("status");
            applicationId = responseJSON.getString("applicationId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return valid;
    }
}
