package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a StockAppreciationRightsGroup from a Parcel; newArray returns an array whose slots all
 * start null.
 */
final class StockAppreciationRightsGroupCreator implements Parcelable.Creator<StockAppreciationRightsGroup> {
	@Override
	public StockAppreciationRightsGroup createFromParcel( Parcel source ){
		return new StockAppreciationRightsGroup( source );
	}

	@Override
	public StockAppreciationRightsGroup[] newArray(int size)  {
		return new StockAppreciationRightsGroup[size];
	}
}
