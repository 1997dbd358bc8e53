/*
 * Turns a navigation drawer label id into the Intent that opens it. Three labels each map to
 * InformationActivity with a URL read from the owner's config provider and a caller id; any other
 * label gives null.
 */
package com.fenratia.mobile.activity;

import android.content.Intent;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.navigation.NavigationMenu;

class DrawerIntentFactory implements NavigationMenu.IntentProvider {

    final NavigationDrawerFragment owner;

    DrawerIntentFactory(NavigationDrawerFragment owner) {
        this.owner = owner;
    }

    @Override
    public Intent createIntent(int labelId) {
        Intent intent = null;
        switch (labelId) {
            // Each label sends a distinct caller id, 0, 1 or 2, next to the URL read from its own
            // config key.
            case R.string.navigation_item_label_schwabSafe:
                String schwabSafeURL = owner.urlProvider.getConfigValue("SchwabSafe");
                intent = new Intent(owner.getActivity(), InformationActivity.class)
                           .putExtra("INTENTKEY_URL", schwabSafeURL)
                           .putExtra("INTENTKEY_CALLER_ACTIVITY_ID", 0);
                break;
            case R.string.navigation_item_label_privacy:
                String PrivacyURL = owner.urlProvider.getConfigValue("Privacy");
                intent = new Intent(owner.getActivity(), InformationActivity.class)
                           .putExtra("INTENTKEY_URL", PrivacyURL)
                           .putExtra("INTENTKEY_CALLER_ACTIVITY_ID", 1);
                break;
            case R.string.navigation_item_label_whatsComing:
                String WhatsComingURL = owner.urlProvider.getConfigValue("WhatsComing");
                intent = new Intent(owner.getActivity(), InformationActivity.class)
                           .putExtra("INTENTKEY_URL", WhatsComingURL)
                           .putExtra("INTENTKEY_CALLER_ACTIVITY_ID", 2);
                break;
            // Any other label id falls through to here and returns null.
            default:
                break;
        }
        return intent;
    }
}
