/*
 * Sorts heatmap items by change percentage: items with none come first, then values from most
 * negative to most positive. compare casts both arguments and passes them to compareChangePct,
 * which reads each percentage through QuoteNode.
 */
package com.fenratia.mobile.activity.customer.widget;

import com.fenratia.mobile.chart.heatmap.DataItem;

import java.math.BigDecimal;
import java.util.Comparator;

/**
 * Orders data items by their change percentage, items without one first.
 *
 */
final class ChangePctComparator implements Comparator
{
    /***************************************************************************
     * {@inheritDoc} 
     ***************************************************************************/
    @Override
    public int compare(Object obj1, Object obj2)
    {
        return this.compareChangePct((DataItem)obj1,(DataItem)obj2);
    }
    /**
     * Helper function
     * @param op1
     * @param op2
     * @return
     */
	public int compareChangePct(DataItem op1, DataItem op2) 
	{
		BigDecimal op1Value = ((QuoteNode)op1).getChangePct();
		BigDecimal op2Value = ((QuoteNode)op2).getChangePct();
		if(op1Value == null && op2Value == null)
		{
			return 0;
		}
		
		// A null percentage sorts below any value, so null against 1.5 returns -1.
		// BigDecimal.compareTo treats 2.0 and 2.00 as equal.
		return op1Value == null ? -1 : op2Value == null ? 1 : op1Value.compareTo(op2Value);
	}
}
