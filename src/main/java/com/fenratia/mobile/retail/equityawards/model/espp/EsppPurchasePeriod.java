/*
 * Describes one purchase period as received from JSON: an int id, date, price and election values
 * kept as raw strings, and boolean flags for allowed actions and open windows. Values are not
 * parsed on arrival; hasElection, getPeriodLabel and getDaysRemaining derive their results from
 * the stored strings on each call. The object can travel through an Android Parcel, and
 * writeToParcel and the Parcel constructor must list the same 31 fields in the same order.
 */
package com.fenratia.mobile.retail.equityawards.model.espp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EsppPurchasePeriod implements Parcelable {

	/**
	 * The only numeric field; with no ppId key in the JSON it stays 0.
	 */
	@SerializedName("ppId")
	private int ppId;

	/**
	 * Dates stay as the strings the reply sends; nothing here parses them or checks their format
	 * or order.
	 */
	@SerializedName("ppStartDate")
	private String ppStartDate;

	@SerializedName("ppEndDate")
	private String ppEndDate;

	@SerializedName("enrollStartDate")
	private String enrollStartDate;

	@SerializedName("enrollEndDate")
	private String enrollEndDate;

	@SerializedName("changeStartDate")
	private String changeStartDate;

	@SerializedName("changeEndDate")
	private String changeEndDate;

	@SerializedName("withdrawalStartDate")
	private String withdrawalStartDate;

	@SerializedName("withdrawalEndDate")
	private String withdrawalEndDate;

	@SerializedName("purchaseNumber")
	private String purchaseNumber;

	/**
	 * One of three election values, along with electionShare and electionAmount; hasElection
	 * checks all three.
	 */
	@SerializedName("electionPercentage")
	private String electionPercentage;

	/**
	 * Six action flags, each parceled as one byte in this declaration order.
	 */
	@SerializedName("enableEnroll")
	private boolean enableEnroll;

	@SerializedName("enableIncrease")
	private boolean enableIncrease;

	@SerializedName("enableDecrease")
	private boolean enableDecrease;

	@SerializedName("enableChgToZero")
	private boolean enableChgToZero;

	@SerializedName("enableWithdraw")
	private boolean enableWithdraw;

	@SerializedName("enableChange")
	private boolean enableChange;

	@SerializedName("electionShare")
	private String electionShare;

	@SerializedName("subscriptionDate")
	private String subscriptionDate;

	@SerializedName("subscriptionFmv")
	private String subscriptionFmv;

	@SerializedName("purchaseDate")
	private String purchaseDate;

	@SerializedName("purchaseFmv")
	private String purchaseFmv;

	@SerializedName("purchasePrice")
	private String purchasePrice;

	@SerializedName("availForPurchAmt")
	private String availForPurchAmt;

	@SerializedName("purchasedShares")
	private String purchasedShares;

	@SerializedName("electionAmount")
	private String electionAmount;

	@SerializedName("partStatCd")
	private String partStatCd;

	/**
	 * Three state flags from the reply; the Parcel methods handle them after partStatCd and before
	 * daysLeftToEnroll.
	 */
	@SerializedName("isCurrentPP")
	private boolean isCurrentPP;

	@SerializedName("isEnrollWinOpen")
	private boolean isEnrollWinOpen;

	@SerializedName("isChangeWinOpen")
	private boolean isChangeWinOpen;

	/**
	 * Kept as text; getDaysRemaining converts it to an int when asked.
	 */
	@SerializedName("daysLeftToEnroll")
	private String daysLeftToEnroll;

	/**
	 * Used by Gson; fields keep false, 0 or null until JSON sets them.
	 */
	public EsppPurchasePeriod() {
	}

	/**
	 * True when any of the three election strings is non-null, even an empty one: electionAmount
	 * "" with the other two null gives true, and all three null gives false.
	 */
	public boolean hasElection() {
		return electionAmount != null || electionPercentage != null || electionShare != null;
	}

	public int getPpId() {
		return ppId;
	}

	public String getPpStartDate() {
		return ppStartDate;
	}

	public String getPpEndDate() {
		return ppEndDate;
	}

	public String getEnrollStartDate() {
		return enrollStartDate;
	}

	public String getEnrollEndDate() {
		return enrollEndDate;
	}

	public String getChangeStartDate() {
		return changeStartDate;
	}

	public String getChangeEndDate() {
		return changeEndDate;
	}

	public String getWithdrawalStartDate() {
		return withdrawalStartDate;
	}

	public String getWithdrawalEndDate() {
		return withdrawalEndDate;
	}

	public String getPurchaseNumber() {
		return purchaseNumber;
	}

	public String getElectionPercentage() {
		return electionPercentage;
	}

	public boolean isEnableEnroll() {
		return enableEnroll;
	}

	public boolean isEnableIncrease() {
		return enableIncrease;
	}

	public boolean isEnableDecrease() {
		return enableDecrease;
	}

	public boolean isEnableChgToZero() {
		return enableChgToZero;
	}

	public boolean isEnableWithdraw() {
		return enableWithdraw;
	}

	public boolean isEnableChange() {
		return enableChange;
	}

	public String getElectionShare() {
		return electionShare;
	}

	public String getSubscriptionDate() {
		return subscriptionDate;
	}

	public String getSubscriptionFmv() {
		return subscriptionFmv;
	}

	public String getPurchaseDate() {
		return purchaseDate;
	}

	public String getPurchaseFmv() {
		return purchaseFmv;
	}

	public String getPurchasePrice() {
		return purchasePrice;
	}

	public String getAvailForPurchAmt() {
		return availForPurchAmt;
	}

	public String getPurchasedShares() {
		return purchasedShares;
	}

	public String getElectionAmount() {
		return electionAmount;
	}

	public String getPartStatCd() {
		return partStatCd;
	}

	public boolean isCurrentPP() {
		return isCurrentPP;
	}

	public boolean isEnrollWinOpen() {
		return isEnrollWinOpen;
	}

	public boolean isChangeWinOpen() {
		return isChangeWinOpen;
	}

	/**
	 * The purchase period as its date range.
	 */
	public String getPeriodLabel() {
		// String concatenation turns a null end into the text null, so a start of S and no end
		// gives "S - null".
		return ppStartDate + " - " + ppEndDate;
	}

	/**
	 * The days left to enrol as a number; 0 when the reply has none.
	 */
	public int getDaysRemaining() {
		// Blank text counts as none: "  " gives 0, " 12 " trims to 12, and text that is not a
		// plain integer, such as "12.5", makes parseInt throw NumberFormatException to the caller.
		return daysLeftToEnroll == null || daysLeftToEnroll.trim().isEmpty() ? 0 : Integer.parseInt(daysLeftToEnroll.trim());
	}

	public String getDaysLeftToEnroll() {
		return daysLeftToEnroll;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes fields in declaration order; each needs a read at the same position in the Parcel
	 * constructor below, or every later field is read from the wrong bytes.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.ppId);
		dest.writeString(this.ppStartDate);
		dest.writeString(this.ppEndDate);
		dest.writeString(this.enrollStartDate);
		dest.writeString(this.enrollEndDate);
		dest.writeString(this.changeStartDate);
		dest.writeString(this.changeEndDate);
		dest.writeString(this.withdrawalStartDate);
		dest.writeString(this.withdrawalEndDate);
		dest.writeString(this.purchaseNumber);
		dest.writeString(this.electionPercentage);
		// Booleans become a 1 or 0 byte; reading treats any non-zero byte as true.
		dest.writeByte(this.enableEnroll ? (byte) 1 : (byte) 0);
		dest.writeByte(this.enableIncrease ? (byte) 1 : (byte) 0);
		dest.writeByte(this.enableDecrease ? (byte) 1 : (byte) 0);
		dest.writeByte(this.enableChgToZero ? (byte) 1 : (byte) 0);
		dest.writeByte(this.enableWithdraw ? (byte) 1 : (byte) 0);
		dest.writeByte(this.enableChange ? (byte) 1 : (byte) 0);
		dest.writeString(this.electionShare);
		dest.writeString(this.subscriptionDate);
		dest.writeString(this.subscriptionFmv);
		dest.writeString(this.purchaseDate);
		dest.writeString(this.purchaseFmv);
		dest.writeString(this.purchasePrice);
		dest.writeString(this.availForPurchAmt);
		dest.writeString(this.purchasedShares);
		dest.writeString(this.electionAmount);
		dest.writeString(this.partStatCd);
		dest.writeByte(this.isCurrentPP ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isEnrollWinOpen ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isChangeWinOpen ? (byte) 1 : (byte) 0);
		// Parceled as raw text, so getDaysRemaining gives the same result after a round trip.
		dest.writeString(this.daysLeftToEnroll);
	}

	/**
	 * Rebuilds instances through EsppPurchasePeriodCreator, which calls the protected Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<EsppPurchasePeriod> CREATOR = new EsppPurchasePeriodCreator();

	/**
	 * Mirrors writeToParcel read for read; strings written as null read back as null.
	 */
	protected EsppPurchasePeriod(Parcel in) {
		this.ppId = in.readInt();
		this.ppStartDate = in.readString();
		this.ppEndDate = in.readString();
		this.enrollStartDate = in.readString();
		this.enrollEndDate = in.readString();
		this.changeStartDate = in.readString();
		this.changeEndDate = in.readString();
		this.withdrawalStartDate = in.readString();
		this.withdrawalEndDate = in.readString();
		this.purchaseNumber = in.readString();
		this.electionPercentage = in.readString();
		this.enableEnroll = in.readByte() != 0;
		this.enableIncrease = in.readByte() != 0;
		this.enableDecrease = in.readByte() != 0;
		this.enableChgToZero = in.readByte() != 0;
		this.enableWithdraw = in.readByte() != 0;
		this.enableChange = in.readByte() != 0;
		this.electionShare = in.readString();
		this.subscriptionDate = in.readString();
		this.subscriptionFmv = in.readString();
		this.purchaseDate = in.readString();
		this.purchaseFmv = in.readString();
		this.purchasePrice = in.readString();
		this.availForPurchAmt = in.readString();
		this.purchasedShares = in.readString();
		this.electionAmount = in.readString();
		this.partStatCd = in.readString();
		this.isCurrentPP = in.readByte() != 0;
		this.isEnrollWinOpen = in.readByte() != 0;
		this.isChangeWinOpen = in.readByte() != 0;
		this.daysLeftToEnroll = in.readString();
	}
}
