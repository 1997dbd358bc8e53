/*
 * A click handler that reads the current duration from the owner's best-sector widget and starts
 * SectorPerformanceActivity for a result, with request code 0. The request goes through the
 * fragment, so the result comes back to that fragment.
 */
package com.fenratia.mobile.activity.market.widget;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.fenratia.mobile.activity.marketData.SectorPerformanceActivity;

class SectorPerformanceClickListener implements View.OnClickListener {

    SectorPerformanceWidget2 owner;
    Fragment fragment;

    SectorPerformanceClickListener(SectorPerformanceWidget2 widget, Fragment fragment) {
        owner = widget;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int duration;
        // The duration is read at click time, so it reflects the latest spinner choice.
        duration = owner.bestSectorWidget.getDurationType();

        Intent intent = new Intent(owner.getContext(), SectorPerformanceActivity.class);
        intent.putExtra("duration", duration);

        fragment.startActivityForResult(intent, 0);
    }
}
