/*
 * Serializable model of one biller or payee. Each constructor matches one source (an eligibility
 * record, a biller setup, a plain biller, a payment info record, a directory merchant, or raw
 * values) and fills only the fields that source offers. Every other field stays null, false, 0 or
 * at its declared default, so callers must expect a partly filled object. The short accessors at
 * the end read the same fields under other names, and return nullable Boolean flags as plain
 * booleans with null read as false.
 */
package com.fenratia.mobile.activity.billpay.model;

import com.fenratia.mobile.retail.billpay2.Address;
import com.fenratia.mobile.retail.billpay2.BillerEligibility;
import com.fenratia.mobile.retail.billpay2.BillerSetup;
import com.fenratia.mobile.retail.billpay2.Biller;
import com.fenratia.mobile.retail.billpay2.Merchant;
import com.fenratia.mobile.retail.billpay2.PaymentInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

import org.apache.commons.lang.BooleanUtils;

public class PaymentItem implements Serializable {
	
	/**
	 * A fixed version id lets stored instances keep deserializing across compatible class changes.
	 */
	private static final long serialVersionUID = 8920865066827283096L;
	
	/**
	 * Constant names must match the status text exactly, because the PaymentInfo constructor
	 * converts that text with valueOf.
	 */
	public static enum ProcessingStatus { Unapproved, Pending, InProcess, Processed, Cancelled, Failed };
	
	private String name;
	private String nickName;
	private String billerId;
	private String comments;
	private String account;
	private String fullAccount;
	private String category;
	/**
	 * These boxed flags are null when no constructor set them. The eligibility constructor always
	 * stores true or false in them.
	 */
	private Boolean ebillCapable;
	private Boolean ebillEnabled;
	private Boolean autoPayEnabled;
	private Boolean recurringModelEnabled;
	private Calendar earliestPaymentDate;
	private Calendar nextPaymentDate;
	private Calendar cutOffTime;
	private BigDecimal nextPaymentAmount;
	private Calendar recentlyPaidDate;
	private BigDecimal recentlyPaidAmount;
	/**
	 * Null when the source gave no status text.
	 */
	private ProcessingStatus status;
	private Integer morePayments;
	private Boolean paperPaymentsEnabled;
	private Boolean pendingPaymentsInd;
	/**
	 * When this is true, the eligibility and merchant constructors leave the address fields null.
	 */
	private Boolean addressOnFile;
	private String address1;
	private String address2;
	private String city;
	private String state;
	private String zip5;
	/**
	 * Only the eligibility constructor and setZip4 fill this. The merchant constructor copies zip5
	 * but not zip4.
	 */
	private String zip4;
	private String phoneNumber;
	/**
	 * Non-null only when built from a Merchant or set later; isMerchantBiller and isFiserv test
	 * it.
	 */
	private Merchant merchant;
	private String memo;
	private Boolean optionFlag; 
	private String extraInfo;
	private boolean merchantZipRequired;
	/**
	 * Stays 0 unless built from a Merchant or set later.
	 */
	private int merchantNumber;
	/**
	 * active and the eight flags start true. Only the raw-values constructor and the setters
	 * change the flags, and only setActive changes active.
	 */
	private boolean active = true;
	private boolean flagOne = true;
	private boolean flagTwo = true;
	private boolean flagThree = true;
	private boolean flagFour = true;
	private boolean flagFive = true;
	private boolean flagSix = true;
	private boolean flagSeven = true;
	private boolean flagEight = true;

