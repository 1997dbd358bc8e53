/*
 * Click listener that sends a tap on its view to the back handling of the fragment's activity.
 */
package com.fenratia.mobile.activity;

import android.view.View;

class DrawerBackClickListener implements View.OnClickListener {
    final BaseContentFragment fragment;

    DrawerBackClickListener(BaseContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.onBackPressed();
    }
}
