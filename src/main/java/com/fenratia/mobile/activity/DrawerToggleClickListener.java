package com.fenratia.mobile.activity;

import android.view.View;

class DrawerToggleClickListener implements View.OnClickListener {
    final BaseContentFragment navigationActivity;

    DrawerToggleClickListener(BaseContentFragment navigationActivity) {
        this.navigationActivity = navigationActivity;
    }

    @Override
    public void onClick(View v) {
        // Routes the tap through drawerButton's own click handling.
        navigationActivity.drawerButton.performClick();
    }
}
