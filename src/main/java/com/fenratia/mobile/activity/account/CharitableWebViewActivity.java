/*
 * Hosts the add-a-grant web page inside a script-bridge view. onCreate first fills any intent
 * values left absent through initParams. loadAddGrantPage then takes the page URL from the config
 * value "AddAGrant" and registers a CharitableBridgeListener for it through loadWebPage. Back
 * presses are not handled natively but forwarded to the page as an event; closing the screen and
 * moving to account history go through handleWebBack and openAccountHistory.
 */
package com.fenratia.mobile.activity.account;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.annotations.SerializedName;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.fenratia.mobile.AppModelProvider;
import com.fenratia.mobile.AppModule;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.domainmodel.history.HistoryRequest;
import com.fenratia.mobile.domainmodel.history.TranTypeFilter;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.jsbridge.js.SchwabWebView;
import com.fenratia.mobile.jsbridge.js.ScriptHost;

public class CharitableWebViewActivity extends BaseActivity{

	/**
	 * These four fields are tied by FieldLabel to the extras that the grant details screen sends;
	 * initParams treats null as absent.
	 */
	@FieldLabel(label = "INTENTKEY_ACCOUNTID")
	String accountId;
	@FieldLabel(label = "INTENTKEY_CONTEXT_ROOT")
	String contextRoot;
	@FieldLabel(label = "INTENTKEY_GRANTID")
	String grantId;
	@FieldLabel(label = "INTENTKEY_CHARITYID")
	String charityId;
	
	@Inject
	private PageState accountManager;
	@Inject
	private AppModelProvider textProvider;
	@Inject
	@Named("ServerRoot")
	private String serverRoot;
	
	ScriptHost webView;
	private ProgressBar progressBar;
	
	private static final String DEFAULT_ID = "0";
	private static final String EVENT_VIEW_HISTORY = "ViewHistoryClicked";
	private static final String EVENT_WEB_BACK = "WebBackButtonPressed";
	private static final String EVENT_NATIVE_BACK = "NativeBackButtonPressed";
	private static final String ACTION_INITIALIZE = "initializeCharitable";
	static final String TAG = CharitableWebViewActivity.class.getSimpleName();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charitable_webview_layout);
		onStatusChanged(13);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		
		initParams();
		loadAddGrantPage();
	}
	
	/**
	 * Fallbacks for values absent from the intent: the account selected on the page, the
	 * context root worked out as in the grant details screen, and "0" for the grant and charity
	 * ids.
	 */
	private void initParams() {
		
		if (accountId == null) {
			// With no account in the intent, getName2 of the account currently selected in the
			// page state is used.
			accountId = accountManager.getPageResponse().getSelectedAccount().getName2();
		}		
		if (contextRoot == null) {
			String momRoot = AppModule.getMomRoot(this);
			
			// serverRoot must be at least as long as the mom root, or substring throws.
			contextRoot = serverRoot.substring(momRoot.length());
		}		
		if (grantId == null) {
			grantId = DEFAULT_ID;
		}		
		if (charityId == null) {
			charityId = DEFAULT_ID;
		}
	}
		
	/**
	 * Registers the listener for pageUrl together with the app's user agent text, then keeps the
	 * view in webView; onBackPressed depends on this having run.
	 */
	private void loadWebPage(ScriptHost view, String pageUrl) {
		
		AppModule appModule = getInstance(AppModule.class);
		CharitableBridgeListener listener 
			= new CharitableBridgeListener(this, view);
		
		view.addListenerWithContext(pageUrl, listener,
				appModule.getUserAgentInfo().toString());
		
		webView = view;
	}
	
	final void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}
	
	final void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onBackPressed() {
		// The native back press does not close the screen. It is sent to the page as
		// NativeBackButtonPressed on the GLOBAL channel, with no data.
		webView.dispatchWithData("GLOBAL", EVENT_NATIVE_BACK, null, null);
	}
	
	/**
	 * The page has nothing left to go back to, so the screen closes as a native back would.
	 */
	static void handleWebBack(CharitableWebViewActivity activity) {
		activity.finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * Stores a grants-only HistoryRequest as the page extra for this account and marks the page
	 * state as loading, then starts the account tabs on History. When an AccountDetailsTabActivity
	 * is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the activities above it, this screen
	 * included.
	 */
	final void openAccountHistory() {
		HistoryRequest historyRequest = new HistoryRequest(null,null,TranTypeFilter.GRANTS,null);
		accountManager.putPageExtra(accountId, historyRequest);
		accountManager.setLoading(true);
		Intent accIntent = new Intent(this, AccountDetailsTabActivity.class);
		accIntent.putExtra("INTENTKEY_SELECTEDTAB", "History");
		accIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(accIntent);
	}
	
	
	private void loadAddGrantPage() {
		String baseUrl = textProvider.getConfigValue("AddAGrant");
		SchwabWebView schwabWebView = (SchwabWebView) findViewById(R.id.common_schwabWebView);
		loadWebPage(schwabWebView, baseUrl);
	
	}
	
	/**
	 * Uses the same header string as the grant details screen.
	 */
	@Override
	public CharSequence getScreenTitle() {
		return this.getResources().getString(R.string.account_grant_details_page_header);
	}	
	
	/**
	 * Gson serializes these fields under the names accountid, grantid, apiRoot and cid.
	 */
	class GrantRequest {
		@SerializedName("accountid") String accountId;
		@SerializedName("grantid") String grantId;
		@SerializedName("apiRoot") String apiRoot;
		@SerializedName("cid") String charityId;
		
		public GrantRequest(String accountId, String grantId, String apiRoot, String charityId) {
			this.accountId = accountId;
			this.grantId = grantId;
			this.apiRoot = apiRoot;
			this.charityId = charityId;
		}
	}
	
}
