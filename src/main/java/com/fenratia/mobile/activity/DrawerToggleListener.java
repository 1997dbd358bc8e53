package com.fenratia.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.fenratia.mobile.disclosures.KeyboardUtils;

class DrawerToggleListener extends ActionBarDrawerToggle {
    final BaseContentFragment navigationActivity;

    /**
     * Constructor to initialize drawer toggle
     *
     */
    DrawerToggleListener(BaseContentFragment navigationActivity, Activity activity, DrawerLayout drawerLayout,Toolbar toolbar,int openDrawerContentDescRes,
        int closeDrawerContentDescRes) {
        // The super constructor wires the toggle to the drawer layout and toolbar with the given
        // content description resources.
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        
        this.navigationActivity = navigationActivity;
    }

    /** Called when the drawer is closed */
    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        
        // update the name on LHN
        if (navigationActivity.hostActivity.getUserSession() != null) {
            // The name is refreshed only while a user session exists, and userProfile must be
            // non-null then.
            navigationActivity.headerNameText.setText(navigationActivity.userProfile.getDisplayName());
        }
    }

    /** Called while the drawer slides */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // shall be called only once
        if (navigationActivity.hostActivity != null && slideOffset > 0 && !navigationActivity.navigationViewAdded) {
            // provide view only once
            if (navigationActivity.userProfile.isNavigationEnabled()) {
                // The navigation view is built lazily on the first slide with a positive offset.
                // navigationViewAdded stops it from being added twice. A null view leaves the flag
                // false, so the next slide tries again.
                View nagv = navigationActivity.createNavigationView(); 
                if (null != nagv) {
                    navigationActivity.navigationContainer.addView(nagv);
                    navigationActivity.navigationViewAdded = true;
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
        
        // The cast requires hostActivity to be a Context.
        KeyboardUtils.hideKeyboard((Context) navigationActivity.hostActivity, drawerView);
        
        // Unlike onDrawerClosed, this runs without a session check, so userProfile must be
        // non-null whenever the drawer opens.
        navigationActivity.headerNameText.setText(navigationActivity.userProfile.getDisplayName());
    }
}
