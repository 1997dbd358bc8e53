/*
 * Maps positions by adding or subtracting getViewTypeCount(), which is 0 here. A subclass
 * returning 2 would map position 5 to 7 and to 3.
 */
package com.fenratia.mobile.widget;

public abstract class OffsetPositionMapper implements SectionedListAdapter {

	@Override
	public int getViewTypeCount() {
		return 0;
	}
	
	@Override
	public int getRowHeight(int position) {
		return getViewTypeCount() + position;
	}
	
	@Override
	public int getRowOffset(int position) {
		return position - getViewTypeCount();
	}
	
	
}
