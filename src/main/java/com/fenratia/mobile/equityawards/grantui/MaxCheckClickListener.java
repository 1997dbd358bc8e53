/*
 * Toggles the row holder's check box when clicked; toggling goes through setChecked, so the box's
 * checked-change listener fires as it would for a direct tap.
 */
package com.fenratia.mobile.equityawards.grantui;

import android.view.View;

class MaxCheckClickListener implements View.OnClickListener {
    final MultiTickerViewHolder holder;

    MaxCheckClickListener (MultiTickerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.maxCheckBox.toggle();
    }
}
