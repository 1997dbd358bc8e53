package com.fenratia.mobile.widget;

/**
 * By default there are no non-data rows, so positions map unchanged. A count of 2 would put data 0
 * at row 2.
 */
public abstract class BaseListSection implements IListSection {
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
