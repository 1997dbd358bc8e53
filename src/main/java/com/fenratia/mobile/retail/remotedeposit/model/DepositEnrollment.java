/*
 * Gson-mapped service response describing a client's deposit enrollment: image capture settings,
 * bank and brokerage enrollment statuses, terms-and-conditions consent records, and the deposit
 * accounts on each side. The class has no constructor or setters, so only deserialization fills
 * the fields. Each getter returns the stored value as is, so any field may be null when the JSON
 * omits it. The arrays are returned directly rather than copied.
 */
package com.fenratia.mobile.retail.remotedeposit.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;
import java.math.BigDecimal;

public class DepositEnrollment extends ServiceResponse implements Serializable {
	@SerializedName("ClientId")
	private String clientId;

	@SerializedName("ImageColor")
	private String imageColor;

	@SerializedName("ImageCompression")
	private BigDecimal imageCompression;

	@SerializedName("ImageResolution")
	private String imageResolution;

	@SerializedName("ImageDepth")
	private Integer imageDepth;

	@SerializedName("BankEnrollmentStatus")
	private EnrollmentStatus bankEnrollmentStatus;

	@SerializedName("BrokerageEnrollmentStatus")
	private EnrollmentStatus brokerageEnrollmentStatus;

	/**
	 * The JSON key writes Termsand as one word, while the Java field uses a shorter name.
	 */
	@SerializedName("BankTermsandConditionsStatus")
	private ConsentRecord bankTermsStatus;

	@SerializedName("BrokerageTermsandConditionsStatus")
	private ConsentRecord brokerageTermsStatus;

	@SerializedName("BankDepositAccountList")
	private AccountDetails[] bankDepositAccountList;

	@SerializedName("BrokerageDepositAccountList")
	private AccountDetails[] brokerageDepositAccountList;

	public String getClientId() {
		return clientId;
	}

	public String getImageColor() {
		return imageColor;
	}

	public BigDecimal getImageCompression() {
		return imageCompression;
	}

	public String getImageResolution() {
		return imageResolution;
	}

	public Integer getImageDepth() {
		return imageDepth;
	}

	public EnrollmentStatus getBankEnrollmentStatus() {
		return bankEnrollmentStatus;
	}

	public EnrollmentStatus getBrokerageEnrollmentStatus() {
		return brokerageEnrollmentStatus;
	}

	public ConsentRecord getBankTermsStatus() {
		return bankTermsStatus;
	}

	public ConsentRecord getBrokerageTermsStatus() {
		return brokerageTermsStatus;
	}

	public AccountDetails[] getBankDepositAccountList() {
		return bankDepositAccountList;
	}

	public AccountDetails[] getBrokerageDepositAccountList() {
		return brokerageDepositAccountList;
	}

}
