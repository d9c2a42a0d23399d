/*
 * Tests the admin login and app-editing flow through MockMvc against the full application context.
 * Each test first saves one admin account, and the class-level @Transactional rolls back every
 * test's writes, so no account or app carries over to the next test. signIn posts valid
 * credentials and returns the resulting session; later requests reuse it to get past the admin
 * interceptor.
 */
package com.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.monitor.dao.AdminDao;
import com.monitor.dao.AppDao;
import com.monitor.dao.StateDao;
import com.monitor.model.Admin;
import com.monitor.model.App;
import com.monitor.model.State;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = MonitorApplication.class, webEnvironment = WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
@Transactional
class AdminTest {

    @Autowired
    private MockMvc mockMvc;
    @Autowired
    private AdminDao adminDao;
    @Autowired
    private AppDao appDao;
    @Autowired
    private StateDao stateDao;

    /**
     * Runs before every test; the rollback is what lets the same username be saved again each time
     * without a duplicate key.
     */
    @BeforeEach
    void addAdmin() {
        Admin admin = new Admin();
        admin.setUsername("admin");
        admin.setPassword("secret");
        adminDao.save(admin);
    }

    /**
     * Returns the mock request's session, which holds the admin attribute after a successful
     * login. A failed login fails right here, because no redirect to /admin/index happens.
     */
    private MockHttpSession signIn() throws Exception {
        return (MockHttpSession) mockMvc.perform(post("/admin/login")
                        .param("username", "admin").param("password", "secret"))
                .andExpect(redirectedUrl("/admin/index")).andReturn().getRequest().getSession();
    }

    @Test
    void adminPagesRedirectToLoginUntilSignedIn() throws Exception {
        // /test is in the list, so that page is expected to sit behind the same interceptor as the
        // /admin pages.
        for (String page : new String[] {"/admin/index", "/admin/app/edit", "/admin/app/save", "/test"}) {
            mockMvc.perform(get(page)).andExpect(redirectedUrl("/admin/login"));
        }
        mockMvc.perform(get("/admin/index").session(signIn())).andExpect(view().name("/admin/index"));
    }

    @Test
    void wrongOrEmptyPasswordShowsTheFormAgain() throws Exception {
        // Both a wrong password and an empty one are expected to show the login view again, with
        // an error message in the model.
        for (String password : new String[] {"wrong", ""}) {
            mockMvc.perform(post("/admin/login").param("username", "admin").param("password", password))
                    .andExpect(view().name("/admin/login")).andExpect(model().attributeExists("message"));
        }
        // An unknown username also lands back on the form; only the view is checked here.
        mockMvc.perform(post("/admin/login").param("username", "nobody").param("password", "secret"))
                .andExpect(view().name("/admin/login"));
    }

    @Test
    void savesANewAppAndEditsOneKeepingItsState() throws Exception {
        MockHttpSession session = signIn();
        // An empty id is expected to create a new app, and workstr=on is how the form sends the
        // ticked monitoring checkbox.
        mockMvc.perform(post("/admin/app/save").session(session).param("id", "").param("name", "new")
                        .param("url", "http://localhost/new").param("secretkey", "k").param("workstr", "on"))
                .andExpect(redirectedUrl("/app/list"));
        // The new app's id is not known, so it is found by name among all saved apps.
        App added = appDao.findAll().stream().filter(app -> "new".equals(app.getName())).findFirst().get();
        assertTrue(added.isWork());

        App app = new App();
        app.setName("old");
        app.setWork(true);
        // The existing app gets a saved State first, so the edit can be checked for keeping that
        // same row.
        app.setState(stateDao.save(new State()));
        app = appDao.save(app);
        // No workstr is sent, as with an unticked checkbox, and this is expected to turn
        // monitoring off.
        mockMvc.perform(post("/admin/app/save").session(session).param("id", "" + app.getId())
                        .param("name", "renamed").param("url", "http://localhost/renamed").param("secretkey", "k"))
                .andExpect(redirectedUrl("/app/list"));
        App edited = appDao.findById(app.getId()).get();
        assertEquals("renamed", edited.getName());
        assertFalse(edited.isWork());
        // Equal ids show that the save kept the existing State instead of replacing it.
        assertEquals(app.getState().getId(), edited.getState().getId());
    }
}
