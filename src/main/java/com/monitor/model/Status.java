/*
 * Three statuses that AppController counts per minute and tracks changes between.
 */
package com.monitor.model;

public enum Status {
	IGNORE,UP,DOWN;
}
