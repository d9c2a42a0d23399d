/*
 * Calls HealthCheckTask.healthCheck directly, with apps pointed at this server's own /health
 * endpoints on the random port. Each test then checks the Health row saved for the minute and the
 * State the task attached to the App. The assertions read the State through the same App object
 * that was passed to the task. The class-level @Transactional rolls every test's rows back.
 */
package com.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.monitor.dao.AppDao;
import com.monitor.dao.HealthDao;
import com.monitor.model.App;
import com.monitor.model.Health;
import com.monitor.model.State;
import com.monitor.model.Status;
import com.monitor.task.HealthCheckTask;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.transaction.annotation.Transactional;

@AutoConfigureMockMvc
@SpringBootTest(classes = MonitorApplication.class, webEnvironment = WebEnvironment.RANDOM_PORT)
@Transactional
class HealthCheckTaskTest {

    @LocalServerPort
    private int port;
    @Autowired
    private HealthCheckTask task;
    @Autowired
    private AppDao appDao;
    @Autowired
    private HealthDao healthDao;

    /**
     * Saves the app first, so it has an id for the task and for the Health query.
     */
    private App app(String path, boolean work) {
        App app = new App();
        app.setName(path);
        app.setUrl("http://localhost:" + port + "/health/" + path);
        app.setSecretkey("key");
        app.setWork(work);
        return appDao.save(app);
    }

    /**
     * Asking for rows from minute to minute selects just that one minute, and exactly one row is
     * expected for it.
     */
    private Health checkedAt(App app, String minute) {
        task.healthCheck(minute, app);
        List<Health> healths = healthDao.findByMinute(app.getId(), minute, minute);
        assertEquals(1, healths.size());
        return healths.get(0);
    }

    @Test
    void monitoredAppGetsAnUpRowAndState() {
        App app = app("monitor", true);
        Health health = checkedAt(app, "2026-01-01 10:00");
        assertTrue(health.isWork() && health.isUp());
        assertEquals(10, health.getScore());
        // Only the prefix is compared, because the time value and whatever follows it change on
        // every run.
        assertTrue(health.getUrl().startsWith(app.getUrl() + "?source=yunpingtai&time="));
        assertTrue(health.getResult().contains("\"UP\""));
        State state = app.getState();
        assertEquals(Status.UP, state.getStatus());
        assertEquals(10, state.getScore());
        assertNotNull(state.getLastTime());
    }

    @Test
    void appNotMonitoredIsIgnoredWithoutACall() {
        App app = app("monitor", false);
        Health health = checkedAt(app, "2026-01-01 10:00");
        assertFalse(health.isWork());
        // A null URL shows that no request was made for the unmonitored app.
        assertNull(health.getUrl());
        assertEquals(Status.IGNORE, app.getState().getStatus());
    }

    @Test
    void lastTimeMovesOnlyWhenTheStatusSwitches() {
        App app = app("monitor", true);
        checkedAt(app, "2026-01-01 10:00");
        // lastTime is set by hand to the epoch, so any later change to it can be seen.
        Date before = new Date(0);
        app.getState().setLastTime(before);

        // /health/3 still answers UP but with score 5, so the status stays UP and lastTime must
        // stay at the epoch.
        app.setUrl(app.getUrl().replace("monitor", "3"));
        checkedAt(app, "2026-01-01 10:01");
        assertEquals(Status.UP, app.getState().getStatus());
        assertEquals(5, app.getState().getScore());
        assertEquals(before, app.getState().getLastTime());

        // the status page's body is longer than 255 characters and still saves
        app.setUrl(app.getUrl().replace("/3", "/5"));
        // The URL now ends in /5; replacing "/3" rather than a bare 3 leaves any 3 in the port
        // number alone. That endpoint fails with HTTP 500, so the check is DOWN with score 0, a
        // status switch that must move lastTime.
        assertTrue(checkedAt(app, "2026-01-01 10:02").getResult().length() > 255);
        assertEquals(Status.DOWN, app.getState().getStatus());
        assertEquals(0, app.getState().getScore());
        assertNotEquals(before, app.getState().getLastTime());
    }
}
