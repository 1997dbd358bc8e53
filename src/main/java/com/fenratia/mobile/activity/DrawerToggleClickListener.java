package com.fenratia.mobile.activity;

import android.view.View;

class DrawerToggleClickListener implements View.OnClickListener {
    final BaseContentFragment fragment;

    DrawerToggleClickListener(BaseContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the drawer menu, as the toolbar's drawer button does.
        fragment.getDrawerLayout().openDrawer(fragment.menuLayout);
    }
}
