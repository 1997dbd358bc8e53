// Stand-in for MPAndroidChart 2.x's BarLineChartBase (com.github.mikephil.charting.charts.BarLineChartBase): the base
// of the axis-based charts (two y axes, an x axis, a transformer per y axis). It draws each visible data set plainly
// as a line through its values. Members take the library's names, or plain ones where the library has none.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Base of the axis-based charts that sizes each y axis from the data sets bound to it and draws
 * every visible set as a plain line through its points. Unlike the library, it draws no axes,
 * grid, bars or highlights, and it handles no touches.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<?>> extends Chart<T> implements BarLineScatterCandleBubbleDataProvider {

    protected YAxis axisLeft;
    protected YAxis axisRight;
    /** The x axis. */
    protected XAxis mXAxis;
    protected Transformer leftTransformer;
    protected Transformer rightTransformer;
    /** The left y axis renderer. */
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer rendererRightYAxis;
    protected XAxisRenderer xAxisRenderer;
    protected boolean dragEnabled;
    protected boolean scaleEnabled;
    protected boolean pinchZoom;
    protected boolean drawGridBackground;
    protected boolean highlightFullBar;
    protected boolean scaleXEnabled;
    protected boolean scaleYEnabled;
    protected boolean autoScaleMinMax;
    protected boolean doubleTapToZoom;
    protected boolean drawBorders;
    protected boolean highlightPerDrag;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mXAxis = new XAxis();
        leftTransformer = new Transformer(mViewPortHandler);
        rightTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, axisLeft, leftTransformer);
        rendererRightYAxis = new YAxisRenderer(mViewPortHandler, axisRight, rightTransformer);
        xAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, leftTransformer);
        dragEnabled = true;
        scaleEnabled = true;
        drawGridBackground = true;
    }

    @Override
    public T getData() {
        return mData;
    }

    @Override
    protected void prepare() {
        super.prepare();
        if (mData == null) {
            return;
        }
        mXAxis.setValues(mData.getXVals());
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            float min = Float.MAX_VALUE;
            float max = -Float.MAX_VALUE;
            for (IDataSet<?> set : mData.getDataSets()) {
                if (set.getAxisDependency() == axis.getAxisDependency() && set.getEntryCount() > 0) {
                    min = Math.min(min, set.getYMin());
                    max = Math.max(max, set.getYMax());
                }
            }
            if (min > max) {
                min = mData.getYMin();
                max = mData.getYMax();
            }
            axis.calculate(min, max);
            getTransformer(axis.getAxisDependency()).prepare(0f, Math.max(1, mData.getXValCount() - 1), axis.axisMinimum, axis.axisMaximum - axis.axisMinimum);
        }
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    /** The transformer of a y axis. */
    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    @Override
    public float getYChartMax() {
        return Math.max(axisLeft.axisMaximum, axisRight.axisMaximum);
    }

    @Override
    public float getYChartMin() {
        return Math.min(axisLeft.axisMinimum, axisRight.axisMinimum);
    }

    public void setRendererRightYAxis(YAxisRenderer renderer) {
        rendererRightYAxis = renderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    /**
     * This and the other touch flags are only stored. No touch listener is set here, so dragging
     * and zooming do nothing, unlike the library, whose touch listener acts on these settings.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Whether a selection covers the whole bar. */
    public boolean isHighlightFullBarEnabled() {
        return highlightFullBar;
    }

    /** Sets fixed offsets of the content rectangle from the view's edges. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        // This stub turns the values into extra offsets. In the library, this call instead fixes
        // the content rectangle to exactly these offsets, in place of the offsets it works out
        // from axes and legend.
        setExtraOffsets(left, top, right, bottom);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (IDataSet<?> set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            float[] pts = new float[set.getEntryCount() * 2];
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                pts[2 * i] = entry.getXIndex();
                pts[2 * i + 1] = entry.getVal();
            }
            getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
            paint.setColor(set.getColor());
            for (int i = 2; i + 1 < pts.length; i += 2) {
                canvas.drawLine(pts[i - 2], pts[i - 1], pts[i], pts[i + 1], paint);
            }
        }
    }

    public YAxisRenderer getRendererRightYAxis() {
        return rendererRightYAxis;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    /** Works the axes and content out again after settings changed. */
    public void notifyDataSetChanged() {
        prepare();
        invalidate();
    }

    /** Sets the smallest size of the chart view. */
    public void setMinimumSize(int width, int height) {
        setMinimumWidth(width);
        setMinimumHeight(height);
    }
}
