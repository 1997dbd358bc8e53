/*
 * Shows one breakdown of a brokerage balance reply received in the intent. The integer extra
 * detailView selects investments, margin or pledged assets, and each is rendered by a different
 * BrkrBalanceListAdapter method. The header shows the account found by id through the customer
 * context's account manager, and the screen finishes if no such account exists.
 */
package com.fenratia.mobile.activity.account;

import android.os.Bundle;
import android.widget.ListView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.account.widget.BrkrBalanceListAdapter;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.account.AccountManager;
import com.fenratia.mobile.service.account.domainmodel.BrokerageAccount;
import com.fenratia.mobile.widget.AccountInfoView;

import java.util.List;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

import schwab.mobile.account.brkrbalancesservice.GetBrkrBalancesReply;

public class BrkrBalanceDetailsActivity extends BaseActivity {

	public static final String INTENTKEY_REPLY = "INTENTKEY_REPLY";
	public static final String INTENTKEY_DETAILVIEW = "INTENTKEY_DETAILVIEW";

	// integer value keys for detail views
	public static final int INTENTKEY_DETAILVIEW_VALUE_MARGIN = 0;
	/**
	 * These are the values setupViews switches on.
	 */
	public static final int INTENTKEY_DETAILVIEW_VALUE_INVESTMENTS = 1;
	public static final int INTENTKEY_DETAILVIEW_VALUE_PAA = 2;

	@Inject
	private ICustomerContext customerContext;

	@InjectExtra("INTENTKEY_ACCOUNTID")
	private String accountId;

	@InjectView(R.id.common_accountInfo)
	AccountInfoView accountInfoView;

	@InjectView(R.id.account_brokerage_balance_list)
	ListView list;

	@InjectExtra(INTENTKEY_REPLY)
	private GetBrkrBalancesReply reply;

	@InjectExtra(INTENTKEY_DETAILVIEW)
	private int detailView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_account_brkrbalance_details);

		setupViews();
	}

	private void setupViews() {
		
		BrkrBalanceListAdapter adapter = new BrkrBalanceListAdapter(this);

		// Any other value generates no sections, leaving the list empty.
		switch (detailView) {
		case INTENTKEY_DETAILVIEW_VALUE_INVESTMENTS:
			adapter.generateInvestmentDetailsSections(reply);
			break;
		case INTENTKEY_DETAILVIEW_VALUE_MARGIN:
			adapter.generateMarginSections(reply);
			break;
		case INTENTKEY_DETAILVIEW_VALUE_PAA:
			adapter.generatePAASections(reply);
			break;
		}

		list.setItemsCanFocus(true);
		list.setAdapter(adapter);
		list.setDividerHeight(0);

		// Shows the reply's own update timestamp, not the time this screen opened.
		setLastUpdated(reply.getUpdateTs());

		BrokerageAccount account = findBrkrAccount(accountId);

		// The account lookup runs after the list is built, so a missing account finishes a screen
		// that is already populated.
		if (account == null) {
			finish();
		} else {
			accountInfoView.setAccount(account);
		}

	}

	private BrokerageAccount findBrkrAccount(String accountId) {
		AccountManager accountService = customerContext.getAccountManager();
		List<BrokerageAccount> brokerageAccounts = accountService
				.getBrokerageAccounts();
		return BrokerageAccount.findAccount(
				brokerageAccounts, accountId);
	}

}
