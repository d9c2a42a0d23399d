/*
 * Wraps one shared Jackson ObjectMapper for converting objects to and from JSON. The mapper
 * ignores unknown properties, so extra response fields don't fail parsing. Serialization and parse
 * errors become RuntimeExceptions that include the input.
 */
package com.monitor.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.commons.lang3.StringUtils;

public class JsonUtil {

    private final static ObjectMapper mapper = new ObjectMapper();

    static {
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public static String toJson(Object obj) {
        try {
            return mapper.writeValueAsString(obj);
        } catch (Exception e) {
            throw new RuntimeException("obj[" + obj + "]转换出错 ",e);
        }
    }

    /**
     * json字符串转对象
     */
    public static  <T> T toObject(String json, Class<T> cls) {
        // Null or empty input yields null rather than an exception.
        if (StringUtils.isEmpty(json)) {
            return null;
        }

        try {
            return mapper.readValue(json, cls);
        } catch (Exception e) {
            throw new RuntimeException("toObject:json[" + json + "]转换出错 class[" + cls + "]", e);
        }
    }
}
