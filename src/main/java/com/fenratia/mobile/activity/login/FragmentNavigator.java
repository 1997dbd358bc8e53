package com.fenratia.mobile.activity.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Allows for Fragment Navigation.
 */
public interface FragmentNavigator {
    /**
     * Opens a screen
     * @param activity
     *      The activity that the screen is being opened from
     * @param viewId
     *      Used to determine which activity should be opened
     * @param intent
     *      The activities intent that is being called
     */
    void openScreen(FragmentActivity activity, int viewId, Bundle intent);

    /**
     * Opens a URL
     * @param activity
     *      The activity that the screen is being opened from
     * @param htmlLink
     *      An html link that will be opened
     */
    void openUrl(FragmentActivity activity, String htmlLink);


    /**
     * Takes the fragment, its tag and a container view id directly, plus whether the change joins
     * the back stack.
     */
    void replaceFragment(FragmentActivity activity, String tag, Fragment fragment, int id, boolean addToBackStack);
}
