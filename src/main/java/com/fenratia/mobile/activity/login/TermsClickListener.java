/*
 * Click listener that forwards any click to TermsActivity.requestTerms, whichever view was
 * clicked.
 */
package com.fenratia.mobile.activity.login;

import android.view.View;

class TermsClickListener implements View.OnClickListener {
    final TermsActivity terms;

    TermsClickListener(TermsActivity terms2) {
        this.terms = terms2;
    }

    @Override
    public void onClick(View view) {
        this.terms.requestTerms();
    }
}
