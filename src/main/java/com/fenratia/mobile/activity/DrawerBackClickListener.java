package com.fenratia.mobile.activity;

import android.view.View;

class DrawerBackClickListener implements View.OnClickListener {
    final BaseContentFragment navigationActivity;

    DrawerBackClickListener(BaseContentFragment navigationActivity) {
        this.navigationActivity = navigationActivity;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the host activity's back handling; hostActivity must be set.
        navigationActivity.activity.onBackPressed();
    }
}
