package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A custom view that provides an open-ended canvas on which to plot a Pie Chart.
 */
public class PieChartView extends BasePieChartView {

    /** Allow dropshadow */
    protected boolean drawDropShadow = true;
    protected float dropShadowOpacity = 0.9f;
    protected int dropShadowDistance = 2;

    protected static final String OTHER_LABEL = "Other";

	/**
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 */
	public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
	}

	@Override
	protected void initAttributes(Context context, AttributeSet attrs) {

        // Five palette colours, so at most five wedges; further slices are grouped under "Other".
        slicePalette = new int[] { 0xFF5C6100, 0xFF798200, 0xFFAEB466, 0xFFEDB700, 0xFFF4D366 };
        autoColor = true;
        sliceOrdering = PieChartView.ORDER_DESCENDING;
        showLegend = true;
        startAngle = 0.0f;

        // Pull attributes if specified
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PieChartView);

        drawDropShadow = a.getBoolean(R.styleable.PieChartView_show_dropshadow, drawDropShadow);
        dropShadowOpacity = a.getFloat(R.styleable.PieChartView_dropshadow_opacity, dropShadowOpacity);
        dropShadowDistance = a.getDimensionPixelSize(R.styleable.PieChartView_dropshadow_distance, dropShadowDistance);

        // Set default text size if set
        legendTextSize = a.getDimensionPixelSize(R.styleable.PieChartView_textSize,
                getResources().getDimensionPixelSize(R.dimen.common_text_smallestBody));

        showLegend = a.getBoolean(R.styleable.PieChartView_show_legend, showLegend);
        a.recycle();

        setMaxSlices(slicePalette.length);
        // -90 degrees starts the first slice at 12:00.
        setStartAngle(-90.0f);

        List<Slice> slices = new ArrayList<Slice>();
            // A single placeholder slice draws a full circle before real data is set.
            slices.add(new Slice(1.0f));

		this.setSliceList(slices);

	}

    public void setDrawDropShadow(boolean shouldDraw) {
        drawDropShadow = shouldDraw;
    }

	/**
	 * @param list List containing the data values to be plotted on the pie chart.
	 */
	@Override
	public void setSliceList(List<Slice> list) {

		// Sort by descending value
		Collections.sort(list, new DescendingComparator());

        // Handle all slices unless otherwise specified
        if (maxSlices == -1) {
            // The caller's list is sorted in place and kept as sliceList without copying, so it
            // must be mutable. -1 means use every slice.
            setMaxSlices(list.size());
        }

        // Get each slice
        Slice slice;
        int pieSliceColor, paletteColor;
        for (int index = 0; index < list.size(); index++) {
            slice = list.get(index);

            // Assign a single color if indicated
            pieSliceColor = slice.color;
            // A slice without a colour caps maxSlices at the palette size and turns autoColor on.
            // autoColor then stays on for later calls.
            if (-1 == pieSliceColor) {
                // Add this slice color to the palette
                setMaxSlices(Math.min(maxSlices, slicePalette.length));
                autoColor = true;
            }

            // Assign colors if autoColor is enabled
            if (true == autoColor) {
                // Rotate through the colors if too many slices
                paletteColor = slicePalette[index % this.maxSlices];
                // Once autoColor is on, every slice, coloured or not, gets palette[index %
                // maxSlices]: with 5 colours, the sixth slice gets palette[1].
                pieSliceColor = paletteColor;
                slice.color = pieSliceColor;
            }
        }

        // Sorted for use in the legend
        legendSlices = new ArrayList<Slice>(list);

        // legendSlices is a separate copy, so swapping sliceList for the grouped list still leaves
        // the legend with every slice.
        this.sliceList = list;

        // handle "other" - label and add
        if (list.size() > maxSlices) {
            // Keeps the first maxSlices - 1 slices and sums the rest into "Other" with the last
            // palette colour. For example, 7 slices with 5 colours give 4 slices plus Other made
            // of slices 5 to 7.
            List<Slice> slices = new ArrayList<Slice>(maxSlices);
            for (int sliceIndex = 0; sliceIndex < maxSlices - 1; sliceIndex++) {
                slices.add(list.get(sliceIndex));
            }

            float valueOther = 0;
            for (int valueIndex = maxSlices - 1; valueIndex < list.size(); valueIndex++) {
                valueOther +=  list.get(valueIndex).value;
            }
            slices.add(new Slice(valueOther, this.slicePalette[maxSlices - 1], OTHER_LABEL));
            // Swap out for the sliced list
            this.sliceList = slices;
        }

        this.totalValue = 0;
        // The total spans the full list, which equals the total of the grouped list.
        for (Slice otherSlice : list) {
            this.totalValue += otherSlice.value;
        }

		// An empty list or a total under 0.001 is drawn as one uncoloured full circle, so sweeps
		// are never divided by a zero total.
		if (list == null || list.size() == 0 || this.totalValue < 0.001f) {
			this.sliceList = new ArrayList<Slice>(1);
			this.sliceList.add(new Slice(1.0f, -1, null));
		}

		// Set to invalidate the view and allow rendering
		this.postInvalidate();
		this.requestLayout();
	}

    /**
     * Ellipsize the text to the specified width, and add "..." at the end of ellipsis
     *
     * @param text input text
     * @param paint paint instance
     * @param width width to fill
     * @return ellipsized string
     *
     */
	protected String ellipsize(String text, Paint paint, float width) {

        // Can fit text content
        if (text == null || paint.measureText(text) < width) {
            // Null comes back as null. Text strictly narrower than the width is returned whole.
            return text;
        }

        // Find and cut up to the available display length, and add ... at the end
        String ellipsizedString = "...";
        // Trims one character at a time from the end until the prefix plus "..." fits. The
        // shortest prefix tried is one character; if even that does not fit, only "..." is
        // returned.
        for (int i = 1; i < text.length(); i++) {
            int charCapacity = text.length() - i;
            String tmp = text.substring(0, charCapacity);
            if (paint.measureText(tmp+"...") < width) {
                ellipsizedString = tmp + "...";
                break;
            }
        }

        return ellipsizedString;
    }

    /*
         * (non-Javadoc)
         *
         * @see android.view.View#onDraw(android.graphics.Canvas)
         */
    @Override
    protected void onDraw(Canvas canvas) {

        if (this.sliceList == null) {
            return;
        }

        // Place the pie chart inside the padding
        int pieDiameter = getPieWidth();
        int startX = getPaddingLeft();
        int startY = getPaddingTop();

        // compute sizes
        float textSize = legendTextSize;
        // paint for legend text
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.BLACK);

        // For each leg....
        float startThis = this.startAngle;
        float sliceAngle;
        Slice slice;

        // Cache the rect
        RectF rect = new RectF(startX, startY, startX + pieDiameter, startY + pieDiameter);
        // Draw order is index 0, then the last index down to 1; with 3 slices that is 0, 2, 1.
        // Angles accumulate, so the wedges run clockwise in that order.
        int index = 0;

        // Add a drop shadow to the pie.
        if (drawDropShadow) {

            Path pathEllipse = new Path();
            pathEllipse.arcTo(rect, 0f, 180f);
            pathEllipse.arcTo(rect, 180f, 180f);
            pathEllipse.close();

            ShapeDrawable dd = new ShapeDrawable(new PathShape(pathEllipse, pieDiameter, pieDiameter));
            dd.setBounds(startX, startY, startX + pieDiameter, startY + pieDiameter);
            dd.getPaint().setColor(Color.TRANSPARENT);
            // Opacity 0.9 gives alpha (int)(229.5) = 229.
            dd.getPaint().setAlpha((int)(255.0f * dropShadowOpacity));
            // The shadow is blurred by dropShadowDistance and offset that far downward.
            dd.getPaint().setShadowLayer(dropShadowDistance, 0, dropShadowDistance, Color.DKGRAY);
            dd.draw(canvas);
        }

        // Draw the first slice, then the others from the last one back to the second one
        while (index <= sliceList.size() - 1) {
            slice = this.sliceList.get(index);
            sliceAngle = (360 * (slice.value / this.totalValue));
            sliceAngle = (sliceAngle > 359.5) ? 360 : sliceAngle;

            // Create a new paint object to hold the color of the slice
            Paint sliceColor = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            sliceColor.setStyle(Paint.Style.FILL);
            sliceColor.setStrokeWidth(0);
            sliceColor.setColor(slice.color);

            // Create a new paint object to hold the gradient of the slice
            Paint gradient = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            gradient.setStyle(Paint.Style.FILL);
            gradient.setStrokeWidth(0);
            // The gradient runs top to bottom, from fully transparent white to half-transparent
            // black.
            gradient.setShader(new LinearGradient(0.0f, 0.0f , 0, pieDiameter, 0xFFFFFF, 0x80000000, Shader.TileMode.REPEAT));

            // Render the slice
            gradient.setColor(slice.color);
            canvas.drawArc(rect, startThis, sliceAngle, true, sliceColor);
            // This second pass shades the solid wedge drawn just before it.
            canvas.drawArc(rect, startThis, sliceAngle, true, gradient);
            startThis += sliceAngle;

            // Steps down with wrap-around; reaching index 0 again ends the loop, so a single slice
            // is drawn once.
            index--;
            if (index < 0) {
                index = sliceList.size() - 1;
            }
            if (index == 0) {
                break;
            }
        }

        // Draw the Legend along side if specified
        if (showLegend) {

            // Initialize rectangle to current dimensions minus padding
            float topY = getPaddingTop();
            float bottomY = this.legendTextSize + topY;
            float leftX = startX + pieDiameter + getPaddingLeft();
            // Text starts one marker width plus legendSpacing to the right of the marker.
            float textX = startX + pieDiameter + getPaddingLeft() + this.legendTextSize + legendSpacing;

            // Draw each label
            int legendIndex = 0;
            for (Slice legendSlice : this.legendSlices) {

                // Only draw color markers up to the maximum number of slices
                if (legendIndex < this.maxSlices) {

                    // Draw the color bar
                    GradientStrokeDrawable square = new GradientStrokeDrawable(new ArcShape(0.0f, 360.0f));
                                // Markers are drawn only up to maxSlices. ArcShape(0, 360) makes a
                                // round marker one legendTextSize across, and DST_OVER places the
                                // slice colour behind the gradient.
                                square.setColorFilter(new PorterDuffColorFilter(legendSlice.color, PorterDuff.Mode.DST_OVER));
                    square.setBounds((int) leftX, (int) (bottomY - this.legendTextSize), (int) (this.legendTextSize + leftX), (int) bottomY);
                    square.draw(canvas);
                }

                // if this is the last slice and there are more slices to add, show "Other"
                if (legendIndex == maxSlices - 1 && legendSlices.size() > maxSlices)  {
                    // Row maxSlices - 1 gets a bold "Other" line before its own labels, matching
                    // the extra line in getLegendHeight. Later slices are listed without markers.
                    float textWidth = getWidth() - getPaddingRight() - textX;
                    textPaint.setFakeBoldText(true);
                    canvas.drawText(ellipsize(OTHER_LABEL, textPaint, textWidth),
                            textX, bottomY, textPaint);
                    // add line for the following labels
                    bottomY += legendTextSize;
                }

                // Draw the series text
                int labelIndex = 0;
                for (String tmpName : legendSlice.labels) {

                    // Truncate text to the specified width
                    float textWidth = getWidth() - getPaddingRight() - textX;
                    // Only the first label of each slice is bold.
                    boolean fakeBoldText = labelIndex == 0 ? true : false;
                    textPaint.setFakeBoldText(fakeBoldText);
                    tmpName = ellipsize(tmpName,textPaint,textWidth);

                    // Render if result
                    if(tmpName!= null) {
                        // Draw the text beside the color bar
                        canvas.drawText(tmpName, textX, bottomY, textPaint);
                    }

                    // Advance the bottom
                    bottomY += this.legendTextSize;

                    labelIndex++;
                }

                // Move for next one
                bottomY += legendSpacing;

                legendIndex++;
            }
        }

    }

    /**
     * Drawable that draws a shape filled with a vertical linear gradient.
     */
    private static class GradientStrokeDrawable extends ShapeDrawable {

        private Paint strokePaint;

        public GradientStrokeDrawable(Shape s) {
            super(s);
            this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(0);
            setShaderFactory(new GradientShaderFactory());
        }

        @Override
        protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
            // setFlags replaces every flag on the paint with anti-alias and dither only.
            paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            shape.draw(canvas, paint);
        }
    }

    /**
     * Shader factory for use with GradientStrokeDrawable. Generates a gradient from transparent white at the top
     * to 50% alpha black at the bottom.
     */
    private static class GradientShaderFactory extends ShapeDrawable.ShaderFactory {

        @Override
        public Shader resize(int width, int height) {
            // Same gradient as the pie slices, sized to the drawable's height.
            return new LinearGradient(0.0f, 0.0f, 0, height, 0xFFFFFF, 0x80000000, Shader.TileMode.REPEAT);
        }
    }

}
