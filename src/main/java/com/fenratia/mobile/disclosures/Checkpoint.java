/*
 * A serializable contract with one no-argument saveState method.
 */
package com.fenratia.mobile.disclosures;

import java.io.Serializable;

public interface Checkpoint extends Serializable {
	public void saveState();
}
