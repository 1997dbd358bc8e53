/*
 * Tabbed screen showing one account's Positions, Gain/Loss, Balances, History and Tile View pages
 * in a ViewPager. onCreate takes the starting tab from saved state or the launching Intent,
 * defaulting to Positions. It then picks the account from PageState and builds the tabs; with no
 * accounts it shows the unavailable text instead. Account types 2 and 17 get a three-tab layout
 * with no Positions or Gain/Loss, so the same tab name maps to a different pager position by type.
 * Each tab's fragment arguments live in tabBundles: only the starting tab gets the launch extras,
 * and leaving a tab clears its bundle.
 */
package com.fenratia.mobile.activity.account;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.accountselector.AccountSelectionListener;
import com.fenratia.mobile.activity.BaseTabActivity;
import com.fenratia.mobile.activity.CoachmarkOverlayActivity;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.state.PageState;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class AccountDetailsTabActivity extends BaseTabActivity implements ViewPager.OnPageChangeListener, AccountDetailFragment.AccountTypeListener {
	
	public static final String TAB_POSITIONS = "Positions";
	public static final String TAB_GAIN_LOSS = "Gain/Loss";
	public static final String TAB_TILE_VIEW = "Tile View";
	public static final String TAB_BALANCES = "Balances";
	public static final String TAB_HISTORY = "History";
	
	private static final String COACHMARK_VERSION_KEY = "csm.POSITIONS_COACHMARK_LASTSEEN_VERSION";
	
	private AccountSelectionListener accountSelectorCallback = new AccountSelectedListener(this);
	private String currentTab;
	/**
	 * Maps tab name to that tab's fragment arguments, which may be null. The whole map is handed
	 * to the pager adapter after each change.
	 */
	private HashMap<String, Bundle> tabBundles;
	AccountPagerAdapter pagerAdapter;
	/**
	 * Tab whose bundle is cleared the next time a page is selected.
	 */
	private String previousTab = null;
	/**
	 * English tab name returned by getScreenTitle, kept apart from the resource title set in
	 * selectTab.
	 */
	private String title;

	Account2 account;

	@Inject
	private PageState accountManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// A saved tab wins over the Intent's, so re-creation keeps the tab the user was on.
		if (savedInstanceState == null) {
			currentTab = intent.getStringExtra("INTENTKEY_SELECTEDTAB");
		} else {
			currentTab = savedInstanceState.getString("currentTab");
		}
		
		if (currentTab == null) {
			currentTab = TAB_POSITIONS;
		}
		
		// With no accounts, account stays null and setupTabs never runs. tabBundles and
		// pagerAdapter stay null, and setCurrentTab returns early.
		if (accountManager.getPageResponse().getAccountsByType(-1).isEmpty()) {
			unavailableText.setVisibility(View.VISIBLE);
			tabsRecycler.setVisibility(View.GONE);
			selectTab(currentTab);
		} else {
			account = accountManager.getPageResponse().getSelectedAccount();
			if (account == null) {
				// With no selected account, the first account in the list is used.
				account = accountManager.getPageResponse().getAccountsByType(-1).get(0);
			}
			// These types have no Positions tab, so a request for it is redirected to History.
			// Other tab names pass through unchanged.
			if ((account.getType() == 2 || account.getType() == 17) && TAB_POSITIONS.equals(currentTab)) {
				currentTab = TAB_HISTORY;
			}
			setupTabs(currentTab, extras);
		}
	}
	
	@Override
	public void onNewIntent(Intent intent) {
    	// Only a new tab name is acted on. Its extras replace that tab's bundle, and the pager
    	// moves later, when onResume calls setCurrentTab.
    	if(intent.getStringExtra("INTENTKEY_SELECTEDTAB") != null) {
			this.currentTab = intent.getStringExtra("INTENTKEY_SELECTEDTAB");
			if (tabBundles != null) {
				tabBundles.put(currentTab, intent.getExtras());
				pagerAdapter.setFragmentArguments(tabBundles);
			}
    	}

    }
    
	@Override
	public void onResume() {
		// Moves the pager to currentTab, which onNewIntent may have changed since the last resume.
		setCurrentTab(currentTab);
		super.onResume();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean superResult = super.onCreateOptionsMenu(menu);
		// account is null here when the account list is empty.
		setAccountSelection(accountSelectorCallback, accountManager.getPageResponse().getAccountsByType(-1), account);
		return superResult;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setAccountSelection(accountSelectorCallback, accountManager.getPageResponse().getAccountsByType(-1), account);
	}

	private void setupTabs(String selectedTab, Bundle extras) {		

		tabBundles = new HashMap<String, Bundle>(5);
		tabViewPager.addOnPageChangeListener(this);

		// copy extras
		Bundle args = null;
		if (extras != null) {
			// A copy of the extras, so clearing it in onPageSelected leaves the Intent's own
			// extras untouched.
			args = new Bundle(extras);
		}

		// set arguments for all tab fragments
		tabBundles.put(TAB_POSITIONS, TAB_POSITIONS.equals(selectedTab) ? args : null);
		tabBundles.put(TAB_GAIN_LOSS, TAB_GAIN_LOSS.equals(selectedTab) ? args : null);
		tabBundles.put(TAB_BALANCES, TAB_BALANCES.equals(selectedTab) ? args : null);
		tabBundles.put(TAB_HISTORY, TAB_HISTORY.equals(selectedTab) ? args : null);
		tabBundles.put(TAB_TILE_VIEW, TAB_TILE_VIEW.equals(selectedTab) ? args : null);

		// Seeding previousTab makes the first page change clear the starting tab's launch
		// arguments.
		previousTab = selectedTab;
		selectTab(selectedTab);

		// This order must match the position mapping in setCurrentTab and onPageSelected. For
		// example, Balances is position 1 for types 2 and 17 and position 2 otherwise.
		ArrayList<String> tabNames = new ArrayList<String>();
		
		// account types 2 and 17 only see the history, balances and tile view tabs
		if (account.getType() == 2 || account.getType()== 17) {
			tabNames.add(TAB_HISTORY);
			tabNames.add(TAB_BALANCES);
			tabNames.add(TAB_TILE_VIEW);

		} else {
			tabNames.add(TAB_POSITIONS);
			tabNames.add(TAB_GAIN_LOSS);
			tabNames.add(TAB_BALANCES);
			tabNames.add(TAB_HISTORY);
			tabNames.add(TAB_TILE_VIEW);

		}
		
		scrollToCurrentTab();
		
		pagerAdapter = new AccountPagerAdapter(getSupportFragmentManager());
		pagerAdapter.setFragmentArguments(tabBundles);
		pagerAdapter.setAccount(this.account);
		
		setupTabs(tabNames);
		tabViewPager.setAdapter(pagerAdapter);

		setCurrentTab(selectedTab);
	}

	@Override
	public CharSequence getScreenTitle() {
		return title;
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Restored in onCreate in place of the Intent's tab.
		outState.putString("currentTab", currentTab);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Names are matched without regard to case, so "history" sets title to "History". An unknown
	 * name leaves title unchanged but still updates the title bar.
	 */
	private void selectTab(String selectedTab) {
		if (StringUtils.equalsIgnoreCase(selectedTab, TAB_POSITIONS)) {
			title = TAB_POSITIONS;
			setScreenTitle(R.string.account_brkrbph_tab_positions);

		} else if (StringUtils.equalsIgnoreCase(selectedTab, TAB_GAIN_LOSS)) {
			title = TAB_GAIN_LOSS;
			setScreenTitle(R.string.account_brkrbph_tab_costbasis);

		} else if (StringUtils.equalsIgnoreCase(selectedTab, TAB_TILE_VIEW)) {
			title = TAB_TILE_VIEW;
			setScreenTitle(R.string.account_brkrbph_tab_tileview);

		} else if (StringUtils.equalsIgnoreCase(selectedTab, TAB_BALANCES)) {
			title = TAB_BALANCES;
			setScreenTitle(R.string.account_brkrbph_tab_balances);

		} else if (StringUtils.equalsIgnoreCase(selectedTab, TAB_HISTORY)) {
			title = TAB_HISTORY;
			setScreenTitle(R.string.account_brkrbph_tab_history);

		}
	updateTitleBar();
	}

	@Override
	public void onTypeChanged(int aType) {
		setDisplayMode(aType);
	}

	/**
	 * Maps a tab name to a pager position by account type, with an exact, case-sensitive match.
	 * For type 17 with "Balances" the pager moves to 1; for other types it moves to 2. A name
	 * missing from the layout, such as Positions for type 2, leaves the pager where it is.
	 */
	private void setCurrentTab(String selected) {
		if (this.account == null) {
			return;
		}

		else if (this.account.getType() == 2 || this.account.getType()== 17) {  
			if (selected.equals(TAB_HISTORY)) {
				tabViewPager.setCurrentItem(0);
			} else if (selected.equals(TAB_BALANCES)) {
				tabViewPager.setCurrentItem(1);
			} else if (selected.equals(TAB_TILE_VIEW)) {
				tabViewPager.setCurrentItem(2);
			}
		} else {
			if (selected.equals(TAB_POSITIONS)) {
				tabViewPager.setCurrentItem(0);
				showCoachmarkIfNeeded();
			} else if (selected.equals(TAB_GAIN_LOSS)) {
				tabViewPager.setCurrentItem(1);
			} else if (selected.equals(TAB_BALANCES)) {
				tabViewPager.setCurrentItem(2);
			} else if (selected.equals(TAB_HISTORY)) {
				tabViewPager.setCurrentItem(3);
			} else if (selected.equals(TAB_TILE_VIEW)) {
				tabViewPager.setCurrentItem(4);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}
	@Override
	public void onPageSelected(int position) {
		
		// The bundle is cleared rather than removed, so returning to the tab does not reapply the
		// launch arguments. A null bundle is put back as null.
		Bundle previousBundle = tabBundles.get(previousTab);
		if(previousBundle!=null){
			previousBundle.clear();
		}
		tabBundles.put(previousTab,previousBundle);

		// Reverse of the mapping in setCurrentTab. Position 0 on the five-tab layout also checks
		// the coachmark.
		if (this.account.getType() == 2|| this.account.getType()== 17) {
			if (position == 0) {
				currentTab = TAB_HISTORY;
			} else if (position == 1) {
				currentTab = TAB_BALANCES;
			} else if (position == 2) {
				currentTab = TAB_TILE_VIEW;
			}
		} else {
			if (position == 0) {
				currentTab = TAB_POSITIONS;
				showCoachmarkIfNeeded();
			} else if (position == 1) {
				currentTab = TAB_GAIN_LOSS;
			} else if (position == 2) {
				currentTab = TAB_BALANCES;
			} else if (position == 3) {
				currentTab = TAB_HISTORY;
			} else if (position == 4) {
				currentTab = TAB_TILE_VIEW;
			}
		}
		
		selectTab(currentTab);
		previousTab = currentTab;
		// The adapter gets the map with the cleared bundle.
		pagerAdapter.setFragmentArguments(tabBundles);
		scrollToCurrentTab();

	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	/**
	 * Shows the coachmark overlay once. A missing preference reads as 0, which is below 1, so 1 is
	 * written and the overlay starts; from then on the check fails. commit writes synchronously
	 * before the overlay is launched.
	 */
	public void showCoachmarkIfNeeded() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getCompatActivity());
		int lastSeenVersion = prefs.getInt(COACHMARK_VERSION_KEY, 0);
		if (lastSeenVersion < 1) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(COACHMARK_VERSION_KEY, 1);
			editor.commit();
			startActivity(new Intent(getCompatActivity(), CoachmarkOverlayActivity.class));
		}
	}


}
