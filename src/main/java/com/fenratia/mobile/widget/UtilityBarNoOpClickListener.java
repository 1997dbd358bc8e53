/*
 * Click handler tied to a UtilityBar whose onClick does nothing, so clicks on its view have no
 * effect.
 */
package com.fenratia.mobile.widget;

import android.view.View;

class UtilityBarNoOpClickListener implements View.OnClickListener {

    final UtilityBar bar;

    UtilityBarNoOpClickListener(UtilityBar utilityBar) {
        bar = utilityBar;
    }


    @Override
    public void onClick(View view) {
        // Do nothing
    }

}
