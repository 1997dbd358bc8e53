// Stand-in for MPAndroidChart 2.x's YAxisRenderer (com.github.mikephil.charting.renderer.YAxisRenderer): works out and
// draws a y axis's labels and limit lines. Fields and members keep the shrunk names the app's code uses.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {

    /** The axis. */
    protected YAxis f_3;
    /** The limit line paint. */
    protected Paint e;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis axis, Transformer trans) {
        super(viewPortHandler, trans);
        this.f_3 = axis;
        e = new Paint(Paint.ANTI_ALIAS_FLAG);
        e.setStyle(Paint.Style.STROKE);
    }

    /** Works out the label values between min and max: the label count, evenly spaced. */
    protected void b(float min, float max) {
        int count = Math.max(2, f_3.H());
        f_3.s = count;
        f_3.r = new float[count];
        for (int i = 0; i < count; i++) {
            f_3.r[i] = min + (max - min) * i / (count - 1);
        }
    }

    /** Draws the labels at the right edge of the content. */
    public void a(Canvas canvas) {
        if (!f_3.z()) {
            return;
        }
        c.setTextSize(f_3.x());
        c.setColor(f_3.y());
        float[] pts = new float[2];
        for (int i = 0; i < f_3.s && i < f_3.r.length; i++) {
            pts[1] = f_3.r[i];
            a.pointValuesToPixel(pts);
            String label = f_3.getValueFormatter() != null ? f_3.getValueFormatter().getFormattedValue(f_3.r[i], f_3) : String.valueOf(f_3.r[i]);
            canvas.drawText(label, mViewPortHandler.contentRight(), pts[1], c);
        }
    }

    /** Draws the limit lines across the content. */
    public void d(Canvas canvas) {
        float[] pts = new float[2];
        for (LimitLine line : f_3.i()) {
            if (!line.z()) {
                continue;
            }
            pts[1] = line.a();
            a.pointValuesToPixel(pts);
            e.setColor(line.c());
            e.setStrokeWidth(line.getLineWidth());
            canvas.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], e);
        }
    }
}
