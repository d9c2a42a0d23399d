/*
 * Renders the index view with every App from AppDao under the key apps, the same lookup
 * AppController.list makes.
 */
package com.monitor.controller;

import com.monitor.dao.AppDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
public class IndexController {
	
	@Autowired
	private AppDao appDao;
	
	@RequestMapping("/index")
	public String index(ModelMap map){
		map.addAttribute("apps", appDao.findAll());
		return "index";
	}
}
