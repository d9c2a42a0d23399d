/*
 * Calls HealthUtil.check against this server's /health endpoints with the key "key". It checks the
 * returned Health: the up flag, score, error text, raw body and the signed URL that was requested.
 * Every failing reply must give up=false, a score of 0 and its own error message.
 */
package com.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.monitor.model.Health;
import com.monitor.util.HealthUtil;

import java.net.ServerSocket;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.util.DigestUtils;

@AutoConfigureMockMvc
@SpringBootTest(classes = MonitorApplication.class, webEnvironment = WebEnvironment.RANDOM_PORT)
class HealthUtilTest {

    @LocalServerPort
    private int port;

    private Health check(String path) {
        return HealthUtil.check("http://localhost:" + port + "/health/" + path, "key");
    }

    /**
     * Returns the health, so a caller can check it further, as the HTTP 500 case does.
     */
    private Health assertDown(Health health, String error) {
        assertFalse(health.isUp());
        assertEquals(0, health.getScore());
        assertEquals(error, health.getError());
        return health;
    }

    @Test
    void upAnswerGivesItsScoreOverASignedUrl() {
        Health health = check("monitor");
        assertTrue(health.isUp());
        assertEquals(10, health.getScore());
        assertNull(health.getError());
        assertEquals("{\"code\":0,\"data\":{\"status\":\"UP\",\"score\":10}}", health.getResult());
        // the sign is the upper-case MD5 of the sorted query with the key appended
        Matcher matcher = Pattern.compile("/health/monitor\\?source=yunpingtai&time=(\\d+)&sign=(\\w+)$")
                .matcher(health.getUrl());
        assertTrue(matcher.find());
        // Rebuilds the signed text from the time the URL actually carried, since the test cannot
        // know that time in advance.
        String signed = "source=yunpingtai&time=" + matcher.group(1) + "&key=key";
        assertEquals(DigestUtils.md5DigestAsHex(signed.getBytes()).toUpperCase(), matcher.group(2));
    }

    @Test
    void eachFailingAnswerIsDownWithItsOwnError() throws Exception {
        // Paths 0, 1, 4 and test are expected to fail, in that order, for a missing data object, a
        // non-zero code, a status other than UP, and a body that is not valid JSON.
        assertDown(check("0"), "返回结果没有data");
        assertDown(check("1"), "code不等于0");
        assertDown(check("4"), "status不等于UP");
        assertDown(check("test"), "body序列化出错");
        // A non-200 reply is down, but its result keeps the response details, including
        // status=500.
        assertTrue(assertDown(check("5"), "http返回码不等于200").getResult().contains("status=500"));
        int closedPort;
        // Binding port 0 picks a free port, and closing the socket at the end of the block leaves
        // nothing listening there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Health refused = HealthUtil.check("http://localhost:" + closedPort + "/", "key");
        // The expected error is the exception's toString: the class name, then the message.
        assertDown(refused, "java.net.ConnectException: Connection refused");
    }
}
