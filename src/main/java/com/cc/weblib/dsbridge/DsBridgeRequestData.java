/*
 * Gson fills the three fields from the request JSON, and the getters only read them.
 */
package com.cc.weblib.dsbridge;

import java.util.HashMap;
import java.util.Map;

/**
 * H5 调用 JsApi 时传入的参数：动作类型、跳转类型与动作参数
 */
public class DsBridgeRequestData {

    private String jsCallbackType;
    private String jumpType;
    private Map<String, Object> httpMap;

    public String getJsCallbackType() {
        return jsCallbackType;
    }

    public String getJumpType() {
        return jumpType;
    }

    public Map<String, Object> getHttpMap() {
        return httpMap;
    }

    public HashMap<String, Object> getHashMapHttpMap() {
        // Always returns a new mutable HashMap, empty when httpMap is null, so callers may change
        // it without touching the request.
        return httpMap == null ? new HashMap<>() : new HashMap<>(httpMap);
    }
}
