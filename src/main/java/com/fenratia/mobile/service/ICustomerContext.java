/*
 * Declares the per-customer session state callers read and change: building the account manager
 * from account groups, notifications and a flag for new ones, the primary email, per-account
 * filters for order status, brokerage history and bank history, viewed news and recent symbols.
 * The filter methods are keyed by an account number or identifier string. The token accessors of
 * CustomerContext are not part of this contract.
 */
package com.fenratia.mobile.service;

import com.fenratia.mobile.service.account.AccountManager;
import com.fenratia.mobile.service.trade.domainmodel.OrderStatusFilters;

import java.util.List;
import java.util.Set;

import schwab.mobile.account.bankhistoryservice.Filters;
import schwab.mobile.account.brkrhistoryservice.FilterOptions;
import schwab.mobile.marketdata.symbollookupservice.SymbolMatch;
import schwab.mobile.session.sessionmanagementservice.AccountGroup;
import schwab.mobile.session.sessionmanagementservice.Notifications;

/**
 * Interface for the customer context object
 */
public interface ICustomerContext
{
	void createAccountManager(AccountGroup[] momAccountGroups);
	AccountManager getAccountManager();
	Notifications getNotifications();
	String[] getUrgentNotifications();
	void setNotifications(final Notifications notifications);
	boolean getIsNewNotifications();
	void setIsNewNotifications(final boolean isNew);
	OrderStatusFilters getOrderStatusFilters(final String accountNumber);
	void setOrderStatusFilters(final String accountNumber, final OrderStatusFilters filters);
	void setPrimaryEmailAddress(final String emailAddress);
	String getPrimaryEmailAddress();
	/**
	 * In CustomerContext this clears the account manager's cache and all filters but leaves
	 * notifications, email, viewed news and recent symbols.
	 */
	void clear();
	FilterOptions getBrokerageHistoryFilter(String accountID);
	void setBrokerageHistoryFilter(final String accountID, final FilterOptions options);
	Filters getBankHistoryFilter(String accountID);
	void setBankHistoryFilter(final String accountID, final Filters options);
	Set<String> getViewedNews();
	List<SymbolMatch> getRecentSymbols();
	/**
	 * In CustomerContext the symbol moves to the front, replacing any case-insensitive duplicate,
	 * within a 20-entry cap.
	 */
	void addRecentSymbol(final SymbolMatch symbol);
}
