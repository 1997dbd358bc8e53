/*
 * Lazily created, single shared allocator of string ids that hands out the smallest free
 * non-negative number and takes ids back on release.
 */
package com.fenratia.mobile.configuration;

import java.util.HashSet;

public class ConfigurationIdProvider {

	private static ConfigurationIdProvider instance;

	private HashSet<String> usedIds;

	private ConfigurationIdProvider() {
		usedIds = new HashSet<>();

		if (instance != null)
			throw new IllegalStateException("ConfigurationIdProvider already instantiated");
	}

	public static ConfigurationIdProvider getInstance() {
		if (instance == null)
			instance = new ConfigurationIdProvider();
		return instance;
	}

	/**
	 * With "0", "1" and "3" in use, this returns "2" and marks it used.
	 */
	public String nextId() {
		int nextId = 0;
		while (usedIds.contains(String.valueOf(nextId)))
			nextId++;
		usedIds.add(String.valueOf(nextId));
		return String.valueOf(nextId);
	}

	public void releaseId(String id) {
		usedIds.remove(id);
	}
}
