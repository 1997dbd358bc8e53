/*
 * Lets callers read a name from any implementing type, as RewardsProgram does.
 */
package com.fenratia.mobile.account;

public interface Named2 {
	String getName();
}
