package com.fenratia.mobile.retail.equityawards.model.awardgroups;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for RestrictedStockUnitsGroup; it builds each instance through that class's Parcel
 * constructor.
 */
final class RestrictedStockUnitsGroupCreator implements Parcelable.Creator<RestrictedStockUnitsGroup>{
	@Override
	public RestrictedStockUnitsGroup createFromParcel( Parcel source ){
		return new RestrictedStockUnitsGroup( source );
	}
	@Override
	public RestrictedStockUnitsGroup[] newArray(int size)  {
		return new RestrictedStockUnitsGroup[size];
	}
}
