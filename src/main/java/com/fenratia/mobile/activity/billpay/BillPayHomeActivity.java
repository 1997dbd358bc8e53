/*
 * Hosts the all-bills and status tabs in a fragment tab host and keeps track of which tab is
 * selected. The starting tab comes from the intent or the saved state and falls back to all bills;
 * setupTabs gives a copy of the intent extras, plus any biller info, only to that starting tab.
 * tabBundles maps each tab tag to its pending bundle and is pushed to the tab host whenever it
 * changes, and onTabChanged empties the bundle of the tab being left. startTab launches this
 * screen with CLEAR_TOP, and onNewIntent switches to the tab named by a new intent.
 */
package com.fenratia.mobile.activity.billpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.retail.billpay2.Biller;
import com.fenratia.mobile.widget.SchwabFragmentTabHost;

import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

/**
 * Tab host activity for the bill pay all bills and status tabs.
 */
public class BillPayHomeActivity extends BaseActivity implements TabHost.OnTabChangeListener {

	/**
	 * Tag passed to logger in onTabChanged.
	 */
	private static final String TAG = BillPayHomeActivity.class.getName();
	/**
	 * These tab tag values double as the values of the INTENTKEY_SELECTEDTAB extra and as the keys
	 * of tabBundles.
	 */
	public static final String INTENTKEY_SELECTEDTAB_VALUE_ALLBILLS = "INTENTKEY_SELECTEDTAB_VALUE_ALLBILLS";
	public static final String INTENTKEY_SELECTEDTAB = "INTENTKEY_SELECTEDTAB";
	public static final String INTENTKEY_SELECTEDTAB_VALUE_STATUS = "INTENTKEY_SELECTEDTAB_VALUE_STATUS";
	
	public static final String INTENTKEY_BILLER_INFO = "INTENTKEY_BILLER_INFO";
	public static final String INTENTKEY_INNEREXTRAS = "INTENTKEY_INNEREXTRAS";
	
	/*
	 * Controls
	 */
	private SchwabFragmentTabHost tabHost;

	/*
	 * Fields
	 */
	@FieldLabel(label = BillPayHomeActivity.INTENTKEY_SELECTEDTAB, required = true)
	private String selectedTab;
	
	/**
	 * Keyed by tab tag; a null value means that tab has no pending extras.
	 */
	private HashMap<String, Bundle> tabBundles;
	/**
	 * Read from the intent in onCreate, used once in setupTabs, then set to null.
	 */
	private Biller billerInfo;
	/**
	 * Tag of the tab whose bundle onTabChanged will empty on the next switch.
	 */
	private String currentTabId = null;
	/**
	 * Set only in onTabChanged, so the header title stays null until the first tab change.
	 */
	private String title;
		
