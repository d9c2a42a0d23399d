/*
 * Fixed-response health endpoints under /health whose JSON never depends on the request. Each
 * handler prints its time, source and sign parameters to standard output and returns a
 * HealthResult serialized by JsonUtil. /monitor and /3 answer code 0 with status UP and scores 10
 * and 5. /4 answers DOWN with score 5, and /0, /1 and /2 set only the codes 0, 1 and 2. /5 always
 * throws, and /test answers an empty body.
 */
package com.monitor.controller;

import com.monitor.util.JsonUtil;
import com.monitor.util.model.HealthResult;

import java.io.FileNotFoundException;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/health")
public class HealthController {

	@RequestMapping("/monitor")
	public String monitor(String time,String source,String sign){
		// A missing parameter is printed as the text null, because StringBuilder appends null that
		// way.
		System.out.println(new StringBuilder("time:[").append(time).append("]")
				.append(" source:[").append(source).append("]")
				.append(" sign[").append(sign).append("]")
				.toString());
		HealthResult healthResult = new HealthResult();
		healthResult.setCode(0);
		HealthResult.HealthData data = new HealthResult.HealthData();
		data.setStatus("UP");
		data.setScore(10);
		healthResult.setData(data);
		return JsonUtil.toJson(healthResult);
	}
	
	/**
	 * This maps to /health/test, which the interceptor's exact /test pattern does not cover.
	 */
	@RequestMapping("/test")
	public String test (String url,String key){
		return "";
	}
	
	@RequestMapping("/0")
	public String v0(String time,String source,String sign){
		System.out.println(new StringBuilder("time:[").append(time).append("]")
				.append(" source:[").append(source).append("]")
				.append(" sign[").append(sign).append("]")
				.toString());
		HealthResult healthResult = new HealthResult();
		healthResult.setCode(0);
		// No data object is set, so the result carries only the code.
		return JsonUtil.toJson(healthResult);
	}
	
	@RequestMapping("/1")
	public String v1(String time,String source,String sign){
		System.out.println(new StringBuilder("time:[").append(time).append("]")
				.append(" source:[").append(source).append("]")
				.append(" sign[").append(sign).append("]")
				.toString());
		HealthResult healthResult = new HealthResult();
		healthResult.setCode(1);
		// Same as /0 but with code 1 and still no data.
		return JsonUtil.toJson(healthResult);
	}
	
	@RequestMapping("/2")
	public String v2(String time,String source,String sign){
		System.out.println(new StringBuilder("time:[").append(time).append("]")
				.append(" source:[").append(source).append("]")
				.append(" sign[").append(sign).append("]")
				.toString());
		HealthResult healthResult = new HealthResult();
		healthResult.setCode(2);
		// Same as /0 but with code 2.
		return JsonUtil.toJson(healthResult);
	}
	
	@RequestMapping("/3")
	public String v3(String time,String source,String sign){
		System.out.println(new StringBuilder("time:[").append(time).append("]")
				.append(" source:[").append(source).append("]")
				.append(" sign[").append(sign).append("]")
				.toString());
		HealthResult healthResult = new HealthResult();
		healthResult.setCode(0);
		HealthResult.HealthData data = new HealthResult.HealthData();
		data.setStatus("UP");
		// Same shape as /monitor, but the score is 5 instead of 10.
		data.setScore(5);
		healthResult.setData(data);
		return JsonUtil.toJson(healthResult);
	}
	
	@RequestMapping("/4")
	public String v4(String time,String source,String sign){
		System.out.println(new StringBuilder("time:[").append(time).append("]")
				.append(" source:[").append(source).append("]")
				.append(" sign[").append(sign).append("]")
				.toString());
		HealthResult healthResult = new HealthResult();
		healthResult.setCode(0);
		HealthResult.HealthData data = new HealthResult.HealthData();
		// Code 0 with status DOWN, so success is signalled by the code while the payload reports a
		// failing state.
		data.setStatus("DOWN");
		data.setScore(5);
		healthResult.setData(data);
		return JsonUtil.toJson(healthResult);
	}
	
	@RequestMapping("/5")
	public String v5(String time,String source,String sign) throws FileNotFoundException{
		System.out.println(new StringBuilder("time:[").append(time).append("]")
				.append(" source:[").append(source).append("]")
				.append(" sign[").append(sign).append("]")
				.toString());
		
		// Thrown on every call, so the request ends in Spring's error handling rather than a JSON
		// body.
		throw new FileNotFoundException();
	}
	
	
}