	/**
	 * The account argument lands in fullAccount only, so account stays null until it is set. That
	 * means getAccountNumber and getSecondaryDetail return null, and getAccountNumberInput returns
	 * this value. billerId, zip4 and the merchant fields stay unset.
	 */
	public PaymentItem (String name, String nickName, String account, String category, String address1, String address2,
			String city, String state, String zip5, String phoneNumber, Boolean addressOnFile, boolean flagOne, boolean flagTwo, boolean flagThree, boolean flagFour, boolean flagFive,
			boolean flagSix, boolean flagSeven, boolean flagEight, String extraInfo) {
		this.name = name;
		this.nickName = nickName;
		this.fullAccount = account;
		this.category = category;
		this.address1 = address1;
		this.address2 = address2;
		this.city = city;
		this.state = state;
		this.zip5 = zip5;
		this.phoneNumber = phoneNumber;
		// Stored as given and may be null; isAddressOnFile reads a null as false.
		this.addressOnFile = addressOnFile;
		this.flagOne = flagOne;
		this.flagTwo = flagTwo;
		this.flagThree = flagThree;
		this.flagFour = flagFour;
		this.flagFive = flagFive;
		this.flagSix = flagSix;
		this.flagSeven = flagSeven;
		this.flagEight = flagEight;
		this.extraInfo = extraInfo;
	}
	
	/**
	 * Copies the biller info, category, dates and flags. BooleanUtils.isTrue turns each null flag
	 * into false, so none of these Boolean fields is null afterwards.
	 */
	public PaymentItem(BillerEligibility billerEligibility) {
		billerId = billerEligibility.getBillerInfo().getId();
		name = billerEligibility.getBillerInfo().getName();
		nickName = billerEligibility.getBillerInfo().getNickName();
		category = billerEligibility.getCategory();
		account = billerEligibility.getBillerInfo().getAccount();
		fullAccount = billerEligibility.getBillerInfo().getFullAccount();
		ebillCapable = BooleanUtils.isTrue(billerEligibility.getIsEbillCapable());
		ebillEnabled = BooleanUtils.isTrue(billerEligibility.getIsEbillEnabled());
		autoPayEnabled = BooleanUtils.isTrue(billerEligibility.getIsAutoPayEnabled());
		recurringModelEnabled = BooleanUtils.isTrue(billerEligibility.getIsRecurringModelEnabled());
		earliestPaymentDate = billerEligibility.getEarliestPaymentDate();
		nextPaymentDate = billerEligibility.getNextPaymentDate();
		cutOffTime = billerEligibility.getCutOffTime();
		addressOnFile = BooleanUtils.isTrue(billerEligibility.getAddressOnFile());
		paperPaymentsEnabled = BooleanUtils.isTrue(billerEligibility.getIsPaperPaymentsEnabled());
		pendingPaymentsInd = BooleanUtils.isTrue(billerEligibility.getPendingPaymentsInd());
		// The unboxing here cannot meet null, because isTrue has just set the value. When the
		// address is on file, all six address fields stay null.
		if (!addressOnFile) {
			address1 = billerEligibility.getAddress().getAddress1();
			address2 = billerEligibility.getAddress().getAddress2();
			city = billerEligibility.getAddress().getCity();
			state = billerEligibility.getAddress().getState();
			zip5 = billerEligibility.getAddress().getZip5();
			zip4 = billerEligibility.getAddress().getZip4();
		}
		// The phone number is copied whether or not the address is on file.
		phoneNumber = billerEligibility.getPhoneNumber();
	}
	
	/**
	 * Only the name, nickname, biller id and both account forms are copied; category, flags,
	 * address and dates stay unset.
	 */
	public PaymentItem(BillerSetup billerSetup) {
		name = billerSetup.getBillerInfo().getName();
		nickName = billerSetup.getBillerInfo().getNickName();
		billerId = billerSetup.getBillerInfo().getId();
		account = billerSetup.getBillerInfo().getAccount();
		fullAccount = billerSetup.getBillerInfo().getFullAccount();
	}
	
	/**
	 * Copies the same five identity fields as the setup constructor, read straight from the
	 * biller.
	 */
	public PaymentItem(Biller biller) {
		name = biller.getName();
		nickName = biller.getNickName();
		billerId = biller.getId();
		account = biller.getAccount();
		fullAccount = biller.getFullAccount();
	}
	
