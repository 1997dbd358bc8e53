/*
 * Runs the map's tile layout on a worker thread. Then, on the UI thread, it finishes the layout
 * and only afterwards starts any queued chart animations.
 */
package com.fenratia.mobile.chart.heatmap;

import android.os.AsyncTask;

import com.fenratia.mobile.chart.AnimatedChartLayout;

class LayoutTask extends AsyncTask<Object, Object, Object> {
	
	final MapLayout layout;

	LayoutTask(MapLayout layout) {
		this.layout = layout;
	}

	@Override
	protected Object doInBackground(Object... params) {
		layout.layoutTiles();
		return null;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		layout.finishLayout();
		AnimatedChartLayout.flushPendingAnimations();
	}
}
