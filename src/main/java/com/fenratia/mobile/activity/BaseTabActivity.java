package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TabHost;
import android.widget.TextView;

import com.fenratia.mobile.adapters.TabIndicatorAdapter;
import com.fenratia.mobile.widget.SchwabViewPager;

import java.util.ArrayList;

//SUPPRESS CHECKSTYLE MagicNumber
public abstract class BaseTabActivity extends BaseActivity {

    protected RecyclerView tabsRecycler;
    public SchwabViewPager tabViewPager;
    protected TabIndicatorAdapter tabAdapter;
    protected TextView unavailableText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById lookups below, or they return null.
        setContentView(R.layout.activity_tabhost_layout);

        tabsRecycler = (RecyclerView) findViewById(R.id.tabsRecycler);
        // Tab indicators scroll horizontally in normal, not reversed, order.
        tabsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabViewPager = (SchwabViewPager) findViewById(R.id.tabViewPager);
        unavailableText = (TextView) findViewById(R.id.feature_unavailable_txt_view);

    }

    /**
     * The tab host of the screens whose layout still holds one (android:id/tabhost).
     */
    public TabHost getTabHost() {
        return (TabHost) findViewById(android.R.id.tabhost);
    }

    /**
     * This method sets up tabs and wires them with the view-pager.
     * 
     * @param tabs the tabs to show
     */
    protected void setupTabs(ArrayList<String> tabs) {
        // tabAdapter is assigned only here. updateTabs and onConfigurationChanged dereference it,
        // so setupTabs must run first.
        tabAdapter = new TabIndicatorAdapter(tabs, tabViewPager);
        tabsRecycler.setAdapter(tabAdapter);
    }

    /**
     * Marks the current view-pager item as the selected tab and scrolls the tab indicators to it.
     */
    protected void scrollToCurrentTab() {
        int selectedCategory = tabViewPager.getCurrentItem();
        // Before setupTabs has run, no tab is marked or scrolled to.
        if (tabAdapter != null) {
            tabAdapter.setSelectedTab(selectedCategory);
            tabsRecycler.scrollToPosition(selectedCategory);
        }
    }
    
    /**
     * Updates the tab list.
     * 
     * @param moreTabs list of tabs
     */
    public void updateTabs(ArrayList<String> moreTabs) {
        tabAdapter.setTabs(moreTabs);
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every tab is refreshed after a configuration change such as a rotation.
        for (int index = 0; index < tabAdapter.getItemCount(); index++) {
            tabAdapter.notifyItemChanged(index);
        }
    }
}
