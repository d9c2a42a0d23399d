/*
 * Handles admin login. GET shows the form. POST looks up the Admin by username through
 * AdminService and compares the password. On success it stores the Admin in the session and
 * redirects to the admin index.
 */
package com.monitor.controller.admin;

import com.monitor.adapter.AdminConfig;
import com.monitor.model.Admin;
import com.monitor.service.AdminService;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/admin/")
public class IndexAdminController {

	@Autowired
	private AdminService adminService;

	@RequestMapping("/index")
	public String indexPage(){
		
		return "/admin/index";
		
	}

	@RequestMapping(value = "/login", method = RequestMethod.GET)
	public String loginPage(){
		return "/admin/login";
	}

	@RequestMapping(value = "/login", method = RequestMethod.POST)
	public String login(ModelMap map, HttpSession session, String username, String password){
		// A blank username skips the lookup. An unknown user, an empty password and a wrong
		// password all return the same message and view.
		Admin admin = StringUtils.isBlank(username) ? null : adminService.get(username);
		if(admin == null || StringUtils.isEmpty(password) || !password.equals(admin.getPassword())){
			map.addAttribute("message", "用户名或密码错误");
			return "/admin/login";
		}
		// The session key comes from AdminConfig, the interceptor AdminAdapter registers on /admin
		// paths.
		session.setAttribute(AdminConfig.SESSION_ADMIN, admin);
		return "redirect:/admin/index";
	}
	
}
