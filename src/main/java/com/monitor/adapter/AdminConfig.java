/*
 * Spring MVC interceptor; its SESSION_ADMIN key is also what the tests set. Returning false from
 * preHandle stops the request before any controller runs.
 */
package com.monitor.adapter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.HandlerInterceptor;

/* 后台拦截器：session 里没有登录的管理员时跳转到登录页 */
public class AdminConfig implements HandlerInterceptor {

	public static final String SESSION_ADMIN = "admin";

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
			throws Exception {
		if (request.getSession().getAttribute(SESSION_ADMIN) != null) {
			return true;
		}
		// Adding the context path keeps the redirect right when the app runs under a sub-path;
		// under MockMvc it is empty, giving /admin/login.
		response.sendRedirect(request.getContextPath() + "/admin/login");
		return false;
	}
}
