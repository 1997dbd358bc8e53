package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.widget.TextView;


/**
 * On show, sizes the deliverable text view to the measured width of a sample string, refreshes the
 * symbol text and OK state, and queues the initial picker selection.
 */
class DialogShowListener implements DialogInterface.OnShowListener {

	final OptionSymbolAssistDialog dialog;
	
	DialogShowListener(OptionSymbolAssistDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onShow(DialogInterface dif) {

		TextView vw = (TextView) dialog.findViewById(R.id.txtDeliverable);
		Rect r = new Rect();
		String str = "888 ABCDE,";
		vw.getPaint().getTextBounds(str, 0, str.length(), r);
		dialog.symbolTextWidth = r.width();
		vw.setWidth(dialog.symbolTextWidth);

		dialog.refreshSymbolText();
		dialog.updateSubmitState();
		// Posting runs the initial selection in a later pass of the UI thread's queue instead of
		// inside onShow itself.
		dialog.rootsControl.post(new InitialSelectionRunnable(this));
	}
}
