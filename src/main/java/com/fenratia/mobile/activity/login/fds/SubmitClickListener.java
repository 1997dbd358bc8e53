/*
 * Forwards a click on the position screen's submit button to FdsPositionSelectFragment.submit,
 * ignoring its boolean result.
 */
package com.fenratia.mobile.activity.login.fds;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    private final FdsPositionSelectFragment owner;

    SubmitClickListener(FdsPositionSelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.submit();
    }
}
