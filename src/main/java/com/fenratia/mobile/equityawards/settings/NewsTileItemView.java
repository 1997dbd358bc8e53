/*
 * Dialog button listener that holds a url and a context, and starts a view intent for that url
 * whatever button index arrives.
 */
package com.fenratia.mobile.equityawards.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Continue button of WebsiteAlertDialog: opens the url in the browser.
 */
class NewsTileItemView implements DialogInterface.OnClickListener {
    final String url;
    final Context context;

    NewsTileItemView(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If no installed app handles the view intent, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
