/*
 * Spring Data repository for State entities keyed by Integer ids.
 */
package com.monitor.dao;

import com.monitor.model.State;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface StateDao extends JpaRepository<State,Integer>{

}
