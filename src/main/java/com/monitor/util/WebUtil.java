/*
 * Makes a timed HTTP GET and returns the status code, body text and elapsed milliseconds together
 * in an immutable RequestResult.
 */
package com.monitor.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class WebUtil {

    /**
     * GET 请求。非 200 的返回码和 body 也照样返回；连接失败或超时抛出异常。
     */
    public static RequestResult request(String urlString, int timeoutMillis) throws IOException {
        // Timing starts before the connection opens, so cost covers connecting, waiting and
        // reading the body.
        long start = System.currentTimeMillis();
        HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
        // The same limit applies separately to connecting and to each read wait, so a slow reply
        // can take longer than timeoutMillis in total.
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        try {
            int code = connection.getResponseCode();
            // HttpURLConnection throws from getInputStream for codes 400 and above, so those
            // bodies are read from the error stream instead; a 500 page still comes back as text.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            // getErrorStream can return null when no body was sent, and that gives an empty
            // string.
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new RequestResult(code, body, System.currentTimeMillis() - start);
        } finally {
            // Runs whether reading succeeded or threw.
            connection.disconnect();
        }
    }

    public static class RequestResult {

        private final int code;
        private final String body;
        private final long cost;

        public RequestResult(int code, String body, long cost) {
            this.code = code;
            this.body = body;
            this.cost = cost;
        }

        public int getCode() {
            return code;
        }

        public String getBody() {
            return body;
        }

        public long getCost() {
            return cost;
        }
    }
}
