package com.fenratia.mobile.activity.tradesource.widget;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.fenratia.mobile.R;

/**
 * Touch listener on the template-10 header that mirrors press state onto the footer: down switches
 * the footer to the pressed background, and up or cancel restores the normal one.
 */
class TemplateTenHeaderTouchListener implements View.OnTouchListener {
    final View footerView;
    final EssenceTemplate10Tile owner;

    TemplateTenHeaderTouchListener(EssenceTemplate10Tile owner, View footerView) {
        this.owner = owner;
        this.footerView = footerView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            footerView.setBackgroundResource(R.drawable.essence_tile_background_pressed);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            footerView.setBackgroundResource(R.drawable.essence_tile_background);
        }
        // Returning false leaves the event unconsumed, so the header's own click handling still
        // runs after the background change.
        return false;
    }
}
