/*
 * Named int constants for transfer types: primary is 1, secondary is 2.
 */
package com.fenratia.mobile.retail.moneymove.model;

public class TransferTypes {
	// Types
	public static final int TYPE_PRIMARY = 1;
	public static final int TYPE_SECONDARY = 2;
}
