/*
 * Hosts the account summary fragment and routes the user from a chosen account to its detail
 * screens. onCreate adds the fragment only on a fresh start, then forwards to any activity class
 * named in the launching Intent. Refresh, new intents and loading changes are passed to the
 * fragment found by its tag, not through the field. Choosing an account stores it as PageState's
 * selected account and opens AccountDetailsTabActivity on a tab chosen by account type.
 */
package com.fenratia.mobile.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.account.EnrollmentAccount;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.disclosures.FeatureToggles;
import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.equityawards.ui.AwardSummaryActivity;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.SsoLauncher;
import com.fenratia.mobile.indicator.OrderDetailsSummary;

public class AccountSummaryActivity extends BaseActivity implements AccountDetailsView{

  @Inject FeatureToggles summaryService;
  @Inject SsoLauncher navigator;
  private AccountSummaryFragment summaryFragment; 
  private Handler handler;
  
  @Inject
  private PageState accountManager;  
  
  @Inject
  private AnalyticsTracker analytics;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	  analytics.logPageView("AccountSummary Page Launched and Loaded");

    super.setMenuMode(1);

    setContentView(R.layout.common_frame_layout);
    // Check the activity layout we have loaded
    if (savedInstanceState == null && findViewById(R.id.frame_layout_container) != null) {

      this.summaryFragment = new AccountSummaryFragment();

        // Add the fragment to the frame layout
        getSupportFragmentManager().beginTransaction().add(R.id.frame_layout_container, summaryFragment, "TAG_ACCOUNT_SUMMARY").commit();
    }
    
    // navigate on to another activity if one was requested
    Bundle intentData = getIntent().getExtras();
	if (intentData != null) {
		Class<?> newActivity = (Class<?>)intentData.getSerializable("INTENTKEY_NAVIGATE_ACTIVITY");
		// getExtras returns a copy, so the extra is removed from both the copy and the Intent. A
		// later re-creation with the same Intent then does not forward again.
		intentData.remove("INTENTKEY_NAVIGATE_ACTIVITY");
		getIntent().removeExtra("INTENTKEY_NAVIGATE_ACTIVITY");
		// A request for this same class is ignored rather than stacking another summary screen.
		if (newActivity != null && newActivity != AccountSummaryActivity.class) {
			Intent intent = new Intent(this, newActivity);
			intent.putExtras(intentData);
		    startActivity(intent);
		}
	}
    setScreenTitle(R.string.account_brkrbph_tab_account_summary);
  }
    
    @Override
    public void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	AccountSummaryFragment fragment = (AccountSummaryFragment) getSupportFragmentManager().findFragmentByTag("TAG_ACCOUNT_SUMMARY");
    	if(fragment!=null) {
    		fragment.handleIntent(intent);
    	}
    }
    
    @Override
    public void onRefresh() {
    	AccountSummaryFragment fragment = (AccountSummaryFragment) getSupportFragmentManager().findFragmentByTag("TAG_ACCOUNT_SUMMARY");
    	if(fragment!=null) {
    		fragment.onRefresh();
    	}
    }
    
	@Override
	public CharSequence getScreenTitle() {
		return getResources().getString(R.string.accountSummaryTitleBar_text);
	}

  @Override
  public void setAccount(Account2 account) {
	  // Only hands the account to SsoLauncher; no screen is started here.
	  navigator.attach(this, account);
  }
  

@Override
public void clearAccount(Account2 account) {
	// Forwards with a null label, so it selects the account and may open its details like any
	// other selection.
	this.setAccountWithLabel(account, null);
  }

@Override
public void showContent() {
	Intent intent = new Intent(getCompatActivity(),AwardSummaryActivity.class);
    startActivity(intent);
}



@Override
public void setAccountWithLabel(Account2 account, String label) {
	// The selection is stored before the type check, so types other than 2 and 3 change the
	// selection without opening a screen.
	accountManager.getPageResponse().setSelectedAccount(account);
	
	Intent intent = new Intent(getCompatActivity(),
			AccountDetailsTabActivity.class);
	// A charitable AllianceAccount of type 3 gets account type 13 and the Positions tab. Type 2
	// always gets History with account type 2; if it is also a charitable Alliance account, its 13
	// is overwritten by 2.
	if (account.getType() == 3|| account.getType()== 2) {  
		if (account instanceof AllianceAccount) {
			AllianceAccount aAccount = (AllianceAccount)account;	
	
			if (aAccount != null && aAccount.getDetail() == AccountType2.CHARITABLE){
				intent.putExtra("INTENTKEY_ACCOUNTTYPE", 13);
			}
		}	
		if (account.getType() == 2) {
			intent.putExtra("INTENTKEY_SELECTEDTAB",
					AccountDetailsTabActivity.TAB_HISTORY);
			intent.putExtra("INTENTKEY_ACCOUNTTYPE", 2);  

		} else {
			intent.putExtra("INTENTKEY_SELECTEDTAB",
					AccountDetailsTabActivity.TAB_POSITIONS);
		}
		
		// An already running AccountDetailsTabActivity is brought forward, and its onNewIntent
		// picks up the tab extra.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
	}
}

@Override
public void setAccountError(EnrollmentAccount account) {
	// The credit card screen reads the account's balance details under CC_BALANCE_DETAILS_INFO.
	OrderDetailsSummary ccDetails = new OrderDetailsSummary(account);
	Intent intent = new Intent(AccountSummaryActivity.this,
			CreditCardDetailsActivity.class);
	intent.putExtra("CC_BALANCE_DETAILS_INFO", ccDetails);
	startActivity(intent);
}

public void refreshSummary(){
	AccountSummaryFragment fragment = (AccountSummaryFragment) getSupportFragmentManager().findFragmentByTag("TAG_ACCOUNT_SUMMARY");
	if(fragment !=null) {
		// Only acts if the summary fragment is attached. reloadSummary below does the reverse with
		// hideLoading.
		fragment.showLoading();
	}
}

public void reloadSummary(){
	AccountSummaryFragment fragment = (AccountSummaryFragment) getSupportFragmentManager().findFragmentByTag("TAG_ACCOUNT_SUMMARY");
	if(fragment !=null) {
		fragment.hideLoading();
	}
}

@Override
protected void onPause() {
    if (handler != null) {
    	handler.removeCallbacksAndMessages(null);
    }
    // Pending SsoLauncher requests are cancelled whenever the screen leaves the foreground.
    navigator.cancelRequests();
    super.onPause();
}

}
