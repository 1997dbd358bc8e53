/*
 * Carries one grant's detail in the form the GrantDetailApi call delivers it. Each field is bound
 * by @SerializedName to a PascalCase JSON key, and Gson fills the fields directly by reflection,
 * so the setters run only when code calls them or the full constructor is used. Values stay close
 * to the wire form: dates, flags and codes are plain Strings, the amount is a BigDecimal, the
 * charity id and return code are boxed Longs, and acknowledgements and notes are arrays of
 * Acknowledgement and GrantNote. Accessors return the stored references without copying, and the
 * class and both nested element types are Serializable.
 */
package com.fenratia.mobile.retail.services.rest.charitable.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("serial")
public class GrantDetail extends ServiceResponse implements Serializable {
		
	/**
	 * Pins the Java serialization version; changing it makes instances serialized under the old
	 * value fail to read back with InvalidClassException.
	 */
	private static final long serialVersionUID = 8961010059211080877L;
	
	/**
	 * Gson matches these key names case-sensitively, so AccountId in the body fills accountId,
	 * while a key spelled accountid is ignored and leaves the field null.
	 */
	@SerializedName("AccountId")	
	private String accountId;
	@SerializedName("AccountSpecialName")	
	private String accountSpecialName;
	@SerializedName("AceJobId")	
	private String aceJobId;
	/**
	 * A missing or JSON-null AcknowledgementItems key leaves this null, while an empty JSON array
	 * gives a zero-length array, so readers have to handle both cases before iterating.
	 */
	@SerializedName("AcknowledgementItems")	
	private Acknowledgement[] acknowledgementItems;
	@SerializedName("CharityAKA")	
	private String charityAKA;
	@SerializedName("CharityAddress1")	
	private String charityAddress1;
	@SerializedName("CharityAddress2")	
	private String charityAddress2;
	@SerializedName("CharityCity")	
	private String charityCity;
	@SerializedName("CharityContactFirstName")	
	private String charityContactFirstName;
	@SerializedName("CharityContactLastName")	
	private String charityContactLastName;
	@SerializedName("CharityCountry")	
	private String charityCountry;
	/**
	 * Boxed so that an absent or null CharityId stays null rather than becoming 0; a fractional or
	 * non-numeric value makes Gson's parse of the whole response fail.
	 */
	@SerializedName("CharityId")	
	private Long charityId;
	@SerializedName("CharityName")	
	private String charityName;
	@SerializedName("CharityNewFlag")	
	private String charityNewFlag;
	@SerializedName("CharityPhone")	
	private String charityPhone;
	@SerializedName("CharityPostalCode")	
	private String charityPostalCode;
	@SerializedName("CharityState")	
	private String charityState;
	@SerializedName("CharityTaxId")	
	private String charityTaxId;
	@SerializedName("CharityType")	
	private String charityType;
	/**
	 * Like every date field here, this holds the service's text unchanged; nothing checks or
	 * parses its format, so any comparison or display has to parse it first.
	 */
	@SerializedName("CheckClearedDate")	
	private String checkClearedDate;
	@SerializedName("CheckIssuedDate")	
	private String checkIssuedDate;
	@SerializedName("CheckNumber")	
	private String checkNumber;
	@SerializedName("CheckReissuedDate")	
	private String checkReissuedDate;
	@SerializedName("CheckReissuedNumber")	
	private String checkReissuedNumber;
	@SerializedName("CheckStopPayDate")	
	private String checkStopPayDate;
	@SerializedName("EndDate")	
	private String endDate;
	/**
	 * Kept as the raw code; this class does no mapping from it to any schedule or interval.
	 */
	@SerializedName("FrequencyCode")	
	private String frequencyCode;
	@SerializedName("GrantAllocationMethod")	
	private String grantAllocationMethod;
	/**
	 * BigDecimal keeps the digits exactly as written, so 250.10 is read with scale 2 and prints as
	 * 250.10, whereas a double would hold 250.1 and cannot represent most decimal fractions
	 * exactly.
	 */
	@SerializedName("GrantAmount")	
	private BigDecimal grantAmount;
	/**
	 * Flag fields such as this one are plain Strings holding whatever text the service sends;
	 * nothing turns them into booleans, so callers compare the text themselves and must allow for
	 * null.
	 */
	@SerializedName("GrantAnonymousFlag")	
	private String grantAnonymousFlag;
	@SerializedName("GrantAttributedFlag")	
	private String grantAttributedFlag;
	@SerializedName("GrantAttributedTo")	
	private String grantAttributedTo;
	@SerializedName("GrantChannel")	
	private String grantChannel;
	/**
	 * Each include flag is a separate String passed through on its own; nothing in this class
	 * keeps the include flags consistent with one another.
	 */
	@SerializedName("GrantIncludeAccountSpecialNameFlag")	
	private String grantIncludeAccountSpecialNameFlag;
	@SerializedName("GrantIncludeCustomerNameFlag")	
	private String grantIncludeCustomerNameFlag;
	@SerializedName("GrantIncludePrimaryAddressFlag")	
	private String grantIncludePrimaryAddressFlag;
	@SerializedName("GrantPaymentMethod")	
	private String grantPaymentMethod;
	@SerializedName("GrantPrintBatch")	
	private String grantPrintBatch;
	/**
	 * The status stays free text; no set of allowed values is enforced here.
	 */
	@SerializedName("GrantStatus")	
	private String grantStatus;
	@SerializedName("GrantSubmittedBy")	
	private String grantSubmittedBy;
	@SerializedName("GrantSubmittedDate")	
	private String grantSubmittedDate;
	@SerializedName("GrantType")	
	private String grantType;
	@SerializedName("IncludeDonorAddressCustId")	
	private String includeDonorAddressCustId;
	@SerializedName("Indefinite")	
	private String indefinite;
	@SerializedName("LetterDate")	
	private String letterDate;
	@SerializedName("LetterDocId")	
	private String letterDocId;
	@SerializedName("NextOccurrence")	
	private String nextOccurrence;
	/**
	 * Filled from the NoteItems JSON array, with each element becoming a GrantNote; this is null
	 * when the key is absent and zero-length when the array is empty.
	 */
	@SerializedName("NoteItems")	
	private GrantNote[] noteItems;
	/**
	 * Boxed like charityId, so a body without ReturnCode leaves it null; returnMessage beside it
	 * is left null the same way when its key is missing.
	 */
	@SerializedName("ReturnCode")	
	private Long returnCode;
	@SerializedName("ReturnMessage")	
	private String returnMessage;
	@SerializedName("StartDate")	
	private String startDate;
	
