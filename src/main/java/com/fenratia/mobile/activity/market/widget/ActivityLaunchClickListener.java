/*
 * Starts the activity class given at construction when a click arrives, building a plain intent
 * with no extras from the error message widget's context.
 */
package com.fenratia.mobile.activity.market.widget;

import android.content.Intent;
import android.view.View;

class ActivityLaunchClickListener implements View.OnClickListener {
    final ErrorMessageWidget widget;
    final Class activityClass;

    ActivityLaunchClickListener(ErrorMessageWidget errorMessageWidget, Class cls) {
	this.widget = errorMessageWidget;
	this.activityClass = cls;
    }

    @Override
    public void onClick(View v) {
	Intent intent = new Intent(this.widget.getContext(), this.activityClass);
	this.widget.getContext().startActivity(intent);
    }
}
