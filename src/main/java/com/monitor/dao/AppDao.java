/*
 * Spring Data repository for App entities keyed by Integer ids.
 */
package com.monitor.dao;

import com.monitor.model.App;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AppDao extends JpaRepository<App,Integer>{

}
