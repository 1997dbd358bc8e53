/*
 * Forwards each click to the widget's onSelectClick, passing along the clicked view.
 */
package com.fenratia.mobile.widget;

import android.view.View;

class CostBasisClickListener implements View.OnClickListener {
	final CostBasisMethodWidget widget;

	CostBasisClickListener(CostBasisMethodWidget widget) {
		this.widget = widget;
	}

	@Override
	public void onClick(View v) {
		widget.onSelectClick(v);
	}
}
