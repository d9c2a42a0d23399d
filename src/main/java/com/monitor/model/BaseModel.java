/*
 * Abstract mapped superclass that requires each entity to expose its id as an Object.
 */
package com.monitor.model;

import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public abstract class BaseModel {
	public abstract Object getId();
}
