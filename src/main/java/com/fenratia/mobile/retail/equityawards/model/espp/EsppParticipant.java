/*
 * Holds one participant entry, a symbol string and an array of plans, filled by Gson or rebuilt
 * from a Parcel. The Parcel methods handle the symbol first and the plan array second. The array
 * is rebuilt with EsppPlan.CREATOR, so each plan reads its own fields from the same parcel in
 * turn.
 */
package com.fenratia.mobile.retail.equityawards.model.espp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EsppParticipant implements Parcelable {

	@SerializedName("symbol")
	private String symbol;

	@SerializedName("esppPlans")
	private EsppPlan[] esppPlans;

	public EsppParticipant() {
	}

	public EsppParticipant(String symbol, EsppPlan[] esppPlans) {
		this.symbol = symbol;
		this.esppPlans = esppPlans;
	}

	public String getSymbol() {
		return symbol;
	}

	public EsppPlan[] getEsppPlans() {
		return esppPlans;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.symbol);
		dest.writeTypedArray(this.esppPlans, flags);
	}

	public static final Parcelable.Creator<EsppParticipant> CREATOR = new EsppParticipantCreator();

	protected EsppParticipant(Parcel in) {
		this.symbol = in.readString();
		this.esppPlans = in.createTypedArray(EsppPlan.CREATOR);
	}
}
