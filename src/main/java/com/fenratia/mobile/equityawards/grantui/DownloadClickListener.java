/*
 * On a tap of the download action, switches the agreement row's flipper to page index 1 and then
 * notifies the bound agreement item's listener.
 */
package com.fenratia.mobile.equityawards.grantui;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
    final GrantAgreementViewHolder holder;

    DownloadClickListener (GrantAgreementViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.flipper.setDisplayedChild(1);

        holder.agreement.notifyListener();
    }
}
