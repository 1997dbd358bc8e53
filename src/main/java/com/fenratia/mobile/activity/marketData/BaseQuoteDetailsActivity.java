package com.fenratia.mobile.activity.marketData;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivityGroup;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.marketData.widget.ISymbolLookupListener;
import com.fenratia.mobile.activity.marketData.widget.QuoteSummary;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.wsod.SymbolLookupReply;
import com.fenratia.mobile.widget.SegmentedControl;

import java.util.Map;

import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;

/**
 * Hosts the tab child activities inside contentFrame through the LocalActivityManager. Symbol
 * state and lookups are delegated to the helper.
 */
public class BaseQuoteDetailsActivity extends BaseActivityGroup implements ISymbolLookupListener {
	
	private static final String ITEMTAG_SELECTEDTAB = "ITEMTAG_SELECTEDTAB";
	private String selectedTab;
	private View selectedView;
	@Inject protected ILogger logger;
	
	@InjectView(R.id.quoteDetails) private QuoteSummary quoteWidget;
	@InjectView(R.id.mainContentScrollView) private ScrollView mainContentScrollView;
	@InjectView(R.id.progressBar) private ProgressBar progressBar;
	@InjectView(R.id.tabWidget) private SegmentedControl tabWidget;
	@InjectView(R.id.contentFrame) private FrameLayout contentFrame;
	
	private QuotesPageTab[] tabs;
	private BaseQuoteDetailsHelper helper = null;
	
	/**
	 * A simple model class for representing a tab's data
	 *
	 */
	public class QuotesPageTab{
		private String tag;
		private String title;
		private Intent intent;
		private View childView;
		
		public QuotesPageTab(String tag, String title, Intent intent){
			this.tag = tag;
			this.title = title;
			this.intent = intent;
		}
		
		public void setTag(String tag){
			this.tag = tag;
		}
		
		public String getTag(){
			return this.tag;
		}
		
		public void setTitle(String title){
			this.title = title;
		}
		
		public String getTitle(){
			return this.title;
		}
		
		public void setIntent(Intent intent){
			this.intent = intent;
		}
		
		public Intent getIntent(){
			return this.intent;
		}
		
		public void setChildView(View view){
			this.childView = view;
		}
		
		public View getChildView(){
			return this.childView;
		}
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// The helper is built before super.onCreate, so the delegating overrides below already
    	// have one if the base class calls them during creation.
    	helper = new BaseQuoteDetailsHelper(this, logger, getIntent());
    	super.onCreate(savedInstanceState);
	    // The saved tab is restored here and takes precedence over the initial tab in setTabs.
	    if(savedInstanceState != null){
	    	if(savedInstanceState.containsKey(ITEMTAG_SELECTEDTAB)){
	    		selectedTab = savedInstanceState.getString(ITEMTAG_SELECTEDTAB);
	    	}
	    }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // May store null when no tab has been shown yet. onCreate then restores null and setTabs
        // falls back to initialTab.
        outState.putString(ITEMTAG_SELECTEDTAB, selectedTab);
    }
    
	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations(){
		return helper.getAsyncServiceOperations();
	}

