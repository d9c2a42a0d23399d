/*
 * Summary placed in the health page model as "vo" for one app over a minute window. It holds the
 * number of up, down and ignored minutes, the lowest, highest and summed scores, and the
 * status-change events. For PagesTest's window of rows scoring 10, 8, 0, unmonitored and 9, the
 * counts are 3, 1 and 1 and the scores are 0, 10 and 27.
 */
package com.monitor.controller.vo;

import java.util.List;

public class HealthVo {

	private List<Event> events;
	private int upMinuteNum;
	private int downMinuteNum;
	private int ignoreMinuteNum;
	private int minScore;
	private int maxScore;
	private int allScore;

	public List<Event> getEvents() {
		return events;
	}

	public void setEvents(List<Event> events) {
		this.events = events;
	}

	public int getUpMinuteNum() {
		return upMinuteNum;
	}

	public void setUpMinuteNum(int upMinuteNum) {
		this.upMinuteNum = upMinuteNum;
	}

	public int getDownMinuteNum() {
		return downMinuteNum;
	}

	public void setDownMinuteNum(int downMinuteNum) {
		this.downMinuteNum = downMinuteNum;
	}

	public int getIgnoreMinuteNum() {
		return ignoreMinuteNum;
	}

	public void setIgnoreMinuteNum(int ignoreMinuteNum) {
		this.ignoreMinuteNum = ignoreMinuteNum;
	}

	public int getMinScore() {
		return minScore;
	}

	public void setMinScore(int minScore) {
		this.minScore = minScore;
	}

	public int getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(int maxScore) {
		this.maxScore = maxScore;
	}

	public int getAllScore() {
		return allScore;
	}

	public void setAllScore(int allScore) {
		this.allScore = allScore;
	}
}
