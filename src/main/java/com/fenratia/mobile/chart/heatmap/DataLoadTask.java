/*
 * Loads an item into a MapLayout on a worker thread. Back on the UI thread, it adds each view of
 * the layout's current tile, runs the optional callback and, if asked, lays the map out again, in
 * that order.
 */
package com.fenratia.mobile.chart.heatmap;

import android.os.AsyncTask;
import android.view.View;

class DataLoadTask extends AsyncTask<Object, Object, Object> {

	final DataItem item;
	final Runnable callback;
	final boolean relayoutAfter;
	final MapLayout layout;
	
	DataLoadTask(MapLayout layout, DataItem item, Runnable callback, boolean relayoutAfter) {
		this.layout = layout;
		this.item = item;
		this.callback = callback;
		this.relayoutAfter = relayoutAfter;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		layout.setDataTask(item);
		return null;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		
		for (View view : layout.currentTile.getViews()) {
			layout.addView(view);
		}
		if (callback != null) callback.run();
		if (relayoutAfter) layout.performLayout();
	}
}
