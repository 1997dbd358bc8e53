package com.fenratia.mobile.service.account.domainmodel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import schwab.mobile.account.summaryservice.LinkedPcraAcct;
import schwab.mobile.common.CurrencyHolder;

/**
 * Retirement account
 * 
 */
public class RetirementAccount extends Account {
	/**
	 * Serialization ID
	 */
	private static final long serialVersionUID = -5078115073431896524L;

	/**
	 * Linked Brokerage account
	 */
	private List<BrokerageAccount> linkedPcraAccounts;

	/**
	 * Constructor
	 * @param planName - plan name
	 * @param planValue - plan value
	 * @param linkedPcraAccts - linked PCRA accounts
	 * @param allBrokerageAccounts - full list of brokerage accounts
	 */
	public RetirementAccount(String planName, CurrencyHolder planValue, LinkedPcraAcct[] linkedPcraAccts,
			List<BrokerageAccount> allBrokerageAccounts) {

		super(6, planName, planValue);

		// Linked accounts are resolved once, here. Later changes to allBrokerageAccounts are not
		// reflected in this list.
		linkedPcraAccounts = parseLinkedPcraAccounts(linkedPcraAccts, allBrokerageAccounts);
	}

	/**
	 * Get the list of linked PCRA accounts.
	 * @return the list of linked PCRA accounts
	 */
	public List<BrokerageAccount> getLinkedPcraAccounts() {

		return linkedPcraAccounts;
	}

	/**
	 * Parse linked PCRA accounts
	 * @param linkedPcraAccts - linked PCRA accounts
	 * @param allBrokerageAccounts - full list of brokerage accounts
	 * @return the linked brokerage accounts, or null if there are no linked PCRA accounts
	 */
	private List<BrokerageAccount> parseLinkedPcraAccounts(LinkedPcraAcct[] linkedPcraAccts,
			List<BrokerageAccount> allBrokerageAccounts) {

		final List<BrokerageAccount> linkedPcraAccounts;

		// A null array gives a null list, and an empty array gives an empty list. Callers of
		// getLinkedPcraAccounts must handle both.
		if (linkedPcraAccts == null) {
			linkedPcraAccounts = null;
		} else {
			linkedPcraAccounts = new ArrayList<BrokerageAccount>(linkedPcraAccts.length);

			// Each element must be non-null, since its id is read without a check.
			for (LinkedPcraAcct linkedPcraAcct : linkedPcraAccts) {
				String linkedPcraAccountId = linkedPcraAcct.getPcraAcctId();
				BrokerageAccount linkedPcraAcctObj = BrokerageAccount.findAccount(allBrokerageAccounts,
						linkedPcraAccountId);
				// An id with no matching brokerage account still gets an entry, built from the id
				// alone.
				if (linkedPcraAcctObj == null) {
					linkedPcraAcctObj = new BrokerageAccount(linkedPcraAcct.getPcraAcctId(), null, null, true, false,
							false);
				}

				BigDecimal linkedAcctValue = linkedPcraAcct.getValue();
				// A missing value is passed on as a null currency, not as zero.
				CurrencyHolder currency = linkedAcctValue == null ? null : new CurrencyHolder(linkedAcctValue);
				// This updates the matched object itself, so the name and value also change on the
				// account held in allBrokerageAccounts.
				linkedPcraAcctObj.updateValueInformation(linkedPcraAcct.getPcraName(), currency);

				linkedPcraAccounts.add(linkedPcraAcctObj);
			}
		}

		return linkedPcraAccounts;
	}
}
