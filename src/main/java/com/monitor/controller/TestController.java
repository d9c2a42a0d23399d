/*
 * Runs a HealthUtil check for a given url and key on demand and shows the result on the test view.
 */
package com.monitor.controller;

import com.monitor.util.HealthUtil;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping
public class TestController {
	
	
	
	@RequestMapping("/test")
	public String test(ModelMap map,String url, String key){
		// The check runs only when both inputs are non-blank. They are echoed back either way, so
		// the form keeps its values.
		if(StringUtils.isNotBlank(url) && StringUtils.isNotBlank(key)){
			map.addAttribute("health",HealthUtil.check(url, key));
		}
		map.addAttribute("url",url);
		map.addAttribute("key",key);
		return "test";
	}
	
}
