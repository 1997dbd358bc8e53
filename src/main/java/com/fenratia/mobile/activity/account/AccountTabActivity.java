/*
 * Hosts a fragment tab host and tracks the selected tab, keeping the action bar title in step with
 * it. initViews must run before onResume or onRestoreInstanceState, since both dereference
 * tabHost; it also defaults the selected tab to "balances". The selected tag is saved under
 * "currentTab" and restored into the tab host, and onResume re-selects it when the host shows
 * another tab. Two finish methods return the starting intent as the result with a reply byte of 1
 * or 2.
 */
package com.fenratia.mobile.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TabHost;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.widget.SchwabFragmentTabHost;

import java.util.HashMap;

public class AccountTabActivity extends BaseActivity implements TabHost.OnTabChangeListener
{

	public static final String TAG4 = AccountTabActivity.class.getName();

	protected SchwabFragmentTabHost tabHost;

	@FieldLabel(key = "INTENTKEY_SELECTEDTAB")
	protected String selectedTab;

	/**
	 * Per-tab argument bundles keyed by tab tag, handed to the tab host on every tab change.
	 */
	protected HashMap<String, Bundle> tabBundles;

	@FieldLabel(key = "INTENTKEY_NEXTENABLED", optional = true)
	private boolean nextEnabled;
	@FieldLabel(key = "INTENTKEY_PREVIOUSENABLED", optional = true)
	private boolean previousEnabled;

	private String title;

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	public void initViews()
	{

		getIntent();

		// The layout must hold a SchwabFragmentTabHost with the id android.R.id.tabhost, or the
		// cast or the init call fails.
		tabHost = (SchwabFragmentTabHost) findViewById(android.R.id.tabhost);
		tabHost.init(this, getSupportFragmentManager(), android.R.id.tabcontent);

		if (selectedTab == null)
			selectedTab = "balances";

	}

	protected void finishWithSecondaryReply()
	{
		Intent extras = getIntent();
		// The activity's own starting intent is returned as the result, so its extras travel back
		// with the reply byte 2; finishWithPrimaryReply sends 1.
		extras.putExtra("INTENTKEY_REPLY_CHANGEACCOUNT", (byte) 2);
		setResult(RESULT_OK, extras);
		finish();
	}

	protected void finishWithPrimaryReply()
	{
		Intent extras = getIntent();
		extras.putExtra("INTENTKEY_REPLY_CHANGEACCOUNT", (byte) 1);
		setResult(RESULT_OK, extras);
		finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		outState.putString("currentTab", selectedTab);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		final String tabToSelect = savedInstanceState.getString("currentTab");
		tabHost.setCurrentTabByTag(tabToSelect);
	}

	@Override
	public void onTabChanged(String tabId)
	{
		logger.debug(TAG4, "Changed to tabId: " + tabId + "\nRemoving extras on tabId: " + selectedTab);

		Bundle accountBundle = tabBundles.get(tabId);
		tabBundles.put(tabId, accountBundle);

		this.selectedTab = tabId;
		updateTitle(this.selectedTab);

		selectedTab = tabId;
		tabHost.setTabBundles(tabBundles);
	}

	@Override
	protected void onResume()
	{
		// TextUtils.equals treats two nulls as equal, so a null selection with no current tag
		// skips re-selection.
		if (!TextUtils.equals(selectedTab, tabHost.getCurrentTabTag()))
		{
			tabHost.setCurrentTabByTag(selectedTab);
		}
		super.onResume();
	}

	private void updateTitle(String selectedTab)
	{
		// Tags match ignoring case, so "History" gives retirement_history; an unknown tag sets an
		// empty title.
		if (selectedTab.equalsIgnoreCase("balances"))
		{
			title = getString(R.string.retirement_overview);
		}
		else if (selectedTab.equalsIgnoreCase("positions"))
		{
			title = getString(R.string.retirement_positions);
		}
		else if (selectedTab.equalsIgnoreCase("performance"))
		{
			title = getString(R.string.retirement_performance);
		}
		else if (selectedTab.equalsIgnoreCase("history"))
		{
			title = getString(R.string.retirement_history);
		}
		else if (selectedTab.equalsIgnoreCase("requeststatus"))
		{
			title = getString(R.string.retirement_request_status);
		}
		else
		{
			title = "";
		}
		// Called after the title field is set, since getActionBarTitle reads that field.
		updateActionBar();
	}

	public SchwabFragmentTabHost getTabHost()
	{
		return tabHost;
	}
	public void setTabHost(SchwabFragmentTabHost tabHost)
	{
		this.tabHost = tabHost;
	}

	@Override
	public CharSequence getActionBarTitle()
	{
		// Null until updateTitle first runs.
		return title;
	}
}
