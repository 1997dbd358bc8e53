/*
 * Click handler that starts the account activity class supplied by the host's ActivityNavigator.
 */
package com.fenratia.mobile.activity.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.ActivityNavigator;
import com.fenratia.mobile.activity.BaseActivity;

/**
 * Starts the activity class provided by the navigator.
 */
public class ActivityLaunchClickListener implements View.OnClickListener {

    private Context context;

    public ActivityLaunchClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The context must be a BaseActivity; any other context passes construction but throws
        // ClassCastException on the first click.
        Class<?> activityClass = ((BaseActivity) context).getInstance3(ActivityNavigator.class).getAccountClass();
        Intent intent = new Intent(context, activityClass);
        context.startActivity(intent);
    }

}
