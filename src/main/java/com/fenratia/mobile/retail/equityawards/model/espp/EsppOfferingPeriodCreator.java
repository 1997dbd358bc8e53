package com.fenratia.mobile.retail.equityawards.model.espp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable factory for EsppOfferingPeriod: createFromParcel delegates to the protected Parcel
 * constructor, and newArray returns a null-filled array of the requested size.
 */
final class EsppOfferingPeriodCreator implements Parcelable.Creator<EsppOfferingPeriod> {
	@Override
	public EsppOfferingPeriod createFromParcel( Parcel source ){
		return new EsppOfferingPeriod( source );
	}

	@Override
	public EsppOfferingPeriod[] newArray(int size)  {
		return new EsppOfferingPeriod[size];
	}
}
