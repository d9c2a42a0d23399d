package com.monitor.service;

import com.monitor.model.Admin;

public interface AdminService {
    /**
     * Looks up an admin by username, or null when none matches.
     */
    public Admin get(String username);
}
