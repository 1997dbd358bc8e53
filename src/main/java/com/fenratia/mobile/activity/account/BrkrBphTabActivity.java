/*
 * Shows one brokerage account as a header plus three tabbed child screens. onCreate finds the
 * account by the id extra among the customer's brokerage accounts and closes the screen if none
 * matches. Otherwise it starts a background full load of that account, fills the header from what
 * is already known and builds the tabs. The load call fills the shared account object, and its
 * reply handler then redraws the header from that same object. The load task is handed out and
 * taken back under tag 1 through getAsyncServiceOperations and restoreAsyncServiceOperations, so
 * it can outlive a recreated activity.
 */
package com.fenratia.mobile.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import com.google.inject.Inject;
import com.google.inject.internal.Nullable;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.MomErrorException;
import com.fenratia.mobile.service.account.AccountManager;
import com.fenratia.mobile.service.account.ISummaryService;
import com.fenratia.mobile.service.account.domainmodel.BrokerageAccount;
import com.fenratia.mobile.widget.AccountInfoView;
import com.fenratia.mobile.widget.TabSegmentedControl;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;

/**
 * This class defines the brokerage/brp account activity
 */
public class BrkrBphTabActivity extends BaseAccountTabActivity {
	/**
	 * Key for the full-load task in the map saved and restored across recreation; both methods
	 * below must use the same value.
	 */
	private static final int TASKTAG_FULLYLOAD = 1;

	@InjectView(R.id.common_accountInfo) AccountInfoView accountInfoView;
	
	/**
	 * Required extra; the only input used to pick the account.
	 */
	@InjectExtra("INTENTKEY_ACCOUNTID") private String accountId;
	/**
	 * Optional tag of the tab to open first; null when the caller did not supply one.
	 */
	@Nullable
	@InjectExtra(optional=true, value="INTENTKEY_SELECTEDTAB") String selectedTabIdentifier;
	
