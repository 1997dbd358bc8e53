package com.fenratia.mobile.chart.heatmap;

/**
 * interface for visual elements in heatmap layout
 */
public interface LayoutElement {
}