	/**
	 * Performs basic screen initialization; including calls onCreate() for all parent classes.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.billerInfo = (Biller)this.getIntent().getSerializableExtra(BillPayHomeActivity.INTENTKEY_BILLER_INFO);
		this.setContentView(R.layout.activity_nonscroll_tabhost_layout);		
		final Intent intent = this.getIntent();
		final Bundle intentBundle = intent.getExtras();
		
		this.tabHost = (SchwabFragmentTabHost)findViewById(android.R.id.tabhost);
		// The tab host must be set up before setupTabs adds any tab to it.
		this.tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

		this.onStatusChanged(2);
		
		// A fresh start takes the tab from the intent; a recreated one takes it from the state
		// written by saveSelectedTab.
		if(savedInstanceState == null) {
			selectedTab =  intent.getStringExtra(BillPayHomeActivity.INTENTKEY_SELECTEDTAB);
		}
		else {
			this.restoreSelectedTab(savedInstanceState);
			this.selectedTab = savedInstanceState.getString(BillPayHomeActivity.INTENTKEY_SELECTEDTAB);
		}
		
		if(selectedTab == null)
		{
			selectedTab = BillPayHomeActivity.INTENTKEY_SELECTEDTAB_VALUE_ALLBILLS;
		}
		
		// setupTabs is given the original intent extras even after recreation, not the saved
		// state.
		this.setupTabs(selectedTab, intentBundle);
        onDialogResult(R.string.navigation_item_label_billpay);
	}
	
    @Override
    public void onNewIntent(final Intent intent) {
            // Only intents that name a tab are acted on. Their extras are stored for that tab and
            // pushed to the host before the switch, so the new tab sees them.
            if (intent.getStringExtra(BillPayHomeActivity.INTENTKEY_SELECTEDTAB) != null) {
                    this.selectedTab = intent.getStringExtra(BillPayHomeActivity.INTENTKEY_SELECTEDTAB);
                    this.tabBundles.put(this.selectedTab, intent.getExtras());
                    this.tabHost.setTabBundles(this.tabBundles);
                    this.tabHost.setCurrentTabByTag(selectedTab);
            }
    }

    @Override
    public void onResume() {
            // Reapplying selectedTab on every resume shows a tab chosen by onNewIntent or by a
            // restore.
            this.tabHost.setCurrentTabByTag(selectedTab);
            super.onResume();
    }
	
	/**
	 * Initializes the tabs.
	 * 
	 * @param tabId
	 * the tab id of the tab to be processed.
	 * 
	 * @param bundle
	 * the Bundle object attached to this current Intent.
	 */
	private void setupTabs(final String tabId, final Bundle bundle) {

		this.tabBundles = new HashMap<String, Bundle>(4);
		
		this.tabHost.setOnTabChangedListener(this);
		
		Bundle tabInnerBundle = null;
		if (bundle != null)
		{
			// Working on a copy keeps the additions below out of the intent's own extras bundle.
			tabInnerBundle = new Bundle(bundle);
		}

		if (this.billerInfo != null)
		{
			tabInnerBundle.putSerializable(BillPayHomeActivity.INTENTKEY_BILLER_INFO, this.billerInfo);	
		}
		
		Bundle allBillsBundle = null;
		// Only the starting tab gets the bundle. Example: for the status tag, all bills is added
		// with null and status with the copy, and tab index 1 is selected.
		if(BillPayHomeActivity.INTENTKEY_SELECTEDTAB_VALUE_ALLBILLS.equals(tabId)) {
			allBillsBundle = tabInnerBundle;
		}
		
		this.tabHost.addTab(BillPayHomeActivity.INTENTKEY_SELECTEDTAB_VALUE_ALLBILLS, R.string.billpay_tabHost_tab_allBills, BillPayAllBillsFragment.class, allBillsBundle);
		this.tabBundles.put(BillPayHomeActivity.INTENTKEY_SELECTEDTAB_VALUE_ALLBILLS, (BillPayHomeActivity.INTENTKEY_SELECTEDTAB_VALUE_ALLBILLS.equals(tabId) ? tabInnerBundle : null));
		
		Bundle allStatusBundle = null;
		if(BillPayHomeActivity.INTENTKEY_SELECTEDTAB_VALUE_STATUS.equals(tabId)) {
			allStatusBundle = tabInnerBundle;
		}
		this.tabHost.addTab(BillPayHomeActivity.INTENTKEY_SELECTEDTAB_VALUE_STATUS, R.string.billpay_tabHost_tab_allStatus, BillPayFragment.class, allStatusBundle);
		this.tabBundles.put(BillPayHomeActivity.INTENTKEY_SELECTEDTAB_VALUE_STATUS, (BillPayHomeActivity.INTENTKEY_SELECTEDTAB_VALUE_STATUS.equals(tabId) ? tabInnerBundle : null));

		if(BillPayHomeActivity.INTENTKEY_SELECTEDTAB_VALUE_STATUS.equals(tabId)) {
			// Index 1 is the status tab because it was added second; index 0 is all bills.
			this.tabHost.setCurrentTab(1);
		}
		else {
			this.tabHost.setCurrentTab(0);
		}
		
		// Recording the starting tag means the first onTabChanged empties the starting tab's
		// bundle.
		this.currentTabId = tabId;
		this.billerInfo = null;
		
		//The biller info is consumed once; remove it from the intent so it is not applied again
		this.getIntent().removeExtra(BillPayHomeActivity.INTENTKEY_BILLER_INFO);
	}
	
