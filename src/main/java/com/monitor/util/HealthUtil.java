/*
 * Probes an app's endpoint and maps the outcome to a Health and then to a Status. check signs a
 * query and calls the URL with a 5000 ms timeout. It then runs checks in order (HTTP 200,
 * parseable body, code 0, non-null data, status UP) and returns at the first failure with up=false
 * and a message. Any exception, including malformed JSON, is caught and recorded the same way.
 */
package com.monitor.util;

import com.monitor.model.Health;
import com.monitor.model.Status;
import com.monitor.util.model.HealthResult;

public class HealthUtil {

    public static Health check(String urlString, String key) {
        Health health = new Health();
        try {
            // 获取 sign
            String query = "source=yunpingtai&time=" + System.currentTimeMillis();
            String sign = SignUtil.getSign(query, key);
            // The signed query is appended after '?', so urlString must not already carry a query;
            // the stored URL includes the sign.
            urlString += "?" + query + "&sign=" + sign;
            health.setUrl(urlString);

            // 请求，超时 5000 毫秒
            WebUtil.RequestResult requestResult = WebUtil.request(urlString, 5000);
            // 记录请求耗时
            health.setCost(requestResult.getCost());
            String body = requestResult.getBody();
            health.setResult(body);
            if(requestResult.getCode() != 200) {
                health.setUp(false);
                health.setError("http返回码不等于200");
                return health;
            }
            // 检查请求返回结果
            HealthResult healthResult = ResultUtil.toResult(body, HealthResult.class);
            // Null comes back for an empty body; malformed JSON throws and reaches the catch.
            if(healthResult == null) {
                health.setUp(false);
                health.setError("body序列化出错");
                return health;
            }
            if(healthResult.getCode() != 0) {
                health.setUp(false);
                health.setError("code不等于0");
                return health;
            }
            // 检查返回结果里的data
            HealthResult.HealthData data = healthResult.getData();
            if(data == null) {
                health.setUp(false);
                health.setError("返回结果没有data");
                return health;
            }
            // 检查data里的属性
            if(!data.getStatus().toUpperCase().equals("UP")) {
                health.setUp(false);
                health.setError("status不等于UP");
                return health;
            }
            health.setUp(true);
            health.setScore(data.getScore());           // 由返回的data决定

        }catch (Exception e) {
            health.setUp(false);
            health.setError(e.toString());
        }

        return health;

    }

    /**
     * 根据检查结果得到状态：不工作为 IGNORE，否则为 UP 或 DOWN
     * @param health
     * @return
     */
    public static Status toStatus(Health health) {
        Status status = Status.IGNORE;
        if(health.isWork()) {
            if(health.isUp()) {
                status = Status.UP;
            }else {
                status = Status.DOWN;
            }
        }
        return status;
    }
}
