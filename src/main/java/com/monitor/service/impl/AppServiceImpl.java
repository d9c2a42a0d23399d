/*
 * Looks up apps by id through AppDao, inside a transaction that wraps each public method.
 */
package com.monitor.service.impl;

import com.monitor.dao.AppDao;
import com.monitor.model.App;
import com.monitor.service.AppService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppServiceImpl implements AppService {

    @Autowired
    private AppDao appDao;

    @Override
    public App get(int id) {
        // An empty Optional becomes null, as the AppService contract requires.
        return appDao.findById(id).orElse(null);
    }
}
