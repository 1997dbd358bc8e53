/*
 * Builds an alert with the EAC website link message, a continue button handled by a
 * NewsTileItemView made from the url and context, and a cancel button that cancels the dialog; the
 * background is made transparent before it is shown.
 */
package com.fenratia.mobile.equityawards.settings;

import com.fenratia.mobile.R;

import android.app.AlertDialog;
import android.content.Context;

import com.fenratia.mobile.disclosures.ViewUtils;

  public class WebsiteAlertDialog {

    public static void show(Context context, String url) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.link_eac_website_alert));        
        builder.setPositiveButton(R.string.alert_button_continue, new NewsTileItemView(url, context));
        builder.setNegativeButton(R.string.alert_button_cancel, new CancelClickListener());
        AlertDialog alert = builder.create();
        ViewUtils.setTransparentBackground(alert);
        alert.show();        
    }
}
