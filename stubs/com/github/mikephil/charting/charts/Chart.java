// Stand-in for MPAndroidChart 2.x's Chart (com.github.mikephil.charting.charts.Chart): the base chart view. It keeps
// its data, settings, renderer, listener and selection; it does not animate, hands touches to the touch listener (mChartTouchListener)
// of its subclass, and draws plainly (see onDraw of the subclasses). Fields and members take the library's names.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {

    /** The data. */
    protected T mData;
    /** The value-selected listener. */
    protected OnChartValueSelectedListener mSelectionListener;
    /** The touch listener. */
    protected ChartTouchListener mChartTouchListener;
    /** The data renderer. */
    protected DataRenderer mRenderer;
    /** The highlighter. */
    protected ChartHighlighter mHighlighter;
    /** The content rectangle. */
    protected ViewPortHandler mViewPortHandler;
    /** The animator. */
    protected ChartAnimator mAnimator;
    /** The selected values. */
    protected Highlight[] mIndicesToHighlight;

    protected Legend legend;
    protected String description = "";
    protected Paint paint;
    protected boolean touchEnabled = true;
    protected boolean highlightPerTap = true;
    protected int maxVisibleCount = 100;
    protected float[] extraOffsets = new float[4];
    protected OnChartGestureListener gestureListener;
    protected String noDataText = "";
    protected boolean logEnabled;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Sets the chart up; subclasses add their parts after calling it. */
    protected void init() {
        setWillNotDraw(false);
        mViewPortHandler = new ViewPortHandler();
        mAnimator = new ChartAnimator();
        legend = new Legend();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2f);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        prepare();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data and the selection, also the touch listener's last one. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        if (mChartTouchListener != null) {
            mChartTouchListener.setLastHighlighted(null);
        }
        invalidate();
    }

    /** Works out what the chart needs from its data and size. */
    protected void prepare() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), extraOffsets[0], extraOffsets[1], extraOffsets[2], extraOffsets[3]);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepare();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** Shows the data at once: the stand-in does not animate. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /** Sets the offsets of the content from the view's edges. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{left, top, right, bottom};
        prepare();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    public int getMaxVisibleCount() {
        return maxVisibleCount;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Whether some value is selected. */
    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Selects the value at an x-index of a data set, or clears the selection when there is none. */
    public void highlightValue(int xIndex, int dataSetIndex) {
        if (mData == null || xIndex < 0 || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{new Highlight(xIndex, dataSetIndex)};
        }
        invalidate();
    }

    /** Selects a value without telling the listener. */
    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    /** Selects a value (null clears) and tells the listener when asked to. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = highlight == null || mData == null ? null : mData.getEntryForHighlight(highlight);
        mIndicesToHighlight = entry == null ? null : new Highlight[]{highlight};
        if (callListener && mSelectionListener != null) {
            if (valuesToHighlight()) {
                mSelectionListener.onValueSelected(entry, highlight.getDataSetIndex(), highlight);
            } else {
                mSelectionListener.onNothingSelected();
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mChartTouchListener != null && touchEnabled) {
            return mChartTouchListener.onTouch(this, event) || super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData != null) {
            drawData(canvas);
        }
    }

    /** Draws the data plainly. */
    protected abstract void drawData(Canvas canvas);

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
