/*
 * Click handler that moves the owning StringPicker's list forward by calling selectNext on its
 * pickerListView on each click.
 */
package com.fenratia.mobile.widget;

import android.view.View;

class StringPickerForwardListener implements View.OnClickListener {

    final StringPicker picker;


    StringPickerForwardListener(StringPicker picker) {
        this.picker = picker;
    }


    /**
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        picker.pickerListView.selectNext();
    }

}
