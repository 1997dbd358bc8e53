package com.fenratia.mobile.util;

import org.apache.commons.lang.StringUtils;

/**
 * A simple class used to determine if a String parameter can be taken as "yes".
 */
public class YesValidator {

	/**
	 * Compared ignoring case, so "YES" matches; whitespace is not trimmed, so " yes" does not.
	 */
	private static String AFFIRMATIVE_VALUE = "yes";
	
	/**
	 * Null or empty input returns false.
	 */
	public static boolean isAffirmative(String sValue){
		return StringUtils.isNotEmpty(sValue) && StringUtils.equalsIgnoreCase(sValue, AFFIRMATIVE_VALUE);
	}

}
