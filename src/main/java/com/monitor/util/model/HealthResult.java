/*
 * Target type for parsing a health endpoint's JSON reply, with HealthData nested inside. A reply
 * with no data object leaves data null. HealthUtilTest expects a missing data object, a non-zero
 * code and a status other than UP each to be reported as a separate failure.
 */
package com.monitor.util.model;

/* 健康检查协议的返回结果：{"code":0,"data":{"status":"UP","score":10}} */
public class HealthResult {

    private int code;
    private HealthData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public HealthData getData() {
        return data;
    }

    public void setData(HealthData data) {
        this.data = data;
    }

    public static class HealthData {

        private String status;
        private int score;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
