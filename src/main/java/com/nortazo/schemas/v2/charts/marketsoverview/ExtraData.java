/*
 * Serializable type with no fields; ChartData references it as extraData.
 */
package com.nortazo.schemas.v2.charts.marketsoverview;

public class ExtraData   implements java.io.Serializable {

	public ExtraData() {
	}
}
