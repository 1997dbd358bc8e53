/*
 * Hosts four pages for one biller in the base class's view pager, keyed by the constants
 * TAB_PAY_BILLER, TAB_AUTOPAY, TAB_STATUS and TAB_MANAGE_BILLER at positions 0 to 3. selectedTab
 * is the shared state. It comes from the intent, saved state or a new intent, and onPageSelected
 * updates it when the user changes pages. selectTab applies it to the pager in onResume and after
 * restore. createTabs builds one argument Bundle per tab from the launch extras and hands the map
 * to BillPayTabsAdapter. That adapter is attached to the pager before the first selectTab call.
 */
package com.fenratia.mobile.activity.billpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.InputMethodManager;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseTabActivity;
import com.fenratia.mobile.activity.billpay.model.BillPayment;
import com.fenratia.mobile.activity.billpay.model.PaymentItem;
import com.fenratia.mobile.annotation.FieldLabel;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

/**
 * Displays the tabs related to a single biller:
 * 		"Pay Biller" - the page for making a payment to the biller,
 * 		"Autopay" - autopay for the biller,
 * 		"Status" - the status of the biller,
 * 		"Manage Biller" - management of the biller.
 */
public class BillPayBillerTabActivity extends BaseTabActivity implements ViewPager.OnPageChangeListener {

	/**
	 * Used as the intent extra key, the saved-state key, and the key read again in onNewIntent.
	 */
	public static final String KEY_SELECTED_TAB = "INTENTKEY_SELECTEDTAB";

	public static final String TAB_PAY_BILLER = "INTENTKEY_SELECTEDTAB_VALUE_PAYBILLER";

	public static final String KEY_BILLER = "INTENTKEY_BILLER";

	public static final String TAB_AUTOPAY = "INTENTKEY_SELECTEDTAB_VALUE_AUTOPAY";

	public static final String TAB_STATUS = "INTENTKEY_SELECTEDTAB_VALUE_STATUS";

	public static final String TAB_MANAGE_BILLER = "INTENTKEY_SELECTEDTAB_VALUE_MANAGEBILLER";

	/**
	 * After onCreate this is never null, because missing values fall back to TAB_PAY_BILLER;
	 * selectTab relies on that, since it calls equals on it.
	 */
	@FieldLabel(label = KEY_SELECTED_TAB, required = true)
	private String selectedTab;

	@FieldLabel(label = KEY_BILLER)
	private PaymentItem biller;

	/**
	 * Maps each tab constant to the argument Bundle for that page; it is re-sent to the pager
	 * adapter whenever an entry changes or a page is selected.
	 */
	private HashMap<String, Bundle> tabBundles;

	private BillPayTabsAdapter pagerAdapter;

	/**
	 * Stays empty until onPageSelected first runs, so getScreenTitle returns "" before then.
	 */
	private String tabTitle = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		onStatusChanged(2);

		// On a fresh start the tab comes from the launch intent; on re-creation the value saved in
		// onSaveInstanceState is used instead.
		if (savedInstanceState == null) {
			selectedTab = intent.getStringExtra(KEY_SELECTED_TAB);
		} else {
			restoreSelectedTab(savedInstanceState);
			selectedTab = savedInstanceState.getString(KEY_SELECTED_TAB);
		}

