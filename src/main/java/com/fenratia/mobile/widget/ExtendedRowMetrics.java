package com.fenratia.mobile.widget;

/**
 * Implementers supply only the position-based metrics from RowMetrics.
 */
public interface ExtendedRowMetrics extends RowMetrics
{	    	    
  // currently no interface methods
}
