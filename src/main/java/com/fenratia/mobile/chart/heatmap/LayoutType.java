package com.fenratia.mobile.chart.heatmap;

/* layout modes for placing heatmap tiles */
public enum LayoutType {
	/**
	 * Chosen per item through DataItem.getLayoutType.
	 */
	Blockify, Gridify, MatchParent, Squarify, Stripify
}