	/**
	 * Copies the biller identity together with the next-payment, recent-payment and pending-count
	 * fields. Category, flags and address stay unset.
	 */
	public PaymentItem(PaymentInfo paymentInfo) {
		name = paymentInfo.getBiller().getName();
		nickName = paymentInfo.getBiller().getNickName();
		account = paymentInfo.getBiller().getAccount();
		fullAccount = paymentInfo.getBiller().getFullAccount();
		nextPaymentAmount = paymentInfo.getNextPaymentAmount(); 
		nextPaymentDate = paymentInfo.getNextPaymentDate();
		recentlyPaidDate = paymentInfo.getRecentlyPaidDate();
		recentlyPaidAmount = paymentInfo.getRecentlyPaidAmount();
		// Null or empty text gives a null status. Any other text must equal a ProcessingStatus
		// constant name, such as Pending, or valueOf throws IllegalArgumentException.
		status = paymentInfo.getStatus() == null || paymentInfo.getStatus().equals("") ? null : ProcessingStatus.valueOf(paymentInfo.getStatus());
		billerId = paymentInfo.getBiller().getId();
		morePayments = paymentInfo.getMorePayments();
	}
	
	/**
	 * Keeps the merchant itself, which makes isMerchantBiller true. nickName, billerId, account
	 * and fullAccount stay null.
	 */
	public PaymentItem(Merchant merchant) {
		this.merchant = merchant;
		this.name = merchant.getName();
		this.phoneNumber = merchant.getPhoneNumber();
		this.addressOnFile = BooleanUtils.isTrue(merchant.getAddressOnFile());
		// The address is copied only when it is not on file, and zip4 is not copied even then.
		if (!addressOnFile) {
			Address address = merchant.getAddress();
			this.address1 = address.getAddress1();
			this.address2 = address.getAddress2();
			this.city = address.getCity();
			this.state = address.getState();
			this.zip5 = address.getZip5();
		}
		this.merchantNumber = merchant.getMerchantNumber();
		// A null flag from the merchant is read as false.
		merchantZipRequired = BooleanUtils.isTrue(merchant.getMerchantZipRequired());
	}
	
	/**
	 * Sets only the four identity fields. fullAccount stays null, so getAccountNumberInput falls
	 * back to account.
	 */
	public PaymentItem(String name, String nickName, String billerId, String account) {
		this.name = name;
		this.nickName = nickName;
		this.billerId = billerId;
		this.account = account;
	}
	
