/*
 * Registers the AdminConfig interceptor on every /admin path and on /test, skipping the admin
 * login pages.
 */
package com.monitor.adapter;

import org.springframework.boot.SpringBootConfiguration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

@SpringBootConfiguration
public class AdminAdapter  extends WebMvcConfigurerAdapter {

	
	public void addInterceptors(InterceptorRegistry registry) {
        // The trailing star also matches suffixed paths such as /admin/login.do, so both the login
        // GET and POST bypass the interceptor.
        registry.addInterceptor(new AdminConfig())
        .addPathPatterns("/admin/**", "/test")
        .excludePathPatterns("/admin/login*");
    }
	
}
