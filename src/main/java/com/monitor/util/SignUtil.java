/*
 * Signs a URL-style query string by splitting it into key/value pairs and handing the map and key
 * to WXPayUtil.generateSignature.
 */
package com.monitor.util;

import com.github.wxpay.sdk.WXPayUtil;

import java.util.HashMap;
import java.util.Map;

public class SignUtil {

    // query 形如 clientId=12&time=1530344136638&sid=asdad
    public static String getSign(String query, String key) throws Exception {
        Map<String, String> data = new HashMap<>();
        String[] kvs = query.split("&");
        for(String kv : kvs) {
            // Limit 2 keeps any '=' inside a value; a pair with no '=' throws
            // ArrayIndexOutOfBoundsException, and a duplicate key keeps its last value.
            String[] ss = kv.split("=", 2);
            data.put(ss[0], ss[1]);
        }
        System.out.println(JsonUtil.toJson(data));
        return getSign(data, key);
    }

    public static String getSign(Map<String, String> data, String key) throws Exception {
        return WXPayUtil.generateSignature(data, key);
    }

    public static void main(String[] args) throws Exception {
        System.out.println(getSign("clientId=1234&time=1530344136638&sid=xxx","<secret-key>"));
    }


}
