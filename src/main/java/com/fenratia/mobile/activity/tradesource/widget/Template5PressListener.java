/*
 * Gives the template five footer a pressed look while the header is touched. ACTION_DOWN swaps in
 * the pressed background, and ACTION_UP or ACTION_CANCEL restores the normal one. Other actions,
 * such as moves, leave the background unchanged.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.fenratia.mobile.R;

class Template5PressListener implements View.OnTouchListener {

    final EssenceTileTemplate5 owner;
    final View footerView;

    Template5PressListener(EssenceTileTemplate5 owner, View footerView) {
        super();
        this.owner = owner;
        this.footerView = footerView;
    }

    @SuppressLint("ClickableViewAccessibility")
	@Override
    public boolean onTouch(View view, android.view.MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN) footerView.setBackgroundResource(R.drawable.essence_tile_background_pressed);
        else if(event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) footerView.setBackgroundResource(R.drawable.essence_tile_background);
        // Returning false leaves the event unconsumed, so the header's click listener still
        // receives the tap.
        return false;
    }
}
