/*
 * Copies the chosen category's value into the fragment's selectedCategory and writes the same text
 * into the selected row's label view.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.retail.billpay2.SortableString;

class CategorySelectedListener implements AdapterView.OnItemSelectedListener {

    final BillPayEditBillerFragment owner;

    CategorySelectedListener(BillPayEditBillerFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SortableString item = (SortableString) parent.getAdapter().getItem(position);
        TextView itemTextView = (TextView) view.findViewById(R.id.widget_menu_text);

        // A null item leaves selectedCategory unchanged; a row without the label view still
        // records the value.
        if (item != null) {
            owner.selectedCategory = item.getValue();
            if (itemTextView != null) {
                itemTextView.setText(owner.selectedCategory);
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
