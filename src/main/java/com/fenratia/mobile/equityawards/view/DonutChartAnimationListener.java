/*
 * Animator update hook that asks the donut chart to redraw on every animation frame, using
 * postInvalidate so it may be called off the UI thread.
 */
package com.fenratia.mobile.equityawards.view;

import android.animation.ValueAnimator;

class DonutChartAnimationListener implements ValueAnimator.AnimatorUpdateListener {
	final DashboardDonutChart chart;

	DonutChartAnimationListener(DashboardDonutChart chart) {
		this.chart = chart;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		chart.postInvalidate();
	}
}
