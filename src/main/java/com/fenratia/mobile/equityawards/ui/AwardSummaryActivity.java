/*
 * Hosts the equity-awards overview as a two-page pager, summary then events, moved by a segmented
 * radio control instead of swipes. Checking a tab moves the pager and selecting a page checks the
 * matching tab, so the two stay in step. The tab bar's visibility survives recreation and is
 * switched on when a load finishes. The callback methods each start a detail activity carrying the
 * IPO flag, or start the class passed in.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.equityawards.core.ViewModelCallback;
import com.fenratia.mobile.equityawards.navigation.NavigationListener;
import com.fenratia.mobile.retail.equityawards.model.AwardsSummary2;
import com.fenratia.mobile.widget.SchwabViewPager;
import com.fenratia.mobile.widget.SegmentedControl;

/**
 * The "overview" is really a ViewPager with 2 pages: the summary page and the
 * events page.
 */
public class AwardSummaryActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, NavigationListener,
        ViewModelCallback
{
	/**
	 * Bundle key for whether the tab bar was visible; onSaveInstanceState writes it and onCreate
	 * reads it back.
	 */
	public static final String SHOW_TABS_STATE_KEY = "STATE_SHOW_TABS";

	private SegmentedControl segmentedControl;
	private RadioButton summaryTab;
	private RadioButton eventsTab;

	@Inject
	private AnalyticsTracker analytics;

	private SchwabViewPager viewPager;

	// The tabs!
	private static final int SUMMARY_TAB_INDEX = 0;
	/**
	 * Pager positions; the tab handlers and the adapter all use these, so they must match the
	 * adapter's page order.
	 */
	private static final int EVENTS_TAB_INDEX = 1;

	public static final String DETAILS_INFO_KEY = "INTENTKEY_DETAILSINFO";

	private AwardsSummary2 awardsData;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.setMenuResource(7);

		setContentView(R.layout.activity_awards_overview);
		findViews();

		// On first creation the tab bar keeps its layout visibility; after recreation it takes the
		// saved value.
		if (savedInstanceState != null)
		{
			final boolean shouldShowTabs = savedInstanceState.getBoolean(SHOW_TABS_STATE_KEY);
			segmentedControl.setVisibility(shouldShowTabs ? View.VISIBLE : View.GONE);
		}

		viewPager.setAdapter(new SummaryPagerAdapter(getSupportFragmentManager()));
		viewPager.setSwipeEnabled(false);
		viewPager.addOnPageChangeListener(this);

		// Registered before bindTabs, so a change made by the check there also reaches
		// onCheckedChanged and moves the pager.
		segmentedControl.setOnCheckedChangeListener(this);
		bindTabs();

		// Logged as a page view on every creation, including recreation; onDestroy logs the same
		// name as a screen event.
		analytics.logPageView("EAC Equity Awards Active");
	}

	private void findViews()
	{
		segmentedControl = (SegmentedControl) findViewById(R.id.segmentedCtrl);
		summaryTab = (RadioButton) findViewById(R.id.summaryTab);
		eventsTab = (RadioButton) findViewById(R.id.eventsTab);
		viewPager = (SchwabViewPager) findViewById(R.id.tabViewPager);
	}

	private void bindTabs()
	{
		summaryTab.setText(R.string.award_overview_tab_summary);
		eventsTab.setText(R.string.award_overview_tab_events);

		segmentedControl.check(R.id.summaryTab);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		analytics.logScreen("EAC Equity Awards Active");
	}

	@Override
	public CharSequence getPageTitle()
	{
		return getResources().getString(R.string.equity_awards_page_title);
	}

	/**
	 * Despite its name, this opens the share-details screen and passes isIPO under that activity's
	 * key.
	 */
	@Override
	public void setProgressVisible(boolean isIPO)
	{
		Intent intent = new Intent(AwardSummaryActivity.this, ShareDetailsActivity.class);
		intent.putExtra(ShareDetailsActivity.IS_IPO_KEY, isIPO);
		startActivity(intent);
	}

	@Override
	public void setErrorVisible(boolean isIPO)
	{
		Intent intent = new Intent(AwardSummaryActivity.this, AwardDetailsActivity.class);
		intent.putExtra(AwardDetailsActivity.IS_IPO_KEY, isIPO);
		startActivity(intent);
	}

	@Override
	public void setContentVisible(boolean isIPO)
	{
		// Opens the vest-date details screen with the flag under the literal key "IS_IPO", not
		// under a class constant.
		Intent intent = new Intent(AwardSummaryActivity.this, VestDateDetailsActivity.class);
		intent.putExtra("IS_IPO", isIPO);

		startActivity(intent);
	}

	@Override
	public void navigateTo(Class c)
	{
		startActivity(new Intent(this, c));
	}

	@Override
	public void setEmptyVisible(boolean isIPO)
	{
		Intent intent = new Intent(AwardSummaryActivity.this, VestingDateActivity.class);
		intent.putExtra("IS_IPO", isIPO);
		startActivity(intent);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		// Checks the matching tab when the pager changes page; other positions are ignored.
		switch (position)
		{
			case SUMMARY_TAB_INDEX:
				segmentedControl.check(R.id.summaryTab);
				break;

			case EVENTS_TAB_INDEX:
				segmentedControl.check(R.id.eventsTab);
				break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// Moves the pager to the page for the checked tab; any other id leaves the pager where it
		// is.
		if (checkedId == R.id.summaryTab)
		{
			viewPager.setCurrentItem(SUMMARY_TAB_INDEX);
		}
		else if (checkedId == R.id.eventsTab)
		{
			viewPager.setCurrentItem(EVENTS_TAB_INDEX);
		}
	}

	@Override
	public void notifyLoadStarted()
	{
	}

	@Override
	public void notifyLoadFinished()
	{
		// Tabs are shown once a load completes; notifyLoadStarted leaves them as they are.
		segmentedControl.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// Only VISIBLE counts as shown, so INVISIBLE and GONE both come back as GONE after
		// recreation.
		final boolean areTabsVisible = (segmentedControl.getVisibility() == View.VISIBLE);
		outState.putBoolean(SHOW_TABS_STATE_KEY, areTabsVisible);
		super.onSaveInstanceState(outState);
	}

	class SummaryPagerAdapter extends FragmentStatePagerAdapter
	{
		private int pageCount = 2;

		public SummaryPagerAdapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override
		public Fragment getItem(int position)
		{
			// Stays null for any position other than 0 or 1, but getCount limits the positions to
			// those two.
			SwipeRefreshFragment fragment = null;
			switch (position)
			{
				case SUMMARY_TAB_INDEX:
					AwardSummaryFragment fragment1 = AwardSummaryFragment.newInstance();
					fragment = fragment1;
					// Only the summary page gets this activity as its listener; the events page
					// gets none.
					fragment1.setListener(AwardSummaryActivity.this);
					break;

				case EVENTS_TAB_INDEX:
					fragment = EventsListFragment.newInstance();
					break;
			}

			return fragment;
		}

		@Override
		public int getCount()
		{
			return pageCount;
		}
	}

}
