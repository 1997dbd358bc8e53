/*
 * Orders OptionChainRow objects by their value in one column, largest first unless ascending is
 * set.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.activity.marketData.optionchain.OptionChainRow;

import java.util.Comparator;

class SectorComparator implements Comparator
{
	final boolean ascending;
	final int column;
	final SectorPerformanceWidget widget;

	SectorComparator(SectorPerformanceWidget widget_, boolean ascending_, int column_)
	{
		this.widget = widget_;
		this.ascending = ascending_;
		this.column = column_;
	}

	@Override
	public int compare(Object obj1, Object obj2)
	{
		OptionChainRow firstSector = (OptionChainRow) obj1;
		OptionChainRow secondSector = (OptionChainRow) obj2;
		return compareSectors(firstSector, secondSector);
	}

	public int compareSectors(OptionChainRow firstSector, OptionChainRow secondSector)
	{
		// Ascending swaps the operands and so reverses the order: values 3 and 5 sort as 5, 3 by
		// default and as 3, 5 when ascending. Equal values compare as 0.
		if (this.ascending == true)
		{
			OptionChainRow temp = firstSector;
			firstSector = secondSector;
			secondSector = temp;
		}

		return secondSector.getValue(column) < firstSector.getValue(column) ? -1 : secondSector.getValue(column) > firstSector.getValue(column) ? 1 : 0;
	}
}
