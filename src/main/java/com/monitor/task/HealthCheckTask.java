/*
 * Every minute, checks each app and records the result. checkAll gives all apps in one pass the
 * same minute string. healthCheck builds a Health via createHealth, creates and links a State for
 * any app lacking one, maps the Health to a Status, and saves the State only when the status or
 * score changed. A new Health row is saved for each app on each pass.
 */
package com.monitor.task;

import com.monitor.dao.AppDao;
import com.monitor.dao.HealthDao;
import com.monitor.dao.StateDao;
import com.monitor.model.App;
import com.monitor.model.Health;
import com.monitor.model.State;
import com.monitor.model.Status;
import com.monitor.util.HealthUtil;
import com.monitor.util.TimeUtil;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class HealthCheckTask {

    @Autowired
    private AppDao appDao;

    @Autowired
    private HealthDao healthDao;

    @Autowired
    private StateDao stateDao;

    /**
     * Fires at second zero of every minute.
     */
    @Scheduled(cron = "0 0/1 * * * ?")
    public void checkAll() {
        String minute = TimeUtil.getMinute();
        // 调用
        for(App app : appDao.findAll()) {
            healthCheck(minute, app);
        }
    }

    public void healthCheck(String minute, App app) {
        Health health = createHealth(minute, app);
        State state = app.getState();
        if(state == null) {     // 如果为null，将其初始化
             // 空状态
            state = new State();
            stateDao.save(state);
            app.setState(state);
            appDao.save(app);
        }
        // 判断状态是否变
        Status status = HealthUtil.toStatus(health);
        int score = health.getScore();
        // If the stored status is null, equals returns false, so a fresh State's first check
        // counts as a change and sets lastTime.
        if(!status.equals(state.getStatus())) {     // 状态变化
            state.setStatus(status);
            state.setLastTime(new Date());   // 最近的切换时间
            state.setScore(score);
            stateDao.save(state);
        }else if(score != state.getScore()) {   /* 分数又变化 */
            state.setScore(score);
            stateDao.save(state);
        }
        healthDao.save(health);
    }

    public Health createHealth(String minute, App app) {
        System.out.println("定时执行:" + app.getName());
        Health health;
        // 判断这个地址是否工作
        if(!app.isWork()) {                  // 如果本身就不工作，就不用去检查
            // Apps with work off get no HTTP probe; toStatus maps this Health to IGNORE.
            health = new Health();
            health.setWork(false);
        }else {
            // 检查自己的状态
            health = HealthUtil.check(app.getUrl(), app.getSecretkey());
            health.setWork(true);
        }
        health.setMinute(minute);
        health.setApp(app);
        return health;
    }
}
