/*
 * On a tap of the view button, opens the agreement file in a PDF viewer, passing the app's cache
 * directory and the file's name.
 */
package com.fenratia.mobile.equityawards.grantui;

import android.view.View;

import com.fenratia.mobile.activity.navigation.NavigationHelper;

class ViewDocumentClickListener implements View.OnClickListener {
    final GrantAgreementViewHolder holder;

    ViewDocumentClickListener (GrantAgreementViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only an accepted agreement has its accept and reject buttons set from the award's
        // available actions before the viewer opens.
        if (holder.agreement.isAccepted()) {
            holder.applyDecisionList(holder.agreement.getAward().getAvailableActions());
        }
        NavigationHelper.launchPdfViewer(holder.itemView.getContext(), 
				holder.itemView.getContext().getCacheDir(), 
				holder.agreement.getAgreementFile().getName());
    }
}
