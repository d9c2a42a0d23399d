package com.monitor.service;

import com.monitor.model.Admin;

public interface AdminService {
    /**
     * Looks up an admin by username; the result when none matches depends on the implementation.
     */
    public Admin get(String username);
}
