/*
 * Checks that MZLivePusherUtils.checkAuth refuses when its auth request cannot succeed, and when
 * bucket or packageName is absent. It also checks that a refusal leaves the private applicationId
 * field unchanged. setUp writes a known value into that field by reflection before each test, so
 * any write by checkAuth would show up as a changed value.
 */
package com.dorbefen.aliyunlivepusher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;

/** checkAuth stays in force: there is no auth service here, so each call is refused. */
public class MZLivePusherUtilsTest {
    private final MZLivePusherUtils utils = MZLivePusherUtils.getInstance();
    private Field applicationId;

    @Before
    public void setUp() throws Exception {
        // getDeclaredField finds the private field, and setAccessible lets the test read and write
        // it.
        applicationId = MZLivePusherUtils.class.getDeclaredField("applicationId");
        applicationId.setAccessible(true);
        applicationId.set(utils, "before");
    }

    private static JSONObject params(String... keys) {
        JSONObject params = new JSONObject();
        for (String key : keys) {
            params.put(key, "value");
        }
        return params;
    }

    @Test
    public void unreachableAuthServiceRefusesAndKeepsApplicationId() throws Exception {
        assertFalse(utils.checkAuth("/auth", params("bucket", "packageName", "module")));
        assertEquals("before", applicationId.get(utils));
    }

    @Test
    public void missingBucketOrPackageNameRefuses() throws Exception {
        // module is present in both calls, so each refusal comes from the one key that is left
        // out.
        assertFalse(utils.checkAuth("/auth", params("packageName", "module")));
        assertFalse(utils.checkAuth("/auth", params("bucket", "module")));
        assertEquals("before", applicationId.get(utils));
    }
}
