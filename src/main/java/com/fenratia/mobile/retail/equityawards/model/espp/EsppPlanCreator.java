/*
 * Parcelable factory for EsppPlan: createFromParcel passes the parcel to EsppPlan's Parcel
 * constructor, and newArray allocates a null-filled array of that size.
 */
package com.fenratia.mobile.retail.equityawards.model.espp;

import android.os.Parcel;
import android.os.Parcelable;

final class EsppPlanCreator implements Parcelable.Creator<EsppPlan> {
	@Override
	public EsppPlan createFromParcel( Parcel source ){
		return new EsppPlan( source );
	}

	@Override
	public EsppPlan[] newArray(int size)  {
		return new EsppPlan[size];
	}
}
