/*
 * Accessors for a view's desired position and size, its AbsoluteLayout.AbsoluteLayoutParams and a
 * skip-measure flag; AnimatedChartLayout implements it.
 */
package com.fenratia.mobile.chart;

public interface PositionedView {

	AbsoluteLayout.AbsoluteLayoutParams getAbsoluteLayoutParams();
	int getDesiredHeight();
	int getDesiredWidth();
	float getX();
	float getY();
	public void setDesiredHeight(int h);
	public void setDesiredWidth(int w);
	public void setY(int y);
	public void setX(int x);

	public boolean getSkipMeasure();
	public void setSkipMeasure(boolean skipMeasure);
}
