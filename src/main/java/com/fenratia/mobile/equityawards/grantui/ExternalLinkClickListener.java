/*
 * Handles taps on the external-link text by reading a website address from DataUtils for the
 * tapped view's context and passing it to WebsiteAlertDialog.show.
 */
package com.fenratia.mobile.equityawards.grantui;

import android.content.Context;
import android.view.View;

import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.settings.WebsiteAlertDialog;

class ExternalLinkClickListener implements View.OnClickListener {
    final ExternalLinkViewHolder holder;

    ExternalLinkClickListener (ExternalLinkViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Context c = v.getContext();
        String url = DataUtils.getEacWebsite(c);
        WebsiteAlertDialog.show(c, url);
    }
}
