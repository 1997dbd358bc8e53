/*
 * Navigation action that opens the span's url in the fragment's host activity through
 * NavigationHelper; both are read when execute runs.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.activity.navigation.NavigationHelper;

class InterceptUrlSpanClickListener implements NavigationHelper.NavigationAction {
    final CreditCardBalanceFragment.InterceptURLSpan span;

    InterceptUrlSpanClickListener(final CreditCardBalanceFragment.InterceptURLSpan span) {
        this.span = span;
    }

    @Override
    public void execute() {
        NavigationHelper.openUri(span.fragment.getHostActivity(), span.url);
    }

}
