/*
 * Models one bank account whose type is known both as a BankAcctType and as its index in
 * JsonBankAcctTypeSerializer.enumValues. Each public constructor works out the missing form,
 * derives a value type from the index, and chains down to the last private constructor, which
 * stores everything. The value type then decides, on each updateValueInformation call, whether the
 * account value is taken from the balance or from the amount owed. Accounts sort by type index and
 * are found by id under account type code 2.
 */
package com.fenratia.mobile.service.account.domainmodel;

import com.fenratia.mobile.service.serialization.JsonBankAcctTypeSerializer;

import java.util.List;

import org.apache.commons.lang.ArrayUtils;

import schwab.mobile.account.summaryservice.BankAcctType;
import schwab.mobile.common.CurrencyHolder;

public class BankAccount extends CoreAccount implements Comparable<BankAccount> {
	private static final long serialVersionUID = 4429336721673896237L;

	/**
	 * Credit types take their value from the available balance, debit types from the amount owed,
	 * and unknown types get no value at all.
	 */
	public static final int VALUE_TYPE_CREDIT = 0;
	public static final int VALUE_TYPE_DEBIT = 1;
	public static final int VALUE_TYPE_UNKNOWN = -1;

	private BankAcctType bankAcctType;
	private int bankAcctTypeIndex;
	private int valueType;
	private boolean pendingIndicator;
	private boolean paidOffIndicator;

	public BankAccount(int bankAcctTypeIndex, boolean pendingIndicator, boolean paidOffIndicator, String accountId, String accountDisplayId, String accountName,
			boolean hasDetails) {
		// The type is looked up by position in enumValues, so an index outside that array throws
		// ArrayIndexOutOfBoundsException before any field is set.
		this(getBankAcctType(bankAcctTypeIndex), bankAcctTypeIndex, getValueType(bankAcctTypeIndex), pendingIndicator, paidOffIndicator, accountId, accountDisplayId,
				accountName, hasDetails);
	}

	public BankAccount(BankAcctType bankAcctType, boolean pendingIndicator, boolean paidOffIndicator, String accountId, String accountDisplayId, String accountName,
			boolean hasDetails) {
		// ArrayUtils.indexOf gives -1 when the type's value is not in enumValues, and getValueType
		// later maps that -1 to VALUE_TYPE_UNKNOWN.
		this(bankAcctType, getBankAcctIndex(bankAcctType), pendingIndicator, paidOffIndicator, accountId, accountDisplayId, accountName, hasDetails);
	}

	private BankAccount(BankAcctType bankAcctType, int bankAcctTypeIndex, boolean pendingIndicator, boolean paidOffIndicator, String accountId, String accountDisplayId,
			String accountName, boolean hasDetails) {
		this(bankAcctType, bankAcctTypeIndex, getValueType(bankAcctTypeIndex), pendingIndicator, paidOffIndicator, accountId, accountDisplayId, accountName, hasDetails);
	}

	private BankAccount(BankAcctType bankAcctType, int bankAcctTypeIndex, int valueType, boolean pendingIndicator, boolean paidOffIndicator, String accountId,
			String accountDisplayId, String accountName, boolean hasDetails) {
		// Type code 2 marks bank accounts; findAccount below searches with the same code, so the
		// two must stay in step.
		super(2, accountId, accountDisplayId, accountName, hasDetails);

		this.bankAcctType = bankAcctType;
		this.bankAcctTypeIndex = bankAcctTypeIndex;
		this.valueType = valueType;
		this.pendingIndicator = pendingIndicator;
		this.paidOffIndicator = paidOffIndicator;
	}

	public void updateValueInformation(CurrencyHolder totalBalance, CurrencyHolder amountOwed, boolean isPending, boolean isPaidOff) {
		// For a debit account (say index 3), amountOwed becomes the value and totalBalance is
		// ignored; for an unknown type the value is set to null, so isValueInformationAvailable
		// turns false.
		setAccountValue(getValueFromType(valueType, totalBalance, amountOwed));
		pendingIndicator = isPending;
		paidOffIndicator = isPaidOff;
	}

	public BankAcctType getBankAcctType() {
		return bankAcctType;
	}

	public int getBankAcctTypeIndex() {
		return bankAcctTypeIndex;
	}

	public int getValueType() {
		return valueType;
	}

	public boolean getPending() {
		return pendingIndicator;
	}

	public boolean getPaidOff() {
		return paidOffIndicator;
	}

	private static BankAcctType getBankAcctType(int bankAcctTypeIndex) {
		return BankAcctType.fromValue(JsonBankAcctTypeSerializer.enumValues[bankAcctTypeIndex]);
	}

	private static int getBankAcctIndex(BankAcctType bankAcctType) {
		return ArrayUtils.indexOf(JsonBankAcctTypeSerializer.enumValues, bankAcctType.getValue());
	}

	// Maps the bank account type index to whether its value is a balance or an amount owed
	private static int getValueType(int bankAcctTypeIndex) {
		int valueType;
		switch (bankAcctTypeIndex) {
			case 0:
			case 1:
				valueType = VALUE_TYPE_CREDIT;
				break;
			case 2:
			case 3:
			case 4:
			case 5:
				valueType = VALUE_TYPE_DEBIT;
				break;
			// Any index other than 0 to 5 lands here, including the -1 that getBankAcctIndex
			// returns for an unlisted type.
			default:
				valueType = VALUE_TYPE_UNKNOWN;
				break;
		}
		return valueType;
	}

	private static CurrencyHolder getValueFromType(int valueType, CurrencyHolder availableBalance, CurrencyHolder amountOwed) {
		CurrencyHolder holder;
		switch (valueType) {
			case VALUE_TYPE_CREDIT:
				holder = availableBalance;
				break;
			case VALUE_TYPE_DEBIT:
				holder = amountOwed;
				break;
			default:
				holder = null;
				break;
		}
		return holder;
	}

	@Override
	public int compareTo(BankAccount another) {
		// Sorts ascending by type index, e.g. index 1 against index 4 gives -3; accounts sharing
		// an index compare as equal.
		return bankAcctTypeIndex - another.bankAcctTypeIndex;
	}

	public static BankAccount findAccount(List<BankAccount> accounts, String accountId) {
		return CoreAccount.findAccount(accounts, accountId, 2);
	}
}
