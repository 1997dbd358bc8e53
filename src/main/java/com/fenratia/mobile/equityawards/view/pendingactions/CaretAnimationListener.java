package com.fenratia.mobile.equityawards.view.pendingactions;

import android.view.View;

import com.fenratia.mobile.R;

/**
 * Click on the banner: turns its caret half a turn, so it points the other way.
 */
class CaretAnimationListener implements View.OnClickListener {
    final PendingActionsBanner owner;

    CaretAnimationListener(PendingActionsBanner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        View caret = owner.findViewById(R.id.caret);
        if (caret != null) {
            caret.animate().rotationBy(180f).start();
        }
    }
}
