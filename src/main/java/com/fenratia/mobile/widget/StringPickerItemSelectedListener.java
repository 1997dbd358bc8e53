package com.fenratia.mobile.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listen for item selected events passing them to the selection listener.
 */
class StringPickerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * The picker's views and listener are read directly, so this class must stay in the picker's
     * package.
     */
    final StringPicker picker;

    StringPickerItemSelectedListener(StringPicker picker) {
        this.picker = picker;
    }


    /**
     * (non-Javadoc)
     * 
     * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView,
     *      android.view.View, int, long)
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Set the enable of the arrows
        picker.arrowUpView.setEnabled(picker.pickerListView.hasPrevious());
        picker.arrowDownView.setEnabled(picker.pickerListView.hasMoreBelow());

        // The arrows are updated on every selection, but the listener only hears about a non-null
        // selected item.
        if (picker.onItemSelectedListener != null && picker.pickerListView.getItemSelected() != null) {

            picker.onItemSelectedListener.onItemSelected(picker.pickerListView.getItemSelected());
        }
    }


    /**
     * (non-Javadoc)
     * 
     * @see android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android.widget.AdapterView)
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
