/*
 * Passes a phone link tapped in a branch's text to NavigationHelper.confirmDialPhoneOrUrl,
 * together with the link's uri and number and the details activity.
 */
package com.fenratia.mobile.activity.branchlocator;

import com.fenratia.mobile.activity.navigation.NavigationHelper;
import com.fenratia.mobile.disclosures.TextFormatter;

/**
 * A tapped branch phone number asks before dialing.
 */
class BranchPhoneClickListener implements TextFormatter.PhoneLinkListener {
    final BranchDetailsActivity activity;

    BranchPhoneClickListener(BranchDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhoneClick(String uri, String number) {
        NavigationHelper.confirmDialPhoneOrUrl(activity, uri, number);
    }
}