	@Override
	protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
		helper.restoreAsyncServiceOperations(asyncServiceOperations);
	}
	
	@Override
	public void displayAsyncIndicator(){
		this.progressBar.setVisibility(View.VISIBLE);
		this.mainContentScrollView.setVisibility(View.GONE);
	}
	
	@Override
	public void clearAsyncIndicator(){
		this.progressBar.clearAnimation();
		this.progressBar.setVisibility(View.GONE);
		this.mainContentScrollView.setVisibility(View.VISIBLE); 
	}
	
	public void navigate(byte direction){
		helper.navigate(getIntent(), direction);
	}
	
	/**
	 * This is the point where our page will reload
	 */
	@Override
	public void onUserRefresh() {
		helper.onUserRefresh();

		// No checked button yields no view, hence the null check.
		RadioButton checkedTab = (RadioButton) tabWidget.findViewById(tabWidget.getCheckedRadioButtonId());
		
		if(checkedTab != null){
			QuotesPageTab tabData = (QuotesPageTab) checkedTab.getTag();
			
			if(tabData != null){
				// The child activity is looked up by the tab tag it was started under in
				// onTabSelectChanged. The cast requires every tab intent to start a
				// BaseQuoteDetailsTabChildActivity.
				BaseQuoteDetailsTabChildActivity currentTab = (BaseQuoteDetailsTabChildActivity) getLocalActivityManager().getActivity(tabData.getTag());
				
				currentTab.onUserRefresh();
			}
		}
	}
	
	public void onComplete() {
		helper.onComplete();
	}

	@Override
	public boolean handleReplyError(Reply reply) {
		return super.handleReplyError(reply);
	}
	/**
	 * Service call to resolve the symbol for this page.
	 * @param newSymbol
	 */
	protected void performSymbolLookup(String newSymbol) {
		helper.performSymbolLookup(newSymbol);
	}

	@Override
	public void handleSymbolLookupReply(SymbolLookupReply reply) {
		//do nothing
	}
	
	@Override
	public void handleSymbolLookupError(SymbolLookupReply reply) {
		helper.handleSymbolLookupError(reply);
	}

	protected String getCurrentSymbol() {
		return helper.getCurrentSymbol();
	}

	protected void setCurrentSymbol(String currentSymbol) {
		helper.setCurrentSymbol(currentSymbol);
	}

	protected boolean isBackNextNavEnabled() {
		return helper.isBackNextNavEnabled();
	}
	
    public boolean isBackEnabled() {
    	return helper.isBackEnabled();
    }
    
    public boolean isNextEnabled() {
    	return helper.isNextEnabled();
    }

	protected void setQuoteWidget(QuoteSummary quoteWidget) {
		this.quoteWidget = quoteWidget;
	}

	protected QuoteSummary getQuoteWidget() {
		return quoteWidget;
	}

	protected void setMainContentScrollView(ScrollView mainContentScrollView) {
		this.mainContentScrollView = mainContentScrollView;
	}

	protected ScrollView getMainContentScrollView() {
		return mainContentScrollView;
	}

	protected void setTabWidget(SegmentedControl tabWidgetIn) {
		this.tabWidget = tabWidgetIn;
	}

	protected SegmentedControl getTabWidget() {
		return tabWidget;
	}

	protected void setContentFrame(FrameLayout contentFrameIn) {
		this.contentFrame = contentFrameIn;
	}

	protected FrameLayout getContentFrame() {
		return contentFrame;
	}
	
	protected void setSelectedTab(String selectedTab) {
		this.selectedTab = selectedTab;
	}

	protected String getSelectedTab() {
		return selectedTab;
	}

	/**
	 * Initialize the tab Display
	 * @param pageTabs an ordered array of tabs that will be displayed for the page
	 * @param initialTab the default tab that will be display if there is no selected tab
	 */
	protected void setTabs(QuotesPageTab[] pageTabs, String initialTab) {
				
		// A saved selection wins over initialTab. Tags are matched case-insensitively.
		String selectedTabTag = (selectedTab != null)? selectedTab : initialTab;
		tabs = pageTabs;
		int selIdx = -1;
		
		for(int i = 0; i < pageTabs.length; i++){
			if(pageTabs[i].getTag().equalsIgnoreCase(selectedTabTag)){
				selIdx = i;
				break;
			} 
		}
		
		
		// Exactly the first three tabs are bound to the three radio buttons. pageTabs must hold at
		// least three entries, and one tag must match, because tabs[selIdx] is read below.
		this.setTab(R.id.tabOne, tabs[0], selIdx == 0);
		this.setTab(R.id.tabTwo, tabs[1], selIdx == 1);
		this.setTab(R.id.tabThree, tabs[2], selIdx == 2);
		
		// Trigger view initialization
		this.onTabSelectChanged(tabs[selIdx]);
	}

	protected QuotesPageTab[] getTabs() {
		return tabs;
	}
	
	/**
	 * A tab's child activity is started only the first time the tab is shown, and its decor view
	 * is cached on the tab data. Later selections only toggle visibility.
	 */
	private void onTabSelectChanged(QuotesPageTab currentTabData){
		View childView = currentTabData.getChildView();
		
		if (childView == null) {
			childView = getLocalActivityManager()
			.startActivity(currentTabData.getTag(),
				currentTabData.getIntent()).getDecorView();
        	
			contentFrame.addView(childView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        	if (childView != null) {
        		childView.setVisibility(View.GONE);
        		currentTabData.setChildView(childView);
        		
        		// FOCUS_AFTER_DESCENDANTS lets focus go to the child's own views before the
        		// container.
        		childView.setFocusableInTouchMode(true);
        		((ViewGroup) childView).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        	}
        }
		
		View prevSelView = selectedView;
		selectedView = childView;
		// Recorded so onSaveInstanceState keeps the tab across recreation.
		selectedTab = currentTabData.getTag();
		
		// Make the selected view focusable again only after the layout change has been posted
		selectedView.setFocusable(false);
		// The new view is shown before the previous one is hidden. Selecting the current tab again
		// leaves it visible, because the previous view is hidden only when it is a different view.
		selectedView.setVisibility(View.VISIBLE);
		if (prevSelView != null && prevSelView != selectedView)
			prevSelView.setVisibility(View.GONE);
		selectedView.post(new Runnable() {
            @Override
            public void run() {
                BaseQuoteDetailsActivity.this.selectedView.setFocusable(true);
    		}
        });
	}

	
	/**
	 * Set a tab widget's values. Clicking the tab switches the content to the child view of its tab data.
	 * @param tabWidgetId the id of the radio button in the tab widget
	 * @param tabData A java object that models the data we want to save about this tab. 
	 * @param isSelectedTab sets radiobutton.setChecked().
	 */
	protected void setTab(int tabWidgetId, QuotesPageTab tabData, boolean isSelectedTab) {
		
		
		//the tagging sets the current tag for this tab and will also become the initial tag for an associated child activity
		RadioButton nextTab = (RadioButton) tabWidget.findViewById(tabWidgetId);
		
		// The tab data lives in the button's tag. Both the click handler and onUserRefresh read it
		// back from there.
		nextTab.setTag(tabData);
		//tab titles should be set in the calling activity
		nextTab.setText(tabData.getTitle());
		//activate the selected tab
		nextTab.setChecked(isSelectedTab);
		
		// The handler reads the tag from the clicked view, so tab data replaced by a later setTab
		// call takes effect without re-registering.
		nextTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onTabSelectChanged((QuotesPageTab) v.getTag());
			}
		});
	}
}
