/*
 * One row per app per checked minute. It records the URL that was called, the raw reply body,
 * whether the check counted as up, an error text on failure and the score. work records whether
 * the app was monitored for that minute; an unmonitored minute has no URL. minute holds a
 * "yyyy-MM-dd HH:mm" string, so sorting the strings sorts by time, which lets range queries work.
 */
package com.monitor.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;

@Entity
public class Health extends BaseModel {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	private String url;
	private long cost;
	/**
	 * Stored as a large object, so reply bodies longer than the default 255-character string
	 * column still save.
	 */
	@Lob
	private String result;
	private boolean up;
	private String error;
	private int score;
	private boolean work;
	private String minute;
	// HealthDao's query filters on this column by name
	@ManyToOne
	@JoinColumn(name = "appid")
	private App app;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public long getCost() {
		return cost;
	}

	public void setCost(long cost) {
		this.cost = cost;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public boolean isUp() {
		return up;
	}

	public void setUp(boolean up) {
		this.up = up;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public boolean isWork() {
		return work;
	}

	public void setWork(boolean work) {
		this.work = work;
	}

	public String getMinute() {
		return minute;
	}

	public void setMinute(String minute) {
		this.minute = minute;
	}

	public App getApp() {
		return app;
	}

	public void setApp(App app) {
		this.app = app;
	}
}
