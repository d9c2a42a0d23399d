/*
 * JPA entity for an administrator, keyed by username. getId returns that same username, so the
 * primary key and the id are one value.
 */
package com.monitor.model;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Admin extends BaseModel {

	@Id
	private String username;
	private String password;

	public String getId() {
		return username;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
