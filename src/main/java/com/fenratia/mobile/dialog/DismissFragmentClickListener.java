/*
 * Dismisses the given HtmlDialogFragment when the view it is attached to is clicked.
 */
package com.fenratia.mobile.dialog;

import android.view.View;

class DismissFragmentClickListener implements View.OnClickListener {
	final HtmlDialogFragment fragment;

	DismissFragmentClickListener(HtmlDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dismiss();
	}
}
