/*
 * Draws one circle each time the view is drawn, using the center, radius and paint supplied at
 * construction.
 */
package com.fenratia.mobile.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class CircleView extends View {
	private float centerX;
	private final float centerY;
	private final float radius;
	private final Paint paint;

	public CircleView(final Context context, final float centerX, final float centerY, final float radius, final Paint paint) {
		super(context);

		this.centerX = centerX;
		this.centerY = centerY;
		this.radius = radius;
		// Keeps the caller's Paint object itself, so later changes to it appear on the next
		// redraw.
		this.paint = paint;
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
	}
}
