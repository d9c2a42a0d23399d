package com.monitor.service;

import com.monitor.model.App;

public interface AppService {
    /**
     * Returns the app with this id, or null when none exists.
     */
    public App get(int id);
}
