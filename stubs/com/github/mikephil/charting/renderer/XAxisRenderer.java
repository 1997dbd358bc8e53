// Stand-in for MPAndroidChart 2.x's XAxisRenderer (com.github.mikephil.charting.renderer.XAxisRenderer): draws the x
// axis's labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {

    /** The axis. */
    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis axis, Transformer trans) {
        super(viewPortHandler, trans);
        this.mXAxis = axis;
    }

    /** Draws every label at its x-index, at the height pos. */
    protected void drawLabels(Canvas canvas, float pos, PointF anchor) {
        float[] position = new float[2];
        for (int i = 0; i < mXAxis.getValues().size(); i++) {
            position[0] = i;
            mTrans.pointValuesToPixel(position);
            if (mViewPortHandler.isInBoundsX(position[0])) {
                drawLabel(canvas, mXAxis.getValues().get(i), i, position[0], pos, anchor, mXAxis.getLabelRotationAngle());
            }
        }
    }

    /** Draws one label at x, y, turned by the angle. */
    protected void drawLabel(Canvas canvas, String label, int xIndex, float x, float y, PointF anchor, float angleDegrees) {
        canvas.save();
        canvas.rotate(angleDegrees, x, y);
        canvas.drawText(label, x, y, mAxisLabelPaint);
        canvas.restore();
    }
}
