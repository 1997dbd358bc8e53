package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents the fees of a mutual fund.
 * 
 * 
 * @hide
 */
public class MutualFundFees {
	/**
	 * All fee values are text as sent, so percent signs and rounding come from the payload.
	 */
	@SerializedName("Fee12b1")
	private String fee12b1;

	@SerializedName("FeeMaxBackLoad")
	private String feeMaxBackLoad;

	@SerializedName("FeeMaxFrontLoad")
	private String feeMaxFrontLoad;

	@SerializedName("ContingentRedemptionFee")
	private String contingentRedemptionFee;

	/**
	 * The length is a number held as text. Its unit comes from ContingentRedemptionFeeUnits, so
	 * read the two together.
	 */
	@SerializedName("ContingentRedemptionFeeLength")
	private String contingentRedemptionFeeLength;

	@SerializedName("ContingentRedemptionFeeUnits")
	private String contingentRedemptionFeeUnits;
	/**
	 * This field is the error text if an error is reported.
	 */
	@SerializedName("Error")
	private String error;

	/**
	 * This field is the error code if an error is reported.
	 */
	@SerializedName("StatusCodeTemp")
	private String statusCode;

	/**
	 * This field is the error message if an error is reported.
	 */
	@SerializedName("StatusMessageTemp")
	private String statusMessage;

	/**
	 * Gson sets the fields after this runs. Keys missing from the payload leave them null,
	 * including the error fields.
	 */
	public MutualFundFees() {
		// Nothing to do.
	}

	/**
	 * @return the contingentRedemptionFee
	 */
	public String getContingentRedemptionFee() {
		return contingentRedemptionFee;
	}

	/**
	 * @return the contingentRedemptionFeeLength
	 */
	public String getContingentRedemptionFeeLength() {
		return contingentRedemptionFeeLength;
	}

	/**
	 * @return the contingentRedemptionFeeUnits
	 */
	public String getContingentRedemptionFeeUnits() {
		return contingentRedemptionFeeUnits;
	}

	/**
	 * @return the error
	 */
	public String getError() {
		return error;
	}

	/**
	 * @return the fee12b1
	 */
	public String getFee12b1() {
		return fee12b1;
	}

	/**
	 * @return the feeMaxBackLoad
	 */
	public String getFeeMaxBackLoad() {
		return feeMaxBackLoad;
	}

	/**
	 * @return the feeMaxFrontLoad
	 */
	public String getFeeMaxFrontLoad() {
		return feeMaxFrontLoad;
	}

	/**
	 * @return the statusCode
	 */
	public String getStatusCode() {
		return statusCode;
	}

	/**
	 * @return the statusMessage
	 */
	public String getStatusMessage() {
		return statusMessage;
	}

}
