/*
 * Interface with an empty body; it declares no methods to implement.
 */
package com.monitor.service;

public interface HealthService {
}
