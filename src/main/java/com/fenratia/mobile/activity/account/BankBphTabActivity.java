package com.fenratia.mobile.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import com.google.inject.Inject;
import com.google.inject.internal.Nullable;
import com.fenratia.mobile.R;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.account.AccountManager;
import com.fenratia.mobile.service.account.domainmodel.BankAccount;
import com.fenratia.mobile.widget.AccountInfoView;
import com.fenratia.mobile.widget.TabSegmentedControl;

import java.util.Calendar;
import java.util.List;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

import schwab.mobile.account.bankbalancesservice.DepositDetails;
import schwab.mobile.account.bankbalancesservice.OclDetails;

/**
 * This activity holds the three bank BPH activities in a TabActivity for
 * navigation.
 */
public class BankBphTabActivity extends BaseAccountTabActivity {

    @Inject
    private ICustomerContext customerContext;
    
    @InjectView(R.id.common_accountInfo)
    AccountInfoView accountInfoView;

    @InjectExtra(AccountDetailsActivity.INTENTKEY_ACCOUNTID)
    private String accountId;
    
    @Nullable
    @InjectExtra(optional = true, value = AccountDetailsActivity.INTENTKEY_SELECTEDTAB)
    String selectedTabIdentifier;

    private Calendar valueLastUpdated;

    private BankAccount account;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_account_bankbph_layout);

        AccountManager accountService = customerContext.getAccountManager();
        List<BankAccount> bankAccounts = accountService.getBankAccounts();
        
        // An unknown account closes the screen before any tabs are built.
        account = BankAccount.findAccount(bankAccounts, accountId);
        
        if (account == null) {
        	// accountId not found in accounts. 
        	finish();
        } else {
        	// Set the account information
        	setAccountInfo(account);
        	
        	setupTabs(selectedTabIdentifier);
        }
    }
    
    private void setupTabs(String selectedTabIdentifier) {
        // Only the balances and history tabs need the account id; the positions tab reads no
        // extras.
        String accountId = account.getAccountId();

        TabHost tabHost = getTabHost();
        TabSegmentedControl tabs = new TabSegmentedControl(this, tabHost);
        String tag;
        Intent intent;

        // Create an Intent to launch an Activity for the tab (to be reused)
        tag = "balances";
        intent = new Intent().setClass(this, BankBalancesActivity.class);
        intent.putExtra(AccountDetailsActivity.INTENTKEY_ACCOUNTID, accountId);
        tabs.addSegment(tag, intent, R.string.account_bankbph_tab_balances, null);

        // Create an Intent to launch an Activity for the tab (to be reused)
        tag = "positions";
        intent = new Intent().setClass(this, BankPositionsActivity.class);
        tabs.addSegment(tag, intent, "Positions", null);

        // Create an Intent to launch an Activity for the tab (to be reused)
        tag = "history";
        intent = new Intent().setClass(this, BankTransactionsActivity.class);
        intent.putExtra(AccountDetailsActivity.INTENTKEY_ACCOUNTID, accountId);
        tabs.addSegment(tag, intent, R.string.account_bankbph_tab_history, null);

        // Set the selected tab
        tabHost.setCurrentTabByTag(selectedTabIdentifier);
    }
    
    private void setAccountInfo(BankAccount account) {
		accountInfoView.setAccount(account);
	}

	public void onPreviousAccountClick(View v) {
		// Show the previous account
		showPreviousAccount();
	}
	
	public void onNextAccountClick(View v) {
		// Show the next account
		showNextAccount();
	}
	
	public void onSummaryClick(View v) {
		// Close this activity
		finish();
	}
	
	/**
	 * Applies only replies newer than the last one applied; the first reply always applies. After
	 * that, lastUpdated must not be null. Deposit details take precedence over OCL details.
	 */
	public void updateAccountInfo(DepositDetails depositDetails, OclDetails oclDetails, Calendar lastUpdated) {
        if (this.valueLastUpdated == null || lastUpdated.after(this.valueLastUpdated)) {

            // Update the last updated timestamp
            this.valueLastUpdated = lastUpdated;

            // Update the account with the responses from the server
            if (depositDetails != null) {
                account.setAccountValue(depositDetails.getTotBal());
            } else if (oclDetails != null) {
                account.setAccountValue(oclDetails.getCurBal());
            }

            // Reset the account information
            setAccountInfo(account);
        }
    }
}
