package com.monitor.controller.admin;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/admin/")
public class IndexAdminController {

	@RequestMapping("/index")
	public String addPage(){
		
		return "/admin/index";
		
	}
	
}
