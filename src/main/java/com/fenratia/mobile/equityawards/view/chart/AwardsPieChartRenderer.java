/*
 * Extends the MPAndroidChart pie renderer in two ways: it hides the hole, and it draws each
 * highlighted slice a second time as a coloured band outside the pie. The constructor configures
 * the chart it is given: margins, hole size, no touch rotation, and no description, legend or
 * slice labels. drawHighlighted first runs the base highlight drawing and then
 * drawHighlightedSlices. That method reads the slice angles from the chart and the animation
 * phases from mAnimator, builds one closed Path per highlight, and paints it onto the base class's
 * mBitmapCanvas with the shared mRenderPaint.
 */
package com.fenratia.mobile.equityawards.view.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Pie chart renderer that draws highlighted slices as an enlarged ring segment outside the chart.
 */
public class AwardsPieChartRenderer extends PieChartRenderer {

	/**
	 * Used as the extra top and bottom margin; left and right get none.
	 */
	private static final float DEFAULT_OFFSET = 2.5f;
	/**
	 * BASE_OFFSET and HIGHLIGHT_OFFSET are added to the chart radius to place the band. With a
	 * chart radius of 100, radiusHex is 100 + 9 + 7 = 116, and the inner arc sits at 116 + 9 =
	 * 125.
	 */
	private static final float BASE_OFFSET = 7.0f;
	private static final float HIGHLIGHT_OFFSET = 9.0f;
	public AwardsPieChartRenderer(PieChart chart, com.github.mikephil.charting.animation.ChartAnimator anim, ViewPortHandler viewPortHandler) {
		super(chart, anim, viewPortHandler);
		chart.setExtraOffsets(0, DEFAULT_OFFSET, 0, DEFAULT_OFFSET);
        // The hole radius is a percentage of the pie radius.
        chart.setHoleRadius(61.7f);
        chart.setRotationEnabled(false);
        chart.setDescription(null);
        chart.setDrawSliceText(false);
        chart.setTransparentCircleRadius(0);
        chart.getLegend().setEnabled(false);
        chart.setRotation(90);
	}

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // The base highlight is drawn first. The extra band is drawn after it and reuses the base
        // render paint, whose colour is left set to the last highlighted slice.
        super.drawHighlighted(c, indices);

