/*
 * Draws a bubble chart on top of MPAndroidChart. Each visible entry becomes a filled circle with
 * an outline whose color follows its fill, an optional brighter highlight ring, and a symbol
 * label. After the entries, a fixed cross of axis lines is drawn with sixteen ticks per axis and
 * percent or dollar labels. CustomBubbleChart pushes the axis labels, the x-axis maximum and the
 * current highlight in through setters, and drawDataSet reads them on every draw, so setMaxValue
 * must be called before the first draw. The float buffers are fields that drawDataSet and
 * drawHighlight reuse and overwrite.
 */
package com.fenratia.mobile.activity.account.bubblechart;

import com.fenratia.mobile.R;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.fenratia.mobile.retail.positions.model.Position;

import java.math.BigDecimal;

public class BubbleChartRenderer extends com.github.mikephil.charting.renderer.BubbleChartRenderer {

	/**
	 * Only slots 0 and 2 are written (data x 0 and 1, y left at 0). After transformation their
	 * difference is the pixel width of one x step.
	 */
	private float[] rectBuffer = new float[4];
	private float[] pointBuffer = new float[2];
	private float[] hsvBuffer = new float[3];
	/**
	 * Last highlight pushed by CustomBubbleChart. While it is null, drawDataSet never calls
	 * drawHighlight.
	 */
	private com.github.mikephil.charting.highlight.Highlight highlight = null;
	private String xAxisLabel, yAxisLabel;
	/**
	 * Largest x-axis amount. Each even x tick is labelled in steps of maxValue / 8, so a null
	 * value makes drawDataSet throw when it reaches the x labels.
	 */
	BigDecimal maxValue;
	
