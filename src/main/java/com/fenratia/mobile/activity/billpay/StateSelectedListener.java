/*
 * Records the chosen state's label in the fragment's selectedState, which validateState reads, and
 * shows that label in the selected row.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.retail.billpay2.LabeledValue;

class StateSelectedListener implements AdapterView.OnItemSelectedListener {

    final BillPayEditBillerFragment owner;

    StateSelectedListener(BillPayEditBillerFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        LabeledValue item = (LabeledValue) parent.getAdapter().getItem(position);
        TextView itemTextView = (TextView) view.findViewById(R.id.widget_menu_text);

        // A null item leaves selectedState unchanged; this listener is attached only for
        // non-Fiserv billers.
        if (item != null) {
            owner.selectedState = item.getLabel();
            if (itemTextView != null) {
                itemTextView.setText(item.getLabel());
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }

}
