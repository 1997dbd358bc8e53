package com.fenratia.mobile.widget;

/**
 * By default there are no non-data rows, so positions map unchanged. A count of 2 would put data 0
 * at row 2.
 */
public abstract class BaseListSection implements IListSection, SectionedListAdapter {
	/**
	 * As a section of a {@link SectionedAdapter}: the non-data rows lead the section, and the
	 * row mapping is the decoration below.
	 */
	@Override
	public int getViewTypeCount() {
		return this.getNonDataCount();
	}

	@Override
	public int getRowHeight(int position) {
		return this.decoratePosition(position);
	}

	@Override
	public int getRowOffset(int position) {
		return this.undecoratePosition(position);
	}

	@Override
	public int decoratePosition(int position) {
		return this.getNonDataCount() + position;
	}
	
	@Override
	public int undecoratePosition(int position) {
		return position - this.getNonDataCount();
	}
	
	@Override
	public int getNonDataCount() {
		return 0;
	}
}