	public BubbleChartRenderer(com.github.mikephil.charting.interfaces.dataprovider.BubbleDataProvider chart, com.github.mikephil.charting.animation.ChartAnimator animator,
			ViewPortHandler viewPortHandler) {
		super(chart, animator, viewPortHandler);
		mChart = chart;

		// Bubbles are filled and outlines are stroked. The 1.5dp width is overwritten per bubble
		// by the data set's highlight circle width.
		mRenderPaint.setStyle(Paint.Style.FILL);
		mHighlightPaint.setStyle(Paint.Style.STROKE);
		mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(1.5f));
	}
	
	public void setHighlight(com.github.mikephil.charting.highlight.Highlight highlight) {
		this.highlight = highlight;
	}

	// bubbles are drawn with their raw size
	@Override
	protected float getShapeSize(float size, float maxSize, float phaseSize, boolean invert) {
		// maxSize, phaseSize and invert are ignored, so the entry size is used directly as the
		// pixel diameter and shapeHalf is size / 2 regardless of zoom.
		return size;
	}

	/**
	 * Works in two phases. First it loops over the entries inside the visible x bounds, skips
	 * off-screen bubbles, and draws the fill, outline, any highlight ring and label. Then it draws
	 * the axis cross, the rotated y label and the ticks. Every position is given in data
	 * coordinates and converted to pixels by the data set's transformer. The x ticks sit at data x
	 * 0 to 100 around a centre of 50.
	 */
	@Override
	protected void drawDataSet(Canvas c, com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet dataSet) {
		// Converts data values to pixels for this set's axis dependency. It is also used for every
		// axis line and tick below.
		Transformer rightAxis = mChart.getTransformer(dataSet.getAxisDependency());

		float phaseX = mAnimator.getPhaseX();
		float phaseY = mAnimator.getPhaseY();

		BubbleEntry entryFrom = dataSet.getEntryForXIndex(mMinX);
		BubbleEntry entryTo = dataSet.getEntryForXIndex(mMaxX);

		// getEntryIndex can return -1, so minx is clamped to 0. maxx is an exclusive end clamped
		// to the entry count.
		int minx = Math.max(dataSet.getEntryIndex(entryFrom), 0);
		int maxx = Math.min(dataSet.getEntryIndex(entryTo) + 1, dataSet.getEntryCount());

		rectBuffer[0] = 0;
		rectBuffer[2] = 1f;

		rightAxis.pointValuesToPixel(rectBuffer);

		boolean invert = dataSet.isNormalizeSizeEnabled();

		float phaseDelta = Math.abs(rectBuffer[2] - rectBuffer[0]);

		// Computed for getShapeSize, which ignores it in this renderer.
		float phaseSize = Math.min(Math.abs(mViewPortHandler.contentBottom() - mViewPortHandler.contentTop()), phaseDelta);
		
		float txtHeight = Utils.calcTextHeight(mValuePaint, "1");
		float yDelta = 0f;

		for (int j = minx; j < maxx; j++) {
			BubbleEntry entry = dataSet.getEntryForIndex(j);

			// Animates x toward its final place. With minx 2, xIndex 6 and phaseX 0.5: (6 - 2) *
			// 0.5 + 2 = 4.
			pointBuffer[0] = (entry.getXIndex() - minx) * phaseX + minx;
			pointBuffer[1] = entry.getVal() * phaseY;

			rightAxis.pointValuesToPixel(pointBuffer);
			// yDelta is the data y of the horizontal axis. It starts at 0 and is only ever
			// assigned 0, so the axes cross at y = 0.
			if(entry.getVal() == 0f) {
				yDelta = entry.getVal();
			}
			
			// draw the bubble
			float size = entry.getSize();
			float shapeHalf = getShapeSize(size, dataSet.getMaxSize(), phaseSize, invert) / 2f;
			
			// Skips bubbles whose circle lies wholly above or below the content area, or wholly
			// left of it. The break below stops the loop at the first bubble wholly right of the
			// area, which relies on later entries lying further right.
			if (!mViewPortHandler.isInBoundsTop(pointBuffer[1] + shapeHalf) || !mViewPortHandler.isInBoundsBottom(pointBuffer[1] - shapeHalf)) continue;
			
			if (!mViewPortHandler.isInBoundsLeft(pointBuffer[0] + shapeHalf)) continue;

			if (!mViewPortHandler.isInBoundsRight(pointBuffer[0] - shapeHalf)) break;
			
			int color = dataSet.getColor(j);
			
			mRenderPaint.setColor(color);
			c.drawCircle(pointBuffer[0], pointBuffer[1], shapeHalf, mRenderPaint);
			// The outline color is found by comparing the fill with resource colors. A fill that
			// matches none keeps the neutral outline. Resources are looked up again for every
			// entry.
			Resources r = ((CustomBubbleChart)mChart).getContext().getResources();
			int neutralOutlineColor = r.getColor(R.color.bubbleChart_neutralOutlineColor);
			if(color == r.getColor(R.color.bubbleChart_negativeColor)) {
				neutralOutlineColor = r.getColor(R.color.bubbleChart_negativeOutlineColor);
			} else if(color == r.getColor(R.color.bubbleChart_positiveColor)) {
				neutralOutlineColor = r.getColor(R.color.bubbleChart_positiveOutlineColor);
			} else if( color == r.getColor(R.color.bubble_chart_value_bubble_color)) {
			    neutralOutlineColor = r.getColor(R.color.bubble_chart_value_bubble_color);
			}
			mHighlightPaint.setColor(neutralOutlineColor);
			mHighlightPaint.setStrokeWidth(dataSet.getHighlightCircleWidth());
			c.drawCircle(pointBuffer[0], pointBuffer[1], shapeHalf, mHighlightPaint);
			
			// make transparent
			int meanIndex = j - minx;
			int mean = dataSet.getValueTextColor(meanIndex + minx);
			
			// select the color to draw with
			float alpha = phaseX == 1 ? phaseY : phaseX;
			
			mean = Color.argb(Math.round(alpha * 255), Color.red(mean),
					Color.green(mean), Color.blue(mean));

			// draw the note string
			float x = pointBuffer[0];
			float y = pointBuffer[1];

			// A second check uses only the bubble centre, so a bubble partly inside the area can
			// be drawn without its label.
			if (!mViewPortHandler.isInBoundsRight(x)) {
				break;
			}

			if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y)) {
				continue;
			}

			if (highlight != null) {
				// Matching needs the same x index and an exactly equal float value. The ring is
				// drawn over this bubble's outline and before its label, so the text stays on top.
				if(entry.getXIndex() == highlight.getXIndex() && entry.getVal() == highlight.getValue()) {
					drawHighlight(c);
				}
			}
			
			// Canvas.drawText places y at the baseline, so adding half the text height roughly
			// centres the text vertically on the bubble.
			drawLabel(c, entry.getData(), x, y + 0.5f * txtHeight, mean);
		}
		
		// draw axis lines on y, x 
		int color = Color.argb(120, 0xC0, 0xC0, 0xC0);
		mValuePaint.setColor(color);		
		// Spans -yMax to +yMax, so each of the 16 ticks is yMax / 8 apart. For yMax 40 the step is
		// 5 and even ticks read 10, 20, 30, 40 percent.
		float xLength = mChart.getYChartMax() * 2f;
		
		float[] bPoint = new float[] { 50f, yDelta };
		rightAxis.pointValuesToPixel(bPoint);
		
		// Vertical axis at data x 50 and horizontal axis at y = yDelta, each running across the
		// full content area.
		c.drawLine(bPoint[0], mViewPortHandler.contentTop(), bPoint[0], mViewPortHandler.contentBottom(), mValuePaint);
		c.drawLine(mViewPortHandler.contentLeft(), bPoint[1], mViewPortHandler.contentRight(), bPoint[1], mValuePaint);

		// The same dimension serves as a data x value for the x label anchor and as a pixel offset
		// for both axis labels.
		float xAxisLabelMarginX = ((CustomBubbleChart) mChart).getContext()
				.getResources().getDimension(R.dimen.spacing_m);
		
		bPoint = new float[] { xAxisLabelMarginX, yDelta };
		rightAxis.pointValuesToPixel(bPoint);
		
		// draw labels on x and y
		c.drawText(xAxisLabel, bPoint[0], bPoint[1] - xAxisLabelMarginX - txtHeight,
				mValuePaint);
		
		// 8 * 6.25 + 50 = 100, the right end of the x range. The canvas is then rotated -90
		// degrees about its centre, so this anchor is rotated with it. save and restore keep the
		// rotation from affecting the ticks that follow.
		bPoint = new float[] { 8f * (100f / 16f) + 50f, yDelta };
		rightAxis.pointValuesToPixel(bPoint);
		c.save();
		c.rotate(-90f, c.getWidth()/2, c.getHeight()/2);
		c.drawText(yAxisLabel, bPoint[0], bPoint[1] - xAxisLabelMarginX - txtHeight,
				mValuePaint);
		c.restore();
		
		// draw tick marks and labels on the y axis
		for(int i = 1; i <= 16; i++) {
			if (i <= 8) {
				float yPos = yDelta - i*(xLength/16f);
				float xPos = 50f;
				bPoint = new float[] { xPos, yPos };
				rightAxis.pointValuesToPixel(bPoint);
				// setAlpha keeps the RGB of the gray set earlier. Ticks are drawn at alpha 128 and
				// labels at 205.
				mValuePaint.setAlpha(128);
				
				c.drawLine(bPoint[0] - 15f, bPoint[1], bPoint[0] + 15f, bPoint[1], mValuePaint);
				if(i%2 == 0) {
					float label = (mChart.getYChartMax() / 8f) * i;
					mValuePaint.setAlpha(205);
					c.drawText("-"+label+"%", bPoint[0] + 2*15f + 2*xAxisLabelMarginX, bPoint[1]+txtHeight*0.5f, mValuePaint);
				}
			} else {
				float yPos = yDelta + (i-8)*(xLength/16f);
				float xPos = 50f;
				bPoint = new float[] { xPos, yPos };
				rightAxis.pointValuesToPixel(bPoint);
				mValuePaint.setAlpha(128);
				
				c.drawLine(bPoint[0] - 15f, bPoint[1], bPoint[0] + 15f, bPoint[1], mValuePaint);
				if(i%2 == 0) {
					float label = (mChart.getYChartMax() / 8f) * (i-8);
					mValuePaint.setAlpha(205);
					c.drawText("+"+label+"%", bPoint[0] + 2*15f + 2*xAxisLabelMarginX, bPoint[1]+txtHeight*0.5f, mValuePaint);
				}
			}
		}
		
		// draw tick marks and labels on the x axis
		for(int i = 1; i <= 16; i++) {
			if (i <= 8) {
				float yPos = yDelta;
				float xPos = 50f - (i*(100f/16f));
				bPoint = new float[] { xPos, yPos };
				rightAxis.pointValuesToPixel(bPoint);
				mValuePaint.setAlpha(128);
				
				c.drawLine(bPoint[0], bPoint[1] - 15f, bPoint[0], bPoint[1] + 15f, mValuePaint);
				if(i%2 == 0) {
					float label = -1f*((maxValue.floatValue() / 8f) * i);
					String result = String.format("$%.1f",label);
					// Amounts of 100000 or more switch to millions, so 200000 prints "$0.2M".
					// String.format uses the default locale's decimal separator.
					if (label <= -100000f) {
					    result = String.format("$%.1fM", label / 1000000.0);
					} else if (label <= -1000f) {
					    result = String.format("$%.1fK", label / 1000.0);
					}
					
					mValuePaint.setAlpha(205);
					c.drawText(result, bPoint[0], bPoint[1]+2*15f + 0.5f * txtHeight, mValuePaint);
				}
			} else {
				float yPos = yDelta;
				float xPos = 50f + ((i-8)*(100f/16f));
				bPoint = new float[] { xPos, yPos };
				rightAxis.pointValuesToPixel(bPoint);
				mValuePaint.setAlpha(128);
				
				c.drawLine(bPoint[0], bPoint[1] - 15f, bPoint[0], bPoint[1] + 15f, mValuePaint);
				if(i%2 == 0) {
					float label = ((i-8)*(maxValue.floatValue() / 8f));
					String result = String.format("$%.1f",label);
					if (label >= 100000f) {
					    result = String.format("$%.1fM", label / 1000000.0);
					} else if (label >= 1000f) {
					    result = String.format("$%.1fK", label / 1000.0);
					}
					
					mValuePaint.setAlpha(205);
					c.drawText(result, bPoint[0], bPoint[1]+2*15f + 0.5f * txtHeight, mValuePaint);
				}
			}
		}
	}

	/**
	 * Called through CustomBubbleChart.setXAxisMaxValue.
	 */
	public void setMaxValue(BigDecimal valMax) {
		this.maxValue = valMax;
	}
	
	/**
	 * Both labels are drawn with Canvas.drawText on every drawDataSet call.
	 */
	public void setAxisLabels(String xLabel, String yLabel) {
		xAxisLabel = xLabel;
		yAxisLabel = yLabel;
	}
	
	/**
	 * Draws the symbol up to its first space. Any entry that is not a Position is cast to
	 * the cost-basis Position, so other types throw ClassCastException.
	 */
	public void drawLabel(Canvas c, Object entry, float x, float y, int color) {
		// Setting the color here replaces the gray that drawDataSet leaves on the shared value
		// paint.
		mValuePaint.setColor(color);
		if(entry instanceof Position) {
			Position position = (Position)entry;
			c.drawText(position.getSymbol().split(" ")[0], x, y, mValuePaint);
		} else {
			com.fenratia.mobile.retail.costbasis.model.Position position2 = (com.fenratia.mobile.retail.costbasis.model.Position)entry;
			c.drawText(position2.getAsset().getSymbol().split(" ")[0], x, y, mValuePaint);
		}
	}
	
	/**
	 * Redraws the outline of the highlighted bubble in a brighter shade. A highlight.getDataSetIndex() of -1
	 * scans every data set; otherwise only the set at that index is scanned.
	 */
	public void drawHighlight(Canvas c) {
		BubbleData bubbleData = mChart.getBubbleData();

		float phaseX = Math.max(0f, Math.min(1f, mAnimator.getPhaseX()));
		float phaseY = mAnimator.getPhaseY();

		// chartMaxX is the first data set index scanned and chartMinX the exclusive end. A data
		// set index of 2 scans [2, 3); -1 scans [0, count).
		int chartMaxX = 0;
		if (this.highlight.getDataSetIndex() == -1) {
			chartMaxX = 0;
		} else {
			chartMaxX = this.highlight.getDataSetIndex();
		}
		
		int chartMinX;
		if (this.highlight.getDataSetIndex() == -1) {
			chartMinX = bubbleData.getDataSetCount();
		} else {
			chartMinX =this.highlight.getDataSetIndex()+1;
		}
		int range = chartMinX - chartMaxX;
		
		// Only hit when the data has no sets and every set is requested.
		if (range < 1)
			return;

		for (int i = chartMaxX; i < chartMinX; i++) {
			com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet dataSet = bubbleData.getDataSetAt(i);

			if (dataSet == null || !dataSet.isVisible())
				continue;

			// The same entry is looked up for every scanned set. It is skipped when its x index
			// does not match the highlight.
			BubbleEntry bubbleEntry = (BubbleEntry)bubbleData.getEntryForHighlight(this.highlight);
			if(bubbleEntry == null || bubbleEntry.getXIndex() != this.highlight.getXIndex()) continue;

			BubbleEntry entryFrom = dataSet.getEntryForXIndex(mMinX);
			int minx = dataSet.getEntryIndex(entryFrom);
			Transformer transformer = mChart.getTransformer(dataSet.getAxisDependency());
			
			rectBuffer[0] = 0;
			rectBuffer[2] = 1f;
			transformer.pointValuesToPixel(rectBuffer);

			boolean invert = dataSet.isNormalizeSizeEnabled();

			float phaseDelta = Math.abs(rectBuffer[2] - rectBuffer[0]);
			float phaseSize = Math.min(Math.abs(mViewPortHandler.contentBottom() - mViewPortHandler.contentTop()), phaseDelta);

			// Same placement as drawDataSet, except that phaseX is clamped to [0, 1] and minx is
			// not clamped.
			pointBuffer[0] = minx + (bubbleEntry.getXIndex() - minx) * phaseX;
			pointBuffer[1] =  bubbleEntry.getVal()
					* phaseY;
			
			transformer.pointValuesToPixel(pointBuffer);
			
			float size = bubbleEntry.getSize();
			
			float shapeHalf = getShapeSize(size, dataSet.getMaxSize(), phaseSize, invert) / 2f;
			
			if (!mViewPortHandler.isInBoundsTop(pointBuffer[1] + shapeHalf) || !mViewPortHandler.isInBoundsBottom(pointBuffer[1] - shapeHalf))
				continue;
			
			if (!mViewPortHandler.isInBoundsLeft(pointBuffer[0] + shapeHalf))
				continue;

			if (!mViewPortHandler.isInBoundsRight(pointBuffer[0] - shapeHalf))
				break;
			
			// The color is looked up by the entry's x index.
			int color = dataSet.getColor(bubbleEntry.getXIndex());
			int red = Color.red(color);
			int green = Color.green(color);
			int blue = Color.blue(color);
			int alpha = Color.alpha(color);
			
			Color.RGBToHSV(red, green, blue, hsvBuffer);
			// Raises HSV brightness by half while keeping hue, saturation and alpha, for example V
			// 0.4 becomes 0.6.
			hsvBuffer[2] *= 1.5f;
			color = Color.HSVToColor(alpha, hsvBuffer);
			
			mHighlightPaint.setColor(color);
			mHighlightPaint.setStrokeWidth(dataSet.getHighlightCircleWidth());
			
			c.drawCircle(pointBuffer[0], pointBuffer[1], shapeHalf, mHighlightPaint);
		}
	}

	@Override
	public void drawHighlighted(Canvas c, com.github.mikephil.charting.highlight.Highlight[] indices) {
		// highlights are drawn together with the data in drawHighlight()
	}

}
