/*
 * Shows the brokerage balances of one account as a list built from a MergeAdapter. It holds the
 * balance sections, a margin header row and a pledged-asset header row, with a disclosures footer
 * below. Every resume starts an async service call, and a user refresh starts one that bypasses
 * the cache. The reply updates the parent tab's account header and the last-updated time, rebuilds
 * the sections, and shows each header row only when the reply has the matching part. Tapping a
 * section or header opens a details screen, passing the whole reply in the intent. The running
 * task is handed to the base activity and taken back from it under TASKTAG_GETBALANCES.
 */
package com.fenratia.mobile.activity.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.account.widget.BalanceTableSectionSubHeader;
import com.fenratia.mobile.activity.account.widget.BrkrBalanceListAdapter;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.account.IBrkrBalanceService;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.MergeAdapter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

import schwab.mobile.account.brkrbalancesservice.GetBrkrBalancesReply;

public class BrkrBalanceActivity extends BaseActivity {

	/**
	 * Key of the balances task in the map exchanged with the base activity.
	 */
	private static final int TASKTAG_GETBALANCES = 1;

	@InjectResource(R.array.disclosures_ids_acctBal_brkr)
	private int[] disclosureIds;

	@InjectExtra("INTENTKEY_ACCOUNTID")
	private String accountId;

	@InjectView(R.id.account_brokerage_balance_list)
	private ListView list;
	
	@InjectView(R.id.progressBar)
	private ProgressBar progressBar;

	private BrkrBalanceListAdapter balanceAdapter;
	private ClickableSection marginButton;
	private ClickableSection pledgedButton;

	/**
	 * Positions returned by mergeAdapter.addView; handleReply needs them to hide or show each
	 * header row.
	 */
	private int marginButtonIndex;
	private int pledgedButtonIndex;