	/**
	 * Passes four nulls on, so every String and Boolean field is null, and active and the eight
	 * flags stay true.
	 */
	public PaymentItem() {
		this(null, null, null, null);
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getBillerId() {
		return billerId;
	}

	public void setBillerId(String billerId) {
		this.billerId = billerId;
	}

	/**
	 * The account value the source gives, which can differ from fullAccount; getAccountNumberInput
	 * picks between the two.
	 */
	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZip5() {
		return zip5;
	}

	public void setZip5(String zip5) {
		this.zip5 = zip5;
	}
	
	public String getZip4() {
		return zip4;
	}

	public void setZip4(String zip4) {
		this.zip4 = zip4;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	
	/**
	 * The raw Boolean, which may be null; isEbillAvailable returns the null-safe form.
	 */
	public Boolean getEbillCapable() {
		return ebillCapable;
	}

	public void setEbillCapable(Boolean ebillCapable) {
		this.ebillCapable = ebillCapable;
	}

	/**
	 * The raw Boolean, which may be null; isEbillEnabled returns the null-safe form.
	 */
	public Boolean getEbillEnabled() {
		return ebillEnabled;
	}

	public void setEbillEnabled(Boolean ebillEnabled) {
		this.ebillEnabled = ebillEnabled;
	}

	public Boolean getAutoPayEnabled() {
		return autoPayEnabled;
	}

	public void setAutoPayEnabled(Boolean autoPayEnabled) {
		this.autoPayEnabled = autoPayEnabled;
	}

	public Boolean getRecurringModelEnabled() {
		return recurringModelEnabled;
	}

	public void setRecurringModelEnabled(Boolean recurringModelEnabled) {
		this.recurringModelEnabled = recurringModelEnabled;
	}

	public Calendar getEarliestPaymentDate() {
		return earliestPaymentDate;
	}

	public void setEarliestPaymentDate(Calendar earliestPaymentDate) {
		this.earliestPaymentDate = earliestPaymentDate;
	}

	public Calendar getNextPaymentDate() {
		return nextPaymentDate;
	}

	public void setNextPaymentDate(Calendar nextPaymentDate) {
		this.nextPaymentDate = nextPaymentDate;
	}

	public BigDecimal getNextPaymentAmount() {
		return nextPaymentAmount;
	}

	public void setNextPaymentAmount(BigDecimal nextPaymentAmount) {
		this.nextPaymentAmount = nextPaymentAmount;
	}

	public Calendar getRecentlyPaidDate() {
		return recentlyPaidDate;
	}

	public void setRecentlyPaidDate(Calendar recentlyPaidDate) {
		this.recentlyPaidDate = recentlyPaidDate;
	}

	public BigDecimal getRecentlyPaidAmount() {
		return recentlyPaidAmount;
	}

	public void setRecentlyPaidAmount(BigDecimal recentlyPaidAmount) {
		this.recentlyPaidAmount = recentlyPaidAmount;
	}

	public Calendar getCutOffTime() {
		return cutOffTime;
	}

	public void setCutOffTime(Calendar cutOffTime) {
		this.cutOffTime = cutOffTime;
	}

	/**
	 * The raw Boolean, which may be null; isAddressOnFile returns the null-safe form.
	 */
	public Boolean getAddressOnFile() {
		return addressOnFile;
	}

	public void setAddressOnFile(Boolean addressOnFile) {
		this.addressOnFile = addressOnFile;
	}

	public Boolean getPaperPaymentsEnabled() {
		return paperPaymentsEnabled;
	}

	public void setPaperPaymentsEnabled(Boolean paperPaymentsEnabled) {
		this.paperPaymentsEnabled = paperPaymentsEnabled;
	}
	
	public Boolean getPendingPaymentsInd() {
		return pendingPaymentsInd;
	}

	public void setPendingPaymentsInd(Boolean pendingPaymentsInd) {
		this.pendingPaymentsInd = pendingPaymentsInd;
	}
	
	public Boolean getOptionFlag() {
		return optionFlag;
	}

	public void setOptionFlag(Boolean optionFlag) {
		this.optionFlag = optionFlag;
	}

	public Integer getMorePayments() {
		return morePayments;
	}

	public void setMorePayments(Integer morePayments) {
		this.morePayments = morePayments;
	}

	public ProcessingStatus getStatus() {
		return status;
	}

	public void setStatus(ProcessingStatus status) {
		this.status = status;
	}

	public boolean isFlagOne() {
		return flagOne;
	}

	public void setFlagOne(boolean flagOne) {
		this.flagOne = flagOne;
	}
	
	public boolean isFlagFour() {
		return flagFour;
	}

	public void setFlagFour(boolean flagFour) {
		this.flagFour = flagFour;
	}
	
	public boolean isFlagFive() {
		return flagFive;
	}

	public void setFlagFive(boolean flagFive) {
		this.flagFive = flagFive;
	}
	
	public boolean isFlagSix() {
		return flagSix;
	}

	public void setFlagSix(boolean flagSix) {
		this.flagSix = flagSix;
	}
	
	public boolean isFlagSeven() {
		return flagSeven;
	}

	public void setFlagSeven(boolean flagSeven) {
		this.flagSeven = flagSeven;
	}
	
	public boolean isFlagEight() {
		return flagEight;
	}

	public void setFlagEight(boolean flagEight) {
		this.flagEight = flagEight;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public Merchant getMerchant() {
		return merchant;
	}

	public void setMerchant(Merchant merchant) {
		this.merchant = merchant;
	}

	public int getMerchantNumber() {
		return merchantNumber;
	}

	public void setMerchantNumber(int merchantNumber) {
		this.merchantNumber = merchantNumber;
	}

	public boolean isMerchantZipRequired() {
		return merchantZipRequired;
	}

	public void setMerchantZipRequired(boolean merchantZipRequired) {
		this.merchantZipRequired = merchantZipRequired;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public boolean isFlagThree() {
		return flagThree;
	}

	public void setFlagThree(boolean flagThree) {
		this.flagThree = flagThree;
	}

	public boolean isFlagTwo() {
		return flagTwo;
	}

	public void setFlagTwo(boolean flagTwo) {
		this.flagTwo = flagTwo;
	}

	public String getFullAccount() {
		return fullAccount;
	}

	/**
	 * Changes only fullAccount; setAccountNumber writes account and fullAccount together.
	 */
	public void setFullAccount(String fullAccount) {
		this.fullAccount = fullAccount;
	}
	
	// The screens read the fields above under these names too.
	public String getNickname() { return nickName; }
	/**
	 * getBillerName and getPayeeName return the same name field, and getId and getPayeeId return
	 * the same billerId.
	 */
	public String getBillerName() { return name; }
	public String getPayeeName() { return name; }
	public String getId() { return billerId; }
	public String getPayeeId() { return billerId; }
	/**
	 * Returns account, not fullAccount, so it is null for an item built from raw values.
	 */
	public String getAccountNumber() { return account; }
	/**
	 * Writing both fields makes getAccountNumber and getAccountNumberInput return the same value
	 * afterwards.
	 */
	public void setAccountNumber(String accountNumber) { this.account = accountNumber; this.fullAccount = accountNumber; }
	/** The account number as entered, in full; the masked one when no full number is known. */
	public String getAccountNumberInput() { return fullAccount != null ? fullAccount : account; }
	/**
	 * Returns only the first address line.
	 */
	public String getAddress() { return address1; }
	public String getAddressLine1() { return address1; }
	public String getAddressLine2() { return address2; }
	public String getZip() { return zip5; }
	public String getZipCode() { return zip5; }
	public String getZipSuffix() { return zip4; }
	public String getZipExtension() { return zip4; }
	public String getPhone() { return phoneNumber; }
	/**
	 * The merchant ZIP accessors read the same zip5 and zip4 as the payee address, since the
	 * object holds a single ZIP pair.
	 */
	public String getMerchantZip() { return zip5; }
	public String getMerchantZipSuffix() { return zip4; }
	/**
	 * These return false for a flag that is null, so a flag no constructor set never fails on
	 * unboxing.
	 */
	public boolean isAddressOnFile() { return BooleanUtils.isTrue(addressOnFile); }
	public boolean isEbillAvailable() { return BooleanUtils.isTrue(ebillCapable); }
	public boolean isEbillEnabled() { return BooleanUtils.isTrue(ebillEnabled); }
	public boolean isAutopayEnabled() { return BooleanUtils.isTrue(autoPayEnabled); }
	public boolean isRecurringEnabled() { return BooleanUtils.isTrue(recurringModelEnabled); }
	/** A biller picked from the merchant directory. */
	public boolean isMerchantBiller() { return merchant != null; }
	/** A biller the processor keeps (a directory merchant or one whose address is on file): its name and address are not edited here. */
	public boolean isFiserv() { return merchant != null || isAddressOnFile(); }
	/** While e-bills come from the biller, its account number stays as it is. */
	public boolean isAccountLocked() { return isEbillEnabled(); }
	/**
	 * Null unless the item was built from PaymentInfo or an eligibility record, or the date was
	 * set later.
	 */
	public Calendar getDueDate() { return nextPaymentDate; }
	/**
	 * Only the PaymentInfo constructor fills this, so it is null for every other source unless it
	 * is set later.
	 */
	public BigDecimal getAmountDue() { return nextPaymentAmount; }
	public Integer getPendingPaymentCount() { return morePayments; }
	public String getPrimaryDetail() { return nickName; }
	/**
	 * Returns account rather than fullAccount.
	 */
	public String getSecondaryDetail() { return account; }
}
