/*
 * Shows one brokerage account's balances as a list. A header shows total value and day change, a
 * summary adapter follows, and margin and pledged-asset subsections appear only when the reply
 * carries that data, with disclosures as the footer. onFirstCreate builds the views, reads the
 * account id and type from the arguments, wires the list and starts a load through
 * BalanceLoadTask. That task calls back showProgress, hideProgress, showBalances or handleError.
 * Pull-to-refresh reruns the same load. Tapping the summary, margin or pledged section opens the
 * navigator's home activity with the account id, the reply and a detail view index of 1, 0 or 2.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.fenratia.mobile.activity.ActivityNavigator;
import com.fenratia.mobile.activity.account.widget.AccountDetailsInfoView;
import com.fenratia.mobile.activity.account.widget.BalanceAdapter;
import com.fenratia.mobile.activity.account.widget.SubheaderSection;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.balance.BalanceService;
import com.fenratia.mobile.retail.balance.model.BrokerageAccountBalance;
import com.fenratia.mobile.retail.balance.model.NeighborAccountFinder;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.MergeAdapter;

import java.util.Calendar;

/**
 * Brokerage account balances.
 */
public class BrokerageBalanceFragment extends SwipeRefreshFragment {
	/**
	 * Key under which the analytics tracker logs an entry on each resume.
	 */
	public static final String PAGE_VISITS_KEY = "Balances page visits";
	

	
	@Inject
	private AnalyticsTracker analytics;

	
	/** The disclosure ids. */
	private int[] disclosureIds;
	
	/**
	 * The progress bar shown while the balances are loading.
	 */
	private ProgressBar progressBar;
	
	/**
	 * The list view to hold all three sections.
	 */
	private ListView listView;
	
	/** The section adapter. */
	private MergeAdapter sectionAdapter;
	
	/** The summary view. */
	private BalanceAdapter summaryView;

	/** The head view. */
	private AccountDetailsInfoView headerView;
	
	/** The marginSection. */
	private ClickableSection marginSection;	
	
	/**
	 * Package-visible so BalanceLoadTask can reach it; the same holds for accountRepository,
	 * balanceProvider and accountId.
	 */
	@Inject
	BalanceService balanceService; 
	
	@Inject
	PageState accountRepository;
	
	/**
	 * Not injected; onFirstCreate assigns it from NeighborAccountFinder.getInstance() before the
	 * first load, and BalanceLoadTask asks it for neighbor account ids.
	 */
	NeighborAccountFinder balanceProvider;
	
	/** The margin section id. */
	private int marginSectionId;	
	
	/** The pledgedSection. */
	private ClickableSection pledgedSection;

	/** The pledged section id. */
	private int pledgedSectionId;	
	
	/** The account id. */
	String accountId;

	/** The account type. */
	private int accountType;
	
	@Override
	protected void onFirstCreate() {
		addContent(R.layout.fragment_account_brkrbalance_layout);
		// Only the balance list is registered as a swipe-to-refresh child.
		setSwipeableChildren(new int[] { R.id.account_brokerage_balance_list });
		// findViews must run before setUpListView, which attaches adapters, header and footer to
		// listView and builds the disclosures from disclosureIds.
		findViews(contentLayout);
		// readArguments must precede setUpListView because the header view is given accountType
		// there.
		readArguments();
		setUpListView();
		// Assigned before loadBalances so the load task can call findNeighborAccounts on it.
		balanceProvider = NeighborAccountFinder.getInstance();
		loadBalances(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater,container,savedInstanceState);
	}
	
	/**
	 * Find/construct the main views.
	 * 
	 * @param root
	 *            the root
	 */
	private void findViews(View root) {	
		listView = (ListView) root.findViewById(R.id.account_brokerage_balance_list);
		progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
		
		disclosureIds = getResources().getIntArray(R.array.disclosures_ids_acctBal_brkr);
	}

