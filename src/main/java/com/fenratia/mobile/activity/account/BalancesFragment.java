/*
 * Shows a brokerage account's balances in a list with an account-value header and a disclosures
 * footer, and loads them through BalancesRequestCallback. On first creation the layout is added,
 * the views bound, the arguments read and the list built, in that order, before the first load
 * starts. The callback drives showLoading, hideLoading and showBalances and reads accountId,
 * balanceProvider, dataManager and balancesRequester directly, so these fields must be set before
 * any load begins. Both onRefresh and the first load request a refresh.
 */
package com.fenratia.mobile.activity.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.widget.AccountDetailsInfoView;
import com.fenratia.mobile.activity.account.widget.BalancesAdapter;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.balance.BalanceService;
import com.fenratia.mobile.retail.balance.model.BrokerageAccountBalance;
import com.fenratia.mobile.retail.balance.model.NeighborAccountFinder;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.MergeAdapter;

import java.util.Calendar;

/**
 * Displays balances details for an account. The account ID must be supplied as
 * argument when creating the fragment. The account ID is an
 * {@code INTENTKEY_ACCOUNTID}.
 * 
 */
public class BalancesFragment
	extends SwipeRefreshFragment {

	/**
	 * Timing label sent to the tracker with zero on each resume.
	 */
	public static final String BALANCES_PAGE = "Balances page visits";

	@Inject
	PageState dataManager;

	@Inject
	BalanceService balancesRequester;

	@Inject
	private AnalyticsTracker tracker;

	/**
	 * Read from the arguments before every load and used as the request's account id.
	 */
	String accountId;

	/**
	 * -1 when the arguments carry no type; passed to the header view.
	 */
	private int accountType;

	private int[] disclosureIds;

	Button recommendButton;

	private ListView balanceList;

	private ProgressBar progressBar;

	/**
	 * Set in onFirstCreate; the callback asks it for the neighbour account ids of accountId.
	 */
	NeighborAccountFinder balanceProvider;

	private MergeAdapter balanceAdapter;

	private BalancesAdapter balanceSummary;

	private AccountDetailsInfoView accountHeader;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Must run before setupList, which configures balanceList.
	 */
	private void bindViews(View v) {
		balanceList = (ListView) v
				.findViewById(R.id.account_brokerage_balance_list);
		progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
		recommendButton = (Button) v
				.findViewById(R.id.button_recommend_a_grant);
		com.appdynamics.eumagent.runtime.r.a(recommendButton, new ActivityLaunchClickListener(getActivity()));
	}

	@Override
	protected void onFirstCreate() {

		addContent(R.layout.fragment_account_brkrbalance_layout);
		setSwipeableChildren(new int[] { R.id.account_brokerage_balance_list });

		bindViews(contentLayout);

		// Arguments are read before the list is set up because the header needs accountType.
		readArguments();

		loadDisclosureIds();

		balanceProvider = NeighborAccountFinder.getInstance();

		loadBalances(true);

	}

	private void readArguments() {
		accountId = getArguments().getString("INTENTKEY_ACCOUNTID");
		accountType = getArguments().getInt("INTENTKEY_ACCOUNTTYPE", -1);
	}

	/*
	 * Loads the disclosure ids from the resources and sets up the list.
	 */
	private void loadDisclosureIds() {
		disclosureIds = getResources().getIntArray(
				R.array.disclosures_ids_acctBal_brkr);

		setupList();
	}

	private void setupList() {
		balanceAdapter = new MergeAdapter();
		balanceSummary = new BalancesAdapter(getActivity());
		accountHeader = new AccountDetailsInfoView(getActivity(), null);
		accountHeader.setAccountType(accountType);

		Disclosures disclosures = createDisclosures();
		disclosures.showOffPageLink();
		

		balanceAdapter.addAdapter(balanceSummary);

		balanceList.setItemsCanFocus(true);
		balanceList.setDividerHeight(0);
		// The header is added as not selectable, so tapping it does not select a list row.
		balanceList.addHeaderView(accountHeader, null, false);
		balanceList.addFooterView(disclosures);
		balanceList.setAdapter(balanceAdapter);

	}

	protected Disclosures createDisclosures() {
		return new Disclosures(getActivity(), disclosureIds, "Brokerage Balances", 3);
	}

	/**
	 * Displays the web service response in the view.
	 * 
	 * @param response {@code BrokerageAccountBalance}
	 */
	public void showBalances(BrokerageAccountBalance response) {
		final Calendar lastUpdated = response.getUpdateTs();

		// The header shows total value, day change percent and day change from the response.
		accountHeader.bindValues(response.getAcctTotVal(), response.getTotDayChgPct(), response.getTotDayChg());
		setLastUpdated3(lastUpdated);

		// account data
		balanceSummary.refresh();
		balanceSummary.setBalances(response);
	}

	@Override
	public void onRefresh() {
		loadBalances(true);
	}

	private void loadBalances(boolean forceRefresh) {
		// Arguments are read again so each request uses the id and type currently in the
		// arguments.
		readArguments();
		new BalancesRequestCallback(this, ServiceRequest.newRequestId(),
				forceRefresh);
	}

	/**
	 * Hides the list and shows the spinner only when no swipe refresh is running, so the two
	 * indicators never appear together; it does nothing before the views are bound.
	 */
	final void showLoading() {
		if (progressBar != null) {
			balanceList.setVisibility(View.GONE);
			if (!isRefreshing()) {
				progressBar.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Shows the list again and ends any swipe refresh; clearFocus drops focus left on rows, which
	 * can take focus since setItemsCanFocus(true).
	 */
	final void hideLoading() {
		if (progressBar != null) {
			balanceList.setVisibility(View.VISIBLE);
			balanceList.clearFocus();
			progressBar.setVisibility(View.GONE);
		}
		stopRefreshing();
	}

	@Override
	public void onResume() {
		super.onResume();
		tracker.logTiming(BALANCES_PAGE, 0L);
	}

}
