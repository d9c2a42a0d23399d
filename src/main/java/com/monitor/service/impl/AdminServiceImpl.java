/*
 * Loads an Admin by username through AdminDao. The class-level @Transactional makes every public
 * method run inside a transaction.
 */
package com.monitor.service.impl;

import com.monitor.dao.AdminDao;
import com.monitor.model.Admin;
import com.monitor.service.AdminService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AdminServiceImpl implements AdminService {

    @Autowired
    private AdminDao adminDao;

    @Override
    public Admin get(String username) {
        // null when no admin has this username, as AppServiceImpl.get does
        return adminDao.findById(username).orElse(null);
    }
}
