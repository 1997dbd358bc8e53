package com.fenratia.mobile.widget;

import android.view.View;

/**
 * Listener for the imageview click event.
 * Delegates click events to the itemslistview.
 */
class StringPickerBackListener implements View.OnClickListener {

    final StringPicker picker;


    StringPickerBackListener(StringPicker picker) {
        this.picker = picker;
    }


    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // The back arrow only moves the list view's selection to the previous item.
        picker.pickerListView.selectPrevious();
    }

}
