package com.fenratia.mobile.activity;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.navigation.NavigationHelper2;

/**
 * Home button handler: passes an empty Intent, so the account summary (through the login check when
 * logged out) gets no extras from here.
 */
class MenuHomeListener implements View.OnClickListener {

    final NavigationDrawerFragment owner;

    MenuHomeListener(NavigationDrawerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        NavigationHelper2.openAccountSummary(owner.getHost(), intent);
    }
}
