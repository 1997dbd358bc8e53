/*
 * Passes a click on to the owning SymbolLookupWidget's symbolClickListener and does nothing when
 * that listener is not set, whichever view was clicked.
 */
package com.fenratia.mobile.widget;

import android.view.View;

class SymbolLookupClickListener implements View.OnClickListener {

    final SymbolLookupWidget widget;

    SymbolLookupClickListener(SymbolLookupWidget symbolLookupWidget) {
        this.widget = symbolLookupWidget;
    }


    @Override
    public void onClick(View v) {

        if (widget.symbolClickListener != null) {
            widget.symbolClickListener.onSymbolClick();
        }
    }

}
