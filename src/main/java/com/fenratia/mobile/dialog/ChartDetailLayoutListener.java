/*
 * Runs once after the chart detail content is first laid out. It unregisters itself first so later
 * layout passes don't add the rows again. It then fills chart_params with the parameter entries,
 * starting at index 0 with an empty row width.
 */
package com.fenratia.mobile.dialog;

import com.fenratia.mobile.R;

import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.LinearLayout;


import java.util.Map.Entry;

class ChartDetailLayoutListener implements OnGlobalLayoutListener {
	final ChartDetailDialog owner;

	ChartDetailLayoutListener(ChartDetailDialog owner) {
		this.owner = owner;
	}


	@Override
	public void onGlobalLayout() {
		owner.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		LinearLayout root = (LinearLayout)owner.contentView.findViewById(R.id.chart_params);
		owner.layoutEntries(root, owner.config.getParameters().entrySet().toArray(new Entry[owner.config.getParameters().size()]),0, 0);
	}

}