	/* (non-Javadoc)
	 * @see android.widget.TabHost.OnTabChangeListener#onTabChanged(java.lang.String)
	 */
	@Override
    public void onTabChanged(final String tabId) {

            logger.log(BillPayHomeActivity.TAG, "Changed to tabId: " + tabId + "\nFrom: " + this.selectedTab);

            // The bundle is emptied in place while its map entry is kept, so going back to that
            // tab does not apply the old extras again.
            final Bundle oldBundle = this.tabBundles.get(this.currentTabId);
            if(oldBundle != null) {
            		oldBundle.clear();
            }
            
            this.tabBundles.put(this.currentTabId, oldBundle);
            this.selectedTab = tabId;
            
            // equalsIgnoreCase is null-safe; a tag matching neither constant leaves the previous
            // title as it was.
            if(StringUtils.equalsIgnoreCase(this.selectedTab, BillPayHomeActivity.INTENTKEY_SELECTEDTAB_VALUE_ALLBILLS)) {
                this.title = this.getString(R.string.billpay_tabHost_tab_allBills);
            }
            else if(StringUtils.equalsIgnoreCase(this.selectedTab, BillPayHomeActivity.INTENTKEY_SELECTEDTAB_VALUE_STATUS)){
                this.title = this.getString(R.string.billpay_tabHost_tab_allStatus);
            }
            
            clearDelegate();
            this.currentTabId = this.selectedTab;
            this.tabHost.setTabBundles(this.tabBundles);
            
            //hide the soft keyboard
    		if(this.getWindow() != null){
    			// Hiding the keyboard needs a window token, so it is skipped when no view has
    			// focus.
    			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    			
    			if(this.getWindow().getCurrentFocus() != null)
    			{
    				inputManager.hideSoftInputFromWindow(this.getWindow().getCurrentFocus().getWindowToken(), 0);	
    			}
    			
    		}
	}
	
	/**
	 * Starts the billpay activity on the tab given by the requestedTab parameter.
	 * 
	 * @param context
	 * the context in which to start this activity.
	 * 
	 * @param requestedTab
	 * the requested tab to start in: 4 for all bills, 5 for status; anything else opens all bills.
	 *
	 * @param billerInfo
	 * The biller info to pass over for the add bill screen
	 */
    public static void startTab(final Activity context, final int requestedTab, final Biller billerInfo) {
            String target = null;

            switch(requestedTab){
                    case 4:
                            target = BillPayHomeActivity.INTENTKEY_SELECTEDTAB_VALUE_ALLBILLS;
                            break;

                    case 5:
                            target = BillPayHomeActivity.INTENTKEY_SELECTEDTAB_VALUE_STATUS;
                            break;

                    default:
                            target = BillPayHomeActivity.INTENTKEY_SELECTEDTAB_VALUE_ALLBILLS;
                            break;
            }
            final Intent billpayListIntent = new Intent(context, BillPayHomeActivity.class);
            // CLEAR_TOP removes the activities above an existing instance of this screen instead
            // of stacking a second copy on top.
            billpayListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            billpayListIntent.putExtra(BillPayHomeActivity.INTENTKEY_SELECTEDTAB, target);
            if (billerInfo != null)
            {
                // The extra is added only when biller info is given; onCreate then finds null and
                // setupTabs adds nothing.
                billpayListIntent.putExtra(BillPayHomeActivity.INTENTKEY_BILLER_INFO, billerInfo);	
            }
            context.startActivity(billpayListIntent);
    }
	
    @Override
    public void onSaveInstanceState(final Bundle outState) 
	{
		super.onSaveInstanceState(outState);
		// The saved tag is what onCreate reads back after recreation.
		this.saveSelectedTab(outState);
	}
	
	/**
	 * Restores the selected tab id.
	 * 
	 * @param bundle
	 * the bundle containing the state information about the selected tab id.
	 */
	private void restoreSelectedTab(final Bundle bundle) {
		this.selectedTab = bundle.getString(BillPayHomeActivity.INTENTKEY_SELECTEDTAB);
	}

	/**
	 * Stores the currently selected tab id.
	 * 
	 * @param bundle
	 * the bundle into which to store state information about the selected tab id.
	 */
	private void saveSelectedTab(final Bundle bundle) {
		bundle.putString(BillPayHomeActivity.INTENTKEY_SELECTEDTAB, this.selectedTab);
	}
	
	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) 
	{
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate has set selectedTab from the saved state, so the restored tab is
        // selected again by its tag.
        this.tabHost.setCurrentTabByTag(this.selectedTab);
	}

    @Override
    public CharSequence getHeaderTitle()
    {
            return this.title;
    }
}
