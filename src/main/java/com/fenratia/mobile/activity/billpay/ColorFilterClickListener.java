/*
 * Tints the background of the pay screen's amount field when the attached view is clicked.
 */
package com.fenratia.mobile.activity.billpay;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenratia.mobile.R;

class ColorFilterClickListener implements OnClickListener {

	final PayBillFragment screen;

	ColorFilterClickListener(PayBillFragment screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		// mutate() gives this view its own drawable state, so the colour filter does not reach
		// other views that share the same background.
		Drawable background = screen.amountEdit.getBackground().mutate();
		background.setColorFilter(screen.getResources().getColor(R.color.common_schwabCoreBlue), PorterDuff.Mode.SRC_ATOP);
	}
}
