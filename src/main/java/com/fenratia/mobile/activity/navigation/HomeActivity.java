/*
 * Home screen that wires a set of buttons to other screens and labels the positions and order
 * status buttons with the primary account's display id. It shows an urgent-notifications link only
 * when there are urgent messages. onCreate also starts a background refresh of account values
 * through AsyncPrecacheAccountSummary and AsyncAccountSummaryCall; the task is reported and
 * restored through the async operation map under its tag. Several buttons pass the primary
 * account, fetched once in onCreate, to the next screen, and back logs the user out instead of
 * leaving the screen.
 */
package com.fenratia.mobile.activity.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.SessionHelper;
import com.fenratia.mobile.activity.account.AccountDetailsActivity;
import com.fenratia.mobile.activity.login.InformationActivity;
import com.fenratia.mobile.activity.login.MessageDetailsActivity;
import com.fenratia.mobile.activity.remotedeposit.RdcLaunchActivity;
import com.fenratia.mobile.activity.trade.TradeTabActivity;
import com.fenratia.mobile.activity.transfers.TransfersHubActivity;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.account.AccountManager;
import com.fenratia.mobile.service.account.domainmodel.BrokerageAccount;
import com.fenratia.mobile.widget.ClickableSection;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;
import schwab.mobile.session.sessionmanagementservice.Notifications;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
	// Tag of the precache task in the async service operations map
	private static final int TASKTAG_PRECACHE_ACCOUNTSUMMARY = 0;

	@InjectView(R.id.home_btn_positions)
	private Button btnPositions;
	@InjectView(R.id.home_btn_orderStatus)
	private Button btnOrderStatus;

	@Inject
	private ICustomerContext customerContext;
	/**
	 * Fetched once in onCreate and read by every account-specific button; it stays null until
	 * getPrimaryAcct runs.
	 */
	private BrokerageAccount primaryAcct;
	private Notifications urgentNotifications;
	
	private AsyncPrecacheAccountSummary taskPrecacheAccountSummary; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// getPrimaryAcct must run before addAcctNumbersText, which reads primaryAcct. Listeners
		// can be set earlier because clicks only arrive after onCreate returns.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigation_home_layout);
		precacheAccountSummary();
		createUrgentNotificationsRow();
		setUpListeners();
		getPrimaryAcct();
		addAcctNumbersText();
	}
	
	private void getPrimaryAcct(){
		primaryAcct = customerContext.getAccountManager().getPrimaryAccount();
	}

	private void setUpListeners() {
		btnPositions.setOnClickListener(this);
		findViewById(R.id.home_btn_watchlist).setOnClickListener(this);
		btnOrderStatus.setOnClickListener(this);
		findViewById(R.id.home_btn_marketOverview).setOnClickListener(this);
		findViewById(R.id.home_btn_new).setOnClickListener(this);
		findViewById(R.id.home_btn_callSchwab).setOnClickListener(this);
		findViewById(R.id.home_btn_transfers).setOnClickListener(this);
		findViewById(R.id.home_btn_depositCheck).setOnClickListener(this);
		findViewById(R.id.home_btn_accounts).setOnClickListener(this);
		findViewById(R.id.home_btn_trade).setOnClickListener(this);
		findViewById(R.id.home_btn_quotes).setOnClickListener(this);
		findViewById(R.id.home_btn_more).setOnClickListener(this);
	}

	/**
	 * The link stays hidden unless notifications exist and hold at least one urgent entry; a null
	 * or empty array both lead to GONE.
	 */
	private void createUrgentNotificationsRow() {
		LinearLayout msgDetailsLink = (LinearLayout) findViewById(R.id.account_summary_messageDetailsLink);
		ClickableSection msgDetailsClick;
		urgentNotifications = customerContext.getNotifications();

		if (urgentNotifications != null) {
			String[] notifications = urgentNotifications
					.getUrgentNotifications();

			if (notifications != null && notifications.length != 0) {

				msgDetailsLink.setVisibility(View.VISIBLE);

				msgDetailsClick = (ClickableSection) findViewById(R.id.account_summary_msgDetailsClick);
				msgDetailsClick.setClickable(true);

				msgDetailsClick.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(HomeActivity.this,
								MessageDetailsActivity.class);
						startActivity(intent);

					}
				});
			} else
				msgDetailsLink.setVisibility(View.GONE);
		} else
			msgDetailsLink.setVisibility(View.GONE);
	}

	/**
	 * Formats the primary account's undecorated display id into the two button labels through the
	 * string resources' format arguments.
	 */
	private void addAcctNumbersText(){
		String displayId = primaryAcct.getNonDecoratedAccountDisplayId();
		btnPositions.setText(getString(R.string.btn_positions, displayId));
		btnOrderStatus.setText(getString(R.string.btn_orderStatus, displayId));
	}
	
	private void goToPositions(){
		displayPositions();
	}

	private void goToWatchList() {
		Intent quotesIntent = new Intent(this, ResearchTabActivity.class);	
		quotesIntent.putExtra("INTENTKEY_SELECTEDTAB", "watchlists");	
		startActivity(quotesIntent);
	}

	private void goToOrderStatus() {
		// Records the primary account as the last one used in the account manager before the order
		// status tab opens.
		customerContext.getAccountManager().setLastAccountUsed(primaryAcct);
		Intent intent = new Intent(this, TradeTabActivity.class);	
		intent.putExtra("INTENTKEY_SELECTEDTAB", "orderStatus");
		startActivity(intent);
	}

	private void goToMarketOverview() {
		Intent intent = new Intent(this, ResearchTabActivity.class);		
		intent.putExtra("INTENTKEY_SELECTEDTAB", "market_overview");
		startActivity(intent);
	}

	private void goToNew() {
		Intent intent = new Intent(this, InformationActivity.class);
		Notifications notifications = customerContext.getNotifications();
		// Without notifications, the information screen is started with no URL extra.
		if (notifications != null)
			intent.putExtra("INTENTKEY_URL", notifications.getComingSoon());
		startActivity(intent);
	}

	private void goToCallSchwab() {
		Intent intent = new Intent(this, CallSchwabActivity.class);
		startActivity(intent);
	}

	private void goToTransfers() {
		Intent intent = new Intent(this, TransfersHubActivity.class);		
		startActivity(intent);
	}

	private void goToRDC() {
		Intent intent = new Intent(this, RdcLaunchActivity.class);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// Back from this screen goes through SessionHelper.logOut instead of just finishing the
		// activity.
		SessionHelper.logOut(this, true);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// Ids without a case do nothing. Accounts, trade, quotes and more go through
		// CommonNavigationHelper, which first clears the task back to this screen.
		switch (viewId) {
			case R.id.home_btn_accounts:
				CommonNavigationHelper.showAccounts(this);
				break;
			case R.id.home_btn_trade:
				CommonNavigationHelper.showTrade(this);
				break;
			case R.id.home_btn_watchlist:
				goToWatchList();
				break;
			case R.id.home_btn_positions:
				goToPositions();
				break;
			case R.id.home_btn_orderStatus:
				goToOrderStatus();
				break;
			case R.id.home_btn_marketOverview:
				goToMarketOverview();
				break;
			case R.id.home_btn_transfers:
				goToTransfers();
				break;
			case R.id.home_btn_depositCheck:
				goToRDC();
				break;
			case R.id.home_btn_new:
				goToNew();
				break;
			case R.id.home_btn_callSchwab:
				goToCallSchwab();
				break;
			case R.id.home_btn_quotes:
				CommonNavigationHelper.showQuotes(this);
				break;
			case R.id.home_btn_more:
				CommonNavigationHelper.showMore(this);
				break;
		}
	}

	private void displayPositions() {
		// Opens the positions tab of account details for the primary account, passing its id and
		// type as extras.
		Intent positionsIntent = new Intent(this, AccountDetailsActivity.class);
		positionsIntent.putExtra("INTENTKEY_ACCOUNTID", primaryAcct.getAccountId());
		positionsIntent.putExtra("INTENTKEY_ACCOUNTTYPE", primaryAcct.getAccountType());
		positionsIntent.putExtra("INTENTKEY_SELECTEDTAB", "positions");
		startActivity(positionsIntent);
	}

    private void precacheAccountSummary(){
        // A new refresh starts only if none exists or the previous one has finished, so a task
        // restored from the operations map is not duplicated.
        if (taskPrecacheAccountSummary == null || taskPrecacheAccountSummary.isFinished()) {
            AsyncAccountSummaryCall call = new AsyncAccountSummaryCall(customerContext.getAccountManager());
            taskPrecacheAccountSummary = executeAsync(
                    new AsyncPrecacheAccountSummary(this, this.logger),
                    call);
        }
    }

	/**
	 * The summary argument is not read; the reply only leads to the positions screen for the
	 * primary account.
	 */
	public void handleSummaryReply(AccountManager.AccountSummary reply) {
		displayPositions();
	}

	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
		// Holds a single entry, which may be null if no task was started; the key is the same tag
		// that restoreAsyncServiceOperations looks for.
		Map<Integer, IAsyncServiceOperation> asyncServiceOperations = new HashMap<Integer, IAsyncServiceOperation>(
				1);
		asyncServiceOperations.put(TASKTAG_PRECACHE_ACCOUNTSUMMARY, this.taskPrecacheAccountSummary);
		return asyncServiceOperations;
	}	

	@Override
	protected void restoreAsyncServiceOperations(
			Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
		Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations
				.entrySet();
		for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {
			int tag = operation.getKey();

			// Entries under any other tag are ignored.
			if (tag == TASKTAG_PRECACHE_ACCOUNTSUMMARY) {
				this.taskPrecacheAccountSummary = (AsyncPrecacheAccountSummary) operation
						.getValue();
			} 
		}
	}
	
	/**
	 * Static, so it keeps no implicit reference to an activity; the context comes in through the
	 * constructor. The precache only needs the call to run, so the reply handler does nothing and
	 * handleReplyError returns true for every error.
	 */
	public static class AsyncPrecacheAccountSummary extends 
            AsyncServiceOperation<AsyncServiceOperationCall<Reply>, Reply>{
        public AsyncPrecacheAccountSummary (HomeActivity context, ILogger logger){ 
            super(context,logger);
        }
		@Override
		protected void handleContextServiceReply(IBaseActivity context,	Reply reply,
				boolean continueProcessing) {
			
		}

		@Override
		protected boolean handleReplyError(IBaseActivity context, Reply reply) {
			return true;
		}
    }

    /**
     * call() passes this object to updateAccountValues and returns null, so no Reply comes back
     * through call itself; getResultClass still names Reply as the result type.
     */
    @SuppressWarnings("rawtypes")
    private class AsyncAccountSummaryCall extends AsyncServiceOperationRequestCall<Reply>{
        private AccountManager accountService;
        
        protected AsyncAccountSummaryCall(AccountManager accountService){
            this.accountService = accountService;
        }
        
        @Override
        public Reply call() throws Exception {
        	accountService.updateAccountValues(this);
        	return null;
        }

		@Override
		public Class<Reply> getResultClass() {
			return Reply.class;
		}

    } 
}
