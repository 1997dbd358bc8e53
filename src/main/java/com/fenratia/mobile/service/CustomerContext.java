/*
 * Keeps per-customer session state: notifications and a new-notification flag, a token, the
 * primary email, per-account filter choices for the brokerage history, bank history and order
 * status grids, viewed news IDs and recently used symbols. The account manager exists only after
 * createAccountManager is given the account groups, so getAccountManager returns null before then.
 * clear empties that manager's cache and swaps the three filter maps for new empty ones, but keeps
 * notifications, token, email, viewed news and recent symbols.
 */
package com.fenratia.mobile.service;

import com.google.inject.Inject;
import com.fenratia.mobile.service.account.AccountManager;
import com.fenratia.mobile.service.account.ISummaryService;
import com.fenratia.mobile.service.trade.domainmodel.OrderStatusFilters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schwab.mobile.account.bankhistoryservice.Filters;
import schwab.mobile.account.brkrhistoryservice.FilterOptions;
import schwab.mobile.marketdata.symbollookupservice.SymbolMatch;
import schwab.mobile.session.sessionmanagementservice.AccountGroup;
import schwab.mobile.session.sessionmanagementservice.Notifications;

/** 
 * Customer Context class to hold instance specific information like filter options for History pages
 * for various grids being displayed.
 * 
 */
public class CustomerContext implements ICustomerContext
{
	private final ISummaryService summaryService;
	private AccountManager accountService;
	private Notifications notifications;
	private String wsodToken = "";
	private boolean isNewNotifications = false;
	private String primaryEmailAddress;
	private Map<String, FilterOptions> brokerageFilters;
	private Map<String, Filters> bankFilters;
	private Map<String, OrderStatusFilters> orderStatusFilters;
	private Set<String> viewedNews;
	private List<SymbolMatch> recentSymbols;
	
	@Inject
	public CustomerContext(final ISummaryService summary)
	{
		summaryService = summary;
		viewedNews = new HashSet<String>();
		recentSymbols = new ArrayList<SymbolMatch>();
		// The filter maps must exist before any filter getter or setter runs, because each one
		// goes straight to its map.
		this.setFilterInitialState();
	}
	
	/**
	 * Called by the constructor and by clear, so after clear every filter lookup returns null
	 * until it is set again.
	 */
	private void setFilterInitialState()
	{
		brokerageFilters = new HashMap<String, FilterOptions>(0);
		bankFilters = new HashMap<String, Filters>(0);
		orderStatusFilters = new HashMap<String, OrderStatusFilters>(0);
	}
	
	public void createAccountManager(AccountGroup[] momAccountGroups)
	{
		accountService = new AccountManager(momAccountGroups, summaryService); // Create account manager
	}
	
	public AccountManager getAccountManager()
	{
		return this.accountService;
	}
	
	public Notifications getNotifications()
	{
		return this.notifications;
	}
	
	public String[] getUrgentNotifications()
	{
		// Gives null, not an empty array, when no notifications have been set.
		return (notifications != null ? notifications.getUrgentNotifications() : null);
	}
	
	public void setNotifications(final Notifications notifications)
	{
		this.notifications = notifications;
	}
	
	public boolean getIsNewNotifications()
	{
		return this.isNewNotifications;
	}
	
	public void setIsNewNotifications(final boolean isNewNotifications)
	{
		this.isNewNotifications = isNewNotifications;
	}
	
	/**
	 * Returns null for an account with no stored filters, and a later set for the same key
	 * replaces the earlier value.
	 */
	public OrderStatusFilters getOrderStatusFilters(final String accountNumber)
	{
		return orderStatusFilters.get(accountNumber);
	}
	
	public void setOrderStatusFilters(final String accountNumber, final OrderStatusFilters filters)
	{
		orderStatusFilters.put(accountNumber, filters);
	}
	
	public void setPrimaryEmailAddress(final String emailAddress)
	{
		this.primaryEmailAddress = emailAddress;
	}
	
	public String getPrimaryEmailAddress()
	{
		return this.primaryEmailAddress;
	}

	public void setWSODToken(String token)
	{
		wsodToken = token;
	}
	
	public String getWSODToken()
	{
		return wsodToken;
	}
	
	@Override
	public void clear() 
	{
		// The null check covers clear being called before createAccountManager.
		if (accountService != null)
		{
			accountService.clearCache();
		}
		
		this.setFilterInitialState();
	}
	
	@Override
	public FilterOptions getBrokerageHistoryFilter(String accountID) 
	{
		return brokerageFilters.get(accountID);
	}
	
	public void setBrokerageHistoryFilter(final String accountID, final FilterOptions options)
	{
		brokerageFilters.put(accountID, options);
	}

	@Override
	public Filters getBankHistoryFilter(String accountID) {
		return bankFilters.get(accountID);
	}
	
	public void setBankHistoryFilter(final String accountID, final Filters options)
	{
		bankFilters.put(accountID, options);
	}
	
	@Override
	public Set<String> getViewedNews() 
	{
		return viewedNews;
	}

	@Override
	public List<SymbolMatch> getRecentSymbols() 
	{
		return this.recentSymbols;
	}

	/**
	 * Builds a new list with the item first, drops any existing entry whose symbol matches
	 * ignoring case, and keeps at most 19 of the others, so the list never exceeds 20. With 20
	 * distinct entries and a new symbol, listSize reaches 20 on the last entry, which is left out,
	 * giving the new item plus the first 19. Because a new list is assigned, a list obtained
	 * earlier from getRecentSymbols does not show later additions.
	 */
	@Override
	public void addRecentSymbol(final SymbolMatch item) 
	{
		List<SymbolMatch> builder = new ArrayList<SymbolMatch>();
		int listSize = 0;
		for (SymbolMatch match : recentSymbols)
		{
			if (item.getSymbol().compareToIgnoreCase(match.getSymbol()) != 0)
			{
				if (++listSize < 20)
					builder.add(match);
			}
		}
		
		builder.add(0, item);
		recentSymbols = builder;
	}


}
