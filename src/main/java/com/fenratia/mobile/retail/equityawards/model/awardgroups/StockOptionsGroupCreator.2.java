package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel factory for StockOptionsGroup; newArray returns an array of null slots.
 */
final class StockOptionsGroupCreator implements Parcelable.Creator<StockOptionsGroup> {
	@Override
	public StockOptionsGroup createFromParcel( Parcel source ){
		return new StockOptionsGroup( source );
	}
	@Override
	public StockOptionsGroup[] newArray(int size)  {
		return new StockOptionsGroup[size];
	}
}