	/**
	 * Default constuctor
	 */
	public GrantDetail() {
		
	}

	/**
	 * Fills every field from its positional arguments through the matching setters, storing values
	 * and array references as given with no checks, conversion or copying. Many neighbouring
	 * parameters share the String type, so passing two of them in swapped order still compiles and
	 * silently fills the wrong fields. The charityAkA parameter is stored in charityAKA.
	 */
	public GrantDetail(String accountId, String accountSpecialName,
			String aceJobId, Acknowledgement[] acknowledgementItems,
			String charityAkA, String charityAddress1, String charityAddress2,
			String charityCity, String charityContactFirstName,
			String charityContactLastName, String charityCountry,
			Long charityId, String charityName, String charityNewFlag,
			String charityPhone, String charityPostalCode, String charityState,
			String charityTaxId, String charityType, String checkClearedDate,
			String checkIssuedDate, String checkNumber,
			String checkReissuedDate, String checkReissuedNumber,
			String checkStopPayDate, String endDate, String frequencyCode,
			String grantAllocationMethod, BigDecimal grantAmount,
			String grantAnonymousFlag, String grantAttributedFlag,
			String grantAttributedTo, String grantChannel,
			String grantIncludeAccountSpecialNameFlag,
			String grantIncludeCustomerNameFlag,
			String grantIncludePrimaryAddressFlag, String grantPaymentMethod,
			String grantPrintBatch, String grantStatus,
			String grantSubmittedBy, String grantSubmittedDate,
			String grantType, String includeDonorAddressCustId,
			String indefinite, String letterDate, String letterDocId,
			String nextOccurrence, GrantNote[] noteItems, Long returnCode,
			String returnMessage, String startDate) {

		// Because assignment goes through the public setters rather than the fields, a subclass
		// that overrides a setter also changes what this constructor stores, and that override
		// runs before the subclass's own fields are initialised.
		setAccountId(accountId);
		setAccountSpecialName(accountSpecialName);
		setAceJobId(aceJobId);
		setCharityName(charityName);
		setAcknowledgementItems(acknowledgementItems);
		setCharityAKA(charityAkA);
		setCharityAddress1(charityAddress1);
		setCharityAddress2(charityAddress2);
		setCharityCity(charityCity);
		setCharityContactFirstName(charityContactFirstName);
		setCharityContactLastName(charityContactLastName);
		setCharityCountry(charityCountry);
		setCharityId(charityId);
		setCharityName(charityName);
		setCharityNewFlag(charityNewFlag);
		setCharityPhone(charityPhone);
		setCharityPostalCode(charityPostalCode);
		setCharityState(charityState);
		setCharityTaxId(charityTaxId);
		setCharityType(charityType);
		setCheckClearedDate(checkClearedDate);
		setCheckIssuedDate(checkIssuedDate);
		setCheckNumber(checkNumber);
		setCheckReissuedDate(checkReissuedDate);
		setCheckReissuedNumber(checkReissuedNumber);
		setCheckStopPayDate(checkStopPayDate);
		setEndDate(endDate);
		setFrequencyCode(frequencyCode);
		setGrantAllocationMethod(grantAllocationMethod);
		setGrantAmount(grantAmount);
		setGrantAnonymousFlag(grantAnonymousFlag);
		setGrantAttributedFlag(grantAttributedFlag);
		setGrantAttributedTo(grantAttributedTo);
		setGrantChannel(grantChannel);
		setGrantIncludeAccountSpecialNameFlag(grantIncludeAccountSpecialNameFlag);
		setGrantIncludeCustomerNameFlag( grantIncludeCustomerNameFlag );
		setGrantIncludePrimaryAddressFlag(grantIncludePrimaryAddressFlag);
		setGrantPaymentMethod(grantPaymentMethod);
		setGrantPrintBatch(grantPrintBatch);
		setGrantStatus(grantStatus);
		setGrantSubmittedBy(grantSubmittedBy);
		setGrantSubmittedDate(grantSubmittedDate);
		setGrantType(grantType);
		setIncludeDonorAddressCustId(includeDonorAddressCustId);
		setIndefinite(indefinite); 
		setLetterDate(letterDate);
		setLetterDocId(letterDocId);
		setNextOccurrence(nextOccurrence);
		setNoteItems(noteItems);
		setReturnCode(returnCode);
		setReturnMessage(returnMessage);
		setStartDate(startDate);

	}
	
