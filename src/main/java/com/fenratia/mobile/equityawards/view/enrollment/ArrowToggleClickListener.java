/*
 * Click handler that flips the owning enrollment view's arrow toggle, and does nothing when that
 * view's arrowToggle field is null.
 */
package com.fenratia.mobile.equityawards.view.enrollment;

import android.view.View;

class ArrowToggleClickListener implements View.OnClickListener {
    final EsppEnrollmentView owner;

    ArrowToggleClickListener(EsppEnrollmentView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.arrowToggle != null) {
            owner.arrowToggle.toggle();
        }
    }
}
