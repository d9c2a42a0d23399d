package com.monitor.util;

public class ResultUtil {

    /**
     * 响应json字符转 对象
     */
    public static <T> T toResult(String json, Class<T> cls) {
        // Same contract as JsonUtil.toObject: null for empty input, RuntimeException for
        // malformed JSON.
        return JsonUtil.toObject(json, cls);
    }
}