	/**
	 * Returns null until Gson or a setter supplies a value, since the default constructor assigns
	 * nothing.
	 */
	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getAccountSpecialName() {
		return accountSpecialName;
	}

	public void setAccountSpecialName(String accountSpecialName) {
		this.accountSpecialName = accountSpecialName;
	}

	public String getAceJobId() {
		return aceJobId;
	}

	public void setAceJobId(String aceJobId) {
		this.aceJobId = aceJobId;
	}

	/**
	 * Returns the stored array itself, not a copy, so writing into its elements changes this
	 * object and anything else holding the same array.
	 */
	public Acknowledgement[] getAcknowledgementItems() {
		return acknowledgementItems;
	}

	/**
	 * Stores the caller's array reference, so later edits to that array are visible here; passing
	 * null clears the items.
	 */
	public void setAcknowledgementItems(Acknowledgement[] acknowledgementItems) {
		this.acknowledgementItems = acknowledgementItems;
	}

	public String getCharityAKA() {
		return charityAKA;
	}

	public void setCharityAKA(String charityAKA) {
		this.charityAKA = charityAKA;
	}

	public String getCharityAddress1() {
		return charityAddress1;
	}

	public void setCharityAddress1(String charityAddress1) {
		this.charityAddress1 = charityAddress1;
	}

	public String getCharityAddress2() {
		return charityAddress2;
	}

	public void setCharityAddress2(String charityAddress2) {
		this.charityAddress2 = charityAddress2;
	}

	public String getCharityCity() {
		return charityCity;
	}

	public void setCharityCity(String charityCity) {
		this.charityCity = charityCity;
	}

	public String getCharityContactFirstName() {
		return charityContactFirstName;
	}

	public void setCharityContactFirstName(String charityContactFirstName) {
		this.charityContactFirstName = charityContactFirstName;
	}

	public String getCharityContactLastName() {
		return charityContactLastName;
	}

	public void setCharityContactLastName(String charityContactLastName) {
		this.charityContactLastName = charityContactLastName;
	}

	public String getCharityCountry() {
		return charityCountry;
	}

