/*
 * Shows one section group of a brokerage balance reply in a list, under a header with total value
 * and day change. onFirstCreate reads the account id, a detail view selector and the reply from
 * the arguments, binds the list and fills it. onReplyLoaded later swaps in a new reply and refills
 * the list the same way. BalanceDetailsLoader reads the service, page state, neighbor finder and
 * account id fields directly through package access.
 */
package com.fenratia.mobile.activity.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.widget.AccountDetailsInfoView;
import com.fenratia.mobile.activity.account.widget.BalanceAdapter;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.retail.balance.BalanceService;
import com.fenratia.mobile.retail.balance.model.BrokerageAccountBalance;
import com.fenratia.mobile.retail.balance.model.NeighborAccountFinder;

public class BrokerageBalanceDetailsFragment extends SwipeRefreshFragment
{
	@Inject
    BalanceService retailService;
	@Inject
	PageState accountService;
	/**
	 * Set in onFirstCreate, so it is null before that runs.
	 */
	NeighborAccountFinder accountHelper;

	public static final String TAG = "TAG_BALANCE_DETAILS";

	String accountId;
	private ListView list;
	/**
	 * 0 selects margin sections, 1 investment and 2 cash; any other value adds none.
	 */
	private int detailView;
	private AccountDetailsInfoView header;
	private BrokerageAccountBalance reply;


	@Override
	protected void onFirstCreate()
	{
		Bundle bundle = getArguments();
		accountId = bundle.getString("INTENTKEY_ACCOUNTID");
		detailView = bundle.getInt("INTENTKEY_DETAILVIEW");
		reply = (BrokerageAccountBalance)getArguments().get("INTENTKEY_REPLY");
		accountHelper = NeighborAccountFinder.getInstance();
		addContent(R.layout.activity_account_brkrbalance_details);
		setSwipeableChildren(new int[] { R.id.account_brokerage_balance_list });
		// Must follow addContent, which provides contentLayout, and precede populateList, which
		// uses the bound list.
		bindViews(contentLayout);
		populateList();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	private void bindViews(View contentView)
	{
		list = (ListView) contentView.findViewById(R.id.account_brokerage_balance_list);
	}

	private void populateList()
	{
		// populateList runs again after each reload, so the previous header is removed before a
		// fresh one is added; otherwise headers would stack.
		if (header != null)
			list.removeHeaderView(header);

		BalanceAdapter adapter = new BalanceAdapter(getActivity());
		header = new AccountDetailsInfoView(getActivity(), null);
		header.setAccountType(3);

		switch (detailView)
		{
		case 0:
			adapter.addMarginSections(reply);
			break;
		case 1:
			adapter.addInvestmentSections(reply);
			break;
		case 2:
			adapter.addCashSections(reply);
			break;
		}


		list.setItemsCanFocus(true);

		// The header is added before setAdapter, which older ListView versions require.
		list.addHeaderView(header);
		list.setAdapter(adapter);
		list.setDividerHeight(0);
		setLastUpdated3(reply.getUpdateTs());

		AllianceAccount account = findAccount(accountId);
		if (account == null)
		{
			// An account id missing from the page response closes the host activity and leaves the
			// header unbound.
			getActivity().finish();
		}
		else
		{
			header.bindValues(reply.getAcctTotVal(),reply.getTotDayChgPct(), reply.getTotDayChg());
		}		
	}

	private AllianceAccount findAccount(String accountId)	{

		return AllianceAccount.findByName(accountService.getPageResponse().getAccounts(), accountId);
	}

	@Override
	public void onRefresh() {
		 loadData(true);
	}
	 private void loadData(boolean forceRefresh) {
		new BalanceDetailsLoader(this,ServiceRequest.newRequestId(),forceRefresh);
	    
	 }
	/**
	 * Handle the loaded data.
	 */
	void onReplyLoaded(BrokerageAccountBalance reply) {
		// The reply is stored first because populateList reads the field, and stopRefreshing ends
		// the swipe indicator once the list is rebuilt.
		this.reply=reply;
		populateList();
		stopRefreshing();
	}

}
