package com.fenratia.mobile.activity.account.bubblechart;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

/**
 * Listener for callbacks when a single touch hits several values inside the chart.
 */
public interface BubbleValueSelectedListener extends com.github.mikephil.charting.listener.OnChartValueSelectedListener {

	/**
	 * Called when several values have been selected inside the chart.
	 * 
	 * @param e
	 *            The selected entries
	 * @param h
	 *            the corresponding highlight objects
	 */
	void onValuesSelected(ArrayList<Entry> e, ArrayList<com.github.mikephil.charting.highlight.Highlight> h);
}
