/*
 * Latest status of one App, reached through App's one-to-one link. HealthCheckTaskTest shows that
 * lastTime moves only when the status switches: UP to UP with a new score keeps it, and UP to DOWN
 * moves it.
 */
package com.monitor.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class State extends BaseModel {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	/**
	 * Saved as the constant's name rather than its ordinal, so reordering Status constants leaves
	 * stored rows valid.
	 */
	@Enumerated(EnumType.STRING)
	private Status status;
	private Date lastTime;
	private int score;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public Date getLastTime() {
		return lastTime;
	}

	public void setLastTime(Date lastTime) {
		this.lastTime = lastTime;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
