/*
 * Reports a row's offset and height for a given position.
 */
package com.fenratia.mobile.widget;

public interface RowMetrics
{	    
	int getRowOffset(int position);
	int getRowHeight(int position);
}
