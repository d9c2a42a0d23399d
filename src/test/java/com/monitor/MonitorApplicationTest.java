/*
 * Smoke test that the whole application context starts and that the app's own /health/monitor
 * endpoint returns exactly the protocol reply with code 0, status UP and score 10. The other tests
 * use this same endpoint as a known-good target for HealthUtil and the check task.
 */
package com.monitor;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest(classes = MonitorApplication.class, webEnvironment = WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
class MonitorApplicationTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void startsOnH2AndAnswersTheHealthProtocol() throws Exception {
        mockMvc.perform(get("/health/monitor"))
                .andExpect(content().string("{\"code\":0,\"data\":{\"status\":\"UP\",\"score\":10}}"));
    }
}