	public void setCharityCountry(String charityCountry) {
		this.charityCountry = charityCountry;
	}

	/**
	 * May return null; unboxing it into a long without a null check throws NullPointerException.
	 */
	public Long getCharityId() {
		return charityId;
	}

	public void setCharityId(Long charityId) {
		this.charityId = charityId;
	}

	public String getCharityName() {
		return charityName;
	}

	public void setCharityName(String charityName) {
		this.charityName = charityName;
	}

	/**
	 * Returns the raw flag text, so an absent key gives null rather than any false-like value.
	 */
	public String getCharityNewFlag() {
		return charityNewFlag;
	}

	public void setCharityNewFlag(String charityNewFlag) {
		this.charityNewFlag = charityNewFlag;
	}

	public String getCharityPhone() {
		return charityPhone;
	}

	public void setCharityPhone(String charityPhone) {
		this.charityPhone = charityPhone;
	}

	public String getCharityState() {
		return charityState;
	}

	public void setCharityState(String charityState) {
		this.charityState = charityState;
	}

	public String getCharityPostalCode() {
		return charityPostalCode;
	}

	public void setCharityPostalCode(String charityPostalCode) {
		this.charityPostalCode = charityPostalCode;
	}

	public String getCharityTaxId() {
		return charityTaxId;
	}

	public void setCharityTaxId(String charityTaxId) {
		this.charityTaxId = charityTaxId;
	}

	public String getCharityType() {
		return charityType;
	}

	public void setCharityType(String charityType) {
		this.charityType = charityType;
	}

	public String getCheckClearedDate() {
		return checkClearedDate;
	}

	public void setCheckClearedDate(String checkClearedDate) {
		this.checkClearedDate = checkClearedDate;
	}

	public String getCheckIssuedDate() {
		return checkIssuedDate;
	}

	public void setCheckIssuedDate(String checkIssuedDate) {
		this.checkIssuedDate = checkIssuedDate;
	}

	public String getCheckNumber() {
		return checkNumber;
	}

	public void setCheckNumber(String checkNumber) {
		this.checkNumber = checkNumber;
	}

	public String getCheckReissuedDate() {
		return checkReissuedDate;
	}

	public void setCheckReissuedDate(String checkReissuedDate) {
		this.checkReissuedDate = checkReissuedDate;
	}

	public String getCheckReissuedNumber() {
		return checkReissuedNumber;
	}

	public void setCheckReissuedNumber(String checkReissuedNumber) {
		this.checkReissuedNumber = checkReissuedNumber;
	}

	public String getCheckStopPayDate() {
		return checkStopPayDate;
	}

	public void setCheckStopPayDate(String checkStopPayDate) {
		this.checkStopPayDate = checkStopPayDate;
	}
	
	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	
	public String getFrequencyCode() {
		return frequencyCode;
	}

	public void setFrequencyCode(String frequencyCode) {
		this.frequencyCode = frequencyCode;
	}

	public String getGrantAllocationMethod() {
		return grantAllocationMethod;
	}

	public void setGrantAllocationMethod(String grantAllocationMethod) {
		this.grantAllocationMethod = grantAllocationMethod;
	}

	/**
	 * Null when the JSON had no GrantAmount; because BigDecimal is immutable, sharing the stored
	 * instance lets no caller alter it.
	 */
	public BigDecimal getGrantAmount() {
		return grantAmount;
	}

	/**
	 * Takes any BigDecimal as given. Nothing here rejects negative values or normalises the scale,
	 * so 5 and 5.00 stay unequal under equals.
	 */
	public void setGrantAmount(BigDecimal grantAmount) {
		this.grantAmount = grantAmount;
	}

	public String getGrantAnonymousFlag() {
		return grantAnonymousFlag;
	}

	public void setGrantAnonymousFlag(String grantAnonymousFlag) {
		this.grantAnonymousFlag = grantAnonymousFlag;
	}

	public String getGrantAttributedFlag() {
		return grantAttributedFlag;
	}

	public void setGrantAttributedFlag(String grantAttributedFlag) {
		this.grantAttributedFlag = grantAttributedFlag;
	}

	public String getGrantAttributedTo() {
		return grantAttributedTo;
	}

	public void setGrantAttributedTo(String grantAttributedTo) {
		this.grantAttributedTo = grantAttributedTo;
	}

	public String getGrantChannel() {
		return grantChannel;
	}

