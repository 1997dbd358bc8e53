/*
 * On click, opens the style and scale dialog, seeded with the chart type and scale type read from
 * the activity's chart configuration at that moment.
 */
package com.fenratia.mobile.activity;

import android.os.Bundle;
import android.view.View;

import com.fenratia.mobile.dialog.StyleScaleFragment;

class ChartDetailsClickListener implements View.OnClickListener {
	final InteractiveChartsActivity activity;
	ChartDetailsClickListener(InteractiveChartsActivity chartsActivity) {
		activity = chartsActivity;
	}
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString(StyleScaleFragment.STYLE_ARG, activity.chartConfiguration.getChartType());
		// The scale type goes in as a Serializable, so the dialog must read it back under the same
		// key with a matching cast.
		bundle.putSerializable(StyleScaleFragment.SCALE_ARG, activity.chartConfiguration.getScaleType());
		StyleScaleFragment fragment = new StyleScaleFragment();
		fragment.setArguments(bundle);
		activity.showFragment(fragment);
	}
}