	private MergeAdapter mergeAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_account_brkrbalance_layout);

		setupList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads on every resume, not only after creation. A non-forced load is skipped while an
		// earlier task is still running.
		getBalances(false);
	}

	private void setupList() {

		mergeAdapter = new MergeAdapter();

		balanceAdapter = new BrkrBalanceListAdapter(this);

		marginButton = new BalanceTableSectionSubHeader(this, list,
				R.string.brkrBalance_header_Margin, null)
				.getClickableSection();

		pledgedButton = new BalanceTableSectionSubHeader(this, list,
				R.string.brkrBalance_header_PledgedAssetDetails, null)
				.getClickableSection();

		View disclosures = new Disclosures(this, disclosureIds,
				"Brokerage Balances", 3);

		mergeAdapter.addAdapter(balanceAdapter);
		marginButtonIndex = mergeAdapter.addView(marginButton, false, true);
		pledgedButtonIndex = mergeAdapter.addView(pledgedButton, false, true);

		list.setItemsCanFocus(true);
		list.setDividerHeight(0);

		// The footer is added before setAdapter, which older ListView versions require.
		list.addFooterView(disclosures);

		list.setAdapter(mergeAdapter);

	}

	private void getBalances(boolean forceRefresh) {

		IBrkrBalanceService service = getInstance(IBrkrBalanceService.class);
		CallGetBrkrBalance call = new CallGetBrkrBalance(accountId,
				forceRefresh, service);

		// A forced refresh cancels any running task and clears the field. Without clearing it, the
		// check below would see an unfinished task and start nothing.
		if (forceRefresh && task != null) {
			cancelAsync(task);
			task = null;
		}

		// Example: a resume during a load leaves the running task alone, while a user refresh
		// replaces it with a new, forced one.
		if (task == null || task.isFinished()) {
			task = executeAsync(new AsyncGetBrkrBalances(this, logger),
					new CallGetBrkrBalance[] { call });
		}

	}

	@Override
	public void onUserRefresh() {
		getBalances(true);
	}

	/**
	 * Hides the list while the spinner shows. Both indicator methods do nothing when progressBar
	 * is null.
	 */
	private void showAsyncIndicator() {
		if (progressBar != null) {
			list.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	private void clearAsyncIndicator() {
		if (progressBar != null) {
			list.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}

	}

	// WEBSERVICE

	private class CallGetBrkrBalance extends
			AsyncServiceOperationRequestCall<GetBrkrBalancesReply> {

		/**
		 * Snapshot of the request parameters, taken when the call is built.
		 */
		private final String accountId;
		private final boolean forceRefresh;
		private final IBrkrBalanceService service;

		public CallGetBrkrBalance(String accountId, boolean forceRefresh,
				IBrkrBalanceService service) {
			this.accountId = accountId;
			this.forceRefresh = forceRefresh;
			this.service = service;
		}

		@Override
		public GetBrkrBalancesReply call() throws Exception {
			// Passes this call object to the service along with the account and refresh flag.
			return service.performGetBrkrBalances(accountId, true,
					forceRefresh, this);
		}

		@Override
		public Class<GetBrkrBalancesReply> getResultClass() {
			return GetBrkrBalancesReply.class;
		}

	}

	private AsyncGetBrkrBalances task = null;

	/**
	 * Static, so it keeps no implicit reference to the activity. The activity arrives as the
	 * context argument of each callback and is cast back.
	 */
	public static class AsyncGetBrkrBalances
			extends
			AsyncServiceOperation<AsyncServiceOperationCall<GetBrkrBalancesReply>, GetBrkrBalancesReply> {

		ProgressDialog progressDialog;

		public AsyncGetBrkrBalances(BrkrBalanceActivity context, ILogger logger) {
			super(context, logger);
		}

		@Override
		protected void onContextPreExecute(IBaseActivity context) {
			BrkrBalanceActivity activity = (BrkrBalanceActivity) context;
			activity.showAsyncIndicator();
		}

		@Override
		protected void handleContextServiceReply(IBaseActivity context,
				GetBrkrBalancesReply reply, boolean continueProcessing) {
			BrkrBalanceActivity activity = (BrkrBalanceActivity) context;

			// The reply is applied only when present and processing should go on. The indicator is
			// cleared in every case, so a failed call still brings the list back.
			if (reply != null && continueProcessing) {
				activity.handleReply(reply);
			}
			activity.clearAsyncIndicator();
		}

	}

	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
		HashMap<Integer, IAsyncServiceOperation> map = new HashMap<Integer, IAsyncServiceOperation>(
				1);
		// task may be null here, in which case the map holds a null value.
		map.put(TASKTAG_GETBALANCES, task);

		return map;
	}

	@Override
	protected void restoreAsyncServiceOperations(
			Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
		Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations
				.entrySet();
		for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {
			// Only the entry under the balances tag is taken back; its value must be an
			// AsyncGetBrkrBalances for the cast to succeed.
			if (operation.getKey() == TASKTAG_GETBALANCES) {
				task = (AsyncGetBrkrBalances) operation.getValue();
			}
		}
	}

	public void handleReply(GetBrkrBalancesReply reply) {

		// MUST DO, uses information from reply to update other views.
		Calendar lastUpated = reply.getUpdateTs();

		// Header and last-updated time come from the same reply timestamp before the list is
		// rebuilt.
		updateHeader(reply, lastUpated);
		setLastUpdated(lastUpated);

		// Clearing first keeps sections from an earlier reply from piling up on refresh.
		balanceAdapter.clear();
		balanceAdapter.generateSections(reply,
				new MoneyDueSectionClickListener(this, reply),
				new InvestmentSectionClickListener(this, reply));

		// A reply without margin details hides the margin row. A later reply with them gets a
		// fresh listener and shows the row again.
		if (reply.getMrgnDetails() != null) {
			marginButton.setOnClickListener(new MarginSectionClickListener(
					this, reply));
			mergeAdapter.setAdapterExcluded(marginButtonIndex, false);
		} else {
			mergeAdapter.setAdapterExcluded(marginButtonIndex, true);
		}

		if (reply.getPaa() != null) {
			pledgedButton.setOnClickListener(new PaaSectionClickListener(this,
					reply));
			mergeAdapter.setAdapterExcluded(pledgedButtonIndex, false);
		} else {
			mergeAdapter.setAdapterExcluded(pledgedButtonIndex, true);
		}
	}

	private void updateHeader(GetBrkrBalancesReply reply, Calendar lastUpated) {
		// Requires this activity to be hosted inside a BrkrBphTabActivity; any other parent fails
		// the cast.
		BrkrBphTabActivity parent = (BrkrBphTabActivity) getParent();
		parent.updateAccountInfo(reply.getAcctTotVal(), reply.getTotDayChg(),
				reply.getTotDayChgPct(), lastUpated);
	}

	// CLICK LISTENERS

	public class PaaSectionClickListener implements View.OnClickListener {

		private Context context;
		private GetBrkrBalancesReply reply;

		public PaaSectionClickListener(Context context,
				GetBrkrBalancesReply reply) {
			this.context = context;
			this.reply = reply;
		}

		@Override
		public void onClick(View v) {
			// The detail screen renders from the reply in the intent, and it reads accountId from
			// the enclosing activity.
			Intent intent = new Intent(context,
					BrkrBalanceDetailsActivity.class);
			intent.putExtra("INTENTKEY_ACCOUNTID", accountId);
			intent.putExtra(BrkrBalanceDetailsActivity.INTENTKEY_DETAILVIEW,
					BrkrBalanceDetailsActivity.INTENTKEY_DETAILVIEW_VALUE_PAA);
			intent.putExtra(BrkrBalanceDetailsActivity.INTENTKEY_REPLY, reply);
			context.startActivity(intent);

		}
	}

	public class MarginSectionClickListener implements View.OnClickListener {

		private Context context;
		private GetBrkrBalancesReply reply;

		public MarginSectionClickListener(Context context,
				GetBrkrBalancesReply reply) {
			this.context = context;
			this.reply = reply;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context,
					BrkrBalanceDetailsActivity.class);
			intent.putExtra("INTENTKEY_ACCOUNTID", accountId);
			intent.putExtra(BrkrBalanceDetailsActivity.INTENTKEY_DETAILVIEW,
					BrkrBalanceDetailsActivity.INTENTKEY_DETAILVIEW_VALUE_MARGIN);
			intent.putExtra(BrkrBalanceDetailsActivity.INTENTKEY_REPLY, reply);
			context.startActivity(intent);

		}
	}

	public class InvestmentSectionClickListener implements View.OnClickListener {

		private Context context;
		private GetBrkrBalancesReply reply;

		public InvestmentSectionClickListener(Context context,
				GetBrkrBalancesReply reply) {
			this.context = context;
			this.reply = reply;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context,
					BrkrBalanceDetailsActivity.class);
			intent.putExtra("INTENTKEY_ACCOUNTID", accountId);
			intent.putExtra(
					BrkrBalanceDetailsActivity.INTENTKEY_DETAILVIEW,
					BrkrBalanceDetailsActivity.INTENTKEY_DETAILVIEW_VALUE_INVESTMENTS);
			intent.putExtra(BrkrBalanceDetailsActivity.INTENTKEY_REPLY, reply);
			context.startActivity(intent);

		}
	}

	public class MoneyDueSectionClickListener implements View.OnClickListener {

		private BrkrBalanceActivity context;
		private GetBrkrBalancesReply reply;
		
		public MoneyDueSectionClickListener(BrkrBalanceActivity context,
				GetBrkrBalancesReply reply) {
			this.context = context;
			this.reply = reply;
		}

		@Override
		public void onClick(View v) {
			// Unlike the other listeners, this passes only the reply, not the account id.
			Intent intent = new Intent();
			intent.setClass(context, BrkrBalanceMoneyDueActivity.class);
			intent.putExtra(BrkrBalanceMoneyDueActivity.INTENTKEY_REPLY, reply);
			context.startActivity(intent);
		}
	}

}
