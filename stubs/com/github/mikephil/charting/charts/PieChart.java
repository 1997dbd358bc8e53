// Stand-in for MPAndroidChart 2.x's PieChart (com.github.mikephil.charting.charts.PieChart): a pie (or donut) chart. It
// works the slice angles out from its data, draws each slice plainly as an arc and turns a tap into the slice under it.
// Members take the library's names.
package com.github.mikephil.charting.charts;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;

/**
 * Pie chart that works out the slice angles from the absolute entry values on each prepare and
 * draws each slice as a filled arc, starting at the rotation angle. Unlike the library, it draws
 * no hole, transparent circle, slice text or highlighted slice.
 */
public class PieChart extends Chart<PieData> {

    private RectF circleBox;
    private float rotationAngle;
    private float[] drawAngles;
    private float[] absoluteAngles;
    private float holeRadius;
    private float transparentCircleRadius;
    private boolean drawHole;
    private boolean drawSlicesUnderHole;
    private boolean rotationEnabled;
    private boolean drawSliceText;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        circleBox = new RectF();
        rotationAngle = 270f;
        drawAngles = new float[0];
        absoluteAngles = new float[0];
        holeRadius = 50f;
        transparentCircleRadius = 55f;
        drawHole = true;
        rotationEnabled = true;
        drawSliceText = true;
        // Only taps are handled here, and each one becomes a slice highlight. The library's pie
        // touch listener also turns the chart on a drag when rotation is enabled; here a drag does
        // nothing whatever that setting is.
        mChartTouchListener = new ChartTouchListener<PieChart>(this) {
            private final GestureDetector taps = new GestureDetector(getContext(), this);

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /** Highlights the tapped slice and tells the listener, as a tap on it does in the library. */
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (highlightPerTap) {
                    performHighlight(sliceAt(e.getX(), e.getY()), e);
                }
                return true;
            }

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return taps.onTouchEvent(event);
            }
        };
    }

    /** The slice under a point of the view, or null outside the pie. */
    private Highlight sliceAt(float x, float y) {
        float dx = x - circleBox.centerX();
        float dy = y - circleBox.centerY();
        float angle = ((float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle + 720f) % 360f;
        for (int i = 0; mData != null && Math.hypot(dx, dy) <= getRadius() && i < absoluteAngles.length; i++) {
            if (angle < absoluteAngles[i]) {
                return new Highlight(i, 0);
            }
        }
        return null;
    }

    @Override
    protected void prepare() {
        super.prepare();
        float diameter = Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentBottom() - mViewPortHandler.contentTop());
        circleBox.set(mViewPortHandler.getContentCenter().x - diameter / 2f, mViewPortHandler.getContentCenter().y - diameter / 2f, mViewPortHandler.getContentCenter().x + diameter / 2f, mViewPortHandler.getContentCenter().y + diameter / 2f);
        if (mData == null) {
            return;
        }
        IPieDataSet set = mData.getDataSet();
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += Math.abs(set.getEntryForIndex(i).getVal());
        }
        drawAngles = new float[set.getEntryCount()];
        absoluteAngles = new float[set.getEntryCount()];
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            drawAngles[i] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getVal()) / sum * 360f;
            total += drawAngles[i];
            absoluteAngles[i] = total;
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        paint.setStyle(android.graphics.Paint.Style.FILL);
        float angle = rotationAngle;
        for (int i = 0; i < drawAngles.length; i++) {
            paint.setColor(set.getColor(i));
            canvas.drawArc(circleBox, angle, drawAngles[i], true, paint);
            angle += drawAngles[i];
        }
    }

    /** Turns the pie from one angle to another over a duration. */
    public void spin(int durationMillis, float fromAngle, float toAngle, Easing.EasingOption easing) {
        setRotationAngle(fromAngle);
        ObjectAnimator spin = ObjectAnimator.ofFloat(this, "rotationAngle", fromAngle, toAngle);
        spin.setDuration(durationMillis);
        spin.setInterpolator(Easing.getEasingFunctionFromOption(easing));
        spin.addUpdateListener(animation -> postInvalidate());
        spin.start();
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = (angle % 360f + 360f) % 360f;
    }

    public float[] getDrawAngles() {
        return drawAngles;
    }

    public float[] getAbsoluteAngles() {
        return absoluteAngles;
    }

    public RectF getCircleBox() {
        return circleBox;
    }

    public PointF getCenterCircleBox() {
        return new PointF(circleBox.centerX(), circleBox.centerY());
    }

    public float getRadius() {
        return circleBox.width() / 2f;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Whether the centre is a hole. */
    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    /** Whether slices are drawn under the hole. */
    public boolean isDrawSlicesUnderHoleEnabled() {
        return drawSlicesUnderHole;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }
}