	@Inject private ICustomerContext customerContext;
	@Inject	private ISummaryService summaryService;
	/**
	 * Current or finished full-load task; kept so a still-running load is not started twice.
	 */
	private AsyncFullyLoad task;
	/**
	 * Shared by the header view and the full-load call, which loads data into this object before
	 * the header is redrawn.
	 */
	private BrokerageAccount account;
	/**
	 * Time of the last totals applied by updateAccountInfo; null until the first update.
	 */
	private Calendar valueLastUpdated;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_brkrbph_layout);

		AccountManager accountService = customerContext.getAccountManager();
		List<BrokerageAccount> brokerageAccounts = accountService.getBrokerageAccounts();
		account = BrokerageAccount.findAccount(brokerageAccounts, this.accountId);
		// Without a matching account the screen closes before any view or tab that needs the
		// account is built.
		if (account == null) {
			this.finish();
		}
		else {
			// The load call captures the account field, so this must come after the lookup.
			this.updateHeaderInfo();
			this.setAccountInfo(account);
			this.setupTabs(selectedTabIdentifier);
		}
	}
	
	@Override
	protected Map<Integer,IAsyncServiceOperation> getAsyncServiceOperations () {
		Map<Integer,IAsyncServiceOperation> map = new HashMap<Integer,IAsyncServiceOperation>(1);
		// The task is stored even when null, for example when no load was started.
		map.put(TASKTAG_FULLYLOAD, task);
		return map;
	}
		
	@Override
	protected void restoreAsyncServiceOperations (Map<Integer,IAsyncServiceOperation> asyncServiceOperations) {
		Set<Map.Entry<Integer, IAsyncServiceOperation>>operations = asyncServiceOperations.entrySet();
		for (Map.Entry<Integer,IAsyncServiceOperation>operation : operations) {
			switch (operation.getKey()) {
				case TASKTAG_FULLYLOAD:
					// Keys other than the full-load tag are ignored.
					task = (AsyncFullyLoad) operation.getValue();
					break;
			}
		}
	}
	
	private void updateHeaderInfo () {
		CallFullyLoad call = new CallFullyLoad(account, summaryService);

		// A new load starts only if none exists or the last one has finished, so a running load is
		// not duplicated.
		if ((this.task == null) || (this.task.isFinished())) {
			this.task = this.executeAsync(new AsyncFullyLoad(this, logger), new CallFullyLoad[] {call});
		}
	}
	
	private void setupTabs(String selectedTabIdentifier) {
		String accountId = account.getAccountId();
		TabHost tabHost = getTabHost();
		
		// create the segmented control that holds the tabs
		TabSegmentedControl segmentedControl = new TabSegmentedControl(this, tabHost);
		

		// Each tab hosts a child activity that receives the account id. The tags "balances",
		// "positions" and "history" are the values the optional selected-tab extra must match.
		segmentedControl.addSegment("balances", new Intent(this, BrkrBalanceActivity.class)
																.putExtra("INTENTKEY_ACCOUNTID", 	accountId), 
																R.string.account_brkrbph_tab_balances,
																null);

		segmentedControl.addSegment("positions", new Intent(this, BrkrPositionsActivity.class)
																.putExtra("INTENTKEY_ACCOUNTID", accountId), 
																R.string.account_brkrbph_tab_positions,
																null);
		
		segmentedControl.addSegment("history", new Intent(this, BrkrHistoryActivity.class)
																.putExtra("INTENTKEY_ACCOUNTID", accountId), 
																R.string.account_brkrbph_tab_history,
																null);
		
		tabHost.setCurrentTabByTag(selectedTabIdentifier);
	}
	
	private void setAccountInfo(BrokerageAccount account) {
		accountInfoView.setAccount(account);
	}
	
	// called after the BSO account info fully load servicecall is complete
	private void updateAccountHeader() {
		setAccountInfo(account);
	}
	
	public void onPreviousAccountClick(View view) {
		showPreviousAccount();
	}
	
	public void onNextAccountClick(View view) {
		showNextAccount();
	}

	public void onSummaryClick(View view) {
		finish();
	}
	
	/**
	 * Applies totals only if they are strictly newer than the last ones applied. For example,
	 * after a 10:00 update, a 9:59 or a second 10:00 update is dropped. Once a value has been
	 * applied, lastUpdated must be non-null because after is called on it.
	 */
	public void updateAccountInfo (BigDecimal acctTotVal, BigDecimal totDayChg, BigDecimal totDayChgPct, Calendar lastUpdated) {
		if (valueLastUpdated == null || lastUpdated.after(valueLastUpdated)) {
			
			// update the account info with the new values
			this.valueLastUpdated = lastUpdated;
			account.updateValueInformation(acctTotVal, totDayChg, totDayChgPct);
			setAccountInfo(account); 
		}
	}
		
	/**
	 * Background work for the full load; it passes itself to fullyLoad as the running request.
	 */
	private class CallFullyLoad extends AsyncServiceOperationRequestCall<Reply> {
		private BrokerageAccount	account;
		private ISummaryService service;
		
		protected CallFullyLoad(BrokerageAccount account, ISummaryService service) {
			this.account = account;
			this.service = service;
		}
		
		@Override
		public Reply call() throws Exception {
			Reply reply = new Reply();
			try {
				account.fullyLoad(this.service, this);
			}
			catch (MomErrorException exc) {
				reply.setError(exc.getMomError());
			}
			// The reply carries at most an error. The loaded data lives on the account object
			// itself.
			return reply;
		}

		@Override
		public Class<Reply> getResultClass() {
			return Reply.class;
		}
	}
	
	/**
	 * Static, so it holds no hidden reference to an activity; the activity arrives as the context
	 * and is cast back.
	 */
	public static class AsyncFullyLoad extends AsyncServiceOperation<AsyncServiceOperationCall<Reply>,Reply> {
		public AsyncFullyLoad (BrkrBphTabActivity context, ILogger logger) {
			super(context, logger);
		}

		@Override
		protected void handleContextServiceReply(IBaseActivity context, Reply reply, boolean continueProcessing) {
			BrkrBphTabActivity activity = (BrkrBphTabActivity) context;
			// The header is redrawn only when a reply exists and the base class passes
			// continueProcessing as true.
			if (reply != null && continueProcessing) {
				activity.updateAccountHeader();
			}
		}
	}
}
