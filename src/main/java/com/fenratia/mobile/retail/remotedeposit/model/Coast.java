/*
 * Two fixed coast values with a registry keyed by name. Each constructed Coast registers itself,
 * fromName and of look instances up, and deserialization swaps a read object for the registered
 * instance of the same name. This keeps the identity comparison in equals valid.
 */
package com.fenratia.mobile.retail.remotedeposit.model;

import java.io.Serializable;
import java.util.HashMap;

public class Coast implements Serializable {

	private static final String EAST_NAME = "East";
	private static final String WEST_NAME = "West";

	public static final String[] NAMES = new String[] { EAST_NAME, WEST_NAME };
	/**
	 * Must be declared before EAST and WEST, because static initializers run in textual order and
	 * their constructors put into this map.
	 */
	private static HashMap REGISTRY = new HashMap();

	public static final Coast EAST = new Coast(EAST_NAME);
	public static final Coast WEST = new Coast(WEST_NAME);

	private String name;

	protected Coast(String name) {
		this.name = name;
		REGISTRY.put(this.name, this);
	}

	public String getName() {
		return this.name;
	}

	public static Coast fromName(String aName) {
		Coast coast = (Coast)REGISTRY.get(aName);

		if (coast == null) {
			//
			// The name is not in the registry.
			//
			throw new IllegalArgumentException();
		}

		return coast;
	}

	public static Coast of(String aName) {
		return Coast.fromName(aName);
	}

	public boolean equals(Object aCoast) {
		return (aCoast == this);
	}

	public String toString() {
		return this.name;
	}

	//
	// Returns the registered instance with this name.
	//
	public Object resolve() {
		return Coast.fromName(this.name);
	}

	private Object readResolve() {
		return resolve();
	}

}
