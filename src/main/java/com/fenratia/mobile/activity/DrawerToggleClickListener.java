package com.fenratia.mobile.activity;

import android.view.View;

class DrawerToggleClickListener implements View.OnClickListener {
    final BaseContentFragment navigationActivity;

    DrawerToggleClickListener(BaseContentFragment navigationActivity) {
        this.navigationActivity = navigationActivity;
    }

    @Override
    public void onClick(View v) {
        // Opens the drawer menu, as the toolbar's drawer button does.
        navigationActivity.getDrawerLayout().openDrawer(navigationActivity.menuLayout);
    }
}
