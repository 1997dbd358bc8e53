/*
 * Wraps an EnrollmentAccount and exposes parts of it through order-style getters. It also maps the
 * account type and enrollment state to one of three integer codes. Every getter reads the wrapped
 * object at call time, so it must be non-null.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.account.EnrollmentAccount;

import java.io.Serializable;

public class OrderDetailsSummary implements Serializable
{
	public static final String UNAVAILABLE_MESSAGE = "This feature is temporarily unavailable. Please try again later, or call Example Brokerage at 800-555-0100 for assistance.";

	public static final int ORDER_TYPE_MARKET 	= 0;
	public static final int ORDER_TYPE_LIMIT 	= 1;
	public static final int ORDER_TYPE_OTHER 	= 2;
	private EnrollmentAccount order;
	
	public OrderDetailsSummary(EnrollmentAccount order)
	{
		this.order = order;
	}
	
	public EnrollmentAccount getOrder() { return order; }
	
	/**
	 * Types are compared by label string. Only enrollment state 0 gives a specific code:
	 * PLATINUM_CARD gives 0 and INVESTOR_CARD gives 1. Any other type or state, for example
	 * INVESTOR_CARD at state 2, gives 2.
	 */
	public int getOrderType() 
	{ 
		if (order.getType().getLabel().equals(AccountType2.PLATINUM_CARD.getLabel())  && order.getEnrollmentState() == 0)
			return ORDER_TYPE_MARKET;
		else if (order.getType().getLabel().equals(AccountType2.INVESTOR_CARD.getLabel())  && order.getEnrollmentState() == 0)
			return ORDER_TYPE_LIMIT;
		else
			return ORDER_TYPE_OTHER;
	}
	
	/**
	 * Each getter returns the account field read in its body; for example, getAccountNumber
	 * returns the unenrolled message text and getSymbol returns getAmexUrl().
	 */
	public String getAccountNumber() { return order.getUnenrolledMessage().getText(); }
	public String getSymbol() { return order.getAmexUrl(); }
	public String getPrice() { return order.getRemoveAccountMessage().getTitle(); }
	public String getQuantity() { return order.getRemoveAccountMessage().getText(); }
	public String getStatus() { return order.getReplMessage().getText(); }
	/**
	 * State 0 or 4 shows the account name, state 5 shows the repl message title, and every other
	 * state shows the unenrolled message title.
	 */
	public String getDisplayPrice() 
	{ 
		return (order.getEnrollmentState() == 0 || order.getEnrollmentState() == 4) 
				? order.getName() 
				: ((order.getEnrollmentState() == 5) ? order.getReplMessage().getTitle() : order.getUnenrolledMessage().getTitle()); 
	}
	
	public String getUnavailableMessage() { return UNAVAILABLE_MESSAGE; }
	
	
}
