/*
 * Serves the app list, one app's current score, and a health report for one app over a minute
 * window. The report loads Health rows for the window from HealthDao in ascending minute order and
 * classifies each row through HealthUtil.toStatus. It counts minutes per status, tracks the
 * lowest, highest and summed scores, and records an Event at each status change. The summary, the
 * app, the window and the last ten rows go into the model for the app/health view.
 */
package com.monitor.controller;

import com.monitor.controller.vo.Event;
import com.monitor.controller.vo.HealthVo;
import com.monitor.dao.AppDao;
import com.monitor.dao.HealthDao;
import com.monitor.model.App;
import com.monitor.model.Health;
import com.monitor.model.Status;
import com.monitor.service.AppService;
import com.monitor.util.HealthUtil;
import com.monitor.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.server.ResponseStatusException;

@Controller
@RequestMapping("/app")
public class AppController {
	
	@Autowired
	private AppDao appDao;
	@Autowired
	private HealthDao healthDao;
	
	@Autowired
	private AppService appService;
	
	@RequestMapping("/list")
	public String list(ModelMap map){
		map.addAttribute("apps", appDao.findAll());
		return "app/list";
	}
	
	@RequestMapping("/getScore")
	@ResponseBody
	public int getScore(Integer id){
		// A null id skips the lookup, and both a missing app and an app without a state answer 404
		// rather than failing on getScore.
		App app = id == null ? null : appService.get(id);
		if(app == null || app.getState() == null){
			throw new ResponseStatusException(HttpStatus.NOT_FOUND);
		}
		return app.getState().getScore();
	}
	
	@RequestMapping("/health")
	public String health(ModelMap map, Integer id, String startTime , String endTime){
		// The bounds are compared as strings against Health.minute in HealthDao, so these defaults
		// and any supplied values must use that same text format.
		if(StringUtils.isBlank(startTime)){
			startTime = TimeUtil.getHour0Minute();
		}
		if(StringUtils.isBlank(endTime)){
			endTime = TimeUtil.getMinute();
		}
		// Without an id no rows load, so every counter stays at its starting value.
		List<Health> healths = id == null ? new ArrayList<Health>() : healthDao.findByMinute(id,startTime,endTime);
		HealthVo healthVo = new HealthVo();
		
		int ignoreMinuteNum = 0;//停用监控时间
		int upMinuteNum = 0;//监控正常时间
		int downMinuteNum = 0;//监控异常时间
		
		int maxScore = 0;
		// With no rows these starting values pass through unchanged, so the view gets minScore 10
		// and maxScore 0; a minimum above 10 is never reported.
		int minScore = 10;
		int allScore = 0;
		
		List<Event> events = new ArrayList<Event>();
		
		// The list is attached before it is filled, so Events added in the loop still reach the
		// view.
		healthVo.setEvents(events);
		// Because old starts as null, the first row always produces an Event.
		Status old = null;
		for (Health health : healths) {
			int score = health.getScore();
			allScore += score;
			if(score < minScore){
				minScore = score;
			}
			if(score > maxScore){
				maxScore = score;
			}
			Status status = HealthUtil.toStatus(health);
			String desc =""; 
			switch (status) {
			case IGNORE:
				ignoreMinuteNum++;
				desc = "子系统停用监控";
				break;
			case UP:
				upMinuteNum++;
				desc = "子系统监控正常";
				break;
			case DOWN:
				downMinuteNum++;
				desc = "子系统监控异常";
				break;
			default:
				break;
			}
			// Events mark changes only: statuses UP, UP, DOWN, UP give three Events, at the first,
			// third and fourth rows.
			if(!status.equals(old)){
				old = status;
				Event event = new Event();
				event.setTime(health.getMinute());
				event.setDesc(desc);
				events.add(event);
			}
		}
		healthVo.setDownMinuteNum(downMinuteNum);
		healthVo.setIgnoreMinuteNum(ignoreMinuteNum);
		healthVo.setUpMinuteNum(upMinuteNum);
		healthVo.setMinScore(minScore);
		healthVo.setMaxScore(maxScore);
		// allScore is the plain sum of all row scores; no average is worked out here.
		healthVo.setAllScore(allScore);
		map.addAttribute("vo",healthVo);
		if(id != null) map.addAttribute("app",appService.get(id));
		
		map.addAttribute("startTime",startTime);
		map.addAttribute("endTime",endTime);
		// Only the last ten rows reach the table. With 25 rows this is subList(15, 25); with fewer
		// than ten, Math.max keeps the start at 0.
		map.addAttribute("healths", healths.subList(Math.max(0, healths.size() - 10), healths.size()));
		return "app/health";
	}
}
