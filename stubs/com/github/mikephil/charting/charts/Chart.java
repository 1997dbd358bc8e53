// Stand-in for MPAndroidChart 2.x's Chart (com.github.mikephil.charting.charts.Chart): the base chart view. It keeps
// its data, settings, renderer, listener and selection; it does not animate, hands touches to the touch listener (F)
// of its subclass, and draws plainly (see onDraw of the subclasses). Fields and members keep the shrunk names the
// app's code uses.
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
    protected T v;
    /** The value-selected listener (E), also under its plain name. */
    protected OnChartValueSelectedListener E;
    protected OnChartValueSelectedListener mSelectionListener;
    /** The touch listener. */
    protected ChartTouchListener F;
    /** The data renderer. */
    protected DataRenderer H;
    /** The highlighter. */
    protected ChartHighlighter I;
    /** The content rectangle. */
    protected ViewPortHandler J;
    /** The animator. */
    protected ChartAnimator K;
    /** The selected values. */
    protected Highlight[] M;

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
        a();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        a();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        a();
    }

    /** Sets the chart up; subclasses add their parts after calling it. */
    protected void a() {
        setWillNotDraw(false);
        J = new ViewPortHandler();
        K = new ChartAnimator();
        legend = new Legend();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2f);
    }

    public void setData(T data) {
        v = data;
        M = null;
        prepare();
        invalidate();
    }

    public T getData() {
        return v;
    }

    /** Drops the data and the selection, also the touch listener's last one. */
    public void B() {
        v = null;
        M = null;
        if (F != null) {
            F.setLastHighlighted(null);
        }
        invalidate();
    }

    /** Works out what the chart needs from its data and size. */
    protected void prepare() {
        J.setChartDimens(getWidth(), getHeight(), extraOffsets[0], extraOffsets[1], extraOffsets[2], extraOffsets[3]);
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
    public void c(int durationMillis) {
        invalidate();
    }

    /** Sets the offsets of the content from the view's edges. */
    public void c(float left, float top, float right, float bottom) {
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
        E = listener;
        mSelectionListener = listener;
    }

    public void setRenderer(DataRenderer renderer) {
        H = renderer;
    }

    public ViewPortHandler getViewPortHandler() {
        return J;
    }

    /** Whether some value is selected. */
    public boolean F() {
        return M != null && M.length > 0 && M[0] != null;
    }

    /** Selects the value at an x-index of a data set, or clears the selection when there is none. */
    public void a(int xIndex, int dataSetIndex) {
        if (v == null || xIndex < 0 || dataSetIndex < 0 || dataSetIndex >= v.getDataSetCount()) {
            M = null;
        } else {
            M = new Highlight[]{new Highlight(xIndex, dataSetIndex)};
        }
        invalidate();
    }

    /** Selects a value without telling the listener. */
    public void a(Highlight highlight) {
        a(highlight, false);
    }

    /** Selects a value (null clears) and tells the listener when asked to. */
    public void a(Highlight highlight, boolean callListener) {
        Entry entry = highlight == null || v == null ? null : v.getEntryForHighlight(highlight);
        M = entry == null ? null : new Highlight[]{highlight};
        if (callListener && E != null) {
            if (F()) {
                E.onValueSelected(entry, highlight.getDataSetIndex(), highlight);
            } else {
                E.onNothingSelected();
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (F != null && touchEnabled) {
            return F.onTouch(this, event) || super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (v != null) {
            drawData(canvas);
        }
    }

    /** Draws the data plainly. */
    protected abstract void drawData(Canvas canvas);

    public ChartAnimator getAnimator() {
        return K;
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
