package com.fenratia.mobile.equityawards.espp.view;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.equityawards.ui.ESPPManagementActivity;

/**
 * Click on the summary's ESPP section: opens the ESPP enrolment management.
 */
class NewsTileItemView implements View.OnClickListener {
    final EsppSectionViewHolder owner;

    NewsTileItemView(EsppSectionViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), ESPPManagementActivity.class));
    }
}
