/*
 * Quote screen that shows a summary above a segmented control of up to three tabs, each backed by
 * a fragment in one content frame. A MarketDataPresenter handles loading, refreshing and errors
 * for the symbol, while this activity toggles the progress bar, the scroll view and the
 * last-updated text. Subclasses call setupTabs with a TabInfo array. showTab then creates each
 * tab's fragment by reflection on first use, hides the previous fragment and remembers the new one
 * as currentFragment. The checked button id survives recreation and is re-checked when a
 * REQUEST_REFRESH launch returns.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.marketData.widget.QuoteDataCallback;
import com.fenratia.mobile.activity.marketData.widget.QuoteSummary;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.fund.response.InstrumentResponse;
import com.fenratia.mobile.widget.SchwabSwipeRefreshLayout;
import com.fenratia.mobile.widget.SegmentedControl;
import com.fenratia.mobile.widget.SwipeRefreshHintLayout;

import java.util.Calendar;

import org.apache.commons.lang.StringUtils;

public class QuoteTabActivity extends BaseActivity implements QuoteDataCallback
{	
	private static final String TAG = QuoteTabActivity.class.getSimpleName();

	/**
	 * In the shown code this injected logger is used only for debug messages in showTab.
	 */
	@Inject protected Logger quoteService;
	public static final int REQUEST_REFRESH = 1;
	/** frame where tab content is displayed */
	private FrameLayout contentFrame;
	private MarketDataPresenter presenter = null;
	/**
	 * Holds the checked radio button's view id, not a tab index. It is saved in
	 * onSaveInstanceState and used by onActivityResult to re-check that button.
	 */
	private int selectedTabId = 0;
	private static final String SELECTED_TAB_KEY = "ITEMTAG_SELECTED_TAB_ID";
	/**
	 * The fragment now shown in contentFrame; showTab hides it when another tab is shown, and
	 * onRefresh forwards pull refreshes to it.
	 */
	private BaseFragment currentFragment = null;
	
	// Main Content Views
	private QuoteSummary summaryView;
	private SegmentedControl tabControl;
	protected TabInfo[] tabs;
	private ScrollView scrollView;
	private ProgressBar progressBar;
	private SchwabSwipeRefreshLayout refreshLayout;
	private SwipeRefreshHintLayout refreshHint;
	private TextView updatedText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{	
		this.loginRequired = true;
		
		// Gets this activity in two roles plus the launching intent, and is built before
		// super.onCreate, so presenter is already non-null while the base class sets up.
		this.presenter = new MarketDataPresenter(this, this, getIntent());
        super.onCreate(savedInstanceState);
        
        // The saved button id is restored only when the bundle holds the key; otherwise it stays
        // 0.
        if(savedInstanceState != null)
        {
        	if(savedInstanceState.containsKey(SELECTED_TAB_KEY))
        	{
        		this.selectedTabId = savedInstanceState.getInt(SELECTED_TAB_KEY);
        	}
        }

    }
    
	// Connect views
	protected void bindViews()
	{
		this.contentFrame = (FrameLayout)findViewById(R.id.contentFrame);
        this.tabControl = (SegmentedControl)findViewById(R.id.segmentedCtrl);
        this.summaryView = (QuoteSummary)findViewById(R.id.quoteDetails);
        this.scrollView = (ScrollView) findViewById( R.id.mainContentScrollView);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.refreshLayout = (SchwabSwipeRefreshLayout)findViewById(R.id.swipe_container);
        this.refreshHint = (SwipeRefreshHintLayout)findViewById(R.id.swipe_hint);
        this.updatedText = (TextView)findViewById(R.id.swipe_updated_text);
        
        // The refresh hint targets the swipe layout
        refreshHint.setSwipeLayoutTarget(refreshLayout);
        // Pull gestures are limited to the main scroll view and are reported to a RefreshListener
        // that holds this activity.
        refreshLayout.setColorSchemeResources(R.drawable.swipeRefreshColor);
        refreshLayout.setSwipeableChildren(R.id.mainContentScrollView);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        disableInput();

	}
	
	// Persist state
	@Override
    protected void onSaveInstanceState(Bundle outState) 
	{
		outState.putInt(SELECTED_TAB_KEY, selectedTabId);
		
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void showLoading()
	{
		// A pull refresh already shows the swipe indicator, so the progress bar only appears for
		// other loads; the content is hidden in both cases.
		if(!refreshLayout.isRefreshing())
			progressBar.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.GONE);
	}
	
	@Override
	public void hideLoading()
	{
		progressBar.clearAnimation();
		progressBar.setVisibility(View.GONE);
		scrollView.setVisibility(View.VISIBLE);
		// Ends the pull-to-refresh animation once loading finishes.
		refreshLayout.setRefreshing(false);
	}
	
	@Override
	public void onRefresh()
	{
		presenter.refresh();
		
		// Refresh the currently selected fragment if supported
		if(currentFragment != null)
			currentFragment.onRefresh();
	}
	
	/**
	 * Unlike onRefresh, this reloads only the quote and leaves the current tab's fragment alone.
	 */
	public void refresh()
	{
		presenter.refresh();
	}
	
	/**
	 * Request to load a symbol in the content area
	 * @param symbol
	 */
	protected void loadSymbol(String symbol) 
	{
		presenter.loadQuote(symbol);
	}
	
	// Implementation of QuoteDataCallback
	@Override
	public void onQuoteLoaded(InstrumentResponse response)
	{
		// The last-updated text follows the response's request time, converted to Eastern time.
		Calendar requestTime = DateHelper.toEasternCalendar(response.getRequestTimestamp());
		setLastUpdated(requestTime);
	}
	
	@Override
	public void showError(Error error, InstrumentResponse request)
	{
		// Errors are handed to the presenter rather than shown here.
		presenter.showError(error, request);
	}

	// Getters / Setters
	/**
	 * Getter
	 */
	protected String getSymbol()
	{
		return presenter.getSymbol();
	}
	
	
	// Setter
	protected void setSymbol(String mSymbol) 
	{
		this.presenter.setSymbol(mSymbol);
	}
	
	
	// Setter
	protected void setSummaryView(QuoteSummary summaryView) 
	{
		this.summaryView = summaryView;
	}
	
	protected QuoteSummary getSummaryView() 
	{
		return this.summaryView;
	}

	protected void setScrollView(ScrollView scrollView) 
	{
		this.scrollView = scrollView;
	}

	protected ScrollView getScrollView() 
	{
		return this.scrollView;
	}

	protected void setTabControl(SegmentedControl tabControl) 
	{
		this.tabControl = tabControl;
	}

	protected SegmentedControl getTabControl() 
	{
		return this.tabControl;
	}

	protected void setContentFrame(FrameLayout contentFrame) 
	{
		this.contentFrame = contentFrame;
	}

	protected FrameLayout getContentFrame() 
	{
		return this.contentFrame;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		
	}
	
	/**
	 * Picks the tab whose id matches selectedTabId ignoring case, or index 0 when the id is blank
	 * or matches nothing. The layout has three fixed buttons: tabs two and three are hidden when
	 * the array is shorter, and entries past the third get no button. At least one tab is needed,
	 * because selectTab indexes the array. Example: two tabs with selectedTabId matching tabs[1]
	 * check tabTwo, hide tabThree and show tabs[1].
	 */
	protected void setupTabs(TabInfo[] tabs, String selectedTabId)
	{
		int numberOfTabs = tabs.length;
		// Stored before selectTab runs, because showTab and indexOfTab read this field.
		this.tabs = tabs;
		int defaultTabIndex = 0;
		if (StringUtils.isNotBlank(selectedTabId))
		{
			for (int tabsIndex = 0; tabsIndex < tabs.length; tabsIndex++)
			{
				if (tabs[tabsIndex].getTabId().equalsIgnoreCase(selectedTabId))
				{
					defaultTabIndex = tabsIndex;
					break;
				}
			}
		}
		if (numberOfTabs >= 1)
		{
			setupTabButton(R.id.tabOne, tabs[0], defaultTabIndex == 0 ? true : false);
		}
		if (numberOfTabs >= 2)
		{
			setupTabButton(R.id.tabTwo, tabs[1], defaultTabIndex == 1 ? true : false);
		}
		else
		{
			getTabControl().findViewById(R.id.tabTwo).setVisibility(View.GONE);
		}
		if (numberOfTabs >= 3)
		{
			setupTabButton(R.id.tabThree, tabs[2], defaultTabIndex == 2 ? true : false);
		}
		else
		{
			getTabControl().findViewById(R.id.tabThree).setVisibility(View.GONE);
		}
		selectTab(defaultTabIndex);
	}

	protected TabInfo[] getTabs()
	{
		return this.tabs;
	}

	/**
	 * Compares by reference, so only the same TabInfo instance matches; any other instance gives
	 * -1.
	 */
	int indexOfTab(TabInfo tab)
	{
		for(int i = 0; i < tabs.length; i++)
		{
			if(tabs[i] == tab)
				return i;
		}
		return -1;
	}

	protected void selectTab(int index)
	{
		// index must be a valid position in tabs.
		showTab(tabs[index]);
	}

	/**
	 * Shows a fragment, creates the fragment if necessary i.e. the first time
	 * the fragment is shown it will be created and then added
	 * 
	 * @param fragmentInfo
	 */
	private void showTab(TabInfo fragmentInfo)
	{
		FragmentManager fragmentManager = getSupportFragmentManager();

		BaseFragment fragment = null;
		// Fragments are looked up by tab id, which is also the tag they are added under. A
		// fragment the manager still holds after recreation is therefore reused rather than built
		// again.
		fragment = (BaseFragment) fragmentManager.findFragmentByTag(fragmentInfo.getTabId());

		FragmentTransaction xactFragment = fragmentManager.beginTransaction();

		if (fragment == null)
		{
			quoteService.debug(TAG, "Could not find fragment for tab, " + fragmentInfo.getTabId());
			
			try
			{
				// Needs a public no-argument constructor on the fragment class; if creation fails,
				// the exception is only printed and fragment stays null.
				fragment = (BaseFragment) fragmentInfo.getFragmentClass().getConstructor().newInstance();
				quoteService.debug(TAG, "Creating an instance of: " + fragmentInfo.getFragmentClass().getSimpleName());
				
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			// Arguments are set only on a newly created fragment; one found by tag keeps the
			// arguments it already has.
			fragment.setArguments(fragmentInfo.getArguments());
			xactFragment.add(contentFrame.getId(), fragment, fragmentInfo.getTabId());
		}

		if (currentFragment != null)
		{
			// The previous fragment is hidden rather than removed, so it stays in the manager and
			// is found by tag when its tab is shown again.
			xactFragment.hide(currentFragment);
		}
		xactFragment.show(fragment);
		xactFragment.commit();
		currentFragment = fragment;

		// Records whichever radio button is checked at this moment, not the index of the shown
		// tab.
		selectedTabId = tabControl.getCheckedRadioButtonId();
	}

	protected void setupTabButton(int tabId, TabInfo tabInfo, boolean selected)
	{
		RadioButton tabButton = (RadioButton) tabControl.findViewById(tabId);
		tabButton.setTag(tabInfo);
		tabButton.setText(tabInfo.getTitle());
		tabButton.setChecked(selected);
		com.appdynamics.eumagent.runtime.r.a(tabButton, new ViewAdapterClickListener(this));
	}
	
	public Calendar getLastUpdated()
	{
		return getCalendar();
	}

	/**
	 * Calls the base implementation first, then writes the formatted time into the swipe header
	 * text.
	 */
	@Override
	public void setLastUpdated(Calendar timestamp)
	{
		super.setLastUpdated(timestamp);
		String updatedString = getString(R.string.widget_common_lastUpdated,
				FormatUtils.formatDateTimeAmPm(timestamp));
		updatedText.setText(updatedString);		
	}
	
	/**
	 * Inner non-static class, so each TabInfo belongs to a QuoteTabActivity instance. Its id
	 * doubles as the fragment tag in showTab, and its fragment class is instantiated there by
	 * reflection.
	 */
	public class TabInfo
	{
		private Class<?> fragmentClass;
		private String title;
		private String tabId;
		private Bundle arguments;
		private int index;

		public TabInfo(String tabId, String title, Class<?> fragmentClass, Bundle arguments)
		{
			this.tabId = tabId;
			this.title = title;
			this.fragmentClass = fragmentClass;
			this.arguments = arguments;
		}

		public Class<?> getFragmentClass()
		{
			return fragmentClass;
		}

		/**
		 * Changing the id after its fragment was added means showTab no longer finds that fragment
		 * by tag and creates a new one.
		 */
		public void setTabId(String id)
		{
			this.tabId = id;
		}

		public String getTabId()
		{
			return tabId;
		}

		/**
		 * Sets the title
		 * 
		 * @param title
		 */
		public void setTitle(String title)
		{
			this.title = title;

		}

		public String getTitle()
		{
			return title;
		}

		public void setArguments(Bundle arguments)
		{
			this.arguments = arguments;
		}

		public Bundle getArguments()
		{
			return arguments;
		}

		public int getIndex()
		{
			return index;
		}

	}
		
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{	
		// Only REQUEST_REFRESH results are handled, by re-checking the saved button; other request
		// codes are ignored and super is not called.
		if(requestCode == REQUEST_REFRESH)
		{
			RadioButton button = (RadioButton)tabControl.findViewById(selectedTabId);
			button.setChecked(true); 
		}
	}

    @Override
    public CharSequence getActionBarTitle()
    {
        return getResources().getString(R.string.marketData_quotes_title);
    }
	
	
}