	/**
	 * Read arguments from the extras passed in to us.
	 */
	private void readArguments() {
		Bundle extras = getArguments();
		accountId = extras.getString("INTENTKEY_ACCOUNTID");
		// If the argument is absent, accountType falls back to -1, and that value is still passed
		// to headerView.setAccountType.
		accountType = extras.getInt("INTENTKEY_ACCOUNTTYPE", -1);
	}
	
	/**
	 * Set up listviews.
	 */
	private void setUpListView() {
		sectionAdapter = new MergeAdapter();
		summaryView = new BalanceAdapter(getActivity());
		
		// Both subheader sections are built against listView, so findViews must already have set
		// it.
		marginSection = new SubheaderSection(getActivity(), listView, R.string.brkrBalance_header_Margin, null).getSection();
		pledgedSection = new SubheaderSection(getActivity(), listView, R.string.brkrBalance_header_PledgedAssetDetails, null).getSection();
		
		headerView = new AccountDetailsInfoView(getActivity(), null);
		headerView.setAccountType(accountType);
		
		Disclosures disclosures = createDisclosures();
		disclosures.showOffPageLink();

		sectionAdapter.addAdapter(summaryView);
		LayoutInflater.from(getActivity()).inflate(
				R.layout.widget_common_itemseparator, marginSection, false);

		// The returned ids identify these views in sectionAdapter, so showBalances can later
		// exclude or include each section without removing it.
		marginSectionId = sectionAdapter.addView(marginSection, false, true);
		pledgedSectionId = sectionAdapter.addView(pledgedSection, false, true);
		
		// Lets focusable views inside rows take focus; a divider height of 0 removes the list's
		// own separators.
		listView.setItemsCanFocus(true);
		listView.setDividerHeight(0);
		
		// The header is added as non-selectable with no data; header and footer go in before
		// setAdapter, as older Android versions require.
		listView.addHeaderView(headerView, null, false);
		listView.addFooterView(disclosures);
		listView.setAdapter(sectionAdapter);
	}

	/**
	 * Creates the disclosures section.
	 *
	 * @return the disclosures
	 */
	protected Disclosures createDisclosures() {
		// Subclasses can override this to change the footer shown under the list.
		return new Disclosures(getActivity(), disclosureIds, "Brokerage Balances", 3);
	}
	

	
	/**
	 * Hides the list and shows the progress bar unless a refresh is already showing.
	 */
	final void showProgress() {
		// progressBar is null until findViews runs, so a call before that changes nothing; the bar
		// stays hidden while a swipe refresh spinner is already showing, so two indicators never
		// appear at once.
		if (progressBar != null) {
			listView.setVisibility(View.GONE);
			if (!isRefreshing())
				progressBar.setVisibility(View.VISIBLE);
		}	
	}
	
	/**
	 * Shows the list, turns off the progress bar and stops refreshing.
	 */
	final void hideProgress() {
		if (progressBar != null) {
			listView.setVisibility(View.VISIBLE);
			listView.clearFocus();
			progressBar.setVisibility(View.GONE);
		}
		// Runs even when the views are missing, so the swipe spinner is stopped on every result,
		// success or error.
		stopRefreshing();
	}