		// Fall back to the Pay Biller tab when no tab was given
		if (selectedTab == null) {
			selectedTab = TAB_PAY_BILLER;
		}
		createTabs(selectedTab, bundle);
		onDialogResult(R.string.navigation_item_label_billpay);
	}

	@Override
	public void onNewIntent(Intent intent) {
		// Acts only when the new intent names a tab; its full extras replace that tab's argument
		// bundle. The pager is not moved here, because onResume, which follows a new intent, calls
		// selectTab.
		if (intent.getStringExtra(KEY_SELECTED_TAB) != null) {
			selectedTab = intent.getStringExtra(KEY_SELECTED_TAB);
			tabBundles.put(selectedTab, intent.getExtras());
			pagerAdapter.setArgumentsByTab(tabBundles);
		}
	}

	@Override
	public void onResume() {
		// Re-applies selectedTab on every resume, including after onNewIntent has changed it.
		selectTab(selectedTab);
		super.onResume();
	}

	/**
	 * Opens the Bill Pay Biller tab page on a given tab for a given biller.
	 * 
	 * @param context the parent activity
	 * @param tab the index of the tab to open in this activity
	 * @param biller the biller to show
	 */
	public static void start(Activity context, int tab, PaymentItem biller) {
		// Maps a tab index to its key: 0 Pay Biller, 1 Autopay, 2 Status, 3 Manage Biller. Any
		// other index, such as 7 or -1, falls back to Pay Biller.
		String selectedTab;
		switch (tab) {
		case 0:
			selectedTab = TAB_PAY_BILLER;
			break;
		case 1:
			selectedTab = TAB_AUTOPAY;
			break;
		case 2:
			selectedTab = TAB_STATUS;
			break;
		case 3:
			selectedTab = TAB_MANAGE_BILLER;
			break;
		default:
			selectedTab = TAB_PAY_BILLER;
			break;
		}
		Intent intent = new Intent(context, BillPayBillerTabActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance of this activity in
		// the task.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(KEY_SELECTED_TAB, selectedTab);
		intent.putExtra(KEY_BILLER, biller);
		context.startActivity(intent);
	}

	private void createTabs(String selectedTab, Bundle bundle) {
		tabBundles = new HashMap<String, Bundle>(4);

		// Registering this activity as the page listener is what keeps selectedTab and tabTitle in
		// step with swipes.
		tabViewPager.addOnPageChangeListener(this);

		BillPayment payment = new BillPayment();
		payment.setBiller(this.biller);
		ArrayList<String> labels = new ArrayList<String>();

		// Each tab gets its own Bundle copied from the launch extras, so keys added for one tab do
		// not appear in another.
		Bundle extras = new Bundle(bundle);
		// Only the Pay Biller and Autopay pages receive INTENTKEY_SHOWHEADER false; Status and
		// Manage Biller keep the launch extras plus the biller.
		extras.putBoolean("INTENTKEY_SHOWHEADER", false);
		// The Pay Biller page receives a new BillPayment wrapping the biller, while the other
		// pages receive the biller itself.
		extras.putSerializable("INTENTKEY_PAYMENT", payment);
		tabBundles.put(TAB_PAY_BILLER, extras);
		// The labels are added in the same 0 to 3 order that selectTab and onPageSelected use for
		// positions.
		labels.add(getString(R.string.billpay_tabHost_tab_payBiller));

		extras = new Bundle(bundle);
		extras.putBoolean("INTENTKEY_SHOWHEADER", false);
		extras.putSerializable(KEY_BILLER, this.biller);
		tabBundles.put(TAB_AUTOPAY, extras);
		labels.add(getString(R.string.billpay_tabHost_tab_autopay));

		extras = new Bundle(bundle);
		extras.putSerializable(KEY_BILLER, this.biller);
		tabBundles.put(TAB_STATUS, extras);
		labels.add(getString(R.string.billpay_tabHost_tab_status));
		
		extras = new Bundle(bundle);
		extras.putSerializable(KEY_BILLER, this.biller);
		tabBundles.put(TAB_MANAGE_BILLER, extras);
		labels.add(getString(R.string.billpay_tabHost_tab_manageBiller));
		
		scrollToCurrentTab();

		pagerAdapter = new BillPayTabsAdapter(getSupportFragmentManager());
		pagerAdapter.setArgumentsByTab(tabBundles);

		setupTabs(labels);

		// The adapter is attached before selectTab, so setCurrentItem has pages to move to.
		tabViewPager.setAdapter(pagerAdapter);

		selectTab(selectedTab);
	}

	@Override
	public CharSequence getScreenTitle() {
		return tabTitle;
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Stores selectedTab under KEY_SELECTED_TAB, which onCreate reads back when
		// savedInstanceState is non-null.
		saveSelectedTab(savedInstanceState);
	}

	private void restoreSelectedTab(Bundle savedInstanceState) {
		selectedTab = savedInstanceState.getString(KEY_SELECTED_TAB);
	}

	private void saveSelectedTab(Bundle savedInstanceState) {
		savedInstanceState.putString(KEY_SELECTED_TAB, selectedTab);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after onCreate has read selectedTab from the same Bundle, and moves the pager back
		// to that page.
		selectTab(selectedTab);
	}

	/**
	 * Selects the tab with a given identifier.
	 * 
	 * @param tabTag the key for the tab (A TAB value)
	 */
	private void selectTab(String tabTag) {
		// Tags that match no constant leave the current page unchanged; a null tag would throw
		// here.
		if (tabTag.equals(TAB_PAY_BILLER)) {
			tabViewPager.setCurrentItem(0);
		} else if (tabTag.equals(TAB_AUTOPAY)) {
			tabViewPager.setCurrentItem(1);
		} else if (tabTag.equals(TAB_STATUS)) {
			tabViewPager.setCurrentItem(2);
		} else if (tabTag.equals(TAB_MANAGE_BILLER)) {
			tabViewPager.setCurrentItem(3);
		}
	}

	/**
	 * Left empty; only page selection is acted on.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Positions outside 0 to 3 leave selectedTab as it was, and the title is then recomputed
		// from that earlier value.
		if (position == 0) {
			selectedTab = TAB_PAY_BILLER;
		} else if (position == 1) {
			selectedTab = TAB_AUTOPAY;
		} else if (position == 2) {
			selectedTab = TAB_STATUS;
		} else if (position == 3) {
			selectedTab = TAB_MANAGE_BILLER;
		}

		if (StringUtils.equalsIgnoreCase(selectedTab, TAB_PAY_BILLER)) {
			tabTitle = getString(R.string.billpay_tabHost_tab_payBiller);
		} else if (StringUtils.equalsIgnoreCase(selectedTab, TAB_AUTOPAY)) {
			tabTitle = getString(R.string.billpay_tabHost_tab_autopay);
		} else if (StringUtils.equalsIgnoreCase(selectedTab, TAB_STATUS)) {
			tabTitle = getString(R.string.billpay_tabHost_tab_status);
		} else if (StringUtils.equalsIgnoreCase(selectedTab, TAB_MANAGE_BILLER)) {
			tabTitle = getString(R.string.billpay_tabHost_tab_manageBiller);
		}
		
		// After clearing, the argument map is pushed to the adapter again, so the pages receive
		// the current bundles, including any replaced by onNewIntent.
		clearDelegate();
		pagerAdapter.setArgumentsByTab(tabBundles);
		// The keyboard is hidden only when a focused view with a window token exists; the null
		// checks avoid a NullPointerException when nothing has focus.
		if (getWindow() != null && getWindow().getCurrentFocus() != null
				&& getWindow().getCurrentFocus().getWindowToken() != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
		}
		scrollToCurrentTab();
	}

	/**
	 * Left empty; scroll state changes need no handling.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
