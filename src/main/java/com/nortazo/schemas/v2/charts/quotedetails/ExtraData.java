/*
 * Serializable type with no fields; ChartData references it as extraData.
 */
package com.nortazo.schemas.v2.charts.quotedetails;

import java.io.Serializable;

public class ExtraData implements Serializable  {	
    
	public ExtraData() {
    }	
    
}
