/*
 * Dialog list handler that looks up the clicked row in the adapter and hands its string to the
 * item-selected listener.
 */
package com.fenratia.mobile.widget;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

/**
 * Passes the clicked dialog item to the registered item selected listener.
 */
class ItemClickListener implements DialogInterface.OnClickListener {


    private final SingleChoiceDialogFragment dialog;
    private final ArrayAdapter adapter;
    private final SingleChoiceDialogFragment.ItemSelectedListener listener;

    ItemClickListener(SingleChoiceDialogFragment dialog, ArrayAdapter adapter, SingleChoiceDialogFragment.ItemSelectedListener listener) {
        this.dialog=dialog;
        this.adapter=adapter;
        this.listener=listener;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */

    @Override
    public void onClick(DialogInterface dialog,int which){
        // which is the row index within the adapter given to the builder; the cast assumes the
        // adapter holds strings.
        String item = (String) adapter.getItem(which);
        listener.onItemSelected(item);
    }
}
