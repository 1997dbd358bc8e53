/*
 * Draws bubble chart data and its value labels with custom rules. drawDataSet maps each entry in
 * the x-index window [mMinX, mMaxX] to pixels, sizes it against a width measured through the
 * transformer, and draws circles clipped to the viewport. drawValues uses the same window and the
 * same animation phases to put a one-letter label on each bubble, picked by the data set's colour.
 * rectBuffer and pointBuffer are scratch arrays that each drawDataSet call overwrites.
 */
package com.fenratia.mobile.chart2;

import android.graphics.Canvas;
import android.graphics.Color;

import com.github.mikephil.charting.data.BubbleEntry;

import java.util.List;

public class BubbleRenderer extends com.github.mikephil.charting.renderer.BubbleChartRenderer {

	/**
	 * Scratch array whose slots 0 and 2 hold two x-values, which are converted to pixels to
	 * measure the pixel span of a range of x-indices.
	 */
	private float[] rectBuffer = new float[4];
	/**
	 * Scratch (x, y) pair that holds each entry's position, first in data values and then in
	 * pixels.
	 */
	private  float[] pointBuffer = new float[2];

	public BubbleRenderer(com.github.mikephil.charting.interfaces.dataprovider.BubbleDataProvider chart, com.github.mikephil.charting.animation.ChartAnimator animator,
						  com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
		super(chart, animator, viewPortHandler);

	}

