/*
 * Describes one offering period with three parallel election groups (percentage, amount and
 * share). Each group has an on/off flag and increment, maximum and minimum values, each kept both
 * as a BigDecimal and as a separate string under a Dv-suffixed key. The class also holds an array
 * of purchase periods and two period-wide limits. Gson fills the fields from JSON, and the object
 * can also travel through an Android Parcel, where writeToParcel and the Parcel constructor must
 * handle every field in exactly the same order. Nested purchase periods are parceled by
 * EsppPurchasePeriod itself.
 */
package com.fenratia.mobile.retail.equityawards.model.espp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class EsppOfferingPeriod implements Parcelable {

	/**
	 * Percentage group: the flag plus increment, maximum and minimum, each as a string and a
	 * BigDecimal; the amount and share groups below repeat this layout.
	 */
	@SerializedName("electionPct")
	private boolean electionPct;

	@SerializedName("electPercIncDv")
	private String electPercIncDv;

	@SerializedName("electPercInc")
	private BigDecimal electPercInc;

	@SerializedName("maxElecPercDv")
	private String maxElecPercDv;

	@SerializedName("maxElecPerc")
	private BigDecimal maxElecPerc;

	@SerializedName("minElecPercDv")
	private String minElecPercDv;

	@SerializedName("minElecPerc")
	private BigDecimal minElecPerc;


	/**
	 * Amount group, same layout as the percentage group.
	 */
	@SerializedName("electionAmt")
	private boolean electionAmt;

	@SerializedName("electAmtIncDv")
	private String electAmtIncDv;

	@SerializedName("electAmtInc")
	private BigDecimal electAmtInc;

	@SerializedName("maxElecAmtDv")
	private String maxElecAmtDv;

	@SerializedName("maxElecAmt")
	private BigDecimal maxElecAmt;

	@SerializedName("minElecAmtDv")
	private String minElecAmtDv;

	@SerializedName("minElecAmt")
	private BigDecimal minElecAmt;


	/**
	 * Share group, same layout again; adding a field here also needs a matching write and read at
	 * the same position in both Parcel methods.
	 */
	@SerializedName("electionShare")
	private boolean electionShare;

	@SerializedName("electShareIncDv")
	private String electShareIncDv;

	@SerializedName("electShareInc")
	private BigDecimal electShareInc;

	@SerializedName("maxElecShareDv")
	private String maxElecShareDv;

	@SerializedName("maxElecShare")
	private BigDecimal maxElecShare;

	@SerializedName("minElecShareDv")
	private String minElecShareDv;

	@SerializedName("minElecShare")
	private BigDecimal minElecShare;


	/**
	 * Null when the JSON has no esppPurchasePeriods key, since Gson then leaves the field unset.
	 */
	@SerializedName("esppPurchasePeriods")
	private EsppPurchasePeriod[] esppPurchasePeriods;

	@SerializedName("offperContributionLimit")
	private BigDecimal offperContributionLimit;

	@SerializedName("offperShareLimit")
	private BigDecimal offperShareLimit;

	/**
	 * Used by Gson; every field keeps its default, false or null, until JSON sets it.
	 */
	public EsppOfferingPeriod() {
	}

	public boolean getElectionPct() {
		return electionPct;
	}

	public String getElectPercIncDv() {
		return electPercIncDv;
	}

	public BigDecimal getElectPercInc() {
		return electPercInc;
	}

	public String getMaxElecPercDv() {
		return maxElecPercDv;
	}

	public BigDecimal getMaxElecPerc() {
		return maxElecPerc;
	}

	public String getMinElecPercDv() {
		return minElecPercDv;
	}

	public BigDecimal getMinElecPerc() {
		return minElecPerc;
	}

	public boolean getElectionAmt() {
		return electionAmt;
	}

	public String getElectAmtIncDv() {
		return electAmtIncDv;
	}

	public BigDecimal getElectAmtInc() {
		return electAmtInc;
	}

	public String getMaxElecAmtDv() {
		return maxElecAmtDv;
	}

	public BigDecimal getMaxElecAmt() {
		return maxElecAmt;
	}

	public String getMinElecAmtDv() {
		return minElecAmtDv;
	}

	public BigDecimal getMinElecAmt() {
		return minElecAmt;
	}

	public boolean getElectionShare() {
		return electionShare;
	}

	public String getElectShareIncDv() {
		return electShareIncDv;
	}

	public BigDecimal getElectShareInc() {
		return electShareInc;
	}

	public String getMaxElecShareDv() {
		return maxElecShareDv;
	}

	public BigDecimal getMaxElecShare() {
		return maxElecShare;
	}

	public String getMinElecShareDv() {
		return minElecShareDv;
	}

	public BigDecimal getMinElecShare() {
		return minElecShare;
	}

	/**
	 * Returns the same array reference as getEsppPurchasePeriods, not a copy, so edits to its
	 * elements show through both getters.
	 */
	public EsppPurchasePeriod[] getPurchasePeriods() {
		return esppPurchasePeriods;
	}

	public EsppPurchasePeriod[] getEsppPurchasePeriods() {
		return esppPurchasePeriods;
	}

	public BigDecimal getOffperContributionLimit() {
		return offperContributionLimit;
	}

	public BigDecimal getOffperShareLimit() {
		return offperShareLimit;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Booleans travel as one byte, 1 or 0; the reader treats any non-zero byte as true.
		dest.writeByte(this.electionPct ? (byte) 1 : (byte) 0);
		dest.writeString(this.electPercIncDv);
		// BigDecimal goes through Java serialization; a null value is written as a null marker and
		// read back as null.
		dest.writeSerializable(this.electPercInc);
		dest.writeString(this.maxElecPercDv);
		dest.writeSerializable(this.maxElecPerc);
		dest.writeString(this.minElecPercDv);
		dest.writeSerializable(this.minElecPerc);

		dest.writeByte(this.electionAmt ? (byte) 1 : (byte) 0);
		dest.writeString(this.electAmtIncDv);
		dest.writeSerializable(this.electAmtInc);
		dest.writeString(this.maxElecAmtDv);
		dest.writeSerializable(this.maxElecAmt);
		dest.writeString(this.minElecAmtDv);
		dest.writeSerializable(this.minElecAmt);

		dest.writeByte(this.electionShare ? (byte) 1 : (byte) 0);
		dest.writeString(this.electShareIncDv);
		dest.writeSerializable(this.electShareInc);
		dest.writeString(this.maxElecShareDv);
		dest.writeSerializable(this.maxElecShare);
		dest.writeString(this.minElecShareDv);
		dest.writeSerializable(this.minElecShare);

		// Writes the array length, then each element through its own writeToParcel; a null array
		// is written as length -1.
		dest.writeTypedArray(this.esppPurchasePeriods, flags);
		dest.writeSerializable(this.offperContributionLimit);
		dest.writeSerializable(this.offperShareLimit);
	}

	public static final Parcelable.Creator<EsppOfferingPeriod> CREATOR = new EsppOfferingPeriodCreator();

	/**
	 * Reads in exactly the write order; swapping two reads, such as the two trailing limits, would
	 * put offperShareLimit's value into offperContributionLimit and the reverse, and a missing
	 * read shifts every later field.
	 */
	protected EsppOfferingPeriod(Parcel in) {
		this.electionPct = in.readByte() != 0;
		this.electPercIncDv = in.readString();
		this.electPercInc = (BigDecimal) in.readSerializable();
		this.maxElecPercDv = in.readString();
		this.maxElecPerc = (BigDecimal) in.readSerializable();
		this.minElecPercDv = in.readString();
		this.minElecPerc = (BigDecimal) in.readSerializable();

		this.electionAmt = in.readByte() != 0;
		this.electAmtIncDv = in.readString();
		this.electAmtInc = (BigDecimal) in.readSerializable();
		this.maxElecAmtDv = in.readString();
		this.maxElecAmt = (BigDecimal) in.readSerializable();
		this.minElecAmtDv = in.readString();
		this.minElecAmt = (BigDecimal) in.readSerializable();

		this.electionShare = in.readByte() != 0;
		this.electShareIncDv = in.readString();
		this.electShareInc = (BigDecimal) in.readSerializable();
		this.maxElecShareDv = in.readString();
		this.maxElecShare = (BigDecimal) in.readSerializable();
		this.minElecShareDv = in.readString();
		this.minElecShare = (BigDecimal) in.readSerializable();

		// Rebuilds the array with EsppPurchasePeriod.CREATOR; a length of -1 yields null rather
		// than an empty array.
		this.esppPurchasePeriods = in.createTypedArray(EsppPurchasePeriod.CREATOR);
		this.offperContributionLimit = (BigDecimal) in.readSerializable();
		this.offperShareLimit = (BigDecimal) in.readSerializable();
	}
}
