/*
 * Admin pages that create and edit App records. edit loads an existing app into the form when an
 * id is given, and save sets the work flag and persists through AppDao.
 */
package com.monitor.controller.admin;

import com.monitor.dao.AppDao;
import com.monitor.model.App;
import com.monitor.service.AppService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/admin/app")
public class AppAdminController {
	
	@Autowired
	private AppService appService;
	
	@Autowired
	private AppDao appDao;
	
	@RequestMapping("/edit")
	public String edit(ModelMap map,Integer id){
		if(id != null){
			map.addAttribute("app",appService.get(id));
		}
		return "/admin/app/edit";
	}
	
	@RequestMapping("/save")
	public String save(App app,String workstr){
		// A ticked HTML checkbox sends "on" and an unticked one sends nothing, so null and any
		// other value mean false.
		if("on".equals(workstr)) app.setWork(true);
		else app.setWork(false);
		// For a positive id the stored state is copied onto the bound object, so saving keeps the
		// app's current state.
		if(!(app.getId() == null || app.getId() <= 0)){
			app.setState(appService.get(app.getId()).getState());
		}
		appDao.save(app);
		return "redirect:/app/list";
	}
}
