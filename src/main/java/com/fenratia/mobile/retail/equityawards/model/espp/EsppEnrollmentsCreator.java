/*
 * Parcelable factory for EsppEnrollments: createFromParcel passes the parcel to the protected
 * Parcel constructor, and newArray allocates a null-filled array of the given size.
 */
package com.fenratia.mobile.retail.equityawards.model.espp;

import android.os.Parcel;
import android.os.Parcelable;

final class EsppEnrollmentsCreator implements Parcelable.Creator<EsppEnrollments> {
	@Override
	public EsppEnrollments createFromParcel( Parcel source ){
		return new EsppEnrollments( source );
	}

	@Override
	public EsppEnrollments[] newArray(int size)  {
		return new EsppEnrollments[size];
	}
}
