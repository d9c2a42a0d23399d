/*
 * Repository for Health rows that adds a query for one app over a time window.
 */
package com.monitor.dao;

import com.monitor.model.Health;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface HealthDao extends JpaRepository<Health,Integer>{

	/**
	 * Both bounds are inclusive string comparisons on minute. Equal start and end return just that
	 * minute's rows, sorted ascending.
	 */
	@Query("select t from Health t where t.minute>=:startTime and t.minute<=:endTime and appid=:appid order by minute asc")
	public List<Health> findByMinute(@Param("appid") int appid,
			@Param("startTime") String startTime,
			@Param("endTime") String endTime);
	
}
