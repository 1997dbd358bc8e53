/*
 * Models one brokerage account (type code 3) that keeps a summary name apart from the account
 * name, along with day-change figures, options approval and an alliance flag that changes the
 * shown display id. Every updateValueInformation overload funnels into the four-argument one.
 * fullyLoad fills in what is missing from an account header request, but only while the value
 * information is incomplete.
 */
package com.fenratia.mobile.service.account.domainmodel;

import com.fenratia.mobile.service.MomErrorException;
import com.fenratia.mobile.service.account.ISummaryService;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.math.BigDecimal;
import java.util.List;

import schwab.mobile.account.summaryservice.GetAcctHeaderReply;
import schwab.mobile.common.CurrencyHolder;

/**
 * Represents a single brokerage account. 
 */
public class BrokerageAccount extends CoreAccount {
	private static final long serialVersionUID = 3584243275660274423L;

	/**
	 * Applied to the plain display id through decorateAccountDisplayId, so a plain id X is shown
	 * as "Alliance X".
	 */
	protected static final String DECORATE_FORMAT_ALLIANCE = "Alliance %s";

	private String summaryAccountName;
	private BigDecimal dayChangeValue;
	private BigDecimal dayChangePercentage;
	private boolean optionsApproved;
	private boolean allianceInd;

	public BrokerageAccount(String accountId, String accountDisplayId, String accountNickname, boolean hasDetails, boolean optionsApproved, boolean allianceInd) {
		super(3, accountId, accountDisplayId, accountNickname, hasDetails);

		this.optionsApproved = optionsApproved;
		// The summary name starts as the nickname and is replaced only when an update brings a
		// non-null summary name.
		this.summaryAccountName = accountNickname;
		// This runs after the super constructor so that the plain display id already exists to
		// decorate.
		setAllianceInd(allianceInd);
	}

	public void updateValueInformation(BigDecimal totalValue, BigDecimal dayChangeValue, BigDecimal dayChangePercentage) {
		// Passing a null summary name leaves both names untouched.
		updateValueInformation(null, totalValue, dayChangeValue, dayChangePercentage);
	}

	public void updateValueInformation(CurrencyHolder totalValue, CurrencyHolder dayChangeValue, BigDecimal dayChangePercentage) {
		BigDecimal dayChange = null;
		if (dayChangeValue != null) {
			dayChange = dayChangeValue.getValue();
		}
		updateValueInformation(null, totalValue.getValue(), dayChange, dayChangePercentage);
	}

	public void updateValueInformation(String summaryAccountName, CurrencyHolder totalValue) {
		BigDecimal total = null;
		if (totalValue != null) {
			total = totalValue.getValue();
		}
		// Day change is set to null here, so after this overload isValueInformationAvailable is
		// false and a later fullyLoad will make a request.
		updateValueInformation(summaryAccountName, total, null, null);
	}

	public void updateValueInformation(String summaryAccountName, BigDecimal totalValue, BigDecimal dayChangeValue, BigDecimal dayChangePercentage) {
		// Both day-change fields are overwritten even with null, so each call replaces the earlier
		// figures instead of merging with them.
		setAccountValue(totalValue);
		this.dayChangeValue = dayChangeValue;
		this.dayChangePercentage = dayChangePercentage;

		if (summaryAccountName != null) {
			this.summaryAccountName = summaryAccountName;

			// The summary name fills the account name only when none is set yet; an existing
			// nickname is kept.
			if (getAccountName() == null) {
				setAccountName(summaryAccountName);
			}
		}
	}

	@Override
	public boolean isValueInformationAvailable() {
		// All three figures must be present, so a total value alone does not count as available.
		return (super.isValueInformationAvailable() && dayChangeValue != null && dayChangePercentage != null);
	}

	@Override
	public String getSummaryAccountName() {
		return summaryAccountName;
	}

	public BigDecimal getDayChangeValue() {
		return dayChangeValue;
	}

	public void setDayChangeValue(CurrencyHolder dayChangeValue) {
		this.dayChangeValue = dayChangeValue.getValue();
	}

	public BigDecimal getDayChangePercentage() {
		return dayChangePercentage;
	}

	public void setDayChangePercentage(BigDecimal dayChangePercentage) {
		this.dayChangePercentage = dayChangePercentage;
	}

	public boolean isOptionsApproved() {
		return optionsApproved;
	}

	public void setAllianceInd(boolean allianceInd) {
		this.allianceInd = allianceInd;
		if (allianceInd) {
			decorateAccountDisplayId(DECORATE_FORMAT_ALLIANCE);
		} else {
			// The undecorated format gives back the plain display id, which removes an earlier
			// alliance prefix.
			decorateAccountDisplayId(DECORATE_FORMAT_UNDECORATED);
		}
	}

	public boolean isAllianceInd() {
		return allianceInd;
	}

	/**
	 * Requests the account header when value information is missing and fills in the name and day change from it.
	 */
	public void fullyLoad(ISummaryService summaryService, IMomTransport.RequestOwner requestOwner) throws MomErrorException {
		if (!isValueInformationAvailable()) {
			GetAcctHeaderReply reply = summaryService.performGetAccountHeader(getAccountId(), requestOwner);
			schwab.mobile.common.Error error = reply.getError();

			// The nickname and day-change figures are applied before the error check, so a reply
			// that carries an error still updates this account before the exception is thrown.
			setAccountName(reply.getNickName());
			final BigDecimal dayChange = reply.getDayChg();
			final BigDecimal dayChangePrct = reply.getDayChgPct();
			if (dayChange != null) {
				setDayChangeValue(new CurrencyHolder(dayChange));
			}
			if (dayChangePrct != null) {
				setDayChangePercentage(dayChangePrct);
			}
			if (error != null) {
				throw new MomErrorException(error);
			}
		}
	}

	public static BrokerageAccount findAccount(List<BrokerageAccount> accounts, String accountId) {
		return CoreAccount.findAccount(accounts, accountId, 3);
	}
}
