// Stand-in for MPAndroidChart 2.x's XAxisRenderer (com.github.mikephil.charting.renderer.XAxisRenderer): draws the x
// axis's labels. Fields and members keep the shrunk names the app's code uses.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {

    /** The axis. */
    protected XAxis f_3;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis axis, Transformer trans) {
        super(viewPortHandler, trans);
        this.f_3 = axis;
    }

    /** Draws every label at its x-index, at the height pos. */
    protected void a(Canvas canvas, float pos, PointF anchor) {
        float[] position = new float[2];
        for (int i = 0; i < f_3.G().size(); i++) {
            position[0] = i;
            a.pointValuesToPixel(position);
            if (mViewPortHandler.isInBoundsX(position[0])) {
                a(canvas, f_3.G().get(i), i, position[0], pos, anchor, f_3.B());
            }
        }
    }

    /** Draws one label at x, y, turned by the angle. */
    protected void a(Canvas canvas, String label, int xIndex, float x, float y, PointF anchor, float angleDegrees) {
        canvas.save();
        canvas.rotate(angleDegrees, x, y);
        canvas.drawText(label, x, y, c);
        canvas.restore();
    }
}
