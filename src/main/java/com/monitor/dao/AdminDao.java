/*
 * Spring Data repository for Admin entities keyed by String ids.
 */
package com.monitor.dao;

import com.monitor.model.Admin;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AdminDao extends JpaRepository<Admin,String>{

}
