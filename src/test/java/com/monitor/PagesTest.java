/*
 * Tests the public app pages and the admin test page through MockMvc, using rows saved directly
 * through the DAOs inside a rolled-back transaction. The helpers build apps with a given State, or
 * none, and Health rows for chosen minutes, so each test controls exactly what the pages see. The
 * last test gets past the admin interceptor by putting an Admin straight into the session.
 */
package com.monitor;

import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.monitor.adapter.AdminConfig;
import com.monitor.controller.vo.Event;
import com.monitor.controller.vo.HealthVo;
import com.monitor.dao.AppDao;
import com.monitor.dao.HealthDao;
import com.monitor.dao.StateDao;
import com.monitor.model.Admin;
import com.monitor.model.App;
import com.monitor.model.Health;
import com.monitor.model.State;
import com.monitor.model.Status;

import java.util.Date;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = MonitorApplication.class, webEnvironment = WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
@Transactional
class PagesTest {

    @LocalServerPort
    private int port;
    @Autowired
    private MockMvc mockMvc;
    @Autowired
    private AppDao appDao;
    @Autowired
    private StateDao stateDao;
    @Autowired
    private HealthDao healthDao;

    /**
     * Apps made here are always monitored; a null state stands for an app that has never been
     * checked.
     */
    private App app(String name, State state) {
        App app = new App();
        app.setName(name);
        app.setUrl("http://localhost/" + name);
        app.setWork(true);
        app.setState(state);
        return appDao.save(app);
    }

    /**
     * Only app, minute, work, up and score are set; URL, body and error stay null, and the pages
     * are expected to render with them empty.
     */
    private void health(App app, String minute, boolean work, boolean up, int score) {
        Health health = new Health();
        health.setApp(app);
        health.setMinute(minute);
        health.setWork(work);
        health.setUp(up);
        health.setScore(score);
        healthDao.save(health);
    }

    @Test
    void appPagesOpenWithCheckedAndUncheckedApps() throws Exception {
        State state = new State();
        state.setStatus(Status.DOWN);
        state.setScore(7);
        state.setLastTime(new Date());
        App checked = app("checked", stateDao.save(state));
        App unchecked = app("unchecked", null);
        // The index must show the checked app's DOWN status and still link to the unchecked app,
        // even though that app has no State.
        mockMvc.perform(get("/index")).andExpect(content().string(containsString("DOWN")))
                .andExpect(content().string(containsString("/app/health?id=" + unchecked.getId())));
        mockMvc.perform(get("/app/list"))
                .andExpect(content().string(containsString("/admin/app/edit?id=" + checked.getId())));
        // getScore returns the State's score as plain text, here 7.
        mockMvc.perform(get("/app/getScore").param("id", "" + checked.getId())).andExpect(content().string("7"));
        // None of these ids has a score to return: an app with no State, an id with no app, and an
        // empty id. All three are expected to answer 404.
        for (String id : new String[] {"" + unchecked.getId(), "0", ""}) {
            mockMvc.perform(get("/app/getScore").param("id", id)).andExpect(status().isNotFound());
        }
        mockMvc.perform(get("/app/health")).andExpect(status().isOk());
        mockMvc.perform(get("/app/health").param("id", "" + unchecked.getId()))
                .andExpect(status().isOk()).andExpect(content().string(containsString("unchecked")));
    }

    @Test
    void healthCountsOnlyTheAppsRowsInTheWindow() throws Exception {
        App app = app("app", null);
        // These rows test both ends of the window: 09:59 and 10:05 fall outside it, 10:00 and
        // 10:04 count, and the other app's 10:01 row must be left out.
        health(app, "2026-01-01 09:59", true, false, 0);
        health(app, "2026-01-01 10:00", true, true, 10);
        health(app, "2026-01-01 10:01", true, true, 8);
        health(app, "2026-01-01 10:02", true, false, 0);
        health(app, "2026-01-01 10:03", false, false, 0);
        health(app, "2026-01-01 10:04", true, true, 9);
        health(app, "2026-01-01 10:05", true, false, 0);
        health(app("other", null), "2026-01-01 10:01", true, false, 0);
        HealthVo vo = (HealthVo) mockMvc.perform(get("/app/health").param("id", "" + app.getId())
                        .param("startTime", "2026-01-01 10:00").param("endTime", "2026-01-01 10:04"))
                .andExpect(status().isOk()).andReturn().getModelAndView().getModel().get("vo");
        // Up at 10:00, 10:01 and 10:04 gives 3, down at 10:02 gives 1, and the unmonitored 10:03
        // row is ignored. The scores give min 0, max 10 and a sum of 10+8+0+9 = 27.
        assertEquals(3, vo.getUpMinuteNum());
        assertEquals(1, vo.getDownMinuteNum());
        assertEquals(1, vo.getIgnoreMinuteNum());
        assertEquals(0, vo.getMinScore());
        assertEquals(10, vo.getMaxScore());
        assertEquals(27, vo.getAllScore());
        // One event is expected per status change: 10:01 stays up after 10:00 and adds none, while
        // 10:02, 10:03 and 10:04 each add one.
        assertEquals("10:00 子系统监控正常, 10:02 子系统监控异常, 10:03 子系统停用监控, 10:04 子系统监控正常",
                vo.getEvents().stream().map(this::text).collect(Collectors.joining(", ")));
    }

    /**
     * Drops the 11-character date and space from a "yyyy-MM-dd HH:mm" minute, keeping only HH:mm.
     */
    private String text(Event event) {
        return event.getTime().substring(11) + " " + event.getDesc();
    }

    @Test
    void testPageChecksOnlyWithUrlAndKey() throws Exception {
        String url = "http://localhost:" + port + "/health/monitor";
        // With no key, the page is expected to run no check, so the model has no health attribute.
        mockMvc.perform(get("/test").param("url", url).sessionAttr(AdminConfig.SESSION_ADMIN, new Admin()))
                .andExpect(model().attributeDoesNotExist("health"));
        // With both url and key, the page shows the signed URL and the reply HTML-escaped, which
        // is why &amp; and &quot; appear in the expected text.
        mockMvc.perform(get("/test").param("url", url).param("key", "key")
                        .sessionAttr(AdminConfig.SESSION_ADMIN, new Admin()))
                .andExpect(content().string(containsString(url + "?source=yunpingtai&amp;time=")))
                .andExpect(content().string(containsString("&quot;status&quot;:&quot;UP&quot;")));
    }
}
