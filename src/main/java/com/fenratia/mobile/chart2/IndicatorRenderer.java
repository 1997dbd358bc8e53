/*
 * Y-axis renderer that, after the normal axis labels, paints a value tag at the right edge of the
 * content area: a green or red bitmap with the formatted value on it, placed at that value's
 * y-pixel. configure sets the value and direction directly, and configureFromValues derives them
 * from a series. Either must supply a non-null Context before any tag appears, because
 * renderAxisLabels only calls drawValueIndicator once context is set.
 */
package com.fenratia.mobile.chart2;

import com.fenratia.mobile.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.fenratia.mobile.chart4.LargeValueFormatter;

public class IndicatorRenderer extends YAxisRenderer {

    private boolean showSign;

    private boolean rounded;

    /**
     * Data-space value that is both printed on the tag and converted to the tag's y position.
     */
    private float value;

    /**
     * Chooses the green bitmap when true and the red one when false.
     */
    private boolean increasing;

    private Context context;

    public IndicatorRenderer(com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler, com.github.mikephil.charting.components.YAxis yAxis,
            com.github.mikephil.charting.utils.Transformer trans) {

        super(viewPortHandler, yAxis, trans);
    }

    public void configure(boolean showSign, boolean rounded, float value, boolean increasing, Context context) {

        this.showSign = showSign;
        this.rounded = rounded;
        this.value = value;
        this.increasing = increasing;
        this.context = context;
    }

    /**
     * value becomes the last element, and increasing is true only when it is strictly greater than
     * the first. For example, {5, 3, 8} gives 8 and true, {5, 5} gives false, and an empty array
     * leaves 0 and false.
     */
    public void configureFromValues(boolean showSign, boolean rounded, float[] values, Context context) {

        this.showSign = showSign;
        this.rounded = rounded;
        this.context = context;

        value = 0;
        increasing =  false;

        if (values.length > 0) {

            float first = values[0];
            value = values[values.length - 1];

            if (value > first) {

                increasing = true;

            }
        }

    }


    @Override
    public void renderAxisLabels(Canvas c) {

        super.renderAxisLabels(c);

        // A null context means neither configure method has run, so only the standard labels are
        // drawn.
        if (context != null) {

            drawValueIndicator(c);
        }
    }

    private void drawValueIndicator(Canvas canvas) {

        LargeValueFormatter formatter = new LargeValueFormatter(true, showSign, false, false);
        formatter.setLogScale(rounded);

        String label = formatter.getFormattedValue(value, null) + "";

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(30.0f);

        Rect bounds = new Rect();

        paint.getTextBounds(label, 0, label.length(), bounds);

        // The tag width is the text's right bound plus the x-offset dimension plus 5 px. The same
        // width crops the bitmap's source rect and sets the destination width, so the tag grows
        // with the label.
        int width = bounds.right + context.getResources().getDimensionPixelOffset(R.dimen.value_indicator_x_offset) + 5;

        Bitmap decoded;

        if (increasing) {

            decoded = BitmapFactory.decodeResource(context.getResources(), R.drawable.value_indicator_green);

        }else {

            decoded= BitmapFactory.decodeResource(context.getResources(), R.drawable.value_indicator_red);
        }

        // getHeight() / 2 is integer division, so odd heights round down.
        float center =  mYAxis.getYOffset() + decoded.getHeight() / 2;

        // Only y matters here; after conversion, x is replaced by the content area's right edge.
        float point[] = {0, value};

        mTrans.pointValuesToPixel(point);

        point[0] = mViewPortHandler.getContentRect().right;
        // Top = value pixel + yOffset - height/2, which centres the tag on the value. For example,
        // a height of 40, yOffset 0 and a value at pixel 200 give a tag spanning 180 to 220.
        point[1] = center - decoded.getHeight() + point[1];

        canvas.drawBitmap(decoded, new Rect(0, 0, width, decoded.getHeight()), new RectF(point[0], point[1], point[0] + width, point[1] + decoded.getHeight()), null);

        // The text baseline is moved in from the tag's top-left corner by the x- and y-offset
        // dimensions.
        point[0] = point[0] + context.getResources().getDimensionPixelOffset(R.dimen.value_indicator_x_offset);
        point[1] = point[1] + context.getResources().getDimensionPixelOffset(R.dimen.value_indicator_y_offset);

        canvas.drawText(label, point[0], point[1], paint);
    }
}
