/*
 * Posted to the options list after a chain reply is shown; it turns list focus back on, which
 * onFirstCreate switched off.
 */
package com.fenratia.mobile.activity.marketData;

class FocusListRunnable implements Runnable {
    final OptionsChainFragment fragment;

    FocusListRunnable(OptionsChainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.optionsList.setFocusable(true);
    }
}