	/**
	 * Called by our ServiceRequest task when balance data for this account is returned.
	 *
	 * @param reply the reply
	 */
	void showBalances(BrokerageAccountBalance reply) {
		// The reply's update timestamp feeds the last-updated label through setLastUpdated3.
		Calendar lastUpdatedDate = reply.getUpdateTs();

		headerView.bindValues(reply.getAcctTotVal(), reply.getTotDayChgPct(), reply.getTotDayChg());

        setLastUpdated3(lastUpdatedDate);

		summaryView.refresh();
		// The summary gets a listener that opens the detail view with index 1.
		summaryView.setBalances(reply, new AccountInfoClickListener(getActivity(), reply));

		// Margin shows only when margin details exist and IRA contributions are absent; a reply
		// carrying both hides it, and a later reply can show it again since exclusion keeps the
		// view in the adapter.
		if (reply.getMrgnDetails() != null && reply.getIraContribs() == null ) {
			r.a(marginSection, new MarginClickListener(getActivity(), reply));
			sectionAdapter.setAdapterExcluded(marginSectionId, false);
		} else {
			sectionAdapter.setAdapterExcluded(marginSectionId, true);
		}
		// Pledged-asset details alone decide whether the pledged section shows.
		if (reply.getPaa() != null) {
			r.a(pledgedSection, new PledgedAssetsClickListener(getActivity(), reply));
			sectionAdapter.setAdapterExcluded(pledgedSectionId, false);
		} else {
			sectionAdapter.setAdapterExcluded(pledgedSectionId, true);
		}
	}
	
	/**
	 * Each listener keeps the reply it was built with, so a tap sends that reply even after later
	 * loads, while accountId is read from the fragment at click time.
	 */
	public class AccountInfoClickListener implements View.OnClickListener {

		private Context context;
		private BrokerageAccountBalance balance;

		public AccountInfoClickListener(Context context , BrokerageAccountBalance balance) {
			this.context = context;
			this.balance = balance;

		}
		@Override
		public void onClick(View v) {
			// The target class comes from the host activity's ActivityNavigator service; the reply
			// goes in as an extra, so BrokerageAccountBalance must be a type putExtra accepts.
			Intent i = new Intent(context, getHostActivity().getService(ActivityNavigator.class).getHomeClass());
			i.putExtra("INTENTKEY_ACCOUNTID", accountId);
			i.putExtra("INTENTKEY_DETAILVIEW", 1);
			i.putExtra("INTENTKEY_REPLY", balance);
			context.startActivity(i);
		}

	}
	
	public class MarginClickListener implements View.OnClickListener {

		private Context context;
		private BrokerageAccountBalance balance;

		public MarginClickListener(Context context, BrokerageAccountBalance balance) {
			this.context = context;
			this.balance = balance;

		}
		@Override
		public void onClick(View v) {
			Intent i = new Intent(context, getHostActivity().getService(ActivityNavigator.class).getHomeClass());
			i.putExtra("INTENTKEY_ACCOUNTID", accountId);
			i.putExtra("INTENTKEY_DETAILVIEW", 0);
			i.putExtra("INTENTKEY_REPLY", balance);
			context.startActivity(i);
		}

	}
	
	public class PledgedAssetsClickListener implements View.OnClickListener {

		private Context context;
		private BrokerageAccountBalance balance;

		public PledgedAssetsClickListener(Context context , BrokerageAccountBalance balance) {
			this.context = context;
			this.balance = balance;

		}
		@Override
		public void onClick(View v) {
			Intent i = new Intent(context, getHostActivity().getService(ActivityNavigator.class).getHomeClass());
			i.putExtra("INTENTKEY_ACCOUNTID", accountId);
			i.putExtra("INTENTKEY_DETAILVIEW", 2);
			i.putExtra("INTENTKEY_REPLY", balance);
			context.startActivity(i);
		}

	}
	
	@Override
	public void onRefresh() {
		// Pull-to-refresh runs the same load as the first create, with refresh true, so only this
		// account is requested.
		loadBalances(true);
	}
	
	private void loadBalances(boolean refresh)
	{
		// Arguments are reread on every load, so accountId always reflects the fragment's current
		// arguments.
		readArguments();
		// The task's constructor argument is a fresh request id, not the account; the account to
		// load comes from this fragment's accountId field.
		new BalanceLoadTask(this, ServiceRequest.newRequestId(), refresh);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// The logged duration is always 0, so each entry marks one visit under PAGE_VISITS_KEY.
		analytics.logTiming(PAGE_VISITS_KEY, 0L);

	} 

}