	public void setGrantChannel(String grantChannel) {
		this.grantChannel = grantChannel;
	}

	
	public String getGrantIncludeAccountSpecialNameFlag() {
		return grantIncludeAccountSpecialNameFlag;
	}

	public void setGrantIncludeAccountSpecialNameFlag(
			String grantIncludeAccountSpecialNameFlag) {
		this.grantIncludeAccountSpecialNameFlag = grantIncludeAccountSpecialNameFlag;
	}

	public String getGrantIncludeCustomerNameFlag() {
		return grantIncludeCustomerNameFlag;
	}

	public void setGrantIncludeCustomerNameFlag(
			String grantIncludeCustomerNameFlag) {
		this.grantIncludeCustomerNameFlag = grantIncludeCustomerNameFlag;
	}

	public String getGrantIncludePrimaryAddressFlag() {
		return grantIncludePrimaryAddressFlag;
	}

	public void setGrantIncludePrimaryAddressFlag(
			String grantIncludePrimaryAddressFlag) {
		this.grantIncludePrimaryAddressFlag = grantIncludePrimaryAddressFlag;
	}

	public String getGrantPaymentMethod() {
		return grantPaymentMethod;
	}

	public void setGrantPaymentMethod(String grantPaymentMethod) {
		this.grantPaymentMethod = grantPaymentMethod;
	}

	public String getGrantPrintBatch() {
		return grantPrintBatch;
	}

	public void setGrantPrintBatch(String grantPrintBatch) {
		this.grantPrintBatch = grantPrintBatch;
	}

	public String getGrantStatus() {
		return grantStatus;
	}

	public void setGrantStatus(String grantStatus) {
		this.grantStatus = grantStatus;
	}

	public String getGrantSubmittedBy() {
		return grantSubmittedBy;
	}

	public void setGrantSubmittedBy(String grantSubmittedBy) {
		this.grantSubmittedBy = grantSubmittedBy;
	}

	public String getGrantSubmittedDate() {
		return grantSubmittedDate;
	}

	public void setGrantSubmittedDate(String grantSubmittedDate) {
		this.grantSubmittedDate = grantSubmittedDate;
	}

	public String getGrantType() {
		return grantType;
	}

	public void setGrantType(String grantType) {
		this.grantType = grantType;
	}

	public String getIncludeDonorAddressCustId() {
		return includeDonorAddressCustId;
	}

	public void setIncludeDonorAddressCustId(String includeDonorAddressCustId) {
		this.includeDonorAddressCustId = includeDonorAddressCustId;
	}

	/**
	 * Returns the raw text, not a boolean, so an absent key yields null rather than false.
	 */
	public String getIndefinite() {
		return indefinite;
	}

	public void setIndefinite(String indefinite) {
		this.indefinite = indefinite;
	}

	public String getLetterDate() {
		return letterDate;
	}

	public void setLetterDate(String letterDate) {
		this.letterDate = letterDate;
	}

	public String getLetterDocId() {
		return letterDocId;
	}

	public void setLetterDocId(String letterDocId) {
		this.letterDocId = letterDocId;
	}

	/**
	 * Returns the next-occurrence text exactly as received; this class does not derive it from
	 * startDate, endDate or frequencyCode.
	 */
	public String getNextOccurrence() {
		return nextOccurrence;
	}

	public void setNextOccurrence(String nextOccurrence) {
		this.nextOccurrence = nextOccurrence;
	}

	
	/**
	 * Follows the same sharing rule as the acknowledgement items: the stored GrantNote array is
	 * returned uncopied.
	 */
	public GrantNote[] getNoteItems() {
		return noteItems;
	}

	/**
	 * Keeps the given array reference, so a caller that later fills or clears that array changes
	 * this object's notes.
	 */
	public void setNoteItems(GrantNote[] noteItems) {
		this.noteItems = noteItems;
	}

	/**
	 * Null when the body lacked ReturnCode. Unbox only after a null check, and compare two Long
	 * values with equals, because == compares object identity.
	 */
	public Long getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(Long returnCode) {
		this.returnCode = returnCode;
	}

	public String getReturnMessage() {
		return returnMessage;
	}

	public void setReturnMessage(String returnMessage) {
		this.returnMessage = returnMessage;
	}

	public String getStartDate() {
		return startDate;
	}

	/**
	 * Like the other setters, stores the value unchecked; startDate is never compared against
	 * endDate in this class.
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	
	
}
