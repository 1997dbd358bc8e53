package com.fenratia.mobile;

/**
 * These constants are inlined into callers at compile time, so changing one requires recompiling
 * every class that reads it.
 */
public final class BuildInfo {
	public static final boolean DEBUG = false;
	public static final String PACKAGE_NAME = "com.fenratia.mobile";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "Retail";
	public static final int VERSION_CODE = 36;
	public static final String VERSION_NAME = "7.3.0.168";
	public static final String VERSION_STRING = "7.3.0.168";
	public static final boolean IS_STAGING = false;
	public static final boolean IS_TEST = false;
	public static final boolean IS_PRODUCTION = true;
	public static final boolean IS_BETA = false;
	public static final int SCHEMA_VERSION = 1;
	public static final int LAYOUT_VERSION = 1;
}