	@Override
	public void drawValues(Canvas c) {

		com.github.mikephil.charting.data.BubbleData bubbleData = mChart.getBubbleData();

		if (bubbleData == null)
			return;

		// only draw labels while few enough entries are visible
		if (bubbleData.getYValCount() < (int) Math.ceil(mChart.getMaxVisibleCount() * mViewPortHandler.getScaleX())) {

			List<com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet> dataSets = bubbleData.getDataSets();

			// Height of the text "1" in the value paint; half of it is added to y so each label's
			// baseline sits below the bubble's centre point.
			float lineHeight = com.github.mikephil.charting.utils.Utils.calcTextHeight(mValuePaint,
					"1");

			for (int i = 0; i < dataSets.size(); i++) {

				com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet dataSet = dataSets.get(i);

				if (!dataSet.isDrawValuesEnabled() || dataSet.getEntryCount() == 0)
					continue;

				applyValueTextStyle(dataSet);

				// phaseX is clamped to [0, 1] before the transformer uses it, and it also drives
				// the label alpha below.
				float phaseX = Math.max(0.f, Math.min(1.f, mAnimator.getPhaseX()));
				float phaseY = mAnimator.getPhaseY();

				BubbleEntry entryFrom = dataSet.getEntryForXIndex(mMinX);
				BubbleEntry entryTo = dataSet.getEntryForXIndex(mMaxX);

				int from = dataSet.getEntryIndex(entryFrom);
				// to is exclusive and capped at the entry count, so the last visible entry is
				// included without indexing past the end.
				int to = Math.min(dataSet.getEntryIndex(entryTo) + 1, dataSet.getEntryCount());

				float[] positions = mChart.getTransformer(dataSet.getAxisDependency())
						.generateTransformedValuesBubble(dataSet, phaseX, phaseY, from,
								to);

				// Labels fade in with the x phase until it reaches 1, then follow the y phase; for
				// example, phaseX 0.5 gives alpha round(127.5) = 128.
				float alpha = phaseX == 1 ? phaseY : phaseX;

				for (int k = 0; k < positions.length; k += 2) {

					int color = dataSet.getValueTextColor(k / 2 + from);

					int newColor = Color.argb(Math.round(255 * alpha),
							Color.red(color), Color.green(color),
							Color.blue(color));

					float x = positions[k];
					float y = positions[k + 1];

					// The loop stops at the first point past the right edge, treating later points
					// as further right. Points left of the content area or outside it vertically
					// are only skipped.
					if (!mViewPortHandler.isInBoundsRight(x))
						break;

					if(!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y))
						continue;

					mValuePaint.setColor(newColor);

					// label the bubble when the data set's colour is one of the two preset colours at alpha 130
					if(dataSet.getColor() ==  Color.argb(130, Color.red(com.github.mikephil.charting.utils.ColorTemplate.COLORFUL_COLORS[0]), Color.green(com.github.mikephil.charting.utils.ColorTemplate.COLORFUL_COLORS[0]),
							Color.blue(com.github.mikephil.charting.utils.ColorTemplate.COLORFUL_COLORS[0])))
					{
						// Both branches draw at the bubble centre shifted down by half a line
						// height. A data set with any other colour gets no labels at all.
						c.drawText("D", x, y + 0.5f * lineHeight, mValuePaint);
					}
					else if( dataSet.getColor() ==  Color.argb(130, Color.red(com.github.mikephil.charting.utils.ColorTemplate.COLORFUL_COLORS[1]), Color.green(com.github.mikephil.charting.utils.ColorTemplate.COLORFUL_COLORS[1]),
							Color.blue(com.github.mikephil.charting.utils.ColorTemplate.COLORFUL_COLORS[1])))
					{
						c.drawText("S", x, y + 0.5f * lineHeight, mValuePaint);

					}
				}


			}
		}
	}

	@Override
	protected void drawDataSet(Canvas c, com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet dataSet) {

		final com.github.mikephil.charting.utils.Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

		final float phaseX = mAnimator.getPhaseX();
		final float phaseY = mAnimator.getPhaseY();

		BubbleEntry entryFrom = dataSet.getEntryForXIndex(mMinX);
		BubbleEntry entryTo = dataSet.getEntryForXIndex(mMaxX);

		// from is clamped at 0 so a negative index from getEntryIndex cannot start the loop before
		// the first entry.
		int from = Math.max(dataSet.getEntryIndex(entryFrom), 0);
		int to = Math.min(dataSet.getEntryIndex(entryTo) + 1, dataSet.getEntryCount());


		// Converting x = 0 and x = 7 to pixels gives the pixel width of seven x-indices. For
		// example, at 20 px per index sizeDiff is 140, and content 300 px tall gives
		// maxBubbleWidth 140.
		rectBuffer[0] = 0.f;
		rectBuffer[2] = 7.f;

		trans.pointValuesToPixel(rectBuffer);

		float sizeDiff = Math.abs(rectBuffer[2] - rectBuffer[0]);
		float maxBubbleWidth = Math
				.min(Math.abs(mViewPortHandler.contentBottom() - mViewPortHandler.contentTop()),
						sizeDiff);

		for (int j = from; j < to; j++) {
			BubbleEntry entry = dataSet.getEntryForIndex(j);

			// Animates x from the window start: with from = 2, xIndex = 6 and phaseX = 0.5, the
			// bubble is drawn at index 4.
			pointBuffer[0] = (entry.getXIndex()
					- from) * phaseX + from;
			pointBuffer[1] = entry.getVal() * phaseY;

			trans.pointValuesToPixel(pointBuffer);

			// Diameter comes from the entry's size relative to the data set's max size, bounded by
			// maxBubbleWidth; it is halved to get a radius for the bounds checks and the circle.
			float shapeHalf = getShapeSize(
					entry.getSize(), dataSet.getMaxSize()
					, maxBubbleWidth, true) / 2f;

			// The radius-padded y must pass both the top and bottom checks. A bubble wholly left
			// of the content is skipped, and the first bubble wholly right of it ends the loop.
			if (!mViewPortHandler.isInBoundsTop(pointBuffer[1]
					+ shapeHalf)
					|| !mViewPortHandler.isInBoundsBottom(pointBuffer[1]
					- shapeHalf))
				continue;

			if (!mViewPortHandler.isInBoundsLeft(pointBuffer[0] + shapeHalf))
				continue;

			if (!mViewPortHandler.isInBoundsRight(pointBuffer[0] - shapeHalf))
				break;

			// The colour is looked up by the entry's x-index, not by its position j in the data
			// set.
			int color = dataSet.getColor(entry.getXIndex());

			mRenderPaint.setColor(color);
			c.drawCircle(pointBuffer[0], pointBuffer[1], shapeHalf, mRenderPaint);
		}

	}
}
