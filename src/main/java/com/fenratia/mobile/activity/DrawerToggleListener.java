package com.fenratia.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.fenratia.mobile.disclosures.KeyboardUtils;

class DrawerToggleListener extends ActionBarDrawerToggle {
    final BaseContentFragment fragment;

    /**
     * Constructor to initialize drawer toggle
     *
     */
    DrawerToggleListener(BaseContentFragment fragment, Activity activity, DrawerLayout drawerLayout,Toolbar toolbar,int openDrawerContentDescRes,
        int closeDrawerContentDescRes) {
        // The super constructor wires the toggle to the drawer layout and toolbar with the given
        // content description resources.
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        
        this.fragment = fragment;
    }

    /** Called when the drawer is closed */
    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        
        // The drawer has no name header, so the title is refreshed instead.
        fragment.updateTitle();
    }

    /** Called while the drawer slides */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // shall be called only once
        if (fragment.activityView != null && slideOffset > 0 && !fragment.menuViewAdded) {
            // provide view only once
            if (fragment.activityView.isNetworkAvailable()) {
                // The navigation view is built lazily on the first slide with a positive offset.
                // navigationViewAdded stops it from being added twice. A null view leaves the flag
                // false, so the next slide tries again.
                View menuView = fragment.createMenuView(); 
                if (null != menuView) {
                    fragment.menuLayout.addView(menuView);
                    fragment.menuViewAdded = true;
                }
            }
        }
        // Called after the lazy setup so the toggle indicator still follows the slide offset.
        super.onDrawerSlide(drawerView, slideOffset);
    }

    /** Called when the drawer is opened */
    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        
        // The cast requires activityView to be a Context.
        KeyboardUtils.hideKeyboard((Context) fragment.activityView, drawerView);
    }
}
