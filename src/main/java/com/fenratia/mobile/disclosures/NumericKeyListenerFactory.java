/*
 * Hands every caller a fresh DecimalKeyListener, typed as a NumberKeyListener.
 */
package com.fenratia.mobile.disclosures;

import android.text.method.NumberKeyListener;

public class NumericKeyListenerFactory
{
	public static NumberKeyListener create()
	{
		return new DecimalKeyListener();
	}

}
