/*
 * One timeline entry on the health page: a minute string and the text describing that status
 * change.
 */
package com.monitor.controller.vo;

public class Event {

	private String time;
	private String desc;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
