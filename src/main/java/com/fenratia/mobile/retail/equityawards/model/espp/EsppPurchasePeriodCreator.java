package com.fenratia.mobile.retail.equityawards.model.espp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable factory for EsppPurchasePeriod: createFromParcel delegates to the protected Parcel
 * constructor, and newArray returns a null-filled array of the requested size.
 */
final class EsppPurchasePeriodCreator implements Parcelable.Creator<EsppPurchasePeriod> {
	@Override
	public EsppPurchasePeriod createFromParcel( Parcel source ){
		return new EsppPurchasePeriod( source );
	}

	@Override
	public EsppPurchasePeriod[] newArray(int size)  {
		return new EsppPurchasePeriod[size];
	}
}