        drawHighlightedSlices(indices, mRenderPaint);
    }

    /**
     * With this body empty, none of the base hole drawing runs.
     */
    @Override
    // disable this feature
    protected void drawHole(Canvas c) {
    }

	/**
	 * For each highlight, traces the band and fills it. The path starts at the shifted radius and
	 * arcs along the circle box grown by 16 on every side. It then either returns along a reversed
	 * arc at innerArcRadius, or runs back toward the centre (or toward the slice-space apex) to
	 * form a wedge.
	 */
	private void drawHighlightedSlices(Highlight[] indices, Paint mRenderPaint) {
        Path mPathBuffer = new Path();
        RectF mInnerRectBuffer = new RectF();
		// phaseX scales only the start angle taken from absoluteAngles. phaseY scales both the
		// start offset and the sweep, so the band grows with the chart animation.
		float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        float rotationAngle = mChart.getRotationAngle();

        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        PointF centerCircleBox = mChart.getCenterCircleBox();
        final float radiusHex = mChart.getRadius() + HIGHLIGHT_OFFSET + BASE_OFFSET;

        // Decides whether the path comes back along an inner arc, making a ring segment, or closes
        // toward the middle, making a wedge.
        boolean drawInnerArc = mChart.isDrawHoleEnabled() && !mChart.isDrawSlicesUnderHoleEnabled();
        final float shift = HIGHLIGHT_OFFSET;
        final float shadowWidth = 16f;
        final float innerArcRadius = radiusHex + shift;

        RectF boundingRect = new RectF();

        for (int i = 0; i < indices.length; i++) {
            // get the index to highlight
            int index = indices[i].getXIndex();
            // Highlights whose x index has no computed draw angle are skipped, which keeps
            // drawAngles[index] in range.
            if (index >= drawAngles.length) {
                continue;
            }

            IPieDataSet dataSet = mChart.getData()
                    .getDataSetByIndex(indices[i].getDataSetIndex());

            if (dataSet instanceof PieDataSet) {
            	PieDataSet pieDataSet = (PieDataSet) dataSet;
                // This writes to the data set itself and runs before the slice space is read
                // below. Any PieDataSet therefore reaches that read with 0, so its gap is 0 and
                // hollow stays false. The change also persists for later drawing of the data set.
                pieDataSet.setSliceSpace(0.f);
            }
            // Null data sets are skipped along with those for which isVisible() is false.
            if (dataSet == null || !dataSet.isVisible()) {
                continue;
            }

            // count the slices that have a non-zero value
            int entryCount = dataSet.getEntryCount();
            // Only entries whose absolute value exceeds 1e-06 count as visible. With values {5, 0,
            // 3}, the count is 2.
            int visibleAngleCount = 0;
            for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
                if (Math.abs(dataSet.getEntryForIndex(entryIndex).getVal()) > 1e-06) {
                    visibleAngleCount++;
                }
            }

            // absoluteAngles holds running totals of drawAngles. With draw angles {90, 120, 150},
            // the totals are {90, 210, 360}, so slice 2 starts at 210 * phaseX.
            float angle = index == 0 ? 0.f : absoluteAngles[index - 1] * phaseX;

            // A pie with at most one visible slice gets no gap between slices.
            float sliceSpace = visibleAngleCount <= 1 ? 0.f : dataSet.getSliceSpace();

            float sweepAngle = drawAngles[index];
            // The path's starting point and any full circle use this radius, which adds the data
            // set's selection shift to radiusHex.
            float radius = radiusHex + dataSet.getSelectionShift();

            mInnerRectBuffer.set(mChart.getCircleBox());
            // The negative inset grows the box by 16 on each side. The outer arc is drawn on this
            // box.
            mInnerRectBuffer.inset(-shadowWidth, -shadowWidth);
            boolean hollow = false;
            // A gap is cut into the wedge's tip only when there is spacing and the slice spans no
            // more than half the circle.
            if (sliceSpace > 0f && sweepAngle <= 180f) {
                hollow = true;
            }

            mRenderPaint.setColor(dataSet.getColor(index));
            // Converts the gap from pixels of arc length to degrees at the given radius. A gap of
            // 2 at radius 116 gives 2 / (0.017453292 * 116), about 0.99 degrees.
            float sliceSpaceAngleOuter = visibleAngleCount == 1 ? 0.f
                    : sliceSpace / (0.017453292F * radiusHex);
            float sliceSpaceAngleShifted = visibleAngleCount == 1 ? 0.f
                    : sliceSpace / (0.017453292F * radius);

            // Half the gap angle is added to the start, so the gap is split evenly between the
            // slice's two edges. The chart's rotation angle is added on top.
            float startAngleOuter = rotationAngle
                    + (sliceSpaceAngleOuter / 2.f + angle) * phaseY;
            float sweepAngleOuter = (sweepAngle - sliceSpaceAngleOuter)
                    * phaseY;

            // If the gap is wider than the slice, the sweep would go negative, so it is held at
            // zero.
            if (sweepAngleOuter < 0.f) {
                sweepAngleOuter = 0.f;
            }

            float startAngleShifted = rotationAngle
                    + (sliceSpaceAngleShifted / 2.f + angle) * phaseY;
            float sweepAngleShifted = (sweepAngle - sliceSpaceAngleShifted)
                    * phaseY;

            if (sweepAngleShifted < 0.f) {
                sweepAngleShifted = 0.f;
            }

            mPathBuffer.reset();
            // A sweep that is a non-zero whole multiple of 360 is drawn as a full circle
            // instead of an arc.
            if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f == 0.f) {
                mPathBuffer.addCircle(centerCircleBox.x,
                        centerCircleBox.y, radius, Path.Direction.CW);
            } else {
                // Path.arcTo without forceMoveTo joins the current point to the arc's start with a
                // straight line. So the outline runs from this point at the shifted radius onto
                // the enlarged box.
                mPathBuffer.moveTo(centerCircleBox.x
                        + radius
                        * (float) Math.cos(startAngleShifted * 0.017453292F),
                        centerCircleBox.y + radius
                                * (float) Math.sin(startAngleShifted * 0.017453292F));
                mPathBuffer.arcTo(mInnerRectBuffer, startAngleShifted,
                        sweepAngleShifted);
            }

            // Stays 0 unless hollow. calculateMinimumRadiusForSpacedSlice is inherited from the
            // base renderer and gives the radius at which the spaced slice edges meet.
            float sliceSpaceRadius = 0.f;
            if (hollow) {
                float arcStartPointX = centerCircleBox.x
                        + radiusHex
                        * (float) Math.cos(startAngleOuter * 0.017453292F);
                float arcStartPointY = centerCircleBox.y + radiusHex
                        * (float) Math.sin(startAngleOuter * 0.017453292F);

                sliceSpaceRadius = calculateMinimumRadiusForSpacedSlice(centerCircleBox, radiusHex,
                        sweepAngle * phaseY, arcStartPointX,
                        arcStartPointY, startAngleOuter, sweepAngleOuter);
            }

            // A square centred on the pie with half-side innerArcRadius; the return arc follows
            // it.
            boundingRect.set(centerCircleBox.x - (innerArcRadius),
					centerCircleBox.y - (innerArcRadius),
					centerCircleBox.x + (innerArcRadius),
					centerCircleBox.y + (innerArcRadius));

            if (drawInnerArc && (innerArcRadius > 0.f || hollow)) {

                float minSpacedRadius;

                if (hollow) {

                    // Only the size of the spaced radius is used, so a negative result is flipped.
                    // The inner arc never goes below innerArcRadius.
                    if (sliceSpaceRadius < 0) {
                        sliceSpaceRadius = -sliceSpaceRadius;
                    }
                        minSpacedRadius = Math.max(innerArcRadius,
                                sliceSpaceRadius);

                } else {
                    minSpacedRadius = innerArcRadius;
                }

                // A zero radius is guarded here to avoid dividing by zero.
                float sliceSpaceAngleInner =
                        visibleAngleCount == 1 || minSpacedRadius == 0.f ? 0.f
                        : sliceSpace
                                / (0.017453292F * minSpacedRadius);
                float startAngleInner = rotationAngle
                        + (sliceSpaceAngleInner / 2.f + angle) * phaseY;

                float sweepAngleInner = (sweepAngle
                        - sliceSpaceAngleInner)
                        * phaseY;

                if (sweepAngleInner < 0.f) {
                    sweepAngleInner = 0.f;
                }

                // The inner arc is drawn from its end back to its start with a negative sweep. The
                // outline therefore continues in one direction and closes as a band.
                float endAngleInner = startAngleInner + sweepAngleInner;

                if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f == 0.f) {
                    // This circle runs counter-clockwise, against the clockwise outer circle.
                    // Under the path's default winding fill, that leaves the inside unfilled,
                    // giving a full ring.
                    mPathBuffer.addCircle(centerCircleBox.x,
                            centerCircleBox.y, minSpacedRadius, Path.Direction.CCW);
                } else {
                    mPathBuffer.lineTo(centerCircleBox.x
                            + minSpacedRadius
                            * (float) Math.cos(endAngleInner * 0.017453292F),
                            centerCircleBox.y + minSpacedRadius
                                    * (float) Math.sin(endAngleInner * 0.017453292F));
                    mPathBuffer.arcTo(boundingRect, endAngleInner,
                            -sweepAngleInner);
                }
            }
            else {
                // Without an inner arc, a full-circle sweep adds nothing here. Any other sweep
                // closes as a wedge: toward the slice-space apex on the middle angle when hollow,
                // otherwise to the pie centre.
                if (sweepAngleOuter < 360f || sweepAngleOuter % 360f != 0.f) {
                    if (hollow) {

                        float angleMiddle = startAngleOuter + sweepAngleOuter / 2f;

                        float sliceXBase = centerCircleBox.x + sliceSpaceRadius
                                * (float) Math.cos(angleMiddle * 0.017453292F);
                        float sliceYBase = centerCircleBox.y + sliceSpaceRadius
                                * (float) Math.sin(angleMiddle * 0.017453292F);

                        mPathBuffer.lineTo(sliceXBase, sliceYBase);

                    } else {
                        mPathBuffer.lineTo(
                        		centerCircleBox.x, centerCircleBox.y);
                    }
                }
            }

            mPathBuffer.close();

            // The band is painted into the base renderer's bitmap canvas, not directly onto c.
            mBitmapCanvas.drawPath(mPathBuffer, mRenderPaint);
        }
    }

}
